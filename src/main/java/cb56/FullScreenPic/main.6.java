package cb56.FullScreenPic;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * Static fields hold process-wide slideshow and zoom state. View fields belong to one activity
 * instance and are reached from the static handlers through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public static float _zoom = 0f;
public static float _zoominiziale = 0f;
public static float _shortcutslastxpos = 0f;
public static float _shortcutslastypos = 0f;
public static boolean _panelshortcuts_button_clicked = false;
public static anywheresoftware.b4a.objects.Timer _timergif = null;
public static anywheresoftware.b4a.objects.Timer _timerslideshow = null;
public static anywheresoftware.b4a.objects.Timer _timerdemoslideshow = null;
public static boolean _bdemoslideshow = false;
public static boolean _stopslideshowrequired = false;
public static anywheresoftware.b4a.objects.Timer _timermover = null;
public static int _timermoverinterval = 0;
public cb56.FullScreenPic.pinchzoomandmove _pz = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imv = null;
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenulongclick = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonformenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelforslideshow = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblzoom = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpicinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgstarpicinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmapsinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imvexit = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttonnextpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttonfirstpicpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttonlastpicpanel = null;
public cb56.FullScreenPic.bctoast _toast = null;
public cb56.FullScreenPic.gl _gl = null;
/**
 * Runs at the end of a slideshow transition. It drops the old image view, shows the current file
 * and plays the optional scale and zoom effects. It then rearms the demo or normal slideshow timer
 * unless a stop was requested. It always returns "".
 */
public static String  _anim_slideshow_animationend() throws Exception{
int _i = 0;
// A stop request only halts the GIF timer and returns before any view is touched, so the picture
// on screen stays as it is.
if (_stopslideshowrequired==anywheresoftware.b4a.keywords.Common.True) { 
if (_timergif.IsInitialized() && _timergif.getEnabled()) { 
_timergif.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._mydoevents(mostCurrent.activityBA);
 };
if (true) return "";
 };
if (mostCurrent._imv.IsInitialized()) {
try {
mostCurrent._imv.RemoveView();
// The field then wraps null rather than the removed view. A failure to remove is recorded with
// setLastException and the method goes on.
mostCurrent._imv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Null));
 } 
catch (Exception e) {
			processBA.setLastException(e);};
 };
if (_timergif.IsInitialized()) { 
// Pending events are processed before the enabled check and again after disabling the timer.
mostCurrent._gl._mydoevents(mostCurrent.activityBA);
if (_timergif.getEnabled()) { 
_timergif.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._mydoevents(mostCurrent.activityBA);
 };
 };
if (mostCurrent._panelforslideshow.IsInitialized()) { 
if (true) {
try {
mostCurrent._panelforslideshow.RemoveView();
 } 
catch (Exception e) {
			processBA.setLastException(e);};
 };
 };
if (_bdemoslideshow) { 
// In demo mode a short notice labels the picture as the original before it is shown.
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Original Image"),anywheresoftware.b4a.keywords.Common.False);};
_showpic(mostCurrent._gl._filenameandpath,"SlideShow",anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(_bdemoslideshow)) { 
// Pause between pictures, stopping early when the slideshow is stopped
if (anywheresoftware.b4a.keywords.Common.Not(_isanimating())) { 
if ((mostCurrent._gl._settings_enhancedtransitionpics).equals("1")) { 
if ((mostCurrent._gl._settings_slideshowadvancedanimation).equals("1")) { 
// Every wait is followed by a stop check, so a stop requested during the pause ends this method
// before the next step or the timer restart.
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
_anim_slideshow_animationend_doevents();
 }else {
_anim_slideshow_animationend_doeventshard();
if (_stopslideshowrequired) { 
if (true) return "";};
_anim_slideshow_animationend_doeventshard();
 };
 }else {
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
_anim_slideshow_animationend_doevents();
 };
if (_stopslideshowrequired) { 
if (true) return "";};
 };
// _isanimating is checked again here because its state can change during the waits above.
if ((mostCurrent._gl._settings_slideshowswitchpicsize).equals("1") && anywheresoftware.b4a.keywords.Common.Not(_isanimating())) { 
if (_isscalablepic()) { 
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
_menu_changescale_click();
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
_menu_changescale_click();
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
 }else {
// Picture cannot be rescaled: briefly zoom out and back in instead
_zoom = (float) (_zoom-10);
mostCurrent._pz._setzoom(_zoom);
if ((mostCurrent._gl._settings_zoomshow).equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));};
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (1000));
if (_stopslideshowrequired) { 
if (true) return "";};
// Adding back the same 10 returns _zoom to its value before the dip, and both changes go through
// _pz._setzoom.
_zoom = (float) (_zoom+10);
mostCurrent._pz._setzoom(_zoom);
if ((mostCurrent._gl._settings_zoomshow).equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));};
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
 };
 };
