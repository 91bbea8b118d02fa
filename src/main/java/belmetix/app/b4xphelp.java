/*
 * Shows a help page with a single close button. On creation it loads the "help" layout and styles
 * the close button. Each time the page appears, the button caption is taken from the text table
 * row for var_._sprachindex. Clicking the button closes the page through b4xpages. Initialization
 * first runs class_globals, which creates the view wrappers that the layout then fills.
 */
package belmetix.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

// Page "PHelp": the help image of the page it was opened from (set by playout's bhelp_click)
public class b4xphelp extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so all instances share it: the first instance fills it through loadHtSubs, and later
     * ones pass it to the BA constructor.
     */
    private static HashMap<String, Method> htSubs;
    public B4XViewWrapper _tpnlhelp = null;
    public b4ximageview _imghelp = null;
    public B4XViewWrapper _helpclose = null;

    private void innerInitialize(BA ba) throws Exception {
        // The BA is created only on the first call, but class_globals runs on every call and
        // replaces the view wrappers.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "belmetix.app.b4xphelp");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", b4xphelp.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _b4xpage_created(B4XViewWrapper wrapper) throws Exception {
        wrapper.LoadLayout("help", ba);
        // Uses the button colour, a 3 dip white border and a 15 dip corner radius, the same look
        // as subs._applyhighlightstyle but without its text colour.
        _helpclose.SetColorAndBorder(var_._buttoncolor, Common.DipToCurrent(3), Common.Colors.White, Common.DipToCurrent(15));
        return "";
    }

    public String _b4xpage_appear() throws Exception {
        // The caption is set on every appear rather than once, so a language change made while the
        // page was hidden shows the next time it opens.
        _helpclose.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][74]));
        return "";
    }

    public String _class_globals() throws Exception {
        _tpnlhelp = new B4XViewWrapper();
        _imghelp = new b4ximageview();
        _helpclose = new B4XViewWrapper();
        return "";
    }

    public String _helpclose_click() throws Exception {
        b4xpages._closepage(ba, this);
        return "";
    }

    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Any other sub name returns SubNotFound.
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
}
