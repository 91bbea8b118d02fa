package belmetix.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.Arrays;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public b4xpselect _pselect = null;
	public b4xpinfo _infopage = null;
	public String _charakteristicuuid2 = "";
	public String _fileuuidstring = "";
	public String _altcharakteristicuuid = "";
	public String _charakteristicuuid = "";
	public String _neuuidstring = "";

public String  _manager_dataavailable(String ServiceName,Map Valuemap) throws Exception{
String _key = "";
String _logkey = "";
byte[] _p = null;
String _text = "";
boolean _found = false;
Common.LogImpl("13538961","Data available",0);
// only the first key that fits the current read mode is taken
{
final BA.IterableList _keys = Valuemap.Keys();
final int _keycount = _keys.getSize();
for (int _index = 0; _index < _keycount; _index++){
_key = BA.ObjectToString(_keys.Get(_index));
_p = (byte[])(Valuemap.Get(_key));
if ((var_._statustext.equals("Battery") || var_._statustext.equals("Time")) && (_key.equals(_charakteristicuuid2) || _key.equals(_fileuuidstring))) { 
_text = ""+subs._bytestotext(ba,_p);
 }else if (var_._statustext.equals("Info") && _key.equals(_altcharakteristicuuid)) { 
_text = ""+subs._bytestotext(ba,_p);
 }else if (var_._statustext.equals("Storage") && _key.equals(_charakteristicuuid)) { 
_text = ""+subs._bytestotext(ba,_p);
 }else if (var_._statustext.equals("Online") && _key.equals(_neuuidstring)) { 
_text = ""+subs._bytestotext(ba,_p);
 }else if ((var_._statustext.equals("Datei") && _key.equals(_charakteristicuuid2)) || (var_._statustext.equals("Datei") && _key.equals(_fileuuidstring))) { 
_text = ""+subs._bytestotext(ba,_p);
 }else if ((var_._statustext.equals("DeviceInfo") && _key.equals(_charakteristicuuid2)) || (var_._statustext.equals("DeviceInfo") && _key.equals(_fileuuidstring))) { 
_text = ""+subs._bytestotext(ba,_p);
 }else {
continue;
 }
_found = true;
break;
}
};
_logkey = _key;
if (!_found) { 
_key = "";
 };
Common.LogImpl("13539004",_key+"LArt "+var_._statustext+" "+_logkey+"text "+_text,0);
if (var_._statustext.equals("Disc")) { 
var_._readstate = 0;
return "";
 };
// file transfer answers
if (_key.equals(_charakteristicuuid2) && var_._statustext.equals("Datei")) { 
int _fragez = _text.indexOf("?");
int _spacez = _text.indexOf(" ");
int _ausruz = _text.indexOf("!");
if (_text.startsWith("$wr") || _text.startsWith("$fc") || _text.startsWith("$rm")) { 
if ((_text.substring(_spacez+1,_ausruz)).equals(BA.NumberToString(0))) { 
var_._readstate = 0;
 }else {
var_._readstate = 99;
 };
return "";
 }else if(_text.startsWith("$ls")) { 
if (_text.length()>6) { 
if ((var_._payloadhex).equals("")) { 
var_._payloadhex = _text;
var_._readstate = 0;
return "";
 }else if((_text.contains(var_._payloadhex))) { 
var_._readstate = 20;
 }else {
var_._readstate = 0;
 };
 };
 };
if (_text.startsWith("$fr") || _text.startsWith("$fw")) { 
var_._pendingcount = (int) Double.parseDouble(_text.substring(_fragez+1,_spacez));
var_._starttimemillis = (long) Double.parseDouble(_text.substring(_spacez+1,_ausruz));
var_._readstate = 0;
return "";
 }else if(_text.startsWith("$fmod")) { 
var_._readstate = 0;
return "";
 }else if(_text.startsWith("$rd")) { 
if (_text.length()>12) { 
var_._pendingcount = (int) Double.parseDouble(_text.substring(_fragez+1,_spacez).trim());
int _space2 = _text.indexOf(" ",_spacez+1);
int _space3 = _text.indexOf(" ",_space2+1);
int _groesse;
if (_space3==-1) { 
_groesse = (int) Double.parseDouble(_text.substring(_space2,_ausruz).trim());
 }else {
_groesse = (int) Double.parseDouble(_text.substring(_space2,_space3).trim());
 };
Common.LogImpl("13539079",_text,0);
var_._payloadhex = _text.substring(_space3+1,_space3+(_groesse*2+1));
var_._readstate = 0;
if (var_._payloadhex.contains(" ")) { 
Common.LogImpl("13539084","fehler "+var_._payloadhex,0);
 };
return "";
 };
 };
 };
// device info: entries are taken from the last colon backwards
if ((var_._statustext.equals("DeviceInfo") && _text.startsWith("$lima00?")) || (var_._statustext.equals("DeviceInfo") && _text.startsWith("$gpi?"))) { 
while (_text.equals("") == false && !_text.trim().equals("$gpi!") && !_text.trim().equals("$lima00!")) {
int _ausruz = _text.indexOf("!");
int _letzterdoppelpunkt = _text.lastIndexOf(":");
if (_letzterdoppelpunkt==-1) { 
break;
 };
String _p1 = _text.substring(_letzterdoppelpunkt-1,_ausruz);
switch (BA.switchObjectToInt(_p1.substring(0,1),"T","V","B","R","S","H","M","N","U")) {
case 0:
if (_p1.trim().startsWith("$gpi")) { 
_infopage._gpitemperatur = _p1.substring(2);
 }else {
_infopage._temperatur = _p1.substring(2);
 };
 break;
case 1:
_infopage._spannung = _p1.substring(2);
 break;
case 2:
_infopage._luftfeuchte = _p1.substring(2);
 break;
case 3:
if (_text.trim().startsWith("$gpi")) { 
_infopage._gpirssi = _p1.substring(2);
 }else {
_infopage._rssi = _p1.substring(2);
 };
 break;
case 4:
if (_text.trim().startsWith("$gpi")) { 
_infopage._gpistatus = _p1.substring(2);
 }else {
_infopage._status = _p1.substring(2);
var_._btleftmode = _p1.substring(2);
 };
 break;
case 5:
_infopage._hardwareversion = _p1.substring(2);
 break;
case 6:
_infopage._txtmacadresse.setText(BA.ObjectToCharSequence(_p1.substring(2)));
 break;
case 7:
_infopage._serialnummer = _p1.substring(2);
 break;
case 8:
var_._speechlanguage = _p1.substring(2);
var_._btrange = subs._bytetotempo(ba,var_._speechlanguage);
 break;
default:
 break;
}
;
_letzterdoppelpunkt = _letzterdoppelpunkt-2;
_text = _text.substring(0,_letzterdoppelpunkt);
_text = _text+"!";
 }
;
var_._payloadhex = "Info";
var_._readstate = 0;
return "";
 };
if ((var_._statustext.equals("Battery") || var_._statustext.equals("Time")) && _text.startsWith("$gcv") || _text.startsWith("$glt")) { 
var_._readstate = 0;
int _ausruz = _text.indexOf("!");
if (_ausruz>5) { 
var_._payloadhex = _text.substring(5,_ausruz);
if (_text.startsWith("$gcv")) { 
var_._faktorbtspeed = Double.parseDouble(var_._payloadhex);
Common.LogImpl("13539211","CALC BATT",0);
subs._calculatebatteryandspeed(ba);
 };
if (_text.startsWith("$glt")) { 
var_._btspeechtext = var_._payloadhex;
 };
var_._readstate = 0;
 };
return "";
 };
if (var_._statustext.equals("Info") && _key.equals(_altcharakteristicuuid) && _text.equals("") == false) { 
Common.LogImpl("13539224","Info "+_text,0);
var_._payloadhex = _text;
Common.LogImpl("13539228","Info2 "+var_._payloadhex,0);
_pselect._clvselect._clear();
// one entry per line, the first line is skipped
var_._mpay = Regex.Split(BA.ObjectToString(Common.Chr(10)),var_._payloadhex);
{
final int step = 1;
final int limit = var_._mpay.length-1;
for (int _i = 1; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = _i + step) {
Common.LogImpl("13539231","PSelect",0);
int _lengthpos = var_._mpay[_i].indexOf(",");
int _anzeigename = (int) Double.parseDouble(var_._mpay[_i].substring(0,_lengthpos));
int _groesse = (int) Double.parseDouble(var_._mpay[_i].substring(_lengthpos+1));
_pselect._clvselect._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (_pselect._createdatepanel(BA.NumberToString(_anzeigename)+"/"+BA.NumberToString(_groesse),"D")).getObject())),var_._mpay[_i]);
 }
};
var_._readstate = 0;
Common.LogImpl("13539239","Return = 0",0);
return "";
 };
