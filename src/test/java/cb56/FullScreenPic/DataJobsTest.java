/*
 * Robolectric tests of the program's data jobs: the Folders table made on first launch, the
 * settings file, folders registered when a picture is viewed, the thumbnail scan an alarm starts,
 * and the session limit of the expired lite version. Each test drives main, listfolders, options1
 * or fullscreenpicservice on the device AppTest prepares, then checks files under
 * gl._dirdefaultexternal, the Folders table read straight with SQLite, notifications and alarms. A
 * scan is bracketed by alarm(), which builds the ServiceController, and scanEnds(), which joins
 * the scan thread and destroys that controller, so they are called in that order.
 */
package cb56.FullScreenPic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.TreeSet;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** First run, settings, folders and thumbnails, the background scan, the expired lite version. */
public class DataJobsTest extends AppTest {

    // ---- jobs

    @Test
    public void firstRunMakesTheDatabaseAndASecondStartKeepsIt() throws Exception {
        // Made before the first launch, so the first run registers it as a second default row
        // after Camera.
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        pictures.mkdirs();
        launch();
        assertTrue(new File(gl._dirdefaultexternal, "Shared").isDirectory());
        // Columns as rows() reads them: path, name, LastVisit (NULL, printed as "null"), Visits 0,
        // Favorite 1.
        String defaults = camera + "|Camera|null|0|1\n" + pictures + "|Pictures|null|0|1\n";
        assertEquals(defaults, rows());
        assertTrue(ShadowToast.showedToast("Please use menu key to add Folder Shortcut."));
        // The test device counts as the expired lite version; the session-limit test rests on this
        // too.
        assertTrue(gl._appscaduta);
        // Written straight to the database so that, if the 7 is still there after again(), the
        // second start kept the table instead of making it anew.
        sql("UPDATE Folders SET Visits = 7 WHERE LastFolderPath = 'Camera'");
        again();
        // Only Camera's "|0|1" is followed by the Pictures path, so the replace turns Camera's
        // Visits into 7 and leaves Pictures as it was.
        assertEquals(defaults.replace("|0|1\n" + pictures, "|7|1\n" + pictures), rows());
    }

    @Test
    public void settingsChangedInOneRunSurviveTheNext() throws Exception {
        launch();
        // launch() asked Android for listfolders; its intent is taken here and the activity built
        // from it.
        listfolders lf = Robolectric.buildActivity(listfolders.class, nextStarted()).setup().get();
        idle(100);
        // Tapping Camera is what makes it the last folder that is checked after the restart.
        click(lf, "Camera");
        // One tap moves the interval from its default 5 to the 8 asserted below.
        option("Slide show interval");
        gl._settings_widget2favoritepicfilenameandpath = camera + "/IMG_2.jpg"; // as main's Widgets Favorite sets it
        // Saving writes every gl setting, the favourite set on the line above included, to
        // Settings.txt.
        gl._savesettings(lf.activityBA);
        again();
        assertEquals(camera.getPath(), gl._settings_lastfolder);
        assertEquals("8", gl._settings_slideshowinterval);
        assertEquals(camera + "/IMG_2.jpg", gl._settings_widget2favoritepicfilenameandpath);
    }

