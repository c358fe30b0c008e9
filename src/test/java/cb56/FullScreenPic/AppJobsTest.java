package cb56.FullScreenPic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import de.amberhome.quickaction.ICSMenu;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Options, help, share the app, rate, PRO; the folder and file lists; playvideo. */
public class AppJobsTest extends AppTest {
    private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The messages of the dialogs answered by answers(...). */
    private final ArrayList<String> said = new ArrayList<>();

    /**
     * Android starts the activity the program asked for, the one on top going to the background; as all are
     * "singleTop", one already on top gets the intent instead (paused, onNewIntent, resumed).
     */
    private <T extends Activity> T follow(Class<T> cls) {
        Intent i = nextStarted();
        assertNotNull(cls.getSimpleName() + " not started", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && top.get().getClass() == cls && !top.get().isFinishing()) top.pause().newIntent(i).resume();
        else {
            if (top != null) top.pause().stop();
            stack.add(Robolectric.buildActivity(cls, i).setup());
        }
        idle(2000);
        return cls.cast(stack.get(stack.size() - 1).get());
    }

    /** The Back key on the activity on top; when it finishes, the one under it comes back. */
    private void back() {
        ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
        c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        c.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(500);
        if (!c.get().isFinishing()) return;
        c.pause().stop().destroy();
        stack.remove(stack.size() - 1);
        stack.get(stack.size() - 1).restart().resume();
        idle(2000);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static void tap(View v) {
        assertNotNull(v);
        v.performClick();
        idle(500);
    }

    private static void tap(Activity a, String text) {
        tap(find(a.getWindow().getDecorView(), text));
    }

    /** Taps the item of the quick-action menu's popup. */
    private static void pick(ICSMenu menu, String title) throws Exception {
        java.lang.reflect.Field f = ICSMenu.class.getDeclaredField("popup");
        f.setAccessible(true);
        PopupWindow p = (PopupWindow) f.get(menu);
        assertTrue(title, p != null && p.isShowing());
        tap((View) find(p.getContentView(), title).getParent());
    }

    /** Menu key, "Main Menu ...", then the item. */
    private static void mainMenu(main m, String item) throws Exception {
        m.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        idle(300);
        pick(m._ahquickaction3dmenulongclick, "Main Menu ...");
        pick(m._ahquickaction3dmenu, item);
    }

    /** A plain start, the camera folder in the folder list, the file in the file list: main shows it. */
    private main viewer(String name) {
        stack.add(Robolectric.buildActivity(main.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup());
        idle(2000);
        tap(follow(listfolders.class), "Camera");
        tap(follow(listfiles.class), name);
        return follow(main.class);
    }

    /**
     * Answers the next modal dialogs in turn with the buttons, each once it shows: the answer waits behind
     * the messages due now, then for the clock (so that it also meets dialogs raised by timers).
     */
    private void answers(int... buttons) {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            int k, ms;
            Dialog last = ShadowDialog.getLatestDialog();

            public void run() {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != last && d != null && d.isShowing()) {
                    last = d;
                    said.add(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
                    ((AlertDialog) d).getButton(buttons[k++]).performClick();
                }
                if (k == buttons.length) return;
                if (!shadowOf(Looper.getMainLooper()).isIdle()) h.post(this);
                else if (ms++ < 30000) h.postDelayed(this, 1);
            }
        });
    }

