package cb56.FullScreenPic;

import android.app.Activity;
import android.graphics.Bitmap;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import flm.b4a.animationplus.AnimationPlusWrapper;
import uk.co.martinpearman.b4a.location.GeocoderWrapper;

public class main extends Activity implements B4AActivity{
	public static int _animationduration_first_last_enhancedtransitionpics;
	public static int _listviewfilescurrfileindex;
	public static int _listviewfileslastgoodpicfileindex;
	public static boolean _panelshortcuts_button_clicked;
	public static float _shortcutslastxpos;
	public static float _shortcutslastypos;
	public static boolean _showpicinfomanualwithanimation;
	public static boolean _startfromshortcutsbutton;
	public static main mostCurrent;
	public static BA processBA;
    ActivityWrapper _activity;
	BA activityBA;
	public List _listviewfiles = null;
	public pinchzoomandmove _pz = null;
	public ImageViewWrapper _imv = null;
	public GeocoderWrapper _geocoder1 = null;
	public LabelWrapper _lblzoom = null;
	public LabelWrapper _lblpicinfo = null;
	public ImageViewWrapper _imgstarpicinfo = null;
	public ImageViewWrapper _imgmapsinfo = null;
	public ImageViewWrapper _imvexit = null;
	public listfolders _listfolders = null;
	public listfiles _listfiles = null;
	public gl _gl = null;

public static String  _menu_help_click() throws Exception{
// Italian help is shown only when English is not forced ("0") and the language is IT. Every other
// case falls through to English.
if ((mostCurrent._gl._settings_language_always_en).equals("0")) { 
if ((mostCurrent._gl._settings_language.toUpperCase()).equals("IT")) { 
_showhelp("it");
if (true) return "";
 };
 };
_showhelp("en");
return "";
}
public static String  _menu_instantcrop_click() throws Exception{
int _result = 0;
Reflection _thisactivity = null;
Reflection _canvastwo = null;
CanvasWrapper.BitmapWrapper _fullimage = null;
CanvasWrapper _canvas = null;
File.OutputStreamWrapper _out = null;
String _ext = "";
String _name = "";
mostCurrent._gl._instantcrop_folder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+"Cropped";
if (mostCurrent._lblzoom.IsInitialized()) { 
mostCurrent._lblzoom.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._lblpicinfo.IsInitialized()) { 
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
// The overlays, shortcuts and thumbnails are hidden before the root view is drawn into the bitmap
// so they stay out of the saved image. The 125 ms pause lets those hides take effect first.
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (125));
// MakeDir failure is only recorded. Saving into a missing folder then fails at OpenOutput and ends
// in the outer catch's toast.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._instantcrop_folder,"")==anywheresoftware.b4a.keywords.Common.False) { 
try { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Cropped");
 } 
       catch (Exception e8) {
			processBA.setLastException(e8); };
 };
try { 
_thisactivity = new Reflection();
_canvastwo = new Reflection();
_fullimage = new CanvasWrapper.BitmapWrapper();
_canvas = new CanvasWrapper();
// Render the activity's root view into a bitmap of the screen size
_thisactivity.Target = _thisactivity.GetActivityBA(processBA);
_thisactivity.Target = _thisactivity.GetField("vg");
_fullimage.InitializeMutable(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_canvas.Initialize2((android.graphics.Bitmap)(_fullimage.getObject()));
_canvastwo.Target = _canvas;
// View.draw needs a plain android.graphics.Canvas, so the wrapper's inner "canvas" field is pulled
// out by reflection.
_canvastwo.Target = _canvastwo.GetField("canvas");
_thisactivity.RunMethod4("draw",new Object[]{_canvastwo.Target},new String[]{"android.graphics.Canvas"});
_out = new File.OutputStreamWrapper();
_ext = "";
_name = "";
try { 
// This is the text after the last dot, e.g. "IMG_01.png" gives "png". The catch leaves it empty.
_ext = mostCurrent._gl._filename.substring(mostCurrent._gl._filename.lastIndexOf(".")+1);
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
_ext = "";
 };
// Save with the original base name and a .jpg extension
if ((_ext).equals("") == false) { 
// Only the extension letters are cut, so the dot stays. "IMG_01.png" becomes "IMG_01." + "jpg" =
// "IMG_01.jpg".
_name = mostCurrent._gl._filename.substring((int) (0),mostCurrent._gl._filename.length()-_ext.length())+"jpg";
 }else {
// This is reached when nothing follows the last dot.
_name = mostCurrent._gl._filename+".jpg";
 };
// False means no append, so an earlier crop with the same name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._gl._instantcrop_folder,_name,anywheresoftware.b4a.keywords.Common.False);
_fullimage.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
// The folder is registered first so that _getidfolder can return its id. That id names the
// thumbnail subfolder checked below.
mostCurrent._gl._gesttablefolder(mostCurrent.activityBA,mostCurrent._gl._instantcrop_folder,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_result = mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._instantcrop_folder);
// Drop a stale thumbnail of the saved file, if any
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal+"/"+"Thumbnails/"+BA.NumberToString(_result),_name)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/"+"Thumbnails/"+BA.NumberToString(_result),_name);
 };
// This forces both lists to rebuild so the new file shows up.
mostCurrent._gl._bforcerefreshlistfolders = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._bforcerefreshlistfiles = anywheresoftware.b4a.keywords.Common.True;
// Only the positive answer leaves for the Cropped folder. Cancel stays on the current picture.
if (mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,mostCurrent._gl._trad(mostCurrent.activityBA,"Cropped Pic saved in")+": \n\n"+mostCurrent._gl._instantcrop_folder,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Go to Cropped Folder"),mostCurrent._gl._trad(mostCurrent.activityBA,"Cancel"),"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"crop.png"))==DialogResponse.POSITIVE) { 
mostCurrent._gl._filepath = mostCurrent._gl._instantcrop_folder;
mostCurrent._gl._filename = "";
mostCurrent._gl._filenameandpath = "*";
// Brightness is restored before leaving, when the max-brightness setting is on and a current value
// other than 0 is held.
if ((mostCurrent._gl._settings_maxscreenbrightness).equals("1")) { 
if (mostCurrent._gl._currentbrightness!=0) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
 };
if (mostCurrent._pz.IsInitialized()) { 
mostCurrent._pz._clear();
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,mostCurrent._listfiles.getObject());
 };
 } 
       catch (Exception e87) {
			processBA.setLastException(e87);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, can't Crop Pic"),anywheresoftware.b4a.keywords.Common.True);
 };
