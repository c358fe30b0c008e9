package cb56.FullScreenPic;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.gifdecoder.GifDecoder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Static handlers reach the running activity through mostCurrent, so they need an instance to have
 * set it.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	BA activityBA;
	ActivityWrapper _activity;

	public static BA processBA;
	
/**
 * ActionId of the quick-action menu item that sets the favorite pic of all widgets
 */
public static int _actionid_menu_widgetsfavoritepic = 0;
/**
 * ActionId of the quick-action menu item that clears the favorite pic of all widgets
 */
public static int _actionid_menu_widgetsfavoritepicclear = 0;
/**
 * ActionId of the quick-action menu item that sets the favorite pic of widget 1
 */
public static int _actionid_menu_widget1favoritepic = 0;
/**
 * ActionId of the quick-action menu item that sets the favorite pic of widget 2
 */
public static int _actionid_menu_widget2favoritepic = 0;
/**
 * ActionId of the quick-action menu item that sets the favorite pic of widget 3
 */
public static int _actionid_menu_widget3favoritepic = 0;
// animated gif playback
public static Timer _timergif = null;
/**
 * Index of the gif frame currently shown. It is shared by all instances because it is static.
 */
public static int _frame = 0;

public anywheresoftware.b4a.objects.ImageViewWrapper _imv = null;
public static boolean _showpicforceanimation = false;
public static boolean _showpicinfomanualwithanimation = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblzoom = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpicinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgstarpicinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmapsinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imvexit = null;
public anywheresoftware.b4a.agraham.gifdecoder.GifDecoder _gif = null;
public cb56.FullScreenPic.gl _gl = null;
/**
 * Handles a quick-action menu pick. It stores or clears the favorite pic for widgets 1-3, writes
 * or deletes their picture files, then refreshes all widgets.
 */
public static String  _ahquickaction3dmenuwidgetfavoritepic_click(int _whichwidget,int _actionid) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmappic1 = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmappic2 = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmappic3 = null;
// Settings are read again first, so the save below writes back the stored values with only the
// favorite paths changed.
mostCurrent._gl._readsettings(mostCurrent.activityBA);
_bitmappic1 = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bitmappic2 = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bitmappic3 = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
if (_actionid==_actionid_menu_widget1favoritepic) {
mostCurrent._gl._settings_widget1favoritepicfilenameandpath = mostCurrent._gl._filenameandpath;
_createwidgetpic((int) (1),(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap()),"widget1_FavoritePic.jpg");
// The favorite pic is stored and written whatever the action. The success message appears only
// when widget 1's action is "1" or "9".
if ((mostCurrent._gl._settings_widget1action.equals("1") || mostCurrent._gl._settings_widget1action.equals("9"))) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Widget 2x1 Favorite Pic Set"),false);
 }else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"To show your favorite Pic in Widgets, please set in Options the appropriate Widget Action")+".",true);
 };
 }else if(_actionid==_actionid_menu_widget2favoritepic) { 
mostCurrent._gl._settings_widget2favoritepicfilenameandpath = mostCurrent._gl._filenameandpath;
_createwidgetpic((int) (2),(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap()),"widget2_FavoritePic.jpg");
if ((mostCurrent._gl._settings_widget2action.equals("1") || mostCurrent._gl._settings_widget2action.equals("9"))) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Widget 3x2 Favorite Pic Set"),false);
 }else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"To show your favorite Pic in Widgets, please set in Options the appropriate Widget Action")+".",true);
 };
 }else if(_actionid==_actionid_menu_widget3favoritepic) { 
mostCurrent._gl._settings_widget3favoritepicfilenameandpath = mostCurrent._gl._filenameandpath;
_createwidgetpic((int) (3),(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap()),"widget3_FavoritePic.jpg");
if ((mostCurrent._gl._settings_widget3action.equals("1") || mostCurrent._gl._settings_widget3action.equals("9"))) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Widget 4x3 Favorite Pic Set"),false);
 }else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"To show your favorite Pic in Widgets, please set in Options the appropriate Widget Action")+".",true);
 };
 }else if(_actionid==_actionid_menu_widgetsfavoritepic) { 
mostCurrent._gl._settings_widget1favoritepicfilenameandpath = mostCurrent._gl._filenameandpath;
mostCurrent._gl._settings_widget2favoritepicfilenameandpath = mostCurrent._gl._filenameandpath;
mostCurrent._gl._settings_widget3favoritepicfilenameandpath = mostCurrent._gl._filenameandpath;
// The image view's current bitmap is wrapped once for each widget. Each widget file is then
// written from its own wrapper.
_bitmappic1 = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap());
_bitmappic2 = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap());
_bitmappic3 = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap());
_createwidgetpic((int) (1),_bitmappic1,"widget1_FavoritePic.jpg");
_createwidgetpic((int) (2),_bitmappic2,"widget2_FavoritePic.jpg");
_createwidgetpic((int) (3),_bitmappic3,"widget3_FavoritePic.jpg");
// The plain success message appears only when all three widgets have action "1" or "9". If any one
// differs, the pictures are still written, but the hint message is shown.
if ((mostCurrent._gl._settings_widget1action.equals("1") || mostCurrent._gl._settings_widget1action.equals("9")) && (mostCurrent._gl._settings_widget2action.equals("1") || mostCurrent._gl._settings_widget2action.equals("9")) && (mostCurrent._gl._settings_widget3action.equals("1") || mostCurrent._gl._settings_widget3action.equals("9"))) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"All Widgets Favorite Pic Set"),false);
 }else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"To show your favorite Pic in Widgets, please set in Options the appropriate Widget Action")+".",true);
 };
 }else if(_actionid==_actionid_menu_widgetsfavoritepicclear) { 
mostCurrent._gl._settings_widget1favoritepicfilenameandpath = "";
mostCurrent._gl._settings_widget2favoritepicfilenameandpath = "";
mostCurrent._gl._settings_widget3favoritepicfilenameandpath = "";
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"All Widgets Favorite Pic Cleared"),false);
 };
