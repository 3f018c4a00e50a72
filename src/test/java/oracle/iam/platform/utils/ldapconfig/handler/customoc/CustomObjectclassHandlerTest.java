package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomObjectclassHandlerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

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
        assertTrue(new CustomObjectclassHandler(params("inetOrgPerson,acmePerson", "groupOfUniqueNames")).isCustomOC());
    }

    @Test
    public void theProfileSetsTheAttributePropertiesUnderTheAttributeName() throws Exception {
        File dir = tmp.newFolder("ldif", "idsprofile");
        Files.write(new File(dir, "custom_attributemap.csv").toPath(),
                "entity-type:user|physical-name:acmeBadge|logical-name:Badge|read-only:false".getBytes(StandardCharsets.UTF_8));
        Map<String, Object> params = params("inetOrgPerson,acmePerson", "groupOfUniqueNames");
        params.put("ORACLE_HOME", tmp.getRoot().getPath());

        new CustomObjectclassHandler(params).generateCustomIDSProfile();

        String profile = new String(Files.readAllBytes(new File(dir, "custom_idsprofile_template.py").toPath()), StandardCharsets.UTF_8);
        assertTrue(profile, profile.contains("addAttributePropsInEntityConfig('Badge','entity-type|read-only','user|false','myIDS')"));
    }
}
