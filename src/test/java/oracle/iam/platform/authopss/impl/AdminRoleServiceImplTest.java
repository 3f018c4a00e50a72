package oracle.iam.platform.authopss.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AdminRoleService;
import oracle.iam.platform.authopss.util.AuthorizationServiceUtil;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.context.ContextManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The admin role service the server hands out (Platform.getService), read by the seeded
 * administrator (usr_key 1), who holds the seeded system administrator admin role.
 */
public class AdminRoleServiceImplTest {

    @Before
    public void login() {
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        Map<String, Object> details = new HashMap<String, Object>();
        details.put(ContextManager.USERDETAILS.KEY.getKey(), "1");
        details.put(ContextManager.USERDETAILS.HASHKEY.getKey(), "1");
        ContextManager.setUserDetails(details);
    }

    @After
    public void logout() {
        ContextManager.popContext();
    }

    /** The role is found by name and by search in ADMIN_ROLE, after the caller's authorization check. */
    @Test
    public void theAdministratorReadsTheSystemAdministratorRole() throws Exception {
        AdminRoleService service = Platform.getService(AdminRoleService.class);

        AdminRole role = service.getAdminRole("SYSTEM_ADMINISTRATOR");
        assertEquals("SYSTEM_ADMINISTRATOR", role.getRoleName());
        assertFalse(role.isCustom());
        List<String> names = new ArrayList<String>();
        for (AdminRole each : service.getAdminRoles()) {
            names.add(each.getRoleName());
        }
        assertTrue(names.toString(), names.contains("SYSTEM_ADMINISTRATOR"));
        assertNull(service.getAdminRole("NO_SUCH_ADMIN_ROLE"));
    }

    /** The check the request service makes before an administrator acts on others' requests. */
    @Test
    public void onlyAMemberOfTheRoleIsASystemAdministrator() {
        assertTrue(AuthorizationServiceUtil.subjectHasSysAdminRole("1"));
        assertFalse(AuthorizationServiceUtil.subjectHasSysAdminRole("987654321"));
    }
}
