/*
 * Drives a home-screen picture widget that shows a picture chosen by the stored action setting and
 * reacts to taps on it. Each broadcast goes through onReceive, which builds the shared process
 * context once and raises receiver_receive. That handler rebuilds the remote views through
 * _service_create and passes the intent to HandleWidgetEvents, which dispatches the click, update
 * and disabled handlers below. A single tap waits one double-tap timeout on _timerclick before
 * running the configured action, while a second tap in that window opens the configuration
 * instead. State is held in static fields and in the gl module reached through mostCurrent.
 */
package cb56.FullScreenPic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.objects.Timer;

import b4a.example.dateutils;

public class fullscreenpicwidget2 extends BroadcastReceiver {
    /**
     * Static, so it stays true only until the first broadcast of the process has been raised to
     * receiver_receive.
     */
    private static boolean firstTime = true;
    private ReceiverHelper _receiver;
	public static RemoteViewsWrapper _widget2_rv;
	public static String _widget2_nomewidget = "";
	public static String _widget2_nomewidgetlow = "";
	/**
	 * Set true once the chosen picture loads and false when the placeholder is shown instead;
	 * passed to widgetdoaction so the action knows whether a real picture is on the widget.
	 */
	public static boolean _widget2_bpicfileok = false;
	/**
	 * Set by _service_create and consumed by receiver_receive so a broadcast does not redraw the
	 * images that _service_create has just drawn.
	 */
	public static boolean _widget2_bjustcreated = false;
	public static bitmapcreatoreffects _effects = null;
	/**
	 * Used as a one-shot delay between a first tap and its action; being enabled means a first tap
	 * is still waiting.
	 */
	public static Timer _timerclick = null;
	
