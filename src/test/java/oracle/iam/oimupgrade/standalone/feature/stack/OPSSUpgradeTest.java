/*
 * Runs the OPSS feature in two child JVMs through main. The domain step loads jps-config.xml and
 * creates, in the file store, the OIM application policy with two resource types and the
 * self-service policy. The upgrade step fills a parameter map, initializes OfflineUpgradeUtil and
 * runs OPSSUpgrade. Beforehand the test lays out the domain, migration and oim folders; afterwards
 * it deserializes the store file, checks for new actions on both resource types and checks that
 * the policy is gone. Each child's combined output goes to a text file named after its step, which
 * becomes the failure message when the exit code is not zero.
 */
package oracle.iam.oimupgrade.standalone.feature.stack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.iam.oimupgrade.standalone.utils.OfflineUpgradeUtil;
import oracle.security.jps.JpsContextFactory;
import oracle.security.jps.service.policystore.ApplicationPolicy;
import oracle.security.jps.service.policystore.PolicyObjectNotFoundException;
import oracle.security.jps.service.policystore.PolicyStore;
import oracle.security.jps.service.policystore.info.resource.ResourceTypeEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The authorization policy upgrade as the OPSS feature runs it, in its own JVM over a domain whose
 * jps-config keeps the policy store in a file: a first run stands for the domain that made the
 * store, a second is the upgrade tool pointed at that domain.
 */
public class OPSSUpgradeTest {

