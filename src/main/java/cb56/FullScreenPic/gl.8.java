package cb56.FullScreenPic;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.jpegutils.ExifUtils;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.sql.SQL;

import flm.media.browser.MediaBrowser;

public class gl {
public static String _settings_statusbarcolor = "";
public static String _filename = "";
public static String _filepath = "";
public static String _filenameandpath = "";
public static String _dbname = "";
public static SQL _sql1 = null;
public static boolean _bforcerefreshlistfolders = false;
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
public static int _apiversion = 0;
public static String _hiddenfilesprefix = "";
public static String _deviceapi = "";
public static String _dirdefaultexternal = "";

public static class _byrefint {
public boolean IsInitialized;
public int val;

public void Initialize() {
IsInitialized = true;
val = 0;
}

@Override
public String toString() {
return BA.TypeToString(this, false);
}
}

public static class _typefilenameandpath {
public String FName;
public String FNameAndPath;
public String FPath;
public boolean IsInitialized;

public void Initialize() {
IsInitialized = true;
FName = "";
FPath = "";
FNameAndPath = "";
}

@Override
public String toString() {
return BA.TypeToString(this, false);
}
}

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
// A leading "///" is cut to a single "/" by dropping two characters, so "///sdcard/x" becomes
// "/sdcard/x". Paths must be normalised before the id lookup and the database row, or the same
// folder is stored under two keys.
if ((_folder.substring((int) (0),(int) (3)).equals("///"))) { 
_folder = _folder.substring((int) (2));};
// Legacy camera paths are remapped to the configured camera folder, but only when that folder
// exists on this device.
if (((_folder.toUpperCase()).equals(("/storage/sdcard0/DCIM/Camera").toUpperCase())) || ((_folder.toUpperCase()).equals(("/mnt/sdcard/DCIM/Camera").toUpperCase()))) { 
if (File.Exists(_dcim_folder,"")) { 
_folder = _dcim_folder;};};
if (((_folder.toUpperCase()).equals(("/storage/sdcard0/DCIM/Camera/Gear").toUpperCase())) || ((_folder.toUpperCase()).equals(("/mnt/sdcard/DCIM/Camera/Gear").toUpperCase()))) { 
if (File.Exists(_dcim3_folder,"")) { 
_folder = _dcim3_folder;};};
// A "/mnt/..." path is rewritten to "/storage/..." only when the rewritten path exists; otherwise
// the /mnt form is kept.
if ((_folder.toLowerCase().substring((int) (0),(int) (4))).equals("/mnt")) { 
if (File.Exists("/storage"+_folder.substring((int) (4)),"")) { 
_folder = "/storage"+_folder.substring((int) (4));};};
// _getidfolder opens and closes _sql1 itself, so it must run before _sql1 is initialised below.
_idfolder = _getidfolder(_ba,_folder);
// Known media folders skip the file probe, and their new row gets Favorite = 1.
if ((_folder.toUpperCase()).equals(_dcim_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_dcim2_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_dcim3_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_picture_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_photoeditor_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_wa_images_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_wa_imagessent_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_wa_video_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_wa_videosent_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_wa_profile_animated_gifs_folder.toUpperCase()) || (_folder.toUpperCase()).equals(_wa_profile_animated_gifssent_folder.toUpperCase())) { 
_bexit = true;
}else {
_lst1 = File.ListFiles(_folder);
if (_lst1.IsInitialized()) { 
// An empty folder returns here, so no Folders row is created for it.
if (_lst1.getSize()==0) { 
return "";}
_bitmap = new CanvasWrapper.BitmapWrapper();
_fexists = new existfile();
if (_idfolder>0) {
_fexists._initialize(_ba.processBA == null ? _ba : _ba.processBA,_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_idfolder));}
// The per-file hidden-name lookup only runs when the folder has an id and at least one entry
// starts with the hidden prefix.
_fexists_invisiblefile = _idfolder>0 && _fexists._searchstartfor(_hiddenfilesprefix);
final int _limit = _lst1.getSize()-1;
for (_i = 0; _i <= _limit; _i++) {
try {
_filename = BA.ObjectToString(_lst1.Get(_i));
if (!File.IsDirectory(_folder,_filename) && !(_filename.substring((int) (0),(int) (1))).equals(".") && !(_filename.toUpperCase()).equals("THUMBS.DB") && !(_idfolder>0 && _fexists_invisiblefile && _fexists._search(_hiddenfilesprefix+_filename))) { 
// only the first visible file is probed; images are sampled to check that they can be decoded
if ((_getvideomimetype(_ba,_filename)).equals("")) { 
_bitmap.InitializeSample(_folder,_filename,Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (1)));
}
break;
}
} catch (Exception e) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
}
}
}
// Any folder that is not a known media folder gets Favorite = 0 on insert.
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
// The folder name is the text after the last "/", e.g. "/storage/x/Camera" gives "Camera".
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
// The second camera folder is labelled with an " Ext Sd" suffix to tell it apart from the first.
if ((_folder).equals(_dcim2_folder)) { 
_append = _append+_sqlx(_ba,_foldername+" Ext Sd")+", ";
 }else {
_append = _append+_sqlx(_ba,_foldername+"")+", ";
 };
