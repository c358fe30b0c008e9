package cb56.FullScreenPic;

import android.graphics.Rect;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

//type App_Settings that contains the GLOBALS for the application
public class gl {

 
/**
 * Every setting is held as a String and is empty until it is assigned. In the shown defaults,
 * on/off options use "0" and "1".
 */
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
	/**
	 * Stays 0 until assigned. While it is 0, _defaultsettings picks every value meant for versions
	 * below 21.
	 */
	public static int _apiversion = 0;
	
	public static String _settings_listfilesfiletimemode = "";
	public static String _settings_showmsgimportfolders = "";
	
	public static String _settings_thumbsroundborderwidth= "";
	
public static String _settings_thumbsroundcornersradius= "";
	public static String _settings_thumbsroundcornersradiusgrid= "";
public static String _settings_thumbsroundbordercolor= "";

public static String _settings_showmsgvideocompress = "";

	public static String _settings_language_always_en = "";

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
// A square input is returned as the same object, not a copy.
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
// The spare width is halved and truncated. A 401x300 image gives left 50, right 350, and a 300x300
// result.
_left = (int) ((_width-_height)/(double)2);
_right = (int) (_left+_height);
_top = (int) (0);
_bottom = (int) (_top+_height);
//the square's side length is kept in _width
_width = _height;
 }else {
_left = (int) (0);
_right = _width;
// A quarter of the spare height is skipped, not half. A 300x500 image crops rows 50 to 350.
_top = (int) ((_height-_width)/(double)4);
_bottom = (int) (_top+_width);
 };
// The output is a new mutable square whose side is the shorter edge of the input.
_bout.InitializeMutable(_width,_width);
_mycanvas.Initialize2(_bout.getObject());
_tor.Initialize((int) (0),(int) (0),_width,_width);
// Both draws target the same full square, so the cropped draw below replaces every pixel this
// stretched draw paints.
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
// Calls android.net.Uri.decode through reflection. It turns %-escaped UTF-8 octets back into
// characters, so "a%20b" becomes "a b".
_decoded = _r.RunStaticMethod("android.net.Uri","decode",new Object[]{(Object)(_toparsedencoded)},new String[]{"java.lang.String"});
return _decoded;
}
//Converts pdec to a binary string of nbits digits; with nbits 0 the width is chosen automatically
public static String  _dectobin(BA ba,int _pdec,int _nbits) throws Exception{
StringBuilderWrapper _outbin = null;
int _i = 0;
_i = 0;
_outbin = new StringBuilderWrapper();
_outbin.Initialize();
if (_nbits==0) { 
// Finds the smallest i with pdec <= 2^i - 1. For pdec 5 the loop stops at i 3, giving "101". For
// pdec 0 or a negative pdec it stops at i 0, and the result is an empty string.
for (_i = 0; _pdec>(Common.Power(2,_i)-1); _i++) {
}
_nbits = _i;
 };
// With an explicit nbits smaller than needed, only the low bits are written. For pdec 5 and nbits
// 2 the result is "01".
_nbits = (int) (_nbits-1);
for (_i = _nbits; _i >= 0; _i--) {
// Masks bit i and divides by 2^i, so each appended digit is 0 or 1, most significant first.
_outbin.Append(BA.NumberToString(Bit.And(_pdec,(int) (Common.Power(2,_i)))/Common.Power(2,_i)));
 }
if (true) return BA.ObjectToString(_outbin);
return "";
}
//Resets all settings to their default values
public static String  _defaultsettings(BA ba) throws Exception{
_settings_fullscreenextreme = "0";
_settings_fullscreenextremesquare = "0";
_settings_zoomincrease = "25";
_settings_zoomshow = "0";
_settings_slideshowinterval = "5";
_settings_slideshowrandom = "0";
_settings_slideshowzoom = "1";
_settings_slideshowzoomextreme = "0";
// The animation-related options are switched on only from API level 21 upward.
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
// The music folder is filled in only if the Music directory exists on external storage. Otherwise
// it stays empty.
if (File.Exists(File.getDirRootExternal()+"/Music","")) {
_settings_slideshowmusicfolder = File.getDirRootExternal()+"/Music";
};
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
// High-resolution thumbnails are on by default only from API level 28 upward.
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

_settings_widgetsframecolor = "060";
_settings_widgetsframesize = "3";
_settings_gridswitchmenu = "0";
_settings_gridshowstar = "0";

_settings_showmsgtoomanypics = "1";
_settings_showmsgfoundpicstocompress = "1";
_settings_showmsgmodifypic = "1";
_settings_showmsgimportfolders = "1";
_settings_showmsgvideocompress = "1";
// The folder picture limit is 250 from API 28, 100 from API 21 to 27, and 50 below that.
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
// Placed after the status bar colour default is set, so anything that reads it during this call
// sees the new value.
_setpaneltitleandstatusbarcolor(ba);
_settings_hidestatusbar = "0";

_settings_picinfopersistent = "1";

	
_settings_loadthumbnails = "1";
_settings_language_always_en = "0";
	
_settings_camerafolder = "";
// Stored as the string "4", like every other setting.
_settings_screensize =BA.NumberToString(4);
_settings_shownotificationthumscreated = "0";

	
_settings_thumbsroundborderwidth = "1";
// Reads the icon and background values assigned above in this method. Moving this block above them
// would make it read the previous settings. With these defaults it always yields "070".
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
	
_deletemsgflagfiles(ba);
return "";
}
//Waits the given time, processing events at most every 250 ms
public static String  _delaymilliseconds(BA ba,long _intime) throws Exception{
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
// Zero or negative times return at once, without processing events.
if (_intime<=0) { 
if (true) return "";};
_start = DateTime.getNow();
// This is a busy wait that holds the thread until the deadline. A long _mydoevents call can carry
// the return past the requested time.
while (DateTime.getNow()<_start+_intime) {
// Events are processed at once on the first pass. After that they run only when 250 ms have passed
// since the previous call, and the loop spins in between.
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
long _start = 0L;
_start = 0L;
// Zero or negative times return at once. Otherwise _mydoevents runs on every pass until the time
// is up.
if (_timeinmillisecondstobewaited<=0) { 
if (true) return "";};
_start = DateTime.getNow();
while (DateTime.getNow()<_start+_timeinmillisecondstobewaited) {
_mydoevents(ba);
 }
;
return "";
}
}
