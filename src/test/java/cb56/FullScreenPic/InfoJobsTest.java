package cb56.FullScreenPic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.location.Address;
import android.location.Geocoder;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** Issue 9: picture info, favourites, maps, thumbnails, the button pad and the menus (V10-V18). */
public class InfoJobsTest extends AppTest {
    /** Writes EXIF date and camera tags (and GPS tags when asked) into a test picture. */
    private static void exif(File f, boolean gps) throws Exception {
        ExifInterface e = new ExifInterface(f.getPath());
        e.setAttribute(ExifInterface.TAG_DATETIME, "2021:07:15 10:20:30");
        e.setAttribute(ExifInterface.TAG_MAKE, "Acme");
        e.setAttribute(ExifInterface.TAG_MODEL, "Cam1");
        e.setAttribute(ExifInterface.TAG_F_NUMBER, "2.8");
        e.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, "200");
        if (gps) {
            e.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "48/1,51/1,3000/100");
            e.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
            e.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "2/1,21/1,0/1");
            e.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        }
        e.saveAttributes();
    }

    /** Opens the camera picture as a VIEW intent from another app would; the long-press tips are off. */
    private main open(String name) throws Exception {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(camera, name)));
        i.setClassName(app, main.class.getName());
        main m = start(i);
        gl._settings_mainshowmsglongtouch = "0";
        gl._savesettings(m.activityBA);
        return m;
    }

    /** A finger held on the view at (x, y) of the activity until the long-press fires. */
    private static void longPress(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0));
        idle(1500);
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - at[0], y - at[1], 0));
        idle(1000);
    }

    /** Clicks the item with that title in the quick-action menu that shows now. */
    private static void menu(String title) {
        android.widget.PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no menu shows", p);
        assertTrue("the menu is closed", p.isShowing());
        ViewGroup list = (ViewGroup) ((ViewGroup) p.getContentView()).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (((TextView) row.getChildAt(1)).getText().toString().equals(title)) {
                row.performClick();
                idle(1500);
                return;
            }
        }
        fail("no item " + title);
    }

    private static String toast(main m) {
        return ((TextView) m._toast._pnl.getObject()).getText().toString();
    }

    /** Reads the message of the next modal dialog once it shows, then answers it with the button. */
    private static String[] answerReading(int button) {
        String[] text = {null};
        Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            public void run() {
                AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
                if (d == null || !d.isShowing()) { h.postDelayed(this, 10); return; }
                text[0] = shadowOf(d).getMessage().toString();
                d.getButton(button).performClick();
            }
        });
        return text;
    }

    /** The Menu key opens the long-click menu; its first item leads to the main menu. */
    private static void mainMenu(main m) {
        m.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        idle(500);
        menu("Main Menu ...");
    }

    private static File thumbs(String dir) throws Exception {
        return new File(gl._dirdefaultexternal + "/Thumbnails/" + gl._getidfolder(main.mostCurrent.activityBA, dir));
    }

    @Test
    public void v10QuickInfoBox() throws Exception {
        exif(new File(camera, "IMG_1.jpg"), true);
        main m = open("IMG_1.jpg");
        // PicInfoPersistent "1" (default): the box comes with the picture
        assertTrue(m._lblpicinfo.getVisible());
        String info = m._lblpicinfo.getText();
        for (String s : new String[] {"KB", "640x480", "2021/07/15", "10:20:30", "F 2.8", "ISO 200"})
            assertTrue(s + " in " + info, info.contains(s));
        assertTrue(m._imgstarpicinfo.getVisible() && m._imvexit.getVisible() && m._imgmapsinfo.getVisible());
        assertSame(m._bitmapmapsinfo_filled_color.getObject(), m._imgmapsinfo.getBitmap());
        // a tap hides it
        ((View) m._lblpicinfo.getObject()).performClick();
        assertFalse(m._lblpicinfo.getVisible() || m._imgstarpicinfo.getVisible());
        // a long-press on the picture's top left shows it again
        View root = m.getWindow().getDecorView();
        longPress((View) m._imv.getObject(), root.getWidth() / 4f, root.getHeight() / 10f);
        assertTrue(m._lblpicinfo.getVisible());
        // a long-press on the box ends its persistence and hides it
        ((View) m._lblpicinfo.getObject()).performLongClick();
        assertFalse(m._lblpicinfo.getVisible());
        assertTrue(settings(m).contains("PICINFOPERSISTENT=0"));
        // the pad's button shows it and makes it persistent again
        ((View) m._buttontogglequickpicinfo.getObject()).performClick();
        idle(1000);
        assertTrue(m._lblpicinfo.getVisible());
        assertTrue(settings(m).contains("PICINFOPERSISTENT=1"));
    }

    @Test
    public void v11FileInfo() throws Exception {
        exif(new File(camera, "IMG_1.jpg"), false);
        main m = open("IMG_1.jpg");
        String[] text = answerReading(AlertDialog.BUTTON_POSITIVE);
        ((View) m._buttonviewfileinfo.getObject()).performClick();
        idle(1000);
        assertNotNull("no dialog", text[0]);
        for (String s : gl._getpicinfo(m.activityBA, gl._filepath, gl._filename))
            if (!s.isEmpty() && !s.equals("ACAPO")) assertTrue(s + " in " + text[0], text[0].contains(s));
        assertTrue(text[0].contains("Camera: Acme/Cam1"));
    }

    @Test
    public void v12StarMarksFavourite() throws Exception {
        main m = open("IMG_1.jpg");
        View star = (View) m._imgstarpicinfo.getObject();
        star.performClick();
        assertTrue(new File(thumbs(camera.getPath()), "..IMG_1.jpg").exists());
        assertSame(m._bitmapstar_filled_color.getObject(), m._imgstarpicinfo.getBitmap());
        mainMenu(m);
        menu("Sort ...");
        menu("Name Descending");
        assertEquals("IMG_3.jpg", m._listviewfiles.Get(0));
        mainMenu(m);
        menu("Sort ...");
        menu("Favorite");
        assertEquals("IMG_1.jpg", m._listviewfiles.Get(0));
        assertTrue(settings(m).contains("LISTFILESSORTORDER=7"));
        star.performClick();
        assertFalse(new File(thumbs(camera.getPath()), "..IMG_1.jpg").exists());
        assertSame(m._bitmapstar_empty_color.getObject(), m._imgstarpicinfo.getBitmap());
    }

    @Test
    public void v13WidgetFavouriteMenu() throws Exception {
        main m = open("IMG_1.jpg");
        File dde = new File(gl._dirdefaultexternal);
        ((View) m._imgstarpicinfo.getObject()).performLongClick();
        menu("Set Widget 2x1 Favorite Pic");
        assertTrue(new File(dde, "widget1_FavoritePic.jpg").exists());
        assertFalse(new File(dde, "widget2_FavoritePic.jpg").exists());
        assertTrue(settings(m).contains("WIDGET1FAVORITEPICFILENAMEANDPATH=" + camera + "/IMG_1.jpg"));
        assertTrue(toast(m).startsWith("To show your favorite Pic in Widgets"));
        mainMenu(m);
        menu("Set Widgets Favorite Pic");
        menu("Set All Widgets Favorite Pic");
        for (int i = 1; i <= 3; i++) assertTrue(new File(dde, "widget" + i + "_FavoritePic.jpg").exists());
        ((View) m._imgstarpicinfo.getObject()).performLongClick();
        menu("Clear All");
        assertEquals("All Widgets Favorite Pic Cleared", toast(m));
        for (int i = 1; i <= 3; i++) assertFalse(new File(dde, "widget" + i + "_FavoritePic.jpg").exists());
        assertTrue(settings(m).contains("WIDGET1FAVORITEPICFILENAMEANDPATH=\n"));
    }

    @Test
    public void v14MapPin() throws Exception {
        exif(new File(camera, "IMG_1.jpg"), true);
        main m = open("IMG_1.jpg");
        answerReading(AlertDialog.BUTTON_POSITIVE); // the one-time Google Maps warning
        ((View) m._imgmapsinfo.getObject()).performClick();
        idle(500);
        Intent maps = nextStarted();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertTrue(maps.getDataString(), maps.getDataString().matches("geo:0,0\\?q=48\\.858\\d*,2\\.35\\d*&z=16"));
        String[] text = answerReading(AlertDialog.BUTTON_NEGATIVE); // "Clipboard"
        ((View) m._imgmapsinfo.getObject()).performLongClick();
        idle(500);
        assertTrue(text[0], text[0].contains("Latitude: 48.858") && text[0].contains("Longitude: 2.35"));
        android.content.ClipboardManager cb = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(cb.getPrimaryClip().getItemAt(0).getText().toString().matches("48\\.858\\d*, 2\\.35"));
        assertEquals("Gps Coordinates copied to clipboard", toast(m));
    }

    /** The device's geocoder finds one address anywhere. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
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
        gl._settings_showmsgmapswarning = "0";
        mainMenu(m);
        menu("View in Map ...");
        menu("Search by Coordinates");
        assertTrue(nextStarted().getDataString().matches("geo:0,0\\?q=48\\.858\\d*,2\\.35\\d*&z=16"));
        mainMenu(m);
        menu("View in Map ...");
        menu("Search by close Address");
        Intent maps = null;
        for (int i = 0; i < 200 && maps == null; i++) { Thread.sleep(10); idle(10); maps = nextStarted(); }
        assertTrue(maps.getDataString(), maps.getDataString().endsWith(" (Champ de Mars)&z=16"));
        // a picture without GPS tags
        mainMenu(m);
        menu("Go to ...");
        menu("Next Pic");
        assertNotEquals("IMG_1.jpg", gl._filename);
        mainMenu(m);
        menu("View in Map ...");
        assertEquals("Sorry can't show Map, no GPS tags found.", toast(m));
    }

    /** The strip's item with that tag (a file index, or -1 / -2 for the arrows). */
    private static View thumb(main m, int tag) {
        ViewGroup p = (ViewGroup) m._thumbnailsscrollview2d.getPanel().getObject();
        for (int i = 0; i < p.getChildCount(); i++)
            if (p.getChildAt(i) instanceof android.widget.ImageView && Integer.valueOf(tag).equals(p.getChildAt(i).getTag()))
                return p.getChildAt(i);
        return null;
    }

    /** Whether the view's background is red (the current picture's mark) at its centre. */
    private static boolean red(View v) {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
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
        for (int i = 0; i < 39; i++) picture(dir, String.format("P%02d.jpg", i), 0xFF000000 | i * 5000, 16, 12).setLastModified(now - i * 60000L);
        File clip = new File(dir, "clip.mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[64]);
        clip.setLastModified(now - 100 * 60000L);
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(dir, "P00.jpg")));
        i.setClassName(app, main.class.getName());
        main m = start(i);
        // it opens by itself (LoadThumbnails "1"): the first 36 and the next arrow, the current one marked
        assertTrue(m._panelthumbnails.getVisible());
        assertEquals(37, m._listthumbnails.getSize());
        assertNull(thumb(m, -1));
        assertNotNull(thumb(m, 35));
        assertEquals("1", marked(m));
        // the next arrow pages on and shows the page's first picture
        thumb(m, -2).performClick();
        idle(1500);
        assertEquals("P36.jpg", gl._filename);
        assertEquals(java.util.Arrays.asList(-1, 36, 37, 38, 39), m._listthumbnails.getObject());
        // a long-press tells its number and name
        thumb(m, 37).performLongClick();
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
        assertEquals("P35.jpg", gl._filename);
        assertNotNull(thumb(m, 0));
        assertEquals("36", marked(m));
        View strip = (View) m._thumbnailsscrollview2d.getObject();
        assertTrue(strip.getScrollX() > thumb(m, 30).getLeft()); // scrolled to it
    }

    /** A touch on the window at (x, y): down, moved by (dx, dy), up after ms (a drag also lasts 0.35 s of real
     *  time, as draggableview tells a tap from a drag by the wall clock). */
    private static void touch(main m, float x, float y, float dx, float dy, long ms) {
        View root = m.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx != 0 || dy != 0) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
            try { Thread.sleep(350); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        idle(ms);
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(800);
    }

    private static float[] centre(Object view) {
        View v = (View) view;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new float[] {at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    /** Presses the pad's button for ms (through the panel over it where there is one). The pad is opened
     *  first when closed (its reopening after a picture's fade-out waits on the wall clock). */
    private static void press(main m, anywheresoftware.b4a.objects.ViewWrapper<?> button, long ms) {
        View root = m.getWindow().getDecorView();
        if (!m._panelshortcuts.getVisible()) longPress((View) m._imv.getObject(), root.getWidth() * 3 / 4f, root.getHeight() / 2f);
        assertSame(m._panelshortcuts.getObject(), ((View) button.getObject()).getParent());
        float[] c = centre(button.getObject());
        touch(m, c[0], c[1], 0, 0, ms);
    }

    /** The titles of the quick-action menu that shows now (none when closed); the menu is closed. */
    private static String shownMenu() {
        android.widget.PopupWindow p = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null || !p.isShowing()) return "";
        ViewGroup list = (ViewGroup) ((ViewGroup) p.getContentView()).getChildAt(0);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) sb.append(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(1)).getText()).append('|');
        p.dismiss();
        return sb.toString();
    }

    @Test
    public void v17ButtonPad() throws Exception {
        exif(new File(camera, "IMG_1.jpg"), true);
        new File(camera, "IMG_1.jpg").setLastModified(System.currentTimeMillis() + 86400000L); // the first in the list
        main m = open("IMG_2.jpg");
        View root = m.getWindow().getDecorView();
        int w = root.getWidth(), h = root.getHeight();
        // a long-press on the right half opens the small pad
        longPress((View) m._imv.getObject(), w * 3 / 4f, h / 2f);
        assertTrue(m._panelshortcuts.getVisible());
        assertNull(((View) m._buttonhelp.getObject()).getParent());
        // a tap on the mover makes it big, remembered in ShortcutsBig
        float[] mover = centre(m._bitmapmover.getObject());
        touch(m, mover[0], mover[1], 0, 0, 0);
        assertTrue(settings(m).contains("SHORTCUTSBIG=1"));
        assertSame(m._panelshortcuts.getObject(), ((View) m._buttonhelp.getObject()).getParent());
        // the mover drags it
        int left = m._panelshortcuts.getLeft(), top = m._panelshortcuts.getTop();
        mover = centre(m._bitmapmover.getObject());
        touch(m, mover[0], mover[1], 10, -40, 600);
        assertEquals(left + 10, m._panelshortcuts.getLeft());
        assertEquals(top - 40, m._panelshortcuts.getTop());
        assertTrue(m._panelshortcuts.getVisible());
        // each button does its action
        java.util.List<?> files = m._listviewfiles.getObject();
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
        press(m, m._buttonmenu, 0);
        assertTrue(shownMenu().startsWith("Upgrade to the PRO version|Main Menu ...|"));
        press(m, m._buttontogglefullscreenpic, 0);
        assertTrue(settings(m).contains("NOFULLSCREENPIC=1"));
        boolean info = m._lblpicinfo.getVisible();
        press(m, m._buttontogglequickpicinfo, 0);
        assertNotEquals(info, m._lblpicinfo.getVisible());
        press(m, m._buttonrotatepic, 0);
        assertTrue(shownMenu().contains("Rotate Right|"));
        assertEquals("IMG_1.jpg", gl._filename);
        press(m, m._buttonviewinmap, 0);
        assertTrue(shownMenu().contains("Search by Coordinates|"));
        q = answerReading(AlertDialog.BUTTON_POSITIVE);
        press(m, m._buttonviewfileinfo, 0);
        assertTrue(q[0].startsWith("File Size: "));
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
        press(m, m._buttonzoomplus, 600);
        assertTrue(main._zoom > zoom);
        zoom = main._zoom;
        press(m, m._buttonzoomminus, 600);
        assertTrue(main._zoom < zoom);
        zoom = main._zoom;
        press(m, m._buttontogglepicsize, 0);
        assertNotEquals(zoom, main._zoom, 0.1);
        press(m, m._buttonstartslideshow, 0);
        assertTrue(main._slideshowrunning);
        touch(m, w / 2f, h / 2f, 0, 0, 0);
        assertFalse(main._slideshowrunning);
    }
}
