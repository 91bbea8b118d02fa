// Stand-in for anywheresoftware.b4a.objects.BleManager2 (B4A's BLE2 library): a simulated Bluetooth LE
// gauge. The devices, their characteristics and their answers come from a device file; events are posted
// to the main Looper through the BA given to Initialize.
//
// Settings (system properties):
//   belmetix.devices   = path of the device file (absent: no device is found)
//   belmetix.bluetooth = off  -> getState() is STATE_POWERED_OFF (scan finds nothing)
//
// Device file: plain text, one entry a line; blank lines and lines starting with # are ignored.
//   device <name> <id> <rssi>        starts a device: name (may hold spaces), address (e.g. AA:BB:CC:DD:EE:FF), rssi
//   service <uuid>                   the value/reply/measure lines after it belong to this service of the device
//   value <characteristic> <v>       a value of the characteristic; several lines make a list, delivered one per
//                                    read (ReadData/ReadData2); the last value stays and is read again
//   reply <characteristic> <command> => <v> [=> <v> ...]
//                                    writing <command> (WriteData, to any characteristic of the device) makes the
//                                    values <v> the characteristic's list (one per read, the last one stays).
//                                    A command ending in * matches every written text that starts with the rest.
//                                    Several reply lines for one command answer the writes in turn (the last repeats).
//   measure <characteristic> <v>     a reading the gauge sends as a notification (DataAvailable of that one
//                                    characteristic), in file order, one each time BleManager2.measure() is called
// A value <v> is text sent as UTF-8 with the escapes \n \r \t \\ and \xHH (one byte), or hex:<hex digits> for
// raw bytes. Leading and trailing blanks of a value are dropped (write \x20 to keep one).
// Service and characteristic uuids are matched ignoring case; commands are matched exactly.
//
// Events (prefix given to Initialize): StateChanged(int) after Initialize; DeviceFound(name, id, Map adv, double rssi)
// per device on Scan2; Connected(List service uuids) or Disconnected on Connect; Disconnected on Disconnect;
// DataAvailable(String service, Map characteristic -> byte[]) per read and per measure(); WriteComplete(String
// characteristic, int status 0) per write; MtuChanged(true, mtu) on RequestMtu.
// Test hooks: BleManager2.written (every text written, in order), BleManager2.last (the last initialised
// manager), BleManager2.measure().
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

public class BleManager2 {
    public static final int STATE_POWERED_OFF = 10;
    public static final int STATE_POWERED_ON = 12;
    public static final int STATE_UNSUPPORTED = 0;

    /** Every text written to a device, in order (for tests). */
    public static final java.util.List<String> written = new ArrayList<String>();
    /** The manager initialised last (for tests and BleManager2.measure()). */
    public static BleManager2 last;

    private static class Reply {
        String command, service, characteristic;
        java.util.List<byte[]> values = new ArrayList<byte[]>();
        boolean used;
    }

    private static class Device {
        String name, id;
        double rssi;
        // service -> (characteristic -> values still to read; the last one stays)
        LinkedHashMap<String, LinkedHashMap<String, ArrayList<byte[]>>> services = new LinkedHashMap<String, LinkedHashMap<String, ArrayList<byte[]>>>();
        ArrayList<Reply> replies = new ArrayList<Reply>();
        ArrayList<String[]> measures = new ArrayList<String[]>(); // {service, characteristic}
        ArrayList<byte[]> measureValues = new ArrayList<byte[]>();
    }

    private BA ba;
    private String eventName;
    private final ArrayList<Device> devices = new ArrayList<Device>();
    private Device connected;
    private final HashSet<String> notifying = new HashSet<String>();

