package cb56.FullScreenPic;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import de.amberhome.quickaction.ICSMenu;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    public static long _currentdate_click;
    public static long _currentdate_hideshortcuts;
    public static Timer _timerclick;
    public static boolean _slideshowrunning = false;
    public static boolean _showpicinfomanualwithanimation = false;

    public static float _zoom = 0.0f;
    public static float _starty = 0;
    public static float _startx = 0;
    public static float _startxexit = 0;
    public static float _startyexit = 0;
    public static float _shortcutslastxpos = 0;
    public static float _shortcutslastypos = 0;
    public static float _startzoom = 0.0f;
    public static float _lastx = 0;
    public static float _lasty = 0;
    public static float _zoomallimage = 0.0f;

    public static int _thumbnailsscrollview2d_last_posx = 0;
    public static int _thumbnailsscrollview2d_last_posy = 0;
    public static boolean _thumbnailsscrollview2d_scrolltotheend = false;
    public static boolean _thumbnailsscrollview2d_scrolltoitem = false;
    public static int _thumbnailsscrollview2d_scrolltoitem_item = 0;

    public static boolean _stopslideshowrequired = false;

    public pinchzoomandmove _pz = null;
    public ImageViewWrapper _imv = null;
    public ICSMenu _ahquickaction3dmenulongclick = null;
    public ButtonWrapper _buttonformenu = null;
    public LabelWrapper _lblzoom = null;
    public ImageViewWrapper _imvexit = null;
    public gl _gl = null;

public static String _pz_click(pinchzoomandmove._touchdata _td) throws Exception{
long _now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 // a second click within half a second counts as a double click
if ((double)(_now/(double)1000)<(double)(_currentdate_click/(double)1000)+.5) { 
// Reset to 0 so that a third quick click starts a new pair instead of counting as another double
// click.
_currentdate_click = (long) (0);
// Cancels the pending single-click zoom, so a double click never also zooms in one step.
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_slideshowrunning) { 
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.True;
_stopslideshow();
if (true) return "";
 };
_menu_changescale_click();
// ShowZoom is queued to run after this event, and only if the setting asks for it or the label is
// already showing.
if (mostCurrent._gl._settings_zoomshow /*String*/ .equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
if (true) return "";
 }else {
// Remembers the first click so that a second one can be matched.
_currentdate_click = _now;
 };
if (_slideshowrunning) { 
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.True;
_stopslideshow();
if (true) return "";
 }else {
if (mostCurrent._gl._settings_picinfopersistent /*String*/ .equals("0")) { 
if (mostCurrent._lblpicinfo.IsInitialized()) { 
mostCurrent._lblpicinfo.BringToFront();};
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.BringToFront();};
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.BringToFront();};
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.BringToFront();};
if (mostCurrent._lblzoom.IsInitialized()) { 
mostCurrent._lblzoom.BringToFront();};
};
 };
 // a click while the shortcuts are shown only hides them
if (mostCurrent._panelshortcuts.IsInitialized()) { 
if (mostCurrent._panelshortcuts.getVisible()) { 
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._gl._settings_zoomshow /*String*/ .equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
if (true) return "";
 };
 };
 // a click while the thumbnails are shown only hides them
if (mostCurrent._panelthumbnails.IsInitialized()) { 
if (mostCurrent._panelthumbnails.getVisible()) { 
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._gl._settings_zoomshow /*String*/ .equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
if (true) return "";
 };
 };
 // the single click is handled by the timer unless a second click comes first
