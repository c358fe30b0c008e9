package cb56.FullScreenPic;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class main extends Activity implements B4AActivity{
	/**
	 * When set together with the enhanced-transition setting "1", the next info build slides in
	 * from above. Only a completed build clears it.
	 */
	public static boolean _showpicinfomanualwithanimation;
	/**
	 * The static method reaches every view through this reference, so it acts on whichever
	 * instance was stored here last.
	 */
	public static main mostCurrent;
	BA activityBA;
    ActivityWrapper _activity;
    public static BA processBA;
	
public LabelWrapper _lblpicinfo = null;
public ImageViewWrapper _imgstarpicinfo = null;
public ImageViewWrapper _imgmapsinfo = null;
public ImageViewWrapper _imvexit = null;
public PanelWrapper _panelshortcuts = null;
public CanvasWrapper.BitmapWrapper _bitmapstar_filled_color = null;
public CanvasWrapper.BitmapWrapper _bitmapstar_empty_color = null;
public CanvasWrapper.BitmapWrapper _bitmapmapsinfo_filled_color = null;
public CanvasWrapper.BitmapWrapper _bitmapmapsinfo_empty_color = null;
public CanvasWrapper.BitmapWrapper _bitmapexitblack = null;
public CanvasWrapper.BitmapWrapper _bitmapexitwhite = null;
public gl _gl = null;

/**
 * Builds the picture info label and the star, map and exit icons from Exif data and marker files.
 * Each info block fails on its own and is simply left out. Always returns "".
 */
public static String _showpicinfo() throws Exception{
String _exten = "";
String _infosup = "";
CanvasWrapper _drw = null;
int _maxwidth = 0;
int _labheight = 0;
int _largeurtxt = 0;
anywheresoftware.b4a.agraham.jpegutils.ExifUtils _exif = null;
int _id = 0;
String _sn = "";
boolean _response = false;
String _line = "";
CanvasWrapper.BitmapWrapper _bmp = null;
String _ht = "";
String _lwt = "";
CanvasWrapper.BitmapWrapper _bmprot = null;
String _responsevalue = "";
String _an = "";
String _mois = "";
String _jour = "";
String _heure = "";
String _minute = "";
String _seconde = "";
long _t = 0L;
String _strong = "";
String _reponse = "";
String _xxx = "";
String _yyy = "";
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
// If the info label is already showing, the call does nothing, so the views are not added a second
// time.
if (mostCurrent._lblpicinfo.IsInitialized() && mostCurrent._lblpicinfo.getVisible()) {
if (true) return "";
 };
_exten = "";
// The extension is taken only when the last dot is past position 0. "a.png" gives "PNG", while
// ".png" and "photo" both give "". The PNG checks below depend on this value.
if (mostCurrent._gl._filename.lastIndexOf(".")>0) { 
_exten = mostCurrent._gl._filename.substring((int) (mostCurrent._gl._filename.lastIndexOf(".")+1)).toUpperCase();
 };
_infosup = "";
_maxwidth = (int) (0);
// An unreadable Exif block shows a toast and returns before any view is removed or re-created, so
// the current screen is left as it is.
try {
_exif = new anywheresoftware.b4a.agraham.jpegutils.ExifUtils();
_exif.Initialize(mostCurrent._gl._filepath,mostCurrent._gl._filename);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
_bctoastmessageshow(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, can't read Exif data"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
// A label that was already initialized is detached from its parent first, because Android refuses
// AddView for a view that still has a parent.
if (mostCurrent._lblpicinfo.IsInitialized()) { 
mostCurrent._lblpicinfo.RemoveView();
 }else {
mostCurrent._lblpicinfo.Initialize(mostCurrent.activityBA,"lblPicInfo");
 };
if (mostCurrent._imgstarpicinfo.IsInitialized()) { 
mostCurrent._imgstarpicinfo.RemoveView();
 }else {
mostCurrent._imgstarpicinfo.Initialize(mostCurrent.activityBA,"ImgStarPicInfo");
 };
if (mostCurrent._imgmapsinfo.IsInitialized()) { 
mostCurrent._imgmapsinfo.RemoveView();
 }else {
mostCurrent._imgmapsinfo.Initialize(mostCurrent.activityBA,"ImgMapsInfo");
 };
if (mostCurrent._imvexit.IsInitialized()) { 
mostCurrent._imvexit.RemoveView();
 }else {
mostCurrent._imvexit.Initialize(mostCurrent.activityBA,"ImvExit");
 };
// height of one text line, by screen size
if (mostCurrent._gl._screensize>=7) { 
_labheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15));
 }else if(mostCurrent._gl._screensize>=5) { 
_labheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13));
 }else {
_labheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13));
 };
