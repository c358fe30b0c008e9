// This project's replacement of the app's missing activity module options1, written from its callers (main, gl, the widgets).
package cb56.FullScreenPic;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import java.lang.ref.WeakReference;

/**
 * The settings of gl (Settings.txt), one row each: "label: value". A tap sets the next allowed value
 * and saves at once. The flags set by main, the widgets and the shortcuts choose the group shown.
 * Back returns to the caller; when reached through main's "Restart" intent (widget configuration) it
 * asks main to close the app instead, as main would otherwise forward to options1 again.
 */
public class options1 extends Activity {
    /**
     * The instance in the foreground; onPause sets it to null, and the static handlers and posted
     * runnables check against it.
     */
    public static options1 mostCurrent;
    static boolean afterFirstLayout;
    /**
     * True only for the first activity_create in this process.
     */
    static boolean isFirst = true;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * A paused instance that was not finishing; the next onCreate finishes it, so only one
     * options1 stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /** Indexes (in _items) of the rows shown; the row labels' tag is the index in _items. */
    public static java.util.ArrayList<Integer> _shown = new java.util.ArrayList<Integer>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds the shared processBA; later creations close the
        // instance left behind instead.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "cb56.FullScreenPic", "cb56.FullScreenPic.options1");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) p.finish();
        }
        // Kept paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout w = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; otherwise its
        // start is left to the helper that received w.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, w, false)) BA.handler.postDelayed(w, 5);
    }

    static class WaitForLayout implements Runnable {
        public void run() {
            // Polls every 5 ms until the layout has a width, then pins its params to the measured
            // size before any views are added.
            if (afterFirstLayout || mostCurrent == null) return;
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
        // Another instance may have taken over while the wait was pending.
        if (this != mostCurrent) return;
        activityBA = new BA(this, layout, processBA, "cb56.FullScreenPic", "cb56.FullScreenPic.options1");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals of main are set up before the globals and activity_create events, which
        // read gl settings.
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (options1) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have started another activity, which makes this one no longer
        // current.
        if (this != mostCurrent) return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (options1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    public static Class<?> getObject() {
        return options1.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.subExists("activity_keypress")) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key; _activity_keypress returns false in every
            // path, so Back always reaches finish() below.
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
        // Nothing to report when the layout never finished or another instance is current.
        if (_activity == null || this != mostCurrent) return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (options1) Pause, UserClosed = " + isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Remembered only when not finishing, so a later onCreate can close it.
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
        // The first resume event comes from afterFirstLayout; later resumes are posted here once
        // activityBA exists.
        if (activityBA != null) BA.handler.post(new ResumeMessage(this));
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        ResumeMessage(Activity a) { activity = new WeakReference<Activity>(a); }
        public void run() {
            // Dropped when another instance became current before the post ran.
            if (mostCurrent == null || mostCurrent != activity.get()) return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (options1) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Group ("G" general, "S" slide show, "W" widgets, "C" grid columns, "M" max pics in folder,
     * "Q" compress quality), settings key (the gl field is "_settings_" + lower-case key), label,
     * allowed values ("value=shown text" or value; "*" = the registered folders).
     */
    public static final String[][] _items = {
        {"G", "OPENLASTFOLDER", "Open last folder at start", "0|1"},
        {"G", "OPENLASTPIC", "Open last picture at start", "0|1"},
        {"G", "CAMERAFOLDER", "Camera folder", "*"},
        {"G", "LISTFOLDERSSORTORDER", "Folders order", "1=Name|2=Last visit|3=Name desc|4=Favorites"},
        {"G", "LISTFILESSORTORDER", "Files order", "1=Name|2=Newest|3=Oldest|4=Camera time newest|5=Camera time oldest|6=Name desc|7=Favorites"},
        {"G", "BACKGROUNDCOLOR", "Lists background", "WHITE|BLACK|GRAY|BLUE"},
        {"G", "BACKGROUNDCOLORPIC", "Picture background", "WHITE|BLACK|GRAY|BLUE"},
        {"G", "NOFULLSCREENPIC", "Show whole picture (no full screen)", "0|1"},
        {"G", "NOFULLSCREENVIDEO", "No full screen video", "0|1"},
        {"G", "FULLSCREENEXTREME", "Full screen extreme", "0|1"},
        {"G", "FULLSCREENEXTREMESQUARE", "Full screen extreme for square pictures", "0|1"},
        {"G", "HIGHRESOLUTIONPICS", "High resolution pictures", "0|1"},
        {"G", "ZOOMINCREASE", "Zoom step (%)", "10|25|50|100"},
        {"G", "ZOOMSHOW", "Always show zoom", "0|1"},
        {"G", "SMARTSWIPEZOOMEDPICS", "Smart swipe on zoomed pictures", "0|1"},
        {"G", "PICINFOPERSISTENT", "Picture info always shown", "0|1"},
        {"G", "LOADTHUMBNAILS", "Show thumbnails with the picture", "0|1"},
        {"G", "SHORTCUTSBIG", "Big shortcut buttons", "0|1"},
        {"G", "COLOREDICONS", "Colored icons", "0|1"},
        {"G", "MAXSCREENBRIGHTNESS", "Max brightness on pictures", "0|1"},
        {"G", "ENHANCEDTRANSITION", "Enhanced transitions", "0|1"},
        {"G", "ENHANCEDTRANSITIONPICS", "Animated picture changes", "0|1"},
        {"G", "ENHANCEDTRANSITIONPICSFAST", "Fast animations", "0|1"},
        {"G", "VIBRATIONENABLED", "Vibration", "0|1"},
        {"G", "VIBRATIONLEVEL", "Vibration level", "10|20|30|40"},
        {"G", "HIDESTATUSBAR", "Hide status bar", "0|1"},
        {"G", "STATUSBARCOLOR", "Title color", "010|020|030|040|050|060|070|080|085|090|100|110|120|130"},
        {"G", "THUMBSROUNDBORDERWIDTH", "Thumbnails border width", "0|1|2|3|4|5"},
        {"G", "THUMBSROUNDBORDERCOLOR", "Thumbnails border color", "010|020|030|040|050|060|070|080|085|090|100|110|120"},
        {"G", "THUMBSROUNDCORNERSRADIUS", "Thumbnails corner radius", "0|10|20|30|40|50"},
        {"G", "SPLASHSCREEN", "Splash screen", "0|1"},
        {"G", "MAINSHOWMSGLONGTOUCH", "Show tips on long touch", "0|1"},
        {"G", "SHOWMSGMAPSWARNING", "Show maps warning", "0|1"},
        {"G", "SHOWNOTIFICATIONTHUMSCREATED", "Notify created thumbnails", "0|1"},
        {"G", "LANGUAGE_ALWAYS_EN", "Always English", "0|1"},
        {"S", "SLIDESHOWINTERVAL", "Slide show interval (s)", "2|3|5|8|10|15|20|30|60"},
        {"S", "SLIDESHOWRANDOM", "Random order", "0|1"},
        {"S", "SLIDESHOWZOOM", "Zoom effect", "0|1"},
        {"S", "SLIDESHOWZOOMEXTREME", "Extreme zoom", "0|1"},
        {"S", "SLIDESHOWZOOMMOVE", "Zoom with movement", "0|1"},
        {"S", "SLIDESHOWSWITCHPICSIZE", "Switch picture size", "0|1"},
        {"S", "SLIDESHOWADVANCEDANIMATION", "Advanced animation", "0|1"},
        {"S", "SLIDESHOWWITHMUSIC", "Music", "0|1"},
        {"S", "SLIDESHOWWITHDEFAULTMUSIC", "Default music", "0|1"},
        {"S", "SLIDESHOWMUSICRANDOM", "Random music", "0|1"},
        {"W", "WIDGET1ACTION", "Widget 2x1 tap", "0=Last picture|1=Favorite picture|2=Open app|3=Slide show"},
        {"W", "WIDGET2ACTION", "Widget 4x2 tap", "0=Last picture|1=Favorite picture|2=Open app|3=Slide show"},
        {"W", "WIDGET3ACTION", "Widget 5x3 tap", "0=Last picture|1=Favorite picture|2=Open app|3=Slide show"},
        {"W", "NOWIDGETSCALE", "Widgets: no scaling", "0|1"},
        {"W", "WIDGETSFRAMECOLOR", "Widgets frame color", "010|020|030|040|050|060|070|080|085|090|100|110|120"},
        {"W", "WIDGETSFRAMESIZE", "Widgets frame size", "0|1|2|3|4|5|6"},
        {"C", "GRIDCOLUMNSPORTRAIT", "Grid columns (portrait)", "1|2|3|4"},
        {"C", "GRIDCOLUMNSLANDSCAPE", "Grid columns (landscape)", "2|3|4|5|6"},
        {"M", "MAXPICSINFOLDER", "Max pictures in a folder", "50|100|250|500|1000"},
        {"Q", "COMPRESSQUALITY", "Compress quality", "30|40|50|60|70|80|90"}};

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // never save settings that were not read first
        if (gl._dirdefaultexternal.equals("")) gl._inizialize(mostCurrent.activityBA, true);
        return "";
    }

    /** The group asked for by the caller's flags; all groups when none. */
    public static String _group() throws Exception {
        // The first flag set wins, e.g. with both the grid-columns and slide-show flags set, only
        // group "C" is shown.
        if (gl._options1_configuregridcolumns) return "C";
        if (gl._options1_configuremaxpicsinfolder) return "M";
        if (gl._options1_configurecompressquality) return "Q";
        if (gl._bcalledfromshortcutforconfigslideshow) return "S";
        if (gl._bcalledfromwidgetforconfigwidgets) return "W";
        return "";
    }

    public static String _activity_resume() throws Exception {
        String g = _group();
        // The list is rebuilt on every resume, so values changed elsewhere show up again.
        _shown.clear();
        for (int i = 0; i < _items.length; i++) if (g.equals("") || _items[i][0].equals(g)) _shown.add(i);
        String title = gl._trad(mostCurrent.activityBA, g.equals("S") ? "Slide Show Options" : g.equals("W") ? "Widgets Options" : "Options");
        // One row per shown item; the row at position r gets tag i, the index in _items that
        // _row_click reads back.
        PanelWrapper p = listfolders._makelist(mostCurrent.activityBA, mostCurrent._activity, title, _shown.size());
        for (int r = 0; r < _shown.size(); r++) {
            int i = _shown.get(r);
            listfolders._addrow(mostCurrent.activityBA, p, r, i, _rowtext(i), "", "");
        }
        return "";
    }

    public static String _rowtext(int i) throws Exception {
        String v = _getvalue(i);
        // For "0|1" items "1" becomes "On" and anything else "Off"; an empty value elsewhere shows
        // as "-".
        if (_items[i][3].equals("0|1")) v = v.equals("1") ? "On" : "Off";
        else if (v.equals("")) v = "-";
        // Matching on value plus "=" maps "2" to "Newest" for Files order while "1" does not match
        // a "10=" entry; On/Off, "-" and folder paths find no entry and stay as they are.
        for (String a : _items[i][3].split("\\|")) if (a.startsWith(v + "=")) v = a.substring(v.length() + 1);
        // Both the label and the value text go through gl._trad.
        return gl._trad(mostCurrent.activityBA, _items[i][2]) + ": " + gl._trad(mostCurrent.activityBA, v);
    }

    public static String _getvalue(int i) throws Exception {
        // Read by reflection from the static gl field, e.g. key OPENLASTFOLDER gives
        // gl._settings_openlastfolder; a missing field throws.
        return BA.ObjectToString(gl.class.getField("_settings_" + _items[i][1].toLowerCase()).get(null));
    }

    /** The allowed values of item i; for "*" the empty value and the registered folders that exist. */
    public static String[] _values(int i) throws Exception {
        // Shown texts are stripped, e.g. "1=Name|2=Last visit" gives ["1", "2"].
        if (!_items[i][3].equals("*")) return _items[i][3].replaceAll("=[^|]*", "").split("\\|");
        java.util.ArrayList<String> l = new java.util.ArrayList<String>();
        // The empty value comes first, so cycling through folders can return to no folder.
        l.add("");
        try {
            gl._sql1.Initialize(gl._dirdefaultexternal, gl._dbname, false);
            SQL.CursorWrapper cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    gl._sql1.ExecQuery("SELECT DISTINCT FolderPath FROM Folders order by FolderPath collate nocase asc"));
            for (int r = 0; r < cur.getRowCount(); r++) {
                cur.setPosition(r);
                String f = cur.GetString("FolderPath");
                // Only stored paths that still exist on the device are offered.
                if (f != null && !f.equals("") && File.Exists(f, "")) l.add(f);
            }
            cur.Close();
            gl._sql1.Close();
        } catch (Exception e) {
            // A database failure is recorded and the values collected so far are returned, at
            // least the empty one.
            processBA.setLastException(e);
        }
        return l.toArray(new String[0]);
    }

    /** A tap sets the next allowed value, saves the settings and shows the value read back. */
    public static String _row_click() throws Exception {
        BA ba = mostCurrent.activityBA;
        LabelWrapper l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(ba));
        int i = (int) BA.ObjectToNumber(l.getTag());
        String[] vals = _values(i);
        // indexOf gives -1 when the current value is not allowed, so the next index is 0 and the
        // first value is chosen.
        int k = java.util.Arrays.asList(vals).indexOf(_getvalue(i));
        // Wraps around, e.g. values 2|3|5 with current 5: k = 2, (2 + 1) % 3 = 0, new value "2".
        gl.class.getField("_settings_" + _items[i][1].toLowerCase()).set(null, vals[(k + 1) % vals.length]);
        gl._savesettings(ba);
        // derived values (thumb sizes, title colours) and fallbacks for invalid values
        gl._readsettings(ba);
        // The label shows the value after _readsettings, which may differ from the one just set.
        l.setText(_rowtext(i));
        // Lists are rebuilt on their next show, so new orders and colors apply.
        gl._bforcerefreshlistfolders = true;
        gl._bforcerefreshlistfiles = true;
        // Only widget-group settings refresh the widgets.
        if (_items[i][0].equals("W")) gl._refreshallwidgetsdelayed(ba);
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyCodes.KEYCODE_BACK
                && ("" + mostCurrent._activity.GetStartingIntent().GetData()).equals("Restart")) gl._bexitapprequest = true;
        return false;
    }

    public static String _finish() throws Exception {
        // Does nothing when no instance is current or its layout never finished.
        if (mostCurrent != null && mostCurrent._activity != null) mostCurrent._activity.Finish();
        return "";
    }
}
