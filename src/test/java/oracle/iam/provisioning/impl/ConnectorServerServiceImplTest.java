/*
 * One end-to-end test, from a remote client, of a connector server's life cycle. A local
 * ServerSocket gives the test a real listening port, so the connection test can succeed. Pointing
 * the server at port 1 is expected to make the next test fail. The session is closed in finally
 * even when an assertion fails.
 */
package oracle.iam.provisioning.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.util.Hashtable;

import javax.naming.Context;

import host.TestServer;

import oracle.iam.platform.OIMClient;
import oracle.iam.provisioning.api.ConnectorServerService;
import oracle.iam.provisioning.exception.ConnectorServerNotFoundException;
import oracle.iam.provisioning.exception.DuplicateConnectorServerException;
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.vo.ConnectorServer;

import org.junit.Test;

public class ConnectorServerServiceImplTest {

    /**
     * From a client, a connector server is created, found by name, tested while it listens,
     * moved and deleted; a second of the same name is refused and a deleted one is not found.
     */
    @Test
    public void connectorServerCreatedTestedUpdatedAndDeleted() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        // Port 0 lets the system choose a free port; the socket stays open for the whole block and
        // try-with-resources closes it afterwards.
        try (ServerSocket listening = new ServerSocket(0)) {
            ConnectorServerService service = client.getService(ConnectorServerService.class);
            ConnectorServer server = service.create(new ConnectorServer("CSS-Server", "localhost",
                    String.valueOf(listening.getLocalPort()), "secret", false, 2000));
            // searchByName accepts a wildcard pattern; CSS-* matches the name just created.
            assertEquals("CSS-Server", service.searchByName("CSS-*").get(0).getName());
            try {
                service.create(new ConnectorServer("CSS-Server", "localhost", "1", "other"));
                fail("a second connector server of the same name was created");
            } catch (DuplicateConnectorServerException expected) {
            }
            // Succeeds only because the socket above is listening on the stored port.
            service.testConnection(server);

            server.setPort("1");
            service.update(server);
            try {
                // The server is read back by id, so the failure shows that the port change was
                // stored by update, not just set on the local object.
                service.testConnection(service.searchByID(server.getId()));
                fail("a connector server on a closed port was reached");
            } catch (GenericAppConfigException expected) {
            }
            service.delete(server);
            // An exact-name search after delete is expected to return an empty list, not throw.
            assertTrue(service.searchByName("CSS-Server").isEmpty());
            try {
                // The same object is deleted a second time and is expected to be reported as not
                // found.
                service.delete(server);
                fail("a deleted connector server was deleted again");
            } catch (ConnectorServerNotFoundException expected) {
            }
        } finally {
            client.logout();
        }
    }
}
