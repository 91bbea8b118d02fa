/*
 * Runs a project edit page that shows a project name, a free-text note and one picture. The
 * picture can come from the camera, from a content chooser or from the saved files, and it can be
 * rotated or deleted before everything is written to the device folder. The page shares state with
 * the _var_ module: _projektname, _projektnotiz, _projektbild and _mitprojektbild are read when
 * the page appears and written back on save. _picchanged marks a picture edit that has not been
 * saved, so the reload on appear leaves it alone. _cameraactive tells the close button to leave
 * the camera view rather than the page.
 */
package belmetix.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * callSub dispatches only B4XPAGE_CREATED directly and returns SubNotFound for every other name,
 * so the remaining event methods are found through the method table loaded in innerInitialize.
 */
public class b4xpprojekt extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so one method table is shared by all instances and is filled by the first instance
     * that initialises.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance, then runs _class_globals so that every wrapper field
     * exists before the layout is loaded into them.
     */
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belmetix.app.b4xpprojekt");
            // Only the first instance scans the class, and later instances reuse the same table.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
              this.getClass().getMethod("_class_globals", belmetix.app.b4xpprojekt.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pageview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _tpnlprojekt = null;
public belmetix.app.playout _playout = null;
public belmetix.app.cameraexclass _camera = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _projekttext = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnclose = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnsave = null;
public belmetix.app.b4xfloattextfield _freitext = null;
public belmetix.app.b4xfloattextfield _txtprojektname = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnpic = null;
public belmetix.app.b4ximageview _pic = null;
public anywheresoftware.b4a.phone.Phone.ContentChooser _contentchooser = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblprojektname = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndel = null;
/**
 * Holds the project name as it was when the page appeared or was last saved. Save compares it with
 * the current name to detect a rename, and _b4xpage_disappear restores it.
 */
public String _originalname = "";
public anywheresoftware.b4a.objects.B4XViewWrapper _waitp = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnkamera = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpic = null;
/**
 * Set only after the camera reports ready in _camex_ready, and cleared when the camera view is
 * left.
 */
public boolean _cameraactive = false;
public boolean _picready = false;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndrehen = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnletztesbild = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _loadedbitmap = null;
/**
 * Copy of _var_._projektbild taken on appear, shown by the "previous picture" toggle.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _previousbitmap = null;
/**
 * Tracks the bitmap after the latest rotate, chooser, camera or toggle action. Save itself writes
 * whatever _pic currently shows.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _editedbitmap = null;
/**
 * True while the shown picture differs from the saved files. It stops _b4xpage_appear from
 * reloading the file and makes save write the PNGs.
 */
public boolean _picchanged = false;
/**
 * Top of the note panel captured on appear, restored by _freitext_enterpressed after the keyboard
 * handler moved the panel to 0.
 */
public int _freitexttop = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlfreitext = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblkeinbild = null;
public b4a.example.dateutils _dateutils = null;
public belmetix.app.main _main = null;
public belmetix.app.subs _subs = null;
public belmetix.app.charts _charts = null;
public belmetix.app.language _language = null;
public belmetix.app.starter _starter = null;
public belmetix.app.var_ _var_ = null;
public belmetix.app.b4xcollections _b4xcollections = null;
public belmetix.app.b4xpages _b4xpages = null;
public belmetix.app.httputils2service _httputils2service = null;
public belmetix.app.xuiviewsutils _xuiviewsutils = null;
/**
 * Reapplies the localised texts and styles on every appearance, reading the language table by
 * _var_._sprachindex as row and a fixed column per control. It reloads the form from _var_ only
 * when not coming back from the camera, then resets visibility and the camera flag.
 */
public String  _b4xpage_appear() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("18257537","Project Appear",0);
_projekttext.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (103)]));
_lblprojektname.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (106)]));
_btnletztesbild.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (118)]));
_subs._applydefaultstyle(ba,_projekttext);
_subs._applyhighlightstyle(ba,_btnsave);
_subs._applyhighlightstyle(ba,_btnclose);
_subs._applyhighlightstyle(ba,_btnpic);
_subs._applyhighlightstyle(ba,_btndrehen);
_subs._applyhighlightstyle(ba,_btnkamera);
_subs._applydefaultstyle(ba,_lblprojektname);
_subs._applyhighlightstyle(ba,_btnletztesbild);
_pic._imageview.setColor(_var_._bildhintergrund);
_pnlfreitext.setColor(_xui.Color_Transparent);
_pnlfreitext.SetColorAndBorder(_xui.Color_Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_xui.Color_Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_freitext._labeltext = "";
_freitext._inactivecolor = _xui.Color_Transparent;
_freitext._geteditview().setTextColor(_xui.Color_White);
_freitext._geteditview().SetColorAndBorder(_xui.Color_Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),_xui.Color_White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_btnclose.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (74)]));
_btnsave.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (19)]));
// back from the camera: the form keeps what was typed and picked
if (_cameraactive==anywheresoftware.b4a.keywords.Common.False) {
_freitext._settext(_var_._projektnotiz);
_txtprojektname._settext(_var_._projektname);
// Captured here so save can tell a rename from an unchanged name.
_originalname = _var_._projektname;
// "<name>0.png" holds the last saved project picture
if (anywheresoftware.b4a.keywords.Common.File.Exists(_var_._geraeteordner,_var_._projektname+"0.png")) { 
// A pending rotate, chooser or camera edit takes priority over the file on disk.
if (_picchanged==anywheresoftware.b4a.keywords.Common.False) { 
_pic._setbitmap(_xui.LoadBitmap(_var_._geraeteordner,_var_._projektname+"0.png"));
// Scales to 1088 by 1088 without keeping the aspect ratio, the same size used by the chooser and
// the other loader.
_pic._setbitmap(_pic._getbitmap().Resize((int) (1088),(int) (1088),anywheresoftware.b4a.keywords.Common.False));
_loadedbitmap = _pic._getbitmap();
_var_._mitprojektbild = anywheresoftware.b4a.keywords.Common.True;
// Kept for the toggle button, which can later show this earlier picture instead of the file.
_previousbitmap = _var_._projektbild;
_showpiccontrols();
 };
 }else {
// With no file and no pending edit the placeholder label is shown and the image is cleared.
if (_picchanged==anywheresoftware.b4a.keywords.Common.False) { 
_shownopicture();
_pic._clearimage();
 };
 };
 }
