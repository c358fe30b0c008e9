package cb56.FullScreenPic;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class main extends Activity implements B4AActivity {
	public static String _lastmusicplayed = "";
	public static int _listmusicindex;
	public static MediaPlayerWrapper _myplayer;
	public static boolean _showpicinfomanualwithanimation;
	public static Timer _timershowzoom;
	public static float _zoom;
	public static float _zoomallimage;
	public static main mostCurrent;
	public static BA processBA;
	ActivityWrapper _activity;
	BA activityBA;
	public LabelWrapper _lblzoom = null;
	public List _listmusicfname = null;
	public gl _gl = null;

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
}
