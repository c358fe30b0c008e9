package cb56.FullScreenPic;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import com.rootsoft.imageprocessing.RSImageProcessing;

public class gl {
/**
 * Mutable int holder, so a sub can hand back more than one value through its arguments, as
 * _centeronscreengetxy does with x and y. Initialize resets val to 0.
 */
public static class _byrefint{
public boolean IsInitialized;
public int val;
public void Initialize() {
IsInitialized = true;
val = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	private static gl mostCurrent = new gl();
public static boolean _bpro = false;
public static int _maxnumpicshowinsession = 0;
public static String _appscadenza = "";
public static boolean _appscaduta = false;
public static String _urlmyapps = "";
public static String _urlpro = "";
public static String _urllite = "";
public static String _appname = "";
public static Map _msettings = null;
public static String _settings_openlastfolder = "";
public static String _settings_lastfolder = "";
public static String _settings_openlastpic = "";
public static String _settings_lastpicfilenameandpath = "";
public static String _settings_maxscreenbrightness = "";
public static String _settings_enhancedtransition = "";
public static String _settings_enhancedtransitionpics = "";
public static String _settings_enhancedtransitionpicsfast = "";
public static String _settings_fullscreenextreme = "";
public static String _settings_fullscreenextremesquare = "";
public static String _settings_zoomincrease = "";
public static String _settings_zoomshow = "";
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
public static String _settings_backgroundcolor = "";
public static String _settings_backgroundcolorpic = "";
public static String _settings_listfolderssortorder = "";
public static String _settings_listfilessortorder = "";
public static String _settings_listfilesmode = "";
public static String _settings_listfilesfiletimecolor = "";
public static String _settings_listfilesfiletimemode = "";
public static String _settings_gridcolumnsportrait = "";
public static String _settings_gridcolumnslandscape = "";
public static String _settings_highresolutionthumbs = "";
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
public static String _settings_statusbarcolor = "";
public static String _settings_picinfopersistent = "";
public static String _settings_loadthumbnails = "";
public static String _settings_showmsgtoomanypics = "";
public static String _settings_maxpicsinfolder = "";
public static String _settings_compressquality = "";
public static String _settings_gridshowstar = "";
public static String _settings_coloredicons = "";
public static String _settings_screensize = "";
public static String _settings_camerafolder = "";
public static String _settings_showmsgfoundpicstocompress = "";
public static String _settings_showmsgmodifypic = "";
public static String _settings_shownotificationthumscreated = "";
public static String _settings_hidestatusbar = "";
public static String _settings_vibrationenabled = "";
public static String _settings_vibrationlevel = "";
public static String _uristring = "";
public static String _filename = "";
public static String _filepath = "";
public static String _filenameandpath = "";
public static Object _tag = null;
public static float _zoommin = 0.0F;
public static float _zoommax = 0.0F;
public static float _increase = 0.0F;
public static boolean _bringtofront = false;
public static int _sogliaforscaleperc = 0;
public static int _ahquickactionthumb_maxitems = 0;
public static int _thumbsize = 0;
public static int _firstthumbsize = 0;
public static String _dbname = "";
/**
 * Shared connection that _adddbcolumn reinitializes and then closes.
 */
public static SQL _sql1 = null;
public static boolean _bexitapprequest = false;
public static boolean _bforcerefreshlistfolders = false;
public static boolean _brecreatefirstthumblistfolders = false;
public static boolean _bforcerefreshlistfiles = false;
public static int _slideshowdemointerval = 0;
public static boolean _bthreadenable = false;
public static boolean _bcalledfromlistfiles = false;
public static boolean _boptions1calledfrommain = false;
public static String _sharepicturefilename = "";
/**
 * Folder whose top-level files _clearonexit deletes.
 */
public static String _sharepath = "";
public static String _firstthumbname = "";
public static List _fullscreenpicservice_listfolderpath = null;
public static int _startdelay = 0;
public static boolean _startserviceduringsleep = false;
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
public static int _screenrealsizex = 0;
public static int _screenrealsizey = 0;
public static int _screensizex = 0;
public static int _screensizey = 0;
public static int _activityoriginalsizey = 0;
public static int _apiversion = 0;
public static String _hiddenfilesprefix = "";
public static Phone _myphone = null;
public static Phone.PhoneVibrate _vibrate = null;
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
public static int _color_paneltitle = 0;
public static int _color_statusbar = 0;
public static boolean _options1_configuregridcolumns = false;
public static float _maxmemory = 0.0F;
public static float _maxmemory_soglia = 0.0F;
public static int _maxmemory_divisore = 0;
public static String _precstartingintenturi = "";
public static int _maxpicsinfolderpiutolleranza = 0;
public static float _maxpicsinfoldertolleranza = 0.0F;
public static boolean _options1_configuremaxpicsinfolder = false;
public static boolean _options1_configurecompressquality = false;
public static boolean _servicedestroy = false;
public static SQL _sql2 = null;
public static RSImageProcessing _rsimage = null;
public static int _numfilesforprogressbar = 0;
public static List _folderlistresult = null;
public static int _thumbscompressquality = 0;
public static double _screensize = 0.0;
public static String _extsd = "";
public static B4XViewWrapper.XUI _xui = null;
public static float _shortcutslastxpos_portrait = 0.0F;
public static float _shortcutslastypos_portrait = 0.0F;
public static float _shortcutslastxpos_landscape = 0.0F;
public static float _shortcutslastypos_landscape = 0.0F;
public static int _setcurrentbrightnessdelay = 0;
public static String _deviceapi = "";
public static int _screensizex_landscape = 0;
public static int _screensizex_portrait = 0;
public static int _screensizey_landscape = 0;
public static int _screensizey_portrait = 0;
public static int _screenrealsizex_landscape = 0;
public static int _screenrealsizex_portrait = 0;
public static int _screenrealsizey_landscape = 0;
public static int _screenrealsizey_portrait = 0;
public static boolean _hascamera = false;
public static boolean _appfromgoogleplay = false;
public static boolean _appfromgoogleplay_tested = false;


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

public static String _settings_language = "";
public static String _settings_language_always_en = "";
public static int _bctoastshortdurationms = 0;
public static int _bctoastlongdurationms = 0;
public static int _bctoastmaxheight = 0;
/**
 * Base folder for the database file used by _adddbcolumn and for the Tmp folder emptied by
 * _cleartmpfolder.
 */
public static String _dirdefaultexternal = "";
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
 * This is a code module with no instance, so asking for its object always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
    }

/**
 * Opens the database file fresh on every call. The false argument means the file must already
 * exist. The SQL connection is always closed again on return, so a caller that needs _sql1
 * afterwards has to initialize it again.
 */
public static String  _adddbcolumn(BA ba, String _mytablename,String _mycolumn,String _mycolumntyp) throws Exception{
try {
		gl._sql1.Initialize(_dirdefaultexternal,_dbname,false);
		// Table name, column name and column type go into the statement exactly as given. Each
		// must already be valid SQL text. If the column already exists, the ALTER fails and
		// control goes to the catch block.
		String _sqltxt = "ALTER TABLE " + _mytablename + " " + "ADD COLUMN " + _mycolumn + " " + _mycolumntyp ;
		gl._sql1.ExecNonQuery(_sqltxt); //add new fields
		//fill new field with zero
		_sqltxt = "UPDATE " + _mytablename + " " + "SET " + _mycolumn + " = " + BA.NumberToString(0);
		 //set values
		gl._sql1.ExecNonQuery(_sqltxt);
		gl._sql1.Close();
		 //close DB
		 return "";
} catch (Exception e) {
	(ba.processBA != null ? ba.processBA : ba).setLastException(e);gl._sql1.Close();
	 return "";
}
}
/**
 * Uses binary units. Example: 1572864 bytes is 1572864 / 1048576 = "1.5 MB". Everything under 1 MB
 * is shown in KB, so 512 bytes gives "0.5 KB". The format keeps at least 1 integer digit and at
 * most 2 decimals.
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
 * Moves the view so it sits centered within the activity. A failure is only recorded, and the view
 * stays where it was.
 */
public static String  _centeronscreen(BA ba, ConcreteViewWrapper _v,ActivityWrapper _act) throws Exception{
try {
		// The offset is truncated to an int. Example: an activity 1080 wide with a view 401 wide
		// gives left 339. A view larger than the activity gets a negative left or top.
		_v.setLeft((int)((_act.getWidth()-_v.getWidth())/2d));
		_v.setTop((int)((_act.getHeight()-_v.getHeight())/2d));
		 return "";
} catch (Exception e) {
	(ba.processBA != null ? ba.processBA : ba).setLastException(e);return "";
}
}
public static String  _centeronscreengetxy(BA ba, ConcreteViewWrapper _v,ActivityWrapper _act,_byrefint _x,_byrefint _y) throws Exception{
try {
		// Same centering formula as _centeronscreen, but the view is not moved. Both holders must
		// be non-null. If the y holder is null, x has already been written before the exception is
		// recorded.
		_x.val = (int)((_act.getWidth()-_v.getWidth())/2d);
		_y.val = (int)((_act.getHeight()-_v.getHeight())/2d);
		 return "";
} catch (Exception e) {
	(ba.processBA != null ? ba.processBA : ba).setLastException(e);return "";
}
}
/**
 * Colors the navigation bar of the window that belongs to ba's context.
 */
public static String  _changenavigationbarcolor(BA ba, int _color) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = new anywheresoftware.b4a.phone.Phone();
anywheresoftware.b4j.object.JavaObject _jo = null;
 //Apply the custom color to the navigation bar
if (_phone.getSdkVersion()>=21) {
//This code runs on devices with Lollipop or above.
_jo = new anywheresoftware.b4j.object.JavaObject();
// getWindow is an Activity method, so the context behind ba has to be an Activity. Exceptions are
// not caught here and reach the caller.
_jo.InitializeContext(ba.processBA != null ? ba.processBA : ba);
_jo.RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethod("setNavigationBarColor",new Object[] {(Object)(_color)});
}
 return "";
}
/**
 * Deletes the files in the share folder, then clears the current file, the URI and the caller
 * flags.
 */
public static String  _clearonexit(BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _listtodelete = null;
int _k = 0;
main._fileandtime _flist = null;
 //Force Delete Files inside the ShareFile Folder
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_sharepath,"")) {
_listtodelete = new anywheresoftware.b4a.objects.collections.List();
_listtodelete = anywheresoftware.b4a.keywords.Common.File.ListFiles(_sharepath);
if (_listtodelete.IsInitialized()) {
for (_k = 0; _k <= _listtodelete.getSize()-1; _k++) {
_flist = new main._fileandtime();
_flist.Name = BA.ObjectToString(_listtodelete.Get(_k));
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_sharepath,_flist.Name) == false) {
try {
anywheresoftware.b4a.keywords.Common.File.Delete(_sharepath,_flist.Name);
} 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);}
}
}
}}
// This reset runs even when _sharepath is not a folder. It puts these fields back to their
// declared start values. Other flags, such as _bexitapprequest and _bgetpicinfofromother, keep
// their current values.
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
 * Empties _dirdefaultexternal/Tmp, working from the last listed entry to the first.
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
		// A listing or delete exception ends the whole loop and is only recorded. Files not yet
		// reached stay in Tmp. Subfolders are passed to File.Delete like plain files.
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
public static String  _convertmillisecondstostring(BA ba, long _millisecondstocalc) throws Exception{
String _tempstring = "";
// Produces H:MM:SS with unpadded hours that do not wrap at 24. Leftover milliseconds are dropped.
// Example: 3725000 ms gives 1 hour, 125000 ms remaining gives 2 minutes, and 3725000 % 60000 =
// 5000 gives 5 seconds, so the result is "1:02:05".
_tempstring = Common.SmartStringFormatter("1.0",(int) (_millisecondstocalc/(double)Common.DateTime.TicksPerHour))+":"+Common.SmartStringFormatter("2.0",(int) ((_millisecondstocalc % Common.DateTime.TicksPerHour)/(double)Common.DateTime.TicksPerMinute))+":"+Common.SmartStringFormatter("2.0",(int) ((_millisecondstocalc % Common.DateTime.TicksPerMinute)/(double)Common.DateTime.TicksPerSecond));
 return _tempstring;
}
/**
 * Spells the duration out in words instead of clock format.
 */