_subs._applyhighlightstyle(ba,_waitp);
_waitp.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (54)]));
anywheresoftware.b4a.keywords.Common.LogImpl("18257597","Project Appear Ende",0);
// Runs on every appearance, so the camera panel is always hidden and the form controls shown
// again.
_pnlpic.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnpic.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnkamera.setVisible(anywheresoftware.b4a.keywords.Common.True);
_freitext._panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Cleared only after the branch above has read it.
_cameraactive = anywheresoftware.b4a.keywords.Common.False;
// remembered so the text panel can be moved back after the keyboard closes
_freitexttop = _pnlfreitext.getTop();
// Overrides the value set in the file branch: _mitprojektbild follows _var_._projektbild alone.
// For example, if "<name>0.png" exists but _projektbild is not initialised, it ends up False.
if (_var_._projektbild.IsInitialized() && _var_._projektbild!= null) { 
_var_._mitprojektbild = anywheresoftware.b4a.keywords.Common.True;
 }else {
_var_._mitprojektbild = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Loads the "projekt" layout into the page root, which fills the view fields created in
 * _class_globals. The wait label stays hidden until a save starts.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pageview = _root1;
_pageview.LoadLayout("projekt",ba);
_playout._initialize(ba,_tpnlprojekt,"N");
_projekttext.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (103)]));
_subs._applydefaultstyle(ba,_projekttext);
_lblprojektname.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (106)]));
_waitp.setVisible(anywheresoftware.b4a.keywords.Common.False);
// icon font glyphs
_btnkamera.setText(BA.ObjectToCharSequence("\ue412"));
_btndel.setText(BA.ObjectToCharSequence("\ue872"));
_btnpic.setText(BA.ObjectToCharSequence("\ue413"));
_btndrehen.setText(BA.ObjectToCharSequence("\ue5d5"));
_txtprojektname._geteditview().setTextColor(_xui.Color_White);
_lblkeinbild.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (123)]));
_lblkeinbild.setColor(_xui.Color_Transparent);
_lblkeinbild.setTextColor(_xui.Color_White);
_txtprojektname._activecolor = _xui.Color_White;
_txtprojektname._inactivecolor = _xui.Color_White;
_txtprojektname._geteditview().SetColorAndBorder(_var_._linecolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
return "";
}
/**
 * Hands the keyboard height to a resumable sub so that it can yield with Sleep before checking
 * focus.
 */
