package belmetix.app;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public b4xpwerte valuesPage = null;
	public b4xponline onlinePage = null;
	public var_._spvaluesstruct spValues = null;
	public var_._spheaderstruct spHeader = null;
	public var_._flagstringstruct counter = null;

	public String parseStorageData() throws Exception {
		ByteConverter converter = new ByteConverter();
		var_._readmode = "FILL";
		var_._showchart = false;
		Common.LogImpl("11376271", BA.NumberToString(var_._storagedata.length()), 0);
		// the first 320 hex characters hold the header
		String header = var_._storagedata.substring(0, 320);
		Common.LogImpl("11376273", BA.NumberToString(header.length()), 0);
		Common.LogImpl("11376275", header.substring(8, 12), 0);
		byte[] typeBytes = converter.HexToBytes(header.substring(8, 12));
		converter.setLittleEndian(true);
		spHeader.typ = converter.ShortsFromBytes(typeBytes)[0];
		converter.setLittleEndian(true);
		Common.LogImpl("11376283", header.substring(12, 16), 0);
		byte[] uidBytes = converter.HexToBytes(header.substring(12, 16));
		spHeader.uid = (int) Double.parseDouble(converter.StringFromBytes(uidBytes, "UTF8"));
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
		byte[] descriptBytes = converter.HexToBytes(header.substring(pos + 2 - length * 2, pos));
		spHeader.descript = converter.StringFromBytes(descriptBytes, "UTF8");
		Common.LogImpl("11376300", spHeader.descript, 0);
		valuesPage._txtspeicher.setVisible(true);
		Common.LogImpl("11376304", header.substring(244, 256), 0);
		String timeHex = header.substring(244, 256);
		if (!timeHex.startsWith("0000")) {
			spHeader.time_data = subs._hextoticks(ba, timeHex);
		}
		spHeader.count = converter.ShortsFromBytes(converter.HexToBytes(header.substring(256, 260)))[0];
		spHeader.timestemp = converter.ShortsFromBytes(converter.HexToBytes(header.substring(260, 264)))[0];
		spHeader.Minimum = converter.FloatsFromBytes(converter.HexToBytes(header.substring(264, 272)))[0];
		spHeader.Maximum = converter.FloatsFromBytes(converter.HexToBytes(header.substring(272, 280)))[0];
		spHeader.avr = converter.FloatsFromBytes(converter.HexToBytes(header.substring(280, 288)))[0];
		spHeader.Mean = converter.FloatsFromBytes(converter.HexToBytes(header.substring(288, 296)))[0];
		spHeader.std = converter.FloatsFromBytes(converter.HexToBytes(header.substring(296, 304)))[0];
		spHeader.aav = converter.FloatsFromBytes(converter.HexToBytes(header.substring(304, 312)))[0];
		spHeader.duration = converter.FloatsFromBytes(converter.HexToBytes(header.substring(312, 320)))[0];
		String data = var_._storagedata.substring(320).trim();
		valuesPage._clearseries();
		var_._progress_zaehler = 0;
		String mode = "";
		int index = 1;
		while (!data.equals("")) {
			if (var_._storagekind.contains("s")) {
				if (index == 1) {
					var_._seriesdates[var_._seriesindex][index] = DateTime.Date(spHeader.time_data);
					var_._seriestimes[var_._seriesindex][index] = DateTime.Time(spHeader.time_data);
					var_._seriesticks[var_._seriesindex][index] = spHeader.time_data;
				}
				var_._progress_zaehler++;
				updateProgress(var_._progress_zaehler, var_._progress_total);
				String record = data.substring(0, 8).trim();
				data = data.substring(8).trim();
				Common.LogImpl("11376367", record.substring(0, 8), 0);
				converter.setLittleEndian(true);
				byte[] valueBytes = converter.HexToBytes(record.substring(0, 8));
				var_._seriesvalues[var_._seriesindex][index] = converter.FloatsFromBytes(valueBytes)[0];
				var_._seriesunits[var_._seriesindex][index] = var_._currentunit;
				var_._seriesvalues[var_._seriesindex][index] = subs._convertvalue(ba,
						var_._seriesvalues[var_._seriesindex][index], var_._currentunit);
				subs._formatvalue(ba, var_._currentunit, var_._seriesvalues[var_._seriesindex][index]);
				var_._seriesvalues[var_._seriesindex][index] = var_._displayvalue;
				switch (BA.switchObjectToInt(spHeader.typ, 0, 1, 4, 5)) {
					case 0:
						var_._seriesmodes[var_._seriesindex][index] = "FE";
						break;
					case 1:
						var_._seriesmodes[var_._seriesindex][index] = "NF";
						break;
					case 2:
						var_._seriesmodes[var_._seriesindex][index] = "DC";
						break;
					case 3:
						var_._seriesmodes[var_._seriesindex][index] = "AC";
						break;
					default:
						break;
				}
				var_._seriesnumbers[var_._seriesindex][index] = index;
				var_._currentvalue = var_._seriesvalues[var_._seriesindex][index];
				var_._currentunit = var_._seriesunits[var_._seriesindex][index];
				var_._currentmode = var_._seriesmodes[var_._seriesindex][index];
				b4xpages._getmainpage(ba).showCurrentValue();
				var_._seriescount[var_._seriesindex] = index;
				index++;
			}
			if (var_._storagekind.contains("t")) {
				var_._progress_zaehler++;
				updateProgress(var_._progress_zaehler, var_._progress_total);
				String record = data.substring(0, 8).trim();
				data = data.substring(8).trim();
				converter.setLittleEndian(true);
				byte[] valueBytes = converter.HexToBytes(record.substring(0, 8));
				var_._chartvalues[index] = converter.FloatsFromBytes(valueBytes)[0];
				var_._chartvalues[index] = subs._convertvalue(ba, var_._chartvalues[index],
						var_._currentunit);
				index++;
			}
			if (var_._storagekind.contains("m")) {
				var_._progress_zaehler++;
				updateProgress(var_._progress_zaehler, var_._progress_total);
				// each measurement record is 32 hex characters: flags, time, value, number
				String record = data.substring(0, 32).trim();
				data = data.substring(32).trim();
				spValues.flags = record.substring(2, 4);
				subs._parseflags(ba, spValues.flags);
				if (counter.deleted.equals("0")) {
					String recordTime = record.substring(4, 16);
					var_._seriesticks[var_._seriesindex][index] = subs._hextoticks(ba, recordTime);
					DateTime.setDateFormat(DateTime.getDeviceDefaultDateFormat());
					DateTime.setTimeFormat(DateTime.getDeviceDefaultTimeFormat());
					var_._seriestimes[var_._seriesindex][index] = DateTime.Time(var_._seriesticks[var_._seriesindex][index]);
					var_._seriesdates[var_._seriesindex][index] = DateTime.Date(var_._seriesticks[var_._seriesindex][index]);
					Common.LogImpl("11376433", record.substring(16, 24), 0);
					converter.setLittleEndian(true);
					byte[] valueBytes = converter.HexToBytes(record.substring(16, 24));
					var_._seriesvalues[var_._seriesindex][index] = converter.FloatsFromBytes(valueBytes)[0];
					var_._seriesunits[var_._seriesindex][index] = var_._currentunit;
					var_._seriesvalues[var_._seriesindex][index] = subs._convertvalue(ba,
							var_._seriesvalues[var_._seriesindex][index], var_._currentunit);
					subs._formatvalue(ba, var_._currentunit, var_._seriesvalues[var_._seriesindex][index]);
					var_._seriesvalues[var_._seriesindex][index] = var_._displayvalue;
					var_._seriescount[var_._seriesindex] = index;
					int[] numbers = converter.IntsFromBytes(converter.HexToBytes(record.substring(24, 32)));
					var_._seriesnumbers[var_._seriesindex][index] = numbers[0];
					switch (BA.switchObjectToInt(counter.typ, "0000", "0001", "0010",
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
					var_._seriesmodes[var_._seriesindex][index] = mode;
					var_._currentvalue = var_._seriesvalues[var_._seriesindex][index];
					var_._currentunit = var_._seriesunits[var_._seriesindex][index];
					var_._currentmode = var_._seriesmodes[var_._seriesindex][index];
					b4xpages._getmainpage(ba).showCurrentValue();
					index++;
				}
			}
		}
		b4xpages._getmainpage(ba).valuesPage._labelprogress.setVisible(false);
		if (var_._storagekind.contains("m")) {
			showStorageSeries();
			b4xpages._getmainpage(ba).valuesPage._setbusy(false);
		}
		if (var_._storagekind.contains("s")) {
			showStorageSeries();
			b4xpages._getmainpage(ba).valuesPage._setbusy(false);
		}
		if (var_._storagekind.contains("t")) {
			var_._showchart = true;
			b4xpages._showpage(ba, "PChart");
		}
		return "";
	}

	public void showMemoryData() throws Exception {
		new ResumableSub_MemDataShow(this).resume(ba, null);
	}

	public String _msprache_valuechanged(boolean _value) throws Exception {
		if (_value) {
			var_._vsprache = 1;
		} else {
			var_._vsprache = 0;
		}
		subs._refreshview(ba, false);
		b4xpages._getmainpage(ba)._b4xpage_appear();
		return "";
	}

	public String _projekt_click() throws Exception {
		var_._measurementactive = false;
		subs._prepareproject(ba);
		b4xpages._showpage(ba, "PProjekt");
		return "";
	}

	public void readStorageData() throws Exception {
		new ResumableSub_ReadStorageDatei(this).resume(ba, null);
	}

	public void processMeasurement() throws Exception {
		new ResumableSub_ReadStorageInfoDatei(this).resume(ba, null);
	}

	public String _reset_statistic(int _index, boolean _reset_menu, boolean _deactivate) throws Exception {
		if (var_._dbl_min_limit == 0.0 && var_._dbl_max_limit == 0.0) {
			var_._min_limit = "";
			var_._max_limit = "";
		}
		if (_reset_menu) {
			var_._menuselection[_index] = 0;
		}
		if (_deactivate) {
			valuesPage._btnmaterial.setVisible(false);
			onlinePage._btnonlmaterial.setVisible(false);
		}
		var_._mean = 0;
		var_._timeoffset[_index] = 0;
		var_._seriescount[_index] = 0;
		var_._xoppos[_index] = 0.0;
		var_._yoppos[_index] = 0.0;
		var_._ypos[_index] = 0.0;
		var_._xpos[_index] = 0.0;
		var_._mincompare[_index] = 65000.0;
		var_._ytime[_index] = 65000.0;
		var_._maxcompare[_index] = -65000.0;
		var_._xtime[_index] = -65000.0;
		var_._xnullpos[_index] = 0.0;
		var_._xfirstpos[_index] = 0.0;
		var_._tfirstpos[_index] = 0.0;
		var_._anz_min[_index] = "";
		var_._anz_max[_index] = "";
		var_._anz_mean[_index] = "";
		var_._anz_minabs[_index] = "";
		var_._anz_maxabs[_index] = "";
		var_._anz_meanabs[_index] = "";
		var_._minim_time[_index] = "";
		var_._max_ring_save[_index] = false;
		var_._extreme[_index] = 0;
		var_._messreihe_id[_index] = "";
		return "";
	}
}
