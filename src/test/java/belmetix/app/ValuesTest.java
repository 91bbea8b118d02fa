/*
 * Drives the values page through its menu. CSV files built by csv are imported through the chooser
 * system property, and the table is read cell by cell. Rows are deleted through their question
 * dialog. Exports go through SaveAs, which picked completes by answering the create-document
 * request with a content URI whose output the test captures. Statistics are read from the page's
 * labels, messages from the main page's dialog title or the language table. Memory4Test and
 * ProjectTest reuse stats and picked.
 */
package belmetix.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BleManager2;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import static anywheresoftware.b4a.objects.B4XViewWrapper.XUI.*;
import static belmetix.app.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The values page: table, statistics, material, rows, delete, CSV export and import, picture export. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ValuesTest {
    /**
     * Header line of an exported file; csv writes the same columns for import.
     */
    static final String HEAD = "Datum;Nr;Schicht;Einheit;Material;Lim\n";

    /** A CSV file as the export writes it; rows "Nr;value;material" (row i read at 12:00:0i); 7 trailing lines. */
    static String csv(String name, String... rows) throws Exception {
        StringBuilder sb = new StringBuilder(HEAD);
        for (int i = 0; i < rows.length; i++) {
            String[] r = rows[i].split(";");
            // Date and time are written with no separator, such as 01.02.202412:00:01 for row 1.
            // The page shows them as 01.02.2024/12:00:01, and the export writes them with a space.
            sb.append("01.02.202412:00:0" + i + ";" + r[0] + ";" + r[1] + ";µm;" + r[2] + ";\n");
        }
        // Seven lines follow the rows, as an exported file ends with its summary lines.
        sb.append("Anzahl;1\n".repeat(7));
        // Each file gets its own temporary folder, so it keeps exactly the given name, which the
        // page then shows as Import <name>.
        File f = new File(Files.createTempDirectory("csv").toFile(), name);
        Files.writeString(f.toPath(), sb.toString());
        return f.getAbsolutePath();
    }

    /** From main: bar button "Daten", menu, Import .csv; the chooser returns file. */
    static b4xpwerte importCsv(b4xmainpage mp, String file) {
        // Taps Daten only when the values page is not already on top.
        if (!"PWerte".equals(top())) tap(mp._playout._bwerte, 100);
        System.setProperty("belmetix.chooser.file", file);
        tap(mp._pwerte._txtmenu, 50);
        tap(mp._pwerte._txtimport, 500);
        return mp._pwerte;
    }

    static TextView cell(b4xpwerte w, String column, int row) {
        // Returns the TextView inside the given column's cell layout for that row.
        return (TextView) ((ViewGroup) w._tabdata._getcolumn(column).CellsLayouts.Get(row)).getChildAt(0);
    }

    /** The shown rows as Nr:value+material; the statistics. */
    static String rows(b4xpwerte w) {
        StringBuilder sb = new StringBuilder();
        // Stops at the first empty Nr cell and reads no more than four rows.
        for (int k = 1; k <= 4 && cell(w, "Nr", k).length() > 0; k++)
            sb.append(' ').append(cell(w, "Nr", k).getText()).append(':').append(cell(w, "Schicht", k).getText()).append(cell(w, "Material", k).getText());
        return sb.toString().trim();
    }
    static String stats(b4xpwerte w) {
        return "n=" + w._stanz.getText() + " min=" + w._stmin.getText() + " max=" + w._stmax.getText()
                + " mean=" + w._stmean.getText() + " dev=" + w._stdev.getText();
    }

    static String message() { return b4xpages._mainpage(ba())._msgtitel.getText(); }

    static String dateInfo(b4xpwerte w, int row) {
        cell(w, "Datum", row).performClick();
        idle(100);
        // The date cell opens a message box, and its title and message are joined for the
        // assertion.
        return lastMsgboxTitle + ": " + lastMsgboxMessage;
    }

    /** Taps a value cell and answers the question with "Ja". */
    static void deleteRow(b4xpwerte w, int row) throws Exception {
        cell(w, "Schicht", row).performClick();
        idle(200);
        answer(DialogResponse_Positive, 300);
    }

    /** Taps a menu item; SaveAs asks for a document named title; the user picks one: returns what was written to it. */
    static String export(B4XViewWrapper item, String title) throws Exception {
        tap(b4xpages._mainpage(ba())._pwerte._txtmenu, 50);
        tap(item, 300);
        return picked(title).toString("UTF-8");
    }

    /** SaveAs has asked for a document named title; the user picks one: returns what was written to it. */
    static ByteArrayOutputStream picked(String title) throws Exception {
        Activity act = main.mostCurrent;
        ShadowActivity.IntentForResult asked = shadowOf(act).getNextStartedActivityForResult();
        // The request must be a create-document intent titled with the expected file name.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked.intent.getAction());
        assertEquals(title, asked.intent.getStringExtra(Intent.EXTRA_TITLE));
        // The shadow content resolver maps this URI to the byte stream, so whatever the app writes
        // to the picked document lands in bytes.
        Uri doc = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + title);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        shadowOf(act.getContentResolver()).registerOutputStream(doc, bytes);
        // Delivers RESULT_OK with that URI, as if the user had picked the document.
        shadowOf(act).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(doc));
        idle(300);
        assertNull(b4xdialog._visible); // no "Fehler beim Abspeichern"
        return bytes;
    }

    @Test
    public void importFillsTheTableATappedRowIsDeletedAndTheCsvGoesToSaveAs() throws Exception {
        b4xpwerte w = importCsv(start(null), csv("serie.csv", "1;10.0;FE", "2;20.0;FE", "3;30.0;FE", "4;60.0;FE"));
        assertEquals("PWerte", top());
        assertEquals("Import serie.csv", w._txtspeicher.getText());
        assertEquals("1:10.0FE 2:20.0FE 3:30.0FE 4:60.0FE", rows(w));
        // Mean (10+20+30+60)/4 = 30.0. Squared deviations add up to 400+100+0+900 = 1400, and
        // sqrt(1400/3) ≈ 21.6.
        assertEquals("n=4 min=10.0 max=60.0 mean=30.0 dev=21.6", stats(w));
        assertEquals("Messwert 2: 01.02.2024/12:00:01   20.0 µm", dateInfo(w, 2));

        deleteRow(w, 2);
        assertEquals("Löschen Nr 2/20.0 µm", message());
        assertEquals("1:10.0FE 3:30.0FE 4:60.0FE", rows(w));
        // Without 20 the mean is 100/3 = 33.3. Squared deviations add up to about 1266.7, and
        // sqrt(1266.7/2) ≈ 25.2.
        assertEquals("n=3 min=10.0 max=60.0 mean=33.3 dev=25.2", stats(w));

        String written = export(w._txtexportcsv, "Imp.csv"); // <series>.csv: titles, rows, note line, statistics pairs
        assertEquals(HEAD + "01.02.2024 12:00:00;1;10.0;µm;FE;\n01.02.2024 12:00:02;3;30.0;µm;FE;\n" // no block of another material
                + "01.02.2024 12:00:03;4;60.0;µm;FE;\n;;;;;\nAnzahl;3;;;;\nMin;10.0;;;;\nMax;60.0;;;;\n"
                + "Mittelwert;33.3;;;;\nStd.Abw.;25.2;;;;\nR8020;;;;;\n", written);
        // The same text is also stored in the gauge folder under the same name.
        assertEquals(written, Common.File.ReadString(var_._geraeteordner, "Imp.csv"));
    }

    @Test
    public void dualGaugeSwitchesTheMaterialDeletesTheDnfPairAndExportsBothMaterials() throws Exception {
        b4xmainpage mp = start("gauges.txt");
        connect("TOP-CHECK"); // TOP-CHECK Dual: memory type 4, FE and NF
        b4xpwerte w = importCsv(mp, csv("dual.csv", "1;10.0;FE", "2;20.0;DNF", "3;30.0;DFE", "4;60.0;NF", "5;40.0;FE"));
        // FE takes in DFE, so 10, 30 and 40 give mean 26.7. NF takes in DNF, so 20 and 60 give
        // mean 40.0 and deviation sqrt(800) ≈ 28.3.
        assertEquals("FE n=3 min=10.0 max=40.0 mean=26.7 dev=15.3", w._lblmaterial.getText() + " " + stats(w));
        tap(w._btnmaterial, 200);
        assertEquals("NF n=2 min=20.0 max=60.0 mean=40.0 dev=28.3", w._lblmaterial.getText() + " " + stats(w));
        tap(w._btnmaterial, 200);
        // After a third tap the button reads NFE while the label is back at FE with three
        // readings.
        assertEquals("NFE FE n=3", w._btnmaterial.getText() + " " + w._lblmaterial.getText() + " n=" + w._stanz.getText());

        deleteRow(w, 2); // the DNF reading goes with its DFE partner
        // Deleting the DNF 20 also removes DFE 30. The FE readings 10 and 40 give mean 25.0 and
        // sqrt(450) ≈ 21.2.
        assertEquals("1:10.0FE 4:60.0NF 5:40.0FE", rows(w));
        assertEquals("n=2 min=10.0 max=40.0 mean=25.0 dev=21.2", stats(w));
        // Row 2 now shows Nr 4, read at 12:00:03.
        assertEquals("Messwert 4: 01.02.2024/12:00:03   60.0 µm", dateInfo(w, 2));

        String written = export(w._txtexportcsv, "Imp.csv"); // the statistics of both materials
        // Each material's block starts with Anzahl followed by the material name.
        assertTrue(written, written.contains("Anzahl FE;2;;;;\nMin;10.0;;;;\nMax;40.0") && written.contains("Anzahl NF;1;;;;\nMin;60.0"));
    }

    @Test
    public void brokenFileKeepsTheTableDeletedTableHasNothingToExportWrongFileIsRefused() throws Exception {
        b4xmainpage mp = start(null);
        b4xpwerte w = importCsv(mp, csv("serie.csv", "1;10.0;FE", "2;20.0;FE"));
        // abc cannot be read as a value, so the import asks with entry 136. Answering no keeps the
        // earlier table.
        importCsv(mp, csv("kaputt.csv", "1;10.0;FE", "2;abc;FE"));
        assertEquals(language._texttable[0][136], message());
        answer(DialogResponse_Negative, 300);
        assertEquals("Import serie.csv 1:10.0FE 2:20.0FE", w._txtspeicher.getText() + " " + rows(w));

        tap(w._btndeltab, 200); // an imported table: yes / no
        // The delete question for an imported table has no cancel button.
        assertFalse(b4xdialog._visible._getbutton(DialogResponse_Cancel).IsInitialized());
        answer(DialogResponse_Positive, 300);
        // After deleting there is no memory label, the table size is 0 and the count is 0.
        assertEquals("Kein Speicher 0 0", w._txtspeicher.getText() + " " + w._tabdata._getsize() + " " + w._stanz.getText());

        tap(w._txtmenu, 50);
        tap(w._txtexportcsv, 300);
        // Exporting an empty table shows entry 63, and no SaveAs request is started.
        assertEquals(language._texttable[0][63], message());
        answer(DialogResponse_Negative, 100);
        assertNull(shadowOf(main.mostCurrent).getNextStartedActivityForResult());

        File txt = new File(Files.createTempDirectory("txt").toFile(), "serie.txt");
        // The file holds a valid header but is refused for its .txt extension.
        Files.writeString(txt.toPath(), HEAD);
        importCsv(mp, txt.getAbsolutePath());
        assertEquals("Bitte .csv Datei auswählern", message());
    }

    @Test
    public void deletingAMemoryTableWithTheThirdButtonAlsoDeletesTheGaugesMemory() throws Exception {
        b4xmainpage mp = start("memory4.txt");
        connect("TOP-CHECK");
        tap(mp._playout._bwerte, 100);
        b4xpwerte w = mp._pwerte;
        tap(w._btnspeicher, 1000);
        find((View) mp._pselect._clvselect._sv.getObject(), "2/5").performClick(); // memory series 2
        // Three seconds let the memory read finish before the table is deleted.
        idle(3000);
        // Cleared after the read, so the assertion below sees only what the delete sends.
        BleManager2.written.clear();
        tap(w._btndeltab, 200);
        assertEquals("auch im Gerät löschen", b4xdialog._visible._getbutton(DialogResponse_Cancel).getText());
        // The cancel button, captioned as deleting in the gauge too, sends * to the gauge and
        // empties the table.
        answer(DialogResponse_Cancel, 500);
        assertEquals("Kein Speicher 0 [*]", w._txtspeicher.getText() + " " + w._tabdata._getsize() + " " + BleManager2.written);
    }

    @Test
    public void exportPictureSendsTheProjectsPicture() throws Exception {
        b4xmainpage mp = start(null);
        tap(mp._playout._bwerte, 100);
        tap(mp._pwerte._txtmenu, 50);
        tap(mp._pwerte._txtexportpic, 300);
        assertEquals(language._texttable[0][120], message()); // no project picture yet
        answer(DialogResponse_Negative, 100);

        File img = File.createTempFile("bild", ".png"); // a project with a gallery picture
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", img);
        System.setProperty("belmetix.chooser.file", img.getAbsolutePath());
        tap(mp._playout._bmenu, 100);
        find(((View) mp._tpnlmenu.getObject()).getRootView(), "Projekt").performClick();
        idle(100);
        mp._pprojekt._txtprojektname._settext("Garten");
        tap(mp._pprojekt._btnpic, 100);
        tap(mp._pprojekt._btnsave, 1500);
        // The name is changed, but the page is closed without saving.
        ProjectTest.openProject(mp)._txtprojektname._settext("Gartenhaus");
        tap(mp._pprojekt._btnclose, 100); // not saved: the project keeps its name
        tap(mp._playout._bwerte, 100);
        String written = export(mp._pwerte._txtexportpic, "Garten.png"); // <project>.png
        // The exported bytes must equal Garten.png in the gauge folder, compared as UTF-8 strings.
        assertEquals(new String(Files.readAllBytes(new File(var_._geraeteordner, "Garten.png").toPath()), "UTF-8"), written);
    }
}
