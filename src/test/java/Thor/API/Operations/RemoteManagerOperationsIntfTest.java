/*
 * Checks that the remote manager utility judges a manager to be running by the URL and service
 * name held on its IT resource. A RemoteManagerServer is started on a free port under a service
 * name, and an IT resource of the Remote Manager type is created pointing at it. isRMRunning is
 * then asked about it by key. After the resource's service name changes it must report false, and
 * an unknown key must raise tcAPIException.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.remotemanager.RMSData;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import host.RemoteManagerServer;

import org.junit.Test;

public class RemoteManagerOperationsIntfTest {

    /**
     * A remote manager IT resource names the registry and service name of a running remote
     * manager: it is running; named under another service name it is not; an unknown remote
     * manager is refused.
     */
    @Test
    public void remoteManagerRunningAsItsItResourceSays() throws Exception {
        // Binding to port 0 lets the system choose a free port. The socket is closed before the
        // server starts, so the server can bind that port itself.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        RemoteManagerServer server = RemoteManagerServer.start(port, "RM5Manager");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcITResourceDefinitionOperationsIntf types = (tcITResourceDefinitionOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcITResourceDefinitionOperationsIntf");
            Map<String, String> type = new HashMap<String, String>();
            type.put("IT Resources Type Definition.Server Type", "Remote Manager");
            tcITResourceInstanceOperationsIntf resources = (tcITResourceInstanceOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcITResourceInstanceOperationsIntf");
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("IT Resources.Name", "RM5 Remote Manager");
            // The type key is looked up by its server type, so the new resource is attached to the
            // existing Remote Manager definition.
            attributes.put("IT Resources Type Definition.Key",
                    String.valueOf(types.getITResourceDefinition(type).getLongValue("IT Resources Type Definition.Key")));
            attributes.put("URL", server.url());
            attributes.put("Service Name", "RM5Manager");
            long key = resources.createITResourceInstance(attributes);

            RemoteManagerOperationsIntf managers = (RemoteManagerOperationsIntf) factory
                    .getUtility("Thor.API.Operations.RemoteManagerOperationsIntf");
            assertTrue(managers.isRMRunning(new RMSData(key)));
            Map<String, String> otherName = new HashMap<String, String>();
            otherName.put("Service Name", "RM5Other");
            // Only the service name changes and the URL still reaches the running server, so a
            // false result comes from the name mismatch alone.
            resources.updateITResourceInstanceParameters(key, otherName);
            assertFalse(managers.isRMRunning(new RMSData(key)));
            try {
                managers.isRMRunning(new RMSData(987699L));
                fail("an unknown remote manager was asked for");
            } catch (tcAPIException expected) {
            }
        } finally {
            // Both calls sit in finally, with the factory closed first and the server stopped
            // last, so a failing assertion does not leave the server running.
            factory.close();
            server.stop();
        }
    }
}
