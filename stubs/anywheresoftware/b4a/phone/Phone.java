// This project's replacement of the B4A Phone library's Phone object (anywheresoftware.b4a.phone.Phone), written from its callers.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.WindowManager;
import anywheresoftware.b4a.BA;

public class Phone {
    public static int getSdkVersion() { return Build.VERSION.SDK_INT; }

    private static AudioManager audio() { return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE); }
    public static int GetVolume(int channel) { return audio().getStreamVolume(channel); }
    public static int GetMaxVolume(int channel) { return audio().getStreamMaxVolume(channel); }
    public static void SetVolume(int channel, int volume, boolean showUI) {
        audio().setStreamVolume(channel, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
    }

    /** Sets the current activity's window brightness: 0..1, or a negative value for the user default. */
    public static void SetScreenBrightness(BA ba, float value) {
        Activity act = BA.findActivity(ba);
        if (act == null) throw new RuntimeException("SetScreenBrightness needs an activity.");
        act.runOnUiThread(() -> {
            WindowManager.LayoutParams lp = act.getWindow().getAttributes();
            lp.screenBrightness = value;
            act.getWindow().setAttributes(lp);
        });
    }

    public static class PhoneVibrate {
        public static void Vibrate(BA ba, long ms) {
            Vibrator v = (Vibrator) ba.context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) v.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));
            else v.vibrate(ms);
        }
    }

    public static class PhoneWakeState {
        private static PowerManager.WakeLock keepAlive, partial;

        private static PowerManager pm(BA ba) { return (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE); }

        /** Keeps the screen on (bright or dim) until ReleaseKeepAlive. */
        @SuppressWarnings("deprecation")
        public static void KeepAlive(BA ba, boolean brightScreen) {
            ReleaseKeepAlive();
            keepAlive = pm(ba).newWakeLock((brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK)
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "B4A:KeepAlive");
            keepAlive.acquire();
        }
        public static void ReleaseKeepAlive() {
            if (keepAlive != null && keepAlive.isHeld()) keepAlive.release();
            keepAlive = null;
        }
        /** Keeps the CPU running with the screen off until ReleasePartialLock. */
        public static void PartialLock(BA ba) {
            ReleasePartialLock();
            partial = pm(ba).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "B4A:PartialLock");
            partial.acquire();
        }
        public static void ReleasePartialLock() {
            if (partial != null && partial.isHeld()) partial.release();
            partial = null;
        }
    }
}
