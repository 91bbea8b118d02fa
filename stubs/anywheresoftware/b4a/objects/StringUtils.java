// Stand-in for anywheresoftware.b4a.objects.StringUtils, B4A's StringUtils library (CSV load/save).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.util.ArrayList;

public class StringUtils {
    /** Reads a CSV file: a List of String[] rows (quoted fields with doubled quotes allowed). */
    public List LoadCSV(String dir, String fileName, char separator) throws IOException {
        String text = File.ReadString(dir, fileName);
        ArrayList<Object> rows = new ArrayList<Object>();
        ArrayList<String> row = new ArrayList<String>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false, any = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted) {
                if (c == '"') {
                    if (i + 1 < text.length() && text.charAt(i + 1) == '"') {
                        field.append('"');
                        i++;
                    } else quoted = false;
                } else field.append(c);
            } else if (c == '"') {
                quoted = true;
                any = true;
            } else if (c == separator) {
                row.add(field.toString());
                field.setLength(0);
                any = true;
            } else if (c == '\n' || c == '\r') {
                if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') i++;
                if (any || field.length() > 0) {
                    row.add(field.toString());
                    rows.add(row.toArray(new String[0]));
                }
                row = new ArrayList<String>();
                field.setLength(0);
                any = false;
            } else {
                field.append(c);
                any = true;
            }
        }
        if (any || field.length() > 0) {
            row.add(field.toString());
            rows.add(row.toArray(new String[0]));
        }
        List l = new List();
        l.setObject(rows);
        return l;
    }

    /** Writes the headers (when initialized) and the String[] rows as CSV; fields quoted when needed. */
    public static void SaveCSV2(String dir, String fileName, char separator, List rows, List headers) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (headers != null && headers.IsInitialized()) appendRow(sb, headers.getObject().toArray(), separator);
        for (Object r : rows.getObject()) appendRow(sb, (Object[]) r, separator);
        File.WriteString(dir, fileName, sb.toString());
    }

    private static void appendRow(StringBuilder sb, Object[] fields, char separator) {
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) sb.append(separator);
            String s = BA.ObjectToString(fields[i]);
            if (s.indexOf(separator) >= 0 || s.indexOf('"') >= 0 || s.indexOf('\n') >= 0 || s.indexOf('\r') >= 0)
                s = "\"" + s.replace("\"", "\"\"") + "\"";
            sb.append(s);
        }
        sb.append('\n');
    }
}
