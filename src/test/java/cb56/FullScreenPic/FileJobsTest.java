/*
 * Drives the main viewer in Robolectric through its menus and checks what its file jobs leave on
 * disk, in the settings, on screen and in the intents they start. The jobs covered are delete,
 * copy, move, rotate, crop, modify, wallpaper, share and sort. Each test first opens a picture
 * with show, which goes through the folder list and the file list as a user would. The dialog
 * answer (reply) or folder choice is set up before menu runs, because the job's dialog appears
 * while the menu click is handled. Markers sit in the folder's thumbnails directory: a one-dot
 * name holds the rotation as text, and a two-dot name marks a favourite.
 */
package cb56.FullScreenPic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWallpaperManager;

/** The file jobs of main's menus, on a picture opened from the folder and file lists. */
public class FileJobsTest extends AppTest {

    /** Opens the camera folder from the folder list and the picture from the file list, as a user does. */
    private main show(String name) {
        // Each activity is built from the intent returned by nextStarted, so the three steps must
        // run in this order: folder list, then file list, then main.
        launch();
        click(Robolectric.buildActivity(listfolders.class, nextStarted()).setup().get(), "Camera");
        click(Robolectric.buildActivity(listfiles.class, nextStarted()).setup().get(), name);
        main m = start(nextStarted());
        // The click in the file list must have set gl._filename to the chosen name, or the rest of
        // the test would work on another picture.
        assertEquals(name, gl._filename);
        return m;
    }

    private static void click(Activity a, String text) {
        // Idling before the search lets the list lay out; idling after the click lets the work
        // posted by the click run.
        idle(500);
        View v = find(a.getWindow().getDecorView(), text, true);
        assertNotNull(text, v);
        v.performClick();
        idle(500);
    }

    /** Opens the menu with the Menu key and picks the items, one popup after the other. */
    private static void menu(main m, String... items) {
        onDialog(null, null); // a dialog nobody answers is closed, so that a broken job fails instead of hanging
        // onKeyDown returns true only when the activity handles the Menu key, so a viewer that
        // ignores the key fails here instead of in pick.
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        pick(m, items);
    }

    /**
     * Each item is looked up in the latest popup, which the previous click opened, so the items
     * must be given in menu order; the click goes to the parent of the view holding the text.
     */
    private static void pick(main m, String... items) {
        for (String item : items) {
            PopupWindow p = shadowOf(m.getApplication()).getLatestPopupWindow();
            // The item's name is the failure message, so a wrong menu path shows which popup was
            // missing.
            assertTrue(item, p.isShowing());
            View row = find(p.getContentView(), item, true);
            assertNotNull(item, row);
            ((View) row.getParent()).performClick();
        }
    }

    private static String toast() {
        // The text is read from the panel of the most current main's toast object, so it is
        // whatever message the last job showed.
        return ((TextView) main.mostCurrent._toast._pnl.getObject()).getText().toString();
    }

    private File thumbs() throws Exception {
        // The camera folder's thumbnails live in _dirdefaultexternal/Thumbnails/<id>, where the id
        // comes from _getidfolder; mkdirs lets a test create marker files before the app has made
        // the folder.
        File t = new File(gl._dirdefaultexternal, "Thumbnails/" + gl._getidfolder(main.mostCurrent.activityBA, camera.getPath()));
        t.mkdirs();
        return t;
    }

    /** The colour at the middle of the picture shown. */
    private static int shown() {
        Bitmap b = ((BitmapDrawable) main.mostCurrent._imv.getObject().getDrawable()).getBitmap();
        // Samples the centre pixel; for a 640x480 bitmap that is (320, 240).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static void assertColour(int expected, int actual) {
        // Each channel may differ by less than 40, which allows for JPEG and scaling drift; for
        // example, expected red FF0000 against actual F20A05 passes with differences of 13, 10 and
        // 5.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    private static void reply(String text, int button) {
        // Sets up, before the job runs, a click on the given button of the dialog matched by the
        // text.
        onDialog(text, d -> d.getButton(button).performClick());
    }

