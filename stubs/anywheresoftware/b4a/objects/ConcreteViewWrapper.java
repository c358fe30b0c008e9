// This project's replacement of the B4A runtime's ConcreteViewWrapper (anywheresoftware.b4a.objects.ConcreteViewWrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.view.View;

/** Wraps any existing View with the common view members. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
