/*
 * Positions the named views of an info screen, each looked up by name in _vaa, for a portrait
 * variant, a landscape variant and a general pass. Many placements read the top, height or left of
 * a view placed just before, so the lines must keep their current order. The portrait variant
 * stacks each lbl view and its txt view in one column under infotext. The landscape variant puts
 * the lbl views in a left column and lines each txt view up on the same row at half the width.
 */
package belmetix.app.designerscripts;

public class LS_info{

/**
 * Portrait variant: the panel and infotext take fractions of _width and _height, and the stack
 * below infotext follows the measured heights of the views above it.
 */
public static void LS_320x480_1 (anywheresoftware.b4a.BA ba, android.view.View _view,anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<java.lang.String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vaa, int _width, int _height, float _scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 // panel fills the whole screen
_vaa.get("tpnlinfo").vw.setLeft((int) (0.0*_width));
_vaa.get("tpnlinfo").vw.setWidth((int) (1.0*_width-0.0*_width));
_vaa.get("tpnlinfo").vw.setTop((int) (0.0*_height));
_vaa.get("tpnlinfo").vw.setHeight((int) (1.0*_height-0.0*_height));
// The top comes from the width, not the height: at 320 wide, infotext starts at 0.25*320 = 80.
_vaa.get("infotext").vw.setTop((int) (0.25*_width));
// Centres infotext using its current width, and the int division drops half a pixel for odd
// widths; at 320 wide with a 200-wide view, left = 160 - 100 = 60.
_vaa.get("infotext").vw.setLeft((int) (0.5*_width-_vaa.get("infotext").vw.getWidth()/2));
 // labels and values stacked one below the other
_vaa.get("lblfirma").vw.setTop((int) (_vaa.get("infotext").vw.getTop()+_vaa.get("infotext").vw.getHeight()));
_vaa.get("txtfirma").vw.setTop((int) (_vaa.get("lblfirma").vw.getTop()+_vaa.get("lblfirma").vw.getHeight()));
_vaa.get("lblmodell").vw.setTop((int) (_vaa.get("txtfirma").vw.getTop()+_vaa.get("txtfirma").vw.getHeight()));
_vaa.get("txtmodellname").vw.setTop((int) (_vaa.get("lblmodell").vw.getTop()+_vaa.get("lblmodell").vw.getHeight()));
_vaa.get("lblhardware").vw.setTop((int) (_vaa.get("txtmodellname").vw.getTop()+_vaa.get("txtmodellname").vw.getHeight()));
_vaa.get("txthardware").vw.setTop((int) (_vaa.get("lblhardware").vw.getTop()+_vaa.get("lblhardware").vw.getHeight()));
_vaa.get("lblfirmware").vw.setTop((int) (_vaa.get("txthardware").vw.getTop()+_vaa.get("txthardware").vw.getHeight()));
_vaa.get("txtfirmware").vw.setTop((int) (_vaa.get("lblfirmware").vw.getTop()+_vaa.get("lblfirmware").vw.getHeight()));
_vaa.get("lblseriennummer").vw.setTop((int) (_vaa.get("txtfirmware").vw.getTop()+_vaa.get("txtfirmware").vw.getHeight()));
_vaa.get("txtseriennummer").vw.setTop((int) (_vaa.get("lblseriennummer").vw.getTop()+_vaa.get("lblseriennummer").vw.getHeight()));
_vaa.get("lblmacadresse").vw.setTop((int) (_vaa.get("txtseriennummer").vw.getTop()+_vaa.get("txtseriennummer").vw.getHeight()));
_vaa.get("txtmacadresse").vw.setTop((int) (_vaa.get("lblmacadresse").vw.getTop()+_vaa.get("lblmacadresse").vw.getHeight()));
// Pins the bottom of infoclose at 97% of the height: at 480 high, top = (int)(465.6 - height),
// truncating the fraction.
_vaa.get("infoclose").vw.setTop((int) (0.97*_height-_vaa.get("infoclose").vw.getHeight()));
}
public static void LS_480x320_1 (anywheresoftware.b4a.BA ba, android.view.View _view,anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<java.lang.String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vaa, int _width, int _height, float _scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 // panel fills the whole screen
_vaa.get("tpnlinfo").vw.setLeft((int) (0.0*_width));
_vaa.get("tpnlinfo").vw.setWidth((int) (1.0*_width-0.0*_width));
_vaa.get("tpnlinfo").vw.setTop((int) (0.0*_height));
_vaa.get("tpnlinfo").vw.setHeight((int) (1.0*_height-0.0*_height));
_vaa.get("infotext").vw.setTop((int) (0.05*_height));
_vaa.get("infotext").vw.setLeft((int) (50d/100*_width-_vaa.get("infotext").vw.getWidth()/2));
// At 320 high the first row starts at (int)(0.22*320) = 70.
_vaa.get("lblfirma").vw.setTop((int) (0.22*_height));
 // labels in the left column, values in the right column on the same rows
_vaa.get("lblmodell").vw.setTop((int) (_vaa.get("lblfirma").vw.getTop()+_vaa.get("lblfirma").vw.getHeight()+1.0*_scale));
_vaa.get("lblhardware").vw.setTop((int) (_vaa.get("lblmodell").vw.getTop()+_vaa.get("lblmodell").vw.getHeight()+1.0*_scale));
_vaa.get("lblfirmware").vw.setTop((int) (_vaa.get("lblhardware").vw.getTop()+_vaa.get("lblhardware").vw.getHeight()+1.0*_scale));
_vaa.get("lblseriennummer").vw.setTop((int) (_vaa.get("lblfirmware").vw.getTop()+_vaa.get("lblfirmware").vw.getHeight()+1.0*_scale));
_vaa.get("lblmacadresse").vw.setTop((int) (_vaa.get("lblseriennummer").vw.getTop()+_vaa.get("lblseriennummer").vw.getHeight()+1.0*_scale));
// Copying the label's top puts each label and its value on the same row.
_vaa.get("txtfirma").vw.setTop(_vaa.get("lblfirma").vw.getTop());
// At 480 wide this left is 240, and the other txt views copy it, so it must be set before them.
_vaa.get("txtfirma").vw.setLeft((int) (50d/100*_width));
_vaa.get("txtmodellname").vw.setTop(_vaa.get("lblmodell").vw.getTop());
_vaa.get("txtmodellname").vw.setLeft(_vaa.get("txtfirma").vw.getLeft());
_vaa.get("txthardware").vw.setTop(_vaa.get("lblhardware").vw.getTop());
_vaa.get("txthardware").vw.setLeft(_vaa.get("txtfirma").vw.getLeft());
_vaa.get("txtfirmware").vw.setTop(_vaa.get("lblfirmware").vw.getTop());
_vaa.get("txtfirmware").vw.setLeft(_vaa.get("txtfirma").vw.getLeft());
_vaa.get("txtseriennummer").vw.setTop(_vaa.get("lblseriennummer").vw.getTop());
_vaa.get("txtseriennummer").vw.setLeft(_vaa.get("txtfirma").vw.getLeft());
_vaa.get("txtmacadresse").vw.setTop(_vaa.get("lblmacadresse").vw.getTop());
_vaa.get("txtmacadresse").vw.setLeft(_vaa.get("txtfirma").vw.getLeft());
// Same bottom anchor as the portrait variant: at 320 high, top = (int)(310.4 - height).
_vaa.get("infoclose").vw.setTop((int) (0.97*_height-_vaa.get("infoclose").vw.getHeight()));
}
/**
 * Shared pass that applies the 0.3 scale rate to every view in _vaa through scaleAll.
 */
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View _view,anywheresoftware.b4a.keywords.LayoutValues _lv, java.util.Map _props, java.util.Map<java.lang.String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> _vaa, int _width, int _height, float _scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(_vaa);
}
}
