/*
 * Backs the limits page where the user edits a lower limit, an upper limit, a setpoint and an
 * 80/20 switch. On appear, the page takes its captions from the language table row at
 * var_._sprachindex and copies the stored texts and numbers from var_ into the fields and working
 * doubles. It shows the 80/20 controls only for the "SM" device profile. The three text-changed
 * handlers keep maxLimit, minLimit and setpoint in step with what is typed. Saving runs a
 * resumable state machine that fills empty fields with zero, checks the values and may wait on
 * message dialogs; when it gets through, it writes the values to var_ and Limits.txt, closes the
 * page and shows MainPage.
 */
package belmetix.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class wired into the B4X runtime, which reaches its event subs through BA and callSub.
 */
public class b4xplimit extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Name-to-method table, static so it is loaded once and shared by every instance;
     * innerInitialize fills it on first use.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper pageView = null;
    public B4XViewWrapper.XUI xui = null;
    public B4XViewWrapper _lbl8020 = null;
    public B4XViewWrapper _btninfo = null;
    public B4XViewWrapper _lbllimit = null;
    public B4XViewWrapper _lblmaxlimit = null;
    public B4XViewWrapper _lblminlimit = null;
    public B4XViewWrapper _lblsollwert = null;
    public ButtonWrapper _btnclose = null;
    public ButtonWrapper _btnsave = null;
    public B4XViewWrapper _panellimit = null;
    public b4xswitch _tgb8020 = null;
    public b4xfloattextfield _txtmaxlimit = null;
    public b4xfloattextfield _txtsollwert = null;
    public b4xfloattextfield _txtminlimit = null;
    /**
     * Working numeric copies of the three fields: the text handlers update them and the save
     * routine checks and stores them, while var_ holds the last saved values.
     */
    public double maxLimit = 0;
    public double minLimit = 0;
    public double setpoint = 0;
    /**
     * Converted text from whichever field changed last; all three handlers overwrite it.
     */
    public String lastText = "";
    public playout _playout = null;
    public B4XViewWrapper _tpnllimit = null;
    /**
     * Dialog the save routine uses to show its messages over pageView.
     */
    public b4xdialog dialog = null;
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
     * Creates the BA context once per instance and loads htSubs only if no instance has done so
     * yet, then runs _class_globals, by reflection in shell mode and otherwise as a raised event.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "belmetix.app.b4xplimit");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xplimit.class).invoke(this, new Object[] { null });
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Runs each time the page is shown, so captions follow the current language and the fields
     * reload from var_, dropping any unsaved edits; row indexes pick entries within the language's
     * row and the "Online" caption is fixed.
     */
    public String _b4xpage_appear() throws Exception {
        _playout._bwerte.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][100]));
        _playout._bchart.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][101]));
        _playout._bmenu.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][17]));
        _playout._bonline.setText(BA.ObjectToCharSequence("Online"));

        _btninfo.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][73]));
        subs._applysmallfont(ba, _btninfo);
        _lblsollwert.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][71]));
        _lbl8020.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][72]));
        _btnclose.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][74]));
        _btnsave.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][19]));
        subs._applyhighlightstyle(ba, _btninfo);
        // Buttons are rewrapped as B4XViewWrapper around the same native object so the shared
        // style helper accepts them.
        subs._applyhighlightstyle(ba, (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _btnsave.getObject()));
        subs._applyhighlightstyle(ba,
                (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _btnclose.getObject()));
        // Field texts come from the strings the save routine stores, so the page shows what was
        // last saved.
        _txtmaxlimit._settext(var_._max_limit);
        _txtminlimit._settext(var_._min_limit);

        _lblminlimit.SetColorAndBorder(var_._labelfarbe, Common.DipToCurrent(3), Common.Colors.White,
                Common.DipToCurrent(15));
        _lblmaxlimit.SetColorAndBorder(var_._labelfarbe, Common.DipToCurrent(3), Common.Colors.White,
                Common.DipToCurrent(15));
        _lblsollwert.SetColorAndBorder(var_._labelfarbe, Common.DipToCurrent(3), Common.Colors.White,
                Common.DipToCurrent(15));

        _txtsollwert._settext(var_._sollwert);
        // Copied after the texts are set, so the working values end up equal to the stored
        // numbers.
        minLimit = var_._dbl_min_limit;
        maxLimit = var_._dbl_max_limit;
        setpoint = var_._dbl_sollwert;
        _tgb8020._setvalue(var_._r8020aktiv);
        // The 80/20 option is only offered for "SM" devices
        if (!b4xpages._mainpage(ba)._geraeteprofil.Typ.equals("SM")) {
            _tgb8020._mbase.setVisible(false);
            _lbl8020.setVisible(false);
            _btninfo.setVisible(false);
            // Also clears the stored flag, so the 80/20 rule is switched off for other device
            // types.
            var_._r8020aktiv = false;
        } else {
            _tgb8020._mbase.setVisible(true);
            _lbl8020.setVisible(true);
            _btninfo.setVisible(true);
        }
        return "";
    }

    /**
     * Called once through callSub: loads the "limits" layout into the root view, prepares the
     * dialog over it, sets up the shared layout part on _tpnllimit with "N" and styles the
     * buttons.
     */
    public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
        pageView = _root1;
        _root1.LoadLayout("limits", ba);
        dialog._initialize(ba, pageView);
        subs._styledialog(ba, dialog);
        _playout._initialize(ba, _tpnllimit, "N");
        subs._applyhighlightstyle(ba, _btninfo);
        subs._applyhighlightstyle(ba, (B4XViewWrapper) AbsObjectWrapper
                .ConvertToWrapper(new B4XViewWrapper(), _btnsave.getObject()));
        subs._applyhighlightstyle(ba, (B4XViewWrapper) AbsObjectWrapper
                .ConvertToWrapper(new B4XViewWrapper(), _btnclose.getObject()));
        // Switch starts off; _b4xpage_appear later sets it from the stored flag.
        _tgb8020._setvalue(false);
        return "";
    }

    /**
     * Returns to MainPage; the save routine also finishes through here.
     */
    public String _btnclose_click() throws Exception {
        b4xpages._closepage(ba, this);
        b4xpages._showpage(ba, "MainPage");
        return "";
    }

    public String _btninfo_click() throws Exception {
        xui.MsgboxAsync(ba, BA.ObjectToCharSequence(language._texttable[var_._sprachindex][75]),
                BA.ObjectToCharSequence("Information"));
        return "";
    }

    /**
     * Save is resumable because it may wait for the user to close message dialogs; resume starts
     * it in state 0.
     */
    public void _btnsave_click() throws Exception {
        ResumableSub_btnSave_click rsub = new ResumableSub_btnSave_click(this);
        rsub.resume(ba, null);
    }

    /**
     * Gives every view field a fresh wrapper and resets the numbers and lastText; runs from
     * innerInitialize.
     */
    public String _class_globals() throws Exception {
        pageView = new B4XViewWrapper();
        xui = new B4XViewWrapper.XUI();
        _lbl8020 = new B4XViewWrapper();
        _btninfo = new B4XViewWrapper();
        _lbllimit = new B4XViewWrapper();
        _lblmaxlimit = new B4XViewWrapper();
        _lblminlimit = new B4XViewWrapper();
        _lblsollwert = new B4XViewWrapper();
        _btnclose = new ButtonWrapper();
        _btnsave = new ButtonWrapper();
        _panellimit = new B4XViewWrapper();
        _tgb8020 = new b4xswitch();
        _txtmaxlimit = new b4xfloattextfield();
        _txtsollwert = new b4xfloattextfield();
        _txtminlimit = new b4xfloattextfield();
        maxLimit = 0;
        minLimit = 0;
        setpoint = 0;
        lastText = "";
        _playout = new playout();
        _tpnllimit = new B4XViewWrapper();
        dialog = new b4xdialog();
        return "";
    }

    /**
     * Must be called before the page is used so that ba and the fields exist.
     */
    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return "";
    }

    /**
     * The text is normalized by subs._converttext first; a numeric result becomes maxLimit,
     * anything else keeps maxLimit at its previous value and only the logged text falls back to
     * "0". Example: a converted "12.5" sets maxLimit to 12.5, while "abc" leaves it unchanged.
     */
    public String _txtmaxlimit_textchanged(String oldText, String newText) throws Exception {
        String text = subs._converttext(ba, newText, true);
        lastText = text;
        if (!Common.IsNumber(text)) {
            text = BA.NumberToString(0);
        } else {
            maxLimit = Double.parseDouble(lastText);
        }
        Common.LogImpl("16094861", "MaxWert " + lastText + "new " + text, 0);
        return "";
    }

    /**
     * Same pattern for minLimit; the log shows the current minLimit rather than the converted
     * text.
     */
    public String _txtminlimit_textchanged(String oldText, String newText) throws Exception {
        String text = subs._converttext(ba, newText, true);
        lastText = text;
        if (!Common.IsNumber(text)) {
            text = BA.NumberToString(0);
        } else {
            minLimit = Double.parseDouble(lastText);
        }
        Common.LogImpl("16160393", "MinWert " + BA.NumberToString(minLimit) + "new " + text, 0);
        return "";
    }

    /**
     * Same pattern for setpoint.
     */
    public String _txtsollwert_textchanged(String oldText, String newText) throws Exception {
        String text = subs._converttext(ba, newText, true);
        lastText = text;
        if (!Common.IsNumber(text)) {
            text = BA.NumberToString(0);
        } else {
            setpoint = Double.parseDouble(lastText);
        }
        Common.LogImpl("16029325", "SollWert " + lastText + "new " + text, 0);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender so event code can look it up.
        BA.senderHolder.set(sender);
        // Only the created event is dispatched here; any other name gets SubNotFound.
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    // Target of the "complete" Wait For event
    public void _complete(int result) throws Exception {}

    /**
     * Each case sets the next state and breaks so the loop goes on; a case that calls WaitFor
     * stores the state to resume in and returns, and the runtime calls resume again with the
     * dialog result in result[0] once the dialog closes. State -1 ends the routine.
     */
    public static class ResumableSub_btnSave_click extends BA.ResumableSub {
        public ResumableSub_btnSave_click(b4xplimit parent) {
            this.parent = parent;
        }

        b4xplimit parent;

        /**
         * Lower-limit text before the 80/20 correction, quoted in that message.
         */
        String _oldminlimit = "";

        /**
         * Result code of the last dialog.
         */
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _oldminlimit = "";
                        break;
                    case 1:
                        state = 4;
                        // Empty fields are set to "0" so the later checks and the stored texts
                        // never hold an empty value.
                        if (parent._txtmaxlimit._gettext().equals("")) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        parent._txtmaxlimit._settext(BA.NumberToString(0));
                        break;
                    case 4:
                        state = 7;
                        if (parent._txtminlimit._gettext().equals("")) {
                            state = 6;
                        }
                        break;
                    case 6:
                        state = 7;
                        parent._txtminlimit._settext(BA.NumberToString(0));
                        break;
                    case 7:
                        state = 10;
                        if (parent._txtsollwert._gettext().equals("")) {
                            state = 9;
                        }
                        break;
                    case 9:
                        state = 10;
                        parent._txtsollwert._settext(BA.NumberToString(0));
                        break;
                    case 10:
                        state = 17;
                        // Order is checked only when both limits are non-zero, so a zero limit
                        // counts as unset. Example: min 30 and max 20 leads to message 61.
                        if (parent.minLimit != 0 && parent.maxLimit != 0) {
                            state = 12;
                        }
                        break;
                    case 12:
                        state = 13;
                        break;
                    case 13:
                        state = 16;
                        if (parent.minLimit > parent.maxLimit) {
                            state = 15;
                        }
                        break;
                    case 15:
                        state = 16;
                        b4xpages._mainpage(ba)._msgtitel
                                .setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][61]));
                        Common.WaitFor("complete", ba, this,
                                parent.dialog._showcustom(b4xpages._mainpage(ba)._dialogview,
                                        language._texttable[var_._sprachindex][74], "", ""));
                        // Resumes in state 34 after the dialog closes.
                        this.state = 34;
                        return;
                    case 16:
                        state = 17;
                        break;
                    case 17:
                        state = 20;
                        // An out-of-range setpoint is reported only with 80/20 off and a non-zero
                        // setpoint. Example: min 20, max 40, setpoint 50 leads to message 79; with
                        // max 0 any positive setpoint counts as above it.
                        if (parent.setpoint != 0 && (parent.setpoint > parent.maxLimit
                                || parent.setpoint < parent.minLimit) && !parent._tgb8020._getvalue()) {
                            state = 19;
                        }
                        break;
                    case 19:
                        state = 20;
                        b4xpages._mainpage(ba)._msgtitel
                                .setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][79]));
                        Common.WaitFor("complete", ba, this,
                                parent.dialog._showcustom(b4xpages._mainpage(ba)._dialogview,
                                        language._texttable[var_._sprachindex][74], "", ""));
                        this.state = 35;
                        return;
                    case 20:
                        state = 33;
                        // With 80/20 on, the setpoint must be present and non-zero, and the lower
                        // limit is then made to match it.
                        if (parent._tgb8020._getvalue()) {
                            state = 22;
                        }
                        break;
                    case 22:
                        state = 23;
                        break;
                    case 23:
                        state = 32;
                        if (parent._txtsollwert._gettext().equals("") || parent.setpoint == 0) {
                            state = 25;
                        } else {
                            state = 27;
                        }
                        break;
                    case 25:
                        state = 32;
                        b4xpages._mainpage(ba)._msgtitel
                                .setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][76]));
                        Common.WaitFor("complete", ba, this,
                                parent.dialog._showcustom(b4xpages._mainpage(ba)._dialogview,
                                        language._texttable[var_._sprachindex][74], "", ""));
                        this.state = 36;
                        return;
                    case 27:
                        state = 28;
                        break;
                    case 28:
                        state = 31;
                        // With 80/20 active the lower limit must be 80 % of the setpoint
                        if (parent.minLimit != parent.setpoint * 80 / 100d) {
                            state = 30;
                        }
                        break;
                    case 30:
                        state = 31;
                        _oldminlimit = parent._txtminlimit._gettext();
                        // Example: setpoint 50 gives 50*80 = 4000, then 4000/100 = 40, so the
                        // field gets the text of 40 and minLimit is re-read from that text; the
                        // message quotes the old and new texts.
                        parent._txtminlimit._settext(BA.NumberToString(parent.setpoint * 80 / 100d));
                        parent.minLimit = Double.parseDouble(parent._txtminlimit._gettext());
                        b4xpages._mainpage(ba)._msgtitel
                                .setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][78] + _oldminlimit
                                        + " " + language._texttable[var_._sprachindex][77] + " "
                                        + parent._txtminlimit._gettext()));
                        Common.WaitFor("complete", ba, this,
                                parent.dialog._showcustom(b4xpages._mainpage(ba)._dialogview,
                                        language._texttable[var_._sprachindex][74], "", ""));
                        // Resumes in state 37, which carries on to the save.
                        this.state = 37;
                        return;
                    case 31:
                        state = 32;
                        break;
                    case 32:
                        state = 33;
                        break;
                    case 33:
                        state = -1;
                        // Save step: the numbers and the switch state go to var_, where other
                        // pages and the next appear read them.
                        var_._dbl_max_limit = parent.maxLimit;
                        var_._dbl_min_limit = parent.minLimit;
                        var_._dbl_sollwert = parent.setpoint;
                        var_._r8020aktiv = parent._tgb8020._getvalue();
                        // the texts PLimit shows when it opens again
                        var_._min_limit = parent._txtminlimit._gettext();
                        var_._max_limit = parent._txtmaxlimit._gettext();
                        var_._sollwert = parent._txtsollwert._gettext();
                        // Writes Limits.txt in the device folder as min, max, setpoint and the
                        // switch state, joined by semicolons in that order.
                        File.WriteString(var_._geraeteordner, "Limits.txt",
                                BA.NumberToString(parent.minLimit) + ";" + BA.NumberToString(parent.maxLimit) + ";"
                                        + BA.NumberToString(parent.setpoint) + ";"
                                        + BA.ObjectToString(parent._tgb8020._getvalue()));
                        // Closes the page and shows MainPage; state is already -1, so the loop
                        // then exits.
                        parent._btnclose_click();
                        break;
                    // After the order message, both limit fields are set to "0" and resume
                    // returns, so nothing is saved on this run.
                    case 34:
                        state = 16;
                        _result = (int) result[0];
                        parent._txtmaxlimit._settext("0");
                        parent._txtminlimit._settext("0");
                        return;
                    // After the range message, resume returns without saving.
                    case 35:
                        state = 20;
                        _result = (int) result[0];
                        return;
                    // After the missing-setpoint message, resume returns without saving.
                    case 36:
                        state = 32;
                        _result = (int) result[0];
                        return;
                    // Unlike the other resume states this one breaks, so the loop runs on through
                    // 31 and 32 to the save in 33.
                    case 37:
                        state = 31;
                        _result = (int) result[0];
                        break;
                }
            }
        }
    }
}
