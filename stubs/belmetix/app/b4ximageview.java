// Stand-in for the XUI Views library's class "B4XImageView" (compiled by B4A into the app package;
// designer custom view): an ImageView (`_imageview`) in the base panel (`_mbase`) that shows a bitmap
// fitted into the view.
package belmetix.app;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4ximageview {
    public B4XViewWrapper _mbase;
    public B4XViewWrapper _imageview;
    private BA ba;
    private B4XViewWrapper.B4XBitmapWrapper bitmap = new B4XViewWrapper.B4XBitmapWrapper();

    public String _initialize(BA ba, Object callback, String eventname) {
        this.ba = ba;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _mbase = b4xpagesmanager.wrap(base);
        ImageView iv = new ImageView(ba.context);
        // This stub always fits the bitmap; the real B4XImageView follows its ResizeMode designer
        // property.
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        b4xpagesmanager.place((ViewGroup) base, iv, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        _imageview = b4xpagesmanager.wrap(iv);
        return "";
    }

    public String _setbitmap(B4XViewWrapper.B4XBitmapWrapper bmp) {
        bitmap = bmp;
        ((ImageView) _imageview.getObject()).setImageBitmap((Bitmap) bmp.getObject());
        return "";
    }

    public B4XViewWrapper.B4XBitmapWrapper _getbitmap() {
        return bitmap;
    }

    public String _clearimage() {
        bitmap = new B4XViewWrapper.B4XBitmapWrapper();
        ((ImageView) _imageview.getObject()).setImageBitmap(null);
        return "";
    }
}
