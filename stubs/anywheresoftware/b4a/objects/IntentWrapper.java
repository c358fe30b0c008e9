// This project's replacement of the B4A runtime's Intent object (anywheresoftware.b4a.objects.IntentWrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;
    public static final String ACTION_EDIT = Intent.ACTION_EDIT;

    /** A new Intent with the action and, unless the uri is empty, the uri as its data. */
    public void Initialize(String action, String uri) {
        Intent i = new Intent(action);
        if (uri != null && uri.length() > 0) i.setData(Uri.parse(uri));
        setObject(i);
    }

    /** "" for an intent without action (as StartActivity of a module gives). */
    public String getAction() { String a = getObject().getAction(); return a == null ? "" : a; }

    public String GetData() { return getObject().getDataString(); }

    public void PutExtra(Object name, Object value) {
        String k = String.valueOf(name);
        Intent i = getObject();
        if (value instanceof String) i.putExtra(k, (String) value);
        else if (value instanceof Parcelable) i.putExtra(k, (Parcelable) value);
        else i.putExtra(k, (Serializable) value);
    }

    /** The extras as "Bundle[{key=value, ...}]", or "no extras". */
    public String ExtrasToString() {
        Bundle b = getObject().getExtras();
        if (b == null) return "no extras";
        b.size(); // unparcels, so toString lists the entries
        return b.toString();
    }

    /** Sets the MIME type, keeping the data. */
    public void SetType(String type) { getObject().setDataAndType(getObject().getData(), type); }

    /** "package/class" (class may start with "."); a string that is no component name clears it. */
    public void SetComponent(String component) { getObject().setComponent(ComponentName.unflattenFromString(component)); }

    public void setFlags(int flags) { getObject().setFlags(flags); }

    public void AddCategory(String category) { getObject().addCategory(category); }
}
