// This project's replacement of the B4A runtime's RemoteViews object (anywheresoftware.b4a.objects.RemoteViewsWrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A home-screen widget's views. The layout's views are the R.id fields named "<module>_<view>" (lower case).
 * A view whose module has a sub "<view>_click" gets a click: a broadcast to the module's receiver with the
 * extra VIEW_EXTRA = "<view>", which HandleWidgetEvents turns into that sub's call.
 */
public class RemoteViewsWrapper {
    public static final String VIEW_EXTRA = "widget_view";
    private Class<?> module;
    private int layoutId;
    private String eventPrefix;
    private final HashMap<String, Integer> ids = new HashMap<>();
    private final ArrayList<String> clickable = new ArrayList<>();
    private final LinkedHashMap<Integer, Bitmap> images = new LinkedHashMap<>();

    /** ba: the receiver module's BA; eventName: the prefix of <prefix>_requestupdate and <prefix>_disabled. */
    public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String layoutName, String eventName) throws Exception {
        RemoteViewsWrapper w = new RemoteViewsWrapper();
        w.module = ba.htSubs.values().iterator().next().getDeclaringClass();
        w.layoutId = layoutId;
        w.eventPrefix = eventName.toLowerCase(BA.cul);
        String prefix = w.module.getSimpleName().toLowerCase(BA.cul) + "_";
        Class<?> rid = Class.forName(w.module.getPackage().getName() + ".R$id", true, w.module.getClassLoader());
        for (Field f : rid.getFields()) {
            String name = f.getName().toLowerCase(BA.cul);
            if (!name.startsWith(prefix)) continue;
            String view = name.substring(prefix.length());
            w.ids.put(view, f.getInt(null));
            if (ba.subExists(view + "_click")) w.clickable.add(view);
        }
        return w;
    }

    /** Raises the click of the view named in the intent, or the update / disabled events; false for other intents. */
    public boolean HandleWidgetEvents(BA ba, Intent intent) {
        String view = intent.getStringExtra(VIEW_EXTRA);
        if (view != null) {
            ba.raiseEvent(this, view + "_click");
            return true;
        }
        String action = intent.getAction();
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            ba.raiseEvent(this, eventPrefix + "_requestupdate");
            return true;
        }
        if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {
            ba.raiseEvent(this, eventPrefix + "_disabled");
            return true;
        }
        return false;
    }

    public void SetImage(BA ba, String viewName, Bitmap bitmap) {
        Integer id = ids.get(viewName.toLowerCase(BA.cul));
        if (id == null) throw new RuntimeException("View not found: " + viewName);
        images.put(id, bitmap);
    }

    /** Pushes the views (clicks and the latest image of each view) to every placed widget of the module. */
    public void UpdateWidget(BA ba) {
        Context ctx = BA.applicationContext;
        RemoteViews rv = new RemoteViews(ctx.getPackageName(), layoutId);
        for (String view : clickable) {
            int id = ids.get(view);
            Intent i = new Intent(ctx, module).putExtra(VIEW_EXTRA, view);
            rv.setOnClickPendingIntent(id, PendingIntent.getBroadcast(ctx, id, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        for (Map.Entry<Integer, Bitmap> e : images.entrySet()) rv.setImageViewBitmap(e.getKey(), e.getValue());
        AppWidgetManager m = AppWidgetManager.getInstance(ctx);
        m.updateAppWidget(m.getAppWidgetIds(new ComponentName(ctx, module)), rv);
    }
}
