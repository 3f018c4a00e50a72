/*
 * Exercises AntUtil against a small build file written to a temp upgrade folder. runTarget is
 * static and acts on what the latest construction set up, so each test builds an AntUtil first. A
 * target's output goes to ant_<feature>.log under the logging folder. A target passes when that
 * log holds the completion marker, or when it fails and its log shows a message the caller listed.
 * A missing build file already fails at construction.
 */
package oracle.iam.oimupgrade.standalone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.standalone.feature.domainupgrade.PatchDomainReportVO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AntUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HashMap<String, String> params() throws Exception {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("loggingDirectory", tmp.newFolder("logs").getPath());
        // OIMHomeDirectory reaches the build as ${OIM_HOME}, as the first test checks.
        params.put("OIMHomeDirectory", "/oim/home");
        params.put("middlewareHome", "/mw");
        params.put("WeblogicServerDirectory", "/wl");
        return params;
    }

    private File buildFile() throws Exception {
        File dir = tmp.newFolder("upgrade");
        // Three targets: done prints properties and the completion line, quiet prints neither, and
        // broken prints a message and then fails.
        Files.write(new File(dir, "oim-upgrade-plugin.xml").toPath(), ("<project name=\"p\">\n"
                + " <target name=\"done\"><echo message=\"OIM_HOME=${OIM_HOME} command=${command}\"/>"
                + "<echo message=\"Successfully completed :: done\"/></target>\n"
                + " <target name=\"quiet\"><echo message=\"nothing to say\"/></target>\n"
                + " <target name=\"broken\"><echo message=\"server not reachable\"/><fail/></target>\n"
                + "</project>\n").getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    private static String log(HashMap<String, String> params, String feature) throws Exception {
        // The feature picks the log file, e.g. ant_SCIM.log for the SCIM feature.
        return new String(Files.readAllBytes(new File(params.get("loggingDirectory"), "ant_" + feature + ".log").toPath()),
                StandardCharsets.UTF_8);
    }

    @Test
    public void runsTheTargetWithTheUpgradePropertiesAndLogsToTheFeaturesLog() throws Exception {
        HashMap<String, String> params = params();
        // The fifth argument, doIt, reaches the build as ${command}.
        new AntUtil("oim-upgrade-plugin.xml", buildFile().getPath(), params, "SCIM", "doIt");
        AntUtil.runTarget("done");
        assertTrue(log(params, "SCIM"), log(params, "SCIM").contains("OIM_HOME=/oim/home command=doIt"));
    }

    @Test
    public void targetWithoutTheCompletionMarkerFailsAndFlagsTheOpssReport() throws Exception {
        HashMap<String, String> params = params();
        new AntUtil("oim-upgrade-plugin.xml", buildFile().getPath(), params, "OPSS");
        try {
            AntUtil.runTarget("quiet");
            fail();
        } catch (OIMUpgradeException e) {
            // Because the feature is OPSS, the failure also sets the report's OPSS exception flag
            // to Y.
            assertEquals("Y", PatchDomainReportVO.getOPSS_EXCEPTION());
        } finally {
            // The flag is static, so it is reset to N to keep other tests unaffected.
            PatchDomainReportVO.setOPSS_EXCEPTION("N");
        }
    }

    @Test
    public void failingTargetPassesOnlyWhenTheLogShowsAnExpectedMessage() throws Exception {
        new AntUtil("oim-upgrade-plugin.xml", buildFile().getPath(), params(), "SCIM");
        // broken fails, but its log contains not reachable, which is listed, so this run passes.
        AntUtil.runTarget("broken", new String[] { "not reachable" });
        try {
            // The same failure with an unlisted message is still an error, and with no list any
            // failure is.
            AntUtil.runTarget("broken", new String[] { "already upgraded" });
            fail();
        } catch (OIMUpgradeException expected) {
        }
        try {
            AntUtil.runTarget("broken");
            fail();
        } catch (OIMUpgradeException expected) {
        }
    }

    @Test(expected = OIMUpgradeException.class)
    public void missingBuildFileFails() throws Exception {
        // The temp root holds no oim-upgrade-plugin.xml, so the constructor itself throws.
        new AntUtil("oim-upgrade-plugin.xml", tmp.getRoot().getPath(), params(), "SCIM");
    }
}
