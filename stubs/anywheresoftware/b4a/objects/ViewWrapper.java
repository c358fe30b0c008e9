// This project's replacement of the B4A runtime's ViewWrapper (anywheresoftware.b4a.objects.ViewWrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;
    private static final WeakHashMap<View, ValueAnimator> running = new WeakHashMap<>();

    /** Creates the Android view of this wrapper; subclasses create their own kind. */
    @SuppressWarnings("unchecked")
    protected T newView(Context context) { return (T) new View(context); }

    /** Panels and the activity raise <prefix>_touch. */
    protected boolean raisesTouch() { return false; }

    public void Initialize(BA ba, String eventName) {
        setObject(newView(ba.context));
        innerInitialize(ba, eventName);
    }

    /** Keeps ba and the lower-case prefix and wires the events whose subs exist (click, longclick, touch). */
    public void innerInitialize(final BA ba, String eventName) {
        this.ba = ba;
        final String p = this.eventName = eventName.toLowerCase(Locale.ENGLISH);
        final View v = getObject();
        v.setId(++lastId);
        if (ba.subExists(p + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(x, p + "_click"));
        if (ba.subExists(p + "_longclick"))
            v.setOnLongClickListener(x -> { ba.raiseEvent(x, p + "_longclick"); return true; });
        if (raisesTouch() && ba.subExists(p + "_touch"))
            v.setOnTouchListener((x, ev) -> {
                Object r = ba.raiseEvent(x, p + "_touch", ev.getAction(), ev.getX(), ev.getY());
                return !(r instanceof Boolean) || (Boolean) r;
            });
    }

    // ---- layout through the parent's layout params (BALayout.LayoutParams: left, top, width, height)
    static ViewGroup.LayoutParams lp(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null) {
            p = new BALayout.LayoutParams(v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
            v.setLayoutParams(p);
        }
        return p;
    }
    static int getPos(View v, int i) {
        ViewGroup.LayoutParams p = lp(v);
        switch (i) {
            case 0: return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left
                    : p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).leftMargin : v.getLeft();
            case 1: return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top
                    : p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).topMargin : v.getTop();
            case 2: return p.width >= 0 ? p.width : v.getWidth();
            default: return p.height >= 0 ? p.height : v.getHeight();
        }
    }
    static void setPos(View v, int i, int val) {
        ViewGroup.LayoutParams p = lp(v);
        switch (i) {
            case 0: if (p instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) p).left = val;
                    else if (p instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) p).leftMargin = val;
                    break;
            case 1: if (p instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) p).top = val;
                    else if (p instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) p).topMargin = val;
                    break;
            case 2: p.width = val; break;
            default: p.height = val;
        }
        v.setLayoutParams(p);
    }
    static void setLayout(View v, int l, int t, int w, int h) {
        setPos(v, 0, l); setPos(v, 1, t); setPos(v, 2, w); setPos(v, 3, h);
    }
    /** Moves/resizes the view to the target over ms milliseconds (at once when ms <= 0). */
    static void animateLayout(final View v, int ms, final int l, final int t, final int w, final int h) {
        ValueAnimator old = running.remove(v);
        if (old != null) old.cancel();
        if (ms <= 0) { setLayout(v, l, t, w, h); return; }
        final int l0 = getPos(v, 0), t0 = getPos(v, 1), w0 = getPos(v, 2), h0 = getPos(v, 3);
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(ms);
        a.addUpdateListener(an -> {
            float f = an.getAnimatedFraction();
            setLayout(v, Math.round(l0 + (l - l0) * f), Math.round(t0 + (t - t0) * f),
                    Math.round(w0 + (w - w0) * f), Math.round(h0 + (h - h0) * f));
        });
        running.put(v, a);
        a.start();
    }
    /** Fades the view in or out over ms milliseconds; a hidden view ends GONE. */
    static void fade(final View v, int ms, boolean visible) {
        v.animate().cancel();
        if (ms <= 0) { v.setAlpha(1f); v.setVisibility(visible ? View.VISIBLE : View.GONE); return; }
        if (visible) {
            if (v.getVisibility() != View.VISIBLE) { v.setAlpha(0f); v.setVisibility(View.VISIBLE); }
            v.animate().alpha(1f).setDuration(ms).start();
        } else if (v.getVisibility() == View.VISIBLE) {
            v.animate().alpha(0f).setDuration(ms).withEndAction(() -> { v.setVisibility(View.GONE); v.setAlpha(1f); }).start();
        }
    }
    static void setColor(View v, int color) {
        Drawable d = v.getBackground();
        if (d instanceof GradientDrawable) ((GradientDrawable) d.mutate()).setColor(color);
        else v.setBackground(new android.graphics.drawable.ColorDrawable(color));
    }
    static void setVisible(View v, boolean visible) {
        if (visible) { v.animate().cancel(); v.setAlpha(1f); }
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    static BA.IterableList allViews(ViewGroup g) {
        final ArrayList<View> out = new ArrayList<>();
        collect(g, out);
        return new BA.IterableList() {
            public Object Get(int i) { return out.get(i); }
            public int getSize() { return out.size(); }
        };
    }
    private static void collect(ViewGroup g, ArrayList<View> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            out.add(c);
            if (c instanceof ViewGroup) collect((ViewGroup) c, out);
        }
    }
    static void addView(ViewGroup g, View v, int l, int t, int w, int h) {
        g.addView(v, new BALayout.LayoutParams(l, t, w, h));
    }

    // ---- properties
    public int getLeft() { return getPos(getObject(), 0); }
    public int getTop() { return getPos(getObject(), 1); }
    public int getWidth() { return getPos(getObject(), 2); }
    public int getHeight() { return getPos(getObject(), 3); }
    public void setLeft(int v) { setPos(getObject(), 0, v); }
    public void setTop(int v) { setPos(getObject(), 1, v); }
    public void setWidth(int v) { setPos(getObject(), 2, v); }
    public void setHeight(int v) { setPos(getObject(), 3, v); }
    public void SetLayoutAnimated(int ms, int left, int top, int width, int height) {
        animateLayout(getObject(), ms, left, top, width, height);
    }
    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean visible) { setVisible(getObject(), visible); }
    public void SetVisibleAnimated(int ms, boolean visible) { fade(getObject(), ms, visible); }
    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }
    public void setColor(int color) { setColor(getObject(), color); }
    public void setBackground(Drawable d) { getObject().setBackground(d); }
    /** The view's elevation (pixels): a higher one lies above its siblings, for drawing and touches. */
    public void setElevation(float e) { getObject().setElevation(e); }
    public anywheresoftware.b4a.objects.drawable.BitmapDrawable SetBackgroundImageNew(Bitmap bmp) {
        anywheresoftware.b4a.objects.drawable.BitmapDrawable bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
        bd.Initialize(bmp);
        getObject().setBackground(bd.getObject());
        return bd;
    }
    public void setPadding(int[] p) { getObject().setPadding(p[0], p[1], p[2], p[3]); }
    public void BringToFront() {
        View v = getObject();
        v.bringToFront();
        if (v.getParent() instanceof View) ((View) v.getParent()).invalidate();
    }
    public void SendToBack() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v.getParent();
            ViewGroup.LayoutParams p = v.getLayoutParams();
            g.removeView(v);
            g.addView(v, 0, p);
        }
    }
    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }
}
