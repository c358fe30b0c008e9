// This project's replacement of the B4A runtime's File object (anywheresoftware.b4a.objects.streams.File), written from its callers.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class File {
    /** Marker folder name for the APK's assets (read through the AssetManager, names in lower case). */
    private static final String ASSETS = "assets";

    public static String getDirAssets() { return ASSETS; }
    public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }
    public static String getDirRootExternal() { return Environment.getExternalStorageDirectory().toString(); }

    // As on Android, an empty folder is not the root: File("", "") does not exist.
    private static java.io.File f(String dir, String name) { return dir.isEmpty() ? new java.io.File(name) : new java.io.File(dir, name); }

    public static String Combine(String dir, String name) { return f(dir, name).toString(); }

    public static boolean Exists(String dir, String name) {
        if (ASSETS.equals(dir)) {
            try { BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul)).close(); return true; }
            catch (IOException e) { return false; }
        }
        return f(dir, name).exists();
    }
    public static boolean Delete(String dir, String name) { return f(dir, name).delete(); }
    public static void MakeDir(String dir, String name) { f(dir, name).mkdirs(); }
    public static boolean IsDirectory(String dir, String name) { return f(dir, name).isDirectory(); }
    public static long Size(String dir, String name) { return f(dir, name).length(); }
    public static long LastModified(String dir, String name) { return f(dir, name).lastModified(); }

    /** A missing folder throws; a folder that cannot be read gives an uninitialized List. */
    public static List ListFiles(String dir) throws IOException {
        // A dir equal to the File.DirAssets marker gets no special case here, unlike Exists and
        // the stream methods, so it is read as an ordinary relative folder and usually fails the
        // check below. In B4A, ListFiles(File.DirAssets) lists the APK's assets.
        java.io.File d = new java.io.File(dir);
        if (!d.isDirectory()) throw new IOException(dir + " is not a folder.");
        String[] names = d.list();
        List l = new List();
        if (names == null) return l;
        l.Initialize();
        for (String n : names) l.Add(n);
        return l;
    }

    private static InputStream in(String dir, String name) throws IOException {
        if (ASSETS.equals(dir)) return BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul));
        return new FileInputStream(f(dir, name));
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(in(dir, name));
        return w;
    }
    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(f(dir, name), append));
        return w;
    }

    public static void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
        try (InputStream i = in(dir1, name1); OutputStream o = new FileOutputStream(f(dir2, name2))) {
            byte[] b = new byte[8192];
            for (int n; (n = i.read(b)) > 0; ) o.write(b, 0, n);
        }
    }

    public static String GetText(String dir, String name) throws IOException {
        try (InputStream i = in(dir, name)) {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = i.read(b)) > 0; ) o.write(b, 0, n);
            return new String(o.toByteArray(), StandardCharsets.UTF_8);
        }
    }
    public static String ReadString(String dir, String name) throws IOException { return GetText(dir, name); }
    public static void WriteString(String dir, String name, String text) throws IOException {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(f(dir, name)), StandardCharsets.UTF_8)) { w.write(text); }
    }

    /** Adds the entries of a java.util.Properties file to the map (initializing it if needed). */
    public static Map ReadMap2(String dir, String name, Map map) throws IOException {
        Properties p = new Properties();
        try (Reader r = new InputStreamReader(in(dir, name), StandardCharsets.UTF_8)) { p.load(r); }
        if (!map.IsInitialized()) map.Initialize();
        for (String k : p.stringPropertyNames()) map.Put(k, p.getProperty(k));
        return map;
    }
    /** Writes the map as a java.util.Properties file (with its date comment line); values as strings. */
    public static void WriteMap(String dir, String name, Map map) throws IOException {
        Properties p = new Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet()) p.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        try (Writer w = new OutputStreamWriter(new FileOutputStream(f(dir, name)), StandardCharsets.UTF_8)) { p.store(w, null); }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> { }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException { getObject().close(); }
    }

    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize(InputStream in) { setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))); }
        public String ReadLine() throws IOException { return getObject().readLine(); }
        public void Close() throws IOException { getObject().close(); }
    }
}
