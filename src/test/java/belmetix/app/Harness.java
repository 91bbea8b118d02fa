package belmetix.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BleManager2;
import java.io.File;
import java.net.URL;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

/** Test helpers: start the app through its Activity main and drive it as a user would. */
final class Harness {
    private Harness() {}

    /** Starts the program (Activity main) with the device file src/test/resources/devices/NAME (null: none). */
    static b4xmainpage start(String deviceFile) throws Exception {
        // A null device file removes any file left by an earlier test.
        if (deviceFile == null) System.clearProperty("belmetix.devices");
        else System.setProperty("belmetix.devices", resource("devices/" + deviceFile));
        // These properties are cleared for each test. A test that needs one sets it after start.
        System.clearProperty("belmetix.bluetooth");
        System.clearProperty("belmetix.chooser.file");
        BleManager2.written.clear();
        TTS.spoken.clear();
        BA.applicationContext = RuntimeEnvironment.getApplication();
        var_._process_globals(); // a fresh process: the globals of an earlier test's start are gone
        language._process_globals();
        subs._process_globals();
        charts._process_globals();
        // setup takes the activity through create, start and resume.
        Robolectric.buildActivity(main.class).setup();
        idle(100);
        return b4xpages._mainpage(ba());
    }

    static String resource(String name) throws Exception {
        URL u = Harness.class.getClassLoader().getResource(name);
        return new File(u.toURI()).getAbsolutePath();
    }

    static BA ba() { return main.processBA; }

    /**
     * This advances the main looper by ms and runs the tasks that fall due.
     */
    static void idle(int ms) { ShadowLooper.idleMainLooper(ms, MILLISECONDS); }

    /** The id of the page on top. */
    static String top() { return b4xpages._getmanager(ba())._gettoppage().Title; }

    /** Taps a view and lets the app run for ms. */
    static void tap(B4XViewWrapper v, int ms) {
        ((View) v.getObject()).performClick();
        idle(ms);
    }

    /** Taps the button of the open dialog that gives this response (XUI.DialogResponse_Positive, _Negative or _Cancel). */
    static void answer(int response, int ms) throws Exception {
        ((View) b4xdialog._visible._getbutton(response).getObject()).performClick();
        idle(ms);
    }

    /** Connects as a user does: taps `connection` on the main page, taps the device in PSelect's list (the item
     *  whose text starts with deviceLabelStart, e.g. "TOP-CHECK"), and awaits the connection. */
    static void connect(String deviceLabelStart) throws Exception {
        b4xmainpage mp = b4xpages._mainpage(ba());
        tap(mp._connection, 500);
        View item = find((View) mp._pselect._clvselect._sv.getObject(), deviceLabelStart);
        // Throwing AssertionError makes a missing device a plain test failure.
        if (item == null) throw new AssertionError("PSelect does not list " + deviceLabelStart);
        item.performClick();
        awaitConnection();
    }

    /** Lets the app run until the initialisation after a connect is done (connected and the live readings started;
     *  at most 10 s). */
    static void awaitConnection() {
        // Both flags are required, since the connection comes before the live readings. The wait
        // is at most 100 × 100 ms = 10 s.
        for (int i = 0; i < 100 && !(var_._connected && var_._onlineaktiv); i++) idle(100);
        idle(100);
    }

    /** The first text view under v whose text starts with text (null: none). */
    static TextView find(View v, String text) {
        // The search is depth-first in child order by prefix, so "" returns the first text view.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text))
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }
}
