/*
 * Checks MergeTaskUtil.mergeEntity on scheduled-task documents. Each test builds a shipped and a
 * customer document from name/description pairs and merges them for a source and a target release,
 * passing the temporary folder's path. It then compares the resulting tasks, read in document
 * order as "name:description", with the expected list.
 */
package oracle.iam.oimupgrade.mdstransferlisteners.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MergeTaskUtilTest {

    /**
     * Default namespace of every document built by tasks; namesAndDescriptions looks elements up
     * by it, so the two must agree.
     */
    private static final String NS = "http://xmlns.oracle.com/oim/scheduler";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Takes arguments in pairs, name then description, so an odd count reads past the array end,
     * and values go into the markup unescaped. Example: tasks("A", "x") parses <scheduledTasks
     * xmlns=NS><task><name>A</name><description>x</description></task></scheduledTasks>.
     */
    private static Document tasks(String... nameAndDescription) throws Exception {
        StringBuilder xml = new StringBuilder("<scheduledTasks xmlns=\"" + NS + "\">");
        for (int i = 0; i < nameAndDescription.length; i += 2) {
            xml.append("<task><name>").append(nameAndDescription[i]).append("</name><description>")
               .append(nameAndDescription[i + 1]).append("</description></task>");
        }
        xml.append("</scheduledTasks>");
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Without namespace awareness the elements would carry no namespace URI, and the
        // NS-qualified lookups in namesAndDescriptions would find nothing.
        dbf.setNamespaceAware(true);
        return dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static List<String> namesAndDescriptions(Document doc) {
        List<String> result = new ArrayList<String>();
        NodeList tasks = doc.getElementsByTagNameNS(NS, "task");
        for (int i = 0; i < tasks.getLength(); i++) {
            Element task = (Element) tasks.item(i);
            // Uses the first name and the first description of each task; a task missing either
            // would fail here with a NullPointerException.
            result.add(task.getElementsByTagNameNS(NS, "name").item(0).getTextContent() + ":"
                    + task.getElementsByTagNameNS(NS, "description").item(0).getTextContent());
        }
        return result;
    }

    @Test
    public void shippedChangesNewerThanTheSourceReleaseAreMergedIntoTheCustomersTasks() throws Exception {
        Document shipped = tasks("Retry Failed Tasks", "new", "Catalog Sync", "new", "Audit Purge", "new");
        Document customer = tasks("Retry Failed Tasks", "old", "Audit Purge", "customized", "Old Cleanup", "old",
                "My Task", "mine");

        // Arguments run shipped document, customer document, entity path, folder path, source
        // release, target release.
        Document merged = MergeTaskUtil.mergeEntity(shipped, customer, "/db/MergeTaskUtilTest/tasks.xml",
                tmp.getRoot().getPath(), "11.1.1.5", "11.1.2.3");

        // Expected result: the customized Audit Purge and the customer-only My Task stay first,
        // Retry Failed Tasks takes the shipped description, Catalog Sync is added and Old Cleanup
        // drops out.
        assertEquals(List.of("Audit Purge:customized", "My Task:mine", "Retry Failed Tasks:new", "Catalog Sync:new"),
                namesAndDescriptions(merged));
    }

    @Test
    public void changesOfANewerReleaseWithFewerVersionPartsAreMerged() throws Exception {
        Document shipped = tasks("Retry Failed Tasks", "new", "Catalog Sync", "new");
        Document customer = tasks("Retry Failed Tasks", "old", "Old Cleanup", "old");

        // Same releases, written with five parts instead of four.
        Document merged = MergeTaskUtil.mergeEntity(shipped, customer, "/db/MergeTaskUtilTest/tasks.xml",
                tmp.getRoot().getPath(), "11.1.1.5.0", "11.1.2.3.0");

        assertEquals(List.of("Retry Failed Tasks:new", "Catalog Sync:new"), namesAndDescriptions(merged));
    }

    @Test
    public void taskDeletedByTheReleaseIsRemovedEvenWhenStillShipped() throws Exception {
        Document shipped = tasks("Old Cleanup", "new", "Catalog Sync", "new");
        Document customer = tasks("Old Cleanup", "old", "My Task", "mine");

        Document merged = MergeTaskUtil.mergeEntity(shipped, customer, "/db/MergeTaskUtilTest/tasks.xml",
                tmp.getRoot().getPath(), "11.1.1.5", "11.1.2.3");

        assertEquals(List.of("My Task:mine", "Catalog Sync:new"), namesAndDescriptions(merged));
    }

    @Test
    public void documentWithoutShippedChangesIsKeptAsItIs() throws Exception {
        Document customer = tasks("My Task", "mine");
        // assertSame demands the very instance passed in, not an equal copy; the entity path here
        // differs from the other tests.
        assertSame(customer, MergeTaskUtil.mergeEntity(tasks("Other", "new"), customer, "/db/MergeTaskUtilTest/none.xml",
                tmp.getRoot().getPath(), "11.1.1.5", "11.1.2.3"));
    }
}
