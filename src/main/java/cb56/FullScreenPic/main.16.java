package cb56.FullScreenPic;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * Main activity. Its state is held in statics, and mostCurrent points to the live instance.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	BA activityBA;
	ActivityWrapper _activity;
    public static BA processBA;

/**
 * Position in _listviewfiles of the picture on screen.
 */
public static int _listviewfilescurrfileindex = 0;
public static float _shortcutslastxpos = 0f;
public static float _shortcutslastypos = 0f;
public static boolean _shortcutsvisible = false;
public static boolean _thumbnailsvisible = false;
public static anywheresoftware.b4a.objects.Timer _timerthumb = null;
public static boolean _slideshowrunning = false;
public static boolean _stopslideshowrequired = false;
public static boolean _panelshortcuts_button_clicked = false;
public static boolean _panelshortcuts_mover_clicked = false;
public anywheresoftware.b4a.objects.collections.List _listviewfiles = null;
public cb56.FullScreenPic.pinchzoomandmove _pz = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imv = null;
public cb56.FullScreenPic.options1 _options1 = null;
public cb56.FullScreenPic.gl _gl = null;
public cb56.FullScreenPic.fullscreenpicservice _fullscreenpicservice = null;
public static String  _menu_modify_click() throws Exception{
int _dir = 0;
String _returnmsg = "";
int _response = 0;
anywheresoftware.b4a.objects.IntentWrapper _onintent = null;
_dir = mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._filepath);
// -1 means no folder id was found; nothing is deleted or launched in that case.
if (_dir==-1) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, cannot modify Pic; please close the App and retry"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_returnmsg = mostCurrent._gl._trad(mostCurrent.activityBA,"To be able to edit a Pic you may need to install a dedicated app")+".";
_returnmsg = _returnmsg+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_returnmsg = _returnmsg+"If there are problems activating the photo editing app, delete the app's predefined in the system settings.";
_returnmsg = _returnmsg+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_returnmsg = _returnmsg+"Some Apps will create a copy of the edited image maybe in their default folder, it could be that you have to look for the modified Pic elsewhere...";
_response = 0;
_response = mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,_returnmsg,mostCurrent._gl._trad(mostCurrent.activityBA,"Modify Pic"),mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),mostCurrent._gl._trad(mostCurrent.activityBA,"Cancel"),mostCurrent._gl._trad(mostCurrent.activityBA,"Don't show more"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"modify.png"));
// Only Cancel aborts. "Don't show more" (NEGATIVE) still goes on to edit, after turning the notice
// off.
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";
 };
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
// Settings are reloaded before the flag changes, so the save writes the stored values plus this
// one change.
mostCurrent._gl._readsettings(mostCurrent.activityBA);
mostCurrent._gl._settings_showmsgmodifypic = "0";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 };
// Cached thumbnails live under Thumbnails/<folder id>; deleting them makes the edited picture get
// a new thumbnail.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_dir),mostCurrent._gl._filename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_dir),mostCurrent._gl._filename);
 };
// The first-thumbnail file stands for the whole folder, so removing it also forces the folder list
// to refresh.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_dir),mostCurrent._gl._firstthumbname)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_dir),mostCurrent._gl._firstthumbname);
mostCurrent._gl._bforcerefreshlistfolders = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._gl._bforcerefreshlistfiles = anywheresoftware.b4a.keywords.Common.True;
_onintent = new anywheresoftware.b4a.objects.IntentWrapper();
if (Double.parseDouble(mostCurrent._gl._getdeviceapi(mostCurrent.activityBA))>=Double.parseDouble("24")) { 
try { 
// The copy must exist before the provider URI is built; any failure here is reported as a lack of
// space and nothing is launched.
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._gl._filepath,mostCurrent._gl._filename,mostCurrent._gl._sharepath,mostCurrent._gl._filename);
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, not enough space, cannot start file:")+" "+mostCurrent._gl._filepath+"/"+mostCurrent._gl._filename,anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_onintent.Initialize(_onintent.ACTION_VIEW,BA.ObjectToString(mostCurrent._gl._createfileprovideruri(mostCurrent.activityBA,mostCurrent._gl._sharepath,mostCurrent._gl._filename)));
 // 1 = FLAG_GRANT_READ_URI_PERMISSION
_onintent.setFlags(1);
 }else {
// Below API 24 the file is opened in place with an edit action and a generic image type.
_onintent.Initialize(_onintent.ACTION_EDIT,"file://"+mostCurrent._gl._filepath+"/"+mostCurrent._gl._filename);
_onintent.SetType("image/*");
 };
