/*
 * Runs the measured-values page: a table of readings (_tabdata) beside count, minimum, maximum,
 * mean, deviation and R8020 labels, with buttons that switch between table 0 (set by
 * _btnonline_click) and tables 1 or 2 (set by _btnspnr_click and the CSV import), a popup for CSV
 * import, CSV export and image export, and row deletion from a cell click. Most data lives in
 * static per-table arrays of var_ indexed by var_._tabellennr, so each handler acts on whichever
 * table that index names, and the index is set before a table is filled or labels are read.
 * _initialize must run first; _b4xpage_created then loads the "Werte" layout and adds the columns,
 * and _b4xpage_appear localizes texts and refreshes the labels. The ResumableSub_* classes are
 * state machines: each WaitFor or Sleep stores the next state and returns to the caller, resume
 * continues from that state when the event arrives, and catchState names the handler state for
 * exceptions.
 */
package belmetix.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Arrays;

/**
 * callSub dispatches only B4XPAGE_CREATED by name; the htSubs map built in innerInitialize is
 * handed to this class's BA.
 */
public class b4xpwerte extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is filled once by the first instance's innerInitialize and then passed to the
     * BA of every later instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _pnlpage = null;
    public B4XViewWrapper.XUI _xui = null;
    public playout _playout = null;
    /**
     * The table of readings; its SQL table "data" is read by the CSV export and written by
     * _deleterow, and its columns are added by _initviews.
     */
    public b4xtable _tabdata = null;
    /**
     * Used for every question and message on this page; initialized in _b4xpage_created with the
     * page root as parent, so it must not be used before that.
     */
    public b4xdialog dialog = null;
    public B4XViewWrapper.B4XFont font = null;
    public B4XViewWrapper _lblanz = null;
    public B4XViewWrapper _lbldev = null;
    public B4XViewWrapper _lblmax = null;
    public B4XViewWrapper _lblmean = null;
    public B4XViewWrapper _lblmin = null;
    public B4XViewWrapper _lblr8020 = null;
    public B4XViewWrapper _lblmaterial = null;
    public B4XViewWrapper _stmax = null;
    public B4XViewWrapper _stmean = null;
    public B4XViewWrapper _stmin = null;
    public B4XViewWrapper _pnlstat = null;
    public B4XViewWrapper _stanz = null;
    public B4XViewWrapper _stdev = null;
    public B4XViewWrapper _str8020 = null;
    public B4XViewWrapper _txtmenu = null;
    public B4XViewWrapper _labelprogress = null;
    public B4XViewWrapper pnlSubmenu = null;
    public B4XViewWrapper _tpnlwerte = null;
    public List pageList = null;
    public B4XViewWrapper _btnonline = null;
    public B4XViewWrapper _btnspeicher = null;
    public B4XViewWrapper _txtspeicher = null;
    public B4XViewWrapper _lblwait = null;
    public B4XViewWrapper _btnakt = null;
    public B4XViewWrapper _btnmaterial = null;
    public B4XViewWrapper _btndeltab = null;
    public B4XViewWrapper _txtfilename = null;
    public B4XViewWrapper _txtexportcsv = null;
    public B4XViewWrapper _txtimport = null;
    public B4XViewWrapper _pnlimport = null;
    public B4XViewWrapper _txtpic = null;
    /**
     * Chooses the branch of ResumableSub_ExportCSV: true sends the project image, false builds and
     * sends the CSV file. The two export menu handlers set it before starting the export, and
     * _b4xpage_appear clears it.
     */
    public boolean _exportpic = false;
    public B4XViewWrapper _txtexportpic = null;
    public B4XViewWrapper _btnspnr = null;
    /**
     * Shared by import and export: each export run replaces both with new lists, and the import
     * replaces _csvrows with the loaded file and then trims it in place.
     */
    public List _csvrows = null;
    public List _csvheader = null;
    public b4xtable._b4xtablecolumn _colnr = null;
    public b4xtable._b4xtablecolumn _colvalue = null;
    public b4xtable._b4xtablecolumn _colmaterial = null;
    public b4xtable._b4xtablecolumn _colunit = null;
    public b4xtable._b4xtablecolumn _collimit = null;
    public b4xtable._b4xtablecolumn _coldate = null;
    /**
     * Twelve entries, label and value alternating (even index a title text, odd index its value),
     * filled by _fillstatistictexts and written out as six rows by the export.
     */
    public String[] _statistictexts = null;
    public String durationText = "";
    public String fileName = "";
    /**
     * Set only by _settriggermode(true).
     */
    public String _pulsetime = "";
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
     * Creates this instance's BA once and then runs _class_globals (raised as the "class_globals"
     * event outside shell mode), which has to happen before any other method because every view
     * wrapper and list field starts as null.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "belmetix.app.b4xpwerte");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xpwerte.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Logs the success flag and activity type it receives; it has no other effect on the page.
     */
    public String _avc_complete(boolean _success, String _activitytype) throws Exception {
        Common.LogImpl("114614529",
                "Success: " + Common.SmartStringFormatter("", _success) + ", ActivityType: "
                + Common.SmartStringFormatter("", _activitytype), 0);
        return "";
    }

    /**
     * Runs each time the page is shown: localizes button and header texts from
     * language._texttable[var_._sprachindex], restyles controls in var_._linecolor and
     * var_._labelfarbe, and sets the count and statistic labels for the current table. For table 0
     * it first reloads the online table through _btnonline_click.
     */
    public String _b4xpage_appear() throws Exception {
        new b4xtable._b4xtablecolumn();
        Common.LogImpl("112845059", "Page Appear", 0);
        // Registered again on every appear, as in _b4xpage_created, so the main page's _pwerte
        // refers to this instance whenever it is shown.
        b4xpages._mainpage(ba)._pwerte = this;
        _playout._bwerte.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][100]));
        _playout._bchart.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][101]));
        _playout._bmenu.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][17]));
        _playout._bonline.setText(BA.ObjectToCharSequence("Online"));
        // SetColorAndBorder takes background color, border width, border color and corner radius;
        // sizes go through DipToCurrent so they scale with screen density.
        _lblwait.SetColorAndBorder(var_._labelfarbe, Common.DipToCurrent(3), Common.Colors.White, Common.DipToCurrent(10));
        _txtspeicher.SetColorAndBorder(Common.Colors.White, Common.DipToCurrent(3), Common.Colors.White, Common.DipToCurrent(10));
        _txtspeicher.setTextColor(var_._linecolor);
        _btndeltab.setTextColor(Common.Colors.White);
        _btndeltab.SetColorAndBorder(var_._linecolor, Common.DipToCurrent(1), Common.Colors.White, Common.DipToCurrent(12));
        _tabdata._lblnumber.setTextColor(Common.Colors.White);
        // Color 0 is fully transparent, so the page background shows through the header; the
        // header border view likewise gets a transparent fill with a white border.
        _tabdata._pnlheader.setColor(0);
        _tabdata._headerborderview.SetColorAndBorder(0, Common.DipToCurrent(0), Common.Colors.White, 10);
        _tabdata._firstrow = 0;
        _tabdata._linecolor = var_._linecolor;
        _btndeltab.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][5]));
        // The storage text and the delete button are shown together and only when the storage text
        // is non-empty, so an empty text hides the delete action.
        if (_txtspeicher.getText().equals("")) {
            _txtspeicher.setVisible(false);
            _btndeltab.setVisible(false);
        } else {
            _txtspeicher.setVisible(true);
            _btndeltab.setVisible(true);
        }
        // The selection button shows var_._speicherauswahl as its caption; _btnspnr_click later
        // reads this caption (exactly "Imp", or containing a lowercase "t") to choose the table
        // and the display mode.
        if (!var_._speicherauswahl.equals("")) {
            _btnspnr.setVisible(true);
            _btnspnr.setText(BA.ObjectToCharSequence(var_._speicherauswahl));
            _btnspnr.SetColorAndBorder(var_._linecolor, Common.DipToCurrent(3), Common.Colors.White, Common.DipToCurrent(12));
        } else {
            _btnspnr.setVisible(false);
        }
        _labelprogress.SetColorAndBorder(var_._linecolor, Common.DipToCurrent(1), Common.Colors.White, Common.DipToCurrent(15));
        _btnspeicher.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][85]));
        _btnakt.SetColorAndBorder(var_._linecolor, Common.DipToCurrent(1), Common.Colors.White, Common.DipToCurrent(12));
        _btnakt.setText(BA.ObjectToCharSequence("\ue042"));
        _btnmaterial.SetColorAndBorder(var_._linecolor, Common.DipToCurrent(1), Common.Colors.White, Common.DipToCurrent(12));
        _lblwait.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][54]));
        _lblanz.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][51]));
        _txtexportcsv.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][99]));
        _txtimport.setText(BA.ObjectToCharSequence("Import .csv"));
        _txtexportpic.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][109]));
        // Header texts go into the first child view of item 0 of each column's CellsLayouts. The
        // date column is not handled here: its title comes from language text 48 when _initviews
        // creates it. The Material header gets a text only for device profile type "SM", the Lim
        // header stays blank, and _refresh then redraws the table.
        if (_tabdata.IsInitialized()) {
            // Column headers in the selected language
            b4xtable._b4xtablecolumn columnNr = _tabdata._getcolumn("Nr");
            new B4XViewWrapper();
            ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    columnNr.CellsLayouts.Get(0))).GetView(0)
                    .setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][42]));
            b4xtable._b4xtablecolumn columnSchicht = _tabdata._getcolumn("Schicht");
            new B4XViewWrapper();
            ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    columnSchicht.CellsLayouts.Get(0))).GetView(0)
                    .setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][43]));
            b4xtable._b4xtablecolumn columnMaterial = _tabdata._getcolumn("Material");
            new B4XViewWrapper();
            B4XViewWrapper wrapper = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    columnMaterial.CellsLayouts.Get(0));
            if (b4xpages._mainpage(ba)._geraeteprofil.Typ.equals("SM")) {
                wrapper.GetView(0).setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][44]));
            } else {
                wrapper.GetView(0).setText(BA.ObjectToCharSequence(""));
            }
            b4xtable._b4xtablecolumn columnEinheit = _tabdata._getcolumn("Einheit");
            new B4XViewWrapper();
            ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    columnEinheit.CellsLayouts.Get(0))).GetView(0)
                    .setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][46]));
            b4xtable._b4xtablecolumn columnLim = _tabdata._getcolumn("Lim");
            new B4XViewWrapper();
            ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    columnLim.CellsLayouts.Get(0))).GetView(0).setText(BA.ObjectToCharSequence(""));
            _tabdata._refresh();
            Common.LogImpl("112845133", columnLim.Title, 0);
        }
        // For table 0, _btnonline_click clears the labels, sets the mode to "Online" and refills
        // the table before the count below is set.
        if (var_._tabellennr == 0) {
            _btnonline_click();
        }
        // Count shown is the rows of the current table minus the rows skipped for it, e.g. 25 rows
        // with 3 skipped shows 22.
        _stanz.setText(BA.ObjectToCharSequence(var_._zeilenzahl[var_._tabellennr]
                - var_._uebersprungen[var_._tabellennr]));
        // Text 122 is what _txtspeicher shows after a deletion through the delete dialog; then the
        // count is forced to 0 whatever the arrays still hold.
        if (_txtspeicher.getText().equals(language._texttable[var_._sprachindex][122])) {
            _stanz.setText(BA.ObjectToCharSequence(0));
        }
        // Statistic labels are refilled from var_ only while memory is disabled; with it enabled
        // the labels keep the values they already show.
        if (!var_._memoryenabled) {
            _updatevalues(false);
        }
        // Reset so a later export takes the CSV branch unless the picture menu item sets the flag
        // again.
        _exportpic = false;
        _playout._refresh();
        // The menu icon is raised above the table and panels after the layout refresh so it stays
        // on top and clickable.
        _txtmenu.BringToFront();
        return "";
    }

    /**
     * Entry point for a new page object; must be called before any other method here, since it
     * builds the BA and all field wrappers.
     */
    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    /**
     * Called when the page is created: loads the "Werte" layout into the root, then sets up the
     * dialog, the playout bar (on _tpnlwerte with "P"), the default 12-point font and the table
     * columns. The three popup items and _pnlimport start hidden so the menu opens in its closed
     * state, with _pnlimport in front of the other views.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        b4xpages._mainpage(ba)._pwerte = this;
        _pnlpage = _root1;
        _root1.LoadLayout("Werte", ba);
        // Recorded while the progress label still has its layout width; _btnonline_click,
        // _btnspeicher_click, _btnspnr_click and _startprogress later set that width to 0, so
        // reading it afterwards would give 0.
        var_._progresswidth = _labelprogress.getWidth();
        dialog._initialize(ba, _pnlpage);
        subs._styledialog(ba, dialog);
        _playout._initialize(ba, _tpnlwerte, "P");
        font = B4XViewWrapper.XUI.CreateDefaultFont(12.0F);
        // Columns are added once here; _b4xpage_appear relies on their titles "Nr", "Schicht",
        // "Material", "Einheit" and "Lim" when it looks them up with _getcolumn.
        _initviews();
        _txtmenu.BringToFront();
        _txtexportcsv.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][99]));
        _txtimport.setText(BA.ObjectToCharSequence("Import .csv"));
        _txtexportpic.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][109]));
        _txtimport.setVisible(false);
        subs._applypopupitemstyle(ba, _txtimport);
        _txtexportcsv.setVisible(false);
        subs._applypopupitemstyle(ba, _txtexportcsv);
        _txtexportpic.setVisible(false);
        subs._applypopupitemstyle(ba, _txtexportpic);
        _pnlimport.setVisible(false);
        _pnlimport.setColor(var_._labelfarbe);
        _pnlimport.BringToFront();
        _lblwait.SetColorAndBorder(var_._labelfarbe, Common.DipToCurrent(3), Common.Colors.White, Common.DipToCurrent(15));
        _txtspeicher.SetColorAndBorder(Common.Colors.White, Common.DipToCurrent(3), Common.Colors.White, Common.DipToCurrent(10));
        _labelprogress.SetColorAndBorder(var_._linecolor, Common.DipToCurrent(0), var_._labelfarbe,
                Common.DipToCurrent(15));
        _txtmenu.setVisible(true);
        _txtmenu.setText(BA.ObjectToCharSequence("\ue0c3"));
        _txtpic.setVisible(false);
        _txtpic.setText(BA.ObjectToCharSequence("\ue3b0"));
        _btndeltab.setVisible(false);
        _txtfilename.setVisible(false);
        _txtspeicher.setEnabled(true);
        // The material switch starts on "FE"; _btnmaterial_click moves it on from here.
        _btnmaterial.setText(BA.ObjectToCharSequence("FE"));
        return "";
    }

    /**
     * Disappear, foreground and resize only write a log line; none of them changes page state.
     */
    public String _b4xpage_disappear() throws Exception {
        Common.LogImpl("112976129", "Werte disappear", 0);
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        Common.LogImpl("113041665", "foreground", 0);
        return "";
    }

    public String _b4xpage_resize(int _width, int _height) throws Exception {
        Common.LogImpl("112910593", "resize Werte", 0);
        return "";
    }

    /**
     * Recomputes the statistics. While var_.online is true it shows the trend statistics of
     * _memorybuffer through _updatevalues(true). Otherwise, if the current table has rows or
     * deletions, it resets the main page statistics, replays each table row through
     * var_._messwert, var_._currentunit and var_._material into the main page's _updatestatistics,
     * and then calls _b4xpage_appear to redraw. With neither rows nor deletions nothing happens.
     */
    public String _btnakt_click() throws Exception {
        if (var_.online == true) {
            _updatevalues(true);
        } else if (var_._zeilenzahl[var_._tabellennr] + var_._geloeschtezeilen[var_._tabellennr] != 0) {
            // the row count is taken before the counter is reset
            int count = var_._zeilenzahl[var_._tabellennr] + var_._geloeschtezeilen[var_._tabellennr];
            b4xpages._mainpage(ba)._reset_statistic(
                    var_._tabellennr, false, false);
            var_._zeilenzahl[var_._tabellennr] = 0;
            // Row ids run from 1 to rows plus deleted rows, so ids freed by deletions are visited
            // too; a row whose map has size 0 is skipped and not counted. E.g. a loop bound of 12
            // with two empty maps leaves var_._zeilenzahl at 10.
            for (int _loop = 1; _loop <= count; _loop++) {
                new Map();
                String nr;
                String layer;
                String unit;
                String material;
                Map _row = _tabdata._getrow(_loop);
                nr = BA.ObjectToString(_row.Get("Nr"));
                layer = BA.ObjectToString(_row.Get("Schicht"));
                unit = BA.ObjectToString(_row.Get("Einheit"));
                material = BA.ObjectToString(_row.Get("Material"));
                Common.LogImpl("113828120", "BildschirmTabelle1 " + BA.NumberToString(_loop) + " " + nr + " " + layer + " " + unit, 0);
                if (_row.getSize() != 0) {
                    // The value text goes through subs._converttext before parsing; a text
                    // Double.parseDouble cannot read throws out of this handler, leaving
                    // var_._zeilenzahl at the rows counted so far.
                    String _value = subs._converttext(ba, layer, true);
                    var_._zeilenzahl[var_._tabellennr] = var_._zeilenzahl[var_._tabellennr] + 1;
                    var_._messwert = Double.parseDouble(_value);
                    var_._currentunit = unit;
                    var_._material = material;
                    b4xpages._mainpage(ba)._updatestatistics();
                }
            }
            // Redraws the page, which also runs _btnonline_click again when the current table is
            // 0.
            _b4xpage_appear();
        }
        return "";
    }

    public void _btndeltab_click() throws Exception {
        // Starts the delete dialog flow; control comes back here as soon as the first dialog is
        // shown, and the rest runs when the user answers.
        new ResumableSub_btnDelTab_click(this).resume(ba, null);
    }

    /**
     * Cycles the caption: any caption containing "NF" (so both "NF" and "NFE") goes back to "FE";
     * "FE" goes to "NF", or to "NFE" when the device profile's Speicher value is "4".
     * _btnakt_click then recomputes the statistics.
     */
    public String _btnmaterial_click() throws Exception {
        if (_btnmaterial.getText().contains("NF")) {
            _btnmaterial.setText(BA.ObjectToCharSequence("FE"));
        } else {
            _btnmaterial.setText(BA.ObjectToCharSequence("NF"));
            if (b4xpages._mainpage(ba)._geraeteprofil.Speicher.equals(BA
                    .NumberToString(4))) {
                _btnmaterial.setText(BA.ObjectToCharSequence("NFE"));
            }
        }
        _btnakt_click();
        return "";
    }

    /**
     * Switches to table 0: labels emptied, progress width 0, wait label shown, mode "Online".
     * var_._tabellennr is set before _fillvaluetable is called and before _updatevalues, which
     * reads the arrays of that index.
     */
    public String _btnonline_click() throws Exception {
        _clearstatistics();
        _labelprogress.setWidth(0);
        _lblwait.setVisible(true);
        _lblwait.setText(BA
                .ObjectToCharSequence(language._texttable[var_._sprachindex][54]));
        var_._auswahlmodus = "Online";
        var_._tabellennr = 0;
        b4xpages._mainpage(ba)._fillvaluetable();
        _updatevalues(false);
        return "";
    }

    /**
     * Not connected: shows message text 22, starts a 1500 ms wait and returns to the main page.
     * Connected: labels cleared, mode "Speicher" and reading type "Storage" set, progress
     * restarted, table page 1 selected, and the main page's _datas_click takes over.
     */
    public String _btnspeicher_click() throws Exception {
        if (var_._connected == false) {
            _lblwait.setText(BA
                    .ObjectToCharSequence(language._texttable[var_._sprachindex][22]));
            // _wait returns as soon as its Sleep starts, so the page switch below happens at once
            // and the wait label is hidden 1500 ms later.
            _wait(BA.NumberToString(1500));
            b4xpages._mainpage(ba)._shownpage = main.getObject();
            _playout.close();
            b4xpages._showpage(ba, "Mainpage");
        } else {
            _clearstatistics();
            _lblwait.setText(BA
                    .ObjectToCharSequence(language._texttable[var_._sprachindex][54]));
            var_._auswahlmodus = "Speicher";
            var_._leseart = "Storage";
            _labelprogress.setWidth(0);
            _lblwait.setVisible(true);
            _lblwait.setText(BA
                    .ObjectToCharSequence(language._texttable[var_._sprachindex][54]));
            _tabdata._setcurrentpage(1);
            b4xpages._mainpage(ba)._datas_click();
        }
        return "";
    }

    /**
     * Loads the selection named on the button. Caption "Imp" selects table 2, any other caption
     * table 1. A caption containing a lowercase "t" shows trend statistics from the main page's
     * header and _memorybuffer; any other caption refills the value table and shows its
     * statistics. "Imp" has no "t", so an imported file takes the second path.
     */
    public String _btnspnr_click() throws Exception {
        if (var_._connected == false) {
            _lblwait.setText(BA
                    .ObjectToCharSequence(language._texttable[var_._sprachindex][22]));
            _wait(BA.NumberToString(1500));
            b4xpages._mainpage(ba)._shownpage = main.getObject();
            _playout.close();
            b4xpages._showpage(ba, "Mainpage");
        } else {
            _clearstatistics();
            var_._tabellennr = 1;
            if (_btnspnr.getText().equals("Imp")) {
                var_._tabellennr = 2;
            }
            if (_btnspnr.getText().contains("t")) {
                // For device profile Speicher "5" the text becomes text 85, a space and the
                // selection, followed by the header description in parentheses after two spaces
                // when the description is not null.
                if (b4xpages._mainpage(ba)._geraeteprofil.Speicher.equals("5")) {
                    if (b4xpages._mainpage(ba)._dateikopf.descript == null) {
                        _txtspeicher
                                .setText(BA
                                        .ObjectToCharSequence(language._texttable[var_._sprachindex][85]
                                                + " "
                                                + var_._speicherauswahl));
                    } else {
                        _txtspeicher
                                .setText(BA
                                        .ObjectToCharSequence(language._texttable[var_._sprachindex][85]
                                                + " "
                                                + var_._speicherauswahl
                                                + "  ("
                                                + b4xpages._mainpage(ba)._dateikopf.descript
                                                + ")"));
                    }
                } else {
                    _txtspeicher
                            .setText(BA
                                    .ObjectToCharSequence(language._texttable[var_._sprachindex][85]
                                            + " "
                                            + var_._speicherauswahl));
                }
                _updatevalues(true);
            } else {
                _labelprogress.setWidth(0);
                _lblwait.setVisible(true);
                _lblwait.setText(BA
                        .ObjectToCharSequence(language._texttable[var_._sprachindex][54]));
                _labelprogress.setWidth(0);
                _labelprogress.setVisible(true);
                _txtspeicher
                        .setText(BA
                                .ObjectToCharSequence(language._texttable[var_._sprachindex][104]
                                        + var_._speicherauswahl));
                b4xpages._mainpage(ba)._fillvaluetable();
                _updatevalues(false);
            }
        }
        return "";
    }

    /**
     * Gives every field a fresh, uninitialized wrapper or list; it runs from innerInitialize, and
     * calling it again would replace every reference these fields hold.
     */
    public String _class_globals() throws Exception {
        _pnlpage = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _playout = new playout();
        _tabdata = new b4xtable();
        dialog = new b4xdialog();
        font = new B4XViewWrapper.B4XFont();
        _lblanz = new B4XViewWrapper();
        _lbldev = new B4XViewWrapper();
        _lblmax = new B4XViewWrapper();
        _lblmean = new B4XViewWrapper();
        _lblmin = new B4XViewWrapper();
        _lblr8020 = new B4XViewWrapper();
        _lblmaterial = new B4XViewWrapper();
        _stmax = new B4XViewWrapper();
        _stmean = new B4XViewWrapper();
        _stmin = new B4XViewWrapper();
        _pnlstat = new B4XViewWrapper();
        _stanz = new B4XViewWrapper();
        _stdev = new B4XViewWrapper();
        _str8020 = new B4XViewWrapper();
        _txtmenu = new B4XViewWrapper();
        _labelprogress = new B4XViewWrapper();
        pnlSubmenu = new B4XViewWrapper();
        _tpnlwerte = new B4XViewWrapper();
        pageList = new List();
        _btnonline = new B4XViewWrapper();
        _btnspeicher = new B4XViewWrapper();
        _txtspeicher = new B4XViewWrapper();
        _lblwait = new B4XViewWrapper();
        _btnakt = new B4XViewWrapper();
        _btnmaterial = new B4XViewWrapper();
        _btndeltab = new B4XViewWrapper();
        _txtfilename = new B4XViewWrapper();
        _txtexportcsv = new B4XViewWrapper();
        _txtimport = new B4XViewWrapper();
        _pnlimport = new B4XViewWrapper();
        _txtpic = new B4XViewWrapper();
        _exportpic = false;
        _txtexportpic = new B4XViewWrapper();
        _btnspnr = new B4XViewWrapper();
        _csvrows = new List();
        _csvheader = new List();
        _colnr = new b4xtable._b4xtablecolumn();
        _colvalue = new b4xtable._b4xtablecolumn();
        _colmaterial = new b4xtable._b4xtablecolumn();
        _colunit = new b4xtable._b4xtablecolumn();
        _collimit = new b4xtable._b4xtablecolumn();
        _coldate = new b4xtable._b4xtablecolumn();
        // Twelve slots filled with "" so each one holds a string from the start.
        _statistictexts = new String[12];
        Arrays.fill(_statistictexts, "");
        durationText = "";
        fileName = "";
        return "";
    }

    /**
     * Deletes one data row from the current table.
     */
    public String _deleterow(long rowId) throws Exception {
        // Deletes the record with this rowid from _tabdata's SQL table "data", redraws the table
        // on a page that still exists and counts the deletion for the current table. The var_
        // arrays are not touched here; the cell click flow calls _clearrow right after this for
        // that.
        int _pagenumber;
        int _firstrowindex;

        Common.LogImpl("113238274",
                "Size"
                        + BA.NumberToString(_tabdata._getsize()),
                0);
        // The rowid is bound as a parameter through the argument list, so the statement removes at
        // most the one record with that rowid.
        _tabdata._sql1.ExecNonQuery2("DELETE FROM data WHERE rowid = ?",
                Common.ArrayToList(new Object[]{rowId}));

        // Page number and first row index are read before the data view is cleared, since they
        // describe what was on screen when the row was deleted.
        _pagenumber = _tabdata._getcurrentpage();
        _firstrowindex = _tabdata._getfirstrowindex();

        Common.LogImpl("113238279",
                "Delete " + "RowID" + BA.NumberToString(rowId),
                0);

        _tabdata._cleardataview();
        // Moves back one page when the first row index plus one reaches _mcurrentcount, e.g. first
        // row index 20 and _mcurrentcount 21 give 21 >= 21, so the page number drops by one.
        if (_firstrowindex + 1 >= _tabdata._mcurrentcount) {
            _pagenumber = _pagenumber - 1;
        }

        // _btnakt_click loops over row ids up to rows plus this counter, so ids freed by deletions
        // are still visited.
        var_._geloeschtezeilen[var_._tabellennr] = var_._geloeschtezeilen[var_._tabellennr] + 1;

        _tabdata._updatetablecounters();

        _tabdata._setcurrentpage(_pagenumber);

        _tabdata._refresh();

        Common.LogImpl("113238291",
                "Size" + BA.NumberToString(_tabdata._getsize()),
                0);

        return "";
    }