	/**
	 * Replaced on every broadcast; the static handlers reach the gl module through this instance.
	 */
	static fullscreenpicwidget2 mostCurrent;
	public static BA processBA;
    @Override
    public void onReceive(Context context, Intent intent) {
        mostCurrent = this;
		// The process context is built only on the first broadcast and is reused by later
		// broadcasts and by all static handlers.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "cb56.FullScreenPic.fullscreenpicwidget2");
			if (BA.isShellModeRuntimeCheck(processBA)) 
				processBA.raiseEvent2(null, true, "SHELL", false);
			try {
                // Process globals of every module are initialised by calling the static
                // initializeProcessGlobals of the package's main class through reflection; any
                // failure is rethrown unchecked and aborts the broadcast.
                Class<?> multipledexclass = Class.forName(BA.applicationContext.getPackageName() + ".main");
				multipledexclass.getMethod("initializeProcessGlobals").invoke(null, null);
			}
			catch(Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
		    
		}
        // A new helper is made for each broadcast, unlike processBA.
        _receiver = new ReceiverHelper(this);
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, ("cb56.FullScreenPic.fullscreenpicwidget2"),
		        processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
			
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (fullscreenpicwidget2) Receive " + (firstTime ? "(first time)" : "") + " ***");
        IntentWrapper iw = new IntentWrapper();
		iw.setObject(intent);
        // firstTime is passed before it is cleared on the next line, so only the first raised
        // event sees true.
        processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
        firstTime = false;
		
    }
	
public static Class<?> getObject() {
      return fullscreenpicwidget2.class;

    }
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public listfolders _listfolders = null;
public listfiles _listfiles = null;
public options1 _options1 = null;
public gl _gl = null;
public fullscreenpicservice _fullscreenpicservice = null;
public fullscreenpicwidget1 _fullscreenpicwidget1 = null;
public fullscreenpicwidget3 _fullscreenpicwidget3 = null;
public playvideo _playvideo = null;
public startactivityservice _startactivityservice = null;
public starter _starter = null;
public videocompress _videocompress = null;
public httputils2service _httputils2service = null;
public b4xcollections _b4xcollections = null;
/**
 * Tap handler: the timer decides whether this tap is the first or the second of a double tap.
 */
public static String  _imageview1_click() throws Exception{
mostCurrent._gl._readsettings(processBA);
// a second click while the timer is still enabled opens the widget configuration
if (_timerclick.IsInitialized() && _timerclick.getEnabled()) { 
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._myvibrate(processBA,(long) (25));
mostCurrent._gl._options1_configuregridcolumns = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._options1_configuremaxpicsinfolder = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._options1_configurecompressquality = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._boptions1calledfrommain = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._bcalledfromwidgetforconfigwidgets = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._bcalledfromwidgetforconfig = anywheresoftware.b4a.keywords.Common.True;
// With the flags above, the restart opens the configuration of this widget rather than of the
// widget set, which _imageviewconfig_click selects.
mostCurrent._gl._restart(processBA);
 }else {
mostCurrent._gl._myvibrate(processBA,(long) (5));
// briefly show a blurred image as click feedback
_refreshimages(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gl._delaymilliseconds(processBA,(long) (50));
_refreshimages(anywheresoftware.b4a.keywords.Common.False);
// The timer's event prefix is ImageView1_Click, so its tick arrives in _imageview1_click_tick
// after one double-tap timeout unless a second tap disables it first.
_timerclick.Initialize(processBA,"ImageView1_Click",(long) (android.view.ViewConfiguration.getDoubleTapTimeout()));
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Runs the delayed single-tap action once, then leaves the timer off so later ticks do nothing.
 */
public static String  _imageview1_click_tick() throws Exception{
// A second tap disables the timer before the tick arrives, so the single-tap action is skipped.
if (_timerclick.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._readsettings(processBA);
// Only the action codes 9, 0, 1, 2 and 3 are passed on; any other stored code makes the tap do
// nothing.
if (mostCurrent._gl._settings_widget2action.equals("9")) { 
mostCurrent._gl._widgetdoaction(processBA,_widget2_nomewidget,mostCurrent._gl._settings_widget2action,_widget2_bpicfileok);}
else if(mostCurrent._gl._settings_widget2action.equals("0")) { 
mostCurrent._gl._widgetdoaction(processBA,_widget2_nomewidget,mostCurrent._gl._settings_widget2action,_widget2_bpicfileok);}
else if(mostCurrent._gl._settings_widget2action.equals("1")) { 
mostCurrent._gl._widgetdoaction(processBA,_widget2_nomewidget,mostCurrent._gl._settings_widget2action,_widget2_bpicfileok);}
else if(mostCurrent._gl._settings_widget2action.equals("2")) { 
mostCurrent._gl._widgetdoaction(processBA,_widget2_nomewidget,mostCurrent._gl._settings_widget2action,_widget2_bpicfileok);}
else if(mostCurrent._gl._settings_widget2action.equals("3")) { 
mostCurrent._gl._widgetdoaction(processBA,_widget2_nomewidget,mostCurrent._gl._settings_widget2action,_widget2_bpicfileok);};
return "";
}
/**
 * Config-icon tap: gives the same blur feedback, then restarts with flags that open the
 * configuration for the set of widgets.
 */
public static String  _imageviewconfig_click() throws Exception{
mostCurrent._gl._readsettings(processBA);
mostCurrent._gl._myvibrate(processBA,(long) (5));
_refreshimages(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gl._delaymilliseconds(processBA,(long) (50));
_refreshimages(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._options1_configuregridcolumns = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._options1_configuremaxpicsinfolder = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._options1_configurecompressquality = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._boptions1calledfrommain = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._bcalledfromwidgetforconfigwidgets = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._bcalledfromwidgetforconfig = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._restart(processBA);
return "";
}
/**
 * Default values for the module's statics; _service_create later replaces the remote views.
 */
public static String  _process_globals() throws Exception{
_widget2_rv = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
_widget2_bpicfileok = anywheresoftware.b4a.keywords.Common.False;
_widget2_bjustcreated = anywheresoftware.b4a.keywords.Common.False;
_widget2_nomewidget = "Widget2";
_widget2_nomewidgetlow = "widget2";
_timerclick = new anywheresoftware.b4a.objects.Timer();
_effects = new bitmapcreatoreffects();
return "";
}
/**
 * Every broadcast rebuilds the widget through _service_create, which also draws the images once.
 */
public static String  _receiver_receive(boolean _firstrun,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
_service_create();
// Click, update request and disabled broadcasts are routed to the matching handlers here, and
// nothing else is done for them.
if (_widget2_rv.HandleWidgetEvents(processBA,_intent.getObject())) { 
if (true) return "";};
// Since _service_create sets this flag just before, the flag is cleared here and the handler
// returns without a second refresh.
if (_widget2_bjustcreated) { 
_widget2_bjustcreated = anywheresoftware.b4a.keywords.Common.False;
if (true) return "";
 };
_refreshimages(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Loads the picture for the current action and draws it, blurred when asked, falling back to
 * placeholder images if loading fails.
 */
public static String  _refreshimages(boolean _bblur) throws Exception{
gl._typefilenameandpath _filenameandpath = null;
String _mypicpath = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpp = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b4xbmp = null;
mostCurrent._gl._readsettings(processBA);
try {
_filenameandpath = new gl._typefilenameandpath();
_mypicpath = "";
// Actions 0 and 3 show the last picture, 1 and 9 the favourite, and 2 or any other code the empty
// image; for example, action 1 with external dir D gives D/widget2_FavoritePic.jpg, while action 2
// gives D/widget2empty.png with no underscore.
if (mostCurrent._gl._settings_widget2action.equals("0")) { 
_mypicpath = mostCurrent._gl._dirdefaultexternal+"/"+_widget2_nomewidgetlow+"_LastPic.png";}
else if(mostCurrent._gl._settings_widget2action.equals("1")) { 
_mypicpath = mostCurrent._gl._dirdefaultexternal+"/"+_widget2_nomewidgetlow+"_FavoritePic.jpg";}
else if(mostCurrent._gl._settings_widget2action.equals("2")) { 
_mypicpath = mostCurrent._gl._dirdefaultexternal+"/"+_widget2_nomewidgetlow+"empty.png";}
else if(mostCurrent._gl._settings_widget2action.equals("3")) { 
_mypicpath = mostCurrent._gl._dirdefaultexternal+"/"+_widget2_nomewidgetlow+"_LastPic.png";}
else if(mostCurrent._gl._settings_widget2action.equals("9")) { 
_mypicpath = mostCurrent._gl._dirdefaultexternal+"/"+_widget2_nomewidgetlow+"_FavoritePic.jpg";}
else {
_mypicpath = mostCurrent._gl._dirdefaultexternal+"/"+_widget2_nomewidgetlow+"empty.png";};
_bmpp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The full path is split into folder and file name because LoadBitmap takes them separately.
mostCurrent._gl._getfilenameandpathfromuristring(processBA,_mypicpath,_filenameandpath);
_bmpp = anywheresoftware.b4a.keywords.Common.LoadBitmap(_filenameandpath.FPath,_filenameandpath.FName);
_widget2_bpicfileok = anywheresoftware.b4a.keywords.Common.True;
if (_bblur) { 
// The loaded bitmap is wrapped as a B4X bitmap for the blur with radius 10, and the result is
// wrapped back into a plain bitmap so the same SetImage call serves both cases.
_b4xbmp = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_effects._blur((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_bmpp.getObject()))),(int) (10)).getObject()));
_bmpp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_b4xbmp.getObject()));
 };
_widget2_rv.SetImage(processBA,"ImageView1",(android.graphics.Bitmap)(_bmpp.getObject()));
_widget2_rv.UpdateWidget(processBA);
 } 
       catch (Exception e12) {
			// Any failure above, including a missing file, lands here, and the picture flag is
			// reset.
			processBA.setLastException(e12);
_widget2_bpicfileok = anywheresoftware.b4a.keywords.Common.False;
// picture not available: show the placeholder image, falling back to the one in the assets
try {
// Setting value 0 picks the new-style placeholder; any other value picks the old-style one.
if (mostCurrent._gl._settings_nowidgetscale.equals("0")) { 
_widget2_rv.SetImage(processBA,"ImageView1",anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._gl._dirdefaultexternal,"newstyle_"+_widget2_nomewidgetlow+"empty.png").getObject());
 }else {
_widget2_rv.SetImage(processBA,"ImageView1",anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._gl._dirdefaultexternal,"oldstyle_"+_widget2_nomewidgetlow+"empty.png").getObject());
 };
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
// Last fallback: the empty image bundled in the assets.
_widget2_rv.SetImage(processBA,"ImageView1",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_widget2_nomewidgetlow+"empty.png").getObject());
 };
// The widget is updated after whichever placeholder was set.
_widget2_rv.UpdateWidget(processBA);
 };
return "";
}
/**
 * Initialises gl and the effects helper, then builds new remote views from the widget layout; the
 * name Widget2_rv is the prefix for the _widget2_rv_ handlers.
 */
public static String  _service_create() throws Exception{
mostCurrent._gl._inizialize(processBA,anywheresoftware.b4a.keywords.Common.False);
_effects._initialize(processBA);
_widget2_rv = anywheresoftware.b4a.objects.RemoteViewsWrapper.createRemoteViews(processBA, R.layout.fullscreenpicwidget2_layout, "Widget2", "Widget2_rv");
_widget2_bjustcreated = anywheresoftware.b4a.keywords.Common.True;
_refreshimages(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Removes the flag file in the external dir when the widget is disabled, if present.
 */
public static String  _widget2_rv_disabled() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,_widget2_nomewidgetlow+".flag")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal,_widget2_nomewidgetlow+".flag");
 };
return "";
}
/**
 * On an update request the flag file is copied from the assets into the external dir, then the
 * images are redrawn.
 */
public static String  _widget2_rv_requestupdate() throws Exception{
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_widget2_nomewidgetlow+".flag",mostCurrent._gl._dirdefaultexternal,_widget2_nomewidgetlow+".flag");
_refreshimages(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