public static String  _convertmillisecondstostring2(BA ba, long _millisecondstocalc) throws Exception{
int _hours = 0;
int _minutes = 0;
int _seconds = 0;
String _textduration = "";
String _textduration_h = "";
String _textduration_m = "";
String _textduration_s = "";
// Same split into hours, minutes and seconds as _convertmillisecondstostring, with milliseconds
// truncated.
_hours = (int) (_millisecondstocalc/(double)Common.DateTime.TicksPerHour);
_minutes = (int) ((_millisecondstocalc % Common.DateTime.TicksPerHour)/(double)Common.DateTime.TicksPerMinute);
_seconds = (int) ((_millisecondstocalc % Common.DateTime.TicksPerMinute)/(double)Common.DateTime.TicksPerSecond);
_textduration_h = "Hour";
_textduration_m = "Minute";
_textduration_s = "Second";
// Only values above 1 get a plural s, so 1 stays "Hour", "Minute" or "Second".
if (_hours>1) {
_textduration_h = _textduration_h + "s";};
 if (_minutes>1) {
_textduration_m = _textduration_m + "s";};
 if (_seconds>1) {
_textduration_s = _textduration_s + "s";};
 _textduration = "";
// Zero parts are left out, and commas go only between parts that are present. Example: 3725000 ms
// gives "1 Hour, 2 Minutes, 5 Seconds", and 60000 ms gives "1 Minute". Values under one second,
// and negative values, give an empty string.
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
}