    private static String asset(String name) throws Exception {
        return anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), name);
    }

    private static int background(main m) {
        return ((android.graphics.drawable.ColorDrawable) m._activity.getObject().getBackground()).getColor();
    }

    /** The menu's Options; a setting changed there is saved and main draws with it on return. */
    @Test
    public void optionsFromMenu() throws Exception {
        main m = viewer("IMG_2.jpg");
        assertEquals(0xFFFFFFFF, background(m));
        mainMenu(m, "Options");
        options1 o = follow(options1.class);
        tap(o, "Picture background: WHITE");
        assertNotNull(find(o.getWindow().getDecorView(), "Picture background: BLACK"));
        assertTrue(settings(o).contains("BACKGROUNDCOLORPIC=BLACK"));
        back();
        assertSame(m, main.mostCurrent);
        assertEquals(0xFF000000, background(m));
        assertTrue(m._imv.IsInitialized() && m._imv.getObject().getParent() != null);
        assertEquals("IMG_2.jpg", gl._filename);
        assertFalse(m._panelshortcuts.IsInitialized() && m._panelshortcuts.getVisible());
    }

    /** The pad's Options button (the pad reopens on return), the widget's config through "Restart". */
    @Test
    public void optionsFromPadAndWidget() throws Exception {
        main m = viewer("IMG_2.jpg");
        mainMenu(m, "Shortcuts");
        tap(m._buttonoptions.getObject());
        assertNotNull(find(follow(options1.class).getWindow().getDecorView(), "Options"));
        back();
        assertTrue(m._panelshortcuts.getVisible());
        app.sendBroadcast(new Intent(app, fullscreenpicwidget1.class)
                .putExtra(anywheresoftware.b4a.objects.RemoteViewsWrapper.VIEW_EXTRA, "imageviewconfig"));
        idle(500);
        assertEquals("Restart", String.valueOf(follow(main.class).getIntent().getData()));
        options1 o = follow(options1.class);
        assertNotNull(find(o.getWindow().getDecorView(), "Widgets Options"));
        assertNotNull(find(o.getWindow().getDecorView(), "Widget 2x1 tap: Last picture"));
        back(); // options1 reached through "Restart" closes the app on Back
        assertTrue(stack.get(stack.size() - 1).get().isFinishing());
    }

    /** Help: the tips, "More Help" with the help assets' text, "More Apps"; the pad's Help, "Share". */
    @Test
    public void help() throws Exception {
        main m = viewer("IMG_2.jpg");
        answers(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE);
        mainMenu(m, "Help");
        assertEquals(2, said.size());
        assertTrue(said.get(0).startsWith("Long touch areas:"));
        assertTrue(said.get(1).contains(asset("help_common_en.txt")));
        assertTrue(said.get(1).contains(asset("help_lite_en.txt")));
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(gl._urlmyapps, web.getDataString());
        mainMenu(m, "Shortcuts");
        answers(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEGATIVE);
        tap(m._buttonhelp.getObject());
        idle(500);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(asset("share_en.txt"), ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The first long touch on the picture shows the tips; "Don't show more" is saved. */
    @Test
    public void tipsDontShowMore() throws Exception {
        main m = viewer("IMG_2.jpg");
        answers(AlertDialog.BUTTON_NEGATIVE);
        View v = m._imv.getObject();
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        idle(1500);
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1500, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        idle(500);
        assertEquals(1, said.size());
        assertTrue(said.get(0).startsWith("Long touch areas:"));
        assertTrue(settings(m).contains("MAINSHOWMSGLONGTOUCH=0"));
    }

    /** Share the app sends "full screen pic.png" with the Italian share text on an Italian device. */
    @Test
    @Config(qualifiers = "it")
    public void shareApp() throws Exception {
        main m = viewer("IMG_2.jpg");
        mainMenu(m, "Share Full Sceen Pic");
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals("content://cb56.FullScreenPic.provider/shared/full%20screen%20pic.png",
                String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertTrue(new java.io.File(gl._sharepath, "full screen pic.png").exists());
        assertEquals(asset("share_it.txt"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Rate: its dialog, then the lite version's store page. */
    @Test
    public void rate() throws Exception {
        main m = viewer("IMG_2.jpg");
        answers(AlertDialog.BUTTON_POSITIVE);
        mainMenu(m, "Rate Full Sceen Pic");
        assertTrue(said.get(0).contains("5 star rating"));
        assertEquals("market://details?id=cb56.FullScreenPic", nextStarted().getDataString());
    }

    /** The PRO item opens the PRO store page; nothing unlocks. */
    @Test
    public void pro() throws Exception {
        main m = viewer("IMG_2.jpg");
        mainMenu(m, "Upgrade to the PRO version");
        assertEquals("market://details?id=cb56.FullScreenPicPro", nextStarted().getDataString());
        assertFalse(gl._bpro);
    }

    /** After 15 pictures in a session the expired lite version asks; Yes opens the PRO store page. */
    @Test
    public void liteExpiredPrompt() throws Exception {
        main m = viewer("IMG_1.jpg");
        answers(AlertDialog.BUTTON_POSITIVE);
        for (int i = 0; i < 20 && said.isEmpty(); i++) {
            mainMenu(m, "Go to ...");
            pick(m._ahquickaction3dmenugoto, "Next Pic");
        }
        assertEquals(16, gl._numpicshowinsession);
        assertTrue(said.get(0).contains("Get the PRO version"));
        assertEquals("market://details?id=cb56.FullScreenPicPro", nextStarted().getDataString());
        assertFalse(gl._bpro);
    }

    /** Folder list → file list → the picture in main; Back returns to the file list, then to the folder list. */
    @Test
    public void folderAndFileLists() throws Exception {
        main m = viewer("IMG_2.jpg");
        assertEquals("IMG_2.jpg", gl._filename);
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) m._imv.getObject()).getDrawable()).getBitmap();
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        assertTrue(android.graphics.Color.green(p) > 200 && android.graphics.Color.red(p) < 60);
        back(); // the first Back closes the thumbnail strip
        assertFalse(m._panelthumbnails.getVisible());
        assertNull(nextStarted());
        back();
        listfiles l = follow(listfiles.class);
        assertNotNull(find(l.getWindow().getDecorView(), "IMG_3.jpg"));
        back();
        follow(listfolders.class);
    }

    /** The folder list's Menu key adds a folder: one with pictures gets a row that opens its file list; an empty one none. */
    @Test
    public void menuAddsFolderShortcut() throws Exception {
        java.io.File trip = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Trip");
        trip.mkdirs();
        picture(trip, "T1.jpg", android.graphics.Color.RED, 40, 40);
        new java.io.File(trip.getParentFile(), "Empty").mkdirs();
        stack.add(Robolectric.buildActivity(main.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup());
        idle(2000);
        listfolders l = follow(listfolders.class);
        for (String folder : new String[] {"Empty", "Trip"}) {
            chooseFolder(folder);
            l.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            l.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
            android.view.Menu menu = shadowOf(l).getOptionsMenu();
            menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
            idle(500);
        }
        assertNull(find(l.getWindow().getDecorView(), "Empty"));
        tap(l, "Trip");
        assertNotNull(find(follow(listfiles.class).getWindow().getDecorView(), "T1.jpg"));
    }

    /** playvideo plays the video handed to it by the file list, main's thumbnail strip and main. */
    @Test
    public void playVideo() throws Exception {
        java.io.File video = new java.io.File(camera, "VID_1.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[1000]);
        stack.add(Robolectric.buildActivity(main.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup());
        idle(2000);
        tap(follow(listfolders.class), "Camera");
        tap(follow(listfiles.class), "VID_1.mp4");
        plays(video);
        back();
        tap(stack.get(stack.size() - 1).get(), "IMG_2.jpg");
        main m = follow(main.class);
        tap(findTag(m._thumbnailsscrollview2d.getPanel().getObject(), m._listviewfiles.getObject().indexOf("VID_1.mp4")));
        plays(video);
        back();
        // another app's "open with": Android resolves the VIEW intent to main
        app.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(android.net.Uri.fromFile(video), "video/mp4")
                .setClass(app, main.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        follow(main.class);
        plays(video);
    }

    private static View findTag(View v, Object tag) {
        if (tag.equals(v.getTag())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findTag(((ViewGroup) v).getChildAt(i), tag);
            if (f != null) return f;
        }
        return null;
    }

    private void plays(java.io.File video) {
        org.robolectric.shadows.ShadowVideoView v = shadowOf(follow(playvideo.class)._videoview);
        assertEquals(video.getPath(), v.getVideoPath());
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, v.getCurrentVideoState());
    }
}
