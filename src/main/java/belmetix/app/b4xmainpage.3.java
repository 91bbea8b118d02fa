package belmetix.app;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public int _valueindex = 0;
    public var_._steuerleiste _controlbar = null;

    // Stores one received data line in the measurement tables of the current table index.
    public String _fillmeasurement() throws Exception {
        var_._valuecount[var_._tableindex] = var_._valuecount[var_._tableindex]
                + 1;
        var_._lastaction = "FILL";
        if (var_._connectionmode.equals("Online")) {
            var_._onlinecounter++;
            _valueindex = var_._valuecount[0];
            var_._numbers[var_._tableindex][_valueindex] = var_._onlinecounter;
        } else {
            var_._offlinecounter++;
            _valueindex = var_._offlinecounter;
            var_._numbers[var_._tableindex][_valueindex] = Double.parseDouble(var_._dataline.substring(0,
                    4));
        }
        if (Common.IsNumber(var_._dataline.substring(6, 16).trim())) {
            Common.LogImpl("11441815", var_._dataline.substring(6, 16).trim(), 0);
            double parseDouble = Double.parseDouble(var_._dataline.substring(6, 16).trim());
            var_._values[var_._tableindex][_valueindex] = parseDouble;
        }
        if (_controlbar.Speicher.equals("5")) {
            var_._units[var_._tableindex][_valueindex] = var_._lastunit;
        } else {
            var_._units[var_._tableindex][_valueindex] = var_._dataline.substring(17,
                    21).trim();
            var_._units[var_._tableindex][_valueindex] = subs._normalizeunit(ba,
                    var_._units[var_._tableindex][_valueindex]);
        }
        var_._lastunit = var_._units[var_._tableindex][_valueindex];
        subs._formatvalue(ba, var_._lastunit,
                var_._values[var_._tableindex][_valueindex]);
        var_._values[var_._tableindex][_valueindex] = var_._convertedvalue;
        var_._statuscodes[var_._tableindex][_valueindex] = var_._dataline.substring(22,
                25);
        if (!var_._statuscodes[var_._tableindex][_valueindex]
                .contains("DFE")) {
            subs._parsedatetime(ba, var_._dataline.substring(26, 45));
            var_._timestamps[var_._tableindex][_valueindex] = var_._parsedticks;
            DateTime.setDateFormat(DateTime.getDeviceDefaultDateFormat());
            DateTime.setTimeFormat(DateTime.getDeviceDefaultTimeFormat());
            String[] ss = var_._timestrings[var_._tableindex];
            int i = _valueindex;
            ss[i] = DateTime.Time(var_._timestamps[var_._tableindex][_valueindex]);
            String[] ss1 = var_._datestrings[var_._tableindex];
            int i1 = _valueindex;
            ss1[i1] = DateTime.Date(var_._timestamps[var_._tableindex][_valueindex]);
        }
        var_._lastvalue = var_._values[var_._tableindex][_valueindex];
        var_._laststatus = var_._statuscodes[var_._tableindex][_valueindex];
        Common.LogImpl("11441847",
                "MDFill"
                + BA.NumberToString(var_._numbers[var_._tableindex][_valueindex]),
                0);
        if (var_._connectionmode.equals("Online")) {
            subs._evaluate_limit(ba);
            var_._txtonline = subs._formatvalue(ba, var_._lastunit,
                    var_._values[var_._tableindex][_valueindex])
                    + " "
                    + var_._units[var_._tableindex][_valueindex]
                    + " "
                    + var_._statuscodes[var_._tableindex][_valueindex];
        }
        return "";
    }
}
