package cb56.FullScreenPic;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * Process-wide static settings, colors and cached screen measurements shared by the activities.
 */
public class gl {

    public static String _settings_backgroundcolor = "";
    public static String _settings_widgetsframecolor = "";
    public static String _settings_coloredicons = "";
    public static String _dbname = "";
    public static anywheresoftware.b4a.sql.SQL _sql1 = null;
    public static int _screenrealsizex = 0;
    public static int _screenrealsizey = 0;
    public static int _screensizex = 0;
    public static int _screensizey = 0;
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
    /**
     * Per-orientation caches for the screen sizes; 0 means not yet measured.
     */
    public static int _screensizex_landscape = 0;
    public static int _screensizex_portrait = 0;
    public static int _screensizey_landscape = 0;
    public static int _screensizey_portrait = 0;
    public static int _screenrealsizex_landscape = 0;
    public static int _screenrealsizex_portrait = 0;
    public static int _screenrealsizey_landscape = 0;
    public static int _screenrealsizey_portrait = 0;
    public static boolean _hascamera = false;
    public static String _settings_thumbsroundbordercolor = "";

    public static String _dirdefaultexternal = "";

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
// A square activity reuses the cache only when both orientations are measured, because it writes
// both caches below.
if (_screenrealsizex_landscape>0 && _screenrealsizey_landscape>0 && _screenrealsizex_portrait>0 && _screenrealsizey_portrait>0) { 
_screenrealsizex = _screenrealsizex_landscape;
_screenrealsizey = _screenrealsizey_landscape;
_screenrealsizex = _screenrealsizex_portrait;
_screenrealsizey = _screenrealsizey_portrait;
if (true) return "";
 };
 };
_l = new anywheresoftware.b4a.keywords.LayoutValues();
// getRealSize exists from API 17; older devices fall back to the full current activity size.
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
// Only the inset on the leading edge is removed: the left in landscape, the top otherwise; a
// 1080x1920 portrait screen with a frame top of 63 gives a height of 1857.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Height) { 
_l.Width = (int) (_l.Width-_r.getLeft());
 }else {
_l.Height = (int) (_l.Height-_r.getTop());
 };
 }else {
_l.Width = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba);
_l.Height = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba);
 };
