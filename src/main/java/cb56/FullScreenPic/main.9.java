package cb56.FullScreenPic;

import adr.splashfadelibrary.splashfade;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.agraham.gifdecoder.GifDecoder;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import de.amberhome.quickaction.ICSMenu;
import de.donmanfred.ShortcutHelperwrapper;
import flm.b4a.scrollview2d.ScrollView2DWrapper;
import uk.co.martinpearman.b4a.location.GeocoderWrapper;

/**
 * All fields here are static, so they are shared by every instance of this activity and outlive
 * any single one. _globals puts them back to their starting values; until it runs, ints read 0 and
 * booleans false.
 */
public class main extends Activity implements B4AActivity {
    /**
     * Each _actionid_ value is only assigned in _globals and reads 0 before that. Numbers repeat
     * across menus (4, 92 and 100 to 104 each appear twice), so an id names an item only together
     * with the menu it belongs to.
     */
    public static int _actionid_menu_back;
    public static int _actionid_menu_changescale;
    public static int _actionid_menu_contest_sortlist;
    public static int _actionid_menu_contestback;
    public static int _actionid_menu_contestchangescale;
    public static int _actionid_menu_contestdeletefile;
    public static int _actionid_menu_contestgoto;
    public static int _actionid_menu_contestlistfolders;
    public static int _actionid_menu_contestmaps;
    public static int _actionid_menu_contestmodify;
    public static int _actionid_menu_contestpro;
    public static int _actionid_menu_contestrotate;
    public static int _actionid_menu_contestshare;
    public static int _actionid_menu_contestshortcuts;
    public static int _actionid_menu_contestshowmenu;
    public static int _actionid_menu_contestshowpicinfo;
    public static int _actionid_menu_contestshowthumbs;
    public static int _actionid_menu_contestslideshow;
    public static int _actionid_menu_contesttogglefullscreen;
    public static int _actionid_menu_contesttogglequickpicinfo;
    public static int _actionid_menu_copyfile;
    public static int _actionid_menu_deletefile;
    public static int _actionid_menu_demo;
    public static int _actionid_menu_getpicinfo;
    public static int _actionid_menu_goto;
    public static int _actionid_menu_gotoback;
    public static int _actionid_menu_gotocamerafolder;
    public static int _actionid_menu_gotofirst;
    public static int _actionid_menu_gotolast;
    public static int _actionid_menu_gotolistfiles;
    public static int _actionid_menu_gotolistfolders;
    public static int _actionid_menu_gotonext;
    public static int _actionid_menu_gotoprevious;
    public static int _actionid_menu_gotoshowmenu;
    public static int _actionid_menu_help;
    public static int _actionid_menu_instantcrop;
    public static int _actionid_menu_maps;
    public static int _actionid_menu_mapsbyaddress;
    public static int _actionid_menu_mapsbycoordinates;
    public static int _actionid_menu_mapsshowmenu;
    public static int _actionid_menu_modify;
    public static int _actionid_menu_movefile;
    public static int _actionid_menu_options;
    public static int _actionid_menu_pro;
    public static int _actionid_menu_ratelite;
    public static int _actionid_menu_ratepro;
    public static int _actionid_menu_rotate;
    public static int _actionid_menu_rotate_180;
    public static int _actionid_menu_rotate_left;
    public static int _actionid_menu_rotate_restore;
    public static int _actionid_menu_rotate_right;
    public static int _actionid_menu_rotateshowmenu;
    public static int _actionid_menu_setwallpaper;
    public static int _actionid_menu_setwidgetfavoritepic;
    public static int _actionid_menu_share;
    public static int _actionid_menu_shareapp;
    public static int _actionid_menu_shortcuts;
    public static int _actionid_menu_slideshow;
    public static int _actionid_menu_sortbycameratime;
    public static int _actionid_menu_sortbycameratimeasc;
    public static int _actionid_menu_sortbyfavorite;
    public static int _actionid_menu_sortbyname;
    public static int _actionid_menu_sortbynamedesc;
    public static int _actionid_menu_sortbytime;
    public static int _actionid_menu_sortbytimeasc;
    public static int _actionid_menu_sortlist;
    public static int _actionid_menu_sortshowmenu;
    public static int _actionid_menu_thumbs;
    public static int _actionid_menu_togglefullscreen;
    public static int _actionid_menu_togglequickpicinfo;
    public static int _actionid_menu_widget1favoritepic;
    public static int _actionid_menu_widget2favoritepic;
    public static int _actionid_menu_widget3favoritepic;
    public static int _actionid_menu_widgetsfavoritepic;
    public static int _actionid_menu_widgetsfavoritepicclear;
    /**
     * These durations start at 0 in _globals, so until something else sets them, every transition
     * they time is configured with zero length.
     */
    public static int _animationduration_alpha_enhancedtransitionpics;
    public static int _animationduration_alpha_enhancedtransitionpicsfast;
    public static int _animationduration_enhancedtransitionpics;
    public static int _animationduration_enhancedtransitionpicsfast;
    public static int _animationduration_first_last_enhancedtransitionpics;
    public static int _animationduration_slideshowhidepic_enhancedtransitionpics;
    public static int _animationduration_slideshowhidepic_enhancedtransitionpicsfast;
    public static int _animationduration_slideshowshowpic_enhancedtransitionpics;
    public static int _animationduration_slideshowshowpic_enhancedtransitionpicsfast;
    public static int _animationduration_touch_enhancedtransitionpics;
    public static int _animationduration_touch_enhancedtransitionpicsfast;
    public static boolean _bdemoslideshow;
    public static boolean _bfirstslide;
    public static boolean _bmenucreated;
    public static boolean _bscrollthumbnails;
    public static boolean _btestinstaller;
    public static int _buttontop;
    public static long _currentdate_action_down;
    public static long _currentdate_click;
    public static long _currentdate_hideshortcuts;
    public static boolean _donotremovepanelthumbnails;
    public static int _frame;
    public static int _imvheightiniziale;
    public static int _imvsep;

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
}
