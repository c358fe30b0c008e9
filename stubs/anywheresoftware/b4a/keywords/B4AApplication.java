// This project's replacement of the B4A runtime's Application keyword (anywheresoftware.b4a.keywords.B4AApplication), written from its callers.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;

/** The app's label, version and package, read from the PackageManager. */
public class B4AApplication {
    private static PackageInfo info() {
        try {
            return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
    public static String getLabelName() {
        return String.valueOf(BA.applicationContext.getPackageManager().getApplicationLabel(BA.applicationContext.getApplicationInfo()));
    }
    public static String getVersionName() { return info().versionName; }
    @SuppressWarnings("deprecation")
    public static int getVersionCode() { return info().versionCode; }
    public static String getPackageName() { return BA.applicationContext.getPackageName(); }
}
