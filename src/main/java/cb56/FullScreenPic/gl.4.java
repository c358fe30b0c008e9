package cb56.FullScreenPic;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class gl {

    public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _createroundrectbitmap(anywheresoftware.b4a.BA _ba, anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b,float _radius,int _strokecolor,int _strokewidth) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas _c = null;
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _result = null;
_c = new anywheresoftware.b4a.objects.B4XCanvas();
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = B4XViewWrapper.XUI.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"");
_p.setColor(_strokecolor);
// The panel takes the bitmap's size, so the result has the input's dimensions.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_b.getWidth()),(int) (_b.getHeight()));
_c.Initialize(_p);
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_path.InitializeRoundedRect(_c.getTargetRect(),_radius);
_c.ClipPath(_path);
 // fill the rounded outline with the stroke colour
_c.DrawRect(_c.getTargetRect(),_strokecolor,anywheresoftware.b4a.keywords.Common.True,(float) (_strokewidth));
_c.RemoveClip();
 // inner area, inset by the stroke width, that receives the bitmap
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
// Left, top, right, bottom, inset by the stroke on every side: a 100x80 bitmap with stroke 4 gives
// 4,4 to 96,76.
_r.Initialize((float) (_strokewidth),(float) (_strokewidth),(float) (_c.getTargetRect().getWidth()-_strokewidth),(float) (_c.getTargetRect().getHeight()-_strokewidth));
// The inner corner radius shrinks by 0.7 of the stroke width, so radius 20 with stroke 10 gives
// 13.
_path.InitializeRoundedRect(_r,(float) (_radius-_strokewidth*0.7));
_c.ClipPath(_path);
_c.DrawBitmap((android.graphics.Bitmap)(_b.getObject()),_r);
_c.RemoveClip();
_c.Invalidate();
_result = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_result = _c.CreateBitmap();
// The bitmap is taken before the canvas is released.
_c.Release();
return _result;
}
}
