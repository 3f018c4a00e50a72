/*
 * Each test builds a throwaway installation under a temporary folder (an H2 database filled by a
 * classpath script, property files, upgrade metadata naming a train and its feature plugins,
 * policy-store documents and small archives), then launches the upgrade program in a child JVM and
 * judges it by exit status, captured console output, log files, the feature-state table and
 * documents in the metadata store. The host and service the tool is configured with are mapped to
 * the H2 file through a system property: run passes it on the command line, store() sets it in
 * this JVM, and the @After method clears it. makeInstallation must run first, because upgradeFrom
 * updates the source-version row and replaces the metadata file it created. put, putShipped and
 * store let a test seed or inspect the same store the child process uses.
 */
package oracle.iam.oimupgrade.standalone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.iam.platform.Platform;
import oracle.iam.platform.config.XmlConfig;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.platformservice.impl.PlatformServiceImpl;
import oracle.mds.config.MDSConfig;
import oracle.mds.config.PConfig;
import oracle.mds.core.BeanMetadataObject;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataObject;
import oracle.mds.persistence.stores.db.DBMetadataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the upgrade tool as its own program (its inputs come from the working directory, the
 * environment and stdin) in offline mode over an H2 database that the JDBC stand-in maps the
 * tool's database URL to.
 */
public class OIMONEHOPUpgradeTest {

    /**
     * A minimal policy store with an empty applications element, reused for every policy-store
     * file and archive entry the installation needs.
     */
    private static final String JAZN = "<policystore xmlns=\"http://xmlns.oracle.com/oracleas/schema/jazn-data-11_0.xsd\"><applications/></policystore>";

    /**
     * A fresh root per test, removed afterwards, so the database file, logs and properties of one
     * test never reach the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Root of the installation; also the working directory of every child process, so the tool's
     * relative paths resolve here.
     */
    private File home;
    /**
     * File-based H2 URL under home; MODE selects H2's compatibility mode for the SQL the tool and
     * the script use.
     */
    private String dbUrl;

