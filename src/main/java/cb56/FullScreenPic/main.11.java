package cb56.FullScreenPic;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

public class main extends Activity implements B4AActivity
{
    public static main mostCurrent;
    public static BA processBA;
    BA activityBA;
    public static String _startingintenturi = "";
    public List _listviewfiles = null;
    public static boolean _slideshowrunning;

    public static class _fileandtime {
        public boolean IsInitialized;
        public String Name;
        public long Time;
        public int Favorite;
        public String FavoriteAndName;
        public String TimeAndName;

        public void Initialize() {
            IsInitialized = true;
            Name = "";
            Time = 0;
            Favorite = 0;
            FavoriteAndName = "";
            TimeAndName = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public Phone.PhoneWakeState _pphonewakestate = null;
    public LabelWrapper _lblpicinfo = null;
    public static int _listviewfilescurrfileindex;
    public ImageViewWrapper _imgstarpicinfo = null;
    public ImageViewWrapper _imgmapsinfo = null;
    public ImageViewWrapper _imvexit = null;
    public static int _listviewfilesfirstgoodpicfileindex;
    public static int _listviewfileslastgoodpicfileindex;

    public List _filelist = null;

    public gl _gl = null;
    public fullscreenpicservice _fullscreenpicservice = null;

    ActivityWrapper _activity;

    /**
     * Settings are read first so the toggle flips the stored value. The new value is saved at the
     * end.
     */
    public static String _lblpicinfo_longclick() throws Exception {
        gl._readsettings(mostCurrent.activityBA);
        if (gl._settings_picinfopersistent.equals("1")) {
            gl._settings_picinfopersistent = "0";
            _lblpicinfo_click();
        } else {
            gl._settings_picinfopersistent = "1";
            gl._myvibrate(mostCurrent.activityBA, 25L);
            // Briefly hide and show the info overlay to confirm it is now persistent
            mostCurrent._lblpicinfo.setVisible(false);
            if (mostCurrent._imgstarpicinfo.IsInitialized()) {
                mostCurrent._imgstarpicinfo.setVisible(false);
            }
            if (mostCurrent._imgmapsinfo.IsInitialized()) {
                mostCurrent._imgmapsinfo.setVisible(false);
            }
            if (mostCurrent._imvexit.IsInitialized()) {
                mostCurrent._imvexit.setVisible(false);
            }
            // The 125 ms hide-and-show blink confirms the switch to persistent.
            gl._delaymilliseconds(mostCurrent.activityBA, 125L);
            mostCurrent._lblpicinfo.setVisible(true);
            if (mostCurrent._imgstarpicinfo.IsInitialized()) {
                mostCurrent._imgstarpicinfo.setVisible(true);
            }
            if (mostCurrent._imgmapsinfo.IsInitialized()) {
                mostCurrent._imgmapsinfo.setVisible(true);
            }
            if (mostCurrent._imvexit.IsInitialized()) {
                mostCurrent._imvexit.setVisible(true);
            }
        }
        gl._savesettings(mostCurrent.activityBA);
        _hideshortcuts();
        _hidethumbnails(true);
        return "";
    }

    public static String _lblzoom_click() throws Exception {
        // Zoom taps are ignored while a slideshow runs.
        if (_slideshowrunning) {
            return "";
        }
        gl._myvibrate(mostCurrent.activityBA, 5L);
        _hideshortcuts();
        _hidethumbnails(true);
        _menu_changescale_click();
        return "";
    }

    public static String _lblzoom_longclick() throws Exception {
        _bctoastmessageshow(gl._trad(mostCurrent.activityBA, "Switch Pic Size"), false);
        return "";
    }

    /**
     * Rebuilds _filelist and _listviewfiles for dir and sets the current, first-good and last-good
     * picture indices. It always returns "". dir must be at least three characters long, because
     * of the prefix check below.
     */
    public static String _loadimagefiles(String dir, String currentFileName) throws Exception {
        String realDir = dir;
        List files = File.ListFiles(dir);
        // If the folder cannot be listed, only gl._filename is appended, and _listviewfiles is not
        // cleared first.
        if (!files.IsInitialized()) {
            mostCurrent._listviewfiles.Add(gl._filename);
            _listviewfilescurrfileindex = 1;
            gl._gesttablefolder(mostCurrent.activityBA, dir, true, true);
            return "";
        }
        int folderId = gl._getidfolder(mostCurrent.activityBA, dir);
        if (mostCurrent._filelist.IsInitialized()) {
            mostCurrent._filelist.Clear();
        } else {
            mostCurrent._filelist.Initialize();
        }

        // A waiting indicator is shown only for big folders
        ProgressBarWrapper waitBar = new ProgressBarWrapper();
        waitBar.Initialize(mostCurrent.activityBA, "");
        boolean showWait = false;
        if (files.getSize() >= gl._numfilesforprogressbar) {
            waitBar.setIndeterminate(true);
            waitBar.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "waitrefresh.png").getObject());
            mostCurrent._activity.AddView(waitBar.getObject(), 0, 0, Common.DipToCurrent(48),
                    Common.DipToCurrent(48));
            // Centered horizontally, with its bottom edge at one third of the height. For a 144 px
            // bar on a 1080 px wide screen, left = 468.
            waitBar.setLeft((int) ((mostCurrent._activity.getWidth() - waitBar.getWidth()) / 2.0));
            waitBar.setTop((int) (mostCurrent._activity.getHeight() / 3.0 - waitBar.getHeight()));
            gl._mydoevents(mostCurrent.activityBA);
            showWait = true;
        }
        // The device stays awake during the scan. It is released only when no slideshow is
        // running, since a slideshow keeps needing it.
        Phone.PhoneWakeState.KeepAlive(processBA, true);

