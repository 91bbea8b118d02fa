/*
 * Lays out the views of one screen for two screen-size variants and a general case, by setting
 * left, top, width and height on views looked up by name in the views map. Each variant method
 * computes positions from the passed width, height and scale and from geometry already set on
 * other views, so later statements depend on earlier ones and reordering changes the result.
 * LS_general calls scaleAll on the whole map, which neither variant method does. Any name absent
 * from the map makes get return null and the following .vw access throws NullPointerException.
 */
package belmetix.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds only static methods that take the view map and screen metrics and mutate the views; it
 * keeps no state of its own.
 */
public class LS_werte {
/**
 * Arranges the views for a portrait-sized screen, where most controls are stacked vertically and
 * centred across the width; the double results are cast to int, which truncates, so an edge at 8.9
 * becomes 8.
 */
public static void LS_320x480_1(BA parent, View pv, LayoutValues lv, Map currentkeymap, Map<String,LayoutBuilder.ViewWrapperAndAnchor>   views, int width, int height, float scale) throws Exception {

  anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);

	// The factors 0 and 1 make tpnlwerte cover the whole area: left 0, width equal to width, top
	// 0, height equal to height.
	views.get("tpnlwerte").vw.setLeft((int)((width)*0d*1d));
	views.get("tpnlwerte").vw.setWidth((int)(((width)*1d)-(width)*0d));
	views.get("tpnlwerte").vw.setTop((int)((height)*0d));
	views.get("tpnlwerte").vw.setHeight((int)(((height)*1d)-(height)*0d));

	// Aligns txtmenu's right edge with the right edge of the area, using its current width; txtpic
	// below relies on this left being set first.
	views.get("txtmenu").vw.setLeft((int)((width)*1d-views.get("txtmenu").vw.getWidth()));   
	views.get("txtmenu").vw.setTop((int)(height*0.01d));

	// txtpic left of txtmenu
	views.get("txtpic").vw.setLeft((int)(views.get("txtmenu").vw.getLeft()-views.get("txtpic").vw.getWidth()));
  views.get("txtpic").vw.setTop((int)(height*0.01d));

  // Height must be set before the next line, which derives the top from it; with height 480 and
  // scale 1, height is 120 and top is 432 - 120 = 312, so the bottom sits at 90% of the height.
  views.get("pnlstat").vw.setHeight((int)(scale*120d));
	views.get("pnlstat").vw.setTop((int)(height*0.90d-(views.get("pnlstat").vw.getHeight())));
	views.get("pnlstat").vw.setWidth((int)(width*0.95d));
	// Centres the panel horizontally; with width 320, its width is 304 and left is 160 - 152 = 8.
	views.get("pnlstat").vw.setLeft((int)(width*0.5d-(views.get("pnlstat").vw.getWidth()/2)));

	views.get("btnspeicher").vw.setLeft((int)(views.get("pnlstat").vw.getLeft()));
	views.get("btnspeicher").vw.setTop((int)(height*0.1d));
	views.get("btnspnr").vw.setLeft((int)(views.get("btnspeicher").vw.getLeft()+views.get("btnspeicher").vw.getWidth()+2d*scale));
	// Bottom-aligns btnspnr with btnspeicher by subtracting its own height from btnspeicher's
	// bottom.
	views.get("btnspnr").vw.setTop((int)(views.get("btnspeicher").vw.getTop()+views.get("btnspeicher").vw.getHeight()-views.get("btnspnr").vw.getHeight()));

// btnonline
	views.get("btnonline").vw.setTop((int)(views.get("btnspeicher").vw.getTop()));
	views.get("btnonline").vw.setLeft((int)(views.get("btnspnr").vw.getLeft()+views.get("btnspnr").vw.getWidth()+5d*scale));

	views.get("pnlimport").vw.setLeft((int)(width*0.35d));
	views.get("pnlimport").vw.setTop((int)(height*0.2d));

  // Puts btndeltab's right edge flush with pnlstat's right edge, so pnlstat's width and left must
  // already be set.
  views.get("btndeltab").vw.setLeft((int)(views.get("pnlstat").vw.getLeft()+views.get("pnlstat").vw.getWidth()-views.get("btndeltab").vw.getWidth()));
	views.get("btndeltab").vw.setTop((int)(views.get("btnspeicher").vw.getTop()+views.get("btnspeicher").vw.getHeight()+5d*scale));
    
