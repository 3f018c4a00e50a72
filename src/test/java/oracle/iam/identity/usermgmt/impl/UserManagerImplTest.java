package oracle.iam.identity.usermgmt.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.Context;

import oracle.iam.identity.entityresolver.user.UserEntityResolver;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.Utils;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.identity.exception.UserCreateException;
import oracle.iam.identity.exception.UserManagerException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platformservice.api.AdminRoleService;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.api.PolicyConstants.UserActions;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.authopss.vo.AdminRoleRuleScope;
import oracle.iam.platform.authopss.vo.AdminRoleVO;
import oracle.iam.platform.authopss.vo.Capability;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.InvalidDataFormatException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.entityresolver.IExternalEntityResolver;
import oracle.sso.RecordingNotificationProvider;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Users kept through the user service (Platform.getService): created in an organization as an
 * orchestration, read back through the entity manager.
 */
public class UserManagerImplTest {

    /** The user service runs in the server's domain, which holds the database encryption key. */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.port();
    }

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

    /**
     * A user created in an organization (whose password policy the creation applies) is read back
     * by its key and by its login, in that organization.
     */
    @Test
    public void aUserCreatedInAnOrganizationIsReadBackByKeyAndLogin() throws Exception {
        PasswordMgmtService policies = Platform.getService(PasswordMgmtService.class);
        PasswordPolicyInfo policy = new PasswordPolicyInfo();
        policy.setName("UsrTest-Policy");
        policy.setMinLength(6);
        policies.create(policy);
        Organization org = new Organization(null);
        org.setAttribute("Organization Name", "UsrTest-Sales");
        org.setAttribute("Password Policy", Long.valueOf(policies.getDetails("UsrTest-Policy").getId()));
        org.setAttribute("parent_key", Long.valueOf(Platform.getService(OrganizationManager.class)
                .getDetails("Top", null, true).getEntityId()));
        String orgKey = Platform.getService(OrganizationManager.class).create(org);

        User user = new User(null);
        user.setLogin("USRTEST-JDOE");
        user.setFirstName("John");
        user.setLastName("Doe");
        user.setEmployeeType("Full-Time");
        user.setUserType("End-User");
        user.setOrganizationKey(orgKey);
        String key = Platform.getService(UserManager.class).create(user).getEntityId();

        UserManagerInternal users = Platform.getService(UserManagerInternal.class);
        User byKey = users.getDetails(key, null, false);
        assertEquals("USRTEST-JDOE", byKey.getLogin());
        assertEquals(orgKey, byKey.getOrganizationKey());
        assertEquals("Active", byKey.getStatus());
        assertEquals(key, users.getDetails("USRTEST-JDOE", null, true).getEntityId());
    }

    /** An unknown user is refused with NoSuchUserException, for a read and for a change alike. */
    @Test
    public void anUnknownUserIsRefused() throws Exception {
        UserManager users = Platform.getService(UserManager.class);
        try {
            users.getDetails("987654321", null, false);
            fail("an unknown user key was found");
        } catch (NoSuchUserException expected) {
        }
        try {
            users.lock("USRTEST-NOBODY", true);
            fail("an unknown login was locked");
        } catch (NoSuchUserException expected) {
        }
    }

    /** The user resolver turns a user's key into that user's hash key. */
    @Test
    public void theUserResolverTurnsAUsersKeyIntoItsHashKey() throws Exception {
        String key = Platform.getService(UserManager.class).create(newUser("USRTEST-HASH", null)).getEntityId();
        UserEntityResolver resolver = new UserEntityResolver();
        Long hash = resolver.transform(IExternalEntityResolver.Transform.ID_STRING_TO_LONG, resolver.getExternalEntity(key));
        assertEquals(Utils.getHashKeyFromEntityID("User", key), hash);
    }

    private static UserManager clientUserManager() throws Exception {
        return clientUserManager("xelsysadm");
    }

    private static UserManager clientUserManager(String login) throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login(login, "Welcome1".toCharArray());
        return client.getService(UserManager.class);
    }

    private static User newUser(String login, String password) {
        User user = new User(null);
        user.setLogin(login);
        user.setFirstName("Jane");
        user.setLastName("Roe");
        user.setEmployeeType("Full-Time");
        user.setUserType("End-User");
        user.setOrganizationKey("1");
        if (password != null) {
            user.setAttribute("usr_password", password);
        }
        return user;
    }

    private static Object storedPassword(String key) throws Exception {
        return Platform.getService(EntityManager.class).findEntity("User", key, null).getAttribute("usr_password");
    }

    /**
     * From a client, users are created with passwords in Top (whose system default policy applies)
     * and kept encrypted, one without a Last Name is refused; a deleted user stays as a row with
     * the status Deleted.
     */
    @Test
    public void aClientCreatesUsersWithPasswordsInTopAndDeletesOne() throws Exception {
        UserManager users = clientUserManager();
        String first = users.create(newUser("USRTEST-PWD1", "Welcome1")).getEntityId();
        String second = users.create(newUser("USRTEST-PWD2", "Secret99")).getEntityId();
        assertNotEquals("Welcome1", storedPassword(first));
        assertEquals("1", users.getDetails(first, null, false).getOrganizationKey());
        User third = newUser("USRTEST-PWD0", "Welcome1");
        third.getAttributes().remove("Last Name");
        try {
            users.create(third);
            fail("a user without a Last Name was created");
        } catch (UserCreateException e) {
            Throwable reason = e;
            while (reason.getCause() != null) {
                reason = reason.getCause();
            }
            assertTrue(reason.toString(), reason instanceof InvalidDataFormatException
                                          && reason.getMessage().contains("Last Name"));
        }

        users.delete(second, false);
        assertEquals("Deleted", users.getDetails(second, null, false).getStatus());
    }

    /**
     * A password is changed and reset as orchestrations; one that breaks the policy of Top (at
     * least six characters) is refused, by change and by modify alike, with the rule's key.
     */
    @Test
    public void passwordsAreChangedAndResetAndAShortOneIsRefusedByThePolicy() throws Exception {
        UserManager users = clientUserManager();
        String key = users.create(newUser("USRTEST-PWD3", "Welcome1")).getEntityId();
        Object created = storedPassword(key);
        users.changePassword(key, "Welcome2".toCharArray(), false);
        Object changed = storedPassword(key);
        assertNotEquals(created, changed);
        users.resetPassword("USRTEST-PWD3", true);
        assertNotEquals(changed, storedPassword(key));
        assertEquals("1", users.getDetails(key, null, false).getAttribute("usr_change_pwd_at_next_logon"));

        try {
            users.changePassword(key, "ab".toCharArray(), false);
            fail("a password of two characters was taken");
        } catch (UserManagerException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("IAM-3030006") && e.getMessage().contains("IAM-3053056"));
        }
        User shortPassword = new User(key);
        shortPassword.setAttribute("usr_password", "ab");
        try {
            users.modify(shortPassword);
            fail("a password of two characters was stored by modify");
        } catch (ValidationFailedException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("IAM-3053056"));
        }
    }

    /** Lock runs as its own operation, whose handler tells the sign-on server of the locked login. */
    @Test
    public void lockingAUserNotifiesTheSignOnServer() throws Exception {
        UserManager users = clientUserManager();
        String key = users.create(newUser("USRTEST-LOCK1", null)).getEntityId();
        users.lock(key, false);
        assertEquals("1", users.getDetails(key, null, false).getAttribute("usr_locked"));
        assertTrue(RecordingNotificationProvider.sent().contains("LOCKED USRTEST-LOCK1"));
        users.unlock(key, false);
        assertEquals("0", users.getDetails(key, null, false).getAttribute("usr_locked"));
    }

    /** A signed-in plain user may not disable another user; the system administrator may. */
    @Test
    public void aPlainUserIsRefusedDisablingAnotherUserAndTheAdministratorIsNot() throws Exception {
        UserManager users = Platform.getService(UserManager.class);
        String plain = users.create(newUser("USRTEST-PLAIN1", null)).getEntityId();
        String other = users.create(newUser("USRTEST-OTHER1", null)).getEntityId();
        Map<String, Object> details = new HashMap<String, Object>();
        details.put(ContextManager.USERDETAILS.KEY.getKey(), plain);
        ContextManager.setUserDetails(details);
        try {
            users.disable(other, false);
            fail("a plain user disabled another user");
        } catch (AccessDeniedException expected) {
        }
        details.put(ContextManager.USERDETAILS.KEY.getKey(), "1");
        ContextManager.setUserDetails(details);
        users.disable(other, false);
        assertEquals("Disabled", users.getDetails(other, null, false).getStatus());
    }

    /** From a client, a plain user is refused creating a user (IAM-3054113) and none is made. */
    @Test
    public void aPlainUserIsRefusedCreatingAUser() throws Exception {
        UserManager admin = clientUserManager();
        admin.create(newUser("USRTEST-PLAIN5", "Welcome1"));
        try {
            clientUserManager("USRTEST-PLAIN5").create(newUser("USRTEST-NEW5", null));
            fail("a plain user created a user");
        } catch (AccessDeniedException e) {
            assertEquals(e.getMessage(), "IAM-3054113", e.getErrorCode());
        }
        assertEquals(0, admin.search(new SearchCriteria("User Login", "USRTEST-NEW5", SearchCriteria.Operator.EQUAL), null, null).size());
    }

    /**
     * From a client, a user without an admin role reads its own challenge answers and proxies and
     * ends its own proxy, and is refused another user's answers and proxies.
     */
    @Test
    public void aPlainUserIsRefusedAnotherUsersChallengeAnswersAndProxies() throws Exception {
        UserManager admin = clientUserManager();
        String plain = admin.create(newUser("USRTEST-PLAIN2", "Welcome1")).getEntityId();
        String other = admin.create(newUser("USRTEST-OTHER2", "Welcome1")).getEntityId();
        HashMap<String, Object> answers = new HashMap<String, Object>();
        answers.put("Pet?", "Rex");
        admin.setUserChallengeValues(plain, false, answers);
        admin.setUserChallengeValues(other, false, answers);
        String ownProxy = admin.addProxyForUser(plain, "1", null, null, false);
        String otherProxy = admin.addProxyForUser(other, "1", null, null, false);

        UserManager users = clientUserManager("USRTEST-PLAIN2");
        assertEquals("Rex", users.getUserChallengeValues(plain, false).get("Pet?"));
        assertEquals(1, users.getCurrentProxies(plain, false).size());
        Map<String, Object> end = new HashMap<String, Object>();
        end.put("pxd_end_date", new Date());
        users.updateProxyForUser(ownProxy, end);
        assertEquals(0, users.getCurrentProxies(plain, false).size());
        try {
            users.getUserChallengeValues(other, false);
            fail("a plain user read another user's challenge answers");
        } catch (AccessDeniedException expected) {
        }
        try {
            users.getAllProxies(other, false);
            fail("a plain user listed another user's proxies");
        } catch (AccessDeniedException expected) {
        }
        try {
            users.updateProxyForUser(otherProxy, end);
            fail("a plain user ended another user's proxy");
        } catch (AccessDeniedException expected) {
        }
        assertEquals(1, admin.getCurrentProxies(other, false).size());
    }

    /** From a client, a change of a proxy's start date alone keeps its end date. */
    @Test
    public void aProxyKeepsItsEndDateWhenOnlyItsStartDateChanges() throws Exception {
        UserManager admin = clientUserManager();
        String owner = admin.create(newUser("USRTEST-PXEND", "Welcome1")).getEntityId();
        long hour = 3600L * 1000;
        long now = System.currentTimeMillis();
        String proxy = admin.addProxyForUser(owner, "1", new Date(now - 2 * hour), new Date(now - hour), false);
        Map<String, Object> start = new HashMap<String, Object>();
        start.put("pxd_start_date", new Date(now - 3 * hour));
        admin.updateProxyForUser(proxy, start);
        assertEquals(1, admin.getPastProxies(owner, false).size());
    }

    /**
     * From a client, a user without an admin role reads its own details, by key and by search, and
     * is refused another user's (xelsysadm's by login, another's by key), which its search leaves
     * out; the system administrator reads them.
     */
    @Test
    public void aPlainUserIsRefusedAnotherUsersDetailsAndReadsItsOwn() throws Exception {
        UserManager admin = clientUserManager();
        String plain = admin.create(newUser("USRTEST-PLAIN3", "Welcome1")).getEntityId();
        String other = admin.create(newUser("USRTEST-OTHER3", "Welcome1")).getEntityId();

        UserManager users = clientUserManager("USRTEST-PLAIN3");
        assertEquals("USRTEST-PLAIN3", users.getDetails(plain, null, false).getLogin());
        assertEquals(1, users.search(new SearchCriteria("User Login", "USRTEST-PLAIN3", SearchCriteria.Operator.EQUAL), null, null).size());
        try {
            users.getDetails("XELSYSADM", null, true);
            fail("a plain user read xelsysadm's details");
        } catch (AccessDeniedException expected) {
        }
        try {
            users.getDetails(other, null, false);
            fail("a plain user read another user's details");
        } catch (AccessDeniedException expected) {
        }
        assertEquals(0, users.search(new SearchCriteria("User Login", "XELSYSADM", SearchCriteria.Operator.EQUAL), null, null).size());
        assertEquals("USRTEST-OTHER3", admin.getDetails(other, null, false).getLogin());
        assertEquals(1, admin.search(new SearchCriteria("User Login", "XELSYSADM", SearchCriteria.Operator.EQUAL), null, null).size());
    }

    /**
     * From a client, a plain user may change its own details but not make a user it may not view
     * its manager (IAM-3054144); the system administrator sets that manager.
     */
    @Test
    public void aPlainUserIsRefusedAManagerItMayNotView() throws Exception {
        UserManager admin = clientUserManager();
        String plain = admin.create(newUser("USRTEST-PLAIN4", "Welcome1")).getEntityId();
        User manager = new User(plain);
        manager.setAttribute("usr_manager_key", Long.valueOf(1L));

        UserManager users = clientUserManager("USRTEST-PLAIN4");
        try {
            users.modify(manager);
            fail("a plain user made xelsysadm its manager");
        } catch (AccessDeniedException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("IAM-3054144"));
        }
        assertEquals(null, admin.getDetails(plain, null, false).getAttribute("usr_manager_key"));
        admin.modify(manager);
        assertEquals("1", String.valueOf(admin.getDetails(plain, null, false).getAttribute("usr_manager_key")));
    }

    /** A client has a user name generated from a first and last name by the default policy. */
    @Test
    public void aUserNameIsGeneratedFromTheNames() throws Exception {
        Map<String, Object> names = new HashMap<String, Object>();
        names.put("First Name", "Grace");
        names.put("Last Name", "Hopper");
        String name = clientUserManager().generateUserName(names);
        assertTrue(name, name != null && name.toUpperCase().contains("HOPPER"));
    }

    /**
     * From a client, an admin role read back through the admin role service carries the
     * organization it is scoped to (its rule scopes), as createAdminRole and modifyAdminRole take it.
     */
    @Test
    public void anAdminRoleIsReadWithItsOrganizationScoping() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        AdminRole role = new AdminRole();
        role.setRoleName("UsrTestScopedAdmin");
        role.setRoleDisplayName("Scoped admin");
        role.setCustom(true);
        role.setScoped(true);
        AdminRoleRuleScope scope = new AdminRoleRuleScope();
        scope.setScopeId(1L);
        AdminRoleVO created = new AdminRoleVO(role);
        created.setAdminRoleRuleScopes(new ArrayList<AdminRoleRuleScope>(Arrays.asList(scope)));
        created.setAdminRolePublication(new ArrayList<EntityPublication>(Arrays.asList(
                new EntityPublication(null, PolicyConstants.Resources.ADMIN_ROLES, 1L, true))));
        AdminRoleService adminRoles = client.getService(AdminRoleService.class);
        String roleId = String.valueOf(adminRoles.createAdminRole(created).getAdminRole().getRoleId());

        AdminRoleVO read = adminRoles.getAdminRoleVO(roleId);
        assertEquals(1, read.getAdminRoleRuleScopes().size());
        assertEquals(Long.valueOf(1L), read.getAdminRoleRuleScopes().get(0).getScopeId());
        client.logout();
    }

    /**
     * From a client, a member of a custom admin role with USER_VIEW_SEARCH and USER_MODIFY scoped
     * to an organization O without its hierarchy reads and searches O's users and makes one O user
     * another's manager, and is refused Top's user and the user of O's child; with the hierarchy
     * the child's user is read; USER_VIEW_SEARCH on Top with its hierarchy reads every user.
     */
    @Test
    public void aScopedAdministratorReadsTheUsersOfItsScopeOnly() throws Exception {
        String[] keys = scopedAdministrators("USRSCOPEA");
        UserManager direct = clientUserManager("USRSCOPEA-D");
        assertEquals("USRSCOPEA-O", direct.getDetails(keys[1], null, false).getLogin());
        assertEquals(1, direct.search(new SearchCriteria("User Login", "USRSCOPEA-O", SearchCriteria.Operator.EQUAL), null, null).size());
        User manager = new User(keys[1]);
        manager.setAttribute("usr_manager_key", Long.valueOf(keys[3]));
        direct.modify(manager);
        assertEquals(keys[3], String.valueOf(clientUserManager().getDetails(keys[1], null, false).getAttribute("usr_manager_key")));
        for (String refused : new String[] { keys[0], keys[2] }) {
            try {
                direct.getDetails(refused, null, false);
                fail("a member scoped to O read " + refused);
            } catch (AccessDeniedException expected) {
            }
        }
        assertEquals("USRSCOPEA-C", clientUserManager("USRSCOPEA-H").getDetails(keys[2], null, false).getLogin());
        UserManager all = clientUserManager("USRSCOPEA-A");
        for (String key : keys) {
            assertEquals(key, all.getDetails(key, null, false).getEntityId());
        }
    }

    /** A member scoped to O is refused moving an O user to Top (IAM-3054145); xelsysadm moves it. */
    @Test
    public void aScopedAdministratorIsRefusedMovingAUserOutOfItsScope() throws Exception {
        String[] keys = scopedAdministrators("USRSCOPEB");
        User move = new User(keys[1]);
        move.setOrganizationKey("1");
        try {
            clientUserManager("USRSCOPEB-D").modify(move);
            fail("a member scoped to O moved its user to Top");
        } catch (AccessDeniedException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("IAM-3054145"));
        }
        UserManager admin = clientUserManager();
        assertNotEquals("1", admin.getDetails(keys[1], null, false).getOrganizationKey());
        admin.modify(move);
        assertEquals("1", admin.getDetails(keys[1], null, false).getOrganizationKey());
    }

    /**
     * A search by the Last Name of PREFIX-T, -O, -C and -P gives the member scoped to O its O users
     * (with the hierarchy also the child's), the plain user PREFIX-T itself and xelsysadm all four.
     */
    @Test
    public void aSearchGivesTheUsersTheCallerMayRead() throws Exception {
        String[] keys = scopedAdministrators("USRSCOPEC");
        SearchCriteria lastName = new SearchCriteria("Last Name", "USRSCOPEC", SearchCriteria.Operator.EQUAL);
        String[][] expected = { { "D", keys[1], keys[3] }, { "H", keys[1], keys[2], keys[3] }, { "T", keys[0] } };
        for (String[] caller : expected) {
            Set<String> found = new HashSet<String>();
            for (Object user : clientUserManager("USRSCOPEC-" + caller[0]).search(lastName, null, null)) {
                found.add(((User) user).getEntityId());
            }
            assertEquals(caller[0], new HashSet<String>(Arrays.asList(caller).subList(1, caller.length)), found);
        }
        assertEquals(4, clientUserManager().search(lastName, null, null).size());
    }

    /**
     * From a client, a paged search sorted by usr_key numbers its rows among the users the caller
     * may read: USRSCOPED-D's rows 1-2 are O and P, 3-4 none; O's rows 1-1 are itself, though T
     * comes first; xelsysadm's rows 1-2 are T and O, 3-4 C and P.
     */
    @Test
    public void aPagedSearchCountsTheUsersTheCallerMayRead() throws Exception {
        String[] keys = scopedAdministrators("USRSCOPED");
        assertEquals(Arrays.asList(keys[1], keys[3]), page("USRSCOPED-D", 1, 2));
        assertEquals(Arrays.asList(), page("USRSCOPED-D", 3, 4));
        assertEquals(Arrays.asList(keys[1]), page("USRSCOPED-O", 1, 1));
        assertEquals(Arrays.asList(keys[0], keys[1]), page("xelsysadm", 1, 2));
        assertEquals(Arrays.asList(keys[2], keys[3]), page("xelsysadm", 3, 4));
    }

    private static List<String> page(String login, int startRow, int endRow) throws Exception {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("STARTROW", startRow);
        params.put("ENDROW", endRow);
        params.put("SORTEDBY", "usr_key");
        List<String> keys = new ArrayList<String>();
        SearchCriteria lastName = new SearchCriteria("Last Name", "USRSCOPED", SearchCriteria.Operator.EQUAL);
        for (Object user : clientUserManager(login).search(lastName, null, params)) {
            keys.add(((User) user).getEntityId());
        }
        return keys;
    }

    /**
     * Makes an organization O under Top and its child, users PREFIX-T (Top), -O and -P (O) and -C
     * (the child) of Last Name PREFIX, whose keys it returns in that order of T, O, C, P, and
     * members PREFIX-D of a role with USER_VIEW_SEARCH and USER_MODIFY on O, -H of one with
     * USER_VIEW_SEARCH on O with its hierarchy and -A of one with USER_VIEW_SEARCH on Top with its
     * hierarchy.
     */
    private static String[] scopedAdministrators(String prefix) throws Exception {
        OrganizationManager orgs = Platform.getService(OrganizationManager.class);
        String org = createOrganization(orgs, prefix + "-O", "1");
        String child = createOrganization(orgs, prefix + "-C", org);
        UserManager users = clientUserManager();
        String[] keys = new String[4];
        String[][] targets = { { "T", "1" }, { "O", org }, { "C", child }, { "P", org } };
        for (int i = 0; i < targets.length; i++) {
            User user = newUser(prefix + "-" + targets[i][0], "Welcome1");
            user.setLastName(prefix);
            user.setOrganizationKey(targets[i][1]);
            keys[i] = users.create(user).getEntityId();
        }
        AdminRoleService roles = Platform.getService(AdminRoleService.class);
        List<Capability> view = roles.getCapabilitiess(Resources.USER, UserActions.VIEW_SEARCH);
        List<Capability> viewAndModify = new ArrayList<Capability>(view);
        viewAndModify.addAll(roles.getCapabilitiess(Resources.USER, UserActions.MODIFY));
        String[][] members = { { "D", org, "false" }, { "H", org, "true" }, { "A", "1", "true" } };
        for (String[] member : members) {
            String key = users.create(newUser(prefix + "-" + member[0], "Welcome1")).getEntityId();
            AdminRole role = new AdminRole();
            role.setRoleName(prefix + member[0]);
            role.setRoleDisplayName(prefix + member[0]);
            role.setScoped(true);
            role.setCustom(true);
            role.setCapabilities(member[0].equals("D") ? viewAndModify : view);
            AdminRoleRuleScope scope = new AdminRoleRuleScope();
            scope.setScopeId(Long.valueOf(member[1]));
            scope.setHierarchicalScope(Boolean.parseBoolean(member[2]));
            AdminRoleVO created = new AdminRoleVO(role);
            created.setAdminRoleRuleScopes(Arrays.asList(scope));
            created.setUserAssignedStatic(new ArrayList<String>(Arrays.asList(key)));
            roles.createAdminRole(created);
        }
        return keys;
    }

    private static String createOrganization(OrganizationManager orgs, String name, String parentKey) throws Exception {
        Organization org = new Organization(null);
        org.setAttribute("Organization Name", name);
        org.setAttribute("Organization Customer Type", "Department");
        org.setAttribute("parent_key", Long.valueOf(parentKey));
        return orgs.create(org);
    }
}
