// This project's replacement of the B4A runtime's ReceiverHelper (anywheresoftware.b4a.objects.ReceiverHelper), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.BroadcastReceiver;

/** The receiver module's handle on the BroadcastReceiver instance that is handling the current broadcast. */
public class ReceiverHelper {
    private final BroadcastReceiver receiver;

    public ReceiverHelper(BroadcastReceiver receiver) { this.receiver = receiver; }
}
