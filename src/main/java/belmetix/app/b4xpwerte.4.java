package belmetix.app;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xpwerte extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public belmetix.app.b4xtable _tabdata = null;
public belmetix.app.b4xdialog _dialog = null;
public belmetix.app.subs _subs = null;
public belmetix.app.language _language = null;
public belmetix.app.var_ _settings = null;
public belmetix.app.b4xpages _b4xpages = null;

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
_wert = (double)(Double.parseDouble(parent._subs._readvalue(ba,BA.ObjectToString(_rowdata.Get((Object)("Schicht"))),parent.__c.True)));
_wertstring = parent._subs._formatvalue(ba,parent._settings.RangeText,_wert);
if (true) break;

case 1:
state = 4;
if ((_columnid).equals(parent._language.textTable[parent._settings.selectedIndex][(int) (48)])) { 
state = 3;
}if (true) break;

case 3:
state = 4;
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._settings.historyLabels[parent._settings.scaleMode][_nummer]+"/"+parent._settings.historyUnits[parent._settings.scaleMode][_nummer]+"   "+BA.ObjectToString(_wertstring)+" "+_einheit),BA.ObjectToCharSequence("Messwert "+BA.NumberToString(_nummer)));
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
parent.__c.LogImpl("113107222","Interne TabMD1"+BA.NumberToString(parent._settings.historyValues[parent._settings.scaleMode][_i])+BA.NumberToString(parent._settings.historyValues[parent._settings.scaleMode][_i])+"  "+BA.NumberToString(parent._settings.historyScaled[parent._settings.scaleMode][_i]),0);
if (true) break;

case 7:
state = 10;
if (parent._settings.historyFlags[parent._settings.scaleMode][_zeile]==parent.__c.True) { 
state = 9;
}if (true) break;

case 9:
state = 10;
parent._b4xpages._mainpage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent._language.textTable[parent._settings.selectedIndex][113]+BA.ObjectToString(parent.__c.Chr((int) (10)))+parent._language.textTable[parent._settings.selectedIndex][42]+" "+BA.NumberToString(_nummer)+"/"+BA.ObjectToString(_rowdata.Get((Object)("Schicht")))+" "+_einheit));
parent.__c.WaitFor("complete", ba, this, parent._dialog._showcustom(parent._b4xpages._mainpage(ba)._msgpanel,"OK","",""));
state = 24;
return;

case 10:
state = 11;
parent._b4xpages._mainpage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent._language.textTable[parent._settings.selectedIndex][5]+" "+parent._language.textTable[parent._settings.selectedIndex][42]+" "+BA.NumberToString(_nummer)+"/"+BA.ObjectToString(_rowdata.Get((Object)("Schicht")))+" "+_einheit));
parent.__c.WaitFor("complete", ba, this, parent._dialog._showcustom(parent._b4xpages._mainpage(ba)._msgpanel,parent._language.textTable[parent._settings.selectedIndex][7],"",parent._language.textTable[parent._settings.selectedIndex][9]));
state = 25;
return;

case 11:
state = 21;
// -1 is the positive dialog response
if (_result==-1) { 
state = 13;
}if (true) break;

case 13:
state = 14;
if (true) break;

case 14:
state = 17;
if (parent._settings.historyTags[parent._settings.scaleMode][_zeile].contains("DNF")) { 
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
if (parent._settings.historyTags[parent._settings.scaleMode][_zeile].contains("DFE")) { 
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
_result = (Integer) result[0];
 if (true) break;

default:
 if (true) break;
            }
        }
    }
}
}
