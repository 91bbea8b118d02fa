/*
 * Positions the named views of a limits screen, with one method per screen variant and one general
 * method, each given the map of views and the screen's width, height and scale. Each method first
 * sets the scale rate to 0.3 and scales all views. The two variant methods then compute positions
 * from the screen size and from the current bounds of views they have already placed, so the order
 * of statements matters. The portrait variant stacks the label and field rows in one column and
 * wraps them in panellimit. The landscape variant sizes panellimit first and spreads the rows
 * inside it, with lbl8020, tgb8020 and btninfo in a second column.
 */
package belmetix.app.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_limits {

    /**
     * For example, with a width of 320 and a height of 480, the margin is 32, fields end at 288,
     * the title top is 57 and both buttons end at 456. Every lookup assumes the name is in the
     * map, since Map.get returns null for an absent key and the following .vw access would then
     * throw.
     */
    public static void LS_320x480_1 (BA ba, android.view.View _activity, LayoutValues _sp, java.util.Map
        _scripts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
// margin and txtwidth hold pixel values as strings made by BA.NumberToString, and each use parses
// them back with Double.parseDouble.
String _margin = "";
String _txtwidth = "";
double _control1 = 0;
String _vspacing = "";
// Scaling must come before any bounds are read, because the later steps use the scaled heights and
// widths of labels and buttons.
LayoutBuilder.setScaleRate((double) (0.3));
LayoutBuilder.scaleAll(_views);
// tpnllimit covers the whole screen, and a factor written as x*100.0/100 is just x as a fraction
// of the width or height.
_views.get("tpnllimit").vw.setLeft((int) ((0)*100.0/100*_width));
_views.get("tpnllimit").vw.setWidth((int) ((1-0)*100.0/100*_width));
_views.get("tpnllimit").vw.setTop((int) ((0)*100.0/100*_height));
_views.get("tpnllimit").vw.setHeight((int) ((1-0)*100.0/100*_height));
// margin is the left edge of the labels at 10% of the width, and txtwidth is the right edge where
// each field ends at 90%.
_margin = BA.NumberToString((0.1)*100.0/100*_width);
_txtwidth = BA.NumberToString((0.9)*100.0/100*_width);
_views.get("lbllimit").vw.setTop((int) ((0.12)*100.0/100*_height));
// Each button is bottom-aligned at 95% of the height by subtracting its own scaled height.
_views.get("btnsave").vw.setTop((int) ((0.95)*100.0/100*_height-_views.get("btnsave").vw.getHeight()));
_views.get("btnclose").vw.setTop((int) ((0.95)*100.0/100*_height-_views.get("btnclose").vw.getHeight()));
// free space between the title and the buttons, split into six equal gaps
_control1 = (_views.get("btnsave").vw.getTop()-(_views.get("lbllimit").vw.getTop()+_views.get("lbllimit").vw.getHeight()))-(4*_views.get("lbllimit").vw.getHeight()+_views.get("lbl8020").vw.getHeight()+_views.get("btninfo").vw.getHeight());
// For example, with save at top 400, a title bottom of 80, a title height of 30, lbl8020 at 30 and
// btninfo at 40, control1 is 320-190 = 130 and vspacing is about 21.67. If the rows need more room
// than this, control1 goes negative and rows overlap.
_vspacing = BA.NumberToString((_control1)/6);
// Each row starts one vspacing below the bottom of the row before it, so the rows must be placed
// in this sequence.
_views.get("lblminlimit").vw.setTop((int) ((_views.get("lbllimit").vw.getTop()+_views.get("lbllimit").vw.getHeight())+(Double.parseDouble(_vspacing))));
_views.get("lblminlimit").vw.setLeft((int) (Double.parseDouble(_margin)));
// Each field is bottom-aligned with its label and right-aligned to txtwidth.
_views.get("txtminlimit").vw.setTop((int) ((_views.get("lblminlimit").vw.getTop()+_views.get("lblminlimit").vw.getHeight())-_views.get("txtminlimit").vw.getHeight()));
_views.get("txtminlimit").vw.setLeft((int) ((Double.parseDouble(_txtwidth))-_views.get("txtminlimit").vw.getWidth()));
_views.get("lblmaxlimit").vw.setTop((int) ((_views.get("lblminlimit").vw.getTop()+_views.get("lblminlimit").vw.getHeight())+(Double.parseDouble(_vspacing))));
_views.get("lblmaxlimit").vw.setLeft((int) (Double.parseDouble(_margin)));
_views.get("txtmaxlimit").vw.setTop((int) ((_views.get("lblmaxlimit").vw.getTop()+_views.get("lblmaxlimit").vw.getHeight())-_views.get("txtmaxlimit").vw.getHeight()));
_views.get("txtmaxlimit").vw.setLeft((int) ((Double.parseDouble(_txtwidth))-_views.get("txtmaxlimit").vw.getWidth()));
_views.get("lblsollwert").vw.setTop((int) ((_views.get("lblmaxlimit").vw.getTop()+_views.get("lblmaxlimit").vw.getHeight())+(Double.parseDouble(_vspacing))));
_views.get("lblsollwert").vw.setLeft((int) (Double.parseDouble(_margin)));
_views.get("txtsollwert").vw.setTop((int) ((_views.get("lblsollwert").vw.getTop()+_views.get("lblsollwert").vw.getHeight())-_views.get("txtsollwert").vw.getHeight()));
_views.get("txtsollwert").vw.setLeft((int) ((Double.parseDouble(_txtwidth))-_views.get("txtsollwert").vw.getWidth()));
_views.get("lbl8020").vw.setTop((int) ((_views.get("lblsollwert").vw.getTop()+_views.get("lblsollwert").vw.getHeight())+(Double.parseDouble(_vspacing))));
_views.get("lbl8020").vw.setLeft((int) (Double.parseDouble(_margin)));
// tgb8020 shares the lbl8020 row but sits 5 scaled units lower.
_views.get("tgb8020").vw.setTop((int) ((_views.get("lblsollwert").vw.getTop()+_views.get("lblsollwert").vw.getHeight())+(Double.parseDouble(_vspacing))+(5.0)*_scale));
_views.get("tgb8020").vw.setLeft((int) ((Double.parseDouble(_txtwidth))-_views.get("tgb8020").vw.getWidth()));
_views.get("btninfo").vw.setTop((int) ((_views.get("lbl8020").vw.getTop()+_views.get("lbl8020").vw.getHeight())+(Double.parseDouble(_vspacing))));
// panellimit frames the rows from 3% of the height above lblminlimit to 5% of the height below
// btninfo. Its horizontal padding is also 3% of the height, measured from lblmaxlimit's left and
// txtmaxlimit's right, so it must follow the row placement.
_views.get("panellimit").vw.setTop((int) ((_views.get("lblminlimit").vw.getTop())-(0.03)*_height));
_views.get("panellimit").vw.setHeight((int) ((_views.get("btninfo").vw.getTop()+_views.get("btninfo").vw.getHeight())+(0.05)*_height-((_views.get("lblminlimit").vw.getTop())-(0.03)*_height)));
_views.get("panellimit").vw.setLeft((int) ((_views.get("lblmaxlimit").vw.getLeft())-(0.03)*_height));
_views.get("panellimit").vw.setWidth((int) ((_views.get("txtmaxlimit").vw.getLeft()+_views.get("txtmaxlimit").vw.getWidth())+(0.03)*_height-((_views.get("lblmaxlimit").vw.getLeft())-(0.03)*_height)));
// btninfo is stretched from the label column's left edge to the field column's right edge.
_views.get("btninfo").vw.setLeft((int) (_views.get("lblmaxlimit").vw.getLeft()));
_views.get("btninfo").vw.setWidth((int) ((_views.get("txtmaxlimit").vw.getLeft()+_views.get("txtmaxlimit").vw.getWidth())-_views.get("lblmaxlimit").vw.getLeft()));
// The buttons read panellimit's final left and width, so they must come after it: save is flush
// with its right edge and close with its left.
_views.get("btnsave").vw.setLeft((int) ((_views.get("panellimit").vw.getLeft()+_views.get("panellimit").vw.getWidth())-_views.get("btnsave").vw.getWidth()));
_views.get("btnclose").vw.setLeft((int) (_views.get("panellimit").vw.getLeft()));
return;
}
/**
 * In the landscape variant, the buttons go to the bottom corners first, panellimit fills the space
 * between the title and the buttons, and the rows are spaced inside the panel.
 */
public static void LS_480x320_1 (BA ba, android.view.View _activity, LayoutValues _sp, java.util.Map
        _scripts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
String _margin = "";
String _txtwidth = "";
double _control1 = 0;
String _vspacing = "";
LayoutBuilder.setScaleRate((double) (0.3));
LayoutBuilder.scaleAll(_views);
_views.get("tpnllimit").vw.setLeft((int) ((0)*100.0/100*_width));
_views.get("tpnllimit").vw.setWidth((int) ((1-0)*100.0/100*_width));
_views.get("tpnllimit").vw.setTop((int) ((0)*100.0/100*_height));
_views.get("tpnllimit").vw.setHeight((int) ((1-0)*100.0/100*_height));
// Here the margins are 5% and 95% of the width, so panellimit spans 90% of the width.
_margin = BA.NumberToString((0.05)*100.0/100*_width);
_txtwidth = BA.NumberToString((0.95)*100.0/100*_width);
_views.get("lbllimit").vw.setTop((int) ((0.1)*100.0/100*_height));
// The title is centred horizontally using its scaled width.
_views.get("lbllimit").vw.setLeft((int) ((0.5)*100.0/100*_width-_views.get("lbllimit").vw.getWidth()/2));
_views.get("btnsave").vw.setTop((int) ((0.98)*100.0/100*_height-_views.get("btnsave").vw.getHeight()));
_views.get("btnsave").vw.setLeft((int) (Double.parseDouble(_margin)));
_views.get("btnclose").vw.setLeft((int) ((Double.parseDouble(_txtwidth))-_views.get("btnclose").vw.getWidth()));
_views.get("btnclose").vw.setTop((int) ((0.98)*100.0/100*_height-_views.get("btnclose").vw.getHeight()));
// panellimit begins 1% of the height under the title and ends 2% of the height above btnclose's
// top.
_views.get("panellimit").vw.setTop((int) ((_views.get("lbllimit").vw.getTop()+_views.get("lbllimit").vw.getHeight())+(0.01)*_height));
_views.get("panellimit").vw.setHeight((int) ((_views.get("btnclose").vw.getTop())-(0.02)*_height-((_views.get("lbllimit").vw.getTop()+_views.get("lbllimit").vw.getHeight())+(0.01)*_height)));
_views.get("panellimit").vw.setLeft((int) (Double.parseDouble(_margin)));
_views.get("panellimit").vw.setWidth((int) ((Double.parseDouble(_txtwidth))-(Double.parseDouble(_margin))));
// panel height minus the rows' fixed height, split into four equal gaps
_control1 = (_views.get("panellimit").vw.getHeight())-(6*15.0*_scale);
// With a panel height of 200 and a scale of 1, control1 is 200-90 = 110 and vspacing is 27.5. The
// int casts below truncate tops to whole pixels.
_vspacing = BA.NumberToString((_control1)/4);
_views.get("lblminlimit").vw.setTop((int) ((_views.get("panellimit").vw.getTop())+(Double.parseDouble(_vspacing))));
// The rows are indented 2% of the width inside the panel, and each field sits 1% of the width
// right of its label.
_views.get("lblminlimit").vw.setLeft((int) ((Double.parseDouble(_margin))+(0.02)*_width));
_views.get("txtminlimit").vw.setTop((int) (_views.get("lblminlimit").vw.getTop()));
_views.get("txtminlimit").vw.setLeft((int) ((_views.get("lblminlimit").vw.getLeft()+_views.get("lblminlimit").vw.getWidth())+(0.01)*_width));
_views.get("lblmaxlimit").vw.setTop((int) ((_views.get("lblminlimit").vw.getTop()+_views.get("lblminlimit").vw.getHeight())+(Double.parseDouble(_vspacing))));
_views.get("lblmaxlimit").vw.setLeft((int) (_views.get("lblminlimit").vw.getLeft()));
// txtmaxlimit's top repeats lblmaxlimit's formula instead of reading it, which gives the same
// value.
_views.get("txtmaxlimit").vw.setTop((int) ((_views.get("lblminlimit").vw.getTop()+_views.get("lblminlimit").vw.getHeight())+(Double.parseDouble(_vspacing))));
_views.get("txtmaxlimit").vw.setLeft((int) ((_views.get("lblmaxlimit").vw.getLeft()+_views.get("lblmaxlimit").vw.getWidth())+(0.01)*_width));
_views.get("lblsollwert").vw.setTop((int) ((_views.get("lblmaxlimit").vw.getTop()+_views.get("lblmaxlimit").vw.getHeight())+(Double.parseDouble(_vspacing))));
_views.get("lblsollwert").vw.setLeft((int) (_views.get("lblminlimit").vw.getLeft()));
_views.get("txtsollwert").vw.setTop((int) (_views.get("lblsollwert").vw.getTop()));
_views.get("txtsollwert").vw.setLeft((int) ((_views.get("lblsollwert").vw.getLeft()+_views.get("lblsollwert").vw.getWidth())+(0.01)*_width));
// A second column starts 5% of the width past txtminlimit's right edge: lbl8020 on the first row,
// tgb8020 centred under it 5 scaled units above the second row, and btninfo on the third row.
_views.get("lbl8020").vw.setTop((int) (_views.get("lblminlimit").vw.getTop()));
_views.get("lbl8020").vw.setLeft((int) ((_views.get("txtminlimit").vw.getLeft()+_views.get("txtminlimit").vw.getWidth())+((0.05)*100.0/100*_width)));
_views.get("tgb8020").vw.setTop((int) ((_views.get("lblmaxlimit").vw.getTop())-5.0*_scale));
_views.get("tgb8020").vw.setLeft((int) ((_views.get("lbl8020").vw.getLeft())+(_views.get("lbl8020").vw.getWidth())/(double)2-(_views.get("tgb8020").vw.getWidth())/(double)2));
_views.get("btninfo").vw.setLeft((int) (_views.get("lbl8020").vw.getLeft()));
_views.get("btninfo").vw.setTop((int) (_views.get("lblsollwert").vw.getTop()));
return;
}
/**
 * This method does no positioning; it only applies the same 0.3 scale rate to all views.
 */
public static void LS_general (BA ba, android.view.View _activity, LayoutValues _sp, java.util.Map
        _scripts, Map<String, LayoutBuilder.ViewWrapperAndAnchor> _views, int _width, int _height, float _scale) throws Exception{
LayoutBuilder.setScaleRate((double) (0.3));
LayoutBuilder.scaleAll(_views);
return;
}
}