// Adds half a dip of spacing to each line. At density 2, 13dip is 26px, plus 1px gives 27px.
_labheight = (int) (_labheight+0.5*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Kept hidden until all lines are measured and the size is final, then shown near the end.
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
// With the animated transition the label starts 140dip above the screen and slides to 9dip at the
// end. The height starts at one line height, and each added info line adds one more, so the final
// height is one line taller than the text before the 1dip trim.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblpicinfo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),_labheight);
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblpicinfo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),_labheight);
 };
// Night mode takes priority over the background setting. Any unrecognised setting falls back to
// black.
if (mostCurrent._gl._isnightmode(mostCurrent.activityBA)) { 
mostCurrent._lblpicinfo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("WHITE")) { 
mostCurrent._lblpicinfo.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLACK")) { 
mostCurrent._lblpicinfo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("GRAY")) { 
mostCurrent._lblpicinfo.setColor(mostCurrent._gl._color_gray);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLUE")) { 
mostCurrent._lblpicinfo.setColor(mostCurrent._gl._color_darkblue);
 }else {
mostCurrent._lblpicinfo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
_id = mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._filepath);
_sn = mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_id);
_response = anywheresoftware.b4a.keywords.Common.False;
// a ".." marker file in the thumbnail folder selects the filled star
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sn,".."+mostCurrent._gl._filename)==anywheresoftware.b4a.keywords.Common.True) { 
_response = anywheresoftware.b4a.keywords.Common.True;
// The text colour only contrasts with the background chosen above. The marker result here affects
// only which star bitmap is used.
if (mostCurrent._gl._isnightmode(mostCurrent.activityBA)) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("WHITE")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLACK")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("GRAY")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLUE")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
 }else {
if (mostCurrent._gl._isnightmode(mostCurrent.activityBA)) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("WHITE")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLACK")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("GRAY")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLUE")) { 
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
mostCurrent._lblpicinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
 };
mostCurrent._lblpicinfo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
if (mostCurrent._gl._screensize>=7) { 
mostCurrent._lblpicinfo.setTextSize((float) (12));
 }else if(mostCurrent._gl._screensize>=5) { 
mostCurrent._lblpicinfo.setTextSize((float) (11));
 }else {
mostCurrent._lblpicinfo.setTextSize((float) (11));
 };
mostCurrent._lblpicinfo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (0)));
_drw = new CanvasWrapper();
// This canvas is used only to measure text widths in the label's current text size.
_drw.Initialize((android.view.View)(mostCurrent._lblpicinfo.getObject()));
// each added line grows the label by one line height; the widest line sets its width
try {
_line = " "+mostCurrent._gl._bytesformat(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.Size(mostCurrent._gl._filepath,mostCurrent._gl._filename));
_infosup = _line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
// A negative measured width is clamped so it can never become the running maximum.
if (_largeurtxt<0) { 
_largeurtxt = (int) (0);};
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 } 
       catch (Exception e166) {
			processBA.setLastException(e166); };
_bmp = new CanvasWrapper.BitmapWrapper();
try {
// A missing tag returns -1, and a zero size is treated as missing too. Either case falls through
// to decoding the bitmap for its real size.
_ht = BA.NumberToString(_exif.getAttributeInt("ImageWidth",(int) (-1)));
_lwt = BA.NumberToString(_exif.getAttributeInt("ImageLength",(int) (-1)));
if (_ht.equals("") == false && _ht.equals("-1") == false && _lwt.equals("") == false && _lwt.equals("-1") == false && _ht.equals("0") == false && _lwt.equals("0") == false) { 
_line = " "+_ht+"x"+_lwt;
_infosup = _infosup+_line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt<0) { 
_largeurtxt = (int) (0);};
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 }else {
// no usable Exif size: read it from the bitmap itself
try {
// If the file cannot be decoded, the bitmap stays uninitialized and no size line is added.
_bmp.Initialize(mostCurrent._gl._filepath,mostCurrent._gl._filename);
 } 
       catch (Exception e200) {
			processBA.setLastException(e200); };
if (_bmp.IsInitialized()) { 
_line = " "+BA.NumberToString(_bmp.getWidth())+"x"+BA.NumberToString(_bmp.getHeight());
_infosup = _infosup+_line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt<0) { 
_largeurtxt = (int) (0);};
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 };
 } 
       catch (Exception e224) {
			processBA.setLastException(e224); };
