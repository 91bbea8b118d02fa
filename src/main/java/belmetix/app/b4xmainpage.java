/*
 * Runs the main menu page of an Android B4X app that talks to a measuring gauge over Bluetooth LE.
 * It scans and connects, reads device info, battery, clock and stored data, and turns live and
 * stored readings into tables and statistics. Most exchanges follow one pattern: a caller sets
 * var_._leseart and sets var_._anfragestatus to 55, where any non-zero value means pending. It
 * then writes or reads a characteristic through _manager and polls with Sleep until
 * _manager_dataavailable or another manager event sets the status to 0 or fills var_._antworttext.
 * State is shared through static var_ fields and the sibling page objects held here.
 * _class_globals runs before _b4xpage_created, and a connection starts
 * ResumableSub_Initialisierung.
 */
package belmetix.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BleManager2;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.Arrays;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import android.content.Intent;
import java.io.OutputStream;

/**
 * Because the class implements BA.SubDelegator, B4X event names reach it through callSub. Each
 * resumable flow below is a nested ResumableSub whose resume method keeps a parent reference to
 * this page. Through it the flow reads and writes this page's fields as well as the static var_
 * state.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public b4xpwerte _pwerte = null;
	public b4xponline _ponline = null;
    /**
     * The one BLE manager of the app. It is initialised with the event prefix "manager", which is
     * why its events arrive in the _manager_* methods. ResumableSub_Manager_Disconnected and
     * ResumableSub_Connection_Click initialise it again when IsInitialized reports false.
     */
    public BleManager2 _manager = null;
    /**
     * The UUID fields stay empty until _setupblemanager assigns them. _manager_dataavailable
     * compares incoming map keys with them to decide which characteristic an answer came from.
     */
    public String _commandserviceuuid = "";
    public String _commanduuid = "";
	public String _memoryserviceuuid = "";
	public String _memoryinfouuid = "";
	public String _memorydatauuid = "";
	public String _deviceinfoserviceuuid = "";
    /**
     * Profile of the connected gauge, filled by ResumableSub_Initialisierung. Speicher "4" selects
     * the line-based memory characteristics, and Speicher "5" selects the file commands $ls, $fr,
     * $rd, $fc and $rm. Typ "SM" lets _updatestatistics show the material switch, and Werte "+"
     * sets var_._mitvorzeichen.
     */
    public var_._steuerleiste _geraeteprofil = null;
	public b4xpselect _pselect = null;
	public b4xpinfo _pinfo = null;
	public String _replyuuid = "";
	public String _liveuuid = "";
    /**
     * Row of the current table that _storemeasurement fills. Online rows follow
     * var_._zeilenzahl[0], and memory rows follow var_._offlinecounter.
     */
    public int _valueindex = 0;
	/**
	 * Scratch records for _parsestoragefile. _dateikopf receives the decoded header, _dateiwert
	 * the flag byte of the current record, and _flagbits is read after subs._parseflags has
	 * handled that byte.
	 */
	public var_._spvaluesstruct _dateiwert = null;
	public var_._spheaderstruct _dateikopf = null;
	public var_._flagstringstruct _flagbits = null;
public Common __c = null;
/**
 * Event object created by _launchintent. Its activity result is raised as the "ion" event, which
 * ResumableSub_SaveAs waits for.
 */
public Object _ion = null;
public b4xptime _ptime = null;
public TTS _tts = null;
public B4XViewWrapper _limit = null;
public B4XViewWrapper _sprachausgabe = null;
public B4XViewWrapper _connection = null;
public B4XViewWrapper _pnlsprache = null;
public B4XViewWrapper _info = null;
public B4XViewWrapper _timeset = null;
public Timer _timer1 = null;
/**
 * Counts the ticks of _timer1. _timer1_tick turns the timer off and restarts the count on the
 * fifth tick.
 */
public int _timer1ticks = 0;
public subs _subs = null;
public language _language = null;
public var_ _var_ = null;
public b4xpages _b4xpages = null;
	/**
	 * Completion flag of the file-list and file-read flows. ResumableSub_Datas_Click clears it and
	 * starts _readfilelist or _readstoragefile. It then sleeps until
	 * ResumableSub_ReadStorageInfoDatei or ResumableSub_ReadStorageDatei sets the flag as its last
	 * step.
	 */
	public boolean _transferdone = false;
	public B4XViewWrapper.XUI xui;
	public b4xppic _ppic;
    public playout _playout = null;
	public int column;
public boolean _fileprovider = false;
public boolean _flagthree = false;
public boolean _busy = false;
    public b4xplimit _plimit = null;
    public b4xpchart _pchart = null;
    public b4xpprojekt _pprojekt = null;
    public b4xphelp _phelp = null;
    public B4XViewWrapper _pnlimg = null;
    public B4XViewWrapper _lblname = null;
    public b4ximageview _imagegeraet = null;
	public B4XViewWrapper _batteryfa = null;


	//BLE


	public String  _readdeviceinfo() throws Exception{
		Common.LogImpl("13407873", "Readdi Anfang", 0);
		var_._leseart = "DeviceInfo";
		var_._anfragestatus = 55;
		Common.LogImpl("13407877", "Readdi vor Read", 0);
		_manager.ReadData(_deviceinfoserviceuuid);
		Common.LogImpl("13407886", "Readdi Ende", 0);
		return "";
	}

	/**
	 * Starts ResumableSub_BLEReadInfo and returns its wrapper, so the caller can Wait For its
	 * "complete" event. The sub runs synchronously up to its first Sleep or Wait For before this
	 * method returns. _readinfosonde, _writecommand, _readbattery and _saveas use the same
	 * pattern.
	 */
	public Common.ResumableSubWrapper _readinfo() throws Exception{
		ResumableSub_BLEReadInfo rsub = new ResumableSub_BLEReadInfo(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
		
	}

	/**
	 * Works like _readinfo but sends the $gpi request of ResumableSub_BLEReadInfoSonde. Its answer
	 * fills the $gpi-specific fields of _pinfo, such as _gpitemperatur and _probefirmware.
	 */
	public Common.ResumableSubWrapper _readinfosonde() throws Exception{
		ResumableSub_BLEReadInfoSonde rsub = new ResumableSub_BLEReadInfoSonde(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
		
	}


	/**
	 * Clears the 20 name slots first, so _manager_devicefound treats every device as new in this
	 * scan. The scan starts only when the adapter reports STATE_POWERED_ON; in any other state
	 * only the log lines run. Scan2 gets a null service list, so devices are not filtered by
	 * service, and false so repeated reports are not delivered.
	 */
	public String  _scanble() throws Exception{
		Common.LogImpl("12228225", "BLEScan", 0);
		var_._auswahlmodus = "Connect";
		Arrays.fill(_devicelisttemp,"");
		
		Common.LogImpl("12228227", "State " + BA.NumberToString(_manager.getState()), 0);
		Common.LogImpl("12228229", "State " + BA.NumberToString(BleManager2.STATE_POWERED_ON) + " /" + BA.NumberToString(BleManager2.STATE_POWERED_OFF) + " /" + BA.NumberToString(BleManager2.STATE_UNSUPPORTED), 0);
		if (_manager.getState()==BleManager2.STATE_POWERED_ON) {
			_manager.Scan2((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null), false);
		};
		return "";
	}

	
	public String  _writeinfo() throws Exception{ 
		// Writes var_._befehlsbytes to the memory info characteristic. ResumableSub_Datas_Click
		// puts the selected memory number there, calls this after _writedash, and then waits for
		// _manager_writecomplete to set var_._response to "OK".
		_manager.WriteData(_memoryserviceuuid, _memoryinfouuid, var_._befehlsbytes);
		return "";
	}

	public String  _writedash() throws Exception{ 
		// Writes a single "-" to the memory info characteristic. ResumableSub_Datas_Click sends it
		// 300 ms before the memory selection.
		_manager.WriteData(_memoryserviceuuid, _memoryinfouuid, ("-").getBytes("UTF8"));
		return "";
	}

	/**
	 * Writes the prepared command in mode "Time". The $glt answer is then stored in
	 * var_._geraetezeitroh by _manager_dataavailable.
	 */
	public String  _writetime() throws Exception{ 
		var_._anfragestatus = 55;
		var_._leseart = "Time";
		_manager.WriteData(_commandserviceuuid, _commanduuid, var_._befehlsbytes);
		return "";
	}
	
	/**
	 * Runs the write-then-read exchange of ResumableSub_BLEWriteLima for var_._befehlsbytes. The
	 * command argument becomes var_._leseart for the read phase, so it must name a mode that
	 * _manager_dataavailable handles, such as "Datei", "DeviceInfo" or "Battery". The wrapper
	 * completes with true when var_._anfragestatus is 0 at the end.
	 */
	public Common.ResumableSubWrapper _writecommand(String command) throws Exception{
		ResumableSub_BLEWriteLima rsub=new ResumableSub_BLEWriteLima(this,command);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}


	/**
	 * Starts up to 20 timed reads of the command characteristic. No wrapper is returned, so
	 * callers cannot wait for the end.
	 */
	public void _readlima() throws Exception{
		ResumableSub_BLEReadLima rsub = new ResumableSub_BLEReadLima(this);
		rsub.resume(ba, null);
	}

	/**
	 * Stops the scan through ResumableSub_BLEStopScan. The call returns at the sub's first Sleep,
	 * right after StopScan, and not after the 300 ms pause.
	 */
	public void  _stopscan() throws Exception{
		ResumableSub_BLEStopScan rsub = new ResumableSub_BLEStopScan(this);
		rsub.resume(ba, null);
	}

	/**
	 * Reads the memory data characteristic in mode "Storage". The Storage branch of
	 * _manager_dataavailable calls this method again until var_._eintragszahl lines are collected.
	 */
	public String  _readstorage() throws Exception{ 
		List cmd = new List();
		var_._leseart = "Storage";
		_manager.ReadData2(_memoryserviceuuid, _memorydatauuid);
		return "";
	}
	
	/**
	 * Reads the memory info characteristic in mode "Info". The Info branch of
	 * _manager_dataavailable turns the answer into the PSelect list and sets var_._anfragestatus
	 * to 0, which ResumableSub_Datas_Click waits for.
	 */
	public String  _readinfodata() throws Exception{ 
		List cmd = new List();
		var_._leseart = "Info";
		_manager.ReadData2(_memoryserviceuuid, _memoryinfouuid);
		Common.LogImpl("12555926", "nach Storage INfo Read", 0);
		return "";
		
		}

	
	// Processes the current measured value: checks the material, updates the
	// running statistics of the active scale and evaluates the limits.
	public String  _updatestatistics() throws Exception{
		// On the first row of a table, that row's material becomes the reference: any text
		// containing "NF" is cut to "NF", and any text containing "FE" is cut to "FE". If the row
		// came from a fill (var_._fillmarker "FILL", set by _storemeasurement and
		// _parsestoragefile), the material button gets the other material. So a first "NF" row
		// puts "FE" on the button.
		if (var_._zeilenzahl[var_._tabellennr]==1) {
			var_._erstesmaterial = var_._material;
			if (var_._erstesmaterial.contains("NF")) {
				var_._erstesmaterial = "NF";
				if (var_._fillmarker.equals("FILL")) {
					_pwerte._btnmaterial.setText(BA.ObjectToCharSequence("FE"));
				}
			};
			if (var_._erstesmaterial.contains("FE")) {
				var_._erstesmaterial = "FE";
				if (var_._fillmarker.equals("FILL")) {
					_pwerte._btnmaterial.setText(BA.ObjectToCharSequence("NF"));
				}
			}
		}
		// The marker is cleared here, so only the call that follows a fill of the first row can
		// set the button text.
		var_._fillmarker = "";
		// A row whose material differs from the reference shows that materials are mixed. For
		// gauges with Typ "SM", the material buttons of both pages are then shown, which turns on
		// the filter below.
		if (!var_._material.trim().equals(var_._erstesmaterial.trim()) && var_._erstesmaterial.equals("") == false) {
			if (_geraeteprofil.Typ.equals("SM")) {
				
				_pwerte._btnmaterial.setVisible(true);
				_ponline._btnonlmaterial.setVisible(true);
			}
		}
		// While the button is visible, only one material is counted. With "FE" on the button, rows
		// without "NF" are skipped; otherwise rows with "NF" are skipped. A skipped row increases
		// var_._uebersprungen, sets the labels to the material being counted, and returns before
		// any statistic changes. Example: button "FE" and material "DFE" skips the row and shows
		// "NF".
		if (_pwerte._btnmaterial.getVisible()) {
			if (_pwerte._btnmaterial.getText().trim().equals("FE")) {
				if (var_._material.trim().contains("NF") == false) {
					var_._uebersprungen[var_._tabellennr] = var_._uebersprungen[var_._tabellennr] + 1;
					_pwerte._lblmaterial.setText(BA.ObjectToCharSequence("NF"));
					_ponline._lblonlmaterial.setText(BA.ObjectToCharSequence("NF"));
					return "";
				}
			}
			else {
				if (var_._material.trim().contains("NF")) {
					var_._uebersprungen[var_._tabellennr] = var_._uebersprungen[var_._tabellennr] + 1;
					_pwerte._lblmaterial.setText(BA.ObjectToCharSequence("FE"));
					_ponline._lblonlmaterial.setText(BA.ObjectToCharSequence("FE"));
					return "";
					
				}
			}
		}
		// The first counted row fixes the unit of the table. A later row with another unit only
		// shows "Fehler" in the count labels and is still added to the sums below.
		if ((var_._tabelleneinheit[var_._tabellennr]).equals("")) {
			var_._tabelleneinheit[var_._tabellennr] = var_._currentunit;
		}
		if (var_._tabelleneinheit[var_._tabellennr].equals(var_._currentunit) == false) {
			_pwerte._lblanz.setText(BA.ObjectToCharSequence("Fehler"));
			_ponline._lblonlanz.setText(BA.ObjectToCharSequence("Fehler"));
		}
		// Running sums are kept per table. var_._numanzahl, the divisor for mean and deviation, is
		// one counter shared by all tables and is zeroed by _reset_statistic.
		var_._val_sumabs[var_._tabellennr] = var_._val_sumabs[var_._tabellennr] + Common.Abs(var_._messwert);
		var_._val_sumsqabs[var_._tabellennr] = var_._val_sumsqabs[var_._tabellennr] + Common.Abs(var_._messwert) * Common.Abs(var_._messwert);
		var_._val_sum[var_._tabellennr] = var_._val_sum[var_._tabellennr] + var_._messwert;
		var_._val_sumsq[var_._tabellennr] = var_._val_sumsq[var_._tabellennr] + var_._messwert * var_._messwert;
		var_._numanzahl = var_._numanzahl + 1;
		// _reset_statistic starts the minima at 65000 and the maxima at -65000, so the first value
		// replaces both. Each update reformats the display texts with the table unit.
		if (Common.Abs(var_._messwert) < var_._val_minabs[var_._tabellennr]) {
			var_._val_minabs[var_._tabellennr] = Common.Abs(var_._messwert);
		}
		if (var_._messwert < var_._val_min[var_._tabellennr]) {
			var_._val_min[var_._tabellennr] = var_._messwert;
		}
		var_._anz_min[var_._tabellennr] = subs._formatvalue(ba,var_._tabelleneinheit[var_._tabellennr], var_._val_min[var_._tabellennr]);
		var_._anz_minabs[var_._tabellennr] = subs._formatvalue(ba,var_._tabelleneinheit[var_._tabellennr], var_._val_minabs[var_._tabellennr]);
		if (Common.Abs(var_._messwert) > var_._val_maxabs[var_._tabellennr]) {
			var_._val_maxabs[var_._tabellennr] = Common.Abs(var_._messwert);
		}
		if (var_._messwert > var_._val_max[var_._tabellennr]) {
			var_._val_max[var_._tabellennr] = var_._messwert;
		}
		var_._anz_max[var_._tabellennr] = subs._formatvalue(ba,var_._tabelleneinheit[var_._tabellennr], var_._val_max[var_._tabellennr]);
		var_._anz_maxabs[var_._tabellennr] = subs._formatvalue(ba,var_._tabelleneinheit[var_._tabellennr], var_._val_maxabs[var_._tabellennr]);
		// Mean and deviation need at least two values. The deviation is the sample standard
		// deviation of the absolute values, sqrt((sumsqabs - sumabs²/n)/(n-1)). Example: for 10
		// and -12, sumabs is 22 and sumsqabs is 244, giving (244 - 242)/1 = 2 and a deviation of
		// about 1.414. Both means are formatted with an empty unit.
		if (var_._numanzahl > 1) {
			var_._val_mean[var_._tabellennr] = var_._val_sum[var_._tabellennr] / (double) var_._numanzahl;
			var_._val_meanabs[var_._tabellennr] = (var_._val_sumabs[var_._tabellennr]) / (double) var_._numanzahl;
			var_._anz_mean[var_._tabellennr] = subs._formatvalue(ba,"", var_._val_mean[var_._tabellennr]);
			var_._anz_meanabs[var_._tabellennr] = subs._formatvalue(ba,"", var_._val_meanabs[var_._tabellennr]);
			var_._val_dev[var_._tabellennr] = (double) (var_._val_sumsqabs[var_._tabellennr] - ((var_._val_sumabs[var_._tabellennr] * var_._val_sumabs[var_._tabellennr]) / (double) var_._numanzahl)) / (double) (var_._numanzahl - 1);
			// Rounding can make the variance slightly negative. It is then set to 0, and
			// var_._anz_dev keeps its previous text, because only the positive branch reformats
			// it.
			if (var_._val_dev[var_._tabellennr] < 0) {
				var_._val_dev[var_._tabellennr] = 0;
			}
			else {
				var_._val_dev[var_._tabellennr] = Common.Sqrt(var_._val_dev[var_._tabellennr]);
				var_._anz_dev[var_._tabellennr] = subs._formatvalue(ba,"", var_._val_dev[var_._tabellennr]);
			}
	       // With the 80/20 rule active, var_._r8020text gets text 7 or 9 of the language table. A
	       // value below the minimum limit or above the maximum limit marks the table as violated;
	       // limits below 0 count as not set. Values from the minimum limit up to, but not
	       // including, the target go into var_._untersollzahl. This block sits inside the
	       // two-value check, so the first value of a table is never tested.
	       if (var_._r8020aktiv==true) {
	    	   	   if (var_._val_mean[var_._tabellennr]>=var_._dbl_sollwert) {
	    		   var_._r8020text[var_._tabellennr] = language._texttable[var_._sprachindex][7];
	    	   	   } else {
	    	   		var_._r8020text[var_._tabellennr] = language._texttable[var_._sprachindex][9];  
	    	   	   }
	    	   	   if (var_._messwert< var_._dbl_min_limit &&  var_._dbl_min_limit >=0.0 ) {
	    	   		   var_._grenzeverletzt[var_._tabellennr] = true;
	    	   	   }
	    	   	   if (var_._messwert> var_._dbl_max_limit &&  var_._dbl_max_limit >=0.0 ) {
	    	   		   var_._grenzeverletzt[var_._tabellennr] = true;
	    	   	   };
	    	   	   if (var_._messwert>= var_._dbl_min_limit && var_._messwert <var_._dbl_sollwert  ) {
	    	   		   var_._untersollzahl[var_._tabellennr] = var_._untersollzahl[var_._tabellennr] + 1;
	    	   	   };
	    	   	   // This sets the final text. More than 20 percent of the counted values below
	    	   	   // target, or any violation, selects text 9; otherwise text 7 is used. Example:
	    	   	   // 3 such values out of 10 give (int)(3/10*100) = 30 > 20, so text 9. With 2 out
	    	   	   // of 10 the result is exactly 20, which is not above 20, so text 7 is used
	    	   	   // unless a limit was violated.
	    	   	   if ( (int)(var_._untersollzahl[var_._tabellennr] / (double)var_._numanzahl*100.0) >20 || var_._grenzeverletzt[var_._tabellennr] ==true) {
	    	   		var_._r8020text[var_._tabellennr] = language._texttable[var_._sprachindex][9];  
	    	   	   } else {
	    	   		var_._r8020text[var_._tabellennr] = language._texttable[var_._sprachindex][7];  
	    	   	   }
	    	   	   
	       } else {
	  	    	var_._r8020text[var_._tabellennr] = ""; 
	       }

		}
		return "";
	}



/**
 * Single handler for every value the manager delivers, whether from a read or a notification. It
 * first picks from Valuemap the one key that fits var_._leseart and decodes its bytes to text with
 * subs._bytestotext. It then dispatches on var_._leseart and the text prefix. Each branch stores
 * what it parsed in var_ or on a page, and most set var_._anfragestatus to 0, which releases the
 * resumable subs that poll it.
 */
public String  _manager_dataavailable(String ServiceName,Map Valuemap) throws Exception{
String _key = "";
String _logkey = "";
byte[] _p = null;
String _text = "";
boolean _found = false;
Common.LogImpl("13538961","Data available",0);
// only the first key that fits the current read mode is taken
{
final BA.IterableList _keys = Valuemap.Keys();
final int _keycount = _keys.getSize();
for (int _index = 0; _index < _keycount; _index++){
_key = BA.ObjectToString(_keys.Get(_index));
_p = (byte[])(Valuemap.Get(_key));
// Modes map to characteristics as follows. "Battery", "Time", "Datei" and "DeviceInfo" take the
// command or reply UUID, "Info" the memory info UUID, "Storage" the memory data UUID, and "Online"
// the live UUID. Any other mode, such as "Write" or "Disc", matches nothing and leaves _text
// empty.
if ((var_._leseart.equals("Battery") || var_._leseart.equals("Time")) && (_key.equals(_commanduuid) || _key.equals(_replyuuid))) { 
_text = ""+subs._bytestotext(ba,_p);
 }else if (var_._leseart.equals("Info") && _key.equals(_memoryinfouuid)) { 
_text = ""+subs._bytestotext(ba,_p);
 }else if (var_._leseart.equals("Storage") && _key.equals(_memorydatauuid)) { 
_text = ""+subs._bytestotext(ba,_p);
 }else if (var_._leseart.equals("Online") && _key.equals(_liveuuid)) { 
_text = ""+subs._bytestotext(ba,_p);
 }else if ((var_._leseart.equals("Datei") && _key.equals(_commanduuid)) || (var_._leseart.equals("Datei") && _key.equals(_replyuuid))) { 
_text = ""+subs._bytestotext(ba,_p);
 }else if ((var_._leseart.equals("DeviceInfo") && _key.equals(_commanduuid)) || (var_._leseart.equals("DeviceInfo") && _key.equals(_replyuuid))) { 
_text = ""+subs._bytestotext(ba,_p);
 }else {
continue;
 }
_found = true;
break;
}
};
// When no key fits, _key is cleared so the key-based branches below do not fire on the last key of
// the loop. _logkey keeps that key for the log line.
_logkey = _key;
if (!_found) { 
_key = "";
 };
Common.LogImpl("13539004",_key+"LArt "+var_._leseart+" "+_logkey+"text "+_text,0);
// In mode "Disc", any arriving value only ends the pending request.
if (var_._leseart.equals("Disc")) { 
var_._anfragestatus = 0;
return "";
 };
// file transfer answers
if (_key.equals(_commanduuid) && var_._leseart.equals("Datei")) { 
int _fragez = _text.indexOf("?");
int _spacez = _text.indexOf(" ");
int _ausruz = _text.indexOf("!");
if (_text.startsWith("$wr") || _text.startsWith("$fc") || _text.startsWith("$rm")) { 
if ((_text.substring(_spacez+1,_ausruz)).equals(BA.NumberToString(0))) { 
var_._anfragestatus = 0;
 }else {
var_._anfragestatus = 99;
 };
return "";
 }else if(_text.startsWith("$ls")) { 
if (_text.length()>6) { 
if ((var_._antworttext).equals("")) { 
var_._antworttext = _text;
var_._anfragestatus = 0;
return "";
 }else if((_text.contains(var_._antworttext))) { 
var_._anfragestatus = 20;
 }else {
var_._anfragestatus = 0;
 };
 };
 };
// $fr and $fw report a file. The number between "?" and the first space goes to var_._dateinr, and
// the number between that space and "!" goes to var_._dateigroesse. For "$fr?7 1024!" that means
// file 7 with 1024 bytes. ResumableSub_ReadStorageDatei waits for the size to become non-zero.
if (_text.startsWith("$fr") || _text.startsWith("$fw")) { 
var_._dateinr = (int) Double.parseDouble(_text.substring(_fragez+1,_spacez));
var_._dateigroesse = (long) Double.parseDouble(_text.substring(_spacez+1,_ausruz));
var_._anfragestatus = 0;
return "";
 }else if(_text.startsWith("$fmod")) { 
var_._anfragestatus = 0;
return "";
 }else if(_text.startsWith("$rd")) { 
if (_text.length()>12) { 
var_._dateinr = (int) Double.parseDouble(_text.substring(_fragez+1,_spacez).trim());
int _space2 = _text.indexOf(" ",_spacez+1);
int _space3 = _text.indexOf(" ",_space2+1);
int _groesse;
// Without a third space, the count is read up to "!".
if (_space3==-1) { 
_groesse = (int) Double.parseDouble(_text.substring(_space2,_ausruz).trim());
 }else {
_groesse = (int) Double.parseDouble(_text.substring(_space2,_space3).trim());
 };
Common.LogImpl("13539079",_text,0);
var_._antworttext = _text.substring(_space3+1,_space3+(_groesse*2+1));
var_._anfragestatus = 0;
if (var_._antworttext.contains(" ")) { 
Common.LogImpl("13539084","fehler "+var_._antworttext,0);
 };
return "";
 };
 };
 };
// device info: entries are taken from the last colon backwards
if ((var_._leseart.equals("DeviceInfo") && _text.startsWith("$lima00?")) || (var_._leseart.equals("DeviceInfo") && _text.startsWith("$gpi?"))) { 
while (_text.equals("") == false && !_text.trim().equals("$gpi!") && !_text.trim().equals("$lima00!")) {
int _ausruz = _text.indexOf("!");
int _letzterdoppelpunkt = _text.lastIndexOf(":");
if (_letzterdoppelpunkt==-1) { 
break;
 };
String _p1 = _text.substring(_letzterdoppelpunkt-1,_ausruz);
// Letters T, R and S fill different _pinfo fields depending on whether the text is a $gpi or a
// $lima00 answer. S from $lima00 also sets var_._firmwarebasis, N also sets var_._seriennummer,
// and U is converted by subs._bytetodecimal into var_._ueintragzahl. Unknown letters are skipped.
switch (BA.switchObjectToInt(_p1.substring(0,1),"T","V","B","R","S","H","M","N","U")) {
case 0:
if (_text.trim().startsWith("$gpi")) { 
_pinfo._gpitemperatur = _p1.substring(2);
 }else {
_pinfo._temperatur = _p1.substring(2);
 };
 break;
case 1:
_pinfo._spannung = _p1.substring(2);
 break;
case 2:
_pinfo._luftfeuchte = _p1.substring(2);
 break;
case 3:
if (_text.trim().startsWith("$gpi")) { 
_pinfo._gpirssi = _p1.substring(2);
 }else {
_pinfo._rssi = _p1.substring(2);
 };
 break;
case 4:
if (_text.trim().startsWith("$gpi")) { 
_pinfo._probefirmware = _p1.substring(2);
 }else {
_pinfo._devicefirmware = _p1.substring(2);
var_._firmwarebasis = _p1.substring(2);
 };
 break;
case 5:
_pinfo._hardwareinfo = _p1.substring(2);
 break;
case 6:
_pinfo._txtmacadresse.setText(BA.ObjectToCharSequence(_p1.substring(2)));
 break;
case 7:
_pinfo._deviceserial = _p1.substring(2);
var_._seriennummer = _p1.substring(2);
 break;
case 8:
var_._ueintrag = _p1.substring(2);
var_._ueintragzahl = subs._bytetodecimal(ba,var_._ueintrag);
 break;
default:
 break;
}
;
_letzterdoppelpunkt = _letzterdoppelpunkt-2;
_text = _text.substring(0,_letzterdoppelpunkt);
_text = _text+"!";
 }
;
// var_._antworttext "Info" is the completion marker that ResumableSub_BLEReadInfo and
// ResumableSub_Initialisierung poll for.
var_._antworttext = "Info";
var_._anfragestatus = 0;
return "";
 };
// Java precedence reads this as (mode Battery or Time and text starts with $gcv) or text starts
// with $glt. So a $glt answer is accepted in any mode, including the "Datei" mode
// ResumableSub_BLEGetTime reads in. The value runs from index 5 to "!": "$gcv?3.85!" gives "3.85",
// which sets var_._batterieladung and calls subs._showbattery. If "!" is at index 5 or earlier,
// only the status is reset.
if ((var_._leseart.equals("Battery") || var_._leseart.equals("Time")) && _text.startsWith("$gcv") || _text.startsWith("$glt")) { 
var_._anfragestatus = 0;
int _ausruz = _text.indexOf("!");
if (_ausruz>5) { 
var_._antworttext = _text.substring(5,_ausruz);
if (_text.startsWith("$gcv")) { 
var_._batterieladung = Double.parseDouble(var_._antworttext);
Common.LogImpl("13539211","CALC BATT",0);
subs._showbattery(ba);
 };
if (_text.startsWith("$glt")) { 
var_._geraetezeitroh = var_._antworttext;
 };
var_._anfragestatus = 0;
 };
return "";
 };
// The Info answer replaces the PSelect list. Each line after the first holds two numbers separated
// by a comma. The item shows them as "first/second" and keeps the whole line as its value, so
// "12,340" is shown as "12/340".
if (var_._leseart.equals("Info") && _key.equals(_memoryinfouuid) && _text.equals("") == false) { 
Common.LogImpl("13539224","Info "+_text,0);
var_._antworttext = _text;
Common.LogImpl("13539228","Info2 "+var_._antworttext,0);
_pselect._clvselect._clear();
// one entry per line, the first line is skipped
var_._infozeilen = Regex.Split(BA.ObjectToString(Common.Chr(10)),var_._antworttext);
{
final int step = 1;
final int limit = var_._infozeilen.length-1;
for (int _i = 1; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = _i + step) {
Common.LogImpl("13539231","PSelect",0);
int _lengthpos = var_._infozeilen[_i].indexOf(",");
int _anzeigename = (int) Double.parseDouble(var_._infozeilen[_i].substring(0,_lengthpos));
int _groesse = (int) Double.parseDouble(var_._infozeilen[_i].substring(_lengthpos+1));
_pselect._clvselect._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (_pselect._createlistitem(BA.NumberToString(_anzeigename)+"/"+BA.NumberToString(_groesse),"D")).getObject())),var_._infozeilen[_i]);
 }
};
var_._anfragestatus = 0;
Common.LogImpl("13539239","Return = 0",0);
return "";
 };
