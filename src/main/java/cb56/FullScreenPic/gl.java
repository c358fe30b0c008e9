/*
 * Process-wide static state for the app's activities, services and widgets: settings, folder
 * paths, colours and launch flags, plus helpers for Settings.txt, the SQLite Folders table and
 * folder thumbnails under Thumbnails/<IdFolder>. _process_globals gives each field its start
 * value. _inizialize then reads the API level, picks the default external dir, loads settings
 * through _readsettings and, on a full start, finds the media folders and creates and seeds the
 * database. Settings are strings, filled by _readsettings or _defaultsettings and written to disk
 * only by _savesettings. Database helpers share _sql1 and each opens and closes it, so one
 * helper's Close ends the connection for any caller still using it.
 */
package cb56.FullScreenPic;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.jpegutils.ExifUtils;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;
import b4a.example.dateutils;
import com.madelephantstudios.MESShareLibrary.MESShareLibrary;
import com.maximus.mimetype.MimeType;
import com.rootsoft.imageprocessing.RSImageEffects;
import com.rootsoft.imageprocessing.RSImageProcessing;
import flm.media.browser.MediaBrowser;
import java.util.Arrays;

/**
 * Holds app-wide static settings, the folder paths used as default entries, and helpers for the
 * Folders database and file sharing.
 *
//type App_Settings that contains the GLOBALS for the application
 *
 * Process-wide static settings, colors and cached screen measurements shared by the activities.
 *
 * Settings are held as strings and compared exactly, so flags must be "1" and colour names upper
 * case.
 *
 * Process-wide state shared by every activity and service in the app. All fields are static, so a
 * value written by one component is what every other component reads until the process ends or
 * _process_globals runs again.
 *
 * Static holder for app-wide settings and values derived from them. All fields are filled by
 * _readsettings.
 */
public class gl {
/**
 * Mutable int holder that lets a method hand back more than one value. _centeronscreengetxy writes
 * a position into two of these, and _getimvsizetoscaleimage and _getimvsizetoshowallimage write a
 * width and a height into them. Callers read val after the call returns.
 */
public static class _byrefint{
public boolean IsInitialized;
public int val;
/**
 * Marks the holder as initialized and zeroes val. Holders made with new and never passed through
 * here keep IsInitialized false, but val still starts at 0 because that is Java's default for an
 * int field.
 */
public void Initialize() {
IsInitialized = true;
val = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

	//'Table used to store directories
	//' FolderPath       Folder path
	
	private static gl mostCurrent = new gl();
/**
 * Picks the paid or free behaviour. When false, _inizialize compares the current time with
 * _appscadenza to set _appscaduta. _restart and _widgetdoaction also read it to choose which
 * package's main activity the explicit intent targets.
 */
public static boolean _bpro = false;
public static int _maxnumpicshowinsession = 0;
/**
 * Expiry timestamp in the form yyyy-MM-dd HH:mm:ss. _inizialize takes the first ten characters as
 * the date and the characters from index 11 to 18 as the time. The string must therefore be at
 * least 19 characters long when _bpro is false, or the substring call throws.
 */
public static String _appscadenza = "";
/**
 * Set to true by _inizialize when the free build is past _appscadenza. It is reset to false at the
 * start of every _inizialize call, so it always reflects the most recent check.
 */
public static boolean _appscaduta = false;
public static String _urlmyapps = "";
public static String _urlpro = "";
public static String _urllite = "";
	/**
	 * Used as the title of the error message box in CreateDBTables.
	 */
//'app name
	public static String  _appname = "";
    /**
     * Scratch map shared by _readsettings and _savesettings. Each of them reinitializes it before
     * use, so after either call it mirrors Settings.txt or the field values just saved, and
     * earlier contents are lost.
     */
    public static Map _msettings = null;

 
public static String _settings_openlastfolder = "";
//'last used folder
public static String _settings_lastfolder = "";
public static String _settings_openlastpic = "";
//'last visited picture as uristring
public static String _settings_lastpicfilenameandpath = "";
public static String _settings_maxscreenbrightness = "";
public static String _settings_enhancedtransition = "";
public static String _settings_enhancedtransitionpics = "";
public static String _settings_enhancedtransitionpicsfast = "";
public static String _settings_fullscreenextreme = "";
public static String _settings_fullscreenextremesquare = "";
/**
 * Zoom step in percent. _readsettings maps a stored "0" to "25" and a stored "1" to "50", keeps
 * any other stored value unchanged, and uses "25" when the key is missing.
 */
public static String _settings_zoomincrease = "";
public static String _settings_zoomshow = "";
/**
 * Slideshow interval as a numeric string. _readsettings replaces a missing or non-numeric value
 * with "5", so code that parses it after loading can rely on it being a number.
 */
public static String _settings_slideshowinterval = "";
public static String _settings_slideshowrandom = "";
public static String _settings_slideshowzoom = "";
public static String _settings_slideshowzoomextreme = "";
public static String _settings_slideshowzoommove = "";
public static String _settings_slideshowswitchpicsize = "";
public static String _settings_slideshowadvancedanimation = "";
public static String _settings_slideshowwithmusic = "";
public static String _settings_slideshowwithdefaultmusic = "";
public static String _settings_slideshowmusicfolder = "";
public static String _settings_slideshowmusicvolume = "";
public static String _settings_slideshowmusicrandom = "";
public static String _settings_maxlistfoldersitems = "";
public static String _settings_shownumfilesinlistfolders = "";
public static String _settings_maxlistfilesitems = "";
public static String _settings_nofullscreenpic = "";
public static String _settings_nofullscreenvideo = "";
/**
 * Background name compared exactly with "WHITE", "BLACK", "GRAY" and "BLUE" by the toast,
 * border-colour and default code. Any other value matches none of those branches, which leaves the
 * toast colours at 0 and makes the border fallback return 0.
 */
public static String _settings_backgroundcolor = "";
public static String _settings_backgroundcolorpic = "";
public static String _settings_listfolderssortorder = "";
public static String _settings_listfilessortorder = "";
public static String _settings_listfilesmode = "";
public static String _settings_listfilesfiletimecolor = "";
public static String _settings_listfilesfiletimemode = "";
/**
 * Number of grid columns in portrait. _readsettings resets it to "2" when it is missing,
 * non-numeric or greater than 4.
 */
public static String _settings_gridcolumnsportrait = "";
/**
 * Number of grid columns in landscape. _readsettings uses "4" when it is missing or non-numeric
 * and clamps any value above 6 down to "6".
 */
public static String _settings_gridcolumnslandscape = "";
/**
 * "0" makes _thumbsize and _firstthumbsize take the normal-resolution size. Any other value makes
 * them take the high-resolution size. The choice is made in both _readsettings and
 * _setscreenandthumbssize.
 */
public static String _settings_highresolutionthumbs = "";
/**
 * Thumbnail side lengths in pixels, kept as strings. _setscreenandthumbssize writes them from the
 * screen diagonal and the API level. They read "0" until that method has run at least once and its
 * values have been saved.
 */
public static String _settings_thumbsizenormalresolution = "";
public static String _settings_thumbsizehightresolution = "";
public static String _settings_highresolutionpics = "";
public static String _settings_widget1action = "";
public static String _settings_widget2action = "";
public static String _settings_widget3action = "";
public static String _settings_widget1favoritepicfilenameandpath = "";
public static String _settings_widget2favoritepicfilenameandpath = "";
public static String _settings_widget3favoritepicfilenameandpath = "";
public static String _settings_nowidgetscale = "";
/**
 * Three-digit colour code that _getwidgetsframecolor maps to a palette colour. Codes it does not
 * know give black.
 */
public static String _settings_widgetsframecolor = "";
public static String _settings_widgetsframesize = "";
public static String _settings_gridswitchmenu = "";
public static String _settings_showmsgmapswarning = "";
public static String _settings_mainshowmsglongtouch = "";
public static String _settings_lastdestinationintfolder = "";
public static String _settings_lastdestinationextfolder = "";
public static String _settings_listfoldersbiglistsize = "";
public static String _settings_listfoldersbiglistsizeportrait = "";
public static String _settings_listfoldersbiglistsizelandscape = "";
public static String _settings_listfilesbiglistsize = "";
public static String _settings_listfilesbiglistsizeportrait = "";
public static String _settings_listfilesbiglistsizelandscape = "";
public static String _settings_listwiththumbs = "";
public static String _settings_shortcutsbig = "";
public static String _settings_splashscreen = "";
public static String _settings_splashscreenanimato = "";
public static String _settings_showgrid = "";
public static String _settings_themeimprovement = "";
public static String _settings_smartswipezoomedpics = "";
/**
 * Colour code that _setpaneltitleandstatusbarcolor maps to the title and status bar colours. The
 * value "110" also makes _getforecolor return black text outside night mode.
 */
public static String _settings_statusbarcolor = "";
public static String _settings_picinfopersistent = "";
public static String _settings_loadthumbnails = "";
public static String _settings_showmsgtoomanypics = "";
/**
 * Maximum number of pictures per folder, as a numeric string. _inizialize parses it with
 * Double.parseDouble, so a non-numeric value would throw there. _readsettings replaces such values
 * with an API-based default before that happens.
 */
public static String _settings_maxpicsinfolder = "";
public static String _settings_compressquality = "";
public static String _settings_gridshowstar = "";
public static String _settings_coloredicons = "";
/**
 * Screen diagonal in inches, stored as text. _savesettings writes it only when it is numeric.
 * _readsettings replaces a missing, non-numeric or non-positive value with "4".
 */
public static String _settings_screensize = "";
public static String _settings_camerafolder = "";
public static String _settings_showmsgfoundpicstocompress = "";
public static String _settings_showmsgmodifypic = "";
public static String _settings_shownotificationthumscreated = "";
public static String _settings_hidestatusbar = "";
public static String _settings_vibrationenabled = "";
/**
 * Vibration strength code. The values "10", "20", "30" and "40" make _myvibrate use 15, 40, 100
 * and 250 ms. Any other value keeps the duration the caller passed in.
 */
public static String _settings_vibrationlevel = "";
public static String _uristring = "";
/**
 * Set by _getfilenameandpathfromuristringandsetglobals and cleared by _clearonexit.
 * _copydemoimages and _inizialize also use it as scratch space for demo file names, which
 * overwrites any path stored here.
 */
public static String _filename = "";
public static String _filepath = "";
public static String _filenameandpath = "";
public static Object _tag = null;
public static float _zoommin = 0.0F;
public static float _zoommax = 0.0F;
public static float _increase = 0.0F;
public static boolean _bringtofront = false;
/**
 * Percent threshold used by _resizeandrotatebitmap when _alphafix is false. A decoded width below
 * this percentage of _pquality, or a decoded height below this percentage of _fquality, makes the
 * bitmap be tripled in size.
 */
public static int _sogliaforscaleperc = 0;
public static int _ahquickactionthumb_maxitems = 0;

    /**
     * Side length in pixels of per-file thumbnails and of the gray square built by
     * _modifythumbforsmallpics. It stays 0 until _readsettings or _setscreenandthumbssize fills it
     * from the thumbnail size settings.
     */
    public static int _thumbsize = 0;
/**
 * Side length in pixels used for the folder's first thumbnail. Both methods that set it give it
 * the same value as _thumbsize.
 */
public static int _firstthumbsize = 0;
//'SQLite database name
public static String _dbname = "";
/**
 * Shared connection that _adddbcolumn reinitializes and then closes.
 */
//'SQLite database
public static SQL _sql1 = null;
public static boolean _bexitapprequest = false;
public static boolean _bforcerefreshlistfolders = false;
public static boolean _brecreatefirstthumblistfolders = false;
public static boolean _bforcerefreshlistfiles = false;
public static int _slideshowdemointerval = 0;
public static boolean _bthreadenable = false;
public static boolean _bcalledfromlistfiles = false;
public static boolean _boptions1calledfrommain = false;
/**
 * Asset name that _showshare copies into _sharepath and then shares as a PNG file.
 */
public static String _sharepicturefilename = "";
/**
 * Set by _inizialize to the Shared folder under _dirdefaultexternal, and created there when it is
 * missing. _clearonexit deletes the plain files inside it but leaves any subfolders in place.
 */
public static String _sharepath = "";
//'name of the first thumbnail file kept in each thumbnails folder
public static String _firstthumbname = "";
/**
 * Cleared by _createdbtables, by converting it to a wrapper over null, after new default folders
 * have been inserted and just before the folder service is started again.
 */
public static List _fullscreenpicservice_listfolderpath = null;
	/**
	 * Seconds added to the current time when _createdbtables schedules the folder service to start
	 * again. _process_globals sets it to 1.
	 */
	public static int _startdelay = 0;
	public static boolean _startserviceduringsleep = false;
	/**
	 * Camera folder on primary storage. _inizialize sets it only when the directory exists and
	 * leaves it empty otherwise. This field and the other default-folder fields below are compared
	 * case-insensitively with folder paths to decide whether a folder is a default one.
	 */
	public static String _dcim_folder = "";
	public static String _dcim2_folder = "";
public static String _dcim3_folder = "";
public static String _picture_folder = "";
	public static String _photoeditor_folder = "";
public static String _wa_images_folder = "";
	public static String _wa_imagessent_folder = "";
public static String _wa_video_folder = "";
	public static String _wa_videosent_folder = "";
public static String _wa_profile_animated_gifs_folder = "";
	public static String _wa_profile_animated_gifssent_folder = "";
public static String _instantcrop_folder = "";
public static int _numpicshowinsession = 0;
public static boolean _bstartdemofromlistfolders = false;
public static float _currentbrightness = 0.0F;
/**
 * Set by _getpicinfo. -1 means no GPS position could be parsed. Southern latitudes, and western
 * longitudes in the next field, are stored as negative degrees.
 */
public static double _latitude = 0.0;
public static double _longitude = 0.0;
public static boolean _bstartslideshowfromother = false;
public static boolean _bgetpicinfofromother = false;
public static boolean _bcalledfromwidget = false;
public static boolean _bcalledfromwidgetforconfigwidgets = false;
public static boolean _bcalledfromwidgetforconfig = false;
public static boolean _bcalledfromshortcutforconfigslideshow = false;
public static boolean _bcalledfromshortcutforconfig = false;
public static int _widget1picwidth = 0;
public static int _widget1picheight = 0;
public static int _widget2picwidth = 0;
public static int _widget2picheight = 0;
public static int _widget3picwidth = 0;
public static int _widget3picheight = 0;
public static int _threadcreatethumbsprioritylistfolders = 0;
public static int _threadcreatethumbsprioritylistfiles = 0;
public static int _threadcreatethumbspriorityfullscreenpicservice = 0;
/**
 * Full display size in pixels, filled by _getscreenrealsize. The _landscape and _portrait copies
 * further down cache these values per orientation.
 */
public static int _screenrealsizex = 0;
public static int _screenrealsizey = 0;
public static int _screensizex = 0;
public static int _screensizey = 0;
public static int _activityoriginalsizey = 0;
	/**
	 * SDK level that _inizialize and _readsettings parse from _getdeviceapi. It is 0 until one of
	 * them runs, and at 0 every API comparison in this module takes its branch for the oldest
	 * versions.
	 */
	public static int _apiversion = 0;
//'prefix for hidden files
public static String _hiddenfilesprefix = "";
public static Phone _myphone = null;
public static Phone.PhoneVibrate _vibrate = null;
/**
 * Palette used for panel titles, borders and widget frames. The _color_statusbar_* set below holds
 * darker variants for the status bar, except black and white, which are the same in both sets.
 */
public static int _color_lightblue = 0;
public static int _color_blue = 0;
public static int _color_orange = 0;
public static int _color_red = 0;
public static int _color_black = 0;
public static int _color_white = 0;
public static int _color_gray = 0;
public static int _color_darkblue = 0;
public static int _color_green = 0;
public static int _color_darkgreen = 0;
public static int _color_cyan = 0;
public static int _color_darkcyan = 0;
public static int _color_yellow = 0;

public static int _color_blue_ukraine = 0;
public static int _color_yellow_ukraine = 0;

public static int _color_statusbar_lightblue = 0;
public static int _color_statusbar_blue = 0;
public static int _color_statusbar_orange = 0;
public static int _color_statusbar_red = 0;
public static int _color_statusbar_black = 0;
public static int _color_statusbar_white = 0;
public static int _color_statusbar_gray = 0;
public static int _color_statusbar_darkblue = 0;
public static int _color_statusbar_green = 0;
public static int _color_statusbar_darkgreen = 0;
public static int _color_statusbar_cyan = 0;
public static int _color_statusbar_darkcyan = 0;
/**
 * Derived by _setpaneltitleandstatusbarcolor from night mode and _settings_statusbarcolor,
 * together with _color_statusbar below.
 */
public static int _color_paneltitle = 0;
public static int _color_statusbar = 0;
public static boolean _options1_configuregridcolumns = false;
/**
 * Maximum heap size in bytes, returned by _getmaxmemory and stored as a float by _inizialize.
 */
public static float _maxmemory = 0.0F;
public static float _maxmemory_soglia = 0.0F;
public static int _maxmemory_divisore = 0;
public static String _precstartingintenturi = "";
/**
 * Maximum pictures per folder plus the tolerance added by _inizialize, truncated to an int.
 */
public static int _maxpicsinfolderpiutolleranza = 0;
public static float _maxpicsinfoldertolleranza = 0.0F;
public static boolean _options1_configuremaxpicsinfolder = false;
public static boolean _options1_configurecompressquality = false;
	/**
	 * _createthumbs checks this flag between files and stops early when it is true.
	 * _createdbtables sets it before stopping the folder service.
	 */
	public static boolean _servicedestroy = false;
/**
 * Second connection, used only by _createthumbs to delete rows of empty folders. This leaves _sql1
 * to the other helpers while thumbnails are being made.
 */
public static SQL _sql2 = null;
/**
 * Writes the video placeholder bitmaps to disk at quality 100 inside _createthumbs.
 */
public static RSImageProcessing _rsimage = null;
public static int _numfilesforprogressbar = 0;
/**
 * Accumulator for _loadfoldersrecursive, which only appends to it. Paths from earlier scans stay
 * in it unless the caller clears it before starting a new scan.
 */
public static List _folderlistresult = null;
/**
 * Compression quality passed to WriteToStream when thumbnails are written. _inizialize sets it to
 * 50.
 */
public static int _thumbscompressquality = 0;
/**
 * Screen diagonal in inches, set by _readsettings or _setscreenandthumbssize. Its value decides
 * the thumbnail sizes, and _modifythumbformovie uses 7 as the limit for its larger icon margin.
 */
public static double _screensize = 0.0;
public static String _extsd = "";
public static B4XViewWrapper.XUI _xui = null;
public static float _shortcutslastxpos_portrait = 0.0F;
public static float _shortcutslastypos_portrait = 0.0F;
public static float _shortcutslastxpos_landscape = 0.0F;
public static float _shortcutslastypos_landscape = 0.0F;
public static int _setcurrentbrightnessdelay = 0;
/**
 * Cache for _getdeviceapi. It stays empty until the first successful lookup, so a failed lookup is
 * tried again on the next call.
 */
public static String _deviceapi = "";
    /**
     * Per-orientation caches filled by _getscreensize. A zero in either the x or the y value of an
     * orientation forces a new measurement for it.
     */
    public static int _screensizex_landscape = 0;
public static int _screensizex_portrait = 0;
public static int _screensizey_landscape = 0;
public static int _screensizey_portrait = 0;
public static int _screenrealsizex_landscape = 0;
public static int _screenrealsizex_portrait = 0;
public static int _screenrealsizey_landscape = 0;
public static int _screenrealsizey_portrait = 0;
/**
 * Cached by _hasfeature, but only a true result short-circuits later calls. A false result causes
 * the package manager to be queried again on every call.
 */
public static boolean _hascamera = false;
/**
 * Result cache for _isappfromgoogleplay. Once _appfromgoogleplay_tested is true, the first answer
 * is final for the rest of the process, including the false stored after an error.
 */
public static boolean _appfromgoogleplay = false;
public static boolean _appfromgoogleplay_tested = false;


/**
 * Names of Bitmap.CompressFormat constants. They are resolved with getEnumFromString each time a
 * thumbnail is written.
 */
public static String _thumbsformat_png = "";
public static String _thumbsformat_jpeg = "";

public static float _modifypicforshowpic_zoomajust = 0.0F;
public static String _settings_showmsgimportfolders = "";
public static String _settings_thumbsroundborderwidth = "";
public static String _settings_thumbsroundcornersradius = "";
public static String _settings_thumbsroundcornersradiusgrid = "";
public static String _settings_thumbsroundbordercolor = "";
public static String _settings_showmsgvideocompress = "";
public static String _olderdate = "";

//Play Video
public static String _playvideofpath = "";
public static String _playvideofname = "";
public static boolean _bcalledplayvideofrommain = false;
public static boolean _bcalledplayvideofromlistfolders = false;
public static boolean _bcalledplayvideofromlistfiles = false;

/**
 * Locale language code from _lingua, set only by a full _inizialize. _showshare uses the
 * share_it.txt text when this is "it" in any case and _settings_language_always_en is "0".
 */
public static String _settings_language = "";
public static String _settings_language_always_en = "";
public static int _bctoastshortdurationms = 0;
public static int _bctoastlongdurationms = 0;
public static int _bctoastmaxheight = 0;
	/**
	 * Directory that holds the database file named by _dbname.
	 */
//'default external dir
public static String _dirdefaultexternal = "";
	/**
	 * Module references held on the single mostCurrent instance. _createdbtables,
	 * _refreshallwidgetsdelayed and _widgetdoaction read them through mostCurrent to address the
	 * service, the widgets and the main activity.
	 */
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public listfolders _listfolders = null;
	public listfiles _listfiles = null;
	public options1 _options1 = null;
	public fullscreenpicservice _fullscreenpicservice = null;
	public fullscreenpicwidget1 _fullscreenpicwidget1 = null;
	public fullscreenpicwidget2 _fullscreenpicwidget2 = null;
	public fullscreenpicwidget3 _fullscreenpicwidget3 = null;
	public playvideo _playvideo = null;
	public startactivityservice _startactivityservice = null;
	public starter _starter = null;
	public videocompress _videocompress = null;
	public httputils2service _httputils2service = null;
	public b4xcollections _b4xcollections = null;
/**
 * Always throws, because this static module has no instance object to hand out.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
    }

/**
 * Adds a column to a table and then sets it to 0 in every existing row. For example, the arguments
 * "Folders", "Rating", "INTEGER" run ALTER TABLE Folders ADD COLUMN Rating INTEGER and then UPDATE
 * Folders SET Rating = 0. The names and the type are pasted into the SQL text as given. Any
 * failure, such as adding a column that already exists, is recorded as the last exception, the
 * connection is closed, and "" is still returned.
 */
public static String  _adddbcolumn(BA ba, String _mytablename,String _mycolumn,String _mycolumntyp) throws Exception{
try {
		gl._sql1.Initialize(_dirdefaultexternal,_dbname,false);
		String _sqltxt = "ALTER TABLE " + _mytablename + " " + "ADD COLUMN " + _mycolumn + " " + _mycolumntyp ;
		gl._sql1.ExecNonQuery(_sqltxt); //add new fields
		//fill new field with zero
		_sqltxt = "UPDATE " + _mytablename + " " + "SET " + _mycolumn + " = " + BA.NumberToString(0);
		 //set values
		gl._sql1.ExecNonQuery(_sqltxt);
		// Closes the shared connection on success. The catch below closes it as well, so the
		// connection never stays open after this method.
		gl._sql1.Close();
		 //close DB
		 return "";
} catch (Exception e) {
	(ba.processBA != null ? ba.processBA : ba).setLastException(e);gl._sql1.Close();
	 return "";
}
}
/**
 * Scales a byte count by powers of 1024 and formats it with at least one integer digit and at most
 * two decimals. For example, 1,572,864 bytes is at least 1024² but below 1024³, so it becomes "1.5
 * MB". 500 bytes becomes "0.49 KB", because everything below 1 MB is shown in KB, even amounts
 * below one KB.
 */
public static String  _bytesformat(BA ba, double _bytes) throws Exception{
double _size = 0;
String _sizetxt = "";
if (_bytes>=Common.Power(1024.0,3.0)) { 
    _size = _bytes/(double)(Common.Power(1024.0,3.0)); 
    _sizetxt = "GB";} 
else if (_bytes>=Common.Power(1024.0,2.0)) { 
    _size = _bytes/(double)(Common.Power(1024.0,2.0)); 
    _sizetxt = "MB";} 
else { 
    _size = _bytes/1024.0; 
    _sizetxt = "KB";};
 return Common.NumberFormat(_size,1,2) + " " + _sizetxt;
}
/**
 * Moves the view so it is centred inside the activity. Each offset is half the size difference
 * truncated toward zero, so a view larger than the activity gets a negative left or top. For
 * example, with an activity 1080 wide and a view 301 wide, left becomes (1080-301)/2 = 389.5,
 * stored as 389.
 */
public static String  _centeronscreen(BA ba, ConcreteViewWrapper _v,ActivityWrapper _act) throws Exception{
try {
		_v.setLeft((int)((_act.getWidth()-_v.getWidth())/2d));
		_v.setTop((int)((_act.getHeight()-_v.getHeight())/2d));
		 return "";
} catch (Exception e) {
	(ba.processBA != null ? ba.processBA : ba).setLastException(e);return "";
}
}
/**
 * Computes the same centred position as _centeronscreen but writes it into the two holders instead
 * of moving the view. The caller can then animate or place the view itself.
 */
public static String  _centeronscreengetxy(BA ba, ConcreteViewWrapper _v,ActivityWrapper _act,_byrefint _x,_byrefint _y) throws Exception{
try {
		_x.val = (int)((_act.getWidth()-_v.getWidth())/2d);
		_y.val = (int)((_act.getHeight()-_v.getHeight())/2d);
		 return "";
} catch (Exception e) {
	(ba.processBA != null ? ba.processBA : ba).setLastException(e);return "";
}
}
/**
 * Sets the window's navigation bar colour through reflection on the context taken from ba. Below
 * SDK 21 it does nothing. No exception is caught here, so a failing reflective call reaches the
 * caller.
 */
public static String  _changenavigationbarcolor(BA ba, int _color) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = new anywheresoftware.b4a.phone.Phone();
anywheresoftware.b4j.object.JavaObject _jo = null;
 //Apply the custom color to the navigation bar
if (_phone.getSdkVersion()>=21) {
//This code runs on devices with Lollipop or above.
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba.processBA != null ? ba.processBA : ba);
_jo.RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethod("setNavigationBarColor",new Object[] {(Object)(_color)});
}
 return "";
}
/**
 * Deletes the plain files in _sharepath, leaving subfolders alone, and records and skips any file
 * that cannot be deleted. It then clears the shared file fields and every launch-origin flag, so
 * the next start of an activity does not see stale values from an earlier launch.
 */
public static String  _clearonexit(BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _listtodelete = null;
int _k = 0;
main._fileandtime _flist = null;
 //Force Delete Files inside the ShareFile Folder
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_sharepath,"")) {
_listtodelete = new anywheresoftware.b4a.objects.collections.List();
// The listing can be uninitialized, for example when the folder cannot be read, so it is checked
// before the loop runs.
_listtodelete = anywheresoftware.b4a.keywords.Common.File.ListFiles(_sharepath);
if (_listtodelete.IsInitialized()) {
for (_k = 0; _k <= _listtodelete.getSize()-1; _k++) {
_flist = new main._fileandtime();
_flist.Name = BA.ObjectToString(_listtodelete.Get(_k));
// Only non-directory entries are deleted. Each deletion has its own catch, so one failure does not
// stop the loop.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_sharepath,_flist.Name) == false) {
try {
anywheresoftware.b4a.keywords.Common.File.Delete(_sharepath,_flist.Name);
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);}
}
}
}}
;
 //Reinitialize global variables
_filename = "";
_filepath = "";
_filenameandpath = "";
_uristring = "";
_bcalledfromlistfiles = false;
_bcalledfromshortcutforconfig = false;
_bcalledfromshortcutforconfigslideshow = false;
_bcalledfromwidget = false;
_bcalledfromwidgetforconfig = false;
_bcalledfromwidgetforconfigwidgets = false;
_bcalledplayvideofromlistfiles = false;
_bcalledplayvideofromlistfolders = false;
_bcalledplayvideofrommain = false;
_bforcerefreshlistfiles = false;
_bforcerefreshlistfolders = false;
_boptions1calledfrommain = false;
_bstartdemofromlistfolders = false;
_bstartslideshowfromother = false;
 return "";
}
/**
 * Deletes every entry of the Tmp folder under _dirdefaultexternal, walking the list from the last
 * entry to the first. Any exception stops the loop and is only recorded as the last exception, so
 * entries not yet reached stay on disk.
 */
public static String  _cleartmpfolder(BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _files = null;
String _filename1 = "";
int _count = 0;
int _k = 0;
try {
		//Force Delete Files inside the Temp Folder
		_files = new anywheresoftware.b4a.objects.collections.List();
		_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(_dirdefaultexternal + "/Tmp");
		_count = 0;
		for (_k = (int) (_files.getSize()-1); _k >= 0 ; _k = _k + -1) {
			_filename1 = BA.ObjectToString(_files.Get(_k));
			anywheresoftware.b4a.keywords.Common.File.Delete(_dirdefaultexternal + "/Tmp",_filename1);
			_count = _count + 1;
			// let pending events run every 30 deletions
			if (_count == 30) {
			_mydoevents(ba);
			_count = 0;
			 };
		}
;
		
	} 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);}
 return "";
}
/**
 * Formats a duration as H:MM:SS. Hours are not wrapped at 24 and use as many digits as needed,
 * while minutes and seconds are zero-padded to two digits. For example, 3,725,000 ms gives
 * 1:02:05. Leftover milliseconds are dropped.
 */
public static String  _convertmillisecondstostring(BA ba, long _millisecondstocalc) throws Exception{
String _tempstring = "";
_tempstring = Common.SmartStringFormatter("1.0",(int) (_millisecondstocalc/(double)Common.DateTime.TicksPerHour))+":"+Common.SmartStringFormatter("2.0",(int) ((_millisecondstocalc % Common.DateTime.TicksPerHour)/(double)Common.DateTime.TicksPerMinute))+":"+Common.SmartStringFormatter("2.0",(int) ((_millisecondstocalc % Common.DateTime.TicksPerMinute)/(double)Common.DateTime.TicksPerSecond));
 return _tempstring;
}
/**
 * Builds a readable duration such as "1 Hour, 2 Minutes, 5 Seconds". Zero parts are left out, a
 * part greater than 1 gets a plural s, and parts are joined with ", ". For example, 61,000 ms
 * gives "1 Minute, 1 Second". Any duration under one second returns an empty string.
 */
public static String  _convertmillisecondstostring2(BA ba, long _millisecondstocalc) throws Exception{
int _hours = 0;
int _minutes = 0;
int _seconds = 0;
String _textduration = "";
String _textduration_h = "";
String _textduration_m = "";
String _textduration_s = "";
_hours = (int) (_millisecondstocalc/(double)Common.DateTime.TicksPerHour);
_minutes = (int) ((_millisecondstocalc % Common.DateTime.TicksPerHour)/(double)Common.DateTime.TicksPerMinute);
_seconds = (int) ((_millisecondstocalc % Common.DateTime.TicksPerMinute)/(double)Common.DateTime.TicksPerSecond);
_textduration_h = "Hour";
_textduration_m = "Minute";
_textduration_s = "Second";
if (_hours>1) {
_textduration_h = _textduration_h + "s";};
 if (_minutes>1) {
_textduration_m = _textduration_m + "s";};
 if (_seconds>1) {
_textduration_s = _textduration_s + "s";};
 _textduration = "";
if (_hours>0) {
_textduration = _textduration + BA.NumberToString(_hours) + " "+ _textduration_h;};
 if (_minutes>0) {
if (_textduration.length()>0) {
_textduration = _textduration + ", ";}
;
_textduration = _textduration + BA.NumberToString(_minutes) + " "+ _textduration_m;}
;
 if (_seconds>0) {
if (_textduration.length()>0) {
_textduration = _textduration + ", ";}
;
_textduration = _textduration + BA.NumberToString(_seconds) + " "+ _textduration_s;}
;
 return _textduration;
}
	//<---------------------------------------------------------------------->
	//<---------------- Copia las imagenes de demostración ------------------>
	//<---------------------------------------------------------------------->
	public static boolean _copydemoimages(anywheresoftware.b4a.BA ba) throws Exception{
		// Copies demo01.jpg to demo14.jpg and a .nomedia marker from the assets into DemoImages.
		// The presence of demo01.jpg alone counts as done, so a copy that stopped after demo01 is
		// never repeated. On failure it shows the exception message in a dialog and returns false.
		int _i = 0;
		String _fname = "";
		//Devuelve True si ya existe o se ha copiado correctamente
		if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirdefaultexternal +"/DemoImages","demo01.jpg")) return true;
		try {
			_filename = "";
			//--------------------Comprueba que DirDefaultExternal tenga un valor-------
			if (_dirdefaultexternal.equals(BA.ObjectToString(false))) return false;
			
			// MakeDir is also called when the folder already exists, so the copies below always
			// have a target.
			anywheresoftware.b4a.keywords.Common.File.MakeDir(_dirdefaultexternal, "DemoImages");
			//Crea un archivo .nomedia para que no se vean estas imagenes en la galería de android
			anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nomedia",_dirdefaultexternal+"/DemoImages",".nomedia");
			for (_i = 1; _i<=14; _i++){
				_filename = BA.NumberToString(_i);
				_filename = "00" + _filename.trim();
				// Keeps the last two characters of the zero-padded number. For example, 7 becomes
				// "007", whose last two characters give demo07.jpg, and 14 becomes "0014", giving
				// demo14.jpg.
				_filename = _filename.substring(_filename.length()-2,_filename.length());
				_filename = "demo" + _filename + ".jpg";
				anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename,_dirdefaultexternal+"/DemoImages",_filename);
			}
			
		}catch (Exception e){
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			// The message is read back from LastException, which was stored on the line above, so
			// it describes the failure that was just caught.
			_fname = anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
			_my_msgbox2(ba, _fname,_appname,_trad(ba,"Close"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png"));
			return false;
		}
		
		return true;
	}
    
        
	/**
	 * Runs one transaction on _sql1. If Folders is missing it creates the table; otherwise it
	 * deletes the rows of all default folders. It then inserts one row (Favorite 1, Visits 0,
	 * LastVisit NULL) for each default folder found on disk, storing its last path segment, or a
	 * fixed label for some Sent folders, as LastFolderPath. If any row was inserted, it raises
	 * _servicedestroy, stops the folder service when it is running, clears that service's folder
	 * list and schedules it to start _startdelay seconds later.
	 */
	public static String _createdbtables(anywheresoftware.b4a.BA ba) throws Exception{
int _inbr = 0;
String _displayname = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
 //BA.debugLine="Sub CreateDBTables";
 //BA.debugLine="Dim inbr As Int";
_inbr = 0;
 //BA.debugLine="Try";
try { //BA.debugLine="sql1.Initialize(DirDefaultExternal,dbname,False)";
// The database file must already exist in _dirdefaultexternal. _inizialize copies it from the
// empty.db asset before it calls this method.
_sql1.Initialize(_dirdefaultexternal,_dbname,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="sql1.BeginTransaction";
_sql1.BeginTransaction();
 //BA.debugLine="Dim cur As Cursor";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="cur = sql1.ExecQuery(\"SELECT name";
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='Folders';")));
 //BA.debugLine="If cur.RowCount=0 Then 'Table doesn't exist";
if (_cur.getRowCount()==0) { 
 //BA.debugLine="cur.Close";
_cur.Close();
 //BA.debugLine="sql1.ExecNonQuery(\"CREATE TABLE Folders (I";
_sql1.ExecNonQuery("CREATE TABLE Folders (IdFolder INTEGER PRIMARY KEY, FolderPath TEXT, LastFolderPath TEXT, LastVisit Long, Visits INTEGER, Favorite INTEGER)");
 }else {
 //BA.debugLine="cur.Close";
_cur.Close();
 //BA.debugLine="If DCIM_Folder <> \"\" Then sql1.ExecNonQuery(\"D";
if (_dcim_folder.equals("") == false) { 
// Default folders are deleted here and inserted again below when they still exist on disk. Their
// visit counters and display names are therefore reset, and they may receive new IdFolder values.
// User-added folders are left untouched.
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_dcim_folder));};
 //BA.debugLine="If DCIM2_Folder <> \"\" Then sql1.ExecNonQuery(\"D";
if (_dcim2_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_dcim2_folder));};
 //BA.debugLine="If DCIM3_Folder <> \"\" Then sql1.ExecNonQuery(\"D";
if (_dcim3_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_dcim3_folder));};
 //BA.debugLine="If Picture_folder <> \"\" Then sql1.ExecNonQuery(";
