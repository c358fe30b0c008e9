// This project's replacement of the B4A runtime's Regex keyword (anywheresoftware.b4a.keywords.Regex), written from its callers.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex {
    public static MatcherWrapper Matcher(String pattern, String text) {
        MatcherWrapper m = new MatcherWrapper();
        m.setObject(Pattern.compile(pattern).matcher(text));
        return m;
    }
    public static String[] Split(String pattern, String text) { return Pattern.compile(pattern).split(text); }

    public static class MatcherWrapper extends AbsObjectWrapper<Matcher> {
        public boolean Find() { return getObject().find(); }
        public String Group(int i) { return getObject().group(i); }
    }
}
