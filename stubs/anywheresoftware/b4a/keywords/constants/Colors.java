// Stand-in for anywheresoftware.b4a.keywords.constants.Colors, B4A's colour constants (ARGB ints).
package anywheresoftware.b4a.keywords.constants;

/**
 * B4A's Colors also has Blue, Gray, ARGB and RGB.
 */
public class Colors {
    public static final int Black = 0xFF000000;
    public static final int White = 0xFFFFFFFF;
    public static final int Red = 0xFFFF0000;
    public static final int Green = 0xFF00FF00;
    public static final int Yellow = 0xFFFFFF00;
    public static final int LightGray = 0xFFCCCCCC;
    public static final int Transparent = 0;
}
