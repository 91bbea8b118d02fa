/*
 * Tests of the gauge's clock page, driven through the harness. openClock connects to a gauge and
 * taps timeset, which sends $glt! and stops the live readings. It then checks that PTime shows the
 * gauge's time and the phone's time, and asks the question. The two tests then either confirm,
 * which sends $slt? with the phone's time, or cancel. In both cases they check that the main page
 * returns and the stream restarts. The commands are checked through BleManager2.written, and the
 * stream state through var_.
 */
package belmetix.app;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.BleManager2;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.GregorianCalendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static belmetix.app.Harness.*;
import static org.junit.Assert.*;

/** The gauge's clock: read it, show it beside the phone's, set it, with devices/clock.txt
 *  (the gauge answers $glt! with 2024-03-15 14:30:05). */
@RunWith(RobolectricTestRunner.class)
public class ClockTest {
    /** Connects, taps timeset and checks PTime: both times in the device's formats, the question, the stream stopped. */
    private b4xptime openClock(b4xmainpage mp) throws Exception {
        connect("TOP-CHECK");
        // Clearing here drops the connect commands, so the check below sees only what timeset
        // itself sends.
        BleManager2.written.clear();
        // The phone's time is read between before and after, so the label must match one of the
        // two, even if a second ticks over during the tap.
        long before = System.currentTimeMillis();
        tap(mp._timeset, 1000);
        long after = System.currentTimeMillis();
        assertEquals("PTime", top());
        assertEquals(Arrays.asList("$glt!"), BleManager2.written);
        assertFalse(var_._onlineaktiv); // the live readings stopped while the clock is read
        b4xptime pt = mp._ptime;
        assertEquals("Gerät Datum/Zeit", pt._labeldatet.getText().trim());
        // GregorianCalendar months count from zero, so 2 is the third month; this must match the
        // time in the device file.
        long gauge = new GregorianCalendar(2024, 2, 15, 14, 30, 5).getTimeInMillis();
        assertEquals(DateTime.Date(gauge) + " / " + DateTime.Time(gauge), pt._lbldate.getText());
        assertEquals("Aktuelles Datum/Zeit", pt._lblaktdatet.getText().trim());
        String phone = pt._lblaktdate.getText();
        assertTrue(phone, phone.equals(DateTime.Date(before) + " / " + DateTime.Time(before))
                || phone.equals(DateTime.Date(after) + " / " + DateTime.Time(after)));
        assertEquals("Date/Time Aktualisieren?", pt._datetext.getText().trim());
        return pt;
    }

    @Test
    public void showsGaugeAndPhoneTimeAndSetsTheGaugeToThePhonesTime() throws Exception {
        b4xmainpage mp = start("clock.txt");
        b4xptime pt = openClock(mp);
        long before = System.currentTimeMillis();
        tap(pt._dateset, 100);
        assertEquals(2, BleManager2.written.size());
        String set = BleManager2.written.get(1);
        // The command is "$slt?" (5 characters), then exactly 14 digits, then "!".
        assertTrue(set, set.matches("\\$slt\\?[0-9]{14}!"));
        // substring(5, 19) takes the 14 digits that follow the 5-character prefix.
        long sent = new SimpleDateFormat("yyyyMMddHHmmss").parse(set.substring(5, 19)).getTime();
        assertTrue(set, Math.abs(sent - before) < 2000);
        assertEquals("Datum/Zeit wurde aktualisiert", pt._lbltoast.getText());
        assertEquals("PTime", top());
        // The page leaves on its own after the message, so only a later look finds MainPage on
        // top.
        idle(1500);
        assertEquals("MainPage", top());
        assertTrue(var_._onlineaktiv); // TimeSet went on and restarted the live readings
        assertEquals("Online", var_._leseart);
    }

    @Test
    public void cancelReturnsWithoutSettingAndRestartsTheStream() throws Exception {
        b4xmainpage mp = start("clock.txt");
        b4xptime pt = openClock(mp);
        tap(pt._dateabbruch, 500);
        assertEquals("MainPage", top());
        // The list still holds only the read command, which shows cancelling sent nothing.
        assertEquals(Arrays.asList("$glt!"), BleManager2.written); // no set-time command
        assertTrue(var_._onlineaktiv);
        assertEquals("Online", var_._leseart);
    }
}
