/*
 * Runs an information page that shows maker, model, hardware, firmware, serial number and MAC
 * address in labels. `_initialize` creates the `BA` context and runs `_class_globals`, which sets
 * fresh view wrappers and empty strings. `_b4xpage_created` loads the "Info" layout once and
 * styles it. `_b4xpage_appear` rewrites captions from `language._texttable` (row
 * `var_._sprachindex`) and values from public string fields and `var_`, choosing a layout by the
 * main page's `Speicher` value. Closing sets `var_._seitegeschlossen` before asking `b4xpages` to
 * close the page.
 */
package belmetix.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpinfo extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so all instances share one sub table; it is filled by the first instance and reused
     * by later ones.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper _infotext = null;
    public B4XViewWrapper _lblfirma = null;
    public B4XViewWrapper _lblfirmware = null;
    public B4XViewWrapper _lblhardware = null;
    public B4XViewWrapper _lblmodell = null;
    public B4XViewWrapper _lblseriennummer = null;
    public B4XViewWrapper _txtfirma = null;
    public B4XViewWrapper _txthardware = null;
    public B4XViewWrapper _txtseriennummer = null;
    public B4XViewWrapper _txtfirmware = null;
    public playout _playout = null;
    public B4XViewWrapper _infoclose = null;
    public B4XViewWrapper _tpnlinfo = null;
    public B4XViewWrapper _lblmacadresse = null;
    public B4XViewWrapper _txtmacadresse = null;
    public B4XViewWrapper _txtmodellname = null;
    public String _firmwareinfo = "";
    /**
     * These strings are only read in `_b4xpage_appear`; a blank or whitespace-only value picks the
     * shorter text in its branch.
     */
    public String _probeserial = "";
    public String _probemodel = "";
    public String _probefirmware = "";
    public String _firmwaredetail = "";
    public String _hardwaredetail = "";
    public String _hardwareinfo = "";
    public String _devicefirmware = "";
    public String _deviceserial = "";
    public String _devicemodel = "";
    // device information entries of the data handler (T, V, B, R) that PInfo does not show
    public String _temperatur = "";
    public String _gpitemperatur = "";
    public String _spannung = "";
    public String _luftfeuchte = "";
    public String _rssi = "";
    public String _gpirssi = "";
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
     * The `BA` is built only while `this.ba` is null, so a repeated call keeps the existing
     * context but still reruns `_class_globals`, resetting every view and string.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "belmetix.app.b4xpinfo");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode `_class_globals` is invoked by reflection with one null argument;
        // otherwise it is raised as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xpinfo.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Runs on every appearance, so captions follow the current `var_._sprachindex`. Values are
     * written only when `Speicher` is "4" or "5"; for any other value they keep what an earlier
     * call or the layout left.
     */
    public String _b4xpage_appear() throws Exception {
        _infotext.setText(BA.ObjectToCharSequence("Information"));
        _lblfirma.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][97]));
        _lblfirmware.setText(BA.ObjectToCharSequence("Firmware"));
        _lblmacadresse.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][125]));
        _lblmodell.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][96]));
        _lblhardware.setText(BA.ObjectToCharSequence("Hardware"));
        _lblseriennummer.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][95]));
        _lblmacadresse.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][125]));
        _infoclose.SetColorAndBorder(var_._buttoncolor, Common.DipToCurrent(3), -1, Common.DipToCurrent(15));
        _infoclose.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][74]));
        _playout._bhelp.setVisible(false);
        _txtfirma.setText(BA.ObjectToCharSequence(var_._hersteller));
        // `BA.NumberToString(4)` yields "4", so this branch and the one for "5" below are
        // exclusive.
        if (b4xpages._mainpage(ba)._geraeteprofil.Speicher
                .equals(BA.NumberToString(4))) {
            // The trimmed entry count picks the model name; values other than "3" or "1" leave the
            // model text unchanged.
            if (var_._ueintragzahl.trim().equals("3")) {
                _txtmodellname.setText(BA.ObjectToCharSequence("TOP-CHECK Dual"));
            }
            if (var_._ueintragzahl.trim().equals("1")) {
                _txtmodellname.setText(BA.ObjectToCharSequence("TOP-CHECK Ferro"));
            }
            _txthardware.setText(BA.ObjectToCharSequence(_hardwareinfo));
            // For example, `_hardwareinfo` "A" and `_hardwaredetail` "B" give "A / B"; a blank
            // detail leaves just "A".
            if (!_hardwaredetail.trim().equals("")) {
                _txthardware.setText(BA.ObjectToCharSequence(_txthardware.getText() + " / "
                        + _hardwaredetail));
            } else {
                // Sets the same text again, so the result equals the text set just above.
                B4XViewWrapper wrapper = _txthardware;
                wrapper.setText(BA.ObjectToCharSequence(wrapper.getText()));
            }
            _txtfirmware.setText(BA.ObjectToCharSequence(_devicefirmware));
            if (!_firmwaredetail.trim().equals("")) {
                _txtfirmware.setText(BA.ObjectToCharSequence(_txtfirmware.getText() + " / "
                        + _firmwaredetail));
            } else {
                B4XViewWrapper wrapper = _txtfirmware;
                wrapper.setText(BA.ObjectToCharSequence(wrapper.getText()));
            }
            _txtseriennummer.setText(BA.ObjectToCharSequence(_deviceserial));
            _txtmacadresse.setText(BA.ObjectToCharSequence(var_._geraetemac));
        }
        // Relabels firmware, model and serial with entries 134, 135 and 133, each pairing a device
        // value with a probe value.
        if (b4xpages._mainpage(ba)._geraeteprofil.Speicher.equals("5")) {
            _lblfirmware.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][134]));
            if (!_probemodel.trim().equals("")) {
                _lblmodell.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][135]));
                _txtmodellname.setText(BA.ObjectToCharSequence(_devicemodel + " / "
                        + _probemodel));
            } else {
                // label text without the part from " /" on
                _lblmodell.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][135]
                        .substring(0, language._texttable[var_._sprachindex][135].indexOf("/") - 1)));
                _txtmodellname.setText(BA.ObjectToCharSequence(_devicemodel));
            }
            if (!_probeserial.trim().equals("")) {
                _lblseriennummer.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][133]));
                _txtseriennummer.setText(BA.ObjectToCharSequence(_deviceserial + " / "
                        + _probeserial));
            } else {
                // label text without the part from " /" on
                _lblseriennummer.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][133]
                        .substring(0, language._texttable[var_._sprachindex][133].indexOf("/") - 1)));
                _txtseriennummer.setText(BA.ObjectToCharSequence(_deviceserial));
            }
            // No blank check here: for example, "1.2", detail "7" and probe "3.0" give "1.2(7) /
            // 3.0".
            _txtfirmware.setText(BA.ObjectToCharSequence(_devicefirmware + "("
                    + _firmwaredetail + ") / " + _probefirmware));
            _txthardware.setText(BA.ObjectToCharSequence(_hardwareinfo + " / "
                    + _hardwaredetail));
        }
        return "";
    }

    /**
     * Called through `callSub` with the page's root view. The layout must load before `_tpnlinfo`
     * is handed to `playout` and before the labels are styled.
     */
    public String _b4xpage_created(B4XViewWrapper wrapper) throws Exception {
        _root = wrapper;
        wrapper.LoadLayout("Info", ba);
        _playout._initialize(ba, _tpnlinfo, "N");
        subs._applydefaultstyle(ba, _lblfirma);
        subs._applydefaultstyle(ba, _lblfirmware);
        subs._applydefaultstyle(ba, _lblhardware);
        subs._applydefaultstyle(ba, _lblmodell);
        subs._applydefaultstyle(ba, _lblseriennummer);
        subs._applydefaultstyle(ba, _lblmacadresse);
        // Every value field gets the same fixed ARGB colour, -256.
        _txtfirma.setTextColor(-256);
        _txthardware.setTextColor(-256);
        _txtmodellname.setTextColor(-256);
        _txtseriennummer.setTextColor(-256);
        _txtfirmware.setTextColor(-256);
        _txtmacadresse.setTextColor(-256);
        // `_b4xpage_appear` repeats these two steps, so the close caption also tracks the language
        // at each appearance.
        _infoclose.SetColorAndBorder(var_._buttoncolor, Common.DipToCurrent(3), -1, Common.DipToCurrent(15));
        _infoclose.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][74]));
        return "";
    }

    /**
     * Assigns new, unlinked wrappers and empty strings; the layout load in `_b4xpage_created`
     * comes after this.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _infotext = new B4XViewWrapper();
        _lblfirma = new B4XViewWrapper();
        _lblfirmware = new B4XViewWrapper();
        _lblhardware = new B4XViewWrapper();
        _lblmodell = new B4XViewWrapper();
        _lblseriennummer = new B4XViewWrapper();
        _txtfirma = new B4XViewWrapper();
        _txthardware = new B4XViewWrapper();
        _txtseriennummer = new B4XViewWrapper();
        _txtfirmware = new B4XViewWrapper();
        _playout = new playout();
        _infoclose = new B4XViewWrapper();
        _tpnlinfo = new B4XViewWrapper();
        _lblmacadresse = new B4XViewWrapper();
        _txtmacadresse = new B4XViewWrapper();
        _txtmodellname = new B4XViewWrapper();
        _firmwareinfo = "";
        _probeserial = "";
        _probemodel = "";
        _probefirmware = "";
        _firmwaredetail = "";
        _hardwaredetail = "";
        _hardwareinfo = "";
        _devicefirmware = "";
        _deviceserial = "";
        _devicemodel = "";
        return "";
    }

    /**
     * The flag is set before the close request, so it is already true while the page closes.
     */
    public String _infoclose_click() throws Exception {
        var_._seitegeschlossen = true;
        b4xpages._closepage(ba, this);
        return "";
    }

    /**
     * Must be called before the page is used, since it creates `ba`, which the other subs pass on.
     */
    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return "";
    }

    /**
     * Stores the sender, then handles only "B4XPAGE_CREATED" by case-insensitive name. It casts
     * the first argument to the root view; any other name returns `SubNotFound`.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
}
