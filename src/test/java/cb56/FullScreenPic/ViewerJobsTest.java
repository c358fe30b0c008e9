/*
 * Exercises the viewer activity on a folder of five pictures, opening it through view, launcher,
 * shortcut and restart intents and then acting as a user would with keys, taps, drags, holds,
 * pinches and clicks on quick-action menu rows. Each gesture helper dispatches events in window
 * coordinates and then idles the looper so posted work and animations finish before the asserts.
 * Asserts read the activity's fields and widgets, the queue of started activities, dialogs,
 * toasts, alarms and the share folder. ctl holds the controller of the latest run for close;
 * message and mostCurrent are shared static state. Several pixel numbers take the window as 320
 * wide.
 */
package cb56.FullScreenPic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starting the viewer and moving through the pictures. */
public class ViewerJobsTest extends AppTest {
    /**
     * Pn's colour is COLOURS[n-1]; these are pure primaries and secondaries, so the per-channel
     * thresholding in shows leaves them unchanged.
     */
    static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN};
    File trip;
    /**
     * Only the latest run's controller is kept; close acts on that one.
     */
    ActivityController<main> ctl;

    /** Pictures/Trip with P1..P5 (800x600), P1 the newest: the default order (time descending) is P1..P5. */
    @Before
    public void folder() throws Exception {
        trip = new File(Environment.getExternalStorageDirectory(), "Pictures/Trip");
        trip.mkdirs();
        // Each picture is a minute older than the one before it: P1 at the base time, P3 two
        // minutes (120000 ms) earlier, and P5 four minutes earlier.
        for (int i = 0; i < 5; i++)
            picture(trip, "P" + (i + 1) + ".jpg", COLOURS[i], 800, 600).setLastModified(1_700_000_000_000L - i * 60_000L);
        // the device plays the slide show's music
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /** Starts main for the intent, as start() does, keeping its controller for close(). */
    main run(Intent i) {
        // setup takes the activity through create, start and resume to visible; the idle then runs
        // what those steps posted.
        ctl = Robolectric.buildActivity(main.class, i).setup();
        idle(2000);
        return ctl.get();
    }

    main view(String uri) {
        return run(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(app, main.class));
    }

    /** The user closes the screen: Android pauses and destroys the finishing activity. */
    void close() {
        // finish comes before the lifecycle steps, so isFinishing is already true when main
        // pauses; s6 relies on this to see the closing work (service stop, alarm, share folder
        // emptied).
        ctl.get().finish();
        ctl.pause().stop().destroy();
        idle(100);
    }

    static void key(android.app.Activity a, int code) {
        // A down and an up together make one full press, so handlers acting on either edge run;
        // the idle lets their results show.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        idle(1000);
    }

    /** Menu key, then a click on each item in turn of the quick-action menu that is open. */
    void menu(main m, String... items) {
        key(m, KeyEvent.KEYCODE_MENU);
        for (String item : items) {
            // Each click may open a further popup, for example "Go to ..." opening the one holding
            // "Previous Pic", so the latest popup is fetched again for every item.
            PopupWindow pw = shadowOf(app).getLatestPopupWindow();
            assertTrue(item, pw != null && pw.isShowing());
            // The match is the row's label; the click goes to its parent, the row itself.
            View row = find(pw.getContentView(), item);
            assertNotNull(item, row);
            ((View) row.getParent()).performClick();
            idle(1000);
        }
    }

    static View find(View v, String text) {
        // Depth-first search returning the first TextView whose text equals the label;
        // contentEquals compares any CharSequence, styled text included; null when nothing
        // matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** A touch as the screen gives it: into the activity's window, at window coordinates. */
    static void touch(main m, int action, float x, float y, long down, long t) {
        // Single pointer and no meta state; dispatching through the activity routes it via the
        // window, as a real touch is.
        MotionEvent e = MotionEvent.obtain(down, t, action, x, y, 0);
        m.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A finger down at (x0,y0), moved to (x1,y1), lifted after ms; held holds it still first (real time). */
    static void drag(main m, float x0, float y0, float x1, float y1, long ms, long held) throws Exception {
        long d = SystemClock.uptimeMillis();
        touch(m, MotionEvent.ACTION_DOWN, x0, y0, d, d);
        // Five moves at fifths of the way, stamped at i*ms/6 so the last comes before the up at
        // ms: with ms 150 the moves are at 25, 50, 75, 100 and 125 and the up at 150.
        for (int i = 1; i <= 5; i++) touch(m, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, d, d + i * ms / 6);
        // sleep passes real wall time while idle passes looper time; v3 holds 350 ms so the
        // gesture reads as a pan, and swipes use 0.
        Thread.sleep(held);
        idle(ms);
        touch(m, MotionEvent.ACTION_UP, x1, y1, d, d + ms);
        idle(1000);
    }

    static float[] centre(View v) {
        int[] l = new int[2];
        v.getLocationInWindow(l);
        // The top-left corner in window coordinates plus half the size: a 320x240 view at (0,100)
        // gives (160,220).
        return new float[] {l[0] + v.getWidth() / 2f, l[1] + v.getHeight() / 2f};
    }

    static void tap(main m, float x, float y) {
        long d = SystemClock.uptimeMillis();
        touch(m, MotionEvent.ACTION_DOWN, x, y, d, d);
        // The up follows 50 ms after the down and no idle comes after it, so two calls in a row
        // form a double tap, as v3 and v7 use.
        touch(m, MotionEvent.ACTION_UP, x, y, d, d + 50);
    }

    /** A tap in the middle of the view, then the events it raises run. */
    static void tap(main m, Object view) {
        float[] c = centre((View) view);
        tap(m, c[0], c[1]);
        idle(1000);
    }

    /** A finger held on the view for ms. */
    static void hold(main m, Object view, long ms) {
        float[] c = centre((View) view);
        long d = SystemClock.uptimeMillis();
        touch(m, MotionEvent.ACTION_DOWN, c[0], c[1], d, d);
        // Idling for the whole hold while the finger is down lets repeating timers fire; the up's
        // timestamp matches the held time.
        idle(ms);
        touch(m, MotionEvent.ACTION_UP, c[0], c[1], d, d + ms);
        idle(1000);
    }

    /** Answers, with the button, the next modal dialog that shows, however late; keeps its message. */
    static void answerNext(int button) {
        // The dialog already showing is remembered so that only a newer one is answered.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        Runnable[] r = new Runnable[1];
        int[] tries = {0};
        // The runnable looks at the latest dialog on each pass of the handler and posts itself
        // again until one shows, so a dialog that appears later from posted code is still caught.
        // The one-element arrays let the lambda refer to itself and count. It runs at most 100
        // times, then stops without touching message.
        r[0] = () -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            if (d != before && d != null && d.isShowing()) {
                message = shadowOf((AlertDialog) d).getMessage().toString();
                ((AlertDialog) d).getButton(button).performClick();
            } else if (++tries[0] < 100) anywheresoftware.b4a.BA.handler.post(r[0]);
        };
        // The first check runs on the next pass of the looper, after the gesture that raises the
        // dialog has been dispatched.
        anywheresoftware.b4a.BA.handler.post(r[0]);
    }

    /**
     * Written by answerNext from the answered dialog; static so the posted runnable can set it.
     */
    static String message;

    /**
     * The panel object is a TextView; its text is that of the latest toast.
     */
    static String toast(main m) { return ((TextView) m._toast._pnl.getObject()).getText().toString(); }

    static String started() {
        // Removes the next started activity from the queue; null when none is left.
        Intent i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Asserts that picture Pn of the folder is shown: its name, its place in the list, its colour on screen. */
    static void shows(int n) {
        main m = main.mostCurrent;
        assertEquals("P" + n + ".jpg", gl._filename);
        // The list index is zero-based in time-descending order, so P2 sits at 1.
        assertEquals(n - 1, main._listviewfilescurrfileindex);
        Bitmap b = ((BitmapDrawable) ((ImageView) m._imv.getObject()).getDrawable()).getBitmap();
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // Each channel of the centre pixel is snapped to 0 or 255 at 127, so lossy JPEG values
        // such as (254,1,0) still read as ff0000; hex strings make a mismatch readable.
        p = Color.rgb(Color.red(p) > 127 ? 255 : 0, Color.green(p) > 127 ? 255 : 0, Color.blue(p) > 127 ? 255 : 0);
        assertEquals(Integer.toHexString(COLOURS[n - 1]), Integer.toHexString(p));
    }

    /** The media store: content://media/external/images/media/4 is P4. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets a single _data column; only last segment "4" returns a row, the path of
         * P4, and any other id, such as 99 in s2, gives an empty cursor.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"_data"});
            if (u.getLastPathSegment().equals("4")) c.addRow(new Object[] {Environment.getExternalStorageDirectory() + "/Pictures/Trip/P4.jpg"});
            return c;
        }
        @Override public String getType(Uri u) { return "image/jpeg"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void s2ViewIntentShowsThePictureWithItsFolder() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        view(trip + "/P2.jpg");
        shows(2);
        // The list's text shows that the whole folder was loaded, in time order.
        assertEquals("[P1.jpg, P2.jpg, P3.jpg, P4.jpg, P5.jpg]", main.mostCurrent._listviewfiles.getObject().toString());
        close();
        view("file://" + trip + "/P3.jpg");
        shows(3);
        close();
        view("content://media/external/images/media/4");
        shows(4);
        close();
        // The empty cursor for id 99 leads to the demo picture with a toast saying why.
        main m = view("content://media/external/images/media/99");
        assertEquals("Sorry, cannot process selected image; demo images folder selected instead.", toast(m));
        assertEquals(gl._dirdefaultexternal + "/DemoImages/demo01.jpg", gl._filenameandpath);
        assertTrue(m._imv.IsInitialized());
    }

    @Test
    public void s3VideoPlaysAndOtherFilesGoToAnotherApp() throws Exception {
        // The bytes are not a real video; the asserts check only where each path is sent.
        Files.write(new File(trip, "clip.mp4").toPath(), new byte[100]);
        Files.write(new File(trip, "notes.pdf").toPath(), "%PDF".getBytes());
        view(trip + "/clip.mp4");
        assertEquals(playvideo.class.getName(), started());
        assertEquals(trip + "/clip.mp4", gl._playvideofpath + "/" + gl._playvideofname);
        close();
        view(trip + "/notes.pdf");
        // A file that is neither a picture nor a video is copied into the share folder and offered
        // through a content Uri with read permission granted.
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("application/pdf", i.getType());
        assertEquals("content", i.getData().getScheme());
        assertTrue(i.getData().getPath().endsWith("/notes.pdf"));
        assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("%PDF", new String(Files.readAllBytes(new File(gl._sharepath, "notes.pdf").toPath())));
    }

    @Test
    public void s4LauncherShortcutsDoTheirActions() throws Exception {
        main m = view(trip + "/P2.jpg");
        gl._settings_camerafolder = camera.toString();     // as Options sets it
        gl._savesettings(m.activityBA);
        close();
        // The launcher start publishes the dynamic shortcuts read below, four of them.
        run(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        close();
        java.util.List<ShortcutInfo> l = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(4, l.size());
        for (ShortcutInfo s : l) {
            String n = s.getShortLabel().toString();
            // Draining the queue leaves started() seeing only what this shortcut starts.
            while (nextStarted() != null) { }
            run(s.getIntent());
            if (n.equals("Camera Folder") || n.equals("Last Folder")) {
                assertEquals(n, listfiles.class.getName(), started());
                assertEquals(n, n.equals("Last Folder") ? trip.toString() : camera.toString(), gl._filepath);
            } else {
                assertTrue(n, n.equals("Last File") || n.equals("Start Slide Show"));
                shows(2);
                assertEquals(n, n.equals("Start Slide Show"), main._slideshowrunning);
            }
            close();
            // A close always ends a slide show started by the shortcut.
            assertFalse(main._slideshowrunning);
        }
    }

    @Test
    public void s5RestartOpensOptions() throws Exception {
        // A MAIN intent with data "Restart" sends the user on to options1, with the data passed
        // along.
        run(new Intent(Intent.ACTION_MAIN, Uri.parse("Restart")).setClass(app, main.class));
        Intent i = nextStarted();
        assertEquals(options1.class.getName(), i.getComponent().getClassName());
        assertEquals("Restart", i.getDataString());
    }

    @Test
    public void s6LeavingStopsTheServiceAndEmptiesShared() throws Exception {
        // The service is created first, so its stop on close can be observed.
        Robolectric.buildService(fullscreenpicservice.class).create();
        view(trip + "/P2.jpg");
        AlarmManager am = app.getSystemService(AlarmManager.class);
        shadowOf(am).getScheduledAlarms().clear();
        // Old alarms and stopped services are cleared, so only the close's effects remain.
        while (shadowOf(app).getNextStoppedService() != null) { }
        new File(gl._sharepath, "shared.jpg").createNewFile();
        // t0 and t1 bracket the close: the restart alarm must fall within startdelay seconds of
        // either edge, e.g. with startdelay 5 between now+5000 before and after.
        long t0 = System.currentTimeMillis() + gl._startdelay * 1000L;
        close();                                            // a user close
        long t1 = System.currentTimeMillis() + gl._startdelay * 1000L;
        assertEquals(fullscreenpicservice.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        long at = shadowOf(am).getNextScheduledAlarm().getTriggerAtMs();    // started again startdelay s later
        assertTrue(at >= t0 && at <= t1);
        assertEquals(0, new File(gl._sharepath).list().length);
        assertEquals("", gl._filename);
        // an exit request: Back on the folder list, over main; main closes everything when it resumes
        main m = view(trip + "/P3.jpg");
        shadowOf(am).getScheduledAlarms().clear();
        // main is paused under a folder list whose Back finishes it; on resume main sees the exit
        // request and shuts down.
        ctl.pause();
        ActivityController<listfolders> lc = Robolectric.buildActivity(listfolders.class).setup();
        new File(gl._sharepath, "shared.jpg").createNewFile();
        key(lc.get(), KeyEvent.KEYCODE_BACK);
        assertTrue(lc.get().isFinishing());
        lc.pause();
        ctl.resume();
        idle(1000);
        assertTrue(m.isFinishing());
        assertNotNull(shadowOf(am).getNextScheduledAlarm());
        assertEquals(0, new File(gl._sharepath).list().length);
    }

    @Test
    public void v1NextAndPreviousWrapAround() throws Exception {
        main m = view(trip + "/P2.jpg");
        // From P2, Previous goes to P1, Previous again wraps to P5, and Next wraps back to P1.
        menu(m, "Go to ...", "Previous Pic");
        shows(1);
        menu(m, "Go to ...", "Previous Pic");
        shows(5);
        menu(m, "Go to ...", "Next Pic");
        shows(1);
        float[] c = centre((View) m._imv.getObject());
        drag(m, c[0] + 100, c[1], c[0] - 100, c[1], 150, 0);      // a swipe to the left on the picture
        shows(2);
        drag(m, c[0] - 100, c[1], c[0] + 100, c[1], 150, 0);      // to the right
        shows(1);
        drag(m, 250, 380, 50, 380, 150, 0);                       // to the left on the background, below the picture
        shows(2);
        menu(m, "Shortcuts");
        tap(m, m._buttonpreviouspanel.getObject());
        shows(1);
        tap(m, m._buttonnextpanel.getObject());
        shows(2);
        // no picture of the list decodes any more: the walk goes round once and stops on the first it tried
        for (int i = 1; i <= 5; i++) Files.write(new File(trip, "P" + i + ".jpg").toPath(), new byte[] {1, 2, 3});
        // From P2 (index 1), Next tries index 2 first; every picture then fails to decode, so the
        // walk returns to index 2 after one round.
        menu(m, "Go to ...", "Next Pic");
        assertEquals(2, main._listviewfilescurrfileindex);
    }

    @Test
    public void v2FirstAndLastAfterConfirmation() throws Exception {
        main m = view(trip + "/P3.jpg");
        menu(m, "Shortcuts");
        // The answer is armed before the tap, and the confirmation asks "Go to Last Pic?".
        answer(AlertDialog.BUTTON_POSITIVE);
        tap(m, m._buttonlastpicpanel.getObject());
        assertEquals("Go to Last Pic?", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        shows(5);
        menu(m, "Shortcuts");           // the pad comes back once the fade ends, within a real-time wait
        answer(AlertDialog.BUTTON_NEGATIVE);
        // A No answer leaves P5 on screen; only Yes moves to the first picture.
        tap(m, m._buttonfirstpicpanel.getObject());
        shows(5);
        answer(AlertDialog.BUTTON_POSITIVE);
        tap(m, m._buttonfirstpicpanel.getObject());
        shows(1);
        menu(m, "Go to ...", "Last Pic");
        shows(5);
        menu(m, "Go to ...", "First Pic");
        shows(1);
        // once the last picture is deleted, Last Pic goes to the one before it
        menu(m, "Go to ...", "Last Pic");
        shows(5);
        menu(m, "Main Menu ...");
        // The delete confirmation comes from a popup row, so it is answered whenever it appears.
        answerNext(AlertDialog.BUTTON_POSITIVE);
        ((View) find(shadowOf(app).getLatestPopupWindow().getContentView(), "Delete").getParent()).performClick();
        idle(1000);
        shows(1);
        // With P5 deleted only four pictures remain, so Last Pic is P4.
        menu(m, "Go to ...", "Last Pic");
        shows(4);
    }

    @Test
    public void v3DragAndPadArrowsPanTheZoomedPicture() throws Exception {
        main m = view(trip + "/P2.jpg");
        float[] c = centre((View) m._imv.getObject());
        tap(m, c[0], c[1]);
        // Two taps with no idle between them make a double tap.
        tap(m, c[0], c[1]);                                       // a double tap: the picture fills the height
        idle(1000);
        int w = m._imv.getWidth(), x = m._imv.getLeft();
        // Filling the height makes the picture wider than the 320 window, centred with its left
        // edge off screen.
        assertTrue(w > 320 && x < 0);
        drag(m, c[0], c[1], c[0] + 60, c[1], 250, 350);           // held: a pan, not a swipe
        // A held drag of 60 pixels moves the picture by 60.
        assertEquals(x + 60, m._imv.getLeft());
        drag(m, c[0], c[1], c[0] + 150, c[1], 250, 350);          // past the left edge: held at it
        // Another 150 pixels would pass the left edge, so the left edge stops at 0.
        assertEquals(0, m._imv.getLeft());
        menu(m, "Shortcuts");
        hold(m, m._buttonnextpanel.getObject(), 2000);            // the right arrow pans to the right edge
        // The right edges line up: for a 627-wide picture the left edge is 320-627 = -307.
        assertEquals(320 - w, m._imv.getLeft());
        hold(m, m._buttonpreviouspanel.getObject(), 100);
        // A short hold on the left arrow pans only part of the way back.
        assertTrue(m._imv.getLeft() > 320 - w && m._imv.getLeft() < 0);
        shows(2);
    }

    @Test
    public void v4BackClosesOverlaysThenLeaves() throws Exception {
        main m = view(trip + "/P2.jpg");
        menu(m, "Shortcuts");
        assertTrue(m._panelshortcuts.getVisible());
        // Back first closes the open panel and starts nothing.
        key(m, KeyEvent.KEYCODE_BACK);
        assertFalse(m._panelshortcuts.getVisible());
        assertNull(started());
        key(m, KeyEvent.KEYCODE_BACK);
        assertEquals(listfiles.class.getName(), started());     // it was opened as from the file list
        key(m, KeyEvent.KEYCODE_BACK);
        assertEquals(listfolders.class.getName(), started());
        close();
        m = view(trip + "/P3.jpg");
        tap(m, m._imvexit.getObject());
        assertEquals(listfiles.class.getName(), started());
        close();
        m = view(trip + "/P4.jpg");
        menu(m, "Show & Hide Pic Info");                          // the exit icon goes with the info
        assertFalse(m._imvexit.getVisible());
        // (315,5) lies inside the top-right corner of the 320-wide window.
        tap(m, 315, 5);                                           // the top-right corner
        assertEquals(listfiles.class.getName(), started());
    }

    @Test
    public void v5v6GoToListsAndCameraFolder() throws Exception {
        // The Camera Folder item is tried with a camera reported as present.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera", true);
        main m = view(trip + "/P2.jpg");
        menu(m, "Go to ...", "Files List");
        assertEquals(listfiles.class.getName(), started());
        assertEquals(trip.toString(), gl._filepath);
        menu(m, "Go to ...", "Folders List");
        assertEquals(listfolders.class.getName(), started());
        menu(m, "Go to ...", "Camera Folder");                    // none is set yet on a first run
        assertNull(started());
        assertEquals("Please select Camera Folder in Options.", toast(m));
        gl._settings_camerafolder = camera.toString();           // as Options sets it
        menu(m, "Go to ...", "Camera Folder");
        assertEquals(listfiles.class.getName(), started());
        assertEquals(camera.toString(), gl._filepath);
    }

    @Test
    public void v7SwitchBetweenFitAndFill() throws Exception {
        main m = view(trip + "/P2.jpg");
        int fit = m._imv.getHeight();
        float[] c = centre((View) m._imv.getObject());
        tap(m, c[0], c[1]);
        tap(m, c[0], c[1]);
        idle(1000);
        // Filling gives a height of 470 pixels, against the fitted height kept in fit.
        assertEquals(470, m._imv.getHeight());
        tap(m, m._lblzoom.getObject());
        assertEquals(fit, m._imv.getHeight());
        menu(m, "Shortcuts");
        tap(m, m._buttontogglepicsize.getObject());
        assertEquals(470, m._imv.getHeight());
        menu(m, "Change Pic Size");
        assertEquals(fit, m._imv.getHeight());
        close();
        picture(trip, "small.jpg", Color.RED, 40, 30);            // loaded three times as large: 120x90
        m = view(trip + "/small.jpg");
        assertEquals(120, m._imv.getWidth());
        menu(m, "Change Pic Size");
        // Change Pic Size doubles 120 to 240, shown as 200%.
        assertEquals(240, m._imv.getWidth());
        assertEquals("200%", m._lblzoom.getText());
    }

    @Test
    public void v8TapButtonsAndPinchZoom() throws Exception {
        main m = view(trip + "/P2.jpg");
        float z = main._zoom;
        float[] c = centre((View) m._imv.getObject());
        tap(m, c[0], c[1]);                                       // closes the thumbnail strip
        idle(1000);
        Thread.sleep(1000);                                       // a tap just after a panel closed is dropped
        tap(m, c[0], c[1]);
        idle(1000);
        // A single tap adds 25 to the zoom.
        assertEquals(z + 25, main._zoom, 0.01);
        assertEquals("125%", m._lblzoom.getText());
        menu(m, "Shortcuts");
        hold(m, m._buttonzoompluspanel.getObject(), 1000);
        float z2 = main._zoom;
        assertTrue(z2 > z + 25);
        // The label shows zoom plus 100 minus _zoomallimage; since z+25 reads 125% above, z equals
        // _zoomallimage.
        assertEquals((int) (z2 + 100 - main._zoomallimage) + "%", m._lblzoom.getText());
        hold(m, m._buttonzoomminuspanel.getObject(), 500);
        assertTrue(main._zoom < z2);
        // Back closes the pad before the pinch.
        key(m, KeyEvent.KEYCODE_BACK);
        int w = m._imv.getWidth();
        z2 = main._zoom;
        pinch(m, centre((View) m._imv.getObject()), 100, 160);
        assertTrue(m._imv.getWidth() > w && main._zoom > z2);
        assertEquals((int) (main._zoom + 100 - main._zoomallimage) + "%", m._lblzoom.getText());
    }

    /** Two fingers around the point, spread from d0 to d1 pixels apart. */
    static void pinch(main m, float[] c, float d0, float d1) {
        long d = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] pp = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        pp[1].id = 1;
        for (int step = 0; step <= 6; step++) {
            // Half the gap between the fingers: with 100 and 160, steps 0 to 5 give 50, 50, 57.5,
            // 65, 72.5 and 80.
            float g = (d0 + (d1 - d0) * Math.max(0, step - 1) / 4f) / 2;
            MotionEvent.PointerCoords[] pc = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            pc[0].x = c[0] - g;
            pc[1].x = c[0] + g;
            pc[0].y = pc[1].y = c[1];
            // The second pointer's index 1 goes into the action's pointer-index bits, marking it
            // as the finger that goes down or up.
            int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 1 ? MotionEvent.ACTION_POINTER_DOWN | second
                    : step == 6 ? MotionEvent.ACTION_POINTER_UP | second : MotionEvent.ACTION_MOVE;
            // Only the first event has one pointer; events follow 30 ms apart.
            MotionEvent e = MotionEvent.obtain(d, d + step * 30, action, step == 0 ? 1 : 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
            m.dispatchTouchEvent(e);
            e.recycle();
        }
        // The first finger lifts at its spread position 240 ms after the down, once both are
        // apart.
        touch(m, MotionEvent.ACTION_UP, c[0] - d1 / 2, c[1], d, d + 240);
        idle(1000);
    }

    @Test
    public void v9FullScreenSwitchAndTheLiteLimit() throws Exception {
        for (int i = 6; i <= 8; i++) picture(trip, "T" + i + ".jpg", Color.RED, 600, 800);
        main m = view(trip + "/T6.jpg");                          // portrait pictures on the portrait screen
        int h = m._imv.getHeight();
        menu(m, "Shortcuts");
        tap(m, m._bitmapmover.getObject());                       // the big pad
        tap(m, m._buttontogglefullscreenpic.getObject());
        assertTrue(settings(m).contains("NOFULLSCREENPIC=1"));
        int whole = m._imv.getHeight();
        assertTrue(whole < h);
        menu(m, "Switch Full Screen Pic");
        assertTrue(settings(m).contains("NOFULLSCREENPIC=0"));
        assertEquals(h, m._imv.getHeight());
        // past the lite limit of 15 pictures a session the switch only shows the PRO prompt
        key(m, KeyEvent.KEYCODE_BACK);
        float[] c = centre((View) m._imv.getObject());
        // Swipes left until the session count reaches its limit, with at most 20 tries.
        for (int i = 0; i < 20 && gl._numpicshowinsession < gl._maxnumpicshowinsession; i++)
            drag(m, c[0] + 100, c[1], c[0] - 100, c[1], 150, 0);
        assertEquals(15, gl._numpicshowinsession);
        menu(m, "Shortcuts");
        h = m._imv.getHeight();
        // Cleared so that only this dialog's message is read below.
        message = null;
        answerNext(AlertDialog.BUTTON_NEGATIVE);
        tap(m, m._buttontogglefullscreenpic.getObject());
        assertTrue(message, message.contains("Get the PRO version"));
        assertEquals(h, m._imv.getHeight());
    }

    @Test
    public void missingPictureAndEmptyFolderEndInTheirMessages() throws Exception {
        main m = view(trip + "/gone.jpg");
        assertEquals("Sorry, cannot process image: " + trip + "/gone.jpg.", toast(m));
        shows(2);                                                  // and the next picture of the list
        close();
        File empty = new File(trip.getParentFile(), "Empty");
        empty.mkdirs();
        // With no picture to show in the folder, the toast is followed by the file list.
        m = view(empty + "/gone.jpg");
        assertEquals("Sorry, cannot process image.", toast(m));
        assertEquals(listfiles.class.getName(), started());
    }
}
