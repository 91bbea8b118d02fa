package belmetix.app;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xpwerte extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public belmetix.app.playout _layout = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _labelprogress = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnonline = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnspeicher = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblwait = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnakt = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndeltab = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtexportcsv = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtimport = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlimport = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtexportpic = null;
public belmetix.app.var_ _settings = null;
public String  _txtmenu_click() throws Exception{
if (_pnlimport.getVisible()==__c.False) { 
_txtimport.setVisible(__c.True);
_txtimport.SetColorAndBorder(var_._pollintervalms,__c.DipToCurrent((int) (1)),__c.Colors.White,__c.DipToCurrent((int) (15)));
_txtexportcsv.setVisible(__c.True);
_txtexportcsv.SetColorAndBorder(var_._pollintervalms,__c.DipToCurrent((int) (1)),__c.Colors.White,__c.DipToCurrent((int) (15)));
_txtexportpic.setVisible(__c.True);
_txtexportpic.SetColorAndBorder(var_._pollintervalms,__c.DipToCurrent((int) (1)),__c.Colors.White,__c.DipToCurrent((int) (15)));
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

public void  _complete(int _result2) throws Exception{}
public void  _cvschooser_result(boolean _success,String _dir,String _filename) throws Exception{}

@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) _args[0]);
}
return BA.SubDelegator.SubNotFound;
}

public String  _deleterow(int _number) throws Exception{
int _i = 0;
int _j = 0;
var_._histlabel[var_._scalemode][_number] = "";
var_._histmodus[var_._scalemode][_number] = (long) (0);
var_._histnote[var_._scalemode][_number] = "";
var_._histchartvalue1[var_._scalemode][_number] = 0;
var_._histchartvalue2[var_._scalemode][_number] = 0;
var_._histcharttext1[var_._scalemode][_number] = "";
var_._histcharttext2[var_._scalemode][_number] = "";
var_._histchartflag[var_._scalemode][_number] = __c.False;
// shift all following rows up by one
{
final int step14 = 1;
final int limit14 = var_._gridxvalue[var_._scalemode];
_i = (int) (_number+1) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
var_._histlabel[var_._scalemode][_i-1] = var_._histlabel[var_._scalemode][_i];
var_._histmodus[var_._scalemode][_i-1] = var_._histmodus[var_._scalemode][_i];
var_._histnote[var_._scalemode][_i-1] = var_._histnote[var_._scalemode][_i];
var_._histchartvalue1[var_._scalemode][_i-1] = var_._histchartvalue1[var_._scalemode][_i];
var_._histchartvalue2[var_._scalemode][_i-1] = var_._histchartvalue2[var_._scalemode][_i];
var_._histcharttext1[var_._scalemode][_i-1] = var_._histcharttext1[var_._scalemode][_i];
var_._histcharttext2[var_._scalemode][_i-1] = var_._histcharttext2[var_._scalemode][_i];
var_._histchartflag[var_._scalemode][_i-1] = var_._histchartflag[var_._scalemode][_i];
 }
};
__c.LogImpl("113172758","Zeile nach next"+BA.NumberToString(_i),0);
// clear the row that became free at the end
var_._histlabel[var_._scalemode][_i-1] = "";
var_._histmodus[var_._scalemode][_i-1] = (long) (0);
var_._histnote[var_._scalemode][_i-1] = "";
var_._histchartvalue1[var_._scalemode][_i-1] = 0;
var_._histchartvalue2[var_._scalemode][_i-1] = 0;
var_._histcharttext1[var_._scalemode][_i-1] = "";
var_._histcharttext2[var_._scalemode][_i-1] = "";
var_._histchartflag[var_._scalemode][_i-1] = __c.False;
var_._gridxvalue[var_._scalemode] = (int) (var_._gridxvalue[var_._scalemode]-1);
{
final int step32 = 1;
final int limit32 = (int) (7);
_j = (int) (1) ;
for (;_j <= limit32 ;_j = _j + step32 ) {
__c.LogImpl("113172771","Interne TabMD2"+BA.NumberToString(var_._histchartvalue1[var_._scalemode][_j])+" "+BA.NumberToString(var_._histchartvalue2[var_._scalemode][_j]),0);
 }
};
_btnakt_click();
return "";
}
public String  _unlock() throws Exception{
__c.LogImpl("114548993","unlock",0);
_btnonline.setEnabled(__c.True);
_btnspeicher.setEnabled(__c.True);
_btnakt.setEnabled(__c.True);
_btndeltab.setEnabled(__c.True);
_btnakt.setVisible(__c.True);
_btndeltab.setVisible(__c.True);
_layout._bchart.setEnabled(__c.True);
_layout._bonline.setEnabled(__c.True);
_layout._bwerte.setEnabled(__c.True);
_layout._bmenu.setEnabled(__c.True);
return "";
}
public void  _wait(String _time) throws Exception{
ResumableSub_wait rsub = new ResumableSub_wait(this,_time);
rsub.resume(ba, null);
}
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
parent._lblwait.SetColorAndBorder(var_._timeoutseconds,parent.__c.DipToCurrent((int) (3)),parent.__c.Colors.White,parent.__c.DipToCurrent((int) (15)));
// hide the wait label again once the given time has passed
parent.__c.Sleep(ba,this,(int) (Double.parseDouble(_time)));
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
public String  _startprogress() throws Exception{
_labelprogress.setWidth((int) (0));
_lblwait.setVisible(__c.True);
_labelprogress.setVisible(__c.True);
_lblwait.SetColorAndBorder(var_._timeoutseconds,__c.DipToCurrent((int) (3)),__c.Colors.White,__c.DipToCurrent((int) (15)));
_labelprogress.SetColorAndBorder(var_._pollintervalms,__c.DipToCurrent((int) (1)),__c.Colors.White,__c.DipToCurrent((int) (10)));
return "";
}
}
