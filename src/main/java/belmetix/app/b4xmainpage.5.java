package belmetix.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public Object _ion = null;
public b4xpwerte _pwerte = null;
public b4xptime _ptime = null;
public TTS _tts = null;
public B4XViewWrapper _limit = null;
public B4XViewWrapper _sprachausgabe = null;
public B4XViewWrapper _connection = null;
public B4XViewWrapper _pnlsprache = null;
public B4XViewWrapper _info = null;
public B4XViewWrapper _timeset = null;
public var_._spheaderstruct _spheader = null;
public var_._steuerleiste _steuerleiste = null;
public Timer _timer1 = null;
public int _vztimercounter = 0;
public subs _subs = null;
public language _language = null;
public var_ _var = null;
public b4xpages _b4xpages = null;
public Common.ResumableSubWrapper  _saveas(File.InputStreamWrapper _in,String _directory,String _filename) throws Exception{
ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(this,_in,_directory,_filename);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _updateprogress(long _mjahr,long _mmonat) throws Exception{
_pwerte._labelprogress.setWidth((int) ((double) _mjahr / (double) _mmonat * var_._progresswidth));
return "";
}
public String  _sprachausgabe_click() throws Exception{
if (_var._speech_active) { 
_var._speech_active = anywheresoftware.b4a.keywords.Common.False;
_sprachausgabe.setText(BA.ObjectToCharSequence(_language._texttable[_var._selectedindex][(int) (20)]));
 }else {
_var._speech_active = anywheresoftware.b4a.keywords.Common.True;
_sprachausgabe.setText(BA.ObjectToCharSequence(_language._texttable[_var._selectedindex][(int) (21)]));
_tts.SetLanguage(_var._exportpath,_var._charitem);
 };
return "";
}
public String  _launchintent(IntentWrapper _intent) throws Exception{
JavaObject _activity = null;
_activity = new JavaObject();
_activity = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), getActivity());
_ion = _activity.CreateEvent(ba,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
_activity.RunMethod("startActivityForResult",new Object[]{_ion,(Object)(_intent.getObject())});
return "";
}
public String  _filltable() throws Exception{
List _tablefill = null;
int _vtabcount = 0;
int _row = 0;
_tablefill = new List();
_tablefill.Initialize();
_vtabcount = 0;
_vtabcount = _var._gridxvalues[_var._mode];
_pwerte._txtfilename.setText(BA.ObjectToCharSequence(""));
if (_var._mode==1) { 
if ((_steuerleiste.Speicher).equals("5") && _spheader.descript!= null) { 
_pwerte._txtspeicher.setText(BA.ObjectToCharSequence(_language._texttable[_var._selectedindex][(int) (85)]+" "+_var._ledlabelspeicher+"  ("+_spheader.descript+")"));
 }else {
_pwerte._txtspeicher.setText(BA.ObjectToCharSequence(_language._texttable[_var._selectedindex][(int) (85)]+" "+_var._ledlabelspeicher));
 };
 };
if (_var._mode==0) { 
_pwerte._txtspeicher.setText(BA.ObjectToCharSequence("Online"));
 };
if (_var._mode==2) { 
_pwerte._txtspeicher.setText(BA.ObjectToCharSequence("Import"+" "+_pwerte._txtfilename.getText()));
 };
{
final int step = 1;
final int rowlimit = _vtabcount;
_row = (int) (1) ;
for (;_row <= rowlimit ;_row = _row + step ) {
anywheresoftware.b4a.keywords.Common.LogImpl("11507351","Tabfill"+BA.NumberToString(_var._histvalues[_var._mode][_row]),0);
_var._rangetext = _var._histvalues[_var._mode][_row];
_subs._evaluate_limit(ba);
if (_var._mode==0) { 
if (_var._histwarn[_var._mode][_row]==anywheresoftware.b4a.keywords.Common.True) { 
_var._limittext = _var._limit_sign+"  ◘";};
 };
if ((_var._histzlabel[_var._mode][_row]).equals("") == false) { 
_tablefill.Add((Object)(new Object[]{(Object)("+"),_var._histnames[_var._mode][_row],(Object)(_subs._formatvalue(ba,_var._valueformat,_var._histvalues[_var._mode][_row])),_var._histtexts[_var._mode][_row],_var._histunits[_var._mode][_row],(Object)(_var._limittext)}));
 }else {
_tablefill.Add((Object)(new Object[]{(Object)(" "),_var._histnames[_var._mode][_row],(Object)(_subs._formatvalue(ba,_var._valueformat,_var._histvalues[_var._mode][_row])),_var._histtexts[_var._mode][_row],_var._histunits[_var._mode][_row],(Object)(_var._limittext)}));
 };
 }
};
_pwerte._tabdata.SetRows(_tablefill);
_pwerte._tabdata.SetSelected(1);
_pwerte._lblwait.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pwerte._labelprogress.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pwerte.Unlock();
return "";
}
public String  _timer1_tick() throws Exception{
_vztimercounter = (int) (_vztimercounter+1);
if (_vztimercounter==5) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_vztimercounter = (int) (0);
 };
