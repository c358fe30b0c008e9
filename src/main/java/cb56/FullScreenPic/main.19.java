package cb56.FullScreenPic;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	BA activityBA;
    ActivityWrapper _activity;
    public static BA processBA;
	public static boolean _stopslideshowrequired = false;
	public static boolean _showpicinfomanualwithanimation = false;
public anywheresoftware.b4a.objects.ImageViewWrapper _imv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpicinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imvsnap = null;
public cb56.FullScreenPic.gl _gl = null;
/**
 * Settings are re-read first so the toggle flips the saved value. Both outcomes are written back
 * by the save at the end.
 */
public static String  _menu_togglequickpicinfo() throws Exception{
mostCurrent._gl._readsettings(mostCurrent.activityBA);
// The three branches under "0" are identical, so the label's state does not change the result.
// ShowZoom(True) is queued through CallSubDelayed2, so it runs after this sub returns.
if ((mostCurrent._gl._settings_picinfopersistent).equals("0")) { 
if (mostCurrent._lblpicinfo.IsInitialized()) { 
if (mostCurrent._lblpicinfo.getVisible()) { 
mostCurrent._gl._settings_picinfopersistent = "1";
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.True;
_showpicinfo();
 }else {
mostCurrent._gl._settings_picinfopersistent = "1";
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.True;
_showpicinfo();
 };
 }else {
mostCurrent._gl._settings_picinfopersistent = "1";
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.True;
_showpicinfo();
 };
 }else {
// Turning persistence off goes through the label's click handler rather than changing the label
// here.
mostCurrent._gl._settings_picinfopersistent = "0";
_lblpicinfo_click();
 };
mostCurrent._gl._savesettings(mostCurrent.activityBA);
return "";
}
// Pans an oversized picture to each edge in turn and back to its starting position,
// restoring the starting position if the slideshow is stopped meanwhile.
public static String  _moveimv() throws Exception{
int _imvleftinitial = 0;
int _imvtopinitial = 0;
int _ammount = 0;
int _interval = 0;
// Only a picture that overflows both the left and the top edge is panned. If either offset is zero
// or positive, nothing moves.
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
if (mostCurrent._imv.getLeft()>=0) { 
if (true) return "";};
if (mostCurrent._imv.getTop()>=0) { 
if (true) return "";};
_imvtopinitial = mostCurrent._imv.getTop();
_imvleftinitial = mostCurrent._imv.getLeft();
// Each step is 5 dip converted to pixels, for example 10 px at density 2.
_ammount = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
// The delay between steps is 12 ms with extreme zoom and 18 ms otherwise, so extreme zoom pans
// faster.
_interval = (mostCurrent._gl._settings_slideshowzoomextreme).equals("1") ? 12 : 18;
while (mostCurrent._imv.getTop()<0) {
// The last step is clamped to the target so it never overshoots. For example, with a 5 px step a
// top of -23 goes -18, -13, -8, -3, then 0.
if (mostCurrent._imv.getTop()+_ammount<0) { 
mostCurrent._imv.setTop((int) (mostCurrent._imv.getTop()+_ammount));
 }else {
mostCurrent._imv.setTop((int) (0));
 };
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,_interval);
// The stop flag is checked after every step. The starting position is restored before returning. A
// leg that is already at its edge runs no steps, so it never checks the flag.
if (_stopslideshowrequired) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setLeft((int) (_imvleftinitial));
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
if (true) return "";
 };
 }
;
_snap("MoveImv_1.jpg");
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
// The view is checked again after each pause. If it is gone, the method returns without restoring
// the position.
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
while (mostCurrent._imv.getLeft()<0) {
if (mostCurrent._imv.getLeft()+_ammount<0) { 
mostCurrent._imv.setLeft((int) (mostCurrent._imv.getLeft()+_ammount));
 }else {
mostCurrent._imv.setLeft((int) (0));
 };
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,_interval);
if (_stopslideshowrequired) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setLeft((int) (_imvleftinitial));
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
if (true) return "";
 };
 }
