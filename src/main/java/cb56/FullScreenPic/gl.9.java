package cb56.FullScreenPic;

import android.database.Cursor;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.jpegutils.ExifUtils;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import com.maximus.mimetype.MimeType;
import java.util.Arrays;

public class gl
{

public static String _dbname = "";
public static SQL _sql1 = null;
public static double _latitude = 0.0;
public static double _longitude = 0.0;
public static int _apiversion = 0;
public static String _dirdefaultexternal = "";

/**
 * Mutable holder so a float can be returned through a parameter.
 */
public static class _byreffloat {
    public boolean IsInitialized;
    public float val;

    public void Initialize() {
        IsInitialized = true;
        val = 0.0F;
    }

    @Override
    public String toString() {
        return BA.TypeToString(this, false);
    }
}

/**
 * Opens and closes _sql1 on every call. Returns "-1" both when no row matches and on any failure.
 * When several rows match, the one with the lowest IdFolder wins.
 */
public static String _getlastfolderpath(BA ba, String folderPath) throws Exception {
    try {
        _sql1.Initialize(_dirdefaultexternal, _dbname, false);
        String query = "SELECT * from Folders " + "WHERE " + "(";
        // The value passes through _sqlx before being joined into the SQL text.
        query = query + "FolderPath = " + _sqlx(ba, folderPath);
        query = query + ") ";
        query = query + "order by IdFolder asc;";
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql1.ExecQuery(query));
        if (cursor.getRowCount() == 0) {
            cursor.Close();
            _sql1.Close();
            return BA.NumberToString(-1);
        }
        cursor.setPosition(0);
        String lastFolderPath = cursor.GetString("LastFolderPath");
        cursor.Close();
        _sql1.Close();
        return lastFolderPath;
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        return "-1";
    }
}

/**
 * Runtime.maxMemory in bytes, cast to int before widening to float.
 */
public static float _getmaxmemory(BA ba) throws Exception {
    Reflection reflection = new Reflection();
    reflection.Target = reflection.RunStaticMethod("java.lang.Runtime", "getRuntime", (Object[]) Common.Null,
            (String[]) Common.Null);
    return (int) BA.ObjectToNumber(reflection.RunMethod("maxMemory"));
}

public static String _getmimetype(BA ba, String fileName) throws Exception {
    try {
        // With no dot, lastIndexOf gives -1, so the whole name is taken as the extension. E.g.
        // "clip.MP4" gives "mp4".
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        // flv and divx are answered before the library lookup.
        if (extension.equals("flv")) {
            return "video/*";
        }
        if (extension.equals("divx")) {
            return "video/*";
        }
        String mimeType = MimeType.getMimeTypeFromExt(extension);
        // throws on an unknown type, which then falls back to text/plain
        mimeType.toUpperCase().indexOf("VIDEO", 0);
        return mimeType;
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        return "text/plain";
    }
}

/**
 * Returns -1 when the folder cannot be listed. Directories, dot-files and thumbs.db are never
 * counted. A mediaType other than VIDEO or IMAGE counts nothing and returns 0.
 */
public static long _getnumfilesinfolder(BA ba, String dir, String mediaType) throws Exception {
    List files;
    try {
        files = File.ListFiles(dir);
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        return -1L;
    }
    if (!files.IsInitialized()) {
        return -1L;
    }
    int last = files.getSize() - 1;
    long count = 0L;
    for (int index = 0; index <= last; index++) {
        String name = BA.ObjectToString(files.Get(index));
        if (File.IsDirectory(dir, name) || name.substring(0, 1).equals(".") || name.toUpperCase().equals("THUMBS.DB")) {
            continue;
        }
        if (mediaType.equals("VIDEO")) {
            if (_getvideomimetype(ba, name).equals("")) {
                continue;
            }
        } else {
            if (!mediaType.equals("IMAGE")) {
                continue;
            }
            String extension = "";
            // lastIndexOf > 0 excludes a dot at position 0. Comparison is case-insensitive through
            // toUpperCase.
            if (name.lastIndexOf(".") > 0) {
                extension = name.substring(name.lastIndexOf(".") + 1).toUpperCase();
            }
            if (!extension.equals("JPG") && !extension.equals("JPEG") && !extension.equals("PNG")) {
                continue;
            }
        }
        count += 1L;
    }
    return count;
}

