/*
 * Round-trips a generic connector definition through the GC operations utility. A GenericAdapter
 * with a transport provider, a staging directory parameter and one required reconciliation field
 * is saved, then read back by name and compared field by field. Saving the read-back object a
 * second time must return the first key, so saving under an existing name updates rather than
 * inserts, and a later lookup sees the new page size. A name that was never saved must raise
 * tcAPIException.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.gc.vo.designtime.ConnectorField;
import com.selmedor.xl.gc.vo.designtime.GenericAdapter;
import com.selmedor.xl.gc.vo.designtime.ProviderInstance;

import org.junit.Test;

public class GCOperationsIntfTest {

    /**
     * A generic connector definition is saved with its transport and a reconciliation field, and
     * read back by name as GCScheduleTask reads it; saving it again under its name keeps its key;
     * an unknown connector is refused.
     */
    @Test
    public void connectorDefinitionSavedAndLookedUp() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            GCOperationsIntf gc = (GCOperationsIntf) factory.getUtility("Thor.API.Operations.GCOperationsIntf");
            GenericAdapter adapter = new GenericAdapter();
            adapter.setName("GC5 Flat File");
            adapter.setReconType("Full");
            adapter.setPageSize(50);
            ProviderInstance transport = new ProviderInstance();
            transport.setProviderClass("gc5.Transport");
            transport.getParameters().put("Staging Directory", "/tmp/gc5");
            adapter.setReconTransport(transport);
            ConnectorField login = new ConnectorField();
            login.setName("Login");
            login.setRequired(true);
            adapter.getReconFields().add(login);
            // The key returned here is the one the second save must reproduce.
            long key = gc.saveConnectorDefinition(adapter);

            GenericAdapter read = gc.lookup("GC5 Flat File");
            assertEquals("Full", read.getReconType());
            assertEquals(50, read.getPageSize());
            assertEquals("/tmp/gc5", read.getReconTransport().getParameters().get("Staging Directory"));
            // No reconciliation format was set, so it is expected back as null.
            assertEquals(null, read.getReconFormat());
            assertEquals(1, read.getReconFields().size());
            assertTrue(read.getReconFields().get(0).isRequired());

            read.setPageSize(20);
            assertEquals(key, gc.saveConnectorDefinition(read));
            assertEquals(20, gc.lookup("GC5 Flat File").getPageSize());
            // fail runs only if lookup returns normally; the expected exception is caught and
            // ignored, so the test passes.
            try {
                gc.lookup("GC5 No Such Connector");
                fail("an unknown connector was looked up");
            } catch (tcAPIException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
