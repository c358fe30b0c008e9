package cb56.FullScreenPic;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.Timer;

/**
 * Activity whose static fields hold state shared by its event handlers; mostCurrent is the
 * instance those handlers use.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	public static boolean _bscrollthumbnails = false;
	public static int _panelthumbnailsimvaction_previus = 0;
	public static int _panelthumbnailsimvaction_next = 0;
	public static int _panelthumbnailsimvaction_donothing = 0;
	public static Timer _timerthumb = null;
	public static boolean _thumbnailsscrollview2d_scrolltotheend = false;
	public static boolean _thumbnailsscrollview2d_scrolltoitem = false;
	public static int _thumbnailsscrollview2d_scrolltoitem_item = 0;
	public static int _primavoltavideo = 0;
	public static int _listviewfilescurrfileindex = 0;
	public static boolean _showpicforceanimation = false;
	public static int _thumbnailsitemscount = 0;
	public static boolean _donotremovepanelthumbnails = false;

	/**
	 * Click handler for thumbnail images: runs the action or opens the file named by the sender's
	 * tag.
	 */
	public static String _panelthumbnailsimv_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imvclick = null;
int _iuri = 0;
int _thumbnailslastindex = 0;
int _nextstartindex = 0;
String _checkifitisavideofile = "";
String _fttemp = "";
int _thumbnailsfirstindexraw = 0;
int _thumbnailsfirstinex = 0;
int _thumbnailsstartindex = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbltemp = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _scrollview = null;
int _scrollitemprogressindex = 0;
String _fullpath = "";
anywheresoftware.b4a.objects.ProgressBarWrapper _pd = null;
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
long _fs = 0L;
String _msg = "";
int _msgboxresult = 0;
try {
_imvclick = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imvclick = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imvclick.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag holds either a special action or the index of the file to open
_iuri = (int)(BA.ObjectToNumber(_imvclick.getTag()));
// Scroll requests are cleared on every click so only the branch taken below sets one.
_thumbnailsscrollview2d_scrolltotheend = anywheresoftware.b4a.keywords.Common.False;
_thumbnailsscrollview2d_scrolltoitem = anywheresoftware.b4a.keywords.Common.False;
_thumbnailsscrollview2d_scrolltoitem_item = (int) (-1);
if (_iuri==_panelthumbnailsimvaction_donothing) { 
// The timer is created once with a 1 ms interval and re-enabled on most exit paths, so TimerThumb
// fires right after the click returns.
if (_timerthumb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {_timerthumb.Initialize(processBA,"TimerThumb",(long) (1));};
_timerthumb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
if (true) return "";
 };
if (_iuri==_panelthumbnailsimvaction_next) { 
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
// The entry at count-2 is read as the last file thumbnail; for -7 the next file index is Abs(-7)+1
// = 8, which also becomes the reload start.
_thumbnailslastindex = (int) (BA.ObjectToNumber(mostCurrent._listthumbnails.Get((int) (_thumbnailsitemscount-2 ))));
// Thumbnail list entries may be negative; the absolute value is the file index
_listviewfilescurrfileindex = (int) (anywheresoftware.b4a.keywords.Common.Abs(_thumbnailslastindex)+1);
_nextstartindex = _listviewfilescurrfileindex;
if (mostCurrent._gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA,mostCurrent._gl._filepath+"/"+BA.ObjectToString(mostCurrent._listviewfiles.Get(_listviewfilescurrfileindex)))==anywheresoftware.b4a.keywords.Common.False) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Error getting filename and path..."),anywheresoftware.b4a.keywords.Common.False);
if (_timerthumb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {_timerthumb.Initialize(processBA,"TimerThumb",(long) (1));};
_timerthumb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
_checkifitisavideofile = mostCurrent._gl._getvideomimetype(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._listviewfiles.Get(_listviewfilescurrfileindex)));
_fttemp = mostCurrent._gl._getmimetype(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._listviewfiles.Get(_listviewfilescurrfileindex))).toLowerCase();
// Only plain images are redrawn at once; for videos and other types only the thumbnails are
// reloaded.
if ((_checkifitisavideofile).equals("") && _fttemp.contains("image")) { 
if (mostCurrent._imv.IsInitialized()) { 
try { 
// The old view is detached and the wrapper reset before drawing the new picture; a failure here is
// recorded and drawing goes on.
mostCurrent._imv.RemoveView();
mostCurrent._imv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
 };
 };
// Forced animation is on only for this one showpic call.
_showpicforceanimation = anywheresoftware.b4a.keywords.Common.True;
_showpic(mostCurrent._gl._filenameandpath,"Curr",anywheresoftware.b4a.keywords.Common.False);
_showpicforceanimation = anywheresoftware.b4a.keywords.Common.False;
 };
_loadthumbnails(_nextstartindex);
if (_timerthumb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {_timerthumb.Initialize(processBA,"TimerThumb",(long) (1));};
_timerthumb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
if (_iuri==_panelthumbnailsimvaction_previus) { 
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
_thumbnailsfirstindexraw = (int) (BA.ObjectToNumber(mostCurrent._listthumbnails.Get((int) (1))));
_thumbnailsfirstinex = (int) (anywheresoftware.b4a.keywords.Common.Abs(_thumbnailsfirstindexraw));
_thumbnailsscrollview2d_scrolltoitem_item = (int) (_thumbnailsfirstinex-1);
// The thumbnail window starts maxitems before the first shown file, clamped at 0; with first 25
// and maxitems 20 it starts at 5 and the current file becomes 24.
_listviewfilescurrfileindex = (int) (_thumbnailsfirstinex-mostCurrent._gl._ahquickactionthumb_maxitems);
if (_listviewfilescurrfileindex<0) { 
_listviewfilescurrfileindex = (int) (0);};
_thumbnailsstartindex = _listviewfilescurrfileindex;
// Only a raw first entry of at least maxitems selects first-1; a smaller or negative raw value
// keeps the first index itself.
if (_thumbnailsfirstindexraw>=mostCurrent._gl._ahquickactionthumb_maxitems) { 
_listviewfilescurrfileindex = _thumbnailsscrollview2d_scrolltoitem_item;
 }else {
_listviewfilescurrfileindex = _thumbnailsfirstinex;
 };
// A window clamped to the start scrolls to the chosen item; any other window scrolls to the end.
if (_thumbnailsstartindex==0) { 
_thumbnailsscrollview2d_scrolltoitem = anywheresoftware.b4a.keywords.Common.True;
 }else {
_thumbnailsscrollview2d_scrolltotheend = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA,mostCurrent._gl._filepath+"/"+BA.ObjectToString(mostCurrent._listviewfiles.Get(_listviewfilescurrfileindex)))==anywheresoftware.b4a.keywords.Common.False) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Error getting filename and path..."),anywheresoftware.b4a.keywords.Common.False);
if (_timerthumb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {_timerthumb.Initialize(processBA,"TimerThumb",(long) (1));};
_timerthumb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
_checkifitisavideofile = mostCurrent._gl._getvideomimetype(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._listviewfiles.Get(_listviewfilescurrfileindex)));
_fttemp = mostCurrent._gl._getmimetype(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._listviewfiles.Get(_listviewfilescurrfileindex))).toLowerCase();
if ((_checkifitisavideofile).equals("") && _fttemp.contains("image")) { 
if (mostCurrent._imv.IsInitialized()) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
 };
 };