    @Test
    public void openingAPictureRegistersItsFolderAndTheScanMakesItsThumbnails() throws Exception {
        File hol = new File(Environment.getExternalStorageDirectory(), "Holiday");
        hol.mkdirs();
        picture(hol, "a.jpg", Color.RED, 640, 480);
        picture(hol, "b.png", Color.GREEN, 300, 400);
        view(new File(hol, "a.jpg"));
        view(new File(hol, "b.png"));
        // The id is assigned by the program, so it is looked up; Camera is row 1.
        int id = gl._getidfolder(main.mostCurrent.activityBA, hol.getPath());
        // No Pictures folder exists here, so Camera is the only default; Holiday has two visits,
        // one per view, and is not a favourite.
        assertEquals("1|" + camera + "|Camera|0|1\n" + id + "|" + hol + "|Holiday|2|0\n",
                rows("IdFolder, FolderPath, LastFolderPath, Visits, Favorite"));
        // A hidden name and a picture whose cb56_HF_ file already exists: the listing below has
        // neither .x.jpg nor a new IMG_4.jpg thumbnail.
        picture(camera, ".x.jpg", Color.GRAY, 64, 64);
        picture(camera, "IMG_4.jpg", Color.GRAY, 64, 64);
        new File(gl._dirdefaultexternal, "Thumbnails/1").mkdirs();
        new File(gl._dirdefaultexternal, "Thumbnails/1/cb56_HF_IMG_4.jpg").createNewFile();
        scanEnds(alarm());
        // TreeSet sorts the names; .nomedia and cb56_first_thumb.jpg are made by the scan along
        // with the three thumbnails.
        assertEquals("[.nomedia, IMG_1.jpg, IMG_2.jpg, IMG_3.jpg, cb56_HF_IMG_4.jpg, cb56_first_thumb.jpg]", thumbs(1));
        assertTrue(thumbs(id).contains("cb56_first_thumb.jpg"));
    }