// Settings are saved whatever the action id, even if it matched no branch. For the clear action,
// the paths are saved as empty before the picture files are deleted.
mostCurrent._gl._savesettings(mostCurrent.activityBA);
if (_actionid==_actionid_menu_widgetsfavoritepicclear) { 
// Each delete is guarded by an existence check, so a widget that never had a favorite file is
// skipped.
if (File.Exists(mostCurrent._gl._dirdefaultexternal,"widget1_FavoritePic.jpg")) { 
File.Delete(mostCurrent._gl._dirdefaultexternal,"widget1_FavoritePic.jpg");
 };
if (File.Exists(mostCurrent._gl._dirdefaultexternal,"widget2_FavoritePic.jpg")) { 
File.Delete(mostCurrent._gl._dirdefaultexternal,"widget2_FavoritePic.jpg");
 };
if (File.Exists(mostCurrent._gl._dirdefaultexternal,"widget3_FavoritePic.jpg")) { 
File.Delete(mostCurrent._gl._dirdefaultexternal,"widget3_FavoritePic.jpg");
 };
 };
// Widgets are refreshed after every action id, including one that matched no branch.
mostCurrent._gl._refreshallwidgetsdelayed(mostCurrent.activityBA);
return "";
}
/**
 * The old image view is removed and its wrapper emptied, so _showpic starts without it. A failed
 * removal is recorded and ignored.
 */
public static String  _anim_first_animationend() throws Exception{
if ((mostCurrent._imv.IsInitialized())) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Null);
 } 
       catch (Exception e110) {
			processBA.setLastException(e110);		};
};
// The force-animation flag is raised only for this one _showpic call.
_showpicforceanimation = true;
_showpic(mostCurrent._gl._filenameandpath,"First",false);
_showpicforceanimation = false;
return "";
}
public static String  _anim_last_animationend() throws Exception{
if ((mostCurrent._imv.IsInitialized())) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Null);
 } 
       catch (Exception e101) {
			processBA.setLastException(e101);		};
};
_showpicforceanimation = true;
_showpic(mostCurrent._gl._filenameandpath,"Last",false);
_showpicforceanimation = false;
return "";
}
/**
 * After the old view is removed, moving on is left to the Next menu handler.
 */
public static String  _anim_next_animationend() throws Exception{
if ((mostCurrent._imv.IsInitialized())) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Null);
 } 
       catch (Exception e92) {
			processBA.setLastException(e92);		};
};
_menu_next_click();
return "";
}
/**
 * After the old view is removed, moving back is left to the Previous menu handler.
 */
public static String  _anim_previous_animationend() throws Exception{
if ((mostCurrent._imv.IsInitialized())) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Null);
 } 
       catch (Exception e83) {
			processBA.setLastException(e83);		};
};
_menu_previous_click();
return "";
}
public static String  _anim_showpic_animationend() throws Exception{
try { 
// A failure to center is recorded, and the rest of the handler still runs.
mostCurrent._gl._centeronscreen(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._imv.getObject()),mostCurrent._activity);
 } 
       catch (Exception e77) {
			processBA.setLastException(e77);};
