// This project's replacement of the B4A runtime's Msgbox (anywheresoftware.b4a.Msgbox), written from its callers.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Modal dialogs: the dialog is shown and the main looper's messages are run here, in a nested loop,
 * until the dialog is answered or closed, so the calling line gets the answer while the UI keeps running.
 */
public class Msgbox {
    /** True while the activity is being paused: modal dialogs are then not shown (they answer CANCEL). */
    public static boolean isDismissing;
    private static final ArrayList<Dialog> open = new ArrayList<>();
    private static Method next;

    /** Closes the open modal dialog (all nested ones when all is true); their callers get CANCEL. */
    public static void dismiss(boolean all) {
        isDismissing = true;
        for (int i = open.size() - 1; i >= 0; i--) {
            try { open.get(i).dismiss(); } catch (RuntimeException e) { Log.w("B4A", e); }
            if (!all) break;
        }
    }

    /** Shows the dialog and runs messages until done says true or the dialog is no longer showing. */
    public static void runModal(Dialog d, BooleanSupplier done) {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("Modal dialogs can only be shown from the main thread.");
        try {
            d.show();
        } catch (RuntimeException e) { // e.g. no window to show it in
            Log.w("B4A", e);
            return;
        }
        open.add(d);
        try {
            pump(() -> done.getAsBoolean() || !d.isShowing());
        } finally {
            open.remove(d);
            if (d.isShowing()) d.dismiss();
        }
    }

    /** Takes and runs the main looper's messages, one at a time, until stop says true (checked before each). */
    public static void pump(BooleanSupplier stop) {
        MessageQueue q = Looper.myQueue();
        try {
            if (next == null) {
                Method m = MessageQueue.class.getDeclaredMethod("next");
                m.setAccessible(true);
                next = m;
            }
            while (!stop.getAsBoolean()) {
                Message msg = (Message) next.invoke(q);
                if (msg == null) return; // the looper is quitting
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (InvocationTargetException e) {
            throw BA.sneaky(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
