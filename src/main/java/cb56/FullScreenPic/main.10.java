package cb56.FullScreenPic;

import android.app.Activity;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import b4a.util.BClipboard;
import de.amberhome.quickaction.ICSMenu;

/**
 * Activity whose handlers are all static and reach views through mostCurrent, so every handler
 * assumes an activity instance is current when it runs.
 */
public class main extends Activity implements B4AActivity{
    public static boolean _bscrollthumbnails;
    /**
     * Time, from DateTime.getNow, when the shortcuts or thumbnails panel was last hidden. Hiding
     * either panel updates it.
     */
    public static long _currentdate_hideshortcuts;
    public static boolean _donotremovepanelthumbnails;
    public static Timer _hidenavigationbartimer;
    public static boolean _panelshortcuts_button_clicked;
    /**
     * Step in pixels that each imv* tick moves the picture. The move is clamped so no edge of the
     * screen is left uncovered.
     */
    public static int _repositionimv;
    public static float _shortcutslastxpos;
    public static float _shortcutslastypos;
    public static boolean _slideshowrunning;
    public static boolean _stopslideshowrequired;
    public static Timer _timergif;
    public static float _zoom;
    public static float _zoomallimage;
    public static float _zoominiziale;
	public static main mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
	BA activityBA;
    public pinchzoomandmove _pz = null;
    public ICSMenu _ahquickaction3dmenuwidgetfavoritepic = null;
    public ButtonWrapper _buttonformenu = null;
    public PanelWrapper _panelshortcuts = null;
    public draggableview _draggableviewpanelshortcuts = null;
    public CanvasWrapper.BitmapWrapper _bitmapstar_filled_color = null;
    public CanvasWrapper.BitmapWrapper _bitmapstar_empty_color = null;
    public PanelWrapper _panelthumbnails = null;
    public listfiles _listfiles = null;
    public gl _gl = null;

// Opens the file list on the camera folder, or tells the user why it cannot be opened.
public static String _gotocamerafolder() throws Exception{
String _message = "";
// The folder is opened only if all three hold: the setting is non-empty, the folder exists, and it
// has a registered id above zero. A filenameandpath of "*" goes with an empty file name here.
if (!(mostCurrent._gl._settings_camerafolder).equals("") && File.Exists(mostCurrent._gl._settings_camerafolder,"") && mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._settings_camerafolder)>0) { 
mostCurrent._gl._filepath = mostCurrent._gl._settings_camerafolder;
mostCurrent._gl._filename = "";
mostCurrent._gl._filenameandpath = "*";
// Brightness is set only when the max-brightness option is "1" and a nonzero brightness was saved.
if ((mostCurrent._gl._settings_maxscreenbrightness).equals("1") && mostCurrent._gl._currentbrightness!=0) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
if (mostCurrent._pz.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pz._clear();
 };
if ((mostCurrent._gl._settings_maxscreenbrightness).equals("1") && mostCurrent._gl._currentbrightness!=0) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,mostCurrent._listfiles.getObject());
if (true) return "";
 };
// These checks follow the order of the guard above, so the message names the first condition that
// failed.
if ((mostCurrent._gl._settings_camerafolder).equals("")) { 
_message = mostCurrent._gl._trad(mostCurrent.activityBA,"Please select Camera Folder in Options")+".";
 }else if (File.Exists(mostCurrent._gl._settings_camerafolder,"")==anywheresoftware.b4a.keywords.Common.False) { 
_message = mostCurrent._gl._settings_camerafolder+" "+mostCurrent._gl._trad(mostCurrent.activityBA,"not present, please select Camera Folder in Options")+".";
 }else if (mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._settings_camerafolder)<=0) { 
_message = mostCurrent._gl._trad(mostCurrent.activityBA,"Please use menu to add Camera Folder:")+" "+mostCurrent._gl._settings_camerafolder+".";
 }else {
_message = "";
 };
