// This project's replacement of the B4A runtime's ActivityWrapper (anywheresoftware.b4a.objects.ActivityWrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The activity's root BALayout (ba.vg); raises <prefix>_touch/_click/_longclick on it. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String eventName) {
        setObject((BALayout) ba.vg);
        innerInitialize(ba, eventName);
    }
    @Override protected boolean raisesTouch() { return true; }
    public void reinitializeForShell(BA ba, String eventName) { innerInitialize(ba, eventName); }
    public void AddView(View v, int left, int top, int width, int height) { addView(getObject(), v, left, top, width, height); }
    public BA.IterableList GetAllViewsRecursive() { return allViews(getObject()); }
    public void Finish() { ba.activity.finish(); }
    public void CloseMenu() { ba.activity.closeOptionsMenu(); }
    public void setTitle(CharSequence title) { ba.activity.setTitle(title); }
    /** An options-menu item (Menu key, action bar's menu) that raises <eventName>_click. */
    public void AddMenuItem(CharSequence title, String eventName) {
        ((anywheresoftware.b4a.B4AActivity) ba.activity).addMenuItem(
                new anywheresoftware.b4a.B4AMenuItem(String.valueOf(title), null, eventName, false));
    }
    public IntentWrapper GetStartingIntent() {
        IntentWrapper w = new IntentWrapper();
        w.setObject(ba.activity.getIntent());
        return w;
    }
}
