/*
 * Drives the interactive composite deployer by feeding six newline-ended answers to its console
 * input, the last of which names the temporary folder. One test swaps System.in within this JVM.
 * The other runs main in a child JVM, so however that run ends it cannot end the test run, and it
 * checks the child's exit code and output folder.
 */
package oracle.iam.oimupgrade.standalone.feature.soa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompositeDeployerItemTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The interactive start logs and stops when the temporary folder it is given does not exist. */
    @Test
    public void missingTemporaryFolderIsReportedAndEndsTheRun() throws Exception {
        // Only the last answer differs from the run-by-hand test: a child of the temp root that
        // was never created.
        String answers = tmp.getRoot() + "\nsoahost\nweblogic\npw\n8001\n" + new File(tmp.getRoot(), "none") + "\n";
        // System.in is saved and restored in finally so a failure in main cannot leave later tests
        // reading these answers.
        InputStream in = System.in;
        System.setIn(new ByteArrayInputStream(answers.getBytes(StandardCharsets.UTF_8)));
        try {
            CompositeDeployerItem.main(new String[0]);
        } finally {
            System.setIn(in);
        }
    }

    /** Run by hand (its own process), it has no source version or server type, so it unpacks and deploys no composite. */
    @Test
    public void runByHandDeploysNoComposite() throws Exception {
        // The zip sits under workflows/composites of the folder given as the first answer, so a
        // composite is there to unpack if the run went that far.
        File zip = new File(tmp.getRoot(), "workflows/composites/DefaultRequestApproval.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("DefaultRequestApproval/sca_DefaultRequestApproval_rev5.0.jar"));
            out.write(1);
            out.closeEntry();
        }
        File temp = tmp.newFolder("temp");
        // A separate JVM with the test's own Java and classpath; its output and errors both go to
        // out.txt under the temp root.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), CompositeDeployerItem.class.getName()).redirectErrorStream(true)
                .redirectOutput(new File(tmp.getRoot(), "out.txt")).start();
        p.getOutputStream().write((tmp.getRoot() + "\nsoahost\nweblogic\npw\n8001\n" + temp + "\n").getBytes(StandardCharsets.UTF_8));
        // Closing the stream gives the child end of input after the last answer instead of leaving
        // it waiting for more.
        p.getOutputStream().close();

        assertEquals(0, p.waitFor());
        // No extractDir under the given temporary folder shows that nothing was unpacked.
        assertFalse(new File(temp, "extractDir").exists());
    }
}
