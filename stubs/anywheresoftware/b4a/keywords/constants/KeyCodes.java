// This project's replacement of the B4A runtime's KeyCodes constants (anywheresoftware.b4a.keywords.constants.KeyCodes), written from its callers.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
    public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK, KEYCODE_MENU = KeyEvent.KEYCODE_MENU,
            KEYCODE_VOLUME_DOWN = KeyEvent.KEYCODE_VOLUME_DOWN, KEYCODE_VOLUME_UP = KeyEvent.KEYCODE_VOLUME_UP;
}
