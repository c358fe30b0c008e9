package cb56.FullScreenPic;
import android.graphics.Bitmap;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.jpegutils.ExifUtils;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import com.rootsoft.imageprocessing.RSImageEffects;

public class gl {
private static gl mostCurrent = new gl();
public static boolean _bpro = false;
public static int _sogliaforscaleperc = 0;
public static boolean _bcalledfromwidgetforconfigwidgets = false;
public static float _modifypicforshowpic_zoomajust = 0f;
public static String _dirdefaultexternal = "";

public static String  _refreshallwidgetsdelayed(BA _ba) throws Exception{
try {
// each widget that has its flag file gets its receiver started now
if (File.Exists(_dirdefaultexternal,"widget3.flag")) { 
// Receivers are started with the process BA when one exists, falling back to the given BA.
Common.StartReceiverAt(_ba.processBA == null ? _ba : _ba.processBA,mostCurrent._fullscreenpicwidget3.getObject(),DateTime.getNow(),true);
 };
if (File.Exists(_dirdefaultexternal,"widget2.flag")) { 
Common.StartReceiverAt(_ba.processBA == null ? _ba : _ba.processBA,mostCurrent._fullscreenpicwidget2.getObject(),DateTime.getNow(),true);
 };
if (File.Exists(_dirdefaultexternal,"widget1.flag")) { 
Common.StartReceiverAt(_ba.processBA == null ? _ba : _ba.processBA,mostCurrent._fullscreenpicwidget1.getObject(),DateTime.getNow(),true);
 };
 } 
       catch (Exception e3) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e3); };
// Always returns an empty string; an exception stops the remaining checks and is only recorded.
return "";
}
public static boolean  _renamefile(BA _ba,String _namedirfrom,String _namefromfile,String _namedirto,String _nametofile) throws Exception{
Reflection _reflection = new Reflection();
// Returns false for any null argument, a missing source, an existing target or identical paths;
// otherwise the result of java.io.File.renameTo.
if (_namefromfile != null && _nametofile != null && _namedirfrom != null && _namedirto != null) { 
if (File.Exists(_namedirfrom,_namefromfile) && Common.Not(File.Exists(_namedirto,_nametofile))) { 
String _pathto = File.Combine(_namedirto,_nametofile);
String _pathfrom = File.Combine(_namedirfrom,_namefromfile);
if (Common.Not(_pathto.equals(_pathfrom))) { 
Object _javato = _reflection.CreateObject2("java.io.File",new Object[]{_pathto},new String[]{"java.lang.String"});
_reflection.Target = _reflection.CreateObject2("java.io.File",new Object[]{_pathfrom},new String[]{"java.lang.String"});
return BA.ObjectToBoolean(_reflection.RunMethod4("renameTo",new Object[]{_javato},new String[]{"java.io.File"}));
 };
 };
 };
return false;
}
public static CanvasWrapper.BitmapWrapper  _resizeandrotatebitmap(BA _ba,String _dir,String _filename,int _maxwidthdecoding,int _maxheightdecoding,boolean _alphafix,int _pquality,int _fquality) throws Exception{
CanvasWrapper.BitmapWrapper _bw = new CanvasWrapper.BitmapWrapper();
ExifUtils _orientation = null;
int _degrees = 0;
int _bwidth = 0;
float _ratio = 0f;
int _inewwidth = 0;
int _inewheight = 0;
RSImageEffects _ief = null;
int _imageidcounter = 0;
int _angle = 0;
CanvasWrapper.BitmapWrapper _bw1 = null;
// Reset on every call before any return, so an earlier call's value never carries over.
_modifypicforshowpic_zoomajust = 1.0f;
try {
_orientation = new ExifUtils();
_orientation.Initialize(_dir,_filename);
try {
// A missing or non-numeric Orientation tag is recorded and treated as 0, which leaves the picture
// unrotated.
_degrees = (int) (Double.parseDouble(_orientation.getAttribute("Orientation")));
 } 
       catch (Exception e7) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e7);
_degrees = 0;
 };
if (_alphafix) { 
_bw.InitializeSample(_dir,_filename,_maxwidthdecoding,_maxheightdecoding);
_bwidth = _bw.getWidth();
// Enlarging happens only when both sides fit in half the limits. Limits 1000x800 with a 240x180
// picture pass the quarter test, so it becomes 960x720.
if ((double)(_bwidth)<=((double)(_maxwidthdecoding))/(double)2 && (double)(_bw.getHeight())<=((double)(_maxheightdecoding))/(double)2) { 
// small picture: enlarge it by the largest factor that still fits
if ((double)(_bw.getWidth())<=((double)(_maxwidthdecoding))/(double)4 && (double)(_bw.getHeight())<=((double)(_maxheightdecoding))/(double)4) { 
_bw = _resizeimage(_ba,_bw,(int) (_bw.getWidth()*4),(int) (_bw.getHeight()*4));
 }else if((double)(_bw.getWidth())<=((double)(_maxwidthdecoding))/(double)3 && (double)(_bw.getHeight())<=((double)(_maxheightdecoding))/(double)3) { 
_bw = _resizeimage(_ba,_bw,(int) (_bw.getWidth()*3),(int) (_bw.getHeight()*3));
 }else if((double)(_bw.getWidth())<=((double)(_maxwidthdecoding))/(double)2 && (double)(_bw.getHeight())<=((double)(_maxheightdecoding))/(double)2) { 
_bw = _resizeimage(_ba,_bw,(int) (_bw.getWidth()*2),(int) (_bw.getHeight()*2));
 };
_bw = _modifythumbforsmallpics(_ba,_bw);
 }else { 
// reload the picture with the longer side's limit widened by the aspect ratio
_inewwidth = _maxwidthdecoding;
_inewheight = _maxheightdecoding;
if (_bw.getWidth()>_bw.getHeight()) { 
_ratio = (float) (_bw.getWidth()/(double)_bw.getHeight());
// Widens only the longer side's limit, so the reload can keep more pixels along it. Limits
// 1000x800 with a 1600x1200 bitmap give a ratio of 1.333 and a reload at 1333x800.
_inewwidth = (int) ((float)_maxwidthdecoding*_ratio);
 }else {
_ratio = (float) (_bw.getHeight()/(double)_bw.getWidth());
_inewheight = (int) ((float)_maxheightdecoding*_ratio);
 };
_bw.InitializeResize(_dir,_filename,_inewwidth,_inewheight,true);
 };
 }else {
_bw.InitializeSample(_dir,_filename,_maxwidthdecoding,_maxheightdecoding);
// The threshold is the product divided by 100. A setting of 50 with 800 gives 400, so a width
// under 400 triples the bitmap.
if (_bw.getWidth()<((double)(_sogliaforscaleperc*_pquality))/(double)100 || _bw.getHeight()<((double)(_sogliaforscaleperc*_fquality))/(double)100) { 
_modifypicforshowpic_zoomajust = 1.0f;
_bw = _resizeimage(_ba,_bw,(int) (_bw.getWidth()*3),(int) (_bw.getHeight()*3));
 };
 };
