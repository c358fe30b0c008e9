// This project's replacement of the B4A library class com.maximus.mimetype.MimeType, written from its callers.
package com.maximus.mimetype;

import android.webkit.MimeTypeMap;

public class MimeType {
    /** The mime type Android knows for the extension (without dot, any case); null when unknown. */
    public static String getMimeTypeFromExt(String ext) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(java.util.Locale.ENGLISH));
    }
}