if (var_._statustext.equals("Storage") && _key.equals(_charakteristicuuid)) { 
Common.LogImpl("13539245","Read Storage"+_text,0);
if ((_text).equals("") == false) { 
String[] _lines = Regex.Split("\\n",_text);
for (String _z2 : _lines) {
Common.LogImpl("13539249","Zeile"+_z2,0);
_z2.replace(BA.ObjectToString(Character.valueOf(Common.Chr(10))),"");
if (_z2.length()>6 && (_z2).equals("") == false && !_z2.contains("......")) { 
var_._auswahlzaehler++;
var_._mem_value[var_._auswahlzaehler] = _z2;
Common.LogImpl("13539255",_z2,0);
if (var_._auswahlzaehler==var_._auswahlanzahl) { 
break;
 }
var_._progress_zaehler++;
_updateprogress(var_._progress_zaehler,var_._auswahlanzahl*2);
 }
}
if (var_._auswahlanzahl>var_._auswahlzaehler) { 
_readstorage();
 }else {
_continuestorageread();
 };
_text = "";
 }else {
_continuestorageread();
 };
 };
// live data
if (_key.equals(_neuuidstring)) { 
var_._payloadhex = _text;
var_._readstate = 0;
var_._faktorvibration = 0;
var_._statustext = "Online";
_continuestorageread();
 };