_bctoastmessageshow(_message,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String _hidenavigationbar() throws Exception{
// The timer is re-initialized on every call and fires 500 ms later.
_hidenavigationbartimer.Initialize(processBA,"HideNavigationBar2",(long) (500));
_hidenavigationbartimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String _hidenavigationbar2_tick() throws Exception{
// The timer is disabled first so it acts as a one-shot. The tick then runs the focus handler as if
// focus had returned.
_hidenavigationbartimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_activity_windowfocuschanged(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String _hideshortcuts() throws Exception{
int _myanimationtime = 0;
if (mostCurrent._draggableviewpanelshortcuts.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._draggableviewpanelshortcuts._clear();
 };
if (mostCurrent._panelshortcuts.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._panelshortcuts.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
if ((mostCurrent._gl._settings_enhancedtransition).equals("1")) { 
mostCurrent._panelshortcuts.BringToFront();
_myanimationtime = (int) (600);
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { 
// In portrait, the slide takes 500 ms when the panel sits in the lower half. Otherwise it takes
// 600 ms.
if (mostCurrent._panelshortcuts.getTop()>mostCurrent._activity.getHeight()/(double)2) { 
_myanimationtime = (int) (500);
 }else {
mostCurrent._activity.getHeight();
mostCurrent._activity.getWidth();
 };
 }else {
mostCurrent._activity.getHeight();
mostCurrent._activity.getWidth();
 };
// Moves the panel to 1 dip past the bottom-right corner, which puts it fully off-screen.
mostCurrent._panelshortcuts.SetLayoutAnimated(_myanimationtime,(int) (mostCurrent._activity.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),mostCurrent._panelshortcuts.getWidth(),mostCurrent._panelshortcuts.getHeight());
// Visibility is turned off 10 ms after the slide ends, so the panel stays visible for the whole
// animation.
mostCurrent._panelshortcuts.SetVisibleAnimated((int) (_myanimationtime+10),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._panelshortcuts.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_currentdate_hideshortcuts = DateTime.getNow();
 };
return "";
}
public static String _hidethumbnails(boolean _binterfaceonly) throws Exception{
int _myanimationtime = 0;
// Nothing is hidden while _donotremovepanelthumbnails is set, and the list is not cleared then
// either.
if (mostCurrent._panelthumbnails.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._panelthumbnails.getVisible()==anywheresoftware.b4a.keywords.Common.True && _donotremovepanelthumbnails==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._gl._settings_enhancedtransition).equals("1")) { 
mostCurrent._panelthumbnails.BringToFront();
if (_binterfaceonly==anywheresoftware.b4a.keywords.Common.True) { 
_myanimationtime = (int) (600);
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { 
_myanimationtime = (int) (500);
 }else {
_myanimationtime = (int) (600);
 };
// The panel slides past the left edge and below the bottom. For example, with left 20, width 300
// and 1 dip = 3 px, the new left is -(20+300+3) = -323.
mostCurrent._panelthumbnails.SetLayoutAnimated(_myanimationtime,(int) ((mostCurrent._panelthumbnails.getLeft()+mostCurrent._panelthumbnails.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))*-1),(int) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),mostCurrent._panelthumbnails.getWidth(),mostCurrent._panelthumbnails.getHeight());
mostCurrent._panelthumbnails.SetVisibleAnimated((int) (_myanimationtime+10),anywheresoftware.b4a.keywords.Common.False);
 }else {
// With enhanced transition on and _binterfaceonly false, the panel hides at once with no slide.
mostCurrent._panelthumbnails.SetVisibleAnimated((int) (0),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._panelthumbnails.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_currentdate_hideshortcuts = DateTime.getNow();
if (mostCurrent._listthumbnails.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._listthumbnails.Clear();
 };
 };
return "";
}
public static String _imgmapsinfo_click() throws Exception{
if (_slideshowrunning==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
// A value of -1 in either coordinate means the picture has no GPS position. Taps are then ignored.
if (mostCurrent._gl._latitude!=-1 && mostCurrent._gl._longitude!=-1) { 
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
_menu_mapsbycoordinates_click();
 };
return "";
}
public static String _imgmapsinfo_longclick() throws Exception{
 int _x = 0;
String _stringa = "";
String _latituderia = "";
if (mostCurrent._gl._latitude!=-1 && mostCurrent._gl._longitude!=-1) { 
_x = 0;
_stringa = mostCurrent._gl._trad(mostCurrent.activityBA,"Latitude:")+" "+BA.NumberToString(mostCurrent._gl._latitude)+"\n";
_stringa = _stringa+mostCurrent._gl._trad(mostCurrent.activityBA,"Longitude:")+" "+BA.NumberToString(mostCurrent._gl._longitude);
_latituderia = BA.NumberToString(mostCurrent._gl._latitude)+", "+BA.NumberToString(mostCurrent._gl._longitude);
_x = mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,_stringa,mostCurrent._gl._filename,"",mostCurrent._gl._trad(mostCurrent.activityBA,"Close"),mostCurrent._gl._trad(mostCurrent.activityBA,"Clipboard"),anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"imgmapsinfo_filled32.png"));
// Only a NEGATIVE result copies the coordinates. The copied text is "lat, lon" without the
// translated labels.
if (_x==DialogResponse.NEGATIVE) { 
BClipboard _bc = new BClipboard();
_bc.setText(mostCurrent.activityBA,_latituderia);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Gps Coordinates copied to clipboard"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public static String _imgstarpicinfo_click() throws Exception{
 int _numsubfolder = 0;
String _filenamegif = "";
boolean _bno = false;
if (_slideshowrunning==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
_filenamegif = mostCurrent._gl._filename;
_numsubfolder = mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._filepath);
// a ".." + file name marker in the folder's thumbnail directory marks the picture as starred
if (File.Exists(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_numsubfolder),".."+mostCurrent._gl._filename)==anywheresoftware.b4a.keywords.Common.False) { 
// _bno true means the marker is absent, so this tap stars the picture. False means it unstars it.
_bno = anywheresoftware.b4a.keywords.Common.True;
 }else {
_bno = anywheresoftware.b4a.keywords.Common.False;
 };
if (_bno==anywheresoftware.b4a.keywords.Common.True) { 
// The per-folder thumbnail directory may not exist yet, so it is created before the marker is
// written.
if (File.Exists(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_numsubfolder),"")==anywheresoftware.b4a.keywords.Common.False) { 
try {
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._gl._dirdefaultexternal+"/Thumbnails",BA.NumberToString(_numsubfolder));
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, cannot modify Star; please close the App and retry"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
 };
try {
// The marker's existence is what counts. Its content "*" is not read here. Opening without append
// creates the file or truncates it.
anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_numsubfolder),".."+_filenamegif,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.WriteString(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_numsubfolder),".."+_filenamegif,"*");
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
// Every failure returns before the icon changes, so the icon still matches what is on disk.
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, cannot modify Star; please close the App and retry"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
 }else {
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_numsubfolder),".."+_filenamegif)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_numsubfolder),".."+_filenamegif);
 };
 } 
       catch (Exception e33) {
			processBA.setLastException(e33);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, cannot modify Star; please close the App and retry"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
 };
