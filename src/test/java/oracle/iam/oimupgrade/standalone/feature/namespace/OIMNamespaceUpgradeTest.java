/*
 * Checks the namespace upgrade against two in-memory databases, one for each test, so documents
 * one test writes never reach the other's store. Each test seeds EventHandlers documents through
 * put and runs doUpgrade with the patch flag and a source and target version. It then reads each
 * document back through namespace, which also asserts that the root and its first action-handler
 * share one namespace.
 */
package oracle.iam.oimupgrade.standalone.feature.namespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.mds.core.MetadataObject;
import oracle.mds.persistence.stores.db.DBMetadataStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class OIMNamespaceUpgradeTest {

    /**
     * Namespace that every moved document must end up in; a document left alone keeps what put
     * gave it, and a missing namespace reads back as null.
     */
    private static final String KERNEL = "http://www.oracle.com/schema/oim/platform/kernel";

    /** The store's URLs mapped (JDBC stand-in) to databases here holding the repository's table. */
    @BeforeClass
    public static void mapDatabases() {
        // Each service name becomes its own in-memory database, and DB_CLOSE_DELAY=-1 keeps each
        // one alive between the separate connections the store and the upgrade open.
        for (String service : new String[] { "ns1", "ns2" }) {
            System.setProperty("oracle.jdbc.thin.mdshost:1521/" + service, "jdbc:h2:mem:" + service
                    + ";MODE=Oracle;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:db/upgrade.sql'");
        }
    }

    @AfterClass
    public static void unmapDatabases() {
        // Both mappings are cleared so later test classes in the same JVM do not pick them up.
        System.clearProperty("oracle.jdbc.thin.mdshost:1521/ns1");
        System.clearProperty("oracle.jdbc.thin.mdshost:1521/ns2");
    }

    /**
     * A new store on each call, built with the same owner and password that upgrade passes, so
     * both sides see the same rows.
     */
    private static DBMetadataStore store(String url) {
        return new DBMetadataStore("DEV_MDS", "pw", url, "oim");
    }

    private static void put(String url, String name, String namespace, String entityType) throws Exception {
        // A null namespace writes the root with no xmlns at all, so the handler has none either;
        // otherwise the default namespace covers both root and handler.
        String xmlns = namespace == null ? "" : " xmlns=\"" + namespace + "\"";
        store(url).write(name, ("<eventhandlers" + xmlns + "><action-handler name=\"H\" class=\"a.H\" entity-type=\"" + entityType
                + "\" operation=\"CREATE\" order=\"1000\" sync=\"true\"/></eventhandlers>").getBytes(StandardCharsets.UTF_8));
    }

    /** The namespace of the document's root and of its first handler (which must agree). */
    private static String namespace(String url, String name) throws Exception {
        org.w3c.dom.Element root = MetadataObject.parse(store(url).read(name)).getDocumentElement();
        // The wildcard namespace finds the handler whatever namespace it ended in, including none.
        org.w3c.dom.Element handler = (org.w3c.dom.Element) root.getElementsByTagNameNS("*", "action-handler").item(0);
        assertEquals(root.getNamespaceURI(), handler.getNamespaceURI());
        return root.getNamespaceURI();
    }

    private static void upgrade(String url, String source, String target) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        params.put("oim_ps1_namespace_patch", "true");
        params.put("sourceVersion", source);
        params.put("targetVersion", target);
        params.put("MDSSchemaOwner", "DEV_MDS");
        params.put("MDSSchemaPassword", "pw");
        params.put("MDSConnectionString", url);
        params.put("schemaConnectionString", "oim");
        // The first argument is null; the patch flag and the two versions in params decide which
        // documents move, as the two tests show.
        new OIMNamespaceUpgrade().doUpgrade(null, params, Logger.getLogger(OIMNamespaceUpgradeTest.class.getName()));
    }

    /** From the first release, event-handler documents without the kernel's namespace are moved into it. */
    @Test
    public void eventHandlerDocumentsAreMovedIntoTheKernelsNamespace() throws Exception {
        String url = "jdbc:oracle:thin:@mdshost:1521/ns1";
        // Both a document with no namespace and one in an unrelated namespace are expected to move
        // from this source release.
        put(url, "/db/custom/EventHandlers.xml", null, "User");
        put(url, "/db/other/EventHandlers.xml", "http://www.example.com/old/kernel", "Role");

        upgrade(url, "11.1.1.3.0", "11.1.2.0.0");

        assertEquals(KERNEL, namespace(url, "/db/custom/EventHandlers.xml"));
        assertEquals(KERNEL, namespace(url, "/db/other/EventHandlers.xml"));
    }

    /** From the second release only the notification's event documents are moved. */
    @Test
    public void fromTheSecondReleaseOnlyTheNotificationsEventDocumentsAreMoved() throws Exception {
        String url = "jdbc:oracle:thin:@mdshost:1521/ns2";
        // The notification document's handler names the notification template entity type, while
        // the custom one names User; both start with no namespace.
        put(url, "/db/notification/EventHandlers.xml", null, "oracle.iam.notification.vo.LocalTemplate");
        put(url, "/db/custom/EventHandlers.xml", null, "User");

        upgrade(url, "11.1.1.5.0", "11.1.2.0.0");

        assertEquals(KERNEL, namespace(url, "/db/notification/EventHandlers.xml"));
        // The custom document still has no namespace, which namespace returns as null, so this
        // source release leaves it as it was.
        assertNull(namespace(url, "/db/custom/EventHandlers.xml"));
    }
}