public void  _b4xpage_keyboardstatechanged(float _height) throws Exception{
ResumableSub_B4XPage_KeyboardStateChanged rsub = new ResumableSub_B4XPage_KeyboardStateChanged(this,_height);
rsub.resume(ba, null);
}
/**
 * Runs as a state machine: each case is one step, and Sleep returns from resume and re-enters at
 * the state stored beforehand. State -1 ends the sub.
 */
public static class ResumableSub_B4XPage_KeyboardStateChanged extends BA.ResumableSub {
public ResumableSub_B4XPage_KeyboardStateChanged(belmetix.app.b4xpprojekt parent,float _height) {
this.parent = parent;
this._height = _height;
}
belmetix.app.b4xpprojekt parent;
float _height;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// nothing to do when the keyboard closes
if (_height==0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) return ;
if (true) break;

case 4:
this.state = 5;
// Sleep(0) yields once and resumes at state 9, so the focus check below runs after pending UI
// events.
parent.__c.Sleep(ba,this,0);
this.state = 9;
return;
case 9:
this.state = 5;
;
if (true) break;

case 5:
this.state = 8;
// Only when the name field lacks focus, which means the note is being edited, the note panel is
// moved to top 0. _freitext_enterpressed moves it back.
if (parent._txtprojektname._hasfocus==parent.__c.False) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
parent._pnlfreitext.setTop((int) (0));
if (true) break;

case 8:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Only logs the new size; the layout is not recalculated here.
 */
public String  _b4xpage_resize(int _width,int _height) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("18126465","resize P"+BA.NumberToString(_width)+" "+BA.NumberToString(_height),0);
return "";
}
/**
 * Counterpart of _shownopicture: it enables delete, previous picture and rotate with the highlight
 * style and hides the "no picture" label.
 */
public String  _showpiccontrols() throws Exception{
_lblkeinbild.setVisible(anywheresoftware.b4a.keywords.Common.False);
_subs._applyhighlightstyle(ba,_btndel);
_btndel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnletztesbild.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_subs._applyhighlightstyle(ba,_btnletztesbild);
_btndrehen.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_subs._applyhighlightstyle(ba,_btndrehen);
return "";
}
/**
 * Disables the three picture buttons with the default style and tints the image view with the line
 * colour behind the placeholder label.
 */
public String  _shownopicture() throws Exception{
_lblkeinbild.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pic._imageview.setColor(_var_._linecolor);
_btndel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_subs._applydefaultstyle(ba,_btndel);
_btnletztesbild.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_subs._applydefaultstyle(ba,_btnletztesbild);
_btndrehen.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_subs._applydefaultstyle(ba,_btndrehen);
return "";
}
/**
 * Has two roles chosen by _cameraactive: leave the camera view back to the form, or close the
 * whole page.
 */