// When visits are not counted, LastVisit gets Common.Null and Visits starts at 0.
if (_countvisit) { 
_append = _append+BA.NumberToString(DateTime.getNow())+", ";
_append = _append+BA.NumberToString(1)+", ";
 }else {
_append = _append+BA.ObjectToString(Common.Null)+", ";
_append = _append+BA.NumberToString(0)+", ";
 };
_append = _append+BA.NumberToString(_bexit ? 1 : 0);
_append = _append+")";
_sql = _append;
_sql1.ExecNonQuery(_sql);
 }else if(_countvisit) { 
_curf.setPosition((int) (0));
int _v = (int) (_curf.GetInt("Visits")+1);
_update = "UPDATE Folders ";
_update = _update+"SET ";
_update = _update+"LastVisit = "+BA.NumberToString(DateTime.getNow())+", ";
_update = _update+"Visits = "+BA.NumberToString(_v)+" ";
_update = _update+"WHERE FolderPath = "+_sqlx(_ba,_folder);
_sql = _update;
_sql1.ExecNonQuery(_sql);
 };
// This only raises the shared flag; clearing it is left to whoever reads it.
if (_forcerefreshlistfolders) { 
_bforcerefreshlistfolders = true;};
_curf.Close();
_sql1.Close();
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
 };
// The result is always "". Database errors are only recorded as the last exception.
return "";
}
/**
 * Returns the window's screenBrightness. On Android, -1 means no override (system default);
 * otherwise it lies in 0..1.
 */
public static float  _getcurrentbrightness(BA _ba) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = (Object)(_r.GetActivity(_ba.processBA != null ? _ba.processBA : _ba));
_r.Target = _r.RunMethod("getWindow");
_r.Target = _r.RunMethod("getAttributes");
return (float)(BA.ObjectToNumber(_r.GetField("screenBrightness")));
}
public static String  _getdeviceapi(BA _ba) throws Exception{
// The SDK level is cached after the first success. The "0" failure result is not cached, so the
// next call retries.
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
public static long  _getexifdatetime(BA _ba,String _folder,String _filename) throws Exception{
MediaBrowser _mediabrowser = null;
Map _mp = null;
String _stresolution = "";
long _m = 0L;
ExifUtils _exif = null;
String _stdatetime = "";
try {
// Videos are only read through MediaBrowser on API 9 or later; everything else goes through EXIF.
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
// The capture time is formatted only when a resolution was reported. Each field is zero-padded by
// taking the last two characters of "00"+n, e.g. "007" gives "07".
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
// An empty value or the all-zero EXIF placeholder yields -1.
if (!(_stdatetime).equals("") && !(_stdatetime).equals("0000:00:00 00:00:00")) { 
if (_stdatetime.length()>19) { 
_stdatetime = _stdatetime.substring((int) (0),(int) (19));};
// This changes the process-wide DateTime format for every later parse or format call.
DateTime.setDateFormat("yyyy:MM:dd HH:mm:ss");
if (_stdatetime.length()>=12) { 
// Fixed positions are rebuilt with ':' and ' ' separators, so a "yyyy-MM-dd'T'HH:mm:ss" layout
// becomes "yyyy:MM:dd HH:mm:ss".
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
 * Same split as _getfilenameandpathfromuristring, but written to the shared globals. These are
 * cleared first, so a failed call leaves them empty or partial.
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
 * Tries name_0.ext up to name_1000.ext and returns the first that does not exist. If all 1001 are
 * taken, it returns "-1".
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
 * Counts visible files and their total size. It returns zeros when the folder cannot be listed or
 * has no Folders row.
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
public static int  _getforecolor(BA _ba) throws Exception{
if (_isnightmode(_ba)) { 
return Colors.White;
 };
// The status bar setting "110" is the only case that gives black text; night mode always gives
// white.
if ((_settings_statusbarcolor).equals("110")) { 
return Colors.Black;
 };
return Colors.White;
}
/**
 * Returns the folder's IdFolder, or -1 when no row matches or the query fails. _sql1 is closed on
 * every successful path.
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
public static boolean  _getimvsizetoscaleimage(BA _ba,CanvasWrapper.BitmapWrapper _bm,int _mxw,int _mxh,_byrefint _w,_byrefint _h) throws Exception{
_byreffloat _picratio = null;
_byreffloat _scrratio = null;
float _scale = 0f;
_picratio = new _byreffloat();
_scrratio = new _byreffloat();
_getscreenandpicscale(_ba,_bm,_mxw,_mxh,_scrratio,_picratio);
// scale = screen ratio / picture ratio. For example, 1.5 / 1.0 gives 1.5.
_scale = (float) (_scrratio.val/(double)_picratio.val);
// landscape screen
if (_mxw>_mxh) { 
// This fills the frame: one side is fixed at its maximum and the other is scaled, possibly beyond
// its maximum. For a 1920x1080 frame with scale 1.5, w = 1920 and h = round(1080 * 1.5) = 1620.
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
// This is the inverse of _getimvsizetoscaleimage: with the same 1920x1080 frame and scale 1.5, h =
// 1080 and w = round(1920 / 1.5) = 1280.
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
// Always returns true; the result is only delivered through _w and _h.
return true;
}
public static List  _getinstalledpackages(BA _ba) throws Exception{
PackageManagerWrapper _pkg = null;
_pkg = new PackageManagerWrapper();
return _pkg.GetInstalledPackages();
}
}
