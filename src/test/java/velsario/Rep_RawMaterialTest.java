/*
 * Builds the Rep_RawMaterial dialog on a new SQLite file for each test, fills tables through the
 * dialog's own connection, and presses its buttons. Its private widgets and connection are reached
 * by reflection. Clicks run on the event thread while the test thread polls for option-pane
 * dialogs, recording and closing each one so modal messages never stall a test. table() flattens
 * the resulting model into strings, so a whole report is checked in one assertion and the comments
 * beside the expectations trace how each number arises.
 */
package velsario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.toedter.calendar.JDateChooser;

/**
 * Drives the report dialog as main builds it, on a new SQLite file per test, and reads back the
 * table it shows.
 */
public class Rep_RawMaterialTest {

    /**
     * The rule gives each test its own directory and deletes it afterwards, so no database file
     * carries over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Rep_RawMaterial report;
    /**
     * This is the dialog's own connection, not a second one, so rows inserted through it are
     * exactly what the dialog's queries read.
     */
    private Connection db;

    @Before
    public void openReport() throws Exception {
        // The property is set before the dialog is built so that the database it opens while being
        // built is this test's new file.
        System.setProperty("velsario.db", folder.newFile("shop.db").getPath());
        // invokeAndWait builds the dialog on the event thread and blocks until report is assigned,
        // which the next line needs.
        SwingUtilities.invokeAndWait(() -> report = new Rep_RawMaterial(new JFrame(), true));
        db = (Connection) field("conn");
    }

    @After
    public void closeReport() throws Exception {
        SwingUtilities.invokeAndWait(() -> report.dispose());
        db.close();
    }

    /**
     * Every widget and the connection are private fields looked up by their declared names.
     * Renaming one of them in the dialog breaks these tests at run time, not at compile time.
     */
    private Object field(String name) throws Exception {
        Field f = Rep_RawMaterial.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(report);
    }

    /**
     * Runs the statements in the given order. The first one that fails throws, and the statements
     * after it are not run.
     */
    private void sql(String... statements) throws Exception {
        Statement stm = db.createStatement();
        for (String s : statements) {
            stm.executeUpdate(s);
        }
        stm.close();
    }

    private void setText(String textField, String text) throws Exception {
        JTextField f = (JTextField) field(textField);
        SwingUtilities.invokeAndWait(() -> f.setText(text));
    }

    private void choose(String comboBox, String item) throws Exception {
        JComboBox<?> box = (JComboBox<?>) field(comboBox);
        SwingUtilities.invokeAndWait(() -> box.setSelectedItem(item));
    }

    private void pickDate(String dateChooser, String date) throws Exception {
        JDateChooser chooser = (JDateChooser) field(dateChooser);
        // The string is parsed at midnight in the default time zone, which is the form the chooser
        // holds for a picked day.
        java.util.Date d = new SimpleDateFormat("yyyy-MM-dd").parse(date);
        SwingUtilities.invokeAndWait(() -> chooser.setDate(d));
    }

