/*
 * Integration tests that sign in to a running server through a remote client, seed resource
 * object, dependency and IT resource rows straight into the operations database, and drive the
 * application instance service over them. The fixture is class-wide: signIn inserts the rows and
 * obtains the service once, every test reuses both, and signOut removes the application instances
 * over the two resource objects before the rows they point to. No test removes its own instances,
 * so each test uses instance names and object/IT resource pairs that the other tests do not.
 */
package oracle.iam.provisioning.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;

import javax.naming.Context;
import javax.sql.DataSource;

import host.TestServer;

import Thor.API.Operations.tcFormDefinitionOperationsIntf;
import Thor.API.Operations.tcFormInstanceOperationsIntf;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.exception.ApplicationInstanceNotFoundException;
import oracle.iam.provisioning.exception.DuplicateApplicationInstanceException;
import oracle.iam.provisioning.exception.DuplicateApplicationInstanceNameException;
import oracle.iam.provisioning.exception.GenericAppInstanceServiceException;
import oracle.iam.provisioning.exception.ITResourceNotFoundException;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.request.plugins.RequestDatasetNameProvider;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Resource objects 7401 (AIT-Parent) and 7402 (AIT-Child, depending on 7401), IT resources 7411
 * to 7413, with application instances created over them from a client.
 */
public class ApplicationInstanceServiceImplTest {

    /**
     * Shared by all tests; set once in signIn and used again by signOut to end the session.
     */
    private static OIMClient client;
    /**
     * Remote proxy obtained from the signed-in client, so every call runs under that session.
     */
    private static ApplicationInstanceService service;

    @BeforeClass
    public static void signIn() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        // The session must exist before getService, which is why login comes first.
        client.login("xelsysadm", "Welcome1".toCharArray());
        service = client.getService(ApplicationInstanceService.class);
        // The OBD row makes 7402 depend on 7401, matching the parent and child instances the first
        // test builds over them; the three SVR rows give the tests distinct IT resources so
        // object/IT resource pairs can be chosen without colliding.
        sql("INSERT INTO OBJ (OBJ_KEY, OBJ_NAME, OBJ_TYPE) VALUES (7401, 'AIT-Parent', 'Application')",
            "INSERT INTO OBJ (OBJ_KEY, OBJ_NAME, OBJ_TYPE) VALUES (7402, 'AIT-Child', 'Disconnected')",
            "INSERT INTO OBD (OBJ_KEY, OBD_PARENT_KEY) VALUES (7402, 7401)",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (7411, 'AIT-Server1')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (7412, 'AIT-Server2')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (7413, 'AIT-Server3')");
    }

    @AfterClass
    public static void signOut() throws Exception {
        client.logout();
        // Order matters: APP_INSTANCE rows, including soft-deleted ones that still exist, go
        // before OBJ and SVR, and the OBD dependency row before the OBJ rows it names.
        sql("DELETE FROM APP_INSTANCE WHERE OBJECT_KEY IN (7401, 7402)", "DELETE FROM OBD WHERE OBJ_KEY = 7402",
            "DELETE FROM OBJ WHERE OBJ_KEY IN (7401, 7402)", "DELETE FROM SVR WHERE SVR_KEY IN (7411, 7412, 7413)");
    }

    /**
     * An instance and a child instance under it are created; deleting the parent is refused while
     * the child lives, and then both are soft deleted.
     */
    @Test
    public void refusesToDeleteAnApplicationInstanceInUse() throws Exception {
        ApplicationInstance parent = service.addApplicationInstance(instance("AIT-App", 7401, 7411));
        // The instance type is expected to follow the resource object's OBJ_TYPE: 'Application'
        // here gives DOBBased, while the 'Disconnected' object below gives Disconnected.
        assertEquals(ApplicationInstance.TYPE.DOBBased, parent.getType());
        ApplicationInstance child = instance("AIT-ChildApp", 7402, 7412);
        // The child is tied to the parent by the key the service returned, not by name.
        child.setParentKey(parent.getApplicationInstanceKey());
        child = service.addApplicationInstance(child);
        assertEquals(ApplicationInstance.TYPE.Disconnected, child.getType());
        try {
            service.deleteApplicationInstance(parent.getApplicationInstanceKey());
            fail();
        } catch (GenericAppInstanceServiceException e) {
            // The refused delete must leave the parent's soft-delete flag at "0", so a failed
            // delete is checked to change nothing.
            assertEquals("0", softDeleted(parent.getApplicationInstanceKey()));
        }
        // Child first: with the child gone the parent is no longer in use and its delete goes
        // through.
        service.deleteApplicationInstance(child.getApplicationInstanceKey());
        service.deleteApplicationInstance(parent.getApplicationInstanceKey());
        assertEquals("1", softDeleted(parent.getApplicationInstanceKey()));
        try {
            // A soft-deleted instance counts as absent, so a second delete is expected to report
            // not found rather than succeed again.
            service.deleteApplicationInstance(parent.getApplicationInstanceKey());
            fail();
        } catch (ApplicationInstanceNotFoundException e) {
            assertEquals("IAM-40700016", e.getErrorCode());
        }
    }

