/*
 * Positions the views of a project screen by setting pixel bounds on entries of the views map,
 * each looked up by name. Two variant methods place the same set of views, one for a tall screen
 * and one for a wide screen. A third method, LS_general, only applies library scaling to the whole
 * map. Within each variant, most views are placed relative to the bounds of views set earlier, so
 * the order of statements matters: a view must be placed before any later line reads its top,
 * left, width or height.
 */
package belmetix.app.designerscripts;

import android.view.View;

import java.util.Map;

public class LS_projekt {
// Portrait variant: positions are relative to the given width and height.
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map prefs,
	final Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, final int width,
	final int height, final float scale) throws Exception{
// The same rate is set at the start of every method here, before any view is touched.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Each (0+width)*0.0 or (0+height)*0.0 term is zero, so tpnlprojekt gets left and top 0 and the
// full width and height.
views.get("tpnlprojekt").vw.setLeft((int)((0+width)*0.0));
views.get("tpnlprojekt").vw.setWidth((int)(width-(0+width)*0.0));
views.get("tpnlprojekt").vw.setTop((int)((0+height)*0.0));
views.get("tpnlprojekt").vw.setHeight((int)(height-(0+height)*0.0));
views.get("projekttext").vw.setLeft((int)((0+width)*0.1));
views.get("projekttext").vw.setWidth((int)(width*0.9-(0+width)*0.1));
views.get("projekttext").vw.setLeft((int)((0+width)*0.5-views.get("projekttext").vw.getWidth()/2));
views.get("projekttext").vw.setTop((int)((0+height)*0.15));
views.get("lblprojektname").vw.setTop((int)((views.get("projekttext").vw.getTop()+views.get("projekttext").vw.getHeight())+(0+height)*0.02));
views.get("lblprojektname").vw.setLeft(views.get("projekttext").vw.getLeft());
// Bottom-aligns txtprojektname with lblprojektname by subtracting its own height from the label's
// bottom.
views.get("txtprojektname").vw.setTop((int)((views.get("lblprojektname").vw.getTop()+views.get("lblprojektname").vw.getHeight())-views.get("txtprojektname").vw.getHeight()));
// Right-aligns txtprojektname with the right edge of projekttext.
views.get("txtprojektname").vw.setLeft((int)((views.get("projekttext").vw.getLeft()+views.get("projekttext").vw.getWidth())-views.get("txtprojektname").vw.getWidth()));
views.get("btnkamera").vw.setTop((int)((views.get("lblprojektname").vw.getTop()+views.get("lblprojektname").vw.getHeight())+(0+height)*0.01));
views.get("btnkamera").vw.setLeft((int)((0+width)*0.1));
views.get("pic").vw.setTop(views.get("btnkamera").vw.getTop());
// Puts the right edge of pic at 90% of the width.
views.get("pic").vw.setLeft((int)(width*0.9-views.get("pic").vw.getWidth()));
// Bottom-aligns btnpic with pic.
views.get("btnpic").vw.setTop((int)((views.get("pic").vw.getTop()+views.get("pic").vw.getHeight())-views.get("btnpic").vw.getHeight()));
views.get("btnpic").vw.setLeft((int)((0+width)*0.1));
// pnlpic starts at the label's top-left corner and is made square. Its side is 80% of the width,
// so width 320 gives 256 by 256, and the height is read back from the width just set.
views.get("pnlpic").vw.setTop(views.get("lblprojektname").vw.getTop());
views.get("pnlpic").vw.setLeft(views.get("lblprojektname").vw.getLeft());
views.get("pnlpic").vw.setWidth((int)(width*0.8));
views.get("pnlpic").vw.setHeight(views.get("pnlpic").vw.getWidth());
// Ends 5 scaled units above the top of btnpic.
views.get("btndel").vw.setTop((int)(views.get("btnpic").vw.getTop()-5d*scale-views.get("btndel").vw.getHeight()));
views.get("btndel").vw.setLeft(views.get("btnkamera").vw.getLeft());
// Bottom-aligns btndrehen with btndel.
views.get("btndrehen").vw.setTop((int)((views.get("btndel").vw.getTop()+views.get("btndel").vw.getHeight())-views.get("btndrehen").vw.getHeight()));
// Places the right edge of btndrehen 10 scaled units left of pic.
views.get("btndrehen").vw.setLeft((int)((views.get("pic").vw.getLeft()-10d*scale)-views.get("btndrehen").vw.getWidth()));
views.get("btnletztesbild").vw.setLeft(views.get("pnlpic").vw.getLeft());
// The expression reduces to the width of pnlpic, so the button spans exactly the same columns.
views.get("btnletztesbild").vw.setWidth((int)((views.get("pnlpic").vw.getLeft()+views.get("pnlpic").vw.getWidth())-views.get("pnlpic").vw.getLeft()));
views.get("btnletztesbild").vw.setTop((int)((views.get("pic").vw.getTop()+views.get("pic").vw.getHeight())+(0+height)*0.01));
views.get("pnlfreitext").vw.setLeft((int)((0+width)*0.1));
views.get("pnlfreitext").vw.setWidth((int)(width*0.9-(0+width)*0.1));
views.get("pnlfreitext").vw.setTop((int)((views.get("btnletztesbild").vw.getTop()+views.get("btnletztesbild").vw.getHeight())+(0+height)*0.01));
views.get("pnlfreitext").vw.setHeight((int)(height*0.83-((views.get("btnletztesbild").vw.getTop()+views.get("btnletztesbild").vw.getHeight())+(0+height)*0.01)));
// freitext is set to left 0 and top 0 with the same size as pnlfreitext.
views.get("freitext").vw.setLeft((int)(0));
views.get("freitext").vw.setTop((int)(0));
views.get("freitext").vw.setHeight((int)(views.get("pnlfreitext").vw.getHeight()));
views.get("freitext").vw.setWidth((int)(views.get("pnlfreitext").vw.getWidth()));
// Centres waitp horizontally and places its vertical centre at 70% of the height.
views.get("waitp").vw.setLeft((int)((0+width)*0.5-views.get("waitp").vw.getWidth()/2));
views.get("waitp").vw.setTop((int)((0+height)*0.7-views.get("waitp").vw.getHeight()/2));
// btnclose and btnsave have their bottom edge at 90% of the height, with 10% side margins.
views.get("btnclose").vw.setTop((int)((0+height)*0.9-views.get("btnclose").vw.getHeight()));
views.get("btnclose").vw.setLeft((int)((0+width)*0.1));
views.get("btnsave").vw.setTop((int)((0+height)*0.9-views.get("btnsave").vw.getHeight()));
views.get("btnsave").vw.setLeft((int)(width*0.9-views.get("btnsave").vw.getWidth()));
views.get("lblkeinbild").vw.setWidth((int)(views.get("pic").vw.getWidth()));
views.get("lblkeinbild").vw.setLeft((int)(views.get("pic").vw.getLeft()));
// The top sits at pic's vertical midpoint minus 10. The 2d divisor makes the halving
// floating-point before the int cast.
views.get("lblkeinbild").vw.setTop((int)(views.get("pic").vw.getTop()+(views.get("pic").vw.getHeight()/2d-10)));
return;
}
// Landscape variant: positions are relative to the given width and height.
public static void LS_480x320_1(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map prefs,
	final Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, final int width,
	final int height, final float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("tpnlprojekt").vw.setLeft((int)((0+width)*0.0));
views.get("tpnlprojekt").vw.setWidth((int)(width-(0+width)*0.0));
views.get("tpnlprojekt").vw.setTop((int)((0+height)*0.0));
views.get("tpnlprojekt").vw.setHeight((int)(height-(0+height)*0.0));
// The bottom buttons are placed first because pic and freitext are sized from them below. Their
// bottom edge is at 95% of the height, with 5% side margins.
views.get("btnclose").vw.setTop((int)((0+height)*0.95-views.get("btnclose").vw.getHeight()));
views.get("btnclose").vw.setLeft((int)((0+width)*0.05));
views.get("btnsave").vw.setTop((int)((0+height)*0.95-views.get("btnsave").vw.getHeight()));
views.get("btnsave").vw.setLeft((int)((0+width)*0.95-views.get("btnsave").vw.getWidth()));
views.get("projekttext").vw.setLeft((int)((0+width)*0.5-views.get("projekttext").vw.getWidth()/2));
views.get("projekttext").vw.setTop((int)((0+height)*0.15));
views.get("lblprojektname").vw.setTop((int)((views.get("projekttext").vw.getTop()+views.get("projekttext").vw.getHeight())+(0+height)*0.02));
views.get("lblprojektname").vw.setLeft((int)((0+width)*0.05));
views.get("txtprojektname").vw.setTop(views.get("lblprojektname").vw.getTop());
// Starts 1% of the width to the right of the label and copies the label's top and height.
views.get("txtprojektname").vw.setLeft((int)((views.get("lblprojektname").vw.getLeft()+views.get("lblprojektname").vw.getWidth())+(0+width)*0.01));
views.get("txtprojektname").vw.setHeight(views.get("lblprojektname").vw.getHeight());
// btnpic and then btnkamera are stacked under the label with a 1% height gap. Both share the
// label's left edge and height.
views.get("btnpic").vw.setTop((int)((views.get("lblprojektname").vw.getTop()+views.get("lblprojektname").vw.getHeight())+(0+height)*0.01));
views.get("btnpic").vw.setLeft((int)(views.get("lblprojektname").vw.getLeft()));
views.get("btnpic").vw.setHeight(views.get("lblprojektname").vw.getHeight());
views.get("btnkamera").vw.setTop((int)((views.get("btnpic").vw.getTop()+views.get("btnpic").vw.getHeight())+(0+height)*0.01));
views.get("btnkamera").vw.setLeft((int)(views.get("lblprojektname").vw.getLeft()));
views.get("btnkamera").vw.setHeight(views.get("lblprojektname").vw.getHeight());
views.get("pic").vw.setTop(views.get("btnpic").vw.getTop());
views.get("pic").vw.setLeft((int)(views.get("txtprojektname").vw.getLeft()));
views.get("pic").vw.setHeight((int)((views.get("btnclose").vw.getTop()+views.get("btnclose").vw.getHeight())-views.get("btnpic").vw.getTop()));
views.get("pic").vw.setWidth((int)(views.get("pic").vw.getHeight()));
views.get("btndel").vw.setTop((int)((views.get("btnkamera").vw.getTop()+views.get("btnkamera").vw.getHeight())+(0+height)*0.01));
views.get("btndel").vw.setLeft((int)(views.get("btnkamera").vw.getLeft()));
views.get("btndrehen").vw.setTop((int)(views.get("btndel").vw.getTop()));
// Right-aligns btndrehen with btnkamera on the same row as btndel.
views.get("btndrehen").vw.setLeft((int)((views.get("btnkamera").vw.getLeft()+views.get("btnkamera").vw.getWidth())-views.get("btndrehen").vw.getWidth()));
// freitext fills the area from 1% right of pic to the right edge of btnsave, and from 1% below the
// label down to the top of btnsave.
views.get("freitext").vw.setLeft((int)(views.get("pic").vw.getLeft()+views.get("pic").vw.getWidth()+(0+width)*0.01));
views.get("freitext").vw.setWidth((int)((views.get("btnsave").vw.getLeft()+views.get("btnsave").vw.getWidth())-((views.get("pic").vw.getLeft()+views.get("pic").vw.getWidth())+(0+width)*0.01)));
views.get("freitext").vw.setTop((int)((views.get("lblprojektname").vw.getTop()+views.get("lblprojektname").vw.getHeight())+(0+height)*0.01));
views.get("freitext").vw.setHeight((int)((views.get("btnsave").vw.getTop())-((views.get("lblprojektname").vw.getTop()+views.get("lblprojektname").vw.getHeight())+(0+height)*0.01)));
// The width is freitext's width minus 1% of the width. For width 480 that takes 4.8 off, truncated
// by the int cast.
views.get("btnletztesbild").vw.setWidth((int)((views.get("freitext").vw.getLeft()+views.get("freitext").vw.getWidth())-((views.get("freitext").vw.getLeft())+(0+width)*0.01)));
// Shares a row with txtprojektname and freitext's left edge.
views.get("btnletztesbild").vw.setTop(views.get("txtprojektname").vw.getTop());
views.get("btnletztesbild").vw.setLeft((int)(views.get("freitext").vw.getLeft()));
// pnlpic is given exactly the bounds of pic.
views.get("pnlpic").vw.setTop(views.get("pic").vw.getTop());
views.get("pnlpic").vw.setLeft(views.get("pic").vw.getLeft());
views.get("pnlpic").vw.setWidth(views.get("pic").vw.getWidth());
views.get("pnlpic").vw.setHeight(views.get("pic").vw.getHeight());
return;
}
/**
 * Does no per-view placement; it sets the rate and passes the whole views map to scaleAll.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map prefs,
	final Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, final int width,
	final int height, final float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
return;
}
}
