/*
 * Sets up a temporary OIM home, domain and middleware home around an H2 database. It then starts
 * OIMONEHOPUpgrade in a separate JVM on the test's own class path and checks its console output,
 * the feature state table and two rows the run must convert. Seed rows go in before the child
 * starts. The child finds the database through a -D property keyed by the JDBC URL in the input
 * properties, and gets its passwords on standard input.
 */
package oracle.iam.oimupgrade.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * The upgrade tool, offline, with the shipped upgrade metadata (metadata/UpgradeMetadata.xml copied into the OIM
 * home) over a database made from the server's schema scripts, upgrading from 11.1.1.7.0: the common offline
 * features and those of that release run. The domain patching, OPSS and credential store features need the OIM
 * home's ant targets, the domain's policy store and its database key store, so they are recorded as done before.
 */
public class ShippedUpgradeMetadataTest {

    /**
     * An empty policy store document, written wherever a feature reads a jazn-data or BI policy
     * store file.
     */
    private static final String JAZN = "<policystore xmlns=\"http://xmlns.oracle.com/oracleas/schema/jazn-data-11_0.xsd\"><applications/></policystore>";
    /**
     * Its quotes are doubled again at insert, so the stored message holds this text literally,
     * single-quote pairs and CHR calls included.
     */
    private static final String OLD_LINK = "<a href=$baseUrl/oim/faces/pages/Self.jspx?OP_TYPE=LOOKUP''||CHR(38)||''E_TYPE=MY_REQUEST''||CHR(38)||''T_ID=$requestId>$requestId<a>";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set at the start of the test; write and zip resolve paths against it, so they may only run
     * after that.
     */
    private File home;

