/*
 * Makes a view draggable by laying a transparent panel with the same bounds over it on an activity
 * and handling that panel's touches. A press records the touch point and time. A release within
 * 0.3 seconds raises the caller's Click event. Any other action moves the view by the finger's
 * offset from the press point, clamped to four limits, and then moves the panel to match. Except
 * after a quick release, the view is then brought to front and the caller's Move event receives
 * its new left and top.
 */
package cb56.FullScreenPic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class draggableview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by the first instance and shared by every later one.
     */
    static private HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cb56.FullScreenPic.draggableview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode the globals sub is called by reflection; otherwise it is raised as an
        // event. Both paths reset every field before initialize assigns them.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", draggableview.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Records the sender, then always reports that no sub was found.
     */
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {

        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _innerview = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public int _downx = 0;
public int _downy = 0;
/**
 * Set to 0 and 1 in initialize, the Android MotionEvent codes for down and up.
 */
public int _action_down = 0;
public int _action_up = 0;
public anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
/**
 * Limits for the view's top and left edges, not for its bottom or right edges.
 */
public int _max_top = 0;
public int _max_bottom = 0;
public int _max_left = 0;
public int _max_right = 0;
public Object _vmodule = null;
public String _veventname = "";
public long _currentdate_action_down = 0L;
public b4a.example.dateutils _dateutils = null;
public cb56.FullScreenPic.main _main = null;
public cb56.FullScreenPic.listfolders _listfolders = null;
public cb56.FullScreenPic.listfiles _listfiles = null;
public cb56.FullScreenPic.options1 _options1 = null;
public cb56.FullScreenPic.gl _gl = null;
public cb56.FullScreenPic.fullscreenpicservice _fullscreenpicservice = null;
public cb56.FullScreenPic.fullscreenpicwidget1 _fullscreenpicwidget1 = null;
public cb56.FullScreenPic.fullscreenpicwidget2 _fullscreenpicwidget2 = null;
public cb56.FullScreenPic.fullscreenpicwidget3 _fullscreenpicwidget3 = null;
public cb56.FullScreenPic.playvideo _playvideo = null;
public cb56.FullScreenPic.startactivityservice _startactivityservice = null;
public cb56.FullScreenPic.starter _starter = null;
public cb56.FullScreenPic.videocompress _videocompress = null;
public cb56.FullScreenPic.httputils2service _httputils2service = null;
public cb56.FullScreenPic.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
_innerview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_downx = 0;
_downy = 0;
_action_down = 0;
_action_up = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_max_top = 0;
_max_bottom = 0;
_max_left = 0;
_max_right = 0;
_vmodule = new Object();
_veventname = "";
_currentdate_action_down = 0L;
return "";
}
/**
 * Replacing the panel with a null-backed wrapper makes IsInitialized false, so a second call skips
 * the removal.
 */
public String  _clear() throws Exception{
 if (_panel1.IsInitialized())
 {_panel1.RemoveView();
 _panel1 = (anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Null)));};
_r.Target = anywheresoftware.b4a.keywords.Common.Null;
_innerview = (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Null)));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _frm,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _max_top1,int _max_bottom1,int _max_left1,int _max_right1,Object _module1,String _eventname) throws Exception{
innerInitialize(_ba);
_max_top = _max_top1;
_max_bottom = _max_bottom1;
_max_left = _max_left1;
_max_right = _max_right1;
_vmodule = _module1;
_veventname = _eventname;
_innerview = _v;
_panel1.Initialize(ba,"");
_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The panel copies the view's bounds at this moment, so the view should already be laid out.
_frm.AddView((android.view.View)(_panel1.getObject()),_v.getLeft(),_v.getTop(),_v.getWidth(),_v.getHeight());
_action_down = 0;
_action_up = 1;
_r.Target = _panel1.getObject();
// Touches reach Panel1_Touch through this reflection listener, which is why the panel gets an
// empty event name.
_r.SetOnTouchListener(ba,"Panel1_Touch");
return "";
}
public boolean  _panel1_touch(Object _view,int _action,float _x,float _y,Object _motionevent) throws Exception{
boolean _canmove_inner_x = false;
boolean _canmove_inner_y = false;
if (_action==_action_down) { 
_downx = (int) (_x);
_downy = (int) (_y);
_currentdate_action_down = __c.DateTime.getNow();
}else if(_action==_action_up) { 
// A release within 0.3 seconds of the press counts as a click
if (((double)(__c.DateTime.getNow()))/(double)__c.DateTime.TicksPerSecond<((double)(_currentdate_action_down))/(double)__c.DateTime.TicksPerSecond+.3) {
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_vmodule,_veventname+"_Click")) {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_vmodule,_veventname+"_Click");};
return false;}}else {
_canmove_inner_y = true;
// Example: top 100, y 30, downy 10 gives 120. If max_bottom is 110, top is set to 110 and the
// vertical move is skipped.
if (_innerview.getTop()+_y-_downy<_max_top) {
_canmove_inner_y = false;
_innerview.setTop(_max_top);};
if (_innerview.getTop()+_y-_downy>_max_bottom) {
_canmove_inner_y = false;
_innerview.setTop(_max_bottom);};
_canmove_inner_x = true;
if (_innerview.getLeft()+_x-_downx<_max_left) {
_canmove_inner_x = false;
_innerview.setLeft(_max_left);};
if (_innerview.getLeft()+_x-_downx>_max_right) {
_canmove_inner_x = false;
_innerview.setLeft(_max_right);};
if (_canmove_inner_y==true) {
_innerview.setTop((int) (_innerview.getTop()+_y-_downy));};
if (_canmove_inner_x==true) {
_innerview.setLeft((int) (_innerview.getLeft()+_x-_downx));};
// Moving the panel with the view keeps touch coordinates relative to the view, so y minus downy
// stays the step since the press.
_panel1.setLeft(_innerview.getLeft());
_panel1.setTop(_innerview.getTop());};
_innerview.BringToFront();
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_vmodule,_veventname+"_Move")) {
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_vmodule,_veventname+"_Move",(Object)(_innerview.getLeft()),(Object)(_innerview.getTop()));};
// Returning true keeps Android delivering the rest of the gesture to this listener.
return true;
}
}
