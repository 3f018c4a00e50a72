/*
 * Tests the organization service both in-process, through Platform.getService under an admin
 * context pushed before each test, and remotely, through logged-in OIMClient sessions. Helpers at
 * the end create organizations under a parent key, users and roles, and open clients. The tests
 * build small hierarchies with them and check reads by name, chains up to Top, password-policy
 * inheritance, rule-based user and role membership, disabling, and an admin role scoped to one
 * organization. Even the client tests create their organizations and users in-process. Names are
 * fixed strings, except in the scoped-admin test, which appends a time-based suffix.
 */
package oracle.iam.identity.orgmgmt.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.Context;

import oracle.iam.configservice.api.ConfigManager;
import oracle.iam.configservice.api.Constants;
import oracle.iam.identity.exception.NoSuchOrganizationException;
import oracle.iam.identity.exception.OrganizationManagerException;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.internal.api.OrganizationManagerInternal;
import oracle.iam.identity.orgmgmt.vo.OrgUserRelationship;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.domain.determination.PasswordPolicyDeterminer;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.authopss.vo.AdminRoleRuleScope;
import oracle.iam.platform.authopss.vo.AdminRoleVO;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.InvalidDataFormatException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;
import oracle.iam.platformservice.api.AdminRoleService;
import oracle.iam.platformservice.api.EntityPublicationService;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Organizations kept through the organization service (Platform.getService) and the hierarchy
 * that the password-policy determiner walks.
 */
public class OrganizationManagerImplTest {

    /** A user created here gets a generated password, encrypted with the server domain's key. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Ensures the server is running before any test; the value TestServer.port() returns is
        // ignored.
        TestServer.port();
    }

    /**
     * Gives in-process service calls a caller by pushing an admin context with user details KEY
     * and HASHKEY both "1"; each push is matched by the pop in logout().
     */
    @Before
    public void login() {
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        Map<String, Object> details = new HashMap<String, Object>();
        details.put(ContextManager.USERDETAILS.KEY.getKey(), "1");
        details.put(ContextManager.USERDETAILS.HASHKEY.getKey(), "1");
        ContextManager.setUserDetails(details);
    }

    /**
     * Pops the context pushed in login() after every test, passed or failed, so contexts do not
     * pile up from one test to the next.
     */
    @After
    public void logout() {
        ContextManager.popContext();
    }

    /**
     * Organizations created under Top are read back by name, each knows its chain of keys up to
     * Top, and a parent lists its children.
     */
    @Test
    public void anOrganizationCreatedUnderAnotherIsReadBackWithItsChainUpToTop() throws Exception {
        // getDetails is called with true where a name is passed, as here with "Top", and with
        // false where a key is passed, as in the later tests.
        OrganizationManagerInternal orgs = Platform.getService(OrganizationManagerInternal.class);
        String top = orgs.getDetails("Top", null, true).getEntityId();
        String dept = create("OrgTest-Dept", top);
        String team = create("OrgTest-Team", dept);

        Organization read = orgs.getDetails("OrgTest-Team", null, true);
        assertEquals(team, read.getEntityId());
        assertEquals("Active", read.getAttribute("Organization Status"));
        // The chain starts at the organization itself and climbs parent by parent: team, then
        // dept, then top.
        assertEquals(Arrays.asList(team, dept, top), orgs.getOrganizationChainForOrg(team));
        // dept has exactly one child because the team is the only organization created under it.
        assertEquals(1, orgs.getChildOrganizations(dept, null, null).size());
        assertEquals(team, orgs.getChildOrganizations(dept, null, null).get(0).getEntityId());
    }