_showpicforceanimation = anywheresoftware.b4a.keywords.Common.True;
_showpic(mostCurrent._gl._filenameandpath,"Curr",anywheresoftware.b4a.keywords.Common.False);
_showpicforceanimation = anywheresoftware.b4a.keywords.Common.False;
 }else {
// When the previous file is not an image, a scroll target of 1 becomes 0.
if (_thumbnailsscrollview2d_scrolltoitem_item==1) { 
_thumbnailsscrollview2d_scrolltoitem_item = (int) (0);};
 };
_loadthumbnails(_thumbnailsstartindex);
if (_timerthumb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {_timerthumb.Initialize(processBA,"TimerThumb",(long) (1));};
_timerthumb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// Negative tags that are not special actions only restart the timer; the special checks run first,
// so their values never reach here.
if (_iuri<0) { 
if (_timerthumb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {_timerthumb.Initialize(processBA,"TimerThumb",(long) (1));};
_timerthumb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
if (true) return "";
 };
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
// Any other tag is a zero-based index into listviewfiles.
_listviewfilescurrfileindex = _iuri;
_thumbnailsscrollview2d_scrolltoitem_item = _iuri;
_lbltemp = new anywheresoftware.b4a.objects.LabelWrapper();
if (mostCurrent._thumbnailsscrollview2d.getPanel().IsInitialized()) { 
_scrollview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Highlight the number label of the selected file, clear the others
{
final anywheresoftware.b4a.BA.IterableList group32 = mostCurrent._thumbnailsscrollview2d.getPanel().GetAllViewsRecursive();
final int groupLen32 = group32.getSize()
;int index32 = 0;
;
for (; index32 < groupLen32;index32++){
_scrollview.setObject((android.view.View)(group32.Get(index32)));
if (_scrollview.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && _scrollview.getTag()!= null && _scrollview.getTag().equals((Object)("lblNumPic"))) { 
_lbltemp.setObject((android.widget.TextView)(_scrollview.getObject()));
// Labels show a 1-based number, so "3" maps to file index 2; non-numeric label text throws, and
// the outer catch then ends the whole click.
_scrollitemprogressindex = (int) (Double.parseDouble(_lbltemp.getText()))-1;
if (_scrollitemprogressindex==_listviewfilescurrfileindex) { 
_lbltemp.setBackground((android.graphics.drawable.Drawable)(mostCurrent._cdcurrfile.getObject()));
 }else {
_lbltemp.setBackground((android.graphics.drawable.Drawable)(mostCurrent._cdnotcurrfile.getObject()));
 };
 };
 }
};
 };
_fullpath = mostCurrent._gl._filepath+"/"+BA.ObjectToString(mostCurrent._listviewfiles.Get(_listviewfilescurrfileindex));
// An unresolvable path ends the click silently, with no toast and no timer restart.
if (mostCurrent._gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA,_fullpath)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
mostCurrent._gl._filename = BA.ObjectToString(mostCurrent._listviewfiles.Get(_listviewfilescurrfileindex));
_checkifitisavideofile = mostCurrent._gl._getvideomimetype(mostCurrent.activityBA,mostCurrent._gl._filename);
if ((_checkifitisavideofile).equals("") == false) { 
// From API 16 videos play in the app's own player; the reset fields make it start at position 0
// instead of resuming the last video. Older devices fall through to an external viewer.
if (Double.parseDouble(mostCurrent._gl._getdeviceapi(mostCurrent.activityBA))>=Double.parseDouble("16")) { 
mostCurrent._gl._playvideofpath = mostCurrent._gl._filepath;
mostCurrent._gl._playvideofname = mostCurrent._gl._filename;
mostCurrent._playvideo._playerposition = (long) (0);
mostCurrent._playvideo._precplayvideofpath = "";
mostCurrent._playvideo._precplayvideofname = "";
mostCurrent._playvideo._bplayerpaused = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._playvideo._activity_create_firsttime = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._bcalledplayvideofrommain = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._bcalledplayvideofromlistfolders = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._bcalledplayvideofromlistfiles = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,(Object)(mostCurrent._playvideo.getObject()));
mostCurrent._gl._bcalledfromlistfiles = anywheresoftware.b4a.keywords.Common.True;
if (true) return "";
 };
 };
_fttemp = mostCurrent._gl._getmimetype(mostCurrent.activityBA,mostCurrent._gl._filename).toLowerCase();
_pd = new anywheresoftware.b4a.objects.ProgressBarWrapper();
if (_fttemp.contains("image")) { 
if (mostCurrent._imv.IsInitialized()) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e106) {
			processBA.setLastException(e106);
 };
 };
