package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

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
            tcResultSet found = installs.getConnectorInstallationHistory(criteria);
            assertEquals(1, found.getRowCount());
            assertEquals("Completed", found.getStringValue("cih_status"));
            try {
                installs.updateConnectorInstallationHistory(922899L, status);
                fail("an unknown installation was updated");
            } catch (tcAPIException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
