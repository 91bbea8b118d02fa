/*
 * Lays out the date screen for two screen-size variants plus a general pass, setting each view's
 * position and size from fractions of width and height or from other views' edges. Views are
 * fetched by name from the views map, so a name that is missing yields null and a
 * NullPointerException. Several statements copy or build on a position set earlier, so reordering
 * them changes the layout.
 */
package belmetix.app.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class LS_time {


/**
 * Portrait variant: a full-screen panel holds a centred heading, a date panel between 30%y and
 * 85%y, and two buttons on one row at 90%y. A column of labels hangs from 3%y, each label 2%y
 * below the previous one and centred on 45%x. In datetext.Left, getWidth()/2 is integer division,
 * so at width 320 with datetext width 201 the left is (int)(160 - 100) = 60.
 */
public static void LS_320x480_1 (BA ba, android.view.View view, LayoutValues lv, java.util.Map otherDesigns, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Only the rate is set, and scaleAll is not called in this variant, so the widths and heights read
// below are the sizes the views already have.
LayoutBuilder.setScaleRate(0.30);
//tpnltime.Left = 0%x
views.get("tpnltime").vw.setLeft((int)((double)0 * width));
//tpnltime.Width = 100%x - tpnltime.Left
views.get("tpnltime").vw.setWidth((int)((double)1.0 * width - ((double)0 * width)));
//tpnltime.Top = 0%y
views.get("tpnltime").vw.setTop((int)((double)0 * height));
//tpnltime.Height = 100%y - tpnltime.Top
views.get("tpnltime").vw.setHeight((int)((double)1.0 * height - ((double)0 * height)));
//datetext.Top = 20%y
views.get("datetext").vw.setTop((int)((double)0.20 * height));
//datetext.Left = 50%x - datetext.Width / 2
views.get("datetext").vw.setLeft((int)(((double)50 * width/100) - (views.get("datetext").vw.getWidth())/2));
//dateabbruch.Left = 5%x
views.get("dateabbruch").vw.setLeft((int)((double)0.05 * width));
//dateabbruch.Top = 90%y
views.get("dateabbruch").vw.setTop((int)((double)0.90 * height));
//paneldate.Left = 5%x
views.get("paneldate").vw.setLeft((int)(views.get("dateabbruch").vw.getLeft()));
//paneldate.Width = 95%x - 5%x
views.get("paneldate").vw.setWidth((int)((double)0.95 * width - ((double)0.05 * width)));
//paneldate.Top = 30%y
views.get("paneldate").vw.setTop((int)((double)0.30 * height));
//paneldate.Height = 85%y - paneldate.Top
views.get("paneldate").vw.setHeight((int)((double)0.85 * height - ((double)0.30 * height)));
//dateset.Left = 95%x - dateset.Width
views.get("dateset").vw.setLeft((int)((double)0.95 * width-views.get("dateset").vw.getWidth()));
//dateset.Top = dateabbruch.Top
views.get("dateset").vw.setTop((int)(views.get("dateabbruch").vw.getTop()));
//labeldatet.Top = 3%y
views.get("labeldatet").vw.setTop((int)((double)0.03 * height));
//labeldatet.Left = 45%x - labeldatet.Width / 2
views.get("labeldatet").vw.setLeft((int)(((double)0.45 * width) - (views.get("labeldatet").vw.getWidth())/2));
//lbldate.Top = labeldatet.Top + labeldatet.Height +2%y
views.get("lbldate").vw.setTop((int)(views.get("labeldatet").vw.getTop() + views.get("labeldatet").vw.getHeight()+ (double)0.02 * height));
//lbldate.Left = 45%x - lbldate.Width / 2
views.get("lbldate").vw.setLeft((int)(((double)0.45 * width) - (views.get("lbldate").vw.getWidth())/2));
//lblaktdatet.Top = lbldate.Top + lbldate.Height +2%y
views.get("lblaktdatet").vw.setTop((int)(views.get("lbldate").vw.getTop() + views.get("lbldate").vw.getHeight()+ (double)0.02 * height));
//lblaktdatet.Left = 45%x - lblaktdatet.Width / 2
views.get("lblaktdatet").vw.setLeft((int)(((double)0.45 * width) - (views.get("lblaktdatet").vw.getWidth())/2));
//lblaktdate.Top = lblaktdatet.Top + lblaktdatet.Height +2%y
views.get("lblaktdate").vw.setTop((int)(views.get("lblaktdatet").vw.getTop() + views.get("lblaktdatet").vw.getHeight()+ (double)0.02 * height));
//lblaktdate.Left = 45%x - lblaktdate.Width / 2
views.get("lblaktdate").vw.setLeft((int)(((double)0.45 * width) - (views.get("lblaktdate").vw.getWidth())/2));
//lbltoast.Top = lblaktdate.Top + lblaktdate.Height +2%y
views.get("lbltoast").vw.setTop((int)(views.get("lblaktdate").vw.getTop() + views.get("lblaktdate").vw.getHeight()+ (double)0.02 * height));
//lbltoast.Left = 45%x - lbltoast.Width / 2
views.get("lbltoast").vw.setLeft((int)(((double)0.45 * width) - (views.get("lbltoast").vw.getWidth())/2));
}

/**
 * Landscape variant: datetext sits at 10%y, and the date panel spans 5%x to 63%x with its top 2%y
 * below datetext and its bottom at 95%y. At height 320 the panel bottom lands near 304. The two
 * buttons share a left edge 85%x minus the cancel button's width, with dateset's bottom at 60%y
 * and dateabbruch's bottom at 80%y. dateset.Left copies dateabbruch.Left, so dateabbruch must be
 * positioned first. lbltoast gets an explicit width of 51%x, which is 244 at width 480 after
 * truncation.
 */
public static void LS_480x320_1 (BA ba, android.view.View view, LayoutValues lv, java.util.Map otherDesigns, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// As in the portrait variant of this class, scaleAll is not called, so the positions use the
// views' existing sizes.
LayoutBuilder.setScaleRate(0.30);
//tpnltime.Left = 0%x
views.get("tpnltime").vw.setLeft((int)((double)0 * width));
//tpnltime.Width = 100%x - tpnltime.Left
views.get("tpnltime").vw.setWidth((int)((double)1.0 * width - ((double)0 * width)));
//tpnltime.Top = 0%y
views.get("tpnltime").vw.setTop((int)((double)0 * height));
//tpnltime.Height = 100%y - tpnltime.Top
views.get("tpnltime").vw.setHeight((int)((double)1.0 * height - ((double)0 * height)));
//datetext.Top = 10%y
views.get("datetext").vw.setTop((int)((double)0.10 * height));
//dateabbruch.Top = 80%y - dateabbruch.Height
views.get("dateabbruch").vw.setTop((int)((double)0.80 * height-views.get("dateabbruch").vw.getHeight()));
//dateabbruch.Left = 85%x - dateabbruch.Width
views.get("dateabbruch").vw.setLeft((int)((double)0.85 * width-views.get("dateabbruch").vw.getWidth()));
//dateset.Top = 60%y - dateset.Height
views.get("dateset").vw.setTop((int)((double)0.60 * height-views.get("dateset").vw.getHeight()));
//dateset.Left = dateabbruch.Left
views.get("dateset").vw.setLeft((int)(views.get("dateabbruch").vw.getLeft()));
//paneldate.Left = 5%x
views.get("paneldate").vw.setLeft((int)((double)0.05 * width));
//paneldate.Width = 63%x - paneldate.Left
views.get("paneldate").vw.setWidth((int)((double)0.63 * width - ((double)0.05 * width)));
//paneldate.Top = datetext.Top + datetext.Height + 2%y
views.get("paneldate").vw.setTop((int)(views.get("datetext").vw.getTop() + views.get("datetext").vw.getHeight()+ (double)0.02 * height));
//paneldate.Height = 95%y - (datetext.Top + datetext.Height + 2%y)
views.get("paneldate").vw.setHeight((int)((double)0.95 * height - ((views.get("datetext").vw.getTop() + views.get("datetext").vw.getHeight()+ (double)0.02 * height))));
//lbltoast.Left = 4%x
views.get("lbltoast").vw.setLeft((int)((double)0.04 * width));
//lbltoast.Width = 51%x
views.get("lbltoast").vw.setWidth((int)((double)0.51 * width));
}
/**
 * General pass for the date screen: it sets the rate and scales every view in the map, with no
 * explicit positioning.
 */
public static void LS_general (BA ba, android.view.View view, LayoutValues lv, java.util.Map otherDesigns, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The rate must be set before scaleAll so that scaling uses 0.30.
LayoutBuilder.setScaleRate(0.30);
 LayoutBuilder.scaleAll(views);
}
}
