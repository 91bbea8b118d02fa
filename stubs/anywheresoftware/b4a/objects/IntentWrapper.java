// Stand-in for anywheresoftware.b4a.objects.IntentWrapper, B4A's Intent object (wraps android.content.Intent).
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        setObject(uri == null || uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }

    public void AddCategory(String category) {
        getObject().addCategory(category);
    }

    public void PutExtra(String name, Object value) {
        if (value instanceof String) getObject().putExtra(name, (String) value);
        else if (value instanceof Integer) getObject().putExtra(name, (Integer) value);
        else if (value instanceof Boolean) getObject().putExtra(name, (Boolean) value);
        else getObject().putExtra(name, (Serializable) value);
    }

    public void SetType(String type) {
        getObject().setType(type);
    }
}
