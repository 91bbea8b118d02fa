/*
 * Reads a stored series from a connected TOP-CHECK gauge into the values page. The memory button
 * opens the series picker, and tapping an entry starts a read, which pick lets run while it
 * samples the progress bar's width. The table rows and statistics are then compared as strings.
 * BleManager2.written is cleared before the memory button, so the tests see exactly what was sent
 * to the gauge from that tap on.
 */
package belmetix.app;

import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.objects.BleManager2;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static belmetix.app.Harness.*;
import static org.junit.Assert.*;

/** Read the memory of a TOP-CHECK gauge (memory type 4) into the values page, devices/memory4.txt. */
@RunWith(RobolectricTestRunner.class)
public class Memory4Test {
    /** From main: connect, values page, "Speicher": PSelect lists the series (nr/count). */
    static b4xpwerte openSeriesList(b4xmainpage mp) throws Exception {
        tap(mp._playout._bwerte, 100);
        // Cleared here, so the list asserted after a pick holds only what was written from the
        // memory tap onward.
        BleManager2.written.clear();
        tap(mp._pwerte._btnspeicher, 1000);
        assertEquals("PSelect", top());
        return mp._pwerte;
    }

    /** Picks a series and lets the read run; returns the widest the progress bar got meanwhile. */
    static int pick(b4xmainpage mp, String item) {
        find((View) mp._pselect._clvselect._sv.getObject(), item).performClick();
        int widest = 0;
        // 300 steps of 10 ms give the read about 3 seconds. Sampling after each step catches the
        // bar while it grows, because it is hidden again once the read ends.
        for (int i = 0; i < 300; i++) {
            idle(10);
            widest = Math.max(widest, mp._pwerte._labelprogress.getWidth());
        }
        return widest;
    }

    static String rows(b4xpwerte w) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Table rows are counted from 1 up to and including the table's size.
        for (int r = 1; r <= w._tabdata._getsize(); r++) {
            Map row = w._tabdata._getrow(r);
            // Each row becomes Nr:valueUnit, such as 1:12.5µm, and rows are joined by spaces.
            sb.append(row.Get("Nr")).append(':').append(row.Get("Schicht")).append(row.Get("Einheit")).append(' ');
        }
        return sb.toString().trim();
    }

    static String stats(b4xpwerte w) {
        // Puts the memory label, such as Speicher 2, in front of the values page statistics that
        // ValuesTest builds.
        return w._txtspeicher.getText() + " " + ValuesTest.stats(w);
    }

    @Test
    public void readsThePickedSeriesInChunksIntoTheTable() throws Exception {
        b4xmainpage mp = start("memory4.txt");
        connect("TOP-CHECK");
        b4xpwerte w = openSeriesList(mp);
        assertEquals(language._texttable[0][81], mp._pselect._selecttext.getText());
        // Runs of whitespace in the table entry are collapsed to one space before comparing, so
        // line breaks in the text do not matter.
        assertEquals("Bitte einen Speicher auswählen (Nr/AnzahlWerte)", language._texttable[0][81].replaceAll("\\s+", " "));
        ViewGroup list = (ViewGroup) ((ViewGroup) mp._pselect._clvselect._sv.getObject()).getChildAt(0);
        assertEquals(2, list.getChildCount());
        assertEquals("1/3", find(list.getChildAt(0), "").getText().toString());
        assertEquals("2/5", find(list.getChildAt(1), "").getText().toString());

        int widest = pick(mp, "2/5");
        assertEquals("PWerte", top());
        assertEquals(Arrays.asList("-", "2"), BleManager2.written); // the picked series number reaches the gauge
        // The bar must have been seen partly drawn, wider than 0 and never wider than the
        // configured full width.
        assertTrue(widest > 0 && widest <= var_._progresswidth);
        assertFalse(w._labelprogress.getVisible());
        assertFalse(w._lblwait.getVisible());
        // 5 stored lines over two chunks; the deleted one (***) and the filler dots give no row
        assertEquals("1:12.5µm 2:14.0µm 4:13.0µm 5:16.5µm", rows(w));
        // Mean (12.5+14.0+13.0+16.5)/4 = 14.0. The squared deviations add up to 9.5, and
        // sqrt(9.5/3) ≈ 1.8, so the deviation divides by n-1.
        assertEquals("Speicher 2 n=4 min=12.5 max=16.5 mean=14.0 dev=1.8", stats(w));
        assertTrue(var_._onlineaktiv); // live readings on again
        assertEquals("Online", var_._leseart);
    }

    @Test
    public void closingTheListWithoutAPickReadsNothing() throws Exception {
        b4xmainpage mp = start("memory4.txt");
        connect("TOP-CHECK");
        b4xpwerte w = openSeriesList(mp);
        pick(mp, "1/3");
        assertEquals("1:50.0µm 2:60.0µm 3:70.0µm", rows(w));
        assertEquals("Speicher 1 n=3 min=50.0 max=70.0 mean=60.0 dev=10.0", stats(w));

        openSeriesList(mp);
        // Closing the picker without a pick must send nothing and leave the series read before
        // untouched.
        tap(mp._pselect._selectclose, 1000);
        assertEquals("PWerte", top());
        assertTrue(BleManager2.written.isEmpty());
        assertEquals("1:50.0µm 2:60.0µm 3:70.0µm", rows(w));
        assertEquals("Speicher 1 n=3 min=50.0 max=70.0 mean=60.0 dev=10.0", stats(w));
        assertFalse(w._lblwait.getVisible());
        assertFalse(w._labelprogress.getVisible());
        assertEquals("Online", var_._leseart);
    }
}
