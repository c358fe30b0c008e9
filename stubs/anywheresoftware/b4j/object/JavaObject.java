// This project's replacement of the B4A JavaObject library (anywheresoftware.b4j.object.JavaObject), written from its callers.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** Reflection wrapper. When the wrapped object is a Class (InitializeStatic), methods and fields are the static ones. */
public class JavaObject extends AbsObjectWrapper<Object> {

    /** The current activity when there is one (the module's own, or the process's visible one), else the module's context. */
    public void InitializeContext(BA ba) {
        Object o = BA.findActivity(ba);
        setObject(o != null ? o : ba.context);
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (int loose = 0; loose < 2; loose++)
            for (Constructor<?> c : Class.forName(className).getConstructors())
                if (fits(c.getParameterTypes(), a, loose == 1)) {
                    try { setObject(c.newInstance(convert(c.getParameterTypes(), a))); }
                    catch (InvocationTargetException e) { throw unwrap(e); }
                    return this;
                }
        throw new RuntimeException("Constructor not found: " + className);
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        boolean st = o instanceof Class;
        Class<?> cls = st ? (Class<?>) o : o.getClass();
        Object[] a = args == null ? new Object[0] : args;
        Method m = find(cls, name, a, st);
        if (m == null) throw new RuntimeException("Method not found: " + name + " (" + cls.getName() + ")");
        try { m.setAccessible(true); } catch (RuntimeException ignored) { }
        try { return m.invoke(st ? null : o, convert(m.getParameterTypes(), a)); }
        catch (InvocationTargetException e) { throw unwrap(e); }
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject j = new JavaObject();
        j.setObject(RunMethod(name, args));
        return j;
    }

    public Object GetField(String name) throws Exception {
        Object o = getObject();
        boolean st = o instanceof Class;
        for (Class<?> c = st ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.getName().equals(name) && Modifier.isStatic(f.getModifiers()) == st) {
                    f.setAccessible(true);
                    return f.get(st ? null : o);
                }
        throw new RuntimeException("Field not found: " + name);
    }

    private static Method find(Class<?> cls, String name, Object[] a, boolean st) {
        for (int loose = 0; loose < 2; loose++) {
            for (Method m : cls.getMethods())
                if (ok(m, name, a, st, loose == 1)) return m;
            for (Class<?> c = cls; c != null; c = c.getSuperclass())
                for (Method m : c.getDeclaredMethods())
                    if (ok(m, name, a, st, loose == 1)) return m;
        }
        return null;
    }

    private static boolean ok(Method m, String name, Object[] a, boolean st, boolean loose) {
        return m.getName().equals(name) && (!st || Modifier.isStatic(m.getModifiers())) && fits(m.getParameterTypes(), a, loose);
    }

    /** Exact match (boxed values to their primitives); loose also lets any number go to a numeric primitive. */
    private static boolean fits(Class<?>[] p, Object[] a, boolean loose) {
        if (p.length != a.length) return false;
        for (int i = 0; i < p.length; i++) {
            Object v = a[i];
            if (v == null) { if (p[i].isPrimitive()) return false; continue; }
            if (!p[i].isPrimitive()) { if (!p[i].isInstance(v)) return false; continue; }
            Class<?> b = box(p[i]);
            if (b == v.getClass()) continue;
            if (!(loose && v instanceof Number && Number.class.isAssignableFrom(b))) return false;
        }
        return true;
    }

    private static Object[] convert(Class<?>[] p, Object[] a) {
        Object[] r = a.clone();
        for (int i = 0; i < p.length; i++) {
            if (!(r[i] instanceof Number) || !p[i].isPrimitive()) continue;
            Number n = (Number) r[i];
            if (p[i] == int.class) r[i] = n.intValue();
            else if (p[i] == long.class) r[i] = n.longValue();
            else if (p[i] == float.class) r[i] = n.floatValue();
            else if (p[i] == double.class) r[i] = n.doubleValue();
            else if (p[i] == short.class) r[i] = n.shortValue();
            else if (p[i] == byte.class) r[i] = n.byteValue();
        }
        return r;
    }

    private static Class<?> box(Class<?> p) {
        if (p == int.class) return Integer.class;
        if (p == long.class) return Long.class;
        if (p == float.class) return Float.class;
        if (p == double.class) return Double.class;
        if (p == boolean.class) return Boolean.class;
        if (p == char.class) return Character.class;
        if (p == short.class) return Short.class;
        return Byte.class;
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable t = e.getCause();
        if (t instanceof Exception) return (Exception) t;
        if (t instanceof Error) throw (Error) t;
        return e;
    }
}
