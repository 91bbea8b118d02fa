package belmetix.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BleManager2;
import anywheresoftware.b4a.objects.collections.List;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public b4xpwerte page2 = null;
	public b4xponline page3 = null;

	//BLE
	public BleManager2 blemanager2 = null;
	public String serviceUUID = "";
	public String characteristicUUID2 = "";
	public String altserviceUUID = "";
	public String altCharacteristicUUID = "";
	public String characteristicUUID3 = "";
	public String deviceinfodUUIDLong = "";

	public var_._steuerleiste steuerleiste = null;

	public String  _readdeviceinfo() throws Exception{
		Common.LogImpl("13407873", "Readdi Anfang", 0);
		var_._readmode = "DeviceInfo";
		var_._seriescount = 55;
		Common.LogImpl("13407877", "Readdi vor Read", 0);
		blemanager2.ReadData(deviceinfodUUIDLong);
		Common.LogImpl("13407886", "Readdi Ende", 0);
		return "";
	}

	public Common.ResumableSubWrapper _readinfo() throws Exception{
		ResumableSub_BLEReadInfo rsub = new ResumableSub_BLEReadInfo(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
		
	}

	public Common.ResumableSubWrapper _readinfosonde() throws Exception{
		ResumableSub_BLEReadInfoSonde rsub = new ResumableSub_BLEReadInfoSonde(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
		
	}


	public String  _scanble() throws Exception{
		Common.LogImpl("12228225", "BLEScan", 0);
		var_._blestatus = "Connect";
		
		Common.LogImpl("12228227", "State " + BA.NumberToString(blemanager2.getState()), 0);
		Common.LogImpl("12228229", "State " + BA.NumberToString(BleManager2.STATE_POWERED_ON) + " /" + BA.NumberToString(BleManager2.STATE_POWERED_OFF) + " /" + BA.NumberToString(BleManager2.STATE_UNSUPPORTED), 0);
		if (blemanager2.getState()==BleManager2.STATE_POWERED_ON) {
			blemanager2.Scan2((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null), false);
		};
		return "";
	}

	
	public String  _writeinfo() throws Exception{ 
		blemanager2.WriteData(altserviceUUID, altCharacteristicUUID, var_._buffer);
		return "";
	}

	public String  _writedash() throws Exception{ 
		var_._buffer = ("-").getBytes("UTF8");
		blemanager2.WriteData(altserviceUUID, altCharacteristicUUID, var_._buffer);
		return "";
	}

	public String  _writetime() throws Exception{ 
		var_._seriescount = 55;
		var_._readmode = "Time";
		blemanager2.WriteData(serviceUUID, characteristicUUID2, var_._buffer);
		return "";
	}
	
	public Common.ResumableSubWrapper _writelima(String command) throws Exception{
		ResumableSub_BLEWriteLima rsub=new ResumableSub_BLEWriteLima(this,command);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}


	public void _readlima() throws Exception{
		ResumableSub_BLEReadLima rsub = new ResumableSub_BLEReadLima(this);
		rsub.resume(ba, null);
	}

	public void  _stopscan() throws Exception{
		ResumableSub_BLEStopScan rsub = new ResumableSub_BLEStopScan(this);
		rsub.resume(ba, null);
	}

	public String  _readstorage() throws Exception{ 
		List cmd = new List();
		var_._readmode = "Storage";
		blemanager2.ReadData2(altserviceUUID, characteristicUUID3);
		return "";
	}
	
	public String  _readinfodata() throws Exception{ 
		List cmd = new List();
		var_._readmode = "Info";
		blemanager2.ReadData2(altserviceUUID, altCharacteristicUUID);
		Common.LogImpl("12555926", "nach Storage INfo Read", 0);
		return "";
		
		}

	
	// Processes the current measured value: checks the material, updates the
	// running statistics of the active scale and evaluates the limits.
	public String  _temperaturmessen() throws Exception{
		if (var_.gridScalevalues[var_._scalemode]==1) {
			var_._temptitle = var_._tempunit;
			if (var_._temptitle.contains("NF")) {
				var_._temptitle = "NF";
				if (var_._deviceaddress.equals("FILL")) {
					page2._btnmaterial.setText(BA.ObjectToCharSequence("FE"));
				}
			};
			if (var_._temptitle.contains("FE")) {
				var_._temptitle = "FE";
				if (var_._deviceaddress.equals("FILL")) {
					page2._btnmaterial.setText(BA.ObjectToCharSequence("NF"));
				}
			}
		}
		var_._deviceaddress = "";
		if (!var_._tempunit.trim().equals(var_._temptitle.trim()) && var_._temptitle.equals("") == false) {
			if (steuerleiste.Typ.equals("SM")) {
				
				page2._btnmaterial.setVisible(true);
				page3._btnonlmaterial.setVisible(true);
			}
		}
		if (page2._btnmaterial.getVisible()) {
			if (page2._btnmaterial.getText().trim().equals("FE")) {
				if (var_._tempunit.trim().contains("NF") == false) {
					var_.valuesJ[var_._scalemode] = var_.valuesJ[var_._scalemode] + 1;
					page2._lblmaterial.setText(BA.ObjectToCharSequence("NF"));
					page3._lblonlmaterial.setText(BA.ObjectToCharSequence("NF"));
					return "";
				}
			}
			else {
				if (var_._tempunit.trim().contains("NF")) {
					var_.valuesJ[var_._scalemode] = var_.valuesJ[var_._scalemode] + 1;
					page2._lblmaterial.setText(BA.ObjectToCharSequence("FE"));
					page3._lblonlmaterial.setText(BA.ObjectToCharSequence("NF"));
					return "";
					
				}
			}
		}
		var_._temptunits[var_._scalemode] = var_._rangeunit;
		if ((var_._temptunits[var_._scalemode]).equals("")) {
			var_._temptunits[var_._scalemode] = var_._rangeunit;
		}
		if (var_._temptunits[var_._scalemode].equals(var_._rangeunit) == false) {
			page2._lblanz.setText(BA.ObjectToCharSequence("Fehler"));
			page3._lblonlanz.setText(BA.ObjectToCharSequence("Fehler"));
		}
		var_.valuesI[var_._scalemode] = var_.valuesI[var_._scalemode] + Common.Abs(var_._minvalue);
		var_.valuesK[var_._scalemode] = var_.valuesK[var_._scalemode] + Common.Abs(var_._minvalue) * Common.Abs(var_._minvalue);
		var_.valuesH[var_._scalemode] = var_.valuesH[var_._scalemode] + var_._minvalue;
		var_.valuesG[var_._scalemode] = var_.valuesG[var_._scalemode] + var_._minvalue * var_._minvalue;
		var_._numanzahl = var_._numanzahl + 1;
		if (Common.Abs(var_._minvalue) < var_.valuesC[var_._scalemode]) {
			var_.valuesC[var_._scalemode] = Common.Abs(var_._minvalue);
		}
		if (var_._minvalue < var_.valuesA[var_._scalemode]) {
			var_.valuesA[var_._scalemode] = var_._minvalue;
		}
		var_._anz_min[var_._scalemode] = subs.format(ba,var_._temptunits[var_._scalemode], var_.valuesA[var_._scalemode]);
		var_._anz_minabs[var_._scalemode] = subs.format(ba,var_._temptunits[var_._scalemode], var_.valuesC[var_._scalemode]);
		if (Common.Abs(var_._minvalue) > var_.valuesD[var_._scalemode]) {
			var_.valuesD[var_._scalemode] = Common.Abs(var_._minvalue);
		}
		if (var_._minvalue > var_.valuesB[var_._scalemode]) {
			var_.valuesB[var_._scalemode] = var_._minvalue;
		}
		var_._anz_max[var_._scalemode] = subs.format(ba,var_._temptunits[var_._scalemode], var_.valuesB[var_._scalemode]);
		var_._anz_maxabs[var_._scalemode] = subs.format(ba,var_._temptunits[var_._scalemode], var_.valuesD[var_._scalemode]);
		if (var_._numanzahl > 1) {
			var_.valuesE[var_._scalemode] = var_.valuesH[var_._scalemode] / (double) var_._numanzahl;
			var_.meanAbsValues[var_._scalemode] = (var_.valuesI[var_._scalemode]) / (double) var_._numanzahl;
			var_._anz_mean[var_._scalemode] = subs.format(ba,"", var_.valuesE[var_._scalemode]);
			var_._anz_meanabs[var_._scalemode] = subs.format(ba,"", var_.meanAbsValues[var_._scalemode]);
			var_.valuesF[var_._scalemode] = (double) (var_.valuesK[var_._scalemode] - ((var_.valuesI[var_._scalemode] * var_.valuesI[var_._scalemode]) / (double) var_._numanzahl)) / (double) (var_._numanzahl - 1);
			if (var_.valuesF[var_._scalemode] < 0) {
				var_.valuesF[var_._scalemode] = 0;
			}
			else {
				var_.valuesF[var_._scalemode] = Common.Sqrt(var_.valuesF[var_._scalemode]);
				var_._anz_dev[var_._scalemode] = subs.format(ba,"", var_.valuesF[var_._scalemode]);
			}
	       if (var_._auswahlgrenzwert==true) {
	    	   	   if (var_.valuesE[var_._scalemode]>=var_._dbl_sollwert) {
	    		   var_._strlabel[var_._scalemode] = language._parametertexte[var_._auswahlid][7];
	    	   	   } else {
	    	   		var_._strlabel[var_._scalemode] = language._parametertexte[var_._auswahlid][9];  
	    	   	   }
	    	   	   if (var_._minvalue< var_._dbl_min_limit &&  var_._dbl_min_limit >=0.0 ) {
	    	   		   var_._lblin[var_._scalemode] = true;
	    	   	   }
	    	   	   if (var_._minvalue> var_._dbl_max_limit &&  var_._dbl_max_limit >=0.0 ) {
	    	   		   var_._lblin[var_._scalemode] = true;
	    	   	   };
	    	   	   if (var_._minvalue>= var_._dbl_min_limit && var_._minvalue <var_._dbl_sollwert  ) {
	    	   		   var_._lblids[var_._scalemode] = var_._lblids[var_._scalemode] + 1;
	    	   	   };
	    	   	   if ( (int)(var_._lblids[var_._scalemode] / (double)var_._numanzahl*100.0) >20 || var_._lblin[var_._scalemode] ==true) {
	    	   		var_._strlabel[var_._scalemode] = language._parametertexte[var_._auswahlid][9];  
	    	   	   } else {
	    	   		var_._strlabel[var_._scalemode] = language._parametertexte[var_._auswahlid][7];  
	    	   	   }
	    	   	   
	       } else {
	  	    	var_._strlabel[var_._scalemode] = ""; 
	       }

		}
		return "";
	}

}