// A Storage answer may hold several lines. Lines longer than 6 characters that do not contain
// "......" are stored in var_._mem_value from index 1 on, up to var_._eintragszahl. The progress
// bar runs over twice that count, because ResumableSub_MemDataShow fills the second half. While
// fewer lines than expected have arrived, the next read is issued; an empty answer or a full count
// hands over to _showreceiveddata.
if (var_._leseart.equals("Storage") && _key.equals(_memorydatauuid)) { 
Common.LogImpl("13539245","Read Storage"+_text,0);
if ((_text).equals("") == false) { 
String[] _lines = Regex.Split("\\n",_text);
for (String _z2 : _lines) {
Common.LogImpl("13539249","Zeile"+_z2,0);
_z2.replace(BA.ObjectToString(Character.valueOf(Common.Chr(10))),"");
if (_z2.length()>6 && (_z2).equals("") == false && !_z2.contains("......")) { 
var_._gelesenezeilen++;
var_._mem_value[var_._gelesenezeilen] = _z2;
Common.LogImpl("13539255",_z2,0);
if (var_._gelesenezeilen==var_._eintragszahl) { 
break;
 }
var_._progress_zaehler++;
_showprogress(var_._progress_zaehler,var_._eintragszahl*2);
 }
}
if (var_._eintragszahl>var_._gelesenezeilen) { 
_readstorage();
 }else {
_showreceiveddata();
 };
_text = "";
 }else {
_showreceiveddata();
 };
 };
// live data
if (_key.equals(_liveuuid)) { 
var_._antworttext = _text;
var_._anfragestatus = 0;
var_._faktorvibration = 0;
var_._leseart = "Online";
_showreceiveddata();
 };
return "";
}
/**
 * While the app holds the connection, seeing the remembered gauge address again stops the scan and
 * reconnects through _cleardevicelist. Otherwise each non-empty name is added once per scan, and
 * names already in the 20 slots are ignored. A new name takes the first empty slot, or slot 0 once
 * all 20 are used, because indexOf then returns -1.
 */
public String  _manager_devicefound(String Name,String EntityAddress,Map advertisement,double RSSI) throws Exception{
if (var_._verbindunghalten && EntityAddress.equals(var_._geraetemac)) { 
_cleardevicelist();
return "";
 };
if ((Name).equals("") == false) { 
{
final int step = 1;
final int limit = 19;
for (int _i = 0; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = _i + step) {
if ((_devicelisttemp[_i]).equals(Name)) { 
return "";
 };
 }
};
_devicelisttemp[Math.max(0, Arrays.asList(_devicelisttemp).indexOf(""))] = Name;
Object _o1 = null;
// Names with these prefixes get the known-device color and show the address from character 12 on,
// which for a standard 17-character colon-separated address is its last two bytes. The list value
// is "address/name" for the select page.
if (Name.startsWith("TO") || Name.startsWith("MEGA") || Name.startsWith("MP") || Name.startsWith("FE") || Name.startsWith("Fe") || Name.startsWith(".") || Name.startsWith("Ho") || Name.startsWith("HO")) { 
_pselect._clvselect._defaulttextbackgroundcolor = var_._knowndevicecolor;
_o1 = (_pselect._createlistitem(Name+" ("+EntityAddress.substring(12)+")","D")).getObject();
 }else {
_pselect._clvselect._defaulttextbackgroundcolor = var_._unknowndevicecolor;
_o1 = (_pselect._createlistitem(Name,"T")).getObject();
 };
_pselect._clvselect._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _o1)),EntityAddress+"/"+Name);
_pselect._clvselect._refresh();
 };
return "";
}
/**
 * Runs ResumableSub_Manager_Disconnected, which resets the page and may start a new scan.
 */
public void  _manager_disconnected() throws Exception{
ResumableSub_Manager_Disconnected rsub = new ResumableSub_Manager_Disconnected(this);
rsub.resume(ba, null);
}
/**
 * Any MTU answer, successful or not, sets the status to 0. ResumableSub_Initialisierung waits for
 * that after RequestMtu(255).
 */
public String  _manager_mtuchanged(boolean Success,int Mtu) throws Exception{
Common.LogImpl("11900545","MTU: "+BA.ObjectToString(Success)+", "+BA.NumberToString(Mtu),0);
var_._anfragestatus = 0;
return "";
}
public String  _manager_statechanged(int state) throws Exception{
Common.LogImpl("11835009","BLE State "+BA.NumberToString(state),0);
return "";
}
/**
 * Every finished write sets the status to 0, which releases the write wait of
 * ResumableSub_BLEWriteLima and similar subs. It also sets var_._response to "OK" for the memory
 * selection step of ResumableSub_Datas_Click. Status is only logged, so a failed write also counts
 * as done.
 */
