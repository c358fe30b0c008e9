package cb56.FullScreenPic;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Static holder for app-wide settings and values derived from them. All fields are filled by
 * _readsettings.
 */
public class gl {
    /**
     * The map is initialized and filled by _readsettings and holds the raw key-to-value pairs from
     * Settings.txt.
     */
    public static Map _msettings = null;

    /**
     * Every setting is held as a string, even numbers and flags. Most flags use "0" and "1", and
     * all comparisons in _readsettings are string comparisons.
     */
    public static String _settings_openlastfolder = "";
    public static String _settings_lastfolder = "";
    public static String _settings_openlastpic = "";
    public static String _settings_lastpicfilenameandpath = "";
    public static String _settings_maxscreenbrightness = "";

    public static String _settings_enhancedtransition = "";
    public static String _settings_enhancedtransitionpics = "";
    public static String _settings_enhancedtransitionpicsfast = "";

    public static String _settings_fullscreenextreme = "";
    public static String _settings_fullscreenextremesquare = "";

    public static String _settings_zoomincrease = "";
    public static String _settings_zoomshow = "";

    public static String _settings_slideshowinterval = "";
    public static String _settings_slideshowrandom = "";
    public static String _settings_slideshowzoom = "";
    public static String _settings_slideshowzoomextreme = "";
    public static String _settings_slideshowzoommove = "";
    public static String _settings_slideshowswitchpicsize = "";
    public static String _settings_slideshowadvancedanimation = "";
    public static String _settings_slideshowwithmusic = "";
    public static String _settings_slideshowwithdefaultmusic = "";
    public static String _settings_slideshowmusicfolder = "";
    public static String _settings_slideshowmusicvolume = "";
    public static String _settings_slideshowmusicrandom = "";

    public static String _settings_maxlistfoldersitems = "";
    public static String _settings_shownumfilesinlistfolders = "";
    public static String _settings_maxlistfilesitems = "";
    public static String _settings_nofullscreenpic = "";
    public static String _settings_nofullscreenvideo = "";

    public static String _settings_backgroundcolor = "";
    public static String _settings_backgroundcolorpic = "";
    public static String _settings_listfolderssortorder = "";
    public static String _settings_listfilessortorder = "";
    public static String _settings_listfilesmode = "";
    public static String _settings_listfilesfiletimecolor = "";

    public static String _settings_gridcolumnsportrait = "";
    public static String _settings_gridcolumnslandscape = "";

    public static String _settings_listfilesfiletimemode = "";
    public static String _settings_highresolutionthumbs = "";
    public static String _settings_thumbsizenormalresolution = "";
    public static String _settings_thumbsizehightresolution = "";
    public static String _settings_highresolutionpics = "";
    public static String _settings_widget1action = "";
    public static String _settings_widget2action = "";
    public static String _settings_widget3action = "";
    public static String _settings_widget1favoritepicfilenameandpath = "";
    public static String _settings_widget2favoritepicfilenameandpath = "";
    public static String _settings_widget3favoritepicfilenameandpath = "";
    public static String _settings_nowidgetscale = "";
    public static String _settings_widgetsframecolor = "";
    public static String _settings_widgetsframesize = "";
    public static String _settings_gridswitchmenu = "";
    public static String _settings_showmsgmapswarning = "";
    public static String _settings_mainshowmsglongtouch = "";
    public static String _settings_lastdestinationintfolder = "";
    public static String _settings_lastdestinationextfolder = "";
    public static String _settings_listfoldersbiglistsize = "";
    public static String _settings_listfoldersbiglistsizeportrait = "";
    public static String _settings_listfoldersbiglistsizelandscape = "";
    public static String _settings_listfilesbiglistsize = "";
    public static String _settings_listfilesbiglistsizeportrait = "";
    public static String _settings_listfilesbiglistsizelandscape = "";
    public static String _settings_listwiththumbs = "";
    public static String _settings_shortcutsbig = "";
    public static String _settings_splashscreen = "";
    public static String _settings_splashscreenanimato = "";
    public static String _settings_showgrid = "";
    public static String _settings_themeimprovement = "";
    public static String _settings_smartswipezoomedpics = "";
    public static String _settings_statusbarcolor = "";
    public static String _settings_picinfopersistent = "";
    public static String _settings_loadthumbnails = "";
    public static String _settings_showmsgtoomanypics = "";
    public static String _settings_maxpicsinfolder = "";
    public static String _settings_compressquality = "";

