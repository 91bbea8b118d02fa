// Stand-in for anywheresoftware.b4a.objects.ViewWrapper, B4A's base wrapper of an android View. Geometry lives in the
// layout params (left/top/width/height in pixels), so it can be read and set before Android lays the views out.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    static final int LEFT = 0, TOP = 1, WIDTH = 2, HEIGHT = 3;

    public int getLeft() {
        return get(getObject(), LEFT);
    }

    public void setLeft(int value) {
        set(getObject(), LEFT, value);
    }

    public int getTop() {
        return get(getObject(), TOP);
    }

    public void setTop(int value) {
        set(getObject(), TOP, value);
    }

    public int getWidth() {
        return get(getObject(), WIDTH);
    }

    public void setWidth(int value) {
        set(getObject(), WIDTH, value);
    }

    public int getHeight() {
        return get(getObject(), HEIGHT);
    }

    public void setHeight(int value) {
        set(getObject(), HEIGHT, value);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    /** Reads left/top/width/height (pixels) of a view from its layout params; MATCH_PARENT sizes from the parent. */
    static int get(View v, int what) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (what == LEFT || what == TOP) {
            if (p instanceof BALayout.LayoutParams)
                return what == LEFT ? ((BALayout.LayoutParams) p).left : ((BALayout.LayoutParams) p).top;
            if (p instanceof ViewGroup.MarginLayoutParams)
                return what == LEFT ? ((ViewGroup.MarginLayoutParams) p).leftMargin : ((ViewGroup.MarginLayoutParams) p).topMargin;
            return what == LEFT ? v.getLeft() : v.getTop();
        }
        // B4A's Width and Height give the raw layout value, -1 for MATCH_PARENT or -2 for
        // WRAP_CONTENT, but this stub turns such a size into the measured one. Before layout, a
        // MATCH_PARENT size is taken from the parent's size less this view's offset, or from the
        // screen when there is no parent view.
        int size = p == null ? ViewGroup.LayoutParams.WRAP_CONTENT : (what == WIDTH ? p.width : p.height);
        if (size >= 0) return size;
        int actual = what == WIDTH ? v.getWidth() : v.getHeight();
        if (actual > 0 || size != ViewGroup.LayoutParams.MATCH_PARENT) return actual;
        if (v.getParent() instanceof View)
            return Math.max(0, get((View) v.getParent(), what) - get(v, what == WIDTH ? LEFT : TOP));
        return what == WIDTH ? v.getResources().getDisplayMetrics().widthPixels : v.getResources().getDisplayMetrics().heightPixels;
    }

    /** Sets left/top/width/height (pixels) in the view's layout params (BALayout params when it has none). */
    static void set(View v, int what, int value) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p == null || ((what == LEFT || what == TOP) && !(p instanceof ViewGroup.MarginLayoutParams) && !(p instanceof BALayout.LayoutParams)))
            p = p == null ? new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new BALayout.LayoutParams(v.getLeft(), v.getTop(), p.width, p.height);
        if (what == WIDTH) p.width = value;
        else if (what == HEIGHT) p.height = value;
        else if (p instanceof BALayout.LayoutParams) {
            if (what == LEFT) ((BALayout.LayoutParams) p).left = value;
            else ((BALayout.LayoutParams) p).top = value;
        } else if (what == LEFT) ((ViewGroup.MarginLayoutParams) p).leftMargin = value;
        else ((ViewGroup.MarginLayoutParams) p).topMargin = value;
        v.setLayoutParams(p);
    }
}
