// This project's replacement of the B4A runtime's exception wrapper (anywheresoftware.b4a.objects.B4AException), written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    /** The exception's text as B4A shows it: its class and message. */
    public String getMessage() { return getObject().toString(); }
}