public String  _manager_writecomplete(String Uuid,int Status) throws Exception{
Common.LogImpl("13473410","Write complete "+Uuid+" "+BA.NumberToString(Status),0);
var_._anfragestatus = 0;
var_._response = "OK";
return "";
}

    // Stores one received data line in the measurement tables of the current table index.
    public String _storemeasurement() throws Exception {
        // Rows are parsed from fixed columns of var_._antworttext: 0–3 record number (memory
        // only), 6–15 value, 17–20 unit, 22–24 material, and 26–44 date and time. The line must be
        // at least 25 characters long, and at least 45 when the material does not contain "DFE".
        var_._zeilenzahl[var_._tabellennr] = var_._zeilenzahl[var_._tabellennr]
                + 1;
        var_._fillmarker = "FILL";
        // Online rows are numbered by var_._onlinecounter and stored at row var_._zeilenzahl[0],
        // the online table's count. Memory rows use var_._offlinecounter as the row and take their
        // number from the first four characters.
        if (var_._leseart.equals("Online")) {
            var_._onlinecounter++;
            _valueindex = var_._zeilenzahl[0];
            var_._data_nr[var_._tabellennr][_valueindex] = var_._onlinecounter;
        } else {
            var_._offlinecounter++;
            _valueindex = var_._offlinecounter;
            var_._data_nr[var_._tabellennr][_valueindex] = Double.parseDouble(var_._antworttext.substring(0,
                    4));
        }
        // A value field that is not numeric leaves the row's previous value in place.
        if (Common.IsNumber(var_._antworttext.substring(6, 16).trim())) {
            Common.LogImpl("11441815", var_._antworttext.substring(6, 16).trim(), 0);
            var_._data_value[var_._tabellennr][_valueindex] = Double.parseDouble(var_._antworttext.substring(6, 16).trim());
        }
        // Gauges with Speicher "5" send no unit, so the current unit is kept. Other gauges send it
        // in columns 17–20, and subs._normalizeunit normalises it.
        if (_geraeteprofil.Speicher.equals("5")) {
            var_._data_unit[var_._tabellennr][_valueindex] = var_._currentunit;
        } else {
            var_._data_unit[var_._tabellennr][_valueindex] = var_._antworttext.substring(17,
                    21).trim();
            var_._data_unit[var_._tabellennr][_valueindex] = subs._normalizeunit(ba,
                    var_._data_unit[var_._tabellennr][_valueindex]);
        }
        var_._currentunit = var_._data_unit[var_._tabellennr][_valueindex];
        // subs._formatvalue leaves its rounded result in var_._displayvalue, which then replaces
        // the raw value.
        subs._formatvalue(ba, var_._currentunit,
                var_._data_value[var_._tabellennr][_valueindex]);
        var_._data_value[var_._tabellennr][_valueindex] = var_._displayvalue;
        var_._data_material[var_._tabellennr][_valueindex] = var_._antworttext.substring(22,
                25);
        // Rows whose material contains "DFE" are not given a time here, so their time fields stay
        // as they were.
        if (!var_._data_material[var_._tabellennr][_valueindex]
                .contains("DFE")) {
            subs._parsedatetime(ba, var_._antworttext.substring(26, 45));
            var_._data_time[var_._tabellennr][_valueindex] = var_._parsedticks;
            DateTime.setDateFormat(DateTime.getDeviceDefaultDateFormat());
            DateTime.setTimeFormat(DateTime.getDeviceDefaultTimeFormat());
            var_._data_clock[var_._tabellennr][_valueindex] = DateTime.Time(var_._data_time[var_._tabellennr][_valueindex]);
            var_._data_date[var_._tabellennr][_valueindex] = DateTime.Date(var_._data_time[var_._tabellennr][_valueindex]);
        }
        // The stored row becomes the current value, unit and material, which _updatestatistics
        // reads next.
        var_._messwert = var_._data_value[var_._tabellennr][_valueindex];
        var_._material = var_._data_material[var_._tabellennr][_valueindex];
        Common.LogImpl("11441847",
                "MDFill"
                + BA.NumberToString(var_._data_nr[var_._tabellennr][_valueindex]),
                0);
        // Only live rows are checked against the limits here. They are also turned into the line
        // shown on the online page: value, unit and material separated by spaces.
        if (var_._leseart.equals("Online")) {
            subs._evaluate_limit(ba);
            var_._txtonline = subs._formatvalue(ba, var_._currentunit,
                    var_._data_value[var_._tabellennr][_valueindex])
                    + " "
                    + var_._data_unit[var_._tabellennr][_valueindex]
                    + " "
                    + var_._data_material[var_._tabellennr][_valueindex];
        }
        return "";
    }

	/**
	 * Decodes a file read by ResumableSub_ReadStorageDatei from var_._dateiinhalt, a hex string
	 * with two characters per byte. It holds a 320-character header, followed by records whose
	 * layout depends on the letters in var_._speicherauswahl. Each table record goes through
	 * _updatestatistics like a memory line. At the end, the value table is shown, or the chart
	 * page for "t".
	 */
	public String _parsestoragefile() throws Exception {
		ByteConverter converter = new ByteConverter();
		var_._fillmarker = "FILL";
		var_._triggermode = false;
		Common.LogImpl("11376271", BA.NumberToString(var_._dateiinhalt.length()), 0);
		// the first 320 hex characters hold the header
		String header = var_._dateiinhalt.substring(0, 320);
		Common.LogImpl("11376273", BA.NumberToString(header.length()), 0);
		Common.LogImpl("11376275", header.substring(8, 12), 0);
		// Header fields are little-endian, and hex 8–11 is the type, which later chooses the
		// material of "s" records. Switching to little-endian after HexToBytes is enough, because
		// the setting only affects the conversion to numbers.
		byte[] typeBytes = converter.HexToBytes(header.substring(8, 12));
		converter.setLittleEndian(true);
		_dateikopf.typ = converter.ShortsFromBytes(typeBytes)[0];
		converter.setLittleEndian(true);
		Common.LogImpl("11376283", header.substring(12, 16), 0);
		// The uid bytes are read as UTF-8 text, and that text is parsed as a number. So the field
		// must hold digit characters: two characters "42" give uid 42.
		byte[] uidBytes = converter.HexToBytes(header.substring(12, 16));
		_dateikopf.uid = (int) Double.parseDouble(converter.StringFromBytes(uidBytes, "UTF8"));
		// the description is zero-terminated and starts at hex offset 16
		int length = 1;
		int pos = 16;
		while (length <= 114) {
			int next = pos + 2;
			if (header.substring(pos, next).equals("00")) {
				break;
			}
			length++;
			pos = next;
		}
		// pos + 2 - length*2 always equals 16, so the description spans from hex 16 to pos. A "00"
		// right away gives an empty text, and 114 bytes without one end at 244, where the time
		// field starts.
		byte[] descriptBytes = converter.HexToBytes(header.substring(pos + 2 - length * 2, pos));
		_dateikopf.descript = converter.StringFromBytes(descriptBytes, "UTF8");
		Common.LogImpl("11376300", _dateikopf.descript, 0);
		_pwerte._txtspeicher.setVisible(true);
		Common.LogImpl("11376304", header.substring(244, 256), 0);
		// The time field, hex 244–255, is converted only when it does not start with "0000";
		// otherwise _dateikopf.time_data keeps its old value. Count and timestemp are 16-bit
		// values, and the seven fields from 264 to 319 are 32-bit floats.
		String timeHex = header.substring(244, 256);
		if (!timeHex.startsWith("0000")) {
			_dateikopf.time_data = subs._hextoticks(ba, timeHex);
		}
		_dateikopf.count = converter.ShortsFromBytes(converter.HexToBytes(header.substring(256, 260)))[0];
		_dateikopf.timestemp = converter.ShortsFromBytes(converter.HexToBytes(header.substring(260, 264)))[0];
		_dateikopf.Minimum = converter.FloatsFromBytes(converter.HexToBytes(header.substring(264, 272)))[0];
		_dateikopf.Maximum = converter.FloatsFromBytes(converter.HexToBytes(header.substring(272, 280)))[0];
		_dateikopf.avr = converter.FloatsFromBytes(converter.HexToBytes(header.substring(280, 288)))[0];
		_dateikopf.Mean = converter.FloatsFromBytes(converter.HexToBytes(header.substring(288, 296)))[0];
		_dateikopf.std = converter.FloatsFromBytes(converter.HexToBytes(header.substring(296, 304)))[0];
		_dateikopf.aav = converter.FloatsFromBytes(converter.HexToBytes(header.substring(304, 312)))[0];
		_dateikopf.duration = converter.FloatsFromBytes(converter.HexToBytes(header.substring(312, 320)))[0];
		// Records follow the header, and the loop runs until all hex text is consumed.
		String data = var_._dateiinhalt.substring(320).trim();
		_pwerte._clearseries();
		var_._progress_zaehler = 0;
		String mode = "";
		int index = 1;
		while (!data.equals("")) {
			// An "s" record is 8 hex characters holding one float. Only the first row gets a date
			// and time, taken from the header. The header type chooses the material: 0 FE, 1 NF, 4
			// DC, 5 AC. Other types leave the material field unchanged.
			if (var_._speicherauswahl.contains("s")) {
				if (index == 1) {
					var_._data_date[var_._tabellennr][index] = DateTime.Date(_dateikopf.time_data);
					var_._data_clock[var_._tabellennr][index] = DateTime.Time(_dateikopf.time_data);
					var_._data_time[var_._tabellennr][index] = _dateikopf.time_data;
				}
				var_._progress_zaehler++;
				_showprogress(var_._progress_zaehler, var_._progress_total);
				String record = data.substring(0, 8).trim();
				data = data.substring(8).trim();
				Common.LogImpl("11376367", record.substring(0, 8), 0);
				converter.setLittleEndian(true);
				byte[] valueBytes = converter.HexToBytes(record.substring(0, 8));
				var_._data_value[var_._tabellennr][index] = converter.FloatsFromBytes(valueBytes)[0];
				var_._data_unit[var_._tabellennr][index] = var_._currentunit;
				var_._data_value[var_._tabellennr][index] = subs._convertvalue(ba,
						var_._data_value[var_._tabellennr][index], var_._currentunit);
				subs._formatvalue(ba, var_._currentunit, var_._data_value[var_._tabellennr][index]);
				var_._data_value[var_._tabellennr][index] = var_._displayvalue;
				switch (BA.switchObjectToInt(_dateikopf.typ, 0, 1, 4, 5)) {
					case 0:
						var_._data_material[var_._tabellennr][index] = "FE";
						break;
					case 1:
						var_._data_material[var_._tabellennr][index] = "NF";
						break;
					case 2:
						var_._data_material[var_._tabellennr][index] = "DC";
						break;
					case 3:
						var_._data_material[var_._tabellennr][index] = "AC";
						break;
					default:
						break;
				}
				var_._data_nr[var_._tabellennr][index] = index;
				var_._messwert = var_._data_value[var_._tabellennr][index];
				var_._currentunit = var_._data_unit[var_._tabellennr][index];
				var_._material = var_._data_material[var_._tabellennr][index];
				// Statistics are updated through the main page from b4xpages. var_._zeilenzahl
				// follows the last row, so _fillvaluetable shows all rows.
				b4xpages._mainpage(ba)._updatestatistics();
				var_._zeilenzahl[var_._tabellennr] = index;
				index++;
			}
			// A "t" record is also one float, but it goes to var_._memorybuffer for the trigger
			// chart instead of the table and statistics.
			if (var_._speicherauswahl.contains("t")) {
				var_._progress_zaehler++;
				_showprogress(var_._progress_zaehler, var_._progress_total);
				String record = data.substring(0, 8).trim();
				data = data.substring(8).trim();
				converter.setLittleEndian(true);
				byte[] valueBytes = converter.HexToBytes(record.substring(0, 8));
				var_._memorybuffer[index] = converter.FloatsFromBytes(valueBytes)[0];
				var_._memorybuffer[index] = subs._convertvalue(ba, var_._memorybuffer[index],
						var_._currentunit);
				index++;
			}
			if (var_._speicherauswahl.contains("m")) {
				var_._progress_zaehler++;
				_showprogress(var_._progress_zaehler, var_._progress_total);
				// each measurement record is 32 hex characters: flags, time, value, number
				String record = data.substring(0, 32).trim();
				data = data.substring(32).trim();
				// Hex 2–3 is the flag byte. Records that subs._parseflags marks as deleted are
				// skipped without advancing the index, so the table has no gaps. The time is at
				// hex 4–15, the value at 16–23 as a float, and the record number at 24–31 as an
				// int.
				_dateiwert.flags = record.substring(2, 4);
				subs._parseflags(ba, _dateiwert.flags);
				if (_flagbits.deleted.equals("0")) {
					String recordTime = record.substring(4, 16);
					var_._data_time[var_._tabellennr][index] = subs._hextoticks(ba, recordTime);
					DateTime.setDateFormat(DateTime.getDeviceDefaultDateFormat());
					DateTime.setTimeFormat(DateTime.getDeviceDefaultTimeFormat());
					var_._data_clock[var_._tabellennr][index] = DateTime.Time(var_._data_time[var_._tabellennr][index]);
					var_._data_date[var_._tabellennr][index] = DateTime.Date(var_._data_time[var_._tabellennr][index]);
					Common.LogImpl("11376433", record.substring(16, 24), 0);
					converter.setLittleEndian(true);
					byte[] valueBytes = converter.HexToBytes(record.substring(16, 24));
					var_._data_value[var_._tabellennr][index] = converter.FloatsFromBytes(valueBytes)[0];
					var_._data_unit[var_._tabellennr][index] = var_._currentunit;
					var_._data_value[var_._tabellennr][index] = subs._convertvalue(ba,
							var_._data_value[var_._tabellennr][index], var_._currentunit);
					subs._formatvalue(ba, var_._currentunit, var_._data_value[var_._tabellennr][index]);
					var_._data_value[var_._tabellennr][index] = var_._displayvalue;
					var_._zeilenzahl[var_._tabellennr] = index;
					int[] numbers = converter.IntsFromBytes(converter.HexToBytes(record.substring(24, 32)));
					var_._data_nr[var_._tabellennr][index] = numbers[0];
					// The 4-bit type string from the flags names the mode, from "0000" FE to
					// "1001" PFP. Other codes keep the mode of the previous record, which starts
					// as an empty string.
					switch (BA.switchObjectToInt(_flagbits.typ, "0000", "0001", "0010",
							"0011", "0100", "0101", "0110", "0111", "1000", "1001")) {
						case 0:
							mode = "FE";
							break;
						case 1:
							mode = "NF";
							break;
						case 2:
							mode = "DFE";
							break;
						case 3:
							mode = "DNF";
							break;
						case 4:
							mode = "DC";
							break;
						case 5:
							mode = "AC";
							break;
						case 6:
							mode = "PDC";
							break;
						case 7:
							mode = "PAC";
							break;
						case 8:
							mode = "FP";
							break;
						case 9:
							mode = "PFP";
							break;
						default:
							break;
					}
					var_._data_material[var_._tabellennr][index] = mode;
					var_._messwert = var_._data_value[var_._tabellennr][index];
					var_._currentunit = var_._data_unit[var_._tabellennr][index];
					var_._material = var_._data_material[var_._tabellennr][index];
					b4xpages._mainpage(ba)._updatestatistics();
					index++;
				}
			}
		}
		// After the loop, the progress bar is hidden. "m" and "s" files fill the value table and
		// release the busy state of the values page. "t" files set trigger mode and open the chart
		// page.
		b4xpages._mainpage(ba)._pwerte._labelprogress.setVisible(false);
		if (var_._speicherauswahl.contains("m")) {
			_fillvaluetable();
			b4xpages._mainpage(ba)._pwerte._setbusy(false);
		}
		if (var_._speicherauswahl.contains("s")) {
			_fillvaluetable();
			b4xpages._mainpage(ba)._pwerte._setbusy(false);
		}
		if (var_._speicherauswahl.contains("t")) {
			var_._triggermode = true;
			b4xpages._showpage(ba, "PChart");
		}
		return "";
	}

	/**
	 * Shows the last answer through ResumableSub_MemDataShow: a live reading if var_._leseart is
	 * "Online", otherwise the memory lines in var_._mem_value.
	 */
	public void _showreceiveddata() throws Exception {
		new ResumableSub_MemDataShow(this).resume(ba, null);
	}

	/**
	 * The switch value selects language index 1 when on and 0 when off. After the speech language
	 * is updated, the menu texts are rebuilt through _b4xpage_appear.
	 */
	public String _msprache_valuechanged(boolean _value) throws Exception {
		if (_value) {
			var_._sprachindex = 1;
		} else {
			var_._sprachindex = 0;
		}
		subs._setspeechlanguage(ba, false);
		b4xpages._mainpage(ba)._b4xpage_appear();
		return "";
	}

	/**
	 * Stops measuring, lets subs._prepareproject set up the project, and opens the project page.
	 */
	public String _projekt_click() throws Exception {
		var_._measurementactive = false;
		subs._prepareproject(ba);
		b4xpages._showpage(ba, "PProjekt");
		return "";
	}

	/**
	 * Starts the file read; callers learn of its end through _transferdone.
	 */
	public void _readstoragefile() throws Exception {
		new ResumableSub_ReadStorageDatei(this).resume(ba, null);
	}

	/**
	 * Resets one table's statistics to the starting values _updatestatistics expects: sums 0,
	 * minima 65000, maxima -65000, empty texts and no fixed unit. var_._numanzahl is global and is
	 * reset whatever index is given. When both limits are 0, the limit texts are cleared.
	 * _reset_menu also zeroes the deleted-row count, and _deactivate hides the material buttons,
	 * which turns the material filter off.
	 */
	public String _reset_statistic(int _index, boolean _reset_menu, boolean _deactivate) throws Exception {
		if (var_._dbl_min_limit == 0.0 && var_._dbl_max_limit == 0.0) {
			var_._min_limit = "";
			var_._max_limit = "";
		}
		if (_reset_menu) {
			var_._geloeschtezeilen[_index] = 0;
		}
		if (_deactivate) {
			_pwerte._btnmaterial.setVisible(false);
			_ponline._btnonlmaterial.setVisible(false);
		}
		var_._numanzahl = 0;
		var_._uebersprungen[_index] = 0;
		var_._zeilenzahl[_index] = 0;
		var_._val_mean[_index] = 0.0;
		var_._val_meanabs[_index] = 0.0;
		var_._val_dev[_index] = 0.0;
		var_._val_sumsq[_index] = 0.0;
		var_._val_min[_index] = 65000.0;
		var_._val_minabs[_index] = 65000.0;
		var_._val_max[_index] = -65000.0;
		var_._val_maxabs[_index] = -65000.0;
		var_._val_sum[_index] = 0.0;
		var_._val_sumabs[_index] = 0.0;
		var_._val_sumsqabs[_index] = 0.0;
		var_._anz_min[_index] = "";
		var_._anz_max[_index] = "";
		var_._anz_mean[_index] = "";
		var_._anz_minabs[_index] = "";
		var_._anz_maxabs[_index] = "";
		var_._anz_meanabs[_index] = "";
		var_._anz_dev[_index] = "";
		var_._r8020text[_index] = "";
		var_._grenzeverletzt[_index] = false;
		var_._untersollzahl[_index] = 0;
		var_._tabelleneinheit[_index] = "";
		return "";
	}

/**
 * In ResumableSub_SaveAs, the second and third arguments become the MIME type and the document
 * title of the create-document request, whatever their names here. The wrapper completes with true
 * after the copy, and with false if no document was chosen.
 */
public Common.ResumableSubWrapper  _saveas(File.InputStreamWrapper _in,String _directory,String _filename) throws Exception{
ResumableSub_SaveAs rsub = new ResumableSub_SaveAs(this,_in,_directory,_filename);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sets the bar width in proportion: 5 done out of 20 with a full width of 300 gives 75. The
 * division is done in double, so 1 out of 3 gives a third of the width rather than 0.
 */
public String  _showprogress(long _done,long _total) throws Exception{
_pwerte._labelprogress.setWidth((int) ((double) _done / (double) _total * var_._progresswidth));
return "";
}
/**
 * Toggles spoken readings. The button shows text 21 while speech is on and text 20 while it is
 * off. The TTS language is set only when speech is turned on.
 */
public String  _sprachausgabe_click() throws Exception{
if (_var_._speech_active) { 
_var_._speech_active = anywheresoftware.b4a.keywords.Common.False;
_sprachausgabe.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (20)]));
 }else {
_var_._speech_active = anywheresoftware.b4a.keywords.Common.True;
_sprachausgabe.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (21)]));
_tts.SetLanguage(_var_._ttssprache,_var_._ttsland);
 };
return "";
}
/**
 * Starts the intent for a result through the activity's startActivityForResult. The
 * IOnActivityResult object created with the event name "ion" receives the result, which
 * ResumableSub_SaveAs waits for as ion_event.
 */
public String  _launchintent(IntentWrapper _intent) throws Exception{
JavaObject _activity = null;
_activity = new JavaObject();
_activity = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), getActivity());
_ion = _activity.CreateEvent(ba,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
_activity.RunMethod("startActivityForResult",new Object[]{_ion,(Object)(_intent.getObject())});
return "";
}
/**
 * Builds table rows 1 to var_._zeilenzahl of the current table. The header text depends on the
 * table: 0 is online, 1 is memory, showing the selection and, for Speicher "5", the file
 * description, and 2 is an import showing the file name. Each row holds a marker, the number, the
 * value formatted with the current unit, the unit, the material and the limit text from
 * subs._evaluate_limit.
 */
