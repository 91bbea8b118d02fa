// Stand-in for anywheresoftware.b4a.objects.ButtonWrapper, B4A's Button (an android Button).
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
    public void setText(CharSequence text) {
        getObject().setText(text);
    }
}
