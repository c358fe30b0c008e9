// This project's replacement of the B4A runtime's ObjectWrapper (anywheresoftware.b4a.ObjectWrapper), written from its callers.
package anywheresoftware.b4a;

/** A B4A object that wraps one Android/Java object. */
public interface ObjectWrapper<T> {
    T getObject();
    void setObject(T o);
}
