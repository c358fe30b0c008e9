// This project's replacement of the B4A runtime's Typeface object (anywheresoftware.b4a.keywords.constants.TypefaceWrapper), written from its callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;
import anywheresoftware.b4a.AbsObjectWrapper;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface DEFAULT = Typeface.DEFAULT;
    public static Typeface CreateNew(Typeface tf, int style) { return Typeface.create(tf, style); }
}
