/*
 * Feeds scripted gauge readings into the online page and checks what it shows: value with unit and
 * material, limit colour and marker, running statistics, the 80/20 verdict, speech, discarding and
 * the material switch. measure asks BleManager2 for the next reading and waits so the page can
 * update. setLimits writes the shared limits directly instead of going through the limit page.
 */
package belmetix.app;

import android.widget.TextView;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BleManager2;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static belmetix.app.Harness.*;
import static org.junit.Assert.*;

/** Online measurement, with devices/online.txt: readings 40, 45, 60, ***, 20, then the pair DFE 30 / DNF 35 (µm). */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    /** The gauge sends its next reading. */
    static void measure() {
        // Fails the test when the script has no reading left to send.
        assertTrue(BleManager2.measure());
        idle(300);
    }

    /** Limits as PLimit stores them: min 30, max 50, setpoint 35, 80/20 rule on. */
    static void setLimits() {
        var_._dbl_min_limit = 30;
        var_._dbl_max_limit = 50;
        var_._dbl_sollwert = 35;
        var_._r8020aktiv = true;
    }

    static int colour(B4XViewWrapper v) { return ((TextView) v.getObject()).getCurrentTextColor(); }

    /** Count, min, max, mean, deviation and 80/20 verdict as the online page shows them. */
    static String stats(b4xponline o) {
        // Six fields joined by spaces. Tests that do not set limits trim the result before
        // comparing.
        return o._stonlanz.getText() + " " + o._stonlmin.getText() + " " + o._stonlmax.getText() + " " + o._stonlmean.getText()
                + " " + o._stonldev.getText() + " " + o._stonlr8020.getText();
    }

    @Test
    public void readingsShowWithUnitMaterialLimitColourAndStatistics() throws Exception {
        b4xmainpage mp = start("online.txt");
        connect("TOP-CHECK");
        setLimits();
        b4xponline o = mp._ponline;
        measure();
        assertEquals("POnline", top());
        assertEquals("40.0 µm FE", o._txtonline.getText().trim());
        // 40 lies inside 30..50, so the text is green and no limit marker is shown.
        assertEquals(Colors.Green, colour(o._txtonline));
        assertEquals("", o._lbllimit.getText());
        measure();
        // Mean of 40 and 45 is 42.5, and the sample deviation sqrt(12.5) ≈ 3.5.
        assertEquals("2 40.0 45.0 42.5 3.5 Ja", stats(o));
        measure();
        assertEquals("60.0 µm FE", o._txtonline.getText().trim());
        // 60 is above max 50, so the text is red with a > marker. Mean (40+45+60)/3 = 48.3.
        assertEquals(Colors.Red, colour(o._txtonline));
        assertEquals(">", o._lbllimit.getText());
        assertEquals("3 40.0 60.0 48.3 10.4 Nein", stats(o));
        measure(); // "***": left out
        assertEquals("60.0 µm FE", o._txtonline.getText().trim());
        assertEquals("3", o._stonlanz.getText());
        measure();
        // 20 is below min 30 and gets a red < marker. The count is 4 because the *** reading was
        // not counted.
        assertEquals("<", o._lbllimit.getText());
        assertEquals(Colors.Red, colour(o._lbllimit));
        assertEquals("4 20.0 60.0 41.3 16.5 Nein", stats(o));

        tap(o._playout._bwerte, 300); // the readings are the rows of the values page's online table
        assertEquals("PWerte", top());
        b4xtable t = mp._pwerte._tabdata;
        String[] rows = {"40.0 ", "45.0 ", "60.0 >", "20.0 <"};
        // Rows 1 to 4 of the values table hold the readings in order with their markers, and row 5
        // is empty.
        for (int i = 1; i <= 4; i++)
            assertEquals(rows[i - 1] + " µm FE", t._getrow(i).Get("Schicht") + " " + t._getrow(i).Get("Lim") + " "
                    + t._getrow(i).Get("Einheit") + " " + String.valueOf(t._getrow(i).Get("Material")).trim());
        assertEquals(0, t._getrow(5).getSize());
    }

    @Test
    public void speechSaysEachReadingWithItsLimitWhileSwitchedOn() throws Exception {
        b4xmainpage mp = start("online.txt");
        connect("TOP-CHECK");
        setLimits();
        tap(mp._sprachausgabe, 100);
        assertEquals("Sprachausgabe aus", mp._sprachausgabe.getText());
        measure();
        measure();
        measure();
        // After one tap the button offers switching off, and each reading is spoken. The third
        // reading adds the over-limit phrase.
        assertEquals(Arrays.asList("40 Komma 0 mü FE", "45 Komma 0 mü FE", "60 Komma 0 mü FE , Limit überschritten"), TTS.spoken);
        tap(mp._ponline._playout._bmenu, 100);
        tap(mp._sprachausgabe, 100);
        assertEquals("Sprachausgabe an", mp._sprachausgabe.getText());
        measure();
        measure();
        assertEquals(3, TTS.spoken.size()); // switched off: nothing more is said
    }

    @Test
    public void discardAndMaterialSwitchRebuildTheStatistics() throws Exception {
        b4xmainpage mp = start("online.txt");
        connect("TOP-CHECK");
        b4xponline o = mp._ponline;
        for (int i = 0; i < 3; i++) measure();
        // Discard drops the latest reading, 60, so the display goes back to 45 and the statistics
        // to the first two readings.
        tap(o._btnverwerfen, 100);
        assertEquals("45.0 µm FE", o._txtonline.getText().trim());
        assertEquals("2 40.0 45.0 42.5 3.5", stats(o).trim());
        measure(); // "***"
        measure(); // the next reading takes the discarded one's row
        // 20 fills the freed third row: mean (40+45+20)/3 = 35.0.
        assertEquals("3 20.0 45.0 35.0 13.2", stats(o).trim());
        measure(); // DFE 30 + DNF 35
        assertEquals("30.0 µm DFE\n35.0 µm DNF", o._txtonline.getText());
        assertEquals("4 20.0 45.0 33.8 11.1", stats(o).trim()); // FE: the DNF half is the other material
        tap(o._btnonlmaterial, 100);
        // The material switch shows the DNF half alone: one reading of 35.
        assertEquals("1 35.0 35.0", stats(o).trim());
        tap(o._btnonlmaterial, 100);
        assertEquals("4 20.0 45.0 33.8 11.1", stats(o).trim());

        tap(o._btnverwerfen, 100); // both lines of the pair
        assertEquals("3 20.0 45.0 35.0 13.2", stats(o).trim());
        b4xtable t = mp._pwerte._tabdata;
        assertEquals("20.0", t._getrow(3).Get("Schicht"));
        assertEquals(0, t._getrow(4).getSize());
        assertEquals("", var_._data_material[0][4] + var_._data_material[0][5]); // no half of the pair stays stored

        measure(); // 1.5 mils: not the unit of the series
        assertEquals("Fehler", mp._pwerte._lblanz.getText());
    }
}
