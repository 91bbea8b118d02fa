// Stand-in for the XUI Views library's class "B4XDialog" (compiled by B4A into the app package).
// ShowCustom puts the content and real buttons (one per non-empty text) on a panel over the parent
// and returns a ResumableSubWrapper that completes with XUI.DialogResponse_Positive (-1), _Negative (-2)
// or _Cancel (-3) when that button is tapped. _visible is the dialog shown now (null when none), so a
// run or test can find it; _base is its panel and _getbutton(response) its buttons. Colours:
// _backgroundcolor (panel), _buttonscolor (buttons).
package belmetix.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.HashMap;

public class b4xdialog {
    public static b4xdialog _visible;
    public B4XViewWrapper _base;
    public int _backgroundcolor = 0xFF555555;
    public int _buttonscolor = 0xFF555555;
    /** Colour of the title bar; the app shows no title, so no title bar is drawn. */
    public int _titlebarcolor;
    private BA ba;
    private ViewGroup parent;
    private View content;
    private Common.ResumableSubWrapper pending;
    private final HashMap<Integer, Button> buttons = new HashMap<>();

    public String _initialize(BA ba, B4XViewWrapper parent) {
        this.ba = ba;
        this.parent = (ViewGroup) parent.getObject();
        return "";
    }

    public Common.ResumableSubWrapper _showcustom(B4XViewWrapper content, String yes, String no, String cancel) throws Exception {
        if (pending != null)
            close(B4XViewWrapper.XUI.DialogResponse_Cancel);
        this.content = (View) content.getObject();
        int w = content.getWidth(), h = content.getHeight(), bar = Common.DipToCurrent(50);
        B4XViewWrapper p = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent);
        _base = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _base.setColor(_backgroundcolor);
        b4xpagesmanager.place(parent, (View) _base.getObject(), Math.max(0, (p.getWidth() - w) / 2),
                Math.max(0, (p.getHeight() - h - bar) / 2), w, h + bar);
        if (this.content.getParent() != null)
            ((ViewGroup) this.content.getParent()).removeView(this.content);
        b4xpagesmanager.place((ViewGroup) _base.getObject(), this.content, 0, 0, w, h);
        this.content.setVisibility(View.VISIBLE);
        String[] texts = {yes, no, cancel};
        int[] responses = {B4XViewWrapper.XUI.DialogResponse_Positive, B4XViewWrapper.XUI.DialogResponse_Negative,
                B4XViewWrapper.XUI.DialogResponse_Cancel};
        int bw = Math.min(Common.DipToCurrent(100), w / 3), right = w;
        buttons.clear();
        for (int i = 0; i < 3; i++) {
            if (texts[i] == null || texts[i].length() == 0)
                continue;
            final int response = responses[i];
            Button b = new Button(ba.context);
            b.setText(texts[i]);
            b.setBackgroundColor(_buttonscolor);
            // Button text is always white in this stub; the real B4XDialog takes it from
            // ButtonsTextColor.
            b.setTextColor(0xFFFFFFFF);
            b.setOnClickListener(v -> {
                try {
                    close(response);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            right -= bw;
            b4xpagesmanager.place((ViewGroup) _base.getObject(), b, right, h + Common.DipToCurrent(5), bw, bar - Common.DipToCurrent(10));
            buttons.put(response, b);
        }
        ((View) _base.getObject()).bringToFront();
        BA.ResumableSub waiting = new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) { } // completed by a tap on a button
        };
        pending = AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), waiting);
        _visible = this;
        return pending;
    }

    /** The button of that response (not initialized when the dialog has no such button). */
    public B4XViewWrapper _getbutton(int response) {
        B4XViewWrapper v = new B4XViewWrapper();
        if (buttons.containsKey(response))
            v.setObject(buttons.get(response));
        return v;
    }

    /** Closes the dialog shown with that response (what a tap on its button does). */
    private boolean close(int response) throws Exception {
        if (pending == null)
            return false;
        ((ViewGroup) _base.getObject()).removeView(content);
        parent.removeView((View) _base.getObject());
        Common.ResumableSubWrapper rs = pending;
        pending = null;
        buttons.clear();
        if (_visible == this)
            _visible = null;
        Common.ReturnFromResumableSub(rs, response);
        return true;
    }
}
