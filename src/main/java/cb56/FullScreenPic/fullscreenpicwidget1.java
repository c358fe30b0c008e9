package cb56.FullScreenPic;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

//Receiver
public class fullscreenpicwidget1 extends android.content.BroadcastReceiver {
    /**
     * True only for the first broadcast this process receives. It is passed to Receiver_Receive
     * and cleared afterwards.
     */
    private static boolean firstTime = true;
    /**
     * Replaced on every broadcast. The static subs reach GL through this instance.
     */
    static fullscreenpicwidget1 mostCurrent;
    public static BA processBA;

    public static Class<?> getObject() {
        return fullscreenpicwidget1.class;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mostCurrent = this;
		// One-time process setup: the first broadcast creates the shared BA, runs main's process
		// globals and loads this class's subs. Later broadcasts reuse all of it.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "cb56.FullScreenPic.fullscreenpicwidget1");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // The class is looked up from the runtime package name, so main must live in the
                // application's own package. Any failure here aborts the broadcast as a
                // RuntimeException.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
		}
		
        // A new helper is created for each broadcast, bound to the current receiver instance.
        _receiver = new ReceiverHelper(this);
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "cb56.FullScreenPic.fullscreenpicwidget1", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (fullscreenpicwidget1) Receive " + (firstTime ? "(first time)" : "") + " ***");
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(intent);
        // The wrapped intent and the first-time flag reach Receiver_Receive. firstTime is cleared
        // only after the event has been raised.
        processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
        firstTime = false;
    }

    private ReceiverHelper _receiver;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public static anywheresoftware.b4a.objects.RemoteViewsWrapper _widget1_rv = null;
    public static boolean _widget1_bpicfileok = false;
    /**
     * Set by Service_Create and consumed by the next Receiver_Receive, so the image refresh
     * Service_Create already did is not repeated.
     */
    public static boolean _widget1_bjustcreated = false;
    public static String _widget1_nomewidget = "";
    public static String _widget1_nomewidgetlow = "";
    /**
     * Drives tap handling. An ImageView1 tap starts it, and its event prefix "ImageView1_Click"
     * makes it raise ImageView1_Click_Tick.
     */
    public static anywheresoftware.b4a.objects.Timer _timerclick = null;
    public static bitmapcreatoreffects _effects = null;
    public b4a.example.dateutils _dateutils = null;
    public cb56.FullScreenPic.main _main = null;
    public cb56.FullScreenPic.listfolders _listfolders = null;
    public cb56.FullScreenPic.listfiles _listfiles = null;
    public cb56.FullScreenPic.options1 _options1 = null;
    public cb56.FullScreenPic.gl _gl = null;
    public cb56.FullScreenPic.fullscreenpicservice _fullscreenpicservice = null;
    public cb56.FullScreenPic.fullscreenpicwidget2 _fullscreenpicwidget2 = null;
    public cb56.FullScreenPic.fullscreenpicwidget3 _fullscreenpicwidget3 = null;
    public cb56.FullScreenPic.playvideo _playvideo = null;
    public cb56.FullScreenPic.startactivityservice _startactivityservice = null;
    public cb56.FullScreenPic.starter _starter = null;
    public cb56.FullScreenPic.videocompress _videocompress = null;
    public cb56.FullScreenPic.httputils2service _httputils2service = null;
    public cb56.FullScreenPic.b4xcollections _b4xcollections = null;
/**
 * Tap on the widget image. If TimerClick is still enabled from a previous tap, that tap's action
 * is cancelled and the options screen is opened instead, with a 25 ms vibration. Otherwise the
 * image is shown blurred for 50 ms, then restored. The timer is then started with the double-tap timeout
 * so the action runs from the tick. The GL flags set here differ from ImageViewConfig_Click only
 * in BCalledfromWidgetforConfig (True) and BCalledfromWidgetforConfigWidgets (False).
 */
