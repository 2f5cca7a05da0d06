package velsario;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Turns a query's result into the table model that the reports show.
 */
public class C {

    /**
     * One column per column label of the result, one row per record. A NULL becomes an empty cell.
     */
    public static TableModel getModel(ResultSet rs) throws SQLException {
        ResultSetMetaData meta = rs.getMetaData();
        int columnCount = meta.getColumnCount();
        Vector<String> columns = new Vector<>();
        for (int i = 1; i <= columnCount; i++) {
            // The label rather than the name, so an alias or an expression like round(cost,2)
            // heads the column.
            columns.add(meta.getColumnLabel(i));
        }
        Vector<Vector<Object>> rows = new Vector<>();
        while (rs.next()) {
            Vector<Object> row = new Vector<>();
            for (int i = 1; i <= columnCount; i++) {
                Object value = rs.getObject(i);
                // A NULL is stored as "" so the cell shows empty and the CSV export writes ""
                // rather than the text null.
                row.add(value == null ? "" : value);
            }
            rows.add(row);
        }
        return new DefaultTableModel(rows, columns);
    }
}
