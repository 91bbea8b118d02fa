package belmetix.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import java.util.Arrays;

public class b4xpwerte extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	// Exports the shown values as CSV file and sends it (or the limit icon) via the main page
	public static class ResumableSub_ExportCSV extends BA.ResumableSub {

		public ResumableSub_ExportCSV(belmetix.app.b4xpwerte parent) {
			this.parent = parent;
		}
		belmetix.app.b4xpwerte parent;
		boolean _eingabeok = false;
		int _laenge = 0;
		int _ret = 0;
		int _csv = 0;
		String _fi = "";
		b4xtable._b4xtablecolumn _col = null;
		String _filename = "";
		String _filenameext = "";
		int _tabsize = 0;
		Map _rowdata = null;
		String _wertstring = "";
		StringUtils _su = null;
		int _i = 0;
		int _result = 0;
		String[] _row = null;
		SQL.ResultSetWrapper _rs = null;
		int _tabzaehl = 0;
		b4xtable._b4xtablecolumn _c = null;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
			try {
			switch (state) {
				case -1:
					return;

				case 0:
					//C
					this.state = 1;
					parent.exportRows = new List();
					parent.minValues = new List();
					_eingabeok = false;
					_laenge = 0;
					_ret = 0;
					_csv = 0;
					_fi = "";
					_col = new b4xtable._b4xtablecolumn();
					_filename = "";
					_filenameext = "";
					_tabsize = 0;
					_rowdata = new Map();
					_wertstring = "";
					_su = new StringUtils();
					Common.LogImpl("114024723","ENDE",0);
					if (true) break;

				case 1:
					//if
					this.state = 10;
					if (parent._btnspnr.getText().contains("t")) { 
						this.state = 3;
						if (true) break;
					}
					else {
						this.state = 5;
						if (true) break;
					}

				case 3:
					//C
					this.state = 10;
					parent.minValues.Initialize();
					parent.minValues.Add((Object)("Trigger-"+parent.translations.textTable[parent.settings.selectedIndex][132]));
					parent.minValues.Add((Object)(" "));
					if (true) break;

				case 5:
					//C
					this.state = 6;
					parent.minValues.Initialize();
					if (true) break;

				case 6:
					//for: one header per table column
					this.state = 9;
					step20 = 1;
					limit20 = (int) (parent._tabdata.columns.getSize()-1);
					_i = (int) (0) ;
					this.state = 93;
					if (true) break;

				case 8:
					//C
					this.state = 94;
					_col = (b4xtable._b4xtablecolumn)(parent._tabdata.columns.Get(_i));
					parent.minValues.Add((Object)(_col.Title));
					if (true) break;

				case 9:
					//C
					this.state = 10;
					;
					if (true) break;

				case 10:
					//C
					this.state = 13;
					if (parent.busy) {
						if (!parent.settings.limitUnit.equals("") && File.Exists(parent.settings.languageCode,parent.settings.limitUnit+".png")) {
							if (true) break;
						}
						this.state = 12;
					}
					if (true) break;

				case 12:
					//C
					this.state = 13;
					parent.pages.getMainPage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent.translations.textTable[parent.settings.selectedIndex][120]));
					Common.WaitFor("complete", ba, this, parent.dialog.show(parent.pages.getMainPage(ba).dialogView,"",parent.translations.textTable[parent.settings.selectedIndex][8],""));
					this.state = 95;
					return;

				case 13:
					//C
					this.state = 73;
					if (!parent.busy) { 
						this.state = 15;
					}if (true) break;

				case 15:
					//C
					this.state = 16;
					if (true) break;

				case 16:
					//if
					this.state = 44;
					if (parent._btnspnr.getText().contains("t")) { 
						this.state = 18;
						if (true) break;
					}
					else {
						this.state = 28;
						if (true) break;
					}

				case 18:
					//C
					this.state = 19;
					parent.exportRows.Initialize();
					if (true) break;

				case 19:
					//if
					this.state = 22;
					if (parent.pages.getMainPage(ba).spHeader.count==0) { 
						this.state = 21;
						if (true) break;
					}

					if (true) break;

				case 21:
					//C
					this.state = 22;
					parent.pages.getMainPage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent.translations.textTable[parent.settings.selectedIndex][63]));
					Common.WaitFor("complete", ba, this, parent.dialog.show(parent.pages.getMainPage(ba).dialogView,"",parent.translations.textTable[parent.settings.selectedIndex][8],""));
					this.state = 96;
					return;

				case 22:
					//C
					this.state = 23;
					;
					_tabsize = parent.pages.getMainPage(ba).spHeader.count;
					if (true) break;

				case 23:
					//for
					this.state = 26;
					step39 = 1;
					limit39 = _tabsize;
					_i = (int) (1) ;
					this.state = 97;
					if (true) break;

				case 25:
					//C
					this.state = 98;
					_row = new String[(int) (2)];
					java.util.Arrays.fill(_row,"");
					_row[(int) (0)] = parent.subsModule.resolveValue(ba,parent.settings.rangeText,parent.settings.memoryBuffer[_i]);
					_row[(int) (1)] = parent.settings.rangeText;
					parent.exportRows.Add((Object)(_row));
					if (true) break;

				case 26:
					//C
					this.state = 44;
					;
					if (true) break;

				case 28:
					//if: export the data table shown on screen
					this.state = 29;
					parent._tabdata.refresh();
					Common.LogImpl("114024759",BA.NumberToString(parent._tabdata.getRowCount()),0);
					if (true) break;

				case 29:
					//if
					this.state = 32;
					if (parent._tabdata.getRowCount()==0) { 
						this.state = 31;
						if (true) break;
					}

					if (true) break;

				case 31:
					//C
					this.state = 32;
					parent.pages.getMainPage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent.translations.textTable[parent.settings.selectedIndex][63]));
					Common.WaitFor("complete", ba, this, parent.dialog.show(parent.pages.getMainPage(ba).dialogView,"",parent.translations.textTable[parent.settings.selectedIndex][8],""));
					this.state = 99;
					return;

				case 32:
					//C
					this.state = 33;
					parent.exportRows.Initialize();
					_row = new String[parent._tabdata.columns.getSize()];
					java.util.Arrays.fill(_row,"");
					_rs = new SQL.ResultSetWrapper();
					_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), parent._tabdata.database.ExecQuery("SELECT * FROM data"));
					_tabzaehl = 0;
					if (true) break;

				case 33:
					//do while: one row for every record
					this.state = 43;
					if (_rs.NextRow()) { 
						this.state = 35;
					}if (true) break;

				case 35:
					//C
					this.state = 36;
					_tabzaehl = (int) (_tabzaehl+1);
					_row = new String[parent._tabdata.columns.getSize()];
					java.util.Arrays.fill(_row,"");
					if (true) break;

				case 36:
					//for
					this.state = 39;
					step61 = 1;
					limit61 = (int) (parent._tabdata.columns.getSize()-1);
					_i = (int) (0) ;
					this.state = 100;
					if (true) break;

				case 38:
					//C
					this.state = 101;
					_c = (b4xtable._b4xtablecolumn)(parent._tabdata.columns.Get(_i));
					_row[_i] = _rs.GetString(_c.SQLID);
					if (true) break;

				case 39:
					//if
					this.state = 42;
					if (_row[(int) (0)].trim().equals("+")) {
						this.state = 41;
					}
					if (true) break;

				case 41:
					//C
					this.state = 42;
					_row[(int) (0)] = parent.settings.historyLabels[parent.settings.scaleMode][_tabzaehl]+" "+parent.settings.historyNotes[parent.settings.scaleMode][_tabzaehl];
					if (true) break;

				case 42:
					//C
					this.state = 33;
					;
					parent.exportRows.Add((Object)(_row));
					if (true) break;

				case 43:
					//C
					this.state = 44;
					;
					_rs.Close();
					_row = new String[parent._tabdata.columns.getSize()];
					java.util.Arrays.fill(_row,"");
					_row[(int) (0)] = parent.settings.limitNote;
					parent.exportRows.Add((Object)(_row));
					if (true) break;

				case 44:
					//C
					this.state = 45;
					;
					parent.buildExportRows();
					if (true) break;

				case 45:
					//for: fixed rows taken from cellTexts in pairs
					this.state = 54;
					step76 = 2;
					limit76 = (int) (10);
					_i = (int) (0) ;
					this.state = 102;
					if (true) break;

				case 47:
					//C
					this.state = 48;
					if (true) break;

				case 48:
					//if
					this.state = 53;
					if (parent._btnspnr.getText().contains("t")) { 
						this.state = 50;
						if (true) break;
					}
					else {
						this.state = 52;
						if (true) break;
					}

				case 50:
					//C
					this.state = 53;
					_row = new String[(int) (2)];
					java.util.Arrays.fill(_row,"");
					if (true) break;

				case 52:
					//C
					this.state = 53;
					_row = new String[parent._tabdata.columns.getSize()];
					java.util.Arrays.fill(_row,"");
					if (true) break;

				case 53:
					//C
					this.state = 103;
					_row[(int) (0)] = parent.cellTexts[_i];
					_row[(int) (1)] = parent.cellTexts[(int) (_i+1)];
					parent.exportRows.Add((Object)(_row));
					if (true) break;

				case 54:
					//C: toggle FE / NF and export the other material too
					this.state = 67;
					;
					if (parent._btnmaterial.getVisible()) {
						this.state = 56;
					}
					if (true) break;

				case 56:
					//C
					this.state = 57;
					if (true) break;

				case 57:
					//if
					this.state = 62;
					if (parent._btnmaterial.getText().contains("FE")) { 
						this.state = 59;
						if (true) break;
					}
					else {
						this.state = 61;
						if (true) break;
					}

				case 59:
					//C
					this.state = 62;
					parent._btnmaterial.setText(BA.ObjectToCharSequence("NF"));
					if (true) break;

				case 61:
					//C
					this.state = 62;
					parent._btnmaterial.setText(BA.ObjectToCharSequence("FE"));
					if (true) break;

				case 62:
					//C
					this.state = 63;
					parent._btnakt_click();
					parent.buildExportRows();
					if (true) break;

				case 63:
					//for
					this.state = 66;
					step94 = 2;
					limit94 = (int) (10);
					_i = (int) (0) ;
					this.state = 104;
					if (true) break;

				case 65:
					//C
					this.state = 105;
					_row = new String[parent._tabdata.columns.getSize()];
					java.util.Arrays.fill(_row,"");
					_row[(int) (0)] = parent.cellTexts[_i];
					_row[(int) (1)] = parent.cellTexts[(int) (_i+1)];
					parent.exportRows.Add((Object)(_row));
					if (true) break;

				case 66:
					//C
					this.state = 67;
					;
					if (true) break;

				case 67:
					//if
					this.state = 72;
					;
					if (parent.settings.limitUnit.equals("")) {
						this.state = 69;
						if (true) break;
					}
					else {
						this.state = 71;
						if (true) break;
					}

				case 69:
					//C
					this.state = 72;
					_filename = parent.settings.progressLabel;
					if (true) break;

				case 71:
					//C
					this.state = 72;
					_filename = parent.settings.limitUnit.trim()+"_"+parent.settings.progressLabel;
					if (true) break;

				case 72:
					//C
					this.state = 73;
					;
					_filenameext = _filename+".csv";
					Common.LogImpl("114024837",BA.ObjectToString((File.Exists(parent.settings.languageCode,_filenameext))),0);
					File.Delete(parent.settings.languageCode,_filenameext);
					Common.LogImpl("114024839",BA.ObjectToString((File.Exists(parent.settings.languageCode,_filenameext))),0);
					StringUtils.SaveCSV2(parent.settings.languageCode,_filenameext,BA.ObjectToChar(";"),parent.exportRows,parent.minValues);
					if (true) break;

				case 73:
					//C
					this.state = 92;
					;
					if (!parent.busy) { 
						this.state = 75;
					}else {
						this.state = 87;
					}if (true) break;

				case 75:
					//C
					this.state = 76;
					if (true) break;

				case 76:
					//Try
					this.state = 85;
					this.catchState = 84;
					this.state = 78;
					if (true) break;

				case 78:
					//C
					this.state = 79;
					this.catchState = 84;
					Common.WaitFor("complete", ba, this, parent.pages.getMainPage(ba).sendFile(File.OpenInput(parent.settings.languageCode,_filenameext),"application/octet-stream",_filenameext));
					this.state = 106;
					return;

				case 79:
					//if
					this.state = 82;
					if (!_success) { 
						this.state = 81;
					}if (true) break;

				case 81:
					//C
					this.state = 82;
					parent.pages.getMainPage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent.translations.textTable[parent.settings.selectedIndex][140]));
					Common.WaitFor("complete", ba, this, parent.dialog.show(parent.pages.getMainPage(ba).dialogView,"",parent.translations.textTable[parent.settings.selectedIndex][8],""));
					this.state = 107;
					return;

				case 82:
					//C
					this.state = 85;
					;
					if (true) break;

				case 84:
					//C
					this.state = 85;
					this.catchState = 0;
					parent.pages.getMainPage(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent.translations.textTable[parent.settings.selectedIndex][140]));
					Common.WaitFor("complete", ba, this, parent.dialog.show(parent.pages.getMainPage(ba).dialogView,"",parent.translations.textTable[parent.settings.selectedIndex][8],""));
					this.state = 108;
					return;

				case 85:
					//C
					this.state = 92;
					this.catchState = 0;
					;
					if (true) break;

				case 87:
					//C
					this.state = 88;
					if (true) break;

				case 88:
					//if
					this.state = 91;
					if (parent.settings.limitIcon.IsInitialized()) { 
						this.state = 90;
					}if (true) break;

				case 90:
					//C
					this.state = 91;
					Common.WaitFor("complete", ba, this, parent.pages.getMainPage(ba).sendFile(File.OpenInput(parent.settings.languageCode,parent.settings.limitUnit+".png"),"application/octet-stream",parent.settings.limitUnit+".png"));
					this.state = 109;
					return;

				case 91:
					//C
					this.state = 92;
					;
					if (true) break;

				case 92:
					//C
					this.state = -1;
					;
					if (true) break;

			case 93:
				//for
				this.state = 9;
				if ((step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20)) this.state = 8;
				if (true) break;
			case 94:
				//C
				this.state = 93;
				_i = ((int)(0 + _i + step20)) ;
				if (true) break;
			case 95:
				//C
				this.state = 13;
				_result = (Integer) result[0];
				return;
			case 96:
				//C
				this.state = 22;
				_result = (Integer) result[0];
				return;
			case 97:
				//for
				this.state = 26;
				if ((step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39)) this.state = 25;
				if (true) break;
			case 98:
				//C
				this.state = 97;
				_i = ((int)(0 + _i + step39)) ;
				if (true) break;
			case 99:
				//C
				this.state = 32;
				_result = (Integer) result[0];
				return;
			case 100:
				//for
				this.state = 39;
				if ((step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61)) this.state = 38;
				if (true) break;
			case 101:
				//C
				this.state = 100;
				_i = ((int)(0 + _i + step61)) ;
				if (true) break;
			case 102:
				//for
				this.state = 54;
				if ((step76 > 0 && _i <= limit76) || (step76 < 0 && _i >= limit76)) this.state = 47;
				if (true) break;
			case 103:
				//C
				this.state = 102;
				_i = ((int)(0 + _i + step76)) ;
				if (true) break;
			case 104:
				//for
				this.state = 66;
				if ((step94 > 0 && _i <= limit94) || (step94 < 0 && _i >= limit94)) this.state = 65;
				if (true) break;
			case 105:
				//C
				this.state = 104;
				_i = ((int)(0 + _i + step94)) ;
				if (true) break;
			case 106:
				//C
				this.state = 79;
				_success = (Boolean) result[0];
				;
				if (true) break;
			case 107:
				//C
				this.state = 82;
				_result = (Integer) result[0];
				return;
			case 108:
				//C
				this.state = 85;
				_result = (Integer) result[0];
				return;
			case 109:
				//C
				this.state = 91;
				_success = (Boolean) result[0];
				;
				if (true) break;
			}
			}
			catch (Exception e) {
				if (catchState == 0)
					throw e;
				state = catchState;
				ba.setLastException(e);
			}
			}
		}
		int limit20;
		int limit39;
		int limit61;
		int limit76;
		int limit94;
		int step20;
		int step39;
		int step61;
		int step76;
		int step94;
	}
}