    public static String _settings_gridshowstar = "";
    public static String _settings_coloredicons = "";
    public static String _settings_screensize = "";
    public static String _settings_camerafolder = "";
    public static String _settings_showmsgfoundpicstocompress = "";
    public static String _settings_showmsgmodifypic = "";
    public static String _settings_shownotificationthumscreated = "";
    public static String _settings_hidestatusbar = "";
    public static String _settings_vibrationenabled = "";
    public static String _settings_vibrationlevel = "";

    /**
     * These numeric values are derived in _readsettings after the file is read: _screensize from
     * the screen size setting, the two thumb sizes from the chosen resolution setting, and
     * _apiversion from the device.
     */
    public static int _thumbsize = 0;
    public static int _firstthumbsize = 0;
    public static int _apiversion = 0;
    public static double _screensize = 0;
    public static String _settings_showmsgimportfolders = "";
    public static String _settings_thumbsroundborderwidth = "";
    public static String _settings_thumbsroundcornersradius = "";
    public static String _settings_thumbsroundcornersradiusgrid = "";

    public static String _settings_thumbsroundbordercolor = "";
    public static String _settings_showmsgvideocompress = "";
    public static String _settings_language_always_en = "";

    /**
     * Loads Settings.txt from the internal directory into _msettings and the static fields. Each
     * field either keeps its stored string or gets a default. Some defaults depend on the device
     * API level. The return value is always the empty string.
     */
    public static String _readsettings(BA ba) throws Exception {
        _msettings.Initialize();
        // This runs outside the try below, so a non-numeric result from _getdeviceapi throws out
        // of the method before the file is read. The cast drops any fraction.
        _apiversion = (int)(Double.parseDouble(_getdeviceapi(ba)));

        try {
            // ReadMap2 fills the map initialized above. If the file is absent or unreadable, it
            // throws and the catch takes the defaults path.
            File.ReadMap2(File.getDirInternal(),"Settings.txt",_msettings);
        } catch (Exception E) {

            (ba.processBA == null ? ba : ba.processBA).setLastException(E);
            // On a failed read, all values come from _defaultsettings and the method returns at
            // once. None of the per-key fallbacks below run, and neither does the status bar color
            // call.
            _defaultsettings(ba);
            return "";
        }

        // Keys missing from the file read back as the string "null"; each gets its default below.
        _settings_fullscreenextreme = (BA.ObjectToString(_msettings.Get((Object)("FULLSCREENEXTREME"))));
        _settings_fullscreenextremesquare = (BA.ObjectToString(_msettings.Get((Object)("FULLSCREENEXTREMESQUARE"))));

        _settings_zoomincrease = (BA.ObjectToString(_msettings.Get((Object)("ZOOMINCREASE"))));
        _settings_zoomshow = (BA.ObjectToString(_msettings.Get((Object)("ZOOMSHOW"))));

        _settings_slideshowinterval = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWINTERVAL"))));
        _settings_slideshowrandom = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWRANDOM"))));
        _settings_slideshowzoom = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWZOOM"))));
        _settings_slideshowzoomextreme = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWZOOMEXTREME"))));
        _settings_slideshowzoommove = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWZOOMMOVE"))));
        _settings_slideshowswitchpicsize = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWSWITCHPICSIZE"))));
        _settings_slideshowadvancedanimation = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWADVANCEDANIMATION"))));
        _settings_slideshowwithmusic = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWWITHMUSIC"))));
        _settings_slideshowwithdefaultmusic = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWWITHDEFAULTMUSIC"))));
        _settings_slideshowmusicfolder = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWMUSICFOLDER"))));
        _settings_slideshowmusicvolume = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWMUSICVOLUME"))));
        _settings_slideshowmusicrandom = (BA.ObjectToString(_msettings.Get((Object)("SLIDESHOWMUSICRANDOM"))));

        _settings_openlastfolder = (BA.ObjectToString(_msettings.Get((Object)("OPENLASTFOLDER"))));
        _settings_vibrationenabled = (BA.ObjectToString(_msettings.Get((Object)("VIBRATIONENABLED"))));
        _settings_vibrationlevel = (BA.ObjectToString(_msettings.Get((Object)("VIBRATIONLEVEL"))));
        _settings_lastfolder = (BA.ObjectToString(_msettings.Get((Object)("LASTFOLDER"))));
        _settings_openlastpic = (BA.ObjectToString(_msettings.Get((Object)("OPENLASTPIC"))));
        _settings_lastpicfilenameandpath = (BA.ObjectToString(_msettings.Get((Object)("LASTPICFILENAMEANDPATH"))));
        _settings_maxscreenbrightness = (BA.ObjectToString(_msettings.Get((Object)("MAXSCREENBRIGHTNESS"))));
        _settings_enhancedtransition = (BA.ObjectToString(_msettings.Get((Object)("ENHANCEDTRANSITION"))));
        _settings_enhancedtransitionpics = (BA.ObjectToString(_msettings.Get((Object)("ENHANCEDTRANSITIONPICS"))));
        _settings_enhancedtransitionpicsfast = (BA.ObjectToString(_msettings.Get((Object)("ENHANCEDTRANSITIONPICSFAST"))));



        _settings_coloredicons = (BA.ObjectToString(_msettings.Get((Object)("COLOREDICONS"))));
        _settings_screensize = (BA.ObjectToString(_msettings.Get((Object)("SCREENSIZE"))));



        _settings_maxlistfoldersitems = (BA.ObjectToString(_msettings.Get((Object)("MAXLISTFOLDERSITEMS"))));
        _settings_shownumfilesinlistfolders = (BA.ObjectToString(_msettings.Get((Object)("SHOWNUMFILESINLISTFOLDERS"))));
        _settings_maxlistfilesitems = (BA.ObjectToString(_msettings.Get((Object)("MAXLISTFILESITEMS"))));
        _settings_nofullscreenpic = (BA.ObjectToString(_msettings.Get((Object)("NOFULLSCREENPIC"))));
        _settings_nofullscreenvideo = (BA.ObjectToString(_msettings.Get((Object)("NOFULLSCREENVIDEO"))));

        _settings_backgroundcolor = (BA.ObjectToString(_msettings.Get((Object)("BACKGROUNDCOLOR"))));
        _settings_backgroundcolorpic = (BA.ObjectToString(_msettings.Get((Object)("BACKGROUNDCOLORPIC"))));
        _settings_listfolderssortorder = (BA.ObjectToString(_msettings.Get((Object)("LISTFOLDERSSORTORDER"))));
        _settings_listfilessortorder = (BA.ObjectToString(_msettings.Get((Object)("LISTFILESSORTORDER"))));
        _settings_listfilesmode = (BA.ObjectToString(_msettings.Get((Object)("LISTFILESMODE"))));
        _settings_listfilesfiletimecolor = (BA.ObjectToString(_msettings.Get((Object)("LISTFILESFILETIMECOLOR"))));

        _settings_gridcolumnsportrait = (BA.ObjectToString(_msettings.Get((Object)("GRIDCOLUMNSPORTRAIT"))));
        _settings_gridcolumnslandscape = (BA.ObjectToString(_msettings.Get((Object)("GRIDCOLUMNSLANDSCAPE"))));

        _settings_listfilesfiletimemode = (BA.ObjectToString(_msettings.Get((Object)("LISTFILESFILETIMEMODE"))));
        _settings_highresolutionthumbs = (BA.ObjectToString(_msettings.Get((Object)("HIGHRESOLUTIONTHUMBS"))));
        _settings_thumbsizenormalresolution = (BA.ObjectToString(_msettings.Get((Object)("THUMBSIZENORMALRESOLUTION"))));
        _settings_thumbsizehightresolution = (BA.ObjectToString(_msettings.Get((Object)("THUMBSIZEHIGHTRESOLUTION"))));
        _settings_highresolutionpics = (BA.ObjectToString(_msettings.Get((Object)("HIGHRESOLUTIONPICS"))));
        _settings_widget1action = (BA.ObjectToString(_msettings.Get((Object)("WIDGET1ACTION"))));
        _settings_widget2action = (BA.ObjectToString(_msettings.Get((Object)("WIDGET2ACTION"))));
        _settings_widget3action = (BA.ObjectToString(_msettings.Get((Object)("WIDGET3ACTION"))));
        _settings_widget1favoritepicfilenameandpath = (BA.ObjectToString(_msettings.Get((Object)("WIDGET1FAVORITEPICFILENAMEANDPATH"))));
        _settings_widget2favoritepicfilenameandpath = (BA.ObjectToString(_msettings.Get((Object)("WIDGET2FAVORITEPICFILENAMEANDPATH"))));
        _settings_widget3favoritepicfilenameandpath = (BA.ObjectToString(_msettings.Get((Object)("WIDGET3FAVORITEPICFILENAMEANDPATH"))));
        _settings_nowidgetscale = (BA.ObjectToString(_msettings.Get((Object)("NOWIDGETSCALE"))));
        _settings_widgetsframecolor = (BA.ObjectToString(_msettings.Get((Object)("WIDGETSFRAMECOLOR"))));
        _settings_widgetsframesize = (BA.ObjectToString(_msettings.Get((Object)("WIDGETSFRAMESIZE"))));
        _settings_gridswitchmenu = (BA.ObjectToString(_msettings.Get((Object)("GRIDSWITCHMENU"))));
        _settings_showmsgtoomanypics = (BA.ObjectToString(_msettings.Get((Object)("SHOWMSGTOOMANYPICS"))));
        _settings_showmsgfoundpicstocompress = (BA.ObjectToString(_msettings.Get((Object)("SHOWMSGFOUNDPICSTOCOMPRESS"))));
        _settings_showmsgmodifypic = (BA.ObjectToString(_msettings.Get((Object)("SHOWMSGMODIFYPIC"))));
        _settings_showmsgimportfolders = (BA.ObjectToString(_msettings.Get((Object)("SHOWMSGIMPORTFOLDERS"))));
        _settings_showmsgvideocompress = (BA.ObjectToString(_msettings.Get((Object)("SHOWMSGVIDEOCOMPRESS"))));
        _settings_maxpicsinfolder = (BA.ObjectToString(_msettings.Get((Object)("MAXPICSINFOLDER"))));
        _settings_gridshowstar = (BA.ObjectToString(_msettings.Get((Object)("GRIDSHOWSTAR"))));
        _settings_compressquality = (BA.ObjectToString(_msettings.Get((Object)("COMPRESSQUALITY"))));
        _settings_showmsgmapswarning = (BA.ObjectToString(_msettings.Get((Object)("SHOWMSGMAPSWARNING"))));
        _settings_mainshowmsglongtouch = (BA.ObjectToString(_msettings.Get((Object)("MAINSHOWMSGLONGTOUCH"))));
        _settings_lastdestinationintfolder = (BA.ObjectToString(_msettings.Get((Object)("LASTDESTINATIONINTFOLDER"))));
        _settings_lastdestinationextfolder = (BA.ObjectToString(_msettings.Get((Object)("LASTDESTINATIONEXTFOLDER"))));
        _settings_listfoldersbiglistsize = (BA.ObjectToString(_msettings.Get((Object)("LISTFOLDERSBIGLISTSIZE"))));
        _settings_listfoldersbiglistsizeportrait = (BA.ObjectToString(_msettings.Get((Object)("LISTFOLDERSBIGLISTSIZEPORTRAIT"))));
        _settings_listfoldersbiglistsizelandscape = (BA.ObjectToString(_msettings.Get((Object)("LISTFOLDERSBIGLISTSIZELANDSCAPE"))));
        _settings_listfilesbiglistsize = (BA.ObjectToString(_msettings.Get((Object)("LISTFILESBIGLISTSIZE"))));
        _settings_listfilesbiglistsizeportrait = (BA.ObjectToString(_msettings.Get((Object)("LISTFILESBIGLISTSIZEPORTRAIT"))));
        _settings_listfilesbiglistsizelandscape = (BA.ObjectToString(_msettings.Get((Object)("LISTFILESBIGLISTSIZELANDSCAPE"))));
        _settings_listwiththumbs = (BA.ObjectToString(_msettings.Get((Object)("LISTWITHTHUMBS"))));
        _settings_shortcutsbig = (BA.ObjectToString(_msettings.Get((Object)("SHORTCUTSBIG"))));

        _settings_splashscreen = (BA.ObjectToString(_msettings.Get((Object)("SPLASHSCREEN"))));
        _settings_splashscreenanimato = (BA.ObjectToString(_msettings.Get((Object)("SPLASHSCREENANIMATO"))));
        _settings_showgrid = (BA.ObjectToString(_msettings.Get((Object)("SHOWGRID"))));
        _settings_themeimprovement = (BA.ObjectToString(_msettings.Get((Object)("THEMEIMPROVEMENT"))));
        _settings_smartswipezoomedpics = (BA.ObjectToString(_msettings.Get((Object)("SMARTSWIPEZOOMEDPICS"))));
        _settings_statusbarcolor = (BA.ObjectToString(_msettings.Get((Object)("STATUSBARCOLOR"))));
        _settings_hidestatusbar = (BA.ObjectToString(_msettings.Get((Object)("HIDESTATUSBAR"))));
        _settings_picinfopersistent = (BA.ObjectToString(_msettings.Get((Object)("PICINFOPERSISTENT"))));
        _settings_loadthumbnails = (BA.ObjectToString(_msettings.Get((Object)("LOADTHUMBNAILS"))));
        _settings_language_always_en = (BA.ObjectToString(_msettings.Get((Object)("LANGUAGE_ALWAYS_EN"))));
        _settings_camerafolder = (BA.ObjectToString(_msettings.Get((Object)("CAMERAFOLDER"))));

        _settings_shownotificationthumscreated = (BA.ObjectToString(_msettings.Get((Object)("SHOWNOTIFICATIONTHUMSCREATED"))));
        _settings_thumbsroundborderwidth = (BA.ObjectToString(_msettings.Get((Object)("THUMBSROUNDBORDERWIDTH"))));

        _settings_thumbsroundbordercolor = (BA.ObjectToString(_msettings.Get((Object)("THUMBSROUNDBORDERCOLOR"))));
        _settings_thumbsroundcornersradius = (BA.ObjectToString(_msettings.Get((Object)("THUMBSROUNDCORNERSRADIUS"))));
        _settings_thumbsroundcornersradiusgrid = (BA.ObjectToString(_msettings.Get((Object)("THUMBSROUNDCORNERSRADIUSGRID"))));


        if (_settings_fullscreenextreme.equals("null")) {
            _settings_fullscreenextreme = "0";
        }

        if (_settings_fullscreenextremesquare.equals("null")) {
            _settings_fullscreenextremesquare = "0";
        }

        // Stored values "0" and "1" are turned into step sizes, "25" and "50"; a missing key acts
        // like "0". Any other value, including an already converted "25" or "50", is kept as is.
        if (_settings_zoomincrease.equals("null")) {
            _settings_zoomincrease = "25";
        }
        else if (_settings_zoomincrease.equals("0")) {
            _settings_zoomincrease = "25";
        }
        else if (_settings_zoomincrease.equals("1")) {
            _settings_zoomincrease = "50";
        }

        if (_settings_zoomshow.equals("null")) {
            _settings_zoomshow = "0";
        }

        // The interval is only checked for being numeric, so "0" or a negative number passes
        // through unchanged.
        if (_settings_slideshowinterval.equals("null") || Common.IsNumber(_settings_slideshowinterval) == false) {
            _settings_slideshowinterval = "5";
        }

        if (_settings_slideshowrandom.equals("null")) {
            _settings_slideshowrandom = "0";
        }

        if (_settings_slideshowzoom.equals("null")) {
            _settings_slideshowzoom = "1";
        }

        if (_settings_slideshowzoomextreme.equals("null")) {
            _settings_slideshowzoomextreme = "0";
        }

        if (_settings_slideshowzoommove.equals("null")) {
            // Animation-heavy defaults are on only at API level 21 or higher. The same threshold
            // is used for the enhanced transitions, advanced animation and list thumbnails.
            if (_apiversion>=21) {
                _settings_slideshowzoommove = "1";
            }
            else {
                _settings_slideshowzoommove = "0";
            }
        }

        if (_settings_slideshowswitchpicsize.equals("null")) {
            _settings_slideshowswitchpicsize = "1";
        }

        if (_settings_slideshowadvancedanimation.equals("null")) {
            if (_apiversion>=21) {
                _settings_slideshowadvancedanimation = "1";
            }
            else {
                _settings_slideshowadvancedanimation = "0";
            }
        }

        if (_settings_slideshowwithmusic.equals("null")) {
            _settings_slideshowwithmusic = "1";
        }
        if (_settings_slideshowwithdefaultmusic.equals("null")) {
            _settings_slideshowwithdefaultmusic = "1";
        }
        if (_settings_slideshowmusicfolder.equals("null")) {
            // The music folder default is set only when that folder exists. Otherwise the field
            // keeps the literal string "null", and later code sees that value, not an empty path.
            if (File.Exists(File.getDirRootExternal() + "/Music","")==true) {
                _settings_slideshowmusicfolder = File.getDirRootExternal() + "/Music";
            }
        }
        if (_settings_slideshowmusicvolume.equals("null")) {
            // The default volume is computed at read time and stored as its string form, like
            // every other setting.
            _settings_slideshowmusicvolume = BA.NumberToString(_getslideshowmusicdefaultvolume(ba));
        }
        if (_settings_slideshowmusicrandom.equals("null")) {
            _settings_slideshowmusicrandom = "0";
        }

        if (_settings_openlastfolder.equals("null")) {
            _settings_openlastfolder = "0";
        }
        if (_settings_vibrationenabled.equals("null")) {
            _settings_vibrationenabled = "0";
        }
        if (_settings_vibrationlevel.equals("null")) {
            _settings_vibrationlevel = "20";
        }

        if (_settings_lastfolder.equals("null")) {
            _settings_lastfolder = "";
        }
        if (_settings_openlastpic.equals("null")) {
            _settings_openlastpic = "0";
        }
        if (_settings_lastpicfilenameandpath.equals("null")) {
            _settings_lastpicfilenameandpath = "";
        }
        if (_settings_maxscreenbrightness.equals("null")) {
            _settings_maxscreenbrightness = "1";
        }


        if (_settings_enhancedtransition.equals("null")) {
            if (_apiversion>=21) {
                _settings_enhancedtransition = "1";
            }
            else {
                _settings_enhancedtransition = "0";
            }
        }

        if (_settings_enhancedtransitionpics.equals("null")) {
            if (_apiversion>=21) {
                _settings_enhancedtransitionpics = "1";
            }
            else {
                _settings_enhancedtransitionpics = "0";
            }
        }

        if (_settings_enhancedtransitionpicsfast.equals("null")) {
            if (_apiversion>=21) {
                _settings_enhancedtransitionpicsfast = "1";
            }
            else {
                _settings_enhancedtransitionpicsfast = "0";
            }
        }
        if (_settings_coloredicons.equals("null")) {
            _settings_coloredicons = "0";
        }



        // IsNumber is tested before parseDouble, and || stops at the first true test, so
        // parseDouble never sees a non-numeric string. Missing, non-numeric, zero or negative
        // values all fall back to 4. For example, "0" becomes "4", while "5.5" is kept and sets
        // _screensize to 5.5.
        if (_settings_screensize.equals("null") == true || Common.IsNumber(_settings_screensize) == false || Double.parseDouble(_settings_screensize) > Double.parseDouble("0")==false) {
            _settings_screensize = BA.NumberToString(4);
            // _screensize is the numeric copy of this setting and is set on both branches, so it
            // always agrees with the string after a successful read.
            _screensize = 4;
         } else {
            _screensize = Double.parseDouble(_settings_screensize);
        }

        // This fallback also covers a stored non-numeric value. The default is 30 at API level 21
        // or higher and 10 below. No range check is made.
        if (_settings_maxlistfoldersitems.equals("null")==true || Common.IsNumber(_settings_maxlistfoldersitems)==false) {
            if (_apiversion>=21) {
                _settings_maxlistfoldersitems = "30";
            }
            else {
                _settings_maxlistfoldersitems = "10";
            }
        }

        if (_settings_shownumfilesinlistfolders.equals("null")) {
            _settings_shownumfilesinlistfolders = "0";
        }

        // Non-numeric values also fall back here. A stored number is kept without bounds.
        if (_settings_maxlistfilesitems.equals("null")==true || Common.IsNumber(_settings_maxlistfilesitems)==false) {
            _settings_maxlistfilesitems = "50";
        }
        if (_settings_nofullscreenpic.equals("null")) {
            _settings_nofullscreenpic = "0";
        }
        if (_settings_nofullscreenvideo.equals("null")) {
            _settings_nofullscreenvideo = "0";
        }
        // The names used here are compared literally in the thumbnail border color block below, so
        // changing a name there changes which default applies.
        if (_settings_backgroundcolor.equals("null")) {
            _settings_backgroundcolor = "WHITE";
        }
        if (_settings_backgroundcolorpic.equals("null")) {
            _settings_backgroundcolorpic = "WHITE";
        }

        if (_settings_listfolderssortorder.equals("null")) {
            _settings_listfolderssortorder = "1";
        }
        if (_settings_listfilessortorder.equals("null")) {
            _settings_listfilessortorder = "2";
        }
        if (_settings_listfilesmode.equals("null")) {
            _settings_listfilesmode = "1";
        }

        if (_settings_listfilesfiletimecolor.equals("null")) {
            _settings_listfilesfiletimecolor = "9";
        }

        if (_settings_gridcolumnsportrait.equals("null")==true || Common.IsNumber(_settings_gridcolumnsportrait)==false) {
            _settings_gridcolumnsportrait = "2";
        }
        // This bound check must stay after the numeric check above, or parseDouble would throw on
        // a non-numeric value. A portrait count above 4 is reset to 2, not clamped to 4. For
        // example, "5" becomes "2". Zero and negative counts are not caught.
        if (Double.parseDouble(_settings_gridcolumnsportrait)>Double.parseDouble("4")) {
            _settings_gridcolumnsportrait = "2";
        }

        if (_settings_gridcolumnslandscape.equals("null")==true || Common.IsNumber(_settings_gridcolumnslandscape)==false) {
            _settings_gridcolumnslandscape = "4";
        }
        // The landscape count above 6 is clamped to 6, unlike portrait, which resets. For example,
        // "8" becomes "6". Zero and negative counts are not caught.
        if (Double.parseDouble(_settings_gridcolumnslandscape)>Double.parseDouble("6")) {
            _settings_gridcolumnslandscape = "6";
        }



        if (_settings_listfilesfiletimemode.equals("null")) {
            _settings_listfilesfiletimemode = "0";
        }

        if (_settings_highresolutionthumbs.equals("null")) {
            // High-resolution thumbnails default on only at API level 28 or higher.
            if (_apiversion>=28) {
                _settings_highresolutionthumbs = "1";
            }
            else {
                _settings_highresolutionthumbs = "0";
            }
        }
        // The two thumbnail sizes only get a default when missing. There is no numeric check, so a
        // non-numeric stored value makes parseDouble below throw out of this method.
        if (_settings_thumbsizenormalresolution.equals("null")) {
            _settings_thumbsizenormalresolution = "0";
        }
        if (_settings_thumbsizehightresolution.equals("null")) {
            _settings_thumbsizehightresolution = "0";
        }
        // Only the exact string "0" selects the normal-resolution size; any other value picks the
        // high-resolution one. The (int) cast truncates, so "120.7" gives 120. _thumbsize and
        // _firstthumbsize always start out equal here.
        if (_settings_highresolutionthumbs.equals("0")==true) {
            _thumbsize  = (int)(Double.parseDouble(_settings_thumbsizenormalresolution));
            _firstthumbsize  = (int)(Double.parseDouble(_settings_thumbsizenormalresolution));
        }
        else {
            _thumbsize  = (int)(Double.parseDouble(_settings_thumbsizehightresolution));
            _firstthumbsize  = (int)(Double.parseDouble(_settings_thumbsizehightresolution));
        }



        if (_settings_highresolutionpics.equals("null")) {
            _settings_highresolutionpics = "0";
        }

        if (_settings_widget1action.equals("null")) {
            _settings_widget1action = "0";
        }
        if (_settings_widget2action.equals("null")) {
            _settings_widget2action = "0";
        }
        if (_settings_widget3action.equals("null")) {
            _settings_widget3action = "0";
        }
        if (_settings_widget1favoritepicfilenameandpath.equals("null")) {
            _settings_widget1favoritepicfilenameandpath = "";
        }
        if (_settings_widget2favoritepicfilenameandpath.equals("null")) {
            _settings_widget2favoritepicfilenameandpath = "";
        }
        if (_settings_widget3favoritepicfilenameandpath.equals("null")) {
            _settings_widget3favoritepicfilenameandpath = "";
        }
        if (_settings_nowidgetscale.equals("null")) {
            _settings_nowidgetscale = "0";
        }
        if (_settings_widgetsframecolor.equals("null")) {
            _settings_widgetsframecolor = "060";

        }
        // A non-numeric frame size falls back to 3 as well; a numeric one is not bounded.
        if (_settings_widgetsframesize.equals("null") || Common.IsNumber(_settings_widgetsframesize)==false) {
            _settings_widgetsframesize = "3";
        }

        if (_settings_gridswitchmenu.equals("null")) {
            _settings_gridswitchmenu = "0";
        }

        if (_settings_gridshowstar.equals("null")) {
            _settings_gridshowstar = "0";
        }
        if (_settings_showmsgtoomanypics.equals("null")) {
            _settings_showmsgtoomanypics = "1";
        }
        if (_settings_showmsgmodifypic.equals("null")) {
            _settings_showmsgmodifypic = "1";
        }
        if (_settings_showmsgimportfolders.equals("null")) {
            _settings_showmsgimportfolders = "1";
        }
        if (_settings_showmsgvideocompress.equals("null")) {
            _settings_showmsgvideocompress = "1";
        }
        if (_settings_showmsgfoundpicstocompress.equals("null")) {
            _settings_showmsgfoundpicstocompress = "1";
        }
        // The default is tiered by API level: 250 at 28 or higher, 100 at 21 to 27, 50 below 21. A
        // stored numeric value of any size is kept.
        if (_settings_maxpicsinfolder.equals("null") || Common.IsNumber(_settings_maxpicsinfolder)==false) {
            if (_apiversion>=28) {
                _settings_maxpicsinfolder = "250";
            }
            else {
                if (_apiversion>=21) {
                    _settings_maxpicsinfolder = "100";
                }
                else {
                    _settings_maxpicsinfolder = "50";
                }
            }
        }
        // Only missing or non-numeric values are replaced; a numeric quality outside any range is
        // kept.
        if (_settings_compressquality.equals("null") || Common.IsNumber(_settings_compressquality)==false) {
            _settings_compressquality = "50";
        }
        if (_settings_showmsgmapswarning.equals("null")) {
            _settings_showmsgmapswarning = "1";
        }
        if (_settings_mainshowmsglongtouch.equals("null")) {
            _settings_mainshowmsglongtouch = "1";
        }

        if (_settings_lastdestinationintfolder.equals("null")) {
            _settings_lastdestinationintfolder = "";
        }
        if (_settings_lastdestinationextfolder.equals("null")) {
            _settings_lastdestinationextfolder = "";
        }
        if (_settings_listfoldersbiglistsize.equals("null")) {
            _settings_listfoldersbiglistsize = "0";
        }
        if (_settings_listfoldersbiglistsizeportrait.equals("null")) {
            _settings_listfoldersbiglistsizeportrait = "0";
        }
        if (_settings_listfoldersbiglistsizelandscape.equals("null")) {
            _settings_listfoldersbiglistsizelandscape = "0";
        }
        if (_settings_listfilesbiglistsize.equals("null")) {
            _settings_listfilesbiglistsize = "0";
        }
        if (_settings_listfilesbiglistsizeportrait.equals("null")) {
            _settings_listfilesbiglistsizeportrait = "0";
        }
        if (_settings_listfilesbiglistsizelandscape.equals("null")) {
            _settings_listfilesbiglistsizelandscape = "0";
        }
        if (_settings_listwiththumbs.equals("null")) {
            if (_apiversion>=21) {
                _settings_listwiththumbs = "1";
            }
            else {
                _settings_listwiththumbs = "0";
            }
        }

        if (_settings_shortcutsbig.equals("null")) {
            _settings_shortcutsbig = "0";
        }
        if (_settings_splashscreen.equals("null")) {
            _settings_splashscreen = "0";
        }
        if (_settings_splashscreenanimato.equals("null")) {
            _settings_splashscreenanimato = "0";
        }
        if (_settings_showgrid.equals("null")) {
            _settings_showgrid = "1";
        }
        if (_settings_themeimprovement.equals("null")) {
            _settings_themeimprovement = "0";
        }
        if (_settings_smartswipezoomedpics.equals("null")) {
            _settings_smartswipezoomedpics = "1";
        }
        if (_settings_statusbarcolor.equals("null")) {
            _settings_statusbarcolor = "060";
        }
        // This call must stay after the status bar color default above so it sees a resolved
        // value. Settings defaulted below this point, starting with the hide-status-bar flag,
        // still hold "null" when it runs.
        _setpaneltitleandstatusbarcolor(ba);

        if (_settings_hidestatusbar.equals("null")) {
            _settings_hidestatusbar = "0";
        }


        if (_settings_picinfopersistent.equals("null")) {
            _settings_picinfopersistent = "1";
        }
        if (_settings_loadthumbnails.equals("null")) {
            _settings_loadthumbnails = "1";
        }

        if (_settings_language_always_en.equals("null")) {
            _settings_language_always_en = "0";
        }

        if (_settings_camerafolder.equals("null")) {
            _settings_camerafolder = "";
        }

        if (_settings_shownotificationthumscreated.equals("null")) {
            _settings_shownotificationthumscreated = "0";
        }
        // Missing or non-numeric values fall back to 1; a numeric width is not bounded.
        if (_settings_thumbsroundborderwidth.equals("null") || Common.IsNumber(_settings_thumbsroundborderwidth)==false) {
            _settings_thumbsroundborderwidth= "1";
        }

        // This depends on coloredicons and backgroundcolor, both resolved earlier, so it must stay
        // below them. When icons are not colored and the background is none of the four listed
        // names, no branch matches and the value stays "null".
        if (_settings_thumbsroundbordercolor.equals("null")) {
            if (_settings_coloredicons.equals("0")) {
                if (_settings_backgroundcolor.equals("WHITE")) {
                    _settings_thumbsroundbordercolor= "070";
                } else if (_settings_backgroundcolor.equals("BLACK")) {
                    _settings_thumbsroundbordercolor= "070";
                } else if (_settings_backgroundcolor.equals("GRAY")) {
                    _settings_thumbsroundbordercolor= "010";
                } else if (_settings_backgroundcolor.equals("BLUE")) {
                    _settings_thumbsroundbordercolor= "070";
                }
            }
            else {
                _settings_thumbsroundbordercolor= "040";
            }
        }

        // Missing or non-numeric radii fall back to 30 for lists. The grid radius below falls back
        // to 0.
        if (_settings_thumbsroundcornersradius.equals("null") || Common.IsNumber(_settings_thumbsroundcornersradius)==false) {
            _settings_thumbsroundcornersradius= "30";
        }

        if (_settings_thumbsroundcornersradiusgrid.equals("null") || Common.IsNumber(_settings_thumbsroundcornersradiusgrid)==false) {
            _settings_thumbsroundcornersradiusgrid= "0";
        }

        return "";
    }
}