	views.get("txtspeicher").vw.setLeft((int)(views.get("pnlstat").vw.getLeft()));
	// Stretches txtspeicher from pnlstat's left edge to 5*scale before btndeltab.
	views.get("txtspeicher").vw.setWidth((int)(views.get("btndeltab").vw.getLeft()-5d*scale-views.get("pnlstat").vw.getLeft()));
	views.get("txtspeicher").vw.setTop((int)(views.get("btnspeicher").vw.getTop()+views.get("btnspeicher").vw.getHeight()+10d*scale));
    
 	// Starts tabdata 5*scale above txtspeicher's bottom, so the two overlap slightly.
 	views.get("tabdata").vw.setTop((int)(views.get("txtspeicher").vw.getTop()+views.get("txtspeicher").vw.getHeight()-5d*scale));
	views.get("tabdata").vw.setWidth((int)(width*0.95d));
	views.get("tabdata").vw.setLeft((int)(width*0.5d-(views.get("tabdata").vw.getWidth()/2)));
	// Fills the space down to 10*scale above pnlstat's top; if pnlstat's top were above tabdata's
	// top, the height would be negative.
	views.get("tabdata").vw.setHeight((int)(views.get("pnlstat").vw.getTop()-views.get("tabdata").vw.getTop()-10d*scale));

	// Places btnakt inside pnlstat, inset 3*scale from its right and top edges; btnmaterial is
	// then chained to its left.
	views.get("btnakt").vw.setLeft((int)(views.get("pnlstat").vw.getLeft()+views.get("pnlstat").vw.getWidth()-3d*scale-views.get("btnakt").vw.getWidth()));
	views.get("btnakt").vw.setTop((int)(views.get("pnlstat").vw.getTop()+3d*scale));

	views.get("btnmaterial").vw.setLeft((int)(views.get("btnakt").vw.getLeft()-3d*scale-views.get("btnmaterial").vw.getWidth()));
	views.get("btnmaterial").vw.setTop((int)views.get("btnakt").vw.getTop());

	views.get("lblwait").vw.setTop((int)(height*0.4d));
	views.get("lblwait").vw.setWidth((int)(width*0.8d));
	views.get("lblwait").vw.setLeft((int)(width*0.5d-(views.get("lblwait").vw.getWidth()/2)));
	// Bottom-aligns labelprogress 3*scale above lblwait's bottom edge.
	views.get("labelprogress").vw.setTop((int)(views.get("lblwait").vw.getTop()+views.get("lblwait").vw.getHeight()-3d*scale-views.get("labelprogress").vw.getHeight()));
	views.get("labelprogress").vw.setLeft((int) (views.get("lblwait").vw.getLeft()+3d*scale));
	views.get("labelprogress").vw.setWidth((int)(views.get("lblwait").vw.getWidth()-10d*scale));

}
/**
 * Arranges the views for a landscape-sized screen, with tabdata on the left and pnlstat in a
 * column on the right.
 */
public static void LS_480x320_1(BA parent, View pv, LayoutValues lv, Map currentkeymap, Map<String,LayoutBuilder.ViewWrapperAndAnchor>   views, int width, int height, float scale) throws Exception {

  anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);

	views.get("tpnlwerte").vw.setLeft((int)((width)*0d*1d));
	views.get("tpnlwerte").vw.setWidth((int)(((width)*1d)-(width)*0d));
	views.get("tpnlwerte").vw.setTop((int)((height)*0d));
	views.get("tpnlwerte").vw.setHeight((int)(((height)*1d)-(height)*0d));

	views.get("txtmenu").vw.setLeft((int)((width)*1d-(views.get("txtmenu").vw.getWidth())));
	views.get("txtmenu").vw.setTop((int)(height*0.01d));
    
	views.get("btnspeicher").vw.setLeft((int)(width*0.01d));
	views.get("btnspeicher").vw.setTop((int)(height*0.1d));
	views.get("btnspnr").vw.setLeft((int)(views.get("btnspeicher").vw.getLeft()+views.get("btnspeicher").vw.getWidth()+2d*scale));
	views.get("btnspnr").vw.setTop((int)(views.get("btnspeicher").vw.getTop()+views.get("btnspeicher").vw.getHeight()-views.get("btnspnr").vw.getHeight()));

