package oracle.iam.oimupgrade.standalone.feature.soa;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompositeDeployerItemTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The interactive start logs and stops when the temporary folder it is given does not exist. */
    @Test
    public void missingTemporaryFolderIsReportedAndEndsTheRun() throws Exception {
        String answers = tmp.getRoot() + "\nsoahost\nweblogic\npw\n8001\n" + new File(tmp.getRoot(), "none") + "\n";
        InputStream in = System.in;
        System.setIn(new ByteArrayInputStream(answers.getBytes(StandardCharsets.UTF_8)));
        try {
            CompositeDeployerItem.main(new String[0]);
        } finally {
            System.setIn(in);
        }
    }
}
