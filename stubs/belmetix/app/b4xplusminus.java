// Stand-in for the XUI Views library's class "B4XPlusMinus" (compiled by B4A into the app package;
// designer custom view): "-" button, value label, "+" button in the base panel. A tap moves the value
// by the step within the range (_setnumericrange) and raises <event>_ValueChanged(Object value);
// _setselectedvalue shows a value without the event.
package belmetix.app;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xplusminus {
    private BA ba;
    private String eventName;
    private TextView label;
    private int value, start = 0, end = 100, step = 1;

    public String _initialize(BA ba, Object callback, String eventname) {
        this.ba = ba;
        eventName = eventname;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        B4XViewWrapper b = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        int w = b.getWidth() / 3, h = b.getHeight();
        Button minus = new Button(ba.context), plus = new Button(ba.context);
        minus.setText("-");
        plus.setText("+");
        minus.setOnClickListener(v -> change(-step));
        plus.setOnClickListener(v -> change(step));
        label = new TextView(ba.context);
        label.setGravity(Gravity.CENTER);
        b4xpagesmanager.place((ViewGroup) base, minus, 0, 0, w, h);
        b4xpagesmanager.place((ViewGroup) base, label, w, 0, w, h);
        b4xpagesmanager.place((ViewGroup) base, plus, 2 * w, 0, w, h);
        return "";
    }

    private void change(int delta) {
        int v = Math.max(start, Math.min(end, value + delta));
        if (v == value)
            return;
        _setselectedvalue(v);
        ba.raiseEvent(label, eventName + "_ValueChanged", value);
    }

    /** The value (a number; shown rounded to an int). */
    public void _setselectedvalue(Object v) {
        // This stub rounds to an int and keeps an int range; the real B4XPlusMinus also takes
        // fractional ranges and steps.
        value = (int) Math.round(((Number) v).doubleValue());
        label.setText(String.valueOf(value));
    }

    public void _setnumericrange(int start, int end, int step) {
        this.start = start;
        this.end = end;
        this.step = step;
    }
}
