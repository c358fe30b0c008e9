package cb56.FullScreenPic;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4j.object.JavaObject;
import de.amberhome.quickaction.ICSMenu;

import flm.b4a.animationplus.AnimationPlusWrapper;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public static float _startxexit = 0f;
public static float _startyexit = 0f;
public static float _startx = 0f;
public static float _starty = 0f;
public static int _animationduration_touch_enhancedtransitionpics = 0;
public static int _animationduration_touch_enhancedtransitionpicsfast = 0;
public static int _thumbnailsscrollview2d_last_posx = 0;
public static int _thumbnailsscrollview2d_last_posy = 0;
public static boolean _thumbnailsscrollview2d_scrolltotheend = false;
public static boolean _thumbnailsscrollview2d_scrolltoitem = false;
public static int _thumbnailsscrollview2d_scrolltoitem_item = 0;
public static boolean _shortcutsvisible = false;
public static boolean _thumbnailsvisible = false;
public static float _shortcutslastxpos = 0f;
public static float _shortcutslastypos = 0f;
public static boolean _slideshowrunning = false;
public static boolean _stopslideshowrequired = false;
public static boolean _startfromshortcutsbutton = false;
public static int _actionid_menu_changescale = 0;
public static int _actionid_menu_togglefullscreen = 0;
public static int _actionid_menu_sortlist = 0;
public static int _actionid_menu_slideshow = 0;
public static int _actionid_menu_share = 0;
public static int _actionid_menu_thumbs = 0;
public static int _actionid_menu_shortcuts = 0;
public static int _actionid_menu_getpicinfo = 0;
public static int _actionid_menu_maps = 0;
public static int _actionid_menu_options = 0;
public static int _actionid_menu_help = 0;
public static int _actionid_menu_shareapp = 0;
public static int _actionid_menu_demo = 0;
public static int _actionid_menu_pro = 0;
public static int _actionid_menu_ratepro = 0;
public static int _actionid_menu_ratelite = 0;
public static int _actionid_menu_setwidgetfavoritepic = 0;
public static int _actionid_menu_goto = 0;
public static int _actionid_menu_gotonext = 0;
public static int _actionid_menu_gotoprevious = 0;
public static int _actionid_menu_gotofirst = 0;
public static int _actionid_menu_gotolast = 0;
public static int _actionid_menu_gotolistfiles = 0;
public static int _actionid_menu_gotolistfolders = 0;
public static int _actionid_menu_gotoback = 0;
public static int _actionid_menu_gotoshowmenu = 0;
public static int _actionid_menu_gotocamerafolder = 0;
public static int _actionid_menu_copyfile = 0;
public static int _actionid_menu_movefile = 0;
public static int _actionid_menu_setwallpaper = 0;
public static int _actionid_menu_rotate = 0;
public static int _actionid_menu_modify = 0;
public static int _actionid_menu_instantcrop = 0;
public static int _actionid_menu_togglequickpicinfo = 0;
public static int _actionid_menu_back = 0;
public static int _actionid_menu_deletefile = 0;
public static boolean _bdemoslideshow = false;
public static Timer _timeractivitylc = null;
public ICSMenu _ahquickaction3dmenu = null;
public ICSMenu _ahquickaction3dmenugoto = null;
public ICSMenu _ahquickaction3dmenusort = null;
public ICSMenu _ahquickaction3dmenumaps = null;
public ICSMenu _ahquickaction3dmenuwidgetfavoritepic = null;
public ICSMenu _ahquickaction3dmenurotate = null;
public ButtonWrapper _buttonformenu = null;
public ButtonWrapper _buttonformenusort = null;
public gl _gl = null;
/**
 * Touch handler. Down records the start point and arms a 500 ms timer. Move past 10 dip cancels
 * that timer. Up either exits, navigates on a horizontal swipe, or shows zoom on a tap.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
try {
// While a slideshow runs, any touch only stops it and is consumed. The timer is disabled so a held
// finger cannot fire it afterwards.
if (_slideshowrunning) { 
_stopslideshowrequired = true;
_stopslideshow();
_timeractivitylc.setEnabled(false);
if (true) return "";
 };
 // actions: 0 = down, 1 = up, 2 = move
switch (BA.switchObjectToInt(_action,0,1,2)) {
case 0: {
// The visibility of both panels is recorded before the hide calls below make them invisible.
_shortcutsvisible = false;
if (main.mostCurrent._panelshortcuts.IsInitialized()==true && main.mostCurrent._panelshortcuts.getVisible()==true) { 
_shortcutsvisible = true;};
_thumbnailsvisible = false;
if (main.mostCurrent._panelthumbnails.IsInitialized()==true && main.mostCurrent._panelthumbnails.getVisible()==true) { 
_thumbnailsvisible = true;};
_hideshortcuts();
_hidethumbnails(true);
_startx = _x;
_starty = _y;
// The timer is created on the first down only, then re-enabled on every down.
if (_timeractivitylc.IsInitialized()==false) { 
_timeractivitylc.Initialize(processBA,"TimerActivityLC",(long) (500));};
_timeractivitylc.setEnabled(true);
 break; }
case 1: {
// Every release stops the timer, so it fires only if the finger stays down about 500 ms without
// moving more than 10 dip.
_timeractivitylc.setEnabled(false);
// A release at or above _startyexit and at or right of _startxexit counts as an exit tap while the
// exit image is not shown. It returns before any swipe handling.
if ((main.mostCurrent._imvexit.IsInitialized()==false || (main.mostCurrent._imvexit.IsInitialized()==true && main.mostCurrent._imvexit.getVisible()==false)) && _y<=_startyexit && _x>=_startxexit) { 
_imvexit_click();
if (true) return "";
 };
_hidenavigationbar();
boolean _enhancedtransitionisactive = mostCurrent._gl._settings_enhancedtransitionpics.equals("1");
// The duration stays 0 when enhanced transitions are off, but then no animation is started.
int _tempduration = (int) (0);
if (_enhancedtransitionisactive==true) { 
if (mostCurrent._gl._settings_enhancedtransitionpicsfast.equals("1")) { 
_tempduration = _animationduration_touch_enhancedtransitionpicsfast;
 }else {
_tempduration = _animationduration_touch_enhancedtransitionpics;
 };
 };
 // swipe to the right: previous picture
if (_x-_startx>100) { 
// With a single file there is nothing to move to, so the swipe is dropped.
if (main.mostCurrent._listviewfiles.getSize()==1) { 
if (true) return "";};
if (_enhancedtransitionisactive==true) { 
float _del = 0f;
if (main.mostCurrent._imv.getWidth()==main.mostCurrent._activity.getWidth()) { 
_del = (float) (main.mostCurrent._activity.getWidth());
 }else if(main.mostCurrent._imv.getWidth()>main.mostCurrent._activity.getWidth()) { 
_del = (float) (main.mostCurrent._activity.getWidth());
 }else if(main.mostCurrent._imv.getWidth()<main.mostCurrent._activity.getWidth()) { 
_del = (float) (main.mostCurrent._activity.getWidth());
 };
AnimationPlusWrapper _animation = new AnimationPlusWrapper();
// The view slides right by _del plus 100 dip. For example, a 1080 px activity at density 2 moves
// 1080 + 200 = 1280 px. The end event then goes to Anim_Previous, the same routine the
// non-animated path calls directly.
_animation.InitializeTranslate(main.mostCurrent.activityBA,"Anim_Previous",(float) (0),(float) (0),_del+Common.DipToCurrent(100),(float) (0));
_animation.setDuration(_tempduration);
_animation.setRepeatCount((int) (0));
// Persisting keeps the image at its end position instead of snapping back before the end handler
// runs.
_animation.setPersistAfter(true);
_animation.Start((android.view.View)(main.mostCurrent._imv.getObject()));
 }else {
_anim_previous_animationend();
 };
 // swipe to the left: next picture
 }else if(_startx-_x>100) { 
if (main.mostCurrent._listviewfiles.getSize()==1) { 
if (true) return "";};
if (_enhancedtransitionisactive==true) { 
float _del = 0f;
if (main.mostCurrent._imv.getWidth()==main.mostCurrent._activity.getWidth()) { 
_del = (float) (main.mostCurrent._imv.getWidth());
 }else if(main.mostCurrent._imv.getWidth()>main.mostCurrent._activity.getWidth()) { 
_del = (float) (main.mostCurrent._imv.getWidth());
 }else if(main.mostCurrent._imv.getWidth()<main.mostCurrent._activity.getWidth()) { 
// A narrower image must travel to its right edge to leave the screen. For example, width 600 at
// left 240 gives 840, plus 100 dip, negated to move left.
_del = (float) (main.mostCurrent._imv.getWidth()+main.mostCurrent._imv.getLeft());
 };
AnimationPlusWrapper _animation = new AnimationPlusWrapper();
_animation.InitializeTranslate(main.mostCurrent.activityBA,"Anim_Next",(float) (0),(float) (0),(_del+Common.DipToCurrent(100))*-1,(float) (0));
_animation.setDuration(_tempduration);
_animation.setRepeatCount((int) (0));
_animation.setPersistAfter(true);
_animation.Start((android.view.View)(main.mostCurrent._imv.getObject()));
 }else {
_anim_next_animationend();
 };
 }else {
// A tap with no swipe shows zoom if the setting is on or the zoom label is already visible.
if (mostCurrent._gl._settings_zoomshow.equals("1") || (main.mostCurrent._lblzoom.IsInitialized()==true && main.mostCurrent._lblzoom.getVisible()==true)) { 
Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(true));
 };
 };
 break; }
case 2: {
// Moving more than 10 dip on either axis cancels the pending timer.
if (Common.Abs(_x-_startx)>Common.DipToCurrent((int) (10)) || Common.Abs(_y-_starty)>Common.DipToCurrent((int) (10))) { 
_timeractivitylc.setEnabled(false);
 };
 break; }
}
;
 } 
       catch (Exception e) {
			// Exceptions are stored on processBA rather than rethrown, and the handler still
			// returns "".
			processBA.setLastException(e); };
return "";
}
public static String  _activity_windowfocuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==false) { 
if (true) return "";};
// A value of 0 means the original height has not been recorded yet, so it is captured once, on the
// first focus gain.
try { if (mostCurrent._gl._activityoriginalsizey==0) { 
mostCurrent._gl._activityoriginalsizey = mostCurrent._activity.getHeight();};
if (mostCurrent._gl._apiversion>=19) { 
mostCurrent._gl._getscreenrealsize(mostCurrent.activityBA,mostCurrent._activity);
try { JavaObject _jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._activity.getObject());
// The 125 ms pause happens only when the recorded height differs from the real screen height.
if (mostCurrent._gl._activityoriginalsizey!=mostCurrent._gl._screenrealsizey) { 
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (125));
 };
 // immersive sticky full screen, navigation bar hidden
_jo.RunMethod("setSystemUiVisibility",new Object[]{(Object)(5894)});
// The activity is resized to the real screen size after the flags are applied, so it covers the
// area the hidden bars leave.
mostCurrent._activity.setHeight(mostCurrent._gl._screenrealsizey);
mostCurrent._activity.setWidth(mostCurrent._gl._screenrealsizex);
 } catch (Exception e26) {
			processBA.setLastException(e26);};
 };
 } 
       catch (Exception e31) {
			processBA.setLastException(e31); };
return "";
}
/**
 * Every main-menu choice first stops any slideshow. Most actions are queued with CallSubDelayed
 * and run after this event returns. Submenus open anchored to a button.
 */