public static String _getpackagename(BA ba) throws Exception {
    // Reads the static BA.packageName field by reflection.
    return BA.ObjectToString(new Reflection().GetStaticField("anywheresoftware.b4a.BA", "packageName"));
}

/**
 * Turns a content URI into a file path from the _data column, using the first row only. A string
 * starting with "/" is already a path and is returned unchanged. Any failure returns "".
 */
public static String _getpathfromcontentresult(BA ba, String contentPath) throws Exception {
    // From API 19 the ContentResolverWrapper is used. Below it, the resolver is reached by
    // reflection.
    if (_apiversion >= 19) {
        try {
            if (contentPath.startsWith("/")) {
                return contentPath;
            }
            ContentResolverWrapper.UriWrapper uri = new ContentResolverWrapper.UriWrapper();
            String[] projection = {"_data"};
            ContentResolverWrapper resolver = new ContentResolverWrapper();
            resolver.Initialize("");
            SQL.CursorWrapper cursor;
            if (contentPath.startsWith("content://com.android.providers.media.documents")) {
                // The document id follows the encoded colon "%3A", e.g. "image%3A42" gives "42".
                // It is looked up by _id in the external images table.
                String id = contentPath.substring(contentPath.indexOf("%3A") + 3);
                uri.Parse("content://media/external/images/media");
                cursor = resolver.Query(uri, projection, "_id = ?", new String[]{id}, "");
            } else {
                uri.Parse(contentPath);
                cursor = resolver.Query(uri, projection, "", (String[]) Common.Null, "");
            }
            cursor.setPosition(0);
            String path = cursor.GetString("_data");
            cursor.Close();
            return path;
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            return "";
        }
    }
    try {
        if (contentPath.startsWith("/")) {
            return contentPath;
        }
        String[] projection = {"_data"};
        Reflection reflection = new Reflection();
        // The parameter type names must match the signatures of Uri.parse and
        // ContentResolver.query exactly, or the reflective calls fail.
        Object uri = reflection.RunStaticMethod("android.net.Uri", "parse", new Object[]{contentPath},
                new String[]{"java.lang.String"});
        reflection.Target = reflection.GetContext(ba.processBA == null ? ba : ba.processBA);
        reflection.Target = reflection.RunMethod("getContentResolver");
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                (Cursor) reflection.RunMethod4("query", new Object[]{uri, projection, Common.Null, Common.Null, Common.Null},
                new String[]{"android.net.Uri", "[Ljava.lang.String;", "java.lang.String", "[Ljava.lang.String;",
                "java.lang.String"}));
        cursor.setPosition(0);
        String path = cursor.GetString("_data");
        cursor.Close();
        return path;
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
        return "";
    }
}

