// This project's replacement of the agraham Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection), written from its callers.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;
import android.view.View;
import anywheresoftware.b4a.BA;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Java reflection on the object in Target: fields, methods and constructors by name, with parameter types
 * given as class names ("java.lang.int" and "int" name the primitive int).
 */
public class Reflection {
    public Object Target;

    public Object CreateObject(String className) throws Exception {
        Constructor<?> c = Class.forName(className).getDeclaredConstructor();
        access(c);
        return c.newInstance();
    }

    public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
        Class<?>[] t = classes(types);
        Constructor<?> c = Class.forName(className).getDeclaredConstructor(t);
        access(c);
        return c.newInstance(convert(args, t));
    }

    /** The Activity of the module's activity BA. */
    public Object GetActivity(BA ba) {
        BA a = activityBA(ba);
        return a == null ? null : a.activity;
    }

    /** The BA of the current activity of the module that owns ba. */
    public Object GetActivityBA(BA ba) { return activityBA(ba); }

    public Object GetContext(BA ba) { return ba.context != null ? ba.context : BA.applicationContext; }

    /** The current Activity instance of the activity module with that name (its static mostCurrent). */
    public Object GetMostCurrent(String module) throws Exception {
        return Class.forName(BA.packageName + "." + module.toLowerCase(Locale.ENGLISH)).getField("mostCurrent").get(null);
    }

    public Object GetField(String name) throws Exception {
        return field(Target.getClass(), name).get(Target);
    }

    public Object GetStaticField(String className, String name) throws Exception {
        return field(Class.forName(className), name).get(null);
    }

    public Object RunMethod(String name) throws Exception {
        return call(Target.getClass(), Target, name, new Object[0], new Class<?>[0]);
    }

    /** Calls a method of one parameter of the given type, with arg converted from its text. */
    public Object RunMethod2(String name, String arg, String type) throws Exception {
        Class<?>[] t = classes(new String[]{type});
        return call(Target.getClass(), Target, name, new Object[]{arg}, t);
    }

    public Object RunMethod4(String name, Object[] args, String[] types) throws Exception {
        return call(Target.getClass(), Target, name, args, classes(types));
    }

    public Object RunStaticMethod(String className, String name, Object[] args, String[] types) throws Exception {
        return call(Class.forName(className), null, name, args, classes(types));
    }

    /**
     * Target is a View; its touches raise sub(viewTag, action, x, y, motionEvent) of the module of ba, whose
     * Boolean result says whether the touch was consumed.
     */
    public void SetOnTouchListener(final BA ba, String sub) {
        final String ev = sub.toLowerCase(Locale.ENGLISH);
        ((View) Target).setOnTouchListener((v, e) -> {
            Object r = ba.raiseEvent(v, ev, v.getTag(), e.getAction(), e.getX(), e.getY(), e);
            return r instanceof Boolean && (Boolean) r;
        });
    }

    // ---- internals
    private static BA activityBA(BA ba) {
        for (BA b : new BA[]{ba, ba.processBA}) {
            if (b != null && b.sharedProcessBA != null && b.sharedProcessBA.activityBA != null) {
                BA a = b.sharedProcessBA.activityBA.get();
                if (a != null) return a;
            }
        }
        return ba.activity instanceof Activity ? ba : null;
    }

    private static void access(AccessibleObject o) {
        try { o.setAccessible(true); } catch (RuntimeException e) { /* public members still work */ }
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                access(f);
                return f;
            } catch (NoSuchFieldException e) { /* look in the superclass */ }
        }
        Field f = c.getField(name); // public fields of interfaces
        access(f);
        return f;
    }

    private static Object call(Class<?> c, Object target, String name, Object[] args, Class<?>[] t) throws Exception {
        Method m = null;
        try {
            m = c.getMethod(name, t);
        } catch (NoSuchMethodException e) {
            for (Class<?> k = c; k != null && m == null; k = k.getSuperclass()) {
                try { m = k.getDeclaredMethod(name, t); } catch (NoSuchMethodException e2) { /* superclass */ }
            }
            if (m == null) throw e;
        }
        // a public method of a non-public class (e.g. WindowManagerImpl.getDefaultDisplay) needs access
        access(m);
        try {
            return m.invoke(target, convert(args, t));
        } catch (InvocationTargetException e) {
            Throwable x = e.getCause();
            if (x instanceof Exception) throw (Exception) x;
            throw e;
        }
    }

    private static Class<?>[] classes(String[] types) throws ClassNotFoundException {
        if (types == null) return new Class<?>[0];
        Class<?>[] r = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            String s = types[i].startsWith("java.lang.") ? types[i].substring(10) : types[i];
            switch (s) {
                case "int": r[i] = int.class; break;
                case "long": r[i] = long.class; break;
                case "float": r[i] = float.class; break;
                case "double": r[i] = double.class; break;
                case "boolean": r[i] = boolean.class; break;
                case "short": r[i] = short.class; break;
                case "byte": r[i] = byte.class; break;
                case "char": r[i] = char.class; break;
                default: r[i] = Class.forName(types[i]);
            }
        }
        return r;
    }

    /** Numbers and texts given for primitive parameters are converted to the parameter's type. */
    private static Object[] convert(Object[] args, Class<?>[] t) {
        if (args == null) return new Object[0];
        Object[] r = args.clone();
        for (int i = 0; i < r.length && i < t.length; i++) {
            Object a = r[i];
            if (a == null) continue;
            if (t[i] == boolean.class) {
                if (a instanceof String) r[i] = Boolean.parseBoolean(((String) a).trim());
            } else if (t[i] == char.class) {
                if (a instanceof String && ((String) a).length() == 1) r[i] = ((String) a).charAt(0);
            } else if (t[i].isPrimitive() && (a instanceof Number || a instanceof String)) {
                double v = a instanceof Number ? ((Number) a).doubleValue() : Double.parseDouble(((String) a).trim());
                if (t[i] == int.class) r[i] = (int) v;
                else if (t[i] == long.class) r[i] = a instanceof String ? Long.parseLong(((String) a).trim()) : ((Number) a).longValue();
                else if (t[i] == float.class) r[i] = (float) v;
                else if (t[i] == double.class) r[i] = v;
                else if (t[i] == short.class) r[i] = (short) v;
                else if (t[i] == byte.class) r[i] = (byte) v;
            }
        }
        return r;
    }
}
