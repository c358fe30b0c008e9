/*
 * Checks the viewer's info features and its menus: the quick info box, the file info dialog, the
 * favourite star, widget favourite pictures, map intents from EXIF GPS, the thumbnail strip, the
 * shortcut button pad, and the long-click, main and sub menus. Pictures are opened by a VIEW
 * intent through open, which also switches off the long-touch tips. Menus are popups: rows reads
 * the latest popup's rows, menu clicks one by title, shownMenu reads the titles and closes the
 * popup, and pick opens the long-click menu with the Menu key and walks a path. Dialogs are
 * answered with answerReading, which must be called before the action that opens them; it polls
 * the main looper and leaves the dialog's text in an array for the test to read afterwards.
 */
package cb56.FullScreenPic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.location.Address;
import android.location.Geocoder;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** Picture info, favourites, maps, thumbnails, the button pad and the menus. */
public class InfoJobsTest extends AppTest {
    /** Writes EXIF date and camera tags (and GPS tags when asked) into a test picture. */
    private static void exif(File f, boolean gps) throws Exception {
        // Every picture gets the same default date unless a test passes its own.
        exif(f, "2021:07:15 10:20:30", gps);
    }

    private static void exif(File f, String date, boolean gps) throws Exception {
        ExifInterface e = new ExifInterface(f.getPath());
        e.setAttribute(ExifInterface.TAG_DATETIME, date);
        e.setAttribute(ExifInterface.TAG_MAKE, "Acme");
        e.setAttribute(ExifInterface.TAG_MODEL, "Cam1");
        e.setAttribute(ExifInterface.TAG_F_NUMBER, "2.8");
        e.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, "200");
        if (gps) {
            // Degrees, minutes and seconds as rationals: 48 + 51/60 + 30/3600 = 48.858333, and
            // longitude 2 + 21/60 = 2.35; the map tests match these numbers.
            e.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "48/1,51/1,3000/100");
            e.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
            e.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "2/1,21/1,0/1");
            e.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        }
        // saveAttributes rewrites the file with the new tags.
        e.saveAttributes();
    }

    /** Opens the picture as a VIEW intent from another app would; the long-press tips are off. */
    private main open(String name) throws Exception {
        return open(new File(camera, name));
    }

    private main open(File f) throws Exception {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.fromFile(f));
        // Setting the class name sends the intent straight to main.
        i.setClassName(app, main.class.getName());
        main m = start(i);
        // The setting is changed only after start and then saved, so later long-presses open menus
        // instead of tips.
        gl._settings_mainshowmsglongtouch = "0";
        gl._savesettings(m.activityBA);
        return m;
    }

    /** A finger held on the view at (x, y) of the activity until the long-press fires. */
    private static void longPress(View v, float x, float y) {
        int[] at = new int[2];
        // (x, y) are window coordinates; the view's offset in the window is subtracted, because
        // MotionEvents sent to a view use its own coordinates.
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0));
        // The finger is held for 1500 ms of looper time before UP, which is long enough for the
        // long-press to fire.
        idle(1500);
        // UP keeps the same down time, so it ends the same gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - at[0], y - at[1], 0));
        idle(1000);
    }

    /** The rows (icon, title) of the quick-action menu that shows now, or none. */
    private static ViewGroup[] rows() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // With no popup, or one already closed, the result is empty, so menu fails and shownMenu
        // returns "".
        if (p == null || !p.isShowing()) return new ViewGroup[0];
        // The rows are the children of the content view's first child; in each row, child 1 holds
        // the title.
        ViewGroup list = (ViewGroup) ((ViewGroup) p.getContentView()).getChildAt(0);
        ViewGroup[] r = new ViewGroup[list.getChildCount()];
        for (int i = 0; i < r.length; i++) r[i] = (ViewGroup) list.getChildAt(i);
        return r;
    }

    private static String title(ViewGroup row) {
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    /** Clicks the item with that title in the quick-action menu that shows now. */
    private static void menu(String title) {
        for (ViewGroup row : rows())
            if (title(row).equals(title)) {
                // The first row with a matching title is clicked; the idle lets the action or the
                // next popup appear.
                row.performClick();
                idle(1500);
                return;
            }
        fail("no item " + title);
    }

    /** The titles of the quick-action menu that shows now ("" when none); the menu is closed. */
    private static String shownMenu() {
        StringBuilder sb = new StringBuilder();
        for (ViewGroup row : rows()) sb.append(title(row)).append('|');
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Dismissing means the next rows call sees only a popup opened after this one.
        if (p != null) p.dismiss();
        return sb.toString();
    }

    private static View v(Object view) {
        return (View) view;
    }

    private static String toast(main m) {
        return ((TextView) m._toast._pnl.getObject()).getText().toString();
    }

    /** Reads the message (or title) of the next modal dialog once it shows, then answers it with the button. */
    private static String[] answerReading(int button) {
        // A one-element array lets the Runnable store the text that the caller reads after the
        // looper has run.
        String[] text = {null};
        Handler h = new Handler(Looper.getMainLooper());
        // The dialog showing now is remembered so it is not mistaken for the new one.
        android.app.Dialog old = ShadowDialog.getLatestDialog();
        h.post(new Runnable() {
            public void run() {
                AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
                // Re-posts itself every 10 ms until a different, showing AlertDialog exists; it
                // only runs while the test idles the main looper.
                if (d == null || d == old || !d.isShowing()) { h.postDelayed(this, 10); return; }
                CharSequence t = shadowOf(d).getMessage();
                // The message is used when it is not empty; otherwise the title is used.
                text[0] = String.valueOf(t != null && t.length() > 0 ? t : shadowOf(d).getTitle());
                d.getButton(button).performClick();
            }
        });
        return text;
    }

    /** The Menu key opens the long-click menu; then the items of the path are clicked in turn. */
    private static void pick(main m, String... path) {
        // Unlike in FileJobsTest, the key's return value is not checked; the popup that appears is
        // checked by menu.
        m.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        idle(500);
        for (String t : path) menu(t);
    }

    private static File thumbs(String dir) throws Exception {
        // The thumbnails path uses the folder id; the folder is not created here.
        return new File(gl._dirdefaultexternal + "/Thumbnails/" + gl._getidfolder(main.mostCurrent.activityBA, dir));
    }

    @Test
    public void v10QuickInfoBox() throws Exception {
        exif(new File(camera, "IMG_1.jpg"), true);
        main m = open("IMG_1.jpg");
        // PicInfoPersistent "1" (default): the box comes with the picture
        assertTrue(m._lblpicinfo.getVisible());
        String info = m._lblpicinfo.getText();
        // Size, dimensions, EXIF date and time, aperture and ISO must all be in the box.
        for (String s : new String[] {"KB", "640x480", "2021/07/15", "10:20:30", "F 2.8", "ISO 200"})
            assertTrue(s + " in " + info, info.contains(s));
        assertTrue(m._imgstarpicinfo.getVisible() && m._imvexit.getVisible() && m._imgmapsinfo.getVisible());
        // The maps icon uses the filled bitmap when the picture has GPS tags.
        assertSame(m._bitmapmapsinfo_filled_color.getObject(), m._imgmapsinfo.getBitmap());
        // a tap hides it
        v(m._lblpicinfo.getObject()).performClick();
        assertFalse(m._lblpicinfo.getVisible() || m._imgstarpicinfo.getVisible());
        // a long-press on the picture's top left shows it again
        View root = m.getWindow().getDecorView();
        // The spot a quarter of the way across and a tenth of the way down is the top-left area
        // that brings the box back.
        longPress(v(m._imv.getObject()), root.getWidth() / 4f, root.getHeight() / 10f);
        assertTrue(m._lblpicinfo.getVisible());
        // a long-press on the box ends its persistence and hides it
        v(m._lblpicinfo.getObject()).performLongClick();
        assertFalse(m._lblpicinfo.getVisible());
        // Settings are read back after the long-press to show that PICINFOPERSISTENT was saved as
        // 0.
        assertTrue(settings(m).contains("PICINFOPERSISTENT=0"));
        // the pad's button shows it and makes it persistent again
        v(m._buttontogglequickpicinfo.getObject()).performClick();
        idle(1000);
        assertTrue(m._lblpicinfo.getVisible());
        assertTrue(settings(m).contains("PICINFOPERSISTENT=1"));
    }

    @Test
    public void v11FileInfo() throws Exception {
        exif(new File(camera, "IMG_1.jpg"), false);
        main m = open("IMG_1.jpg");
        String[] text = answerReading(AlertDialog.BUTTON_POSITIVE);
        v(m._buttonviewfileinfo.getObject()).performClick();
        idle(1000);
        assertNotNull("no dialog", text[0]);
        // Every non-empty line from _getpicinfo, except "ACAPO" lines, must appear in the dialog's
        // text.
        for (String s : gl._getpicinfo(m.activityBA, gl._filepath, gl._filename))
            if (!s.isEmpty() && !s.equals("ACAPO")) assertTrue(s + " in " + text[0], text[0].contains(s));
        assertTrue(text[0].contains("Camera: Acme/Cam1"));
    }

    @Test
    public void v12StarMarksFavourite() throws Exception {
        main m = open("IMG_2.jpg");
        View star = v(m._imgstarpicinfo.getObject());
        star.performClick();
        // The star writes the two-dot favourite marker into the camera folder's thumbnails
        // directory.
        assertTrue(new File(thumbs(camera.getPath()), "..IMG_2.jpg").exists());
        assertSame(m._bitmapstar_filled_color.getObject(), m._imgstarpicinfo.getBitmap());
        pick(m, "Main Menu ...", "Sort ...", "Favorite"); // favourites first, then by name descending
        // Favourite IMG_2 comes first, then the rest by name descending: 3, 1.
        assertEquals(Arrays.asList("IMG_2.jpg", "IMG_3.jpg", "IMG_1.jpg"), m._listviewfiles.getObject());
        star.performClick();
        assertFalse(new File(thumbs(camera.getPath()), "..IMG_2.jpg").exists());
        assertSame(m._bitmapstar_empty_color.getObject(), m._imgstarpicinfo.getBitmap());
    }

    @Test
    public void v13WidgetFavouriteMenu() throws Exception {
        main m = open("IMG_1.jpg");
        File dde = new File(gl._dirdefaultexternal);
        v(m._imgstarpicinfo.getObject()).performLongClick();
        // The 2x1 item writes only widget1's picture file.
        menu("Set Widget 2x1 Favorite Pic");
        assertTrue(new File(dde, "widget1_FavoritePic.jpg").exists());
        assertFalse(new File(dde, "widget2_FavoritePic.jpg").exists());
        // The setting stores the folder and name joined by "/".
        assertTrue(settings(m).contains("WIDGET1FAVORITEPICFILENAMEANDPATH=" + camera + "/IMG_1.jpg"));
        assertTrue(toast(m).startsWith("To show your favorite Pic in Widgets"));
        pick(m, "Main Menu ...", "Set Widgets Favorite Pic", "Set All Widgets Favorite Pic");
        for (int i = 1; i <= 3; i++) assertTrue(new File(dde, "widget" + i + "_FavoritePic.jpg").exists());
        v(m._imgstarpicinfo.getObject()).performLongClick();
        menu("Clear All");
        assertEquals("All Widgets Favorite Pic Cleared", toast(m));
        for (int i = 1; i <= 3; i++) assertFalse(new File(dde, "widget" + i + "_FavoritePic.jpg").exists());
        // The trailing newline shows that the cleared value is empty, not just a prefix match.
        assertTrue(settings(m).contains("WIDGET1FAVORITEPICFILENAMEANDPATH=\n"));
    }

    @Test
    public void v14MapPin() throws Exception {
        exif(new File(camera, "IMG_1.jpg"), true);
        // The references are switched to S and W, so both coordinates must come out negative.
        ExifInterface e = new ExifInterface(new File(camera, "IMG_1.jpg").getPath()); // south and west: signed numbers
        e.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "S");
        e.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "W");
        e.saveAttributes();
        main m = open("IMG_1.jpg");
        // Set up before the click, because the warning appears on the first map request.
        answerReading(AlertDialog.BUTTON_POSITIVE); // the one-time Google Maps warning
        v(m._imgmapsinfo.getObject()).performClick();
        idle(500);
        Intent maps = nextStarted();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The pin URI is geo:0,0?q=<lat>,<lon>&z=16, with -48.858... and -2.35... worked out from
        // the rationals.
        assertTrue(maps.getDataString(), maps.getDataString().matches("geo:0,0\\?q=-48\\.858\\d*,-2\\.35\\d*&z=16"));
        pick(m, "Main Menu ...", "View in Map ...", "Search by Coordinates");
        assertTrue(nextStarted().getDataString().matches("geo:0,0\\?q=-48\\.858\\d*,-2\\.35\\d*&z=16"));
        String[] text = answerReading(AlertDialog.BUTTON_NEGATIVE); // "Clipboard"
        // The long-press opens a dialog whose negative button copies the coordinates.
        v(m._imgmapsinfo.getObject()).performLongClick();
        idle(500);
        assertTrue(text[0], text[0].contains("Latitude: -48.858") && text[0].contains("Longitude: -2.35"));
        android.content.ClipboardManager cb = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The clipboard holds "lat, lon" as a comma and a space between the two numbers.
        assertTrue(cb.getPrimaryClip().getItemAt(0).getText().toString().matches("-48\\.858\\d*, -2\\.35"));
        assertEquals("Gps Coordinates copied to clipboard", toast(m));
    }

    /** The device's geocoder finds one address anywhere. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Returns one Italian-locale address, "Champ de Mars", whatever the coordinates and
            // the max count.
            Address a = new Address(java.util.Locale.ITALY);
            a.setAddressLine(0, "Champ de Mars");
            return java.util.Collections.singletonList(a);
        }
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void v15ViewInMap() throws Exception {
        exif(new File(camera, "IMG_1.jpg"), true);
        main m = open("IMG_1.jpg");
        // With the warning switched off, no dialog comes before the map intent.
        gl._settings_showmsgmapswarning = "0";
        pick(m, "Main Menu ...", "View in Map ...", "Search by Coordinates");
        assertTrue(nextStarted().getDataString().matches("geo:0,0\\?q=48\\.858\\d*,2\\.35\\d*&z=16"));
        pick(m, "Main Menu ...", "View in Map ...", "Search by close Address");
        Intent maps = null;
        // The address result arrives late, so the test waits up to 200 rounds of a 10 ms sleep
        // plus an idle until an intent is started.
        for (int i = 0; i < 200 && maps == null; i++) { Thread.sleep(10); idle(10); maps = nextStarted(); }
        // The address line is added in parentheses after the coordinates.
        assertTrue(maps.getDataString(), maps.getDataString().endsWith(" (Champ de Mars)&z=16"));
        // a picture without GPS tags
        pick(m, "Main Menu ...", "Go to ...", "Next Pic");
        assertNotEquals("IMG_1.jpg", gl._filename);
        pick(m, "Main Menu ...", "View in Map ...");
        assertEquals("Sorry can't show Map, no GPS tags found.", toast(m));
    }

    /** The strip's item with that tag (a file index, or -1 / -2 for the arrows). */
    private static View thumb(main m, int tag) {
        ViewGroup p = (ViewGroup) m._thumbnailsscrollview2d.getPanel().getObject();
        // Only ImageViews carry the index tags; labels are skipped.
        for (int i = 0; i < p.getChildCount(); i++)
            if (p.getChildAt(i) instanceof android.widget.ImageView && Integer.valueOf(tag).equals(p.getChildAt(i).getTag()))
                return p.getChildAt(i);
        return null;
    }

    /** Whether the view's background is red (the current picture's mark) at its centre. */
    private static boolean red(View v) {
        // The background is drawn into a bitmap of the view's size, and a red channel above 100 at
        // the centre counts as marked.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.getBackground().setBounds(0, 0, v.getWidth(), v.getHeight());
        v.getBackground().draw(new android.graphics.Canvas(b));
        return android.graphics.Color.red(b.getPixel(v.getWidth() / 2, v.getHeight() / 2)) > 100;
    }

    /** The number shown on the strip's marked (current) thumbnail. */
    private static String marked(main m) {
        ViewGroup p = (ViewGroup) m._thumbnailsscrollview2d.getPanel().getObject();
        String n = null;
        for (int i = 0; i < p.getChildCount(); i++)
            if ("lblNumPic".equals(p.getChildAt(i).getTag()) && red(p.getChildAt(i))) {
                assertNull("two marked", n);
                n = ((TextView) p.getChildAt(i)).getText().toString();
            }
        return n;
    }

    @Test
    public void v16ThumbnailStrip() throws Exception {
        File dir = new File(camera.getParentFile(), "Many");
        dir.mkdirs();
        long now = System.currentTimeMillis();
        // 39 pictures, P00 to P38, each 16x12 and one minute older than the one before, so P00 is
        // newest and comes first.
        for (int i = 0; i < 39; i++) picture(dir, String.format("P%02d.jpg", i), 0xFF000000 | i * 5000, 16, 12).setLastModified(now - i * 60000L);
        File clip = new File(dir, "clip.mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[64]);
        // The clip is the oldest file, 100 minutes, so it comes last at index 39.
        clip.setLastModified(now - 100 * 60000L);
        main m = open(new File(dir, "P00.jpg"));
        // it opens by itself (LoadThumbnails "1"): the first 36 and the next arrow, the current one marked
        assertTrue(m._panelthumbnails.getVisible());
        // A page holds 36 thumbnails plus the next arrow, which is tagged -2.
        assertEquals(37, m._listthumbnails.getSize());
        assertEquals(-2, m._listthumbnails.Get(36));
        // Labels count from 1, so P00 at index 0 shows "1".
        assertEquals("1", marked(m));
        // the next arrow pages on and shows the page's first picture
        thumb(m, -2).performClick();
        idle(1500);
        assertEquals("P36.jpg", gl._filename);
        // The second page has the previous arrow, indexes 36 and 37, P38 at 38, and the clip at
        // 39.
        assertEquals(Arrays.asList(-1, 36, 37, 38, 39), m._listthumbnails.getObject());
        // a long-press tells its number and name
        thumb(m, 37).performLongClick();
        // Index 37 is P37, shown as number 38.
        assertEquals("38 - P37.jpg", toast(m));
        // a tap shows that picture
        thumb(m, 38).performClick();
        idle(1500);
        assertEquals("P38.jpg", gl._filename);
        assertEquals("39", marked(m));
        // a video opens playvideo
        thumb(m, 39).performClick();
        idle(500);
        assertEquals(playvideo.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("clip.mp4", gl._playvideofname);
        // the previous arrow goes back a page
        thumb(m, -1).performClick();
        idle(1500);
        // Going back a page shows P35, the last picture of the first page, index 35, so it is
        // numbered "36".
        assertEquals("P35.jpg", gl._filename);
        assertNotNull(thumb(m, 0));
        assertEquals("36", marked(m));
        View strip = v(m._thumbnailsscrollview2d.getObject());
        // A scroll position beyond thumbnail 30's left edge shows the strip scrolled to the marked
        // picture near the end of the page.
        assertTrue(strip.getScrollX() > thumb(m, 30).getLeft()); // scrolled to it
        // dragged back by a finger, the strip keeps its place when the star redraws it
        long t = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        // Moves from x 50 to 250 in 10-pixel steps, dragging the strip back toward its start.
        for (int x = 60; x <= 250; x += 10) strip.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 20, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 250, 20, 0));
        idle(1000);
        int x = strip.getScrollX();
        v(m._imgstarpicinfo.getObject()).performClick();
        idle(1000);
        // The strip object is fetched again after the redraw, and its scroll position must match
        // the one saved before the star was tapped.
        assertEquals(x, v(m._thumbnailsscrollview2d.getObject()).getScrollX());
    }

    /** A touch on the window at (x, y): down, moved by (dx, dy), up after ms (a drag also lasts 0.35 s of real
     *  time, as draggableview tells a tap from a drag by the wall clock). */
    private static void touch(main m, float x, float y, float dx, float dy, long ms) {
        View root = m.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Events go to the decor view in window coordinates, so views on top, such as the pad's
        // panel, get them first.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0 || dy != 0) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
            try { Thread.sleep(350); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        idle(ms);
        // UP carries the current uptime, so the press lasts as long as the idle of ms.
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(800);
    }

    private static float[] centre(Object view) {
        View v = (View) view;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Window coordinates of the view's centre, the form touch expects.
        return new float[] {at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    /** Presses the pad's button for ms (through the panel over it where there is one). The pad is opened
     *  first when closed (its reopening after a picture's fade-out waits on the wall clock). */
    private static void press(main m, anywheresoftware.b4a.objects.ViewWrapper<?> button, long ms) {
        View root = m.getWindow().getDecorView();
        // The right half of the picture is used, where a long-press opens the pad.
        if (!m._panelshortcuts.getVisible()) longPress(v(m._imv.getObject()), root.getWidth() * 3 / 4f, root.getHeight() / 2f);
        // The button must be inside the pad's panel; for help that is only true when the pad is
        // big.
        assertSame(m._panelshortcuts.getObject(), ((View) button.getObject()).getParent());
        float[] c = centre(button.getObject());
        touch(m, c[0], c[1], 0, 0, ms);
    }

    @Test
    public void v17ButtonPad() throws Exception {
        exif(new File(camera, "IMG_1.jpg"), true);
        // One day in the future makes IMG_1 the newest, so it is first under the default
        // time-descending sort.
        new File(camera, "IMG_1.jpg").setLastModified(System.currentTimeMillis() + 86400000L); // the first in the list
        main m = open("IMG_2.jpg");
        View root = m.getWindow().getDecorView();
        int w = root.getWidth(), h = root.getHeight();
        // a long-press on the right half opens the small pad
        longPress(v(m._imv.getObject()), w * 3 / 4f, h / 2f);
        assertTrue(m._panelshortcuts.getVisible());
        // The small pad leaves the help button without a parent.
        assertNull(v(m._buttonhelp.getObject()).getParent());
        // a tap on the mover makes it big, remembered in ShortcutsBig
        float[] mover = centre(m._bitmapmover.getObject());
        touch(m, mover[0], mover[1], 0, 0, 0);
        assertTrue(settings(m).contains("SHORTCUTSBIG=1"));
        assertSame(m._panelshortcuts.getObject(), v(m._buttonhelp.getObject()).getParent());
        // the mover drags it
        int left = m._panelshortcuts.getLeft(), top = m._panelshortcuts.getTop();
        mover = centre(m._bitmapmover.getObject());
        touch(m, mover[0], mover[1], 10, -40, 600);
        // The pad moves by exactly the drag: 10 right and 40 up.
        assertEquals(left + 10, m._panelshortcuts.getLeft());
        assertEquals(top - 40, m._panelshortcuts.getTop());
        assertTrue(m._panelshortcuts.getVisible());
        // each button does its action
        java.util.List<?> files = m._listviewfiles.getObject();
        // The index is read as a static field of main.
        int at = main._listviewfilescurrfileindex;
        press(m, m._buttonnext, 0);
        assertEquals(files.get(at + 1), gl._filename);
        press(m, m._buttonprevious, 0);
        assertEquals(files.get(at), gl._filename);
        String[] q = answerReading(AlertDialog.BUTTON_POSITIVE);
        press(m, m._buttonlastpic, 0);
        assertEquals("Go to Last Pic?", q[0]);
        assertEquals(files.get(files.size() - 1), gl._filename);
        q = answerReading(AlertDialog.BUTTON_POSITIVE);
        press(m, m._buttonfirstpic, 0);
        assertEquals("Go to First Pic?", q[0]);
        assertEquals(files.get(0), gl._filename);
        // The pad's menu button opens the long-click menu, which starts with the upgrade item.
        press(m, m._buttonmenu, 0);
        assertTrue(shownMenu().startsWith("Upgrade to the PRO version|Main Menu ...|"));
        press(m, m._buttontogglefullscreenpic, 0);
        assertTrue(settings(m).contains("NOFULLSCREENPIC=1"));
        boolean info = m._lblpicinfo.getVisible();
        press(m, m._buttontogglequickpicinfo, 0);
        assertNotEquals(info, m._lblpicinfo.getVisible());
        press(m, m._buttonrotatepic, 0);
        assertTrue(shownMenu().contains("Rotate Right|"));
        // Opening the rotate menu does not change the picture, which is still IMG_1 from First
        // Pic.
        assertEquals("IMG_1.jpg", gl._filename);
        press(m, m._buttonviewinmap, 0);
        assertTrue(shownMenu().contains("Search by Coordinates|"));
        q = answerReading(AlertDialog.BUTTON_POSITIVE);
        press(m, m._buttonviewfileinfo, 0);
        assertTrue(q[0].startsWith("File Size: "));
        // The neutral button answers No to the delete, so the file stays.
        q = answerReading(AlertDialog.BUTTON_NEUTRAL);
        press(m, m._buttondeletepic, 0);
        assertEquals("Delete IMG_1.jpg?", q[0]);
        assertTrue(new File(camera, "IMG_1.jpg").exists());
        q = answerReading(AlertDialog.BUTTON_POSITIVE);
        press(m, m._buttonhelp, 0);
        assertNotNull(q[0]);
        press(m, m._buttonsharepic, 0);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        press(m, m._buttonoptions, 0);
        assertEquals(options1.class.getName(), nextStarted().getComponent().getClassName());
        press(m, m._buttonshowthumbnails, 0);
        assertTrue(m._panelthumbnails.getVisible());
        float zoom = main._zoom;
        // The zoom buttons are held for 600 ms.
        press(m, m._buttonzoomplus, 600);
        assertTrue(main._zoom > zoom);
        zoom = main._zoom;
        press(m, m._buttonzoomminus, 600);
        assertTrue(main._zoom < zoom);
        zoom = main._zoom;
        press(m, m._buttontogglepicsize, 0);
        // The delta of 0.1 requires the size toggle to change the zoom by more than 0.1.
        assertNotEquals(zoom, main._zoom, 0.1);
        press(m, m._buttonstartslideshow, 0);
        assertTrue(main._slideshowrunning);
        // A tap in the middle of the window stops the slide show.
        touch(m, w / 2f, h / 2f, 0, 0, 0);
        assertFalse(main._slideshowrunning);
    }

    private static String[] path(String[] to, String title) {
        // Copies the way to the menu and appends the item, so the shared checks run from either
        // menu.
        String[] p = Arrays.copyOf(to, to.length + 1);
        p[to.length] = title;
        return p;
    }

    /** The items that the long-click menu and the main menu share: each does its action (or reaches the screen
     *  of another job). to: the way to the menu from the long-click menu. */
    private void sharedItems(main m, String... to) throws Exception {
        pick(m, path(to, "Upgrade to the PRO version"));
        // The upgrade item opens _urlpro.
        assertEquals(gl._urlpro, nextStarted().getDataString());
        pick(m, path(to, "Go to ..."));
        assertTrue(shownMenu().contains("|Next Pic|"));
        pick(m, path(to, "Sort ..."));
        assertTrue(shownMenu().contains("|Favorite|"));
        pick(m, path(to, "View in Map ..."));
        assertTrue(shownMenu().contains("|Search by Coordinates|"));
        pick(m, path(to, "Rotate Pic ..."));
        assertTrue(shownMenu().contains("|Rotate Right|"));
        pick(m, path(to, "Thumbnails"));
        assertTrue(m._panelthumbnails.getVisible());
        pick(m, path(to, "Shortcuts"));
        assertTrue(m._panelshortcuts.getVisible());
        String full = gl._settings_nofullscreenpic;
        // The setting's value must change after the switch.
        pick(m, path(to, "Switch Full Screen Pic"));
        assertNotEquals(full, gl._settings_nofullscreenpic);
        boolean info = m._lblpicinfo.getVisible();
        pick(m, path(to, "Show & Hide Pic Info"));
        assertNotEquals(info, m._lblpicinfo.getVisible());
        String[] q = answerReading(AlertDialog.BUTTON_POSITIVE);
        pick(m, path(to, "File Info"));
        assertTrue(q[0].startsWith("File Size: "));
        q = answerReading(AlertDialog.BUTTON_NEUTRAL); // No
        pick(m, path(to, "Delete"));
        assertEquals("Delete IMG_1.jpg?", q[0]);
        q = answerReading(AlertDialog.BUTTON_NEUTRAL); // Cancel
        pick(m, path(to, "Modify Pic"));
        assertTrue(q[0].startsWith("To be able to edit a Pic"));
        pick(m, path(to, "Share"));
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        pick(m, path(to, "Slide Show"));
        assertTrue(main._slideshowrunning);
        touch(m, 100, 200, 0, 0, 0);
        assertFalse(main._slideshowrunning);
        float zoom = main._zoom;
        pick(m, path(to, "Change Pic Size"));
        assertNotEquals(zoom, main._zoom, 0.1);
        // Back opens the file list.
        pick(m, path(to, "Back"));
        assertEquals(listfiles.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void v18LongClickMenu() throws Exception {
        exif(new File(camera, "IMG_1.jpg"), true);
        main m = open("IMG_1.jpg");
        // a long-press at the left of the picture's middle opens it
        View root = m.getWindow().getDecorView();
        longPress(v(m._imv.getObject()), root.getWidth() / 4f, root.getHeight() / 2f);
        // A long-press on the left middle opens the long-click menu.
        assertTrue(shownMenu().startsWith("Upgrade to the PRO version|Main Menu ...|Go to ...|"));
        pick(m, "Main Menu ...");
        assertTrue(shownMenu().contains("|Set Wallpaper|"));
        // An empty path runs the shared items straight from the long-click menu.
        sharedItems(m);
    }

    @Test
    public void v18MainMenu() throws Exception {
        exif(new File(camera, "IMG_1.jpg"), true);
        main m = open("IMG_1.jpg");
        sharedItems(m, "Main Menu ...");
        String[] q = answerReading(AlertDialog.BUTTON_NEUTRAL);
        pick(m, "Main Menu ...", "Instant Crop");
        // The saved crop's message is read, and the neutral button closes it.
        assertTrue(q[0].startsWith("Cropped Pic saved in:"));
        assertTrue(new File(android.os.Environment.getExternalStorageDirectory(), "Cropped/IMG_1.jpg").exists());
        for (String item : new String[] {"Move to Folder", "Copy to Folder"}) {
            q = answerReading(AlertDialog.BUTTON_NEUTRAL);
            pick(m, "Main Menu ...", item);
            // Move and copy each first ask for a destination folder; the neutral button leaves
            // without choosing.
            assertEquals("Please select destination folder . . .", q[0]);
        }
        pick(m, "Main Menu ...", "Set Wallpaper"); // the job itself is FileJobsTest's
        assertTrue(toast(m).contains("Wallpaper"));
        pick(m, "Main Menu ...", "Set Widgets Favorite Pic");
        assertTrue(shownMenu().endsWith("|Clear All|"));
        pick(m, "Main Menu ...", "Options");
        assertEquals(options1.class.getName(), nextStarted().getComponent().getClassName());
        pick(m, "Main Menu ...", "Share Full Sceen Pic");
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        q = answerReading(AlertDialog.BUTTON_NEUTRAL);
        pick(m, "Main Menu ...", "Rate Full Sceen Pic");
        assertTrue(q[0].startsWith("If you are satisfied with this app"));
        q = answerReading(AlertDialog.BUTTON_POSITIVE);
        pick(m, "Main Menu ...", "Help");
        assertTrue(q[0].startsWith("Long touch areas:"));
        // The demo picture is shown with the slide show running.
        pick(m, "Main Menu ...", "View Demo");
        assertEquals("demo01.jpg", gl._filename);
        assertTrue(main._slideshowrunning);
    }

    @Test
    public void v18GoToMenu() throws Exception {
        // The package manager is made to report a camera.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera", true);
        main m = open("IMG_1.jpg");
        pick(m, "Go to ...", "Main Menu ...");
        assertTrue(shownMenu().contains("|Go to ...|"));
        java.util.List<?> files = m._listviewfiles.getObject();
        int at = main._listviewfilescurrfileindex;
        pick(m, "Go to ...", "Next Pic");
        // The modulo 3 wraps past the last of the three pictures back to the first.
        assertEquals(files.get((at + 1) % 3), gl._filename);
        pick(m, "Go to ...", "Previous Pic");
        assertEquals(files.get(at), gl._filename);
        pick(m, "Go to ...", "Last Pic");
        assertEquals(files.get(2), gl._filename);
        pick(m, "Go to ...", "First Pic");
        assertEquals(files.get(0), gl._filename);
        gl._settings_camerafolder = camera.getPath(); // as chosen in Options (a first session has none yet)
        gl._savesettings(m.activityBA);
        // Each Go to item is paired with the class of the activity it starts; Camera Folder and
        // Back both open the file list.
        String[][] lists = {{"Camera Folder", "listfiles"}, {"Files List", "listfiles"}, {"Folders List", "listfolders"}, {"Back", "listfiles"}};
        for (String[] l : lists) {
            pick(m, "Go to ...", l[0]);
            assertEquals(l[0], "cb56.FullScreenPic." + l[1], nextStarted().getComponent().getClassName());
        }
        // After the lists, _filepath is the camera folder.
        assertEquals(camera.getPath(), gl._filepath);
    }

    @Test
    public void v18SortMenu() throws Exception {
        long now = System.currentTimeMillis();
        String[] dates = {"2021:07:15 10:20:30", "2022:01:01 08:00:00", "2020:01:01 08:00:00"};
        // Ages are IMG_1 one hour, IMG_2 three hours and IMG_3 two hours, so time ascending gives
        // 2, 3, 1 and descending 1, 3, 2; the EXIF years 2021, 2022 and 2020 give camera time
        // ascending 3, 1, 2.
        long[] times = {now - 3600000, now - 3 * 3600000, now - 2 * 3600000};
        for (int i = 0; i < 3; i++) {
            exif(new File(camera, "IMG_" + (i + 1) + ".jpg"), dates[i], false);
            new File(camera, "IMG_" + (i + 1) + ".jpg").setLastModified(times[i]);
        }
        main m = open("IMG_1.jpg");
        // IMG_2 is the favourite, so Favorite gives 2, then 3 and 1 by name descending.
        new File(thumbs(camera.getPath()), "..IMG_2.jpg").createNewFile(); // a favourite
        String[][] orders = {{"Favorite", "7", "231"}, {"Name Ascending", "1", "123"}, {"Name Descending", "6", "321"},
                {"Time Ascending", "3", "231"}, {"Time Descending (default)", "2", "132"},
                {"Camera Time Ascending", "5", "312"}, {"Camera Time Descending", "4", "213"}};
        for (String[] o : orders) {
            pick(m, "Sort ...", o[0]);
            // The newline ensures the stored code is exactly this value and not just its first
            // characters.
            assertTrue(o[0], settings(m).contains("LISTFILESSORTORDER=" + o[1] + "\n"));
            StringBuilder got = new StringBuilder();
            for (Object f : m._listviewfiles.getObject()) got.append(f.toString().charAt(4));
            assertEquals(o[0], o[2], got.toString());
            // Re-sorting keeps IMG_1 as the current picture.
            assertEquals("IMG_1.jpg", gl._filename);
        }
        pick(m, "Sort ...", "Main Menu ...");
        assertTrue(shownMenu().contains("|Go to ...|"));
    }

    @Test
    public void v18MapsWidgetRotateMenus() throws Exception {
        exif(new File(camera, "IMG_1.jpg"), true);
        main m = open("IMG_1.jpg");
        pick(m, "View in Map ...", "Main Menu ...");
        assertTrue(shownMenu().contains("|Go to ...|"));
        for (int i = 2; i <= 3; i++) {
            // Widget 2 is the 4x2 and widget 3 the 5x3; each writes its own file and path setting.
            pick(m, "Main Menu ...", "Set Widgets Favorite Pic", "Set Widget " + (i == 2 ? "4x2" : "5x3") + " Favorite Pic");
            assertTrue(new File(gl._dirdefaultexternal, "widget" + i + "_FavoritePic.jpg").exists());
            assertTrue(settings(m).contains("WIDGET" + i + "FAVORITEPICFILENAMEANDPATH=" + camera + "/IMG_1.jpg"));
        }
        File turn = new File(thumbs(camera.getPath()), ".IMG_1.jpg");
        // Right turns 0 to 90, 180° turns 90 to 270, Left turns 270 to 180, and Restore removes
        // the marker, read back as null.
        String[][] turns = {{"Rotate Right", "90"}, {"Rotate 180°", "270"}, {"Rotate Left", "180"}, {"Restore Original", null}};
        for (String[] t : turns) {
            pick(m, "Rotate Pic ...", t[0]);
            // The marker's text, or null once the file is gone.
            assertEquals(t[0], t[1], turn.exists() ? new String(java.nio.file.Files.readAllBytes(turn.toPath())) : null);
        }
        pick(m, "Rotate Pic ...", "Main Menu ...");
        assertTrue(shownMenu().contains("|Go to ...|"));
    }
}