return "";
}
public String  _manager_devicefound(String Name,String EntityAddress,Map advertisement,double RSSI) throws Exception{
String[] _devicelisttemp = null;
_devicelisttemp = new String[20];
Arrays.fill(_devicelisttemp,"");
if (var_._showmarkers && EntityAddress.equals(var_._btbdseriesname)) { 
_cleardevicelist();
return "";
 };
if ((Name).equals("") == false) { 
{
final int step = 1;
final int limit = 19;
for (int _i = 0; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = _i + step) {
if ((_devicelisttemp[_i]).equals(Name)) { 
return "";
 };
 }
};
_devicelisttemp[0] = Name;
Object _o1 = null;
if (Name.startsWith("TO") || Name.startsWith("MEGA") || Name.startsWith("MP") || Name.startsWith("FE") || Name.startsWith("Fe") || Name.startsWith(".") || Name.startsWith("Ho") || Name.startsWith("HO")) { 
_pselect._clvselect._defaulttextbackgroundcolor = var_._knowndevicecolor;
_o1 = (_pselect._createdatepanel(Name+" ("+EntityAddress.substring(12)+")","D")).getObject();
 }else {
_pselect._clvselect._defaulttextbackgroundcolor = var_._unknowndevicecolor;
_o1 = (_pselect._createdatepanel(Name,"T")).getObject();
 };
_pselect._clvselect._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _o1)),EntityAddress+"/"+Name);
_pselect._clvselect._refresh();
 };
return "";
}
public void  _manager_disconnected() throws Exception{
ResumableSub_Manager_Disconnected rsub = new ResumableSub_Manager_Disconnected(this);
rsub.resume(ba, null);
}
public String  _manager_mtuchanged(boolean Success,int Mtu) throws Exception{
Common.LogImpl("11900545","MTU: "+BA.ObjectToString(Success)+", "+BA.NumberToString(Mtu),0);
var_._readstate = 0;
return "";
}
public String  _manager_statechanged(int state) throws Exception{
Common.LogImpl("11835009","BLE State "+BA.NumberToString(state),0);
return "";
}
public String  _manager_writecomplete(String Uuid,int Status) throws Exception{
Common.LogImpl("13473410","Write complete "+Uuid+" "+BA.NumberToString(Status),0);
var_._readstate = 0;
return "";
}
}
