package belmetix.app;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public boolean actionDone = false;
    public var_ variables = null;

    public static class ResumableSub_ReadStorageDatei extends BA.ResumableSub {
public ResumableSub_ReadStorageDatei(belmetix.app.b4xmainpage parent) {
this.parent = parent;
}
belmetix.app.b4xmainpage parent;
int limit37;
int step37;
int _i = 0;
String _dateiname = "";
int _dateinummer = 0;
String _befehl = "";
double _lesecounter = 0;
int _counter = 0;
int _savecounter = 0;
long _laengebytes = 0L;
String _hexwert = "";
String _hexwert1 = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
_i = 0;
_dateiname = "";
_dateinummer = 0;
_befehl = "";
_lesecounter = 0;
_counter = 0;
_savecounter = 0;
_laengebytes = 0L;
_hexwert = "";
_hexwert1 = "";
 if (true) break;

case 1:
//if
this.state = 8;
if (parent.variables.showGrid) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.closeGrid();
 if (true) break;

case 4:
//wait while the grid is still shown
this.state = 7;
if (parent.variables.showGrid) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 4;
parent.__c.Sleep(ba,this, (int) (1));
this.state = 40;
return;
case 40:
this.state = 4;
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = 9;
parent.setMenuEnabled(parent.__c.True);
parent.variables.lastError = "";
parent.variables.startTimeMillis = (long) (0);
_dateiname = parent.variables.storageFileName;
_befehl = "$fr?"+_dateiname+"!";
parent.variables.rawPayload = _befehl.getBytes("UTF8");
parent.__c.WaitFor("complete", ba, this, parent.writeLima("Datei"));
this.state = 41;
return;
case 41:
this.state = 9;
_result = (boolean) result[0];
if (true) break;

case 9:
//do while: wait until the file size has been reported
this.state = 12;
while (!(parent.variables.startTimeMillis!=0)) {
this.state = 11;
if (true) break;
}
if (true) break;

case 11:
this.state = 9;
parent.__c.Sleep(ba,this, (int) (1));
this.state = 42;
return;
case 42:
this.state = 9;
if (true) break;

case 12:
this.state = 13;
_dateinummer = parent.variables.pendingCount;
parent.variables.payloadHex = "";
//number of 32-byte blocks, plus one
_lesecounter = parent.variables.startTimeMillis/(double)32+1;
_counter = (int) (_lesecounter);
_laengebytes = parent.variables.startTimeMillis;
parent.variables.lastError = "";
parent.variables._progress_zaehler = 0;
parent.variables._progress_total = (int) (_counter);
parent.updateProgress(_counter,parent.variables._progress_total);
if (true) break;

case 13:
//for: read the file in blocks of 32 bytes
this.state = 20;
step37 = 1;
limit37 = (int) (_counter-1);
_i = (int) (1) ;
this.state = 43;
if (true) break;

case 43:
this.state = 20;
if ((step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37)) this.state = 15;
if (true) break;

case 44:
this.state = 43;
_i = ((int)(0 + _i + step37)) ;
if (true) break;

case 15:
this.state = 16;
parent.variables.seriesCount = (int) (55);
parent.variables.payloadHex = "";
parent.variables.pendingCount = (int) (0);
_befehl = "$rd?"+BA.NumberToString(_dateinummer)+" 32!";
parent.variables.rawPayload = _befehl.getBytes("UTF8");
parent.__c.WaitFor("complete", ba, this, parent.writeLima("Datei"));
this.state = 45;
return;
case 45:
this.state = 16;
_result = (boolean) result[0];
if (true) break;

case 16:
//do while
this.state = 19;
while (!(parent.variables.pendingCount==_dateinummer)) {
this.state = 18;
if (true) break;
}
if (true) break;

case 18:
this.state = 16;
parent.__c.Sleep(ba,this, (int) (1));
this.state = 46;
return;
case 46:
this.state = 16;
if (true) break;

case 19:
this.state = 44;
parent.variables._progress_zaehler = (int) (parent.variables._progress_zaehler+1);
parent.updateProgress(parent.variables._progress_zaehler,parent.variables._progress_total);
_laengebytes = (long) (_laengebytes-32);
parent.variables.lastError = parent.variables.lastError+parent.variables.payloadHex;
 if (true) break;

case 20:
//if: read the remaining bytes
this.state = 27;
if (_laengebytes>0) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent.variables.seriesCount = (int) (55);
parent.variables.payloadHex = "";
parent.variables.pendingCount = (int) (0);
_befehl = "$rd?"+BA.NumberToString(_dateinummer)+" "+BA.NumberToString(_laengebytes)+"!";
parent.variables.rawPayload = _befehl.getBytes("UTF8");
parent.__c.WaitFor("complete", ba, this, parent.writeLima("Datei"));
this.state = 47;
return;
case 47:
this.state = 23;
_result = (boolean) result[0];
if (true) break;

case 23:
//do while
this.state = 26;
while (!(parent.variables.pendingCount==_dateinummer)) {
this.state = 25;
if (true) break;
}
if (true) break;

case 25:
this.state = 23;
parent.__c.Sleep(ba,this, (int) (1));
this.state = 48;
return;
case 48:
this.state = 23;
if (true) break;

case 26:
this.state = 27;
parent.variables.lastError = parent.variables.lastError+parent.variables.payloadHex;
 if (true) break;

case 27:
this.state = 28;
parent.variables.progressLabel = "Datei";
parent.variables.seriesCount = (int) (55);
_befehl = "$fc?"+BA.NumberToString(parent.variables.pendingCount)+"!";
parent.variables.rawPayload = _befehl.getBytes("UTF8");
parent.__c.WaitFor("complete", ba, this, parent.writeLima("Datei"));
this.state = 49;
return;
case 49:
this.state = 28;
_result = (boolean) result[0];
if (true) break;

case 28:
//do while
this.state = 31;
while (!(parent.variables.seriesCount==0)) {
this.state = 30;
if (true) break;
}
if (true) break;

case 30:
this.state = 28;
parent.__c.Sleep(ba,this, (int) (1));
this.state = 50;
return;
case 50:
this.state = 28;
if (true) break;

case 31:
this.state = 32;
parent.rebootLima();
parent.setControlsEnabled(parent.__c.True);
parent.variables.payloadHex = "";
if (true) break;

case 32:
//if: show the grid again
this.state = 39;
while (!(parent.variables.showGrid==parent.__c.True)) {
this.state = 34;
if (true) break;
}
if (true) break;

case 34:
this.state = 35;
parent.openGrid();
if (true) break;

case 35:
//do while: wait until the grid is shown
this.state = 38;
while (!(parent.variables.showGrid==parent.__c.True)) {
this.state = 37;
if (true) break;
}
if (true) break;

case 37:
this.state = 35;
parent.__c.Sleep(ba,this, (int) (1));
this.state = 51;
return;
case 51:
this.state = 35;
if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = -1;
parent.actionDone = parent.__c.True;
if (true) break;

            }
        }
    }
}

}