public static String  _imageview1_click() throws Exception{
 //BA.debugLineNum = 57;BA.debugLine="Sub ImageView1_Click";
 //BA.debugLineNum = 59;BA.debugLine="GL.ReadSettings";
mostCurrent._gl._readsettings /*String*/ (processBA);
 //BA.debugLineNum = 62;BA.debugLine="If TimerClick.IsInitialized And TimerClick.Enable";
if (_timerclick.IsInitialized() && _timerclick.getEnabled()) { 
 //BA.debugLineNum = 63;BA.debugLine="TimerClick.Enabled = False";
_timerclick.setEnabled(Common.False);
 //BA.debugLineNum = 64;BA.debugLine="GL.myvibrate(25)";
mostCurrent._gl._myvibrate /*String*/ (processBA,(long) (25));
 //BA.debugLineNum = 66;BA.debugLine="GL.Options1_ConfigureGridcolumns = False";
mostCurrent._gl._options1_configuregridcolumns /*boolean*/ = Common.False;
 //BA.debugLineNum = 67;BA.debugLine="GL.Options1_ConfigureMaxPicsInFolder = False";
mostCurrent._gl._options1_configuremaxpicsinfolder /*boolean*/ = Common.False;
 //BA.debugLineNum = 68;BA.debugLine="GL.Options1_ConfigureCompressQuality = False";
mostCurrent._gl._options1_configurecompressquality /*boolean*/ = Common.False;
 //BA.debugLineNum = 69;BA.debugLine="GL.BOptions1calledfromMain = True";
mostCurrent._gl._boptions1calledfrommain /*boolean*/ = Common.True;
 //BA.debugLineNum = 70;BA.debugLine="GL.BCalledfromWidgetforConfigWidgets = False";
mostCurrent._gl._bcalledfromwidgetforconfigwidgets /*boolean*/ = Common.False;
 //BA.debugLineNum = 71;BA.debugLine="GL.BCalledfromWidgetforConfig = True";
mostCurrent._gl._bcalledfromwidgetforconfig /*boolean*/ = Common.True;
 //BA.debugLineNum = 72;BA.debugLine="GL.restart";
mostCurrent._gl._restart /*String*/ (processBA);
 }else {
 //BA.debugLineNum = 74;BA.debugLine="GL.myvibrate(5)";
mostCurrent._gl._myvibrate /*String*/ (processBA,(long) (5));
 //BA.debugLineNum = 75;BA.debugLine="RefreshImages (True)";
_refreshimages(Common.True);
 //BA.debugLineNum = 76;BA.debugLine="GL.DelayMilliSeconds(50)";
mostCurrent._gl._delaymilliseconds /*String*/ (processBA,(long) (50));
 //BA.debugLineNum = 77;BA.debugLine="RefreshImages (False)";
_refreshimages(Common.False);
 //BA.debugLineNum = 78;BA.debugLine="TimerClick.Initialize(\"ImageView1_Click\", DoubleTapTimeout)";
_timerclick.Initialize(processBA,"ImageView1_Click",(long) (android.view.ViewConfiguration.getDoubleTapTimeout()));
 //BA.debugLineNum = 79;BA.debugLine="TimerClick.Enabled = True";
_timerclick.setEnabled(Common.True);
 };
 //BA.debugLineNum = 90;BA.debugLine="End Sub";
return "";
}
/**
 * Runs the configured tap action once. The timer is disabled before anything else so it cannot
 * fire again.
 */
public static String  _imageview1_click_tick() throws Exception{
 //BA.debugLineNum = 92;BA.debugLine="Sub ImageView1_Click_Tick";
 //BA.debugLineNum = 94;BA.debugLine="If (TimerClick.Enabled = False) Then Return";
if ((_timerclick.getEnabled()==Common.False)) { 
// A tick can still arrive after a second tap has disabled the timer. It must then do nothing, or
// both the action and the options screen would run.
if (true) return "";};
 //BA.debugLineNum = 96;BA.debugLine="TimerClick.Enabled = False";
_timerclick.setEnabled(Common.False);
 //BA.debugLineNum = 98;BA.debugLine="GL.ReadSettings";
mostCurrent._gl._readsettings /*String*/ (processBA);
 //BA.debugLineNum = 101;BA.debugLine="If GL.Settings_Widget1Action = \"9\" Then";
if (mostCurrent._gl._settings_widget1action /*String*/ .equals("9")) { 
 //BA.debugLineNum = 104;BA.debugLine="GL.WidgetDoAction (Widget1_NomeWidget, GL.Setti";
mostCurrent._gl._widgetdoaction /*String*/ (processBA,_widget1_nomewidget,mostCurrent._gl._settings_widget1action /*String*/ ,_widget1_bpicfileok);
 }else if(mostCurrent._gl._settings_widget1action /*String*/ .equals("0")) { 
 //BA.debugLineNum = 106;BA.debugLine="GL.WidgetDoAction (Widget1_NomeWidget, GL.Setti";
mostCurrent._gl._widgetdoaction /*String*/ (processBA,_widget1_nomewidget,mostCurrent._gl._settings_widget1action /*String*/ ,_widget1_bpicfileok);
 }else if(mostCurrent._gl._settings_widget1action /*String*/ .equals("1")) { 
 //BA.debugLineNum = 108;BA.debugLine="GL.WidgetDoAction (Widget1_NomeWidget, GL.Setti";
mostCurrent._gl._widgetdoaction /*String*/ (processBA,_widget1_nomewidget,mostCurrent._gl._settings_widget1action /*String*/ ,_widget1_bpicfileok);
 }else if(mostCurrent._gl._settings_widget1action /*String*/ .equals("2")) { 
 //BA.debugLineNum = 110;BA.debugLine="GL.WidgetDoAction (Widget1_NomeWidget, GL.Setti";
mostCurrent._gl._widgetdoaction /*String*/ (processBA,_widget1_nomewidget,mostCurrent._gl._settings_widget1action /*String*/ ,_widget1_bpicfileok);
 }else if(mostCurrent._gl._settings_widget1action /*String*/ .equals("3")) { 
 //BA.debugLineNum = 112;BA.debugLine="GL.WidgetDoAction (Widget1_NomeWidget, GL.Setti";
mostCurrent._gl._widgetdoaction /*String*/ (processBA,_widget1_nomewidget,mostCurrent._gl._settings_widget1action /*String*/ ,_widget1_bpicfileok);
 };
 //BA.debugLineNum = 117;BA.debugLine="End Sub";
return "";
}
/**
 * Tap on the config icon. It gives the same blur feedback, then restarts into the options with
 * BCalledfromWidgetforConfigWidgets True and BCalledfromWidgetforConfig False.
 */
