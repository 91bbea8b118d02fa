/*
 * Exercises the project page: naming a project, taking a picture from the gallery or the camera,
 * rotating it, deleting it, and saving Projekt.txt and the picture files in the gauge folder. The
 * last test marks an online reading on the saved picture. The chooser and the camera take their
 * picture from system properties, so each test first writes a white PNG. Saving writes <name>.png
 * and <name>0.png, and the tests tell them apart by sizes and single pixels, with marks reaching
 * only <name>.png.
 */
package belmetix.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import static org.robolectric.Shadows.shadowOf;
import static belmetix.app.Harness.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectTest {
    /** A white PNG of w x h pixels in a temporary file; returns its path. */
    static String whiteImageFile(int w, int h) throws Exception {
        File f = File.createTempFile("bild", ".png");
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // Every pixel is set to white, because a new RGB image starts black.
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, 0xFFFFFF);
        ImageIO.write(img, "png", f);
        return f.getAbsolutePath();
    }

    /** Taps the main page's "Projekt" button. */
    static b4xpprojekt openProject(b4xmainpage mp) {
        // Searches from the menu panel's parent for the view whose text is Projekt.
        find((View) ((View) mp._tpnlmenu.getObject()).getParent(), "Projekt").performClick();
        idle(100);
        assertEquals("PProjekt", top());
        return mp._pprojekt;
    }

    static b4xpprojekt saveWithGalleryPicture(b4xmainpage mp, String name, String note) throws Exception {
        // The chooser returns a white 400x300 PNG.
        System.setProperty("belmetix.chooser.file", whiteImageFile(400, 300));
        b4xpprojekt pp = openProject(mp);
        pp._txtprojektname._settext(name);
        pp._freitext._settext(note);
        tap(pp._btnpic, 100);
        // The long wait gives the save time to finish writing the pictures.
        tap(pp._btnsave, 1500);
        return pp;
    }

    /** The picture the app saved in the gauge's folder under that name. */
    static Bitmap savedBitmap(String name) throws Exception {
        return B4XViewWrapper.XUI.LoadBitmap(var_._geraeteordner, name).getObject();
    }

    static int bitmapWidth(b4xpprojekt pp) { return pp._pic._getbitmap().getObject().getWidth(); }

    @Test
    public void savesAProjectWithAGalleryPictureAndShowsItAfterARestart() throws Exception {
        saveWithGalleryPicture(start(null), "Garten", "Zaun links");
        assertEquals("MainPage", top());
        // The 400x300 gallery picture is stored at 1088 pixels in the dimension checked for each
        // file.
        assertEquals(1088, savedBitmap("Garten0.png").getWidth());
        assertEquals(1088, savedBitmap("Garten.png").getHeight());
        // Projekt.txt holds name;note;picture flag.
        assertEquals("Garten;Zaun links;true", Common.File.ReadString(var_._geraeteordner, "Projekt.txt"));

        // A fresh start reads Projekt.txt back into the form and sets the picture flag.
        b4xpprojekt pp = openProject(start(null));
        assertEquals("Garten", pp._txtprojektname._gettext());
        assertEquals("Zaun links", pp._freitext._gettext());
        assertEquals(1088, bitmapWidth(pp));
        assertTrue(var_._mitprojektbild);
    }

    @Test
    public void anEmptyNameSaysText114AndSavesNothing() throws Exception {
        B4XViewWrapper.XUI.lastMsgboxMessage = null;
        saveWithGalleryPicture(start(null), "", "Zaun links");
        assertEquals("PProjekt", top());
        assertEquals(language._texttable[0][114], B4XViewWrapper.XUI.lastMsgboxMessage.toString());
        // The gauge folder stays empty: not even Projekt.txt is written.
        assertEquals(0, new File(var_._geraeteordner).list().length);
    }

    @Test
    public void cameraPictureRotatedRenamedAndDeleted() throws Exception {
        b4xmainpage mp = start(null);
        // The camera returns a 200x100 image. After the shot the shown width is 100, and one
        // rotate makes it 200, which is the width that gets saved.
        System.setProperty("belmetix.camera.image", whiteImageFile(200, 100));
        b4xpprojekt pp = openProject(mp);
        pp._txtprojektname._settext("Hof");
        tap(pp._btnkamera, 100);
        ((View) pp._pnlpic.getObject()).performClick(); // the preview: take the picture
        idle(100);
        assertEquals(100, bitmapWidth(pp));
        tap(pp._btndrehen, 50);
        assertEquals(200, bitmapWidth(pp));
        tap(pp._btnsave, 1500);
        assertEquals(200, savedBitmap("Hof0.png").getWidth());

        pp = openProject(mp);
        pp._txtprojektname._settext("Hof2");
        pp._freitext._settext("Tor");
        tap(pp._btnkamera, 100);
        tap(pp._btnclose, 100); // back from the camera: the form is as it was left
        // The form still holds the name, the note and a picture 1088 wide.
        assertEquals("Hof2 Tor 1088", pp._txtprojektname._gettext() + " " + pp._freitext._gettext() + " " + bitmapWidth(pp));
        tap(pp._btnsave, 1500);
        String[] files = new File(var_._geraeteordner).list();
        Arrays.sort(files);
        // Saving under a new name leaves only that name's two pictures next to Projekt.txt, and
        // the Hof pictures are gone.
        assertEquals("[Hof2.png, Hof20.png, Projekt.txt]", Arrays.toString(files));

        pp = openProject(mp);
        // Deleting the picture and then saving removes both picture files and writes false as the
        // flag.
        tap(pp._btndel, 50);
        tap(pp._btnsave, 1500);
        assertEquals("[Projekt.txt]", Arrays.toString(new File(var_._geraeteordner).list()));
        assertEquals("Hof2;Tor;false", Common.File.ReadString(var_._geraeteordner, "Projekt.txt"));
    }

    @Test
    public void marksAnOnlineReadingOnThePicture() throws Exception {
        // The project.txt script's first reading is 12.5 µm FE.
        b4xmainpage mp = start("project.txt");
        connect("TOP-CHECK");
        saveWithGalleryPicture(mp, "Garten", "");
        OnlineTest.measure();
        b4xppic pic = mp._ppic;
        assertEquals("PPic", top());
        assertEquals("12.5 µm FE", pic._lblmesswert.getText().trim());
        tap(pic._btnblack, 50);
        View pnl = (View) pic._pnlpic.getObject();
        // With black chosen, a touch at 50,60 marks the picture, and OK ties the mark to the
        // reading's row.
        pnl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 60, 0));
        idle(50);
        tap(pic._picok, 50);
        assertTrue(var_._data_aufbild[0][1]); // the first online reading's row
        tap(pic._picsave, 100); // Save at once hands on the marked picture
        ByteArrayOutputStream bytes = ValuesTest.picked("Garten.png");
        // The marked pixel at 50,60 is black in the bytes handed to SaveAs.
        assertEquals(Colors.Black, BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size()).getPixel(50, 60));
        tap(pic._playout._bmenu, 300); // leaving PPic saves the marked picture
        assertEquals("MainPage", top());
        assertEquals(Colors.Black, savedBitmap("Garten.png").getPixel(50, 60));
        assertEquals(Colors.White, savedBitmap("Garten0.png").getPixel(50, 60));

        tap(mp._playout._bonline, 300); // Online shows the picture again; its Save hands it to SaveAs
        assertEquals("PPic", top());
        tap(pic._picsave, 100);
        // This time Save only asks SaveAs for a document named Garten.png.
        ShadowActivity.IntentForResult asked = shadowOf(main.mostCurrent).getNextStartedActivityForResult();
        assertEquals("Garten.png", asked.intent.getStringExtra(Intent.EXTRA_TITLE));
        // "clear" drops the marks
        tap(pic._picclearpic, 50);
        assertFalse(var_._data_aufbild[0][1]);
        tap(pic._playout._bmenu, 300);
        // After clearing, leaving the page saves the picture white again at the marked pixel.
        assertEquals(Colors.White, savedBitmap("Garten.png").getPixel(50, 60));
    }
}