public String  _fillvaluetable() throws Exception{
List _tablefill = null;
int _vtabcount = 0;
int _row = 0;
_tablefill = new List();
_tablefill.Initialize();
_vtabcount = 0;
_vtabcount = _var_._zeilenzahl[_var_._tabellennr];
if (_var_._tabellennr!=2) _pwerte._txtfilename.setText(BA.ObjectToCharSequence(""));
if (_var_._tabellennr==1) { 
if ((_geraeteprofil.Speicher).equals("5") && _dateikopf.descript!= null) { 
_pwerte._txtspeicher.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (85)]+" "+_var_._speicherauswahl+"  ("+_dateikopf.descript+")"));
 }else {
_pwerte._txtspeicher.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (85)]+" "+_var_._speicherauswahl));
 };
 };
if (_var_._tabellennr==0) { 
_pwerte._txtspeicher.setText(BA.ObjectToCharSequence("Online"));
 };
if (_var_._tabellennr==2) { 
_pwerte._txtspeicher.setText(BA.ObjectToCharSequence("Import"+" "+_pwerte._txtfilename.getText()));
 };
{
final int step = 1;
final int rowlimit = _vtabcount;
_row = (int) (1) ;
for (;_row <= rowlimit ;_row = _row + step ) {
anywheresoftware.b4a.keywords.Common.LogImpl("11507351","Tabfill"+BA.NumberToString(_var_._data_value[_var_._tabellennr][_row]),0);
_var_._messwert = _var_._data_value[_var_._tabellennr][_row];
_subs._evaluate_limit(ba);
// On the online table, rows flagged in var_._data_aufbild get a ◘ after the limit sign.
if (_var_._tabellennr==0) { 
if (_var_._data_aufbild[_var_._tabellennr][_row]==anywheresoftware.b4a.keywords.Common.True) { 
_var_._limittext = _var_._limit_sign+"  ◘";};
 };
// The first column is "+" when the row has a date, and a space otherwise.
if ((_var_._data_date[_var_._tabellennr][_row]).equals("") == false) { 
_tablefill.Add((Object)(new Object[]{(Object)("+"),_var_._data_nr[_var_._tabellennr][_row],(Object)(_subs._formatvalue(ba,_var_._currentunit,_var_._data_value[_var_._tabellennr][_row])),_var_._data_unit[_var_._tabellennr][_row],_var_._data_material[_var_._tabellennr][_row],(Object)(_var_._limittext)}));
 }else {
_tablefill.Add((Object)(new Object[]{(Object)(" "),_var_._data_nr[_var_._tabellennr][_row],(Object)(_subs._formatvalue(ba,_var_._currentunit,_var_._data_value[_var_._tabellennr][_row])),_var_._data_unit[_var_._tabellennr][_row],_var_._data_material[_var_._tabellennr][_row],(Object)(_var_._limittext)}));
 };
 }
};
// After the data is set, row 1 is selected, and the wait label, progress bar and lock of the
// values page are released.
_pwerte._tabdata._setdata(_tablefill);
_pwerte._tabdata.SetSelected(1);
_pwerte._lblwait.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pwerte._labelprogress.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pwerte._unlock();
return "";
}
/**
 * _timer1 was initialised with a 1000 ms interval, so once enabled it turns itself off on the
 * fifth tick, about five seconds later, and the count restarts.
 */
public String  _timer1_tick() throws Exception{
_timer1ticks = (int) (_timer1ticks+1);
if (_timer1ticks==5) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1ticks = (int) (0);
 };
return "";
}
/**
 * Starts ResumableSub_TimeSet_click, which reads the gauge clock and shows it on the time page.
 */
public void  _timeset_click() throws Exception{
ResumableSub_TimeSet_click rsub = new ResumableSub_TimeSet_click(this);
rsub.resume(ba, null);
}
/**
 * Reads the gauge clock for the time page. Live readings are stopped first, and the sub waits
 * until var_._onlineaktiv is false. It then clears the answer fields, starts _blegettime and polls
 * every 10 ms until var_._antworttext is filled. After filling and opening PTime, it waits for
 * var_._seitegeschlossen, restarts live readings and waits until they run.
 */
public static class ResumableSub_TimeSet_click extends BA.ResumableSub {
public ResumableSub_TimeSet_click(belmetix.app.b4xmainpage parent) {
this.parent = parent;
}
belmetix.app.b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 8;
if (parent._var_._onlineaktiv==parent.__c.True) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._stoplivevalues();
break;

case 4:
// wait until the grid is no longer shown
this.state = 7;
if (parent._var_._onlineaktiv==parent.__c.True) { 
this.state = 6;
}
break;

case 6:
this.state = 4;
// Each Sleep returns from resume. The state set just before the return is where the next resume
// continues, and states 21 to 24 lead back to the check that was waiting.
parent.__c.Sleep(ba,this,(int) (1));
this.state = 21;
return;

case 7:
this.state = 8;
break;

case 8:
this.state = 9;
parent._var_._antworttext = "";
parent._var_._geraetezeitroh = "";
parent._blegettime();
break;

case 9:
// wait for the reply payload
this.state = 12;
if (parent._var_._antworttext.equals("")) { 
this.state = 11;
}
break;

case 11:
this.state = 9;
parent.__c.Sleep(ba,this,(int) (10));
this.state = 22;
return;

case 12:
this.state = 13;
parent.__c.LogImpl("11769487","BLETextAfter:"+parent._var_._antworttext,0);
parent._b4xpages._mainpage(ba)._ptime._lblaktdatet.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][(int) (89)]));
parent._b4xpages._mainpage(ba)._ptime._labeldatet.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][(int) (88)]));
parent._b4xpages._mainpage(ba)._ptime._datetext.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][(int) (90)]));
// subs._formatdevicetime turns the raw clock text from the $glt answer into display text. The
// phone's own date and time are shown next to it in the device's default formats.
parent._var_._geraetezeit = parent._subs._formatdevicetime(ba,parent._var_._geraetezeitroh);
DateTime.setDateFormat(DateTime.getDeviceDefaultDateFormat());
DateTime.setTimeFormat(DateTime.getDeviceDefaultTimeFormat());
parent.__c.LogImpl("11769497",DateTime.getDeviceDefaultDateFormat(),0);
parent._b4xpages._mainpage(ba)._ptime._lblaktdate.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())+" / "+DateTime.Time(DateTime.getNow())));
parent._b4xpages._mainpage(ba)._ptime._lbldate.setText(BA.ObjectToCharSequence(parent._var_._geraetezeit));
// The flag is cleared before PTime is shown. The page is expected to set it when it closes, which
// ends the wait in state 13.
parent._var_._seitegeschlossen = parent.__c.False;
parent._b4xpages._showpage(ba,"PTime");
break;

case 13:
this.state = 16;
if (!parent._var_._seitegeschlossen) { 
this.state = 15;
}
break;

case 15:
this.state = 13;
parent.__c.Sleep(ba,this,(int) (0));
this.state = 23;
return;

case 16:
this.state = 17;
parent._startlivevalues();
break;

case 17:
this.state = 20;
if (parent._var_._onlineaktiv==parent.__c.False) { 
this.state = 19;
}
break;

case 19:
this.state = 17;
parent.__c.Sleep(ba,this,(int) (3));
this.state = 24;
return;

case 20:
this.state = -1;
break;

case 21:
this.state = 4;
break;

case 22:
this.state = 9;
break;

case 23:
this.state = 13;
break;

case 24:
this.state = 17;
break;

default:
break;
            }
        }
    }
}
/**
 * The connection, limit, speech and language controls are always enabled and colored, whatever the
 * argument, so a call with false also leaves them active. With true, the time and info buttons are
 * enabled too, and the connection button gets its extra step only while connected.
 */
public String  _enablecontrols(boolean _enableall) throws Exception{
_limit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_limit.setColor(_var_._activecolor);
_sprachausgabe.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_sprachausgabe.setColor(_var_._activecolor);
_connection.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_connection.setColor(_var_._activecolor);
_pnlsprache.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_pnlsprache.setColor(_var_._activecolor);
if (_enableall==anywheresoftware.b4a.keywords.Common.True) { 
_limit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_limit.setColor(_var_._activecolor);
_sprachausgabe.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_sprachausgabe.setColor(_var_._activecolor);
if (_var_._connected==anywheresoftware.b4a.keywords.Common.True) { 
_connection.setColor(_var_._activecolor);
_connection.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_timeset.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timeset.setColor(_var_._activecolor);
_info.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_info.setColor(_var_._activecolor);
 };
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) _args[0]);
}
return BA.SubDelegator.SubNotFound;
}
public void _complete(boolean _success) throws Exception{
}
public void _ion_event(String _methodname, Object[] _args) throws Exception{
}

// Lets the user pick a target document and copies the source stream into it.
public static class ResumableSub_SaveAs extends BA.ResumableSub {
/**
 * The parameters arrive from _saveas in this order: input stream, MIME type, title.
 */
public ResumableSub_SaveAs(belmetix.app.b4xmainpage parent,File.InputStreamWrapper _source,String _mimetype,String _title) {
this.parent = parent;
this._source = _source;
this._mimetype = _mimetype;
this._title = _title;
}
belmetix.app.b4xmainpage parent;
File.InputStreamWrapper _source;
String _mimetype;
String _title;
IntentWrapper _intent = null;
String _methodname = "";
Object[] _args = null;
IntentWrapper _result = null;
JavaObject _jo = null;
JavaObject _ctxt = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_intent = new IntentWrapper();
// A create-document request lets the user pick the target file. The OPENABLE category limits the
// choice to targets that can be opened as a stream. The result comes back as ion_event, with the
// result code in args[0] and the data intent in args[1].
_intent.Initialize("android.intent.action.CREATE_DOCUMENT","");
_intent.AddCategory("android.intent.category.OPENABLE");
_intent.PutExtra("android.intent.extra.TITLE",(Object)(_title));
_intent.SetType(_mimetype);
parent._launchintent(_intent);
Common.WaitFor("ion_event", ba, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_methodname = (String) result[0];
_args = (Object[]) result[1];
if (true) break;

case 1:
//if
this.state = 4;
// -1 is Activity.RESULT_OK. Any other code, including a cancel, leads to state 4 and a false
// result.
if (BA.ObjectToNumber(_args[(int) (0)])==-1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_result = new IntentWrapper();
_result = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_args[(int) (1)]));
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (_result.getObject()));
_ctxt = new JavaObject();
_out = new File.OutputStreamWrapper();
// The data Uri of the returned intent is opened for writing through the content resolver of the
// app context. The whole source stream is then copied, the output is closed, and true is returned.
_out = (File.OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(), (OutputStream)(_ctxt.InitializeContext(ba).RunMethodJO("getContentResolver",(Object[])(Common.Null)).RunMethod("openOutputStream",new Object[]{_jo.RunMethod("getData",(Object[])(Common.Null))})));
File.Copy2(_source.getObject(),_out.getObject());
_out.Close();
Common.ReturnFromResumableSub(this, true);
return;

case 4:
this.state = -1;
Common.ReturnFromResumableSub(this, false);
return;

            }
        }
    }
}

// Requests the file listing from the device and adds the matching entries to the select page.
public static class ResumableSub_ReadStorageInfoDatei extends BA.ResumableSub {
public ResumableSub_ReadStorageInfoDatei(belmetix.app.b4xmainpage parent) {
this.parent = parent;
}
belmetix.app.b4xmainpage parent;
int _i = 0;
int _laenge = 0;
String _befehlsstring = "";
boolean _result = false;
String[] _dateiarray = null;
int step34;
int limit34;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = 0;
_laenge = 0;
_befehlsstring = "";
if (true) break;

case 1:
//if
this.state = 8;
// Live readings are stopped first, and the sub polls every millisecond until var_._onlineaktiv is
// false before it sends $ls.
if (parent._var_._onlineaktiv/*boolean*/ ) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._stoplivevalues();
if (true) break;

case 4:
//do while
this.state = 7;
while (parent._var_._onlineaktiv/*boolean*/ ) {
this.state = 6;
if (true) break;
}
if (true) break;

case 6:
this.state = 4;
Common.Sleep(ba,this,(int) (1));
this.state = 44;
return;
case 44:
this.state = 4;
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 9;
parent._var_._leseart/*String*/  = "Datei";
_i = (int) (0);
Common.LogImpl("13604496","Vor Lesen",0);
if (true) break;

case 9:
//if
this.state = 16;
// Without a connection, no request is sent and the wait for an answer is skipped, so the listing
// uses whatever text var_._antworttext already holds.
if (parent._var_._connected/*boolean*/ ) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent._var_._anfragestatus/*int*/  = (int) (0x37);
_befehlsstring = "$ls!";
parent._var_._befehlsbytes/*byte[]*/  = _befehlsstring.getBytes("UTF8");
// var_._antworttext is cleared before the request, so the wait in state 12 ends only when the $ls
// branch of _manager_dataavailable stores the first listing.
parent._var_._antworttext/*String*/  = "";
Common.WaitFor("complete", ba, this, parent._writecommand("Datei"));
this.state = 45;
return;
case 45:
this.state = 12;
_result = (Boolean) result[0];
if (true) break;

case 12:
//do while
this.state = 15;
while (parent._var_._antworttext/*String*/ .equals("")) {
this.state = 14;
if (true) break;
}
if (true) break;

case 14:
this.state = 12;
Common.LogImpl("13604505","In Schleife",0);
Common.Sleep(ba,this,(int) (0));
this.state = 46;
return;
case 46:
this.state = 12;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 17;
_laenge = parent._var_._antworttext/*String*/ .length();
if (true) break;

case 17:
//if
this.state = 22;
// Listings of 14 characters or more lose their first 14 characters before splitting. Shorter ones
// produce no entries and go straight to restarting live readings.
if (_laenge>=14) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
parent._var_._antworttext/*String*/  = parent._var_._antworttext/*String*/ .substring((int) (14),_laenge);
if (true) break;

case 21:
this.state = 36;
if (true) break;

case 22:
this.state = 23;
_dateiarray = new String[(int) (0)];
Arrays.fill(_dateiarray,"");
Common.LogImpl("13604521","Nach Lesen",0);
// The listing is split at spaces. Only names starting with "m", "s" or "t" are offered, and names
// starting with "se" are left out.
_dateiarray = Regex.Split(" ",parent._var_._antworttext/*String*/ );
Common.LogImpl("13604523",BA.NumberToString(_dateiarray.length),0);
if (true) break;

case 23:
//for
this.state = 36;
step34 = 1;
limit34 = (int) (_dateiarray.length-1);
_i = (int) (0) ;
this.state = 47;
if (true) break;

case 47:
this.state = 36;
if ((step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34)) this.state = 25;
if (true) break;

case 48:
this.state = 47;
_i = ((int)(0 + step34 + _i)) ;
if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
//if
this.state = 35;
if (((_dateiarray[_i].trim()).substring((int) (0),(int) (1)).equals("m") || (_dateiarray[_i].trim()).substring((int) (0),(int) (1)).equals("s") || (_dateiarray[_i].trim()).substring((int) (0),(int) (1)).equals("t"))) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
//if
this.state = 34;
if ((_dateiarray[_i].length()>1) && ((_dateiarray[_i].trim()).substring((int) (0),(int) (2)).equals("se"))) { 
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 31:
this.state = 34;
if (true) break;

case 33:
this.state = 34;
parent._pselect._clvselect._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._pselect._createlistitem(_dateiarray[_i],"D").getObject()),_dateiarray[_i]);
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 48;
if (true) break;

case 36:
//do while
this.state = 43;
// After the list is built, live readings are started again and the sub waits until they run. Only
// then is _transferdone set, which ResumableSub_Datas_Click waits for.
while (parent._var_._onlineaktiv/*boolean*/ ==false) {
this.state = 38;
if (true) break;
}
if (true) break;

case 38:
this.state = 39;
parent._startlivevalues();
if (true) break;

case 39:
//do while
this.state = 42;
while (parent._var_._onlineaktiv/*boolean*/ ==false) {
this.state = 41;
if (true) break;
}
if (true) break;

case 41:
this.state = 39;
Common.Sleep(ba,this,(int) (1));
this.state = 49;
return;
case 49:
this.state = 39;
if (true) break;

case 42:
this.state = 43;
if (true) break;

