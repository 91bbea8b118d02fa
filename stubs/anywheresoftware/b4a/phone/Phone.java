// Stand-in for anywheresoftware.b4a.phone.Phone (B4A's Phone library); only its ContentChooser, the system's
// file picker, is used. The "picked" file is named by the system property belmetix.chooser.file.
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;

import java.io.File;

public class Phone {

    /** The system's content picker: Show raises eventName_Result(success, dir, fileName), posted. */
    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase();
        }

        /** Returns the file named by belmetix.chooser.file (dir and name), or success=false when none is set. */
        public void Show(BA ba, String mimeType, String title) {
            String path = System.getProperty("belmetix.chooser.file");
            if (path == null || path.length() == 0) {
                ba.raiseEventFromUI(this, eventName + "_result", false, "", "");
                return;
            }
            File f = new File(path).getAbsoluteFile();
            ba.raiseEventFromUI(this, eventName + "_result", true, f.getParent(), f.getName());
        }
    }
}
