// This project's replacement of the app's missing activity module listfolders, written from its callers (main, gl, fullscreenpicservice).
package cb56.FullScreenPic;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import flm.b4a.scrollview2d.ScrollView2DWrapper;
import java.lang.ref.WeakReference;

/**
 * The folder list a plain start lands on: one row per registered folder (Folders table, in the
 * LISTFOLDERSSORTORDER order) with its cover thumbnail, and a last row that starts the demo in main.
 * A tap on a folder opens it in listfiles; Back asks main to close the app; the menu adds a folder.
 * Its list helpers (_listcolor, _makelist, _addrow) also build the lists of listfiles and options1.
 */
public class listfolders extends Activity implements B4AActivity {
    /**
     * The instance now in front, or null after its pause; the static subs and the list helpers
     * reach its views and activityBA through it.
     */
    public static listfolders mostCurrent;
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
     * An instance paused without finishing; the next onCreate finishes it so one folder list
     * remains.
     */
    public static WeakReference<Activity> previousOne;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /** Path of the folder shown in each row (the row views' tag is the index). */
    public List _folders = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds the process BA and sub table; later ones
        // reuse them and close the previous one.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "cb56.FullScreenPic", "cb56.FullScreenPic.listfolders");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) p.finish();
        }
        // Marked paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout w = new WaitForLayout();
        // WaitForLayout is handed to the starter helper; when that call returns true it is also
        // posted here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, w, false)) BA.handler.postDelayed(w, 5);
    }

    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null) return;
            // Retries every 5 ms until the layout has a width, then fixes the layout parameters to
            // that size, so _makelist can size the title and scroll view from the activity's width
            // and height.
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

    /**
     * Runs once per instance, and only while it is still the one in front.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) return;
        activityBA = new BA(this, layout, processBA, "cb56.FullScreenPic", "cb56.FullScreenPic.listfolders");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals are prepared before globals and activity_create, which read gl.
        main.initializeProcessGlobals();
        // globals runs first so _folders exists when activity_resume fills it.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (listfolders) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If activity_create moved to another activity, resume is not raised for this one.
        if (this != mostCurrent) return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listfolders) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    public static Class<?> getObject() {
        return listfolders.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true or null answer consumes the key; false on Back finishes the activity, which
        // _activity_keypress always returns after setting the exit request.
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
    public void addMenuItem(B4AMenuItem item) {
        // Items arrive from AddMenuItem in activity_create and are kept in order for
        // onCreateOptionsMenu.
        if (menuItems == null) menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // With no items the menu is not shown.
        if (menuItems == null) return false;
        for (B4AMenuItem bmi : menuItems) {
            // The event name is lower-cased and gets "_click", so "mnuAddFolder" raises
            // mnuaddfolder_click.
            String event = bmi.eventName.toLowerCase(BA.cul) + "_click";
            menu.add(bmi.title).setOnMenuItemClickListener(item -> {
                // The item title is passed as the sender of the click event.
                processBA.raiseEventFromUI(item.getTitle(), event);
                return true;
            });
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause before the first layout, or from an instance no longer in front, raises nothing.
        if (_activity == null || this != mostCurrent) return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (listfolders) Pause, UserClosed = " + isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered for the next onCreate to close.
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
        // Before the first layout activityBA is null and afterFirstLayout raises resume itself;
        // later resumes are posted and dropped if another instance is in front by then.
        if (activityBA != null) BA.handler.post(new ResumeMessage(this));
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        ResumeMessage(Activity a) { activity = new WeakReference<Activity>(a); }
        public void run() {
            // The message holds its activity weakly and does nothing once that instance is gone or
            // no longer current.
            if (mostCurrent == null || mostCurrent != activity.get()) return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (listfolders) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        // A new list for each instance; activity_resume initializes it again before every fill.
        mostCurrent._folders = new List();
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // Opened first in its process (e.g. from the scan notification): dirs, database and settings
        if (gl._dirdefaultexternal.equals("")) gl._inizialize(mostCurrent.activityBA, true);
        // The menu item's event name "mnuAddFolder" leads to _mnuaddfolder_click through
        // onCreateOptionsMenu.
        mostCurrent._activity.AddMenuItem(gl._trad(mostCurrent.activityBA, "Add Folder Shortcut"), "mnuAddFolder");
        return "";
    }

    /** The menu's item: the folder dialog of Copy/Move; the chosen folder is registered and the list drawn again. */
    public static String _mnuaddfolder_click() throws Exception {
        InputDialog.FileDialog fd = new InputDialog.FileDialog();
        fd.setFilePath(File.getDirRootExternal());
        fd.setChosenName(File.getDirRootExternal());
        fd.setShowOnlyFolders(true);
        fd.Show(gl._trad(mostCurrent.activityBA, "Please select folder") + " . . .", gl._trad(mostCurrent.activityBA, "Ok"),
                gl._trad(mostCurrent.activityBA, "Cancel"), "", mostCurrent.activityBA, null);
        // Cancel leaves the list as it is.
        if (fd.getResponse() == DialogResponse.CANCEL) return "";
        // An empty chosen name falls back to the dialog's current path, so the folder being
        // browsed is the one added.
        String u = fd.getChosenName().trim().equals("") ? fd.getFilePath().trim() : fd.getChosenName().trim();
        // The folder is registered through gl._gesttablefolder before the list is read again from
        // the database.
        gl._gesttablefolder(mostCurrent.activityBA, u, false, true);
        // The list is redrawn at once so the new folder appears without leaving the screen.
        _activity_resume();
        return "";
    }

    /** Rebuilds the list on every resume, as folders and covers change while the scan runs. */
    public static String _activity_resume() throws Exception {
        String dde = gl._dirdefaultexternal;
        String order = "";
        // Orders: 1 label A-Z, 2 most recent visit first (never visited counts as 0, so those come
        // last), 3 label Z-A, 4 favorites first; any other value adds no order clause and keeps
        // the database's order.
        if (gl._settings_listfolderssortorder.equals("1")) {
            order = "order by LastFolderPath collate nocase asc, FolderPath collate nocase asc";
        } else if (gl._settings_listfolderssortorder.equals("2")) {
            order = "order by Case when LastVisit Is Null Then 0 Else LastVisit end desc, LastFolderPath collate nocase asc";
        } else if (gl._settings_listfolderssortorder.equals("3")) {
            order = "order by LastFolderPath collate nocase desc, FolderPath collate nocase asc";
        } else if (gl._settings_listfolderssortorder.equals("4")) {
            order = "order by case when favorite is null then 0 else favorite end desc, LastFolderPath collate nocase asc";
        }
        List ids = new List();
        List labels = new List();
        ids.Initialize();
        labels.Initialize();
        mostCurrent._folders.Initialize();
        try {
            // The database is opened for each rebuild and closed after reading.
            gl._sql1.Initialize(dde, gl._dbname, false);
            SQL.CursorWrapper cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    gl._sql1.ExecQuery("SELECT IdFolder, FolderPath, LastFolderPath FROM Folders " + order));
            for (int i = 0; i < cur.getRowCount(); i++) {
                cur.setPosition(i);
                String path = cur.GetString("FolderPath");
                // the app's own folder and the demo folder are not listed (as in the scan), nor missing folders
                if (path == null || path.equals("") || path.equals(dde) || path.equals(dde + "/DemoImages")
                        || !File.Exists(path, "")) continue;
                String label = cur.GetString("LastFolderPath");
                mostCurrent._folders.Add(path);
                ids.Add(cur.GetInt("IdFolder"));
                // A folder without a LastFolderPath is labelled with its full path.
                labels.Add(label == null ? path : label);
            }
            cur.Close();
            gl._sql1.Close();
        } catch (Exception e) {
            // A failure while reading keeps the folders read so far and records the exception.
            processBA.setLastException(e);
        }
        int n = mostCurrent._folders.getSize();
        // One row more than the folders, for the demo row at the end.
        PanelWrapper p = _makelist(mostCurrent.activityBA, mostCurrent._activity, gl._appname, n + 1);
        for (int i = 0; i < n; i++) {
            // Row i carries tag i, the index in _folders, ids and labels, which were filled in the
            // same order; its cover is gl._firstthumbname in Thumbnails/<IdFolder>.
            _addrow(mostCurrent.activityBA, p, i, i, BA.ObjectToString(labels.Get(i)),
                    dde + "/Thumbnails/" + BA.ObjectToString(ids.Get(i)), gl._firstthumbname);
        }
        // The demo row carries tag -1; its empty thumbnail name shows no image, but the non-empty
        // directory keeps its text aligned with the folder rows.
        _addrow(mostCurrent.activityBA, p, n, -1, gl._trad(mostCurrent.activityBA, "View Demo"), dde, "");
        gl._bforcerefreshlistfolders = false;
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    /** Back leaves the app: main, under this list, sees the request on its resume and closes everything. */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        // Returning false then lets onKeyDown finish this activity.
        if (_keycode == KeyCodes.KEYCODE_BACK) gl._bexitapprequest = true;
        return false;
    }

    /** A folder row opens listfiles on it; the demo row starts main's demo slide show. */
    public static String _row_click() throws Exception {
        ConcreteViewWrapper v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(mostCurrent.activityBA));
        // The tag is the row index, or -1 for the demo row.
        int i = (int) BA.ObjectToNumber(v.getTag());
        if (i < 0) {
            // When the demo images cannot be copied, nothing is opened.
            if (!gl._copydemoimages(mostCurrent.activityBA)) return "";
            gl._uristring = gl._dirdefaultexternal + "/DemoImages/demo01.jpg";
            gl._bstartdemofromlistfolders = true;
            gl._bcalledfromlistfiles = false;
            gl._my_startactivity(mostCurrent.activityBA, main.getObject());
            return "";
        }
        String path = BA.ObjectToString(mostCurrent._folders.Get(i));
        // A folder removed since the list was drawn shows a toast and stays on this list.
        if (!File.Exists(path, "")) {
            gl._mytoastmessageshow(mostCurrent.activityBA, gl._trad(mostCurrent.activityBA, "Sorry, can't open Files List."), false);
            return "";
        }
        // The chosen folder becomes the current path with no file selected ("*" as file path), and
        // is saved as the last folder before listfiles reads gl._filepath.
        gl._filepath = path;
        gl._filename = "";
        gl._filenameandpath = "*";
        gl._settings_lastfolder = path;
        gl._savesettings(mostCurrent.activityBA);
        gl._my_startactivity(mostCurrent.activityBA, listfiles.getObject());
        return "";
    }

    public static String _finish() throws Exception {
        if (mostCurrent != null && mostCurrent._activity != null) mostCurrent._activity.Finish();
        return "";
    }

    // ---- list helpers shared by listfolders, listfiles and options1

    /** Background (text = false) or text colour of the lists: BACKGROUNDCOLOR, black in night mode. */
    public static int _listcolor(BA ba, boolean text) throws Exception {
        // Night mode always uses black, whatever BACKGROUNDCOLOR holds.
        String bg = gl._isnightmode(ba) ? "BLACK" : gl._settings_backgroundcolor;
        // Text is black only on a white background and white on every other one.
        if (text) return bg.equals("WHITE") ? Colors.Black : Colors.White;
        if (bg.equals("WHITE")) return Colors.White;
        if (bg.equals("GRAY")) return gl._color_gray;
        if (bg.equals("BLUE")) return gl._color_blue;
        // BLACK and any unknown value give a black background.
        return Colors.Black;
    }

    /** Clears the activity and fills it with a title bar and a scrolling panel for rows rows; returns the panel. */
    public static PanelWrapper _makelist(BA ba, ActivityWrapper act, String title, int rows) throws Exception {
        // All views are removed first, so a rebuild on each resume does not stack a new list over
        // the old one.
        act.getObject().removeAllViews();
        act.setColor(_listcolor(ba, false));
        int th = Common.DipToCurrent(48);
        LabelWrapper t = new LabelWrapper();
        t.Initialize(ba, "");
        t.setText(title);
        t.setColor(gl._color_paneltitle);
        t.setTextColor(gl._getforecolor(ba));
        t.setTextSize(18);
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setPadding(new int[] {Common.DipToCurrent(8), 0, Common.DipToCurrent(8), 0});
        act.AddView(t.getObject(), 0, 0, act.getWidth(), th);
        ScrollView2DWrapper sv = new ScrollView2DWrapper();
        // The inner panel is rows times 72 dip high, at least 1 pixel; for example 10 rows at
        // density 2 give 1440 pixels.
        sv.Initialize(ba, act.getWidth(), Math.max(1, rows * Common.DipToCurrent(72)), "");
        sv.ScrollbarsVisibility(false, true);
        // The scroll view takes the activity's width and all the height below the 48 dip title.
        act.AddView(sv.getObject(), 0, th, act.getWidth(), act.getHeight() - th);
        return sv.getPanel();
    }

    /**
     * Adds row row: the thumbnail thumbdir/thumbname when it exists, and the text; both raise Row_Click with
     * tag. An empty thumbdir means a list without thumbnails column.
     */
    public static void _addrow(BA ba, PanelWrapper p, int row, int tag, String text, String thumbdir, String thumbname)
            throws Exception {
        int rh = Common.DipToCurrent(72), pad = Common.DipToCurrent(4);
        // An empty thumbdir leaves no thumbnail column, so the text starts at the left edge.
        int ts = thumbdir.equals("") ? 0 : Common.DipToCurrent(64);
        int top = row * rh;
        // The image is added only when a name is given and the file exists.
        if (!thumbname.equals("") && File.Exists(thumbdir, thumbname)) {
            try {
                CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
                // The thumbnail is loaded downsampled toward the 64 dip square it is drawn in.
                bmp.InitializeSample(thumbdir, thumbname, ts, ts);
                ImageViewWrapper iv = new ImageViewWrapper();
                iv.Initialize(ba, "Row");
                iv.setBitmap(bmp.getObject());
                iv.setTag(tag);
                // Both the image and the label use event name "Row" and the same tag, so a tap on
                // either raises Row_Click with that tag.
                p.AddView(iv.getObject(), pad, top + pad, ts, ts);
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            }
        }
        // The label is added even when the thumbnail failed to load, so every row keeps its text.
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, "Row");
        l.setText(text);
        l.setTextColor(_listcolor(ba, true));
        l.setTextSize(16);
        l.setGravity(Gravity.CENTER_VERTICAL);
        l.setTag(tag);
        // At density 1 with a thumbnail column, the text starts at 64 + 12 = 76 and is 80 pixels
        // narrower than the panel; without the column it starts at 12 and is 16 narrower.
        p.AddView(l.getObject(), ts + pad * 3, top, p.getWidth() - ts - pad * 4, rh);
    }
}
