// This project's replacement of the app's missing class module pinchzoomandmove, written from its callers (main).
package cb56.FullScreenPic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drag and pinch-zoom of one view (main's picture). One finger moves the view (Left/Top), two
 * fingers scale it about the pinch centre (Width/Height). Events raised on the caller's BA, with
 * the prefix given to Initialize ("PZ"): _action_down(TouchData), _action_up(TouchData),
 * _click(TouchData), _longclick(TouchData), _change(LayoutData), _pinchtozoom.
 * TouchData X/Y are relative to the view.
 */
public class pinchzoomandmove extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cb56.FullScreenPic.pinchzoomandmove");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", cb56.FullScreenPic.pinchzoomandmove.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public BA _callerba = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
public String _eventname = "";
public Object _tag = null;
public Object _module = null;
public float _zoommin = 0f;
public float _zoommax = 0f;
public float _increase = 0f;
public boolean _bringtofront = false;
public int _longclickms = 0;
// size of the view at Initialize: SetZoom(100) and the zoom limits refer to it
public int _basewidth = 0;
public int _baseheight = 0;
// gesture state (positions in screen pixels)
private int _pointerid = -1;
private float _lastrawx, _lastrawy, _downrawx, _downrawy;
private float _posx, _posy;
private boolean _moved, _multi, _longdone, _pinching;
private float _pinchdist0, _pinchmidx0, _pinchmidy0, _pinchw0, _pinchh0, _pinchl0, _pincht0;
private final Runnable _longrunnable = new Runnable() { public void run() { _longclick_fire(); } };
private MotionEvent _lastdown = null;

public String  _class_globals() throws Exception{
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_eventname = "";
_tag = null;
_module = null;
_zoommin = 0f;
_zoommax = 0f;
_increase = 0f;
_bringtofront = false;
_longclickms = 0;
_basewidth = 0;
_baseheight = 0;
return "";
}
/**
 * v: the view to handle; eventName: events prefix; Tag: kept with the object; ZoomMin/ZoomMax:
 * limits of a pinch as factors of the view's current size (1 = this size); Increase: pixels the
 * finger distance must change before a two-finger touch starts scaling; BringToFront: the view is
 * brought to front at each touch; Module: the module that handles the events; LongClickMs: hold time
 * that raises LongClick. The size of v now is zoom 100 for SetZoom.
 */
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _eventname1,Object _tag1,float _zoommin1,float _zoommax1,float _increase1,boolean _bringtofront1,Object _module1,int _longclickms1) throws Exception{
if (ba != null) { _clear(); }
innerInitialize(_ba);
_callerba = _ba;
_view = _v;
_eventname = _eventname1.toLowerCase(java.util.Locale.ROOT);
_tag = _tag1;
_zoommin = _zoommin1;
_zoommax = _zoommax1;
_increase = _increase1;
_bringtofront = _bringtofront1;
_module = _module1;
_longclickms = _longclickms1;
_basewidth = _v.getWidth();
_baseheight = _v.getHeight();
((View) _v.getObject()).setOnTouchListener(new View.OnTouchListener() {
    public boolean onTouch(View view, MotionEvent ev) {
        try {
            return _view_touch(view, ev);
        } catch (Exception e) {
            if (ba != null) ba.setLastException(e);
            return true;
        }
    }
});
return "";
}
/**
 * Sets the view size to Zoom percent of its size at Initialize, keeping its centre. Raises no event.
 */
public String  _setzoom(float _zoom) throws Exception{
if (_view == null || !_view.IsInitialized()) return "";
int w = (int) Math.round(_basewidth * _zoom / 100.0);
int h = (int) Math.round(_baseheight * _zoom / 100.0);
int cx = _view.getLeft() + _view.getWidth() / 2;
int cy = _view.getTop() + _view.getHeight() / 2;
_view.setWidth(w);
_view.setHeight(h);
_view.setLeft(cx - w / 2);
_view.setTop(cy - h / 2);
return "";
}
/**
 * Detaches from the view: no more events until the next Initialize.
 */
public String  _clear() throws Exception{
BA.handler.removeCallbacks(_longrunnable);
if (_view != null && _view.IsInitialized()) {
((View) _view.getObject()).setOnTouchListener(null);}
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_pointerid = -1;
return "";
}
private Object _raise(String sub, Object... params) {
    try {
        if (_callerba == null) return null;
        return _callerba.raiseEvent(_view, _eventname + "_" + sub, params);
    } catch (Exception e) {
        if (ba != null) ba.setLastException(e);
        return null;
    }
}
private _touchdata _td(MotionEvent ev, int index) {
    _touchdata td = new _touchdata();
    td.Initialize();
    td.X = ev.getX(index);
    td.Y = ev.getY(index);
    return td;
}
private static float _rawx(MotionEvent ev, int i) { return ev.getX(i) + ev.getRawX() - ev.getX(); }
private static float _rawy(MotionEvent ev, int i) { return ev.getY(i) + ev.getRawY() - ev.getY(); }

