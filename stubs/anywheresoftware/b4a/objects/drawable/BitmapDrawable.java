// This project's replacement of the B4A runtime's BitmapDrawable (anywheresoftware.b4a.objects.drawable.BitmapDrawable), written from its callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
    public void Initialize(Bitmap bmp) {
        setObject(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), bmp));
    }
}
