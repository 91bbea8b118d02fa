// Stand-in for anywheresoftware.b4a.IOnActivityResult, B4A's callback for startActivityForResult.
package anywheresoftware.b4a;

import android.content.Intent;

public interface IOnActivityResult {
    void ResultArrived(int resultCode, Intent intent);
}
