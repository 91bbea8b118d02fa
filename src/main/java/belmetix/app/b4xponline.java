/*
 * Drives the "Online" page, which shows running statistics for measurement table 0 and lets the
 * user change the material type or discard the latest reading. Most state is shared through static
 * fields on var_ and through the main page and its values page (_pwerte). _b4xpage_created builds
 * the views once. _b4xpage_appear refills captions and numbers each time the page shows. Both
 * button handlers change the stored rows or the material, then rebuild the statistics by resetting
 * them and replaying stored rows through the main page's _updatestatistics. They finish by calling
 * _b4xpage_appear again, except that the discard handler skips this when a project picture is in
 * use.
 */
package belmetix.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xponline extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one sub table serves every instance; it is loaded from the class only on the
     * first initialization and reused after that.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "belmetix.app.b4xponline");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, so each call to _initialize replaces every view field
        // with a new empty wrapper, even when the BA already existed.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4xponline.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public B4XViewWrapper _pagewrapper = null;
public B4XViewWrapper.XUI _xui = null;
public playout _playout = null;
public b4xdialog _dialog = null;
public B4XViewWrapper _lblonline = null;
public B4XViewWrapper _txtonline = null;
public B4XViewWrapper _pnlonlstat = null;
public B4XViewWrapper _lblonlanz = null;
public B4XViewWrapper _lblonldev = null;
public B4XViewWrapper _lblonlmax = null;
public B4XViewWrapper _lblonlmean = null;
public B4XViewWrapper _lblonlmin = null;
public B4XViewWrapper _lblonlr8020 = null;
/**
 * The st* views show the numeric results, while the lbl* views hold their captions.
 */
public B4XViewWrapper _stonlanz = null;
public B4XViewWrapper _stonldev = null;
public B4XViewWrapper _stonlmax = null;
public B4XViewWrapper _stonlmean = null;
public B4XViewWrapper _stonlmin = null;
public B4XViewWrapper _stonlr8020 = null;
public B4XViewWrapper _lbllimit = null;
public b4ximageview _imageview = null;
public B4XViewWrapper _tpnlonline = null;
public B4XViewWrapper _btnverwerfen = null;
public B4XViewWrapper _btnonlmaterial = null;
public B4XViewWrapper _lblonlmaterial = null;
public dateutils _dateutils = null;
public main _main = null;
public subs _subs = null;
public charts _charts = null;
public language _language = null;
public starter _starter = null;
public var_ _var_ = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Forces table 0 before anything reads var_ arrays, so every value below comes from the first
 * table. It also registers this page as the main page's shown page.
 */
