package cb56.FullScreenPic;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Settings are held as strings and compared exactly, so flags must be "1" and colour names upper
 * case.
 */
public class gl {
public static String _appname = "";
public static String _settings_enhancedtransition = "";
public static String _settings_backgroundcolor = "";
public static String _settings_vibrationenabled = "";
public static String _settings_vibrationlevel = "";
public static int _thumbsize = 0;
public static double _screensize = 0.0;

// Copies the thumbnail and draws the movie icon over it, offset by a screen-size dependent margin.
public static CanvasWrapper.BitmapWrapper _modifythumbformovie(BA _ba, CanvasWrapper.BitmapWrapper _bitmapthumb) throws Exception{
int _addx = 0;
int _addy = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _src1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dst1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapmovie = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _result = null;
_result = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// An uninitialized thumbnail yields a wrapper holding a null bitmap rather than an exception.
if (_bitmapthumb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 }else {
_src1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_dst1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bitmapmovie = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmapmovie.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"movie.png");
// The copy must be mutable for the canvas to draw on it, and it keeps the thumbnail's size.
_result.InitializeMutable(_bitmapthumb.getWidth(),_bitmapthumb.getHeight());
_src1.Initialize((int) (0),(int) (0),_bitmapthumb.getWidth(),_bitmapthumb.getHeight());
_dst1.Initialize((int) (0),(int) (0),_bitmapthumb.getWidth(),_bitmapthumb.getHeight());
_cv.Initialize2((android.graphics.Bitmap)(_result.getObject()));
_cv.DrawBitmap((android.graphics.Bitmap)(_bitmapthumb.getObject()),(android.graphics.Rect)(_src1.getObject()),(android.graphics.Rect)(_dst1.getObject()));
_src1.Initialize((int) (0),(int) (0),_bitmapmovie.getWidth(),_bitmapmovie.getHeight());
// With a screen size of zero or below, the input thumbnail itself is returned without the icon,
// and the copy drawn above is dropped.
if (_screensize <=0) { 
return _bitmapthumb;}
// Screens of 7 or more get a 25 dip margin and smaller ones 22 dip. The same value is used on both
// axes.
if (_screensize >=7) { 
_addx = anywheresoftware.b4a.keywords.Common.DipToCurrent(25);}
else {
_addx = anywheresoftware.b4a.keywords.Common.DipToCurrent(22);};
_addy = _addx;
_dst1.Initialize((int) (_addx),(int) (_addy),_bitmapmovie.getWidth(),_bitmapmovie.getHeight());
_cv.Initialize2((android.graphics.Bitmap)(_result.getObject()));
// A null source rectangle draws the whole icon bitmap.
_cv.DrawBitmap((android.graphics.Bitmap)(_bitmapmovie.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_dst1.getObject()));
 };
return _result;
}
// Centres the thumbnail on a square bitmap and fills the borders around it with gray.
public static CanvasWrapper.BitmapWrapper _modifythumbforsmallpics(BA _ba,CanvasWrapper.BitmapWrapper _bitmapthumb) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _src = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dst = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imgnew = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
if (_bitmapthumb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));};
_src = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_dst = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_imgnew = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The output is always _thumbsize square whatever the input size, so _thumbsize must be set before
// this is called.
_imgnew.InitializeMutable(_thumbsize,_thumbsize);
_src.Initialize((int) (0),(int) (0),_bitmapthumb.getWidth(),_bitmapthumb.getHeight());
// Centres the thumbnail. With _thumbsize 200 and a 120x80 thumb, the target is (40,60)-(160,140).
// Each right or bottom edge is the truncated left or top plus the thumb size, so the gray bands
// meet it with no gap.
_dst.Initialize((int) (_imgnew.getWidth()/(double)2-_bitmapthumb.getWidth()/(double)2),(int) (_imgnew.getHeight()/(double)2-_bitmapthumb.getHeight()/(double)2),(int) (_imgnew.getWidth()/(double)2-_bitmapthumb.getWidth()/(double)2)+_bitmapthumb.getWidth(),(int) (_imgnew.getHeight()/(double)2-_bitmapthumb.getHeight()/(double)2)+_bitmapthumb.getHeight());
_cv.Initialize2((android.graphics.Bitmap)(_imgnew.getObject()));
_cv.DrawBitmap((android.graphics.Bitmap)(_bitmapthumb.getObject()),(android.graphics.Rect)(_src.getObject()),(android.graphics.Rect)(_dst.getObject()));
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Top band, from 0 down to the thumb's top, which is 60 in the example.
_rect.Initialize((int) (0),(int) (0),_imgnew.getWidth(),(int) ((_imgnew.getHeight()-_bitmapthumb.getHeight())/(double)2));
_cv.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Bottom band, from the thumb's bottom to the edge, which is 140 to 200 in the example.
_rect.Initialize((int) (0),(int) ((_imgnew.getHeight()-_bitmapthumb.getHeight())/(double)2)+_bitmapthumb.getHeight(),_imgnew.getWidth(),_imgnew.getHeight());
_cv.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Left band, running from the thumb's top to the bottom edge and overlapping the bottom band. In
// the example it covers x 0 to 40 and y 60 to 200.
_rect.Initialize((int) (0),(int) (_imgnew.getHeight()/(double)2-_bitmapthumb.getHeight()/(double)2),(int) (_imgnew.getWidth()/(double)2-_bitmapthumb.getWidth()/(double)2),_imgnew.getHeight());
_cv.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Right band, from x 160 to the edge in the example.
_rect.Initialize((int) (_imgnew.getWidth()/(double)2-_bitmapthumb.getWidth()/(double)2+_bitmapthumb.getWidth()),(int) (_imgnew.getHeight()/(double)2-_bitmapthumb.getHeight()/(double)2),_imgnew.getWidth(),_imgnew.getHeight());
_cv.DrawRect((android.graphics.Rect)(_rect.getObject()),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
return _imgnew;
}
public static int _my_msgbox2(BA _ba,String _text,String _ttitle,String _button1,String _button2,String _button3,CanvasWrapper.BitmapWrapper _mybitmap) throws Exception{
// Shows a modal dialog and returns the value of the pressed button.
return anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_text),BA.ObjectToCharSequence(_ttitle),_button1,_button2,_button3,(android.graphics.Bitmap)(_mybitmap.getObject()),_ba);
}
public static String _my_startactivity(BA _ba,Object _activity) throws Exception{
// The process-level BA is passed when there is one, otherwise the given one.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,_activity);
// The animation is set only for exactly "1", and an empty or other value skips it.
if ((_settings_enhancedtransition).equals("1")) { 
_setanimation(_ba,"zoom_enter","zoom_exit");};
return "";
}
public static String _mydoevents(BA _ba) throws Exception{
// Lets queued messages run, so event handlers may execute before this returns.
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
// From API 30 on a plain toast is shown; older versions get a custom toast with the app icon and name.
public static String _mytoastmessageshow(BA _ba,String _text,boolean _longtimes) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _customcolor = 0;
int _customtextcolor = 0;
// The API level arrives as a string and is parsed, so a non-numeric value throws.
if (Double.parseDouble(_getdeviceapi(_ba))>=30) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_text),_longtimes);
 }else {
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// Night mode takes precedence over the background colour setting.
if (_isnightmode(_ba)==anywheresoftware.b4a.keywords.Common.True) { 
_customcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_customtextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else if((_settings_backgroundcolor).equals("WHITE")) { 
_customcolor = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
_customtextcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
 }else if((_settings_backgroundcolor).equals("BLACK")) { 
_customcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_customtextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else if((_settings_backgroundcolor).equals("GRAY")) { 
_customcolor = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
_customtextcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
 }else if((_settings_backgroundcolor).equals("BLUE")) { 
_customcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_customtextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 };
// If no colour branch matched, both colours are still 0, which is fully transparent. The toast
// shows a 24 dip icon, two spaces and the app name, an empty line, then the message.
_cs.Initialize().Color(_customtextcolor).Size((int) (16)).Image((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.True).Append(BA.ObjectToCharSequence("  "+_appname)).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence(_text)).PopAll();
_showcustomtoast(_ba,(Object)(_cs.getObject()),_longtimes,_customcolor);
 };
return "";
}
// The vibration level setting overrides the requested duration.
public static String _myvibrate(BA _ba,long _milliseconds) throws Exception{
// When vibration is off, no vibration happens at all. Levels 10, 20, 30 and 40 become 15, 40, 100
// and 250 ms, and any other level keeps the requested duration.
if ((_settings_vibrationenabled).equals("1")) { 
if ((_settings_vibrationlevel).equals("10")) { 
_milliseconds = (long) (15);
 }else if((_settings_vibrationlevel).equals("20")) { 
_milliseconds = (long) (40);
 }else if((_settings_vibrationlevel).equals("30")) { 
_milliseconds = (long) (100);
 }else if((_settings_vibrationlevel).equals("40")) { 
_milliseconds = (long) (250);
 };
anywheresoftware.b4a.phone.Phone.PhoneVibrate.Vibrate(_ba.processBA == null ? _ba : _ba.processBA,_milliseconds);
 };
return "";
}
}
