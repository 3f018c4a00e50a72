/*
 * Exports three kinds of entity with the export utility, removes each one through its own service
 * or by SQL, imports the export back with the import utility, and checks that the entity is
 * restored. Each test logs a client in against the test server to reach the services, takes a
 * utility factory from the user operations test, and closes both in finally. The export helper
 * requires the search to find exactly one entity with the expected number of children. The import
 * helper takes the import lock, adds the XML as one file and runs the import, then closes the
 * import utility.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Thor.API.tcUtilityFactory;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.sql.DataSource;

import host.TestServer;

import oracle.iam.catalog.api.CatalogService;
import oracle.iam.catalog.api.MetaDataDefinitionManager;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platformservice.api.EntityPublicationService;
import oracle.iam.platformservice.api.PlatformService;
import oracle.iam.platformservice.impl.PlatformServiceTest;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.vo.ApplicationInstance;

import org.junit.Test;

/**
 * Entities of the API handlers' types exported as an xl-ddm-data document, removed from the
 * database and imported back from it, from a client.
 */
public class tcExportOperationsIntfTest {

    /**
     * An application instance published to Top is exported with its publication as its child, and
     * both are imported back after the instance and its publications are gone.
     */
    @Test
    public void applicationInstanceWithItsPublicationIsImportedBack() throws Exception {
        // The resource object and server rows are written with SQL because the application
        // instance below refers to them by keys 8801 and 8811.
        sql("INSERT INTO OBJ (OBJ_KEY, OBJ_NAME, OBJ_TYPE) VALUES (8801, 'DMH-Resource', 'Application')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (8811, 'DMH-Server')");
        OIMClient client = client();
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            ApplicationInstanceService instances = client.getService(ApplicationInstanceService.class);
            EntityPublicationService publications = client.getService(EntityPublicationService.class);
            ApplicationInstance app = new ApplicationInstance();
            app.setApplicationInstanceName("DMH-App");
            app.setDisplayName("DMH App");
            app.setObjectKey(8801);
            app.setItResourceKey(8811);
            // The key is kept as a string because publications name their entity by a string id.
            String key = String.valueOf(instances.addApplicationInstance(app).getApplicationInstanceKey());
            // This single publication, to scope "1" with the hierarchical flag set, is the one
            // child the export below expects.
            publications.addEntityPublications(Arrays.asList(
                new EntityPublication(key, PolicyConstants.Resources.APPLICATION_INSTANCE, "1", true)));

            String xml = export(factory, "ApplicationInstance", "DMH-App", 1);

            // Every publication of the instance is removed first, then the instance row is deleted
            // with SQL, so the import has to recreate both.
            publications.removeEntityPublications(
                publications.listEntityPublications(PolicyConstants.Resources.APPLICATION_INSTANCE, key, null));
            sql("DELETE FROM APP_INSTANCE WHERE APP_INSTANCE_NAME = 'DMH-App'");
            importBack(factory, xml);

            // The instance is looked up by name, and its publications are listed under the key it
            // has after import.
            ApplicationInstance imported = instances.findApplicationInstanceByName("DMH-App");
            assertEquals("DMH App", imported.getDisplayName());
            assertEquals(8801, imported.getObjectKey());
            List<EntityPublication> published = publications.listEntityPublications(
                PolicyConstants.Resources.APPLICATION_INSTANCE, String.valueOf(imported.getApplicationInstanceKey()), null);
            assertEquals(1, published.size());
            // The restored publication keeps the scope id and the hierarchical flag it had when
            // exported.
            assertEquals("1", published.get(0).getScopeId());
            assertTrue(published.get(0).isHierarchicalScope());
        } finally {
            factory.close();
            client.logout();
        }
    }

    /** A catalog attribute definition is exported, deleted and imported back. */
    @Test
    public void catalogDefinitionIsImportedBack() throws Exception {
        OIMClient client = client();
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            MetaDataDefinitionManager manager = client.getService(MetaDataDefinitionManager.class);
            MetaDataDefinition definition = new MetaDataDefinition();
            definition.setDbColumnName("DMH_COLOR");
            definition.setDisplayName("DMH Color");
            definition.setSearchable(true);
            manager.addMetadata(definition);

            // A catalog definition is expected to have no children, so 0 is passed.
            String xml = export(factory, "CatalogDefinition", "DMH_COLOR", 0);
            manager.deleteMetadata(definition);
            // The definition must be gone before the import, so finding it afterwards shows that
            // the import recreated it.
            assertTrue(client.getService(CatalogService.class).getMetaDataDefinition("DMH_COLOR").isEmpty());
            importBack(factory, xml);

            List<MetaDataDefinition> imported = client.getService(CatalogService.class).getMetaDataDefinition("DMH_COLOR");
            assertEquals("DMH Color", imported.get(0).getDisplayName());
            assertTrue(imported.get(0).isSearchable());
        } finally {
            factory.close();
            client.logout();
        }
    }

    /**
     * A registered plug-in is exported from the plug-in stores through the migration service and,
     * unregistered, imported back, which registers it again.
     */
    @Test
    public void pluginIsImportedBack() throws Exception {
        OIMClient client = client();
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        // The service is fetched before try so that the finally block can unregister the plug-in.
        PlatformService platform = client.getService(PlatformService.class);
        try {
            // The plug-in zip comes from the platform service test; plugins() lists only event
            // handler ids, and the checks below look for the CountingHandler id among them.
            platform.registerPlugin(PlatformServiceTest.handlerPluginZip());
            String xml = export(factory, "Plugin", "platformtest.CountingHandler", 0);
            platform.unRegisterPlugin("platformtest.CountingHandler");
            assertFalse(plugins().contains("platformtest.CountingHandler"));
            importBack(factory, xml);
            assertTrue(plugins().contains("platformtest.CountingHandler"));
        } finally {
            // Unregistering in finally runs whether the test passes or fails, so the registration
            // does not outlast the test.
            platform.unRegisterPlugin("platformtest.CountingHandler");
            factory.close();
            client.logout();
        }
    }

    /** The export of the one entity the search finds, which has that many children. */
    private static String export(tcUtilityFactory factory, String type, String search, int children) throws Exception {
        tcExportOperationsIntf export = (tcExportOperationsIntf) factory.getUtility("Thor.API.Operations.tcExportOperationsIntf");
        // The collection is raw, and each of its uses below only needs its size or passes it on to
        // the utility.
        Collection found = export.findObjects(type, search);
        assertEquals(1, found.size());
        assertEquals(children, export.retrieveChildren(found).size());
        // The XML is built from what getDependencies returns for the found entities, not from the
        // found collection itself.
        return export.getExportXML(export.getDependencies(found), type);
    }

    private static void importBack(tcUtilityFactory factory, String xml) throws Exception {
        tcImportOperationsIntf imports = (tcImportOperationsIntf) factory.getUtility("Thor.API.Operations.tcImportOperationsIntf");
        // The lock is acquired before the XML is added under the file name export.xml, and
        // performImport receives an empty list.
        imports.acquireLock(false);
        imports.addXMLFile("export.xml", xml);
        try {
            imports.performImport(new ArrayList());
        } finally {
            // close runs whether or not the import succeeds.
            imports.close();
        }
    }

    /**
     * Lists the ids of registered plug-ins that provide the event handler extension point, read
     * from the registry in this test process.
     */
    private static List<String> plugins() throws Exception {
        return PluginFramework.getPluginRegistry().getPluginIDs("oracle.iam.platform.kernel.spi.EventHandler");
    }

    /**
     * Logs an administrator client in through the container's JNDI context factory at the test
     * server's provider URL; callers log it out in finally.
     */
    private static OIMClient client() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        return client;
    }

    private static void sql(String... statements) throws Exception {
        // The call's return value is discarded, and it is made before the operationsDB data source
        // is fetched.
        TestServer.port();
        // The connection comes from the operationsDB bean and is closed together with its
        // statement once every statement has run with executeUpdate, in the order given.
        try (Connection c = SpringBeanFactory.getBean("operationsDB", DataSource.class).getConnection();
             Statement s = c.createStatement()) {
            for (String statement : statements) {
                s.executeUpdate(statement);
            }
        }
    }
}
