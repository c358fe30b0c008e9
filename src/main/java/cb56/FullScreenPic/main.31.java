package cb56.FullScreenPic;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;
import de.donmanfred.ShortcutHelperwrapper;

/**
 * Main activity of the app. mostCurrent points at the live instance; processBA is shared by the
 * whole process, while activityBA and _activity belong to this instance.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Static, so code that runs outside the activity reaches views and fields through it. Those
	 * fields are only valid while an instance is alive.
	 */
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

/**
 * Record for one file: its name, time and favourite value, plus the combined strings
 * FavoriteAndName and TimeAndName built from them.
 */
public static class _fileandtime {
public boolean IsInitialized;
public String Name;
public long Time;
public int Favorite;
public String FavoriteAndName;
public String TimeAndName;
/**
 * Fills every field with an empty or zero default and sets IsInitialized. A record that was
 * created but never initialized keeps IsInitialized false and null strings.
 */
public void Initialize() {
IsInitialized = true;
Name = "";
Time = 0L;
Favorite = 0;
FavoriteAndName = "";
TimeAndName = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Running totals for a set of files. Size is a double and NumFiles a long, so a large total does
 * not overflow an int.
 */
public static class _numfilesandsize {
public boolean IsInitialized;
public long NumFiles;
public double Size;
public void Initialize() {
IsInitialized = true;
NumFiles = 0L;
Size = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Record pairing a file name and time with a SortKey string used when choosing a first thumbnail.
 */
public static class _fileandtimeforfistthumb {
public boolean IsInitialized;
public String Name;
public long Time;
public String SortKey;
public void Initialize() {
IsInitialized = true;
Name = "";
Time = 0L;
SortKey = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public ButtonWrapper _buttonzoomplus = null;
public ButtonWrapper _buttontogglefullscreenpic = null;
public ButtonWrapper _buttonsharepic = null;
public ButtonWrapper _buttonshowthumbnails = null;
public ButtonWrapper _buttonoptions = null;
public ButtonWrapper _buttonzoomminus = null;
public ButtonWrapper _buttonrotatepic = null;
public ButtonWrapper _buttonviewinmap = null;
public ButtonWrapper _buttontogglequickpicinfo = null;
public ButtonWrapper _buttonhelp = null;
public ButtonWrapper _buttontogglepicsize = null;
public ButtonWrapper _buttonstartslideshow = null;
public ButtonWrapper _buttondeletepic = null;
public ButtonWrapper _buttonviewfileinfo = null;
public ButtonWrapper _buttonmenu = null;
public ButtonWrapper _buttonprevious = null;
public ButtonWrapper _buttonnext = null;
public ButtonWrapper _buttonlastpic = null;
public ButtonWrapper _buttonfirstpic = null;
public ImageViewWrapper _bitmapmover = null;
/**
 * Set only in Activity_Create, from whether cb56_FSP.lic exists in the external root. It is false
 * when the file is present and true when it is missing.
 */
public static boolean _btestinstaller = false;
public CanvasWrapper.BitmapWrapper _bitmapstar_filled_color = null;
public CanvasWrapper.BitmapWrapper _bitmapstar_empty_color = null;
public CanvasWrapper.BitmapWrapper _bitmapmapsinfo_filled_color = null;
public CanvasWrapper.BitmapWrapper _bitmapmapsinfo_empty_color = null;
public CanvasWrapper.BitmapWrapper _bitmapexitblack = null;
public CanvasWrapper.BitmapWrapper _bitmapexitwhite = null;
public CanvasWrapper.BitmapWrapper _backgroundthumbnailsbitmap = null;
public CanvasWrapper.BitmapWrapper _bitmapstarsmall_filled = null;
public ShortcutHelperwrapper _helper = null;
public CSBuilder _cs = null;
public PackageManagerWrapper _pm = null;
/**
 * Set in the last step of Activity_Create from the activity width. It is recomputed on every
 * create, so a new width after recreation is picked up.
 */
public static float _startxexit = 0f;
public static float _startyexit = 0f;
public ColorDrawable _cdcurrfile = null;
public ColorDrawable _cdnotcurrfile = null;
public static String _settings_nofullscreenpicprecedente = "";
public static RuntimePermissions _rp = null;
public static int _volumemusicprecedente = 0;
public static int _primavoltavideo = 0;
public bctoast _toast = null;
public gl _gl = null;
/**
 * Activity_Create as a resumable state machine. Each case is one step; "state" names the next
 * step, and catchState names the step that handles an exception (0 means rethrow). A return pauses
 * the sub, and a later resume call continues from the saved state.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
boolean _firsttime;
requestdrawoverpermission _c = null;
boolean _success = false;
int _w = 0;
int _i = 0;
String _filename = "";
String _prefix = "";
List _dynshortcuts = null;
IntentWrapper _in = null;
String _suffix = "";
gl._typefilenameandpath _typefile = null;
Phone _phone = null;
JavaObject _settings = null;
JavaObject _ctxt = null;
int step62;
int limit62;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop re-enters the switch after each break, so a case runs its step, sets the next state
    // and falls back here. Only a return leaves the method.
    while (true) {
    try {
        switch (state) {
            // State -1 means the sub has finished. A resume arriving after that does nothing.
            case -1:
return;

// The exit request flag is cleared before anything else runs, so a request left from an earlier
// instance does not end this one. The toast needs the activity view, so it is set up here first.
case 0:
//C
this.state = 1;
 //BA.debugLine="bExitAppRequest = False";
mostCurrent._gl._bexitapprequest = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="toast.Initialize(Activity)";
mostCurrent._toast._initialize(mostCurrent.activityBA,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject()));
 if (true) break;

case 1:
//if
this.state = 8;
// storage permission is only requested from API 23 on
if (Double.parseDouble(mostCurrent._gl._getdeviceapi(mostCurrent.activityBA))>=Double.parseDouble("23")) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
 if (true) break;

case 4:
//if
this.state = 7;
// Only asks when the permission is missing. A device that already granted it goes straight on to
// state 7.
if (_rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
// Returning here without a wait leaves state at 7 and ends this run of the sub. None of the setup
// after this point runs on this call.
_rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
return;

case 7:
//C
this.state = 8;
;
 if (true) break;

case 8:
//C
this.state = 9;
 //BA.debugLine="Dim phone As Phone";
_phone = new Phone();
 if (true) break;

// The overlay check below calls Settings.canDrawOverlays, which exists only from API 23, so older
// devices skip the whole branch.
case 9:
//if
this.state = 20;
 //BA.debugLine="If phone.SdkVersion >= 23 Then";
if (_phone.getSdkVersion()>=23) { 
this.state = 11;
}if (true) break;

// Settings is bound to the static class and ctxt to the process context, because canDrawOverlays
// is a static method that takes a Context.
case 11:
//C
this.state = 12;
 //BA.debugLine="Dim Settings As JavaObject";
_settings = new JavaObject();
 //BA.debugLine="Settings.InitializeStatic(\"android.provider.Setti";
_settings.InitializeStatic("android.provider.Settings");
 //BA.debugLine="Dim ctxt As JavaObject";
_ctxt = new JavaObject();
 //BA.debugLine="ctxt.InitializeContext(processBA)";
_ctxt.InitializeContext(processBA);
 if (true) break;

// The call returns a boxed Boolean, so it is compared with equals against False. Only an explicit
// false starts the permission request.
case 12:
//if
this.state = 19;
 //BA.debugLine="If Settings.RunMethod(\"canDrawOverlays\", Array(ct";
if (_settings.RunMethod("canDrawOverlays",new Object[]{(Object)(_ctxt.getObject())}).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
this.state = 14;
}if (true) break;

// The request runs asynchronously. The sub pauses on its "complete" event, which resumes it at
// state 185, and state 185 copies the Success value into _success.
case 14:
//C
this.state = 15;
 //BA.debugLine="Dim c As requestdrawoverpermission";
_c = new requestdrawoverpermission();
 //BA.debugLine="c.Initialize";
_c._initialize(processBA);
 //BA.debugLine="Wait For (c.getpermission) Complete (Success As";
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _c._getpermission());
this.state = 185;
return;

// A refused overlay permission ends the app. The success path just falls through to state 18.
case 15:
//if
this.state = 18;
 //BA.debugLine="If Success=False Then ExitApplication";
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
// ExitApplication does not return to this loop, so state 18 is only reached when permission was
// granted.
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 18:
//C
this.state = 19;
;
 if (true) break;

case 19:
//C
this.state = 20;
;
 if (true) break;

// The focus handler is called directly with True before any view exists, so it runs once before
// the real focus event arrives.
case 20:
//C
this.state = 21;
 //BA.debugLine="Activity_WindowFocusChanged(True)";
_activity_windowfocuschanged(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="Activity.Color=Colors.Black";
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLine="rsImage.Initialize";
mostCurrent._gl._rsimage.Initialize();
 if (true) break;

// gl is told whether this is the first creation in the process, so it can tell a fresh start from
// a recreation such as after rotation.
case 21:
//if
this.state = 26;
if (_firsttime) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
//C
this.state = 26;
 //BA.debugLine="gl.Inizialize(Activity,True)";
mostCurrent._gl._inizialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 25:
//C
this.state = 26;
 //BA.debugLine="gl.Inizialize(Activity,False)";
mostCurrent._gl._inizialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 26:
//if
this.state = 59;
// one-time migrations, each guarded by a release flag file
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"release7_2.flag")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 28;
}if (true) break;

// The release4_9, release5_8 and release7_0 checks are nested inside the release7_2 branch. On a
// device that already has release7_2.flag, none of them are even tested.
case 28:
//C
this.state = 29;
 if (true) break;

case 29:
//if
this.state = 36;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"release4_9.flag")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 31;
}if (true) break;

// Settings are read before BackgroundColor is changed. Otherwise the later SaveSettings would
// write defaults over the stored values.
case 31:
//C
this.state = 32;
 //BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings(mostCurrent.activityBA);
 //BA.debugLine="gl.settings_BackgroundColor = \"BLACK\"";
mostCurrent._gl._settings_backgroundcolor = "BLACK";
 if (true) break;

// Only the exact stored value "10" becomes "25". Any other zoom step the user chose is kept.
case 32:
//if
this.state = 35;
 //BA.debugLine="If gl.settings_ZoomIncrease = \"10\" Then";
if ((mostCurrent._gl._settings_zoomincrease).equals("10")) { 
this.state = 34;
}if (true) break;

case 34:
//C
this.state = 35;
 //BA.debugLine="gl.settings_ZoomIncrease = \"25\"";
mostCurrent._gl._settings_zoomincrease = "25";
 if (true) break;

// These values overwrite whatever was stored, then SaveSettings writes all of them together with
// the changes made in states 31–34.
case 35:
//C
this.state = 36;
 //BA.debugLine="gl.settings_EnhancedTransition = \"0\"";
mostCurrent._gl._settings_enhancedtransition = "0";
 //BA.debugLine="gl.settings_HighResolutionThumbs=\"1\"";
mostCurrent._gl._settings_highresolutionthumbs = "1";
 //BA.debugLine="gl.settings_GridColumnsportrait=\"2\"";
mostCurrent._gl._settings_gridcolumnsportrait = "2";
 //BA.debugLine="gl.settings_GridColumnslandscape=\"3\"";
mostCurrent._gl._settings_gridcolumnslandscape = "3";
 //BA.debugLine="gl.Settings_MaxListFoldersItems= \"50\"";
mostCurrent._gl._settings_maxlistfoldersitems = "50";
 //BA.debugLine="gl.Settings_MaxListFilesItems= \"50\"";
mostCurrent._gl._settings_maxlistfilesitems = "50";
 //BA.debugLine="gl.Settings_ListFilesFileTimeColor=\"9\"";
mostCurrent._gl._settings_listfilesfiletimecolor = "9";
 //BA.debugLine="gl.Settings_GridSwitchMenu=\"0\"";
mostCurrent._gl._settings_gridswitchmenu = "0";
 //BA.debugLine="gl.SaveSettings";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 if (true) break;

case 36:
//if
this.state = 55;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"release5_8.flag")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 38;
}if (true) break;

// Adds the INTEGER column Favorite to the Folders table before anything reads favourites from it.
case 38:
//C
this.state = 39;
mostCurrent._gl._adddbcolumn(mostCurrent.activityBA,"Folders","Favorite","INTEGER");
 if (true) break;

// Deleting Settings.txt is wrapped so that a failure (for example, a missing file) lands in state
// 43 instead of ending Activity_Create.
case 39:
//try
this.state = 44;
this.catchState = 43;
this.state = 41;
if (true) break;

case 41:
//C
this.state = 44;
this.catchState = 43;
 //BA.debugLine="File.Delete(File.DirInternal,\"Settings.txt\")";
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Settings.txt");
 if (true) break;

// Handler for a failed delete: it only assigns w and carries on, so a failure is ignored.
case 43:
//C
this.state = 44;
this.catchState = 0;
 //BA.debugLine="Dim w As Int=0";
_w = (int) (0);
 //BA.debugLine="w=0";
_w = (int) (0);
 if (true) break;

// The order matters. ReadSettings loads stored values, DefaultSettings applies defaults, and
// SaveSettings persists the result. Saving before the read would lose the stored values.
case 44:
//C
this.state = 45;
this.catchState = 0;
 //BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings(mostCurrent.activityBA);
 //BA.debugLine="gl.DefaultSettings";
mostCurrent._gl._defaultsettings(mostCurrent.activityBA);
 //BA.debugLine="gl.SaveSettings";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
_i = 0;
_filename = "";
 if (true) break;

// Loop header for i = 1 to 14 with step 1. State 186 tests the bound and state 187 advances i, so
// the body (states 47–53) runs 14 times.
case 45:
//for
this.state = 54;
 //BA.debugLine="For i=1 To 14";
step62 = 1;
limit62 = (int) (14);
_i = (int) (1) ;
this.state = 186;
if (true) break;

// Builds a two-digit demo file name. i=1 gives "1", then "001", then the last two characters "01",
// giving "demo01.jpg". i=14 gives "0014", then "14", giving "demo14.jpg".
case 47:
//C
this.state = 48;
 //BA.debugLine="filename = i";
_filename = BA.NumberToString(_i);
 //BA.debugLine="filename = \"00\" & filename.trim";
_filename = "00"+_filename.trim();
 //BA.debugLine="filename = filename.SubString2(filename.Length-";
_filename = _filename.substring((int) (_filename.length()-2),_filename.length());
 //BA.debugLine="filename = \"demo\"  & filename & \".jpg\"";
_filename = "demo"+_filename+".jpg";
 if (true) break;

// Each delete has its own try, so one file that fails to delete does not stop the loop. The catch
// at state 52 just continues with the next i.
case 48:
//try
this.state = 53;
this.catchState = 52;
this.state = 50;
if (true) break;

case 50:
//C
this.state = 53;
this.catchState = 52;
 //BA.debugLine="File.Delete(gl.DirDefaultExternal & \"/DemoImage";
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/DemoImages",_filename);
 if (true) break;

case 52:
//C
this.state = 53;
this.catchState = 0;
 //BA.debugLine="Dim w As Int=0";
_w = (int) (0);
 //BA.debugLine="w=0";
_w = (int) (0);
 if (true) break;

case 53:
//C
this.state = 187;
this.catchState = 0;
;
 if (true) break;

case 54:
//C
this.state = 55;
;
 if (true) break;

// Reached only inside the release7_2 branch (see state 28).
case 55:
//if
this.state = 58;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"release7_0.flag")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 57;
}if (true) break;

// Copies the widget background images from the assets. The plain widget1/2/3empty.png names
// receive the newstyle images. Defaults are then reapplied and the widgets refreshed so they pick
// up the new files.
case 57:
//C
this.state = 58;
 //BA.debugLine="File.Copy(File.DirAssets,\"oldstyle_widget1empty.";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"oldstyle_widget1empty.png",mostCurrent._gl._dirdefaultexternal,"oldstyle_widget1empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"oldstyle_widget2empty.";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"oldstyle_widget2empty.png",mostCurrent._gl._dirdefaultexternal,"oldstyle_widget2empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"oldstyle_widget3empty.";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"oldstyle_widget3empty.png",mostCurrent._gl._dirdefaultexternal,"oldstyle_widget3empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"newstyle_widget1empty.";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newstyle_widget1empty.png",mostCurrent._gl._dirdefaultexternal,"newstyle_widget1empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"newstyle_widget2empty.";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newstyle_widget2empty.png",mostCurrent._gl._dirdefaultexternal,"newstyle_widget2empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"newstyle_widget3empty.";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newstyle_widget3empty.png",mostCurrent._gl._dirdefaultexternal,"newstyle_widget3empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"newstyle_widget1empty.";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newstyle_widget1empty.png",mostCurrent._gl._dirdefaultexternal,"widget1empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"newstyle_widget2empty.";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newstyle_widget2empty.png",mostCurrent._gl._dirdefaultexternal,"widget2empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"newstyle_widget3empty.";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newstyle_widget3empty.png",mostCurrent._gl._dirdefaultexternal,"widget3empty.png");
 //BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings(mostCurrent.activityBA);
 //BA.debugLine="gl.DefaultSettings";
mostCurrent._gl._defaultsettings(mostCurrent.activityBA);
 //BA.debugLine="gl.SaveSettings";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 //BA.debugLine="gl.RefreshAllWidgetsDelayed";
mostCurrent._gl._refreshallwidgetsdelayed(mostCurrent.activityBA);
 if (true) break;

case 58:
//C
this.state = 59;
;
 if (true) break;

// Runs the same asset copies and settings reset as state 57 whenever release7_2.flag is missing,
// whether or not the older blocks ran.
case 59:
//if
this.state = 62;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"release7_2.flag")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 61;
}if (true) break;

case 61:
//C
this.state = 62;
 //BA.debugLine="File.Copy(File.DirAssets,\"oldstyle_widget1empty";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"oldstyle_widget1empty.png",mostCurrent._gl._dirdefaultexternal,"oldstyle_widget1empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"oldstyle_widget2empty";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"oldstyle_widget2empty.png",mostCurrent._gl._dirdefaultexternal,"oldstyle_widget2empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"oldstyle_widget3empty";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"oldstyle_widget3empty.png",mostCurrent._gl._dirdefaultexternal,"oldstyle_widget3empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"newstyle_widget1empt";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newstyle_widget1empty.png",mostCurrent._gl._dirdefaultexternal,"newstyle_widget1empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"newstyle_widget2empt";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newstyle_widget2empty.png",mostCurrent._gl._dirdefaultexternal,"newstyle_widget2empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"newstyle_widget3empt";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newstyle_widget3empty.png",mostCurrent._gl._dirdefaultexternal,"newstyle_widget3empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"newstyle_widget1empt";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newstyle_widget1empty.png",mostCurrent._gl._dirdefaultexternal,"widget1empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"newstyle_widget2empt";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newstyle_widget2empty.png",mostCurrent._gl._dirdefaultexternal,"widget2empty.png");
 //BA.debugLine="File.Copy(File.DirAssets,\"newstyle_widget3empt";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newstyle_widget3empty.png",mostCurrent._gl._dirdefaultexternal,"widget3empty.png");
 //BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings(mostCurrent.activityBA);
 //BA.debugLine="gl.DefaultSettings";
mostCurrent._gl._defaultsettings(mostCurrent.activityBA);
 //BA.debugLine="gl.SaveSettings";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 //BA.debugLine="gl.RefreshAllWidgetsDelayed";
mostCurrent._gl._refreshallwidgetsdelayed(mostCurrent.activityBA);
 if (true) break;

// Resets settings to defaults, then removes the per-widget cached pictures and clears the paths
// that pointed at them.
case 62:
//if
this.state = 84;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"release7_4.flag")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 64;
}if (true) break;

case 64:
//C
this.state = 65;
 //BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings(mostCurrent.activityBA);
 //BA.debugLine="gl.DefaultSettings";
mostCurrent._gl._defaultsettings(mostCurrent.activityBA);
 //BA.debugLine="gl.SaveSettings";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 if (true) break;

case 65:
//if
this.state = 68;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"widget1_FavoritePic.jpg")) { 
this.state = 67;
}if (true) break;

case 67:
//C
this.state = 68;
 //BA.debugLine="File.Delete(gl.DirDefaultExternal,\"widget1_Favo";
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal,"widget1_FavoritePic.jpg");
 if (true) break;

case 68:
//if
this.state = 71;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"widget2_FavoritePic.jpg")) { 
this.state = 70;
}if (true) break;

case 70:
//C
this.state = 71;
 //BA.debugLine="File.Delete(gl.DirDefaultExternal,\"widget2_Favo";
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal,"widget2_FavoritePic.jpg");
 if (true) break;

case 71:
//if
this.state = 74;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"widget3_FavoritePic.jpg")) { 
this.state = 73;
}if (true) break;

case 73:
//C
this.state = 74;
 //BA.debugLine="File.Delete(gl.DirDefaultExternal,\"widget3_Favo";
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal,"widget3_FavoritePic.jpg");
 if (true) break;

case 74:
//if
this.state = 77;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"widget1_LastPic.png")) { 
this.state = 76;
}if (true) break;

case 76:
//C
this.state = 77;
 //BA.debugLine="File.Delete(gl.DirDefaultExternal,\"widget1_Last";
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal,"widget1_LastPic.png");
 if (true) break;

case 77:
//if
this.state = 80;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"widget2_LastPic.png")) { 
this.state = 79;
}if (true) break;

case 79:
//C
this.state = 80;
 //BA.debugLine="File.Delete(gl.DirDefaultExternal,\"widget2_Last";
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal,"widget2_LastPic.png");
 if (true) break;

case 80:
//if
this.state = 83;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"widget3_LastPic.png")) { 
this.state = 82;
}if (true) break;

case 82:
//C
this.state = 83;
 //BA.debugLine="File.Delete(gl.DirDefaultExternal,\"widget3_Last";
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal,"widget3_LastPic.png");
 if (true) break;

// These paths are cleared after the cached files are deleted, and the widgets are refreshed last,
// so the widgets do not show pictures that are gone.
case 83:
//C
this.state = 84;
 //BA.debugLine="gl.settings_LastPicFileNameandPath=\"\"";
mostCurrent._gl._settings_lastpicfilenameandpath = "";
 //BA.debugLine="gl.settings_widget1FavoritePicFileNameandPath=\"\"";
mostCurrent._gl._settings_widget1favoritepicfilenameandpath = "";
 //BA.debugLine="gl.settings_widget2FavoritePicFileNameandPath=\"\"";
mostCurrent._gl._settings_widget2favoritepicfilenameandpath = "";
 //BA.debugLine="gl.settings_widget3FavoritePicFileNameandPath=\"\"";
mostCurrent._gl._settings_widget3favoritepicfilenameandpath = "";
 //BA.debugLine="gl.RefreshAllWidgetsDelayed";
mostCurrent._gl._refreshallwidgetsdelayed(mostCurrent.activityBA);
 if (true) break;

// This block copies its own flag file at the end (state 110), so it runs once per install of the
// external directory.
case 84:
//if
this.state = 111;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"release7_5.flag")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 86;
}if (true) break;

case 86:
//C
this.state = 87;
 //BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings(mostCurrent.activityBA);
 //BA.debugLine="gl.settings_PicInfoPersistent=\"1\"";
mostCurrent._gl._settings_picinfopersistent = "1";
 //BA.debugLine="gl.settings_loadThumbnails = \"1\"";
mostCurrent._gl._settings_loadthumbnails = "1";
 //BA.debugLine="gl.settings_Language_Always_EN=\"0\"";
mostCurrent._gl._settings_language_always_en = "0";
 if (true) break;

// The thumbnail border colour is chosen from the icon style and the background. Monochrome icons
// use a colour that depends on the background; coloured icons always get "040".
case 87:
//if
this.state = 102;
 //BA.debugLine="If gl.settings_ColoredIcons = \"0\" Then";
if ((mostCurrent._gl._settings_coloredicons).equals("0")) { 
this.state = 89;
}else {
this.state = 101;
}if (true) break;

case 89:
//C
this.state = 90;
 if (true) break;

// WHITE and GRAY map to "010", and BLACK and BLUE map to "070". Any other background value leaves
// the stored border colour unchanged.
case 90:
//if
this.state = 99;
 //BA.debugLine="If gl.settings_BackgroundColor = \"WHITE\" Then";
if ((mostCurrent._gl._settings_backgroundcolor).equals("WHITE")) { 
this.state = 92;
}else {
if ((mostCurrent._gl._settings_backgroundcolor).equals("BLACK")) { 
this.state = 94;
}else {
if ((mostCurrent._gl._settings_backgroundcolor).equals("GRAY")) { 
this.state = 96;
}else {
if ((mostCurrent._gl._settings_backgroundcolor).equals("BLUE")) { 
this.state = 98;
}}}}if (true) break;

case 92:
//C
this.state = 99;
 //BA.debugLine="gl.settings_ThumbsRoundBorderColor=\"010\"";
mostCurrent._gl._settings_thumbsroundbordercolor = "010";
 if (true) break;

case 94:
//C
this.state = 99;
 //BA.debugLine="gl.settings_ThumbsRoundBorderColor=\"070\"";
mostCurrent._gl._settings_thumbsroundbordercolor = "070";
 if (true) break;

case 96:
//C
this.state = 99;
 //BA.debugLine="gl.settings_ThumbsRoundBorderColor=\"010\"";
mostCurrent._gl._settings_thumbsroundbordercolor = "010";
 if (true) break;

case 98:
//C
this.state = 99;
 //BA.debugLine="gl.settings_ThumbsRoundBorderColor=\"070\"";
mostCurrent._gl._settings_thumbsroundbordercolor = "070";
 if (true) break;

case 99:
//C
this.state = 102;
;
 if (true) break;

case 101:
//C
this.state = 102;
 //BA.debugLine="gl.settings_ThumbsRoundBorderColor=\"040\"";
mostCurrent._gl._settings_thumbsroundbordercolor = "040";
 if (true) break;

// Saves the changes from states 86–101 before state 108 may call ReadSettings again, so that
// reload does not undo them.
case 102:
//C
this.state = 103;
;
 //BA.debugLine="gl.SaveSettings";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 if (true) break;

// On API levels below 28, high-resolution thumbnails and pictures are switched off.
case 103:
//if
this.state = 110;
if (mostCurrent._gl._apiversion<28) { 
this.state = 105;
}if (true) break;

case 105:
//C
this.state = 106;
 if (true) break;

case 106:
//if
this.state = 109;
 //BA.debugLine="If gl.settings_HighResolutionThumbs=\"1\" Then";
if ((mostCurrent._gl._settings_highresolutionthumbs).equals("1")) { 
this.state = 108;
}if (true) break;

// Existing folder thumbnails are deleted only when high resolution was on, so stored thumbnails do
// not stay high resolution after the setting is turned off. Settings are reloaded after the
// deletion.
case 108:
//C
this.state = 109;
 //BA.debugLine="gl.DeleteAllFoldersThumbnails(False)";
mostCurrent._gl._deleteallfoldersthumbnails(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings(mostCurrent.activityBA);
 if (true) break;

// Both flags are forced to "0" on these API levels even when they were already off.
case 109:
//C
this.state = 110;
;
 //BA.debugLine="gl.settings_HighResolutionThumbs = \"0\"";
mostCurrent._gl._settings_highresolutionthumbs = "0";
 //BA.debugLine="gl.settings_HighResolutionPics = \"0\"";
mostCurrent._gl._settings_highresolutionpics = "0";
 if (true) break;

// Saving happens before the flag is copied. If SaveSettings throws, the flag is not written and
// the block runs again on the next start.
case 110:
//C
this.state = 111;
;
 //BA.debugLine="gl.SaveSettings";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 //BA.debugLine="File.Copy(File.DirAssets,\"release7_5.flag\", gl.D";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"release7_5.flag",mostCurrent._gl._dirdefaultexternal,"release7_5.flag");
 if (true) break;

case 111:
//if
this.state = 114;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"release7_8.flag")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 113;
}if (true) break;

case 113:
//C
this.state = 114;
 //BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings(mostCurrent.activityBA);
 //BA.debugLine="gl.settings_SplashScreenAnimato = \"0\"";
mostCurrent._gl._settings_splashscreenanimato = "0";
 //BA.debugLine="gl.settings_SplashScreen = \"0\"";
mostCurrent._gl._settings_splashscreen = "0";
 //BA.debugLine="gl.SaveSettings";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 //BA.debugLine="File.Copy(File.DirAssets,\"release7_8.flag\", gl.D";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"release7_8.flag",mostCurrent._gl._dirdefaultexternal,"release7_8.flag");
 if (true) break;

case 114:
//if
this.state = 117;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"release8_2.flag")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 116;
}if (true) break;

// Applies a fixed set of appearance and list defaults, then writes release8_2.flag so this runs
// once. The music volume is stored as text because every setting here is a string.
case 116:
//C
this.state = 117;
 //BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings(mostCurrent.activityBA);
 //BA.debugLine="gl.settings_StatusBarColor = \"060\"";
mostCurrent._gl._settings_statusbarcolor = "060";
 //BA.debugLine="gl.settings_WidgetsFrameColor=\"060\"";
mostCurrent._gl._settings_widgetsframecolor = "060";
 //BA.debugLine="gl.settings_BackgroundColor = \"WHITE\"";
mostCurrent._gl._settings_backgroundcolor = "WHITE";
 //BA.debugLine="gl.settings_ThumbsRoundBorderColor = \"070\"";
mostCurrent._gl._settings_thumbsroundbordercolor = "070";
 //BA.debugLine="gl.settings_BackgroundColorPic = \"WHITE\"";
mostCurrent._gl._settings_backgroundcolorpic = "WHITE";
 //BA.debugLine="gl.settings_ShowGrid = \"1\"";
mostCurrent._gl._settings_showgrid = "1";
 //BA.debugLine="gl.settings_ThumbsRoundCornersRadiusGrid = \"0\"";
mostCurrent._gl._settings_thumbsroundcornersradiusgrid = "0";
 //BA.debugLine="gl.settings_SlideShowMusicVolume=gl.getslideshowm";
mostCurrent._gl._settings_slideshowmusicvolume = BA.NumberToString(mostCurrent._gl._getslideshowmusicdefaultvolume(mostCurrent.activityBA));
 //BA.debugLine="gl.settings_ListFoldersBigListSize = \"0\"";
mostCurrent._gl._settings_listfoldersbiglistsize = "0";
 //BA.debugLine="gl.settings_ListFoldersBigListSizePortrait = \"0\"";
mostCurrent._gl._settings_listfoldersbiglistsizeportrait = "0";
 //BA.debugLine="gl.settings_ListFoldersBigListSizeLandscape = \"0\"";
mostCurrent._gl._settings_listfoldersbiglistsizelandscape = "0";
 //BA.debugLine="gl.settings_ListFilesBigListSize = \"0\"";
mostCurrent._gl._settings_listfilesbiglistsize = "0";
 //BA.debugLine="gl.settings_ListFilesBigListSizePortrait = \"0\"";
mostCurrent._gl._settings_listfilesbiglistsizeportrait = "0";
 //BA.debugLine="gl.settings_ListFilesBigListSizeLandscape = \"0\"";
mostCurrent._gl._settings_listfilesbiglistsizelandscape = "0";
 //BA.debugLine="gl.settings_ListFoldersSortOrder=\"1\"";
mostCurrent._gl._settings_listfolderssortorder = "1";
 //BA.debugLine="gl.SaveSettings";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 //BA.debugLine="File.Copy(File.DirAssets,\"release8_2.flag\", gl.D";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"release8_2.flag",mostCurrent._gl._dirdefaultexternal,"release8_2.flag");
 if (true) break;

// Reloads settings after all migrations, so every step below sees the stored values whichever
// blocks ran.
case 117:
//C
this.state = 118;
;
 //BA.debugLine="gl.readsettings";
mostCurrent._gl._readsettings(mostCurrent.activityBA);
 if (true) break;

// With maximum brightness on, the current brightness is fetched only when gl.CurrentBrightness is
// still 0, so a value already captured is not replaced.
case 118:
//if
this.state = 125;
if ((mostCurrent._gl._settings_maxscreenbrightness).equals("1")) { 
this.state = 120;
}if (true) break;

case 120:
//C
this.state = 121;
 //BA.debugLine="If gl.CurrentBrightness = 0 Then gl.CurrentBright";
if (true) break;

case 121:
//if
this.state = 124;
if (mostCurrent._gl._currentbrightness==0) { 
this.state = 123;
}if (true) break;

case 123:
//C
this.state = 124;
mostCurrent._gl._currentbrightness = mostCurrent._gl._getcurrentbrightness(mostCurrent.activityBA);
 if (true) break;

case 124:
//C
this.state = 125;
;
 if (true) break;

case 125:
//C
this.state = 126;
 //BA.debugLine="Dim prefix As String=\"\"";
_prefix = "";
 //BA.debugLine="If gl.settings_ColoredIcons=\"0\" Then prefix=\"md_\"";
if (true) break;

case 126:
//if
this.state = 131;
if ((mostCurrent._gl._settings_coloredicons).equals("0")) { 
this.state = 128;
}else {
this.state = 130;
}if (true) break;

// Monochrome icons come from assets with an "md_" prefix. For example, "buttonzoomplus.png"
// becomes "md_buttonzoomplus.png". An asset missing under either name makes LoadBitmap throw here.
case 128:
//C
this.state = 131;
_prefix = "md_";
 if (true) break;

case 130:
//C
this.state = 131;
_prefix = "";
 if (true) break;

// Each button is initialized with an event name and then given its background from the assets.
// ButtonPrevious, ButtonFirstPic, ButtonLastPic, ButtonNext and BitmapMover get an empty event
// name, so no sub named after them receives their events.
case 131:
//C
this.state = 132;
 //BA.debugLine="ButtonZoomPlus.Initialize(\"ButtonZoomPlus\")";
mostCurrent._buttonzoomplus.Initialize(mostCurrent.activityBA,"ButtonZoomPlus");
mostCurrent._buttonzoomplus.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttonzoomplus.png").getObject());
mostCurrent._buttonzoomplus.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonToggleFullScreenPic.Initialize(\"ButtonTogg";
mostCurrent._buttontogglefullscreenpic.Initialize(mostCurrent.activityBA,"ButtonToggleFullScreenPic");
mostCurrent._buttontogglefullscreenpic.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttontogglefullscreenpic.png").getObject());
mostCurrent._buttontogglefullscreenpic.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonSharePic.Initialize(\"ButtonSharePic\")";
mostCurrent._buttonsharepic.Initialize(mostCurrent.activityBA,"ButtonSharePic");
mostCurrent._buttonsharepic.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttonsharepic.png").getObject());
mostCurrent._buttonsharepic.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonShowThumbnails.Initialize(\"ButtonShowThumb";
mostCurrent._buttonshowthumbnails.Initialize(mostCurrent.activityBA,"ButtonShowThumbnails");
mostCurrent._buttonshowthumbnails.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttonshowthumbnails.png").getObject());
mostCurrent._buttonshowthumbnails.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonOptions.Initialize(\"ButtonOptions\")";
mostCurrent._buttonoptions.Initialize(mostCurrent.activityBA,"ButtonOptions");
mostCurrent._buttonoptions.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttonoptions.png").getObject());
mostCurrent._buttonoptions.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonZoomMinus.Initialize(\"ButtonZoomMinus\")";
mostCurrent._buttonzoomminus.Initialize(mostCurrent.activityBA,"ButtonZoomMinus");
mostCurrent._buttonzoomminus.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttonzoomminus.png").getObject());
mostCurrent._buttonzoomminus.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonRotatePic.Initialize(\"ButtonRotatePic\")";
mostCurrent._buttonrotatepic.Initialize(mostCurrent.activityBA,"ButtonRotatePic");
mostCurrent._buttonrotatepic.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttonrotatepic.png").getObject());
mostCurrent._buttonrotatepic.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonViewInMap.Initialize(\"ButtonViewInMap\")";
mostCurrent._buttonviewinmap.Initialize(mostCurrent.activityBA,"ButtonViewInMap");
mostCurrent._buttonviewinmap.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttonviewinmap.png").getObject());
mostCurrent._buttonviewinmap.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
mostCurrent._buttontogglequickpicinfo.Initialize(mostCurrent.activityBA,"ButtonToggleQuickPicInfo");
mostCurrent._buttontogglequickpicinfo.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttontogglequickpicinfo.png").getObject());
mostCurrent._buttontogglequickpicinfo.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonHelp.Initialize(\"ButtonHelp\")";
mostCurrent._buttonhelp.Initialize(mostCurrent.activityBA,"ButtonHelp");
mostCurrent._buttonhelp.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttonhelp.png").getObject());
mostCurrent._buttonhelp.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonTogglePicSize.Initialize(\"ButtonTogglePicSi";
mostCurrent._buttontogglepicsize.Initialize(mostCurrent.activityBA,"ButtonTogglePicSize");
mostCurrent._buttontogglepicsize.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttontogglepicsize.png").getObject());
mostCurrent._buttontogglepicsize.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonStartSlideShow.Initialize(\"ButtonStartSlid";
mostCurrent._buttonstartslideshow.Initialize(mostCurrent.activityBA,"ButtonStartSlideShow");
mostCurrent._buttonstartslideshow.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttonstartslideshow.png").getObject());
mostCurrent._buttonstartslideshow.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonDeletePic.Initialize(\"ButtonDeletePic\")";
mostCurrent._buttondeletepic.Initialize(mostCurrent.activityBA,"ButtonDeletePic");
mostCurrent._buttondeletepic.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttondeletepic.png").getObject());
mostCurrent._buttondeletepic.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonViewFileInfo.Initialize(\"ButtonViewFileInfo";
mostCurrent._buttonviewfileinfo.Initialize(mostCurrent.activityBA,"ButtonViewFileInfo");
mostCurrent._buttonviewfileinfo.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttonviewfileinfo.png").getObject());
mostCurrent._buttonviewfileinfo.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonMenu.Initialize(\"ButtonMenu\")";
mostCurrent._buttonmenu.Initialize(mostCurrent.activityBA,"ButtonMenu");
mostCurrent._buttonmenu.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttonmenu.png").getObject());
mostCurrent._buttonmenu.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonPrevious.Initialize(\"\")";
mostCurrent._buttonprevious.Initialize(mostCurrent.activityBA,"");
mostCurrent._buttonprevious.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttonprevious.png").getObject());
mostCurrent._buttonprevious.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonFirstPic.Initialize(\"\")";
mostCurrent._buttonfirstpic.Initialize(mostCurrent.activityBA,"");
mostCurrent._buttonfirstpic.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttonfirstpic.png").getObject());
mostCurrent._buttonfirstpic.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="BitmapMover.Initialize(\"\")";
mostCurrent._bitmapmover.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="BitmapMover.Bitmap = LoadBitmap(File.DirAssets,pr";
mostCurrent._bitmapmover.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"mover.png").getObject());
 //BA.debugLine="ButtonLastPic.Initialize(\"\")";
mostCurrent._buttonlastpic.Initialize(mostCurrent.activityBA,"");
mostCurrent._buttonlastpic.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttonLastpic.png").getObject());
mostCurrent._buttonlastpic.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 //BA.debugLine="ButtonNext.Initialize(\"\")";
mostCurrent._buttonnext.Initialize(mostCurrent.activityBA,"");
mostCurrent._buttonnext.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_prefix+"buttonnext.png").getObject());
mostCurrent._buttonnext.setGravity((int) (Double.parseDouble(BA.NumberToString(16)+BA.NumberToString(1))));
 if (true) break;

// btestinstaller is false only when cb56_FSP.lic is present in the external root.
case 132:
//if
this.state = 137;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"cb56_FSP.lic")) { 
this.state = 134;
}else {
this.state = 136;
}if (true) break;

case 134:
//C
this.state = 137;
 //BA.debugLine="btestinstaller=False";
_btestinstaller = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 136:
//C
this.state = 137;
 //BA.debugLine="btestinstaller=True";
_btestinstaller = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

// Night mode always uses the black background bitmap and ignores BackgroundColorPic.
case 137:
//if
this.state = 154;
if (mostCurrent._gl._isnightmode(mostCurrent.activityBA)) { 
this.state = 139;
}else {
this.state = 141;
}if (true) break;

case 139:
//C
this.state = 154;
 //BA.debugLine="BackgroundThumbnailsBitmap.Initialize(File.DirAss";
mostCurrent._backgroundthumbnailsbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"black_1px.jpg");
 if (true) break;

case 141:
//C
this.state = 142;
 //BA.debugLine="If gl.settings_BackgroundColorPic = \"WHITE\" Then";
if (true) break;

// An unknown or empty BackgroundColorPic falls through to state 152 and gets black, the same as
// "BLACK".
case 142:
//if
this.state = 153;
if ((mostCurrent._gl._settings_backgroundcolorpic).equals("WHITE")) { 
this.state = 144;
}else {
if ((mostCurrent._gl._settings_backgroundcolorpic).equals("BLACK")) { 
this.state = 146;
}else {
if ((mostCurrent._gl._settings_backgroundcolorpic).equals("GRAY")) { 
this.state = 148;
}else {
if ((mostCurrent._gl._settings_backgroundcolorpic).equals("BLUE")) { 
this.state = 150;
}else {
this.state = 152;
}}}}if (true) break;

case 144:
//C
this.state = 153;
 //BA.debugLine="BackgroundThumbnailsBitmap.Initialize(File.DirAss";
mostCurrent._backgroundthumbnailsbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"white_1px.jpg");
 if (true) break;

case 146:
//C
this.state = 153;
 //BA.debugLine="BackgroundThumbnailsBitmap.Initialize(File.DirAss";
mostCurrent._backgroundthumbnailsbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"black_1px.jpg");
 if (true) break;

case 148:
//C
this.state = 153;
 //BA.debugLine="BackgroundThumbnailsBitmap.Initialize(File.DirAss";
mostCurrent._backgroundthumbnailsbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gray_1px.jpg");
 if (true) break;

case 150:
//C
this.state = 153;
 //BA.debugLine="BackgroundThumbnailsBitmap.Initialize(File.DirAss";
mostCurrent._backgroundthumbnailsbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blue_1px.jpg");
 if (true) break;

case 152:
//C
this.state = 153;
 //BA.debugLine="BackgroundThumbnailsBitmap.Initialize(File.DirAss";
mostCurrent._backgroundthumbnailsbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"black_1px.jpg");
 if (true) break;

case 153:
//C
this.state = 154;
;
 if (true) break;

// These bitmaps load unconditionally on every create, so a missing asset fails here whatever the
// settings are.
case 154:
//C
this.state = 155;
 //BA.debugLine="BitmapStar_Filled_Color.Initialize(File.DirAssets";
mostCurrent._bitmapstar_filled_color.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"star_filled32.png");
 //BA.debugLine="BitmapStar_Empty_Color.Initialize(File.DirAssets,";
mostCurrent._bitmapstar_empty_color.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"star_empty32.png");
 //BA.debugLine="BitmapMapsInfo_Filled_Color.Initialize(File.DirAs";
mostCurrent._bitmapmapsinfo_filled_color.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgmapsinfo_filled32.png");
 //BA.debugLine="BitmapMapsInfo_Empty_Color.Initialize(File.DirAss";
mostCurrent._bitmapmapsinfo_empty_color.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"imgmapsinfo_empty32.png");
 //BA.debugLine="BitmapExitBlack.Initialize(File.DirAssets,\"exitbl";
mostCurrent._bitmapexitblack.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exitblack.png");
 //BA.debugLine="BitmapExitWhite.Initialize(File.DirAssets,\"exitwh";
mostCurrent._bitmapexitwhite.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exitwhite.png");
 //BA.debugLine="BitmapStarSmall_Filled.Initialize(File.DirAssets,";
mostCurrent._bitmapstarsmall_filled.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"starSmall_Filled.png");
 //BA.debugLine="volumemusicprecedente=-1";
_volumemusicprecedente = (int) (-1);
 //BA.debugLine="settings_NoFullScreenPicPrecedente = -1";
mostCurrent._settings_nofullscreenpicprecedente = BA.NumberToString(-1);
 if (true) break;

// Dynamic shortcuts use the ShortcutManager API, which exists only from API 25. Older devices skip
// straight to state 184.
case 155:
//if
this.state = 184;
if (mostCurrent._gl._apiversion>=25) { 
this.state = 157;
}if (true) break;

// All earlier dynamic shortcuts are removed first, so a shortcut whose folder or file no longer
// qualifies does not survive from a previous run.
case 157:
//C
this.state = 158;
mostCurrent._helper.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="helper.removeAllDynamicShortcuts";
mostCurrent._helper.removeAllDynamicShortcuts();
 //BA.debugLine="Dim DynShortcuts As List";
_dynshortcuts = new List();
 //BA.debugLine="DynShortcuts.Initialize";
_dynshortcuts.Initialize();
 //BA.debugLine="Dim in As Intent";
_in = new IntentWrapper();
 //BA.debugLine="Dim suffix As String =\"\"";
_suffix = "";
 //BA.debugLine="If gl.settings_ColoredIcons=\"0\" Then suffix=\"\"";
if (true) break;

// Coloured icons use icon names ending in "_color". For example, "camera" becomes "camera_color".
case 158:
//if
this.state = 163;
if ((mostCurrent._gl._settings_coloredicons).equals("0")) { 
this.state = 160;
}else {
this.state = 162;
}if (true) break;

case 160:
//C
this.state = 163;
_suffix = "";
 if (true) break;

case 162:
//C
this.state = 163;
_suffix = "_color";
 if (true) break;

// Needs a non-empty path, an existing directory and a folder id above 0. If any of these fails, no
// camera shortcut is added.
case 163:
//if
this.state = 166;
if (mostCurrent._gl._settings_camerafolder.equals("") == false && anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._settings_camerafolder,"") && mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._settings_camerafolder)>0) { 
this.state = 165;
}if (true) break;

case 165:
//C
this.state = 166;
 //BA.debugLine="in = pm.GetApplicationIntent(Application.Package";
_in = mostCurrent._pm.GetApplicationIntent(anywheresoftware.b4a.keywords.Common.Application.getPackageName());
 //BA.debugLine="in.AddCategory(\"dynamic\")";
_in.AddCategory("dynamic");
 //BA.debugLine="in.PutExtra(\"MenuDynamic\", \"OpenCameraFolder\")";
_in.PutExtra((Object)("MenuDynamic"),(Object)("OpenCameraFolder"));
 //BA.debugLine="DynShortcuts.Add(helper.createshortcut(cs.Initia";
_dynshortcuts.Add((Object)(mostCurrent._helper.createShortcut(BA.ObjectToCharSequence(mostCurrent._cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence("Camera Folder")).PopAll().getObject()),BA.ObjectToCharSequence(mostCurrent._cs.Initialize().Color(mostCurrent._gl._color_lightblue).Append(BA.ObjectToCharSequence("Camera Folder")).PopAll().getObject()),"camera"+_suffix,_in.getObject())));
 //BA.debugLine="helper.setDynamicShortcuts(DynShortcuts)";
mostCurrent._helper.setDynamicShortcuts(_dynshortcuts);
 if (true) break;

// Same three conditions as the camera shortcut, applied to the last visited folder.
case 166:
//if
this.state = 169;
if (mostCurrent._gl._settings_lastfolder.equals("") == false && anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._settings_lastfolder,"") && mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._settings_lastfolder)>0) { 
this.state = 168;
}if (true) break;

case 168:
//C
this.state = 169;
 //BA.debugLine="in = pm.GetApplicationIntent(Application.Package";
_in = mostCurrent._pm.GetApplicationIntent(anywheresoftware.b4a.keywords.Common.Application.getPackageName());
 //BA.debugLine="in.AddCategory(\"dynamic\")";
_in.AddCategory("dynamic");
 //BA.debugLine="in.PutExtra(\"MenuDynamic\", \"OpenLastFolder\")";
_in.PutExtra((Object)("MenuDynamic"),(Object)("OpenLastFolder"));
 //BA.debugLine="DynShortcuts.Add(helper.createshortcut(cs.Initia";
_dynshortcuts.Add((Object)(mostCurrent._helper.createShortcut(BA.ObjectToCharSequence(mostCurrent._cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence("Last Folder")).PopAll().getObject()),BA.ObjectToCharSequence(mostCurrent._cs.Initialize().Color(mostCurrent._gl._color_lightblue).Append(BA.ObjectToCharSequence("Last Folder")).PopAll().getObject()),"lastvisitedfolder"+_suffix,_in.getObject())));
 //BA.debugLine="helper.setDynamicShortcuts(DynShortcuts)";
mostCurrent._helper.setDynamicShortcuts(_dynshortcuts);
 if (true) break;

// The last-file shortcut is added only when the stored value parses into a file name and path.
case 169:
//if
this.state = 176;
if (mostCurrent._gl._settings_lastpicfilenameandpath.equals("") == false) { 
this.state = 171;
}if (true) break;

case 171:
//C
this.state = 172;
 //BA.debugLine="Dim Typefile As typefilenameandpath";
_typefile = new gl._typefilenameandpath();
 if (true) break;

case 172:
//if
this.state = 175;
if (mostCurrent._gl._getfilenameandpathfromuristring(mostCurrent.activityBA,mostCurrent._gl._settings_lastpicfilenameandpath,_typefile)) { 
this.state = 174;
}if (true) break;

case 174:
//C
this.state = 175;
 //BA.debugLine="in = pm.GetApplicationIntent(Application.Package";
_in = mostCurrent._pm.GetApplicationIntent(anywheresoftware.b4a.keywords.Common.Application.getPackageName());
 //BA.debugLine="in.AddCategory(\"dynamic\")";
_in.AddCategory("dynamic");
 //BA.debugLine="in.PutExtra(\"MenuDynamic\", \"OpenLastPic\")";
_in.PutExtra((Object)("MenuDynamic"),(Object)("OpenLastPic"));
 //BA.debugLine="DynShortcuts.Add(helper.createshortcut(cs.Initia";
_dynshortcuts.Add((Object)(mostCurrent._helper.createShortcut(BA.ObjectToCharSequence(mostCurrent._cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence("Last File")).PopAll().getObject()),BA.ObjectToCharSequence(mostCurrent._cs.Initialize().Color(mostCurrent._gl._color_lightblue).Append(BA.ObjectToCharSequence("Last File Seen")).PopAll().getObject()),"lastvisitedpic"+_suffix,_in.getObject())));
 //BA.debugLine="helper.setDynamicShortcuts(DynShortcuts)";
mostCurrent._helper.setDynamicShortcuts(_dynshortcuts);
 if (true) break;

case 175:
//C
this.state = 176;
;
 if (true) break;

// The slide show shortcut uses the same last-file condition as state 169, so the two are added or
// skipped together.
case 176:
//if
this.state = 183;
if (mostCurrent._gl._settings_lastpicfilenameandpath.equals("") == false) { 
this.state = 178;
}if (true) break;

case 178:
//C
this.state = 179;
 //BA.debugLine="Dim Typefile As typefilenameandpath";
_typefile = new gl._typefilenameandpath();
 if (true) break;

case 179:
//if
this.state = 182;
if (mostCurrent._gl._getfilenameandpathfromuristring(mostCurrent.activityBA,mostCurrent._gl._settings_lastpicfilenameandpath,_typefile)) { 
this.state = 181;
}if (true) break;

case 181:
//C
this.state = 182;
 //BA.debugLine="in = pm.GetApplicationIntent(Application.Package";
_in = mostCurrent._pm.GetApplicationIntent(anywheresoftware.b4a.keywords.Common.Application.getPackageName());
 //BA.debugLine="in.AddCategory(\"dynamic\")";
_in.AddCategory("dynamic");
 //BA.debugLine="in.PutExtra(\"MenuDynamic\", \"StartSlideShow\")";
_in.PutExtra((Object)("MenuDynamic"),(Object)("StartSlideShow"));
 //BA.debugLine="DynShortcuts.Add(helper.createshortcut(cs.Initia";
_dynshortcuts.Add((Object)(mostCurrent._helper.createShortcut(BA.ObjectToCharSequence(mostCurrent._cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence("Start Slide Show")).PopAll().getObject()),BA.ObjectToCharSequence(mostCurrent._cs.Initialize().Color(mostCurrent._gl._color_lightblue).Append(BA.ObjectToCharSequence("Start Slide Show")).PopAll().getObject()),"slideshow"+_suffix,_in.getObject())));
 //BA.debugLine="helper.setDynamicShortcuts(DynShortcuts)";
mostCurrent._helper.setDynamicShortcuts(_dynshortcuts);
 if (true) break;

case 182:
//C
this.state = 183;
;
 if (true) break;

case 183:
//C
this.state = 184;
;
 if (true) break;

// The drawable colours are half transparent (alpha 128), red for the current file and black for
// the others, with 10 dip corners. The exit point is 60 dip from the right and top edges. For
// example, at density 3 on a 1080 px wide screen, startxexit is 900 and startyexit is 180.
case 184:
//C
this.state = -1;
;
 //BA.debugLine="cdcurrfile.Initialize(Colors.ARGB(128,255,0,0), D";
mostCurrent._cdcurrfile.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (255),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 //BA.debugLine="cdnotcurrfile.Initialize(Colors.ARGB(128,0,0,0),";
mostCurrent._cdnotcurrfile.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 //BA.debugLine="startxexit=Activity.Width-DipToCurrent(60)";
_startxexit = (float) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 //BA.debugLine="startyexit=DipToCurrent(60)";
_startyexit = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 //BA.debugLine="primavoltavideo=0";
_primavoltavideo = (int) (0);
 if (true) break;

// Resume target of the overlay permission wait. result[0] is the Success value from the "complete"
// event.
case 185:
//C
this.state = 15;
_success = (Boolean) result[0];
;
 if (true) break;

// Loop bound test that handles either step sign. With step 1 and limit 14, the body runs while i
// <= 14, then the loop exits to state 54.
case 186:
//if
this.state = 54;
if ((step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62)) this.state = 47;
if (true) break;

// Advances i and goes back to the bound test.
case 187:
//C
this.state = 186;
_i = _i + 0 + step62;
if (true) break;

            }
        }
    catch (Exception e) {
        // With catchState 0, the exception leaves the sub. Otherwise it is stored as the last
        // exception, and the loop continues at the handler state.
        if (this.catchState == 0)
            throw e;
        this.state = this.catchState;
        processBA.setLastException(e);
    }
    }
}
}
}
