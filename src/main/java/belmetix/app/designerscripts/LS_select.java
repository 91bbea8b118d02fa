/*
 * Lays out the views of the select screen for two screen-size variants plus a general pass,
 * setting each view's left, top, width and height from fractions of the given width and height or
 * from other views' edges. Every method looks views up by name in the views map, and any missing
 * name makes the lookup return null and the statement throw a NullPointerException. Statements run
 * top to bottom and often read a size or position that an earlier statement just set, so their
 * order decides the result. The int casts truncate toward zero, dropping fractional pixels.
 */
package belmetix.app.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class LS_select {


/**
 * Portrait variant: stacks the heading, the list, the log row and the bottom buttons from the top
 * down and from the bottom up, then sizes the list to fill the space between them.
 */
public static void LS_320x480_1 (BA ba, android.view.View view, LayoutValues lv, java.util.Map otherDesigns, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The rate must be set before scaleAll so that the scaling below uses 0.30.
LayoutBuilder.setScaleRate(0.30);
 // Scaling comes before positioning, so the getHeight and getWidth reads further down see the
 // scaled sizes.
 LayoutBuilder.scaleAll(views);
//tpnlselect.Left = 0%x
views.get("tpnlselect").vw.setLeft((int)((double)0 * width));
//tpnlselect.Width = 100%x - tpnlselect.Left
views.get("tpnlselect").vw.setWidth((int)((double)1.0 * width - ((double)0 * width)));
//tpnlselect.Top = 0%y
views.get("tpnlselect").vw.setTop((int)((double)0 * height));
//tpnlselect.Height = 100%y - tpnlselect.Top
views.get("tpnlselect").vw.setHeight((int)((double)1.0 * height - ((double)0 * height)));
//selecttext.Top = 15%y
views.get("selecttext").vw.setTop((int)((double)0.15 * height));
//selectclose.Top = 86%y
views.get("selectclose").vw.setTop((int)((double)0.86 * height));
//selectlog.Top = selectclose.Top - 6%y -selectlog.Height
views.get("selectlog").vw.setTop((int)(views.get("selectclose").vw.getTop() - (double)0.06 * height-views.get("selectlog").vw.getHeight()));
//clvselect.Top = selecttext.Top + selecttext.Height
views.get("clvselect").vw.setTop((int)(views.get("selecttext").vw.getTop() + views.get("selecttext").vw.getHeight()));
//selectbutton.Top = selectclose.Top
views.get("selectbutton").vw.setTop((int)(views.get("selectclose").vw.getTop()));
//selectinput.Left = clvselect.Left + clvselect.Width - selectinput.Width
views.get("selectinput").vw.setLeft((int)(views.get("clvselect").vw.getLeft() + views.get("clvselect").vw.getWidth()-views.get("selectinput").vw.getWidth()));
//selectinput.Top = selectlog.Top - selectinput.Height
views.get("selectinput").vw.setTop((int)(views.get("selectlog").vw.getTop()-views.get("selectinput").vw.getHeight()));
//selectinputlabel.Top = selectlog.Top - selectinputlabel.Height
views.get("selectinputlabel").vw.setTop((int)(views.get("selectlog").vw.getTop()-views.get("selectinputlabel").vw.getHeight()));
//clvselect.Top = selecttext.Top + selecttext.Height
views.get("clvselect").vw.setTop((int)(views.get("selecttext").vw.getTop() + views.get("selecttext").vw.getHeight()));
//clvselect.Height = selectlog.Top - 12%y -(selecttext.Top + selecttext.Height)
views.get("clvselect").vw.setHeight((int)(views.get("selectlog").vw.getTop() - (double)0.12 * height-(views.get("selecttext").vw.getTop() + views.get("selecttext").vw.getHeight())));
//clvselect.Left = 7%x
views.get("clvselect").vw.setLeft((int)((double)0.07 * width));
//clvselect.Width = 93%x - clvselect.Left
views.get("clvselect").vw.setWidth((int)((double)0.93 * width - ((double)0.07 * width)));
}
/**
 * Landscape variant: puts the list in the left 3%x to 65%x band, with its heading above and the
 * log below, and places the input label and the input in a column to the right of the list. The
 * list top is read from selecttext before selecttext is moved, and selecttext is then hung just
 * above the list, so the heading ends up flush against the list's top edge. The list height
 * subtracts 3%x, a width fraction, from vertical positions. At width 480 the list width is
 * (int)(312 - 14.4) = 297.
 */
public static void LS_480x320_1 (BA ba, android.view.View view, LayoutValues lv, java.util.Map otherDesigns, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Same rate as the other variants, set before scaleAll.
LayoutBuilder.setScaleRate(0.30);
 // Scaling happens first because later statements read the views' heights, for example
 // selectclose.Height when placing it 99%y from the top.
 LayoutBuilder.scaleAll(views);
//tpnlselect.Left = 0%x
views.get("tpnlselect").vw.setLeft((int)((double)0 * width));
//tpnlselect.Width = 100%x - tpnlselect.Left
views.get("tpnlselect").vw.setWidth((int)((double)1.0 * width - ((double)0 * width)));
//tpnlselect.Top = 0%y
views.get("tpnlselect").vw.setTop((int)((double)0 * height));
//tpnlselect.Height = 100%y - tpnlselect.Top
views.get("tpnlselect").vw.setHeight((int)((double)1.0 * height - ((double)0 * height)));
//selectclose.Top = 99%y - selectclose.Height
views.get("selectclose").vw.setTop((int)((double)0.99 * height-views.get("selectclose").vw.getHeight()));
//selectbutton.Top = selectclose.Top + selectclose.Height - selectbutton.Height
views.get("selectbutton").vw.setTop((int)(views.get("selectclose").vw.getTop() + views.get("selectclose").vw.getHeight()-views.get("selectbutton").vw.getHeight()));
//clvselect.Top = selecttext.Top + selecttext.Height
views.get("clvselect").vw.setTop((int)(views.get("selecttext").vw.getTop() + views.get("selecttext").vw.getHeight()));
//clvselect.Height = selectclose.Top - 3%x -(selecttext.Top + selecttext.Height)
views.get("clvselect").vw.setHeight((int)(views.get("selectclose").vw.getTop() - (double)0.03 * width-(views.get("selecttext").vw.getTop() + views.get("selecttext").vw.getHeight())));
//clvselect.Left = 3%x
views.get("clvselect").vw.setLeft((int)((double)0.03 * width));
//clvselect.Width = 65%x - clvselect.Left
views.get("clvselect").vw.setWidth((int)((double)0.65 * width - ((double)0.03 * width)));
//selecttext.Top = clvselect.Top - selecttext.Height
views.get("selecttext").vw.setTop((int)(views.get("clvselect").vw.getTop()-views.get("selecttext").vw.getHeight()));
//selecttext.Left = 3%x
views.get("selecttext").vw.setLeft((int)((double)0.03 * width));
//selectlog.Top = clvselect.Top + clvselect.Height
views.get("selectlog").vw.setTop((int)(views.get("clvselect").vw.getTop() + views.get("clvselect").vw.getHeight()));
//selectlog.Left = clvselect.Left
views.get("selectlog").vw.setLeft((int)(views.get("clvselect").vw.getLeft()));
//selectinputlabel.Top = clvselect.Top
views.get("selectinputlabel").vw.setTop((int)(views.get("clvselect").vw.getTop()));
//selectinputlabel.Left = clvselect.Left + clvselect.Width + 2%x
views.get("selectinputlabel").vw.setLeft((int)(views.get("clvselect").vw.getLeft() + views.get("clvselect").vw.getWidth()+ (double)0.02 * width));
//selectinput.Top = selectinputlabel.Top + selectinputlabel.Height
views.get("selectinput").vw.setTop((int)(views.get("selectinputlabel").vw.getTop() + views.get("selectinputlabel").vw.getHeight()));
//selectinput.Left = selectinputlabel.Left
views.get("selectinput").vw.setLeft((int)(views.get("selectinputlabel").vw.getLeft()));
}
/**
 * Applies only the common scaling to every view in the map and positions none of them.
 */
public static void LS_general (BA ba, android.view.View view, LayoutValues lv, java.util.Map otherDesigns, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The rate is fixed at 0.30 before the scaling call that uses it.
LayoutBuilder.setScaleRate(0.30);
 LayoutBuilder.scaleAll(views);
}
}
