// This project's replacement of the B4A library class de.donmanfred.ShortcutHelperwrapper, written from its callers.
package de.donmanfred;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.util.ArrayList;

/** Launcher dynamic shortcuts (API 25+) through ShortcutManager. */
public class ShortcutHelperwrapper {
    private Context context;

    public void Initialize(BA ba, String eventName) {
        context = ba.context != null ? ba.context : BA.applicationContext;
    }

    private ShortcutManager manager() {
        return context.getSystemService(ShortcutManager.class);
    }

    public void removeAllDynamicShortcuts() {
        manager().removeAllDynamicShortcuts();
    }

    /** A ShortcutInfo with id = the short label's text, the labels, the icon from the drawable resource
     *  named iconName (left out if there is none) and the intent started when it is picked. */
    public Object createShortcut(CharSequence shortLabel, CharSequence longLabel, String iconName, Intent intent) {
        ShortcutInfo.Builder b = new ShortcutInfo.Builder(context, shortLabel.toString())
                .setShortLabel(shortLabel).setLongLabel(longLabel).setIntent(intent);
        int id = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        if (id != 0) b.setIcon(Icon.createWithResource(context, id));
        return b.build();
    }

    /** Replaces the app's dynamic shortcuts with the ShortcutInfo items of the list. */
    public void setDynamicShortcuts(List shortcuts) {
        java.util.List<ShortcutInfo> l = new ArrayList<>();
        for (Object o : shortcuts.getObject()) l.add((ShortcutInfo) o);
        manager().setDynamicShortcuts(l);
    }
}
