// This project's replacement of the ScrollView2D library (flm.b4a.scrollview2d.ScrollView2DWrapper), written from its callers.
package flm.b4a.scrollview2d;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * A view that scrolls its inner Panel in both directions (drag, fling, SmoothScrollTo) and raises
 * <prefix>_ScrollChanged(x, y) when the scroll position changes.
 */
public class ScrollView2DWrapper extends ViewWrapper<FrameLayout> {
    private PanelWrapper panel = new PanelWrapper();

    /** width and height are the inner panel's size. */
    public void Initialize(BA ba, int width, int height, String eventName) {
        Scroller2D s = new Scroller2D(ba.context);
        BALayout inner = new BALayout(ba.context);
        s.addView(inner, new BALayout.LayoutParams(0, 0, width, height));
        panel = new PanelWrapper();
        panel.setObject(inner);
        setObject(s);
        innerInitialize(ba, eventName);
        s.owner = this;
    }

    public PanelWrapper getPanel() { return panel; }

    public void FadingEdges(boolean enabled) {
        getObject().setHorizontalFadingEdgeEnabled(enabled);
        getObject().setVerticalFadingEdgeEnabled(enabled);
    }

    public void ScrollbarsVisibility(boolean horizontal, boolean vertical) {
        getObject().setHorizontalScrollBarEnabled(horizontal);
        getObject().setVerticalScrollBarEnabled(vertical);
    }

    public void SmoothScrollTo(int x, int y) { ((Scroller2D) getObject()).smoothTo(x, y); }

    /** Gives the focus to the first child of the panel that is (partly) inside the visible area. */
    public void GiveFocusToFirstVisible() {
        FrameLayout s = getObject();
        ViewGroup p = panel.getObject();
        Rect vis = new Rect(s.getScrollX(), s.getScrollY(), s.getScrollX() + s.getWidth(), s.getScrollY() + s.getHeight());
        for (int i = 0; i < p.getChildCount(); i++) {
            View c = p.getChildAt(i);
            if (c.getVisibility() == View.VISIBLE && Rect.intersects(vis, new Rect(c.getLeft(), c.getTop(), c.getRight(), c.getBottom()))) {
                c.requestFocus();
                return;
            }
        }
    }

    /** The scrolling view: its one child (the panel) is laid out at its own size at (0, 0). */
    static class Scroller2D extends FrameLayout {
        ScrollView2DWrapper owner;
        private final OverScroller scroller;
        private final int slop, minFling, maxFling;
        private VelocityTracker vt;
        private float lastX, lastY;
        private boolean dragging;

        Scroller2D(Context c) {
            // the ScrollView style gives it scrollbars and fading edges
            super(c, null, android.R.attr.scrollViewStyle);
            scroller = new OverScroller(c);
            ViewConfiguration vc = ViewConfiguration.get(c);
            slop = vc.getScaledTouchSlop();
            minFling = vc.getScaledMinimumFlingVelocity();
            maxFling = vc.getScaledMaximumFlingVelocity();
            setFocusable(false);
        }

        @Override protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p != null; }

        private int maxX() { return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth()); }
        private int maxY() { return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - getHeight()); }

        @Override protected void onMeasure(int ws, int hs) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), ws), getDefaultSize(getSuggestedMinimumHeight(), hs));
            if (getChildCount() > 0) {
                View c = getChildAt(0);
                ViewGroup.LayoutParams lp = c.getLayoutParams();
                c.measure(MeasureSpec.makeMeasureSpec(lp.width >= 0 ? lp.width : getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(lp.height >= 0 ? lp.height : getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }

        @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
            if (getChildCount() > 0) {
                View c = getChildAt(0);
                c.layout(0, 0, c.getMeasuredWidth(), c.getMeasuredHeight());
            }
            scrollTo(getScrollX(), getScrollY());
        }

        @Override public void scrollTo(int x, int y) {
            super.scrollTo(Math.max(0, Math.min(x, maxX())), Math.max(0, Math.min(y, maxY())));
        }

        void smoothTo(int x, int y) {
            x = Math.max(0, Math.min(x, maxX()));
            y = Math.max(0, Math.min(y, maxY()));
            scroller.forceFinished(true);
            scroller.startScroll(getScrollX(), getScrollY(), x - getScrollX(), y - getScrollY());
            animateScroll();
        }

        /** Moves the scroll position one animation frame at a time while the scroller runs. */
        private final Runnable tick = new Runnable() {
            public void run() {
                if (scroller.computeScrollOffset()) {
                    scrollTo(scroller.getCurrX(), scroller.getCurrY());
                    postOnAnimation(this);
                }
            }
        };

        private void animateScroll() {
            removeCallbacks(tick);
            postOnAnimation(tick);
        }

        @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (owner != null) owner.ba.raiseEvent(this, owner.eventName + "_scrollchanged", l, t);
        }

        @Override public boolean onInterceptTouchEvent(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastX = e.getX();
                lastY = e.getY();
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
                dragging = Math.abs(e.getX() - lastX) > slop || Math.abs(e.getY() - lastY) > slop;
            }
            return dragging;
        }

        @Override public boolean onTouchEvent(MotionEvent e) {
            if (vt == null) vt = VelocityTracker.obtain();
            vt.addMovement(e);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    scroller.forceFinished(true);
                    lastX = e.getX();
                    lastY = e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    scrollTo(getScrollX() + (int) (lastX - e.getX()), getScrollY() + (int) (lastY - e.getY()));
                    lastX = e.getX();
                    lastY = e.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    vt.computeCurrentVelocity(1000, maxFling);
                    int vx = (int) -vt.getXVelocity(), vy = (int) -vt.getYVelocity();
                    if (Math.abs(vx) > minFling || Math.abs(vy) > minFling) {
                        scroller.fling(getScrollX(), getScrollY(), vx, vy, 0, maxX(), 0, maxY());
                        animateScroll();
                    }
                    // fall through
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    vt.recycle();
                    vt = null;
                    break;
            }
            return true;
        }

        @Override protected int computeHorizontalScrollRange() { return getChildCount() == 0 ? getWidth() : getChildAt(0).getWidth(); }
        @Override protected int computeVerticalScrollRange() { return getChildCount() == 0 ? getHeight() : getChildAt(0).getHeight(); }
    }
}
