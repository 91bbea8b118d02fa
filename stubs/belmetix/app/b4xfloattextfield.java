// Stand-in for the XUI Views library's class "B4XFloatTextField" (compiled by B4A into the app
// package; designer custom view): a one-line EditText (`_geteditview()`) in the base panel `_panel`,
// its hint `_labeltext` (the designer text) in `_activecolor` while focused (`_hasfocus`), else in
// `_inactivecolor`. Raises <event>_TextChanged(old, new) on every change of the text and
// <event>_EnterPressed when the user presses Enter.
package belmetix.app;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xfloattextfield {
    public B4XViewWrapper _panel;
    public String _labeltext = "";
    public int _activecolor = 0xFF000000;
    public int _inactivecolor = 0xFF808080;
    public boolean _hasfocus;
    private BA ba;
    private String eventName;
    private EditText edit;

    public String _initialize(BA ba, Object callback, String eventname) {
        this.ba = ba;
        eventName = eventname;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _panel = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
        edit = new EditText(ba.context);
        edit.setSingleLine(true);
        _labeltext = lbl.getText();
        edit.setHint(_labeltext);
        edit.setHintTextColor(_inactivecolor);
        // The hint stays inside the field in this stub; the real B4XFloatTextField moves it up to
        // a small label above the text.
        edit.setOnFocusChangeListener((v, focus) -> {
            _hasfocus = focus;
            edit.setHint(_labeltext);
            edit.setHintTextColor(focus ? _activecolor : _inactivecolor);
        });
        edit.setOnEditorActionListener((v, action, event) -> {
            ba.raiseEvent(edit, eventName + "_EnterPressed");
            return true;
        });
        edit.addTextChangedListener(new TextWatcher() {
            String old = "";
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { old = s.toString(); }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { ba.raiseEvent(edit, eventName + "_TextChanged", old, s.toString()); }
        });
        b4xpagesmanager.place((ViewGroup) base, edit, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return "";
    }

    public String _gettext() {
        return edit.getText().toString();
    }

    public String _settext(String text) {
        edit.setText(text);
        return "";
    }

    public B4XViewWrapper _geteditview() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), edit);
    }
}
