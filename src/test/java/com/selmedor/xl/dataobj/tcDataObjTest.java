/*
 * Tests data-object saving, the query parser and data-set sorting. The save tests build sdk rows
 * through tcTableDataObj, in an admin context pushed and popped around each test, and check the
 * table with raw count queries. The parser and sort tests run in memory and touch no database.
 */
package com.selmedor.xl.dataobj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selmedor.xl.client.events.tcBaseEvent;
import com.selmedor.xl.dataaccess.tcDataClassDefinition;
import com.selmedor.xl.dataobj.util.XLDatabase;
import com.selmedor.xl.orb.dataaccess.tcColumn;

import java.sql.Connection;
import java.sql.ResultSet;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class tcDataObjTest {

    @Before
    public void pushContext() {
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
    }

    @After
    public void popContext() {
        ContextManager.popContext();
    }

    /** A pre-insert handler that rejects the row stops the insert and leaves its reason on the data object. */
    @Test
    public void rejectingPreInsertHandlerStopsTheSave() throws Exception {
        tcTableDataObj sdk = newForm("UD_REJECTED");
        // The anonymous handler sets its name in an instance initializer, since an anonymous class
        // cannot declare a constructor; reject records the reason on the data object.
        sdk.addEventHandler(tcDataObj.PRE_INSERT, new tcBaseEvent() {
            {
                setEventName("reject every form");
            }

            protected void implementation() {
                reject("no new forms");
            }
        });

        // save returns false instead of throwing; the first rejection carries the handler's text,
        // and no sdk row exists.
        assertFalse(sdk.save());
        assertEquals("no new forms", sdk.getRejections()[0].isDescription);
        assertEquals(0, count("select count(*) from sdk where sdk_name='UD_REJECTED'"));
    }

    /** An update writes only the columns that data object changed, so two loads of a row do not undo each other. */
    @Test
    public void updateWritesOnlyTheChangedColumns() throws Exception {
        tcTableDataObj created = newForm("UD_TWICE");
        assertTrue(created.save());
        String key = created.getKeyValue();

        // Both objects load the same key before either saves, so each starts from the same values.
        tcTableDataObj first = new tcTableDataObj(XLDatabase.getInstance(), "sdk", "sdk_key");
        first.initialize(key, new byte[0]);
        tcTableDataObj second = new tcTableDataObj(XLDatabase.getInstance(), "sdk", "sdk_key");
        second.initialize(key, new byte[0]);
        first.setString("sdk_description", "from first");
        assertTrue(first.save());
        // Had second written every column, it would restore the old description and undo first's
        // change. The count below needs both changes in one row.
        second.setString("sdk_schema", "from second");
        assertTrue(second.save());

        assertEquals(1, count("select count(*) from sdk where sdk_key=" + Long.parseLong(key)
                + " and sdk_description='from first' and sdk_schema='from second'"));
        // The name loaded at initialize is unchanged, since neither update touched it.
        assertEquals("UD_TWICE", second.getCurrentString("sdk_name"));
        assertTrue(second.delete());
    }

    /** The parser splits a query at its own keywords, not at those of sub-queries or quoted text. */
    @Test
    public void queryParserSkipsSubQueriesAndQuotedKeywords() {
        // A sub-query in the select list, a quoted "from where" and a sub-query with its own order
        // by are each placed where a plain keyword split would cut wrongly.
        tcQueryParser parser = new tcQueryParser("select s.sdk_name, (select count(*) from sdc c where c.sdk_key=s.sdk_key) n "
                + "from sdk s where s.sdk_description <> 'from where' and s.sdk_key in (select sdk_key from sdc order by 1) "
                + "order by s.sdk_name");

        assertEquals("s.sdk_name, (select count(*) from sdc c where c.sdk_key=s.sdk_key) n", parser.getSelectPortion());
        assertEquals("sdk s", parser.getFromPortion());
        assertEquals("s.sdk_description <> 'from where' and s.sdk_key in (select sdk_key from sdc order by 1)",
                parser.getWherePortion());
        // A query with no group by clause gives an empty string.
        assertEquals("", parser.getGroupByPortion());
        assertEquals("s.sdk_name", parser.getOrderByPortion());
    }

    /** Sorting on a byte-array column reorders the rows but keeps each row's bytes as stored. */
    @Test
    public void sortOnAByteArrayColumnKeepsTheStoredBytes() throws Exception {
        tcColumn column = new tcColumn();
        column.isName = "b";
        // Typed as a byte array, so the sort handles the column as that type.
        column.inDataType = tcDataClassDefinition.BYTE_ARRAY;
        tcDataSet ds = new tcDataSet();
        ds.addColumn(column);
        // The first row gets 3 bytes; insertRow adds a second row, which gets the 2-byte array.
        ds.setByteArray(0, new byte[] { 3, 1, 2 });
        ds.insertRow();
        ds.setByteArray(0, new byte[] { 2, 1 });

        ds.sort(0, true);

        for (int i = 0; i < 2; i++) {
            ds.goToRow(i);
            byte[] stored = ds.getByteArray(0);
            // Matches each row by length, 3 or 2, so the check holds whichever order the sort
            // produced.
            assertArrayEquals(stored.length == 3 ? new byte[] { 3, 1, 2 } : new byte[] { 2, 1 }, stored);
        }
    }

    /**
     * Returns a new, unsaved sdk object of type 'O' with the given name; callers add handlers or
     * save it.
     */
    private static tcTableDataObj newForm(String name) {
        tcTableDataObj sdk = new tcTableDataObj(XLDatabase.getInstance(), "sdk", "sdk_key");
        sdk.initialize(null, new byte[0]);
        sdk.setString("sdk_name", name);
        sdk.setString("sdk_type", "O");
        return sdk;
    }

    /**
     * Runs the caller's literal SQL, which is why keys are parsed to long before being joined into
     * the text.
     */
    private static int count(String sql) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection(); ResultSet rs = c.createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getInt(1);
        }
    }
}
