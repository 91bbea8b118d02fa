/*
 * Runs a page that shows the shared project picture and lets the user stamp the current reading
 * onto it as a colored dot with text. A touch draws a pending mark over the stored image. OK
 * captures the canvas as the new shared image and flags the current row as placed, while discard
 * redraws the stored image without the mark. Pen color, font and image live in the shared var_
 * module, so they persist between visits. Leaving the page writes "<project>.png", and the save
 * button also hands that file to the main page's upload.
 */
package belmetix.app;

import android.graphics.Paint;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class b4xppic extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub map; it is filled by reflection when the first
     * instance initializes and reused after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA context once per instance and then runs class_globals, which creates every
     * wrapper field before the layout binds views to them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belmetix.app.b4xppic");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", belmetix.app.b4xppic.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _page = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _tpnlpic = null;
public belmetix.app.playout _playout = null;
public anywheresoftware.b4a.objects.B4XCanvas _canvas = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _savedbitmap = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bitmap = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlpic = null;
public anywheresoftware.b4a.objects.B4XCanvas.B4XRect _rect = null;
public float _touchx = 0f;
public float _touchy = 0f;
public belmetix.app.ascolorslider _ascolorslider1 = null;
public belmetix.app.b4xdialog _dialog = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblusecolor = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlcolor = null;
public belmetix.app.b4xplusminus _btnfontsize = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblfontsize = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _picclearpic = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _picsave = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _picok = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pictext = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnblack = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnwhite = null;
public int _fontsize = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblmesswert = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnverwerfen = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlmesswert = null;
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
 * Keeps the shared pen color in step with the indicator label, which is drawn with a 3 dip white
 * border and 15 dip corner radius.
 */
public String  _ascolorslider1_colorchanged(int _color) throws Exception{
_var_._stiftfarbe = _color;
_lblusecolor.SetColorAndBorder(_var_._stiftfarbe,__c.DipToCurrent((int) (3)),__c.Colors.White,__c.DipToCurrent((int) (15)));
return "";
}
/**
 * Reads the image from var_ on every appear, so a picture changed elsewhere is shown here.
 */
public String  _b4xpage_appear() throws Exception{
__c.LogImpl("17143425","appear",0);
_bitmap = _var_._projektbild;
b4xpages._mainpage(ba)._shownpage = this;
// no project picture (none saved yet): the page shows without one
if (_bitmap.IsInitialized()) {
_pnlpic.SetBitmap((android.graphics.Bitmap)(_bitmap.getObject()));
_canvas.Initialize(_pnlpic);
// The target rectangle is the panel's full size, so the bitmap is stretched to the panel rather
// than drawn at its own pixel size.
_rect.Initialize((float) (0),(float) (0),(float) (_pnlpic.getWidth()),(float) (_pnlpic.getHeight()));
_canvas.DrawBitmap((android.graphics.Bitmap)(_bitmap.getObject()),_rect);
 }
subs._styletextbutton(ba,_picok);
subs._applyhighlightstyle(ba,_picclearpic);
subs._applyhighlightstyle(ba,_picsave);
// Labels are looked up in the language table by the current language index and a fixed text
// column.
_playout._bwerte.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (100)]));
_playout._bchart.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (101)]));
_playout._bmenu.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (17)]));
_playout._bonline.setText(BA.ObjectToCharSequence("Online"));
_pictext.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (105)]));
_picclearpic.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (117)]));
_picsave.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (126)]));
_picok.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (116)]));
// A pen color of 0 counts as unset and falls back to green.
if (_var_._stiftfarbe==0) { 
_var_._stiftfarbe = __c.Colors.Green;};
_lblmesswert.setText(BA.ObjectToCharSequence(_var_._txtonline));
// With no font yet, the size defaults to 20, and the plus-minus control is then set from the
// font's size in both cases.
if (_var_._bildschrift.getIsInitialized()==__c.False) { 
_btnfontsize._setselectedvalue((int) (20));
_fontsize = (int) (20);
_var_._bildschrift = _xui.CreateDefaultBoldFont((float) (20));
 };
