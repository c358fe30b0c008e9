package cb56.FullScreenPic;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** The device a job test runs on: permissions granted as a user grants them, a camera folder with pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected Application app;
    protected File camera;

    @Before
    public void device() throws Exception {
        newProcess();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colours.length; i++) picture(camera, "IMG_" + (i + 1) + ".jpg", colours[i], 640, 480);
    }

    /** Each test runs as a new process would: the modules' process state starts again. */
    protected static void newProcess() throws Exception {
        for (Class<?> c : new Class<?>[] {main.class, listfolders.class, listfiles.class, options1.class, playvideo.class,
                videocompress.class, fullscreenpicservice.class, fullscreenpicwidget1.class, fullscreenpicwidget2.class,
                fullscreenpicwidget3.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) || java.lang.reflect.Modifier.isFinal(f.getModifiers())) continue;
                String n = f.getName();
                f.setAccessible(true);
                if (n.equals("processBA") || n.equals("mostCurrent")) f.set(null, null);
                else if (n.equals("isFirst")) f.set(null, true);
                else if (n.equals("processGlobalsRun") || n.equals("afterFirstLayout")) f.set(null, false);
            }
        }
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // the FileProvider keeps the folders of its paths, which are this process's own
        java.lang.reflect.Field cache = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    protected static File picture(File dir, String name, int colour, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        f.setLastModified(System.currentTimeMillis() - 1000L * name.hashCode() % 100000);
        return f;
    }

    /** Starts main as Android starts it for the intent, and lets it run. */
    protected main start(Intent intent) {
        main m = Robolectric.buildActivity(main.class, intent).setup().get();
        idle(2000);
        return m;
    }

    protected main launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    protected static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The next activity the program asked Android to start, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Answers the next modal dialog with the button (AlertDialog.BUTTON_POSITIVE, ...) once it shows. */
    protected static void answer(int button) {
        new Handler(Looper.getMainLooper()).post(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick());
    }

    /** Answers the next modal dialog once it shows, however many messages run before it. */
    protected static void answerWhenShown(int button, int[] tries) {
        new Handler(Looper.getMainLooper()).post(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof AlertDialog && d.isShowing()) ((AlertDialog) d).getButton(button).performClick();
            else if (++tries[0] < 100000) answerWhenShown(button, tries);
        });
    }

    protected static String settings(Activity a) throws Exception {
        return new String(java.nio.file.Files.readAllBytes(new File(a.getFilesDir(), "Settings.txt").toPath()));
    }

    /** The first view under v that is (exact) or shows (not exact) the text, or that is of the class. */
    protected static View find(View v, Object what, boolean exact) {
        String t = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        if (what instanceof Class ? ((Class<?>) what).isInstance(v) : t != null && (exact ? t.equals(what) : t.contains((String) what)))
            return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), what, exact);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Once a dialog showing the text is up, acts on it (this runs inside the modal loop that shows it). A
     * dialog left unanswered long is closed; with no act that is all this does, and it stops once none shows.
     */
    protected static void onDialog(String text, java.util.function.Consumer<AlertDialog> act) {
        Handler h = new Handler(Looper.getMainLooper());
        int[] showing = {0}, none = {0};
        h.post(new Runnable() {
            @Override public void run() {
                AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
                boolean up = d != null && d.isShowing();
                if (act != null && up && find(d.getWindow().getDecorView(), text, false) != null) act.accept(d);
                else if (up && ++showing[0] > 5000) anywheresoftware.b4a.Msgbox.dismiss(true);
                else if (up || act != null || ++none[0] < 200) h.post(this);
            }
        });
    }

    /** Answers the folder dialog: opens the folders of the path one after the other, then OK. */
    protected static void chooseFolder(String... path) {
        onDialog("Please select", d -> {
            ListView list = (ListView) find(d.getWindow().getDecorView(), ListView.class, true);
            for (String f : path) {
                int i = 0;
                while (!list.getAdapter().getItem(i).equals(f + "/")) i++;
                list.performItemClick(null, i, i);
            }
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        });
    }
}
