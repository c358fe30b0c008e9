package cb56.FullScreenPic;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
    public gl _gl = null;
public fullscreenpicservice _fullscreenpicservice = null;

/**
 * Copies or moves the current file into a user-picked folder. _whattodo is "MOVE" or "COPY", and
 * every path returns "".
 */
public static String _menu_copymovefile_click(String _whattodo) throws Exception{
String _extsdavailable = "";
String _title = "";
String _icon = "";
String _strmsg = "";
String _dest = "";
anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog _fd = null;
int _ret = 0;
String _toast2 = "";
String _question = "";
String _u = "";
int _vtargetfilesize = 0;
int _vesistetargetfilesize = 0;
boolean _vfileexists = false;
int _idcurrdir = 0;
int _iddestfolder = 0;
existfile _vexistfile = null;
String _vdestfilename = "";
// Settings are read first so the remembered destination folders are current. They are saved again
// only after a successful copy.
mostCurrent._gl._readsettings(mostCurrent.activityBA);
// an external memory is offered only when it differs from the internal root
if ((mostCurrent._gl._extsd).equals("") == false && (mostCurrent._gl._extsd).equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()) == false) { 
_extsdavailable = "Ext Sd";
if ((mostCurrent._gl._extsd).equals("/")) { 
_extsdavailable = "Root";};
 };
if ((_whattodo).equals("MOVE")) { 
_title = mostCurrent._gl._trad(mostCurrent.activityBA,"Move the File:");
_icon = "movetofolder.png";}
else if ((_whattodo).equals("COPY")) { 
_title = mostCurrent._gl._trad(mostCurrent.activityBA,"Copy the File:");
_icon = "copytofolder.png";};
_strmsg = _title+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)(34))))+mostCurrent._gl._filepath+"/"+mostCurrent._gl._filename+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)(34))))+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_strmsg = _strmsg+mostCurrent._gl._trad(mostCurrent.activityBA,"Please choose destination memory . . .");
_dest = "";
// External memory is offered when it is writable, or when it is "/" even if it is not writable.
// The positive button picks it, and the negative button picks internal memory.
if ((_extsdavailable).equals("") == false && (mostCurrent._gl._testifwritable(mostCurrent.activityBA,mostCurrent._gl._extsd)) || ((_extsdavailable).equals("") == false && (mostCurrent._gl._extsd).equals("/"))) { 
_ret = mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,_strmsg,mostCurrent._gl._appname,_extsdavailable,mostCurrent._gl._trad(mostCurrent.activityBA,"Cancel"),mostCurrent._gl._trad(mostCurrent.activityBA,"Internal SD"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_icon));
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_dest = "External";}
else if(_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
_dest = "Internal";}
else if(_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";}
else {
 };
 }else {
_dest = "Internal";
// This branch is reached with "/" only when the external root itself is "/".
if ((mostCurrent._gl._extsd).equals("/")) { 
_dest = "External";};
 };
_fd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog();
if ((_dest).equals("Internal")) { 
// A remembered folder that no longer exists is cleared, so the dialog falls back to the memory's
// root.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._settings_lastdestinationintfolder,"")==false) { 
mostCurrent._gl._settings_lastdestinationintfolder = "";};
if ((mostCurrent._gl._settings_lastdestinationintfolder).equals("")) { 
_fd.setFilePath(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal());
_fd.setChosenName(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal());
 }else {
_fd.setFilePath(mostCurrent._gl._settings_lastdestinationintfolder);
_fd.setChosenName(mostCurrent._gl._settings_lastdestinationintfolder);
 };
 }else if((_dest).equals("External")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._settings_lastdestinationextfolder,"")==false) { 
mostCurrent._gl._settings_lastdestinationextfolder = "";};
if ((mostCurrent._gl._settings_lastdestinationextfolder).equals("")) { 
_fd.setFilePath(mostCurrent._gl._extsd);
_fd.setChosenName(mostCurrent._gl._extsd);
 }else {
// With "/" as external memory, browsing always starts at "/" and ignores the remembered folder.
if ((mostCurrent._gl._extsd).equals("/")) { 
_fd.setFilePath("/");
_fd.setChosenName("/");
 }else {
_fd.setFilePath(mostCurrent._gl._settings_lastdestinationextfolder);
_fd.setChosenName(mostCurrent._gl._settings_lastdestinationextfolder);
 };
 };
 };
