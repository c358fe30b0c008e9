// This project's replacement of the app's missing class module requestdrawoverpermission, written from its caller (main's Activity_Create).
package cb56.FullScreenPic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Asks for the "display over other apps" permission. GetPermission returns the object to wait on:
 * "Wait For (c.GetPermission) Complete (Success As Boolean)". The Complete event is raised on the
 * BA given to Initialize, with that object as sender: at once (posted) with True when the permission
 * is already there (or the API is below 23); otherwise after the settings page
 * ACTION_MANAGE_OVERLAY_PERMISSION for this package was shown and one of the app's activities is
 * resumed again, with Settings.canDrawOverlays at that moment.
 */
public class requestdrawoverpermission extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cb56.FullScreenPic.requestdrawoverpermission");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", cb56.FullScreenPic.requestdrawoverpermission.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public BA _callerba = null;

public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_callerba = _ba;
return "";
}
private static boolean _candraw(Context ctx) {
    return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(ctx);
}
public Object  _getpermission() throws Exception{
final Object sender = new Object();
final Context ctx = BA.applicationContext;
if (_candraw(ctx)) {
    _callerba.raiseEventFromUI(sender, "complete", true);
    return sender;
}
Activity act = null;
if (_callerba.activity != null) act = _callerba.activity;
else if (_callerba.sharedProcessBA != null && _callerba.sharedProcessBA.activityBA != null) {
    BA abA = _callerba.sharedProcessBA.activityBA.get();
    if (abA != null) act = abA.activity;
}
final Application app = (Application) ctx.getApplicationContext();
final Application.ActivityLifecycleCallbacks cb = new Application.ActivityLifecycleCallbacks() {
    public void onActivityResumed(Activity a) {
        app.unregisterActivityLifecycleCallbacks(this);
        _callerba.raiseEventFromUI(sender, "complete", _candraw(ctx));
    }
    public void onActivityCreated(Activity a, Bundle b) {}
    public void onActivityStarted(Activity a) {}
    public void onActivityPaused(Activity a) {}
    public void onActivityStopped(Activity a) {}
    public void onActivitySaveInstanceState(Activity a, Bundle b) {}
    public void onActivityDestroyed(Activity a) {}
};
app.registerActivityLifecycleCallbacks(cb);
Intent in = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + ctx.getPackageName()));
try {
    if (act != null) act.startActivity(in);
    else ctx.startActivity(in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
} catch (Exception e) {
    // no settings page to show: answer now
    ba.setLastException(e);
    app.unregisterActivityLifecycleCallbacks(cb);
    _callerba.raiseEventFromUI(sender, "complete", _candraw(ctx));
}
return sender;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
