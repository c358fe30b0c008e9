// This project's replacement of the B4A runtime's B4XViewWrapper (anywheresoftware.b4a.objects.B4XViewWrapper, with B4XBitmapWrapper and XUI), written from its callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.OutputStream;

/** Cross-platform view wrapper: holds any View. */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() { return (View) getObject(); }
    public void setColor(int color) { ViewWrapper.setColor(view(), color); }
    public void SetLayoutAnimated(int ms, int left, int top, int width, int height) {
        ViewWrapper.animateLayout(view(), ms, left, top, width, height);
    }
    public void setVisible(boolean visible) { ViewWrapper.setVisible(view(), visible); }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() { return getObject().getWidth(); }
        public int getHeight() { return getObject().getHeight(); }
        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }

    public static class XUI {
        /** A new panel (BALayout) raising <eventName>_click/_longclick/_touch in ba's module. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            B4XViewWrapper w = new B4XViewWrapper();
            w.setObject(p.getObject());
            return w;
        }
    }
}