/**
 * Toggles the popup menu, with _pnlimport's visibility as the only state: when hidden, the three
 * items are styled and shown with the panel in front and the delete button hidden; when shown, all
 * of them are hidden and the delete button is shown again.
 */
public String  _txtmenu_click() throws Exception{
if (_pnlimport.getVisible()==__c.False) { 
_txtimport.setVisible(__c.True);
_txtimport.SetColorAndBorder(var_._linecolor,__c.DipToCurrent((int) (1)),__c.Colors.White,__c.DipToCurrent((int) (15)));
_txtexportcsv.setVisible(__c.True);
_txtexportcsv.SetColorAndBorder(var_._linecolor,__c.DipToCurrent((int) (1)),__c.Colors.White,__c.DipToCurrent((int) (15)));
_txtexportpic.setVisible(__c.True);
_txtexportpic.SetColorAndBorder(var_._linecolor,__c.DipToCurrent((int) (1)),__c.Colors.White,__c.DipToCurrent((int) (15)));
_pnlimport.setVisible(__c.True);
_pnlimport.BringToFront();
_btndeltab.setVisible(__c.False);
 }else {
_txtimport.setVisible(__c.False);
_txtexportcsv.setVisible(__c.False);
_txtexportpic.setVisible(__c.False);
_pnlimport.setVisible(__c.False);
_btndeltab.setVisible(__c.True);
 };
__c.LogImpl("113303829",BA.ObjectToString(_btndeltab.getVisible()),0);
return "";
}

