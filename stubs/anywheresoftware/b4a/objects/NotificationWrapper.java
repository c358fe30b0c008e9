// This project's replacement of the B4A runtime's Notification object (anywheresoftware.b4a.objects.NotificationWrapper), written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Wraps a built android Notification; Notify/Cancel go through the NotificationManager. */
public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private static NotificationManager nm() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void Notify(int id) { nm().notify(id, getObject()); }

    public void Cancel(int id) { nm().cancel(id); }
}