mostCurrent._gl._mydoevents(mostCurrent.activityBA);
// demo images, the app's own folder and e-mail attachments are not remembered as last pic
if ((mostCurrent._gl._filepath.equals(mostCurrent._gl._dirdefaultexternal+"/DemoImages") == false) && (mostCurrent._gl._filepath.equals(mostCurrent._gl._dirdefaultexternal) == false) && (mostCurrent._gl._filepath.equals("/data/data/com.android.email/files") == false)) { 
// Settings are read again before the last folder and pic are set, so the save keeps the other
// stored values.
mostCurrent._gl._readsettings(mostCurrent.activityBA);
mostCurrent._gl._settings_lastfolder = mostCurrent._gl._filepath;
mostCurrent._gl._settings_lastpicfilenameandpath = mostCurrent._gl._filenameandpath;
mostCurrent._gl._savesettings(mostCurrent.activityBA);
// A last pic is written only for widgets whose action is "0" or "3" and whose flag file exists.
// For widget 2 that means "widget2.flag" must exist, and "widget2_LastPic.png" is written.
if ((mostCurrent._gl._settings_widget1action.equals("0") || mostCurrent._gl._settings_widget1action.equals("3")) && File.Exists(mostCurrent._gl._dirdefaultexternal,"widget"+BA.NumberToString(1)+".flag")) { 
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmappic = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bitmappic = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap());
_createwidgetpic((int) (1),_bitmappic,"widget"+BA.NumberToString(1)+"_LastPic.png");
 };
if ((mostCurrent._gl._settings_widget2action.equals("0") || mostCurrent._gl._settings_widget2action.equals("3")) && File.Exists(mostCurrent._gl._dirdefaultexternal,"widget"+BA.NumberToString(2)+".flag")) { 
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmappic = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bitmappic = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap());
_createwidgetpic((int) (2),_bitmappic,"widget"+BA.NumberToString(2)+"_LastPic.png");
 };
if ((mostCurrent._gl._settings_widget3action.equals("0") || mostCurrent._gl._settings_widget3action.equals("3")) && File.Exists(mostCurrent._gl._dirdefaultexternal,"widget"+BA.NumberToString(3)+".flag")) { 
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmappic = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bitmappic = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap());
_createwidgetpic((int) (3),_bitmappic,"widget"+BA.NumberToString(3)+"_LastPic.png");
 };
// Widgets are refreshed only when the last folder was recorded. Pictures from the excluded folders
// leave the widgets alone.
mostCurrent._gl._refreshallwidgetsdelayed(mostCurrent.activityBA);
 };
try { 
// Picture info and its overlays appear only when the persistent setting is "1". Each overlay is
// raised only if initialized. Since they are raised in this order, the zoom label ends on top.
if ((mostCurrent._gl._settings_picinfopersistent.equals("1"))) { 
// The manual-with-animation flag is cleared before the info is shown from here.
_showpicinfomanualwithanimation = false;
_showpicinfo();
if ((mostCurrent._lblpicinfo.IsInitialized())) { 
mostCurrent._lblpicinfo.BringToFront();};
if ((mostCurrent._imgstarpicinfo.IsInitialized())) { 
mostCurrent._imgstarpicinfo.BringToFront();};
if ((mostCurrent._imgmapsinfo.IsInitialized())) { 
mostCurrent._imgmapsinfo.BringToFront();};
if ((mostCurrent._imvexit.IsInitialized())) { 
mostCurrent._imvexit.BringToFront();};
if ((mostCurrent._lblzoom.IsInitialized())) { 
mostCurrent._lblzoom.BringToFront();};
 };
 } 
       catch (Exception e132) {
			processBA.setLastException(e132);		};
if ((mostCurrent._gl._isgif(mostCurrent.activityBA,mostCurrent._gl._filename))) { 
try { 
// Any frames from the previous gif are disposed before a new decoder replaces it. A failing load
// is only recorded as the last exception, so the picture already shown stays.
mostCurrent._gif.DisposeFrames();
mostCurrent._gif = new GifDecoder();
mostCurrent._gif.Load(mostCurrent._gl._filepath,mostCurrent._gl._filename);
if ((mostCurrent._gif.getFrameCount()>1)) { 
// The timer is created with interval 0 and only armed after the first frame is on screen and its
// own delay is known. A gif with a single frame never starts the timer and stays a still picture.
_timergif.Initialize(processBA,"TimerGif",(long) (0));
// Playback always restarts at frame 0, and the first interval is frame 0's own delay.
_frame = (int) (0);
mostCurrent._imv.setBitmap((android.graphics.Bitmap)(mostCurrent._gif.Frame((int) (0))));
_timergif.setInterval((long) (mostCurrent._gif.Delay(_frame)));
_timergif.setEnabled(true);
 };
 } 
       catch (Exception e145) {
			processBA.setLastException(e145);		};
 };
return "";
}
}