public static String  _ahquickaction3dmenu_click(int _id,int _action_id) throws Exception{
_startfromshortcutsbutton = false;
_stopslideshowrequired = true;
_stopslideshow();
if (_action_id==_actionid_menu_goto) { 
mostCurrent._ahquickaction3dmenugoto.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 }else if(_action_id==_actionid_menu_changescale) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_ChangeScale_Click");
 }else if(_action_id==_actionid_menu_togglefullscreen) { 
Common.CallSubDelayed(processBA,main.getObject(),"ToggleFullScreenPic");
 }else if(_action_id==_actionid_menu_sortlist) { 
String _s = "";
// Sort codes "1" to "7" map to labels. Any other value leaves _s empty.
if (mostCurrent._gl._settings_listfilessortorder.equals("1")) { 
_s = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorted by Name Ascending");
 }else if(mostCurrent._gl._settings_listfilessortorder.equals("2")) { 
_s = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorted by Time Descending");
 }else if(mostCurrent._gl._settings_listfilessortorder.equals("3")) { 
_s = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorted by Time Ascending");
 }else if(mostCurrent._gl._settings_listfilessortorder.equals("4")) { 
_s = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorted by Camera Time Descending");
 }else if(mostCurrent._gl._settings_listfilessortorder.equals("5")) { 
_s = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorted by Camera Time Ascending");
 }else if(mostCurrent._gl._settings_listfilessortorder.equals("6")) { 
_s = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorted by Name Descending");
 }else if(mostCurrent._gl._settings_listfilessortorder.equals("7")) { 
_s = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorted by Favorite");
 };
_bctoastmessageshow(_s,false);
mostCurrent._ahquickaction3dmenusort.Show((android.view.View)(mostCurrent._buttonformenusort.getObject()));
 }else if(_action_id==_actionid_menu_thumbs) { 
// Resets the thumbnail scroll state before thumbnails are shown. An item of -1 means no item to
// scroll to.
_thumbnailsscrollview2d_last_posx = (int) (0);
_thumbnailsscrollview2d_last_posy = (int) (0);
_thumbnailsscrollview2d_scrolltotheend = false;
_thumbnailsscrollview2d_scrolltoitem = false;
_thumbnailsscrollview2d_scrolltoitem_item = (int) (-1);
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Thumbs_Click");
 }else if(_action_id==_actionid_menu_shortcuts) { 
// A stored position is reused if either coordinate is above 0. Otherwise it uses the horizontal
// centre and 1000 dip below the bottom, e.g. (540, 4920) on 1080x1920 at density 3.
if (_shortcutslastxpos>0 || _shortcutslastypos>0) { 
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else {
_showshortcuts((float) (main.mostCurrent._activity.getWidth()/(double)2),(float) (main.mostCurrent._activity.getHeight()+Common.DipToCurrent((int) (1000))));
 };
 }else if(_action_id==_actionid_menu_getpicinfo) { 
Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(true));
Common.CallSubDelayed(processBA,main.getObject(),"Menu_GetPicInfo_Click");
 }else if(_action_id==_actionid_menu_maps) { 
// Picture info is read first because the coordinates checked next come from it. -1 in either
// coordinate means no map menu.
mostCurrent._gl._getpicinfo(mostCurrent.activityBA,mostCurrent._gl._filepath,mostCurrent._gl._filename);
if (mostCurrent._gl._latitude!=-1 && mostCurrent._gl._longitude!=-1) { 
mostCurrent._ahquickaction3dmenumaps.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 }else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry can't show Map, no GPS tags found."),true);
 };
 }else if(_action_id==_actionid_menu_slideshow) { 
// The demo flag is set before the call is queued, so the slideshow routine sees the right mode.
_bdemoslideshow = false;
Common.CallSubDelayed(processBA,main.getObject(),"Menu_SlideShow_Click");
 }else if(_action_id==_actionid_menu_share) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_SharePic_Click");
 }else if(_action_id==_actionid_menu_demo) { 
_bdemoslideshow = true;
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Demo_Click");
 }else if(_action_id==_actionid_menu_options) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Options1_Click");
 }else if(_action_id==_actionid_menu_help) { 
_showmsglongtouch(false);
 }else if(_action_id==_actionid_menu_shareapp) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Share_Click");
 }else if(_action_id==_actionid_menu_pro) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_GoPro_Click");
 }else if(_action_id==_actionid_menu_ratepro) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_RatePro_Click");
 }else if(_action_id==_actionid_menu_ratelite) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_RateLite_Click");
 }else if(_action_id==_actionid_menu_setwidgetfavoritepic) { 
mostCurrent._ahquickaction3dmenuwidgetfavoritepic.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 }else if(_action_id==_actionid_menu_deletefile) { 
_menu_deletefile_click("1");
 }else if(_action_id==_actionid_menu_copyfile) { 
_menu_copymovefile_click("COPY");
 }else if(_action_id==_actionid_menu_movefile) { 
_menu_copymovefile_click("MOVE");
 }else if(_action_id==_actionid_menu_setwallpaper) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_SetWallpaper_Click");
 }else if(_action_id==_actionid_menu_rotate) { 
mostCurrent._ahquickaction3dmenurotate.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 }else if(_action_id==_actionid_menu_modify) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Modify_Click");
 }else if(_action_id==_actionid_menu_instantcrop) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_InstantCrop_Click");
 }else if(_action_id==_actionid_menu_togglequickpicinfo) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_ToggleQuickPicInfo");
 }else if(_action_id==_actionid_menu_back) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Back_Click");
 };
return "";
}
/**
 * Go-to submenu choices do not stop the slideshow. Ids that match nothing are ignored.
 */
public static String  _ahquickaction3dmenugoto_click(int _id,int _action_id) throws Exception{
if (_action_id==_actionid_menu_gotonext) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Next_Click");
 }else if(_action_id==_actionid_menu_gotoprevious) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Previous_Click");
 }else if(_action_id==_actionid_menu_gotofirst) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_First_Click");
 }else if(_action_id==_actionid_menu_gotolast) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Last_Click");
 }else if(_action_id==_actionid_menu_gotolistfiles) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_ListFiles_Click");
 }else if(_action_id==_actionid_menu_gotolistfolders) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_ListFolders_Click");
 }else if(_action_id==_actionid_menu_gotoback) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Back_Click");
 }else if(_action_id==_actionid_menu_gotoshowmenu) { 
mostCurrent._ahquickaction3dmenu.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 }else if(_action_id==_actionid_menu_gotocamerafolder) { 
Common.CallSubDelayed(processBA,main.getObject(),"GoToCameraFolder");
 };
return "";
}
}
