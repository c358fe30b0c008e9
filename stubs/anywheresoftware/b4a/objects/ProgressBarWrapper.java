// This project's replacement of the B4A runtime's ProgressBarWrapper (anywheresoftware.b4a.objects.ProgressBarWrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override protected ProgressBar newView(Context c) {
        return new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal);
    }
    public void setIndeterminate(boolean value) { getObject().setIndeterminate(value); }
}