// This runs after both success and failure. It redraws persistent pic info without animation and
// puts the overlays back in front.
if ((mostCurrent._gl._settings_picinfopersistent).equals("1")) { 
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.False;
_showpicinfo();
if (mostCurrent._lblpicinfo.IsInitialized()) { 
mostCurrent._lblpicinfo.BringToFront();
 };
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.BringToFront();
 };
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.BringToFront();
 };
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.BringToFront();
 };
if (mostCurrent._lblzoom.IsInitialized()) { 
mostCurrent._lblzoom.BringToFront();
 };
 };
return "";
}
public static String  _menu_last_click() throws Exception{
int _lastfile = 0;
String _filenameandpath = "";
int _duration = 0;
AnimationPlusWrapper _anim_last = null;
// With a single file there is no other picture to jump to.
if (mostCurrent._listviewfiles.getSize()==1) { 
if (true) return "";};
_lastfile = _listviewfileslastgoodpicfileindex;
// A negative index means no last good picture is recorded, so the last list entry is used instead.
if (_lastfile<0) { 
_lastfile = (int) (mostCurrent._listviewfiles.getSize()-1);};
_listviewfilescurrfileindex = _lastfile;
_filenameandpath = mostCurrent._gl._filepath+"/"+BA.ObjectToString(mostCurrent._listviewfiles.Get(_lastfile));
// If the globals cannot be set from this path, the switch stops here with no animation.
if (mostCurrent._gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA,_filenameandpath)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
if ((mostCurrent._gl._settings_enhancedtransitionpics).equals("1")) { 
_duration = _animationduration_first_last_enhancedtransitionpics;
// Fade out; the file switch happens in Anim_Last_AnimationEnd
_anim_last = new AnimationPlusWrapper();
// The "Anim_Last" prefix routes the end event to _anim_last_animationend. The alpha goes from 1 to
// 0 so the current picture fades out.
_anim_last.InitializeAlpha(mostCurrent.activityBA,"Anim_Last",(float) (1),(float) (0));
_anim_last.setDuration((long) (_duration));
_anim_last.setRepeatCount((int) (0));
_anim_last.Start((android.view.View)(mostCurrent._imv.getObject()));
 }else {
// Without enhanced transitions the end handler is called directly, so the switch happens at once.
_anim_last_animationend();
 };
return "";
}
public static String  _menu_listfiles_click() throws Exception{
// The list is refused when the current path is empty or no longer exists.
if ((mostCurrent._gl._filepath).equals("") || anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._filepath,"")==anywheresoftware.b4a.keywords.Common.False) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, can't open Files List."),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
mostCurrent._gl._filepath = mostCurrent._gl._settings_lastfolder;
mostCurrent._gl._filename = "";
mostCurrent._gl._filenameandpath = "*";
if ((mostCurrent._gl._settings_maxscreenbrightness).equals("1")) { 
if (mostCurrent._gl._currentbrightness!=0) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
 };
if (mostCurrent._pz.IsInitialized()) { 
mostCurrent._pz._clear();
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,mostCurrent._listfiles.getObject());
return "";
}
public static String  _menu_listfolders_click() throws Exception{
if ((mostCurrent._gl._settings_maxscreenbrightness).equals("1")) { 
if (mostCurrent._gl._currentbrightness!=0) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
 };
if (mostCurrent._pz.IsInitialized()) { 
mostCurrent._pz._clear();
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,mostCurrent._listfolders.getObject());
return "";
}
public static String  _menu_mapsbyaddress_click() throws Exception{
// -1 in either coordinate marks a picture without GPS tags, so both must be set.
if (mostCurrent._gl._latitude!=-1 && mostCurrent._gl._longitude!=-1) { 
mostCurrent._geocoder1.Initialize(processBA,"geocoder1");
// This asks for at most 5 addresses. The result comes back later through the "geocoder1" events,
// not here.
mostCurrent._geocoder1.GetFromLocation(processBA,mostCurrent._gl._latitude,mostCurrent._gl._longitude,(int) (5),anywheresoftware.b4a.keywords.Common.Null);
 }else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry can't show Map, no GPS tags found."),anywheresoftware.b4a.keywords.Common.True);
 };
// When the menu was opened from the shortcuts button, the panel is reopened at its last position.
if (_startfromshortcutsbutton==anywheresoftware.b4a.keywords.Common.True) { 
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.True;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 };
return "";
}
public static String  _menu_mapsbycoordinates_click() throws Exception{
if (mostCurrent._gl._latitude!=-1 && mostCurrent._gl._longitude!=-1) { 
_openmaps((float) (mostCurrent._gl._latitude),(float) (mostCurrent._gl._longitude),"");
 }else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry can't show Map, no GPS tags found."),anywheresoftware.b4a.keywords.Common.True);
 };
if (_startfromshortcutsbutton==anywheresoftware.b4a.keywords.Common.True) { 
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.True;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 };
return "";
}
}
