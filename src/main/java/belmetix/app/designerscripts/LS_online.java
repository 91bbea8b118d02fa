/*
 * Positions and sizes a fixed set of named views in pixels, using the given width, height and
 * scale. Each of the three static methods first sets a scale rate of 0.3 and calls scaleAll on the
 * whole map, then the two size variants overwrite chosen edges. Views are fetched by string key
 * from the map on every step, so each key used must be present. The order of statements matters,
 * because later placements read the top, left, width or height that earlier lines just set.
 */
package belmetix.app.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * All methods share one signature, and only the view map, width, height and scale are read here.
 */
public class LS_online {

	/**
	 * Layout for the 320x480 variant, which stacks lblonline, txtonline and btnverwerfen down the
	 * middle and pins pnlonlstat near the bottom.
	 */
	public static void LS_320x480_1(BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map myHashDesignerData, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> abanks, int width, int height, float scale) throws Exception {
//BA.debugLine="scaleAll (0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Scaling runs before any explicit placement. Setters below replace the scaled values for the
// edges they touch, while reads such as getWidth for centering return whatever scaling left.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(abanks);
//BA.debugLine="tpnlonline.SetLeftAndRight (width*0, width*(1-0))";
abanks.get("tpnlonline").vw.setLeft((int)((width)*0));
// Width is computed as right minus left, so the panel spans the whole width: with width 320 the
// left is 0 and the width is 320.
abanks.get("tpnlonline").vw.setWidth((int)((width)*(1-0)-(width)*0));
//BA.debugLine="tpnlonline.SetTopAndBottom (height*0, height*(1-0))";
abanks.get("tpnlonline").vw.setTop((int)((height)*(0)));
// The panel's height likewise covers the whole height, for example 480 for height 480.
abanks.get("tpnlonline").vw.setHeight((int)((height)*(1-0)-(height)*(0)));
//BA.debugLine="lblonline.CenterX = 50%x";
abanks.get("lblonline").vw.setLeft((int)(((width)*0.5)-(abanks.get("lblonline").vw.getWidth()/2)));
//BA.debugLine="lblonline.SetTopAndBottom(height*0.18, height*0.3)";
abanks.get("lblonline").vw.setTop((int)((height)*(0.18)));
// The product difference is truncated once, after subtracting. CenterX lines use integer division
// on the view width: width 320 and view width 101 give a left of 160 - 50 = 110.
abanks.get("lblonline").vw.setHeight((int)((height)*(0.3)-(height)*(0.18)));
//BA.debugLine="txtonline.CenterX = 50%x";
abanks.get("txtonline").vw.setLeft((int)(((width)*0.5)-(abanks.get("txtonline").vw.getWidth()/2)));
//BA.debugLine="txtonline.Left=width*0.05";
abanks.get("txtonline").vw.setLeft((int)((width)*(0.05)));
//BA.debugLine="txtonline.SetTopAndBottom(height*0.3, height*0.5)";
abanks.get("txtonline").vw.setTop((int)((height)*(0.3)));
// After this line txtonline's top and height are final, so the lbllimit and btnverwerfen lines
// must stay below it. Its final left edge is width*0.05, set after the centering step. Because
// lbllimit gets txtonline's height first, its computed top equals txtonline's top, which aligns
// both bottoms.
abanks.get("txtonline").vw.setHeight((int)((height)*(0.5)-(height)*(0.3)));
//BA.debugLine="lbllimit.Height=txtonline.Height";
abanks.get("lbllimit").vw.setHeight((int)((abanks.get("txtonline").vw.getHeight())));
//BA.debugLine="lbllimit.Top=txtonline.Top+txtonline.Height-lbllimit.Height";
abanks.get("lbllimit").vw.setTop((int)((abanks.get("txtonline").vw.getTop())+(abanks.get("txtonline").vw.getHeight())-(abanks.get("lbllimit").vw.getHeight())));
//BA.debugLine="lbllimit.Left=txtonline.Left+txtonline.Width+width*0.02";
abanks.get("lbllimit").vw.setLeft((int)((abanks.get("txtonline").vw.getLeft())+(abanks.get("txtonline").vw.getWidth())+(width)*(0.02)));
//BA.debugLine="pnlonlstat.Top=height*0.9-pnlonlstat.Height";
abanks.get("pnlonlstat").vw.setTop((int)((height)*(0.9)-(abanks.get("pnlonlstat").vw.getHeight())));
//BA.debugLine="pnlonlstat.Width=width*0.95";
abanks.get("pnlonlstat").vw.setWidth((int)((width)*(0.95)));
//BA.debugLine="pnlonlstat.CenterX = 50%x";
abanks.get("pnlonlstat").vw.setLeft((int)(((width)*0.5)-(abanks.get("pnlonlstat").vw.getWidth()/2)));
//BA.debugLine="btnonlmaterial.Top=pnlonlstat.Top+scale*2";
abanks.get("btnonlmaterial").vw.setTop((int)((abanks.get("pnlonlstat").vw.getTop())+(scale)*(2.0)));
//BA.debugLine="btnonlmaterial.Left=pnlonlstat.Left+pnlonlstat.Width-scale*2-btnonlmaterial.Width";
abanks.get("btnonlmaterial").vw.setLeft((int)((abanks.get("pnlonlstat").vw.getLeft())+(abanks.get("pnlonlstat").vw.getWidth())-(scale)*(2.0)-(abanks.get("btnonlmaterial").vw.getWidth())));
//BA.debugLine="lblonlmaterial.Top=lblonlanz.Top";
abanks.get("lblonlmaterial").vw.setTop((int)((abanks.get("lblonlanz").vw.getTop())));
//BA.debugLine="lblonlmaterial.Left=stonlanz.Left+stonlanz.Width+scale*2";
abanks.get("lblonlmaterial").vw.setLeft((int)((abanks.get("stonlanz").vw.getLeft())+(abanks.get("stonlanz").vw.getWidth())+(scale)*(2.0)));
//BA.debugLine="btnverwerfen.Top=txtonline.Top+txtonline.Height+height*0.03";
abanks.get("btnverwerfen").vw.setTop((int)((abanks.get("txtonline").vw.getTop())+(abanks.get("txtonline").vw.getHeight())+(height)*0.03));
//BA.debugLine="btnverwerfen.CenterX = 50%x";
abanks.get("btnverwerfen").vw.setLeft((int)(((width)*0.5)-(abanks.get("btnverwerfen").vw.getWidth()/2)));
}
/**
 * Landscape layout that builds a row from left to right: txtonline, then lbllimit at its right
 * edge, then btnverwerfen. The button is stretched so its right edge lands near 98% of width. With
 * width 480, a lbllimit left of 300 and a lbllimit width of 40, the button's left is 344 and its
 * width is (int)(470.4 - 344.8) = 125.
 */
public static void LS_480x320_1(BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map myHashDesignerData, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> abanks, int width, int height, float scale) throws Exception {
//BA.debugLine="scaleAll (0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Same scaling step as in the portrait variant; the explicit setters that follow override it.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(abanks);
//BA.debugLine="tpnlonline.SetLeftAndRight (width*0, width*(1-0))";
abanks.get("tpnlonline").vw.setLeft((int)((width)*0));
// The panel fills the screen edge to edge, and the next lines give it the full height as well.
abanks.get("tpnlonline").vw.setWidth((int)((width)*(1-0)-(width)*0));
//BA.debugLine="tpnlonline.SetTopAndBottom (height*0, height*(1-0))";
abanks.get("tpnlonline").vw.setTop((int)((height)*(0)));
abanks.get("tpnlonline").vw.setHeight((int)((height)*(1-0)-(height)*(0)));
//BA.debugLine="lblonline.Top=height*0.1";
abanks.get("lblonline").vw.setTop((int)((height)*(0.1)));
//BA.debugLine="lblonline.CenterX=width*0.5";
abanks.get("lblonline").vw.setLeft((int)(((width)*0.5)-(abanks.get("lblonline").vw.getWidth()/2)));
//BA.debugLine="txtonline.Left=width*0.05";
abanks.get("txtonline").vw.setLeft((int)((width)*(0.05)));
//BA.debugLine="txtonline.Top=lblonline.Top+lblonline.Height+scale*5";
abanks.get("txtonline").vw.setTop((int)((abanks.get("lblonline").vw.getTop())+(abanks.get("lblonline").vw.getHeight())+(scale)*(5.0)));
//BA.debugLine="lbllimit.Left=txtonline.Left+txtonline.Width";
abanks.get("lbllimit").vw.setLeft((int)((abanks.get("txtonline").vw.getLeft())+(abanks.get("txtonline").vw.getWidth())));
//BA.debugLine="lbllimit.Top=txtonline.Top-scale*5";
abanks.get("lbllimit").vw.setTop((int)((abanks.get("txtonline").vw.getTop())-(scale)*(5.0)));
//BA.debugLine="pnlonlstat.Top=txtonline.Top+txtonline.Height+height*0.05";
abanks.get("pnlonlstat").vw.setTop((int)((abanks.get("txtonline").vw.getTop())+(abanks.get("txtonline").vw.getHeight())+(height)*0.05));
//BA.debugLine="pnlonlstat.Left=width*0.05";
abanks.get("pnlonlstat").vw.setLeft((int)((width)*(0.05)));
//BA.debugLine="pnlonlstat.Width=width*0.65";
abanks.get("pnlonlstat").vw.setWidth((int)((width)*(0.65)));
//BA.debugLine="btnverwerfen.Top=txtonline.Top+height*0.01";
abanks.get("btnverwerfen").vw.setTop((int)((abanks.get("txtonline").vw.getTop())+(height)*0.01));
//BA.debugLine="btnverwerfen.Left=lbllimit.Left+lbllimit.Width+width*0.01";
abanks.get("btnverwerfen").vw.setLeft((int)((abanks.get("lbllimit").vw.getLeft())+(abanks.get("lbllimit").vw.getWidth())+(width)*0.01));
//BA.debugLine="btnverwerfen.Width=width*0.98-(lbllimit.Left+lbllimit.Width+width*0.01)";
abanks.get("btnverwerfen").vw.setWidth((int)((width)*0.98-((abanks.get("lbllimit").vw.getLeft())+(abanks.get("lbllimit").vw.getWidth())+(width)*0.01)));
}
/**
 * Fallback layout that only scales every view and positions nothing itself.
 */
public static void LS_general(BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map myHashDesignerData, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> abanks, int width, int height, float scale) throws Exception {
//BA.debugLine="scaleAll(0.3)";
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// No placement follows, so each view keeps the position and size that scaling gave it.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(abanks);
}
}