public static String[] _getpicinfo(BA ba, String dir, String fileName) throws Exception {
    // 50 fixed slots, more than the 23 entries the code can write at most. Prefilling with ""
    // means unused slots read as empty, never null.
    String[] info = new String[50];
    Arrays.fill(info, "");
    // Reset on every call so coordinates from a previous picture never carry over. -1 means "not
    // found".
    _latitude = -1.0;
    _longitude = -1.0;
    String extension;
    if (fileName.lastIndexOf(".") > 0) {
        extension = fileName.substring(fileName.lastIndexOf(".") + 1).toUpperCase();
    } else {
        extension = "";
    }
    // Starts at -1 and rises only when an entry is written, so entries stay packed without gaps.
    // If the size lookup fails, the next entry lands in slot 0.
    int line = -1;
    try {
        info[0] = "File Size: " + _bytesformat(ba, File.Size(dir, fileName));
        line = 0;
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    ExifUtils exif;
    try {
        exif = new ExifUtils();
        exif.Initialize(dir, fileName);
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
        // Without Exif data only the size (if read) and this message are returned. The dimension,
        // date and path entries are never reached.
        info[line + 1] = _trad(ba, "Sorry, can't read Exif data");
        return info;
    }
    CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
    try {
        bitmap.Initialize(dir, fileName);
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    if (bitmap.IsInitialized()) {
        line++;
        info[line] = "Dimension: " + BA.NumberToString(bitmap.getWidth()) + "x" + BA.NumberToString(bitmap.getHeight());
    }
    try {
        // Sets the process-wide DateTime formats to the device defaults. This persists after the
        // call and affects any later DateTime.Date/Time output.
        DateTime.setDateFormat(DateTime.getDeviceDefaultDateFormat());
        DateTime.setTimeFormat(DateTime.getDeviceDefaultTimeFormat());
        long modified = File.LastModified(dir, fileName);
        String modifiedText = DateTime.Date(modified) + " " + DateTime.Time(modified);
        line++;
        info[line] = "Date Modified: " + modifiedText;
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    line++;
    info[line] = "Path: " + dir;
    // "ACAPO" marks a line break for the caller
    line++;
    info[line] = "ACAPO";
    int idFolder = _getidfolder(ba, dir);
    if (idFolder != -1) {
        // The rotation angle is kept as the text of a hidden file "." + fileName under
        // Thumbnails/<idFolder>. A degree sign is appended for display.
        if (File.Exists(_dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(idFolder), "." + fileName)) {
            String rotation = File.GetText(_dirdefaultexternal + "/Thumbnails/" + BA.NumberToString(idFolder), "." + fileName);
            String rotationText = _trad(ba, "Pic has been rotated") + " " + rotation.trim() + "\u00b0";
            line++;
            info[line] = rotationText;
            line++;
            info[line] = "ACAPO";
        }
    }
    // Each Exif field has its own try, so one unreadable tag loses only its own entry.
    try {
        String make = exif.getAttribute("Make");
        String model = exif.getAttribute("Model");
        if (!make.equals("") || !model.equals("")) {
            if (!make.equals("")) {
                line++;
                info[line] = "Camera: " + make;
                if (!model.equals("")) {
                    info[line] = info[line] + "/" + model;
                }
            } else if (!model.equals("")) {
                line++;
                info[line] = "Camera: " + model;
            }
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String cameraDate = exif.getAttribute("DateTime");
        if (!cameraDate.equals("")) {
            line++;
            info[line] = "Camera Date: " + cameraDate;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String width = BA.NumberToString(exif.getAttributeInt("ImageWidth", -1));
        String height = BA.NumberToString(exif.getAttributeInt("ImageLength", -1));
        // -1 is the default for an absent tag. Zero sizes are also treated as absent.
        if (!width.equals("") && !width.equals("-1") && !height.equals("") && !height.equals("-1") && !width.equals("0")
                && !height.equals("0")) {
            line++;
            info[line] = "Dimension: " + width + "x" + height;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String focalLength = BA.NumberToString(Common.Round2(exif.getAttributeDouble("FocalLength", -1.0), 1));
        if (!focalLength.equals("") && !focalLength.equals("-1")) {
            line++;
            info[line] = "Focal length: " + focalLength;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String aperture = exif.getAttribute("FNumber");
        if (!aperture.equals("")) {
            line++;
            info[line] = "Aperture: " + aperture;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String exposureTime = exif.getAttribute("ExposureTime");
        if (Common.IsNumber(exposureTime)) {
            // Shows the reciprocal as a shutter fraction, e.g. "0.008" gives 1/125. Fractional
            // text such as "1/125" fails IsNumber and is skipped.
            String exposure = "1/" + BA.NumberToString(Common.Floor(1.0 / Double.parseDouble(exposureTime)));
            if (!exposure.equals("")) {
                line++;
                info[line] = "Exposure: " + exposure;
            }
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String iso = exif.getAttribute("ISOSpeedRatings");
        if (!iso.equals("")) {
            line++;
            info[line] = "ISO: " + iso;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String whiteBalance = BA.NumberToString(exif.getAttributeInt("WhiteBalance", -1));
        if (!whiteBalance.equals("") && !whiteBalance.equals("-1")) {
            String whiteBalanceText;
            if (whiteBalance.equals("0")) {
                whiteBalanceText = "auto";
            } else {
                whiteBalanceText = "manual";
            }
            // For PNG files, only a manual white balance is shown.
            if (!extension.equals("PNG") || whiteBalanceText.equals("manual")) {
                line++;
                info[line] = "White Balance: " + whiteBalanceText;
            }
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String flash = BA.NumberToString(exif.getAttributeInt("Flash", -1));
        if (!flash.equals("") && !flash.equals("-1")) {
            String flashBits = _dectobin(ba, (int) Double.parseDouble(flash), 8);
            if (!flashBits.equals("")) {
                // lowest bit tells whether the flash fired
                if (flashBits.substring(flashBits.length() - 1).equals("1")) {
                    line++;
                    info[line] = "Flash: yes";
                } else if (!extension.equals("PNG")) {
                    line++;
                    info[line] = "Flash: no";
                }
            }
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String orientation = exif.getAttribute("Orientation");
        if (!orientation.equals("")) {
            String orientationText;
            if (orientation.equals(BA.NumberToString(1))) {
                orientationText = "horizontal";
            } else if (orientation.equals(BA.NumberToString(2))) {
                orientationText = "mirror horizontal";
            } else if (orientation.equals(BA.NumberToString(3))) {
                orientationText = "rotate 180\u00b0";
            } else if (orientation.equals(BA.NumberToString(4))) {
                orientationText = "mirror vertical";
            } else if (orientation.equals(BA.NumberToString(5))) {
                orientationText = "mirror horizontal/rotate 270\u00b0 cw";
            } else if (orientation.equals(BA.NumberToString(6))) {
                orientationText = "rotate 90\u00b0 cw";
            } else if (orientation.equals(BA.NumberToString(7))) {
                orientationText = "mirror horizontal/rotate 90 cw";
            } else if (orientation.equals(BA.NumberToString(8))) {
                orientationText = "rotate 270\u00b0 cw";
            } else {
                orientationText = "";
            }
            // Orientation codes outside 1..8 add no entry.
            if (!orientationText.equals("")) {
                line++;
                info[line] = "Orientation: " + orientationText;
            }
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String processingMethod = exif.getAttribute("GPSProcessingMethod");
        if (!processingMethod.equals("")) {
            line++;
            info[line] = "Gps Processing Method: " + processingMethod;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String gpsDate = exif.getAttribute("GPSDateStamp");
        if (!gpsDate.equals("")) {
            line++;
            info[line] = "Gps Date: " + gpsDate;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String gpsTime = exif.getAttribute("GPSTimeStamp");
        if (!gpsTime.equals("")) {
            line++;
            info[line] = "Gps Time: " + gpsTime;
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    try {
        String latitude = exif.getAttribute("GPSLatitude");
        String latitudeRef = exif.getAttribute("GPSLatitudeRef");
        if (!latitude.equals("")) {
            String latitudeText = !latitudeRef.equals("") ? latitude + " " + latitudeRef : latitude;
            // degrees, minutes and seconds as fractions
            Regex.MatcherWrapper matcher = Regex.Matcher("(\\d+/\\d+),(\\d+/\\d+),(\\d+/\\d+)", latitudeText);
            if (matcher.Find()) {
                // Degrees plus minutes/60 plus seconds/3600, e.g. "45/1,30/1,36/1" gives 45 + 0.5
                // + 0.01 = 45.51.
                double degrees = _fractiontodouble(ba, matcher.Group(1))
                        + _fractiontodouble(ba, matcher.Group(2)) / 60.0
                        + _fractiontodouble(ba, matcher.Group(3)) / 3600.0;
                line++;
                info[line] = "\nLatitude: \n" + BA.NumberToString(degrees) + " " + latitudeRef;
                _latitude = degrees;
            } else {
                line++;
                info[line] = "\nLatitude: \n" + latitude + " " + latitudeRef;
            }
        }
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
    }
    // Longitude is read only when latitude parsed to a number, since -1 is the "no GPS" marker set
    // at the start. Both globals keep the unsigned value; the N/S/E/W reference appears only in
    // the text.
    if (_latitude != -1.0) {
        try {
            String longitude = exif.getAttribute("GPSLongitude");
            String longitudeRef = exif.getAttribute("GPSLongitudeRef");
            if (!longitude.equals("")) {
                String longitudeText = !longitudeRef.equals("") ? longitude + " " + longitudeRef : longitude;
                Regex.MatcherWrapper matcher = Regex.Matcher("(\\d+/\\d+),(\\d+/\\d+),(\\d+/\\d+)", longitudeText);
                if (matcher.Find()) {
                    double degrees = _fractiontodouble(ba, matcher.Group(1))
                            + _fractiontodouble(ba, matcher.Group(2)) / 60.0
                            + _fractiontodouble(ba, matcher.Group(3)) / 3600.0;
                    line++;
                    info[line] = "\nLongitude: \n" + BA.NumberToString(degrees) + " " + longitudeRef;
                    _longitude = degrees;
                } else {
                    line++;
                    info[line] = "\nLongitude: \n" + longitude + " " + longitudeRef;
                }
            }
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
        }
    }
    try {
        String altitude = exif.getAttribute("GPSAltitude");
        if (!altitude.equals("") && !altitude.equals("0") && !altitude.equals("0/0")
                && !altitude.equals("0/1")) {
            int meters;
            int slash = altitude.indexOf("/");
            if (slash <= 0) {
                meters = (int) Double.parseDouble(altitude);
            } else {
                int numerator = (int) Double.parseDouble(altitude.substring(0, slash));
                int denominator;
                if (slash < altitude.length() - 1) {
                    denominator = (int) Double.parseDouble(altitude.substring(slash + 1));
                } else {
                    denominator = 0;
                }
                if (denominator <= 0) {
                    denominator = 1;
                }
                // Rational altitude truncated to whole meters, e.g. "1234/10" gives 123. A missing
                // or non-positive denominator counts as 1, so there is no division by zero.
                meters = (int) ((double) numerator / (double) denominator);
            }
            line++;
            info[line] = "\nAltitude: \n" + BA.NumberToString(meters) + " meters";
        }
    } catch (Exception e) {
        (ba.processBA != null ? ba.processBA : ba).setLastException(e);
    }
    // Drop a trailing break so the text does not end on an empty line. The path entry is always
    // written, so line is at least 1 here.
    if (info[line].equals("ACAPO")) {
        info[line] = "";
    }
    return info;
}

/**
 * Fills two out-parameters and always returns true. picScale is the bitmap's long side over its
 * short side when bitmap and screen share an orientation, and the inverse otherwise. E.g. a
 * 4000x3000 bitmap on a 1080x1920 screen gives picScale 0.75 and screenScale about 1.78. A square
 * screen takes the else branches. A zero side gives Infinity or NaN rather than an exception.
 */
public static boolean _getscreenandpicscale(BA ba, CanvasWrapper.BitmapWrapper bitmap, int width, int height,
        _byreffloat screenScale, _byreffloat picScale) throws Exception {
    if (bitmap.getWidth() > bitmap.getHeight()) {
        if (width > height) {
            picScale.val = (float) ((double) bitmap.getWidth() / (double) bitmap.getHeight());
        } else {
            picScale.val = (float) ((double) bitmap.getHeight() / (double) bitmap.getWidth());
        }
    } else if (height > width) {
        picScale.val = (float) ((double) bitmap.getHeight() / (double) bitmap.getWidth());
    } else {
        picScale.val = (float) ((double) bitmap.getWidth() / (double) bitmap.getHeight());
    }
    if (width > height) {
        screenScale.val = (float) ((double) width / (double) height);
    } else {
        screenScale.val = (float) ((double) height / (double) width);
    }
    return true;
}
}
