/*
 * Displays one measurement table as a bar chart or a line chart, or a recorded trigger buffer as a
 * time-based line chart, and re-renders whenever the page appears or a toggle is tapped.
 * _b4xpage_appear is the entry point: it picks a mode from var_._triggermode and _bar_activ, sets
 * _valuecount, and calls one of the three _show_ methods. Each _show_ method first calls
 * _scale_graphrange to fix the Y range and label spacing, then adds points to a fresh chart data
 * object, then calls _scale_diagram to build _graph. Only after that does it draw through the
 * charts module. The rows, limits and min/max values come from shared state in var_ and from the
 * main page, so this page depends on those being filled before it appears.
 */
package belmetix.app;

import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpchart extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by every instance; the first instance's BA fills it and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public b4xdialog _dialog = null;
    public playout _playout = null;
    public B4XViewWrapper _btnplusminus = null;
    public B4XViewWrapper _lblbalken = null;
    public B4XViewWrapper _lbllinien = null;
    public B4XViewWrapper _pnlline = null;
    public B4XViewWrapper _pnlbar = null;
    public B4XViewWrapper _tpnlchart = null;
    /**
     * Axis and scale settings, rebuilt from scratch by _scale_diagram before every draw.
     */
    public charts._graph _graph = null;
    /**
     * Number of rows to plot; rows are read from index 1 up to and including this count, so index
     * 0 is never used.
     */
    public int _valuecount = 0;
    /**
     * When true, values are plotted as absolute values and the range comes from the
     * _val_minabs/_val_maxabs arrays.
     */
    public boolean _schalter_abs = false;
    /**
     * Y range computed by _scale_graphrange, including padding, and copied into _graph by
     * _scale_diagram.
     */
    public double _graph_scalemin = 0.0;
    public double _graph_scalemax = 0.0;
    /**
     * Selects bar over line in normal mode; _show_triggerchart forces it to false.
     */
    public boolean _bar_activ = false;
    /**
     * Only every Nth point gets an X label. It is at least 1 whenever _scale_graphrange has run,
     * which keeps the modulo tests in the point loops from dividing by zero.
     */
    public int _labelstep = 0;
    public B4XViewWrapper _lbltriggertext = null;
    public B4XViewWrapper _lbltriggertext2 = null;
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
     * Creates the BA and loads htSubs once, then initializes globals. In shell mode it calls
     * _class_globals through reflection; otherwise it raises the class_globals event.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "belmetix.app.b4xpchart");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xpchart.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _b4xpage_appear() throws Exception {
        // Registers this page on the main page, so the main page can reach the chart.
        b4xpages._mainpage(ba)._pchart = this;
        _playout._refresh();
        _playout._bwerte.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][100]));
        _playout._bchart.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][101]));
        _playout._bmenu.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][17]));
        _playout._bonline.setText(BA.ObjectToCharSequence("Online"));
        _lblbalken.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][52]));
        _lbllinien.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][53]));
        // Logs the current table number for diagnostics.
        Common.LogImpl("14456458", "Tabart:" + BA.NumberToString(var_._tabellennr), 0);
        if (var_._triggermode) {
            b4xpages._mainpage(ba)._pwerte._settriggermode(true);
            // In trigger mode the sample count comes from the file header, not from the table's
            // row count.
            _valuecount = b4xpages._mainpage(ba)._dateikopf.count;
            _lbltriggertext.setVisible(true);
            _lbltriggertext2.setVisible(true);
            _lblbalken.setVisible(false);
            _lbllinien.setVisible(false);
            _btnplusminus.setVisible(false);
            _show_triggerchart();
        } else {
            b4xpages._mainpage(ba)._pwerte._settriggermode(false);
            // In normal mode the count is the number of rows in the currently selected table.
            _valuecount = var_._zeilenzahl[var_._tabellennr];
            // The +/- toggle is offered only when the device profile's Werte field is exactly "-".
            if (b4xpages._mainpage(ba)._geraeteprofil.Werte.equals("-")) {
                _btnplusminus.setVisible(true);
            } else {
                _btnplusminus.setVisible(false);
            }
            _lblbalken.setVisible(true);
            _lbllinien.setVisible(true);
            _lbltriggertext.setVisible(true);
            _lbltriggertext2.setVisible(false);
            // Restores the chart type the user last chose with the bar or line label.
            if (_bar_activ) {
                _show_barchart();
            } else {
                _show_linechart();
            }
        }
        _playout._bhelp.setVisible(false);
        return "";
    }

    public String _b4xpage_created(B4XViewWrapper root) throws Exception {
        _root = root;
        // The Chart layout must be loaded before any view field is used, because it binds the
        // views.
        root.LoadLayout("Chart", ba);
        _playout._initialize(ba, _tpnlchart, "A");
        _dialog._initialize(ba, _root);
        subs._styledialog(ba, _dialog);
        _btnplusminus.setText(BA.ObjectToCharSequence("+ / -"));
        // Transparent fill with a 1dip border and 15dip corner radius, which gives the button a
        // rounded outline.
        _btnplusminus.SetColorAndBorder(0, Common.DipToCurrent(1), -1, Common.DipToCurrent(15));
        _lblbalken.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][52]));
        _lbllinien.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][53]));
        subs._applydefaultstyle(ba, _lblbalken);
        subs._applydefaultstyle(ba, _lbllinien);
        _lbllinien.setTextColor(-1);
        _lblbalken.setTextColor(-1);
        _lbltriggertext.setTextColor(-1);
        _lbltriggertext2.setTextColor(-1);
        // Both trigger labels start hidden; _b4xpage_appear decides which of them to show.
        _lbltriggertext.setVisible(false);
        _lbltriggertext2.setVisible(false);
        return "";
    }

    public String _btnplusminus_click() throws Exception {
        // Flips between signed and absolute display.
        if (_schalter_abs) {
            _schalter_abs = false;
        } else {
            _schalter_abs = true;
        }
        // Re-runs the whole appear logic rather than redrawing directly, so the range, labels and
        // chart type are all recomputed for the new mode.
        _b4xpage_appear();
        return "";
    }

    /**
     * Resets every field to a new, uninitialized wrapper or to its default value. It runs once
     * from innerInitialize, before the layout is loaded.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _dialog = new b4xdialog();
        _playout = new playout();
        _btnplusminus = new B4XViewWrapper();
        _lblbalken = new B4XViewWrapper();
        _lbllinien = new B4XViewWrapper();
        _pnlline = new B4XViewWrapper();
        _pnlbar = new B4XViewWrapper();
        _tpnlchart = new B4XViewWrapper();
        _graph = new charts._graph();
        _valuecount = 0;
        _schalter_abs = false;
        _graph_scalemin = 0.0;
        _graph_scalemax = 0.0;
        _bar_activ = false;
        _labelstep = 0;
        _lbltriggertext = new B4XViewWrapper();
        _lbltriggertext2 = new B4XViewWrapper();
        return "";
    }

    public String _show_barchart() throws Exception {
        _pnlline.setVisible(false);
        _pnlbar.setVisible(true);
        // The header text is set even when there are no rows, unlike in the line chart.
        _lbltriggertext.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][85] + " "
                + var_._speicherauswahl));
        // When the material button is visible, the header names the material currently plotted,
        // which is the opposite of the button's caption. A caption of "FE" means NF rows are
        // shown.
        if (b4xpages._mainpage(this.ba)._pwerte._btnmaterial.getVisible()) {
            if (b4xpages._mainpage(this.ba)._pwerte._btnmaterial.getText()
                    .trim().equals("FE")) {
                _lbltriggertext.setText(BA.ObjectToCharSequence(_lbltriggertext.getText() + "   NF "
                        + language._texttable[var_._sprachindex][132]));
            } else {
                _lbltriggertext.setText(BA.ObjectToCharSequence(_lbltriggertext.getText() + "   FE "
                        + language._texttable[var_._sprachindex][132]));
            }
        }
        if (_valuecount > 0) {
            // Must run before the point loop, because _labelstep is used there.
            _scale_graphrange();
            charts._bardata _bardata = new charts._bardata();
            _bardata.Initialize();
            if (!_bardata.Target.IsInitialized()) {
                _bardata.Target = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) _pnlbar.getObject());
                // few values share a fixed total width, many get a fixed bar width
                if (_valuecount < 51) {
                    double totalWidth = Common.DipToCurrent(200);
                    double count = _valuecount;
                    _bardata.BarsWidth = (int) (totalWidth / count);
                } else {
                    _bardata.BarsWidth = Common.DipToCurrent(3);
                }
                _bardata.Stacked = false;
                charts._addbarcolor(this.ba, _bardata,
                        subs._setalpha(this.ba, B4XViewWrapper.XUI.Color_ARGB(255, 36, 144, 227), 230));
            }
            // point counts only rows that are actually plotted. Skipped rows don't advance it, so
            // labels stay consecutive, as in 1, 2, 3.
            int count = _valuecount;
            int point = 1;
            for (int index = 1; index <= count; index++) {
                // Rows whose value does not pass IsNumber are skipped entirely.
                if (Common.IsNumber(BA.NumberToString(var_._data_value[var_._tabellennr][index]))) {
                    if (b4xpages._mainpage(this.ba)._pwerte._btnmaterial
                            .getVisible()) {
                        if (b4xpages._mainpage(this.ba)._pwerte._btnmaterial
                                .getText().trim().equals("FE")) {
                            // Material filter: with the button reading "FE", only rows whose
                            // material contains "NF" are kept. Otherwise only rows without "NF"
                            // are kept.
                            if (!var_._data_material[var_._tabellennr][index].contains("NF")) {
                                continue;
                            }
                            if (_schalter_abs) {
                                charts._addbarpoint(this.ba, _bardata, BA.NumberToString(point),
                                        new float[]{(float) Common.Abs(var_._data_value[var_._tabellennr][index])},
                                        point % _labelstep == 0);
                            } else {
                                charts._addbarpoint(this.ba, _bardata, BA.NumberToString(point),
                                        new float[]{(float) var_._data_value[var_._tabellennr][index]},
                                        point % _labelstep == 0);
                            }
                        } else {
                            if (var_._data_material[var_._tabellennr][index].contains("NF")) {
                                continue;
                            }
                            if (_schalter_abs) {
                                charts._addbarpoint(this.ba, _bardata, BA.NumberToString(point),
                                        new float[]{(float) Common.Abs(var_._data_value[var_._tabellennr][index])},
                                        point % _labelstep == 0);
                            } else {
                                charts._addbarpoint(this.ba, _bardata, BA.NumberToString(point),
                                        new float[]{(float) var_._data_value[var_._tabellennr][index]},
                                        point % _labelstep == 0);
                            }
                        }
                    } else if (_schalter_abs) {
                        charts._addbarpoint(this.ba, _bardata, BA.NumberToString(point),
                                new float[]{(float) Common.Abs(var_._data_value[var_._tabellennr][index])},
                                point % _labelstep == 0);
                    } else {
                        charts._addbarpoint(this.ba, _bardata, BA.NumberToString(point),
                                new float[]{(float) var_._data_value[var_._tabellennr][index]},
                                point % _labelstep == 0);
                    }
                    point++;
                }
            }
            // _graph is rebuilt after the points are collected and before drawing, so it reflects
            // the current mode's title.
            _scale_diagram();
            charts._drawbarschart(this.ba, _graph, _bardata, -1);
            // In the bar chart a limit line is drawn only for a positive limit, so zero and
            // negative limits get no line here.
            if (var_._dbl_min_limit > 0.0) {
                charts._drawbarlimit(this.ba, _graph, _bardata, var_._dbl_min_limit,
                        -65536, Common.DipToCurrent(2), "Min", "LEFT");
            }
            if (var_._dbl_max_limit > 0.0) {
                charts._drawbarlimit(this.ba, _graph, _bardata, var_._dbl_max_limit,
                        -16711936, Common.DipToCurrent(2), "Max", "LEFT");
            }
        } else {
            // With no rows nothing is drawn, so the panel keeps whatever it showed before.
            new charts._bardata().Initialize();
        }
        return "";
    }

    public String _show_linechart() throws Exception {
        _pnlbar.setVisible(false);
        _pnlline.setVisible(true);
        // Unlike the bar chart, the header text here is updated only when there are rows.
        if (_valuecount > 0) {
            _scale_graphrange();
            _lbltriggertext.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][85] + " "
                    + var_._speicherauswahl));
            if (b4xpages._mainpage(ba)._pwerte._btnmaterial.getVisible()) {
                if (b4xpages._mainpage(ba)._pwerte._btnmaterial.getText()
                        .trim().equals("FE")) {
                    _lbltriggertext.setText(BA.ObjectToCharSequence(_lbltriggertext.getText() + "   NF "
                            + language._texttable[var_._sprachindex][132]));
                } else {
                    _lbltriggertext.setText(BA.ObjectToCharSequence(_lbltriggertext.getText() + "   FE "
                            + language._texttable[var_._sprachindex][132]));
                }
            }
            // Same material filtering and abs handling as the bar chart, using one value per
            // point.
            charts._linedata _linedata = new charts._linedata();
            _linedata.Initialize();
            if (!_linedata.Target.IsInitialized()) {
                _linedata.Target = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) _pnlline.getObject());
                charts._addlinecolor(ba, _linedata, B4XViewWrapper.XUI.Color_ARGB(255, 36, 144, 227));
            }
            int count = _valuecount;
            int point = 1;
            for (int index = 1; index <= count; index++) {
                if (Common.IsNumber(BA.NumberToString(var_._data_value[var_._tabellennr][index]))) {
                    if (b4xpages._mainpage(ba)._pwerte._btnmaterial
                            .getVisible()) {
                        if (b4xpages._mainpage(ba)._pwerte._btnmaterial
                                .getText().trim().equals("FE")) {
                            if (!var_._data_material[var_._tabellennr][index].contains("NF")) {
                                continue;
                            }
                            if (_schalter_abs) {
                                charts._addlinepoint(ba, _linedata, BA.NumberToString(point),
                                        (float) Common.Abs(var_._data_value[var_._tabellennr][index]),
                                        point % _labelstep == 0);
                            } else {
                                charts._addlinepoint(ba, _linedata, BA.NumberToString(point),
                                        (float) var_._data_value[var_._tabellennr][index],
                                        point % _labelstep == 0);
                            }
                        } else {
                            if (var_._data_material[var_._tabellennr][index].contains("NF")) {
                                continue;
                            }
                            if (_schalter_abs) {
                                charts._addlinepoint(ba, _linedata, BA.NumberToString(point),
                                        (float) Common.Abs(var_._data_value[var_._tabellennr][index]),
                                        point % _labelstep == 0);
                            } else {
                                charts._addlinepoint(ba, _linedata, BA.NumberToString(point),
                                        (float) var_._data_value[var_._tabellennr][index],
                                        point % _labelstep == 0);
                            }
                        }
                    } else if (_schalter_abs) {
                        // Without the material filter, the X label is the raw row index rather
                        // than the running point counter, while the label-step test still uses
                        // point.
                        charts._addlinepoint(ba, _linedata, BA.NumberToString(index),
                                (float) Common.Abs(var_._data_value[var_._tabellennr][index]),
                                point % _labelstep == 0);
                    } else {
                        charts._addlinepoint(ba, _linedata, BA.NumberToString(index),
                                (float) var_._data_value[var_._tabellennr][index],
                                point % _labelstep == 0);
                    }
                    point++;
                }
            }
            _scale_diagram();
            charts._drawlinechart(ba, _graph, _linedata, -1);
            // Draws the Min line when the min limit is negative and abs mode is off, when it is
            // positive, or when it is zero and the max limit is positive. For example, min 0 with
            // max 5 draws Min at 0, and min -3 in abs mode draws nothing.
            if (var_._dbl_min_limit < 0.0 && !_schalter_abs || var_._dbl_min_limit > 0.0
                    || var_._dbl_min_limit == 0.0 && var_._dbl_max_limit > 0.0) {
                charts._drawlinelimit(ba, _graph, _linedata, var_._dbl_min_limit, -65536,
                        Common.DipToCurrent(2), "Min   ", "LEFT");
            }
            // The Max line follows the same pattern as Min, so a zero max is drawn only when min
            // is negative in signed mode.
            if (var_._dbl_max_limit < 0.0 && !_schalter_abs || var_._dbl_max_limit > 0.0
                    || var_._dbl_max_limit == 0.0 && var_._dbl_min_limit < 0.0 && !_schalter_abs) {
                charts._drawlinelimit(ba, _graph, _linedata, var_._dbl_max_limit,
                        -16711936, Common.DipToCurrent(2), "Max   ", "LEFT");
            }
            // zero line when the values go negative
            if (var_._val_min[var_._tabellennr] < 0.0 && !_schalter_abs) {
                charts._drawlinelimit(ba, _graph, _linedata, 0.0, -16777216,
                        Common.DipToCurrent(2), " 0 ---", "LEFT");
            }
        } else {
            new charts._linedata().Initialize();
        }
        return "";
    }

    public String _show_triggerchart() throws Exception {
        _btnplusminus.setVisible(false);
        // Overwrites the current table's min/max with the trigger header's extremes, converted to
        // the current unit. _scale_graphrange therefore scales to the trigger data, and the
        // table's own values are replaced.
        var_._val_max[var_._tabellennr] = subs._convertvalue(ba,
                b4xpages._mainpage(ba)._dateikopf.Maximum,
                var_._currentunit);
        var_._val_min[var_._tabellennr] = subs._convertvalue(ba,
                b4xpages._mainpage(ba)._dateikopf.Minimum,
                var_._currentunit);
        _bar_activ = false;
        _pnlbar.setVisible(false);
        _pnlline.setVisible(true);
        if (_valuecount > 0) {
            _scale_graphrange();
            charts._linedata _linedata = new charts._linedata();
            _linedata.Initialize();
            if (!_linedata.Target.IsInitialized()) {
                _linedata.Target = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                        (ViewGroup) _pnlline.getObject());
                charts._addlinecolor(ba, _linedata, B4XViewWrapper.XUI.Color_ARGB(255, 36, 144, 227));
            }
            int count = _valuecount;
            // Trigger samples come from var_._memorybuffer, indices 1 to count, with no NaN or
            // material filtering.
            for (int index = 1; index <= count; index++) {
                double timestep = b4xpages._mainpage(ba)._dateikopf.timestemp;
                double position = index;
                // x axis label: time of the sample, timestep / 1000 per sample
                double time = subs._roundto(ba, timestep / 1000.0 * position, 1);
                charts._addlinepoint(ba, _linedata, BA.NumberToString(time), (float) var_._memorybuffer[index],
                        index % _labelstep == 0);
            }
            _lbltriggertext.setVisible(true);
            _lbltriggertext.setFont(B4XViewWrapper.XUI.CreateDefaultBoldFont(14.0F));
            _lbltriggertext2.setFont(B4XViewWrapper.XUI.CreateDefaultBoldFont(12.0F));
            // Applies the device's default date and time formats before formatting the header
            // timestamp; these are global DateTime settings.
            DateTime.setDateFormat(DateTime.getDeviceDefaultDateFormat());
            DateTime.setTimeFormat(DateTime.getDeviceDefaultTimeFormat());
            String date = DateTime.Date(b4xpages._mainpage(ba)._dateikopf.time_data);
            String dateTime = date + " "
                    + DateTime.Time(b4xpages._mainpage(ba)._dateikopf.time_data);
            _lbltriggertext.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][144] + "(" + dateTime + ")  \n"
                    + language._texttable[var_._sprachindex][145] + " =  "
                    + b4xpages._mainpage(ba)._pwerte._pulsetime
                    + " ms"));
            _lbltriggertext2.setText(BA.ObjectToCharSequence("Max-Wert = "
                    + b4xpages._mainpage(ba)._pwerte._stmax.getText() + " "
                    + var_._currentunit + "  Min-Wert  = "
                    + b4xpages._mainpage(ba)._pwerte._stmin.getText() + " "
                    + var_._currentunit));
            _scale_diagram();
            charts._drawlinechart(ba, _graph, _linedata, -1);
        } else {
            new charts._linedata().Initialize();
        }
        // Notifies the main page that the trigger chart is done. This happens even when there were
        // no samples.
        b4xpages._mainpage(ba)._triggerchartdone();
        return "";
    }

    public String _initialize(BA ba) throws Exception {
        // Must be called before the page is used, because it creates the BA and the default field
        // values.
        innerInitialize(ba);
        return "";
    }

    public String _lblbalken_click() throws Exception {
        // The chosen chart type persists in _bar_activ, so later appears redraw the same type.
        _bar_activ = true;
        _show_barchart();
        return "";
    }

    public String _lbllinien_click() throws Exception {
        _bar_activ = false;
        _show_linechart();
        return "";
    }

    public String _scale_diagram() throws Exception {
        // Resets _graph on each call, so no axis settings from a previous draw carry over.
        _graph.Initialize();
        _graph.XAxis = language._texttable[var_._sprachindex][110];
        _graph.YAxis = language._texttable[var_._sprachindex][50];
        _graph.YStart = (float) _graph_scalemin;
        _graph.YEnd = (float) _graph_scalemax;
        double range = _graph.YEnd - _graph.YStart;
        // The Y axis is split into roughly ten steps. For example, a range from -1 to 9 gives an
        // interval of 1.
        float interval = (float) (range / 10.0);
        _graph.YInterval = interval;
        _graph.YInterval = (float) subs._roundto(ba,
                _graph.YInterval, 0);
        double intervalValue = interval;
        // Both checks use the interval before rounding. A raw interval of 0.7 (range 7) becomes
        // 1.0, and anything below 0.5 (for example range 4, giving 0.4) becomes 0.5, so the step
        // is never finer than 0.5.
        if (intervalValue > 0.5 && interval < 1.0F) {
            _graph.YInterval = 1.0F;
        }
        if (intervalValue < 0.5) {
            _graph.YInterval = 0.5F;
            _graph.YInterval = (float) subs._roundto(ba,
                    _graph.YInterval, 1);
        }
        _graph.AxisColor = -16777216;
        // The title shows the chart type; in trigger mode the line title gets a TRIGGER prefix and
        // a different X-axis caption.
        if (!_bar_activ) {
            if (!var_._triggermode) {
                _graph.Title = language._texttable[var_._sprachindex][53];
            } else {
                _graph.Title = "TRIGGER " + language._texttable[var_._sprachindex][53];
                _graph.XAxis = language._texttable[var_._sprachindex][137];
            }
        } else {
            _graph.Title = language._texttable[var_._sprachindex][52];
        }
        return "";
    }

    public String _scale_graphrange() throws Exception {
        // With no limits set, the range is the data's min/max. In trigger mode only a zero min
        // limit matters, so a set max limit alone does not widen the trigger chart.
        if (var_._dbl_min_limit == 0.0 && (var_._dbl_max_limit == 0.0 || var_._triggermode)) {
            if (_schalter_abs) {
                _graph_scalemin = subs._roundto(ba, var_._val_minabs[var_._tabellennr], 0);
                _graph_scalemax = subs._roundto(ba, var_._val_maxabs[var_._tabellennr], 0);
            } else {
                _graph_scalemin = subs._roundto(ba, var_._val_min[var_._tabellennr], 0);
                _graph_scalemax = subs._roundto(ba, var_._val_max[var_._tabellennr], 0);
            }
        } else {
            // the range also covers the limit lines
            if (var_._dbl_min_limit < var_._val_minabs[var_._tabellennr] && _schalter_abs
                    || var_._dbl_min_limit < var_._val_min[var_._tabellennr] && !_schalter_abs) {
                _graph_scalemin = subs._roundto(ba, var_._dbl_min_limit, 0);
            } else if (_schalter_abs) {
                _graph_scalemin = subs._roundto(ba, var_._val_minabs[var_._tabellennr], 0);
            } else {
                _graph_scalemin = subs._roundto(ba, var_._val_min[var_._tabellennr], 0);
            }
            if (var_._dbl_max_limit > var_._val_maxabs[var_._tabellennr] && _schalter_abs
                    || var_._dbl_max_limit > var_._val_max[var_._tabellennr] && !_schalter_abs) {
                _graph_scalemax = subs._roundto(ba, var_._dbl_max_limit, 0);
            } else if (_schalter_abs) {
                _graph_scalemax = subs._roundto(ba, var_._val_maxabs[var_._tabellennr], 0);
            } else {
                _graph_scalemax = subs._roundto(ba, var_._val_max[var_._tabellennr], 0);
            }
        }
        // A negative limit is meaningless for absolute values, so in abs mode the range falls back
        // to the absolute data extremes.
        if (var_._dbl_min_limit < 0.0 && _schalter_abs) {
            _graph_scalemin = subs._roundto(ba, var_._val_minabs[var_._tabellennr], 0);
        }
        if (var_._dbl_max_limit < 0.0 && _schalter_abs) {
            _graph_scalemax = subs._roundto(ba, var_._val_maxabs[var_._tabellennr], 0);
        }
        // The range is padded in two steps that can both apply. A min of 25 becomes 15, but a min
        // of 12 becomes 2 and then 1, and a min of 5 becomes 4.
        double scaleMin = _graph_scalemin;
        if (scaleMin > 10.0) {
            _graph_scalemin = scaleMin - 10.0;
        }
        double lowerMin = _graph_scalemin;
        if (lowerMin < 10.0) {
            _graph_scalemin = lowerMin - 1.0;
        }
        // The max is padded the same way: 25 becomes 35 and 8 becomes 9. A max of exactly 10 is
        // left unchanged.
        double scaleMax = _graph_scalemax;
        if (scaleMax > 10.0) {
            _graph_scalemax = scaleMax + 10.0;
        }
        double upperMax = _graph_scalemax;
        if (upperMax < 10.0) {
            _graph_scalemax = upperMax + 1.0;
        }
        // label about every tenth point
        int count = _valuecount;
        if (count < 10) {
            _labelstep = 1;
        } else {
            double countValue = count;
            _labelstep = (int) Common.Round(countValue / 10.0);
        }
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender before dispatching, so the called sub can read it.
        BA.senderHolder.set(sender);
        // Only B4XPAGE_CREATED is dispatched here; any other sub name returns SubNotFound.
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
}
