package belmetix.app;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BleManager2;
import anywheresoftware.b4a.objects.collections.List;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator
{

    public Common __c = null;
	public BleManager2 bleManager = null;
	public String serviceUuid = "";
	public String characteristicUuid = "";
	public String altServiceUuid = "";
	public String altCharacteristicUuid = "";

	public var_._steuerleiste _steuerleiste = null;
	public var_ variables = null;
    
    public static class ResumableSub_BLEReadBatteryTC extends BA.ResumableSub {
        public ResumableSub_BLEReadBatteryTC(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        ByteConverter _bc = null;
        List _chars = null;
        String _befehlsstring = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
			switch (state) {
				case -1:
					parent.__c.ReturnFromResumableSub(this, null);
					return;
				case 0:
					state = 1;
					_chars = new List();
					_befehlsstring = "";
					_bc = new ByteConverter();
					if (true) break;

				case 1:
					this.state = 4;
					if (parent.variables.needsReset) {
						this.state = 3;
					}
					if (true) break;

				case 3:
					this.state = 4;
					parent.resetState();
					if (true) break;

				case 4:
					this.state = 5;
					parent.variables.seriesCount = 55;
					parent.variables.seriesCount = 55;
					_befehlsstring = "$gcv!";
					parent.variables.speechCount = 0;
					parent.variables.rawPayload = _befehlsstring.getBytes("UTF8");
					parent.__c.LogImpl("13211292","vor ReadBatt write",0);
					parent.variables.seriesCount = 55;
					parent.variables.statusText = "Write";
					parent.__c.LogImpl("13211297","Write BefehlRE: "+_bc.StringFromBytes(parent.variables.rawPayload,"UTF-8"),0);
					parent.__c.Sleep(ba, this, 50);
					this.state = 15;
					return;
				case 5:
					// auf Antwort der Uhr warten
					this.state = 8;
					if (parent.variables.seriesCount != 0) {
						this.state = 7;
					}
					if (true) break;

				case 7:
					this.state = 5;
					parent.__c.Sleep(ba, this, 0);
					this.state = 16;
					return;
				case 8:
					this.state = 9;
					parent.variables.seriesCount = 55;
					parent.variables.receivedText = "";
					parent.variables.sampleCount = 0;
					parent.__c.Sleep(ba, this, 500);
					this.state = 17;
					return;
				case 9:
					this.state = 14;
					if (parent.variables.seriesCount == 0) {
						this.state = 11;
					} else {
						this.state = 13;
					}
					if (true) break;

				case 11:
					this.state = 14;
					parent.__c.ReturnFromResumableSub(this, true);
					return;
				case 13:
					this.state = 14;
					parent.__c.ReturnFromResumableSub(this, false);
					return;
				case 14:
					this.state = -1;
					if (true) break;

				case 15:
					this.state = 5;
					parent.bleManager.WriteData(parent.serviceUuid,parent.characteristicUuid,parent.variables.rawPayload);
					if (true) break;

				case 16:
					this.state = 5;
					if (true) break;

				case 17:
					this.state = 9;
					parent.bleManager.ReadData2(parent.serviceUuid,parent.characteristicUuid);
					parent.__c.LogImpl("13211316","READ :"+BA.NumberToString(parent.variables.sampleCount),0);
					if (true) break;
				}
            }
        }
    }
    
    public static class ResumableSub_BLEReadBattery extends BA.ResumableSub {
        public ResumableSub_BLEReadBattery(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        ByteConverter _bc = null;
        List _chars = null;
        String _befehlsstring = "";
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
			switch (state) {
				case -1:
					parent.__c.ReturnFromResumableSub(this, null);
					return;
				case 0:
					state = 1;
					_chars = new List();
					_befehlsstring = "";
					_bc = new ByteConverter();
					if (true) break;

				case 1:
					state = 4;
					if (parent.variables.needsReset) {
						state = 3;
					}
					if (true) break;

				case 3:
					state = 4;
					parent.resetState();
					if (true) break;

				case 4:
					state = 5;
					parent.variables.seriesCount = 55;
					parent.variables.seriesCount = 55;
					_befehlsstring = "$gcv!";
					parent.variables.speechCount = 0;
					parent.variables.rawPayload = _befehlsstring.getBytes("UTF8");
					parent.__c.LogImpl("13145756","vor ReadBatt write",0);
					parent.__c.WaitFor("complete", ba, this, parent.writeLima("Battery"));
					this.state = 9;
					return;
				case 5:
					this.state = 8;
					if (parent.variables.speechRate == 0.0) {
						this.state = 7;
					}
					if (true) break;

				case 7:
					this.state = 5;
					parent.__c.Sleep(ba, this, 1);
					this.state = 10;
					return;
				case 8:
					this.state = -1;
					parent.__c.ReturnFromResumableSub(this, true);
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
    
    public static class ResumableSub_BLEGetTime extends BA.ResumableSub {
        public ResumableSub_BLEGetTime(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        String _befehlsstring = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
			switch (state) {
				case -1:
					return;
				case 0: {
					state = 1;
					_befehlsstring = "";
					parent.variables.seriesCount = 55;
					_befehlsstring = "$glt!";
					parent.variables.statusText = "Time";
					parent.variables.rawPayload = _befehlsstring.getBytes("UTF8");
					parent.bleManager.WriteData(parent.serviceUuid,parent.characteristicUuid,parent.variables.rawPayload);
					if (true) break;
				}

				case 1:
					this.state = 4;
					if (parent.variables.seriesCount != 0) {
						this.state = 3;
					}
					if (true) break;

				case 3:
					// auf Antwort der Uhr warten
					this.state = 1;
					parent.__c.Sleep(ba, this, 0);
					this.state = 9;
					return;
				case 4:
					this.state = 5;
					parent.variables.seriesCount = 55;
					parent.variables.statusText = "Datei";
					parent.variables.sampleCount = 0;
					if (true) break;

				case 5:
					// höchstens 20 Leseversuche, solange keine Antwort da ist
					this.state = 8;
					if (parent.variables.sampleCount != 20 && parent.variables.seriesCount != 0) {
						this.state = 7;
					}
					if (true) break;

				case 7:
					this.state = 5;
					parent.__c.Sleep(ba, this, (int) (100));
					this.state = 10;
					return;
				case 8:
					this.state = -1;
					if (true) break;

				case 9:
					this.state = 1;
					if (true) break;

				case 10:
					this.state = 5;
					parent.bleManager.ReadData2(parent.serviceUuid,parent.characteristicUuid);
					parent.variables.sampleCount = (int) (parent.variables.sampleCount+1);
					parent.__c.LogImpl("13080231","READ :"+BA.NumberToString(parent.variables.sampleCount),0);
					if (true) break;
				}
            }
        }
    }
    
    public static class ResumableSub_BLEDeleteStorage extends BA.ResumableSub {
        public ResumableSub_BLEDeleteStorage(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        String _befehl = "";
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
			switch (state) {
				case -1:
					return;
				case 0: {
					state = 1;
					_befehl = "";
					if (true) break;
				}

				case 1:
					this.state = 4;
					if (parent._steuerleiste.Speicher.equals(BA.NumberToString(4))) { 
						this.state = 3;
					}
					if (true) break;

				case 3:
					this.state = 4;
					parent.variables.rawPayload = ("*").getBytes("UTF8");
					parent.bleManager.WriteData(parent.altServiceUuid,parent.altCharacteristicUuid,parent.variables.rawPayload);
					if (true) break;

				case 4:
					this.state = 7;
					if (parent._steuerleiste.Speicher.equals(BA.NumberToString(5))) { 
						this.state = 6;
					}
					if (true) break;

				case 6:
					this.state = 7;
					_befehl = "$rm?"+parent.variables.progressLabel+"!";
					parent.variables.rawPayload = _befehl.getBytes("UTF8");
					parent.__c.WaitFor("complete", ba, this, parent.writeLima("Datei"));
					this.state = 8;
					return;
				case 7:
					this.state = -1;
					if (true) break;

				case 8:
					this.state = 7;
					_result = (Boolean) result[0];
					if (true) break;
				}
            }
        }
    }
    
    public static class ResumableSub_BLEConnect extends BA.ResumableSub {
        public ResumableSub_BLEConnect(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
			switch (state) {
				case -1:
					return;
				case 0: {
					state = 1;
					parent.setMenuEnabled(parent.__c.True);
					parent.bleManager.Connect(parent.variables.seriesName);
					if (true) break;
				}

				case 1:
					// warten, bis die Verbindung steht
					this.state = 4;
					if (parent.variables.showLegend==parent.__c.False) { 
						this.state = 3;
					}
					if (true) break;

				case 3:
					this.state = 1;
					parent.__c.Sleep(ba, this, 1);
					this.state = 5;
					return;
				case 4:
					this.state = -1;
					parent.setUIEnabled(parent.__c.True);
					if (true) break;

				case 5:
					this.state = 1;
					if (true) break;
				}
            }
        }
    }
}
