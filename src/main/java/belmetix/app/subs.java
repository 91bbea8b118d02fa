// The app's code module "subs":
// value text and conversions, limit evaluation, speech output, device-answer helpers and the view styles.
package belmetix.app;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class subs {
public static B4XViewWrapper.XUI _xui = null;

public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
return "";
}

// ---- device answers ----

// A characteristic value as text (B4A: BytesToString(b, 0, b.Length, "UTF8")).
public static String  _bytestotext(BA _ba,byte[] _b) throws Exception{
// Null gives "".
if (_b == null) { 
return "";};
return new String(_b,0,_b.length,"UTF8");
}

// The device-info entry "U:" as a byte value in decimal text (decimal, or hex as "0x1F" / "1Fh").
// What U stands for is not known; the value is kept as the device sent it.
public static String  _bytetodecimal(BA _ba,String _entry) throws Exception{
String _s = _entry.trim();
// Pure digits are read as decimal first, so "10" is 10, not 16. Digits too many for an int make
// parseInt throw.
if (_s.matches("[0-9]+")) { 
return BA.NumberToString(Integer.parseInt(_s));};
// Example: "0x1F", "1Fh" and also "1F" all give 31.
if (_s.matches("(0x|0X)?[0-9A-Fa-f]+[hH]?")) { 
_s = _s.replaceFirst("^(0x|0X)","").replaceFirst("[hH]$","");
return BA.NumberToString(Integer.parseInt(_s,16));
 };
// Any other text is returned trimmed, as it came.
return _s;
}

// $gcv answer: var_._batterieladung holds the battery charge in percent. Shows it with the battery
// glyph (FontAwesome) in the main page's batteryfa label and keeps the level in var_._batteriestand.
public static String  _showbattery(BA _ba) throws Exception{
double _level = var_._batterieladung;
// The level is clamped to 0..100. The glyph changes at 87, 62, 37 and 12, and 12 or less is also
// shown in red.
if (_level<0) { 
_level = 0;};
if (_level>100) { 
_level = 100;};
var_._batteriestand = (int) (Common.Round(_level));
String _glyph = "";
if (_level>87) { 
_glyph = BA.ObjectToString(Common.Chr(0xf240));}
else if (_level>62) { 
_glyph = BA.ObjectToString(Common.Chr(0xf241));}
else if (_level>37) { 
_glyph = BA.ObjectToString(Common.Chr(0xf242));}
else if (_level>12) { 
_glyph = BA.ObjectToString(Common.Chr(0xf243));}
else {
_glyph = BA.ObjectToString(Common.Chr(0xf244));};
b4xmainpage _mp = b4xpages._mainpage(_ba);
_mp._batteryfa.setText(BA.ObjectToCharSequence(_glyph));
if (_level<=12) { 
_mp._batteryfa.setTextColor(Common.Colors.Red);}
else {
_mp._batteryfa.setTextColor(Common.Colors.White);};
_mp._batteryfa.setVisible(Common.True);
return "";
}

// The unit field of a data line (4 characters) as the unit text the app shows.
public static String  _normalizeunit(BA _ba,String _unit) throws Exception{
String _u = _unit.trim();
String _l = _u.toLowerCase();
// Matching ignores case. An unknown unit comes back trimmed with its case kept.
if (_l.equals("um") || _l.equals("µm") || _l.equals("my") || _l.equals("µ")) { 
return "µm";};
if (_l.equals("mil") || _l.equals("mils")) { 
return "mils";};
if (_l.equals("mm")) { 
return "mm";};
if (_l.equals("in") || _l.equals("inch")) { 
return "inch";};
return _u;
}

// Date and time of a data line (19 characters) into var_._parsedticks.
// A line whose date can't be read gets the time it arrived.
public static String  _parsedatetime(BA _ba,String _s) throws Exception{
String _t = _s.trim();
String _pattern = "";
// The pattern is chosen by the separator position: '-' or '/' at index 4 means year first, '/' at
// index 2 means day first, anything else is dotted.
if (_t.length()>=10 && _t.charAt(4)=='-') { 
_pattern = "yyyy-MM-dd HH:mm:ss";}
else if (_t.length()>=10 && _t.charAt(4)=='/') { 
_pattern = "yyyy/MM/dd HH:mm:ss";}
else if (_t.length()>=10 && _t.charAt(2)=='/') { 
_pattern = "dd/MM/yyyy HH:mm:ss";}
else {
_pattern = "dd.MM.yyyy HH:mm:ss";};
try {
java.text.SimpleDateFormat _f = new java.text.SimpleDateFormat(_pattern,java.util.Locale.US);
// Strict parsing rejects, for example, month 13 instead of rolling it over. parse reads from the
// start, and text after the pattern is ignored.
_f.setLenient(false);
var_._parsedticks = _f.parse(_t).getTime();
} catch (java.text.ParseException _e) {
Common.LogImpl("18000001","date not readable: "+_s,0);
var_._parsedticks = DateTime.getNow();
}
return "";
}

