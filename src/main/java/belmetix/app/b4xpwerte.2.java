package belmetix.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.Arrays;

public class b4xpwerte extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public B4XViewWrapper pnlPage = null;
    public B4XViewWrapper.XUI xui = null;
    public playout layout = null;
    public b4xtable _tabdata = null;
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
    public boolean exportPicture = false;
    public B4XViewWrapper _txtexportpic = null;
    public B4XViewWrapper _btnspnr = null;
    public List exportRows = null;
    public List minValues = null;
    public b4xtable._b4xtablecolumn colNr = null;
    public b4xtable._b4xtablecolumn colShift = null;
    public b4xtable._b4xtablecolumn colMaterial = null;
    public b4xtable._b4xtablecolumn colMaterial2 = null;
    public b4xtable._b4xtablecolumn colLimit = null;
    public b4xtable._b4xtablecolumn colExtra = null;
    public String[] cellTexts = null;
    public String durationText = "";
    public String fileName = "";

    public String _btnakt_click() throws Exception {
        if (var_.online == true) {
            updateValues(true);
        } else if (var_.gridXValues[var_.scaleMode] + var_.menuIndexes[var_.scaleMode] != 0) {
            // the row count is taken before the counter is reset
            int count = var_.gridXValues[var_.scaleMode] + var_.menuIndexes[var_.scaleMode];
            b4xpages._mainpage(ba)._reset_statistic(
                    var_.scaleMode, false, false);
            var_.gridXValues[var_.scaleMode] = 0;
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
                    String _value = subs.parseValue(ba, layer, true);
                    var_.gridXValues[var_.scaleMode] = var_.gridXValues[var_.scaleMode] + 1;
                    var_.minValue = Double.parseDouble(_value);
                    var_.rangeText = unit;
                    var_.tempUnit = material;
                    b4xpages._mainpage(ba).refreshStatistics();
                }
            }
            _b4xpage_appear();
        }
        return "";
    }

    public void _btndeltab_click() throws Exception {
        new ResumableSub_btnDelTab_click(this).resume(ba, null);
    }

    public String _btnmaterial_click() throws Exception {
        if (_btnmaterial.getText().contains("NF")) {
            _btnmaterial.setText(BA.ObjectToCharSequence("FE"));
        } else {
            _btnmaterial.setText(BA.ObjectToCharSequence("NF"));
            if (b4xpages._mainpage(ba).settings.Speicher.equals(BA
                    .NumberToString(4))) {
                _btnmaterial.setText(BA.ObjectToCharSequence("NFE"));
            }
        }
        _btnakt_click();
        return "";
    }

    public String _btnonline_click() throws Exception {
        resetLabels();
        _labelprogress.setWidth(0);
        _lblwait.setVisible(true);
        _lblwait.setText(BA
                .ObjectToCharSequence(language.textTable[var_.selectedIndex][54]));
        var_.rangeUnit = "Online";
        var_.scaleMode = 0;
        b4xpages._mainpage(ba).refreshDisplay();
        updateValues(false);
        return "";
    }

    public String _btnspeicher_click() throws Exception {
        if (var_.showLegend == false) {
            _lblwait.setText(BA
                    .ObjectToCharSequence(language.textTable[var_.selectedIndex][22]));
            _wait(BA.NumberToString(1500));
            b4xpages._mainpage(ba)._mainpage = main.getObject();
            layout.close();
            b4xpages._vvvvvvvvvvvvvvvvvvvvvvvv6(ba, "Mainpage");
        } else {
            resetLabels();
            _lblwait.setText(BA
                    .ObjectToCharSequence(language.textTable[var_.selectedIndex][54]));
            var_.rangeUnit = "Speicher";
            var_.statusText = "Storage";
            _labelprogress.setWidth(0);
            _lblwait.setVisible(true);
            _lblwait.setText(BA
                    .ObjectToCharSequence(language.textTable[var_.selectedIndex][54]));
            _tabdata._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2(1);
            b4xpages._mainpage(ba)._datas_click();
        }
        return "";
    }

    public String _btnspnr_click() throws Exception {
        if (var_.showLegend == false) {
            _lblwait.setText(BA
                    .ObjectToCharSequence(language.textTable[var_.selectedIndex][22]));
            _wait(BA.NumberToString(1500));
            b4xpages._mainpage(ba)._mainpage = main.getObject();
            layout.close();
            b4xpages._vvvvvvvvvvvvvvvvvvvvvvvv6(ba, "Mainpage");
        } else {
            resetLabels();
            var_.scaleMode = 1;
            if (_btnspnr.getText().equals("Imp")) {
                var_.scaleMode = 2;
            }
            if (_btnspnr.getText().contains("t")) {
                if (b4xpages._mainpage(ba).settings.Speicher.equals("5")) {
                    if (b4xpages._mainpage(ba).currentItem.descript == null) {
                        _txtspeicher
                                .setText(BA
                                        .ObjectToCharSequence(language.textTable[var_.selectedIndex][85]
                                                + " "
                                                + var_.progressLabel));
                    } else {
                        _txtspeicher
                                .setText(BA
                                        .ObjectToCharSequence(language.textTable[var_.selectedIndex][85]
                                                + " "
                                                + var_.progressLabel
                                                + "  ("
                                                + b4xpages._mainpage(ba).currentItem.descript
                                                + ")"));
                    }
                } else {
                    _txtspeicher
                            .setText(BA
                                    .ObjectToCharSequence(language.textTable[var_.selectedIndex][85]
                                            + " "
                                            + var_.progressLabel));
                }
                updateValues(true);
            } else {
                _labelprogress.setWidth(0);
                _lblwait.setVisible(true);
                _lblwait.setText(BA
                        .ObjectToCharSequence(language.textTable[var_.selectedIndex][54]));
                _labelprogress.setWidth(0);
                _labelprogress.setVisible(true);
                _txtspeicher
                        .setText(BA
                                .ObjectToCharSequence(language.textTable[var_.selectedIndex][104]
                                        + var_.progressLabel));
                b4xpages._mainpage(ba).refreshDisplay();
                updateValues(false);
            }
        }
        return "";
    }

    public String _class_globals() throws Exception {
        pnlPage = new B4XViewWrapper();
        xui = new B4XViewWrapper.XUI();
        layout = new playout();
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
        exportPicture = false;
        _txtexportpic = new B4XViewWrapper();
        _btnspnr = new B4XViewWrapper();
        exportRows = new List();
        minValues = new List();
        colNr = new b4xtable._b4xtablecolumn();
        colShift = new b4xtable._b4xtablecolumn();
        colMaterial = new b4xtable._b4xtablecolumn();
        colMaterial2 = new b4xtable._b4xtablecolumn();
        colLimit = new b4xtable._b4xtablecolumn();
        colExtra = new b4xtable._b4xtablecolumn();
        cellTexts = new String[12];
        Arrays.fill(cellTexts, "");
        durationText = "";
        fileName = "";
        return "";
    }

    /**
     * Deletes one data row from the current table.
     */
    public String deleteRow(long rowId) throws Exception {
        int nextRow;
        int oldRow;

        Common.LogImpl("113238274",
                "Size"
                        + BA.NumberToString(_tabdata._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2()),
                0);
        _tabdata._sql1.ExecNonQuery2("DELETE FROM data WHERE rowid = ?",
                Common.ArrayToList(new Object[]{rowId}));

        nextRow = _tabdata._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2();
        oldRow = _tabdata._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6();

        Common.LogImpl("113238279",
                "Delete " + "RowID" + BA.NumberToString(rowId),
                0);

        _tabdata._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7();
        if (oldRow + 1 >= _tabdata._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2) {
            nextRow = nextRow - 1;
        }

        var_.menuIndexes[var_.scaleMode] = var_.menuIndexes[var_.scaleMode] + 1;

        _tabdata._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5();

        _tabdata._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2(nextRow);

        _tabdata._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6();

        Common.LogImpl("113238291",
                "Size" + BA.NumberToString(_tabdata._getvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2()),
                0);

        return "";
    }
}
