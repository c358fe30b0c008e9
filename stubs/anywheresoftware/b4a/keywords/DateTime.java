// This project's replacement of the B4A runtime's DateTime keyword (anywheresoftware.b4a.keywords.DateTime), written from its callers.
package anywheresoftware.b4a.keywords;

import android.text.format.DateFormat;
import anywheresoftware.b4a.BA;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTime {
    public static final long TicksPerSecond = 1000L, TicksPerMinute = 60 * TicksPerSecond,
            TicksPerHour = 60 * TicksPerMinute;
    private static volatile String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

    public static long getNow() { return System.currentTimeMillis(); }
    public static void setDateFormat(String f) { dateFormat = f; }
    public static void setTimeFormat(String f) { timeFormat = f; }
    public static String getDeviceDefaultDateFormat() { return pattern(DateFormat.getDateFormat(BA.applicationContext)); }
    public static String getDeviceDefaultTimeFormat() { return pattern(DateFormat.getTimeFormat(BA.applicationContext)); }

    private static String pattern(java.text.DateFormat f) {
        return ((SimpleDateFormat) f).toPattern();
    }

    public static String Date(long ticks) { return new SimpleDateFormat(dateFormat).format(new Date(ticks)); }
    public static String Time(long ticks) { return new SimpleDateFormat(timeFormat).format(new Date(ticks)); }
    public static long DateParse(String date) throws ParseException { return new SimpleDateFormat(dateFormat).parse(date).getTime(); }
    public static long DateTimeParse(String date, String time) throws ParseException {
        return new SimpleDateFormat(dateFormat + " " + timeFormat).parse(date + " " + time).getTime();
    }

    private static int get(long ticks, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(field);
    }
    public static int GetYear(long t) { return get(t, Calendar.YEAR); }
    public static int GetMonth(long t) { return get(t, Calendar.MONTH) + 1; }
    public static int GetDayOfMonth(long t) { return get(t, Calendar.DAY_OF_MONTH); }
    public static int GetHour(long t) { return get(t, Calendar.HOUR_OF_DAY); }
    public static int GetMinute(long t) { return get(t, Calendar.MINUTE); }
    public static int GetSecond(long t) { return get(t, Calendar.SECOND); }
}
