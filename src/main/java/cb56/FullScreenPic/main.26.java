package cb56.FullScreenPic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import com.rootsoft.imageprocessing.RSImageProcessing;

import flm.b4a.animationplus.AnimationPlusWrapper;

public class main extends Activity implements B4AActivity {
    public static int _animationduration_alpha_enhancedtransitionpics;
    public static int _animationduration_alpha_enhancedtransitionpicsfast;
    public static int _animationduration_enhancedtransitionpics;
    public static int _animationduration_enhancedtransitionpicsfast;
    public static int _animationduration_slideshowshowpic_enhancedtransitionpics;
    public static int _animationduration_slideshowshowpic_enhancedtransitionpicsfast;
    public static boolean _bdemoslideshow;
    public static boolean _btestinstaller;
    public static int _imvheightiniziale;
    public static int _imvwidthiniziale;
    public static int _listviewfilescurrfileindex;
    public static boolean _showpicforceanimation;
    public static boolean _slideshowrunning;
    public static boolean _stopslideshowrequired;
    public static Timer _timergif;
    public static float _zoom;
    public static float _zoomallimage;
    public static float _zoominiziale;
    public static main mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    public List _listviewfiles = null;
    public pinchzoomandmove _pz = null;
    public ImageViewWrapper _imv = null;
    public LabelWrapper _lblzoom = null;
    public ImageViewWrapper _appimgsplash = null;
    public LabelWrapper _lblpicinfo = null;
    public ImageViewWrapper _imgstarpicinfo = null;
    public ImageViewWrapper _imgmapsinfo = null;
    public ImageViewWrapper _imvexit = null;
    public gl _gl = null;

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
}
