/*
 * Lays out the message screen with one general method that sets the scale rate to 0.3 and scales
 * all views in props, without placing any of them.
 */
package belmetix.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_msglayout{
 public static void LS_general (BA ba, View rootPanel, LayoutValues LV, Map width_changes, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float sclalex) throws Exception{
LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(props);

}
}