_bmprot = (CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
_id = mostCurrent._gl._getidfolder(mostCurrent.activityBA,mostCurrent._gl._filepath);
// An id of -1 means no thumbnail folder, so the rotation lookup is skipped.
if (_id!=-1) { 
_sn = mostCurrent._gl._dirdefaultexternal+"/Thumbnails/"+BA.NumberToString(_id);
// a "." file in the thumbnail folder holds the rotation angle
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sn,"."+mostCurrent._gl._filename)==anywheresoftware.b4a.keywords.Common.True) { 
_responsevalue = anywheresoftware.b4a.keywords.Common.File.GetText(_sn,"."+mostCurrent._gl._filename);
// The file's trimmed content is shown with a degree sign, so "90" becomes "Rotated 90°" in the
// translated wording.
_line = " "+(mostCurrent._gl._trad(mostCurrent.activityBA,"Rotated")+" "+_responsevalue.trim()+"\u00b0");
_infosup = _infosup+_line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 };
try {
_an = _exif.getAttribute("DateTime");
if (_an.equals("") == false) { 
// This is the Exif date layout. DateTime.DateFormat is a process-wide setting, and this method
// leaves it set to whichever format was applied last, here or on the file-date path.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyyy:MM:dd HH:mm:ss");
// If the Exif date does not parse, the exception is caught below, and neither the date line nor
// the time line is added.
_t = anywheresoftware.b4a.keywords.DateTime.DateParse(_an);
_an = BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetYear(_t));
// This is a two-digit zero pad: "00"+"7" = "007" keeps "07", and "00"+"12" = "0012" keeps "12".
_mois = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetMonth(_t));
_mois = _mois.substring((int) (_mois.length()-2));
_jour = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetDayOfMonth(_t));
_jour = _jour.substring((int) (_jour.length()-2));
_heure = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetHour(_t));
_heure = _heure.substring((int) (_heure.length()-2));
_minute = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetMinute(_t));
_minute = _minute.substring((int) (_minute.length()-2));
_seconde = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetSecond(_t));
_seconde = _seconde.substring((int) (_seconde.length()-2));
_line = " "+_an+"/"+_mois+"/"+_jour;
_infosup = _infosup+_line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
_line = " "+_heure+":"+_minute+":"+_seconde;
_infosup = _infosup+_line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 }else {
// no Exif date: use the file's last modification time
_t = anywheresoftware.b4a.keywords.Common.File.LastModified(mostCurrent._gl._filepath,mostCurrent._gl._filename);
anywheresoftware.b4a.keywords.DateTime.setDateFormat(anywheresoftware.b4a.keywords.DateTime.getDeviceDefaultDateFormat());
_heure = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetHour(_t));
_heure = _heure.substring((int) (_heure.length()-2));
_minute = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetMinute(_t));
_minute = _minute.substring((int) (_minute.length()-2));
_seconde = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetSecond(_t));
_seconde = _seconde.substring((int) (_seconde.length()-2));
_line = anywheresoftware.b4a.keywords.DateTime.Date(_t);
_infosup = _infosup+_line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
_line = " "+_heure+":"+_minute+":"+_seconde;
_infosup = _infosup+_line+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(_line,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 } 
       catch (Exception e299) {
			processBA.setLastException(e299); };
