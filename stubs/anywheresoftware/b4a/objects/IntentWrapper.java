// Stand-in for anywheresoftware.b4a.objects.IntentWrapper, B4A's Intent object (wraps android.content.Intent).
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        setObject(uri == null || uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }

    public void AddCategory(String category) {
        getObject().addCategory(category);
    }

    public void PutExtra(String name, Object value) {
        // Only a String value works here: any other type fails this cast, unlike B4A's PutExtra,
        // which also takes non-text values.
        getObject().putExtra(name, (String) value); // the app puts a text
    }

    public void SetType(String type) {
        getObject().setType(type);
    }
}