    /** Clicks the button and returns the messages it shows, closing each message dialog. */
    private List<String> click(String button) throws Exception {
        AbstractButton b = (AbstractButton) field(button);
        CountDownLatch done = new CountDownLatch(1);
        // invokeLater is used because a handler that shows a modal message does not return until
        // that message is closed. invokeAndWait would block the test thread that has to close it.
        SwingUtilities.invokeLater(() -> {
            try {
                b.doClick();
            } finally {
                // Counting down in finally ends the polling loop even when the click throws.
                done.countDown();
            }
        });
        List<String> messages = new ArrayList<>();
        Set<Window> seen = new HashSet<>();
        // Polls every 50 ms until the handler returns. A handler that shows several messages one
        // after another has each one found, recorded and closed in turn.
        while (!done.await(50, TimeUnit.MILLISECONDS)) {
            for (Window w : Window.getWindows()) {
                // seen.add is true only the first time a window is met, so a dialog still showing
                // while its dispose is queued is not recorded twice. The component check skips
                // dialogs that hold no option pane.
                if (w instanceof JDialog && w.isShowing() && seen.add(w)
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    messages.add(String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage()));
                    // Disposing the dialog on the event thread closes it, which lets the handler's
                    // message call return and the handler carry on.
                    SwingUtilities.invokeLater(w::dispose);
                }
            }
        }
        // An empty list means the click showed no message at all.
        return messages;
    }

    private TableModel model() throws Exception {
        return ((JTable) field("jTable1")).getModel();
    }

    /** The column names, then one line a row, the cells joined by '|'. */
    private List<String> table() throws Exception {
        TableModel m = model();
        List<String> lines = new ArrayList<>();
        StringBuilder header = new StringBuilder();
        for (int j = 0; j < m.getColumnCount(); j++) {
            header.append(j > 0 ? "|" : "").append(m.getColumnName(j));
        }
        lines.add(header.toString());
        for (int i = 0; i < m.getRowCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int j = 0; j < m.getColumnCount(); j++) {
                // Cells are appended through string conversion, so a double prints in Java form,
                // for example 4 stored as Sugar's cost appears as 4.0.
                row.append(j > 0 ? "|" : "").append(m.getValueAt(i, j));
            }
            lines.add(row.toString());
        }
        return lines;
    }

    private void materials() throws Exception {
        // Sets up Flour (current 100, opening 100, reorder 20) and Sugar (current 10, opening 50,
        // reorder 15). Cake is the one finished good (cost 30, current 12, opening 10, reorder
        // 12). The Cake recipe takes 25 Flour and 10 Sugar per batch of 200.
        sql("insert into RawMaterials values ('Flour','FL',2.5,100,100,20)",
                "insert into RawMaterials values ('Sugar','SG',4,10,50,15)",
                "insert into FinishedGoods values ('Cake','CK',30,12,10,12)",
                "insert into Recipe (recipeeName, item1, ratio1, item2, ratio2, batch) values ('Cake','Flour',25,'Sugar',10,200)");
    }

    /** Flour's movements around the range 2026-02-01 .. 2026-02-28, both ends included. */
    private void flourMovements() throws Exception {
        materials();
        // The rows fall before the range, on each of its ends and after it. The Sugar row must not
        // count toward Flour.
        sql("insert into transactionsIN values ('2026-01-05','Flour',50,2.5,'Mill Co','Bag',2,'first lot')",
                "insert into transactionsIN values ('2026-02-01','Flour',10,2.5,'Mill Co','Bag',1,'lot')",
                "insert into transactionsIN values ('2026-03-01','Flour',7,2.5,'Mill Co','Bag',1,'late')",
                "insert into transactionsIN values ('2026-02-02','Sugar',9,4,'Mill Co','Bag',1,'')",
                "insert into transactionsOut values ('2026-01-20','Flour',20,3,'Baker','Bag',1,'')",
                "insert into transactionsOut values ('2026-02-28','Flour',5,3,'Baker','Bag',1,'')",
                "insert into ShortAndExcess values ('2026-01-25','Flour',1,'Short')",
                "insert into ShortAndExcess values ('2026-01-26','Flour',2,'Excess')",
                "insert into ShortAndExcess values ('2026-02-10','Flour',3,'Short')",
                "insert into ShortAndExcess values ('2026-02-11','Flour',4,'Excess')",
                "insert into Production values ('2026-01-28','Cake',40,300)",
                "insert into Production values ('2026-02-28','Cake',40,310)");
    }

    private void movementReport(String radio, String item, String from, String to) throws Exception {
        click(radio);
        choose("ComboItemName", item);
        setText("txtFromDate", from);
        setText("txtToDate", to);
        // No message means the dialog accepted the item and both dates.
        assertEquals(List.of(), click("btnGo"));
    }

    @Test
    public void startOpensFullScreenOnANewFileWithEveryTable() throws Exception {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        assertEquals(new Rectangle(0, 0, screen.width, screen.height), report.getBounds());
        assertTrue(report.isModal());
        ResultSet rs = db.createStatement().executeQuery("select count(*) from sqlite_master where type = 'table'");
        // A new file must already hold 13 tables right after the dialog is built.
        assertEquals(13, rs.getInt(1));
    }

    @Test
    public void rawMaterialsList() throws Exception {
        materials();
        click("btnRawMaterial");
        assertEquals(List.of("Name|Alias|Cost|Current Stock|Opening Stock|Reorder",
                "Flour|FL|2.5|100.0|100.0|20.0", "Sugar|SG|4.0|10.0|50.0|15.0"), table());
    }

    @Test
    public void finishedGoodsList() throws Exception {
        materials();
        click("btnFinishedGoods");
        assertEquals(List.of("Name|Alias|Cost|Current Stock|Opening Stock|Reorder", "Cake|CK|30.0|12.0|10.0|12.0"), table());
    }

    @Test
    public void suppliersList() throws Exception {
        sql("insert into Suppliers values ('Mill Co','Mill Lane','555-0202')");
        click("btnSuppliers");
        assertEquals(List.of("name|address|phone", "Mill Co|Mill Lane|555-0202"), table());
    }

    @Test
    public void customersList() throws Exception {
        sql("insert into Customers values ('Baker','High St',null)");
        click("btnCustomers");
        // The empty last cell is the NULL phone shown as an empty value.
        assertEquals(List.of("name|address|phone", "Baker|High St|"), table());
    }

    @Test
    public void reorderListHoldsItemsAtOrBelowTheirLevel() throws Exception {
        materials();
        click("jButton3");
        // Cake is listed at 12 against a level of 12, so an item exactly at its level counts.
        // Flour at 100 against 20 stays off the list.
        assertEquals(List.of("itemName|category|reorder|Available",
                "Cake|FinishedGoods|12.0|12.0", "Sugar|rawmaterial|15.0|10.0"), table());
    }

    @Test
    public void shortAndExcessList() throws Exception {
        sql("insert into ShortAndExcess values ('2026-01-25','Flour',1,'Short')");
        click("jButton2");
        assertEquals(List.of("date|itemName|quantity|typeofdifference", "2026-01-25|Flour|1.0|Short"), table());
    }

    @Test
    public void packagingList() throws Exception {
        sql("insert into Packing values ('Bag',25)");
        click("jButton4");
        assertEquals(List.of("packingType|capacity", "Bag|25.0"), table());
    }

    @Test
    public void dayReportShowsThatDaysRows() throws Exception {
        flourMovements();
        pickDate("dayReportDateChooser", "2026-02-01");
        click("butTranscationIN");
        assertEquals(List.of("Date|Item|Quantity|Price|Party|Packaging_Type|Packaging_Quantity|narration",
                "2026-02-01|Flour|10.0|2.5|Mill Co|Bag|1.0|lot"), table());
        // The first click shows that the picked date reaches the query. Setting the text field
        // directly then changes the date that the next two clicks use.
        setText("txtDayReport", "2026-02-28");
        click("butTranscationOut");
        assertEquals(List.of("Date|Item|Quantity|Price|Party|Packaging_Type|Packaging_Quantity|narration",
                "2026-02-28|Flour|5.0|3.0|Baker|Bag|1.0|"), table());
        click("butProduction");
        assertEquals(List.of("Date|Item|Quantity|round(cost,2)", "2026-02-28|Cake|40.0|310.0"), table());
    }

    @Test
    public void recipeDetailsGiveEachItemsShareOfTheBatch() throws Exception {
        materials();
        click("btnRecipe");
        choose("ComboRecipeName", "Cake");
        click("go_btn");
        // Each share is quantity over batch times 100: Sugar 10 / 200 = 5.0 and Flour 25 / 200 =
        // 12.5. The last row repeats the batch size against 100.
        assertEquals(List.of("item|quantity|percentage", "Sugar|10.0|5.0", "Flour|25.0|12.5", "  BatchSize : |200.0|100"), table());
        assertFalse(((JComboBox<?>) field("ComboRecipeName")).isVisible());
    }

    @Test
    public void rawMaterialReportCountsBeforeTheRangeThenWithinItBothEndsIncluded() throws Exception {
        flourMovements();
        movementReport("radioRawMaterials", "Flour", "2026-02-01", "2026-02-28");
        // opening: 100 + 50 - 20 + 2 - 1 - 25 used; closing: 106 + 10 - 5 - 3 + 4 - 25 used
        assertEquals(List.of("TransactionType|Date|Item|Quantity|Price|Party|PackagingType|PackagingQuantity|Narration",
                " opening stock: 106.0||||||||",
                "Excess|2026-02-11|Flour|4.0|||||",
                "Short|2026-02-10|Flour|3.0|||||",
                "Transaction-IN|2026-02-01|Flour|10.0|2.5|Mill Co|Bag|1.0|lot",
                "Transaction-OUT|2026-02-28|Flour|5.0|3.0|Baker|Bag|1.0|",
                "Usage Details ||||||||",
                "Used -|2026-02-28|Cake|25.0|||||",
                "Used in prod.: 25.0||||||||",
                "closing stock: 87.0||||||||"), table());
        // a fractional quantity counts in full
        sql("insert into transactionsIN values ('2026-01-06','Flour',0.5,2.5,'Mill Co','Bag',1,'')");
        // Go runs again with the inputs still set, and the report is rebuilt from the changed
        // table.
        click("btnGo");
        List<String> rows = table();
        // Only the opening and closing rows are compared, because the 0.5 dated before the range
        // moves both and nothing else.
        assertEquals(List.of(" opening stock: 106.5||||||||", "closing stock: 87.5||||||||"), List.of(rows.get(1), rows.get(rows.size() - 1)));
        // with no incoming rows at all, the summary rows stay: 100 - 20 + 2 - 1 - 25, then - 5 - 3 + 4 - 25
        sql("delete from transactionsIN");
        click("btnGo");
        rows = table();
        assertEquals(List.of("Usage Details ||||||||", "Used -|2026-02-28|Cake|25.0|||||", "Used in prod.: 25.0||||||||", "closing stock: 27.0||||||||"),
                rows.subList(rows.size() - 4, rows.size()));
    }

    @Test
    public void finishedGoodsReportAddsProductionAndSubtractsUseInOtherRecipes() throws Exception {
        materials();
        // Gift Box uses 2 Cake per batch, so each Gift Box run counts as Cake used. The January
        // run lands in the opening stock and the February run in the usage details.
        sql("insert into Recipe (recipeeName, item1, ratio1, batch) values ('Gift Box','Cake',2,10)",
                "insert into Production values ('2026-01-28','Cake',40,300)",
                "insert into Production values ('2026-02-28','Cake',40,310)",
                "insert into Production values ('2026-01-30','Gift Box',5,80)",
                "insert into Production values ('2026-02-15','Gift Box',5,80)",
                "insert into transactionsIN values ('2026-02-05','Cake',1,30,'Baker','Box',1,'returned')",
                "insert into transactionsOut values ('2026-02-20','Cake',30,35,'Baker','Box',3,'')",
                "insert into ShortAndExcess values ('2026-02-21','Cake',2,'Short')");
        movementReport("radioFinishedGoods", "Cake", "2026-02-01", "2026-02-28");
        // opening: 10 + 40 made - 2 used; closing: 48 + 40 - 2 - 30 + 1 - 2
        assertEquals(List.of("TransactionType|Date|Item|Quantity|Price",
                " opening stock: 48.0||||",
                "In|2026-02-05|Cake|1.0|30.0",
                "OUT|2026-02-20|Cake|30.0|35.0",
                "Production|2026-02-28|Cake|40.0|310.0",
                "Short|2026-02-21|Cake|2.0|",
                "Usage Details ||||",
                "Used -|2026-02-15|Gift Box|2.0|",
                "Used in production: 2.0||||",
                "closing stock: 55.0||||"), table());
    }

    @Test
    public void aProductionRunsCustomRecipeTakesThePlaceOfTheStandardOne() throws Exception {
        flourMovements();
        // A custom recipe named with the run's date after @ replaces the standard Cake recipe for
        // that day's run. On 2026-02-14 the run uses 30 Flour. The 2026-02-20 recipe has no Flour
        // and so adds no Flour row. The 2026-02-28 run falls back to 25, so the closing stock
        // falls from 87 to 87 - 30 = 57.
        sql("insert into Production values ('2026-02-14','Cake',40,300)",
                "insert into CustomRecipee (recipeeName, item1, ratio1, item2, ratio2) values ('Cake@2026-02-14 (less sugar)','Flour',30,'Sugar',5)",
                "insert into Production values ('2026-02-20','Cake',40,300)",
                "insert into CustomRecipee (recipeeName, item1, ratio1) values ('Cake@2026-02-20 (no flour)','Sugar',12)");
        movementReport("radioRawMaterials", "Flour", "2026-02-01", "2026-02-28");
        List<String> rows = table();
        assertEquals(List.of("Used -|2026-02-14|Cake|30.0|||||", "Used -|2026-02-28|Cake|25.0|||||",
                "Used in prod.: 55.0||||||||", "closing stock: 57.0||||||||"), rows.subList(7, 11));
    }

    @Test
    public void stockListOnADatePricesEachItemAndTotalsTheAmounts() throws Exception {
        flourMovements();
        pickDate("RMDateChooser", "2026-02-15");
        // jButton7 lists raw materials and jButton9 finished goods. Amount is price times
        // quantity, for example Flour 2.5 × 117 = 292.5. Quantities start from the Opening Stock
        // column, 50 for Sugar, not its current 10. The Total row sums the amounts and shows 0.0
        // for price and quantity.
        click("jButton7");
        // Flour: 106 + 10 - 3 + 4; Sugar: 50 + 9 - 10 used
        assertEquals(List.of("item|price|quantity|amount", "Flour|2.5|117.0|292.5", "Sugar|4.0|49.0|196.0", "Total|0.0|0.0|488.5"), table());
        click("jButton9");
        // Cake: 10 + 40 made before the date
        assertEquals(List.of("item|price|quantity|amount", "Cake|30.0|50.0|1500.0", "Total|0.0|0.0|1500.0"), table());
        // production on the date itself counts, as the day's other movements do
        pickDate("RMDateChooser", "2026-02-28");
        click("jButton7");
        // Flour 117 - 5 - 25 used = 87, and Sugar 49 - 10 used = 39, so all movements dated
        // 2026-02-28 are counted.
        assertEquals(List.of("item|price|quantity|amount", "Flour|2.5|87.0|217.5", "Sugar|4.0|39.0|156.0", "Total|0.0|0.0|373.5"), table());
    }

    @Test
    public void listsAndReportsTakeAnyNumberOfItemsAndProductionRuns() throws Exception {
        materials();
        // Adds items 3 to 500, which is 498 items each worth 1 × 1. The list holds a header, 500
        // items and the Total row, 502 rows in all. The total is 2.5 × 100 + 4 × 50 + 498 = 948.
        sql("with recursive n(i) as (select 3 union all select i + 1 from n where i < 500) insert into RawMaterials select 'Item ' || i, '', 1, 1, 1, 0 from n");
        pickDate("RMDateChooser", "2026-02-15");
        click("jButton7");
        List<String> rows = table();
        assertEquals(List.of(502, "Total|0.0|0.0|948.0"), List.of(rows.size(), rows.get(501)));
        // 800 Roll runs before the range, each taking 0.1 Flour, so the opening stock is 100 - 800
        // × 0.1 = 20.
        sql("insert into Recipe (recipeeName, item1, ratio1, batch) values ('Roll','Flour',0.1,10)",
                "with recursive n(i) as (select 1 union all select i + 1 from n where i < 800) insert into Production select '2026-01-10', 'Roll', 1, 1 from n");
        movementReport("radioRawMaterials", "Flour", "2026-02-01", "2026-02-28");
        assertEquals(" opening stock: 20.0||||||||", table().get(1));
    }

    @Test
    public void exportWritesTheTableToTempReport() throws Exception {
        materials();
        click("btnRawMaterial");
        click("jButton5");
        // The export puts every cell in quotes, ends each line with a trailing comma, and writes
        // the file as tempReport.csv in the working directory.
        assertEquals(List.of("\"Name\",\"Alias\",\"Cost\",\"Current Stock\",\"Opening Stock\",\"Reorder\",",
                "\"Flour\",\"FL\",\"2.5\",\"100.0\",\"100.0\",\"20.0\",", "\"Sugar\",\"SG\",\"4.0\",\"10.0\",\"50.0\",\"15.0\","),
                Files.readAllLines(Paths.get("tempReport.csv")));
        // a comma or a quote in a value stays inside its cell
        sql("insert into Customers values ('Baker','High St, 1','\"shop\" 555')");
        click("btnCustomers");
        click("jButton5");
        // A quote inside a value is written twice inside the quoted cell, and the comma in the
        // address stays inside its quotes.
        assertEquals(List.of("\"name\",\"address\",\"phone\",", "\"Baker\",\"High St, 1\",\"\"\"shop\"\" 555\","), Files.readAllLines(Paths.get("tempReport.csv")));
    }

    @Test
    public void homeHidesTheReport() throws Exception {
        // Showing a modal dialog blocks its caller until it is hidden, so it is shown with
        // invokeLater and the test waits until it is on screen.
        SwingUtilities.invokeLater(() -> report.setVisible(true));
        while (!report.isShowing()) {
            Thread.sleep(50);
        }
        click("jButton6");
        assertFalse(report.isVisible());
    }

    @Test
    public void writeAsCSVQuotesEveryCell() throws Exception {
        sql("insert into Customers values ('Baker','High St, 1',null)");
        click("btnCustomers");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        report.writeAsCSV(model(), out);
        // Called directly, writeAsCSV writes only the rows, with no header line and no trailing
        // comma, each line ending in the platform separator. The NULL phone becomes an empty
        // quoted cell.
        assertEquals("\"Baker\",\"High St, 1\",\"\"" + System.lineSeparator(), out.toString());
    }

    @Test
    public void reportsSayWhatIsMissing() throws Exception {
        materials();
        // Before a report type and item are chosen, Go asks only for an item.
        assertEquals(List.of("Please Select an item"), click("btnGo"));
        click("radioRawMaterials");
        choose("ComboItemName", "Flour");
        setText("txtFromDate", "2026-02-01");
        assertEquals(List.of("Please choose the date"), click("btnGo"));
        setText("txtToDate", "2026-01-31");
        assertEquals(List.of("End date is less than Start date"), click("btnGo"));
        assertEquals(List.of("Please choose the date"), click("butTranscationIN"));
        assertEquals(List.of("Please select a date"), click("jButton9"));
        setText("txtDayReport", "2026-02-01");
        assertEquals(List.of("Sorry , No Records found"), click("butTranscationOut"));
        // A day without rows still leaves the column headers in the table.
        assertEquals(List.of("Date|Item|Quantity|Price|Party|Packaging_Type|Packaging_Quantity|narration"), table());
    }
}
