// This project's replacement of the app's missing class module bctoast, written from its callers (main).
package cb56.FullScreenPic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A message shown over the parent view: a rounded translucent panel with the text, near the bottom,
 * for DurationMs milliseconds. Pnl is that panel; MaxHeight caps its height (pixels).
 * Show takes its text inside [plain]...[/plain] and shows it as written.
 */
public class bctoast extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance: the first innerInitialize fills it from this
     * class by reflection, and later instances reuse it instead of scanning the class again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cb56.FullScreenPic.bctoast");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals is called by reflection; otherwise the class_globals event
        // runs it, so DurationMs and MaxHeight get their defaults before _initialize sets the
        // parent.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", cb56.FullScreenPic.bctoast.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper _pnl = null;
public B4XViewWrapper _parent = null;
public int _durationms = 0;
public int _maxheight = 0;
private TextView _lbl = null;
/**
 * Counts Show calls; each delayed hide captures the count at its own Show and acts only if no
 * later Show has happened since.
 */
private int _showindex = 0;

public String  _class_globals() throws Exception{
_pnl = new B4XViewWrapper();
_parent = new B4XViewWrapper();
_durationms = 2000;
_maxheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(300);
return "";
}
public String  _initialize(BA _ba,B4XViewWrapper _parent1) throws Exception{
innerInitialize(_ba);
_parent = _parent1;
// Parent must wrap a ViewGroup, as the label is added to it as a child; the cast fails for any
// other view.
ViewGroup parent = (ViewGroup) _parent1.getObject();
_lbl = new TextView(parent.getContext());
_lbl.setTextColor(0xFFFFFFFF);
_lbl.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
_lbl.setGravity(Gravity.CENTER);
int pad = anywheresoftware.b4a.keywords.Common.DipToCurrent(10);
_lbl.setPadding(pad, pad, pad, pad);
GradientDrawable bg = new GradientDrawable();
bg.setColor(0xC0202020);
bg.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent(12));
bg.setStroke(anywheresoftware.b4a.keywords.Common.DipToCurrent(1), 0x80FFFFFF);
_lbl.setBackground(bg);
// The label starts hidden with an empty layout, so nothing appears until Show places it.
_lbl.setVisibility(View.GONE);
parent.addView(_lbl, new BALayout.LayoutParams(0, 0, 0, 0));
// Pnl wraps this same TextView, so changes made through Pnl affect the message that Show displays.
_pnl = (B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lbl);
return "";
}
public String  _show(String _text) throws Exception{
// Show before Initialize has no label and does nothing.
if (_lbl == null) return "";
ViewGroup parent = (ViewGroup) _parent.getObject();
// Greedy and dot-all, so everything from the first [plain] to the last [/plain] is kept, across
// line breaks; for example "[plain]a\nb[/plain]" shows "a\nb", and text without the tags is shown
// unchanged.
_lbl.setText(_text.replaceAll("(?s)\\[plain\\](.*)\\[/plain\\]", "$1"));
android.util.DisplayMetrics dm = parent.getResources().getDisplayMetrics();
// Before the parent is laid out its size is 0, so the screen size is used instead.
int pw = parent.getWidth() > 0 ? parent.getWidth() : dm.widthPixels;
int ph = parent.getHeight() > 0 ? parent.getHeight() : dm.heightPixels;
int margin = anywheresoftware.b4a.keywords.Common.DipToCurrent(20);
// At density 1 with MaxHeight 300 and a parent 1000 high, maxh is min(300, 960) = 300; with a
// parent 200 high it is 160; it never drops below 1.
int maxh = Math.max(1, Math.min(_maxheight > 0 ? _maxheight : ph, ph - 2 * margin));
_lbl.measure(View.MeasureSpec.makeMeasureSpec(Math.max(1, pw - 2 * margin), View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(maxh, View.MeasureSpec.AT_MOST));
int w = _lbl.getMeasuredWidth(), h = Math.min(_lbl.getMeasuredHeight(), maxh);
// The bottom edge sits 60 dip above the parent's bottom; a tall panel is clamped to the top edge.
int top = Math.max(0, ph - h - anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
// The label is moved here if it was detached or belongs to another view group; otherwise only its
// position and size change.
if (_lbl.getParent() != parent) {
    if (_lbl.getParent() != null) ((ViewGroup) _lbl.getParent()).removeView(_lbl);
    parent.addView(_lbl, new BALayout.LayoutParams((pw - w) / 2, top, w, h));
} else {
    _lbl.setLayoutParams(new BALayout.LayoutParams((pw - w) / 2, top, w, h));
}
_lbl.setVisibility(View.VISIBLE);
_lbl.bringToFront();
// With DurationMs 2000, a Show at 0 ms and another at 1000 ms: the first hide at 2000 ms sees
// index 1, not 2, and does nothing; the second hides the panel at 3000 ms.
final int index = ++_showindex;
BA.handler.postDelayed(new Runnable() {
    public void run() {
        // a later Show keeps the panel for its own duration
        if (index == _showindex) _lbl.setVisibility(View.GONE);
    }
}, Math.max(0, _durationms));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// No sub is dispatched by name here; the sender is recorded and SubNotFound is returned.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
