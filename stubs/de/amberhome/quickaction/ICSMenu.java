// This project's replacement of the AHQuickAction library's ICSMenu (de.amberhome.quickaction.ICSMenu), written from its callers.
package de.amberhome.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.Locale;

/**
 * A popup list of items (icon and title) shown anchored to a view. Tapping an item closes it and raises
 * <prefix>_Click(position, actionId).
 */
public class ICSMenu {
    private BA ba;
    private String prefix;
    private int animStyle = 5;
    private final ArrayList<ActionItem> items = new ArrayList<>();
    private PopupWindow popup;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        prefix = eventName.toLowerCase(Locale.ENGLISH);
    }

    /** 5 (auto) uses the system's popup animation, 1-4 a grow animation and 0 none. */
    public void setAnimStyle(int style) { animStyle = style; }

    public void AddActionItem(ActionItem item) { items.add(item); }

    public void Show(View anchor) {
        if (popup != null && popup.isShowing()) popup.dismiss();
        Context c = anchor.getContext();
        float dp = c.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) list.addView(row(c, dp, i, items.get(i)));
        ScrollView sv = new ScrollView(c);
        sv.addView(list);
        final PopupWindow pw = popup = new PopupWindow(sv, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(new ColorDrawable(0xF0262626));
        pw.setOutsideTouchable(true);
        pw.setAnimationStyle(animStyle == 5 ? -1 : animStyle <= 0 ? 0 : android.R.style.Animation_Dialog);
        // at most the screen's height, so that long menus scroll
        View root = anchor.getRootView();
        sv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int maxH = root.getHeight() > 0 ? root.getHeight() : c.getResources().getDisplayMetrics().heightPixels;
        if (sv.getMeasuredHeight() > maxH) pw.setHeight(maxH);
        pw.showAsDropDown(anchor);
    }

    private View row(Context c, float dp, final int position, final ActionItem item) {
        LinearLayout r = new LinearLayout(c);
        r.setOrientation(LinearLayout.HORIZONTAL);
        r.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * dp);
        r.setPadding(pad, pad, pad * 2, pad);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFF33B5E5));
        bg.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0x4033B5E5)); // setSelected(True): tinted
        r.setBackground(bg);
        ImageView iv = new ImageView(c);
        iv.setImageDrawable(item.icon);
        int s = (int) (32 * dp);
        r.addView(iv, new LinearLayout.LayoutParams(item.icon == null ? 0 : s, s));
        TextView tv = new TextView(c);
        tv.setText(item.title);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(pad, 0, 0, 0);
        r.addView(tv);
        r.setSelected(item.selected);
        r.setClickable(true);
        r.setOnClickListener(v -> {
            if (popup != null) popup.dismiss();
            ba.raiseEvent(ICSMenu.this, prefix + "_click", position, item.actionId);
        });
        return r;
    }
}
