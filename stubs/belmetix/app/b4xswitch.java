// Stand-in for the XUI Views library's class "B4XSwitch" (compiled by B4A into the app package;
// designer custom view): an on/off switch in the base panel `_mbase`; a tap toggles it and raises
// <event>_ValueChanged(boolean value); _setvalue changes it without the event.
package belmetix.app;

import android.view.ViewGroup;
import android.widget.Switch;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xswitch {
    public B4XViewWrapper _mbase;
    private BA ba;
    private String eventName;
    private Switch sw;

    public String _initialize(BA ba, Object callback, String eventname) {
        this.ba = ba;
        eventName = eventname;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        // This stub uses a plain Android Switch; the real B4XSwitch draws its own animated switch.
        sw = new Switch(ba.context);
        sw.setOnClickListener(v -> ba.raiseEvent(v, eventName + "_ValueChanged", sw.isChecked()));
        b4xpagesmanager.place((ViewGroup) base, sw, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return "";
    }

    public boolean _getvalue() {
        return sw.isChecked();
    }

    public String _setvalue(boolean value) {
        sw.setChecked(value);
        return "";
    }
}
