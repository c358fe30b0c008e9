package cb56.FullScreenPic;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import de.amberhome.quickaction.ICSMenu;

// Click, long-click and touch handlers for the buttons of the full screen picture view.
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	public static boolean _bdemoslideshow;

	public static Timer _timermover;
	public static Timer _timerzoomplus;
	public static Timer _timerzoomminus;
	public static int _timerzoomplusinterval;
	public static int _timerzoomminusinterval;
	public static int _timermoverinterval;

	public static float _zoom;
	public static float _zoomallimage;
	public static float _zoominiziale;

	public ImageViewWrapper _imv = null;
	public ICSMenu _ahquickaction3dmenumaps = null;
	public ICSMenu _ahquickaction3dmenurotate = null;
	public ButtonWrapper _buttonformenu = null;
	public LabelWrapper _lblzoom = null;
	public PanelWrapper _buttonzoompluspanel = null;
	public PanelWrapper _buttonzoomminuspanel = null;
	public PanelWrapper _buttonpreviouspanel = null;

	public options1 _options1 = null;
	public gl _gl = null;

	public static boolean _panelshortcuts_button_clicked;
	public static boolean _startfromshortcutsbutton;

	public static float _shortcutslastxpos;
	public static float _shortcutslastypos;

	public static boolean _thumbnailsscrollview2d_scrolltotheend;
	public static boolean _thumbnailsscrollview2d_scrolltoitem;
	public static int _thumbnailsscrollview2d_last_posx;
	public static int _thumbnailsscrollview2d_last_posy;
	public static int _thumbnailsscrollview2d_scrolltoitem_item;

public static String  _buttonoptions_click() throws Exception{

		// These flags select the mode options1 opens in. Only one of the called-from flags is true
		// here: plain shortcut config.
		mostCurrent._gl._options1_configuregridcolumns = false;
mostCurrent._gl._options1_configuremaxpicsinfolder = false;
mostCurrent._gl._options1_configurecompressquality = false;
mostCurrent._gl._boptions1calledfrommain = true;
mostCurrent._gl._bcalledfromwidgetforconfigwidgets = false;
mostCurrent._gl._bcalledfromwidgetforconfig = false;
mostCurrent._gl._bcalledfromshortcutforconfigslideshow = false;
mostCurrent._gl._bcalledfromshortcutforconfig = true;


// Stored brightness is applied before leaving, only when max brightness is on and a nonzero value
// was saved.
if (mostCurrent._gl._settings_maxscreenbrightness.equals("1")) { 
   if (mostCurrent._gl._currentbrightness!=0) {
       mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
   }
}

mostCurrent._gl._my_startactivity(mostCurrent.activityBA,(Object)(mostCurrent._options1.getObject()));
return "";
}

public static String  _buttonoptions_longclick() throws Exception{

// A long click acts exactly like a click.
_buttonoptions_click();
return "";

}

public static String  _buttonpreviouspanel_touch(int _action,float _x,float _y) throws Exception{

// Action 0 is press and 1 is release. Moves and other actions are ignored.
switch (_action) {
case 0: {
  mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
// Holding pans the picture only when it is zoomed and its left edge is more than 5 dip off screen.
// Otherwise no timer starts.
if ((_zoom!=_zoominiziale) && mostCurrent._imv.getLeft()+Common.DipToCurrent(5)<0)  {
_timermover.Initialize(processBA,"ImvLeft",_timermoverinterval);
_timermover.setEnabled(true);
                      }
 break; }
case 1: {
// A timer that never started means a short tap. It goes to the previous picture only when the
// image is unzoomed or already at its left edge, so a tap during panning does not change picture.
if (_timermover.getEnabled()==false ) {
  if (mostCurrent._imv.getLeft()+Common.DipToCurrent(5) >=0 || _zoom==_zoominiziale ){
_menu_previous_click();

_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
                   }
                   }
// Always stopped on release, whether or not it was started.
_timermover.setEnabled(false);


 break; }
}
;
return "";
}

public static String  _buttonrotatepic_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

// Set before the menu is shown so its handlers can tell it was opened from a shortcut button.
_startfromshortcutsbutton = true;
		