_btnfontsize._setselectedvalue(_var_._bildschrift.getSize());
_lblfontsize.SetColorAndBorder(__c.Colors.Transparent,__c.DipToCurrent((int) (1)),__c.Colors.White,__c.DipToCurrent((int) (15)));
_lblfontsize.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (107)]));
subs._applyhighlightstyle(ba,_btnverwerfen);
_btnverwerfen.setText(BA.ObjectToCharSequence(_language._texttable[_var_._sprachindex][(int) (16)]));
_lblmesswert.setText(BA.ObjectToCharSequence(_var_._txtonline));
// OK stays hidden until a touch places a pending mark.
_picok.setVisible(__c.False);
_playout._refresh();
return "";
}
/**
 * Loads the "Pic" layout first, since the view fields used below are bound by it.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_page = _root1;
_page.LoadLayout("Pic",ba);
_playout._initialize(ba,_tpnlpic,"A");
b4xpages._mainpage(ba)._shownpage = this;
_dialog._initialize(ba,_page);
subs._styledialog(ba,_dialog);
_btnblack.SetColorAndBorder(__c.Colors.Black,__c.DipToCurrent((int) (0)),__c.Colors.Transparent,__c.DipToCurrent((int) (15)));
_btnwhite.SetColorAndBorder(__c.Colors.White,__c.DipToCurrent((int) (0)),__c.Colors.Transparent,__c.DipToCurrent((int) (15)));
_pnlmesswert.SetColorAndBorder(__c.Colors.Transparent,__c.DipToCurrent((int) (3)),__c.Colors.White,__c.DipToCurrent((int) (15)));
_lblusecolor.SetColorAndBorder(_var_._stiftfarbe,__c.DipToCurrent((int) (3)),__c.Colors.White,__c.DipToCurrent((int) (15)));
// Font size range is 10 to 30 in steps of 1.
_btnfontsize._setnumericrange(10,30,1);
return "";
}
/**
 * Writes the current image to disk each time the page is left.
 */
public String  _b4xpage_disappear() throws Exception{
__c.LogImpl("17340033","disappear",0);
_savepng();
return "";
}
/**
 * Repeats the picture setup from appear with the panel's new size as the drawing rectangle.
 */
public String  _b4xpage_resize(int _width,int _height) throws Exception{
__c.LogImpl("17077889","resize",0);
_bitmap = _var_._projektbild;
if (_bitmap.IsInitialized()) {
_pnlpic.SetBitmap((android.graphics.Bitmap)(_bitmap.getObject()));
_canvas.Initialize(_pnlpic);
_rect.Initialize((float) (0),(float) (0),(float) (_pnlpic.getWidth()),(float) (_pnlpic.getHeight()));
_canvas.DrawBitmap((android.graphics.Bitmap)(_bitmap.getObject()),_rect);
 }
return "";
}
public String  _btnblack_click() throws Exception{
_lblusecolor.SetColorAndBorder(__c.Colors.Black,__c.DipToCurrent((int) (3)),__c.Colors.White,__c.DipToCurrent((int) (15)));
_var_._stiftfarbe = __c.Colors.Black;
return "";
}
/**
 * Stores the chosen size and rebuilds the shared bold font; size 24 gives 24-point text and a dot
 * of radius 12.
 */
public String  _btnfontsize_valuechanged(Object _value) throws Exception{
_fontsize = (int) (BA.ObjectToNumber(_value));
_var_._bildschrift = _xui.CreateDefaultBoldFont((float) (_fontsize));
return "";
}
/**
 * Drops the unconfirmed mark, forwards the discard to the online page, and clears the reading
 * label so OK can no longer commit.
 */
public String  _btnverwerfen_click() throws Exception{
_removependingmark();
b4xpages._mainpage(ba)._ponline._btnverwerfen_click();
_lblmesswert.setText(BA.ObjectToCharSequence(""));
// The second call reapplies the restored image and the hidden buttons after the online page's
// handler has run.
_removependingmark();
return "";
}
public String  _btnwhite_click() throws Exception{
_lblusecolor.SetColorAndBorder(__c.Colors.White,__c.DipToCurrent((int) (3)),__c.Colors.White,__c.DipToCurrent((int) (15)));
_var_._stiftfarbe = __c.Colors.White;
return "";
}
public String  _class_globals() throws Exception{
_page = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tpnlpic = new anywheresoftware.b4a.objects.B4XViewWrapper();
_playout = new belmetix.app.playout();
_canvas = new anywheresoftware.b4a.objects.B4XCanvas();
_savedbitmap = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_bitmap = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_pnlpic = new anywheresoftware.b4a.objects.B4XViewWrapper();
_rect = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_touchx = (float) (0);
_touchy = (float) (0);
_ascolorslider1 = new belmetix.app.ascolorslider();
_dialog = new belmetix.app.b4xdialog();
_lblusecolor = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlcolor = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnfontsize = new belmetix.app.b4xplusminus();
_lblfontsize = new anywheresoftware.b4a.objects.B4XViewWrapper();
_picclearpic = new anywheresoftware.b4a.objects.B4XViewWrapper();
_picsave = new anywheresoftware.b4a.objects.B4XViewWrapper();
_picok = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pictext = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnblack = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnwhite = new anywheresoftware.b4a.objects.B4XViewWrapper();
_fontsize = (int) (0);
_lblmesswert = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnverwerfen = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnlmesswert = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return null;
}
/**
 * Only reloads when "<projektname>0.png" exists in the device folder; otherwise just OK is hidden.
 */
