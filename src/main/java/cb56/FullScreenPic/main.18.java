package cb56.FullScreenPic;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

import com.madelephantstudios.MESShareLibrary.MESShareLibrary;

public class main extends Activity implements B4AActivity{
    public static boolean _bdemoslideshow;
    public static boolean _bfirstslide;
    public static boolean _bscrollthumbnails;
    public static int _listviewfilescurrfileindex;
    public static int _panelthumbnailsheight;
    public static int _panelthumbnailsleft;
    public static int _panelthumbnailstop;
    public static int _panelthumbnailswidth;
    public static boolean _showpicinfomanualwithanimation;
    public static boolean _slideshowrunning;
    public static boolean _stopslideshowrequired;
    public static int _thumbnailsfirstindex;
    public static int _thumbnailsscrollview2d_last_posx;
    public static int _thumbnailsscrollview2d_last_posy;
    public static boolean _thumbnailsscrollview2d_scrolltoitem;
    public static Timer _timerslideshow;
	public static main mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
	BA activityBA;
    public List _listviewfiles = null;
    public PanelWrapper _panelforslideshow = null;
    public LabelWrapper _lblzoom = null;
    public Phone.PhoneWakeState _pphonewakestate = null;
    public LabelWrapper _lblpicinfo = null;
    public ImageViewWrapper _imgstarpicinfo = null;
    public ImageViewWrapper _imgmapsinfo = null;
    public ImageViewWrapper _imvexit = null;
    public gl _gl = null;

public static String _menu_setwallpaper_click() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rj = null;
anywheresoftware.b4a.agraham.reflection.Reflection _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cc = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _fw = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bac = null;
anywheresoftware.b4a.agraham.reflection.Reflection _rwallpapermanager = null;
int _width = 0;
int _height = 0;
int _widthtoset = 0;
int _heighttoset = 0;
int _l = 0;
int _t = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _ba = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cc1 = null;
String _s = "";
// Every overlay is hidden first, so the screenshot holds only the picture.
_bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Setting Wallpaper..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
if (mostCurrent._lblzoom.IsInitialized()) { 
mostCurrent._lblzoom.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._lblpicinfo.IsInitialized()) { 
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
// The pause comes after the overlays are hidden and before the view group is drawn, so they do not
// show up in the captured image.
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (125));
try { _rj = new anywheresoftware.b4a.agraham.reflection.Reflection();
_cv = new anywheresoftware.b4a.agraham.reflection.Reflection();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_fw = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
 // draw the activity's view group into a bitmap of the activity's size
_rj.Target = (Object)(_rj.GetActivityBA(processBA));
_rj.Target = _rj.GetField("vg");
_b.InitializeMutable(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_cc.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_cv.Target = (Object)(_cc);
_cv.Target = _cv.GetField("canvas");
_rj.RunMethod4("draw",new Object[]{_cv.Target},new String[]{"android.graphics.Canvas"});
// The capture is always written under the same fixed name in the external root. The third argument
// is no-append, so each run replaces the previous file. The success message points the user to
// this file by name.
_fw = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"_FullScreenPicWallpaper.png",anywheresoftware.b4a.keywords.Common.False);
// PNG is lossless, so the quality value of 100 has no effect here.
_b.WriteToStream((java.io.OutputStream)(_fw.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_fw.Close();
_bac = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_rwallpapermanager = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rwallpapermanager.Target = _rwallpapermanager.RunStaticMethod("android.app.WallpaperManager","getInstance",new Object[]{_rwallpapermanager.GetContext(processBA)},new String[]{"android.content.Context"});
_width = (int) (BA.ObjectToNumber(_rwallpapermanager.RunMethod("getDesiredMinimumWidth")));
_height = (int) (BA.ObjectToNumber(_rwallpapermanager.RunMethod("getDesiredMinimumHeight")));
_ba = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_ba.InitializeMutable(_width,_height);
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_widthtoset = 0;
_heighttoset = 0;
if (_width==_height) { 
_widthtoset = _width;
_heighttoset = _height;
 }else {
 // swap the wallpaper dimensions depending on the activity's orientation
if (_width>_height && mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth() || _width<=_height && mostCurrent._activity.getHeight()<=mostCurrent._activity.getWidth()) { 
_widthtoset = _height;
_heighttoset = _width;
 }else {
_widthtoset = _width;
_heighttoset = _height;
 };
 };
 // center the captured bitmap inside the wallpaper area
_l = (int) ((_widthtoset-_b.getWidth())/(double)2);
if (_l<0) { 
_l = (int) (0);};
_t = (int) ((_heighttoset-_b.getHeight())/(double)2);
if (_t<0) { 
_t = (int) (0);};
_r1.Initialize(_l,_t,(int) (_l+_b.getWidth()),(int) (_t+_b.getHeight()));
_cc1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cc1.Initialize2((android.graphics.Bitmap)(_ba.getObject()));
_cc1.DrawBitmap((android.graphics.Bitmap)(_b.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r1.getObject()));
if (mostCurrent._gl._setwallpaper /*boolean*/ (mostCurrent.activityBA,_ba,_widthtoset,_heighttoset)) { 
_s = mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Wallpaper set")+".\n\n";
_s = _s+mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"If the wallpaper is not displayed in the correct position or proportions (it can happen with some launchers) or if you want to set the background of the lock screen, you can use (in System Settings) the image that has been saved in the internal memory of the device")+".\n\n";
_s = _s+mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"look for")+" "+anywheresoftware.b4a.keywords.Common.Chr(((int) (34)))+"_FullScreenPicWallpaper.png"+anywheresoftware.b4a.keywords.Common.Chr(((int) (34)));
mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,_s,mostCurrent._gl._appname /*String*/ ,mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Close"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png"));
 }else {
_bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Sorry, can't set Wallpaper"),anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e74) {
			// Any failure in capture, saving or wallpaper setting ends in the same toast. The
			// exception is kept as the last exception.
			processBA.setLastException(e74); _bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Sorry, can't set Wallpaper"),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
// The info overlays come back only when pic info is persistent. Otherwise they stay hidden after
// the wallpaper is set.
if ((mostCurrent._gl._settings_picinfopersistent /*String*/ ).equals("1")) { 
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.False;
_showpicinfo();
if (mostCurrent._lblpicinfo.IsInitialized()) { 
// These are brought to front one by one, so the zoom label ends up on top.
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
return "";
}
public static String _menu_share_click() throws Exception{
mostCurrent._gl._showshare(mostCurrent.activityBA);
return "";
}
public static String _menu_sharepic_click() throws Exception{
String _lang_code = "";
MESShareLibrary _mes = null;
String _sharetitle = "";
String _tosend = "";
String _fileprovider = "";
_lang_code = "en";
// The code is "it" only when forcing English is off and the language setting is IT in any case.
// Every other setting gives "en".
if ((mostCurrent._gl._settings_language_always_en /*String*/ ).equals("0")) { 
if ((mostCurrent._gl._settings_language /*String*/ ).toUpperCase().equals("IT")) { 
_lang_code = "it";
 }else {
_lang_code = "en";
 };
 };
_mes = new MESShareLibrary();
try { _sharetitle = "";
_tosend = "";
_fileprovider = "";
_sharetitle = mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Share");
// Non-PRO shares carry the text from the language's sharepic asset, while PRO shares send empty
// text.
if (mostCurrent._gl._bpro /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
_bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"To remove the advertising text you have to get the PRO version."),anywheresoftware.b4a.keywords.Common.True);
_tosend = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sharepic_"+_lang_code+".txt");
};
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._gl._filepath /*String*/ ,mostCurrent._gl._filename /*String*/ ,mostCurrent._gl._sharepath /*String*/ ,mostCurrent._gl._filename /*String*/ );
if ((double)(Double.parseDouble(mostCurrent._gl._getdeviceapi /*String*/ (mostCurrent.activityBA)))>=Double.parseDouble("24")) { 
_fileprovider = BA.ObjectToString(mostCurrent._gl._createfileprovideruri(mostCurrent.activityBA,mostCurrent._gl._sharepath /*String*/ ,mostCurrent._gl._filename /*String*/ ));
 }else {
_fileprovider = "file://"+mostCurrent._gl._sharepath /*String*/ +"/"+mostCurrent._gl._filename /*String*/ ;
 };
_mes.sharebinary(mostCurrent.activityBA,_fileprovider,"image/png",_sharetitle,_tosend);
 } 
       catch (Exception e21) {
			// Every failure here, including the copy or the asset read, only shows a toast.
			processBA.setLastException(e21); _bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Sorry, can't connect to share service."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String _menu_slideshow_click() throws Exception{
// A folder with a single file cannot start a slide show.
if (mostCurrent._listviewfiles.getSize()==1) { 
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
_bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Folder contains only one File, can't start slide show")+".",anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
// Outside demo mode, reaching the per-session limit hands off to GetProVersion and returns before
// any slide show state is changed.
if (_bdemoslideshow==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._gl._numpicshowinsession /*int*/ >=mostCurrent._gl._maxnumpicshowinsession /*int*/ ) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"GetProVersion");
if (true) return "";
 };
 };
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
_hidenavigationbar();
// These flags are set before the timer starts, so the first tick sees a running show.
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.False;
_slideshowrunning = anywheresoftware.b4a.keywords.Common.True;
if (_bdemoslideshow==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._gl._settings_slideshowrandom /*String*/ .equals("0")) { 
_bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Starting Slide Show..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
_bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Starting Random Slide Show..."),anywheresoftware.b4a.keywords.Common.False);
 };
 };