/**
 * Both bodies are empty; the resumable subs below wait for events of these names with WaitFor and
 * take the results from their resume arguments.
 */
public void  _complete(int _result2) throws Exception{}
public void  _cvschooser_result(boolean _success,String _dir,String _filename) throws Exception{}

/**
 * The sender is stored before dispatch so the called sub can read it; B4XPAGE_CREATED goes to
 * _b4xpage_created with its root view argument, and any other name returns SubNotFound.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) _args[0]);
}
return BA.SubDelegator.SubNotFound;
}

/**
 * Removes array row _number of the current table by moving each later row up one slot, clearing
 * the slot freed at the end and lowering var_._zeilenzahl by one. Rows are 1-based and the arrays
 * must hold index var_._zeilenzahl. E.g. 5 rows and _number 2: rows 3, 4 and 5 move to 2, 3 and 4,
 * slot 5 is cleared and the count becomes 4. The value table is then refilled and the statistics
 * recomputed.
 */
public String  _clearrow(int _number) throws Exception{
int _i = 0;
int _j = 0;
// The row is cleared first; when _number is the last row the shift loop does not run and this,
// with the clear below, is what removes it.
var_._data_date[var_._tabellennr][_number] = "";
var_._data_time[var_._tabellennr][_number] = (long) (0);
var_._data_clock[var_._tabellennr][_number] = "";
var_._data_nr[var_._tabellennr][_number] = 0;
var_._data_value[var_._tabellennr][_number] = 0;
var_._data_unit[var_._tabellennr][_number] = "";
var_._data_material[var_._tabellennr][_number] = "";
var_._data_aufbild[var_._tabellennr][_number] = __c.False;
// shift all following rows up by one
{
final int step14 = 1;
final int limit14 = var_._zeilenzahl[var_._tabellennr];
_i = (int) (_number+1) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
var_._data_date[var_._tabellennr][_i-1] = var_._data_date[var_._tabellennr][_i];
var_._data_time[var_._tabellennr][_i-1] = var_._data_time[var_._tabellennr][_i];
var_._data_clock[var_._tabellennr][_i-1] = var_._data_clock[var_._tabellennr][_i];
var_._data_nr[var_._tabellennr][_i-1] = var_._data_nr[var_._tabellennr][_i];
var_._data_value[var_._tabellennr][_i-1] = var_._data_value[var_._tabellennr][_i];
var_._data_unit[var_._tabellennr][_i-1] = var_._data_unit[var_._tabellennr][_i];
var_._data_material[var_._tabellennr][_i-1] = var_._data_material[var_._tabellennr][_i];
var_._data_aufbild[var_._tabellennr][_i-1] = var_._data_aufbild[var_._tabellennr][_i];
 }
};
// After the loop _i is one past the last row moved, so _i - 1 is the last slot occupied before the
// shift; when nothing moved, _i is _number + 1 and _i - 1 is _number itself.
__c.LogImpl("113172758","Zeile nach next"+BA.NumberToString(_i),0);
// clear the row that became free at the end
var_._data_date[var_._tabellennr][_i-1] = "";
var_._data_time[var_._tabellennr][_i-1] = (long) (0);
var_._data_clock[var_._tabellennr][_i-1] = "";
var_._data_nr[var_._tabellennr][_i-1] = 0;
var_._data_value[var_._tabellennr][_i-1] = 0;
var_._data_unit[var_._tabellennr][_i-1] = "";
var_._data_material[var_._tabellennr][_i-1] = "";
var_._data_aufbild[var_._tabellennr][_i-1] = __c.False;
var_._zeilenzahl[var_._tabellennr] = (int) (var_._zeilenzahl[var_._tabellennr]-1);
{
final int step32 = 1;
final int limit32 = (int) (7);
_j = (int) (1) ;
// Logs rows 1 to 7 of the current table; this does not change any data.
for (;_j <= limit32 ;_j = _j + step32 ) {
__c.LogImpl("113172771","Interne TabMD2"+BA.NumberToString(var_._data_nr[var_._tabellennr][_j])+" "+BA.NumberToString(var_._data_value[var_._tabellennr][_j]),0);
 }
};
// the table shows the shifted rows again: its rowids are the row numbers the next delete uses
b4xpages._mainpage(ba)._fillvaluetable();
// _btnakt_click replays the refilled table into the statistics; its loop bound is the count just
// lowered plus the deleted-row counter.
_btnakt_click();
return "";
}
/**
 * Enables the page's buttons and the playout bar buttons and shows the refresh and delete buttons;
 * called by _updatecontrols and by _setbusy(false).
 */
