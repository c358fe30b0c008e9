// This project's replacement of the B4A runtime's ImageViewWrapper (anywheresoftware.b4a.objects.ImageViewWrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override protected ImageView newView(Context c) {
        ImageView iv = new ImageView(c);
        iv.setScaleType(ImageView.ScaleType.FIT_XY); // B4A's default gravity is FILL
        return iv;
    }
    public Bitmap getBitmap() {
        Drawable d = getObject().getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }
    public void setBitmap(Bitmap bmp) { getObject().setImageBitmap(bmp); }
    /** FILL stretches the bitmap, CENTER centres it unscaled, top-left/none draws it unscaled at the origin. */
    public void setGravity(int g) {
        ImageView.ScaleType st;
        if ((g & Gravity.FILL) == Gravity.FILL) st = ImageView.ScaleType.FIT_XY;
        else if (g == Gravity.NO_GRAVITY || g == (Gravity.TOP | Gravity.LEFT)) st = ImageView.ScaleType.MATRIX;
        else st = ImageView.ScaleType.CENTER;
        getObject().setScaleType(st);
    }
}