    /**
     * A sub-organization without a password policy of its own takes, through its chain, the
     * policy of the nearest parent that has one (as the password-policy determiner resolves it).
     */
    @Test
    public void aSubOrganizationWithoutAPolicyTakesItsParentsPolicy() throws Exception {
        PasswordMgmtService policies = Platform.getService(PasswordMgmtService.class);
        // A minimal policy with only a name and a minimum length of 7; its id is read back by name
        // afterwards.
        PasswordPolicyInfo info = new PasswordPolicyInfo();
        info.setName("OrgTest-Policy");
        info.setMinLength(7);
        policies.create(info);
        String policyId = policies.getDetails("OrgTest-Policy").getId();
        String top = Platform.getService(OrganizationManagerInternal.class).getDetails("Top", null, true).getEntityId();
        // The division is built by hand instead of through create() so it can carry the policy's
        // key under "Password Policy". Both parent_key and the policy key are Longs parsed from
        // string ids.
        Organization division = new Organization(null);
        division.setAttribute("Organization Name", "OrgTest-Division");
        division.setAttribute("parent_key", Long.valueOf(top));
        division.setAttribute("Password Policy", Long.valueOf(policyId));
        String divisionKey = Platform.getService(OrganizationManager.class).create(division);
        // Group is created under the division and Unit under Group. The unit is therefore two
        // levels below the only organization with a policy, and the determiner must climb past
        // Group to the division to return policyId.
        String unit = create("OrgTest-Unit", create("OrgTest-Group", divisionKey));

        assertEquals(policyId, new PasswordPolicyDeterminer().evaluateOrgBasedPolicy(unit).getId());
    }

    /** An organization without a name is refused by the entity manager, its definition requiring one. */
    @Test
    public void anOrganizationWithoutANameIsRefused() throws Exception {
        // Only the customer type is set, so "Organization Name" is absent.
        Organization org = new Organization(null);
        org.setAttribute("Organization Customer Type", "Department");
        try {
            Platform.getService(OrganizationManager.class).create(org);
            fail("an organization without a name was created");
        } catch (OrganizationManagerException e) {
            // The entity manager's refusal is wrapped twice: the cause of the
            // OrganizationManagerException's cause must be the InvalidDataFormatException. The
            // message is shown if the assertion fails.
            assertTrue(e.getMessage(), e.getCause().getCause() instanceof InvalidDataFormatException);
        }
    }

    /** An unknown organization key is refused with NoSuchOrganizationException. */
    @Test
    public void anUnknownOrganizationIsRefused() throws Exception {
        try {
            // The key is passed with false, and the exception's message must contain it.
            Platform.getService(OrganizationManager.class).getDetails("987654321", null, false);
            fail("an unknown organization was found");
        } catch (NoSuchOrganizationException expected) {
            assertTrue(expected.getMessage().contains("987654321"));
        }
    }

    /**
     * A user membership rule makes the users who match it members of the organization beside their
     * home, and a changed rule ends the memberships of those who no longer match.
     */
    @Test
    public void aMembershipRuleAddsTheMatchingUsers() throws Exception {
        OrganizationManager orgs = Platform.getService(OrganizationManager.class);
        String top = orgs.getDetails("Top", null, true).getEntityId();
        // Two users share the last name Clubber and one does not, so the rule should admit the
        // first two only.
        String club = create("OrgTest-Club", top);
        String first = user("ORGTEST-MEMBER1", "Clubber");
        String second = user("ORGTEST-MEMBER2", "Clubber");
        String other = user("ORGTEST-OTHER1", "Outsider");

        // Setting the rule is what makes the matching users members; they are never assigned to
        // the club directly.
        orgs.setUserMembershipRule(club, new SearchRule("Last Name", "Clubber", SearchCriteria.Operator.EQUAL));
        List<String> members = orgs.getOrganizationMemberIds(club);
        assertTrue(members.containsAll(Arrays.asList(first, second)));
        assertFalse(members.contains(other));
        // getSecondArgument returns the rule's compared value, "Clubber" here.
        assertEquals("Clubber", orgs.getUserMembershipRule(club).getSecondArgument());
        List<OrgUserRelationship> relations = orgs.getUserMembershipRelations(first, null, null, null);
        // The first user's two relations are its home and the club. The test expects the
        // rule-based one at index 1, so it depends on the order they come back in.
        assertEquals(2, relations.size());
        assertEquals(OrgUserRelationship.RelationType.DYNAMIC, relations.get(1).getRelationType());

        // Replacing the rule drops both Clubbers and admits only the Outsider, so membership
        // follows the current rule alone.
        orgs.setUserMembershipRule(club, new SearchRule("Last Name", "Outsider", SearchCriteria.Operator.EQUAL));
        assertEquals(Collections.singletonList(other), orgs.getOrganizationMemberIds(club));
    }

