package oracle.iam.platform.authopss.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.PolicyConstants.ResourceSecurityAttributes;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.context.ContextManager;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The user, organization and role plug-ins of the authorization code, reached the way the
 * authorization check reaches them: through the target attribute map of AuthorizationServiceUtil,
 * its organization and manager look-ups and its entity-assignment check, for the seeded
 * administrator (usr_key 1, organization Top).
 */
public class AuthorizationProvidersTest {

    /**
     * usr_key of the seeded administrator, used both as the caller and as the target.
     */
    private static final String XELSYSADM_KEY = "1";

    /** The user service runs in the server's domain, which holds the database encryption key. */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.port();
    }

    @Before
    public void login() {
        // Every test runs as the administrator in a pushed context that the @After method pops.
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        Map<String, Object> details = new HashMap<String, Object>();
        details.put(ContextManager.USERDETAILS.KEY.getKey(), XELSYSADM_KEY);
        details.put(ContextManager.USERDETAILS.HASHKEY.getKey(), XELSYSADM_KEY);
        ContextManager.setUserDetails(details);
    }

    @After
    public void logout() {
        ContextManager.popContext();
    }

    private static String topKey() throws Exception {
        // Top is looked up by name in each test rather than assuming its key.
        return Platform.getService(OrganizationManager.class).getDetails("Top", null, true).getEntityId();
    }

    /**
     * The administrator, as target, is a member of Top only and, having no manager, has no
     * management chain and is his own manager.
     */
    @Test
    public void theAdministratorIsInTopWithoutManager() throws Exception {
        Map<String, Object> env = AuthorizationServiceUtil.getSecurityTargetEntityMap(XELSYSADM_KEY, XELSYSADM_KEY, Resources.USER);
        assertEquals(Arrays.asList(topKey()), env.get(ResourceSecurityAttributes.RESOURCE_USER_ORGANIZATIONS.getId()));
        assertEquals(Arrays.asList(topKey()), env.get(ResourceSecurityAttributes.RESOURCE_USER_ORGANIZATIONS_WITH_PARENTS.getId()));
        // With no manager the chain attribute is left out of the map altogether (null), not set to
        // an empty list.
        assertNull(env.get(ResourceSecurityAttributes.USER_MANAGEMENT_CHAIN.getId()));
        // A user without a manager is returned as his own manager.
        assertEquals(XELSYSADM_KEY, AuthorizationServiceUtil.getTargetUserManager(XELSYSADM_KEY));
        assertEquals(Arrays.asList(topKey()), AuthorizationServiceUtil.getUserOrgMemberShip(XELSYSADM_KEY));
    }

    /**
     * A user in a sub-organization of Top, managed by the administrator, gets as target his
     * organization, that organization with its parent Top, and the administrator as his chain;
     * the organization as target has Top as parent.
     */
    @Test
    public void aUserInASubOrganizationHasItsParentsAndHisManagerChain() throws Exception {
        // The organization gets a password policy by its id, so that policy has to exist before
        // the organization is created.
        String top = topKey();
        PasswordMgmtService policies = Platform.getService(PasswordMgmtService.class);
        PasswordPolicyInfo policy = new PasswordPolicyInfo();
        policy.setName("AuthProvTest-Policy");
        policy.setMinLength(6);
        policies.create(policy);
        Organization org = new Organization(null);
        org.setAttribute("Organization Name", "AuthProvTest-Sales");
        org.setAttribute("Password Policy", Long.valueOf(policies.getDetails("AuthProvTest-Policy").getId()));
        // parent_key makes the new organization a child of Top.
        org.setAttribute("parent_key", Long.valueOf(top));
        String orgKey = Platform.getService(OrganizationManager.class).create(org);
        User user = new User(null);
        user.setLogin("AUTHPROVTEST-JDOE");
        user.setFirstName("John");
        user.setLastName("Doe");
        user.setEmployeeType("Full-Time");
        user.setUserType("End-User");
        user.setOrganizationKey(orgKey);
        // With the administrator as manager, the user's chain is the single key "1".
        user.setManagerKey(XELSYSADM_KEY);
        String userKey = Platform.getService(UserManager.class).create(user).getEntityId();

        Map<String, Object> env = AuthorizationServiceUtil.getSecurityTargetEntityMap(XELSYSADM_KEY, userKey, Resources.USER);
        assertEquals(Arrays.asList(orgKey), env.get(ResourceSecurityAttributes.RESOURCE_USER_ORGANIZATIONS.getId()));
        // Lists are compared in order: a user's organizations with parents run from the root down,
        // here [Top, Sales].
        assertEquals(Arrays.asList(top, orgKey), env.get(ResourceSecurityAttributes.RESOURCE_USER_ORGANIZATIONS_WITH_PARENTS.getId()));
        assertEquals(Arrays.asList(XELSYSADM_KEY), env.get(ResourceSecurityAttributes.USER_MANAGEMENT_CHAIN.getId()));
        assertEquals(XELSYSADM_KEY, AuthorizationServiceUtil.getTargetUserManager(userKey));

        env = AuthorizationServiceUtil.getSecurityTargetEntityMap(XELSYSADM_KEY, orgKey, Resources.ORGANIZATION);
        // An organization's own parents run the other way, from itself up: [Sales, Top].
        assertEquals(Arrays.asList(orgKey, top), env.get(ResourceSecurityAttributes.RESOURCE_ORGANIZATION_WITH_PARENTS.getId()));
        // The complete upward hierarchy comes back root first, [Top, Sales], like the user's list.
        assertEquals(Arrays.asList(top, orgKey), AuthorizationServiceUtil.getTCompleteOrgHierarchyUP(Arrays.asList(orgKey)));
    }

    /**
     * A role granted by name (AuthOpssUtils.grantRole) is assigned to the user until it is revoked.
     */
    @Test
    public void aRoleIsAssignedToTheUserOnlyWhileGranted() throws Exception {
        Role role = new Role(new HashMap<String, Object>());
        role.setName("AuthProvTest-Auditors");
        role.setDescription("role of " + AuthorizationProvidersTest.class.getSimpleName());
        String roleKey = Platform.getService(RoleManager.class).create(role).getEntityId();
        List<String> names = Collections.singletonList("AuthProvTest-Auditors");

        // A newly created role is not assigned to anyone, so the first check must be false.
        assertFalse(AuthorizationServiceUtil.isEntityAssignedToUser(XELSYSADM_KEY, roleKey, Resources.ROLE));
        // The role is granted and revoked by name but checked by key; both calls return true when
        // they succeed.
        assertTrue(AuthOpssUtils.grantRole(XELSYSADM_KEY, names));
        assertTrue(AuthorizationServiceUtil.isEntityAssignedToUser(XELSYSADM_KEY, roleKey, Resources.ROLE));
        assertTrue(AuthOpssUtils.revokeRole(XELSYSADM_KEY, names));
        assertFalse(AuthorizationServiceUtil.isEntityAssignedToUser(XELSYSADM_KEY, roleKey, Resources.ROLE));
    }
}
