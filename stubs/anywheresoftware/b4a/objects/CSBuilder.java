// This project's replacement of the B4A runtime's CSBuilder (anywheresoftware.b4a.objects.CSBuilder), written from its callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

/** Rich text builder: Color/Size open a span that PopAll closes at the current end. */
public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayList<Object[]> open = new ArrayList<>();

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }
    public CSBuilder Append(CharSequence text) { getObject().append(text); return this; }
    public CSBuilder Color(int color) { return push(new ForegroundColorSpan(color)); }
    /** Size in dip. */
    public CSBuilder Size(int size) { return push(new AbsoluteSizeSpan(size, true)); }
    public CSBuilder Image(Bitmap bmp, int width, int height, boolean alignBaseline) {
        BitmapDrawable d = new BitmapDrawable(BA.applicationContext.getResources(), bmp);
        d.setBounds(0, 0, width, height);
        SpannableStringBuilder sb = getObject();
        int start = sb.length();
        sb.append("\uFFFC");
        sb.setSpan(new ImageSpan(d, alignBaseline ? DynamicDrawableSpan.ALIGN_BASELINE : DynamicDrawableSpan.ALIGN_BOTTOM),
                start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
    public CSBuilder PopAll() {
        SpannableStringBuilder sb = getObject();
        for (int i = open.size() - 1; i >= 0; i--) {
            Object[] o = open.get(i);
            int start = (Integer) o[1];
            if (start < sb.length()) sb.setSpan(o[0], start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        open.clear();
        return this;
    }
    private CSBuilder push(Object span) {
        open.add(new Object[]{span, getObject().length()});
        return this;
    }
}
