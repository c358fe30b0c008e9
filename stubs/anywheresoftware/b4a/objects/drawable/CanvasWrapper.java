// This project's replacement of the B4A runtime's CanvasWrapper (anywheresoftware.b4a.objects.drawable.CanvasWrapper, with BitmapWrapper and RectWrapper), written from its callers.
package anywheresoftware.b4a.objects.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/** Draws on a mutable bitmap or on a view's background bitmap. Text sizes are multiplied by the density. */
public class CanvasWrapper {
    public Canvas canvas;

    /** Makes a bitmap of the view's size holding its current background and sets it as the background. */
    public static Bitmap bitmapForView(View v) {
        int w = v.getLayoutParams() != null && v.getLayoutParams().width > 0 ? v.getLayoutParams().width : v.getWidth();
        int h = v.getLayoutParams() != null && v.getLayoutParams().height > 0 ? v.getLayoutParams().height : v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Drawable old = v.getBackground();
        if (old != null) {
            old.setBounds(0, 0, w, h);
            old.draw(new Canvas(bmp));
        }
        v.setBackground(new android.graphics.drawable.BitmapDrawable(v.getResources(), bmp));
        return bmp;
    }
    public void Initialize(View view) { canvas = new Canvas(bitmapForView(view)); }
    public void Initialize2(Bitmap bmp) { canvas = new Canvas(bmp); }

    public void DrawBitmap(Bitmap bmp, Rect src, Rect dest) {
        canvas.drawBitmap(bmp, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
    }
    public void DrawRect(Rect r, int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        canvas.drawRect(r, p);
    }
    public void DrawText(BA ba, String text, float x, float y, Typeface tf, float size, int color, Paint.Align align) {
        Paint p = textPaint(tf, size);
        p.setColor(color);
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
    }
    public float MeasureStringWidth(String text, Typeface tf, float size) { return textPaint(tf, size).measureText(text); }
    public float MeasureStringHeight(String text, Typeface tf, float size) {
        Rect r = new Rect();
        textPaint(tf, size).getTextBounds(text, 0, text.length(), r);
        return r.height();
    }
    private static Paint textPaint(Typeface tf, float size) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(tf);
        Resources res = BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem();
        p.setTextSize(size * res.getDisplayMetrics().density);
        return p;
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Opens a file; File.DirAssets means the app's assets (names in lower case). */
        private static InputStream open(String dir, String name) throws IOException {
            if (dir.equals(File.getDirAssets()))
                return BA.applicationContext.getAssets().open(name.toLowerCase(Locale.ENGLISH));
            return new FileInputStream(new java.io.File(dir, name));
        }
        private static Bitmap decode(String dir, String name, BitmapFactory.Options o) throws IOException {
            try (InputStream in = open(dir, name)) {
                Bitmap b = BitmapFactory.decodeStream(in, null, o);
                if (b == null && (o == null || !o.inJustDecodeBounds))
                    throw new IOException("Error loading bitmap: " + new java.io.File(dir, name));
                return b;
            }
        }
        /** Decodes with the largest power-of-two subsampling that keeps at least maxW x maxH. */
        private static Bitmap sample(String dir, String name, int maxW, int maxH) throws IOException {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            decode(dir, name, o);
            int s = 1;
            while (o.outWidth / (s * 2) >= maxW && o.outHeight / (s * 2) >= maxH) s *= 2;
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = s;
            return decode(dir, name, o2);
        }
        public void Initialize(String dir, String name) throws IOException { setObject(decode(dir, name, null)); }
        public void InitializeSample(String dir, String name, int maxWidth, int maxHeight) throws IOException {
            setObject(sample(dir, name, maxWidth, maxHeight));
        }
        /** Loads and scales to width x height (fitting inside it when keepAspectRatio). */
        public void InitializeResize(String dir, String name, int width, int height, boolean keepAspectRatio) throws IOException {
            Bitmap b = sample(dir, name, width, height);
            int w = width, h = height;
            if (keepAspectRatio) {
                float f = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
                w = Math.max(1, Math.round(b.getWidth() * f));
                h = Math.max(1, Math.round(b.getHeight() * f));
            }
            setObject(w == b.getWidth() && h == b.getHeight() ? b : Bitmap.createScaledBitmap(b, w, h, true));
        }
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
        public int getWidth() { return getObject().getWidth(); }
        public int getHeight() { return getObject().getHeight(); }
        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) { setObject(new Rect(left, top, right, bottom)); }
        public int getLeft() { return getObject().left; }
        public int getTop() { return getObject().top; }
    }
}