// The flag is held only while showpic runs, with the thumbnail panel already hidden.
_donotremovepanelthumbnails = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._panelthumbnails.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showpicforceanimation = anywheresoftware.b4a.keywords.Common.True;
_showpic(mostCurrent._gl._filenameandpath,"Curr",anywheresoftware.b4a.keywords.Common.False);
_showpicforceanimation = anywheresoftware.b4a.keywords.Common.False;
_donotremovepanelthumbnails = anywheresoftware.b4a.keywords.Common.False;
if (_timerthumb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {_timerthumb.Initialize(processBA,"TimerThumb",(long) (1));};
_timerthumb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// If showpic left no image view, the thumbnails are hidden.
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);};
if (true) return "";
 }else {
_primavoltavideo = (int) (1);
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
// From API 24 the file is copied to the share folder and opened through a content URI
if (Double.parseDouble(mostCurrent._gl._getdeviceapi(mostCurrent.activityBA))>=Double.parseDouble("24")) { 
_fs = anywheresoftware.b4a.keywords.Common.File.Size(mostCurrent._gl._filepath,mostCurrent._gl._filename);
// Files of 500 MiB or more (500 × 1024² = 524,288,000 bytes) need confirmation before the copy;
// Cancel returns with nothing opened and no progress bar added.
if (_fs>=500*anywheresoftware.b4a.keywords.Common.Power(1024,2)) { 
_msg = mostCurrent._gl._trad(mostCurrent.activityBA,"This App does not handle this type of file directly")+".\n\n";
_msg = _msg+mostCurrent._gl._trad(mostCurrent.activityBA,"The file "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+mostCurrent._gl._filepath+"/"+mostCurrent._gl._filename+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+" is large, you have to wait for the copy of the file; better if you open it with the dedicated application")+"."+"\n\n";
_msg = _msg+mostCurrent._gl._trad(mostCurrent.activityBA,"Do you want to proceed anyway")+"?";
_msgboxresult = mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,_msg,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Yes"),mostCurrent._gl._trad(mostCurrent.activityBA,"Cancel"),"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png"));
if (_msgboxresult==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";};
 };
// A 48 dip indeterminate indicator is centred horizontally with its bottom edge at one third of
// the screen height; for a 1080 px width and a 144 px bar, left is 468.
_pd.Initialize(mostCurrent.activityBA,"");
_pd.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
_pd.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"waitrefresh.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(_pd.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_pd.setLeft((int) ((mostCurrent._activity.getWidth()-_pd.getWidth())/(double)2));
_pd.setTop((int) (mostCurrent._activity.getHeight()/(double)3-_pd.getHeight()));
// The copy below runs on this thread, so the indicator is added before it starts.
mostCurrent._gl._mydoevents(mostCurrent.activityBA);
try { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._gl._filepath,mostCurrent._gl._filename,mostCurrent._gl._sharepath,mostCurrent._gl._filename);
 } 
       catch (Exception e141) {
			processBA.setLastException(e141);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, not enough space, cannot start file:")+" "+mostCurrent._gl._filepath+"/"+mostCurrent._gl._filename,anywheresoftware.b4a.keywords.Common.False);
if (_pd.IsInitialized()) { 
_pd.RemoveView();};
 };
_intent1.Initialize(_intent1.ACTION_VIEW,BA.ObjectToString(mostCurrent._gl._createfileprovideruri(mostCurrent.activityBA,mostCurrent._gl._sharepath,mostCurrent._gl._filename)));
// Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the content
// URI.
_intent1.setFlags((int) (1));
_intent1.SetType(_fttemp);
 }else {
_intent1.Initialize(_intent1.ACTION_VIEW,"file://"+_fullpath);
_intent1.SetType(_fttemp);
 };
try { 
// Brightness is changed only for videos: full when the max-brightness setting is "1", else the
// stored level if it is not 0.
if ((_checkifitisavideofile).equals("") == false) { 
if ((mostCurrent._gl._settings_maxscreenbrightness).equals("1")) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,(float) (1),(int) (0));
 }else if(mostCurrent._gl._currentbrightness!=0) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,(int) (0));
 };
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,(Object)(_intent1.getObject()));
// Settings are reloaded before the last folder and picture are changed, so the saved file keeps
// the other values.
mostCurrent._gl._readsettings(mostCurrent.activityBA);
mostCurrent._gl._settings_lastfolder = mostCurrent._gl._filepath;
mostCurrent._gl._settings_lastpicfilenameandpath = mostCurrent._gl._filepath+"/"+mostCurrent._gl._filename;
mostCurrent._gl._savesettings(mostCurrent.activityBA);
// Widgets are refreshed as VIDEO, or as OTHER when a MIME type is known; with neither they stay as
// they were.
if ((_checkifitisavideofile).equals("") == false) { 
_createwidgetslastpic("VIDEO");
mostCurrent._gl._refreshallwidgetsdelayed(mostCurrent.activityBA);
 }else if(_fttemp.equals("") == false) { 
_createwidgetslastpic("OTHER");
mostCurrent._gl._refreshallwidgetsdelayed(mostCurrent.activityBA);
 };
mostCurrent._gl._updatelastvisit(mostCurrent.activityBA,mostCurrent._gl._filepath);
// After a successful launch the list is asked to scroll to the opened file.
_bscrollthumbnails = anywheresoftware.b4a.keywords.Common.True;
_thumbnailsscrollview2d_scrolltoitem_item = _listviewfilescurrfileindex;
 } 
       catch (Exception e216) {
			processBA.setLastException(e216);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, cannot start file:")+" "+_fullpath,anywheresoftware.b4a.keywords.Common.False);
 };
// The indicator exists only on the API 24 path and is removed whether the launch worked or not.
if (_pd.IsInitialized()) { 
_pd.RemoveView();};
if (true) return "";
 }
} 
       catch (Exception e) {
			// Any uncaught error is recorded and the handler returns an empty string.
			processBA.setLastException(e);
 };
return "";
}
}
