// This project's replacement of the AHQuickAction library's ActionItem (de.amberhome.quickaction.ActionItem), written from its callers.
package de.amberhome.quickaction;

import android.graphics.drawable.Drawable;

/** One entry of an ICSMenu: an action id, a title and an icon (null for none). */
public class ActionItem {
    int actionId;
    String title;
    Drawable icon;
    boolean selected;

    public void Initialize(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    /** A selected item's row is drawn in the selected state. */
    public void setSelected(boolean selected) { this.selected = selected; }
}
