// This project's replacement of the B4A runtime's AbsObjectWrapper (anywheresoftware.b4a.AbsObjectWrapper), written from its callers.
package anywheresoftware.b4a;

/** Base of the wrappers: holds the wrapped object; uninitialized while it is null. */
public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }
    public void setObject(T o) { object = o; }
    /** The wrapped object, or null when uninitialized (never throws). */
    public T getObjectOrNull() { return object; }
    public boolean IsInitialized() { return object != null; }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ObjectWrapper ConvertToWrapper(ObjectWrapper w, Object o) {
        w.setObject(o);
        return w;
    }

    @Override public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
    }
}
