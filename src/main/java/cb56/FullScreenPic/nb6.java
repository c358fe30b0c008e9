// This project's replacement of the app's missing class module nb6 (notification builder), written from its callers (fullscreenpicservice).
package cb56.FullScreenPic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

/**
 * Builds an android Notification: Initialize(ChannelId, ChannelName, Importance "MIN"/"LOW"/
 * "DEFAULT"/"HIGH"), the option subs, then Build(Title, Content, Tag, Activity). On API 26+ the
 * channel is created with the options; the small icon is the SmallIcon bitmap (API 23+) or the
 * drawable named by OldNotificationIcon. Tapping the notification starts Activity with the extra
 * "Notification_Tag" = Tag.
 */
public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every nb6 instance: the first instance's innerInitialize fills it from this class,
     * and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once, then always reruns class_globals, so calling
     * _initialize again resets every option set earlier.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cb56.FullScreenPic.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", cb56.FullScreenPic.nb6.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public String _channelid = "";
public String _channelname = "";
public String _importance = "";
public boolean _sound = false;
public boolean _light = false;
public boolean _vibrate = false;
public boolean _autocancelv = false;
public boolean _ongoingv = false;
public Bitmap _smalliconbmp = null;
public String _badgetype = "";
public String _oldicon = "";
public boolean _hasprogress = false;
public int _progresscurrent = 0;
public int _progressmax = 0;
public boolean _progressindeterminate = false;

/**
 * Defaults used by _build unless the option subs change them; _initialize must be called before
 * the option subs, because it runs this and would wipe them.
 */
public String  _class_globals() throws Exception{
_channelid = "";
_channelname = "";
_importance = "DEFAULT";
_sound = true;
_light = true;
_vibrate = true;
_autocancelv = false;
_ongoingv = false;
_smalliconbmp = null;
_badgetype = "SMALL";
_oldicon = "icon";
_hasprogress = false;
_progresscurrent = 0;
_progressmax = 0;
_progressindeterminate = false;
return "";
}
public String  _initialize(BA _ba,String _channelid1,String _channelname1,String _importance1) throws Exception{
innerInitialize(_ba);
_channelid = _channelid1;
_channelname = _channelname1;
// Upper-cased with the ROOT locale, so "high" matches "HIGH" in _build on any device locale; a
// null importance throws here.
_importance = _importance1.toUpperCase(java.util.Locale.ROOT);
return "";
}
public String  _setdefaults(boolean _sound1,boolean _light1,boolean _vibrate1) throws Exception{
_sound = _sound1;
_light = _light1;
_vibrate = _vibrate1;
return "";
}
public String  _autocancel(boolean _b) throws Exception{
_autocancelv = _b;
return "";
}
public String  _ongoing(boolean _b) throws Exception{
_ongoingv = _b;
return "";
}
public String  _smallicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
// An uninitialized bitmap clears the field, so _build falls back to the drawable named by
// _oldicon.
_smalliconbmp = _icon.IsInitialized() ? (Bitmap) _icon.getObject() : null;
return "";
}
public String  _badgeicontype(String _type) throws Exception{
// Only "NONE" and "LARGE" are tested in _build; any other value, e.g. "BIG", ends up as
// BADGE_ICON_SMALL.
_badgetype = _type.toUpperCase(java.util.Locale.ROOT);
return "";
}
public String  _oldnotificationicon(String _name) throws Exception{
_oldicon = _name;
return "";
}
public String  _progress(int _current,int _max,boolean _indeterminate) throws Exception{
// Once set, progress stays on for this instance until _initialize resets the globals.
_hasprogress = true;
_progresscurrent = _current;
_progressmax = _max;
_progressindeterminate = _indeterminate;
return "";
}
public NotificationWrapper  _build(String _title,String _content,String _tag,Object _activity) throws Exception{
Context ctx = BA.applicationContext;
NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
Notification.Builder b;
if (Build.VERSION.SDK_INT >= 26) {
    // Unknown names fall through to DEFAULT, e.g. "URGENT" gives IMPORTANCE_DEFAULT.
    int imp = _importance.equals("MIN") ? NotificationManager.IMPORTANCE_MIN : _importance.equals("LOW") ? NotificationManager.IMPORTANCE_LOW
            : _importance.equals("HIGH") ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT;
    NotificationChannel ch = new NotificationChannel(_channelid, _channelname, imp);
    // A null sound on the channel silences it; with _sound true the channel keeps the system
    // default sound.
    if (!_sound) ch.setSound(null, null);
    ch.enableLights(_light);
    ch.enableVibration(_vibrate);
    ch.setShowBadge(!_badgetype.equals("NONE"));
    // Android keeps most settings of an existing channel, so changed options for an
    // already-created id may not take effect.
    nm.createNotificationChannel(ch);
    b = new Notification.Builder(ctx, _channelid);
    b.setBadgeIconType(_badgetype.equals("NONE") ? Notification.BADGE_ICON_NONE
            : _badgetype.equals("LARGE") ? Notification.BADGE_ICON_LARGE : Notification.BADGE_ICON_SMALL);
} else {
    b = new Notification.Builder(ctx);
    b.setPriority(_importance.equals("MIN") ? Notification.PRIORITY_MIN : _importance.equals("LOW") ? Notification.PRIORITY_LOW
            : _importance.equals("HIGH") ? Notification.PRIORITY_HIGH : Notification.PRIORITY_DEFAULT);
    // Flags are OR-ed, e.g. sound and vibrate on with lights off gives DEFAULT_SOUND |
    // DEFAULT_VIBRATE.
    b.setDefaults((_sound ? Notification.DEFAULT_SOUND : 0) | (_light ? Notification.DEFAULT_LIGHTS : 0) | (_vibrate ? Notification.DEFAULT_VIBRATE : 0));
}
// getIdentifier returns 0 when no drawable has that name; the app's own icon is then used.
int res = ctx.getResources().getIdentifier(_oldicon, "drawable", ctx.getPackageName());
if (res == 0) res = ctx.getApplicationInfo().icon;
// Icon.createWithBitmap needs API 23, so older devices always use the resource id even when a
// bitmap was given.
if (_smalliconbmp != null && Build.VERSION.SDK_INT >= 23) b.setSmallIcon(Icon.createWithBitmap(_smalliconbmp));
else b.setSmallIcon(res);
b.setContentTitle(_title);
b.setContentText(_content);
b.setAutoCancel(_autocancelv);
b.setOngoing(_ongoingv);
// setProgress takes max before current, the reverse of the _progress arguments.
if (_hasprogress) b.setProgress(_progressmax, _progresscurrent, _progressindeterminate);
if (_activity != null) {
    // _activity must be a Class, e.g. options1.getObject().
    Intent in = new Intent(ctx, (Class<?>) _activity);
    in.putExtra("Notification_Tag", _tag);
    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // The tag's hashCode is the request code, so different tags get separate PendingIntents while
    // the same tag reuses one and FLAG_UPDATE_CURRENT refreshes its extra; a null tag throws here.
    b.setContentIntent(PendingIntent.getActivity(ctx, _tag.hashCode(), in,
            PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0)));
}
NotificationWrapper nw = new NotificationWrapper();
nw.setObject(b.build());
return nw;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// No sub is dispatched by name; every call reports SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
