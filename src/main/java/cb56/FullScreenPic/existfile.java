package cb56.FullScreenPic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

//Sub Class
public class existfile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Filled from the first instance's class by loadHtSubs and reused by every later instance, so
     * the sub table is built once per process.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cb56.FullScreenPic.existfile");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // This runs on every call from Initialize, not only the first one, so lista, listaindex
        // and existfileFileAndTime are replaced each time.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cb56.FullScreenPic.existfile.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _lista = null;
public int _listaindex = 0;
public _existfilefileandtime _existfilefileandtime = null;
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
 //BA.debugLineNum = 1;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 3;BA.debugLine="Dim lista As List";
_lista = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 4;BA.debugLine="Dim listaindex As Int";
_listaindex = 0;
 //BA.debugLineNum = 5;BA.debugLine="Dim existfileFileAndTime As existfileFileAndTime";
_existfilefileandtime = new _existfilefileandtime();
 //BA.debugLineNum = 6;BA.debugLine="End Sub";
return "";
}
/**
 * Loads the entries of Folder and sorts them ascending. If anything in the Try throws (for example
 * ListFiles on a missing folder), the error is stored and the method returns before sorting.
 * Search and SearchStartFor then work on whatever lista holds at that point.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _folder) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 7;BA.debugLine="Public Sub Initialize(Folder As String)";
 //BA.debugLineNum = 9;BA.debugLine="Try";
try { //BA.debugLineNum = 10;BA.debugLine="If lista.IsInitialized Then";
if (_lista.IsInitialized()) { 
 //BA.debugLineNum = 11;BA.debugLine="lista.Clear";
_lista.Clear();
 }else {
 //BA.debugLineNum = 13;BA.debugLine="lista.Initialize";
_lista.Initialize();
 };
 //BA.debugLineNum = 16;BA.debugLine="lista= File.ListFiles(Folder)";
_lista = __c.File.ListFiles(_folder);
 } 
       catch (Exception e9) {
			// The exception is not rethrown, so the caller can see it only through LastException.
			ba.setLastException(e9); //BA.debugLineNum = 18;BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLineNum = 22;BA.debugLine="lista.Sort(True)";
_lista.Sort(__c.True);
 //BA.debugLineNum = 24;BA.debugLine="End Sub";
return "";
}
/**
 * Exact, case-sensitive match found by a linear scan. listaindex is left at the matching index, or
 * at lista.Size when nothing matched. existfileFileAndTime.Name is left holding the last entry
 * compared.
 */
public boolean  _search(String _filename) throws Exception{
 //BA.debugLineNum = 26;BA.debugLine="Public Sub Search(Filename As String) As Boolean";
 //BA.debugLineNum = 28;BA.debugLine="If lista.IsInitialized = False Then Return False";
if (_lista.IsInitialized()==__c.False) { 
if (true) return __c.False;};
 //BA.debugLineNum = 30;BA.debugLine="If lista.Size = 0 Then Return False";
if (_lista.getSize()==0) { 
if (true) return __c.False;};
 //BA.debugLineNum = 31;BA.debugLine="Dim SpanRichiesta As Int =  lista.Size - 1";
int _spanrichiesta = _lista.getSize()-1;
 //BA.debugLineNum = 33;BA.debugLine="For listaindex=0 To SpanRichiesta";
{
// The upper bound is inclusive: for 3 entries, listaindex takes 0, 1 and 2.
final int step3 = 1;
final int limit3 = _spanrichiesta;
_listaindex = (int) (0) ;
for (;_listaindex <= limit3 ;_listaindex = _listaindex + step3 ) {
 //BA.debugLineNum = 34;BA.debugLine="existfileFileAndTime.Name = lista.Get(listaindex)";
_existfilefileandtime.Name /*String*/ = BA.ObjectToString(_lista.Get(_listaindex));
 //BA.debugLineNum = 35;BA.debugLine="If existfileFileAndTime.Name = Filename Then";
if (_existfilefileandtime.Name /*String*/ .equals(_filename)) { 
 //BA.debugLineNum = 36;BA.debugLine="Return True";
if (true) return __c.True;
 };
 }
};
 //BA.debugLineNum = 39;BA.debugLine="Return False";
return __c.False;
}
/**
 * Returns True if any entry begins with fileNameInizia, case-sensitive. A zero-length prefix
 * matches any non-empty list.
 */
public boolean  _searchstartfor(String _filenameinizia) throws Exception{
 //BA.debugLineNum = 43;BA.debugLine="Public Sub SearchStartFor(fileNameInizia As String";
 //BA.debugLineNum = 45;BA.debugLine="If lista.IsInitialized = False Then Return False";
if (_lista.IsInitialized()==__c.False) { 
if (true) return __c.False;};
 //BA.debugLineNum = 47;BA.debugLine="If lista.Size = 0 Then Return False";
if (_lista.getSize()==0) { 
if (true) return __c.False;};
 //BA.debugLineNum = 48;BA.debugLine="Dim SpanRichiesta As Int =  lista.Size - 1";
int _spanrichiesta = _lista.getSize()-1;
 //BA.debugLineNum = 51;BA.debugLine="For listaindex=0 To SpanRichiesta";
{
final int step3 = 1;
final int limit3 = _spanrichiesta;
_listaindex = (int) (0) ;
// Names shorter than the prefix are skipped first, because SubString2 past the end would throw.
// With prefix "IMG_" (4 chars), the name "abc" (3) is never cut.
for (;_listaindex <= limit3 ;_listaindex = _listaindex + step3 ) {
 //BA.debugLineNum = 52;BA.debugLine="existfileFileAndTime.Name = lista.Get(listaindex)";
_existfilefileandtime.Name /*String*/ = BA.ObjectToString(_lista.Get(_listaindex));
 //BA.debugLineNum = 53;BA.debugLine="If existfileFileAndTime.Name.Length >= fileName";
if (_existfilefileandtime.Name /*String*/ .length()>=_filenameinizia.length()) { 
 //BA.debugLineNum = 54;BA.debugLine="If existfileFileAndTime.Name.SubString2(0,fileN";
if (_existfilefileandtime.Name /*String*/ .substring((int) (0),_filenameinizia.length()).equals(_filenameinizia)) { 
 //BA.debugLineNum = 55;BA.debugLine="Return True";
if (true) return __c.True;
 };
 };
 }
};
 //BA.debugLineNum = 58;BA.debugLine="Return False";
return __c.False;
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Always reports SubNotFound, so no sub is dispatched by name from here.
return BA.SubDelegator.SubNotFound;
}
/**
 * This class writes only Name. Time is never set here.
 */
public static class _existfilefileandtime{
public boolean IsInitialized;
public String Name;
public long Time;
public void Initialize() {
IsInitialized = true;
Name = "";
Time = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
