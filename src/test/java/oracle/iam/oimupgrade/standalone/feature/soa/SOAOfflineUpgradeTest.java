package oracle.iam.oimupgrade.standalone.feature.soa;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SOAOfflineUpgradeTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void composite(File zip, String jar) throws Exception {
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(jar));
            out.write(new byte[] { 1, 2, 3 });
            out.closeEntry();
        }
    }

    /** The offline upgrade hands the shipped composites to the SOA server's auto-deploy folder of the domain. */
    @Test
    public void compositesNewerThanTheSourceReleaseAreHandedToTheDomainsSoaAutoDeploy() throws Exception {
        File oimHome = tmp.newFolder("oim");
        composite(new File(oimHome, "workflows/composites/ApprovalOne.zip"), "ApprovalOne/sca_ApprovalOne_rev1.0.jar");
        composite(new File(oimHome, "workflows/composites/ApprovalTwo.zip"), "ApprovalTwo/sca_ApprovalTwo_rev1.0.jar");
        File autoDeploy = new File(tmp.getRoot(), "domain/soa/autodeploy");
        autoDeploy.mkdirs();
        Map<String, String> params = new HashMap<String, String>();
        params.put("oim_ps1_soacomposite_patch", "true");
        params.put("sourceVersion", "11.1.2.2.0");
        params.put("serverType", "WLS");
        params.put("soaHostMachine", "soahost");
        params.put("soaPortNumber", "8001");
        params.put("OIMHomeDirectory", oimHome.getPath());
        params.put("loggingDirectory", tmp.newFolder("logs").getPath());
        params.put("domainHome", new File(tmp.getRoot(), "domain").getPath());
        Logger logger = Logger.getLogger(SOAOfflineUpgradeTest.class.getName());

        new SOAOfflineUpgrade().doUpgrade(null, params, logger);

        assertTrue(new File(autoDeploy, "sca_ApprovalOne_rev1.0.jar").isFile());
        assertTrue(new File(autoDeploy, "sca_ApprovalTwo_rev1.0.jar").isFile());
    }
}
