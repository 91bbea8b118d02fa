package belmetix.app;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import java.io.OutputStream;
import java.util.Arrays;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public b4xpselect _selectpage = null;
	public boolean _actiondone = false;
	public var_ _tbl = null;

// Lets the user pick a target document and copies the source stream into it.
public static class ResumableSub_SaveAs extends BA.ResumableSub {
public ResumableSub_SaveAs(belmetix.app.b4xmainpage parent,File.InputStreamWrapper _source,String _mimetype,String _title) {
this.parent = parent;
this._source = _source;
this._mimetype = _mimetype;
this._title = _title;
}
belmetix.app.b4xmainpage parent;
File.InputStreamWrapper _source;
String _mimetype;
String _title;
IntentWrapper _intent = null;
String _methodname = "";
Object[] _args = null;
IntentWrapper _result = null;
JavaObject _jo = null;
JavaObject _ctxt = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.CREATE_DOCUMENT","");
_intent.AddCategory("android.intent.category.OPENABLE");
_intent.PutExtra("android.intent.extra.TITLE",(Object)(_title));
_intent.SetType(_mimetype);
parent.startIntent(_intent);
Common.WaitFor("ion_event", ba, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_methodname = (String) result[0];
_args = (Object[]) result[1];
if (true) break;

case 1:
//if
this.state = 4;
if (BA.ObjectToNumber(_args[(int) (0)])==-1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_result = new IntentWrapper();
_result = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_args[(int) (1)]));
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (_result.getObject()));
_ctxt = new JavaObject();
_out = new File.OutputStreamWrapper();
_out = (File.OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(), (OutputStream)(_ctxt.InitializeContext(ba).RunMethodJO("getContentResolver",(Object[])(Common.Null)).RunMethod("openOutputStream",new Object[]{_jo.RunMethod("getData",(Object[])(Common.Null))})));
File.Copy2(_source.getObject(),_out.getObject());
_out.Close();
Common.ReturnFromResumableSub(this, true);
return;

case 4:
this.state = -1;
Common.ReturnFromResumableSub(this, false);
return;

            }
        }
    }
}

// Requests the file listing from the device and adds the matching entries to the select page.
public static class ResumableSub_ReadStorageInfoDatei extends BA.ResumableSub {
public ResumableSub_ReadStorageInfoDatei(belmetix.app.b4xmainpage parent) {
this.parent = parent;
}
belmetix.app.b4xmainpage parent;
int _i = 0;
int _laenge = 0;
String _befehlsstring = "";
boolean _result = false;
String[] _dateiarray = null;
int step34;
int limit34;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = 0;
_laenge = 0;
_befehlsstring = "";
if (true) break;

case 1:
//if
this.state = 8;
if (parent._tbl.showGrid/*boolean*/ ) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.refreshStorageStatus();
if (true) break;

case 4:
//do while
this.state = 7;
while (parent._tbl.showGrid/*boolean*/ ) {
this.state = 6;
if (true) break;
}
if (true) break;

case 6:
this.state = 4;
Common.Sleep(ba,this,(int) (1));
this.state = 44;
return;
case 44:
this.state = 4;
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 9;
parent._tbl.statusText/*String*/  = "Datei";
_i = (int) (0);
Common.LogImpl("13604496","Vor Lesen",0);
if (true) break;

case 9:
//if
this.state = 16;
if (parent._tbl.showLegend/*boolean*/ ) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._tbl.seriesCount/*int*/  = (int) (0x37);
_befehlsstring = "$ls!";
parent._tbl.rawPayload/*byte[]*/  = _befehlsstring.getBytes("UTF8");
parent._tbl.payloadHex/*String*/  = "";
Common.WaitFor("complete", ba, this, parent.writeLima("Datei"));
this.state = 45;
return;
case 45:
this.state = 12;
_result = (Boolean) result[0];
if (true) break;

case 12:
//do while
this.state = 15;
while (parent._tbl.payloadHex/*String*/ .equals("")) {
this.state = 14;
if (true) break;
}
if (true) break;

case 14:
this.state = 12;
Common.LogImpl("13604505","In Schleife",0);
Common.Sleep(ba,this,(int) (0));
this.state = 46;
return;
case 46:
this.state = 12;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 17;
_laenge = parent._tbl.payloadHex/*String*/ .length();
if (true) break;

case 17:
//if
this.state = 22;
if (_laenge>=8) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
parent._tbl.payloadHex/*String*/  = parent._tbl.payloadHex/*String*/ .substring((int) (14),_laenge);
if (true) break;

case 21:
this.state = 22;
return;

case 22:
this.state = 23;
_dateiarray = new String[(int) (0)];
Arrays.fill(_dateiarray,"");
Common.LogImpl("13604521","Nach Lesen",0);
_dateiarray = Regex.Split(" ",parent._tbl.payloadHex/*String*/ );
Common.LogImpl("13604523",BA.NumberToString(_dateiarray.length),0);
if (true) break;

case 23:
//for
this.state = 36;
step34 = 1;
limit34 = (int) (_dateiarray.length-1);
_i = (int) (0) ;
this.state = 47;
if (true) break;

case 47:
this.state = 36;
if ((step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34)) this.state = 25;
if (true) break;

case 48:
this.state = 47;
_i = ((int)(0 + step34 + _i)) ;
if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
//if
this.state = 35;
if (((_dateiarray[_i].trim()).substring((int) (0),(int) (1)).equals("m") || (_dateiarray[_i].trim()).substring((int) (0),(int) (1)).equals("s") || (_dateiarray[_i].trim()).substring((int) (0),(int) (1)).equals("t"))) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
//if
this.state = 34;
if ((_dateiarray[_i].length()>1) && ((_dateiarray[_i].trim()).substring((int) (0),(int) (2)).equals("se"))) { 
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 31:
this.state = 34;
if (true) break;

case 33:
this.state = 34;
parent._selectpage._clvselect._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._selectpage._createitempanel(_dateiarray[_i],"D").getObject()),_dateiarray[_i]);
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 48;
if (true) break;

case 36:
//do while
this.state = 43;
while (parent._tbl.showGrid/*boolean*/ ==false) {
this.state = 38;
if (true) break;
}
if (true) break;

case 38:
this.state = 39;
parent.checkStorageReady();
if (true) break;

case 39:
//do while
this.state = 42;
while (parent._tbl.showGrid/*boolean*/ ==false) {
this.state = 41;
if (true) break;
}
if (true) break;

case 41:
this.state = 39;
Common.Sleep(ba,this,(int) (1));
this.state = 49;
return;
case 49:
this.state = 39;
if (true) break;

case 42:
this.state = 43;
if (true) break;

case 43:
this.state = -1;
parent._actiondone = true;
if (true) break;

            }
        }
    }
}
}
