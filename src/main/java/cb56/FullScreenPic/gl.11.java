package cb56.FullScreenPic;
import anywheresoftware.b4a.BA;
import java.util.Arrays;

public class gl {

	public static boolean _bpro = false ;
	public static String _appscadenza = "" ;
	public static boolean _appscaduta = false ;
	public static String _urlmyapps = "" ;
	public static String _urlpro = "" ;
	public static String _urllite = "" ;
	public static String _appname = "" ;
	public static String _settings_maxpicsinfolder = "" ;
	public static String _settings_camerafolder = "" ;
	public static String _filename = "" ;
	public static int _ahquickactionthumb_maxitems = 0 ;
	public static String _dbname = "" ;
	public static String _sharepicturefilename = "" ;
	public static String _sharepath = "" ;
	public static String _dcim_folder = "" ;
	public static String _dcim2_folder = "" ;
	public static String _dcim3_folder = "" ;
	public static String _picture_folder = "" ;
	public static String _photoeditor_folder = "" ;
	public static String _wa_images_folder = "" ;
	public static String _wa_imagessent_folder = "" ;
	public static String _wa_video_folder = "" ;
	public static String _wa_videosent_folder = "" ;
	public static String _wa_profile_animated_gifs_folder = "" ;
	public static String _wa_profile_animated_gifssent_folder = "" ;
	public static int _apiversion = 0 ;
	public static float _maxmemory = 0f ;
	public static int _maxpicsinfolderpiutolleranza = 0 ;
	public static float _maxpicsinfoldertolleranza = 0f ;
	public static int _numfilesforprogressbar = 0 ;
	public static anywheresoftware.b4a.objects.collections.List _folderlistresult = null ;
	public static int _thumbscompressquality = 0 ;
	public static String _extsd = "" ;
	public static boolean _appfromgoogleplay = false ;
	public static boolean _appfromgoogleplay_tested = false ;
	public static String _settings_language = "" ;
	public static String _dirdefaultexternal = "" ;
/**
 * Sets up the shared static values. With _fullinit false it stops after the language-independent
 * basics and the picture-count limit, touching no folders and no database.
 */
public static String _inizialize(anywheresoftware.b4a.BA _ba,boolean _fullinit) throws Exception{
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String[] _pathslist = null;
String _tmppath = "";
int _i = 0;
int _dbcreated = 0;
_apiversion = (int) (Double.parseDouble(_getdeviceapi(_ba)));
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// Computed before _sharepath and the database location, which are both built on it.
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
// The date and time formats are global to DateTime, so code that formats dates after this call
// gets these patterns too.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// The date formats must be set before this parse. _appscadenza must be at least 19 characters, as
// "yyyy-MM-dd HH:mm:ss": chars 0-9 are the date, 11-18 the time, and char 10 is skipped. A shorter
// value throws here.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(_appscadenza.substring((int) (0),(int) (10)),_appscadenza.substring((int) (11),(int) (19)))) { 
_appscaduta = anywheresoftware.b4a.keywords.Common.True;
 };
 };
_appname = _trad(_ba,"Full Screen Pic");
_urlmyapps = "http://myapps.example/";
_urlpro = "market://details?id=cb56.FullScreenPicPro";
_urllite = "market://details?id=cb56.FullScreenPic";
_sharepicturefilename = "full screen pic.png";
_sharepath = _dirdefaultexternal+"/Shared";
_readsettings(_ba);
 // 10% tolerance on the maximum number of pictures per folder
_maxpicsinfoldertolleranza = (float) (0.1);
// _readsettings must run first, because a non-numeric _settings_maxpicsinfolder makes parseDouble
// throw. For example, a setting of "200" gives 200 + 200 * 0.1 = 220, truncated to an int.
_maxpicsinfolderpiutolleranza = (int) (Double.parseDouble(_settings_maxpicsinfolder)+Double.parseDouble(_settings_maxpicsinfolder)*_maxpicsinfoldertolleranza);
// Everything below runs only on a full init: locating folders, creating the share folder, and
// creating or refreshing the database and demo images.
if (_fullinit) { 
_settings_language = _lingua(_ba);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sharepath,"")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dirdefaultexternal,"Shared");
 };
_dcim_folder = "";
// The empty string means "not found". Later checks compare against it instead of testing the disk
// again.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DCIM/Camera","")) { 
_dcim_folder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/DCIM/Camera";
 };
_extsd = _getsdcardpath(_ba);
 // look for another external storage root among the app's safe external dirs
