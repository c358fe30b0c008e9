// This project's replacement of the B4A runtime's B4XCanvas (anywheresoftware.b4a.objects.B4XCanvas, with B4XPath and B4XRect), written from its callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** Draws on a view's background bitmap (the view's previous background is copied into it). */
public class B4XCanvas {
    private View view;
    private Bitmap bitmap;
    private Canvas canvas;

    public void Initialize(B4XViewWrapper v) {
        view = (View) v.getObject();
        bitmap = CanvasWrapper.bitmapForView(view);
        canvas = new Canvas(bitmap);
    }
    public B4XRect getTargetRect() {
        B4XRect r = new B4XRect();
        r.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return r;
    }
    public void DrawBitmap(Bitmap bmp, B4XRect dest) {
        canvas.drawBitmap(bmp, null, dest.r, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
    }
    public void DrawRect(B4XRect rect, int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        canvas.drawRect(rect.r, p);
    }
    public void ClipPath(B4XPath path) {
        canvas.save();
        canvas.clipPath(path.path);
    }
    public void RemoveClip() { canvas.restore(); }
    public void Invalidate() { view.invalidate(); }
    /** A copy of what was drawn so far. */
    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
        b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        return b;
    }
    public void Release() { canvas = null; bitmap = null; view = null; }

    public static class B4XRect {
        final RectF r = new RectF();
        public void Initialize(float left, float top, float right, float bottom) { r.set(left, top, right, bottom); }
        public float getWidth() { return r.width(); }
        public float getHeight() { return r.height(); }
    }

    public static class B4XPath {
        final Path path = new Path();
        public B4XPath InitializeRoundedRect(B4XRect rect, float radius) {
            path.reset();
            path.addRoundRect(rect.r, radius, radius, Path.Direction.CW);
            return this;
        }
    }
}
