// This project's replacement of the agraham Threading library's Thread object (anywheresoftware.b4a.agraham.threading.Threading), written from its callers.
package anywheresoftware.b4a.agraham.threading;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Runs a sub on a background java.lang.Thread; when it returns (or throws) <prefix>_ended(endedOK, error)
 * is raised on the main thread.
 */
public class Threading extends AbsObjectWrapper<Thread> {
    private BA ba;
    private String prefix;
    private Method sub;
    private Object target;
    private Object[] args;

    public void Initialise(BA ba, String eventName) {
        this.ba = ba;
        prefix = eventName.toLowerCase(Locale.ENGLISH);
        setObject(new Thread(this::run));
    }

    public void setName(String name) { getObject().setName(name); }

    public void setPriority(int priority) { getObject().setPriority(priority); }

    public boolean getRunning() { return getObject().isAlive(); }

    public void Interrupt() { getObject().interrupt(); }

    /**
     * Starts the thread on subName of owner (an instance of a class module, or null for the module of the
     * BA given to Initialise); args are the sub's parameters.
     */
    public boolean Start(Object owner, String subName, Object[] args) {
        String name = "_" + subName.toLowerCase(Locale.ENGLISH);
        Method m = null;
        if (owner == null) {
            m = ba.htSubs == null ? null : ba.htSubs.get(name.substring(1));
        } else {
            for (Method x : (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getMethods())
                if (x.getName().equals(name)) m = x;
        }
        if (m == null) throw new RuntimeException("Sub " + subName + " was not found.");
        sub = m;
        target = owner instanceof Class ? null : owner;
        this.args = args == null ? new Object[0] : args;
        getObject().start();
        return true;
    }

    private void run() {
        boolean ok = true;
        String error = "";
        try {
            sub.invoke(target, args);
        } catch (InvocationTargetException e) {
            ok = false;
            error = String.valueOf(e.getCause());
        } catch (Exception e) {
            ok = false;
            error = e.toString();
        }
        ba.raiseEventFromUI(this, prefix + "_ended", ok, error);
    }
}
