package cb56.FullScreenPic;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/**
 * Broadcast receiver behind the third home-screen widget. Its static fields live as long as the
 * process, so their state carries over between broadcasts.
 */
public class fullscreenpicwidget3 extends android.content.BroadcastReceiver {
    public static boolean _widget3_bpicfileok = false;
    public static boolean _widget3_bjustcreated = false;
    public static anywheresoftware.b4a.objects.Timer _timerclick = null;
    public static String _widget3_nomewidgetlow = "";
    public static String _widget3_nomewidget = "";
    public static cb56.FullScreenPic.bitmapcreatoreffects _effects = null;
    public static anywheresoftware.b4a.objects.RemoteViewsWrapper _widget3_rv = null;

    public anywheresoftware.b4a.keywords.Common __c = null;
    public b4a.example.dateutils _dateutils = null;
    public cb56.FullScreenPic.main _main = null;
    public cb56.FullScreenPic.listfolders _listfolders = null;
    public cb56.FullScreenPic.listfiles _listfiles = null;
    public cb56.FullScreenPic.options1 _options1 = null;
    public cb56.FullScreenPic.gl _gl = null;
    public cb56.FullScreenPic.fullscreenpicservice _fullscreenpicservice = null;
    public cb56.FullScreenPic.fullscreenpicwidget1 _fullscreenpicwidget1 = null;
    public cb56.FullScreenPic.fullscreenpicwidget2 _fullscreenpicwidget2 = null;
    public cb56.FullScreenPic.playvideo _playvideo = null;
    public cb56.FullScreenPic.startactivityservice _startactivityservice = null;
    public cb56.FullScreenPic.starter _starter = null;
    public cb56.FullScreenPic.videocompress _videocompress = null;
    public cb56.FullScreenPic.httputils2service _httputils2service = null;
    public cb56.FullScreenPic.b4xcollections _b4xcollections = null;

/**
 * Static so it survives across receiver instances and is cleared after the first receive.
 */
private static boolean firstTime = true;

    private anywheresoftware.b4a.objects.ReceiverHelper _receiver;
    public static Class<?> getObject() {
        return fullscreenpicwidget3.class;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        
		// The process-wide BA is created only on the first broadcast in this process. Later
		// broadcasts reuse it and its loaded subs.
		mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "cb56.FullScreenPic.fullscreenpicwidget3");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            
                try {
                    // Process globals of every module are initialised through main by reflection
                    // before any sub runs. Any failure is rethrown unchecked, which aborts this
                    // broadcast.
                    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            processBA.loadHtSubs(this.getClass());
        }
        // A new helper is made per broadcast because each onReceive runs on a new receiver
        // instance.
        _receiver = new anywheresoftware.b4a.objects.ReceiverHelper(this);
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true,
                "CREATE", true, "cb56.FullScreenPic.fullscreenpicwidget3", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
        }
        // Marks the process as active so events raised during this broadcast are delivered.
        processBA.setActivityPaused(false);
		BA.LogInfo("*** Receiver (fullscreenpicwidget3) Receive " + (firstTime ? "(first time)" : "") +" ***");
        anywheresoftware.b4a.objects.IntentWrapper _intentwrapper = new anywheresoftware.b4a.objects.IntentWrapper();
        _intentwrapper.setObject(intent);
        // Forwards to _receiver_receive with firstTime true only for the first broadcast since the
        // process started.
        processBA.raiseEvent(null, "receiver_receive", firstTime, _intentwrapper);
		firstTime = false;
        
    }
	public static BA processBA;
	static fullscreenpicwidget3 mostCurrent;
	
/**
 * A tap starts a timer of the double-tap timeout whose tick raises ImageView1_Click_Tick. If another click is handled
 * while that timer is still enabled, it is treated as a double tap and opens the options instead.
 * Settings are read first so both paths see current values.
 */
