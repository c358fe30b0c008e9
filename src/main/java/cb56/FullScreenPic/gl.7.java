package cb56.FullScreenPic;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class gl {
//'app name
public static String _appname = "";
//'last used folder
public static String _settings_lastfolder = "";
//'last visited picture as uristring
public static String _settings_lastpicfilenameandpath = "";
//'SQLite database name
public static String _dbname = "";
//'SQLite database
public static SQL _sql1 = null;
//'name of the first thumbnail file kept in each thumbnails folder
public static String _firstthumbname = "";
//'prefix for hidden files
public static String _hiddenfilesprefix = "";
//'default external dir
public static String _dirdefaultexternal = "";
//
public static class _typefilenameandpath{
/**
 * Holds a file name, its folder and both joined, all reset to empty by Initialize.
 */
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
/**
 * Empties every thumbnail folder listed in the Folders table. With _includenomediafile it also
 * removes the hidden variants, the .nomedia marker, the folders themselves, the table rows and any
 * leftovers under Thumbnails.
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
// Thumbnail folders are named after the numeric IdFolder.
String _foldername = _dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_cursor1.GetInt("IdFolder"));
// A missing folder or a failed listing skips only that folder, not the whole run.
if (!File.IsDirectory(_foldername,"")) {
continue;
}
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
// An empty name deletes the folder itself, after its files have been removed.
File.Delete(_foldername,"");
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
}
}
}
// Without _includenomediafile the rows stay, so folders are kept and only their thumbnails are
// rebuilt.
if (_includenomediafile) {
String _deletequery = "";
_deletequery = _deletequery+"DELETE from Folders";
_sql1.ExecNonQuery(_deletequery);
}
}
_sql1.Close();
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_mytoastmessageshow(ba,_trad(ba,"Database is busy, please retry Later"),true);
}
// The last folder is reset even when the database step failed.
_readsettings(ba);
_settings_lastfolder = "";
_savesettings(ba);
// The sweep below runs only in the full-delete mode.
if (!_includenomediafile) {
return "";
}
String _thumbsdir = _dirdefaultexternal+"/Thumbnails";
if (File.IsDirectory(_thumbsdir,"")) {
List _list1 = File.ListFiles(_thumbsdir);
if (_list1.IsInitialized()) {
final int _count = _list1.getSize()-1;
for (int _p = 0; _p <= _count; _p++) {
main._fileandtime _temp = new main._fileandtime();
_temp.Name = BA.ObjectToString(_list1.Get(_p));
// Loose files at the top are deleted. Sub-folders are emptied one level deep, and nested
// directories inside them are not descended.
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
_refreshallwidgetsdelayed(ba);
return "";
}
/**
 * The table row is removed first. Thumbnails are still deleted if the database step fails.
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
// Also removes the hidden variants that share this file name.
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
 * An empty path clears visit history for all folders. A database error returns before any setting
 * is touched.
 */
public static String  _deletehistory(BA ba, String _folderpath) throws Exception{
try {
_sql1.Initialize(_dirdefaultexternal,_dbname,false);
String _s = "UPDATE Folders ";
_s = _s+"SET ";
_s = _s+"LastVisit = "+BA.ObjectToString(Common.Null)+", ";
_s = _s+"Visits = 0 ";
// Without a WHERE clause the update applies to every row.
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
// Clearing all history also forgets the last folder and picture.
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
// The saved picture is forgotten when it lies in the cleared folder, even if the last folder
// differs.
if ((_settings_lastpicfilenameandpath).equals("") == false) {
_typefilenameandpath _info = new _typefilenameandpath();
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
 * Deletes a thumbnail and its variants named with ".", ".." and _hiddenfilesprefix in front. Each
 * missing file is recorded and ignored, so the rest are still tried.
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
public static double  _fractiontodouble(BA ba, String _fraction) throws Exception{
String[] _parts = Regex.Split("/",_fraction);
// The text must contain a "/", otherwise the second part is missing and indexing fails. For
// example "3/2" gives 1.5, and "1/0" gives Infinity because the division is in doubles.
return Double.parseDouble(_parts[0])/Double.parseDouble(_parts[1]);
}
public static String  _fullscreen(BA ba, boolean _fullscreen,String _subname) throws Exception{
Reflection _r = new Reflection();
_r.Target = _r.GetMostCurrent(_subname);
_r.Target = _r.RunMethod("getWindow");
// Android window flag 1024 requests full screen and 2048 forces it off. Both are cleared first so
// that exactly one of them is set afterwards.
_r.RunMethod2("clearFlags",BA.NumberToString(1024),"java.lang.int");
_r.RunMethod2("clearFlags",BA.NumberToString(2048),"java.lang.int");
if (_fullscreen) {
_r.RunMethod2("addFlags",BA.NumberToString(1024),"java.lang.int");
}else {
_r.RunMethod2("addFlags",BA.NumberToString(2048),"java.lang.int");
}
return "";
}
}
