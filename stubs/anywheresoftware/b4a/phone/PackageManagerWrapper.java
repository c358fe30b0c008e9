// This project's replacement of the B4A Phone library's PackageManager object (anywheresoftware.b4a.phone.PackageManagerWrapper), written from its callers.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
    private static PackageManager pm() { return BA.applicationContext.getPackageManager(); }

    /** The launch intent of the package (uninitialized when it has none). */
    public IntentWrapper GetApplicationIntent(String packageName) {
        IntentWrapper w = new IntentWrapper();
        w.setObject(pm().getLaunchIntentForPackage(packageName));
        return w;
    }
    /** The package names of all installed packages. */
    public List GetInstalledPackages() {
        List l = new List();
        l.Initialize();
        for (PackageInfo p : pm().getInstalledPackages(0)) l.Add(p.packageName);
        return l;
    }
}