public static String  _imageviewconfig_click() throws Exception{
 //BA.debugLineNum = 119;BA.debugLine="Sub ImageViewConfig_Click";
 //BA.debugLineNum = 121;BA.debugLine="GL.ReadSettings";
mostCurrent._gl._readsettings /*String*/ (processBA);
 //BA.debugLineNum = 122;BA.debugLine="GL.myvibrate(5)";
mostCurrent._gl._myvibrate /*String*/ (processBA,(long) (5));
 //BA.debugLineNum = 123;BA.debugLine="RefreshImages (True)";
_refreshimages(Common.True);
 //BA.debugLineNum = 124;BA.debugLine="GL.DelayMilliSeconds(50)";
mostCurrent._gl._delaymilliseconds /*String*/ (processBA,(long) (50));
 //BA.debugLineNum = 125;BA.debugLine="RefreshImages (False)";
_refreshimages(Common.False);
 //BA.debugLineNum = 127;BA.debugLine="GL.Options1_ConfigureGridcolumns = False";
mostCurrent._gl._options1_configuregridcolumns /*boolean*/ = Common.False;
 //BA.debugLineNum = 128;BA.debugLine="GL.Options1_ConfigureMaxPicsInFolder = False";
mostCurrent._gl._options1_configuremaxpicsinfolder /*boolean*/ = Common.False;
 //BA.debugLineNum = 129;BA.debugLine="GL.Options1_ConfigureCompressQuality = False";
mostCurrent._gl._options1_configurecompressquality /*boolean*/ = Common.False;
 //BA.debugLineNum = 130;BA.debugLine="GL.BOptions1calledfromMain = True";
mostCurrent._gl._boptions1calledfrommain /*boolean*/ = Common.True;
 //BA.debugLineNum = 132;BA.debugLine="GL.BCalledfromWidgetforConfigWidgets = True";
mostCurrent._gl._bcalledfromwidgetforconfigwidgets /*boolean*/ = Common.True;
 //BA.debugLineNum = 133;BA.debugLine="GL.BCalledfromWidgetforConfig = False";
mostCurrent._gl._bcalledfromwidgetforconfig /*boolean*/ = Common.False;
 //BA.debugLineNum = 135;BA.debugLine="GL.restart";
mostCurrent._gl._restart /*String*/ (processBA);
 //BA.debugLineNum = 138;BA.debugLine="End Sub";
return "";
}
/**
 * The lower-case name builds every file name used here, for example "widget1.flag" and
 * "widget1_LastPic.png".
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 18;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 19;BA.debugLine="Dim widget1_rv As RemoteViews";
_widget1_rv = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
 //BA.debugLineNum = 21;BA.debugLine="Dim widget1_bPicFileOk As Boolean";
_widget1_bpicfileok = false;
 //BA.debugLineNum = 22;BA.debugLine="Dim widget1_bJustCreated As Boolean";
_widget1_bjustcreated = false;
 //BA.debugLineNum = 23;BA.debugLine="Dim widget1_NomeWidget As String = \"Widget1\"";
_widget1_nomewidget = "Widget1";
 //BA.debugLineNum = 24;BA.debugLine="Dim widget1_NomeWidgetLow As String = \"widget1\"";
_widget1_nomewidgetlow = "widget1";
 //BA.debugLineNum = 25;BA.debugLine="Dim TimerClick As Timer";
_timerclick = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 28;BA.debugLine="Dim effects As bitmapcreatoreffects";
_effects = new bitmapcreatoreffects();
 //BA.debugLineNum = 29;BA.debugLine="End Sub";
return "";
}
/**
 * Service_Create runs on every broadcast. It rebuilds widget1_rv, refreshes the image and sets
 * widget1_bJustCreated before the intent is examined.
 */
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
 //BA.debugLineNum = 48;BA.debugLine="Sub Receiver_Receive (FirstTime As Boolean, Intent";
 //BA.debugLineNum = 54;BA.debugLine="Service_Create 'in case not started";
