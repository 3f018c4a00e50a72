/*
 * Checks how upgrade metadata is read. A metadata XML file written to a temporary folder is loaded
 * by UpgradeMetadataUtil, and its current release section goes to
 * OimUpgradeParse.getCurrentSchemaVersion, which must return a map from component name to version.
 * The other two tests expect OIMUpgradeException in two cases: when the current release is null,
 * and when the file path does not exist.
 */
package oracle.iam.oimupgrade.upgrade;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import oracle.iam.oimupgrade.exceptions.OIMUpgradeException;
import oracle.iam.oimupgrade.onehop.util.UpgradeMetadataUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OimUpgradeParseTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void currentSchemaVersionsAreReadFromTheUpgradeMetadata() throws Exception {
        File metadata = tmp.newFile("UpgradeMetadata.xml");
        // The file has two SchemaVersion entries under CurrentRelease, so the map must hold
        // exactly the two keys OIM and MDS with these versions.
        Files.write(metadata.toPath(), ("<u:UpgradeMetadata xmlns:u=\"http://www.oracle.com/schema/oim/upgrade\">\n"
                + " <CurrentRelease>\n"
                + "  <SchemaVersion><component>OIM</component><version>11.1.2.3.0</version></SchemaVersion>\n"
                + "  <SchemaVersion><component>MDS</component><version>11.1.1.9.0</version></SchemaVersion>\n"
                + " </CurrentRelease>\n"
                + "</u:UpgradeMetadata>\n").getBytes(StandardCharsets.UTF_8));

        UpgradeMetadataUtil util = new UpgradeMetadataUtil(metadata.getPath());
        HashMap<String, String> versions = OimUpgradeParse.getCurrentSchemaVersion(util.getCurrentReleaseMetadata());

        assertEquals(2, versions.size());
        assertEquals("11.1.2.3.0", versions.get("OIM"));
        assertEquals("11.1.1.9.0", versions.get("MDS"));
    }

    @Test(expected = OIMUpgradeException.class)
    public void metadataWithoutACurrentReleaseFails() throws Exception {
        OimUpgradeParse.getCurrentSchemaVersion(null);
    }

    @Test(expected = OIMUpgradeException.class)
    public void missingMetadataFileFails() throws Exception {
        // The exception must come from the constructor itself, since nothing is called on the new
        // object; the temporary folder's root exists, but no file is ever created inside it.
        new UpgradeMetadataUtil(new File(tmp.getRoot(), "none.xml").getPath());
    }
}