    @Test
    public void theScanShowsItsProgressAndSummaryAndStopsItself() throws Exception {
        launch();
        // Drops the listfolders intent so the one from the notification is the next one.
        nextStarted();
        option("Notify created thumbnails");
        ServiceController<fullscreenpicservice> sc = alarm();
        // Waits for the scan, so the progress notification holds its last count: 1 of 1, as only
        // Camera is registered.
        fullscreenpicservice._threadcreatethumbsall.getObject().join(20000);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification progress = shadowOf(nm).getNotification(1);
        assertEquals("Folder 1 of 1 has been analyzed", progress.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(1, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        scanEnds(sc);
        // mostCurrent is cleared because scanEnds destroyed the service once it had stopped
        // itself.
        assertNull(fullscreenpicservice.mostCurrent);
        Notification summary = shadowOf(nm).getNotification(2);
        assertEquals("Scan finished.", summary.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("1 folder analyzed: 3 new thumbnails", summary.extras.getString(Notification.EXTRA_TEXT));
        summary.contentIntent.send();
        assertEquals(listfolders.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aStartDuringAScanSchedulesAnotherAndAFolderListLimitsTheScan() throws Exception {
        File hol = new File(Environment.getExternalStorageDirectory(), "Holiday");
        hol.mkdirs();
        picture(hol, "a.jpg", Color.RED, 640, 480);
        main m = launch();
        nextStarted();
        // as the move/copy path does for its destination folder
        gl._gesttablefolder(m.activityBA, hol.getPath(), false, true);
        // A named pipe: opening it for reading blocks until a writer opens it, which keeps the
        // scan running while the second start arrives. The host must have mkfifo.
        File pipe = new File(hol, "z.jpg"); // the scan waits on it until something writes to it
        assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
        // Limits the scan to the folders in this list.
        gl._fullscreenpicservice_listfolderpath.Initialize();
        gl._fullscreenpicservice_listfolderpath.Add(hol.getPath());
        ServiceController<fullscreenpicservice> sc = alarm();
        // A second start command (startId 2) while the scan runs.
        sc.startCommand(0, 2);
        // Opening for writing blocks until the scan opens the pipe, and then releases it; the pipe
        // is deleted so z.jpg gets no thumbnail.
        Thread w = new Thread(() -> {
            try (FileOutputStream o = new FileOutputStream(pipe)) {
                pipe.delete();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        w.start();
        w.join(20000);
        // Taken before the scan ends; integer division makes the check hold for a trigger 120 to
        // 121 seconds later.
        long now = System.currentTimeMillis();
        scanEnds(sc);
        assertEquals("[.nomedia, a.jpg, cb56_first_thumb.jpg]", thumbs(2));
        // Camera's folder is never made because the list held only Holiday.
        assertFalse(new File(gl._dirdefaultexternal, "Thumbnails/1").exists());
        // The scan empties the list once it has used it.
        assertEquals(0, gl._fullscreenpicservice_listfolderpath.getSize());
        // the start that came during the scan: another one in two minutes
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(120, (next.triggerAtTime - now) / 1000);
    }

    @Test
    public void theExpiredLiteVersionAsksForProPastFifteenPicturesASession() throws Exception {
        launch();
        nextStarted();
        assertTrue(gl._appscaduta);
        // The 15th picture of the session passes without a dialog; the 16th asks.
        gl._numpicshowinsession = 14;
        view(new File(camera, "IMG_1.jpg"));
        assertNull(ShadowDialog.getLatestDialog());
        // Posted before the view, so it clicks "no" inside the modal loop that shows the dialog.
        answerWhenShown(AlertDialog.BUTTON_NEGATIVE, new int[1]);
        view(new File(camera, "IMG_2.jpg"));
        assertEquals("This free version shows a limited number of pictures for each session. Get the PRO version for unlimited use?",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    // ---- the rules the jobs rest on

    @Test
    public void aMissingOrNonNumericSettingTakesItsDefault() throws Exception {
        main m = launch();
        // Overwrites the whole file, so every key not listed here is missing.
        java.nio.file.Files.write(new File(m.getFilesDir(), "Settings.txt").toPath(),
                "SLIDESHOWINTERVAL=abc\nMAXPICSINFOLDER=x\nGRIDCOLUMNSPORTRAIT=7\nOPENLASTFOLDER=0\n".getBytes());
        m = again();
        assertEquals("5", gl._settings_slideshowinterval);
        assertEquals("250", gl._settings_maxpicsinfolder);
        // Even a numeric 7 is not kept here; it reads back as 2.
        assertEquals("2", gl._settings_gridcolumnsportrait);
        assertEquals("25", gl._settings_zoomincrease);
        assertEquals("", gl._settings_slideshowmusicfolder);
        // Loading wrote the file back, adding the missing key with an empty value.
        assertTrue(settings(m).contains("SLIDESHOWMUSICFOLDER=\n"));
    }

    @Test
    public void oldPathFormsFindTheSameRowAndAnEmptyFolderIsNotRegistered() throws Exception {
        main m = launch();
        File empty = new File(Environment.getExternalStorageDirectory(), "Empty");
        empty.mkdirs();
        // Two older mount forms of the Camera path both land on its row: Visits ends at 2. The
        // empty folder adds no row.
        gl._gesttablefolder(m.activityBA, "/mnt/sdcard/DCIM/Camera", true, false);
        gl._gesttablefolder(m.activityBA, "/storage/sdcard0/DCIM/Camera", true, false);
        gl._gesttablefolder(m.activityBA, empty.getPath(), true, false);
        assertEquals(camera + "|2\n", rows("FolderPath, Visits"));
    }

    @Test
    public void aPictureWithExifOrientationOrASavedRotationGetsARotatedThumbnail() throws Exception {
        launch();
        halves(camera, "IMG_E.jpg");
        ExifInterface exif = new ExifInterface(new File(camera, "IMG_E.jpg").getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        halves(camera, "IMG_S.jpg");
        new File(gl._dirdefaultexternal, "Thumbnails/1").mkdirs();
        // A saved rotation of 90 for IMG_S, kept as a dot file in its thumbnail folder.
        java.nio.file.Files.write(new File(gl._dirdefaultexternal, "Thumbnails/1/.IMG_S.jpg").toPath(), "90".getBytes());
        halves(camera, "IMG_N.jpg");
        scanEnds(alarm());
        for (String n : new String[] {"IMG_E.jpg", "IMG_S.jpg", "IMG_N.jpg"}) {
            Bitmap t = BitmapFactory.decodeFile(gl._dirdefaultexternal + "/Thumbnails/1/" + n);
            int w = t.getWidth(), h = t.getHeight();
            boolean rotated = !n.equals("IMG_N.jpg");
            // left half red: turned a quarter clockwise, red is on top
            assertEquals(n, "red", colour(rotated ? t.getPixel(w / 2, 2) : t.getPixel(2, h / 2)));
            assertEquals(n, "blue", colour(rotated ? t.getPixel(w / 2, h - 3) : t.getPixel(w - 3, h / 2)));
        }
    }

    // ---- helpers

    /** A new process starts main again as the launcher does. */
    private main again() throws Exception {
        // The old main is finished so it does not linger into the new process.
        if (main.mostCurrent != null) main.mostCurrent.finish();
        newProcess();
        main m = launch();
        // Drops the listfolders intent the launch asks for.
        nextStarted();
        return m;
    }

    private main view(File f) {
        main m = start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(f)));
        // Finished and idled so the next view starts a fresh main.
        m.finish();
        idle(10);
        return m;
    }

    /** Taps the row of the settings screen whose text starts with label (a tap sets its next value and saves). */
    private void option(String label) {
        options1 o = Robolectric.buildActivity(options1.class).setup().get();
        idle(100);
        click(o, label);
        o.finish();
    }

    private static void click(android.app.Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // The label is the failure message, so a missing row is named.
        assertNotNull(text, v);
        v.performClick();
        idle(10);
    }

    private static View find(View v, String text) {
        // Prefix match, depth-first; the first hit wins, unlike AppTest's find, which matches
        // exactly or by containment.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    /** Android delivers the due alarm: its broadcast reaches the service's receiver, which starts the service. */
    private ServiceController<fullscreenpicservice> alarm() throws Exception {
        // Taking the alarm removes it, so a later peek sees only alarms set after this one.
        ShadowAlarmManager.ScheduledAlarm a = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertNotNull(a);
        a.operation.send();
        idle(10);
        // The receiver only asked for the service, so it is built from that intent and given start
        // id 1.
        return Robolectric.buildService(fullscreenpicservice.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    /** The scan thread ends; its end runs on the main thread, and Android destroys the service it stops. */
    private void scanEnds(ServiceController<fullscreenpicservice> sc) throws Exception {
        // Bounded wait; then idling runs the end the scan posts to the main thread.
        fullscreenpicservice._threadcreatethumbsall.getObject().join(20000);
        idle(10);
        // Destroyed only if the program stopped the service itself.
        if (shadowOf(app).getNextStoppedService() != null) sc.destroy();
    }

    private static String thumbs(int id) {
        // The folder has to exist, since list() gives null for a missing one.
        return new TreeSet<>(Arrays.asList(new File(gl._dirdefaultexternal, "Thumbnails/" + id).list())).toString();
    }

    /** A 640x480 picture: left half red, right half blue. */
    private static void halves(File dir, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        android.graphics.Canvas c = new android.graphics.Canvas(b);
        c.clipRect(0, 0, 320, 480);
        c.drawColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    private static String colour(int p) {
        // Wide thresholds absorb JPEG error; any other colour comes back as hex so a failure shows
        // it.
        return Color.red(p) > 200 && Color.blue(p) < 60 ? "red" : Color.blue(p) > 200 && Color.red(p) < 60 ? "blue" : Integer.toHexString(p);
    }

    private static String rows() {
        return rows("FolderPath, LastFolderPath, LastVisit, Visits, Favorite");
    }

    /** The Folders rows, columns joined by "|", in IdFolder order. */
    private static String rows(String columns) {
        StringBuilder sb = new StringBuilder();
        try (SQLiteDatabase d = db(); Cursor c = d.rawQuery("SELECT " + columns + " FROM Folders order by IdFolder", null)) {
            while (c.moveToNext()) {
                // A NULL column comes back from getString as null, and StringBuilder appends that
                // as "null".
                for (int i = 0; i < c.getColumnCount(); i++) sb.append(i > 0 ? "|" : "").append(c.getString(i));
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    private static void sql(String s) {
        try (SQLiteDatabase d = db()) {
            d.execSQL(s);
        }
    }

    private static SQLiteDatabase db() {
        // Opens the program's own database file, read-write; each caller closes it with
        // try-with-resources.
        return SQLiteDatabase.openDatabase(gl._dirdefaultexternal + "/" + gl._dbname, null, SQLiteDatabase.OPEN_READWRITE);
    }
}
