// Stand-in for anywheresoftware.b4a.keywords.Common, B4A's core keywords (all static: the generated code's __c is null).
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.util.ArrayList;
import java.util.Arrays;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final Colors Colors = new Colors();
    public static final File File = new File();

    /** A resumable sub as a value: the sender a parent waits for with WaitFor("complete", ...). */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    /**
     * This stub drops id and color and logs every message under the tag "B4A"; B4A uses color for
     * the line's color in the IDE log.
     */
    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    /** Resumes rs after ms milliseconds (posted, also for 0). Sleep(0) waits 1 ms: on a device time passes while a
     *  Sleep(0) loop waits for the user (TimeSet waits so for PTime); under Robolectric's looper, whose clock only
     *  the test moves, a loop of 0-delay posts would keep the looper busy for ever. */
    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(() -> {
            try {
                rs.resume(ba, null);
            } catch (Exception e) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        }, Math.max(1, ms));
    }

    /** Registers rs for the event; a ResumableSubWrapper sender means "complete" of that child sub. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        Object filter = sender instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) sender).getObjectOrNull() : sender;
        BA.registerWaitFor(event, ba, rs, filter);
        if (filter instanceof BA.ResumableSub && ((BA.ResumableSub) filter).isCompleted())
            postComplete((BA.ResumableSub) filter);
    }

    /** Ends a resumable sub: its waiting parent gets new Object[]{value} (posted). */
    public static void ReturnFromResumableSub(BA.ResumableSub sub, Object value) {
        sub.markCompleted(value);
        postComplete(sub);
    }

    public static void ReturnFromResumableSub(ResumableSubWrapper rsw, Object value) {
        ReturnFromResumableSub(rsw.getObject(), value);
    }

    private static void postComplete(BA.ResumableSub sub) {
        BA.handler.post(() -> BA.resumeWaiting("complete", sub, new Object[]{sub.getReturnValue()}));
    }

    private static float density() {
        Resources r = BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem();
        return r.getDisplayMetrics().density;
    }

    public static int DipToCurrent(int length) {
        return (int) (length * density());
    }

    /** Percentage of the screen width, in pixels. */
    public static int PerXToCurrent(float percentage, BA ba) {
        Resources r = ba != null && ba.context != null ? ba.context.getResources() : Resources.getSystem();
        return (int) (percentage / 100 * r.getDisplayMetrics().widthPixels);
    }

    public static double Abs(double n) {
        return Math.abs(n);
    }

    public static double Sqrt(double n) {
        return Math.sqrt(n);
    }

    public static long Round(double n) {
        return Math.round(n);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static char Chr(int unicode) {
        return (char) unicode;
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    /** $"${value}"$: the value as text (only the empty format is used). */
    public static String SmartStringFormatter(String format, Object value) {
        // Any non-empty format throws in this stub; B4A's smart strings also take number, date and
        // time formats.
        if (format.length() != 0) throw new UnsupportedOperationException("smart string format " + format);
        return BA.ObjectToString(value);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Log.i("B4A", "Toast: " + message);
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** The object that raised the current event. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** The exception caught by the current catch block. */
    public static Exception LastException(BA ba) {
        Exception e = ba == null ? null : ba.getLastException();
        return e != null ? e : BA.lastExceptionAll;
    }
}
