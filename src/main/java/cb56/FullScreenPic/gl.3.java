package cb56.FullScreenPic;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Holds app-wide static settings, the folder paths used as default entries, and helpers for the
 * Folders database and file sharing.
 */
public class gl {

	//'Table used to store directories
	//' FolderPath       Folder path
	
	private static gl mostCurrent = new gl();
	/**
	 * Used as the title of the error message box in CreateDBTables.
	 */
	public static String  _appname = "";
	public static String  _dbname = "";
	public static anywheresoftware.b4a.sql.SQL _sql1 = null;
	/**
	 * Replaced with a wrapper holding null whenever new default folder rows are inserted, before
	 * the service is rescheduled.
	 */
	public static anywheresoftware.b4a.objects.collections.List _fullscreenpicservice_listfolderpath = null;
	/**
	 * Seconds added to the current time when the service is rescheduled after default folders are
	 * inserted. For example, 5 schedules the start at now + 5 * 1000 ticks, that is 5000 ms later.
	 */
	public static int _startdelay = 0;
	/**
	 * Passed as the during-sleep flag of StartServiceAtExact when the service is rescheduled.
	 */
	public static boolean _startserviceduringsleep = false;
	/**
	 * Empty means not configured. This folder is skipped for both delete and insert. Its display
	 * name is the text after the last "/", so "/storage/emulated/0/DCIM" gives "DCIM", and a path
	 * without "/" is used whole.
	 */
	public static String _dcim_folder = "";
	/**
	 * The display name for this folder gets " Ext Sd" appended to its last path segment. For
	 * example, "/storage/X/DCIM" is stored as "DCIM Ext Sd".
	 */
	public static String _dcim2_folder = "";
	public static String _dcim3_folder = "";
	public static String _picture_folder = "";
	/**
	 * From here on, the insert checks only File.Exists, not emptiness, while the matching delete
	 * still requires a non-empty value.
	 */
	public static String _photoeditor_folder = "";
	public static String _wa_images_folder = "";
	/**
	 * Stored with the fixed label "WhatsApp Images (Sent)" instead of its last path segment.
	 */
	public static String _wa_imagessent_folder = "";
	public static String _wa_video_folder = "";
	/**
	 * Stored with the fixed label "WhatsApp Video (Sent)".
	 */
	public static String _wa_videosent_folder = "";
	public static String _wa_profile_animated_gifs_folder = "";
	/**
	 * Stored with the fixed label "WhatsApp Animated Gifs (Sent)".
	 */
	public static String _wa_profile_animated_gifssent_folder = "";
	/**
	 * Set to True just before the running service is stopped for a restart.
	 */
	public static boolean _servicedestroy = false;
	/**
	 * Directory that holds the database file named by _dbname.
	 */
	public static String _dirdefaultexternal = "";
    
        
	/**
	 * Sets up the Folders table. If the table is missing it is created. If it exists, rows for the
	 * configured default folders are removed. Then each default folder that exists on disk gets
	 * one row with LastVisit null, Visits 0 and Favorite 1. If at least one row was inserted, the
	 * service is stopped if it is running and scheduled to start again. Errors are shown in a
	 * message box and never rethrown. The return value is always an empty string.
	 */
	public static String _createdbtables(anywheresoftware.b4a.BA ba) throws Exception{
// Set to 1 once any default folder row is inserted. Only this value triggers the service restart
// after the transaction is committed.
int _inbr = 0;
String _displayname = "";
// Checks whether a table named Folders exists in sqlite_master. It is closed in both branches
// before any other statement runs.
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
 //BA.debugLine="Sub CreateDBTables";
 //BA.debugLine="Dim inbr As Int";
_inbr = 0;
 //BA.debugLine="Try";
try { //BA.debugLine="sql1.Initialize(DirDefaultExternal,dbname,False)";
// The third argument is False, so with the B4A SQL library the database file is not created when
// it is missing and the open fails into the catch block. Everything from here to
// TransactionSuccessful runs in one transaction, so an exception part way through discards the
// deletes and inserts together.
_sql1.Initialize(_dirdefaultexternal,_dbname,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="sql1.BeginTransaction";
_sql1.BeginTransaction();
 //BA.debugLine="Dim cur As Cursor";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="cur = sql1.ExecQuery(\"SELECT name";
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='Folders';")));
 //BA.debugLine="If cur.RowCount=0 Then 'Table doesn't exist";
if (_cur.getRowCount()==0) { 
 //BA.debugLine="cur.Close";
_cur.Close();
 //BA.debugLine="sql1.ExecNonQuery(\"CREATE TABLE Folders (I";
_sql1.ExecNonQuery("CREATE TABLE Folders (IdFolder INTEGER PRIMARY KEY, FolderPath TEXT, LastFolderPath TEXT, LastVisit Long, Visits INTEGER, Favorite INTEGER)");
 }else {
 //BA.debugLine="cur.Close";
_cur.Close();
 //BA.debugLine="If DCIM_Folder <> \"\" Then sql1.ExecNonQuery(\"D";
if (_dcim_folder.equals("") == false) { 
// The table already exists, so each configured default folder's row is deleted before the inserts
// below add it back. Without this, every run would add a duplicate row. Any Visits, LastVisit or
// Favorite values stored for these paths are lost and reset to the insert defaults.
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_dcim_folder));};
 //BA.debugLine="If DCIM2_Folder <> \"\" Then sql1.ExecNonQuery(\"D";
if (_dcim2_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_dcim2_folder));};
 //BA.debugLine="If DCIM3_Folder <> \"\" Then sql1.ExecNonQuery(\"D";
if (_dcim3_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_dcim3_folder));};
 //BA.debugLine="If Picture_folder <> \"\" Then sql1.ExecNonQuery(";
