package cb56.FullScreenPic;

import adr.splashfadelibrary.splashfade;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.gifdecoder.GifDecoder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

import de.donmanfred.ShortcutHelperwrapper;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout in the process has raised activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * These constants match the window setup in onCreate: full screen with no title bar.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Held weakly so a finished instance can still be collected; onCreate finishes whatever it
     * still refers to when that is not the current instance.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static boolean _btestinstaller = false;
public static int _actionid_menu_back = 0;
public static int _actionid_menu_changescale = 0;
public static int _actionid_menu_contest_sortlist = 0;
public static int _actionid_menu_contestback = 0;
public static int _actionid_menu_contestchangescale = 0;
public static int _actionid_menu_contestdeletefile = 0;
public static int _actionid_menu_contestgoto = 0;
public static int _actionid_menu_contestlistfolders = 0;
public static int _actionid_menu_contestmaps = 0;
public static int _actionid_menu_contestmodify = 0;
public static int _actionid_menu_contestpro = 0;
public static int _actionid_menu_contestrotate = 0;
public static int _actionid_menu_contestshare = 0;
public static int _actionid_menu_contestshortcuts = 0;
public static int _actionid_menu_contestshowmenu = 0;
public static int _actionid_menu_contestshowpicinfo = 0;
public static int _actionid_menu_contestshowthumbs = 0;
public static int _actionid_menu_contestslideshow = 0;
public static int _actionid_menu_contesttogglefullscreen = 0;
public static int _actionid_menu_contesttogglequickpicinfo = 0;
public static int _actionid_menu_copyfile = 0;
public static int _actionid_menu_deletefile = 0;
public static int _actionid_menu_demo = 0;
public static int _actionid_menu_getpicinfo = 0;
public static int _actionid_menu_goto = 0;
public static int _actionid_menu_gotoback = 0;
public static int _actionid_menu_gotocamerafolder = 0;
public static int _actionid_menu_gotofirst = 0;
public static int _actionid_menu_gotolast = 0;
public static int _actionid_menu_gotolistfiles = 0;
public static int _actionid_menu_gotolistfolders = 0;
public static int _actionid_menu_gotonext = 0;
public static int _actionid_menu_gotoprevious = 0;
public static int _actionid_menu_gotoshowmenu = 0;
public static int _actionid_menu_help = 0;
public static int _actionid_menu_instantcrop = 0;
public static int _actionid_menu_maps = 0;
public static int _actionid_menu_mapsbyaddress = 0;
public static int _actionid_menu_mapsbycoordinates = 0;
public static int _actionid_menu_mapsshowmenu = 0;
public static int _actionid_menu_modify = 0;
public static int _actionid_menu_movefile = 0;
public static int _actionid_menu_options = 0;
public static int _actionid_menu_pro = 0;
public static int _actionid_menu_ratelite = 0;
public static int _actionid_menu_ratepro = 0;
public static int _actionid_menu_rotate = 0;
public static int _actionid_menu_rotate_180 = 0;
public static int _actionid_menu_rotate_left = 0;
public static int _actionid_menu_rotate_restore = 0;
public static int _actionid_menu_rotate_right = 0;
public static int _actionid_menu_rotateshowmenu = 0;
public static int _actionid_menu_setwallpaper = 0;
public static int _actionid_menu_setwidgetfavoritepic = 0;
public static int _actionid_menu_share = 0;
public static int _actionid_menu_shareapp = 0;
public static int _actionid_menu_shortcuts = 0;
public static int _actionid_menu_slideshow = 0;
public static int _actionid_menu_sortbycameratime = 0;
public static int _actionid_menu_sortbycameratimeasc = 0;
public static int _actionid_menu_sortbyfavorite = 0;
public static int _actionid_menu_sortbyname = 0;
public static int _actionid_menu_sortbynamedesc = 0;
public static int _actionid_menu_sortbytime = 0;
public static int _actionid_menu_sortbytimeasc = 0;
public static int _actionid_menu_sortlist = 0;
public static int _actionid_menu_sortshowmenu = 0;
public static int _actionid_menu_thumbs = 0;
public static int _actionid_menu_togglefullscreen = 0;
public static int _actionid_menu_togglequickpicinfo = 0;
public static int _actionid_menu_widget1favoritepic = 0;
public static int _actionid_menu_widget2favoritepic = 0;
public static int _actionid_menu_widget3favoritepic = 0;
public static int _actionid_menu_widgetsfavoritepic = 0;
public static int _actionid_menu_widgetsfavoritepicclear = 0;
public static String _msgdetails = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public static int _timermoverinterval = 0;
public static int _thumbsize = 0;
public static int _timerzoomplusinterval = 0;
public static int _timerzoomminusinterval = 0;
public static boolean _bmenucreated = false;
public static boolean _slideshowrunning = false;
public static boolean _bdemoslideshow = false;
public static boolean _stopslideshowrequired = false;
public anywheresoftware.b4a.objects.collections.List _listviewfiles = null;
public static int _listviewfilescurrfileindex = 0;
public static int _listviewfilesfirstgoodpicfileindex = 0;
public static int _listviewfileslastgoodpicfileindex = 0;
public pinchzoomandmove _pz = null;
public static float _zoomallimage = 0f;
public anywheresoftware.b4a.objects.ImageViewWrapper _imv = null;
public static int _repositionimv = 0;
public static int _imvwidthiniziale = 0;
public static int _imvheightiniziale = 0;
public static int _primavoltavideo = 0;
public static boolean _bfirstslide = false;
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenu = null;
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenugoto = null;
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenusort = null;
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenulongclick = null;
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenumaps = null;
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenuwidgetfavoritepic = null;
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenurotate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonformenu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonformenusort = null;
public static boolean _showpicforceanimation = false;
public anywheresoftware.b4a.objects.PanelWrapper _panelforslideshow = null;
public static String _startingintenturi = "";
public static String _lastmusicplayed = "";
public static String _settings_nofullscreenpicprecedente = "";
public static int _imvsep = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _backgroundbitmap = null;
public static anywheresoftware.b4a.objects.Timer _hidenavigationbartimer = null;
public static Timer _changescaletimer = null;
public b4a.example.dateutils _dateutils = null;
public static float _zoominiziale = 0f;
public static float _zoom = 0f;
public static float _startx = 0f;
public static float _starty = 0f;
public static float _startxexit = 0f;
public static float _startyexit = 0f;
public static long _currentdate_action_down = 0L;
public static long _currentdate_click = 0L;
public static float _lastx = 0f;
public static float _lasty = 0f;
public uk.co.martinpearman.b4a.location.GeocoderWrapper _geocoder1 = null;
public uk.co.martinpearman.b4a.location.GeocoderWrapper _geocoder2 = null;
public static boolean _menudynamic_openlastfolder = false;
public static boolean _menudynamic_openlastpic = false;
public static boolean _menudynamic_opencamerafolder = false;
public static boolean _menudynamic_startslideshow = false;
public static boolean _bkeybackpressed = false;
public anywheresoftware.b4a.objects.LabelWrapper _lblzoom = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _pphonewakestate = null;
public static boolean _showpicinfomanualwithanimation = false;
public anywheresoftware.b4a.objects.ImageViewWrapper _appimgsplash = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpicinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgstarpicinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmapsinfo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imvexit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonzoomplus = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttontogglefullscreenpic = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsharepic = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonshowthumbnails = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonoptions = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttonzoompluspanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonzoomminus = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonrotatepic = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonviewinmap = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttontogglequickpicinfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonhelp = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttonzoomminuspanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttontogglepicsize = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonstartslideshow = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttondeletepic = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonviewfileinfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonmenu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonprevious = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonnext = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttonpreviouspanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttonnextpanel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonlastpic = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonfirstpic = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttonfirstpicpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _buttonlastpicpanel = null;
public static int _buttontop = 0;
public static int _frame = 0;
public static boolean _splashcomplete = false;
public anywheresoftware.b4a.objects.PanelWrapper _panelshortcuts = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _thumbnailsscrollview2d = null;
public static int _thumbnailsnavigatorcount = 0;
public static int _thumbnailsitemscount = 0;
public static boolean _bscrollthumbnails = false;
public draggableview _draggableviewpanelshortcuts = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bitmapmover = null;
public static anywheresoftware.b4a.objects.Timer _timermover = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar_geocoder = null;
public static int _thumbnailsfirstindex = 0;
public anywheresoftware.b4a.objects.collections.List _filelist = null;
public static int _thumbnailsscrollview2d_last_posx = 0;
public static int _thumbnailsscrollview2d_last_posy = 0;
public static boolean _thumbnailsscrollview2d_scrolltoitem = false;
public static boolean _thumbnailsscrollview2d_scrolltotheend = false;
public static int _thumbnailsscrollview2d_scrolltoitem_item = 0;
public static boolean _thumbnailsvisible = false;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapstar_filled_color = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapstar_empty_color = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapmapsinfo_filled_color = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapmapsinfo_empty_color = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapexitblack = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapexitwhite = null;
public splashfade _myfade = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelthumbnails = null;
public anywheresoftware.b4a.objects.collections.List _listthumbnails = null;
public static int _panelthumbnailstop = 0;
public static int _panelthumbnailsleft = 0;
public static int _panelthumbnailswidth = 0;
public static int _panelthumbnailswidth_decremento_previous = 0;
public static int _panelthumbnailsheight = 0;
public static boolean _donotremovepanelthumbnails = false;
public static float _shortcutslastxpos = 0f;
public static float _shortcutslastypos = 0f;
public static int _panelshortcutswidth = 0;
public static int _panelshortcutsheight = 0;
public static int _panelshortcutsmoverheight = 0;
public static int _panelshortcutssmallheight = 0;
public static int _panelshortcutsbigheight = 0;
public static long _currentdate_hideshortcuts = 0L;
public static int _panelshortcuts_max_left = 0;
public static int _panelshortcuts_max_right = 0;
public static int _panelshortcuts_max_top = 0;
public static int _panelshortcuts_max_bottom = 0;
public static boolean _shortcutsvisible = false;
public static boolean _panelshortcuts_button_clicked = false;
public static boolean _panelshortcuts_mover_clicked = false;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _backgroundthumbnailsbitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapstarsmall_filled = null;
public static int _animationduration_enhancedtransitionpics = 0;
public static int _animationduration_alpha_enhancedtransitionpics = 0;
public static int _animationduration_first_last_enhancedtransitionpics = 0;
public static int _animationduration_touch_enhancedtransitionpics = 0;
public static int _animationduration_slideshowshowpic_enhancedtransitionpics = 0;
public static int _animationduration_slideshowhidepic_enhancedtransitionpics = 0;
public static int _animationduration_enhancedtransitionpicsfast = 0;
public static int _animationduration_alpha_enhancedtransitionpicsfast = 0;
public static int _animationduration_touch_enhancedtransitionpicsfast = 0;
public static int _animationduration_slideshowshowpic_enhancedtransitionpicsfast = 0;
public static int _animationduration_slideshowhidepic_enhancedtransitionpicsfast = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imvsnap = null;
public static anywheresoftware.b4a.objects.Timer _timergif = null;
public static anywheresoftware.b4a.objects.Timer _timershowsnap = null;
public static anywheresoftware.b4a.objects.Timer _timerdemoslideshow = null;
public static Timer _timerslideshow = null;
public anywheresoftware.b4a.objects.collections.List _listmusicfname = null;
public static MediaPlayerWrapper _myplayer = null;
public static int _listmusicindex = 0;
public static int _volumemusicprecedente = 0;
public static anywheresoftware.b4a.objects.Timer _timerzoomplus = null;
public static anywheresoftware.b4a.objects.Timer _timerzoomminus = null;
public static int _numsnaptoshow = 0;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static float _startzoom = 0f;
public static anywheresoftware.b4a.objects.Timer _timerclick = null;
public static anywheresoftware.b4a.objects.Timer _timershowzoom = null;
public static boolean _startfromshortcutsbutton = false;
public GifDecoder _gif = null;
public ShortcutHelperwrapper _helper = null;
public CSBuilder _cs = null;
public PackageManagerWrapper _pm = null;
public ColorDrawable _cdcurrfile = null;
public ColorDrawable _cdnotcurrfile = null;
public bctoast _toast = null;
public listfolders _listfolders = null;
public listfiles _listfiles = null;
public options1 _options1 = null;
public fullscreenpicservice _fullscreenpicservice = null;
public fullscreenpicwidget1 _fullscreenpicwidget1 = null;
public fullscreenpicwidget2 _fullscreenpicwidget2 = null;
public fullscreenpicwidget3 _fullscreenpicwidget3 = null;
public playvideo _playvideo = null;
public startactivityservice _startactivityservice = null;
public videocompress _videocompress = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public starter _starter = null;
public cb56.FullScreenPic.gl _gl = null;
public static anywheresoftware.b4a.objects.Timer _timerthumb = null;
public static anywheresoftware.b4a.objects.Timer _timeractivitylc = null;
public static int _panelthumbnailsimvaction_donothing = 0;
public static int _panelthumbnailsimvaction_next = 0;
public static int _panelthumbnailsimvaction_previus = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set first so the WaitForLayout poll and the identity checks in afterFirstLayout treat
        // this instance as the active one from here on.
        mostCurrent = this;
		// processBA lives for the whole process, so it is built, and the device scale fixed, only
		// on the first onCreate; later instances reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "cb56.FullScreenPic", "cb56.FullScreenPic.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
        // Marks the activity as paused until afterFirstLayout clears it, so the app sees it as
        // running only once activity_create has finished.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cleared until afterFirstLayout stores a weak reference to the new activityBA, so nothing
        // reaches the BA of an older instance meanwhile.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for each new instance; otherwise WaitForLayout would return at once and this
		// instance would never run afterFirstLayout.
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The 5 ms poll is scheduled here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}
	// Polls until the layout has been measured, then runs afterFirstLayout once.
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet; retry in 5 ms instead of
			// building views at zero size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size so later layout passes keep these
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so a poll posted again cannot run afterFirstLayout a second
			// time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have taken over while the poll was waiting; a replaced instance
        // must not build BA objects or raise events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "cb56.FullScreenPic", "cb56.FullScreenPic.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
        // Shell-mode runtime only: SHELL is raised just on the process's first creation, then
        // CREATE passes the new BA objects and the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "cb56.FullScreenPic.main", processBA, activityBA,
					_activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals go first, since this method's own globals may depend on them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is true only for the first creation in this process and is cleared just after,
        // so later activity_create calls receive false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the activity_create handler may have caused a newer instance to
		// become mostCurrent; in that case this one skips resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt, so items added during activity_create appear.
        // Reflection keeps the call from failing on older platforms.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item only; items keep their insertion order and
		// duplicates are not filtered.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when the app defines an
            // activity_actionbarhomeclick handler. Reflection means a missing ActionBar just logs
            // a stack trace.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", Boolean.TYPE)
                    .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
         // A hook returning true takes over menu creation entirely, and none of the B4A items are
         // added.
         if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
             return true;
		// With no items registered, returning false tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM: the item goes on the action bar when
                    // there is space, and otherwise stays in the overflow menu.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", Integer.TYPE).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul so handler lookup does not depend on the case
			// used when the item was added.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the home button is handled here; the B4A items have their own click listeners, and
        // any other id goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Gives a hook the chance to adjust the menu, but its result is ignored and the menu is always
    // shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Hooks run after the framework call, so they see the activity already started.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
/**
 * Runs after super.onStop, so hooks see the activity already stopped.
 */
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
	/**
	 * Raises "<eventName>_click" with the item's title as the sender. For example, an item
	 * registered with event name "mnuopen" raises "mnuopen_click".
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Uses the UI-thread variant because menu clicks arrive on the main thread; returning
			// true marks the click as consumed.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
}
