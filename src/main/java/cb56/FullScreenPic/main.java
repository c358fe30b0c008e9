package cb56.FullScreenPic;

import adr.splashfadelibrary.splashfade;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.gifdecoder.GifDecoder;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;
import b4a.util.BClipboard;
import com.madelephantstudios.MESShareLibrary.MESShareLibrary;
import com.rootsoft.imageprocessing.RSImageProcessing;
import de.amberhome.quickaction.ActionItem;
import de.amberhome.quickaction.ICSMenu;
import de.donmanfred.ShortcutHelperwrapper;
import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.scrollview2d.ScrollView2DWrapper;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import uk.co.martinpearman.b4a.location.GeocoderWrapper;

/**
 * Static handlers reach the running activity through mostCurrent, so they need an instance to have
 * set it.
 *
 * Static fields hold process-wide slideshow and zoom state. View fields belong to one activity
 * instance and are reached from the static handlers through mostCurrent.
 *
// Click, long-click and touch handlers for the buttons of the full screen picture view.
 *
 * All fields here are static, so they are shared by every instance of this activity and outlive
 * any single one. _globals puts them back to their starting values; until it runs, ints read 0 and
 * booleans false.
 *
 * Activity whose handlers are all static and reach views through mostCurrent, so every handler
 * assumes an activity instance is current when it runs.
 *
 * Full-screen picture activity; the zoom state lives in static fields and the handlers reach the
 * live instance through mostCurrent.
 *
 * Main activity. Its state is held in statics, and mostCurrent points to the live instance.
 *
 * Activity that shows a picture full screen. Its static click handlers reach the live instance
 * through mostCurrent.
 *
 * Activity whose static fields hold state shared by its event handlers; mostCurrent is the
 * instance those handlers use.
 *
 * Full-screen picture activity; gesture state lives in static fields and the views are reached
 * through mostCurrent, so every handler acts on the current instance.
 *
 * Activity driven through B4A. Its static members hold state shared across instances, and its
 * instance fields are reached through mostCurrent.
 *
 * Full screen picture viewer activity.
 *
 * Main activity of the app. mostCurrent points at the live instance; processBA is shared by the
 * whole process, while activityBA and _activity belong to this instance.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Static handle to the running instance. The static methods here, such as _setmenu, reach
	 * every instance field through it.
	 */
    /** Handle to the most recently created instance of this activity. */
	/**
	 * The static method reaches every view through this reference, so it acts on whichever
	 * instance was stored here last.
	 */
	/**
	 * Static, so code that runs outside the activity reaches views and fields through it. Those
	 * fields are only valid while an instance is alive.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout in the process has raised activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
    /** Shared context used by the many helper methods in this class. */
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
/**
 * Set only in Activity_Create, from whether cb56_FSP.lic exists in the external root. It is false
 * when the file is present and true when it is missing.
 */
public static boolean _btestinstaller = false;
    /**
     * Each _actionid_ value is only assigned in _globals and reads 0 before that. Numbers repeat
     * across menus (4, 92 and 100 to 104 each appear twice), so an id names an item only together
     * with the menu it belongs to.
     */
/**
 * Java starts each of these ids at 0. Each ActionItem receives the id's value when it is built, so
 * the ids must hold their final values before the first _setmenu call. Assigning one later does
 * not change an item already added.
 */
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
/**
 * ActionId of the quick-action menu item that sets the favorite pic of widget 1
 */
public static int _actionid_menu_widget1favoritepic = 0;
/**
 * ActionId of the quick-action menu item that sets the favorite pic of widget 2
 */
public static int _actionid_menu_widget2favoritepic = 0;
/**
 * ActionId of the quick-action menu item that sets the favorite pic of widget 3
 */
public static int _actionid_menu_widget3favoritepic = 0;
	
/**
 * ActionId of the quick-action menu item that sets the favorite pic of all widgets
 */
public static int _actionid_menu_widgetsfavoritepic = 0;
/**
 * ActionId of the quick-action menu item that clears the favorite pic of all widgets
 */
public static int _actionid_menu_widgetsfavoritepicclear = 0;
public static String _msgdetails = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public static int _timermoverinterval = 0;
public static int _thumbsize = 0;
public static int _timerzoomplusinterval = 0;
public static int _timerzoomminusinterval = 0;
/**
 * Static, so one value is shared by every instance of main and outlives any one of them. The seven
 * menus it guards are instance fields reached through mostCurrent. Once the flag is true, _setmenu
 * builds no menus for whichever instance mostCurrent points at.
 */
public static boolean _bmenucreated = false;
public static boolean _slideshowrunning = false;
public static boolean _bdemoslideshow = false;
public static boolean _stopslideshowrequired = false;
public anywheresoftware.b4a.objects.collections.List _listviewfiles = null;

/**
 * Position in _listviewfiles of the picture on screen.
 */
public static int _listviewfilescurrfileindex = 0;
public static int _listviewfilesfirstgoodpicfileindex = 0;
public static int _listviewfileslastgoodpicfileindex = 0;
public static int _failedloads = 0;
public pinchzoomandmove _pz = null;
public static float _zoomallimage = 0f;
public anywheresoftware.b4a.objects.ImageViewWrapper _imv = null;
    /**
     * Step in pixels that each imv* tick moves the picture. The move is clamped so no edge of the
     * screen is left uncovered.
     */
public static int _repositionimv = 0;
public static int _imvwidthiniziale = 0;
public static int _imvheightiniziale = 0;
public static int _primavoltavideo = 0;
public static boolean _bfirstslide = false;
/**
 * Declared null. _setmenu calls Initialize on each, so each must be assigned an ICSMenu object
 * before _setmenu first runs.
 */
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenu = null;
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenugoto = null;
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenusort = null;
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenulongclick = null;
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenumaps = null;
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenuwidgetfavoritepic = null;
public de.amberhome.quickaction.ICSMenu _ahquickaction3dmenurotate = null;
/**
 * Same rule as the menus: each must hold a ButtonWrapper before _setmenu runs, because
 * IsInitialized is called on it first.
 */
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
/**
 * Set in the last step of Activity_Create from the activity width. It is recomputed on every
 * create, so a new width after recreation is picked up.
 */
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
	/**
	 * When set together with the enhanced-transition setting "1", the next info build slides in
	 * from above. Only a completed build clears it.
	 */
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
/**
 * Index of the gif frame currently shown. It is shared by all instances because it is static.
 */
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
    /**
     * Last position where the shortcuts panel was shown. Failed and finished rotations reopen the
     * panel there.
     */
public static float _shortcutslastxpos = 0f;
public static float _shortcutslastypos = 0f;
public static int _panelshortcutswidth = 0;
public static int _panelshortcutsheight = 0;
public static int _panelshortcutsmoverheight = 0;
public static int _panelshortcutssmallheight = 0;
public static int _panelshortcutsbigheight = 0;
    /**
     * Time, from DateTime.getNow, when the shortcuts or thumbnails panel was last hidden. Hiding
     * either panel updates it.
     */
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
    /**
     * These durations start at 0 in _globals, so until something else sets them, every transition
     * they time is configured with zero length.
     */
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
// animated gif playback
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
			// Nothing to do once the first layout is handled, or when no activity is current.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet; retry in 5 ms instead of
			// building views at zero size.
			// Polls every 5 ms until the layout has a width. The layout params are then pinned to the
			// measured size before afterFirstLayout runs, and only once.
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
			// The event name gets the "_click" suffix, and the item title is passed as the sender.
			// The click is always reported as handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

private static class ResumeMessage implements Runnable {
		/**
		 * A weak reference keeps a pending resume message from holding a finished activity in
		 * memory.
		 */
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        // The weak reference lets a replaced instance be collected; the event fires only if that
        // same instance is still current when the posted message runs.
        main current = mostCurrent;
        // The resume runs only for the activity that is still mostCurrent.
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
			// A null result counts as consumed. Only an explicit false is treated as unhandled.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no value returned) or true consumes the key. A false result for back
			// finishes this activity; for other keys it falls through to default handling.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				// Back key not consumed by the activity: close it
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

	/**
	 * Runs on every resume and decides what the activity shows. It can exit the app, restart into
	 * options, open a picture, open a folder list, play a video, or hand a file to another app. It
	 * always returns "". Every branch except the picture one returns inside the try. So the
	 * service restart at the end runs only after the picture branch or after an exception.
	 */
	public static String _activity_resume() throws Exception {
		try {
			// the storage permission is only checked on API 23..29
			if (Double.parseDouble(gl._getdeviceapi(mostCurrent.activityBA)) >= Double.parseDouble("23")
					&& Double.parseDouble(gl._getdeviceapi(mostCurrent.activityBA)) < Double.parseDouble("30")
					&& !_rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")) {
				return "";
			}
			gl._activityoriginalsizey = 0;
			gl._setscreenandthumbssize(mostCurrent.activityBA, true);
			_bkeybackpressed = false;
			if (gl._bexitapprequest) {
				mostCurrent._activity.setColor(Colors.Black);
				gl._servicedestroy = true;
				if (!Common.IsPaused(processBA, fullscreenpicservice.getObject())) {
					Common.StopService(processBA, fullscreenpicservice.getObject());
				}
				// Wrapping Null leaves the folder list uninitialized rather than empty.
				gl._fullscreenpicservice_listfolderpath = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
						(java.util.List) Common.Null);
				// The service is scheduled to start again _startdelay seconds from now. For
				// example, 5 gives now + 5000 ms. 1000L keeps the product in long arithmetic.
				Common.StartServiceAtExact(processBA, fullscreenpicservice.getObject(),
						DateTime.getNow() + gl._startdelay * 1000L, gl._startserviceduringsleep);
				gl._clearonexit(mostCurrent.activityBA);
				// The other activities are asked to finish before this one calls Finish on itself.
				Common.CallSubNew(processBA, listfiles.getObject(), "Finish");
				Common.CallSubNew(processBA, listfolders.getObject(), "Finish");
				Common.CallSubNew(processBA, options1.getObject(), "Finish");
				Common.CallSubNew(processBA, videocompress.getObject(), "Finish");
				Common.CallSubNew(processBA, playvideo.getObject(), "Finish");
				mostCurrent._activity.Finish();
				return "";
			}
			if (gl._bcalledfromwidget) {
				gl._bcalledfromwidget = false;
			}
			_hidenavigationbar2_tick();
			// Durations are in milliseconds. The fast variants are 100 ms shorter (250), and touch
			// variants add 50 (400 and 300).
			_animationduration_enhancedtransitionpics = 350;
			_animationduration_enhancedtransitionpicsfast = 350 - 100;
			_animationduration_touch_enhancedtransitionpics = _animationduration_enhancedtransitionpics + 50;
			_animationduration_touch_enhancedtransitionpicsfast = _animationduration_enhancedtransitionpicsfast + 50;
			_animationduration_first_last_enhancedtransitionpics = 125;
			_animationduration_alpha_enhancedtransitionpics = 300;
			_animationduration_alpha_enhancedtransitionpicsfast = 300;
			_animationduration_slideshowshowpic_enhancedtransitionpics = 1000;
			_animationduration_slideshowshowpic_enhancedtransitionpicsfast = 750;
			_animationduration_slideshowhidepic_enhancedtransitionpics = 1000;
			_animationduration_slideshowhidepic_enhancedtransitionpicsfast = 750;
			if (gl._settings_enhancedtransition.equals("1")) {
				mostCurrent._ahquickaction3dmenu.setAnimStyle(1);
			} else {
				mostCurrent._ahquickaction3dmenu.setAnimStyle(5);
			}
			// The static splash is shown for 300 ms, or 500 ms on API 21 and up. The animated fade
			// takes 100 ms, or 250 ms on API 21 and up. The image is 72 dip square.
			int splashDelay = 300;
			int splashSize = Common.DipToCurrent(72);
			int fadeTime;
			if (gl._apiversion >= 21) {
				splashDelay = 500;
				fadeTime = 250;
			} else {
				fadeTime = 100;
			}
			if (!gl._bcalledfromlistfiles && !gl._settings_splashscreen.equals("0") && gl._uristring.equals("")) {
				if (!mostCurrent._appimgsplash.IsInitialized()) {
					mostCurrent._activity.setColor(Colors.Black);
					if (gl._settings_splashscreen.equals("1")) {
						mostCurrent._appimgsplash.Initialize(mostCurrent.activityBA, "");
						if (!gl._settings_splashscreenanimato.equals("1")) {
							// static splash image centered on the screen
							mostCurrent._appimgsplash.setGravity(Gravity.FILL);
							mostCurrent._appimgsplash.setBitmap(Common.LoadBitmap(File.getDirAssets(),
									"splash.png").getObject());
							// This centres the image. For example, a width of 1080 with a 216 px
							// image gives left = (1080 − 216) / 2 = 432.
							mostCurrent._activity.AddView(mostCurrent._appimgsplash.getObject(),
									(int) ((mostCurrent._activity.getWidth() - splashSize) / 2.0),
									(int) ((mostCurrent._activity.getHeight() - splashSize) / 2.0),
									splashSize, splashSize);
							gl._delaymilliseconds(mostCurrent.activityBA, splashDelay);
						} else {
							// animated splash; wait until it reports completion
							_splashcomplete = false;
							mostCurrent._myfade._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(),
									"splashfade.png", Gravity.NO_GRAVITY, 350, fadeTime, "Left", false);
							// This busy-waits while pumping events. The loop exits when the fade ends
							// and _splashfade_complete sets _splashcomplete.
							while (!_splashcomplete) {
								gl._mydoevents(mostCurrent.activityBA);
							}
						}
					}
				}
			} else {
				mostCurrent._activity.setColor(Colors.Black);
				if (mostCurrent._appimgsplash.IsInitialized()) {
					mostCurrent._appimgsplash.RemoveView();
				}
			}
			if (!mostCurrent._listviewfiles.IsInitialized()) {
				mostCurrent._listviewfiles.Initialize();
			}
			// Height greater than width counts as portrait; a square screen counts as landscape.
			// Both branches stop any slideshow; portrait in the demo folder also shows a hint.
			if (mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth()
					&& gl._filepath.equals(gl._dirdefaultexternal + "/DemoImages")) {
				_stopslideshowrequired = true;
				_stopslideshow();
				_bctoastmessageshow(gl._trad(mostCurrent.activityBA,
						"To wiew demo please put your device horizontal (landscape)."), true);
			} else {
				_stopslideshowrequired = true;
				_stopslideshow();
			}
			mostCurrent._activity.setTitle(BA.ObjectToCharSequence(gl._appname));
			String backgroundFile;
			if (gl._isnightmode(mostCurrent.activityBA)) {
				backgroundFile = "black_1px.jpg";
			} else if (gl._settings_backgroundcolorpic.equals("WHITE")) {
				backgroundFile = "white_1px.jpg";
			} else if (gl._settings_backgroundcolorpic.equals("BLACK")) {
				backgroundFile = "black_1px.jpg";
			} else if (gl._settings_backgroundcolorpic.equals("GRAY")) {
				backgroundFile = "gray_1px.jpg";
			} else if (gl._settings_backgroundcolorpic.equals("BLUE")) {
				backgroundFile = "blue_1px.jpg";
			} else {
				backgroundFile = "black_1px.jpg";
			}
			mostCurrent._backgroundbitmap.InitializeSample(File.getDirAssets(), backgroundFile,
					mostCurrent._activity.getWidth(), mostCurrent._activity.getHeight());
			IntentWrapper startingIntent = mostCurrent._activity.GetStartingIntent();
			_menudynamic_openlastpic = false;
			_menudynamic_openlastfolder = false;
			_menudynamic_opencamerafolder = false;
			_menudynamic_startslideshow = false;
			String extras = startingIntent.ExtrasToString();
			// Appending " " turns a null action into "null " instead of throwing, so a missing
			// action simply does not match MAIN.
			if ((startingIntent.getAction() + " ").equals("android.intent.action.MAIN ")) {
				// Only the first matching MenuDynamic extra is honoured, in this order. The four
				// flags were all cleared just above.
				if (extras.contains("MenuDynamic=OpenLastPic")) {
					_menudynamic_openlastpic = true;
				} else if (extras.contains("MenuDynamic=OpenLastFolder")) {
					_menudynamic_openlastfolder = true;
				} else if (extras.contains("MenuDynamic=OpenCameraFolder")) {
					_menudynamic_opencamerafolder = true;
				} else if (extras.contains("MenuDynamic=StartSlideShow")) {
					_menudynamic_startslideshow = true;
				}
			}
			_startingintenturi = startingIntent.GetData();
			// Concatenating with "" turns a null URI into the text "null", which is then mapped to
			// "". A URI that is literally "null" is also treated as empty.
			_startingintenturi = "" + _startingintenturi;
			if (_startingintenturi.equals("null")) {
				_startingintenturi = "";
			}
			// "Restart" as intent data reopens the options activity of the pro or free package.
			// The stored brightness is restored first when the max-brightness setting is on.
			if (_startingintenturi.equals("Restart")) {
				IntentWrapper restartIntent = new IntentWrapper();
				restartIntent.Initialize("android.intent.action.MAIN", "Restart");
				if (gl._bpro) {
					restartIntent.SetComponent("cb56.FullScreenPicPro/.options1");
				} else {
					restartIntent.SetComponent("cb56.FullScreenPic/.options1");
				}
				if (gl._settings_maxscreenbrightness.equals("1") && gl._currentbrightness != 0.0F) {
					gl._setscreenbrightness(mostCurrent.activityBA, gl._currentbrightness, gl._setcurrentbrightnessdelay);
				}
				gl._my_startactivity(mostCurrent.activityBA, restartIntent.getObject());
				return "";
			}
			if (!_startingintenturi.equals("")) {
				if (_startingintenturi.indexOf("filecontent/file/", 0) >= 0) {
					// keep only the path after "filecontent/file/" (17 characters)
					_startingintenturi = "///"
							+ _startingintenturi.substring(_startingintenturi.indexOf("filecontent/file/", 0) + 17);
				}
				// A starting URI equal to the one already handled leaves gl._uristring unchanged,
				// so the same intent is not reapplied on a later resume.
				if (!_startingintenturi.equals(gl._precstartingintenturi)) {
					gl._uristring = _startingintenturi;
					gl._precstartingintenturi = _startingintenturi;
				}
			}
			if (_menudynamic_openlastpic || _menudynamic_startslideshow) {
				_activity_windowfocuschanged(true);
			}
			String videoMime = "";
			String mime = "";
			// && binds tighter than ||. The first part holds only when neither the setting nor a
			// dynamic shortcut asks for the last picture or a slideshow. An OpenLastFolder
			// shortcut forces this branch on its own.
			if (!gl._settings_openlastpic.equals("1") && !_menudynamic_openlastpic
					&& !_menudynamic_startslideshow || _menudynamic_openlastfolder) {
				if (!gl._uristring.equals("")
						&& gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA, gl._uristring)) {
					videoMime = gl._getvideomimetype(mostCurrent.activityBA, gl._filename);
					mime = gl._getmimetype(mostCurrent.activityBA, gl._filename).toLowerCase();
					if (startingIntent.getAction().equals("android.intent.action.VIEW")) {
						int folderId = gl._getidfolder(mostCurrent.activityBA, gl._filepath);
						// The thumbnails folder is keyed by folder id. The folder table is rebuilt
						// only when that folder is missing.
						if (!File.Exists(gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(folderId), "")) {
							gl._gesttablefolder(mostCurrent.activityBA, gl._filepath, false, true);
						}
						if (mime.contains("image")) {
							gl._bcalledfromlistfiles = true;
						}
					} else {
						gl._gesttablefolder(mostCurrent.activityBA, gl._filepath, false, false);
					}
				}
			} else if (!gl._settings_lastpicfilenameandpath.equals("")
					&& gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA,
							gl._settings_lastpicfilenameandpath)
					&& !gl._filename.equals("")) {
				videoMime = gl._getvideomimetype(mostCurrent.activityBA, gl._filename);
				mime = gl._getmimetype(mostCurrent.activityBA, gl._filename).toLowerCase();
			}
			// && binds tighter than ||, so this reads (video, or a known non-image mime) and
			// _primavoltavideo == 1. When a non-image comes back a second time after being handed
			// off, the activity goes back and the flag is reset to 0.
			if ((!videoMime.equals("") || !mime.equals("") && !mime.contains("image")) && _primavoltavideo == 1) {
				_menu_back_click();
				_primavoltavideo = 0;
				return "";
			}
			if (videoMime.equals("") && (mime.equals("") || mime.contains("image")) || _primavoltavideo != 0) {
				// a file shared into the app's own share folder
				boolean sharedFileFound = false;
				// This is a fallback for a URI that cannot be resolved normally. It needs the
				// package name somewhere after position 0, and the name after the last "/" must
				// exist in the share folder. Only %20 is decoded: ".../my%20pic.jpg" gives "my
				// pic.jpg".
				if (!gl._uristring.equals("")
						&& !gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA, gl._uristring)
						&& gl._uristring.lastIndexOf("cb56.FullScreenPic") > 0
						&& gl._uristring.lastIndexOf("/") >= 0) {
					String sharedName = gl._uristring.substring(gl._uristring.lastIndexOf("/") + 1).replace("%20", " ");
					if (File.Exists(gl._sharepath, sharedName)) {
						gl._filepath = gl._sharepath;
						gl._filename = sharedName;
						gl._filenameandpath = gl._filepath + "/" + gl._filename;
						sharedFileFound = true;
					}
				}
				if (!gl._uristring.equals("")) {
					if (!sharedFileFound) {
						if (!gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA, gl._uristring)) {
							_bctoastmessageshow(gl._trad(mostCurrent.activityBA,
									"Sorry, cannot process selected image; demo images folder selected instead."), false);
							if (!gl._copydemoimages(mostCurrent.activityBA)) {
								_bctoastmessageshow(gl._trad(mostCurrent.activityBA,
										"Sorry, cannot process demo images."), false);
								if (gl._settings_maxscreenbrightness.equals("1") && gl._currentbrightness != 0.0F) {
									gl._setscreenbrightness(mostCurrent.activityBA, gl._currentbrightness,
											gl._setcurrentbrightnessdelay);
								}
								if (mostCurrent._pz.IsInitialized()) {
									mostCurrent._pz._clear();
								}
								Common.StartActivity(processBA, listfolders.getObject());
								return "";
							}
							// When the URI cannot be resolved, the first demo image is shown
							// instead. If the demo images cannot be copied, the app goes to the
							// folder list.
							gl._filename = "demo01.jpg";
							gl._filepath = gl._dirdefaultexternal + "/DemoImages";
							gl._filenameandpath = gl._dirdefaultexternal + "/DemoImages/" + gl._filename;
						}
					} else {
						String sharedVideoMime = gl._getvideomimetype(mostCurrent.activityBA, gl._filename);
						// The flag is set before a possible video start, so the next resume with a
						// non-image takes the early return above.
						_primavoltavideo = 1;
						if (!sharedVideoMime.equals("")
								&& Double.parseDouble(gl._getdeviceapi(mostCurrent.activityBA)) >= Double.parseDouble("16")) {
							gl._playvideofpath = gl._filepath;
							gl._playvideofname = gl._filename;
							// Player state is reset so the video starts from position 0 and is not
							// treated as the previously played file.
							playvideo._playerposition = 0L;
							playvideo._precplayvideofpath = "";
							playvideo._precplayvideofname = "";
							playvideo._bplayerpaused = false;
							playvideo._activity_create_firsttime = true;
							gl._bcalledplayvideofrommain = true;
							gl._bcalledplayvideofromlistfolders = false;
							gl._bcalledplayvideofromlistfiles = false;
							gl._my_startactivity(mostCurrent.activityBA, playvideo.getObject());
							gl._filename = "";
							gl._filenameandpath = "*";
							gl._bcalledfromlistfiles = true;
							return "";
						}
					}
					gl._mydoevents(mostCurrent.activityBA);
					_loadimagefiles(gl._filepath, gl._filename);
					// An empty file list after loading means nothing can be shown, so the activity
					// goes back.
					if (mostCurrent._listviewfiles.getSize() == 0) {
						_bctoastmessageshow(gl._trad(mostCurrent.activityBA, "Sorry, cannot process image."), false);
						_menu_back_click();
						return "";
					}
					_setmenu();
					if (mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth()) {
						_shortcutslastxpos = gl._shortcutslastxpos_portrait;
						_shortcutslastypos = gl._shortcutslastypos_portrait;
					} else {
						_shortcutslastxpos = gl._shortcutslastxpos_landscape;
						_shortcutslastypos = gl._shortcutslastypos_landscape;
					}
					if (!gl._bstartdemofromlistfolders && !gl._bstartslideshowfromother) {
						// The animation is forced only for this first picture and switched off
						// right after.
						_showpicforceanimation = true;
						_showpic(gl._filenameandpath, "Curr", true);
						_showpicforceanimation = false;
						if (gl._settings_loadthumbnails.equals("1")) {
							_loadthumbnails(_listviewfilescurrfileindex);
							if (!_timerthumb.IsInitialized()) {
								// The timer is created once with a 1 ms interval, and it is
								// re-enabled on each resume that loads thumbnails.
								_timerthumb.Initialize(processBA, "TimerThumb", 1L);
							}
							_timerthumb.setEnabled(true);
						}
					}
					// Only one follow-up action runs, in this priority: demo, slideshow, picture
					// info, then thumbnails.
					if (gl._bstartdemofromlistfolders) {
						_bdemoslideshow = true;
						_menu_demo_click();
					} else if (gl._bstartslideshowfromother) {
						_bdemoslideshow = false;
						_menu_slideshow_click();
					} else if (gl._bgetpicinfofromother) {
						// ShowZoom is queued and runs after this method returns, so it comes after
						// the picture-info menu.
						Common.CallSubDelayed2(processBA, getObject(), "ShowZoom", true);
						_menu_getpicinfo_click();
					} else if (_bscrollthumbnails) {
						Common.CallSubDelayed(processBA, getObject(), "Menu_Thumbs_Click");
					}
				} else if (_menudynamic_opencamerafolder) {
					// All three conditions must hold: the setting is non-empty, the folder exists,
					// and the folder has a positive id. Otherwise the message names the first one
					// that fails.
					if (!gl._settings_camerafolder.equals("") && File.Exists(gl._settings_camerafolder, "")
							&& gl._getidfolder(mostCurrent.activityBA, gl._settings_camerafolder) > 0) {
						gl._filepath = gl._settings_camerafolder;
						gl._filename = "";
						gl._filenameandpath = "*";
						if (mostCurrent._pz.IsInitialized()) {
							mostCurrent._pz._clear();
						}
						if (gl._settings_maxscreenbrightness.equals("1") && gl._currentbrightness != 0.0F) {
							gl._setscreenbrightness(mostCurrent.activityBA, gl._currentbrightness,
									gl._setcurrentbrightnessdelay);
						}
						gl._my_startactivity(mostCurrent.activityBA, listfiles.getObject());
					} else {
						String message;
						if (gl._settings_camerafolder.equals("")) {
							message = gl._trad(mostCurrent.activityBA, "Please select Camera Folder in Options") + ".";
						} else if (!File.Exists(gl._settings_camerafolder, "")) {
							message = gl._settings_camerafolder + " " + gl._trad(mostCurrent.activityBA,
									"not present, please select Camera Folder in Options") + ".";
						} else if (gl._getidfolder(mostCurrent.activityBA, gl._settings_camerafolder) <= 0) {
							message = gl._trad(mostCurrent.activityBA, "Please use menu to add Camera Folder:") + " "
									+ gl._settings_camerafolder + ".";
						} else {
							message = "";
						}
						_bctoastmessageshow(message, true);
						if (mostCurrent._pz.IsInitialized()) {
							mostCurrent._pz._clear();
						}
						if (gl._settings_maxscreenbrightness.equals("1") && gl._currentbrightness != 0.0F) {
							gl._setscreenbrightness(mostCurrent.activityBA, gl._currentbrightness,
									gl._setcurrentbrightnessdelay);
						}
						Common.StartActivity(processBA, listfolders.getObject());
					}
				} else if (!gl._settings_openlastfolder.equals("1") && !_menudynamic_openlastfolder
						|| _menudynamic_openlastpic || _menudynamic_startslideshow) {
					if (gl._settings_openlastpic.equals("0") && !_menudynamic_openlastpic
							&& !_menudynamic_startslideshow) {
						if (mostCurrent._pz.IsInitialized()) {
							mostCurrent._pz._clear();
						}
						if (gl._settings_maxscreenbrightness.equals("1") && gl._currentbrightness != 0.0F) {
							gl._setscreenbrightness(mostCurrent.activityBA, gl._currentbrightness,
									gl._setcurrentbrightnessdelay);
						}
						Common.StartActivity(processBA, listfolders.getObject());
					} else if (!gl._settings_lastpicfilenameandpath.equals("")
							&& gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA,
									gl._settings_lastpicfilenameandpath)) {
						// A last picture that no longer exists on disk falls back to the folder
						// list.
						if (File.Exists(gl._filepath, gl._filename)) {
							_loadimagefiles(gl._filepath, gl._filename);
							_setmenu();
							_showpicforceanimation = true;
							_showpic(gl._filenameandpath, "Curr", true);
							_showpicforceanimation = false;
							if (!_menudynamic_startslideshow && gl._settings_loadthumbnails.equals("1")) {
								_loadthumbnails(_listviewfilescurrfileindex);
								if (!_timerthumb.IsInitialized()) {
									_timerthumb.Initialize(processBA, "TimerThumb", 1L);
								}
								_timerthumb.setEnabled(true);
							}
							gl._bcalledfromlistfiles = true;
							if (_menudynamic_startslideshow) {
								_menu_slideshow_click();
							}
						} else {
							gl._bcalledfromlistfiles = false;
							if (mostCurrent._pz.IsInitialized()) {
								mostCurrent._pz._clear();
							}
							Common.StartActivity(processBA, listfolders.getObject());
						}
					} else {
						gl._bcalledfromlistfiles = false;
						if (mostCurrent._pz.IsInitialized()) {
							mostCurrent._pz._clear();
						}
						if (gl._settings_maxscreenbrightness.equals("1") && gl._currentbrightness != 0.0F) {
							gl._setscreenbrightness(mostCurrent.activityBA, gl._currentbrightness,
									gl._setcurrentbrightnessdelay);
						}
						Common.StartActivity(processBA, listfolders.getObject());
					}
				} else if (!gl._settings_lastfolder.equals("") && File.Exists(gl._settings_lastfolder, "")) {
					gl._filepath = gl._settings_lastfolder;
					gl._filename = "";
					gl._filenameandpath = "*";
					if (mostCurrent._pz.IsInitialized()) {
						mostCurrent._pz._clear();
					}
					if (gl._settings_maxscreenbrightness.equals("1") && gl._currentbrightness != 0.0F) {
						gl._setscreenbrightness(mostCurrent.activityBA, gl._currentbrightness,
								gl._setcurrentbrightnessdelay);
					}
					gl._my_startactivity(mostCurrent.activityBA, listfiles.getObject());
				} else {
					if (mostCurrent._pz.IsInitialized()) {
						mostCurrent._pz._clear();
					}
					if (gl._settings_maxscreenbrightness.equals("1") && gl._currentbrightness != 0.0F) {
						gl._setscreenbrightness(mostCurrent.activityBA, gl._currentbrightness,
								gl._setcurrentbrightnessdelay);
					}
					Common.StartActivity(processBA, listfolders.getObject());
				}
				// These one-shot requests are cleared after every picture-branch resume, whichever
				// path was taken.
				gl._bstartdemofromlistfolders = false;
				gl._bstartslideshowfromother = false;
				gl._bgetpicinfofromother = false;
				// The config-slideshow shortcut takes precedence over the plain config shortcut.
				// Both reopen the shortcuts panel at the last position for the current
				// orientation.
				if (gl._bcalledfromshortcutforconfigslideshow) {
					gl._bcalledfromshortcutforconfigslideshow = false;
					_panelshortcuts_button_clicked = true;
					_showshortcuts(_shortcutslastxpos, _shortcutslastypos);
				} else if (gl._bcalledfromshortcutforconfig) {
					gl._bcalledfromshortcutforconfig = false;
					_panelshortcuts_button_clicked = true;
					_showshortcuts(_shortcutslastxpos, _shortcutslastypos);
				}
			} else {
				// not an image: play videos here, hand other files to another app
				_primavoltavideo = 1;
				if (!videoMime.equals("")
						&& Double.parseDouble(gl._getdeviceapi(mostCurrent.activityBA)) >= Double.parseDouble("16")) {
					gl._playvideofpath = gl._filepath;
					gl._playvideofname = gl._filename;
					playvideo._playerposition = 0L;
					playvideo._precplayvideofpath = "";
					playvideo._precplayvideofname = "";
					playvideo._bplayerpaused = false;
					playvideo._activity_create_firsttime = true;
					gl._bcalledplayvideofrommain = true;
					gl._bcalledplayvideofromlistfolders = false;
					gl._bcalledplayvideofromlistfiles = false;
					gl._my_startactivity(mostCurrent.activityBA, playvideo.getObject());
					gl._filename = "";
					gl._filenameandpath = "*";
					gl._bcalledfromlistfiles = true;
					return "";
				}
				IntentWrapper viewIntent = new IntentWrapper();
				ProgressBarWrapper progress = null;
				if (!(Double.parseDouble(gl._getdeviceapi(mostCurrent.activityBA)) >= Double.parseDouble("24"))) {
					viewIntent.Initialize("android.intent.action.VIEW", "file://" + gl._filepath + "/" + gl._filename);
					viewIntent.SetType(mime);
				} else {
					// from API 24 the file is copied to the share folder and passed through the file provider
					if (File.Size(gl._filepath, gl._filename) >= Common.Power(1024.0, 2.0) * 500.0) {
						String question = gl._trad(mostCurrent.activityBA,
								"This App does not handle this type of file directly") + ".\n\n";
						question = question + gl._trad(mostCurrent.activityBA,
								"The file " + BA.ObjectToString(Common.Chr(34)) + gl._filepath + "/" + gl._filename
								+ BA.ObjectToString(Common.Chr(34))
								+ " is large, you have to wait for the copy of the file; better if you open it with the dedicated application")
								+ ".\n\n";
						question = question + gl._trad(mostCurrent.activityBA, "Do you want to proceed anyway") + "?";
						int answer = gl._my_msgbox2(mostCurrent.activityBA, question, gl._appname,
								gl._trad(mostCurrent.activityBA, "Yes"), gl._trad(mostCurrent.activityBA, "Cancel"), "",
								Common.LoadBitmap(File.getDirAssets(), "appicon.png"));
						if (answer == DialogResponse.CANCEL) {
							gl._filepath = gl._settings_lastfolder;
							if (mostCurrent._pz.IsInitialized()) {
								mostCurrent._pz._clear();
							}
							if (gl._settings_maxscreenbrightness.equals("1") && gl._currentbrightness != 0.0F) {
								gl._setscreenbrightness(mostCurrent.activityBA, gl._currentbrightness,
										gl._setcurrentbrightnessdelay);
							}
							gl._my_startactivity(mostCurrent.activityBA, listfiles.getObject());
							gl._bstartdemofromlistfolders = false;
							gl._bstartslideshowfromother = false;
							gl._bgetpicinfofromother = false;
							return "";
						}
					}
					progress = new ProgressBarWrapper();
					progress.Initialize(mostCurrent.activityBA, "");
					progress.setIndeterminate(true);
					progress.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "waitrefresh.png").getObject());
					// The view is added first at 0,0 and then moved, because the centring uses its
					// own width and height. With height 1920 and a 144 px bar, the top is 1920/3 −
					// 144 = 496, so the bar's bottom sits at one third of the screen.
					mostCurrent._activity.AddView(progress.getObject(), 0, 0, Common.DipToCurrent(48),
							Common.DipToCurrent(48));
					progress.setLeft((int) ((mostCurrent._activity.getWidth() - progress.getWidth()) / 2.0));
					progress.setTop((int) (mostCurrent._activity.getHeight() / 3.0 - progress.getHeight()));
					gl._mydoevents(mostCurrent.activityBA);
					boolean copyFailed;
					try {
						File.Copy(gl._filepath, gl._filename, gl._sharepath, gl._filename);
						copyFailed = false;
					} catch (Exception e) {
						processBA.setLastException(e);
						_bctoastmessageshow(gl._trad(mostCurrent.activityBA, "Sorry, not enough space, cannot start file:")
								+ " " + gl._filepath + "/" + gl._filename, false);
						if (progress.IsInitialized()) {
							progress.RemoveView();
						}
						copyFailed = true;
					}
					// A failed copy falls back to the file list of the last folder and clears the
					// one-shot start flags, like a cancel does.
					if (copyFailed) {
						gl._filepath = gl._settings_lastfolder;
						if (mostCurrent._pz.IsInitialized()) {
							mostCurrent._pz._clear();
						}
						if (gl._settings_maxscreenbrightness.equals("1") && gl._currentbrightness != 0.0F) {
							gl._setscreenbrightness(mostCurrent.activityBA, gl._currentbrightness,
									gl._setcurrentbrightnessdelay);
						}
						gl._my_startactivity(mostCurrent.activityBA, listfiles.getObject());
						gl._bstartdemofromlistfolders = false;
						gl._bstartslideshowfromother = false;
						gl._bgetpicinfofromother = false;
						return "";
					}
					viewIntent.Initialize("android.intent.action.VIEW",
							BA.ObjectToString(gl._createfileprovideruri(mostCurrent.activityBA, gl._sharepath, gl._filename)));
					// FLAG_GRANT_READ_URI_PERMISSION
					viewIntent.setFlags(1);
					viewIntent.SetType(mime);
				}
				try {
					// Brightness is changed only for a video. It is set to full when the
					// max-brightness setting is on, otherwise back to the stored brightness if one
					// is known (non-zero).
					if (!videoMime.equals("")) {
						if (gl._settings_maxscreenbrightness.equals("1")) {
							gl._setscreenbrightness(mostCurrent.activityBA, 1.0F, 0);
						} else if (gl._currentbrightness != 0.0F) {
							gl._setscreenbrightness(mostCurrent.activityBA, gl._currentbrightness, 0);
						}
					}
					gl._my_startactivity(mostCurrent.activityBA, viewIntent.getObject());
				} catch (Exception e) {
					processBA.setLastException(e);
					_bctoastmessageshow(gl._trad(mostCurrent.activityBA, "Sorry, cannot start file:") + " "
							+ gl._filepath + "/" + gl._filename, false);
				}
				// Settings are re-read, and only the last folder and last file are changed before
				// saving.
				gl._readsettings(mostCurrent.activityBA);
				gl._settings_lastfolder = gl._filepath;
				gl._settings_lastpicfilenameandpath = gl._filepath + "/" + gl._filename;
				gl._savesettings(mostCurrent.activityBA);
				gl._updatelastvisit(mostCurrent.activityBA, gl._filepath);
				gl._filename = "";
				gl._filenameandpath = "*";
				if (!videoMime.equals("")) {
					_createwidgetslastpic("VIDEO");
					gl._refreshallwidgetsdelayed(mostCurrent.activityBA);
				} else if (!mime.equals("")) {
					_createwidgetslastpic("OTHER");
					gl._refreshallwidgetsdelayed(mostCurrent.activityBA);
				}
				gl._bcalledfromlistfiles = true;
				// This check is needed because progress is null on the pre-24 path.
				if (progress != null && progress.IsInitialized()) {
					progress.RemoveView();
				}
				return "";
			}
		} catch (Exception e) {
			processBA.setLastException(e);
		}
		// This is reached after the picture branch or after an exception. It stops the service if
		// it is running and schedules it again, the same way as the exit path does.
		gl._servicedestroy = true;
		if (!Common.IsPaused(processBA, fullscreenpicservice.getObject())) {
			Common.StopService(processBA, fullscreenpicservice.getObject());
		}
		gl._fullscreenpicservice_listfolderpath = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
				(java.util.List) Common.Null);
		Common.StartServiceAtExact(processBA, fullscreenpicservice.getObject(),
				DateTime.getNow() + gl._startdelay * 1000L, gl._startserviceduringsleep);
		return "";
	}
/**
 * Touch handler. Down records the start point and arms a 500 ms timer. Move past 10 dip cancels
 * that timer. Up either exits, navigates on a horizontal swipe, or shows zoom on a tap.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
try {
// While a slideshow runs, any touch only stops it and is consumed. The timer is disabled so a held
// finger cannot fire it afterwards.
if (_slideshowrunning) { 
_stopslideshowrequired = true;
_stopslideshow();
_timeractivitylc.setEnabled(false);
if (true) return "";
 };
 // actions: 0 = down, 1 = up, 2 = move
switch (BA.switchObjectToInt(_action,0,1,2)) {
case 0: {
// The visibility of both panels is recorded before the hide calls below make them invisible.
_shortcutsvisible = false;
if (main.mostCurrent._panelshortcuts.IsInitialized()==true && main.mostCurrent._panelshortcuts.getVisible()==true) { 
_shortcutsvisible = true;};
_thumbnailsvisible = false;
if (main.mostCurrent._panelthumbnails.IsInitialized()==true && main.mostCurrent._panelthumbnails.getVisible()==true) { 
_thumbnailsvisible = true;};
_hideshortcuts();
_hidethumbnails(true);
_startx = _x;
_starty = _y;
// The timer is created on the first down only, then re-enabled on every down.
if (_timeractivitylc.IsInitialized()==false) { 
_timeractivitylc.Initialize(processBA,"TimerActivityLC",(long) (500));};
_timeractivitylc.setEnabled(true);
 break; }
case 1: {
// Every release stops the timer, so it fires only if the finger stays down about 500 ms without
// moving more than 10 dip.
_timeractivitylc.setEnabled(false);
// A release at or above _startyexit and at or right of _startxexit counts as an exit tap while the
// exit image is not shown. It returns before any swipe handling.
if ((main.mostCurrent._imvexit.IsInitialized()==false || (main.mostCurrent._imvexit.IsInitialized()==true && main.mostCurrent._imvexit.getVisible()==false)) && _y<=_startyexit && _x>=_startxexit) { 
_imvexit_click();
if (true) return "";
 };
_hidenavigationbar();
boolean _enhancedtransitionisactive = mostCurrent._gl._settings_enhancedtransitionpics.equals("1");
// The duration stays 0 when enhanced transitions are off, but then no animation is started.
int _tempduration = (int) (0);
if (_enhancedtransitionisactive==true) { 
if (mostCurrent._gl._settings_enhancedtransitionpicsfast.equals("1")) { 
_tempduration = _animationduration_touch_enhancedtransitionpicsfast;
 }else {
_tempduration = _animationduration_touch_enhancedtransitionpics;
 };
 };
 // swipe to the right: previous picture
if (_x-_startx>100) { 
// With a single file there is nothing to move to, so the swipe is dropped.
if (main.mostCurrent._listviewfiles.getSize()==1) { 
if (true) return "";};
if (_enhancedtransitionisactive==true) { 
float _del = 0f;
if (main.mostCurrent._imv.getWidth()==main.mostCurrent._activity.getWidth()) { 
_del = (float) (main.mostCurrent._activity.getWidth());
 }else if(main.mostCurrent._imv.getWidth()>main.mostCurrent._activity.getWidth()) { 
_del = (float) (main.mostCurrent._activity.getWidth());
 }else if(main.mostCurrent._imv.getWidth()<main.mostCurrent._activity.getWidth()) { 
_del = (float) (main.mostCurrent._activity.getWidth());
 };
AnimationPlusWrapper _animation = new AnimationPlusWrapper();
// The view slides right by _del plus 100 dip. For example, a 1080 px activity at density 2 moves
// 1080 + 200 = 1280 px. The end event then goes to Anim_Previous, the same routine the
// non-animated path calls directly.
_animation.InitializeTranslate(main.mostCurrent.activityBA,"Anim_Previous",(float) (0),(float) (0),_del+Common.DipToCurrent(100),(float) (0));
_animation.setDuration(_tempduration);
_animation.setRepeatCount((int) (0));
// Persisting keeps the image at its end position instead of snapping back before the end handler
// runs.
_animation.setPersistAfter(true);
_animation.Start((android.view.View)(main.mostCurrent._imv.getObject()));
 }else {
_anim_previous_animationend();
 };
 // swipe to the left: next picture
 }else if(_startx-_x>100) { 
if (main.mostCurrent._listviewfiles.getSize()==1) { 
if (true) return "";};
if (_enhancedtransitionisactive==true) { 
float _del = 0f;
if (main.mostCurrent._imv.getWidth()==main.mostCurrent._activity.getWidth()) { 
_del = (float) (main.mostCurrent._imv.getWidth());
 }else if(main.mostCurrent._imv.getWidth()>main.mostCurrent._activity.getWidth()) { 
_del = (float) (main.mostCurrent._imv.getWidth());
 }else if(main.mostCurrent._imv.getWidth()<main.mostCurrent._activity.getWidth()) { 
// A narrower image must travel to its right edge to leave the screen. For example, width 600 at
// left 240 gives 840, plus 100 dip, negated to move left.
_del = (float) (main.mostCurrent._imv.getWidth()+main.mostCurrent._imv.getLeft());
 };
AnimationPlusWrapper _animation = new AnimationPlusWrapper();
_animation.InitializeTranslate(main.mostCurrent.activityBA,"Anim_Next",(float) (0),(float) (0),(_del+Common.DipToCurrent(100))*-1,(float) (0));
_animation.setDuration(_tempduration);
_animation.setRepeatCount((int) (0));
_animation.setPersistAfter(true);
_animation.Start((android.view.View)(main.mostCurrent._imv.getObject()));
 }else {
_anim_next_animationend();
 };
 }else {
// A tap with no swipe shows zoom if the setting is on or the zoom label is already visible.
if (mostCurrent._gl._settings_zoomshow.equals("1") || (main.mostCurrent._lblzoom.IsInitialized()==true && main.mostCurrent._lblzoom.getVisible()==true)) { 
Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(true));
 };
 };
 break; }
case 2: {
// Moving more than 10 dip on either axis cancels the pending timer.
if (Common.Abs(_x-_startx)>Common.DipToCurrent((int) (10)) || Common.Abs(_y-_starty)>Common.DipToCurrent((int) (10))) { 
_timeractivitylc.setEnabled(false);
 };
 break; }
}
;
 } 
       catch (Exception e) {
			// Exceptions are stored on processBA rather than rethrown, and the handler still
			// returns "".
			processBA.setLastException(e); };
return "";
}
public static String  _activity_windowfocuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==false) { 
if (true) return "";};
// A value of 0 means the original height has not been recorded yet, so it is captured once, on the
// first focus gain.
try { if (mostCurrent._gl._activityoriginalsizey==0) { 
mostCurrent._gl._activityoriginalsizey = mostCurrent._activity.getHeight();};
if (mostCurrent._gl._apiversion>=19) { 
mostCurrent._gl._getscreenrealsize(mostCurrent.activityBA,mostCurrent._activity);
try { JavaObject _jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._activity.getObject());
// The 125 ms pause happens only when the recorded height differs from the real screen height.
if (mostCurrent._gl._activityoriginalsizey!=mostCurrent._gl._screenrealsizey) { 
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (125));
 };
 // immersive sticky full screen, navigation bar hidden
_jo.RunMethod("setSystemUiVisibility",new Object[]{(Object)(5894)});
// The activity is resized to the real screen size after the flags are applied, so it covers the
// area the hidden bars leave.
mostCurrent._activity.setHeight(mostCurrent._gl._screenrealsizey);
mostCurrent._activity.setWidth(mostCurrent._gl._screenrealsizex);
 } catch (Exception e26) {
			processBA.setLastException(e26);};
 };
 } 
       catch (Exception e31) {
			processBA.setLastException(e31); };
return "";
}
/**
 * Every main-menu choice first stops any slideshow. Most actions are queued with CallSubDelayed
 * and run after this event returns. Submenus open anchored to a button.
 */
public static String  _ahquickaction3dmenu_click(int _id,int _action_id) throws Exception{
_startfromshortcutsbutton = false;
_stopslideshowrequired = true;
_stopslideshow();
if (_action_id==_actionid_menu_goto) { 
mostCurrent._ahquickaction3dmenugoto.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 }else if(_action_id==_actionid_menu_changescale) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_ChangeScale_Click");
 }else if(_action_id==_actionid_menu_togglefullscreen) { 
Common.CallSubDelayed(processBA,main.getObject(),"ToggleFullScreenPic");
 }else if(_action_id==_actionid_menu_sortlist) { 
String _s = "";
// Sort codes "1" to "7" map to labels. Any other value leaves _s empty.
if (mostCurrent._gl._settings_listfilessortorder.equals("1")) { 
_s = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorted by Name Ascending");
 }else if(mostCurrent._gl._settings_listfilessortorder.equals("2")) { 
_s = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorted by Time Descending");
 }else if(mostCurrent._gl._settings_listfilessortorder.equals("3")) { 
_s = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorted by Time Ascending");
 }else if(mostCurrent._gl._settings_listfilessortorder.equals("4")) { 
_s = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorted by Camera Time Descending");
 }else if(mostCurrent._gl._settings_listfilessortorder.equals("5")) { 
_s = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorted by Camera Time Ascending");
 }else if(mostCurrent._gl._settings_listfilessortorder.equals("6")) { 
_s = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorted by Name Descending");
 }else if(mostCurrent._gl._settings_listfilessortorder.equals("7")) { 
_s = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorted by Favorite");
 };
_bctoastmessageshow(_s,false);
mostCurrent._ahquickaction3dmenusort.Show((android.view.View)(mostCurrent._buttonformenusort.getObject()));
 }else if(_action_id==_actionid_menu_thumbs) { 
// Resets the thumbnail scroll state before thumbnails are shown. An item of -1 means no item to
// scroll to.
_thumbnailsscrollview2d_last_posx = (int) (0);
_thumbnailsscrollview2d_last_posy = (int) (0);
_thumbnailsscrollview2d_scrolltotheend = false;
_thumbnailsscrollview2d_scrolltoitem = false;
_thumbnailsscrollview2d_scrolltoitem_item = (int) (-1);
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Thumbs_Click");
 }else if(_action_id==_actionid_menu_shortcuts) { 
// A stored position is reused if either coordinate is above 0. Otherwise it uses the horizontal
// centre and 1000 dip below the bottom, e.g. (540, 4920) on 1080x1920 at density 3.
if (_shortcutslastxpos>0 || _shortcutslastypos>0) { 
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else {
_showshortcuts((float) (main.mostCurrent._activity.getWidth()/(double)2),(float) (main.mostCurrent._activity.getHeight()+Common.DipToCurrent((int) (1000))));
 };
 }else if(_action_id==_actionid_menu_getpicinfo) { 
Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(true));
Common.CallSubDelayed(processBA,main.getObject(),"Menu_GetPicInfo_Click");
 }else if(_action_id==_actionid_menu_maps) { 
// Picture info is read first because the coordinates checked next come from it. -1 in either
// coordinate means no map menu.
mostCurrent._gl._getpicinfo(mostCurrent.activityBA,mostCurrent._gl._filepath,mostCurrent._gl._filename);
if (mostCurrent._gl._latitude!=-1 && mostCurrent._gl._longitude!=-1) { 
mostCurrent._ahquickaction3dmenumaps.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 }else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry can't show Map, no GPS tags found."),true);
 };
 }else if(_action_id==_actionid_menu_slideshow) { 
// The demo flag is set before the call is queued, so the slideshow routine sees the right mode.
_bdemoslideshow = false;
Common.CallSubDelayed(processBA,main.getObject(),"Menu_SlideShow_Click");
 }else if(_action_id==_actionid_menu_share) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_SharePic_Click");
 }else if(_action_id==_actionid_menu_demo) { 
_bdemoslideshow = true;
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Demo_Click");
 }else if(_action_id==_actionid_menu_options) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Options1_Click");
 }else if(_action_id==_actionid_menu_help) { 
_showmsglongtouch(false);
 }else if(_action_id==_actionid_menu_shareapp) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Share_Click");
 }else if(_action_id==_actionid_menu_pro) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_GoPro_Click");
 }else if(_action_id==_actionid_menu_ratepro) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_RatePro_Click");
 }else if(_action_id==_actionid_menu_ratelite) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_RateLite_Click");
 }else if(_action_id==_actionid_menu_setwidgetfavoritepic) { 
mostCurrent._ahquickaction3dmenuwidgetfavoritepic.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 }else if(_action_id==_actionid_menu_deletefile) { 
_menu_deletefile_click("1");
 }else if(_action_id==_actionid_menu_copyfile) { 
_menu_copymovefile_click("COPY");
 }else if(_action_id==_actionid_menu_movefile) { 
_menu_copymovefile_click("MOVE");
 }else if(_action_id==_actionid_menu_setwallpaper) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_SetWallpaper_Click");
 }else if(_action_id==_actionid_menu_rotate) { 
mostCurrent._ahquickaction3dmenurotate.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 }else if(_action_id==_actionid_menu_modify) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Modify_Click");
 }else if(_action_id==_actionid_menu_instantcrop) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_InstantCrop_Click");
 }else if(_action_id==_actionid_menu_togglequickpicinfo) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_ToggleQuickPicInfo");
 }else if(_action_id==_actionid_menu_back) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Back_Click");
 };
return "";
}
/**
 * Go-to submenu choices do not stop the slideshow. Ids that match nothing are ignored.
 */
public static String  _ahquickaction3dmenugoto_click(int _id,int _action_id) throws Exception{
if (_action_id==_actionid_menu_gotonext) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Next_Click");
 }else if(_action_id==_actionid_menu_gotoprevious) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Previous_Click");
 }else if(_action_id==_actionid_menu_gotofirst) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_First_Click");
 }else if(_action_id==_actionid_menu_gotolast) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Last_Click");
 }else if(_action_id==_actionid_menu_gotolistfiles) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_ListFiles_Click");
 }else if(_action_id==_actionid_menu_gotolistfolders) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_ListFolders_Click");
 }else if(_action_id==_actionid_menu_gotoback) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Back_Click");
 }else if(_action_id==_actionid_menu_gotoshowmenu) { 
mostCurrent._ahquickaction3dmenu.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 }else if(_action_id==_actionid_menu_gotocamerafolder) { 
Common.CallSubDelayed(processBA,main.getObject(),"GoToCameraFolder");
 };
return "";
}
/**
 * Handles a quick-action menu pick. It stores or clears the favorite pic for widgets 1-3, writes
 * or deletes their picture files, then refreshes all widgets.
 */
public static String  _ahquickaction3dmenuwidgetfavoritepic_click(int _whichwidget,int _actionid) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmappic1 = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmappic2 = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmappic3 = null;
// Settings are read again first, so the save below writes back the stored values with only the
// favorite paths changed.
mostCurrent._gl._readsettings(mostCurrent.activityBA);
_bitmappic1 = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bitmappic2 = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bitmappic3 = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
if (_actionid==_actionid_menu_widget1favoritepic) {
mostCurrent._gl._settings_widget1favoritepicfilenameandpath = mostCurrent._gl._filenameandpath;
_createwidgetpic((int) (1),(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap()),"widget1_FavoritePic.jpg");
// The favorite pic is stored and written whatever the action. The success message appears only
// when widget 1's action is "1" or "9".
if ((mostCurrent._gl._settings_widget1action.equals("1") || mostCurrent._gl._settings_widget1action.equals("9"))) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Widget 2x1 Favorite Pic Set"),false);
 }else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"To show your favorite Pic in Widgets, please set in Options the appropriate Widget Action")+".",true);
 };
 }else if(_actionid==_actionid_menu_widget2favoritepic) { 
mostCurrent._gl._settings_widget2favoritepicfilenameandpath = mostCurrent._gl._filenameandpath;
_createwidgetpic((int) (2),(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap()),"widget2_FavoritePic.jpg");
if ((mostCurrent._gl._settings_widget2action.equals("1") || mostCurrent._gl._settings_widget2action.equals("9"))) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Widget 3x2 Favorite Pic Set"),false);
 }else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"To show your favorite Pic in Widgets, please set in Options the appropriate Widget Action")+".",true);
 };
 }else if(_actionid==_actionid_menu_widget3favoritepic) { 
mostCurrent._gl._settings_widget3favoritepicfilenameandpath = mostCurrent._gl._filenameandpath;
_createwidgetpic((int) (3),(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap()),"widget3_FavoritePic.jpg");
if ((mostCurrent._gl._settings_widget3action.equals("1") || mostCurrent._gl._settings_widget3action.equals("9"))) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Widget 4x3 Favorite Pic Set"),false);
 }else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"To show your favorite Pic in Widgets, please set in Options the appropriate Widget Action")+".",true);
 };
 }else if(_actionid==_actionid_menu_widgetsfavoritepic) { 
mostCurrent._gl._settings_widget1favoritepicfilenameandpath = mostCurrent._gl._filenameandpath;
mostCurrent._gl._settings_widget2favoritepicfilenameandpath = mostCurrent._gl._filenameandpath;
mostCurrent._gl._settings_widget3favoritepicfilenameandpath = mostCurrent._gl._filenameandpath;
// The image view's current bitmap is wrapped once for each widget. Each widget file is then
// written from its own wrapper.
_bitmappic1 = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap());
_bitmappic2 = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap());
_bitmappic3 = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap());
_createwidgetpic((int) (1),_bitmappic1,"widget1_FavoritePic.jpg");
_createwidgetpic((int) (2),_bitmappic2,"widget2_FavoritePic.jpg");
_createwidgetpic((int) (3),_bitmappic3,"widget3_FavoritePic.jpg");
// The plain success message appears only when all three widgets have action "1" or "9". If any one
// differs, the pictures are still written, but the hint message is shown.
if ((mostCurrent._gl._settings_widget1action.equals("1") || mostCurrent._gl._settings_widget1action.equals("9")) && (mostCurrent._gl._settings_widget2action.equals("1") || mostCurrent._gl._settings_widget2action.equals("9")) && (mostCurrent._gl._settings_widget3action.equals("1") || mostCurrent._gl._settings_widget3action.equals("9"))) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"All Widgets Favorite Pic Set"),false);
 }else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"To show your favorite Pic in Widgets, please set in Options the appropriate Widget Action")+".",true);
 };
 }else if(_actionid==_actionid_menu_widgetsfavoritepicclear) { 
mostCurrent._gl._settings_widget1favoritepicfilenameandpath = "";
mostCurrent._gl._settings_widget2favoritepicfilenameandpath = "";
mostCurrent._gl._settings_widget3favoritepicfilenameandpath = "";
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"All Widgets Favorite Pic Cleared"),false);
 };
// Settings are saved whatever the action id, even if it matched no branch. For the clear action,
// the paths are saved as empty before the picture files are deleted.
mostCurrent._gl._savesettings(mostCurrent.activityBA);
if (_actionid==_actionid_menu_widgetsfavoritepicclear) { 
// Each delete is guarded by an existence check, so a widget that never had a favorite file is
// skipped.
if (File.Exists(mostCurrent._gl._dirdefaultexternal,"widget1_FavoritePic.jpg")) { 
File.Delete(mostCurrent._gl._dirdefaultexternal,"widget1_FavoritePic.jpg");
 };
if (File.Exists(mostCurrent._gl._dirdefaultexternal,"widget2_FavoritePic.jpg")) { 
File.Delete(mostCurrent._gl._dirdefaultexternal,"widget2_FavoritePic.jpg");
 };
if (File.Exists(mostCurrent._gl._dirdefaultexternal,"widget3_FavoritePic.jpg")) { 
File.Delete(mostCurrent._gl._dirdefaultexternal,"widget3_FavoritePic.jpg");
 };
 };
// Widgets are refreshed after every action id, including one that matched no branch.
mostCurrent._gl._refreshallwidgetsdelayed(mostCurrent.activityBA);
return "";
}
/**
 * The old image view is removed and its wrapper emptied, so _showpic starts without it. A failed
 * removal is recorded and ignored.
 */
public static String  _anim_first_animationend() throws Exception{
if ((mostCurrent._imv.IsInitialized())) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Null);
 } 
       catch (Exception e110) {
			processBA.setLastException(e110);		};
};
// The force-animation flag is raised only for this one _showpic call.
_showpicforceanimation = true;
_showpic(mostCurrent._gl._filenameandpath,"First",false);
_showpicforceanimation = false;
return "";
}
public static String  _anim_last_animationend() throws Exception{
if ((mostCurrent._imv.IsInitialized())) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Null);
 } 
       catch (Exception e101) {
			processBA.setLastException(e101);		};
};
_showpicforceanimation = true;
_showpic(mostCurrent._gl._filenameandpath,"Last",false);
_showpicforceanimation = false;
return "";
}
/**
 * After the old view is removed, moving on is left to the Next menu handler.
 */
public static String  _anim_next_animationend() throws Exception{
if ((mostCurrent._imv.IsInitialized())) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Null);
 } 
       catch (Exception e92) {
			processBA.setLastException(e92);		};
};
_menu_next_click();
return "";
}
/**
 * After the old view is removed, moving back is left to the Previous menu handler.
 */
public static String  _anim_previous_animationend() throws Exception{
if ((mostCurrent._imv.IsInitialized())) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Null);
 } 
       catch (Exception e83) {
			processBA.setLastException(e83);		};
};
_menu_previous_click();
return "";
}
public static String  _anim_showpic_animationend() throws Exception{
try { 
// A failure to center is recorded, and the rest of the handler still runs.
mostCurrent._gl._centeronscreen(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._imv.getObject()),mostCurrent._activity);
 } 
       catch (Exception e77) {
			processBA.setLastException(e77);};
mostCurrent._gl._mydoevents(mostCurrent.activityBA);
// demo images, the app's own folder and e-mail attachments are not remembered as last pic
if ((mostCurrent._gl._filepath.equals(mostCurrent._gl._dirdefaultexternal+"/DemoImages") == false) && (mostCurrent._gl._filepath.equals(mostCurrent._gl._dirdefaultexternal) == false) && (mostCurrent._gl._filepath.equals("/data/data/com.android.email/files") == false)) { 
// Settings are read again before the last folder and pic are set, so the save keeps the other
// stored values.
mostCurrent._gl._readsettings(mostCurrent.activityBA);
mostCurrent._gl._settings_lastfolder = mostCurrent._gl._filepath;
mostCurrent._gl._settings_lastpicfilenameandpath = mostCurrent._gl._filenameandpath;
mostCurrent._gl._savesettings(mostCurrent.activityBA);
// A last pic is written only for widgets whose action is "0" or "3" and whose flag file exists.
// For widget 2 that means "widget2.flag" must exist, and "widget2_LastPic.png" is written.
if ((mostCurrent._gl._settings_widget1action.equals("0") || mostCurrent._gl._settings_widget1action.equals("3")) && File.Exists(mostCurrent._gl._dirdefaultexternal,"widget"+BA.NumberToString(1)+".flag")) { 
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmappic = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bitmappic = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap());
_createwidgetpic((int) (1),_bitmappic,"widget"+BA.NumberToString(1)+"_LastPic.png");
 };
if ((mostCurrent._gl._settings_widget2action.equals("0") || mostCurrent._gl._settings_widget2action.equals("3")) && File.Exists(mostCurrent._gl._dirdefaultexternal,"widget"+BA.NumberToString(2)+".flag")) { 
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmappic = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bitmappic = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap());
_createwidgetpic((int) (2),_bitmappic,"widget"+BA.NumberToString(2)+"_LastPic.png");
 };
if ((mostCurrent._gl._settings_widget3action.equals("0") || mostCurrent._gl._settings_widget3action.equals("3")) && File.Exists(mostCurrent._gl._dirdefaultexternal,"widget"+BA.NumberToString(3)+".flag")) { 
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmappic = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bitmappic = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), mostCurrent._imv.getBitmap());
_createwidgetpic((int) (3),_bitmappic,"widget"+BA.NumberToString(3)+"_LastPic.png");
 };
// Widgets are refreshed only when the last folder was recorded. Pictures from the excluded folders
// leave the widgets alone.
mostCurrent._gl._refreshallwidgetsdelayed(mostCurrent.activityBA);
 };
try { 
// Picture info and its overlays appear only when the persistent setting is "1". Each overlay is
// raised only if initialized. Since they are raised in this order, the zoom label ends on top.
if ((mostCurrent._gl._settings_picinfopersistent.equals("1"))) { 
// The manual-with-animation flag is cleared before the info is shown from here.
_showpicinfomanualwithanimation = false;
_showpicinfo();
if ((mostCurrent._lblpicinfo.IsInitialized())) { 
mostCurrent._lblpicinfo.BringToFront();};
if ((mostCurrent._imgstarpicinfo.IsInitialized())) { 
mostCurrent._imgstarpicinfo.BringToFront();};
if ((mostCurrent._imgmapsinfo.IsInitialized())) { 
mostCurrent._imgmapsinfo.BringToFront();};
if ((mostCurrent._imvexit.IsInitialized())) { 
mostCurrent._imvexit.BringToFront();};
if ((mostCurrent._lblzoom.IsInitialized())) { 
mostCurrent._lblzoom.BringToFront();};
 };
 } 
       catch (Exception e132) {
			processBA.setLastException(e132);		};
if ((mostCurrent._gl._isgif(mostCurrent.activityBA,mostCurrent._gl._filename))) { 
try { 
// Any frames from the previous gif are disposed before a new decoder replaces it. A failing load
// is only recorded as the last exception, so the picture already shown stays.
mostCurrent._gif.DisposeFrames();
mostCurrent._gif = new GifDecoder();
mostCurrent._gif.Load(mostCurrent._gl._filepath,mostCurrent._gl._filename);
if ((mostCurrent._gif.getFrameCount()>1)) { 
// The timer is created with interval 0 and only armed after the first frame is on screen and its
// own delay is known. A gif with a single frame never starts the timer and stays a still picture.
_timergif.Initialize(processBA,"TimerGif",(long) (0));
// Playback always restarts at frame 0, and the first interval is frame 0's own delay.
_frame = (int) (0);
mostCurrent._imv.setBitmap((android.graphics.Bitmap)(mostCurrent._gif.Frame((int) (0))));
_timergif.setInterval((long) (mostCurrent._gif.Delay(_frame)));
_timergif.setEnabled(true);
 };
 } 
       catch (Exception e145) {
			processBA.setLastException(e145);		};
 };
return "";
}
/**
 * Runs at the end of a slideshow transition. It drops the old image view, shows the current file
 * and plays the optional scale and zoom effects. It then rearms the demo or normal slideshow timer
 * unless a stop was requested. It always returns "".
 */
public static String  _anim_slideshow_animationend() throws Exception{
int _i = 0;
// A stop request only halts the GIF timer and returns before any view is touched, so the picture
// on screen stays as it is.
if (_stopslideshowrequired==anywheresoftware.b4a.keywords.Common.True) { 
if (_timergif.IsInitialized() && _timergif.getEnabled()) { 
_timergif.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._mydoevents(mostCurrent.activityBA);
 };
if (true) return "";
 };
if (mostCurrent._imv.IsInitialized()) {
try {
mostCurrent._imv.RemoveView();
// The field then wraps null rather than the removed view. A failure to remove is recorded with
// setLastException and the method goes on.
mostCurrent._imv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Null));
 } 
catch (Exception e) {
			processBA.setLastException(e);};
 };
if (_timergif.IsInitialized()) { 
// Pending events are processed before the enabled check and again after disabling the timer.
mostCurrent._gl._mydoevents(mostCurrent.activityBA);
if (_timergif.getEnabled()) { 
_timergif.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._mydoevents(mostCurrent.activityBA);
 };
 };
if (mostCurrent._panelforslideshow.IsInitialized()) { 
if (true) {
try {
mostCurrent._panelforslideshow.RemoveView();
 } 
catch (Exception e) {
			processBA.setLastException(e);};
 };
 };
if (_bdemoslideshow) { 
// In demo mode a short notice labels the picture as the original before it is shown.
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Original Image"),anywheresoftware.b4a.keywords.Common.False);};
_showpic(mostCurrent._gl._filenameandpath,"SlideShow",anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(_bdemoslideshow)) { 
// Pause between pictures, stopping early when the slideshow is stopped
if (anywheresoftware.b4a.keywords.Common.Not(_isanimating())) { 
if ((mostCurrent._gl._settings_enhancedtransitionpics).equals("1")) { 
if ((mostCurrent._gl._settings_slideshowadvancedanimation).equals("1")) { 
// Every wait is followed by a stop check, so a stop requested during the pause ends this method
// before the next step or the timer restart.
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
_anim_slideshow_animationend_doevents();
 }else {
_anim_slideshow_animationend_doeventshard();
if (_stopslideshowrequired) { 
if (true) return "";};
_anim_slideshow_animationend_doeventshard();
 };
 }else {
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
_anim_slideshow_animationend_doevents();
 };
if (_stopslideshowrequired) { 
if (true) return "";};
 };
// _isanimating is checked again here because its state can change during the waits above.
if ((mostCurrent._gl._settings_slideshowswitchpicsize).equals("1") && anywheresoftware.b4a.keywords.Common.Not(_isanimating())) { 
if (_isscalablepic()) { 
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
_menu_changescale_click();
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
_menu_changescale_click();
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
 }else {
// Picture cannot be rescaled: briefly zoom out and back in instead
_zoom = (float) (_zoom-10);
mostCurrent._pz._setzoom(_zoom);
if ((mostCurrent._gl._settings_zoomshow).equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));};
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (1000));
if (_stopslideshowrequired) { 
if (true) return "";};
// Adding back the same 10 returns _zoom to its value before the dip, and both changes go through
// _pz._setzoom.
_zoom = (float) (_zoom+10);
mostCurrent._pz._setzoom(_zoom);
if ((mostCurrent._gl._settings_zoomshow).equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));};
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
 };
 };
if ((mostCurrent._gl._settings_slideshowzoom).equals("1") && anywheresoftware.b4a.keywords.Common.Not(_isanimating())) { 
// Remove leftover MoveImv_ images before the zoom effect
{
final int step = 1;
final int limit = (int) (6);
_i = (int) (1) ;
// Runs for i = 1 to 6 inclusive, deleting MoveImv_1.jpg to MoveImv_6.jpg only where they exist.
for (;_i <= limit ;_i = _i + step ) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"MoveImv_"+BA.NumberToString(_i)+".jpg")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal,"MoveImv_"+BA.NumberToString(_i)+".jpg");
 };
 }
};
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
_slideshowzoom();
_anim_slideshow_animationend_doevents();
if (_stopslideshowrequired) { 
if (true) return "";};
 };
 };
if (_stopslideshowrequired) { 
if (true) return "";};
if (_bdemoslideshow) { 
// Dividing by a double keeps fractional seconds: an interval of 6 gives 6/2*1000-500 = 2500 ms,
// and 5 gives 2000 ms rather than a truncated value.
_timerdemoslideshow.Initialize(processBA,"TimerDemoSlideShow",(long) (gl._slideshowdemointerval/(double)2*1000-500));
_timerdemoslideshow.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// The slideshow timer is restarted only for these zoom / zoom-move settings
if (!((mostCurrent._gl._settings_slideshowzoom).equals("0") && (mostCurrent._gl._settings_slideshowzoommove).equals("0") || (mostCurrent._gl._settings_slideshowzoom).equals("1") && (mostCurrent._gl._settings_slideshowzoommove).equals("0") || (mostCurrent._gl._settings_slideshowzoom).equals("1") && _isanimating() || (mostCurrent._gl._settings_slideshowzoom).equals("0") && (mostCurrent._gl._settings_slideshowzoommove).equals("1"))) { 
if (true) return "";};
// The interval setting is a string of seconds, so "2.5" gives 2500 ms; a non-numeric value makes
// parseDouble throw out of this method.
_timerslideshow.Initialize(processBA,"TimerSlideShow",(long) (Double.parseDouble(mostCurrent._gl._settings_slideshowinterval)*1000));
_timerslideshow.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Fixed 1500 ms pause between slideshow steps.
 */
public static String  _anim_slideshow_animationend_doevents() throws Exception{
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (1500));
return "";
}
public static String  _anim_slideshow_animationend_doeventshard() throws Exception{
mostCurrent._gl._delaymillisecondshard(mostCurrent.activityBA,(long) (1500));
return "";
}
public static String  _bctoastmessageshow(String _s,boolean _bshort) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_bshort)) { 
mostCurrent._toast._durationms = mostCurrent._gl._bctoastshortdurationms;
 }else {
mostCurrent._toast._durationms = mostCurrent._gl._bctoastlongdurationms;
 };
mostCurrent._toast._maxheight = mostCurrent._gl._bctoastmaxheight;
// The text goes inside [plain] tags for _toast._show, and SmartStringFormatter with an empty
// format turns _s into a string.
mostCurrent._toast._show("[plain]"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_s))+"[/plain]");
return "";
}
public static String  _buttondeletepic_click() throws Exception{
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
_menu_deletefile_click("1");
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.True;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
return "";
}
public static String  _buttondeletepic_longclick() throws Exception{
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Delete"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _buttonfirstpicpanel_touch(int _action,float _x,float _y) throws Exception{
// 0 = touch down, 1 = touch up
switch (BA.switchObjectToInt(_action,new Object[] {0,1})) {
case 0:
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
// Touch down starts scrolling the image up only while its top is more than 5 dip above the screen.
if (mostCurrent._imv.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))<0) { 
_timermover.Initialize(processBA,"ImvUp",_timermoverinterval);
_timermover.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
 break;
case 1:
// A press that scrolled leaves the mover enabled, so the first-picture dialog is offered only when
// no scrolling happened and the top edge is in view.
if (anywheresoftware.b4a.keywords.Common.Not(_timermover.getEnabled()) && mostCurrent._imv.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))>=0) { 
String _squest = mostCurrent._gl._trad(mostCurrent.activityBA,"Go to First Pic")+"?";
if (mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,_squest,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Yes"),mostCurrent._gl._trad(mostCurrent.activityBA,"No"),"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png"))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_menu_first_click();
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.True;
// With enhanced transitions the shortcuts wait 500 ms before they are shown again.
if ((mostCurrent._gl._settings_enhancedtransitionpics).equals("1")) { 
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
 };
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 };
 };
_timermover.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
return "";
}
public static String  _buttonhelp_click() throws Exception{
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
_showmsglongtouch(anywheresoftware.b4a.keywords.Common.False);
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.True;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
_hidenavigationbar();
return "";
}
public static String  _buttonhelp_longclick() throws Exception{
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Help"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _buttonlastpicpanel_touch(int _action,float _x,float _y) throws Exception{
// 0 = touch down, 1 = touch up
switch (BA.switchObjectToInt(_action,new Object[] {0,1})) {
case 0:
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
// The image scrolls down only while its bottom edge, less 5 dip, reaches or passes the screen
// height.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))<mostCurrent._activity.getHeight())) { 
_timermover.Initialize(processBA,"ImvDown",(long) (_timermoverinterval));
_timermover.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
 break;
case 1:
// The last-picture dialog is offered only when no scrolling happened and the bottom edge is within
// 5 dip of the screen.
if (anywheresoftware.b4a.keywords.Common.Not(_timermover.getEnabled()) && mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))<=mostCurrent._activity.getHeight()) { 
String _squest = mostCurrent._gl._trad(mostCurrent.activityBA,"Go to Last Pic")+"?";
if (mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,_squest,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Yes"),mostCurrent._gl._trad(mostCurrent.activityBA,"No"),"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png"))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_menu_last_click();
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.True;
if ((mostCurrent._gl._settings_enhancedtransitionpics).equals("1")) { 
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
 };
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 };
 };
_timermover.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
return "";
}
public static String  _buttonmenu_click() throws Exception{
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
// Unless picture info is set to persist, the info overlays are hidden before the menu opens. Each
// one is checked with IsInitialized because it may not have been created.
if ((mostCurrent._gl._settings_picinfopersistent).equals("0")) { 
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
if (mostCurrent._buttonformenu.IsInitialized()) { 
mostCurrent._ahquickaction3dmenulongclick.Show(mostCurrent._buttonformenu.getObject());
if ((mostCurrent._gl._settings_zoomshow).equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
// CallSubDelayed2 queues ShowZoom to run after this handler returns, not inside it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,getObject(),"ShowZoom",anywheresoftware.b4a.keywords.Common.True);};
 };
return "";
}
public static String  _buttonmenu_longclick() throws Exception{
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Menu"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _buttonnextpanel_touch(int _action,float _x,float _y) throws Exception{
// 0 = touch down, 1 = touch up
switch (BA.switchObjectToInt(_action,new Object[] {0,1})) {
case 0:
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
// Scrolling right is started only when zoomed away from _zoominiziale and the right edge extends
// past the screen width.
if (anywheresoftware.b4a.keywords.Common.Not(_zoom==_zoominiziale) && ( anywheresoftware.b4a.keywords.Common.Not(mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))<mostCurrent._activity.getWidth())  )) {
_timermover.Initialize(processBA,"ImvRight",(long) (_timermoverinterval));
_timermover.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
 break;
case 1:
// It moves to the next picture when no scroll ran and either the right edge is in view or the zoom
// is at its initial value.
if (anywheresoftware.b4a.keywords.Common.Not(_timermover.getEnabled()) && ( mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))<=mostCurrent._activity.getWidth()  || _zoom==_zoominiziale)) { 
_menu_next_click();
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.True;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 };
_timermover.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
return "";
}

public static String  _buttonoptions_click() throws Exception{

		// These flags select the mode options1 opens in. Only one of the called-from flags is true
		// here: plain shortcut config.
		mostCurrent._gl._options1_configuregridcolumns = false;
mostCurrent._gl._options1_configuremaxpicsinfolder = false;
mostCurrent._gl._options1_configurecompressquality = false;
mostCurrent._gl._boptions1calledfrommain = true;
mostCurrent._gl._bcalledfromwidgetforconfigwidgets = false;
mostCurrent._gl._bcalledfromwidgetforconfig = false;
mostCurrent._gl._bcalledfromshortcutforconfigslideshow = false;
mostCurrent._gl._bcalledfromshortcutforconfig = true;


// Stored brightness is applied before leaving, only when max brightness is on and a nonzero value
// was saved.
if (mostCurrent._gl._settings_maxscreenbrightness.equals("1")) { 
   if (mostCurrent._gl._currentbrightness!=0) {
       mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
   }
}

mostCurrent._gl._my_startactivity(mostCurrent.activityBA,(Object)(mostCurrent._options1.getObject()));
return "";
}

public static String  _buttonoptions_longclick() throws Exception{

// A long click acts exactly like a click.
_buttonoptions_click();
return "";

}

public static String  _buttonpreviouspanel_touch(int _action,float _x,float _y) throws Exception{

// Action 0 is press and 1 is release. Moves and other actions are ignored.
switch (_action) {
case 0: {
  mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
// Holding pans the picture only when it is zoomed and its left edge is more than 5 dip off screen.
// Otherwise no timer starts.
if ((_zoom!=_zoominiziale) && mostCurrent._imv.getLeft()+Common.DipToCurrent(5)<0)  {
_timermover.Initialize(processBA,"ImvLeft",_timermoverinterval);
_timermover.setEnabled(true);
                      }
 break; }
case 1: {
// A timer that never started means a short tap. It goes to the previous picture only when the
// image is unzoomed or already at its left edge, so a tap during panning does not change picture.
if (_timermover.getEnabled()==false ) {
  if (mostCurrent._imv.getLeft()+Common.DipToCurrent(5) >=0 || _zoom==_zoominiziale ){
_menu_previous_click();

_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
                   }
                   }
// Always stopped on release, whether or not it was started.
_timermover.setEnabled(false);


 break; }
}
;
return "";
}

public static String  _buttonrotatepic_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

// Set before the menu is shown so its handlers can tell it was opened from a shortcut button.
_startfromshortcutsbutton = true;
		
mostCurrent._ahquickaction3dmenurotate.Show((View)(mostCurrent._buttonformenu.getObject()));
return "";
}

public static String  _buttonrotatepic_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Rotate Pic"	),false);
return "";
}

public static String  _buttonsharepic_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

_menu_sharepic_click();
_hidenavigationbar();
return "";
}

public static String  _buttonsharepic_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Share this Pic"	),false);
return "";
}

public static String  _buttonshowthumbnails_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

_hideshortcuts();
_hidethumbnails(true);
// Thumbnail scroll state is reset so the thumbnails open at the start with no target item, where
// -1 means none.
_thumbnailsscrollview2d_last_posx=0;
_thumbnailsscrollview2d_last_posy=0;
_thumbnailsscrollview2d_scrolltotheend=false;
_thumbnailsscrollview2d_scrolltoitem=false;
_thumbnailsscrollview2d_scrolltoitem_item=-1;
_menu_thumbs_click();
return "";
}

public static String  _buttonshowthumbnails_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Thumbnails"	),false);
return "";
}

public static String  _buttonstartslideshow_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

_hideshortcuts();
_hidethumbnails(true);
_bdemoslideshow = false;
_menu_slideshow_click();
return "";
}

public static String  _buttonstartslideshow_longclick() throws Exception{

_hidenavigationbar();
mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

_hideshortcuts();
_hidethumbnails(false);

mostCurrent._gl._options1_configuregridcolumns = false;
mostCurrent._gl._options1_configuremaxpicsinfolder = false;
mostCurrent._gl._options1_configurecompressquality = false;
mostCurrent._gl._boptions1calledfrommain = true;
mostCurrent._gl._bcalledfromwidgetforconfigwidgets = false;
mostCurrent._gl._bcalledfromwidgetforconfig = false;
// Same setup as the options button, but it opens the slideshow configuration instead.
mostCurrent._gl._bcalledfromshortcutforconfigslideshow = true;
mostCurrent._gl._bcalledfromshortcutforconfig = false;

if (mostCurrent._gl._settings_maxscreenbrightness.equals("1")) { 
   if (mostCurrent._gl._currentbrightness!=0) {
       mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
   }
}

mostCurrent._gl._my_startactivity(mostCurrent.activityBA,(Object)(mostCurrent._options1.getObject()));
return "";
}

public static String  _buttontogglefullscreenpic_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

_togglefullscreenpic();

_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
return "";
}

public static String  _buttontogglefullscreenpic_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Switch Full Screen Pic"	),false);
return "";
}

public static String  _buttontogglepicsize_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

_menu_changescale_click();

_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
return "";
}

public static String  _buttontogglepicsize_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Switch Pic Size"	),false);
return "";
}

public static String  _buttontogglequickpicinfo_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 

_menu_togglequickpicinfo();

_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
return "";
}

public static String  _buttontogglequickpicinfo_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Show & Hide Pic Info"	),false);
return "";
}

public static String  _buttonviewfileinfo_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 
// Both subs are queued in this order and run after this handler, so the shortcuts are shown and
// the navigation bar hidden first.
Common.CallSubDelayed2(processBA,getObject(),"ShowZoom",true);
Common.CallSubDelayed(processBA,getObject(),"Menu_GetPicInfo_Click");
_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
_hidenavigationbar();
return "";
}

public static String  _buttonviewfileinfo_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"File Info"	),false);
return "";
}

public static String  _buttonviewinmap_click() throws Exception{

mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 
mostCurrent._gl._getpicinfo(mostCurrent.activityBA,mostCurrent._gl._filepath,mostCurrent._gl._filename);
// -1 in either coordinate counts as having no GPS tag.
if (mostCurrent._gl._latitude !=-1 && mostCurrent._gl._longitude!=-1) {  
     _startfromshortcutsbutton = true;
mostCurrent._ahquickaction3dmenumaps.Show((View)(mostCurrent._buttonformenu.getObject()));
}
else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry can't show Map, no GPS tags found."	),true);
_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
}
return "";
}

public static String  _buttonviewinmap_longclick() throws Exception{

_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"View in Map"	),false);
return "";
}

public static String  _buttonzoomminuspanel_touch(int _action,float _x,float _y) throws Exception{

// An uninitialized image view ends any running zoom timer and ignores the touch.
if (mostCurrent._imv.IsInitialized()==false) {                                
_timerzoomminus.setEnabled(false);
return ""; 
}
// Zoom-out stops at a third of the fit-whole-image zoom, e.g. _zoomallimage 120 stops at 40. The
// check runs before the switch, so a release at the limit also skips the edge clamping below.
if (_zoom<=(_zoomallimage/3.0)) {
_timerzoomminus.setEnabled(false);
return "";
}

switch (_action) {
case 0: {
  mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 
// Re-initialized on every press so the current interval is used and ticks go to TimerZoomMinus.
_timerzoomminus.Initialize(processBA,"TimerZoomMinus",_timerzoomminusinterval);
_timerzoomminus.setEnabled(true);
 break; }
case 1: {
_timerzoomminus.setEnabled(false);

                      // On release, the view is pulled back so no gap shows. Left and top are
                      // first clamped to 0. Then, if the right or bottom edge sits inside the
                      // screen, the view is shifted to end at that edge. E.g. screen 1080, view
                      // 1500 wide at left -600 has its right edge at 900, so left becomes -420.
                      if (mostCurrent._imv.getTop()>0) { 
mostCurrent._imv.setTop(0);
                      }
                      if (mostCurrent._imv.getLeft()>0) { 
mostCurrent._imv.setLeft(0);
                      }
         if (mostCurrent._imv.getLeft()<=0) {
          if (mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()<mostCurrent._activity.getWidth()) {
mostCurrent._imv.setLeft(mostCurrent._activity.getWidth()-mostCurrent._imv.getWidth());
           }
		 }
         if (mostCurrent._imv.getTop()<=0) {
          if (mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()<mostCurrent._activity.getHeight()) {
mostCurrent._imv.setTop(mostCurrent._activity.getHeight()-mostCurrent._imv.getHeight());
           }
         }
// If either side fits the screen, centring overrides the clamping above.
if (mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth()|| mostCurrent._imv.getHeight()<=mostCurrent._activity.getHeight()) {
mostCurrent._gl._centeronscreen(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._imv.getObject())),(ActivityWrapper)(mostCurrent._activity));
}
// The zoom label is refreshed if the setting asks for it or if it is already showing. The call is
// delayed, so it runs after this handler returns.
if (mostCurrent._gl._settings_zoomshow.equals("1")|| (mostCurrent._lblzoom.IsInitialized()==true && mostCurrent._lblzoom.getVisible()==true) ) {
Common.CallSubDelayed2(processBA,getObject(),"ShowZoom",true);
}



_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);




 break; }
}
;
return "";
}

public static String  _buttonzoompluspanel_touch(int _action,float _x,float _y) throws Exception{

if (mostCurrent._imv.IsInitialized()==false) {                                
_timerzoomplus.setEnabled(false);
return ""; }

// Zoom-in stops once the zoom is 800 or more above the fit-whole-image zoom, e.g. _zoomallimage
// 100 and _zoom 900 give 1000 - 100 = 900. The longer 25 ms vibration tells the user the limit is
// reached.
if ((_zoom+100)-_zoomallimage>=900) {
_timerzoomplus.setEnabled(false);
mostCurrent._gl._myvibrate(mostCurrent.activityBA,25);
 return ""; }


switch (_action) {
case 0: {
  mostCurrent._gl._myvibrate(mostCurrent.activityBA,5);
 
// Re-initialized on every press so the current interval is used and ticks go to TimerZoomPlus.
_timerzoomplus.Initialize(processBA,"TimerZoomPlus",_timerzoomplusinterval);
_timerzoomplus.setEnabled(true);

 break; }
case 1: {
_timerzoomplus.setEnabled(false);

if (mostCurrent._gl._settings_zoomshow.equals("1")|| (mostCurrent._lblzoom.IsInitialized()==true && mostCurrent._lblzoom.getVisible()==true) ) {
Common.CallSubDelayed2(processBA,getObject(),"ShowZoom",true);
}


_panelshortcuts_button_clicked = true;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 
 break; }
}
;
return "";
}

    /**
     * Scales the picture for widget 1, 2 or 3 and writes it as a JPEG at quality 100 to fileName
     * in gl._dirdefaultexternal. Any other widgetNumber skips the scaling step, but the framing
     * and writing still happen. Uses mostCurrent.activityBA, so an activity instance must be
     * current.
     */
    public static String _createwidgetpic(int widgetNumber, B4XViewWrapper.B4XBitmapWrapper bitmap, String fileName) throws Exception {
        // Scale the picture to the widget's size, swapping width and height for portrait pictures
        if (widgetNumber == 1) {
            // A square picture takes the width-first branch, the same as a landscape one.
            if (bitmap.getWidth() >= bitmap.getHeight()) {
                // The picture is first scaled with createScaledBitmap, and then that result is
                // passed through gl._resizeimage at the same target size.
                B4XViewWrapper.B4XBitmapWrapper scaled = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        gl._rsimage.createScaledBitmap(bitmap.getObject(), gl._widget1picwidth, gl._widget1picheight, true));
                CanvasWrapper.BitmapWrapper source = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        (Bitmap) scaled.getObject());
                bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) gl._resizeimage(mostCurrent.activityBA, source, gl._widget1picwidth, gl._widget1picheight).getObject());
            } else {
                // Width and height are swapped here, so a portrait picture gets the target's long
                // side as its height.
                B4XViewWrapper.B4XBitmapWrapper scaled = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        gl._rsimage.createScaledBitmap(bitmap.getObject(), gl._widget1picheight, gl._widget1picwidth, true));
                CanvasWrapper.BitmapWrapper source = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        (Bitmap) scaled.getObject());
                bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) gl._resizeimage(mostCurrent.activityBA, source, gl._widget1picheight, gl._widget1picwidth).getObject());
            }
        } else if (widgetNumber == 2) {
            if (bitmap.getWidth() >= bitmap.getHeight()) {
                B4XViewWrapper.B4XBitmapWrapper scaled = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        gl._rsimage.createScaledBitmap(bitmap.getObject(), gl._widget2picwidth, gl._widget2picheight, true));
                CanvasWrapper.BitmapWrapper source = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        (Bitmap) scaled.getObject());
                bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) gl._resizeimage(mostCurrent.activityBA, source, gl._widget2picwidth, gl._widget2picheight).getObject());
            } else {
                B4XViewWrapper.B4XBitmapWrapper scaled = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        gl._rsimage.createScaledBitmap(bitmap.getObject(), gl._widget2picheight, gl._widget2picwidth, true));
                CanvasWrapper.BitmapWrapper source = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        (Bitmap) scaled.getObject());
                bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) gl._resizeimage(mostCurrent.activityBA, source, gl._widget2picheight, gl._widget2picwidth).getObject());
            }
        } else if (widgetNumber == 3) {
            if (bitmap.getWidth() >= bitmap.getHeight()) {
                B4XViewWrapper.B4XBitmapWrapper scaled = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        gl._rsimage.createScaledBitmap(bitmap.getObject(), gl._widget3picwidth, gl._widget3picheight, true));
                CanvasWrapper.BitmapWrapper source = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        (Bitmap) scaled.getObject());
                bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) gl._resizeimage(mostCurrent.activityBA, source, gl._widget3picwidth, gl._widget3picheight).getObject());
            } else {
                B4XViewWrapper.B4XBitmapWrapper scaled = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        gl._rsimage.createScaledBitmap(bitmap.getObject(), gl._widget3picheight, gl._widget3picwidth, true));
                CanvasWrapper.BitmapWrapper source = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        (Bitmap) scaled.getObject());
                bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) gl._resizeimage(mostCurrent.activityBA, source, gl._widget3picheight, gl._widget3picwidth).getObject());
            }
        }
        // The frame and rounded corners are applied only while this setting is "0". Otherwise the
        // scaled bitmap is written unchanged.
        if (gl._settings_nowidgetscale.equals("0")) {
            // The setting may hold a decimal. It is truncated, so "2.7" becomes 2, and on a screen
            // of 7 or more it is then tripled to 6.
            int frameSize = (int) Double.parseDouble(gl._settings_widgetsframesize);
            // Larger screens get a thicker frame
            if (gl._screensize >= 7.0) {
                frameSize *= 3;
            }
            // Only widget 1 caps the frame, at 15 on large screens and 5 otherwise. Widgets 2 and
            // 3 keep the uncapped value.
            if (widgetNumber == 1) {
                if (gl._screensize >= 7.0) {
                    if (frameSize > 15) {
                        frameSize = 15;
                    }
                } else if (frameSize > 5) {
                    frameSize = 5;
                }
                int cornerRadius = gl._screensize >= 7.0 ? Common.DipToCurrent(20) : Common.DipToCurrent(9);
                BA ba = mostCurrent.activityBA;
                bitmap = gl._createroundrectbitmap(ba, bitmap, cornerRadius, gl._getwidgetsframecolor(ba),
                        frameSize * Common.DipToCurrent(1));
            } else if (widgetNumber == 2) {
                int cornerRadius = Common.DipToCurrent(20);
                BA ba = mostCurrent.activityBA;
                bitmap = gl._createroundrectbitmap(ba, bitmap, cornerRadius, gl._getwidgetsframecolor(ba),
                        frameSize * Common.DipToCurrent(1));
            } else if (widgetNumber == 3) {
                int cornerRadius = Common.DipToCurrent(20);
                BA ba = mostCurrent.activityBA;
                bitmap = gl._createroundrectbitmap(ba, bitmap, cornerRadius, gl._getwidgetsframecolor(ba),
                        frameSize * Common.DipToCurrent(1));
            }
            CanvasWrapper.BitmapWrapper framed = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    (Bitmap) bitmap.getObject());
            // The last two arguments are passed as 0 after the rounded frame is drawn.
            bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                    (Bitmap) _setwidgetsthumbsrounded(framed, gl._getwidgetsframecolor(mostCurrent.activityBA), 0, 0)
                    .getObject());
        }
        File.OutputStreamWrapper out = File.OpenOutput(gl._dirdefaultexternal, fileName, false);
        bitmap.WriteToStream(out.getObject(), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
        out.Close();
        return "";
    }

    /**
     * Replaces the last picture of each widget with a bundled placeholder. Only the exact,
     * case-sensitive "VIDEO" selects the movie image; every other value selects the not-an-image
     * placeholder.
     */
    public static String _createwidgetslastpic(String mediaType) throws Exception {
        String assetName;
        if (mediaType.equals("VIDEO")) {
            assetName = "movie480.png";
        } else {
            assetName = "notimage512.png";
        }
        // A widget is redrawn only when its action setting is "0" and its flag file exists. Each
        // widget loads its own copy of the asset because _createwidgetpic replaces the bitmap it
        // is given.
        if (gl._settings_widget1action.equals("0")) {
            if (File.Exists(gl._dirdefaultexternal, new StringBuilder().append("widget1").append(".flag").toString())) {
                _createwidgetpic(1,
                        (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) Common.LoadBitmap(File.getDirAssets(), assetName).getObject()),
                        new StringBuilder().append("widget1").append("_LastPic.png").toString());
            }
        }
        if (gl._settings_widget2action.equals("0")) {
            if (File.Exists(gl._dirdefaultexternal, new StringBuilder().append("widget2").append(".flag").toString())) {
                _createwidgetpic(2,
                        (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) Common.LoadBitmap(File.getDirAssets(), assetName).getObject()),
                        new StringBuilder().append("widget2").append("_LastPic.png").toString());
            }
        }
        if (gl._settings_widget3action.equals("0")) {
            if (File.Exists(gl._dirdefaultexternal, new StringBuilder().append("widget3").append(".flag").toString())) {
                _createwidgetpic(3,
                        (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) Common.LoadBitmap(File.getDirAssets(), assetName).getObject()),
                        new StringBuilder().append("widget3").append("_LastPic.png").toString());
            }
        }
        return "";
    }

    /**
     * Click handler for the shortcut panel's mover. It flips the stored big/small setting and
     * rebuilds the panel at its old position.
     */
    public static String _dv_click() throws Exception {
        gl._myvibrate(mostCurrent.activityBA, 5L);
        // Settings are re-read first, so the toggle flips the stored value rather than a stale one
        // in memory.
        gl._readsettings(mostCurrent.activityBA);
        int top = mostCurrent._panelshortcuts.getTop();
        int left = mostCurrent._panelshortcuts.getLeft();
        // Toggle between the small and big shortcut panel, keeping its bottom edge in place
        int heightChange;
        if (gl._settings_shortcutsbig.equals("0")) {
            gl._settings_shortcutsbig = "1";
            // Growing gives a negative change, so the top moves up. With big 300 and small 200, a
            // top of 500 becomes 400.
            heightChange = (_panelshortcutsbigheight - _panelshortcutssmallheight) * -1;
        } else {
            gl._settings_shortcutsbig = "0";
            heightChange = _panelshortcutsbigheight - _panelshortcutssmallheight;
        }
        // The new size is saved before the panel is rebuilt.
        gl._savesettings(mostCurrent.activityBA);
        _hideshortcuts();
        _hidethumbnails(true);
        _panelshortcuts_mover_clicked = true;
        double activityWidth = mostCurrent._activity.getWidth();
        // The panel is rebuilt at a point below the visible screen, and then moved to the
        // remembered left and adjusted top.
        _showshortcuts((float) (activityWidth / 2.0), mostCurrent._activity.getHeight() + Common.DipToCurrent(1000));
        mostCurrent._panelshortcuts.setLeft(left);
        int newTop = top + heightChange;
        // Only the panel's top is clamped to 0. _dv_move below still receives the unclamped
        // newTop.
        if (newTop < 0) {
            mostCurrent._panelshortcuts.setTop(0);
        } else {
            mostCurrent._panelshortcuts.setTop(newTop);
        }
        // The drag helper is cleared and set up again with the panel object and the max bounds.
        mostCurrent._draggableviewpanelshortcuts._clear();
        _dv_move(left, newTop);
        mostCurrent._draggableviewpanelshortcuts._initialize(mostCurrent.activityBA, mostCurrent._activity,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._panelshortcuts.getObject()), _panelshortcuts_max_top,
                _panelshortcuts_max_bottom, _panelshortcuts_max_left, _panelshortcuts_max_right, getObject(), "Dv");
        // The panel is brought to the front so that it stays above the thumbnails and other views.
        mostCurrent._panelshortcuts.BringToFront();
        return "";
    }

    /**
     * Records the panel's horizontal centre and its bottom edge, including the mover. With left
     * 100, width 200, top 50, height 300 and mover 40, this gives x 200 and y 390.
     */
    public static String _dv_move(float left, float top) throws Exception {
        double x = left;
        double width = _panelshortcutswidth;
        _shortcutslastxpos = (float) (x + width / 2.0);
        _shortcutslastypos = top + _panelshortcutsheight + _panelshortcutsmoverheight;
        // The position is stored per orientation. A square activity counts as landscape.
        if (mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth()) {
            gl._shortcutslastxpos_portrait = _shortcutslastxpos;
            gl._shortcutslastypos_portrait = _shortcutslastypos;
        } else {
            gl._shortcutslastxpos_landscape = _shortcutslastxpos;
            gl._shortcutslastypos_landscape = _shortcutslastypos;
        }
        return "";
    }

    public static String _finish() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    // Resets the activity's global variables and menu action ids to their initial values.
    public static String _globals() throws Exception {
        // Every instance field is reached through main.mostCurrent, so it must already point at
        // the running instance or this line throws a NullPointerException. Each wrapper is
        // replaced by a new, uninitialized object, and whatever the old one held is dropped from
        // these fields.
        main.mostCurrent._listviewfiles = new List();
        main.mostCurrent._pz = new pinchzoomandmove();
        main.mostCurrent._imv = new ImageViewWrapper();
        _zoom = 0.0F;
        _zoomallimage = 0.0F;
        _zoominiziale = 0.0F;
        _imvwidthiniziale = 0;
        _imvheightiniziale = 0;
        _bmenucreated = false;
        _startx = 0.0F;
        _starty = 0.0F;
        _startzoom = 0.0F;
        _lastx = 0.0F;
        _lasty = 0.0F;
        _currentdate_action_down = 0L;
        _currentdate_click = 0L;
        // The items of each ICSMenu are numbered by the _actionid_ fields set right after it.
        // Creating the menu anew here leaves it empty, so items have to be added again after every
        // reset.
        main.mostCurrent._ahquickaction3dmenu = new ICSMenu();
        // These ids are not in order (24 is set after 107) and have gaps (8, 9, 13, 16). Only
        // their values matter, not the order in which they are assigned.
        _actionid_menu_sortlist = 4;
        _actionid_menu_changescale = 5;
        _actionid_menu_togglefullscreen = 6;
        _actionid_menu_thumbs = 7;
        _actionid_menu_slideshow = 10;
        _actionid_menu_share = 11;
        _actionid_menu_demo = 12;
        _actionid_menu_options = 14;
        _actionid_menu_help = 15;
        _actionid_menu_getpicinfo = 17;
        _actionid_menu_maps = 18;
        _actionid_menu_goto = 19;
        _actionid_menu_setwidgetfavoritepic = 20;
        _actionid_menu_deletefile = 21;
        _actionid_menu_copyfile = 22;
        _actionid_menu_movefile = 23;
        _actionid_menu_pro = 98;
        _actionid_menu_ratepro = 99;
        _actionid_menu_ratelite = 100;
        _actionid_menu_setwallpaper = 101;
        _actionid_menu_rotate = 102;
        _actionid_menu_modify = 103;
        _actionid_menu_instantcrop = 104;
        _actionid_menu_togglequickpicinfo = 105;
        _actionid_menu_shortcuts = 106;
        _actionid_menu_back = 107;
        _actionid_menu_shareapp = 24;
        main.mostCurrent._ahquickaction3dmenugoto = new ICSMenu();
        // The go-to menu uses 50 to 58, a range no other menu in this method uses.
        _actionid_menu_gotonext = 50;
        _actionid_menu_gotoprevious = 51;
        _actionid_menu_gotofirst = 52;
        _actionid_menu_gotolast = 53;
        _actionid_menu_gotolistfiles = 54;
        _actionid_menu_gotolistfolders = 55;
        _actionid_menu_gotoback = 56;
        _actionid_menu_gotoshowmenu = 57;
        _actionid_menu_gotocamerafolder = 58;
        main.mostCurrent._ahquickaction3dmenusort = new ICSMenu();
        _actionid_menu_sortbyname = 60;
        _actionid_menu_sortbytime = 61;
        _actionid_menu_sortbytimeasc = 62;
        _actionid_menu_sortbycameratime = 63;
        _actionid_menu_sortbycameratimeasc = 64;
        _actionid_menu_sortbynamedesc = 65;
        _actionid_menu_sortshowmenu = 66;
        _actionid_menu_sortbyfavorite = 67;
        main.mostCurrent._ahquickaction3dmenulongclick = new ICSMenu();
        // The long-click menu uses 70 to 87, also unused by the other menus.
        _actionid_menu_contestshowmenu = 70;
        _actionid_menu_contestgoto = 71;
        _actionid_menu_contestshowthumbs = 72;
        _actionid_menu_contestchangescale = 73;
        _actionid_menu_contesttogglefullscreen = 74;
        _actionid_menu_contestslideshow = 75;
        _actionid_menu_contestshowpicinfo = 76;
        _actionid_menu_contestmaps = 77;
        _actionid_menu_contestlistfolders = 78;
        _actionid_menu_contestpro = 79;
        _actionid_menu_contestback = 80;
        _actionid_menu_contestdeletefile = 81;
        _actionid_menu_contestrotate = 82;
        _actionid_menu_contestmodify = 83;
        _actionid_menu_contesttogglequickpicinfo = 84;
        _actionid_menu_contestshortcuts = 85;
        _actionid_menu_contest_sortlist = 86;
        _actionid_menu_contestshare = 87;
        main.mostCurrent._ahquickaction3dmenumaps = new ICSMenu();
        // 92 is given to _actionid_menu_mapsshowmenu here and to _actionid_menu_rotateshowmenu
        // further down. A handler cannot tell these two apart by the number alone.
        _actionid_menu_mapsbycoordinates = 90;
        _actionid_menu_mapsbyaddress = 91;
        _actionid_menu_mapsshowmenu = 92;
        main.mostCurrent._ahquickaction3dmenuwidgetfavoritepic = new ICSMenu();
        // 100 to 104 are the same numbers as _actionid_menu_ratelite, _setwallpaper, _rotate,
        // _modify and _instantcrop in the main menu.
        _actionid_menu_widget1favoritepic = 100;
        _actionid_menu_widget2favoritepic = 101;
        _actionid_menu_widget3favoritepic = 102;
        _actionid_menu_widgetsfavoritepic = 103;
        _actionid_menu_widgetsfavoritepicclear = 104;
        main.mostCurrent._ahquickaction3dmenurotate = new ICSMenu();
        // The rotate menu numbers from 1, so _actionid_menu_rotate_restore (4) equals
        // _actionid_menu_sortlist.
        _actionid_menu_rotate_right = 1;
        _actionid_menu_rotate_left = 2;
        _actionid_menu_rotate_180 = 3;
        _actionid_menu_rotate_restore = 4;
        _actionid_menu_rotateshowmenu = 92;
        main.mostCurrent._buttonformenu = new ButtonWrapper();
        main.mostCurrent._buttonformenusort = new ButtonWrapper();
        main.mostCurrent._panelforslideshow = new PanelWrapper();
        _bfirstslide = false;
        _bdemoslideshow = false;
        main.mostCurrent._backgroundbitmap = new CanvasWrapper.BitmapWrapper();
        main.mostCurrent._geocoder1 = new GeocoderWrapper();
        main.mostCurrent._geocoder2 = new GeocoderWrapper();
        // Strings start as empty rather than null, so they can be compared or concatenated without
        // a null check right after a reset.
        _msgdetails = "";
        main.mostCurrent._lblzoom = new LabelWrapper();
        main.mostCurrent._pphonewakestate = new Phone.PhoneWakeState();
        main.mostCurrent._appimgsplash = new ImageViewWrapper();
        _startingintenturi = "";
        main.mostCurrent._lblpicinfo = new LabelWrapper();
        main.mostCurrent._imgstarpicinfo = new ImageViewWrapper();
        main.mostCurrent._imgmapsinfo = new ImageViewWrapper();
        main.mostCurrent._imvexit = new ImageViewWrapper();
        _startyexit = 0.0F;
        _startxexit = 0.0F;
        main.mostCurrent._buttonzoomplus = new ButtonWrapper();
        main.mostCurrent._buttontogglefullscreenpic = new ButtonWrapper();
        main.mostCurrent._buttonsharepic = new ButtonWrapper();
        main.mostCurrent._buttonshowthumbnails = new ButtonWrapper();
        main.mostCurrent._buttonoptions = new ButtonWrapper();
        main.mostCurrent._buttonzoompluspanel = new PanelWrapper();
        main.mostCurrent._buttonzoomminus = new ButtonWrapper();
        main.mostCurrent._buttonrotatepic = new ButtonWrapper();
        main.mostCurrent._buttonviewinmap = new ButtonWrapper();
        main.mostCurrent._buttontogglequickpicinfo = new ButtonWrapper();
        main.mostCurrent._buttonhelp = new ButtonWrapper();
        main.mostCurrent._buttonzoomminuspanel = new PanelWrapper();
        main.mostCurrent._buttontogglepicsize = new ButtonWrapper();
        main.mostCurrent._buttonstartslideshow = new ButtonWrapper();
        main.mostCurrent._buttondeletepic = new ButtonWrapper();
        main.mostCurrent._buttonviewfileinfo = new ButtonWrapper();
        main.mostCurrent._buttonmenu = new ButtonWrapper();
        main.mostCurrent._buttonprevious = new ButtonWrapper();
        main.mostCurrent._buttonnext = new ButtonWrapper();
        main.mostCurrent._buttonpreviouspanel = new PanelWrapper();
        main.mostCurrent._buttonnextpanel = new PanelWrapper();
        main.mostCurrent._buttonlastpic = new ButtonWrapper();
        main.mostCurrent._buttonfirstpic = new ButtonWrapper();
        main.mostCurrent._buttonfirstpicpanel = new PanelWrapper();
        main.mostCurrent._buttonlastpicpanel = new PanelWrapper();
        main.mostCurrent._panelshortcuts = new PanelWrapper();
        main.mostCurrent._thumbnailsscrollview2d = new ScrollView2DWrapper();
        _shortcutslastxpos = 0.0F;
        _shortcutslastypos = 0.0F;
        main.mostCurrent._draggableviewpanelshortcuts = new draggableview();
        _currentdate_hideshortcuts = 0L;
        _panelshortcutsheight = 0;
        _panelshortcutswidth = 0;
        _panelshortcutsmoverheight = 0;
        _buttontop = 0;
        main.mostCurrent._bitmapmover = new ImageViewWrapper();
        main.mostCurrent._progressbar_geocoder = new ProgressBarWrapper();
        main.mostCurrent._filelist = new List();
        main.mostCurrent._bitmapstar_filled_color = new CanvasWrapper.BitmapWrapper();
        main.mostCurrent._bitmapstar_empty_color = new CanvasWrapper.BitmapWrapper();
        main.mostCurrent._bitmapmapsinfo_filled_color = new CanvasWrapper.BitmapWrapper();
        main.mostCurrent._bitmapmapsinfo_empty_color = new CanvasWrapper.BitmapWrapper();
        main.mostCurrent._bitmapexitblack = new CanvasWrapper.BitmapWrapper();
        main.mostCurrent._bitmapexitwhite = new CanvasWrapper.BitmapWrapper();
        main.mostCurrent._myfade = new splashfade();
        _splashcomplete = false;
        _btestinstaller = false;
        _animationduration_enhancedtransitionpics = 0;
        _animationduration_enhancedtransitionpicsfast = 0;
        _animationduration_touch_enhancedtransitionpics = 0;
        _animationduration_touch_enhancedtransitionpicsfast = 0;
        _animationduration_first_last_enhancedtransitionpics = 0;
        _animationduration_alpha_enhancedtransitionpics = 0;
        _animationduration_alpha_enhancedtransitionpicsfast = 0;
        _animationduration_slideshowshowpic_enhancedtransitionpics = 0;
        _animationduration_slideshowshowpic_enhancedtransitionpicsfast = 0;
        _animationduration_slideshowhidepic_enhancedtransitionpics = 0;
        _animationduration_slideshowhidepic_enhancedtransitionpicsfast = 0;
        main.mostCurrent._panelthumbnails = new PanelWrapper();
        _panelthumbnailstop = 0;
        _panelthumbnailsleft = 0;
        _panelthumbnailswidth = 0;
        _panelthumbnailsheight = 0;
        // These three action codes are negative and distinct (-1, -2, -9). Unlike the counters and
        // indexes reset to 0 nearby, none of them can match a count that starts at 0.
        _panelthumbnailsimvaction_previus = -1;
        _panelthumbnailsimvaction_next = -2;
        _panelthumbnailsimvaction_donothing = -9;
        _thumbnailsitemscount = 0;
        _thumbnailsnavigatorcount = 0;
        main.mostCurrent._listthumbnails = new List();
        main.mostCurrent._backgroundthumbnailsbitmap = new CanvasWrapper.BitmapWrapper();
        _thumbnailsscrollview2d_scrolltotheend = false;
        _thumbnailsscrollview2d_scrolltoitem = false;
        _thumbnailsscrollview2d_scrolltoitem_item = 0;
        _donotremovepanelthumbnails = false;
        _showpicforceanimation = false;
        _panelshortcuts_mover_clicked = false;
        _panelshortcuts_button_clicked = false;
        _panelshortcutsbigheight = 0;
        _panelshortcutssmallheight = 0;
        _panelshortcuts_max_top = 0;
        _panelshortcuts_max_bottom = 0;
        _panelshortcuts_max_left = 0;
        _panelshortcuts_max_right = 0;
        _showpicinfomanualwithanimation = false;
        _startfromshortcutsbutton = false;
        _bscrollthumbnails = false;
        _thumbnailsfirstindex = 0;
        _thumbsize = 0;
        _imvsep = 0;
        _panelthumbnailswidth_decremento_previous = 0;
        main.mostCurrent._bitmapstarsmall_filled = new CanvasWrapper.BitmapWrapper();
        _thumbnailsscrollview2d_last_posx = 0;
        _thumbnailsscrollview2d_last_posy = 0;
        _slideshowrunning = false;
        _stopslideshowrequired = false;
        main.mostCurrent._imvsnap = new ImageViewWrapper();
        _listviewfilesfirstgoodpicfileindex = 0;
        _listviewfileslastgoodpicfileindex = 0;
        main.mostCurrent._listmusicfname = new List();
        _listmusicindex = 0;
        _lastmusicplayed = "";
        // The two fields start at -1 and the string "-1" instead of 0 or empty. Their first stored
        // value therefore differs from the defaults the other fields use.
        _volumemusicprecedente = -1;
        _settings_nofullscreenpicprecedente = "-1";
        main.mostCurrent._gif = new GifDecoder();
        _frame = 0;
        main.mostCurrent._helper = new ShortcutHelperwrapper();
        main.mostCurrent._cs = new CSBuilder();
        main.mostCurrent._pm = new PackageManagerWrapper();
        _menudynamic_openlastpic = false;
        _menudynamic_openlastfolder = false;
        _menudynamic_opencamerafolder = false;
        _menudynamic_startslideshow = false;
        // This is the only non-zero numeric setting here other than the menu ids and the -1
        // markers. It is 60 after every reset.
        _repositionimv = 60;
        _shortcutsvisible = false;
        _thumbnailsvisible = false;
        main.mostCurrent._cdcurrfile = new ColorDrawable();
        main.mostCurrent._cdnotcurrfile = new ColorDrawable();
        main.mostCurrent._toast = new bctoast();
        // The method always returns an empty string. Everything it does is in the field
        // assignments above.
        return "";
    }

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
if (mostCurrent._lblpicinfo.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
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
            Time = 0;
            Favorite = 0;
            FavoriteAndName = "";
            TimeAndName = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Settings are read first so the toggle flips the stored value. The new value is saved at the
     * end.
     */
    public static String _lblpicinfo_longclick() throws Exception {
        gl._readsettings(mostCurrent.activityBA);
        if (gl._settings_picinfopersistent.equals("1")) {
            gl._settings_picinfopersistent = "0";
            _lblpicinfo_click();
        } else {
            gl._settings_picinfopersistent = "1";
            gl._myvibrate(mostCurrent.activityBA, 25L);
            // Briefly hide and show the info overlay to confirm it is now persistent
            mostCurrent._lblpicinfo.setVisible(false);
            if (mostCurrent._imgstarpicinfo.IsInitialized()) {
                mostCurrent._imgstarpicinfo.setVisible(false);
            }
            if (mostCurrent._imgmapsinfo.IsInitialized()) {
                mostCurrent._imgmapsinfo.setVisible(false);
            }
            if (mostCurrent._imvexit.IsInitialized()) {
                mostCurrent._imvexit.setVisible(false);
            }
            // The 125 ms hide-and-show blink confirms the switch to persistent.
            gl._delaymilliseconds(mostCurrent.activityBA, 125L);
            mostCurrent._lblpicinfo.setVisible(true);
            if (mostCurrent._imgstarpicinfo.IsInitialized()) {
                mostCurrent._imgstarpicinfo.setVisible(true);
            }
            if (mostCurrent._imgmapsinfo.IsInitialized()) {
                mostCurrent._imgmapsinfo.setVisible(true);
            }
            if (mostCurrent._imvexit.IsInitialized()) {
                mostCurrent._imvexit.setVisible(true);
            }
        }
        gl._savesettings(mostCurrent.activityBA);
        _hideshortcuts();
        _hidethumbnails(true);
        return "";
    }

    public static String _lblzoom_click() throws Exception {
        // Zoom taps are ignored while a slideshow runs.
        if (_slideshowrunning) {
            return "";
        }
        gl._myvibrate(mostCurrent.activityBA, 5L);
        _hideshortcuts();
        _hidethumbnails(true);
        _menu_changescale_click();
        return "";
    }

    public static String _lblzoom_longclick() throws Exception {
        _bctoastmessageshow(gl._trad(mostCurrent.activityBA, "Switch Pic Size"), false);
        return "";
    }

    /**
     * Rebuilds _filelist and _listviewfiles for dir and sets the current, first-good and last-good
     * picture indices. It always returns "". dir must be at least three characters long, because
     * of the prefix check below.
     */
    public static String _loadimagefiles(String dir, String currentFileName) throws Exception {
        String realDir = dir;
        List files = File.ListFiles(dir);
        // If the folder cannot be listed, only gl._filename is appended, and _listviewfiles is not
        // cleared first.
        if (!files.IsInitialized()) {
            mostCurrent._listviewfiles.Add(gl._filename);
            _listviewfilescurrfileindex = 1;
            gl._gesttablefolder(mostCurrent.activityBA, dir, true, true);
            return "";
        }
        int folderId = gl._getidfolder(mostCurrent.activityBA, dir);
        if (mostCurrent._filelist.IsInitialized()) {
            mostCurrent._filelist.Clear();
        } else {
            mostCurrent._filelist.Initialize();
        }

        // A waiting indicator is shown only for big folders
        ProgressBarWrapper waitBar = new ProgressBarWrapper();
        waitBar.Initialize(mostCurrent.activityBA, "");
        boolean showWait = false;
        if (files.getSize() >= gl._numfilesforprogressbar) {
            waitBar.setIndeterminate(true);
            waitBar.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "waitrefresh.png").getObject());
            mostCurrent._activity.AddView(waitBar.getObject(), 0, 0, Common.DipToCurrent(48),
                    Common.DipToCurrent(48));
            // Centered horizontally, with its bottom edge at one third of the height. For a 144 px
            // bar on a 1080 px wide screen, left = 468.
            waitBar.setLeft((int) ((mostCurrent._activity.getWidth() - waitBar.getWidth()) / 2.0));
            waitBar.setTop((int) (mostCurrent._activity.getHeight() / 3.0 - waitBar.getHeight()));
            gl._mydoevents(mostCurrent.activityBA);
            showWait = true;
        }
        // The device stays awake during the scan. It is released only when no slideshow is
        // running, since a slideshow keeps needing it.
        Phone.PhoneWakeState.KeepAlive(processBA, true);

        // The thumbnails folder holds the markers for hidden and favorite files
        existfile thumbs = new existfile();
        thumbs._initialize(processBA, gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(folderId));
        // Checked once, so the per-file hidden lookup is skipped when the folder has no hidden
        // markers.
        boolean hasHidden = thumbs._searchstartfor(gl._hiddenfilesprefix);
        int lastFile = files.getSize() - 1;
        int sinceEvents = 0;
        for (int i = 0; i <= lastFile; i++) {
            _fileandtime entry = new _fileandtime();
            entry.Name = BA.ObjectToString(files.Get(i));
            // Directories, dot files and Thumbs.db are never listed.
            if (!File.IsDirectory(dir, entry.Name) && !entry.Name.substring(0, 1).equals(".")
                    && !entry.Name.toUpperCase().equals("THUMBS.DB")) {
                boolean visible = !(hasHidden && thumbs._search(gl._hiddenfilesprefix + entry.Name));
                if (visible) {
                    // These orders use the file's modification time. Orders 4 and 5 use the EXIF
                    // date, falling back to the modification time and gl._olderdate.
                    if (gl._settings_listfilessortorder.equals("1")
                            || gl._settings_listfilessortorder.equals("2")
                            || gl._settings_listfilessortorder.equals("3")
                            || gl._settings_listfilessortorder.equals("6")
                            || gl._settings_listfilessortorder.equals("7")) {
                        entry.Time = File.LastModified(dir, entry.Name);
                        // The leading "1" marks dated entries, so undated "0" entries sort as a
                        // group of their own. For example, time 1700000000000 and name a.jpg give
                        // "11700000000000a.jpg".
                        entry.TimeAndName = "1" + BA.NumberToString(entry.Time) + entry.Name;
                    } else {
                        long exifTime = gl._getexifdatetime(mostCurrent.activityBA, dir, entry.Name);
                        if (exifTime != -1L) {
                            entry.Time = exifTime;
                            entry.TimeAndName = "1" + BA.NumberToString(entry.Time) + entry.Name;
                        } else {
                            // Files without an EXIF date sort apart from the dated ones
                            entry.TimeAndName = "0" + BA.NumberToString(File.LastModified(dir, entry.Name))
                                    + entry.Name;
                            // DateTime's format is process-wide, so it is switched only to parse
                            // gl._olderdate and then restored to the device default.
                            DateTime.setDateFormat("yyyy:MM:dd HH:mm:ss");
                            entry.Time = DateTime.DateParse(gl._olderdate);
                            DateTime.setDateFormat(DateTime.getDeviceDefaultDateFormat());
                        }
                    }
                    entry.Favorite = 0;
                    // A favorite is marked by ".." followed by the file name in the thumbnails
                    // folder.
                    if (thumbs._search(".." + entry.Name)) {
                        entry.Favorite = 1;
                    }
                    entry.FavoriteAndName = BA.NumberToString(entry.Favorite) + entry.Name;
                    mostCurrent._filelist.Add(entry);
                }
            }
            // Events are pumped every 30 files, and only while the wait bar is shown.
            if (showWait && ++sinceEvents == 30) {
                gl._mydoevents(mostCurrent.activityBA);
                sinceEvents = 0;
            }
        }

        // Orders: 1 is name ascending, 6 is name descending, 2 and 4 are newest first, 3 and 5 are
        // oldest first. Order 7 sorts descending on FavoriteAndName, so favorites ("1") come
        // before the rest. Any other value keeps the listing order.
        if (gl._settings_listfilessortorder.equals("1")) {
            mostCurrent._filelist.SortTypeCaseInsensitive("Name", true);
        } else if (gl._settings_listfilessortorder.equals("2")) {
            mostCurrent._filelist.SortTypeCaseInsensitive("TimeAndName", false);
        } else if (gl._settings_listfilessortorder.equals("3")) {
            mostCurrent._filelist.SortTypeCaseInsensitive("TimeAndName", true);
        } else if (gl._settings_listfilessortorder.equals("4")) {
            mostCurrent._filelist.SortTypeCaseInsensitive("TimeAndName", false);
        } else if (gl._settings_listfilessortorder.equals("5")) {
            mostCurrent._filelist.SortTypeCaseInsensitive("TimeAndName", true);
        } else if (gl._settings_listfilessortorder.equals("6")) {
            mostCurrent._filelist.SortTypeCaseInsensitive("Name", false);
        } else if (gl._settings_listfilessortorder.equals("7")) {
            mostCurrent._filelist.SortTypeCaseInsensitive("FavoriteAndName", false);
        }

        // Every sorted entry is added here, so listIndex is the same position in both lists.
        mostCurrent._listviewfiles.Clear();
        _listviewfilesfirstgoodpicfileindex = -1;
        int lastEntry = mostCurrent._filelist.getSize() - 1;
        int listIndex = -1;
        for (int i = 0; i <= lastEntry; i++) {
            _fileandtime entry = (_fileandtime) mostCurrent._filelist.Get(i);
            // The first entry with an image MIME type that decodes at a 1dp sample becomes the
            // first good picture. The value stays -1 if none decodes.
            if (_listviewfilesfirstgoodpicfileindex == -1
                    && gl._getmimetype(mostCurrent.activityBA, entry.Name).toLowerCase().contains("image")) {
                try {
                    CanvasWrapper.BitmapWrapper probe = new CanvasWrapper.BitmapWrapper();
                    probe.InitializeSample(dir, entry.Name, Common.DipToCurrent(1), Common.DipToCurrent(1));
                    if (probe.IsInitialized()) {
                        _listviewfilesfirstgoodpicfileindex = listIndex + 1;
                    }
                } catch (Exception e) {
                    processBA.setLastException(e);
                }
            }
            mostCurrent._listviewfiles.Add(entry.Name);
            listIndex++;
            // The match ignores case, and a later match overrides an earlier one. With no match,
            // the previous index is kept.
            if (entry.Name.equalsIgnoreCase(currentFileName)) {
                _listviewfilescurrfileindex = listIndex;
            }
        }

        // Walk back from the end, dropping unreadable images until a good one is found
        _listviewfileslastgoodpicfileindex = -1;
        // Walks from the end, using one index for both _filelist and _listviewfiles. They stay
        // aligned because a removal only ever happens at the current index, and every lower
        // position is still unchanged. Undecodable images are dropped. Videos and non-images are
        // kept and passed over. The walk stops at the first image that decodes.
        int index = mostCurrent._listviewfiles.getSize() - 1;
        boolean done = index < 0;
        while (!done) {
            _fileandtime entry = (_fileandtime) mostCurrent._filelist.Get(index);
            if (_listviewfileslastgoodpicfileindex == -1) {
                String videoMime = gl._getvideomimetype(mostCurrent.activityBA, entry.Name);
                String mime = gl._getmimetype(mostCurrent.activityBA, entry.Name).toLowerCase();
                boolean keep;
                if (videoMime.equals("") && mime.contains("image")) {
                    try {
                        CanvasWrapper.BitmapWrapper probe = new CanvasWrapper.BitmapWrapper();
                        probe.InitializeSample(dir, entry.Name, Common.DipToCurrent(1), Common.DipToCurrent(1));
                        if (probe.IsInitialized()) {
                            _listviewfileslastgoodpicfileindex = index;
                            keep = true;
                            done = true;
                        } else {
                            keep = false;
                        }
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        keep = false;
                    }
                } else {
                    keep = true;
                }
                if (!keep) {
                    mostCurrent._listviewfiles.RemoveAt(index);
                }
            }
            if (!done && --index < 0) {
                done = true;
            }
        }

        if (gl._settings_listfolderssortorder.equals("2")) {
            gl._gesttablefolder(mostCurrent.activityBA, dir, true, true);
        } else {
            gl._gesttablefolder(mostCurrent.activityBA, dir, true, false);
        }
        if (waitBar.IsInitialized()) {
            waitBar.RemoveView();
        }
        if (!_slideshowrunning) {
            Phone.PhoneWakeState.ReleaseKeepAlive();
        }
        // The demo folder returns before any path or service registration.
        if (dir.equals(gl._dirdefaultexternal + "/DemoImages")) {
            return "";
        }
        // A "///" prefix loses two characters, keeping one leading slash: "///sdcard/x" becomes
        // "/sdcard/x".
        if (dir.substring(0, 3).equals("///")) {
            realDir = dir.substring(2);
        }
        // Map the usual camera paths to the device's actual camera folders
        if (realDir.toUpperCase().equals("/storage/sdcard0/DCIM/Camera".toUpperCase())
                || realDir.toUpperCase().equals("/mnt/sdcard/DCIM/Camera".toUpperCase())) {
            // The path is remapped only if the target camera folder exists.
            if (File.Exists(gl._dcim_folder, "")) {
                realDir = gl._dcim_folder;
            }
        }
        if (realDir.toUpperCase().equals("/storage/sdcard0/DCIM/Camera/Gear".toUpperCase())
                || realDir.toUpperCase().equals("/mnt/sdcard/DCIM/Camera/Gear".toUpperCase())) {
            if (File.Exists(gl._dcim3_folder, "")) {
                realDir = gl._dcim3_folder;
            }
        }
        // An empty current file name skips registering the path and restarting the service.
        if (!currentFileName.equals("")) {
            String fullPath = realDir + "/" + currentFileName;
            gl._typefilenameandpath fileAndPath = new gl._typefilenameandpath();
            // On failure the global file name, path and folder list are left unchanged.
            if (!gl._getfilenameandpathfromuristring(mostCurrent.activityBA, fullPath, fileAndPath)) {
                _bctoastmessageshow(gl._trad(mostCurrent.activityBA, "Error getting filename and path..."), false);
                return "";
            }
            gl._filenameandpath = fileAndPath.FNameAndPath;
            gl._filename = fileAndPath.FName;
            gl._filepath = fileAndPath.FPath;
            if (!gl._fullscreenpicservice_listfolderpath.IsInitialized()) {
                gl._fullscreenpicservice_listfolderpath.Initialize();
            }
            gl._fullscreenpicservice_listfolderpath.Add(realDir);
            // Only when launched from an intent URI. The service is stopped if running, then
            // scheduled gl._startdelay seconds ahead; a delay of 3 gives now + 3000 ms.
            if (!_startingintenturi.equals("")) {
                // Restart the service after the configured delay
                gl._servicedestroy = true;
                if (!Common.IsPaused(processBA, fullscreenpicservice.getObject())) {
                    Common.StopService(processBA, fullscreenpicservice.getObject());
                }
                Common.StartServiceAtExact(processBA, fullscreenpicservice.getObject(),
                        DateTime.getNow() + gl._startdelay * 1000L, gl._startserviceduringsleep);
            }
        }
        return "";
    }

    /**
     * Rebuilds the thumbnail strip from scratch, starting at list position firstIndex. A negative
     * firstIndex starts at file 0 with no previous button. It always returns an empty string,
     * including on the early exit.
     */
    public static String _loadthumbnails(int firstIndex) throws Exception {
        _thumbnailsfirstindex = firstIndex;
        // Tear down the previous thumbnails panel, if any
        if (mostCurrent._panelthumbnails.IsInitialized()) {
            BA.IterableList views = mostCurrent._panelthumbnails.GetAllViewsRecursive();
            int viewCount = views.getSize();
            // Each child view is detached before the panel itself, so no old thumbnail, label or
            // star stays attached to a view tree.
            for (int v = 0; v < viewCount; v++) {
                ((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) views.Get(v)))
                        .RemoveView();
            }
            mostCurrent._panelthumbnails.RemoveView();
            mostCurrent._panelthumbnails = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                    (ViewGroup) Common.Null);
        }
        // The flag is set before _stopslideshow runs, so the stop request is already visible while
        // it executes.
        _stopslideshowrequired = true;
        _stopslideshow();
        _hideshortcuts();
        _hidethumbnails(true);
        int border = Common.DipToCurrent(1);
        int innerMargin = Common.DipToCurrent(1);
        mostCurrent._panelthumbnails.Initialize(mostCurrent.activityBA, "");
        gl._getscreenrealsize(mostCurrent.activityBA, mostCurrent._activity);
        // Thumbnail size is a fraction of the shorter screen side
        if (gl._settings_highresolutionthumbs.equals("1")) {
            // The thumbnail side is the short screen side divided by 4 or 5. For example, with a
            // real width of 1080 in portrait, high-res on a 4.5+ screen gives 270. Otherwise
            // 1080/5 = 216 is capped to 200, or to 140 on smaller screens.
            if (gl._screensize >= 4.5) {
                if (mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth()) {
                    _thumbsize = (int) (gl._screenrealsizex / 4.0);
                } else {
                    _thumbsize = (int) (gl._screenrealsizey / 4.0);
                }
            } else if (mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth()) {
                _thumbsize = (int) (gl._screenrealsizex / 5.0);
            } else {
                _thumbsize = (int) (gl._screenrealsizey / 5.0);
            }
        } else {
            if (mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth()) {
                _thumbsize = (int) (gl._screenrealsizex / 5.0);
            } else {
                _thumbsize = (int) (gl._screenrealsizey / 5.0);
            }
            if (gl._screensize >= 4.5) {
                if (_thumbsize > 200) {
                    _thumbsize = 200;
                }
            } else if (_thumbsize > 140) {
                _thumbsize = 140;
            }
        }
        int sampleSize = _thumbsize;
        _imvsep = Common.DipToCurrent(3);
        // Panel height is one thumbnail plus a border above and below.
        _panelthumbnailsheight = _thumbsize + border * 2;
        gl._getscreensize(mostCurrent.activityBA, mostCurrent._activity);
        // When the two measured heights match, the strip sits 20 dip above the activity bottom.
        // Otherwise it sits 2 dip above the usable height.
        if (gl._screensizey == gl._screenrealsizey) {
            _panelthumbnailstop = mostCurrent._activity.getHeight() - _panelthumbnailsheight
                    - Common.DipToCurrent(20);
        } else {
            _panelthumbnailstop = gl._screensizey - _panelthumbnailsheight - Common.DipToCurrent(2);
        }
        _panelthumbnailsleft = Common.DipToCurrent(4);
        ColorDrawable transparent = new ColorDrawable();
        transparent.Initialize(Colors.ARGB(0, 0, 0, 0), Common.DipToCurrent(0));
        mostCurrent._panelthumbnails.setBackground(transparent.getObject());
        if (gl._isnightmode(mostCurrent.activityBA)) {
            mostCurrent._backgroundthumbnailsbitmap.Initialize(File.getDirAssets(), "black_1px.jpg");
        } else if (gl._settings_backgroundcolorpic.equals("WHITE")) {
            mostCurrent._backgroundthumbnailsbitmap.Initialize(File.getDirAssets(), "white_1px.jpg");
        } else if (gl._settings_backgroundcolorpic.equals("BLACK")) {
            mostCurrent._backgroundthumbnailsbitmap.Initialize(File.getDirAssets(), "black_1px.jpg");
        } else if (gl._settings_backgroundcolorpic.equals("GRAY")) {
            mostCurrent._backgroundthumbnailsbitmap.Initialize(File.getDirAssets(), "gray_1px.jpg");
        } else if (gl._settings_backgroundcolorpic.equals("BLUE")) {
            mostCurrent._backgroundthumbnailsbitmap.Initialize(File.getDirAssets(), "blue_1px.jpg");
        } else {
            mostCurrent._backgroundthumbnailsbitmap.Initialize(File.getDirAssets(), "black_1px.jpg");
        }
        // Leaves a 4 dip margin on both sides.
        _panelthumbnailswidth = mostCurrent._activity.getWidth() - _panelthumbnailsleft * 2;
        mostCurrent._panelthumbnails.setVisible(false);
        // With the enhanced transition, the panel starts one activity width to the left and just
        // below the bottom edge. It stays there until something moves it.
        if (gl._settings_enhancedtransition.equals("1") && !_bscrollthumbnails) {
            // Start off screen so the transition can move the panel in
            mostCurrent._activity.AddView(mostCurrent._panelthumbnails.getObject(),
                    mostCurrent._activity.getWidth() * -1,
                    mostCurrent._activity.getHeight() + Common.DipToCurrent(1), _panelthumbnailswidth,
                    _panelthumbnailsheight);
        } else {
            mostCurrent._activity.AddView(mostCurrent._panelthumbnails.getObject(), _panelthumbnailsleft,
                    _panelthumbnailstop, _panelthumbnailswidth, _panelthumbnailsheight);
        }
        // Equals _thumbsize, because the border is taken off both sides again.
        int scrollHeight = _panelthumbnailsheight - border * 2;
        int itemStep = _thumbsize + _imvsep;
        mostCurrent._thumbnailsscrollview2d = new ScrollView2DWrapper();
        // The scroll content is wide enough for the maximum item count plus two extra full slots
        // for the navigation buttons. For example, with _thumbsize 200, _imvsep 3 and 10 max
        // items: 203 + 10*203 - 3 + 200 = 2430.
        mostCurrent._thumbnailsscrollview2d.Initialize(mostCurrent.activityBA,
                itemStep + gl._ahquickactionthumb_maxitems * (_thumbsize + _imvsep) - _imvsep + _thumbsize,
                scrollHeight, "ThumbnailsScrollView2D");
        mostCurrent._thumbnailsscrollview2d.getPanel()
                .SetBackgroundImageNew(mostCurrent._backgroundthumbnailsbitmap.getObject());
        mostCurrent._thumbnailsscrollview2d.FadingEdges(false);
        mostCurrent._thumbnailsscrollview2d.ScrollbarsVisibility(false, false);
        mostCurrent._panelthumbnails.AddView(mostCurrent._thumbnailsscrollview2d.getObject(), innerMargin, border,
                _panelthumbnailswidth - innerMargin * 2, scrollHeight);
        new RSImageProcessing().Initialize();
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        ImageViewWrapper imageView = new ImageViewWrapper();
        // Tags are added in the same left-to-right order as the views.
        mostCurrent._listthumbnails.Initialize();
        _thumbnailsitemscount = 0;
        _thumbnailsnavigatorcount = 0;
        _panelthumbnailswidth_decremento_previous = 0;
        // x position of the next item in the scroll panel
        int left;
        // width saved by the narrower navigation buttons
        int widthReduction;
        // The previous button appears only when earlier files exist. It is 2/3 of a thumbnail
        // wide: 200 gives 133 wide, the next item at x 136, and a width saving of 66.
        if (firstIndex > 0) {
            if (gl._settings_coloredicons.equals("0")) {
                bitmap.InitializeSample(File.getDirAssets(), "md_previousbig.png", sampleSize, sampleSize);
            } else {
                bitmap.InitializeSample(File.getDirAssets(), "previousbig.png", sampleSize, sampleSize);
            }
            bitmap = gl._resizeimage(mostCurrent.activityBA, bitmap, (int) (_thumbsize / 3.0 * 2.0),
                    (int) (_thumbsize / 3.0 * 2.0));
            imageView.Initialize(mostCurrent.activityBA, "PanelThumbnailsImv");
            imageView.setBitmap(bitmap.getObject());
            imageView.setTag(_panelthumbnailsimvaction_previus);
            mostCurrent._listthumbnails.Add(imageView.getTag());
            mostCurrent._thumbnailsscrollview2d.getPanel().AddView(imageView.getObject(), 0, 0,
                    (int) (_thumbsize / 3.0 * 2.0), _thumbsize);
            _thumbnailsitemscount++;
            _thumbnailsnavigatorcount++;
            left = (int) (_thumbsize / 3.0 * 2.0 + _imvsep);
            widthReduction = (int) (_thumbsize - _thumbsize / 3.0 * 2.0);
            _panelthumbnailswidth_decremento_previous = (int) (_thumbsize - _thumbsize / 3.0 * 2.0);
        } else {
            widthReduction = 0;
            left = 0;
        }
        // A negative start index is clamped to 0.
        int fileIndex = firstIndex < 0 ? 0 : firstIndex;
        gl._typefilenameandpath fileNameAndPath = new gl._typefilenameandpath();
        int folderId = gl._getidfolder(mostCurrent.activityBA, gl._filepath);
        // -1 ends the load here, with the panel and any previous button already added but no file
        // thumbnails.
        if (folderId == -1) {
            return "";
        }
        String thumbsDir = gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(folderId);
        // A new per-folder cache directory gets a .nomedia file, so Android media scanning skips
        // the cached thumbnails.
        if (!File.Exists(thumbsDir, "")) {
            File.MakeDir(gl._dirdefaultexternal + "/Thumbnails", BA.NumberToString(folderId));
            File.Copy(File.getDirAssets(), "nomedia", thumbsDir, ".nomedia");
        }
        boolean done = false;
        int loadedCount = 0;
        // The loop ends at the end of the file list, on a path lookup failure, or once more than
        // _ahquickactionthumb_maxitems files have been attempted.
        while (!done) {
            if (fileIndex > mostCurrent._listviewfiles.getSize() - 1) {
                done = true;
            }
            if (!done) {
                String fileUri = gl._filepath + "/" + BA.ObjectToString(mostCurrent._listviewfiles.Get(fileIndex));
                if (!gl._getfilenameandpathfromuristring(mostCurrent.activityBA, fileUri, fileNameAndPath)) {
                    _bctoastmessageshow(gl._trad(mostCurrent.activityBA, "Error getting filename and path..."), false);
                    done = true;
                }
                if (!done) {
                    bitmap = new CanvasWrapper.BitmapWrapper();
                    // Counted per attempt, so skipped files still use up a slot.
                    loadedCount++;
                    if (loadedCount > gl._ahquickactionthumb_maxitems) {
                        done = true;
                    } else {
                        imageView = new ImageViewWrapper();
                        // Try the cached thumbnail first
                        try {
                            // A failure here leaves bitmap uninitialized, which sends the file
                            // down the generate-and-cache path below.
                            bitmap.InitializeSample(thumbsDir, fileNameAndPath.FName, sampleSize, sampleSize);
                        } catch (Exception e) {
                            processBA.setLastException(e);
                        }
                        boolean skipFile = false;
                        if (!bitmap.IsInitialized()) {
                            // No cached thumbnail: build it from the original file and cache it
                            try {
                                // The cache image is built at gl._thumbsize, and the strip size
                                // _thumbsize is applied only after reading it back.
                                bitmap = gl._resizeandrotatebitmap(mostCurrent.activityBA, fileNameAndPath.FPath,
                                        fileNameAndPath.FName, gl._thumbsize, gl._thumbsize, true, -1, -1);
                                // Only non-video files that decoded are center-cropped and written
                                // to the cache.
                                if (gl._getvideomimetype(mostCurrent.activityBA,
                                        BA.ObjectToString(mostCurrent._listviewfiles.Get(fileIndex))).equals("")
                                        && bitmap.IsInitialized()) {
                                    bitmap = gl._cropcenterfromrectimg(mostCurrent.activityBA, bitmap);
                                    File.OutputStreamWrapper out = File.OpenOutput(thumbsDir, fileNameAndPath.FName,
                                            false);
                                    String extension;
                                    // lastIndexOf must be above 0, so a name that only starts with
                                    // a dot gets no extension and is written as JPEG.
                                    if (fileNameAndPath.FName.lastIndexOf(".") > 0) {
                                        extension = fileNameAndPath.FName
                                                .substring(fileNameAndPath.FName.lastIndexOf(".") + 1).toUpperCase();
                                    } else {
                                        extension = "";
                                    }
                                    // PNG names keep PNG encoding, and every other extension is
                                    // written as JPEG.
                                    try {
                                    if (extension.equals("PNG")) {
                                        bitmap.WriteToStream(out.getObject(), gl._thumbscompressquality,
                                                BA.getEnumFromString(Bitmap.CompressFormat.class, gl._thumbsformat_png));
                                    } else {
                                        bitmap.WriteToStream(out.getObject(), gl._thumbscompressquality,
                                                BA.getEnumFromString(Bitmap.CompressFormat.class, gl._thumbsformat_jpeg));
                                    }
                                    } finally {
                                    out.Close();
                                    }
                                    // Reloads from the cache so the first display matches what
                                    // later loads will read.
                                    bitmap.InitializeSample(thumbsDir, fileNameAndPath.FName, sampleSize, sampleSize);
                                    bitmap = gl._resizeimage(mostCurrent.activityBA, bitmap, _thumbsize, _thumbsize);
                                    imageView.Initialize(mostCurrent.activityBA, "PanelThumbnailsImv");
                                    imageView.setBitmap(bitmap.getObject());
                                    imageView.setBitmap(_setthumbsrounded((CanvasWrapper.BitmapWrapper) AbsObjectWrapper
                                            .ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), imageView.getBitmap()))
                                            .getObject());
                                    imageView.setTag(fileIndex);
                                    mostCurrent._listthumbnails.Add(imageView.getTag());
                                } else if (!gl._getvideomimetype(mostCurrent.activityBA, fileNameAndPath.FName)
                                        .equals("")) {
                                    bitmap.InitializeSample(File.getDirAssets(), "movie250.png", sampleSize, sampleSize);
                                    bitmap = gl._resizeimage(mostCurrent.activityBA, bitmap, _thumbsize, _thumbsize);
                                    imageView.Initialize(mostCurrent.activityBA, "PanelThumbnailsImv");
                                    imageView.setBitmap(bitmap.getObject());
                                    imageView.setBitmap(_setthumbsrounded((CanvasWrapper.BitmapWrapper) AbsObjectWrapper
                                            .ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), imageView.getBitmap()))
                                            .getObject());
                                    imageView.setTag(fileIndex);
                                    mostCurrent._listthumbnails.Add(imageView.getTag());
                                } else {
                                    // The file is neither a decodable image nor a video. It gets
                                    // no view, and left does not advance.
                                    skipFile = true;
                                }
                            } catch (Exception e) {
                                processBA.setLastException(e);
                                // On a generation error, a video still gets a placeholder, but
                                // without the rounded corners.
                                if (!gl._getvideomimetype(mostCurrent.activityBA, fileNameAndPath.FName).equals("")) {
                                    bitmap.InitializeSample(File.getDirAssets(), "movie250.png", sampleSize, sampleSize);
                                    bitmap = gl._resizeimage(mostCurrent.activityBA, bitmap, _thumbsize, _thumbsize);
                                    imageView.Initialize(mostCurrent.activityBA, "PanelThumbnailsImv");
                                    imageView.setBitmap(bitmap.getObject());
                                    imageView.setTag(fileIndex);
                                    mostCurrent._listthumbnails.Add(imageView.getTag());
                                } else {
                                    skipFile = true;
                                }
                            }
                        } else {
                            try {
                                bitmap = gl._resizeimage(mostCurrent.activityBA, bitmap, _thumbsize, _thumbsize);
                                imageView.Initialize(mostCurrent.activityBA, "PanelThumbnailsImv");
                                imageView.setBitmap(bitmap.getObject());
                                imageView.setBitmap(_setthumbsrounded((CanvasWrapper.BitmapWrapper) AbsObjectWrapper
                                        .ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), imageView.getBitmap()))
                                        .getObject());
                                imageView.setTag(fileIndex);
                                mostCurrent._listthumbnails.Add(imageView.getTag());
                            } catch (Exception e) {
                                // The cached thumbnail could not be used. A placeholder with the
                                // do-nothing tag is shown, and the cache file is deleted so the
                                // next load rebuilds it.
                                processBA.setLastException(e);
                                // Unusable cached thumbnail: show a placeholder and drop the cache file
                                bitmap.InitializeSample(File.getDirAssets(), "notimage512.png", sampleSize, sampleSize);
                                bitmap = gl._resizeimage(mostCurrent.activityBA, bitmap, _thumbsize, _thumbsize);
                                imageView.Initialize(mostCurrent.activityBA, "PanelThumbnailsImv");
                                imageView.setBitmap(bitmap.getObject());
                                imageView.setTag(_panelthumbnailsimvaction_donothing);
                                mostCurrent._listthumbnails.Add(imageView.getTag());
                                try {
                                    File.Delete(thumbsDir, fileNameAndPath.FName);
                                } catch (Exception e1) {
                                    processBA.setLastException(e1);
                                }
                            }
                        }
                        if (!skipFile) {
                            ButtonWrapper starButton = new ButtonWrapper();
                            // A ".." + file name marker in the thumbnails folder shows the filled star
                            if (File.Exists(thumbsDir, ".." + fileNameAndPath.FName)) {
                                starButton.Initialize(mostCurrent.activityBA, "");
                                starButton.SetBackgroundImageNew(
                                        _setbitmapstarsmallronded(mostCurrent._bitmapstarsmall_filled).getObject());
                                mostCurrent._thumbnailsscrollview2d.getPanel()
                                        .AddView(starButton.getObject(), left + _thumbsize - Common.DipToCurrent(28),
                                        -Common.DipToCurrent(6), Common.DipToCurrent(32), Common.DipToCurrent(32));
                            }
                            LabelWrapper numberLabel = new LabelWrapper();
                            numberLabel.Initialize(mostCurrent.activityBA, "");
                            // The shown number is one-based, while the tag is the zero-based list
                            // position.
                            int pictureNumber = (int) BA.ObjectToNumber(imageView.getTag()) + 1;
                            numberLabel.setText(BA.ObjectToCharSequence(Integer.valueOf(pictureNumber)));
                            numberLabel.setTextSize(12.0F);
                            numberLabel.setTypeface(TypefaceWrapper.DEFAULT);
                            numberLabel.setPadding(new int[]{Common.DipToCurrent(0), Common.DipToCurrent(0),
                                    Common.DipToCurrent(0), Common.DipToCurrent(0)});
                            numberLabel.setGravity(Gravity.CENTER);
                            numberLabel.setTextColor(Colors.White);
                            numberLabel.setColor(Colors.Black);
                            // The label of the file currently open uses the highlighted drawable.
                            if (pictureNumber - 1 == _listviewfilescurrfileindex) {
                                numberLabel.setBackground(mostCurrent._cdcurrfile.getObject());
                            } else {
                                numberLabel.setBackground(mostCurrent._cdnotcurrfile.getObject());
                            }
                            numberLabel.setTag("lblNumPic");
                            numberLabel.setVisible(true);
                            // The label sits 19 dip above the thumbnail bottom at its left edge.
                            // It is added before the image, so it has to be brought to front again
                            // afterwards.
                            mostCurrent._thumbnailsscrollview2d.getPanel()
                                    .AddView(numberLabel.getObject(), left + Common.DipToCurrent(2),
                                    _thumbsize - Common.DipToCurrent(18) - Common.DipToCurrent(1),
                                    Common.DipToCurrent(31), Common.DipToCurrent(17));
                            numberLabel.BringToFront();
                            mostCurrent._thumbnailsscrollview2d.getPanel().AddView(imageView.getObject(), left, 0,
                                    _thumbsize, _thumbsize);
                            // The x position advances only for files that were actually added.
                            left = left + _thumbsize + _imvsep;
                            _thumbnailsitemscount++;
                            if (starButton.IsInitialized()) {
                                starButton.BringToFront();
                            }
                            if (numberLabel.IsInitialized()) {
                                // Fit the label width to its text
                                CanvasWrapper canvas = new CanvasWrapper();
                                canvas.Initialize(numberLabel.getObject());
                                // The label is resized to its measured text width plus 4 dip of
                                // padding.
                                numberLabel.setWidth((int) canvas.MeasureStringWidth(numberLabel.getText(),
                                        TypefaceWrapper.DEFAULT, 12.0F) + Common.DipToCurrent(4));
                                numberLabel.BringToFront();
                            }
                        }
                    }
                    // On exit fileIndex is left at the first file not shown, which drives the
                    // next-button check below.
                    if (!done) {
                        fileIndex++;
                    }
                }
            }
        }
        // A next button is added whenever files remain past the last one shown. This includes
        // stops caused by the item limit or a path failure.
        if (fileIndex <= mostCurrent._listviewfiles.getSize() - 1) {
            if (gl._settings_coloredicons.equals("0")) {
                bitmap.InitializeSample(File.getDirAssets(), "md_nextbig.png", sampleSize, sampleSize);
            } else {
                bitmap.InitializeSample(File.getDirAssets(), "nextbig.png", sampleSize, sampleSize);
            }
            CanvasWrapper.BitmapWrapper nextBitmap = gl._resizeimage(mostCurrent.activityBA, bitmap,
                    (int) (_thumbsize / 3.0 * 2.0), (int) (_thumbsize / 3.0 * 2.0));
            imageView.Initialize(mostCurrent.activityBA, "PanelThumbnailsImv");
            imageView.setBitmap(nextBitmap.getObject());
            imageView.setTag(_panelthumbnailsimvaction_next);
            mostCurrent._listthumbnails.Add(imageView.getTag());
            mostCurrent._thumbnailsscrollview2d.getPanel().AddView(imageView.getObject(), left, 0,
                    (int) (_thumbsize / 3.0 * 2.0), _thumbsize);
            _thumbnailsitemscount++;
            _thumbnailsnavigatorcount++;
            // Both navigation buttons save the same width, so the saving can accumulate to twice
            // the single value.
            widthReduction = (int) (widthReduction + _thumbsize - _thumbsize / 3.0 * 2.0);
        }
        mostCurrent._thumbnailsscrollview2d.getPanel()
                .setHeight(mostCurrent._thumbnailsscrollview2d.getHeight());
        mostCurrent._thumbnailsscrollview2d.getPanel()
                .setWidth(_thumbnailsitemscount * (_thumbsize + _imvsep) - _imvsep - widthReduction);
        return "";
    }

    public static String _menu_back_click() throws Exception {
        // The flag sends Back to the file list once and is cleared first, so a later Back goes to
        // the folder list instead.
        if (gl._bcalledfromlistfiles) {
            gl._bcalledfromlistfiles = false;
            if (gl._settings_maxscreenbrightness.equals("1")) {
                // A stored brightness of 0 skips the restore.
                if (gl._currentbrightness != 0.0F) {
                    gl._setscreenbrightness(mostCurrent.activityBA, gl._currentbrightness,
                            gl._setcurrentbrightnessdelay);
                }
            }
            // The zoom helper is cleared only when initialized, so calling it before setup does
            // nothing.
            if (mostCurrent._pz.IsInitialized()) {
                mostCurrent._pz._clear();
            }
            gl._my_startactivity(mostCurrent.activityBA, listfiles.getObject());
        } else {
            // While an exit is requested, Back does nothing here.
            if (!gl._bexitapprequest) {
                if (gl._settings_maxscreenbrightness.equals("1")) {
                    if (gl._currentbrightness != 0.0F) {
                        gl._setscreenbrightness(mostCurrent.activityBA, gl._currentbrightness,
                                gl._setcurrentbrightnessdelay);
                    }
                }
                if (mostCurrent._pz.IsInitialized()) {
                    mostCurrent._pz._clear();
                }
                gl._my_startactivity(mostCurrent.activityBA, listfolders.getObject());
            }
        }
        return "";
    }

    public static String _menu_changescale_click() throws Exception {
        float previousZoom = _zoom;
        // The image counts as small when either initial side is at or below sogliaforscaleperc
        // percent of the screen side. For example, with a width of 1080 and 50 percent, the limit
        // is 540, so a 500-pixel-wide image is small however tall it is.
        if (_imvwidthiniziale <= mostCurrent._activity.getWidth() * gl._sogliaforscaleperc / 100.0
                || _imvheightiniziale <= mostCurrent._activity.getHeight() * gl._sogliaforscaleperc / 100.0) {
            // small image: toggle between 100% and the enlarged size
            if (_zoom == 100.0F) {
                _menu_changescaleresized_click();
            } else {
                _menu_changescalefull_click();
            }
        } else if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
            // On a landscape screen the target depends on the view's orientation and on whether
            // the zoom is already at or above 100.
            if (mostCurrent._imv.getWidth() >= mostCurrent._imv.getHeight()) {
                if (_zoom >= 100.0F) {
                    _menu_changescalefull_click();
                } else {
                    _menu_changescaleresized_click();
                }
            } else {
                if (_zoom >= 100.0F) {
                    _menu_changescaleresized_click();
                } else {
                    _menu_changescalefull_click();
                }
            }
        } else {
            if (mostCurrent._imv.getWidth() > mostCurrent._imv.getHeight()) {
                if (_zoom >= 100.0F) {
                    _menu_changescaleresized_click();
                } else {
                    _menu_changescalefull_click();
                }
            } else {
                if (_zoom >= 100.0F) {
                    _menu_changescalefull_click();
                } else {
                    _menu_changescaleresized_click();
                }
            }
        }
        // The comparison is exact, which works because both handlers round the zoom to a whole
        // percent.
        if (previousZoom != _zoom) {
            if (gl._settings_zoomshow.equals("1")
                    || mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible()) {
                // ShowZoom runs after this event finishes, not inline.
                Common.CallSubDelayed2(processBA, getObject(), "ShowZoom", true);
            }
        }
        if (previousZoom == _zoom) {
            // zoom did not change: vibrate and briefly zoom out, the timer restores it
            gl._myvibrate(mostCurrent.activityBA, 25L);
            _zoom -= 10.0F;
            mostCurrent._pz._setzoom(_zoom);
            // The timer is re-initialized on every click that leaves the zoom unchanged, and it
            // ticks every 250 ms until disabled.
            _changescaletimer.Initialize(processBA, "Menu_ChangeScale_Click_Timer", 250L);
            _changescaletimer.setEnabled(true);
        }
        return "";
    }

    public static String _menu_changescale_click_timer_tick() throws Exception {
        // The timer is disabled before anything else, so the tick runs once and adds back exactly
        // the 10 subtracted on the click.
        _changescaletimer.setEnabled(false);
        _zoom += 10.0F;
        mostCurrent._pz._setzoom(_zoom);
        if (gl._settings_zoomshow.equals("1")
                || mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible()) {
            Common.CallSubDelayed2(processBA, getObject(), "ShowZoom", true);
        }
        return "";
    }

    public static String _menu_changescalefull_click() throws Exception {
        if (_imvwidthiniziale <= mostCurrent._activity.getWidth() * gl._sogliaforscaleperc / 100.0
                || _imvheightiniziale <= mostCurrent._activity.getHeight() * gl._sogliaforscaleperc / 100.0) {
            _zoom = 100.0F;
            _zoomallimage = 100.0F;
        } else {
            gl._byreffloat picScale = new gl._byreffloat();
            gl._byreffloat screenScale = new gl._byreffloat();
            gl._getscreenandpicscale(mostCurrent.activityBA,
                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    mostCurrent._imv.getBitmap()), mostCurrent._activity.getWidth(),
                    mostCurrent._activity.getHeight(), screenScale, picScale);
            gl._byrefint fullWidth = new gl._byrefint();
            gl._byrefint fullHeight = new gl._byrefint();
            gl._getimvsizetoshowallimage(mostCurrent.activityBA,
                    (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    mostCurrent._imv.getBitmap()), mostCurrent._activity.getWidth(),
                    mostCurrent._activity.getHeight(), fullWidth, fullHeight);
            // zoom as percentage of the screen side that limits the whole image
            if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
                if (mostCurrent._imv.getWidth() >= mostCurrent._imv.getHeight()) {
                    // When picScale is at most screenScale, the width limits the whole image;
                    // otherwise the height does.
                    if (picScale.val <= screenScale.val) {
                        _zoom = (float) ((double) fullWidth.val / mostCurrent._activity.getWidth() * 100.0);
                    } else {
                        _zoom = (float) ((double) fullHeight.val / mostCurrent._activity.getHeight() * 100.0);
                    }
                } else {
                    _zoom = (float) ((double) fullHeight.val / mostCurrent._activity.getHeight() * 100.0);
                }
            } else if (mostCurrent._imv.getHeight() >= mostCurrent._imv.getWidth()) {
                if (picScale.val <= screenScale.val) {
                    _zoom = (float) ((double) fullHeight.val / mostCurrent._activity.getHeight() * 100.0);
                } else {
                    _zoom = (float) ((double) fullWidth.val / mostCurrent._activity.getWidth() * 100.0);
                }
            } else {
                _zoom = (float) ((double) fullWidth.val / mostCurrent._activity.getWidth() * 100.0);
            }
        }
        // Rounding to a whole percent, for example 720 / 1080 * 100 = 66.67 becomes 67.
        _zoom = (float) Common.Round2(_zoom, 0);
        mostCurrent._pz._setzoom(_zoom);
        gl._centeronscreen(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._imv.getObject()), mostCurrent._activity);
        return "";
    }

    public static String _menu_changescaleresized_click() throws Exception {
        // This is the negation of the small-image test: both initial sides are above the
        // threshold.
        if (!(_imvwidthiniziale <= mostCurrent._activity.getWidth() * gl._sogliaforscaleperc / 100.0)
                && !(_imvheightiniziale <= mostCurrent._activity.getHeight() * gl._sogliaforscaleperc / 100.0)) {
            // A square view always resets to 100, not to the initial zoom.
            if (mostCurrent._imv.getWidth() == mostCurrent._imv.getHeight()) {
                _zoom = 100.0F;
            } else {
                _zoom = _zoominiziale;
            }
            mostCurrent._pz._setzoom(_zoom);
            gl._centeronscreen(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._imv.getObject()), mostCurrent._activity);
            return "";
        }
        // small image: enlarge by the biggest factor that still fits the screen
        if (_imvwidthiniziale <= mostCurrent._activity.getWidth() / 8.0
                && _imvheightiniziale <= mostCurrent._activity.getHeight() / 8.0) {
            _zoom = _zoominiziale * 8.0F;
        } else if (_imvwidthiniziale <= mostCurrent._activity.getWidth() / 6.0
                && _imvheightiniziale <= mostCurrent._activity.getHeight() / 6.0) {
            _zoom = _zoominiziale * 6.0F;
        } else if (_imvwidthiniziale <= mostCurrent._activity.getWidth() / 4.0
                && _imvheightiniziale <= mostCurrent._activity.getHeight() / 4.0) {
            _zoom = _zoominiziale * 4.0F;
        } else {
            // If neither side fits within a quarter of the screen, the zoom is doubled without any
            // further size check.
            _zoom = _zoominiziale * 2.0F;
        }
        _zoom = (float) Common.Round2(_zoom, 0);
        mostCurrent._pz._setzoom(_zoom);
        gl._centeronscreen(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._imv.getObject()), mostCurrent._activity);
        return "";
    }

/**
 * Copies or moves the current file into a user-picked folder. _whattodo is "MOVE" or "COPY", and
 * every path returns "".
 */
public static String _menu_copymovefile_click(String _whattodo) throws Exception{
String _extsdavailable = "";
String _title = "";
String _icon = "";
String _strmsg = "";
String _dest = "";
anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog _fd = null;
int _ret = 0;
String _toast2 = "";
String _question = "";
String _u = "";
int _vtargetfilesize = 0;
int _vesistetargetfilesize = 0;
boolean _vfileexists = false;
int _idcurrdir = 0;
int _iddestfolder = 0;
existfile _vexistfile = null;
String _vdestfilename = "";
// Settings are read first so the remembered destination folders are current. They are saved again
// only after a successful copy.
mostCurrent._gl._readsettings(mostCurrent.activityBA);
// an external memory is offered only when it differs from the internal root
if ((mostCurrent._gl._extsd).equals("") == false && (mostCurrent._gl._extsd).equals(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()) == false) { 
_extsdavailable = "Ext Sd";
if ((mostCurrent._gl._extsd).equals("/")) { 
_extsdavailable = "Root";};
 };
if ((_whattodo).equals("MOVE")) { 
_title = mostCurrent._gl._trad(mostCurrent.activityBA,"Move the File:");
_icon = "movetofolder.png";}
else if ((_whattodo).equals("COPY")) { 
_title = mostCurrent._gl._trad(mostCurrent.activityBA,"Copy the File:");
_icon = "copytofolder.png";};
_strmsg = _title+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)(34))))+mostCurrent._gl._filepath+"/"+mostCurrent._gl._filename+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)(34))))+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_strmsg = _strmsg+mostCurrent._gl._trad(mostCurrent.activityBA,"Please choose destination memory . . .");
_dest = "";
// External memory is offered when it is writable, or when it is "/" even if it is not writable.
// The positive button picks it, and the negative button picks internal memory.
if ((_extsdavailable).equals("") == false && (mostCurrent._gl._testifwritable(mostCurrent.activityBA,mostCurrent._gl._extsd)) || ((_extsdavailable).equals("") == false && (mostCurrent._gl._extsd).equals("/"))) { 
_ret = mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,_strmsg,mostCurrent._gl._appname,_extsdavailable,mostCurrent._gl._trad(mostCurrent.activityBA,"Cancel"),mostCurrent._gl._trad(mostCurrent.activityBA,"Internal SD"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_icon));
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_dest = "External";}
else if(_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
_dest = "Internal";}
else if(_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";}
else {
 };
 }else {
_dest = "Internal";
// This branch is reached with "/" only when the external root itself is "/".
if ((mostCurrent._gl._extsd).equals("/")) { 
_dest = "External";};
 };
_fd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.FileDialog();
if ((_dest).equals("Internal")) { 
// A remembered folder that no longer exists is cleared, so the dialog falls back to the memory's
// root.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._settings_lastdestinationintfolder,"")==false) { 
mostCurrent._gl._settings_lastdestinationintfolder = "";};
if ((mostCurrent._gl._settings_lastdestinationintfolder).equals("")) { 
_fd.setFilePath(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal());
_fd.setChosenName(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal());
 }else {
_fd.setFilePath(mostCurrent._gl._settings_lastdestinationintfolder);
_fd.setChosenName(mostCurrent._gl._settings_lastdestinationintfolder);
 };
 }else if((_dest).equals("External")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._settings_lastdestinationextfolder,"")==false) { 
mostCurrent._gl._settings_lastdestinationextfolder = "";};
if ((mostCurrent._gl._settings_lastdestinationextfolder).equals("")) { 
_fd.setFilePath(mostCurrent._gl._extsd);
_fd.setChosenName(mostCurrent._gl._extsd);
 }else {
// With "/" as external memory, browsing always starts at "/" and ignores the remembered folder.
if ((mostCurrent._gl._extsd).equals("/")) { 
_fd.setFilePath("/");
_fd.setChosenName("/");
 }else {
_fd.setFilePath(mostCurrent._gl._settings_lastdestinationextfolder);
_fd.setChosenName(mostCurrent._gl._settings_lastdestinationextfolder);
 };
 };
 };
_fd.setShowOnlyFolders(anywheresoftware.b4a.keywords.Common.False);
_fd.setFileFilter("");
_fd.TextColor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_fd.Show((CharSequence)(BA.ObjectToCharSequence(mostCurrent._gl._trad(mostCurrent.activityBA,"Please select destination folder")+" . . .")),mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),mostCurrent._gl._trad(mostCurrent.activityBA,"Cancel"),"",mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_icon).getObject());
if (_fd.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";};
if (_fd.getFilePath().trim().equals("")) { 
if (true) return "";};
mostCurrent._gl._mydoevents(mostCurrent.activityBA);
// Both values start as the same folder, and the chosen name wins when it is not blank.
if (_fd.getChosenName().trim().equals("") == false) { 
_u = _fd.getChosenName().trim();}
else {
_u = _fd.getFilePath().trim();};
// An empty file name checks the chosen path itself, which rejects a selection that no longer
// exists.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_u,"")==anywheresoftware.b4a.keywords.Common.False) { 
_strmsg = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, can't access")+" "+_u+"\n"+mostCurrent._gl._trad(mostCurrent.activityBA,"Be sure you have selected a folder")+".";
_bctoastmessageshow(_strmsg,anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// The comparison ignores case, so "/sdcard/Pics" and "/SDCARD/pics" count as the same folder and
// are refused.
if (mostCurrent._gl._filepath.trim().toUpperCase().equals(_u.toUpperCase())) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, can't copy: souce and destination are equal")+".",anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// This size is compared with the existing destination file's size to decide whether source
// thumbnails can be reused.
_vtargetfilesize = (int) (anywheresoftware.b4a.keywords.Common.File.Size(mostCurrent._gl._filepath,mostCurrent._gl._filename));
_vesistetargetfilesize = 0;
_vfileexists = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_u,mostCurrent._gl._filename)==anywheresoftware.b4a.keywords.Common.True) { 
_vesistetargetfilesize = (int) (anywheresoftware.b4a.keywords.Common.File.Size(_u,mostCurrent._gl._filename));
_question = mostCurrent._gl._trad(mostCurrent.activityBA,"A file with the same name already exist in the destination folder and will be overwritten.")+"\n\n"+mostCurrent._gl._trad(mostCurrent.activityBA,"Are you sure?");
_ret = mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,_question,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Yes"),mostCurrent._gl._trad(mostCurrent.activityBA,"Cancel"),"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"warning.png"));
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";};
_vfileexists = anywheresoftware.b4a.keywords.Common.True;
 };
// A failed copy returns here, before the last destination is saved and before any delete is
// queued.
try { anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._gl._filepath,mostCurrent._gl._filename,_u,mostCurrent._gl._filename);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_strmsg = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, can't copy")+" "+mostCurrent._gl._filename+" "+mostCurrent._gl._trad(mostCurrent.activityBA,"to")+" "+_u;
_strmsg = _strmsg+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._gl._trad(mostCurrent.activityBA,"There are problems writing to destination folder")+".\n\n"+mostCurrent._gl._trad(mostCurrent.activityBA,"Please use stock file manager to copy to destination folder")+".";
_toast2 = _strmsg;
_bctoastmessageshow(_toast2,anywheresoftware.b4a.keywords.Common.True);
_bctoastmessageshow(_toast2,anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
_idcurrdir = mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._filepath);
// This call on the destination must come before its id lookup on the next line. If the two are
// swapped, the lookup runs before the destination has been passed through that call.
mostCurrent._gl._gesttablefolder(mostCurrent.activityBA,_u,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_iddestfolder = mostCurrent._gl._getidfolder(mostCurrent.activityBA,_u);
_vdestfilename = mostCurrent._gl._filename;
// Thumbnail folders are keyed by folder id, so thumbnails are handled only when both ids are
// positive. Otherwise the file is copied without thumbnails.
if (_idcurrdir>0 && _iddestfolder>0) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._gl._dirdefaultexternal+"/Thumbnails",BA.NumberToString(_iddestfolder));
_vexistfile = new existfile();
// The search below looks up names in the source folder's thumbnail directory.
_vexistfile._initialize(processBA,mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_idcurrdir));
// stale thumbnails of the destination folder are removed first
try { anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),_vdestfilename);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
try { anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),"."+_vdestfilename);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
try { anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),".."+_vdestfilename);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
try { anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),mostCurrent._gl._hiddenfilesprefix+_vdestfilename);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
try { anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),mostCurrent._gl._firstthumbname);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
// source thumbnails are reused only when the overwritten file had the same size
if (_vfileexists==anywheresoftware.b4a.keywords.Common.False || (_vfileexists==anywheresoftware.b4a.keywords.Common.True && _vtargetfilesize==_vesistetargetfilesize)) { 
// All four copies share one try, so the first failure skips the rest. The operation itself still
// completes.
try { if (_vexistfile._search(_vdestfilename)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_idcurrdir),_vdestfilename,mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),_vdestfilename);
 };
if (_vexistfile._search("."+_vdestfilename)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_idcurrdir),"."+_vdestfilename,mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),"."+_vdestfilename);
 };
if (_vexistfile._search(".."+_vdestfilename)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_idcurrdir),".."+_vdestfilename,mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),".."+_vdestfilename);
 };
if (_vexistfile._search(mostCurrent._gl._hiddenfilesprefix+_vdestfilename)==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_idcurrdir),mostCurrent._gl._hiddenfilesprefix+_vdestfilename,mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_iddestfolder),mostCurrent._gl._hiddenfilesprefix+_vdestfilename);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 };
 };
// The last destination is remembered separately for each memory.
if ((_dest).equals("Internal")) { 
mostCurrent._gl._settings_lastdestinationintfolder = _u;
 }else if((_dest).equals("External")) { 
mostCurrent._gl._settings_lastdestinationextfolder = _u;
 };
mostCurrent._gl._savesettings(mostCurrent.activityBA);
if ((_whattodo).equals("MOVE")) { 
// A move is a copy followed by a queued call to Menu_DeleteFile_Click, which runs only after this
// sub returns. Every cancel or copy failure returns before this point, so the source is never
// queued for deletion unless the copy succeeded.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,getObject(),"Menu_DeleteFile_Click",(Object)("0"));
 };
mostCurrent._gl._bforcerefreshlistfolders = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._bforcerefreshlistfiles = anywheresoftware.b4a.keywords.Common.True;
if ((_whattodo).equals("MOVE")) { 
_bctoastmessageshow(mostCurrent._gl._filename+" "+mostCurrent._gl._trad(mostCurrent.activityBA,"moved to")+" "+_u,anywheresoftware.b4a.keywords.Common.True);
 }else if((_whattodo).equals("COPY")) { 
_bctoastmessageshow(mostCurrent._gl._filename+" "+mostCurrent._gl._trad(mostCurrent.activityBA,"copied to")+" "+_u,anywheresoftware.b4a.keywords.Common.True);
 };
// The list is created only if needed, so entries already queued by an earlier operation are kept.
if (mostCurrent._gl._fullscreenpicservice_listfolderpath.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._gl._fullscreenpicservice_listfolderpath.Initialize();};
// The flag is set before the service is stopped. The service is then restarted on the folder list.
mostCurrent._gl._servicedestroy = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,fullscreenpicservice.getObject()))) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,fullscreenpicservice.getObject());
 };
// the service rescans the folders touched by the operation
if ((_whattodo).equals("MOVE")) { 
mostCurrent._gl._fullscreenpicservice_listfolderpath.Add(mostCurrent._gl._filepath);
mostCurrent._gl._fullscreenpicservice_listfolderpath.Add(_u);
 }else if((_whattodo).equals("COPY")) { 
mostCurrent._gl._fullscreenpicservice_listfolderpath.Add(_u);
 };
// The start time is in milliseconds. For example, a start delay of 5 schedules the service 5000 ms
// after now.
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(processBA,fullscreenpicservice.getObject(),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+mostCurrent._gl._startdelay*1000L,mostCurrent._gl._startserviceduringsleep);
return "";
}

public static String  _menu_help_click() throws Exception{
// Italian help is shown only when English is not forced ("0") and the language is IT. Every other
// case falls through to English.
if ((mostCurrent._gl._settings_language_always_en).equals("0")) { 
if ((mostCurrent._gl._settings_language.toUpperCase()).equals("IT")) { 
_showhelp("it");
if (true) return "";
 };
 };
_showhelp("en");
return "";
}
public static String  _menu_instantcrop_click() throws Exception{
int _result = 0;
Reflection _thisactivity = null;
Reflection _canvastwo = null;
CanvasWrapper.BitmapWrapper _fullimage = null;
CanvasWrapper _canvas = null;
File.OutputStreamWrapper _out = null;
String _ext = "";
String _name = "";
mostCurrent._gl._instantcrop_folder = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+"Cropped";
if (mostCurrent._lblzoom.IsInitialized()) { 
mostCurrent._lblzoom.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._lblpicinfo.IsInitialized()) { 
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
// The overlays, shortcuts and thumbnails are hidden before the root view is drawn into the bitmap
// so they stay out of the saved image. The 125 ms pause lets those hides take effect first.
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (125));
// MakeDir failure is only recorded. Saving into a missing folder then fails at OpenOutput and ends
// in the outer catch's toast.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._instantcrop_folder,"")==anywheresoftware.b4a.keywords.Common.False) { 
try { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Cropped");
 } 
       catch (Exception e8) {
			processBA.setLastException(e8); };
 };
try { 
_thisactivity = new Reflection();
_canvastwo = new Reflection();
_fullimage = new CanvasWrapper.BitmapWrapper();
_canvas = new CanvasWrapper();
// Render the activity's root view into a bitmap of the screen size
_thisactivity.Target = _thisactivity.GetActivityBA(processBA);
_thisactivity.Target = _thisactivity.GetField("vg");
_fullimage.InitializeMutable(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_canvas.Initialize2((android.graphics.Bitmap)(_fullimage.getObject()));
_canvastwo.Target = _canvas;
// View.draw needs a plain android.graphics.Canvas, so the wrapper's inner "canvas" field is pulled
// out by reflection.
_canvastwo.Target = _canvastwo.GetField("canvas");
_thisactivity.RunMethod4("draw",new Object[]{_canvastwo.Target},new String[]{"android.graphics.Canvas"});
_out = new File.OutputStreamWrapper();
_ext = "";
_name = "";
try { 
// This is the text after the last dot, e.g. "IMG_01.png" gives "png". The catch leaves it empty.
_ext = mostCurrent._gl._filename.substring(mostCurrent._gl._filename.lastIndexOf(".")+1);
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
_ext = "";
 };
// Save with the original base name and a .jpg extension
if ((_ext).equals("") == false) { 
// Only the extension letters are cut, so the dot stays. "IMG_01.png" becomes "IMG_01." + "jpg" =
// "IMG_01.jpg".
_name = mostCurrent._gl._filename.substring((int) (0),mostCurrent._gl._filename.length()-_ext.length())+"jpg";
 }else {
// This is reached when nothing follows the last dot.
_name = mostCurrent._gl._filename+".jpg";
 };
// False means no append, so an earlier crop with the same name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._gl._instantcrop_folder,_name,anywheresoftware.b4a.keywords.Common.False);
_fullimage.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
// The folder is registered first so that _getidfolder can return its id. That id names the
// thumbnail subfolder checked below.
mostCurrent._gl._gesttablefolder(mostCurrent.activityBA,mostCurrent._gl._instantcrop_folder,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_result = mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._instantcrop_folder);
// Drop a stale thumbnail of the saved file, if any
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal+"/"+"Thumbnails/"+BA.NumberToString(_result),_name)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/"+"Thumbnails/"+BA.NumberToString(_result),_name);
 };
// This forces both lists to rebuild so the new file shows up.
mostCurrent._gl._bforcerefreshlistfolders = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._bforcerefreshlistfiles = anywheresoftware.b4a.keywords.Common.True;
// Only the positive answer leaves for the Cropped folder. Cancel stays on the current picture.
if (mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,mostCurrent._gl._trad(mostCurrent.activityBA,"Cropped Pic saved in")+": \n\n"+mostCurrent._gl._instantcrop_folder,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Go to Cropped Folder"),mostCurrent._gl._trad(mostCurrent.activityBA,"Cancel"),"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"crop.png"))==DialogResponse.POSITIVE) { 
mostCurrent._gl._filepath = mostCurrent._gl._instantcrop_folder;
mostCurrent._gl._filename = "";
mostCurrent._gl._filenameandpath = "*";
// Brightness is restored before leaving, when the max-brightness setting is on and a current value
// other than 0 is held.
if ((mostCurrent._gl._settings_maxscreenbrightness).equals("1")) { 
if (mostCurrent._gl._currentbrightness!=0) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
 };
if (mostCurrent._pz.IsInitialized()) { 
mostCurrent._pz._clear();
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,mostCurrent._listfiles.getObject());
 };
 } 
       catch (Exception e87) {
			processBA.setLastException(e87);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, can't Crop Pic"),anywheresoftware.b4a.keywords.Common.True);
 };
// This runs after both success and failure. It redraws persistent pic info without animation and
// puts the overlays back in front.
if ((mostCurrent._gl._settings_picinfopersistent).equals("1")) { 
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.False;
_showpicinfo();
if (mostCurrent._lblpicinfo.IsInitialized()) { 
mostCurrent._lblpicinfo.BringToFront();
 };
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.BringToFront();
 };
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.BringToFront();
 };
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.BringToFront();
 };
if (mostCurrent._lblzoom.IsInitialized()) { 
mostCurrent._lblzoom.BringToFront();
 };
 };
return "";
}
public static String  _menu_last_click() throws Exception{
int _lastfile = 0;
String _filenameandpath = "";
int _duration = 0;
AnimationPlusWrapper _anim_last = null;
// With a single file there is no other picture to jump to.
if (mostCurrent._listviewfiles.getSize()==1) { 
if (true) return "";};
_lastfile = _listviewfileslastgoodpicfileindex;
// A negative index means no last good picture is recorded, so the last list entry is used instead.
if (_lastfile<0) { 
_lastfile = (int) (mostCurrent._listviewfiles.getSize()-1);};
_listviewfilescurrfileindex = _lastfile;
_filenameandpath = mostCurrent._gl._filepath+"/"+BA.ObjectToString(mostCurrent._listviewfiles.Get(_lastfile));
// If the globals cannot be set from this path, the switch stops here with no animation.
if (mostCurrent._gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA,_filenameandpath)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
if ((mostCurrent._gl._settings_enhancedtransitionpics).equals("1")) { 
_duration = _animationduration_first_last_enhancedtransitionpics;
// Fade out; the file switch happens in Anim_Last_AnimationEnd
_anim_last = new AnimationPlusWrapper();
// The "Anim_Last" prefix routes the end event to _anim_last_animationend. The alpha goes from 1 to
// 0 so the current picture fades out.
_anim_last.InitializeAlpha(mostCurrent.activityBA,"Anim_Last",(float) (1),(float) (0));
_anim_last.setDuration((long) (_duration));
_anim_last.setRepeatCount((int) (0));
_anim_last.Start((android.view.View)(mostCurrent._imv.getObject()));
 }else {
// Without enhanced transitions the end handler is called directly, so the switch happens at once.
_anim_last_animationend();
 };
return "";
}
public static String  _menu_listfiles_click() throws Exception{
// The list is refused when the current path is empty or no longer exists.
if ((mostCurrent._gl._filepath).equals("") || anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._filepath,"")==anywheresoftware.b4a.keywords.Common.False) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, can't open Files List."),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
mostCurrent._gl._filepath = mostCurrent._gl._settings_lastfolder;
mostCurrent._gl._filename = "";
mostCurrent._gl._filenameandpath = "*";
if ((mostCurrent._gl._settings_maxscreenbrightness).equals("1")) { 
if (mostCurrent._gl._currentbrightness!=0) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
 };
if (mostCurrent._pz.IsInitialized()) { 
mostCurrent._pz._clear();
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,mostCurrent._listfiles.getObject());
return "";
}
public static String  _menu_listfolders_click() throws Exception{
if ((mostCurrent._gl._settings_maxscreenbrightness).equals("1")) { 
if (mostCurrent._gl._currentbrightness!=0) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
 };
if (mostCurrent._pz.IsInitialized()) { 
mostCurrent._pz._clear();
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,mostCurrent._listfolders.getObject());
return "";
}
public static String  _menu_mapsbyaddress_click() throws Exception{
// -1 in either coordinate marks a picture without GPS tags, so both must be set.
if (mostCurrent._gl._latitude!=-1 && mostCurrent._gl._longitude!=-1) { 
mostCurrent._geocoder1.Initialize(processBA,"geocoder1");
// This asks for at most 5 addresses. The result comes back later through the "geocoder1" events,
// not here.
mostCurrent._geocoder1.GetFromLocation(processBA,mostCurrent._gl._latitude,mostCurrent._gl._longitude,(int) (5),anywheresoftware.b4a.keywords.Common.Null);
 }else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry can't show Map, no GPS tags found."),anywheresoftware.b4a.keywords.Common.True);
 };
// When the menu was opened from the shortcuts button, the panel is reopened at its last position.
if (_startfromshortcutsbutton==anywheresoftware.b4a.keywords.Common.True) { 
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.True;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 };
return "";
}
public static String  _menu_mapsbycoordinates_click() throws Exception{
if (mostCurrent._gl._latitude!=-1 && mostCurrent._gl._longitude!=-1) { 
_openmaps((float) (mostCurrent._gl._latitude),(float) (mostCurrent._gl._longitude),"");
 }else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry can't show Map, no GPS tags found."),anywheresoftware.b4a.keywords.Common.True);
 };
if (_startfromshortcutsbutton==anywheresoftware.b4a.keywords.Common.True) { 
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.True;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 };
return "";
}
public static String  _menu_modify_click() throws Exception{
int _dir = 0;
String _returnmsg = "";
int _response = 0;
anywheresoftware.b4a.objects.IntentWrapper _onintent = null;
_dir = mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._filepath);
// -1 means no folder id was found; nothing is deleted or launched in that case.
if (_dir==-1) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, cannot modify Pic; please close the App and retry"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_returnmsg = mostCurrent._gl._trad(mostCurrent.activityBA,"To be able to edit a Pic you may need to install a dedicated app")+".";
_returnmsg = _returnmsg+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_returnmsg = _returnmsg+"If there are problems activating the photo editing app, delete the app's predefined in the system settings.";
_returnmsg = _returnmsg+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_returnmsg = _returnmsg+"Some Apps will create a copy of the edited image maybe in their default folder, it could be that you have to look for the modified Pic elsewhere...";
_response = 0;
// the notice is shown until "Don't show more" turns it off
if ((mostCurrent._gl._settings_showmsgmodifypic).equals("1")) { 
_response = mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,_returnmsg,mostCurrent._gl._trad(mostCurrent.activityBA,"Modify Pic"),mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),mostCurrent._gl._trad(mostCurrent.activityBA,"Cancel"),mostCurrent._gl._trad(mostCurrent.activityBA,"Don't show more"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"modify.png"));};
// Only Cancel aborts. "Don't show more" (NEGATIVE) still goes on to edit, after turning the notice
// off.
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
if (true) return "";
 };
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
// Settings are reloaded before the flag changes, so the save writes the stored values plus this
// one change.
mostCurrent._gl._readsettings(mostCurrent.activityBA);
mostCurrent._gl._settings_showmsgmodifypic = "0";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 };
// Cached thumbnails live under Thumbnails/<folder id>; deleting them makes the edited picture get
// a new thumbnail.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_dir),mostCurrent._gl._filename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_dir),mostCurrent._gl._filename);
 };
// The first-thumbnail file stands for the whole folder, so removing it also forces the folder list
// to refresh.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_dir),mostCurrent._gl._firstthumbname)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_dir),mostCurrent._gl._firstthumbname);
mostCurrent._gl._bforcerefreshlistfolders = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._gl._bforcerefreshlistfiles = anywheresoftware.b4a.keywords.Common.True;
_onintent = new anywheresoftware.b4a.objects.IntentWrapper();
if (Double.parseDouble(mostCurrent._gl._getdeviceapi(mostCurrent.activityBA))>=Double.parseDouble("24")) { 
try { 
// The copy must exist before the provider URI is built; any failure here is reported as a lack of
// space and nothing is launched.
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._gl._filepath,mostCurrent._gl._filename,mostCurrent._gl._sharepath,mostCurrent._gl._filename);
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, not enough space, cannot start file:")+" "+mostCurrent._gl._filepath+"/"+mostCurrent._gl._filename,anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_onintent.Initialize(_onintent.ACTION_VIEW,BA.ObjectToString(mostCurrent._gl._createfileprovideruri(mostCurrent.activityBA,mostCurrent._gl._sharepath,mostCurrent._gl._filename)));
 // 1 = FLAG_GRANT_READ_URI_PERMISSION
_onintent.setFlags(1);
 }else {
// Below API 24 the file is opened in place with an edit action and a generic image type.
_onintent.Initialize(_onintent.ACTION_EDIT,"file://"+mostCurrent._gl._filepath+"/"+mostCurrent._gl._filename);
_onintent.SetType("image/*");
 };
try { 
// Brightness is put back before handing over to another app, but only when the setting is on and a
// non-zero value has been kept.
if (mostCurrent._gl._settings_maxscreenbrightness.equals("1") && mostCurrent._gl._currentbrightness!=0) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,_onintent.getObject());
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, cannot start dedicated App"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._photoeditor_folder,"")) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"The modified Pic could be in the folder: ")+mostCurrent._gl._photoeditor_folder,anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._gl._bforcerefreshlistfolders = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._bforcerefreshlistfiles = anywheresoftware.b4a.keywords.Common.True;
// If the editor's folder exists, it is added to the service's folder list so saved edits get
// picked up.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._photoeditor_folder,"")) { 
if (mostCurrent._gl._fullscreenpicservice_listfolderpath.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._gl._fullscreenpicservice_listfolderpath.Initialize();
 };
mostCurrent._gl._gesttablefolder(mostCurrent.activityBA,mostCurrent._gl._photoeditor_folder,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gl._fullscreenpicservice_listfolderpath.Add((Object)(mostCurrent._gl._photoeditor_folder));
 };
// The destroy flag is set before the service is stopped. The service is then rescheduled
// startdelay seconds ahead, e.g. 2 gives now + 2000 ms.
mostCurrent._gl._servicedestroy = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._fullscreenpicservice.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._fullscreenpicservice.getObject()));
 };
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(processBA,(Object)(mostCurrent._fullscreenpicservice.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long)(mostCurrent._gl._startdelay*1000L),mostCurrent._gl._startserviceduringsleep);
return "";
}
public static String  _menu_my_app_click() throws Exception{
String _szurlhead = "";
anywheresoftware.b4a.objects.IntentWrapper _onintent = null;
// The menu is closed before the browser intent starts.
mostCurrent._activity.CloseMenu();
_szurlhead = mostCurrent._gl._urlmyapps;
try { 
_onintent = new anywheresoftware.b4a.objects.IntentWrapper();
_onintent.Initialize(_onintent.ACTION_VIEW,_szurlhead);
if ((mostCurrent._gl._settings_maxscreenbrightness.equals("1") && mostCurrent._gl._currentbrightness!=0)) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,_onintent.getObject());
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
// The message shown includes the URL and the recorded exception text.
String _msgerr = anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage();
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Error opening url:")+" "+_szurlhead+" - "+_msgerr+anywheresoftware.b4a.keywords.Common.CRLF,anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
return "";
}
public static String  _menu_next_click() throws Exception{
int _index = 0;
String _szpath = "";
_index = 0;
// With a single file there is nothing to step to.
if (mostCurrent._listviewfiles.getSize()==1) { 
if (true) return "";};
// While a slideshow runs, Next and Previous only stop it; the picture does not move.
if (_slideshowrunning==anywheresoftware.b4a.keywords.Common.True) { 
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.True;
_stopslideshow();
if (true) return "";
 };
// Wraps from the last file to the first, e.g. size 5, index 4 gives 0.
if (_listviewfilescurrfileindex==mostCurrent._listviewfiles.getSize()-1) { 
_index = (int) (0);
 }else {
_index = (int) (_listviewfilescurrfileindex+1);
 };
// The index is stored before the path is checked, so it stays on the new file even if the lookup
// below fails.
_listviewfilescurrfileindex = _index;
_szpath = mostCurrent._gl._filepath+"/"+BA.ObjectToString(mostCurrent._listviewfiles.Get(_index));
if (mostCurrent._gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA,_szpath)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
// The old view is removed and the wrapper reset to null so that ShowPic creates a fresh one;
// errors here are only recorded.
if (mostCurrent._imv.IsInitialized()) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);};
 };
_showpic(mostCurrent._gl._filenameandpath,"Next",anywheresoftware.b4a.keywords.Common.False);
if (_shortcutsvisible==anywheresoftware.b4a.keywords.Common.True) { 
// Click flags are cleared so the redraw at the last saved position is not taken as a user click.
_panelshortcuts_mover_clicked = anywheresoftware.b4a.keywords.Common.False;
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.False;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else if(_thumbnailsvisible==anywheresoftware.b4a.keywords.Common.True) { 
_loadthumbnails(_listviewfilescurrfileindex);
if (_timerthumb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// A 1 ms interval makes the TimerThumb tick run almost at once after the thumbnails load.
_timerthumb.Initialize(processBA,"TimerThumb",(long) (1));
 };
_timerthumb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _menu_options1_click() throws Exception{
if (mostCurrent._gl._settings_maxscreenbrightness.equals("1") && mostCurrent._gl._currentbrightness!=0) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
// Zoom state and the picture view are cleared before the options screen opens, so returning
// redraws from scratch.
if (mostCurrent._pz.IsInitialized()) { 
mostCurrent._pz._clear();
 };
if (mostCurrent._imv.IsInitialized()) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);};
 };
// These flags tell the options screen it was opened from this activity, not from a widget or
// shortcut, and that no single-item setup is asked for.
mostCurrent._gl._options1_configuregridcolumns = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._options1_configuremaxpicsinfolder = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._options1_configurecompressquality = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._boptions1calledfrommain = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._bcalledfromwidgetforconfigwidgets = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._bcalledfromwidgetforconfig = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._bcalledfromshortcutforconfigslideshow = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._bcalledfromshortcutforconfig = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._gl._settings_maxscreenbrightness.equals("1") && mostCurrent._gl._currentbrightness!=0) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,mostCurrent._options1.getObject());
return "";
}
public static String  _menu_previous_click() throws Exception{
int _index = 0;
String _szpath = "";
_szpath = "";
if (mostCurrent._listviewfiles.getSize()==1) { 
if (true) return "";};
if (_slideshowrunning==anywheresoftware.b4a.keywords.Common.True) { 
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.True;
_stopslideshow();
if (true) return "";
 };
_index = _listviewfilescurrfileindex;
// Wraps from the first file to the last: index 0 becomes size, and the step below gives size-1
// (size 5 gives 4).
if (_listviewfilescurrfileindex==0) { 
_index = mostCurrent._listviewfiles.getSize();
 };
_index = (int) (_index-1);
_listviewfilescurrfileindex = _index;
_szpath = mostCurrent._gl._filepath+"/"+BA.ObjectToString(mostCurrent._listviewfiles.Get(_index));
if (mostCurrent._gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA,_szpath)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
if (mostCurrent._imv.IsInitialized()) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);};
 };
_showpic(mostCurrent._gl._filenameandpath,"Prev",anywheresoftware.b4a.keywords.Common.False);
if (_shortcutsvisible==anywheresoftware.b4a.keywords.Common.True) { 
_panelshortcuts_mover_clicked = anywheresoftware.b4a.keywords.Common.False;
_panelshortcuts_button_clicked = anywheresoftware.b4a.keywords.Common.False;
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else if(_thumbnailsvisible==anywheresoftware.b4a.keywords.Common.True) { 
_loadthumbnails(_listviewfilescurrfileindex);
if (_timerthumb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_timerthumb.Initialize(processBA,"TimerThumb",(long) (1));
 };
_timerthumb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}

    public static String _menu_ratelite_click() throws Exception {
        String _msg = mostCurrent._gl._trad(mostCurrent.activityBA, "If you are satisfied with this app please give 5 star rating and write a little comment") + ". \n\n" + mostCurrent._gl._trad(mostCurrent.activityBA, "If there are any problems before giving a bad rating please write to the developer") + ". ";
        int _res = mostCurrent._gl._my_msgbox2(mostCurrent.activityBA, _msg, mostCurrent._gl._appname, mostCurrent._gl._trad(mostCurrent.activityBA, "Ok"), "", "", Common.LoadBitmap(Common.File.getDirAssets(), "star.png"));
        if (_res == Common.DialogResponse.POSITIVE) {
            mostCurrent._activity.CloseMenu();
            String _url = mostCurrent._gl._urllite;
            try {
                IntentWrapper urlIntent = new IntentWrapper();
                urlIntent.Initialize("android.intent.action.VIEW", _url);
                // Puts the saved brightness back before another app takes the screen. This is
                // skipped when max brightness is off or no brightness was recorded (0).
                if (mostCurrent._gl._settings_maxscreenbrightness.equals("1") && mostCurrent._gl._currentbrightness != 0.0f) {
                    mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA, mostCurrent._gl._currentbrightness, mostCurrent._gl._setcurrentbrightnessdelay);
                }
                mostCurrent._gl._my_startactivity(mostCurrent.activityBA, urlIntent.getObject());
            } catch (Exception e) {
                // Stores the exception so that Common.LastException can return its message below.
                processBA.setLastException(e);
                String mess = Common.LastException(mostCurrent.activityBA).getMessage();
                String _msg2 = mostCurrent._gl._trad(mostCurrent.activityBA, "Error opening url:") + " " + _url + " - " + mess + "\n";
                mostCurrent._gl._my_msgbox2(mostCurrent.activityBA, _msg2, mostCurrent._gl._appname, mostCurrent._gl._trad(mostCurrent.activityBA, "Close"), "", "", Common.LoadBitmap(Common.File.getDirAssets(), "appicon.png"));
            }
        }
        return "";
    }

    public static String _menu_ratepro_click() throws Exception {
        String _msg = mostCurrent._gl._trad(mostCurrent.activityBA, "If you are satisfied with this app please give 5 star rating and write a little comment") + ". \n\n" + mostCurrent._gl._trad(mostCurrent.activityBA, "If there are any problems before giving a bad rating please write to the developer") + ". ";
        int _res = mostCurrent._gl._my_msgbox2(mostCurrent.activityBA, _msg, mostCurrent._gl._appname, mostCurrent._gl._trad(mostCurrent.activityBA, "Ok"), "", "", Common.LoadBitmap(Common.File.getDirAssets(), "star.png"));
        if (_res == Common.DialogResponse.POSITIVE) {
            mostCurrent._activity.CloseMenu();
            String _url = mostCurrent._gl._urlpro;
            try {
                IntentWrapper urlIntent = new IntentWrapper();
                urlIntent.Initialize("android.intent.action.VIEW", _url);
                // Puts the saved brightness back before another app takes the screen. This is
                // skipped when max brightness is off or no brightness was recorded (0).
                if (mostCurrent._gl._settings_maxscreenbrightness.equals("1") && mostCurrent._gl._currentbrightness != 0.0f) {
                    mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA, mostCurrent._gl._currentbrightness, mostCurrent._gl._setcurrentbrightnessdelay);
                }
                mostCurrent._gl._my_startactivity(mostCurrent.activityBA, urlIntent.getObject());
            } catch (Exception e) {
                processBA.setLastException(e);
                String mess = Common.LastException(mostCurrent.activityBA).getMessage();
                String _msg2 = mostCurrent._gl._trad(mostCurrent.activityBA, "Error opening url:") + " " + _url + " - " + mess + "\n";
                mostCurrent._gl._my_msgbox2(mostCurrent.activityBA, _msg2, mostCurrent._gl._appname, mostCurrent._gl._trad(mostCurrent.activityBA, "Close"), "", "", Common.LoadBitmap(Common.File.getDirAssets(), "appicon.png"));
            }
        }
        return "";
    }

    /**
     * Adds _angle degrees to the stored rotation of the current picture, clears cached thumbnails,
     * then shows the picture again. An _angle of -1 resets the rotation to 0.
     */
    public static String _menu_rotate_click(int _angle) throws Exception {
        int idFolder = mostCurrent._gl._getidfolder(mostCurrent.activityBA, mostCurrent._gl._filepath);
        // With no folder id there is nowhere to keep the rotation, so stop before touching any
        // file.
        if (idFolder == -1) {
            _bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA, "Sorry, cannot rotate Pic; please close the App and retry"), false);
            // Reopen the shortcuts panel where it was, so the user returns to it after the
            // message.
            if (_startfromshortcutsbutton) {
                _panelshortcuts_button_clicked = true;
                _showshortcuts(_shortcutslastxpos, _shortcutslastypos);
            }
            return "";
        } else if (!Common.File.Exists(mostCurrent._gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(idFolder), "")) {
			try {
				Common.File.MakeDir(mostCurrent._gl._dirdefaultexternal + "/Thumbnails", BA.NumberToString(idFolder));
			} catch (Exception e) {
				processBA.setLastException(e);
				_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA, "Sorry, cannot rotate Pic; please close the App and retry"), false);
				if (_startfromshortcutsbutton) {
					_panelshortcuts_button_clicked = true;
					_showshortcuts(_shortcutslastxpos, _shortcutslastypos);
				}
				return "";
			}
		}
        // The current rotation of each picture is stored in a hidden file "." + file name
        if (_angle == -1) {
            _angle = 0;
        } else if (Common.File.Exists(mostCurrent._gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(idFolder), "." + mostCurrent._gl._filename)) {
            // New angle is the stored angle plus the requested step. For example, stored 270 plus
            // 180 gives 450, which becomes 90 below.
            _angle = (int) (((double) _angle) + Double.parseDouble(Common.File.GetText(mostCurrent._gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(idFolder), "." + mostCurrent._gl._filename)));
            // Only one 360 is taken off, so the result stays below 360 only while the sum is below
            // 720.
            if (_angle >= 360) {
                _angle -= 360;
            }
        }
        // A zero angle is never written. A missing hidden file is what means no rotation.
        if (_angle != 0) {
            Common.File.OpenOutput(mostCurrent._gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(idFolder), "." + mostCurrent._gl._filename, false);
            Common.File.WriteString(mostCurrent._gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(idFolder), "." + mostCurrent._gl._filename, BA.NumberToString(_angle));
        } else if (Common.File.Exists(mostCurrent._gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(idFolder), "." + mostCurrent._gl._filename)) {
            try {
                Common.File.Delete(mostCurrent._gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(idFolder), "." + mostCurrent._gl._filename);
            } catch (Exception e2) {
				processBA.setLastException(e2);
				_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA, "Sorry, cannot rotate Pic; please close the App and retry"), false);
				if (_startfromshortcutsbutton) {
					_panelshortcuts_button_clicked = true;
					_showshortcuts(_shortcutslastxpos, _shortcutslastypos);
				}
				return "";
			}
		}
        // Drops the cached thumbnail so that it is built again with the new rotation.
        if (Common.File.Exists(mostCurrent._gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(idFolder), mostCurrent._gl._filename)) {
            Common.File.Delete(mostCurrent._gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(idFolder), mostCurrent._gl._filename);
        }
        // When the folder's first thumbnail is dropped, the folder list has to be refreshed as
        // well.
        if (Common.File.Exists(mostCurrent._gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(idFolder), mostCurrent._gl._firstthumbname)) {
            Common.File.Delete(mostCurrent._gl._dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(idFolder), mostCurrent._gl._firstthumbname);
            mostCurrent._gl._bforcerefreshlistfolders = true;
        }
        mostCurrent._gl._bforcerefreshlistfiles = true;
        if (mostCurrent._imv.IsInitialized()) {
            try {
                mostCurrent._imv.RemoveView();
                // Leaves _imv as an uninitialized wrapper after its view has been removed.
                mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Null);
            } catch (Exception e3) {
				processBA.setLastException(e3);
			}
		}
        // The flag is only true during this one _showpic call and is cleared right after it.
        _showpicforceanimation = true;
        _showpic(mostCurrent._gl._filenameandpath, "Curr", true);
        _showpicforceanimation = false;
        if (_startfromshortcutsbutton) {
            _panelshortcuts_button_clicked = true;
            _showshortcuts(_shortcutslastxpos, _shortcutslastypos);
        }
        return "";
    }

public static String _menu_setwallpaper_click() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rj = null;
anywheresoftware.b4a.agraham.reflection.Reflection _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cc = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _fw = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bac = null;
anywheresoftware.b4a.agraham.reflection.Reflection _rwallpapermanager = null;
int _width = 0;
int _height = 0;
int _widthtoset = 0;
int _heighttoset = 0;
int _l = 0;
int _t = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _ba = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cc1 = null;
String _s = "";
// Every overlay is hidden first, so the screenshot holds only the picture.
_bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Setting Wallpaper..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
if (mostCurrent._lblzoom.IsInitialized()) { 
mostCurrent._lblzoom.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._lblpicinfo.IsInitialized()) { 
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
// The pause comes after the overlays are hidden and before the view group is drawn, so they do not
// show up in the captured image.
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (125));
try { _rj = new anywheresoftware.b4a.agraham.reflection.Reflection();
_cv = new anywheresoftware.b4a.agraham.reflection.Reflection();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_fw = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
 // draw the activity's view group into a bitmap of the activity's size
_rj.Target = (Object)(_rj.GetActivityBA(processBA));
_rj.Target = _rj.GetField("vg");
_b.InitializeMutable(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_cc.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_cv.Target = (Object)(_cc);
_cv.Target = _cv.GetField("canvas");
_rj.RunMethod4("draw",new Object[]{_cv.Target},new String[]{"android.graphics.Canvas"});
// The capture is always written under the same fixed name in the external root. The third argument
// is no-append, so each run replaces the previous file. The success message points the user to
// this file by name.
_fw = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"_FullScreenPicWallpaper.png",anywheresoftware.b4a.keywords.Common.False);
// PNG is lossless, so the quality value of 100 has no effect here.
_b.WriteToStream((java.io.OutputStream)(_fw.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_fw.Close();
_bac = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_rwallpapermanager = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rwallpapermanager.Target = _rwallpapermanager.RunStaticMethod("android.app.WallpaperManager","getInstance",new Object[]{_rwallpapermanager.GetContext(processBA)},new String[]{"android.content.Context"});
_width = (int) (BA.ObjectToNumber(_rwallpapermanager.RunMethod("getDesiredMinimumWidth")));
_height = (int) (BA.ObjectToNumber(_rwallpapermanager.RunMethod("getDesiredMinimumHeight")));
_ba = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_ba.InitializeMutable(_width,_height);
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_widthtoset = 0;
_heighttoset = 0;
if (_width==_height) { 
_widthtoset = _width;
_heighttoset = _height;
 }else {
 // swap the wallpaper dimensions depending on the activity's orientation
if (_width>_height && mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth() || _width<=_height && mostCurrent._activity.getHeight()<=mostCurrent._activity.getWidth()) { 
_widthtoset = _height;
_heighttoset = _width;
 }else {
_widthtoset = _width;
_heighttoset = _height;
 };
 };
 // center the captured bitmap inside the wallpaper area
_l = (int) ((_widthtoset-_b.getWidth())/(double)2);
if (_l<0) { 
_l = (int) (0);};
_t = (int) ((_heighttoset-_b.getHeight())/(double)2);
if (_t<0) { 
_t = (int) (0);};
_r1.Initialize(_l,_t,(int) (_l+_b.getWidth()),(int) (_t+_b.getHeight()));
_cc1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cc1.Initialize2((android.graphics.Bitmap)(_ba.getObject()));
_cc1.DrawBitmap((android.graphics.Bitmap)(_b.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r1.getObject()));
if (mostCurrent._gl._setwallpaper /*boolean*/ (mostCurrent.activityBA,_ba,_widthtoset,_heighttoset)) { 
_s = mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Wallpaper set")+".\n\n";
_s = _s+mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"If the wallpaper is not displayed in the correct position or proportions (it can happen with some launchers) or if you want to set the background of the lock screen, you can use (in System Settings) the image that has been saved in the internal memory of the device")+".\n\n";
_s = _s+mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"look for")+" "+anywheresoftware.b4a.keywords.Common.Chr(((int) (34)))+"_FullScreenPicWallpaper.png"+anywheresoftware.b4a.keywords.Common.Chr(((int) (34)));
mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,_s,mostCurrent._gl._appname /*String*/ ,mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Close"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png"));
 }else {
_bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Sorry, can't set Wallpaper"),anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e74) {
			// Any failure in capture, saving or wallpaper setting ends in the same toast. The
			// exception is kept as the last exception.
			processBA.setLastException(e74); _bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Sorry, can't set Wallpaper"),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
// The info overlays come back only when pic info is persistent. Otherwise they stay hidden after
// the wallpaper is set.
if ((mostCurrent._gl._settings_picinfopersistent /*String*/ ).equals("1")) { 
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.False;
_showpicinfo();
if (mostCurrent._lblpicinfo.IsInitialized()) { 
// These are brought to front one by one, so the zoom label ends up on top.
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
return "";
}
public static String _menu_share_click() throws Exception{
mostCurrent._gl._showshare(mostCurrent.activityBA);
return "";
}
public static String _menu_sharepic_click() throws Exception{
String _lang_code = "";
MESShareLibrary _mes = null;
String _sharetitle = "";
String _tosend = "";
String _fileprovider = "";
_lang_code = "en";
// The code is "it" only when forcing English is off and the language setting is IT in any case.
// Every other setting gives "en".
if ((mostCurrent._gl._settings_language_always_en /*String*/ ).equals("0")) { 
if ((mostCurrent._gl._settings_language /*String*/ ).toUpperCase().equals("IT")) { 
_lang_code = "it";
 }else {
_lang_code = "en";
 };
 };
_mes = new MESShareLibrary();
try { _sharetitle = "";
_tosend = "";
_fileprovider = "";
_sharetitle = mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Share");
// Non-PRO shares carry the text from the language's sharepic asset, while PRO shares send empty
// text.
if (mostCurrent._gl._bpro /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
_bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"To remove the advertising text you have to get the PRO version."),anywheresoftware.b4a.keywords.Common.True);
_tosend = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sharepic_"+_lang_code+".txt");
};
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._gl._filepath /*String*/ ,mostCurrent._gl._filename /*String*/ ,mostCurrent._gl._sharepath /*String*/ ,mostCurrent._gl._filename /*String*/ );
if ((double)(Double.parseDouble(mostCurrent._gl._getdeviceapi /*String*/ (mostCurrent.activityBA)))>=Double.parseDouble("24")) { 
_fileprovider = BA.ObjectToString(mostCurrent._gl._createfileprovideruri(mostCurrent.activityBA,mostCurrent._gl._sharepath /*String*/ ,mostCurrent._gl._filename /*String*/ ));
 }else {
_fileprovider = "file://"+mostCurrent._gl._sharepath /*String*/ +"/"+mostCurrent._gl._filename /*String*/ ;
 };
_mes.sharebinary(mostCurrent.activityBA,_fileprovider,"image/png",_sharetitle,_tosend);
 } 
       catch (Exception e21) {
			// Every failure here, including the copy or the asset read, only shows a toast.
			processBA.setLastException(e21); _bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Sorry, can't connect to share service."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String _menu_slideshow_click() throws Exception{
// A folder with a single file cannot start a slide show.
if (mostCurrent._listviewfiles.getSize()==1) { 
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
_bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Folder contains only one File, can't start slide show")+".",anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
// Outside demo mode, reaching the per-session limit hands off to GetProVersion and returns before
// any slide show state is changed.
if (_bdemoslideshow==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._gl._numpicshowinsession /*int*/ >=mostCurrent._gl._maxnumpicshowinsession /*int*/ ) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"GetProVersion");
if (true) return "";
 };
 };
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
_hidenavigationbar();
// These flags are set before the timer starts, so the first tick sees a running show.
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.False;
_slideshowrunning = anywheresoftware.b4a.keywords.Common.True;
if (_bdemoslideshow==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._gl._settings_slideshowrandom /*String*/ .equals("0")) { 
_bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Starting Slide Show..."),anywheresoftware.b4a.keywords.Common.False);
 }else {
_bctoastmessageshow(mostCurrent._gl._trad /*String*/ (mostCurrent.activityBA,"Starting Random Slide Show..."),anywheresoftware.b4a.keywords.Common.False);
 };
 };
// The new panel covers the whole activity and sits above the picture.
mostCurrent._panelforslideshow.Initialize(mostCurrent.activityBA,"panelForSlideShow");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelforslideshow.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
// Night mode always gives black. An unrecognized background setting also falls back to black.
if (mostCurrent._gl._isnightmode /*boolean*/ (mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelforslideshow.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
if (mostCurrent._gl._settings_backgroundcolorpic /*String*/ .equals("WHITE")) { 
mostCurrent._panelforslideshow.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else 
if (mostCurrent._gl._settings_backgroundcolorpic /*String*/ .equals("BLACK")) { 
mostCurrent._panelforslideshow.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else 
if (mostCurrent._gl._settings_backgroundcolorpic /*String*/ .equals("GRAY")) { 
mostCurrent._panelforslideshow.setColor(mostCurrent._gl._color_gray /*int*/ );
 }else 
if (mostCurrent._gl._settings_backgroundcolorpic /*String*/ .equals("BLUE")) { 
mostCurrent._panelforslideshow.setColor(mostCurrent._gl._color_darkblue /*int*/ );
 }else {
mostCurrent._panelforslideshow.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
 };
mostCurrent._panelforslideshow.BringToFront();
 // step back one picture so that the first timer tick shows the current one
if (mostCurrent._listviewfiles.getSize()==1) { 
// Steps back with wrap-around: with 5 files, index 0 becomes 4 and index 3 becomes 2. An empty
// list would give -1 here.
_listviewfilescurrfileindex = (int) ((_listviewfilescurrfileindex==0 ? mostCurrent._listviewfiles.getSize() : _listviewfilescurrfileindex)-1);
 }else {
if (mostCurrent._gl._settings_slideshowrandom /*String*/ .equals("0") || _bdemoslideshow==anywheresoftware.b4a.keywords.Common.True) { 
_listviewfilescurrfileindex = (int) ((_listviewfilescurrfileindex==0 ? mostCurrent._listviewfiles.getSize() : _listviewfilescurrfileindex)-1);
 }else {
_listviewfilescurrfileindex = _slideshowrandomize(_listviewfilescurrfileindex);
 };
 };
// The per-session counter starts again from zero with each slide show.
mostCurrent._gl._numpicshowinsession /*int*/  = (int) (0);
if ((mostCurrent._gl._settings_picinfopersistent /*String*/ ).equals("1")) { 
_menu_togglequickpicinfo();
 };
// This is set before the timer is enabled, so the first tick can tell it is the first slide.
_bfirstslide = anywheresoftware.b4a.keywords.Common.True;
// The timer ticks every 1500 ms and raises TimerSlideShow events.
_timerslideshow.Initialize(processBA,"TimerSlideShow",(long) (1500));
_timerslideshow.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The screen is kept on and bright while the slide show runs.
mostCurrent._pphonewakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String _menu_thumbs_click() throws Exception{
if (_bscrollthumbnails) { 
_loadthumbnails(_thumbnailsfirstindex);
// The flag is cleared before the check below, so this branch also takes the animated path when
// enhanced transition is "1".
_bscrollthumbnails = anywheresoftware.b4a.keywords.Common.False;
_thumbnailsscrollview2d_scrolltoitem = anywheresoftware.b4a.keywords.Common.False;
// CallSubDelayed runs the scroll after this sub returns, once the thumbnails are loaded and the
// panel is shown.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"Menu_ThumbsScrolla");
 }else {
_loadthumbnails(_listviewfilescurrfileindex);
 };
if ((mostCurrent._gl._settings_enhancedtransition /*String*/ ).equals("1") && _bscrollthumbnails==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelthumbnails.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelthumbnails.SetLayoutAnimated((int) (250),_panelthumbnailsleft,_panelthumbnailstop,_panelthumbnailswidth,_panelthumbnailsheight);
 }else {
// Without animation only the top is restored, and left, width and height stay as they are.
mostCurrent._panelthumbnails.setTop(_panelthumbnailstop);
mostCurrent._panelthumbnails.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._panelthumbnails.BringToFront();
return "";
}
public static String _menu_thumbsscrolla() throws Exception{
// The scroll returns to the last stored position.
mostCurrent._thumbnailsscrollview2d.SmoothScrollTo(_thumbnailsscrollview2d_last_posx,_thumbnailsscrollview2d_last_posy);
mostCurrent._thumbnailsscrollview2d.GiveFocusToFirstVisible();
return "";
}
/**
 * Settings are re-read first so the toggle flips the saved value. Both outcomes are written back
 * by the save at the end.
 */
public static String  _menu_togglequickpicinfo() throws Exception{
mostCurrent._gl._readsettings(mostCurrent.activityBA);
// The three branches under "0" are identical, so the label's state does not change the result.
// ShowZoom(True) is queued through CallSubDelayed2, so it runs after this sub returns.
if ((mostCurrent._gl._settings_picinfopersistent).equals("0")) { 
if (mostCurrent._lblpicinfo.IsInitialized()) { 
if (mostCurrent._lblpicinfo.getVisible()) { 
mostCurrent._gl._settings_picinfopersistent = "1";
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.True;
_showpicinfo();
 }else {
mostCurrent._gl._settings_picinfopersistent = "1";
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.True;
_showpicinfo();
 };
 }else {
mostCurrent._gl._settings_picinfopersistent = "1";
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.True;
_showpicinfo();
 };
 }else {
// Turning persistence off goes through the label's click handler rather than changing the label
// here.
mostCurrent._gl._settings_picinfopersistent = "0";
_lblpicinfo_click();
 };
mostCurrent._gl._savesettings(mostCurrent.activityBA);
return "";
}
// Pans an oversized picture to each edge in turn and back to its starting position,
// restoring the starting position if the slideshow is stopped meanwhile.
public static String  _moveimv() throws Exception{
int _imvleftinitial = 0;
int _imvtopinitial = 0;
int _ammount = 0;
int _interval = 0;
// Only a picture that overflows both the left and the top edge is panned. If either offset is zero
// or positive, nothing moves.
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
if (mostCurrent._imv.getLeft()>=0) { 
if (true) return "";};
if (mostCurrent._imv.getTop()>=0) { 
if (true) return "";};
_imvtopinitial = mostCurrent._imv.getTop();
_imvleftinitial = mostCurrent._imv.getLeft();
// Each step is 5 dip converted to pixels, for example 10 px at density 2.
_ammount = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
// The delay between steps is 12 ms with extreme zoom and 18 ms otherwise, so extreme zoom pans
// faster.
_interval = (mostCurrent._gl._settings_slideshowzoomextreme).equals("1") ? 12 : 18;
while (mostCurrent._imv.getTop()<0) {
// The last step is clamped to the target so it never overshoots. For example, with a 5 px step a
// top of -23 goes -18, -13, -8, -3, then 0.
if (mostCurrent._imv.getTop()+_ammount<0) { 
mostCurrent._imv.setTop((int) (mostCurrent._imv.getTop()+_ammount));
 }else {
mostCurrent._imv.setTop((int) (0));
 };
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,_interval);
// The stop flag is checked after every step. The starting position is restored before returning. A
// leg that is already at its edge runs no steps, so it never checks the flag.
if (_stopslideshowrequired) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setLeft((int) (_imvleftinitial));
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
if (true) return "";
 };
 }
;
_snap("MoveImv_1.jpg");
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
// The view is checked again after each pause. If it is gone, the method returns without restoring
// the position.
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
while (mostCurrent._imv.getLeft()<0) {
if (mostCurrent._imv.getLeft()+_ammount<0) { 
mostCurrent._imv.setLeft((int) (mostCurrent._imv.getLeft()+_ammount));
 }else {
mostCurrent._imv.setLeft((int) (0));
 };
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,_interval);
if (_stopslideshowrequired) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setLeft((int) (_imvleftinitial));
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
if (true) return "";
 };
 }
;
_snap("MoveImv_2.jpg");
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// Aligns the bottom edges: the top moves up until top + height equals the activity height.
while (mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()>mostCurrent._activity.getHeight()) {
if (mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()-_ammount>mostCurrent._activity.getHeight()) { 
mostCurrent._imv.setTop((int) (mostCurrent._imv.getTop()-_ammount));
 }else {
mostCurrent._imv.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._imv.getHeight()));
 };
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,_interval);
if (_stopslideshowrequired) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setLeft((int) (_imvleftinitial));
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
if (true) return "";
 };
 }
;
_snap("MoveImv_3.jpg");
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
while (mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()>mostCurrent._activity.getWidth()) {
if (mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()-_ammount>mostCurrent._activity.getWidth()) { 
mostCurrent._imv.setLeft((int) (mostCurrent._imv.getLeft()-_ammount));
 }else {
mostCurrent._imv.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._imv.getWidth()));
 };
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,_interval);
if (_stopslideshowrequired) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setLeft((int) (_imvleftinitial));
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
if (true) return "";
 };
 }
;
_snap("MoveImv_4.jpg");
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// After the right-edge leg, the top is still aligned with the bottom, so this brings the top edge
// back into view.
while (mostCurrent._imv.getTop()<0) {
if (mostCurrent._imv.getTop()+_ammount<0) { 
mostCurrent._imv.setTop((int) (mostCurrent._imv.getTop()+_ammount));
 }else {
mostCurrent._imv.setTop((int) (0));
 };
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,_interval);
if (_stopslideshowrequired) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setLeft((int) (_imvleftinitial));
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
if (true) return "";
 };
 }
;
_snap("MoveImv_5.jpg");
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// Left returns from right-aligned to the starting offset, then the last leg moves top back to its
// starting offset.
while (mostCurrent._imv.getLeft()<_imvleftinitial) {
if (mostCurrent._imv.getLeft()+_ammount<_imvleftinitial) { 
mostCurrent._imv.setLeft((int) (mostCurrent._imv.getLeft()+_ammount));
 }else {
mostCurrent._imv.setLeft((int) (_imvleftinitial));
 };
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,_interval);
if (_stopslideshowrequired) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setLeft((int) (_imvleftinitial));
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
if (true) return "";
 };
 }
;
_snap("MoveImv_6.jpg");
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
while (mostCurrent._imv.getTop()>_imvtopinitial) {
if (mostCurrent._imv.getTop()-_ammount>_imvtopinitial) { 
mostCurrent._imv.setTop((int) (mostCurrent._imv.getTop()-_ammount));
 }else {
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,_interval);
if (_stopslideshowrequired) { 
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setLeft((int) (_imvleftinitial));
mostCurrent._imv.setTop((int) (_imvtopinitial));
 };
if (true) return "";
 };
 }
;
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
return "";
}
// Shows the snapshot over the activity; with enhanced transitions, _option selects where it slides in from.
public static String  _moveimvshowsnap(int _option,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
int _left = 0;
int _top = 0;
int _width = 0;
int _height = 0;
mostCurrent._imvsnap.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
// With enhanced transitions off, the snapshot covers the activity at full size at once.
if ((mostCurrent._gl._settings_enhancedtransitionpics).equals("0")) { 
mostCurrent._imvsnap.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imvsnap.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
 }else {
_left = 0;
_top = 0;
_width = 0;
_height = 0;
// Kept hidden while it is added at its start position, and shown only once placed there.
mostCurrent._imvsnap.setVisible(anywheresoftware.b4a.keywords.Common.False);
_width = mostCurrent._activity.getWidth();
_height = mostCurrent._activity.getHeight();
// Start offsets use the snapshot view's current size. Options 2 to 5 start off-screen at the
// top-left, bottom-left, bottom-right and top-right corner. Options 1 and 6 start at zero size,
// above the top, at half the view's width, so the view grows as it slides. Any other value starts
// at full size at 0,0, so nothing visibly moves.
switch (_option) {
case 1: {
_top = (int) (-1*mostCurrent._imvsnap.getHeight());
_left = (int) (mostCurrent._imvsnap.getWidth()/(double)2);
_width = (int) (0);
_height = (int) (0);
 break; }
case 2: {
_left = (int) (-1*mostCurrent._imvsnap.getWidth());
_top = (int) (-1*mostCurrent._imvsnap.getHeight());
 break; }
case 3: {
_left = (int) (-1*mostCurrent._imvsnap.getWidth());
_top = mostCurrent._imvsnap.getHeight();
 break; }
case 4: {
_left = mostCurrent._imvsnap.getWidth();
_top = mostCurrent._imvsnap.getHeight();
 break; }
case 5: {
_left = mostCurrent._imvsnap.getWidth();
_top = (int) (-1*mostCurrent._imvsnap.getHeight());
 break; }
case 6: {
_width = (int) (0);
_height = (int) (0);
_left = (int) (mostCurrent._imvsnap.getWidth()/(double)2);
_top = (int) (-1*mostCurrent._imvsnap.getHeight());
 break; }
}
;
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imvsnap.getObject()),_left,_top,_width,_height);
mostCurrent._imvsnap.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Option 1 animates for 1500 ms and every other option for 1000 ms, ending full screen.
if (_option==1) { 
mostCurrent._imvsnap.SetLayoutAnimated((int) (1500),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
 }else {
mostCurrent._imvsnap.SetLayoutAnimated((int) (1000),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
 };
 };
// Applies to both paths so the snapshot stays above the picture.
mostCurrent._imvsnap.BringToFront();
return "";
}
public static String  _openmaps(float _lat,float _lon,String _description) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _strurl = "";
// The warning needs the setting at "1" and the elapsed-time check to pass. Only the negative
// button ("Don't show more") turns it off.
if ((mostCurrent._gl._settings_showmsgmapswarning).equals("1") && mostCurrent._gl._timeshowmsgelapsed(mostCurrent.activityBA,"Settings_ShowMsgMapsWarning",anywheresoftware.b4a.keywords.Common.True)) { 
if (anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE==mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,mostCurrent._gl._trad(mostCurrent.activityBA,"The first time you activate Google Maps may you see your current position instead of the one where you took the picture")+"."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._gl._trad(mostCurrent.activityBA,"If this happens, please close Google Maps and try again")+".",mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Close"),"",mostCurrent._gl._trad(mostCurrent.activityBA,"Don't show more"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png"))) { 
// Re-read before changing one value so the save doesn't write back stale copies of the other
// settings.
mostCurrent._gl._readsettings(mostCurrent.activityBA);
mostCurrent._gl._settings_showmsgmapswarning = "0";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 };
 };
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The description becomes a label in parentheses. For example, 45.5, 9.2 and "Home" give
// "geo:0,0?q=45.5,9.2 (Home)&z=16".
if ((_description).equals("") == false) { 
_strurl = "geo:0,0?q="+BA.NumberToString(_lat)+","+BA.NumberToString(_lon)+" ("+_description+")&z=16";
 }else {
_strurl = "geo:0,0?q="+BA.NumberToString(_lat)+","+BA.NumberToString(_lon)+"&z=16";
 };
try { 
_i.Initialize(_i.ACTION_VIEW,_strurl);
_i.SetComponent("googlemaps");
if ((mostCurrent._gl._settings_maxscreenbrightness).equals("1")) { 
// Brightness is restored before leaving the app, and not when the recorded value is 0. This
// happens only on the first attempt, not in the fallback.
if (mostCurrent._gl._currentbrightness!=0.0F) { 
mostCurrent._gl._setscreenbrightness(mostCurrent.activityBA,mostCurrent._gl._currentbrightness,mostCurrent._gl._setcurrentbrightnessdelay);
 };
 };
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,(android.content.Intent)(_i.getObject()));
 } 
       catch (Exception e1) {
			processBA.setLastException(e1);
try { 
// If the first start throws, the launch is retried with an explicit Maps component. A message is
// shown only when both attempts fail.
_i.SetComponent("com.google.android.apps.maps/com.google.android.maps.MapsActivity");
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,(android.content.Intent)(_i.getObject()));
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry can't start Maps application")+".",mostCurrent._gl._trad(mostCurrent.activityBA,"File Info"),mostCurrent._gl._trad(mostCurrent.activityBA,"Close"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png"));
 };
 };
return "";
}
public static String  _panelforslideshow_touch(int _action,float _x,float _y) throws Exception{
// 0 is the touch-down action
if (_action==0) { 
// The flag is set before the stop call so that any pan loop in _moveimv sees it on its next step
// and restores the picture.
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.True;
_stopslideshow();
 };
return "";
}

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

	
/**
 * Decides what a finished touch means, in this order: stop a running slide show, exit-corner tap,
 * keep a zoomed picture inside the screen, vertical swipe, horizontal swipe, plain tap. Every path
 * returns an empty string.
 */
public static String _pz_action_up(pinchzoomandmove._touchdata _td) throws Exception{
 float _maxdifferenza = 0f;
 boolean _extreminiziali = false;
 int _mindistanzaxgliscorrimentitouch = 0;
 int _mindistanzaxgliscorrimentiloop = 0;
 int _mindistanzaylagliscorrimentiloop = 0;
 long _now = 0L;
int _durationanimation;
 float _translatex = 0f;
AnimationPlusWrapper _np = null;
_hidenavigationbar();
if (_slideshowrunning==Common.True) { 
_stopslideshowrequired = Common.True;
_stopslideshow();
// The slide show may have left the picture anywhere, so it is centred before the touch is dropped.
mostCurrent._imv.setTop((int) ((mostCurrent._activity.getHeight()-mostCurrent._imv.getHeight())/(double)2));
mostCurrent._imv.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._imv.getWidth())/(double)2));
if (true) return "";
 }else {
 // a touch released in the exit corner acts as exit click while the exit icon is not shown
if ((mostCurrent._imvexit.IsInitialized()==Common.False || mostCurrent._imvexit.getVisible()==Common.False) && _td.Y+_starty<=_startyexit && _td.X+_startx>=_startxexit) { 
_imvexit_click();
if (true) return "";
 }else {
_maxdifferenza = (float) (Common.DipToCurrent((int) (200)));
// If the zoom changed during this touch, it was a pinch, so no swipe or tap action follows.
if (_zoom!=_startzoom) { 
if (true) return "";
 };
 // false when the picture is still larger than the screen and has to be kept inside it
_extreminiziali = Common.True;
// A vertical drag of more than 200 dip on a picture that overflows the screen in only one
// direction skips this clamping, so the drag can still count as a swipe.
if (!(Common.Abs(mostCurrent._imv.getTop()-_starty)>_maxdifferenza) || ((mostCurrent._imv.getWidth()<=mostCurrent._imv.getHeight() || mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth() || mostCurrent._imv.getHeight()>=mostCurrent._activity.getHeight()) && (mostCurrent._imv.getWidth()>=mostCurrent._imv.getHeight() || mostCurrent._imv.getHeight()<=mostCurrent._activity.getHeight() || mostCurrent._imv.getWidth()>=mostCurrent._activity.getWidth()))) { 
// The 5 dip slack lets a picture a few pixels larger than the screen still count as fitting.
_extreminiziali = (mostCurrent._gl._settings_fullscreenextreme /*String*/ .equals("1") && mostCurrent._imv.getWidth()!=mostCurrent._imv.getHeight()?mostCurrent._imv.getWidth()-Common.DipToCurrent((int) (5))<=mostCurrent._activity.getWidth() && mostCurrent._imv.getHeight()-Common.DipToCurrent((int) (5))<=mostCurrent._activity.getHeight():(mostCurrent._gl._settings_fullscreenextremesquare /*String*/ .equals("1") && mostCurrent._imv.getWidth()==mostCurrent._imv.getHeight()?mostCurrent._imv.getWidth()-Common.DipToCurrent((int) (5))<=mostCurrent._activity.getWidth() && mostCurrent._imv.getHeight()-Common.DipToCurrent((int) (5))<=mostCurrent._activity.getHeight():_zoom>_zoominiziale?mostCurrent._imv.getWidth()-Common.DipToCurrent((int) (5))<=mostCurrent._activity.getWidth():Common.True));
 };
if (_extreminiziali==Common.False) { 
if (mostCurrent._imv.getHeight()<=mostCurrent._activity.getHeight()) { 
// With the vertical clamp, no gap can show above or below the picture. For example, with a screen
// 2000 px high, a picture 2600 px high and top -700, the bottom edge sits at 1900, so top becomes
// -600.
mostCurrent._imv.setTop((int) ((mostCurrent._activity.getHeight()-mostCurrent._imv.getHeight())/(double)2));
 }else {
if (mostCurrent._imv.getTop()>=0) { 
if (mostCurrent._imv.getTop()>0) { 
mostCurrent._imv.setTop((int) (0));
 };
 }else if(mostCurrent._imv.getTop()<0) { 
if (mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()<=mostCurrent._activity.getHeight()-0) { 
mostCurrent._imv.setTop((int) (mostCurrent._activity.getHeight()-mostCurrent._imv.getHeight()-0));
 };
 };
 };
_mindistanzaxgliscorrimentiloop = (int) (Common.DipToCurrent((int) (100)));
// The edges are clamped only while neither side has been pulled in by 100 dip or more; a larger
// pull falls through to swipe handling.
if ((mostCurrent._imv.getLeft()>=_mindistanzaxgliscorrimentiloop || (mostCurrent._imv.getLeft()<0 && mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth()-_mindistanzaxgliscorrimentiloop)) == Common.False) { 
_now = DateTime.getNow();
// Both times are in milliseconds and are compared in seconds. With smart swipe on, a touch held
// 250 ms (1.25 s against 1.0 + 0.3 s) is not clamped and may still swipe, while one held 400 ms is
// clamped.
if ((mostCurrent._gl._settings_smartswipezoomedpics /*String*/ .equals("0") || _now/(double)1000>_currentdate_action_down/(double)1000+0.3)) { 
if (mostCurrent._imv.getLeft()>=0) { 
if (mostCurrent._imv.getLeft()>0) { 
mostCurrent._imv.setLeft((int) (0));
 };
 }else if(mostCurrent._imv.getLeft()<0) { 
if (mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth()-0) { 
mostCurrent._imv.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._imv.getWidth()-0));
 };
 };
if (true) return "";
 };
 };
 };
// Swipe distances are measured from how far the picture moved, not from the raw touch point.
_lastx = (float) (mostCurrent._imv.getLeft());
_lasty = (float) (mostCurrent._imv.getTop());
// Vertical swipes are checked only when the picture is not zoomed in, or overflows the screen in
// its long direction only.
if (_zoom<=_zoominiziale || (mostCurrent._imv.getWidth()>mostCurrent._imv.getHeight() && mostCurrent._imv.getWidth()>mostCurrent._activity.getWidth() && mostCurrent._imv.getHeight()<mostCurrent._activity.getHeight()) || (mostCurrent._imv.getWidth()<mostCurrent._imv.getHeight() && mostCurrent._imv.getHeight()>mostCurrent._activity.getHeight() && mostCurrent._imv.getWidth()<mostCurrent._activity.getWidth())) { 
_mindistanzaylagliscorrimentiloop = (int) (Common.DipToCurrent((int) (150)));
if (Common.Abs(_lasty-_starty)>_mindistanzaylagliscorrimentiloop) { 
 // swipe up starts the slide show
if (_lasty<_starty) { 
if (Common.Abs(_lasty-_starty)>_mindistanzaylagliscorrimentiloop) { 
// A swipe up counts once the bottom edge is above half the screen height. If the picture started
// with its bottom below 80 %, above 60 % is enough.
if ((mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()<Common.PerYToCurrent((float) (50),mostCurrent.activityBA)) || (_starty+mostCurrent._imv.getHeight()>Common.PerYToCurrent((float) (80),mostCurrent.activityBA)) && mostCurrent._imv.getTop()+mostCurrent._imv.getHeight()<Common.PerYToCurrent((float) (60),mostCurrent.activityBA)) { 
// With only one file there is nothing to show, so the picture snaps back to where the touch
// started.
if (mostCurrent._listviewfiles.getSize()==1) { 
mostCurrent._imv.setLeft((int) (_startx));
mostCurrent._imv.setTop((int) (_starty));
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Folder contains only one File, can't start slide show")+".",Common.False);
if (true) return "";
 }else {
if (mostCurrent._imv.IsInitialized()==Common.True) { 
// The wrapper is replaced by one holding null, so later IsInitialized checks on _imv return false.
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Null));
 };
_bdemoslideshow = Common.False;
_menu_slideshow_click();
if (true) return "";
 };
 };
 };
 // swipe down goes back
 }else if(_lasty>_starty) { 
if (Common.Abs(_lasty-_starty)>_mindistanzaylagliscorrimentiloop) { 
if (mostCurrent._imv.getTop()>Common.PerYToCurrent(50,mostCurrent.activityBA) || (_starty<Common.PerYToCurrent(20,mostCurrent.activityBA)) && mostCurrent._imv.getTop()>Common.PerYToCurrent(30,mostCurrent.activityBA)) { 
if (mostCurrent._imv.IsInitialized()==Common.True) { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Null));
 };
// CallSubDelayed makes Menu_Back_Click run after this touch event has returned.
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Back_Click");
if (true) return "";
 };
 };
 };
 };
_mindistanzaxgliscorrimentiloop = Common.DipToCurrent((int) (35));
// A horizontal move under 35 dip is not a swipe; the picture is just centred again.
if (Common.Abs(_lastx-_startx)<_mindistanzaxgliscorrimentiloop) { 
mostCurrent._gl._centeronscreen(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imv.getObject()))),mostCurrent._activity);
if (true) return "";
 };
 };
// A horizontal swipe needs more than 50 dip of movement.
_mindistanzaxgliscorrimentitouch = Common.DipToCurrent((int) (50));
_durationanimation = 0;
if (mostCurrent._gl._settings_enhancedtransitionpics /*String*/ .equals("1")) { 
if (mostCurrent._gl._settings_enhancedtransitionpics /*String*/ .equals("1") && mostCurrent._gl._settings_enhancedtransitionpicsfast /*String*/ .equals("1")) { 
_durationanimation = _animationduration_touch_enhancedtransitionpicsfast;
 }else if(mostCurrent._gl._settings_enhancedtransitionpics /*String*/ .equals("1")) { 
_durationanimation = _animationduration_touch_enhancedtransitionpics;
 }else if(mostCurrent._gl._apiversion<21) { 
_durationanimation = (int) (0);
 }else {
_durationanimation = _animationduration_touch_enhancedtransitionpicsfast;
 };
 };
 // swipe right shows the previous picture
if (_lastx-_startx>_mindistanzaxgliscorrimentitouch) { 
_hideshortcuts();
_hidethumbnails(Common.True);
// With a single file there is no neighbour, so the picture is only centred or its edges are
// clamped.
if (mostCurrent._listviewfiles.getSize()==1) { 
if (mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth()) { 
mostCurrent._gl._centeronscreen(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imv.getObject()))),mostCurrent._activity);
 }else if(mostCurrent._imv.getLeft()>=0) { 
if (mostCurrent._imv.getLeft()>0) { 
mostCurrent._imv.setLeft((int) (0));
 };
 }else if(mostCurrent._imv.getLeft()<0) { 
if (mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth()-0) { 
mostCurrent._imv.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._imv.getWidth()-0));
 };
 };
if (true) return "";
 };
// Without enhanced transitions, the picture is removed and the previous one is loaded straight
// away; otherwise it slides out first.
if (mostCurrent._gl._settings_enhancedtransitionpics /*String*/ .equals("1")==Common.False) { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Null));
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Previous_Click");
 }else {
_translatex = (float) (0);
if (mostCurrent._imv.getWidth()==mostCurrent._activity.getWidth()) { 
_translatex = (float) (mostCurrent._activity.getWidth());
 }else if(mostCurrent._imv.getWidth()>mostCurrent._activity.getWidth()) { 
_translatex = (float) (mostCurrent._activity.getWidth());
 }else if(mostCurrent._imv.getWidth()<mostCurrent._activity.getWidth()) { 
_translatex = (float) (mostCurrent._activity.getWidth());
 };
_np = new AnimationPlusWrapper();
// The picture moves right by the screen width plus 100 dip so that it fully leaves the screen. For
// example, 1080 px + 300 px (100 dip at density 3) = 1380 px.
_np.InitializeTranslate(mostCurrent.activityBA,"Anim_Previous",(float) (0),(float) (0),(float) (_translatex+Common.DipToCurrent((int) (100))),(float) (0));
_np.setDuration((long) (_durationanimation));
_np.setRepeatCount((int) (0));
// The end position is kept, so the picture does not jump back once the animation ends.
_np.setPersistAfter(Common.True);
_np.Start((View)(mostCurrent._imv.getObject()));
 };
 // swipe left shows the next picture
 }else if(_startx-_lastx>_mindistanzaxgliscorrimentitouch) { 
_hideshortcuts();
_hidethumbnails(Common.True);
if (mostCurrent._listviewfiles.getSize()==1) { 
if (mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth()) { 
mostCurrent._gl._centeronscreen(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imv.getObject()))),mostCurrent._activity);
 }else if(mostCurrent._imv.getLeft()>=0) { 
if (mostCurrent._imv.getLeft()>0) { 
mostCurrent._imv.setLeft((int) (0));
 };
 }else if(mostCurrent._imv.getLeft()<0) { 
if (mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth()<=mostCurrent._activity.getWidth()-0) { 
mostCurrent._imv.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._imv.getWidth()-0));
 };
 };
if (true) return "";
 };
if (mostCurrent._gl._settings_enhancedtransitionpics /*String*/ .equals("1")==Common.False) { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Null));
Common.CallSubDelayed(processBA,main.getObject(),"Menu_Next_Click");
 }else {
_translatex = (float) (0);
if (mostCurrent._imv.getWidth()==mostCurrent._activity.getWidth()) { 
_translatex = (float) (-1*((mostCurrent._imv.getWidth())+Common.DipToCurrent((int) (100))));
 }else if(mostCurrent._imv.getWidth()>mostCurrent._activity.getWidth()) { 
_translatex = (float) (-1*((mostCurrent._imv.getWidth())+Common.DipToCurrent((int) (100))));
 }else if(mostCurrent._imv.getWidth()<mostCurrent._activity.getWidth()) { 
// A picture narrower than the screen only needs to move by its right edge. For example, left 140
// and width 800 give -(940 + 100 dip).
_translatex = (float) (-1*((mostCurrent._imv.getLeft()+mostCurrent._imv.getWidth())+Common.DipToCurrent((int) (100))));
 };
_np = new AnimationPlusWrapper();
_np.InitializeTranslate(mostCurrent.activityBA,"Anim_Next",(float) (0),(float) (0),_translatex,(float) (0));
_np.setDuration((long) (_durationanimation));
_np.setRepeatCount((int) (0));
_np.setPersistAfter(Common.True);
_np.Start((View)(mostCurrent._imv.getObject()));
 };
 }else {
_hideshortcuts();
_hidethumbnails(Common.True);
// A tap with no swipe recentres the picture only when it is not zoomed in.
if (_zoom<=_zoominiziale) { 
mostCurrent._gl._centeronscreen(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._imv.getObject()))),mostCurrent._activity);
 };
 };
 };
 };
return "";
}
/**
 * Recomputes the zoom as a whole percentage of the initial size, measured along the picture's
 * longer side. For example, a width of 1500 against an initial width of 1000 gives 150.
 */
public static String _pz_change(pinchzoomandmove._layoutdata _ld) throws Exception{
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
if (mostCurrent._imv.getWidth()>mostCurrent._imv.getHeight()) { 
_zoom = (float) ((mostCurrent._imv.getWidth()/(double)_imvwidthiniziale)*100);
 }else {
_zoom = (float) ((mostCurrent._imv.getHeight()/(double)_imvheightiniziale)*100);
 };
 }else {
if (mostCurrent._imv.getHeight()>mostCurrent._imv.getWidth()) { 
_zoom = (float) ((mostCurrent._imv.getHeight()/(double)_imvheightiniziale)*100);
 }else {
_zoom = (float) ((mostCurrent._imv.getWidth()/(double)_imvwidthiniziale)*100);
 };
 };
_zoom = (float) (Common.Round2(_zoom,(int) (0)));
 // keep the overlays above the picture
if (mostCurrent._lblpicinfo.IsInitialized()==Common.True) { 
mostCurrent._lblpicinfo.BringToFront();
 };
if (mostCurrent._imgstarpicinfo.IsInitialized()==Common.True) { 
mostCurrent._imgstarpicinfo.BringToFront();
 };
if (mostCurrent._imgmapsinfo.IsInitialized()==Common.True) { 
mostCurrent._imgmapsinfo.BringToFront();
 };
if (mostCurrent._imvexit.IsInitialized()==Common.True) { 
mostCurrent._imvexit.BringToFront();
 };
if (mostCurrent._lblzoom.IsInitialized()==Common.True) { 
mostCurrent._lblzoom.BringToFront();
 };
return "";
}

public static String _pz_click(pinchzoomandmove._touchdata _td) throws Exception{
long _now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 // a second click within half a second counts as a double click
if ((double)(_now/(double)1000)<(double)(_currentdate_click/(double)1000)+.5) { 
// Reset to 0 so that a third quick click starts a new pair instead of counting as another double
// click.
_currentdate_click = (long) (0);
// Cancels the pending single-click zoom, so a double click never also zooms in one step.
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_slideshowrunning) { 
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.True;
_stopslideshow();
if (true) return "";
 };
_menu_changescale_click();
// ShowZoom is queued to run after this event, and only if the setting asks for it or the label is
// already showing.
if (mostCurrent._gl._settings_zoomshow /*String*/ .equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
if (true) return "";
 }else {
// Remembers the first click so that a second one can be matched.
_currentdate_click = _now;
 };
if (_slideshowrunning) { 
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.True;
_stopslideshow();
if (true) return "";
 }else {
if (mostCurrent._gl._settings_picinfopersistent /*String*/ .equals("0")) { 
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
 };
 // a click while the shortcuts are shown only hides them
if (mostCurrent._panelshortcuts.IsInitialized()) { 
if (mostCurrent._panelshortcuts.getVisible()) { 
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._gl._settings_zoomshow /*String*/ .equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
if (true) return "";
 };
 };
 // a click while the thumbnails are shown only hides them
if (mostCurrent._panelthumbnails.IsInitialized()) { 
if (mostCurrent._panelthumbnails.getVisible()) { 
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._gl._settings_zoomshow /*String*/ .equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
if (true) return "";
 };
 };
 // the single click is handled by the timer unless a second click comes first
if (_timerclick.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// Created once and reused. The single click fires after 175 ms unless a second click disables the
// timer first.
_timerclick.Initialize(processBA,"PZ_Click_TimerClick",(long) (175));};
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String _pz_click_timerclick_tick() throws Exception{
// Disabled first so that each click runs this at most once.
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
double _nowseconds = anywheresoftware.b4a.keywords.Common.DateTime.getNow()/(double)1000;
 // ignore the click shortly after the shortcuts were hidden
if (_nowseconds<(double)(_currentdate_hideshortcuts/(double)1000)+1) { 
_currentdate_hideshortcuts = (long) (_nowseconds-1);
if (true) return "";
 };
// With _zoomallimage 0, zooming stops once _zoom reaches 800.
if ((_zoom+100)-_zoomallimage>=900) { 
 // maximum zoom reached
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (25));
if (mostCurrent._gl._settings_zoomshow /*String*/ .equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
if (true) return "";
}else {
// The limit is checked before adding, so the zoom can pass it by up to one step. For example, with
// _zoomallimage 0 and a step of 50, a zoom of 790 still grows to 840. The setting must parse as a
// number, or parseDouble throws.
_zoom = (float) (_zoom+(double)(Double.parseDouble(mostCurrent._gl._settings_zoomincrease /*String*/ )));
mostCurrent._pz._setzoom /*String*/ (_zoom);
if (mostCurrent._gl._settings_zoomshow /*String*/ .equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
};
return "";
}
public static String _pz_longclick(pinchzoomandmove._touchdata _td) throws Exception{
int _yposmax = 0;
int _yposmin = 0;
// A single click is still pending, so this long click is ignored.
if (_timerclick.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
if (mostCurrent._gl._settings_mainshowmsglongtouch /*String*/ .equals("1")) { 
// When the message is due, it replaces the menu for this long click.
if (mostCurrent._gl._timeshowmsgelapsed(mostCurrent.activityBA,"Settings_MainShowMsgLongTouch",anywheresoftware.b4a.keywords.Common.True)) { 
_showmsglongtouch(anywheresoftware.b4a.keywords.Common.True);
_timerclick.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
 };
// Touch coordinates are relative to the picture. Adding the picture's left and top turns them into
// activity coordinates for the checks below.
_lasty = (float) (mostCurrent._imv.getTop());
_lastx = (float) (mostCurrent._imv.getLeft());
// While the exit image is hidden, a long click in the top-right exit area (above _startyexit,
// right of _startxexit) does nothing.
if ((mostCurrent._imvexit.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || (mostCurrent._imvexit.IsInitialized() && mostCurrent._imvexit.getVisible()==anywheresoftware.b4a.keywords.Common.False))
        && (_td.Y /*float*/ +_lasty)<=_startyexit && (_td.X /*float*/ +_lastx)>=_startxexit) { 
if (true) return "";
 };
 // only a long click without moving the picture opens a menu
if (anywheresoftware.b4a.keywords.Common.Abs(_lasty-_starty)<=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)) && anywheresoftware.b4a.keywords.Common.Abs(_lastx-_startx)<=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))) { 
// Any running slideshow stops before a menu opens.
_stopslideshowrequired = anywheresoftware.b4a.keywords.Common.True;
_stopslideshow();
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
 // bottom third and top band of the screen
_yposmax = (int) (mostCurrent._activity.getHeight()-(mostCurrent._activity.getHeight()/(double)3));
// For example, a 1080x1920 portrait screen gives a max of 1920-640 = 1280 and a min of 1920/5 =
// 384. A 1920x1080 landscape screen gives a min of 1080/4 = 270.
_yposmin = (int) (mostCurrent._activity.getHeight()/(mostCurrent._activity.getWidth()>=mostCurrent._activity.getHeight() ? (double)4 : (double)5));
// The right half always opens the shortcuts. On the left half, the bottom opens the thumbnails,
// the top opens the picture info, and the middle opens the quick action menu.
if (mostCurrent._imv.getTop()+_td.Y /*float*/ >=_yposmax) { 
if ((mostCurrent._imv.getLeft()+_td.X /*float*/ )>=mostCurrent._activity.getWidth()/(double)2) { 
// Reuses the last shortcut position if either coordinate is positive. Otherwise they start at half
// width, 1000 dip below the bottom edge.
if (_shortcutslastxpos>0 || _shortcutslastypos>0) { 
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else {
_showshortcuts((float) (mostCurrent._activity.getWidth()/(double)2),(float) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
 };
if (true) return "";
 }else {
// Clears the stored scroll state so the thumbnails open without scrolling to the end or to an
// item.
_thumbnailsscrollview2d_last_posx = (int) (0);
_thumbnailsscrollview2d_last_posy = (int) (0);
_thumbnailsscrollview2d_scrolltotheend = anywheresoftware.b4a.keywords.Common.False;
_thumbnailsscrollview2d_scrolltoitem = anywheresoftware.b4a.keywords.Common.False;
_thumbnailsscrollview2d_scrolltoitem_item = (int) (-1);
_menu_thumbs_click();
 };
}else if(mostCurrent._imv.getTop()+_td.Y /*float*/ <=_yposmin) { 
if ((mostCurrent._imv.getLeft()+_td.X /*float*/ )>=mostCurrent._activity.getWidth()/(double)2) { 
if (_shortcutslastxpos>0 || _shortcutslastypos>0) { 
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else {
_showshortcuts((float) (mostCurrent._activity.getWidth()/(double)2),(float) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
 };
if (true) return "";
 }else {
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.True;
_showpicinfo();
 };
 }else {
if ((mostCurrent._imv.getLeft()+_td.X /*float*/ )>=mostCurrent._activity.getWidth()/(double)2) { 
if (_shortcutslastxpos>0 || _shortcutslastypos>0) { 
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else {
_showshortcuts((float) (mostCurrent._activity.getWidth()/(double)2),(float) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
 };
if (true) return "";
 }else {
mostCurrent._ahquickaction3dmenulongclick.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 };
 };
// Reached only from the thumbnail, picture-info and quick-menu branches; the shortcut branches
// have already returned.
if (mostCurrent._gl._settings_zoomshow /*String*/ .equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
if (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
// The zoom label is already visible, so it is refreshed without animation.
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.False;
 }else {
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
 }else {
 // the picture was moved: remember the new start position
_startx = (float) (mostCurrent._imv.getLeft());
_starty = (float) (mostCurrent._imv.getTop());
// Keeps the zoom that matches the stored start position.
_startzoom = _zoom;
 };
return "";
}
public static String _pz_pinchtozoom() throws Exception{
// Refreshes the zoom label after each pinch when it is wanted.
if (mostCurrent._gl._settings_zoomshow /*String*/ .equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible())) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
return "";
}
/**
 * Rounds the bitmap's corners using a 1 dip border, a 15 dip radius and an opaque black
 * background. toRoundCorner is looked up by name on the context, so it must exist there with these
 * four arguments.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _setbitmapstarsmallronded(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _srcbitmappng) throws Exception{
int _borderrounded_backgroundcolor = 0;
int _borderrounded_width = 0;
int _borderrounded_radius = 0;
anywheresoftware.b4j.object.JavaObject _jo = null;
_borderrounded_backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0));
_borderrounded_width = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_borderrounded_radius = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15));
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_jo.RunMethod("toRoundCorner",new Object[]{_srcbitmappng.getObject(),(Object)(_borderrounded_backgroundcolor),(Object)(_borderrounded_width),(Object)(_borderrounded_radius)}))));
}


/**
 * Adds the two transparent buttons if they are not yet added and, on the first run that completes,
 * builds the seven quick-action menus. Everything goes through mostCurrent, so the current
 * activity must be set and its button and menu fields must already hold objects, because they are
 * declared null and each is dereferenced here. Calling it again only sends the buttons to the
 * back.
 */
public static String  _setmenu() throws Exception{
// IsInitialized guards the add so the button joins the activity only once. Without it, every call
// would add another view.
if (mostCurrent._buttonformenu.IsInitialized()==Common.False) { 
mostCurrent._buttonformenu.Initialize(mostCurrent.activityBA,"");
// The button is 1x1 dip, 1 dip from the left. Its top uses gl._activityoriginalsizey rather than
// the current activity height and sits 10 dip above that stored value. At a density of 2 and a
// stored 1600 px, DipToCurrent(10) is 20, so the top is 1580.
mostCurrent._activity.AddView((View)(mostCurrent._buttonformenu.getObject()),Common.DipToCurrent(1),gl._activityoriginalsizey-Common.DipToCurrent(10),Common.DipToCurrent(1),Common.DipToCurrent(1));
// Alpha 0 makes the button fully transparent; the sort button below is set the same way.
mostCurrent._buttonformenu.setColor(Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
 };
// Runs on every call, not only when the button is first added, so the button goes back beneath any
// views added since the previous call.
mostCurrent._buttonformenu.SendToBack();
// Same guard as the first button: the sort button is created and added to the activity only once.
if (mostCurrent._buttonformenusort.IsInitialized()==Common.False) { 
mostCurrent._buttonformenusort.Initialize(mostCurrent.activityBA,"");
// The sort button's position is fixed when it is first added. Its top edge sits 6/8 of the
// activity height down in portrait and 5/8 in landscape: a height of 1280 gives 960, and a
// landscape height of 720 gives 450. Equal height and width counts as landscape. This block runs
// only while the button is uninitialized, so a later rotation does not move it.
if (mostCurrent._activity.getHeight()>mostCurrent._activity.getWidth()) { 
// The division is done in double so the eighth is not truncated before multiplying. The cast
// truncates only the final product, so a height of 1001 gives 125.125 * 6 = 750.75, stored as 750.
mostCurrent._activity.AddView((View)(mostCurrent._buttonformenusort.getObject()),Common.DipToCurrent(20),(int) ((mostCurrent._activity.getHeight()/(double)8)*6),Common.DipToCurrent(50),Common.DipToCurrent(1));
 }else {
mostCurrent._activity.AddView((View)(mostCurrent._buttonformenusort.getObject()),Common.DipToCurrent(20),(int) ((mostCurrent._activity.getHeight()/(double)8)*5),Common.DipToCurrent(50),Common.DipToCurrent(1));
 };
mostCurrent._buttonformenusort.setColor(Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
 };
// Repeated on every call, like the call above, so this button also stays beneath views added
// later.
mostCurrent._buttonformenusort.SendToBack();
// the quick-action menus are built only once
if (!_bmenucreated) { 
// one drawable reused for every icon; each item gets its own icon from gl._setmenuicon
BitmapDrawable drawable = new BitmapDrawable();
// The second argument is the event prefix for this menu. Its event subs are matched by that name,
// so changing the string disconnects them. Each of the seven menus has its own prefix. The menus
// are bound to processBA, while the buttons and icons use activityBA.
mostCurrent._ahquickaction3dmenu.Initialize(processBA,"AHQuickAction3DMenu");
// Only the exact string "1" selects style 1; any other value, including an empty string, selects
// 5. equals is called on the setting itself, so it must not be null here. Only this main menu gets
// an animation style set; the other six get none here.
if ((gl._settings_enhancedtransition).equals("1")) { 
mostCurrent._ahquickaction3dmenu.setAnimStyle(1);
 }else {
mostCurrent._ahquickaction3dmenu.setAnimStyle(5);
 };
// Added only when gl._bpro is false, ahead of every other item. Exactly one of the two rate items
// below is always added, so the main menu holds 26 items when gl._bpro is false and 25 when it is
// true.
if (!gl._bpro) { 
ActionItem actionitem_menu_pro = new ActionItem();
// A missing or unreadable asset makes LoadBitmap throw. _setmenu declares throws Exception, so the
// failure reaches the caller with the current menu only partly filled.
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"pro.png").getObject());
actionitem_menu_pro.Initialize(_actionid_menu_pro,"Upgrade to the PRO version",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
// Every item in all seven menus gets setSelected(true), and a new item should get it too to match
// the rest.
actionitem_menu_pro.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_pro);
 };
ActionItem actionitem_menu_goto = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"goto.png").getObject());
actionitem_menu_goto.Initialize(_actionid_menu_goto,"Go to ...",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_goto.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_goto);
ActionItem actionitem_menu_back = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"back.png").getObject());
actionitem_menu_back.Initialize(_actionid_menu_back,"Back",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_back.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_back);
ActionItem actionitem_menu_changescale = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"resized.png").getObject());
actionitem_menu_changescale.Initialize(_actionid_menu_changescale,"Change Pic Size",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_changescale.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_changescale);
ActionItem actionitem_menu_thumbs = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"thumbs.png").getObject());
actionitem_menu_thumbs.Initialize(_actionid_menu_thumbs,"Thumbnails",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_thumbs.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_thumbs);
ActionItem actionitem_menu_shortcuts = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"shortcuts.png").getObject());
actionitem_menu_shortcuts.Initialize(_actionid_menu_shortcuts,"Shortcuts",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_shortcuts.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_shortcuts);
ActionItem actionitem_menu_togglefullscreen = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"togglefullscreen.png").getObject());
actionitem_menu_togglefullscreen.Initialize(_actionid_menu_togglefullscreen,"Switch Full Screen Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_togglefullscreen.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_togglefullscreen);
ActionItem actionitem_menu_getpicinfo = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"info.png").getObject());
actionitem_menu_getpicinfo.Initialize(_actionid_menu_getpicinfo,"File Info",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_getpicinfo.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_getpicinfo);
ActionItem actionitem_menu_togglequickpicinfo = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"togglequickpicinfo.png").getObject());
actionitem_menu_togglequickpicinfo.Initialize(_actionid_menu_togglequickpicinfo,"Show & Hide Pic Info",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_togglequickpicinfo.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_togglequickpicinfo);
ActionItem actionitem_menu_share = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"share.png").getObject());
actionitem_menu_share.Initialize(_actionid_menu_share,"Share",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_share.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_share);
ActionItem actionitem_menu_maps = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"maps.png").getObject());
actionitem_menu_maps.Initialize(_actionid_menu_maps,"View in Map ...",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_maps.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_maps);
ActionItem actionitem_menu_rotate = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"rotate.png").getObject());
actionitem_menu_rotate.Initialize(_actionid_menu_rotate,"Rotate Pic ...",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_rotate.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_rotate);
ActionItem actionitem_menu_instantcrop = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"crop.png").getObject());
actionitem_menu_instantcrop.Initialize(_actionid_menu_instantcrop,"Instant Crop",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_instantcrop.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_instantcrop);
ActionItem actionitem_menu_modify = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"modify.png").getObject());
actionitem_menu_modify.Initialize(_actionid_menu_modify,"Modify Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_modify.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_modify);
ActionItem actionitem_menu_movefile = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"movetofolder.png").getObject());
actionitem_menu_movefile.Initialize(_actionid_menu_movefile,"Move to Folder",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_movefile.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_movefile);
ActionItem actionitem_menu_copyfile = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"copytofolder.png").getObject());
actionitem_menu_copyfile.Initialize(_actionid_menu_copyfile,"Copy to Folder",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_copyfile.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_copyfile);
ActionItem actionitem_menu_deletefile = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"delete.png").getObject());
actionitem_menu_deletefile.Initialize(_actionid_menu_deletefile,"Delete",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_deletefile.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_deletefile);
ActionItem actionitem_menu_sortlist = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"sort.png").getObject());
actionitem_menu_sortlist.Initialize(_actionid_menu_sortlist,"Sort ...",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_sortlist.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_sortlist);
ActionItem actionitem_menu_slideshow = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"slideshow.png").getObject());
actionitem_menu_slideshow.Initialize(_actionid_menu_slideshow,"Slide Show",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_slideshow.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_slideshow);
ActionItem actionitem_menu_setwallpaper = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"wallpaper.png").getObject());
actionitem_menu_setwallpaper.Initialize(_actionid_menu_setwallpaper,"Set Wallpaper",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_setwallpaper.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_setwallpaper);
ActionItem actionitem_menu_setwidgetfavoritepic = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"favorite.png").getObject());
actionitem_menu_setwidgetfavoritepic.Initialize(_actionid_menu_setwidgetfavoritepic,"Set Widgets Favorite Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_setwidgetfavoritepic.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_setwidgetfavoritepic);
ActionItem actionitem_menu_options = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"options.png").getObject());
actionitem_menu_options.Initialize(_actionid_menu_options,"Options",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_options.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_options);
ActionItem actionitem_menu_shareapp = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"share.png").getObject());
actionitem_menu_shareapp.Initialize(_actionid_menu_shareapp,"Share Full Sceen Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_shareapp.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_shareapp);
// Exactly one rate item is added. Both share the same label and icon, so only the id,
// _actionid_menu_ratepro or _actionid_menu_ratelite, tells them apart.
if (gl._bpro) { 
ActionItem actionitem_menu_ratepro = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"star.png").getObject());
actionitem_menu_ratepro.Initialize(_actionid_menu_ratepro,"Rate Full Sceen Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_ratepro.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_ratepro);
 }else {
ActionItem actionitem_menu_ratelite = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"star.png").getObject());
actionitem_menu_ratelite.Initialize(_actionid_menu_ratelite,"Rate Full Sceen Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_ratelite.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_ratelite);
 };
ActionItem actionitem_menu_demo = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"appicon_32.png").getObject());
actionitem_menu_demo.Initialize(_actionid_menu_demo,"View Demo",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_demo.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_demo);
ActionItem actionitem_menu_help = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"help.png").getObject());
actionitem_menu_help.Initialize(_actionid_menu_help,"Help",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_help.setSelected(true);
mostCurrent._ahquickaction3dmenu.AddActionItem(actionitem_menu_help);
// Go-to menu. Its first item, like the first of the sort, maps and rotate menus, is a "Main Menu
// ..." entry with its own id.
mostCurrent._ahquickaction3dmenugoto.Initialize(processBA,"AHQuickAction3DMenuGoTo");
ActionItem actionitem_menu_gotoshowmenu = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"mainmenu.png").getObject());
actionitem_menu_gotoshowmenu.Initialize(_actionid_menu_gotoshowmenu,"Main Menu ...",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_gotoshowmenu.setSelected(true);
mostCurrent._ahquickaction3dmenugoto.AddActionItem(actionitem_menu_gotoshowmenu);
ActionItem actionitem_menu_gotoback = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"back.png").getObject());
actionitem_menu_gotoback.Initialize(_actionid_menu_gotoback,"Back",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_gotoback.setSelected(true);
mostCurrent._ahquickaction3dmenugoto.AddActionItem(actionitem_menu_gotoback);
// The camera folder item depends on gl._hasfeature returning true for the camera feature name.
// This menu has 9 items when it does and 8 when it does not.
if (gl._hasfeature(mostCurrent.activityBA,"android.hardware.camera")) { 
ActionItem actionitem_menu_gotocamerafolder = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"camerafolder.png").getObject());
actionitem_menu_gotocamerafolder.Initialize(_actionid_menu_gotocamerafolder,"Camera Folder",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_gotocamerafolder.setSelected(true);
mostCurrent._ahquickaction3dmenugoto.AddActionItem(actionitem_menu_gotocamerafolder);
 };
ActionItem actionitem_menu_gotolistfiles = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"files.png").getObject());
actionitem_menu_gotolistfiles.Initialize(_actionid_menu_gotolistfiles,"Files List",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_gotolistfiles.setSelected(true);
mostCurrent._ahquickaction3dmenugoto.AddActionItem(actionitem_menu_gotolistfiles);
ActionItem actionitem_menu_gotolistfolders = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"folders.png").getObject());
actionitem_menu_gotolistfolders.Initialize(_actionid_menu_gotolistfolders,"Folders List",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_gotolistfolders.setSelected(true);
mostCurrent._ahquickaction3dmenugoto.AddActionItem(actionitem_menu_gotolistfolders);
ActionItem actionitem_menu_gotonext = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"next.png").getObject());
actionitem_menu_gotonext.Initialize(_actionid_menu_gotonext,"Next Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_gotonext.setSelected(true);
mostCurrent._ahquickaction3dmenugoto.AddActionItem(actionitem_menu_gotonext);
ActionItem actionitem_menu_gotoprevious = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"previous.png").getObject());
actionitem_menu_gotoprevious.Initialize(_actionid_menu_gotoprevious,"Previous Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_gotoprevious.setSelected(true);
mostCurrent._ahquickaction3dmenugoto.AddActionItem(actionitem_menu_gotoprevious);
ActionItem actionitem_menu_gotofirst = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"first.png").getObject());
actionitem_menu_gotofirst.Initialize(_actionid_menu_gotofirst,"First Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_gotofirst.setSelected(true);
mostCurrent._ahquickaction3dmenugoto.AddActionItem(actionitem_menu_gotofirst);
ActionItem actionitem_menu_gotolast = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"last.png").getObject());
actionitem_menu_gotolast.Initialize(_actionid_menu_gotolast,"Last Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_gotolast.setSelected(true);
mostCurrent._ahquickaction3dmenugoto.AddActionItem(actionitem_menu_gotolast);
mostCurrent._ahquickaction3dmenusort.Initialize(processBA,"AHQuickAction3DMenuSort");
ActionItem actionitem_menu_sortshowmenu = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"mainmenu.png").getObject());
actionitem_menu_sortshowmenu.Initialize(_actionid_menu_sortshowmenu,"Main Menu ...",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_sortshowmenu.setSelected(true);
mostCurrent._ahquickaction3dmenusort.AddActionItem(actionitem_menu_sortshowmenu);
ActionItem actionitem_menu_sortbyfavorite = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"star.png").getObject());
actionitem_menu_sortbyfavorite.Initialize(_actionid_menu_sortbyfavorite,"Favorite",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_sortbyfavorite.setSelected(true);
mostCurrent._ahquickaction3dmenusort.AddActionItem(actionitem_menu_sortbyfavorite);
ActionItem actionitem_menu_sortbyname = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"sortnameasc.png").getObject());
actionitem_menu_sortbyname.Initialize(_actionid_menu_sortbyname,"Name Ascending",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_sortbyname.setSelected(true);
mostCurrent._ahquickaction3dmenusort.AddActionItem(actionitem_menu_sortbyname);
ActionItem actionitem_menu_sortbynamedesc = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"sortnamedesc.png").getObject());
actionitem_menu_sortbynamedesc.Initialize(_actionid_menu_sortbynamedesc,"Name Descending",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_sortbynamedesc.setSelected(true);
mostCurrent._ahquickaction3dmenusort.AddActionItem(actionitem_menu_sortbynamedesc);
ActionItem actionitem_menu_sortbytimeasc = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"sorttimeasc.png").getObject());
actionitem_menu_sortbytimeasc.Initialize(_actionid_menu_sortbytimeasc,"Time Ascending",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_sortbytimeasc.setSelected(true);
mostCurrent._ahquickaction3dmenusort.AddActionItem(actionitem_menu_sortbytimeasc);
ActionItem actionitem_menu_sortbytime = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"sorttime.png").getObject());
actionitem_menu_sortbytime.Initialize(_actionid_menu_sortbytime,"Time Descending (default)",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_sortbytime.setSelected(true);
mostCurrent._ahquickaction3dmenusort.AddActionItem(actionitem_menu_sortbytime);
ActionItem actionitem_menu_sortbycameratimeasc = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"sorttimeasc.png").getObject());
actionitem_menu_sortbycameratimeasc.Initialize(_actionid_menu_sortbycameratimeasc,"Camera Time Ascending",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_sortbycameratimeasc.setSelected(true);
mostCurrent._ahquickaction3dmenusort.AddActionItem(actionitem_menu_sortbycameratimeasc);
ActionItem actionitem_menu_sortbycameratime = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"sorttime.png").getObject());
actionitem_menu_sortbycameratime.Initialize(_actionid_menu_sortbycameratime,"Camera Time Descending",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_sortbycameratime.setSelected(true);
mostCurrent._ahquickaction3dmenusort.AddActionItem(actionitem_menu_sortbycameratime);
// The long-click menu repeats most main-menu labels and icons but tags them with the _contest ids
// instead of the main-menu ids. Its first item follows the same gl._bpro rule as the main menu's,
// so this menu holds 17 items when gl._bpro is false and 16 when it is true.
mostCurrent._ahquickaction3dmenulongclick.Initialize(processBA,"AHQuickAction3DMenuLongClick");
if (!gl._bpro) { 
ActionItem actionitem_menu_contestpro = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"pro.png").getObject());
actionitem_menu_contestpro.Initialize(_actionid_menu_contestpro,"Upgrade to the PRO version",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contestpro.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contestpro);
 };
ActionItem actionitem_menu_contestshowmenu = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"mainmenu.png").getObject());
actionitem_menu_contestshowmenu.Initialize(_actionid_menu_contestshowmenu,"Main Menu ...",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contestshowmenu.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contestshowmenu);
ActionItem actionitem_menu_contestgoto = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"goto.png").getObject());
actionitem_menu_contestgoto.Initialize(_actionid_menu_contestgoto,"Go to ...",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contestgoto.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contestgoto);
ActionItem actionitem_menu_contestback = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"back.png").getObject());
actionitem_menu_contestback.Initialize(_actionid_menu_contestback,"Back",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contestback.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contestback);
ActionItem actionitem_menu_contestchangescale = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"resized.png").getObject());
actionitem_menu_contestchangescale.Initialize(_actionid_menu_contestchangescale,"Change Pic Size",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contestchangescale.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contestchangescale);
ActionItem actionitem_menu_contestshowthumbs = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"thumbs.png").getObject());
actionitem_menu_contestshowthumbs.Initialize(_actionid_menu_contestshowthumbs,"Thumbnails",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contestshowthumbs.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contestshowthumbs);
ActionItem actionitem_menu_contestshortcuts = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"shortcuts.png").getObject());
actionitem_menu_contestshortcuts.Initialize(_actionid_menu_contestshortcuts,"Shortcuts",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contestshortcuts.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contestshortcuts);
ActionItem actionitem_menu_contest_sortlist = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"sort.png").getObject());
actionitem_menu_contest_sortlist.Initialize(_actionid_menu_contest_sortlist,"Sort ...",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contest_sortlist.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contest_sortlist);
ActionItem actionitem_menu_contesttogglefullscreen = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"togglefullscreen.png").getObject());
actionitem_menu_contesttogglefullscreen.Initialize(_actionid_menu_contesttogglefullscreen,"Switch Full Screen Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contesttogglefullscreen.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contesttogglefullscreen);
ActionItem actionitem_menu_contestshowpicinfo = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"info.png").getObject());
actionitem_menu_contestshowpicinfo.Initialize(_actionid_menu_contestshowpicinfo,"File Info",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contestshowpicinfo.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contestshowpicinfo);
ActionItem actionitem_menu_contesttogglequickpicinfo = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"togglequickpicInfo.png").getObject());
actionitem_menu_contesttogglequickpicinfo.Initialize(_actionid_menu_contesttogglequickpicinfo,"Show & Hide Pic Info",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contesttogglequickpicinfo.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contesttogglequickpicinfo);
ActionItem actionitem_menu_contestshare = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"share.png").getObject());
actionitem_menu_contestshare.Initialize(_actionid_menu_contestshare,"Share",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contestshare.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contestshare);
ActionItem actionitem_menu_contestmaps = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"maps.png").getObject());
actionitem_menu_contestmaps.Initialize(_actionid_menu_contestmaps,"View in Map ...",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contestmaps.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contestmaps);
ActionItem actionitem_menu_contestrotate = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"rotate.png").getObject());
actionitem_menu_contestrotate.Initialize(_actionid_menu_contestrotate,"Rotate Pic ...",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contestrotate.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contestrotate);
ActionItem actionitem_menu_contestmodify = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"modify.png").getObject());
actionitem_menu_contestmodify.Initialize(_actionid_menu_contestmodify,"Modify Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contestmodify.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contestmodify);
ActionItem actionitem_menu_contestdeletefile = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"delete.png").getObject());
actionitem_menu_contestdeletefile.Initialize(_actionid_menu_contestdeletefile,"Delete",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contestdeletefile.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contestdeletefile);
ActionItem actionitem_menu_contestslideshow = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"slideshow.png").getObject());
actionitem_menu_contestslideshow.Initialize(_actionid_menu_contestslideshow,"Slide Show",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_contestslideshow.setSelected(true);
mostCurrent._ahquickaction3dmenulongclick.AddActionItem(actionitem_menu_contestslideshow);
// Maps menu: 3 items, none conditional.
mostCurrent._ahquickaction3dmenumaps.Initialize(processBA,"AHQuickAction3DMenuMaps");
ActionItem actionitem_menu_mapsshowmenu = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"mainmenu.png").getObject());
actionitem_menu_mapsshowmenu.Initialize(_actionid_menu_mapsshowmenu,"Main Menu ...",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_mapsshowmenu.setSelected(true);
mostCurrent._ahquickaction3dmenumaps.AddActionItem(actionitem_menu_mapsshowmenu);
ActionItem actionitem_menu_mapsbycoordinates = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"coordinates.png").getObject());
actionitem_menu_mapsbycoordinates.Initialize(_actionid_menu_mapsbycoordinates,"Search by Coordinates",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_mapsbycoordinates.setSelected(true);
mostCurrent._ahquickaction3dmenumaps.AddActionItem(actionitem_menu_mapsbycoordinates);
ActionItem actionitem_menu_mapsbyaddress = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"earthlocation.png").getObject());
actionitem_menu_mapsbyaddress.Initialize(_actionid_menu_mapsbyaddress,"Search by close Address",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_mapsbyaddress.setSelected(true);
mostCurrent._ahquickaction3dmenumaps.AddActionItem(actionitem_menu_mapsbyaddress);
// Widget favorite menu: 5 items, none conditional. Four share favorite.png, and the clearing item
// uses delete.png.
mostCurrent._ahquickaction3dmenuwidgetfavoritepic.Initialize(processBA,"AHQuickAction3DMenuWidgetFavoritePic");
ActionItem actionitem_menu_widget1favoritepic = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"favorite.png").getObject());
actionitem_menu_widget1favoritepic.Initialize(_actionid_menu_widget1favoritepic,"Set Widget 2x1 Favorite Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_widget1favoritepic.setSelected(true);
mostCurrent._ahquickaction3dmenuwidgetfavoritepic.AddActionItem(actionitem_menu_widget1favoritepic);
ActionItem actionitem_menu_widget2favoritepic = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"favorite.png").getObject());
actionitem_menu_widget2favoritepic.Initialize(_actionid_menu_widget2favoritepic,"Set Widget 4x2 Favorite Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_widget2favoritepic.setSelected(true);
mostCurrent._ahquickaction3dmenuwidgetfavoritepic.AddActionItem(actionitem_menu_widget2favoritepic);
ActionItem actionitem_menu_widget3favoritepic = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"favorite.png").getObject());
actionitem_menu_widget3favoritepic.Initialize(_actionid_menu_widget3favoritepic,"Set Widget 5x3 Favorite Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_widget3favoritepic.setSelected(true);
mostCurrent._ahquickaction3dmenuwidgetfavoritepic.AddActionItem(actionitem_menu_widget3favoritepic);
ActionItem actionitem_menu_widgetsfavoritepic = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"favorite.png").getObject());
actionitem_menu_widgetsfavoritepic.Initialize(_actionid_menu_widgetsfavoritepic,"Set All Widgets Favorite Pic",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_widgetsfavoritepic.setSelected(true);
mostCurrent._ahquickaction3dmenuwidgetfavoritepic.AddActionItem(actionitem_menu_widgetsfavoritepic);
ActionItem actionitem_menu_widgetsfavoritepicclear = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"delete.png").getObject());
actionitem_menu_widgetsfavoritepicclear.Initialize(_actionid_menu_widgetsfavoritepicclear,"Clear All",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_widgetsfavoritepicclear.setSelected(true);
mostCurrent._ahquickaction3dmenuwidgetfavoritepic.AddActionItem(actionitem_menu_widgetsfavoritepicclear);
// Rotate menu: 5 items, none conditional.
mostCurrent._ahquickaction3dmenurotate.Initialize(processBA,"AHQuickAction3DMenuRotate");
ActionItem actionitem_menu_rotateshowmenu = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"mainmenu.png").getObject());
actionitem_menu_rotateshowmenu.Initialize(_actionid_menu_rotateshowmenu,"Main Menu ...",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_rotateshowmenu.setSelected(true);
mostCurrent._ahquickaction3dmenurotate.AddActionItem(actionitem_menu_rotateshowmenu);
ActionItem actionitem_menu_rotate_right = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"rotateright.png").getObject());
actionitem_menu_rotate_right.Initialize(_actionid_menu_rotate_right,"Rotate Right",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_rotate_right.setSelected(true);
mostCurrent._ahquickaction3dmenurotate.AddActionItem(actionitem_menu_rotate_right);
ActionItem actionitem_menu_rotate_left = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"rotateleft.png").getObject());
actionitem_menu_rotate_left.Initialize(_actionid_menu_rotate_left,"Rotate Left",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_rotate_left.setSelected(true);
mostCurrent._ahquickaction3dmenurotate.AddActionItem(actionitem_menu_rotate_left);
ActionItem actionitem_menu_rotate_180 = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"rotate180.png").getObject());
actionitem_menu_rotate_180.Initialize(_actionid_menu_rotate_180,"Rotate 180°",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_rotate_180.setSelected(true);
mostCurrent._ahquickaction3dmenurotate.AddActionItem(actionitem_menu_rotate_180);
ActionItem actionitem_menu_rotate_restore = new ActionItem();
drawable.Initialize(Common.LoadBitmap(File.getDirAssets(),"rotateoriginal.png").getObject());
actionitem_menu_rotate_restore.Initialize(_actionid_menu_rotate_restore,"Restore Original",(Drawable)(gl._setmenuicon(mostCurrent.activityBA,drawable)));
actionitem_menu_rotate_restore.setSelected(true);
mostCurrent._ahquickaction3dmenurotate.AddActionItem(actionitem_menu_rotate_restore);
// Set only after all seven menus are built. If LoadBitmap or any other call above throws, the
// exception leaves _setmenu with the flag still false. The next call then starts the whole build
// again from the main menu, calling Initialize once more on menus already made.
_bmenucreated = true;
 };
// Always returns an empty string, so callers get nothing from the value.
return "";
}

	/**
     * Rounds the thumbnail corners and draws a border, using the thumbnail
     * settings (in dip) and the configured border color. Returns the original
     * picture when both border width and corner radius are "0".
     */
    public static CanvasWrapper.BitmapWrapper _setthumbsrounded(
            CanvasWrapper.BitmapWrapper _tobeb) throws Exception {
        CanvasWrapper.BitmapWrapper _img = null;
        JavaObject _p = null;
        try {
            _img = new CanvasWrapper.BitmapWrapper();
            _p = new JavaObject();
            // The original is returned only when both settings are exactly the string "0". A value
            // such as "0.0" still goes through the rounding call.
            if (gl._settings_thumbsroundborderwidth.equals("0") &&
                    gl._settings_thumbsroundcornersradius.equals("0")) {
                return _tobeb;
            }
            // toRoundCorner is run on the object bound here, so this binding has to happen before
            // RunMethod.
            _p.InitializeContext(processBA);
            // Dip settings are scaled to pixels and then truncated by the int cast. For example,
            // border width "1.5" with DipToCurrent(1) = 2 gives 3 pixels. A value that is not
            // numeric makes Double.parseDouble throw NumberFormatException.
            _img = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new CanvasWrapper.BitmapWrapper(),
                    (android.graphics.Bitmap) (_p.RunMethod("toRoundCorner",
                            new Object[] {
                                    _tobeb.getObject(),
                                    gl._getthumbsroundbordercolor(
                                            mostCurrent.activityBA),
                                    (int) (Double.parseDouble(
                                            gl._settings_thumbsroundborderwidth) *
                                            Common.DipToCurrent(1)),
                                    (int) (Double.parseDouble(
                                            gl._settings_thumbsroundcornersradius) *
                                            Common.DipToCurrent(1)) })));
            // The finally block clears the locals after this value is already taken for return, so
            // the caller still gets the rounded bitmap.
            return _img;
        } finally {
            _p = null;
            _img = null;
        }
    }

	/** Rounds the picture corners and draws a border with the given color, radius and width. */
	public static CanvasWrapper.BitmapWrapper _setwidgetsthumbsrounded(
			CanvasWrapper.BitmapWrapper _tobeb, int borderColor, int cornersRadius,
			int borderWidth) throws Exception {
		CanvasWrapper.BitmapWrapper _img = null;
		JavaObject jo = null;
		try {
			_img = new CanvasWrapper.BitmapWrapper();
			jo = new JavaObject();
			jo.InitializeContext(processBA);
			// The helper takes its arguments as bitmap, color, border width, corner radius. This
			// method's own parameters are ordered color, radius, width, so width is passed ahead
			// of radius here. The values are used as pixels, with no dip scaling.
			_img = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper
					.ConvertToWrapper(
							new CanvasWrapper.BitmapWrapper(),
							(android.graphics.Bitmap) (jo.RunMethod(
									"toRoundCorner",
									new Object[] { _tobeb.getObject(), borderColor,
											borderWidth, cornersRadius })));
			return _img;
		} finally {
			jo = null;
			_img = null;
		}
	}

    /** Builds the help text from the assets and shows it through ShowHelpDelayed. */
    public static String _showhelp(String _hpath) throws Exception {
        String _lang = "";
        String _msg = "";
        _lang = "en";
        // Help is in Italian only when English is not forced and the language setting is "IT", in
        // any case. Every other language falls back to the English assets.
        if (gl._settings_language_always_en.equals("0") &&
                gl._settings_language.toUpperCase().equals("IT")) {
            _lang = "it";
        }
        // The header looks like "<label> Release 12 (1.2)", followed by a blank line. After it
        // come help_common_<lang>.txt and then either the pro or the lite text, chosen by
        // gl._bpro.
        _msg = Common.Application.getLabelName() + " " +
                gl._trad(mostCurrent.activityBA, "Release") + " " +
                BA.NumberToString(Common.Application.getVersionCode()) +
                " (" + Common.Application.getVersionName() + ")\n\n" +
                Common.File.GetText(Common.File.getDirAssets(),
                        "help_common_" + _lang + ".txt") + "\n\n";
        if (gl._bpro) {
            _msg = _msg + Common.File.GetText(Common.File.getDirAssets(),
                    "help_pro_" + _lang + ".txt");
        } else {
            _msg = _msg + Common.File.GetText(Common.File.getDirAssets(),
                    "help_lite_" + _lang + ".txt");
        }
        // The dialog is shown through a delayed call rather than directly, so it opens only after
        // the current event has finished.
        Common.CallSubDelayed2(processBA, main.getObject(),
                "ShowHelpDelayed", _msg);
        return "";
    }

    /** Shows the help dialog; its buttons open More Apps or Share. */
    public static String _showhelpdelayed(String _msg) throws Exception {
        int _b = 0;
        _b = gl._my_msgbox2(mostCurrent.activityBA, _msg,
                gl._appname + " - " + gl._trad(mostCurrent.activityBA, "Help"),
                gl._trad(mostCurrent.activityBA, "More Apps"),
                gl._trad(mostCurrent.activityBA, "Close"),
                gl._trad(mostCurrent.activityBA, "Share"),
                Common.LoadBitmap(Common.File.getDirAssets(), "appicon.png"));
        // POSITIVE is the "More Apps" button and NEGATIVE is "Share". Close, or any other
        // response, does nothing.
        if (_b == DialogResponse.POSITIVE) {
            _menu_my_app_click();
        } else if (_b == DialogResponse.NEGATIVE) {
            _menu_share_click();
        }
        return "";
    }

    /** Shows the "long touch" tips dialog. */
    public static String _showmsglongtouch(boolean _howtaccessmenu)
            throws Exception {
        String _msg = "";
        int _b = 0;

        // The same language rule as in _showhelp applies. The Italian strings are still passed
        // through gl._trad, just like the English ones.
        if (gl._settings_language_always_en.equals("0") &&
                gl._settings_language.toUpperCase().equals("IT")) {
            _msg = gl._trad(mostCurrent.activityBA,
                    "Aree sensibili alla pressione") + ":";
            _msg = _msg + "\n\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "IN ALTO A SINISTRA -> Mostra Informazioni Foto");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "AL CENTRO A SINISTRA -> Apre il Menu");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "IN BASSO A SINISTRA -> Mostra Miniature");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "A DESTRA -> Mostra Scorciatoie");
            _msg = _msg + "\n\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA, "Consigli") + ":";
            _msg = _msg + "\n\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".tocca lo Zoom o tocca due volte sull' Immagine per modificarne la dimensione");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".trascina l'immagine verso l'alto per la presentazione");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".trascina l'immagine verso il basso (quando tutta " +
                    "l'immagine è visibile) o fai clic sull'angolo in alto " +
                    "a destra (quando le Informazioni della Foto non sono " +
                    "visibili) per tornare indietro");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".trascina il Mover per spostare il pannello delle scorciatoie");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".clicca sul Mover per cambiare la dimensione delle Scorciatoie");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".tocca a lungo sulle Scorciatoie per mostrare le Azioni");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".tocca a lungo sul pulsante della presentazione delle " +
                    "scorciatoie per aprire le opzioni della presentazione");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".tocca sulle Informazioni della Foto per nasconderle");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".tocca a lungo sulle Informazioni della Foto per " +
                    "cambiarne la persistenza");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".tocca a lungo sulla Stella per impostare la foto " +
                    "preferita nei Widgets");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".quando le foto vengono ruotate il file non viene " +
                    "modificato ma l'app ricorderà la rotazione applicata");
        } else {
            _msg = gl._trad(mostCurrent.activityBA, "Long touch areas") + ":";
            _msg = _msg + "\n\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "LEFT TOP -> Show Pic Info");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "LEFT CENTER -> Show Menu");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "LEFT BOTTOM -> Show Thumbnails");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "RIGHT -> Show Shortcuts");
            _msg = _msg + "\n\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA, "Tips") + ":";
            _msg = _msg + "\n\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".tap on Zoom or double tap on Pic to Change Pic Size");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".drag Pic Upward for Slide Show");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".drag Pic Downward (when all Pic is visible) or click " +
                    "the Upper Right Corner (when Pic Info are not visible) to Go Back");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".drag Mover to move Shortcuts Panel");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".click on Mover to change Shotrcuts Size");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".long touch on Shortcuts to show Actions");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".long touch on Shortcuts Slide Show Button to open Slide Show Options");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".touch on Info to hide it");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".long touch on Info to Change its Persistence");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".long touch on Star to Set Widgets Favorites Pics");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".when Pics are Rotated the file is not changed but the App will remember the rotation applied");
        }
        // With this flag the dialog also offers "Don't show more". Choosing it stores "0" in
        // _settings_mainshowmsglongtouch.
        if (_howtaccessmenu) {
            _b = gl._my_msgbox2(mostCurrent.activityBA, _msg,
                    gl._appname + " " + gl._trad(mostCurrent.activityBA, "Tips"),
                    gl._trad(mostCurrent.activityBA, "More Help"),
                    gl._trad(mostCurrent.activityBA, "Close"),
                    gl._trad(mostCurrent.activityBA, "Don't show more"),
                    Common.LoadBitmap(Common.File.getDirAssets(), "appicon.png"));
            if (_b == DialogResponse.NEGATIVE) {
                // The flag is changed after _readsettings and before _savesettings, so the saved
                // settings include it. Moving the assignment before the read could let the read
                // replace it.
                gl._readsettings(mostCurrent.activityBA);
                gl._settings_mainshowmsglongtouch = "0";
                gl._savesettings(mostCurrent.activityBA);
            } else if (_b == DialogResponse.POSITIVE) {
                _menu_help_click();
            }
        } else {
            // In this branch the cancel button has no text and "More Help" is on the negative
            // button, so NEGATIVE means More Help here. In the other branch it means "Don't show
            // more".
            _b = gl._my_msgbox2(mostCurrent.activityBA, _msg,
                    gl._appname + " " + gl._trad(mostCurrent.activityBA, "Tips"),
                    gl._trad(mostCurrent.activityBA, "Close"), "",
                    gl._trad(mostCurrent.activityBA, "More Help"),
                    Common.LoadBitmap(Common.File.getDirAssets(), "appicon.png"));
            if (_b == DialogResponse.NEGATIVE) {
                _menu_help_click();
            }
        }
        return "";
    }

    /**
     * Does nothing when the status bar is hidden. Otherwise records the
     * activity's original height and, on API level &gt;= 19, sets the
     * system UI visibility flag 0x100 on the activity.
     */
    public static String _shownavigationbar() throws Exception {
        JavaObject _oact = null;
        try {
            _oact = new JavaObject();

            // If the status bar is hidden, nothing is recorded, not even the original height.
            if (gl._settings_hidestatusbar.equals("1")) {
                return "";
            }

            // The height is recorded before the API level check, so it is stored on every version
            // unless the status bar is hidden.
            gl._activityoriginalsizey = mostCurrent._activity.getHeight();

            // Below API level 19 only the height is recorded, and the system UI flag is left
            // unchanged.
            if (gl._apiversion < 19) {
                return "";
            }

            _oact = (JavaObject) AbsObjectWrapper
                    .ConvertToWrapper(
                            new JavaObject(),
                            (mostCurrent._activity.getObject()));
            _oact.RunMethod(
                    "setSystemUiVisibility",
                    new Object[] { 0x100 });

            return "";
        } finally {
            _oact = null;
        }
    }

    /**
     * Shows the picture at gl._filepath/gl._filename in the given mode ("Curr", "First", "Last",
     * "Next", "Prev" or "SlideShow") and always returns "". It rebuilds _imv, sizes and zooms it,
     * places it and runs the transition. uriString is stored in gl._uristring only when the
     * picture is shown.
     */
    public static String _showpic(String uriString, String mode, boolean showErrors) throws Exception {
        // A running GIF timer belongs to the previous picture, so it is stopped before that
        // picture's views go away.
        if (_timergif.IsInitialized() && _timergif.getEnabled()) {
            _timergif.setEnabled(false);
        }
        // Remove the picture views left from the previous picture
        BA.IterableList views = mostCurrent._activity.GetAllViewsRecursive();
        int viewCount = views.getSize();
        for (int i = 0; i < viewCount; i++) {
            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) views.Get(i));
            // Only views tagged "Imv" or "ImvSnap" are removed. The new view is tagged "Imv"
            // below, so the next call removes it too.
            if (view.IsInitialized() && view.getTag() != null
                    && (view.getTag().equals("Imv") || view.getTag().equals("ImvSnap"))) {
                view.RemoveView();
            }
        }
        if (gl._bpro && _btestinstaller) {
            if (!gl._isappfromgoogleplay(mostCurrent.activityBA, "cb56.FullScreenPicPro")) {
                _bctoastmessageshow(gl._trad(mostCurrent.activityBA,
                        "This App wasn't installed by Google Play Store; please install it from Google Play Store."),
                        true);
            }
        }
        if (mostCurrent._appimgsplash.IsInitialized()) {
            mostCurrent._appimgsplash.RemoveView();
        }
        // hiddenAny lets the events pass run only when something was actually hidden, so the
        // hidden state is drawn before the slow bitmap load.
        boolean hiddenAny = false;
        if (mostCurrent._lblpicinfo.IsInitialized() && mostCurrent._lblpicinfo.getVisible()) {
            mostCurrent._lblpicinfo.setVisible(false);
            hiddenAny = true;
        }
        if (mostCurrent._imgstarpicinfo.IsInitialized() && mostCurrent._imgstarpicinfo.getVisible()) {
            mostCurrent._imgstarpicinfo.setVisible(false);
            hiddenAny = true;
        }
        if (mostCurrent._imgmapsinfo.IsInitialized() && mostCurrent._imgmapsinfo.getVisible()) {
            mostCurrent._imgmapsinfo.setVisible(false);
            hiddenAny = true;
        }
        if (mostCurrent._imvexit.IsInitialized() && mostCurrent._imvexit.getVisible()) {
            mostCurrent._imvexit.setVisible(false);
            hiddenAny = true;
        }
        if (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible()) {
            mostCurrent._lblzoom.setVisible(false);
            hiddenAny = true;
        }
        if (hiddenAny) {
            gl._mydoevents(mostCurrent.activityBA);
        }
        _hideshortcuts();
        _hidethumbnails(true);
        if (gl._isnightmode(mostCurrent.activityBA)) {
            mostCurrent._activity.setColor(Colors.Black);
        } else if (gl._settings_backgroundcolorpic.equals("WHITE")) {
            mostCurrent._activity.setColor(Colors.White);
        } else if (gl._settings_backgroundcolorpic.equals("BLACK")) {
            mostCurrent._activity.setColor(Colors.Black);
        } else if (gl._settings_backgroundcolorpic.equals("GRAY")) {
            mostCurrent._activity.setColor(gl._color_gray);
        } else if (gl._settings_backgroundcolorpic.equals("BLUE")) {
            mostCurrent._activity.setColor(gl._color_darkblue);
        } else {
            mostCurrent._activity.setColor(Colors.Black);
        }
        // The old view is detached and the wrapper is reset to an empty one, so Initialize below
        // always starts from a fresh ImageView. A failure is only recorded in processBA and does
        // not stop the method.
        if (mostCurrent._imv.IsInitialized()) {
            try {
                mostCurrent._imv.RemoveView();
                mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                        (ImageView) Common.Null);
            } catch (Exception e) {
                processBA.setLastException(e);
            }
        }
        mostCurrent._imv.Initialize(mostCurrent.activityBA, "");
        mostCurrent._imv.setTag("Imv");

        // Longest screen side minus 20%
        double longSide;
        double margin;
        if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
            longSide = mostCurrent._activity.getWidth();
            margin = mostCurrent._activity.getWidth() * 20 / 100.0;
        } else {
            longSide = mostCurrent._activity.getHeight();
            margin = mostCurrent._activity.getHeight() * 20 / 100.0;
        }
        // For example, a 1920x1080 screen gives longSide 1920, margin 384 and maxSide 1536.
        int maxSide = (int) (longSide - margin);
        int screenLongSide;
        if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
            screenLongSide = mostCurrent._activity.getWidth();
        } else {
            screenLongSide = mostCurrent._activity.getHeight();
        }
        CanvasWrapper.BitmapWrapper bitmap;
        if (gl._settings_highresolutionpics.equals("0")) {
            bitmap = gl._resizeandrotatebitmap(mostCurrent.activityBA, gl._filepath, gl._filename, maxSide, maxSide, false,
                    mostCurrent._activity.getWidth(), mostCurrent._activity.getHeight());
            // Rescale keeps the aspect ratio with the long side at maxSide. For example, 2000x1000
            // gives ratio 2.0 and a 1536x768 result. A square bitmap takes the else branch and
            // becomes maxSide by maxSide. The ratio passes through float, so it has float
            // precision.
            if (bitmap.IsInitialized() && (bitmap.getWidth() > maxSide || bitmap.getHeight() > maxSide)) {
                RSImageProcessing processing = new RSImageProcessing();
                processing.Initialize();
                int scaledWidth = maxSide;
                int scaledHeight;
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    double ratio = (float) ((double) bitmap.getWidth() / (double) bitmap.getHeight());
                    scaledHeight = (int) (maxSide / ratio);
                } else {
                    double ratio = (float) ((double) bitmap.getHeight() / (double) bitmap.getWidth());
                    scaledHeight = maxSide;
                    scaledWidth = (int) (maxSide / ratio);
                }
                bitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        processing.createScaledBitmap(bitmap.getObject(), scaledWidth, scaledHeight, true));
            }
        } else {
            // Longest screen side plus 10%
            int requestedSide = (int) (screenLongSide + screenLongSide * 10 / 100.0);
            // For example, a 1920 long side gives requestedSide 1920 + 192 = 2112.
            bitmap = gl._resizeandrotatebitmap(mostCurrent.activityBA, gl._filepath, gl._filename, requestedSide,
                    requestedSide, false, mostCurrent._activity.getWidth(), mostCurrent._activity.getHeight());
            // The high-resolution path caps each side at 3072 with the same aspect-ratio rule. For
            // example, 4000x3000 gives ratio 1.333 and 3072x2304.
            int maxHighResSide = 3072;
            if (bitmap.IsInitialized() && (bitmap.getWidth() > maxHighResSide || bitmap.getHeight() > maxHighResSide)) {
                RSImageProcessing processing = new RSImageProcessing();
                processing.Initialize();
                int scaledWidth = maxHighResSide;
                int scaledHeight;
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    double ratio = (float) ((double) bitmap.getWidth() / (double) bitmap.getHeight());
                    scaledHeight = (int) (maxHighResSide / ratio);
                } else {
                    double ratio = (float) ((double) bitmap.getHeight() / (double) bitmap.getWidth());
                    scaledWidth = (int) (maxHighResSide / ratio);
                    scaledHeight = maxHighResSide;
                }
                bitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        processing.createScaledBitmap(bitmap.getObject(), scaledWidth, scaledHeight, true));
            }
        }
        // When loading fails, no view is added. Each mode decides whether to move on. A list with
        // exactly one file stops here, because moving on would only come back to the same file.
        if (!bitmap.IsInitialized()) {
            // _failedloads counts the failed loads of this walk. Once it reaches the size of the list,
            // every file has failed, so the walk stops instead of going round again.
            if (_failedloads >= mostCurrent._listviewfiles.getSize()) {
                return "";
            }
            _failedloads++;
            try {
                if (mode.equals("Curr")) {
                    if (showErrors) {
                        if (gl._settings_highresolutionpics.equals("0")) {
                            _bctoastmessageshow(gl._trad(mostCurrent.activityBA, "Sorry, cannot process image: ")
                                    + gl._filepath + "/" + gl._filename + ".", true);
                            gl._mydoevents(mostCurrent.activityBA);
                        } else {
                            String message = gl._trad(mostCurrent.activityBA, "Sorry, cannot process image: ")
                                    + gl._filepath + "/" + gl._filename + ".\n\n";
                            message = message + gl._trad(mostCurrent.activityBA, "Try to disable option") + " "
                                    + BA.ObjectToString(Common.Chr(34)) + "High Resolution Pics"
                                    + BA.ObjectToString(Common.Chr(34)) + ".";
                            _bctoastmessageshow(message, true);
                            gl._mydoevents(mostCurrent.activityBA);
                            _bctoastmessageshow(message, true);
                            gl._mydoevents(mostCurrent.activityBA);
                        }
                    }
                    if (mostCurrent._listviewfiles.getSize() == 1) {
                        return "";
                    }
                    _menu_next_click();
                    return "";
                }
                if (mode.equals("First") || mode.equals("Last") || mode.equals("Next")) {
                    if (mostCurrent._listviewfiles.getSize() == 1) {
                        return "";
                    }
                    _menu_next_click();
                    return "";
                }
                if (mode.equals("SlideShow")) {
                    if (mostCurrent._listviewfiles.getSize() == 1) {
                        return "";
                    }
                    int nextIndex;
                    // Wraps from the last index to 0, so the slideshow cycles through the list.
                    if (_listviewfilescurrfileindex == mostCurrent._listviewfiles.getSize() - 1) {
                        nextIndex = 0;
                    } else {
                        nextIndex = _listviewfilescurrfileindex + 1;
                    }
                    _listviewfilescurrfileindex = nextIndex;
                    String nextPath = gl._filepath + "/" + BA.ObjectToString(mostCurrent._listviewfiles.Get(nextIndex));
                    // If the next file's globals cannot be set, the slideshow chain ends here without
                    // showing anything.
                    if (!gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA, nextPath)) {
                        if (showErrors) {
                            _bctoastmessageshow(gl._trad(mostCurrent.activityBA,
                                    gl._trad(mostCurrent.activityBA, "Sorry, cannot process image: ")
                                            + gl._filepath + "/" + gl._filename), false);
                        }
                        return "";
                    }
                    if (mostCurrent._imv.IsInitialized()) {
                        try {
                            mostCurrent._imv.RemoveView();
                            mostCurrent._imv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                                    (ImageView) Common.Null);
                        } catch (Exception e) {
                            processBA.setLastException(e);
                        }
                    }
                    // Recursive call for the next file with showErrors false, so files that are
                    // skipped raise no toast. Each failing file moves the index on by one.
                    _showpic(gl._filenameandpath, "SlideShow", false);
                    return "";
                }
                if (mode.equals("Prev")) {
                    if (mostCurrent._listviewfiles.getSize() == 1) {
                        return "";
                    }
                    _menu_previous_click();
                    return "";
                }
            } finally {
                _failedloads--;
            }
        }
        mostCurrent._imv.setGravity(Gravity.FILL);
        gl._byrefint imvWidth = new gl._byrefint();
        gl._byrefint imvHeight = new gl._byrefint();
        mostCurrent._imv.setBitmap(bitmap.getObject());
        // Small means the width or the height is at or below gl._sogliaforscaleperc percent of the
        // screen side. For example, with 50 and a 1080 wide screen, the limit is 540. Such
        // pictures are shown at their own size with zoom 100.
        boolean smallPic = bitmap.getWidth() <= mostCurrent._activity.getWidth() * gl._sogliaforscaleperc / 100.0
                || bitmap.getHeight() <= mostCurrent._activity.getHeight() * gl._sogliaforscaleperc / 100.0;
        if (smallPic) {
            imvWidth.val = bitmap.getWidth();
            imvHeight.val = bitmap.getHeight();
            _imvwidthiniziale = bitmap.getWidth();
            _imvheightiniziale = bitmap.getHeight();
            _zoom = 100.0F;
            _zoomallimage = 100.0F;
        } else {
            // The picture orientation does not match the screen orientation
            boolean orientationDiffers = (mostCurrent._activity.getWidth() <= mostCurrent._activity.getHeight()
                    || bitmap.getWidth() <= bitmap.getHeight())
                    && (mostCurrent._activity.getWidth() >= mostCurrent._activity.getHeight()
                    || bitmap.getWidth() >= bitmap.getHeight());
            // orientationDiffers is false only when screen and picture are both strictly landscape
            // or both strictly portrait, so a square screen or a square picture counts as
            // differing. With gl._settings_fullscreenextremesquare "1", a square picture on a
            // non-square screen is excluded from the whole-picture branch.
            boolean showWholePic = orientationDiffers
                    && (!gl._settings_fullscreenextremesquare.equals("1")
                    || (mostCurrent._activity.getWidth() <= mostCurrent._activity.getHeight()
                    || bitmap.getWidth() != bitmap.getHeight())
                    && (mostCurrent._activity.getWidth() >= mostCurrent._activity.getHeight()
                    || bitmap.getWidth() != bitmap.getHeight()));
            if (showWholePic) {
                gl._getimvsizetoscaleimage(mostCurrent.activityBA, bitmap, mostCurrent._activity.getWidth(),
                        mostCurrent._activity.getHeight(), imvWidth, imvHeight);
                gl._byrefint allWidth = new gl._byrefint();
                gl._byrefint allHeight = new gl._byrefint();
                gl._getimvsizetoshowallimage(mostCurrent.activityBA, bitmap, mostCurrent._activity.getWidth(),
                        mostCurrent._activity.getHeight(), allWidth, allHeight);
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    // Zoom is the whole-picture size as a percentage of the scaled view size,
                    // measured on the long side. For example, allWidth 1080 over imvWidth 1920
                    // gives 56.25.
                    _zoom = (float) ((double) allWidth.val / (double) imvWidth.val * 100.0);
                } else {
                    _zoom = (float) ((double) allHeight.val / (double) imvHeight.val * 100.0);
                }
                if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()
                        && bitmap.getWidth() < bitmap.getHeight() || mostCurrent._activity.getWidth()
                        < mostCurrent._activity.getHeight() && bitmap.getWidth() > bitmap.getHeight()) {
                    // Round2 with 0 decimals rounds to a whole percent, for example 56.25 becomes
                    // 56. One point is added when screen and picture orientations are strictly
                    // crossed, giving 57.
                    _zoom = (float) Common.Round2(_zoom, 0) + 1.0F;
                } else {
                    _zoom = (float) Common.Round2(_zoom, 0);
                }
                // In this branch, the start zoom and the whole-picture zoom are the same value.
                _zoomallimage = _zoom;
                _imvwidthiniziale = imvWidth.val;
                _imvheightiniziale = imvHeight.val;
            } else {
                // The picture starts at the fitted size with zoom 100. _zoomallimage still keeps
                // the whole-picture zoom, rounded to a whole percent.
                gl._getimvsizetoscaleimage(mostCurrent.activityBA, bitmap, mostCurrent._activity.getWidth(),
                        mostCurrent._activity.getHeight(), imvWidth, imvHeight);
                _zoom = 100.0F;
                _imvwidthiniziale = imvWidth.val;
                _imvheightiniziale = imvHeight.val;
                gl._byrefint allWidth = new gl._byrefint();
                gl._byrefint allHeight = new gl._byrefint();
                gl._getimvsizetoshowallimage(mostCurrent.activityBA, bitmap, mostCurrent._activity.getWidth(),
                        mostCurrent._activity.getHeight(), allWidth, allHeight);
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    _zoomallimage = (float) ((double) allWidth.val / (double) imvWidth.val * 100.0);
                } else {
                    _zoomallimage = (float) ((double) allHeight.val / (double) imvHeight.val * 100.0);
                }
                _zoomallimage = (float) Common.Round2(_zoomallimage, 0);
            }
        }
        // Add the hidden view: off screen right for "Next", off screen left for "Prev", centered otherwise
        if (mode.equals("Next")) {
            mostCurrent._imv.setVisible(false);
            // The view is added with its final size but outside the screen, so centerY can be
            // taken from its real height while it stays out of sight.
            mostCurrent._activity.AddView(mostCurrent._imv.getObject(), mostCurrent._activity.getWidth() + 1, 0,
                    imvWidth.val, imvHeight.val);
            gl._byrefint centerX = new gl._byrefint();
            gl._byrefint centerY = new gl._byrefint();
            gl._centeronscreengetxy(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._imv.getObject()), mostCurrent._activity, centerX, centerY);
            mostCurrent._imv.setLeft(mostCurrent._activity.getWidth() + 1);
            mostCurrent._imv.setTop(centerY.val);
        } else if (mode.equals("Prev")) {
            mostCurrent._imv.setVisible(false);
            mostCurrent._activity.AddView(mostCurrent._imv.getObject(), mostCurrent._activity.getWidth() * -1, 0,
                    imvWidth.val, imvHeight.val);
            gl._byrefint centerX = new gl._byrefint();
            gl._byrefint centerY = new gl._byrefint();
            gl._centeronscreengetxy(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._imv.getObject()), mostCurrent._activity, centerX, centerY);
            // For "Prev", the right edge ends one pixel left of the screen.
            mostCurrent._imv.setLeft(mostCurrent._imv.getWidth() * -1 - 1);
            mostCurrent._imv.setTop(centerY.val);
        } else {
            mostCurrent._imv.setVisible(false);
            mostCurrent._activity.AddView(mostCurrent._imv.getObject(), 0, 0, imvWidth.val, imvHeight.val);
            gl._byrefint centerX = new gl._byrefint();
            gl._byrefint centerY = new gl._byrefint();
            gl._centeronscreengetxy(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._imv.getObject()), mostCurrent._activity, centerX, centerY);
            mostCurrent._imv.setLeft(centerX.val);
            mostCurrent._imv.setTop(centerY.val);
        }
        // gl._zoommin uses the view size set by AddView above, so it must come after it. For
        // example, a 1080 high landscape screen and a 1080 high view give 1.0 * 0.6 = 0.6. In the
        // other cases the value is 0.4.
        if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
            if (bitmap.getHeight() >= bitmap.getWidth()) {
                gl._zoommin = (float) ((double) mostCurrent._activity.getHeight()
                        / (double) mostCurrent._imv.getHeight() * 0.6);
            } else {
                gl._zoommin = 0.4F;
            }
        } else if (bitmap.getWidth() >= bitmap.getHeight()) {
            gl._zoommin = (float) ((double) mostCurrent._activity.getWidth()
                    / (double) mostCurrent._imv.getWidth() * 0.6);
        } else {
            gl._zoommin = 0.4F;
        }
        mostCurrent._pz._initialize(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._imv.getObject()), "PZ", gl._tag, gl._zoommin, gl._zoommax, gl._increase,
                gl._bringtofront, getObject(), 500);
        // Same small-picture test as above, applied again after the pinch-zoom helper is attached.
        // It puts the view back to the bitmap size and zoom 100.
        if (bitmap.getWidth() <= mostCurrent._activity.getWidth() * gl._sogliaforscaleperc / 100.0
                || bitmap.getHeight() <= mostCurrent._activity.getHeight() * gl._sogliaforscaleperc / 100.0) {
            mostCurrent._imv.setWidth(bitmap.getWidth());
            mostCurrent._imv.setHeight(bitmap.getHeight());
            _zoom = 100.0F;
        }
        mostCurrent._pz._setzoom(_zoom);
        // _zoominiziale keeps the zoom the picture started with.
        _zoominiziale = _zoom;
        // Landscape screen with portrait picture or the other way round
        boolean orientationCrossed = mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()
                && bitmap.getWidth() < bitmap.getHeight()
                || mostCurrent._activity.getWidth() < mostCurrent._activity.getHeight()
                && bitmap.getWidth() > bitmap.getHeight();
        // With gl._settings_nofullscreenpic "0", full scale is applied only in the demo slideshow,
        // or with the extreme setting on a strictly crossed picture. Otherwise it is applied
        // except in the demo slideshow or on a crossed picture. Unlike orientationDiffers, a
        // square screen or picture is never crossed.
        if (gl._settings_nofullscreenpic.equals("0")) {
            if (_bdemoslideshow && _slideshowrunning) {
                _menu_changescalefull_click();
            } else if (gl._settings_fullscreenextreme.equals("1") && orientationCrossed) {
                _menu_changescalefull_click();
            }
        } else if (!(_bdemoslideshow && _slideshowrunning) && !orientationCrossed) {
            _menu_changescalefull_click();
        }
        // Limits of the free version once expired
        if (!_bdemoslideshow && !gl._bpro && gl._appscaduta) {
            // gl._numpicshowinsession is raised only further down, so this sees the count before
            // this picture. For example, with a maximum of 10, the eleventh picture calls
            // GetProVersion once and stops a running slideshow.
            if (gl._settings_nofullscreenpic.equals("0") && gl._numpicshowinsession != 0
                    && gl._numpicshowinsession == gl._maxnumpicshowinsession) {
                Common.CallSubDelayed(processBA, getObject(), "GetProVersion");
                if (_slideshowrunning) {
                    _stopslideshowrequired = true;
                    _stopslideshow();
                }
            }
            // From the limit onward, every picture is forced to full scale, or to resized scale
            // when the orientations are crossed.
            if (gl._numpicshowinsession >= gl._maxnumpicshowinsession) {
                if (!orientationCrossed) {
                    _menu_changescalefull_click();
                } else {
                    _menu_changescaleresized_click();
                }
            }
        }
        // The scale-mode changes above can resize the view, so its position is worked out again
        // from the new size.
        if (mode.equals("Next")) {
            gl._byrefint centerX = new gl._byrefint();
            gl._byrefint centerY = new gl._byrefint();
            gl._centeronscreengetxy(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._imv.getObject()), mostCurrent._activity, centerX, centerY);
            mostCurrent._imv.setLeft(mostCurrent._activity.getWidth() + 1);
            mostCurrent._imv.setTop(centerY.val);
        } else if (mode.equals("Prev")) {
            gl._byrefint centerX = new gl._byrefint();
            gl._byrefint centerY = new gl._byrefint();
            gl._centeronscreengetxy(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._imv.getObject()), mostCurrent._activity, centerX, centerY);
            mostCurrent._imv.setLeft(mostCurrent._imv.getWidth() * -1 - 1);
            mostCurrent._imv.setTop(centerY.val);
        } else {
            gl._byrefint centerX = new gl._byrefint();
            gl._byrefint centerY = new gl._byrefint();
            gl._centeronscreengetxy(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent._imv.getObject()), mostCurrent._activity, centerX, centerY);
            mostCurrent._imv.setLeft(centerX.val);
            mostCurrent._imv.setTop(centerY.val);
        }
        // A gl._currentbrightness of 0 means no brightness is set back.
        if (gl._settings_maxscreenbrightness.equals("1")) {
            gl._setscreenbrightness(mostCurrent.activityBA, 1.0F, 0);
        } else if (gl._currentbrightness != 0.0F) {
            gl._setscreenbrightness(mostCurrent.activityBA, gl._currentbrightness, 0);
        }
        gl._uristring = uriString;
        // Counted only for pictures that reach the screen. Failed loads return earlier.
        gl._numpicshowinsession++;
        if (mode.equals("Next")) {
            if (gl._settings_enhancedtransitionpics.equals("1")) {
                int duration;
                if (gl._settings_enhancedtransitionpicsfast.equals("1")) {
                    duration = _animationduration_enhancedtransitionpicsfast;
                } else {
                    duration = _animationduration_enhancedtransitionpics;
                }
                // Shorter slide for pictures smaller than half the screen
                if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
                    // Pictures smaller than half of the screen's long side get a slide that is 100
                    // shorter.
                    if (mostCurrent._imv.getWidth() < mostCurrent._activity.getWidth() / 2.0) {
                        duration -= 100;
                    }
                } else {
                    if (mostCurrent._imv.getHeight() < mostCurrent._activity.getHeight() / 2.0) {
                        duration -= 100;
                    }
                }
                mostCurrent._imv.setVisible(true);
                AnimationPlusWrapper animation = new AnimationPlusWrapper();
                gl._byrefint centerX = new gl._byrefint();
                gl._byrefint centerY = new gl._byrefint();
                gl._centeronscreengetxy(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) mostCurrent._imv.getObject()), mostCurrent._activity, centerX, centerY);
                // The slide ends with the view's left edge at centerX. For example, a 1920 wide
                // screen and centerX 200 give a shift of -1721 from x 1921.
                animation.InitializeTranslate(mostCurrent.activityBA, "Anim_ShowPic", 0.0F, 0.0F,
                        (mostCurrent._activity.getWidth() + 1 - centerX.val) * -1, 0.0F);
                animation.setDuration(duration);
                animation.setRepeatCount(0);
                animation.Start(mostCurrent._imv.getObject());
            } else {
                gl._centeronscreen(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) mostCurrent._imv.getObject()), mostCurrent._activity);
                mostCurrent._imv.setVisible(true);
                _anim_showpic_animationend();
            }
        } else if (mode.equals("Prev")) {
            if (gl._settings_enhancedtransitionpics.equals("1")) {
                int duration;
                if (gl._settings_enhancedtransitionpicsfast.equals("1")) {
                    duration = _animationduration_enhancedtransitionpicsfast;
                } else {
                    duration = _animationduration_enhancedtransitionpics;
                }
                // Shorter slide for pictures smaller than half the screen
                if (mostCurrent._activity.getWidth() > mostCurrent._activity.getHeight()) {
                    if (mostCurrent._imv.getWidth() < mostCurrent._activity.getWidth() / 2.0) {
                        duration -= 100;
                    }
                } else {
                    if (mostCurrent._imv.getHeight() < mostCurrent._activity.getHeight() / 2.0) {
                        duration -= 100;
                    }
                }
                mostCurrent._imv.setVisible(true);
                AnimationPlusWrapper animation = new AnimationPlusWrapper();
                gl._byrefint centerX = new gl._byrefint();
                gl._byrefint centerY = new gl._byrefint();
                gl._centeronscreengetxy(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) mostCurrent._imv.getObject()), mostCurrent._activity, centerX, centerY);
                animation.InitializeTranslate(mostCurrent.activityBA, "Anim_ShowPic", 0.0F, 0.0F,
                        mostCurrent._imv.getWidth() - 1 + centerX.val, 0.0F);
                animation.setDuration(duration);
                animation.setRepeatCount(0);
                animation.Start(mostCurrent._imv.getObject());
            } else {
                gl._centeronscreen(mostCurrent.activityBA,
                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        (View) mostCurrent._imv.getObject()), mostCurrent._activity);
                mostCurrent._imv.setVisible(true);
                _anim_showpic_animationend();
            }
        } else if (!mode.equals("SlideShow") && !_showpicforceanimation) {
            // Modes other than "SlideShow" appear at once, unless _showpicforceanimation is set.
            mostCurrent._imv.setVisible(true);
            _anim_showpic_animationend();
        } else {
            // The implode effect is used only in a real slideshow with the setting on and a
            // picture of at least 480 on one side. The method returns right after it, so the
            // animations below are not run as well.
            if (mode.equals("SlideShow") && gl._settings_slideshowadvancedanimation.equals("1")
                    && (bitmap.getWidth() >= 480 || bitmap.getHeight() >= 480) && !_bdemoslideshow) {
                mostCurrent._imv.setVisible(true);
                int duration = gl._settings_enhancedtransitionpicsfast.equals("1")
                        ? _animationduration_slideshowshowpic_enhancedtransitionpicsfast
                        : _animationduration_slideshowshowpic_enhancedtransitionpics;
                bitmapcreatoreffects effects = new bitmapcreatoreffects();
                effects._initialize(processBA);
                effects._implodeanimated(duration, 15L, 25L, 25L, 50,
                        (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) bitmap.getObject()), mostCurrent._imv, true);
                _anim_showpic_animationend();
                return "";
            }
            if (gl._settings_enhancedtransitionpics.equals("1")) {
                int duration;
                if (mode.equals("SlideShow")) {
                    duration = gl._settings_enhancedtransitionpicsfast.equals("1")
                            ? _animationduration_slideshowshowpic_enhancedtransitionpicsfast
                            : _animationduration_slideshowshowpic_enhancedtransitionpics;
                } else {
                    duration = gl._settings_enhancedtransitionpicsfast.equals("1")
                            ? _animationduration_alpha_enhancedtransitionpicsfast
                            : _animationduration_alpha_enhancedtransitionpics;
                }
                // Grow the picture from the screen center to its final layout
                int left = mostCurrent._imv.getLeft();
                // The final layout is saved before the view is collapsed to zero size at the
                // screen center. SetLayoutAnimated then grows it back to that layout.
                int top = mostCurrent._imv.getTop();
                int width = mostCurrent._imv.getWidth();
                int height = mostCurrent._imv.getHeight();
                mostCurrent._imv.setLeft((int) (mostCurrent._activity.getWidth() / 2.0));
                mostCurrent._imv.setTop((int) (mostCurrent._activity.getHeight() / 2.0));
                mostCurrent._imv.setWidth(0);
                mostCurrent._imv.setHeight(0);
                mostCurrent._imv.setVisible(true);
                mostCurrent._imv.SetLayoutAnimated(duration, left, top, width, height);
                _anim_showpic_animationend();
            } else {
                mostCurrent._imv.setVisible(true);
                _anim_showpic_animationend();
            }
        }
        return "";
    }

/**
 * Builds the picture info label and the star, map and exit icons from Exif data and marker files.
 * Each info block fails on its own and is simply left out. Always returns "".
 */
public static String _showpicinfo() throws Exception{
String _exten = "";
String _infosup = "";
CanvasWrapper _drw = null;
int _maxwidth = 0;
int _labheight = 0;
int _largeurtxt = 0;
anywheresoftware.b4a.agraham.jpegutils.ExifUtils _exif = null;
int _id = 0;
String _sn = "";
boolean _response = false;
String _line = "";
CanvasWrapper.BitmapWrapper _bmp = null;
String _ht = "";
String _lwt = "";
CanvasWrapper.BitmapWrapper _bmprot = null;
String _responsevalue = "";
String _an = "";
String _mois = "";
String _jour = "";
String _heure = "";
String _minute = "";
String _seconde = "";
long _t = 0L;
String _strong = "";
String _reponse = "";
String _gpscoordinate = "";
String _gpscoordinateref = "";
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
// If the info label is already showing, the call does nothing, so the views are not added a second
// time.
if (mostCurrent._lblpicinfo.IsInitialized() && mostCurrent._lblpicinfo.getVisible()) {
if (true) return "";
 };
_exten = "";
// The extension is taken only when the last dot is past position 0. "a.png" gives "PNG", while
// ".png" and "photo" both give "". The PNG checks below depend on this value.
if (mostCurrent._gl._filename.lastIndexOf(".")>0) { 
_exten = mostCurrent._gl._filename.substring((int) (mostCurrent._gl._filename.lastIndexOf(".")+1)).toUpperCase();
 };
_infosup = "";
_maxwidth = (int) (0);
// An unreadable Exif block shows a toast and returns before any view is removed or re-created, so
// the current screen is left as it is.
try {
_exif = new anywheresoftware.b4a.agraham.jpegutils.ExifUtils();
_exif.Initialize(mostCurrent._gl._filepath,mostCurrent._gl._filename);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, can't read Exif data"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
// A label that was already initialized is detached from its parent first, because Android refuses
// AddView for a view that still has a parent.
if (mostCurrent._lblpicinfo.IsInitialized()) { 
mostCurrent._lblpicinfo.RemoveView();
 }else {
mostCurrent._lblpicinfo.Initialize(mostCurrent.activityBA,"lblPicInfo");
 };
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.RemoveView();
 }else {
mostCurrent._imgstarpicinfo.Initialize(mostCurrent.activityBA,"ImgStarPicInfo");
 };
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.RemoveView();
 }else {
mostCurrent._imgmapsinfo.Initialize(mostCurrent.activityBA,"ImgMapsInfo");
 };
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.RemoveView();
 }else {
mostCurrent._imvexit.Initialize(mostCurrent.activityBA,"ImvExit");
 };
// height of one text line, by screen size
if (mostCurrent._gl._screensize>=7) { 
_labheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15));
 }else if(mostCurrent._gl._screensize>=5) { 
_labheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13));
 }else {
_labheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13));
 };
// Adds half a dip of spacing to each line. At density 2, 13dip is 26px, plus 1px gives 27px.
_labheight = (int) (_labheight+0.5*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Kept hidden until all lines are measured and the size is final, then shown near the end.
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
// With the animated transition the label starts 140dip above the screen and slides to 9dip at the
// end. The height starts at one line height, and each added info line adds one more, so the final
// height is one line taller than the text before the 1dip trim.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblpicinfo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),_labheight);
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblpicinfo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),_labheight);
 };
// Night mode takes priority over the background setting. Any unrecognised setting falls back to
// black.
if (mostCurrent._gl._isnightmode(mostCurrent.activityBA)) { 
mostCurrent._lblpicinfo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("WHITE")) { 
mostCurrent._lblpicinfo.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLACK")) { 
mostCurrent._lblpicinfo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("GRAY")) { 
mostCurrent._lblpicinfo.setColor(mostCurrent._gl._color_gray);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLUE")) { 
mostCurrent._lblpicinfo.setColor(mostCurrent._gl._color_darkblue);
 }else {
mostCurrent._lblpicinfo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
_id = mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._filepath);
_sn = mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_id);
_response = anywheresoftware.b4a.keywords.Common.False;
// a ".." marker file in the thumbnail folder selects the filled star
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sn,".."+mostCurrent._gl._filename)==anywheresoftware.b4a.keywords.Common.True) { 
_response = anywheresoftware.b4a.keywords.Common.True;
// The text colour only contrasts with the background chosen above. The marker result here affects
// only which star bitmap is used.
if (mostCurrent._gl._isnightmode(mostCurrent.activityBA)) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("WHITE")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLACK")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("GRAY")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLUE")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
 }else {
if (mostCurrent._gl._isnightmode(mostCurrent.activityBA)) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("WHITE")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLACK")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("GRAY")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLUE")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
 };
mostCurrent._lblpicinfo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
if (mostCurrent._gl._screensize>=7) { 
mostCurrent._lblpicinfo.setTextSize((float) (12));
 }else if(mostCurrent._gl._screensize>=5) { 
mostCurrent._lblpicinfo.setTextSize((float) (11));
 }else {
mostCurrent._lblpicinfo.setTextSize((float) (11));
 };
mostCurrent._lblpicinfo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (0)));
_drw = new CanvasWrapper();
// This canvas is used only to measure text widths in the label's current text size.
_drw.Initialize((android.view.View)(mostCurrent._lblpicinfo.getObject()));
// each added line grows the label by one line height; the widest line sets its width
try {
_line = " "+mostCurrent._gl._bytesformat(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.Size(mostCurrent._gl._filepath,mostCurrent._gl._filename));
_infosup = _line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
// A negative measured width is clamped so it can never become the running maximum.
if (_largeurtxt<0) { 
_largeurtxt = (int) (0);};
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 } 
       catch (Exception e166) {
			processBA.setLastException(e166); };
_bmp = new CanvasWrapper.BitmapWrapper();
try {
// A missing tag returns -1, and a zero size is treated as missing too. Either case falls through
// to decoding the bitmap for its real size.
_ht = BA.NumberToString(_exif.getAttributeInt("ImageWidth",(int) (-1)));
_lwt = BA.NumberToString(_exif.getAttributeInt("ImageLength",(int) (-1)));
if (_ht.equals("") == false && _ht.equals("-1") == false && _lwt.equals("") == false && _lwt.equals("-1") == false && _ht.equals("0") == false && _lwt.equals("0") == false) { 
_line = " "+_ht+"x"+_lwt;
_infosup = _infosup+_line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt<0) { 
_largeurtxt = (int) (0);};
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 }else {
// no usable Exif size: read it from the bitmap itself
try {
// If the file cannot be decoded, the bitmap stays uninitialized and no size line is added.
_bmp.Initialize(mostCurrent._gl._filepath,mostCurrent._gl._filename);
 } 
       catch (Exception e200) {
			processBA.setLastException(e200); };
if (_bmp.IsInitialized()) { 
_line = " "+BA.NumberToString(_bmp.getWidth())+"x"+BA.NumberToString(_bmp.getHeight());
_infosup = _infosup+_line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt<0) { 
_largeurtxt = (int) (0);};
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 };
 } 
       catch (Exception e224) {
			processBA.setLastException(e224); };
_bmprot = (CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
_id = mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._filepath);
// An id of -1 means no thumbnail folder, so the rotation lookup is skipped.
if (_id!=-1) { 
_sn = mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_id);
// a "." file in the thumbnail folder holds the rotation angle
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sn,"."+mostCurrent._gl._filename)==anywheresoftware.b4a.keywords.Common.True) { 
_responsevalue = anywheresoftware.b4a.keywords.Common.File.GetText(_sn,"."+mostCurrent._gl._filename);
// The file's trimmed content is shown with a degree sign, so "90" becomes "Rotated 90°" in the
// translated wording.
_line = " "+(mostCurrent._gl._trad(mostCurrent.activityBA,"Rotated")+" "+_responsevalue.trim()+"\u00b0");
_infosup = _infosup+_line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 };
try {
_an = _exif.getAttribute("DateTime");
if (_an.equals("") == false) { 
// This is the Exif date layout. DateTime.DateFormat is a process-wide setting, and this method
// leaves it set to whichever format was applied last, here or on the file-date path.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyyy:MM:dd HH:mm:ss");
// If the Exif date does not parse, the exception is caught below, and neither the date line nor
// the time line is added.
_t = anywheresoftware.b4a.keywords.DateTime.DateParse(_an);
_an = BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetYear(_t));
// This is a two-digit zero pad: "00"+"7" = "007" keeps "07", and "00"+"12" = "0012" keeps "12".
_mois = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetMonth(_t));
_mois = _mois.substring((int) (_mois.length()-2));
_jour = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetDayOfMonth(_t));
_jour = _jour.substring((int) (_jour.length()-2));
_heure = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetHour(_t));
_heure = _heure.substring((int) (_heure.length()-2));
_minute = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetMinute(_t));
_minute = _minute.substring((int) (_minute.length()-2));
_seconde = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetSecond(_t));
_seconde = _seconde.substring((int) (_seconde.length()-2));
_line = " "+_an+"/"+_mois+"/"+_jour;
_infosup = _infosup+_line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
_line = " "+_heure+":"+_minute+":"+_seconde;
_infosup = _infosup+_line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 }else {
// no Exif date: use the file's last modification time
_t = anywheresoftware.b4a.keywords.Common.File.LastModified(mostCurrent._gl._filepath,mostCurrent._gl._filename);
anywheresoftware.b4a.keywords.DateTime.setDateFormat(anywheresoftware.b4a.keywords.DateTime.getDeviceDefaultDateFormat());
_heure = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetHour(_t));
_heure = _heure.substring((int) (_heure.length()-2));
_minute = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetMinute(_t));
_minute = _minute.substring((int) (_minute.length()-2));
_seconde = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetSecond(_t));
_seconde = _seconde.substring((int) (_seconde.length()-2));
_line = anywheresoftware.b4a.keywords.DateTime.Date(_t);
_infosup = _infosup+_line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
_line = " "+_heure+":"+_minute+":"+_seconde;
_infosup = _infosup+_line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 } 
       catch (Exception e299) {
			processBA.setLastException(e299); };
try {
// Rounds to one decimal, so 4.73 is shown as 4.7. A missing tag returns the -1.0 default, which
// prints as "-1" and is skipped.
_responsevalue = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_exif.getAttributeDouble("FocalLength",-1.0),(int) (1)));
if (_responsevalue.equals("") == false && _responsevalue.equals("-1") == false) { 
_infosup = _infosup+" F.len "+_responsevalue+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(" F.len "+_responsevalue,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 } 
       catch (Exception e320) {
			processBA.setLastException(e320); };
try {
_responsevalue = _exif.getAttribute("FNumber");
if (_responsevalue.equals("") == false) { 
_infosup = _infosup+" F "+_responsevalue+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(" F "+_responsevalue,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 } 
       catch (Exception e339) {
			processBA.setLastException(e339); };
try {
_responsevalue = _exif.getAttribute("ExposureTime");
// ExposureTime arrives as decimal seconds and is shown as a reciprocal. For example 0.008 gives
// 1/125, and 0.0166 gives 1/60.24, which floors to 1/60.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_responsevalue)==anywheresoftware.b4a.keywords.Common.True) { 
_responsevalue = "1/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(1.0/Double.parseDouble(_responsevalue)));
if (_responsevalue.equals("") == false) { 
_infosup = _infosup+" Exp "+_responsevalue+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(" Exp "+_responsevalue,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 };
 } 
       catch (Exception e360) {
			processBA.setLastException(e360); };
try {
_responsevalue = _exif.getAttribute("ISOSpeedRatings");
if (_responsevalue.equals("") == false) { 
_infosup = _infosup+" ISO "+_responsevalue+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(" ISO "+_responsevalue,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 } 
       catch (Exception e379) {
			processBA.setLastException(e379); };
try {
// A WhiteBalance value of 0 means auto, and any other value is shown as manual.
_responsevalue = BA.NumberToString(_exif.getAttributeInt("WhiteBalance",(int) (-1)));
if (_responsevalue.equals("") == false && _responsevalue.equals("-1") == false) { 
if ((_responsevalue).equals("0")) { 
_responsevalue = "auto";}
else {
_responsevalue = "manual";};
if ((_exten).equals("PNG") && (_responsevalue).equals("auto")) { 
// auto white balance is not shown for PNG files
 }else {
_infosup = _infosup+" WB "+_responsevalue+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(" WB "+_responsevalue,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 };
 } 
       catch (Exception e393) {
			processBA.setLastException(e393); };
try {
_responsevalue = BA.NumberToString(_exif.getAttributeInt("Flash",(int) (-1)));
if (_responsevalue.equals("") == false && _responsevalue.equals("-1") == false) { 
// lowest bit of the Flash tag tells whether the flash fired
_strong = mostCurrent._gl._dectobin(mostCurrent.activityBA,(int)(Double.parseDouble(_responsevalue)),(int) (8));
if (_strong.equals("") == false) { 
_reponse = _strong.substring((int) (_strong.length()-1));
if ((_reponse).equals("1")) { 
_infosup = _infosup+" FLASH yes"+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(" FLASH yes",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 }else {
if (((_exten).equals("PNG") == true)) { 
// "no flash" is not shown for PNG files
 }else {
_infosup = _infosup+" FLASH no"+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(" FLASH no",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 };
 };
 };
 } 
       catch (Exception e436) {
			processBA.setLastException(e436); };
// The final width is the widest measured line plus the width of two spaces as padding. This
// replaces the 90dip placeholder.
mostCurrent._lblpicinfo.setWidth((int) (_drw.MeasureStringWidth("  ",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize())+_maxwidth));
// Removes one dip from the accumulated height. For example, five lines at 27px and density 2 give
// 6*27 - 2 = 160px.
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
mostCurrent._lblpicinfo.setText(BA.ObjectToCharSequence(_infosup));
// The star is re-created here, so any star from an earlier call is replaced rather than reused.
mostCurrent._imgstarpicinfo.Initialize(mostCurrent.activityBA,"ImgStarPicInfo");
if (_response==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imgstarpicinfo.setBitmap(mostCurrent._bitmapstar_filled_color.getObject());
 }else {
mostCurrent._imgstarpicinfo.setBitmap(mostCurrent._bitmapstar_empty_color.getObject());
 };
// The star sits at the label's right edge. Its -8dip top lets the 70dip icon overlap the top of
// the screen.
mostCurrent._imgstarpicinfo.setLeft((int) (mostCurrent._lblpicinfo.getLeft()+mostCurrent._lblpicinfo.getWidth()));
mostCurrent._imgstarpicinfo.setTop(-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._imgstarpicinfo.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._imgstarpicinfo.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._imgstarpicinfo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
// In animated mode the icon is added 140dip above the screen, then moved to its resting top over
// 350ms.
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgstarpicinfo.getObject()),mostCurrent._imgstarpicinfo.getLeft(),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),mostCurrent._imgstarpicinfo.getWidth(),mostCurrent._imgstarpicinfo.getHeight());
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgstarpicinfo.getObject()),mostCurrent._imgstarpicinfo.getLeft(),mostCurrent._imgstarpicinfo.getTop(),mostCurrent._imgstarpicinfo.getWidth(),mostCurrent._imgstarpicinfo.getHeight());
 };
mostCurrent._imgstarpicinfo.BringToFront();
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imgstarpicinfo.SetLayoutAnimated((int) (350),mostCurrent._imgstarpicinfo.getLeft(),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),mostCurrent._imgstarpicinfo.getWidth(),mostCurrent._imgstarpicinfo.getHeight());
 };
mostCurrent._imgmapsinfo.Initialize(mostCurrent.activityBA,"ImgMapsInfo");
// -1 means no GPS position
mostCurrent._gl._latitude = -1;
mostCurrent._gl._longitude = -1;
try {
_gpscoordinate = _exif.getAttribute("GPSLatitude");
_gpscoordinateref = _exif.getAttribute("GPSLatitudeRef");
if (_gpscoordinate.equals("") == false) { 
if (_gpscoordinateref.equals("") == false) { 
_gpscoordinate = _gpscoordinate+" "+_gpscoordinateref;};
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// Each degree, minute and second is a rational "num/den". For example "48/1,51/1,3000/100" gives
// 48 + 51/60 + 30/3600 = 48.8583. If the text does not match, the value stays -1.
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("(\\d+/\\d+),(\\d+/\\d+),(\\d+/\\d+)",_gpscoordinate);
if (_m.Find()) { 
mostCurrent._gl._latitude = mostCurrent._gl._fractiontodouble(mostCurrent.activityBA,_m.Group((int) (1)))+mostCurrent._gl._fractiontodouble(mostCurrent.activityBA,_m.Group((int) (2)))/(double)60+mostCurrent._gl._fractiontodouble(mostCurrent.activityBA,_m.Group((int) (3)))/(double)3600;
if ((_gpscoordinateref).equals("S")) { 
mostCurrent._gl._latitude = -mostCurrent._gl._latitude;};
 };
 };
 } 
       catch (Exception e875) {
			processBA.setLastException(e875); };
// Longitude is read only when a latitude was found, so a file with longitude alone still counts as
// having no position.
if (mostCurrent._gl._latitude!=-1) { 
try {
_gpscoordinate = _exif.getAttribute("GPSLongitude");
_gpscoordinateref = _exif.getAttribute("GPSLongitudeRef");
if (_gpscoordinate.equals("") == false) { 
if (_gpscoordinateref.equals("") == false) { 
_gpscoordinate = _gpscoordinate+" "+_gpscoordinateref;};
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("(\\d+/\\d+),(\\d+/\\d+),(\\d+/\\d+)",_gpscoordinate);
if (_m.Find()) { 
mostCurrent._gl._longitude = mostCurrent._gl._fractiontodouble(mostCurrent.activityBA,_m.Group((int) (1)))+mostCurrent._gl._fractiontodouble(mostCurrent.activityBA,_m.Group((int) (2)))/(double)60+mostCurrent._gl._fractiontodouble(mostCurrent.activityBA,_m.Group((int) (3)))/(double)3600;
if ((_gpscoordinateref).equals("W")) { 
mostCurrent._gl._longitude = -mostCurrent._gl._longitude;};
 };
 };
 } 
       catch (Exception e891) {
			processBA.setLastException(e891); };
 };
if (mostCurrent._gl._latitude!=-1 && mostCurrent._gl._longitude!=-1) { 
mostCurrent._imgmapsinfo.setBitmap(mostCurrent._bitmapmapsinfo_filled_color.getObject());
 }else {
mostCurrent._imgmapsinfo.setBitmap(mostCurrent._bitmapmapsinfo_empty_color.getObject());
 };
mostCurrent._imgmapsinfo.setLeft(mostCurrent._imgstarpicinfo.getLeft());
// The map icon goes under the star: -8 + 70 + 10 = 72dip from the top.
mostCurrent._imgmapsinfo.setTop((int) (mostCurrent._imgstarpicinfo.getTop()+mostCurrent._imgstarpicinfo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imgmapsinfo.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._imgmapsinfo.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._imgmapsinfo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgmapsinfo.getObject()),mostCurrent._imgmapsinfo.getLeft(),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),mostCurrent._imgmapsinfo.getWidth(),mostCurrent._imgmapsinfo.getHeight());
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgmapsinfo.getObject()),mostCurrent._imgmapsinfo.getLeft(),mostCurrent._imgmapsinfo.getTop(),mostCurrent._imgmapsinfo.getWidth(),mostCurrent._imgmapsinfo.getHeight());
 };
mostCurrent._imgmapsinfo.BringToFront();
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imgmapsinfo.SetLayoutAnimated((int) (350),mostCurrent._imgmapsinfo.getLeft(),(int) (mostCurrent._imgstarpicinfo.getTop()+mostCurrent._imgstarpicinfo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),mostCurrent._imgmapsinfo.getWidth(),mostCurrent._imgmapsinfo.getHeight());
 };
mostCurrent._imvexit.Initialize(mostCurrent.activityBA,"ImvExit");
if (mostCurrent._gl._isnightmode(mostCurrent.activityBA)) { 
mostCurrent._imvexit.setBitmap(mostCurrent._bitmapexitwhite.getObject());
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("WHITE")) { 
mostCurrent._imvexit.setBitmap(mostCurrent._bitmapexitblack.getObject());
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLACK")) { 
mostCurrent._imvexit.setBitmap(mostCurrent._bitmapexitwhite.getObject());
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("GRAY")) { 
mostCurrent._imvexit.setBitmap(mostCurrent._bitmapexitblack.getObject());
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLUE")) { 
mostCurrent._imvexit.setBitmap(mostCurrent._bitmapexitwhite.getObject());
 }else {
mostCurrent._imvexit.setBitmap(mostCurrent._bitmapexitwhite.getObject());
 };
mostCurrent._imvexit.setTop(-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._imvexit.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._imvexit.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
// landscape: exit button near the right edge; portrait: right after the other icons
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
mostCurrent._imvexit.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._imvexit.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
 }else {
mostCurrent._imvexit.setLeft((int) (mostCurrent._lblpicinfo.getLeft()+mostCurrent._lblpicinfo.getWidth()+mostCurrent._imgstarpicinfo.getWidth()+mostCurrent._imgmapsinfo.getWidth()));
 };
mostCurrent._imvexit.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imvexit.getObject()),mostCurrent._imvexit.getLeft(),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),mostCurrent._imvexit.getWidth(),mostCurrent._imvexit.getHeight());
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imvexit.getObject()),mostCurrent._imvexit.getLeft(),mostCurrent._imvexit.getTop(),mostCurrent._imvexit.getWidth(),mostCurrent._imvexit.getHeight());
 };
mostCurrent._imvexit.BringToFront();
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imvexit.SetLayoutAnimated((int) (350),mostCurrent._imvexit.getLeft(),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),mostCurrent._imvexit.getWidth(),mostCurrent._imvexit.getHeight());
 };
// The label is made visible only after the icons are placed, then slides from -140dip to 9dip when
// animated.
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lblpicinfo.SetLayoutAnimated((int) (350),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),mostCurrent._lblpicinfo.getWidth(),mostCurrent._lblpicinfo.getHeight());
 };
_showzoomnoclose();
// The flag is cleared after every full build, so the next call is not animated unless a caller
// sets the flag again. Both early returns leave the flag unchanged.
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.False;
// move the shortcuts panel below the info label when they overlap
if (mostCurrent._lblpicinfo.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._lblpicinfo.getVisible()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._panelshortcuts.IsInitialized() && mostCurrent._panelshortcuts.getTop()<(mostCurrent._lblpicinfo.getTop()+mostCurrent._lblpicinfo.getHeight()) && mostCurrent._panelshortcuts.getLeft()<(mostCurrent._lblpicinfo.getLeft()+mostCurrent._lblpicinfo.getWidth())) {
mostCurrent._panelshortcuts.setTop((int) (mostCurrent._lblpicinfo.getTop()+mostCurrent._lblpicinfo.getHeight()));
_dv_move((float) (mostCurrent._panelshortcuts.getLeft()),(float) (mostCurrent._panelshortcuts.getTop()));
 };
return "";
}

	/**
	 * The timer is created only on the first call, so its interval is set on every call. A timer
	 * first created with 2000 ms still switches to 1000 ms when a short delay is asked for.
	 */
	public static String _showzoom(boolean shortDelay) throws Exception {
		_showzoomnoclose();
		if (shortDelay) {
			if (!_timershowzoom.IsInitialized()) {
				_timershowzoom.Initialize(processBA, "TimerShowZoom", 1000L);
			}
			_timershowzoom.setInterval(1000L);
			_timershowzoom.setEnabled(true);
		} else {
			if (!_timershowzoom.IsInitialized()) {
				_timershowzoom.Initialize(processBA, "TimerShowZoom", 2000L);
			}
			_timershowzoom.setInterval(2000L);
			_timershowzoom.setEnabled(true);
		}
		return "";
	}

	/**
	 * Sets up and shows the zoom percentage label but does not start the hide timer. The label is
	 * created once and reused on later calls.
	 */
	public static String _showzoomnoclose() throws Exception {
		if (!mostCurrent._lblzoom.IsInitialized()) {
			mostCurrent._lblzoom.Initialize(mostCurrent.activityBA, "lblZoom");
			// The label stays hidden until its position, colours and text are set, so it never
			// shows stale values.
			mostCurrent._lblzoom.setVisible(false);
			// With enhanced transitions on, the label starts at -34 dip (24 + 9 + 1), entirely
			// above the screen. The animation further down moves it to its resting top of 9 dip.
			if (gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation) {
				// start above the screen so the label can slide in
				mostCurrent._activity.AddView(mostCurrent._lblzoom.getObject(),
						mostCurrent._activity.getWidth() - Common.DipToCurrent(49),
						-Common.DipToCurrent(24) - Common.DipToCurrent(9) - Common.DipToCurrent(1),
						Common.DipToCurrent(40), Common.DipToCurrent(24));
			} else {
				// Left edge is width - 49 dip and the width is 40 dip, so the label ends 9 dip
				// from the right edge, the same as its top margin.
				mostCurrent._activity.AddView(mostCurrent._lblzoom.getObject(),
						mostCurrent._activity.getWidth() - Common.DipToCurrent(49), Common.DipToCurrent(9),
						Common.DipToCurrent(40), Common.DipToCurrent(24));
			}
			mostCurrent._lblzoom.setGravity(Gravity.CENTER);
			mostCurrent._lblzoom.setTextSize(12.0F);
			mostCurrent._lblzoom.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT, 0));
		} else {
			// A reused label gets its top reset too, so the slide-in animation runs again on each
			// call.
			mostCurrent._lblzoom.setVisible(false);
			if (gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation) {
				mostCurrent._lblzoom.setTop(-Common.DipToCurrent(24) - Common.DipToCurrent(9)
						- Common.DipToCurrent(1));
			} else {
				mostCurrent._lblzoom.setTop(Common.DipToCurrent(9));
			}
		}
		// Night mode takes precedence over the background setting. Any unknown background value
		// falls back to white.
		if (gl._isnightmode(mostCurrent.activityBA)) {
			mostCurrent._lblzoom.setColor(Colors.Black);
		} else if (gl._settings_backgroundcolorpic.equals("WHITE")) {
			mostCurrent._lblzoom.setColor(Colors.White);
		} else if (gl._settings_backgroundcolorpic.equals("BLACK")) {
			mostCurrent._lblzoom.setColor(Colors.Black);
		} else if (gl._settings_backgroundcolorpic.equals("GRAY")) {
			mostCurrent._lblzoom.setColor(gl._color_gray);
		} else if (gl._settings_backgroundcolorpic.equals("BLUE")) {
			mostCurrent._lblzoom.setColor(gl._color_darkblue);
		} else {
			mostCurrent._lblzoom.setColor(Colors.White);
		}
		// Shows 100 when _zoom equals _zoomallimage, scaled by the adjust factor. For example,
		// _zoom 150, _zoomallimage 100 and factor 1.0 give 150. The int cast truncates, so 150.9
		// shows as 150.
		int zoomPercent = (int) ((_zoom + 100.0F - _zoomallimage) * gl._modifypicforshowpic_zoomajust);
		// Each text colour is chosen to contrast with the matching background colour chosen above.
		if (zoomPercent > 100) {
			// highlighted text when zoomed in past 100%
			if (gl._isnightmode(mostCurrent.activityBA)) {
				mostCurrent._lblzoom.setTextColor(Colors.Yellow);
			} else if (gl._settings_backgroundcolorpic.equals("WHITE")) {
				mostCurrent._lblzoom.setTextColor(Colors.Red);
			} else if (gl._settings_backgroundcolorpic.equals("BLACK")) {
				mostCurrent._lblzoom.setTextColor(Colors.Yellow);
			} else if (gl._settings_backgroundcolorpic.equals("GRAY")) {
				mostCurrent._lblzoom.setTextColor(Colors.Red);
			} else if (gl._settings_backgroundcolorpic.equals("BLUE")) {
				mostCurrent._lblzoom.setTextColor(Colors.Yellow);
			} else {
				mostCurrent._lblzoom.setTextColor(Colors.Red);
			}
		} else {
			if (gl._isnightmode(mostCurrent.activityBA)) {
				mostCurrent._lblzoom.setTextColor(Colors.White);
			} else if (gl._settings_backgroundcolorpic.equals("WHITE")) {
				mostCurrent._lblzoom.setTextColor(Colors.Black);
			} else if (gl._settings_backgroundcolorpic.equals("BLACK")) {
				mostCurrent._lblzoom.setTextColor(Colors.White);
			} else if (gl._settings_backgroundcolorpic.equals("GRAY")) {
				mostCurrent._lblzoom.setTextColor(Colors.Black);
			} else if (gl._settings_backgroundcolorpic.equals("BLUE")) {
				mostCurrent._lblzoom.setTextColor(Colors.White);
			} else {
				mostCurrent._lblzoom.setTextColor(Colors.White);
			}
		}
		mostCurrent._lblzoom.setText(BA.ObjectToCharSequence(BA.NumberToString(zoomPercent) + "%"));
		mostCurrent._lblzoom.setVisible(true);
		if (gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation) {
			mostCurrent._lblzoom.SetLayoutAnimated(350, mostCurrent._activity.getWidth() - Common.DipToCurrent(49),
					Common.DipToCurrent(9), Common.DipToCurrent(40), Common.DipToCurrent(24));
		}
		// Keeps the label above views added after it was created.
		mostCurrent._lblzoom.BringToFront();
		return "";
	}

	/**
	 * Runs when a track finishes. This works because the player is set up with the
	 * "SlideShowPlayMusic" event name and looping off.
	 */
	public static String _slideshowplaymusic_complete() throws Exception {
		_myplayer.Stop();
		boolean played = false;
		while (!played) {
			try {
				if (gl._settings_slideshowmusicrandom.equals("0")) {
					// In sequential mode the index wraps from the last track back to 0.
					if (++_listmusicindex > mostCurrent._listmusicfname.getSize() - 1) {
						_listmusicindex = 0;
					}
				} else {
					_listmusicindex = _slideshowplaymusicrandomize(_lastmusicplayed);
				}
				// This guards against an index left past the end after a failed file was removed.
				if (_listmusicindex > mostCurrent._listmusicfname.getSize() - 1) {
					_listmusicindex = 0;
				}
				_myplayer.Load(gl._settings_slideshowmusicfolder,
						BA.ObjectToString(mostCurrent._listmusicfname.Get(_listmusicindex)));
				_myplayer.Play();
				_lastmusicplayed = BA.ObjectToString(mostCurrent._listmusicfname.Get(_listmusicindex));
				played = true;
			} catch (Exception e) {
				processBA.setLastException(e);
				// drop the file that could not be played and try the next one
				mostCurrent._listmusicfname.RemoveAt(_listmusicindex);
				if (mostCurrent._listmusicfname.getSize() == 0) {
					_bctoastmessageshow(gl._trad(mostCurrent.activityBA,
							"Can't Play Music, please copy some music files in folder " + BA.ObjectToString(Common.Chr(34))
							+ gl._settings_slideshowmusicfolder + BA.ObjectToString(Common.Chr(34)) + "."), true);
					break;
				}
			}
		}
		return "";
	}

	/**
	 * Precondition: the list is not empty. With two or more distinct names it keeps drawing until
	 * it picks a track other than the last one played. Rnd excludes the upper bound, so the index
	 * stays in range.
	 */
	public static int _slideshowplaymusicrandomize(String lastPlayed) throws Exception {
		if (mostCurrent._listmusicfname.getSize() == 1) {
			return 0;
		}
		boolean found = false;
		int index = 0;
		while (!found) {
			index = Common.Rnd(0, mostCurrent._listmusicfname.getSize());
			if (!mostCurrent._listmusicfname.Get(index).equals(lastPlayed)) {
				found = true;
			}
		}
		return index;
	}

	/**
	 * Returns a random index different from currentIndex. With a single entry it returns
	 * currentIndex unchanged.
	 */
	public static int _slideshowrandomize(int currentIndex) throws Exception {
		if (mostCurrent._listviewfiles.getSize() == 1) {
			return currentIndex;
		}
		boolean found = false;
		int index = 0;
		while (!found) {
			index = Common.Rnd(0, mostCurrent._listviewfiles.getSize());
			if (index != currentIndex) {
				found = true;
			}
		}
		return index;
	}

	public static String _slideshowstartplaymusic() throws Exception {
		if (!gl._settings_slideshowmusicfolder.equals("")) {
			if (File.Exists(gl._settings_slideshowmusicfolder, "")) {
				List files = File.ListFiles(gl._settings_slideshowmusicfolder);
				if (files.IsInitialized() && files.getSize() != 0) {
					// Sorting fixes the order used by sequential playback.
					files.Sort(true);
					// Re-initializing clears any list left from an earlier slideshow.
					mostCurrent._listmusicfname.Initialize();
					int last = files.getSize() - 1;
					for (int index = 0; index <= last; index++) {
						String fileName = BA.ObjectToString(files.Get(index));
						// skip folders, hidden files and Windows thumbnail caches
						if (!File.IsDirectory(gl._settings_slideshowmusicfolder, fileName)
								&& !fileName.substring(0, 1).equals(".")
								&& !fileName.toUpperCase().equals("THUMBS.DB")) {
							mostCurrent._listmusicfname.Add(fileName);
						}
					}
					if (mostCurrent._listmusicfname.getSize() == 0) {
						_bctoastmessageshow(gl._trad(mostCurrent.activityBA,
								"Can't Play Music, please copy some music files in folder " + BA.ObjectToString(Common.Chr(34))
								+ gl._settings_slideshowmusicfolder + BA.ObjectToString(Common.Chr(34)) + "."), true);
						return "";
					}
					_myplayer.Initialize2(processBA, "SlideShowPlayMusic");
					// Looping is off so that the completion event fires and moves on to the next
					// track.
					_myplayer.setLooping(false);
					if (gl._settings_slideshowmusicrandom.equals("0")) {
						_listmusicindex = 0;
					} else {
						_listmusicindex = _slideshowplaymusicrandomize(_lastmusicplayed);
					}
					boolean played = false;
					while (!played) {
						try {
							if (_listmusicindex > mostCurrent._listmusicfname.getSize() - 1) {
								_listmusicindex = 0;
							}
							_myplayer.Load(gl._settings_slideshowmusicfolder,
									BA.ObjectToString(mostCurrent._listmusicfname.Get(_listmusicindex)));
							_myplayer.Play();
							_lastmusicplayed = BA.ObjectToString(mostCurrent._listmusicfname.Get(_listmusicindex));
							played = true;
						} catch (Exception e) {
							processBA.setLastException(e);
							// In sequential mode the same index now points at the following file,
							// so the index is not advanced here.
							mostCurrent._listmusicfname.RemoveAt(_listmusicindex);
							if (mostCurrent._listmusicfname.getSize() == 0) {
								_bctoastmessageshow(gl._trad(mostCurrent.activityBA,
										"Can't Play Music, please copy some music files in folder " + BA.ObjectToString(Common.Chr(34))
										+ gl._settings_slideshowmusicfolder + BA.ObjectToString(Common.Chr(34)) + "."),
										true);
								return "";
							}
							if (gl._settings_slideshowmusicrandom.equals("1")) {
								_listmusicindex = _slideshowplaymusicrandomize(_lastmusicplayed);
							}
						}
					}
					return "";
				}
				_bctoastmessageshow(gl._trad(mostCurrent.activityBA,
						"Can't Play Music, please copy some music files in folder " + BA.ObjectToString(Common.Chr(34))
						+ gl._settings_slideshowmusicfolder + BA.ObjectToString(Common.Chr(34)) + "."), true);
				return "";
			}
		}
		_bctoastmessageshow(gl._trad(mostCurrent.activityBA,
				"Can't Play Music, please set " + BA.ObjectToString(Common.Chr(34)) + "Slide Show Music Folder"
				+ BA.ObjectToString(Common.Chr(34)) + " in Options."), true);
		return "";
	}

	public static String _slideshowstartplaymusicdefault() throws Exception {
		// copy the bundled default track out of the assets on first use
		if (!File.Exists(gl._dirdefaultexternal, "slideshowdefault.m4a")) {
			File.Copy(File.getDirAssets(), "slideshowdefault.m4a", gl._dirdefaultexternal, "slideshowdefault.m4a");
		}
		_myplayer.Initialize();
		_myplayer.Load(gl._dirdefaultexternal, "slideshowdefault.m4a");
		// Unlike folder playback, the single default track loops by itself and never goes through
		// the completion handler.
		_myplayer.setLooping(true);
		_myplayer.Play();
		return "";
	}

	public static String  _timeractivitylc_tick() throws Exception{
// The timer is switched off first so one long touch fires this handler only once.
_timeractivitylc.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._myvibrate(mostCurrent.activityBA,(long) (5));
// While the long-touch hint is due, the touch only shows the hint and no band action runs.
if ((mostCurrent._gl._settings_mainshowmsglongtouch).equals("1") && mostCurrent._gl._timeshowmsgelapsed(mostCurrent.activityBA,"Settings_MainShowMsgLongTouch",anywheresoftware.b4a.keywords.Common.True)) { 
_showmsglongtouch(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// Ignore the long touch when it started in the exit area while the exit icon is not shown
if ((mostCurrent._imvexit.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && (mostCurrent._imvexit.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || mostCurrent._imvexit.getVisible()==anywheresoftware.b4a.keywords.Common.True)) || (_starty<=_startyexit && _startx>=_startxexit)==anywheresoftware.b4a.keywords.Common.False) { 
// The bottom band starts two thirds down the screen, e.g. height 1200 gives 1200 - 400 = 800.
int _istartoperpos = (int) (mostCurrent._activity.getHeight()-(mostCurrent._activity.getHeight()/(double)3));
// The top band is a quarter of the height in landscape (width >= height) and a fifth in portrait,
// e.g. height 1920 in portrait gives 384.
int _istarteditdatepos = (int) (mostCurrent._activity.getWidth()>=mostCurrent._activity.getHeight() ? (mostCurrent._activity.getHeight()/(double)4) : (mostCurrent._activity.getHeight()/(double)5));
// In every band the right half of the screen opens the shortcuts
if (_starty>=_istartoperpos) { 
if (_startx>=(mostCurrent._activity.getWidth()/(double)2)) { 
// The last shortcuts position is reused if either coordinate is positive; otherwise x is half the
// width and y lies 1000 dip below the activity height.
if ((_shortcutslastxpos>0 || _shortcutslastypos>0)) { 
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else {
_showshortcuts((float) (mostCurrent._activity.getWidth()/(double)2),(float) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
 };
if (true) return "";
 };
// Thumbnail scroll state is reset to position 0,0, with no scroll to the end and no target item
// (-1), before the thumbnails open.
_thumbnailsscrollview2d_last_posx = (int) (0);
_thumbnailsscrollview2d_last_posy = (int) (0);
_thumbnailsscrollview2d_scrolltotheend = anywheresoftware.b4a.keywords.Common.False;
_thumbnailsscrollview2d_scrolltoitem = anywheresoftware.b4a.keywords.Common.False;
_thumbnailsscrollview2d_scrolltoitem_item = (int) (-1);
_menu_thumbs_click();
 }else if(_starty<=_istarteditdatepos) { 
if (_startx>=(mostCurrent._activity.getWidth()/(double)2)) { 
if ((_shortcutslastxpos>0 || _shortcutslastypos>0)) { 
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else {
_showshortcuts((float) (mostCurrent._activity.getWidth()/(double)2),(float) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
 };
if (true) return "";
 };
// Pic info opened from a touch is shown with animation.
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.True;
_showpicinfo();
 }else {
if (_startx>=(mostCurrent._activity.getWidth()/(double)2)) { 
if ((_shortcutslastxpos>0 || _shortcutslastypos>0)) { 
_showshortcuts(_shortcutslastxpos,_shortcutslastypos);
 }else {
_showshortcuts((float) (mostCurrent._activity.getWidth()/(double)2),(float) (mostCurrent._activity.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
 };
if (true) return "";
 };
// Shortcuts and thumbnails are hidden before the menu opens on _buttonformenu.
_hideshortcuts();
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahquickaction3dmenulongclick.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 };
// Only the left-half actions reach this step, because every right-half branch returns early.
if ((mostCurrent._gl._settings_zoomshow).equals("1") || (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible()==anywheresoftware.b4a.keywords.Common.True)) { 
// If the zoom label is already visible, ShowZoom runs without the manual pic-info animation.
if (mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.False;
 }else {
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.True;
 };
// ShowZoom is queued and runs only after this tick handler has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,main.getObject(),"ShowZoom",(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
return "";
 };
return "";
}
public static String  _timerdemoslideshow_tick() throws Exception{
if (_stopslideshowrequired) { 
if (true) return "";};
// The demo timer fires once; the regular slideshow timer takes over at the demo interval in
// seconds, e.g. 3 gives 3000 ms.
_timerdemoslideshow.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Image Resized to Full Screen"),anywheresoftware.b4a.keywords.Common.False);
_menu_changescale_click();
_timerslideshow.Initialize(processBA,"TimerSlideShow",(long) (mostCurrent._gl._slideshowdemointerval*1000));
_timerslideshow.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _timergif_tick() throws Exception{
// The timer stays off unless the image view exists, so GIF playback stops once _imv is not
// initialized.
_timergif.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._imv.IsInitialized()) { 
_frame = (int) (_frame+1);
// The frame index wraps to 0, e.g. with 4 frames index 3 steps to 4 and becomes 0.
if (_frame>=mostCurrent._gif.getFrameCount()) { 
_frame = (int) (0);};
// Each frame's own delay becomes the wait before the next tick.
_timergif.setInterval(mostCurrent._gif.Delay(_frame));
mostCurrent._imv.setBitmap(mostCurrent._gif.Frame(_frame));
_timergif.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _timershowsnap_restore() throws Exception{
// Night mode overrides the background setting, and any unknown value falls back to black.
if (mostCurrent._gl._isnightmode(mostCurrent.activityBA)) { 
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);}
else if((mostCurrent._gl._settings_backgroundcolorpic).equals("WHITE")) { 
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);}
else if((mostCurrent._gl._settings_backgroundcolorpic).equals("BLACK")) { 
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);}
else if((mostCurrent._gl._settings_backgroundcolorpic).equals("GRAY")) { 
mostCurrent._activity.setColor(mostCurrent._gl._color_gray);}
else if((mostCurrent._gl._settings_backgroundcolorpic).equals("BLUE")) { 
mostCurrent._activity.setColor(mostCurrent._gl._color_darkblue);}
else {
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
// The snapshot view is removed before _imv is shown again.
if (mostCurrent._imvsnap.IsInitialized()) { 
mostCurrent._imvsnap.RemoveView();};
if (mostCurrent._imv.IsInitialized()) { 
if ((mostCurrent._gl._settings_enhancedtransitionpics).equals("1")) { 
if ((mostCurrent._gl._settings_enhancedtransitionpicsfast).equals("1")) { 
mostCurrent._imv.SetVisibleAnimated(_animationduration_slideshowshowpic_enhancedtransitionpicsfast,anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._imv.SetVisibleAnimated(_animationduration_slideshowshowpic_enhancedtransitionpics,anywheresoftware.b4a.keywords.Common.True);};
 }else {
mostCurrent._imv.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._imv.BringToFront();
 };
// Delete the temporary snapshot files
{
final int step7 = 1;
final int limit7 = (int) (6);
// These are MoveImv_1.jpg to MoveImv_6.jpg, the same six files that _timershowsnap_tick shows.
for (int _i = (int) (1) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"MoveImv_"+BA.NumberToString(_i)+".jpg")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._dirdefaultexternal,"MoveImv_"+BA.NumberToString(_i)+".jpg");
 };
 }
};
return "";
}
public static String  _timershowsnap_tick() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
// A stop request ends the snapshot sequence before any file is loaded.
if (_stopslideshowrequired) { 
_timershowsnap.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timershowsnap_restore();
if (true) return "";
 };
if (mostCurrent._imvsnap.IsInitialized()) { 
mostCurrent._imvsnap.RemoveView();};
// The counter moves up before the check, so ticks show snapshots 1 to 6 and the seventh tick
// restores the view and starts the slideshow.
_numsnaptoshow = (int) (_numsnaptoshow+1);
if (_numsnaptoshow<=6) { 
// A missing file leaves that tick blank, but the counter still moves on.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._gl._dirdefaultexternal,"MoveImv_"+BA.NumberToString(_numsnaptoshow)+".jpg")) { 
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The snapshot is scaled to the activity size while its aspect ratio is kept.
_b = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(mostCurrent._gl._dirdefaultexternal,"MoveImv_"+BA.NumberToString(_numsnaptoshow)+".jpg",mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight(),anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._imv.setVisible(anywheresoftware.b4a.keywords.Common.False);};
// A new full-screen view is made on each tick, because the previous one was removed above.
mostCurrent._imvsnap.Initialize(mostCurrent.activityBA,"ImvSnap");
mostCurrent._imvsnap.setLeft((int) (0));
mostCurrent._imvsnap.setTop((int) (0));
mostCurrent._imvsnap.setWidth(mostCurrent._activity.getWidth());
mostCurrent._imvsnap.setHeight(mostCurrent._activity.getHeight());
mostCurrent._imvsnap.setTag((Object)("ImvSnap"));
mostCurrent._imvsnap.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_moveimvshowsnap(_numsnaptoshow,_b);
// The stop flag is checked again in case it was set while the snapshot was being shown.
if (_stopslideshowrequired) { 
_timershowsnap.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timershowsnap_restore();
 };
 };
 }else {
_timershowsnap.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timershowsnap_restore();
// The interval setting is parsed as seconds, e.g. "5" gives 5000 ms; a non-numeric value throws.
_timerslideshow.Initialize(processBA,"TimerSlideShow",(long) (Double.parseDouble(mostCurrent._gl._settings_slideshowinterval)*1000));
_timerslideshow.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _timershowzoom_tick() throws Exception{
// The zoom label is hidden only when none of these overlays is visible; if one is, the timer stops
// and the label stays.
if (mostCurrent._lblpicinfo.IsInitialized() && mostCurrent._lblpicinfo.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_timershowzoom.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 }else if(mostCurrent._imgstarpicinfo.IsInitialized() && mostCurrent._imgstarpicinfo.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_timershowzoom.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 }else if(mostCurrent._imgmapsinfo.IsInitialized() && mostCurrent._imgmapsinfo.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_timershowzoom.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 }else if(mostCurrent._imvexit.IsInitialized() && mostCurrent._imvexit.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_timershowzoom.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_timershowzoom.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._lblzoom.IsInitialized()) { 
mostCurrent._lblzoom.setVisible(anywheresoftware.b4a.keywords.Common.False);};
return "";
}

/**
 * The timer is switched off before any other work, so a slow transition cannot start a second tick
 * on top of this one. Nothing in this method turns it back on.
 */
public static String _timerslideshow_tick() throws Exception{
    mostCurrent._toast._pnl.setVisible(false);
    // A single picture: nothing to advance, stop the slideshow
    if (mostCurrent._listviewfiles.getSize() == 1) {
        _timerslideshow.setEnabled(false);
        mostCurrent._pphonewakestate.ReleaseKeepAlive();
        mostCurrent._gl._myvibrate(mostCurrent.activityBA, 25L);
        _slideshowrunning = false;
        return "";
    }
    _timerslideshow.setEnabled(false);
    if (_stopslideshowrequired) {
        _slideshowrunning = false;
        return "";
    }
    _hidenavigationbar();
    if (_bfirstslide) {
        _timerslideshow.setEnabled(false);
        if (_bdemoslideshow) {
            _timerslideshow.setInterval(mostCurrent._gl._slideshowdemointerval * 1000);
        } else {
            // The setting is in seconds and the timer takes milliseconds. For example, "2.5" gives
            // 2500 ms. A non-numeric value makes parseDouble throw.
            _timerslideshow.setInterval((long) (Double.parseDouble(mostCurrent._gl._settings_slideshowinterval) * 1000.0));
        }
    }
    // Keeps the screen on and bright while slides advance. It is released when a single file ends
    // the show.
    mostCurrent._pphonewakestate.KeepAlive(processBA, true);
    int nextIndex;
    // Random order applies to any setting value other than "0", and never in the demo.
    if (!mostCurrent._gl._settings_slideshowrandom.equals("0") && !_bdemoslideshow) {
        nextIndex = _slideshowrandomize(_listviewfilescurrfileindex);
    } else if (_listviewfilescurrfileindex == mostCurrent._listviewfiles.getSize() - 1) {
        nextIndex = 0;
    } else {
        nextIndex = _listviewfilescurrfileindex + 1;
    }
    // The index is stored before the file is resolved, so when resolving fails it still points at
    // the file that failed.
    _listviewfilescurrfileindex = nextIndex;
    String fileNameAndPath = mostCurrent._gl._filepath + "/" + BA.ObjectToString(mostCurrent._listviewfiles.Get(nextIndex));
    if (!mostCurrent._gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA, fileNameAndPath)) {
        if (mostCurrent._panelforslideshow.IsInitialized()) {
            try {
                mostCurrent._panelforslideshow.RemoveView();
            } catch (Exception e) {
                processBA.setLastException(e);
            }
        }
        mostCurrent._gl._myvibrate(mostCurrent.activityBA, 25L);
        _bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA, "Error getting file name."), false);
        _slideshowrunning = false;
        return "";
    }
    if (!_bdemoslideshow) {
        if (mostCurrent._gl._settings_slideshowadvancedanimation.equals("1") && mostCurrent._imv.IsInitialized()) {
            CanvasWrapper.BitmapWrapper currentBitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    mostCurrent._imv.getBitmap());
            // Blur the current picture before the advanced transition
            if (currentBitmap.getWidth() >= 480 || currentBitmap.getHeight() >= 480) {
                bitmapcreatoreffects effects = new bitmapcreatoreffects();
                effects._initialize(processBA);
                mostCurrent._imv.setBitmap(effects._blur((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        mostCurrent._imv.getBitmap()), 15).getObject());
            }
        }
        if (!_bfirstslide) {
            _anim_slideshow_animationend_doevents();
            // The stop flag is read again after each call. A stop found here ends the tick without
            // clearing _slideshowrunning.
            if (_stopslideshowrequired) {
                return "";
            }
        } else if (mostCurrent._gl._settings_slideshowwithmusic.equals("1")) {
            // -1 marks that no previous volume was read. It is also restored to -1 when reading or
            // setting fails.
            _volumemusicprecedente = -1;
            try {
                // 3 is the music stream
                _volumemusicprecedente = Phone.GetVolume(3);
                // The setting is parsed as a double and then truncated. For example, "7.9" sets
                // volume 7.
                Phone.SetVolume(3, (int) Double.parseDouble(mostCurrent._gl._settings_slideshowmusicvolume), false);
            } catch (Exception e) {
                processBA.setLastException(e);
                _volumemusicprecedente = -1;
                _bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,
                        "Can't set Music Volume. Please Disable " + BA.ObjectToString(Common.Chr(34))
                        + "Do not Disturb Option" + BA.ObjectToString(Common.Chr(34)) + " if enabled."), true);
            }
            if (mostCurrent._gl._settings_slideshowwithdefaultmusic.equals("1")) {
                _slideshowstartplaymusicdefault();
            } else {
                _slideshowstartplaymusic();
            }
        }
    }
    // Any value other than "0" selects this path. The blur above runs only for exactly "1".
    if (!mostCurrent._gl._settings_slideshowadvancedanimation.equals("0") && !_bdemoslideshow) {
        if (!_bfirstslide && !_bdemoslideshow) {
            _anim_slideshow_animationend_doevents();
            if (_stopslideshowrequired) {
                return "";
            }
        }
        _anim_slideshow_animationend();
    } else if (mostCurrent._gl._settings_enhancedtransitionpics.equals("1")) {
        if (mostCurrent._imv.IsInitialized()) {
            if (!_bfirstslide && !_bdemoslideshow) {
                _anim_slideshow_animationend_doevents();
                if (_stopslideshowrequired) {
                    return "";
                }
                _anim_slideshow_animationend_doevents();
                if (_stopslideshowrequired) {
                    return "";
                }
            }
            int duration = mostCurrent._gl._settings_enhancedtransitionpicsfast.equals("1")
                    ? _animationduration_slideshowhidepic_enhancedtransitionpicsfast
                    : _animationduration_slideshowhidepic_enhancedtransitionpics;
            // Fade out the current picture; the next one is shown when the animation ends
            AnimationPlusWrapper animation = new AnimationPlusWrapper();
            // Animation events are raised under the Anim_SlideShow prefix.
            animation.InitializeAlpha(mostCurrent.activityBA, "Anim_SlideShow", 1.0F, 0.0F);
            animation.setDuration(duration);
            animation.setRepeatCount(0);
            animation.Start(mostCurrent._imv.getObject());
        } else {
            _anim_slideshow_animationend();
        }
    } else {
        if (!_bfirstslide && !_bdemoslideshow) {
            _anim_slideshow_animationend_doevents();
            if (_stopslideshowrequired) {
                return "";
            }
            _anim_slideshow_animationend_doevents();
            if (_stopslideshowrequired) {
                return "";
            }
        }
        _anim_slideshow_animationend();
    }
    // This is reached only when the tick runs to the end. Every early return leaves _bfirstslide
    // as it was, so the next tick again counts as the first slide.
    _bfirstslide = false;
    return "";
}

public static String _timerthumb_tick() throws Exception{
    // The timer fires once per enable. The thumbnails are not shown while the shortcuts panel is
    // visible.
    _timerthumb.setEnabled(false);
    if (mostCurrent._panelshortcuts.IsInitialized() && mostCurrent._panelshortcuts.getVisible()) {
        return "";
    }
    if (mostCurrent._panelthumbnails.IsInitialized()) {
        if (mostCurrent._gl._settings_enhancedtransition.equals("1") && !_bscrollthumbnails) {
            mostCurrent._panelthumbnails.setTop(_panelthumbnailstop);
            mostCurrent._panelthumbnails.setLeft(_panelthumbnailsleft);
            mostCurrent._panelthumbnails.SetVisibleAnimated(750, true);
        } else {
            // This path sets only the top. The left position from the animated path is not
            // applied.
            mostCurrent._panelthumbnails.setTop(_panelthumbnailstop);
            mostCurrent._panelthumbnails.setVisible(true);
        }
        // Scroll-to-end wins over scroll-to-item. Each flag is cleared so its request runs once,
        // and a negative item index is ignored.
        if (_thumbnailsscrollview2d_scrolltotheend) {
            _thumbnailsscrollview2d_scrolltotheend = false;
            Common.CallSubDelayed(processBA, getObject(), "SubThumbnailsScrollView2D_ScrollToTheEnd");
        } else if (_thumbnailsscrollview2d_scrolltoitem && _thumbnailsscrollview2d_scrolltoitem_item >= 0) {
            _thumbnailsscrollview2d_scrolltoitem = false;
            Common.CallSubDelayed2(processBA, getObject(), "SubThumbnailsScrollView2D_ScrollToItem",
                    _thumbnailsscrollview2d_scrolltoitem_item);
        }
        mostCurrent._panelthumbnails.BringToFront();
    }
    return "";
}

public static String _timerzoomminus_tick() throws Exception{
    // Each tick removes a fifth of the zoom increase setting. For example, "0.5" gives 0.1 per
    // tick.
    _zoom = (float) (_zoom - Double.parseDouble(mostCurrent._gl._settings_zoomincrease) / 5.0);
    // Do not zoom out below a third of the whole-image zoom
    if (_zoom <= _zoomallimage / 3.0) {
        mostCurrent._gl._myvibrate(mostCurrent.activityBA, 25L);
        // Clamped exactly to the floor, for example 0.4 when _zoomallimage is 1.2. The picture is
        // then centred and the timer stops.
        _zoom = (float) (_zoomallimage / 3.0);
        mostCurrent._pz._setzoom(_zoom);
        mostCurrent._gl._centeronscreen(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._imv.getObject()), mostCurrent._activity);
        _timerzoomminus.setEnabled(false);
    } else {
        mostCurrent._pz._setzoom(_zoom);
    }
    _showzoomnoclose();
    return "";
}

public static String _timerzoomplus_tick() throws Exception{
    // There is no upper bound here, and this tick never stops its own timer.
    _zoom = (float) (_zoom + Double.parseDouble(mostCurrent._gl._settings_zoomincrease) / 5.0);
    mostCurrent._pz._setzoom(_zoom);
    _showzoomnoclose();
    return "";
}

public static String _togglefullscreenpic() throws Exception{
    // Settings are reloaded before the flip, so the toggle starts from the stored value.
    mostCurrent._gl._readsettings(mostCurrent.activityBA);
    if (mostCurrent._gl._settings_nofullscreenpic.equals("0")) {
        mostCurrent._gl._settings_nofullscreenpic = "1";
    } else {
        mostCurrent._gl._settings_nofullscreenpic = "0";
    }
    mostCurrent._gl._savesettings(mostCurrent.activityBA);
    // The new value was saved before this check, so the setting stays flipped even when the
    // picture is not shown again.
    if (!mostCurrent._gl._bpro && mostCurrent._gl._appscaduta
            && mostCurrent._gl._numpicshowinsession != 0
            && mostCurrent._gl._numpicshowinsession >= mostCurrent._gl._maxnumpicshowinsession) {
        mostCurrent._gl._myvibrate(mostCurrent.activityBA, 5L);
        Common.CallSubDelayed(processBA, getObject(), "GetProVersion");
        return "";
    }
    if (mostCurrent._gl._settings_nofullscreenpic.equals("0")) {
        mostCurrent._gl._myvibrate(mostCurrent.activityBA, 25L);
    } else {
        mostCurrent._gl._myvibrate(mostCurrent.activityBA, 5L);
    }
    // The flag is forced only for this one call to _showpic.
    _showpicforceanimation = true;
    _showpic(mostCurrent._gl._filenameandpath, "Curr", true);
    _showpicforceanimation = false;
    if (mostCurrent._lblpicinfo.IsInitialized()) {
        mostCurrent._lblpicinfo.BringToFront();
    }
    if (mostCurrent._imgstarpicinfo.IsInitialized()) {
        mostCurrent._imgstarpicinfo.BringToFront();
    }
    if (mostCurrent._imgmapsinfo.IsInitialized()) {
        mostCurrent._imgmapsinfo.BringToFront();
    }
    // Each BringToFront places the view above the previous ones, so _lblzoom ends on top.
    if (mostCurrent._imvexit.IsInitialized()) {
        mostCurrent._imvexit.BringToFront();
    }
    if (mostCurrent._lblzoom.IsInitialized()) {
        mostCurrent._lblzoom.BringToFront();
    }
    // && binds tighter than ||. Zoom is shown when the setting is "1" or when the label is already
    // visible.
    if (mostCurrent._gl._settings_zoomshow.equals("1")
            || mostCurrent._lblzoom.IsInitialized() && mostCurrent._lblzoom.getVisible()) {
        Common.CallSubDelayed2(processBA, getObject(), "ShowZoom", true);
    }
    return "";
}

    public static void _complete(boolean success) throws Exception{
return;
}

/**
 * Returns a w×h bitmap with the picture scaled into the inner area, inset by cornerWidth on every
 * side. For example, 200×100 with cornerWidth 4 gives a 192×92 inner area drawn at (4,4). If the
 * inner size is not positive, createBitmap throws and the input bitmap is returned unchanged.
 */
public Bitmap toRoundCorner(Bitmap bitmap, int cornerColor, int cornerWidth, int cornerRadius) {

    try {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        float radius = cornerRadius;

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        int innerWidth = w - cornerWidth * 2;
        int innerHeight = h - cornerWidth * 2;
        Bitmap webBitmap = Bitmap.createBitmap(innerWidth, innerHeight, Bitmap.Config.ARGB_8888);
        Rect rect = new Rect(0, 0, innerWidth, innerHeight);
        RectF rectF = new RectF(rect);
        Canvas tmpCanvas = new Canvas(webBitmap);

        tmpCanvas.drawRoundRect(rectF, radius, radius, paint);

        // Keep only the part of the picture that falls inside the rounded mask
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        tmpCanvas.drawBitmap(bitmap, null, rect, paint);

        // The border is a rounded rectangle of the corner color behind the picture
        Drawable gd = getDrawbale(cornerColor, (int) (radius + cornerWidth));
        gd.setBounds(0, 0, w, h);
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        gd.draw(canvas);

        canvas.drawBitmap(webBitmap, (float)cornerWidth, (float)cornerWidth, null);

        return output;
    } catch (Exception e) {
        e.printStackTrace();
        return bitmap;
    }
}

public GradientDrawable getDrawbale(int cornerColor, int cornerRadius) {
    GradientDrawable gd = new GradientDrawable();
    gd.setCornerRadius(cornerRadius);
    gd.setColor((cornerColor));
    return gd;
}
/**
 * Activity_Create as a resumable state machine. Each case is one step; "state" names the next
 * step, and catchState names the step that handles an exception (0 means rethrow). A return pauses
 * the sub, and a later resume call continues from the saved state.
 *
 * These fields hold the locals of Activity_Create, so the sub can continue where it stopped each
 * time it resumes.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(cb56.FullScreenPic.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
int limit62;
int step62;
cb56.FullScreenPic.main parent;
boolean _firsttime;
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4j.object.JavaObject _settings = null;
anywheresoftware.b4j.object.JavaObject _ctxt = null;
cb56.FullScreenPic.requestdrawoverpermission _c = null;
boolean _success = false;
int _w = 0;
int _i = 0;
String _filename = "";
String _prefix = "";
anywheresoftware.b4a.objects.collections.List _dynshortcuts = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _suffix = "";
cb56.FullScreenPic.gl._typefilenameandpath _typefile = null;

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
// The sub pauses until the answer comes, and state 188 resumes it.
_rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 188;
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
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"release4_9.flag",mostCurrent._gl._dirdefaultexternal,"release4_9.flag");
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
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"release5_8.flag",mostCurrent._gl._dirdefaultexternal,"release5_8.flag");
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
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"release7_0.flag",mostCurrent._gl._dirdefaultexternal,"release7_0.flag");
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
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"release7_2.flag",mostCurrent._gl._dirdefaultexternal,"release7_2.flag");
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
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"release7_4.flag",mostCurrent._gl._dirdefaultexternal,"release7_4.flag");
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

// Resume target of the storage permission wait. The wait takes the event from
// Activity_PermissionResult, so the answer is handed on to it: a refusal still ends the app.
case 188:
//C
this.state = 7;
_activity_permissionresult((String) result[0],(Boolean) result[1]);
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

/**
 * Ends a running slide show, and the demo mode with it: its timers stop, the music stops and the
 * volume read when it started is put back, the screen may sleep again and the slide-show panel goes. Callers set
 * _stopslideshowrequired first, so a transition or pan still running sees the stop and returns.
 */
public static String  _stopslideshow() throws Exception{
if (_timerslideshow.IsInitialized()) { 
_timerslideshow.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (_timerdemoslideshow.IsInitialized()) { 
_timerdemoslideshow.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (_timershowsnap.IsInitialized() && _timershowsnap.getEnabled()) { 
_timershowsnap.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timershowsnap_restore();
 };
if (_slideshowrunning==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_slideshowrunning = anywheresoftware.b4a.keywords.Common.False;
_bdemoslideshow = anywheresoftware.b4a.keywords.Common.False;
try { 
_myplayer.Stop();
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
// -1 means no volume was read when the music started.
if (_volumemusicprecedente!=-1) { 
try { 
anywheresoftware.b4a.phone.Phone.SetVolume((int) (3),_volumemusicprecedente,anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
_volumemusicprecedente = (int) (-1);
 };
mostCurrent._pphonewakestate.ReleaseKeepAlive();
if (mostCurrent._panelforslideshow.IsInitialized()) { 
mostCurrent._panelforslideshow.RemoveView();};
return "";
}
/**
 * Shows the floating button pad. x is the pad's horizontal centre and y its bottom edge with the
 * mover, as _dv_move stores them; the pad is kept inside the activity. The small pad holds the
 * arrows (first, previous, next, last), zoom and menu; the big one (ShortcutsBig "1") adds every
 * other button. The panels over the arrows and zoom buttons take their touches; the mover below
 * drags the pad and a tap on it switches its size.
 */
public static String  _showshortcuts(float _x,float _y) throws Exception{
int _size = 0;
int _cols = 0;
int _left = 0;
int _top = 0;
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper[] _buttons = null;
_hidethumbnails(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._draggableviewpanelshortcuts.IsInitialized()) { 
mostCurrent._draggableviewpanelshortcuts._clear();};
if (mostCurrent._panelshortcuts.IsInitialized()) { 
mostCurrent._panelshortcuts.RemoveView();};
_size = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48));
_cols = (int) (4);
_panelshortcutswidth = (int) (_cols*_size);
_panelshortcutssmallheight = (int) (2*_size);
_panelshortcutsbigheight = (int) (5*_size);
_panelshortcutsmoverheight = (int) (_size/(double)2);
if ((mostCurrent._gl._settings_shortcutsbig).equals("1")) { 
_panelshortcutsheight = _panelshortcutsbigheight;
 }else {
_panelshortcutsheight = _panelshortcutssmallheight;
 };
// The bounds limit the pad's left and top, as draggableview takes them.
_panelshortcuts_max_left = (int) (0);
_panelshortcuts_max_top = (int) (0);
_panelshortcuts_max_right = (int) (mostCurrent._activity.getWidth()-_panelshortcutswidth);
_panelshortcuts_max_bottom = (int) (mostCurrent._activity.getHeight()-_panelshortcutsheight-_panelshortcutsmoverheight);
_left = (int) (anywheresoftware.b4a.keywords.Common.Max(_panelshortcuts_max_left,anywheresoftware.b4a.keywords.Common.Min(_panelshortcuts_max_right,_x-_panelshortcutswidth/(double)2)));
_top = (int) (anywheresoftware.b4a.keywords.Common.Max(_panelshortcuts_max_top,anywheresoftware.b4a.keywords.Common.Min(_panelshortcuts_max_bottom,_y-_panelshortcutsheight-_panelshortcutsmoverheight)));
mostCurrent._panelshortcuts.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelshortcuts.getObject()),_left,_top,_panelshortcutswidth,(int) (_panelshortcutsheight+_panelshortcutsmoverheight));
// Row by row, four a row: the first two rows make the small pad.
_buttons = new anywheresoftware.b4a.objects.ConcreteViewWrapper[]{
_asview(mostCurrent._buttonzoomplus),_asview(mostCurrent._buttonfirstpic),_asview(mostCurrent._buttonzoomminus),_asview(mostCurrent._buttonmenu),
_asview(mostCurrent._buttonprevious),_asview(mostCurrent._buttonlastpic),_asview(mostCurrent._buttonnext),_asview(mostCurrent._buttontogglepicsize),
_asview(mostCurrent._buttontogglefullscreenpic),_asview(mostCurrent._buttonsharepic),_asview(mostCurrent._buttonshowthumbnails),_asview(mostCurrent._buttonoptions),
_asview(mostCurrent._buttonrotatepic),_asview(mostCurrent._buttonviewinmap),_asview(mostCurrent._buttontogglequickpicinfo),_asview(mostCurrent._buttonhelp),
_asview(mostCurrent._buttonstartslideshow),_asview(mostCurrent._buttondeletepic),_asview(mostCurrent._buttonviewfileinfo)};
for (_i = 0; _i < _buttons.length; _i++) {
if (_buttons[_i].IsInitialized()) { 
_buttons[_i].RemoveView();
if (_i<_cols*(_panelshortcutsheight/_size)) { 
mostCurrent._panelshortcuts.AddView((android.view.View)(_buttons[_i].getObject()),(int) ((_i%_cols)*_size),(int) ((_i/_cols)*_size),_size,_size);};
 };
 }
// The touch panels lie over the buttons they stand for.
_addpadpanel(mostCurrent._buttonzoompluspanel,"ButtonZoomPlusPanel",mostCurrent._buttonzoomplus);
_addpadpanel(mostCurrent._buttonfirstpicpanel,"ButtonFirstPicPanel",mostCurrent._buttonfirstpic);
_addpadpanel(mostCurrent._buttonzoomminuspanel,"ButtonZoomMinusPanel",mostCurrent._buttonzoomminus);
_addpadpanel(mostCurrent._buttonpreviouspanel,"ButtonPreviousPanel",mostCurrent._buttonprevious);
_addpadpanel(mostCurrent._buttonlastpicpanel,"ButtonLastPicPanel",mostCurrent._buttonlastpic);
_addpadpanel(mostCurrent._buttonnextpanel,"ButtonNextPanel",mostCurrent._buttonnext);
if (mostCurrent._bitmapmover.IsInitialized()) { 
mostCurrent._bitmapmover.RemoveView();
mostCurrent._bitmapmover.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._panelshortcuts.AddView((android.view.View)(mostCurrent._bitmapmover.getObject()),(int) (0),_panelshortcutsheight,_panelshortcutswidth,_panelshortcutsmoverheight);
 };
_dv_move((float) (_left),(float) (_top));
// The drag overlay lies under the pad: touches that no button takes reach it.
mostCurrent._draggableviewpanelshortcuts._initialize(mostCurrent.activityBA,mostCurrent._activity,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelshortcuts.getObject())),_panelshortcuts_max_top,_panelshortcuts_max_bottom,_panelshortcuts_max_left,_panelshortcuts_max_right,getObject(),"Dv");
mostCurrent._panelshortcuts.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelshortcuts.BringToFront();
return "";
}
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview(anywheresoftware.b4a.objects.ViewWrapper _v) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
if (_v.IsInitialized()) { 
_c.setObject((android.view.View)(_v.getObject()));};
return _c;
}
public static String  _addpadpanel(anywheresoftware.b4a.objects.PanelWrapper _pnl,String _eventname,anywheresoftware.b4a.objects.ButtonWrapper _button) throws Exception{
if (_button.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || _button.getObject().getParent()==null) { 
if (true) return "";};
if (_pnl.IsInitialized()) { 
_pnl.RemoveView();};
_pnl.Initialize(mostCurrent.activityBA,_eventname);
mostCurrent._panelshortcuts.AddView((android.view.View)(_pnl.getObject()),_button.getLeft(),_button.getTop(),_button.getWidth(),_button.getHeight());
// Touches go to the highest view first: the panel takes the button's elevation, so it stays over it.
// Elevation exists from API 21 on; before that the panel, added last, is over the button already.
if (mostCurrent._gl._apiversion>=21) { 
((android.view.View)(_pnl.getObject())).setElevation(_button.getObject().getElevation());};
return "";
}
/**
 * Writes what the screen shows to a JPEG in gl._dirdefaultexternal, for TimerShowSnap to replay.
 */
public static String  _snap(String _filename) throws Exception{
Reflection _thisactivity = null;
Reflection _canvastwo = null;
CanvasWrapper.BitmapWrapper _fullimage = null;
CanvasWrapper _canvas = null;
File.OutputStreamWrapper _out = null;
try { 
_thisactivity = new Reflection();
_canvastwo = new Reflection();
_fullimage = new CanvasWrapper.BitmapWrapper();
_canvas = new CanvasWrapper();
_thisactivity.Target = _thisactivity.GetActivityBA(processBA);
_thisactivity.Target = _thisactivity.GetField("vg");
_fullimage.InitializeMutable(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_canvas.Initialize2((android.graphics.Bitmap)(_fullimage.getObject()));
_canvastwo.Target = _canvas;
_canvastwo.Target = _canvastwo.GetField("canvas");
_thisactivity.RunMethod4("draw",new Object[]{_canvastwo.Target},new String[]{"android.graphics.Canvas"});
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._gl._dirdefaultexternal,_filename,anywheresoftware.b4a.keywords.Common.False);
_fullimage.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (80),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * The slide show's zoom effect: the picture is zoomed in (more with SlideShowZoomExtreme). With
 * SlideShowZoomMove "1" it is panned along its edges, each stop snapped by _moveimv, and
 * TimerShowSnap then replays the snapshots and restarts the show; otherwise it is held a moment
 * and zoomed back.
 */
public static String  _slideshowzoom() throws Exception{
float _zoombefore = 0f;
if (mostCurrent._imv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_zoombefore = _zoom;
if ((mostCurrent._gl._settings_slideshowzoomextreme).equals("1")) { 
_zoom = (float) (_zoom+100);
 }else {
_zoom = (float) (_zoom+50);
 };
mostCurrent._pz._setzoom(_zoom);
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (500));
if (_stopslideshowrequired) { 
if (true) return "";};
if ((mostCurrent._gl._settings_slideshowzoommove).equals("1")) { 
_moveimv();
if (_stopslideshowrequired) { 
if (true) return "";};
_zoom = _zoombefore;
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._pz._setzoom(_zoom);};
_numsnaptoshow = (int) (0);
_timershowsnap.Initialize(processBA,"TimerShowSnap",(long) (1500));
_timershowsnap.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._gl._delaymilliseconds(mostCurrent.activityBA,(long) (1000));
if (_stopslideshowrequired) { 
if (true) return "";};
_zoom = _zoombefore;
if (mostCurrent._imv.IsInitialized()) { 
mostCurrent._pz._setzoom(_zoom);};
 };
return "";
}
/**
 * Deletes the current picture with its thumbnail and markers. _confirm "1" asks first; a move
 * passes "0". The next picture is shown, or the list when the folder is left without pictures.
 */
public static String  _menu_deletefile_click(String _confirm) throws Exception{
int _idfolder = 0;
int _index = 0;
boolean _picleft = false;
if ((_confirm).equals("1")) { 
if (mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,mostCurrent._gl._trad(mostCurrent.activityBA,"Delete")+" "+mostCurrent._gl._filename+"?",mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Yes"),mostCurrent._gl._trad(mostCurrent.activityBA,"No"),"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"warning.png"))!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (true) return "";};
 };
if (anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._gl._filepath,mostCurrent._gl._filename)==anywheresoftware.b4a.keywords.Common.False) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, can't delete")+" "+mostCurrent._gl._filename,anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
_idfolder = mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._filepath);
if (_idfolder!=-1) { 
mostCurrent._gl._deletethumbnailandrelative(mostCurrent.activityBA,_idfolder,mostCurrent._gl._filename);};
mostCurrent._gl._bforcerefreshlistfolders = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._bforcerefreshlistfiles = anywheresoftware.b4a.keywords.Common.True;
_index = _listviewfilescurrfileindex;
mostCurrent._listviewfiles.RemoveAt(_index);
// The first good picture after the removed entry, and the last good one at or after it, move down
// one place with the list.
if (_listviewfilesfirstgoodpicfileindex>_index) { 
_listviewfilesfirstgoodpicfileindex = (int) (_listviewfilesfirstgoodpicfileindex-1);};
if (_listviewfileslastgoodpicfileindex>=_index) { 
_listviewfileslastgoodpicfileindex = (int) (_listviewfileslastgoodpicfileindex-1);};
for (int _i = 0; _i < mostCurrent._listviewfiles.getSize(); _i++) { 
if (mostCurrent._gl._getmimetype(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._listviewfiles.Get(_i))).toLowerCase().contains("image")) { 
_picleft = anywheresoftware.b4a.keywords.Common.True;};
 };
if (_picleft==anywheresoftware.b4a.keywords.Common.False) { 
_menu_back_click();
if (true) return "";
 };
if (_index>=mostCurrent._listviewfiles.getSize()) { 
_index = (int) (0);};
_listviewfilescurrfileindex = _index;
if (mostCurrent._gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA,mostCurrent._gl._filepath+"/"+BA.ObjectToString(mostCurrent._listviewfiles.Get(_index)))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
if (mostCurrent._imv.IsInitialized()) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
 };
_showpic(mostCurrent._gl._filenameandpath,"Next",anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _menu_first_click() throws Exception{
int _firstfile = 0;
int _duration = 0;
AnimationPlusWrapper _anim_first = null;
if (mostCurrent._listviewfiles.getSize()==1) { 
if (true) return "";};
_firstfile = _listviewfilesfirstgoodpicfileindex;
// A negative index means no first good picture is recorded, so the first list entry is used.
if (_firstfile<0) { 
_firstfile = (int) (0);};
_listviewfilescurrfileindex = _firstfile;
if (mostCurrent._gl._getfilenameandpathfromuristringandsetglobals(mostCurrent.activityBA,mostCurrent._gl._filepath+"/"+BA.ObjectToString(mostCurrent._listviewfiles.Get(_firstfile)))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
if ((mostCurrent._gl._settings_enhancedtransitionpics).equals("1")) { 
_duration = _animationduration_first_last_enhancedtransitionpics;
// Fade out; the file switch happens in Anim_First_AnimationEnd
_anim_first = new AnimationPlusWrapper();
_anim_first.InitializeAlpha(mostCurrent.activityBA,"Anim_First",(float) (1),(float) (0));
_anim_first.setDuration((long) (_duration));
_anim_first.setRepeatCount((int) (0));
_anim_first.Start((android.view.View)(mostCurrent._imv.getObject()));
 }else {
_anim_first_animationend();
 };
return "";
}
/**
 * File Info: the lines of gl._getpicinfo in a dialog; "ACAPO" entries break the text.
 */
public static String  _menu_getpicinfo_click() throws Exception{
String[] _info = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_info = mostCurrent._gl._getpicinfo(mostCurrent.activityBA,mostCurrent._gl._filepath,mostCurrent._gl._filename);
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
for (String _line : _info) {
if ((_line).equals("ACAPO")) { 
_sb.Append(anywheresoftware.b4a.keywords.Common.CRLF);
 }else if((_line).equals("") == false) { 
_sb.Append(_line).Append(anywheresoftware.b4a.keywords.Common.CRLF);};
 }
mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,BA.ObjectToString(_sb),mostCurrent._gl._filename,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png"));
return "";
}
/**
 * The demo: the demo pictures are shown from their folder and played as a demo slide show, which
 * the lite limit does not stop.
 */
public static String  _menu_demo_click() throws Exception{
_bdemoslideshow = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._gl._copydemoimages(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, cannot process demo images."),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
mostCurrent._gl._filepath = mostCurrent._gl._dirdefaultexternal+"/DemoImages";
mostCurrent._gl._filename = "demo01.jpg";
mostCurrent._gl._filenameandpath = mostCurrent._gl._filepath+"/"+mostCurrent._gl._filename;
_loadimagefiles(mostCurrent._gl._filepath,mostCurrent._gl._filename);
if (mostCurrent._listviewfiles.getSize()==0) { 
if (true) return "";};
if (mostCurrent._imv.IsInitialized()) { 
try { 
mostCurrent._imv.RemoveView();
mostCurrent._imv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
 };
_showpic(mostCurrent._gl._filenameandpath,"Curr",anywheresoftware.b4a.keywords.Common.False);
_menu_slideshow_click();
return "";
}
/**
 * The expired lite version's prompt: it offers the PRO version's store page and unlocks nothing.
 */
public static String  _getproversion() throws Exception{
String _msg = mostCurrent._gl._trad(mostCurrent.activityBA,"This free version shows a limited number of pictures for each session")+". "+mostCurrent._gl._trad(mostCurrent.activityBA,"Get the PRO version for unlimited use?");
if (mostCurrent._gl._my_msgbox2(mostCurrent.activityBA,_msg,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Yes"),mostCurrent._gl._trad(mostCurrent.activityBA,"No"),"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pro.png"))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_menu_gopro_click();};
return "";
}
public static String  _menu_gopro_click() throws Exception{
IntentWrapper _urlintent = new IntentWrapper();
try { 
_urlintent.Initialize("android.intent.action.VIEW",mostCurrent._gl._urlpro);
mostCurrent._gl._my_startactivity(mostCurrent.activityBA,_urlintent.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Error opening url:")+" "+mostCurrent._gl._urlpro,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Scrolls the thumbnail strip so that the thumbnail of file _item (its tag) is in the middle.
 */
public static String  _subthumbnailsscrollview2d_scrolltoitem(int _item) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
if (mostCurrent._thumbnailsscrollview2d.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
final anywheresoftware.b4a.BA.IterableList _views = mostCurrent._thumbnailsscrollview2d.getPanel().GetAllViewsRecursive();
for (int _i = 0; _i < _views.getSize(); _i++) {
_v.setObject((android.view.View)(_views.Get(_i)));
if (_v.getTag()!=null && _v.getTag().equals((Object)(_item))) { 
_thumbnailsscrollview2d_last_posx = (int) (anywheresoftware.b4a.keywords.Common.Max(0,_v.getLeft()-(mostCurrent._thumbnailsscrollview2d.getWidth()-_v.getWidth())/(double)2));
_thumbnailsscrollview2d_last_posy = (int) (0);
mostCurrent._thumbnailsscrollview2d.SmoothScrollTo(_thumbnailsscrollview2d_last_posx,_thumbnailsscrollview2d_last_posy);
if (true) return "";
 };
 }
return "";
}
/**
 * The thumbnail strip was scrolled: its place is kept, for the strip to come back to it when it is
 * drawn again (Menu_ThumbsScrolla).
 */
public static String  _thumbnailsscrollview2d_scrollchanged(int _posx,int _posy) throws Exception{
_thumbnailsscrollview2d_last_posx = _posx;
_thumbnailsscrollview2d_last_posy = _posy;
return "";
}
public static String  _subthumbnailsscrollview2d_scrolltotheend() throws Exception{
if (mostCurrent._thumbnailsscrollview2d.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_thumbnailsscrollview2d_last_posx = (int) (anywheresoftware.b4a.keywords.Common.Max(0,mostCurrent._thumbnailsscrollview2d.getPanel().getWidth()-mostCurrent._thumbnailsscrollview2d.getWidth()));
_thumbnailsscrollview2d_last_posy = (int) (0);
mostCurrent._thumbnailsscrollview2d.SmoothScrollTo(_thumbnailsscrollview2d_last_posx,_thumbnailsscrollview2d_last_posy);
return "";
}
/**
 * The long-click menu: each item does what the same item of the main menu does.
 */
public static String  _ahquickaction3dmenulongclick_click(int _id,int _action_id) throws Exception{
int _mainid = -1;
if (_action_id==_actionid_menu_contestshowmenu) { 
mostCurrent._ahquickaction3dmenu.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
if (true) return "";
 }else if(_action_id==_actionid_menu_contestlistfolders) { 
Common.CallSubDelayed(processBA,main.getObject(),"Menu_ListFolders_Click");
if (true) return "";
 }else if(_action_id==_actionid_menu_contestgoto) { 
_mainid = _actionid_menu_goto;
 }else if(_action_id==_actionid_menu_contestshowthumbs) { 
_mainid = _actionid_menu_thumbs;
 }else if(_action_id==_actionid_menu_contestchangescale) { 
_mainid = _actionid_menu_changescale;
 }else if(_action_id==_actionid_menu_contesttogglefullscreen) { 
_mainid = _actionid_menu_togglefullscreen;
 }else if(_action_id==_actionid_menu_contestslideshow) { 
_mainid = _actionid_menu_slideshow;
 }else if(_action_id==_actionid_menu_contestshowpicinfo) { 
_mainid = _actionid_menu_getpicinfo;
 }else if(_action_id==_actionid_menu_contestmaps) { 
_mainid = _actionid_menu_maps;
 }else if(_action_id==_actionid_menu_contestpro) { 
_mainid = _actionid_menu_pro;
 }else if(_action_id==_actionid_menu_contestback) { 
_mainid = _actionid_menu_back;
 }else if(_action_id==_actionid_menu_contestdeletefile) { 
_mainid = _actionid_menu_deletefile;
 }else if(_action_id==_actionid_menu_contestrotate) { 
_mainid = _actionid_menu_rotate;
 }else if(_action_id==_actionid_menu_contestmodify) { 
_mainid = _actionid_menu_modify;
 }else if(_action_id==_actionid_menu_contesttogglequickpicinfo) { 
_mainid = _actionid_menu_togglequickpicinfo;
 }else if(_action_id==_actionid_menu_contestshortcuts) { 
_mainid = _actionid_menu_shortcuts;
 }else if(_action_id==_actionid_menu_contestshare) { 
_mainid = _actionid_menu_share;
 }else if(_action_id==_actionid_menu_contest_sortlist) { 
_mainid = _actionid_menu_sortlist;
 };
if (_mainid!=-1) { 
_ahquickaction3dmenu_click(_id,_mainid);};
return "";
}
/**
 * The sort menu: the chosen order is saved in ListFilesSortOrder and the folder is loaded again in
 * that order, staying on the same picture.
 */
public static String  _ahquickaction3dmenusort_click(int _id,int _action_id) throws Exception{
String _order = "";
if (_action_id==_actionid_menu_sortshowmenu) { 
mostCurrent._ahquickaction3dmenu.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
if (true) return "";
 }else if(_action_id==_actionid_menu_sortbyname) { 
_order = "1";
 }else if(_action_id==_actionid_menu_sortbytime) { 
_order = "2";
 }else if(_action_id==_actionid_menu_sortbytimeasc) { 
_order = "3";
 }else if(_action_id==_actionid_menu_sortbycameratime) { 
_order = "4";
 }else if(_action_id==_actionid_menu_sortbycameratimeasc) { 
_order = "5";
 }else if(_action_id==_actionid_menu_sortbynamedesc) { 
_order = "6";
 }else if(_action_id==_actionid_menu_sortbyfavorite) { 
_order = "7";
 }else {
if (true) return "";
 };
mostCurrent._gl._readsettings(mostCurrent.activityBA);
mostCurrent._gl._settings_listfilessortorder = _order;
mostCurrent._gl._savesettings(mostCurrent.activityBA);
mostCurrent._gl._bforcerefreshlistfiles = anywheresoftware.b4a.keywords.Common.True;
_loadimagefiles(mostCurrent._gl._filepath,mostCurrent._gl._filename);
if (_thumbnailsvisible) { 
_loadthumbnails(_listviewfilescurrfileindex);};
return "";
}
public static String  _ahquickaction3dmenumaps_click(int _id,int _action_id) throws Exception{
if (_action_id==_actionid_menu_mapsshowmenu) { 
mostCurrent._ahquickaction3dmenu.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 }else if(_action_id==_actionid_menu_mapsbycoordinates) { 
_menu_mapsbycoordinates_click();
 }else if(_action_id==_actionid_menu_mapsbyaddress) { 
_menu_mapsbyaddress_click();
 };
return "";
}
public static String  _ahquickaction3dmenurotate_click(int _id,int _action_id) throws Exception{
if (_action_id==_actionid_menu_rotateshowmenu) { 
mostCurrent._ahquickaction3dmenu.Show((android.view.View)(mostCurrent._buttonformenu.getObject()));
 }else if(_action_id==_actionid_menu_rotate_right) { 
_menu_rotate_click((int) (90));
 }else if(_action_id==_actionid_menu_rotate_left) { 
_menu_rotate_click((int) (270));
 }else if(_action_id==_actionid_menu_rotate_180) { 
_menu_rotate_click((int) (180));
 }else if(_action_id==_actionid_menu_rotate_restore) { 
_menu_rotate_click((int) (-1));
 };
return "";
}

/**
 * The geocoder's answer to Search by close Address: the map opens at the picture's coordinates,
 * labelled with the closest address found, or without a label when none was found.
 */
public static String  _geocoder1_geocodedone(uk.co.martinpearman.b4a.location.AddressWrapper[] _results,Object _tag) throws Exception{
String _description = "";
if (_results.length>0) { 
android.location.Address _a = _results[0].getObject();
for (int _i = 0; _i <= _a.getMaxAddressLineIndex(); _i++) {
_description = _description+(_i>0 ? ", " : "")+_a.getAddressLine(_i);
 }
 }else {
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"No Address found"),anywheresoftware.b4a.keywords.Common.False);
 };
_openmaps((float) (mostCurrent._gl._latitude),(float) (mostCurrent._gl._longitude),_description);
return "";
}

/**
 * Raised by the splash fade when its animation has ended: the animated splash in Activity_Resume
 * waits for this.
 */
public static String  _splashfade_complete() throws Exception{
_splashcomplete = anywheresoftware.b4a.keywords.Common.True;
return "";
}
}
