// This project's replacement of the B4A runtime's Colors constants (anywheresoftware.b4a.keywords.constants.Colors), written from its callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Black = Color.BLACK, DarkGray = Color.DKGRAY, Red = Color.RED,
            Transparent = Color.TRANSPARENT, White = Color.WHITE, Yellow = Color.YELLOW;
    public static int ARGB(int a, int r, int g, int b) { return Color.argb(a, r, g, b); }
    public static int RGB(int r, int g, int b) { return Color.rgb(r, g, b); }
}
