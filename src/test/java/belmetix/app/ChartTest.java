package belmetix.app;

import android.view.View;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BleManager2;
import anywheresoftware.b4a.objects.collections.List;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static belmetix.app.Harness.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {
    @Test
    public void lineAndBarChartOfTheTableWithLimitLinesAndThePlusMinusSwitch() throws Exception {
        // The gauge file "chart-gauge.txt" serves both the signed readings here and the trend file
        // in aTrendFileIsShownAsTriggerChart.
        b4xmainpage mp = start("chart-gauge.txt");
        connect("MP4000"); // a MiniTest 4000: signed readings (Werte "-")
        // These values hold a negative reading, which makes the line chart draw a zero line and
        // show the plus/minus switch.
        b4xpwerte w = importValues(mp, 12, -4, 25, 7);
        var_._dbl_min_limit = 5; // as PLimit stores them
        var_._dbl_max_limit = 20;
        tap(w._playout._bchart, 300);
        assertEquals("PChart", top());
        b4xpchart c = mp._pchart;
        assertTrue(c._pnlline.getVisible() && !c._pnlbar.getVisible());
        assertTrue(c._btnplusminus.getVisible());
        // scale: table min -4 and max 25, widened by 1 below 10 and by 10 above
        charts._graph g = c._graph;
        assertEquals("Linie", g.Title);
        // The lower end is -5: the table minimum -4, widened by 1.
        assertEquals(-5, g.YStart, 0);
        // The upper end is 35: the table maximum 25, widened by 10. Both limits, 5 and 20, lie
        // inside the values, so they do not move the scale.
        assertEquals(35, g.YEnd, 0);
        charts._linedata line = (charts._linedata) drawn(c._pnlline);
        // The line chart's labels are padded with spaces and the zero line comes last. Limit
        // values are written as 5.0, not 5, because assertChart casts them to double.
        assertChart(g, line.Points, new double[]{12, -4, 25, 7}, line.Limits,
            new Object[][]{{5.0, "Min   ", Colors.Red}, {20.0, "Max   ", Colors.Green}, {0.0, " 0 ---", Colors.Black}});

        tap(c._lblbalken, 200);
        assertTrue(c._pnlbar.getVisible() && !c._pnlline.getVisible());
        assertEquals("Balken", c._graph.Title);
        charts._bardata bars = (charts._bardata) drawn(c._pnlbar);
        assertChart(c._graph, bars.Points, new double[]{12, -4, 25, 7}, bars.Limits,
            new Object[][]{{5.0, "Min", Colors.Red}, {20.0, "Max", Colors.Green}});

        tap(c._lbllinien, 200);
        assertTrue(c._pnlline.getVisible() && !c._pnlbar.getVisible());

        tap(c._btnplusminus, 200); // absolute values: min 4, no zero line
        g = c._graph;
        // With absolute values the minimum becomes 4, so the lower end is 4 - 1 = 3. The maximum
        // 25 still gives 35.
        assertEquals(3, g.YStart, 0);
        assertEquals(35, g.YEnd, 0);
        line = (charts._linedata) drawn(c._pnlline);
        assertChart(g, line.Points, new double[]{12, 4, 25, 7}, line.Limits,
            new Object[][]{{5.0, "Min   ", Colors.Red}, {20.0, "Max   ", Colors.Green}});
    }

    @Test
    public void theScaleTakesInLimitsOutsideTheValuesAndAZeroMinimumIsDrawn() throws Exception {
        b4xmainpage mp = start(null);
        b4xpwerte w = importValues(mp, 3, 8, 6);
        // Set the limits after importValues, because they change no table and are read only when
        // the chart opens.
        var_._dbl_min_limit = 0; // no minimum: drawn at 0 as long as a maximum is set
        var_._dbl_max_limit = 12;
        tap(w._playout._bchart, 300);
        b4xpchart c = mp._pchart;
        assertFalse(c._btnplusminus.getVisible()); // no gauge with signed readings
        // The minimum limit 0 is below the values (3 to 8), so it sets the lower end: 0 - 1 = -1.
        assertEquals(-1, c._graph.YStart, 0);
        // The maximum limit 12 is above the values, so it sets the upper end: 12 + 10 = 22.
        assertEquals(22, c._graph.YEnd, 0);
        charts._linedata line = (charts._linedata) drawn(c._pnlline);
        assertChart(c._graph, line.Points, new double[]{3, 8, 6}, line.Limits,
            new Object[][]{{0.0, "Min   ", Colors.Red}, {12.0, "Max   ", Colors.Green}});
        tap(c._lblbalken, 200); // the bar chart leaves out a limit that is not set
        charts._bardata bars = (charts._bardata) drawn(c._pnlbar);
        assertChart(c._graph, bars.Points, new double[]{3, 8, 6}, bars.Limits, new Object[][]{{12.0, "Max", Colors.Green}});
    }

    @Test
    public void aTrendFileIsShownAsTriggerChart() throws Exception {
        b4xmainpage mp = start("chart-gauge.txt");
        connect("MP4000");
        tap(mp._playout._bwerte, 100);
        tap(mp._pwerte._btnspeicher, 1000); // the gauge's file list in PSelect
        find((View) mp._pselect._clvselect._sv.getObject(), "t0001").performClick();
        // Poll for at most 100 × 100 ms = 10 s while the file transfer runs, then give the chart
        // time to draw.
        for (int i = 0; i < 100 && !top().equals("PChart"); i++) idle(100);
        idle(300);
        assertEquals("PChart", top());
        // containsAll checks only that these commands were sent. It does not check their order or
        // exclude other commands between them.
        assertTrue(BleManager2.written.containsAll(Arrays.asList("$fr?t0001!", "$rd?1 32!", "$fc?1!")));
        b4xpchart c = mp._pchart;
        assertEquals("TRIGGER Linie", c._graph.Title);
        assertFalse(c._lblbalken.getVisible() || c._btnplusminus.getVisible());
        // the header's min 10 and max 50 give the scale; the x axis is the time of each sample (500 µs apart, in ms)
        assertEquals(10, c._graph.YStart, 0);
        // The trend scale is not widened below: 10 stays 10, and 50 + 10 gives 60.
        assertEquals(60, c._graph.YEnd, 0);
        charts._linedata line = (charts._linedata) drawn(c._pnlline);
        assertChart(c._graph, line.Points, new double[]{10, 20, 35, 50, 42, 30, 18, 12}, line.Limits, new Object[0][]);
        // X is text. The 1st sample is at 0.5 ms, and the 8th is at 8 × 0.5 = 4 ms.
        assertEquals("0.5", ((charts._linepoint) line.Points.Get(0)).X);
        assertEquals("4", ((charts._linepoint) line.Points.Get(7)).X);
        // The label has text before the pulse time, so only the end is compared.
        assertTrue(c._lbltriggertext.getText(), c._lbltriggertext.getText().endsWith("Impulszeit =  4 ms"));
        assertEquals("Max-Wert = 50.0   Min-Wert  = 10.0 ", c._lbltriggertext2.getText());
        // _triggerchartdone: the next chart is the table's again
        assertFalse(var_._triggermode);
        tap(c._playout._bwerte, 200);
        tap(mp._pwerte._playout._bchart, 300);
        assertEquals("PChart", top());
        // The bar switch shows again, so the chart is back in table mode.
        assertTrue(c._lblbalken.getVisible());
    }

    /** Imports the values (all "FE", µm) as a CSV file through PWerte's "Import CSV" and returns the values page. */
    static b4xpwerte importValues(b4xmainpage mp, double... v) throws Exception {
        tap(mp._playout._bwerte, 100);
        StringBuilder sb = new StringBuilder(ValuesTest.HEAD);
        // The time stamp holds only one seconds digit, so at most 10 values give a well-formed
        // time.
        for (int i = 0; i < v.length; i++) sb.append("01.02.202412:00:0" + i + ";" + (i + 1) + ";" + v[i] + ";µm;FE; \n");
        // The table size check below shows that these ";" lines add no rows.
        for (int i = 0; i < 7; i++) sb.append(";\n");
        File csv = File.createTempFile("chart", ".csv");
        csv.deleteOnExit();
        Files.writeString(csv.toPath(), sb.toString());
        // The property is set before tapping Import CSV, which is where the file is read.
        System.setProperty("belmetix.chooser.file", csv.getAbsolutePath());
        tap(mp._pwerte._txtimport, 500);
        assertEquals(v.length, mp._pwerte._tabdata._getsize());
        return mp._pwerte;
    }

    /**
     * Each chart panel carries its drawn data as its view tag.
     */
    static Object drawn(B4XViewWrapper panel) { return ((View) panel.getObject()).getTag(); }

    /** The y pixel of a value in the plot area of the chart drawn last. */
    static float y(charts._graph g, double v) {
        // This maps YStart to originY and YEnd to originY - gh. On a -5..35 scale, 15 lands at
        // originY - gh/2.
        return (float) (g.GI.originY - (v - g.YStart) / (g.YEnd - g.YStart) * g.GI.gh);
    }

    /** Checks the points (values in order, each at its y, left to right) and the limit lines (value, label, colour, y). */
    static void assertChart(charts._graph g, List points, double[] values,
                      List limits, Object[][] lines) {
        assertEquals(values.length, points.getSize());
        float lastX = 0;
        for (int i = 0; i < values.length; i++) {
            charts._linepoint p = (charts._linepoint) points.Get(i);
            assertEquals(values[i], p.Y, 1e-4);
            assertEquals(y(g, values[i]), p.PY, 0.01);
            // The points must go strictly left to right. The first PX must also be above 0.
            assertTrue(p.PX > lastX);
            lastX = p.PX;
        }
        assertEquals(lines.length, limits.getSize());
        for (int i = 0; i < lines.length; i++) {
            charts._limitline l = (charts._limitline) limits.Get(i);
            // The expected values must be boxed Doubles, because an Integer here fails the cast.
            assertEquals((double) lines[i][0], l.Value, 1e-9);
            assertEquals(lines[i][1], l.Label);
            assertEquals(lines[i][2], l.Color);
            assertEquals(y(g, l.Value), l.PY, 0.01);
        }
    }
}
