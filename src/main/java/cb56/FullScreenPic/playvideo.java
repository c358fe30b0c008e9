// This project's replacement of the app's missing activity module playvideo, written from its callers (main, listfiles).
package cb56.FullScreenPic;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.MediaController;
import android.widget.VideoView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import java.lang.ref.WeakReference;

/**
 * Plays gl._playvideofpath/gl._playvideofname full screen in an Android VideoView with its controls.
 * The position and the paused state are kept across pauses (_playerposition, _bplayerpaused) as long
 * as the same video (_precplayvideofpath/_precplayvideofname) is played. Back closes it.
 */
public class playvideo extends Activity {
    /**
     * The instance in front: set in onCreate and onResume, cleared in onPause; the static event
     * subs reach the activity and its VideoView only through it, so they must run while it is set.
     */
    public static playvideo mostCurrent;
    /**
     * True once the layout has a size and the create and resume events have run; every onCreate
     * resets it, so each new instance waits again.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as FirstTime; true only until the first create of this process.
     */
    static boolean isFirst = true;
    BALayout layout;
    /**
     * One BA for the process, shared by every instance and kept across them.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
    public VideoView _videoview = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance of the process builds the process BA and its sub table; a later one
        // finishes the instance left paused in previousOne, so the old one does not stay alive
        // beside it.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "cb56.FullScreenPic", "cb56.FullScreenPic.playvideo");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) p.finish();
        }
        // Events count as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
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
            // A width of 0 means the layout has not been measured yet: poll again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout to its measured size before any view is added to it.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // Another instance may have become current while the layout was awaited.
        if (this != mostCurrent) return;
        activityBA = new BA(this, layout, processBA, "cb56.FullScreenPic", "cb56.FullScreenPic.playvideo");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals first, then globals (which nulls _videoview), then activity_create,
        // which builds the player; this order leaves a fresh VideoView for activity_resume.
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (playvideo) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have let another instance take over; then no resume is raised here.
        if (this != mostCurrent) return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (playvideo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    public static Class<?> getObject() {
        return playvideo.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When no activity_keypress sub exists, the key goes to super.onKeyDown, where Android's
        // default finishes the activity on Back.
        if (processBA.subExists("activity_keypress")) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or True answer consumes the key; False lets Back close the activity.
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
        // Only an instance that has run afterFirstLayout and is still current raises pause.
        if (_activity == null || this != mostCurrent) return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (playvideo) Pause, UserClosed = " + isFinishing() + " **");
        // UserClosed is isFinishing(): true after Back or finish, false when the activity is only
        // covered; activity_pause keeps or forgets the position on it.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Kept so that the next onCreate can finish this hidden instance.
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
        // Without activityBA the create path has not run yet and afterFirstLayout raises resume
        // itself; posting raises it after onResume returns.
        if (activityBA != null) BA.handler.post(new ResumeMessage(this));
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        ResumeMessage(Activity a) { activity = new WeakReference<Activity>(a); }
        public void run() {
            // Skipped if another instance became current in between or this one was collected.
            if (mostCurrent == null || mostCurrent != activity.get()) return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (playvideo) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Playback position in milliseconds, restored by activity_resume through seekTo.
     */
    public static long _playerposition = 0L;
    /**
     * The video that the saved position and paused state belong to.
     */
    public static String _precplayvideofpath = "";
    public static String _precplayvideofname = "";
    public static boolean _bplayerpaused = false;
    /** Set by the callers before each start; cleared when the player has been created. */
    public static boolean _activity_create_firsttime = false;

    /**
     * Runs once per process, before the saved position is first used.
     */
    public static String _process_globals() throws Exception {
        _playerposition = 0L;
        _precplayvideofpath = "";
        _precplayvideofname = "";
        _bplayerpaused = false;
        _activity_create_firsttime = false;
        return "";
    }

    public static String _globals() throws Exception {
        // Runs before activity_create, on the instance about to be created.
        mostCurrent._videoview = null;
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // A black screen with a VideoView and its MediaController covering the whole activity.
        mostCurrent._activity.setColor(Colors.Black);
        mostCurrent._videoview = new VideoView(mostCurrent);
        mostCurrent._videoview.setMediaController(new MediaController(mostCurrent));
        mostCurrent._videoview.setKeepScreenOn(true);
        mostCurrent._activity.AddView(mostCurrent._videoview, 0, 0, mostCurrent._activity.getWidth(),
                mostCurrent._activity.getHeight());
        _activity_create_firsttime = false;
        return "";
    }

    public static String _activity_resume() throws Exception {
        // Another file resets the saved state: with VID_1 kept at 42000 ms and paused, starting
        // VID_2 begins at 0 and plays.
        if (!gl._playvideofpath.equals(_precplayvideofpath) || !gl._playvideofname.equals(_precplayvideofname)) {
            _precplayvideofpath = gl._playvideofpath;
            _precplayvideofname = gl._playvideofname;
            _playerposition = 0L;
            _bplayerpaused = false;
        }
        VideoView v = mostCurrent._videoview;
        // The path is set at every resume because activity_pause stopped playback.
        v.setVideoPath(File.Combine(gl._playvideofpath, gl._playvideofname));
        // Example: paused at 42000 ms and then covered, the video comes back at 42000 ms without
        // starting; one that was playing goes on from there.
        v.seekTo((int) _playerposition);
        if (!_bplayerpaused) v.start();
        return "";
    }

    /** Keeps the position; a user close (Back) forgets it. */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        VideoView v = mostCurrent._videoview;
        // Example: covered while playing at 42000 ms stores 42000 and not paused; Back stores 0
        // and forgets the video, so its next start is fresh.
        _playerposition = _userclosed ? 0L : v.getCurrentPosition();
        _bplayerpaused = !_userclosed && !v.isPlaying();
        if (_userclosed) _precplayvideofpath = _precplayvideofname = "";
        v.stopPlayback();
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
