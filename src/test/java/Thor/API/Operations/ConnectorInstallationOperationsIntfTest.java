/*
 * Tests the connector installation operations in two cases. In the first, an installation history
 * row is written, updated and searched by connector name. In the second, an IT resource parameter
 * value is soft-deleted by names and its flag is then read straight from the table. Each case
 * closes its factory in finally; the second seeds its rows before getting the factory.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ConnectorInstallationOperationsIntfTest {

    /** An installation is recorded, its status updated and found; an unknown one is refused. */
    @Test
    public void installationHistoryRecordedUpdatedAndFound() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            ConnectorInstallationOperationsIntf installs = (ConnectorInstallationOperationsIntf) factory
                    .getUtility("Thor.API.Operations.ConnectorInstallationOperationsIntf");
            // Keys are column names of the history table; the create returns the key that the
            // status update then targets.
            Map<String, String> install = new HashMap<String, String>();
            install.put("cih_connector_name", "L2 Directory Connector");
            install.put("cih_connector_version", "1.0");
            install.put("cih_operation", "Install");
            long key = installs.createConnectorInstallationHistory(install);
            Map<String, String> status = new HashMap<String, String>();
            status.put("cih_status", "Completed");
            installs.updateConnectorInstallationHistory(key, status);

            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("cih_connector_name", "L2 Directory Connector");
            // The search by connector name must find exactly one row, so a leftover row with this
            // name in the store would break the count.
            tcResultSet found = installs.getConnectorInstallationHistory(criteria);
            assertEquals(1, found.getRowCount());
            assertEquals("Completed", found.getStringValue("cih_status"));
            try {
                // An unknown key is refused with the general API exception rather than ignored.
                installs.updateConnectorInstallationHistory(922899L, status);
                fail("an unknown installation was updated");
            } catch (tcAPIException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /**
     * A parameter value of an IT resource is soft-deleted by the IT resource's and the
     * parameter's names; once deleted it is not found again.
     */
    @Test
    public void itResourceParameterSoftDeleted() throws Exception {
        // Seeds an IT resource type with a Legacy Port parameter definition, an IT resource of
        // that type and a value of that parameter, all under key 922740, so the delete can reach
        // the value through the two names.
        tcFormInstanceOperationsIntfTest.sql("insert into svd (svd_key, svd_svr_type) values (922740, 'L2 Install Type')",
                "insert into spd (spd_key, svd_key, spd_field_name) values (922740, 922740, 'Legacy Port')",
                "insert into svr (svr_key, svd_key, svr_name) values (922740, 922740, 'L2 Install Target')",
                "insert into svp (svp_key, svr_key, spd_key, svp_field_value) values (922740, 922740, 922740, '23')");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            ConnectorInstallationOperationsIntf installs = (ConnectorInstallationOperationsIntf) factory
                    .getUtility("Thor.API.Operations.ConnectorInstallationOperationsIntf");
            installs.softDeleteITResInstanceParameter("L2 Install Target", "Legacy Port");
            PreparedStatementUtil ps = new PreparedStatementUtil();
            // Reads the flag directly, since the soft-deleted row is expected to stay in the table
            // with the flag set to the string one.
            ps.setStatement(XLDatabase.getInstance(), "select svp_is_soft_delete from svp where svp_key = 922740");
            ps.execute();
            assertEquals("1", ps.getDataSet().getString("svp_is_soft_delete"));
            try {
                // Deleting by the same names again fails, so a soft-deleted value is no longer
                // found by name.
                installs.softDeleteITResInstanceParameter("L2 Install Target", "Legacy Port");
                fail("a deleted parameter value was deleted again");
            } catch (tcAPIException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
