// This project's replacement of the B4A runtime's List (anywheresoftware.b4a.objects.collections.List), written from its callers.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Unlike the B4A List, this stub lacks members such as AddAll, IndexOf, InsertAt and SortType.
 */
public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
    public void Initialize() { setObject(new ArrayList<Object>()); }
    public void Add(Object item) { getObject().add(item); }
    public void Clear() { getObject().clear(); }
    public Object Get(int index) { return getObject().get(index); }
    public int getSize() { return getObject().size(); }
    public void RemoveAt(int index) { getObject().remove(index); }

    /** Numbers compare by value, anything else as strings. */
    public void Sort(boolean ascending) {
        // Items are not checked here. A mixed pair of a number and a string is compared as two
        // strings, while the B4A List's Sort expects the items to be all numbers or all strings.
        Comparator<Object> c = (a, b) -> compare(a, b, false);
        getObject().sort(ascending ? c : c.reversed());
    }

    /** Sorts custom-type items by the named field; strings ignore case. */
    public void SortTypeCaseInsensitive(String field, boolean ascending) {
        java.util.List<Object> l = getObject();
        if (l.isEmpty()) return;
        Field f = field(l.get(0).getClass(), field);
        Comparator<Object> c = (a, b) -> {
            try { return compare(f.get(a), f.get(b), true); } catch (IllegalAccessException e) { throw new RuntimeException(e); }
        };
        l.sort(ascending ? c : c.reversed());
    }

    private static Field field(Class<?> cls, String name) {
        for (Field f : cls.getFields()) if (f.getName().equals(name)) return f;
        for (Field f : cls.getFields()) if (f.getName().equalsIgnoreCase(name)) return f;
        throw new RuntimeException("Field not found: " + name);
    }

    private static int compare(Object a, Object b, boolean ignoreCase) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        String x = String.valueOf(a), y = String.valueOf(b);
        return ignoreCase ? x.compareToIgnoreCase(y) : x.compareTo(y);
    }
}
