package cb56.FullScreenPic;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import flm.b4a.animationplus.AnimationPlusWrapper;

/**
 * Full-screen picture activity; gesture state lives in static fields and the views are reached
 * through mostCurrent, so every handler acts on the current instance.
 */
public class main extends Activity implements B4AActivity{
	
	public static float _startxexit;
	public static float _startyexit;

	public static float _zoom;
	public static float _zoominiziale;
	public static float _startx;
	public static float _starty;
	public static float _lastx;
	public static float _lasty;
	public static int _imvwidthiniziale;
	public static int _imvheightiniziale;
	public static float _startzoom;
	public static boolean _stopslideshowrequired;
	public static boolean _slideshowrunning;
	public static boolean _bdemoslideshow;
	public static int _animationduration_touch_enhancedtransitionpics;
	public static int _animationduration_touch_enhancedtransitionpicsfast;
	public static long _currentdate_action_down;
	public static main mostCurrent;
	public static BA processBA;
	ActivityWrapper _activity;
	BA activityBA;
	public List _listviewfiles = null;
	public ImageViewWrapper _imv = null;
	public ImageViewWrapper _imvexit = null;
	public gl _gl = null;

	
/**
 * Decides what a finished touch means, in this order: stop a running slide show, exit-corner tap,
 * keep a zoomed picture inside the screen, vertical swipe, horizontal swipe, plain tap. Every path
 * returns an empty string.
 */
public static String _pz_action_up(pinchzoomandmove._touchdata _td) throws Exception{
 float _maxdifferenza = 0f;
 boolean _extreminiziali = false;
 int _mindistanzaxgliscorrimentitouch = 0;
 int _mindistanzaxgliscorrimentiloop = 0;
 int _mindistanzaylagliscorrimentiloop = 0;
 long _now = 0L;
int _durationanimation;
 float _translatex = 0f;
AnimationPlusWrapper _np = null;
_hidenavigationbar();
if (_slideshowrunning==Common.True) { 
_stopslideshowrequired = Common.True;
_stopslideshow();
// The slide show may have left the picture anywhere, so it is centred before the touch is dropped.
mostCurrent._imv.setTop((int) ((mostCurrent._activity.getHeight()-mostCurrent._imv.getHeight())/(double)2));
mostCurrent._imv.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._imv.getWidth())/(double)2));
if (true) return "";
 }else {
 // a touch released in the exit corner acts as exit click while the exit icon is not shown
if ((mostCurrent._imvexit.IsInitialized()==Common.False || mostCurrent._imvexit.getVisible()==Common.False) && _td.Y+_starty<=_startyexit && _td.X+_startx>=_startxexit) { 
_imvexit_click();
if (true) return "";
 }else {
_maxdifferenza = (float) (Common.DipToCurrent((int) (200)));
// If the zoom changed during this touch, it was a pinch, so no swipe or tap action follows.
if (_zoom!=_startzoom) { 
if (true) return "";
 };
 // false when the picture is still larger than the screen and has to be kept inside it
_extreminiziali = Common.True;
// A vertical drag of more than 200 dip on a picture that overflows the screen in only one
// direction skips this clamping, so the drag can still count as a swipe.
if (!(Common.Abs(mostCurrent._imv.getTop()-_starty)>_maxdifferenza) || ((mostCurrent._imv.getWidth()<=mostCurrent._imv.getHeight() || mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth() || mostCurrent._imv.getHeight()>=mostCurrent._activity.getHeight()) && (mostCurrent._imv.getWidth()>=mostCurrent._imv.getHeight() || mostCurrent._imv.getHeight()<=mostCurrent._activity.getHeight() || mostCurrent._imv.getWidth()>=mostCurrent._activity.getWidth()))) { 
// The 5 dip slack lets a picture a few pixels larger than the screen still count as fitting.
_extreminiziali = (mostCurrent._gl._settings_fullscreenextreme /*String*/ .equals("1") && mostCurrent._imv.getWidth()!=mostCurrent._imv.getHeight()?mostCurrent._imv.getWidth()-Common.DipToCurrent((int) (5))<=mostCurrent._activity.getWidth() && mostCurrent._imv.getHeight()-Common.DipToCurrent((int) (5))<=mostCurrent._activity.getHeight():(mostCurrent._gl._settings_fullscreenextremesquare /*String*/ .equals("1") && mostCurrent._imv.getWidth()==mostCurrent._imv.getHeight()?mostCurrent._imv.getWidth()-Common.DipToCurrent((int) (5))<=mostCurrent._activity.getWidth() && mostCurrent._imv.getHeight()-Common.DipToCurrent((int) (5))<=mostCurrent._activity.getHeight():_zoom>_zoominiziale?mostCurrent._imv.getWidth()-Common.DipToCurrent((int) (5))<=mostCurrent._activity.getWidth():Common.True));
 };
if (_extreminiziali==Common.False) { 
if (mostCurrent._imv.getHeight()<=mostCurrent._activity.getHeight()) { 
// With the vertical clamp, no gap can show above or below the picture. For example, with a screen
// 2000 px high, a picture 2600 px high and top -700, the bottom edge sits at 1900, so top becomes
// -600.
mostCurrent._imv.setTop((int) ((mostCurrent._activity.getHeight()-mostCurrent._imv.getHeight())/(double)2));
 }else {
if (mostCurrent._imv.getTop()>=0) { 
if (mostCurrent._imv.getTop()>0) { 
mostCurrent._imv.setTop((int) (0));
 };
 }else if(mostCurrent._imv.getTop()<0) { 
if (mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()<=mostCurrent._activity.getHeight()-0) { 
mostCurrent._imv.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._imv.getHeight()-0));
 };
 };
 };
_mindistanzaxgliscorrimentiloop = (int) (Common.DipToCurrent((int) (100)));
// The edges are clamped only while neither side has been pulled in by 100 dip or more; a larger
// pull falls through to swipe handling.
if ((mostCurrent._imv.getLeft()>=_mindistanzaxgliscorrimentiloop || (mostCurrent._imv.getLeft()<0 && mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth()-_mindistanzaxgliscorrimentiloop)) == Common.False) { 
_now = DateTime.getNow();
// Both times are in milliseconds and are compared in seconds. With smart swipe on, a touch held
// 250 ms (1.25 s against 1.0 + 0.3 s) is not clamped and may still swipe, while one held 400 ms is
// clamped.
if ((mostCurrent._gl._settings_smartswipezoomedpics /*String*/ .equals("0") || _now/(double)1000>_currentdate_action_down/(double)1000+0.3)) { 
if (mostCurrent._imv.getLeft()>=0) { 
if (mostCurrent._imv.getLeft()>0) { 
mostCurrent._imv.setLeft((int) (0));
 };
 }else if(mostCurrent._imv.getLeft()<0) { 
if (mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth()-0) { 
mostCurrent._imv.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._imv.getWidth()-0));
 };
 };
if (true) return "";
 };
 };
 };
