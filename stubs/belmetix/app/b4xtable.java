// Stand-in for the B4XTable library's class "B4XTable" (compiled by B4A into the app package; designer
// custom view). The rows live in the SQLite table "data" of `_sql1`, one column
// c0, c1, ... per table column (_b4xtablecolumn.SQLID), rowid = RowId. It shows the rows of the
// current page as labels under a header row and raises <event>_CellClicked(columnId, rowId) when a
// cell is tapped.
package belmetix.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import java.util.Arrays;

public class b4xtable extends B4AClass.ImplB4AClass {
    public static class _b4xtablecolumn {
        public String Id = "";
        public String Title = "";
        public String SQLID = "";
        /** Cell panels, each holding one label: [0] the header cell, then one per row of the page. */
        public List CellsLayouts;
    }

    public int _column_type_text = 1;
    public int _column_type_numbers = 2;
    public List _columns;
    public SQL _sql1;
    public B4XViewWrapper _pnlheader;
    public B4XViewWrapper _headerborderview;
    public B4XViewWrapper _lblnumber;
    /** Index (0-based) of the first row shown. */
    public int _firstrow;
    /** Background colour of the selected row. */
    public int _linecolor;
    /** Number of rows in "data", as last counted. */
    public int _mcurrentcount;
    private String eventName;
    private ViewGroup base;
    private int rowsPerPage, selected;
    private long[] visibleIds = new long[0];

    public String _initialize(BA ba, Object callback, String eventname) {
        this.ba = ba;
        eventName = eventname;
        _columns = new List();
        _columns.Initialize();
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) throws Exception {
        this.base = (ViewGroup) base;
        B4XViewWrapper b = b4xpagesmanager.wrap(base);
        int w = b.getWidth(), h = b.getHeight(), rh = Common.DipToCurrent(30);
        rowsPerPage = Math.max(1, (h - 2 * rh) / rh);
        visibleIds = new long[rowsPerPage];
        _headerborderview = B4XViewWrapper.XUI.CreatePanel(ba, "");
        b4xpagesmanager.place(this.base, (View) _headerborderview.getObject(), 0, 0, w, rh);
        _pnlheader = B4XViewWrapper.XUI.CreatePanel(ba, "");
        b4xpagesmanager.place(this.base, (View) _pnlheader.getObject(), 0, 0, w, rh);
        TextView number = new TextView(ba.context);
        b4xpagesmanager.place(this.base, number, 0, h - rh, w, rh);
        _lblnumber = b4xpagesmanager.wrap(number);
        _sql1 = new SQL();
        _sql1.Initialize("", ":memory:", true);
        return "";
    }

