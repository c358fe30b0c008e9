// This project's replacement of the B4A library class com.madelephantstudios.MESShareLibrary.MESShareLibrary, written from its callers.
package com.madelephantstudios.MESShareLibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import anywheresoftware.b4a.BA;

public class MESShareLibrary {
    /** Opens the share chooser (titled title) for the content at uri (content:// or file://) of type mimeType,
     *  with text as the message. */
    public void sharebinary(BA ba, String uri, String mimeType, String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mimeType);
        send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        send.putExtra(Intent.EXTRA_TEXT, text);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, title);
        Context ctx = ba.activity;
        if (ctx == null && ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null) {
            BA a = ba.sharedProcessBA.activityBA.get();
            if (a != null) ctx = a.activity;
        }
        if (ctx == null) ctx = ba.context != null ? ba.context : BA.applicationContext;
        if (!(ctx instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(chooser);
    }
}