;
_snap("MoveImv_2.jpg");
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// Aligns the bottom edges: the top moves up until top + height equals the activity height.
while (mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()>mostCurrent._activity.getHeight()) {
if (mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()-_ammount>mostCurrent._activity.getHeight()) { 
mostCurrent._imv.setTop((int) (mostCurrent._imv.getTop()-_ammount));
 }else {
mostCurrent._imv.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._imv.getHeight()));
 };
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,_interval);
if (_stopslideshowrequired) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setLeft((int) (_imvleftinitial));
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
if (true) return "";
 };
 }
;
_snap("MoveImv_3.jpg");
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
while (mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()>mostCurrent._activity.getWidth()) {
if (mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()-_ammount>mostCurrent._activity.getWidth()) { 
mostCurrent._imv.setLeft((int) (mostCurrent._imv.getLeft()-_ammount));
 }else {
mostCurrent._imv.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._imv.getWidth()));
 };
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,_interval);
if (_stopslideshowrequired) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setLeft((int) (_imvleftinitial));
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
if (true) return "";
 };
 }
;
_snap("MoveImv_4.jpg");
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// After the right-edge leg, the top is still aligned with the bottom, so this brings the top edge
// back into view.
while (mostCurrent._imv.getTop()<0) {
if (mostCurrent._imv.getTop()+_ammount<0) { 
mostCurrent._imv.setTop((int) (mostCurrent._imv.getTop()+_ammount));
 }else {
mostCurrent._imv.setTop((int) (0));
 };
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,_interval);
if (_stopslideshowrequired) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setLeft((int) (_imvleftinitial));
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
if (true) return "";
 };
 }
;
_snap("MoveImv_5.jpg");
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// Left returns from right-aligned to the starting offset, then the last leg moves top back to its
// starting offset.
while (mostCurrent._imv.getLeft()<_imvleftinitial) {
if (mostCurrent._imv.getLeft()+_ammount<_imvleftinitial) { 
mostCurrent._imv.setLeft((int) (mostCurrent._imv.getLeft()+_ammount));
 }else {
mostCurrent._imv.setLeft((int) (_imvleftinitial));
 };
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,_interval);
if (_stopslideshowrequired) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setLeft((int) (_imvleftinitial));
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
if (true) return "";
 };
 }
;
_snap("MoveImv_6.jpg");
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
while (mostCurrent._imv.getTop()>_imvtopinitial) {
if (mostCurrent._imv.getTop()-_ammount>_imvtopinitial) { 
mostCurrent._imv.setTop((int) (mostCurrent._imv.getTop()-_ammount));
 }else {
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,_interval);
if (_stopslideshowrequired) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setLeft((int) (_imvleftinitial));
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
if (true) return "";
 };
 }
