/*
 * Tests the slide show of the main activity under Robolectric, along with its options screen, the
 * demo, the lite limit and animated GIF playback. Most tests first call prepare or open, which
 * write four coloured pictures to Pictures/Show and store settings in the gl static fields through
 * reflection, then launch main. The tests drive the app with clicks, key events, finger drags and
 * popup menu rows. They check the outcome through static state such as main._slideshowrunning and
 * gl._filename, the toast text and the colour at the centre of the shown picture. The start
 * override keeps each activity's controller so a test can later pause, restart or resume that
 * activity.
 */
package cb56.FullScreenPic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The slide show, its options, the demo and animated GIFs. */
public class SlideShowJobsTest extends AppTest {
    /**
     * The order matters: picture P1 gets COLOURS[0] and so on, and gif uses the same array as its
     * colour table, so frame i shows COLOURS[i].
     */
    static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    /** Settings that keep the show's real-time waits few: no zoom, size switch or animations, no music. */
    static final String[] FAST = {"SlideShowZoom", "0", "SlideShowSwitchPicSize", "0", "SlideShowAdvancedAnimation", "0",
            "EnhancedTransitionPics", "0", "SlideShowWithMusic", "0", "SlideShowInterval", "2"};
    /**
     * Set by prepare. Tests that never call prepare or open leave it null.
     */
    File show;
    /**
     * Replaced on every start, so pause and resume calls act on the activity started most
     * recently.
     */
    ActivityController<main> controller;

    /** Keeps the controller of the main started last, to pause and resume it as Android does. */
    @Override
    protected main start(Intent intent) {
        // setup runs the activity through create, start and resume. The idle that follows lets its
        // posted work and timers run before the test reads any state.
        controller = Robolectric.buildActivity(main.class, intent).setup();
        idle(2000);
        return controller.get();
    }

    /** Makes the folder Pictures/Show of P1..P4 and saves the settings (name, value pairs) with last (under Pictures) as the last picture seen. */
    void prepare(String last, String... settings) throws Exception {
        show = new File(Environment.getExternalStorageDirectory(), "Pictures/Show");
        show.mkdirs();
        for (int i = 0; i < COLOURS.length; i++) picture(show, "P" + (i + 1) + ".png", COLOURS[i], 300, 500);
        main m = launch();
        nextStarted();
        // Each setting name is lower-cased to form a gl field name, and the value is stored as a
        // string. For example "SlideShowInterval", "2" sets gl._settings_slideshowinterval to "2".
        // A name with no matching public field throws NoSuchFieldException, and an odd-length list
        // runs past the end of the array.
        for (int i = 0; i < settings.length; i += 2) gl.class.getField("_settings_" + settings[i].toLowerCase()).set(null, settings[i + 1]);
        // show.getParent() is the Pictures folder, so last = "Show/P1.png" becomes
        // <storage>/Pictures/Show/P1.png.
        gl._settings_lastpicfilenameandpath = show.getParent() + "/" + last;
        gl._savesettings(m.activityBA);
        // Finishing this activity makes the next launch start fresh and load the settings just
        // saved.
        m.finish();
    }

    /** Starts on the last picture seen. */
    main open(String last, String... settings) throws Exception {
        prepare(last, settings);
        // Set after prepare, so the next launch opens the saved last picture directly. The save
        // goes through main.mostCurrent because m has already been finished.
        gl._settings_openlastpic = "1";
        gl._savesettings(main.mostCurrent.activityBA);
        return launch();
    }

    static String toast(main m) {
        // The toast's panel object is read as a TextView, and the test compares its current text.
        return ((TextView) m._toast._pnl.getObject()).getText().toString();
    }

