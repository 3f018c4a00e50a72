/*
 * Checks that an MDS deploy merges shipped documents into customized repository copies and reports
 * them. The test writes shipped and repository versions of a scheduler task file and a request
 * data set, plus upgrade metadata under a temporary OIM home. It then launches main in a child
 * java process, passing both folders. main prepares the database the listeners read, opens
 * file-backed MDS instances over the two folders and deploys the two documents. Once the child
 * exits with 0, the test reads the repository copies and the HTML report under the home's logs.
 */
package oracle.iam.oimupgrade.mdstransferlisteners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Arrays;

import javax.naming.InitialContext;

import oracle.mds.config.MDSConfig;
import oracle.mds.config.PConfig;
import oracle.mds.core.MDSInstance;
import oracle.mds.persistence.stores.file.FileMetadataStore;
import oracle.mds.transfer.MDSTransfer;
import oracle.mds.transfer.TransferType;
import oracle.mds.transfer.TransferUnitList;

import org.eclipse.jetty.jndi.NamingUtil;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Deploys two shipped documents over a repository that already holds customized copies. The
 * listeners registered for them merge each pair through the merge-class map and write the transfer
 * report. The deploy runs in its own JVM, as at a server start: the listeners read the OIM home
 * (XL.HomeDir) once per process and the schema's versions through jdbc/operationsDB.
 */
public class MDSTransferListenersTest {

    /**
     * These are MDS document names, and they are also file paths relative to each store's root
     * folder.
     */
    private static final String TASK = "/db/task.xml";
    private static final String DATA_SET = "/metadata/iam-features-requestactions/model-data/CreateRoleDataSet.xml";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The names are nested paths, so parent folders are created before the file is written.
     */
    private static void write(File root, String name, String text) throws Exception {
        File f = new File(root, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * For example, tasks("A", "B") yields scheduledTasks holding
     * <task><name>A</name></task><task><name>B</name></task>. Names are not escaped.
     */
    private static String tasks(String... names) {
        StringBuilder xml = new StringBuilder("<scheduledTasks xmlns=\"http://xmlns.oracle.com/oim/scheduler\">");
        for (String name : names) {
            xml.append("<task><name>").append(name).append("</name></task>");
        }
        return xml.append("</scheduledTasks>").toString();
    }

    /**
     * Each name becomes an attribute-reference whose name and attr-ref are both that name.
     */
    private static String dataSet(String... names) {
        StringBuilder xml = new StringBuilder("<request-data-set xmlns=\"http://www.oracle.com/schema/oim/request\" name=\"CreateRoleDataSet\">");
        for (String name : names) {
            xml.append("<attribute-reference name=\"").append(name).append("\" attr-ref=\"").append(name).append("\"/>");
        }
        return xml.append("</request-data-set>").toString();
    }

    /** The deploy, in the child JVM: args are the shipped and the repository folders. */
    public static void main(String[] args) throws Exception {
        // Jetty's factory must be set before the InitialContext used for the bind is created.
        System.setProperty("java.naming.factory.initial", "org.eclipse.jetty.jndi.InitialContextFactory");
        JdbcDataSource ds = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the connection below closes,
        // so the listeners later see the same schema and rows. INIT runs upgrade.sql on connect.
        ds.setURL("jdbc:h2:mem:listeners;MODE=Oracle;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:db/upgrade.sql'");
        try (Connection conn = ds.getConnection()) {
            // The two versions match the train's start station and the current release in the
            // upgrade metadata that the test writes.
            conn.createStatement().execute("INSERT INTO XSD (XSD_KEY, XSD_CODE, XSD_VALUE) VALUES "
                    + "(1, 'XL_DW_UPG_SOURCE_VERSION', '11.1.2.2.0'), (2, 'XL_PATCH_BASE', '11.1.2.3.0')");
        }
        NamingUtil.bind(new InitialContext(), "jdbc/operationsDB", ds);
        MDSInstance shipped = MDSInstance.getOrCreateInstance("shipped",
                new MDSConfig(null, new PConfig(new FileMetadataStore(args[0])), null), true);
        MDSInstance repository = MDSInstance.getOrCreateInstance("repository",
                new MDSConfig(null, new PConfig(new FileMetadataStore(args[1])), null), true);
        // Any exception thrown by the deploy escapes main, so the child exits nonzero and the
        // test's exit-code check fails.
        MDSTransfer.getInstance(shipped).transfer(repository,
                TransferUnitList.create(shipped, Arrays.asList(TASK, DATA_SET), null, true, true), TransferType.DEPLOY, true);
    }

    @Test
    public void deployedDocumentsAreMergedIntoTheRepositoryCopiesAndReported() throws Exception {
        File shipped = tmp.newFolder("shipped");
        File repository = tmp.newFolder("repository");
        File oimHome = tmp.newFolder("oim");
        write(shipped, TASK, tasks("Provisioning Sunrise", "Provisioning Sunset"));
        write(repository, TASK, tasks("Provisioning Sunrise", "My Task"));
        write(shipped, DATA_SET, dataSet("Role Name", "Role Description"));
        write(repository, DATA_SET, dataSet("Role Name", "Cost Center"));
        // The file lies under oim/server/upgrade, which is the upgrade folder of the XL.HomeDir
        // passed to the child.
        write(oimHome, "server/upgrade/UpgradeMetadata.xml", "<u:UpgradeMetadata xmlns:u=\"http://www.oracle.com/schema/oim/upgrade\">"
                + "<CurrentRelease><SchemaVersion><component>OIM</component><version>11.1.2.3.0</version></SchemaVersion></CurrentRelease>"
                + "<UpgradeTrains><Train name=\"R2\" startStation=\"11.1.2.2.0\"><Hop name=\"11.1.2.2.0\"><NextHop>11.1.2.3.0</NextHop></Hop></Train></UpgradeTrains>"
                + "</u:UpgradeMetadata>");
        File xlHome = new File(oimHome, "server");

        // The child uses the same java binary and classpath and runs this class's main. Its output
        // and errors go to out.txt in the temporary root.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-DXL.HomeDir=" + xlHome.getPath(), "-cp", System.getProperty("java.class.path"), getClass().getName(),
                shipped.getPath(), repository.getPath())
                .redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), "out.txt")).start();
        assertEquals(0, p.waitFor());

        String task = new String(Files.readAllBytes(new File(repository, TASK).toPath()), StandardCharsets.UTF_8);
        // The customized "My Task" must survive the merge and appear before the newly shipped
        // "Provisioning Sunset". If Sunset is missing, indexOf gives -1 and the check fails.
        assertTrue(task, task.indexOf("My Task") > 0 && task.indexOf("My Task") < task.indexOf("Provisioning Sunset"));
        String dataSet = new String(Files.readAllBytes(new File(repository, DATA_SET).toPath()), StandardCharsets.UTF_8);
        // The merged data set must hold both the newly shipped attribute and the customized one.
        assertTrue(dataSet, dataSet.contains("Role Description") && dataSet.contains("Cost Center"));
        String report = new String(Files.readAllBytes(new File(xlHome, "logs/MDS_REPORT_DIRECTORY/MDSReport.html").toPath()),
                StandardCharsets.UTF_8);
        // The slice runs from the Merged heading to the Not processed heading. If either heading
        // is missing, indexOf gives -1 and substring throws.
        String merged = report.substring(report.indexOf("<h2>Merged</h2>"), report.indexOf("<h2>Not processed</h2>"));
        assertTrue(report, merged.contains("<li>" + TASK + "</li>") && merged.contains("<li>" + DATA_SET + "</li>"));
    }
}
