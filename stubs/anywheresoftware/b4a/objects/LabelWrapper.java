// This project's replacement of the B4A runtime's LabelWrapper (anywheresoftware.b4a.objects.LabelWrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override protected TextView newView(Context c) { return new TextView(c); }
}
