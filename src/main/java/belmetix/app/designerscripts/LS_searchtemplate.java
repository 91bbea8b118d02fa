/*
 * Lays out the search template screen by setting the library scale rate to 0.3 and calling
 * scaleAll on every view in the map, without placing any single view.
 */
package belmetix.app.designerscripts;

import android.view.View;

import java.util.Map;

public class LS_searchtemplate {
public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map prefs,
	final Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, final int width,
	final int height, final float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
return;
}
}