if (_picture_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_picture_folder));};
 //BA.debugLine="If PhotoEditor_folder <> \"\" Then sql1.ExecNonQue";
if (_photoeditor_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_photoeditor_folder));};
 //BA.debugLine="If WA_Images_Folder <> \"\" Then sql1.ExecNonQuery";
if (_wa_images_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_wa_images_folder));};
 //BA.debugLine="If WA_ImagesSent_Folder <> \"\" Then sql1.ExecNonQ";
if (_wa_imagessent_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_wa_imagessent_folder));};
 //BA.debugLine="If WA_Video_folder <> \"\" Then sql1.ExecNonQuery(";
if (_wa_video_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_wa_video_folder));};
 //BA.debugLine="If WA_Videosent_folder <> \"\" Then sql1.ExecNonQue";
if (_wa_videosent_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_wa_videosent_folder));};
 //BA.debugLine="If WA_Profile_Animated_Gifs_folder <> \"\" Then sq";
if (_wa_profile_animated_gifs_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_wa_profile_animated_gifs_folder));};
 //BA.debugLine="If WA_Profile_Animated_GifsSent_folder <> \"\" Then";
if (_wa_profile_animated_gifssent_folder.equals("") == false) { 
// The last of the default-folder deletes. The insert section that follows runs both after the
// table has been created and after these deletes.
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_wa_profile_animated_gifssent_folder));};
 };
 //'we create default directories
 //BA.debugLine="inbr=0";
_inbr = (int) (0);
 //BA.debugLine="Dim DisplayName As String";
 //BA.debugLine="If DCIM_Folder <> \"\" And File.Exists(DCIM_Folder,";
if (_dcim_folder.equals("") == false && anywheresoftware.b4a.keywords.Common.File.Exists(_dcim_folder,"")) { 
 //BA.debugLine="DisplayName=DCIM_Folder.SubString(DCIM_Folder.La";
_displayname = _dcim_folder.substring((int) (_dcim_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"("+"FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_dcim_folder)+", "+_sqlx(ba,_displayname)+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If DCIM2_Folder <> \"\"  And File.Exists(DCIM2_Fold";
if (_dcim2_folder.equals("") == false  && anywheresoftware.b4a.keywords.Common.File.Exists(_dcim2_folder,"")) { 
 //BA.debugLine="DisplayName=DCIM2_Folder.SubString(DCIM2_Folder.";
_displayname = _dcim2_folder.substring((int) (_dcim2_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"("+"FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_dcim2_folder)+", "+_sqlx(ba,_displayname+" Ext Sd")+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If DCIM3_Folder <> \"\"  And File.Exists(DCIM3_Fold";
if (_dcim3_folder.equals("") == false  && anywheresoftware.b4a.keywords.Common.File.Exists(_dcim3_folder,"")) { 
 //BA.debugLine="DisplayName=DCIM3_Folder.SubString(DCIM3_Folder.";
_displayname = _dcim3_folder.substring((int) (_dcim3_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_dcim3_folder)+", "+_sqlx(ba,_displayname)+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If Picture_folder <> \"\"  And File.Exists(Picture_";
if (_picture_folder.equals("") == false  && anywheresoftware.b4a.keywords.Common.File.Exists(_picture_folder,"")) { 
 //BA.debugLine="DisplayName=Picture_folder.SubString(Picture_fold";
_displayname = _picture_folder.substring((int) (_picture_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_picture_folder)+", "+_sqlx(ba,_displayname)+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If File.Exists(PhotoEditor_folder,\"\") And File.E";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_photoeditor_folder,"") && anywheresoftware.b4a.keywords.Common.File.Exists(_photoeditor_folder,"")) { 
 //BA.debugLine="DisplayName=PhotoEditor_folder.SubString(PhotoEdi";
_displayname = _photoeditor_folder.substring((int) (_photoeditor_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_photoeditor_folder)+", "+_sqlx(ba,_displayname)+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If File.Exists(WA_Images_Folder,\"\") And File.Exi";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_wa_images_folder,"") && anywheresoftware.b4a.keywords.Common.File.Exists(_wa_images_folder,"")) { 
 //BA.debugLine="DisplayName=WA_Images_Folder.SubString(WA_Images_";
_displayname = _wa_images_folder.substring((int) (_wa_images_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_wa_images_folder)+", "+_sqlx(ba,_displayname)+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If File.Exists(WA_ImagesSent_Folder,\"\")  And Fil";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_wa_imagessent_folder,"") && anywheresoftware.b4a.keywords.Common.File.Exists(_wa_imagessent_folder,"")) { 
 //BA.debugLine="DisplayName=WA_ImagesSent_Folder.SubString(WA_Ima";
_displayname = _wa_imagessent_folder.substring((int) (_wa_imagessent_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_wa_imagessent_folder)+", "+_sqlx(ba,"WhatsApp Images (Sent)")+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If File.Exists(WA_Video_folder,\"\")  And File.Exis";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_wa_video_folder,"") && anywheresoftware.b4a.keywords.Common.File.Exists(_wa_video_folder,"")) { 
 //BA.debugLine="DisplayName=WA_Video_folder.SubString(WA_Video_fo";
_displayname = _wa_video_folder.substring((int) (_wa_video_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_wa_video_folder)+", "+_sqlx(ba,_displayname)+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If File.Exists(WA_Videosent_folder,\"\") And File.";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_wa_videosent_folder,"") && anywheresoftware.b4a.keywords.Common.File.Exists(_wa_videosent_folder,"")) { 
 //BA.debugLine="DisplayName=WA_Videosent_folder.SubString(WA_Video";
_displayname = _wa_videosent_folder.substring((int) (_wa_videosent_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_wa_videosent_folder)+", "+_sqlx(ba,"WhatsApp Video (Sent)")+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If File.Exists(WA_Profile_Animated_Gifs_folder,\"\"";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_wa_profile_animated_gifs_folder,"") && anywheresoftware.b4a.keywords.Common.File.Exists(_wa_profile_animated_gifs_folder,"")) { 
 //BA.debugLine="DisplayName=WA_Profile_Animated_Gifs_folder.SubSt";
_displayname = _wa_profile_animated_gifs_folder.substring((int) (_wa_profile_animated_gifs_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_wa_profile_animated_gifs_folder)+", "+_sqlx(ba,_displayname)+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If File.Exists(WA_Profile_Animated_GifsSent_folder";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_wa_profile_animated_gifssent_folder,"") && anywheresoftware.b4a.keywords.Common.File.Exists(_wa_profile_animated_gifssent_folder,"")) { 
 //BA.debugLine="DisplayName=WA_Profile_Animated_GifsSent_folder.S";
_displayname = _wa_profile_animated_gifssent_folder.substring((int) (_wa_profile_animated_gifssent_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_wa_profile_animated_gifssent_folder)+", "+_sqlx(ba,"WhatsApp Animated Gifs (Sent)")+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="sql1.TransactionSuccessful";
_sql1.TransactionSuccessful();
 //BA.debugLine="sql1.EndTransaction";
_sql1.EndTransaction();
 //BA.debugLine="sql1.Close";
_sql1.Close();
 //BA.debugLine="If inbr = 1 Then 'we have added 1 or more dirs i";
if (_inbr==1) { 
 //Stop and Start the service again.
 //BA.debugLine="ServiceDestroy = True";
_servicedestroy = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="If IsPaused(FullScreenPicService) = False Then";
if (anywheresoftware.b4a.keywords.Common.IsPaused(ba.processBA==null ? ba : ba.processBA,(Object)(mostCurrent._fullscreenpicservice.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="StopService(FullScreenPicService)";
anywheresoftware.b4a.keywords.Common.StopService(ba.processBA==null ? ba : ba.processBA,(Object)(mostCurrent._fullscreenpicservice.getObject()));
 };
 //BA.debugLine="FullScreenPicService_ListFolderPath = Null";
_fullscreenpicservice_listfolderpath = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLine="StartServiceAtExact(\"FullScreenPicService\", Date";
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(ba.processBA==null ? ba : ba.processBA,(Object)(mostCurrent._fullscreenpicservice.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_startdelay*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond,_startserviceduringsleep);
 };
 } 
       catch (Exception e166) {
			(ba.processBA==null ? ba : ba.processBA).setLastException(e166); //BA.debugLine="My_Msgbox2(LastException.Message ,appname,Trad";
// On any error the message is shown with the app name as the title, and then the resources opened
// before the failure are released.
_my_msgbox2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),_appname,_trad(ba,"Close"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png"));
 //BA.debugLine="cur.Close";
if (_cur != null && _cur.IsInitialized()) {
// The cursor is closed only when it was created and still holds a result. It is null when the
// failure happened before the query.
_cur.Close();}
 //BA.debugLine="sql1.EndTransaction";
try {
// EndTransaction without TransactionSuccessful makes SQLite roll the transaction back, so a failed
// run leaves no partial inserts. Its own failure, for example when BeginTransaction never ran, is
// caught separately so that Close below still runs.
_sql1.EndTransaction();
} catch (Exception e167) {
(ba.processBA==null ? ba : ba.processBA).setLastException(e167);}
 //BA.debugLine="sql1.Close";
_sql1.Close();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Returns a content URI for filelocation/filename from the androidx FileProvider registered under
 * the authority packageName + ".provider". The file must lie in a path that this provider is
 * configured to serve, otherwise getUriForFile throws to the caller. _showshare uses it on API 24
 * and above.
 */
public static Object _createfileprovideruri(anywheresoftware.b4a.BA ba,String _filelocation,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _fileprovider = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _file = null;
 //BA.debugLine="Sub CreateFileProviderUri(filelocation As String, fil";
 //BA.debugLine="Dim FileProvider, context, file As JavaObject";
_fileprovider = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
_file = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLine="context.InitializeContext";
_context.InitializeContext(ba.processBA==null ? ba : ba.processBA);
 //BA.debugLine="FileProvider.InitializeStatic(\"androidx.core.conte";
_fileprovider.InitializeStatic("androidx.core.content.FileProvider");
 //BA.debugLine="file.InitializeNewInstance(\"java.io.File\", Array(fi";
_file.InitializeNewInstance("java.io.File",new Object[]{(Object)(_filelocation),(Object)(_filename)});
 //BA.debugLine="Return FileProvider.RunMethod(\"getUriForFile\", Array";
return _fileprovider.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_file.getObject())});
}

    /**
     * Returns a copy of the bitmap with rounded corners and a solid border. A panel as large as
     * the bitmap supplies the canvas, and the rounded outline is filled with the stroke colour.
     * The bitmap is then drawn into a rectangle inset by the stroke width, clipped with a smaller
     * radius. For example, with 200x200, radius 30 and stroke 4, the bitmap lands in
     * (4,4)-(196,196) with a corner radius of 30 - 4*0.7 = 27.2.
     */
    public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _createroundrectbitmap(anywheresoftware.b4a.BA _ba, anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b,float _radius,int _strokecolor,int _strokewidth) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas _c = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _result = null;
_c = new anywheresoftware.b4a.objects.B4XCanvas();
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"");
_p.setColor(_strokecolor);
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_b.getWidth()),(int) (_b.getHeight()));
_c.Initialize(_p);
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
// The first clip limits the border fill to the rounded outer shape, so the corners outside it stay
// transparent.
_path.InitializeRoundedRect(_c.getTargetRect(),_radius);
_c.ClipPath(_path);
 // fill the rounded outline with the stroke colour
_c.DrawRect(_c.getTargetRect(),_strokecolor,anywheresoftware.b4a.keywords.Common.True,(float) (_strokewidth));
_c.RemoveClip();
 // inner area, inset by the stroke width, that receives the bitmap
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_r.Initialize((float) (_strokewidth),(float) (_strokewidth),(float) (_c.getTargetRect().getWidth()-_strokewidth),(float) (_c.getTargetRect().getHeight()-_strokewidth));
// The inner radius shrinks by 0.7 times the stroke width rather than the full stroke width. With
// stroke 4 and radius 30, that gives 27.2 instead of 26.
_path.InitializeRoundedRect(_r,(float) (_radius-_strokewidth*0.7));
_c.ClipPath(_path);
_c.DrawBitmap((android.graphics.Bitmap)(_b.getObject()),_r);
_c.RemoveClip();
_c.Invalidate();
_result = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_result = _c.CreateBitmap();
// Release frees the canvas only after CreateBitmap has produced the result, which is independent
// of the canvas.
_c.Release();
return _result;
}
    /**
     * Creates missing thumbnails for one folder under Thumbnails/<folderID> and returns the number
     * of per-file thumbnails written, or -1 when the folder cannot be used. Files are listed,
     * filtered and sorted newest first. Each file without a thumbnail is then processed, and files
     * are also processed while the folder's first thumbnail is missing. Videos get a media-store
     * thumbnail or a movie placeholder; images go through _resizeandrotatebitmap and
     * _cropcenterfromrectimg. endtime, or -1 for no limit, bounds the run, dodoevents lets events
     * run, and _servicedestroy aborts the work.
     */
    public static long _createthumbs(final BA ba, String _folderpath, int _folderID,long endtime,boolean dodoevents,
                                  boolean checknew) throws Exception{
int step5=0;
int limit5=0;
        List _filenames = null;
        MediaBrowser _mediabrowser = null;
        List _sortedfiles = null;
        CanvasWrapper.BitmapWrapper _bmp = null;
        CanvasWrapper.BitmapWrapper _bmp2 = null;
        main._fileandtimeforfistthumb _item = null;
        String _mime = "";
        Map _videofilesinfo = null;
        long _counter = 0L;
        File.OutputStreamWrapper _outputfile4 = null;
        boolean _modifiedanything = false;
        existfile _efx = null;
        int step100 = 0;
        int limit100 = 0;
        int _eventcounter = 0;

        // -1 is what _getidfolder returns for a path that has no row in the table, so there is no
        // thumbnail directory to write to.
        if (_folderID==-1) {return (long)(-1L);}
        if ((java.lang.Boolean.valueOf(Common.File.IsDirectory(_folderpath,""))).booleanValue()==false) 
        {
            return (long)(-1L);
        };
        _filenames = new List();

        _filenames = Common.File.ListFiles(_folderpath);
        // The folder cannot be listed or is empty. Default folders keep their row; for any other
        // folder the row is deleted through _sql2. Both cases return -1.
        if (_filenames.IsInitialized()==false || _filenames.getSize()==0) 
        {
            if (_folderpath.toUpperCase().equals(_dcim_folder.toUpperCase()) || 
                    _folderpath.toUpperCase().equals(_dcim2_folder.toUpperCase()) || 
                    _folderpath.toUpperCase().equals(_dcim3_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_picture_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_photoeditor_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_wa_images_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_wa_imagessent_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_wa_video_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_wa_videosent_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_wa_profile_animated_gifs_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_wa_profile_animated_gifssent_folder.toUpperCase())) 
            {
                return (long)(-1L);
            }
            else  {

                // _sql2 is opened and closed here. If the delete fails, the connection is closed
                // before returning -1.
                try {_sql2.Initialize(_dirdefaultexternal,_dbname,false);
                    String _s = "DELETE from Folders WHERE FolderPath = "+ _sqlx(ba,_folderpath);
                    _sql2.ExecNonQuery(_s);
                } catch (Exception e11) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e11);_sql2.Close();return (long)(-1L);}
                _sql2.Close();

            }  ;
            return (long)(-1L);
        }  
        else {
            _sortedfiles = new List();
            _sortedfiles.Initialize();
            _mediabrowser = new MediaBrowser();
            _mediabrowser.Initialize(ba.processBA == null ? ba : ba.processBA,"");
            _videofilesinfo = new Map();
            _efx  = new existfile();
            // existfile is initialized on the folder's thumbnail directory. Its _search and
            // _searchstartfor results decide below which files are skipped and which need a
            // thumbnail.
            _efx._initialize(ba.processBA == null ? ba : ba.processBA,_dirdefaultexternal +"/Thumbnails/"+BA.NumberToString(_folderID));
            // Computed once per call. When _searchstartfor reports false for the prefix, the
            // per-file hidden lookup in the filter below is skipped through short-circuit
            // evaluation.
            boolean _hiddensearch = _efx ._searchstartfor(_hiddenfilesprefix);

            step5 = 1;
            limit5 = (int) (_filenames.getSize()-1);
            _counter = 0;
            // First pass: collects the eligible non-directory files into _sortedfiles with a
            // sortable time key. Subdirectories are ignored.
            for (int i5 = (int)(0) ; (step5 >0 && i5 <=limit5) || (step5 <0 && i5 >=limit5) ; i5 = ((int)(0 + i5 + step5)) ) {
                // A raised _servicedestroy during listing returns -1, so nothing has been written
                // yet.
                if (_servicedestroy) {return -1L;};
                _item = new main._fileandtimeforfistthumb();
                _item.Name = BA.ObjectToString(_filenames.Get(i5));
                if ((java.lang.Boolean.valueOf(Common.File.IsDirectory(_folderpath,_item.Name))).booleanValue()==false) 
                {
                    // Names starting with a dot, Thumbs.db in any case, and names marked by a
                    // hidden-prefix entry never get thumbnails.
                    if ((!(_item.Name.substring((int)(0),(int)(1)).equals(".")))
                            && (!_item.Name.toUpperCase().equals("THUMBS.DB"))
                            && ((_hiddensearch==true && _efx ._search(_hiddenfilesprefix +_item.Name)==true)==false))  {
                        _item.Time = Common.File.LastModified(_folderpath,_item.Name);
                        // Each date and time part is zero-padded to two digits by prefixing "00"
                        // and keeping the last two characters.
                        String  _fixedlength = "00"+ BA.NumberToString(DateTime.GetMonth(_item.Time));
                        (_fixedlength) = _fixedlength.substring(_fixedlength.length()-2);
                        String  _fixeddate = "00"+ BA.NumberToString(DateTime.GetDayOfMonth(_item.Time));
                        (_fixeddate) = _fixeddate.substring(_fixeddate.length()-2);
                        String  _fixedhour = "00"+ BA.NumberToString(DateTime.GetHour(_item.Time));
                        (_fixedhour) = _fixedhour.substring(_fixedhour.length()-2);
                        String  _fixedminute = "00"+ BA.NumberToString(DateTime.GetMinute(_item.Time));
                        (_fixedminute) = _fixedminute.substring(_fixedminute.length()-2);
                        String  _fixedsecond = "00"+ BA.NumberToString(DateTime.GetSecond(_item.Time));
                        (_fixedsecond) = _fixedsecond.substring(_fixedsecond.length()-2);
                        // For example, a file modified on day 7 of month 3 at 09:05:02 and named
                        // IMG_1.jpg gets the key <year>0307090502IMG_1.jpg. Text order therefore
                        // follows time order, and files with the same time are ordered by name.
                        _item.SortKey = BA.NumberToString(DateTime.GetYear(_item.Time))+_fixedlength+_fixeddate+_fixedhour+_fixedminute+_fixedsecond+_item.Name;
                        _sortedfiles.Add(_item);
                    };
                    // With dodoevents, pending UI events run after every 30 listed files. The
                    // counter also counts entries that were filtered out.
                    if (dodoevents) 
                    {
                        _counter++;
                        if (_counter==30) 
                        {
                            _counter = (long) (0);
                            _mydoevents(ba);
                        };
                    };
                }     ;

            }
        };
        // A raised _servicedestroy after listing still returns -1, because no thumbnail has been
        // written yet.
        if (_servicedestroy) {return -1L;};
        // No eligible files remain. For a default folder only its first-thumbnail file is deleted
        // and the row is kept; any other folder loses its table row. Either way the method returns
        // -1.
        if (_sortedfiles.getSize()==0) 
        {
            if (_folderpath.toUpperCase().equals(_dcim_folder.toUpperCase()) || 
                    _folderpath.toUpperCase().equals(_dcim2_folder.toUpperCase()) || 
                    _folderpath.toUpperCase().equals(_dcim3_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_picture_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_photoeditor_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_wa_images_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_wa_imagessent_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_wa_video_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_wa_videosent_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_wa_profile_animated_gifs_folder.toUpperCase()) ||
                    _folderpath.toUpperCase().equals(_wa_profile_animated_gifssent_folder.toUpperCase())) 
            {
                try {
                    Common.File.Delete(_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_firstthumbname);
                } catch (Exception e) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e);};
            }
            else  {


                try {_sql2.Initialize(_dirdefaultexternal,_dbname,false);
                    String _s = "DELETE from Folders WHERE FolderPath = "+ _sqlx(ba,_folderpath);
                    _sql2.ExecNonQuery(_s);
                } catch (Exception e34) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e34);_sql2.Close();return (long)(-1L);}
                _sql2.Close();

            }  ;
            return (long)(-1L);
        }  ;
        if (_servicedestroy) {return -1L;};
        // Descending and case-insensitive order puts the newest file first, so the folder's first
        // thumbnail comes from the most recent picture whenever it has to be made.
        _sortedfiles.SortTypeCaseInsensitive("SortKey",false);
        // When the first-thumbnail file is already present, only files without their own thumbnail
        // are processed below.
        boolean _firstthumbdone = _efx ._search(_firstthumbname);
        try {
            // Making the directory and copying the .nomedia marker are allowed to fail without
            // stopping the method. A directory that truly could not be made causes each later
            // write to fail inside its own catch.
            Common.File.MakeDir(_dirdefaultexternal+"/Thumbnails", BA.NumberToString(_folderID));}
        catch (Exception e41) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e41);}
        ;
        try {
            Common.File.Copy(Common.File.getDirAssets(),"nomedia",_dirdefaultexternal +"/Thumbnails/"+BA.NumberToString(_folderID),".nomedia");
        } catch (Exception e43) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e43);};
        step100 = 1;
        limit100 = (int) (_sortedfiles.getSize()-1);
        _counter = 0;
        // Second pass over the sorted files. A raised _servicedestroy returns the number written
        // so far instead of -1.
        for (int i100 = (int)(0) ; (step100 >0 && i100 <=limit100) || (step100 <0 && i100 >=limit100) ; i100 = ((int)(0 + i100 + step100)) ) {
            if (_servicedestroy) {return _counter;};
            _item = (main._fileandtimeforfistthumb)(_sortedfiles.Get(i100));
            // A file is processed when it has no thumbnail or the folder still lacks its first
            // thumbnail. In the second case a per-file thumbnail that already exists is not
            // written again; only the first thumbnail is produced.
            if (_efx ._search(_item.Name)==false || _firstthumbdone==false) 
            {
                // true when a placeholder image was already written as this file's thumbnail
                boolean _thumbwritten = false;
                try {
                    _bmp = new CanvasWrapper.BitmapWrapper();
                    _bmp2 = new CanvasWrapper.BitmapWrapper();
                    // A non-empty result marks a video. Every other file, whatever its type, is
                    // decoded as an image.
                    _mime = _getvideomimetype(ba,_item.Name);
                    if (_mime.equals("")==false) 
                    {
                        // From API 9 MediaBrowser is asked for the media-store thumbnail of the
                        // video's ID0 entry. Older versions use the placeholder assets directly.
                        if (_apiversion>=9) 
                        {
                            try {
                                _videofilesinfo = _mediabrowser.GetExtVideoFileInfo(_folderpath+"/"+_item.Name);
                                _bmp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        _mediabrowser.GetVideoThumbnailByID(BA.ObjectToLongNumber(_videofilesinfo.Get("ID0")),true));
                                if (_bmp.IsInitialized()==false) 
                                {
                                    // no thumbnail from the media store: use the movie placeholders
                                    if (_efx ._search(_item.Name)==false) 
                                    {
                                        _bmp .InitializeSample(Common.File.getDirAssets(),"movie480.png",(int)(_thumbsize),(int)(_thumbsize));
                                        _rsimage.writeBitmapToFile(_bmp .getObject(), _dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_item.Name,(int)(100));
                                        _counter = (long) (_counter+1);
                                        if (checknew) {_modifiedanything = true;}
                                        _thumbwritten = true;
                                    };
                                    if (_firstthumbdone==false) 
                                    {
                                        _bmp .InitializeSample(Common.File.getDirAssets(),"movies480.png",(int)(_thumbsize),(int)(_thumbsize));
                                        _rsimage.writeBitmapToFile(_bmp .getObject(), _dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_firstthumbname,(int)(100));
                                        if (checknew) {_modifiedanything = true;}
                                        _firstthumbdone = true;
                                    };
                                };
                                // _bmp2 keeps the video bitmap for the first-thumbnail step below,
                                // because _bmp is replaced there by the cropped thumbnail.
                                _bmp2 = _bmp;
                            } catch (Exception e106) {
                                (ba.processBA == null ? ba : ba.processBA).setLastException(e106);
                                // Any error while reading video information falls back to the same
                                // placeholders as a missing thumbnail.
                                if (_efx ._search(_item.Name)==false) 
                                {
                                    _bmp .InitializeSample(Common.File.getDirAssets(),"movie480.png",(int)(_thumbsize),(int)(_thumbsize));
                                    _rsimage.writeBitmapToFile(_bmp .getObject(), _dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_item.Name,(int)(100));
                                    _counter = _counter+1;
                                    if (checknew) {_modifiedanything = true;}
                                    _thumbwritten = true;
                                };
                                if (_firstthumbdone==false) 
                                {
                                    _bmp .InitializeSample(Common.File.getDirAssets(),"movies480.png",(int)(_thumbsize),(int)(_thumbsize));
                                    _rsimage.writeBitmapToFile(_bmp .getObject(), _dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_firstthumbname,(int)(100));
                                    if (checknew) {_modifiedanything = true;}
                                    _firstthumbdone = true;
                                };
                            }
                        }
                        else  {
                            // Below API 9 every video gets the placeholder images without any
                            // media-store lookup.
                            if (_efx ._search(_item.Name)==false) 
                            {
                                _bmp .InitializeSample(Common.File.getDirAssets(),"movie480.png",(int)(_thumbsize),(int)(_thumbsize));
                                _rsimage.writeBitmapToFile(_bmp .getObject(), _dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_item.Name,(int)(100));
                                _counter = _counter+1;
                                if (checknew) {_modifiedanything = true;}
                                _thumbwritten = true;
                            };
                            if (_firstthumbdone==false) 
                            {
                                _bmp .InitializeSample(Common.File.getDirAssets(),"movies480.png",(int)(_thumbsize),(int)(_thumbsize));
                                _rsimage.writeBitmapToFile(_bmp .getObject(), _dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_firstthumbname,(int)(100));
                                if (checknew) {_modifiedanything = true;}
                                _firstthumbdone = true;
                            };
                        }  ;
                    }
                    else  {
                        // Decodes and orients the image at _thumbsize with the _alphafix path. The
                        // result is uninitialized when decoding fails, which skips the writing
                        // block below.
                        _bmp = _resizeandrotatebitmap(ba,_folderpath,_item.Name,(int)(_thumbsize),(int)(_thumbsize),true,-1,-1);
                    };
                    // Reached for images and for videos whose media-store thumbnail loaded, and
                    // skipped when a placeholder was already written as this file's thumbnail.
                    if (_thumbwritten==false && _bmp.IsInitialized()) 
                    {
                        // The bitmap is cropped to a square before anything else is done with it.
                        CanvasWrapper.BitmapWrapper _thumb = _cropcenterfromrectimg(ba,_bmp);
                        // Video thumbnails are shrunk to 5 dip below the first-thumbnail size,
                        // overlaid with the movie icon, and then centred on a gray _thumbsize
                        // square.
                        if (_mime.equals("")==false && _apiversion>=9) 
                        {
                            _thumb = _modifythumbforsmallpics(ba,_modifythumbformovie(ba,_resizeimage(ba,_thumb,
                                    _firstthumbsize-Common.DipToCurrent(5),_firstthumbsize-Common.DipToCurrent(5))));
                        };
                        if (_efx ._search(_item.Name)==false) 
                        {
                            // The thumbnail keeps the source file's name, so a video's thumbnail
                            // is stored as image data under the video's own name, for example
                            // clip.mp4.
                            _outputfile4 = Common.File.OpenOutput(_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_item.Name,false);
                            try {
                            // The format follows the source extension: names ending in png (any
                            // case) are written as PNG, every other name as JPEG, both at
                            // _thumbscompressquality.
                            if (_item.Name.lastIndexOf(".")>0 && _item.Name.substring(_item.Name.lastIndexOf(".")+1).toUpperCase().equals("PNG")) {
                                _thumb.WriteToStream(_outputfile4.getObject(),_thumbscompressquality,BA.getEnumFromString(Bitmap.CompressFormat.class,_thumbsformat_png));} else {

                                _thumb.WriteToStream(_outputfile4.getObject(),_thumbscompressquality,BA.getEnumFromString(Bitmap.CompressFormat.class,_thumbsformat_jpeg));};
                            } finally {
                            // Closing in finally releases the stream even when the write throws.
                            // The exception still reaches the outer catch, which records it and
                            // moves on to the next file.
                            _outputfile4.Close();
                            }
                            // Only per-file thumbnails are counted. First thumbnails and the
                            // placeholder for the first thumbnail do not add to the returned
                            // number.
                            _counter = (long) (_counter+1);
                            if (checknew) {_modifiedanything = true;}
                        };
                        if (_firstthumbdone==false) 
                        {
                            try {
                                CanvasWrapper.BitmapWrapper _firstthumb;
                                // Videos reuse _bmp2 for the first thumbnail. Images are decoded
                                // again at _firstthumbsize instead of reusing the per-file bitmap.
                                if (_mime.equals("")==false && _apiversion>=9) 
                                {
                                    _firstthumb = _modifythumbforsmallpics(ba,_modifythumbformovie(ba,_resizeimage(ba,_cropcenterfromrectimg(ba,_bmp2),
                                            _firstthumbsize-Common.DipToCurrent(5),_firstthumbsize-Common.DipToCurrent(5))));
                                }
                                else  {
                                    _firstthumb = _cropcenterfromrectimg(ba,_resizeandrotatebitmap(ba,_folderpath,_item.Name,_firstthumbsize,_firstthumbsize,true,-1,-1));
                                };
                                // The first thumbnail is written under _firstthumbname and uses
                                // the same PNG or JPEG choice as the per-file thumbnail.
                                File.OutputStreamWrapper _firstthumbfile = Common.File.OpenOutput(_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderID),_firstthumbname,false);
                                try {
                                if (_item.Name.lastIndexOf(".")>0 && _item.Name.substring(_item.Name.lastIndexOf(".")+1).toUpperCase().equals("PNG")) {
                                    _firstthumb.WriteToStream(_firstthumbfile.getObject(),_thumbscompressquality,BA.getEnumFromString(Bitmap.CompressFormat.class,_thumbsformat_png));} else {

                                    _firstthumb.WriteToStream(_firstthumbfile.getObject(),_thumbscompressquality,BA.getEnumFromString(Bitmap.CompressFormat.class,_thumbsformat_jpeg));};
                                } finally {
                                _firstthumbfile.Close();
                                }
                                if (checknew) {_modifiedanything = true;}
                                _firstthumbdone = true;
                            } catch (Exception e161) {
                                (ba.processBA == null ? ba : ba.processBA).setLastException(e161);}
                        };
                    }     ;
                } catch (Exception e165) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e165);
                };
            };
            // endtime is an absolute tick value. Once it has passed, the count written so far is
            // returned, and the remaining files wait for a later call.
            if (endtime!=-1L && DateTime.getNow()>=endtime) 
            {
                return _counter;
            };
            if (dodoevents) 
            {
                _eventcounter++;
                // With dodoevents, pending UI events run every second iteration, whether or not
                // that file needed work.
                if (_eventcounter==2) 
                {
                    _eventcounter = 0;
                    _mydoevents(ba);
                };
            };
        };
        return _counter;
    }

