package cb56.FullScreenPic;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

/**
 * Full screen picture viewer activity.
 */
public class main extends Activity implements B4AActivity {
    /** Handle to the most recently created instance of this activity. */
    public static main mostCurrent;
    /** Shared context used by the many helper methods in this class. */
    public static BA processBA;

    ActivityWrapper _activity;
    BA activityBA;

	public gl _gl = null;

	/**
     * Rounds the thumbnail corners and draws a border, using the thumbnail
     * settings (in dip) and the configured border color. Returns the original
     * picture when both border width and corner radius are "0".
     */
    public static CanvasWrapper.BitmapWrapper _setthumbsrounded(
            CanvasWrapper.BitmapWrapper _tobeb) throws Exception {
        CanvasWrapper.BitmapWrapper _img = null;
        JavaObject _p = null;
        try {
            _img = new CanvasWrapper.BitmapWrapper();
            _p = new JavaObject();
            // The original is returned only when both settings are exactly the string "0". A value
            // such as "0.0" still goes through the rounding call.
            if (gl._settings_thumbsroundborderwidth.equals("0") &&
                    gl._settings_thumbsroundcornersradius.equals("0")) {
                return _tobeb;
            }
            // toRoundCorner is run on the object bound here, so this binding has to happen before
            // RunMethod.
            _p.InitializeContext(processBA);
            // Dip settings are scaled to pixels and then truncated by the int cast. For example,
            // border width "1.5" with DipToCurrent(1) = 2 gives 3 pixels. A value that is not
            // numeric makes Double.parseDouble throw NumberFormatException.
            _img = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new CanvasWrapper.BitmapWrapper(),
                    (android.graphics.Bitmap) (_p.RunMethod("toRoundCorner",
                            new Object[] {
                                    _tobeb.getObject(),
                                    gl._getthumbsroundbordercolor(
                                            mostCurrent.activityBA),
                                    (int) (Double.parseDouble(
                                            gl._settings_thumbsroundborderwidth) *
                                            Common.DipToCurrent(1)),
                                    (int) (Double.parseDouble(
                                            gl._settings_thumbsroundcornersradius) *
                                            Common.DipToCurrent(1)) })));
            // The finally block clears the locals after this value is already taken for return, so
            // the caller still gets the rounded bitmap.
            return _img;
        } finally {
            _p = null;
            _img = null;
        }
    }

	/** Rounds the picture corners and draws a border with the given color, radius and width. */
	public static CanvasWrapper.BitmapWrapper _setwidgetsthumbsrounded(
			CanvasWrapper.BitmapWrapper _tobeb, int borderColor, int cornersRadius,
			int borderWidth) throws Exception {
		CanvasWrapper.BitmapWrapper _img = null;
		JavaObject jo = null;
		try {
			_img = new CanvasWrapper.BitmapWrapper();
			jo = new JavaObject();
			jo.InitializeContext(processBA);
			// The helper takes its arguments as bitmap, color, border width, corner radius. This
			// method's own parameters are ordered color, radius, width, so width is passed ahead
			// of radius here. The values are used as pixels, with no dip scaling.
			_img = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper
					.ConvertToWrapper(
							new CanvasWrapper.BitmapWrapper(),
							(android.graphics.Bitmap) (jo.RunMethod(
									"toRoundCorner",
									new Object[] { _tobeb.getObject(), borderColor,
											borderWidth, cornersRadius })));
			return _img;
		} finally {
			jo = null;
			_img = null;
		}
	}

    /** Builds the help text from the assets and shows it through ShowHelpDelayed. */
    public static String _showhelp(String _hpath) throws Exception {
        String _lang = "";
        String _msg = "";
        _lang = "en";
        // Help is in Italian only when English is not forced and the language setting is "IT", in
        // any case. Every other language falls back to the English assets.
        if (gl._settings_language_always_en.equals("0") &&
                gl._settings_language.toUpperCase().equals("IT")) {
            _lang = "it";
        }
        // The header looks like "<label> Release 12 (1.2)", followed by a blank line. After it
        // come help_common_<lang>.txt and then either the pro or the lite text, chosen by
        // gl._bpro.
        _msg = Common.Application.getLabelName() + " " +
                gl._trad(mostCurrent.activityBA, "Release") + " " +
                BA.NumberToString(Common.Application.getVersionCode()) +
                " (" + Common.Application.getVersionName() + ")\n\n" +
                Common.File.GetText(Common.File.getDirAssets(),
                        "help_common_" + _lang + ".txt") + "\n\n";
        if (gl._bpro) {
            _msg = _msg + Common.File.GetText(Common.File.getDirAssets(),
                    "help_pro_" + _lang + ".txt");
        } else {
            _msg = _msg + Common.File.GetText(Common.File.getDirAssets(),
                    "help_lite_" + _lang + ".txt");
        }
        // The dialog is shown through a delayed call rather than directly, so it opens only after
        // the current event has finished.
        Common.CallSubDelayed2(processBA, main.getObject(),
                "ShowHelpDelayed", _msg);
        return "";
    }

    /** Shows the help dialog; its buttons open More Apps or Share. */
    public static String _showhelpdelayed(String _msg) throws Exception {
        int _b = 0;
        _b = gl._my_msgbox2(mostCurrent.activityBA, _msg,
                gl._appname + " - " + gl._trad(mostCurrent.activityBA, "Help"),
                gl._trad(mostCurrent.activityBA, "More Apps"),
                gl._trad(mostCurrent.activityBA, "Close"),
                gl._trad(mostCurrent.activityBA, "Share"),
                Common.LoadBitmap(Common.File.getDirAssets(), "appicon.png"));
        // POSITIVE is the "More Apps" button and NEGATIVE is "Share". Close, or any other
        // response, does nothing.
        if (_b == DialogResponse.POSITIVE) {
            _menu_my_app_click();
        } else if (_b == DialogResponse.NEGATIVE) {
            _menu_share_click();
        }
        return "";
    }

    /** Shows the "long touch" tips dialog. */
    public static String _showmsglongtouch(boolean _howtaccessmenu)
            throws Exception {
        String _msg = "";
        int _b = 0;

        // The same language rule as in _showhelp applies. The Italian strings are still passed
        // through gl._trad, just like the English ones.
        if (gl._settings_language_always_en.equals("0") &&
                gl._settings_language.toUpperCase().equals("IT")) {
            _msg = gl._trad(mostCurrent.activityBA,
                    "Aree sensibili alla pressione") + ":";
            _msg = _msg + "\n\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "IN ALTO A SINISTRA -> Mostra Informazioni Foto");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "AL CENTRO A SINISTRA -> Apre il Menu");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "IN BASSO A SINISTRA -> Mostra Miniature");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "A DESTRA -> Mostra Scorciatoie");
            _msg = _msg + "\n\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA, "Consigli") + ":";
            _msg = _msg + "\n\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".tocca lo Zoom o tocca due volte sull' Immagine per modificarne la dimensione");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".trascina l'immagine verso l'alto per la presentazione");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".trascina l'immagine verso il basso (quando tutta " +
                    "l'immagine è visibile) o fai clic sull'angolo in alto " +
                    "a destra (quando le Informazioni della Foto non sono " +
                    "visibili) per tornare indietro");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".trascina il Mover per spostare il pannello delle scorciatoie");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".clicca sul Mover per cambiare la dimensione delle Scorciatoie");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".tocca a lungo sulle Scorciatoie per mostrare le Azioni");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".tocca a lungo sul pulsante della presentazione delle " +
                    "scorciatoie per aprire le opzioni della presentazione");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".tocca sulle Informazioni della Foto per nasconderle");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".tocca a lungo sulle Informazioni della Foto per " +
                    "cambiarne la persistenza");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".tocca a lungo sulla Stella per impostare la foto " +
                    "preferita nei Widgets");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".quando le foto vengono ruotate il file non viene " +
                    "modificato ma l'app ricorderà la rotazione applicata");
        } else {
            _msg = gl._trad(mostCurrent.activityBA, "Long touch areas") + ":";
            _msg = _msg + "\n\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "LEFT TOP -> Show Pic Info");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "LEFT CENTER -> Show Menu");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "LEFT BOTTOM -> Show Thumbnails");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    "RIGHT -> Show Shortcuts");
            _msg = _msg + "\n\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA, "Tips") + ":";
            _msg = _msg + "\n\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".tap on Zoom or double tap on Pic to Change Pic Size");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".drag Pic Upward for Slide Show");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".drag Pic Downward (when all Pic is visible) or click " +
                    "the Upper Right Corner (when Pic Info are not visible) to Go Back");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".drag Mover to move Shortcuts Panel");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".click on Mover to change Shotrcuts Size");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".long touch on Shortcuts to show Actions");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".long touch on Shortcuts Slide Show Button to open Slide Show Options");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".touch on Info to hide it");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".long touch on Info to Change its Persistence");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".long touch on Star to Set Widgets Favorites Pics");
            _msg = _msg + "\n";
            _msg = _msg + gl._trad(mostCurrent.activityBA,
                    ".when Pics are Rotated the file is not changed but the App will remember the rotation applied");
        }
        // With this flag the dialog also offers "Don't show more". Choosing it stores "0" in
        // _settings_mainshowmsglongtouch.
        if (_howtaccessmenu) {
            _b = gl._my_msgbox2(mostCurrent.activityBA, _msg,
                    gl._appname + " " + gl._trad(mostCurrent.activityBA, "Tips"),
                    gl._trad(mostCurrent.activityBA, "More Help"),
                    gl._trad(mostCurrent.activityBA, "Close"),
                    gl._trad(mostCurrent.activityBA, "Don't show more"),
                    Common.LoadBitmap(Common.File.getDirAssets(), "appicon.png"));
            if (_b == DialogResponse.NEGATIVE) {
                // The flag is changed after _readsettings and before _savesettings, so the saved
                // settings include it. Moving the assignment before the read could let the read
                // replace it.
                gl._readsettings(mostCurrent.activityBA);
                gl._settings_mainshowmsglongtouch = "0";
                gl._savesettings(mostCurrent.activityBA);
            } else if (_b == DialogResponse.POSITIVE) {
                _menu_help_click();
            }
        } else {
            // In this branch the cancel button has no text and "More Help" is on the negative
            // button, so NEGATIVE means More Help here. In the other branch it means "Don't show
            // more".
            _b = gl._my_msgbox2(mostCurrent.activityBA, _msg,
                    gl._appname + " " + gl._trad(mostCurrent.activityBA, "Tips"),
                    gl._trad(mostCurrent.activityBA, "Close"), "",
                    gl._trad(mostCurrent.activityBA, "More Help"),
                    Common.LoadBitmap(Common.File.getDirAssets(), "appicon.png"));
            if (_b == DialogResponse.NEGATIVE) {
                _menu_help_click();
            }
        }
        return "";
    }

    /**
     * Does nothing when the status bar is hidden. Otherwise records the
     * activity's original height and, on API level &gt;= 19, sets the
     * system UI visibility flag 0x100 on the activity.
     */
    public static String _shownavigationbar() throws Exception {
        JavaObject _oact = null;
        try {
            _oact = new JavaObject();

            // If the status bar is hidden, nothing is recorded, not even the original height.
            if (gl._settings_hidestatusbar.equals("1")) {
                return "";
            }

            // The height is recorded before the API level check, so it is stored on every version
            // unless the status bar is hidden.
            gl._activityoriginalsizey = mostCurrent._activity.getHeight();

            // Below API level 19 only the height is recorded, and the system UI flag is left
            // unchanged.
            if (gl._apiversion < 19) {
                return "";
            }

            _oact = (JavaObject) AbsObjectWrapper
                    .ConvertToWrapper(
                            new JavaObject(),
                            (mostCurrent._activity.getObject()));
            _oact.RunMethod(
                    "setSystemUiVisibility",
                    new Object[] { 0x100 });

            return "";
        } finally {
            _oact = null;
        }
    }
}
