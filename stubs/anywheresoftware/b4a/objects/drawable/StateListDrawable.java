// This project's replacement of the B4A runtime's StateListDrawable (anywheresoftware.b4a.objects.drawable.StateListDrawable), written from its callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.AbsObjectWrapper;

/** States are android.R.attr.state_* values (negative = state not set); the first matching entry wins. */
public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
    public void Initialize() { setObject(new android.graphics.drawable.StateListDrawable()); }
    public void AddState(int state, Drawable d) { getObject().addState(new int[]{state}, d); }
    public void AddCatchAllState(Drawable d) { getObject().addState(new int[0], d); }
}