if ((mostCurrent._gl._settings_slideshowzoom).equals("1") && anywheresoftware.b4a.keywords.Common.Not(_isanimating())) { 
// Remove leftover MoveImv_ images before the zoom effect
{
final int step = 1;
final int limit = (int) (6);
_i = (int) (1) ;
// Runs for i = 1 to 6 inclusive, deleting MoveImv_1.jpg to MoveImv_6.jpg only where they exist.
for (;_i <= limit ;_i = _i + step ) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"MoveImv_"+BA.NumberToString(_i)+".jpg")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal,"MoveImv_"+BA.NumberToString(_i)+".jpg");
 };
 }
};
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
_slideshowzoom();
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
 };
 };
if (_stopslideshowrequired) { 
if (true) return "";};
if (_bdemoslideshow) { 
// Dividing by a double keeps fractional seconds: an interval of 6 gives 6/2*1000-500 = 2500 ms,
// and 5 gives 2000 ms rather than a truncated value.
_timerdemoslideshow.Initialize(processBA,"TimerDemoSlideShow",(long) (gl._slideshowdemointerval/(double)2*1000-500));
_timerdemoslideshow.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// The slideshow timer is restarted only for these zoom / zoom-move settings
if (!((mostCurrent._gl._settings_slideshowzoom).equals("0") && (mostCurrent._gl._settings_slideshowzoommove).equals("0") || (mostCurrent._gl._settings_slideshowzoom).equals("1") && (mostCurrent._gl._settings_slideshowzoommove).equals("0") || (mostCurrent._gl._settings_slideshowzoom).equals("1") && _isanimating() || (mostCurrent._gl._settings_slideshowzoom).equals("0") && (mostCurrent._gl._settings_slideshowzoommove).equals("1"))) { 
if (true) return "";};
// The interval setting is a string of seconds, so "2.5" gives 2500 ms; a non-numeric value makes
// parseDouble throw out of this method.
_timerslideshow.Initialize(processBA,"TimerSlideShow",(long) (Double.parseDouble(mostCurrent._gl._settings_slideshowinterval)*1000));
_timerslideshow.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Fixed 1500 ms pause between slideshow steps.
 */
public static String  _anim_slideshow_animationend_doevents() throws Exception{
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (1500));
return "";
}
public static String  _anim_slideshow_animationend_doeventshard() throws Exception{
mostCurrent._gl._delaymillisecondshard(mostCurrent.activityBA,(long) (1500));
return "";
}
public static String  _bctoastmessageshow(String _s,boolean _bshort) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_bshort)) { 
mostCurrent._toast._durationms = mostCurrent._gl._bctoastshortdurationms;
 }else {
mostCurrent._toast._durationms = mostCurrent._gl._bctoastlongdurationms;
 };
mostCurrent._toast._maxheight = mostCurrent._gl._bctoastmaxheight;
// The text goes inside [plain] tags for _toast._show, and SmartStringFormatter with an empty
// format turns _s into a string.
mostCurrent._toast._show("[plain]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_s))+"[/plain]");
return "";
}
public static String  _buttondeletepic_click() throws Exception{
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
_menu_deletefile_click("1");
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.True;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
return "";
}
public static String  _buttondeletepic_longclick() throws Exception{
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Delete"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _buttonfirstpicpanel_touch(int _action,float _x,float _y) throws Exception{
// 0 = touch down, 1 = touch up
switch (BA.switchObjectToInt(_action,new Object[] {0,1})) {
case 0:
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
// Touch down starts scrolling the image up only while its top is more than 5 dip above the screen.
if (mostCurrent._imv.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))<0) { 
_timermover.Initialize(processBA,"ImvUp",_timermoverinterval);
_timermover.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
 break;
case 1:
// A press that scrolled leaves the mover enabled, so the first-picture dialog is offered only when
// no scrolling happened and the top edge is in view.
if (anywheresoftware.b4a.keywords.Common.Not(_timermover.getEnabled()) && mostCurrent._imv.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))>=0) { 
String _squest = mostCurrent._gl._trad(mostCurrent.activityBA,"Go to First Pic")+"?";
if (mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,_squest,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Yes"),mostCurrent._gl._trad(mostCurrent.activityBA,"No"),"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png"))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_menu_first_click();
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.True;
// With enhanced transitions the shortcuts wait 500 ms before they are shown again.
if ((mostCurrent._gl._settings_enhancedtransitionpics).equals("1")) { 
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
 };
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 };
 };