//Crops a square out of the bitmap: centred horizontally for landscape images,
//a quarter of the spare height down from the top for portrait images.
public static CanvasWrapper.BitmapWrapper _cropcenterfromrectimg(final BA ba, CanvasWrapper.BitmapWrapper _b) throws Exception{
int _width = 0;
int _height = 0;
CanvasWrapper.RectWrapper _fromr = null;
CanvasWrapper.RectWrapper _tor = null;
CanvasWrapper _mycanvas = null;
CanvasWrapper.BitmapWrapper _bout = null;
int _left = 0;
int _right = 0;
int _top = 0;
int _bottom = 0;
_width = 0;
_height = 0;
_fromr = new CanvasWrapper.RectWrapper();
_tor = new CanvasWrapper.RectWrapper();
_mycanvas = new CanvasWrapper();
_bout = new CanvasWrapper.BitmapWrapper();
_width = (int) (_b.getWidth());
_height = (int) (_b.getHeight());
// A square input is returned as the same object, not copied. For example, a 400x300 bitmap gives
// the source columns 50 to 350, a 300x300 square. A 300x500 bitmap gives the rows 50 to 350,
// because (500-300)/4 = 50.
if (_width==_height) { 
if (true) return _b;
 }else {
_left = 0;
_right = 0;
_top = 0;
_bottom = 0;
if (_width==_height) { 
if (true) return _b;
 }else if(_width>_height) { 
_left = (int) ((_width-_height)/(double)2);
_right = (int) (_left+_height);
_top = (int) (0);
_bottom = (int) (_top+_height);
//the square's side length is kept in _width
_width = _height;
 }else {
_left = (int) (0);
_right = _width;
_top = (int) ((_height-_width)/(double)4);
_bottom = (int) (_top+_width);
 };
// The output bitmap is _width by _width, which is the shorter side in both branches.
_bout.InitializeMutable(_width,_width);
_mycanvas.Initialize2(_bout.getObject());
_tor.Initialize((int) (0),(int) (0),_width,_width);
_mycanvas.DrawBitmap(_b.getObject(),(Rect) Common.Null,_tor.getObject());
_fromr.Initialize(_left,_top,_right,_bottom);
_mycanvas.DrawBitmap(_b.getObject(),_fromr.getObject(),_tor.getObject());
if (true) return _bout;
 };
return null;
}

