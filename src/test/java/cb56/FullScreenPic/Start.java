/*
 * Drives the app through its first screens on a Robolectric host and records each one. It grants
 * the storage, media and notification permissions plus overlay drawing, then seeds the camera
 * folder with three solid-colour JPEGs. It then follows the launch intent: each hop builds the
 * named activity, runs three seconds of its posted work, takes the next started activity from the
 * shadow application, prints the screen and snaps its decor view. The walk ends after five hops or
 * when nothing with a component is started.
 */
package cb56.FullScreenPic;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/**
 * Starts the program as a launcher does, with Robolectric as the host: `mvn test -Dtest=Start`.
 * Storage and overlay permission are granted as a user grants them and the camera folder holds a few
 * pictures. Each activity that the program starts is followed; the screen showing is printed and a
 * picture of it written to target/start-&lt;activity&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        // Red, green and blue 640x480 pictures become IMG_1.jpg to IMG_3.jpg, so the app finds a
        // non-empty camera folder to list.
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colours.length; i++) {
            Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            b.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(new File(camera, "IMG_" + (i + 1) + ".jpg"))) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        // Five hops bound a chain of screens that keep starting one another; a null intent ends
        // the walk sooner.
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, intent).setup().get();
            // Advancing the main looper by three seconds lets delayed posts, such as a splash
            // timer, run and start the next screen before the queue is read.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            intent = shadowOf(app).getNextStartedActivity();
            // An intent without a component cannot be turned into a class here, so it is treated
            // as if nothing had been started.
            if (intent != null && intent.getComponent() == null) intent = null;
            System.out.println("Screen: " + cls.getSimpleName() + (intent != null ? " -> starts " + intent.getComponent().getShortClassName() : ""));
            snap(current, cls.getSimpleName());
        }
    }

    private static void snap(Activity activity, String name) throws Exception {
        View v = activity.getWindow().getDecorView();
        // A window that was never laid out reports a width or height of 0, which createBitmap
        // rejects; clamping to 1 gives a 1x1 picture instead of an exception.
        int w = Math.max(1, v.getWidth()), h = Math.max(1, v.getHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // The relative path is resolved against the working directory, so the file lands under its
        // target folder.
        File out = new File("target/start-" + name + ".png");
        try (FileOutputStream s = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, s);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }
}
