package belmetix.app;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BleManager2;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public b4xpselect _selectpage = null;
	public b4xpwerte _valuespage = null;
	public BleManager2 _blemanager = null;
	public B4XViewWrapper _batteryfa = null;
	// Set to false before a transfer is started and polled until the transfer reports completion.
	public boolean _transferdone = false;
	public var_._steuerleiste _controlbar = null;
	public language _language = null;
	public var_ _var = null;
	public b4xpages _b4xpages = null;

	// Resumable state machine for reading data from the connected device.
	public static class ResumableSub_Datas_Click extends BA.ResumableSub {
		int _i = 0;
		b4xmainpage parent;

		public ResumableSub_Datas_Click(b4xmainpage parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_i = 0;
						continue;
					case 1:
						state = 4;
						if (!var_._connected) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						return;
					case 4:
						state = 5;
						var_._selectiondone = false;
						this.parent._setprogressmode(false);
						Common.Sleep(ba, this, 200);
						state = 53;
						return;
					case 5:
						state = 18;
						if (this.parent._controlbar.Speicher.equals(BA.NumberToString(5))) {
							state = 7;
							continue;
						}
						state = 13;
						continue;
					case 7:
						state = 8;
						this.parent._transferdone = false;
						this.parent._startmemoryread();
						continue;
					case 8:
						state = 11;
						if (!this.parent._transferdone) {
							state = 10;
						}
						continue;
					case 10:
						state = 8;
						Common.Sleep(ba, this, 1);
						state = 54;
						return;
					case 11:
						state = 18;
						continue;
					case 13:
						state = 14;
						var_._pendingcommand = 55;
						this.parent._requeststorage();
						continue;
					case 14:
						state = 17;
						if (var_._pendingcommand != 0) {
							state = 16;
						}
						continue;
					case 16:
						state = 14;
						Common.Sleep(ba, this, 1);
						state = 55;
						return;
					case 17:
						state = 18;
						continue;
					case 18:
						state = 19;
						var_._storagenumber = BA.NumberToString(0);
						var_._payloadtext = "";
						var_._selectiondone = false;
						b4xpages._vvvvvvvvvvvvvvvvvvvvvvvv6(ba, "PSelect");
						continue;
					case 19:
						state = 22;
						if (!var_._selectiondone) {
							state = 21;
						}
						continue;
					case 21:
						state = 19;
						Common.Sleep(ba, this, 1);
						state = 56;
						return;
					case 22:
						state = 23;
						Common.LogImpl("11245229", "Hier bin ich", 0);
						continue;
					case 23:
						state = 52;
						if (this.parent._controlbar.Speicher.equals(BA.NumberToString(4))) {
							state = 25;
							continue;
						}
						state = 43;
						continue;
					case 25:
						state = 26;
						continue;
					case 26:
						state = 29;
						if (var_._transfermode == 0
								&& !this.parent._selectpage._selectedentry.equals("")) {
							state = 28;
						}
						continue;
					case 28:
						{
							state = 29;
							this.parent._valuespage._labelprogress.setVisible(false);
							this.parent._valuespage._labelprogress.setWidth(0);
							this.parent._valuespage._updatecontrols();
							this.parent._valuespage._lblwait.setVisible(false);
							String label = language._texts[var_._languageindex][85];
							this.parent._valuespage._txtspeicher.setText(BA.ObjectToCharSequence(label + var_._storagenumber));
							this.parent._reset_statistic(var_._statisticindex, true, true);
							this.parent._valuespage._showresults();
							return;
						}
					case 29:
						state = 30;
						this.parent._setprogressmode(true);
						this.parent._valuespage._labelprogress.setWidth(0);
						this.parent._valuespage._labelprogress.setVisible(true);
						continue;
					case 30:
						state = 37;
						if (!var_._storagenumber.equals(BA.NumberToString(0))) {
							state = 32;
						}
						continue;
					case 32:
						state = 33;
						var_._pendingcommand = 55;
						var_._sendbuffer = var_._payloadtext.getBytes("UTF8");
						this.parent._preparesend();
						Common.Sleep(ba, this, 300);
						state = 57;
						return;
					case 33:
						state = 36;
						if (!var_._response.equals("OK")) {
							state = 35;
						}
						continue;
					case 35:
						state = 33;
						Common.Sleep(ba, this, 1);
						state = 58;
						return;
					case 36:
						state = 37;
						continue;
					case 37:
						state = 38;
						this.parent._requestvalues();
						continue;
					case 38:
						state = 41;
						if (var_._pendingcommand != 0) {
							state = 40;
						}
						continue;
					case 40:
						state = 38;
						Common.Sleep(ba, this, 1);
						state = 59;
						return;
					case 41:
						state = 52;
						continue;
					case 43:
						state = 44;
						continue;
					case 44:
						state = 51;
						if (!var_._payloadtext.equals("")) {
							state = 46;
						}
						continue;
					case 46:
						state = 47;
						this.parent._setprogressmode(true);
						this.parent._valuespage._labelprogress.setWidth(0);
						this.parent._valuespage._labelprogress.setVisible(true);
						this.parent._transferdone = false;
						this.parent._startpayloadtransfer();
						continue;
					case 47:
						state = 50;
						if (!this.parent._transferdone) {
							state = 49;
						}
						continue;
					case 49:
						state = 47;
						Common.Sleep(ba, this, 1);
						state = 60;
						return;
					case 50:
						state = 51;
						continue;
					case 51:
						state = 52;
						continue;
					case 52:
						state = -1;
						this.parent._setcontrolsenabled(true);
						this.parent._valuespage._lblwait.setVisible(false);
						this.parent._valuespage._updatecontrols();
						var_._progress_zaehler = 0;
						continue;
					case 53:
						state = 5;
						continue;
					case 54:
						state = 8;
						continue;
					case 55:
						state = 14;
						continue;
					case 56:
						state = 19;
						continue;
					case 57:
						state = 33;
						var_._responsereceived = false;
						var_._response = "";
						this.parent._sendpayload();
						continue;
					case 58:
						state = 33;
						continue;
					case 59:
						state = 38;
						continue;
					case 60:
						state = 47;
						continue;
					default:
						continue;
				}
			}
		}
	}

	// Resumable state machine that connects when disconnected, or disconnects and waits until the link is down.
	public static class ResumableSub_Connection_Click extends BA.ResumableSub {
		b4xmainpage parent;

		public ResumableSub_Connection_Click(b4xmainpage parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 14;
						if (!var_._connected) {
							state = 3;
							continue;
						}
						state = 9;
						continue;
					case 3:
						state = 4;
						var_._connectionaction = "Connect";
						continue;
					case 4:
						state = 7;
						if (!parent._blemanager.IsInitialized()) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						parent._blemanager.Initialize(ba, "manager");
						Common.LogImpl("11179683",
								BA.NumberToString(parent._blemanager.getState()), 0);
						parent._setupblemanager();
						continue;
					case 7:
						state = 14;
						b4xpages._vvvvvvvvvvvvvvvvvvvvvvvv6(ba, "PSelect");
						continue;
					case 9:
						state = 10;
						var_._keepconnection = false;
						parent._blemanager.Disconnect();
						parent._batteryfa.setVisible(false);
						continue;
					case 10:
						state = 13;
						if (var_._connected) {
							state = 12;
						}
						continue;
					case 12:
						state = 10;
						Common.Sleep(ba, this, 1);
						state = 15;
						return;
					case 13:
						state = 14;
						continue;
					case 14:
						state = -1;
						continue;
					case 15:
						state = 10;
						continue;
					default:
						continue;
				}
			}
		}
	}
}
