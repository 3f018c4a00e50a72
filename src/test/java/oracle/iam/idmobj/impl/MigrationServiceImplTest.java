/*
 * Round-trips a plug-in zip between the platform's plug-in store and the migration service,
 * through a client session on the test server. login opens that session before each test, and
 * logout closes it after, so every service the test obtains runs under it. The test registers the
 * zip and exports it by plug-in ID, then checks the exported file name and bytes. It then
 * unregisters the plug-in and passes the exported bytes back through importOperation. Finally it
 * checks that the plug-in registry lists the handler again.
 */
package oracle.iam.idmobj.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import oracle.iam.idmobj.api.MigrationService;
import oracle.iam.OIMMigration.api.OIMMigrationService;
import oracle.iam.OIMMigration.vo.MigrationDO;
import oracle.iam.idmobj.vo.MigrationConstants;
import oracle.iam.idmobj.vo.ObjectType;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.idmobj.vo.MigrationVO;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platformservice.api.PlatformService;
import oracle.iam.platformservice.impl.PlatformServiceTest;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A registered plug-in exported from the server's plug-in store and imported again through the
 * migration service, as a client does it.
 */
public class MigrationServiceImplTest {

    /**
     * Session that login sets anew before each test and logout closes after it; the test gets
     * every service from it.
     */
    private OIMClient client;

    @Before
    public void login() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        // The WebLogic context factory and TestServer's provider URL decide where the client's
        // JNDI lookups go, so both must be set before the client is built.
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        // Logs in with fixed test credentials; the platform, migration and plug-in calls below all
        // run as this user.
        client.login("xelsysadm", "Welcome1".toCharArray());
    }

    @After
    public void logout() {
        client.logout();
    }

    /**
     * A registered plug-in zip is exported from the database store, and, unregistered, is imported
     * again through the migration service's plug-in provider, which registers it.
     */
    @Test
    public void aRegisteredPluginIsExportedAndImportedAgain() throws Exception {
        byte[] zip = PlatformServiceTest.handlerPluginZip();
        PlatformService platform = client.getService(PlatformService.class);
        platform.registerPlugin(zip);

        // Exports only the plug-ins whose plug-in ID equals the handler's ID, so exactly one entry
        // is expected; the second argument is passed as null.
        List<MigrationDO> exported = client.getService(OIMMigrationService.class).exportPlugins(
            new SearchCriteria(MigrationConstants.plugin_id_value, "platformtest.CountingHandler", SearchCriteria.Operator.EQUAL), null);
        assertEquals(1, exported.size());
        assertEquals("plugins/1.0/CountingHandler.zip", exported.get(0).getFileName());
        // The exported bytes must equal the registered zip exactly, so the import below hands back
        // what was registered.
        assertArrayEquals(zip, exported.get(0).getFileContent());

        // With the plug-in unregistered first, the registry check after the import passes only if
        // the import registered it again.
        platform.unRegisterPlugin("platformtest.CountingHandler");
        MigrationVO plugin = new MigrationVO(ObjectType.Plugin, "Id : CountingHandler, Version : 1.0");
        plugin.setObjectName("CountingHandler");
        plugin.setObjectData(exported.get(0).getFileContent());
        // The plug-in handler sends this value object to the migration service's plug-in provider,
        // which registers the zip it carries.
        plugin.setMigrationHandler(MigrationConstants.PLUGIN_HANDLER);
        List<MigrationVO> imported = client.getService(MigrationService.class).importOperation(Arrays.asList(plugin));
        assertTrue(imported.get(0).isImportSuccessfull());
        assertTrue(PluginFramework.getPluginRegistry().getPluginIDs("oracle.iam.platform.kernel.spi.EventHandler")
                   .contains("platformtest.CountingHandler"));
        // Unregisters the plug-in once more so the registry does not keep the handler after the
        // test.
        platform.unRegisterPlugin("platformtest.CountingHandler");
    }
}
