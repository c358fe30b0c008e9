// This project's replacement of the B4A runtime's B4AClass (anywheresoftware.b4a.B4AClass), written from its callers.
package anywheresoftware.b4a;

/** A class-module instance. */
public interface B4AClass {
    boolean IsInitialized();

    /** Base of the compiled class modules: their BA is created by their Initialize sub. */
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
        public boolean IsInitialized() { return ba != null; }
    }
}
