package cb56.FullScreenPic;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.threading.Threading;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

public class fullscreenpicservice extends  android.app.Service{
	/**
	 * Turns any incoming broadcast into a start of this service. The broadcast is carried under
	 * the "b4a_internal_intent" extra, so it reaches service_start through the StarterHelper and
	 * is not handled here.
	 */
	public static class fullscreenpicservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (fullscreenpicservice) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, fullscreenpicservice.class);
			// A null broadcast intent still starts the service, just without the wrapped extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * The running instance, set in onCreate and cleared in onDestroy. The static event methods
     * reach the instance fields _gl, _service and _listfolders through it, so they need a live
     * instance.
     */
    static fullscreenpicservice mostCurrent;
	/**
	 * Process-wide event context, built by the first onCreate and reused by later service
	 * instances; every event and hook below is raised through it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return fullscreenpicservice.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in the process builds processBA, calls
        // main.initializeProcessGlobals by reflection and loads the sub table; later creations
        // reuse them.
        if (processBA == null) {
            processBA = new BA(this, null, null, "cb56.FullScreenPic", "cb56.FullScreenPic.fullscreenpicservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
		    try {
                // Any failure to find or run initializeProcessGlobals is rethrown unchecked, which
                // aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, which handleStart later searches for service_start and its
            // parameter count.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Each instance gets its own ServiceHelper, because foreground state belongs to this
        // Service object.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "cb56.FullScreenPic.fullscreenpicservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter allows it at this point; otherwise
        // onStartCommand raises it from the queued runnable.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (fullscreenpicservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		}
    @Override
	public void onStart(android.content.Intent intent, int startId) {
		// Old-style start path, passed on with zero flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // If StarterHelper cannot run the start now, a runnable is queued that raises
        // service_create before handleStart. This keeps creation-time setup ahead of start
        // handling; the wait entry is removed afterwards.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }})) {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				@Override
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (fullscreenpicservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: the system does not recreate the service by itself after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start with a wrapped starting intent when the handler takes a parameter, and
     * without arguments otherwise. Nothing is raised if no such sub was loaded.
     */
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (fullscreenpicservice) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
    @Override
	public void onDestroy() {
        // service_destroy runs here, stopping the worker and posting the summary, while
        // processBA.service and mostCurrent are still set; the handler needs mostCurrent.
        super.onDestroy();
        BA.LogInfo("** Service (fullscreenpicservice) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
public Common __c = null;
/**
 * Database handle opened by the worker for each scan. It is closed by the worker, by the Ended
 * handler and by service_destroy, and closing it more than once only records an exception.
 */
public static SQL _sql1 = null;
/**
 * Worker thread wrapper. service_start swaps in a new wrapper for each scan after the first
 * instead of reusing the old thread.
 */
public static anywheresoftware.b4a.agraham.threading.Threading _threadcreatethumbsall = null;
/**
 * Cooperative stop flag, set by _threadcreatethumbsforcestop and checked by the worker before each
 * folder.
 */
public static boolean _stop_threadcreatethumbsall = false;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pphonewakestate = null;
/**
 * Sum of thumbnails created across all folders in the current scan. It is reset at each accepted
 * start and reported in the summary.
 */
public static long _totnunthumbscreated = 0L;
/**
 * _n and _n_b6 build the progress notification with id 1, and _n2 and _n2_b6 build the summary
 * with id 2, on API levels outside 19 to 22.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper _n = null;
public static cb56.FullScreenPic.nb6 _n_b6 = null;
public static anywheresoftware.b4a.objects.NotificationWrapper _n2 = null;
public static cb56.FullScreenPic.nb6 _n2_b6 = null;
/**
 * NotificationBuilder objects for ids 1 and 2, used instead of the wrappers above on API levels 19
 * to 22.
 */
public static barxdroid.NotificationBuilder.NotificationBuilder _nb = null;
public static barxdroid.NotificationBuilder.NotificationBuilder _nb2 = null;
/**
 * Number of folders matching the scan filter, counted before the folder query runs.
 */
public static int _totfolders = 0;
/**
 * One-based position of the folder being processed in cursor order; 0 means no folder has started
 * yet.
 */
public static int _lastfolderanalizednum = 0;
public static int _numfoldersanalized = 0;
/**
 * Set once a non-progress notification has been posted, so later non-progress calls to
 * _servicethumbcreated return at once until a new start clears it.
 */
public static boolean _bnotificaprimavoltafatta = false;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _serviceicon = null;
/**
 * Set when a start arrives while the worker is still running; the Ended handler then schedules a
 * new start.
 */
public static boolean _dorestartservice = false;
public cb56.FullScreenPic.main _main = null;
public cb56.FullScreenPic.listfolders _listfolders = null;
public cb56.FullScreenPic.listfiles _listfiles = null;
public cb56.FullScreenPic.options1 _options1 = null;
public cb56.FullScreenPic.gl _gl = null;
public cb56.FullScreenPic.fullscreenpicwidget1 _fullscreenpicwidget1 = null;
public cb56.FullScreenPic.fullscreenpicwidget2 _fullscreenpicwidget2 = null;
public cb56.FullScreenPic.fullscreenpicwidget3 _fullscreenpicwidget3 = null;
public cb56.FullScreenPic.playvideo _playvideo = null;
public cb56.FullScreenPic.startactivityservice _startactivityservice = null;
public cb56.FullScreenPic.starter _starter = null;
public cb56.FullScreenPic.videocompress _videocompress = null;
public cb56.FullScreenPic.httputils2service _httputils2service = null;
public cb56.FullScreenPic.b4xcollections _b4xcollections = null;
public dateutils _dateutils = null;
/**
 * Gives every process-wide field a fresh object or a zero or False value.
 */
public static String  _process_globals() throws Exception{
_sql1 = new SQL();
_threadcreatethumbsall = new anywheresoftware.b4a.agraham.threading.Threading();
_stop_threadcreatethumbsall = false;
_pphonewakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_totnunthumbscreated = (long) (0);
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n_b6 = new cb56.FullScreenPic.nb6();
_n2 = new anywheresoftware.b4a.objects.NotificationWrapper();
_n2_b6 = new cb56.FullScreenPic.nb6();
_nb = new barxdroid.NotificationBuilder.NotificationBuilder();
_nb2 = new barxdroid.NotificationBuilder.NotificationBuilder();
_totfolders = (int) (0);
_lastfolderanalizednum = (int) (0);
_numfoldersanalized = (int) (0);
_bnotificaprimavoltafatta = anywheresoftware.b4a.keywords.Common.False;
_serviceicon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_dorestartservice = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _service_create() throws Exception{
mostCurrent._gl._inizialize(processBA,anywheresoftware.b4a.keywords.Common.True);
// A pending folder list, or the NotificationBuilder path, selects automatic foreground mode 1;
// otherwise mode 3 is used.
if (mostCurrent._gl._fullscreenpicservice_listfolderpath.IsInitialized() && mostCurrent._gl._fullscreenpicservice_listfolderpath.getSize()>0) { 
mostCurrent._service.AutomaticForegroundMode = 1;
 }else {
if (_isnotificationbuilder()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._service.AutomaticForegroundMode = 3;
 }else {
mostCurrent._service.AutomaticForegroundMode = 1;
 };
 };
// Screen and thumbnail sizes are recomputed only when a screen size is already known;
// service_start also refuses to scan while it is 0 or less.
if (mostCurrent._gl._screensize>0) { 
mostCurrent._gl._setscreenandthumbssize(processBA,anywheresoftware.b4a.keywords.Common.False);
 };
_serviceicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"serviceicon.png");
return "";
}
public static String  _service_destroy() throws Exception{
String _testonotifica = "";
String _testonotifica2 = "";
// Closing can fail when the worker already closed the database or never opened it; the error is
// only recorded.
try { 
_sql1.Close();
 } 
       catch (Exception e6) {
			processBA.setLastException(e6); };
// Setting this flag before the force stop lets the worker leave its loop at the next folder check.
// It also keeps the worker from removing entries from the pending folder list during shutdown.
mostCurrent._gl._servicedestroy = anywheresoftware.b4a.keywords.Common.True;
// Blocks until the worker thread no longer reports running.
_threadcreatethumbsforcestop();
// A summary is posted only when the setting equals "1" and at least one thumbnail was created;
// otherwise the progress notification is only cancelled.
if (mostCurrent._gl._settings_shownotificationthumscreated.equals("1") && _totnunthumbscreated>0) { 
if (_isnotificationbuilder()==anywheresoftware.b4a.keywords.Common.False) { 
if (_n.IsInitialized()) { 
_n.Cancel((int) (1));
 };
 }else {
if (_nb.IsInitialized()) { 
_nb.Cancel(processBA,(int)(1));
 };
 };
mostCurrent._service.StopForeground((int) (1));
_testonotifica = "";
// Example: 5 thumbnails across 3 folders give "3 folders analyzed: 5 new thumbnails", each phrase
// passed through _trad. A count of 1 or less uses the singular wording.
if (_totnunthumbscreated>1) { 
_testonotifica = anywheresoftware.b4a.keywords.Common.NumberFormat(_totnunthumbscreated,(int) (1),(int) (0))+" "+mostCurrent._gl._trad(processBA,"new thumbnails");
 }else {
_testonotifica = anywheresoftware.b4a.keywords.Common.NumberFormat(_totnunthumbscreated,(int) (1),(int) (0))+" "+mostCurrent._gl._trad(processBA,"new thumbnail");
 };
_testonotifica2 = "";
if (_totfolders>1) { 
_testonotifica2 = anywheresoftware.b4a.keywords.Common.NumberFormat(_totfolders,(int) (1),(int) (0))+" "+mostCurrent._gl._trad(processBA,"folders analyzed")+": "+_testonotifica;
 }else {
_testonotifica2 = anywheresoftware.b4a.keywords.Common.NumberFormat(_totfolders,(int) (1),(int) (0))+" "+mostCurrent._gl._trad(processBA,"folder analyzed")+": "+_testonotifica;
 };
_serviceicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"serviceicon.png");
if (_isnotificationbuilder()==anywheresoftware.b4a.keywords.Common.False) { 
// The summary uses id 2, so it stays after id 1 is cancelled. It is auto-cancelling, not ongoing,
// and opens the listfolders activity.
_n2_b6._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"LOW");
_n2_b6._setdefaults(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_n2_b6._autocancel(anywheresoftware.b4a.keywords.Common.True);
_n2_b6._smallicon(_serviceicon);
_n2_b6._badgeicontype("NONE");
_n2_b6._oldnotificationicon("icon");
_n2_b6._ongoing(anywheresoftware.b4a.keywords.Common.False);
_n2 = _n2_b6._build(mostCurrent._gl._trad(processBA,"Scan finished")+".",_testonotifica2,"ServiceTag2",mostCurrent._listfolders.getObject());
_n2.Notify((int) (2));
 }else {
_nb2.Initialize(processBA);
_nb2.setSmallIcon("icon");
_nb2.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_nb2.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
_nb2.setDefaultLight(anywheresoftware.b4a.keywords.Common.False);
_nb2.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
_nb2.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
_nb2.setContentTitle(mostCurrent._gl._appname);
_nb2.setContentText(_testonotifica2);
_nb2.setActivity(processBA,mostCurrent._listfolders.getObject());
_nb2.Notify(processBA,(int) (2));
 };
 }else {
// On this path cancel errors are recorded and ignored, so destroy goes on to release the lock.
if (_isnotificationbuilder()==anywheresoftware.b4a.keywords.Common.False) { 
if (_n.IsInitialized()) { 
try { 
_n.Cancel((int) (1));
 } 
       catch (Exception e41) {
			processBA.setLastException(e41); };
 };
 }else {
if (_nb.IsInitialized()) { 
try { 
_nb.Cancel(processBA,(int)(1));
 } 
       catch (Exception e44) {
			processBA.setLastException(e44); };
 };
 };
 };
// Foreground state is dropped only if the matching progress notification object was ever
// initialized.
if (_isnotificationbuilder()==anywheresoftware.b4a.keywords.Common.False) { 
if (_n.IsInitialized()) { 
mostCurrent._service.StopForeground((int) (1));
mostCurrent._service.StopAutomaticForeground();
 };
 }else {
if (_nb.IsInitialized()) { 
mostCurrent._service.StopForeground((int) (1));
mostCurrent._service.StopAutomaticForeground();
 };
 };
// Releases the partial wake lock that service_start takes before starting the scan thread.
_pphonewakestate.ReleasePartialLock();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
Object[] _threadparams = null;
// Cleared on every start, so only a start that overlaps a running scan schedules a restart.
_dorestartservice = anywheresoftware.b4a.keywords.Common.False;
// A start request while the scan thread is still running schedules a restart once it ends
if (_threadcreatethumbsall.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && _threadcreatethumbsall.getRunning()==anywheresoftware.b4a.keywords.Common.True) { 
_dorestartservice = anywheresoftware.b4a.keywords.Common.True;
if (true) return "";
 };
// This and the returns below exit without taking the wake lock and without starting a worker.
if (mostCurrent._gl._screensize<=0) { 
if (true) return "";
 };
// The counters are reset before the thread-enable and thumbnail-size checks, so a start rejected
// by those checks still clears the previous totals.
_totnunthumbscreated = (long) (0);
_totfolders = (int) (0);
if (mostCurrent._gl._bthreadenable==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
// A zero for either thumbnail size skips the scan.
if (mostCurrent._gl._thumbsize==0 || mostCurrent._gl._firstthumbsize==0) { 
if (true) return "";
 };
// The lock is taken only after the thread checks above pass. It stays held until
// service_destroy.
_pphonewakestate.PartialLock(processBA);
// Clears the shutdown flag left by an earlier destroy, so the new worker does not leave its loop
// at once.
mostCurrent._gl._servicedestroy = anywheresoftware.b4a.keywords.Common.False;
if (_threadcreatethumbsall.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_threadcreatethumbsall.Initialise(processBA,"ThreadCreateThumbsAll");
 }else {
// Replace the used thread with a fresh, uninitialized wrapper
_threadcreatethumbsall = (Threading) AbsObjectWrapper.ConvertToWrapper(new Threading(), (Thread) anywheresoftware.b4a.keywords.Common.Null);
_threadcreatethumbsall.Initialise(processBA,"ThreadCreateThumbsAll");
 };
_bnotificaprimavoltafatta = anywheresoftware.b4a.keywords.Common.False;
// A one-element array is passed as the single argument of ThreadCreateThumbsAllUpdate.
_threadparams = new Object[1];
for (int _k = 0; _k < 1; _k++) {
_threadparams[_k] = new Object();
}
// Cleared before Start, so a flag left by an earlier forced stop does not end the new worker at
// its first check.
_stop_threadcreatethumbsall = anywheresoftware.b4a.keywords.Common.False;
_threadcreatethumbsall.setName(mostCurrent._gl._appname+"ThreadCreateThumbsAll");
_threadcreatethumbsall.setPriority(mostCurrent._gl._threadcreatethumbspriorityfullscreenpicservice);
// Runs ThreadCreateThumbsAllUpdate on the new thread; its end is reported to the handler for the
// ThreadCreateThumbsAll prefix given at Initialise.
_threadcreatethumbsall.Start(anywheresoftware.b4a.keywords.Common.Null,"ThreadCreateThumbsAllUpdate",new Object[] {_threadparams});
return "";
}
/**
 * Reposts notification id 1 and puts the service in the foreground with it. With _inprogress true
 * it shows folder progress; with false it shows a count of folders being analyzed, posted at most
 * once per start.
 */
public static String  _servicethumbcreated(boolean _inprogress) throws Exception{
String _testonotifica = "";
String _notiicon = "";
String _formatted = "";
String _formatted2 = "";
if (_inprogress==anywheresoftware.b4a.keywords.Common.False) { 
if (_bnotificaprimavoltafatta==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
 };
// The old notification is cancelled before a new one is posted under the same id 1.
if (_isnotificationbuilder()==anywheresoftware.b4a.keywords.Common.False) { 
if (_n.IsInitialized()) { 
_n.Cancel((int) (1));
 };
 }else {
if (_nb.IsInitialized()) { 
_nb.Cancel(processBA,(int)(1));
 };
 };
// Small icon name for the builder path. It becomes "icon" once a folder position is shown and is
// emptied on the non-progress path.
_notiicon = "icontransparent";
if (_inprogress==anywheresoftware.b4a.keywords.Common.True) { 
// Transparent icon until a folder has been analyzed, or while a queued folder list is pending
if (_lastfolderanalizednum==0 || (mostCurrent._gl._fullscreenpicservice_listfolderpath.IsInitialized() && (mostCurrent._gl._fullscreenpicservice_listfolderpath.getSize()!=0))) { 
_serviceicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"serviceicontransparent.png");
_testonotifica = mostCurrent._gl._trad(processBA,"Folders are being analyzed");
 }else {
_serviceicon = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"serviceicon.png");
_formatted = anywheresoftware.b4a.keywords.Common.NumberFormat(_lastfolderanalizednum,(int) (1),(int) (0));
_formatted2 = anywheresoftware.b4a.keywords.Common.NumberFormat(_totfolders,(int) (1),(int) (0));
// Example: _lastfolderanalizednum 3 and _totfolders 10 give "Folder 3 of 10 has been analyzed",
// with each fixed phrase passed through _trad.
_testonotifica = mostCurrent._gl._trad(processBA,"Folder")+" "+_formatted+" of "+_formatted2+" "+mostCurrent._gl._trad(processBA,"has been analyzed");
_notiicon = "icon";
 };
 }else {
if (_totfolders>1) { 
_testonotifica = anywheresoftware.b4a.keywords.Common.NumberFormat(_totfolders,(int) (1),(int) (0))+" "+mostCurrent._gl._trad(processBA,"folders are being analyzed");
 }else {
_testonotifica = anywheresoftware.b4a.keywords.Common.NumberFormat(_totfolders,(int) (1),(int) (0))+" "+mostCurrent._gl._trad(processBA,"folder is being analyzed");
 };
_notiicon = "";
 };
if (_isnotificationbuilder()==anywheresoftware.b4a.keywords.Common.False) { 
_n_b6._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"LOW");
_n_b6._setdefaults(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_n_b6._autocancel(anywheresoftware.b4a.keywords.Common.True);
_n_b6._smallicon(_serviceicon);
_n_b6._badgeicontype("NONE");
_n_b6._oldnotificationicon("icon");
_n_b6._ongoing(anywheresoftware.b4a.keywords.Common.False);
// A progress bar is added only after the first folder has started. Progress mode passes the
// current position (for example 3 of 10); the non-progress mode passes 0 of _totfolders.
if (_lastfolderanalizednum>0) { 
if (_inprogress==anywheresoftware.b4a.keywords.Common.True) { 
_n_b6._progress(_lastfolderanalizednum,_totfolders,anywheresoftware.b4a.keywords.Common.False);
 }else {
_n_b6._progress((int) (0),_totfolders,anywheresoftware.b4a.keywords.Common.False);
 };
 };
_n = _n_b6._build(_testonotifica,"","ServiceTag1",mostCurrent._listfolders.getObject());
_n.Notify((int) (1));
// StartForeground with the same id 1 ties the service's foreground state to the notification just
// posted.
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_n.getObject()));
 }else {
_nb.Initialize(processBA);
_nb.setSmallIcon(_notiicon);
_nb.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_nb.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
_nb.setDefaultLight(anywheresoftware.b4a.keywords.Common.False);
_nb.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
_nb.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
_nb.setContentTitle(mostCurrent._gl._appname);
_nb.setContentText(_testonotifica);
_nb.setActivity(processBA,mostCurrent._listfolders.getObject());
_nb.Notify(processBA,(int) (1));
mostCurrent._service.StartForeground((int) (1),_nb.GetNotification(processBA));
 };