try { 
// Brightness is put back before handing over to another app, but only when the setting is on and a
// non-zero value has been kept.
if (mostCurrent._gl._settings_maxscreenbrightness.equals("1") && mostCurrent._gl._currentbrightness!=0) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,_onintent.getObject());
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, cannot start dedicated App"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._photoeditor_folder,"")) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"The modified Pic could be in the folder: ")+mostCurrent._gl._photoeditor_folder,anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._gl._bforcerefreshlistfolders = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._bforcerefreshlistfiles = anywheresoftware.b4a.keywords.Common.True;
// If the editor's folder exists, it is added to the service's folder list so saved edits get
// picked up.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._photoeditor_folder,"")) { 
if (mostCurrent._gl._fullscreenpicservice_listfolderpath.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._gl._fullscreenpicservice_listfolderpath.Initialize();
 };
mostCurrent._gl._gesttablefolder(mostCurrent.activityBA,mostCurrent._gl._photoeditor_folder,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gl._fullscreenpicservice_listfolderpath.Add((Object)(mostCurrent._gl._photoeditor_folder));
 };
// The destroy flag is set before the service is stopped. The service is then rescheduled
// startdelay seconds ahead, e.g. 2 gives now + 2000 ms.
mostCurrent._gl._servicedestroy = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._fullscreenpicservice.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._fullscreenpicservice.getObject()));
 };
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(processBA,(Object)(mostCurrent._fullscreenpicservice.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long)(mostCurrent._gl._startdelay*1000L),mostCurrent._gl._startserviceduringsleep);
return "";
}
public static String  _menu_my_app_click() throws Exception{
String _szurlhead = "";
anywheresoftware.b4a.objects.IntentWrapper _onintent = null;
// The menu is closed before the browser intent starts.
mostCurrent._activity.CloseMenu();
_szurlhead = mostCurrent._gl._urlmyapps;
try { 
_onintent = new anywheresoftware.b4a.objects.IntentWrapper();
_onintent.Initialize(_onintent.ACTION_VIEW,_szurlhead);
if ((mostCurrent._gl._settings_maxscreenbrightness.equals("1") && mostCurrent._gl._currentbrightness!=0)) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,_onintent.getObject());
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
// The message shown includes the URL and the recorded exception text.
String _msgerr = anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage();
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Error opening url:")+" "+_szurlhead+" - "+_msgerr+anywheresoftware.b4a.keywords.Common.CRLF,anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
return "";
}
public static String  _menu_next_click() throws Exception{
int _index = 0;
String _szpath = "";
_index = 0;
// With a single file there is nothing to step to.
if (mostCurrent._listviewfiles.getSize()==1) { 
if (true) return "";};
// While a slideshow runs, Next and Previous only stop it; the picture does not move.
if (_slideshowrunning==anywheresoftware.b4a.keywords.Common.True) { 
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.True;
_stopslideshow();
if (true) return "";
 };
// Wraps from the last file to the first, e.g. size 5, index 4 gives 0.
if (_listviewfilescurrfileindex==mostCurrent._listviewfiles.getSize()-1) { 
_index = (int) (0);
 }else {
_index = (int) (_listviewfilescurrfileindex+1);
 };
// The index is stored before the path is checked, so it stays on the new file even if the lookup
// below fails.
_listviewfilescurrfileindex = _index;
_szpath = mostCurrent._gl._filepath+"/"+BA.ObjectToString(mostCurrent._listviewfiles.Get(_index));
if (mostCurrent._gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA,_szpath)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
// The old view is removed and the wrapper reset to null so that ShowPic creates a fresh one;
// errors here are only recorded.
if (mostCurrent._imv.IsInitialized()) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);};
 };