public String  _unlock() throws Exception{
__c.LogImpl("114548993","unlock",0);
_btnonline.setEnabled(__c.True);
_btnspeicher.setEnabled(__c.True);
_btnakt.setEnabled(__c.True);
_btndeltab.setEnabled(__c.True);
_btnakt.setVisible(__c.True);
_btndeltab.setVisible(__c.True);
_playout._bchart.setEnabled(__c.True);
_playout._bonline.setEnabled(__c.True);
_playout._bwerte.setEnabled(__c.True);
_playout._bmenu.setEnabled(__c.True);
return "";
}
/**
 * Starts a timed wait display; the time is a millisecond count passed as text and parsed with
 * Double.parseDouble, so a non-numeric text throws after the wait label is shown and before Sleep.
 * Returns as soon as the Sleep starts, so the caller's next lines run at once.
 */
public void  _wait(String _time) throws Exception{
ResumableSub_wait rsub = new ResumableSub_wait(this,_time);
rsub.resume(ba, null);
}
/**
 * State 0 shows and styles the wait label, hides the progress bar and sleeps; state 1, reached
 * when the Sleep ends, hides the wait label; state -1 ends the sub.
 */
public static class ResumableSub_wait extends BA.ResumableSub {
public ResumableSub_wait(belmetix.app.b4xpwerte parent,String _time) {
this.parent = parent;
this._time = _time;
}
belmetix.app.b4xpwerte parent;
String _time;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._lblwait.setVisible(parent.__c.True);
parent._labelprogress.setVisible(parent.__c.False);
parent._lblwait.SetColorAndBorder(var_._labelfarbe,parent.__c.DipToCurrent((int) (3)),parent.__c.Colors.White,parent.__c.DipToCurrent((int) (15)));
// hide the wait label again once the given time has passed
parent.__c.Sleep(ba,this,(int) (Double.parseDouble(_time)));
// State is set to 1 before returning so the resume after the Sleep continues in case 1.
this.state = 1;
return;

case 1:
this.state = -1;
parent._lblwait.setVisible(parent.__c.False);
 if (true) break;
            }
        }
    }
}
/**
 * Starts a progress display: the bar goes back to width 0 and both the wait label and the bar are
 * shown and styled; called by _setbusy(true).
 */
public String  _startprogress() throws Exception{
_labelprogress.setWidth((int) (0));
_lblwait.setVisible(__c.True);
_labelprogress.setVisible(__c.True);
_lblwait.SetColorAndBorder(var_._labelfarbe,__c.DipToCurrent((int) (3)),__c.Colors.White,__c.DipToCurrent((int) (15)));
_labelprogress.SetColorAndBorder(var_._linecolor,__c.DipToCurrent((int) (1)),__c.Colors.White,__c.DipToCurrent((int) (10)));
return "";
}
    /**
     * Handles a click on a cell of the given rowid. A click in the date column only shows date,
     * time, value and unit in a message box. For other columns, rows whose var_._data_aufbild
     * entry is true get an OK-only dialog and the flow ends there; other rows get a delete
     * question, and a positive answer removes rows from the table and the arrays. The rowid is
     * used directly as index into the var_ arrays, so table rowids must match array rows.
     */
    public static class ResumableSub_TabData_CellClicked extends BA.ResumableSub {
        public ResumableSub_TabData_CellClicked(belmetix.app.b4xpwerte parent,String _columnid,long _rowid) {
            this.parent = parent;
            this._columnid = _columnid;
            this._rowid = _rowid;
        }
        belmetix.app.b4xpwerte parent;
        String _columnid;
        long _rowid;
        int limit17;
        int step17;
        Map _rowdata = null;
        String _cell = "";
        int _nummer = 0;
        int _zeile = 0;
        double _wert = 0;
        String _wertstr = "";
        String _einheit = "";
        String _wertstring = "";
        int _i = 0;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
state = 1;
_rowdata = new Map();
_rowdata = parent._tabdata._getrow(_rowid);
_cell = BA.ObjectToString(_rowdata.Get((Object)(_columnid)));
_nummer = 0;
_zeile = 0;
_wert = 0;
_wertstr = "";
_einheit = "";
_wertstring = "";
_zeile = (int) (_rowid);
_nummer = (int) (BA.ObjectToNumber(_rowdata.Get((Object)("Nr"))));
_einheit = BA.ObjectToString(_rowdata.Get((Object)("Einheit")));
// The value goes through subs._converttext and Double.parseDouble; text that does not parse throws
// out of the first resume, before any dialog is shown.
_wert = (double)(Double.parseDouble(parent._subs._converttext(ba,BA.ObjectToString(_rowdata.Get((Object)("Schicht"))),parent.__c.True)));
_wertstring = parent._subs._formatvalue(ba,parent._var_._currentunit,_wert);
if (true) break;

case 1:
state = 4;
// The date column's id equals language text 48, the title _initviews gave it; a click there shows
// only the message box and ends the flow.
if ((_columnid).equals(parent._language._texttable[parent._var_._sprachindex][(int) (48)])) { 
state = 3;
}if (true) break;

case 3:
state = 4;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._var_._data_date[parent._var_._tabellennr][_zeile]+"/"+parent._var_._data_clock[parent._var_._tabellennr][_zeile]+"   "+BA.ObjectToString(_wertstring)+" "+_einheit),BA.ObjectToCharSequence("Messwert "+BA.NumberToString(_nummer)));
if (true) return ;
 if (true) break;

case 4:
// loop over rows 1 to 7, logging the internal history table
state = 7;
step17 = 1;
limit17 = (int) (7);
_i = (int) (1) ;
state = 22;
if (true) break;

case 6:
state = 23;
parent.__c.LogImpl("113107222","Interne TabMD1"+BA.NumberToString(parent._var_._data_nr[parent._var_._tabellennr][_i])+BA.NumberToString(parent._var_._data_nr[parent._var_._tabellennr][_i])+"  "+BA.NumberToString(parent._var_._data_value[parent._var_._tabellennr][_i]),0);
if (true) break;

case 7:
state = 10;
// Rows whose var_._data_aufbild entry is true go to the OK-only dialog instead of the delete
// question.
if (parent._var_._data_aufbild[parent._var_._tabellennr][_zeile]==parent.__c.True) { 
state = 9;
}if (true) break;

case 9:
state = 10;
parent._b4xpages._mainpage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][113]+BA.ObjectToString(parent.__c.Chr((int) (10)))+parent._language._texttable[parent._var_._sprachindex][42]+" "+BA.NumberToString(_nummer)+"/"+BA.ObjectToString(_rowdata.Get((Object)("Schicht")))+" "+_einheit));
// After this dialog case 24 stores the answer and returns without going further, so for these rows
// the delete question is never asked.
parent.__c.WaitFor("complete", ba, this, parent.dialog._showcustom(parent._b4xpages._mainpage(ba)._dialogview,"OK","",""));
state = 24;
return;

case 10:
state = 11;
parent._b4xpages._mainpage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][5]+" "+parent._language._texttable[parent._var_._sprachindex][42]+" "+BA.NumberToString(_nummer)+"/"+BA.ObjectToString(_rowdata.Get((Object)("Schicht")))+" "+_einheit));
// Delete question with text 7 on the positive button and text 9 as cancel; only a positive answer
// deletes.
parent.__c.WaitFor("complete", ba, this, parent.dialog._showcustom(parent._b4xpages._mainpage(ba)._dialogview,parent._language._texttable[parent._var_._sprachindex][7],"",parent._language._texttable[parent._var_._sprachindex][9]));
state = 25;
return;

case 11:
state = 21;
if (_result==parent._xui.DialogResponse_Positive) { 
state = 13;
}if (true) break;

case 13:
state = 14;
if (true) break;

case 14:
state = 17;
// Material containing "DNF": the clicked row and the row after it are removed. Both passes use the
// same rowid; between them _clearrow has moved the next array row into that slot, so the second
// pass removes it. E.g. rowid 5: array rows 5 and 6 go and old row 7 becomes row 5.
if (parent._var_._data_material[parent._var_._tabellennr][_zeile].contains("DNF")) { 
state = 16;
}if (true) break;

case 16:
state = 17;
parent._deleterow(_rowid);
parent._clearrow((int) (_rowid));
parent._deleterow(_rowid);
parent._clearrow((int) (_rowid));
if (true) return ;
 if (true) break;

case 17:
state = 20;
// Material containing "DFE": the row before and the clicked row are removed, both passes using
// rowid - 1. E.g. rowid 5: row 4 goes, old row 5 moves to 4 and goes in the second pass.
if (parent._var_._data_material[parent._var_._tabellennr][_zeile].contains("DFE")) { 
state = 19;
}if (true) break;

case 19:
state = 20;
parent._deleterow(_rowid-1);
parent._clearrow((int) (_rowid-1));
parent._deleterow(_rowid-1);
parent._clearrow((int) (_rowid-1));
if (true) return ;
 if (true) break;

case 20:
state = 21;
// Any other material: only the clicked row is removed, first from the table, then from the arrays.
parent._deleterow(_rowid);
parent._clearrow((int) (_rowid));
 if (true) break;

case 21:
state = -1;
 if (true) break;

case 22:
state = 7;
if (step17 > 0 && _i <= limit17 || step17 < 0 && _i >= limit17) {
state = 6;
}if (true) break;

case 23:
state = 22;
_i = _i + 0 + step17;
 if (true) break;

case 24:
state = 10;
_result = (Integer) result[0];
return;

case 25:
state = 11;
// Case 25 is the resume after the delete question; it stores the answer and continues in case 11.
_result = (Integer) result[0];
 if (true) break;