// Swipe distances are measured from how far the picture moved, not from the raw touch point.
_lastx = (float) (mostCurrent._imv.getLeft());
_lasty = (float) (mostCurrent._imv.getTop());
// Vertical swipes are checked only when the picture is not zoomed in, or overflows the screen in
// its long direction only.
if (_zoom<=_zoominiziale || (mostCurrent._imv.getWidth()>mostCurrent._imv.getHeight() && mostCurrent._imv.getWidth()>mostCurrent._activity.getWidth() && mostCurrent._imv.getHeight()<mostCurrent._activity.getHeight()) || (mostCurrent._imv.getWidth()<mostCurrent._imv.getHeight() && mostCurrent._imv.getHeight()>mostCurrent._activity.getHeight() && mostCurrent._imv.getWidth()<mostCurrent._activity.getWidth())) { 
_mindistanzaylagliscorrimentiloop = (int) (Common.DipToCurrent((int) (150)));
if (Common.Abs(_lasty-_starty)>_mindistanzaylagliscorrimentiloop) { 
 // swipe up starts the slide show
if (_lasty<_starty) { 
if (Common.Abs(_lasty-_starty)>_mindistanzaylagliscorrimentiloop) { 
// A swipe up counts once the bottom edge is above half the screen height. If the picture started
// with its bottom below 80 %, above 60 % is enough.
if ((mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()<Common.PerYToCurrent((float) (50),mostCurrent.activityBA)) || (_starty+mostCurrent._imv.getHeight()>Common.PerYToCurrent((float) (80),mostCurrent.activityBA)) && mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()<Common.PerYToCurrent((float) (60),mostCurrent.activityBA)) { 
// With only one file there is nothing to show, so the picture snaps back to where the touch
// started.
if (mostCurrent._listviewfiles.getSize()==1) { 
mostCurrent._imv.setLeft((int) (_startx));
mostCurrent._imv.setTop((int) (_starty));
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Folder contains only one File, can't start slide show")+".",Common.False);
if (true) return "";
 }else {
if (mostCurrent._imv.IsInitialized()==Common.True) { 
// The wrapper is replaced by one holding null, so later IsInitialized checks on _imv return false.
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Null));
 };
_bdemoslideshow = Common.False;
_menu_slideshow_click();
if (true) return "";
 };
 };
 };
 // swipe down goes back
 }else if(_lasty>_starty) { 
if (Common.Abs(_lasty-_starty)>_mindistanzaylagliscorrimentiloop) { 
if (mostCurrent._imv.getTop()>Common.PerYToCurrent(50,mostCurrent.activityBA) || (_starty<Common.PerYToCurrent(20,mostCurrent.activityBA)) && mostCurrent._imv.getTop()>Common.PerYToCurrent(30,mostCurrent.activityBA)) { 
if (mostCurrent._imv.IsInitialized()==Common.True) { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Null));
 };
// CallSubDelayed makes Menu_Back_Click run after this touch event has returned.
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Back_Click");
if (true) return "";
 };
 };
 };
 };
