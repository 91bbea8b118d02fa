/*
 * Lays out one screen's views for the B4A layout builder. Each method gets a map from view name to
 * wrapped view, plus the available width and height in pixels and a scale factor, and then sets
 * left, top, width and height directly. LS_320x480_1 stacks the controls vertically, with the
 * square picture panel under a full-width text view. LS_480x320_1 sets the square panel at the
 * left and places the other controls to its right. Statements run in order and many read geometry
 * written by earlier ones, so reordering them changes the result.
 */
package belmetix.app.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

public class LS_pic {
/**
 * Fixes the controls at the bottom first (pnlmesswert, then the buttons and labels above it), and
 * sizes the square pnlpic from the height left over.
 */
public static void LS_320x480_1 (BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues LV, Map itemdesignerscalefactor, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> viewTags, int width, int height, float scale) throws Exception{
// The rate is set before scaleAll so that the scaling step uses 0.3; any size not set below keeps
// its scaled value.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(viewTags);
// Percent values use the form (p/100*100)*size/100, which is p% of size; here 0% left and 100%
// width make tpnlpic fill the screen.
viewTags.get("tpnlpic").vw.setLeft((int)((0d / 100 * 100)*width / 100));
viewTags.get("tpnlpic").vw.setWidth((int)((100d - 0d / 100 * 100)*width / 100));
viewTags.get("tpnlpic").vw.setTop((int)((0d / 100 * 100)*height / 100));
viewTags.get("tpnlpic").vw.setHeight((int)((100d - 0d / 100 * 100)*height / 100));
// For height 480 and width 320, pictext gets top 48, width 288 and left 16.
viewTags.get("pictext").vw.setTop((int)((10d / 100 * 100)*height / 100));
viewTags.get("pictext").vw.setWidth((int)((90d / 100 * 100)*width / 100));
viewTags.get("pictext").vw.setLeft((int)((5d / 100 * 100)*width / 100));
viewTags.get("pnlmesswert").vw.setLeft((int)(viewTags.get("pictext").vw.getLeft()) );
// The left terms cancel, so pnlmesswert takes exactly pictext's width.
viewTags.get("pnlmesswert").vw.setWidth((int)(viewTags.get("pictext").vw.getLeft() + viewTags.get("pictext").vw.getWidth()-viewTags.get("pictext").vw.getLeft()));
// Anchors pnlmesswert's bottom 50*scale above 99% of the height; for height 480, scale 1 and panel
// height 100, top = 475.2-50-100 → 325.
viewTags.get("pnlmesswert").vw.setTop((int)(99d / 100 * height - (scale * 50d) - viewTags.get("pnlmesswert").vw.getHeight()));
// Two equal buttons share pnlmesswert's width with a 3%-of-width gap; for widths 288 and 320,
// (288-9.6)/2 → 139 each.
viewTags.get("picclearpic").vw.setWidth((int)((viewTags.get("pnlmesswert").vw.getWidth()-3d / 100 *width) / 2));
viewTags.get("picclearpic").vw.setLeft((int)(viewTags.get("pictext").vw.getLeft()) );
// picclearpic sits 1% of height above pnlmesswert; picsave and lblfontsize then stack upward from
// it.
viewTags.get("picclearpic").vw.setTop((int)(viewTags.get("pnlmesswert").vw.getTop()-1d / 100 * height-viewTags.get("picclearpic").vw.getHeight()));
viewTags.get("picsave").vw.setWidth((int)(viewTags.get("picclearpic").vw.getWidth()) );
viewTags.get("picsave").vw.setLeft((int)(viewTags.get("picclearpic").vw.getLeft()+viewTags.get("picclearpic").vw.getWidth() + 3d / 100 * width));
viewTags.get("picsave").vw.setTop((int)(viewTags.get("picclearpic").vw.getTop()) );
viewTags.get("lblfontsize").vw.setLeft((int)(viewTags.get("pictext").vw.getLeft()) );
viewTags.get("lblfontsize").vw.setTop((int)(viewTags.get("picsave").vw.getTop()-1d / 100 * height-viewTags.get("lblfontsize").vw.getHeight()));
viewTags.get("btnfontsize").vw.setLeft((int)(viewTags.get("lblfontsize").vw.getLeft()+viewTags.get("lblfontsize").vw.getWidth() + 2d / 100 * width));
viewTags.get("btnfontsize").vw.setTop((int)(viewTags.get("lblfontsize").vw.getTop()) );
viewTags.get("pnlpic").vw.setWidth((int)(viewTags.get("tpnlpic").vw.getHeight()-(viewTags.get("pnlmesswert").vw.getHeight() + 2*viewTags.get("picsave").vw.getHeight() + viewTags.get("pictext").vw.getHeight() + 25d / 100 * height)));
viewTags.get("pnlpic").vw.setTop((int)(viewTags.get("pictext").vw.getTop()+viewTags.get("pictext").vw.getHeight()+1d / 100 * height));
viewTags.get("pnlpic").vw.setHeight((int)(viewTags.get("pnlpic").vw.getWidth()) );
viewTags.get("pnlpic").vw.setLeft((int)(5d / 100 * width) );
// The slider leaves room below it for two buttons of btnwhite's height, and its right edge matches
// pictext's right edge.
viewTags.get("ascolorslider1").vw.setHeight((int)(viewTags.get("pnlpic").vw.getHeight()-2*viewTags.get("btnwhite").vw.getHeight()));
viewTags.get("ascolorslider1").vw.setTop((int)(viewTags.get("pnlpic").vw.getTop()) );
viewTags.get("ascolorslider1").vw.setWidth((int)(viewTags.get("btnblack").vw.getWidth()) );
viewTags.get("ascolorslider1").vw.setLeft((int)(viewTags.get("pictext").vw.getLeft()+viewTags.get("pictext").vw.getWidth()-viewTags.get("ascolorslider1").vw.getWidth()));
// btnwhite and btnblack stack under the slider with 3*scale gaps, right-aligned to it.
viewTags.get("btnwhite").vw.setTop((int)(viewTags.get("ascolorslider1").vw.getTop()+viewTags.get("ascolorslider1").vw.getHeight() + 3d * scale));
viewTags.get("btnwhite").vw.setLeft((int)(viewTags.get("ascolorslider1").vw.getLeft()

+viewTags.get("ascolorslider1").vw.getWidth()-viewTags.get("btnwhite").vw.getWidth()));
viewTags.get("btnblack").vw.setTop((int)(viewTags.get("btnwhite").vw.getTop()+viewTags.get("btnwhite").vw.getHeight() + 3d * scale));
viewTags.get("btnblack").vw.setLeft((int)(viewTags.get("ascolorslider1").vw.getLeft()

+viewTags.get("ascolorslider1").vw.getWidth()-viewTags.get("btnblack").vw.getWidth()));
viewTags.get("lblusecolor").vw.setLeft((int)(viewTags.get("btnblack").vw.getLeft()

+viewTags.get("btnblack").vw.getWidth()-viewTags.get("lblusecolor").vw.getWidth()));
viewTags.get("lblusecolor").vw.setTop((int)(viewTags.get("lblfontsize").vw.getTop()

+viewTags.get("lblfontsize").vw.getHeight()- viewTags.get("lblusecolor").vw.getHeight()));
viewTags.get("lblusecolor").vw.setHeight((int)(viewTags.get("lblfontsize").vw.getHeight()) );
// Width is set equal to height, making the colour swatch square.
viewTags.get("lblusecolor").vw.setWidth((int)(viewTags.get("lblusecolor").vw.getHeight()) );
// waitp spans from 20% to 80% of the width; for width 320 that is left 64 and width 192.
viewTags.get("waitp").vw.setLeft((int)(20d / 100 * width) );
viewTags.get("waitp").vw.setWidth((int)(80d / 100 * width-20d / 100 * width));
viewTags.get("waitp").vw.setHeight((int)(100d * scale));
// vertical gap that spreads btnverwerfen and picok evenly inside pnlmesswert
String verwphoek =  BA.NumberToString(((viewTags.get("pnlmesswert").vw.getHeight() - (viewTags.get("btnverwerfen").vw.getHeight() + viewTags.get("picok").vw.getHeight()))/3d));viewTags.get("btnverwerfen").vw.setTop((int)(Double.parseDouble(verwphoek)) );
// btnverwerfen's right edge sits 10% of width inside pnlmesswert's right edge; its top is the gap
// alone, with no panel offset added.
viewTags.get("btnverwerfen").vw.setLeft((int)(viewTags.get("pnlmesswert").vw.getLeft() +
	viewTags.get("pnlmesswert").vw.getWidth()-10d / 100 * width-viewTags.get("btnverwerfen").vw.getWidth()));
// Adds the same gap again below btnverwerfen; for panel height 100 and two 30-pixel buttons, the
// gap is 13.33, so the tops are 13 and 13+30+13.33 → 56.
viewTags.get("picok").vw.setTop((int)(viewTags.get("btnverwerfen").vw.getTop()

+viewTags.get("btnverwerfen").vw.getHeight()+Double.parseDouble(verwphoek)));
viewTags.get("picok").vw.setLeft((int)(viewTags.get("btnverwerfen").vw.getLeft()

+viewTags.get("btnverwerfen").vw.getWidth()-viewTags.get("picok").vw.getWidth()));
}
/**
 * Uses pnlpic as the anchor: its width is a fixed share of the screen width and the other controls
 * are placed by its edges.
 */
public static void LS_480x320_1 (BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues LV, Map itemdesignerscalefactor, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> viewTags, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(viewTags);
viewTags.get("tpnlpic").vw.setLeft((int)((0d / 100 * 100)*width / 100));
viewTags.get("tpnlpic").vw.setWidth((int)((100d - 0d / 100 * 100)*width / 100));
viewTags.get("tpnlpic").vw.setTop((int)((0d / 100 * 100)*height / 100));
viewTags.get("tpnlpic").vw.setHeight((int)((100d - 0d / 100 * 100)*height / 100));
viewTags.get("pictext").vw.setTop((int)((10d / 100 * 100)*height / 100));
viewTags.get("pictext").vw.setWidth((int)((50d / 100 * 100)*width / 100));
viewTags.get("pictext").vw.setLeft((int)((5d / 100 * 100)*width / 100));
viewTags.get("pnlpic").vw.setWidth((int)((38d / 100 * 100)*width / 100));
viewTags.get("pnlpic").vw.setHeight((int)viewTags.get("pnlpic").vw.getWidth());
viewTags.get("pnlpic").vw.setTop((int)(viewTags.get("pictext").vw.getTop()+viewTags.get("pictext").vw.getHeight()+1d / 100 * height));
viewTags.get("pnlpic").vw.setLeft((int)(5d / 100 * width) );
// lblfontsize starts 10% of width right of pnlpic and is top-aligned with it, with btnfontsize 1%
// further right.
viewTags.get("lblfontsize").vw.setLeft((int)(viewTags.get("pnlpic").vw.getLeft()

+viewTags.get("pnlpic").vw.getWidth()+10d / 100 * width));
viewTags.get("lblfontsize").vw.setTop((int)(viewTags.get("pnlpic").vw.getTop()) );
viewTags.get("btnfontsize").vw.setLeft((int)(viewTags.get("lblfontsize").vw.getLeft()

+viewTags.get("lblfontsize").vw.getWidth()+1d / 100 * width));
viewTags.get("btnfontsize").vw.setTop((int)(viewTags.get("lblfontsize").vw.getTop()) );
// btnwhite's bottom matches pnlpic's bottom, 2% of width to its right; btnblack goes 1% of height
// above it, right-aligned.
viewTags.get("btnwhite").vw.setTop((int)(viewTags.get("pnlpic").vw.getTop()

+viewTags.get("pnlpic").vw.getHeight()-viewTags.get("btnwhite").vw.getHeight()));
viewTags.get("btnwhite").vw.setLeft((int)(viewTags.get("pnlpic").vw.getLeft()

+viewTags.get("pnlpic").vw.getWidth()+2d / 100 * width));
viewTags.get("btnblack").vw.setTop((int)(viewTags.get("btnwhite").vw.getTop()-1d / 100 * height-viewTags.get("btnblack").vw.getHeight()));
viewTags.get("btnblack").vw.setLeft((int)(viewTags.get("btnwhite").vw.getLeft()

+viewTags.get("btnwhite").vw.getWidth()-viewTags.get("btnblack").vw.getWidth()));
viewTags.get("ascolorslider1").vw.setHeight((int)(viewTags.get("btnblack").vw.getTop()-1d / 100 * height-viewTags.get("pnlpic").vw.getTop()));
viewTags.get("ascolorslider1").vw.setTop((int)(viewTags.get("pnlpic").vw.getTop()) );
viewTags.get("ascolorslider1").vw.setLeft((int)(viewTags.get("pnlpic").vw.getLeft()

+viewTags.get("pnlpic").vw.getWidth()+2d / 100 * width));
viewTags.get("ascolorslider1").vw.setWidth((int)(viewTags.get("btnblack").vw.getWidth()) );
// pnlmesswert goes 4% of height below btnfontsize, left-aligned with lblfontsize; its size stays
// as scaled.
viewTags.get("pnlmesswert").vw.setTop((int)(viewTags.get("btnfontsize").vw.getTop()

+viewTags.get("btnfontsize").vw.getHeight()+4d / 100 * height));
viewTags.get("pnlmesswert").vw.setLeft((int)(viewTags.get("lblfontsize").vw.getLeft()) );
viewTags.get("lblusecolor").vw.setLeft((int)(viewTags.get("pnlpic").vw.getLeft()

+viewTags.get("pnlpic").vw.getWidth()+10d / 100 * width));
viewTags.get("lblusecolor").vw.setTop((int)(viewTags.get("btnwhite").vw.getTop()

+viewTags.get("btnwhite").vw.getHeight()- viewTags.get("lblusecolor").vw.getHeight()));
// picclearpic's bottom aligns with pnlpic's bottom, just right of lblusecolor, whose top aligns
// with btnwhite's bottom.
viewTags.get("picclearpic").vw.setTop((int)(viewTags.get("pnlpic").vw.getTop()

+viewTags.get("pnlpic").vw.getHeight()- viewTags.get("picclearpic").vw.getHeight()));
viewTags.get("picclearpic").vw.setLeft((int)(viewTags.get("lblusecolor").vw.getLeft()

+viewTags.get("lblusecolor").vw.getWidth()+1d / 100 * width));
}
/**
 * Applies only the 0.3 scaling step, without any explicit positioning.
 */
public static void LS_general (BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues LV, Map itemdesignerscalefactor, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> viewTags, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(viewTags);
}
}