public static String  _imageview1_click() throws Exception{
 //BA.debugLineNum = 81;BA.debugLine="Private Sub ImageView1_Click";
 //BA.debugLineNum = 82;BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings /*String*/ (processBA);
 //BA.debugLineNum = 83;BA.debugLine="If TimerClick.IsInitialized And TimerClick.Enabled";
if (_timerclick.IsInitialized() && _timerclick.getEnabled()) { 
 //BA.debugLineNum = 84;BA.debugLine="TimerClick.Enabled=False";
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 85;BA.debugLine="gl.MyVibrate(25)";
mostCurrent._gl._myvibrate /*String*/ (processBA,(long) (25));
 //BA.debugLineNum = 87;BA.debugLine="gl.Options1_ConfigureGridColumns=False";
mostCurrent._gl._options1_configuregridcolumns /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 88;BA.debugLine="gl.Options1_ConfigureMaxPicsInFolder=False";
mostCurrent._gl._options1_configuremaxpicsinfolder /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 89;BA.debugLine="gl.Options1_ConfigureCompressQuality=False";
mostCurrent._gl._options1_configurecompressquality /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 90;BA.debugLine="gl.bOptions1CalledFromMain=True";
mostCurrent._gl._boptions1calledfrommain /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 91;BA.debugLine="gl.bCalledFromWidgetForConfigWidgets=False";
mostCurrent._gl._bcalledfromwidgetforconfigwidgets /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 92;BA.debugLine="gl.bCalledFromWidgetForConfig=True";
mostCurrent._gl._bcalledfromwidgetforconfig /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 93;BA.debugLine="gl.ReStart";
mostCurrent._gl._restart /*String*/ (processBA);
 }else {
 //BA.debugLineNum = 96;BA.debugLine="gl.MyVibrate(5)";
mostCurrent._gl._myvibrate /*String*/ (processBA,(long) (5));
 //BA.debugLineNum = 97;BA.debugLine="RefreshImages(True ) ' with blur";
_refreshimages(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 98;BA.debugLine="gl.DelayMilliSeconds(50)";
mostCurrent._gl._delaymilliseconds /*String*/ (processBA,(long) (50));
 //BA.debugLineNum = 99;BA.debugLine="RefreshImages(False)";
_refreshimages(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 101;BA.debugLine="TimerClick.Initialize(\"ImageView1_Click\", DoubleTapTimeout)";
_timerclick.Initialize(processBA,"ImageView1_Click",(long) (android.view.ViewConfiguration.getDoubleTapTimeout()));
 //BA.debugLineNum = 102;BA.debugLine="TimerClick.Enabled=True";
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 104;BA.debugLine="End Sub";
return "";
}
/**
 * Actions "9", "0", "1", "2" and "3" all make the same WidgetDoAction call with the last load
 * result from RefreshImages. Any other action value does nothing on a single tap.
 */
public static String  _imageview1_click_tick() throws Exception{
 //BA.debugLineNum = 106;BA.debugLine="Private Sub ImageView1_Click_Tick";
 //BA.debugLineNum = 107;BA.debugLine="If TimerClick.Enabled=False Then Return";
if (_timerclick.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
// A tick can still run after a second click has already disabled the timer, so it must do nothing
// then; only a tick with the timer still enabled performs the single-tap action.
if (true) return "";};
 //BA.debugLineNum = 108;BA.debugLine="TimerClick.Enabled=False";
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 110;BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings /*String*/ (processBA);
 //BA.debugLineNum = 111;BA.debugLine="If gl.Settings_Widget3Action.Equals(\"9\") Then   'A";
if (mostCurrent._gl._settings_widget3action /*String*/ .equals("9")) { 
 //BA.debugLineNum = 112;BA.debugLine="gl.WidgetDoAction(Widget3_NomeWidget, gl.Settin";
mostCurrent._gl._widgetdoaction /*String*/ (processBA,_widget3_nomewidget,mostCurrent._gl._settings_widget3action /*String*/ ,_widget3_bpicfileok);
 }else if(mostCurrent._gl._settings_widget3action /*String*/ .equals("0")) { 
 //BA.debugLineNum = 114;BA.debugLine="gl.WidgetDoAction(Widget3_NomeWidget, gl.Settin";
mostCurrent._gl._widgetdoaction /*String*/ (processBA,_widget3_nomewidget,mostCurrent._gl._settings_widget3action /*String*/ ,_widget3_bpicfileok);
 }else if(mostCurrent._gl._settings_widget3action /*String*/ .equals("1")) { 
 //BA.debugLineNum = 116;BA.debugLine="gl.WidgetDoAction(Widget3_NomeWidget, gl.Settin";
mostCurrent._gl._widgetdoaction /*String*/ (processBA,_widget3_nomewidget,mostCurrent._gl._settings_widget3action /*String*/ ,_widget3_bpicfileok);
 }else if(mostCurrent._gl._settings_widget3action /*String*/ .equals("2")) { 
 //BA.debugLineNum = 118;BA.debugLine="gl.WidgetDoAction(Widget3_NomeWidget, gl.Settin";
mostCurrent._gl._widgetdoaction /*String*/ (processBA,_widget3_nomewidget,mostCurrent._gl._settings_widget3action /*String*/ ,_widget3_bpicfileok);
 }else if(mostCurrent._gl._settings_widget3action /*String*/ .equals("3")) { 
 //BA.debugLineNum = 120;BA.debugLine="gl.WidgetDoAction(Widget3_NomeWidget, gl.Settin";
mostCurrent._gl._widgetdoaction /*String*/ (processBA,_widget3_nomewidget,mostCurrent._gl._settings_widget3action /*String*/ ,_widget3_bpicfileok);
 };
 //BA.debugLineNum = 123;BA.debugLine="End Sub";
return "";
}
/**
 * This differs from the double tap only in which config flag is set: ConfigWidgets is true here
 * and Config is false. A refresh runs with blur, then again 50 ms later without it, before the
 * restart.
 */
public static String  _imageviewconfig_click() throws Exception{
 //BA.debugLineNum = 125;BA.debugLine="Sub ImageViewConfig_Click";
 //BA.debugLineNum = 126;BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings /*String*/ (processBA);
 //BA.debugLineNum = 128;BA.debugLine="gl.MyVibrate(5)";
mostCurrent._gl._myvibrate /*String*/ (processBA,(long) (5));
 //BA.debugLineNum = 129;BA.debugLine="RefreshImages(True ) ' with blur";
_refreshimages(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 130;BA.debugLine="gl.DelayMilliSeconds(50)";
mostCurrent._gl._delaymilliseconds /*String*/ (processBA,(long) (50));
 //BA.debugLineNum = 131;BA.debugLine="RefreshImages(False)";
_refreshimages(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 133;BA.debugLine="gl.Options1_ConfigureGridColumns=False";
mostCurrent._gl._options1_configuregridcolumns /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 134;BA.debugLine="gl.Options1_ConfigureMaxPicsInFolder=False";
mostCurrent._gl._options1_configuremaxpicsinfolder /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 135;BA.debugLine="gl.Options1_ConfigureCompressQuality=False";
mostCurrent._gl._options1_configurecompressquality /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 136;BA.debugLine="gl.bOptions1CalledFromMain=True";
mostCurrent._gl._boptions1calledfrommain /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 137;BA.debugLine="gl.bCalledFromWidgetForConfigWidgets=True";
mostCurrent._gl._bcalledfromwidgetforconfigwidgets /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 138;BA.debugLine="gl.bCalledFromWidgetForConfig=False";
mostCurrent._gl._bcalledfromwidgetforconfig /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 139;BA.debugLine="gl.ReStart";
mostCurrent._gl._restart /*String*/ (processBA);
 //BA.debugLineNum = 140;BA.debugLine="End Sub";
return "";
}
/**
 * Runs once per process through initializeProcessGlobals. The two name strings must stay in step:
 * the lower-case one builds file names, the other is passed to WidgetDoAction.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 18;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 20;BA.debugLine="Private Widget3_rv As RemoteViews";
_widget3_rv = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
 //BA.debugLineNum = 21;BA.debugLine="Private Widget3_bPicFileOk As Boolean";
_widget3_bpicfileok = false;
 //BA.debugLineNum = 22;BA.debugLine="Private Widget3_bJustCreated As Boolean";
_widget3_bjustcreated = false;
 //BA.debugLineNum = 23;BA.debugLine="Private Widget3_NomeWidget As String=\"Widget3\"";
_widget3_nomewidget = "Widget3";
 //BA.debugLineNum = 24;BA.debugLine="Private Widget3_NomeWidgetLow As String=\"widget3\"";
_widget3_nomewidgetlow = "widget3";
 //BA.debugLineNum = 26;BA.debugLine="Private TimerClick As Timer";
_timerclick = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 29;BA.debugLine="Private Effects As bitmapCreatorEffects";
_effects = new cb56.FullScreenPic.bitmapcreatoreffects();
 //BA.debugLineNum = 31;BA.debugLine="End Sub";
return "";
}
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
 //BA.debugLineNum = 34;BA.debugLine="Private Sub Receiver_Receive (FirstTime As Boolean";
 //BA.debugLineNum = 35;BA.debugLine="Service_Create";
_service_create();
 //BA.debugLineNum = 36;BA.debugLine="If Widget3_rv.HandleWidgetEvents(Intent) Then Ret";
if (_widget3_rv.HandleWidgetEvents(processBA,(android.content.Intent)(_intent.getObject()))) { 
// When HandleWidgetEvents recognises the intent as a widget event, it raises the Widget3_rv_* subs
// itself, so no further refresh is done here.
if (true) return "";};
 //BA.debugLineNum = 37;BA.debugLine="If Widget3_bJustCreated Then Widget3_bJustCreated";
if (_widget3_bjustcreated) { 
// Service_Create has just refreshed the images, so the flag is cleared and the method returns
// rather than drawing a second time.
_widget3_bjustcreated = anywheresoftware.b4a.keywords.Common.False;
return "";};
 //BA.debugLineNum = 38;BA.debugLine="RefreshImages(False) ' no blur";
_refreshimages(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 45;BA.debugLine="End Sub";
return "";
}
/**
 * Picks the image for the current action, optionally blurs it, and pushes it to the widget. If
 * that fails, it falls back to a placeholder. Widget3_bPicFileOk records which of the two happened
 * and is later passed to WidgetDoAction.
 */
public static String  _refreshimages(boolean _withblur) throws Exception{
cb56.FullScreenPic.gl._typefilenameandpath _fileinfo = null;
String _stringimagepath = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmapwrapper = null;
 //BA.debugLineNum = 47;BA.debugLine="Private Sub RefreshImages(WithBlur As Boolean)";
 //BA.debugLineNum = 50;BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings /*String*/ (processBA);
 //BA.debugLineNum = 52;BA.debugLine="Try";
try { //BA.debugLineNum = 53;BA.debugLine="Dim FileInfo As TypeFileNameAndPath";
// Actions "0" and "3" share widget3_LastPic.png, and "1" and "9" share widget3_FavoritePic.jpg.
// Action "2" and unknown values use widget3empty.png, which has no underscore. For example, action
// "1" gives DirDefaultExternal + "/widget3_FavoritePic.jpg".
_fileinfo = new cb56.FullScreenPic.gl._typefilenameandpath();
 //BA.debugLineNum = 55;BA.debugLine="Dim StringImagePath As String";
_stringimagepath = "";
 //BA.debugLineNum = 56;BA.debugLine="If gl.Settings_Widget3Action.Equals(\"0\") Then";
if (mostCurrent._gl._settings_widget3action /*String*/ .equals("0")) { 
 //BA.debugLineNum = 57;BA.debugLine="StringImagePath=gl.DirDefaultExternal & \"/\" & W";
_stringimagepath = mostCurrent._gl._dirdefaultexternal /*String*/ +"/"+_widget3_nomewidgetlow+"_LastPic.png";
 }else if(mostCurrent._gl._settings_widget3action /*String*/ .equals("1")) { 
 //BA.debugLineNum = 59;BA.debugLine="StringImagePath=gl.DirDefaultExternal & \"/\" & W";
_stringimagepath = mostCurrent._gl._dirdefaultexternal /*String*/ +"/"+_widget3_nomewidgetlow+"_FavoritePic.jpg";
 }else if(mostCurrent._gl._settings_widget3action /*String*/ .equals("2")) { 
 //BA.debugLineNum = 61;BA.debugLine="StringImagePath=gl.DirDefaultExternal & \"/\" & W";
_stringimagepath = mostCurrent._gl._dirdefaultexternal /*String*/ +"/"+_widget3_nomewidgetlow+"empty.png";
 }else if(mostCurrent._gl._settings_widget3action /*String*/ .equals("3")) { 
 //BA.debugLineNum = 63;BA.debugLine="StringImagePath=gl.DirDefaultExternal & \"/\" & W";
_stringimagepath = mostCurrent._gl._dirdefaultexternal /*String*/ +"/"+_widget3_nomewidgetlow+"_LastPic.png";
 }else if(mostCurrent._gl._settings_widget3action /*String*/ .equals("9")) { 
 //BA.debugLineNum = 65;BA.debugLine="StringImagePath=gl.DirDefaultExternal & \"/\" & W";
_stringimagepath = mostCurrent._gl._dirdefaultexternal /*String*/ +"/"+_widget3_nomewidgetlow+"_FavoritePic.jpg";
 }else {
 //BA.debugLineNum = 67;BA.debugLine="StringImagePath=gl.DirDefaultExternal & \"/\" & W";
_stringimagepath = mostCurrent._gl._dirdefaultexternal /*String*/ +"/"+_widget3_nomewidgetlow+"empty.png";
 };
 //BA.debugLineNum = 70;BA.debugLine="Dim bmp As Bitmap";
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLineNum = 71;BA.debugLine="gl.GetFileNameAndPathFromUriString(StringImagePat";
mostCurrent._gl._getfilenameandpathfromuristring /*String*/ (processBA,_stringimagepath,_fileinfo);
// LoadBitmap throws when the file is missing or unreadable. Control then jumps to the catch, so
// the flag below is set only after a successful load.
_bmp = anywheresoftware.b4a.keywords.Common.LoadBitmap(_fileinfo.FPath,_fileinfo.FName);
 //BA.debugLineNum = 73;BA.debugLine="Widget3_bPicFileOk=True";
_widget3_bpicfileok = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 75;BA.debugLine="If WithBlur Then";
if (_withblur) { 
 //BA.debugLineNum = 77;BA.debugLine="Dim bitmapwrapper As B4XBitmap = bmp";
_bitmapwrapper = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_bmp.getObject())));
// the blurred bitmap replaces the loaded one
_bmp = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_effects._blur /*anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper*/ (_bitmapwrapper,(int) (10)).getObject())));
 };
 //BA.debugLineNum = 84;BA.debugLine="Widget3_rv.SetImage(\"ImageView1\", bmp)";
_widget3_rv.SetImage(processBA,"ImageView1",(android.graphics.Bitmap)(_bmp.getObject()));
 //BA.debugLineNum = 85;BA.debugLine="Widget3_rv.UpdateWidget";
_widget3_rv.UpdateWidget(processBA);
 } 
       catch (Exception e107) {
			// First fallback: a placeholder in DirDefaultExternal, with a prefix chosen by
			// Settings_NoWidgetScale.
			processBA.setLastException(e107);
 //BA.debugLineNum = 88;BA.debugLine="Widget3_bPicFileOk=False";
_widget3_bpicfileok = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 90;BA.debugLine="Try";
try { //BA.debugLineNum = 91;BA.debugLine="If gl.Settings_NoWidgetScale.Equals(\"0\") Then";
// Only the exact string "0" selects the newstyle_ image; every other value, including an empty
// one, selects oldstyle_.
if (mostCurrent._gl._settings_nowidgetscale /*String*/ .equals("0")) { 
 //BA.debugLineNum = 92;BA.debugLine="Widget3_rv.SetImage(\"ImageView1\", LoadBitmap(g";
_widget3_rv.SetImage(processBA,"ImageView1",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._gl._dirdefaultexternal /*String*/ ,"newstyle_"+_widget3_nomewidgetlow+"empty.png").getObject()));
 }else {
 //BA.debugLineNum = 94;BA.debugLine="Widget3_rv.SetImage(\"ImageView1\", LoadBitmap(g";
_widget3_rv.SetImage(processBA,"ImageView1",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._gl._dirdefaultexternal /*String*/ ,"oldstyle_"+_widget3_nomewidgetlow+"empty.png").getObject()));
 };
 } 
       catch (Exception e116) {
			// Last fallback is the copy shipped in the assets. If this load also throws, the
			// exception leaves RefreshImages and UpdateWidget is not called.
			processBA.setLastException(e116);
 //BA.debugLineNum = 97;BA.debugLine="Widget3_rv.SetImage(\"ImageView1\", LoadBitmap(Fil";
_widget3_rv.SetImage(processBA,"ImageView1",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_widget3_nomewidgetlow+"empty.png").getObject()));
 };
 //BA.debugLineNum = 99;BA.debugLine="Widget3_rv.UpdateWidget";