// A device time stamp of 12 hex digits: 6 bytes YY MM DD hh mm ss (year 2000 + YY), local time, as ticks.
public static long  _hextoticks(BA _ba,String _hex) throws Exception{
// At least 12 hex digits are needed. Less text or non-hex text throws.
int[] _b = new int[6];
for (int _i = 0;_i < 6;_i++) {
_b[_i] = Integer.parseInt(_hex.substring(_i*2,_i*2+2),16);
}
java.util.Calendar _c = java.util.Calendar.getInstance();
// Clearing first sets milliseconds to 0. Calendar months start at 0, hence −1. The phone's time
// zone is used.
_c.clear();
_c.set(2000+_b[0],_b[1]-1,_b[2],_b[3],_b[4],_b[5]);
return _c.getTimeInMillis();
}

// The flag byte of a stored measurement (2 hex digits) into the main page's _flagbits struct.
// Bits MSB first: tttt o i n d = typ (4 bits), ovf, invalid, nolimit, deleted.
public static String  _parseflags(BA _ba,String _hex) throws Exception{
b4xmainpage _mp = b4xpages._mainpage(_ba);
if (_mp._flagbits == null) { 
_mp._flagbits = new var_._flagstringstruct();};
if (!_mp._flagbits.IsInitialized) { 
_mp._flagbits.Initialize();};
// Only the low byte is kept, padded to 8 bits. Example: "A5" → 10100101 → typ 1010, ovf 0, invalid
// 1, nolimit 0, deleted 1.
String _bits = Integer.toBinaryString(Integer.parseInt(_hex.trim(),16) & 0xff);
while (_bits.length()<8) {
_bits = "0"+_bits;
}
_mp._flagbits.typ = _bits.substring(0,4);
_mp._flagbits.ovf = _bits.substring(4,5);
_mp._flagbits.invalid = _bits.substring(5,6);
_mp._flagbits.nolimit = _bits.substring(6,7);
_mp._flagbits.deleted = _bits.substring(7,8);
return "";
}

// Time answer ($glt payload yyyyMMddHHmmss) as "date / time" like the phone's line on PTime.
public static String  _formatdevicetime(BA _ba,String _payload) throws Exception{
String _p = _payload.trim();
// Anything but exactly 14 digits is returned unchanged.
if (!_p.matches("[0-9]{14}")) { 
return _p;};
java.util.Calendar _c = java.util.Calendar.getInstance();
_c.clear();
_c.set(Integer.parseInt(_p.substring(0,4)),Integer.parseInt(_p.substring(4,6))-1,Integer.parseInt(_p.substring(6,8)),Integer.parseInt(_p.substring(8,10)),Integer.parseInt(_p.substring(10,12)),Integer.parseInt(_p.substring(12,14)));
long _t = _c.getTimeInMillis();
// the device's formats, as TimeSet sets them for the phone's line only after this call
DateTime.setDateFormat(DateTime.getDeviceDefaultDateFormat());
DateTime.setTimeFormat(DateTime.getDeviceDefaultTimeFormat());
return DateTime.Date(_t)+" / "+DateTime.Time(_t);
}

// ---- values ----

// Display text of a value in its unit; also keeps the value rounded as shown in var_._displayvalue.
// µm: 1 decimal below 100, else none; mils: 2 below 10, else 1; mm: 3 below 10, else 2; inch: 4; others 1.
public static String  _formatvalue(BA _ba,String _unit,double _value) throws Exception{
String _u = _normalizeunit(_ba,_unit);
double _a = Math.abs(_value);
int _decimals = 1;
if (_u.equals("µm")) { 
// Example: 99.96 µm is below 100, so 1 decimal → "100.0".
_decimals = (_a<100) ? 1 : 0;}
else if (_u.equals("mils")) { 
_decimals = (_a<10) ? 2 : 1;}
else if (_u.equals("mm")) { 
_decimals = (_a<10) ? 3 : 2;}
else if (_u.equals("inch")) { 
_decimals = 4;};
// Adding 0.0 turns −0.0 into 0.0, so "-0.0" is never shown.
double _rounded = _roundto(_ba,_value,_decimals)+0.0;
var_._displayvalue = _rounded;
// Locale.US always gives "." as the decimal point.
return String.format(java.util.Locale.US,"%."+_decimals+"f",_rounded);
}

