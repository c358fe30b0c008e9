package cb56.FullScreenPic;
import anywheresoftware.b4a.BA;

public class gl {
	public static String _appname = "";
	public static String _filename = "";
	public static String _dirdefaultexternal = "";
	//<---------------------------------------------------------------------->
	//<---------------- Copia las imagenes de demostración ------------------>
	//<---------------------------------------------------------------------->
	public static boolean _copydemoimages(anywheresoftware.b4a.BA ba) throws Exception{
		// Only demo01.jpg is checked before copying, so an earlier partial copy that includes it
		// counts as complete.
		int _i = 0;
		String _fname = "";
		//Devuelve True si ya existe o se ha copiado correctamente
		if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirdefaultexternal +"/DemoImages","demo01.jpg")) return true;
		try {
			_filename = "";
			//--------------------Comprueba que DirDefaultExternal tenga un valor-------
			if (_dirdefaultexternal.equals(BA.ObjectToString(false))) return false;
			
			// The folder must exist before the .nomedia file and the images are copied into it.
			anywheresoftware.b4a.keywords.Common.File.MakeDir(_dirdefaultexternal, "DemoImages");
			//Crea un archivo .nomedia para que no se vean estas imagenes en la galería de android
			anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nomedia",_dirdefaultexternal+"/DemoImages",".nomedia");
			// Copies demo01.jpg to demo14.jpg; any failing copy ends the loop, leaving the files
			// already copied.
			for (_i = 1; _i<=14; _i++){
				_filename = BA.NumberToString(_i);
				_filename = "00" + _filename.trim();
				// Keeps the last two characters as zero padding, e.g. 7 gives "007" and then "07",
				// while 14 gives "14".
				_filename = _filename.substring(_filename.length()-2,_filename.length());
				_filename = "demo" + _filename + ".jpg";
				anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename,_dirdefaultexternal+"/DemoImages",_filename);
			}
			
		}catch (Exception e){
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			_fname = anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage();
			_my_msgbox2(ba, _fname,_appname,_trad(ba,"Close"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png"));
			return false;
		}
		
		return true;
	}
}
