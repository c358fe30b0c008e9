// This project's replacement of the B4A runtime's B4AActivity (anywheresoftware.b4a.B4AActivity), written from its callers.
package anywheresoftware.b4a;

/** Implemented by every activity module; ActivityWrapper.AddMenuItem hands it the menu items. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