// Typed or shown text to number text: the leading number, "," as decimal point when _decimalcomma,
// else "," dropped (thousands). Never throws; text without a number gives "".
public static String  _converttext(BA _ba,String _text,boolean _decimalcomma) throws Exception{
if (_text == null) { 
return "";};
String _s = _text.trim();
// Example: "1,5" gives "1.5" with a decimal comma, else "15". "1,234.5" without a decimal comma
// gives "1234.5".
if (_decimalcomma) { 
_s = _s.replace(",",".");}
else {
_s = _s.replace(",","");};
// Only a leading number counts: "12.5 µm" → "12.5", "-.5" stays, "abc" → "".
java.util.regex.Matcher _m = java.util.regex.Pattern.compile("^[-+]?([0-9]+\\.?[0-9]*|\\.[0-9]+)").matcher(_s);
if (!_m.find()) { 
return "";};
String _n = _m.group();
// "12." becomes "12", and a leading "+" is dropped.
if (_n.endsWith(".")) { 
_n = _n.substring(0,_n.length()-1);};
if (_n.startsWith("+")) { 
_n = _n.substring(1);};
return _n;
}

// A raw value of the device's storage (µm) in the given unit.
public static double  _convertvalue(BA _ba,double _raw,String _unit) throws Exception{
String _u = _normalizeunit(_ba,_unit);
if (_u.equals("mils")) { 
// Factors: 25.4 µm per mil, 1000 µm per mm, 25400 µm per inch. Example: 254 µm → 10 mils.
return _raw/25.4;};
if (_u.equals("mm")) { 
return _raw/1000.0;};
if (_u.equals("inch")) { 
return _raw/25400.0;};
return _raw;
}

public static double  _roundto(BA _ba,double _value,int _digits) throws Exception{
double _f = Math.pow(10,_digits);
// Math.round rounds halves upward, so −2.5 at 0 digits gives −2.
return Math.round(_value*_f)/_f;
}

public static int  _setalpha(BA _ba,int _color,int _alpha) throws Exception{
// Example: 0xFF336699 with alpha 0x80 → 0x80336699.
return ((_alpha & 0xff) << 24) | (_color & 0x00ffffff);
}

// ---- limits ----

// Limit sign of the current value var_._messwert: ">" above max, "<" below min, "-" between min and the
// setpoint with the 80/20 rule, "" inside (a limit of 0 is not set). The sign is also the table's Lim text.
public static String  _evaluate_limit(BA _ba) throws Exception{
double _v = var_._messwert;
String _sign = "";
// A limit of 0 counts as not set. Max is checked before min.
if (var_._dbl_max_limit!=0 && _v>var_._dbl_max_limit) { 
_sign = ">";}
else if (var_._dbl_min_limit!=0 && _v<var_._dbl_min_limit) { 
_sign = "<";}
else if (var_._r8020aktiv && var_._dbl_sollwert!=0 && _v>=var_._dbl_min_limit && _v<var_._dbl_sollwert) { 
_sign = "-";};
var_._limit_sign = _sign;
var_._limittext = _sign;
return "";
}

// Limits.txt (min;max;setpoint;80/20) of the device folder into the limits, after connecting.
public static String  _loadlimits(BA _ba) throws Exception{
if (var_._geraeteordner.equals("") || !Common.File.Exists(var_._geraeteordner,"Limits.txt")) { 
return "";};
// Fields are ";"-separated. With fewer than 4 fields the limits keep their values.
String[] _p = Regex.Split(";",Common.File.ReadString(var_._geraeteordner,"Limits.txt").trim());
if (_p.length<4) { 
Common.LogImpl("18000002","Limits.txt not readable",0);
return "";
 };
// A field that can't be read becomes 0, and so counts as no limit.
var_._dbl_min_limit = _numberof(_ba,_p[0]);
var_._dbl_max_limit = _numberof(_ba,_p[1]);
var_._dbl_sollwert = _numberof(_ba,_p[2]);
var_._r8020aktiv = _p[3].trim().equalsIgnoreCase("true");
// The text forms are kept as well, with a decimal comma read as a point.
var_._min_limit = _converttext(_ba,_p[0],Common.True);
var_._max_limit = _converttext(_ba,_p[1],Common.True);
var_._sollwert = _converttext(_ba,_p[2],Common.True);
return "";
}

public static double  _numberof(BA _ba,String _s) throws Exception{
String _n = _converttext(_ba,_s,Common.True);
// The IsNumber check keeps parseDouble from throwing; "" gives 0.
if (!Common.IsNumber(_n)) { 
return 0;};
return Double.parseDouble(_n);
}

// ---- project ----

