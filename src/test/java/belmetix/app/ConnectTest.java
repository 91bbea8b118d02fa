/*
 * Tests of connecting to a gauge from the device list in PSelect. Each test starts from
 * devices/gauges.txt. It checks the exact commands sent, the profile's memory type, whether a name
 * or an image shows, the battery symbol and its colour, and the info page. Other tests cover a
 * repeated scan, a disconnect by tapping the connection button again, and Bluetooth switched off.
 * State is read from the page's views, from var_ and from BleManager2.written, which the harness
 * clears at start.
 */
package belmetix.app;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.BleManager2;
import java.io.File;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static anywheresoftware.b4a.objects.B4XViewWrapper.XUI.DialogResponse_Positive;
import static belmetix.app.Harness.*;
import static org.junit.Assert.*;

/** Connect to a gauge, read its information, disconnect, with devices/gauges.txt. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * The connection button's label in its two states: not connected and connected.
     */
    private static final String CONNECT = "Bluetooth verbinden", DISCONNECT = "Bluetooth trennen";

    @Test
    public void topCheckMemoryType4ShowsItsNameBatteryAndInfo() throws Exception {
        b4xmainpage mp = start("gauges.txt");
        connect("TOP-CHECK");
        assertEquals("MainPage", top());
        // assertEquals on the list checks both which commands were sent and their order.
        assertEquals(Arrays.asList("$lima00!", "$gcv!"), BleManager2.written);
        assertEquals(DISCONNECT, mp._connection.getText());
        assertEquals("4", mp._geraeteprofil.Speicher);
        assertTrue(mp._lblname.getVisible());
        assertEquals("TOP-CHECK FN-B", mp._lblname.getText());
        assertFalse(mp._pnlimg.getVisible());
        assertBattery(mp, '\uf241', Colors.White); // 80 %
        // The gauge's folder ends with the same serial number the info page shows below.
        assertTrue(var_._geraeteordner.endsWith("/4711") && new File(var_._geraeteordner).isDirectory());

        tap(mp._info, 100);
        assertEquals("PInfo", top());
        b4xpinfo info = mp._pinfo;
        assertEquals("Acme Sensors Ltd", info._txtfirma.getText());
        assertEquals("TOP-CHECK Dual", info._txtmodellname.getText());
        assertEquals("2.0", info._txthardware.getText());
        assertEquals("1.25", info._txtfirmware.getText());
        assertEquals("4711", info._txtseriennummer.getText());
        assertEquals("AA:BB:CC:DD:EE:01", info._txtmacadresse.getText());
    }

    @Test
    public void scanListsEachDeviceOnceAndDxMemoryType5ReadsTheProbeToo() throws Exception {
        b4xmainpage mp = start("gauges.txt");
        tap(mp._connection, 500);
        tap(mp._pselect._selectclose, 100);
        // The list must hold three items after the second scan, not six, so an earlier scan's
        // entries must not carry over.
        tap(mp._connection, 500); // a second scan: the list starts again
        assertEquals("PSelect", top());
        assertEquals("Bitte ein Gerät auswählen", mp._pselect._selecttext.getText());
        b4xpselect s = mp._pselect; // portrait: the log line ends 6%y above the buttons at 86%y
        int h = ((View) ((View) s._selectlog.getObject()).getParent()).getHeight();
        assertEquals(0.86 * h - 0.06 * h - s._selectlog.getHeight(), s._selectlog.getTop(), 1);
        // The scroll view's first child holds one view per listed device.
        ViewGroup list = (ViewGroup) ((ViewGroup) mp._pselect._clvselect._sv.getObject()).getChildAt(0);
        String[] texts = {"TOP-CHECK FN-B (EE:01)", "MEGA-CHECK DX (EE:02)", "Smartwatch 4F"};
        // The first two entries get the known-device colour, and the third gets the unknown one.
        int[] colours = {var_._knowndevicecolor, var_._knowndevicecolor, var_._unknowndevicecolor};
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(texts[i], find(list.getChildAt(i), "").getText().toString());
            assertEquals(colours[i], ((ColorDrawable) list.getChildAt(i).getBackground()).getColor());
        }
        find(list, "MEGA-CHECK").performClick();
        awaitConnection();

        assertEquals("MainPage", top());
        // Unlike the first test, this gauge also gets $gpi!, between the two other commands.
        assertEquals(Arrays.asList("$lima00!", "$gpi!", "$gcv!"), BleManager2.written);
        assertEquals(DISCONNECT, mp._connection.getText());
        assertEquals("5", mp._geraeteprofil.Speicher);
        assertTrue(mp._pnlimg.getVisible());
        assertFalse(mp._lblname.getVisible());
        assertBattery(mp, '\uf244', Colors.Red); // 10 %: red
        tap(mp._info, 100);
        b4xpinfo info = mp._pinfo;
        // The firmware field joins the device's and the probe's versions with " / ".
        assertEquals("2.04() / 1.07", info._txtfirmware.getText()); // device firmware / probe firmware
        assertEquals("5120", info._txtseriennummer.getText());
        assertEquals("3.1 / ", info._txthardware.getText());
        assertEquals("AABBCCDDEE02", info._txtmacadresse.getText());
        // The two temperatures are joined here so one comparison checks both.
        assertEquals("22.0 21.5", info._temperatur + " " + info._gpitemperatur); // the gauge's, the probe's
    }

    @Test
    public void tappingConnectionAgainDisconnectsAndResets() throws Exception {
        b4xmainpage mp = start("gauges.txt");
        connect("TOP-CHECK");
        BleManager2.written.clear();
        // Tapping while connected disconnects; 2000 ms gives the reset time to finish.
        tap(mp._connection, 2000);
        assertFalse(var_._connected);
        assertEquals("MainPage", top());
        assertEquals(CONNECT, mp._connection.getText());
        assertFalse(mp._batteryfa.getVisible());
        assertFalse(((View) mp._playout._bonline.getObject()).isEnabled());
        assertEquals(0, var_._batteriestand);
        // The list was cleared before the tap, so an empty list proves no command was sent.
        assertTrue(BleManager2.written.isEmpty()); // no reconnect
    }

    @Test
    public void bluetoothOffShowsText124AndClosesTheSelection() throws Exception {
        b4xmainpage mp = start("gauges.txt");
        // Set after start, because start clears this property.
        System.setProperty("belmetix.bluetooth", "off");
        tap(mp._connection, 500);
        assertEquals("Bitte Bluetooth Einstellungen prüfen", mp._msgtitel.getText());
        answer(DialogResponse_Positive, 500);
        assertEquals("MainPage", top());
        assertFalse(var_._connected);
        assertEquals(CONNECT, mp._connection.getText());
    }

    /**
     * Checks that the battery label is visible, shows the given character and has the given text
     * colour.
     */
    private static void assertBattery(b4xmainpage mp, char glyph, int colour) {
        assertTrue(mp._batteryfa.getVisible());
        assertEquals(String.valueOf(glyph), mp._batteryfa.getText());
        assertEquals(colour, ((TextView) mp._batteryfa.getObject()).getCurrentTextColor());
    }
}