    /** Adds a column (Id = Title = title, SQLID = c<index>); table "data" is made anew, empty. */
    public _b4xtablecolumn _addcolumn(String title, int columnType) throws Exception {
        _b4xtablecolumn c = new _b4xtablecolumn();
        c.Id = title;
        c.Title = title;
        c.SQLID = "c" + _columns.getSize();
        c.CellsLayouts = new List();
        c.CellsLayouts.Initialize();
        int rh = Common.DipToCurrent(30);
        for (int k = 0; k <= rowsPerPage; k++) {
            B4XViewWrapper cell = B4XViewWrapper.XUI.CreatePanel(ba, "");
            b4xpagesmanager.place(k == 0 ? (ViewGroup) _pnlheader.getObject() : base, (View) cell.getObject(), 0, k * rh, 1, rh);
            TextView label = new TextView(ba.context);
            label.setText(k == 0 ? title : "");
            final int row = k - 1;
            // Header labels take no taps in this stub; the real B4XTable sorts by a column when
            // its header is tapped.
            if (k > 0)
                label.setOnClickListener(v -> cellClicked(v, c, row));
            b4xpagesmanager.place((ViewGroup) cell.getObject(), label, 0, 0, 1, rh);
            c.CellsLayouts.Add(cell.getObject());
        }
        _columns.Add(c);
        int cw = b4xpagesmanager.wrap(base).getWidth() / _columns.getSize();
        for (int j = 0; j < _columns.getSize(); j++) {
            List cells = ((_b4xtablecolumn) _columns.Get(j)).CellsLayouts;
            for (int k = 0; k <= rowsPerPage; k++) {
                B4XViewWrapper cell = b4xpagesmanager.wrap(cells.Get(k));
                cell.SetLayoutAnimated(0, j * cw, k * rh, cw, rh);
                cell.GetView(0).SetLayoutAnimated(0, 0, 0, cw, rh);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < _columns.getSize(); j++)
            sb.append(j == 0 ? "" : ", ").append("c").append(j);
        _sql1.ExecNonQuery("DROP TABLE IF EXISTS data");
        // Every column is created here with no SQL type, and columnType is ignored; the real
        // B4XTable gives each column a type that follows its column type.
        _sql1.ExecNonQuery("CREATE TABLE data (" + sb + ")");
        return c;
    }

    private void cellClicked(View v, _b4xtablecolumn c, int row) {
        if (visibleIds[row] == 0)
            return;
        ba.raiseEvent(v, eventName + "_CellClicked", c.Id, visibleIds[row]);
    }

    public _b4xtablecolumn _getcolumn(String id) {
        for (int j = 0; j < _columns.getSize(); j++)
            if (((_b4xtablecolumn) _columns.Get(j)).Id.equals(id))
                return (_b4xtablecolumn) _columns.Get(j);
        return null;
    }

    /** The row's values by column Id (an empty Map when there is no such row). */
    public Map _getrow(long rowId) throws Exception {
        Map m = new Map();
        m.Initialize();
        SQL.ResultSetWrapper rs = query("SELECT * FROM data WHERE rowid = " + rowId);
        if (rs.NextRow())
            for (int j = 0; j < _columns.getSize(); j++) {
                _b4xtablecolumn c = (_b4xtablecolumn) _columns.Get(j);
                m.Put(c.Id, rs.GetString(c.SQLID));
            }
        rs.Close();
        return m;
    }

    /** Replaces all rows: each item is an array with one value per column. Shows the first page. */
    public String _setdata(List rows) throws Exception {
        _sql1.ExecNonQuery("DELETE FROM data");
        StringBuilder q = new StringBuilder("INSERT INTO data VALUES (");
        for (int j = 0; j < _columns.getSize(); j++)
            q.append(j == 0 ? "?" : ", ?");
        q.append(")");
        for (int i = 0; i < rows.getSize(); i++) {
            Object[] row = (Object[]) rows.Get(i);
            List values = new List();
            values.Initialize();
            for (int j = 0; j < _columns.getSize(); j++)
                values.Add(j < row.length ? row[j] : null);
            _sql1.ExecNonQuery2(q.toString(), values);
        }
        _firstrow = 0;
        return _refresh();
    }

    /** Marks the row at that position (1 = first row) as selected. */
    public String SetSelected(int row) throws Exception {
        selected = row;
        return _refresh();
    }

    /** Counts the rows and shows the rows of the current page. */
    public String _refresh() throws Exception {
        _cleardataview();
        if (_firstrow >= _mcurrentcount)
            _firstrow = Math.max(0, _mcurrentcount - 1) / rowsPerPage * rowsPerPage;
        Arrays.fill(visibleIds, 0);
        for (int j = 0; j < _columns.getSize(); j++)
            for (int k = 1; k <= rowsPerPage; k++)
                cellLabel(j, k).setText("");
        // This stub pages over every row; the real B4XTable has a search field and lists only the
        // rows that match it.
        SQL.ResultSetWrapper rs = query("SELECT rowid AS rowid_, * FROM data LIMIT " + rowsPerPage + " OFFSET " + _firstrow);
        for (int k = 1; rs.NextRow(); k++) {
            visibleIds[k - 1] = Long.parseLong(rs.GetString("rowid_"));
            for (int j = 0; j < _columns.getSize(); j++) {
                String value = rs.GetString(((_b4xtablecolumn) _columns.Get(j)).SQLID);
                cellLabel(j, k).setText(value == null ? "" : value);
            }
        }
        rs.Close();
        for (int j = 0; j < _columns.getSize(); j++)
            for (int k = 1; k <= rowsPerPage; k++)
                cellLabel(j, k).setBackgroundColor(_firstrow + k == selected ? _linecolor : 0);
        return _updatetablecounters();
    }

    public int _getsize() throws Exception {
        return Integer.parseInt(_sql1.ExecQuerySingleResult("SELECT count(*) FROM data"));
    }

    /** Re-counts the rows after rows were changed by SQL. */
    public String _cleardataview() throws Exception {
        _mcurrentcount = _getsize();
        return "";
    }

    /** Shows "first - last of count" in _lblnumber. */
    public String _updatetablecounters() {
        int last = Math.min(_firstrow + rowsPerPage, _mcurrentcount);
        _lblnumber.setText(BA.ObjectToCharSequence(_mcurrentcount == 0 ? "" : (_firstrow + 1) + " - " + last + " / " + _mcurrentcount));
        return "";
    }

    /** The first row index. */
    public int _getfirstrowindex() { return _firstrow; }

    /** The current page (1 = first), get and set. */
    public int _getcurrentpage() { return _firstrow / rowsPerPage + 1; }
    public String _setcurrentpage(int page) throws Exception {
        _firstrow = Math.max(0, (page - 1) * rowsPerPage);
        return _refresh();
    }

    private TextView cellLabel(int column, int row) {
        return (TextView) ((ViewGroup) ((_b4xtablecolumn) _columns.Get(column)).CellsLayouts.Get(row)).getChildAt(0);
    }

    private SQL.ResultSetWrapper query(String q) {
        return AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql1.ExecQuery(q));
    }
}
