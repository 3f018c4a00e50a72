/*
 * Checks the application service from a remote client signed in as the administrator; each test
 * builds its own client and logs it out in finally. The first test walks one application through
 * create, refusal of a duplicate name, a wildcard search, listing under its connector server,
 * deactivation, a connection test and deletion. The second test replaces an application's object
 * classes through modify and reads them back.
 */
package oracle.iam.provisioning.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import host.TestServer;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.api.ApplicationService;
import oracle.iam.provisioning.api.ConnectorServerService;
import oracle.iam.provisioning.exception.DuplicateApplicationException;
import oracle.iam.provisioning.exception.NoSuchEntityException;
import oracle.iam.provisioning.vo.Application;
import oracle.iam.provisioning.vo.ApplicationObjectclass;
import oracle.iam.provisioning.vo.ConnectorServer;

import org.junit.Test;

public class ApplicationServiceImplTest {

    /**
     * From a client, an application on a connector server is created, found, listed among the
     * server's applications, deactivated, its connection tested and deleted; a second of the same
     * name is refused and a deleted one is neither found nor deleted again.
     */
    @Test
    public void applicationCreatedFoundDeactivatedTestedAndDeleted() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        // Binds a free local port so the connector server points at a real listener; the socket
        // closes when the try block ends.
        try (ServerSocket listening = new ServerSocket(0)) {
            ConnectorServer server = client.getService(ConnectorServerService.class).create(new ConnectorServer(
                    "APS-Server", "localhost", String.valueOf(listening.getLocalPort()), "secret", false, 2000));
            ApplicationService service = client.getService(ApplicationService.class);
            Application application = new Application();
            application.setName("APS-Directory");
            application.setBundleName("org.example.directory");
            application.setConnectorserverKey(server.getId());
            // The same Application object is passed again below, so the second create repeats the
            // name exactly.
            Application created = service.create(application);
            assertEquals(Application.STATUS_TYPE.Active, created.getStatus());
            try {
                service.create(application);
                fail("a second application of the same name was created");
            } catch (DuplicateApplicationException expected) {
            }
            // The EQUAL criterion ends in *, so it matches bundle names by prefix; the first hit
            // must be the application just created.
            assertEquals(created.getId(), service.findApplication(
                    new SearchCriteria(Application.ATTRIBUTE.BUNDLENAME.getId(), "org.example.*",
                            SearchCriteria.Operator.EQUAL), null).get(0).getId());
            assertEquals("APS-Directory", client.getService(ConnectorServerService.class)
                    .getApplicationsConfigured(server).get(0).getName());

            // Deactivation goes by name; reading the application back by id must then show
            // Disabled instead of Active.
            service.deactivate("APS-Directory");
            assertEquals(Application.STATUS_TYPE.Disabled, service.findApplicationByID(created.getId()).getStatus());
            // Passes when no exception is thrown, with the listening socket opened above as the
            // target.
            service.testConnection("APS-Directory");

            service.delete("APS-Directory");
            // After deletion, a lookup by name returns null, and a second delete must throw
            // NoSuchEntityException.
            assertNull(service.findApplicationByName("APS-Directory"));
            try {
                service.delete("APS-Directory");
                fail("a deleted application was deleted again");
            } catch (NoSuchEntityException expected) {
            }
        } finally {
            client.logout();
        }
    }

    /**
     * From a client, an application created with an object class is modified with that object
     * class renamed and a new one added; both are then among its configured object classes.
     */
    @Test
    public void applicationModifiedWithItsObjectclasses() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            ApplicationService service = client.getService(ApplicationService.class);
            Application application = new Application();
            application.setName("APS-Ledger");
            service.create(application, Arrays.asList(new ApplicationObjectclass("APS-Ledger-Account", null)));
            // Copied into an ArrayList so the list can be renamed and extended before it is passed
            // to modify.
            List<ApplicationObjectclass> objectclasses = new ArrayList<ApplicationObjectclass>(
                    service.getConfiguredApplicationObjectclasses("APS-Ledger"));
            objectclasses.get(0).setName("APS-Ledger-User");
            objectclasses.add(new ApplicationObjectclass("APS-Ledger-Group", null));
            // modify receives the application as reread by name, together with the edited list:
            // the existing entry renamed and a new one added.
            service.modify(service.findApplicationByName("APS-Ledger"), objectclasses);
            List<String> names = new ArrayList<String>();
            for (ApplicationObjectclass objectclass : service.getConfiguredApplicationObjectclasses("APS-Ledger")) {
                names.add(objectclass.getName());
            }
            // The expected list puts Group before User, so the assertion depends on the order the
            // service returns them in.
            assertEquals(Arrays.asList("APS-Ledger-Group", "APS-Ledger-User"), names);
        } finally {
            client.logout();
        }
    }
}
