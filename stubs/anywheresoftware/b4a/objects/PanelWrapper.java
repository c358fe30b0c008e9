// This project's replacement of the B4A runtime's PanelWrapper (anywheresoftware.b4a.objects.PanelWrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A panel is a BALayout; it raises <prefix>_touch(action, x, y) besides click/longclick. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override protected ViewGroup newView(Context c) { return new BALayout(c); }
    @Override protected boolean raisesTouch() { return true; }
    public void AddView(View v, int left, int top, int width, int height) { addView(getObject(), v, left, top, width, height); }
    public BA.IterableList GetAllViewsRecursive() { return allViews(getObject()); }
}
