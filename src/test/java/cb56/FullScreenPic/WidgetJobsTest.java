/*
 * Drives the three home-screen widget providers under Robolectric and checks the pictures they
 * show, the flag and picture files they keep in the external files directory, and what a tap
 * starts. Helpers load each provider class by name from its number and bind it to app widget id
 * 10+n through the shadow AppWidgetManager. They hand broadcasts straight to a fresh provider
 * instance, then read views back from the shadow's rendering of that id. So place must run before
 * view, shown or tap. Settings are written as a Properties file, Settings.txt, in the internal
 * files directory.
 */
package cb56.FullScreenPic;

import static android.appwidget.AppWidgetManager.ACTION_APPWIDGET_DISABLED;
import static android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The home-screen widgets fullscreenpicwidget1/2/3 (widget N is bound as app widget id 10+N). */
public class WidgetJobsTest extends AppTest {
    private File dde() { return app.getExternalFilesDir(null); }

    private AppWidgetManager awm() { return AppWidgetManager.getInstance(app); }

    /**
     * Builds the provider's class name from n, so 2 gives cb56.FullScreenPic.fullscreenpicwidget2;
     * broadcast and place both rely on it.
     */
    private static Class<?> widget(int n) throws Exception { return Class.forName("cb56.FullScreenPic.fullscreenpicwidget" + n); }

