// Stand-in for the B4X library class "ASColorSlider" (compiled by B4A into the app package; designer
// custom view): a hue slider (SeekBar 0..359) in the base panel; each change of the slider raises
// <event>_ColorChanged(int color) with the opaque colour of that hue.
package belmetix.app;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class ascolorslider {
    private BA ba;
    private String eventName;

    public String _initialize(BA ba, Object callback, String eventname) {
        this.ba = ba;
        eventName = eventname;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        SeekBar bar = new SeekBar(ba.context);
        bar.setMax(359);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int hue, boolean fromUser) {
                ba.raiseEvent(s, eventName + "_ColorChanged", Color.HSVToColor(new float[]{hue, 1f, 1f}));
            }
            public void onStartTrackingTouch(SeekBar s) { }
            public void onStopTrackingTouch(SeekBar s) { }
        });
        b4xpagesmanager.place((ViewGroup) base, bar, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return "";
    }
}
