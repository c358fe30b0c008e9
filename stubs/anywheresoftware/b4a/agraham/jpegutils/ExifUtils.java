// This project's replacement of the agraham JpegUtils library's ExifUtils (anywheresoftware.b4a.agraham.jpegutils.ExifUtils), written from its callers.
package anywheresoftware.b4a.agraham.jpegutils;

import android.media.ExifInterface;
import java.io.IOException;

/** Reads the Exif tags of a picture file through android.media.ExifInterface. */
public class ExifUtils {
    private ExifInterface exif;

    /** Fails (IOException) when the file can't be opened. */
    public void Initialize(String dir, String fileName) throws IOException {
        exif = new ExifInterface(new java.io.File(dir, fileName).getPath());
    }

    /** The tag's text, or "" when the picture hasn't that tag. */
    public String getAttribute(String tag) {
        String s = exif.getAttribute(tag);
        return s == null ? "" : s;
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }

    public double getAttributeDouble(String tag, double defaultValue) {
        return exif.getAttributeDouble(tag, defaultValue);
    }
}