    /**
     * An instance is found by name and key with its resource object and IT resource, and
     * modified. Reading an instance asks the legacy form services for its process form.
     */
    @Test
    public void findsAndModifiesAnApplicationInstance() throws Exception {
        // Skipped rather than failed when either legacy form service cannot be looked up.
        Assume.assumeTrue("the legacy form services are not on this branch", formServices());
        ApplicationInstance created = service.addApplicationInstance(instance("AIT-Found", 7401, 7412));
        ApplicationInstance found = service.findApplicationInstanceByName("AIT-Found");
        assertEquals(created.getApplicationInstanceKey(), found.getApplicationInstanceKey());
        assertEquals("AIT-Parent", found.getObjectName());
        assertEquals("AIT-Server2", found.getItResourceName());
        found.setDisplayName("AIT Found changed");
        service.updateApplicationInstance(found);
        assertEquals("AIT Found changed",
                service.findApplicationInstanceByKey(created.getApplicationInstanceKey()).getDisplayName());
    }

    /** The registered data set plug-in gives the request data set of an application instance. */
    @Test
    public void givesTheRequestDataSetOfAnApplicationInstance() throws Exception {
        // Inserted directly, bypassing the service, so the APP_INSTANCE_DATASET column can be set
        // to a known value for the plug-in to read back.
        sql("INSERT INTO APP_INSTANCE (APP_INSTANCE_KEY, APP_INSTANCE_NAME, OBJECT_KEY, ITRESOURCE_KEY, "
                + "APP_INSTANCE_DATASET) VALUES (7421, 'AIT-DataSet', 7402, 7413, 'AITProvisionDS')");
        // Among all plug-ins registered for the provider interface, the one named
        // AppInstanceDatasetPlugin is picked; get() throws when none is registered, failing the
        // test.
        RequestDatasetNameProvider plugin = (RequestDatasetNameProvider) PluginFramework.getPluginRegistry()
                .getPlugins(RequestDatasetNameProvider.class.getName()).stream()
                .filter(p -> p.getName().equals("AppInstanceDatasetPlugin")).findFirst().get().getInstance();
        // Arguments are the request type, the instance name and its key as a string, 7421 matching
        // the inserted row.
        assertEquals("AITProvisionDS", plugin.getRequestDatasetName("Provision ApplicationInstance", "AIT-DataSet", "7421"));
    }

    /** An IT resource that is not there, a taken pair and a taken name are refused. */
    @Test
    public void refusesUnknownItResourcesAndDuplicates() throws Exception {
        try {
            // 7499 has no SVR row, so the IT resource lookup fails before anything is stored.
            service.addApplicationInstance(instance("AIT-NoServer", 7401, 7499));
            fail();
        } catch (ITResourceNotFoundException e) {
            assertEquals("IAM-4070000", e.getErrorCode());
        }
        service.addApplicationInstance(instance("AIT-Dup", 7402, 7411));
        try {
            // Same object 7402 and IT resource 7411 as AIT-Dup under a new name: the pair alone
            // makes it a duplicate.
            service.addApplicationInstance(instance("AIT-Dup2", 7402, 7411));
            fail();
        } catch (DuplicateApplicationInstanceException e) {
            assertEquals("IAM-4070002", e.getErrorCode());
        }
        try {
            // A free pair, 7401 with 7413, but the name AIT-Dup is taken, giving the name-specific
            // exception instead.
            service.addApplicationInstance(instance("AIT-Dup", 7401, 7413));
            fail();
        } catch (DuplicateApplicationInstanceNameException e) {
            assertEquals("IAM-4070003", e.getErrorCode());
        }
    }

    /**
     * Builds an unsaved instance with the display name equal to the name; key and type are left
     * for the service to fill in.
     */
    private static ApplicationInstance instance(String name, long objectKey, long itResourceKey) {
        ApplicationInstance appInstance = new ApplicationInstance();
        appInstance.setApplicationInstanceName(name);
        appInstance.setDisplayName(name);
        appInstance.setObjectKey(objectKey);
        appInstance.setItResourceKey(itResourceKey);
        return appInstance;
    }

    /**
     * Package-private so EntitlementServiceImplTest can reuse it; true only when both lookups
     * succeed, and any exception other than NoSuchServiceException propagates.
     */
    static boolean formServices() {
        try {
            Platform.getService(tcFormDefinitionOperationsIntf.class);
            Platform.getService(tcFormInstanceOperationsIntf.class);
            return true;
        } catch (NoSuchServiceException e) {
            return false;
        }
    }

    /**
     * Reads the flag as a string ("0" or "1" in the tests); the result of rs.next() is not
     * checked, so the row is assumed to exist.
     */
    private static String softDeleted(long key) throws Exception {
        try (Connection c = SpringBeanFactory.getBean("operationsDB", DataSource.class).getConnection();
             PreparedStatement s = c.prepareStatement(
                 "SELECT APP_INSTANCE_IS_SOFT_DELETE FROM APP_INSTANCE WHERE APP_INSTANCE_KEY = ?")) {
            s.setLong(1, key);
            try (ResultSet rs = s.executeQuery()) {
                rs.next();
                return rs.getString(1);
            }
        }
    }

    /**
     * Runs the statements in order on one connection and statement; the first that throws stops
     * the rest.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection c = SpringBeanFactory.getBean("operationsDB", DataSource.class).getConnection();
             Statement s = c.createStatement()) {
            for (String statement : statements) {
                s.executeUpdate(statement);
            }
        }
    }
}
