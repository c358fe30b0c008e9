package cb56.FullScreenPic;
import android.graphics.Paint;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import flm.media.browser.MediaBrowser;
import java.util.Arrays;

public class gl
{

public static Map _msettings = null;
/**
 * Every setting is kept as a string and saved verbatim under its upper-case key. Code that reads
 * these compares them as strings, such as "0" or "010".
 */
public static String _settings_fullscreenextreme = "";
public static String _settings_fullscreenextremesquare = "";
public static String _settings_zoomincrease = "";
public static String _settings_zoomshow = "";
public static String _settings_slideshowinterval = "";
public static String _settings_slideshowrandom = "";
public static String _settings_slideshowzoom = "";
public static String _settings_slideshowzoomextreme = "";
public static String _settings_slideshowzoommove = "";
public static String _settings_slideshowswitchpicsize = "";
public static String _settings_slideshowadvancedanimation = "";
public static String _settings_slideshowwithmusic = "";
public static String _settings_slideshowwithdefaultmusic = "";
public static String _settings_slideshowmusicfolder = "";
public static String _settings_slideshowmusicvolume = "";
public static String _settings_slideshowmusicrandom = "";
public static String _settings_openlastfolder = "";
public static String _settings_vibrationenabled = "";
public static String _settings_vibrationlevel = "";
public static String _settings_lastfolder = "";
public static String _settings_openlastpic = "";
public static String _settings_lastpicfilenameandpath = "";
public static String _settings_maxscreenbrightness = "";
public static String _settings_enhancedtransition = "";
public static String _settings_enhancedtransitionpics = "";
public static String _settings_enhancedtransitionpicsfast = "";
public static String _settings_coloredicons = "";
public static String _settings_screensize = "";
public static String _settings_maxlistfoldersitems = "";
public static String _settings_shownumfilesinlistfolders = "";
public static String _settings_maxlistfilesitems = "";
public static String _settings_nofullscreenpic = "";
public static String _settings_nofullscreenvideo = "";
public static String _settings_backgroundcolor = "";
public static String _settings_backgroundcolorpic = "";
public static String _settings_listfolderssortorder = "";
public static String _settings_listfilessortorder = "";
public static String _settings_listfilesmode = "";
public static String _settings_listfilesfiletimecolor = "";
public static String _settings_gridcolumnsportrait = "";
public static String _settings_gridcolumnslandscape = "";
public static String _settings_listfilesfiletimemode = "";
public static String _settings_highresolutionthumbs = "";
public static String _settings_thumbsizenormalresolution = "";
public static String _settings_thumbsizehightresolution = "";
public static String _settings_highresolutionpics = "";
public static String _settings_widget1action = "";
public static String _settings_widget2action = "";
public static String _settings_widget3action = "";
public static String _settings_widget1favoritepicfilenameandpath = "";
public static String _settings_widget2favoritepicfilenameandpath = "";
public static String _settings_widget3favoritepicfilenameandpath = "";
public static String _settings_nowidgetscale = "";
public static String _settings_widgetsframecolor = "";
public static String _settings_widgetsframesize = "";
public static String _settings_gridswitchmenu = "";
public static String _settings_showmsgmapswarning = "";
public static String _settings_mainshowmsglongtouch = "";
public static String _settings_lastdestinationintfolder = "";
public static String _settings_lastdestinationextfolder = "";
public static String _settings_listfoldersbiglistsize = "";
public static String _settings_listfoldersbiglistsizeportrait = "";
public static String _settings_listfoldersbiglistsizelandscape = "";
public static String _settings_listfilesbiglistsize = "";
public static String _settings_listfilesbiglistsizeportrait = "";
public static String _settings_listfilesbiglistsizelandscape = "";
public static String _settings_listwiththumbs = "";
public static String _settings_shortcutsbig = "";
public static String _settings_splashscreen = "";
public static String _settings_splashscreenanimato = "";
public static String _settings_showgrid = "";
public static String _settings_themeimprovement = "";
public static String _settings_smartswipezoomedpics = "";
public static String _settings_statusbarcolor = "";
public static String _settings_picinfopersistent = "";
public static String _settings_loadthumbnails = "";
public static String _settings_language_always_en = "";
public static String _settings_showmsgtoomanypics = "";
public static String _settings_maxpicsinfolder = "";
public static String _settings_compressquality = "";
public static String _settings_gridshowstar = "";
public static String _settings_camerafolder = "";
public static String _settings_showmsgfoundpicstocompress = "";
public static String _settings_showmsgmodifypic = "";
public static String _settings_shownotificationthumscreated = "";
public static String _settings_hidestatusbar = "";
public static String _settings_showmsgimportfolders = "";
public static String _settings_thumbsroundborderwidth = "";
public static String _settings_thumbsroundcornersradius = "";
public static String _settings_thumbsroundcornersradiusgrid = "";
public static String _settings_thumbsroundbordercolor = "";
public static String _settings_showmsgvideocompress = "";
public static int _color_blue = 0;
public static int _color_orange = 0;
public static int _color_red = 0;
public static int _color_lightblue = 0;
	
