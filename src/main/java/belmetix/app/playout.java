/*
 * Builds a navigation bar inside a page's root view and switches between the app's pages when its
 * buttons are tapped. _initialize loads the "Layout" layout into the given root, colors the panel,
 * sets captions from the language text table for the current language index, tags each menu button
 * with a page number and shows or hides controls by a mode letter. _nbb_click reads that tag,
 * closes the page recorded in the main page's _shownpage, then records and shows the new one.
 * _updatebuttoncolors highlights a button by comparing _shownpage with the main page's page
 * objects. _initialize must run first, since it creates ba and fetches _mainpage, which the
 * navigation methods rely on.
 */
package belmetix.app;

import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class playout extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method map shared by all instances; the first instance's innerInitialize fills
     * it by reflection and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
public b4xmainpage _mainpage = null;
public B4XViewWrapper _anwendungname = null;
public B4XViewWrapper _anwendungversion = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public b4ximageview _limazeichen = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
public B4XViewWrapper _bhelp = null;
public B4XViewWrapper _bchart = null;
public B4XViewWrapper _bmenu = null;
public B4XViewWrapper _bonline = null;
public B4XViewWrapper _bwerte = null;
public b4xpagesmanager._b4xpageinfo _pageinfo = null;
public String _pagename = "";
public b4xcombobox _cbo = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public subs _subs = null;
public charts _charts = null;
public language _language = null;
public starter _starter = null;
public var_ _var_ = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * The BA object is created only while ba is still null, so repeated calls keep the same ba.
 */
private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "belmetix.app.playout");
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
          
      }
      // Either branch runs _class_globals, so each call replaces every view field with a new
      // wrapper before _initialize loads the layout.
      if (BA.isShellModeRuntimeCheck(ba)) 
	      this.getClass().getMethod("_class_globals", playout.class).invoke(this, new Object[] {null});
      else
          ba.raiseEvent2(null, true, "class_globals", false);
}

 /**
  * Logs diagnostic values, then picks a help image by the title of the page on top. Language index
  * 0 takes the base file and any other index takes the file ending in "E"; for example, title
  * "PWerte" with index 1 loads hdatenE.jpg. A title outside the six listed matches no case, so no
  * help page is shown.
  */
 public String  _bhelp_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _pageslist = null;
Common.LogImpl("120316161",BA.ObjectToString(b4xpages._getmanager(ba)._gettoppage().Title),0);
_pageslist = new anywheresoftware.b4a.objects.collections.List();
Common.LogImpl("120316163",Common.File.getDirAssets(),0);
Common.LogImpl("120316164",BA.ObjectToString(Common.File.Exists(Common.File.getDirAssets(),"hmenu.jpg")),0);
Common.LogImpl("120316165",BA.ObjectToString(Common.File.Exists(Common.File.getDirAssets(),"hmenuE.jpg")),0);
Common.LogImpl("120316166",BA.NumberToString(var_._sprachindex),0);
 // the help image depends on the page shown and on the selected language