if (_picture_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_picture_folder));};
 //BA.debugLine="If PhotoEditor_folder <> \"\" Then sql1.ExecNonQue";
if (_photoeditor_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_photoeditor_folder));};
 //BA.debugLine="If WA_Images_Folder <> \"\" Then sql1.ExecNonQuery";
if (_wa_images_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_wa_images_folder));};
 //BA.debugLine="If WA_ImagesSent_Folder <> \"\" Then sql1.ExecNonQ";
if (_wa_imagessent_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_wa_imagessent_folder));};
 //BA.debugLine="If WA_Video_folder <> \"\" Then sql1.ExecNonQuery(";
if (_wa_video_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_wa_video_folder));};
 //BA.debugLine="If WA_Videosent_folder <> \"\" Then sql1.ExecNonQue";
if (_wa_videosent_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_wa_videosent_folder));};
 //BA.debugLine="If WA_Profile_Animated_Gifs_folder <> \"\" Then sq";
if (_wa_profile_animated_gifs_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_wa_profile_animated_gifs_folder));};
 //BA.debugLine="If WA_Profile_Animated_GifsSent_folder <> \"\" Then";
if (_wa_profile_animated_gifssent_folder.equals("") == false) { 
_sql1.ExecNonQuery("DELETE FROM Folders where FolderPath = " +_sqlx(ba,_wa_profile_animated_gifssent_folder));};
 };
 //'we create default directories
 //BA.debugLine="inbr=0";
_inbr = (int) (0);
 //BA.debugLine="Dim DisplayName As String";
 //BA.debugLine="If DCIM_Folder <> \"\" And File.Exists(DCIM_Folder,";