//Decodes an encoded URI string
public static Object _decodeuri(BA ba,String _toparsedencoded) throws Exception{
Reflection _r = null;
Object _decoded = null;
_r = new Reflection();
_decoded = _r.RunStaticMethod("android.net.Uri","decode",new Object[]{(Object)(_toparsedencoded)},new String[]{"java.lang.String"});
return _decoded;
}
//Converts pdec to a binary string of nbits digits; with nbits 0 the width is chosen automatically
public static String  _dectobin(BA ba,int _pdec,int _nbits) throws Exception{
// For example, pdec 5 with nbits 0: the first loop stops at i=3 because 5 > 2^3-1 is false, so
// three digits "101" are produced. With nbits 8 the result is "00000101". Bits above nbits are
// dropped, and pdec 0 with nbits 0 gives an empty string.
StringBuilderWrapper _outbin = null;
int _i = 0;
_i = 0;
_outbin = new StringBuilderWrapper();
_outbin.Initialize();
if (_nbits==0) { 
for (_i = 0; _pdec>(Common.Power(2,_i)-1); _i++) {
}
_nbits = _i;
 };
_nbits = (int) (_nbits-1);
for (_i = _nbits; _i >= 0; _i--) {
// And with 2^i isolates one bit, and dividing by 2^i turns it into 0 or 1. Power returns a double,
// which NumberToString prints without a fraction.
_outbin.Append(BA.NumberToString(Bit.And(_pdec,(int) (Common.Power(2,_i)))/Common.Power(2,_i)));
 }
if (true) return BA.ObjectToString(_outbin);
return "";
}
//Resets all settings to their default values
public static String  _defaultsettings(BA ba) throws Exception{
// Writes default values into the _settings_* fields, several of them chosen by _apiversion,
// recolours the title and status bar, and deletes the message flag files. Nothing is saved to
// Settings.txt here, and _thumbsize, _firstthumbsize and _screensize are not updated. A caller
// that wants the defaults to persist must call _savesettings itself.
_settings_fullscreenextreme = "0";
_settings_fullscreenextremesquare = "0";
_settings_zoomincrease = "25";
_settings_zoomshow = "0";
_settings_slideshowinterval = "5";
_settings_slideshowrandom = "0";
_settings_slideshowzoom = "1";
_settings_slideshowzoomextreme = "0";
// Devices on API 21 or later get the animated slideshow and transition options switched on. Older
// devices get them switched off.
if (_apiversion>=21) { 
_settings_slideshowzoommove = "1";
}else {
_settings_slideshowzoommove = "0";
};
_settings_slideshowswitchpicsize = "1";
if (_apiversion>=21) { 
_settings_slideshowadvancedanimation = "1";
}else {
_settings_slideshowadvancedanimation = "0";
};
_settings_slideshowwithmusic = "1";
_settings_slideshowwithdefaultmusic = "1";
_settings_slideshowmusicfolder = "";
// The music folder default is set only when a Music folder exists on primary storage. Otherwise it
// stays empty.
if (File.Exists(File.getDirRootExternal()+"/Music","")) {
_settings_slideshowmusicfolder = File.getDirRootExternal()+"/Music";
};
// Two thirds of the music stream's maximum volume, stored as text.
_settings_slideshowmusicvolume = BA.NumberToString(_getslideshowmusicdefaultvolume(ba));
_settings_slideshowmusicrandom = "0";
_settings_openlastfolder = "0";
_settings_vibrationenabled = "0";
_settings_vibrationlevel = "20";
_settings_lastfolder = "";
_settings_openlastpic = "0";
_settings_lastpicfilenameandpath = "";
_settings_maxscreenbrightness = "1";
if (_apiversion>=21) { 
_settings_enhancedtransition = "1";
_settings_enhancedtransitionpics = "1";
_settings_enhancedtransitionpicsfast = "1";
}else {
_settings_enhancedtransition = "0";
_settings_enhancedtransitionpics = "0";
_settings_enhancedtransitionpicsfast = "0";
};
		
_settings_coloredicons = "0";
if (_apiversion>=21) { 
_settings_maxlistfoldersitems = "30";
}else {
_settings_maxlistfoldersitems = "10";
};
_settings_shownumfilesinlistfolders = "0";
_settings_maxlistfilesitems = "50";
_settings_nofullscreenpic = "0";
_settings_nofullscreenvideo = "0";
_settings_backgroundcolor = "WHITE";
_settings_backgroundcolorpic = "WHITE";
_settings_listfolderssortorder = "1";
_settings_listfilessortorder = "2";
_settings_listfilesmode = "1";
_settings_listfilesfiletimecolor = "9";
_settings_gridcolumnsportrait = "2";
_settings_gridcolumnslandscape = "4";
	
_settings_listfilesfiletimemode = "0";
// High-resolution thumbnails are on by default from API 28. The thumbnail sizes stay "0" until
// _setscreenandthumbssize runs.
if (_apiversion<28) { 
_settings_highresolutionthumbs = "0";
}else {
_settings_highresolutionthumbs = "1";
};
_settings_thumbsizenormalresolution = "0";
_settings_thumbsizehightresolution = "0";
_settings_highresolutionpics = "0";

_settings_widget1action = "0";
_settings_widget2action = "0";
_settings_widget3action = "0";
_settings_widget1favoritepicfilenameandpath = "";
_settings_widget2favoritepicfilenameandpath = "";
_settings_widget3favoritepicfilenameandpath = "";
_settings_nowidgetscale = "0";

// The code "060" maps to _color_darkcyan in both _getwidgetsframecolor and
// _setpaneltitleandstatusbarcolor.
_settings_widgetsframecolor = "060";
_settings_widgetsframesize = "3";
_settings_gridswitchmenu = "0";
_settings_gridshowstar = "0";

_settings_showmsgtoomanypics = "1";
_settings_showmsgfoundpicstocompress = "1";
_settings_showmsgmodifypic = "1";
_settings_showmsgimportfolders = "1";
_settings_showmsgvideocompress = "1";
// Default maximum number of pictures per folder by API level: 250 from API 28, 100 from API 21,
// and 50 below that.
if (_apiversion>=28) { 
_settings_maxpicsinfolder = "250";
}else if(_apiversion>=21) { 
_settings_maxpicsinfolder = "100";
}else {
_settings_maxpicsinfolder = "50";
};
_settings_compressquality = "50";
_settings_showmsgmapswarning = "1";
_settings_mainshowmsglongtouch = "1";
_settings_lastdestinationintfolder = "";
_settings_lastdestinationextfolder = "";
_settings_listfoldersbiglistsize = "0";
_settings_listfoldersbiglistsizeportrait= "0";
_settings_listfoldersbiglistsizelandscape = "0";
_settings_listfilesbiglistsize = "0";
_settings_listfilesbiglistsizeportrait= "0";
_settings_listfilesbiglistsizelandscape = "0";
if (_apiversion>=21) { 
_settings_listwiththumbs = "1";
}else {
_settings_listwiththumbs = "0";
};
_settings_shortcutsbig = "0";
_settings_splashscreen = "0";
_settings_splashscreenanimato = "0";
_settings_showgrid = "1";
_settings_themeimprovement = "0";
_settings_smartswipezoomedpics = "1";
_settings_statusbarcolor = "060";
// Runs after _settings_statusbarcolor is assigned, because it reads that field to set the colour
// fields.
_setpaneltitleandstatusbarcolor(ba);
_settings_hidestatusbar = "0";

_settings_picinfopersistent = "1";

	
_settings_loadthumbnails = "1";
_settings_language_always_en = "0";
	
_settings_camerafolder = "";
_settings_screensize =BA.NumberToString(4);
_settings_shownotificationthumscreated = "0";

	
_settings_thumbsroundborderwidth = "1";
// The default border code follows the background: gray ("070") on white, black or blue, and black
// ("010") on gray. Coloured icons use light blue ("040").
if ((_settings_coloredicons).equals("0")) { 
if ((_settings_backgroundcolor).equals("WHITE")) { 
_settings_thumbsroundbordercolor = "070";}
else if((_settings_backgroundcolor).equals("BLACK")) { 
_settings_thumbsroundbordercolor = "070";}
else if((_settings_backgroundcolor).equals("GRAY")) { 
_settings_thumbsroundbordercolor = "010";}
else if((_settings_backgroundcolor).equals("BLUE")) { 
_settings_thumbsroundbordercolor = "070";};
}else {
_settings_thumbsroundbordercolor = "040";
	};
	
_settings_thumbsroundcornersradius = "30";
_settings_thumbsroundcornersradiusgrid = "0";
	
// With the flag files gone, _timeshowmsgelapsed returns true again for each of these messages.
_deletemsgflagfiles(ba);
return "";
}
//Waits the given time, processing events at most every 250 ms
public static String  _delaymilliseconds(BA ba,long _intime) throws Exception{
// Busy-waits on the calling thread until intime ms have passed; it never sleeps. Events run once
// at the start and then whenever 250 ms have passed since the last run. A zero or negative time
// returns at once.
long _start = 0L;
boolean _executefirsttime = false;
int _msdoneventintervall = 0;
long _now = 0L;
_start = 0L;
_executefirsttime = false;
_executefirsttime = Common.True;
_msdoneventintervall = 0;
_msdoneventintervall = (int) (250);
_now = 0L;
if (_intime<=0) { 
if (true) return "";};
_start = DateTime.getNow();
while (DateTime.getNow()<_start+_intime) {
if (_executefirsttime==Common.True) { 
_mydoevents(ba);
_now = DateTime.getNow();
_executefirsttime = Common.False;
 }else {
if (DateTime.getNow()>=_now+_msdoneventintervall) { 
_mydoevents(ba);
_now = DateTime.getNow();
 };
 };
 }
;
return "";
}
//Waits the given time, processing events on every pass
public static String  _delaymillisecondshard(BA ba,long _timeinmillisecondstobewaited) throws Exception{
// Same busy wait as _delaymilliseconds, but DoEvents is called on every pass of the loop. Zero or
// negative times return immediately.
long _start = 0L;
_start = 0L;
if (_timeinmillisecondstobewaited<=0) { 
if (true) return "";};
_start = DateTime.getNow();
while (DateTime.getNow()<_start+_timeinmillisecondstobewaited) {
_mydoevents(ba);
 }
;
return "";
}
//
public static class _typefilenameandpath{
public boolean IsInitialized;
/**
 * Filled by _getfilenameandpathfromuristring: FPath is the directory without a trailing slash,
 * FName is the last path segment and FNameAndPath is the whole path.
 */
public String FName;
public String FPath;
public String FNameAndPath;
public void Initialize() {
IsInitialized = true;
FName = "";
FPath = "";
FNameAndPath = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * For every Folders row it deletes the entries of Thumbnails/<IdFolder>, along with the
 * first-thumbnail and Thumbs.db files. With _includenomediafile it also deletes each entry's dot,
 * double-dot and hidden-prefix companions, the .nomedia file and the folder itself. It then
 * empties the Folders table and sweeps the whole Thumbnails tree. The saved last folder is always
 * cleared, but widgets are refreshed only in the full case. A database error shows a "busy" toast.
 */
public static String  _deleteallfoldersthumbnails(BA ba, boolean _includenomediafile) throws Exception{
try {
_sql1.Initialize(_dirdefaultexternal,_dbname,false);
String _query = "";
_query = _query+"Select * from Folders order by IdFolder asc";
SQL.CursorWrapper _cursor1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery(_query));
if (_cursor1.getRowCount()>0) {
final int _lastrow = _cursor1.getRowCount()-1;
int _deleted = 0;
for (int _i = 0; _i <= _lastrow; _i++) {
_cursor1.setPosition(_i);
// Thumbnail directories are named by the row's IdFolder, so rows and folders stay paired through
// that number.
String _foldername = _dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_cursor1.GetInt("IdFolder"));
if (!File.IsDirectory(_foldername,"")) {
continue;
}
// A directory that cannot be listed is skipped, and the loop moves on to the next row.
List _list1 = File.ListFiles(_foldername);
if (!_list1.IsInitialized()) {
continue;
}
final int _count = _list1.getSize()-1;
for (int _p = 0; _p <= _count; _p++) {
main._fileandtime _temp = new main._fileandtime();
_temp.Name = BA.ObjectToString(_list1.Get(_p));
try {
File.Delete(_foldername,_temp.Name);
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
if (_includenomediafile) {
//'also remove the hidden variants of the thumbnail
try {
File.Delete(_foldername,"."+_temp.Name);
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
try {
File.Delete(_foldername,".."+_temp.Name);
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
try {
File.Delete(_foldername,_hiddenfilesprefix+_temp.Name);
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
}
//'let pending events run every 30 files
if (++_deleted == 30) {
_mydoevents(ba);
_deleted = 0;
}
}
try {
File.Delete(_foldername,_firstthumbname);
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
try {
File.Delete(_foldername,"Thumbs.db");
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
if (_includenomediafile) {
try {
File.Delete(_foldername,".nomedia");
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
try {
// File.Delete with an empty name targets the folder path itself, which Java deletes only when the
// folder is empty.
File.Delete(_foldername,"");
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
}
}
// Only the full clean empties the table, so every folder has to be added again afterwards.
if (_includenomediafile) {
String _deletequery = "";
_deletequery = _deletequery+"DELETE from Folders";
_sql1.ExecNonQuery(_deletequery);
}
}
_cursor1.Close();
_sql1.Close();
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_mytoastmessageshow(ba,_trad(ba,"Database is busy, please retry Later"),true);
}
// Settings are read again before the last folder is cleared, so the save writes the current stored
// values together with the one change.
_readsettings(ba);
_settings_lastfolder = "";
_savesettings(ba);
// The partial clean ends here, so the Thumbnails tree sweep and the widget refresh below are
// skipped.
if (!_includenomediafile) {
return "";
}
String _thumbsdir = _dirdefaultexternal+"/Thumbnails";
// Sweeps Thumbnails: top-level files are deleted, and for each subfolder its plain files and then
// the subfolder itself are deleted. This also removes directories whose ids no longer appear in
// the table.
if (File.IsDirectory(_thumbsdir,"")) {
List _list1 = File.ListFiles(_thumbsdir);
if (_list1.IsInitialized()) {
final int _count = _list1.getSize()-1;
for (int _p = 0; _p <= _count; _p++) {
main._fileandtime _temp = new main._fileandtime();
_temp.Name = BA.ObjectToString(_list1.Get(_p));
if (!File.IsDirectory(_thumbsdir,_temp.Name)) {
try {
File.Delete(_thumbsdir,_temp.Name);
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
} else {
try {
File.Delete(_thumbsdir,"Thumbs.db");
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
try {
File.Delete(_thumbsdir,".nomedia");
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
if (File.Exists(_thumbsdir+"/"+_temp.Name,"")) {
String _subdir = _thumbsdir+"/"+_temp.Name;
try {
File.Delete(_subdir,"Thumbs.db");
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
try {
File.Delete(_subdir,".nomedia");
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
List _list2 = File.ListFiles(_subdir);
if (_list2.IsInitialized()) {
final int _count2 = _list2.getSize()-1;
for (int _q = 0; _q <= _count2; _q++) {
main._fileandtime _temp2 = new main._fileandtime();
_temp2.Name = BA.ObjectToString(_list2.Get(_q));
if (!File.IsDirectory(_subdir,_temp2.Name)) {
try {
File.Delete(_subdir,_temp2.Name);
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
}
}
try {
File.Delete(_thumbsdir+"/"+_temp.Name,"");
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
}
}
}
}
}
}
// Widgets are refreshed because their shown pictures may depend on the thumbnails just deleted.
_refreshallwidgetsdelayed(ba);
return "";
}
/**
 * Deletes the Folders row with this id, then empties and removes its thumbnail directory,
 * including each entry's companions through _deletethumbnailandrelative. A database error only
 * shows a toast; the file deletion still runs afterwards.
 */
public static String  _deletefolder(BA ba, int _folderid) throws Exception{
try {
_sql1.Initialize(_dirdefaultexternal,_dbname,false);
String _query = "DELETE from Folders ";
_query = _query+"WHERE ";
_query = _query+"(";
_query = _query+"IdFolder = "+BA.NumberToString(_folderid);
_query = _query+") ";
_sql1.ExecNonQuery(_query);
_sql1.Close();
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_mytoastmessageshow(ba,Common.LastException(ba).getMessage(),false);
}
String _f = _dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderid);
if (File.IsDirectory(_f,"")) {
List _list1 = File.ListFiles(_f);
if (_list1.IsInitialized()) {
final int _count = _list1.getSize()-1;
for (int _p = 0; _p <= _count; _p++) {
main._fileandtime _temp = new main._fileandtime();
_temp.Name = BA.ObjectToString(_list1.Get(_p));
try {
File.Delete(_f,_temp.Name);
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
// Also removes the ".", ".." and hidden-prefix variants of each listed name, so saved rotation
// angles do not outlive the folder.
_deletethumbnailandrelative(ba,_folderid,_temp.Name);
}
try {
File.Delete(_f,_firstthumbname);
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
try {
File.Delete(_f,"Thumbs.db");
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
try {
File.Delete(_f,".nomedia");
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
File.Delete(_f,"");
}
}
return "";
}
/**
 * Clears LastVisit and Visits for one folder, or for all rows when folderpath is empty. It then
 * forgets the saved last folder and last picture: always for an empty path, otherwise when the
 * path equals the saved last folder or the directory of the saved last picture. On a database
 * error it shows the message and returns without changing the settings.
 */
public static String  _deletehistory(BA ba, String _folderpath) throws Exception{
try {
_sql1.Initialize(_dirdefaultexternal,_dbname,false);
String _s = "UPDATE Folders ";
_s = _s+"SET ";
_s = _s+"LastVisit = "+BA.ObjectToString(Common.Null)+", ";
_s = _s+"Visits = 0 ";
// Without a WHERE clause the UPDATE affects every row in the table.
if ((_folderpath).equals("") == false) {
_s = _s+"WHERE FolderPath = "+_sqlx(ba,_folderpath);
}
_sql1.ExecNonQuery(_s);
_sql1.Close();
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_my_msgbox2(ba,Common.LastException(ba).getMessage(),_appname,_trad(ba,"Close"),"","",Common.LoadBitmap(File.getDirAssets(),"exit.png"));
return "";
}
if ((_folderpath).equals("")) {
_readsettings(ba);
_settings_lastfolder = "";
_settings_lastpicfilenameandpath = "";
_savesettings(ba);
}else {
if ((_folderpath).equals(_settings_lastfolder)) {
_readsettings(ba);
_settings_lastfolder = "";
_settings_lastpicfilenameandpath = "";
_savesettings(ba);
}
if ((_settings_lastpicfilenameandpath).equals("") == false) {
_typefilenameandpath _info = new _typefilenameandpath();
// The saved last picture is a URI, so it is parsed first and its directory is compared exactly
// with the folder path.
if (_getfilenameandpathfromuristring(ba,_settings_lastpicfilenameandpath,_info)) {
if ((_folderpath).equals(_info.FPath)) {
_readsettings(ba);
_settings_lastfolder = "";
_settings_lastpicfilenameandpath = "";
_savesettings(ba);
}
}
}
}
_refreshallwidgetsdelayed(ba);
return "";
}
/**
 * Deletes the four message flag files named here. Each delete has its own catch, so a missing file
 * does not stop the others.
 */
public static String  _deletemsgflagfiles(BA ba) throws Exception{
try {
File.Delete(_dirdefaultexternal,"Settings_MainShowMsgLongTouch.flag");
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
try {
File.Delete(_dirdefaultexternal,"Settings_ShowMsgFoundPicsToCompress.flag");
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
try {
File.Delete(_dirdefaultexternal,"Settings_ShowMsgMapsWarning.flag");
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
try {
File.Delete(_dirdefaultexternal,"Settings_ShowMsgTooManyPics.flag");
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
return "";
}
/**
 * Deletes a file's thumbnail and its companion entries in the folder's thumbnail directory:
 * "."+name, which _resizeandrotatebitmap and _getpicinfo read as a saved rotation angle,
 * ".."+name, and the hidden-prefix marker. Each delete is independent, so missing entries are
 * simply skipped.
 */
public static String  _deletethumbnailandrelative(BA ba, int _folderid, String _filename) throws Exception{
try {
File.Delete(_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderid),_filename);
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
try {
File.Delete(_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderid),"."+_filename);
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
try {
File.Delete(_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderid),".."+_filename);
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
try {
File.Delete(_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_folderid),_hiddenfilesprefix+_filename);
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
return "";
}
/**
 * Parses "a/b" into a divided by b. For example, "4123/100" gives 41.23. A string without "/"
 * throws ArrayIndexOutOfBoundsException when parts[1] is read, and "x/0" gives Infinity or NaN
 * instead of an exception.
 */
public static double  _fractiontodouble(BA ba, String _fraction) throws Exception{
String[] _parts = Regex.Split("/",_fraction);
return Double.parseDouble(_parts[0])/Double.parseDouble(_parts[1]);
}
/**
 * Gets the window of the activity named by _subname through reflection and clears flags 1024 and
 * 2048. It then sets 1024 when _fullscreen is true and 2048 otherwise, so exactly one of the two
 * flags is set afterwards.
 */
public static String  _fullscreen(BA ba, boolean _fullscreen,String _subname) throws Exception{
Reflection _r = new Reflection();
_r.Target = _r.GetMostCurrent(_subname);
_r.Target = _r.RunMethod("getWindow");
_r.RunMethod2("clearFlags",BA.NumberToString(1024),"java.lang.int");
_r.RunMethod2("clearFlags",BA.NumberToString(2048),"java.lang.int");
if (_fullscreen) {
_r.RunMethod2("addFlags",BA.NumberToString(1024),"java.lang.int");
}else {
_r.RunMethod2("addFlags",BA.NumberToString(2048),"java.lang.int");
}
return "";
}

/**
 * Float out-parameter holder. _getscreenandpicscale writes the screen ratio and the picture ratio
 * into two of these.
 */
public static class _byreffloat {
public boolean IsInitialized;
public float val;

public void Initialize() {
IsInitialized = true;
val = 0.0F;
}

@Override
public String toString() {
return BA.TypeToString(this, false);
}
}

/**
 * Normalizes a folder path and makes sure it has a Folders row. A leading "///" becomes "/",
 * legacy camera paths map to the detected camera folders, and /mnt/x becomes /storage/x when that
 * path exists. A new row stores the last path segment as its name, Favorite 1 only for default
 * folders, and a first visit when _countvisit is true; an existing row gets Visits+1 and the
 * current time when counting. A non-default folder whose listing is empty is not added.
 */
public static String  _gesttablefolder(BA _ba,String _folder,boolean _countvisit,boolean _forcerefreshlistfolders) throws Exception{
List _lst1 = null;
boolean _bexit = false;
int _idfolder = 0;
existfile _fexists = null;
boolean _fexists_invisiblefile = false;
CanvasWrapper.BitmapWrapper _bitmap = null;
int _i = 0;
String _filename = "";
SQL.CursorWrapper _curf = null;
String _foldername = "";
String _sql = "";
String _append = "";
String _update = "";
// The path must be at least four characters long, because its first three and then its first four
// characters are compared. For example, "///sdcard/x" becomes "/sdcard/x".
if ((_folder.substring((int) (0),(int) (3)).equals("///"))) { 
_folder = _folder.substring((int) (2));};
if (((_folder.toUpperCase()).equals(("/storage/sdcard0/DCIM/Camera").toUpperCase())) || ((_folder.toUpperCase()).equals(("/mnt/sdcard/DCIM/Camera").toUpperCase()))) { 
if (File.Exists(_dcim_folder,"")) { 
_folder = _dcim_folder;};};
if (((_folder.toUpperCase()).equals(("/storage/sdcard0/DCIM/Camera/Gear").toUpperCase())) || ((_folder.toUpperCase()).equals(("/mnt/sdcard/DCIM/Camera/Gear").toUpperCase()))) { 
if (File.Exists(_dcim3_folder,"")) { 
_folder = _dcim3_folder;};};
// /mnt paths are rewritten only when the matching /storage path exists. This keeps one row per
// folder, whichever form the caller passed in.
if ((_folder.toLowerCase().substring((int) (0),(int) (4))).equals("/mnt")) { 
if (File.Exists("/storage"+_folder.substring((int) (4)),"")) { 
_folder = "/storage"+_folder.substring((int) (4));};};
// Looked up before any insert, so a new folder gets -1 here, and the hidden-file check below is
// skipped for it.
_idfolder = _getidfolder(_ba,_folder);
if ((_folder.toUpperCase()).equals(_dcim_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_dcim2_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_dcim3_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_picture_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_photoeditor_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_wa_images_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_wa_imagessent_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_wa_video_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_wa_videosent_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_wa_profile_animated_gifs_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_wa_profile_animated_gifssent_folder.toUpperCase())) { 
_bexit = true;
}else {
_lst1 = File.ListFiles(_folder);
if (_lst1.IsInitialized()) { 
if (_lst1.getSize()==0) { 
return "";}
_bitmap = new CanvasWrapper.BitmapWrapper();
_fexists = new existfile();
if (_idfolder>0) {
_fexists._initialize(_ba.processBA == null ? _ba : _ba.processBA,_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_idfolder));}
_fexists_invisiblefile = _idfolder>0 && _fexists._searchstartfor(_hiddenfilesprefix);
final int _limit = _lst1.getSize()-1;
for (_i = 0; _i <= _limit; _i++) {
try {
_filename = BA.ObjectToString(_lst1.Get(_i));
// Subfolders, dot files, Thumbs.db and hidden-marked files are skipped. The first remaining file
// is the one probed.
if (!File.IsDirectory(_folder,_filename) && !(_filename.substring((int) (0),(int) (1))).equals(".") && !(_filename.toUpperCase()).equals("THUMBS.DB") && !(_idfolder>0 && _fexists_invisiblefile && _fexists._search(_hiddenfilesprefix+_filename))) { 
// only the first visible file is probed; images are sampled to check that they can be decoded
if ((_getvideomimetype(_ba,_filename)).equals("")) { 
// Only image files are decoded; they are sampled to about 1 dip to keep the probe cheap. The
// probe's result is not stored anywhere.
_bitmap.InitializeSample(_folder,_filename,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (1)));
}
// The loop ends after a probe that did not throw. When the decode throws, the catch records the
// exception and the loop moves on to the next file.
break;
}
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
}
}
}
_bexit = false;
}
try {
_sql1.Initialize(_dirdefaultexternal,_dbname,false);
_sql = "SELECT * from Folders ";
_sql = _sql+"WHERE ";
_sql = _sql+"(";
_append = "";
_append = _append+"FolderPath = "+_sqlx(_ba,_folder+"");
_append = _append+") ";
_sql = _sql+_append;
_sql = _sql+"order by IdFolder asc;";
_curf = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),_sql1.ExecQuery(_sql));
// The display name is the text after the last slash. For example, /storage/emulated/0/DCIM/Camera
// gives "Camera".
_foldername = _folder.substring((int) (_folder.lastIndexOf("/")+1));
if (_curf.getRowCount()==0) { 
_append = "INSERT INTO Folders ";
_append = _append+"(";
_append = _append+"FolderPath, ";
_append = _append+"LastFolderPath, ";
_append = _append+"LastVisit, ";
_append = _append+"Visits, ";
_append = _append+"Favorite ";
_append = _append+") ";
_append = _append+"values ";
_append = _append+"(";
_append = _append+_sqlx(_ba,_folder+"")+", ";
if ((_folder).equals(_dcim2_folder)) { 
_append = _append+_sqlx(_ba,_foldername+" Ext Sd")+", ";
 }else {
_append = _append+_sqlx(_ba,_foldername+"")+", ";
 };
if (_countvisit) { 
_append = _append+BA.NumberToString(DateTime.getNow())+", ";
_append = _append+BA.NumberToString(1)+", ";
 }else {
_append = _append+BA.ObjectToString(Common.Null)+", ";
_append = _append+BA.NumberToString(0)+", ";
 };
// Favorite is 1 for default folders, which were flagged earlier, and 0 for every other folder.
_append = _append+BA.NumberToString(_bexit ? 1 : 0);
_append = _append+")";
_sql = _append;
_sql1.ExecNonQuery(_sql);
 }else if(_countvisit) { 
_curf.setPosition((int) (0));
// The first matching row's Visits is read and incremented by one before the update is written.
int _v = (int) (_curf.GetInt("Visits")+1);
_update = "UPDATE Folders ";
_update = _update+"SET ";
_update = _update+"LastVisit = "+BA.NumberToString(DateTime.getNow())+", ";
_update = _update+"Visits = "+BA.NumberToString(_v)+" ";
_update = _update+"WHERE FolderPath = "+_sqlx(_ba,_folder);
_sql = _update;
_sql1.ExecNonQuery(_sql);
 };
if (_forcerefreshlistfolders) { 
_bforcerefreshlistfolders = true;};
_curf.Close();
_sql1.Close();
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
 };
return "";
}
/**
 * Reads screenBrightness from the current activity's window attributes. A negative value means the
 * window does not override the system brightness; otherwise the value runs from 0 to 1.
 */
public static float  _getcurrentbrightness(BA _ba) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = (Object)(_r.GetActivity(_ba.processBA != null ? _ba.processBA : _ba));
_r.Target = _r.RunMethod("getWindow");
_r.Target = _r.RunMethod("getAttributes");
return (float)(BA.ObjectToNumber(_r.GetField("screenBrightness")));
}
/**
 * Returns Build.VERSION.SDK_INT as text and caches it in _deviceapi after the first success. On
 * failure it returns "0" without caching, so the next call tries again.
 */
public static String  _getdeviceapi(BA _ba) throws Exception{
if ((_deviceapi).equals("") == false) { 
return _deviceapi;};
try {
int _sdkint = (int) BA.ObjectToNumber(new Reflection().GetStaticField("android.os.Build$VERSION","SDK_INT"));
_deviceapi = BA.NumberToString(_sdkint);
return BA.NumberToString(_sdkint);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return "0";
 }
}
/**
 * Returns the capture time in ticks, or -1. From API 9, videos use the media store's DateTaken0,
 * which is only used when Resolution0 is present; other files read the EXIF DateTime tag. The text
 * is cut to 19 characters, rebuilt as yyyy:MM:dd HH:mm:ss and parsed with that pattern. The
 * pattern stays set as the global DateTime date format after this call.
 */
public static long  _getexifdatetime(BA _ba,String _folder,String _filename) throws Exception{
MediaBrowser _mediabrowser = null;
Map _mp = null;
String _stresolution = "";
long _m = 0L;
ExifUtils _exif = null;
String _stdatetime = "";
try {
if (!(_getvideomimetype(_ba,_filename)).equals("") && _apiversion>=9) { 
_mediabrowser = new MediaBrowser();
_mediabrowser.Initialize(_ba.processBA == null ? _ba : _ba.processBA,"");
_mp = new Map();
try { 
_mp = _mediabrowser.GetExtVideoFileInfo(_folder+"/"+_filename);} 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);};
try { 
_stresolution = BA.ObjectToString(_mp.Get((Object)("Resolution0")));} 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);_stresolution = "";};
try { 
_m = BA.ObjectToLongNumber(_mp.Get((Object)("DateTaken0")));
// A missing map entry converts to the text "null", so both "null" and "" count as having no
// resolution.
if ((_stresolution.toLowerCase()).equals("null") == false && (_stresolution).equals("") == false) { 
_stdatetime = BA.NumberToString(DateTime.GetYear(_m))+":"+("00"+BA.NumberToString(DateTime.GetMonth(_m))).substring(("00"+BA.NumberToString(DateTime.GetMonth(_m))).length()-2)+":"+("00"+BA.NumberToString(DateTime.GetDayOfMonth(_m))).substring(("00"+BA.NumberToString(DateTime.GetDayOfMonth(_m))).length()-2)+" "+("00"+BA.NumberToString(DateTime.GetHour(_m))).substring(("00"+BA.NumberToString(DateTime.GetHour(_m))).length()-2)+":"+("00"+BA.NumberToString(DateTime.GetMinute(_m))).substring(("00"+BA.NumberToString(DateTime.GetMinute(_m))).length()-2)+":"+("00"+BA.NumberToString(DateTime.GetSecond(_m))).substring(("00"+BA.NumberToString(DateTime.GetSecond(_m))).length()-2);
 }else {
_stdatetime = "";
 };
} 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);_stdatetime = "";};
 }else {
_exif = new ExifUtils();
_exif.Initialize(_folder,_filename);
_stdatetime = _exif.getAttribute("DateTime");
 };
// An all-zero EXIF date is treated the same as an empty one.
if (!(_stdatetime).equals("") && !(_stdatetime).equals("0000:00:00 00:00:00")) { 
if (_stdatetime.length()>19) { 
_stdatetime = _stdatetime.substring((int) (0),(int) (19));};
DateTime.setDateFormat("yyyy:MM:dd HH:mm:ss");
if (_stdatetime.length()>=12) { 
// Characters at positions 4, 7, 10, 13 and 16 are replaced with ':' or ' ', whatever separators
// the source used. A value shorter than 19 characters makes a substring call throw, which the
// outer catch turns into -1.
_stdatetime = _stdatetime.substring((int) (0),(int) (4))+":"+_stdatetime.substring((int) (5),(int) (7))+":"+_stdatetime.substring((int) (8),(int) (10))+" "+_stdatetime.substring((int) (11),(int) (13))+":"+_stdatetime.substring((int) (14),(int) (16))+":"+_stdatetime.substring((int) (17),(int) (19));};
return DateTime.DateParse(_stdatetime);
 };
return (long) (-1);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return (long) (-1);
 }
}
public static boolean  _getfilenameandpathfromuristring(BA _ba,String _uri,_typefilenameandpath _result) throws Exception{
String _path = null;
_result.FName = "";
_result.FPath = "";
_result.FNameAndPath = "";
if (_uri.indexOf("file://",(int) (0))<0) { 
_path = _getpathfromcontentresult(_ba,_uri);
 }else {
_path = BA.ObjectToString(_decodeuri(_ba,_uri));
 };
// _getpathfromcontentresult returns "" on its own errors, so such failures reach the final check
// and make the method return false there.
if (_path == null) { 
return false;};
_result.FNameAndPath = _path;
if (_result.FNameAndPath.indexOf("file:",(int) (0))>=0) { 
_result.FNameAndPath = _result.FNameAndPath.substring((int) (5));
 };
if (_result.FNameAndPath.lastIndexOf("/")>=0) { 
_result.FName = _result.FNameAndPath.substring((int) (_result.FNameAndPath.lastIndexOf("/")+1));};
if (_result.FNameAndPath.lastIndexOf("/")>=0) { 
_result.FPath = _result.FNameAndPath.substring((int) (0),_result.FNameAndPath.lastIndexOf("/"));};
return (_result.FName).equals("") == false && (_result.FPath).equals("") == false && (_result.FNameAndPath).equals("") == false;
}
/**
 * Same parsing as _getfilenameandpathfromuristring, but it fills _filename, _filepath and
 * _filenameandpath. It also shortens "///" to "/" by keeping the text from index 2 onward, so
 * "///sdcard/x.jpg" becomes "/sdcard/x.jpg".
 */
public static boolean  _getfilenameandpathfromuristringandsetglobals(BA _ba,String _uri) throws Exception{
_filename = "";
_filepath = "";
_filenameandpath = "";
if (_uri.indexOf("file://",(int) (0))<0) { 
_filenameandpath = _getpathfromcontentresult(_ba,_uri);
 }else {
_filenameandpath = BA.ObjectToString(_decodeuri(_ba,_uri));
 };
if (_filenameandpath.indexOf("file:",(int) (0))>=0) { 
_filenameandpath = _filenameandpath.substring((int) (5));};
if (_filenameandpath.indexOf("///",(int) (0))>=0) { 
_filenameandpath = _filenameandpath.substring((int) (2));};
if (_filenameandpath.lastIndexOf("/")>=0) { 
_filename = _filenameandpath.substring((int) (_filenameandpath.lastIndexOf("/")+1));};
if (_filenameandpath.lastIndexOf("/")>=0) { 
_filepath = _filenameandpath.substring((int) (0),_filenameandpath.lastIndexOf("/"));};
return (_filename).equals("") == false && (_filepath).equals("") == false && (_filenameandpath).equals("") == false;
}
/**
 * Returns the first name of the form filename_i.rndname that does not exist yet, with i from 0 to
 * 1000, for example photo_0.tmp. It returns "-1" when all 1001 names are taken. No file is created
 * here.
 */
public static String  _getfiletmpname(BA _ba,String _folder,String _filename,String _rndname) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (1000);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
if (File.Exists(_folder,_filename+"_"+BA.NumberToString(_i)+"."+_rndname)==false) { 
return _filename+"_"+BA.NumberToString(_i)+"."+_rndname;
 };
 }
};
return "-1";
}
/**
 * Counts visible files and sums their sizes, using the same filters as thumbnail creation: no
 * subfolders, dot files, Thumbs.db or hidden-marked names. A folder with no table row returns zero
 * counts, because the hidden check needs its thumbnail directory.
 */
public static main._numfilesandsize  _getfoldernumfiles(BA _ba,String _folder) throws Exception{
main._numfilesandsize _numfilesandsize1 = null;
List _lst1 = null;
String _filename = "";
int _idfolder = 0;
existfile _fexists = null;
boolean _fexists_invisiblefile = false;
int _i = 0;
int _count = 0;
_numfilesandsize1 = new main._numfilesandsize();
_numfilesandsize1.Initialize();
_numfilesandsize1.NumFiles = (long) (0);
_numfilesandsize1.Size = 0;
_lst1 = File.ListFiles(_folder);
if (_lst1.IsInitialized()==false) { 
return _numfilesandsize1;};
_idfolder = _getidfolder(_ba,_folder);
if (_idfolder==-1) { 
return _numfilesandsize1;};
_fexists = new existfile();
_fexists._initialize(_ba.processBA == null ? _ba : _ba.processBA,_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_idfolder));
_fexists_invisiblefile = _fexists._searchstartfor(_hiddenfilesprefix);
final int _limit = _lst1.getSize()-1;
for (_i = 0; _i <= _limit; _i++) {
_filename = BA.ObjectToString(_lst1.Get(_i));
if (File.IsDirectory(_folder,_filename)==false && (_filename.substring((int) (0),(int) (1))).equals(".")==false && (_filename.toUpperCase()).equals("THUMBS.DB")==false && (_fexists_invisiblefile==false || _fexists._search(_hiddenfilesprefix+_filename)==false)) { 
_numfilesandsize1.NumFiles = _numfilesandsize1.NumFiles+1;
_numfilesandsize1.Size = _numfilesandsize1.Size+File.Size(_folder,_filename);
 };
// keep the UI responsive on large folders
_count = _count+1;
if (_count==500) { 
_mydoevents(_ba);
_count = 0;};
 }
return _numfilesandsize1;
}
/**
 * Title text colour: white in night mode and for every status bar code except "110". Code "110"
 * gives a white bar, so black is returned for it.
 */
public static int  _getforecolor(BA _ba) throws Exception{
if (_isnightmode(_ba)) { 
return Colors.White;
 };
if ((_settings_statusbarcolor).equals("110")) { 
return Colors.Black;
 };
return Colors.White;
}
/**
 * Returns the IdFolder of the first row whose FolderPath matches exactly. SQLite's '=' on text is
 * case-sensitive, so paths that differ only in case do not match. It returns -1 when there is no
 * match or on any error. It opens and closes _sql1 itself.
 */
public static int  _getidfolder(BA _ba,String _folderpath) throws Exception{
SQL.CursorWrapper _curf1 = null;
String _sql = "";
int _idfolder = 0;
try {
_sql1.Initialize(_dirdefaultexternal,_dbname,false);
_sql = "SELECT * from Folders ";
_sql = _sql+"WHERE ";
_sql = _sql+"(";
_sql = _sql+"FolderPath = "+_sqlx(_ba,_folderpath+"");
_sql = _sql+") ";
_sql = _sql+"order by IdFolder asc;";
_curf1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),_sql1.ExecQuery(_sql));
if (_curf1.getRowCount()==0) { 
_curf1.Close();
_sql1.Close();
return (int) (-1);};
_curf1.setPosition((int) (0));
_idfolder = _curf1.GetInt("IdFolder");
_curf1.Close();
_sql1.Close();
return _idfolder;
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return (int) (-1);
 }
}
/**
 * Computes a view size that covers the whole box: one side equals the box and the other may extend
 * past it. For example, a 4000x3000 picture in a 1080x1920 box gives a picture ratio of 0.75, a
 * screen ratio of 1.78 and a scale of 2.37. Since 0.75 <= 1.78, the height is 1920 and the width
 * is round(1080*2.37) = 2560, which keeps the picture's 4:3 shape.
 */
public static boolean  _getimvsizetoscaleimage(BA _ba,CanvasWrapper.BitmapWrapper _bm,int _mxw,int _mxh,_byrefint _w,_byrefint _h) throws Exception{
_byreffloat _picratio = null;
_byreffloat _scrratio = null;
float _scale = 0f;
_picratio = new _byreffloat();
_scrratio = new _byreffloat();
_getscreenandpicscale(_ba,_bm,_mxw,_mxh,_scrratio,_picratio);
// The scale compares the box's shape with the picture's shape measured along the box's axes. A
// scale of 1 means the picture fits exactly.
_scale = (float) (_scrratio.val/(double)_picratio.val);
// landscape screen
if (_mxw>_mxh) { 
if (_picratio.val<=_scrratio.val) { 
_w.val = _mxw;
_h.val = (int) (float) (Common.Round2((_mxh*_scale),0));
 }else {
_h.val = _mxh;
_w.val = (int) (float) (Common.Round2(((float) (_mxw/(double)_scale)),0));
 };
 }else {
if (_picratio.val<=_scrratio.val) { 
_h.val = _mxh;
_w.val = (int) (float) (Common.Round2((_mxw*_scale),0));
 }else {
_w.val = _mxw;
_h.val = (int) (float) (Common.Round2(((float) (_mxh/(double)_scale)),0));
 };
 };
return true;
}
/**
 * Computes a view size that shows the whole picture inside the box: one side equals the box and
 * the other is smaller or equal. For example, a 4000x3000 picture in a 1080x1920 box gives width
 * 1080 and height round(1920/2.37) = 810, the 4:3 fit.
 */
public static boolean  _getimvsizetoshowallimage(BA _ba,CanvasWrapper.BitmapWrapper _bm,int _mxw,int _mxh,_byrefint _w,_byrefint _h) throws Exception{
_byreffloat _picratio = null;
_byreffloat _scrratio = null;
float _scale = 0f;
_picratio = new _byreffloat();
_scrratio = new _byreffloat();
_getscreenandpicscale(_ba,_bm,_mxw,_mxh,_scrratio,_picratio);
_scale = (float) (_scrratio.val/(double)_picratio.val);
// landscape screen
if (_mxw>_mxh) { 
if (_picratio.val<=_scrratio.val) { 
_h.val = _mxh;
_w.val = (int) (float) (Common.Round2(((float) (_mxw/(double)_scale)),0));
 }else {
_w.val = _mxw;
_h.val = (int) (float) (Common.Round2((_mxh*_scale),0));
 };
 }else {
if (_picratio.val<=_scrratio.val) { 
_w.val = _mxw;
_h.val = (int) (float) (Common.Round2(((float) (_mxh/(double)_scale)),0));
 }else {
_h.val = _mxh;
_w.val = (int) (float) (Common.Round2((_mxw*_scale),0));
 };
 };
return true;
}
/**
 * Returns the names of all installed packages from the package manager. _isappfromgoogleplay uses
 * the list to find a package name's exact case.
 */
public static List  _getinstalledpackages(BA _ba) throws Exception{
PackageManagerWrapper _pkg = null;
_pkg = new PackageManagerWrapper();
return _pkg.GetInstalledPackages();
}

/**
 * Returns the LastFolderPath column of the folder's row, which the insert code fills with the
 * display name. It returns "-1" when the folder has no row or the query fails.
 */
public static String _getlastfolderpath(BA ba, String folderPath) throws Exception {
    try {
        _sql1.Initialize(_dirdefaultexternal, _dbname, false);
        String query = "SELECT * from Folders " + "WHERE " + "(";
        query = query + "FolderPath = " + _sqlx(ba, folderPath);
        query = query + ") ";
        query = query + "order by IdFolder asc;";
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql1.ExecQuery(query));
        if (cursor.getRowCount() == 0) {
            cursor.Close();
            _sql1.Close();
            return BA.NumberToString(-1);
        }
        cursor.setPosition(0);
        String lastFolderPath = cursor.GetString("LastFolderPath");
        cursor.Close();
        _sql1.Close();
        return lastFolderPath;
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        return "-1";
    }
}

/**
 * Returns Runtime.maxMemory() through reflection. The value is converted to a number and returned
 * as a float.
 */
public static float _getmaxmemory(BA ba) throws Exception {
    Reflection reflection = new Reflection();
    reflection.Target = reflection.RunStaticMethod("java.lang.Runtime", "getRuntime", (Object[]) Common.Null,
            (String[]) Common.Null);
    return (int) BA.ObjectToNumber(reflection.RunMethod("maxMemory"));
}

public static String _getmimetype(BA ba, String fileName) throws Exception {
    try {
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        if (extension.equals("flv")) {
            return "video/*";
        }
        if (extension.equals("divx")) {
            return "video/*";
        }
        String mimeType = MimeType.getMimeTypeFromExt(extension);
        // throws on an unknown type, which then falls back to text/plain
        mimeType.toUpperCase().indexOf("VIDEO", 0);
        return mimeType;
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        return "text/plain";
    }
}

/**
 * Counts files of one kind in dir, skipping subfolders, dot files and Thumbs.db. mediaType "VIDEO"
 * counts names that have a video MIME type, "IMAGE" counts jpg, jpeg and png in any case, and any
 * other value counts nothing. It returns -1 when the directory cannot be listed. No hidden-file
 * check is done here.
 */
public static long _getnumfilesinfolder(BA ba, String dir, String mediaType) throws Exception {
    List files;
    try {
        files = File.ListFiles(dir);
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        return -1L;
    }
    if (!files.IsInitialized()) {
        return -1L;
    }
    int last = files.getSize() - 1;
    long count = 0L;
    for (int index = 0; index <= last; index++) {
        String name = BA.ObjectToString(files.Get(index));
        if (File.IsDirectory(dir, name) || name.substring(0, 1).equals(".") || name.toUpperCase().equals("THUMBS.DB")) {
            continue;
        }
        if (mediaType.equals("VIDEO")) {
            if (_getvideomimetype(ba, name).equals("")) {
                continue;
            }
        } else {
            if (!mediaType.equals("IMAGE")) {
                continue;
            }
            String extension = "";
            if (name.lastIndexOf(".") > 0) {
                extension = name.substring(name.lastIndexOf(".") + 1).toUpperCase();
            }
            if (!extension.equals("JPG") && !extension.equals("JPEG") && !extension.equals("PNG")) {
                continue;
            }
        }
        count += 1L;
    }
    return count;
}

/**
 * The package name is read from the static BA.packageName field instead of from a Context, so no
 * context is needed.
 */
public static String _getpackagename(BA ba) throws Exception {
    return BA.ObjectToString(new Reflection().GetStaticField("anywheresoftware.b4a.BA", "packageName"));
}

/**
 * Resolves a content URI to a file path, reading the _data column of the first result row. A path
 * already starting with "/" is returned unchanged, and any failure returns "". On API 19 and
 * later, a media documents URI is turned into a query on external images by the id after "%3A".
 * For example, ".../document/image%3A42" queries _id = 42.
 */
public static String _getpathfromcontentresult(BA ba, String contentPath) throws Exception {
    if (_apiversion >= 19) {
        try {
            if (contentPath.startsWith("/")) {
                return contentPath;
            }
            ContentResolverWrapper.UriWrapper uri = new ContentResolverWrapper.UriWrapper();
            String[] projection = {"_data"};
            ContentResolverWrapper resolver = new ContentResolverWrapper();
            resolver.Initialize("");
            SQL.CursorWrapper cursor;
            if (contentPath.startsWith("content://com.android.providers.media.documents")) {
                String id = contentPath.substring(contentPath.indexOf("%3A") + 3);
                uri.Parse("content://media/external/images/media");
                cursor = resolver.Query(uri, projection, "_id = ?", new String[]{id}, "");
            } else {
                uri.Parse(contentPath);
                cursor = resolver.Query(uri, projection, "", (String[]) Common.Null, "");
            }
            // The cursor is closed on every path, including when it is empty and reading row 0
            // fails.
            try {
                cursor.setPosition(0);
                return cursor.GetString("_data");
            } finally {
                cursor.Close();
            }
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            return "";
        }
    }
    // Below API 19 the query is made through reflection on the context's ContentResolver, with no
    // selection, no arguments and no sort order.
    try {
        if (contentPath.startsWith("/")) {
            return contentPath;
        }
        String[] projection = {"_data"};
        Reflection reflection = new Reflection();
        Object uri = reflection.RunStaticMethod("android.net.Uri", "parse", new Object[]{contentPath},
                new String[]{"java.lang.String"});
        reflection.Target = reflection.GetContext(ba.processBA == null ? ba : ba.processBA);
        reflection.Target = reflection.RunMethod("getContentResolver");
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                (Cursor) reflection.RunMethod4("query", new Object[]{uri, projection, Common.Null, Common.Null, Common.Null},
                new String[]{"android.net.Uri", "[Ljava.lang.String;", "java.lang.String", "[Ljava.lang.String;",
                "java.lang.String"}));
        try {
            cursor.setPosition(0);
            return cursor.GetString("_data");
        } finally {
            cursor.Close();
        }
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        return "";
    }
}

/**
 * Builds up to 50 display lines for a picture: size, decoded dimensions, modified date, path, a
 * saved rotation, then EXIF camera, date, dimensions, focal length, aperture, exposure, ISO, white
 * balance, flash, orientation and GPS fields. Unused slots stay "". "ACAPO" entries separate
 * groups. As side effects it sets _latitude and _longitude to signed degrees or -1, and sets the
 * global DateTime formats to the device defaults.
 */
public static String[] _getpicinfo(BA ba, String dir, String fileName) throws Exception {
    String[] info = new String[50];
    Arrays.fill(info, "");
    // Both coordinates start at -1 and keep that value unless GPS text is parsed successfully
    // further down.
    _latitude = -1.0;
    _longitude = -1.0;
    String extension;
    if (fileName.lastIndexOf(".") > 0) {
        extension = fileName.substring(fileName.lastIndexOf(".") + 1).toUpperCase();
    } else {
        extension = "";
    }
    // line is the index of the last filled slot. It stays -1 when the size cannot be read, so the
    // next entry goes into slot 0.
    int line = -1;
    try {
        info[0] = "File Size: " + _bytesformat(ba, File.Size(dir, fileName));
        line = 0;
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    ExifUtils exif;
    try {
        exif = new ExifUtils();
        exif.Initialize(dir, fileName);
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
        // Without EXIF data the result holds only the size line and this message.
        info[line + 1] = _trad(ba, "Sorry, can't read Exif data");
        return info;
    }
    CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
    try {
        // Decodes the full bitmap only to read its width and height. When decoding fails, the
        // dimension line is left out.
        bitmap.Initialize(dir, fileName);
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    if (bitmap.IsInitialized()) {
        line++;
        info[line] = "Dimension: " + BA.NumberToString(bitmap.getWidth()) + "x" + BA.NumberToString(bitmap.getHeight());
    }
    try {
        DateTime.setDateFormat(DateTime.getDeviceDefaultDateFormat());
        DateTime.setTimeFormat(DateTime.getDeviceDefaultTimeFormat());
        long modified = File.LastModified(dir, fileName);
        String modifiedText = DateTime.Date(modified) + " " + DateTime.Time(modified);
        line++;
        info[line] = "Date Modified: " + modifiedText;
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    line++;
    info[line] = "Path: " + dir;
    // "ACAPO" marks a line break for the caller
    line++;
    info[line] = "ACAPO";
    int idFolder = _getidfolder(ba, dir);
    if (idFolder != -1) {
        // A "."+name file in the folder's thumbnail directory holds a rotation in degrees as text,
        // which is shown with a degree sign.
        if (File.Exists(_dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(idFolder), "." + fileName)) {
            String rotation = File.GetText(_dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(idFolder), "." + fileName);
            String rotationText = _trad(ba, "Pic has been rotated") + " " + rotation.trim() + "\u00b0";
            line++;
            info[line] = rotationText;
            line++;
            info[line] = "ACAPO";
        }
    }
    try {
        String make = exif.getAttribute("Make");
        String model = exif.getAttribute("Model");
        if (!make.equals("") || !model.equals("")) {
            if (!make.equals("")) {
                line++;
                info[line] = "Camera: " + make;
                if (!model.equals("")) {
                    info[line] = info[line] + "/" + model;
                }
            } else if (!model.equals("")) {
                line++;
                info[line] = "Camera: " + model;
            }
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String cameraDate = exif.getAttribute("DateTime");
        if (!cameraDate.equals("")) {
            line++;
            info[line] = "Camera Date: " + cameraDate;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String width = BA.NumberToString(exif.getAttributeInt("ImageWidth", -1));
        String height = BA.NumberToString(exif.getAttributeInt("ImageLength", -1));
        if (!width.equals("") && !width.equals("-1") && !height.equals("") && !height.equals("-1") && !width.equals("0")
                && !height.equals("0")) {
            line++;
            info[line] = "Dimension: " + width + "x" + height;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        // Round2 keeps one decimal place, so 4.16 becomes 4.2. A missing tag gives -1, which is
        // left out.
        String focalLength = BA.NumberToString(Common.Round2(exif.getAttributeDouble("FocalLength", -1.0), 1));
        if (!focalLength.equals("") && !focalLength.equals("-1")) {
            line++;
            info[line] = "Focal length: " + focalLength;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String aperture = exif.getAttribute("FNumber");
        if (!aperture.equals("")) {
            line++;
            info[line] = "Aperture: " + aperture;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String exposureTime = exif.getAttribute("ExposureTime");
        if (Common.IsNumber(exposureTime)) {
            // The exposure time in seconds is shown as 1/n with n = floor(1/t). For example, 0.25
            // gives 1/4 and 0.3 gives 1/3.
            String exposure = "1/" + BA.NumberToString(Common.Floor(1.0 / Double.parseDouble(exposureTime)));
            if (!exposure.equals("")) {
                line++;
                info[line] = "Exposure: " + exposure;
            }
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String iso = exif.getAttribute("ISOSpeedRatings");
        if (!iso.equals("")) {
            line++;
            info[line] = "ISO: " + iso;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String whiteBalance = BA.NumberToString(exif.getAttributeInt("WhiteBalance", -1));
        if (!whiteBalance.equals("") && !whiteBalance.equals("-1")) {
            String whiteBalanceText;
            // An EXIF white balance of 0 is shown as auto and any other value as manual. PNG files
            // list it only when it is manual.
            if (whiteBalance.equals("0")) {
                whiteBalanceText = "auto";
            } else {
                whiteBalanceText = "manual";
            }
            if (!extension.equals("PNG") || whiteBalanceText.equals("manual")) {
                line++;
                info[line] = "White Balance: " + whiteBalanceText;
            }
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String flash = BA.NumberToString(exif.getAttributeInt("Flash", -1));
        if (!flash.equals("") && !flash.equals("-1")) {
            // The flash value becomes an 8-digit binary string. For example, 25 gives 00011001,
            // and its last digit 1 produces "Flash: yes".
            String flashBits = _dectobin(ba, (int) Double.parseDouble(flash), 8);
            if (!flashBits.equals("")) {
                // lowest bit tells whether the flash fired
                if (flashBits.substring(flashBits.length() - 1).equals("1")) {
                    line++;
                    info[line] = "Flash: yes";
                } else if (!extension.equals("PNG")) {
                    line++;
                    info[line] = "Flash: no";
                }
            }
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String orientation = exif.getAttribute("Orientation");
        if (!orientation.equals("")) {
            String orientationText;
            if (orientation.equals(BA.NumberToString(1))) {
                orientationText = "horizontal";
            } else if (orientation.equals(BA.NumberToString(2))) {
                orientationText = "mirror horizontal";
            } else if (orientation.equals(BA.NumberToString(3))) {
                orientationText = "rotate 180\u00b0";
            } else if (orientation.equals(BA.NumberToString(4))) {
                orientationText = "mirror vertical";
            } else if (orientation.equals(BA.NumberToString(5))) {
                orientationText = "mirror horizontal/rotate 270\u00b0 cw";
            } else if (orientation.equals(BA.NumberToString(6))) {
                orientationText = "rotate 90\u00b0 cw";
            } else if (orientation.equals(BA.NumberToString(7))) {
                orientationText = "mirror horizontal/rotate 90 cw";
            } else if (orientation.equals(BA.NumberToString(8))) {
                orientationText = "rotate 270\u00b0 cw";
            } else {
                orientationText = "";
            }
            // Orientation codes outside 1 to 8 produce empty text, and no line is added for them.
            if (!orientationText.equals("")) {
                line++;
                info[line] = "Orientation: " + orientationText;
            }
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String processingMethod = exif.getAttribute("GPSProcessingMethod");
        if (!processingMethod.equals("")) {
            line++;
            info[line] = "Gps Processing Method: " + processingMethod;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String gpsDate = exif.getAttribute("GPSDateStamp");
        if (!gpsDate.equals("")) {
            line++;
            info[line] = "Gps Date: " + gpsDate;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String gpsTime = exif.getAttribute("GPSTimeStamp");
        if (!gpsTime.equals("")) {
            line++;
            info[line] = "Gps Time: " + gpsTime;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String latitude = exif.getAttribute("GPSLatitude");
        String latitudeRef = exif.getAttribute("GPSLatitudeRef");
        if (!latitude.equals("")) {
            String latitudeText = !latitudeRef.equals("") ? latitude + " " + latitudeRef : latitude;
            // degrees, minutes and seconds as fractions
            Regex.MatcherWrapper matcher = Regex.Matcher("(\\d+/\\d+),(\\d+/\\d+),(\\d+/\\d+)", latitudeText);
            if (matcher.Find()) {
                // Degrees plus minutes/60 plus seconds/3600. For example, "41/1,24/1,3000/100"
                // gives 41 + 24/60 + 30/3600 = 41.4083.
                double degrees = _fractiontodouble(ba, matcher.Group(1))
                        + _fractiontodouble(ba, matcher.Group(2)) / 60.0
                        + _fractiontodouble(ba, matcher.Group(3)) / 3600.0;
                line++;
                info[line] = "\nLatitude: \n" + BA.NumberToString(degrees) + " " + latitudeRef;
                // Only "S" makes the latitude negative; a missing reference leaves it positive.
                _latitude = latitudeRef.equals("S") ? -degrees : degrees;
            } else {
                line++;
                // Text that is not three fractions is shown as read and leaves _latitude at -1,
                // which also skips the longitude block.
                info[line] = "\nLatitude: \n" + latitude + " " + latitudeRef;
            }
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    // Longitude is read only when latitude parsed to a number, since -1 is the "no GPS" marker set
    // at the start. South and west make the globals negative; the text keeps the N/S/E/W reference.
    if (_latitude != -1.0) {
        try {
            String longitude = exif.getAttribute("GPSLongitude");
            String longitudeRef = exif.getAttribute("GPSLongitudeRef");
            if (!longitude.equals("")) {
                String longitudeText = !longitudeRef.equals("") ? longitude + " " + longitudeRef : longitude;
                Regex.MatcherWrapper matcher = Regex.Matcher("(\\d+/\\d+),(\\d+/\\d+),(\\d+/\\d+)", longitudeText);
                if (matcher.Find()) {
                    double degrees = _fractiontodouble(ba, matcher.Group(1))
                            + _fractiontodouble(ba, matcher.Group(2)) / 60.0
                            + _fractiontodouble(ba, matcher.Group(3)) / 3600.0;
                    line++;
                    info[line] = "\nLongitude: \n" + BA.NumberToString(degrees) + " " + longitudeRef;
                    // Only "W" makes the longitude negative.
                    _longitude = longitudeRef.equals("W") ? -degrees : degrees;
                } else {
                    line++;
                    info[line] = "\nLongitude: \n" + longitude + " " + longitudeRef;
                }
            }
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
        }
    }
    try {
        String altitude = exif.getAttribute("GPSAltitude");
        // A value such as "1234/10" gives 123 meters: numerator and denominator are truncated to
        // ints and the quotient is truncated again. A missing or zero denominator becomes 1. The
        // altitude reference tag is not read.
        if (!altitude.equals("") && !altitude.equals("0") && !altitude.equals("0/0")
                && !altitude.equals("0/1")) {
            int meters;
            int slash = altitude.indexOf("/");
            if (slash <= 0) {
                meters = (int) Double.parseDouble(altitude);
            } else {
                int numerator = (int) Double.parseDouble(altitude.substring(0, slash));
                int denominator;
                if (slash < altitude.length() - 1) {
                    denominator = (int) Double.parseDouble(altitude.substring(slash + 1));
                } else {
                    denominator = 0;
                }
                if (denominator <= 0) {
                    denominator = 1;
                }
                meters = (int) ((double) numerator / (double) denominator);
            }
            line++;
            info[line] = "\nAltitude: \n" + BA.NumberToString(meters) + " meters";
        }
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
    }
    // A separator in the last filled slot is blanked, so the list does not end in an empty group.
    if (info[line].equals("ACAPO")) {
        info[line] = "";
    }
    return info;
}

/**
 * Both ratios follow the box's orientation. screenScale is the long side over the short side.
 * picScale is the picture's side along the box's long axis over its other side, so it is below 1
 * when the picture's orientation differs from the box's. For example, a 4000x3000 picture in a
 * 1080x1920 box gives picScale 0.75 and screenScale 1.78.
 */
public static boolean _getscreenandpicscale(BA ba, CanvasWrapper.BitmapWrapper bitmap, int width, int height,
        _byreffloat screenScale, _byreffloat picScale) throws Exception {
    if (bitmap.getWidth() > bitmap.getHeight()) {
        if (width > height) {
            picScale.val = (float) ((double) bitmap.getWidth() / (double) bitmap.getHeight());
        } else {
            picScale.val = (float) ((double) bitmap.getHeight() / (double) bitmap.getWidth());
        }
    } else if (height > width) {
        picScale.val = (float) ((double) bitmap.getHeight() / (double) bitmap.getWidth());
    } else {
        picScale.val = (float) ((double) bitmap.getWidth() / (double) bitmap.getHeight());
    }
    if (width > height) {
        screenScale.val = (float) ((double) width / (double) height);
    } else {
        screenScale.val = (float) ((double) height / (double) width);
    }
    return true;
}

    /**
     * Measures the physical display size in pixels into _screenrealsizex and _screenrealsizey. It
     * returns at once when the cache for the activity's current orientation is filled. On SDK 17
     * and later it reads Display.getRealSize and subtracts the visible frame's left or top offset;
     * older versions use 100%x and 100%y. It then reads getRealSize again, keeps the larger value
     * of each pair and stores the result in the cache for the orientation.
     */
    public static  String _getscreenrealsize(BA ba,ActivityWrapper _activity) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _l = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _wm = null;
anywheresoftware.b4j.object.JavaObject _rs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
Object _result = null;
 // reuse the size already measured for the current orientation
if (_activity.getWidth()>_activity.getHeight()) { 
if (_screenrealsizex_landscape>0 && _screenrealsizey_landscape>0) { 
_screenrealsizex = _screenrealsizex_landscape;
_screenrealsizey = _screenrealsizey_landscape;
if (true) return "";
 };
 }else if(_activity.getWidth()<_activity.getHeight()) { 
if (_screenrealsizex_portrait>0 && _screenrealsizey_portrait>0) { 
_screenrealsizex = _screenrealsizex_portrait;
_screenrealsizey = _screenrealsizey_portrait;
if (true) return "";
 };
 }else {
// A square activity needs both caches filled. The portrait values are assigned last, so they are
// the ones kept.
if (_screenrealsizex_landscape>0 && _screenrealsizey_landscape>0 && _screenrealsizex_portrait>0 && _screenrealsizey_portrait>0) { 
_screenrealsizex = _screenrealsizex_landscape;
_screenrealsizey = _screenrealsizey_landscape;
_screenrealsizex = _screenrealsizex_portrait;
_screenrealsizey = _screenrealsizey_portrait;
if (true) return "";
 };
 };
_l = new anywheresoftware.b4a.keywords.LayoutValues();
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=17) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba.processBA != null ? ba.processBA : ba);
_wm = new anywheresoftware.b4j.object.JavaObject();
_wm = (anywheresoftware.b4j.object.JavaObject) (AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethodJO("getSystemService",new Object[]{"window"}).RunMethod("getDefaultDisplay",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_rs = new anywheresoftware.b4j.object.JavaObject();
_rs.InitializeNewInstance("android.graphics.Point",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_wm.RunMethod("getRealSize",new Object[]{(Object)(_rs.getObject())});
_l.Width = (int) (BA.ObjectToNumber(_rs.GetField("x")));
_l.Height = (int) (BA.ObjectToNumber(_rs.GetField("y")));
 // visible frame of the window, used to subtract the decorations
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),(int) (0),(int) (0));
_jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getDecorView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getWindowVisibleDisplayFrame",new Object[]{_r.getObject()});
// Which inset is removed depends on the device layout's orientation: the left offset in landscape,
// the top offset otherwise.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Height) { 
_l.Width = (int) (_l.Width-_r.getLeft());
 }else {
_l.Height = (int) (_l.Height-_r.getTop());
 };
 }else {
_l.Width = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba);
_l.Height = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba);
 };
_l.Scale = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))/(double)100);
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = (Object)(_reflection.GetActivity(ba.processBA != null ? ba.processBA : ba));
_reflection.Target = _reflection.RunMethod("getWindowManager");
_result = new Object();
_result = _reflection.CreateObject("android.graphics.Point");
_reflection.Target = _reflection.RunMethod("getDefaultDisplay");
_reflection.RunMethod4("getRealSize",new Object[]{_result},new String[]{"android.graphics.Point"});
_reflection.Target = _result;
 // keep the larger of the two measured values
if (BA.ObjectToNumber(_reflection.GetField("x"))>_l.Width) { 
_screenrealsizex = (int) (BA.ObjectToNumber(_reflection.GetField("x")));
 }else {
_screenrealsizex = _l.Width;
 };
if (BA.ObjectToNumber(_reflection.GetField("y"))>_l.Height) { 
_screenrealsizey = (int) (BA.ObjectToNumber(_reflection.GetField("y")));
 }else {
_screenrealsizey = _l.Height;
 };
// The measurement is stored in the cache for the current orientation only. A square activity fills
// both caches with the same values.
if (_activity.getWidth()>_activity.getHeight()) { 
_screenrealsizex_landscape = _screenrealsizex;
_screenrealsizey_landscape = _screenrealsizey;
 }else if(_activity.getWidth()<_activity.getHeight()) { 
_screenrealsizex_portrait = _screenrealsizex;
_screenrealsizey_portrait = _screenrealsizey;
 }else {
_screenrealsizex_landscape = _screenrealsizex;
_screenrealsizey_landscape = _screenrealsizey;
_screenrealsizex_portrait = _screenrealsizex;
_screenrealsizey_portrait = _screenrealsizey;
 };
return "";
}
/**
 * Same caching as _getscreenrealsize, but it reads Display.getSize, the area apps can use without
 * system decorations, into _screensizex and _screensizey.
 */
public static  String _getscreensize(BA ba,ActivityWrapper _activity) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
Object _result = null;
 // reuse the size already measured for the current orientation
if (_activity.getWidth()>_activity.getHeight()) { 
if (_screensizex_landscape>0 && _screensizey_landscape>0) { 
_screensizex = _screensizex_landscape;
_screensizey = _screensizey_landscape;
if (true) return "";
 };
 }else if(_activity.getWidth()<_activity.getHeight()) { 
if (_screensizex_portrait>0 && _screensizey_portrait>0) { 
_screensizex = _screensizex_portrait;
_screensizey = _screensizey_portrait;
if (true) return "";
 };
 }else {
if (_screensizex_landscape>0 && _screensizey_landscape>0 && _screensizex_portrait>0 && _screensizey_portrait>0) { 
_screensizex = _screensizex_landscape;
_screensizey = _screensizey_landscape;
_screensizex = _screensizex_portrait;
_screensizey = _screensizey_portrait;
if (true) return "";
 };
 };
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = (Object)(_reflection.GetActivity(ba.processBA != null ? ba.processBA : ba));
_reflection.Target = _reflection.RunMethod("getWindowManager");
_result = new Object();
_result = _reflection.CreateObject("android.graphics.Point");
_reflection.Target = _reflection.RunMethod("getDefaultDisplay");
_reflection.RunMethod4("getSize",new Object[]{_result},new String[]{"android.graphics.Point"});
_reflection.Target = _result;
_screensizex = (int) (BA.ObjectToNumber(_reflection.GetField("x")));
_screensizey = (int) (BA.ObjectToNumber(_reflection.GetField("y")));
if (_activity.getWidth()>_activity.getHeight()) { 
_screensizex_landscape = _screensizex;
_screensizey_landscape = _screensizey;
 }else if(_activity.getWidth()<_activity.getHeight()) { 
_screensizex_portrait = _screensizex;
_screensizey_portrait = _screensizey;
 }else {
_screensizex_landscape = _screensizex;
_screensizey_landscape = _screensizey;
_screensizex_portrait = _screensizex;
_screensizey_portrait = _screensizey;
 };
return "";
}
/**
 * Looks for a removable card root and returns the first candidate that differs from the primary
 * external root, or "". The order is a /storage child containing an Android folder, the mount
 * point of an "auto" dev_mount line in vold.fstab, a list of fixed legacy paths, and finally the
 * second field of a /proc/mounts line starting with /mnt.
 */
public static  String _getsdcardpath(BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _ll = null;
anywheresoftware.b4a.objects.collections.List _ddfiles = null;
String _dd = "";
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _inputstream = null;
String _line = "";
String _bs = "";
String _bs1 = "";
String _x = "";
int _lpos = 0;
int _npos = 0;
int _npos1 = 0;
int _autopos = 0;
String _delimiter = "";
String _dp = "";
String _dr = "";
 // a folder under /storage that contains an "Android" folder
try{ if (anywheresoftware.b4a.keywords.Common.File.Exists("storage","")) { 
_ll = anywheresoftware.b4a.keywords.Common.File.ListFiles("storage");
if (_ll.IsInitialized()) { 
{
final int step5 = 1;
final int limit5 = (int) (_ll.getSize()-1);
for (int i = (int) (0) ; (step5 > 0 && i <= limit5) || (step5 < 0 && i >= limit5); i = ((int)(0 + i + step5)) ) {
_dd = "/storage/"+BA.ObjectToString(_ll.Get(i));
// The primary external root is skipped, so the internal shared storage is never returned as the
// card.
if ((_dd).equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())== false) { 
try { _ddfiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(_dd);
if (_ddfiles.IsInitialized()) { 
{
final int step12 = 1;
final int limit12 = (int) (_ddfiles.getSize()-1);
for (int z = (int) (0) ; (step12 > 0 && z <= limit12) || (step12 < 0 && z >= limit12); z = ((int)(0 + z + step12)) ) {
if ((BA.ObjectToString(_ddfiles.Get(z))).equals("Android")) { 
if (true) return _dd;
 };
 }
};
 }
} catch (Exception e16) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e16);  };
 };
 }
};
 };
 }
} catch (Exception e19) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e19);  };
try{ // mount point of a "dev_mount" entry with an "auto" partition in vold.fstab
if (anywheresoftware.b4a.keywords.Common.File.Exists("/system/etc/","vold.fstab")) { 
// Line feed and carriage return characters. CR is turned into LF so that files with CRLF line
// endings split on LF as well.
_bs = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_bs1 = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
_x = anywheresoftware.b4a.keywords.Common.File.ReadString("/system/etc/","vold.fstab");
// Tabs and colons become spaces so that fields can be found by plain searches.
_x = _x.replace("\t"," ").replace(_bs1,_bs).replace(":"," ");
_npos = 0;
_delimiter = _bs+"dev_mount ";
while (true) {
// indexOf finds the LF that comes before "dev_mount ", and +1 skips it. A miss gives 0, which ends
// the loop.
_lpos = _x.indexOf(_delimiter,_npos)+1;
if (_lpos<1) { 
if (true) break;};
_npos = _x.indexOf(_bs,_lpos);
if (_npos<0) { 
if (true) break;};
_line = _x.substring(_lpos,_npos);
// The mount point runs from the first "/" up to "auto" and is trimmed. For example, "dev_mount
// sdcard /mnt/sdcard auto /devices/x" yields "/mnt/sdcard".
_npos1 = _line.indexOf("/");
if (_npos1>=0) { 
_autopos = _line.indexOf("auto",_npos1);
if (_autopos>=0) { 
_dr = _line.substring(_npos1,_autopos);
_dp = _dr.trim();
if ((_dp).equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dp,"")) { 
if (true) return _dp;
 };
 };
 };
 };
 };
 };
 // well-known paths of external cards
if (anywheresoftware.b4a.keywords.Common.File.Exists("/mnt/extSdCard","")) { 
if (("/mnt/extSdCard").equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==false) { 
if (true) return "/mnt/extSdCard";
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists("/storage/extSdCard","")) { 
if (("/storage/extSdCard").equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==false) { 
if (true) return "/storage/extSdCard";
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists("/mnt/storage/sdcard","")) { 
if (("/mnt/storage/sdcard").equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==false) { 
if (true) return "/mnt/storage/sdcard";
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists("/mnt/sdcard/sdcard","")) { 
if (("/mnt/sdcard/sdcard").equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==false) { 
if (true) return "/mnt/sdcard/sdcard";
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists("/mnt/external_sd","")) { 
if (("/mnt/external_sd").equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==false) { 
if (true) return "/mnt/external_sd";
 };
 };
_dd = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/external_sd";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dd,"")) { 
if ((_dd).equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==false) { 
if (true) return _dd;
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists("/mnt/sdcard/Removable/MicroSD","")) { 
if ((("/mnt/sdcard/Removable/MicroSD")).equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==false) { 
if (true) return "/mnt/sdcard/Removable/MicroSD";
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists("/mnt/sdcard/Removable/SD","")) { 
if (("/mnt/sdcard/Removable/SD").equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==false) { 
if (true) return "/mnt/sdcard/Removable/SD";
 };
 };
_dd = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/sd";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dd,"")) { 
if ((_dd).equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==false) { 
if (true) return _dd;
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists("/mnt/sdcard-ext","")) { 
if (("/mnt/sdcard-ext").equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==false) { 
if (true) return "/mnt/sdcard-ext";
 };
 };
_inputstream = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
try{ // second field of a /proc/mounts line starting with "/mnt"
_inputstream.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput("/proc","mounts").getObject()));
_line = _inputstream.ReadLine().trim();
while (_line!= null) {
if (_line.indexOf("/mnt",(int) (0))==0) { 
_npos = _line.indexOf(" ",(int) (0));
if (_npos>0) { 
_npos1 = _line.indexOf(" ",_npos+1);
if (_npos1>0) { 
// For a line starting with /mnt, the text between the first and the second space is taken as the
// path to check.
_dd = _line.substring(_npos+1,_npos1);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dd,"")) { 
if ((_dd).equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==false) { 
_inputstream.Close();
if (true) return _dd;
 };
 };
 };
 };
 };
_line = _inputstream.ReadLine().trim();
 }
;
 }
catch (Exception e146) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e146);
_inputstream.Close();
 };
if (true) return "";
 }
catch (Exception e150) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e150);
if (true) return "";
 };
return "";
}
/**
 * The division truncates, so a maximum of 15 gives 10.
 */
public static int  _getslideshowmusicdefaultvolume(BA ba) throws Exception{
 // stream 3 is the music stream
if (true) return (int) ((anywheresoftware.b4a.phone.Phone.GetMaxVolume((int) (3))/(double)1.5));
return 0;
}
/**
 * Maps the border code to a palette colour. Night mode overrides it with gray, or with light blue
 * when coloured icons are on. An unknown code falls back to a colour based on the background, and
 * an unknown background returns 0, a fully transparent colour.
 */
public static int  _getthumbsroundbordercolor(BA ba) throws Exception{
if (_isnightmode(ba)) { 
if ((_settings_coloredicons).equals("0")) { 
if (true) return _color_gray;
 }else {
if (true) return _color_lightblue;
 };
 }else {
if ((_settings_thumbsroundbordercolor).equals("010")) { 
if (true) return _color_black;
 }else if((_settings_thumbsroundbordercolor).equals("020")) { 
if (true) return _color_blue;
 }else if((_settings_thumbsroundbordercolor).equals("030")) { 
if (true) return _color_darkblue;
 }else if((_settings_thumbsroundbordercolor).equals("040")) { 
if (true) return _color_lightblue;
 }else if((_settings_thumbsroundbordercolor).equals("050")) { 
if (true) return _color_cyan;
 }else if((_settings_thumbsroundbordercolor).equals("060")) { 
if (true) return _color_darkcyan;
 }else if((_settings_thumbsroundbordercolor).equals("070")) { 
if (true) return _color_gray;
 }else if((_settings_thumbsroundbordercolor).equals("080")) { 
if (true) return _color_green;
 }else if((_settings_thumbsroundbordercolor).equals("085")) { 
if (true) return _color_darkgreen;
 }else if((_settings_thumbsroundbordercolor).equals("090")) { 
if (true) return _color_orange;
 }else if((_settings_thumbsroundbordercolor).equals("100")) { 
if (true) return _color_red;
 }else if((_settings_thumbsroundbordercolor).equals("110")) { 
if (true) return _color_white;
 }else if((_settings_thumbsroundbordercolor).equals("120")) { 
if (true) return _color_yellow;
 }else {
if ((_settings_coloredicons).equals("0")) { 
if ((_settings_backgroundcolor).equals("WHITE")) { 
if (true) return _color_black;
 }else if((_settings_backgroundcolor).equals("BLACK")) { 
if (true) return _color_gray;
 }else if((_settings_backgroundcolor).equals("GRAY")) { 
if (true) return _color_black;
 }else if((_settings_backgroundcolor).equals("BLUE")) { 
if (true) return _color_gray;
 };
 }else {
if (true) return _color_lightblue;
 };
 };
 };
return 0;
}
/**
 * Counts the Folders rows that match _wherecond. The condition is appended as written after the
 * table name, so it must be empty or start with WHERE, for example "WHERE Favorite = 1". It
 * returns 0 on any error.
 */
public static int  _gettotfolders(BA ba,String _wherecond) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
String _qry2search = "";
int _totrighe = 0;
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try { _sql1.Initialize(_dirdefaultexternal,_dbname,anywheresoftware.b4a.keywords.Common.False);
_qry2search = "SELECT COUNT(Idfolder) from Folders "+_wherecond+";";
_c1.setObject((android.database.Cursor)(_sql1.ExecQuery(_qry2search)));
_totrighe = 0;
if (_c1.getRowCount()==0) { 
_totrighe = (int) (0);
 }else {
_c1.setPosition((int) (0));
// The result column is read by its expression text, so the COUNT expression in the query and this
// column name must stay identical.
_totrighe = _c1.GetInt("COUNT(Idfolder)");
 };
_c1.Close();
_sql1.Close();
if (true) return _totrighe;
 } 
       catch (Exception e19) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e19);
