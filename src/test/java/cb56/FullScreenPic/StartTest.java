package cb56.FullScreenPic;

import static org.junit.Assert.*;

import android.content.Intent;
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
        nextStarted();
        gl._settings_openlastpic = "1";
        gl._settings_lastpicfilenameandpath = camera + "/IMG_2.jpg";
        gl._savesettings(m.activityBA);
        m.finish();
        main again = launch();
        assertNull(nextStarted());
        assertEquals("IMG_2.jpg", gl._filename);
        assertTrue(again._imv.IsInitialized());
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
}
