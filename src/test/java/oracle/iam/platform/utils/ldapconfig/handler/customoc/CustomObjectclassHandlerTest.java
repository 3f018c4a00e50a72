/*
 * Tests CustomObjectclassHandler, configured only through a parameter map: telling standard object
 * classes from custom ones, turning an attribute map CSV into a profile script, and building that
 * CSV from the schema of an in-memory UnboundID directory. The CSV and the generated script both
 * live in ldif/idsprofile under ORACLE_HOME, which each test points at its own temporary folder.
 */
package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.schema.Schema;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomObjectclassHandlerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Base parameters: an OID directory type and comma-separated user and group object class
     * lists.
     */
    private static Map<String, Object> params(String userClasses, String groupClasses) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("LDAP_TYPE", "OID");
        params.put("USER_OBJECTCLASSES", userClasses);
        params.put("GROUP_OBJECTCLASSES", groupClasses);
        return params;
    }

    @Test
    public void onlyAClassOutsideTheStandardOnesIsCustom() {
        assertFalse(new CustomObjectclassHandler(params("inetOrgPerson,person", "groupOfUniqueNames")).isCustomOC());
        // Adding one class outside the standard names is enough to make the set custom.
        assertTrue(new CustomObjectclassHandler(params("inetOrgPerson,acmePerson", "groupOfUniqueNames")).isCustomOC());
    }

    @Test
    public void theProfileSetsTheAttributePropertiesUnderTheAttributeName() throws Exception {
        File dir = tmp.newFolder("ldif", "idsprofile");
        // One CSV row: fields separated by '|', each written as name:value.
        Files.write(new File(dir, "custom_attributemap.csv").toPath(),
                "entity-type:user|physical-name:acmeBadge|logical-name:Badge|read-only:false".getBytes(StandardCharsets.UTF_8));
        Map<String, Object> params = params("inetOrgPerson,acmePerson", "groupOfUniqueNames");
        params.put("ORACLE_HOME", tmp.getRoot().getPath());

        new CustomObjectclassHandler(params).generateCustomIDSProfile();

        String profile = new String(Files.readAllBytes(new File(dir, "custom_idsprofile_template.py").toPath()), StandardCharsets.UTF_8);
        // The physical name is dropped; the logical name comes first, then the remaining field
        // names joined by '|' and their values joined the same way, e.g. entity-type:user and
        // read-only:false give 'entity-type|read-only','user|false'.
        assertTrue(profile, profile.contains("addAttributePropsInEntityConfig('Badge','entity-type|read-only','user|false','myIDS')"));
    }

    @Test
    public void theMapHoldsTheAttributesOfEveryCustomClassWithTheirReadOnlyFlag() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
        config.addAdditionalBindCredentials("cn=Directory Manager", "Secret1");
        // The standard schema plus two attribute types and two auxiliary classes, each class
        // allowing one of them; only the second attribute is NO-USER-MODIFICATION with
        // directoryOperation usage.
        config.setSchema(Schema.mergeSchemas(Schema.getDefaultStandardSchema(), new Schema(new Entry("cn=schema",
                new Attribute("attributeTypes",
                        "( 1.3.6.1.4.1.99999.1.1 NAME 'acmeBadge' DESC 'Badge' SYNTAX 1.3.6.1.4.1.1466.115.121.1.15 )",
                        "( 1.3.6.1.4.1.99999.1.2 NAME 'acmeHired' DESC 'Hired' SYNTAX 1.3.6.1.4.1.1466.115.121.1.24"
                                + " NO-USER-MODIFICATION USAGE directoryOperation )"),
                new Attribute("objectClasses",
                        "( 1.3.6.1.4.1.99999.2.1 NAME 'acmeBadged' AUXILIARY MAY acmeBadge )",
                        "( 1.3.6.1.4.1.99999.2.2 NAME 'acmeStaff' AUXILIARY MAY acmeHired )")))));
        InMemoryDirectoryServer directory = new InMemoryDirectoryServer(config);
        directory.startListening();
        File dir = tmp.newFolder("ldif", "idsprofile");
        Map<String, Object> params = params("inetOrgPerson,acmeBadged,acmeStaff", "groupOfUniqueNames");
        params.put("ORACLE_HOME", tmp.getRoot().getPath());
        params.put("LDAP_HOST", "localhost");
        // The port is read back after startListening, so the handler connects where the directory
        // actually listens.
        params.put("LDAP_PORT", String.valueOf(directory.getListenPort()));
        params.put("LDAP_DN", "cn=Directory Manager");
        params.put("LDAP_PASSWD", "Secret1");
        try {
            new CustomObjectclassHandler(params).handleCustomOC();
        } finally {
            // shutDown(true) in finally closes client connections and stops the listener even if
            // the handler throws.
            directory.shutDown(true);
        }

        String map = new String(Files.readAllBytes(new File(dir, "custom_attributemap.csv").toPath()), StandardCharsets.UTF_8);
        // (?s) lets .* cross lines, while [^\n]* keeps the physical name and its read-only flag on
        // the same line.
        assertTrue(map, map.matches("(?s).*physical-name:acmeBadge [^\\n]* read-only:false .*"));
        assertTrue(map, map.matches("(?s).*physical-name:acmeHired [^\\n]* read-only:true .*"));
    }
}
