// This project's replacement of the B4A runtime's ServiceHelper (anywheresoftware.b4a.objects.ServiceHelper), written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import anywheresoftware.b4a.BA;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/** The service module's helper: foreground state and the automatic foreground mode. */
public class ServiceHelper {
    /** 1 = never, 2 = when needed (started in the background on Android 8+), 3 = always. */
    public int AutomaticForegroundMode = 2;
    static final String CHANNEL = "service";
    static final int AUTOMATIC_ID = 3;
    private static final WeakHashMap<Object, ServiceHelper> helpers = new WeakHashMap<>();
    /** Services started with startForegroundService, which must enter the foreground on their start. */
    private static final Set<String> foregroundStarts = Collections.synchronizedSet(new HashSet<String>());
    private final Service service;
    private boolean automatic;

    public ServiceHelper(Service service) {
        this.service = service;
        synchronized (helpers) { helpers.put(service, this); }
    }

    /** Creates the notification channel of the automatic foreground notification. */
    public static void init() {
        if (Build.VERSION.SDK_INT >= 26)
            nm(BA.applicationContext).createNotificationChannel(
                    new NotificationChannel(CHANNEL, label(BA.applicationContext), NotificationManager.IMPORTANCE_LOW));
    }

    public void StartForeground(int id, Notification notification) {
        service.startForeground(id, notification);
        automatic = false;
    }

    /** Leaves the foreground and cancels notification id. */
    public void StopForeground(int id) {
        service.stopForeground(true);
        nm(service).cancel(id);
        automatic = false;
    }

    public void StopAutomaticForeground() {
        if (!automatic) return;
        service.stopForeground(true);
        automatic = false;
    }

    private void enterAutomaticForeground() {
        boolean needed = foregroundStarts.remove(service.getClass().getName());
        if (AutomaticForegroundMode != 3 && !(AutomaticForegroundMode == 2 && needed)) return;
        Notification.Builder b = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(service, CHANNEL) : new Notification.Builder(service);
        int icon = service.getApplicationInfo().icon;
        b.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_sync).setContentTitle(label(service)).setOngoing(true);
        service.startForeground(AUTOMATIC_ID, b.build());
        automatic = true;
    }

    private static NotificationManager nm(Context c) { return (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE); }

    private static String label(Context c) { return c.getApplicationInfo().loadLabel(c.getPackageManager()).toString(); }

    /** Start-up ordering between modules and the starter service. This app has no starter service, so it never waits. */
    public static class StarterHelper {
        private static Runnable waiting;

        /** The activity may go on to its first layout at once (it posts its own Runnable). */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable afterStarter, boolean isStarter) { return true; }

        /** Service_Create may be raised from onCreate at once. */
        public static boolean startFromServiceCreate(BA ba, boolean isStarter) { return true; }

        /** Enters the automatic foreground state if the mode asks for it, then runs the start handler. */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            ServiceHelper h;
            synchronized (helpers) { h = helpers.get(ba.service); }
            if (h != null) h.enterAutomaticForeground();
            handleStart.run();
            return true;
        }

        /** Runs r on the main thread (once nothing else must come first). */
        public static void addWaitForLayout(Runnable r) {
            waiting = r;
            BA.handler.post(r);
        }

        public static void removeWaitForLayout() {
            if (waiting != null) BA.handler.removeCallbacks(waiting);
            waiting = null;
        }

        /** The start intent as Service_Start sees it: the broadcast that started the service, if it came through the module's receiver. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper w = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent")) intent = intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(intent);
            return w;
        }

        /** Starts the service; where a background start is refused (Android 8+), starts it as a foreground service. */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> baClass) {
            try {
                context.startService(intent);
            } catch (IllegalStateException e) {
                foregroundStarts.add(intent.getComponent().getClassName());
                context.startForegroundService(intent);
            }
        }
    }
}
