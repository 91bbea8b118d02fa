package belmetix.app;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

public class b4xpwerte extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public B4XViewWrapper _txtfilename = null;
    public B4XViewWrapper _txtspeicher = null;

    public b4xdialog dialog = null;
    public List exportRows = null;
    public b4xpages pages = null;
    public B4XViewWrapper _btnspnr = null;
    public Common __c = null;
    public var_ settings = null;
    public b4xtable _tabdata = null;
    public subs subsModule = null;
    public language translations = null;
    public List minValues = null;

    public static class ResumableSub_ImportCSV extends BA.ResumableSub {
        public ResumableSub_ImportCSV(b4xpwerte parent) {
            this.parent = parent;
        }

        b4xpwerte parent;
        int rowLimit;
        int rowStep;
        int colLimit;
        int colStep;
        int _zaehlerzeilen = 0;
        StringUtils _su = null;
        String _fname = "";
        b4xtable._b4xtablecolumn _col = null;
        Phone.ContentChooser _cc = null;
        boolean _success = false;
        String _dir = "";
        String _filename = "";
        int _result = 0;
        String[] _arr = null;
        int _i = 0;
        int _j = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0: {
                            state = 1;
                            _zaehlerzeilen = (int) (0);
                            _su = new StringUtils();
                            _fname = "";
                            parent.exportRows.Initialize();
                            parent.minValues.Initialize();
                            _col = new b4xtable._b4xtablecolumn();
                            // let the user pick a text file
                            _cc = new Phone.ContentChooser();
                            _cc.Initialize("cvsChooser");
                            _cc.Show(ba,"text/*","Choose text");
                            parent.__c.WaitFor("cvschooser_result", ba, this, null);
                            state = 42;
                            return;
                        }
                        case 1: {
                            state = 21;
                            if (_success) { 
                                state = 3;
                            }
                            else {
                                state = 20;
                            }
                            break; }
                        case 3: {
                            state = 4;
                            break; }
                        case 4: {
                            state = 9;
                            catchState = 8;
                            state = 6;
                            break; }
                        case 6: {
                            state = 9;
                            catchState = 8;
                            _fname = parent.readColumn("_display_name",_filename);
                            break; }
                        case 8: {
                            state = 9;
                            catchState = 0;
                            _fname = "error";
                            break; }
                        case 9: {
                            state = 18;
                            catchState = 0;
                            if (_fname.contains(".csv")) { 
                                state = 11;
                            }
                            else {
                                state = 17;
                            }
                            break; }
                        case 11: {
                            state = 12;
                            parent.exportRows = _su.LoadCSV(_dir,_filename,BA.ObjectToChar(";"));
                            parent._txtfilename.setText(BA.ObjectToCharSequence(_fname));
                            break; }
                        case 12: {
                            state = 15;
                            if ((parent.settings.progressLabel).equals("") == false) { 
                                state = 14;
                            }
                            break; }
                        case 14: {
                            state = 15;
                            parent._btnspnr.setText(BA.ObjectToCharSequence(parent.settings.progressLabel));
                            parent._btnspnr.setVisible(parent.__c.True);
                            break; }
                        case 15: {
                            state = 18;
                            parent.settings.progressLabel = "Imp";
                            break; }
                        case 17: {
                            state = 18;
                            parent.pages.getMessages(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent.translations.textTable[parent.settings.selectedIndex][115]));
                            parent.__c.WaitFor("complete", ba, this, (Object)(parent.dialog.show(parent.pages.getMessages(ba)._msgtext,parent.translations.textTable[parent.settings.selectedIndex][74],"","")));
                            state = 43;
                            return;
                        }
                        case 18: {
                            state = 21;
                            break; }
                        case 20: {
                            state = 21;
                            parent.pages.getMessages(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent.translations.textTable[parent.settings.selectedIndex][115]));
                            parent.__c.WaitFor("complete", ba, this, (Object)(parent.dialog.show(parent.pages.getMessages(ba)._msgtext,parent.translations.textTable[parent.settings.selectedIndex][74],"","")));
                            state = 44;
                            return;
                        }
                        case 21: {
                            state = 38;
                            catchState = 37;
                            state = 23;
                            break; }
                        case 23: {
                            state = 24;
                            catchState = 37;
                            parent.exportRows.RemoveAt((int) (0));
                            parent.settings.scaleMode = (int) (2);
                            _zaehlerzeilen = (int) (0);
                            _arr = new String[(int) (0)];
                            java.util.Arrays.fill(_arr,"");
                            break; }
                        case 24: {
                            // walk the loaded rows, leaving out the last ones
                            state = 35;
                            rowStep = 1;
                            rowLimit = parent.exportRows.getSize() - 7;
                            _i = 1;
                            state = 45;
                            break; }
                        case 26: {
                            state = 27;
                            _arr = (String[])(parent.exportRows.Get((int) (_i-1)));
                            parent.settings.scaleMode = (int) (2);
                            parent.__c.LogImpl("114090340","<"+_arr[(int) (0)]+">",0);
                            break; }
                        case 27: {
                            state = 30;
                            if (!_arr[(int) (0)].equals("") && !_arr[(int) (0)].equals(" ") && _arr[(int) (0)] != null) { 
                                state = 29;
                            }
                            break; }
                        case 29: {
                            state = 30;
                            // the first column holds the date in its first ten characters
                            parent.settings.historyLabels[parent.settings.scaleMode][_i] = _arr[(int) (0)].substring((int) (0),(int) (10));
                            parent.settings.historyNotes[parent.settings.scaleMode][_i] = _arr[(int) (0)].substring((int) (10));
                            break; }
                        case 30: {
                            state = 31;
                            parent.settings.historyValues[parent.settings.scaleMode][_i] = (double)(Double.parseDouble(_arr[(int) (1)]));
                            _arr[(int) (2)] = parent.subsModule._converttext(ba,_arr[(int) (2)],parent.__c.True);
                            parent.settings.historyScaled[parent.settings.scaleMode][_i] = (double)(Double.parseDouble(_arr[(int) (2)]));
                            parent.settings.historyTexts[parent.settings.scaleMode][_i] = _arr[(int) (3)];
                            parent.settings.historyUnits[parent.settings.scaleMode][_i] = _arr[(int) (4)];
                            break; }
                        case 31: {
                            state = 34;
                            if (!_arr[(int) (0)].equals("") && !_arr[(int) (0)].equals(" ") && _arr[(int) (0)] != null) { 
                                state = 33;
                            }
                            break; }
                        case 33: {
                            state = 34;
                            _arr[(int) (0)] = "+";
                            break; }
                        case 34: {
                            state = 46;
                            _zaehlerzeilen = (int) (_zaehlerzeilen+1);
                            parent.exportRows.Set((int) (_i-1),(Object)(_arr));
                            break; }
                        case 35: {
                            state = 38;
                            break; }
                        case 37: {
                            state = 38;
                            catchState = 0;
                            parent.pages.getMessages(ba)._msgtitel.setText(BA.ObjectToCharSequence(parent.translations.textTable[parent.settings.selectedIndex][136]));
                            parent.__c.WaitFor("complete", ba, this, (Object)(parent.dialog.show(parent.pages.getMessages(ba)._msgtext,"",parent.translations.textTable[parent.settings.selectedIndex][8],"")));
                            state = 47;
                            return;
                        }
                        case 38: {
                            // drop the rows that were not read
                            state = 41;
                            catchState = 0;
                            colStep = 1;
                            colLimit = parent.exportRows.getSize() - _i + 1;
                            _j = 1;
                            state = 48;
                            break; }
                        case 40: {
                            state = 49;
                            parent.exportRows.RemoveAt((int) (parent.exportRows.getSize()-1));
                            break; }
                        case 41: {
                            state = -1;
                            parent._tabdata.setData(parent.exportRows);
                            parent._tabdata.redraw();
                            parent._txtspeicher.setText(BA.ObjectToCharSequence("Import "+parent._txtfilename.getText()));
                            parent._txtspeicher.setVisible(parent.__c.True);
                            parent.settings.gridXValues[parent.settings.scaleMode] = _zaehlerzeilen;
                            parent.settings.deviceAddress = "FILL";
                            parent._btnakt_click();
                            break; }
                        case 42: {
                            state = 1;
                            _success = (Boolean) (result[0]);
                            _dir = (String) (result[1]);
                            _filename = (String) (result[2]);
                            break; }
                        case 43: {
                            state = 18;
                            _result = (Integer) result[0];
                            return;
                        }
                        case 44: {
                            state = 21;
                            _result = (Integer) result[0];
                            return;
                        }
                        case 45: {
                            state = 35;
                            if (rowStep > 0 && _i <= rowLimit || rowStep < 0 && _i >= rowLimit) { 
                                state = 26;
                            }
                            break; }
                        case 46: {
                            state = 45;
                            _i = (int) (_i + 0 + rowStep);
                            break; }
                        case 47: {
                            state = 38;
                            _result = (Integer) result[0];
                            return;
                        }
                        case 48: {
                            state = 41;
                            if (colStep > 0 && _j <= colLimit || colStep < 0 && _j >= colLimit) { 
                                state = 40;
                            }
                            break; }
                        case 49: {
                            state = 48;
                            _j = (int) (_j + 0 + colStep);
                            break; }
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
    }
    public static class ResumableSub_ExportCSV extends BA.ResumableSub {
        public ResumableSub_ExportCSV(b4xpwerte parent) {
            this.parent = parent;
        }

        b4xpwerte parent;
        int firstLoopLimit;
        int secondLoopLimit;
        int thirdLoopLimit;
        int fourthLoopLimit;
        int firstLoopStep;
        int secondLoopStep;
        int thirdLoopStep;
        int fourthLoopStep;
        int fifthLoopLimit;
        int fifthLoopStep;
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
    }
}