// Projekt.txt (name;note;picture active) of the device folder into the project fields, and the project
// picture <name>.png, before PProjekt opens.
public static String  _prepareproject(BA _ba) throws Exception{
if (var_._geraeteordner.equals("") || !Common.File.Exists(var_._geraeteordner,"Projekt.txt")) { 
return "";};
// The name is trimmed; the note is kept as written. Missing fields give an empty note and no
// picture.
String[] _p = Regex.Split(";",Common.File.ReadString(var_._geraeteordner,"Projekt.txt"));
var_._projektname = _p[0].trim();
var_._projektnotiz = (_p.length>1) ? _p[1] : "";
var_._mitprojektbild = _p.length>2 && _p[2].trim().equalsIgnoreCase("true");
// Without <name>.png, _projektbild keeps its previous value.
if (!var_._projektname.equals("") && Common.File.Exists(var_._geraeteordner,var_._projektname+".png")) { 
var_._projektbild = _xui.LoadBitmap(var_._geraeteordner,var_._projektname+".png");};
return "";
}

// ---- speech ----

// The language switch changed var_._sprachindex: the speech language follows it.
public static String  _setspeechlanguage(BA _ba,boolean _all) throws Exception{
// Index 0 is German; every other index is British English.
if (var_._sprachindex==0) { 
var_._ttssprache = "de";
var_._ttsland = "DE";
 }else {
var_._ttssprache = "en";
var_._ttsland = "GB";
 };
b4xmainpage _mp = b4xpages._mainpage(_ba);
// Without a ready TTS the language is only stored, for later use.
if (_mp._tts != null && _mp._tts.IsInitialized()) { 
_mp._tts.SetLanguage(var_._ttssprache,var_._ttsland);};
return "";
}

// Speaks an online reading (one or two lines) with the words of the language and the limit message.
public static String  _spreche_wert(BA _ba,String _text,String _sign) throws Exception{
String[] _t = language._texttable[var_._sprachindex];
String _s = _text.replace(Common.CRLF,", ");
_s = _s.replace("µm"," "+_t[11]+" ");
_s = _s.replace("mm"," "+_t[13]+" ");
// "." is spoken as a word, so the decimal point is heard. Double spaces are collapsed before
// speaking.
_s = _s.replace("."," "+_t[12]+" ");
if (_sign.equals(">")) { 
_s = _s+", "+_t[40];}
else if (_sign.equals("<")) { 
_s = _s+", "+_t[41];};
// The second Speak argument clears the queue, so a new reading replaces one not yet spoken.
b4xpages._mainpage(_ba)._tts.Speak(_s.replaceAll(" +"," ").trim(),Common.True);
return "";
}

public static String  _closetts(BA _ba) throws Exception{
b4xmainpage _mp = b4xpages._mainpage(_ba);
if (_mp._tts != null && _mp._tts.IsInitialized()) { 
_mp._tts.Stop();};
return "";
}

// ---- styles ----

// Dialog colours like the pages: page background, button colour for title bar and buttons.
public static String  _styledialog(BA _ba,b4xdialog _dialog) throws Exception{
_dialog._backgroundcolor = var_._panelfarbe;
_dialog._titlebarcolor = var_._buttoncolor;
_dialog._buttonscolor = var_._buttoncolor;
return "";
}

// The active (enabled) button look: button colour, white border and text.
public static String  _applyhighlightstyle(BA _ba,B4XViewWrapper _v) throws Exception{
_v.SetColorAndBorder(var_._buttoncolor,Common.DipToCurrent(3),Common.Colors.White,Common.DipToCurrent(15));
_v.setTextColor(Common.Colors.White);
return "";
}

// The default look of captions and of disabled buttons: no fill, light grey border, white text.
public static String  _applydefaultstyle(BA _ba,B4XViewWrapper _v) throws Exception{
_v.SetColorAndBorder(Common.Colors.Transparent,Common.DipToCurrent(1),Common.Colors.LightGray,Common.DipToCurrent(15));
_v.setTextColor(Common.Colors.White);
return "";
}

// A button that shows only its text.
public static String  _styletextbutton(BA _ba,B4XViewWrapper _v) throws Exception{
_v.SetColorAndBorder(Common.Colors.Transparent,0,Common.Colors.Transparent,Common.DipToCurrent(15));
_v.setTextColor(Common.Colors.White);
return "";
}

// Smaller text for a button with a long caption.
public static String  _applysmallfont(BA _ba,B4XViewWrapper _v) throws Exception{
_v.setTextSize((float) (12));
return "";
}

// An item of the import/export popup: the look the popup gives its items when it opens.
public static String  _applypopupitemstyle(BA _ba,B4XViewWrapper _v) throws Exception{
_v.SetColorAndBorder(var_._linecolor,Common.DipToCurrent(1),Common.Colors.White,Common.DipToCurrent(15));
_v.setTextColor(Common.Colors.White);
return "";
}
}
