/*
 * Checks where a start of main leads under each saved setting and under a denied storage
 * permission. The setting tests launch once, set the flags, save them through _savesettings,
 * finish that instance and launch again, so the second instance reads the saved values.
 * nextStarted takes started activities off the queue, so each launch is checked only against what
 * it started.
 */
package cb56.FullScreenPic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import org.junit.Test;

/** A plain start lands on the folder list; with OpenLastPic "1" it shows the last picture; with OpenLastFolder "1" the last folder's file list. */
public class StartTest extends AppTest {
    @Test
    public void plainStartShowsFolderList() {
        launch();
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(listfolders.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void openLastPicShowsIt() throws Exception {
        main m = launch();
        // The first launch's folder-list start is taken off the queue here, so the assertNull
        // below sees only the relaunch.
        nextStarted();
        gl._settings_openlastpic = "1";
        gl._settings_lastpicfilenameandpath = camera + "/IMG_2.jpg";
        gl._savesettings(m.activityBA);
        m.finish();
        main again = launch();
        assertNull(nextStarted());
        assertEquals("IMG_2.jpg", gl._filename);
        assertTrue(again._imv.IsInitialized());
        // All three camera pictures are in the list, so the last picture's folder is loaded along
        // with it.
        assertEquals(3, again._listviewfiles.getSize());
    }

    @Test
    public void openLastFolderShowsItsFileList() throws Exception {
        main m = launch();
        nextStarted();
        gl._settings_openlastfolder = "1";
        gl._settings_lastfolder = camera.toString();
        gl._savesettings(m.activityBA);
        m.finish();
        launch();
        assertEquals(listfiles.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(camera.toString(), gl._filepath);
    }

    /** On a first start the storage permission is asked for; the setup goes on once the user grants it. */
    @Test
    public void firstStartGoesOnOnceStorageIsGranted() {
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        shadowOf(app).denyPermissions(write);
        main m = launch();
        assertEquals(write, shadowOf(m).getLastRequestedPermission().requestedPermissions[0]);
        // While the permission is outstanding, setup stops before the buttons are built.
        assertFalse(m._buttonnext.IsInitialized());
        shadowOf(app).grantPermissions(write);
        // The result is handed to the activity directly with request code 1, as the system would
        // after the user's choice; idle(2000) then lets the deferred setup finish.
        m.onRequestPermissionsResult(1, new String[] {write}, new int[] {PackageManager.PERMISSION_GRANTED});
        idle(2000);
        assertTrue(m._buttonnext.IsInitialized());
        assertTrue(m._cdcurrfile.IsInitialized());
    }
}
