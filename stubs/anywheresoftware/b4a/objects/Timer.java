// This project's replacement of the B4A runtime's Timer (anywheresoftware.b4a.objects.Timer), written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Raises <prefix>_tick on the main thread every Interval ms while Enabled. */
public class Timer extends AbsObjectWrapper<Object> {
    private BA ba;
    private String tickEvent;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        public void run() {
            if (!enabled) return;
            BA.handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, tickEvent);
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.tickEvent = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
        setObject(tick);
    }

    public boolean getEnabled() { return enabled; }

    public void setEnabled(boolean value) {
        enabled = value;
        BA.handler.removeCallbacks(tick);
        if (value) {
            getObject(); // throws when not initialized
            BA.handler.postDelayed(tick, interval);
        }
    }

    /** A new interval restarts the countdown of an enabled timer. */
    public void setInterval(long value) {
        interval = value;
        if (enabled) setEnabled(true);
    }
}
