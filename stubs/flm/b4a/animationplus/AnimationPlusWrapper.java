// This project's replacement of the AnimationPlus library (flm.b4a.animationplus.AnimationPlusWrapper), written from its callers.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import anywheresoftware.b4a.BA;
import java.util.Locale;

/** A view animation (android.view.animation) that raises <prefix>_AnimationEnd when it ends. */
public class AnimationPlusWrapper {
    private Animation anim;

    public void InitializeAlpha(BA ba, String eventName, float fromAlpha, float toAlpha) {
        init(ba, eventName, new AlphaAnimation(fromAlpha, toAlpha));
    }

    /** Moves the view from (fromDX, fromDY) to (toDX, toDY), in pixels relative to its position. */
    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    private void init(final BA ba, String eventName, Animation a) {
        anim = a;
        final String ev = eventName.toLowerCase(Locale.ENGLISH) + "_animationend";
        a.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation x) { }
            public void onAnimationRepeat(Animation x) { }
            // posted, as a device's view posts the end to its handler: the event runs after the frame
            public void onAnimationEnd(Animation x) {
                BA.handler.postAtFrontOfQueue(() -> ba.raiseEvent(AnimationPlusWrapper.this, ev));
            }
        });
    }

    public void setDuration(long ms) { anim.setDuration(ms); }

    public void setRepeatCount(int count) { anim.setRepeatCount(count); }

    /** True keeps the view drawn at the animation's end state once it ends. */
    public void setPersistAfter(boolean persist) {
        anim.setFillEnabled(persist);
        anim.setFillAfter(persist);
    }

    public void Start(View view) { view.startAnimation(anim); }
}
