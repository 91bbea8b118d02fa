package belmetix.app;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

//	Seiten-Klasse der Haupt-Seite
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c;
	public B4XViewWrapper.XUI xui;
	public b4xpwerte valuesPage;
	public b4xponline onlinePage;
	public b4xppic picPage;
	public playout layout;
	public int column;
	public subs speechSubs;
	public var_ variables;
	public b4xpages _pages;


    public static class ResumableSub_MemDataShow extends BA.ResumableSub {
        public ResumableSub_MemDataShow(b4xmainpage parent) {
            this.parent = parent;
        }
        b4xmainpage parent;
        int limit56;
        int limit82;
        int step56;
        int step82;
        int _poscrlf = 0;
        String _werttext = "";
        String _savetext = "";
        int _i = 0;


        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
case -1:
return;

case 0:
this.state = 1;
this._poscrlf = (int)(0);
this._werttext = "";
this._savetext = "";
parent.valuesPage = (b4xpwerte)(parent._pages.getPage(ba,"PWerte"));
parent.variables.memoryEnabled = parent.__c.False;
if (true) break;

case 1:
this.state = 50;
if (parent.variables.operatingMode.equals("Online")) {
this.state = 3;
}else {
this.state = 25;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
if (parent.variables.payloadHex.contains("DNF")) {
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
// two lines arrive together: show the first, then append the second
this.state = 15;
parent.onlinePage._txtonline.setTextColor(parent.xui.Color_Yellow);
this._savetext = parent.variables.payloadHex;
this._poscrlf = (int)(parent.variables.payloadHex.indexOf(parent.__c.CRLF));
parent.variables.payloadHex = _savetext.substring((int) (0),_poscrlf);
parent.fillData();
parent.processMeasurement();
parent.valuesPage._txtspeicher.setText(BA.ObjectToCharSequence("Online"));
parent.onlinePage._txtonline.setText(BA.ObjectToCharSequence(parent.variables._txtonline));
parent.variables.payloadHex = _savetext.substring((int) (_poscrlf+1));
parent.fillData();
parent.processMeasurement();
parent.onlinePage._txtonline.setText(BA.ObjectToCharSequence(parent.onlinePage._txtonline.getText()+parent.__c.CRLF+parent.variables._txtonline));
parent.variables._txtonline = parent.onlinePage._txtonline.getText();
parent.picPage._lblmesswert.setText(BA.ObjectToCharSequence(parent.onlinePage._txtonline.getText()));
parent.__c.LogImpl("11310745",parent.picPage._lblmesswert.getText(),0);
if (true) break;

case 8:
this.state = 9;
parent.fillData();
parent.processMeasurement();
parent.valuesPage._txtspeicher.setText(BA.ObjectToCharSequence("Online"));
parent.onlinePage._txtonline.setText(BA.ObjectToCharSequence(parent.variables._txtonline));
if (true) break;

case 9:
this.state = 14;
if (parent.variables._limit_sign.equals("<") || parent.variables._limit_sign.equals(">")) {
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
parent.onlinePage._txtonline.setTextColor(parent.xui.Color_Red);
parent.onlinePage._lbllimit.setTextColor(parent.xui.Color_Red);
parent.onlinePage._lbllimit.setText(BA.ObjectToCharSequence(parent.variables._limit_sign));
if (true) break;

case 13:
this.state = 14;
parent.onlinePage._txtonline.setTextColor(parent.xui.Color_Green);
parent.onlinePage._lbllimit.setTextColor(parent.xui.Color_Green);
parent.onlinePage._lbllimit.setText(BA.ObjectToCharSequence(""));
if (true) break;

case 14:
this.state = 15;
parent.onlinePage._txtonline.setText(BA.ObjectToCharSequence(parent.variables._txtonline));
parent.picPage._lblmesswert.setText(BA.ObjectToCharSequence(parent.variables._txtonline));
if (true) break;

case 15:
this.state = 20;
if (parent.variables.limitEnabled) {
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
parent._pages.getInstance(ba).picPage._btnverwerfen.setVisible(parent.__c.True);
parent._pages.getInstance(ba).picPage._picok.setVisible(parent.__c.False);
parent.layout.collections();
parent._pages.showPage(ba,"PPic");
if (true) break;

case 19:
this.state = 20;
parent.layout.collections();
parent._pages.getInstance(ba).onlinePage._b4xpage_appear();
parent._pages.showPage(ba,"POnline");
if (true) break;

case 20:
this.state = 23;
if (parent.variables._speech_active) {
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent.speechSubs._spreche_wert(ba,parent.variables._txtonline,parent.variables._limit_sign);
if (true) break;

case 23:
this.state = 50;
if (true) break;

case 25:
this.state = 26;
parent._reset_statistic(1,parent.__c.True,parent.__c.True);
parent.variables.gridOffset = 0;
if (true) break;

case 26:
//Aus dem Speicher lesen
this.state = 37;
this.step56 = (int) (1);
this.limit56 = parent.variables.menuCount;
_i = (int) (1) ;
this.state = 51;
if (true) break;

case 28:
this.state = 29;
parent.__c.LogImpl("11310802",BA.NumberToString(parent.column),0);
if (true) break;

case 29:
this.state = 36;
if (parent.variables.menuCount>=0 && !(parent.variables._mem_value[_i].equals(""))) {
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
parent.variables._progress_zaehler = (long) (parent.variables._progress_zaehler+1);
parent.updateProgress(parent.variables._progress_zaehler,(long) (parent.variables.menuCount*2));
parent.__c.Sleep(ba,this,(int) (1));
this.state = 53;
return;
case 53:
this.state = 32;
parent.variables.payloadHex = parent.variables._mem_value[_i];
if (true) break;

case 32:
this.state = 35;
if (parent.variables.payloadHex.substring((int) (6),(int) (9)).trim().equals("***") == false) {
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
parent.fillData();
parent.processMeasurement();
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 52;
if (true) break;

case 37:
this.state = 38;
parent.valuesPage._labelprogress.setVisible(parent.__c.False);
parent.valuesPage._labelprogress.setWidth((int) (0));
parent.variables._progress_zaehler = (long) (0);
if (true) break;

case 38:
this.state = 45;
if (parent.variables.showGrid==parent.__c.False) {
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent.readStatus();
if (true) break;

case 41:
// wait until the status has been read
this.state = 44;
if (parent.variables.showGrid==parent.__c.False) {
this.state = 43;
}
if (true) break;

case 43:
this.state = 41;
parent.__c.Sleep(ba,this,(int) (1));
this.state = 54;
return;
case 54:
this.state = 41;
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 46;
parent.resetValues();
parent.variables.payloadText = "OK";
parent.valuesPage._b4xpage_appear();
parent._pages.showPage(ba,"PWerte");
if (true) break;

case 46:
this.state = 49;
this.step82 = (int) (1);
this.limit82 = (int) (parent.variables.scaleFactor-1.0) ;
_i = (int) (0) ;
this.state = 55;
if (true) break;

case 48:
this.state = 56;
parent.variables._mem_value[_i] = "";
if (true) break;

case 49:
this.state = 50;
parent.refreshState(parent.__c.True);
if (true) break;

case 50:
this.state = -1;
parent.variables.seriesCount = (int) (0);
if (true) break;

case 51:
this.state = 37;
if (this.step56 > 0 && _i <= this.limit56 || this.step56 < 0 && _i >= this.limit56) {
this.state = 28;
}if (true) break;

case 52:
this.state = 51;
_i = ((int)(0 + _i + this.step56));
if (true) break;

case 55:
this.state = 49;
if (this.step82 > 0 && _i <= this.limit82 || this.step82 < 0 && _i >= this.limit82) {
this.state = 48;
}if (true) break;

case 56:
this.state = 55;
_i = ((int)(0 + _i + this.step82));
if (true) break;

default:
if (true) break;
}
}
}

}
}