if (true) return (int) (0);
 };
return 0;
}
public static String  _getvideomimetype(BA ba,String _fullfilevideoname) throws Exception{
int _dotpos = 0;
String _videoext = "";
String _videomimetypetostring = "";
int _videomimetypeok = 0;
try { _dotpos = _fullfilevideoname.lastIndexOf(".")+1;
_videoext = _fullfilevideoname.substring(_dotpos).toLowerCase();
if ((_videoext).equals("flv")) { 
if (true) return "video/*";
 };
if ((_videoext).equals("divx")) { 
if (true) return "video/*";
 };
_videomimetypetostring = com.maximus.mimetype.MimeType.getMimeTypeFromExt(_videoext);
 // accepted only when the mime type starts with "video"
_videomimetypeok = _videomimetypetostring.toUpperCase().indexOf("VIDEO",(int) (0));
if (_videomimetypeok==0) { 
if (true) return _videomimetypetostring;
 }else {
if (true) return "";
 };
 } 
       catch (Exception e17) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e17);
if (true) return "";
 };
return "";
}
/**
 * Same code table as the thumbnail border colour, but without the night-mode override. Unknown
 * codes give black.
 */
public static int  _getwidgetsframecolor(BA ba) throws Exception{
if ((_settings_widgetsframecolor).equals("010")) { 
if (true) return _color_black;
 }else if((_settings_widgetsframecolor).equals("020")) { 
if (true) return _color_blue;
 }else if((_settings_widgetsframecolor).equals("030")) { 
if (true) return _color_darkblue;
 }else if((_settings_widgetsframecolor).equals("040")) { 
if (true) return _color_lightblue;
 }else if((_settings_widgetsframecolor).equals("050")) { 
if (true) return _color_cyan;
 }else if((_settings_widgetsframecolor).equals("060")) { 
if (true) return _color_darkcyan;
 }else if((_settings_widgetsframecolor).equals("070")) { 
if (true) return _color_gray;
 }else if((_settings_widgetsframecolor).equals("080")) { 
if (true) return _color_green;
 }else if((_settings_widgetsframecolor).equals("085")) { 
if (true) return _color_darkgreen;
 }else if((_settings_widgetsframecolor).equals("090")) { 
if (true) return _color_orange;
 }else if((_settings_widgetsframecolor).equals("100")) { 
if (true) return _color_red;
 }else if((_settings_widgetsframecolor).equals("110")) { 
if (true) return _color_white;
 }else if((_settings_widgetsframecolor).equals("120")) { 
if (true) return _color_yellow;
 }else {
if (true) return _color_black;
 };
return 0;
}
/**
 * Asks PackageManager.hasSystemFeature about the given feature name. The answer for the camera
 * feature is also stored in _hascamera.
 */
public static boolean  _hasfeature(BA ba,String _package) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
anywheresoftware.b4a.agraham.reflection.Reflection _reflection2 = null;
 // the camera result is cached once it is known to be present
if ((_package).equals("android.hardware.camera")) { 
if (_hascamera) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 };
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = (Object)(_reflection.GetContext(ba.processBA != null ? ba.processBA : ba));
_reflection2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection2.Target = _reflection.RunMethod("getPackageManager");
if ((_package).equals("android.hardware.camera")) { 
_hascamera = BA.ObjectToBoolean(_reflection2.RunMethod2("hasSystemFeature",_package,"java.lang.String"));
if (true) return _hascamera;
 };
if (true) return BA.ObjectToBoolean(_reflection2.RunMethod2("hasSystemFeature",_package,"java.lang.String"));
return false;
}
/**
 * Startup routine. It reads the API level, picks the default external dir and API-based limits,
 * checks expiry for the free build, sets the app name and share paths, and loads the settings.
 * With _fullinit it also gets the language, creates the Shared folder, finds the camera, card and
 * media folders, and saves a camera folder when none is set. It then either copies empty.db and
 * seeds it, or refreshes the demo images.
 */
public static String _inizialize(anywheresoftware.b4a.BA _ba,boolean _fullinit) throws Exception{
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String[] _pathslist = null;
String _tmppath = "";
int _i = 0;
int _dbcreated = 0;
// Set first because the limits chosen below depend on it. _readsettings sets it again later from
// the same source.
_apiversion = (int) (Double.parseDouble(_getdeviceapi(_ba)));
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// GetSafeDirDefaultExternal returns the app's own external files directory, which needs no storage
// permission.
_dirdefaultexternal = _rp.GetSafeDirDefaultExternal("");
if (_apiversion>=14) { 
_numfilesforprogressbar = (int) (201);
 }else {
_numfilesforprogressbar = (int) (101);
 };
if (_apiversion>=21) { 
_ahquickactionthumb_maxitems = (int) (36);
 }else {
_ahquickactionthumb_maxitems = (int) (24);
 };
_thumbscompressquality = (int) (50);
_maxmemory = _getmaxmemory(_ba);
_appscaduta = anywheresoftware.b4a.keywords.Common.False;
 // the free version expires once the date and time in _appscadenza have passed
if (_bpro==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// The DateTime date and time formats set just above stay in effect globally after this call.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_appscadenza.substring((int) (0),(int) (10)),_appscadenza.substring((int) (11),(int) (19)))) { 
_appscaduta = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// _trad returns its argument unchanged, so the title is exactly this text.
_appname = _trad(_ba,"Full Screen Pic");
_urlmyapps = "http://myapps.example/";
_urlpro = "market://details?id=cb56.FullScreenPicPro";
_urllite = "market://details?id=cb56.FullScreenPic";
_sharepicturefilename = "full screen pic.png";
_sharepath = _dirdefaultexternal+"/Shared";
// Reading settings here fills the _settings_* fields before any value derived from them is
// computed.
_readsettings(_ba);
 // 10% tolerance on the maximum number of pictures per folder
_maxpicsinfoldertolleranza = (float) (0.1);
// For example, "100" becomes 100 + 10 = 110 and "250" becomes 275. The stored value must be
// numeric, which _readsettings ensures.
_maxpicsinfolderpiutolleranza = (int) (Double.parseDouble(_settings_maxpicsinfolder)+Double.parseDouble(_settings_maxpicsinfolder)*_maxpicsinfoldertolleranza);
if (_fullinit) { 
_settings_language = _lingua(_ba);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sharepath,"")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dirdefaultexternal,"Shared");
 };
_dcim_folder = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DCIM/Camera","")) { 
_dcim_folder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DCIM/Camera";
 };
// The result is replaced below when it has no Android folder.
_extsd = _getsdcardpath(_ba);
 // look for another external storage root among the app's safe external dirs
if (anywheresoftware.b4a.keywords.Common.File.Exists(_extsd,"Android")==anywheresoftware.b4a.keywords.Common.False) { 
Arrays.fill(new String[(int) (0)],"");
_pathslist = _rp.GetAllSafeDirsExternal("");
{
final int step = 1;
final int limit = (int) (_pathslist.length-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
if ((_pathslist[_i]).equals(_dirdefaultexternal) == false) { 
_tmppath = "";
if (_pathslist[_i].indexOf("Android")>0) { 
// Keeps the part before "/Android". For example, "/storage/ABCD-1234/Android/data/pkg/files" gives
// "/storage/ABCD-1234". The last matching path that exists wins.
_tmppath = _pathslist[_i].substring((int) (0),(int) (_pathslist[_i].indexOf("Android")-1));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_tmppath,"")) { 
_extsd = _tmppath;
 };
 };
 }
};
 };
 // otherwise use the path stored in cb56_FSP_ExtSdCard.txt
if (anywheresoftware.b4a.keywords.Common.File.Exists(_extsd,"Android")==anywheresoftware.b4a.keywords.Common.False && anywheresoftware.b4a.keywords.Common.File.Exists(_dirdefaultexternal,"cb56_FSP_ExtSdCard.txt")) { 
_tmppath = anywheresoftware.b4a.keywords.Common.File.GetText(_dirdefaultexternal,"cb56_FSP_ExtSdCard.txt");
if (_tmppath.equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_tmppath,"Android")) { 
_extsd = _tmppath;
 };
 };
 };
_dcim2_folder = "";
// A card root of "" or "/" is ignored, as is the primary root, so DCIM2 only ever points to a
// separate card.
if (_extsd.equals("")==anywheresoftware.b4a.keywords.Common.False && _extsd.equals("/")==anywheresoftware.b4a.keywords.Common.False) { 
if (_extsd.equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_extsd+"/DCIM/Camera","")) { 
_dcim2_folder = _extsd+"/DCIM/Camera";
 };
 };
 };
// A saved camera folder is left as it is. Otherwise the primary camera folder is preferred over
// the card's, and the choice is saved at once.
if (_settings_camerafolder.equals("")) { 
if (_dcim_folder.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_settings_camerafolder = _dcim_folder;
_savesettings(_ba);
 }else if(_dcim2_folder.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_settings_camerafolder = _dcim2_folder;
_savesettings(_ba);
 };
 };
_dcim3_folder = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DCIM/Camera/Gear","")) { 
_dcim3_folder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DCIM/Camera/Gear";
 };
_picture_folder = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Pictures","")) { 
_picture_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Pictures");
 };
// A leading "///" is cut down to one slash. The same check follows each folder below.
if (_picture_folder.length()>3 && _picture_folder.substring((int) (0),(int) (3)).equals("///")) { 
_picture_folder = _picture_folder.substring((int) (2),_picture_folder.length());
 };
_photoeditor_folder = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/PhotoEditor","")) { 
_photoeditor_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"PhotoEditor");
 };
if (_photoeditor_folder.length()>3 && _photoeditor_folder.substring((int) (0),(int) (3)).equals("///")) { 
_photoeditor_folder = _photoeditor_folder.substring((int) (2),_photoeditor_folder.length());
 };
_wa_images_folder = "";
// Each messaging-app media folder is looked for first under the older root location and then under
// Android/media. The field stays empty when neither exists.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/WhatsApp/Media/WhatsApp Images","")) { 
_wa_images_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"WhatsApp/Media/WhatsApp Images");
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images","")) { 
_wa_images_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images");
 };
if (_wa_images_folder.length()>3 && _wa_images_folder.substring((int) (0),(int) (3)).equals("///")) { 
_wa_images_folder = _wa_images_folder.substring((int) (2),_wa_images_folder.length());
 };
_wa_imagessent_folder = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/WhatsApp/Media/WhatsApp Images/Sent","")) { 
_wa_imagessent_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"WhatsApp/Media/WhatsApp Images/Sent");
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/Sent","")) { 
_wa_imagessent_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/Sent");
 };
if (_wa_imagessent_folder.length()>3 && _wa_imagessent_folder.substring((int) (0),(int) (3)).equals("///")) { 
_wa_imagessent_folder = _wa_imagessent_folder.substring((int) (2),_wa_imagessent_folder.length());
 };
_wa_video_folder = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/WhatsApp/Media/WhatsApp Video","")) { 
_wa_video_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"WhatsApp/Media/WhatsApp Video");
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video","")) { 
_wa_video_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video");
 };
if (_wa_video_folder.length()>3 && _wa_video_folder.substring((int) (0),(int) (3)).equals("///")) { 
_wa_video_folder = _wa_video_folder.substring((int) (2),_wa_video_folder.length());
 };
_wa_videosent_folder = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/WhatsApp/Media/WhatsApp Video/Sent","")) { 
_wa_videosent_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"WhatsApp/Media/WhatsApp Video/Sent");
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/Sent","")) { 
_wa_videosent_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/Sent");
 };
if (_wa_videosent_folder.length()>3 && _wa_videosent_folder.substring((int) (0),(int) (3)).equals("///")) { 
_wa_videosent_folder = _wa_videosent_folder.substring((int) (2),_wa_videosent_folder.length());
 };
_wa_profile_animated_gifs_folder = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/WhatsApp/Media/WhatsApp Animated Gifs","")) { 
_wa_profile_animated_gifs_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"WhatsApp/Media/WhatsApp Animated Gifs");
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs","")) { 
_wa_profile_animated_gifs_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs");
 };
if (_wa_profile_animated_gifs_folder.length()>3 && _wa_profile_animated_gifs_folder.substring((int) (0),(int) (3)).equals("///")) { 
_wa_profile_animated_gifs_folder = _wa_profile_animated_gifs_folder.substring((int) (2),_wa_profile_animated_gifs_folder.length());
 };
_wa_profile_animated_gifssent_folder = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/WhatsApp/Media/WhatsApp Animated Gifs/Sent","")) { 
_wa_profile_animated_gifssent_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"WhatsApp/Media/WhatsApp Animated Gifs/Sent");
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs/Sent","")) { 
_wa_profile_animated_gifssent_folder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs/Sent");
 };
if (_wa_profile_animated_gifssent_folder.length()>3 && _wa_profile_animated_gifssent_folder.substring((int) (0),(int) (3)).equals("///")) { 
_wa_profile_animated_gifssent_folder = _wa_profile_animated_gifssent_folder.substring((int) (2),_wa_profile_animated_gifssent_folder.length());
 };
// A missing database is created only by copying the empty.db asset. If the copy fails, the error
// is shown and _dbcreated stays 0, so no tables are created.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirdefaultexternal,_dbname)==anywheresoftware.b4a.keywords.Common.False) { 
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"empty.db",_dirdefaultexternal,_dbname);
_dbcreated = 1;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_my_msgbox2(_ba,anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),_appname,_trad(_ba,"Close"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png"));
_dbcreated = 0;
 };
 }else {
 // old demo set found: delete demo15-demo25 and copy demo01-demo14 again
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirdefaultexternal+"/DemoImages","demo15.jpg")) { 
_filename = "";
{
final int step = 1;
final int limit = (int) (25);
_i = (int) (15) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_filename = BA.NumberToString(_i);
_filename = "00"+_filename.trim();
_filename = _filename.substring((int) (_filename.length()-2),_filename.length());
_filename = "demo"+_filename+".jpg";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirdefaultexternal+"/DemoImages",_filename)) { 
try {
anywheresoftware.b4a.keywords.Common.File.Delete(_dirdefaultexternal+"/DemoImages",_filename);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e); };
 };
 }
};
try {
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dirdefaultexternal,"DemoImages");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nomedia",_dirdefaultexternal+"/DemoImages",".nomedia");
{
final int step = 1;
final int limit = (int) (14);
_i = (int) (1) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_filename = BA.NumberToString(_i);
_filename = "00"+_filename.trim();
_filename = _filename.substring((int) (_filename.length()-2),_filename.length());
_filename = "demo"+_filename+".jpg";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename,_dirdefaultexternal+"/DemoImages",_filename);
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e); };
 };
_dbcreated = 0;
 };