private boolean _view_touch(View view, MotionEvent ev) throws Exception {
    if (_view == null || !_view.IsInitialized() || _view.getObject() != view) return false;
    int action = ev.getActionMasked();
    int idx = ev.getActionIndex();
    switch (action) {
        case MotionEvent.ACTION_DOWN: {
            _pointerid = ev.getPointerId(0);
            _downrawx = _lastrawx = _rawx(ev, 0);
            _downrawy = _lastrawy = _rawy(ev, 0);
            _posx = _view.getLeft();
            _posy = _view.getTop();
            _moved = _multi = _longdone = _pinching = false;
            if (_bringtofront) _view.BringToFront();
            if (_lastdown != null) _lastdown.recycle();
            _lastdown = MotionEvent.obtain(ev);
            BA.handler.removeCallbacks(_longrunnable);
            if (_longclickms > 0) BA.handler.postDelayed(_longrunnable, _longclickms);
            _raise("action_down", _td(ev, 0));
            return true;
        }
        case MotionEvent.ACTION_POINTER_DOWN: {
            _multi = true;
            BA.handler.removeCallbacks(_longrunnable);
            if (ev.getPointerCount() >= 2) _pinch_start(ev, -1);
            return true;
        }
        case MotionEvent.ACTION_MOVE: {
            if (ev.getPointerCount() >= 2 && _multi) {
                _pinch_move(ev);
                return true;
            }
            int i = ev.findPointerIndex(_pointerid);
            if (i < 0) return true;
            float rx = _rawx(ev, i), ry = _rawy(ev, i);
            int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            if (!_moved && Math.hypot(rx - _downrawx, ry - _downrawy) > slop) {
                _moved = true;
                BA.handler.removeCallbacks(_longrunnable);
            }
            _posx += rx - _lastrawx;
            _posy += ry - _lastrawy;
            _lastrawx = rx;
            _lastrawy = ry;
            _view.setLeft(Math.round(_posx));
            _view.setTop(Math.round(_posy));
            return true;
        }
        case MotionEvent.ACTION_POINTER_UP: {
            if (_pinching) _raise("pinchtozoom");
            _pinching = false;
            if (ev.getPointerCount() - 1 >= 2) {
                _pinch_start(ev, idx);
            } else {
                // go on dragging with the finger that is left
                int keep = idx == 0 ? 1 : 0;
                _pointerid = ev.getPointerId(keep);
                _lastrawx = _rawx(ev, keep);
                _lastrawy = _rawy(ev, keep);
                _posx = _view.getLeft();
                _posy = _view.getTop();
            }
            return true;
        }
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL: {
            BA.handler.removeCallbacks(_longrunnable);
            if (_pinching) _raise("pinchtozoom");
            _pinching = false;
            _pointerid = -1;
            _touchdata td = _td(ev, idx);
            _raise("action_up", td);
            // the handler may have cleared or moved this object to another view
            if (_view == null || !_view.IsInitialized() || _view.getObject() != view) return true;
            if (action == MotionEvent.ACTION_UP && !_moved && !_multi && !_longdone
                    && ev.getEventTime() - ev.getDownTime() < (_longclickms > 0 ? _longclickms : ViewConfiguration.getLongPressTimeout())) {
                _raise("click", td);
            }
            return true;
        }
    }
    return true;
}
private void _pinch_start(MotionEvent ev, int skip) {
    int a = -1, b = -1;
    for (int i = 0; i < ev.getPointerCount() && b < 0; i++) {
        if (i == skip) continue;
        if (a < 0) a = i; else b = i;
    }
    if (b < 0) return;
    float ax = _rawx(ev, a), ay = _rawy(ev, a), bx = _rawx(ev, b), by = _rawy(ev, b);
    _pinchdist0 = (float) Math.hypot(ax - bx, ay - by);
    _pinchmidx0 = (ax + bx) / 2;
    _pinchmidy0 = (ay + by) / 2;
    _pinchw0 = _view.getWidth();
    _pinchh0 = _view.getHeight();
    _pinchl0 = _view.getLeft();
    _pincht0 = _view.getTop();
}
private void _pinch_move(MotionEvent ev) throws Exception {
    float ax = _rawx(ev, 0), ay = _rawy(ev, 0), bx = _rawx(ev, 1), by = _rawy(ev, 1);
    float d = (float) Math.hypot(ax - bx, ay - by);
    if (_pinchdist0 <= 0 || _pinchw0 <= 0 || _pinchh0 <= 0) return;
    if (!_pinching) {
        if (Math.abs(d - _pinchdist0) <= _increase) return;
        _pinching = true;
        _moved = true;
    }
    float midx = (ax + bx) / 2, midy = (ay + by) / 2;
    double minw = Math.min(_pinchw0, _basewidth * (double) _zoommin);
    double maxw = Math.max(_pinchw0, _basewidth * (double) _zoommax);
    double w = Math.max(minw, Math.min(maxw, _pinchw0 * (double) d / _pinchdist0));
    double s = w / _pinchw0;
    int nw = (int) Math.round(w), nh = (int) Math.round(_pinchh0 * s);
    // the picture point that was under the pinch centre stays under it
    int nl = (int) Math.round(midx - (_pinchmidx0 - _pinchl0) * s);
    int nt = (int) Math.round(midy - (_pinchmidy0 - _pincht0) * s);
    if (nw == _view.getWidth() && nh == _view.getHeight() && nl == _view.getLeft() && nt == _view.getTop()) return;
    _view.setWidth(nw);
    _view.setHeight(nh);
    _view.setLeft(nl);
    _view.setTop(nt);
    _layoutdata ld = new _layoutdata();
    ld.Initialize();
    ld.Left = nl;
    ld.Top = nt;
    ld.Width = nw;
    ld.Height = nh;
    _raise("change", ld);
}
private void _longclick_fire() {
    if (_pointerid < 0 || _moved || _multi || _lastdown == null) return;
    _longdone = true;
    _raise("longclick", _td(_lastdown, 0));
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public static class _touchdata{
public boolean IsInitialized;
public float X;
public float Y;
public void Initialize() {
IsInitialized = true;
X = 0f;
Y = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _layoutdata{
public boolean IsInitialized;
public int Left;
public int Top;
public int Width;
public int Height;
public void Initialize() {
IsInitialized = true;
Left = 0;
Top = 0;
Width = 0;
Height = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
