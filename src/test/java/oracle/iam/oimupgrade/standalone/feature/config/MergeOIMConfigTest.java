package oracle.iam.oimupgrade.standalone.feature.config;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.iam.config.jaxb.XmlConfig;
import oracle.iam.oimupgrade.standalone.utils.MDSUtil;
import oracle.mds.persistence.stores.db.DBMetadataStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MergeOIMConfigTest {

    private static final String URL = "jdbc:oracle:thin:@mdshost:1521/cfg";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The store's URL mapped (JDBC stand-in) to a database here holding the repository's table. */
    @BeforeClass
    public static void mapDatabase() {
        // The system property keyed by host, port and service maps the URL to this H2 database.
        // DB_CLOSE_DELAY=-1 keeps it alive between connections, and INIT runs the script whenever
        // a connection opens.
        System.setProperty("oracle.jdbc.thin.mdshost:1521/cfg",
                "jdbc:h2:mem:cfg;MODE=Oracle;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:db/upgrade.sql'");
    }

    @AfterClass
    public static void unmapDatabase() {
        // Cleared so later test classes in the same JVM do not resolve this URL.
        System.clearProperty("oracle.jdbc.thin.mdshost:1521/cfg");
    }

    /**
     * As a config step runs after OIMConfigUpgrade's existence check (whose metadata instances stay
     * registered on another staging folder): the document is read over the run's URL with the thin
     * prefix put in front once more, changed, and imported over the run's URL.
     */
    @Test
    public void configurationIsReadAndWrittenBackOverTheRunsUrlAfterAnExistenceCheck() throws Exception {
        DBMetadataStore store = new DBMetadataStore("DEV_MDS", "pw", URL, "oim");
        store.write("/db/oim-config.xml", "<xmlConfig xmlns=\"http://www.oracle.com/schema/oracle/iam/platform/config\"><schedulerConfig/></xmlConfig>".getBytes(StandardCharsets.UTF_8));
        Logger logger = Logger.getLogger(MergeOIMConfigTest.class.getName());
        String logs = tmp.getRoot().getPath();
        Map<String, String> params = new HashMap<String, String>();
        params.put("MDSSchemaOwner", "DEV_MDS");
        params.put("MDSSchemaPassword", "pw");
        params.put("MDSConnectionString", URL);
        params.put("mdsApplication", "oim");
        params.put("loggingDirectory", logs);
        // The existence check runs first on a separate staging folder, as OIMConfigUpgrade does.
        new MDSUtil("DEV_MDS", "pw", URL, "oim", tmp.newFolder("other").getPath(), logger)
                .isMDSFileExist("/metadata/a.xml", "provider-definition", null);

        MergeOIMConfig merge = new MergeOIMConfig(params, logger);
        XmlConfig config = merge.getXmlConfig("DEV_MDS", "pw", "jdbc:oracle:thin:@" + URL, "oim", logs);
        config.getSchedulerConfig().setSchedulerUser("oiminternal");
        // Staged under the logging directory's mds_import/md2/db, matching the /db/oim-config.xml
        // path imported next.
        merge.getConfigUtil().marshal(config, logs + "/mds_import/md2/db", "oim-config.xml");
        merge.importMDS("/db/oim-config.xml");

        // Read straight from the store, not from the staged file.
        String stored = new String(store.read("/db/oim-config.xml"), StandardCharsets.UTF_8);
        assertTrue(stored, stored.contains("<schedulerUser>oiminternal</schedulerUser>"));
    }
}