public String  _picclearpic_click() throws Exception{
// reload the base image and reset the marks of the current scale
if (__c.File.Exists(_var_._geraeteordner,_var_._projektname+"0.png")) { 
_bitmap = _xui.LoadBitmap(_var_._geraeteordner,_var_._projektname+"0.png");
_pnlpic.SetBitmap((android.graphics.Bitmap)(_bitmap.getObject()));
_canvas.Initialize(_pnlpic);
_var_._projektbild = _bitmap;
_rect.Initialize((float) (0),(float) (0),(float) (_pnlpic.getWidth()),(float) (_pnlpic.getHeight()));
_canvas.DrawBitmap((android.graphics.Bitmap)(_bitmap.getObject()),_rect);
{
// Resets the placed flags for rows 1 through zeilenzahl of the current table, so with 3 rows the
// entries 1, 2 and 3 become false and index 0 is left as it is. A count below 1 skips the loop.
final int step94 = 1;
final int limit94 = _var_._zeilenzahl[_var_._tabellennr];
for (int _k = (int) (1) ; (step94 > 0 && _k <= limit94) || (step94 < 0 && _k >= limit94); _k = ((int)(0 + _k + step94)) ) {
_var_._data_aufbild[_var_._tabellennr][_k] = __c.False;
 }
};
 };
_picok.setVisible(__c.False);
return "";
}
/**
 * The stored image never contains an unconfirmed mark, because the mark exists only on the canvas,
 * so repainting from it removes the mark.
 */
public String  _removependingmark() throws Exception{
_bitmap = _var_._projektbild;
// Clears with the old rectangle before it is recomputed for the panel's current size.
_canvas.ClearRect(_rect);
_pnlpic.SetBitmap((android.graphics.Bitmap)(_bitmap.getObject()));
_canvas.Initialize(_pnlpic);
_rect.Initialize((float) (0),(float) (0),(float) (_pnlpic.getWidth()),(float) (_pnlpic.getHeight()));
_canvas.DrawBitmap((android.graphics.Bitmap)(_bitmap.getObject()),_rect);
_canvas.DrawBitmap((android.graphics.Bitmap)(_var_._projektbild.getObject()),_rect);
_btnverwerfen.setVisible(__c.False);
_picok.setVisible(__c.False);
return "";
}
/**
 * Commits only when a reading is shown in the label.
 */
public String  _picok_click() throws Exception{
if ((_lblmesswert.getText()).equals("") == false) { 
_canvas.Invalidate();
// Invalidate before CreateBitmap so the captured bitmap includes the mark just drawn.
_savedbitmap = _canvas.CreateBitmap();
_var_._projektbild = _savedbitmap;
_pnlpic.SetBitmap((android.graphics.Bitmap)(_savedbitmap.getObject()));
_canvas.Initialize(_pnlpic);
_rect.Initialize((float) (0),(float) (0),(float) (_pnlpic.getWidth()),(float) (_pnlpic.getHeight()));
_canvas.DrawBitmap((android.graphics.Bitmap)(_savedbitmap.getObject()),_rect);
// Flags the last row of the current table as placed. The touch handler checks this flag, so no
// further mark can be drawn for that row.
_var_._data_aufbild[_var_._tabellennr][_var_._zeilenzahl[_var_._tabellennr]] = __c.True;
_btnverwerfen.setVisible(__c.False);
_picok.setVisible(__c.False);
 };
return "";
}
public void  _picsave_click() throws Exception{
ResumableSub_PicSave_click rsub = new ResumableSub_PicSave_click(this);
rsub.resume(ba, null);
}
/**
 * State machine for the save button: 0 goes to 1, 1 goes to 3 only if an image exists and
 * otherwise to 4, 3 saves and suspends, 5 reads the result, 4 ends.
 */
