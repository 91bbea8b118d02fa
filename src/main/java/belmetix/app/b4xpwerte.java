package belmetix.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpwerte extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper pnlPage = null;
    public B4XViewWrapper.XUI xui = null;
    public playout playout = null;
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
    public boolean _busy = false;
    public B4XViewWrapper _txtexportpic = null;
    public B4XViewWrapper _btnspnr = null;
    public List _exportrows = null;
    public List _minvalues = null;
    public b4xtable._b4xtablecolumn _colnr = null;
    public b4xtable._b4xtablecolumn _colschicht = null;
    public b4xtable._b4xtablecolumn _colmaterial = null;
    public b4xtable._b4xtablecolumn _colmaterial2 = null;
    public b4xtable._b4xtablecolumn _collimit = null;
    public b4xtable._b4xtablecolumn _colextra = null;
    public String[] _celltext = null;
    public String _durationstring = "";
    public String _filename = "";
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

    public String _avc_complete(boolean _success, String _activitytype) throws Exception {
        Common.LogImpl("114614529",
                "Success: " + Common.SmartStringFormatter("", _success) + ", ActivityType: "
                + Common.SmartStringFormatter("", _activitytype), 0);
        return "";
    }

    public String _b4xpage_appear() throws Exception {
        new b4xtable._b4xtablecolumn();
        Common.LogImpl("112845059", "Page Appear", 0);
        b4xpages._mainpage(ba)._werte = this;
        playout._bwerte.setText(BA.ObjectToCharSequence(language._texttable[var_._selectedindex][100]));
        playout._bchart.setText(BA.ObjectToCharSequence(language._texttable[var_._selectedindex][101]));
        playout._bmenu.setText(BA.ObjectToCharSequence(language._texttable[var_._selectedindex][17]));
        playout._bonline.setText(BA.ObjectToCharSequence("Online"));
        _lblwait.SetColorAndBorder(var_._timeoutseconds, Common.DipToCurrent(3), -1, Common.DipToCurrent(10));
        _txtspeicher.SetColorAndBorder(-1, Common.DipToCurrent(3), -1, Common.DipToCurrent(10));
        _txtspeicher.setTextColor(var_._linecolor);
        _btndeltab.setTextColor(-1);
        _btndeltab.SetColorAndBorder(var_._linecolor, Common.DipToCurrent(1), -1, Common.DipToCurrent(12));
        _tabdata._lblnumber.setTextColor(-1);
        _tabdata._pnlheader.setColor(0);
        _tabdata._headerborderview.SetColorAndBorder(0, Common.DipToCurrent(0), -1, 10);
        _tabdata._firstrow = 0;
        _tabdata._linecolor = var_._linecolor;
        _btndeltab.setText(BA.ObjectToCharSequence(language._texttable[var_._selectedindex][5]));
        if (_txtspeicher.getText().equals("")) {
            _txtspeicher.setVisible(false);
            _btndeltab.setVisible(false);
        } else {
            _txtspeicher.setVisible(true);
            _btndeltab.setVisible(true);
        }
        if (!var_._progresslabel.equals("")) {
            _btnspnr.setVisible(true);
            _btnspnr.setText(BA.ObjectToCharSequence(var_._progresslabel));
            _btnspnr.SetColorAndBorder(var_._linecolor, Common.DipToCurrent(3), -1, Common.DipToCurrent(12));
        } else {
            _btnspnr.setVisible(false);
        }
        _labelprogress.SetColorAndBorder(var_._linecolor, Common.DipToCurrent(1), -1, Common.DipToCurrent(15));
        _btnspeicher.setText(BA.ObjectToCharSequence(language._texttable[var_._selectedindex][85]));
        _btnakt.SetColorAndBorder(var_._linecolor, Common.DipToCurrent(1), -1, Common.DipToCurrent(12));
        _btnakt.setText(BA.ObjectToCharSequence("\ue042"));
        _btnmaterial.SetColorAndBorder(var_._linecolor, Common.DipToCurrent(1), -1, Common.DipToCurrent(12));
        _lblwait.setText(BA.ObjectToCharSequence(language._texttable[var_._selectedindex][54]));
        _lblanz.setText(BA.ObjectToCharSequence(language._texttable[var_._selectedindex][51]));
        _txtexportcsv.setText(BA.ObjectToCharSequence(language._texttable[var_._selectedindex][99]));
        _txtimport.setText(BA.ObjectToCharSequence("Import .csv"));
        _txtexportpic.setText(BA.ObjectToCharSequence(language._texttable[var_._selectedindex][109]));
        if (_tabdata.IsInitialized()) {
            // Column headers in the selected language
            b4xtable._b4xtablecolumn columnNr = _tabdata._getcolumn("Nr");
            new B4XViewWrapper();
            ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    columnNr.CellsLayouts.Get(0))).GetView(0)
                    .setText(BA.ObjectToCharSequence(language._texttable[var_._selectedindex][42]));
            b4xtable._b4xtablecolumn columnSchicht = _tabdata._getcolumn("Schicht");
            new B4XViewWrapper();
            ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    columnSchicht.CellsLayouts.Get(0))).GetView(0)
                    .setText(BA.ObjectToCharSequence(language._texttable[var_._selectedindex][43]));
            b4xtable._b4xtablecolumn columnMaterial = _tabdata._getcolumn("Material");
            new B4XViewWrapper();
            B4XViewWrapper wrapper = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    columnMaterial.CellsLayouts.Get(0));
            if (b4xpages._mainpage(ba)._currentpage.Typ.equals("SM")) {
                wrapper.GetView(0).setText(BA.ObjectToCharSequence(language._texttable[var_._selectedindex][44]));
            } else {
                wrapper.GetView(0).setText(BA.ObjectToCharSequence(""));
            }
            b4xtable._b4xtablecolumn columnEinheit = _tabdata._getcolumn("Einheit");
            new B4XViewWrapper();
            ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    columnEinheit.CellsLayouts.Get(0))).GetView(0)
                    .setText(BA.ObjectToCharSequence(language._texttable[var_._selectedindex][46]));
            b4xtable._b4xtablecolumn columnLim = _tabdata._getcolumn("Lim");
            new B4XViewWrapper();
            ((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    columnLim.CellsLayouts.Get(0))).GetView(0).setText(BA.ObjectToCharSequence(""));
            _tabdata._redraw();
            Common.LogImpl("112845133", columnLim.Title, 0);
        }
        if (var_._scalemode == 0) {
            _btnonline_click();
        }
        _stanz.setText(BA.ObjectToCharSequence(var_._gridxvalues[var_._scalemode]
                - var_._gridyvalues[var_._scalemode]));
        if (_txtspeicher.getText().equals(language._texttable[var_._selectedindex][122])) {
            _stanz.setText(BA.ObjectToCharSequence(0));
        }
        if (!var_._memoryenabled) {
            _updatevalues(false);
        }
        _busy = false;
        playout._refresh();
        _txtmenu.BringToFront();
        return "";
    }

    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        b4xpages._mainpage(ba)._werte = this;
        pnlPage = _root1;
        _root1.LoadLayout("Werte", ba);
        dialog._initialize(ba, pnlPage);
        subs._setupdialog(ba, dialog);
        playout._initialize(ba, _tpnlwerte, "P");
        font = B4XViewWrapper.XUI.CreateDefaultFont(12.0F);
        _initviews();
        _txtmenu.BringToFront();
        _txtexportcsv.setText(BA.ObjectToCharSequence(language._texttable[var_._selectedindex][99]));
        _txtimport.setText(BA.ObjectToCharSequence("Import .csv"));
        _txtexportpic.setText(BA.ObjectToCharSequence(language._texttable[var_._selectedindex][109]));
        _txtimport.setVisible(false);
        subs._registerview(ba, _txtimport);
        _txtexportcsv.setVisible(false);
        subs._registerview(ba, _txtexportcsv);
        _txtexportpic.setVisible(false);
        subs._registerview(ba, _txtexportpic);
        _pnlimport.setVisible(false);
        _pnlimport.setColor(var_._timeoutseconds);
        _pnlimport.BringToFront();
        _lblwait.SetColorAndBorder(var_._timeoutseconds, Common.DipToCurrent(3), -1, Common.DipToCurrent(15));
        _txtspeicher.SetColorAndBorder(-1, Common.DipToCurrent(3), -1, Common.DipToCurrent(10));
        _labelprogress.SetColorAndBorder(var_._linecolor, Common.DipToCurrent(0), var_._timeoutseconds,
                Common.DipToCurrent(15));
        _txtmenu.setVisible(true);
        _txtmenu.setText(BA.ObjectToCharSequence("\ue0c3"));
        _txtpic.setVisible(false);
        _txtpic.setText(BA.ObjectToCharSequence("\ue3b0"));
        _btndeltab.setVisible(false);
        _txtfilename.setVisible(false);
        _txtspeicher.setEnabled(true);
        _btnmaterial.setText(BA.ObjectToCharSequence("FE"));
        return "";
    }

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
}