mostCurrent._ahquickaction3dmenurotate.Show((View)(mostCurrent._buttonformenu.getObject()));
return "";
}

public static String  _buttonrotatepic_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Rotate Pic"	),false);
return "";
}

public static String  _buttonsharepic_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

_menu_sharepic_click();
_hidenavigationbar();
return "";
}

public static String  _buttonsharepic_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Share this Pic"	),false);
return "";
}

public static String  _buttonshowthumbnails_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

_hideshortcuts();
_hidethumbnails(true);
// Thumbnail scroll state is reset so the thumbnails open at the start with no target item, where
// -1 means none.
_thumbnailsscrollview2d_last_posx=0;
_thumbnailsscrollview2d_last_posy=0;
_thumbnailsscrollview2d_scrolltotheend=false;
_thumbnailsscrollview2d_scrolltoitem=false;
_thumbnailsscrollview2d_scrolltoitem_item=-1;
_menu_thumbs_click();
return "";
}

public static String  _buttonshowthumbnails_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Thumbnails"	),false);
return "";
}

public static String  _buttonstartslideshow_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

_hideshortcuts();
_hidethumbnails(true);
_bdemoslideshow = false;
_menu_slideshow_click();
return "";
}

public static String  _buttonstartslideshow_longclick() throws Exception{

_hidenavigationbar();
mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

_hideshortcuts();
_hidethumbnails(false);

mostCurrent._gl._options1_configuregridcolumns = false;
mostCurrent._gl._options1_configuremaxpicsinfolder = false;
mostCurrent._gl._options1_configurecompressquality = false;
mostCurrent._gl._boptions1calledfrommain = true;
mostCurrent._gl._bcalledfromwidgetforconfigwidgets = false;
mostCurrent._gl._bcalledfromwidgetforconfig = false;
// Same setup as the options button, but it opens the slideshow configuration instead.
mostCurrent._gl._bcalledfromshortcutforconfigslideshow = true;
mostCurrent._gl._bcalledfromshortcutforconfig = false;

if (mostCurrent._gl._settings_maxscreenbrightness.equals("1")) { 
   if (mostCurrent._gl._currentbrightness!=0) {
       mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
   }
}

mostCurrent._gl._my_startactivity(mostCurrent.activityBA,(Object)(mostCurrent._options1.getObject()));
return "";
}

public static String  _buttontogglefullscreenpic_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

_togglefullscreenpic();

_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
return "";
}

public static String  _buttontogglefullscreenpic_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Switch Full Screen Pic"	),false);
return "";
}

public static String  _buttontogglepicsize_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

_menu_changescale_click();

_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
return "";
}

public static String  _buttontogglepicsize_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Switch Pic Size"	),false);
return "";
}

public static String  _buttontogglequickpicinfo_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

_menu_togglequickpicinfo();

_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
return "";
}

public static String  _buttontogglequickpicinfo_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Show & Hide Pic Info"	),false);
return "";
}

public static String  _buttonviewfileinfo_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 
// Both subs are queued in this order and run after this handler, so the shortcuts are shown and
// the navigation bar hidden first.
Common.CallSubDelayed2(processBA,getObject(),"ShowZoom",true);
Common.CallSubDelayed(processBA,getObject(),"Menu_GetPicInfo_Click");
_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
_hidenavigationbar();
return "";
}

public static String  _buttonviewfileinfo_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"File Info"	),false);
return "";
}

public static String  _buttonviewinmap_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 
mostCurrent._gl._getpicinfo(mostCurrent.activityBA,mostCurrent._gl._filepath,mostCurrent._gl._filename);
// -1 in either coordinate counts as having no GPS tag.
if (mostCurrent._gl._latitude !=-1 && mostCurrent._gl._longitude!=-1) {  
     _startfromshortcutsbutton = true;
mostCurrent._ahquickaction3dmenumaps.Show((View)(mostCurrent._buttonformenu.getObject()));
}
else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry can't show Map, no GPS tags found."	),true);
_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
}
return "";
}

public static String  _buttonviewinmap_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"View in Map"	),false);
return "";
}