_widget3_rv.UpdateWidget(processBA);
 };
 //BA.debugLineNum = 103;BA.debugLine="End Sub";
return "";
}
/**
 * Called at the start of every receive, so gl and Effects are initialised and the widget is
 * redrawn each time before the intent is examined.
 */
public static String  _service_create() throws Exception{
 //BA.debugLineNum = 110;BA.debugLine="Sub Service_Create";
 //BA.debugLineNum = 111;BA.debugLine="gl.Inizialize(False)";
mostCurrent._gl._inizialize /*String*/ (processBA,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 112;BA.debugLine="Effects.Initialize";
_effects._initialize /*String*/ (processBA);
// The RemoteViews are rebuilt on every call. They must exist before RefreshImages writes into
// them. The "Widget3_rv" prefix is what routes widget events to Widget3_rv_RequestUpdate and
// Widget3_rv_Disabled.
_widget3_rv = anywheresoftware.b4a.objects.RemoteViewsWrapper.createRemoteViews(processBA,R.layout.fullscreenpicwidget3_layout,"Widget3","Widget3_rv");
 //BA.debugLineNum = 116;BA.debugLine="Widget3_bJustCreated=True";
_widget3_bjustcreated = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 117;BA.debugLine="RefreshImages (False)";
_refreshimages(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 118;BA.debugLine="End Sub";
return "";
}
/**
 * Deleting the flag file undoes the copy made in Widget3_rv_RequestUpdate. The flag exists from
 * the first update until the widget is disabled.
 */
public static String  _widget3_rv_disabled() throws Exception{
 //BA.debugLineNum = 120;BA.debugLine="Private Sub Widget3_rv_Disabled";
 //BA.debugLineNum = 121;BA.debugLine="If File.Exists(gl.DirDefaultExternal, Widget3_Nom";
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal /*String*/ ,_widget3_nomewidgetlow+".flag")) { 
 //BA.debugLineNum = 122;BA.debugLine="File.Delete (gl.DirDefaultExternal, Widget3_Nome";
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal /*String*/ ,_widget3_nomewidgetlow+".flag");
 };
 //BA.debugLineNum = 124;BA.debugLine="End Sub";
return "";
}
/**
 * The flag is copied from the assets on every update request, so it is recreated even if something
 * removed it in between.
 */
public static String  _widget3_rv_requestupdate() throws Exception{
 //BA.debugLineNum = 126;BA.debugLine="Private Sub Widget3_rv_RequestUpdate";
 //BA.debugLineNum = 127;BA.debugLine="File.Copy (File.DirAssets, Widget3_NomeWidgetLow";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_widget3_nomewidgetlow+".flag",mostCurrent._gl._dirdefaultexternal /*String*/ ,_widget3_nomewidgetlow+".flag");
 //BA.debugLineNum = 128;BA.debugLine="RefreshImages(False)";
_refreshimages(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 132;BA.debugLine="End Sub";
return "";
}
}
