package belmetix.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.BA;

// The app's only Activity, as B4A generates it for a B4XPages project: runs the code modules'
// Process_Globals, loads the texts and hands the screen to the B4XPages manager.
public class main extends android.app.Activity {
public static main mostCurrent;
public static BA processBA;
private static boolean processGlobalsRun = false;
public b4xpagesmanager _pagesmanager = null;

public static Class<?> getObject() {
return main.class;
}

public static void initializeProcessGlobals() {
// Process_Globals runs once per process, even when the Activity is created again. An exception
// here stops start-up.
if (main.processGlobalsRun == false) {
main.processGlobalsRun = true;
try {
var_._process_globals();
language._process_globals();
subs._process_globals();
charts._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
requestWindowFeature(android.view.Window.FEATURE_NO_TITLE); // the pages draw their own header
mostCurrent = this;
processBA = new BA(this, this, "belmetix.app.main");
initializeProcessGlobals();
try {
language._load_text(processBA);
_pagesmanager = new b4xpagesmanager();
_pagesmanager._initialize(processBA, this);
} catch (Exception e) {
throw new RuntimeException(e);
}
}

// Activity_KeyPress: the back key closes the page on top; on the main page it leaves the app
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
if (keyCode == KeyEvent.KEYCODE_BACK) {
try {
// The top page is closed by its title. "MainPage" is left to the default handling, which leaves
// the app.
String _title = b4xpages._getmanager(processBA)._gettoppage().Title;
if (!_title.equals("MainPage")) {
b4xpages._closepage(processBA, b4xpages._getpage(processBA, _title));
return true;
}
} catch (Exception e) {
throw new RuntimeException(e);
}
}
return super.onKeyDown(keyCode, event);
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
super.onActivityResult(requestCode, resultCode, data);
// Results are forwarded so that BA-based callers waiting for them get them.
BA.onActivityResult(requestCode, resultCode, data);
}
}
