// This project's replacement of the B4A runtime's B4AMenuItem (anywheresoftware.b4a.B4AMenuItem), written from its callers.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** One options-menu item; the activity raises "<eventName>_click" when it is chosen. */
public class B4AMenuItem {
    public final String title;
    public final Drawable drawable;
    public final String eventName;
    public final boolean addToBar;

    public B4AMenuItem(String title, Drawable drawable, String eventName, boolean addToBar) {
        this.title = title;
        this.drawable = drawable;
        this.eventName = eventName;
        this.addToBar = addToBar;
    }
}