// apply the EXIF orientation
if (_degrees!=0 && _degrees!=1 && _bw.getWidth()>=_bw.getHeight()) { 
_ief = new RSImageEffects();
if (_degrees==2) { 
// flip horizontal
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Mirror(_bw.getObject()))));
 }else if (_degrees==3) { 
// rotate 180 degrees
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Rotate(_bw.getObject(),(float) (180.0)))));
 }else if (_degrees==4) { 
// flip vertical
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Flip(_bw.getObject()))));
 }else if (_degrees==5) { 
// transpose
_bw1 = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Mirror(_bw.getObject()))));
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Rotate(_bw1.getObject(),(float) (270.0)))));
 }else if (_degrees==6) { 
// rotate 90 degrees
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Rotate(_bw.getObject(),(float) (90.0)))));
 }else if (_degrees==7) { 
// transverse
_bw1 = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Mirror(_bw.getObject()))));
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Rotate(_bw1.getObject(),(float) (90.0)))));
 }else if (_degrees==8) { 
// rotate 270 degrees
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Rotate(_bw.getObject(),(float) (270.0)))));
 };
 };
_imageidcounter = _getidfolder(_ba,_dir);
// Without a folder id there is no saved angle to look up, so the EXIF-corrected bitmap is returned
// as is.
if (_imageidcounter==-1) { 
return _bw;};
// a saved extra rotation angle for this picture, if any
if (File.Exists(_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_imageidcounter),"."+_filename)) { 
// The saved angle is text in a file named "." plus the picture name under Thumbnails/<folder id>;
// it is parsed as a number and cut to int. Text that does not parse falls to the outer catch, so
// the caller gets an empty bitmap.
_angle = (int) (Double.parseDouble(File.GetText(_dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_imageidcounter),"."+_filename)));
_ief = new RSImageEffects();
_bw = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ief.Rotate(_bw.getObject(),(float) (_angle)))));
 };
return _bw;
 } 
       catch (Exception e44) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e44);
 };
// Any failure ends here with a wrapper around null; the exception is stored with setLastException,
// not thrown.
return (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)));
}
public static CanvasWrapper.BitmapWrapper  _resizeimage(BA _ba,CanvasWrapper.BitmapWrapper _bw,int _newwidth,int _newheight) throws Exception{
double _scale = 0;
CanvasWrapper _cvs = null;
CanvasWrapper.BitmapWrapper _bw2 = null;
CanvasWrapper.RectWrapper _rct = null;
int _cheight = 0;
int _cwidth = 0;
// scale so that the bitmap fits inside the new size keeping its aspect ratio
if ((float) (_newwidth/(double)_newheight) > (float) (_bw.getWidth()/(double)_bw.getHeight())) { 
_scale = _newheight/(double)_bw.getHeight();
 }else {
_scale = _newwidth/(double)_bw.getWidth();
 };
float _fscale = (float) _scale;
_cvs = new CanvasWrapper();
_bw2 = new CanvasWrapper.BitmapWrapper();
_bw2.InitializeMutable(_newwidth,_newheight);
_cvs.Initialize2(_bw2.getObject());
_rct = new CanvasWrapper.RectWrapper();
_cwidth = (int) (_bw.getWidth()*_fscale);
_cheight = (int) (_bw.getHeight()*_fscale);
// centered destination rectangle
_rct.Initialize((int) (_newwidth/(double)2-_cwidth/(double)2),(int) (_newheight/(double)2-_cheight/(double)2),(int) (_newwidth/(double)2+_cwidth/(double)2),(int) (_newheight/(double)2+_cheight/(double)2));
_cvs.DrawBitmap(_bw.getObject(),(Rect)(Common.Null),_rct.getObject());
return _bw2;
}
public static String  _restart(BA _ba) throws Exception{
IntentWrapper _in = null;
_in = new IntentWrapper();
_in.Initialize("android.intent.action.MAIN","Restart");
// The component chosen must match the package the flag selects, or the restart intent reaches no
// activity.
if (_bpro) { 
_in.SetComponent("cb56.FullScreenPicPro/.main");}
else {
_in.SetComponent("cb56.FullScreenPic/.main");};
_my_startactivity(_ba,(Object)(_in.getObject()));
// When called from widget configuration the application keeps running after the restart intent is
// sent.
if (Common.Not(_bcalledfromwidgetforconfigwidgets)) { 
Common.ExitApplication();};
return "";
}
}