public String  _b4xpage_appear() throws Exception{
var_._tabellennr = (int) (0);
b4xpages._mainpage(ba)._shownpage = this;
_playout._bwerte.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (100)]));
_playout._bchart.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (101)]));
_playout._bmenu.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (17)]));
_playout._bonline.setText(BA.ObjectToCharSequence("Online"));
_lblonline.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (39)]));
_btnverwerfen.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (16)]));
_lblonlmean.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (111)]));
_lblonldev.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (112)]));
_lblonlanz.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (51)]));
// Maps the limit sign to a colour: "-" gives white, ">" or "<" gives red, and an empty sign gives
// green. Any other sign keeps the previous colour, which _b4xpage_created sets to white.
if (var_._limit_sign.equals("-")) { 
_lbllimit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
if (var_._limit_sign.equals(">") || var_._limit_sign.equals("<")) { 
_lbllimit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (var_._limit_sign.equals("")) { 
_lbllimit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 };
_lbllimit.setText(BA.ObjectToCharSequence(var_._limit_sign));
// Material label and button mirror the values page, so both pages show the same material whenever
// this page appears.
_lblonlmaterial.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._pwerte._lblmaterial.getText()));
_btnonlmaterial.setText(BA.ObjectToCharSequence(b4xpages._mainpage(ba)._pwerte._btnmaterial.getText()));
// Shows counted rows minus skipped rows: for example, 12 rows with 2 skipped shows 10.
_stonlanz.setText(BA.ObjectToCharSequence(var_._zeilenzahl[var_._tabellennr]-var_._uebersprungen[var_._tabellennr]));
_stonlmin.setText(BA.ObjectToCharSequence(var_._anz_min[var_._tabellennr]));
_stonlmax.setText(BA.ObjectToCharSequence(var_._anz_max[var_._tabellennr]));
_stonlmean.setText(BA.ObjectToCharSequence(var_._anz_mean[var_._tabellennr]));
_stonldev.setText(BA.ObjectToCharSequence(var_._anz_dev[var_._tabellennr]));
// When R8020 is inactive, the value view is not touched and keeps whatever text it had before.
if (var_._r8020aktiv) { 
_stonlr8020.setText(BA.ObjectToCharSequence(var_._r8020text[var_._tabellennr]));};
// With a project picture, the page switches straight on to PPic after filling its fields.
if (var_._mitprojektbild) { 
b4xpages._showpage(ba,"PPic");};
_playout._refresh();
return "";
}
/**
 * Runs once per page, through callSub. LoadLayout binds the layout's views to the wrapper fields,
 * and every line after it relies on that binding.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_pagewrapper = _root1;
_root1.LoadLayout("Online",ba);
// Places the shared navigation layout inside _tpnlonline, passing the mode string "A".
_playout._initialize(ba,_tpnlonline,"A");
b4xpages._mainpage(ba)._shownpage = this;
_dialog._initialize(ba,_pagewrapper);
subs._styledialog(ba,_dialog);
_lblonline.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (39)]));
_txtonline.setText(BA.ObjectToCharSequence(var_._txtonline));
subs._applyhighlightstyle(ba,_btnverwerfen);
_btnverwerfen.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (16)]));
_lbllimit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblonlanz.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (51)]));
_lblonlmean.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (111)]));
_lblonldev.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (112)]));
_lblonlmin.setText(BA.ObjectToCharSequence("Min"));
_lblonlmax.setText(BA.ObjectToCharSequence("Max"));
_lblonlr8020.setText(BA.ObjectToCharSequence("R8020 ok"));
_stonlanz.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_stonlmin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_stonlmax.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_stonlmean.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_stonldev.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_stonlr8020.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
if (var_._mitprojektbild) { 
_btnverwerfen.setVisible(Common.False);};
// Fills the material button with the line colour and gives it a white border 1 dip wide with
// corners rounded at 12 dip.
_btnonlmaterial.SetColorAndBorder(var_._linecolor,(int) (Common.DipToCurrent((int) 1)),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (Common.DipToCurrent((int) 12)));
return "";
}
public String  _b4xpage_disappear() throws Exception{
return "";
}
public String  _b4xpage_resize(int _width,int _height) throws Exception{
// Resizing only writes a log entry; no layout is recalculated.
Common.LogImpl("16619137","resize",0);
return "";
}
public String  _btnonlmaterial_click() throws Exception{
int _count = 0;
// contains("NF") matches both "NF" and "NFE", so either switches to "FE". "FE" switches to "NF",
// or to "NFE" when the device profile's Speicher equals "4".
if (_btnonlmaterial.getText().contains("NF")) { 
_btnonlmaterial.setText(BA.ObjectToCharSequence("FE"));
 }else {
_btnonlmaterial.setText(BA.ObjectToCharSequence("NF"));
if (b4xpages._mainpage(ba)._geraeteprofil.Speicher.equals(BA.NumberToString(4))) { 
_btnonlmaterial.setText(BA.ObjectToCharSequence("NFE"));
 };
 };
// Copied before the rebuild, so the values page already shows the new material while the
// statistics are recomputed.
_copymaterialtovaluespage();
var_._tabellennr = (int) (0);
// The row count is saved first because the reset and the zeroing below discard it. The loop then
// replays rows 1 to count, raising zeilenzahl by one each time: count 3 replays rows 1, 2 and 3,
// and count 0 replays none.
_count = var_._zeilenzahl[var_._tabellennr];
b4xpages._mainpage(ba)._reset_statistic(var_._tabellennr,Common.False,Common.False);
var_._zeilenzahl[var_._tabellennr] = (int) (0);
// rebuild the rows from the stored values of the current scale
{
final int step7 = 1;
final int limit7 = _count;
for (int _i = (int) (1) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
var_._zeilenzahl[var_._tabellennr] = (int) (var_._zeilenzahl[var_._tabellennr]+1);
var_._messwert = var_._data_value[var_._tabellennr][_i];
var_._currentunit = var_._data_unit[var_._tabellennr][_i];
var_._material = var_._data_material[var_._tabellennr][_i];
b4xpages._mainpage(ba)._updatestatistics();
 }
};
_b4xpage_appear();
return "";
}
private void _copymaterialtovaluespage() throws Exception{
b4xpages._mainpage(ba)._pwerte._btnmaterial.setText(BA.ObjectToCharSequence(_btnonlmaterial.getText()));
}
/**
 * Discards the newest row of table 0, or the newest two when that row's flags contain "D". It then
 * recomputes the statistics from the rows that remain.
 */
