// Stand-in for anywheresoftware.b4a.objects.drawable.CanvasWrapper, B4A's Canvas; only its nested BitmapWrapper
// (B4A's Bitmap: an android Bitmap) is used by the app.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** A new bitmap scaled to width x height (fitting inside it when keepAspectRatio). */
        public BitmapWrapper Resize(float width, float height, boolean keepAspectRatio) {
            Bitmap b = getObject();
            if (keepAspectRatio) {
                float f = Math.min(width / b.getWidth(), height / b.getHeight());
                width = b.getWidth() * f;
                height = b.getHeight() * f;
            }
            BitmapWrapper r = new BitmapWrapper();
            r.setObject(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true));
            return r;
        }
    }
}