        // The thumbnails folder holds the markers for hidden and favorite files
        existfile thumbs = new existfile();
        thumbs._initialize(processBA, gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(folderId));
        // Checked once, so the per-file hidden lookup is skipped when the folder has no hidden
        // markers.
        boolean hasHidden = thumbs._searchstartfor(gl._hiddenfilesprefix);
        int lastFile = files.getSize() - 1;
        int sinceEvents = 0;
        for (int i = 0; i <= lastFile; i++) {
            _fileandtime entry = new _fileandtime();
            entry.Name = BA.ObjectToString(files.Get(i));
            // Directories, dot files and Thumbs.db are never listed.
            if (!File.IsDirectory(dir, entry.Name) && !entry.Name.substring(0, 1).equals(".")
                    && !entry.Name.toUpperCase().equals("THUMBS.DB")) {
                boolean visible = !(hasHidden && thumbs._search(gl._hiddenfilesprefix + entry.Name));
                if (visible) {
                    // These orders use the file's modification time. Orders 4 and 5 use the EXIF
                    // date, falling back to the modification time and gl._olderdate.
                    if (gl._settings_listfilessortorder.equals("1")
                            || gl._settings_listfilessortorder.equals("2")
                            || gl._settings_listfilessortorder.equals("3")
                            || gl._settings_listfilessortorder.equals("6")
                            || gl._settings_listfilessortorder.equals("7")) {
                        entry.Time = File.LastModified(dir, entry.Name);
                        // The leading "1" marks dated entries, so undated "0" entries sort as a
                        // group of their own. For example, time 1700000000000 and name a.jpg give
                        // "11700000000000a.jpg".
                        entry.TimeAndName = "1" + BA.NumberToString(entry.Time) + entry.Name;
                    } else {
                        long exifTime = gl._getexifdatetime(mostCurrent.activityBA, dir, entry.Name);
                        if (exifTime != -1L) {
                            entry.Time = exifTime;
                            entry.TimeAndName = "1" + BA.NumberToString(entry.Time) + entry.Name;
                        } else {
                            // Files without an EXIF date sort apart from the dated ones
                            entry.TimeAndName = "0" + BA.NumberToString(File.LastModified(dir, entry.Name))
                                    + entry.Name;
                            // DateTime's format is process-wide, so it is switched only to parse
                            // gl._olderdate and then restored to the device default.
                            DateTime.setDateFormat("yyyy:MM:dd HH:mm:ss");
                            entry.Time = DateTime.DateParse(gl._olderdate);
                            DateTime.setDateFormat(DateTime.getDeviceDefaultDateFormat());
                        }
                    }
                    entry.Favorite = 0;
                    // A favorite is marked by ".." followed by the file name in the thumbnails
                    // folder.
                    if (thumbs._search(".." + entry.Name)) {
                        entry.Favorite = 1;
                    }
                    entry.FavoriteAndName = BA.NumberToString(entry.Favorite) + entry.Name;
                    mostCurrent._filelist.Add(entry);
                }
            }
            // Events are pumped every 30 files, and only while the wait bar is shown.
            if (showWait && ++sinceEvents == 30) {
                gl._mydoevents(mostCurrent.activityBA);
                sinceEvents = 0;
            }
        }

