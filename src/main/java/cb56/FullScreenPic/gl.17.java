package cb56.FullScreenPic;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

import com.madelephantstudios.MESShareLibrary.MESShareLibrary;

public class gl {
private static gl mostCurrent = new gl();
public static boolean _bpro = false;
public static String _appname = "";
public static String _settings_lastpicfilenameandpath = "";
public static String _settings_highresolutionthumbs = "";
public static String _settings_thumbsizenormalresolution = "";
public static String _settings_thumbsizehightresolution = "";
public static String _settings_widget1favoritepicfilenameandpath = "";
public static String _settings_widget2favoritepicfilenameandpath = "";
public static String _settings_widget3favoritepicfilenameandpath = "";
public static String _settings_screensize = "";
public static String _uristring = "";
public static int _thumbsize = 0;
public static int _firstthumbsize = 0;
public static String _dbname = "";
public static SQL _sql1 = null;
public static boolean _bcalledfromlistfiles = false;
public static String _sharepicturefilename = "";
public static String _sharepath = "";
public static int _numpicshowinsession = 0;
public static boolean _bstartslideshowfromother = false;
public static boolean _bcalledfromwidget = false;
public static double _screensize = 0;
public static String _settings_language_always_en = "";
public static String _settings_language = "";
public static String _dirdefaultexternal = "";
// Optionally measures the screen diagonal in inches, then picks thumbnail sizes from it and the API level.
public static String _setscreenandthumbssize(final BA _ba,boolean _bmeasurescreens) throws Exception{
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
_xdpix = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)/(double)_xdpix;
_xdpix = anywheresoftware.b4a.keywords.Common.Power(_xdpix,2);
_ydpiy = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba)/(double)_ydpiy;
_ydpiy = anywheresoftware.b4a.keywords.Common.Power(_ydpiy,2);
// This local shadows the static field, so the static is set through gl._screensize just below.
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
// API 28 and up gets the larger pair of sizes: 640/362 or 342/192, against 480/272 or 256/144.
if (Double.parseDouble(_getdeviceapi(_ba))>=Double.parseDouble("28")) { 
// The local declared in the try is out of scope here, so this reads gl._screensize. When measuring
// is skipped, the static value is used as it stands, and anything below 4.5, including 0, picks
// the small sizes.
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
// Only the exact value "0" selects the normal size. Any other value, including an empty string,
// selects the high-resolution size.
if ((_settings_highresolutionthumbs).equals("0")) { 
_thumbsize = (int) (Double.parseDouble(_settings_thumbsizenormalresolution));
_firstthumbsize = (int) (Double.parseDouble(_settings_thumbsizenormalresolution));
 }else {
_thumbsize = (int) (Double.parseDouble(_settings_thumbsizehightresolution));
_firstthumbsize = (int) (Double.parseDouble(_settings_thumbsizehightresolution));
 };
// Settings are written back only after a measurement, so a call without one leaves the stored
// values untouched.
if (_bmeasurescreens==anywheresoftware.b4a.keywords.Common.True) { 
_savesettings(_ba);
 };
return "";
}
public static String  _setscreenbrightness(final BA _ba,float _ivalue,int _ipause) throws Exception{
anywheresoftware.b4a.phone.Phone.SetScreenBrightness(_ba.processBA!=null?_ba.processBA:_ba,_ivalue);
// Waiting happens only for a positive pause. Zero or a negative value returns at once.
if (_ipause>0) { 
_delaymilliseconds(_ba,_ipause);
 };
return "";
}
public static boolean  _setwallpaper(final BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _width,int _height) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rfl = null;
try {
_rfl = new anywheresoftware.b4a.agraham.reflection.Reflection();
Object _ctxt = null;
_ctxt = _rfl.GetContext(_ba.processBA!=null?_ba.processBA:_ba);
_rfl.Target = _rfl.RunStaticMethod("android.app.WallpaperManager","getInstance",new Object[]{_ctxt},new String[]{"android.content.Context"});
// The bitmap is applied before the dimensions are suggested. If suggestDesiredDimensions throws,
// the wallpaper has already changed but the method returns false.
_rfl.RunMethod4("setBitmap",new Object[]{_bmp.getObject()},new String[]{"android.graphics.Bitmap"});
_rfl.RunMethod4("suggestDesiredDimensions",new Object[]{(Object)(_width),(Object)(_height)},new String[]{"java.lang.int","java.lang.int"});
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA!=null?_ba.processBA:_ba).setLastException(e);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String  _showcustomtoast(final BA _ba,Object _textobject,boolean _longduration,int _backcolor) throws Exception{
anywheresoftware.b4j.object.JavaObject _ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(_ba.processBA!=null?_ba.processBA:_ba);
anywheresoftware.b4j.object.JavaObject _toast = new anywheresoftware.b4j.object.JavaObject();
// The duration argument maps true to 1 (Toast.LENGTH_LONG) and false to 0 (Toast.LENGTH_SHORT).
_toast = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _toast.InitializeStatic("android.widget.Toast").RunMethod("makeText",new Object[]{_ctxt.getObject(),_textobject,(Object)((_longduration?(1):(0)))}));
anywheresoftware.b4a.objects.ConcreteViewWrapper _pnl = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_pnl = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toast.RunMethod("getView",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
anywheresoftware.b4a.objects.drawable.ColorDrawable _c = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The toast view gets the given color as background, with corners rounded at 15 dip.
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
// Italian is used only when English is not forced and the language setting matches "IT" without
// regard to case. Otherwise the text comes from share_en.txt.
if ((_settings_language_always_en).equals("0") && (_settings_language.toUpperCase()).equals("IT")) { 
_ln = "it";
 };
_s = new MESShareLibrary();
_titletxt = _trad(_ba,"Share FullScreenPic");
try {
// The asset is copied to _sharepath first, because both URI forms point at that copy. A failed
// copy shows the "can't connect" message.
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
int _i = 0;
boolean _b = false;
String _t1 = "";
String _q = "";
String _p = "";
try {
// "null" is returned unquoted so it can serve as the SQL NULL literal. A null argument makes
// equals throw, and the catch also returns "null".
if ((_t).equals("null")) { 
return _t;}
 } 
       catch (Exception e) {
			(_ba.processBA!=null?_ba.processBA:_ba).setLastException(e);
return "null";
 };
// Chr(39) is the single quote and Chr(124) is '|'.
_q = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (39)));
_p = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (124)));
{
final int step9 = 1;
// An empty string gives a limit of -1, so the loop is skipped and the result is " '' ". As an
// example, O'B|x becomes " 'O''B x' ", with the leading and trailing spaces included.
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
public static boolean  _testifwritable(final BA _ba,String _path) throws Exception{
try {
// The probe file is written and then deleted. Any exception in either step reports the path as not
// writable, and an existing file of that name is overwritten and removed.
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
// The file holds ticks written by _timeshowmsgelapsedwriteflagfile. They are parsed as a double
// and cast to long.
_modified = (long) (Double.parseDouble(_stext));
// Each field is compared with ">" on its own. For example, stored 31 Jan and now 1 Feb gives true
// through the month comparison.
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
// With _z set, the flag is rewritten whether or not the period elapsed. A second call on the same
// day then returns false.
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
public static String  _timeshowmsgelapsedwriteflagfile(final BA _ba,String _filenamewithext) throws Exception{
try {
// A write failure is only recorded, so the caller still returns its result and the next check sees
// the old file or no file.
anywheresoftware.b4a.keywords.Common.File.WriteString(_dirdefaultexternal,_filenamewithext,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 } 
       catch (Exception e) {
			(_ba.processBA!=null?_ba.processBA:_ba).setLastException(e);
 };
return "";
}
// Increments the visit counter of a folder and stores the time of the visit.
public static String  _updatelastvisit(final BA _ba,String _folderpath) throws Exception{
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
// If several rows share the path, the count is read from the lowest IdFolder. The UPDATE then
// writes that count plus one to every matching row.
_q = _q+"order by IdFolder asc;";
_cur1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery(_q)));
// If no row matches the folder path, positioning at row 0 throws and the method ends in the catch
// with nothing updated. The early return also skips the two Close calls.
_cur1.setPosition((int) (0));
_nv = (int) (_cur1.GetInt("Visits")+1);
_q = "UPDATE Folders ";
_q = _q+"SET ";
// LastVisit is stored as ticks (milliseconds) from DateTime.Now.
_q = _q+"LastVisit = "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+", ";
_q = _q+"Visits = "+BA.NumberToString(_nv)+" ";
_q = _q+"WHERE FolderPath = "+_sqlx(_ba,_folderpath);
_sql1.ExecNonQuery(_q);
_cur1.Close();
_sql1.Close();
 } 
       catch (Exception e) {
			(_ba.processBA!=null?_ba.processBA:_ba).setLastException(e);
 };
return "";
}
// Actions "0" and "3" open the last picture (with "3" starting a slideshow) only when forced,
// "1" opens the widget's favorite picture, "2" and "9" launch the app's main activity by intent.
public static String  _widgetdoaction(final BA _ba,String _t,String _action,boolean _bforse) throws Exception{
cb56.FullScreenPic.gl._typefilenameandpath _fn = null;
String _wxx = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_readsettings(_ba);
// The first group adds nothing beyond the second. This branch is taken for "0" or "3" when _bforse
// is false. It opens the main activity with _uristring cleared.
if ((_action.equals("0") || _action.equals("1") || _action.equals("3")) && (_action.equals("0") || _action.equals("3")) && _bforse==anywheresoftware.b4a.keywords.Common.False) { 
_numpicshowinsession = (int) (0);
_uristring = "";
_bcalledfromwidget = anywheresoftware.b4a.keywords.Common.False;
_my_startactivity(_ba,mostCurrent._main.getObject());
 }else 
{ if (_action.equals("0") || _action.equals("3")) { 
_fn = new cb56.FullScreenPic.gl._typefilenameandpath();
if (_settings_lastpicfilenameandpath.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_getfilenameandpathfromuristring(_ba,_settings_lastpicfilenameandpath,_fn)) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(_fn.FPath,_fn.FName)) { 
_numpicshowinsession = (int) (0);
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
_wxx = "";
// A _t other than Widget1, Widget2 or Widget3 leaves _wxx empty, which leads to the "Favorite Pic
// not set" toast.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_t.equals("Widget1"),_t.equals("Widget2"),_t.equals("Widget3"))) {
case 0: {
_wxx = _settings_widget1favoritepicfilenameandpath;
 break; }
case 1: {
_wxx = _settings_widget2favoritepicfilenameandpath;
 break; }
case 2: {
_wxx = _settings_widget3favoritepicfilenameandpath;
 break; }
}
;
if (_wxx.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
if (_getfilenameandpathfromuristring(_ba,_wxx,_fn)==anywheresoftware.b4a.keywords.Common.True) { 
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
 * This returns its argument unchanged, so every text passed in is shown as written.
 */
public static String  _trad(final BA _ba,String _a) throws Exception{
return _a;
}
/**
 * The fields stay null until Initialize is called. Initialize sets them to empty strings and
 * IsInitialized to true.
 */
public static class _typefilenameandpath {
public boolean IsInitialized;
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
		}}
public static class _byreffloat {
public boolean IsInitialized;
public float val;
public void Initialize() {
IsInitialized = true;
val = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
