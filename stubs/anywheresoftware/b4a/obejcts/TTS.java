// Stand-in for anywheresoftware.b4a.obejcts.TTS (B4A's text-to-speech library; the package is spelt as the
// app imports it). There is no speech engine: it records and logs what it is asked to say.
// Test hook: TTS.spoken holds every text given to Speak, in order.
package anywheresoftware.b4a.obejcts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;
import java.util.List;

public class TTS {
    /** Every text given to Speak, in order (for tests). */
    public static final List<String> spoken = new ArrayList<String>();

    private BA ba;
    private String language = "";

    /** Raises eventName_Ready(true), posted, as the engine does once it is ready. */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        ba.raiseEventFromUI(this, eventName.toLowerCase() + "_ready", true);
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    /**
     * Always true here; B4A's TTS gives false for a language it cannot speak.
     */
    public boolean SetLanguage(String language, String country) {
        this.language = language + (country == null || country.length() == 0 ? "" : "_" + country);
        return true;
    }

    public void Speak(String text, boolean clearQueue) {
        spoken.add(text);
        Common.LogImpl("TTS", "speak (" + language + "): " + text, 0);
    }

    public void Stop() {
    }
}
