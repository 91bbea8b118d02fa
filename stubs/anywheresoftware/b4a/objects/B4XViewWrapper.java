// Stand-in for anywheresoftware.b4a.objects.B4XViewWrapper, B4A's cross-platform view wrapper (B4XView), with its
// nested XUI (colours, bitmaps, fonts, panels, message box), B4XBitmapWrapper and B4XFont. Geometry lives in the
// layout params (see ViewWrapper).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Holds only part of B4A's B4XView: members such as AddView, RemoveViewFromParent, NumberOfViews,
 * Snapshot and Rotation are absent here.
 */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() {
        return (View) getObject();
    }

    private TextView textView() {
        if (!(getObject() instanceof TextView)) throw new RuntimeException("Type does not match: text on " + getObject().getClass().getName());
        return (TextView) getObject();
    }

    public String getText() {
        return textView().getText().toString();
    }

    public void setText(CharSequence text) {
        textView().setText(text);
    }

    public void setTextColor(int color) {
        textView().setTextColor(color);
    }

    public void setTextSize(float size) {
        textView().setTextSize(size);
    }

    public void setFont(B4XFont font) {
        textView().setTypeface(font.getObject());
        textView().setTextSize(font.size);
    }

    public boolean getVisible() {
        return view().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        view().setEnabled(enabled);
    }

    /** Background colour; keeps the border and corners set by SetColorAndBorder. */
    public void setColor(int color) {
        Drawable d = view().getBackground();
        if (d instanceof GradientDrawable) ((GradientDrawable) d).setColor(color);
        else view().setBackgroundColor(color);
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        view().setBackground(d);
    }

    /** Sets position and size at once (pixels); the change is applied at once, also when a duration is given. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // In B4A the change is animated over duration milliseconds; here the four setters run one
        // after another with no animation, and duration is unused.
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    public int getLeft() {
        return ViewWrapper.get(view(), ViewWrapper.LEFT);
    }

    public void setLeft(int value) {
        ViewWrapper.set(view(), ViewWrapper.LEFT, value);
    }

    public int getTop() {
        return ViewWrapper.get(view(), ViewWrapper.TOP);
    }

    public void setTop(int value) {
        ViewWrapper.set(view(), ViewWrapper.TOP, value);
    }

    public int getWidth() {
        return ViewWrapper.get(view(), ViewWrapper.WIDTH);
    }

    public void setWidth(int value) {
        ViewWrapper.set(view(), ViewWrapper.WIDTH, value);
    }

    public int getHeight() {
        return ViewWrapper.get(view(), ViewWrapper.HEIGHT);
    }

    public void setHeight(int value) {
        ViewWrapper.set(view(), ViewWrapper.HEIGHT, value);
    }

    public void BringToFront() {
        view().bringToFront();
    }

    /** Loads the layout file into this panel (format: see LayoutBuilder). */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout((ViewGroup) getObject(), layoutFile, ba);
    }

    public B4XViewWrapper GetView(int index) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) getObject()).getChildAt(index));
    }

    public B4XViewWrapper getParent() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view().getParent());
    }

    /** ImageView: its image; other views: the background. */
    public void SetBitmap(Bitmap bitmap) {
        if (getObject() instanceof ImageView) ((ImageView) getObject()).setImageBitmap(bitmap);
        else view().setBackground(new BitmapDrawable(view().getResources(), bitmap));
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    public Object getTag() {
        return view().getTag();
    }

    /** Width of the scroll view's inner panel. */
    public int getScrollViewContentWidth() {
        ViewGroup sv = (ViewGroup) getObject();
        if (!(sv instanceof ScrollView || sv instanceof HorizontalScrollView) || sv.getChildCount() == 0)
            throw new RuntimeException("Not a scroll view: " + sv.getClass().getName());
        return ViewWrapper.get(sv.getChildAt(0), ViewWrapper.WIDTH);
    }

    /** Stand-in for B4XViewWrapper.XUI, B4A's XUI library object. */
    public static class XUI {
        public static final int Color_Black = Color.BLACK, Color_Green = Color.GREEN, Color_LightGray = Color.LTGRAY,
                Color_Red = Color.RED, Color_Transparent = Color.TRANSPARENT, Color_White = Color.WHITE, Color_Yellow = Color.YELLOW;
        public static final int DialogResponse_Positive = -1, DialogResponse_Negative = -2, DialogResponse_Cancel = -3;
        /** Title and message of the last MsgboxAsync (a test reads them). */
        public static CharSequence lastMsgboxTitle, lastMsgboxMessage;

        public static int Color_ARGB(int alpha, int red, int green, int blue) {
            return Color.argb(alpha, red, green, blue);
        }

        public static B4XBitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                Bitmap bmp = BitmapFactory.decodeStream(in);
                if (bmp == null) throw new IOException("Not an image: " + dir + "/" + fileName);
                return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), bmp);
            }
        }

        public static B4XFont CreateDefaultFont(float size) {
            return B4XFont.create(Typeface.DEFAULT, size);
        }

        public static B4XFont CreateDefaultBoldFont(float size) {
            return B4XFont.create(Typeface.DEFAULT_BOLD, size);
        }

        /** A new BALayout panel whose <eventName>_click/_longclick/_touch are raised when the subs exist. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            BALayout panel = new BALayout(ba.context);
            LayoutBuilder.wireEvents(panel, eventName, ba);
            return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panel);
        }

        public String getDefaultFolder() {
            return File.getDirInternal();
        }

        /** Shows the message: logs it and keeps title and text in lastMsgboxTitle/lastMsgboxMessage. */
        public Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            // Unlike B4A's XUI, no dialog is shown and no Msgbox_Result event is ever raised, so a
            // Wait For on the returned object never resumes; the object returned is the message
            // itself.
            lastMsgboxTitle = title;
            lastMsgboxMessage = message;
            Common.LogImpl("msgbox", title + ": " + message, 0);
            return message;
        }
    }

    /** Stand-in for B4XViewWrapper.B4XBitmapWrapper (B4XBitmap): an android Bitmap. */
    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public B4XBitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
            Bitmap b = getObject();
            if (keepAspectRatio) {
                double f = Math.min((double) width / b.getWidth(), (double) height / b.getHeight());
                width = (int) Math.round(b.getWidth() * f);
                height = (int) Math.round(b.getHeight() * f);
            }
            return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(),
                    Bitmap.createScaledBitmap(b, Math.max(1, width), Math.max(1, height), true));
        }

        public B4XBitmapWrapper Rotate(int degrees) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            Bitmap b = getObject();
            return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(),
                    Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true));
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }

    /** Stand-in for B4XViewWrapper.B4XFont: a Typeface and a size (sp). */
    public static class B4XFont extends AbsObjectWrapper<Typeface> {
        float size;

        static B4XFont create(Typeface typeface, float size) {
            B4XFont f = new B4XFont();
            f.setObject(typeface);
            f.size = size;
            return f;
        }

        public boolean getIsInitialized() {
            return IsInitialized();
        }

        public float getSize() {
            return size;
        }
    }
}