    /**
     * Creates missing parent folders first so nested paths work; Files.write with no options
     * truncates an existing file, which upgradeFrom and several tests rely on to replace a file
     * made by makeInstallation.
     */
    private void write(String path, String text) throws Exception {
        File f = new File(home, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes an archive holding exactly one entry; closing the stream through try-with-resources
     * finishes the archive so the tool can open it.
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

    /**
     * Builds one plugin element with enabled true, force and report false and mode offline; only
     * the feature id, class and server value vary, e.g. plugin("oim.Namespace", ..., "both") gives
     * a featureID of oim.Namespace and a server of both.
     */
    private static String plugin(String id, String clazz, String server) {
        return "<plugin><featureID>" + id + "</featureID><upgradeClass>" + clazz + "</upgradeClass><server>" + server
                + "</server><enabled>true</enabled><force>false</force><report>false</report><mode>offline</mode></plugin>";
    }

    @Before
    public void makeInstallation() throws Exception {
        home = tmp.getRoot();
        dbUrl = "jdbc:h2:" + new File(home, "db").getPath() + ";MODE=Oracle";
        // INIT runs the schema script only on this first connection; later connections use the
        // plain dbUrl and the same DEV_OIM/pw credentials, which match the schema owner in the
        // input properties.
        try (Connection conn = DriverManager.getConnection(dbUrl + ";INIT=RUNSCRIPT FROM 'classpath:db/upgrade.sql'", "DEV_OIM", "pw")) {
            // Source version 11.1.2.2.0 matches the startStation of the train written below, so
            // the tool finds a path from it; upgradeFrom later overwrites this row.
            conn.createStatement().execute("INSERT INTO XSD (XSD_KEY, XSD_CODE, XSD_VALUE) VALUES (XSD_SEQ.NEXTVAL, 'XL_DW_UPG_SOURCE_VERSION', '11.1.2.2.0')");
        }
        String h = home.getPath();
        // Both JDBC URLs name dbhost:1521/oimsvc, the same host and service as the system property
        // that run and store map to dbUrl; the path keys all point inside home.
        write("oim_upgrade_input.properties", "oim.jdbcurl=dbhost:1521/oimsvc\noim.oimschemaowner=DEV_OIM\n"
                + "oim.oimmdsjdbcurl=dbhost:1521/oimsvc\noim.mdsschemaowner=DEV_OIM\noim.domain=" + h + "/domain\n"
                + "oim.home=" + h + "/oim\nwl.home=" + h + "/wl\noim.mw.home=" + h + "/mw\nserver.type=WLS\n"
                + "bip.jdbc.url=dbhost:1521/oimsvc\nbip.schema=DEV_OIM\nis.policy.backup.reqd=false\n");
        // Empty by default; tests that enable a feature's patch flag rewrite this file with that
        // flag.
        write("oimupgrade.properties", "");
        write("oim/server/upgrade/Autodiscovery.properties", "oim_target=oim_server1\nadmin_target=AdminServer\n"
                + "soa_target=soa_server1\nis_cluster_oim=false\nweblogicProtocol=t3\nsoaProtocol=t3\n");
        // Current release 11.1.2.3.0, one hop from 11.1.2.2.0 to it, one common plugin and one
        // plugin specific to that hop; offlineRunExaminesAndUpgradesBothFeatures expects exactly
        // these two features in the state table.
        write("oim/server/upgrade/UpgradeMetadata.xml", "<u:UpgradeMetadata xmlns:u=\"http://www.oracle.com/schema/oim/upgrade\">"
                + "<CurrentRelease><SchemaVersion><component>OIM</component><version>11.1.2.3.0</version></SchemaVersion>"
                + "<SchemaVersion><component>MDS</component><version>11.1.1.9.0</version></SchemaVersion></CurrentRelease>"
                + "<UpgradeTrains><Train name=\"R2\" startStation=\"11.1.2.2.0\"><Hop name=\"11.1.2.2.0\"><NextHop>11.1.2.3.0</NextHop></Hop></Train></UpgradeTrains>"
                + "<MiddleTierUpgrade><DomainPatching><domainChangeMetadata>DomainChanges.xml</domainChangeMetadata></DomainPatching>"
                + "<FeatureUpgradePlugins><CommonPlugins>"
                + plugin("oim.Namespace", "oracle.iam.oimupgrade.standalone.feature.namespace.OIMNamespaceUpgrade", "both")
                + "</CommonPlugins><ReleaseSpecificPlugins><plugins from=\"11.1.2.2.0\" to=\"11.1.2.3.0\">"
                + plugin("oim.ResourceSeed", "oracle.iam.oimupgrade.standalone.feature.resourceseed.OIMResourceSeedUpgrade", "WLS")
                + "</plugins></ReleaseSpecificPlugins></FeatureUpgradePlugins></MiddleTierUpgrade></u:UpgradeMetadata>");
        // The same policy-store text is placed loose, inside an archive and in the reports and
        // middleware folders, each at the path the tool looks under.
        write("oim/server/apps/oim.ear/META-INF/jazn-data.xml", JAZN);
        zip("oim/server/apps/oracle.iam.console.identity.self-service.ear", "META-INF/jazn-data.xml", JAZN);
        zip("oim/server/features/iam-features-oimupgrade.zip", "schema/UpgradeVersionInfo.xml",
                "<UpgradeVersionInfo><sourceVersion/></UpgradeVersionInfo>");
        write("oim/server/reports/oim-bi-policystore.xml", JAZN);
        write("mw/oracle_bip/bifoundation/admin/provisioning/bi-policystore-systemrole.xml", JAZN);
        write("domain/init-info/domain-info.xml", "<domain-info><template path=\"oracle.opss_11.1.1.3.0_template.jar\"/></domain-info>");
        // The wallet file only needs to exist; its content is plain text.
        write("domain/config/fmwconfig/bootstrap/cwallet.sso", "wallet");
        // One policy-store provider, one instance of it and a default context that refers to that
        // instance.
        write("domain/config/fmwconfig/jps-config-jse.xml", "<jpsConfig xmlns=\"http://xmlns.oracle.com/oracleas/schema/11/jps-config-11_1.xsd\">"
                + "<serviceProviders><serviceProvider name=\"policystore.provider\" type=\"POLICY_STORE\" class=\"a.PolicyStore\"/></serviceProviders>"
                + "<serviceInstances><serviceInstance name=\"policystore.db\" provider=\"policystore.provider\"/></serviceInstances>"
                + "<jpsContexts default=\"default\"><jpsContext name=\"default\"><serviceInstanceRef ref=\"policystore.db\"/></jpsContext></jpsContexts></jpsConfig>");
    }

    /** Runs the tool in the installation's folder with the given log home; answers every password prompt. */
    private Process run(String logHome) throws Exception {
        // The default mode is offline; run(logHome, null) is the combined run.
        return run(logHome, "offline");
    }

    /** The same with the given INPUT_MODE (null: unset, the combined run). */
    private Process run(String logHome, String mode) throws Exception {
        List<String> cmd = new ArrayList<String>();
        // Uses the java launcher of the running JDK rather than whatever is on PATH.
        cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
        // Maps the configured host and service to the H2 file inside the child JVM; the property
        // name carries the host:port/service after the prefix.
        cmd.add("-Doracle.jdbc.thin.dbhost:1521/oimsvc=" + dbUrl);
        cmd.add("-cp");
        // The same classpath lets the child find the tool, the schema script and the shipped
        // resources.
        cmd.add(System.getProperty("java.class.path"));
        cmd.add(OIMONEHOPUpgrade.class.getName());
        // Console and error streams go together into out.txt in home, which output() reads back
        // after the process ends.
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(home).redirectErrorStream(true)
                .redirectOutput(new File(home, "out.txt"));
        // Inherited values are removed first, so a LOG_HOME or INPUT_MODE set in the test runner's
        // environment cannot leak in; a null argument leaves the variable absent.
        pb.environment().remove("LOG_HOME");
        if (logHome != null) {
            pb.environment().put("LOG_HOME", logHome);
        }
        pb.environment().remove("INPUT_MODE");
        if (mode != null) {
            pb.environment().put("INPUT_MODE", mode);
        }
        Process p = pb.start();
        // Four answers of pw, one per line; closing stdin ends the input, so any further prompt
        // reads end of stream instead of blocking.
        p.getOutputStream().write("pw\npw\npw\npw\n".getBytes(StandardCharsets.UTF_8));
        p.getOutputStream().close();
        // Blocks with no timeout; the caller reads exitValue afterwards, which is only valid once
        // the process has ended.
        p.waitFor();
        return p;
    }

    /** The tool's metadata store (URL, user and partition as the tool opens it), read and written from this process. */
    private DBMetadataStore store() {
        // Sets the same mapping as run does for the child, here in this JVM, so the store's JDBC
        // URL reaches the H2 file; unmapDatabase clears it.
        System.setProperty("oracle.jdbc.thin.dbhost:1521/oimsvc", dbUrl);
        // Schema user, password, JDBC URL and partition oim, in the form the tool's input
        // properties give.
        return new DBMetadataStore("DEV_OIM", "pw", "jdbc:oracle:thin:@dbhost:1521/oimsvc", "oim");
    }

    @After
    public void unmapDatabase() {
        // Clears the mapping so a later test or class in this JVM does not open an old test's
        // database.
        System.clearProperty("oracle.jdbc.thin.dbhost:1521/oimsvc");
    }

    /** Puts a document into the store through an MDS session, as the server's loaders do. */
    private void put(String name, String xml) throws Exception {
        // The instance name is fixed and the instance is released in finally, so each call gets a
        // new instance bound to the current test's store rather than one cached from an earlier
        // home.
        MDSInstance mds = MDSInstance.getOrCreateInstance("OIMONEHOPUpgradeTest", new MDSConfig(null, new PConfig(store()), null), true);
        try {
            MDSSession session = mds.createSession(null, null);
            session.createMetadataObject(name, MetadataObject.parse(xml.getBytes(StandardCharsets.UTF_8)));
            // Until flushChanges the new document lives only in the session and is not in the
            // database.
            session.flushChanges();
        } finally {
            MDSInstance.releaseInstance("OIMONEHOPUpgradeTest");
        }
    }

    /** Upgrades from the given release with only the given (common) features. */
    private void upgradeFrom(String source, String plugins) throws Exception {
        // An UPDATE suffices because makeInstallation inserted the single XL_DW_UPG_SOURCE_VERSION
        // row.
        try (Connection conn = DriverManager.getConnection(dbUrl, "DEV_OIM", "pw");
             PreparedStatement ps = conn.prepareStatement("UPDATE XSD SET XSD_VALUE = ? WHERE XSD_CODE = 'XL_DW_UPG_SOURCE_VERSION'")) {
            ps.setString(1, source);
            ps.executeUpdate();
        }
        // Replaces the metadata file: a train starting at the source with one hop to 11.1.2.3.0,
        // only the given common plugins and no release-specific ones; e.g.
        // upgradeFrom("11.1.1.5.0", ...) writes startStation 11.1.1.5.0.
        write("oim/server/upgrade/UpgradeMetadata.xml", "<u:UpgradeMetadata xmlns:u=\"http://www.oracle.com/schema/oim/upgrade\">"
                + "<CurrentRelease><SchemaVersion><component>OIM</component><version>11.1.2.3.0</version></SchemaVersion></CurrentRelease>"
                + "<UpgradeTrains><Train name=\"R2\" startStation=\"" + source + "\"><Hop name=\"" + source + "\"><NextHop>11.1.2.3.0</NextHop></Hop></Train></UpgradeTrains>"
                + "<MiddleTierUpgrade><DomainPatching><domainChangeMetadata>DomainChanges.xml</domainChangeMetadata></DomainPatching>"
                + "<FeatureUpgradePlugins><CommonPlugins>" + plugins + "</CommonPlugins><ReleaseSpecificPlugins/></FeatureUpgradePlugins>"
                + "</MiddleTierUpgrade></u:UpgradeMetadata>");
    }

    /** The tool's log files ($LOG_HOME/logs/MT/OIMUpgrade_*.log). */
    private String logs() throws Exception {
        StringBuilder text = new StringBuilder();
        // Tests pass LOG_HOME as home/logs and the tool writes under $LOG_HOME/logs/MT, hence
        // logs/logs/MT; only files named OIMUpgrade_*.log are joined.
        for (File f : new File(home, "logs/logs/MT").listFiles((dir, n) -> n.startsWith("OIMUpgrade_") && n.endsWith(".log"))) {
            text.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        return text.toString();
    }

    private String output() throws Exception {
        return new String(Files.readAllBytes(new File(home, "out.txt").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void offlineRunExaminesAndUpgradesBothFeatures() throws Exception {
        Process p = run(new File(home, "logs").getPath());

        assertEquals(output(), 0, p.exitValue());
        assertTrue(output(), output().contains("OIMUpgrade offline utility successful"));
        // A TreeMap sorts by feature id, so the toString compared below has a fixed order.
        Map<String, String> states = new TreeMap<String, String>();
        try (Connection conn = DriverManager.getConnection(dbUrl, "DEV_OIM", "pw");
             ResultSet rs = conn.createStatement().executeQuery(
                     "SELECT FEATURE_ID, FEATURE_UPGRADE_STATE, IS_FEATURE_UPGRADED, OIM_TARGET_VERSION FROM UPGRADE_FEATURE_STATE")) {
            while (rs.next()) {
                states.put(rs.getString(1), rs.getString(2) + "/" + rs.getString(3) + "/" + rs.getString(4));
            }
        }
        // Each value is state/upgraded flag/target version, joined in the loop above.
        assertEquals("{oim.Namespace=UPGRADED/Y/11.1.2.3.0, oim.ResourceSeed=UPGRADED/Y/11.1.2.3.0}", states.toString());
    }

    /** With INPUT_MODE unset the run is the combined one: it asks for the online passwords too and goes on to examine. */
    @Test
    public void runWithoutInputModeAsksForTheOnlinePasswordsAndExamines() throws Exception {
        Process p = run(new File(home, "logs").getPath(), null);

        assertEquals(output(), 0, p.exitValue());
        assertTrue(output(), output().contains("OIMUpgrade_combined") && output().contains("Weblogic Admin Password")
                && output().contains("UPGRADE PATH : [11.1.2.2.0, 11.1.2.3.0]"));
    }

    @Test
    public void runWithoutLogHomeIsRefused() throws Exception {
        // With LOG_HOME absent the tool must stop with a non-zero status.
        Process p = run(null);

        assertNotEquals(0, p.exitValue());
        assertTrue(output(), output().contains("Log home not found"));
    }

    /**
     * A document the server put into the tool database's metadata store in a foreign namespace is
     * moved into the kernel's by the tool's process; another process reads it there.
     */
    @Test
    public void offlineRunMovesTheStoresNotificationEventHandlersIntoTheKernelsNamespace() throws Exception {
        String name = "/db/notification/EventHandlers.xml";
        // The handler document uses a namespace other than the kernel's, so the namespace feature
        // has something to move.
        put(name, "<eventhandlers xmlns=\"http://www.example.com/old/kernel\"><action-handler name=\"H\" class=\"a.H\" "
                + "entity-type=\"oracle.iam.notification.vo.LocalTemplate\" operation=\"CREATE\" order=\"1000\" sync=\"true\"/></eventhandlers>");
        upgradeFrom("11.1.1.5.0", plugin("oim.Namespace", "oracle.iam.oimupgrade.standalone.feature.namespace.OIMNamespaceUpgrade", "both"));
        // Only this patch flag is set, so the run applies the namespace change.
        write("oimupgrade.properties", "oim.ps1.namespace.patch=true\n");

        Process p = run(new File(home, "logs").getPath());

        assertEquals(output(), 0, p.exitValue());
        assertTrue(logs(), logs().contains("Namespace of " + name + " updated from http://www.example.com/old/kernel to "
                + "http://www.oracle.com/schema/oim/platform/kernel"));
        // Read back in this JVM from the store, not through the child's output, to show the
        // document was written.
        assertEquals("http://www.oracle.com/schema/oim/platform/kernel",
                MetadataObject.parse(store().read(name)).getDocumentElement().getNamespaceURI());
    }

    /**
     * The scheduler's task definitions in the store get this release's tasks (shipped delta), the
     * customer's kept; the release's composites are written to the domain's SOA auto-deploy folder.
     */
    @Test
    public void offlineRunAddsTheReleasesTasksAndAutoDeploysItsComposites() throws Exception {
        // One customer task and one task that the release also ships, to show that the delta
        // neither drops the first nor duplicates the second.
        put("/db/task.xml", "<scheduledTasks xmlns=\"http://xmlns.oracle.com/oim/scheduler\">"
                + "<task><name>My Task</name><class>a.MyTask</class></task>"
                + "<task><name>Provisioning Sunrise</name><class>a.Sunrise</class></task></scheduledTasks>");
        String[] jars = { "DefaultRequestApproval/sca_DefaultRequestApproval_rev5.0.jar",
                "DefaultOperationalApproval/sca_DefaultOperationalApproval_rev5.0.jar", "ProvideInformation/sca_ProvideInformation_rev3.0.jar" };
        for (String jar : jars) {
            // The zip is named after the folder before '/', e.g.
            // oim/workflows/composites/DefaultRequestApproval.zip, and holds the full jar path as
            // its entry.
            zip("oim/workflows/composites/" + jar.substring(0, jar.indexOf('/')) + ".zip", jar, "composite");
        }
        // The auto-deploy folder exists before the run; the assertions below look for the jars
        // there.
        new File(home, "domain/soa/autodeploy").mkdirs();
        upgradeFrom("11.1.2.2.0", plugin("oim.Scheduler", "oracle.iam.oimupgrade.standalone.feature.scheduler.SchedulerTaskUpgrade", "both")
                + plugin("oim.SOAComposite", "oracle.iam.oimupgrade.standalone.feature.soa.SOAOfflineUpgrade", "WLS"));
        write("oimupgrade.properties", "oim.ps1.seedscheduledtask.patch=true\noim.ps1.soacomposite.patch=true\n");
        // APPEND keeps the keys written by makeInstallation and adds the SOA host and port.
        Files.write(new File(home, "oim_upgrade_input.properties").toPath(),
                "oim.soahostmachine=localhost\noim.soaportnumber=8001\n".getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);

        Process p = run(new File(home, "logs").getPath());

        assertEquals(output(), 0, p.exitValue());
        String tasks = new String(store().read("/db/task.xml"), StandardCharsets.UTF_8);
        assertTrue(tasks, tasks.contains("My Task") && tasks.contains("OIM Data Purge Job") && tasks.contains("Job History Archival")
                && tasks.contains(">Batch Size<"));
        // Equal first and last positions mean the name occurs at most once, so the shipped task
        // was not added a second time.
        assertEquals(tasks, tasks.indexOf("Provisioning Sunrise"), tasks.lastIndexOf("Provisioning Sunrise"));
        for (String jar : jars) {
            // The text after '/' is the jar file name, expected directly in the auto-deploy
            // folder.
            assertTrue(jar, new File(home, "domain/soa/autodeploy/" + jar.substring(jar.indexOf('/') + 1)).isFile());
        }
    }

    /** Puts a document shipped with the server into the store as the server does at start. */
    private void putShipped(String resource, String name) throws Exception {
        // Reads the whole resource from the classpath as UTF-8 and stores it under the given name.
        try (InputStream in = getClass().getResourceAsStream(resource)) {
            put(name, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * The shipped /db/oim-config.xml, put into the store as the server puts it, gets what oim.Config
     * adds from the given release (cache categories, scheduler user, request approval composite) and
     * keeps the sections the feature does not change; the server's configuration beans read it.
     */
    private void upgradeTheStoresServerConfigurationFrom(String source) throws Exception {
        putShipped("/META-INF/config/oim-config.xml", "/db/oim-config.xml");
        upgradeFrom(source, plugin("oim.Config", "oracle.iam.oimupgrade.standalone.feature.config.OIMConfigUpgrade", "both"));
        write("oimupgrade.properties", "oim.ps1.config.patch=true\n");

        Process p = run(new File(home, "logs").getPath());

        assertEquals(output(), 0, p.exitValue());
        // Y after the feature id marks it upgraded; the success line appears only when every
        // feature was.
        assertTrue(logs(), output().contains("oim.Config:Y") && output().contains("OIMUpgrade offline utility successful"));
        String config = new String(store().read("/db/oim-config.xml"), StandardCharsets.UTF_8);
        // The text checks cover the scheduler user, two cache categories and the plugin store
        // section that oim.Config adds.
        assertTrue(config, config.contains("<schedulerUser>oiminternal</schedulerUser>") && config.contains("<name>AppInstanceDetails</name>")
                && config.contains("<name>GCProviders</name>") && config.contains("<pluginStoreConfig/>"));
        // Read as the server's ConfigurationImpl reads it: the bean of the stored document.
        MDSInstance mds = MDSInstance.getOrCreateInstance("OIMONEHOPUpgradeTest", new MDSConfig(null, new PConfig(store()), null), true);
        // The session's mutable object for the path is a bean object whose bean is the server's
        // configuration class, so typed getters read the stored values.
        try {
            XmlConfig read = (XmlConfig) ((BeanMetadataObject) mds.createSession(null, null)
                    .getMutableMO(MOReference.create("/db/oim-config.xml"))).getBean();
            assertEquals(config, "http://localhost/ucs/messaging/webservice", read.getNotificationConfig().getWs_url());
            assertEquals(config, "default/DefaultRequestApproval!5.0", read.getSOAConfig().getDefaultRequestApprovalComposite());
            assertEquals(config, "User Login", read.getSsoConfig().getLoginIdAttribute());
            // The cache and plugin sections must survive the upgrade for the bean to expose them.
            assertTrue(config, read.getCacheConfig().isEnabled() && read.getPluginConfig() != null);
        } finally {
            MDSInstance.releaseInstance("OIMONEHOPUpgradeTest");
        }
        // Read by the server (in a JVM of its own): its cache, with the categories' own expiration times, and its sign-on.
        List<String> cmd = new ArrayList<String>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Doracle.jdbc.thin.dbhost:1521/oimsvc=" + dbUrl, "-cp", System.getProperty("java.class.path"), ServerRead.class.getName()));
        // ServerRead runs with the same mapping and classpath but no stdin input; its single
        // printed line goes to server.txt.
        Process server = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(new File(home, "server.txt")).start();
        server.waitFor();
        String read = new String(Files.readAllBytes(new File(home, "server.txt").toPath()), StandardCharsets.UTF_8);
        // Each category prints enabled/expiration, then the SSO flag and the login id attribute,
        // in the order ServerRead appends them.
        assertTrue(read, read.contains("AppInstanceDetails=true/14400 GCProviders=true/3600 default=true/14400 sso=false User Login"));
    }

    /** The server with the tool's /db/oim-config.xml in its own store, as it reads it at start. */
    public static class ServerRead {
        /**
         * Copies the document read over the mapped URL into the platform's own store for that
         * path, then asks the cache, the platform service and the configuration what they read
         * from it; errors are printed to stdout, where the test's assertion shows them.
         */
        public static void main(String[] args) throws Exception {
            try {
                Platform.getMDSInstance().getStore("/db/oim-config.xml").write("/db/oim-config.xml",
                        new DBMetadataStore("DEV_OIM", "pw", "jdbc:oracle:thin:@dbhost:1521/oimsvc", "oim").read("/db/oim-config.xml"));
                StringBuilder out = new StringBuilder();
                for (String category : new String[] { "AppInstanceDetails", "GCProviders", "default" }) {
                    // For each category the cache reports whether it is enabled and its expiration
                    // time.
                    Cache.CacheInfo info = Cache.getInstance().getCacheInfo(category);
                    out.append(category).append('=').append(info.cacheEnabled).append('/').append(info.cacheExpirationTime).append(' ');
                }
                System.out.println(out + "sso=" + new PlatformServiceImpl().isSSOEnabled() + " " + Platform.getConfiguration().getLoginIdAttribute());
            } catch (Throwable e) {
                e.printStackTrace(System.out);
            } finally {
                // Ends the JVM whatever threads remain, always with status 0; the test judges the
                // outcome from the printed line only.
                System.exit(0);
            }
        }
    }

    /** From a later release than the first; the domain is backed up after the run into the log folder. */
    @Test
    public void offlineRunUpgradesTheStoresServerConfiguration() throws Exception {
        // 11.1.1.5.0 is later than the first release, so entity definitions are not synced here.
        upgradeTheStoresServerConfigurationFrom("11.1.1.5.0");

        // One afterOfflineMT*.zip is expected in the backup folder; list returns null when the
        // folder is missing, which the assertion checks first.
        String[] backups = new File(home, "logs/logs/MT/OIMUpgrade_backup").list((dir, n) -> n.startsWith("afterOfflineMT") && n.endsWith(".zip"));
        assertTrue(output(), backups != null && backups.length == 1 && !new File(home, "null").exists());
    }

    /** From the first release the run also syncs the entity definitions over the store's URL. */
    @Test
    public void offlineRunUpgradesTheStoresServerConfigurationFromTheFirstRelease() throws Exception {
        // Seeds the three entity definitions from the server's resources at the store paths the
        // sync from the first release reads.
        for (String entity : new String[] { "Role", "RoleCategory", "Organization" }) {
            putShipped("/META-INF/entity-definition/" + entity + ".xml", "/db/identity/entity-definition/" + entity + ".xml");
        }
        upgradeTheStoresServerConfigurationFrom("11.1.1.3.0");
    }

    /** oim.Config failing (no oim-config.xml in the store) still ends the run with status 0 and its backups. */
    @Test
    public void failedConfigFeatureEndsTheRunWithStatusZero() throws Exception {
        // No /db/oim-config.xml is put into the store, so the feature finds nothing to read.
        upgradeFrom("11.1.2.2.0", plugin("oim.Config", "oracle.iam.oimupgrade.standalone.feature.config.OIMConfigUpgrade", "both"));
        write("oimupgrade.properties", "oim.ps1.config.patch=true\n");

        Process p = run(new File(home, "logs").getPath());

        assertEquals(output(), 0, p.exitValue());
        assertTrue(output(), output().contains("oim.Config:N") && !output().contains("OIMUpgrade offline utility successful"));
        // The log gives the read error and the feature id left not upgraded.
        assertTrue(logs(), logs().contains("Error in reading") && logs().contains("Offline Plugin found which is not upgraded with feature Id oim.Config"));
    }

    /** oim.UnsupportedRequestType whose approval policy update fails (no policy table) is not upgraded. */
    @Test
    public void failedApprovalPolicyUpdateFailsTheRequestTypeFeature() throws Exception {
        // The schema script creates no approval policy table, so this feature's policy update
        // fails.
        upgradeFrom("11.1.1.7.0", plugin("oim.UnsupportedRequestType", "oracle.iam.oimupgrade.standalone.feature.request.UnsupportedRequestTypeUpgrade", "both"));

        Process p = run(new File(home, "logs").getPath());

        assertEquals(output(), 0, p.exitValue());
        assertTrue(output(), output().contains("oim.UnsupportedRequestType:N") && !output().contains("OIMUpgrade offline utility successful"));
    }

    /** From 9.1, the source version as the schema upgrade stores it, a feature's report takes the 9.1 prefix. */
    @Test
    public void offlineRunFrom91NamesTheFeatureReportWithThe91Prefix() throws Exception {
        // Empty common plugins; the one plugin is added below as specific to the 9.1 hop.
        upgradeFrom("9.1", "");
        File metadata = new File(home, "oim/server/upgrade/UpgradeMetadata.xml");
        // Replaces the empty ReleaseSpecificPlugins element of the file upgradeFrom just wrote
        // with a plugins block from 9.1 to 11.1.2.3.0.
        write("oim/server/upgrade/UpgradeMetadata.xml", new String(Files.readAllBytes(metadata.toPath()), StandardCharsets.UTF_8).replace(
                "<ReleaseSpecificPlugins/>", "<ReleaseSpecificPlugins><plugins from=\"9.1\" to=\"11.1.2.3.0\">" + plugin("oim.UnsupportedRequestType",
                "oracle.iam.oimupgrade.standalone.feature.request.UnsupportedRequestTypeUpgrade", "both") + "</plugins></ReleaseSpecificPlugins>"));

        // The exit status is not checked; only the report file's name and path are.
        run(new File(home, "logs").getPath());

        assertTrue(output(), new File(home, "logs/logs/MT/oimUpgradeReportDir_offline/912R2UPG.REQUEST_TYPE/912R2UPG.RequestModelsMDSUpdate.html").isFile());
    }

    /** A feature that fails still ends the run with status 0; the console and the log name the feature. */
    @Test
    public void failedFeatureEndsTheRunWithStatusZeroAndIsLogged() throws Exception {
        // Written straight to the store without parsing, so the scheduler feature meets bytes that
        // are not a document.
        store().write("/db/task.xml", "not a document".getBytes(StandardCharsets.UTF_8));
        upgradeFrom("11.1.2.2.0", plugin("oim.Scheduler", "oracle.iam.oimupgrade.standalone.feature.scheduler.SchedulerTaskUpgrade", "both"));
        write("oimupgrade.properties", "oim.ps1.seedscheduledtask.patch=true\n");

        Process p = run(new File(home, "logs").getPath());

        assertEquals(output(), 0, p.exitValue());
        // N marks the scheduler feature as not upgraded; the success line must be absent.
        assertTrue(output(), output().contains("oim.Scheduler:N") && !output().contains("OIMUpgrade offline utility successful"));
        assertTrue(logs(), logs().contains("Offline Plugin found which is not upgraded with feature Id oim.Scheduler"));
    }
}