    /** An organization whose only members are rule-based has no static user members. */
    @Test
    public void anOrganizationWithRuleBasedMembersOnlyHasNoStaticMembers() throws Exception {
        OrganizationManager orgs = Platform.getService(OrganizationManager.class);
        // The parent key "1" is passed directly, the same organization the user() helper homes
        // users in.
        String ruled = create("OrgTest-Ruled", "1");
        user("ORGTEST-RULED1", "Ruled");
        orgs.setUserMembershipRule(ruled, new SearchRule("Last Name", "Ruled", SearchCriteria.Operator.EQUAL));
        // A count of exactly one holds only while no other user has the last name Ruled.
        assertEquals(1, orgs.getOrganizationMemberIds(ruled).size());
        // The single member came from the rule, so no static membership exists.
        assertFalse(orgs.hasStaticUserMembers(ruled));
    }

    /** An organization whose only sub-organization is disabled is disabled in its turn. */
    @Test
    public void anOrganizationWhoseSubOrganizationsAreDisabledIsDisabled() throws Exception {
        OrganizationManager orgs = Platform.getService(OrganizationManager.class);
        String wing = create("OrgTest-Wing", "1");
        // The child is disabled before the parent, so by the time the parent is disabled, none of
        // its sub-organizations is still enabled.
        orgs.disable(create("OrgTest-WingUnit", wing), false);
        orgs.disable(wing, false);
        assertEquals("Disabled", orgs.getDetails(wing, null, false).getAttribute("Organization Status"));
    }

    /** From a client, a rule-based member's memberships list the organization beside its home. */
    @Test
    public void aRuleBasedMembersMembershipsListTheOrganization() throws Exception {
        // Builds the same remote client that the client() helper does, using the client's WLS
        // context factory and the test server's provider URL.
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        OrganizationManager orgs = client.getService(OrganizationManager.class);
        String top = orgs.getDetails("Top", null, true).getEntityId();
        // create() and user() still go through Platform.getService in-process, while the rule and
        // the reads below go through the client.
        String guild = create("OrgTest-Guild", top);
        String member = user("ORGTEST-GUILD1", "Guilder");
        orgs.setUserMembershipRule(guild, new SearchRule("Last Name", "Guilder", SearchCriteria.Operator.EQUAL));
        assertTrue(orgs.isUserMemberOf(guild, member));
        // The user is homed in organization "1", and the list must be exactly [top, guild] in that
        // order, so this holds only where Top's key is "1".
        assertEquals(Arrays.asList(top, guild), keys(orgs.getUserMemberships(member, null, null, null)));
        client.logout();
    }

    /**
     * From a client, an available-roles rule makes the roles that match it available to the
     * organization, read both ways; a role published to it is available too (not by the rule);
     * the organization's form columns become its custom attributes.
     */
    @Test
    public void anAvailableRolesRuleMakesTheMatchingRolesAvailable() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        OrganizationManager orgs = client.getService(OrganizationManager.class);
        String shelf = create("OrgTest-Shelf", orgs.getDetails("Top", null, true).getEntityId());
        String reader = role(client, "OrgTest-Avail-Reader");
        String writer = role(client, "OrgTest-Avail-Writer");
        String other = role(client, "OrgTest-Other");

