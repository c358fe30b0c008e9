// This project's replacement of the B4A library class com.rootsoft.imageprocessing.RSImageProcessing, written from its callers.
package com.rootsoft.imageprocessing;

import android.graphics.Bitmap;
import java.io.FileOutputStream;
import java.io.IOException;

public class RSImageProcessing {
    public void Initialize() {
    }

    public Bitmap createScaledBitmap(Bitmap src, int width, int height, boolean filter) {
        return Bitmap.createScaledBitmap(src, width, height, filter);
    }

    /** Writes bmp to dir/fileName: PNG for a .png name, otherwise JPEG, at quality 0-100. */
    public void writeBitmapToFile(Bitmap bmp, String dir, String fileName, int quality) {
        String n = fileName.toLowerCase(java.util.Locale.ENGLISH);
        Bitmap.CompressFormat f = n.endsWith(".png") ? Bitmap.CompressFormat.PNG
                : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
            if (!bmp.compress(f, quality, out)) throw new IOException("Bitmap not written: " + fileName);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