_fd.setShowOnlyFolders(anywheresoftware.b4a.keywords.Common.False);
_fd.setFileFilter("");
_fd.TextColor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_fd.Show((CharSequence)(BA.ObjectToCharSequence(mostCurrent._gl._trad(mostCurrent.activityBA,"Please select destination folder")+" . . .")),mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),mostCurrent._gl._trad(mostCurrent.activityBA,"Cancel"),"",mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_icon).getObject());
if (_fd.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";};
if (_fd.getFilePath().trim().equals("")) { 
if (true) return "";};
mostCurrent._gl._mydoevents(mostCurrent.activityBA);
// Both values start as the same folder, and the chosen name wins when it is not blank.
if (_fd.getChosenName().trim().equals("") == false) { 
_u = _fd.getChosenName().trim();}
else {
_u = _fd.getFilePath().trim();};
// An empty file name checks the chosen path itself, which rejects a selection that no longer
// exists.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_u,"")==anywheresoftware.b4a.keywords.Common.False) { 
_strmsg = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, can't access")+" "+_u+"\n"+mostCurrent._gl._trad(mostCurrent.activityBA,"Be sure you have selected a folder")+".";
_bctoastmessageshow(_strmsg,anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// The comparison ignores case, so "/sdcard/Pics" and "/SDCARD/pics" count as the same folder and
// are refused.
if (mostCurrent._gl._filepath.trim().toUpperCase().equals(_u.toUpperCase())) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, can't copy: souce and destination are equal")+".",anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// This size is compared with the existing destination file's size to decide whether source
// thumbnails can be reused.
_vtargetfilesize = (int) (anywheresoftware.b4a.keywords.Common.File.Size(mostCurrent._gl._filepath,mostCurrent._gl._filename));
_vesistetargetfilesize = 0;
_vfileexists = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_u,mostCurrent._gl._filename)==anywheresoftware.b4a.keywords.Common.True) { 
_vesistetargetfilesize = (int) (anywheresoftware.b4a.keywords.Common.File.Size(_u,mostCurrent._gl._filename));
_question = mostCurrent._gl._trad(mostCurrent.activityBA,"A file with the same name already exist in the destination folder and will be overwritten.")+"\n\n"+mostCurrent._gl._trad(mostCurrent.activityBA,"Are you sure?");
_ret = mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,_question,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Yes"),mostCurrent._gl._trad(mostCurrent.activityBA,"Cancel"),"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"warning.png"));
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";};
_vfileexists = anywheresoftware.b4a.keywords.Common.True;
 };
// A failed copy returns here, before the last destination is saved and before any delete is
// queued.
try { anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._gl._filepath,mostCurrent._gl._filename,_u,mostCurrent._gl._filename);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_strmsg = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, can't copy")+" "+mostCurrent._gl._filename+" "+mostCurrent._gl._trad(mostCurrent.activityBA,"to")+" "+_u;
_strmsg = _strmsg+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._gl._trad(mostCurrent.activityBA,"There are problems writing to destination folder")+".\n\n"+mostCurrent._gl._trad(mostCurrent.activityBA,"Please use stock file manager to copy to destination folder")+".";
_toast2 = _strmsg;
_bctoastmessageshow(_toast2,anywheresoftware.b4a.keywords.Common.True);
_bctoastmessageshow(_toast2,anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
_idcurrdir = mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._filepath);
// This call on the destination must come before its id lookup on the next line. If the two are
// swapped, the lookup runs before the destination has been passed through that call.
mostCurrent._gl._gesttablefolder(mostCurrent.activityBA,_u,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_iddestfolder = mostCurrent._gl._getidfolder(mostCurrent.activityBA,_u);
_vdestfilename = mostCurrent._gl._filename;
// Thumbnail folders are keyed by folder id, so thumbnails are handled only when both ids are
// positive. Otherwise the file is copied without thumbnails.
if (_idcurrdir>0 && _iddestfolder>0) { 
_vexistfile = new existfile();
// The search below looks up names in the source folder's thumbnail directory.
_vexistfile._initialize(processBA,mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_idcurrdir));
// stale thumbnails of the destination folder are removed first
try { anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),_vdestfilename);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
try { anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),"."+_vdestfilename);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
try { anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),".."+_vdestfilename);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
try { anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),mostCurrent._gl._hiddenfilesprefix+_vdestfilename);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
try { anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),mostCurrent._gl._firstthumbname);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
// source thumbnails are reused only when the overwritten file had the same size
if (_vfileexists==anywheresoftware.b4a.keywords.Common.False || (_vfileexists==anywheresoftware.b4a.keywords.Common.True && _vtargetfilesize==_vesistetargetfilesize)) { 
// All four copies share one try, so the first failure skips the rest. The operation itself still
// completes.
try { if (_vexistfile._search(_vdestfilename)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_idcurrdir),_vdestfilename,mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),_vdestfilename);
 };
