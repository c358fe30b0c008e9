// This project's replacement of the B4A library class flm.media.browser.MediaBrowser, written from its callers.
package flm.media.browser;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/** Reads the MediaStore's video rows and thumbnails, and asks the media scanner to scan paths. */
public class MediaBrowser {
    private BA ba;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
    }

    /** The MediaStore video rows whose file is path: ID<i>, Resolution<i>, DateTaken<i> (ms) for row i. */
    public Map GetExtVideoFileInfo(String path) {
        Map m = new Map();
        m.Initialize();
        String[] cols = {MediaStore.Video.Media._ID, MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media.DATE_TAKEN};
        String[] keys = {"ID", "Resolution", "DateTaken"};
        try (Cursor c = ba.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cols,
                MediaStore.Video.Media.DATA + "=?", new String[]{path}, null)) {
            for (int n = 0; c != null && c.moveToNext(); n++)
                for (int k = 0; k < cols.length; k++)
                    m.Put(keys[k] + n, c.getType(k) == Cursor.FIELD_TYPE_INTEGER ? (Object) c.getLong(k) : c.getString(k));
        }
        return m;
    }

    /** The MediaStore thumbnail of the video with this id (mini kind, else micro kind); null if none. */
    @SuppressWarnings("deprecation")
    public Bitmap GetVideoThumbnailByID(long id, boolean mini) {
        return MediaStore.Video.Thumbnails.getThumbnail(ba.context.getContentResolver(), id,
                mini ? MediaStore.Video.Thumbnails.MINI_KIND : MediaStore.Video.Thumbnails.MICRO_KIND, null);
    }

    /** Hands the files or folders to the media scanner, which adds them to the MediaStore. */
    public void ScanNewMedia(BA ba, String[] paths) {
        MediaScannerConnection.scanFile(ba.context, paths, null, null);
    }
}