_showpic(mostCurrent._gl._filenameandpath,"Next",anywheresoftware.b4a.keywords.Common.False);
if (_shortcutsvisible==anywheresoftware.b4a.keywords.Common.True) { 
// Click flags are cleared so the redraw at the last saved position is not taken as a user click.
_panelshortcuts_mover_clicked = anywheresoftware.b4a.keywords.Common.False;
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.False;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else if(_thumbnailsvisible==anywheresoftware.b4a.keywords.Common.True) { 
_loadthumbnails(_listviewfilescurrfileindex);
if (_timerthumb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// A 1 ms interval makes the TimerThumb tick run almost at once after the thumbnails load.
_timerthumb.Initialize(processBA,"TimerThumb",(long) (1));
 };
_timerthumb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _menu_options1_click() throws Exception{
if (mostCurrent._gl._settings_maxscreenbrightness.equals("1") && mostCurrent._gl._currentbrightness!=0) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
// Zoom state and the picture view are cleared before the options screen opens, so returning
// redraws from scratch.
if (mostCurrent._pz.IsInitialized()) { 
mostCurrent._pz._clear();
 };
if (mostCurrent._imv.IsInitialized()) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);};
 };
// These flags tell the options screen it was opened from this activity, not from a widget or
// shortcut, and that no single-item setup is asked for.
mostCurrent._gl._options1_configuregridcolumns = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._options1_configuremaxpicsinfolder = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._options1_configurecompressquality = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._boptions1calledfrommain = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._bcalledfromwidgetforconfigwidgets = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._bcalledfromwidgetforconfig = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._bcalledfromshortcutforconfigslideshow = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._bcalledfromshortcutforconfig = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._gl._settings_maxscreenbrightness.equals("1") && mostCurrent._gl._currentbrightness!=0) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,mostCurrent._options1.getObject());
return "";
}
public static String  _menu_previous_click() throws Exception{
int _index = 0;
String _szpath = "";
_szpath = "";
if (mostCurrent._listviewfiles.getSize()==1) { 
if (true) return "";};
if (_slideshowrunning==anywheresoftware.b4a.keywords.Common.True) { 
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.True;
_stopslideshow();
if (true) return "";
 };
_index = _listviewfilescurrfileindex;
// Wraps from the first file to the last: index 0 becomes size, and the step below gives size-1
// (size 5 gives 4).
if (_listviewfilescurrfileindex==0) { 
_index = mostCurrent._listviewfiles.getSize();
 };
_index = (int) (_index-1);
_listviewfilescurrfileindex = _index;
_szpath = mostCurrent._gl._filepath+"/"+BA.ObjectToString(mostCurrent._listviewfiles.Get(_index));
if (mostCurrent._gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA,_szpath)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
if (mostCurrent._imv.IsInitialized()) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);};
 };
_showpic(mostCurrent._gl._filenameandpath,"Prev",anywheresoftware.b4a.keywords.Common.False);
if (_shortcutsvisible==anywheresoftware.b4a.keywords.Common.True) { 
_panelshortcuts_mover_clicked = anywheresoftware.b4a.keywords.Common.False;
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.False;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else if(_thumbnailsvisible==anywheresoftware.b4a.keywords.Common.True) { 
_loadthumbnails(_listviewfilescurrfileindex);
if (_timerthumb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_timerthumb.Initialize(processBA,"TimerThumb",(long) (1));
 };
_timerthumb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
