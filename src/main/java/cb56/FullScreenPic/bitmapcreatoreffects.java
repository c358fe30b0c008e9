// This project's replacement of the app's missing class module bitmapcreatoreffects, written from its callers (main, widgets).
package cb56.FullScreenPic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

/**
 * Bitmap effects: Blur (box blur on a downscaled copy, returned at the source size) and
 * ImplodeAnimated (the picture cut in pieces that fly to or from their places, drawn frame by frame
 * into an ImageView).
 */
public class bitmapcreatoreffects extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cb56.FullScreenPic.bitmapcreatoreffects");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", cb56.FullScreenPic.bitmapcreatoreffects.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
// longest side of the working copy used by Blur and ImplodeAnimated
public int _maxworksize = 0;

public String  _class_globals() throws Exception{
_maxworksize = 400;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
private static Bitmap _scaledcopy(Bitmap src, int maxside) {
    float f = Math.min(1f, maxside / (float) Math.max(src.getWidth(), src.getHeight()));
    int w = Math.max(1, Math.round(src.getWidth() * f)), h = Math.max(1, Math.round(src.getHeight() * f));
    Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    new Canvas(out).drawBitmap(src, null, new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
    return out;
}
/**
 * Returns a blurred copy of Bmp, same size: three box-blur passes of the given radius (pixels of a
 * copy whose longest side is at most MaxWorkSize).
 */
public B4XViewWrapper.B4XBitmapWrapper  _blur(B4XViewWrapper.B4XBitmapWrapper _bmp,int _radius) throws Exception{
Bitmap src = _bmp.getObject();
Bitmap small = _scaledcopy(src, _maxworksize);
int w = small.getWidth(), h = small.getHeight();
int[] px = new int[w * h], tmp = new int[w * h];
small.getPixels(px, 0, w, 0, 0, w, h);
int r = Math.max(0, _radius);
for (int pass = 0; pass < 3 && r > 0; pass++) {
    _boxblur(px, tmp, w, h, Math.min(r, w - 1), 1, w);
    _boxblur(tmp, px, h, w, Math.min(r, h - 1), w, 1);
}
small.setPixels(px, 0, w, 0, 0, w, h);
Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
new Canvas(out).drawBitmap(small, null, new Rect(0, 0, out.getWidth(), out.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
B4XViewWrapper.B4XBitmapWrapper res = new B4XViewWrapper.B4XBitmapWrapper();
res.setObject(out);
return res;
}
/**
 * One box-blur pass along lines of length len (step between pixels 'step'); lines are 'lines'
 * apart by 'lstep'. The average of the 2r+1 pixels around each one, edges repeated.
 */
private static void _boxblur(int[] in, int[] out, int len, int lines, int r, int step, int lstep) {
    if (r <= 0) { System.arraycopy(in, 0, out, 0, in.length); return; }
    int div = 2 * r + 1;
    for (int l = 0; l < lines; l++) {
        int base = l * lstep;
        int sa = 0, sr = 0, sg = 0, sb = 0;
        for (int i = -r; i <= r; i++) {
            int c = in[base + Math.max(0, Math.min(len - 1, i)) * step];
            sa += c >>> 24; sr += (c >> 16) & 255; sg += (c >> 8) & 255; sb += c & 255;
        }
        for (int i = 0; i < len; i++) {
            out[base + i * step] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
            int cin = in[base + Math.min(len - 1, i + r + 1) * step];
            int cout = in[base + Math.max(0, i - r) * step];
            sa += (cin >>> 24) - (cout >>> 24);
            sr += ((cin >> 16) & 255) - ((cout >> 16) & 255);
            sg += ((cin >> 8) & 255) - ((cout >> 8) & 255);
            sb += (cin & 255) - (cout & 255);
        }
    }
}
/**
 * Animates Bmp in ImageView for DurationMs, a frame every FrameMs: the picture is cut in pieces of
 * PieceWidth x PieceHeight (pixels of a copy fitted to the view, longest side at most MaxWorkSize
 * x 2); each piece starts away from the centre by up to SpreadPercent of the picture size.
 * Assemble True: the pieces fly in, growing, and the picture forms (it is set on the view at
 * the end). False: the picture breaks up and the pieces fly out, shrinking. Returns at once; the
 * frames are drawn on the main thread. It stops if something else sets the view's image.
 */
public String  _implodeanimated(int _durationms,long _framems,long _piecewidth,long _pieceheight,int _spreadpercent,B4XViewWrapper.B4XBitmapWrapper _bmp,ImageViewWrapper _imageview,boolean _assemble) throws Exception{
final Bitmap src = _bmp.getObject();
final ImageView iv = _imageview.getObject();
int vw = _imageview.getWidth() > 0 ? _imageview.getWidth() : src.getWidth();
int vh = _imageview.getHeight() > 0 ? _imageview.getHeight() : src.getHeight();
float f = Math.min(1f, _maxworksize * 2 / (float) Math.max(vw, vh));
final int w = Math.max(1, Math.round(vw * f)), h = Math.max(1, Math.round(vh * f));
final Bitmap work = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
new Canvas(work).drawBitmap(src, null, new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
final int pw = (int) Math.max(1, _piecewidth), ph = (int) Math.max(1, _pieceheight);
final int cols = (w + pw - 1) / pw, rows = (h + ph - 1) / ph;
final float[] dx = new float[cols * rows], dy = new float[cols * rows];
java.util.Random rnd = new java.util.Random(src.getWidth() * 31L + src.getHeight());
float spread = Math.max(w, h) * Math.max(0, _spreadpercent) / 100f;
for (int r = 0; r < rows; r++) {
    for (int c = 0; c < cols; c++) {
        float ox = c * pw + pw / 2f - w / 2f, oy = r * ph + ph / 2f - h / 2f;
        float len = (float) Math.hypot(ox, oy);
        double a = len < 1 ? rnd.nextDouble() * Math.PI * 2 : Math.atan2(oy, ox) + (rnd.nextDouble() - 0.5);
        float d = spread * (0.5f + rnd.nextFloat());
        dx[r * cols + c] = (float) Math.cos(a) * d;
        dy[r * cols + c] = (float) Math.sin(a) * d;
    }
}
final Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
final Canvas canvas = new Canvas(frame);
final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
final long start = SystemClock.uptimeMillis();
final int duration = Math.max(1, _durationms);
final long framems = Math.max(1, _framems);
final boolean assemble = _assemble;
iv.setImageBitmap(frame);
BA.handler.post(new Runnable() {
    public void run() {
        Drawable cur = iv.getDrawable();
        if (!(cur instanceof BitmapDrawable) || ((BitmapDrawable) cur).getBitmap() != frame) return;
        float t = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) duration);
        float p = assemble ? 1 - (1 - t) * (1 - t) : 1 - t * t;
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Rect s = new Rect();
        RectF d = new RectF();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                s.set(c * pw, r * ph, Math.min(w, c * pw + pw), Math.min(h, r * ph + ph));
                float cx = (s.left + s.right) / 2f + dx[r * cols + c] * (1 - p);
                float cy = (s.top + s.bottom) / 2f + dy[r * cols + c] * (1 - p);
                float hw = s.width() * p / 2f, hh = s.height() * p / 2f;
                if (hw <= 0 || hh <= 0) continue;
                d.set(cx - hw, cy - hh, cx + hw, cy + hh);
                canvas.drawBitmap(work, s, d, paint);
            }
        }
        if (t >= 1f) {
            if (assemble) iv.setImageBitmap(src);
            else iv.invalidate();
            return;
        }
        iv.invalidate();
        BA.handler.postDelayed(this, framems);
    }
});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
