// This project's replacement of the B4A ContentResolver library (anywheresoftware.b4a.objects.ContentResolverWrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper {
    private ContentResolver resolver;

    /**
     * The event name is ignored here, unlike the B4A ContentResolver library, which keeps it as
     * the prefix of the events that its asynchronous calls raise.
     */
    public void Initialize(String eventName) { resolver = BA.applicationContext.getContentResolver(); }

    /** Empty selection / sort order mean none. */
    public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = resolver.query(uri.getObject(), projection, empty(selection), selectionArgs, empty(sortOrder));
        SQL.CursorWrapper w = new SQL.CursorWrapper();
        w.setObject(c);
        return w;
    }

    private static String empty(String s) { return s == null || s.length() == 0 ? null : s; }

    public static class UriWrapper extends AbsObjectWrapper<Uri> {
        public void Parse(String uri) { setObject(Uri.parse(uri)); }
    }
}
