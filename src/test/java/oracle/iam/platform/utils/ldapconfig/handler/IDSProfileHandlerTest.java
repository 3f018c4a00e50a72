/*
 * Lays out a minimal ORACLE_HOME in a temporary folder, with an idsprofile template holding
 * @-prefixed placeholders and a marker file saying prepareidstore is complete, then runs
 * executeProfile with an empty MW_HOME and checks that no runnable profile is left behind after
 * the failure.
 */
package oracle.iam.platform.utils.ldapconfig.handler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IDSProfileHandlerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The runnable profile holds the passwords in plain text, so it goes even when the script cannot run. */
    @Test
    public void theRunnableProfileIsDeletedWhenTheScriptFails() throws Exception {
        File profiles = tmp.newFolder("oracle", "ldif", "idsprofile");
        Files.write(new File(profiles, "idsprofile_template.py").toPath(),
                "connect('@WLS_USER','@WLS_PASSWD')".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(tmp.newFolder("oracle", "ldif", "prepareidstore"), "idstore-automate-install.properties").toPath(),
                "prepareidstore.complete=true".getBytes(StandardCharsets.UTF_8));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ORACLE_HOME", new File(tmp.getRoot(), "oracle").getPath());
        params.put("MW_HOME", tmp.newFolder("middleware").getPath());
        params.put("WLS_USER", "weblogic");
        // The password goes in as a char array, not a String.
        params.put("WLS_PASSWD", "Welcome1".toCharArray());

        try {
            new IDSProfileHandler(params).executeProfile();
            fail("the script is not there");
        } catch (Exception expected) {
            // fail() throws AssertionError, which is not an Exception, so a run that does not
            // throw fails the test instead of reaching this check.
            assertFalse(new File(profiles, "idsprofile_runnable.py").exists());
        }
    }
}