switch (BA.switchObjectToInt(b4xpages._getmanager(ba)._gettoppage().Title,"MainPage","PLimit","PPic","PWerte","POnline","PProjekt")) {
// Each case shows PHelp first and then sets the image on the help page's image view, reached
// through the main page.
case 0:
b4xpages._showpage(ba,"PHelp");
if (var_._sprachindex==0) { 
b4xpages._mainpage(ba)._phelp._imghelp._setbitmap(B4XViewWrapper.XUI.LoadBitmap(Common.File.getDirAssets(),"hmenu.jpg"));
 }else {
b4xpages._mainpage(ba)._phelp._imghelp._setbitmap(B4XViewWrapper.XUI.LoadBitmap(Common.File.getDirAssets(),"hmenuE.jpg"));
 };
 break;
case 1:
b4xpages._showpage(ba,"PHelp");
if (var_._sprachindex==0) { 
b4xpages._mainpage(ba)._phelp._imghelp._setbitmap(B4XViewWrapper.XUI.LoadBitmap(Common.File.getDirAssets(),"hlimits.jpg"));
 }else {
b4xpages._mainpage(ba)._phelp._imghelp._setbitmap(B4XViewWrapper.XUI.LoadBitmap(Common.File.getDirAssets(),"hlimitsE.jpg"));
 };
 break;
case 2:
Common.LogImpl("120316185","Pic",0);
b4xpages._showpage(ba,"PHelp");
if (var_._sprachindex==0) { 
b4xpages._mainpage(ba)._phelp._imghelp._setbitmap(B4XViewWrapper.XUI.LoadBitmap(Common.File.getDirAssets(),"hpic.jpg"));
 }else {
b4xpages._mainpage(ba)._phelp._imghelp._setbitmap(B4XViewWrapper.XUI.LoadBitmap(Common.File.getDirAssets(),"hpicE.jpg"));
 };
 break;
case 3:
b4xpages._showpage(ba,"PHelp");
if (var_._sprachindex==0) { 
b4xpages._mainpage(ba)._phelp._imghelp._setbitmap(B4XViewWrapper.XUI.LoadBitmap(Common.File.getDirAssets(),"hdaten.jpg"));
 }else {
b4xpages._mainpage(ba)._phelp._imghelp._setbitmap(B4XViewWrapper.XUI.LoadBitmap(Common.File.getDirAssets(),"hdatenE.jpg"));
 };
 break;
case 4:
b4xpages._showpage(ba,"PHelp");
if (var_._sprachindex==0) { 
b4xpages._mainpage(ba)._phelp._imghelp._setbitmap(B4XViewWrapper.XUI.LoadBitmap(Common.File.getDirAssets(),"honline.jpg"));
 }else {
b4xpages._mainpage(ba)._phelp._imghelp._setbitmap(B4XViewWrapper.XUI.LoadBitmap(Common.File.getDirAssets(),"honlineE.jpg"));
 };
 break;
case 5:
b4xpages._showpage(ba,"PHelp");
if (var_._sprachindex==0) { 
b4xpages._mainpage(ba)._phelp._imghelp._setbitmap(B4XViewWrapper.XUI.LoadBitmap(Common.File.getDirAssets(),"hprojekt.jpg"));
 }else {
b4xpages._mainpage(ba)._phelp._imghelp._setbitmap(B4XViewWrapper.XUI.LoadBitmap(Common.File.getDirAssets(),"hprojektE.jpg"));
 };
 break;
}
;
return "";
}
/**
 * Plain placeholders; _mainpage is replaced in _initialize by the main page obtained from
 * b4xpages.
 */
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_mainpage = new b4xmainpage();
_anwendungname = new B4XViewWrapper();
_anwendungversion = new B4XViewWrapper();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_limazeichen = new b4ximageview();
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bhelp = new B4XViewWrapper();
_bchart = new B4XViewWrapper();
_bmenu = new B4XViewWrapper();
_bonline = new B4XViewWrapper();
_bwerte = new B4XViewWrapper();
_pageinfo = new b4xpagesmanager._b4xpageinfo();
_pagename = "";
_cbo = new b4xcombobox();
return "";
}
/**
 * Expects a root view wrapping a ViewGroup and a mode letter. A mode other than "N", "A" or "P"
 * leaves visibility as the layout defines it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _root,String _modus) throws Exception{
innerInitialize(_ba);
// The cast throws if the root's object is not a ViewGroup.
_panel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _root.getObject());
_mainpage = b4xpages._mainpage(ba);
Common.LogImpl("120119556","Layout init",0);
_panel.LoadLayout("Layout",ba);
// contains is case-sensitive, so only an app name holding the uppercase "HO" gets the alternate
// panel color.
if (var_._appname.contains("HO")) { 
_panel.setColor(var_._panelfarbehorizon);
 }else {
_panel.setColor(var_._panelfarbe);
 };
subs._applyhighlightstyle(ba,_bmenu);
_bmenu.setColor(Colors.Transparent);
// The row is chosen by the language index and the column by the fixed number; an index outside the
// table throws. Tag 1 here is what _nbb_click maps to MainPage.
_bmenu.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (17)]));
_bmenu.setTag((Object)(1));
subs._applyhighlightstyle(ba,_bwerte);
_bwerte.setColor(Colors.Transparent);
_bwerte.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (100)]));
_bwerte.setTag((Object)(2));
subs._applyhighlightstyle(ba,_bonline);
_bonline.setColor(Colors.Transparent);
// This caption is fixed rather than taken from the text table, and _refresh leaves it unchanged.
_bonline.setText(BA.ObjectToCharSequence("Online"));
_bonline.setTag((Object)(3));
subs._applyhighlightstyle(ba,_bchart);
_bchart.setColor(Colors.Transparent);
_bchart.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (101)]));
_bchart.setTag((Object)(4));
_bhelp.setColor(Colors.Transparent);
_bhelp.setTextColor(Colors.White);
_bhelp.setText(BA.ObjectToCharSequence("\uE8FD"));
_anwendungname.setTextColor(Colors.White);
_anwendungname.setColor(Colors.Transparent);
_anwendungname.setText(BA.ObjectToCharSequence(var_._appname));
_anwendungversion.setText(BA.ObjectToCharSequence(var_._appversion));
_anwendungversion.setTextColor(Colors.White);
// Hidden in every mode, because the mode blocks below never touch it.
_limazeichen._mbase.setVisible(__c.False);
 // "N": only the application name and version
if ((_modus).equals("N")) { 
_bmenu.setVisible(__c.False);
_bchart.setVisible(__c.False);
_bwerte.setVisible(__c.False);
_bonline.setVisible(__c.False);
_anwendungname.setVisible(__c.True);
_anwendungversion.setVisible(__c.True);
 };
 // "A": menu buttons and application name
if ((_modus).equals("A")) { 
_bmenu.setVisible(__c.True);
_bchart.setVisible(__c.True);
_bwerte.setVisible(__c.True);
_bonline.setVisible(__c.True);
_anwendungname.setVisible(__c.True);
_anwendungversion.setVisible(__c.True);
 };
 // "P": menu buttons without application name
if ((_modus).equals("P")) { 
_bmenu.setVisible(__c.True);
_bchart.setVisible(__c.True);
_bwerte.setVisible(__c.True);
_bonline.setVisible(__c.True);
_anwendungname.setVisible(__c.False);
_anwendungversion.setVisible(__c.False);
 };
// Sets the initial highlight from whatever _shownpage holds at this point.
_updatebuttoncolors();
return "";
}
/**
 * The sender is the tapped button, and its tag (1 to 4, set in _initialize) selects the target. A
 * tag outside 1 to 4 still closes the current page but shows none.
 */