    /** Android delivers a provider's widget broadcasts to that provider only. */
    private void broadcast(int n, String action) throws Exception {
        // The intent names the provider's own component and carries only the single id 10+n, as
        // the system would send it.
        ComponentName cn = new ComponentName(app, widget(n));
        ((BroadcastReceiver) widget(n).newInstance()).onReceive(app, new Intent(action).setComponent(cn)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {10 + n}));
        idle(100);
    }

    /** The user places widget N on the home screen. */
    private void place(int n) throws Exception {
        // Binding comes first so that getViewFor(10+n) has a widget to return once the update
        // broadcast has run.
        shadowOf(awm()).bindAppWidgetId(10 + n, new ComponentName(app, widget(n)));
        broadcast(n, ACTION_APPWIDGET_UPDATE);
    }

    private View view(int n, String name) {
        // The view id is looked up by its resource name, so widget 2 with name "imageview1"
        // resolves "fullscreenpicwidget2_imageview1".
        return shadowOf(awm()).getViewFor(10 + n).findViewById(
                app.getResources().getIdentifier("fullscreenpicwidget" + n + "_" + name, "id", app.getPackageName()));
    }

    /** A tap on the widget's view: the home screen sends its click PendingIntent. */
    private void tap(int n, String name) { assertTrue(view(n, name).performClick()); }

    /**
     * The casts require that the widget's image view holds a bitmap drawable, which is what the
     * sameAs checks compare.
     */
    private Bitmap shown(int n) { return ((BitmapDrawable) ((ImageView) view(n, "imageview1")).getDrawable()).getBitmap(); }

    private Bitmap file(String name) { return BitmapFactory.decodeFile(new File(dde(), name).getPath()); }

    private Bitmap asset(String name) throws Exception { return BitmapFactory.decodeStream(app.getAssets().open(name)); }

    private void setSettings(String... kv) throws Exception {
        Properties p = new Properties();
        // Arguments are read as key, value pairs, so an odd count throws on the missing value.
        for (int i = 0; i < kv.length; i += 2) p.setProperty(kv[i], kv[i + 1]);
        // Storing a new Properties object replaces the whole file, so each call drops every
        // setting from the call before.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "Settings.txt"))) { p.store(out, null); }
    }

    /** Lets the alarms the program set for the widgets go off; returns the receivers they reached. */
    private List<String> fireWidgetAlarms() {
        ShadowAlarmManager am = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<String> fired = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm a : am.getScheduledAlarms()) {
            // getShortClassName gives ".fullscreenpicwidget3" for a receiver in the app's own
            // package, which is the form mainKeepsThePlacedWidgetsUpToDate expects.
            String target = shadowOf(a.operation).getSavedIntent().getComponent().getShortClassName();
            // Alarms for other receivers are neither fired nor reported; the returned list keeps
            // the order the shadow holds them in.
            if (!target.contains("widget")) continue;
            fired.add(target);
            am.fireAlarm(a);
        }
        idle(100);
        return fired;
    }

    /** Long-press on the star of the picture info, then the menu's row. */
    private void favoriteMenu(main m, int row) throws Exception {
        assertTrue(m._imgstarpicinfo.getObject().performLongClick());
        // The popup is a private field of ICSMenu, read by reflection so the test can reach the
        // menu's rows.
        java.lang.reflect.Field f = de.amberhome.quickaction.ICSMenu.class.getDeclaredField("popup");
        f.setAccessible(true);
        PopupWindow pw = (PopupWindow) f.get(m._ahquickaction3dmenuwidgetfavoritepic);
        assertTrue(pw.isShowing());
        ((ViewGroup) ((ViewGroup) pw.getContentView()).getChildAt(0)).getChildAt(row).performClick();
        idle(100);
    }

    @Test
    public void placingAWidgetShowsItsPictureAndRemovingItDeletesTheFlag() throws Exception {
        picture(dde(), "widget1_LastPic.png", Color.MAGENTA, 148, 98);
        place(1);
        assertTrue(new File(dde(), "widget1.flag").exists());
        assertTrue(shown(1).sameAs(file("widget1_LastPic.png")));
        // Disabling the provider removes the flag file that placing it created.
        broadcast(1, ACTION_APPWIDGET_DISABLED);
        assertFalse(new File(dde(), "widget1.flag").exists());
    }

    @Test
    public void widgetPictureFollowsItsActionAndFallsBackToTheEmptyImages() throws Exception {
        // With WIDGET2ACTION 1, widget 2 shows its favourite picture; with WIDGET3ACTION 2 and no
        // picture file, widget 3 shows the bundled asset widget3empty.png.
        setSettings("WIDGET2ACTION", "1", "WIDGET3ACTION", "2");
        picture(dde(), "widget2_FavoritePic.jpg", Color.CYAN, 318, 212);
        place(2);
        place(3);
        assertTrue(shown(2).sameAs(file("widget2_FavoritePic.jpg")));
        assertTrue(shown(3).sameAs(asset("widget3empty.png")));
        // With the favourite file deleted, a newstyle_widget2empty.png in the external directory
        // is what widget 2 shows after the next update.
        new File(dde(), "widget2_FavoritePic.jpg").delete();
        picture(dde(), "newstyle_widget2empty.png", Color.YELLOW, 318, 212);
        broadcast(2, ACTION_APPWIDGET_UPDATE);
        assertTrue(shown(2).sameAs(file("newstyle_widget2empty.png")));
    }

    @Test
    public void mainKeepsThePlacedWidgetsUpToDate() throws Exception {
        place(1);
        place(3);
        main m = start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(camera, "IMG_2.jpg")), "image/jpeg"));
        // Only placed widgets get a last-picture file: widget 1 is placed, widget 2 is not.
        assertTrue(new File(dde(), "widget1_LastPic.png").exists());
        assertFalse(new File(dde(), "widget2_LastPic.png").exists());
        // Alarms reach only the two placed providers, widget 3 first and then widget 1.
        assertEquals(List.of(".fullscreenpicwidget3", ".fullscreenpicwidget1"), fireWidgetAlarms());
        assertTrue(shown(1).sameAs(file("widget1_LastPic.png")));
        assertTrue(shown(3).sameAs(file("widget3_LastPic.png")));
        int centre = file("widget3_LastPic.png").getPixel(198, 132); // IMG_2 is green
        assertTrue(Color.green(centre) > 200 && Color.red(centre) < 50);

        // Row 1 sets the favourite for widget 2 only and records the picture's path in the
        // settings. Row 3 sets it for all three widgets, and row 4 clears all three.
        favoriteMenu(m, 1);
        assertFalse(new File(dde(), "widget1_FavoritePic.jpg").exists());
        assertTrue(new File(dde(), "widget2_FavoritePic.jpg").exists());
        assertTrue(settings(m).contains("WIDGET2FAVORITEPICFILENAMEANDPATH=" + camera + "/IMG_2.jpg"));
        favoriteMenu(m, 3);
        for (int n = 1; n <= 3; n++) assertTrue(new File(dde(), "widget" + n + "_FavoritePic.jpg").exists());
        favoriteMenu(m, 4);
        for (int n = 1; n <= 3; n++) assertFalse(new File(dde(), "widget" + n + "_FavoritePic.jpg").exists());
    }

    @Test
    public void tapFlashesThePictureThenOpensMainOnTheLastPicture() throws Exception {
        setSettings("LASTPICFILENAMEANDPATH", camera + "/IMG_2.jpg");
        Bitmap halves = Bitmap.createBitmap(148, 98, Bitmap.Config.ARGB_8888); // a sharp edge, for the blur to show
        new android.graphics.Canvas(halves).drawRect(0, 0, 74, 98, new android.graphics.Paint());
        try (FileOutputStream out = new FileOutputStream(new File(dde(), "widget1_LastPic.png"))) {
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        place(1);
        Bitmap sharp = shown(1);
        Bitmap[] flash = new Bitmap[1];
        tap(1, "imageview1");
        new Handler(Looper.getMainLooper()).post(() -> flash[0] = shown(1)); // runs while the flash is held
        // Waiting out the double-tap timeout makes the tap count as a single tap.
        idle(ViewConfiguration.getDoubleTapTimeout()); // no second tap comes
        // The flash captured mid-tap differs from the sharp picture, and afterwards the original
        // is shown again.
        assertFalse(flash[0].sameAs(sharp));
        assertTrue(shown(1).sameAs(sharp));
        Intent i = nextStarted();
        assertEquals(main.class.getName(), i.getComponent().getClassName());
        main m = start(i);
        // main opens on the LASTPICFILENAMEANDPATH picture from the settings.
        assertEquals("IMG_2.jpg", gl._filename);
        assertTrue(m._imv.IsInitialized());
    }

    @Test
    public void tapActions() throws Exception {
        String last = "LASTPICFILENAMEANDPATH";
        // Each case gives WIDGET1ACTION, the favourite path and the expected toast, where null
        // means no toast.
        String[][] cases = { // settings, toast
                {"3", "", null}, {"1", "", "Favorite Pic not set."}, {"1", camera + "/gone.jpg", "Sorry, can't show Favorite Pic."},
                {"2", "", null}, {"9", "", null}};
        picture(dde(), "widget1_LastPic.png", Color.MAGENTA, 148, 98);
        place(1);
        for (String[] c : cases) {
            setSettings("WIDGET1ACTION", c[0], "WIDGET1FAVORITEPICFILENAMEANDPATH", c[1], last, camera + "/IMG_3.jpg");
            // Resetting the toasts keeps a toast from the previous case from being read as this
            // one's.
            ShadowToast.reset();
            tap(1, "imageview1");
            idle(ViewConfiguration.getDoubleTapTimeout());
            Intent i = nextStarted();
            assertEquals(c[0], main.class.getName(), i.getComponent().getClassName());
            // Actions 2 and 9 start main with ACTION_MAIN; actions 1 and 3 start it with no
            // action.
            assertEquals(c[0], "29".contains(c[0]) ? Intent.ACTION_MAIN : null, i.getAction());
            assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
            if (c[0].equals("3")) { // the show plays its default music
                // ShadowMediaPlayer needs media info registered for a data source before it can
                // load it; here that is 60000 ms long with no preparation delay.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dde() + "/slideshowdefault.m4a"), new ShadowMediaPlayer.MediaInfo(60000, 0));
                start(i);
                assertEquals("IMG_3.jpg", gl._filename);
                assertTrue(main._slideshowrunning);
            }
        }
    }

    @Test
    public void secondTapAndConfigIconOpenTheOptions() throws Exception {
        picture(dde(), "widget2_LastPic.png", Color.MAGENTA, 318, 212);
        place(2);
        tap(2, "imageview1");
        // A second tap within 100 ms forms a double tap, which the widget treats differently from
        // a single one.
        idle(100); // the second tap of a double tap comes a moment later
        tap(2, "imageview1");
        idle(100);
        Intent restart = nextStarted();
        assertEquals("Restart", restart.getDataString());
        // The double tap starts exactly one activity, the "Restart" intent, and not main as well.
        assertNull(nextStarted());
        assertTrue(gl._bcalledfromwidgetforconfig);
        start(restart);
        assertEquals(options1.class.getName(), nextStarted().getComponent().getClassName());

        // The config icon also restarts into options1, but it sets the widgets-config flag
        // instead.
        tap(2, "imageviewconfig");
        idle(100);
        restart = nextStarted();
        assertEquals("Restart", restart.getDataString());
        assertTrue(gl._bcalledfromwidgetforconfigwidgets);
        start(restart);
        assertEquals(options1.class.getName(), nextStarted().getComponent().getClassName());
    }
}
