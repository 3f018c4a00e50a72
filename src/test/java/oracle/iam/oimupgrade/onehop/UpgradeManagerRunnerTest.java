/*
 * Runs UpgradeManagerRunner.main end to end against a file-based H2 database in Oracle mode, built
 * from the classpath script db/upgrade.sql and holding an XL_PATCH_BASE row of 11.1.2.2.0. Each
 * test writes an upgrade metadata file and a settings file into a temporary home, sets a system
 * property named after the settings' jdbcURL that holds the H2 URL, and feeds two password answers
 * through System.in. The pre-upgrade test then reads the generated index page; the schema test
 * reopens the database and checks the rows and objects the run left.
 */
package oracle.iam.oimupgrade.onehop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UpgradeManagerRunnerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds one feature plugin entry for the given feature ID and class, enabled for both servers
     * in offline mode.
     */
    private static String plugin(String id, String clazz) {
        return "<plugin><featureID>" + id + "</featureID><upgradeClass>" + clazz
                + "</upgradeClass><server>both</server><enabled>true</enabled><mode>offline</mode></plugin>";
    }

    @Test
    public void preUpgradeReportWritesItsIndexPage() throws Exception {
        File home = tmp.getRoot();
        // A file database outlives the setup connection, so the runner's later connections see the
        // seeded rows.
        String db = "jdbc:h2:" + new File(home, "db").getPath() + ";MODE=Oracle";
        // INIT is added only for this connection, so the schema script runs once; H2 would run it
        // again on every connection opened with a URL that carries it.
        try (Connection conn = DriverManager.getConnection(db + ";INIT=RUNSCRIPT FROM 'classpath:db/upgrade.sql'", "DEV_OIM", "pw")) {
            conn.createStatement().execute("INSERT INTO XSD (XSD_KEY, XSD_CODE, XSD_VALUE) VALUES (XSD_SEQ.NEXTVAL, 'XL_PATCH_BASE', '11.1.2.2.0')");
        }
        // The key ends in the same host:port/service string as jdbcURL in the settings file below.
        System.setProperty("oracle.jdbc.thin.prehost:1521/oimsvc", db);
        String namespace = plugin("oim.Namespace", "oracle.iam.oimupgrade.standalone.feature.namespace.OIMNamespaceUpgrade");
        File metadata = new File(home, "UpgradeMetadata.xml");
        // One train R2 whose single hop leads from 11.1.2.2.0 to 11.1.2.3.0, one common feature
        // plugin and one common report plugin.
        Files.write(metadata.toPath(), ("<u:UpgradeMetadata xmlns:u=\"http://www.oracle.com/schema/oim/upgrade\">"
                + "<CurrentRelease><SchemaVersion><component>OIM</component><version>11.1.2.3.0</version></SchemaVersion></CurrentRelease>"
                + "<UpgradeTrains><Train name=\"R2\" startStation=\"11.1.2.2.0\"><Hop name=\"11.1.2.2.0\"><NextHop>11.1.2.3.0</NextHop></Hop></Train></UpgradeTrains>"
                + "<MiddleTierUpgrade><DomainPatching><domainChangeMetadata>DomainChanges.xml</domainChangeMetadata></DomainPatching>"
                + "<FeatureUpgradePlugins><CommonPlugins>" + namespace + "</CommonPlugins><ReleaseSpecificPlugins/></FeatureUpgradePlugins></MiddleTierUpgrade>"
                + "<PreUpgradeReport><FeatureReportPlugins><CommonReportPlugins>"
                + plugin("oim.ResourceSeed", "oracle.iam.oimupgrade.standalone.feature.resourceseed.OIMResourceSeedUpgrade")
                + "</CommonReportPlugins><ReleaseSpecificReportPlugins/></FeatureReportPlugins></PreUpgradeReport>"
                + "</u:UpgradeMetadata>").getBytes(StandardCharsets.UTF_8));
        File report = new File(home, "report");
        File settings = new File(home, "pre.properties");
        // Both report directory keys point at the folder the assertion later reads index.html
        // from.
        Files.write(settings.toPath(), ("jdbcURL=prehost:1521/oimsvc\nOIMSchemaOwner=DEV_OIM\nDBAUserName=DEV_OIM\ncheck9x=true\n"
                + "metadataLocation=" + metadata.getPath() + "\noimHome=" + home.getPath() + "\noimSchemaName=DEV_OIM\n"
                + "PreUpgradeReportDir=" + report.getPath() + "\nPreUpgradeReportLogDir=" + new File(home, "logs").getPath() + "\n"
                + "reportDir=" + report.getPath() + "\nserverType=WLS\ntargetVersion=11.1.2.3.0\n").getBytes(StandardCharsets.UTF_8));

        // The runner reads the passwords from standard input; the original stream is put back in
        // finally so later code does not read the canned one.
        InputStream in = System.in;
        System.setIn(new ByteArrayInputStream("pw\npw\n".getBytes(StandardCharsets.UTF_8)));
        try {
            UpgradeManagerRunner.main(new String[] { "PreUpgrade", settings.getPath() });
        } finally {
            System.setIn(in);
        }

        String index = new String(Files.readAllBytes(new File(report, "index.html").toPath()), StandardCharsets.UTF_8);
        // The page is passed as the failure message; the heading must carry the source release
        // from the XSD row.
        assertTrue(index, index.contains("Upgrade Report 11.1.2.2.0"));
    }

    private static File write(File home, String path, String text) throws Exception {
        File file = new File(home, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Returns the first column of the first row, or null when the query yields none.
     */
    private static String value(Connection conn, String query) throws Exception {
        try (ResultSet rs = conn.createStatement().executeQuery(query)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @Test
    public void schemaUpgradeExaminesAndRunsItsScriptsAgainstTheDatabase() throws Exception {
        File home = tmp.getRoot();
        // Java's \\; becomes \; in the URL, which separates the commands inside INIT: create and
        // select schema DEV_OIM, then run the script. Unlike the other test, this URL with INIT is
        // also the one given to the runner.
        String db = "jdbc:h2:" + new File(home, "db").getPath() + ";MODE=Oracle;INIT=CREATE SCHEMA IF NOT EXISTS DEV_OIM\\;"
                + "SET SCHEMA DEV_OIM\\;RUNSCRIPT FROM 'classpath:db/upgrade.sql'";
        try (Connection conn = DriverManager.getConnection(db, "DEV_OIM", "pw")) {
            conn.createStatement().execute("INSERT INTO XSD (XSD_KEY, XSD_CODE, XSD_VALUE) VALUES (XSD_SEQ.NEXTVAL, 'XL_PATCH_BASE', '11.1.2.2.0')");
            conn.createStatement().execute("INSERT INTO ACT (ACT_KEY, ACT_NAME, ACT_PASSWORD_POLICY_KEY) VALUES (1, 'Top', 1)");
        }
        System.setProperty("oracle.jdbc.thin.schemahost:1521/oimsvc", db);
        String scripts = "server/db/oim/oracle/Upgrade/", procedures = "server/db/oim/oracle/StoredProcedures/";
        // Three script lists share the R2PS1 folder and the stored procedure folder:
        // independent.txt names the table script, sequence.properties the view over that table,
        // and dependent.txt the insert. Each SQL statement ends with a line holding only a slash.
        write(home, scripts + "R2PS1/independent.txt", "upg_table.sql");
        write(home, scripts + "R2PS1/upg_table.sql", "CREATE TABLE UPG_FLAGS (NAME VARCHAR2(30))\n/\n");
        write(home, procedures + "Upgrade/content.properties", "Upgrade/");
        write(home, procedures + "Upgrade/sequence.properties", "upg_view.sql");
        write(home, procedures + "Upgrade/upg_view.sql", "CREATE OR REPLACE VIEW UPG_FLAGS_V AS SELECT NAME FROM UPG_FLAGS\n/\n");
        write(home, scripts + "R2PS1/dependent.txt", "upg_data.sql");
        write(home, scripts + "R2PS1/upg_data.sql", "INSERT INTO UPG_FLAGS (NAME) VALUES ('R2PS1')\n/\n");
        // An empty compile script, and an XSD script that moves XL_PATCH_BASE to the target
        // release.
        write(home, scripts + "oim_upg_compile_schema.sql", "");
        write(home, scripts + "oim_upg_xsd_entries.sql", "UPDATE XSD SET XSD_VALUE = '11.1.2.3.0' WHERE XSD_CODE = 'XL_PATCH_BASE'\n/\n");
        // A notification template archive with one entry, whose subject the last-but-one assertion
        // reads from LOCALTEMPLATE.
        File templates = new File(home, "server/seed_data/Seed/Template/templates/notification.zip");
        templates.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(templates))) {
            zip.putNextEntry(new ZipEntry("UpgradeNotice.xml"));
            zip.write(("<notificationtemplate templatename=\"UpgradeNotice\" eventname=\"UpgradeEvent\"><localtemplate locale=\"en_US\">"
                    + "<subject>Upgraded</subject><longmessage>Done</longmessage></localtemplate></notificationtemplate>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        // The script paths start with $OIM_HOME, and oimHome in the settings names the temporary
        // home where those files were written.
        File metadata = write(home, "UpgradeMetadata.xml", "<u:UpgradeMetadata xmlns:u=\"http://www.oracle.com/schema/oim/upgrade\">"
                + "<CurrentRelease><SchemaVersion><component>OIM</component><version>11.1.2.3.0</version></SchemaVersion></CurrentRelease>"
                + "<UpgradeTrains><Train name=\"R2\" startStation=\"11.1.2.2.0\"><Hop name=\"11.1.2.2.0\"><NextHop>11.1.2.3.0</NextHop></Hop></Train></UpgradeTrains>"
                + "<SchemaUpgrade><oimSchemaDescriptor>OIM</oimSchemaDescriptor><UpgradeScripts from=\"11.1.2.2.0\" to=\"11.1.2.3.0\">"
                + "<scriptLocation>$OIM_HOME/" + scripts + "R2PS1</scriptLocation>"
                + "<StoredProcedureIndependentScripts>$OIM_HOME/" + scripts + "R2PS1/independent.txt</StoredProcedureIndependentScripts>"
                + "<StoredProcedureDependentScripts>$OIM_HOME/" + scripts + "R2PS1/dependent.txt</StoredProcedureDependentScripts></UpgradeScripts>"
                + "<commonSchemaUpgradeModules><StoredProcedures>$OIM_HOME/" + procedures + "</StoredProcedures></commonSchemaUpgradeModules>"
                + "</SchemaUpgrade></u:UpgradeMetadata>");
        File settings = write(home, "schema.properties", "jdbcURL=schemahost:1521/oimsvc\nOIMSchemaOwner=DEV_OIM\nDBAUserName=DEV_OIM\n"
                + "oimSchemaName=DEV_OIM\nmetadataLocation=" + metadata.getPath() + "\noimHome=" + home.getPath() + "\n"
                + "PreUpgradeReportLogDir=" + new File(home, "logs").getPath() + "\n");

        InputStream in = System.in;
        System.setIn(new ByteArrayInputStream("pw\npw\n".getBytes(StandardCharsets.UTF_8)));
        try {
            UpgradeManagerRunner.main(new String[] { "Schema", settings.getPath() });
        } finally {
            System.setIn(in);
        }

        try (Connection conn = DriverManager.getConnection(db, "DEV_OIM", "pw")) {
            // XL_PATCH_BASE must show the target release, while XL_DW_UPG_SOURCE_VERSION keeps the
            // release upgraded from.
            assertEquals("11.1.2.3.0", value(conn, "SELECT XSD_VALUE FROM XSD WHERE XSD_CODE = 'XL_PATCH_BASE'"));
            assertEquals("11.1.2.2.0", value(conn, "SELECT XSD_VALUE FROM XSD WHERE XSD_CODE = 'XL_DW_UPG_SOURCE_VERSION'"));
            // A row through the view proves the table, view and insert scripts all ran, the view
            // after the table.
            assertEquals("R2PS1", value(conn, "SELECT NAME FROM UPG_FLAGS_V"));
            assertEquals("Upgraded", value(conn, "SELECT SUBJECT FROM LOCALTEMPLATE L, NOTIFICATIONTEMPLATE N WHERE L.TEMPLATEID = N.ID AND N.TEMPLATENAME = 'UpgradeNotice'"));
            // Exactly one CREATE JOB grant to DEV_OIM is expected.
            assertEquals("1", value(conn, "SELECT COUNT(*) FROM DBA_SYS_PRIVS WHERE GRANTEE = 'DEV_OIM' AND PRIVILEGE = 'CREATE JOB'"));
        }
    }
}
