// Stand-in for belmetix.app.cameraexclass, B4A's CameraExClass module (compiled into the app's package) over the
// phone's camera. There is no camera: the "picture" is the image file named by the system property
// belmetix.camera.image, else a blank white PNG of the preview panel's size. Ready and PictureTaken are raised,
// posted, on the target module; the offered preview and picture size is the picture's.
package belmetix.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

public class cameraexclass {
    public static class _camerasize {
        public int Width;
        public int Height;
    }

    private BA ba;
    private String eventName;
    private byte[] picture;
    private _camerasize size;

    public String _initialize(BA ba, PanelWrapper panel, boolean frontCamera, Object target, String eventName) throws Exception {
        this.ba = target instanceof B4AClass && ((B4AClass) target).getBA() != null ? ((B4AClass) target).getBA() : ba;
        this.eventName = eventName.toLowerCase();
        String path = System.getProperty("belmetix.camera.image");
        BufferedImage img;
        if (path != null && path.length() > 0) {
            picture = Files.readAllBytes(Paths.get(path));
            img = ImageIO.read(new ByteArrayInputStream(picture));
            if (img == null) throw new RuntimeException("belmetix.camera.image: not an image: " + path);
        } else {
            img = new BufferedImage(Math.max(1, panel.getWidth()), Math.max(1, panel.getHeight()), BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            picture = out.toByteArray();
        }
        size = new _camerasize();
        size.Width = img.getWidth();
        size.Height = img.getHeight();
        this.ba.raiseEventFromUI(this, this.eventName + "_ready", true);
        return "";
    }

    public _camerasize[] _getpreviewsizes() {
        return new _camerasize[]{size};
    }

    public _camerasize[] _getpicturesizes() {
        return new _camerasize[]{size};
    }

    public String _setpreviewsize(int width, int height) {
        return "";
    }

    /**
     * This stub ignores the requested size, unlike the real class, which sets the camera's picture
     * size.
     */
    public String _setpicturesize(int width, int height) {
        return "";
    }

    public String _applysizes() {
        return "";
    }

    /**
     * This stub shows nothing on the panel, unlike the real class, which starts the camera preview
     * there.
     */
    public String _startpreview() {
        return "";
    }

    public String _stoppreview() {
        return "";
    }

    /** Raises PictureTaken with the picture's bytes, posted. */
    public String _takepicture() {
        ba.raiseEventFromUI(this, eventName + "_picturetaken", picture);
        return "";
    }

    public String _savepicture(byte[] data, String dir, String fileName) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(data);
        }
        return "";
    }
}