    /** The colour in the middle of the picture shown. */
    static int shown(main m) {
        // Assumes the image view holds a BitmapDrawable, and throws ClassCastException otherwise.
        // Sampling only the centre pixel keeps the check independent of scaling and borders.
        Bitmap b = ((BitmapDrawable) ((ImageView) m._imv.getObject()).getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** Drags a finger over the activity from (x, y1) to (x, y2). */
    static void drag(main m, float x, float y1, float y2) {
        // Events are timed as a gesture: down at t, ten moves 10 ms apart, then up at t + 120.
        // When y1 equals y2 the gesture is a touch in place, which the tests use to stop a running
        // show.
        long t = SystemClock.uptimeMillis();
        m.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y1, 0));
        // Each move advances a tenth of the distance. For a drag from 0.7h to 0.1h, the finger
        // moves up by 0.06h per step.
        for (int i = 1; i <= 10; i++) m.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y1 + (y2 - y1) * i / 10, 0));
        m.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y2, 0));
    }

    static void key(main m, int code) {
        // Only the key-down event is sent. The short idle afterwards lets the reaction run before
        // the test asserts.
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        idle(10);
    }

    /** Clicks the rows with these titles in the popup menus as they open. */
    void menu(String... titles) {
        for (String title : titles) {
            // Each title is looked up in the latest popup, so a click that opens a submenu makes
            // the next title search that submenu.
            PopupWindow p = shadowOf(app).getLatestPopupWindow();
            ViewGroup list = (ViewGroup) ((ViewGroup) p.getContentView()).getChildAt(0);
            ViewGroup row = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewGroup r = (ViewGroup) list.getChildAt(i);
                // The title is read from child 1 of each row. If several rows match, the last one
                // wins.
                if (((TextView) r.getChildAt(1)).getText().toString().equals(title)) row = r;
            }
            // Fails with the title as its message when no row matches.
            assertNotNull(title, row);
            row.performClick();
            idle(10);
        }
    }

    @Test
    public void slideShowAdvancesWithTransitionAndMusicAndStopsOnTouch() throws Exception {
        main m = open("Show/P1.png", "SlideShowZoom", "0", "SlideShowSwitchPicSize", "0", "SlideShowAdvancedAnimation", "1",
                "EnhancedTransitionPics", "0", "HighResolutionPics", "1", "SlideShowWithMusic", "1", "SlideShowWithDefaultMusic", "1", "SlideShowMusicVolume", "5",
                "SlideShowInterval", "2");
        // Registers the default track with the shadow player as 60 seconds long with no
        // preparation delay, so the show's music can prepare and play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(gl._dirdefaultexternal + "/slideshowdefault.m4a"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Starting the music stream at 2 lets the test see the show raise it to the chosen 5 and
        // put it back to 2 when the show stops.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        m._buttonstartslideshow.getObject().performClick();
        assertEquals("Starting Slide Show...", toast(m));
        assertTrue(main._slideshowrunning);
        // the first slide: the picture forms from its pieces (implode) within a second, and the music plays
        idle(1500);
        assertEquals(0, Color.alpha(shown(m)));
        idle(1000);
        assertEquals(Color.RED, shown(m));
        // Reads the player's private mp field so the test can check its playing state directly.
        MediaPlayer player = (MediaPlayer) field(main._myplayer, "mp");
        assertTrue(player.isPlaying());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // the interval later, the next picture
        idle(1000);
        assertEquals("P2.png", gl._filename);
        assertEquals(0, Color.alpha(shown(m)));
        idle(1000);
        assertEquals(Color.GREEN, shown(m));
        // A touch in place at (100, 100) stops the show, its music and the raised volume.
        drag(m, 100, 100, 100);
        assertFalse(main._slideshowrunning);
        assertFalse(player.isPlaying());
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Five seconds after the stop the file is still P2, so no timer kept advancing the slides.
        idle(5000);
        assertEquals("P2.png", gl._filename);
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only in the runtime class itself, so a field inherited from a
        // superclass is not found.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void slideShowStartsFromShortcutSwipeMenuAndWidget() throws Exception {
        prepare("Show/P1.png", FAST);
        main m = launch();
        nextStarted();
        Intent shortcut = null;
        // Finds the dynamic shortcut whose intent carries MenuDynamic = "StartSlideShow". If none
        // exists, shortcut stays null and start receives null.
        for (ShortcutInfo s : app.getSystemService(ShortcutManager.class).getDynamicShortcuts())
            if ("StartSlideShow".equals(s.getIntent().getStringExtra("MenuDynamic"))) shortcut = s.getIntent();
        m.finish();
        m = start(shortcut);
        assertTrue("shortcut", main._slideshowrunning);
        assertEquals("Starting Slide Show...", toast(m));
        // Volume keys leave the show running, while another key such as A stops it.
        key(m, KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue(main._slideshowrunning);
        key(m, KeyEvent.KEYCODE_A);
        assertFalse(main._slideshowrunning);
        // An upward swipe from 70% to 10% of the height, at the horizontal middle, starts the
        // show.
        drag(m, m._activity.getWidth() / 2f, m._activity.getHeight() * 0.7f, m._activity.getHeight() * 0.1f);
        assertTrue("swipe up", main._slideshowrunning);
        key(m, KeyEvent.KEYCODE_BACK);
        assertFalse(main._slideshowrunning);
        key(m, KeyEvent.KEYCODE_MENU);
        menu("Slide Show");
        assertTrue("menu", main._slideshowrunning);
        m.finish();
        // the widget with action 3, and the music of a folder, in a new process with the pic info kept on (the default)
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
        // A file of 100 zero bytes is enough because playback goes through the shadow player,
        // which is given the track's info on the next line.
        java.nio.file.Files.write(new File(music, "Song.mp3").toPath(), new byte[100]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music + "/Song.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        gl._settings_widget1action = "3";
        gl._settings_slideshowwithmusic = "1";
        gl._settings_slideshowwithdefaultmusic = "0";
        gl._settings_slideshowmusicfolder = music.getPath();
        gl._settings_picinfopersistent = "1";
        gl._savesettings(m.activityBA);
        // The settings were saved just before this, so the new process reads the widget action,
        // the music folder and the pic info setting from storage.
        newProcess();
        picture(new File(gl._dirdefaultexternal), "widget1_LastPic.png", Color.RED, 40, 40);
        // Simulates a tap on the widget's imageview1. Waiting out the double-tap timeout
        // afterwards gives the widget time to start main before nextStarted is read.
        new fullscreenpicwidget1().onReceive(app, new Intent(app, fullscreenpicwidget1.class).putExtra(anywheresoftware.b4a.objects.RemoteViewsWrapper.VIEW_EXTRA, "imageview1"));
        idle(android.view.ViewConfiguration.getDoubleTapTimeout());
        Intent fromWidget = nextStarted();
        assertEquals(main.class.getName(), fromWidget.getComponent().getClassName());
        m = start(fromWidget);
        assertTrue("widget", main._slideshowrunning);
        MediaPlayer player = (MediaPlayer) field(main._myplayer, "mp");
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(music + "/Song.mp3"), shadowOf(player).getDataSource());
        String first = gl._filename;
        idle(3000);
        // With an interval of 2 seconds, three seconds of running must have moved the show on to
        // another file.
        assertNotEquals(first, gl._filename);
    }

    @Test
    public void zoomEffectPansSnapsAndReplays() throws Exception {
        main m = open("Show/P1.png", "SlideShowZoom", "1", "SlideShowZoomMove", "1", "SlideShowSwitchPicSize", "0", "SlideShowAdvancedAnimation", "0",
                "EnhancedTransitionPics", "0", "SlideShowWithMusic", "0", "SlideShowInterval", "2");
        m._buttonstartslideshow.getObject().performClick();
        idle(1600);
        File dir = new File(gl._dirdefaultexternal);
        // While the zoom effect runs, six snapshots MoveImv_1 to MoveImv_6 are written to the
        // default external folder.
        for (int i = 1; i <= 6; i++) assertTrue("MoveImv_" + i, new File(dir, "MoveImv_" + i + ".jpg").exists());
        Bitmap snap = android.graphics.BitmapFactory.decodeFile(dir + "/MoveImv_1.jpg");
        int p = snap.getPixel(snap.getWidth() / 2, snap.getHeight() / 2);
        // The bounds are loose because JPEG compression shifts colours slightly. The centre of the
        // first snapshot must still be mostly red.
        assertTrue(Integer.toHexString(p), Color.red(p) > 200 && Color.green(p) < 60);
        // The slide timer stays off while the zoom plays, and it is on again once the six steps
        // have finished.
        assertFalse(main._timerslideshow.getEnabled());
        idle(1500);
        assertTrue(m._imvsnap.IsInitialized());
        assertNotNull(((ImageView) m._imvsnap.getObject()).getDrawable());
        // Allows six more steps of 1.5 s each. By then the snapshots have been deleted and the
        // show is still running.
        idle(6 * 1500);
        assertFalse(new File(dir, "MoveImv_1.jpg").exists());
        assertTrue(main._timerslideshow.getEnabled());
        assertTrue(main._slideshowrunning);
    }

    @Test
    public void slideShowRules() throws Exception {
        // a folder of one file
        File one = new File(Environment.getExternalStorageDirectory(), "Pictures/One");
        one.mkdirs();
        picture(one, "Only.png", Color.RED, 240, 400);
        main m = open("One/Only.png", FAST);
        m._buttonstartslideshow.getObject().performClick();
        // A folder holding a single file refuses to start a show, so the running flag stays false.
        assertEquals("Folder contains only one File, can't start slide show.", toast(m));
        assertFalse(main._slideshowrunning);
        // random order, on a picture opened from a file manager
        gl._settings_slideshowrandom = "1";
        gl._savesettings(m.activityBA);
        m.finish();
        // Opening P1 through an ACTION_VIEW file URI, as a file manager would, still lets the
        // random show start across its folder.
        m = start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(show, "P1.png"))));
        m._buttonstartslideshow.getObject().performClick();
        assertEquals("Starting Random Slide Show...", toast(m));
        drag(m, 100, 100, 100);
        assertFalse(main._slideshowrunning);
        // past the lite limit: the PRO prompt, whose Yes opens the PRO version's page
        gl._numpicshowinsession = gl._maxnumpicshowinsession;
        m._buttonstartslideshow.getObject().performClick();
        // Answering Yes on the prompt starts an ACTION_VIEW intent for gl._urlpro, and the show
        // stays stopped.
        answer(AlertDialog.BUTTON_POSITIVE);
        idle(10);
        assertFalse(main._slideshowrunning);
        assertNotNull("no PRO prompt", ShadowDialog.getLatestDialog());
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("Get the PRO version"));
        Intent pro = nextStarted();
        assertEquals(Intent.ACTION_VIEW, pro.getAction());
        assertEquals(gl._urlpro, pro.getDataString());
    }

    @Test
    public void longPressOpensSlideShowOptionsAndPadReopens() throws Exception {
        main m = open("Show/P1.png", FAST);
        m._buttonstartslideshow.getObject().performLongClick();
        Intent options = nextStarted();
        assertEquals(options1.class.getName(), options.getComponent().getClassName());
        // The flag marks that the options screen was opened from here. Returning to main shows the
        // shortcuts panel and clears the flag.
        assertTrue(gl._bcalledfromshortcutforconfigslideshow);
        // Runs the lifecycle steps an activity goes through when the user comes back from another
        // screen.
        controller.pause().stop().restart().resume();
        idle(100);
        assertTrue(m._panelshortcuts.IsInitialized() && m._panelshortcuts.getVisible());
        assertFalse(gl._bcalledfromshortcutforconfigslideshow);
    }

    @Test
    public void demoFromMenuAndFolderList() throws Exception {
        main m = open("Show/P1.png", FAST);
        // The session count is set at its limit, yet the demo still starts and shows demo01.jpg.
        gl._numpicshowinsession = gl._maxnumpicshowinsession;
        key(m, KeyEvent.KEYCODE_MENU);
        menu("Main Menu ...", "View Demo");
        idle(1600);
        assertTrue(main._slideshowrunning);
        assertEquals("demo01.jpg", gl._filename);
        assertEquals("Original Image", toast(m));
        int first = main._listviewfilescurrfileindex;
        idle(4500);
        // Later on, the same demo picture is shown resized to full screen, with a toast saying so.
        assertEquals("Image Resized to Full Screen", toast(m));
        idle(10000);
        // After the resized step the demo moves to the next entry of the file list. The modulo
        // wraps from the last entry back to index 0.
        assertEquals(m._listviewfiles.Get((first + 1) % m._listviewfiles.getSize()), gl._filename);
        assertEquals("Original Image", toast(m));
        key(m, KeyEvent.KEYCODE_A);
        m.finish();
        // the folder list's demo row
        m = launch();
        // Builds the folder list from the intent that launch started, then clicks its "View Demo"
        // row, which starts main again with the demo running.
        listfolders list = Robolectric.buildActivity(listfolders.class, nextStarted()).setup().get();
        idle(100);
        find(list.getWindow().getDecorView(), "View Demo").performClick();
        m = start(nextStarted());
        assertTrue(main._slideshowrunning);
        assertEquals("demo01.jpg", gl._filename);
    }

    @Test
    public void theLiteLimitHoldsAfterAStoppedDemo() throws Exception {
        prepare("Show/P1.png", FAST);
        main m = start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(show, "P1.png"))));
        key(m, KeyEvent.KEYCODE_MENU);
        menu("Main Menu ...", "View Demo");
        idle(1600);
        drag(m, 100, 100, 100);
        assertFalse(main._slideshowrunning);
        // Delivering P2 through newIntent must keep the same activity instance and switch the
        // picture to P2.
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(show, "P2.png")))).resume();
        idle(2000);
        assertSame(m, main.mostCurrent);
        assertEquals("P2.png", gl._filename);
        // Repeats at most 20 times, each time closing the "Go to ..." dialog with No and then
        // choosing Next Pic, until a dialog is left open. That dialog must be the PRO prompt, so
        // stopping the demo does not reset the limit.
        for (int i = 0; i < 20 && ShadowDialog.getLatestDialog() == null; i++) {
            key(m, KeyEvent.KEYCODE_MENU);
            menu("Main Menu ...", "Go to ...");
            answerWhenShown(AlertDialog.BUTTON_NEGATIVE, new int[1]);
            menu("Next Pic");
        }
        assertNotNull("no PRO prompt", ShadowDialog.getLatestDialog());
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("Get the PRO version"));
    }

    static android.view.View find(android.view.View v, String text) {
        // Searches depth first and returns the first TextView whose text matches exactly, or null
        // if none does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            android.view.View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Writes an animated GIF of 4x4 frames, frame i all of COLOURS[i] for delays[i] ms, looping. */
    static void gif(File f, int... delays) throws Exception {
        java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream();
        // Builds a 4×4 GIF89a by hand: a header, a colour table from COLOURS, a looping extension,
        // then one block per delay, and finally the trailer byte.
        o.write("GIF89a".getBytes());
        o.write(new byte[] {4, 0, 4, 0, (byte) 0x81, 0, 0});
        for (int c : COLOURS) o.write(new byte[] {(byte) Color.red(c), (byte) Color.green(c), (byte) Color.blue(c)});
        o.write(new byte[] {0x21, (byte) 0xFF, 11});
        o.write("NETSCAPE2.0".getBytes());
        o.write(new byte[] {3, 1, 0, 0, 0});
        for (int i = 0; i < delays.length; i++) {
            // The frame delay is stored in hundredths of a second, so a delay of 100 ms is written
            // as 10. A value of 2560 ms or more no longer fits in the single low byte.
            o.write(new byte[] {0x21, (byte) 0xF9, 4, 0, (byte) (delays[i] / 10), 0, 0, 0, 0x2C, 0, 0, 0, 0, 4, 0, 4, 0, 0, 2});
            // 3-bit codes: each pixel as a clear code (4) and its colour, then the end code (5)
            java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
            int acc = 0, bits = 0;
            // Writes 33 codes of 3 bits each. Even k from 0 to 30 gives a clear code (4) and odd k
            // gives colour index i, which makes 16 pixels. Code 5 at k = 32 ends the frame.
            for (int k = 0; k <= 32; k++) {
                acc |= (k == 32 ? 5 : k % 2 == 0 ? 4 : i) << bits;
                // Whole bytes are flushed from the low end of the accumulator. For example, after
                // k = 2 nine bits are held, so one byte is written and one bit is carried over.
                for (bits += 3; bits >= 8; bits -= 8, acc >>= 8) data.write(acc & 0xff);
            }
            // In total 99 bits make 12 full bytes plus 3 leftover bits, and those 3 bits go into a
            // final thirteenth byte.
            if (bits > 0) data.write(acc);
            // The sub-block length comes first and a zero length closes it, which is why 0 follows
            // the data.
            o.write(data.size());
            o.write(data.toByteArray());
            o.write(0);
        }
        o.write(0x3B);
        java.nio.file.Files.write(f.toPath(), o.toByteArray());
    }

    @Test
    public void animatedGifPlaysItsFramesWithTheirDelaysAndLoops() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "Pictures/Show").mkdirs();
        // Three frames are written, red for 100 ms, green for 300 ms and blue for 200 ms, using
        // COLOURS[0..2].
        gif(new File(Environment.getExternalStorageDirectory(), "Pictures/Show/Anim.gif"), 100, 300, 200);
        main m = open("Show/Anim.gif");
        // each frame shown as the clock goes on, with the time it stays
        StringBuilder seen = new StringBuilder();
        int last = shown(m), since = 0;
        // Samples the shown colour every 10 ms for 1.5 s. Each time the colour changes, it records
        // the colour that just ended and how long that colour lasted.
        for (int t = 10; t <= 1500; t += 10) {
            idle(10);
            int c = shown(m);
            if (c == last) continue;
            seen.append(colour(last)).append(':').append(t - since).append(' ');
            last = c;
            since = t;
        }
        // The sequence must show the frame timings and then repeat from red, which proves the GIF
        // loops. The frame still showing when the loop ends is never recorded.
        assertTrue(seen.toString(), seen.toString().contains("R:100 G:300 B:200 R:100 G:300 "));
    }

    static String colour(int c) {
        // Colours other than the three frame colours are written in hex so a failure message shows
        // what was seen.
        return c == Color.RED ? "R" : c == Color.GREEN ? "G" : c == Color.BLUE ? "B" : Integer.toHexString(c);
    }
}