// The new panel covers the whole activity and sits above the picture.
mostCurrent._panelforslideshow.Initialize(mostCurrent.activityBA,"panelForSlideShow");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelforslideshow.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
// Night mode always gives black. An unrecognized background setting also falls back to black.
if (mostCurrent._gl._isnightmode /*boolean*/ (mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelforslideshow.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
if (mostCurrent._gl._settings_backgroundcolorpic /*String*/ .equals("WHITE")) { 
mostCurrent._panelforslideshow.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else 
if (mostCurrent._gl._settings_backgroundcolorpic /*String*/ .equals("BLACK")) { 
mostCurrent._panelforslideshow.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else 
if (mostCurrent._gl._settings_backgroundcolorpic /*String*/ .equals("GRAY")) { 
mostCurrent._panelforslideshow.setColor(mostCurrent._gl._color_gray /*int*/ );
 }else 
if (mostCurrent._gl._settings_backgroundcolorpic /*String*/ .equals("BLUE")) { 
mostCurrent._panelforslideshow.setColor(mostCurrent._gl._color_darkblue /*int*/ );
 }else {
mostCurrent._panelforslideshow.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
 };
mostCurrent._panelforslideshow.BringToFront();
 // step back one picture so that the first timer tick shows the current one
if (mostCurrent._listviewfiles.getSize()==1) { 
// Steps back with wrap-around: with 5 files, index 0 becomes 4 and index 3 becomes 2. An empty
// list would give -1 here.
_listviewfilescurrfileindex = (int) ((_listviewfilescurrfileindex==0 ? mostCurrent._listviewfiles.getSize() : _listviewfilescurrfileindex)-1);
 }else {
if (mostCurrent._gl._settings_slideshowrandom /*String*/ .equals("0") || _bdemoslideshow==anywheresoftware.b4a.keywords.Common.True) { 
_listviewfilescurrfileindex = (int) ((_listviewfilescurrfileindex==0 ? mostCurrent._listviewfiles.getSize() : _listviewfilescurrfileindex)-1);
 }else {
_listviewfilescurrfileindex = _slideshowrandomize(_listviewfilescurrfileindex);
 };
 };
// The per-session counter starts again from zero with each slide show.
mostCurrent._gl._numpicshowinsession /*int*/  = (int) (0);
if ((mostCurrent._gl._settings_picinfopersistent /*String*/ ).equals("1")) { 
_menu_togglequickpicinfo();
 };
// This is set before the timer is enabled, so the first tick can tell it is the first slide.
_bfirstslide = anywheresoftware.b4a.keywords.Common.True;
// The timer ticks every 1500 ms and raises TimerSlideShow events.
_timerslideshow.Initialize(processBA,"TimerSlideShow",(long) (1500));
_timerslideshow.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The screen is kept on and bright while the slide show runs.
mostCurrent._pphonewakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String _menu_thumbs_click() throws Exception{
if (_bscrollthumbnails) { 
_loadthumbnails(_thumbnailsfirstindex);
// The flag is cleared before the check below, so this branch also takes the animated path when
// enhanced transition is "1".
_bscrollthumbnails = anywheresoftware.b4a.keywords.Common.False;
_thumbnailsscrollview2d_scrolltoitem = anywheresoftware.b4a.keywords.Common.False;
// CallSubDelayed runs the scroll after this sub returns, once the thumbnails are loaded and the
// panel is shown.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"Menu_ThumbsScrolla");
 }else {
_loadthumbnails(_listviewfilescurrfileindex);
 };
if ((mostCurrent._gl._settings_enhancedtransition /*String*/ ).equals("1") && _bscrollthumbnails==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelthumbnails.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelthumbnails.SetLayoutAnimated((int) (250),_panelthumbnailsleft,_panelthumbnailstop,_panelthumbnailswidth,_panelthumbnailsheight);
 }else {
// Without animation only the top is restored, and left, width and height stay as they are.
mostCurrent._panelthumbnails.setTop(_panelthumbnailstop);
mostCurrent._panelthumbnails.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._panelthumbnails.BringToFront();
return "";
}
public static String _menu_thumbsscrolla() throws Exception{
// The scroll returns to the last stored position.
mostCurrent._thumbnailsscrollview2d.SmoothScrollTo(_thumbnailsscrollview2d_last_posx,_thumbnailsscrollview2d_last_posy);
mostCurrent._thumbnailsscrollview2d.GiveFocusToFirstVisible();
return "";
}
}
