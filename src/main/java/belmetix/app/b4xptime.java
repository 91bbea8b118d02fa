/*
 * Lets the user set the gauge's clock to the phone's time, or leave without changing it. On
 * creation the page loads the "time" layout and styles its set and cancel buttons. Each appear
 * sets their captions from the text table and clears the message label. Cancel closes the page at
 * once. Set runs a resumable sub that builds a "$slt?…!" command from the current time into
 * var_._befehlsbytes, calls the main page's _writetime, shows a message, waits one second and then
 * closes the page. Every close, whichever way it happens, passes through _b4xpage_disappear.
 */
package belmetix.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

// Page "PTime": the gauge's clock beside the phone's (filled by the main page's TimeSet), set or cancel
public class b4xptime extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances, filled once by the first instance's loadHtSubs.
     */
    private static HashMap<String, Method> htSubs;
    public B4XViewWrapper _tpnltime = null;
    public B4XViewWrapper _datetext = null;
    public B4XViewWrapper _dateabbruch = null;
    public B4XViewWrapper _paneldate = null;
    public B4XViewWrapper _dateset = null;
    public B4XViewWrapper _labeldatet = null;
    public B4XViewWrapper _lbldate = null;
    public B4XViewWrapper _lblaktdatet = null;
    public B4XViewWrapper _lblaktdate = null;
    /**
     * Message label for the set action, emptied on each appear so an old message does not show
     * again.
     */
    public B4XViewWrapper _lbltoast = null;

    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "belmetix.app.b4xptime");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xptime.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _b4xpage_created(B4XViewWrapper wrapper) throws Exception {
        wrapper.LoadLayout("time", ba);
        _dateset.SetColorAndBorder(var_._buttoncolor, Common.DipToCurrent(3), Common.Colors.White, Common.DipToCurrent(15));
        _dateabbruch.SetColorAndBorder(var_._buttoncolor, Common.DipToCurrent(3), Common.Colors.White, Common.DipToCurrent(15));
        return "";
    }

    public String _b4xpage_appear() throws Exception {
        _dateset.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][98]));
        _dateabbruch.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][57]));
        // Without this, reopening the page would still show the message from the last set.
        _lbltoast.setText(BA.ObjectToCharSequence(""));
        return "";
    }

    // leaving the page (set, cancel or back key) lets the main page's TimeSet go on
    public String _b4xpage_disappear() throws Exception {
        var_._seitegeschlossen = true;
        return "";
    }

    public String _class_globals() throws Exception {
        _tpnltime = new B4XViewWrapper();
        _datetext = new B4XViewWrapper();
        _dateabbruch = new B4XViewWrapper();
        _paneldate = new B4XViewWrapper();
        _dateset = new B4XViewWrapper();
        _labeldatet = new B4XViewWrapper();
        _lbldate = new B4XViewWrapper();
        _lblaktdatet = new B4XViewWrapper();
        _lblaktdate = new B4XViewWrapper();
        _lbltoast = new B4XViewWrapper();
        return "";
    }

    public String _dateabbruch_click() throws Exception {
        b4xpages._closepage(ba, this);
        return "";
    }

    /**
     * Returns void because the work is resumable: the call comes back to the click handler at the
     * first Sleep, and the rest runs later.
     */
    public void _dateset_click() throws Exception {
        // Runs state 0 right away, up to the Sleep.
        new ResumableSub_dateset_click(this).resume(ba, null);
    }

    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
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

    /**
     * State machine: state 0 sends the command and sleeps, state 2 closes the page, and -1 ends
     * the loop.
     */
    public static class ResumableSub_dateset_click extends BA.ResumableSub {
        b4xptime parent;
        /**
         * Kept as fields, not locals, so the values survive across the Sleep.
         */
        String _timestamp = "";
        long _now = 0L;

        public ResumableSub_dateset_click(b4xptime parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        // the set-time command has the form of the gauge's "$glt?<payload>!" answer
                        // (payload yyyyMMddHHmmss), with "$slt" for "set"
                        _now = DateTime.getNow();
                        // DateTime formats are global, so they are switched to compact digits only
                        // for the next line. Date gives 8 digits and Time gives 6, so _timestamp
                        // has 14 and the command has 20 characters: 5 for "$slt?", then 14, then
                        // "!".
                        DateTime.setDateFormat("yyyyMMdd");
                        DateTime.setTimeFormat("HHmmss");
                        _timestamp = DateTime.Date(_now) + DateTime.Time(_now);
                        // Restores the device formats so that later date and time output elsewhere
                        // is not left in the compact form.
                        DateTime.setDateFormat(DateTime.getDeviceDefaultDateFormat());
                        DateTime.setTimeFormat(DateTime.getDeviceDefaultTimeFormat());
                        // All characters are ASCII, so the UTF8 bytes number the same as the
                        // characters, 20.
                        var_._befehlsbytes = ("$slt?" + _timestamp + "!").getBytes("UTF8");
                        // _writetime is called without arguments; the command it can use is the
                        // one placed in var_._befehlsbytes just above, so that assignment must
                        // come first.
                        b4xpages._mainpage(ba)._writetime();
                        parent._lbltoast.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][91]));
                        // Sleep returns immediately and schedules this object to resume after
                        // about 1000 ms, which keeps the message visible before the page closes.
                        Common.Sleep(ba, this, 1000);
                        // The state is set before returning, so the scheduled resume continues at
                        // case 2.
                        this.state = 2;
                        return;
                    case 2:
                        this.state = -1;
                        // Closing the page leads to _b4xpage_disappear, which sets
                        // var_._seitegeschlossen.
                        b4xpages._closepage(ba, parent);
                        // The loop runs again with state -1 and returns.
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
