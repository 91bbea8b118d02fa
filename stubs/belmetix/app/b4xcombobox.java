// Stand-in for the XUI Views library's class "B4XComboBox" (compiled by B4A into the app package;
// designer custom view). The app only constructs it (playout's `_cbo`) and calls no member, so it
// leaves its base panel empty.
package belmetix.app;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xcombobox {
    public String _initialize(BA ba, Object callback, String eventname) {
        return "";
    }

    /**
     * This stub adds no view; the real B4XComboBox puts a Spinner here.
     */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        return "";
    }
}