	public static String _savesettings(final BA _ba) throws Exception {
 
		try {

		// Initialize empties the map. The file therefore holds exactly the keys put below, and
		// nothing left over from an earlier load.
		_msettings.Initialize();

		_msettings.Put("FULLSCREENEXTREME", _settings_fullscreenextreme);
		_msettings.Put("FULLSCREENEXTREMESQUARE", _settings_fullscreenextremesquare);
		_msettings.Put("ZOOMINCREASE", _settings_zoomincrease);
		_msettings.Put("ZOOMSHOW", _settings_zoomshow);
		_msettings.Put("SLIDESHOWINTERVAL", _settings_slideshowinterval);
		_msettings.Put("SLIDESHOWRANDOM", _settings_slideshowrandom);
		_msettings.Put("SLIDESHOWZOOM", _settings_slideshowzoom);
		_msettings.Put("SLIDESHOWZOOMEXTREME", _settings_slideshowzoomextreme);
		_msettings.Put("SLIDESHOWZOOMMOVE", _settings_slideshowzoommove);
		_msettings.Put("SLIDESHOWSWITCHPICSIZE", _settings_slideshowswitchpicsize);
		_msettings.Put("SLIDESHOWADVANCEDANIMATION", _settings_slideshowadvancedanimation);
		_msettings.Put("SLIDESHOWWITHMUSIC", _settings_slideshowwithmusic);
		_msettings.Put("SLIDESHOWWITHDEFAULTMUSIC", _settings_slideshowwithdefaultmusic);
		_msettings.Put("SLIDESHOWMUSICFOLDER", _settings_slideshowmusicfolder);
		_msettings.Put("SLIDESHOWMUSICVOLUME", _settings_slideshowmusicvolume);
		_msettings.Put("SLIDESHOWMUSICRANDOM", _settings_slideshowmusicrandom);
		_msettings.Put("OPENLASTFOLDER", _settings_openlastfolder);
		_msettings.Put("VIBRATIONENABLED", _settings_vibrationenabled);
		_msettings.Put("VIBRATIONLEVEL", _settings_vibrationlevel);
		_msettings.Put("LASTFOLDER", _settings_lastfolder);
		_msettings.Put("OPENLASTPIC", _settings_openlastpic);
		_msettings.Put("LASTPICFILENAMEANDPATH", _settings_lastpicfilenameandpath);
		_msettings.Put("MAXSCREENBRIGHTNESS", _settings_maxscreenbrightness);
		_msettings.Put("ENHANCEDTRANSITION", _settings_enhancedtransition);
		_msettings.Put("ENHANCEDTRANSITIONPICS", _settings_enhancedtransitionpics);
		_msettings.Put("ENHANCEDTRANSITIONPICSFAST", _settings_enhancedtransitionpicsfast);
		_msettings.Put("COLOREDICONS", _settings_coloredicons);
		// SCREENSIZE is written only when it is numeric. The map was just reset, so a non-numeric
		// value leaves the key out of the saved file entirely.
		if (Common.IsNumber(_settings_screensize)) {_msettings.Put("SCREENSIZE", _settings_screensize);}
		_msettings.Put("MAXLISTFOLDERSITEMS", _settings_maxlistfoldersitems);
		_msettings.Put("SHOWNUMFILESINLISTFOLDERS", _settings_shownumfilesinlistfolders);
		_msettings.Put("MAXLISTFILESITEMS", _settings_maxlistfilesitems);
		_msettings.Put("NOFULLSCREENPIC", _settings_nofullscreenpic);
		_msettings.Put("NOFULLSCREENVIDEO", _settings_nofullscreenvideo);
		_msettings.Put("BACKGROUNDCOLOR", _settings_backgroundcolor);
		_msettings.Put("BACKGROUNDCOLORPIC", _settings_backgroundcolorpic);
		_msettings.Put("LISTFOLDERSSORTORDER", _settings_listfolderssortorder);
		_msettings.Put("LISTFILESSORTORDER", _settings_listfilessortorder);
		_msettings.Put("LISTFILESMODE", _settings_listfilesmode);
		_msettings.Put("LISTFILESFILETIMECOLOR", _settings_listfilesfiletimecolor);
		_msettings.Put("GRIDCOLUMNSPORTRAIT", _settings_gridcolumnsportrait);
		_msettings.Put("GRIDCOLUMNSLANDSCAPE", _settings_gridcolumnslandscape);
		_msettings.Put("LISTFILESFILETIMEMODE", _settings_listfilesfiletimemode);
		_msettings.Put("HIGHRESOLUTIONTHUMBS", _settings_highresolutionthumbs);
		_msettings.Put("THUMBSIZENORMALRESOLUTION", _settings_thumbsizenormalresolution);
		_msettings.Put("THUMBSIZEHIGHTRESOLUTION", _settings_thumbsizehightresolution);
		_msettings.Put("HIGHRESOLUTIONPICS", _settings_highresolutionpics);
		_msettings.Put("WIDGET1ACTION", _settings_widget1action);
		_msettings.Put("WIDGET2ACTION", _settings_widget2action);
		_msettings.Put("WIDGET3ACTION", _settings_widget3action);
		_msettings.Put("WIDGET1FAVORITEPICFILENAMEANDPATH", _settings_widget1favoritepicfilenameandpath);
		_msettings.Put("WIDGET2FAVORITEPICFILENAMEANDPATH", _settings_widget2favoritepicfilenameandpath);
		_msettings.Put("WIDGET3FAVORITEPICFILENAMEANDPATH", _settings_widget3favoritepicfilenameandpath);
		_msettings.Put("NOWIDGETSCALE", _settings_nowidgetscale);
		_msettings.Put("WIDGETSFRAMECOLOR", _settings_widgetsframecolor);
		_msettings.Put("WIDGETSFRAMESIZE", _settings_widgetsframesize);
		_msettings.Put("GRIDSWITCHMENU", _settings_gridswitchmenu);
		_msettings.Put("GRIDSHOWSTAR", _settings_gridshowstar);
		_msettings.Put("SHOWMSGTOOMANYPICS", _settings_showmsgtoomanypics);
		_msettings.Put("SHOWMSGFOUNDPICSTOCOMPRESS", _settings_showmsgfoundpicstocompress);
		_msettings.Put("SHOWMSGMODIFYPIC", _settings_showmsgmodifypic);
		_msettings.Put("SHOWMSGIMPORTFOLDERS", _settings_showmsgimportfolders);
		_msettings.Put("SHOWMSGVIDEOCOMPRESS", _settings_showmsgvideocompress);
		_msettings.Put("MAXPICSINFOLDER", _settings_maxpicsinfolder);
		_msettings.Put("COMPRESSQUALITY", _settings_compressquality);
		_msettings.Put("SHOWMSGMAPSWARNING", _settings_showmsgmapswarning);
		_msettings.Put("MAINSHOWMSGLONGTOUCH", _settings_mainshowmsglongtouch);
		_msettings.Put("LASTDESTINATIONINTFOLDER", _settings_lastdestinationintfolder);
		_msettings.Put("LASTDESTINATIONEXTFOLDER", _settings_lastdestinationextfolder);
		_msettings.Put("LISTFOLDERSBIGLISTSIZE", _settings_listfoldersbiglistsize);
		_msettings.Put("LISTFOLDERSBIGLISTSIZEPORTRAIT", _settings_listfoldersbiglistsizeportrait);
		_msettings.Put("LISTFOLDERSBIGLISTSIZELANDSCAPE", _settings_listfoldersbiglistsizelandscape);
		_msettings.Put("LISTFILESBIGLISTSIZE", _settings_listfilesbiglistsize);
		_msettings.Put("LISTFILESBIGLISTSIZEPORTRAIT", _settings_listfilesbiglistsizeportrait);
		_msettings.Put("LISTFILESBIGLISTSIZELANDSCAPE", _settings_listfilesbiglistsizelandscape);
		_msettings.Put("LISTWITHTHUMBS", _settings_listwiththumbs);
		_msettings.Put("SHORTCUTSBIG", _settings_shortcutsbig);
		_msettings.Put("SPLASHSCREEN", _settings_splashscreen);
		_msettings.Put("SPLASHSCREENANIMATO", _settings_splashscreenanimato);
		_msettings.Put("SHOWGRID", _settings_showgrid);
		_msettings.Put("THEMEIMPROVEMENT", _settings_themeimprovement);
		_msettings.Put("SMARTSWIPEZOOMEDPICS", _settings_smartswipezoomedpics);
		_msettings.Put("STATUSBARCOLOR", _settings_statusbarcolor);
		_msettings.Put("HIDESTATUSBAR", _settings_hidestatusbar);
		_msettings.Put("PICINFOPERSISTENT", _settings_picinfopersistent);
		_msettings.Put("LOADTHUMBNAILS", _settings_loadthumbnails);
		_msettings.Put("LANGUAGE_ALWAYS_EN", _settings_language_always_en);
		_msettings.Put("CAMERAFOLDER", _settings_camerafolder);
		_msettings.Put("SHOWNOTIFICATIONTHUMSCREATED", _settings_shownotificationthumscreated);
		_msettings.Put("THUMBSROUNDBORDERWIDTH", _settings_thumbsroundborderwidth);
		_msettings.Put("THUMBSROUNDBORDERCOLOR", _settings_thumbsroundbordercolor);
		_msettings.Put("THUMBSROUNDCORNERSRADIUS", _settings_thumbsroundcornersradius);
		_msettings.Put("THUMBSROUNDCORNERSRADIUSGRID", _settings_thumbsroundcornersradiusgrid);
		
		// WriteMap writes the whole map to Settings.txt in the internal directory. Keys are the
		// upper-case names above and values are the strings as held.
		File.WriteMap(File.getDirInternal(), "Settings.txt", _msettings);

			
		} catch (Exception e) {

			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
			// Any failure while building or writing the map is recorded on processBA, or on _ba
			// when there is none. A toast is shown and the method still returns "".
			_mytoastmessageshow(_ba, "Error Save Settings", true);
			
		}
		return "";
		
	}

	
	/**
	 * An empty _filename scans the whole folder. Any other name scans only that file inside
	 * _pathfolder. Either way exactly one path is passed to ScanNewMedia.
	 */
	public static String _scanmedia(final BA _ba,String _pathfolder,String _filename) throws Exception {
		MediaBrowser _mb = new MediaBrowser();
		String[] _filestoscan = new String[]{};
		// The media browser is bound to processBA when present, otherwise to _ba. The empty event
		// name means no event sub is named.
		_mb.Initialize(_ba.processBA == null ? _ba : _ba.processBA, "");
		Arrays.fill(_filestoscan, "");
		
		if (!(_filename.equals(""))) { // scan only 1 file
		_filestoscan = new String[] {File.Combine(_pathfolder, _filename)};
		}
		else { // scan only folder 
			_filestoscan = new String[] {_pathfolder};
		}
		
		_mb.ScanNewMedia(_ba.processBA != null ? _ba.processBA : _ba, _filestoscan);
		return "";
	}
	
/**
 * If a name is missing or reflection fails, the exception is recorded and swallowed. No transition
 * is overridden and "" is still returned.
 */
public static String _setanimation(final BA _ba,String _animationname1,String _animationname2) throws Exception {
		
	// look up both animations in the app's R.anim and apply them as the activity transition
	try {		
	Reflection _refl = new Reflection();
	String _pack = BA.ObjectToString(_refl.GetStaticField("anywheresoftware.b4a.BA", "packageName"));
    // R.anim is a nested class, so reflection needs its binary name with "$". The two names must
    // be fields of that class.
    int _anim1 = (int)BA.ObjectToNumber(_refl.GetStaticField(_pack + ".R$anim", _animationname1));
    int _anim2 = (int)BA.ObjectToNumber(_refl.GetStaticField(_pack + ".R$anim", _animationname2));    
    _refl.Target = _refl.GetActivity(_ba.processBA == null ? _ba : _ba.processBA);
	 // Android applies overridePendingTransition only when it is called right after startActivity
	 // or finish. The two ints are the enter and exit animation resource ids.
	 _refl.RunMethod4("overridePendingTransition", new Object[]{_anim1,_anim2}, 
	 new String[]{"java.lang.int", "java.lang.int"});	 
	 } catch (Exception e)
	 { (_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
	 }	  
	 
	return "";
	}

/**
 * Builds a three-state check box image from square bitmaps of _size by _size pixels: unchecked is
 * an outline only, checked adds the text or a fill, and disabled is filled with _colorchecked. The
 * result replaces the check box's button drawable.
 */
public static String _setcbdrawable(final BA _ba,CompoundButtonWrapper.CheckBoxWrapper _checkbox1,int _strokecolor,int _strokewidth,int _contentcolor,String _text1,int _colorchecked,int _size,int _marginpx) throws Exception {
StateListDrawable _stateclist1 = null;
CanvasWrapper.BitmapWrapper _bmpn = null;
CanvasWrapper.BitmapWrapper _bmpc = null;
CanvasWrapper.BitmapWrapper _bmpd = null;
BitmapDrawable _bmdn = null;
BitmapDrawable _bmdc = null;
BitmapDrawable _bmdd = null;
CanvasWrapper _cvsn = null;
CanvasWrapper _cvsc = null;
CanvasWrapper _cvsd = null;
CanvasWrapper.RectWrapper _r1 = null;
int _fontsize = 0;
JavaObject _jo = null;

	_stateclist1 = new StateListDrawable();
	_stateclist1.Initialize();
	// define bitmaps
	_bmpn = new CanvasWrapper.BitmapWrapper();
	_bmpc = new CanvasWrapper.BitmapWrapper();
	_bmpd = new CanvasWrapper.BitmapWrapper();
	
    _bmpn.InitializeMutable(_size, _size);
    _bmpc.InitializeMutable(_size, _size);
    _bmpd.InitializeMutable(_size, _size);

    	        _cvsn = new CanvasWrapper();
	_cvsn.Initialize2(_bmpn.getObject());
   
  // Drawable
    _r1 = new CanvasWrapper.RectWrapper();
    // The rectangle is inset by _marginpx on every side. For size 48 and margin 4 it spans 4..44.
    // All three bitmaps reuse this rectangle.
    _r1.Initialize(0 + _marginpx, 0 + _marginpx, _size-_marginpx, _size-_marginpx);
	_cvsn.DrawRect(_r1.getObject(), _strokecolor, false, _strokewidth);
	
	_bmdn = new BitmapDrawable();
	_bmdc = new BitmapDrawable();
	_bmdd = new BitmapDrawable();
	
 
    
   
    _bmdn.Initialize(_bmpn.getObject());

  	_cvsc = new CanvasWrapper();
	_cvsc.Initialize2(_bmpc.getObject());
		
	// Font size calculation
	if (!(_text1.equals("Fill"))) {
	
	_cvsc.DrawRect(_r1.getObject(), _strokecolor, false, _strokewidth);
	
	_fontsize = 6;	
	// The font grows from 6 until the text height reaches the inner height. For size 48, stroke 2
	// and margin 4, that is 48 - 4 - 8 = 36. The first size that reaches it is one too big, so
	// drawing uses _fontsize - 1. If size 6 already reaches it, the loop never runs and size 5 is
	// used.
	while ((_cvsn.MeasureStringHeight(_text1, Common.Typeface.DEFAULT, _fontsize) < ( _size -_strokewidth*2 - _marginpx*2))) 
	{_fontsize = _fontsize +1;}

	// With CENTER alignment, x = size/2 centres the text horizontally. Putting the baseline at
	// (size + h)/2 centres it vertically. For size 48 and text height 30, the baseline is at 39.
	_cvsc.DrawText(_ba, _text1, (float) (_size/2.0), (float) ((_size + _cvsn.MeasureStringHeight(_text1, Common.Typeface.DEFAULT,_fontsize-1))/2.0), Common.Typeface.DEFAULT, (float) (_fontsize-1), _contentcolor, BA.getEnumFromString(Paint.Align.class, "CENTER"));
	}
	else {    
	// Fill first, then stroke, so the outline is drawn on top and the fill does not cover it.
	_cvsc.DrawRect(_r1.getObject(), _contentcolor, true, _strokewidth);
	_cvsc.DrawRect(_r1.getObject(), _strokecolor, false, _strokewidth);
	}

	_bmdc.Initialize(_bmpc.getObject());

	_cvsd = new CanvasWrapper();
	_cvsd.Initialize2(_bmpd.getObject());
	// Same order as the "Fill" case: the fill goes down first and the outline stays visible over
	// it.
	_cvsd.DrawRect(_r1.getObject(), _colorchecked, true, _strokewidth);
	_cvsd.DrawRect(_r1.getObject(), _strokecolor, false, _strokewidth);

	_bmdd.Initialize(_bmpd.getObject());

	// StateListDrawable uses the first entry that matches, so the order matters. A minus sign
	// means "not enabled", so a disabled box shows the disabled image even when checked. Checked
	// comes before enabled so that an enabled, checked box shows the checked image.
	_stateclist1.AddState(-android.R.attr.state_enabled, _bmdd.getObject()); // disabled
	_stateclist1.AddState(android.R.attr.state_checked, _bmdc.getObject()); // checked
	_stateclist1.AddState(android.R.attr.state_enabled, _bmdn.getObject());
	
    // This catch-all is used for any state that none of the three entries above matches.
    _stateclist1.AddCatchAllState(_bmdn.getObject());

	// Set the drawable on the check box
	
	_jo = new JavaObject();	
	// The check box's native view is wrapped in a JavaObject so that Android's setButtonDrawable
	// can be called on it directly.
	_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _checkbox1.getObject());
	
	_jo.RunMethod("setButtonDrawable", new Object[] {(_stateclist1.getObject())});
	
	return "";
}
/**
 * Returns null when COLOREDICONS is "0", so the menu item gets no icon. Any other value, including
 * "", returns the icon's native drawable.
 */
public static Object _setmenuicon(final BA _ba,BitmapDrawable _icon) throws Exception {
	
	if (gl._settings_coloredicons.equals("0")) {
		return Common.Null;
	} else {
		return _icon.getObject();
	}

	
}

/**
 * In night mode the panel title and status bar are always black, whatever the setting. In the
 * light theme the setting code picks the pair. Codes are matched as exact strings, so "10" does
 * not match "010". An unknown or empty code falls through to dark cyan.
 */
public static String _setpaneltitleandstatusbarcolor(final BA _ba) throws Exception {

	// now title panel and status bar color
	if (gl._isnightmode(_ba) == true){
		gl._color_paneltitle = gl._color_black;
		gl._color_statusbar = gl._color_statusbar_black;
		
	}
	else {
		// light theme
		if (gl._settings_statusbarcolor.equals("010")) {
			gl._color_paneltitle = gl._color_black;
			gl._color_statusbar = gl._color_statusbar_black;
		}
		else if (gl._settings_statusbarcolor.equals("020")) {
			gl._color_paneltitle = gl._color_blue;
			gl._color_statusbar = gl._color_statusbar_blue;
		}
		else if (gl._settings_statusbarcolor.equals("030")) {
			gl._color_paneltitle = gl._color_darkblue;
			gl._color_statusbar = gl._color_statusbar_darkblue;
		}
		else if (gl._settings_statusbarcolor.equals("040")) {
			gl._color_paneltitle = gl._color_lightblue;
			gl._color_statusbar = gl._color_statusbar_lightblue;
		}
		else if (gl._settings_statusbarcolor.equals("050")) {
			gl._color_paneltitle = gl._color_cyan;
			gl._color_statusbar = gl._color_statusbar_cyan;
		}
		else if (gl._settings_statusbarcolor.equals("060")) {
			gl._color_paneltitle = gl._color_darkcyan;
			gl._color_statusbar = gl._color_statusbar_darkcyan;
		}
		else if (gl._settings_statusbarcolor.equals("070")) {
			gl._color_paneltitle = gl._color_gray;
			gl._color_statusbar = gl._color_statusbar_gray;
		}
		else if (gl._settings_statusbarcolor.equals("080")) {
			gl._color_paneltitle = gl._color_green;
			gl._color_statusbar = gl._color_statusbar_green;
		}
		else if (gl._settings_statusbarcolor.equals("085")) {
			gl._color_paneltitle = gl._color_darkgreen;
			gl._color_statusbar = gl._color_statusbar_darkgreen;
		}
		else if (gl._settings_statusbarcolor.equals("090")) {
			gl._color_paneltitle = gl._color_orange;
			gl._color_statusbar = gl._color_statusbar_orange;
		}
		else if (gl._settings_statusbarcolor.equals("100")) {
			gl._color_paneltitle = gl._color_red;
			gl._color_statusbar = gl._color_statusbar_red;
		}
		else if (gl._settings_statusbarcolor.equals("110")) {
			gl._color_paneltitle = gl._color_white;
			gl._color_statusbar = gl._color_statusbar_white;
		}
		else if (gl._settings_statusbarcolor.equals("120")) {
			// Code "120" uses the same colour for both the panel title and the status bar, unlike
			// "130".
			gl._color_paneltitle = gl._color_yellow_ukraine;
			gl._color_statusbar = gl._color_yellow_ukraine;
		}
		else if (gl._settings_statusbarcolor.equals("130")) {
			// Ukraine color
			gl._color_paneltitle = gl._color_yellow_ukraine;
			gl._color_statusbar = gl._color_blue_ukraine;
		}
		else {
			// dark cyan by default
			gl._color_paneltitle = gl._color_darkcyan;
			gl._color_statusbar = gl._color_statusbar_darkcyan;
		}
	}
	return "";
}

}