    @Test
    public void deleteRemovesFileAndMarkersAndShowsNext() throws Exception {
        // Two non-picture files stay in the camera folder, so after the last picture is gone the
        // folder is still not empty.
        for (String n : new String[] {"clip.mp4", "readme.txt"}) new File(camera, n).createNewFile(); // no pictures
        main m = show("IMG_2.jpg");
        File t = thumbs();
        // The plain thumbnail, the rotation marker and the favourite marker of IMG_2 are all
        // expected to go with the picture.
        for (String n : new String[] {"IMG_2.jpg", ".IMG_2.jpg", "..IMG_2.jpg"}) new File(t, n).createNewFile();
        reply("Delete", AlertDialog.BUTTON_POSITIVE);
        menu(m, "Main Menu ...", "Delete");
        idle(500);
        assertFalse(new File(camera, "IMG_2.jpg").exists());
        // Lists only names containing IMG_2, and expects none.
        assertArrayEquals(new String[0], t.list((d, n) -> n.contains("IMG_2")));
        assertEquals(4, m._listviewfiles.getSize());
        String next = gl._filename;
        assertNotEquals("IMG_2.jpg", next);
        // IMG_1 is expected to show red; any other next picture is expected blue.
        assertColour(next.equals("IMG_1.jpg") ? Color.RED : Color.BLUE, shown());
        // the last picture of the folder goes back to the file list, though other files stay
        for (int i = 0; i < 2; i++) {
            reply("Delete", AlertDialog.BUTTON_POSITIVE);
            menu(m, "Main Menu ...", "Delete");
            idle(500);
        }
        // Only clip.mp4 and readme.txt remain.
        assertEquals(2, camera.list().length);
        assertEquals(listfiles.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void copyAndMoveToChosenFolder() throws Exception {
        File dest = new File(Environment.getExternalStorageDirectory(), "Dest");
        dest.mkdirs();
        main m = show("IMG_2.jpg");
        // a folder the program knows already (registered, with its thumbnails folder)
        picture(dest, "OLD.jpg", Color.BLACK, 10, 10);
        gl._gesttablefolder(m.activityBA, dest.getPath(), false, false);
        int id = gl._getidfolder(m.activityBA, dest.getPath());
        new File(gl._dirdefaultexternal, "Thumbnails/" + id).mkdirs();
        File t = thumbs();
        // The rotation marker "90" should be copied to the same name under Dest's id.
        Files.write(new File(t, ".IMG_2.jpg").toPath(), "90".getBytes());
        // The folder is chosen before the menu opens, just as dialog answers are set up
        // beforehand.
        chooseFolder("Dest");
        menu(m, "Main Menu ...", "Copy to Folder");
        idle(500);
        assertTrue(new File(dest, "IMG_2.jpg").exists());
        assertTrue(new File(camera, "IMG_2.jpg").exists());
        assertEquals("90", new String(Files.readAllBytes(new File(gl._dirdefaultexternal, "Thumbnails/" + id + "/.IMG_2.jpg").toPath())));
        // The settings keep the last destination, so the next copy or move starts there.
        assertTrue(settings(m).contains("LASTDESTINATIONINTFOLDER=" + dest.getPath()));
        assertTrue(gl._fullscreenpicservice_listfolderpath.getObject().contains(dest.getPath()));
        // An alarm is expected to be scheduled once the folder has been added to the service's
        // folder list.
        assertNotNull(shadowOf((android.app.AlarmManager) m.getSystemService(android.content.Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertEquals("IMG_2.jpg copied to " + dest.getPath(), toast());
        // Move starts at the remembered folder, registers the new one with the marks (favourite too) and deletes the source
        File dest2 = new File(dest, "Two");
        dest2.mkdirs();
        // A favourite marker is added so the move can be checked to carry it along with the
        // rotation.
        new File(t, "..IMG_2.jpg").createNewFile();
        chooseFolder("Two");
        menu(m, "Main Menu ...", "Move to Folder");
        idle(500);
        assertTrue(new File(dest2, "IMG_2.jpg").exists());
        File t2 = new File(gl._dirdefaultexternal, "Thumbnails/" + gl._getidfolder(m.activityBA, dest2.getPath()));
        assertEquals("90", new String(Files.readAllBytes(new File(t2, ".IMG_2.jpg").toPath())));
        assertTrue(new File(t2, "..IMG_2.jpg").exists());
        assertFalse(new File(camera, "IMG_2.jpg").exists());
        // After the picture moves out, the viewer's list keeps two entries.
        assertEquals(2, m._listviewfiles.getSize());
    }

    @Test
    public void copyRefusesSameFolderAndAsksBeforeOverwriting() throws Exception {
        main m = show("IMG_2.jpg");
        // The camera folder is the source itself, so the copy must be refused with a toast.
        chooseFolder("DCIM", "Camera");
        menu(m, "Main Menu ...", "Copy to Folder");
        idle(500);
        assertEquals("Sorry, can't copy: souce and destination are equal.", toast());
        File dest = new File(Environment.getExternalStorageDirectory(), "Dest");
        dest.mkdirs();
        // A 10x10 black IMG_2.jpg already sits in Dest; its length is kept so that answering the
        // overwrite question with the negative button can be shown to leave it untouched.
        File old = picture(dest, "IMG_2.jpg", Color.BLACK, 10, 10);
        long size = old.length();
        chooseFolder("Dest");
        reply("will be overwritten", AlertDialog.BUTTON_NEGATIVE);
        menu(m, "Main Menu ...", "Copy to Folder");
        idle(500);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("will be overwritten"));
        assertEquals(size, old.length());
    }

    /** A square picture, red above and blue below. */
    private File halves(String name) throws Exception {
        // The bitmap is 300x300 and blue; rows 0 to 150 are painted red, then it is saved as JPEG
        // at quality 95.
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        android.graphics.Paint red = new android.graphics.Paint();
        red.setColor(Color.RED);
        new android.graphics.Canvas(b).drawRect(0, 0, 300, 150, red);
        File f = new File(camera, name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return f;
    }

    /** The colours at the middle of the left and of the right edge of the bitmap. */
    private static void assertSides(int left, int right, Bitmap b) {
        // Samples at 1/8 and 7/8 of the width at mid-height; for 300 pixels that is x = 37 and x =
        // 262, well away from the colour border.
        assertColour(left, b.getPixel(b.getWidth() / 8, b.getHeight() / 2));
        assertColour(right, b.getPixel(b.getWidth() * 7 / 8, b.getHeight() / 2));
    }

    @Test
    public void rotateWritesMarkerAndTurnsPicture() throws Exception {
        File pic = halves("IMG_4.jpg");
        byte[] original = Files.readAllBytes(pic.toPath());
        main m = show("IMG_4.jpg");
        File marker = new File(thumbs(), ".IMG_4.jpg");
        menu(m, "Main Menu ...", "Rotate Pic ...", "Rotate Right");
        idle(500);
        // A right turn writes "90" to the marker rather than rewriting the picture.
        assertEquals("90", new String(Files.readAllBytes(marker.toPath())));
        // Turned right, the red top half ends up on the right side.
        assertSides(Color.BLUE, Color.RED, ((BitmapDrawable) m._imv.getObject().getDrawable()).getBitmap());
        // the thumbnail is drawn again, turned, when the thumbnails show next
        menu(m, "Main Menu ...", "Thumbnails");
        idle(500);
        // The regenerated thumbnail file is decoded and must show the same turn as the screen.
        assertSides(Color.BLUE, Color.RED, android.graphics.BitmapFactory.decodeFile(new File(thumbs(), "IMG_4.jpg").getPath()));
        // from the rotate button of the shortcuts
        menu(m, "Main Menu ...", "Shortcuts");
        m._buttonrotatepic.getObject().performClick();
        // From 90, a 180° turn gives 270, so red ends up on the left.
        pick(m, "Rotate 180°");
        idle(500);
        assertEquals("270", new String(Files.readAllBytes(marker.toPath())));
        assertSides(Color.RED, Color.BLUE, ((BitmapDrawable) m._imv.getObject().getDrawable()).getBitmap());
        menu(m, "Main Menu ...", "Rotate Pic ...", "Rotate Left");
        idle(500);
        // From 270, a left turn gives 180.
        assertEquals("180", new String(Files.readAllBytes(marker.toPath())));
        menu(m, "Main Menu ...", "Rotate Pic ...", "Restore Original");
        idle(500);
        assertFalse(marker.exists());
        // After Restore Original the marker is gone and the file's bytes match those read before
        // the picture was opened, so rotation never rewrote the picture.
        assertArrayEquals(original, Files.readAllBytes(pic.toPath()));
    }

    @Test
    public void instantCropSavesScreen() throws Exception {
        main m = show("IMG_1.jpg");
        reply("Cropped Pic saved in", AlertDialog.BUTTON_POSITIVE);
        menu(m, "Main Menu ...", "Instant Crop");
        idle(500);
        // The crop is saved as Cropped/<picture name> at the storage root.
        File crop = new File(Environment.getExternalStorageDirectory(), "Cropped/IMG_1.jpg");
        assertTrue(crop.exists());
        Bitmap b = android.graphics.BitmapFactory.decodeFile(crop.getPath());
        // The crop's width equals the activity's width, so the crop is taken from the screen and
        // not from the file.
        assertEquals(m._activity.getWidth(), b.getWidth());
        assertColour(Color.RED, b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
        // A positive id means the Cropped folder was registered.
        assertTrue(gl._getidfolder(m.activityBA, crop.getParent()) > 0);
        assertEquals(listfiles.class.getName(), nextStarted().getComponent().getClassName());
        // The file list is opened on the crop's folder.
        assertEquals(crop.getParent(), gl._filepath);
    }

    @Test
    public void modifyHandsPictureToEditor() throws Exception {
        main m = show("IMG_1.jpg");
        reply("dedicated app", AlertDialog.BUTTON_NEGATIVE); // Don't show more
        menu(m, "Main Menu ...", "Modify Pic");
        idle(500);
        Intent edit = nextStarted();
        assertEquals(Intent.ACTION_VIEW, edit.getAction());
        // The editor receives a content URI from the app's provider under "shared", not a file
        // path.
        assertEquals("content://cb56.FullScreenPic.provider/shared/IMG_1.jpg", edit.getDataString());
        assertTrue((edit.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The negative button stores the choice to skip the notice.
        assertTrue(settings(m).contains("SHOWMSGMODIFYPIC=0"));
        // no notice the next time
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        menu(m, "Main Menu ...", "Modify Pic");
        idle(500);
        assertSame(notice, ShadowDialog.getLatestDialog());
        assertEquals("content://cb56.FullScreenPic.provider/shared/IMG_1.jpg", nextStarted().getDataString());
    }

    /** The home screen's launcher has asked for a wallpaper of the display's size (Robolectric's gives 0). */
    @Implements(WallpaperManager.class)
    public static class LauncherWallpaper extends ShadowWallpaperManager {
        /**
         * Returns the display's size, so the job sees a real target size.
         */
        @Implementation protected int getDesiredMinimumWidth() { return Resources.getSystem().getDisplayMetrics().widthPixels; }
        @Implementation protected int getDesiredMinimumHeight() { return Resources.getSystem().getDisplayMetrics().heightPixels; }
    }

    @Test
    @Config(shadows = LauncherWallpaper.class)
    public void setWallpaperFromScreen() throws Exception {
        main m = show("IMG_3.jpg");
        reply("Wallpaper set", AlertDialog.BUTTON_POSITIVE);
        menu(m, "Main Menu ...", "Set Wallpaper");
        idle(500);
        // IMG_3 is expected to appear blue at the centre of the system wallpaper.
        Bitmap w = shadowOf(WallpaperManager.getInstance(m)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(w);
        assertColour(Color.BLUE, w.getPixel(w.getWidth() / 2, w.getHeight() / 2));
        // A PNG copy of the wallpaper is also written at the storage root.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "_FullScreenPicWallpaper.png").exists());
    }

    @Test
    public void shareSendsPictureWithLiteText() throws Exception {
        main m = show("IMG_1.jpg");
        menu(m, "Main Menu ...", "Share");
        idle(500);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://cb56.FullScreenPic.provider/shared/IMG_1.jpg", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertEquals("Shared with Full Screen Pic", send.getStringExtra(Intent.EXTRA_TEXT).trim());
        // The shared file is first copied into _sharepath, which the content URI points at.
        assertTrue(new File(gl._sharepath, "IMG_1.jpg").exists());
    }

    @Test
    public void sortSavesOrderAndReloads() throws Exception {
        long now = System.currentTimeMillis();
        // Ages are IMG_1 two minutes, IMG_2 one minute and IMG_3 three minutes, so newest first is
        // 2, 1, 3 and oldest first is 3, 1, 2.
        for (int i = 1; i <= 3; i++) new File(camera, "IMG_" + i + ".jpg").setLastModified(now - new int[] {2, 1, 3}[i - 1] * 60000L);
        main m = show("IMG_2.jpg");
        new File(thumbs(), "..IMG_1.jpg").createNewFile(); // favourite
        // Each case gives the item, the code stored in LISTFILESSORTORDER, and the digits of the
        // first three names; with no EXIF dates, camera time follows the file times here, and
        // Favorite puts IMG_1 first, then 3, 2.
        String[][] cases = {{"Name Ascending", "1", "123"}, {"Name Descending", "6", "321"}, {"Time Ascending", "3", "312"},
                {"Time Descending (default)", "2", "213"}, {"Camera Time Ascending", "5", "312"},
                {"Camera Time Descending", "4", "213"}, {"Favorite", "7", "132"}};
        for (String[] c : cases) {
            menu(m, "Main Menu ...", "Sort ...", c[0]);
            idle(100);
            assertTrue(c[0], settings(m).contains("LISTFILESSORTORDER=" + c[1]));
            String order = "";
            // charAt(4) of "IMG_n.jpg" is the digit n.
            for (int i = 0; i < 3; i++) order += m._listviewfiles.Get(i).toString().charAt(4);
            assertEquals(c[0], c[2], order);
            // After each re-sort the current index must still point at IMG_2.
            assertEquals("IMG_2.jpg", m._listviewfiles.Get(m._listviewfilescurrfileindex));
        }
    }
}
