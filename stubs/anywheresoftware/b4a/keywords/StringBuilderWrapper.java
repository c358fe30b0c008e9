// This project's replacement of the B4A runtime's StringBuilder (anywheresoftware.b4a.keywords.StringBuilderWrapper), written from its callers.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
    public void Initialize() { setObject(new StringBuilder()); }
    public StringBuilderWrapper Append(String s) { getObject().append(s); return this; }
    @Override public String toString() { return getObject().toString(); }
}
