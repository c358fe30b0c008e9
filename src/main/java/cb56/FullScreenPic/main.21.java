package cb56.FullScreenPic;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
    private static boolean processGlobalsRun = false;
	BA activityBA;
	public static boolean _bkeybackpressed = false;
	public static int _listviewfilescurrfileindex = 0;
	public static RuntimePermissions _rp;
	public static Timer _timerclick, _timerthumb, _timerslideshow, _timerdemoslideshow, _timershowzoom, _timershowsnap;
	public static int _numsnaptoshow;
	public static Timer _timeractivitylc, _hidenavigationbartimer, _changescaletimer, _timergif;
	public static MediaPlayerWrapper _myplayer;
	public static int _primavoltavideo;
	public static Timer _timermover;
	public static int _timermoverinterval;
	public static int _panelthumbnailsimvaction_donothing, _panelthumbnailsimvaction_next, _panelthumbnailsimvaction_previus;
	
	public static float _startx, _starty;
	public static long _currentdate_action_down;
	
	public static boolean _shortcutsvisible, _thumbnailsvisible;

	public static Timer _timerzoomplus, _timerzoomminus;
	public static int _timerzoomplusinterval, _timerzoomminusinterval;

	public static float _startzoom, _zoom;
	
	public List _listviewfiles = null;
	public gl _gl = null;
	
	// The tag of the pressed thumbnail is either one of the action codes or the index of a file.
	public static String _panelthumbnailsimv_longclick() throws Exception{
int _currimv = 0;
// The sender is always an ImageView, and its tag is read as a number.
_currimv = (int)(BA.ObjectToNumber(((anywheresoftware.b4a.objects.ImageViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))).getTag()));
if (_currimv==_panelthumbnailsimvaction_donothing) { 
// The do-nothing tag gets a longer vibration (25) than the other tags (5).
mostCurrent._gl._myvibrate(mostCurrent.activityBA,((long)(25)));
 }else if(_currimv==_panelthumbnailsimvaction_next) { 
mostCurrent._gl._myvibrate(mostCurrent.activityBA,((long)(5)));
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Next"),false);
 }else if(_currimv==_panelthumbnailsimvaction_previus) { 
mostCurrent._gl._myvibrate(mostCurrent.activityBA,((long)(5)));
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Previous"),false);
 }else {
mostCurrent._gl._myvibrate(mostCurrent.activityBA,((long)(5)));
// The tag is a zero-based index, so it is shown one higher: index 0 appears as "1 - " followed by
// the file name.
_bctoastmessageshow(BA.NumberToString(_currimv+1)+" - "+BA.ObjectToString(mostCurrent._listviewfiles.Get(_currimv)),false);
 };
return "";
}
public static void initializeProcessGlobals() {
    // The flag is set before any initializer runs, so if one of them throws, a later call will not
    // retry the rest.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        b4a.example.dateutils._process_globals();
main._process_globals();
listfolders._process_globals();
listfiles._process_globals();
options1._process_globals();
gl._process_globals();
fullscreenpicservice._process_globals();
fullscreenpicwidget1._process_globals();
fullscreenpicwidget2._process_globals();
fullscreenpicwidget3._process_globals();
playvideo._process_globals();
startactivityservice._process_globals();
starter._process_globals();
videocompress._process_globals();
httputils2service._process_globals();
b4xcollections._process_globals();

		} catch (Exception e) {
			// The checked exception is wrapped so that callers need not declare it. The failure
			// still ends this call.
			throw new RuntimeException(e);
		}
    }
}
public static String _process_globals() throws Exception{
_timerclick = new Timer();
_timerthumb = new Timer();
_listviewfilescurrfileindex = 0;
_timerslideshow = new Timer();
_timerdemoslideshow = new Timer();
_timershowzoom = new Timer();
_timershowsnap = new Timer();
_numsnaptoshow = 0;
_timeractivitylc = new Timer();
_bkeybackpressed = false;
_rp = new RuntimePermissions();
_hidenavigationbartimer = new Timer();
_changescaletimer = new Timer();
_myplayer = new MediaPlayerWrapper();
_timergif = new Timer();
_primavoltavideo = (int) (0);
_timermover = new Timer();
_timermoverinterval = (int) (50);
_timerzoomplus = new Timer();
_timerzoomplusinterval = (int) (50);
_timerzoomminus = new Timer();
_timerzoomminusinterval = (int) (50);
return "";
}
// Start of a touch gesture: remembers the starting position and zoom and hides the overlays.
public static String _pz_action_down(pinchzoomandmove._touchdata _data) throws Exception{
// Stops any pending click timer so it cannot fire while the gesture is in progress.
if (_timerclick.IsInitialized()) { 
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_currentdate_action_down = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Position and zoom are saved at touch-down so later moves can be measured from this starting
// point.
_startx = (float) (mostCurrent._imv.getLeft());
_starty = (float) (mostCurrent._imv.getTop());
_startzoom = _zoom;
// The info overlays are raised only when the setting is exactly the string "1".
if ((mostCurrent._gl._settings_picinfopersistent).equals("1")) { 
// Each view is checked because it may not have been created yet.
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
// Both visibility flags are read before the hide calls below, so they hold the state from before
// the touch began.
_shortcutsvisible = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._panelshortcuts.IsInitialized()) { 
if ((mostCurrent._panelshortcuts.getVisible()==anywheresoftware.b4a.keywords.Common.True)) { 
_shortcutsvisible = anywheresoftware.b4a.keywords.Common.True;};
 };
_thumbnailsvisible = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._panelthumbnails.IsInitialized()) { 
if ((mostCurrent._panelthumbnails.getVisible()==anywheresoftware.b4a.keywords.Common.True)) { 
_thumbnailsvisible = anywheresoftware.b4a.keywords.Common.True;};
 };
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
