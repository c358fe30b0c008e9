package cb56.FullScreenPic;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
    	public static boolean dontPause;

private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        // The weak reference lets a replaced instance be collected; the event fires only if that
        // same instance is still current when the posted message runs.
        main current = mostCurrent;
        if (current == null || current != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        // Checked again so the resume event is not raised for an instance that stopped being
        // current after it was marked unpaused.
        if (current != mostCurrent)
            return;
        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
    }
}
@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	   super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
public static Class<?> getObject() {
		return main.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that returns true consumes the key before any event handler sees it.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether a keypress handler exists is looked up once, on the first key, and cached for
		// the life of this instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and the handler runs later from
			// the message queue. Every other key, and back on older versions, gets the handler's
			// result synchronously.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no value returned) or true consumes the key. A false result for back
			// finishes this activity; for other keys it falls through to default handling.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with keypress, a null or true result consumes the key-up.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
		@Override 
		public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		// An older instance that pauses after a newer one has resumed is ignored, so the newer
		// one's state is not cleared.
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, the pause event is still raised, but the process is not marked
        // paused and mostCurrent is kept.
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered as the previous one.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
		}

		@Override
		public void onDestroy() {
            super.onDestroy();
			previousOne = null;
            processBA.runHook("ondestroy", this, null);
		}
        @Override
		public void onResume() {
            super.onResume();
            mostCurrent = this;
            anywheresoftware.b4a.Msgbox.isDismissing = false;
            // activityBA is null until creation has run, so the first onResume posts no resume
            // event.
            if (activityBA != null) {
            	ResumeMessage rm = new ResumeMessage(mostCurrent);
				BA.handler.post(rm);
            }
            processBA.runHook("onresume", this, null);
		}
		@Override
		protected void onActivityResult(int requestCode, int resultCode,
			 android.content.Intent data) {
			 processBA.onActivityResult(requestCode, resultCode, data);
             processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
			 }
		private static void initializeGlobals() {
			processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		}
		@Override
		public void onRequestPermissionsResult(int requestCode,
				String permissions[], int[] grantResults) {
			// grantResults is read at the same index as permissions; one event is raised per
			// permission.
			for (int i = 0;i < permissions.length;i++) {
				Object[] o;
				if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
					o = new Object[] {permissions[i], true};
				else
					o = new Object[] {permissions[i], false};
				processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
			}
			
		}