public String  _btnverwerfen_click() throws Exception{
int _index = 0;
int _keptcount = 0;
int _discardcount = 0;
int _t = 0;
_index = var_._zeilenzahl[var_._tabellennr];
_keptcount = 0;
_discardcount = 0;
_discardcount = (int) (1);
// entries whose flags contain "D" are discarded as a pair
if (var_._data_material[(int) (0)][_index].contains("D")) { 
_discardcount = (int) (2);};
// Example: with 5 rows and "D" in row 5's flags, two rows are discarded and three are kept. Rows 5
// and 4 are cleared and rows 1 to 3 are replayed.
_keptcount = (int) (_index-_discardcount);
// When there are fewer rows than the number to discard, the result is negative and nothing
// changes: no rows, statistics, text or polling. This happens, for example, with 1 row flagged
// "D".
if (_keptcount>=0) { 
{
final int step12 = 1;
final int limit12 = _discardcount;
for (_t = (int) (1) ; (step12 > 0 && _t <= limit12) || (step12 < 0 && _t >= limit12); _t = ((int)(0 + _t + step12)) ) {
// Clears the row at _index and then steps down, so a pair clears rows _index and _index-1.
var_._data_date[(int) (0)][_index] = "";
var_._data_time[(int) (0)][_index] = 0L;
var_._data_clock[(int) (0)][_index] = "";
var_._data_nr[(int) (0)][_index] = 0.0;
var_._data_value[(int) (0)][_index] = 0.0;
var_._data_unit[(int) (0)][_index] = "";
var_._data_material[(int) (0)][_index] = "";
var_._data_aufbild[(int) (0)][_index] = Common.False;
_index = (int) (_index-1);
 }
};
// The statistics are reset, then the kept rows are replayed with zeilenzahl set to each row
// number. After the loop zeilenzahl equals keptcount, which the text below reads.
b4xpages._mainpage(ba)._reset_statistic(var_._tabellennr,Common.True,Common.True);
{
final int step15 = 1;
final int limit15 = _keptcount;
for (_t = (int) (1) ; (step15 > 0 && _t <= limit15) || (step15 < 0 && _t >= limit15); _t = ((int)(0 + _t + step15)) ) {
var_._zeilenzahl[var_._tabellennr] = _t;
var_._messwert = var_._data_value[var_._tabellennr][_t];
var_._currentunit = var_._data_unit[var_._tabellennr][_t];
var_._material = var_._data_material[var_._tabellennr][_t];
b4xpages._mainpage(ba)._updatestatistics();
 }
};
_index = var_._zeilenzahl[var_._tabellennr];
// The text box shows the last kept row, or the last two kept rows after a pair was discarded. In
// the 5-row example it shows rows 2 and 3, each as the formatted value, the unit and the flags.
if (_discardcount==2) { 
double _value = var_._data_value[(int) (0)][_index-1];
String _unit = var_._data_unit[(int) (0)][_index-1];
String _flags = var_._data_material[(int) (0)][_index-1];
var_._txtonline = subs._formatvalue(ba,_unit,_value)+" "+_unit+" "+_flags;
double _value2 = var_._data_value[(int) (0)][_index];
String _unit2 = var_._data_unit[(int) (0)][_index];
String _flags2 = var_._data_material[(int) (0)][_index];
var_._txtonline = var_._txtonline+Common.CRLF+subs._formatvalue(ba,_unit2,_value2)+" "+_unit2+" "+_flags2;
 }else {
double _value = var_._data_value[(int) (0)][_index];
String _unit = var_._data_unit[(int) (0)][_index];
String _flags = var_._data_material[(int) (0)][_index];
var_._txtonline = subs._formatvalue(ba,_unit,_value)+" "+_unit+" "+_flags;
 };
_txtonline.setText(BA.ObjectToCharSequence(var_._txtonline));
// Polling is switched off on the values page after every discard that goes ahead.
b4xpages._mainpage(ba)._pwerte._setpolling(Common.False);
// discarded here (not from PPic): the statistics shown on this page follow
if (var_._mitprojektbild == false) { 
_b4xpage_appear();};
 };
return "";
}
/**
 * Creates empty wrappers only; the view wrappers are bound to real views by LoadLayout in
 * _b4xpage_created.
 */
public String  _class_globals() throws Exception{
_pagewrapper = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_playout = new playout();
_dialog = new b4xdialog();
_lblonline = new B4XViewWrapper();
_txtonline = new B4XViewWrapper();
_pnlonlstat = new B4XViewWrapper();
_lblonlanz = new B4XViewWrapper();
_lblonldev = new B4XViewWrapper();
_lblonlmax = new B4XViewWrapper();
_lblonlmean = new B4XViewWrapper();
_lblonlmin = new B4XViewWrapper();
_lblonlr8020 = new B4XViewWrapper();
_stonlanz = new B4XViewWrapper();
_stonldev = new B4XViewWrapper();
_stonlmax = new B4XViewWrapper();
_stonlmean = new B4XViewWrapper();
_stonlmin = new B4XViewWrapper();
_stonlr8020 = new B4XViewWrapper();
_lbllimit = new B4XViewWrapper();
_imageview = new b4ximageview();
_tpnlonline = new B4XViewWrapper();
_btnverwerfen = new B4XViewWrapper();
_btnonlmaterial = new B4XViewWrapper();
_lblonlmaterial = new B4XViewWrapper();
return "";
}
/**
 * Entry point that sets up the BA and runs _class_globals; it must run before the page is created
 * or shown.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	if (BA.fastSubCompare(sub,"B4XPAGE_CREATED"))
		return _b4xpage_created((B4XViewWrapper) args[(int) (0)]);
return BA.SubDelegator.SubNotFound;
}
}
