// This project's replacement of the B4A runtime's BA (anywheresoftware.b4a.BA), written from its callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

/**
 * A module's link to Android: its context and its subs. Events are raised by sub name (lower case, without
 * the leading "_") and call the module's static sub, or the class-module instance's sub.
 */
public class BA {
    public static Application applicationContext;
    /** Posts on the main thread. */
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static String packageName;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    private static volatile Exception lastException;
    private static final ArrayList<Waiter> waiters = new ArrayList<>();
    /** CallSubDelayed calls waiting for a module (by class name) that is not created or resumed yet. */
    private static final HashMap<String, ArrayList<Runnable>> pendingStart = new HashMap<>();

    /** The module's context: the Activity for an activity BA, the Service, or the application. */
    public Context context;
    public Activity activity;
    public Service service;
    /** The activity's root layout. */
    public ViewGroup vg;
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public final String className;
    /** The class-module instance whose subs are called, or null for static subs. */
    public final Object eventsTarget;

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this(context, vg, processBA, context instanceof Service ? SharedProcessBA.ModuleType.SERVICE
                : SharedProcessBA.ModuleType.ACTIVITY, className);
        if (notUsed != null) packageName = notUsed;
    }

    public BA(Context context, BALayout vg, BA processBA, SharedProcessBA.ModuleType type, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.eventsTarget = null;
        if (context instanceof Activity) activity = (Activity) context;
        if (context instanceof Service) service = (Service) context;
        Context app = context.getApplicationContext();
        if (app instanceof Application) applicationContext = (Application) app;
        else if (context instanceof Application) applicationContext = (Application) context;
        if (packageName == null) packageName = context.getPackageName();
        if (handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        if (processBA != null) {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        } else {
            sharedProcessBA = new SharedProcessBA(type);
        }
    }

    /** A class module's BA: shares the creating module's context and state, calls the instance's subs. */
    public BA(BA parent, Object instance, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.service = parent.service;
        this.vg = parent.vg;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs;
        this.className = className;
        this.eventsTarget = instance;
    }

    /** Fills htSubs with the class's subs (methods "_name"), keyed by lower-case name without "_". */
    public void loadHtSubs(Class<?> c) {
        HashMap<String, Method> m = new HashMap<>();
        for (Method x : c.getDeclaredMethods()) {
            String n = x.getName();
            if (n.length() > 1 && n.charAt(0) == '_' && !x.isSynthetic()) {
                x.setAccessible(true);
                m.putIfAbsent(n.substring(1).toLowerCase(cul), x);
            }
        }
        htSubs = m;
    }

    private HashMap<String, Method> subs() {
        if (htSubs != null) return htSubs;
        if (processBA != null && processBA.htSubs != null) return htSubs = processBA.htSubs;
        try {
            loadHtSubs(Class.forName(className));
        } catch (Exception e) {
            htSubs = new HashMap<>();
        }
        return htSubs;
    }

    public boolean subExists(String event) { return subs().containsKey(event.toLowerCase(cul)); }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub named event. While the module is paused, only events allowed during pause run. A
     * Wait For registered for this event (and sender) takes the event instead of the sub; it resumes the
     * waiting sub now, or when the module resumes if it is paused.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        if (event == null) return null;
        String ev = event.toLowerCase(cul);
        Waiter w = takeWaiter(ev, sender, this);
        if (w != null) {
            Object[] r = params == null ? new Object[0] : params;
            w.ba.runWhenActive(() -> resumeSub(w.ba, w.rs, r));
            return null;
        }
        if (!allowDuringPause && sharedProcessBA.isActivityPaused) return null;
        Object prev = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(ev, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = subs().get(ev);
            if (m == null) {
                if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + ev + " was not found.");
                return null;
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, args(m, params));
        } catch (InvocationTargetException e) {
            throw sneaky(e.getCause());
        } catch (Exception e) {
            throw sneaky(e);
        } finally {
            senderHolder.set(prev);
        }
    }

    /** Raises the event later, from the main thread's queue. */
    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    /** Raises the event on the main thread; while the module is paused it waits until the module resumes. */
    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
            boolean throwErrorIfMissingSub, Object[] params) {
        handler.post(() -> runWhenActive(() -> raiseEvent2(sender, true, event, throwErrorIfMissingSub, params)));
    }

    /** Calls the hook sub (e.g. "onkeydown") on target if the module has one; its Boolean result, else false. */
    public boolean runHook(String hook, Object target, Object[] args) {
        Method m = subs().get(hook.toLowerCase(cul));
        if (m == null) return false;
        try {
            Object r = m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, args(m, args));
            return r instanceof Boolean && (Boolean) r;
        } catch (InvocationTargetException e) {
            throw sneaky(e.getCause());
        } catch (Exception e) {
            throw sneaky(e);
        }
    }

    /** Marks the module paused or running; on resume, the calls that waited for it are posted. */
    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
        if (paused) return;
        ArrayList<Runnable> l = new ArrayList<>(sharedProcessBA.pending);
        sharedProcessBA.pending.clear();
        synchronized (pendingStart) {
            ArrayList<Runnable> s = pendingStart.remove(className);
            if (s != null) l.addAll(s);
        }
        for (Runnable r : l) handler.post(r);
    }

    /** Runs r now, or when the module resumes if it is paused. */
    public void runWhenActive(Runnable r) {
        if (sharedProcessBA.isActivityPaused) sharedProcessBA.pending.add(r);
        else r.run();
    }

    /** Queues r for the module named className until it is resumed (setActivityPaused(false)). */
    public static void runWhenStarted(String className, Runnable r) {
        synchronized (pendingStart) {
            pendingStart.computeIfAbsent(className, k -> new ArrayList<>()).add(r);
        }
    }

    public void setLastException(Exception e) {
        lastException = e;
        Log.w("B4A", "setLastException: " + e);
    }
    public static Exception getLastException() { return lastException; }

    /** Called by main's onActivityResult; no module of this program starts an activity for its result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The module's activity, or the current activity of the module this BA belongs to, or null. */
    public static Activity findActivity(BA ba) {
        if (ba == null) return null;
        if (ba.activity != null) return ba.activity;
        WeakReference<BA> w = ba.sharedProcessBA == null ? null : ba.sharedProcessBA.activityBA;
        BA a = w == null ? null : w.get();
        return a == null ? null : a.activity;
    }

    /** The BA that answers calls for a module: a class-module instance, a BA, or a module Class (its processBA). */
    public static BA targetBA(Object module) {
        if (module instanceof B4AClass.ImplB4AClass) return ((B4AClass.ImplB4AClass) module).ba;
        if (module instanceof BA) return (BA) module;
        if (module instanceof Class) {
            try {
                Field f = ((Class<?>) module).getDeclaredField("processBA");
                f.setAccessible(true);
                return (BA) f.get(null);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    // ---- resumable subs

    /** A compiled resumable sub: a state machine that resume() continues from state. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public void resume(BA ba, Object[] result) throws Exception {
        }
    }

    private static final class Waiter {
        final String event; final Object sender; final BA ba; final ResumableSub rs;
        Waiter(String event, Object sender, BA ba, ResumableSub rs) {
            this.event = event; this.sender = sender; this.ba = ba; this.rs = rs;
        }
    }

    /** Wait For: the next event of that name (from that sender, if not null) raised on this module resumes rs. */
    public void waitFor(String event, ResumableSub rs, Object sender) {
        synchronized (waiters) {
            waiters.removeIf(w -> w.rs == rs);
            waiters.add(new Waiter(event.toLowerCase(cul), sender, this, rs));
        }
    }

    private static boolean sameModule(BA a, BA b) {
        if (a == b) return true;
        if (a.eventsTarget != null || b.eventsTarget != null) return a.eventsTarget == b.eventsTarget;
        return Objects.equals(a.className, b.className);
    }

    private static Waiter takeWaiter(String event, Object sender, BA on) {
        synchronized (waiters) {
            for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); ) {
                Waiter w = it.next();
                if (w.event.equals(event) && (w.sender == null || w.sender == sender) && (on == null || sameModule(w.ba, on))) {
                    it.remove();
                    return w;
                }
            }
        }
        return null;
    }

    private static void resumeSub(BA ba, ResumableSub rs, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            throw sneaky(e);
        }
    }

    // ---- argument conversion

    private static Object[] args(Method m, Object[] p) throws Exception {
        Class<?>[] t = m.getParameterTypes();
        Object[] a = new Object[t.length];
        for (int i = 0; i < t.length; i++) a[i] = convert(p != null && i < p.length ? p[i] : null, t[i]);
        return a;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object convert(Object v, Class<?> t) throws Exception {
        if (t.isPrimitive()) {
            if (t == boolean.class) return v == null ? Boolean.FALSE : ObjectToBoolean(v);
            if (t == char.class) return v instanceof Character ? v : v == null ? '\0' : ObjectToString(v).charAt(0);
            Number n = v == null ? (Number) 0 : v instanceof Number ? (Number) v : (Number) ObjectToNumber(v);
            if (t == int.class) return n.intValue();
            if (t == long.class) return n.longValue();
            if (t == float.class) return n.floatValue();
            if (t == double.class) return n.doubleValue();
            if (t == short.class) return n.shortValue();
            return n.byteValue();
        }
        if (v == null || t.isInstance(v)) return v;
        if (ObjectWrapper.class.isAssignableFrom(t)) {
            ObjectWrapper w = (ObjectWrapper) t.getDeclaredConstructor().newInstance();
            w.setObject(v instanceof AbsObjectWrapper ? ((AbsObjectWrapper) v).getObjectOrNull() : v);
            return w;
        }
        if (v instanceof AbsObjectWrapper && t.isInstance(((AbsObjectWrapper) v).getObjectOrNull()))
            return ((AbsObjectWrapper) v).getObjectOrNull();
        if (t == String.class) return ObjectToString(v);
        if (t == CharSequence.class) return ObjectToCharSequence(v);
        return v;
    }

    /** Throws any exception unchanged without declaring it. */
    public static RuntimeException sneaky(Throwable t) {
        BA.<RuntimeException>sneaky0(t);
        return null;
    }
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneaky0(Throwable t) throws E { throw (E) t; }

    // ---- static helpers used by the compiled code

    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }

    public static void LogInfo(String message) { Log.i("B4A", String.valueOf(message)); }

    public static String NumberToString(int n) { return Integer.toString(n); }
    public static String NumberToString(long n) { return Long.toString(n); }
    public static String NumberToString(float f) {
        if (f == Math.rint(f) && Math.abs(f) < 1e15f) return Long.toString((long) f);
        return Float.toString(f);
    }
    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
        return Double.toString(d);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double) return NumberToString((double) (Double) o);
        if (o instanceof Float) return NumberToString((float) (Float) o);
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    /** Index of the first value equal to test (numbers compared by value), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) v).doubleValue() : Objects.equals(test, v))
                return i;
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String name) { return Enum.valueOf(c, name); }

    /** "[Field1=value1, Field2=value2]" from the object's fields (for classes: without "_" and the runtime's). */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
            String n = f.getName();
            if (isClass) {
                if (n.equals("__c") || n.equals("ba")) continue;
                if (n.startsWith("_")) n = n.substring(1);
            }
            try {
                f.setAccessible(true);
                Object v = f.get(o);
                if (sb.length() > 1) sb.append(", ");
                sb.append(n).append('=').append(v == o ? "(this)" : ObjectToString(v));
            } catch (Exception e) {
                // unreadable field: left out
            }
        }
        return sb.append(']').toString();
    }

    // ---- nested types

    /** Items by index, for the "For Each" loops of the compiled code. */
    public interface IterableList {
        Object Get(int index);
        int getSize();
    }

    /** Implemented by class modules; callSub returns SubNotFound when it does not handle the sub. */
    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** State shared by a module's process BA, its activity BA and the BAs of the classes it creates. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public volatile boolean isActivityPaused;
        public final ModuleType moduleType;
        final ArrayList<Runnable> pending = new ArrayList<>();

        public SharedProcessBA(ModuleType moduleType) { this.moduleType = moduleType; }

        public enum ModuleType { ACTIVITY, SERVICE, RECEIVER, CLASS }
    }
}
