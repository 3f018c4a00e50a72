/*
 * Integration tests of the admin role service against a running server, in two styles: some call
 * the in-process service under an admin context for user key 1, the others log in remotely through
 * OIMClient and create users, organizations and custom admin roles. The remote tests then check
 * the stored members and capabilities, the memberships and admin roles read per user, and which
 * modifications a member is allowed or refused. login and logout bracket every test, so in-process
 * calls run as user key 1. The helpers client, createUser, createOrganization, createRole and
 * assertModify are shared by the remote tests.
 */
package oracle.iam.platform.authopss.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AdminRoleService;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.api.PolicyConstants.UserActions;
import oracle.iam.platform.authopss.util.AuthorizationServiceUtil;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.authopss.vo.AdminRoleRuleScope;
import oracle.iam.platform.authopss.vo.AdminRoleMembership;
import oracle.iam.platform.authopss.vo.AdminRoleVO;
import oracle.iam.platform.authopss.vo.Capability;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;
import oracle.iam.request.api.RequestService;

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
        // The context pushed here is popped in logout, so each test runs inside one admin context
        // of its own and contexts don't pile up from test to test.
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        Map<String, Object> details = new HashMap<String, Object>();
        // KEY and HASHKEY both name usr_key 1, the seeded administrator, so the in-process service
        // checks the caller's authorization against that user.
        details.put(ContextManager.USERDETAILS.KEY.getKey(), "1");
        details.put(ContextManager.USERDETAILS.HASHKEY.getKey(), "1");
        ContextManager.setUserDetails(details);
    }

    @After
    public void logout() {
        // Balances the push in login; it runs even when the test fails.
        ContextManager.popContext();
    }

    /** The role is found by name and by search in ADMIN_ROLE, after the caller's authorization check. */
    @Test
    public void theAdministratorReadsTheSystemAdministratorRole() throws Exception {
        // The in-process service, called as the user set up in login rather than through a remote
        // client.
        AdminRoleService service = Platform.getService(AdminRoleService.class);

        AdminRole role = service.getAdminRole("SYSTEM_ADMINISTRATOR");
        assertEquals("SYSTEM_ADMINISTRATOR", role.getRoleName());
        assertFalse(role.isCustom());
        List<String> names = new ArrayList<String>();
        for (AdminRole each : service.getAdminRoles()) {
            names.add(each.getRoleName());
        }
        assertTrue(names.toString(), names.contains("SYSTEM_ADMINISTRATOR"));
        // An unknown name is expected to give null rather than throw.
        assertNull(service.getAdminRole("NO_SUCH_ADMIN_ROLE"));
    }

    /** A search for either of two role names binds each name to its own condition. */
    @Test
    public void aSearchForEitherOfTwoNamesFindsTheRoleNamedSecond() throws Exception {
        AdminRoleService service = Platform.getService(AdminRoleService.class);
        // An OR of two EQUAL conditions on role_name: only the second can match, so exactly one
        // role is expected. The second argument is passed as null.
        List<AdminRole> found = service.search(new SearchCriteria(
                new SearchCriteria("role_name", "NO_SUCH_ADMIN_ROLE", SearchCriteria.Operator.EQUAL),
                new SearchCriteria("role_name", "SYSTEM_ADMINISTRATOR", SearchCriteria.Operator.EQUAL),
                SearchCriteria.Operator.OR), null);
        assertEquals(1, found.size());
        assertEquals("SYSTEM_ADMINISTRATOR", found.get(0).getRoleName());
    }

    /**
     * The admin roles read for a user with criteria are those of the user's roles that match them:
     * an exact name finds the role, and either of two names finds none for a user without roles.
     */
    @Test
    public void theAdminRolesForAUserAreThoseOfItsRolesMatchingTheCriteria() throws Exception {
        AdminRoleService service = Platform.getService(AdminRoleService.class);
        SearchCriteria name = new SearchCriteria("role_name", "SYSTEM_ADMINISTRATOR", SearchCriteria.Operator.EQUAL);
        // User key 1 with one EQUAL condition on the role name: only SYSTEM_ADMINISTRATOR can be
        // returned.
        List<AdminRole> found = service.getAdminRolesForUser("1", null, name);
        assertEquals(1, found.size());
        assertEquals("SYSTEM_ADMINISTRATOR", found.get(0).getRoleName());
        // Key 987654321 is taken to hold no admin roles, so the result must be empty even though
        // the second condition of the OR matches an existing role.
        assertTrue(service.getAdminRolesForUser("987654321", null, new SearchCriteria(
                new SearchCriteria("role_name", "NO_SUCH_ADMIN_ROLE", SearchCriteria.Operator.EQUAL),
                name, SearchCriteria.Operator.OR)).isEmpty());
    }

    /** The check the request service makes before an administrator acts on others' requests. */
    @Test
    public void onlyAMemberOfTheRoleIsASystemAdministrator() {
        // Key 1 holds the role; 987654321 is expected to hold none.
        assertTrue(AuthorizationServiceUtil.subjectHasSysAdminRole("1"));
        assertFalse(AuthorizationServiceUtil.subjectHasSysAdminRole("987654321"));
    }

    /**
     * A client creates a custom role with two static members in Top, reads it back with them,
     * removes one and gives the role a capability, and reads the other member alone with it.
     */
    @Test
    public void aClientReadsBackAndModifiesTheStaticMembersOfARole() throws Exception {
        // The same remote login the client helper performs, written out in full here.
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try {
            oracle.iam.platformservice.api.AdminRoleService roles =
                client.getService(oracle.iam.platformservice.api.AdminRoleService.class);
            // A base-36 nanoTime with every character outside a to z turned into x, so the suffix
            // holds only lowercase letters; for example "1a2b" becomes "xaxb". Each run then
            // creates logins and role names that earlier runs have not used.
            String suffix = Long.toString(System.nanoTime(), 36).replaceAll("[^a-z]", "x");
            List<String> members = new ArrayList<String>();
            // Two users in organization 1, the Top organization of the test comments; their entity
            // ids are collected as the role's static members.
            for (String login : new String[] { "ARMTEST-A-", "ARMTEST-B-" }) {
                User user = new User(null);
                user.setLogin(login + suffix);
                user.setLastName("Member");
                user.setOrganizationKey("1");
                members.add(client.getService(UserManager.class).create(user).getEntityId());
            }
            AdminRole role = new AdminRole();
            role.setRoleName("ArmTest" + suffix);
            role.setRoleDisplayName("ArmTest" + suffix);
            role.setScoped(true);
            role.setCustom(true);
            AdminRoleRuleScope top = new AdminRoleRuleScope();
            // Scope id 1 is Top; the hierarchical flag is left unset here.
            top.setScopeId(1L);
            AdminRoleVO created = new AdminRoleVO(role);
            created.setAdminRoleRuleScopes(Arrays.asList(top));
            created.setUserAssignedStatic(members);
            // The role id is read from the created role and kept as a string for the reads below.
            String roleId = roles.createAdminRole(created).getAdminRole().getRoleId().toString();

            AdminRoleVO read = roles.getAdminRoleVO(roleId);
            // Both lists are sorted before comparing, so the check does not depend on the order
            // the server returns members in. Sorting members in place also means subList(0, 1)
            // below takes the smaller id, not the first user created.
            List<String> readMembers = new ArrayList<String>(read.getUserAssignedStatic());
            Collections.sort(readMembers);
            Collections.sort(members);
            assertEquals(members, readMembers);

            // A copy, because subList is a view backed by members.
            read.setUserAssignedStatic(new ArrayList<String>(members.subList(0, 1)));
            // Replaces the role's capabilities with those of USER VIEW_SEARCH before the modify
            // call.
            read.getAdminRole().setCapabilities(roles.getCapabilitiess(Resources.USER, UserActions.VIEW_SEARCH));
            roles.modifyAdminRole(read);
            AdminRoleVO modified = roles.getAdminRoleVO(roleId);
            // After the modify only the first member of the sorted list remains.
            assertEquals(members.subList(0, 1), modified.getUserAssignedStatic());
            // Only the first capability is checked.
            assertEquals("USER_VIEW_SEARCH", modified.getAdminRole().getCapabilities().get(0).getCapabilityId());
        } finally {
            client.logout();
        }
    }

    /**
     * A client creates a custom role in Top with three capabilities and one static member, and
     * reads it back with them; the member may modify another user and read that user's requests,
     * a user outside the role may not.
     */
    @Test
    public void aMemberOfARoleWithCapabilitiesIsAllowedWhatTheyGive() throws Exception {
        // Letters-only suffix, built as in the test above.
        String suffix = Long.toString(System.nanoTime(), 36).replaceAll("[^a-z]", "x");
        OIMClient admin = client("xelsysadm");
        List<String> users = new ArrayList<String>();
        String roleId;
        try {
            // Each user gets a password so that client can later log in as it.
            for (String login : new String[] { "ARCAP-M-", "ARCAP-N-", "ARCAP-O-" }) {
                User user = new User(null);
                user.setLogin(login + suffix);
                user.setLastName("Capable");
                user.setOrganizationKey("1");
                user.setAttribute("usr_password", "Welcome1");
                users.add(admin.getService(UserManager.class).create(user).getEntityId());
            }
            oracle.iam.platformservice.api.AdminRoleService roles =
                admin.getService(oracle.iam.platformservice.api.AdminRoleService.class);
            List<Capability> capabilities = new ArrayList<Capability>();
            for (UserActions action : new UserActions[] { UserActions.MODIFY, UserActions.VIEW_SEARCH,
                UserActions.VIEW_REQUESTS }) {
                // The capabilities of the three actions are gathered into one list.
                capabilities.addAll(roles.getCapabilitiess(Resources.USER, action));
            }
            // A role in Top with its hierarchy, with only the first user as a static member.
            roleId = createRole(roles, "ArCap" + suffix, capabilities, users.subList(0, 1));

            List<String> read = new ArrayList<String>();
            for (Capability capability : roles.getAdminRoleVO(roleId).getAdminRole().getCapabilities()) {
                read.add(capability.getCapabilityId());
            }
            Collections.sort(read);
            // Ids are sorted before comparing, so the server's order does not matter.
            assertEquals(Arrays.asList("USER_MODIFY", "USER_VIEW_REQUESTS", "USER_VIEW_SEARCH"), read);
        } finally {
            admin.logout();
        }

        // The member logs in after the administrator has logged out, and acts on the third user,
        // who is not in the role.
        OIMClient member = client("ARCAP-M-" + suffix);
        try {
            User change = new User(users.get(2));
            change.setFirstName("Changed");
            member.getService(UserManager.class).modify(change);
            // Only a non-null result is checked; a refusal would throw and fail the test.
            assertNotNull(member.getService(RequestService.class).getRequestsForUser(users.get(2), null, null));
        } finally {
            member.logout();
        }
        // The second user was created but not added to the role.
        OIMClient other = client("ARCAP-N-" + suffix);
        try {
            User change = new User(users.get(2));
            change.setFirstName("Refused");
            other.getService(UserManager.class).modify(change);
            // fail throws an AssertionError, which the catch below does not take, since it only
            // takes Exception, so a modify that succeeds still fails the test.
            fail("a user outside the role modified another user");
        } catch (Exception expected) {
            // String.valueOf turns a null message into "null", so contains cannot throw a
            // NullPointerException.
            assertTrue(expected.toString(), String.valueOf(expected.getMessage()).contains("IAM-3054113"));
        } finally {
            other.logout();
        }
    }

    /**
     * Once a custom role without a membership rule is created and modified, the memberships and
     * admin roles read for a user show it for its member only; the capabilities read by a user
     * name are those of the user's admin roles.
     */
    @Test
    public void membershipReadsShowTheRoleForItsMemberOnly() throws Exception {
        String suffix = Long.toString(System.nanoTime(), 36).replaceAll("[^a-z]", "x");
        OIMClient admin = client("xelsysadm");
        try {
            List<String> users = new ArrayList<String>();
            for (String login : new String[] { "ARMEM-M-", "ARMEM-N-" }) {
                User user = new User(null);
                user.setLogin(login + suffix);
                user.setLastName("Member");
                user.setOrganizationKey("1");
                users.add(admin.getService(UserManager.class).create(user).getEntityId());
            }
            oracle.iam.platformservice.api.AdminRoleService roles =
                admin.getService(oracle.iam.platformservice.api.AdminRoleService.class);
            String name = "ArMem" + suffix;
            // Only the first user is a static member; the role's single capability is USER
            // VIEW_SEARCH.
            String roleId = createRole(roles, name, roles.getCapabilitiess(Resources.USER, UserActions.VIEW_SEARCH), users.subList(0, 1));
            // The role is read back and saved unchanged, so the reads below follow a create and
            // then a modify.
            roles.modifyAdminRole(roles.getAdminRoleVO(roleId));

            List<String> memberRoles = new ArrayList<String>();
            // The expected list holds just this role's name, so the new user must have no other
            // admin role membership.
            for (AdminRoleMembership membership : roles.listUsersMembership(users.get(0), null, null, false, null)) {
                memberRoles.add(membership.getAdminRoleName());
            }
            assertEquals(Arrays.asList(name), memberRoles);
            // The second argument narrows the read to this role's name; the non-member must get an
            // empty list.
            assertTrue(roles.listUsersMembership(users.get(1), name, null, false, null).isEmpty());
            assertEquals(name, roles.getAdminRolesForUser(users.get(0), null).get(0).getRoleName());
            assertTrue(roles.getAdminRolesForUser(users.get(1), null).isEmpty());
            // Capabilities are read by login name here rather than by key; the member's only role
            // gives exactly USER_VIEW_SEARCH.
            assertEquals("USER_VIEW_SEARCH", roles.getCapabilitiess("ARMEM-M-" + suffix).get(0).getCapabilityId());
            // Only checks that the administrator has some capability.
            assertFalse(roles.getCapabilitiess("xelsysadm").isEmpty());
        } finally {
            admin.logout();
        }
    }

    /**
     * USER_MODIFY scoped to an organization O without its hierarchy allows its member to modify a
     * user of O, not one of Top or of a child of O (IAM-3054113), and with USER_CREATE to create a
     * user; scoped to O with its hierarchy it allows the child's user too; scoped to Top with its
     * hierarchy it allows every user.
     */
    @Test
    public void aCapabilityScopedToAnOrganizationIsAllowedOnItsUsersOnly() throws Exception {
        String suffix = Long.toString(System.nanoTime(), 36).replaceAll("[^a-z]", "x");
        OIMClient admin = client("xelsysadm");
        String topUser, orgUser, childUser;
        try {
            OrganizationManager orgs = admin.getService(OrganizationManager.class);
            // O is created under organization 1 and the child under O, giving the levels Top, O
            // and child.
            String org = createOrganization(orgs, "ArScopeO" + suffix, "1");
            String child = createOrganization(orgs, "ArScopeC" + suffix, org);
            UserManager userManager = admin.getService(UserManager.class);
            // One target user at each of the three levels.
            topUser = createUser(userManager, "ARSCOPE-T-" + suffix, "Target", "1");
            orgUser = createUser(userManager, "ARSCOPE-O-" + suffix, "Target", org);
            childUser = createUser(userManager, "ARSCOPE-C-" + suffix, "Target", child);
            oracle.iam.platformservice.api.AdminRoleService roles =
                admin.getService(oracle.iam.platformservice.api.AdminRoleService.class);
            List<Capability> modify = roles.getCapabilitiess(Resources.USER, UserActions.MODIFY);
            List<Capability> modifyAndCreate = new ArrayList<Capability>(modify);
            modifyAndCreate.addAll(roles.getCapabilitiess(Resources.USER, UserActions.CREATE));
            // Each row is a login letter, a scope organization key and whether the scope includes
            // the hierarchy. D is O alone, H is O with its hierarchy, A is Top with its hierarchy.
            String[][] members = { { "D", org, "false" }, { "H", org, "true" }, { "A", "1", "true" } };
            for (String[] member : members) {
                // Each member itself sits in organization 1, so only the role scope, not the
                // member's own organization, decides what it may modify.
                String key = createUser(userManager, "ARSCOPE-" + member[0] + "-" + suffix, "Member", "1");
                // Only D's role also gets USER CREATE; the scope key string is parsed to a Long
                // and the flag with parseBoolean.
                createRole(roles, "ArScope" + member[0] + suffix, member[0].equals("D") ? modifyAndCreate : modify,
                    Arrays.asList(key), Long.valueOf(member[1]), Boolean.parseBoolean(member[2]));
            }
        } finally {
            admin.logout();
        }

        // D's scope is O alone: O's user is allowed, Top's user and the child's user are refused.
        assertModify("ARSCOPE-D-" + suffix, orgUser, true);
        assertModify("ARSCOPE-D-" + suffix, topUser, false);
        assertModify("ARSCOPE-D-" + suffix, childUser, false);
        OIMClient direct = client("ARSCOPE-D-" + suffix);
        try {
            // D creates a user in organization 1; only a non-null key is checked.
            assertNotNull(createUser(direct.getService(UserManager.class), "ARSCOPE-N-" + suffix, "Created", "1"));
        } finally {
            direct.logout();
        }
        // H's hierarchical scope on O reaches the child's user but still not Top's user.
        assertModify("ARSCOPE-H-" + suffix, childUser, true);
        assertModify("ARSCOPE-H-" + suffix, topUser, false);
        // A's scope is Top with its hierarchy, so all three targets must be allowed.
        for (String user : new String[] { topUser, orgUser, childUser }) {
            assertModify("ARSCOPE-A-" + suffix, user, true);
        }
    }

    /** The member modifies the user, or is refused with IAM-3054113. */
    private static void assertModify(String member, String userKey, boolean allowed) throws Exception {
        // Logs in as the member and always logs out in finally.
        OIMClient client = client(member);
        try {
            User change = new User(userKey);
            change.setFirstName("By" + member);
            client.getService(UserManager.class).modify(change);
            // If the modify succeeds where it should be refused, this AssertionError is not an
            // Exception, so it passes the catch and fails the test.
            assertTrue(member + " modified " + userKey, allowed);
        } catch (Exception e) {
            if (allowed) {
                // A refusal where success was expected is rethrown unchanged.
                throw e;
            }
            // Otherwise the refusal must carry the expected code; String.valueOf guards a null
            // message.
            assertTrue(e.toString(), String.valueOf(e.getMessage()).contains("IAM-3054113"));
        } finally {
            client.logout();
        }
    }

    /**
     * Creates a Department organization under the given parent and returns the key that create
     * gives back.
     */
    private static String createOrganization(OrganizationManager orgs, String name, String parentKey) throws Exception {
        Organization org = new Organization(null);
        org.setAttribute("Organization Name", name);
        org.setAttribute("Organization Customer Type", "Department");
        // The parent key arrives as a string and is stored as a Long.
        org.setAttribute("parent_key", Long.valueOf(parentKey));
        return orgs.create(org);
    }

    /**
     * A role created with the membership rule First Name = X has the two users named X as members,
     * and one named X created afterwards, but not a user of another name.
     */
    @Test
    public void aRoleWithAMembershipRuleHasTheMatchingUsersAsMembers() throws Exception {
        String suffix = Long.toString(System.nanoTime(), 36).replaceAll("[^a-z]", "x");
        String first = "Rule" + suffix;
        OIMClient admin = client("xelsysadm");
        try {
            UserManager userManager = admin.getService(UserManager.class);
            List<String> users = new ArrayList<String>();
            for (String login : new String[] { "ARRULE-A-", "ARRULE-B-", "ARRULE-C-" }) {
                // The third user (index 2) gets the first name "Other"; the rest get the rule's
                // name.
                users.add(createUser(userManager, login + suffix, login.startsWith("ARRULE-C") ? "Other" : first, "1"));
            }
            oracle.iam.platformservice.api.AdminRoleService roles =
                admin.getService(oracle.iam.platformservice.api.AdminRoleService.class);
            String name = "ArRule" + suffix;
            AdminRole role = new AdminRole();
            role.setRoleName(name);
            role.setRoleDisplayName(name);
            role.setScoped(true);
            role.setCustom(true);
            // Membership comes from the rule alone: no static members and no capabilities are set.
            role.setMembershipRule(new SearchRule("First Name", first, SearchCriteria.Operator.EQUAL));
            AdminRoleRuleScope top = new AdminRoleRuleScope();
            top.setScopeId(1L);
            AdminRoleVO created = new AdminRoleVO(role);
            created.setAdminRoleRuleScopes(Arrays.asList(top));
            roles.createAdminRole(created);
            // The fourth user is created after the role exists, so it checks that the rule also
            // covers later users.
            users.add(createUser(userManager, "ARRULE-D-" + suffix, first, "1"));

            for (int i = 0; i < users.size(); i++) {
                List<String> memberRoles = new ArrayList<String>();
                for (AdminRoleMembership membership : roles.listUsersMembership(users.get(i), name, null, false, null)) {
                    memberRoles.add(membership.getAdminRoleName());
                }
                // Index 2 is the user named "Other" and must have no membership; indexes 0, 1 and
                // 3 must each have exactly this role.
                assertEquals("user " + i, i == 2 ? Collections.emptyList() : Arrays.asList(name), memberRoles);
            }
        } finally {
            admin.logout();
        }
    }

    /**
     * With a role of rule First Name = X giving USER_MODIFY, a user modified to be named X becomes
     * a member and may modify another user; a member modified to another name loses the
     * membership and is refused (IAM-3054113).
     */
    @Test
    public void aModifiedUserJoinsOrLeavesTheRoleWhoseRuleItMatches() throws Exception {
        String suffix = Long.toString(System.nanoTime(), 36).replaceAll("[^a-z]", "x");
        String first = "Rule" + suffix;
        String name = "ArMod" + suffix;
        OIMClient admin = client("xelsysadm");
        String leaving, joining, target;
        oracle.iam.platformservice.api.AdminRoleService roles;
        try {
            UserManager userManager = admin.getService(UserManager.class);
            leaving = createUser(userManager, "ARMOD-L-" + suffix, first, "1");
            joining = createUser(userManager, "ARMOD-J-" + suffix, "Other", "1");
            target = createUser(userManager, "ARMOD-T-" + suffix, "Target", "1");
            roles = admin.getService(oracle.iam.platformservice.api.AdminRoleService.class);
            AdminRole role = new AdminRole();
            role.setRoleName(name);
            role.setRoleDisplayName(name);
            role.setScoped(true);
            role.setCustom(true);
            // The rule role carries USER MODIFY so that membership decides the later assertModify
            // results.
            role.setCapabilities(roles.getCapabilitiess(Resources.USER, UserActions.MODIFY));
            role.setMembershipRule(new SearchRule("First Name", first, SearchCriteria.Operator.EQUAL));
            AdminRoleRuleScope top = new AdminRoleRuleScope();
            top.setScopeId(1L);
            // Top with its hierarchy, so a member may modify the target in Top.
            top.setHierarchicalScope(true);
            AdminRoleVO created = new AdminRoleVO(role);
            created.setAdminRoleRuleScopes(Arrays.asList(top));
            roles.createAdminRole(created);
            // the rule of a created role is evaluated asynchronously
            for (int i = 0; i < 100 && roles.listUsersMembership(leaving, name, null, false, null).isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertEquals(1, roles.listUsersMembership(leaving, name, null, false, null).size());

            // Renames the joining user into the rule and then the leaving user out of it, each
            // through the administrator's user manager.
            User change = new User(joining);
            change.setFirstName(first);
            userManager.modify(change);
            change = new User(leaving);
            change.setFirstName("Other");
            userManager.modify(change);
            // These reads follow the modifications at once, with no polling.
            assertEquals(1, roles.listUsersMembership(joining, name, null, false, null).size());
            assertTrue(roles.listUsersMembership(leaving, name, null, false, null).isEmpty());
        } finally {
            admin.logout();
        }
        // The joined user is now allowed and the one that left is refused, each logging in with
        // its own client.
        assertModify("ARMOD-J-" + suffix, target, true);
        assertModify("ARMOD-L-" + suffix, target, false);
    }

    /**
     * Creates a user in the given organization with a password so that client can log in as it,
     * and returns the new entity id.
     */
    private static String createUser(UserManager userManager, String login, String firstName, String orgKey)
            throws Exception {
        User user = new User(null);
        user.setLogin(login);
        user.setFirstName(firstName);
        user.setLastName("Member");
        user.setOrganizationKey(orgKey);
        user.setAttribute("usr_password", "Welcome1");
        return userManager.create(user).getEntityId();
    }

    /**
     * Returns a client already logged in as the login; the caller must call logout on it, as every
     * caller does in finally.
     */
    private static OIMClient client(String login) throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login(login, "Welcome1".toCharArray());
        return client;
    }

    /** Creates a custom admin role in Top (with its hierarchy) and returns its id. */
    private static String createRole(oracle.iam.platformservice.api.AdminRoleService roles, String name,
            List<Capability> capabilities, List<String> members) {
        // Top (scope 1) with its hierarchy, for tests where scope does not matter.
        return createRole(roles, name, capabilities, members, 1L, true);
    }

    /** Creates a custom admin role scoped to the organization and returns its id. */
    private static String createRole(oracle.iam.platformservice.api.AdminRoleService roles, String name,
            List<Capability> capabilities, List<String> members, Long scope, boolean hierarchy) {
        AdminRole role = new AdminRole();
        role.setRoleName(name);
        role.setRoleDisplayName(name);
        role.setScoped(true);
        role.setCustom(true);
        role.setCapabilities(capabilities);
        AdminRoleRuleScope scoped = new AdminRoleRuleScope();
        scoped.setScopeId(scope);
        scoped.setHierarchicalScope(hierarchy);
        AdminRoleVO created = new AdminRoleVO(role);
        created.setAdminRoleRuleScopes(Arrays.asList(scoped));
        // Members is copied because callers pass subList views or fixed-size lists.
        created.setUserAssignedStatic(new ArrayList<String>(members));
        // The id of the created role, taken from the returned value object.
        return roles.createAdminRole(created).getAdminRole().getRoleId().toString();
    }
}