if (_timerclick.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// Created once and reused. The single click fires after 175 ms unless a second click disables the
// timer first.
_timerclick.Initialize(processBA,"PZ_Click_TimerClick",(long) (175));};
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String _pz_click_timerclick_tick() throws Exception{
// Disabled first so that each click runs this at most once.
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
double _nowseconds = anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000;
 // ignore the click shortly after the shortcuts were hidden
if (_nowseconds<(double)(_currentdate_hideshortcuts/(double)1000)+1) { 
_currentdate_hideshortcuts = (long) (_nowseconds-1);
if (true) return "";
 };
// With _zoomallimage 0, zooming stops once _zoom reaches 800.
if ((_zoom+100)-_zoomallimage>=900) { 
 // maximum zoom reached
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
if (mostCurrent._gl._settings_zoomshow /*String*/ .equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
if (true) return "";
}else {
// The limit is checked before adding, so the zoom can pass it by up to one step. For example, with
// _zoomallimage 0 and a step of 50, a zoom of 790 still grows to 840. The setting must parse as a
// number, or parseDouble throws.
_zoom = (float) (_zoom+(double)(Double.parseDouble(mostCurrent._gl._settings_zoomincrease /*String*/ )));
mostCurrent._pz._setzoom /*String*/ (_zoom);
if (mostCurrent._gl._settings_zoomshow /*String*/ .equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
};
return "";
}
public static String _pz_longclick(pinchzoomandmove._touchdata _td) throws Exception{
int _yposmax = 0;
int _yposmin = 0;
// A single click is still pending, so this long click is ignored.
if (_timerclick.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
if (mostCurrent._gl._settings_mainshowmsglongtouch /*String*/ .equals("1")) { 
// When the message is due, it replaces the menu for this long click.
if (mostCurrent._gl._timeshowmsgelapsed(mostCurrent.activityBA,"Settings_MainShowMsgLongTouch",anywheresoftware.b4a.keywords.Common.True)) { 
_showmsglongtouch(anywheresoftware.b4a.keywords.Common.True);
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
 };
// Touch coordinates are relative to the picture. Adding the picture's left and top turns them into
// activity coordinates for the checks below.
_lasty = (float) (mostCurrent._imv.getTop());
_lastx = (float) (mostCurrent._imv.getLeft());
// While the exit image is hidden, a long click in the top-right exit area (above _startyexit,
// right of _startxexit) does nothing.
if ((mostCurrent._imvexit.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || (mostCurrent._imvexit.IsInitialized() && mostCurrent._imvexit.getVisible()==anywheresoftware.b4a.keywords.Common.False))
        && (_td.Y /*float*/ +_lasty)<=_startyexit && (_td.X /*float*/ +_lastx)>=_startxexit) { 
if (true) return "";
 };
 // only a long click without moving the picture opens a menu
if (anywheresoftware.b4a.keywords.Common.Abs(_lasty-_starty)<=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)) && anywheresoftware.b4a.keywords.Common.Abs(_lastx-_startx)<=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))) { 
// Any running slideshow stops before a menu opens.
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.True;
_stopslideshow();
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
 // bottom third and top band of the screen
_yposmax = (int) (mostCurrent._activity.getHeight()-(mostCurrent._activity.getHeight()/(double)3));
// For example, a 1080x1920 portrait screen gives a max of 1920-640 = 1280 and a min of 1920/5 =
// 384. A 1920x1080 landscape screen gives a min of 1080/4 = 270.
_yposmin = (int) (mostCurrent._activity.getHeight()/(mostCurrent._activity.getWidth()>=mostCurrent._activity.getHeight() ? (double)4 : (double)5));
// The right half always opens the shortcuts. On the left half, the bottom opens the thumbnails,
// the top opens the picture info, and the middle opens the quick action menu.
if (mostCurrent._imv.getTop()+_td.Y /*float*/ >=_yposmax) { 
if ((mostCurrent._imv.getLeft()+_td.X /*float*/ )>=mostCurrent._activity.getWidth()/(double)2) { 
// Reuses the last shortcut position if either coordinate is positive. Otherwise they start at half
// width, 1000 dip below the bottom edge.
if (_shortcutslastxpos>0 || _shortcutslastypos>0) { 
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else {
_showshortcuts((float) (mostCurrent._activity.getWidth()/(double)2),(float) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
 };
if (true) return "";
 }else {
// Clears the stored scroll state so the thumbnails open without scrolling to the end or to an
// item.
_thumbnailsscrollview2d_last_posx = (int) (0);
_thumbnailsscrollview2d_last_posy = (int) (0);
_thumbnailsscrollview2d_scrolltotheend = anywheresoftware.b4a.keywords.Common.False;
_thumbnailsscrollview2d_scrolltoitem = anywheresoftware.b4a.keywords.Common.False;
_thumbnailsscrollview2d_scrolltoitem_item = (int) (-1);
_menu_thumbs_click();
 };
}else if(mostCurrent._imv.getTop()+_td.Y /*float*/ <=_yposmin) { 
if ((mostCurrent._imv.getLeft()+_td.X /*float*/ )>=mostCurrent._activity.getWidth()/(double)2) { 
if (_shortcutslastxpos>0 || _shortcutslastypos>0) { 
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else {
_showshortcuts((float) (mostCurrent._activity.getWidth()/(double)2),(float) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
 };
if (true) return "";
 }else {
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.True;
_showpicinfo();
 };
 }else {
if ((mostCurrent._imv.getLeft()+_td.X /*float*/ )>=mostCurrent._activity.getWidth()/(double)2) { 
if (_shortcutslastxpos>0 || _shortcutslastypos>0) { 
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else {
_showshortcuts((float) (mostCurrent._activity.getWidth()/(double)2),(float) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
 };
if (true) return "";
 }else {
mostCurrent._ahquickaction3dmenulongclick.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 };
 };
// Reached only from the thumbnail, picture-info and quick-menu branches; the shortcut branches
// have already returned.
if (mostCurrent._gl._settings_zoomshow /*String*/ .equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
if (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
// The zoom label is already visible, so it is refreshed without animation.
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.False;
 }else {
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
 }else {
 // the picture was moved: remember the new start position
_startx = (float) (mostCurrent._imv.getLeft());
_starty = (float) (mostCurrent._imv.getTop());
// Keeps the zoom that matches the stored start position.
_startzoom = _zoom;
 };
return "";
}
public static String _pz_pinchtozoom() throws Exception{
// Refreshes the zoom label after each pinch when it is wanted.
if (mostCurrent._gl._settings_zoomshow /*String*/ .equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
return "";
}
/**
 * Rounds the bitmap's corners using a 1 dip border, a 15 dip radius and an opaque black
 * background. toRoundCorner is looked up by name on the context, so it must exist there with these
 * four arguments.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _setbitmapstarsmallronded(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _srcbitmappng) throws Exception{
int _borderrounded_backgroundcolor = 0;
int _borderrounded_width = 0;
int _borderrounded_radius = 0;
anywheresoftware.b4j.object.JavaObject _jo = null;
_borderrounded_backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0));
_borderrounded_width = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_borderrounded_radius = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_jo.RunMethod("toRoundCorner",new Object[]{_srcbitmappng.getObject(),(Object)(_borderrounded_backgroundcolor),(Object)(_borderrounded_width),(Object)(_borderrounded_radius)}))));
}
}