public String  _nbb_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _btn = null;
int _targetpage = 0;
_btn = new B4XViewWrapper();
_btn = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), __c.Sender(ba)));
_targetpage = (int)(BA.ObjectToNumber(_btn.getTag()));
 // close the current page unless it is the main page
if ((b4xpages._mainpage(ba)._shownpage).equals(_mainpage)==false) { 
b4xpages._closepage(ba,b4xpages._mainpage(ba)._shownpage);
 };
// Each case records the page in _shownpage before showing it, so _updatebuttoncolors can compare
// against it afterwards.
switch (_targetpage) {
case 1:
b4xpages._mainpage(ba)._shownpage = _mainpage;
b4xpages._showpage(ba,"MainPage");
 break;
case 2:
b4xpages._mainpage(ba)._shownpage = _mainpage._pwerte;
b4xpages._showpage(ba,"PWerte");
 break;
case 3:
// Tag 3, the Online button, opens the picture page when _mitprojektbild is set, and otherwise the
// online page.
if (var_._mitprojektbild) { 
b4xpages._mainpage(ba)._shownpage = _mainpage._ppic;
b4xpages._showpage(ba,"PPic");
 }else {
b4xpages._mainpage(ba)._shownpage = _mainpage._ponline;
b4xpages._showpage(ba,"POnline");
 };
 break;
case 4:
b4xpages._mainpage(ba)._shownpage = _mainpage._pchart;
b4xpages._showpage(ba,"PChart");
 break;
}
;
return "";
}
/**
 * Menü is highlighted first, and each later match overrides it. If _shownpage equals none of the
 * four compared pages, Menü stays highlighted; for example, _shownpage equal to _ppic highlights
 * Online.
 */