public String  _btnclose_click() throws Exception{
if (_cameraactive==anywheresoftware.b4a.keywords.Common.True) { 
// leave the camera view and return to the project form
_camera._stoppreview();
_pnlpic.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnpic.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnkamera.setVisible(anywheresoftware.b4a.keywords.Common.True);
_freitext._panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnletztesbild.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btndrehen.setVisible(anywheresoftware.b4a.keywords.Common.True);
// _cameraactive is still True during this call, so appear skips reloading the form from _var_ and
// keeps what the user had typed and picked.
_b4xpage_appear();
_cameraactive = anywheresoftware.b4a.keywords.Common.False;
 }else {
// The flag is set before the page is closed.
_var_._seitegeschlossen = anywheresoftware.b4a.keywords.Common.True;
_b4xpages._closepage(ba,this);
 };
return "";
}
/**
 * Clears the picture only in memory, leaving the files in place. On the next save _mitprojektbild
 * is False, so the files of the current name are deleted there.
 */
public String  _btndel_click() throws Exception{
_var_._projektbild = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
_editedbitmap = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
_picchanged = anywheresoftware.b4a.keywords.Common.False;
_pic._clearimage();
_var_._mitprojektbild = anywheresoftware.b4a.keywords.Common.False;
_shownopicture();
anywheresoftware.b4a.keywords.Common.LogImpl("18847367",BA.ObjectToString(_var_._projektbild.IsInitialized()),0);
return "";
}
/**
 * Each click rotates the shown bitmap by another 90 degrees, so four clicks bring back the
 * starting orientation. The change is marked for saving.
 */
public String  _btndrehen_click() throws Exception{
_editedbitmap = _pic._getbitmap();
_editedbitmap = _editedbitmap.Rotate((int) (90));
_picchanged = anywheresoftware.b4a.keywords.Common.True;
_pic._setbitmap(_editedbitmap);
return "";
}
/**
 * Hides the form controls and brings the camera panel to the front. The "CamEx" prefix routes
 * camera callbacks to _camex_ready and _camex_picturetaken, and _cameraactive becomes True only
 * when the camera reports ready.
 */
public String  _btnkamera_click() throws Exception{
_pnlpic.BringToFront();
_pnlpic.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btndel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnpic.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnkamera.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndrehen.setVisible(anywheresoftware.b4a.keywords.Common.False);
_freitext._panel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnletztesbild.setVisible(anywheresoftware.b4a.keywords.Common.False);
_camera._initialize(ba,_pnlpic,anywheresoftware.b4a.keywords.Common.False,this,"CamEx");
return "";
}
/**
 * Toggles by comparing the button text with table entry 119. Trace: appear sets entry 118, so the
 * first click takes the else branch, shows _previousbitmap and switches the text to 119. The next
 * click reloads "<name>0.png" and switches back to 118.
 */
public String  _btnletztesbild_click() throws Exception{
// the button toggles between the saved picture and the previous one
if (_btnletztesbild.getText().equals(_language._texttable[_var_._sprachindex][(int) (119)])) { 
_pic._setbitmap(_xui.LoadBitmap(_var_._geraeteordner,_var_._projektname+"0.png"));
_btnletztesbild.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (118)]));
_editedbitmap = _pic._getbitmap();
_picchanged = anywheresoftware.b4a.keywords.Common.True;
 }else {
// Needs both "<name>.png" on disk and _mitprojektbild; otherwise a toast with entry 120 appears
// and the text stays unchanged.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_var_._geraeteordner,_var_._projektname+".png") && _var_._mitprojektbild==anywheresoftware.b4a.keywords.Common.True) { 
// The button text switches even when no previous bitmap is shown.
if (_var_._projektbild.IsInitialized()) { 
_pic._setbitmap(_previousbitmap);
_editedbitmap = _pic._getbitmap();
_picchanged = anywheresoftware.b4a.keywords.Common.True;
 };
_btnletztesbild.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (119)]));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (120)]),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
public String  _btnpic_click() throws Exception{
_contentchooser.Initialize("imgChooser");
_contentchooser.Show(ba,"image/*","Choose image");
return "";
}
/**
 * Runs as a resumable sub because the save pauses with Sleep between writing and reloading the
 * files.
 */
public void  _btnsave_click() throws Exception{
ResumableSub_btnSave_Click rsub = new ResumableSub_btnSave_Click(this);
rsub.resume(ba, null);
}
/**
 * The output streams are fields so that they survive the Sleep in state 13 and can be closed in
 * state 21.
 */
