package cb56.FullScreenPic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import flm.b4a.animationplus.AnimationPlusWrapper;
import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

    public static int _animationduration_slideshowhidepic_enhancedtransitionpics;
    public static int _animationduration_slideshowhidepic_enhancedtransitionpicsfast;
    public static boolean _bdemoslideshow;
    public static boolean _bfirstslide;
    public static boolean _bscrollthumbnails;
    public static int _listviewfilescurrfileindex;
    public static int _panelthumbnailsleft;
    public static int _panelthumbnailstop;
    public static boolean _showpicforceanimation;
    public static boolean _slideshowrunning;
    public static boolean _stopslideshowrequired;
    public static boolean _thumbnailsscrollview2d_scrolltoitem;
    public static int _thumbnailsscrollview2d_scrolltoitem_item;
    public static boolean _thumbnailsscrollview2d_scrolltotheend;
    public static Timer _timerslideshow;
    public static Timer _timerthumb;
    public static Timer _timerzoomminus;
    public static int _volumemusicprecedente;
    public static float _zoom;
    public static float _zoomallimage;

    public List _listviewfiles = null;
    public pinchzoomandmove _pz = null;
    public ImageViewWrapper _imv = null;
    public PanelWrapper _panelforslideshow = null;
    public LabelWrapper _lblzoom = null;
    public Phone.PhoneWakeState _pphonewakestate = null;
    public LabelWrapper _lblpicinfo = null;
    public ImageViewWrapper _imgstarpicinfo = null;
    public ImageViewWrapper _imgmapsinfo = null;
    public ImageViewWrapper _imvexit = null;
    public bctoast _toast = null;
    public gl _gl = null;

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

static class WaitForLayout implements Runnable {
	public void run() {
		// Nothing to do once the first layout is handled, or when no activity is current.
		if (afterFirstLayout)
			return;
        if (mostCurrent == null)
        {
            return;
        }
        
		// Polls every 5 ms until the layout has a width. The layout params are then pinned to the
		// measured size before afterFirstLayout runs, and only once.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		} else {
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
            // The event name gets the "_click" suffix, and the item title is passed as the sender.
            // The click is always reported as handled.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");

            return true;
		}
	}

    private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode1) {
			// A null result counts as consumed. Only an explicit false is treated as unhandled.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode1);
			if (res != null && !res) {
				// Back key not consumed by the activity: close it
				if (keyCode1 == 4) {
                    finish();
                    return true;
                }
				return false;
			}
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
			main current = mostCurrent;
			// The resume runs only for the activity that is still mostCurrent.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
	}

/**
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
}
}
