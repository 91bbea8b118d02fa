package belmetix.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.BleManager2 bleManager = null;
    public String serviceUuid = "";
    public String characteristicUuid2 = "";
    public belmetix.app.var_._steuerleiste controlBar = null;
    public belmetix.app.var_ variables = null;


    // Writes the prepared payload, then reads the characteristic until the device has answered.
    public static class ResumableSub_BLEWriteLima extends BA.ResumableSub {
        public ResumableSub_BLEWriteLima(belmetix.app.b4xmainpage parent,String _art) {
            this.parent = parent;
            this._art = _art;
        }
        belmetix.app.b4xmainpage parent;
        String _art;
        anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return ;
                    case 0:
                        this.state = 1;
                        _bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
                        parent.variables.seriesCount = (int) (55);
                        parent.variables.statusText = "Write";
                        Common.LogImpl("12686982","Write Befehl: "+_bc.StringFromBytes(parent.variables.rawPayload,"UTF-8"),0);
                        parent.bleManager.WriteData(parent.serviceUuid,parent.characteristicUuid2,parent.variables.rawPayload);
                        if (true) break;

                    case 1:
                        this.state = 4;
                        if (parent.variables.seriesCount!=0) { 
                            this.state = 3;
                        }if (true) break;

                    case 3:
                        this.state = 1;
                        Common.Sleep(ba,this,0);
                        this.state = 20;
                        return;
                    case 4:
                        this.state = 5;
                        parent.variables.seriesCount = (int) (55);
                        parent.variables.payloadHex = "";
                        parent.variables.statusText = _art;
                        parent.variables.sampleCount = (int) (0);
                        if (true) break;

                    case 5:
                        this.state = 14;
                        if ((parent.controlBar.Speicher).equals("5")==Common.False) { 
                            this.state = 7;
                        }else {
                            this.state = 9;
                        }if (true) break;

                    case 7:
                        this.state = 14;
                        parent.bleManager.ReadData2(parent.serviceUuid,parent.characteristicUuid2);
                        if (true) break;

                    case 9:
                        this.state = 10;
                        if (true) break;

                    case 10:
                        this.state = 13;
                        if (parent.variables.sampleCount!=20 && parent.variables.seriesCount!=0) { 
                            this.state = 12;
                        }if (true) break;

                    case 12:
                        this.state = 10;
                        Common.Sleep(ba,this,100);
                        this.state = 21;
                        return;
                    case 13:
                        this.state = 14;
                        if (true) break;

                    case 14:
                        this.state = 19;
                        if (parent.variables.seriesCount==0) { 
                            this.state = 16;
                        }else {
                            this.state = 18;
                        }if (true) break;

                    case 16:
                        this.state = 19;
                        Common.ReturnFromResumableSub(this, Common.True);
                        return;
                    case 18:
                        this.state = 19;
                        Common.ReturnFromResumableSub(this, Common.False);
                        return;
                    case 19:
                        this.state = -1;
                        if (true) break;

                    case 20:
                        this.state = 1;
                        if (true) break;

                    case 21:
                        this.state = 10;
                        parent.bleManager.ReadData2(parent.serviceUuid,parent.characteristicUuid2);
                        parent.variables.sampleCount = (int) (parent.variables.sampleCount+1);
                        Common.LogImpl("12687011","READ :"+BA.NumberToString(parent.variables.sampleCount)+" "+BA.NumberToString(parent.variables.seriesCount),0);
                        if (true) break;
                }
            }
        }
    }
    public static class ResumableSub_BLEStopScan extends BA.ResumableSub {
        public ResumableSub_BLEStopScan(belmetix.app.b4xmainpage parent) {
            this.parent = parent;
        }
        belmetix.app.b4xmainpage parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return ;
                    case 0:
                        Common.LogImpl("12293761","BLEStopScan",0);
                        Common.LogImpl("12293762","State "+BA.NumberToString(parent.bleManager.getState()),0);
                        parent.bleManager.StopScan();
                        Common.Sleep(ba,this,300);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        if (true) break;
                }
            }
        }
    }
    public static class ResumableSub_BLEReadLima extends BA.ResumableSub {
        public ResumableSub_BLEReadLima(belmetix.app.b4xmainpage parent) {
            this.parent = parent;
        }
        belmetix.app.b4xmainpage parent;
        anywheresoftware.b4a.objects.collections.List _chars = null;
        int _i = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return ;
                    case 0:
                        this.state = 1;
                        _chars = new anywheresoftware.b4a.objects.collections.List();
                        parent.variables.seriesCount = (int) (55);
                        _i = (int) (0);
                        if (true) break;

                    case 1:
                        this.state = 4;
                        if (_i!=20 && parent.variables.seriesCount!=0) { 
                            this.state = 3;
                        }if (true) break;

                    case 3:
                        this.state = 1;
                        Common.Sleep(ba,this,100);
                        this.state = 5;
                        return;
                    case 4:
                        this.state = -1;
                        if (true) break;

                    case 5:
                        this.state = 1;
                        parent.bleManager.ReadData2(parent.serviceUuid,parent.characteristicUuid2);
                        Common.LogImpl("12621463","nach Read Lima"+BA.NumberToString(_i),0);
                        _i = (int) (_i+1);
                        if (true) break;
                }
            }
        }
    }
    public static class ResumableSub_BLEReadInfoSonde extends BA.ResumableSub {
        public ResumableSub_BLEReadInfoSonde(belmetix.app.b4xmainpage parent) {
            this.parent = parent;
        }
        belmetix.app.b4xmainpage parent;
        anywheresoftware.b4a.objects.collections.List _chars = null;
        String _befehlsstring = "";
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return ;
                    case 0:
                        this.state = 1;
                        _chars = new anywheresoftware.b4a.objects.collections.List();
                        _befehlsstring = "";
                        if (true) break;

                    case 1:
                        this.state = 4;
                        if (parent.variables.showGrid) { 
                            this.state = 3;
                        }if (true) break;

                    case 3:
                        this.state = 4;
                        parent._prepareinforead();
                        if (true) break;

                    case 4:
                        this.state = 5;
                        parent.variables.seriesCount = (int) (55);
                        parent.variables.seriesCount = (int) (55);
                        _befehlsstring = "$gpi!";
                        parent.variables.statusText = "DeviceInfo";
                        parent.variables.rawPayload = _befehlsstring.getBytes("UTF8");
                        Common.WaitFor("complete", ba, this, parent._blewritelima("DeviceInfo"));
                        this.state = 9;
                        return;
                    case 5:
                        this.state = 8;
                        if (parent.variables.seriesCount!=0) { 
                            this.state = 7;
                        }if (true) break;

                    case 7:
                        this.state = 5;
                        Common.Sleep(ba,this,1);
                        this.state = 10;
                        return;
                    case 8:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, Common.True);
                        return;
                    case 9:
                        this.state = 5;
                        _result = (Boolean) result[0];
                        if (true) break;

                    case 10:
                        this.state = 5;
                        if (true) break;
                }
            }
        }
    }
    public static class ResumableSub_BLEReadInfo extends BA.ResumableSub {
        public ResumableSub_BLEReadInfo(belmetix.app.b4xmainpage parent) {
            this.parent = parent;
        }
        belmetix.app.b4xmainpage parent;
        anywheresoftware.b4a.objects.collections.List _chars = null;
        String _befehlsstring = "";
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return ;
                    case 0:
                        this.state = 1;
                        _chars = new anywheresoftware.b4a.objects.collections.List();
                        _befehlsstring = "";
                        if (true) break;

                    case 1:
                        this.state = 4;
                        if (parent.variables.showGrid) { 
                            this.state = 3;
                        }if (true) break;

                    case 3:
                        this.state = 4;
                        parent._prepareinforead();
                        if (true) break;

                    case 4:
                        this.state = 5;
                        parent.variables.seriesCount = (int) (55);
                        parent.variables.seriesCount = (int) (55);
                        _befehlsstring = "$lima00!";
                        parent.variables.rawPayload = _befehlsstring.getBytes("UTF8");
                        Common.WaitFor("complete", ba, this, parent._blewritelima("DeviceInfo"));
                        this.state = 9;
                        return;
                    case 5:
                        this.state = 8;
                        if ((parent.variables.payloadHex).equals("Info")==Common.False) { 
                            this.state = 7;
                        }if (true) break;

                    case 7:
                        this.state = 5;
                        Common.Sleep(ba,this,1);
                        this.state = 10;
                        return;
                    case 8:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, Common.True);
                        return;
                    case 9:
                        this.state = 5;
                        _result = (Boolean) result[0];
                        if (true) break;

                    case 10:
                        this.state = 5;
                        if (true) break;
                }
            }
        }
    }
}