return "";
}
public void  _timeset_click() throws Exception{
ResumableSub_TimeSet_click rsub = new ResumableSub_TimeSet_click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_TimeSet_click extends BA.ResumableSub {
public ResumableSub_TimeSet_click(belmetix.app.b4xmainpage parent) {
this.parent = parent;
}
belmetix.app.b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 8;
if (parent._var._showgrid==parent.__c.True) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._stopgrid();
break;

case 4:
// wait until the grid is no longer shown
this.state = 7;
if (parent._var._showgrid==parent.__c.True) { 
this.state = 6;
}
break;

case 6:
this.state = 4;
parent.__c.Sleep(ba,this,(int) (1));
this.state = 21;
return;

case 7:
this.state = 8;
break;

case 8:
this.state = 9;
parent._var._payloadhex = "";
parent._var._speechtext = "";
parent._sendrequest();
break;

case 9:
// wait for the reply payload
this.state = 12;
if (parent._var._payloadhex.equals("")) { 
this.state = 11;
}
break;

case 11:
this.state = 9;
parent.__c.Sleep(ba,this,(int) (10));
this.state = 22;
return;

case 12:
this.state = 13;
parent.__c.LogImpl("11769487","BLETextAfter:"+parent._var._payloadhex,0);
parent._b4xpages.getMainPage(ba)._ptime._lblaktdatet.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var._selectedindex][(int) (89)]));
parent._b4xpages.getMainPage(ba)._ptime._labeldatet.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var._selectedindex][(int) (88)]));
parent._b4xpages.getMainPage(ba)._ptime._datetext.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var._selectedindex][(int) (90)]));
parent._var._progresstext = parent._subs._buildprogresstext(ba,parent._var._speechtext);
DateTime.setDateFormat(DateTime.getDeviceDefaultDateFormat());
DateTime.setTimeFormat(DateTime.getDeviceDefaultTimeFormat());
parent.__c.LogImpl("11769497",DateTime.getDeviceDefaultDateFormat(),0);
parent._b4xpages.getMainPage(ba)._ptime._lblaktdate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())+" / "+DateTime.Time(DateTime.getNow())));
parent._b4xpages.getMainPage(ba)._ptime._lbldate.setText(BA.ObjectToCharSequence(parent._var._progresstext));
parent._var._firstpageisopen = parent.__c.False;
parent._b4xpages.ShowPage(ba,"PTime");
break;

case 13:
this.state = 16;
if (!parent._var._firstpageisopen) { 
this.state = 15;
}
break;

case 15:
this.state = 13;
parent.__c.Sleep(ba,this,(int) (0));
this.state = 23;
return;

case 16:
this.state = 17;
parent._startgrid();
break;

case 17:
this.state = 20;
if (parent._var._showgrid==parent.__c.False) { 
this.state = 19;
}
break;

case 19:
this.state = 17;
parent.__c.Sleep(ba,this,(int) (3));
this.state = 24;
return;

case 20:
this.state = -1;
break;

case 21:
this.state = 4;
break;

case 22:
this.state = 9;
break;

case 23:
this.state = 13;
break;

case 24:
this.state = 17;
break;

default:
break;
            }
        }
    }
}
public String  _setcontrolsenabled(boolean _enableall) throws Exception{
_limit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_limit.setColor(_var._activecolor);
_sprachausgabe.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_sprachausgabe.setColor(_var._activecolor);
_connection.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_connection.setColor(_var._activecolor);
_pnlsprache.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pnlsprache.setColor(_var._activecolor);
if (_enableall==anywheresoftware.b4a.keywords.Common.True) { 
_limit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_limit.setColor(_var._activecolor);
_sprachausgabe.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_sprachausgabe.setColor(_var._activecolor);
if (_var._showlegend==anywheresoftware.b4a.keywords.Common.True) { 
_connection.setColor(_var._activecolor);
_connection.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_timeset.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timeset.setColor(_var._activecolor);
_info.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_info.setColor(_var._activecolor);
 };
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) _args[0]);
}
return BA.SubDelegator.SubNotFound;
}
public void _complete(boolean _success) throws Exception{
}
public void _ion_event(String _methodname, Object[] _args) throws Exception{
}
}
