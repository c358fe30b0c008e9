// This project's replacement of the B4A runtime's CompoundButtonWrapper (anywheresoftware.b4a.objects.CompoundButtonWrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override protected CheckBox newView(Context c) { return new CheckBox(c); }
    }
}
