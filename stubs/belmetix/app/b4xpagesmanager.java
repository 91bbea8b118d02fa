// Stand-in for the B4XPages library's class "B4XPagesManager" (compiled by B4A into the app package).
// Keeps the pages by id (found case-insensitively; _b4xpageinfo.Title keeps the id as added), gives
// each page one root panel inside the Activity, raises B4XPage_Created once per page, Disappear on
// the page left and Appear on the page shown, and keeps a stack so closing returns to the page below.
package belmetix.app;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class b4xpagesmanager {
    public static class _b4xpageinfo {
        public String Title = "";
        public Object Parent;
        public B4XViewWrapper Root;
    }

    private final LinkedHashMap<String, _b4xpageinfo> pages = new LinkedHashMap<>();
    private final ArrayList<_b4xpageinfo> stack = new ArrayList<>();
    private BA ba;
    private ViewGroup container;

    /** Starts the pages of the Activity: creates the main page, adds it as "MainPage" and shows it. */
    public String _initialize(BA ba, Object activity) throws Exception {
        this.ba = ba;
        b4xpages.manager = this;
        Activity act = activity instanceof Activity ? (Activity) activity : ba.activity;
        container = (ViewGroup) B4XViewWrapper.XUI.CreatePanel(ba, "").getObject();
        act.setContentView(container);
        b4xmainpage mainPage = new b4xmainpage();
        mainPage._initialize(ba);
        _addpage("MainPage", mainPage);
        return _showpage("MainPage");
    }

    public _b4xpageinfo _gettoppage() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    String _addpage(String id, Object page) {
        if (pages.containsKey(id.toLowerCase(Locale.ROOT)))
            throw new RuntimeException("Page already added: " + id);
        _b4xpageinfo pi = new _b4xpageinfo();
        pi.Title = id;
        pi.Parent = page;
        pages.put(id.toLowerCase(Locale.ROOT), pi);
        return "";
    }

    _b4xpageinfo _findpage(String id) {
        _b4xpageinfo pi = pages.get(id.toLowerCase(Locale.ROOT));
        if (pi == null)
            throw new RuntimeException("Page not found: " + id);
        return pi;
    }

    /** Makes the page's root panel and raises B4XPage_Created, once. */
    String _createpageifneeded(_b4xpageinfo pi) throws Exception {
        if (pi.Root != null)
            return "";
        BA pageBA = ((B4AClass) pi.Parent).getBA();
        pi.Root = B4XViewWrapper.XUI.CreatePanel(pageBA, "");
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        place(container, (View) pi.Root.getObject(), 0, 0, dm.widthPixels, dm.heightPixels);
        ((View) pi.Root.getObject()).setVisibility(View.GONE);
        if (pi.Parent instanceof BA.SubDelegator)
            ((BA.SubDelegator) pi.Parent).callSub("B4XPAGE_CREATED", null, new Object[]{pi.Root});
        else
            pageBA.raiseEvent(null, "b4xpage_created", pi.Root);
        return "";
    }

    String _showpage(String id) throws Exception {
        _b4xpageinfo pi = _findpage(id);
        _b4xpageinfo top = _gettoppage();
        if (top == pi)
            return "";
        _createpageifneeded(pi);
        stack.remove(pi);
        stack.add(pi);
        if (top != null)
            leave(top);
        enter(pi);
        return "";
    }

    String _closepage(Object page) throws Exception {
        _b4xpageinfo pi = null;
        for (_b4xpageinfo p : stack)
            if (p.Parent == page)
                pi = p;
        if (pi == null || stack.size() == 1)
            return ""; // not shown, or the last page (B4A would close the app)
        boolean wasTop = pi == _gettoppage();
        stack.remove(pi);
        if (wasTop) {
            leave(pi);
            enter(_gettoppage());
        }
        return "";
    }

    private void leave(_b4xpageinfo pi) throws Exception {
        ((View) pi.Root.getObject()).setVisibility(View.GONE);
        raise(pi, "b4xpage_disappear");
    }

    private void enter(_b4xpageinfo pi) throws Exception {
        View root = (View) pi.Root.getObject();
        root.setVisibility(View.VISIBLE);
        root.bringToFront();
        raise(pi, "b4xpage_appear");
    }

    private static void raise(_b4xpageinfo pi, String event) throws Exception {
        BA pageBA = ((B4AClass) pi.Parent).getBA();
        if (pageBA.subExists(event))
            pageBA.raiseEvent(pi.Parent, event);
    }

    /** Puts a view at (left, top, width, height) px inside an absolute-position panel. */
    static void place(ViewGroup parent, View child, int left, int top, int width, int height) {
        parent.addView(child);
        wrap(child).SetLayoutAnimated(0, left, top, width, height);
    }

    /** The view in a B4XViewWrapper. */
    static B4XViewWrapper wrap(Object view) {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), view);
    }
}