public static boolean _stopslideshowrequired = false;
public static boolean _slideshowrunning = false;
public static anywheresoftware.b4a.objects.Timer _timeractivitylc = null;
public static anywheresoftware.b4a.objects.Timer _timerthumb = null;
public static anywheresoftware.b4a.objects.Timer _timerclick = null;
public cb56.FullScreenPic.pinchzoomandmove _pz = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imv = null;
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenulongclick = null;
public static anywheresoftware.b4a.objects.Timer _timergif = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonformenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelforslideshow = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblzoom = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpicinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgstarpicinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmapsinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imvexit = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelshortcuts = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelthumbnails = null;
public cb56.FullScreenPic.bctoast _toast = null;
public cb56.FullScreenPic.listfolders _listfolders = null;
public cb56.FullScreenPic.listfiles _listfiles = null;
public cb56.FullScreenPic.options1 _options1 = null;
public static anywheresoftware.b4a.objects.Timer _timershowzoom = null;
public static boolean _bkeybackpressed = false;
public cb56.FullScreenPic.gl _gl = null;
public cb56.FullScreenPic.fullscreenpicservice _fullscreenpicservice = null;
public cb56.FullScreenPic.playvideo _playvideo = null;
public cb56.FullScreenPic.videocompress _videocompress = null;
/**
 * The OR does not short-circuit; the result is true when any listed activity has a current
 * instance.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (listfolders.mostCurrent != null);
vis = vis | (listfiles.mostCurrent != null);
vis = vis | (options1.mostCurrent != null);
vis = vis | (playvideo.mostCurrent != null);
vis = vis | (videocompress.mostCurrent != null);
return vis;}
public static void  _activity_create(boolean _firsttime) throws Exception{
// Creation runs as a resumable sub, so its body can wait and continue after this call returns.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _overlayclosed = 0;
// while a slideshow runs, every key except the volume keys stops it
if (_slideshowrunning==anywheresoftware.b4a.keywords.Common.True && _keycode!=anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN && _keycode!=anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP) { 
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.True;
_stopslideshow();
// Pauses 250 ms after stopping the slideshow, and the key is consumed so it does nothing else.
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (250));
return anywheresoftware.b4a.keywords.Common.True;
 };
// Cleared on every key; only the back path that leaves the viewer sets it again, which tells the
// pause handler the brightness was already restored.
_bkeybackpressed = anywheresoftware.b4a.keywords.Common.False;
// Back gives 0 and menu gives 1; any other key gives -1 and falls through to return false.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU)) {
case 0: {
 // the first back press only closes the visible info overlays and panels
if ((mostCurrent._gl._settings_picinfopersistent).equals("0")) { 
if (mostCurrent._lblpicinfo.IsInitialized() && mostCurrent._lblpicinfo.getVisible()) { 
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Only the info label counts as a closed overlay. The other info views are hidden, but hiding them
// alone does not stop the back press from leaving.
_overlayclosed = 1;};
if (mostCurrent._imgstarpicinfo.IsInitialized() && mostCurrent._imgstarpicinfo.getVisible()) { 
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgmapsinfo.IsInitialized() && mostCurrent._imgmapsinfo.getVisible()) { 
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imvexit.IsInitialized() && mostCurrent._imvexit.getVisible()) { 
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible()) { 
mostCurrent._lblzoom.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 };
if (mostCurrent._panelshortcuts.IsInitialized() && mostCurrent._panelshortcuts.getVisible()) { 
_overlayclosed = 1;};
if (mostCurrent._panelthumbnails.IsInitialized() && mostCurrent._panelthumbnails.getVisible()) { 
_overlayclosed = 1;};
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
// If an overlay or panel was visible, this back press only closes it.
if (_overlayclosed==1) { 
return anywheresoftware.b4a.keywords.Common.True;};
// From here on the info views are hidden even when set to persist, because the viewer is being
// left.
if (mostCurrent._lblpicinfo.IsInitialized() && mostCurrent._lblpicinfo.getVisible()) { 
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgstarpicinfo.IsInitialized() && mostCurrent._imgstarpicinfo.getVisible()) { 
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgmapsinfo.IsInitialized() && mostCurrent._imgmapsinfo.getVisible()) { 
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imvexit.IsInitialized() && mostCurrent._imvexit.getVisible()) { 
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible()) { 
mostCurrent._lblzoom.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
_bkeybackpressed = anywheresoftware.b4a.keywords.Common.True;
// The flag is cleared so it affects only one back press; the viewer then returns to the file list
// instead of the folder list.
if (mostCurrent._gl._bcalledfromlistfiles) { 
mostCurrent._gl._bcalledfromlistfiles = anywheresoftware.b4a.keywords.Common.False;
// Brightness is restored only when the max-brightness setting is "1" and a saved level is
// non-zero. The image is hidden first.
if ((mostCurrent._gl._settings_maxscreenbrightness).equals("1") && mostCurrent._gl._currentbrightness!=0) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setVisible(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
if (mostCurrent._pz.IsInitialized()) { 
mostCurrent._pz._clear();};
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,(Object)(mostCurrent._listfiles.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 };
// When an exit has been requested, no folder list is started, but the key is still consumed.
if (mostCurrent._gl._bexitapprequest==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._gl._settings_maxscreenbrightness).equals("1") && mostCurrent._gl._currentbrightness!=0) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setVisible(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
if (mostCurrent._pz.IsInitialized()) { 
mostCurrent._pz._clear();};
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,(Object)(mostCurrent._listfolders.getObject()));
 };
// The back key is always consumed here, so the default back handling and the finish() in
// runDirectly never run for it.
return anywheresoftware.b4a.keywords.Common.True;
 }
case 1: {
if ((mostCurrent._gl._settings_picinfopersistent).equals("0")) { 
// Menu hides the info views without first checking whether they are visible.
if (mostCurrent._lblpicinfo.IsInitialized()) { 
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._lblzoom.IsInitialized()) { 
mostCurrent._lblzoom.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 };
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._buttonformenu.IsInitialized()) { 
// The quick action menu opens anchored to buttonformenu. If that button is not initialized, the
// key returns false.
mostCurrent._ahquickaction3dmenulongclick.Show(mostCurrent._buttonformenu.getObject());
if ((mostCurrent._gl._settings_zoomshow).equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
// ShowZoom is called after the current event completes, not inline.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(getObject()),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
return anywheresoftware.b4a.keywords.Common.True;
 };
break; }
}
;
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// This line sits outside the try below, so a failure here is not caught by this method.
mostCurrent._toast._pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Any failure in the steps below is recorded and the method still returns "", so later steps are
// skipped silently.
try { _shownavigationbar();
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.True;
_stopslideshow();
_timershowzoom.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timerthumb.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timeractivitylc.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_timergif.IsInitialized() && _timergif.getEnabled()) { 
_timergif.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._lblpicinfo.IsInitialized()) { 
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._lblzoom.IsInitialized()) { 
mostCurrent._lblzoom.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
// Skipped after a back press, because the back path already restored the brightness.
if (mostCurrent._imv.IsInitialized() && _bkeybackpressed==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._gl._settings_maxscreenbrightness).equals("1") && mostCurrent._gl._currentbrightness!=0) {
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setVisible(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };};
 // widgets are refreshed unless the shown folder is one of the app's own folders
if (mostCurrent._imv.IsInitialized()) { 
// Widget refresh is skipped for these three exact paths; any other path, including subfolders,
// triggers it.
if ((mostCurrent._gl._filepath).equals(mostCurrent._gl._dirdefaultexternal+"/DemoImages") || (mostCurrent._gl._filepath).equals(mostCurrent._gl._dirdefaultexternal) || (mostCurrent._gl._filepath).equals("/data/data/com.android.email/files")) {
} 
else {
mostCurrent._gl._refreshallwidgetsdelayed(mostCurrent.activityBA);
 }};
if (_userclosed) { 
// On a user close: the service is stopped if running, the folder path list is reset to
// uninitialized, and the service is scheduled to start again startdelay seconds from now
// (startdelay 5 gives now + 5000 ms).
mostCurrent._gl._servicedestroy = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._fullscreenpicservice.getObject())))) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._fullscreenpicservice.getObject()));};
mostCurrent._gl._fullscreenpicservice_listfolderpath = (anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(processBA,(Object)(mostCurrent._fullscreenpicservice.getObject()),(long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+mostCurrent._gl._startdelay*1000L),mostCurrent._gl._startserviceduringsleep);
mostCurrent._gl._clearonexit(mostCurrent.activityBA);
// The other activities are told to finish before this one, so none stays on the back stack.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._listfiles.getObject()),"Finish");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._listfolders.getObject()),"Finish");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._options1.getObject()),"Finish");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._videocompress.getObject()),"Finish");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._playvideo.getObject()),"Finish");
mostCurrent._activity.Finish();
return "";
 };
if (mostCurrent._imv.IsInitialized()) { 
// The image view is removed, and the field is set to an uninitialized wrapper so later
// IsInitialized checks return false. Each removal has its own try, so one failure does not skip
// the other.
try { mostCurrent._imv.RemoveView();
mostCurrent._imv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e1) {
			processBA.setLastException(e1); };
 };
if (mostCurrent._panelforslideshow.IsInitialized()) { 
try { mostCurrent._panelforslideshow.RemoveView();
 } 
       catch (Exception e2) {
			processBA.setLastException(e2); };
 };
 } 
       catch (Exception e33) {
			processBA.setLastException(e33); };
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
// Only a denial of WRITE_EXTERNAL_STORAGE ends the app; other denials are ignored here.
if ((_permission).equals((Object)("android.permission.WRITE_EXTERNAL_STORAGE")) && _result==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, cannot run without WRITE_EXTERNAL_STORAGE permission."),mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png"));
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
}
