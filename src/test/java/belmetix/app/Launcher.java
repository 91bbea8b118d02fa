/*
 * Launcher is not a test. main runs the nested Run class through JUnitCore, so Robolectric's
 * runner supplies the Android environment. It prints each failure's trace and exits with 0 on
 * success and 1 otherwise. Run.start builds the Activity main and lets the main looper run. It
 * then prints the top page's title and the texts of its visible views.
 */
package belmetix.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Not a test: starts the app (the Activity main) under Robolectric and prints what the shown page displays.
 *  mvn -q test-compile exec:java [-Dbelmetix.devices=FILE] */
public class Launcher {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Run.class);
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void start() throws Exception {
            Robolectric.buildActivity(main.class).setup();
            // Runs the tasks queued on the main looper, so the first page is in place before it is
            // read.
            ShadowLooper.idleMainLooper();
            b4xpagesmanager._b4xpageinfo top = b4xpages._getmanager(main.processBA)._gettoppage();
            System.out.println("Page " + top.Title + ":");
            print((View) top.Root.getObject(), "  ");
        }

        static void print(View v, String indent) {
            // An invisible view returns at once, so none of its children are printed either.
            if (v.getVisibility() != View.VISIBLE) return;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0)
                System.out.println(indent + ((TextView) v).getText());
            if (v instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
