package cb56.FullScreenPic;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;

import de.amberhome.quickaction.ActionItem;
import de.amberhome.quickaction.ICSMenu;

/**
 * Activity driven through B4A. Its static members hold state shared across instances, and its
 * instance fields are reached through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Static handle to the running instance. The static methods here, such as _setmenu, reach
	 * every instance field through it.
	 */
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

/**
 * Java starts each of these ids at 0. Each ActionItem receives the id's value when it is built, so
 * the ids must hold their final values before the first _setmenu call. Assigning one later does
 * not change an item already added.
 */
public static int _actionid_menu_back;
public static int _actionid_menu_changescale;
public static int _actionid_menu_contest_sortlist;
public static int _actionid_menu_contestback;
public static int _actionid_menu_contestchangescale;
public static int _actionid_menu_contestdeletefile;
public static int _actionid_menu_contestgoto;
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
 * Declared null. _setmenu calls Initialize on each, so each must be assigned an ICSMenu object
 * before _setmenu first runs.
 */
public ICSMenu _ahquickaction3dmenu = null;
public ICSMenu _ahquickaction3dmenugoto = null;
public ICSMenu _ahquickaction3dmenusort = null;
public ICSMenu _ahquickaction3dmenulongclick = null;
public ICSMenu _ahquickaction3dmenumaps = null;
public ICSMenu _ahquickaction3dmenuwidgetfavoritepic = null;
public ICSMenu _ahquickaction3dmenurotate = null;
/**
 * Static, so one value is shared by every instance of main and outlives any one of them. The seven
 * menus it guards are instance fields reached through mostCurrent. Once the flag is true, _setmenu
 * builds no menus for whichever instance mostCurrent points at.
 */
public static boolean _bmenucreated = false;
/**
 * Same rule as the menus: each must hold a ButtonWrapper before _setmenu runs, because
 * IsInitialized is called on it first.
 */
public ButtonWrapper _buttonformenu = null;
public ButtonWrapper _buttonformenusort = null;
public cb56.FullScreenPic.gl _gl = null;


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
}
