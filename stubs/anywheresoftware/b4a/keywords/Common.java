// This project's replacement of the B4A runtime's keywords (anywheresoftware.b4a.keywords.Common), written from its callers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.util.Random;
import java.util.regex.Pattern;

/** The B4A keywords. All static: the compiled code also reaches them through a null Common field. */
public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /** Display scale (1 = 160 dpi); BALayout.setDeviceScale sets it. */
    public static float Density = Resources.getSystem().getDisplayMetrics().density;
    // Keyword objects whose members are all static; read through these (null) fields.
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final anywheresoftware.b4a.keywords.DateTime DateTime = null;
    public static final Bit Bit = null;
    public static final Regex Regex = null;
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final KeyCodes KeyCodes = null;
    public static final TypefaceWrapper Typeface = null;
    public static final DialogResponse DialogResponse = null;
    public static final B4AApplication Application = new B4AApplication();

    private static final Random rnd = new Random();
    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

    // ---- math and strings

    public static double Abs(double n) { return Math.abs(n); }
    public static double Max(double a, double b) { return Math.max(a, b); }
    public static double Min(double a, double b) { return Math.min(a, b); }
    public static double Floor(double n) { return Math.floor(n); }
    public static double Sqrt(double n) { return Math.sqrt(n); }
    public static double Power(double base, double exponent) { return Math.pow(base, exponent); }
    public static double Round2(double n, int decimalPlaces) {
        double s = Math.pow(10, decimalPlaces);
        return Math.round(n * s) / s;
    }
    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) { return max <= min ? min : min + rnd.nextInt(max - min); }
    public static boolean Not(boolean b) { return !b; }
    public static char Chr(int code) { return (char) code; }
    public static boolean IsNumber(String s) { return s != null && NUMBER.matcher(s.trim()).matches(); }

    /** The number with at least minInts integer digits and at most maxFractions decimals, grouped. */
    public static String NumberFormat(double n, int minInts, int maxFractions) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance();
        f.setMinimumIntegerDigits(minInts);
        f.setMaximumFractionDigits(maxFractions);
        f.setGroupingUsed(true);
        return f.format(n);
    }

    /** The formatter of smart strings: "" plain, "date"/"time"/"datetime", or "minInts.fractions" for numbers. */
    public static String SmartStringFormatter(String format, Object value) {
        String f = format == null ? "" : format.trim().toLowerCase(BA.cul);
        if (f.isEmpty()) return BA.ObjectToString(value);
        if (f.equals("date")) return anywheresoftware.b4a.keywords.DateTime.Date(BA.ObjectToLongNumber(value));
        if (f.equals("time")) return anywheresoftware.b4a.keywords.DateTime.Time(BA.ObjectToLongNumber(value));
        if (f.equals("datetime")) {
            long t = BA.ObjectToLongNumber(value);
            return anywheresoftware.b4a.keywords.DateTime.Date(t) + " " + anywheresoftware.b4a.keywords.DateTime.Time(t);
        }
        if (f.matches("\\d+(\\.\\d+)?")) {
            int dot = f.indexOf('.');
            int ints = Integer.parseInt(dot < 0 ? f : f.substring(0, dot));
            int fr = dot < 0 ? 0 : Integer.parseInt(f.substring(dot + 1));
            java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
            nf.setGroupingUsed(false);
            nf.setMinimumIntegerDigits(ints);
            nf.setMinimumFractionDigits(fr);
            nf.setMaximumFractionDigits(fr);
            return nf.format(BA.ObjectToNumber(value));
        }
        // A format such as "xml", which B4A's smart-string formatter uses to escape XML special
        // characters, falls through to this line, so this stub returns the value unescaped.
        return BA.ObjectToString(value);
    }

    // ---- screen

    public static int DipToCurrent(int dip) { return (int) (dip * Density + 0.5f); }

    private static View rootView(BA ba) {
        if (ba == null) return null;
        if (ba.vg != null) return ba.vg;
        Activity a = BA.findActivity(ba);
        return a == null ? null : a.getWindow().getDecorView();
    }
    private static DisplayMetrics metrics(BA ba) {
        Context c = ba != null && ba.context != null ? ba.context : BA.applicationContext;
        return c.getResources().getDisplayMetrics();
    }
    /** percent % of the activity's width, in pixels. */
    public static int PerXToCurrent(float percent, BA ba) {
        View v = rootView(ba);
        int w = v != null && v.getWidth() > 0 ? v.getWidth() : metrics(ba).widthPixels;
        return (int) (percent / 100f * w);
    }
    /** percent % of the activity's height, in pixels. */
    public static int PerYToCurrent(float percent, BA ba) {
        View v = rootView(ba);
        int h = v != null && v.getHeight() > 0 ? v.getHeight() : metrics(ba).heightPixels;
        return (int) (percent / 100f * h);
    }
    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = metrics(ba);
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    // ---- bitmaps

    /** The bitmap of the file (File.DirAssets: the APK's assets). */
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) {
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        try { w.Initialize(dir, file); } catch (java.io.IOException e) { throw BA.sneaky(e); }
        return w;
    }
    /** Loads and scales to width x height, or to fit inside it keeping the aspect ratio. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height,
            boolean keepAspectRatio) {
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        try { w.InitializeResize(dir, file, width, height, keepAspectRatio); } catch (java.io.IOException e) { throw BA.sneaky(e); }
        return w;
    }

    // ---- dialogs, toasts, message loop

    private static Context dialogContext(BA ba) {
        Activity a = BA.findActivity(ba);
        if (a != null) return a;
        return ba != null && ba.context != null ? ba.context : BA.applicationContext;
    }

    /** Modal: returns DialogResponse.POSITIVE, NEGATIVE or CANCEL once the user answers. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            Bitmap icon, BA ba) {
        if (Msgbox.isDismissing) return DialogInterface.BUTTON_NEUTRAL;
        int[] res = {Integer.MIN_VALUE};
        DialogInterface.OnClickListener l = (d, which) -> res[0] = which;
        Context c = dialogContext(ba);
        AlertDialog.Builder b = new AlertDialog.Builder(c).setMessage(message).setCancelable(true);
        if (title != null && title.length() > 0) b.setTitle(title);
        if (positive != null && positive.length() > 0) b.setPositiveButton(positive, l);
        if (cancel != null && cancel.length() > 0) b.setNeutralButton(cancel, l);
        if (negative != null && negative.length() > 0) b.setNegativeButton(negative, l);
        if (icon != null) b.setIcon(new BitmapDrawable(c.getResources(), icon));
        Msgbox.runModal(b.create(), () -> res[0] != Integer.MIN_VALUE);
        return res[0] == Integer.MIN_VALUE ? DialogInterface.BUTTON_NEUTRAL : res[0];
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Runnable r = () -> Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else BA.handler.post(r);
    }

    /** Runs the main thread's messages that are waiting now, then returns. */
    public static void DoEvents() {
        if (Looper.myLooper() != Looper.getMainLooper()) return;
        boolean[] reached = {false};
        BA.handler.post(() -> reached[0] = true);
        Msgbox.pump(() -> reached[0]);
    }

    // ---- resumable subs

    public static void WaitFor(String eventName, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(eventName, rs, senderFilter);
    }

    // ---- subs of other modules

    public static Object Sender(BA ba) { return BA.senderHolder.get(); }

    private static boolean isActivity(Object module) {
        return module instanceof Class && Activity.class.isAssignableFrom((Class<?>) module);
    }

    /** Calls the sub now; nothing happens (null) when the module is not running or is a paused activity. */
    private static Object callSub(Object module, String sub, Object... args) {
        BA t = BA.targetBA(module);
        // A module that is not running gives null here, whereas B4A's CallSub returns an empty
        // string when it does not call the sub.
        if (t == null) return null;
        return t.raiseEvent2(null, !isActivity(module), sub, false, args);
    }
    public static Object CallSubNew(BA ba, Object module, String sub) { return callSub(module, sub); }
    public static Object CallSubNew3(BA ba, Object module, String sub, Object a1, Object a2) {
        return callSub(module, sub, a1, a2);
    }

    /**
     * Posts the call. An activity or service module that is not running is started first and gets the call
     * once it is resumed / created.
     */
    private static void callSubDelayed(BA ba, Object module, String sub, Object... args) {
        BA.handler.post(() -> {
            BA t = BA.targetBA(module);
            if (module instanceof Class) {
                Class<?> c = (Class<?>) module;
                boolean act = Activity.class.isAssignableFrom(c), srv = Service.class.isAssignableFrom(c);
                if ((act || srv) && (t == null || t.sharedProcessBA.isActivityPaused)) {
                    BA.runWhenStarted(c.getName(), () -> {
                        BA t2 = BA.targetBA(c);
                        if (t2 != null) t2.raiseEvent2(null, true, sub, false, args);
                    });
                    if (srv) StartService(ba, c);
                    else if (staticField(c, "mostCurrent") == null) StartActivity(ba, c);
                    return;
                }
            }
            if (t != null) t.raiseEvent2(null, true, sub, false, args);
        });
    }
    public static void CallSubDelayed(BA ba, Object module, String sub) { callSubDelayed(ba, module, sub); }
    public static void CallSubDelayed2(BA ba, Object module, String sub, Object a1) { callSubDelayed(ba, module, sub, a1); }

    private static Object staticField(Class<?> c, String name) {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** False when the module is not running, is a paused activity, or has no such sub. */
    public static boolean SubExists(BA ba, Object module, String sub) {
        BA t = BA.targetBA(module);
        if (t == null || isActivity(module) && t.sharedProcessBA.isActivityPaused) return false;
        return t.subExists(sub);
    }

    /** True when the activity or service module is not running (never created, paused or destroyed). */
    public static boolean IsPaused(BA ba, Object module) {
        BA t = BA.targetBA(module);
        return t == null || t.sharedProcessBA.isActivityPaused;
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(BA.getLastException());
        return e;
    }

    // ---- activities, services, receivers

    private static Context appContext(BA ba) {
        return BA.applicationContext != null ? BA.applicationContext : ba.context.getApplicationContext();
    }

    /** A module (its Class, or its name) as an explicit Intent; an Intent or IntentWrapper as it is. */
    @SuppressWarnings("rawtypes")
    private static Intent intentFor(BA ba, Object o) {
        if (o instanceof ObjectWrapper) o = ((AbsObjectWrapper) o).getObjectOrNull();
        if (o instanceof Intent) return (Intent) o;
        try {
            Class<?> c = o instanceof Class ? (Class<?>) o
                    : Class.forName(((String) o).indexOf('.') >= 0 ? (String) o : BA.packageName + "." + ((String) o).toLowerCase(BA.cul));
            return new Intent(appContext(ba), c);
        } catch (ClassNotFoundException e) {
            throw BA.sneaky(e);
        }
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent i = intentFor(ba, activity);
        Context c = BA.findActivity(ba);
        if (c == null) {
            c = appContext(ba);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(i);
    }

    public static void StartService(BA ba, Object service) { appContext(ba).startService(intentFor(ba, service)); }

    public static void StopService(BA ba, Object service) { appContext(ba).stopService(intentFor(ba, service)); }

    /** An alarm that broadcasts to the module's receiver (a service's is its nested "<name>_BR" class). */
    private static void alarm(BA ba, Object module, long time, boolean duringSleep, boolean exact) {
        Context c = appContext(ba);
        Class<?> cls = (Class<?>) module;
        try {
            if (Service.class.isAssignableFrom(cls))
                cls = Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR");
        } catch (ClassNotFoundException e) {
            throw BA.sneaky(e);
        }
        PendingIntent pi = PendingIntent.getBroadcast(c, 1, new Intent(c, cls),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        int type = duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
        if (!exact) am.set(type, time, pi);
        else if (Build.VERSION.SDK_INT < 31 || am.canScheduleExactAlarms()) am.setExactAndAllowWhileIdle(type, time, pi);
        else am.setAndAllowWhileIdle(type, time, pi);
    }
    public static void StartServiceAtExact(BA ba, Object service, long time, boolean duringSleep) {
        alarm(ba, service, time, duringSleep, true);
    }
    public static void StartReceiverAt(BA ba, Object receiver, long time, boolean duringSleep) {
        alarm(ba, receiver, time, duringSleep, false);
    }

    /** Ends the process. */
    public static void ExitApplication() {
        BA.LogInfo("ExitApplication");
        Process.killProcess(Process.myPid());
    }
}