        // Orders: 1 is name ascending, 6 is name descending, 2 and 4 are newest first, 3 and 5 are
        // oldest first. Order 7 sorts descending on FavoriteAndName, so favorites ("1") come
        // before the rest. Any other value keeps the listing order.
        if (gl._settings_listfilessortorder.equals("1")) {
            mostCurrent._filelist.SortTypeCaseInsensitive("Name", true);
        } else if (gl._settings_listfilessortorder.equals("2")) {
            mostCurrent._filelist.SortTypeCaseInsensitive("TimeAndName", false);
        } else if (gl._settings_listfilessortorder.equals("3")) {
            mostCurrent._filelist.SortTypeCaseInsensitive("TimeAndName", true);
        } else if (gl._settings_listfilessortorder.equals("4")) {
            mostCurrent._filelist.SortTypeCaseInsensitive("TimeAndName", false);
        } else if (gl._settings_listfilessortorder.equals("5")) {
            mostCurrent._filelist.SortTypeCaseInsensitive("TimeAndName", true);
        } else if (gl._settings_listfilessortorder.equals("6")) {
            mostCurrent._filelist.SortTypeCaseInsensitive("Name", false);
        } else if (gl._settings_listfilessortorder.equals("7")) {
            mostCurrent._filelist.SortTypeCaseInsensitive("FavoriteAndName", false);
        }

        // Every sorted entry is added here, so listIndex is the same position in both lists.
        mostCurrent._listviewfiles.Clear();
        _listviewfilesfirstgoodpicfileindex = -1;
        int lastEntry = mostCurrent._filelist.getSize() - 1;
        int listIndex = -1;
        for (int i = 0; i <= lastEntry; i++) {
            _fileandtime entry = (_fileandtime) mostCurrent._filelist.Get(i);
            // The first entry with an image MIME type that decodes at a 1dp sample becomes the
            // first good picture. The value stays -1 if none decodes.
            if (_listviewfilesfirstgoodpicfileindex == -1
                    && gl._getmimetype(mostCurrent.activityBA, entry.Name).toLowerCase().contains("image")) {
                try {
                    CanvasWrapper.BitmapWrapper probe = new CanvasWrapper.BitmapWrapper();
                    probe.InitializeSample(dir, entry.Name, Common.DipToCurrent(1), Common.DipToCurrent(1));
                    if (probe.IsInitialized()) {
                        _listviewfilesfirstgoodpicfileindex = listIndex + 1;
                    }
                } catch (Exception e) {
                    processBA.setLastException(e);
                }
            }
            mostCurrent._listviewfiles.Add(entry.Name);
            listIndex++;
            // The match ignores case, and a later match overrides an earlier one. With no match,
            // the previous index is kept.
            if (entry.Name.equalsIgnoreCase(currentFileName)) {
                _listviewfilescurrfileindex = listIndex;
            }
        }

