/*
 * Keeps the program's shared state in static fields of a code module. It also declares six small
 * record types that other modules fill and pass around. Each record type follows one pattern:
 * public fields, an IsInitialized flag that Initialize sets along with default values, and a
 * toString that hands the object to BA.TypeToString. _process_globals is the routine that assigns
 * starting values to the statics; it allocates fixed-size arrays, most with three entries, and
 * history buffers whose width comes from _maxdatapoints. It must run before any caller indexes
 * those arrays, and statics it never assigns keep only the values given in their declarations.
 */
package belmetix.app;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.util.Arrays;

public class var_ {
	/**
	 * Record of four string fields; a freshly constructed instance reports IsInitialized false and
	 * holds null strings until Initialize sets each of them to "" and raises the flag.
	 */
	public static class _steuerleiste{
		public boolean IsInitialized;
		public String geraet;
		public String Speicher;
		public String Typ;
		public String Werte;
		public void Initialize() {
			IsInitialized = true;
			geraet = "";
			Speicher = "";
			Typ = "";
			Werte = "";
		}
		/**
		 * BA.TypeToString renders the record's public fields as text; every record type in this
		 * module overrides toString the same way with the same false argument.
		 */
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * Pairs a Name string with a Mac string; both are null before Initialize and "" after it.
	 */
	public static class _nameandmac{
		public boolean IsInitialized;
		public String Name;
		public String Mac;
		public void Initialize() {
			IsInitialized = true;
			Name = "";
			Mac = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * Holds two byte arrays whose lengths Initialize fixes at 2 and 3, so writers must stay within
	 * indexes 0..1 and 0..2; before Initialize both arrays are null.
	 */
	public static class _bstruct{
		public boolean IsInitialized;
		public byte[] b1;
		public byte[] b2;
		public void Initialize() {
			IsInitialized = true;
			b1 = new byte[2];
			b2 = new byte[3];
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * Five string fields, all "" after Initialize; unlike the header record below, typ here is a
	 * String rather than an int.
	 */
	public static class _flagstringstruct{
		public boolean IsInitialized;
		public String typ;
		public String ovf;
		public String invalid;
		public String nolimit;
		public String deleted;
		public void Initialize() {
			IsInitialized = true;
			typ = "";
			ovf = "";
			invalid = "";
			nolimit = "";
			deleted = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * One sample record with a long datum, a double value, an int crc, a String flags and a long
	 * uid; Initialize zeroes the numbers and empties flags.
	 */
	public static class _spvaluesstruct{
		public boolean IsInitialized;
		public long datum;
		public double value;
		public int crc;
		public String flags;
		public long uid;
		public void Initialize() {
			IsInitialized = true;
			crc = 0;
			flags = "";
			datum = 0L;
			value = 0;
			uid = 0L;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * Header record with int identifiers, a description, a long time_data, counters and eight
	 * double statistics; Initialize zeroes every numeric field and empties descript, so an
	 * initialized but unfilled header reads as all zeros.
	 */
	public static class _spheaderstruct{
		public boolean IsInitialized;
		public int typ;
		public int uid;
		public String descript;
		public long time_data;
		public int count;
		public int timestemp;
		public double Minimum;
		public double Maximum;
		public double avr;
		public double Mean;
		public double std;
		public double aav;
		public double duration;
		public void Initialize() {
			IsInitialized = true;
			typ = 0;
			uid = 0;
			descript = "";
			time_data = 0L;
			count = 0;
			timestemp = 0;
			Minimum = 0;
			Maximum = 0;
			avr = 0;
			Mean = 0;
			std = 0;
			aav = 0;
			duration = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
/**
 * Created when the class loads; the instance fields near the end of the class belong to this
 * object and stay null in the shown code.
 */
private static var_ mostCurrent = new var_();
public static String _devicename = "";
public static String _devicemac = "";
public static int _devicecount = 0;
/**
 * Null until _process_globals creates the XUI object; the default-folder lookup in that method
 * calls through this field, so the creation has to come first.
 */
public static B4XViewWrapper.XUI _xui = null;
public static long _lasttick = 0L;
public static String _leseart = "";
public static int _listcounter = 0;
public static int _listmode = 0;
public static int _sprachindex = 0;
public static int _errorcount = 0;
public static String _receivedtext = "";
public static String _sendtext = "";
public static String _lastmessage = "";
public static String _menuselection = "";
public static String _searchtext = "";
public static boolean _connected = false;
public static int _readindex = 0;
public static B4XViewWrapper.B4XBitmapWrapper _logobitmap = null;
public static B4XViewWrapper.B4XBitmapWrapper _infobitmap = null;
public static String _firmwareversion = "";
public static String _serialnumber = "";
public static String _geraetezeitroh = "";
public static String _speechunit = "";
public static String _speechchannel = "";
public static boolean _firstcontact = false;
public static String _datafilename = "";
public static String _datafolder = "";
public static int _chartwidth = 0;
public static int _chartheight = 0;
public static int _chartoffset = 0;
public static int _textcolor = 0;
public static int _backgroundcolor = 0;
public static int _linecolor = 0;
public static B4XViewWrapper.B4XFont _chartfont = null;
public static int _decimalplaces = 0;
public static boolean _measurementrunning = false;
public static boolean _recordingactive = false;
public static boolean _updateactive = false;
public static boolean _editlock = false;
public static String _commandstring = "";
public static String _responsestring = "";
public static int _responselength = 0;
/**
 * Replaced by an empty array in _process_globals, so a length check reads 0 instead of failing on
 * null.
 */
public static byte[] _receivebuffer = null;
public static String _headerstring = "";
public static String _valuestring = "";
public static String[] _splitparts = null;
public static int _channelcount = 0;
public static int _currentchannel = 0;
public static int _memorycount = 0;
public static long _lastupdatetime = 0L;
public static String _material = "";
public static boolean _onlineupdate = false;
public static String _valueunit = "";
public static String _valuetype = "";
/**
 * Each _val_ and _anz_ array gets three entries in _process_globals: the doubles start at 0.0 and
 * the strings at "". They are indexed 0 to 2, in step with _channelnames, _channelactive and
 * _channelcolors.
 */
public static double[] _val_min = null;
public static double[] _val_max = null;
public static double[] _val_mean = null;
public static double[] _val_dev = null;
public static double[] _val_minabs = null;
public static double[] _val_maxabs = null;
public static double[] _val_meanabs = null;
public static double[] _val_actual = null;
public static double[] _val_sum = null;
public static double[] _val_sumsq = null;
public static double[] _val_count = null;
public static String[] _anz_min = null;
public static String[] _anz_max = null;
public static String[] _anz_mean = null;
public static String[] _anz_dev = null;
public static String[] _anz_minabs = null;
public static String[] _anz_maxabs = null;
public static String[] _anz_meanabs = null;
public static int _limitchannel = 0;
public static String _min_limit = "";
public static String _max_limit = "";
public static String _sollwert = "";
public static double _dbl_min_limit = 0.0;
public static double _dbl_max_limit = 0.0;
public static double _dbl_sollwert = 0.0;
public static boolean _r8020aktiv = false;
public static String _limitmessage = "";
public static String _projektname = "";
public static boolean _limitexceeded = false;
public static B4XViewWrapper.B4XBitmapWrapper _limitbitmap = null;
public static CanvasWrapper.BitmapWrapper _chartbitmap = null;
public static String[] _channelnames = null;
public static boolean[] _channelactive = null;
public static int[] _channelcolors = null;
public static String _limit_sign = "";
public static String _limittext = "";
public static boolean _speech_active = false;
public static int _speechinterval = 0;
public static double _speechvalue = 0.0;
public static String _ueintrag = "";
public static String _speechcountry = "";
public static String _lastspoken = "";
public static double _lastspokenvalue = 0.0;
public static String _apptitle = "";
public static String[] _channelunits = null;
public static String _starttime = "";
public static String _endtime = "";
public static double _scalemin = 0.0;
public static double _scalemax = 0.0;
public static String _exportfilename = "";
public static String _exportfolder = "";
public static CanvasWrapper.BitmapWrapper _screenshotbitmap = null;
public static int _screenwidth = 0;
public static int _screenheight = 0;
public static float _scalefactor = 0.0F;
public static int _linewidth = 0;
public static String[] _filelist = null;
public static String _selectedfile = "";
public static int[] _datacount = null;
public static int _datastart = 0;
public static int _dataend = 0;
/**
 * Gives the column count of every two-dimensional history buffer except _data_time, and the length
 * of _mem_value; _process_globals sets it to 1000.0 before allocating them.
 */
public static double _maxdatapoints = 0.0;
public static int _dataindex = 0;
public static int[] _writeindex = null;
public static int[] _readpointer = null;
public static int _memorystart = 0;
public static int _memoryend = 0;
/**
 * After _process_globals this is 3 rows of 1000 entries; index it as [row][point].
 */
public static long[][] _data_time = null;
public static String[][] _data_date = null;
public static String[][] _data_clock = null;
public static double[][] _data_value = null;
public static double[][] _data_nr = null;
public static String[][] _data_material = null;
public static String[][] _data_unit = null;
public static boolean[][] _data_aufbild = null;
public static String[] _mem_value = null;
public static String _onlinestatus = "";
public static String _txtonline = "";
public static boolean _onlineactive = false;
public static double[] _memorybuffer = null;
public static long _progress_zaehler = 0L;
public static int _progress_total = 0;
public static int _progresspercent = 0;
public static String _reporttitle = "";
public static String _reportfile = "";
public static byte[] _reportdata = null;
public static B4XViewWrapper.B4XFont _reportfont = null;
public static int _reportpage = 0;
// fields the other modules use
public static int _anfragestatus = 0;
public static String _antworttext = "";
public static byte[] _befehlsbytes = null;
public static String _fillmarker = "";
public static String _auswahlmodus = "";
public static int _tabellennr = 0;
public static int[] _zeilenzahl = null;
public static int[] _geloeschtezeilen = null;
public static int[] _uebersprungen = null;
public static double _messwert = 0.0;
public static String _currentunit = "";
public static double _displayvalue = 0.0;
public static double[] _val_sumabs = null;
public static double[] _val_sumsqabs = null;
public static int[] _untersollzahl = null;
public static boolean[] _grenzeverletzt = null;
public static String[] _tabelleneinheit = null;
public static String[] _r8020text = null;
public static int _numanzahl = 0;
public static boolean _mitprojektbild = false;
public static B4XViewWrapper.B4XBitmapWrapper _projektbild = null;
public static String _projektnotiz = "";
public static String _geraeteordner = "";
public static String _seriennummer = "";
public static String _hersteller = "";
public static String _geraetename = "";
public static String _geraetemac = "";
public static boolean _verbindunghalten = false;
public static boolean _onlineaktiv = false;
public static boolean _memoryenabled = false;
public static boolean _seitegeschlossen = false;
public static int _dateinr = 0;
public static long _dateigroesse = 0L;
public static String _dateiinhalt = "";
public static int _eintragszahl = 0;
public static int _gelesenezeilen = 0;
public static String _speicherauswahl = "";
public static boolean _triggermode = false;
public static double _batterieladung = 0.0;
public static int _batteriestand = 0;
public static String _ttssprache = "";
public static String _ttsland = "";
public static String _response = "";
public static int _offlinecounter = 0;
public static int _labelfarbe = 0;
public static int _panelfarbe = 0;
public static int _panelfarbehorizon = 0;
public static int _activecolor = 0;
public static int _buttoncolor = 0;
public static int _normalcolor = 0;
public static int _navfarbe = 0;
public static int _bildhintergrund = 0;
public static int _geraetefarbedx = 0;
public static int _geraetefarbemp4 = 0;
public static int _knowndevicecolor = 0;
public static int _unknowndevicecolor = 0;
public static int _stiftfarbe = 0;
public static String _appname = "";
public static B4XViewWrapper.B4XBitmapWrapper _firmenlogo = null;
public static String[] _infozeilen = null;
/**
 * _mitvorzeichen, _measurementactive, _responsereceived, _firmwarebasis and _faktorvibration are
 * not assigned in _process_globals. They hold their declaration values (false, "" or 0.0) only
 * from class load onward and keep whatever another module last stored in them.
 */
public static boolean _mitvorzeichen = false;
public static boolean _measurementactive = false;
public static boolean online = false;
public static int _leseversuche = 0;
public static String _erstesmaterial = "";
public static B4XViewWrapper.B4XFont _bildschrift = null;
public static String _gewaehltedatei = "";
public static boolean _responsereceived = false;
public static int _onlinecounter = 0;
public static long _parsedticks = 0L;
public static String _geraetezeit = "";
public static int _progresswidth = 0;
public static int _transfermode = 0;
public static String _appversion = "";
public static String _firmwarebasis = "";
public static String _ueintragzahl = "";
public static double _faktorvibration = 0.0;
/**
 * Instance fields of the module object, null as declared; _process_globals is static and does not
 * touch them.
 */
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public subs _subs = null;
public charts _charts = null;
public language _language = null;
public starter _starter = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Always throws, because the module has no object to hand out; callers must reach its state
 * through the static fields.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Assigns starting values to the module's statics in one pass. Calling it again replaces every
 * array it allocates with a new one, so references that other modules kept to the old arrays no
 * longer see later writes.
 */
public static String  _process_globals() throws Exception{
_devicename = "";
_devicemac = "";
_devicecount = 0;
// Must precede the default-folder lookup further down, which calls a method on this object; if the
// field were still null there, that call would throw a NullPointerException.
_xui = new B4XViewWrapper.XUI();
_lasttick = 0L;
_leseart = "";
_listcounter = 0;
_listmode = 0;
_sprachindex = 0;
_errorcount = 0;
_receivedtext = "";
_sendtext = "";
_lastmessage = "";
_menuselection = "";
_searchtext = "";
_connected = false;
_readindex = 0;
_logobitmap = new B4XViewWrapper.B4XBitmapWrapper();
_infobitmap = new B4XViewWrapper.B4XBitmapWrapper();
_firmwareversion = "";
_serialnumber = "";
_geraetezeitroh = "";
_speechunit = "";
_speechchannel = "";
_firstcontact = false;
_datafilename = "";
_datafolder = "";
_chartwidth = 0;
_chartheight = 0;
_chartoffset = 0;
_textcolor = 0;
_backgroundcolor = 0;
_linecolor = 0;
_chartfont = new B4XViewWrapper.B4XFont();
_decimalplaces = 4;
_measurementrunning = false;
_recordingactive = false;
_updateactive = false;
_editlock = false;
_commandstring = "";
_responsestring = "";
_responselength = 0;
// Empty arrays here and for _reportdata and _befehlsbytes give callers a length of 0 instead of
// null.
_receivebuffer = new byte[0];
_headerstring = "";
_valuestring = "";
// A new String array starts filled with nulls, and Arrays.fill replaces them with "", so each of
// the 10 parts can be compared or concatenated without a null check.
Arrays.fill(_splitparts = new String[10], "");
_channelcount = 0;
_currentchannel = 0;
_memorycount = 0;
_lastupdatetime = 0L;
_material = "";
_onlineupdate = false;
_valueunit = "";
_valuetype = "";
_val_min = new double[3];
_val_max = new double[3];
_val_mean = new double[3];
_val_dev = new double[3];
_val_minabs = new double[3];
_val_maxabs = new double[3];
_val_meanabs = new double[3];
_val_actual = new double[3];
_val_sum = new double[3];
_val_sumsq = new double[3];
_val_count = new double[3];
Arrays.fill(_anz_min = new String[3], "");
Arrays.fill(_anz_max = new String[3], "");
Arrays.fill(_anz_mean = new String[3], "");
Arrays.fill(_anz_dev = new String[3], "");
Arrays.fill(_anz_minabs = new String[3], "");
Arrays.fill(_anz_maxabs = new String[3], "");
Arrays.fill(_anz_meanabs = new String[3], "");
_limitchannel = 0;
_min_limit = "";
_max_limit = "";
_sollwert = "";
_dbl_min_limit = 0.0;
_dbl_max_limit = 0.0;
_dbl_sollwert = 0.0;
_r8020aktiv = false;
_limitmessage = "";
_projektname = "";
_limitexceeded = false;
_limitbitmap = new B4XViewWrapper.B4XBitmapWrapper();
_chartbitmap = new CanvasWrapper.BitmapWrapper();
Arrays.fill(_channelnames = new String[3], "");
_channelactive = new boolean[3];
_channelcolors = new int[3];
_limit_sign = "";
_limittext = "";
_speech_active = false;
_geraetezeitroh = "";
_speechunit = "";
_speechchannel = "";
_speechinterval = 0;
_speechvalue = 0.0;
_ueintrag = "";
_speechcountry = "";
_lastspoken = "";
_lastspokenvalue = 0.0;
_apptitle = "";
Arrays.fill(_channelunits = new String[3], "");
_starttime = "";
_endtime = "";
_scalemin = 0.0;
_scalemax = 0.0;
_exportfilename = "";
_exportfolder = "";
_screenshotbitmap = new CanvasWrapper.BitmapWrapper();
_chartwidth = 0;
_chartheight = 0;
_chartoffset = 0;
_screenwidth = 0;
_screenheight = 0;
_scalefactor = 0.0F;
_linewidth = 0;
// A zero-length array, so Arrays.fill has nothing to fill and loops over _filelist run zero times
// until another module replaces it.
Arrays.fill(_filelist = new String[0], "");
_selectedfile = "";
_datacount = new int[3];
_datastart = 0;
_dataend = 0;
// Set here, before the buffer loops below that cast it to int. If this line moved after them,
// (int) of the load-time 0.0 would make each of those buffers 0 wide, while _data_time would still
// be 1000 wide because its size is a literal.
_maxdatapoints = 1000.0;
_dataindex = 0;
_writeindex = new int[3];
_readpointer = new int[3];
_memorystart = 0;
_memoryend = 0;
// per-channel history buffers, each sized to the maximum number of data points
int timeRows = (_data_time = new long[3][]).length;
// Sized from the literal rather than _maxdatapoints, so changing _maxdatapoints resizes the other
// buffers and _mem_value but not this one.
int timeSize = (int) 1000.0;
for (int row = 0; row < timeRows; row++) {
_data_time[row] = new long[timeSize];
}
int dateRows = (_data_date = new String[3][]).length;
int dateSize = (int) _maxdatapoints;
for (int row = 0; row < dateRows; row++) {
// String rows are filled with "" so every point reads as an empty string rather than null; numeric
// and boolean rows already start at 0, 0.0 or false.
Arrays.fill(_data_date[row] = new String[dateSize], "");
}
int clockRows = (_data_clock = new String[3][]).length;
int clockSize = (int) _maxdatapoints;
for (int row = 0; row < clockRows; row++) {
Arrays.fill(_data_clock[row] = new String[clockSize], "");
}
int valueRows = (_data_value = new double[3][]).length;
int valueSize = (int) _maxdatapoints;
for (int row = 0; row < valueRows; row++) {
_data_value[row] = new double[valueSize];
}
int rawRows = (_data_nr = new double[3][]).length;
int rawSize = (int) _maxdatapoints;
for (int row = 0; row < rawRows; row++) {
_data_nr[row] = new double[rawSize];
}
int flagRows = (_data_material = new String[3][]).length;
int flagSize = (int) _maxdatapoints;
for (int row = 0; row < flagRows; row++) {
Arrays.fill(_data_material[row] = new String[flagSize], "");
}
int unitRows = (_data_unit = new String[3][]).length;
int unitSize = (int) _maxdatapoints;
for (int row = 0; row < unitRows; row++) {
Arrays.fill(_data_unit[row] = new String[unitSize], "");
}
int validRows = (_data_aufbild = new boolean[3][]).length;
int validSize = (int) _maxdatapoints;
for (int row = 0; row < validRows; row++) {
_data_aufbild[row] = new boolean[validSize];
}
// One-dimensional, with 1000 strings after the assignment above, all "".
Arrays.fill(_mem_value = new String[(int) _maxdatapoints], "");
_onlinestatus = "";
_txtonline = "";
_onlineactive = false;
// Fixed at 64000 doubles whatever _maxdatapoints holds, all starting at 0.0.
_memorybuffer = new double[64000];
_progress_zaehler = 0;
_progress_total = 0;
_progresspercent = 0;
_reporttitle = "";
_reportfile = "";
_reportdata = new byte[0];
_reportfont = new B4XViewWrapper.B4XFont();
_reportpage = 0;
_anfragestatus = 0;
_antworttext = "";
_befehlsbytes = new byte[0];
_fillmarker = "";
_auswahlmodus = "";
_tabellennr = 0;
_zeilenzahl = new int[3];
_geloeschtezeilen = new int[3];
_uebersprungen = new int[3];
_messwert = 0.0;
_currentunit = "";
_displayvalue = 0.0;
_val_sumabs = new double[3];
_val_sumsqabs = new double[3];
_untersollzahl = new int[3];
_grenzeverletzt = new boolean[3];
Arrays.fill(_tabelleneinheit = new String[3], "");
Arrays.fill(_r8020text = new String[3], "");
_numanzahl = 0;
_mitprojektbild = false;
_projektbild = new B4XViewWrapper.B4XBitmapWrapper();
_projektnotiz = "";
// data folder: the app's own until a gauge is connected (then <default folder>/<serial number>)
_geraeteordner = _xui.getDefaultFolder();
_seriennummer = "";
_hersteller = "";
_geraetename = "";
_geraetemac = "";
_verbindunghalten = false;
_onlineaktiv = false;
_memoryenabled = false;
_seitegeschlossen = false;
_dateinr = 0;
_dateigroesse = 0L;
_dateiinhalt = "";
_eintragszahl = 0;
_gelesenezeilen = 0;
_speicherauswahl = "";
_triggermode = false;
_batterieladung = 0.0;
_batteriestand = 0;
_ttssprache = "de";
_ttsland = "DE";
_response = "";
_offlinecounter = 0;
// colours of the app's look
_labelfarbe = 0xFF1F4E79;
_linecolor = 0xFF2E75B6;
_panelfarbe = 0xFF1F4E79;
_panelfarbehorizon = 0xFF3C6E47;
_activecolor = 0xFF2E75B6;
_buttoncolor = 0xFF2E75B6;
_normalcolor = 0xFF2E75B6;
_navfarbe = 0xFF5B9BD5;
_bildhintergrund = 0xFFFFFFFF;
_geraetefarbedx = 0xFFFFFFFF;
_geraetefarbemp4 = 0xFFFFFFFF;
_knowndevicecolor = 0xFF2E75B6;
_unknowndevicecolor = 0xFF808080;
_stiftfarbe = 0xFF00FF00;
_appname = "Belmetix";
// A new wrapper object with no bitmap assigned to it in the shown code.
_firmenlogo = new B4XViewWrapper.B4XBitmapWrapper();
Arrays.fill(_infozeilen = new String[0], "");
online = false;
_leseversuche = 0;
_erstesmaterial = "";
_bildschrift = new B4XViewWrapper.B4XFont();
_gewaehltedatei = "";
_onlinecounter = 0;
_parsedticks = 0L;
_geraetezeit = "";
_progresswidth = 0;
_transfermode = 0;
_appversion = "V 1.0";
_ueintragzahl = "";
// The returned "" carries no data; the method's work is its side effects on the static fields.
return "";
}
}
