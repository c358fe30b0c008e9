// This project's replacement of the app's missing activity module videocompress, written from its callers (main).
package cb56.FullScreenPic;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import java.lang.ref.WeakReference;

/** Only what the app calls: the module can be started and finished (main calls its Finish); Back closes it. */
public class videocompress extends Activity {
    /**
     * The instance in front, set by onCreate and onResume and cleared by onPause; _finish reaches
     * the activity only through it.
     */
    public static videocompress mostCurrent;
    /**
     * Becomes true once the layout has a size and create and resume have run; every onCreate
     * clears it.
     */
    static boolean afterFirstLayout;
    /**
     * FirstTime for activity_create, true only before the first create of the process.
     */
    static boolean isFirst = true;
    BALayout layout;
    /**
     * Process-wide BA, created by the first instance and reused by later ones.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // A later instance finishes the one left paused in previousOne, so the two do not stay
        // alive together.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "cb56.FullScreenPic", "cb56.FullScreenPic.videocompress");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) p.finish();
        }
        // Paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        // Only the title bar is removed; unlike playvideo the window is not made fullscreen.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the previous instance's activity BA until afterFirstLayout stores this one's.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout w = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, w, false)) BA.handler.postDelayed(w, 5);
    }

    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null) return;
            // Width 0 means not measured yet: poll again after 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // Another instance may have become current while the layout was awaited.
        if (this != mostCurrent) return;
        activityBA = new BA(this, layout, processBA, "cb56.FullScreenPic", "cb56.FullScreenPic.videocompress");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals, globals, then activity_create; every sub of this module returns at
        // once, so this only drives the lifecycle.
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (videocompress) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If create let another instance take over, no resume is raised here.
        if (this != mostCurrent) return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (videocompress) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    public static Class<?> getObject() {
        return videocompress.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no activity_keypress sub, super.onKeyDown handles keys and Android's default
        // finishes the activity on Back.
        if (processBA.subExists("activity_keypress")) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res) return true;
            if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a current instance that has run afterFirstLayout raises pause.
        if (_activity == null || this != mostCurrent) return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (videocompress) Pause, UserClosed = " + isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Remembered only when covered rather than closing, so the next onCreate can finish it.
        if (!isFinishing()) previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // No activityBA yet means afterFirstLayout will raise resume itself; posting delays it
        // until onResume returns.
        if (activityBA != null) BA.handler.post(new ResumeMessage(this));
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        ResumeMessage(Activity a) { activity = new WeakReference<Activity>(a); }
        public void run() {
            // Ignored when another instance is current or this one was collected.
            if (mostCurrent == null || mostCurrent != activity.get()) return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (videocompress) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    /**
     * Does nothing when no instance is current or its create path has not run.
     */
    public static String _finish() throws Exception {
        if (mostCurrent != null && mostCurrent._activity != null) mostCurrent._activity.Finish();
        return "";
    }
}
