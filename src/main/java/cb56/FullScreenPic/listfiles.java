// This project's replacement of the app's missing activity module listfiles, written from its callers (main, listfolders).
package cb56.FullScreenPic;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import java.lang.ref.WeakReference;

/**
 * The pictures and videos of the folder gl._filepath, sorted by LISTFILESSORTORDER (camera-time orders use
 * the file time), each with its thumbnail. A picture opens in main, a video in playvideo; Back goes to listfolders.
 */
public class listfiles extends Activity {
    /**
     * The instance now in front, or null after its pause; the static event subs reach activityBA,
     * the activity wrapper and _files through it.
     */
    public static listfiles mostCurrent;
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create of the process, which receives it as FirstTime.
     */
    static boolean isFirst = true;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * An instance paused without finishing; a later onCreate finishes it so only one files list
     * stays open.
     */
    public static WeakReference<Activity> previousOne;
    /** The listed files (main._fileandtime), in row order; the row views' tag is the index. */
    public List _files = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds the process BA and loads the sub table;
        // later instances reuse them.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "cb56.FullScreenPic", "cb56.FullScreenPic.listfiles");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) p.finish();
        }
        // Stays paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout w = new WaitForLayout();
        // WaitForLayout is handed to the starter helper; when that call returns true the wait is
        // also posted here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, w, false)) BA.handler.postDelayed(w, 5);
    }

    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null) return;
            // Polls every 5 ms until the layout has a width, then fixes the layout parameters to
            // the measured size so later views are placed against fixed dimensions.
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
        if (this != mostCurrent) return;
        activityBA = new BA(this, layout, processBA, "cb56.FullScreenPic", "cb56.FullScreenPic.listfiles");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals go first, because activity_create and activity_resume read gl's folders
        // and settings.
        main.initializeProcessGlobals();
        // globals runs before activity_create, so _files exists before any resume fills it.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (listfiles) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can start another activity and replace mostCurrent; in that case resume
        // is not raised here.
        if (this != mostCurrent) return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listfiles) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    public static Class<?> getObject() {
        return listfiles.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true or null answer from activity_keypress consumes the key. _activity_keypress always
        // returns false, so Back first starts listfolders and then this activity finishes.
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
        // A pause that comes before afterFirstLayout, or from an instance no longer in front,
        // raises nothing.
        if (_activity == null || this != mostCurrent) return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (listfiles) Pause, UserClosed = " + isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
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
        // Before the first layout activityBA is null and afterFirstLayout raises the first resume
        // itself; later resumes are posted and check in ResumeMessage that their instance is still
        // in front.
        if (activityBA != null) BA.handler.post(new ResumeMessage(this));
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        ResumeMessage(Activity a) { activity = new WeakReference<Activity>(a); }
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get()) return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (listfiles) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        // Each new instance gets a new list; activity_resume initializes it again on every fill.
        mostCurrent._files = new List();
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // An empty default directory means the process started on this screen, so gl's
        // directories, database and settings are set up first.
        if (gl._dirdefaultexternal.equals("")) gl._inizialize(mostCurrent.activityBA, true);
        return "";
    }

    /** Rebuilds the list on every resume (files may have been deleted, moved or hidden meanwhile). */
    public static String _activity_resume() throws Exception {
        BA ba = mostCurrent.activityBA;
        String dir = gl._filepath;
        // A folder that is unset or no longer exists shows a toast and closes the list rather than
        // showing an empty one.
        if (dir.equals("") || !File.Exists(dir, "")) {
            gl._mytoastmessageshow(ba, gl._trad(ba, "Sorry, can't open Files List."), false);
            mostCurrent._activity.Finish();
            return "";
        }
        int id = gl._getidfolder(ba, dir);
        // Thumbnails and marker files of a folder live under Thumbnails/<folder id>; markers are
        // looked up only when the id is above 0.
        String tdir = gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(id);
        mostCurrent._files.Initialize();
        try {
            List all = File.ListFiles(dir);
            for (int i = 0; i < all.getSize(); i++) {
                String name = BA.ObjectToString(all.Get(i));
                // Hidden names, Thumbs.db and subfolders are never listed.
                if (name.startsWith(".") || name.equalsIgnoreCase("Thumbs.db") || File.IsDirectory(dir, name)) continue;
                // A file is kept when it has a video MIME type or a MIME type containing "image";
                // anything else is skipped.
                if (gl._getvideomimetype(ba, name).equals("") && !gl._getmimetype(ba, name).toLowerCase().contains("image")) continue;
                // A marker file named with the hidden prefix plus the file name, in the folder's
                // thumbnail directory, hides that file.
                if (id > 0 && File.Exists(tdir, gl._hiddenfilesprefix + name)) continue;
                main._fileandtime f = new main._fileandtime();
                f.Initialize();
                f.Name = name;
                f.Time = File.LastModified(dir, name);
                // Sorting compares this text, so a leading "1", the time digits and then the name
                // give time order with the name breaking ties; for example time 1700000000000 and
                // "a.jpg" give "11700000000000a.jpg".
                f.TimeAndName = "1" + BA.NumberToString(f.Time) + name;
                // A ".." plus file name marker in the thumbnail directory marks a favorite;
                // FavoriteAndName then begins with "1" so favorites sort ahead in order 7.
                f.Favorite = id > 0 && File.Exists(tdir, ".." + name) ? 1 : 0;
                f.FavoriteAndName = BA.NumberToString(f.Favorite) + name;
                mostCurrent._files.Add(f);
            }
        } catch (Exception e) {
            // A failure while listing keeps the files added so far and records the exception.
            processBA.setLastException(e);
        }
        String o = gl._settings_listfilessortorder;
        // Orders: 1 name A-Z, 6 name Z-A, 2 and 4 newest first, 3 and 5 oldest first, 7 favorites
        // first; any other value keeps ListFiles' order.
        if (o.equals("1")) mostCurrent._files.SortTypeCaseInsensitive("Name", true);
        else if (o.equals("6")) mostCurrent._files.SortTypeCaseInsensitive("Name", false);
        else if (o.equals("2") || o.equals("4")) mostCurrent._files.SortTypeCaseInsensitive("TimeAndName", false);
        else if (o.equals("3") || o.equals("5")) mostCurrent._files.SortTypeCaseInsensitive("TimeAndName", true);
        else if (o.equals("7")) mostCurrent._files.SortTypeCaseInsensitive("FavoriteAndName", false);
        int n = mostCurrent._files.getSize();
        // The title is the last path segment, for example "/sdcard/DCIM/Camera" gives "Camera".
        PanelWrapper p = listfolders._makelist(ba, mostCurrent._activity, dir.substring(dir.lastIndexOf("/") + 1), n);
        for (int i = 0; i < n; i++) {
            String name = ((main._fileandtime) mostCurrent._files.Get(i)).Name;
            // Each row's tag is its index in _files; with id 0 or below no thumbnail name is
            // given, so only the text shows, next to an empty thumbnail column.
            listfolders._addrow(ba, p, i, i, name, tdir, id > 0 ? name : "");
        }
        gl._bforcerefreshlistfiles = false;
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    /** Back goes to the folder list. */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        // Back starts the folder list; returning false then lets onKeyDown finish this activity.
        if (_keycode == KeyCodes.KEYCODE_BACK) gl._my_startactivity(mostCurrent.activityBA, listfolders.getObject());
        return false;
    }

    /** A picture is shown by main (as a widget hands it over), a video is played by playvideo. */
    public static String _row_click() throws Exception {
        BA ba = mostCurrent.activityBA;
        // The sender is the row's image or label; both carry the row's index in _files as tag.
        ConcreteViewWrapper v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(ba));
        String name = ((main._fileandtime) mostCurrent._files.Get((int) BA.ObjectToNumber(v.getTag()))).Name;
        if (!gl._getvideomimetype(ba, name).equals("")) {
            // For a video, the player position and the previous-video state are reset so playback
            // starts from the beginning, and only the from-listfiles flag is set so playvideo
            // knows where it was called from.
            gl._playvideofpath = gl._filepath;
            gl._playvideofname = name;
            playvideo._playerposition = 0L;
            playvideo._precplayvideofpath = "";
            playvideo._precplayvideofname = "";
            playvideo._bplayerpaused = false;
            playvideo._activity_create_firsttime = true;
            gl._bcalledplayvideofrommain = false;
            gl._bcalledplayvideofromlistfolders = false;
            gl._bcalledplayvideofromlistfiles = true;
            gl._my_startactivity(ba, playvideo.getObject());
            return "";
        }
        // For a picture, main receives the full path and the from-listfiles flag.
        gl._uristring = gl._filepath + "/" + name;
        // main opens the last picture instead of gl._uristring when OPENLASTPIC is "1"
        gl._settings_lastpicfilenameandpath = gl._uristring;
        gl._bcalledfromlistfiles = true;
        gl._my_startactivity(ba, main.getObject());
        return "";
    }

    public static String _finish() throws Exception {
        if (mostCurrent != null && mostCurrent._activity != null) mostCurrent._activity.Finish();
        return "";
    }
}
