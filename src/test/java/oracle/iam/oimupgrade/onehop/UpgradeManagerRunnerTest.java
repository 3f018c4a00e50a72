package oracle.iam.oimupgrade.onehop;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UpgradeManagerRunnerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String plugin(String id, String clazz) {
        return "<plugin><featureID>" + id + "</featureID><upgradeClass>" + clazz
                + "</upgradeClass><server>both</server><enabled>true</enabled><mode>offline</mode></plugin>";
    }

    @Test
    public void preUpgradeReportWritesItsIndexPage() throws Exception {
        File home = tmp.getRoot();
        String db = "jdbc:h2:" + new File(home, "db").getPath() + ";MODE=Oracle";
        try (Connection conn = DriverManager.getConnection(db + ";INIT=RUNSCRIPT FROM 'classpath:db/upgrade.sql'", "DEV_OIM", "pw")) {
            conn.createStatement().execute("INSERT INTO XSD (XSD_KEY, XSD_CODE, XSD_VALUE) VALUES (XSD_SEQ.NEXTVAL, 'XL_PATCH_BASE', '11.1.2.2.0')");
        }
        System.setProperty("oracle.jdbc.thin.prehost:1521/oimsvc", db);
        String namespace = plugin("oim.Namespace", "oracle.iam.oimupgrade.standalone.feature.namespace.OIMNamespaceUpgrade");
        File metadata = new File(home, "UpgradeMetadata.xml");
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
        Files.write(settings.toPath(), ("jdbcURL=prehost:1521/oimsvc\nOIMSchemaOwner=DEV_OIM\nDBAUserName=DEV_OIM\ncheck9x=true\n"
                + "metadataLocation=" + metadata.getPath() + "\noimHome=" + home.getPath() + "\noimSchemaName=DEV_OIM\n"
                + "PreUpgradeReportDir=" + report.getPath() + "\nPreUpgradeReportLogDir=" + new File(home, "logs").getPath() + "\n"
                + "reportDir=" + report.getPath() + "\nserverType=WLS\ntargetVersion=11.1.2.3.0\n").getBytes(StandardCharsets.UTF_8));

        InputStream in = System.in;
        System.setIn(new ByteArrayInputStream("pw\npw\n".getBytes(StandardCharsets.UTF_8)));
        try {
            UpgradeManagerRunner.main(new String[] { "PreUpgrade", settings.getPath() });
        } finally {
            System.setIn(in);
        }

        String index = new String(Files.readAllBytes(new File(report, "index.html").toPath()), StandardCharsets.UTF_8);
        assertTrue(index, index.contains("Upgrade Report 11.1.2.2.0"));
    }
}