        // BEGINS_WITH "OrgTest-Avail" matches the Reader and Writer roles but not OrgTest-Other.
        orgs.setAvailableRolesRule(shelf, new SearchRule("Role Name", "OrgTest-Avail", SearchCriteria.Operator.BEGINS_WITH));
        assertEquals("OrgTest-Avail", orgs.getAvailableRolesRule(shelf).getSecondArgument());
        List<String> available = new ArrayList<String>();
        for (Role role : orgs.getRolesAvailableToOrganization(shelf, null, null, null)) {
            available.add(role.getEntityId());
        }
        // The two lists are compared as sets, so the order in which available roles are returned
        // does not matter.
        assertEquals(new HashSet<String>(Arrays.asList(reader, writer)), new HashSet<String>(available));
        assertTrue(orgs.isRoleAvailableTo(reader, shelf));
        // Other fails the rule, so it is not dynamically available.
        assertFalse(orgs.isRoleDynamicallyAvailableTo(other, shelf));
        assertEquals(Collections.singletonList(shelf), keys(orgs.getOrganizationsRoleIsAvailableTo(writer, null, null, null)));
        assertTrue(orgs.getOrganizationsRoleIsAvailableTo(other, null, null, null).isEmpty());
        // The preview is given a rule that matches only OrgTest-Other, and that role must come
        // back first.
        assertEquals(other, orgs.previewDynamicAvailableRoles(shelf,
                new SearchRule("Role Name", "OrgTest-Other", SearchCriteria.Operator.EQUAL), null, null).get(0).getEntityId());
        // Publishing Other to the shelf's organization key makes it available by publication,
        // although the rule still excludes it.
        client.getService(EntityPublicationService.class).addEntityPublications(Arrays.asList(
                new EntityPublication(other, PolicyConstants.Resources.ROLE, Long.valueOf(shelf), false)));
        assertTrue(orgs.isRoleAvailableTo(other, shelf));

        // a user-defined field as the form designer leaves it: its column on ACT and its form row
        try (Connection c = Platform.getOperationalDS().getConnection();
             Statement ddl = c.createStatement();
             PreparedStatement form = c.prepareStatement("INSERT INTO SDK (SDK_KEY, SDK_NAME, SDK_TYPE) VALUES (?, ?, ?)");
             PreparedStatement column = c.prepareStatement("INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE,"
                     + " SDC_SQL_LENGTH, SDC_FIELD_TYPE, SDC_ENCRYPTED, SDC_ORDER) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
            // IF NOT EXISTS keeps the ALTER from failing when the column is already there.
            ddl.execute("ALTER TABLE ACT ADD COLUMN IF NOT EXISTS ACT_UDF_BUDGET VARCHAR2(40)");
            form.setLong(1, 970001L);
            form.setString(2, "ACT");
            form.setString(3, "S");
            form.executeUpdate();
            // The nine values are bound in column order. The form key 970001 points at the SDK row
            // just inserted, and the SQL length 40 matches VARCHAR2(40).
            Object[] values = { 970001L, 970001L, "ACT_UDF_BUDGET", "OrgTest Budget", "String", 40, "TextField", "0", 1 };
            for (int i = 0; i < values.length; i++) {
                column.setObject(i + 1, values[i]);
            }
            column.executeUpdate();
        }
        // Called once the ACT column and its form rows exist, so the field can be exposed under
        // its label "OrgTest Budget".
        orgs.setUdfInMds();
        // Looking the attribute up by its label must lead back to the column ACT_UDF_BUDGET.
        assertEquals("ACT_UDF_BUDGET", client.getService(ConfigManager.class)
                .getAttribute(Constants.Entity.ORGANIZATION, "OrgTest Budget").getBackendName());
        client.logout();
    }