if (_dbcreated==1) { 
// Tables and default rows are set up only for a freshly copied database, followed by a hint toast.
_createdbtables(_ba);
_mytoastmessageshow(_ba,_trad(_ba,"Please use menu key to add Folder Shortcut."),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Reports whether the installer of the package, or of this app when the argument is empty, is
 * com.android.vending. The package name is first matched case-insensitively against installed
 * packages to get its exact case. The answer, or false after an error, is cached for the process,
 * so later calls ignore their argument.
 */
public static boolean _isappfromgoogleplay(anywheresoftware.b4a.BA _ba,String _package) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _installer = "";
anywheresoftware.b4a.objects.collections.List _installedpackages = null;
int _ix = 0;
if (_appfromgoogleplay_tested==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return _appfromgoogleplay;
 };
try {
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_r.Target = _r.RunMethod("getPackageManager");
_installer = "";
if ((_package).equals("") == false) { 
 // use the package name with the case it has on the device
_installedpackages = new anywheresoftware.b4a.objects.collections.List();
_installedpackages = _getinstalledpackages(_ba);
{
final int step = 1;
final int limit = (int) (_installedpackages.getSize()-1);
_ix = (int) (0) ;
for (;(step > 0 && _ix <= limit) || (step < 0 && _ix >= limit) ;_ix = ((int)(0 + _ix + step))  ) {
if (_package.equalsIgnoreCase(BA.ObjectToString(_installedpackages.Get(_ix)))) { 
_package = BA.ObjectToString(_installedpackages.Get(_ix));
if (true) break;
 };
 }
};
_installer = BA.ObjectToString(_r.RunMethod2("getInstallerPackageName",_package,"java.lang.String"));
 }else {
_installer = BA.ObjectToString(_r.RunMethod2("getInstallerPackageName",_getpackagename(_ba),"java.lang.String"));
 };
if ((_installer).equals("com.android.vending")) { 
_appfromgoogleplay = anywheresoftware.b4a.keywords.Common.True;
_appfromgoogleplay_tested = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
_appfromgoogleplay = anywheresoftware.b4a.keywords.Common.False;
_appfromgoogleplay_tested = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_appfromgoogleplay = anywheresoftware.b4a.keywords.Common.False;
_appfromgoogleplay_tested = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Only the last extension counts, so "a.gif.jpg" is not a GIF.
 */
public static boolean _isgif(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
 // a name without an extension is treated as a GIF too
if (_filename.lastIndexOf(".")<=0) { 
if (true) return 1<2;};
if ((_filename.substring((int) (_filename.lastIndexOf(".")+1))).toUpperCase().equals("GIF")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Reads uiMode from the current Configuration through the context. Any error returns false, which
 * is treated as light mode.
 */
public static boolean _isnightmode(anywheresoftware.b4a.BA _ba) throws Exception{
int _currentnightmode = 0;
anywheresoftware.b4j.object.JavaObject _j = null;
int _nightmaskings = 0;
try {
_currentnightmode = 0;
_j = new anywheresoftware.b4j.object.JavaObject();
_j.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
_currentnightmode = (int) (BA.ObjectToNumber(_j.RunMethodJO("getResources",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getConfiguration",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).GetField("uiMode")));
 // UI_MODE_NIGHT_MASK; 0x20 is UI_MODE_NIGHT_YES
_nightmaskings = (int) (0x00000030);
if (anywheresoftware.b4a.keywords.Common.Bit.And(_currentnightmode,_nightmaskings)==0x00000020) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Returns the default Locale's language code, for example "en", or "" when the reflective call
 * fails.
 */
public static String _lingua(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _language = "";
try {
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
_language = "";
_language = BA.ObjectToString(_r.RunMethod("getLanguage"));
if (true) return _language;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
if (true) return "";
 };
return "";
}
/**
 * Appends _folderpath to _folderlistresult when the folder holds at least one non-directory other
 * than Thumbs.db; dot files count here. With _all it then descends into every subfolder, depth
 * first, after collecting the subfolders of this level. Events run every 30 entries at each level.
 * An error is recorded and ends only the level where it happened.
 */
public static String _loadfoldersrecursive(anywheresoftware.b4a.BA _ba,String _folderpath,boolean _all) throws Exception{
anywheresoftware.b4a.objects.collections.List _filelist = null;
anywheresoftware.b4a.objects.collections.List _childfolderlist = null;
int _ix = 0;
int _element = 0;
boolean _loadfile = false;
String _elemento = "";
_filelist = new anywheresoftware.b4a.objects.collections.List();
_ix = 0;
_element = 0;
_loadfile = false;
_elemento = "";
_childfolderlist = new anywheresoftware.b4a.objects.collections.List();
_childfolderlist.Initialize();
_filelist.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_folderpath,"")) { 
try {
_filelist = anywheresoftware.b4a.keywords.Common.File.ListFiles(_folderpath);
if (_filelist.IsInitialized() && _filelist.getSize()>0) { 
 // the folder is listed if it holds at least one file other than Thumbs.db
_loadfile = anywheresoftware.b4a.keywords.Common.False;
{
final int step = 1;
final int limit = (int) ((_filelist.getSize()-1));
_element = (int) (0) ;
for (;(step > 0 && _element <= limit) || (step < 0 && _element >= limit) ;_element = ((int)(0 + _element + step))  ) {
_elemento = BA.ObjectToString(_filelist.Get(_element));
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_folderpath+"/"+_elemento,"")) { 
 }else {
if (_elemento.toUpperCase().equals("THUMBS.DB")) { 
 }else {
_loadfile = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 };
// The same counter is used across both loops and the recursion loop, so events run every 30
// entries overall at this level.
_ix = (int) (_ix+1);
if (_ix==30) { 
_mydoevents(_ba);
_ix = (int) (0);
 };
 }
};
if (_loadfile) { 
_folderlistresult.Add((Object)(_folderpath));};
if (_all) { 
{
final int step = 1;
final int limit = (int) ((_filelist.getSize()-1));
_element = (int) (0) ;
for (;(step > 0 && _element <= limit) || (step < 0 && _element >= limit) ;_element = ((int)(0 + _element + step))  ) {
_elemento = BA.ObjectToString(_filelist.Get(_element));
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_folderpath+"/"+_elemento,"")) { 
_childfolderlist.Add((Object)(_folderpath+"/"+_elemento));
 };
_ix = (int) (_ix+1);
if (_ix==30) { 
_mydoevents(_ba);
_ix = (int) (0);
 };
 }
};
 };
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e); };
if (_all==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
try {
if (_childfolderlist.IsInitialized() && _childfolderlist.getSize()>0) { 
_ix = (int) (0);
{
final int step = 1;
final int limit = (int) ((_childfolderlist.getSize()-1));
_element = (int) (0) ;
for (;(step > 0 && _element <= limit) || (step < 0 && _element >= limit) ;_element = ((int)(0 + _element + step))  ) {
_loadfoldersrecursive(_ba,BA.ObjectToString(_childfolderlist.Get(_element)),_all);
_ix = (int) (_ix+1);
if (_ix==30) { 
_mydoevents(_ba);
_ix = (int) (0);
 };
 }
};
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e); };
 };
return "";
}
/**
 * Creates Tmp under the default external dir. Failures are only recorded.
 */
public static String _maketmpfolder(anywheresoftware.b4a.BA _ba) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dirdefaultexternal,"Tmp");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e); };
return "";
}

// Copies the thumbnail and draws the movie icon over it, offset by a screen-size dependent margin.
public static CanvasWrapper.BitmapWrapper _modifythumbformovie(BA _ba, CanvasWrapper.BitmapWrapper _bitmapthumb) throws Exception{
// An uninitialized input gives an uninitialized result. With _screensize 0 or less the original
// thumbnail is returned without the icon. Otherwise the icon is drawn at its own pixel size,
// offset by 22 dip, or by 25 dip on screens of 7 inches or more.
int _addx = 0;
int _addy = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _src1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dst1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapmovie = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _result = null;
_result = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if (_bitmapthumb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 }else {
_src1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_dst1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bitmapmovie = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmapmovie.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"movie.png");
_result.InitializeMutable(_bitmapthumb.getWidth(),_bitmapthumb.getHeight());
_src1.Initialize((int) (0),(int) (0),_bitmapthumb.getWidth(),_bitmapthumb.getHeight());
_dst1.Initialize((int) (0),(int) (0),_bitmapthumb.getWidth(),_bitmapthumb.getHeight());
_cv.Initialize2((android.graphics.Bitmap)(_result.getObject()));
_cv.DrawBitmap((android.graphics.Bitmap)(_bitmapthumb.getObject()),(android.graphics.Rect)(_src1.getObject()),(android.graphics.Rect)(_dst1.getObject()));
_src1.Initialize((int) (0),(int) (0),_bitmapmovie.getWidth(),_bitmapmovie.getHeight());
if (_screensize <=0) { 
return _bitmapthumb;}
if (_screensize >=7) { 
_addx = anywheresoftware.b4a.keywords.Common.DipToCurrent(25);}
else {
_addx = anywheresoftware.b4a.keywords.Common.DipToCurrent(22);};
_addy = _addx;
_dst1.Initialize((int) (_addx),(int) (_addy),(int) (_addx+_bitmapmovie.getWidth()),(int) (_addy+_bitmapmovie.getHeight()));
_cv.Initialize2((android.graphics.Bitmap)(_result.getObject()));
_cv.DrawBitmap((android.graphics.Bitmap)(_bitmapmovie.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_dst1.getObject()));
 };
return _result;
}
// Centres the thumbnail on a square bitmap and fills the borders around it with gray.
public static CanvasWrapper.BitmapWrapper _modifythumbforsmallpics(BA _ba,CanvasWrapper.BitmapWrapper _bitmapthumb) throws Exception{
// The canvas is always _thumbsize square, so a larger input is cut off at the edges. For example,
// a 100x60 thumbnail on a 144 square is drawn at (22,42)-(122,102), and the strips above, below,
// left and right of it are filled with gray 128.
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _src = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dst = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imgnew = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
if (_bitmapthumb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));};
_src = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_dst = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_imgnew = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_imgnew.InitializeMutable(_thumbsize,_thumbsize);
_src.Initialize((int) (0),(int) (0),_bitmapthumb.getWidth(),_bitmapthumb.getHeight());
_dst.Initialize((int) (_imgnew.getWidth()/(double)2-_bitmapthumb.getWidth()/(double)2),(int) (_imgnew.getHeight()/(double)2-_bitmapthumb.getHeight()/(double)2),(int) (_imgnew.getWidth()/(double)2-_bitmapthumb.getWidth()/(double)2)+_bitmapthumb.getWidth(),(int) (_imgnew.getHeight()/(double)2-_bitmapthumb.getHeight()/(double)2)+_bitmapthumb.getHeight());
_cv.Initialize2((android.graphics.Bitmap)(_imgnew.getObject()));
_cv.DrawBitmap((android.graphics.Bitmap)(_bitmapthumb.getObject()),(android.graphics.Rect)(_src.getObject()),(android.graphics.Rect)(_dst.getObject()));
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rect.Initialize((int) (0),(int) (0),_imgnew.getWidth(),(int) ((_imgnew.getHeight()-_bitmapthumb.getHeight())/(double)2));
_cv.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_rect.Initialize((int) (0),(int) ((_imgnew.getHeight()-_bitmapthumb.getHeight())/(double)2)+_bitmapthumb.getHeight(),_imgnew.getWidth(),_imgnew.getHeight());
_cv.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_rect.Initialize((int) (0),(int) (_imgnew.getHeight()/(double)2-_bitmapthumb.getHeight()/(double)2),(int) (_imgnew.getWidth()/(double)2-_bitmapthumb.getWidth()/(double)2),_imgnew.getHeight());
_cv.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_rect.Initialize((int) (_imgnew.getWidth()/(double)2-_bitmapthumb.getWidth()/(double)2+_bitmapthumb.getWidth()),(int) (_imgnew.getHeight()/(double)2-_bitmapthumb.getHeight()/(double)2),_imgnew.getWidth(),_imgnew.getHeight());
_cv.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
return _imgnew;
}
/**
 * Modal message box with up to three buttons that returns the pressed button's DialogResponse
 * code. An empty button text hides that button.
 */
public static int _my_msgbox2(BA _ba,String _text,String _ttitle,String _button1,String _button2,String _button3,CanvasWrapper.BitmapWrapper _mybitmap) throws Exception{
return anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_text),BA.ObjectToCharSequence(_ttitle),_button1,_button2,_button3,(android.graphics.Bitmap)(_mybitmap.getObject()),_ba);
}
/**
 * Starts the activity or intent. When enhanced transitions are on, it replaces the transition with
 * zoom_enter and zoom_exit on the current activity.
 */
public static String _my_startactivity(BA _ba,Object _activity) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,_activity);
if ((_settings_enhancedtransition).equals("1")) { 
_setanimation(_ba,"zoom_enter","zoom_exit");};
return "";
}
/**
 * Lets queued UI messages run during long loops. The loops in this module call it every few
 * iterations.
 */
public static String _mydoevents(BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
// From API 30 on a plain toast is shown; older versions get a custom toast with the app icon and name.
public static String _mytoastmessageshow(BA _ba,String _text,boolean _longtimes) throws Exception{
// In the custom toast, text and background colours contrast with the background setting. An
// unknown background leaves both colours at 0.
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _customcolor = 0;
int _customtextcolor = 0;
if (Double.parseDouble(_getdeviceapi(_ba))>=30) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text),_longtimes);
 }else {
_cs = new anywheresoftware.b4a.objects.CSBuilder();
if (_isnightmode(_ba)==anywheresoftware.b4a.keywords.Common.True) { 
_customcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_customtextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else if((_settings_backgroundcolor).equals("WHITE")) { 
_customcolor = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
_customtextcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
 }else if((_settings_backgroundcolor).equals("BLACK")) { 
_customcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_customtextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else if((_settings_backgroundcolor).equals("GRAY")) { 
_customcolor = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
_customtextcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
 }else if((_settings_backgroundcolor).equals("BLUE")) { 
_customcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_customtextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 };
_cs.Initialize().Color(_customtextcolor).Size((int) (16)).Image((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.True).Append(BA.ObjectToCharSequence("  "+_appname)).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence(_text)).PopAll();
_showcustomtoast(_ba,(Object)(_cs.getObject()),_longtimes,_customcolor);
 };
return "";
}
// The vibration level setting overrides the requested duration.
public static String _myvibrate(BA _ba,long _milliseconds) throws Exception{
// Does nothing unless vibration is enabled. A level outside the known four keeps the caller's
// duration.
if ((_settings_vibrationenabled).equals("1")) { 
if ((_settings_vibrationlevel).equals("10")) { 
_milliseconds = (long) (15);
 }else if((_settings_vibrationlevel).equals("20")) { 
_milliseconds = (long) (40);
 }else if((_settings_vibrationlevel).equals("30")) { 
_milliseconds = (long) (100);
 }else if((_settings_vibrationlevel).equals("40")) { 
_milliseconds = (long) (250);
 };
anywheresoftware.b4a.phone.Phone.PhoneVibrate.Vibrate(_ba.processBA == null ? _ba : _ba.processBA,_milliseconds);
 };
return "";
}
/**
 * Gives every static field its starting value, replacing any existing state. It therefore belongs
 * at process start, before _inizialize. _maxnumpicshowinsession ends at 15 and _startdelay at 1,
 * the last values assigned to them.
 */
public static String  _process_globals() throws Exception{
_bpro = anywheresoftware.b4a.keywords.Common.False;
_maxnumpicshowinsession = (int) (0);
_appscadenza = "";
_appscaduta = anywheresoftware.b4a.keywords.Common.False;
_maxnumpicshowinsession = (int) (15);
_bpro = anywheresoftware.b4a.keywords.Common.False;
_appscadenza = "1956-07-15 00:00:00";
_urlmyapps = "";
_urlpro = "";
_urllite = "";
_appname = "";
_msettings = new anywheresoftware.b4a.objects.collections.Map();
_settings_openlastfolder = "";
_settings_lastfolder = "";
_settings_openlastpic = "";
_settings_lastpicfilenameandpath = "";
_settings_maxscreenbrightness = "";
_settings_enhancedtransition = "";
_settings_enhancedtransitionpics = "";
_settings_enhancedtransitionpicsfast = "";
_settings_fullscreenextreme = "";
_settings_fullscreenextremesquare = "";
_settings_zoomincrease = "";
_settings_zoomshow = "";
_settings_slideshowinterval = "";
_settings_slideshowrandom = "";
_settings_slideshowzoom = "";
_settings_slideshowzoomextreme = "";
_settings_slideshowzoommove = "";
_settings_slideshowswitchpicsize = "";
_settings_slideshowadvancedanimation = "";
_settings_slideshowwithmusic = "";
_settings_slideshowwithdefaultmusic = "";
_settings_slideshowmusicfolder = "";
_settings_slideshowmusicvolume = "";
_settings_slideshowmusicrandom = "";
_settings_maxlistfoldersitems = "";
_settings_shownumfilesinlistfolders = "";
_settings_maxlistfilesitems = "";
_settings_nofullscreenpic = "";
_settings_nofullscreenvideo = "";
_settings_backgroundcolor = "";
_settings_backgroundcolorpic = "";
_settings_listfolderssortorder = "";
_settings_listfilessortorder = "";
_settings_listfilesmode = "";
_settings_listfilesfiletimecolor = "";
_settings_listfilesfiletimemode = "";
_settings_gridcolumnsportrait = "";
_settings_gridcolumnslandscape = "";
_settings_highresolutionthumbs = "";
_settings_thumbsizenormalresolution = "";
_settings_thumbsizehightresolution = "";
_settings_highresolutionpics = "";
_settings_widget1action = "";
_settings_widget2action = "";
_settings_widget3action = "";
_settings_widget1favoritepicfilenameandpath = "";
_settings_widget2favoritepicfilenameandpath = "";
_settings_widget3favoritepicfilenameandpath = "";
_settings_nowidgetscale = "";
_settings_widgetsframecolor = "";
_settings_widgetsframesize = "";
_settings_gridswitchmenu = "";
_settings_showmsgmapswarning = "";
_settings_mainshowmsglongtouch = "";
_settings_lastdestinationintfolder = "";
_settings_lastdestinationextfolder = "";
_settings_listfoldersbiglistsize = "";
_settings_listfoldersbiglistsizeportrait = "";
_settings_listfoldersbiglistsizelandscape = "";
_settings_listfilesbiglistsize = "";
_settings_listfilesbiglistsizeportrait = "";
_settings_listfilesbiglistsizelandscape = "";
_settings_listwiththumbs = "";
_settings_shortcutsbig = "";
_settings_splashscreen = "";
_settings_splashscreenanimato = "";
_settings_showgrid = "";
_settings_themeimprovement = "";
_settings_smartswipezoomedpics = "";
_settings_statusbarcolor = "";
_settings_picinfopersistent = "";
_settings_loadthumbnails = "";
_settings_showmsgtoomanypics = "";
_settings_maxpicsinfolder = "";
_settings_compressquality = "";
_settings_gridshowstar = "";
_settings_coloredicons = "";
_settings_screensize = "";
_settings_camerafolder = "";
_settings_showmsgfoundpicstocompress = "";
_settings_showmsgmodifypic = "";
_settings_shownotificationthumscreated = "";
_settings_hidestatusbar = "";
_settings_vibrationenabled = "";
_settings_vibrationlevel = "";
_uristring = "";
_filename = "";
_filepath = "";
_filenameandpath = "";
_tag = new Object();
_zoommin = (float) (0.7);
_zoommax = (float) (7);
_increase = (float) (13);
_bringtofront = anywheresoftware.b4a.keywords.Common.True;
_sogliaforscaleperc = (int) (30);
_ahquickactionthumb_maxitems = (int) (0);
_thumbsize = (int) (0);
_firstthumbsize = (int) (0);
// Database file name, opened inside _dirdefaultexternal by every database helper.
_dbname = "FullScreenPic.db";
_sql1 = new anywheresoftware.b4a.sql.SQL();
_bexitapprequest = anywheresoftware.b4a.keywords.Common.False;
_bforcerefreshlistfolders = anywheresoftware.b4a.keywords.Common.False;
_brecreatefirstthumblistfolders = anywheresoftware.b4a.keywords.Common.False;
_bforcerefreshlistfiles = anywheresoftware.b4a.keywords.Common.False;
_slideshowdemointerval = (int) (10);
_bthreadenable = anywheresoftware.b4a.keywords.Common.True;
_bcalledfromlistfiles = anywheresoftware.b4a.keywords.Common.False;
_boptions1calledfrommain = anywheresoftware.b4a.keywords.Common.False;
_sharepicturefilename = "";
_sharepath = "";
// Name of the first-thumbnail file inside each thumbnail directory.
_firstthumbname = "cb56_first_thumb.jpg";
_fullscreenpicservice_listfolderpath = new anywheresoftware.b4a.objects.collections.List();
_startdelay = (int) (0);
_startdelay = (int) (1);
_startserviceduringsleep = anywheresoftware.b4a.keywords.Common.True;
_dcim_folder = "";
_dcim2_folder = "";
_dcim3_folder = "";
_picture_folder = "";
_photoeditor_folder = "";
_wa_images_folder = "";
_wa_imagessent_folder = "";
_wa_video_folder = "";
_wa_videosent_folder = "";
_wa_profile_animated_gifs_folder = "";
_wa_profile_animated_gifssent_folder = "";
_instantcrop_folder = "";
_numpicshowinsession = (int) (0);
_bstartdemofromlistfolders = anywheresoftware.b4a.keywords.Common.False;
_currentbrightness = (float) (0);
_latitude = -1;
_longitude = -1;
_bstartslideshowfromother = anywheresoftware.b4a.keywords.Common.False;
_bgetpicinfofromother = anywheresoftware.b4a.keywords.Common.False;
_bcalledfromwidget = anywheresoftware.b4a.keywords.Common.False;
_bcalledfromwidgetforconfigwidgets = anywheresoftware.b4a.keywords.Common.False;
_bcalledfromwidgetforconfig = anywheresoftware.b4a.keywords.Common.False;
_bcalledfromshortcutforconfigslideshow = anywheresoftware.b4a.keywords.Common.False;
_bcalledfromshortcutforconfig = anywheresoftware.b4a.keywords.Common.False;
_widget1picwidth = (int) (148);
_widget1picheight = (int) (98);
_widget2picwidth = (int) (318);
_widget2picheight = (int) (212);
_widget3picwidth = (int) (397);
_widget3picheight = (int) (264);
_threadcreatethumbsprioritylistfolders = (int) (5);
_threadcreatethumbsprioritylistfiles = (int) (5);
_threadcreatethumbspriorityfullscreenpicservice = (int) (10);
_screenrealsizex = (int) (0);
_screenrealsizey = (int) (0);
_screensizex = (int) (0);
_screensizey = (int) (0);
_activityoriginalsizey = (int) (0);
_apiversion = (int) (0);
// Prefix used to mark hidden files inside thumbnail directories.
_hiddenfilesprefix = "cb56_HF_";
_myphone = new anywheresoftware.b4a.phone.Phone();
_vibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_color_lightblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (164),(int) (192));
_color_blue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (14),(int) (116),(int) (191));
_color_orange = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (153),(int) (0));
_color_red = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (217),(int) (67),(int) (52));
_color_black = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0));
_color_white = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255));
_color_gray = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (200));
_color_darkblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (30));
_color_green = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (101),(int) (158),(int) (53));
_color_darkgreen = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (4),(int) (95),(int) (80));
_color_cyan = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (21),(int) (169),(int) (145));
_color_darkcyan = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (65),(int) (90),(int) (95));
_color_yellow = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (0));
_color_blue_ukraine = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (37),(int) (92),(int) (164));
_color_yellow_ukraine = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (252),(int) (213),(int) (1));
_color_statusbar_lightblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (148),(int) (172));
_color_statusbar_blue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (14),(int) (91),(int) (147));
_color_statusbar_orange = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (123),(int) (0));
_color_statusbar_red = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (182),(int) (49),(int) (30));
_color_statusbar_black = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0));
_color_statusbar_white = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255));
_color_statusbar_gray = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (128),(int) (128));
_color_statusbar_darkblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (35));
_color_statusbar_green = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (82),(int) (127),(int) (44));
_color_statusbar_darkgreen = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (3),(int) (77),(int) (64));
_color_statusbar_cyan = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (17),(int) (134),(int) (115));
_color_statusbar_darkcyan = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (71),(int) (77));
_color_paneltitle = (int) (0);
_color_statusbar = (int) (0);
_options1_configuregridcolumns = anywheresoftware.b4a.keywords.Common.False;
_maxmemory = (float) (0);
_maxmemory_soglia = (float) (51200000);
_maxmemory_divisore = (int) (2);
_precstartingintenturi = "";
_maxpicsinfolderpiutolleranza = (int) (0);
_maxpicsinfoldertolleranza = (float) (0);
_options1_configuremaxpicsinfolder = anywheresoftware.b4a.keywords.Common.False;
_options1_configurecompressquality = anywheresoftware.b4a.keywords.Common.False;
_servicedestroy = anywheresoftware.b4a.keywords.Common.False;
_sql2 = new anywheresoftware.b4a.sql.SQL();
_rsimage = new com.rootsoft.imageprocessing.RSImageProcessing();
_numfilesforprogressbar = (int) (0);
_folderlistresult = new anywheresoftware.b4a.objects.collections.List();
_thumbscompressquality = (int) (0);
_screensize = 0;
_extsd = "";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_shortcutslastxpos_portrait = (float) (0);
_shortcutslastypos_portrait = (float) (0);
_shortcutslastxpos_landscape = (float) (0);
_shortcutslastypos_landscape = (float) (0);
_setcurrentbrightnessdelay = (int) (0);
_deviceapi = "";
_screensizex_landscape = (int) (0);
_screensizex_portrait = (int) (0);
_screensizey_landscape = (int) (0);
_screensizey_portrait = (int) (0);
_screenrealsizex_landscape = (int) (0);
_screenrealsizex_portrait = (int) (0);
_screenrealsizey_landscape = (int) (0);
_screenrealsizey_portrait = (int) (0);
_hascamera = anywheresoftware.b4a.keywords.Common.False;
_appfromgoogleplay = anywheresoftware.b4a.keywords.Common.False;
_appfromgoogleplay_tested = anywheresoftware.b4a.keywords.Common.False;
_thumbsformat_png = "PNG";
_thumbsformat_jpeg = "JPEG";
_modifypicforshowpic_zoomajust = (float) (0);
_settings_showmsgimportfolders = "";
_settings_thumbsroundborderwidth = "";
_settings_thumbsroundcornersradius = "";
_settings_thumbsroundcornersradiusgrid = "";
_settings_thumbsroundbordercolor = "";
_settings_showmsgvideocompress = "";
_olderdate = "1800:01:01 00:00:00";
_playvideofpath = "";
_playvideofname = "";
_bcalledplayvideofrommain = anywheresoftware.b4a.keywords.Common.False;
_bcalledplayvideofromlistfolders = anywheresoftware.b4a.keywords.Common.False;
_bcalledplayvideofromlistfiles = anywheresoftware.b4a.keywords.Common.False;
_settings_language = "";
_settings_language_always_en = "";
_bctoastshortdurationms = (int) (2000);
_bctoastlongdurationms = (int) (4000);
_bctoastmaxheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000));
_dirdefaultexternal = "";
return "";
}

    /**
     * Loads Settings.txt from the internal dir into the _settings_* fields and fills defaults for
     * missing keys. It then derives _screensize, _thumbsize, _firstthumbsize and the title and
     * status bar colours. When the file cannot be read, for example on first run, _defaultsettings
     * supplies the values and the method returns before those numeric fields are set.
     */
    public static String _readsettings(BA ba) throws Exception {
        _msettings.Initialize();
        // Refreshed here because several defaults below depend on the API level.
        _apiversion = (int)(Double.parseDouble(_getdeviceapi(ba)));

        try {
            File.ReadMap2(File.getDirInternal(),"Settings.txt",_msettings);
        } catch (Exception E) {

            (ba.processBA == null ? ba : ba.processBA).setLastException(E);
            // The defaults are not written back, so the file is still missing until some caller
            // runs _savesettings.
            _defaultsettings(ba);
            return "";
        }

        // Keys missing from the file read back as the string "null"; each gets its default below.
        _settings_fullscreenextreme = (BA.ObjectToString(_msettings.Get((Object)("FULLSCREENEXTREME"))));
        _settings_fullscreenextremesquare = (BA.ObjectToString(_msettings.Get((Object)("FULLSCREENEXTREMESQUARE"))));

        _settings_zoomincrease = (BA.ObjectToString(_msettings.Get((Object)("ZOOMINCREASE"))));
        _settings_zoomshow = (BA.ObjectToString(_msettings.Get((Object)("ZOOMSHOW"))));

        _settings_slideshowinterval = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWINTERVAL"))));
        _settings_slideshowrandom = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWRANDOM"))));
        _settings_slideshowzoom = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWZOOM"))));
        _settings_slideshowzoomextreme = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWZOOMEXTREME"))));
        _settings_slideshowzoommove = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWZOOMMOVE"))));
        _settings_slideshowswitchpicsize = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWSWITCHPICSIZE"))));
        _settings_slideshowadvancedanimation = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWADVANCEDANIMATION"))));
        _settings_slideshowwithmusic = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWWITHMUSIC"))));
        _settings_slideshowwithdefaultmusic = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWWITHDEFAULTMUSIC"))));
        _settings_slideshowmusicfolder = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWMUSICFOLDER"))));
        _settings_slideshowmusicvolume = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWMUSICVOLUME"))));
        _settings_slideshowmusicrandom = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWMUSICRANDOM"))));

        _settings_openlastfolder = (BA.ObjectToString(_msettings.Get((Object)("OPENLASTFOLDER"))));
        _settings_vibrationenabled = (BA.ObjectToString(_msettings.Get((Object)("VIBRATIONENABLED"))));
        _settings_vibrationlevel = (BA.ObjectToString(_msettings.Get((Object)("VIBRATIONLEVEL"))));
        _settings_lastfolder = (BA.ObjectToString(_msettings.Get((Object)("LASTFOLDER"))));
        _settings_openlastpic = (BA.ObjectToString(_msettings.Get((Object)("OPENLASTPIC"))));
        _settings_lastpicfilenameandpath = (BA.ObjectToString(_msettings.Get((Object)("LASTPICFILENAMEANDPATH"))));
        _settings_maxscreenbrightness = (BA.ObjectToString(_msettings.Get((Object)("MAXSCREENBRIGHTNESS"))));
        _settings_enhancedtransition = (BA.ObjectToString(_msettings.Get((Object)("ENHANCEDTRANSITION"))));
        _settings_enhancedtransitionpics = (BA.ObjectToString(_msettings.Get((Object)("ENHANCEDTRANSITIONPICS"))));
        _settings_enhancedtransitionpicsfast = (BA.ObjectToString(_msettings.Get((Object)("ENHANCEDTRANSITIONPICSFAST"))));



        _settings_coloredicons = (BA.ObjectToString(_msettings.Get((Object)("COLOREDICONS"))));
        _settings_screensize = (BA.ObjectToString(_msettings.Get((Object)("SCREENSIZE"))));



        _settings_maxlistfoldersitems = (BA.ObjectToString(_msettings.Get((Object)("MAXLISTFOLDERSITEMS"))));
        _settings_shownumfilesinlistfolders = (BA.ObjectToString(_msettings.Get((Object)("SHOWNUMFILESINLISTFOLDERS"))));
        _settings_maxlistfilesitems = (BA.ObjectToString(_msettings.Get((Object)("MAXLISTFILESITEMS"))));
        _settings_nofullscreenpic = (BA.ObjectToString(_msettings.Get((Object)("NOFULLSCREENPIC"))));
        _settings_nofullscreenvideo = (BA.ObjectToString(_msettings.Get((Object)("NOFULLSCREENVIDEO"))));

        _settings_backgroundcolor = (BA.ObjectToString(_msettings.Get((Object)("BACKGROUNDCOLOR"))));
        _settings_backgroundcolorpic = (BA.ObjectToString(_msettings.Get((Object)("BACKGROUNDCOLORPIC"))));
        _settings_listfolderssortorder = (BA.ObjectToString(_msettings.Get((Object)("LISTFOLDERSSORTORDER"))));
        _settings_listfilessortorder = (BA.ObjectToString(_msettings.Get((Object)("LISTFILESSORTORDER"))));
        _settings_listfilesmode = (BA.ObjectToString(_msettings.Get((Object)("LISTFILESMODE"))));
        _settings_listfilesfiletimecolor = (BA.ObjectToString(_msettings.Get((Object)("LISTFILESFILETIMECOLOR"))));

        _settings_gridcolumnsportrait = (BA.ObjectToString(_msettings.Get((Object)("GRIDCOLUMNSPORTRAIT"))));
        _settings_gridcolumnslandscape = (BA.ObjectToString(_msettings.Get((Object)("GRIDCOLUMNSLANDSCAPE"))));

        _settings_listfilesfiletimemode = (BA.ObjectToString(_msettings.Get((Object)("LISTFILESFILETIMEMODE"))));
        _settings_highresolutionthumbs = (BA.ObjectToString(_msettings.Get((Object)("HIGHRESOLUTIONTHUMBS"))));
        _settings_thumbsizenormalresolution = (BA.ObjectToString(_msettings.Get((Object)("THUMBSIZENORMALRESOLUTION"))));
        _settings_thumbsizehightresolution = (BA.ObjectToString(_msettings.Get((Object)("THUMBSIZEHIGHTRESOLUTION"))));
        _settings_highresolutionpics = (BA.ObjectToString(_msettings.Get((Object)("HIGHRESOLUTIONPICS"))));
        _settings_widget1action = (BA.ObjectToString(_msettings.Get((Object)("WIDGET1ACTION"))));
        _settings_widget2action = (BA.ObjectToString(_msettings.Get((Object)("WIDGET2ACTION"))));
        _settings_widget3action = (BA.ObjectToString(_msettings.Get((Object)("WIDGET3ACTION"))));
        _settings_widget1favoritepicfilenameandpath = (BA.ObjectToString(_msettings.Get((Object)("WIDGET1FAVORITEPICFILENAMEANDPATH"))));
        _settings_widget2favoritepicfilenameandpath = (BA.ObjectToString(_msettings.Get((Object)("WIDGET2FAVORITEPICFILENAMEANDPATH"))));
        _settings_widget3favoritepicfilenameandpath = (BA.ObjectToString(_msettings.Get((Object)("WIDGET3FAVORITEPICFILENAMEANDPATH"))));
        _settings_nowidgetscale = (BA.ObjectToString(_msettings.Get((Object)("NOWIDGETSCALE"))));
        _settings_widgetsframecolor = (BA.ObjectToString(_msettings.Get((Object)("WIDGETSFRAMECOLOR"))));
        _settings_widgetsframesize = (BA.ObjectToString(_msettings.Get((Object)("WIDGETSFRAMESIZE"))));
        _settings_gridswitchmenu = (BA.ObjectToString(_msettings.Get((Object)("GRIDSWITCHMENU"))));
        _settings_showmsgtoomanypics = (BA.ObjectToString(_msettings.Get((Object)("SHOWMSGTOOMANYPICS"))));
        _settings_showmsgfoundpicstocompress = (BA.ObjectToString(_msettings.Get((Object)("SHOWMSGFOUNDPICSTOCOMPRESS"))));
        _settings_showmsgmodifypic = (BA.ObjectToString(_msettings.Get((Object)("SHOWMSGMODIFYPIC"))));
        _settings_showmsgimportfolders = (BA.ObjectToString(_msettings.Get((Object)("SHOWMSGIMPORTFOLDERS"))));
        _settings_showmsgvideocompress = (BA.ObjectToString(_msettings.Get((Object)("SHOWMSGVIDEOCOMPRESS"))));
        _settings_maxpicsinfolder = (BA.ObjectToString(_msettings.Get((Object)("MAXPICSINFOLDER"))));
        _settings_gridshowstar = (BA.ObjectToString(_msettings.Get((Object)("GRIDSHOWSTAR"))));
        _settings_compressquality = (BA.ObjectToString(_msettings.Get((Object)("COMPRESSQUALITY"))));
        _settings_showmsgmapswarning = (BA.ObjectToString(_msettings.Get((Object)("SHOWMSGMAPSWARNING"))));
        _settings_mainshowmsglongtouch = (BA.ObjectToString(_msettings.Get((Object)("MAINSHOWMSGLONGTOUCH"))));
        _settings_lastdestinationintfolder = (BA.ObjectToString(_msettings.Get((Object)("LASTDESTINATIONINTFOLDER"))));
        _settings_lastdestinationextfolder = (BA.ObjectToString(_msettings.Get((Object)("LASTDESTINATIONEXTFOLDER"))));
        _settings_listfoldersbiglistsize = (BA.ObjectToString(_msettings.Get((Object)("LISTFOLDERSBIGLISTSIZE"))));
        _settings_listfoldersbiglistsizeportrait = (BA.ObjectToString(_msettings.Get((Object)("LISTFOLDERSBIGLISTSIZEPORTRAIT"))));
        _settings_listfoldersbiglistsizelandscape = (BA.ObjectToString(_msettings.Get((Object)("LISTFOLDERSBIGLISTSIZELANDSCAPE"))));
        _settings_listfilesbiglistsize = (BA.ObjectToString(_msettings.Get((Object)("LISTFILESBIGLISTSIZE"))));
        _settings_listfilesbiglistsizeportrait = (BA.ObjectToString(_msettings.Get((Object)("LISTFILESBIGLISTSIZEPORTRAIT"))));
        _settings_listfilesbiglistsizelandscape = (BA.ObjectToString(_msettings.Get((Object)("LISTFILESBIGLISTSIZELANDSCAPE"))));
        _settings_listwiththumbs = (BA.ObjectToString(_msettings.Get((Object)("LISTWITHTHUMBS"))));
        _settings_shortcutsbig = (BA.ObjectToString(_msettings.Get((Object)("SHORTCUTSBIG"))));

        _settings_splashscreen = (BA.ObjectToString(_msettings.Get((Object)("SPLASHSCREEN"))));
        _settings_splashscreenanimato = (BA.ObjectToString(_msettings.Get((Object)("SPLASHSCREENANIMATO"))));
        _settings_showgrid = (BA.ObjectToString(_msettings.Get((Object)("SHOWGRID"))));
        _settings_themeimprovement = (BA.ObjectToString(_msettings.Get((Object)("THEMEIMPROVEMENT"))));
        _settings_smartswipezoomedpics = (BA.ObjectToString(_msettings.Get((Object)("SMARTSWIPEZOOMEDPICS"))));
        _settings_statusbarcolor = (BA.ObjectToString(_msettings.Get((Object)("STATUSBARCOLOR"))));
        _settings_hidestatusbar = (BA.ObjectToString(_msettings.Get((Object)("HIDESTATUSBAR"))));
        _settings_picinfopersistent = (BA.ObjectToString(_msettings.Get((Object)("PICINFOPERSISTENT"))));
        _settings_loadthumbnails = (BA.ObjectToString(_msettings.Get((Object)("LOADTHUMBNAILS"))));
        _settings_language_always_en = (BA.ObjectToString(_msettings.Get((Object)("LANGUAGE_ALWAYS_EN"))));
        _settings_camerafolder = (BA.ObjectToString(_msettings.Get((Object)("CAMERAFOLDER"))));

        _settings_shownotificationthumscreated = (BA.ObjectToString(_msettings.Get((Object)("SHOWNOTIFICATIONTHUMSCREATED"))));
        _settings_thumbsroundborderwidth = (BA.ObjectToString(_msettings.Get((Object)("THUMBSROUNDBORDERWIDTH"))));

        _settings_thumbsroundbordercolor = (BA.ObjectToString(_msettings.Get((Object)("THUMBSROUNDBORDERCOLOR"))));
        _settings_thumbsroundcornersradius = (BA.ObjectToString(_msettings.Get((Object)("THUMBSROUNDCORNERSRADIUS"))));
        _settings_thumbsroundcornersradiusgrid = (BA.ObjectToString(_msettings.Get((Object)("THUMBSROUNDCORNERSRADIUSGRID"))));


        if (_settings_fullscreenextreme.equals("null")) {
            _settings_fullscreenextreme = "0";
        }

        if (_settings_fullscreenextremesquare.equals("null")) {
            _settings_fullscreenextremesquare = "0";
        }

        // Older stored values "0" and "1" are translated to the percentages 25 and 50.
        if (_settings_zoomincrease.equals("null")) {
            _settings_zoomincrease = "25";
        }
        else if (_settings_zoomincrease.equals("0")) {
            _settings_zoomincrease = "25";
        }
        else if (_settings_zoomincrease.equals("1")) {
            _settings_zoomincrease = "50";
        }

        if (_settings_zoomshow.equals("null")) {
            _settings_zoomshow = "0";
        }

        if (_settings_slideshowinterval.equals("null") || Common.IsNumber(_settings_slideshowinterval) == false) {
            _settings_slideshowinterval = "5";
        }

        if (_settings_slideshowrandom.equals("null")) {
            _settings_slideshowrandom = "0";
        }

        if (_settings_slideshowzoom.equals("null")) {
            _settings_slideshowzoom = "1";
        }

        if (_settings_slideshowzoomextreme.equals("null")) {
            _settings_slideshowzoomextreme = "0";
        }

        if (_settings_slideshowzoommove.equals("null")) {
            if (_apiversion>=21) {
                _settings_slideshowzoommove = "1";
            }
            else {
                _settings_slideshowzoommove = "0";
            }
        }

        if (_settings_slideshowswitchpicsize.equals("null")) {
            _settings_slideshowswitchpicsize = "1";
        }

        if (_settings_slideshowadvancedanimation.equals("null")) {
            if (_apiversion>=21) {
                _settings_slideshowadvancedanimation = "1";
            }
            else {
                _settings_slideshowadvancedanimation = "0";
            }
        }

        if (_settings_slideshowwithmusic.equals("null")) {
            _settings_slideshowwithmusic = "1";
        }
        if (_settings_slideshowwithdefaultmusic.equals("null")) {
            _settings_slideshowwithdefaultmusic = "1";
        }
        if (_settings_slideshowmusicfolder.equals("null")) {
            // The music folder default is set only when that folder exists; otherwise it is empty,
            // as in _defaultsettings.
            if (File.Exists(File.getDirRootExternal() + "/Music","")==true) {
                _settings_slideshowmusicfolder = File.getDirRootExternal() + "/Music";
            }
            else {
                _settings_slideshowmusicfolder = "";
            }
        }
        if (_settings_slideshowmusicvolume.equals("null")) {
            _settings_slideshowmusicvolume = BA.NumberToString(_getslideshowmusicdefaultvolume(ba));
        }
        if (_settings_slideshowmusicrandom.equals("null")) {
            _settings_slideshowmusicrandom = "0";
        }

        if (_settings_openlastfolder.equals("null")) {
            _settings_openlastfolder = "0";
        }
        if (_settings_vibrationenabled.equals("null")) {
            _settings_vibrationenabled = "0";
        }
        if (_settings_vibrationlevel.equals("null")) {
            _settings_vibrationlevel = "20";
        }

        if (_settings_lastfolder.equals("null")) {
            _settings_lastfolder = "";
        }
        if (_settings_openlastpic.equals("null")) {
            _settings_openlastpic = "0";
        }
        if (_settings_lastpicfilenameandpath.equals("null")) {
            _settings_lastpicfilenameandpath = "";
        }
        if (_settings_maxscreenbrightness.equals("null")) {
            _settings_maxscreenbrightness = "1";
        }


        if (_settings_enhancedtransition.equals("null")) {
            if (_apiversion>=21) {
                _settings_enhancedtransition = "1";
            }
            else {
                _settings_enhancedtransition = "0";
            }
        }

        if (_settings_enhancedtransitionpics.equals("null")) {
            if (_apiversion>=21) {
                _settings_enhancedtransitionpics = "1";
            }
            else {
                _settings_enhancedtransitionpics = "0";
            }
        }

        if (_settings_enhancedtransitionpicsfast.equals("null")) {
            if (_apiversion>=21) {
                _settings_enhancedtransitionpicsfast = "1";
            }
            else {
                _settings_enhancedtransitionpicsfast = "0";
            }
        }
        if (_settings_coloredicons.equals("null")) {
            _settings_coloredicons = "0";
        }



        // Missing, non-numeric or non-positive sizes fall back to 4 inches. The numeric
        // _screensize is set in both branches.
        if (_settings_screensize.equals("null") == true || Common.IsNumber(_settings_screensize) == false || Double.parseDouble(_settings_screensize) > Double.parseDouble("0")==false) {
            _settings_screensize = BA.NumberToString(4);
            _screensize = 4;
         } else {
            _screensize = Double.parseDouble(_settings_screensize);
        }

        if (_settings_maxlistfoldersitems.equals("null")==true || Common.IsNumber(_settings_maxlistfoldersitems)==false) {
            if (_apiversion>=21) {
                _settings_maxlistfoldersitems = "30";
            }
            else {
                _settings_maxlistfoldersitems = "10";
            }
        }

        if (_settings_shownumfilesinlistfolders.equals("null")) {
            _settings_shownumfilesinlistfolders = "0";
        }

        if (_settings_maxlistfilesitems.equals("null")==true || Common.IsNumber(_settings_maxlistfilesitems)==false) {
            _settings_maxlistfilesitems = "50";
        }
        if (_settings_nofullscreenpic.equals("null")) {
            _settings_nofullscreenpic = "0";
        }
        if (_settings_nofullscreenvideo.equals("null")) {
            _settings_nofullscreenvideo = "0";
        }
        if (_settings_backgroundcolor.equals("null")) {
            _settings_backgroundcolor = "WHITE";
        }
        if (_settings_backgroundcolorpic.equals("null")) {
            _settings_backgroundcolorpic = "WHITE";
        }

        if (_settings_listfolderssortorder.equals("null")) {
            _settings_listfolderssortorder = "1";
        }
        if (_settings_listfilessortorder.equals("null")) {
            _settings_listfilessortorder = "2";
        }
        if (_settings_listfilesmode.equals("null")) {
            _settings_listfilesmode = "1";
        }

        if (_settings_listfilesfiletimecolor.equals("null")) {
            _settings_listfilesfiletimecolor = "9";
        }

        if (_settings_gridcolumnsportrait.equals("null")==true || Common.IsNumber(_settings_gridcolumnsportrait)==false) {
            _settings_gridcolumnsportrait = "2";
        }
        // Runs after the default, so a numeric value above 4 also becomes "2". For example, "5"
        // becomes "2", while landscape values are clamped to "6".
        if (Double.parseDouble(_settings_gridcolumnsportrait)>Double.parseDouble("4")) {
            _settings_gridcolumnsportrait = "2";
        }

        if (_settings_gridcolumnslandscape.equals("null")==true || Common.IsNumber(_settings_gridcolumnslandscape)==false) {
            _settings_gridcolumnslandscape = "4";
        }
        if (Double.parseDouble(_settings_gridcolumnslandscape)>Double.parseDouble("6")) {
            _settings_gridcolumnslandscape = "6";
        }



        if (_settings_listfilesfiletimemode.equals("null")) {
            _settings_listfilesfiletimemode = "0";
        }

        if (_settings_highresolutionthumbs.equals("null")) {
            if (_apiversion>=28) {
                _settings_highresolutionthumbs = "1";
            }
            else {
                _settings_highresolutionthumbs = "0";
            }
        }
        if (_settings_thumbsizenormalresolution.equals("null")) {
            _settings_thumbsizenormalresolution = "0";
        }
        if (_settings_thumbsizehightresolution.equals("null")) {
            _settings_thumbsizehightresolution = "0";
        }
        // Both thumbnail fields get the same stored size here. It is "0" until
        // _setscreenandthumbssize has written real sizes.
        if (_settings_highresolutionthumbs.equals("0")==true) {
            _thumbsize  = (int)(Double.parseDouble(_settings_thumbsizenormalresolution));
            _firstthumbsize  = (int)(Double.parseDouble(_settings_thumbsizenormalresolution));
        }
        else {
            _thumbsize  = (int)(Double.parseDouble(_settings_thumbsizehightresolution));
            _firstthumbsize  = (int)(Double.parseDouble(_settings_thumbsizehightresolution));
        }



        if (_settings_highresolutionpics.equals("null")) {
            _settings_highresolutionpics = "0";
        }

        if (_settings_widget1action.equals("null")) {
            _settings_widget1action = "0";
        }
        if (_settings_widget2action.equals("null")) {
            _settings_widget2action = "0";
        }
        if (_settings_widget3action.equals("null")) {
            _settings_widget3action = "0";
        }
        if (_settings_widget1favoritepicfilenameandpath.equals("null")) {
            _settings_widget1favoritepicfilenameandpath = "";
        }
        if (_settings_widget2favoritepicfilenameandpath.equals("null")) {
            _settings_widget2favoritepicfilenameandpath = "";
        }
        if (_settings_widget3favoritepicfilenameandpath.equals("null")) {
            _settings_widget3favoritepicfilenameandpath = "";
        }
        if (_settings_nowidgetscale.equals("null")) {
            _settings_nowidgetscale = "0";
        }
        if (_settings_widgetsframecolor.equals("null")) {
            _settings_widgetsframecolor = "060";

        }
        // A non-numeric frame size is replaced so that code parsing it can rely on a number.
        if (_settings_widgetsframesize.equals("null") || Common.IsNumber(_settings_widgetsframesize)==false) {
            _settings_widgetsframesize = "3";
        }

        if (_settings_gridswitchmenu.equals("null")) {
            _settings_gridswitchmenu = "0";
        }

        if (_settings_gridshowstar.equals("null")) {
            _settings_gridshowstar = "0";
        }
        if (_settings_showmsgtoomanypics.equals("null")) {
            _settings_showmsgtoomanypics = "1";
        }
        if (_settings_showmsgmodifypic.equals("null")) {
            _settings_showmsgmodifypic = "1";
        }
        if (_settings_showmsgimportfolders.equals("null")) {
            _settings_showmsgimportfolders = "1";
        }
        if (_settings_showmsgvideocompress.equals("null")) {
            _settings_showmsgvideocompress = "1";
        }
        if (_settings_showmsgfoundpicstocompress.equals("null")) {
            _settings_showmsgfoundpicstocompress = "1";
        }
        // Same API-based defaults as _defaultsettings, so a bad stored value is handled the same
        // way as a missing one.
        if (_settings_maxpicsinfolder.equals("null") || Common.IsNumber(_settings_maxpicsinfolder)==false) {
            if (_apiversion>=28) {
                _settings_maxpicsinfolder = "250";
            }
            else {
                if (_apiversion>=21) {
                    _settings_maxpicsinfolder = "100";
                }
                else {
                    _settings_maxpicsinfolder = "50";
                }
            }
        }
        if (_settings_compressquality.equals("null") || Common.IsNumber(_settings_compressquality)==false) {
            _settings_compressquality = "50";
        }
        if (_settings_showmsgmapswarning.equals("null")) {
            _settings_showmsgmapswarning = "1";
        }
        if (_settings_mainshowmsglongtouch.equals("null")) {
            _settings_mainshowmsglongtouch = "1";
        }

        if (_settings_lastdestinationintfolder.equals("null")) {
            _settings_lastdestinationintfolder = "";
        }
        if (_settings_lastdestinationextfolder.equals("null")) {
            _settings_lastdestinationextfolder = "";
        }
        if (_settings_listfoldersbiglistsize.equals("null")) {
            _settings_listfoldersbiglistsize = "0";
        }
        if (_settings_listfoldersbiglistsizeportrait.equals("null")) {
            _settings_listfoldersbiglistsizeportrait = "0";
        }
        if (_settings_listfoldersbiglistsizelandscape.equals("null")) {
            _settings_listfoldersbiglistsizelandscape = "0";
        }
        if (_settings_listfilesbiglistsize.equals("null")) {
            _settings_listfilesbiglistsize = "0";
        }
        if (_settings_listfilesbiglistsizeportrait.equals("null")) {
            _settings_listfilesbiglistsizeportrait = "0";
        }
        if (_settings_listfilesbiglistsizelandscape.equals("null")) {
            _settings_listfilesbiglistsizelandscape = "0";
        }
        if (_settings_listwiththumbs.equals("null")) {
            if (_apiversion>=21) {
                _settings_listwiththumbs = "1";
            }
            else {
                _settings_listwiththumbs = "0";
            }
        }

        if (_settings_shortcutsbig.equals("null")) {
            _settings_shortcutsbig = "0";
        }
        if (_settings_splashscreen.equals("null")) {
            _settings_splashscreen = "0";
        }
        if (_settings_splashscreenanimato.equals("null")) {
            _settings_splashscreenanimato = "0";
        }
        if (_settings_showgrid.equals("null")) {
            _settings_showgrid = "1";
        }
        if (_settings_themeimprovement.equals("null")) {
            _settings_themeimprovement = "0";
        }
        if (_settings_smartswipezoomedpics.equals("null")) {
            _settings_smartswipezoomedpics = "1";
        }
        if (_settings_statusbarcolor.equals("null")) {
            _settings_statusbarcolor = "060";
        }
        // Runs once the status bar code has its final value, because it reads it.
        _setpaneltitleandstatusbarcolor(ba);

        if (_settings_hidestatusbar.equals("null")) {
            _settings_hidestatusbar = "0";
        }


        if (_settings_picinfopersistent.equals("null")) {
            _settings_picinfopersistent = "1";
        }
        if (_settings_loadthumbnails.equals("null")) {
            _settings_loadthumbnails = "1";
        }

        if (_settings_language_always_en.equals("null")) {
            _settings_language_always_en = "0";
        }

        if (_settings_camerafolder.equals("null")) {
            _settings_camerafolder = "";
        }

        if (_settings_shownotificationthumscreated.equals("null")) {
            _settings_shownotificationthumscreated = "0";
        }
        if (_settings_thumbsroundborderwidth.equals("null") || Common.IsNumber(_settings_thumbsroundborderwidth)==false) {
            _settings_thumbsroundborderwidth= "1";
        }

        // Same background-based default as in _defaultsettings. An unknown background leaves the
        // value "null".
        if (_settings_thumbsroundbordercolor.equals("null")) {
            if (_settings_coloredicons.equals("0")) {
                if (_settings_backgroundcolor.equals("WHITE")) {
                    _settings_thumbsroundbordercolor= "070";
                } else if (_settings_backgroundcolor.equals("BLACK")) {
                    _settings_thumbsroundbordercolor= "070";
                } else if (_settings_backgroundcolor.equals("GRAY")) {
                    _settings_thumbsroundbordercolor= "010";
                } else if (_settings_backgroundcolor.equals("BLUE")) {
                    _settings_thumbsroundbordercolor= "070";
                }
            }
            else {
                _settings_thumbsroundbordercolor= "040";
            }
        }

        if (_settings_thumbsroundcornersradius.equals("null") || Common.IsNumber(_settings_thumbsroundcornersradius)==false) {
            _settings_thumbsroundcornersradius= "30";
        }

        if (_settings_thumbsroundcornersradiusgrid.equals("null") || Common.IsNumber(_settings_thumbsroundcornersradiusgrid)==false) {
            _settings_thumbsroundcornersradiusgrid= "0";
        }

        return "";
    }