if (_dcim_folder.equals("") == false && anywheresoftware.b4a.keywords.Common.File.Exists(_dcim_folder,"")) { 
 //BA.debugLine="DisplayName=DCIM_Folder.SubString(DCIM_Folder.La";
_displayname = _dcim_folder.substring((int) (_dcim_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"("+"FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_dcim_folder)+", "+_sqlx(ba,_displayname)+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If DCIM2_Folder <> \"\"  And File.Exists(DCIM2_Fold";
if (_dcim2_folder.equals("") == false  && anywheresoftware.b4a.keywords.Common.File.Exists(_dcim2_folder,"")) { 
 //BA.debugLine="DisplayName=DCIM2_Folder.SubString(DCIM2_Folder.";
_displayname = _dcim2_folder.substring((int) (_dcim2_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"("+"FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_dcim2_folder)+", "+_sqlx(ba,_displayname+" Ext Sd")+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If DCIM3_Folder <> \"\"  And File.Exists(DCIM3_Fold";
if (_dcim3_folder.equals("") == false  && anywheresoftware.b4a.keywords.Common.File.Exists(_dcim3_folder,"")) { 
 //BA.debugLine="DisplayName=DCIM3_Folder.SubString(DCIM3_Folder.";
_displayname = _dcim3_folder.substring((int) (_dcim3_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_dcim3_folder)+", "+_sqlx(ba,_displayname)+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If Picture_folder <> \"\"  And File.Exists(Picture_";
if (_picture_folder.equals("") == false  && anywheresoftware.b4a.keywords.Common.File.Exists(_picture_folder,"")) { 
 //BA.debugLine="DisplayName=Picture_folder.SubString(Picture_fold";
_displayname = _picture_folder.substring((int) (_picture_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_picture_folder)+", "+_sqlx(ba,_displayname)+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If File.Exists(PhotoEditor_folder,\"\") And File.E";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_photoeditor_folder,"") && anywheresoftware.b4a.keywords.Common.File.Exists(_photoeditor_folder,"")) { 
 //BA.debugLine="DisplayName=PhotoEditor_folder.SubString(PhotoEdi";
_displayname = _photoeditor_folder.substring((int) (_photoeditor_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_photoeditor_folder)+", "+_sqlx(ba,_displayname)+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If File.Exists(WA_Images_Folder,\"\") And File.Exi";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_wa_images_folder,"") && anywheresoftware.b4a.keywords.Common.File.Exists(_wa_images_folder,"")) { 
 //BA.debugLine="DisplayName=WA_Images_Folder.SubString(WA_Images_";
_displayname = _wa_images_folder.substring((int) (_wa_images_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_wa_images_folder)+", "+_sqlx(ba,_displayname)+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If File.Exists(WA_ImagesSent_Folder,\"\")  And Fil";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_wa_imagessent_folder,"") && anywheresoftware.b4a.keywords.Common.File.Exists(_wa_imagessent_folder,"")) { 
 //BA.debugLine="DisplayName=WA_ImagesSent_Folder.SubString(WA_Ima";
_displayname = _wa_imagessent_folder.substring((int) (_wa_imagessent_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_wa_imagessent_folder)+", "+_sqlx(ba,"WhatsApp Images (Sent)")+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If File.Exists(WA_Video_folder,\"\")  And File.Exis";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_wa_video_folder,"") && anywheresoftware.b4a.keywords.Common.File.Exists(_wa_video_folder,"")) { 
 //BA.debugLine="DisplayName=WA_Video_folder.SubString(WA_Video_fo";
_displayname = _wa_video_folder.substring((int) (_wa_video_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_wa_video_folder)+", "+_sqlx(ba,_displayname)+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If File.Exists(WA_Videosent_folder,\"\") And File.";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_wa_videosent_folder,"") && anywheresoftware.b4a.keywords.Common.File.Exists(_wa_videosent_folder,"")) { 
 //BA.debugLine="DisplayName=WA_Videosent_folder.SubString(WA_Video";
_displayname = _wa_videosent_folder.substring((int) (_wa_videosent_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_wa_videosent_folder)+", "+_sqlx(ba,"WhatsApp Video (Sent)")+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If File.Exists(WA_Profile_Animated_Gifs_folder,\"\"";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_wa_profile_animated_gifs_folder,"") && anywheresoftware.b4a.keywords.Common.File.Exists(_wa_profile_animated_gifs_folder,"")) { 
 //BA.debugLine="DisplayName=WA_Profile_Animated_Gifs_folder.SubSt";
_displayname = _wa_profile_animated_gifs_folder.substring((int) (_wa_profile_animated_gifs_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_wa_profile_animated_gifs_folder)+", "+_sqlx(ba,_displayname)+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="If File.Exists(WA_Profile_Animated_GifsSent_folder";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_wa_profile_animated_gifssent_folder,"") && anywheresoftware.b4a.keywords.Common.File.Exists(_wa_profile_animated_gifssent_folder,"")) { 
 //BA.debugLine="DisplayName=WA_Profile_Animated_GifsSent_folder.S";
_displayname = _wa_profile_animated_gifssent_folder.substring((int) (_wa_profile_animated_gifssent_folder.lastIndexOf("/")+1));
 //BA.debugLine="sql1.ExecNonQuery(\"INSERT INTO Folders \" & \"(";
_sql1.ExecNonQuery("INSERT INTO Folders "+"(FolderPath, "+"LastFolderPath, "+"LastVisit, "+"Visits, "+"Favorite"+") "+"values "+"("+_sqlx(ba,_wa_profile_animated_gifssent_folder)+", "+_sqlx(ba,"WhatsApp Animated Gifs (Sent)")+", "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null)+", "+BA.NumberToString(0)+", "+BA.NumberToString(1)+")");
 //BA.debugLine="inbr = 1";
_inbr = (int) (1);
 };
 //BA.debugLine="sql1.TransactionSuccessful";
_sql1.TransactionSuccessful();
 //BA.debugLine="sql1.EndTransaction";
_sql1.EndTransaction();
 //BA.debugLine="sql1.Close";
_sql1.Close();
 //BA.debugLine="If inbr = 1 Then 'we have added 1 or more dirs i";
if (_inbr==1) { 
 //Stop and Start the service again.
 //BA.debugLine="ServiceDestroy = True";
_servicedestroy = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="If IsPaused(FullScreenPicService) = False Then";
if (anywheresoftware.b4a.keywords.Common.IsPaused(ba.processBA==null ? ba : ba.processBA,(Object)(mostCurrent._fullscreenpicservice.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="StopService(FullScreenPicService)";
anywheresoftware.b4a.keywords.Common.StopService(ba.processBA==null ? ba : ba.processBA,(Object)(mostCurrent._fullscreenpicservice.getObject()));
 };
 //BA.debugLine="FullScreenPicService_ListFolderPath = Null";
_fullscreenpicservice_listfolderpath = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null));
 //BA.debugLine="StartServiceAtExact(\"FullScreenPicService\", Date";
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(ba.processBA==null ? ba : ba.processBA,(Object)(mostCurrent._fullscreenpicservice.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_startdelay*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond,_startserviceduringsleep);
 };
 } 
       catch (Exception e166) {
			(ba.processBA==null ? ba : ba.processBA).setLastException(e166); //BA.debugLine="My_Msgbox2(LastException.Message ,appname,Trad";
// The catch path ends the transaction without TransactionSuccessful, so no partial set of deletes
// or inserts is kept. It does not restart the service.
_my_msgbox2(ba,anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),_appname,_trad(ba,"Close"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png"));
 //BA.debugLine="cur.Close";
_cur.Close();
 //BA.debugLine="sql1.EndTransaction";
_sql1.EndTransaction();
 //BA.debugLine="sql1.Close";
_sql1.Close();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Returns a content Uri for the file at filelocation/filename, made by androidx
 * FileProvider.getUriForFile. The authority is the package name plus ".provider", and a provider
 * with that authority must be declared for the app. getUriForFile throws if no provider matches or
 * if the file lies outside that provider's configured paths.
 */
public static Object _createfileprovideruri(anywheresoftware.b4a.BA ba,String _filelocation,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _fileprovider = null;
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _file = null;
 //BA.debugLine="Sub CreateFileProviderUri(filelocation As String, fil";
 //BA.debugLine="Dim FileProvider, context, file As JavaObject";
_fileprovider = new anywheresoftware.b4j.object.JavaObject();
// getUriForFile needs a Context, taken here from the process BA when there is one.
_context = new anywheresoftware.b4j.object.JavaObject();
// Built with the File(parent, child) constructor. For example, ("/data/files", "a.jpg") refers to
// "/data/files/a.jpg".
_file = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLine="context.InitializeContext";
_context.InitializeContext(ba.processBA==null ? ba : ba.processBA);
 //BA.debugLine="FileProvider.InitializeStatic(\"androidx.core.conte";
_fileprovider.InitializeStatic("androidx.core.content.FileProvider");
 //BA.debugLine="file.InitializeNewInstance(\"java.io.File\", Array(fi";
_file.InitializeNewInstance("java.io.File",new Object[]{(Object)(_filelocation),(Object)(_filename)});
 //BA.debugLine="Return FileProvider.RunMethod(\"getUriForFile\", Array";
return _fileprovider.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_file.getObject())});
}
}