    /**
     * From a client, a member of an admin role with ORGANIZATION_MODIFY_ADMIN scoped to an
     * organization O (without its hierarchy) modifies O and is refused (IAM-3054113) for an
     * organization outside O.
     */
    @Test
    public void anOrganizationCapabilityScopedToAnOrganizationModifiesItOnly() throws Exception {
        // Base-36 nano time with every non-letter replaced by x gives a letters-only suffix, for
        // example "1a9z" becomes "xaxz"; it keeps the organization, login and role names apart
        // between runs.
        String suffix = Long.toString(System.nanoTime(), 36).replaceAll("[^a-z]", "x");
        String scope = create("OrgTest-ScopeIn" + suffix, "1");
        String outside = create("OrgTest-ScopeOut" + suffix, "1");
        // The admin client creates the user and the admin role, and the finally block logs it out
        // even if a creation throws.
        OIMClient admin = client("xelsysadm");
        try {
            User user = new User(null);
            user.setLogin("ORGTEST-SCOPE-" + suffix);
            user.setLastName("Scoped");
            user.setOrganizationKey("1");
            // Unlike the user() helper, this sets a password, because this user later logs in
            // through client().
            user.setAttribute("usr_password", "Welcome1");
            String member = admin.getService(UserManager.class).create(user).getEntityId();
            AdminRoleService roles = admin.getService(AdminRoleService.class);
            AdminRole role = new AdminRole();
            role.setRoleName("OrgTestScope" + suffix);
            role.setRoleDisplayName("OrgTestScope" + suffix);
            role.setScoped(true);
            role.setCustom(true);
            // Assigns the ORGANIZATION MODIFY_ADMIN capabilities. Because the role is scoped, they
            // apply only to the organizations in its rule scopes.
            role.setCapabilities(roles.getCapabilitiess(PolicyConstants.Resources.ORGANIZATION,
                    PolicyConstants.OrganizationActions.MODIFY_ADMIN));
            // The one rule scope names the scope organization by its key.
            AdminRoleRuleScope scoped = new AdminRoleRuleScope();
            scoped.setScopeId(Long.valueOf(scope));
            AdminRoleVO created = new AdminRoleVO(role);
            created.setAdminRoleRuleScopes(Arrays.asList(scoped));
            // The new user is assigned to the role statically, as part of the same createAdminRole
            // call.
            created.setUserAssignedStatic(new ArrayList<String>(Arrays.asList(member)));
            roles.createAdminRole(created);
        } finally {
            admin.logout();
        }
        // Logs in as the scoped user with the password set at creation.
        OIMClient client = client("ORGTEST-SCOPE-" + suffix);
        try {
            OrganizationManager orgs = client.getService(OrganizationManager.class);
            Organization change = new Organization(scope);
            change.setAttribute("Organization Customer Type", "Company");
            // The organization inside the scope is modified without error.
            orgs.modify(change);
            change = new Organization(outside);
            change.setAttribute("Organization Customer Type", "Company");
            try {
                orgs.modify(change);
                fail("an organization outside the scope was modified");
            } catch (AccessDeniedException expected) {
                // The denial's message must carry the code; the message is printed if the check
                // fails.
                assertTrue(expected.getMessage(), expected.getMessage().contains("IAM-3054113"));
            }
        } finally {
            client.logout();
        }
        // Read back in-process under the admin context, to show that the in-scope change was
        // stored.
        assertEquals("Company", Platform.getService(OrganizationManager.class).getDetails(scope, null, false)
                .getAttribute("Organization Customer Type"));
    }

    /**
     * Opens and logs in a remote client for the given login, always with the same password;
     * callers log it out themselves.
     */
    private static OIMClient client(String login) throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login(login, "Welcome1".toCharArray());
        return client;
    }

    /**
     * Creates a role with only its name set, through the given client's session, and returns its
     * key.
     */
    private static String role(OIMClient client, String name) throws Exception {
        Role role = new Role(new HashMap<String, Object>());
        role.setName(name);
        return client.getService(RoleManager.class).create(role).getEntityId();
    }

    /**
     * Keeps the order of the input list, so callers can compare the result with ordered lists.
     */
    private static List<String> keys(List<Organization> orgs) {
        List<String> keys = new ArrayList<String>();
        for (Organization org : orgs) {
            keys.add(org.getEntityId());
        }
        return keys;
    }

    /**
     * Creates a user homed in organization "1" with no password, through the in-process service
     * under the admin context.
     */
    private static String user(String login, String lastName) throws Exception {
        User user = new User(null);
        user.setLogin(login);
        user.setLastName(lastName);
        user.setOrganizationKey("1");
        return Platform.getService(UserManager.class).create(user).getEntityId();
    }

    /**
     * Creates a Department under parentKey, which must parse as a long, and returns the key that
     * create gives back.
     */
    private static String create(String name, String parentKey) throws Exception {
        Organization org = new Organization(null);
        org.setAttribute("Organization Name", name);
        org.setAttribute("Organization Customer Type", "Department");
        org.setAttribute("parent_key", Long.valueOf(parentKey));
        return Platform.getService(OrganizationManager.class).create(org);
    }
}