/**
 * The receivers are scheduled for the current time, so each widget with a flag file is refreshed
 * right away.
 */
public static String  _refreshallwidgetsdelayed(BA _ba) throws Exception{
try {
// each widget that has its flag file gets its receiver started now
if (File.Exists(_dirdefaultexternal,"widget3.flag")) { 
Common.StartReceiverAt(_ba.processBA == null ? _ba : _ba.processBA,mostCurrent._fullscreenpicwidget3.getObject(),DateTime.getNow(),true);
 };
if (File.Exists(_dirdefaultexternal,"widget2.flag")) { 
Common.StartReceiverAt(_ba.processBA == null ? _ba : _ba.processBA,mostCurrent._fullscreenpicwidget2.getObject(),DateTime.getNow(),true);
 };
if (File.Exists(_dirdefaultexternal,"widget1.flag")) { 
Common.StartReceiverAt(_ba.processBA == null ? _ba : _ba.processBA,mostCurrent._fullscreenpicwidget1.getObject(),DateTime.getNow(),true);
 };
 } 
       catch (Exception e3) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e3); };
return "";
}
/**
 * Renames with java.io.File.renameTo and returns its result. It returns false when an argument is
 * null, the source is missing, the target already exists, or both resolve to the same path.
 * renameTo can also return false across file systems.
 */
public static boolean  _renamefile(BA _ba,String _namedirfrom,String _namefromfile,String _namedirto,String _nametofile) throws Exception{
Reflection _reflection = new Reflection();
if (_namefromfile != null && _nametofile != null && _namedirfrom != null && _namedirto != null) { 
if (File.Exists(_namedirfrom,_namefromfile) && Common.Not(File.Exists(_namedirto,_nametofile))) { 
String _pathto = File.Combine(_namedirto,_nametofile);
String _pathfrom = File.Combine(_namedirfrom,_namefromfile);
if (Common.Not(_pathto.equals(_pathfrom))) { 
Object _javato = _reflection.CreateObject2("java.io.File",new Object[]{_pathto},new String[]{"java.lang.String"});
_reflection.Target = _reflection.CreateObject2("java.io.File",new Object[]{_pathfrom},new String[]{"java.lang.String"});
return BA.ObjectToBoolean(_reflection.RunMethod4("renameTo",new Object[]{_javato},new String[]{"java.io.File"}));
 };
 };
 };
return false;
}
/**
 * Decodes a picture at about the given size, applies its EXIF orientation and then a saved
 * per-picture angle, and returns an uninitialized bitmap on any error. With _alphafix, pictures at
 * most half the limit in both sides are enlarged 4x, 3x or 2x and centred on a gray _thumbsize
 * square; larger ones are decoded again with the long side's limit widened by the aspect ratio.
 * Without it, small pictures are tripled.
 */
public static CanvasWrapper.BitmapWrapper  _resizeandrotatebitmap(BA _ba,String _dir,String _filename,int _maxwidthdecoding,int _maxheightdecoding,boolean _alphafix,int _pquality,int _fquality) throws Exception{
CanvasWrapper.BitmapWrapper _bw = new CanvasWrapper.BitmapWrapper();
ExifUtils _orientation = null;
int _degrees = 0;
int _bwidth = 0;
float _ratio = 0f;
int _inewwidth = 0;
int _inewheight = 0;
RSImageEffects _ief = null;
int _imageidcounter = 0;
int _angle = 0;
CanvasWrapper.BitmapWrapper _bw1 = null;
_modifypicforshowpic_zoomajust = 1.0f;
try {
_orientation = new ExifUtils();
_orientation.Initialize(_dir,_filename);
try {
// A missing or non-numeric Orientation tag counts as 0, which skips the orientation step.
_degrees = (int) (Double.parseDouble(_orientation.getAttribute("Orientation")));
 } 
       catch (Exception e7) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e7);
_degrees = 0;
 };
if (_alphafix) { 
_bw.InitializeSample(_dir,_filename,_maxwidthdecoding,_maxheightdecoding);
_bwidth = _bw.getWidth();
// For example, with a limit of 256 a 100x80 sample does not fit within 64 or 85.3, but fits within
// 128, so it is doubled to 200x160.
if ((double)(_bwidth)<=((double)(_maxwidthdecoding))/(double)2 && (double)(_bw.getHeight())<=((double)(_maxheightdecoding))/(double)2) { 
// small picture: enlarge it by the largest factor that still fits
if ((double)(_bw.getWidth())<=((double)(_maxwidthdecoding))/(double)4 && (double)(_bw.getHeight())<=((double)(_maxheightdecoding))/(double)4) { 
_bw = _resizeimage(_ba,_bw,(int) (_bw.getWidth()*4),(int) (_bw.getHeight()*4));
 }else if((double)(_bw.getWidth())<=((double)(_maxwidthdecoding))/(double)3 && (double)(_bw.getHeight())<=((double)(_maxheightdecoding))/(double)3) { 
_bw = _resizeimage(_ba,_bw,(int) (_bw.getWidth()*3),(int) (_bw.getHeight()*3));
 }else if((double)(_bw.getWidth())<=((double)(_maxwidthdecoding))/(double)2 && (double)(_bw.getHeight())<=((double)(_maxheightdecoding))/(double)2) { 
_bw = _resizeimage(_ba,_bw,(int) (_bw.getWidth()*2),(int) (_bw.getHeight()*2));
 };
_bw = _modifythumbforsmallpics(_ba,_bw);
 }else { 
// reload the picture with the longer side's limit widened by the aspect ratio
_inewwidth = _maxwidthdecoding;
_inewheight = _maxheightdecoding;
if (_bw.getWidth()>_bw.getHeight()) { 
_ratio = (float) (_bw.getWidth()/(double)_bw.getHeight());
_inewwidth = (int) ((float)_maxwidthdecoding*_ratio);
 }else {
_ratio = (float) (_bw.getHeight()/(double)_bw.getWidth());
_inewheight = (int) ((float)_maxheightdecoding*_ratio);
 };
_bw.InitializeResize(_dir,_filename,_inewwidth,_inewheight,true);
 };
 }else {
_bw.InitializeSample(_dir,_filename,_maxwidthdecoding,_maxheightdecoding);
if (_bw.getWidth()<((double)(_sogliaforscaleperc*_pquality))/(double)100 || _bw.getHeight()<((double)(_sogliaforscaleperc*_fquality))/(double)100) { 
_modifypicforshowpic_zoomajust = 1.0f;
_bw = _resizeimage(_ba,_bw,(int) (_bw.getWidth()*3),(int) (_bw.getHeight()*3));
 };
 };
// apply the EXIF orientation
if (_degrees!=0 && _degrees!=1 && _bw.getWidth()>=_bw.getHeight()) { 
_ief = new RSImageEffects();
if (_degrees==2) { 
// flip horizontal
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Mirror(_bw.getObject()))));
 }else if (_degrees==3) { 
// rotate 180 degrees
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Rotate(_bw.getObject(),(float) (180.0)))));
 }else if (_degrees==4) { 
// flip vertical
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Flip(_bw.getObject()))));
 }else if (_degrees==5) { 
// transpose
_bw1 = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Mirror(_bw.getObject()))));
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Rotate(_bw1.getObject(),(float) (270.0)))));
 }else if (_degrees==6) { 
// rotate 90 degrees
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Rotate(_bw.getObject(),(float) (90.0)))));
 }else if (_degrees==7) { 
// transverse
_bw1 = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Mirror(_bw.getObject()))));
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Rotate(_bw1.getObject(),(float) (90.0)))));
 }else if (_degrees==8) { 
// rotate 270 degrees
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Rotate(_bw.getObject(),(float) (270.0)))));
 };
 };
// The folder id locates the file with the saved angle. A folder without a table row skips that
// step.
_imageidcounter = _getidfolder(_ba,_dir);
if (_imageidcounter==-1) { 
return _bw;};
// a saved extra rotation angle for this picture, if any
if (File.Exists(_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_imageidcounter),"."+_filename)) { 
// The angle file holds degrees as text, for example "90". A non-numeric file throws, and the
// method then returns an uninitialized bitmap.
_angle = (int) (Double.parseDouble(File.GetText(_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_imageidcounter),"."+_filename)));
_ief = new RSImageEffects();
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Rotate(_bw.getObject(),(float) (_angle)))));
 };
return _bw;
 } 
       catch (Exception e44) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e44);
 };
return (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)));
}
/**
 * Draws the bitmap into a new mutable bitmap of the given size, scaled to fit, keeping its aspect
 * ratio and centred. Areas it does not cover stay transparent. For example, 400x300 into 200x200:
 * the target ratio 1 is not above 1.33, so the scale is 200/400 = 0.5, and 200x150 is drawn at
 * (0,25)-(200,175).
 */
public static CanvasWrapper.BitmapWrapper  _resizeimage(BA _ba,CanvasWrapper.BitmapWrapper _bw,int _newwidth,int _newheight) throws Exception{
double _scale = 0;
CanvasWrapper _cvs = null;
CanvasWrapper.BitmapWrapper _bw2 = null;
CanvasWrapper.RectWrapper _rct = null;
int _cheight = 0;
int _cwidth = 0;
// scale so that the bitmap fits inside the new size keeping its aspect ratio
if ((float) (_newwidth/(double)_newheight) > (float) (_bw.getWidth()/(double)_bw.getHeight())) { 
_scale = _newheight/(double)_bw.getHeight();
 }else {
_scale = _newwidth/(double)_bw.getWidth();
 };
float _fscale = (float) _scale;
_cvs = new CanvasWrapper();
_bw2 = new CanvasWrapper.BitmapWrapper();
_bw2.InitializeMutable(_newwidth,_newheight);
_cvs.Initialize2(_bw2.getObject());
_rct = new CanvasWrapper.RectWrapper();
_cwidth = (int) (_bw.getWidth()*_fscale);
_cheight = (int) (_bw.getHeight()*_fscale);
// centered destination rectangle
_rct.Initialize((int) (_newwidth/(double)2-_cwidth/(double)2),(int) (_newheight/(double)2-_cheight/(double)2),(int) (_newwidth/(double)2+_cwidth/(double)2),(int) (_newheight/(double)2+_cheight/(double)2));
_cvs.DrawBitmap(_bw.getObject(),(Rect)(Common.Null),_rct.getObject());
return _bw2;
}
/**
 * Starts the main activity of the paid or free package by explicit component. It then exits the
 * process, unless the start came from widget configuration.
 */
public static String  _restart(BA _ba) throws Exception{
IntentWrapper _in = null;
_in = new IntentWrapper();
_in.Initialize("android.intent.action.MAIN","Restart");
if (_bpro) { 
_in.SetComponent("cb56.FullScreenPicPro/.main");}
else {
_in.SetComponent("cb56.FullScreenPic/.main");};
_my_startactivity(_ba,(Object)(_in.getObject()));
if (Common.Not(_bcalledfromwidgetforconfigwidgets)) { 
Common.ExitApplication();};
return "";
}
	
	/**
	 * Puts every setting field into a fresh map and writes it as Settings.txt in the internal dir,
	 * replacing the old file. A failure shows a toast.
	 */
	public static String _savesettings(final BA _ba) throws Exception {
 
		try {

		_msettings.Initialize();

		_msettings.Put("FULLSCREENEXTREME", _settings_fullscreenextreme);
		_msettings.Put("FULLSCREENEXTREMESQUARE", _settings_fullscreenextremesquare);
		_msettings.Put("ZOOMINCREASE", _settings_zoomincrease);
		_msettings.Put("ZOOMSHOW", _settings_zoomshow);
		_msettings.Put("SLIDESHOWINTERVAL", _settings_slideshowinterval);
		_msettings.Put("SLIDESHOWRANDOM", _settings_slideshowrandom);
		_msettings.Put("SLIDESHOWZOOM", _settings_slideshowzoom);
		_msettings.Put("SLIDESHOWZOOMEXTREME", _settings_slideshowzoomextreme);
		_msettings.Put("SLIDESHOWZOOMMOVE", _settings_slideshowzoommove);
		_msettings.Put("SLIDESHOWSWITCHPICSIZE", _settings_slideshowswitchpicsize);
		_msettings.Put("SLIDESHOWADVANCEDANIMATION", _settings_slideshowadvancedanimation);
		_msettings.Put("SLIDESHOWWITHMUSIC", _settings_slideshowwithmusic);
		_msettings.Put("SLIDESHOWWITHDEFAULTMUSIC", _settings_slideshowwithdefaultmusic);
		_msettings.Put("SLIDESHOWMUSICFOLDER", _settings_slideshowmusicfolder);
		_msettings.Put("SLIDESHOWMUSICVOLUME", _settings_slideshowmusicvolume);
		_msettings.Put("SLIDESHOWMUSICRANDOM", _settings_slideshowmusicrandom);
		_msettings.Put("OPENLASTFOLDER", _settings_openlastfolder);
		_msettings.Put("VIBRATIONENABLED", _settings_vibrationenabled);
		_msettings.Put("VIBRATIONLEVEL", _settings_vibrationlevel);
		_msettings.Put("LASTFOLDER", _settings_lastfolder);
		_msettings.Put("OPENLASTPIC", _settings_openlastpic);
		_msettings.Put("LASTPICFILENAMEANDPATH", _settings_lastpicfilenameandpath);
		_msettings.Put("MAXSCREENBRIGHTNESS", _settings_maxscreenbrightness);
		_msettings.Put("ENHANCEDTRANSITION", _settings_enhancedtransition);
		_msettings.Put("ENHANCEDTRANSITIONPICS", _settings_enhancedtransitionpics);
		_msettings.Put("ENHANCEDTRANSITIONPICSFAST", _settings_enhancedtransitionpicsfast);
		_msettings.Put("COLOREDICONS", _settings_coloredicons);
		// SCREENSIZE is written only when numeric, so a bad value leaves the key out and
		// _readsettings later falls back to 4.
		if (Common.IsNumber(_settings_screensize)) {_msettings.Put("SCREENSIZE", _settings_screensize);}
		_msettings.Put("MAXLISTFOLDERSITEMS", _settings_maxlistfoldersitems);
		_msettings.Put("SHOWNUMFILESINLISTFOLDERS", _settings_shownumfilesinlistfolders);
		_msettings.Put("MAXLISTFILESITEMS", _settings_maxlistfilesitems);
		_msettings.Put("NOFULLSCREENPIC", _settings_nofullscreenpic);
		_msettings.Put("NOFULLSCREENVIDEO", _settings_nofullscreenvideo);
		_msettings.Put("BACKGROUNDCOLOR", _settings_backgroundcolor);
		_msettings.Put("BACKGROUNDCOLORPIC", _settings_backgroundcolorpic);
		_msettings.Put("LISTFOLDERSSORTORDER", _settings_listfolderssortorder);
		_msettings.Put("LISTFILESSORTORDER", _settings_listfilessortorder);
		_msettings.Put("LISTFILESMODE", _settings_listfilesmode);
		_msettings.Put("LISTFILESFILETIMECOLOR", _settings_listfilesfiletimecolor);
		_msettings.Put("GRIDCOLUMNSPORTRAIT", _settings_gridcolumnsportrait);
		_msettings.Put("GRIDCOLUMNSLANDSCAPE", _settings_gridcolumnslandscape);
		_msettings.Put("LISTFILESFILETIMEMODE", _settings_listfilesfiletimemode);
		_msettings.Put("HIGHRESOLUTIONTHUMBS", _settings_highresolutionthumbs);
		_msettings.Put("THUMBSIZENORMALRESOLUTION", _settings_thumbsizenormalresolution);
		_msettings.Put("THUMBSIZEHIGHTRESOLUTION", _settings_thumbsizehightresolution);
		_msettings.Put("HIGHRESOLUTIONPICS", _settings_highresolutionpics);
		_msettings.Put("WIDGET1ACTION", _settings_widget1action);
		_msettings.Put("WIDGET2ACTION", _settings_widget2action);
		_msettings.Put("WIDGET3ACTION", _settings_widget3action);
		_msettings.Put("WIDGET1FAVORITEPICFILENAMEANDPATH", _settings_widget1favoritepicfilenameandpath);
		_msettings.Put("WIDGET2FAVORITEPICFILENAMEANDPATH", _settings_widget2favoritepicfilenameandpath);
		_msettings.Put("WIDGET3FAVORITEPICFILENAMEANDPATH", _settings_widget3favoritepicfilenameandpath);
		_msettings.Put("NOWIDGETSCALE", _settings_nowidgetscale);
		_msettings.Put("WIDGETSFRAMECOLOR", _settings_widgetsframecolor);
		_msettings.Put("WIDGETSFRAMESIZE", _settings_widgetsframesize);
		_msettings.Put("GRIDSWITCHMENU", _settings_gridswitchmenu);
		_msettings.Put("GRIDSHOWSTAR", _settings_gridshowstar);
		_msettings.Put("SHOWMSGTOOMANYPICS", _settings_showmsgtoomanypics);
		_msettings.Put("SHOWMSGFOUNDPICSTOCOMPRESS", _settings_showmsgfoundpicstocompress);
		_msettings.Put("SHOWMSGMODIFYPIC", _settings_showmsgmodifypic);
		_msettings.Put("SHOWMSGIMPORTFOLDERS", _settings_showmsgimportfolders);
		_msettings.Put("SHOWMSGVIDEOCOMPRESS", _settings_showmsgvideocompress);
		_msettings.Put("MAXPICSINFOLDER", _settings_maxpicsinfolder);
		_msettings.Put("COMPRESSQUALITY", _settings_compressquality);
		_msettings.Put("SHOWMSGMAPSWARNING", _settings_showmsgmapswarning);
		_msettings.Put("MAINSHOWMSGLONGTOUCH", _settings_mainshowmsglongtouch);
		_msettings.Put("LASTDESTINATIONINTFOLDER", _settings_lastdestinationintfolder);
		_msettings.Put("LASTDESTINATIONEXTFOLDER", _settings_lastdestinationextfolder);
		_msettings.Put("LISTFOLDERSBIGLISTSIZE", _settings_listfoldersbiglistsize);
		_msettings.Put("LISTFOLDERSBIGLISTSIZEPORTRAIT", _settings_listfoldersbiglistsizeportrait);
		_msettings.Put("LISTFOLDERSBIGLISTSIZELANDSCAPE", _settings_listfoldersbiglistsizelandscape);
		_msettings.Put("LISTFILESBIGLISTSIZE", _settings_listfilesbiglistsize);
		_msettings.Put("LISTFILESBIGLISTSIZEPORTRAIT", _settings_listfilesbiglistsizeportrait);
		_msettings.Put("LISTFILESBIGLISTSIZELANDSCAPE", _settings_listfilesbiglistsizelandscape);
		_msettings.Put("LISTWITHTHUMBS", _settings_listwiththumbs);
		_msettings.Put("SHORTCUTSBIG", _settings_shortcutsbig);
		_msettings.Put("SPLASHSCREEN", _settings_splashscreen);
		_msettings.Put("SPLASHSCREENANIMATO", _settings_splashscreenanimato);
		_msettings.Put("SHOWGRID", _settings_showgrid);
		_msettings.Put("THEMEIMPROVEMENT", _settings_themeimprovement);
		_msettings.Put("SMARTSWIPEZOOMEDPICS", _settings_smartswipezoomedpics);
		_msettings.Put("STATUSBARCOLOR", _settings_statusbarcolor);
		_msettings.Put("HIDESTATUSBAR", _settings_hidestatusbar);
		_msettings.Put("PICINFOPERSISTENT", _settings_picinfopersistent);
		_msettings.Put("LOADTHUMBNAILS", _settings_loadthumbnails);
		_msettings.Put("LANGUAGE_ALWAYS_EN", _settings_language_always_en);
		_msettings.Put("CAMERAFOLDER", _settings_camerafolder);
		_msettings.Put("SHOWNOTIFICATIONTHUMSCREATED", _settings_shownotificationthumscreated);
		_msettings.Put("THUMBSROUNDBORDERWIDTH", _settings_thumbsroundborderwidth);
		_msettings.Put("THUMBSROUNDBORDERCOLOR", _settings_thumbsroundbordercolor);
		_msettings.Put("THUMBSROUNDCORNERSRADIUS", _settings_thumbsroundcornersradius);
		_msettings.Put("THUMBSROUNDCORNERSRADIUSGRID", _settings_thumbsroundcornersradiusgrid);
		
		File.WriteMap(File.getDirInternal(), "Settings.txt", _msettings);

			
		} catch (Exception e) {

			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
			_mytoastmessageshow(_ba, "Error Save Settings", true);
			
		}
		return "";
		
	}

	
	/**
	 * Asks the media scanner to index one file, or the given folder path when the name is empty,
	 * so media queries pick up new or changed files.
	 */
	public static String _scanmedia(final BA _ba,String _pathfolder,String _filename) throws Exception {
		MediaBrowser _mb = new MediaBrowser();
		String[] _filestoscan = new String[]{};
		_mb.Initialize(_ba.processBA == null ? _ba : _ba.processBA, "");
		Arrays.fill(_filestoscan, "");
		
		if (!(_filename.equals(""))) { // scan only 1 file
		_filestoscan = new String[] {File.Combine(_pathfolder, _filename)};
		}
		else { // scan only folder 
			_filestoscan = new String[] {_pathfolder};
		}
		
		_mb.ScanNewMedia(_ba.processBA != null ? _ba.processBA : _ba, _filestoscan);
		return "";
	}
	