public static String  _buttonzoomminuspanel_touch(int _action,float _x,float _y) throws Exception{

// An uninitialized image view ends any running zoom timer and ignores the touch.
if (mostCurrent._imv.IsInitialized()==false) {                                
_timerzoomminus.setEnabled(false);
return ""; 
}
// Zoom-out stops at a third of the fit-whole-image zoom, e.g. _zoomallimage 120 stops at 40. The
// check runs before the switch, so a release at the limit also skips the edge clamping below.
if (_zoom<=(_zoomallimage/3.0)) {
_timerzoomminus.setEnabled(false);
return "";
}

switch (_action) {
case 0: {
  mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 
// Re-initialized on every press so the current interval is used and ticks go to TimerZoomMinus.
_timerzoomminus.Initialize(processBA,"TimerZoomMinus",_timerzoomminusinterval);
_timerzoomminus.setEnabled(true);
 break; }
case 1: {
_timerzoomminus.setEnabled(false);

                      // On release, the view is pulled back so no gap shows. Left and top are
                      // first clamped to 0. Then, if the right or bottom edge sits inside the
                      // screen, the view is shifted to end at that edge. E.g. screen 1080, view
                      // 1500 wide at left -600 has its right edge at 900, so left becomes -420.
                      if (mostCurrent._imv.getTop()>0) { 
mostCurrent._imv.setTop(0);
                      }
                      if (mostCurrent._imv.getLeft()>0) { 
mostCurrent._imv.setLeft(0);
                      }
         if (mostCurrent._imv.getLeft()<=0) {
          if (mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()<mostCurrent._activity.getWidth()) {
mostCurrent._imv.setLeft(mostCurrent._activity.getWidth()-mostCurrent._imv.getWidth());
           }
		 }
         if (mostCurrent._imv.getTop()<=0) {
          if (mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()<mostCurrent._activity.getHeight()) {
mostCurrent._imv.setTop(mostCurrent._activity.getHeight()-mostCurrent._imv.getHeight());
           }
         }
// If either side fits the screen, centring overrides the clamping above.
if (mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth()|| mostCurrent._imv.getHeight()<=mostCurrent._activity.getHeight()) {
mostCurrent._gl._centeronscreen(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._imv.getObject())),(ActivityWrapper)(mostCurrent._activity));
}
// The zoom label is refreshed if the setting asks for it or if it is already showing. The call is
// delayed, so it runs after this handler returns.
if (mostCurrent._gl._settings_zoomshow.equals("1")|| (mostCurrent._lblzoom.IsInitialized()==true && mostCurrent._lblzoom.getVisible()==true) ) {
Common.CallSubDelayed2(processBA,getObject(),"ShowZoom",true);
}



_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);




 break; }
}
;
return "";
}

public static String  _buttonzoompluspanel_touch(int _action,float _x,float _y) throws Exception{

if (mostCurrent._imv.IsInitialized()==false) {                                
_timerzoomplus.setEnabled(false);
return ""; }

// Zoom-in stops once the zoom is 800 or more above the fit-whole-image zoom, e.g. _zoomallimage
// 100 and _zoom 900 give 1000 - 100 = 900. The longer 25 ms vibration tells the user the limit is
// reached.
if ((_zoom+100)-_zoomallimage>=900) {
_timerzoomplus.setEnabled(false);
mostCurrent._gl._myvibrate(mostCurrent.activityBA,25);
 return ""; }


switch (_action) {
case 0: {
  mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 
// Re-initialized on every press so the current interval is used and ticks go to TimerZoomPlus.
_timerzoomplus.Initialize(processBA,"TimerZoomPlus",_timerzoomplusinterval);
_timerzoomplus.setEnabled(true);

 break; }
case 1: {
_timerzoomplus.setEnabled(false);

if (mostCurrent._gl._settings_zoomshow.equals("1")|| (mostCurrent._lblzoom.IsInitialized()==true && mostCurrent._lblzoom.getVisible()==true) ) {
Common.CallSubDelayed2(processBA,getObject(),"ShowZoom",true);
}


_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 
 break; }
}
;
return "";
}
}