case 43:
this.state = -1;
parent._transferdone = true;
if (true) break;

            }
        }
    }
}

    /**
     * Reads the selected file from a Speicher "5" gauge. It stops live readings, sends $fr with
     * var_._speicherauswahl as the file name, and waits until the $fr answer sets
     * var_._dateigroesse. The file is then fetched in 32-byte $rd blocks plus one request for the
     * rest, with each answer appended as hex to var_._dateiinhalt. Afterwards the file is closed
     * with $fc and decoded by _parsestoragefile, and live readings and _transferdone are set
     * again.
     */
    public static class ResumableSub_ReadStorageDatei extends BA.ResumableSub {
public ResumableSub_ReadStorageDatei(belmetix.app.b4xmainpage parent) {
this.parent = parent;
}
belmetix.app.b4xmainpage parent;
int limit37;
int step37;
int _i = 0;
String _dateiname = "";
int _dateinummer = 0;
String _befehl = "";
double _lesecounter = 0;
int _counter = 0;
int _savecounter = 0;
long _laengebytes = 0L;
String _hexwert = "";
String _hexwert1 = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
_i = 0;
_dateiname = "";
_dateinummer = 0;
_befehl = "";
_lesecounter = 0;
_counter = 0;
_savecounter = 0;
_laengebytes = 0L;
_hexwert = "";
_hexwert1 = "";
 if (true) break;

case 1:
//if
this.state = 8;
if (parent._var_._onlineaktiv) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._stoplivevalues();
 if (true) break;

case 4:
//wait while the grid is still shown
this.state = 7;
if (parent._var_._onlineaktiv) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 4;
parent.__c.Sleep(ba,this, (int) (1));
this.state = 40;
return;
case 40:
this.state = 4;
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = 9;
parent._enablecontrols(parent.__c.True);
// The size is cleared before $fr, so the wait in state 9 ends only on the new answer.
parent._var_._dateiinhalt = "";
parent._var_._dateigroesse = (long) (0);
_dateiname = parent._var_._speicherauswahl;
_befehl = "$fr?"+_dateiname+"!";
parent._var_._befehlsbytes = _befehl.getBytes("UTF8");
parent.__c.WaitFor("complete", ba, this, parent._writecommand("Datei"));
this.state = 41;
return;
case 41:
this.state = 9;
_result = (boolean) result[0];
if (true) break;

case 9:
//do while: wait until the file size has been reported
this.state = 12;
while (!(parent._var_._dateigroesse!=0)) {
this.state = 11;
if (true) break;
}
if (true) break;

case 11:
this.state = 9;
parent.__c.Sleep(ba,this, (int) (1));
this.state = 42;
return;
case 42:
this.state = 9;
if (true) break;

case 12:
this.state = 13;
_dateinummer = parent._var_._dateinr;
parent._var_._antworttext = "";
//number of 32-byte blocks, plus one
_lesecounter = parent._var_._dateigroesse/(double)32+1;
// Truncation gives the loop bound. 100 bytes give 4.125 and a counter of 4, so blocks 1 to 3 fetch
// 96 bytes and 4 bytes remain; 64 bytes give 3, which means two full blocks and nothing left.
// _counter is also the total of the progress bar.
_counter = (int) (_lesecounter);
_laengebytes = parent._var_._dateigroesse;
parent._var_._dateiinhalt = "";
parent._var_._progress_zaehler = 0;
parent._var_._progress_total = (int) (_counter);
parent._showprogress(parent._var_._progress_zaehler,parent._var_._progress_total);
if (true) break;

case 13:
//for: read the file in blocks of 32 bytes
this.state = 20;
step37 = 1;
limit37 = (int) (_counter-1);
_i = (int) (1) ;
this.state = 43;
if (true) break;

case 43:
this.state = 20;
if ((step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37)) this.state = 15;
if (true) break;

case 44:
this.state = 43;
_i = ((int)(0 + _i + step37)) ;
if (true) break;

case 15:
this.state = 16;
parent._var_._anfragestatus = (int) (55);
parent._var_._antworttext = "";
// var_._dateinr is set to 0 before each request. The $rd branch of _manager_dataavailable puts the
// file number back, which signals that this block has arrived.
parent._var_._dateinr = (int) (0);
_befehl = "$rd?"+BA.NumberToString(_dateinummer)+" 32!";
parent._var_._befehlsbytes = _befehl.getBytes("UTF8");
parent.__c.WaitFor("complete", ba, this, parent._writecommand("Datei"));
this.state = 45;
return;
case 45:
this.state = 16;
_result = (boolean) result[0];
if (true) break;

case 16:
//do while
this.state = 19;
while (!(parent._var_._dateinr==_dateinummer)) {
this.state = 18;
if (true) break;
}
if (true) break;

case 18:
this.state = 16;
parent.__c.Sleep(ba,this, (int) (1));
this.state = 46;
return;
case 46:
this.state = 16;
if (true) break;

case 19:
this.state = 44;
parent._var_._progress_zaehler = (int) (parent._var_._progress_zaehler+1);
parent._showprogress(parent._var_._progress_zaehler,parent._var_._progress_total);
// _laengebytes counts down the bytes still missing, so after the loop it holds the remainder below
// 32.
_laengebytes = (long) (_laengebytes-32);
parent._var_._dateiinhalt = parent._var_._dateiinhalt+parent._var_._antworttext;
 if (true) break;

case 20:
//if: read the remaining bytes
this.state = 27;
if (_laengebytes>0) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent._var_._anfragestatus = (int) (55);
parent._var_._antworttext = "";
parent._var_._dateinr = (int) (0);
_befehl = "$rd?"+BA.NumberToString(_dateinummer)+" "+BA.NumberToString(_laengebytes)+"!";
parent._var_._befehlsbytes = _befehl.getBytes("UTF8");
parent.__c.WaitFor("complete", ba, this, parent._writecommand("Datei"));
this.state = 47;
return;
case 47:
this.state = 23;
_result = (boolean) result[0];
if (true) break;

case 23:
//do while
this.state = 26;
while (!(parent._var_._dateinr==_dateinummer)) {
this.state = 25;
if (true) break;
}
if (true) break;

case 25:
this.state = 23;
parent.__c.Sleep(ba,this, (int) (1));
this.state = 48;
return;
case 48:
this.state = 23;
if (true) break;

case 26:
this.state = 27;
parent._var_._dateiinhalt = parent._var_._dateiinhalt+parent._var_._antworttext;
 if (true) break;

case 27:
this.state = 28;
parent._var_._anfragestatus = (int) (55);
// $fc closes the file, using the number from the last answer. Its result code sets
// var_._anfragestatus, and the sub waits for 0 before decoding the content.
_befehl = "$fc?"+BA.NumberToString(parent._var_._dateinr)+"!";
parent._var_._befehlsbytes = _befehl.getBytes("UTF8");
parent.__c.WaitFor("complete", ba, this, parent._writecommand("Datei"));
this.state = 49;
return;
case 49:
this.state = 28;
_result = (boolean) result[0];
if (true) break;

case 28:
//do while
this.state = 31;
while (!(parent._var_._anfragestatus==0)) {
this.state = 30;
if (true) break;
}
if (true) break;

case 30:
this.state = 28;
parent.__c.Sleep(ba,this, (int) (1));
this.state = 50;
return;
case 50:
this.state = 28;
if (true) break;

case 31:
this.state = 32;
// _parsestoragefile is called only after the close answer, so var_._dateiinhalt is complete by
// then.
parent._parsestoragefile();
parent._enablecontrols(parent.__c.True);
parent._var_._antworttext = "";
if (true) break;

case 32:
//if: show the grid again
this.state = 39;
while (!(parent._var_._onlineaktiv==parent.__c.True)) {
this.state = 34;
if (true) break;
}
if (true) break;

case 34:
this.state = 35;
parent._startlivevalues();
if (true) break;

case 35:
//do while: wait until the grid is shown
this.state = 38;
while (!(parent._var_._onlineaktiv==parent.__c.True)) {
this.state = 37;
if (true) break;
}
if (true) break;

case 37:
this.state = 35;
parent.__c.Sleep(ba,this, (int) (1));
this.state = 51;
return;
case 51:
this.state = 35;
if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = -1;
parent._transferdone = parent.__c.True;
if (true) break;

            }
        }
    }
}

