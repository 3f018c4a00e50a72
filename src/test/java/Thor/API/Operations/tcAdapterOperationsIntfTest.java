/*
 * Compiles adapters defined by raw rows in adp and adv, and checks each result by reading adp back
 * with SQL. A well-formed adapter that starts as Recompile must end as OK, with an event handler
 * of its own name. An adapter whose variable has no data type must make compileAdapter throw
 * tcAPIException and end as Recompile, even though it started as OK. An unknown name must raise
 * tcNoAdapterException with a message.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcNoAdapterException;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;

import org.junit.Test;

public class tcAdapterOperationsIntfTest {

    private static void update(String sql) throws Exception {
        PreparedStatementUtil ps = new PreparedStatementUtil();
        ps.setStatement(XLDatabase.getInstance(), sql);
        ps.executeUpdate();
    }

    /**
     * Returns the adapter's status together with the name of its event handler. The left outer
     * join keeps the adp row even when no handler is linked. The name is concatenated into the
     * SQL, and callers pass only fixed test names.
     */
    private static tcDataSet adapter(String name) throws Exception {
        tcDataSet ds = new tcDataSet();
        ds.setQuery(XLDatabase.getInstance(), "select adp.adp_status, evt.evt_name from adp adp left outer join evt evt"
                + " on adp.evt_key = evt.evt_key where adp.adp_name = '" + name + "'");
        ds.executeQuery();
        return ds;
    }

    /**
     * A compiled adapter gets status OK and its event handler; one with a variable lacking its data
     * type stays to be recompiled; an unknown adapter is refused.
     */
    @Test
    public void adapterCompiledFromItsDefinition() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcAdapterOperationsIntf adapters = (tcAdapterOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcAdapterOperationsIntf");
            // The good adapter starts as Recompile, so an OK status afterwards can only come from
            // the compile.
            update("insert into adp (adp_key, adp_name, adp_type, adp_status) values (987101, 'adpL3GOOD', 'E', 'Recompile')");
            update("insert into adv (adv_key, adp_key, adv_name, adv_data_type) values (987101, 987101, 'login', 'String')");
            update("insert into adp (adp_key, adp_name, adp_type, adp_status) values (987102, 'adpL3BAD', 'E', 'OK')");
            // adv_data_type is omitted, and that missing type is what the compile must reject.
            update("insert into adv (adv_key, adp_key, adv_name) values (987102, 987102, 'login')");

            adapters.compileAdapter("adpL3GOOD");
            tcDataSet good = adapter("adpL3GOOD");
            assertEquals("OK", good.getString("adp_status"));
            // A successful compile links an event handler named after the adapter, which the join
            // reads back.
            assertEquals("adpL3GOOD", good.getString("evt_name"));

            try {
                adapters.compileAdapter("adpL3BAD");
                fail("an adapter with an untyped variable compiled");
            } catch (tcAPIException expected) {
            }
            // The failed compile changed the status from OK to Recompile.
            assertEquals("Recompile", adapter("adpL3BAD").getString("adp_status"));

            try {
                adapters.compileAdapter("adpL3NONE");
                fail("an unknown adapter compiled");
            } catch (tcNoAdapterException expected) {
                // The refusal must carry a message, not just the exception type.
                assertNotNull(expected.getMessage());
            }
        } finally {
            factory.close();
        }
    }
}
