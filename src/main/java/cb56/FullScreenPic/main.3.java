package cb56.FullScreenPic;

import adr.splashfadelibrary.splashfade;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import de.amberhome.quickaction.ICSMenu;

public class main extends Activity implements B4AActivity{
	public static int _primavoltavideo;
	public static boolean _menudynamic_openlastpic;
	public static boolean _menudynamic_openlastfolder;
	public static boolean _menudynamic_opencamerafolder;
	public static boolean _menudynamic_startslideshow;
	public static String _startingintenturi = "";
	public static Timer _timerthumb;
	public static RuntimePermissions _rp;
	public static int _animationduration_enhancedtransitionpics;
	public static int _animationduration_enhancedtransitionpicsfast;
	public static int _animationduration_touch_enhancedtransitionpics;
	public static int _animationduration_touch_enhancedtransitionpicsfast;
	public static int _animationduration_first_last_enhancedtransitionpics;
	public static int _animationduration_alpha_enhancedtransitionpics;
	public static int _animationduration_alpha_enhancedtransitionpicsfast;
	public static int _animationduration_slideshowshowpic_enhancedtransitionpics;
	public static int _animationduration_slideshowshowpic_enhancedtransitionpicsfast;
	public static int _animationduration_slideshowhidepic_enhancedtransitionpics;
	public static int _animationduration_slideshowhidepic_enhancedtransitionpicsfast;
	public static boolean _stopslideshowrequired;
	public static boolean _splashcomplete;
	public static boolean _panelshortcuts_button_clicked;
	public static boolean _showpicforceanimation;
	public static int _listviewfilescurrfileindex;
	public static boolean _bdemoslideshow;
	public static boolean _bscrollthumbnails;
	public static boolean _bkeybackpressed;
	public static float _shortcutslastxpos;
	public static float _shortcutslastypos;
	public static main mostCurrent;
	public static BA processBA;
	ActivityWrapper _activity;
	BA activityBA;
	 public List _listviewfiles = null;
	 public pinchzoomandmove _pz = null;
	 public ICSMenu _ahquickaction3dmenu = null;
	 public CanvasWrapper.BitmapWrapper _backgroundbitmap = null;
	 public ImageViewWrapper _appimgsplash = null;
	 public splashfade _myfade = null;
	 public listfolders _listfolders = null;
	 public listfiles _listfiles = null;
	 public options1 _options1 = null;
	 public gl _gl = null;
	 public fullscreenpicservice _fullscreenpicservice = null;
	 public playvideo _playvideo = null;
	 public videocompress _videocompress = null;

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
							// This busy-waits while pumping events. The loop exits only when
							// _splashcomplete becomes true, and this method never sets it. If that
							// never happens, resume never continues.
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
}
