/*
 * Starts without a device script, checks the German captions on the main page, then shows every
 * page id in turn and asserts each one ends up on top, finishing on MainPage.
 */
package belmetix.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static belmetix.app.Harness.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void mainShowsTheGermanMenuAndEveryPageCanBeShown() throws Exception {
        b4xmainpage mp = start(null);
        assertEquals("MainPage", top());
        assertEquals("Bluetooth verbinden", mp._connection.getText());
        assertEquals("Limits eingeben", mp._limit.getText());
        assertEquals("Uhrzeit korr.", mp._timeset.getText());
        for (String id : new String[]{"PWerte", "POnline", "PPic", "PChart", "PLimit", "PInfo", "PSelect", "PProjekt", "PTime", "PHelp", "MainPage"}) {
            // The short idle after each show lets the page change finish before top() is read.
            b4xpages._showpage(ba(), id);
            idle(50);
            assertEquals(id, top());
        }
    }
}
