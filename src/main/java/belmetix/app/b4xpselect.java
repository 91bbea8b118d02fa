/*
 * Backs a selection page that shows choices in a CustomListView and acts on the tapped one
 * according to the shared mode string var_._auswahlmodus ("Connect", "Speicher", "Import" or
 * "Export"). When the page appears, ResumableSub_B4XPage_Appear sets the captions and shows or
 * hides the input widgets for that mode. In Connect mode without a connection it starts a BLE
 * scan, or shows a dialog and closes the page if Bluetooth is off. _createlistitem builds row
 * panels around a styled button, and a tap runs ResumableSub_Button1_click, which stores the
 * choice in static var_ fields, waits on flags set elsewhere and closes the page through
 * _selectclose_click.
 */
package belmetix.app;

import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BleManager2;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpselect extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the sub lookup table is built once by the first instance and then shared by every
     * later instance of this class.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _pagewrapper = null;
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper _selectbutton = null;
    public B4XViewWrapper _selectclose = null;
    public B4XViewWrapper _selectinput = null;
    public B4XViewWrapper _selectinputlabel = null;
    public B4XViewWrapper _selectlog = null;
    public B4XViewWrapper _selecttext = null;
    public B4XViewWrapper _tpnlselect = null;
    public playout _playout = null;
    public customlistview _clvselect = null;
    public b4xdialog _dialog = null;
    public B4XViewWrapper _button1 = null;
    /**
     * Raw text of the last tapped row in Speicher mode; _selectclose_click treats it still being
     * empty as "nothing was chosen".
     */
    public String _selectedvalue = "";
    public dateutils _dateutils = null;
    public main _main = null;
    public subs _subs = null;
    public charts _charts = null;
    public language _language = null;
    public starter _starter = null;
    public var_ _var_ = null;
    public b4xcollections _b4xcollections = null;
    public b4xpages _b4xpages = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Creates the BA context only on the first call, then runs class_globals so every view and
     * helper field gets a fresh wrapper before the page is used.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "belmetix.app.b4xpselect");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals sub is called through reflection; otherwise it goes through
        // the event mechanism under the name "class_globals".
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xpselect.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public void _b4xpage_appear() throws Exception {
        new ResumableSub_B4XPage_Appear(this).resume(ba, null);
    }

    /**
     * Loading the "Select" layout into the root has to come first, because the styling calls below
     * act on _selectbutton and _selectclose, which the layout fills in.
     */
    public String _b4xpage_created(B4XViewWrapper _root) throws Exception {
        _pagewrapper = _root;
        _root.LoadLayout("Select", ba);
        // The dialog is bound to the page root kept in _pagewrapper, so any dialog shown later
        // from this page is drawn over this page.
        _playout._initialize(ba, _tpnlselect, "N");
        _dialog._initialize(ba, _pagewrapper);
        subs._styledialog(ba, _dialog);
        subs._applyhighlightstyle(ba, _selectbutton);
        subs._applyhighlightstyle(ba, _selectclose);
        return "";
    }

    public void _button1_click() throws Exception {
        new ResumableSub_Button1_click(this).resume(ba, null);
    }

    /**
     * Only allocates empty wrappers; until a layout is loaded, the view fields point to no real
     * view.
     */
    public String _class_globals() throws Exception {
        _pagewrapper = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _selectbutton = new B4XViewWrapper();
        _selectclose = new B4XViewWrapper();
        _selectinput = new B4XViewWrapper();
        _selectinputlabel = new B4XViewWrapper();
        _selectlog = new B4XViewWrapper();
        _selecttext = new B4XViewWrapper();
        _tpnlselect = new B4XViewWrapper();
        _playout = new playout();
        _clvselect = new customlistview();
        _dialog = new b4xdialog();
        _button1 = new B4XViewWrapper();
        _selectedvalue = "";
        return "";
    }

    /**
     * Builds one 40 dip row panel from the "CellItem" layout; the styling below acts on the
     * _button1 field, so it must refer to the button this layout load just created.
     */
    public PanelWrapper _createlistitem(String _text, String _mode) throws Exception {
        B4XViewWrapper _root = new B4XViewWrapper();
        _root = B4XViewWrapper.XUI.CreatePanel(ba, "p");
        _root.LoadLayout("CellItem", ba);
        _root.setColor(Common.Colors.Transparent);
        _root.setHeight(Common.DipToCurrent(40));
        // Mode "D" takes the shared default style; any other mode gives a filled button with no
        // border and 15 dip rounded corners.
        if (_mode.equals("D")) {
            subs._applydefaultstyle(ba, _button1);
        } else {
            _button1.SetColorAndBorder(var_._buttoncolor, Common.DipToCurrent(0), Common.Colors.White, Common.DipToCurrent(15));
        }
        _button1.setHeight(Common.DipToCurrent(40));
        _button1.setText(BA.ObjectToCharSequence(_text));
        _button1.setTextSize(18.0F);
        // Insets the button by 1% of the screen width on the left and trims 2% from its width.
        // Example: on a 400 px wide screen with the scroll view at left 0 and a 400 px content
        // width, the button sits at left 4 with width 392, leaving 4 px free on the right.
        _button1.setLeft(_clvselect._sv.getLeft() + Common.PerXToCurrent(1.0F, ba));
        _button1.setWidth(_clvselect._sv.getScrollViewContentWidth() - Common.PerXToCurrent(2.0F, ba));
        // Hands the row back as a PanelWrapper around the same ViewGroup, so the caller can add it
        // to a list as a panel.
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _root.getObject());
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    /**
     * Public hook through which other code writes a status line into the page's log label.
     */
    public String _setlogtext(String _logline) throws Exception {
        _selectlog.setText(BA.ObjectToCharSequence(_logline));
        return "";
    }

    /**
     * In Export mode the typed name is copied to the main page's file name field before the page
     * closes; in other modes the button only closes the page.
     */
    public String _selectbutton_click() throws Exception {
        if (var_._auswahlmodus.equals("Export")) {
            // Make sure the export file name carries the .csv extension
            if (_selectinput.getText().contains(".csv")) {
                b4xpages._mainpage(ba)._pwerte._txtfilename
                        .setText(BA.ObjectToCharSequence(_selectinput.getText()));
            } else {
                b4xpages._mainpage(ba)._pwerte._txtfilename
                        .setText(BA.ObjectToCharSequence(_selectinput.getText() + ".csv"));
            }
        }
        _selectclose_click();
        return "";
    }

    /**
     * Every path that closes this page goes through here, so the page-closed flag is always set
     * before the page is removed.
     */
    public String _selectclose_click() throws Exception {
        // In Speicher mode, closing with nothing chosen or with a chosen entry whose count is 0
        // sets the read mode to "Online". Example: choosing "Run A,0" sets _eintragszahl to 0 and
        // so also leads here.
        if (var_._auswahlmodus.equals("Speicher") && _selectedvalue.equals("")
                || var_._eintragszahl == 0 && var_._auswahlmodus.equals("Speicher")) {
            var_._leseart = "Online";
        }
        var_._seitegeschlossen = true;
        b4xpages._closepage(ba, this);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(int _result) throws Exception {}

    /**
     * Button1_click written as a state machine: the value of state picks the next step, and a
     * return after Sleep resumes at the stored state on the next resume call.
     */
    public static class ResumableSub_Button1_click extends BA.ResumableSub {
        int limit27;
        int step27;
        String _value = "";
        int _index = 0;
        int _posstrich = 0;
        int _poskomma = 0;
        int _i = 0;
        /**
         * The page instance whose views and _selectedvalue the steps read and write.
         */
        b4xpselect parent;

        public ResumableSub_Button1_click(b4xpselect parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _value = "";
                        // Finds which list item was tapped from the event sender, then reads that
                        // item's stored value as a string.
                        _index = parent._clvselect._getitemfromview((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                Common.Sender(ba)));
                        _posstrich = 0;
                        _poskomma = 0;
                        Common.LogImpl("110223624", "Item value: " + BA.ObjectToString(parent._clvselect._getvalue(_index)), 0);
                        _value = BA.ObjectToString(parent._clvselect._getvalue(_index));
                        break;
                    case 1:
                        // Connect mode goes to state 3; any other mode skips to the Speicher check
                        // at state 8.
                        state = 8;
                        if (var_._auswahlmodus.equals("Connect")) {
                            state = 3;
                        }
                        break;
                    case 3:
                        // Value has the form "name/color"
                        state = 4;
                        // Stops the scan and clears the list before connecting, so no further scan
                        // results are added while the connection is being made.
                        b4xpages._mainpage(ba)._stopscan();
                        parent._selectlog.setText(BA.ObjectToCharSequence("Please wait"));
                        parent._clvselect._clear();
                        // The value must contain "/". Example: "AA:BB/Sensor" splits at the first
                        // slash into "AA:BB" stored as _geraetemac and "Sensor" stored as
                        // _geraetename.
                        _posstrich = _value.indexOf("/");
                        var_._geraetemac = _value.substring(0, _posstrich);
                        var_._geraetename = _value.substring(_posstrich + 1);
                        // The flag is reset before _bleconnect is called, so the wait loop in
                        // states 4 and 6 only ends once something sets it back to true after this
                        // point.
                        var_._connected = false;
                        var_._anfragestatus = 55;
                        b4xpages._mainpage(ba)._bleconnect();
                        Common.LogImpl("110223639", "after SelectConnect", 0);
                        break;
                    case 4:
                        // Wait until the connection is reported
                        state = 7;
                        // While _connected is false it goes to state 6; once true it goes on to
                        // state 7, which closes the page.
                        if (!var_._connected) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 4;
                        // Yields for 1 ms so the main thread can handle the connection; on resume,
                        // state 41 sends control back to the check in state 4.
                        Common.Sleep(ba, this, 1);
                        state = 41;
                        return;
                    case 7:
                        state = 8;
                        parent._selectclose_click();
                        break;
                    case 8:
                        state = 33;
                        // Speicher mode goes to state 10; otherwise it goes straight to the Import
                        // check at state 33.
                        if (var_._auswahlmodus.equals("Speicher")) {
                            state = 10;
                        }
                        break;
                    case 10:
                        state = 11;
                        parent._clvselect._clear();
                        var_._gelesenezeilen = 0;
                        var_._progress_zaehler = 0;
                        break;
                    case 11:
                        state = 14;
                        step27 = 1;
                        // The double is truncated to an int bound. Example: _maxdatapoints 3 gives
                        // limit 2, and states 42, 13 and 43 clear _mem_value[0] to [2]; a value of
                        // 0 gives -1, so no entry is cleared.
                        limit27 = (int) (var_._maxdatapoints - 1.0);
                        _i = 0;
                        state = 42;
                        break;
                    case 13:
                        state = 43;
                        var_._mem_value[_i] = "";
                        break;
                    case 14:
                        state = 15;
                        var_._tabellennr = 1;
                        // Only the row count of table 1 is reset here; other table numbers keep
                        // their counts.
                        var_._zeilenzahl[var_._tabellennr] = 0;
                        Common.LogImpl("110223661", "Table3 clear", 0);
                        // The value is cleared and then set to the tapped text, so _selectedvalue
                        // ends up holding the raw row text.
                        parent._selectedvalue = "";
                        var_._eintragszahl = 0;
                        var_._speicherauswahl = BA.NumberToString(0);
                        parent._selectedvalue = _value;
                        break;
                    case 15:
                        state = 32;
                        // A storage profile value of "5" treats the row text as a file name; every
                        // other value treats it as "title,count".
                        if (b4xpages._mainpage(ba)._geraeteprofil.Speicher.equals(BA.NumberToString(5))) {
                            state = 17;
                            break;
                        }
                        state = 19;
                        break;
                    case 17:
                        state = 32;
                        var_._gewaehltedatei = _value;
                        var_._speicherauswahl = _value;
                        break;
                    case 19:
                        // Value has the form "title,count"
                        state = 20;
                        // Needs a comma. Example: "Run A,12" gives _speicherauswahl "Run A" and
                        // _eintragszahl 12; the count goes through parseDouble, so "12.0" also
                        // gives 12.
                        _poskomma = parent._selectedvalue.indexOf(",");
                        var_._speicherauswahl = parent._selectedvalue.substring(0, _poskomma);
                        var_._eintragszahl = (int) Double.parseDouble(parent._selectedvalue.substring(_poskomma + 1));
                        break;
                    case 20:
                        state = 31;
                        // With a count of 0 the live-value stop is skipped and the page closes at
                        // once, which makes _selectclose_click switch the read mode to "Online".
                        if (var_._eintragszahl != 0) {
                            state = 22;
                        }
                        break;
                    case 22:
                        state = 23;
                        break;
                    case 23:
                        state = 30;
                        if (var_._onlineaktiv) {
                            state = 25;
                        }
                        break;
                    case 25:
                        state = 26;
                        // Asks the main page to stop live values, then states 26, 28 and 44 poll
                        // _onlineaktiv with zero-length sleeps until something else clears it.
                        b4xpages._mainpage(ba)._stoplivevalues();
                        break;
                    case 26:
                        state = 29;
                        if (var_._onlineaktiv) {
                            state = 28;
                        }
                        break;
                    case 28:
                        state = 26;
                        // Sleep(0) still yields to the message loop; on resume, state 44 returns
                        // to the check in state 26.
                        Common.Sleep(ba, this, 0);
                        state = 44;
                        return;
                    case 29:
                        state = 30;
                        break;
                    case 30:
                        state = 31;
                        break;
                    case 31:
                        state = 32;
                        break;
                    case 32:
                        state = 33;
                        parent._selectclose_click();
                        break;
                    case 33:
                        state = 40;
                        // Import mode goes to state 35; any other mode ends at state 40, which
                        // clears the list.
                        if (var_._auswahlmodus.equals("Import")) {
                            state = 35;
                        }
                        break;
                    case 35:
                        state = 36;
                        break;
                    case 36:
                        state = 39;
                        // An empty row value leaves the main page's file name field unchanged; the
                        // page still closes in state 39.
                        if (!_value.equals("")) {
                            state = 38;
                        }
                        break;
                    case 38:
                        state = 39;
                        b4xpages._mainpage(ba)._pwerte._txtfilename.setText(BA.ObjectToCharSequence(_value));
                        break;
                    case 39:
                        state = 40;
                        parent._selectclose_click();
                        break;
                    case 40:
                        state = -1;
                        // Final step on every path, so the list is emptied even after the page has
                        // been closed.
                        parent._clvselect._clear();
                        break;
                    case 41:
                        state = 4;
                        break;
                    case 42:
                        state = 14;
                        // Standard counted-loop test: with the positive step used here, the loop
                        // runs while _i is at most limit27.
                        if (step27 > 0 && _i <= limit27 || step27 < 0 && _i >= limit27) {
                            state = 13;
                        }
                        break;
                    case 43:
                        state = 42;
                        _i = _i + 0 + step27;
                        break;
                    case 44:
                        state = 26;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * B4XPage_Appear as a state machine: it sets captions and widget visibility for the current
     * mode each time the page appears.
     */
    public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
        int _result = 0;
        b4xpselect parent;

        public ResumableSub_B4XPage_Appear(b4xpselect parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        // Captions are read from the language table row picked by _sprachindex, so
                        // a language change takes effect the next time the page appears.
                        parent._playout._bwerte.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][100]));
                        parent._playout._bchart.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][101]));
                        parent._playout._bmenu.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][17]));
                        parent._playout._bonline.setText(BA.ObjectToCharSequence("Online"));
                        parent._selectclose.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][74]));
                        subs._applyhighlightstyle(ba, parent._selectbutton);
                        subs._applyhighlightstyle(ba, parent._selectclose);
                        break;
                    case 1:
                        this.state = 12;
                        // Only Connect mode checks the connection; an existing connection jumps
                        // through state 11 to the mode checks from state 12 on.
                        if (var_._auswahlmodus.equals("Connect")) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        break;
                    case 4:
                        this.state = 11;
                        if (!var_._connected) {
                            this.state = 6;
                        }
                        break;
                    case 6:
                        this.state = 7;
                        // Clears the stored address and forces Connect mode, then hides the input,
                        // label and select button, so only the list, text and log are shown while
                        // scanning.
                        var_._geraetemac = "";
                        var_._auswahlmodus = "Connect";
                        parent._clvselect._clear();
                        parent._selectlog.setVisible(true);
                        parent._selecttext.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][82]));
                        parent._selectinput.setVisible(false);
                        parent._selectinputlabel.setVisible(false);
                        parent._selectbutton.setVisible(false);
                        parent._selectlog.setText(BA.ObjectToCharSequence(""));
                        parent._selectbutton.setColor(var_._normalcolor);
                        break;
                    case 7:
                        this.state = 10;
                        // Reads the BLE manager's state from the main page; powered off goes to
                        // the dialog in state 9, otherwise to the scan in state 10.
                        if (b4xpages._mainpage(ba)._manager.getState() == BleManager2.STATE_POWERED_OFF) {
                            this.state = 9;
                        }
                        break;
                    case 9:
                        // Bluetooth is off: tell the user and close the page
                        this.state = 10;
                        b4xpages._mainpage(ba)._msgtitel.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][124]));
                        // Shows the main page's shared dialog view with only an OK button and
                        // waits for its "complete" event; state 28 then reads the result and
                        // closes this page.
                        Common.WaitFor("complete", ba, this,
                                parent._dialog._showcustom(b4xpages._mainpage(ba)._dialogview, "OK", "", ""));
                        this.state = 28;
                        return;
                    case 10:
                        this.state = 11;
                        // Starts the BLE scan on the main page and returns from resume.
                        b4xpages._mainpage(ba)._scanble();
                        return;
                    case 11:
                        this.state = 12;
                        break;
                    case 12:
                        this.state = 21;
                        if (var_._auswahlmodus.equals("Speicher")) {
                            this.state = 14;
                        }
                        break;
                    case 14:
                        this.state = 15;
                        var_._speicherauswahl = BA.NumberToString(0);
                        break;
                    case 15:
                        this.state = 20;
                        // Storage profile "4" picks caption entry 81; any other value picks entry
                        // 141.
                        if (b4xpages._mainpage(ba)._geraeteprofil.Speicher.equals("4")) {
                            this.state = 17;
                            break;
                        }
                        this.state = 19;
                        break;
                    case 17:
                        this.state = 20;
                        parent._selecttext.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][81]));
                        break;
                    case 19:
                        this.state = 20;
                        parent._selecttext.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][141]));
                        break;
                    case 20:
                        this.state = 21;
                        // Speicher mode needs no typed input, so the input, its label and the
                        // select button are hidden and only the log stays visible, emptied.
                        parent._selectinput.setVisible(false);
                        parent._selectbutton.setVisible(false);
                        parent._selectinputlabel.setVisible(false);
                        parent._selectlog.setVisible(true);
                        parent._selectinput.setVisible(false);
                        parent._selectlog.setVisible(true);
                        parent._selectlog.setText(BA.ObjectToCharSequence(""));
                        break;
                    case 21:
                        this.state = 24;
                        if (var_._auswahlmodus.equals("Import")) {
                            this.state = 23;
                        }
                        break;
                    case 23:
                        this.state = 24;
                        // Import mode shows only the caption and the list; the log is hidden as
                        // well.
                        var_._speicherauswahl = BA.NumberToString(0);
                        parent._selecttext.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][83]));
                        parent._selectbutton.setVisible(false);
                        parent._selectinputlabel.setVisible(false);
                        parent._selectlog.setVisible(false);
                        parent._selectinput.setVisible(false);
                        parent._selectinputlabel.setVisible(false);
                        parent._selectlog.setText(BA.ObjectToCharSequence(""));
                        break;
                    case 24:
                        this.state = 27;
                        // Only Export mode shows the name input, its label and the select button,
                        // whose click in _selectbutton_click copies the name to the main page.
                        if (var_._auswahlmodus.equals("Export")) {
                            this.state = 26;
                        }
                        break;
                    case 26:
                        this.state = 27;
                        var_._speicherauswahl = BA.NumberToString(0);
                        parent._selecttext.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][86]));
                        parent._selectinput.setVisible(true);
                        parent._selectlog.setVisible(true);
                        parent._selectbutton.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][19]));
                        parent._selectbutton.setVisible(true);
                        parent._selectinputlabel.setVisible(true);
                        parent._selectinputlabel.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][84]));
                        parent._selectinput.setVisible(true);
                        parent._selectinput.setColor(var_._normalcolor);
                        parent._selectlog.setVisible(true);
                        parent._selectlog.setText(BA.ObjectToCharSequence(""));
                        break;
                    case 27:
                        this.state = -1;
                        // Clears the previous choice so that _selectclose_click sees no selection
                        // until a row is tapped.
                        parent._selectedvalue = "";
                        break;
                    case 28:
                        this.state = -1;
                        // The dialog's result is stored but not used; the page is closed whichever
                        // button was pressed.
                        _result = (Integer) result[0];
                        b4xpages._closepage(ba, parent);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
