// This project's replacement of the agraham GifDecoder library (anywheresoftware.b4a.agraham.gifdecoder.GifDecoder), written from its callers.
package anywheresoftware.b4a.agraham.gifdecoder;

import android.graphics.Bitmap;
import anywheresoftware.b4a.objects.streams.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Decodes every frame of a GIF (GIF87a/GIF89a: LZW, local/global palettes, interlace, transparency and
 * disposal methods) into full-size ARGB bitmaps, with each frame's delay.
 */
public class GifDecoder {
    private final ArrayList<Bitmap> frames = new ArrayList<>();
    private final ArrayList<Integer> delays = new ArrayList<>();
    private byte[] d;
    private int p;

    public void Load(String dir, String fileName) throws IOException {
        DisposeFrames();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        }
        d = bo.toByteArray();
        p = 0;
        try {
            decode();
        } catch (ArrayIndexOutOfBoundsException e) {
            // a truncated file keeps the frames read so far
            if (frames.isEmpty()) throw new IOException("Not a valid GIF file: " + fileName);
        } finally {
            d = null;
        }
    }

    public int getFrameCount() { return frames.size(); }

    public Bitmap Frame(int index) { return frames.get(index); }

    /** The frame's delay in ms; like browsers, delays under 20 ms count as 100 ms. */
    public int Delay(int index) { return delays.get(index); }

    public void DisposeFrames() {
        frames.clear();
        delays.clear();
    }

    private int u8() { return d[p++] & 0xff; }
    private int u16() { int v = u8(); return v | (u8() << 8); }
    private void skipBlocks() { for (int n; (n = u8()) != 0; ) p += n; }
    private int[] palette(int n) {
        int[] c = new int[n];
        for (int i = 0; i < n; i++) c[i] = 0xff000000 | (u8() << 16) | (u8() << 8) | u8();
        return c;
    }

    private void decode() throws IOException {
        if (d.length < 13 || d[0] != 'G' || d[1] != 'I' || d[2] != 'F') throw new IOException("Not a GIF file");
        p = 6;
        int w = u16(), h = u16(), flags = u8();
        p += 2; // background index and aspect ratio
        int[] gct = (flags & 0x80) != 0 ? palette(2 << (flags & 7)) : null;
        int[] canvas = new int[w * h], saved = null;
        int disposal = 0, delay = 0, transIndex = -1;
        int prevDisposal = 0, px = 0, py = 0, pw = 0, ph = 0;
        while (p < d.length) {
            int b = u8();
            if (b == 0x3B) break;
            if (b == 0x21) {
                int label = u8();
                if (label == 0xF9) {
                    int size = u8(), pk = u8();
                    delay = u16() * 10;
                    int ti = u8();
                    p += size - 4;
                    skipBlocks();
                    disposal = (pk >> 2) & 7;
                    transIndex = (pk & 1) != 0 ? ti : -1;
                } else skipBlocks();
            } else if (b == 0x2C) {
                int fx = u16(), fy = u16(), fw = u16(), fh = u16(), pk = u8();
                int[] pal = (pk & 0x80) != 0 ? palette(2 << (pk & 7)) : gct;
                if (pal == null) pal = new int[256];
                int minCode = u8();
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                for (int n; (n = u8()) != 0; p += n) data.write(d, p, n);
                byte[] idx = lzw(data.toByteArray(), minCode, fw * fh);
                // the previous frame's disposal is applied before drawing this one
                if (prevDisposal == 2) clear(canvas, w, h, px, py, pw, ph);
                else if (prevDisposal == 3 && saved != null) System.arraycopy(saved, 0, canvas, 0, canvas.length);
                if (disposal == 3) saved = canvas.clone();
                boolean interlaced = (pk & 0x40) != 0;
                int pass = 0, row = 0, step = interlaced ? 8 : 1;
                for (int i = 0; i < fh; i++) {
                    int y = fy + row;
                    if (y < h) {
                        for (int j = 0, o = i * fw; j < fw; j++) {
                            int c = idx[o + j] & 0xff, x = fx + j;
                            if (c != transIndex && x < w && c < pal.length) canvas[y * w + x] = pal[c];
                        }
                    }
                    row += step;
                    while (interlaced && row >= fh && pass < 3) {
                        pass++;
                        row = pass == 1 ? 4 : pass == 2 ? 2 : 1;
                        step = pass == 1 ? 8 : pass == 2 ? 4 : 2;
                    }
                }
                frames.add(Bitmap.createBitmap(canvas, w, h, Bitmap.Config.ARGB_8888));
                delays.add(delay < 20 ? 100 : delay);
                prevDisposal = disposal; px = fx; py = fy; pw = fw; ph = fh;
                disposal = 0; delay = 0; transIndex = -1;
            } else break;
        }
        if (frames.isEmpty()) throw new IOException("GIF without frames");
    }

    private static void clear(int[] canvas, int w, int h, int x0, int y0, int fw, int fh) {
        for (int y = y0; y < Math.min(h, y0 + fh); y++)
            for (int x = x0; x < Math.min(w, x0 + fw); x++) canvas[y * w + x] = 0;
    }

    /** LZW decoding of one image's data into npix palette indexes (missing pixels stay 0). */
    private static byte[] lzw(byte[] data, int minCode, int npix) {
        byte[] out = new byte[npix];
        if (minCode < 1 || minCode > 11) return out;
        int clear = 1 << minCode, eoi = clear + 1, avail = clear + 2, size = minCode + 1, old = -1, first = 0;
        short[] prefix = new short[4096];
        byte[] suffix = new byte[4096], stack = new byte[4097];
        for (int i = 0; i < clear; i++) suffix[i] = (byte) i;
        int pos = 0, buf = 0, nbits = 0, op = 0;
        while (op < npix) {
            while (nbits < size) {
                if (pos >= data.length) return out;
                buf |= (data[pos++] & 0xff) << nbits;
                nbits += 8;
            }
            int code = buf & ((1 << size) - 1);
            buf >>>= size;
            nbits -= size;
            if (code == clear) { size = minCode + 1; avail = clear + 2; old = -1; continue; }
            if (code == eoi) break;
            if (old == -1) {
                if (code >= clear) return out;
                out[op++] = suffix[code];
                old = first = code;
                continue;
            }
            int in = code, sp = 0;
            if (code >= avail) { stack[sp++] = (byte) first; code = old; }
            while (code >= clear) { stack[sp++] = suffix[code]; code = prefix[code]; }
            first = suffix[code] & 0xff;
            stack[sp++] = (byte) first;
            if (avail < 4096) {
                prefix[avail] = (short) old;
                suffix[avail] = (byte) first;
                avail++;
                if (avail == (1 << size) && size < 12) size++;
            }
            old = in;
            while (sp > 0 && op < npix) out[op++] = stack[--sp];
        }
        return out;
    }
}
