package cb56.FullScreenPic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class main extends Activity implements B4AActivity {
    public static int _panelshortcuts_max_bottom;
    public static int _panelshortcuts_max_left;
    public static int _panelshortcuts_max_right;
    public static int _panelshortcuts_max_top;
    public static boolean _panelshortcuts_mover_clicked;
    public static int _panelshortcutsbigheight;
    public static int _panelshortcutsheight;
    public static int _panelshortcutsmoverheight;
    public static int _panelshortcutssmallheight;
    public static int _panelshortcutswidth;
    public static float _shortcutslastxpos;
    public static float _shortcutslastypos;
    public static main mostCurrent;
    ActivityWrapper _activity;
    BA activityBA;
    public PanelWrapper _panelshortcuts = null;
    public draggableview _draggableviewpanelshortcuts = null;
    public gl _gl = null;

    /**
     * Scales the picture for widget 1, 2 or 3 and writes it as a JPEG at quality 100 to fileName
     * in gl._dirdefaultexternal. Any other widgetNumber skips the scaling step, but the framing
     * and writing still happen. Uses mostCurrent.activityBA, so an activity instance must be
     * current.
     */
    public static String _createwidgetpic(int widgetNumber, B4XViewWrapper.B4XBitmapWrapper bitmap, String fileName) throws Exception {
        // Scale the picture to the widget's size, swapping width and height for portrait pictures
        if (widgetNumber == 1) {
            // A square picture takes the width-first branch, the same as a landscape one.
            if (bitmap.getWidth() >= bitmap.getHeight()) {
                // The picture is first scaled with createScaledBitmap, and then that result is
                // passed through gl._resizeimage at the same target size.
                B4XViewWrapper.B4XBitmapWrapper scaled = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        gl._rsimage.createScaledBitmap(bitmap.getObject(), gl._widget1picwidth, gl._widget1picheight, true));
                CanvasWrapper.BitmapWrapper source = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        (Bitmap) scaled.getObject());
                bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) gl._resizeimage(mostCurrent.activityBA, source, gl._widget1picwidth, gl._widget1picheight).getObject());
            } else {
                // Width and height are swapped here, so a portrait picture gets the target's long
                // side as its height.
                B4XViewWrapper.B4XBitmapWrapper scaled = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        gl._rsimage.createScaledBitmap(bitmap.getObject(), gl._widget1picheight, gl._widget1picwidth, true));
                CanvasWrapper.BitmapWrapper source = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        (Bitmap) scaled.getObject());
                bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) gl._resizeimage(mostCurrent.activityBA, source, gl._widget1picheight, gl._widget1picwidth).getObject());
            }
        } else if (widgetNumber == 2) {
            if (bitmap.getWidth() >= bitmap.getHeight()) {
                B4XViewWrapper.B4XBitmapWrapper scaled = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        gl._rsimage.createScaledBitmap(bitmap.getObject(), gl._widget2picwidth, gl._widget2picheight, true));
                CanvasWrapper.BitmapWrapper source = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        (Bitmap) scaled.getObject());
                bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) gl._resizeimage(mostCurrent.activityBA, source, gl._widget2picwidth, gl._widget2picheight).getObject());
            } else {
                B4XViewWrapper.B4XBitmapWrapper scaled = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        gl._rsimage.createScaledBitmap(bitmap.getObject(), gl._widget2picheight, gl._widget2picwidth, true));
                CanvasWrapper.BitmapWrapper source = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        (Bitmap) scaled.getObject());
                bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) gl._resizeimage(mostCurrent.activityBA, source, gl._widget2picheight, gl._widget2picwidth).getObject());
            }
        } else if (widgetNumber == 3) {
            if (bitmap.getWidth() >= bitmap.getHeight()) {
                B4XViewWrapper.B4XBitmapWrapper scaled = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        gl._rsimage.createScaledBitmap(bitmap.getObject(), gl._widget3picwidth, gl._widget3picheight, true));
                CanvasWrapper.BitmapWrapper source = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        (Bitmap) scaled.getObject());
                bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) gl._resizeimage(mostCurrent.activityBA, source, gl._widget3picwidth, gl._widget3picheight).getObject());
            } else {
                B4XViewWrapper.B4XBitmapWrapper scaled = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        gl._rsimage.createScaledBitmap(bitmap.getObject(), gl._widget3picheight, gl._widget3picwidth, true));
                CanvasWrapper.BitmapWrapper source = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                        (Bitmap) scaled.getObject());
                bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) gl._resizeimage(mostCurrent.activityBA, source, gl._widget3picheight, gl._widget3picwidth).getObject());
            }
        }
        // The frame and rounded corners are applied only while this setting is "0". Otherwise the
        // scaled bitmap is written unchanged.
        if (gl._settings_nowidgetscale.equals("0")) {
            // The setting may hold a decimal. It is truncated, so "2.7" becomes 2, and on a screen
            // of 7 or more it is then tripled to 6.
            int frameSize = (int) Double.parseDouble(gl._settings_widgetsframesize);
            // Larger screens get a thicker frame
            if (gl._screensize >= 7.0) {
                frameSize *= 3;
            }
            // Only widget 1 caps the frame, at 15 on large screens and 5 otherwise. Widgets 2 and
            // 3 keep the uncapped value.
            if (widgetNumber == 1) {
                if (gl._screensize >= 7.0) {
                    if (frameSize > 15) {
                        frameSize = 15;
                    }
                } else if (frameSize > 5) {
                    frameSize = 5;
                }
                int cornerRadius = gl._screensize >= 7.0 ? Common.DipToCurrent(20) : Common.DipToCurrent(9);
                BA ba = mostCurrent.activityBA;
                bitmap = gl._createroundrectbitmap(ba, bitmap, cornerRadius, gl._getwidgetsframecolor(ba),
                        frameSize * Common.DipToCurrent(1));
            } else if (widgetNumber == 2) {
                int cornerRadius = Common.DipToCurrent(20);
                BA ba = mostCurrent.activityBA;
                bitmap = gl._createroundrectbitmap(ba, bitmap, cornerRadius, gl._getwidgetsframecolor(ba),
                        frameSize * Common.DipToCurrent(1));
            } else if (widgetNumber == 3) {
                int cornerRadius = Common.DipToCurrent(20);
                BA ba = mostCurrent.activityBA;
                bitmap = gl._createroundrectbitmap(ba, bitmap, cornerRadius, gl._getwidgetsframecolor(ba),
                        frameSize * Common.DipToCurrent(1));
            }
            CanvasWrapper.BitmapWrapper framed = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    (Bitmap) bitmap.getObject());
            // The last two arguments are passed as 0 after the rounded frame is drawn.
            bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                    (Bitmap) _setwidgetsthumbsrounded(framed, gl._getwidgetsframecolor(mostCurrent.activityBA), 0, 0)
                    .getObject());
        }
        File.OutputStreamWrapper out = File.OpenOutput(gl._dirdefaultexternal, fileName, false);
        bitmap.WriteToStream(out.getObject(), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
        out.Close();
        return "";
    }

    /**
     * Replaces the last picture of each widget with a bundled placeholder. Only the exact,
     * case-sensitive "VIDEO" selects the movie image; every other value selects the not-an-image
     * placeholder.
     */
    public static String _createwidgetslastpic(String mediaType) throws Exception {
        String assetName;
        if (mediaType.equals("VIDEO")) {
            assetName = "movie480.png";
        } else {
            assetName = "notimage512.png";
        }
        // A widget is redrawn only when its action setting is "0" and its flag file exists. Each
        // widget loads its own copy of the asset because _createwidgetpic replaces the bitmap it
        // is given.
        if (gl._settings_widget1action.equals("0")) {
            if (File.Exists(gl._dirdefaultexternal, new StringBuilder().append("widget1").append(".flag").toString())) {
                _createwidgetpic(1,
                        (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) Common.LoadBitmap(File.getDirAssets(), assetName).getObject()),
                        new StringBuilder().append("widget1").append("_LastPic.png").toString());
            }
        }
        if (gl._settings_widget2action.equals("0")) {
            if (File.Exists(gl._dirdefaultexternal, new StringBuilder().append("widget2").append(".flag").toString())) {
                _createwidgetpic(2,
                        (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) Common.LoadBitmap(File.getDirAssets(), assetName).getObject()),
                        new StringBuilder().append("widget2").append("_LastPic.png").toString());
            }
        }
        if (gl._settings_widget3action.equals("0")) {
            if (File.Exists(gl._dirdefaultexternal, new StringBuilder().append("widget3").append(".flag").toString())) {
                _createwidgetpic(3,
                        (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                        (Bitmap) Common.LoadBitmap(File.getDirAssets(), assetName).getObject()),
                        new StringBuilder().append("widget3").append("_LastPic.png").toString());
            }
        }
        return "";
    }

    /**
     * Click handler for the shortcut panel's mover. It flips the stored big/small setting and
     * rebuilds the panel at its old position.
     */
    public static String _dv_click() throws Exception {
        gl._myvibrate(mostCurrent.activityBA, 5L);
        // Settings are re-read first, so the toggle flips the stored value rather than a stale one
        // in memory.
        gl._readsettings(mostCurrent.activityBA);
        int top = mostCurrent._panelshortcuts.getTop();
        int left = mostCurrent._panelshortcuts.getLeft();
        // Toggle between the small and big shortcut panel, keeping its bottom edge in place
        int heightChange;
        if (gl._settings_shortcutsbig.equals("0")) {
            gl._settings_shortcutsbig = "1";
            // Growing gives a negative change, so the top moves up. With big 300 and small 200, a
            // top of 500 becomes 400.
            heightChange = (_panelshortcutsbigheight - _panelshortcutssmallheight) * -1;
        } else {
            gl._settings_shortcutsbig = "0";
            heightChange = _panelshortcutsbigheight - _panelshortcutssmallheight;
        }
        // The new size is saved before the panel is rebuilt.
        gl._savesettings(mostCurrent.activityBA);
        _hideshortcuts();
        _hidethumbnails(true);
        _panelshortcuts_mover_clicked = true;
        double activityWidth = mostCurrent._activity.getWidth();
        // The panel is rebuilt at a point below the visible screen, and then moved to the
        // remembered left and adjusted top.
        _showshortcuts((float) (activityWidth / 2.0), mostCurrent._activity.getHeight() + Common.DipToCurrent(1000));
        mostCurrent._panelshortcuts.setLeft(left);
        int newTop = top + heightChange;
        // Only the panel's top is clamped to 0. _dv_move below still receives the unclamped
        // newTop.
        if (newTop < 0) {
            mostCurrent._panelshortcuts.setTop(0);
        } else {
            mostCurrent._panelshortcuts.setTop(newTop);
        }
        // The drag helper is cleared and set up again with the panel object and the max bounds.
        mostCurrent._draggableviewpanelshortcuts._clear();
        _dv_move(left, newTop);
        mostCurrent._draggableviewpanelshortcuts._initialize(mostCurrent.activityBA, mostCurrent._activity,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._panelshortcuts.getObject()), _panelshortcuts_max_top,
                _panelshortcuts_max_bottom, _panelshortcuts_max_left, _panelshortcuts_max_right, getObject(), "Dv");
        // The panel is brought to the front so that it stays above the thumbnails and other views.
        mostCurrent._panelshortcuts.BringToFront();
        return "";
    }

    /**
     * Records the panel's horizontal centre and its bottom edge, including the mover. With left
     * 100, width 200, top 50, height 300 and mover 40, this gives x 200 and y 390.
     */
    public static String _dv_move(float left, float top) throws Exception {
        double x = left;
        double width = _panelshortcutswidth;
        _shortcutslastxpos = (float) (x + width / 2.0);
        _shortcutslastypos = top + _panelshortcutsheight + _panelshortcutsmoverheight;
        // The position is stored per orientation. A square activity counts as landscape.
        if (mostCurrent._activity.getHeight() > mostCurrent._activity.getWidth()) {
            gl._shortcutslastxpos_portrait = _shortcutslastxpos;
            gl._shortcutslastypos_portrait = _shortcutslastypos;
        } else {
            gl._shortcutslastxpos_landscape = _shortcutslastxpos;
            gl._shortcutslastypos_landscape = _shortcutslastypos;
        }
        return "";
    }

    public static String _finish() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }
}
