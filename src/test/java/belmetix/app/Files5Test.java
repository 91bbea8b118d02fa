/*
 * Tests of reading a memory-type-5 gauge's files into the values page, and of deleting one.
 * readFile opens the gauge's file list from the values page, picks a file and polls until the main
 * page's transferdone is set. It can gather the progress bar's widths along the way. The tests
 * then check the commands sent, the table rows, the statistics, the file label, and that the live
 * readings are on again. An m file and an s file fill the table, while a t file opens PChart with
 * the header and values in var_._memorybuffer.
 */
package belmetix.app;

import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BleManager2;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static anywheresoftware.b4a.objects.B4XViewWrapper.XUI.DialogResponse_Cancel;
import static belmetix.app.Harness.*;
import static org.junit.Assert.*;

/** Read the files of a DX / MP4 / Ferro gauge (memory type 5), delete a gauge's memory, with
 *  devices/files5.txt: files m001 (one record flagged deleted), s002, t003 and "setup". */
@RunWith(RobolectricTestRunner.class)
public class Files5Test {
    /**
     * The block read command, repeated in the expected lists below.
     */
    static final String READ_BLOCK = "$rd?1 32!";

    @Test
    public void mFileIsReadBlockByBlockIntoTheTableWithoutTheDeletedRecord() throws Exception {
        b4xmainpage mp = start("files5.txt");
        connect("MEGA-CHECK");
        b4xpwerte w = mp._pwerte;
        Set<Integer> widths = new HashSet<>();
        readFile(mp, "m001", widths);
        // The list is the listing, the open, six block reads, a final "$rd?1 16!" read and the
        // close, in that order.
        assertEquals(Arrays.asList("$ls!", "$fr?m001!", READ_BLOCK, READ_BLOCK, READ_BLOCK, READ_BLOCK, READ_BLOCK, READ_BLOCK, "$rd?1 16!", "$fc?1!"), BleManager2.written);
        // At least one width strictly between 0 and the full width shows the bar moved during the
        // transfer, not only at its ends.
        assertTrue("progress bar moved: " + widths, widths.stream().anyMatch(x -> x > 0 && x < var_._progresswidth));
        assertFalse(w._labelprogress.getVisible());
        assertEquals("Speicher m001  (Flansch A)", w._txtspeicher.getText());
        assertEquals(2, w._tabdata._getsize());
        // Row 2 carries Nr 3, so the record flagged deleted is dropped while the numbering of the
        // rest is kept.
        assertEquals(Arrays.asList("1", "125.5", "FE"), row(w, 1));
        assertEquals(Arrays.asList("3", "87.3", "FE"), row(w, 2));
        // Worked: the mean is (125.5 + 87.3) / 2 = 106.4, and each value is 19.1 from it, so the
        // sample deviation is 19.1·√2 ≈ 27.0.
        assertEquals("n=2 min=87.3 max=125.5 mean=106.4 dev=27.0", ValuesTest.stats(w)); // at once, not only on the next visit
        assertTrue(var_._onlineaktiv); // live readings on again

        tapCell(w, "Datum", 1); // the record's time stamp: 2024-05-01 12:30:00
        assertEquals("Messwert 1", B4XViewWrapper.XUI.lastMsgboxTitle.toString());
        // Calendar months count from zero, so 4 is the fifth month.
        GregorianCalendar t = new GregorianCalendar(2024, 4, 1, 12, 30, 0);
        // Built with the default locale's short formats, so the expected text matches whatever
        // locale the test runs in.
        assertEquals(DateFormat.getDateInstance(DateFormat.SHORT).format(t.getTime()) + "/"
            + DateFormat.getTimeInstance(DateFormat.SHORT).format(t.getTime()) + "   125.5 ",
            B4XViewWrapper.XUI.lastMsgboxMessage.toString());
    }

    @Test
    public void sFileBecomesRowsAndTFileSwitchesToTheTriggerChart() throws Exception {
        b4xmainpage mp = start("files5.txt");
        connect("MEGA-CHECK");
        b4xpwerte w = mp._pwerte;
        readFile(mp, "s002", null);
        assertEquals("Speicher s002  (Rohr B)", w._txtspeicher.getText());
        assertEquals(4, w._tabdata._getsize());
        assertEquals(Arrays.asList("1", "10.0", "NF"), row(w, 1));
        assertEquals(Arrays.asList("3", "30.3", "NF"), row(w, 3));
        assertEquals(Arrays.asList("4", "41.0", "NF"), row(w, 4));

        readFile(mp, "t003", null);
        assertEquals("PChart", top());
        assertEquals(5, mp._dateikopf.count);
        assertEquals("Trend C", mp._dateikopf.descript);
        // copyOfRange(…, 1, 6) takes indices 1 to 5, five values to match the header's count;
        // index 0 is not compared.
        assertArrayEquals(new double[]{50, 60, 90, 80, 70}, Arrays.copyOfRange(var_._memorybuffer, 1, 6), 0);
    }