public String  _updatebuttoncolors() throws Exception{
 // highlight only the button of the current page
_bmenu.setColor(var_._navfarbe);
_bwerte.setColor(Colors.Transparent);
_bonline.setColor(Colors.Transparent);
_bchart.setColor(Colors.Transparent);
// Set to white here and overridden at the end by the connection state.
_bonline.setTextColor(Colors.White);
if ((b4xpages._mainpage(ba)._shownpage).equals(_mainpage._pwerte)) {
_bmenu.setColor(Colors.Transparent);
_bwerte.setColor(var_._navfarbe);
_bonline.setColor(Colors.Transparent);
_bchart.setColor(Colors.Transparent);
 };
if ((b4xpages._mainpage(ba)._shownpage).equals(_mainpage._ponline) || (b4xpages._mainpage(ba)._shownpage).equals(_mainpage._ppic)) {
_bmenu.setColor(Colors.Transparent);
_bwerte.setColor(Colors.Transparent);
_bonline.setColor(var_._navfarbe);
_bchart.setColor(Colors.Transparent);
 };
if ((b4xpages._mainpage(ba)._shownpage).equals(_mainpage._pchart)) {
_bmenu.setColor(Colors.Transparent);
_bwerte.setColor(Colors.Transparent);
_bonline.setColor(Colors.Transparent);
_bchart.setColor(var_._navfarbe);
 };
 // the online button is disabled while no gauge is connected
if (var_._connected==__c.False) { 
_bonline.setTextColor(Colors.LightGray);
_bonline.setEnabled(__c.False);
 }else {
_bonline.setTextColor(Colors.White);
_bonline.setEnabled(__c.True);
 };
return "";
}
// after a page change or the language switch: the bar's captions and the highlight of the page shown
public String  _refresh() throws Exception{
// Only these three captions come from the text table; the Online caption and the help glyph stay
// as _initialize set them.
_bmenu.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (17)]));
_bwerte.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (100)]));
_bchart.setText(BA.ObjectToCharSequence(language._texttable[var_._sprachindex][(int) (101)]));
_updatebuttoncolors();
return "";
}
// back to the main page (as the Menü button, before it is shown): the page on top is closed, the main page is the current one
public String  close() throws Exception{
// Uses the page on top rather than _shownpage, so whatever page is displayed, even PHelp, is
// closed unless it is the main page.
Object _top = b4xpages._getmanager(ba)._gettoppage().Parent;
if (_top.equals(_mainpage)==false) { 
b4xpages._closepage(ba,_top);
 };
// Recording the main page lets _updatebuttoncolors highlight Menü on its next call.
b4xpages._mainpage(ba)._shownpage = _mainpage;
return "";
}
// a new reading is about to show the online or the picture page (as the Online button, before it is shown)
public String  _preparereadingpage() throws Exception{
// Same closing and choice as case 3 of _nbb_click, but the page is only recorded here; neither
// _showpage nor _updatebuttoncolors is called.
if ((b4xpages._mainpage(ba)._shownpage).equals(_mainpage)==false) { 
b4xpages._closepage(ba,b4xpages._mainpage(ba)._shownpage);
 };
if (var_._mitprojektbild) { 
b4xpages._mainpage(ba)._shownpage = _mainpage._ppic;
 }else {
b4xpages._mainpage(ba)._shownpage = _mainpage._ponline;
 };
return "";
}
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
