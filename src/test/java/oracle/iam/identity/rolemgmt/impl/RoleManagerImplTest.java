package oracle.iam.identity.rolemgmt.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.RoleAlreadyExistsException;
import oracle.iam.identity.exception.RoleGrantException;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Roles kept through the role service (Platform.getService): created as an orchestration of the
 * Role entity, granted to and revoked from the seeded administrator (usr_key 1) as orchestrations
 * of the RoleUser relation, kept in USG.
 */
public class RoleManagerImplTest {

    private static final String XELSYSADM_KEY = "1";

    private static RoleManager roles() {
        return Platform.getService(RoleManager.class);
    }

    private static String createRole(String name) throws Exception {
        Role role = new Role(new HashMap<String, Object>());
        role.setName(name);
        role.setDescription("role of " + RoleManagerImplTest.class.getSimpleName());
        return roles().create(role).getEntityId();
    }

    /** A user created here gets a generated password, encrypted with the server domain's key. */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.port();
    }

    @Before
    public void login() {
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        Map<String, Object> details = new HashMap<String, Object>();
        details.put(ContextManager.USERDETAILS.HASHKEY.getKey(), XELSYSADM_KEY);
        ContextManager.setUserDetails(details);
    }

    @After
    public void logout() {
        ContextManager.popContext();
    }

    @Test
    public void aRoleGrantedToTheAdministratorListsHimUntilRevoked() throws Exception {
        String roleKey = createRole("RoleTest-Auditors");
        assertEquals("RoleTest-Auditors", roles().getDetails(roleKey, null).getName());
        Set<String> admin = Collections.singleton(XELSYSADM_KEY);

        assertEquals("COMPLETED", roles().grantRole(roleKey, admin).getStatus());
        assertTrue(roles().isRoleGranted(roleKey, XELSYSADM_KEY, true));
        List<String> members = new ArrayList<String>();
        for (User user : roles().getRoleMembers(roleKey, true)) {
            members.add(user.getEntityId());
        }
        assertEquals(Collections.singletonList(XELSYSADM_KEY), members);
        boolean listed = false;
        for (Role role : roles().getUserMemberships(XELSYSADM_KEY, true)) {
            listed |= roleKey.equals(role.getEntityId());
        }
        assertTrue(listed);

        roles().revokeRoleGrant(roleKey, admin);
        assertFalse(roles().isRoleGranted(roleKey, XELSYSADM_KEY, true));
        assertTrue(roles().getRoleMembers(roleKey, true).isEmpty());
        roles().delete(roleKey);
    }

    @Test
    public void aSecondRoleOfTheSameNameIsRefused() throws Exception {
        String roleKey = createRole("RoleTest-Twice");
        try {
            createRole("RoleTest-Twice");
            fail("a second role of the same name was created");
        } catch (RoleAlreadyExistsException expected) {
        }
        roles().delete(roleKey);
    }

    @Test
    public void anUnknownRoleIsNeitherReadNorGranted() throws Exception {
        try {
            roles().getDetails("987654321", null);
            fail("an unknown role was read");
        } catch (NoSuchRoleException expected) {
        }
        try {
            roles().grantRole("987654321", Collections.singleton(XELSYSADM_KEY));
            fail("an unknown role was granted");
        } catch (RoleGrantException expected) {
        }
        assertFalse(roles().isRoleGranted("987654321", XELSYSADM_KEY, true));
    }

    /** A signed-in plain user may not create a role nor grant one; the system administrator may. */
    @Test
    public void aPlainUserIsRefusedRoleChangesAndTheAdministratorIsNot() throws Exception {
        User user = new User(null);
        user.setLogin("ROLETEST-PLAIN1");
        user.setLastName("Plain");
        user.setOrganizationKey("1");
        String plain = Platform.getService(UserManager.class).create(user).getEntityId();
        String roleKey = createRole("RoleTest-Guarded");
        Map<String, Object> details = new HashMap<String, Object>();
        details.put(ContextManager.USERDETAILS.KEY.getKey(), plain);
        ContextManager.setUserDetails(details);
        try {
            createRole("RoleTest-ByPlainUser");
            fail("a plain user created a role");
        } catch (AccessDeniedException expected) {
        }
        try {
            roles().grantRole(roleKey, Collections.singleton(plain));
            fail("a plain user granted a role");
        } catch (AccessDeniedException expected) {
        }
        details.put(ContextManager.USERDETAILS.KEY.getKey(), XELSYSADM_KEY);
        ContextManager.setUserDetails(details);
        roles().grantRole(roleKey, Collections.singleton(plain));
        assertTrue(roles().isRoleGranted(roleKey, plain, true));
    }
}
