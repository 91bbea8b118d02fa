package belmetix.app;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xpwerte extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public b4xdialog _dialog = null;
    public B4XViewWrapper _stanz = null;
    public B4XViewWrapper _txtspeicher = null;
    public language _translations = null;
    public var_ _settings = null;
    public b4xpages _pages = null;

    public static class _parse {
        public boolean IsInitialized;

        public String dir;
        public String nom;

        public void Initialize() {
            this.IsInitialized = true;
            this.nom = "";
            this.dir = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class ResumableSub_btnDelTab_click extends BA.ResumableSub {

        Common.ResumableSubWrapper _rs = null;
        B4XViewWrapper _ok = null;
        B4XViewWrapper _cancel = null;
        B4XViewWrapper _no = null;
        int _result = 0;
        b4xpwerte parent;

        public ResumableSub_btnDelTab_click(b4xpwerte b4xpwerte) {
            this.parent = b4xpwerte;
        }

        @Override
        public void resume(BA ba, Object[] args) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:

                        this.state = 1;
                        parent._pages._mainpage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent._translations._texttable[parent._settings._selectedindex][33]));

                    case 1:
                        this.state = 20;
                        if (parent._txtspeicher.getText().contains(parent._translations._texttable[parent._settings._selectedindex][85])) {
                            this.state = 3;
                        } else {
                            this.state = 15;
                        }
                        if (true) break;

                    case 3:
                        this.state = 4;
                        _rs = new Common.ResumableSubWrapper();
                        _rs = parent._dialog._showcustom((B4XViewWrapper) (parent._pages._mainpage(ba)._dialogpanel), parent._translations._texttable[parent._settings._selectedindex][7], parent._translations._texttable[parent._settings._selectedindex][9], parent._translations._texttable[parent._settings._selectedindex][121]);
                        _ok = new B4XViewWrapper();
                        _ok = parent._dialog._getbutton(parent._xui.DialogResponse_Positive);
                        _cancel = new B4XViewWrapper();
                        _cancel = parent._dialog._getbutton(parent._xui.DialogResponse_Cancel);
                        _no = new B4XViewWrapper();
                        _no = parent._dialog._getbutton(parent._xui.DialogResponse_Negative);
                        // Rearrange the buttons: "no" on the left, then "ok", then a wider "cancel"
                        _ok.SetLayoutAnimated(0 ,(int) (((double)(_ok.getParent().getWidth())) / (double) (5) + parent.__c.DipToCurrent(8)) , (int) (_ok.getTop()) , (int) ((double) (_ok.getParent().getWidth()) / (double) (5) - parent.__c.DipToCurrent(2)), (int) (_ok.getHeight() - parent.__c.DipToCurrent(1)));
                        double d = _ok.getLeft();
                        _cancel.SetLayoutAnimated(0 , (int) (d + _ok.getWidth() + parent.__c.DipToCurrent(3)), (int) _ok.getTop(), (int) ((double) (_ok.getParent().getWidth()) / (double) (5) * ((double) 3) - parent.__c.DipToCurrent(14)), (int) (_cancel.getHeight() - parent.__c.DipToCurrent(1)));
                        _no.SetLayoutAnimated(0 ,parent.__c.DipToCurrent(8) , _cancel.getTop() , (int) (((double)(_ok.getParent().getWidth())) / (double) (5) - parent.__c.DipToCurrent(2)), (int) (_no.getHeight() - parent.__c.DipToCurrent(1)));
                        parent.__c.WaitFor("complete", ba, this, _rs);
                        this.state = 21;
                        return;
                    case 21:
                        this.state = 4;
                        _result = (Integer) args[0];
                        break;
                    case 4:
                        this.state = 13;
                        if (_result == parent._xui.DialogResponse_Positive) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        if (true) break;

                    case 6:
                        this.state = 13;
                        parent._refreshtabs();
                        parent._txtspeicher.setText(BA.ObjectToCharSequence(parent._translations._texttable[parent._settings._selectedindex][122]));
                        parent._stanz.setText(BA.ObjectToCharSequence("0"));
                        break;
                    case 8:
                        this.state = 9;
                        break;
                    case 9:
                        this.state = 12;
                        if (_result == parent._xui.DialogResponse_Cancel) {
                            this.state = 11;
                        }
                        if (true) break;

                    case 11:
                        this.state = 12;
                        parent._refreshtabs();
                        parent._pages._mainpage(ba)._clear();
                        parent._txtspeicher.setText(BA.ObjectToCharSequence(parent._translations._texttable[parent._settings._selectedindex][122]));
                        parent._stanz.setText(BA.ObjectToCharSequence("0"));
                        break;
                    case 12:
                        this.state = 13;
                        break;
                    case 13:
                        this.state = 20;
                        break;
                    case 15:
                        this.state = 16;
                        parent.__c.WaitFor("complete", ba, this, parent._dialog._showcustom((B4XViewWrapper) (parent._pages._mainpage(ba)._dialogpanel), parent._translations._texttable[parent._settings._selectedindex][7], parent._translations._texttable[parent._settings._selectedindex][9], ""));
                        this.state = 22;
                        return;
                    case 22:
                        this.state = 16;
                        _result = (Integer) args[0];
                        break;
                    case 16:
                        this.state = 19;
                        if (_result == parent._xui.DialogResponse_Positive) {
                            this.state = 18;
                        }
                        if (true) break;

                    case 18:
                        this.state = 19;
                        parent._refreshtabs();
                        parent._txtspeicher.setText(BA.ObjectToCharSequence(parent._translations._texttable[parent._settings._selectedindex][122]));
                        parent._stanz.setText(BA.ObjectToCharSequence("0"));
                        break;
                    case 19:
                        this.state = 20;
                        break;
                    case 20:
                        this.state = -1;
                        break;
                }
            }
        }

    }
}