_timermover.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
return "";
}
public static String  _buttonhelp_click() throws Exception{
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
_showmsglongtouch(anywheresoftware.b4a.keywords.Common.False);
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.True;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
_hidenavigationbar();
return "";
}
public static String  _buttonhelp_longclick() throws Exception{
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Help"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _buttonlastpicpanel_touch(int _action,float _x,float _y) throws Exception{
// 0 = touch down, 1 = touch up
switch (BA.switchObjectToInt(_action,new Object[] {0,1})) {
case 0:
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
// The image scrolls down only while its bottom edge, less 5 dip, reaches or passes the screen
// height.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))<mostCurrent._activity.getHeight())) { 
_timermover.Initialize(processBA,"ImvDown",(long) (_timermoverinterval));
_timermover.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
 break;
case 1:
// The last-picture dialog is offered only when no scrolling happened and the bottom edge is within
// 5 dip of the screen.
if (anywheresoftware.b4a.keywords.Common.Not(_timermover.getEnabled()) && mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))<=mostCurrent._activity.getHeight()) { 
String _squest = mostCurrent._gl._trad(mostCurrent.activityBA,"Go to Last Pic")+"?";
if (mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,_squest,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Yes"),mostCurrent._gl._trad(mostCurrent.activityBA,"No"),"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png"))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_menu_last_click();
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.True;
if ((mostCurrent._gl._settings_enhancedtransitionpics).equals("1")) { 
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
 };
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 };
 };
_timermover.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
return "";
}
public static String  _buttonmenu_click() throws Exception{
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
// Unless picture info is set to persist, the info overlays are hidden before the menu opens. Each
// one is checked with IsInitialized because it may not have been created.
if ((mostCurrent._gl._settings_picinfopersistent).equals("0")) { 
if (mostCurrent._lblpicinfo.IsInitialized()) { 
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._lblzoom.IsInitialized()) { 
mostCurrent._lblzoom.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 };
if (mostCurrent._buttonformenu.IsInitialized()) { 
mostCurrent._ahquickaction3dmenulongclick.Show(mostCurrent._buttonformenu.getObject());
if ((mostCurrent._gl._settings_zoomshow).equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
// CallSubDelayed2 queues ShowZoom to run after this handler returns, not inside it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,getObject(),"ShowZoom",anywheresoftware.b4a.keywords.Common.True);};
 };
return "";
}
public static String  _buttonmenu_longclick() throws Exception{
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Menu"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _buttonnextpanel_touch(int _action,float _x,float _y) throws Exception{
// 0 = touch down, 1 = touch up
switch (BA.switchObjectToInt(_action,new Object[] {0,1})) {
case 0:
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
// Scrolling right is started only when zoomed away from _zoominiziale and the right edge extends
// past the screen width.
if (anywheresoftware.b4a.keywords.Common.Not(_zoom==_zoominiziale) && ( anywheresoftware.b4a.keywords.Common.Not(mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))<mostCurrent._activity.getWidth())  )) {
_timermover.Initialize(processBA,"ImvRight",(long) (_timermoverinterval));
_timermover.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
 break;
case 1:
// It moves to the next picture when no scroll ran and either the right edge is in view or the zoom
// is at its initial value.
if (anywheresoftware.b4a.keywords.Common.Not(_timermover.getEnabled()) && ( mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))<=mostCurrent._activity.getWidth()  || _zoom==_zoominiziale)) { 
_menu_next_click();
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.True;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 };
_timermover.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
return "";
}
}