    private void write(String path, String text) throws Exception {
        File f = new File(home, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes an archive holding one entry with the given text, creating parent folders first.
     */
    private void zip(String path, String entry, String text) throws Exception {
        File f = new File(home, path);
        f.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
    }

    @Test
    public void offlineRunUpgradesTheShippedOfflineFeatures() throws Exception {
        home = tmp.getRoot();
        String h = home.getPath();
        JdbcDataSource db = new JdbcDataSource();
        // A file database, since the child JVM opens it separately through this URL.
        db.setURL("jdbc:h2:" + new File(home, "db").getPath() + ";MODE=Oracle");
        db.setUser("DEV_OIM");
        db.setPassword("pw");
        new ResourceDatabasePopulator(new PathMatchingResourcePatternResolver().getResources("classpath*:db/*.sql")).execute(db);
        try (Connection conn = db.getConnection()) {
            // the source release has no catalog UDFs, whose data sets RoleRequestDataSet would need in MDS
            conn.createStatement().execute("DELETE FROM CATALOG_METADATA_DEFINITION WHERE IS_UDF = 1");
            // Marks 11.1.1.7.0 as the release the data comes from.
            conn.createStatement().execute("INSERT INTO XSD (XSD_KEY, XSD_CODE, XSD_VALUE) VALUES (XSD_SEQ.NEXTVAL, 'XL_DW_UPG_SOURCE_VERSION', '11.1.1.7.0')");
            // Three features recorded as upgraded without a target version, which is why they show
            // Y/null in the final states.
            for (String done : new String[] { "oim.PatchDomain", "oim.OPSS", "oim.CSF" }) {
                conn.createStatement().execute("INSERT INTO UPGRADE_FEATURE_STATE (FEATURE_ID, FEATURE_UPGRADE_STATE, IS_FEATURE_UPGRADED) VALUES ('" + done + "', 'UPGRADED', 'Y')");
            }
            // Template 9101 with the old link and a policy naming "Self Assign Roles"; the last
            // two assertions read these rows back.
            conn.createStatement().execute("INSERT INTO NOTIFICATIONTEMPLATE (ID, EVENTNAME, TEMPLATENAME) VALUES (9101, 'RequestCreation', 'RequestCreation')");
            conn.createStatement().execute("INSERT INTO LOCALTEMPLATE (ID, TEMPLATEID, LOCALE, LONGMESSAGE) VALUES (9101, 9101, 'en_US', 'Request " + OLD_LINK.replace("'", "''") + " created')");
            conn.createStatement().execute("INSERT INTO REQUEST_APPROVAL_POLICIES (RAP_POLICY_KEY, RAP_POLICY_NAME, RAP_APPROVAL_RULES) VALUES (9101, 'UpgSelfRoles', '<rule requestModelName=\"Self Assign Roles\"/>')");
        }
        // dbhost:1521/oimsvc here matches the key of the -D property handed to the child JVM
        // below.
        write("oim_upgrade_input.properties", "oim.jdbcurl=dbhost:1521/oimsvc\noim.oimschemaowner=DEV_OIM\n"
                + "oim.oimmdsjdbcurl=dbhost:1521/oimsvc\noim.mdsschemaowner=DEV_OIM\noim.domain=" + h + "/domain\n"
                + "oim.home=" + h + "/oim\nwl.home=" + h + "/wl\noim.mw.home=" + h + "/mw\nserver.type=WLS\n"
                + "bip.jdbc.url=dbhost:1521/oimsvc\nbip.schema=DEV_OIM\nis.policy.backup.reqd=false\n");
        write("oimupgrade.properties", "oim.ps1.namespace.patch=true\noim.ps1.dbencryption.patch=true\n");
        write("oim/server/upgrade/Autodiscovery.properties", "oim_target=oim_server1\nadmin_target=AdminServer\n"
                + "soa_target=soa_server1\nis_cluster_oim=false\nweblogicProtocol=t3\nsoaProtocol=t3\n");
        // Files.copy creates no folders and refuses an existing target; the Autodiscovery write
        // just before made oim/server/upgrade.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("metadata/UpgradeMetadata.xml")) {
            Files.copy(in, new File(home, "oim/server/upgrade/UpgradeMetadata.xml").toPath());
        }
        write("oim/server/apps/oim.ear/META-INF/jazn-data.xml", JAZN);
        zip("oim/server/apps/oracle.iam.console.identity.self-service.ear", "META-INF/jazn-data.xml", JAZN);
        zip("oim/server/features/iam-features-oimupgrade.zip", "schema/UpgradeVersionInfo.xml",
                "<UpgradeVersionInfo><sourceVersion/></UpgradeVersionInfo>");
        write("oim/server/reports/oim-bi-policystore.xml", JAZN);
        write("mw/oracle_bip/bifoundation/admin/provisioning/bi-policystore-systemrole.xml", JAZN);
        write("domain/init-info/domain-info.xml", "<domain-info><template path=\"oracle.opss_11.1.1.3.0_template.jar\"/></domain-info>");
        write("domain/config/fmwconfig/bootstrap/cwallet.sso", "wallet");
        // %s takes an optional element before serviceProviders: nothing for the JSE file, a trust
        // propertySet for the server file.
        String jps = "<jpsConfig xmlns=\"http://xmlns.oracle.com/oracleas/schema/11/jps-config-11_1.xsd\">%s"
                + "<serviceProviders><serviceProvider name=\"policystore.provider\" type=\"POLICY_STORE\" class=\"a.PolicyStore\"/></serviceProviders>"
                + "<serviceInstances><serviceInstance name=\"policystore.db\" provider=\"policystore.provider\"/></serviceInstances>"
                + "<jpsContexts default=\"default\"><jpsContext name=\"default\"><serviceInstanceRef ref=\"policystore.db\"/></jpsContext></jpsContexts></jpsConfig>";
        write("domain/config/fmwconfig/jps-config-jse.xml", String.format(jps, ""));
        write("domain/config/fmwconfig/jps-config.xml", String.format(jps, "<propertySets><propertySet name=\"trust.provider.embedded\"/></propertySets>"));

        // Same java executable and class path as the test, working directory home, standard error
        // merged into out.txt.
        ProcessBuilder pb = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Doracle.jdbc.thin.dbhost:1521/oimsvc=" + db.getURL(), "-cp", System.getProperty("java.class.path"),
                OIMONEHOPUpgrade.class.getName()).directory(home).redirectErrorStream(true).redirectOutput(new File(home, "out.txt"));
        pb.environment().put("LOG_HOME", new File(home, "logs").getPath());
        pb.environment().put("INPUT_MODE", "offline");
        Process p = pb.start();
        // Four password lines; closing the stream then gives further reads end of input instead of
        // leaving the child waiting.
        p.getOutputStream().write("pw\npw\npw\npw\n".getBytes(StandardCharsets.UTF_8));
        p.getOutputStream().close();
        // The output file is read only after waitFor returns, so it is complete; the exit code is
        // prefixed so a failure message shows it.
        String out = p.waitFor() + new String(Files.readAllBytes(new File(home, "out.txt").toPath()), StandardCharsets.UTF_8);

        assertTrue(out, out.contains("OIMUpgrade offline utility successful"));
        // A TreeMap prints entries sorted by feature ID, so the comparison does not depend on row
        // order.
        Map<String, String> states = new TreeMap<String, String>();
        try (Connection conn = DriverManager.getConnection(db.getURL(), "DEV_OIM", "pw")) {
            ResultSet rs = conn.createStatement().executeQuery("SELECT FEATURE_ID, IS_FEATURE_UPGRADED, OIM_TARGET_VERSION FROM UPGRADE_FEATURE_STATE");
            while (rs.next()) {
                states.put(rs.getString(1), rs.getString(2) + "/" + rs.getString(3));
            }
            // Fourteen features, each upgraded; only the three seeded ones lack a target version.
            assertEquals("{oim.Authorization=Y/11.1.2.3.0, oim.CSF=Y/null, oim.Config=Y/11.1.2.3.0, oim.DbEncryption=Y/11.1.2.3.0, "
                    + "oim.Namespace=Y/11.1.2.3.0, oim.OPSS=Y/null, oim.PatchDomain=Y/null, oim.ProvisioningRequest=Y/11.1.2.3.0, "
                    + "oim.RequestNotification=Y/11.1.2.3.0, oim.RoleRequestDataSet=Y/11.1.2.3.0, oim.Role_Rule_Memb=Y/11.1.2.3.0, "
                    + "oim.SOAComposite=Y/11.1.2.3.0, oim.Scheduler=Y/11.1.2.3.0, oim.UnsupportedRequestType=Y/11.1.2.3.0}", states.toString());
            rs = conn.createStatement().executeQuery("SELECT LONGMESSAGE FROM LOCALTEMPLATE WHERE ID = 9101");
            rs.next();
            // The old link becomes a request details link with the request ID as parameter, and
            // the anchor gets its closing tag.
            assertEquals("Request <a href=$baseUrl/identity/faces/home?tf=request_details&requestId=$requestId>$requestId</a> created", rs.getString(1));
            rs = conn.createStatement().executeQuery("SELECT RAP_APPROVAL_RULES FROM REQUEST_APPROVAL_POLICIES WHERE RAP_POLICY_KEY = 9101");
            rs.next();
            // The request model name loses its Self prefix.
            assertEquals("<rule requestModelName=\"Assign Roles\"/>", rs.getString(1));
        }
    }
}
