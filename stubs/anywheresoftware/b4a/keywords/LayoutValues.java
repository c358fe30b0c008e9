// This project's replacement of the B4A runtime's LayoutValues (anywheresoftware.b4a.keywords.LayoutValues), written from its callers.
package anywheresoftware.b4a.keywords;

/** Screen size in pixels and the density scale. */
public class LayoutValues {
    public int Width, Height;
    public float Scale;

    @Override public String toString() { return Width + " x " + Height + ", scale = " + Scale; }
}