_service_create();
 //BA.debugLineNum = 58;BA.debugLine="If widget1_rv.HandleWidgetEvents(Intent) Then Ret";
if (_widget1_rv.HandleWidgetEvents(processBA,_intent.getObject())) { 
// HandleWidgetEvents returns True when the intent was a widget event it dispatched, such as an
// update request or disable.
if (true) return "";};
 //BA.debugLineNum = 59;BA.debugLine="If widget1_bJustCreated Then";
if (_widget1_bjustcreated) { 
 //BA.debugLineNum = 60;BA.debugLine="widget1_bJustCreated = False";
_widget1_bjustcreated = Common.False;
 //BA.debugLineNum = 61;BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLineNum = 68;BA.debugLine="RefreshImages(False)";
_refreshimages(Common.False);
 //BA.debugLineNum = 70;BA.debugLine="End Sub";
return "";
}
/**
 * Action codes pick the image: "0" and "3" use "<dir>/widget1_LastPic.png", "1" and "9" use
 * "<dir>/widget1_FavoritePic.jpg", and "2" or any other code uses "<dir>/widget1empty.png".
 * widget1_bPicFileOk ends True only if that bitmap loaded. It is later passed to WidgetDoAction.
 */
public static String  _refreshimages(boolean _bblurimage) throws Exception{
cb56.FullScreenPic.gl._typefilenameandpath _filenameandpath = null;
String _nomefileimmagine = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapwidget = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapwidgetblur = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b = null;
 //BA.debugLineNum = 143;BA.debugLine="Sub RefreshImages (bBlurImage As Boolean)";
 //BA.debugLineNum = 145;BA.debugLine="GL.ReadSettings";
mostCurrent._gl._readsettings /*String*/ (processBA);
 //BA.debugLineNum = 147;BA.debugLine="Try";
try { //BA.debugLineNum = 149;BA.debugLine="Dim filenameandpath As TypeFileNameAndPath";
// A fresh record is made on each call. It is handed to GL.getfilenameandpathfromuristring, and its
// FPath and FName are then used to load the bitmap.
_filenameandpath = new cb56.FullScreenPic.gl._typefilenameandpath();
 //BA.debugLineNum = 150;BA.debugLine="Dim nomefileimmagine As String";
 //BA.debugLineNum = 152;BA.debugLine="If GL.Settings_Widget1Action = \"0\" Then";
if (mostCurrent._gl._settings_widget1action /*String*/ .equals("0")) { 
 //BA.debugLineNum = 153;BA.debugLine="nomefileimmagine =  GL.DirDefaultExternal & \"/\"";
_nomefileimmagine = mostCurrent._gl._dirdefaultexternal /*String*/ +"/"+_widget1_nomewidgetlow+"_LastPic.png";
 }else if(mostCurrent._gl._settings_widget1action /*String*/ .equals("1")) { 
 //BA.debugLineNum = 155;BA.debugLine="nomefileimmagine =  GL.DirDefaultExternal & \"/\"";
_nomefileimmagine = mostCurrent._gl._dirdefaultexternal /*String*/ +"/"+_widget1_nomewidgetlow+"_FavoritePic.jpg";
 }else if(mostCurrent._gl._settings_widget1action /*String*/ .equals("2")) { 
 //BA.debugLineNum = 157;BA.debugLine="nomefileimmagine =  GL.DirDefaultExternal & \"/\"";
_nomefileimmagine = mostCurrent._gl._dirdefaultexternal /*String*/ +"/"+_widget1_nomewidgetlow+"empty.png";
 }else if(mostCurrent._gl._settings_widget1action /*String*/ .equals("3")) { 
 //BA.debugLineNum = 159;BA.debugLine="nomefileimmagine =  GL.DirDefaultExternal & \"/\"";
_nomefileimmagine = mostCurrent._gl._dirdefaultexternal /*String*/ +"/"+_widget1_nomewidgetlow+"_LastPic.png";
 }else if(mostCurrent._gl._settings_widget1action /*String*/ .equals("9")) { 
 //BA.debugLineNum = 161;BA.debugLine="nomefileimmagine =  GL.DirDefaultExternal & \"/\"";
_nomefileimmagine = mostCurrent._gl._dirdefaultexternal /*String*/ +"/"+_widget1_nomewidgetlow+"_FavoritePic.jpg";
 }else {
 //BA.debugLineNum = 163;BA.debugLine="nomefileimmagine =  GL.DirDefaultExternal & \"/\"";
_nomefileimmagine = mostCurrent._gl._dirdefaultexternal /*String*/ +"/"+_widget1_nomewidgetlow+"empty.png";
 };
 //BA.debugLineNum = 166;BA.debugLine="Dim bitmapwidget As Bitmap";
_bitmapwidget = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLineNum = 168;BA.debugLine="GL.getfilenameandpathfromuristring (nomefileimma";
mostCurrent._gl._getfilenameandpathfromuristring /*String*/ (processBA,_nomefileimmagine,_filenameandpath);
 //BA.debugLineNum = 171;BA.debugLine="bitmapwidget = LoadBitmap(filenameandpath.FPath,";
_bitmapwidget = anywheresoftware.b4a.keywords.Common.LoadBitmap(_filenameandpath.FPath,_filenameandpath.FName);
 //BA.debugLineNum = 173;BA.debugLine="widget1_bPicFileOk = True";
_widget1_bpicfileok = Common.True;
 //BA.debugLineNum = 176;BA.debugLine="If bBlurImage = False Then";
if (_bblurimage==Common.False) { 
 //BA.debugLineNum = 178;BA.debugLine="widget1_rv.SetImage(processBA, \"ImageView1\", b";
_widget1_rv.SetImage(processBA,"ImageView1",(android.graphics.Bitmap)(_bitmapwidget.getObject()));
 }else {
 //BA.debugLineNum = 181;BA.debugLine="Dim bitmapwidgetblur As Bitmap";
_bitmapwidgetblur = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLineNum = 182;BA.debugLine="Dim b As B4XBitmap= bitmapwidget";
_b = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
// Wraps the same loaded Bitmap as a B4XBitmap so it can be blurred. Blur's result (radius 10) is
// what gets shown.
_b.setObject((android.graphics.Bitmap)(_bitmapwidget.getObject()));
 //BA.debugLineNum = 183;BA.debugLine="b = effects.Blur(b,10)";
_b = _effects._blur(_b,(int) (10));
 //BA.debugLineNum = 184;BA.debugLine="bitmapwidgetblur = b";
_bitmapwidgetblur = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_b.getObject())));
 //BA.debugLineNum = 186;BA.debugLine="widget1_rv.SetImage(processBA, \"ImageView1\", b";