try {
// Rounds to one decimal, so 4.73 is shown as 4.7. A missing tag returns the -1.0 default, which
// prints as "-1" and is skipped.
_responsevalue = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_exif.getAttributeDouble("FocalLength",-1.0),(int) (1)));
if (_responsevalue.equals("") == false && _responsevalue.equals("-1") == false) { 
_infosup = _infosup+" F.len "+_responsevalue+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(" F.len "+_responsevalue,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 } 
       catch (Exception e320) {
			processBA.setLastException(e320); };
try {
_responsevalue = _exif.getAttribute("FNumber");
if (_responsevalue.equals("") == false) { 
_infosup = _infosup+" F "+_responsevalue+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(" F "+_responsevalue,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 } 
       catch (Exception e339) {
			processBA.setLastException(e339); };
try {
_responsevalue = _exif.getAttribute("ExposureTime");
// ExposureTime arrives as decimal seconds and is shown as a reciprocal. For example 0.008 gives
// 1/125, and 0.0166 gives 1/60.24, which floors to 1/60.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_responsevalue)==anywheresoftware.b4a.keywords.Common.True) { 
_responsevalue = "1/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(1.0/Double.parseDouble(_responsevalue)));
if (_responsevalue.equals("") == false) { 
_infosup = _infosup+" Exp "+_responsevalue+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(" Exp "+_responsevalue,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 };
 } 
       catch (Exception e360) {
			processBA.setLastException(e360); };
try {
_responsevalue = _exif.getAttribute("ISOSpeedRatings");
if (_responsevalue.equals("") == false) { 
_infosup = _infosup+" ISO "+_responsevalue+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(" ISO "+_responsevalue,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 } 
       catch (Exception e379) {
			processBA.setLastException(e379); };
try {
// A WhiteBalance value of 0 means auto, and any other value is shown as manual.
_responsevalue = BA.NumberToString(_exif.getAttributeInt("WhiteBalance",(int) (-1)));
if (_responsevalue.equals("") == false && _responsevalue.equals("-1") == false) { 
if ((_responsevalue).equals("0")) { 
_responsevalue = "auto";}
else {
_responsevalue = "manual";};
if ((_exten).equals("PNG") && (_responsevalue).equals("auto")) { 
// auto white balance is not shown for PNG files
 }else {
_infosup = _infosup+" WB "+_responsevalue+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(" WB "+_responsevalue,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 };
 } 
       catch (Exception e393) {
			processBA.setLastException(e393); };
try {
_responsevalue = BA.NumberToString(_exif.getAttributeInt("Flash",(int) (-1)));
if (_responsevalue.equals("") == false && _responsevalue.equals("-1") == false) { 
// lowest bit of the Flash tag tells whether the flash fired
_strong = mostCurrent._gl._dectobin(mostCurrent.activityBA,(int)(Double.parseDouble(_responsevalue)),(int) (8));
if (_strong.equals("") == false) { 
_reponse = _strong.substring((int) (_strong.length()-1));
if ((_reponse).equals("1")) { 
_infosup = _infosup+" FLASH yes"+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(" FLASH yes",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 }else {
if (((_exten).equals("PNG") == true)) { 
// "no flash" is not shown for PNG files
 }else {
_infosup = _infosup+" FLASH no"+"\n";
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()+_labheight));
_largeurtxt = (int) (_drw.MeasureStringWidth(" FLASH no",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize()));
if (_largeurtxt>_maxwidth) { 
_maxwidth = _largeurtxt;};
 };
 };
 };
 };
 } 
       catch (Exception e436) {
			processBA.setLastException(e436); };
// The final width is the widest measured line plus the width of two spaces as padding. This
// replaces the 90dip placeholder.
mostCurrent._lblpicinfo.setWidth((int) (_drw.MeasureStringWidth("  ",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,mostCurrent._lblpicinfo.getTextSize())+_maxwidth));
// Removes one dip from the accumulated height. For example, five lines at 27px and density 2 give
// 6*27 - 2 = 160px.
mostCurrent._lblpicinfo.setHeight((int) (mostCurrent._lblpicinfo.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
mostCurrent._lblpicinfo.setText(BA.ObjectToCharSequence(_infosup));
// The star is re-created here, so any star from an earlier call is replaced rather than reused.
mostCurrent._imgstarpicinfo.Initialize(mostCurrent.activityBA,"ImgStarPicInfo");
if (_response==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imgstarpicinfo.setBitmap(mostCurrent._bitmapstar_filled_color.getObject());
 }else {
mostCurrent._imgstarpicinfo.setBitmap(mostCurrent._bitmapstar_empty_color.getObject());
 };
// The star sits at the label's right edge. Its -8dip top lets the 70dip icon overlap the top of
// the screen.
mostCurrent._imgstarpicinfo.setLeft((int) (mostCurrent._lblpicinfo.getLeft()+mostCurrent._lblpicinfo.getWidth()));
mostCurrent._imgstarpicinfo.setTop(-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._imgstarpicinfo.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._imgstarpicinfo.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._imgstarpicinfo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
// In animated mode the icon is added 140dip above the screen, then moved to its resting top over
// 350ms.
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgstarpicinfo.getObject()),mostCurrent._imgstarpicinfo.getLeft(),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),mostCurrent._imgstarpicinfo.getWidth(),mostCurrent._imgstarpicinfo.getHeight());
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgstarpicinfo.getObject()),mostCurrent._imgstarpicinfo.getLeft(),mostCurrent._imgstarpicinfo.getTop(),mostCurrent._imgstarpicinfo.getWidth(),mostCurrent._imgstarpicinfo.getHeight());
 };
mostCurrent._imgstarpicinfo.BringToFront();
mostCurrent._imgstarpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imgstarpicinfo.SetLayoutAnimated((int) (350),mostCurrent._imgstarpicinfo.getLeft(),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),mostCurrent._imgstarpicinfo.getWidth(),mostCurrent._imgstarpicinfo.getHeight());
 };
mostCurrent._imgmapsinfo.Initialize(mostCurrent.activityBA,"ImgMapsInfo");
// -1 means no GPS position
mostCurrent._gl._latitude = -1;
mostCurrent._gl._longitude = -1;
try {
_xxx = _exif.getAttribute("GPSLatitude");
_yyy = _exif.getAttribute("GPSLatitudeRef");
if (_xxx.equals("") == false) { 
if (_yyy.equals("") == false) { 
_xxx = _xxx+" "+_yyy;};
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
// Each degree, minute and second is a rational "num/den". For example "48/1,51/1,3000/100" gives
// 48 + 51/60 + 30/3600 = 48.8583. If the text does not match, the value stays -1.
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("(\\d+/\\d+),(\\d+/\\d+),(\\d+/\\d+)",_xxx);
if (_m.Find()) { 
mostCurrent._gl._latitude = mostCurrent._gl._fractiontodouble(mostCurrent.activityBA,_m.Group((int) (1)))+mostCurrent._gl._fractiontodouble(mostCurrent.activityBA,_m.Group((int) (2)))/(double)60+mostCurrent._gl._fractiontodouble(mostCurrent.activityBA,_m.Group((int) (3)))/(double)3600;
 };
 };
 } 
       catch (Exception e875) {
			processBA.setLastException(e875); };
// Longitude is read only when a latitude was found, so a file with longitude alone still counts as
// having no position.
if (mostCurrent._gl._latitude!=-1) { 
try {
_xxx = _exif.getAttribute("GPSLongitude");
_yyy = _exif.getAttribute("GPSLongitudeRef");
if (_xxx.equals("") == false) { 
if (_yyy.equals("") == false) { 
_xxx = _xxx+" "+_yyy;};
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("(\\d+/\\d+),(\\d+/\\d+),(\\d+/\\d+)",_xxx);
if (_m.Find()) { 
mostCurrent._gl._longitude = mostCurrent._gl._fractiontodouble(mostCurrent.activityBA,_m.Group((int) (1)))+mostCurrent._gl._fractiontodouble(mostCurrent.activityBA,_m.Group((int) (2)))/(double)60+mostCurrent._gl._fractiontodouble(mostCurrent.activityBA,_m.Group((int) (3)))/(double)3600;
 };
 };
 } 
       catch (Exception e891) {
			processBA.setLastException(e891); };
 };
if (mostCurrent._gl._latitude!=-1 && mostCurrent._gl._longitude!=-1) { 
mostCurrent._imgmapsinfo.setBitmap(mostCurrent._bitmapmapsinfo_filled_color.getObject());
 }else {
mostCurrent._imgmapsinfo.setBitmap(mostCurrent._bitmapmapsinfo_empty_color.getObject());
 };
mostCurrent._imgmapsinfo.setLeft(mostCurrent._imgstarpicinfo.getLeft());
// The map icon goes under the star: -8 + 70 + 10 = 72dip from the top.
mostCurrent._imgmapsinfo.setTop((int) (mostCurrent._imgstarpicinfo.getTop()+mostCurrent._imgstarpicinfo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._imgmapsinfo.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._imgmapsinfo.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._imgmapsinfo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgmapsinfo.getObject()),mostCurrent._imgmapsinfo.getLeft(),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),mostCurrent._imgmapsinfo.getWidth(),mostCurrent._imgmapsinfo.getHeight());
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imgmapsinfo.getObject()),mostCurrent._imgmapsinfo.getLeft(),mostCurrent._imgmapsinfo.getTop(),mostCurrent._imgmapsinfo.getWidth(),mostCurrent._imgmapsinfo.getHeight());
 };
