// This project's replacement of the B4A library class b4a.util.BClipboard, written from its callers.
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import anywheresoftware.b4a.BA;

public class BClipboard {
    /** Puts text on the system clipboard as plain text. */
    public void setText(BA ba, String text) {
        Context c = ba.context != null ? ba.context : BA.applicationContext;
        ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
