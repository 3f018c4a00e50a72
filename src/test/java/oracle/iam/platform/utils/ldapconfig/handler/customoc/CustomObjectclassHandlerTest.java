package oracle.iam.platform.utils.ldapconfig.handler.customoc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CustomObjectclassHandlerTest {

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
}