ImageViewWrapper _ivstar = new ImageViewWrapper();
// The icon to update is taken from Sender, so this handler must be raised by the star ImageView
// itself.
_ivstar = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_bno==anywheresoftware.b4a.keywords.Common.True) { 
_ivstar.setBitmap(mostCurrent._bitmapstar_filled_color.getObject());
 }else {
_ivstar.setBitmap(mostCurrent._bitmapstar_empty_color.getObject());
 };
// Forces the file list to reload so it shows the new star state.
mostCurrent._gl._bforcerefreshlistfiles =anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._panelshortcuts.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._panelshortcuts.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
// Reopening the shortcuts at their last position redraws them with the new star. The flag marks
// the call as coming from a button.
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.True;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 };
if (mostCurrent._panelthumbnails.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._panelthumbnails.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_bscrollthumbnails = anywheresoftware.b4a.keywords.Common.True;
_menu_thumbs_click();
 };
return "";
}
public static String _imgstarpicinfo_longclick() throws Exception{
// The favourite quick-action menu is anchored to _buttonformenu, not to the star image.
mostCurrent._ahquickaction3dmenuwidgetfavoritepic.Show(mostCurrent._buttonformenu.getObject());
return "";
}
public static String _imvdown_tick() throws Exception{
// Nothing happens once the picture's bottom edge is at or above the screen bottom.
if (mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()<=mostCurrent._activity.getHeight()) { 
if (true) return "";};
if (mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()-_repositionimv>mostCurrent._activity.getHeight()) { 
mostCurrent._imv.setTop((int) (mostCurrent._imv.getTop()-_repositionimv));
 }else {
// The last step aligns the bottom edges. For example, with screen 1000, picture 1500, top -400 and
// step 200: -400+1500-200 = 900 is not above 1000, so top becomes -(1500-1000) = -500.
mostCurrent._imv.setTop((int) ((mostCurrent._imv.getHeight()-mostCurrent._activity.getHeight())*-1));
 };
return "";
}
public static String _imvexit_click() throws Exception{
if (_slideshowrunning==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
_menu_back_click();
return "";
}
public static String _imvexit_longclick() throws Exception{
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Go Back"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String _imvleft_tick() throws Exception{
// Nothing happens once the left edge is at or past 0. A step that would overshoot stops at 0.
if (mostCurrent._imv.getLeft()>=0) { 
if (true) return "";};
if (mostCurrent._imv.getLeft()+_repositionimv<0) { 
mostCurrent._imv.setLeft((int) (mostCurrent._imv.getLeft()+_repositionimv));
 }else {
mostCurrent._imv.setLeft((int) (0));
 };
return "";
}
public static String _imvright_tick() throws Exception{
if (mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth()) { 
if (true) return "";};
if (mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()-_repositionimv>mostCurrent._activity.getWidth()) { 
mostCurrent._imv.setLeft((int) (mostCurrent._imv.getLeft()-_repositionimv));
 }else {
// Aligns the right edges, in the same way as the bottom alignment in _imvdown_tick.
mostCurrent._imv.setLeft((int) ((mostCurrent._imv.getWidth()-mostCurrent._activity.getWidth())*-1));
 };
return "";
}
public static String _imvsnap_click() throws Exception{
// The flag is set before stopping, so the slideshow code sees the stop as user-requested.
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.True;
_stopslideshow();
return "";
}
public static String _imvup_tick() throws Exception{
if (mostCurrent._imv.getTop()>=0) { 
if (true) return "";};
if (mostCurrent._imv.getTop()+_repositionimv<0) { 
mostCurrent._imv.setTop((int) (mostCurrent._imv.getTop()+_repositionimv));
 }else {
mostCurrent._imv.setTop((int) (0));
 };
return "";
}
public static boolean _isanimating() throws Exception{
// A timer that was never initialized counts as not animating.
if (_timergif.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return _timergif.getEnabled();
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static boolean _isscalablepic() throws Exception{
// The picture counts as scalable when the initial zoom differs from the fit-all zoom, or when the
// current zoom is not 100.
if (_zoominiziale!=_zoomallimage || _zoom!=100) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String _lblpicinfo_click() throws Exception{
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each overlay view is checked with IsInitialized before it is hidden.
if (mostCurrent._imgstarpicinfo.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgmapsinfo.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imvexit.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._lblzoom.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lblzoom.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_hideshortcuts();
// Thumbnails are hidden with the interface-only slide and their list is cleared, unless
// _donotremovepanelthumbnails keeps them.
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
