/*
 * Lays out the menu screen by moving and resizing named views held in props, with one method for
 * 320x480 screens, one for 480x320 and a general one. Every method first sets the scale rate to
 * 0.3 and scales all views, then the two sized variants place views one after another. Each
 * placement reads the tops, lefts and sizes already set on other views, so the order of steps is
 * part of the layout. Every name read must be present in props.
 */
package belmetix.app.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_menu{
 /**
  * Builds the column upward from a fixed bottom edge. Each view reads the top of the view below
  * it, so moving a line above the one it depends on would use the old position.
  */
 public static void LS_320x480_1 (BA ba, View rootPanel, LayoutValues LV, Map width_changes, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float sclalex) throws Exception{
LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(props);
// tpnlmenu covers the whole root: at width 320, left is 0 and width is 320*1.0-320*0.0 = 320.
props.get("tpnlmenu").vw.setLeft((int)(width*(0.0)));
props.get("tpnlmenu").vw.setWidth((int)(width*(1.0)-width*(0.0)));
props.get("tpnlmenu").vw.setTop((int)(height*(0.0)));
props.get("tpnlmenu").vw.setHeight((int)(height*(1.0)-height*(0.0)));
// result is not used
BA.NumberToString(((props.get("connection").vw.getTop())-(140))/2.0+40);
// At height 480 the bottom of pnlsprache sits at 408, so its top is 408 minus its own height.
props.get("pnlsprache").vw.setTop((int)(height*(0.85)-props.get("pnlsprache").vw.getHeight()));
props.get("timeset").vw.setTop((int)(((props.get("pnlsprache").vw.getTop())-(height*(0.01)))-props.get("timeset").vw.getHeight()));
props.get("timeset").vw.setLeft(props.get("pnlsprache").vw.getLeft());
// timeset runs from pnlsprache's left edge to 45% of the width, and info runs from 55% to
// pnlsprache's right edge. With width 320, pnlsprache left 20 and width 280, both get 124: 144-20
// and 300-176.
props.get("timeset").vw.setWidth((int)(width*(0.45)-props.get("pnlsprache").vw.getLeft()));
props.get("info").vw.setTop(props.get("timeset").vw.getTop());
props.get("info").vw.setLeft((int)(width*(0.55)));
props.get("info").vw.setWidth((int)((props.get("pnlsprache").vw.getLeft()+props.get("pnlsprache").vw.getWidth())-width*(0.55)));
// Each of these four views goes one percent of the height above the previous one.
props.get("sprachausgabe").vw.setTop((int)(props.get("timeset").vw.getTop()-(height*(0.01))-props.get("sprachausgabe").vw.getHeight()));
props.get("limit").vw.setTop((int)(props.get("sprachausgabe").vw.getTop()-(height*(0.01))-props.get("limit").vw.getHeight()));
props.get("projekt").vw.setTop((int)(props.get("limit").vw.getTop()-(height*(0.01))-props.get("projekt").vw.getHeight()));
props.get("connection").vw.setTop((int)(props.get("projekt").vw.getTop()-(height*(0.01))-props.get("connection").vw.getHeight()));
props.get("imagegeraet").vw.setTop((int)(props.get("connection").vw.getTop()-(height*(0.05))-props.get("imagegeraet").vw.getHeight()));
props.get("imagegeraet").vw.setLeft((int)(width*(0.08)));
// lblname sits inside imagegeraet. For an image 100x80 at left 25, top 50 it gets top 66, width
// 70, height 40 and left 50.
props.get("lblname").vw.setTop((int)(props.get("imagegeraet").vw.getTop()+props.get("imagegeraet").vw.getHeight()/5.0));
props.get("lblname").vw.setWidth((int)(props.get("imagegeraet").vw.getWidth()*70/100.0));
props.get("lblname").vw.setHeight((int)(props.get("imagegeraet").vw.getHeight()/2.0));
props.get("lblname").vw.setLeft((int)(props.get("imagegeraet").vw.getLeft()+props.get("imagegeraet").vw.getWidth()*25/100.0));
((LayoutBuilder.DesignerTextSizeMethod)(props.get("lblname").vw)).setTextSize((float)(12));
props.get("pnlimg").vw.setLeft((int)((props.get("imagegeraet").vw.getLeft())-(10.0)*sclalex));
// pnlimg frames imagegeraet with a margin of 10*sclalex on every side. With sclalex 1.5 and an
// image width of 100, its width is 130.
props.get("pnlimg").vw.setWidth((int)((props.get("imagegeraet").vw.getLeft()+props.get("imagegeraet").vw.getWidth())+(10.0)*sclalex-((props.get("imagegeraet").vw.getLeft())-(10.0)*sclalex)));
props.get("pnlimg").vw.setTop((int)((props.get("imagegeraet").vw.getTop())-(10.0)*sclalex));
props.get("pnlimg").vw.setHeight((int)((props.get("imagegeraet").vw.getTop()+props.get("imagegeraet").vw.getHeight())+(10.0)*sclalex-((props.get("imagegeraet").vw.getTop())-(10.0)*sclalex)));
props.get("bluetooth").vw.setLeft((int)((props.get("pnlimg").vw.getLeft()+props.get("pnlimg").vw.getWidth())+(5.0)*sclalex));
props.get("bluetooth").vw.setTop(props.get("imagegeraet").vw.getTop());
props.get("batteryfa").vw.setTop(props.get("imagegeraet").vw.getTop());
props.get("batteryfa").vw.setLeft(props.get("bluetooth").vw.getLeft()+props.get("bluetooth").vw.getWidth());
// Centres msprache. Its width is halved with integer division before the subtraction.
props.get("msprache").vw.setLeft((int)(width*(0.5)-props.get("msprache").vw.getWidth()/2));
;}
 /**
  * Builds downward from imagegeraet: a full-width connection bar, then a row of three equal
  * columns, then a row of two narrow views and pnlsprache.
  */
 public static void LS_480x320_1 (BA ba, View rootPanel, LayoutValues LV, Map width_changes, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float sclalex) throws Exception{
LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(props);
props.get("tpnlmenu").vw.setLeft((int)(width*(0.0)));
props.get("tpnlmenu").vw.setWidth((int)(width*(1.0)-width*(0.0)));
props.get("tpnlmenu").vw.setTop((int)(height*(0.0)));
props.get("tpnlmenu").vw.setHeight((int)(height*(1.0)-height*(0.0)));
props.get("imagegeraet").vw.setTop((int)(height*(0.32)-props.get("imagegeraet").vw.getHeight()));
props.get("imagegeraet").vw.setLeft((int)(width*(0.25)));
props.get("bluetooth").vw.setLeft((int)(props.get("imagegeraet").vw.getLeft()+props.get("imagegeraet").vw.getWidth()));
props.get("bluetooth").vw.setTop(props.get("imagegeraet").vw.getTop());
props.get("batteryfa").vw.setTop(props.get("imagegeraet").vw.getTop());
props.get("batteryfa").vw.setLeft(props.get("bluetooth").vw.getLeft()+props.get("bluetooth").vw.getWidth());
props.get("connection").vw.setTop((int)(props.get("imagegeraet").vw.getTop()+props.get("imagegeraet").vw.getHeight()+(height*(0.02))));
props.get("connection").vw.setLeft((int)(width*(0.05)));
props.get("connection").vw.setWidth((int)(width*(0.95)-width*(0.05)));
// The left terms cancel, so this is simply the connection width.
double cWidth = (double)(props.get("connection").vw.getLeft()+props.get("connection").vw.getWidth()-props.get("connection").vw.getLeft());
double spaceSize = 10.0*sclalex;
// At width 480, connection spans 24 to 456, so cWidth is 432. With sclalex 1 each column is 144-10
// = 134.
String spaceWidth = BA.NumberToString(cWidth/(double)(3)-spaceSize);
props.get("projekt").vw.setTop((int)(props.get("connection").vw.getTop()+props.get("connection").vw.getHeight()+(height*(0.02))));
props.get("projekt").vw.setLeft((int)(width*(0.05)));
props.get("projekt").vw.setWidth((int)(Double.parseDouble(spaceWidth)));
props.get("info").vw.setTop(props.get("projekt").vw.getTop());
// Columns are spaced 1.5*spaceSize apart. The three lefts become 24, 173 and 322, so the last
// column ends at 456, flush with connection.
props.get("info").vw.setLeft((int)(props.get("projekt").vw.getLeft()+props.get("projekt").vw.getWidth()+spaceSize*1.5));
props.get("info").vw.setWidth((int)(Double.parseDouble(spaceWidth)));
props.get("limit").vw.setTop(props.get("projekt").vw.getTop());
props.get("limit").vw.setLeft((int)(props.get("info").vw.getLeft()+props.get("info").vw.getWidth()+spaceSize*1.5));
props.get("limit").vw.setWidth((int)(Double.parseDouble(spaceWidth)));
props.get("timeset").vw.setLeft((int)(width*(0.05)));
props.get("timeset").vw.setTop((int)(props.get("limit").vw.getTop()+props.get("limit").vw.getHeight()+(height*(0.02))));
// timeset and sprachausgabe each get half a column. The gap between them is 2% of the height.
props.get("timeset").vw.setWidth((int)(Double.parseDouble(spaceWidth)/(double)(2)));
props.get("sprachausgabe").vw.setTop(props.get("timeset").vw.getTop());
props.get("sprachausgabe").vw.setLeft((int)(props.get("timeset").vw.getLeft()+props.get("timeset").vw.getWidth()+height*(0.02)));
props.get("sprachausgabe").vw.setWidth((int)(Double.parseDouble(spaceWidth)/(double)(2)));
// The bottom of pnlsprache is aligned with the bottom of timeset.
props.get("pnlsprache").vw.setTop((int)(props.get("timeset").vw.getTop()+props.get("timeset").vw.getHeight()-props.get("pnlsprache").vw.getHeight()));
props.get("pnlsprache").vw.setLeft((int)(props.get("sprachausgabe").vw.getLeft()+props.get("sprachausgabe").vw.getWidth()+height*(0.02)));
// The width stretches pnlsprache from its left edge to limit's right edge.
props.get("pnlsprache").vw.setWidth((int)((props.get("limit").vw.getLeft()+props.get("limit").vw.getWidth())-(props.get("sprachausgabe").vw.getLeft()+props.get("sprachausgabe").vw.getWidth()+height*(0.02))));

}
 /**
  * Applies only the common scaling and does not move any view.
  */
 public static void LS_general (BA ba, View rootPanel, LayoutValues LV, Map width_changes, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float sclalex) throws Exception{
LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(props);

}
}