_mindistanzaxgliscorrimentiloop = Common.DipToCurrent((int) (35));
// A horizontal move under 35 dip is not a swipe; the picture is just centred again.
if (Common.Abs(_lastx-_startx)<_mindistanzaxgliscorrimentiloop) { 
mostCurrent._gl._centeronscreen(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imv.getObject()))),mostCurrent._activity);
if (true) return "";
 };
 };
// A horizontal swipe needs more than 50 dip of movement.
_mindistanzaxgliscorrimentitouch = Common.DipToCurrent((int) (50));
_durationanimation = 0;
if (mostCurrent._gl._settings_enhancedtransitionpics /*String*/ .equals("1")) { 
if (mostCurrent._gl._settings_enhancedtransitionpics /*String*/ .equals("1") && mostCurrent._gl._settings_enhancedtransitionpicsfast /*String*/ .equals("1")) { 
_durationanimation = _animationduration_touch_enhancedtransitionpicsfast;
 }else if(mostCurrent._gl._settings_enhancedtransitionpics /*String*/ .equals("1")) { 
_durationanimation = _animationduration_touch_enhancedtransitionpics;
 }else if(mostCurrent._gl._apiversion<21) { 
_durationanimation = (int) (0);
 }else {
_durationanimation = _animationduration_touch_enhancedtransitionpicsfast;
 };
 };
 // swipe right shows the previous picture
if (_lastx-_startx>_mindistanzaxgliscorrimentitouch) { 
_hideshortcuts();
_hidethumbnails(Common.True);
// With a single file there is no neighbour, so the picture is only centred or its edges are
// clamped.
if (mostCurrent._listviewfiles.getSize()==1) { 
if (mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth()) { 
mostCurrent._gl._centeronscreen(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imv.getObject()))),mostCurrent._activity);
 }else if(mostCurrent._imv.getLeft()>=0) { 
if (mostCurrent._imv.getLeft()>0) { 
mostCurrent._imv.setLeft((int) (0));
 };
 }else if(mostCurrent._imv.getLeft()<0) { 
if (mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth()-0) { 
mostCurrent._imv.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._imv.getWidth()-0));
 };
 };
if (true) return "";
 };
// Without enhanced transitions, the picture is removed and the previous one is loaded straight
// away; otherwise it slides out first.
if (mostCurrent._gl._settings_enhancedtransitionpics /*String*/ .equals("1")==Common.False) { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Null));
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Previous_Click");
 }else {
_translatex = (float) (0);
if (mostCurrent._imv.getWidth()==mostCurrent._activity.getWidth()) { 
_translatex = (float) (mostCurrent._activity.getWidth());
 }else if(mostCurrent._imv.getWidth()>mostCurrent._activity.getWidth()) { 
_translatex = (float) (mostCurrent._activity.getWidth());
 }else if(mostCurrent._imv.getWidth()<mostCurrent._activity.getWidth()) { 
_translatex = (float) (mostCurrent._activity.getWidth());
 };
_np = new AnimationPlusWrapper();
// The picture moves right by the screen width plus 100 dip so that it fully leaves the screen. For
// example, 1080 px + 300 px (100 dip at density 3) = 1380 px.
_np.InitializeTranslate(mostCurrent.activityBA,"Anim_Previous",(float) (0),(float) (0),(float) (_translatex+Common.DipToCurrent((int) (100))),(float) (0));
_np.setDuration((long) (_durationanimation));
_np.setRepeatCount((int) (0));
// The end position is kept, so the picture does not jump back once the animation ends.
_np.setPersistAfter(Common.True);
_np.Start((View)(mostCurrent._imv.getObject()));
 };
 // swipe left shows the next picture
 }else if(_startx-_lastx>_mindistanzaxgliscorrimentitouch) { 
_hideshortcuts();
_hidethumbnails(Common.True);
if (mostCurrent._listviewfiles.getSize()==1) { 
if (mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth()) { 
mostCurrent._gl._centeronscreen(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imv.getObject()))),mostCurrent._activity);
 }else if(mostCurrent._imv.getLeft()>=0) { 
if (mostCurrent._imv.getLeft()>0) { 
mostCurrent._imv.setLeft((int) (0));
 };
 }else if(mostCurrent._imv.getLeft()<0) { 
if (mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth()-0) { 
mostCurrent._imv.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._imv.getWidth()-0));
 };
 };
