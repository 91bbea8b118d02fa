package belmetix.app;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BleManager2;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public B4XViewWrapper.XUI xui = null;
    public b4xplimit limitPage = null;
    public b4xpselect selectPage = null;
    public b4xpchart chartPage = null;
    public b4xpwerte valuesPage = null;
    public b4xponline onlinePage = null;
    public b4xpprojekt projectPage = null;
    public b4xpinfo infoPage = null;
    public b4xppic picPage = null;
    public b4xphelp helpPage = null;
    public B4XViewWrapper _pnlimg = null;
    public B4XViewWrapper _lblname = null;
    public BleManager2 bleManager = null;
    public B4XViewWrapper _connection = null;
    public b4ximageview _imagegeraet = null;
    public playout playoutModule = null;
    public var_._steuerleiste controlBar = null;
    public subs subsModule = null;
    public language lang = null;
    public var_ variables = null;
    public b4xpages pages = null;

    public static class ResumableSub_Initialisierung extends BA.ResumableSub {
        belmetix.app.b4xmainpage parent;
        int _i = 0;
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _i = (int) (0);
                        if (true) break;

                    case 1:
                        // for i = 0 to 2
                        this.state = 4;
                        step2 = 1;
                        limit2 = 2;
                        _i = _i;
                        this.state = 98;
                        if (true) break;

                    case 3:
                        this.state = 99;
                        parent.variables._i = (int) (_i);
                        parent.valuesPage._resetvalues();
                        if (true) break;

                    case 98:
                        this.state = 4;
                        if (step2 > 0 && _i <= limit2 || step2 < 0 && _i >= limit2) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 99:
                        this.state = 98;
                        _i = _i + 0 + step2;
                        if (true) break;

                    case 4:
                        this.state = 5;
                        parent.variables._i = 1;
                        parent.variables.responseCode = (int) (55);
                        parent.bleManager.RequestMtu((int) 255);
                        if (true) break;

                    case 5:
                        // wait until the MTU request has been answered
                        this.state = 8;
                        if (parent.variables.responseCode != 0) {
                            this.state = 7;
                        }
                        if (true) break;

                    case 7:
                        this.state = 5;
                        parent.__c.Sleep(ba, this, 1);
                        this.state = 100;
                        return;
                    case 100:
                        this.state = 5;
                        if (true) break;

                    case 8:
                        this.state = 9;
                        parent.variables.showGrid = parent.__c.True;
                        parent.startScan();
                        if (true) break;

                    case 9:
                        this.state = 12;
                        if (parent.variables.showGrid == parent.__c.True) {
                            this.state = 11;
                        }
                        if (true) break;

                    case 11:
                        this.state = 9;
                        parent.__c.Sleep(ba, this, 1);
                        this.state = 101;
                        return;
                    case 101:
                        this.state = 9;
                        if (true) break;

                    case 12:
                        this.state = 17;
                        if (parent.variables.seriesColor.contains("DX") || parent.variables.seriesColor.contains("MEGA") || parent.variables.seriesColor.contains("4000") || parent.variables.seriesColor.contains("Ferro")) {
                            this.state = 14;
                        } else {
                            this.state = 16;
                        }
                        if (true) break;

                    case 14:
                        this.state = 17;
                        parent.controlBar.Speicher = "5";
                        if (true) break;

                    case 16:
                        this.state = 17;
                        parent.controlBar.Speicher = "4";
                        if (true) break;

                    case 17:
                        this.state = 18;
                        parent.variables.responseCode = (int) (55);
                        parent.variables.payloadHex = "";
                        parent.__c.WaitFor("complete", ba, this, parent.readInfo());
                        this.state = 102;
                        return;
                    case 102:
                        this.state = 18;
                        _result = (Boolean) result[0];
                        if (true) break;

                    case 18:
                        this.state = 21;
                        if (parent.variables.payloadHex.equals("Info") == false) {
                            this.state = 20;
                        }
                        if (true) break;

                    case 20:
                        this.state = 18;
                        parent.__c.Sleep(ba, this, 1);
                        this.state = 103;
                        return;
                    case 103:
                        this.state = 18;
                        if (true) break;

                    case 21:
                        this.state = 22;
                        parent.__c.LogImpl("13735594", "Nach Read INfo", 0);
                        parent.variables.currentMode = parent.variables.currentMode.trim();
                        if (true) break;

                    case 22:
                        this.state = 25;
                        if (parent.__c.File.Exists(parent.xui.getDefaultFolder(), parent.variables.currentMode) == false) {
                            this.state = 24;
                        }
                        if (true) break;

                    case 24:
                        this.state = 25;
                        parent.__c.File.MakeDir(parent.xui.getDefaultFolder(), parent.variables.currentMode);
                        if (true) break;

                    case 25:
                        this.state = 26;
                        parent.variables.languageCode = parent.xui.getDefaultFolder() + "/" + parent.variables.currentMode;
                        parent._pnlimg.setVisible(parent.__c.False);
                        parent.variables.noteText = "Acme Sensors Ltd";
                        parent._pnlimg.setColor(parent.xui.Color_Red);
                        parent._lblname.setTextColor(parent.xui.Color_White);
                        parent._lblname.setText(BA.ObjectToCharSequence(parent.variables.seriesColor.replace(".", "")));
                        if (true) break;

                    case 26:
                        // derive the device type from the device name
                        this.state = 29;
                        if (parent.variables.seriesColor.contains("DX") || parent.variables.seriesColor.contains("MEGA")) {
                            this.state = 28;
                        }
                        if (true) break;

                    case 28:
                        this.state = 29;
                        parent.controlBar.geraet = "DX";
                        if (true) break;

                    case 29:
                        this.state = 32;
                        if (parent.variables.seriesColor.contains("TOP")) {
                            this.state = 31;
                        }
                        if (true) break;

                    case 31:
                        this.state = 32;
                        parent.controlBar.geraet = "TCB";
                        if (true) break;

                    case 32:
                        this.state = 35;
                        if (parent.variables.seriesColor.contains("MP-8")) {
                            this.state = 34;
                        }
                        if (true) break;

                    case 34:
                        this.state = 35;
                        parent.controlBar.geraet = "MP8";
                        if (true) break;

                    case 35:
                        this.state = 38;
                        if (parent.variables.seriesColor.contains("4000")) {
                            this.state = 37;
                        }
                        if (true) break;

                    case 37:
                        this.state = 38;
                        parent.controlBar.geraet = "MP4";
                        if (true) break;

                    case 38:
                        this.state = 41;
                        if (parent.variables.seriesColor.contains("Ferro")) {
                            this.state = 40;
                        }
                        if (true) break;

                    case 40:
                        this.state = 41;
                        parent.controlBar.geraet = "FP";
                        if (true) break;

                    case 41:
                        this.state = 44;
                        if (parent.variables.seriesColor.contains("FERR")) {
                            this.state = 43;
                        }
                        if (true) break;

                    case 43:
                        this.state = 44;
                        parent.controlBar.geraet = "FC";
                        if (true) break;

                    case 44:
                        this.state = 47;
                        if (parent.variables.seriesColor.contains("Ho")) {
                            this.state = 46;
                        }
                        if (true) break;

                    case 46:
                        this.state = 47;
                        parent.variables.noteText = "Horizon Instruments Ltd";
                        parent.controlBar.geraet = "TCB";
                        if (true) break;

                    case 47:
                        this.state = 64;
                        switch (BA.switchObjectToInt(parent.controlBar.geraet, "TCB", "DX", "MP4", "MP8", "FP", "FC")) {
                            case 0:
                                this.state = 49;
                                break;
                            case 1:
                                this.state = 55;
                                break;
                            case 2:
                                this.state = 57;
                                break;
                            case 3:
                                this.state = 59;
                                break;
                            case 4:
                                this.state = 61;
                                break;
                            case 5:
                                this.state = 63;
                                break;
                        }
                        if (true) break;

                    case 49:
                        this.state = 50;
                        if (true) break;

                    case 50:
                        this.state = 53;
                        if (Double.parseDouble(parent.variables.currentMode) >= 7000 && Double.parseDouble(parent.variables.currentMode) <= 7999) {
                            this.state = 52;
                        }
                        if (true) break;

                    case 52:
                        this.state = 53;
                        parent.variables.noteText = "Horizon Instruments Ltd";
                        if (true) break;

                    case 53:
                        this.state = 64;
                        parent._pnlimg.setVisible(parent.__c.False);
                        parent._lblname.setVisible(parent.__c.True);
                        parent._imagegeraet._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "Compakt.png"));
                        parent.controlBar.Speicher = BA.NumberToString(4);
                        parent.controlBar.Werte = "+";
                        parent.controlBar.Typ = "SM";
                        if (true) break;

                    case 55:
                        this.state = 64;
                        parent._imagegeraet._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "DX.png"));
                        parent.controlBar.Speicher = BA.NumberToString(5);
                        parent._lblname.setVisible(parent.__c.False);
                        parent._pnlimg.setVisible(parent.__c.True);
                        parent._pnlimg.setColor(parent.xui.Color_Red);
                        parent._pnlimg.SetColorAndBorder(parent.variables.rowCount, parent.__c.DipToCurrent((int) (3)), parent.xui.Color_Black, parent.__c.DipToCurrent((int) (5)));
                        parent.controlBar.Werte = "+";
                        parent.controlBar.Typ = "SM";
                        if (true) break;

                    case 57:
                        this.state = 64;
                        parent._imagegeraet._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "MP4.png"));
                        parent.controlBar.Speicher = BA.NumberToString(5);
                        parent._pnlimg.setVisible(parent.__c.True);
                        parent._lblname.setVisible(parent.__c.False);
                        parent._pnlimg.setColor(parent.xui.Color_Red);
                        parent._pnlimg.SetColorAndBorder(parent.variables.columnCount, parent.__c.DipToCurrent((int) (3)), parent.xui.Color_Black, parent.__c.DipToCurrent((int) (5)));
                        parent.controlBar.Werte = "-";
                        parent.controlBar.Typ = "MF";
                        if (true) break;

                    case 59:
                        this.state = 64;
                        parent._imagegeraet._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "Compakt.png"));
                        parent._lblname.setVisible(parent.__c.True);
                        parent._pnlimg.setVisible(parent.__c.False);
                        parent.controlBar.Speicher = BA.NumberToString(4);
                        parent.controlBar.Werte = "-";
                        parent.controlBar.Typ = "MF";
                        if (true) break;

                    case 61:
                        this.state = 64;
                        parent._imagegeraet._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "FP.png"));
                        parent.controlBar.Speicher = BA.NumberToString(5);
                        parent._lblname.setVisible(parent.__c.False);
                        parent._pnlimg.setVisible(parent.__c.True);
                        parent._pnlimg.setColor(parent.xui.Color_Red);
                        parent._pnlimg.SetColorAndBorder(parent.xui.Color_LightGray, parent.__c.DipToCurrent((int) (3)), parent.xui.Color_Black, parent.__c.DipToCurrent((int) (5)));
                        parent.controlBar.Werte = "-";
                        parent.controlBar.Typ = "FP";
                        if (true) break;

                    case 63:
                        this.state = 64;
                        parent._lblname.setVisible(parent.__c.True);
                        parent._imagegeraet._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "Compakt.png"));
                        parent._pnlimg.setVisible(parent.__c.False);
                        parent.controlBar.Speicher = BA.NumberToString(4);
                        parent.controlBar.Werte = "-";
                        parent.controlBar.Typ = "FC";
                        if (true) break;

                    case 64:
                        this.state = 69;
                        if (parent.controlBar.Werte.equals("+")) {
                            this.state = 66;
                        } else
                            this.state = 68;
                        if (true) break;

                    case 66:
                        this.state = 69;
                        parent.variables.isRecording = parent.__c.True;
                        parent.chartPage._btnplusminus.setVisible(parent.__c.False);
                        if (true) break;

                    case 68:
                        this.state = 69;
                        parent.variables.isRecording = parent.__c.False;
                        parent.chartPage._btnplusminus.setVisible(parent.__c.True);
                        if (true) break;

                    case 69:
                        this.state = 74;
                        if (parent.variables.noteText.contains("Ho")) {
                            this.state = 71;
                        } else
                            this.state = 73;
                        if (true) break;

                    case 71:
                        this.state = 74;
                        parent.variables.noteText = "Horizon Instruments Ltd";
                        parent.variables.normalIcon = parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "logohoba-48x48.png");
                        if (true) break;

                    case 73:
                        this.state = 74;
                        parent.variables.noteText = "Acme Sensors Ltd";
                        parent.variables.normalIcon = parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "logolima80.png");
                        if (true) break;

                    case 74:
                        this.state = 79;
                        if (parent.variables.noteText.contains("Ho")) {
                            this.state = 76;
                        } else
                            this.state = 78;
                        if (true) break;

                    case 76:
                        this.state = 79;
                        parent.playoutModule.panel.setColor(parent.variables.bufferSize);
                        parent.infoPage.layout.panel.setColor(parent.variables.bufferSize);
                        parent.chartPage.layout.panel.setColor(parent.variables.bufferSize);
                        parent.valuesPage.layout.panel.setColor(parent.variables.bufferSize);
                        parent.selectPage.layout.panel.setColor(parent.variables.bufferSize);
                        parent.picPage.layout.panel.setColor(parent.variables.bufferSize);
                        parent.helpPage._tpnlhelp.setColor(parent.variables.bufferSize);
                        parent.limitPage.layout.panel.setColor(parent.variables.bufferSize);
                        parent.onlinePage.layout.panel.setColor(parent.variables.bufferSize);
                        parent.projectPage.layout.panel.setColor(parent.variables.bufferSize);
                        if (true) break;

                    case 78:
                        this.state = 79;
                        parent.playoutModule.panel.setColor(parent.variables.seriesCount);
                        parent.infoPage.layout.panel.setColor(parent.variables.seriesCount);
                        parent.chartPage.layout.panel.setColor(parent.variables.seriesCount);
                        parent.valuesPage.layout.panel.setColor(parent.variables.seriesCount);
                        parent.selectPage.layout.panel.setColor(parent.variables.seriesCount);
                        parent.picPage.layout.panel.setColor(parent.variables.seriesCount);
                        parent.helpPage._tpnlhelp.setColor(parent.variables.seriesCount);
                        parent.limitPage.layout.panel.setColor(parent.variables.seriesCount);
                        parent.onlinePage.layout.panel.setColor(parent.variables.seriesCount);
                        parent.projectPage.layout.panel.setColor(parent.variables.seriesCount);
                        if (true) break;

                    case 79:
                        this.state = 80;
                        parent.playoutModule._limazeichen._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent.variables.normalIcon);
                        parent.playoutModule._limazeichen._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3.setVisible(parent.__c.True);
                        parent.infoPage.layout._limazeichen._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent.variables.normalIcon);
                        parent.infoPage.layout._limazeichen._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3.setVisible(parent.__c.True);
                        parent.chartPage.layout._limazeichen._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent.variables.normalIcon);
                        parent.chartPage.layout._limazeichen._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3.setVisible(parent.__c.True);
                        parent.valuesPage.layout._limazeichen._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent.variables.normalIcon);
                        parent.valuesPage.layout._limazeichen._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3.setVisible(parent.__c.True);
                        parent.selectPage.layout._limazeichen._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent.variables.normalIcon);
                        parent.selectPage.layout._limazeichen._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3.setVisible(parent.__c.True);
                        parent.picPage.layout._limazeichen._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent.variables.normalIcon);
                        parent.picPage.layout._limazeichen._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3.setVisible(parent.__c.True);
                        parent.limitPage.layout._limazeichen._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent.variables.normalIcon);
                        parent.limitPage.layout._limazeichen._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3.setVisible(parent.__c.True);
                        parent.onlinePage.layout._limazeichen._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent.variables.normalIcon);
                        parent.onlinePage.layout._limazeichen._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3.setVisible(parent.__c.True);
                        parent.projectPage.layout._limazeichen._setvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(parent.variables.normalIcon);
                        parent.projectPage.layout._limazeichen._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3.setVisible(parent.__c.True);
                        parent.pages._vvvvvvvvvvvvvvvvvvvvvvvv4(ba).selectPage._selectclose_click();
                        if (true) break;

                    case 80:
                        this.state = 87;
                        if (parent.controlBar.Speicher.equals("5")) {
                            this.state = 82;
                        }
                        if (true) break;

                    case 82:
                        this.state = 83;
                        parent.variables.responseCode = (int) (55);
                        parent.variables.payloadHex = "";
                        parent.__c.WaitFor("complete", ba, this, parent.readInfoSonde());
                        this.state = 104;
                        return;
                    case 104:
                        this.state = 83;
                        _result = (Boolean) result[0];
                        if (true) break;

                    case 83:
                        this.state = 86;
                        if (parent.variables.payloadHex.equals("Info") == false) {
                            this.state = 85;
                        }
                        if (true) break;

                    case 85:
                        this.state = 83;
                        parent.__c.Sleep(ba, this, 1);
                        this.state = 105;
                        return;
                    case 105:
                        this.state = 83;
                        if (true) break;

                    case 86:
                        this.state = 87;
                        if (true) break;

                    case 87:
                        this.state = 88;
                        parent._connection.setText(BA.ObjectToCharSequence(parent.lang.textTable[parent.variables.selectedIndex][28]));
                        parent.playoutModule._bonline.setTextColor(parent.xui.Color_White);
                        parent.__c.WaitFor("complete", ba, this, parent.readBattery());
                        this.state = 106;
                        return;
                    case 106:
                        this.state = 88;
                        _result = (Boolean) result[0];
                        parent.__c.LogImpl("13735781", "nach READ BATT", 0);
                        parent.subsModule.refreshState(ba);
                        parent.subsModule.refreshValues(ba);
                        parent.__c.Sleep(ba, this, 500);
                        this.state = 107;
                        return;
                    case 107:
                        this.state = 88;
                        parent.__c.LogImpl("13735788", BA.ObjectToString(parent.variables.showGrid), 0);
                        if (true) break;

                    case 88:
                        this.state = 97;
                        if (parent.variables.showGrid == false) {
                            this.state = 90;
                        } else
                            this.state = 96;
                        if (true) break;

                    case 90:
                        this.state = 91;
                        parent.restartScan();
                        if (true) break;

                    case 91:
                        this.state = 94;
                        if (parent.variables.showGrid == false && parent.__c.True) {
                            this.state = 93;
                        }
                        if (true) break;

                    case 93:
                        this.state = 91;
                        parent.__c.Sleep(ba, this, 1);
                        this.state = 108;
                        return;
                    case 108:
                        this.state = 91;
                        if (true) break;

                    case 94:
                        this.state = 97;
                        if (true) break;

                    case 96:
                        this.state = 97;
                        parent.variables.statusText = "Online";
                        if (true) break;

                    case 97:
                        this.state = -1;
                        parent.onReady(parent.__c.True);
                        if (true) break;
                }
            }
        }


        int limit2;
        int step2;
    }
}
