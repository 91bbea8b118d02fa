package belmetix.app;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public belmetix.app.b4xpwerte _pwerte = null;
public anywheresoftware.b4a.objects.BleManager2 _blemanager = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _connection = null;
public belmetix.app.playout _layout = null;
public boolean _fileprovider = false;
public boolean _connected = false;
public boolean _flagthree = false;
public boolean _busy = false;
public belmetix.app.subs _speechsubs = null;
public belmetix.app.language _lang = null;
public belmetix.app.var_ _variables = null;
// Handles the BLE manager's disconnect: resets the connection state and UI, optionally re-initialises the manager.
public static class ResumableSub_Manager_Disconnected extends BA.ResumableSub {
public ResumableSub_Manager_Disconnected(belmetix.app.b4xmainpage parent) {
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
                parent.__c.LogImpl("12097153","Manager Disconnected",0);
                parent.__c.LogImpl("12097154",BA.NumberToString(parent._blemanager.getState()),0);
                parent._connection.setText(BA.ObjectToCharSequence(parent._lang._texttable[parent._variables._selectedindex][22]));
                parent._variables._speechcount = (int) (0);
                parent._variables._speechrate = 0;
                parent._flagthree = parent.__c.False;
                parent._connected = parent.__c.False;
                parent._fileprovider = parent.__c.False;
                parent._busy = parent.__c.False;
                parent._layout._bonline.setTextColor(parent.__c.Colors.LightGray);
                parent._layout._bonline.setEnabled(parent.__c.False);
                parent._setmenuenabled(parent.__c.False);
                if (true) break;

            case 1:
                this.state = 8;
                if (parent._variables._showmarkers == parent.__c.True && parent._variables._showlegend == parent.__c.True) { 
                this.state = 3;
                }if (true) break;

            case 3:
                this.state = 4;
                if (true) break;

            case 4:
                this.state = 7;
                if (parent._blemanager.IsInitialized() == parent.__c.False) { 
                this.state = 6;
                }if (true) break;

            case 6:
                this.state = 7;
                parent._blemanager.Initialize(ba,"manager");
                if (true) break;

            case 7:
                this.state = 8;
                parent._updatedisplay();
                parent.__c.Sleep(ba,this,200);
                this.state = 9;
                return;
            case 9:
                this.state = 8;
                ;
                parent._scanble();
                if (true) break;

            case 8:
                this.state = -1;
                ;
                parent._pwerte._txtspeicher.setText(BA.ObjectToCharSequence(""));
                parent._pwerte._btnspnr.setVisible(parent.__c.False);
                parent._variables._limitunit = "";
                parent._variables._limitenabled = parent.__c.False;
                parent._variables._progresslabel = "";
                parent._variables._showlegend = parent.__c.False;
                parent._variables._showgrid = parent.__c.False;
                parent._speechsubs._closetts(ba);
                if (true) break;
            }
        }
    }
}
public static class ResumableSub_Initialisierung extends BA.ResumableSub {
    int limit2;
    int step2;
    int _i = 0;
    boolean _result = false;
    belmetix.app.b4xmainpage parent;
    public ResumableSub_Initialisierung(belmetix.app.b4xmainpage parent) {
        this.parent = parent;
    }
}
}
