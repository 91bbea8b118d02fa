// The app's code module "charts", used by b4xpchart:
// line and bar charts drawn with B4XCanvas on a target panel (axes, grid, title, axis texts, points, bars,
// limit lines). The types keep what b4xpchart sets and the positions computed when drawing.
package belmetix.app;

import android.graphics.Paint;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class charts {
	// plot area, set by the draw calls and used by the limit lines
	public static class _graphinternal{
		public boolean IsInitialized;
		/**
		 * originX/originY are the pixel corner where the axes meet; gw and gh are the plot width
		 * and height; intervalX is the width of one point's slot.
		 */
		public float originX;
		public float originY;
		public float gw;
		public float gh;
		public float intervalX;
		public void Initialize() {
			IsInitialized = true;
			originX = 0f;
			originY = 0f;
			gw = 0f;
			gh = 0f;
			intervalX = 0f;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * Chart settings filled by the caller; GI is reset and recomputed by every _drawgraph.
	 */
	public static class _graph{
		public boolean IsInitialized;
		public _graphinternal GI;
		public String Title;
		public String XAxis;
		public String YAxis;
		/**
		 * YStart..YEnd is the value scale; when YEnd is not above YStart, _ypos uses a range of 1
		 * and no grid is drawn.
		 */
		public float YStart;
		public float YEnd;
		public float YInterval;
		public int AxisColor;
		public void Initialize() {
			IsInitialized = true;
			GI = new _graphinternal();
			Title = "";
			XAxis = "";
			YAxis = "";
			YStart = 0f;
			YEnd = 0f;
			YInterval = 0f;
			AxisColor = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	// one point of a line or one bar; PX/PY: its position on the panel after drawing
	public static class _linepoint{
		public boolean IsInitialized;
		public String X;
		public float Y;
		/**
		 * For bars, all values of the point; for a line point, just Y. Y is the first value, or 0
		 * when the array is empty.
		 */
		public float[] YArray;
		public boolean ShowTick;
		public float PX;
		public float PY;
		public void Initialize() {
			IsInitialized = true;
			X = "";
			Y = 0f;
			YArray = new float[0];
			ShowTick = false;
			PX = 0f;
			PY = 0f;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	// a limit line as drawn: its value, y position, colour and label
	public static class _limitline{
		public boolean IsInitialized;
		public double Value;
		public float PY;
		public int Color;
		public String Label;
		public void Initialize() {
			IsInitialized = true;
			Value = 0;
			PY = 0f;
			Color = 0;
			Label = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * Limits only grows: _drawlimit appends to it, and nothing in this module clears it, not even
	 * a redraw.
	 */
	public static class _linedata{
		public boolean IsInitialized;
		public List Points;
		public List LinesColors;
		public PanelWrapper Target;
		public B4XCanvas Canvas;
		public List Limits;
		public void Initialize() {
			IsInitialized = true;
			Points = new List();
			Points.Initialize();
			LinesColors = new List();
			LinesColors.Initialize();
			Target = new PanelWrapper();
			Canvas = new B4XCanvas();
			Limits = new List();
			Limits.Initialize();
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * BarsWidth is in pixels and is capped at the slot width when drawn; Stacked chooses stacked
	 * segments over side-by-side sub-bars.
	 */
	public static class _bardata{
		public boolean IsInitialized;
		public List Points;
		public List BarsColors;
		public PanelWrapper Target;
		public B4XCanvas Canvas;
		public boolean Stacked;
		public int BarsWidth;
		public List Limits;
		public void Initialize() {
			IsInitialized = true;
			Points = new List();
			Points.Initialize();
			BarsColors = new List();
			BarsColors.Initialize();
			Target = new PanelWrapper();
			Canvas = new B4XCanvas();
			Stacked = false;
			BarsWidth = 0;
			Limits = new List();
			Limits.Initialize();
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

public static String  _process_globals() throws Exception{
return "";
}

public static String  _addbarcolor(BA _ba,_bardata _bd,int _color) throws Exception{
// Bar colours are used by value index, cycling through this list.
_bd.BarsColors.Add((Object)(_color));
return "";
}

public static String  _addbarpoint(BA _ba,_bardata _bd,String _x,float[] _yvalues,boolean _showtick) throws Exception{
_linepoint _p = new _linepoint();
_p.Initialize();
_p.X = _x;
_p.YArray = _yvalues;
// An empty array gives Y 0 and draws no bar for this point.
_p.Y = (_yvalues.length>0) ? _yvalues[0] : 0f;
_p.ShowTick = _showtick;
_bd.Points.Add((Object)(_p));
return "";
}

public static String  _addlinecolor(BA _ba,_linedata _ld,int _color) throws Exception{
_ld.LinesColors.Add((Object)(_color));
return "";
}

public static String  _addlinepoint(BA _ba,_linedata _ld,String _x,float _y,boolean _showtick) throws Exception{
_linepoint _p = new _linepoint();
_p.Initialize();
_p.X = _x;
_p.Y = _y;
// A line point holds its single value in YArray as well.
_p.YArray = new float[]{_y};
_p.ShowTick = _showtick;
_ld.Points.Add((Object)(_p));
return "";
}

// y position of a value in the plot area of the last drawn chart
public static float  _ypos(BA _ba,_graph _g,double _value) throws Exception{
double _range = _g.YEnd-_g.YStart;
if (_range<=0) { 
_range = 1;};
return (float) (_g.GI.originY-(_value-_g.YStart)/_range*_g.GI.gh);
}

// background, grid with the Y values, axes, title, axis texts and the x labels of the ticked points
public static String  _drawgraph(BA _ba,_graph _g,B4XCanvas _cvs,B4XViewWrapper _target,List _points,int _backcolor) throws Exception{
float _w = _target.getWidth();
float _h = _target.getHeight();
B4XViewWrapper.B4XFont _font = B4XViewWrapper.XUI.CreateDefaultFont((float) (12));
// GI is null when the graph's Initialize was never called; either way it is reset here.
if (_g.GI == null) { 
_g.GI = new _graphinternal();};
_g.GI.Initialize();
// Margins are 50 dip left, 40 dip bottom, 40 dip top and 10 dip right. At density 1 on a 360x300
// px panel: originX 50, originY 260, gw 300, gh 220.
_g.GI.originX = Common.DipToCurrent(50);
_g.GI.originY = _h-Common.DipToCurrent(40);
_g.GI.gw = _w-Common.DipToCurrent(60);
_g.GI.gh = _g.GI.originY-Common.DipToCurrent(40);
// Math.max avoids a division by zero when there are no points. Points sit at slot centres (i+0.5):
// with 4 points and gw 300, intervalX is 75 and PX is 87.5, 162.5, 237.5 and 312.5.
_g.GI.intervalX = _g.GI.gw/Math.max(1,_points.getSize());
B4XCanvas.B4XRect _r = new B4XCanvas.B4XRect();
_r.Initialize((float) (0),(float) (0),_w,_h);
// Clears the panel, then fills all of it with the back colour.
_cvs.ClearRect(_r);
_cvs.DrawRect(_r,_backcolor,Common.True,(float) (0));
// grid and Y values
if (_g.YInterval>0 && _g.YEnd>_g.YStart) { 
// Line count from the rounded quotient: 0..100 step 25 gives n=4 and 5 lines. Step 30 gives 3.33,
// rounded to 3, so the last line is at 90, not 100.
int _n = (int) (Common.Round((_g.YEnd-_g.YStart)/(double)_g.YInterval));
for (int _k = 0;_k <= _n;_k++) {
double _value = _g.YStart+_k*(double)_g.YInterval;
float _y = _ypos(_ba,_g,_value);
_cvs.DrawLine(_g.GI.originX,_y,_g.GI.originX+_g.GI.gw,_y,Common.Colors.LightGray,(float) (1));
// Labels are rounded to 2 decimals and right-aligned 4 dip left of the axis, and moved 4 dip down
// to sit on their line.
_cvs.DrawText(_ba,BA.NumberToString(subs._roundto(_ba,_value,2)),_g.GI.originX-Common.DipToCurrent(4),_y+Common.DipToCurrent(4),_font,_g.AxisColor,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
}
};
// axes
_cvs.DrawLine(_g.GI.originX,Common.DipToCurrent(40),_g.GI.originX,_g.GI.originY,_g.AxisColor,(float) (Common.DipToCurrent(2)));
_cvs.DrawLine(_g.GI.originX,_g.GI.originY,_g.GI.originX+_g.GI.gw,_g.GI.originY,_g.AxisColor,(float) (Common.DipToCurrent(2)));
// title and axis texts
_cvs.DrawText(_ba,_g.Title,_w/2f,Common.DipToCurrent(20),B4XViewWrapper.XUI.CreateDefaultBoldFont((float) (15)),_g.AxisColor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_cvs.DrawText(_ba,_g.YAxis,Common.DipToCurrent(5),Common.DipToCurrent(34),_font,_g.AxisColor,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_cvs.DrawText(_ba,_g.XAxis,_g.GI.originX+_g.GI.gw/2f,_h-Common.DipToCurrent(5),_font,_g.AxisColor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
// x labels of the ticked points
for (int _i = 0;_i < _points.getSize();_i++) {
_linepoint _p = (_linepoint) _points.Get(_i);
// PX is set for every point, ticked or not; the bar and line code rely on it, so this must run
// before them.
_p.PX = _g.GI.originX+_g.GI.intervalX*(_i+0.5f);
if (_p.ShowTick) { 
_cvs.DrawLine(_p.PX,_g.GI.originY,_p.PX,_g.GI.originY+Common.DipToCurrent(4),_g.AxisColor,(float) (1));
_cvs.DrawText(_ba,_p.X,_p.PX,_g.GI.originY+Common.DipToCurrent(16),_font,_g.AxisColor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
 };
}
return "";
}

public static B4XViewWrapper  _targetview(BA _ba,PanelWrapper _target) throws Exception{
// Wraps the panel's native view so the canvas and tag can use it.
return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_target.getObject());
}

public static String  _drawlinechart(BA _ba,_graph _g,_linedata _ld,int _backcolor) throws Exception{
B4XViewWrapper _target = _targetview(_ba,_ld.Target);
// the panel keeps the chart drawn on it (points, limit lines) as its tag
_target.setTag((Object)(_ld));
// The canvas is re-initialized on the target at every draw.
_ld.Canvas.Initialize(_target);
_drawgraph(_ba,_g,_ld.Canvas,_target,_ld.Points,_backcolor);
// Only the first colour is used; with no colours the line takes the axis colour.
int _color = (_ld.LinesColors.getSize()>0) ? (int) (BA.ObjectToNumber(_ld.LinesColors.Get(0))) : _g.AxisColor;
_linepoint _last = null;
for (int _i = 0;_i < _ld.Points.getSize();_i++) {
_linepoint _p = (_linepoint) _ld.Points.Get(_i);
_p.PY = _ypos(_ba,_g,_p.Y);
if (_last != null) { 
// Each segment joins the previous point to this one, so n points give n-1 segments.
_ld.Canvas.DrawLine(_last.PX,_last.PY,_p.PX,_p.PY,_color,(float) (Common.DipToCurrent(2)));};
_last = _p;
}
// a single value still shows as a short mark
if (_ld.Points.getSize()==1) { 
// The mark is 6 dip wide; with no points only the frame is drawn.
_ld.Canvas.DrawLine(_last.PX-Common.DipToCurrent(3),_last.PY,_last.PX+Common.DipToCurrent(3),_last.PY,_color,(float) (Common.DipToCurrent(2)));};
// Repaints the panel with what was drawn.
_ld.Canvas.Invalidate();
return "";
}

public static String  _drawbarschart(BA _ba,_graph _g,_bardata _bd,int _backcolor) throws Exception{
B4XViewWrapper _target = _targetview(_ba,_bd.Target);
// the panel keeps the chart drawn on it (bars, limit lines) as its tag
_target.setTag((Object)(_bd));
_bd.Canvas.Initialize(_target);
_drawgraph(_ba,_g,_bd.Canvas,_target,_bd.Points,_backcolor);
// bars start at the zero line, or at the bottom/top of the scale when 0 is outside it
double _basevalue = Math.min(Math.max(0,_g.YStart),_g.YEnd);
float _base = _ypos(_ba,_g,_basevalue);
// The default BarsWidth of 0, or any width under 1, becomes 1 px.
float _bw = Math.min(_bd.BarsWidth,_g.GI.intervalX);
if (_bw<1) { 
_bw = 1;};
B4XCanvas.B4XRect _r = new B4XCanvas.B4XRect();
for (int _i = 0;_i < _bd.Points.getSize();_i++) {
_linepoint _p = (_linepoint) _bd.Points.Get(_i);
// Each bar starts again from the base.
float _bottom = _base;
float _top = _base;
for (int _j = 0;_j < _p.YArray.length;_j++) {
// Three values and two colours give the colours 0, 1, 0.
int _color = (_bd.BarsColors.getSize()>0) ? (int) (BA.ObjectToNumber(_bd.BarsColors.Get(_j % _bd.BarsColors.getSize()))) : _g.AxisColor;
float _y = _ypos(_ba,_g,_p.YArray[_j]);
float _left = _p.PX-_bw/2f;
float _right = _p.PX+_bw/2f;
if (_bd.Stacked) { 
// stacked: each value on top of the previous one
_y = _top-(_base-_y);
_r.Initialize(_left,Math.min(_y,_top),_right,Math.max(_y,_top));
_top = _y;
 }else {
if (_p.YArray.length>1) { 
// The slot is shared equally: with a width of 30 and 3 values, the sub-bars are 10 wide, starting
// at PX-15, PX-5 and PX+5.
_left = _p.PX-_bw/2f+_j*_bw/_p.YArray.length;
_right = _left+_bw/_p.YArray.length;
 };
// min/max keep the rectangle valid for values below the base.
_r.Initialize(_left,Math.min(_y,_bottom),_right,Math.max(_y,_bottom));
 };
_bd.Canvas.DrawRect(_r,_color,Common.True,(float) (0));
if (_j==0) { 
// The bar's PY is the first value's y; in stacked mode that is the top of its first segment.
_p.PY = _y;};
}
}
_bd.Canvas.Invalidate();
return "";
}

// a horizontal limit line across the plot of the last drawn chart, with its label
public static String  _drawlimit(BA _ba,_graph _g,B4XCanvas _cvs,List _limits,double _value,int _color,int _width,String _label,String _align) throws Exception{
// Uses the GI of the chart drawn last with this graph, so it must follow that draw.
float _y = _ypos(_ba,_g,_value);
_cvs.DrawLine(_g.GI.originX,_y,_g.GI.originX+_g.GI.gw,_y,_color,(float) (_width));
float _x = _g.GI.originX+Common.DipToCurrent(2);
// Any align other than CENTER or RIGHT puts the label 2 dip right of the axis; _align is also the
// Paint.Align name.
if (_align.equals("CENTER")) { 
_x = _g.GI.originX+_g.GI.gw/2f;}
else if (_align.equals("RIGHT")) { 
_x = _g.GI.originX+_g.GI.gw;};
_cvs.DrawText(_ba,_label,_x,_y-Common.DipToCurrent(3),B4XViewWrapper.XUI.CreateDefaultFont((float) (12)),_color,BA.getEnumFromString(Paint.Align.class,_align));
_limitline _l = new _limitline();
_l.Initialize();
_l.Value = _value;
_l.PY = _y;
_l.Color = _color;
_l.Label = _label;
// One record is added per call, so repeated calls or redraws add more entries.
_limits.Add((Object)(_l));
_cvs.Invalidate();
return "";
}

public static String  _drawlinelimit(BA _ba,_graph _g,_linedata _ld,double _value,int _color,int _width,String _label,String _align) throws Exception{
// Uses the canvas initialized by _drawlinechart, so that draw has to come first.
return _drawlimit(_ba,_g,_ld.Canvas,_ld.Limits,_value,_color,_width,_label,_align);
}

public static String  _drawbarlimit(BA _ba,_graph _g,_bardata _bd,double _value,int _color,int _width,String _label,String _align) throws Exception{
// Uses the canvas initialized by _drawbarschart, so that draw has to come first.
return _drawlimit(_ba,_g,_bd.Canvas,_bd.Limits,_value,_color,_width,_label,_align);
}
}
