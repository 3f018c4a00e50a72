/*
 * Tests one data collection session through its life: started for chosen entity types, run,
 * checked against row counts read straight from the tables, and finalized. A small count helper
 * reads the first column of a single-row query, so that expected and collected totals can be
 * compared.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class DataCollectionOperationsIntfTest {

    private static int count(String sql) throws Exception {
        PreparedStatementUtil ps = new PreparedStatementUtil();
        ps.setStatement(XLDatabase.getInstance(), sql);
        ps.execute();
        // Reads column 0 of the current row, so the query must return its count as the first
        // column.
        return ps.getDataSet().getInt(0);
    }

    /**
     * A session started for users only is the current one, collects a row for each user not
     * deleted, and is current no more once finalized; an unknown session is refused.
     */
    @Test
    public void sessionStartedCollectedAndFinalized() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            DataCollectionOperationsIntf collection = (DataCollectionOperationsIntf) factory
                    .getUtility("Thor.API.Operations.DataCollectionOperationsIntf");
            // Only types mapped to true should be collected; Role maps to false, so no type other
            // than User may appear among the collected rows.
            Map<String, Boolean> types = new HashMap<String, Boolean>();
            types.put("User", Boolean.TRUE);
            types.put("Role", Boolean.FALSE);
            collection.startDataCollection("L6-Collection", types);
            assertEquals("L6-Collection", collection.getCurrentDataCollectionSession());

            collection.performDataCollectionForSession("L6-Collection");
            assertEquals("Completed", collection.getDataCollectionStatus("L6-Collection"));
            // The expected total counts users whose status is null or anything but Deleted,
            // matching the rows collected for the session.
            int users = count("select count(*) from usr where usr_status is null or usr_status <> 'Deleted'");
            assertEquals(users, count("select count(*) from dci dci, dcs dcs where dci.dcs_key = dcs.dcs_key"
                    + " and dcs.dcs_name = 'L6-Collection' and dci.dci_type = 'User'"));
            assertEquals(0, count("select count(*) from dci dci, dcs dcs where dci.dcs_key = dcs.dcs_key"
                    + " and dcs.dcs_name = 'L6-Collection' and dci.dci_type <> 'User'"));

            // Once finalized, the session is no longer current, so the getter returns null.
            collection.finalizeDataCollectionSession("L6-Collection");
            assertNull(collection.getCurrentDataCollectionSession());
            try {
                collection.getDataCollectionStatus("L6-NoSuchCollection");
                fail("the status of an unknown session was read");
            } catch (tcAPIException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
