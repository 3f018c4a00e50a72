/*
 * Builds shipped composite zips in a temporary OIM home, runs the offline SOA upgrade with the
 * composite patch flag, and checks two things. The archives must land in the domain's
 * soa/autodeploy folder, and the SOA locator for that domain must list them. Each zip nests two
 * levels: one outer entry at folder/sca_name_revN.jar whose bytes are an inner archive carrying
 * composite.xml with the name and revision.
 */
package oracle.iam.oimupgrade.standalone.feature.soa;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.soa.management.CompositeDN;
import oracle.soa.management.facade.LocatorFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SOAOfflineUpgradeTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A shipped zip holding the composite's archive (SAR) at the given path. */
    private static void composite(File zip, String jar, String name, String revision) throws Exception {
        // Creates workflows/composites under the OIM home when it is missing.
        zip.getParentFile().mkdirs();
        // The inner archive is built in memory first because its bytes become one entry of the
        // outer zip.
        ByteArrayOutputStream sar = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(sar)) {
            out.putNextEntry(new ZipEntry("composite.xml"));
            // name and revision here are what the locator later reports; the callers keep them
            // consistent with the jar name, e.g. rev5.0 with revision 5.0.
            out.write(("<composite xmlns=\"http://xmlns.oracle.com/sca/1.0\" name=\"" + name + "\" revision=\"" + revision + "\"/>")
                    .getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        // The outer zip holds a single entry at the jar path, whose file name is the one expected
        // in autodeploy.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(jar));
            out.write(sar.toByteArray());
            out.closeEntry();
        }
    }

    /**
     * The offline upgrade hands the shipped composites to the SOA server's auto-deploy folder of the
     * domain, from where the server deploys them.
     */
    @Test
    public void compositesNewerThanTheSourceReleaseAreDeployedThroughTheDomainsSoaAutoDeploy() throws Exception {
        File oimHome = tmp.newFolder("oim");
        composite(new File(oimHome, "workflows/composites/DefaultRequestApproval.zip"),
                "DefaultRequestApproval/sca_DefaultRequestApproval_rev5.0.jar", "DefaultRequestApproval", "5.0");
        composite(new File(oimHome, "workflows/composites/ProvideInformation.zip"),
                "ProvideInformation/sca_ProvideInformation_rev3.0.jar", "ProvideInformation", "3.0");
        // autodeploy exists before the run and sits at soa/autodeploy under the domain home passed
        // below.
        File autoDeploy = new File(tmp.getRoot(), "domain/soa/autodeploy");
        autoDeploy.mkdirs();
        Map<String, String> params = new HashMap<String, String>();
        params.put("oim_ps1_soacomposite_patch", "true");
        // Both composites are expected to be deployed from source 11.1.2.2.0 on WLS.
        params.put("sourceVersion", "11.1.2.2.0");
        params.put("serverType", "WLS");
        params.put("soaHostMachine", "soahost");
        params.put("soaPortNumber", "8001");
        params.put("OIMHomeDirectory", oimHome.getPath());
        params.put("loggingDirectory", tmp.newFolder("logs").getPath());
        params.put("domainHome", new File(tmp.getRoot(), "domain").getPath());
        Logger logger = Logger.getLogger(SOAOfflineUpgradeTest.class.getName());

        new SOAOfflineUpgrade().doUpgrade(null, params, logger);

        assertTrue(new File(autoDeploy, "sca_DefaultRequestApproval_rev5.0.jar").isFile());
        assertTrue(new File(autoDeploy, "sca_ProvideInformation_rev3.0.jar").isFile());
        // soa.domain.home is set only around the locator call and cleared in finally so it cannot
        // leak into other tests.
        System.setProperty("soa.domain.home", new File(tmp.getRoot(), "domain").getPath());
        List<CompositeDN> deployed;
        try {
            // With an empty environment table, the property set above is what ties the locator to
            // this domain.
            deployed = LocatorFactory.createLocator(new Hashtable<String, String>()).listComposites();
        } finally {
            System.clearProperty("soa.domain.home");
        }
        // Each composite is expected in the default partition with the revision from its
        // composite.xml; the full list serves as the failure message.
        assertTrue(deployed.toString(), deployed.contains(new CompositeDN("default", "DefaultRequestApproval", "5.0")));
        assertTrue(deployed.toString(), deployed.contains(new CompositeDN("default", "ProvideInformation", "3.0")));
    }
}
