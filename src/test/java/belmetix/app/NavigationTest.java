/*
 * Checks the navigation bar that each page carries, and the language switch. Bar captions follow
 * the language index, each page highlights its own bar button, and help shows a picture chosen for
 * the page and the language. The online button depends on a connected gauge and, when a project
 * picture is active, opens the picture page. The private helpers read Android views directly,
 * comparing background colours, text colours and bitmap sizes.
 */
package belmetix.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static belmetix.app.Harness.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void barShowsEachPageLanguageSwitchesAndHelpShowsThePagesImage() throws Exception {
        b4xmainpage mp = start("gauges.txt");
        playout bar = mp._playout;
        // The first tap moves the index from 0 to 1 and the second moves it back to 0, so both
        // caption sets are checked in one test.
        tapLanguageSwitch(mp);
        assertEquals(1, var_._sprachindex);
        assertEquals("Connect Bluetooth", mp._connection.getText());
        assertEquals("Data", bar._bwerte.getText());
        assertEquals("Chart", bar._bchart.getText());
        assertEquals("Menu", bar._bmenu.getText());
        tap(bar._bhelp, 100);
        assertEquals("PHelp", top());
        // Help opened from the main page in language 1 shows hmenuE.jpg.
        assertHelpImage(mp, "hmenuE.jpg");
        tap(mp._phelp._helpclose, 100);
        assertEquals("MainPage", top());
        tapLanguageSwitch(mp);
        assertEquals(0, var_._sprachindex);
        assertEquals("Bluetooth verbinden", mp._connection.getText());
        assertEquals("Daten", bar._bwerte.getText());

        connect("TOP-CHECK");
        tap(bar._bwerte, 100);
        assertEquals("PWerte", top());
        // Each page has its own bar instance, so the highlight is checked on that page's bar.
        assertHighlighted(mp._pwerte._playout, mp._pwerte._playout._bwerte);
        tap(mp._pwerte._playout._bhelp, 100);
        assertHelpImage(mp, "hdaten.jpg");
        tap(mp._phelp._helpclose, 100);
        assertEquals("PWerte", top());
        tap(mp._pwerte._playout._bonline, 100);
        assertEquals("POnline", top());
        assertHighlighted(mp._ponline._playout, mp._ponline._playout._bonline);
        tap(mp._ponline._playout._bchart, 100);
        assertEquals("PChart", top());
        assertHighlighted(mp._pchart._playout, mp._pchart._playout._bchart);
        back(); // the pages left were closed: below the chart page is the main page
        assertEquals("MainPage", top());
        // From the values page, Menu returns to the main page, whose bar then highlights its menu
        // button.
        tap(bar._bwerte, 100);
        tap(mp._pwerte._playout._bmenu, 100);
        assertEquals("MainPage", top());
        assertHighlighted(bar, bar._bmenu);
    }

    @Test
    public void onlineIsGreyAndDisabledWhileNoGaugeIsConnected() throws Exception {
        b4xmainpage mp = start("gauges.txt");
        assertOnline(mp._playout, false);
        tap(mp._playout._bwerte, 100);
        assertOnline(mp._pwerte._playout, false);
        tap(mp._pwerte._playout._bmenu, 100);
        connect("TOP-CHECK");
        assertOnline(mp._playout, true);
        tap(mp._playout._bchart, 100);
        assertOnline(mp._pchart._playout, true);
    }

    @Test
    public void onlineShowsThePicturePageWhileAProjectPictureIsActive() throws Exception {
        b4xmainpage mp = start("gauges.txt");
        connect("TOP-CHECK");
        // Writes a 40x30 PNG that the project page's picture chooser returns through the system
        // property set next.
        File pic = File.createTempFile("halle", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", pic);
        System.setProperty("belmetix.chooser.file", pic.getAbsolutePath());
        // Saving a named project with this picture makes Online open the picture page instead of
        // the online page.
        find((View) mp._root.getObject(), "Projekt").performClick();
        idle(100);
        assertEquals("PProjekt", top());
        mp._pprojekt._txtprojektname._settext("Halle");
        tap(mp._pprojekt._btnpic, 100);
        tap(mp._pprojekt._btnsave, 1500);
        assertEquals("MainPage", top());
        tap(mp._playout._bonline, 100);
        assertEquals("PPic", top());
        assertHighlighted(mp._ppic._playout, mp._ppic._playout._bonline);
    }

    private static void tapLanguageSwitch(b4xmainpage mp) {
        // The switch is the first child of the first child of the language panel. It is clicked
        // directly and then idled so the captions can change.
        ViewGroup base = (ViewGroup) ((ViewGroup) mp._pnlsprache.getObject()).getChildAt(0);
        base.getChildAt(0).performClick();
        idle(100);
    }

    private static void back() {
        // Sends a back key press to the current main activity, then idles so the page change can
        // finish.
        main.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(100);
    }

    /** The placeholder pictures differ in size, so the bitmap shown tells which file was loaded. */
    private static void assertHelpImage(b4xmainpage mp, String file) throws Exception {
        Bitmap shown = (Bitmap) mp._phelp._imghelp._getbitmap().getObject();
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(file)) {
            Bitmap expected = BitmapFactory.decodeStream(in);
            // Sizes are compared as WxH strings, with the file name as the message, so a failure
            // names the expected picture.
            assertEquals(file, expected.getWidth() + "x" + expected.getHeight(), shown.getWidth() + "x" + shown.getHeight());
        }
    }

    private static void assertHighlighted(playout bar, B4XViewWrapper button) {
        // Only the button passed in may carry the navigation colour; the other three must be
        // transparent.
        for (B4XViewWrapper b : new B4XViewWrapper[]{bar._bmenu, bar._bwerte, bar._bonline, bar._bchart})
            assertEquals(b == button ? var_._navfarbe : Colors.Transparent, background(b));
    }

    private static void assertOnline(playout bar, boolean enabled) {
        View v = (View) bar._bonline.getObject();
        assertEquals(enabled, v.isEnabled());
        // Enabled means white text, and disabled means light gray text.
        assertEquals(enabled ? Colors.White : Colors.LightGray, ((TextView) v).getCurrentTextColor());
    }

    private static int background(B4XViewWrapper b) {
        Drawable d = ((View) b.getObject()).getBackground();
        // A background is read either as a GradientDrawable, through its colour state list, or as
        // a ColorDrawable. Any other drawable makes the cast fail.
        return d instanceof GradientDrawable ? ((GradientDrawable) d).getColor().getDefaultColor() : ((ColorDrawable) d).getColor();
    }
}
