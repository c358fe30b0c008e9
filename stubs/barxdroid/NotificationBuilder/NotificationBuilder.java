// This project's replacement of the B4A library class barxdroid.NotificationBuilder.NotificationBuilder, written from its callers.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import anywheresoftware.b4a.BA;

/** A wrapper of android.app.Notification.Builder. On API 26+ the notification goes to a channel made on
 *  demand, "nb_<defaults flags>": default importance when the default sound is on, else low importance. */
public class NotificationBuilder {
    private Notification.Builder builder;
    private Context context;
    private int defaults;

    private static Context ctx(BA ba) {
        return ba.context != null ? ba.context : BA.applicationContext;
    }

    private static NotificationManager nm(Context c) {
        return (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public void Initialize(BA ba) {
        context = ctx(ba);
        builder = new Notification.Builder(context);
        builder.setWhen(System.currentTimeMillis());
        defaults = 0;
        builder.setSmallIcon(context.getApplicationInfo().icon);
    }

    public boolean IsInitialized() {
        return builder != null;
    }

    /** The small icon is the drawable resource of this name; an unknown name keeps the app's icon. */
    public void setSmallIcon(String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        builder.setSmallIcon(id != 0 ? id : context.getApplicationInfo().icon);
    }

    public void setAutoCancel(boolean v) { builder.setAutoCancel(v); }
    public void setOnGoingEvent(boolean v) { builder.setOngoing(v); }
    public void setContentTitle(String s) { builder.setContentTitle(s); }
    public void setContentText(String s) { builder.setContentText(s); }
    public void setDefaultLight(boolean v) { setDefault(Notification.DEFAULT_LIGHTS, v); }
    public void setDefaultSound(boolean v) { setDefault(Notification.DEFAULT_SOUND, v); }
    public void setDefaultVibrate(boolean v) { setDefault(Notification.DEFAULT_VIBRATE, v); }

    @SuppressWarnings("deprecation")
    private void setDefault(int flag, boolean on) {
        defaults = on ? defaults | flag : defaults & ~flag;
        builder.setDefaults(defaults);
    }

    /** Tapping the notification starts this activity (the module's class). */
    public void setActivity(BA ba, Object activity) {
        Intent i = new Intent(context, (Class<?>) activity);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(context, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public Notification GetNotification(BA ba) {
        if (Build.VERSION.SDK_INT >= 26) {
            boolean sound = (defaults & Notification.DEFAULT_SOUND) != 0;
            String id = "nb_" + defaults;
            NotificationManager m = nm(context);
            if (m.getNotificationChannel(id) == null) {
                NotificationChannel ch = new NotificationChannel(id, context.getApplicationInfo().loadLabel(context.getPackageManager()),
                        sound ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW);
                ch.enableLights((defaults & Notification.DEFAULT_LIGHTS) != 0);
                ch.enableVibration((defaults & Notification.DEFAULT_VIBRATE) != 0);
                m.createNotificationChannel(ch);
            }
            builder.setChannelId(id);
        }
        return builder.build();
    }

    public void Notify(BA ba, int id) {
        nm(context).notify(id, GetNotification(ba));
    }

    public void Cancel(BA ba, int id) {
        nm(context != null ? context : ctx(ba)).cancel(id);
    }
}