default:
 if (true) break;
            }
        }
    }
}
    /**
     * Imports a ';'-separated file picked with the content chooser into table 2. A cancelled
     * chooser or a name without ".csv" ends in a message and imports nothing. The first line and
     * the last seven lines are left out; of the rest, the first field gives date (first ten
     * characters) and time, the next ones number, value, unit and material in the var_ arrays, and
     * a non-empty first field becomes "+" in the rows handed to the table. An exception while
     * reading rows shows a message and ends the import.
     */
    public static class ResumableSub_ImportCSV extends BA.ResumableSub {
        public ResumableSub_ImportCSV(b4xpwerte parent) {
            this.parent = parent;
        }

        b4xpwerte parent;
        int rowLimit;
        int rowStep;
        int dropLimit;
        int dropStep;
        int _zaehlerzeilen = 0;
        StringUtils _su = null;
        String _fname = "";
        b4xtable._b4xtablecolumn _col = null;
        Phone.ContentChooser _cc = null;
        boolean _success = false;
        String _dir = "";
        String _filename = "";
        int _result = 0;
        String[] _felder = null;
        int _i = 0;
        int _j = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0: {
                            state = 1;
                            _zaehlerzeilen = (int) (0);
                            _su = new StringUtils();
                            _fname = "";
                            parent._csvrows.Initialize();
                            parent._csvheader.Initialize();
                            _col = new b4xtable._b4xtablecolumn();
                            // let the user pick a text file
                            _cc = new Phone.ContentChooser();
                            _cc.Initialize("cvsChooser");
                            _cc.Show(ba,"text/*","Choose text");
                            // The chooser's result arrives as success flag, directory and file
                            // name in case 42.
                            parent.__c.WaitFor("cvschooser_result", ba, this, null);
                            state = 42;
                            return;
                        }
                        case 1: {
                            state = 21;
                            if (_success) { 
                                state = 3;
                            }
                            else {
                                state = 20;
                            }
                            break; }
                        case 3: {
                            state = 4;
                            break; }
                        case 4: {
                            state = 9;
                            // catchState 8 sends a failure of _readdisplayname to case 8, which
                            // sets the name to "error", so the file is then rejected as not being
                            // a .csv.
                            catchState = 8;
                            state = 6;
                            break; }
                        case 6: {
                            state = 9;
                            catchState = 8;
                            _fname = parent._readdisplayname("_display_name",_filename);
                            break; }
                        case 8: {
                            state = 9;
                            catchState = 0;
                            _fname = "error";
                            break; }
                        case 9: {
                            state = 18;
                            catchState = 0;
                            // Only the display name is checked; a name containing ".csv" anywhere
                            // passes.
                            if (_fname.contains(".csv")) { 
                                state = 11;
                            }
                            else {
                                state = 17;
                            }
                            break; }
                        case 11: {
                            state = 12;
                            // LoadCSV replaces the list created in case 0; the file's first line
                            // is still part of it and is removed in case 23.
                            parent._csvrows = _su.LoadCSV(_dir,_filename,BA.ObjectToChar(";"));
                            parent._txtfilename.setText(BA.ObjectToCharSequence(_fname));
                            break; }
                        case 12: {
                            state = 15;
                            // The button gets the previous selection as caption and only
                            // afterwards the selection becomes "Imp"; _b4xpage_appear then shows
                            // "Imp" on the button, which _btnspnr_click maps to table 2.
                            if ((parent._var_._speicherauswahl).equals("") == false) { 
                                state = 14;
                            }
                            break; }
                        case 14: {
                            state = 15;
                            parent._btnspnr.setText(BA.ObjectToCharSequence(parent._var_._speicherauswahl));
                            parent._btnspnr.setVisible(parent.__c.True);
                            break; }
                        case 15: {
                            state = 18;
                            parent._var_._speicherauswahl = "Imp";
                            break; }
                        case 17: {
                            state = 18;
                            parent._b4xpages._mainpage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][115]));
                            // Case 43 stores the dialog answer and returns, so after this message
                            // the import stops.
                            parent.__c.WaitFor("complete", ba, this, (Object)(parent.dialog._showcustom(parent._b4xpages._mainpage(ba)._dialogview,parent._language._texttable[parent._var_._sprachindex][74],"","")));
                            state = 43;
                            return;
                        }
                        case 18: {
                            state = 21;
                            break; }
                        case 20: {
                            state = 21;
                            parent._b4xpages._mainpage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][115]));
                            // Chooser cancelled or failed: after this message case 44 returns and
                            // nothing is imported.
                            parent.__c.WaitFor("complete", ba, this, (Object)(parent.dialog._showcustom(parent._b4xpages._mainpage(ba)._dialogview,parent._language._texttable[parent._var_._sprachindex][74],"","")));
                            state = 44;
                            return;
                        }
                        case 21: {
                            state = 38;
                            // From here to the end of the row loop any exception goes to case 37,
                            // which shows message 136 and ends the import through case 47, so the
                            // table is not given the rows read so far.
                            catchState = 37;
                            state = 23;
                            break; }
                        case 23: {
                            state = 24;
                            catchState = 37;
                            // Drops the file's first line; an empty list throws here and ends in
                            // case 37.
                            parent._csvrows.RemoveAt((int) (0));
                            parent._var_._tabellennr = (int) (2);
                            _zaehlerzeilen = (int) (0);
                            _felder = new String[(int) (0)];
                            java.util.Arrays.fill(_felder,"");
                            break; }
                        case 24: {
                            // walk the loaded rows, leaving out the last ones
                            state = 35;
                            rowStep = 1;
                            // The last seven lines are not read; the export writes seven lines
                            // after the data when the material switch is hidden, the note row and
                            // six statistic pairs. E.g. 27 lines left after the first one: rows 1
                            // to 20 are read, from list index 0 to 19.
                            rowLimit = parent._csvrows.getSize() - 7;
                            _i = 1;
                            state = 45;
                            break; }
                        case 26: {
                            state = 27;
                            // _i counts from 1 and indexes the arrays directly, while the list is
                            // 0-based, hence _i - 1.
                            _felder = (String[])(parent._csvrows.Get((int) (_i-1)));
                            parent._var_._tabellennr = (int) (2);
                            parent.__c.LogImpl("114090340","<"+_felder[(int) (0)]+">",0);
                            break; }
                        case 27: {
                            state = 30;
                            // Date and time are taken only from a first field that is neither ""
                            // nor a single space; a field shorter than ten characters throws and
                            // ends in case 37.
                            if (!_felder[(int) (0)].equals("") && !_felder[(int) (0)].equals(" ") && _felder[(int) (0)] != null) { 
                                state = 29;
                            }
                            break; }
                        case 29: {
                            state = 30;
                            // the first column holds the date in its first ten characters
                            parent._var_._data_date[parent._var_._tabellennr][_i] = _felder[(int) (0)].substring((int) (0),(int) (10));
                            parent._var_._data_clock[parent._var_._tabellennr][_i] = _felder[(int) (0)].substring((int) (10));
                            break; }
                        case 30: {
                            state = 31;
                            // Field 1 parses as the number and field 2, after subs._converttext,
                            // as the value; fields 3 and 4 are unit and material, so each row
                            // needs at least five fields or it throws into case 37.
                            parent._var_._data_nr[parent._var_._tabellennr][_i] = (double)(Double.parseDouble(_felder[(int) (1)]));
                            _felder[(int) (2)] = parent._subs._converttext(ba,_felder[(int) (2)],parent.__c.True);
                            parent._var_._data_value[parent._var_._tabellennr][_i] = (double)(Double.parseDouble(_felder[(int) (2)]));
                            parent._var_._data_unit[parent._var_._tabellennr][_i] = _felder[(int) (3)];
                            parent._var_._data_material[parent._var_._tabellennr][_i] = _felder[(int) (4)];
                            break; }
                        case 31: {
                            state = 34;
                            if (!_felder[(int) (0)].equals("") && !_felder[(int) (0)].equals(" ") && _felder[(int) (0)] != null) { 
                                state = 33;
                            }
                            break; }
                        case 33: {
                            state = 34;
                            // The table shows "+" in place of the date; the CSV export turns a "+"
                            // back into date and time from the arrays.
                            _felder[(int) (0)] = "+";
                            break; }
                        case 34: {
                            state = 46;
                            _zaehlerzeilen = (int) (_zaehlerzeilen+1);
                            // The changed row is written back at its list index so _setdata later
                            // gets the "+" version.
                            parent._csvrows.Set((int) (_i-1),(Object)(_felder));
                            break; }
                        case 35: {
                            state = 38;
                            break; }
                        case 37: {
                            state = 38;
                            catchState = 0;
                            parent._b4xpages._mainpage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][136]));
                            parent.__c.WaitFor("complete", ba, this, (Object)(parent.dialog._showcustom(parent._b4xpages._mainpage(ba)._dialogview,"",parent._language._texttable[parent._var_._sprachindex][8],"")));
                            state = 47;
                            return;
                        }
                        case 38: {
                            // drop the rows that were not read
                            state = 41;
                            catchState = 0;
                            dropStep = 1;
                            // After the loop _i is one past the last row read, so size - _i + 1
                            // lines remain and are removed from the end. E.g. size 27 and _i 21
                            // remove seven lines and keep 20; with seven lines or fewer nothing
                            // was read and every line is removed.
                            dropLimit = parent._csvrows.getSize() - _i + 1;
                            _j = 1;
                            state = 48;
                            break; }
                        case 40: {
                            state = 49;
                            parent._csvrows.RemoveAt((int) (parent._csvrows.getSize()-1));
                            break; }
                        case 41: {
                            state = -1;
                            parent._tabdata._setdata(parent._csvrows);
                            parent._tabdata._refresh();
                            parent._txtspeicher.setText(BA.ObjectToCharSequence("Import "+parent._txtfilename.getText()));
                            parent._txtspeicher.setVisible(parent.__c.True);
                            // The row count becomes the number of rows read, and _btnakt_click
                            // rebuilds the statistics from the rows now in the table.
                            parent._var_._zeilenzahl[parent._var_._tabellennr] = _zaehlerzeilen;
                            parent._var_._fillmarker = "FILL";
                            parent._btnakt_click();
                            break; }
                        case 42: {
                            state = 1;
                            _success = (Boolean) (result[0]);
                            _dir = (String) (result[1]);
                            _filename = (String) (result[2]);
                            break; }
                        case 43: {
                            state = 18;
                            _result = (Integer) result[0];
                            return;
                        }
                        case 44: {
                            state = 21;
                            _result = (Integer) result[0];
                            return;
                        }
                        case 45: {
                            state = 35;
                            if (rowStep > 0 && _i <= rowLimit || rowStep < 0 && _i >= rowLimit) { 
                                state = 26;
                            }
                            break; }
                        case 46: {
                            state = 45;
                            _i = (int) (_i + 0 + rowStep);
                            break; }
                        case 47: {
                            state = 38;
                            _result = (Integer) result[0];
                            return;
                        }
                        case 48: {
                            state = 41;
                            if (dropStep > 0 && _j <= dropLimit || dropStep < 0 && _j >= dropLimit) { 
                                state = 40;
                            }
                            break; }
                        case 49: {
                            state = 48;
                            _j = (int) (_j + 0 + dropStep);
                            break; }
                    }
                } 
                catch (Exception e) {
                    // catchState 0 means no try block is active, so the exception leaves resume;
                    // otherwise the flow jumps to the handler state, with the exception recorded
                    // in the BA.
                    if (catchState == 0) 
                        throw e;
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }
	// Exports the shown values as CSV file and sends it (or the limit icon) via the main page
	public static class ResumableSub_ExportCSV extends BA.ResumableSub {

		/**
		 * With _exportpic false it writes the header, the data rows (the table's SQL records, or
		 * for a trend selection the samples of _memorybuffer), the project note on the table path,
		 * and the statistic pairs, once more for the other material when the material switch is
		 * shown, to a .csv in var_._geraeteordner and passes it to the main page's _saveas. With
		 * _exportpic true it passes the project image instead. No data or no image shows a message
		 * and ends the flow.
		 */
		public ResumableSub_ExportCSV(belmetix.app.b4xpwerte parent) {
			this.parent = parent;
		}
		belmetix.app.b4xpwerte parent;
		boolean _eingabeok = false;
		int _laenge = 0;
		int _ret = 0;
		int _csv = 0;
		String _fi = "";
		b4xtable._b4xtablecolumn _col = null;
		String _filename = "";
		String _filenameext = "";
		int _tabsize = 0;
		Map _rowdata = null;
		String _wertstring = "";
		StringUtils _su = null;
		int _i = 0;
		int _result = 0;
		String[] _row = null;
		SQL.ResultSetWrapper _rs = null;
		int _tabzaehl = 0;
		b4xtable._b4xtablecolumn _c = null;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
			try {
			switch (state) {
				case -1:
					return;

				case 0:
					//C
					this.state = 1;
					// New lists on each run, so rows from an earlier export or import do not carry
					// over.
					parent._csvrows = new List();
					parent._csvheader = new List();
					_eingabeok = false;
					_laenge = 0;
					_ret = 0;
					_csv = 0;
					_fi = "";
					_col = new b4xtable._b4xtablecolumn();
					_filename = "";
					_filenameext = "";
					_tabsize = 0;
					_rowdata = new Map();
					_wertstring = "";
					_su = new StringUtils();
					Common.LogImpl("114024723","ENDE",0);
					if (true) break;

				case 1:
					//if
					this.state = 10;
					// A caption containing a lowercase "t" selects the trend layout with two
					// header cells and two cells per row; otherwise there is one header per table
					// column, titled as in _initviews.
					if (parent._btnspnr.getText().contains("t")) { 
						this.state = 3;
						if (true) break;
					}
					else {
						this.state = 5;
						if (true) break;
					}

				case 3:
					//C
					this.state = 10;
					parent._csvheader.Initialize();
					parent._csvheader.Add((Object)("Trigger-"+parent._language._texttable[parent._var_._sprachindex][132]));
					parent._csvheader.Add((Object)(" "));
					if (true) break;

				case 5:
					//C
					this.state = 6;
					parent._csvheader.Initialize();
					if (true) break;

				case 6:
					//for: one header per table column
					this.state = 9;
					step20 = 1;
					limit20 = (int) (parent._tabdata._columns.getSize()-1);
					_i = (int) (0) ;
					this.state = 93;
					if (true) break;

				case 8:
					//C
					this.state = 94;
					_col = (b4xtable._b4xtablecolumn)(parent._tabdata._columns.Get(_i));
					parent._csvheader.Add((Object)(_col.Title));
					if (true) break;

				case 9:
					//C
					this.state = 10;
					;
					if (true) break;

				case 10:
					//C
					this.state = 13;
					if (parent._exportpic) {
						// Image export needs a non-empty project name and that name plus ".png" in
						// var_._geraeteordner; otherwise message 120 is shown and case 95 returns,
						// which ends the export.
						if (!parent._var_._projektname.equals("") && File.Exists(parent._var_._geraeteordner,parent._var_._projektname+".png")) {
							if (true) break;
						}
						this.state = 12;
					}
					if (true) break;

				case 12:
					//C
					this.state = 13;
					parent._b4xpages._mainpage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][120]));
					Common.WaitFor("complete", ba, this, parent.dialog._showcustom(parent._b4xpages._mainpage(ba)._dialogview,"",parent._language._texttable[parent._var_._sprachindex][8],""));
					this.state = 95;
					return;

				case 13:
					//C
					this.state = 73;
					if (!parent._exportpic) { 
						this.state = 15;
					}if (true) break;

				case 15:
					//C
					this.state = 16;
					if (true) break;

				case 16:
					//if
					this.state = 44;
					if (parent._btnspnr.getText().contains("t")) { 
						this.state = 18;
						if (true) break;
					}
					else {
						this.state = 28;
						if (true) break;
					}

				case 18:
					//C
					this.state = 19;
					parent._csvrows.Initialize();
					if (true) break;

				case 19:
					//if
					this.state = 22;
					// No trend samples: message 63 is shown, case 96 returns and no file is
					// written.
					if (parent._b4xpages._mainpage(ba)._dateikopf.count==0) { 
						this.state = 21;
						if (true) break;
					}

					if (true) break;

				case 21:
					//C
					this.state = 22;
					parent._b4xpages._mainpage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][63]));
					Common.WaitFor("complete", ba, this, parent.dialog._showcustom(parent._b4xpages._mainpage(ba)._dialogview,"",parent._language._texttable[parent._var_._sprachindex][8],""));
					this.state = 96;
					return;

				case 22:
					//C
					this.state = 23;
					;
					_tabsize = parent._b4xpages._mainpage(ba)._dateikopf.count;
					if (true) break;

				case 23:
					//for
					this.state = 26;
					step39 = 1;
					limit39 = _tabsize;
					_i = (int) (1) ;
					this.state = 97;
					if (true) break;

				case 25:
					//C
					this.state = 98;
					_row = new String[(int) (2)];
					java.util.Arrays.fill(_row,"");
					// Trend row: the sample formatted with var_._currentunit, then the unit;
					// samples are read from index 1 to the header's count.
					_row[(int) (0)] = parent._subs._formatvalue(ba,parent._var_._currentunit,parent._var_._memorybuffer[_i]);
					_row[(int) (1)] = parent._var_._currentunit;
					parent._csvrows.Add((Object)(_row));
					if (true) break;

				case 26:
					//C
					this.state = 44;
					;
					if (true) break;

				case 28:
					//if: export the data table shown on screen
					this.state = 29;
					// The table is refreshed before its size is checked; an empty table shows
					// message 63 and case 99 ends the export.
					parent._tabdata._refresh();
					Common.LogImpl("114024759",BA.NumberToString(parent._tabdata._getsize()),0);
					if (true) break;

				case 29:
					//if
					this.state = 32;
					if (parent._tabdata._getsize()==0) { 
						this.state = 31;
						if (true) break;
					}

					if (true) break;

				case 31:
					//C
					this.state = 32;
					parent._b4xpages._mainpage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][63]));
					Common.WaitFor("complete", ba, this, parent.dialog._showcustom(parent._b4xpages._mainpage(ba)._dialogview,"",parent._language._texttable[parent._var_._sprachindex][8],""));
					this.state = 99;
					return;

				case 32:
					//C
					this.state = 33;
					parent._csvrows.Initialize();
					_row = new String[parent._tabdata._columns.getSize()];
					java.util.Arrays.fill(_row,"");
					_rs = new SQL.ResultSetWrapper();
					// Records come from the table's SQL table "data" in query order, one cell per
					// column read through the column's SQLID.
					_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), parent._tabdata._sql1.ExecQuery("SELECT * FROM data"));
					_tabzaehl = 0;
					if (true) break;

				case 33:
					//do while: one row for every record
					this.state = 43;
					if (_rs.NextRow()) { 
						this.state = 35;
					}if (true) break;

				case 35:
					//C
					this.state = 36;
					_tabzaehl = (int) (_tabzaehl+1);
					_row = new String[parent._tabdata._columns.getSize()];
					java.util.Arrays.fill(_row,"");
					if (true) break;

				case 36:
					//for
					this.state = 39;
					step61 = 1;
					limit61 = (int) (parent._tabdata._columns.getSize()-1);
					_i = (int) (0) ;
					this.state = 100;
					if (true) break;

				case 38:
					//C
					this.state = 101;
					_c = (b4xtable._b4xtablecolumn)(parent._tabdata._columns.Get(_i));
					_row[_i] = _rs.GetString(_c.SQLID);
					if (true) break;

				case 39:
					//if
					this.state = 42;
					// A "+" in the first cell, as the import writes it, is replaced by date and
					// time from the arrays at _tabzaehl, the 1-based record counter, so record
					// order has to match the array rows.
					if (_row[(int) (0)].trim().equals("+")) {
						this.state = 41;
					}
					if (true) break;

				case 41:
					//C
					this.state = 42;
					_row[(int) (0)] = parent._var_._data_date[parent._var_._tabellennr][_tabzaehl]+" "+parent._var_._data_clock[parent._var_._tabellennr][_tabzaehl];
					if (true) break;

				case 42:
					//C
					this.state = 33;
					;
					parent._csvrows.Add((Object)(_row));
					if (true) break;

				case 43:
					//C
					this.state = 44;
					;
					_rs.Close();
					_row = new String[parent._tabdata._columns.getSize()];
					java.util.Arrays.fill(_row,"");
					// One row with the project note in its first cell follows the data.
					_row[(int) (0)] = parent._var_._projektnotiz;
					parent._csvrows.Add((Object)(_row));
					if (true) break;

				case 44:
					//C
					this.state = 45;
					;
					parent._fillstatistictexts();
					if (true) break;

				case 45:
					//for: fixed rows taken from _statistictexts in pairs
					this.state = 54;
					// _i runs 0, 2, 4, 6, 8, 10, giving six rows of title and value from
					// _statistictexts; rows are two cells wide for a trend selection and as wide
					// as the table otherwise.
					step76 = 2;
					limit76 = (int) (10);
					_i = (int) (0) ;
					this.state = 102;
					if (true) break;

				case 47:
					//C
					this.state = 48;
					if (true) break;

				case 48:
					//if
					this.state = 53;
					if (parent._btnspnr.getText().contains("t")) { 
						this.state = 50;
						if (true) break;
					}
					else {
						this.state = 52;
						if (true) break;
					}

				case 50:
					//C
					this.state = 53;
					_row = new String[(int) (2)];
					java.util.Arrays.fill(_row,"");
					if (true) break;

				case 52:
					//C
					this.state = 53;
					_row = new String[parent._tabdata._columns.getSize()];
					java.util.Arrays.fill(_row,"");
					if (true) break;

				case 53:
					//C
					this.state = 103;
					_row[(int) (0)] = parent._statistictexts[_i];
					_row[(int) (1)] = parent._statistictexts[(int) (_i+1)];
					parent._csvrows.Add((Object)(_row));
					if (true) break;

				case 54:
					//C: toggle FE / NF and export the other material too
					this.state = 67;
					;
					// With the material switch shown, its caption is flipped ("FE" to "NF",
					// anything else to "FE"), the statistics recomputed and six more rows written
					// for that material; the switch stays on the flipped material after the
					// export.
					if (parent._btnmaterial.getVisible()) {
						this.state = 56;
					}
					if (true) break;

				case 56:
					//C
					this.state = 57;
					if (true) break;

				case 57:
					//if
					this.state = 62;
					if (parent._btnmaterial.getText().trim().equals("FE")) { 
						this.state = 59;
						if (true) break;
					}
					else {
						this.state = 61;
						if (true) break;
					}

				case 59:
					//C
					this.state = 62;
					parent._btnmaterial.setText(BA.ObjectToCharSequence("NF"));
					if (true) break;

				case 61:
					//C
					this.state = 62;
					parent._btnmaterial.setText(BA.ObjectToCharSequence("FE"));
					if (true) break;

				case 62:
					//C
					this.state = 63;
					parent._btnakt_click();
					parent._fillstatistictexts();
					if (true) break;

				case 63:
					//for
					this.state = 66;
					step94 = 2;
					limit94 = (int) (10);
					_i = (int) (0) ;
					this.state = 104;
					if (true) break;

				case 65:
					//C
					this.state = 105;
					_row = new String[parent._tabdata._columns.getSize()];
					java.util.Arrays.fill(_row,"");
					_row[(int) (0)] = parent._statistictexts[_i];
					_row[(int) (1)] = parent._statistictexts[(int) (_i+1)];
					parent._csvrows.Add((Object)(_row));
					if (true) break;

				case 66:
					//C
					this.state = 67;
					;
					if (true) break;

				case 67:
					//if
					this.state = 72;
					;
					// File name is the selection alone, or the trimmed project name, "_" and the
					// selection, e.g. project name "Hall " and selection "12" give "Hall_12.csv";
					// an existing file of that name is deleted before SaveCSV2 writes header and
					// rows with ';'.
					if (parent._var_._projektname.equals("")) {
						this.state = 69;
						if (true) break;
					}
					else {
						this.state = 71;
						if (true) break;
					}

				case 69:
					//C
					this.state = 72;
					_filename = parent._var_._speicherauswahl;
					if (true) break;

				case 71:
					//C
					this.state = 72;
					_filename = parent._var_._projektname.trim()+"_"+parent._var_._speicherauswahl;
					if (true) break;

				case 72:
					//C
					this.state = 73;
					;
					_filenameext = _filename+".csv";
					Common.LogImpl("114024837",BA.ObjectToString((File.Exists(parent._var_._geraeteordner,_filenameext))),0);
					File.Delete(parent._var_._geraeteordner,_filenameext);
					Common.LogImpl("114024839",BA.ObjectToString((File.Exists(parent._var_._geraeteordner,_filenameext))),0);
					StringUtils.SaveCSV2(parent._var_._geraeteordner,_filenameext,BA.ObjectToChar(";"),parent._csvrows,parent._csvheader);
					if (true) break;

				case 73:
					//C
					this.state = 92;
					;
					if (!parent._exportpic) { 
						this.state = 75;
					}else {
						this.state = 87;
					}if (true) break;

				case 75:
					//C
					this.state = 76;
					if (true) break;

				case 76:
					//Try
					this.state = 85;
					// Sending runs under catchState 84: an exception while opening or sending the
					// file shows message 140 and case 108 ends the export.
					this.catchState = 84;
					this.state = 78;
					if (true) break;

				case 78:
					//C
					this.state = 79;
					this.catchState = 84;
					Common.WaitFor("complete", ba, this, parent._b4xpages._mainpage(ba)._saveas(File.OpenInput(parent._var_._geraeteordner,_filenameext),"application/octet-stream",_filenameext));
					this.state = 106;
					return;

				case 79:
					//if
					this.state = 82;
					// A false result from _saveas also shows message 140.
					if (!_success) { 
						this.state = 81;
					}if (true) break;

				case 81:
					//C
					this.state = 82;
					parent._b4xpages._mainpage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][140]));
					Common.WaitFor("complete", ba, this, parent.dialog._showcustom(parent._b4xpages._mainpage(ba)._dialogview,"",parent._language._texttable[parent._var_._sprachindex][8],""));
					this.state = 107;
					return;

				case 82:
					//C
					this.state = 85;
					;
					if (true) break;

				case 84:
					//C
					this.state = 85;
					this.catchState = 0;
					parent._b4xpages._mainpage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][140]));
					Common.WaitFor("complete", ba, this, parent.dialog._showcustom(parent._b4xpages._mainpage(ba)._dialogview,"",parent._language._texttable[parent._var_._sprachindex][8],""));
					this.state = 108;
					return;

				case 85:
					//C
					this.state = 92;
					this.catchState = 0;
					;
					if (true) break;

				case 87:
					//C
					this.state = 88;
					if (true) break;

				case 88:
					//if
					this.state = 91;
					// The image is sent only when var_._projektbild is initialized; otherwise the
					// export ends without a message.
					if (parent._var_._projektbild.IsInitialized()) { 
						this.state = 90;
					}if (true) break;

				case 90:
					//C
					this.state = 91;
					Common.WaitFor("complete", ba, this, parent._b4xpages._mainpage(ba)._saveas(File.OpenInput(parent._var_._geraeteordner,parent._var_._projektname+".png"),"application/octet-stream",parent._var_._projektname+".png"));
					this.state = 109;
					return;

				case 91:
					//C
					this.state = 92;
					;
					if (true) break;

				case 92:
					//C
					this.state = -1;
					;
					if (true) break;

			case 93:
				//for
				this.state = 9;
				// Loop states: 93/94 step through header columns, 97/98 trend samples, 100/101 the
				// cells of a record, 102/103 and 104/105 the statistic pairs. Resume states 95,
				// 96, 99, 107 and 108 store a dialog answer and return, which ends the flow; 106
				// and 109 store the _saveas result and continue.
				if ((step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20)) this.state = 8;
				if (true) break;
			case 94:
				//C
				this.state = 93;
				_i = ((int)(0 + _i + step20)) ;
				if (true) break;
			case 95:
				//C
				this.state = 13;
				_result = (Integer) result[0];
				return;
			case 96:
				//C
				this.state = 22;
				_result = (Integer) result[0];
				return;
			case 97:
				//for
				this.state = 26;
				if ((step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39)) this.state = 25;
				if (true) break;
			case 98:
				//C
				this.state = 97;
				_i = ((int)(0 + _i + step39)) ;
				if (true) break;
			case 99:
				//C
				this.state = 32;
				_result = (Integer) result[0];
				return;
			case 100:
				//for
				this.state = 39;
				if ((step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61)) this.state = 38;
				if (true) break;
			case 101:
				//C
				this.state = 100;
				_i = ((int)(0 + _i + step61)) ;
				if (true) break;
			case 102:
				//for
				this.state = 54;
				if ((step76 > 0 && _i <= limit76) || (step76 < 0 && _i >= limit76)) this.state = 47;
				if (true) break;
			case 103:
				//C
				this.state = 102;
				_i = ((int)(0 + _i + step76)) ;
				if (true) break;
			case 104:
				//for
				this.state = 66;
				if ((step94 > 0 && _i <= limit94) || (step94 < 0 && _i >= limit94)) this.state = 65;
				if (true) break;
			case 105:
				//C
				this.state = 104;
				_i = ((int)(0 + _i + step94)) ;
				if (true) break;
			case 106:
				//C
				this.state = 79;
				_success = (Boolean) result[0];
				;
				if (true) break;
			case 107:
				//C
				this.state = 82;
				_result = (Integer) result[0];
				return;
			case 108:
				//C
				this.state = 85;
				_result = (Integer) result[0];
				return;
			case 109:
				//C
				this.state = 91;
				_success = (Boolean) result[0];
				;
				if (true) break;
			}
			}
			catch (Exception e) {
				if (catchState == 0)
					throw e;
				state = catchState;
				ba.setLastException(e);
			}
			}
		}
		int limit20;
		int limit39;
		int limit61;
		int limit76;
		int limit94;
		int step20;
		int step39;
		int step61;
		int step76;
		int step94;
	}

    /**
     * Plain record of a directory and a name; Initialize marks it initialized and empties both
     * strings, and toString lists the fields through BA.TypeToString.
     */
    public static class _parse {
        public boolean IsInitialized;

        public String dir;
        public String nom;

        public void Initialize() {
            this.IsInitialized = true;
            this.nom = "";
            this.dir = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class ResumableSub_btnDelTab_click extends BA.ResumableSub {

        Common.ResumableSubWrapper _rs = null;
        B4XViewWrapper _ok = null;
        B4XViewWrapper _cancel = null;
        B4XViewWrapper _no = null;
        int _result = 0;
        b4xpwerte parent;

        /**
         * When the storage text contains text 85 a three-button dialog is shown: positive clears
         * the table, cancel clears it and also calls the main page's _bledeletestorage, negative
         * does nothing. Otherwise a two-button dialog clears the table on a positive answer. Each
         * clearing sets the storage text to text 122 and the count to "0", which _b4xpage_appear
         * keeps at 0.
         */
        public ResumableSub_btnDelTab_click(b4xpwerte b4xpwerte) {
            this.parent = b4xpwerte;
        }

        @Override
        public void resume(BA ba, Object[] args) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:

                        // Case 0 has no break, so it falls into case 1 right after setting the
                        // dialog title.
                        this.state = 1;
                        parent._b4xpages._mainpage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][33]));

                    case 1:
                        this.state = 20;
                        if (parent._txtspeicher.getText().contains(parent._language._texttable[parent._var_._sprachindex][85])) {
                            this.state = 3;
                        } else {
                            this.state = 15;
                        }
                        if (true) break;

                    case 3:
                        this.state = 4;
                        _rs = new Common.ResumableSubWrapper();
                        _rs = parent.dialog._showcustom((B4XViewWrapper) (parent._b4xpages._mainpage(ba)._dialogview), parent._language._texttable[parent._var_._sprachindex][7], parent._language._texttable[parent._var_._sprachindex][9], parent._language._texttable[parent._var_._sprachindex][121]);
                        _ok = new B4XViewWrapper();
                        _ok = parent.dialog._getbutton(parent._xui.DialogResponse_Positive);
                        _cancel = new B4XViewWrapper();
                        _cancel = parent.dialog._getbutton(parent._xui.DialogResponse_Cancel);
                        _no = new B4XViewWrapper();
                        _no = parent.dialog._getbutton(parent._xui.DialogResponse_Negative);
                        // Rearrange the buttons: "no" on the left, then "ok", then a wider "cancel"
                        _ok.SetLayoutAnimated(0 ,(int) (((double)(_ok.getParent().getWidth())) / (double) (5) + parent.__c.DipToCurrent(8)) , (int) (_ok.getTop()) , (int) ((double) (_ok.getParent().getWidth()) / (double) (5) - parent.__c.DipToCurrent(2)), (int) (_ok.getHeight() - parent.__c.DipToCurrent(1)));
                        // With parent width W: ok starts at W/5 + 8dip and is W/5 - 2dip wide,
                        // cancel starts 3dip after ok and is 3W/5 - 14dip wide, no starts at 8dip
                        // with ok's width. E.g. W = 500 px at density 1: no spans 8 to 106, ok 108
                        // to 206, cancel 209 to 495.
                        double d = _ok.getLeft();
                        _cancel.SetLayoutAnimated(0 , (int) (d + _ok.getWidth() + parent.__c.DipToCurrent(3)), (int) _ok.getTop(), (int) ((double) (_ok.getParent().getWidth()) / (double) (5) * ((double) 3) - parent.__c.DipToCurrent(14)), (int) (_cancel.getHeight() - parent.__c.DipToCurrent(1)));
                        _no.SetLayoutAnimated(0 ,parent.__c.DipToCurrent(8) , _cancel.getTop() , (int) (((double)(_ok.getParent().getWidth())) / (double) (5) - parent.__c.DipToCurrent(2)), (int) (_no.getHeight() - parent.__c.DipToCurrent(1)));
                        parent.__c.WaitFor("complete", ba, this, _rs);
                        this.state = 21;
                        return;
                    case 21:
                        this.state = 4;
                        // Answer of the three-button dialog; case 4 branches on it.
                        _result = (Integer) args[0];
                        break;
                    case 4:
                        this.state = 13;
                        if (_result == parent._xui.DialogResponse_Positive) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        if (true) break;

                    case 6:
                        this.state = 13;
                        parent._refreshtabs();
                        parent._txtspeicher.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][122]));
                        parent._stanz.setText(BA.ObjectToCharSequence("0"));
                        break;
                    case 8:
                        this.state = 9;
                        break;
                    case 9:
                        this.state = 12;
                        // Only the cancel button, labelled with text 121, also has the main page
                        // delete the device storage; the negative answer leaves everything as it
                        // is.
                        if (_result == parent._xui.DialogResponse_Cancel) {
                            this.state = 11;
                        }
                        if (true) break;

                    case 11:
                        this.state = 12;
                        parent._refreshtabs();
                        parent._b4xpages._mainpage(ba)._bledeletestorage();
                        parent._txtspeicher.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][122]));
                        parent._stanz.setText(BA.ObjectToCharSequence("0"));
                        break;
                    case 12:
                        this.state = 13;
                        break;
                    case 13:
                        this.state = 20;
                        break;
                    case 15:
                        this.state = 16;
                        parent.__c.WaitFor("complete", ba, this, parent.dialog._showcustom((B4XViewWrapper) (parent._b4xpages._mainpage(ba)._dialogview), parent._language._texttable[parent._var_._sprachindex][7], parent._language._texttable[parent._var_._sprachindex][9], ""));
                        this.state = 22;
                        return;
                    case 22:
                        this.state = 16;
                        _result = (Integer) args[0];
                        break;
                    case 16:
                        this.state = 19;
                        if (_result == parent._xui.DialogResponse_Positive) {
                            this.state = 18;
                        }
                        if (true) break;

                    case 18:
                        this.state = 19;
                        parent._refreshtabs();
                        parent._txtspeicher.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][122]));
                        parent._stanz.setText(BA.ObjectToCharSequence("0"));
                        break;
                    case 19:
                        this.state = 20;
                        break;
                    case 20:
                        this.state = -1;
                        break;
                }
            }
        }

    }

    // Table column order: date marker, number, value, unit, material, limit sign (the rows as _fillvaluetable and the CSV import build them)
    public String _initviews() throws Exception {
        // The cell click compares the clicked column id with language text 48, and _b4xpage_appear
        // looks columns up by "Nr", "Schicht", "Material", "Einheit" and "Lim", so these strings
        // have to stay in step; only the number column is typed as numbers.
        _coldate = _tabdata._addcolumn(language._texttable[var_._sprachindex][48], _tabdata._column_type_text);
        _colnr = _tabdata._addcolumn("Nr", _tabdata._column_type_numbers);
        _colvalue = _tabdata._addcolumn("Schicht", _tabdata._column_type_text);
        _colunit = _tabdata._addcolumn("Einheit", _tabdata._column_type_text);
        _colmaterial = _tabdata._addcolumn("Material", _tabdata._column_type_text);
        _collimit = _tabdata._addcolumn("Lim", _tabdata._column_type_text);
        return "";
    }

    public void _tabdata_cellclicked(String _columnid, long _rowid) throws Exception {
        // Starts the cell click flow for this row; it returns at the first message or dialog and
        // continues when that closes.
        new ResumableSub_TabData_CellClicked(this, _columnid, _rowid).resume(ba, null);
    }

    public void _txtexportcsv_click() throws Exception {
        // The flag is set before the export starts, since the export's first branch reads it;
        // _txtmenu_click closes the popup, which is open while its items can be clicked.
        _exportpic = false;
        _txtmenu_click();
        new ResumableSub_ExportCSV(this).resume(ba, null);
    }

    public void _txtexportpic_click() throws Exception {
        _exportpic = true;
        _txtmenu_click();
        new ResumableSub_ExportCSV(this).resume(ba, null);
    }

    public void _txtimport_click() throws Exception {
        // Closes the popup, then starts the import flow, which returns at the content chooser.
        _txtmenu_click();
        new ResumableSub_ImportCSV(this).resume(ba, null);
    }

    // The chooser's name is a content URI: the content resolver gives the column (e.g. "_display_name");
    // a plain file name or path names itself.
    public String _readdisplayname(String _column, String _uri) throws Exception {
        // Without the "content:" scheme the text after the last "/" is the name, e.g.
        // "/data/x/values.csv" gives "values.csv", and a text with no "/" is returned whole. A
        // content URI is queried for the one requested column and the first row's value returned,
        // with the cursor closed in every case. Exceptions here reach the import's catch state,
        // which names the file "error".
        if (!_uri.startsWith("content:")) {
            return _uri.substring(_uri.lastIndexOf("/") + 1);
        }
        android.database.Cursor _cursor = ba.context.getContentResolver().query(android.net.Uri.parse(_uri),
                new String[]{_column}, null, null, null);
        try {
            _cursor.moveToFirst();
            return _cursor.getString(0);
        } finally {
            _cursor.close();
        }
    }

    /**
     * Empties the six value labels; the title labels keep their texts.
     */
    public String _clearstatistics() throws Exception {
        _stanz.setText(BA.ObjectToCharSequence(""));
        _stmin.setText(BA.ObjectToCharSequence(""));
        _stmax.setText(BA.ObjectToCharSequence(""));
        _stmean.setText(BA.ObjectToCharSequence(""));
        _stdev.setText(BA.ObjectToCharSequence(""));
        _str8020.setText(BA.ObjectToCharSequence(""));
        return "";
    }

    // Shows the statistics of table var_._tabellennr; _trend: those of the trend samples (_memorybuffer[1..count])
    public String _updatevalues(boolean _trend) throws Exception {
        // Trend mode shows count, minimum, maximum, mean and sample standard deviation of
        // _memorybuffer[1..count], with the count from the main page's header; otherwise the
        // labels show the texts the var_ arrays hold for the current table. The R8020 labels
        // follow var_._r8020aktiv in both modes; in trend mode their value stays empty.
        int _tabnr = var_._tabellennr;
        if (_trend) {
            int _n = b4xpages._mainpage(ba)._dateikopf.count;
            double _min = 0, _max = 0, _sum = 0, _sumsq = 0;
            for (int _i = 1; _i <= _n; _i++) {
                double _v = var_._memorybuffer[_i];
                // The first sample seeds minimum and maximum, so any range of values works without
                // a sentinel.
                if (_i == 1 || _v < _min) _min = _v;
                if (_i == 1 || _v > _max) _max = _v;
                _sum = _sum + _v;
                _sumsq = _sumsq + _v * _v;
            }
            _clearstatistics();
            _stanz.setText(BA.ObjectToCharSequence(_n));
            // With no samples only the count "0" is shown; one sample gives minimum, maximum and
            // mean but no deviation.
            if (_n > 0) {
                _stmin.setText(BA.ObjectToCharSequence(subs._formatvalue(ba, var_._currentunit, _min)));
                _stmax.setText(BA.ObjectToCharSequence(subs._formatvalue(ba, var_._currentunit, _max)));
                _stmean.setText(BA.ObjectToCharSequence(subs._formatvalue(ba, var_._currentunit, _sum / _n)));
            }
            if (_n > 1) {
                // Sample variance from sums: (sum of squares minus sum squared over n) over (n -
                // 1). E.g. 2, 4, 6: sum 12, sum of squares 56, (56 - 48) / 2 = 4, deviation 2.
                // Rounding can make the difference slightly negative, hence the clamp to 0 before
                // Sqrt.
                double _variance = (_sumsq - _sum * _sum / _n) / (_n - 1);
                if (_variance < 0) _variance = 0;
                _stdev.setText(BA.ObjectToCharSequence(subs._formatvalue(ba, var_._currentunit, Common.Sqrt(_variance))));
            }
        } else {
            // Count is rows minus skipped rows, as in _b4xpage_appear; the other values are shown
            // as var_ stores them.
            _stanz.setText(BA.ObjectToCharSequence(var_._zeilenzahl[_tabnr] - var_._uebersprungen[_tabnr]));
            _stmin.setText(BA.ObjectToCharSequence(var_._anz_min[_tabnr]));
            _stmax.setText(BA.ObjectToCharSequence(var_._anz_max[_tabnr]));
            _stmean.setText(BA.ObjectToCharSequence(var_._anz_mean[_tabnr]));
            _stdev.setText(BA.ObjectToCharSequence(var_._anz_dev[_tabnr]));
            _str8020.setText(BA.ObjectToCharSequence(var_._r8020text[_tabnr]));
        }
        _lblr8020.setVisible(var_._r8020aktiv);
        _str8020.setVisible(var_._r8020aktiv);
        return "";
    }

    // The statistics as label/value pairs for the CSV export: _statistictexts[0..11]
    public String _fillstatistictexts() throws Exception {
        // with the material switch shown: the material the statistics are of
        _statistictexts[0] = _lblanz.getText();
        if (_btnmaterial.getVisible()) {
            _statistictexts[0] = _lblanz.getText() + " " + _lblmaterial.getText();
        }
        // Odd slots hold the values as the labels show them, in the order count, minimum, maximum,
        // mean, deviation, R8020, so the labels must be up to date for the current table before
        // this runs.
        _statistictexts[1] = _stanz.getText();
        _statistictexts[2] = _lblmin.getText();
        _statistictexts[3] = _stmin.getText();
        _statistictexts[4] = _lblmax.getText();
        _statistictexts[5] = _stmax.getText();
        _statistictexts[6] = _lblmean.getText();
        _statistictexts[7] = _stmean.getText();
        _statistictexts[8] = _lbldev.getText();
        _statistictexts[9] = _stdev.getText();
        _statistictexts[10] = _lblr8020.getText();
        _statistictexts[11] = _str8020.getText();
        return "";
    }

    // Clears the rows, counters and statistics of table var_._tabellennr
    public String _resetvalues() throws Exception {
        // Clears every slot of the current table's arrays, index 0 included, zeroes its row and
        // skipped counts and has the main page reset that table's statistics with arguments true
        // and false, where _btnakt_click passes false and false.
        int _tabnr = var_._tabellennr;
        for (int _i = 0; _i < var_._data_date[_tabnr].length; _i++) {
            var_._data_date[_tabnr][_i] = "";
            var_._data_clock[_tabnr][_i] = "";
            var_._data_time[_tabnr][_i] = 0L;
            var_._data_nr[_tabnr][_i] = 0;
            var_._data_value[_tabnr][_i] = 0;
            var_._data_unit[_tabnr][_i] = "";
            var_._data_material[_tabnr][_i] = "";
            var_._data_aufbild[_tabnr][_i] = false;
        }
        var_._zeilenzahl[_tabnr] = 0;
        var_._uebersprungen[_tabnr] = 0;
        b4xpages._mainpage(ba)._reset_statistic(_tabnr, true, false);
        return "";
    }

    // Before a series is loaded: the current table emptied
    public String _clearseries() throws Exception {
        // The table gets an empty row list after the arrays are cleared, so table and arrays both
        // start empty for the next series.
        List _norows = new List();
        _norows.Initialize();
        _resetvalues();
        _tabdata._setdata(_norows);
        return "";
    }

    // Deletes all rows of the current table
    public String _refreshtabs() throws Exception {
        // The labels are then refreshed from the reset var_ values of the current table.
        _clearseries();
        _updatevalues(false);
        return "";
    }

    // After a read: the page's buttons usable again; delete only with a table loaded
    public String _updatecontrols() throws Exception {
        // _unlock shows the delete button unconditionally; the next line hides it again when the
        // storage text is empty.
        _unlock();
        _btndeltab.setVisible(!_txtspeicher.getText().equals(""));
        return "";
    }

    /**
     * True starts the progress display; false hides the wait label and bar, enables the buttons
     * and refreshes the labels from the current table.
     */
    public String _setbusy(boolean _isbusy) throws Exception {
        if (_isbusy) {
            _startprogress();
        } else {
            _lblwait.setVisible(false);
            _labelprogress.setVisible(false);
            _unlock();
            _updatevalues(false);
        }
        return "";
    }

    // The trigger chart shows a trend file: pulse time = samples x sample time (as the chart's time axis)
    public String _settriggermode(boolean _on) throws Exception {
        // Pulse time is timestemp / 1000 times count, rounded by subs._roundto to one place, e.g.
        // timestemp 250 and count 40 give 10. The labels then switch to trend statistics when on,
        // table statistics when off.
        if (_on) {
            var_._spheaderstruct _h = b4xpages._mainpage(ba)._dateikopf;
            _pulsetime = BA.NumberToString(subs._roundto(ba, _h.timestemp / 1000.0 * _h.count, 1));
        }
        _updatevalues(_on);
        return "";
    }

    // The online table changed on the online page (a reading discarded): polling off = the values page
    // shows the stored online rows again when it shows the online table
    public String _setpolling(boolean _polling) throws Exception {
        // Reloads only when polling stops while table 0 is current; in every other case nothing
        // happens.
        if (!_polling && var_._tabellennr == 0) {
            b4xpages._mainpage(ba)._fillvaluetable();
            _updatevalues(false);
        }
        return "";
    }
}