/**
 * Both names must exist in R.anim, otherwise the reflective lookup throws and no transition is
 * applied.
 */
public static String _setanimation(final BA _ba,String _animationname1,String _animationname2) throws Exception {
		
	// look up both animations in the app's R.anim and apply them as the activity transition
	try {		
	Reflection _refl = new Reflection();
	String _pack = BA.ObjectToString(_refl.GetStaticField("anywheresoftware.b4a.BA", "packageName"));
    int _anim1 = (int)BA.ObjectToNumber(_refl.GetStaticField(_pack + ".R$anim", _animationname1));
    int _anim2 = (int)BA.ObjectToNumber(_refl.GetStaticField(_pack + ".R$anim", _animationname2));    
    _refl.Target = _refl.GetActivity(_ba.processBA == null ? _ba : _ba.processBA);
	 _refl.RunMethod4("overridePendingTransition", new Object[]{_anim1,_anim2}, 
	 new String[]{"java.lang.int", "java.lang.int"});	 
	 } catch (Exception e)
	 { (_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
	 }	  
	 
	return "";
	}

/**
 * Builds a state-list drawable for a check box from three size x size bitmaps. Each bitmap has a
 * rectangle inset by _marginpx. The normal state is a stroke outline. The checked state centres
 * _text1 at the largest font that fits, or fills with _contentcolor when the text is "Fill". The
 * disabled state is filled with _colorchecked.
 */
public static String _setcbdrawable(final BA _ba,CompoundButtonWrapper.CheckBoxWrapper _checkbox1,int _strokecolor,int _strokewidth,int _contentcolor,String _text1,int _colorchecked,int _size,int _marginpx) throws Exception {
StateListDrawable _stateclist1 = null;
CanvasWrapper.BitmapWrapper _bmpn = null;
CanvasWrapper.BitmapWrapper _bmpc = null;
CanvasWrapper.BitmapWrapper _bmpd = null;
BitmapDrawable _bmdn = null;
BitmapDrawable _bmdc = null;
BitmapDrawable _bmdd = null;
CanvasWrapper _cvsn = null;
CanvasWrapper _cvsc = null;
CanvasWrapper _cvsd = null;
CanvasWrapper.RectWrapper _r1 = null;
int _fontsize = 0;
JavaObject _jo = null;

	_stateclist1 = new StateListDrawable();
	_stateclist1.Initialize();
	// define bitmaps
	_bmpn = new CanvasWrapper.BitmapWrapper();
	_bmpc = new CanvasWrapper.BitmapWrapper();
	_bmpd = new CanvasWrapper.BitmapWrapper();
	
    _bmpn.InitializeMutable(_size, _size);
    _bmpc.InitializeMutable(_size, _size);
    _bmpd.InitializeMutable(_size, _size);

    	        _cvsn = new CanvasWrapper();
	_cvsn.Initialize2(_bmpn.getObject());
   
  // Drawable
    _r1 = new CanvasWrapper.RectWrapper();
    _r1.Initialize(0 + _marginpx, 0 + _marginpx, _size-_marginpx, _size-_marginpx);
	_cvsn.DrawRect(_r1.getObject(), _strokecolor, false, _strokewidth);
	
	_bmdn = new BitmapDrawable();
	_bmdc = new BitmapDrawable();
	_bmdd = new BitmapDrawable();
	
 
    
   
    _bmdn.Initialize(_bmpn.getObject());

  	_cvsc = new CanvasWrapper();
	_cvsc.Initialize2(_bmpc.getObject());
		
	// Font size calculation
	if (!(_text1.equals("Fill"))) {
	
	_cvsc.DrawRect(_r1.getObject(), _strokecolor, false, _strokewidth);
	
	_fontsize = 6;	
	// The font grows from 6 until the measured text height reaches the inner height, and the last
	// size that still fit is used. For example, size 48, stroke 2 and margin 4 give an inner
	// height of 48 - 4 - 8 = 36.
	while ((_cvsn.MeasureStringHeight(_text1, Common.Typeface.DEFAULT, _fontsize) < ( _size -_strokewidth*2 - _marginpx*2))) 
	{_fontsize = _fontsize +1;}

	// The baseline y is (size + text height)/2, which centres the measured height vertically. The
	// text is centred horizontally by CENTER alignment.
	_cvsc.DrawText(_ba, _text1, (float) (_size/2.0), (float) ((_size + _cvsn.MeasureStringHeight(_text1, Common.Typeface.DEFAULT,_fontsize-1))/2.0), Common.Typeface.DEFAULT, (float) (_fontsize-1), _contentcolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
	}
	else {    
	_cvsc.DrawRect(_r1.getObject(), _contentcolor, true, _strokewidth);
	_cvsc.DrawRect(_r1.getObject(), _strokecolor, false, _strokewidth);
	}

	_bmdc.Initialize(_bmpc.getObject());

	_cvsd = new CanvasWrapper();
	_cvsd.Initialize2(_bmpd.getObject());
	_cvsd.DrawRect(_r1.getObject(), _colorchecked, true, _strokewidth);
	_cvsd.DrawRect(_r1.getObject(), _strokecolor, false, _strokewidth);

	_bmdd.Initialize(_bmpd.getObject());

	// States are matched in the order they are added: disabled first, then checked, then enabled,
	// and the outline also serves as the fallback for any other state.
	_stateclist1.AddState(-android.R.attr.state_enabled, _bmdd.getObject()); // disabled
	_stateclist1.AddState(android.R.attr.state_checked, _bmdc.getObject()); // checked
	_stateclist1.AddState(android.R.attr.state_enabled, _bmdn.getObject());
	
    _stateclist1.AddCatchAllState(_bmdn.getObject());

	// Set the drawable on the check box
	
	_jo = new JavaObject();	
	_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _checkbox1.getObject());
	
	_jo.RunMethod("setButtonDrawable", new Object[] {(_stateclist1.getObject())});
	
	return "";
}
/**
 * Returns the icon's drawable only when coloured icons are on, and null otherwise.
 */
public static Object _setmenuicon(final BA _ba,BitmapDrawable _icon) throws Exception {
	
	if (gl._settings_coloredicons.equals("0")) {
		return Common.Null;
	} else {
		return _icon.getObject();
	}

	
}

/**
 * Night mode sets black for both colours. Otherwise each code picks a panel colour together with
 * its status bar variant. "120" uses _color_yellow_ukraine for both, "130" pairs that yellow with
 * _color_blue_ukraine, and unknown codes fall back to dark cyan.
 */
public static String _setpaneltitleandstatusbarcolor(final BA _ba) throws Exception {

	// now title panel and status bar color
	if (gl._isnightmode(_ba) == true){
		gl._color_paneltitle = gl._color_black;
		gl._color_statusbar = gl._color_statusbar_black;
		
	}
	else {
		// light theme
		if (gl._settings_statusbarcolor.equals("010")) {
			gl._color_paneltitle = gl._color_black;
			gl._color_statusbar = gl._color_statusbar_black;
		}
		else if (gl._settings_statusbarcolor.equals("020")) {
			gl._color_paneltitle = gl._color_blue;
			gl._color_statusbar = gl._color_statusbar_blue;
		}
		else if (gl._settings_statusbarcolor.equals("030")) {
			gl._color_paneltitle = gl._color_darkblue;
			gl._color_statusbar = gl._color_statusbar_darkblue;
		}
		else if (gl._settings_statusbarcolor.equals("040")) {
			gl._color_paneltitle = gl._color_lightblue;
			gl._color_statusbar = gl._color_statusbar_lightblue;
		}
		else if (gl._settings_statusbarcolor.equals("050")) {
			gl._color_paneltitle = gl._color_cyan;
			gl._color_statusbar = gl._color_statusbar_cyan;
		}
		else if (gl._settings_statusbarcolor.equals("060")) {
			gl._color_paneltitle = gl._color_darkcyan;
			gl._color_statusbar = gl._color_statusbar_darkcyan;
		}
		else if (gl._settings_statusbarcolor.equals("070")) {
			gl._color_paneltitle = gl._color_gray;
			gl._color_statusbar = gl._color_statusbar_gray;
		}
		else if (gl._settings_statusbarcolor.equals("080")) {
			gl._color_paneltitle = gl._color_green;
			gl._color_statusbar = gl._color_statusbar_green;
		}
		else if (gl._settings_statusbarcolor.equals("085")) {
			gl._color_paneltitle = gl._color_darkgreen;
			gl._color_statusbar = gl._color_statusbar_darkgreen;
		}
		else if (gl._settings_statusbarcolor.equals("090")) {
			gl._color_paneltitle = gl._color_orange;
			gl._color_statusbar = gl._color_statusbar_orange;
		}
		else if (gl._settings_statusbarcolor.equals("100")) {
			gl._color_paneltitle = gl._color_red;
			gl._color_statusbar = gl._color_statusbar_red;
		}
		else if (gl._settings_statusbarcolor.equals("110")) {
			gl._color_paneltitle = gl._color_white;
			gl._color_statusbar = gl._color_statusbar_white;
		}
		else if (gl._settings_statusbarcolor.equals("120")) {
			gl._color_paneltitle = gl._color_yellow_ukraine;
			gl._color_statusbar = gl._color_yellow_ukraine;
		}
		else if (gl._settings_statusbarcolor.equals("130")) {
			// Ukraine color
			gl._color_paneltitle = gl._color_yellow_ukraine;
			gl._color_statusbar = gl._color_blue_ukraine;
		}
		else {
			// dark cyan by default
			gl._color_paneltitle = gl._color_darkcyan;
			gl._color_statusbar = gl._color_statusbar_darkcyan;
		}
	}
	return "";
}
// Optionally measures the screen diagonal in inches, then picks thumbnail sizes from it and the API level.
public static String _setscreenandthumbssize(final BA _ba,boolean _bmeasurescreens) throws Exception{
// _readsettings also supplies _screensize when no measurement is made. For example, 1080x1920
// pixels at 420 dpi gives sqrt(2.571² + 4.571²) = 5.24 inches. That is at least 4.5, so on API 28
// and later the thumbnails are 362 pixels normal and 640 pixels high resolution.
_readsettings(_ba);
if (_bmeasurescreens==anywheresoftware.b4a.keywords.Common.True) { 
try {
final anywheresoftware.b4a.agraham.reflection.Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target /*Object*/  = _r.GetContext(_ba.processBA!=null?_ba.processBA:_ba);
_r.Target /*Object*/  = _r.RunMethod("getResources");
_r.Target /*Object*/  = _r.RunMethod("getDisplayMetrics");
double _xdpix;
double _ydpiy;
_xdpix = anywheresoftware.b4a.BA.ObjectToNumber(_r.GetField("xdpi"));
_ydpiy = anywheresoftware.b4a.BA.ObjectToNumber(_r.GetField("ydpi"));
// The pixel counts are the activity's full width and height, which are divided by the physical
// dots per inch on each axis.
_xdpix = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)/(double)_xdpix;
_xdpix = anywheresoftware.b4a.keywords.Common.Power(_xdpix,2);
_ydpiy = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba)/(double)_ydpiy;
_ydpiy = anywheresoftware.b4a.keywords.Common.Power(_ydpiy,2);
double _screensize = 0;
_screensize = anywheresoftware.b4a.keywords.Common.Sqrt(_xdpix+_ydpiy);
_settings_screensize = BA.NumberToString(_screensize);
gl._screensize = _screensize;
 } 
       catch (Exception e) {
			(_ba.processBA!=null?_ba.processBA:_ba).setLastException(e);double _screensize = 0;
_screensize = 4;
_settings_screensize = BA.NumberToString(_screensize);
gl._screensize = _screensize;
 };
 };
if (Double.parseDouble(_getdeviceapi(_ba))>=Double.parseDouble("28")) { 
if (_screensize>=4.5) { 
_settings_thumbsizehightresolution = BA.NumberToString(640);
_settings_thumbsizenormalresolution = BA.NumberToString(362);
 }else {
_settings_thumbsizehightresolution = BA.NumberToString(342);
_settings_thumbsizenormalresolution = BA.NumberToString(192);
 };
 }else {
if (_screensize>=4.5) { 
_settings_thumbsizehightresolution = BA.NumberToString(480);
_settings_thumbsizenormalresolution = BA.NumberToString(272);
 }else {
_settings_thumbsizehightresolution = BA.NumberToString(256);
_settings_thumbsizenormalresolution = BA.NumberToString(144);
 };
 };
if ((_settings_highresolutionthumbs).equals("0")) { 
_thumbsize = (int) (Double.parseDouble(_settings_thumbsizenormalresolution));
_firstthumbsize = (int) (Double.parseDouble(_settings_thumbsizenormalresolution));
 }else {
_thumbsize = (int) (Double.parseDouble(_settings_thumbsizehightresolution));
_firstthumbsize = (int) (Double.parseDouble(_settings_thumbsizehightresolution));
 };
// Settings are saved only after a measurement, so the sizes picked without measuring are not
// written to disk.
if (_bmeasurescreens==anywheresoftware.b4a.keywords.Common.True) { 
_savesettings(_ba);
 };
return "";
}
/**
 * Sets the window brightness, from 0 to 1, and then optionally waits _ipause ms with events
 * running.
 */
public static String  _setscreenbrightness(final BA _ba,float _ivalue,int _ipause) throws Exception{
anywheresoftware.b4a.phone.Phone.SetScreenBrightness(_ba.processBA!=null?_ba.processBA:_ba,_ivalue);
if (_ipause>0) { 
_delaymilliseconds(_ba,_ipause);
 };
return "";
}
/**
 * Sets the bitmap as the system wallpaper through WallpaperManager and suggests the desired
 * dimensions. It returns false on any error, such as a missing permission.
 */
public static boolean  _setwallpaper(final BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _width,int _height) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rfl = null;
try {
_rfl = new anywheresoftware.b4a.agraham.reflection.Reflection();
Object _ctxt = null;
_ctxt = _rfl.GetContext(_ba.processBA!=null?_ba.processBA:_ba);
_rfl.Target = _rfl.RunStaticMethod("android.app.WallpaperManager","getInstance",new Object[]{_ctxt},new String[]{"android.content.Context"});
_rfl.RunMethod4("setBitmap",new Object[]{_bmp.getObject()},new String[]{"android.graphics.Bitmap"});
_rfl.RunMethod4("suggestDesiredDimensions",new Object[]{(Object)(_width),(Object)(_height)},new String[]{"java.lang.int","java.lang.int"});
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA!=null?_ba.processBA:_ba).setLastException(e);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Shows a Toast built with makeText, where 1 means long and 0 means short. Its view gets a rounded
 * background in _backcolor with a 15 dip radius, and the toast is centred on screen.
 * _mytoastmessageshow calls this only below API 30.
 */
public static String  _showcustomtoast(final BA _ba,Object _textobject,boolean _longduration,int _backcolor) throws Exception{
anywheresoftware.b4j.object.JavaObject _ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(_ba.processBA!=null?_ba.processBA:_ba);
anywheresoftware.b4j.object.JavaObject _toast = new anywheresoftware.b4j.object.JavaObject();
_toast = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _toast.InitializeStatic("android.widget.Toast").RunMethod("makeText",new Object[]{_ctxt.getObject(),_textobject,(Object)((_longduration?(1):(0)))}));
anywheresoftware.b4a.objects.ConcreteViewWrapper _pnl = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_pnl = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toast.RunMethod("getView",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
anywheresoftware.b4a.objects.drawable.ColorDrawable _c = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_c.Initialize(_backcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_pnl.setBackground((android.graphics.drawable.Drawable)(_c.getObject()));
_toast.RunMethod("setGravity",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)),(Object)(0),(Object)(0)});
_toast.RunMethod("show",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _showshare(final BA _ba) throws Exception{
String _ln = "";
MESShareLibrary _s = null;
String _titletxt = "";
String _imageurl = "";
Object _url = null;
String _txt = "";
_ln = "en";
if ((_settings_language_always_en).equals("0") && (_settings_language.toUpperCase()).equals("IT")) { 
_ln = "it";
 };
_s = new MESShareLibrary();
_titletxt = _trad(_ba,"Share FullScreenPic");
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sharepicturefilename,_sharepath,_sharepicturefilename);
// Android 7+ needs a content URI instead of a file URI
if (Double.parseDouble(_getdeviceapi(_ba))>=Double.parseDouble("24")) { 
_url = _createfileprovideruri(_ba,_sharepath,_sharepicturefilename);
_imageurl = BA.ObjectToString(_url);
 }else {
_imageurl = "file://"+_sharepath+"/"+_sharepicturefilename;
 };
_s.sharebinary(_ba,_imageurl,"image/png",_titletxt,""+anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"share_"+_ln+".txt"));
 } 
       catch (Exception e) {
			(_ba.processBA!=null?_ba.processBA:_ba).setLastException(e);
_txt = _trad(_ba,"Sorry, can't connect to share service.");
_my_msgbox2(_ba,_txt,_appname,_trad(_ba,"Close"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png"));
 };
return "";
}
// Quotes a string for SQL: single quotes are doubled and '|' becomes a space; "null" is passed through.
public static String  _sqlx(final BA _ba,String _t) throws Exception{
// For example, "it's|ok" becomes " 'it''s ok' ", including the outer spaces, ready to paste after
// = in a statement. A null argument makes equals throw and returns "null". The text "null" goes in
// unquoted, so SQL reads it as NULL.
int _i = 0;
boolean _b = false;
String _t1 = "";
String _q = "";
String _p = "";
try {
if ((_t).equals("null")) { 
return _t;}
 } 
       catch (Exception e) {
			(_ba.processBA!=null?_ba.processBA:_ba).setLastException(e);
return "null";
 };
_q = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (39)));
_p = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (124)));
{
final int step9 = 1;
final int limit9 = (int) (_t.length()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_b = anywheresoftware.b4a.keywords.Common.False;
if ((_t.substring(_i,(int) (_i+1))).equals(_q)) { 
_t1 = _t1+_q+_q;
_b = anywheresoftware.b4a.keywords.Common.True;};
if (_b==anywheresoftware.b4a.keywords.Common.False && (_t.substring(_i,(int) (_i+1))).equals(_p)) { 
_t1 = _t1+" ";
_b = anywheresoftware.b4a.keywords.Common.True;};
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_t1 = _t1+_t.substring(_i,(int) (_i+1));};
 }
};
return " "+_q+_t1+_q+" ";
}
/**
 * Writes a small test file and deletes it again. It returns true unless writing or deleting
 * throws.
 */
public static boolean  _testifwritable(final BA _ba,String _path) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.File.WriteString(_path,"TestIfWritable.txt","TestIfWritable");
anywheresoftware.b4a.keywords.Common.File.Delete(_path,"TestIfWritable.txt");
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA!=null?_ba.processBA:_ba).setLastException(e);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
// Returns true if the flag file is missing or not a number, or if the year, month or day now is past
// the stored one; when _z is set, the flag file is rewritten with the current time.
public static boolean  _timeshowmsgelapsed(final BA _ba,String _shownmsgfilename,boolean _z) throws Exception{
// For example, a flag stored on day 5 of a month and checked on day 6 of the same month gives
// true, while a check later on day 5 gives false. Year, month and day are compared one field after
// another.
boolean _bmsg = false;
long _modified = 0L;
String _filenamewithext = "";
String _stext = "";
_filenamewithext = _shownmsgfilename+".flag";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirdefaultexternal,_filenamewithext)==anywheresoftware.b4a.keywords.Common.False) { 
_bmsg = anywheresoftware.b4a.keywords.Common.True;
if (_z==anywheresoftware.b4a.keywords.Common.True) { 
_timeshowmsgelapsedwriteflagfile(_ba,_filenamewithext);};
return _bmsg;
 }else {
_stext = anywheresoftware.b4a.keywords.Common.File.ReadString(_dirdefaultexternal,_filenamewithext);
if (anywheresoftware.b4a.keywords.Common.IsNumber(_stext)==anywheresoftware.b4a.keywords.Common.False) { 
_bmsg = anywheresoftware.b4a.keywords.Common.True;
if (_z==anywheresoftware.b4a.keywords.Common.True) { 
_timeshowmsgelapsedwriteflagfile(_ba,_filenamewithext);};
return _bmsg;
 };
_modified = (long) (Double.parseDouble(_stext));
if (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())>anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_modified)) { 
_bmsg = anywheresoftware.b4a.keywords.Common.True;
 }else {
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())>anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_modified)) { 
_bmsg = anywheresoftware.b4a.keywords.Common.True;
 }else {
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())>anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_modified)) { 
_bmsg = anywheresoftware.b4a.keywords.Common.True;
 }else {
_bmsg = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
if (_bmsg==anywheresoftware.b4a.keywords.Common.True) { 
if (_z==anywheresoftware.b4a.keywords.Common.True) { 
_timeshowmsgelapsedwriteflagfile(_ba,_filenamewithext);};
return _bmsg;
 }else {
if (_z==anywheresoftware.b4a.keywords.Common.True) { 
_timeshowmsgelapsedwriteflagfile(_ba,_filenamewithext);};
return _bmsg;
 }
 }
}
/**
 * Stores the current time in ticks as text, which _timeshowmsgelapsed reads back. Write errors are
 * only recorded.
 */
public static String  _timeshowmsgelapsedwriteflagfile(final BA _ba,String _filenamewithext) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.File.WriteString(_dirdefaultexternal,_filenamewithext,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 } 
       catch (Exception e) {
			(_ba.processBA!=null?_ba.processBA:_ba).setLastException(e);
 };
return "";
}
// Increments the visit counter of a folder and stores the time of the visit.
public static String  _updatelastvisit(final BA _ba,String _folderpath) throws Exception{
// Unlike _gesttablefolder, this never inserts a row. A folder without a row is left without one.
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
int _nv = 0;
String _q = "";
_cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
_sql1.Initialize(_dirdefaultexternal,_dbname,anywheresoftware.b4a.keywords.Common.False);
_q = "SELECT * from Folders ";
_q = _q+"WHERE "+"(";
_q = _q+"FolderPath = "+_sqlx(_ba,_folderpath);
_q = _q+") ";
_q = _q+"order by IdFolder asc;";
_cur1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery(_q)));
// If no row matches the folder path, positioning at row 0 throws and the method ends in the catch
// with nothing updated. The catch then closes the cursor and the database.
_cur1.setPosition((int) (0));
_nv = (int) (_cur1.GetInt("Visits")+1);
_q = "UPDATE Folders ";
_q = _q+"SET ";
_q = _q+"LastVisit = "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+", ";
_q = _q+"Visits = "+BA.NumberToString(_nv)+" ";
_q = _q+"WHERE FolderPath = "+_sqlx(_ba,_folderpath);
_sql1.ExecNonQuery(_q);
_cur1.Close();
_sql1.Close();
 } 
       catch (Exception e) {
			(_ba.processBA!=null?_ba.processBA:_ba).setLastException(e);
if (_cur1.IsInitialized()) {
_cur1.Close();}
_sql1.Close();
 };
return "";
}
// Actions "0" and "3" open the last picture (with "3" starting a slideshow) only when forced,
// "1" opens the widget's favorite picture, "2" and "9" launch the app's main activity by intent.
public static String  _widgetdoaction(final BA _ba,String _widgetname,String _action,boolean _bforse) throws Exception{
// Reads the settings first, so the saved last picture and the favorite pictures are current.
cb56.FullScreenPic.gl._typefilenameandpath _fn = null;
String _favoritepicfilenameandpath = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_readsettings(_ba);
// The condition reduces to action "0" or "3" without _bforse. That case opens the main screen with
// no picture.
if ((_action.equals("0") || _action.equals("1") || _action.equals("3")) && (_action.equals("0") || _action.equals("3")) && _bforse==anywheresoftware.b4a.keywords.Common.False) { 
_numpicshowinsession = (int) (0);
_uristring = "";
_bcalledfromwidget = anywheresoftware.b4a.keywords.Common.False;
_my_startactivity(_ba,mostCurrent._main.getObject());
 }else 
{ if (_action.equals("0") || _action.equals("3")) { 
_fn = new cb56.FullScreenPic.gl._typefilenameandpath();
// The last picture is opened only when its saved URI parses and the file still exists. Every
// failure path still opens the main screen without a picture.
if (_settings_lastpicfilenameandpath.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_getfilenameandpathfromuristring(_ba,_settings_lastpicfilenameandpath,_fn)) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_fn.FPath,_fn.FName)) { 
_numpicshowinsession = (int) (0);
// Rebuilt as a plain path from the parsed parts rather than kept as the stored URI.
_uristring = _fn.FPath+"/"+_fn.FName;
_bcalledfromwidget = anywheresoftware.b4a.keywords.Common.True;
if (_action.equals("0")) { 
_bcalledfromlistfiles = anywheresoftware.b4a.keywords.Common.True;
_numpicshowinsession = (int) (0);
_my_startactivity(_ba,mostCurrent._main.getObject());
 }else 
{ if (_action.equals("3")) { 
_bcalledfromlistfiles = anywheresoftware.b4a.keywords.Common.True;
_numpicshowinsession = (int) (0);
// Action "3" also raises the slideshow flag before starting the main activity.
_bstartslideshowfromother = anywheresoftware.b4a.keywords.Common.True;
_my_startactivity(_ba,mostCurrent._main.getObject());
 };
 };
 }else {
_bcalledfromwidget = anywheresoftware.b4a.keywords.Common.False;
_numpicshowinsession = (int) (0);
_my_startactivity(_ba,mostCurrent._main.getObject());
 };
 }else {
_bcalledfromwidget = anywheresoftware.b4a.keywords.Common.False;
_numpicshowinsession = (int) (0);
_my_startactivity(_ba,mostCurrent._main.getObject());
 };
 }else {
_bcalledfromwidget = anywheresoftware.b4a.keywords.Common.False;
_numpicshowinsession = (int) (0);
_my_startactivity(_ba,mostCurrent._main.getObject());
 };
 }else 
{ if (_action.equals("1")) { 
_fn = new cb56.FullScreenPic.gl._typefilenameandpath();
_favoritepicfilenameandpath = "";
// A _widgetname other than Widget1, Widget2 or Widget3 leaves _favoritepicfilenameandpath empty, which leads to the "Favorite Pic
// not set" toast.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_widgetname.equals("Widget1"),_widgetname.equals("Widget2"),_widgetname.equals("Widget3"))) {
// Each widget name reads its own favorite picture setting.
case 0: {
_favoritepicfilenameandpath = _settings_widget1favoritepicfilenameandpath;
 break; }
case 1: {
_favoritepicfilenameandpath = _settings_widget2favoritepicfilenameandpath;
 break; }
case 2: {
_favoritepicfilenameandpath = _settings_widget3favoritepicfilenameandpath;
 break; }
}
;
if (_favoritepicfilenameandpath.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_getfilenameandpathfromuristring(_ba,_favoritepicfilenameandpath,_fn)==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_fn.FPath,_fn.FName)) { 
_numpicshowinsession = (int) (0);
_uristring = _fn.FPath+"/"+_fn.FName;
_bcalledfromwidget = anywheresoftware.b4a.keywords.Common.True;
_bcalledfromlistfiles = anywheresoftware.b4a.keywords.Common.True;
_numpicshowinsession = (int) (0);
_my_startactivity(_ba,mostCurrent._main.getObject());
 }else {
_mytoastmessageshow(_ba,_trad(_ba,"Sorry, can't show Favorite Pic")+".",anywheresoftware.b4a.keywords.Common.False);
_bcalledfromwidget = anywheresoftware.b4a.keywords.Common.False;
_numpicshowinsession = (int) (0);
_my_startactivity(_ba,mostCurrent._main.getObject());
 };
 }else {
_mytoastmessageshow(_ba,_trad(_ba,"Sorry, can't show Favorite Pic")+".",anywheresoftware.b4a.keywords.Common.False);
_bcalledfromwidget = anywheresoftware.b4a.keywords.Common.False;
_numpicshowinsession = (int) (0);
_my_startactivity(_ba,mostCurrent._main.getObject());
 };
 }else {
_mytoastmessageshow(_ba,_trad(_ba,"Favorite Pic not set")+".",anywheresoftware.b4a.keywords.Common.False);
_bcalledfromwidget = anywheresoftware.b4a.keywords.Common.False;
_numpicshowinsession = (int) (0);
_my_startactivity(_ba,mostCurrent._main.getObject());
 };
 }else 
{ if (_action.equals("2") || _action.equals("9")) { 
// Actions "2" and "9" build an explicit MAIN intent for the paid or free package. Errors are only
// recorded.
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MAIN","");
if (_bpro) { 
_i.SetComponent("cb56.FullScreenPicPro/.main");
 }else {
_i.SetComponent("cb56.FullScreenPic/.main");
 };
_my_startactivity(_ba,_i.getObject());
 } 
       catch (Exception e) {
			(_ba.processBA!=null?_ba.processBA:_ba).setLastException(e);
 };
 };
 };
 };
 };
return "";
}
/**
 * Returns its text unchanged, so every message passed through it is shown exactly as written.
 */
public static String  _trad(final BA _ba,String _a) throws Exception{
return _a;
}
}
