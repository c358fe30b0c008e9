// This project's replacement of the B4A RuntimePermissions library (anywheresoftware.b4a.objects.RuntimePermissions), written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import anywheresoftware.b4a.BA;
import java.io.File;
import java.util.ArrayList;

public class RuntimePermissions {
    public boolean Check(String permission) {
        return BA.applicationContext.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Granted: raises activity_permissionresult(permission, True) on the main thread. Otherwise asks the
     * visible activity; its onRequestPermissionsResult raises the event. With no activity to ask, the result is False.
     */
    public void CheckAndRequest(BA ba, String permission) {
        if (Check(permission)) {
            result(ba, permission, true);
            return;
        }
        Activity a = ba.activity;
        if (a == null && ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null) {
            BA activityBA = ba.sharedProcessBA.activityBA.get();
            if (activityBA != null) a = activityBA.activity;
        }
        if (a == null || Build.VERSION.SDK_INT < 23)
            result(ba, permission, false);
        else
            a.requestPermissions(new String[] {permission}, 1);
    }

    /** As main's onRequestPermissionsResult does: on the main thread, once the activity is active. */
    private static void result(BA ba, String permission, boolean granted) {
        ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permission, granted});
    }

    /** The app's external files folder (+ "/" + subFolder, created). */
    public String GetSafeDirDefaultExternal(String subFolder) {
        return sub(BA.applicationContext.getExternalFilesDir(null), subFolder);
    }

    /** The app's external files folders on every storage volume (+ "/" + subFolder, created). */
    public String[] GetAllSafeDirsExternal(String subFolder) {
        ArrayList<String> dirs = new ArrayList<>();
        for (File d : BA.applicationContext.getExternalFilesDirs(null))
            if (d != null) dirs.add(sub(d, subFolder));
        return dirs.toArray(new String[0]);
    }

    private static String sub(File dir, String subFolder) {
        if (subFolder.length() > 0) {
            dir = new File(dir, subFolder);
            dir.mkdirs();
        }
        return dir.toString();
    }
}