mostCurrent._imgmapsinfo.BringToFront();
mostCurrent._imgmapsinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imgmapsinfo.SetLayoutAnimated((int) (350),mostCurrent._imgmapsinfo.getLeft(),(int) (mostCurrent._imgstarpicinfo.getTop()+mostCurrent._imgstarpicinfo.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),mostCurrent._imgmapsinfo.getWidth(),mostCurrent._imgmapsinfo.getHeight());
 };
mostCurrent._imvexit.Initialize(mostCurrent.activityBA,"ImvExit");
if (mostCurrent._gl._isnightmode(mostCurrent.activityBA)) { 
mostCurrent._imvexit.setBitmap(mostCurrent._bitmapexitwhite.getObject());
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("WHITE")) { 
mostCurrent._imvexit.setBitmap(mostCurrent._bitmapexitblack.getObject());
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLACK")) { 
mostCurrent._imvexit.setBitmap(mostCurrent._bitmapexitwhite.getObject());
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("GRAY")) { 
mostCurrent._imvexit.setBitmap(mostCurrent._bitmapexitblack.getObject());
 }else if(mostCurrent._gl._settings_backgroundcolorpic.equals("BLUE")) { 
mostCurrent._imvexit.setBitmap(mostCurrent._bitmapexitwhite.getObject());
 }else {
mostCurrent._imvexit.setBitmap(mostCurrent._bitmapexitwhite.getObject());
 };