// btnonline
	views.get("btnonline").vw.setTop((int)(views.get("btnspeicher").vw.getTop()));
	views.get("btnonline").vw.setLeft((int)(views.get("txtspeicher").vw.getLeft()+views.get("txtspeicher").vw.getWidth()+5d*scale));

	views.get("txtspeicher").vw.setLeft((int)(views.get("btnspeicher").vw.getLeft()));
	views.get("txtspeicher").vw.setTop((int)(views.get("btnspeicher").vw.getTop()+views.get("btnspeicher").vw.getHeight()+5d*scale));

  views.get("pnlstat").vw.setWidth((int)(scale*135d));
	// Puts pnlstat's right edge at 99% of the width; with width 480 and scale 1, its width is 135
	// and left is (int)(475.2 - 135) = 340.
	views.get("pnlstat").vw.setLeft((int)(width*0.99d-(views.get("pnlstat").vw.getWidth())));

  views.get("txtfilename").vw.setTop((int)(views.get("txtspeicher").vw.getTop()+views.get("txtspeicher").vw.getHeight()-views.get("txtfilename").vw.getHeight()));
	views.get("txtfilename").vw.setLeft((int)(views.get("btnonline").vw.getLeft()+views.get("btnonline").vw.getWidth()+10d*scale));

	views.get("pnlimport").vw.setLeft((int)(width*0.35d));
	views.get("pnlimport").vw.setTop((int)(height*0.2d));

	views.get("tabdata").vw.setTop((int)(views.get("txtspeicher").vw.getTop()+views.get("txtspeicher").vw.getHeight()-10d*scale));
	// Extends tabdata down to 90% of the height, measured from txtspeicher's bottom rather than
	// from tabdata's own top.
	views.get("tabdata").vw.setHeight((int)(height*0.9d-(views.get("txtspeicher").vw.getTop()+views.get("txtspeicher").vw.getHeight())));
	views.get("tabdata").vw.setLeft((int)(width*0.01d));
	// Leaves tabdata a 2% gap before pnlstat; with pnlstat left 340 and width 480, the width is
	// (int)(340 - 14.4) = 325.
	views.get("tabdata").vw.setWidth((int)(views.get("pnlstat").vw.getLeft()-width*0.03d));
	// Bottom-aligns pnlstat with tabdata, so it must follow the tabdata height set above.
	views.get("pnlstat").vw.setTop((int)(views.get("tabdata").vw.getTop()+views.get("tabdata").vw.getHeight()-views.get("pnlstat").vw.getHeight()));

	// Width runs from tabdata's left to 1% of the width before pnlstat: 340 - 4 - 4.8 gives 331.
	views.get("txtspeicher").vw.setWidth((int)(views.get("pnlstat").vw.getLeft()-views.get("tabdata").vw.getLeft()-(width*0.01d)));
	
  views.get("btndeltab").vw.setLeft((int)(views.get("txtspeicher").vw.getLeft()+views.get("txtspeicher").vw.getWidth()+5d*scale));
	views.get("btndeltab").vw.setTop((int)views.get("txtspeicher").vw.getTop());

	views.get("btnakt").vw.setLeft((int)(views.get("btndeltab").vw.getLeft()+views.get("btndeltab").vw.getWidth()+5d*scale));
	views.get("btnakt").vw.setTop((int)views.get("txtspeicher").vw.getTop());

	// Drops lblwait 30*scale below tabdata's top; the progress label is then put 20*scale above
	// lblwait's bottom with the same left and width.
	views.get("lblwait").vw.setTop((int)(views.get("tabdata").vw.getTop()+30d*scale));
	views.get("lblwait").vw.setWidth((int)(width*0.8d));
	views.get("lblwait").vw.setLeft((int)(width*0.5d-(views.get("lblwait").vw.getWidth()/2)));
	views.get("labelprogress").vw.setTop((int)(views.get("lblwait").vw.getTop()+views.get("lblwait").vw.getHeight()-20d*scale));
	views.get("labelprogress").vw.setLeft((int) (views.get("lblwait").vw.getLeft()));
	views.get("labelprogress").vw.setWidth((int)(views.get("lblwait").vw.getWidth()));

}
/**
 * Sets the same scale rate as the variant methods and applies scaleAll to every view in the map.
 */
public static void LS_general(BA parent, View pv, LayoutValues lv, Map currentkeymap, Map<String,LayoutBuilder.ViewWrapperAndAnchor>   views, int width, int height, float scale) throws Exception {
  anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
  anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
  }
}