    @Test
    public void sFileOfOneMaterialOnANonDualGaugeGivesThatMaterialsStatistics() throws Exception {
        b4xmainpage mp = start("files5.txt");
        connect("MiniTest 4000"); // MP4: Typ MF, no material switch
        b4xpwerte w = mp._pwerte;
        readFile(mp, "s002", null);
        assertEquals(4, w._tabdata._getsize());
        // n=4 shows that every row of the one-material file counts in the statistics.
        assertEquals("n=4 min=10.0 max=41.0 mean=25.5 dev=13.3", ValuesTest.stats(w));
        assertFalse(w._btnmaterial.getVisible());
        assertFalse(mp._ponline._btnonlmaterial.getVisible());
    }

    @Test
    public void deleteTheTableAlsoInTheGaugeSendsRmWithTheFileName() throws Exception {
        b4xmainpage mp = start("files5.txt");
        connect("MEGA-CHECK");
        b4xpwerte w = mp._pwerte;
        readFile(mp, "m001", null);
        BleManager2.written.clear();
        tap(w._btndeltab, 200);
        answer(DialogResponse_Cancel, 1000); // third button: "auch im Gerät löschen"
        assertEquals(Arrays.asList("$rm?m001!"), BleManager2.written);
        assertEquals(0, w._tabdata._getsize());
        // After the delete, the label shows the entry at index 122 in row 0 of the language table.
        assertEquals(language._texttable[0][122], w._txtspeicher.getText());
    }

    @Test
    public void closingTheFileListWithoutAChoiceReadsNothing() throws Exception {
        b4xmainpage mp = start("files5.txt");
        connect("MEGA-CHECK");
        tap(mp._playout._bwerte, 100);
        BleManager2.written.clear();
        tap(mp._pwerte._btnspeicher, 1000);
        assertEquals("PSelect", top());
        View list = (View) mp._pselect._clvselect._sv.getObject();
        assertNotNull(find(list, "s002"));
        assertNotNull(find(list, "t003"));
        // "setup" would be the only name starting with "se", so a null here shows it is not
        // listed.
        assertNull(find(list, "se")); // "setup" is left out
        tap(mp._pselect._selectclose, 1000);
        assertEquals("PWerte", top());
        // Only the listing was sent, so closing without a choice starts no file read.
        assertEquals(Arrays.asList("$ls!"), BleManager2.written);
        assertTrue(var_._onlineaktiv);
        assertFalse(mp._pwerte._lblwait.getVisible());
    }

    @Test
    public void aShortListingOpensAnEmptyFileList() throws Exception {
        b4xmainpage mp = start("files5.txt");
        connect("MiniTest 4000 FN"); // "$ls?0 512!"
        tap(mp._playout._bwerte, 100);
        tap(mp._pwerte._btnspeicher, 1000);
        assertEquals("PSelect", top());
        // The scroll view's first child has no item views.
        assertEquals(0, ((ViewGroup) ((ViewGroup) mp._pselect._clvselect._sv.getObject()).getChildAt(0)).getChildCount());
        // Even an empty listing marks the transfer done and restarts the live readings.
        assertTrue(mp._transferdone && var_._onlineaktiv);
        tap(mp._pselect._selectclose, 1000);
        assertEquals("PWerte", top());
    }

    /** From the values page: "Speicher", pick the file in PSelect's list, let the transfer run (widths: the
     *  progress bar's widths seen meanwhile). */
    static void readFile(b4xmainpage mp, String name, Set<Integer> widths) throws Exception {
        // The main page is tapped only when the values page is not already on top, so a second
        // call in the same test skips it.
        if (!top().equals("PWerte")) tap(mp._playout._bwerte, 100);
        // Cleared here so the caller's expected list starts with the listing command.
        BleManager2.written.clear();
        tap(mp._pwerte._btnspeicher, 1000);
        View item = find((View) mp._pselect._clvselect._sv.getObject(), name);
        assertNotNull("PSelect lists " + name, item);
        item.performClick();
        idle(300);
        // Polls every 50 ms, at most 100 times (5 s), then allows 500 ms more for the work that
        // follows the transfer.
        for (int i = 0; i < 100 && !mp._transferdone; i++) {
            idle(50);
            // Widths are sampled only while the progress label is visible.
            if (widths != null && mp._pwerte._labelprogress.getVisible()) widths.add(mp._pwerte._labelprogress.getWidth());
        }
        idle(500);
    }

    /**
     * The Nr, Schicht and Material texts of row r, with rows counted from 1 as the callers use
     * them.
     */
    static List<String> row(b4xpwerte w, int r) {
        return Arrays.asList(cellText(w, "Nr", r), cellText(w, "Schicht", r), cellText(w, "Material", r));
    }

    static String cellText(b4xpwerte w, String column, int row) {
        return ValuesTest.cell(w, column, row).getText().toString();
    }

    static void tapCell(b4xpwerte w, String column, int row) {
        ValuesTest.cell(w, column, row).performClick();
        idle(200);
    }
}
