package cb56.FullScreenPic;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Full-screen picture activity; the zoom state lives in static fields and the handlers reach the
 * live instance through mostCurrent.
 */
public class main extends Activity implements B4AActivity {
    public static Timer _changescaletimer;
    public static int _imvheightiniziale;
    public static int _imvwidthiniziale;
    public static float _zoom;
    public static float _zoomallimage;
    public static float _zoominiziale;
    public static main mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    public pinchzoomandmove _pz = null;
    public ImageViewWrapper _imv = null;
    public LabelWrapper _lblzoom = null;
    public listfolders _listfolders = null;
    public listfiles _listfiles = null;
    public gl _gl = null;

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
}
