// Stand-in for anywheresoftware.b4a.objects.LabelWrapper, B4A's Label (an android TextView); the layout loader hands
// one to custom views' DesignerCreateView with the designer text and font, and designer scripts set its text size.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LabelWrapper extends ViewWrapper<TextView> implements LayoutBuilder.DesignerTextSizeMethod {
    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }
}