    public void Initialize(BA ba, String eventName) throws Exception {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
        devices.clear();
        connected = null;
        String path = System.getProperty("belmetix.devices");
        if (path != null && path.length() > 0) load(path);
        last = this;
        ba.raiseEventFromUI(this, this.eventName + "_statechanged", getState());
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public int getState() {
        return "off".equalsIgnoreCase(System.getProperty("belmetix.bluetooth")) ? STATE_POWERED_OFF : STATE_POWERED_ON;
    }

    /**
     * serviceFilter and allowDuplicates are ignored: every device in the file is reported once per
     * call, unlike BLE2, which reports only devices advertising a listed service.
     */
    public void Scan2(List serviceFilter, boolean allowDuplicates) {
        if (getState() != STATE_POWERED_ON) return;
        for (Device d : devices) {
            Map adv = new Map();
            adv.Initialize();
            ba.raiseEventFromUI(this, eventName + "_devicefound", d.name, d.id, adv, d.rssi);
        }
    }

    public void StopScan() {
    }

    public void Connect(String macAddress) {
        connected = null;
        for (Device d : devices)
            if (d.id.equalsIgnoreCase(macAddress) && getState() == STATE_POWERED_ON) connected = d;
        if (connected == null) {
            ba.raiseEventFromUI(this, eventName + "_disconnected");
            return;
        }
        List services = new List();
        services.Initialize();
        for (String s : connected.services.keySet()) services.Add(s);
        ba.raiseEventFromUI(this, eventName + "_connected", services);
    }

    public void Disconnect() {
        if (connected == null) return;
        connected = null;
        ba.raiseEventFromUI(this, eventName + "_disconnected");
    }

    /**
     * Always reports success with the mtu asked for, unlike BLE2, which reports the mtu the device
     * agreed to.
     */
    public void RequestMtu(int mtu) {
        if (connected != null) ba.raiseEventFromUI(this, eventName + "_mtuchanged", true, mtu);
    }

    /** Reads every characteristic of the service: one DataAvailable with all of them. */
    public void ReadData(String service) {
        LinkedHashMap<String, ArrayList<byte[]>> chars = connected == null ? null : find(connected.services, service);
        if (chars == null) return;
        Map m = new Map();
        m.Initialize();
        for (java.util.Map.Entry<String, ArrayList<byte[]>> e : chars.entrySet()) m.Put(e.getKey(), next(e.getValue()));
        ba.raiseEventFromUI(this, eventName + "_dataavailable", keyOf(connected.services, service), m);
    }

    public void ReadData2(String service, String characteristic) {
        LinkedHashMap<String, ArrayList<byte[]>> chars = connected == null ? null : find(connected.services, service);
        ArrayList<byte[]> values = chars == null ? null : find(chars, characteristic);
        if (values == null) return;
        Map m = new Map();
        m.Initialize();
        m.Put(keyOf(chars, characteristic), next(values));
        ba.raiseEventFromUI(this, eventName + "_dataavailable", keyOf(connected.services, service), m);
    }

    /**
     * Replies match on the written text alone, whatever service or characteristic is given.
     * WriteComplete always has status 0, unlike BLE2, which reports a failed write with another
     * status.
     */
    public void WriteData(String service, String characteristic, byte[] data) {
        if (connected == null) return;
        String text = new String(data, StandardCharsets.UTF_8);
        written.add(text);
        Common.LogImpl("BLE", "written: " + text, 0);
        Reply chosen = null;
        for (Reply r : connected.replies) { // the first unused matching reply, else the last matching one
            boolean match = r.command.endsWith("*") ? text.startsWith(r.command.substring(0, r.command.length() - 1)) : text.equals(r.command);
            if (!match) continue;
            chosen = r;
            if (!r.used) break;
        }
        if (chosen != null) {
            chosen.used = true;
            ArrayList<byte[]> values = find(find(connected.services, chosen.service), chosen.characteristic);
            values.clear();
            values.addAll(chosen.values);
        }
        ba.raiseEventFromUI(this, eventName + "_writecomplete", characteristic, 0);
    }

    /** Notifications of a characteristic on or off: the gauge sends readings only while they are on. */
    public void SetNotify(String service, String characteristic, boolean notify) {
        if (notify) notifying.add(characteristic.toLowerCase()); else notifying.remove(characteristic.toLowerCase());
    }

    /** Test hook: the connected gauge of the last manager sends its next reading; false when there is none. */
    public static boolean measure() {
        BleManager2 b = last;
        if (b == null || b.connected == null || b.connected.measures.isEmpty()) return false;
        if (!b.notifying.contains(b.connected.measures.get(0)[1].toLowerCase())) return false;
        String[] sc = b.connected.measures.remove(0);
        Map m = new Map();
        m.Initialize();
        m.Put(sc[1], b.connected.measureValues.remove(0));
        b.ba.raiseEventFromUI(b, b.eventName + "_dataavailable", sc[0], m);
        return true;
    }

    private static byte[] next(ArrayList<byte[]> values) {
        if (values.isEmpty()) return new byte[0];
        return values.size() > 1 ? values.remove(0) : values.get(0);
    }

    private static <T> T find(LinkedHashMap<String, T> map, String key) {
        String k = keyOf(map, key);
        return k == null ? null : map.get(k);
    }

    private static String keyOf(LinkedHashMap<String, ?> map, String key) {
        for (String k : map.keySet()) if (k.equalsIgnoreCase(key)) return k;
        return null;
    }

    private static ArrayList<byte[]> characteristic(Device d, String service, String ch) {
        if (d == null || service == null) throw new RuntimeException("device file: '" + ch + "' needs a device and a service line before it");
        LinkedHashMap<String, ArrayList<byte[]>> chars = find(d.services, service);
        ArrayList<byte[]> values = find(chars, ch);
        if (values == null) chars.put(ch, values = new ArrayList<byte[]>());
        return values;
    }

    private void load(String path) throws Exception {
        Device d = null;
        String service = null;
        int lineNo = 0;
        for (String raw : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            lineNo++;
            String line = raw.trim();
            if (line.length() == 0 || line.startsWith("#")) continue;
            String[] t = line.split("\\s+", 3);
            String rest = t.length > 2 ? t[2] : "";
            if (t[0].equals("device")) {
                String args = line.substring(6).trim();
                String[] words = args.split("\\s+");
                if (words.length < 3) throw new RuntimeException(path + ":" + lineNo + ": device <name> <id> <rssi>");
                d = new Device();
                d.id = words[words.length - 2];
                d.rssi = Double.parseDouble(words[words.length - 1]);
                d.name = args.substring(0, args.lastIndexOf(d.id)).trim();
                devices.add(d);
                service = null;
            } else if (t[0].equals("service") && d != null && t.length > 1) {
                service = keyOf(d.services, t[1]);
                if (service == null) d.services.put(service = t[1], new LinkedHashMap<String, ArrayList<byte[]>>());
            } else if (t[0].equals("value") && t.length > 1) {
                characteristic(d, service, t[1]).add(bytes(rest));
            } else if (t[0].equals("measure") && t.length > 1) {
                characteristic(d, service, t[1]);
                d.measures.add(new String[]{service, keyOf(find(d.services, service), t[1])});
                d.measureValues.add(bytes(rest));
            } else if (t[0].equals("reply") && t.length > 1 && rest.contains("=>")) {
                characteristic(d, service, t[1]);
                String[] parts = rest.split("=>", -1);
                Reply r = new Reply();
                r.command = parts[0].trim();
                r.service = service;
                r.characteristic = t[1];
                for (int i = 1; i < parts.length; i++) r.values.add(bytes(parts[i]));
                d.replies.add(r);
            } else {
                throw new RuntimeException(path + ":" + lineNo + ": cannot read '" + line + "'");
            }
        }
    }

    /** A value of the device file: hex:<digits>, or text with \n \r \t \\ \xHH. */
    private static byte[] bytes(String v) {
        v = v.trim();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (v.startsWith("hex:")) {
            String h = v.substring(4).replaceAll("\\s", "");
            for (int i = 0; i + 1 < h.length(); i += 2) out.write(Integer.parseInt(h.substring(i, i + 2), 16));
            return out.toByteArray();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c != '\\' || i + 1 >= v.length()) {
                sb.append(c);
                continue;
            }
            char e = v.charAt(++i);
            if (e == 'x' && i + 2 < v.length()) {
                byte[] s = sb.toString().getBytes(StandardCharsets.UTF_8);
                out.write(s, 0, s.length);
                sb.setLength(0);
                out.write(Integer.parseInt(v.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                sb.append(e == 'n' ? '\n' : e == 'r' ? '\r' : e == 't' ? '\t' : e);
            }
        }
        byte[] s = sb.toString().getBytes(StandardCharsets.UTF_8);
        out.write(s, 0, s.length);
        return out.toByteArray();
    }
}