public static class ResumableSub_btnSave_Click extends BA.ResumableSub {
public ResumableSub_btnSave_Click(belmetix.app.b4xpprojekt parent) {
this.parent = parent;
}
belmetix.app.b4xpprojekt parent;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out1 = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("18585217","T"+parent._txtprojektname._gettext(),0);
parent.__c.LogImpl("18585218",BA.ObjectToString(parent._picchanged),0);
parent.__c.LogImpl("18585219","F"+parent._freitext._gettext(),0);
parent.__c.LogImpl("18585220",BA.ObjectToString(parent._var_._projektbild.IsInitialized()),0);
if (true) break;

case 1:
this.state = 4;
// an unusable project name stops the save
if (parent._txtprojektname._gettext().equals("") || (parent._txtprojektname._gettext().trim().equals("") && (parent._picchanged==parent.__c.True || (parent._freitext._gettext().trim().equals("")==false && parent._var_._projektbild.IsInitialized()==parent.__c.False)))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The message box is not awaited; the return ends the sub, so nothing is saved and the form stays
// open.
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence(parent._language._texttable[parent._var_._sprachindex][(int) (114)]),BA.ObjectToCharSequence("Information"));
if (true) return ;
 if (true) break;

case 4:
this.state = 5;
;
// From here _var_ holds the form values, which is what the file checks and Projekt.txt use below.
parent._waitp.setVisible(parent.__c.True);
parent._var_._projektnotiz = parent._freitext._gettext();
parent._var_._projektname = parent._txtprojektname._gettext();
if (true) break;

case 5:
this.state = 8;
// a renamed project drops the files saved under the old name
if ((parent._originalname).equals(parent._var_._projektname) == false) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// On a rename the old name's PNGs and Projekt.txt are removed. When a picture exists it is
// rewritten under the new name in state 13.
parent.__c.File.Delete(parent._var_._geraeteordner,parent._originalname+".png");
parent.__c.File.Delete(parent._var_._geraeteordner,parent._originalname+"0.png");
parent.__c.File.Delete(parent._var_._geraeteordner,"Projekt.txt");
if (true) break;

case 8:
this.state = 11;
;
if (parent._var_._mitprojektbild==parent.__c.False) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Without a picture, any PNGs under the current name are removed as well as Projekt.txt.
parent.__c.File.Delete(parent._var_._geraeteordner,parent._var_._projektname+".png");
parent.__c.File.Delete(parent._var_._geraeteordner,parent._var_._projektname+"0.png");
parent.__c.File.Delete(parent._var_._geraeteordner,"Projekt.txt");
 if (true) break;

case 11:
this.state = 14;
;
// Writes when the picture changed, or when a project with a picture was renamed. Example: "A"
// renamed to "B" with a picture and _picchanged False writes B0.png and B.png from the shown
// bitmap.
if (parent._picchanged==parent.__c.True || (parent._var_._mitprojektbild==parent.__c.True && (parent._originalname).equals(parent._var_._projektname)==false)) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_out1 = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out1 = parent.__c.File.OpenOutput(parent._var_._geraeteordner,parent._var_._projektname+"0.png",parent.__c.False);
// Both files receive the same bitmap from _pic as PNG at quality 100.
parent._pic._getbitmap().WriteToStream((java.io.OutputStream)(_out1.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out2 = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out2 = parent.__c.File.OpenOutput(parent._var_._geraeteordner,parent._var_._projektname+".png",parent.__c.False);
parent._pic._getbitmap().WriteToStream((java.io.OutputStream)(_out2.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
// Pauses one second and resumes at state 21. There _var_._projektbild and the shown picture are
// reloaded from the written files before both streams are closed.
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 21;
return;
case 21:
this.state = 14;
parent._var_._projektbild = parent._xui.LoadBitmap(parent._var_._geraeteordner,parent._var_._projektname+".png");
parent._pic._setbitmap(parent._xui.LoadBitmap(parent._var_._geraeteordner,parent._var_._projektname+"0.png"));
_out1.Close();
_out2.Close();
if (true) break;

case 14:
this.state = 15;
;
// Cleared whether or not files were written, so the next appear reloads from disk.
parent._picchanged = parent.__c.False;
if (true) break;

case 15:
this.state = 20;
// _mitprojektbild is recomputed from _var_._projektbild, as in appear, before it goes into
// Projekt.txt.
if (parent._var_._projektbild.IsInitialized() && parent._var_._projektbild!= null) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
parent._var_._mitprojektbild = parent.__c.True;
 if (true) break;

case 19:
this.state = 20;
parent._var_._mitprojektbild = parent.__c.False;
 if (true) break;

case 20:
this.state = -1;
;
// written once the picture state is known
parent.__c.File.WriteString(parent._var_._geraeteordner,"Projekt.txt",parent._var_._projektname+";"+parent._var_._projektnotiz+";"+BA.ObjectToString(parent._var_._mitprojektbild));
parent._waitp.setVisible(parent.__c.False);
// Makes the saved name the baseline, so a second save sees no rename and _b4xpage_disappear keeps
// it.
parent._originalname = parent._var_._projektname;
// _cameraactive is False here, so this closes the page.
parent._btnclose_click();
if (true) break;

            }
        }
    }
}
/**
 * Stores the captured data as "<name>.png" through the camera class, then shows it rotated by 90
 * degrees while _editedbitmap keeps the unrotated copy. It restores the form controls and marks
 * the picture changed, so save writes both PNGs from the rotated view.
 */
public String  _camex_picturetaken(byte[] _data) throws Exception{
_camera._savepicture(_data,_var_._geraeteordner,_var_._projektname+".png");
_editedbitmap = _xui.LoadBitmap(_var_._geraeteordner,_var_._projektname+".png");
_pic._setbitmap(_editedbitmap.Rotate((int) (90)));
_pnlpic.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnpic.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnkamera.setVisible(anywheresoftware.b4a.keywords.Common.True);
_freitext._panel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnletztesbild.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btndrehen.setVisible(anywheresoftware.b4a.keywords.Common.True);
_cameraactive = anywheresoftware.b4a.keywords.Common.False;
_picchanged = anywheresoftware.b4a.keywords.Common.True;
_camera._stoppreview();
_showpiccontrols();
return "";
}
/**
 * On success it picks square sizes. Each loop calls the setter for every square entry, so the last
 * square size in the list wins. If none is square, the setter is not called. Sizes are applied
 * before the preview starts. On failure only the last exception is logged and _cameraactive stays
 * False.
 */
public String  _camex_ready(boolean _success) throws Exception{
cameraexclass._camerasize[] _previewsizes = null;
cameraexclass._camerasize[] _picturesizes = null;
int _ii = 0;
if (_success) { 
// prefer square preview and picture sizes
_previewsizes = _camera._getpreviewsizes();
{
final int step5 = 1;
final int limit5 = (int) (_previewsizes.length-1);
_ii = (int) (0) ;
for (;_ii <= limit5 ;_ii = _ii + step5 ) {
anywheresoftware.b4a.keywords.Common.LogImpl("19240581",BA.NumberToString(_previewsizes[_ii].Height)+" "+BA.NumberToString(_previewsizes[_ii].Width),0);
if (_previewsizes[_ii].Height==_previewsizes[_ii].Width) { 
_camera._setpreviewsize(_previewsizes[_ii].Width,_previewsizes[_ii].Height);
 };
 }
};
_picturesizes = _camera._getpicturesizes();
{
final int step8 = 1;
final int limit8 = (int) (_picturesizes.length-1);
_ii = (int) (0) ;
for (;_ii <= limit8 ;_ii = _ii + step8 ) {
anywheresoftware.b4a.keywords.Common.LogImpl("19240588",BA.NumberToString(_picturesizes[_ii].Height)+" "+BA.NumberToString(_picturesizes[_ii].Width),0);
if (_picturesizes[_ii].Height==_picturesizes[_ii].Width) { 
_camera._setpicturesize(_picturesizes[_ii].Width,_picturesizes[_ii].Height);
 };
 }
};
_camera._applysizes();
_camera._startpreview();
_cameraactive = anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("19240599","success = false, "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _cami_complete(boolean _success,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,String _error) throws Exception{
if (_success && _bmp.IsInitialized()) { 
// Resized to 1088 by 1088 without keeping the aspect ratio, like the other picture sources.
_pic._setbitmap((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_bmp.Resize((float) (1088),(float) (1088),anywheresoftware.b4a.keywords.Common.False).getObject()))));
// Unlike the chooser result, this stores the picture in _var_._projektbild at once.
_var_._projektbild = _pic._getbitmap();
_showpiccontrols();
_picchanged = anywheresoftware.b4a.keywords.Common.True;
 };
// Shows the "PProjekt" page whether or not a bitmap arrived.
_b4xpages._showpage(ba,"PProjekt");
return "";
}
/**
 * Creates a new wrapper for each field. It runs from innerInitialize, before _b4xpage_created
 * loads the layout into these wrappers.
 */
public String  _class_globals() throws Exception{
_pageview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tpnlprojekt = new anywheresoftware.b4a.objects.B4XViewWrapper();
_playout = new belmetix.app.playout();
_camera = new belmetix.app.cameraexclass();
_projekttext = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnclose = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnsave = new anywheresoftware.b4a.objects.B4XViewWrapper();
_freitext = new belmetix.app.b4xfloattextfield();
_txtprojektname = new belmetix.app.b4xfloattextfield();
_btnpic = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pic = new belmetix.app.b4ximageview();
_contentchooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_lblprojektname = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btndel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_originalname = "";
_waitp = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnkamera = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlpic = new anywheresoftware.b4a.objects.PanelWrapper();
_cameraactive = false;
_picready = false;
_btndrehen = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnletztesbild = new anywheresoftware.b4a.objects.B4XViewWrapper();
_loadedbitmap = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_previousbitmap = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_editedbitmap = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_picchanged = anywheresoftware.b4a.keywords.Common.False;
_freitexttop = (int) (0);
_pnlfreitext = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblkeinbild = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public String  _freitext_enterpressed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("19043969","Enter",0);
// Moves the note panel back only when the keyboard handler has shifted it away from the top
// recorded on appear.
if (_pnlfreitext.getTop()!=_freitexttop) { 
_pnlfreitext.setTop(_freitexttop);
 };
return "";
}
/**
 * On success the chosen file is loaded and scaled to 1088 by 1088 without keeping the aspect
 * ratio. It is kept as an unsaved edit, so the PNGs are written on the next save. If nothing is
 * chosen, a toast is shown.
 */
public String  _imgchooser_result(boolean _success,String _dir,String _filename) throws Exception{
if (_success) { 
_pic._setbitmap(_xui.LoadBitmap(_dir,_filename));
_pic._setbitmap(_pic._getbitmap().Resize((int) (1088),(int) (1088),anywheresoftware.b4a.keywords.Common.False));
_editedbitmap = _pic._getbitmap();
_showpiccontrols();
_picchanged = anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Kein Bild ausgewählt"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Entry point for creating the page object; it delegates to innerInitialize and returns nothing
 * useful.
 */
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return null;
}
/**
 * A tap on the camera panel takes the picture, which arrives in _camex_picturetaken.
 */
public String  _pnlpic_click() throws Exception{
_camera._takepicture();
return "";
}
/**
 * Writes every keystroke straight into _var_._projektname. That is why _b4xpage_disappear restores
 * _originalname when the page is left unsaved.
 */
public String  _txtprojektname_textchanged(String _old,String _new) throws Exception{
_var_._projektname = _new;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * After a save _originalname already equals the saved name, so then this assignment changes
 * nothing.
 */
public String  _b4xpage_disappear() throws Exception{
// left without saving: the project keeps its saved name
_var_._projektname = _originalname;
return "";
}
}