mostCurrent._imvexit.setTop(-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._imvexit.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._imvexit.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
// landscape: exit button near the right edge; portrait: right after the other icons
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
mostCurrent._imvexit.setLeft((int) (mostCurrent._activity.getWidth()-mostCurrent._imvexit.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
 }else {
mostCurrent._imvexit.setLeft((int) (mostCurrent._lblpicinfo.getLeft()+mostCurrent._lblpicinfo.getWidth()+mostCurrent._imgstarpicinfo.getWidth()+mostCurrent._imgmapsinfo.getWidth()));
 };
mostCurrent._imvexit.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imvexit.getObject()),mostCurrent._imvexit.getLeft(),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),mostCurrent._imvexit.getWidth(),mostCurrent._imvexit.getHeight());
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imvexit.getObject()),mostCurrent._imvexit.getLeft(),mostCurrent._imvexit.getTop(),mostCurrent._imvexit.getWidth(),mostCurrent._imvexit.getHeight());
 };
mostCurrent._imvexit.BringToFront();
mostCurrent._imvexit.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imvexit.SetLayoutAnimated((int) (350),mostCurrent._imvexit.getLeft(),-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),mostCurrent._imvexit.getWidth(),mostCurrent._imvexit.getHeight());
 };
// The label is made visible only after the icons are placed, then slides from -140dip to 9dip when
// animated.
mostCurrent._lblpicinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._gl._settings_enhancedtransition.equals("1") && _showpicinfomanualwithanimation==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lblpicinfo.SetLayoutAnimated((int) (350),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),mostCurrent._lblpicinfo.getWidth(),mostCurrent._lblpicinfo.getHeight());
 };
_showzoomnoclose();
// The flag is cleared after every full build, so the next call is not animated unless a caller
// sets the flag again. Both early returns leave the flag unchanged.
_showpicinfomanualwithanimation = anywheresoftware.b4a.keywords.Common.False;
// move the shortcuts panel below the info label when they overlap
if (mostCurrent._lblpicinfo.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._lblpicinfo.getVisible()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._panelshortcuts.IsInitialized() && mostCurrent._panelshortcuts.getTop()<(mostCurrent._lblpicinfo.getTop()+mostCurrent._lblpicinfo.getHeight()) && mostCurrent._panelshortcuts.getLeft()<(mostCurrent._lblpicinfo.getLeft()+mostCurrent._lblpicinfo.getWidth())) {
mostCurrent._panelshortcuts.setTop((int) (mostCurrent._lblpicinfo.getTop()+mostCurrent._lblpicinfo.getHeight()));
_dv_move((float) (mostCurrent._panelshortcuts.getLeft()),(float) (mostCurrent._panelshortcuts.getTop()));
 };
return "";
}
}