_widget1_rv.SetImage(processBA,"ImageView1",(android.graphics.Bitmap)(_bitmapwidgetblur.getObject()));
 };
 //BA.debugLineNum = 190;BA.debugLine="widget1_rv.UpdateWidget (processBA)";
_widget1_rv.UpdateWidget(processBA);
 } 
       catch (Exception e47) {
			processBA.setLastException(e47); //BA.debugLineNum = 193;BA.debugLine="widget1_bPicFileOk = False";
// Any failure in loading, blurring or updating lands here and marks the picture as unavailable for
// the next tap action.
_widget1_bpicfileok = Common.False;
 //BA.debugLineNum = 195;BA.debugLine="Try";
try { //BA.debugLineNum = 196;BA.debugLine="If GL.Settings_NoWidgetScale = \"0\" Then";
// NoWidgetScale "0" selects the "newstyle_" placeholder and any other value selects "oldstyle_".
// Both are read from DirDefaultExternal.
if (mostCurrent._gl._settings_nowidgetscale /*String*/ .equals("0")) { 
 //BA.debugLineNum = 197;BA.debugLine="widget1_rv.SetImage(processBA, \"ImageView1\", L";
_widget1_rv.SetImage(processBA,"ImageView1",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._gl._dirdefaultexternal /*String*/ ,"newstyle_"+_widget1_nomewidgetlow+"empty.png").getObject()));
 }else {
 //BA.debugLineNum = 199;BA.debugLine="widget1_rv.SetImage(processBA, \"ImageView1\", L";
_widget1_rv.SetImage(processBA,"ImageView1",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._gl._dirdefaultexternal /*String*/ ,"oldstyle_"+_widget1_nomewidgetlow+"empty.png").getObject()));
 };
 } 
       catch (Exception e54) {
			processBA.setLastException(e54); //BA.debugLineNum = 202;BA.debugLine="widget1_rv.SetImage(processBA, \"ImageView1\", L";
// Last fallback, the placeholder bundled in the assets. A failure here is not caught and leaves
// RefreshImages.
_widget1_rv.SetImage(processBA,"ImageView1",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_widget1_nomewidgetlow+"empty.png").getObject()));
 };
 //BA.debugLineNum = 205;BA.debugLine="widget1_rv.UpdateWidget (processBA)";