if (_vexistfile._search("."+_vdestfilename)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_idcurrdir),"."+_vdestfilename,mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),"."+_vdestfilename);
 };
if (_vexistfile._search(".."+_vdestfilename)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_idcurrdir),".."+_vdestfilename,mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),".."+_vdestfilename);
 };
if (_vexistfile._search(mostCurrent._gl._hiddenfilesprefix+_vdestfilename)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_idcurrdir),mostCurrent._gl._hiddenfilesprefix+_vdestfilename,mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),mostCurrent._gl._hiddenfilesprefix+_vdestfilename);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 };
 };
// The last destination is remembered separately for each memory.
if ((_dest).equals("Internal")) { 
mostCurrent._gl._settings_lastdestinationintfolder = _u;
 }else if((_dest).equals("External")) { 
mostCurrent._gl._settings_lastdestinationextfolder = _u;
 };
mostCurrent._gl._savesettings(mostCurrent.activityBA);
if ((_whattodo).equals("MOVE")) { 
// A move is a copy followed by a queued call to Menu_DeleteFile_Click, which runs only after this
// sub returns. Every cancel or copy failure returns before this point, so the source is never
// queued for deletion unless the copy succeeded.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,getObject(),"Menu_DeleteFile_Click",(Object)("0"));
 };
mostCurrent._gl._bforcerefreshlistfolders = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._bforcerefreshlistfiles = anywheresoftware.b4a.keywords.Common.True;
if ((_whattodo).equals("MOVE")) { 
_bctoastmessageshow(mostCurrent._gl._filename+" "+mostCurrent._gl._trad(mostCurrent.activityBA,"moved to")+" "+_u,anywheresoftware.b4a.keywords.Common.True);
 }else if((_whattodo).equals("COPY")) { 
_bctoastmessageshow(mostCurrent._gl._filename+" "+mostCurrent._gl._trad(mostCurrent.activityBA,"copied to")+" "+_u,anywheresoftware.b4a.keywords.Common.True);
 };
// The list is created only if needed, so entries already queued by an earlier operation are kept.
if (mostCurrent._gl._fullscreenpicservice_listfolderpath.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._gl._fullscreenpicservice_listfolderpath.Initialize();};
// The flag is set before the service is stopped. The service is then restarted on the folder list.
mostCurrent._gl._servicedestroy = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,fullscreenpicservice.getObject()))) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,fullscreenpicservice.getObject());
 };
// the service rescans the folders touched by the operation
if ((_whattodo).equals("MOVE")) { 
mostCurrent._gl._fullscreenpicservice_listfolderpath.Add(mostCurrent._gl._filepath);
mostCurrent._gl._fullscreenpicservice_listfolderpath.Add(_u);
 }else if((_whattodo).equals("COPY")) { 
mostCurrent._gl._fullscreenpicservice_listfolderpath.Add(_u);
 };
// The start time is in milliseconds. For example, a start delay of 5 schedules the service 5000 ms
// after now.
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(processBA,fullscreenpicservice.getObject(),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+mostCurrent._gl._startdelay*1000L,mostCurrent._gl._startserviceduringsleep);
return "";
}
}
