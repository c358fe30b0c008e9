// This project's replacement of the B4A library class adr.splashfadelibrary.splashfade, written from its callers.
package adr.splashfadelibrary;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** Shows an asset image over the activity, keeps it for showMs, then fades it out (sliding toward
 *  direction) in fadeMs, removes it and calls the module's sub "splashfade_complete" if it exists. */
public class splashfade {
    public String _initialize(BA ba, ActivityWrapper activity, Object module, String imageFile, int gravity,
                              int showMs, int fadeMs, String direction, boolean stretch) {
        FrameLayout frame = new FrameLayout(ba.context);
        ImageView iv = new ImageView(ba.context);
        try {
            iv.setImageBitmap(Common.LoadBitmap(File.getDirAssets(), imageFile).getObject());
        } catch (Exception e) {
            ba.setLastException(e);
        }
        FrameLayout.LayoutParams lp;
        if (stretch) {
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            lp = new FrameLayout.LayoutParams(-1, -1);
        } else {
            lp = new FrameLayout.LayoutParams(-2, -2, gravity == Gravity.NO_GRAVITY ? Gravity.CENTER : gravity);
        }
        frame.addView(iv, lp);
        int w = activity.getWidth(), h = activity.getHeight();
        activity.AddView(frame, 0, 0, w, h);
        float dx = 0, dy = 0;
        String d = direction == null ? "" : direction.toLowerCase(BA.cul);
        if (d.equals("left")) dx = -w; else if (d.equals("right")) dx = w;
        else if (d.equals("top") || d.equals("up")) dy = -h; else if (d.equals("bottom") || d.equals("down")) dy = h;
        final float fx = dx, fy = dy;
        BA.handler.postDelayed(() -> iv.animate().alpha(0f).translationX(fx).translationY(fy)
                .setDuration(Math.max(0, fadeMs)).withEndAction(() -> {
                    if (frame.getParent() instanceof android.view.ViewGroup)
                        ((android.view.ViewGroup) frame.getParent()).removeView(frame);
                    frame.setVisibility(View.GONE);
                    ba.raiseEvent(this, "splashfade_complete");
                }).start(), Math.max(0, showMs));
        return "";
    }
}
