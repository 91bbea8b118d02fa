// Stand-in for the B4XPages library's code module "B4XPages" (B4A compiles it into the app package).
// A code module: every member is static (the app also calls it through fields it never assigns).
// It forwards to the one b4xpagesmanager that the Activity starts.
package belmetix.app;

import anywheresoftware.b4a.BA;

public class b4xpages {
    static b4xpagesmanager manager;

    public static b4xpagesmanager _getmanager(BA ba) {
        return manager;
    }

    public static String _addpageandcreate(BA ba, String id, Object page) throws Exception {
        manager._addpage(id, page);
        return manager._createpageifneeded(manager._findpage(id));
    }

    /** The page added as "MainPage" (the main page's object). */
    public static b4xmainpage _mainpage(BA ba) {
        return (b4xmainpage) manager._findpage("MainPage").Parent;
    }

    public static Object _getpage(BA ba, String id) {
        b4xpagesmanager._b4xpageinfo pi = manager._findpage(id);
        return pi == null ? null : pi.Parent;
    }

    public static String _showpage(BA ba, String id) throws Exception {
        return manager._showpage(id);
    }

    public static String _closepage(BA ba, Object page) throws Exception {
        return manager._closepage(page);
    }
}
