// Stand-in for anywheresoftware.b4a.objects.PanelWrapper, B4A's Panel (a ViewGroup, normally anywheresoftware.b4a.BALayout).
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    /** Loads the layout file into this panel (format: see LayoutBuilder). */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout(getObject(), layoutFile, ba);
    }
}
