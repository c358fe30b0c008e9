package cb56.FullScreenPic;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.gifdecoder.GifDecoder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import de.amberhome.quickaction.ICSMenu;

public class main extends android.app.Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public static int _animationduration_slideshowshowpic_enhancedtransitionpics;
public static int _animationduration_slideshowshowpic_enhancedtransitionpicsfast;
public static int _frame;
public static int _numsnaptoshow;
public static float _shortcutslastxpos;
public static float _shortcutslastypos;
public static boolean _showpicinfomanualwithanimation;
public static float _startx;
public static float _startxexit;
public static float _starty;
public static float _startyexit;
public static boolean _stopslideshowrequired;
public static int _thumbnailsscrollview2d_last_posx;
public static int _thumbnailsscrollview2d_last_posy;
public static boolean _thumbnailsscrollview2d_scrolltoitem;
public static int _thumbnailsscrollview2d_scrolltoitem_item;
public static boolean _thumbnailsscrollview2d_scrolltotheend;
public static Timer _timeractivitylc;
public static Timer _timerdemoslideshow;
public static Timer _timergif;
public static Timer _timershowsnap;
public static Timer _timershowzoom;
public static Timer _timerslideshow;
    public  ImageViewWrapper _imv = null;
public ICSMenu _ahquickaction3dmenulongclick = null;
public ButtonWrapper _buttonformenu = null;
public LabelWrapper _lblzoom = null;
public ImageViewWrapper _imvexit = null;
public ImageViewWrapper _imvsnap = null;
public GifDecoder _gif = null;
public  gl _gl = null;

	public static String  _timeractivitylc_tick() throws Exception{
// The timer is switched off first so one long touch fires this handler only once.
_timeractivitylc.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
// While the long-touch hint is due, the touch only shows the hint and no band action runs.
if ((mostCurrent._gl._settings_mainshowmsglongtouch).equals("1") && mostCurrent._gl._timeshowmsgelapsed(mostCurrent.activityBA,"Settings_MainShowMsgLongTouch",anywheresoftware.b4a.keywords.Common.True)) { 
_showmsglongtouch(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// Ignore the long touch when it started in the exit area while the exit icon is not shown
if ((mostCurrent._imvexit.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && (mostCurrent._imvexit.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || mostCurrent._imvexit.getVisible()==anywheresoftware.b4a.keywords.Common.True)) || (_starty<=_startyexit && _startx>=_startxexit)==anywheresoftware.b4a.keywords.Common.False) { 
// The bottom band starts two thirds down the screen, e.g. height 1200 gives 1200 - 400 = 800.
int _istartoperpos = (int) (mostCurrent._activity.getHeight()-(mostCurrent._activity.getHeight()/(double)3));
// The top band is a quarter of the height in landscape (width >= height) and a fifth in portrait,
// e.g. height 1920 in portrait gives 384.
int _istarteditdatepos = (int) (mostCurrent._activity.getWidth()>=mostCurrent._activity.getHeight() ? (mostCurrent._activity.getHeight()/(double)4) : (mostCurrent._activity.getHeight()/(double)5));
// In every band the right half of the screen opens the shortcuts
if (_starty>=_istartoperpos) { 
if (_startx>=(mostCurrent._activity.getWidth()/(double)2)) { 
// The last shortcuts position is reused if either coordinate is positive; otherwise x is half the
// width and y lies 1000 dip below the activity height.
if ((_shortcutslastxpos>0 || _shortcutslastypos>0)) { 
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else {
_showshortcuts((float) (mostCurrent._activity.getWidth()/(double)2),(float) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
 };
if (true) return "";
 };
// Thumbnail scroll state is reset to position 0,0, with no scroll to the end and no target item
// (-1), before the thumbnails open.
_thumbnailsscrollview2d_last_posx = (int) (0);
_thumbnailsscrollview2d_last_posy = (int) (0);
_thumbnailsscrollview2d_scrolltotheend = anywheresoftware.b4a.keywords.Common.False;
_thumbnailsscrollview2d_scrolltoitem = anywheresoftware.b4a.keywords.Common.False;
_thumbnailsscrollview2d_scrolltoitem_item = (int) (-1);
_menu_thumbs_click();
 }else if(_starty<=_istarteditdatepos) { 
if (_startx>=(mostCurrent._activity.getWidth()/(double)2)) { 
if ((_shortcutslastxpos>0 || _shortcutslastypos>0)) { 
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else {
_showshortcuts((float) (mostCurrent._activity.getWidth()/(double)2),(float) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
 };
if (true) return "";
 };
// Pic info opened from a touch is shown with animation.
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.True;
_showpicinfo();
 }else {
if (_startx>=(mostCurrent._activity.getWidth()/(double)2)) { 
if ((_shortcutslastxpos>0 || _shortcutslastypos>0)) { 
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else {
_showshortcuts((float) (mostCurrent._activity.getWidth()/(double)2),(float) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
 };
if (true) return "";
 };
// Shortcuts and thumbnails are hidden before the menu opens on _buttonformenu.
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahquickaction3dmenulongclick.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 };
// Only the left-half actions reach this step, because every right-half branch returns early.
if ((mostCurrent._gl._settings_zoomshow).equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible()==anywheresoftware.b4a.keywords.Common.True)) { 
// If the zoom label is already visible, ShowZoom runs without the manual pic-info animation.
if (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.False;
 }else {
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.True;
 };
// ShowZoom is queued and runs only after this tick handler has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
return "";
 };
return "";
}
public static String  _timerdemoslideshow_tick() throws Exception{
if (_stopslideshowrequired) { 
if (true) return "";};
// The demo timer fires once; the regular slideshow timer takes over at the demo interval in
// seconds, e.g. 3 gives 3000 ms.
_timerdemoslideshow.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Image Resized to Full Screen"),anywheresoftware.b4a.keywords.Common.False);
_menu_changescale_click();
_timerslideshow.Initialize(processBA,"TimerSlideShow",(long) (mostCurrent._gl._slideshowdemointerval*1000));
_timerslideshow.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _timergif_tick() throws Exception{
// The timer stays off unless the image view exists, so GIF playback stops once _imv is not
// initialized.
_timergif.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._imv.IsInitialized()) { 
_frame = (int) (_frame+1);
// The frame index wraps to 0, e.g. with 4 frames index 3 steps to 4 and becomes 0.
if (_frame>=mostCurrent._gif.getFrameCount()) { 
_frame = (int) (0);};
// Each frame's own delay becomes the wait before the next tick.
_timergif.setInterval(mostCurrent._gif.Delay(_frame));
mostCurrent._imv.setBitmap(mostCurrent._gif.Frame(_frame));
_timergif.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _timershowsnap_restore() throws Exception{
// Night mode overrides the background setting, and any unknown value falls back to black.
if (mostCurrent._gl._isnightmode(mostCurrent.activityBA)) { 
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);}
else if((mostCurrent._gl._settings_backgroundcolorpic).equals("WHITE")) { 
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);}
else if((mostCurrent._gl._settings_backgroundcolorpic).equals("BLACK")) { 
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);}
else if((mostCurrent._gl._settings_backgroundcolorpic).equals("GRAY")) { 
mostCurrent._activity.setColor(mostCurrent._gl._color_gray);}
else if((mostCurrent._gl._settings_backgroundcolorpic).equals("BLUE")) { 
mostCurrent._activity.setColor(mostCurrent._gl._color_darkblue);}
else {
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
// The snapshot view is removed before _imv is shown again.
if (mostCurrent._imvsnap.IsInitialized()) { 
mostCurrent._imvsnap.RemoveView();};
if (mostCurrent._imv.IsInitialized()) { 
if ((mostCurrent._gl._settings_enhancedtransitionpics).equals("1")) { 
if ((mostCurrent._gl._settings_enhancedtransitionpicsfast).equals("1")) { 
mostCurrent._imv.SetVisibleAnimated(_animationduration_slideshowshowpic_enhancedtransitionpicsfast,anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._imv.SetVisibleAnimated(_animationduration_slideshowshowpic_enhancedtransitionpics,anywheresoftware.b4a.keywords.Common.True);};
 }else {
mostCurrent._imv.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._imv.BringToFront();
 };
// Delete the temporary snapshot files
{
final int step7 = 1;
final int limit7 = (int) (6);
// These are MoveImv_1.jpg to MoveImv_6.jpg, the same six files that _timershowsnap_tick shows.
for (int _i = (int) (1) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"MoveImv_"+BA.NumberToString(_i)+".jpg")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal,"MoveImv_"+BA.NumberToString(_i)+".jpg");
 };
 }
};
return "";
}
public static String  _timershowsnap_tick() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
// A stop request ends the snapshot sequence before any file is loaded.
if (_stopslideshowrequired) { 
_timershowsnap.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timershowsnap_restore();
if (true) return "";
 };
if (mostCurrent._imvsnap.IsInitialized()) { 
mostCurrent._imvsnap.RemoveView();};
// The counter moves up before the check, so ticks show snapshots 1 to 6 and the seventh tick
// restores the view and starts the slideshow.
_numsnaptoshow = (int) (_numsnaptoshow+1);
if (_numsnaptoshow<=6) { 
// A missing file leaves that tick blank, but the counter still moves on.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"MoveImv_"+BA.NumberToString(_numsnaptoshow)+".jpg")) { 
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The snapshot is scaled to the activity size while its aspect ratio is kept.
_b = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(mostCurrent._gl._dirdefaultexternal,"MoveImv_"+BA.NumberToString(_numsnaptoshow)+".jpg",mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight(),anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setVisible(anywheresoftware.b4a.keywords.Common.False);};
// A new full-screen view is made on each tick, because the previous one was removed above.
mostCurrent._imvsnap.Initialize(mostCurrent.activityBA,"ImvSnap");
mostCurrent._imvsnap.setLeft((int) (0));
mostCurrent._imvsnap.setTop((int) (0));
mostCurrent._imvsnap.setWidth(mostCurrent._activity.getWidth());
mostCurrent._imvsnap.setHeight(mostCurrent._activity.getHeight());
mostCurrent._imvsnap.setTag((Object)("ImvSnap"));
mostCurrent._imvsnap.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_moveimvshowsnap(_numsnaptoshow,_b);
// The stop flag is checked again in case it was set while the snapshot was being shown.
if (_stopslideshowrequired) { 
_timershowsnap.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timershowsnap_restore();
 };
 };
 }else {
_timershowsnap.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timershowsnap_restore();
// The interval setting is parsed as seconds, e.g. "5" gives 5000 ms; a non-numeric value throws.
_timerslideshow.Initialize(processBA,"TimerSlideShow",(long) (Double.parseDouble(mostCurrent._gl._settings_slideshowinterval)*1000));
_timerslideshow.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _timershowzoom_tick() throws Exception{
// The zoom label is hidden only when none of these overlays is visible; if one is, the timer stops
// and the label stays.
if (mostCurrent._lblpicinfo.IsInitialized() && mostCurrent._lblpicinfo.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_timershowzoom.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 }else if(mostCurrent._imgstarpicinfo.IsInitialized() && mostCurrent._imgstarpicinfo.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_timershowzoom.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 }else if(mostCurrent._imgmapsinfo.IsInitialized() && mostCurrent._imgmapsinfo.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_timershowzoom.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 }else if(mostCurrent._imvexit.IsInitialized() && mostCurrent._imvexit.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_timershowzoom.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_timershowzoom.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._lblzoom.IsInitialized()) { 
mostCurrent._lblzoom.setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
}