;
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
return "";
}
// Shows the snapshot over the activity; with enhanced transitions, _option selects where it slides in from.
public static String  _moveimvshowsnap(int _option,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
int _left = 0;
int _top = 0;
int _width = 0;
int _height = 0;
mostCurrent._imvsnap.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
// With enhanced transitions off, the snapshot covers the activity at full size at once.
if ((mostCurrent._gl._settings_enhancedtransitionpics).equals("0")) { 
mostCurrent._imvsnap.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imvsnap.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
 }else {
_left = 0;
_top = 0;
_width = 0;
_height = 0;
// Kept hidden while it is added at its start position, and shown only once placed there.
mostCurrent._imvsnap.setVisible(anywheresoftware.b4a.keywords.Common.False);
_width = mostCurrent._activity.getWidth();
_height = mostCurrent._activity.getHeight();
// Start offsets use the snapshot view's current size. Options 2 to 5 start off-screen at the
// top-left, bottom-left, bottom-right and top-right corner. Options 1 and 6 start at zero size,
// above the top, at half the view's width, so the view grows as it slides. Any other value starts
// at full size at 0,0, so nothing visibly moves.
switch (_option) {
case 1: {
_top = (int) (-1*mostCurrent._imvsnap.getHeight());
_left = (int) (mostCurrent._imvsnap.getWidth()/(double)2);
_width = (int) (0);
_height = (int) (0);
 break; }
case 2: {
_left = (int) (-1*mostCurrent._imvsnap.getWidth());
_top = (int) (-1*mostCurrent._imvsnap.getHeight());
 break; }
case 3: {
_left = (int) (-1*mostCurrent._imvsnap.getWidth());
_top = mostCurrent._imvsnap.getHeight();
 break; }
case 4: {
_left = mostCurrent._imvsnap.getWidth();
_top = mostCurrent._imvsnap.getHeight();
 break; }
case 5: {
_left = mostCurrent._imvsnap.getWidth();
_top = (int) (-1*mostCurrent._imvsnap.getHeight());
 break; }
case 6: {
_width = (int) (0);
_height = (int) (0);
_left = (int) (mostCurrent._imvsnap.getWidth()/(double)2);
_top = (int) (-1*mostCurrent._imvsnap.getHeight());
 break; }
}
;
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imvsnap.getObject()),_left,_top,_width,_height);
mostCurrent._imvsnap.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Option 1 animates for 1500 ms and every other option for 1000 ms, ending full screen.
if (_option==1) { 
mostCurrent._imvsnap.SetLayoutAnimated((int) (1500),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
 }else {
mostCurrent._imvsnap.SetLayoutAnimated((int) (1000),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
 };
 };
// Applies to both paths so the snapshot stays above the picture.
mostCurrent._imvsnap.BringToFront();
return "";
}
public static String  _openmaps(float _lat,float _lon,String _description) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _strurl = "";
// The warning needs the setting at "1" and the elapsed-time check to pass. Only the negative
// button ("Don't show more") turns it off.
if ((mostCurrent._gl._settings_showmsgmapswarning).equals("1") && mostCurrent._gl._timeshowmsgelapsed(mostCurrent.activityBA,"Settings_ShowMsgMapsWarning",anywheresoftware.b4a.keywords.Common.True)) { 
if (anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE==mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,mostCurrent._gl._trad(mostCurrent.activityBA,"The first time you activate Google Maps may you see your current position instead of the one where you took the picture")+"."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._gl._trad(mostCurrent.activityBA,"If this happens, please close Google Maps and try again")+".",mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Close"),"",mostCurrent._gl._trad(mostCurrent.activityBA,"Don't show more"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png"))) { 
// Re-read before changing one value so the save doesn't write back stale copies of the other
// settings.
mostCurrent._gl._readsettings(mostCurrent.activityBA);
mostCurrent._gl._settings_showmsgmapswarning = "0";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 };
 };
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The description becomes a label in parentheses. For example, 45.5, 9.2 and "Home" give
// "geo:0,0?q=45.5,9.2 (Home)&z=16".
if ((_description).equals("") == false) { 
_strurl = "geo:0,0?q="+BA.NumberToString(_lat)+","+BA.NumberToString(_lon)+" ("+_description+")&z=16";
 }else {
_strurl = "geo:0,0?q="+BA.NumberToString(_lat)+","+BA.NumberToString(_lon)+"&z=16";
 };
try { 
_i.Initialize(_i.ACTION_VIEW,_strurl);
_i.SetComponent("googlemaps");
if ((mostCurrent._gl._settings_maxscreenbrightness).equals("1")) { 
// Brightness is restored before leaving the app, and not when the recorded value is 0. This
// happens only on the first attempt, not in the fallback.
if (mostCurrent._gl._currentbrightness!=0.0F) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,(android.content.Intent)(_i.getObject()));
 } 
       catch (Exception e1) {
			processBA.setLastException(e1);
try { 
// If the first start throws, the launch is retried with an explicit Maps component. A message is
// shown only when both attempts fail.
_i.SetComponent("com.google.android.apps.maps/com.google.android.maps.MapsActivity");
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,(android.content.Intent)(_i.getObject()));
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry can't start Maps application")+".",mostCurrent._gl._trad(mostCurrent.activityBA,"File Info"),mostCurrent._gl._trad(mostCurrent.activityBA,"Close"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png"));
 };
 };
return "";
}
public static String  _panelforslideshow_touch(int _action,float _x,float _y) throws Exception{
// 0 is the touch-down action
if (_action==0) { 
// The flag is set before the stop call so that any pan loop in _moveimv sees it on its next step
// and restores the picture.
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.True;
_stopslideshow();
 };
return "";
}
}
