// Stand-in for anywheresoftware.b4a.keywords.Regex, B4A's regular-expression keywords (java.util.regex).
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** Splits text around matches of pattern (trailing empty strings dropped, as java's split). */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