if (_inprogress==anywheresoftware.b4a.keywords.Common.False) { 
_bnotificaprimavoltafatta = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Returns True only for API levels 19 through 22. Every post and cancel in this service follows
 * this choice between NotificationBuilder and the _n/_n2 wrappers.
 */
public static boolean  _isnotificationbuilder() throws Exception{
if (mostCurrent._gl._apiversion==19 || mostCurrent._gl._apiversion==20 || mostCurrent._gl._apiversion==21 || mostCurrent._gl._apiversion==22) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Handler run when the worker ends, whether it finished, stopped early or failed. Stopping the
 * service leads to onDestroy and so to service_destroy, which posts the summary.
 */
public static String  _threadcreatethumbsall_ended(boolean _result,String _message) throws Exception{
try { 
_sql1.Close();
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); };
if (_dorestartservice==anywheresoftware.b4a.keywords.Common.True) { 
// Example: a _startdelay of 1 schedules the next start 1 × 1000 × 120 = 120000 ms (two minutes)
// from now; the last argument comes from _gl unchanged.
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(processBA,getObject(),DateTime.getNow()+(mostCurrent._gl._startdelay*1000L*120L),mostCurrent._gl._startserviceduringsleep);
 };
// The service is stopped in every case, including when a restart was scheduled.
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
return "";
}
public static String  _threadcreatethumbsallupdate(Object _parameters) throws Exception{
String _sqlloadfolders = "";
String _sqlwherefolders = "";
int _j3 = 0;
int _j = 0;
SQL.CursorWrapper _cur = null;
int _myfolderid = 0;
String _myfolderpath = "";
long _numthumbcreated = 0L;
int _listindex = 0;
int _lastindex = 0;
new SQL.CursorWrapper();
try { 
// Excludes the default external directory and its DemoImages subfolder; each path is quoted
// through _sqlx before being joined in.
_sqlloadfolders = "SELECT * from Folders where (FolderPath <> "+mostCurrent._gl._sqlx(processBA,mostCurrent._gl._dirdefaultexternal)+"and FolderPath <> "+mostCurrent._gl._sqlx(processBA,mostCurrent._gl._dirdefaultexternal+"/DemoImages");
_sqlloadfolders = _sqlloadfolders+") ";
// Same filter without the SELECT, used to count the folders
_sqlwherefolders = "where (FolderPath <> "+mostCurrent._gl._sqlx(processBA,mostCurrent._gl._dirdefaultexternal)+"and FolderPath <> "+mostCurrent._gl._sqlx(processBA,mostCurrent._gl._dirdefaultexternal+"/DemoImages");
_sqlwherefolders = _sqlwherefolders+") ";
// With a pending folder list, only those paths are scanned. For entries a and b, both strings get
// " AND  ( FolderPath =a Or FolderPath =b) ", with each path quoted through _sqlx.
if (mostCurrent._gl._fullscreenpicservice_listfolderpath.IsInitialized() && mostCurrent._gl._fullscreenpicservice_listfolderpath.getSize()>0) { 
_sqlloadfolders = _sqlloadfolders+" AND ";
_sqlloadfolders = _sqlloadfolders+" ( ";
_sqlwherefolders = _sqlwherefolders+" AND ";
_sqlwherefolders = _sqlwherefolders+" ( ";
{
final int step94 = 1;
final int limit94 = (int) (mostCurrent._gl._fullscreenpicservice_listfolderpath.getSize()-1);
_j3 = (int) (0) ;
for (;_j3 <= limit94 ;_j3 = _j3 + step94 ) {
if (_j3==0) { 
_sqlloadfolders = _sqlloadfolders+"FolderPath ="+mostCurrent._gl._sqlx(processBA,BA.ObjectToString(mostCurrent._gl._fullscreenpicservice_listfolderpath.Get(_j3)));
_sqlwherefolders = _sqlwherefolders+"FolderPath ="+mostCurrent._gl._sqlx(processBA,BA.ObjectToString(mostCurrent._gl._fullscreenpicservice_listfolderpath.Get(_j3)));
 }else {
_sqlloadfolders = _sqlloadfolders+"Or FolderPath ="+mostCurrent._gl._sqlx(processBA,BA.ObjectToString(mostCurrent._gl._fullscreenpicservice_listfolderpath.Get(_j3)));
_sqlwherefolders = _sqlwherefolders+"Or FolderPath ="+mostCurrent._gl._sqlx(processBA,BA.ObjectToString(mostCurrent._gl._fullscreenpicservice_listfolderpath.Get(_j3)));
 };
 }
};
_sqlloadfolders = _sqlloadfolders+") ";
_sqlwherefolders = _sqlwherefolders+") ";
 };
// Counted before the query, so the total is known when the first progress notification is posted.
_totfolders = mostCurrent._gl._gettotfolders(processBA,_sqlwherefolders);
// The sort setting "1" to "4" picks the ORDER BY clause; any other value adds none, so SQLite
// returns rows in no defined order.
if (mostCurrent._gl._settings_listfolderssortorder.equals("1")) { 
_sqlloadfolders = _sqlloadfolders+"order by LastFolderPath collate nocase asc, FolderPath collate nocase asc;";
 }else if(mostCurrent._gl._settings_listfolderssortorder.equals("2")) { 
_sqlloadfolders = _sqlloadfolders+"order by Case when LastVisit Is Null Then 0 Else LastVisit end desc, LastFolderPath collate nocase asc;";
 }else if(mostCurrent._gl._settings_listfolderssortorder.equals("3")) { 
_sqlloadfolders = _sqlloadfolders+"order by LastFolderPath collate nocase desc, FolderPath collate nocase asc;";
 }else if(mostCurrent._gl._settings_listfolderssortorder.equals("4")) { 
_sqlloadfolders = _sqlloadfolders+"order by case when favorite is null then 0 else favorite end desc, LastFolderPath collate nocase asc;";
 };
// Opens the database on the worker thread without creating the file if it is missing.
_sql1.Initialize(mostCurrent._gl._dirdefaultexternal,mostCurrent._gl._dbname,anywheresoftware.b4a.keywords.Common.False);
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery(_sqlloadfolders));
_numfoldersanalized = (int) (0);
_lastfolderanalizednum = (int) (0);
// An empty result closes both handles and returns before any notification is posted.
if (_cur.getRowCount()==0) { 
_cur.Close();
_sql1.Close();
if (true) return "";
 };
_cur.setPosition((int) (0));
// The first notification goes out while _lastfolderanalizednum is 0, so it shows the transparent
// icon and the generic analyzing text.
_servicethumbcreated(anywheresoftware.b4a.keywords.Common.True);
{
final int step274 = 1;
final int limit274 = (int) (_cur.getRowCount()-1);
_j = (int) (0) ;
for (;_j <= limit274 ;_j = _j + step274 ) {
// Both exit checks run only before each folder, so a stop takes effect after the current
// _createthumbs call returns.
if (mostCurrent._gl._servicedestroy==anywheresoftware.b4a.keywords.Common.True) { 
_cur.Close();
_sql1.Close();
if (true) return "";
 };
if (_stop_threadcreatethumbsall==anywheresoftware.b4a.keywords.Common.True) { 
_cur.Close();
_sql1.Close();
if (true) return "";
 };
_cur.setPosition(_j);
_myfolderid = _cur.GetInt("IdFolder");
_myfolderpath = _cur.GetString("FolderPath");
// One-based: cursor row 0 is reported as folder 1.
_lastfolderanalizednum = (int) (_j+1);
_numfoldersanalized = (int) (_numfoldersanalized+1);
// Paths that are no longer directories are counted as analyzed, but no thumbnails are made and the
// notification is not refreshed.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_myfolderpath,"")) { 
_numthumbcreated = mostCurrent._gl._createthumbs(processBA,_myfolderpath,_myfolderid,-1L,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._gl._fullscreenpicservice_listfolderpath.IsInitialized() && mostCurrent._gl._fullscreenpicservice_listfolderpath.getSize()>0) { 
// Drop the analyzed folder from the pending folder list
if (mostCurrent._gl._servicedestroy==anywheresoftware.b4a.keywords.Common.False && _numthumbcreated!=-1) { 
_lastindex = (int) (mostCurrent._gl._fullscreenpicservice_listfolderpath.getSize()-1);
{
final int step289 = 1;
final int limit289 = _lastindex;
_listindex = (int) (0) ;
for (;_listindex <= limit289 ;_listindex = _listindex + step289 ) {
// Rechecking the size keeps Get within range after a removal has shortened the list during this
// loop.
if (_listindex<=mostCurrent._gl._fullscreenpicservice_listfolderpath.getSize()-1) { 
if (mostCurrent._gl._fullscreenpicservice_listfolderpath.Get(_listindex).equals(_myfolderpath)) { 
mostCurrent._gl._fullscreenpicservice_listfolderpath.RemoveAt(_listindex);
 };
 };
 }
};
 };
 };
// Results of 0 or less are not added to the total.
if (_numthumbcreated>0) { 
_totnunthumbscreated = _totnunthumbscreated+_numthumbcreated;
 };
// The notification is refreshed only after a folder that produced new thumbnails.
if (_numthumbcreated>0) { 
_servicethumbcreated(anywheresoftware.b4a.keywords.Common.True);};
 };
 }
};
_cur.Close();
_sql1.Close();
return "";
 } 
       catch (Exception e161) {
			processBA.setLastException(e161);
if (_cur != null && _cur.IsInitialized()) _cur.Close();
_sql1.Close();
return "";
 }
}
/**
 * Sets the stop flag and interrupts the worker again on each pass, pumping events through
 * _mydoevents, until the thread no longer reports running. It does nothing if the wrapper was
 * never initialized.
 */
public static String  _threadcreatethumbsforcestop() throws Exception{
if (_threadcreatethumbsall.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_stop_threadcreatethumbsall = anywheresoftware.b4a.keywords.Common.True;
_threadcreatethumbsall.Interrupt();
while (_threadcreatethumbsall.getRunning()==anywheresoftware.b4a.keywords.Common.True) {
_threadcreatethumbsall.Interrupt();
mostCurrent._gl._mydoevents(processBA);
 }
;
 };
return "";
}
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
