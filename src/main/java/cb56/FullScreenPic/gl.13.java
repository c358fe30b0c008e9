package cb56.FullScreenPic;

/**
 * Process-wide state shared by every activity and service in the app. All fields are static, so a
 * value written by one component is what every other component reads until the process ends or
 * _process_globals runs again.
 */
public class gl {
public static boolean _bpro = false;
public static int _maxnumpicshowinsession = 0;
public static String _appscadenza = "";
public static boolean _appscaduta = false;
public static String _urlmyapps = "";
public static String _urlpro = "";
public static String _urllite = "";
public static String _appname = "";
/**
 * The declared initializer is null; the Map exists only after _process_globals has run, so code
 * that can run earlier must not touch it.
 */
public static anywheresoftware.b4a.objects.collections.Map _msettings = null;
/**
 * Settings are kept as strings even when they hold numbers, flags or colours, so any caller that
 * needs a number or a boolean must convert the value itself.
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
public static String _settings_listfilesfiletimemode = "";
public static String _settings_gridcolumnsportrait = "";
public static String _settings_gridcolumnslandscape = "";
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
public static String _uristring = "";
public static String _filename = "";
public static String _filepath = "";
public static String _filenameandpath = "";
public static Object _tag = null;
/**
 * The declared zero range applies only until _process_globals sets it to 0.7 through 7.
 */
public static float _zoommin = 0f;
public static float _zoommax = 0f;
/**
 * Sets every global to its start value. A repeat call discards all current state: the settings
 * Map, the list objects and both SQL objects are replaced with new instances, so anything reached
 * through the old references is lost.
 */
public static String  _process_globals() throws Exception{
_bpro = anywheresoftware.b4a.keywords.Common.False;
_maxnumpicshowinsession = (int) (0);
_appscadenza = "";
_appscaduta = anywheresoftware.b4a.keywords.Common.False;
// This overrides the 0 written a few lines above, so 15 is the effective start value.
_maxnumpicshowinsession = (int) (15);
_bpro = anywheresoftware.b4a.keywords.Common.False;
// The hyphenated "yyyy-MM-dd HH:mm:ss" layout here differs from _olderdate further down, so code
// that parses or compares dates must match the layout of each value.
_appscadenza = "1956-07-15 00:00:00";
_urlmyapps = "";
_urlpro = "";
_urllite = "";
_appname = "";
_msettings = new anywheresoftware.b4a.objects.collections.Map();
_settings_openlastfolder = "";
_settings_lastfolder = "";
_settings_openlastpic = "";
_settings_lastpicfilenameandpath = "";
_settings_maxscreenbrightness = "";
_settings_enhancedtransition = "";
_settings_enhancedtransitionpics = "";
_settings_enhancedtransitionpicsfast = "";
_settings_fullscreenextreme = "";
_settings_fullscreenextremesquare = "";
_settings_zoomincrease = "";
_settings_zoomshow = "";
_settings_slideshowinterval = "";
_settings_slideshowrandom = "";
_settings_slideshowzoom = "";
_settings_slideshowzoomextreme = "";
_settings_slideshowzoommove = "";
_settings_slideshowswitchpicsize = "";
_settings_slideshowadvancedanimation = "";
_settings_slideshowwithmusic = "";
_settings_slideshowwithdefaultmusic = "";
_settings_slideshowmusicfolder = "";
_settings_slideshowmusicvolume = "";
_settings_slideshowmusicrandom = "";
_settings_maxlistfoldersitems = "";
_settings_shownumfilesinlistfolders = "";
_settings_maxlistfilesitems = "";
_settings_nofullscreenpic = "";
_settings_nofullscreenvideo = "";
_settings_backgroundcolor = "";
_settings_backgroundcolorpic = "";
_settings_listfolderssortorder = "";
_settings_listfilessortorder = "";
_settings_listfilesmode = "";
_settings_listfilesfiletimecolor = "";
_settings_listfilesfiletimemode = "";
_settings_gridcolumnsportrait = "";
_settings_gridcolumnslandscape = "";
_settings_highresolutionthumbs = "";
_settings_thumbsizenormalresolution = "";
_settings_thumbsizehightresolution = "";
_settings_highresolutionpics = "";
_settings_widget1action = "";
_settings_widget2action = "";
_settings_widget3action = "";
_settings_widget1favoritepicfilenameandpath = "";
_settings_widget2favoritepicfilenameandpath = "";
_settings_widget3favoritepicfilenameandpath = "";
_settings_nowidgetscale = "";
_settings_widgetsframecolor = "";
_settings_widgetsframesize = "";
_settings_gridswitchmenu = "";
_settings_showmsgmapswarning = "";
_settings_mainshowmsglongtouch = "";
_settings_lastdestinationintfolder = "";
_settings_lastdestinationextfolder = "";
_settings_listfoldersbiglistsize = "";
_settings_listfoldersbiglistsizeportrait = "";
_settings_listfoldersbiglistsizelandscape = "";
_settings_listfilesbiglistsize = "";
_settings_listfilesbiglistsizeportrait = "";
_settings_listfilesbiglistsizelandscape = "";
_settings_listwiththumbs = "";
_settings_shortcutsbig = "";
_settings_splashscreen = "";
_settings_splashscreenanimato = "";
_settings_showgrid = "";
_settings_themeimprovement = "";
_settings_smartswipezoomedpics = "";
_settings_statusbarcolor = "";
_settings_picinfopersistent = "";
_settings_loadthumbnails = "";
_settings_showmsgtoomanypics = "";
_settings_maxpicsinfolder = "";
_settings_compressquality = "";
_settings_gridshowstar = "";
_settings_coloredicons = "";
_settings_screensize = "";
_settings_camerafolder = "";
_settings_showmsgfoundpicstocompress = "";
_settings_showmsgmodifypic = "";
_settings_shownotificationthumscreated = "";
_settings_hidestatusbar = "";
_settings_vibrationenabled = "";
_settings_vibrationlevel = "";
_uristring = "";
_filename = "";
_filepath = "";
_filenameandpath = "";
// Unlike the null in the declaration, _tag becomes a new, distinct Object here, so it is never
// null after this method has run.
_tag = new Object();
_zoommin = (float) (0.7);
// The allowed zoom spans a factor of 10, for example 7 / 0.7 = 10.
_zoommax = (float) (7);
_increase = (float) (13);
_bringtofront = anywheresoftware.b4a.keywords.Common.True;
_sogliaforscaleperc = (int) (30);
_ahquickactionthumb_maxitems = (int) (0);
_thumbsize = (int) (0);
_firstthumbsize = (int) (0);
// Changing these file names or the hidden-file prefix below means files already written under the
// old names will no longer be found.
_dbname = "FullScreenPic.db";
_sql1 = new anywheresoftware.b4a.sql.SQL();
_bexitapprequest = anywheresoftware.b4a.keywords.Common.False;
_bforcerefreshlistfolders = anywheresoftware.b4a.keywords.Common.False;
_brecreatefirstthumblistfolders = anywheresoftware.b4a.keywords.Common.False;
_bforcerefreshlistfiles = anywheresoftware.b4a.keywords.Common.False;
_slideshowdemointerval = (int) (10);
_bthreadenable = anywheresoftware.b4a.keywords.Common.True;
_bcalledfromlistfiles = anywheresoftware.b4a.keywords.Common.False;
_boptions1calledfrommain = anywheresoftware.b4a.keywords.Common.False;
_sharepicturefilename = "";
_sharepath = "";
_firstthumbname = "cb56_first_thumb.jpg";
_fullscreenpicservice_listfolderpath = new anywheresoftware.b4a.objects.collections.List();
_startdelay = (int) (0);
// This overrides the 0 on the line above, so the effective start delay is 1.
_startdelay = (int) (1);
_startserviceduringsleep = anywheresoftware.b4a.keywords.Common.True;
_dcim_folder = "";
_dcim2_folder = "";
_dcim3_folder = "";
_picture_folder = "";
_photoeditor_folder = "";
_wa_images_folder = "";
_wa_imagessent_folder = "";
_wa_video_folder = "";
_wa_videosent_folder = "";
_wa_profile_animated_gifs_folder = "";
_wa_profile_animated_gifssent_folder = "";
_instantcrop_folder = "";
_numpicshowinsession = (int) (0);
_bstartdemofromlistfolders = anywheresoftware.b4a.keywords.Common.False;
_currentbrightness = (float) (0);
_latitude = -1;
_longitude = -1;
_bstartslideshowfromother = anywheresoftware.b4a.keywords.Common.False;
_bgetpicinfofromother = anywheresoftware.b4a.keywords.Common.False;
_bcalledfromwidget = anywheresoftware.b4a.keywords.Common.False;
_bcalledfromwidgetforconfigwidgets = anywheresoftware.b4a.keywords.Common.False;
_bcalledfromwidgetforconfig = anywheresoftware.b4a.keywords.Common.False;
_bcalledfromshortcutforconfigslideshow = anywheresoftware.b4a.keywords.Common.False;
_bcalledfromshortcutforconfig = anywheresoftware.b4a.keywords.Common.False;
// Each widget size keeps an aspect ratio of about 3:2, for example 318 / 212 = 1.5 and 148 / 98 ≈
// 1.51. Changing one side without the other will stretch or crop the picture.
_widget1picwidth = (int) (148);
_widget1picheight = (int) (98);
_widget2picwidth = (int) (318);
_widget2picheight = (int) (212);
_widget3picwidth = (int) (397);
_widget3picheight = (int) (264);
// The two list screens share one priority and the service gets a higher one. The values 5 and 10
// equal Thread.NORM_PRIORITY and Thread.MAX_PRIORITY, and the valid Thread range is 1 to 10.
_threadcreatethumbsprioritylistfolders = (int) (5);
_threadcreatethumbsprioritylistfiles = (int) (5);
_threadcreatethumbspriorityfullscreenpicservice = (int) (10);
_screenrealsizex = (int) (0);
_screenrealsizey = (int) (0);
_screensizex = (int) (0);
_screensizey = (int) (0);
_activityoriginalsizey = (int) (0);
_apiversion = (int) (0);
_hiddenfilesprefix = "cb56_HF_";
_myphone = new anywheresoftware.b4a.phone.Phone();
_vibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
// Colors.RGB returns an opaque ARGB int, so white is 0xFFFFFFFF (-1 as an int) and black is
// 0xFF000000.
_color_lightblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (164),(int) (192));
_color_blue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (14),(int) (116),(int) (191));
_color_orange = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (238),(int) (153),(int) (0));
_color_red = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (217),(int) (67),(int) (52));
_color_black = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0));
_color_white = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255));
_color_gray = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (200));
_color_darkblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (30));
_color_green = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (101),(int) (158),(int) (53));
_color_darkgreen = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (4),(int) (95),(int) (80));
_color_cyan = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (21),(int) (169),(int) (145));
_color_darkcyan = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (65),(int) (90),(int) (95));
_color_yellow = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (0));
_color_blue_ukraine = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (37),(int) (92),(int) (164));
_color_yellow_ukraine = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (252),(int) (213),(int) (1));
// Each status-bar colour is the matching colour above, or a darker shade of it. For example,
// orange 238,153,0 becomes 191,123,0, and gray 200 becomes 128.
_color_statusbar_lightblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (148),(int) (172));
_color_statusbar_blue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (14),(int) (91),(int) (147));
_color_statusbar_orange = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (123),(int) (0));
_color_statusbar_red = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (182),(int) (49),(int) (30));
_color_statusbar_black = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0));
_color_statusbar_white = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255));
_color_statusbar_gray = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (128),(int) (128));
_color_statusbar_darkblue = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (35));
_color_statusbar_green = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (82),(int) (127),(int) (44));
_color_statusbar_darkgreen = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (3),(int) (77),(int) (64));
_color_statusbar_cyan = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (17),(int) (134),(int) (115));
_color_statusbar_darkcyan = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (71),(int) (77));
// A colour value of 0 is fully transparent in ARGB, so these two fields draw nothing until they
// are assigned.
_color_paneltitle = (int) (0);
_color_statusbar = (int) (0);
_options1_configuregridcolumns = anywheresoftware.b4a.keywords.Common.False;
_maxmemory = (float) (0);
_maxmemory_soglia = (float) (51200000);
_maxmemory_divisore = (int) (2);
_precstartingintenturi = "";
_maxpicsinfolderpiutolleranza = (int) (0);
_maxpicsinfoldertolleranza = (float) (0);
_options1_configuremaxpicsinfolder = anywheresoftware.b4a.keywords.Common.False;
_options1_configurecompressquality = anywheresoftware.b4a.keywords.Common.False;
_servicedestroy = anywheresoftware.b4a.keywords.Common.False;
_sql2 = new anywheresoftware.b4a.sql.SQL();
_rsimage = new com.rootsoft.imageprocessing.RSImageProcessing();
_numfilesforprogressbar = (int) (0);
_folderlistresult = new anywheresoftware.b4a.objects.collections.List();
_thumbscompressquality = (int) (0);
_screensize = 0;
_extsd = "";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_shortcutslastxpos_portrait = (float) (0);
_shortcutslastypos_portrait = (float) (0);
_shortcutslastxpos_landscape = (float) (0);
_shortcutslastypos_landscape = (float) (0);
_setcurrentbrightnessdelay = (int) (0);
_deviceapi = "";
_screensizex_landscape = (int) (0);
_screensizex_portrait = (int) (0);
_screensizey_landscape = (int) (0);
_screensizey_portrait = (int) (0);
_screenrealsizex_landscape = (int) (0);
_screenrealsizex_portrait = (int) (0);
_screenrealsizey_landscape = (int) (0);
_screenrealsizey_portrait = (int) (0);
_hascamera = anywheresoftware.b4a.keywords.Common.False;
_appfromgoogleplay = anywheresoftware.b4a.keywords.Common.False;
_appfromgoogleplay_tested = anywheresoftware.b4a.keywords.Common.False;
// These strings match Android's Bitmap.CompressFormat constant names, which are upper-case, so the
// case must not change.
_thumbsformat_png = "PNG";
_thumbsformat_jpeg = "JPEG";
_modifypicforshowpic_zoomajust = (float) (0);
_settings_showmsgimportfolders = "";
_settings_thumbsroundborderwidth = "";
_settings_thumbsroundcornersradius = "";
_settings_thumbsroundcornersradiusgrid = "";
_settings_thumbsroundbordercolor = "";
_settings_showmsgvideocompress = "";
// The date part of this value is separated by colons, not hyphens as in _appscadenza.
_olderdate = "1800:01:01 00:00:00";
_playvideofpath = "";
_playvideofname = "";
_bcalledplayvideofrommain = anywheresoftware.b4a.keywords.Common.False;
_bcalledplayvideofromlistfolders = anywheresoftware.b4a.keywords.Common.False;
_bcalledplayvideofromlistfiles = anywheresoftware.b4a.keywords.Common.False;
_settings_language = "";
_settings_language_always_en = "";
// Both durations are in milliseconds, and the long toast lasts twice as long as the short one.
_bctoastshortdurationms = (int) (2000);
_bctoastlongdurationms = (int) (4000);
// DipToCurrent converts 1000 dip to pixels at the current density, for example 2000 px at density
// 2.0. The result is computed once, when this method runs.
_bctoastmaxheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000));
_dirdefaultexternal = "";
return "";
}
}
