// Stand-in for the B4X library class "CustomListView" (xCustomListView, b4a.example3; designer custom
// view). A vertical list in a ScrollView (`_sv`): each item is a panel with a value, placed in a holder
// panel coloured with _defaulttextbackgroundcolor; tapping a holder raises <event>_ItemClick(index, value);
// the item of a view inside an item is found from the view (_getitemfromview).
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class customlistview {
    public B4XViewWrapper _sv;
    public int _defaulttextbackgroundcolor = 0xFFFFFFFF;
    private BA ba;
    private String eventName;
    private ViewGroup inner;
    private final ArrayList<View> holders = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    public String _initialize(BA ba, Object callback, String eventname) {
        this.ba = ba;
        eventName = eventname;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        ScrollView sv = new ScrollView(ba.context);
        place((ViewGroup) base, sv, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inner = (ViewGroup) B4XViewWrapper.XUI.CreatePanel(ba, "").getObject();
        sv.addView(inner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        _sv = wrap(sv);
        return "";
    }

    public String _add(B4XViewWrapper item, Object value) {
        View itemView = (View) item.getObject();
        ViewGroup holder = (ViewGroup) B4XViewWrapper.XUI.CreatePanel(ba, "").getObject();
        holder.setBackgroundColor(_defaulttextbackgroundcolor);
        holder.setOnClickListener(v -> {
            int index = holders.indexOf(v);
            ba.raiseEvent(v, eventName + "_ItemClick", index, values.get(index));
        });
        int w = _sv.getWidth();
        place(inner, holder, 0, 0, w, item.getHeight());
        place(holder, itemView, 0, 0, item.getWidth() > 0 ? item.getWidth() : w, item.getHeight());
        holders.add(holder);
        values.add(value);
        return _refresh();
    }

    /** Lays the items out one below the other. */
    public String _refresh() {
        // Items here touch one another, and the designer props are ignored; the real
        // CustomListView leaves a divider of DividerSize between items, in DividerColor.
        int top = 0;
        for (View h : holders) {
            B4XViewWrapper hw = wrap(h);
            int height = hw.getHeight();
            hw.SetLayoutAnimated(0, 0, top, _sv.getWidth(), height);
            top += height;
        }
        inner.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top));
        return "";
    }

    public String _clear() {
        inner.removeAllViews();
        holders.clear();
        values.clear();
        return _refresh();
    }

    /** The index of the item that holds the view (-1 when none does). */
    public int _getitemfromview(B4XViewWrapper view) {
        Object v = view.getObject();
        while (v instanceof View && ((View) v).getParent() != inner)
            v = ((View) v).getParent();
        return holders.indexOf(v);
    }

    public Object _getvalue(int index) {
        return values.get(index);
    }

    private static void place(ViewGroup parent, View child, int left, int top, int width, int height) {
        parent.addView(child);
        wrap(child).SetLayoutAnimated(0, left, top, width, height);
    }

    private static B4XViewWrapper wrap(Object view) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view);
    }
}
