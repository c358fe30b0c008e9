package cb56.FullScreenPic;

import android.app.Activity;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;

/**
 * Activity that shows a picture full screen. Its static click handlers reach the live instance
 * through mostCurrent.
 */
public class main extends Activity implements B4AActivity {
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
    public static boolean _showpicforceanimation = false;
    public static boolean _panelshortcuts_button_clicked = false;
    public static boolean _startfromshortcutsbutton = false;
    /**
     * Last position where the shortcuts panel was shown. Failed and finished rotations reopen the
     * panel there.
     */
    public static float _shortcutslastxpos;
    public static float _shortcutslastypos;
    public ImageViewWrapper _imv = null;
    public gl _gl = null;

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

}