_widget1_rv.UpdateWidget(processBA);
 };
 //BA.debugLineNum = 207;BA.debugLine="End Sub";
return "";
}
/**
 * Loads the settings through GL.inizialize(False) and prepares the blur helper. It then creates
 * widget1_rv from fullscreenpicwidget1_layout with event prefix "Widget1_rv", which routes events
 * to Widget1_rv_RequestUpdate and Widget1_rv_Disabled.
 */
public static String  _service_create() throws Exception{
 //BA.debugLineNum = 31;BA.debugLine="Sub Service_Create";
 //BA.debugLineNum = 32;BA.debugLine="GL.inizialize (False)";
mostCurrent._gl._inizialize /*String*/ (processBA,Common.False);
 //BA.debugLineNum = 33;BA.debugLine="effects.Initialize";
_effects._initialize(processBA);
 //BA.debugLineNum = 35;BA.debugLine="widget1_rv = CreateRemoteViews(processBA, \"fullsc";
_widget1_rv = anywheresoftware.b4a.objects.RemoteViewsWrapper.createRemoteViews(processBA,R.layout.fullscreenpicwidget1_layout,"Widget1","Widget1_rv");
 //BA.debugLineNum = 36;BA.debugLine="widget1_bJustCreated = True";
_widget1_bjustcreated = Common.True;
 //BA.debugLineNum = 38;BA.debugLine="RefreshImages (False)";
_refreshimages(Common.False);
 //BA.debugLineNum = 43;BA.debugLine="End Sub";
return "";
}
/**
 * Removing the last widget instance deletes the flag file that RequestUpdate created. Nothing
 * happens if it is already gone.
 */
public static String  _widget1_rv_disabled() throws Exception{
 //BA.debugLineNum = 132;BA.debugLine="Sub Widget1_rv_Disabled";
 //BA.debugLineNum = 133;BA.debugLine="If File.exists(GL.DirDefaultExternal,widget1_NomeW";
if (Common.File.Exists(mostCurrent._gl._dirdefaultexternal /*String*/ ,_widget1_nomewidgetlow+".flag")) { 
 //BA.debugLineNum = 134;BA.debugLine="File.Delete( GL.DirDefaultExternal,widget1_NomeWi";
Common.File.Delete(mostCurrent._gl._dirdefaultexternal /*String*/ ,_widget1_nomewidgetlow+".flag");
 };
 //BA.debugLineNum = 141;BA.debugLine="End Sub";
return "";
}
/**
 * Copies widget1.flag from the assets over any existing copy in DirDefaultExternal on each update
 * request. A missing asset makes the copy throw before the refresh.
 */
public static String  _widget1_rv_requestupdate() throws Exception{
 //BA.debugLineNum = 126;BA.debugLine="Sub Widget1_rv_RequestUpdate";
 //BA.debugLineNum = 128;BA.debugLine="File.Copy(File.DirAssets,widget1_NomeWidgetLow&\".";
Common.File.Copy(Common.File.getDirAssets(),_widget1_nomewidgetlow+".flag",mostCurrent._gl._dirdefaultexternal /*String*/ ,_widget1_nomewidgetlow+".flag");
 //BA.debugLineNum = 130;BA.debugLine="RefreshImages (False)";
_refreshimages(Common.False);
 //BA.debugLineNum = 131;BA.debugLine="End Sub";
return "";
}
}