if (true) return "";
 };
if (mostCurrent._gl._settings_enhancedtransitionpics /*String*/ .equals("1")==Common.False) { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Null));
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Next_Click");
 }else {
_translatex = (float) (0);
if (mostCurrent._imv.getWidth()==mostCurrent._activity.getWidth()) { 
_translatex = (float) (-1*((mostCurrent._imv.getWidth())+Common.DipToCurrent((int) (100))));
 }else if(mostCurrent._imv.getWidth()>mostCurrent._activity.getWidth()) { 
_translatex = (float) (-1*((mostCurrent._imv.getWidth())+Common.DipToCurrent((int) (100))));
 }else if(mostCurrent._imv.getWidth()<mostCurrent._activity.getWidth()) { 
// A picture narrower than the screen only needs to move by its right edge. For example, left 140
// and width 800 give -(940 + 100 dip).
_translatex = (float) (-1*((mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth())+Common.DipToCurrent((int) (100))));
 };
_np = new AnimationPlusWrapper();
_np.InitializeTranslate(mostCurrent.activityBA,"Anim_Next",(float) (0),(float) (0),_translatex,(float) (0));
_np.setDuration((long) (_durationanimation));
_np.setRepeatCount((int) (0));
_np.setPersistAfter(Common.True);
_np.Start((View)(mostCurrent._imv.getObject()));
 };
 }else {
_hideshortcuts();
_hidethumbnails(Common.True);
// A tap with no swipe recentres the picture only when it is not zoomed in.
if (_zoom<=_zoominiziale) { 
mostCurrent._gl._centeronscreen(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imv.getObject()))),mostCurrent._activity);
 };
 };
 };
 };
return "";
}
/**
 * Recomputes the zoom as a whole percentage of the initial size, measured along the picture's
 * longer side. For example, a width of 1500 against an initial width of 1000 gives 150.
 */
public static String _pz_change(pinchzoomandmove._layoutdata _ld) throws Exception{
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
if (mostCurrent._imv.getWidth()>mostCurrent._imv.getHeight()) { 
_zoom = (float) ((mostCurrent._imv.getWidth()/(double)_imvwidthiniziale)*100);
 }else {
_zoom = (float) ((mostCurrent._imv.getHeight()/(double)_imvheightiniziale)*100);
 };
 }else {
if (mostCurrent._imv.getHeight()>mostCurrent._imv.getWidth()) { 
_zoom = (float) ((mostCurrent._imv.getHeight()/(double)_imvheightiniziale)*100);
 }else {
_zoom = (float) ((mostCurrent._imv.getWidth()/(double)_imvwidthiniziale)*100);
 };
 };
_zoom = (float) (Common.Round2(_zoom,(int) (0)));
 // keep the overlays above the picture
if (mostCurrent._lblpicinfo.IsInitialized()==Common.True) { 
mostCurrent._lblpicinfo.BringToFront();
 };
if (mostCurrent._imgstarpicinfo.IsInitialized()==Common.True) { 
mostCurrent._imgstarpicinfo.BringToFront();
 };
if (mostCurrent._imgmapsinfo.IsInitialized()==Common.True) { 
mostCurrent._imgmapsinfo.BringToFront();
 };
if (mostCurrent._imvexit.IsInitialized()==Common.True) { 
mostCurrent._imvexit.BringToFront();
 };
if (mostCurrent._lblzoom.IsInitialized()==Common.True) { 
mostCurrent._lblzoom.BringToFront();
 };
return "";
}
}
