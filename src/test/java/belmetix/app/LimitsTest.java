/*
 * Drives the limit page as a user would and checks the results in three places: which page is on
 * top, the shared limit values in var_, and Limits.txt in the gauge folder. Each test opens the
 * page from the main page, types min, max and setpoint strings, taps save and answers any message.
 * open has to run again after a successful save, because saving returns to the main page. The
 * tests cover a valid save and reload, two rejected inputs that store nothing, and the 80/20 rule
 * on a gauge that offers it.
 */
package belmetix.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static anywheresoftware.b4a.objects.B4XViewWrapper.XUI.DialogResponse_Positive;
import static belmetix.app.Harness.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LimitsTest {
    /**
     * Returns entry n of the first row of the language table, so expected messages follow the
     * app's texts instead of repeating them as literals.
     */
    static String text(int n) { return language._texttable[0][n]; }

    /**
     * Taps the main page's limit button and asserts the limit page is on top before returning the
     * page instance the main page holds.
     */
    static b4xplimit open(b4xmainpage mp) {
        tap(mp._limit, 100);
        assertEquals("PLimit", top());
        return mp._plimit;
    }

    /** Types into a field as the user does (the field's EditText). */
    static void type(b4xfloattextfield f, String s) {
        ((EditText) f._geteditview().getObject()).setText(s);
    }

    static void enter(b4xplimit pl, String min, String max, String soll) {
        type(pl._txtminlimit, min);
        type(pl._txtmaxlimit, max);
        type(pl._txtsollwert, soll);
    }

    static void save(b4xplimit pl) {
        tap(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), pl._btnsave.getObject()), 100);
    }

    /**
     * Returns null instead of throwing when the file was never written, which lets a test assert
     * that nothing was saved.
     */
    static String limitsFile() throws Exception {
        return Common.File.Exists(var_._geraeteordner, "Limits.txt") ? Common.File.ReadString(var_._geraeteordner, "Limits.txt") : null;
    }

    @Test
    public void savesValidLimitsAndShowsThemAgain() throws Exception {
        b4xmainpage mp = start(null);
        b4xplimit pl = open(mp);
        assertEquals(View.GONE, ((View) pl._tgb8020._mbase.getObject()).getVisibility()); // no "SM" device
        // The user types a comma decimal. The stored double is 10.5 and the file uses a dot, while
        // the reopened field shows the comma again.
        enter(pl, "10,5", "50", "30");
        save(pl);
        assertEquals("MainPage", top());
        assertEquals(10.5, var_._dbl_min_limit, 0);
        assertEquals(50, var_._dbl_max_limit, 0);
        assertEquals(30, var_._dbl_sollwert, 0);
        assertFalse(var_._r8020aktiv);
        // File layout traced from this case: min;max;setpoint;80/20 flag, separated by semicolons.
        assertEquals("10.5;50;30;false", limitsFile());
        pl = open(mp);
        assertEquals("10,5", pl._txtminlimit._gettext());
        assertEquals("50", pl._txtmaxlimit._gettext());
        assertEquals("30", pl._txtsollwert._gettext());
    }

    @Test
    public void wrongLimitsShowTheirMessageAndAreNotSaved() throws Exception {
        b4xmainpage mp = start(null);
        b4xplimit pl = open(mp);
        // Minimum 60 above maximum 40, with an empty setpoint: the save is refused with entry 61,
        // and after the dialog all three fields read 0.
        enter(pl, "60", "40", "");
        save(pl);
        assertEquals(text(61), mp._msgtitel.getText());
        answer(DialogResponse_Positive, 100);
        assertEquals("0", pl._txtminlimit._gettext());
        assertEquals("0", pl._txtmaxlimit._gettext());
        assertEquals("0", pl._txtsollwert._gettext()); // an empty field becomes 0
        // Min and max are now in order, but setpoint 50 lies above maximum 40, which draws entry
        // 79 and keeps the limit page open.
        enter(pl, "20", "40", "50");
        save(pl);
        assertEquals(text(79), mp._msgtitel.getText());
        answer(DialogResponse_Positive, 100);
        assertEquals("PLimit", top());
        assertNull(limitsFile());
        assertEquals(0, var_._dbl_max_limit, 0);
    }

    @Test
    public void rule8020OnAnSmGaugeAdjustsTheMinimumAndIsReadBackOnConnect() throws Exception {
        b4xmainpage mp = start("gauges.txt");
        connect("TOP-CHECK"); // type "SM": the 80/20 switch is offered
        b4xplimit pl = open(mp);
        // Cleared first, so the next assertion proves that the info tap itself produced entry 75.
        B4XViewWrapper.XUI.lastMsgboxMessage = null;
        tap(pl._btninfo, 50);
        assertEquals(text(75), B4XViewWrapper.XUI.lastMsgboxMessage.toString());
        ((View) ((ViewGroup) pl._tgb8020._mbase.getObject()).getChildAt(0)).performClick();
        // With the rule switched on, min 50, max 150 and an empty setpoint draw entry 76, and the
        // page stays open.
        enter(pl, "50", "150", "");
        save(pl);
        assertEquals(text(76), mp._msgtitel.getText());
        answer(DialogResponse_Positive, 100);
        assertEquals("PLimit", top());
        // With setpoint 100 the save goes through. The message built from entries 78 and 77 names
        // 50 and 80, and 80 is the minimum then stored and written with a true flag.
        type(pl._txtsollwert, "100");
        save(pl);
        assertEquals(text(78) + "50 " + text(77) + " 80", mp._msgtitel.getText());
        answer(DialogResponse_Positive, 100);
        assertEquals("MainPage", top());
        assertEquals(80, var_._dbl_min_limit, 0);
        assertTrue(var_._r8020aktiv);
        assertEquals("80;150;100;true", limitsFile());
        mp = start("gauges.txt"); // the app again: the gauge's folder gives back its limits
        // Before connecting the max limit is 0, so the values asserted after connect can only come
        // from the file saved above.
        assertEquals(0, var_._dbl_max_limit, 0);
        connect("TOP-CHECK");
        assertEquals(80, var_._dbl_min_limit, 0);
        assertEquals(150, var_._dbl_max_limit, 0);
        assertEquals(100, var_._dbl_sollwert, 0);
        assertTrue(var_._r8020aktiv);
        pl = open(mp);
        assertEquals("80", pl._txtminlimit._gettext());
        assertTrue(pl._tgb8020._getvalue());
    }
}