// Scale is pixels per dip, e.g. 100 dip = 300 px gives 3.0.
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
// The result is stored as the cache for the current orientation; a square activity fills both
// caches.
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
// Same orientation caching as _getscreenrealsize, but it holds the getSize value, not the real
// size.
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
 * Probes in order: folders under /storage, vold.fstab, fixed paths, then /proc/mounts. Any
 * candidate equal to DirRootExternal is skipped, and "" means none was found.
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
if ((_dd).equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal())== false) { 
// A folder that cannot be listed is recorded as the last exception and the scan moves on to the
// next folder.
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
_bs = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)));
_bs1 = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
_x = anywheresoftware.b4a.keywords.Common.File.ReadString("/system/etc/","vold.fstab");
// Tabs and colons become spaces and carriage returns become newlines, so every field is
// space-separated and every line ends with a newline.
_x = _x.replace("\t"," ").replace(_bs1,_bs).replace(":"," ");
_npos = 0;
_delimiter = _bs+"dev_mount ";
while (true) {
// The +1 skips the leading newline, so the match must start a line; when no match is left indexOf
// gives -1, the sum is 0 and the loop stops.
_lpos = _x.indexOf(_delimiter,_npos)+1;
if (_lpos<1) { 
if (true) break;};
// A line ends at the next newline, so a last line without a trailing newline is never parsed; the
// next search starts from this newline, so the scan always moves forward.
_npos = _x.indexOf(_bs,_lpos);
if (_npos<0) { 
if (true) break;};
_line = _x.substring(_lpos,_npos);
_npos1 = _line.indexOf("/");
if (_npos1>=0) { 
_autopos = _line.indexOf("auto",_npos1);
if (_autopos>=0) { 
// The mount point is the text from the first "/" up to "auto", trimmed; "dev_mount sdcard
// /mnt/sdcard auto /devices" gives "/mnt/sdcard".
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
// Only lines whose first field starts with "/mnt" count; the second field is taken, so "/mnt/a
// /mnt/b vfat rw" gives "/mnt/b".
if (_line.indexOf("/mnt",(int) (0))==0) { 
_npos = _line.indexOf(" ",(int) (0));
if (_npos>0) { 
_npos1 = _line.indexOf(" ",_npos+1);
if (_npos1>0) { 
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
// Closes the reader on any failure while reading; the success path closes it before returning.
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
public static int  _getslideshowmusicdefaultvolume(BA ba) throws Exception{
 // stream 3 is the music stream
if (true) return (int) ((anywheresoftware.b4a.phone.Phone.GetMaxVolume((int) (3))/(double)1.5));
return 0;
}
public static int  _getthumbsroundbordercolor(BA ba) throws Exception{
// Night mode overrides the saved border color setting.
if (_isnightmode(ba)) { 
if ((_settings_coloredicons).equals("0")) { 
if (true) return _color_gray;
 }else {
if (true) return _color_lightblue;
 };
 }else {
// Codes "010" to "120" map to the shared color fields, with the same table as
// _getwidgetsframecolor.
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
// With colored icons off, the color follows the background name; an unknown background falls
// through to 0, which as an Android color is fully transparent.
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
public static int  _gettotfolders(BA ba,String _wherecond) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
String _qry2search = "";
int _totrighe = 0;
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The database is opened and closed on every call, so _sql1 holds no open connection between
// calls.
try { _sql1.Initialize(_dirdefaultexternal,_dbname,anywheresoftware.b4a.keywords.Common.False);
// _wherecond is appended as is, so it must be empty or a complete clause such as "WHERE ...".
_qry2search = "SELECT COUNT(Idfolder) from Folders "+_wherecond+";";
_c1.setObject((android.database.Cursor)(_sql1.ExecQuery(_qry2search)));
_totrighe = 0;
if (_c1.getRowCount()==0) { 
_totrighe = (int) (0);
 }else {
_c1.setPosition((int) (0));
// The column is read by its literal expression name, so it must match the SELECT text exactly.
_totrighe = _c1.GetInt("COUNT(Idfolder)");
 };
_c1.Close();
_sql1.Close();
if (true) return _totrighe;
 } 
       catch (Exception e19) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e19);
// Any failure returns 0, the same value as an empty result.
if (true) return (int) (0);
 };
return 0;
}
public static String  _getvideomimetype(BA ba,String _fullfilevideoname) throws Exception{
int _dotpos = 0;
String _videoext = "";
String _videomimetypetostring = "";
int _videomimetypeok = 0;
// With no dot, lastIndexOf gives -1, so the whole name is taken as the extension; "Clip.MP4" gives
// "mp4".
try { _dotpos = _fullfilevideoname.lastIndexOf(".")+1;
_videoext = _fullfilevideoname.substring(_dotpos).toLowerCase();
// flv and divx return a generic video type before the mime lookup.
if ((_videoext).equals("flv")) { 
if (true) return "video/*";
 };
if ((_videoext).equals("divx")) { 
if (true) return "video/*";
 };
_videomimetypetostring = com.maximus.mimetype.MimeType.getMimeTypeFromExt(_videoext);
 // accepted only when the mime type starts with "video"
_videomimetypeok = _videomimetypetostring.toUpperCase().indexOf("VIDEO",(int) (0));
// A type that does not start with "video", or a failed lookup, yields "".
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
// An unknown or empty code defaults to black.
if (true) return _color_black;
 };
return 0;
}
public static boolean  _hasfeature(BA ba,String _package) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
anywheresoftware.b4a.agraham.reflection.Reflection _reflection2 = null;
 // the camera result is cached once it is known to be present
if ((_package).equals("android.hardware.camera")) { 
// Only a true camera result short-circuits; a false result queries the package manager again on
// every call.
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
}