public static class ResumableSub_PicSave_click extends BA.ResumableSub {
public ResumableSub_PicSave_click(belmetix.app.b4xppic parent) {
this.parent = parent;
}
belmetix.app.b4xppic parent;
boolean _success = false;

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
if (parent._var_._projektbild.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// upload the saved image and wait for the "complete" result
parent._savepng();
// Writes the PNG first so the stream opened here reads the current image. Execution suspends until
// a "complete" event arrives and then continues in state 5.
Common.WaitFor("complete", ba, this, b4xpages._mainpage(ba)._saveas(File.OpenInput(parent._var_._geraeteordner,parent._var_._projektname+".png"),"application/octet-stream",parent._var_._projektname+".png"));
this.state = 5;
return;
case 5:
this.state = 4;
// The first event argument is the upload's success flag.
_success = (Boolean) result[0];
;
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public void  _complete(boolean _success) throws Exception{
}
/**
 * Acts only on action 0 (touch down), and only while discard is visible and the current row has no
 * mark yet.
 */
public String  _pnlpic_touch(int _action,float _x,float _y) throws Exception{
int _linebreak = 0;
String _txt = "";
// draw a dot and the current reading at the touched point
if (_action==0) { 
if (_var_._data_aufbild[_var_._tabellennr][_var_._zeilenzahl[_var_._tabellennr]]==__c.False && _btnverwerfen.getVisible()==__c.True) { 
_touchx = _x;
_touchy = _y;
// Redraws the stored image before drawing, so a new tap moves the pending mark instead of adding a
// second one.
_canvas.ClearRect(_rect);
_canvas.Initialize(_pnlpic);
_canvas.DrawBitmap((android.graphics.Bitmap)(_var_._projektbild.getObject()),_rect);
// Dot radius is half the font size, so a size of 20 gives a radius of 10.
_canvas.DrawCircle(_touchx,_touchy,(float) (_fontsize/(double)2),_var_._stiftfarbe,__c.True,(float) (0));
__c.LogImpl("17208985",BA.NumberToString(_fontsize),0);
// Text starts 20 px right of the dot and two font heights below it; at size 20 that is 40 px
// lower.
_touchx = (float) (_touchx+20);
_touchy = (float) (_touchy+_fontsize*2);
// Text containing "DNF" is drawn on two lines and must contain a newline. The first part drops the
// character before the newline, the second starts two characters after it and is placed three font
// heights lower.
if (_var_._txtonline.contains("DNF")) { 
_linebreak = (int) (_var_._txtonline.indexOf("\n"));
_txt = _var_._txtonline.substring((int) (0),(int) (_linebreak-1));
_canvas.DrawText(ba,_txt,_touchx,_touchy,_var_._bildschrift,_var_._stiftfarbe,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_var_._bildschrift = _xui.CreateDefaultBoldFont((float) (_fontsize));
_txt = _var_._txtonline.substring((int) (_linebreak+2));
_touchy = (float) (_touchy+_fontsize*3);
_canvas.DrawText(ba,_txt,_touchx,_touchy,_var_._bildschrift,_var_._stiftfarbe,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_var_._bildschrift = _xui.CreateDefaultBoldFont((float) (_fontsize));
 }else {
_var_._bildschrift = _xui.CreateDefaultBoldFont((float) (_fontsize));
_txt = _var_._txtonline;
_canvas.DrawText(ba,_txt,_touchx,_touchy,_var_._bildschrift,_var_._stiftfarbe,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_var_._bildschrift = _xui.CreateDefaultBoldFont((float) (_fontsize));
 };
// Shows OK in yellow so the pending mark can be committed.
_picok.setVisible(__c.True);
_picok.setTextColor(__c.Colors.Yellow);
 };
 };
return "";
}
public String  _savepng() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _fl = null;
// Returns without writing when no image is loaded.
if (_var_._projektbild.IsInitialized()==__c.False) { return ""; }
_fl = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opens with append false, so the existing "<projektname>.png" is overwritten. The image is
// written as PNG at quality 100.
_fl = __c.File.OpenOutput(_var_._geraeteordner,_var_._projektname+".png",__c.False);
_var_._projektbild.WriteToStream((java.io.OutputStream)(_fl.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_fl.Close();
return "";
}
/**
 * Only B4XPAGE_CREATED is dispatched directly here; any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