if (anywheresoftware.b4a.keywords.Common.File.Exists(_extsd,"Android")==anywheresoftware.b4a.keywords.Common.False) { 
Arrays.fill(new String[(int) (0)],"");
_pathslist = _rp.GetAllSafeDirsExternal("");
{
final int step = 1;
// Each entry other than our own default dir is cut back to the part before "/Android". For
// example, "/storage/ABCD-1234/Android/data/x/files" becomes "/storage/ABCD-1234". When several
// entries match, the last existing one wins.
final int limit = (int) (_pathslist.length-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
if ((_pathslist[_i]).equals(_dirdefaultexternal) == false) { 
_tmppath = "";
if (_pathslist[_i].indexOf("Android")>0) { 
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
// A stored path equal to the primary external root is ignored, and so is one without an "Android"
// folder, so _extsd only moves to a second storage root.
if (_tmppath.equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_tmppath,"Android")) { 
_extsd = _tmppath;
 };
 };
 };
_dcim2_folder = "";
// The SD camera folder is taken only when _extsd is a real, distinct root: not empty, not "/", and
// not the primary external storage.
if (_extsd.equals("")==anywheresoftware.b4a.keywords.Common.False && _extsd.equals("/")==anywheresoftware.b4a.keywords.Common.False) { 
if (_extsd.equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_extsd+"/DCIM/Camera","")) { 
_dcim2_folder = _extsd+"/DCIM/Camera";
 };
 };
 };
// The camera folder is defaulted only while the setting is still empty, preferring primary DCIM
// over the SD card. It is saved so later starts keep the user's choice.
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
// Strips a doubled leading slash produced by Combine: "///sdcard/Pictures" becomes
// "/sdcard/Pictures". The length guard keeps substring(0,3) in range.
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
// The older WhatsApp location is tried first and the Android/media one second. The first existing
// folder wins, and each WhatsApp folder below follows the same order.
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
// A missing database is created by copying the empty.db asset. Only a successful copy sets
// _dbcreated, which later triggers table creation. A failed copy shows the error and leaves the
// tables uncreated.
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
// Builds a two-digit zero-padded name: 5 gives "005", then "05", then "demo05.jpg". 15 gives
// "0015", then "15". This holds only for numbers below 100.
_filename = BA.NumberToString(_i);
_filename = "00"+_filename.trim();
_filename = _filename.substring((int) (_filename.length()-2),_filename.length());
_filename = "demo"+_filename+".jpg";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirdefaultexternal+"/DemoImages",_filename)) { 
// Each delete has its own try, so one failing file does not stop removal of the rest.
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
// The .nomedia file makes Android's media scanner skip the demo images, keeping them out of
// gallery apps.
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
// Tables are created only right after the template copy succeeded, never on an existing database.
if (_dbcreated==1) { 
_createdbtables(_ba);
_mytoastmessageshow(_ba,_trad(_ba,"Please use menu key to add Folder Shortcut."),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Reports whether the Play Store (com.android.vending) installed the package, or this app when
 * _package is empty. The first answer is cached in static fields and returned on every later call,
 * whatever _package is passed.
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
// The match ignores case. When nothing matches, _package keeps the caller's spelling.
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
 * Returns false whenever the configuration cannot be read, so callers fall back to day mode.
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
 * Returns the default locale's language code, or an empty string if the reflection call fails.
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
 * Appends folders to the shared _folderlistresult, which the caller must initialize and which is
 * never cleared here, so results from repeated calls accumulate. The walk is depth-first, and a
 * folder is added before its subfolders. With _all false only _folderpath itself is checked.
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
// Errors while listing are swallowed, so an unreadable folder adds nothing but does not stop the
// scan of its siblings.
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
// Subfolders do not count as content. A folder holding only subfolders is not listed itself, but
// with _all its children are still scanned.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_folderpath+"/"+_elemento,"")) { 
 }else {
if (_elemento.toUpperCase().equals("THUMBS.DB")) { 
 }else {
_loadfile = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 };
_ix = (int) (_ix+1);
// Yields to the message loop every 30 entries to keep the UI responsive. _ix is local, so each
// recursive call starts its own count.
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
// Without _all, the subfolder list stays empty and there is nothing to recurse into.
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
 * Any failure to create the Tmp folder is recorded and otherwise ignored.
 */
public static String _maketmpfolder(anywheresoftware.b4a.BA _ba) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dirdefaultexternal,"Tmp");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e); };
return "";
}
}
