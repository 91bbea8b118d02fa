/*
 * Positions a title block, a corner view and a row of four buttons along the bottom, for a
 * portrait and a landscape variant plus a general pass. Both variants use the same button-row
 * code. bmenu is anchored to the bottom edge, and the other three buttons align their bottoms to
 * it. A gap computed from the width spaces the four buttons across the row. In portrait
 * anwendungversion sits below anwendungname, and in landscape it sits beside it.
 */
package belmetix.app.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_layout{

public static void LS_320x480_1 (anywheresoftware.b4a.BA ba, android.view.View _view,anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<java.lang.String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vaa, int _width, int _height, float _scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
_vaa.get("anwendungname").vw.setTop((int) (0.05*_height));
_vaa.get("anwendungname").vw.setLeft((int) (0.06*_width));
// Overlaps the bottom of anwendungname by 10 scale units instead of leaving a gap below it.
_vaa.get("anwendungversion").vw.setTop((int) (_vaa.get("anwendungname").vw.getTop()+_vaa.get("anwendungname").vw.getHeight()-10.0*_scale));
_vaa.get("anwendungversion").vw.setLeft((int) (0.14*_width));
// Right-aligns limazeichen at 95% of the width using its current width.
_vaa.get("limazeichen").vw.setLeft((int) (0.95*_width-_vaa.get("limazeichen").vw.getWidth()));
_vaa.get("limazeichen").vw.setTop((int) (0.02*_height));
// Only this variant moves bhelp; the landscape variant leaves it untouched.
_vaa.get("bhelp").vw.setTop(1);
_vaa.get("bhelp").vw.setLeft(1);
 // bottom button row, aligned to the bottom edge of bmenu
_vaa.get("bmenu").vw.setTop((int) (0.99*_height-_vaa.get("bmenu").vw.getHeight()));
// Subtracting each button's own height aligns their bottoms with bmenu even when heights differ,
// so bmenu must be placed first.
_vaa.get("bchart").vw.setTop((int) (_vaa.get("bmenu").vw.getTop()+_vaa.get("bmenu").vw.getHeight()-_vaa.get("bchart").vw.getHeight()));
_vaa.get("bonline").vw.setTop((int) (_vaa.get("bmenu").vw.getTop()+_vaa.get("bmenu").vw.getHeight()-_vaa.get("bonline").vw.getHeight()));
_vaa.get("bwerte").vw.setTop((int) (_vaa.get("bmenu").vw.getTop()+_vaa.get("bmenu").vw.getHeight()-_vaa.get("bwerte").vw.getHeight()));
 // gap between the four buttons, spread evenly over the remaining width
String btnAbstand = BA.NumberToString((1.0*_width-290.0*_scale)/5.0);
// Lefts are fixed offsets of 0, 70, 140 and 220 scale units plus one to four gaps; with a gap of 6
// this gives 6, 82, 158 and 244.
_vaa.get("bmenu").vw.setLeft((int) (Double.parseDouble(btnAbstand)));
_vaa.get("bwerte").vw.setLeft((int) (70.0*_scale+Double.parseDouble(btnAbstand)*2.0));
_vaa.get("bonline").vw.setLeft((int) (140.0*_scale+Double.parseDouble(btnAbstand)*3.0));
_vaa.get("bchart").vw.setLeft((int) (220.0*_scale+Double.parseDouble(btnAbstand)*4.0));
}
public static void LS_480x320_1 (anywheresoftware.b4a.BA ba, android.view.View _view,anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<java.lang.String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vaa, int _width, int _height, float _scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
_vaa.get("anwendungname").vw.setTop((int) (0.01*_height));
_vaa.get("anwendungname").vw.setLeft((int) (0.01*_width));
_vaa.get("anwendungversion").vw.setTop(_vaa.get("anwendungname").vw.getTop());
// Puts anwendungversion 5 scale units after the right edge of anwendungname, on the same top.
_vaa.get("anwendungversion").vw.setLeft((int) (_vaa.get("anwendungname").vw.getLeft()+_vaa.get("anwendungname").vw.getWidth()+5.0*_scale));
_vaa.get("limazeichen").vw.setLeft((int) (0.95*_width-_vaa.get("limazeichen").vw.getWidth()));
_vaa.get("limazeichen").vw.setTop((int) (0.02*_height));
 // bottom button row, aligned to the bottom edge of bmenu
_vaa.get("bmenu").vw.setTop((int) (1.0*_height-_vaa.get("bmenu").vw.getHeight()));
_vaa.get("bchart").vw.setTop((int) (_vaa.get("bmenu").vw.getTop()+_vaa.get("bmenu").vw.getHeight()-_vaa.get("bchart").vw.getHeight()));
_vaa.get("bonline").vw.setTop((int) (_vaa.get("bmenu").vw.getTop()+_vaa.get("bmenu").vw.getHeight()-_vaa.get("bonline").vw.getHeight()));
_vaa.get("bwerte").vw.setTop((int) (_vaa.get("bmenu").vw.getTop()+_vaa.get("bmenu").vw.getHeight()-_vaa.get("bwerte").vw.getHeight()));
 // gap between the four buttons, spread evenly over the remaining width
String btnAbstand = BA.NumberToString((1.0*_width-290.0*_scale)/5.0);
_vaa.get("bmenu").vw.setLeft((int) (Double.parseDouble(btnAbstand)));
_vaa.get("bwerte").vw.setLeft((int) (70.0*_scale+Double.parseDouble(btnAbstand)*2.0));
_vaa.get("bonline").vw.setLeft((int) (140.0*_scale+Double.parseDouble(btnAbstand)*3.0));
_vaa.get("bchart").vw.setLeft((int) (220.0*_scale+Double.parseDouble(btnAbstand)*4.0));
}
/**
 * Shared pass that applies the 0.3 scale rate to every view in _vaa through scaleAll.
 */
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View _view,anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<java.lang.String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vaa, int _width, int _height, float _scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vaa);
}
}