    /**
     * Created by the domain step and expected to be deleted by the upgrade.
     */
    private static final String POLICY = "OrclOIMUserSelfServiceDirectPolicy";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates parent folders first, so any nested path under the temp root can be written
     * directly.
     */
    private static void write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** args: "domain" or "upgrade", then the installation folder. */
    public static void main(String[] args) throws Exception {
        // args[1] is the calling test's temp root; every path below is resolved under it.
        File home = new File(args[1]);
        File fmwconfig = new File(home, "domain/config/fmwconfig");
        // Any first argument other than domain runs the upgrade branch.
        if (args[0].equals("domain")) {
            // Points JPS at the domain's jps-config.xml, whose default context names the
            // file-backed store.
            System.setProperty("oracle.security.jps.config", new File(fmwconfig, "jps-config.xml").getPath());
            PolicyStore store = JpsContextFactory.getContextFactory().getContext().getServiceInstance(PolicyStore.class);
            ApplicationPolicy oim = store.createApplicationPolicy("OIM", "OIM", "OIM");
            oim.putResourceType(new ResourceTypeEntry("OrclOIMUser", "User", "User"));
            oim.putResourceType(new ResourceTypeEntry("OrclOIMRole", "Role", "Role"));
            // The seven trailing nulls leave the policy's other parts empty; only its name matters
            // to the later lookup.
            oim.getPolicyDomain("OIMDomain").createPolicy(POLICY, POLICY, POLICY, null, null, null, null, null, null, null);
            // Returns here, so this run only creates the store and never upgrades it.
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("sourceVersion", "11.1.2.2.0");
        // Every folder lies under the installation folder, and logs serves as both the logging and
        // the report folder.
        map.put("domainHome", new File(home, "domain").getPath());
        map.put("migrationDir", new File(home, "migration").getPath());
        map.put("OIMHomeDirectory", new File(home, "oim").getPath());
        map.put("middlewareHome", new File(home, "mw").getPath());
        map.put("loggingDirectory", new File(home, "logs").getPath());
        map.put("reportDir", new File(home, "logs").getPath());
        map.put("serverType", "WLS");
        map.put("isBIPEnabled", "false");
        Logger logger = Logger.getLogger(OPSSUpgradeTest.class.getName());
        OfflineUpgradeUtil.initUtil(logger, map);
        new OPSSUpgrade(logger).doUpgrade(null, map, logger);
    }

    private void run(String step) throws Exception {
        // Starts the same Java with the test's classpath, using this class's main as the entry
        // point and passing the step and the temp root.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), getClass().getName(), step, tmp.getRoot().getPath())
                .redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), step + ".txt")).start();
        int exit = p.waitFor();
        // The step's output file is read only as the assertion message, so a failed child shows
        // its own log.
        assertEquals(new String(Files.readAllBytes(new File(tmp.getRoot(), step + ".txt").toPath()), StandardCharsets.UTF_8),
                0, exit);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void authorizationUpgradeChangesTheStoreTheDomainsJpsConfigNames() throws Exception {
        File home = tmp.getRoot();
        // The file that the jps-config location property names; the test reads it back directly
        // after the upgrade.
        File store = new File(home, "domain/config/fmwconfig/policy-store");
        // One default context refers to one file-backed policy store instance; the same text goes
        // into all three jps-config copies, so each of them points at this store.
        String jpsConfig = "<jpsConfig xmlns=\"http://xmlns.oracle.com/oracleas/schema/11/jps-config-11_1.xsd\">"
                + "<serviceProviders><serviceProvider name=\"policystore.provider\" type=\"POLICY_STORE\" class=\"a.PolicyStore\"/></serviceProviders>"
                + "<serviceInstances><serviceInstance name=\"policystore.db\" provider=\"policystore.provider\">"
                + "<property name=\"location\" value=\"" + store.getPath() + "\"/></serviceInstance></serviceInstances>"
                + "<jpsContexts default=\"default\"><jpsContext name=\"default\"><serviceInstanceRef ref=\"policystore.db\"/></jpsContext></jpsContexts></jpsConfig>";
        write(new File(home, "domain/config/fmwconfig/jps-config.xml"), jpsConfig);
        write(new File(home, "domain/config/fmwconfig/jps-config-jse.xml"), jpsConfig);
        write(new File(home, "migration/jps-config-jse.xml"), jpsConfig);
        write(new File(home, "domain/config/fmwconfig/bootstrap/cwallet.sso"), "wallet");
        write(new File(home, "domain/init-info/domain-info.xml"), "<domain-info>oracle.opss_11.1.1.3.0_template.jar</domain-info>");
        // Each of the three targets only echoes the completion line with its command, so whichever
        // of them the upgrade calls reports success without doing any work.
        write(new File(home, "oim/server/upgrade/oim-upgrade-plugin.xml"), "<project name=\"oim-upgrade\">"
                + "<target name=\"upgradeOPSS-r2-unix\"><echo message=\"Successfully completed :: ${command}\"/></target>"
                + "<target name=\"configureSecurityStore-unix\"><echo message=\"Successfully completed :: ${command}\"/></target>"
                + "<target name=\"upgradeJRF-unix\"><echo message=\"Successfully completed :: ${command}\"/></target></project>");
        // Empty folders where the upgrade's map points: logs for logging and reports, and
        // bootstrap under migrationDir.
        new File(home, "logs").mkdirs();
        new File(home, "migration/bootstrap").mkdirs();
        // The domain step has to run first, because the upgrade works on the store that step
        // writes.
        run("domain");

        run("upgrade");

        Map<String, ApplicationPolicy> applications;
        // The store file holds a serialized map keyed by application name; casting it is why the
        // method suppresses the unchecked warning.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(store))) {
            applications = (Map<String, ApplicationPolicy>) in.readObject();
        }
        ApplicationPolicy oim = applications.get("OIM");
        // New actions on both resource types show that the upgrade changed the store named in
        // jps-config.
        assertTrue(oim.getResourceType("OrclOIMUser").getValidActions().contains("selfModifyUser"));
        assertTrue(oim.getResourceType("OrclOIMRole").getValidActions().contains("modifyRoleMemberships"));
        try {
            oim.getPolicyDomain("OIMDomain").getPolicy(POLICY);
            // Reaching this line means the policy was still found; the expected exception skips
            // it.
            assertFalse("the self-service policy is deleted", true);
        } catch (PolicyObjectNotFoundException expected) {
        }
    }
}