        // Walk back from the end, dropping unreadable images until a good one is found
        _listviewfileslastgoodpicfileindex = -1;
        // Walks from the end, using one index for both _filelist and _listviewfiles. They stay
        // aligned because a removal only ever happens at the current index, and every lower
        // position is still unchanged. Undecodable images are dropped. Videos and non-images are
        // kept and passed over. The walk stops at the first image that decodes.
        int index = mostCurrent._listviewfiles.getSize() - 1;
        boolean done = index < 0;
        while (!done) {
            _fileandtime entry = (_fileandtime) mostCurrent._filelist.Get(index);
            if (_listviewfileslastgoodpicfileindex == -1) {
                String videoMime = gl._getvideomimetype(mostCurrent.activityBA, entry.Name);
                String mime = gl._getmimetype(mostCurrent.activityBA, entry.Name).toLowerCase();
                boolean keep;
                if (videoMime.equals("") && mime.contains("image")) {
                    try {
                        CanvasWrapper.BitmapWrapper probe = new CanvasWrapper.BitmapWrapper();
                        probe.InitializeSample(dir, entry.Name, Common.DipToCurrent(1), Common.DipToCurrent(1));
                        if (probe.IsInitialized()) {
                            _listviewfileslastgoodpicfileindex = index;
                            keep = true;
                            done = true;
                        } else {
                            keep = false;
                        }
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        keep = false;
                    }
                } else {
                    keep = true;
                }
                if (!keep) {
                    mostCurrent._listviewfiles.RemoveAt(index);
                }
            }
            if (!done && --index < 0) {
                done = true;
            }
        }

        if (gl._settings_listfolderssortorder.equals("2")) {
            gl._gesttablefolder(mostCurrent.activityBA, dir, true, true);
        } else {
            gl._gesttablefolder(mostCurrent.activityBA, dir, true, false);
        }
        if (waitBar.IsInitialized()) {
            waitBar.RemoveView();
        }
        if (!_slideshowrunning) {
            Phone.PhoneWakeState.ReleaseKeepAlive();
        }
        // The demo folder returns before any path or service registration.
        if (dir.equals(gl._dirdefaultexternal + "/DemoImages")) {
            return "";
        }
        // A "///" prefix loses two characters, keeping one leading slash: "///sdcard/x" becomes
        // "/sdcard/x".
        if (dir.substring(0, 3).equals("///")) {
            realDir = dir.substring(2);
        }
        // Map the usual camera paths to the device's actual camera folders
        if (realDir.toUpperCase().equals("/storage/sdcard0/DCIM/Camera".toUpperCase())
                || realDir.toUpperCase().equals("/mnt/sdcard/DCIM/Camera".toUpperCase())) {
            // The path is remapped only if the target camera folder exists.
            if (File.Exists(gl._dcim_folder, "")) {
                realDir = gl._dcim_folder;
            }
        }
        if (realDir.toUpperCase().equals("/storage/sdcard0/DCIM/Camera/Gear".toUpperCase())
                || realDir.toUpperCase().equals("/mnt/sdcard/DCIM/Camera/Gear".toUpperCase())) {
            if (File.Exists(gl._dcim3_folder, "")) {
                realDir = gl._dcim3_folder;
            }
        }
        // An empty current file name skips registering the path and restarting the service.
        if (!currentFileName.equals("")) {
            String fullPath = realDir + "/" + currentFileName;
            gl._typefilenameandpath fileAndPath = new gl._typefilenameandpath();
            // On failure the global file name, path and folder list are left unchanged.
            if (!gl._getfilenameandpathfromuristring(mostCurrent.activityBA, fullPath, fileAndPath)) {
                _bctoastmessageshow(gl._trad(mostCurrent.activityBA, "Error getting filename and path..."), false);
                return "";
            }
            gl._filenameandpath = fileAndPath.FNameAndPath;
            gl._filename = fileAndPath.FName;
            gl._filepath = fileAndPath.FPath;
            if (!gl._fullscreenpicservice_listfolderpath.IsInitialized()) {
                gl._fullscreenpicservice_listfolderpath.Initialize();
            }
            gl._fullscreenpicservice_listfolderpath.Add(realDir);
            // Only when launched from an intent URI. The service is stopped if running, then
            // scheduled gl._startdelay seconds ahead; a delay of 3 gives now + 3000 ms.
            if (!_startingintenturi.equals("")) {
                // Restart the service after the configured delay
                gl._servicedestroy = true;
                if (!Common.IsPaused(processBA, fullscreenpicservice.getObject())) {
                    Common.StopService(processBA, fullscreenpicservice.getObject());
                }
                Common.StartServiceAtExact(processBA, fullscreenpicservice.getObject(),
                        DateTime.getNow() + gl._startdelay * 1000L, gl._startserviceduringsleep);
            }
        }
        return "";
    }
}