//	Seiten-Klasse der Haupt-Seite



    public static class ResumableSub_MemDataShow extends BA.ResumableSub {
        /**
         * Shows what _manager_dataavailable has collected. In mode "Online", the answer becomes a
         * row of table 0, is shown on the online or picture page, and may be spoken. Otherwise
         * table 1 is reset and the lines in var_._mem_value from 1 to var_._eintragszahl are
         * stored as rows. Live readings are then restarted, the table filled, the values page
         * shown and the buffer cleared. It always ends by setting var_._anfragestatus to 0, which
         * the storage wait of ResumableSub_Datas_Click needs.
         */
        public ResumableSub_MemDataShow(b4xmainpage parent) {
            this.parent = parent;
        }
        b4xmainpage parent;
        int limit56;
        int limit82;
        int step56;
        int step82;
        int _poscrlf = 0;
        String _werttext = "";
        String _savetext = "";
        int _i = 0;


        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
case -1:
return;

case 0:
this.state = 1;
this._poscrlf = (int)(0);
this._werttext = "";
this._savetext = "";
// The values page is fetched from b4xpages on each run, so _pwerte refers to the registered page
// object.
parent._pwerte = (b4xpwerte)(parent._b4xpages._getpage(ba,"PWerte"));
parent._var_._memoryenabled = parent.__c.False;
if (true) break;

case 1:
this.state = 50;
if (parent._var_._leseart.equals("Online")) {
this.state = 3;
}else {
this.state = 25;
}if (true) break;

case 3:
this.state = 4;
// live readings are rows of the online table; a reading without a value ("***") is left out, as in the memory branch
parent._var_._tabellennr = (int) (0);
if (parent._var_._antworttext.substring((int) (6),(int) (9)).trim().equals("***")) {
this.state = 50;
}if (true) break;

case 4:
this.state = 15;
// Answers containing "DNF" take the two-reading path. Other answers are stored once and colored by
// the limit result.
if (parent._var_._antworttext.contains("DNF")) {
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
// two lines arrive together: show the first, then append the second
this.state = 15;
parent._ponline._txtonline.setTextColor(parent.xui.Color_Yellow);
this._savetext = parent._var_._antworttext;
// The cut uses the position of Common.CRLF, a single character, so the second reading starts right
// after it. The combined text is kept in var_._txtonline and copied to the picture page.
this._poscrlf = (int)(parent._var_._antworttext.indexOf(parent.__c.CRLF));
parent._var_._antworttext = _savetext.substring((int) (0),_poscrlf);
parent._storemeasurement();
parent._updatestatistics();
parent._pwerte._txtspeicher.setText(BA.ObjectToCharSequence("Online"));
parent._ponline._txtonline.setText(BA.ObjectToCharSequence(parent._var_._txtonline));
parent._var_._antworttext = _savetext.substring((int) (_poscrlf+1));
parent._storemeasurement();
parent._updatestatistics();
parent._ponline._txtonline.setText(BA.ObjectToCharSequence(parent._ponline._txtonline.getText()+parent.__c.CRLF+parent._var_._txtonline));
parent._var_._txtonline = parent._ponline._txtonline.getText();
parent._ppic._lblmesswert.setText(BA.ObjectToCharSequence(parent._ponline._txtonline.getText()));
parent.__c.LogImpl("11310745",parent._ppic._lblmesswert.getText(),0);
if (true) break;

case 8:
this.state = 9;
parent._storemeasurement();
parent._updatestatistics();
parent._pwerte._txtspeicher.setText(BA.ObjectToCharSequence("Online"));
parent._ponline._txtonline.setText(BA.ObjectToCharSequence(parent._var_._txtonline));
if (true) break;

case 9:
this.state = 14;
// The limit sign left by subs._evaluate_limit during _storemeasurement decides the colors. "<" or
// ">" turns the reading and the limit label red; any other sign gives green and an empty label.
if (parent._var_._limit_sign.equals("<") || parent._var_._limit_sign.equals(">")) {
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
parent._ponline._txtonline.setTextColor(parent.xui.Color_Red);
parent._ponline._lbllimit.setTextColor(parent.xui.Color_Red);
parent._ponline._lbllimit.setText(BA.ObjectToCharSequence(parent._var_._limit_sign));
if (true) break;

case 13:
this.state = 14;
parent._ponline._txtonline.setTextColor(parent.xui.Color_Green);
parent._ponline._lbllimit.setTextColor(parent.xui.Color_Green);
parent._ponline._lbllimit.setText(BA.ObjectToCharSequence(""));
if (true) break;

case 14:
this.state = 15;
parent._ponline._txtonline.setText(BA.ObjectToCharSequence(parent._var_._txtonline));
parent._ppic._lblmesswert.setText(BA.ObjectToCharSequence(parent._var_._txtonline));
if (true) break;

case 15:
this.state = 20;
// With a project picture, the picture page opens with its discard button. Otherwise the online
// page is refreshed and shown.
if (parent._var_._mitprojektbild) {
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
parent._b4xpages._mainpage(ba)._ppic._btnverwerfen.setVisible(parent.__c.True);
parent._b4xpages._mainpage(ba)._ppic._picok.setVisible(parent.__c.False);
parent._playout._preparereadingpage();
parent._b4xpages._showpage(ba,"PPic");
if (true) break;

case 19:
this.state = 20;
parent._playout._preparereadingpage();
parent._b4xpages._mainpage(ba)._ponline._b4xpage_appear();
parent._b4xpages._showpage(ba,"POnline");
if (true) break;

case 20:
this.state = 23;
// When speech is on, subs._spreche_wert speaks the shown text together with the limit sign.
if (parent._var_._speech_active) {
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent._subs._spreche_wert(ba,parent._var_._txtonline,parent._var_._limit_sign);
if (true) break;

case 23:
this.state = 50;
if (true) break;

case 25:
this.state = 26;
// Memory reading starts from a clean table 1, with the material filter off and row numbering from
// 1.
parent._reset_statistic(1,parent.__c.True,parent.__c.True);
parent._var_._offlinecounter = 0;
if (true) break;

case 26:
//Aus dem Speicher lesen
this.state = 37;
this.step56 = (int) (1);
this.limit56 = parent._var_._eintragszahl;
_i = (int) (1) ;
this.state = 51;
if (true) break;

case 28:
this.state = 29;
parent.__c.LogImpl("11310802",BA.NumberToString(parent.column),0);
if (true) break;

case 29:
this.state = 36;
if (parent._var_._eintragszahl>=0 && !(parent._var_._mem_value[_i].equals(""))) {
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
// The one-millisecond Sleep per row gives the UI time to draw the progress bar. The bar continues
// from the first half, counted during reception, up to var_._eintragszahl*2.
parent._var_._progress_zaehler = (long) (parent._var_._progress_zaehler+1);
parent._showprogress(parent._var_._progress_zaehler,(long) (parent._var_._eintragszahl*2));
parent.__c.Sleep(ba,this,(int) (1));
this.state = 53;
return;
case 53:
this.state = 32;
parent._var_._antworttext = parent._var_._mem_value[_i];
if (true) break;

case 32:
this.state = 35;
// Lines whose value columns 6–8 hold "***" have no value and are not stored.
if (parent._var_._antworttext.substring((int) (6),(int) (9)).trim().equals("***") == false) {
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
parent._storemeasurement();
parent._updatestatistics();
if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 52;
if (true) break;

case 37:
this.state = 38;
parent._pwerte._labelprogress.setVisible(parent.__c.False);
parent._pwerte._labelprogress.setWidth((int) (0));
parent._var_._progress_zaehler = (long) (0);
if (true) break;

case 38:
this.state = 45;
// Live readings are restarted and awaited before the table is filled and PWerte is shown.
if (parent._var_._onlineaktiv==parent.__c.False) {
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent._startlivevalues();
if (true) break;

case 41:
// wait until the status has been read
this.state = 44;
if (parent._var_._onlineaktiv==parent.__c.False) {
this.state = 43;
}
if (true) break;

case 43:
this.state = 41;
parent.__c.Sleep(ba,this,(int) (1));
this.state = 54;
return;
case 54:
this.state = 41;
if (true) break;

case 44:
this.state = 45;
if (true) break;

case 45:
this.state = 46;
parent._fillvaluetable();
parent._var_._response = "OK";
parent._pwerte._b4xpage_appear();
parent._b4xpages._showpage(ba,"PWerte");
if (true) break;

case 46:
this.state = 49;
this.step82 = (int) (1);
// The whole receive buffer, 0 to var_._maxdatapoints-1, is cleared. Because the loop above skips
// empty entries, a later shorter read does not show old lines.
this.limit82 = (int) (parent._var_._maxdatapoints-1.0) ;
_i = (int) (0) ;
this.state = 55;
if (true) break;

case 48:
this.state = 56;
parent._var_._mem_value[_i] = "";
if (true) break;

case 49:
this.state = 50;
parent._enablecontrols(parent.__c.True);
if (true) break;

case 50:
this.state = -1;
parent._var_._anfragestatus = (int) (0);
if (true) break;

case 51:
this.state = 37;
if (this.step56 > 0 && _i <= this.limit56 || this.step56 < 0 && _i >= this.limit56) {
this.state = 28;
}if (true) break;

case 52:
this.state = 51;
_i = ((int)(0 + _i + this.step56));
if (true) break;

case 55:
this.state = 49;
if (this.step82 > 0 && _i <= this.limit82 || this.step82 < 0 && _i >= this.limit82) {
this.state = 48;
}if (true) break;

case 56:
this.state = 55;
_i = ((int)(0 + _i + this.step82));
if (true) break;

default:
if (true) break;
}
}
}

}
// Handles the BLE manager's disconnect: resets the connection state and UI, optionally re-initialises the manager.
public static class ResumableSub_Manager_Disconnected extends BA.ResumableSub {
public ResumableSub_Manager_Disconnected(belmetix.app.b4xmainpage parent) {
this.parent = parent;
}
belmetix.app.b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

                case 0:
                this.state = 1;
                parent.__c.LogImpl("12097153","Manager Disconnected",0);
                parent.__c.LogImpl("12097154",BA.NumberToString(parent._manager.getState()),0);
                parent._connection.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][22]));
                // The battery values are zeroed, so the next ResumableSub_BLEReadBattery waits for
                // a fresh answer.
                parent._var_._batteriestand = (int) (0);
                parent._var_._batterieladung = 0;
                parent._flagthree = parent.__c.False;
                parent._fileprovider = parent.__c.False;
                parent._busy = parent.__c.False;
                parent._playout._bonline.setTextColor(parent.__c.Colors.LightGray);
                parent._playout._bonline.setEnabled(parent.__c.False);
                parent._enablecontrols(parent.__c.False);
                if (true) break;

            case 1:
                this.state = 8;
                // This branch runs when the link drops while the app still wants it;
                // ResumableSub_Connection_Click clears var_._verbindunghalten before it
                // disconnects. The manager is re-initialised if needed, the page refreshed, and
                // after 200 ms a new scan starts. When the gauge appears again,
                // _manager_devicefound sees its address and reconnects.
                if (parent._var_._verbindunghalten == parent.__c.True && parent._var_._connected == parent.__c.True) { 
                this.state = 3;
                }if (true) break;

            case 3:
                this.state = 4;
                if (true) break;

            case 4:
                this.state = 7;
                if (parent._manager.IsInitialized() == parent.__c.False) { 
                this.state = 6;
                }if (true) break;

            case 6:
                this.state = 7;
                parent._manager.Initialize(ba,"manager");
                if (true) break;

            case 7:
                this.state = 8;
                parent._b4xpage_appear();
                parent.__c.Sleep(ba,this,200);
                this.state = 9;
                return;
            case 9:
                this.state = 8;
                ;
                parent._scanble();
                if (true) break;

            case 8:
                this.state = -1;
                ;
                parent._pwerte._txtspeicher.setText(BA.ObjectToCharSequence(""));
                parent._pwerte._btnspnr.setVisible(parent.__c.False);
                parent._var_._projektname = "";
                parent._var_._mitprojektbild = parent.__c.False;
                parent._var_._speicherauswahl = "";
                // var_._connected goes false only at the end, after any new scan has started.
                // ResumableSub_Connection_Click waits for exactly this.
                parent._var_._connected = parent.__c.False;
                parent._var_._onlineaktiv = parent.__c.False;
                parent._subs._closetts(ba);
                if (true) break;
            }
        }
    }
}

    /**
     * Prepares a freshly connected gauge. It resets tables 0 to 2, requests an MTU of 255 and
     * waits for the answer, then turns live readings off. Next it reads the device info with
     * $lima00, waits for the "Info" marker, creates a folder named by the serial number, and
     * derives device type, memory kind and branding from the name. Speicher "5" gauges also get a
     * probe info read; finally the battery is read, the limits loaded and live readings started.
     */
    public static class ResumableSub_Initialisierung extends BA.ResumableSub {
        belmetix.app.b4xmainpage parent;
    public ResumableSub_Initialisierung(belmetix.app.b4xmainpage parent) {
        this.parent = parent;
    }
        int _i = 0;
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _i = (int) (0);
                        if (true) break;

                    case 1:
                        // for i = 0 to 2
                        this.state = 4;
                        step2 = 1;
                        limit2 = 2;
                        _i = _i;
                        this.state = 98;
                        if (true) break;

                    case 3:
                        this.state = 99;
                        parent._var_._tabellennr = (int) (_i);
                        // _resetvalues of the values page works on var_._tabellennr, so the index
                        // is set before each call. Afterwards table 1 is current.
                        parent._pwerte._resetvalues();
                        if (true) break;

                    case 98:
                        this.state = 4;
                        if (step2 > 0 && _i <= limit2 || step2 < 0 && _i >= limit2) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 99:
                        this.state = 98;
                        _i = _i + 0 + step2;
                        if (true) break;

                    case 4:
                        this.state = 5;
                        parent._var_._tabellennr = 1;
                        // The status is set to 55 before RequestMtu. _manager_mtuchanged sets it
                        // to 0 whether or not the request succeeded.
                        parent._var_._anfragestatus = (int) (55);
                        parent._manager.RequestMtu((int) 255);
                        if (true) break;

                    case 5:
                        // wait until the MTU request has been answered
                        this.state = 8;
                        if (parent._var_._anfragestatus != 0) {
                            this.state = 7;
                        }
                        if (true) break;

                    case 7:
                        this.state = 5;
                        parent.__c.Sleep(ba, this, 1);
                        this.state = 100;
                        return;
                    case 100:
                        this.state = 5;
                        if (true) break;

                    case 8:
                        this.state = 9;
                        // _stoplivevalues turns notifications off and clears var_._onlineaktiv at
                        // once, so the wait in state 9 ends on its first check.
                        parent._var_._onlineaktiv = parent.__c.True;
                        parent._stoplivevalues();
                        if (true) break;

                    case 9:
                        this.state = 12;
                        if (parent._var_._onlineaktiv == parent.__c.True) {
                            this.state = 11;
                        }
                        if (true) break;

                    case 11:
                        this.state = 9;
                        parent.__c.Sleep(ba, this, 1);
                        this.state = 101;
                        return;
                    case 101:
                        this.state = 9;
                        if (true) break;

                    case 12:
                        this.state = 17;
                        // This is a first guess of the memory kind from the name: "DX", "MEGA",
                        // "4000" or "Ferro" give file memory "5", and anything else gives "4". The
                        // switch in state 47 sets it again for each known device type.
                        if (parent._var_._geraetename.contains("DX") || parent._var_._geraetename.contains("MEGA") || parent._var_._geraetename.contains("4000") || parent._var_._geraetename.contains("Ferro")) {
                            this.state = 14;
                        } else {
                            this.state = 16;
                        }
                        if (true) break;

                    case 14:
                        this.state = 17;
                        parent._geraeteprofil.Speicher = "5";
                        if (true) break;

                    case 16:
                        this.state = 17;
                        parent._geraeteprofil.Speicher = "4";
                        if (true) break;

                    case 17:
                        this.state = 18;
                        parent._var_._anfragestatus = (int) (55);
                        parent._var_._antworttext = "";
                        // ResumableSub_BLEReadInfo already waits for the "Info" marker, so the
                        // loop in state 18 normally ends at once. var_._antworttext is cleared
                        // first so that an old marker cannot end the wait.
                        parent.__c.WaitFor("complete", ba, this, parent._readinfo());
                        this.state = 102;
                        return;
                    case 102:
                        this.state = 18;
                        _result = (Boolean) result[0];
                        if (true) break;

                    case 18:
                        this.state = 21;
                        if (parent._var_._antworttext.equals("Info") == false) {
                            this.state = 20;
                        }
                        if (true) break;

                    case 20:
                        this.state = 18;
                        parent.__c.Sleep(ba, this, 1);
                        this.state = 103;
                        return;
                    case 103:
                        this.state = 18;
                        if (true) break;

                    case 21:
                        this.state = 22;
                        parent.__c.LogImpl("13735594", "Nach Read INfo", 0);
                        // The serial number taken from the N entry of the info answer names a
                        // folder in the default folder. The folder is created if it is missing,
                        // and its path goes to var_._geraeteordner.
                        parent._var_._seriennummer = parent._var_._seriennummer.trim();
                        if (true) break;

                    case 22:
                        this.state = 25;
                        if (parent.__c.File.Exists(parent.xui.getDefaultFolder(), parent._var_._seriennummer) == false) {
                            this.state = 24;
                        }
                        if (true) break;

                    case 24:
                        this.state = 25;
                        parent.__c.File.MakeDir(parent.xui.getDefaultFolder(), parent._var_._seriennummer);
                        if (true) break;

                    case 25:
                        this.state = 26;
                        parent._var_._geraeteordner = parent.xui.getDefaultFolder() + "/" + parent._var_._seriennummer;
                        parent._pnlimg.setVisible(parent.__c.False);
                        parent._var_._hersteller = "Acme Sensors Ltd";
                        parent._pnlimg.setColor(parent.xui.Color_Red);
                        parent._lblname.setTextColor(parent.xui.Color_White);
                        parent._lblname.setText(BA.ObjectToCharSequence(parent._var_._geraetename.replace(".", "")));
                        if (true) break;

                    case 26:
                        // derive the device type from the device name
                        this.state = 29;
                        // The checks run in this order, and each match overwrites the previous
                        // one, so the last matching rule wins: a name containing both "TOP" and
                        // "4000" ends as MP4. The checks are case-sensitive: "Ferro" sets FP and
                        // "FERR" sets FC. A name containing "Ho" always ends as TCB.
                        if (parent._var_._geraetename.contains("DX") || parent._var_._geraetename.contains("MEGA")) {
                            this.state = 28;
                        }
                        if (true) break;

                    case 28:
                        this.state = 29;
                        parent._geraeteprofil.geraet = "DX";
                        if (true) break;

                    case 29:
                        this.state = 32;
                        if (parent._var_._geraetename.contains("TOP")) {
                            this.state = 31;
                        }
                        if (true) break;

                    case 31:
                        this.state = 32;
                        parent._geraeteprofil.geraet = "TCB";
                        if (true) break;

                    case 32:
                        this.state = 35;
                        if (parent._var_._geraetename.contains("MP-8")) {
                            this.state = 34;
                        }
                        if (true) break;

                    case 34:
                        this.state = 35;
                        parent._geraeteprofil.geraet = "MP8";
                        if (true) break;

                    case 35:
                        this.state = 38;
                        if (parent._var_._geraetename.contains("4000")) {
                            this.state = 37;
                        }
                        if (true) break;

                    case 37:
                        this.state = 38;
                        parent._geraeteprofil.geraet = "MP4";
                        if (true) break;

                    case 38:
                        this.state = 41;
                        if (parent._var_._geraetename.contains("Ferro")) {
                            this.state = 40;
                        }
                        if (true) break;

                    case 40:
                        this.state = 41;
                        parent._geraeteprofil.geraet = "FP";
                        if (true) break;

                    case 41:
                        this.state = 44;
                        if (parent._var_._geraetename.contains("FERR")) {
                            this.state = 43;
                        }
                        if (true) break;

                    case 43:
                        this.state = 44;
                        parent._geraeteprofil.geraet = "FC";
                        if (true) break;

                    case 44:
                        this.state = 47;
                        if (parent._var_._geraetename.contains("Ho")) {
                            this.state = 46;
                        }
                        if (true) break;

                    case 46:
                        this.state = 47;
                        parent._var_._hersteller = "Horizon Instruments Ltd";
                        parent._geraeteprofil.geraet = "TCB";
                        if (true) break;

                    case 47:
                        this.state = 64;
                        // Each known type sets its image, memory kind, Werte and Typ. A type value
                        // outside this list skips the switch and keeps the Speicher value from
                        // state 12.
                        switch (BA.switchObjectToInt(parent._geraeteprofil.geraet, "TCB", "DX", "MP4", "MP8", "FP", "FC")) {
                            case 0:
                                this.state = 49;
                                break;
                            case 1:
                                this.state = 55;
                                break;
                            case 2:
                                this.state = 57;
                                break;
                            case 3:
                                this.state = 59;
                                break;
                            case 4:
                                this.state = 61;
                                break;
                            case 5:
                                this.state = 63;
                                break;
                        }
                        if (true) break;

                    case 49:
                        this.state = 50;
                        if (true) break;

                    case 50:
                        this.state = 53;
                        // For TCB devices, a serial number from 7000 to 7999 switches the
                        // manufacturer text. The serial must be numeric for this test to parse.
                        if (Double.parseDouble(parent._var_._seriennummer) >= 7000 && Double.parseDouble(parent._var_._seriennummer) <= 7999) {
                            this.state = 52;
                        }
                        if (true) break;

                    case 52:
                        this.state = 53;
                        parent._var_._hersteller = "Horizon Instruments Ltd";
                        if (true) break;

                    case 53:
                        this.state = 64;
                        parent._pnlimg.setVisible(parent.__c.False);
                        parent._lblname.setVisible(parent.__c.True);
                        parent._imagegeraet._setbitmap(parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "Compakt.png"));
                        parent._geraeteprofil.Speicher = BA.NumberToString(4);
                        parent._geraeteprofil.Werte = "+";
                        parent._geraeteprofil.Typ = "SM";
                        if (true) break;

                    case 55:
                        this.state = 64;
                        parent._imagegeraet._setbitmap(parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "DX.png"));
                        parent._geraeteprofil.Speicher = BA.NumberToString(5);
                        parent._lblname.setVisible(parent.__c.False);
                        parent._pnlimg.setVisible(parent.__c.True);
                        parent._pnlimg.setColor(parent.xui.Color_Red);
                        parent._pnlimg.SetColorAndBorder(parent._var_._geraetefarbedx, parent.__c.DipToCurrent((int) (3)), parent.xui.Color_Black, parent.__c.DipToCurrent((int) (5)));
                        parent._geraeteprofil.Werte = "+";
                        parent._geraeteprofil.Typ = "SM";
                        if (true) break;

                    case 57:
                        this.state = 64;
                        parent._imagegeraet._setbitmap(parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "MP4.png"));
                        parent._geraeteprofil.Speicher = BA.NumberToString(5);
                        parent._pnlimg.setVisible(parent.__c.True);
                        parent._lblname.setVisible(parent.__c.False);
                        parent._pnlimg.setColor(parent.xui.Color_Red);
                        parent._pnlimg.SetColorAndBorder(parent._var_._geraetefarbemp4, parent.__c.DipToCurrent((int) (3)), parent.xui.Color_Black, parent.__c.DipToCurrent((int) (5)));
                        parent._geraeteprofil.Werte = "-";
                        parent._geraeteprofil.Typ = "MF";
                        if (true) break;

                    case 59:
                        this.state = 64;
                        parent._imagegeraet._setbitmap(parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "Compakt.png"));
                        parent._lblname.setVisible(parent.__c.True);
                        parent._pnlimg.setVisible(parent.__c.False);
                        parent._geraeteprofil.Speicher = BA.NumberToString(4);
                        parent._geraeteprofil.Werte = "-";
                        parent._geraeteprofil.Typ = "MF";
                        if (true) break;

                    case 61:
                        this.state = 64;
                        parent._imagegeraet._setbitmap(parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "FP.png"));
                        parent._geraeteprofil.Speicher = BA.NumberToString(5);
                        parent._lblname.setVisible(parent.__c.False);
                        parent._pnlimg.setVisible(parent.__c.True);
                        parent._pnlimg.setColor(parent.xui.Color_Red);
                        parent._pnlimg.SetColorAndBorder(parent.xui.Color_LightGray, parent.__c.DipToCurrent((int) (3)), parent.xui.Color_Black, parent.__c.DipToCurrent((int) (5)));
                        parent._geraeteprofil.Werte = "-";
                        parent._geraeteprofil.Typ = "FP";
                        if (true) break;

                    case 63:
                        this.state = 64;
                        parent._lblname.setVisible(parent.__c.True);
                        parent._imagegeraet._setbitmap(parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "Compakt.png"));
                        parent._pnlimg.setVisible(parent.__c.False);
                        parent._geraeteprofil.Speicher = BA.NumberToString(4);
                        parent._geraeteprofil.Werte = "-";
                        parent._geraeteprofil.Typ = "FC";
                        if (true) break;

                    case 64:
                        this.state = 69;
                        // Werte "+" sets var_._mitvorzeichen and hides the chart's plus/minus
                        // button; otherwise the button is offered.
                        if (parent._geraeteprofil.Werte.equals("+")) {
                            this.state = 66;
                        } else
                            this.state = 68;
                        if (true) break;

                    case 66:
                        this.state = 69;
                        parent._var_._mitvorzeichen = parent.__c.True;
                        parent._pchart._btnplusminus.setVisible(parent.__c.False);
                        if (true) break;

                    case 68:
                        this.state = 69;
                        parent._var_._mitvorzeichen = parent.__c.False;
                        parent._pchart._btnplusminus.setVisible(parent.__c.True);
                        if (true) break;

                    case 69:
                        this.state = 74;
                        // The manufacturer text decides the logo and, in state 74, the panel color
                        // of every page. Only whether it contains "Ho" matters.
                        if (parent._var_._hersteller.contains("Ho")) {
                            this.state = 71;
                        } else
                            this.state = 73;
                        if (true) break;

                    case 71:
                        this.state = 74;
                        parent._var_._hersteller = "Horizon Instruments Ltd";
                        parent._var_._firmenlogo = parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "logohoba-48x48.png");
                        if (true) break;

                    case 73:
                        this.state = 74;
                        parent._var_._hersteller = "Acme Sensors Ltd";
                        parent._var_._firmenlogo = parent.xui.LoadBitmap(parent.__c.File.getDirAssets(), "logolima80.png");
                        if (true) break;

                    case 74:
                        this.state = 79;
                        if (parent._var_._hersteller.contains("Ho")) {
                            this.state = 76;
                        } else
                            this.state = 78;
                        if (true) break;

                    case 76:
                        this.state = 79;
                        parent._playout._panel.setColor(parent._var_._panelfarbehorizon);
                        parent._pinfo._playout._panel.setColor(parent._var_._panelfarbehorizon);
                        parent._pchart._playout._panel.setColor(parent._var_._panelfarbehorizon);
                        parent._pwerte._playout._panel.setColor(parent._var_._panelfarbehorizon);
                        parent._pselect._playout._panel.setColor(parent._var_._panelfarbehorizon);
                        parent._ppic._playout._panel.setColor(parent._var_._panelfarbehorizon);
                        parent._phelp._tpnlhelp.setColor(parent._var_._panelfarbehorizon);
                        parent._plimit._playout._panel.setColor(parent._var_._panelfarbehorizon);
                        parent._ponline._playout._panel.setColor(parent._var_._panelfarbehorizon);
                        parent._pprojekt._playout._panel.setColor(parent._var_._panelfarbehorizon);
                        if (true) break;

                    case 78:
                        this.state = 79;
                        parent._playout._panel.setColor(parent._var_._panelfarbe);
                        parent._pinfo._playout._panel.setColor(parent._var_._panelfarbe);
                        parent._pchart._playout._panel.setColor(parent._var_._panelfarbe);
                        parent._pwerte._playout._panel.setColor(parent._var_._panelfarbe);
                        parent._pselect._playout._panel.setColor(parent._var_._panelfarbe);
                        parent._ppic._playout._panel.setColor(parent._var_._panelfarbe);
                        parent._phelp._tpnlhelp.setColor(parent._var_._panelfarbe);
                        parent._plimit._playout._panel.setColor(parent._var_._panelfarbe);
                        parent._ponline._playout._panel.setColor(parent._var_._panelfarbe);
                        parent._pprojekt._playout._panel.setColor(parent._var_._panelfarbe);
                        if (true) break;

                    case 79:
                        this.state = 80;
                        parent._playout._limazeichen._setbitmap(parent._var_._firmenlogo);
                        parent._playout._limazeichen._mbase.setVisible(parent.__c.True);
                        parent._pinfo._playout._limazeichen._setbitmap(parent._var_._firmenlogo);
                        parent._pinfo._playout._limazeichen._mbase.setVisible(parent.__c.True);
                        parent._pchart._playout._limazeichen._setbitmap(parent._var_._firmenlogo);
                        parent._pchart._playout._limazeichen._mbase.setVisible(parent.__c.True);
                        parent._pwerte._playout._limazeichen._setbitmap(parent._var_._firmenlogo);
                        parent._pwerte._playout._limazeichen._mbase.setVisible(parent.__c.True);
                        parent._pselect._playout._limazeichen._setbitmap(parent._var_._firmenlogo);
                        parent._pselect._playout._limazeichen._mbase.setVisible(parent.__c.True);
                        parent._ppic._playout._limazeichen._setbitmap(parent._var_._firmenlogo);
                        parent._ppic._playout._limazeichen._mbase.setVisible(parent.__c.True);
                        parent._plimit._playout._limazeichen._setbitmap(parent._var_._firmenlogo);
                        parent._plimit._playout._limazeichen._mbase.setVisible(parent.__c.True);
                        parent._ponline._playout._limazeichen._setbitmap(parent._var_._firmenlogo);
                        parent._ponline._playout._limazeichen._mbase.setVisible(parent.__c.True);
                        parent._pprojekt._playout._limazeichen._setbitmap(parent._var_._firmenlogo);
                        parent._pprojekt._playout._limazeichen._mbase.setVisible(parent.__c.True);
                        // The select page is closed through its own click handler.
                        parent._b4xpages._mainpage(ba)._pselect._selectclose_click();
                        if (true) break;

                    case 80:
                        this.state = 87;
                        if (parent._geraeteprofil.Speicher.equals("5")) {
                            this.state = 82;
                        }
                        if (true) break;

                    case 82:
                        this.state = 83;
                        // Speicher "5" gauges also answer $gpi. ResumableSub_BLEReadInfoSonde
                        // fills the probe fields, and the loop waits again for the "Info" marker,
                        // which is cleared here first.
                        parent._var_._anfragestatus = (int) (55);
                        parent._var_._antworttext = "";
                        parent.__c.WaitFor("complete", ba, this, parent._readinfosonde());
                        this.state = 104;
                        return;
                    case 104:
                        this.state = 83;
                        _result = (Boolean) result[0];
                        if (true) break;

                    case 83:
                        this.state = 86;
                        if (parent._var_._antworttext.equals("Info") == false) {
                            this.state = 85;
                        }
                        if (true) break;

                    case 85:
                        this.state = 83;
                        parent.__c.Sleep(ba, this, 1);
                        this.state = 105;
                        return;
                    case 105:
                        this.state = 83;
                        if (true) break;

                    case 86:
                        this.state = 87;
                        if (true) break;

                    case 87:
                        this.state = 88;
                        parent._connection.setText(BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][28]));
                        parent._playout._bonline.setTextColor(parent.xui.Color_White);
                        // The battery read is awaited before the controls are enabled and the
                        // limits loaded; the 500 ms pause comes after that.
                        parent.__c.WaitFor("complete", ba, this, parent._readbattery());
                        this.state = 106;
                        return;
                    case 106:
                        this.state = 88;
                        _result = (Boolean) result[0];
                        parent.__c.LogImpl("13735781", "nach READ BATT", 0);
                        parent._enablecontrols(parent.__c.True);
                        parent._subs._loadlimits(ba);
                        parent.__c.Sleep(ba, this, 500);
                        this.state = 107;
                        return;
                    case 107:
                        this.state = 88;
                        parent.__c.LogImpl("13735788", BA.ObjectToString(parent._var_._onlineaktiv), 0);
                        if (true) break;

                    case 88:
                        this.state = 97;
                        // If live readings are off, they are started and awaited. If they already
                        // run, var_._leseart is only set back to "Online".
                        if (parent._var_._onlineaktiv == false) {
                            this.state = 90;
                        } else
                            this.state = 96;
                        if (true) break;

                    case 90:
                        this.state = 91;
                        parent._startlivevalues();
                        if (true) break;

                    case 91:
                        this.state = 94;
                        if (parent._var_._onlineaktiv == false && parent.__c.True) {
                            this.state = 93;
                        }
                        if (true) break;

                    case 93:
                        this.state = 91;
                        parent.__c.Sleep(ba, this, 1);
                        this.state = 108;
                        return;
                    case 108:
                        this.state = 91;
                        if (true) break;

                    case 94:
                        this.state = 97;
                        if (true) break;

                    case 96:
                        this.state = 97;
                        parent._var_._leseart = "Online";
                        if (true) break;

                    case 97:
                        this.state = -1;
                        parent._enablecontrols(parent.__c.True);
                        if (true) break;
                }
            }
        }


        int limit2;
        int step2;
    }
	// Set to false before a transfer is started and polled until the transfer reports completion.

	// Resumable state machine for reading data from the connected device.
	public static class ResumableSub_Datas_Click extends BA.ResumableSub {
		int _i = 0;
		b4xmainpage parent;

		public ResumableSub_Datas_Click(b4xmainpage parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_i = 0;
						continue;
					case 1:
						state = 4;
						// Without a connection, the sub ends here and changes nothing.
						if (!var_._connected) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						return;
					case 4:
						state = 5;
						var_._seitegeschlossen = false;
						this.parent._setprogressmode(false);
						Common.Sleep(ba, this, 200);
						state = 53;
						return;
					case 5:
						state = 18;
						// Speicher "5" gauges first read the file list and wait for _transferdone.
						// Other gauges read the memory info list and wait until the Info branch
						// sets the status to 0. Either way, PSelect is filled before it opens.
						if (this.parent._geraeteprofil.Speicher.equals(BA.NumberToString(5))) {
							state = 7;
							continue;
						}
						state = 13;
						continue;
					case 7:
						state = 8;
						this.parent._transferdone = false;
						this.parent._readfilelist();
						continue;
					case 8:
						state = 11;
						if (!this.parent._transferdone) {
							state = 10;
						}
						continue;
					case 10:
						state = 8;
						Common.Sleep(ba, this, 1);
						state = 54;
						return;
					case 11:
						state = 18;
						continue;
					case 13:
						state = 14;
						var_._anfragestatus = 55;
						this.parent._readinfodata();
						continue;
					case 14:
						state = 17;
						if (var_._anfragestatus != 0) {
							state = 16;
						}
						continue;
					case 16:
						state = 14;
						Common.Sleep(ba, this, 1);
						state = 55;
						return;
					case 17:
						state = 18;
						continue;
					case 18:
						state = 19;
						// The selection is reset to "0", with no file chosen, before PSelect
						// opens. The page is expected to set var_._seitegeschlossen when the user
						// closes it.
						var_._speicherauswahl = BA.NumberToString(0);
						var_._gewaehltedatei = "";
						var_._seitegeschlossen = false;
						b4xpages._showpage(ba, "PSelect");
						continue;
					case 19:
						state = 22;
						if (!var_._seitegeschlossen) {
							state = 21;
						}
						continue;
					case 21:
						state = 19;
						Common.Sleep(ba, this, 1);
						state = 56;
						return;
					case 22:
						state = 23;
						Common.LogImpl("11245229", "Hier bin ich", 0);
						continue;
					case 23:
						state = 52;
						if (this.parent._geraeteprofil.Speicher.equals(BA.NumberToString(4))) {
							state = 25;
							continue;
						}
						state = 43;
						continue;
					case 25:
						state = 26;
						continue;
					case 26:
						state = 29;
						// For Speicher "4": with transfer mode 0 and nothing selected in PSelect,
						// progress and wait label are cleared and the sub returns without the
						// final enable step.
						if (var_._transfermode == 0
								&& this.parent._pselect._selectedvalue.equals("")) {
							state = 28;
						}
						continue;
					case 28:
						{
							state = 29;
							this.parent._pwerte._labelprogress.setVisible(false);
							this.parent._pwerte._labelprogress.setWidth(0);
							this.parent._pwerte._updatecontrols();
							this.parent._pwerte._lblwait.setVisible(false);
							// no series picked: the values page stays as it was
							return;
						}
					case 29:
						state = 30;
						this.parent._setprogressmode(true);
						this.parent._pwerte._labelprogress.setWidth(0);
						this.parent._pwerte._labelprogress.setVisible(true);
						continue;
					case 30:
						state = 37;
						// A selection other than "0" is sent to the gauge first: "-" right away,
						// then the selection bytes after 300 ms (state 57). The sub then waits for
						// _manager_writecomplete to set var_._response to "OK"; state 57 clears it
						// just before writing.
						if (!var_._speicherauswahl.equals(BA.NumberToString(0))) {
							state = 32;
						}
						continue;
					case 32:
						state = 33;
						var_._anfragestatus = 55;
						var_._befehlsbytes = var_._speicherauswahl.getBytes("UTF8");
						this.parent._writedash();
						Common.Sleep(ba, this, 300);
						state = 57;
						return;
					case 33:
						state = 36;
						if (!var_._response.equals("OK")) {
							state = 35;
						}
						continue;
					case 35:
						state = 33;
						Common.Sleep(ba, this, 1);
						state = 58;
						return;
					case 36:
						state = 37;
						continue;
					case 37:
						state = 38;
						// _readstorage starts the line-wise read. When a selection was sent,
						// var_._anfragestatus is still 55 and reaches 0 only when
						// ResumableSub_MemDataShow finishes, so the wait covers the whole transfer
						// and display.
						this.parent._readstorage();
						continue;
					case 38:
						state = 41;
						if (var_._anfragestatus != 0) {
							state = 40;
						}
						continue;
					case 40:
						state = 38;
						Common.Sleep(ba, this, 1);
						state = 59;
						return;
					case 41:
						state = 52;
						continue;
					case 43:
						state = 44;
						continue;
					case 44:
						state = 51;
						// For Speicher "5", only a chosen file is read. The sub waits for
						// _transferdone, which ResumableSub_ReadStorageDatei sets.
						if (!var_._gewaehltedatei.equals("")) {
							state = 46;
						}
						continue;
					case 46:
						state = 47;
						this.parent._setprogressmode(true);
						this.parent._pwerte._labelprogress.setWidth(0);
						this.parent._pwerte._labelprogress.setVisible(true);
						this.parent._transferdone = false;
						this.parent._readstoragefile();
						continue;
					case 47:
						state = 50;
						if (!this.parent._transferdone) {
							state = 49;
						}
						continue;
					case 49:
						state = 47;
						Common.Sleep(ba, this, 1);
						state = 60;
						return;
					case 50:
						state = 51;
						continue;
					case 51:
						state = 52;
						continue;
					// Common end of all paths except the two early returns: controls are enabled,
					// the wait label hidden, the values page updated and the progress count reset.
					case 52:
						state = -1;
						this.parent._enablecontrols(true);
						this.parent._pwerte._lblwait.setVisible(false);
						this.parent._pwerte._updatecontrols();
						var_._progress_zaehler = 0;
						continue;
					// States 53 to 60 are the resume points after each Sleep. Each one returns to
					// the state that was waiting.
					case 53:
						state = 5;
						continue;
					case 54:
						state = 8;
						continue;
					case 55:
						state = 14;
						continue;
					case 56:
						state = 19;
						continue;
					case 57:
						state = 33;
						var_._responsereceived = false;
						var_._response = "";
						this.parent._writeinfo();
						continue;
					case 58:
						state = 33;
						continue;
					case 59:
						state = 38;
						continue;
					case 60:
						state = 47;
						continue;
					default:
						continue;
				}
			}
		}
	}

	// Resumable state machine that connects when disconnected, or disconnects and waits until the link is down.
	public static class ResumableSub_Connection_Click extends BA.ResumableSub {
		b4xmainpage parent;

		public ResumableSub_Connection_Click(b4xmainpage parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						continue;
					case 1:
						state = 14;
						if (!var_._connected) {
							state = 3;
							continue;
						}
						state = 9;
						continue;
					case 3:
						state = 4;
						// When not connected, the manager is initialised and given its UUIDs if
						// needed, and PSelect is opened in "Connect" mode.
						var_._auswahlmodus = "Connect";
						continue;
					case 4:
						state = 7;
						if (!parent._manager.IsInitialized()) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						parent._manager.Initialize(ba, "manager");
						Common.LogImpl("11179683",
								BA.NumberToString(parent._manager.getState()), 0);
						parent._setupblemanager();
						continue;
					case 7:
						state = 14;
						b4xpages._showpage(ba, "PSelect");
						continue;
					case 9:
						state = 10;
						// var_._verbindunghalten is cleared before Disconnect, so
						// ResumableSub_Manager_Disconnected does not scan again. The sub then
						// waits until that handler clears var_._connected.
						var_._verbindunghalten = false;
						parent._manager.Disconnect();
						parent._batteryfa.setVisible(false);
						continue;
					case 10:
						state = 13;
						if (var_._connected) {
							state = 12;
						}
						continue;
					case 12:
						state = 10;
						Common.Sleep(ba, this, 1);
						state = 15;
						return;
					case 13:
						state = 14;
						continue;
					case 14:
						state = -1;
						continue;
					case 15:
						state = 10;
						continue;
					default:
						continue;
				}
			}
		}
	}



    // Writes the prepared payload, then reads the characteristic until the device has answered.
    public static class ResumableSub_BLEWriteLima extends BA.ResumableSub {
        public ResumableSub_BLEWriteLima(belmetix.app.b4xmainpage parent,String _art) {
            this.parent = parent;
            this._art = _art;
        }
        belmetix.app.b4xmainpage parent;
        String _art;
        anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return ;
                    case 0:
                        this.state = 1;
                        _bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
                        parent._var_._anfragestatus = (int) (55);
                        // The mode is "Write" during the write, and no branch of
                        // _manager_dataavailable sets the status in that mode. So the wait in
                        // state 1 ends on a manager event such as _manager_writecomplete.
                        parent._var_._leseart = "Write";
                        Common.LogImpl("12686982","Write Befehl: "+_bc.StringFromBytes(parent._var_._befehlsbytes,"UTF-8"),0);
                        parent._manager.WriteData(parent._commandserviceuuid,parent._commanduuid,parent._var_._befehlsbytes);
                        if (true) break;

                    case 1:
                        this.state = 4;
                        if (parent._var_._anfragestatus!=0) { 
                            this.state = 3;
                        }if (true) break;

                    case 3:
                        this.state = 1;
                        Common.Sleep(ba,this,0);
                        this.state = 20;
                        return;
                    case 4:
                        this.state = 5;
                        // For the answer, the status is set back to pending and the mode is
                        // switched to _art. Speicher "5" gauges are polled: one read every 100 ms,
                        // up to 20 reads or about 2 seconds, until the status is 0. Other gauges
                        // get a single read, and the result is judged right after it.
                        parent._var_._anfragestatus = (int) (55);
                        parent._var_._antworttext = "";
                        parent._var_._leseart = _art;
                        parent._var_._leseversuche = (int) (0);
                        if (true) break;

                    case 5:
                        this.state = 14;
                        if ((parent._geraeteprofil.Speicher).equals("5")==Common.False) { 
                            this.state = 7;
                        }else {
                            this.state = 9;
                        }if (true) break;

                    case 7:
                        this.state = 14;
                        parent._manager.ReadData2(parent._commandserviceuuid,parent._commanduuid);
                        if (true) break;

                    case 9:
                        this.state = 10;
                        if (true) break;

                    case 10:
                        this.state = 13;
                        if (parent._var_._leseversuche!=20 && parent._var_._anfragestatus!=0) { 
                            this.state = 12;
                        }if (true) break;

                    case 12:
                        this.state = 10;
                        Common.Sleep(ba,this,100);
                        this.state = 21;
                        return;
                    case 13:
                        this.state = 14;
                        if (true) break;

                    case 14:
                        this.state = 19;
                        // The wrapper completes with true when var_._anfragestatus is 0, and with
                        // false otherwise.
                        if (parent._var_._anfragestatus==0) { 
                            this.state = 16;
                        }else {
                            this.state = 18;
                        }if (true) break;

                    case 16:
                        this.state = 19;
                        Common.ReturnFromResumableSub(this, Common.True);
                        return;
                    case 18:
                        this.state = 19;
                        Common.ReturnFromResumableSub(this, Common.False);
                        return;
                    case 19:
                        this.state = -1;
                        if (true) break;

                    case 20:
                        this.state = 1;
                        if (true) break;

                    case 21:
                        this.state = 10;
                        parent._manager.ReadData2(parent._commandserviceuuid,parent._commanduuid);
                        parent._var_._leseversuche = (int) (parent._var_._leseversuche+1);
                        Common.LogImpl("12687011","READ :"+BA.NumberToString(parent._var_._leseversuche)+" "+BA.NumberToString(parent._var_._anfragestatus),0);
                        if (true) break;
                }
            }
        }
    }
    /**
     * Stops scanning, then sleeps 300 ms before it ends; nothing waits for that end.
     */
    public static class ResumableSub_BLEStopScan extends BA.ResumableSub {
        public ResumableSub_BLEStopScan(belmetix.app.b4xmainpage parent) {
            this.parent = parent;
        }
        belmetix.app.b4xmainpage parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return ;
                    case 0:
                        Common.LogImpl("12293761","BLEStopScan",0);
                        Common.LogImpl("12293762","State "+BA.NumberToString(parent._manager.getState()),0);
                        parent._manager.StopScan();
                        Common.Sleep(ba,this,300);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        if (true) break;
                }
            }
        }
    }
    /**
     * Polls the command characteristic. Every 100 ms, while the status is not 0 and fewer than 20
     * reads were made, one more read is issued. The status is set to 55 at the start, so at least
     * one read happens.
     */
    public static class ResumableSub_BLEReadLima extends BA.ResumableSub {
        public ResumableSub_BLEReadLima(belmetix.app.b4xmainpage parent) {
            this.parent = parent;
        }
        belmetix.app.b4xmainpage parent;
        anywheresoftware.b4a.objects.collections.List _chars = null;
        int _i = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return ;
                    case 0:
                        this.state = 1;
                        _chars = new anywheresoftware.b4a.objects.collections.List();
                        parent._var_._anfragestatus = (int) (55);
                        _i = (int) (0);
                        if (true) break;

                    case 1:
                        this.state = 4;
                        if (_i!=20 && parent._var_._anfragestatus!=0) { 
                            this.state = 3;
                        }if (true) break;

                    case 3:
                        this.state = 1;
                        Common.Sleep(ba,this,100);
                        this.state = 5;
                        return;
                    case 4:
                        this.state = -1;
                        if (true) break;

                    case 5:
                        this.state = 1;
                        parent._manager.ReadData2(parent._commandserviceuuid,parent._commanduuid);
                        Common.LogImpl("12621463","nach Read Lima"+BA.NumberToString(_i),0);
                        _i = (int) (_i+1);
                        if (true) break;
                }
            }
        }
    }
    /**
     * Sends $gpi through _writecommand in mode "DeviceInfo", waits for that exchange, and then
     * waits until the status is 0. It always completes with true. Live readings are stopped
     * without waiting for the flag.
     */
    public static class ResumableSub_BLEReadInfoSonde extends BA.ResumableSub {
        public ResumableSub_BLEReadInfoSonde(belmetix.app.b4xmainpage parent) {
            this.parent = parent;
        }
        belmetix.app.b4xmainpage parent;
        anywheresoftware.b4a.objects.collections.List _chars = null;
        String _befehlsstring = "";
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return ;
                    case 0:
                        this.state = 1;
                        _chars = new anywheresoftware.b4a.objects.collections.List();
                        _befehlsstring = "";
                        if (true) break;

                    case 1:
                        this.state = 4;
                        if (parent._var_._onlineaktiv) { 
                            this.state = 3;
                        }if (true) break;

                    case 3:
                        this.state = 4;
                        parent._stoplivevalues();
                        if (true) break;

                    case 4:
                        this.state = 5;
                        parent._var_._anfragestatus = (int) (55);
                        parent._var_._anfragestatus = (int) (55);
                        _befehlsstring = "$gpi!";
                        parent._var_._leseart = "DeviceInfo";
                        parent._var_._befehlsbytes = _befehlsstring.getBytes("UTF8");
                        Common.WaitFor("complete", ba, this, parent._writecommand("DeviceInfo"));
                        this.state = 9;
                        return;
                    case 5:
                        this.state = 8;
                        if (parent._var_._anfragestatus!=0) { 
                            this.state = 7;
                        }if (true) break;

                    case 7:
                        this.state = 5;
                        Common.Sleep(ba,this,1);
                        this.state = 10;
                        return;
                    case 8:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, Common.True);
                        return;
                    case 9:
                        this.state = 5;
                        _result = (Boolean) result[0];
                        if (true) break;

                    case 10:
                        this.state = 5;
                        if (true) break;
                }
            }
        }
    }
    /**
     * Sends $lima00 the same way, but then waits until the device-info branch sets
     * var_._antworttext to "Info"; callers clear that text first. It always completes with true.
     */
    public static class ResumableSub_BLEReadInfo extends BA.ResumableSub {
        public ResumableSub_BLEReadInfo(belmetix.app.b4xmainpage parent) {
            this.parent = parent;
        }
        belmetix.app.b4xmainpage parent;
        anywheresoftware.b4a.objects.collections.List _chars = null;
        String _befehlsstring = "";
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this,null);
                        return ;
                    case 0:
                        this.state = 1;
                        _chars = new anywheresoftware.b4a.objects.collections.List();
                        _befehlsstring = "";
                        if (true) break;

                    case 1:
                        this.state = 4;
                        if (parent._var_._onlineaktiv) { 
                            this.state = 3;
                        }if (true) break;

                    case 3:
                        this.state = 4;
                        parent._stoplivevalues();
                        if (true) break;

                    case 4:
                        this.state = 5;
                        parent._var_._anfragestatus = (int) (55);
                        parent._var_._anfragestatus = (int) (55);
                        _befehlsstring = "$lima00!";
                        parent._var_._befehlsbytes = _befehlsstring.getBytes("UTF8");
                        Common.WaitFor("complete", ba, this, parent._writecommand("DeviceInfo"));
                        this.state = 9;
                        return;
                    case 5:
                        this.state = 8;
                        if ((parent._var_._antworttext).equals("Info")==Common.False) { 
                            this.state = 7;
                        }if (true) break;

                    case 7:
                        this.state = 5;
                        Common.Sleep(ba,this,1);
                        this.state = 10;
                        return;
                    case 8:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, Common.True);
                        return;
                    case 9:
                        this.state = 5;
                        _result = (Boolean) result[0];
                        if (true) break;

                    case 10:
                        this.state = 5;
                        if (true) break;
                }
            }
        }
    }


    
    /**
     * Writes $gcv directly after 50 ms in mode "Write" and waits for the write to complete. After
     * 500 ms it issues one read and checks the status right after issuing it: true if the status
     * is 0, false otherwise.
     */
    public static class ResumableSub_BLEReadBatteryTC extends BA.ResumableSub {
        public ResumableSub_BLEReadBatteryTC(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        ByteConverter _bc = null;
        List _chars = null;
        String _befehlsstring = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
			switch (state) {
				case -1:
					parent.__c.ReturnFromResumableSub(this, null);
					return;
				case 0:
					state = 1;
					_chars = new List();
					_befehlsstring = "";
					_bc = new ByteConverter();
					if (true) break;

				case 1:
					this.state = 4;
					if (parent._var_._onlineaktiv) {
						this.state = 3;
					}
					if (true) break;

				case 3:
					this.state = 4;
					parent._stoplivevalues();
					if (true) break;

				case 4:
					this.state = 5;
					parent._var_._anfragestatus = 55;
					parent._var_._anfragestatus = 55;
					_befehlsstring = "$gcv!";
					parent._var_._batteriestand = 0;
					parent._var_._befehlsbytes = _befehlsstring.getBytes("UTF8");
					parent.__c.LogImpl("13211292","vor ReadBatt write",0);
					parent._var_._anfragestatus = 55;
					parent._var_._leseart = "Write";
					parent.__c.LogImpl("13211297","Write BefehlRE: "+_bc.StringFromBytes(parent._var_._befehlsbytes,"UTF-8"),0);
					parent.__c.Sleep(ba, this, 50);
					this.state = 15;
					return;
				case 5:
					// auf Antwort der Uhr warten
					this.state = 8;
					if (parent._var_._anfragestatus != 0) {
						this.state = 7;
					}
					if (true) break;

				case 7:
					this.state = 5;
					parent.__c.Sleep(ba, this, 0);
					this.state = 16;
					return;
				case 8:
					this.state = 9;
					parent._var_._anfragestatus = 55;
					parent._var_._antworttext = "";
					parent._var_._leseversuche = 0;
					parent.__c.Sleep(ba, this, 500);
					this.state = 17;
					return;
				case 9:
					this.state = 14;
					if (parent._var_._anfragestatus == 0) {
						this.state = 11;
					} else {
						this.state = 13;
					}
					if (true) break;

				case 11:
					this.state = 14;
					parent.__c.ReturnFromResumableSub(this, true);
					return;
				case 13:
					this.state = 14;
					parent.__c.ReturnFromResumableSub(this, false);
					return;
				case 14:
					this.state = -1;
					if (true) break;

				case 15:
					this.state = 5;
					parent._manager.WriteData(parent._commandserviceuuid,parent._commanduuid,parent._var_._befehlsbytes);
					if (true) break;

				case 16:
					this.state = 5;
					if (true) break;

				case 17:
					this.state = 9;
					parent._manager.ReadData2(parent._commandserviceuuid,parent._commanduuid);
					parent.__c.LogImpl("13211316","READ :"+BA.NumberToString(parent._var_._leseversuche),0);
					if (true) break;
				}
            }
        }
    }
    
    /**
     * Asks for the battery charge with $gcv in mode "Battery" and waits until var_._batterieladung
     * is non-zero. A non-zero value left from an earlier read ends the wait at once. It always
     * completes with true.
     */
    public static class ResumableSub_BLEReadBattery extends BA.ResumableSub {
        public ResumableSub_BLEReadBattery(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        ByteConverter _bc = null;
        List _chars = null;
        String _befehlsstring = "";
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
			switch (state) {
				case -1:
					parent.__c.ReturnFromResumableSub(this, null);
					return;
				case 0:
					state = 1;
					_chars = new List();
					_befehlsstring = "";
					_bc = new ByteConverter();
					if (true) break;

				case 1:
					state = 4;
					if (parent._var_._onlineaktiv) {
						state = 3;
					}
					if (true) break;

				case 3:
					state = 4;
					parent._stoplivevalues();
					if (true) break;

				case 4:
					state = 5;
					parent._var_._anfragestatus = 55;
					parent._var_._anfragestatus = 55;
					_befehlsstring = "$gcv!";
					parent._var_._batteriestand = 0;
					parent._var_._befehlsbytes = _befehlsstring.getBytes("UTF8");
					parent.__c.LogImpl("13145756","vor ReadBatt write",0);
					parent.__c.WaitFor("complete", ba, this, parent._writecommand("Battery"));
					this.state = 9;
					return;
				case 5:
					this.state = 8;
					if (parent._var_._batterieladung == 0.0) {
						this.state = 7;
					}
					if (true) break;

				case 7:
					this.state = 5;
					parent.__c.Sleep(ba, this, 1);
					this.state = 10;
					return;
				case 8:
					this.state = -1;
					parent.__c.ReturnFromResumableSub(this, true);
					return;
				case 9:
					this.state = 5;
					_result = (Boolean) result[0];
					if (true) break;

				case 10:
					this.state = 5;
					if (true) break;
				}
            }
        }
    }
    
    /**
     * Writes $glt and waits for the write to complete. It then reads up to 20 times, every 100 ms,
     * in mode "Datei", whose key choice covers the command and reply characteristics. The $glt
     * branch of the data handler accepts the answer in any mode and fills var_._geraetezeitroh and
     * var_._antworttext.
     */
    public static class ResumableSub_BLEGetTime extends BA.ResumableSub {
        public ResumableSub_BLEGetTime(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        String _befehlsstring = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
			switch (state) {
				case -1:
					return;
				case 0: {
					state = 1;
					_befehlsstring = "";
					parent._var_._anfragestatus = 55;
					_befehlsstring = "$glt!";
					parent._var_._leseart = "Time";
					parent._var_._befehlsbytes = _befehlsstring.getBytes("UTF8");
					parent._manager.WriteData(parent._commandserviceuuid,parent._commanduuid,parent._var_._befehlsbytes);
					if (true) break;
				}

				case 1:
					this.state = 4;
					if (parent._var_._anfragestatus != 0) {
						this.state = 3;
					}
					if (true) break;

				case 3:
					// auf Antwort der Uhr warten
					this.state = 1;
					parent.__c.Sleep(ba, this, 0);
					this.state = 9;
					return;
				case 4:
					this.state = 5;
					parent._var_._anfragestatus = 55;
					parent._var_._leseart = "Datei";
					parent._var_._leseversuche = 0;
					if (true) break;

				case 5:
					// höchstens 20 Leseversuche, solange keine Antwort da ist
					this.state = 8;
					if (parent._var_._leseversuche != 20 && parent._var_._anfragestatus != 0) {
						this.state = 7;
					}
					if (true) break;

				case 7:
					this.state = 5;
					parent.__c.Sleep(ba, this, (int) (100));
					this.state = 10;
					return;
				case 8:
					this.state = -1;
					if (true) break;

				case 9:
					this.state = 1;
					if (true) break;

				case 10:
					this.state = 5;
					parent._manager.ReadData2(parent._commandserviceuuid,parent._commanduuid);
					parent._var_._leseversuche = (int) (parent._var_._leseversuche+1);
					parent.__c.LogImpl("13080231","READ :"+BA.NumberToString(parent._var_._leseversuche),0);
					if (true) break;
				}
            }
        }
    }
    
    /**
     * Deletes stored data. Speicher "4" gauges get "*" on the memory info characteristic, with
     * nothing awaited. Speicher "5" gauges get a $rm request for the selected file through
     * _writecommand, and the $rm branch evaluates its result code.
     */
    public static class ResumableSub_BLEDeleteStorage extends BA.ResumableSub {
        public ResumableSub_BLEDeleteStorage(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;
        String _befehl = "";
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
			switch (state) {
				case -1:
					return;
				case 0: {
					state = 1;
					_befehl = "";
					if (true) break;
				}

				case 1:
					this.state = 4;
					if (parent._geraeteprofil.Speicher.equals(BA.NumberToString(4))) { 
						this.state = 3;
					}
					if (true) break;

				case 3:
					this.state = 4;
					parent._var_._befehlsbytes = ("*").getBytes("UTF8");
					parent._manager.WriteData(parent._memoryserviceuuid,parent._memoryinfouuid,parent._var_._befehlsbytes);
					if (true) break;

				case 4:
					this.state = 7;
					if (parent._geraeteprofil.Speicher.equals(BA.NumberToString(5))) { 
						this.state = 6;
					}
					if (true) break;

				case 6:
					this.state = 7;
					_befehl = "$rm?"+parent._var_._speicherauswahl+"!";
					parent._var_._befehlsbytes = _befehl.getBytes("UTF8");
					parent.__c.WaitFor("complete", ba, this, parent._writecommand("Datei"));
					this.state = 8;
					return;
				case 7:
					this.state = -1;
					if (true) break;

				case 8:
					this.state = 7;
					_result = (Boolean) result[0];
					if (true) break;
				}
            }
        }
    }
    
    /**
     * Enables the controls, connects to var_._geraetemac, and waits until _manager_connected sets
     * var_._connected. The wait has no time limit.
     */
    public static class ResumableSub_BLEConnect extends BA.ResumableSub {
        public ResumableSub_BLEConnect(b4xmainpage parent) {
            this.parent = parent;
        }

        b4xmainpage parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

        while (true) {
			switch (state) {
				case -1:
					return;
				case 0: {
					state = 1;
					parent._enablecontrols(parent.__c.True);
					parent._manager.Connect(parent._var_._geraetemac);
					if (true) break;
				}

				case 1:
					// warten, bis die Verbindung steht
					this.state = 4;
					if (parent._var_._connected==parent.__c.False) { 
						this.state = 3;
					}
					if (true) break;

				case 3:
					this.state = 1;
					parent.__c.Sleep(ba, this, 1);
					this.state = 5;
					return;
				case 4:
					this.state = -1;
					parent._enablecontrols(parent.__c.True);
					if (true) break;

				case 5:
					this.state = 1;
					if (true) break;
				}
            }
        }
    }
	/**
	 * Method table filled once per class by innerInitialize and shared by all instances.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper _tpnlmenu = null;
	public B4XViewWrapper _msgtitel = null;
	public B4XViewWrapper _dialogview = null;
	public Object _shownpage = null;
	/**
	 * Names seen in the current scan. _class_globals creates 20 slots, matching the loop bound of
	 * 19 in _manager_devicefound.
	 */
	public String[] _devicelisttemp = null;

	/**
	 * Creates the BA object on first use only and loads the method table once. It then raises
	 * class_globals, so the fields exist before _b4xpage_created runs.
	 */
	private void innerInitialize(BA _ba) throws Exception{
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "belmetix.app.b4xmainpage");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public String  _initialize(BA _ba) throws Exception{
		innerInitialize(_ba);
		return "";
	}

	/**
	 * Builds every field object. The page objects are only constructed here; _b4xpage_created
	 * initialises and registers them.
	 */
	public String  _class_globals() throws Exception{
		xui = new B4XViewWrapper.XUI();
		_root = new B4XViewWrapper();
		_tpnlmenu = new B4XViewWrapper();
		_msgtitel = new B4XViewWrapper();
		_dialogview = new B4XViewWrapper();
		_connection = new B4XViewWrapper();
		_limit = new B4XViewWrapper();
		_sprachausgabe = new B4XViewWrapper();
		_pnlsprache = new B4XViewWrapper();
		_info = new B4XViewWrapper();
		_timeset = new B4XViewWrapper();
		_pnlimg = new B4XViewWrapper();
		_lblname = new B4XViewWrapper();
		_batteryfa = new B4XViewWrapper();
		_imagegeraet = new b4ximageview();
		_pwerte = new b4xpwerte();
		_ponline = new b4xponline();
		_ppic = new b4xppic();
		_pchart = new b4xpchart();
		_plimit = new b4xplimit();
		_pinfo = new b4xpinfo();
		_pselect = new b4xpselect();
		_pprojekt = new b4xpprojekt();
		_ptime = new b4xptime();
		_phelp = new b4xphelp();
		_playout = new playout();
		_manager = new BleManager2();
		_tts = new TTS();
		_timer1 = new Timer();
		// The profile struct is initialised here, so ResumableSub_Initialisierung can assign its
		// fields.
		_geraeteprofil = new var_._steuerleiste();
		_geraeteprofil.Initialize();
		_dateikopf = new var_._spheaderstruct();
		_dateiwert = new var_._spvaluesstruct();
		_flagbits = new var_._flagstringstruct();
		_shownpage = this;
		_devicelisttemp = new String[20];
		Arrays.fill(_devicelisttemp,"");
		return "";
	}

	/**
	 * Loads the menu layout and builds a 300 × 150 dip dialog panel from msglayout. It then
	 * prepares the menu bar and initialises the BLE manager with its UUIDs, TTS and a one-second
	 * timer. Finally it initialises each sibling page and registers it under the name that
	 * _showpage uses.
	 */
	public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
		_root = _root1;
		_root.LoadLayout("Menu", ba);
		_dialogview = xui.CreatePanel(ba, "");
		_dialogview.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(300), Common.DipToCurrent(150));
		_dialogview.LoadLayout("msglayout", ba);
		_playout._initialize(ba, _tpnlmenu, "A");
		_manager.Initialize(ba, "manager");
		_setupblemanager();
		_tts.Initialize(ba, "tts");
		_timer1.Initialize(ba, "timer1", 1000);
		_pwerte._initialize(ba);
		b4xpages._addpageandcreate(ba, "PWerte", _pwerte);
		_ponline._initialize(ba);
		b4xpages._addpageandcreate(ba, "POnline", _ponline);
		_ppic._initialize(ba);
		b4xpages._addpageandcreate(ba, "PPic", _ppic);
		_pchart._initialize(ba);
		b4xpages._addpageandcreate(ba, "PChart", _pchart);
		_plimit._initialize(ba);
		b4xpages._addpageandcreate(ba, "PLimit", _plimit);
		_pinfo._initialize(ba);
		b4xpages._addpageandcreate(ba, "PInfo", _pinfo);
		_pselect._initialize(ba);
		b4xpages._addpageandcreate(ba, "PSelect", _pselect);
		_pprojekt._initialize(ba);
		b4xpages._addpageandcreate(ba, "PProjekt", _pprojekt);
		_ptime._initialize(ba);
		b4xpages._addpageandcreate(ba, "PTime", _ptime);
		_phelp._initialize(ba);
		b4xpages._addpageandcreate(ba, "PHelp", _phelp);
		_shownpage = this;
		return "";
	}

	// menu texts in the selected language
	public String  _b4xpage_appear() throws Exception{
		// shown again (Menü or Back closed the page on top first): the main page is the current page of the bar
		if (b4xpages._getmanager(ba)._gettoppage().Parent == this) _shownpage = this;
		if (var_._connected) {
			_connection.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (28)]));
		} else {
			_connection.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (22)]));
		}
		_limit.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (25)]));
		if (var_._speech_active) {
			_sprachausgabe.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (21)]));
		} else {
			_sprachausgabe.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (20)]));
		}
		_timeset.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (102)]));
		_playout._refresh();
		return "";
	}

	// service and characteristic UUIDs of the gauge; the data handler compares the keys with them
	public String  _setupblemanager() throws Exception{
		_commandserviceuuid = "0000ffe0-0000-1000-8000-00805f9b34fb";
		_commanduuid = "0000ffe1-0000-1000-8000-00805f9b34fb";
		_replyuuid = "0000ffe2-0000-1000-8000-00805f9b34fb";
		_liveuuid = "0000ffe4-0000-1000-8000-00805f9b34fb";
		_memoryserviceuuid = "0000fff0-0000-1000-8000-00805f9b34fb";
		_memoryinfouuid = "0000fff1-0000-1000-8000-00805f9b34fb";
		_memorydatauuid = "0000fff2-0000-1000-8000-00805f9b34fb";
		_deviceinfoserviceuuid = "0000180a-0000-1000-8000-00805f9b34fb";
		return "";
	}

	/**
	 * Marks the link as up and wanted before starting ResumableSub_Initialisierung.
	 * ResumableSub_BLEConnect ends when it sees var_._connected.
	 */
	public String  _manager_connected(List _services) throws Exception{
		Common.LogImpl("12162689", "Manager Connected", 0);
		var_._connected = true;
		var_._verbindunghalten = true;
		_playout._bonline.setEnabled(true);
		new ResumableSub_Initialisierung(this).resume(ba, null);
		return "";
	}

	public void  _connection_click() throws Exception{
		new ResumableSub_Connection_Click(this).resume(ba, null);
	}

	public String  _info_click() throws Exception{
		b4xpages._showpage(ba, "PInfo");
		return "";
	}

	public String  _limit_click() throws Exception{
		b4xpages._showpage(ba, "PLimit");
		return "";
	}

	public void  _datas_click() throws Exception{
		new ResumableSub_Datas_Click(this).resume(ba, null);
	}

	public void  _bleconnect() throws Exception{
		new ResumableSub_BLEConnect(this).resume(ba, null);
	}

	public void  _blegettime() throws Exception{
		new ResumableSub_BLEGetTime(this).resume(ba, null);
	}

	public void  _bledeletestorage() throws Exception{
		new ResumableSub_BLEDeleteStorage(this).resume(ba, null);
	}

	public Common.ResumableSubWrapper _readbattery() throws Exception{
		ResumableSub_BLEReadBattery rsub = new ResumableSub_BLEReadBattery(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	// stops the live readings: notifications of the live characteristic off
	public String  _stoplivevalues() throws Exception{
		_manager.SetNotify(_commandserviceuuid, _liveuuid, false);
		// The flag is cleared immediately rather than on a reply, so loops that wait for
		// var_._onlineaktiv to become false end on their next check.
		var_._onlineaktiv = false;
		return "";
	}

	// starts the live readings: notifications of the live characteristic on, answers read as "Online"
	public String  _startlivevalues() throws Exception{
		// The mode is set before notifications are turned on, so the first live value is already
		// taken as "Online". The flag is set at once, which ends the waits for it.
		var_._leseart = "Online";
		_manager.SetNotify(_commandserviceuuid, _liveuuid, true);
		var_._onlineaktiv = true;
		return "";
	}

	// the wait label of the values page is shown while a transfer runs
	public String  _setprogressmode(boolean _active) throws Exception{
		_pwerte._lblwait.setVisible(_active);
		return "";
	}

	// the last connected gauge is seen again: forget the scanned devices and reconnect to it
	public String  _cleardevicelist() throws Exception{
		// _stopscan returns at its first Sleep, so the connect starts right after StopScan,
		// without the 300 ms pause.
		Arrays.fill(_devicelisttemp,"");
		_stopscan();
		_bleconnect();
		return "";
	}

	// the trigger chart has been drawn: the next chart shows the stored values again
	public String  _triggerchartdone() throws Exception{
		var_._triggermode = false;
		return "";
	}

	/**
	 * Starts ResumableSub_ReadStorageInfoDatei; callers wait for _transferdone.
	 */
	public void  _readfilelist() throws Exception{
		new ResumableSub_ReadStorageInfoDatei(this).resume(ba, null);
	}

}
