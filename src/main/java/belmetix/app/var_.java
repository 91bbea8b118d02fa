package belmetix.app;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.util.Arrays;

public class var_ {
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
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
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
private static var_ mostCurrent = new var_();
public static String _devicename = "";
public static String _devicemac = "";
public static int _devicecount = 0;
public static B4XViewWrapper.XUI _xui = null;
public static long _lasttick = 0L;
public static String _statustext = "";
public static int _listcounter = 0;
public static int _listmode = 0;
public static int _selectedindex = 0;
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
public static String _speechtext = "";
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
public static byte[] _receivebuffer = null;
public static String _headerstring = "";
public static String _valuestring = "";
public static String[] _splitparts = null;
public static int _channelcount = 0;
public static int _currentchannel = 0;
public static int _memorycount = 0;
public static long _lastupdatetime = 0L;
public static String _currentmode = "";
public static boolean _onlineupdate = false;
public static String _valueunit = "";
public static String _valuetype = "";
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
public static boolean _limitactive = false;
public static String _limitmessage = "";
public static String _limitunit = "";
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
public static String _speechlanguage = "";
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
public static double _maxdatapoints = 0.0;
public static int _dataindex = 0;
public static int[] _writeindex = null;
public static int[] _readpointer = null;
public static int _memorystart = 0;
public static int _memoryend = 0;
public static long[][] _data_time = null;
public static String[][] _data_date = null;
public static String[][] _data_clock = null;
public static double[][] _data_value = null;
public static double[][] _data_rawvalue = null;
public static String[][] _data_flags = null;
public static String[][] _data_unit = null;
public static boolean[][] _data_valid = null;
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
public static int seriesCount = 0;
public static String payloadHex = "";
public static byte[] rawPayload = null;
public static String _deviceaddress = "";
public static String _rangeunit = "";
public static int _scalemode = 0;
public static int[] _gridxvalues = null;
public static int[] menuIndexes = null;
public static int[] _gridyvalues = null;
public static double _minvalue = 0.0;
public static String _currentunit = "";
public static double _displayvalue = 0.0;
public static double[] valuesI = null;
public static double[] valuesK = null;
public static int[] _lblids = null;
public static boolean[] _lblin = null;
public static String[] _temptunits = null;
public static String[] _strlabel = null;
public static int _numanzahl = 0;
public static boolean _limitenabled = false;
public static B4XViewWrapper.B4XBitmapWrapper _limiticon = null;
public static String _limitnote = "";
public static String _languagecode = "";
public static String currentMode = "";
public static String noteText = "";
public static String seriesColor = "";
public static String _seriesname = "";
public static boolean _showmarkers = false;
public static boolean showGrid = false;
public static boolean _memoryenabled = false;
public static boolean _selectiondone = false;
public static int pendingCount = 0;
public static long startTimeMillis = 0L;
public static String lastError = "";
public static int _menucount = 0;
public static int _auswahlzaehler = 0;
public static String progressLabel = "";
public static boolean _triggermode = false;
public static double _faktorbtspeed = 0.0;
public static int _speechcount = 0;
public static String _exportpath = "";
public static String _charitem = "";
public static String _response = "";
public static int _offlinecounter = 0;
public static int _timeoutseconds = 0;
public static int _datacolor2 = 0;
public static int bufferSize = 0;
public static int _activecolor = 0;
public static int _buttoncolor = 0;
public static int _normalcolor = 0;
public static int _cchart = 0;
public static int _collectionsmodule = 0;
public static int rowCount = 0;
public static int columnCount = 0;
public static int _knowndevicecolor = 0;
public static int _unknowndevicecolor = 0;
public static int _progressoffset = 0;
public static String _charttitel = "";
public static B4XViewWrapper.B4XBitmapWrapper normalIcon = null;
public static String[] _mpay = null;
public static boolean isRecording = false;
public static boolean _measurementactive = false;
public static boolean online = false;
public static int sampleCount = 0;
public static String _temptitle = "";
public static B4XViewWrapper.B4XFont _progressfont = null;
public static String _payloadtext = "";
public static boolean _responsereceived = false;
public static int _onlinecounter = 0;
public static long _parsedticks = 0L;
public static String _progresstext = "";
public static int _progresswidth = 0;
public static int _transfermode = 0;
public static String _xlabel = "";
public static String _btleftmode = "";
public static String _btrange = "";
public static double _faktorvibration = 0.0;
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
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
_devicename = "";
_devicemac = "";
_devicecount = 0;
_xui = new B4XViewWrapper.XUI();
_lasttick = 0L;
_statustext = "";
_listcounter = 0;
_listmode = 0;
_selectedindex = 0;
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
_speechtext = "";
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
_receivebuffer = new byte[0];
_headerstring = "";
_valuestring = "";
Arrays.fill(_splitparts = new String[10], "");
_channelcount = 0;
_currentchannel = 0;
_memorycount = 0;
_lastupdatetime = 0L;
_currentmode = "";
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
_limitactive = false;
_limitmessage = "";
_limitunit = "";
_limitexceeded = false;
_limitbitmap = new B4XViewWrapper.B4XBitmapWrapper();
_chartbitmap = new CanvasWrapper.BitmapWrapper();
Arrays.fill(_channelnames = new String[3], "");
_channelactive = new boolean[3];
_channelcolors = new int[3];
_limit_sign = "";
_limittext = "";
_speech_active = false;
_speechtext = "";
_speechunit = "";
_speechchannel = "";
_speechinterval = 0;
_speechvalue = 0.0;
_speechlanguage = "";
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
Arrays.fill(_filelist = new String[0], "");
_selectedfile = "";
_datacount = new int[3];
_datastart = 0;
_dataend = 0;
_maxdatapoints = 1000.0;
_dataindex = 0;
_writeindex = new int[3];
_readpointer = new int[3];
_memorystart = 0;
_memoryend = 0;
// per-channel history buffers, each sized to the maximum number of data points
int timeRows = (_data_time = new long[3][]).length;
int timeSize = (int) 1000.0;
for (int row = 0; row < timeRows; row++) {
_data_time[row] = new long[timeSize];
}
int dateRows = (_data_date = new String[3][]).length;
int dateSize = (int) _maxdatapoints;
for (int row = 0; row < dateRows; row++) {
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
int rawRows = (_data_rawvalue = new double[3][]).length;
int rawSize = (int) _maxdatapoints;
for (int row = 0; row < rawRows; row++) {
_data_rawvalue[row] = new double[rawSize];
}
int flagRows = (_data_flags = new String[3][]).length;
int flagSize = (int) _maxdatapoints;
for (int row = 0; row < flagRows; row++) {
Arrays.fill(_data_flags[row] = new String[flagSize], "");
}
int unitRows = (_data_unit = new String[3][]).length;
int unitSize = (int) _maxdatapoints;
for (int row = 0; row < unitRows; row++) {
Arrays.fill(_data_unit[row] = new String[unitSize], "");
}
int validRows = (_data_valid = new boolean[3][]).length;
int validSize = (int) _maxdatapoints;
for (int row = 0; row < validRows; row++) {
_data_valid[row] = new boolean[validSize];
}
Arrays.fill(_mem_value = new String[(int) _maxdatapoints], "");
_onlinestatus = "";
_txtonline = "";
_onlineactive = false;
_memorybuffer = new double[64000];
_progress_zaehler = 0;
_progress_total = 0;
_progresspercent = 0;
_reporttitle = "";
_reportfile = "";
_reportdata = new byte[0];
_reportfont = new B4XViewWrapper.B4XFont();
_reportpage = 0;
seriesCount = 0;
payloadHex = "";
rawPayload = new byte[0];
_deviceaddress = "";
_rangeunit = "";
_scalemode = 0;
_gridxvalues = new int[3];
menuIndexes = new int[3];
_gridyvalues = new int[3];
_minvalue = 0.0;
_currentunit = "";
_displayvalue = 0.0;
valuesI = new double[3];
valuesK = new double[3];
_lblids = new int[3];
_lblin = new boolean[3];
Arrays.fill(_temptunits = new String[3], "");
Arrays.fill(_strlabel = new String[3], "");
_numanzahl = 0;
_limitenabled = false;
_limiticon = new B4XViewWrapper.B4XBitmapWrapper();
_limitnote = "";
// data folder: the app's own until a gauge is connected (then <default folder>/<serial number>)
_languagecode = _xui.getDefaultFolder();
currentMode = "";
noteText = "";
seriesColor = "";
_seriesname = "";
_showmarkers = false;
showGrid = false;
_memoryenabled = false;
_selectiondone = false;
pendingCount = 0;
startTimeMillis = 0L;
lastError = "";
_menucount = 0;
_auswahlzaehler = 0;
progressLabel = "";
_triggermode = false;
_faktorbtspeed = 0.0;
_speechcount = 0;
_exportpath = "de";
_charitem = "DE";
_response = "";
_offlinecounter = 0;
// colours of the app's look
_timeoutseconds = 0xFF1F4E79;
_linecolor = 0xFF2E75B6;
_datacolor2 = 0xFF1F4E79;
bufferSize = 0xFF3C6E47;
_activecolor = 0xFF2E75B6;
_buttoncolor = 0xFF2E75B6;
_normalcolor = 0xFF2E75B6;
_cchart = 0xFF5B9BD5;
_collectionsmodule = 0xFFFFFFFF;
rowCount = 0xFFFFFFFF;
columnCount = 0xFFFFFFFF;
_knowndevicecolor = 0xFF2E75B6;
_unknowndevicecolor = 0xFF808080;
_progressoffset = 0xFF00FF00;
_charttitel = "Belmetix";
normalIcon = new B4XViewWrapper.B4XBitmapWrapper();
Arrays.fill(_mpay = new String[0], "");
online = false;
sampleCount = 0;
_temptitle = "";
_progressfont = new B4XViewWrapper.B4XFont();
_payloadtext = "";
_onlinecounter = 0;
_parsedticks = 0L;
_progresstext = "";
_progresswidth = 0;
_transfermode = 0;
_xlabel = "V 1.0";
_btrange = "";
return "";
}
}
