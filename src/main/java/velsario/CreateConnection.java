/*
 * Opens a JDBC connection to an SQLite file and runs each semicolon-separated statement of the
 * bundled schema.sql script on it before handing it back. The second method empties one named
 * table on a connection the caller supplies.
 */
package velsario;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Opens the program's SQLite database, the file named by the system property velsario.db
 * (velsario.db in the working directory by default), and creates the tables of schema.sql that
 * it lacks.
 */
public class CreateConnection {

    public static Connection connectDB() {
        try {
            Connection conn = DriverManager.getConnection("jdbc:sqlite:" + System.getProperty("velsario.db", "velsario.db"));
            InputStream in = CreateConnection.class.getResourceAsStream("/schema.sql");
            String schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            in.close();
            Statement stm = conn.createStatement();
            // Splitting at every semicolon gives one chunk per statement, and the text after the
            // last semicolon is normally only whitespace, which the blank check skips.
            for (String sql : schema.split(";")) {
                if (!sql.isBlank()) {
                    stm.executeUpdate(sql);
                }
            }
            stm.close();
            return conn;
        } catch (Exception e) {
            // Any failure is shown to the user and logged, and the caller gets null instead of a
            // connection. A missing schema resource fails with a NullPointerException and ends up
            // here too.
            JOptionPane.showMessageDialog(null, e);
            Logger.getLogger(CreateConnection.class.getName()).log(Level.SEVERE, null, e);
            return null;
        }
    }

    public static void DeleteAll1(String tableName, Connection conn) {
        try {
            Statement stm = conn.createStatement();
            // Removes every row but keeps the table. An SQL error is only logged, so the caller is
            // not told the delete failed.
            stm.executeUpdate("delete from " + tableName);
            stm.close();
        } catch (SQLException ex) {
            Logger.getLogger(CreateConnection.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
