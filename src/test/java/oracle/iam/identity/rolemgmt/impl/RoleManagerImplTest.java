/*
 * Exercises the role service end to end against a running test server. It covers creating,
 * reading, granting, revoking, nesting and deleting roles, as well as role history, similar roles,
 * pending grants, role requests and organization-scoped administration. Each test runs inside an
 * admin context that login pushes and logout pops, with the seeded administrator as the current
 * user. Local calls go through roles(), and remote ones go through a client logged in against the
 * server's provider URL. Role keys come from createRole and are compared through the keys and
 * userKeys helpers. The similarity test writes access policies straight into the operational
 * database with policy and update before it queries the service.
 */
package oracle.iam.identity.rolemgmt.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.naming.Context;

import oracle.iam.auditevent.vo.AuditEvent;

import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.RoleAlreadyExistsException;
import oracle.iam.identity.exception.RoleDeleteException;
import oracle.iam.identity.exception.RoleGrantException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.rolemgmt.vo.RoleConsolidation;
import oracle.iam.identity.rolemgmt.vo.RoleGrant;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.api.PolicyConstants.RoleActions;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.authopss.vo.AdminRoleRuleScope;
import oracle.iam.platform.authopss.vo.AdminRoleVO;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platformservice.api.AdminRoleService;
import oracle.iam.platformservice.api.EntityPublicationService;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.vo.Request;
import oracle.sso.RecordingNotificationProvider;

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

    /**
     * Serves both as the current user's key in the admin context and as the grantee in most
     * grants, so grants made here land on the same account that performs them.
     */
    private static final String XELSYSADM_KEY = "1";

    /**
     * Looks up the service anew on each call, so it always resolves within whatever context is
     * current at that moment.
     */
    private static RoleManager roles() {
        return Platform.getService(RoleManager.class);
    }

    /**
     * Gives every role made here the same description, so only the name tells roles apart; a
     * second role of a name already in use is refused with RoleAlreadyExistsException, as
     * aSecondRoleOfTheSameNameIsRefused shows.
     */
    private static String createRole(String name) throws Exception {
        Role role = new Role(new HashMap<String, Object>());
        role.setName(name);
        role.setDescription("role of " + RoleManagerImplTest.class.getSimpleName());
        // The result of create carries the new role's key as its entity id; that key is what every
        // later call in a test uses.
        return roles().create(role).getEntityId();
    }

    /** A user created here gets a generated password, encrypted with the server domain's key. */
    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once, before any test in the class, so the server is reached before the first
        // service lookup.
        TestServer.port();
    }

    @Before
    public void login() {
        // Pushes an admin context for the test; logout pops it, so each test leaves the context
        // stack as it found it.
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        Map<String, Object> details = new HashMap<String, Object>();
        // Sets the current user's key under HASHKEY, which makes the seeded administrator the
        // caller for local service calls.
        details.put(ContextManager.USERDETAILS.HASHKEY.getKey(), XELSYSADM_KEY);
        ContextManager.setUserDetails(details);
    }

    @After
    public void logout() {
        ContextManager.popContext();
    }

    /** A grant tells the sign-on server of the user (RoleGrantNotificationHandler on the relation). */
    @Test
    public void aRoleGrantedToTheAdministratorListsHimUntilRevoked() throws Exception {
        String roleKey = createRole("RoleTest-Auditors");
        assertEquals("RoleTest-Auditors", roles().getDetails(roleKey, null).getName());
        Set<String> admin = Collections.singleton(XELSYSADM_KEY);

        // Counts the notices already sent, so only the one produced by this grant is compared; if
        // no notice is sent, subList throws and the test fails.
        int notices = RecordingNotificationProvider.sent().size();
        assertEquals("COMPLETED", roles().grantRole(roleKey, admin).getStatus());
        assertTrue(roles().isRoleGranted(roleKey, XELSYSADM_KEY, true));
        assertEquals(Collections.singletonList("UPDATED XELSYSADM"), RecordingNotificationProvider.sent().subList(notices, notices + 1));
        List<String> members = new ArrayList<String>();
        // The role is new and granted to one user only, so exactly that user is expected as a
        // member.
        for (User user : roles().getRoleMembers(roleKey, true)) {
            members.add(user.getEntityId());
        }
        assertEquals(Collections.singletonList(XELSYSADM_KEY), members);
        // The administrator may hold other roles from earlier tests, so this only checks that the
        // new role is among them rather than comparing the whole list.
        boolean listed = false;
        for (Role role : roles().getUserMemberships(XELSYSADM_KEY, true)) {
            listed |= roleKey.equals(role.getEntityId());
        }
        assertTrue(listed);

        // After the revoke, the role is expected to have neither a direct grant nor any member
        // left.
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
            // A role key taken to be unknown; reading it must throw NoSuchRoleException rather
            // than return an empty role.
            roles().getDetails("987654321", null);
            fail("an unknown role was read");
        } catch (NoSuchRoleException expected) {
        }
        try {
            // Granting an unknown role is refused with RoleGrantException, not
            // NoSuchRoleException.
            roles().grantRole("987654321", Collections.singleton(XELSYSADM_KEY));
            fail("an unknown role was granted");
        } catch (RoleGrantException expected) {
        }
        // Asking about a grant of an unknown role answers false instead of throwing.
        assertFalse(roles().isRoleGranted("987654321", XELSYSADM_KEY, true));
    }

    /** A signed-in plain user may not create a role nor grant one; the system administrator may. */
    @Test
    public void aPlainUserIsRefusedRoleChangesAndTheAdministratorIsNot() throws Exception {
        // Creates a user without a password; this user is only ever the caller of local calls and
        // is never logged in through a client.
        User user = new User(null);
        user.setLogin("ROLETEST-PLAIN1");
        user.setLastName("Plain");
        user.setOrganizationKey("1");
        String plain = Platform.getService(UserManager.class).create(user).getEntityId();
        String roleKey = createRole("RoleTest-Guarded");
        Map<String, Object> details = new HashMap<String, Object>();
        // Puts the plain user's key under KEY in the same pushed context, so the calls that follow
        // run as that user.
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
        // Reuses the same map and puts the administrator's key back under KEY, restoring the
        // administrator as the caller for the final grant.
        details.put(ContextManager.USERDETAILS.KEY.getKey(), XELSYSADM_KEY);
        ContextManager.setUserDetails(details);
        roles().grantRole(roleKey, Collections.singleton(plain));
        assertTrue(roles().isRoleGranted(roleKey, plain, true));
    }

    /**
     * From a client, a hierarchy of two levels is kept and read back both ways; a role is not made
     * a child of its own descendant, and a member of the grandchild is an indirect member of the top.
     */
    @Test
    public void aTwoLevelHierarchyIsKeptAndReadBack() throws Exception {
        // Builds a remote client by hand, in the same way client() does, and logs in as the system
        // administrator.
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        RoleManager remote = client.getService(RoleManager.class);
        String top = createRole("RoleTest-Top");
        String middle = createRole("RoleTest-Middle");
        String bottom = createRole("RoleTest-Bottom");
        remote.addRoleRelationship(top, middle);
        remote.addRoleRelationship(middle, bottom);

        // With directOnly true, only the immediate child is returned; keys sorts the list
        // numerically.
        assertEquals(Collections.singletonList(middle), keys(remote.getRoleChildren(top, true)));
        // With directOnly false, the grandchild is included as well: top has middle directly and
        // bottom through middle.
        assertEquals(Arrays.asList(middle, bottom), keys(remote.getRoleChildren(top, false)));
        // The same walk upward from bottom gives both its parent and its grandparent.
        assertEquals(Arrays.asList(top, middle), keys(remote.getRoleParents(bottom, false)));
        // top counts as a parent of bottom only when indirect links are allowed; with directOnly
        // true it does not, as the next line checks.
        assertTrue(remote.isRoleParent(top, bottom, false));
        assertFalse(remote.isRoleParent(top, bottom, true));
        try {
            // Making bottom a parent of top would close a cycle top, middle, bottom, top, so the
            // service refuses it with ValidationFailedException.
            remote.addRoleRelationship(bottom, top);
            fail("a role was made a child of its descendant");
        } catch (ValidationFailedException expected) {
        }
        remote.grantRole(bottom, Collections.singleton(XELSYSADM_KEY));
        // The administrator holds bottom only, yet is listed as an indirect member of top through
        // middle; the null arguments leave the search unfiltered.
        assertEquals(Collections.singletonList(XELSYSADM_KEY), userKeys(remote.getRoleIndirectMembers(top, null, null, null)));

        // After the link is removed, middle has no direct children left, while top and middle stay
        // linked.
        remote.removeRoleRelationship(middle, bottom);
        assertTrue(remote.getRoleChildren(middle, true).isEmpty());
        remote.revokeRoleGrant(bottom, Collections.singleton(XELSYSADM_KEY));
    }

    /**
     * From a client, a user granted a child role is granted its parent indirectly: counted with
     * directOnly false, not with true, by isRoleGranted and getUserMemberships alike.
     */
    @Test
    public void aChildRolesMemberIsGrantedTheParentIndirectly() throws Exception {
        OIMClient client = client();
        RoleManager remote = client.getService(RoleManager.class);
        String parent = createRole("RoleTest-IndirectParent");
        String child = createRole("RoleTest-IndirectChild");
        remote.addRoleRelationship(parent, child);
        User user = new User(null);
        user.setLogin("ROLETEST-INDIRECT1");
        user.setLastName("Indirect");
        user.setOrganizationKey("1");
        String member = client.getService(UserManager.class).create(user).getEntityId();
        // Only the child role is granted; the parent is reached solely through the relationship
        // added above.
        remote.grantRole(child, Collections.singleton(member));

        // With directOnly false, the grant of the child counts as a grant of the parent; with true
        // it does not.
        assertTrue(remote.isRoleGranted(parent, member, false));
        assertFalse(remote.isRoleGranted(parent, member, true));
        // The keys are sorted numerically, and the parent was created before the child, so the
        // lists are written in creation order.
        assertEquals(Arrays.asList(parent, child), keys(remote.getUserMemberships(member, false)));
        assertEquals(Collections.singletonList(child), keys(remote.getUserMemberships(member, true)));
    }

    /** A role's grants and its creation are kept as its history, read by kind from a client. */
    @Test
    public void aRolesHistoryListsItsCreationAndItsGrantsByKind() throws Exception {
        RoleManager remote = client().getService(RoleManager.class);
        String roleKey = createRole("RoleTest-History");
        remote.grantRole(roleKey, Collections.singleton(XELSYSADM_KEY));
        remote.revokeRoleGrant(roleKey, Collections.singleton(XELSYSADM_KEY));

        // Joins each membership event's action and user name into one string, such as "ADD
        // XELSYSADM", so the events can be compared as plain text.
        List<String> grants = new ArrayList<String>();
        for (AuditEvent event : remote.searchRoleHistory(roleKey, RoleManagerConstants.RoleHistoryType.USER_MEMBERSHIP, null, null, null)) {
            grants.add(event.getEventAction() + " " + event.getToEntityName());
        }
        // Sorting makes the check independent of the order in which history returns events; "ADD"
        // sorts before "REMOVE".
        Collections.sort(grants);
        assertEquals(Arrays.asList("ADD XELSYSADM", "REMOVE XELSYSADM"), grants);
        // The attribute history holds only the creation event, whose contained entity name is the
        // role's name.
        List<AuditEvent> changes = remote.searchRoleHistory(roleKey, RoleManagerConstants.RoleHistoryType.ATTRIBUTES, null, null, null);
        assertEquals(1, changes.size());
        assertEquals("CREATE", changes.get(0).getEventAction());
        assertEquals("RoleTest-History", changes.get(0).getContainedEntityName());
        // ALL combines both kinds: one CREATE event plus the ADD and REMOVE events, three in
        // total.
        assertEquals(3, remote.searchRoleHistory(roleKey, RoleManagerConstants.RoleHistoryType.ALL, null, null, null).size());
        roles().delete(roleKey);
    }

    /** A description ending with a backslash is read back from the role's history as it was given. */
    @Test
    public void aRolesHistoryGivesBackADescriptionEndingWithABackslash() throws Exception {
        Role role = new Role(new HashMap<String, Object>());
        role.setName("RoleTest-HistoryPath");
        // In Java source this literal is text ending in a single backslash; the history must give
        // back exactly these characters.
        role.setDescription("Files under C:\\Roles\\");
        String roleKey = roles().create(role).getEntityId();
        List<AuditEvent> changes = client().getService(RoleManager.class).searchRoleHistory(roleKey,
                RoleManagerConstants.RoleHistoryType.ATTRIBUTES, null, null, null);
        // The added values of the creation event are read as a map keyed by the role's description
        // attribute.
        assertEquals("Files under C:\\Roles\\",
                     changes.get(0).getEventValuesAddedAsMap().get(RoleManagerConstants.ROLE_DESCRIPTION));
        roles().delete(roleKey);
    }

    /**
     * A role whose access policies give one of the role's two entitlements is half alike, and
     * fully so in its members; a role sharing no entitlement is not listed.
     */
    @Test
    public void rolesGivingTheSameEntitlementsAreSimilar() throws Exception {
        String main = createRole("RoleTest-SimilarMain");
        String alike = createRole("RoleTest-SimilarAlike");
        String other = createRole("RoleTest-SimilarOther");
        // Access policies are inserted directly over JDBC, and try-with-resources closes the
        // connection before the service is queried.
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            policy(con, main, "RoleTest~Read", "RoleTest~Write");
            policy(con, alike, "RoleTest~Read");
            policy(con, other, "RoleTest~Other");
        }
        roles().grantRole(main, Collections.singleton(XELSYSADM_KEY));
        roles().grantRole(alike, Collections.singleton(XELSYSADM_KEY));

        // Passes the main role's details, read locally, to a remote client's service; the result
        // lists roles found alike, each with its match figures.
        List<RoleConsolidation> similar = client().getService(RoleManager.class).getSimilarRoles(roles().getDetails(main, null));
        assertEquals(1, similar.size());
        assertEquals(alike, similar.get(0).getRoleKey());
        assertEquals("RoleTest-SimilarAlike", similar.get(0).getRoleName());
        // main gives two entitlements, Read and Write, and alike gives Read only, so 1 of 2 is
        // shared: 50 percent; other shares none and is left out of the list.
        assertEquals(Float.valueOf(50f), similar.get(0).getPercentMatch());
        // Both roles are granted to the administrator alone, so their member sets are identical:
        // 100 percent.
        assertEquals(Float.valueOf(100f), similar.get(0).getRoleMembershipMatch());
        roles().revokeRoleGrant(main, Collections.singleton(XELSYSADM_KEY));
        roles().revokeRoleGrant(alike, Collections.singleton(XELSYSADM_KEY));
    }

    /** An access policy of the role giving the entitlements of the codes. */
    private static void policy(Connection con, String roleKey, String... codes) throws Exception {
        long policy;
        // Takes the next value of the policy sequence as the new policy's key before inserting any
        // rows that use it.
        try (ResultSet rs = con.createStatement().executeQuery("SELECT POL_SEQ.NEXTVAL FROM DUAL")) {
            rs.next();
            policy = rs.getLong(1);
        }
        // The policy name embeds its key, so each policy made here has a distinct name.
        update(con, "INSERT INTO POL (POL_KEY, POL_NAME) VALUES (?, ?)", policy, "RoleTest Policy " + policy);
        // Links the policy to the role by the role's numeric key; a role key that is not numeric
        // would throw NumberFormatException here.
        update(con, "INSERT INTO POG (POL_KEY, UGP_KEY) VALUES (?, ?)", policy, Long.valueOf(roleKey));
        for (String code : codes) {
            update(con, "INSERT INTO POC (POL_KEY, POC_FIELD_VALUE) VALUES (?, ?)", policy, code);
            // Adds an entitlement row for the code only when none exists, so codes shared across
            // calls, such as Read given to both main and alike, keep a single entry.
            update(con, "INSERT INTO ENT_LIST (ENT_LIST_KEY, ENT_CODE, ENT_VALUE) SELECT ENT_LIST_SEQ.NEXTVAL, ?, ? FROM DUAL"
                   + " WHERE NOT EXISTS (SELECT 1 FROM ENT_LIST WHERE ENT_CODE = ?)", code, code, code);
        }
    }

    /**
     * Binds each value in order to the statement's placeholders, runs the statement once, and
     * closes it afterward.
     */
    private static void update(Connection con, String sql, Object... values) throws Exception {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // JDBC parameter indexes start at 1, so values[0] binds to the first placeholder.
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    /** A grant starting tomorrow is pending until then; one starting now is not. */
    @Test
    public void aFutureDatedGrantIsPending() throws Exception {
        String later = createRole("RoleTest-Later");
        String now = createRole("RoleTest-Now");
        Map<String, Object> tomorrow = new HashMap<String, Object>();
        // One day ahead in milliseconds, 24 × 3600 × 1000 = 86,400,000, so the grant's start date
        // falls tomorrow.
        tomorrow.put("startDate", new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        // The overload with an attribute map carries the start date; the overload on the next line
        // has none and takes effect at once.
        roles().grantRoles(XELSYSADM_KEY, Collections.singleton(later), tomorrow);
        roles().grantRoles(XELSYSADM_KEY, Collections.singleton(now));

        assertTrue(roles().isPendingRoleGrant(later, XELSYSADM_KEY));
        assertFalse(roles().isPendingRoleGrant(now, XELSYSADM_KEY));
        List<String> pending = new ArrayList<String>();
        // Lists the administrator's pending grants without filters; getID1 gives each grant's role
        // key.
        for (RoleGrant grant : roles().getPendingUserGrants(XELSYSADM_KEY, null, null)) {
            pending.add(grant.getID1());
        }
        assertTrue(pending.contains(later));
        assertFalse(pending.contains(now));
        // Revokes both roles in one call, clearing the pending grant along with the immediate one.
        roles().revokeRoleGrants(XELSYSADM_KEY, new HashSet<String>(Arrays.asList(later, now)));
    }

    /**
     * From a client, each role request is submitted to the request service, which (workflows
     * off) carries it out at once: a role is created and modified, granted from tomorrow (pending)
     * and revoked, granted again and deleted with its grant; without cascading, a role with a
     * member is refused at submission.
     */
    @Test
    public void roleRequestsAreCarriedOutThroughTheRequestService() throws Exception {
        OIMClient client = client();
        RoleManager remote = client.getService(RoleManager.class);
        RequestService requests = client.getService(RequestService.class);
        Role role = new Role(new HashMap<String, Object>());
        role.setName("RoleTest-Requested");
        assertCompleted(requests, "Create Role", remote.createRequest(role));
        // createRequest returns a request id, not a role key, so the new role is looked up by its
        // name attribute.
        String roleKey = remote.getDetails("Role Name", "RoleTest-Requested", null).getEntityId();
        Role change = new Role(roleKey);
        change.setDescription("changed by request");
        assertCompleted(requests, "Modify Role", remote.modifyRequest(change));
        assertEquals("changed by request", remote.getDetails(roleKey, null).getDescription());

        Set<String> roleKeys = Collections.singleton(roleKey);
        Map<String, Object> tomorrow = new HashMap<String, Object>();
        tomorrow.put("startDate", new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        // A start date set for tomorrow leaves the completed request with a pending grant rather
        // than an active one.
        assertCompleted(requests, "Assign Roles", remote.grantRolesRequest(XELSYSADM_KEY, roleKeys, tomorrow));
        // The role's pending grants hold the grant just requested; its getID1 is the role key.
        assertEquals(roleKey, remote.getPendingRoleGrants(roleKey, null, null).get(0).getID1());
        assertCompleted(requests, "Remove from Roles", remote.revokeRoleGrantsRequest(XELSYSADM_KEY, roleKeys));
        assertFalse(remote.isRoleGranted(roleKey, XELSYSADM_KEY, true));

        assertCompleted(requests, "Assign Roles", remote.grantRoleRequest(roleKey, Collections.singleton(XELSYSADM_KEY)));
        try {
            // Without cascading, a role that still has a member is refused at submission with
            // RoleDeleteException, before any request is made.
            remote.deleteRequest(roleKey);
            fail("a role with a member was deleted without cascading");
        } catch (RoleDeleteException expected) {
        }
        // With cascade set to true, the role is deleted along with its grant, as the checks that
        // follow confirm.
        assertCompleted(requests, "Delete Role", remote.deleteRequest(roleKeys, true));
        try {
            remote.getDetails(roleKey, null);
            fail("a role deleted by request was read");
        } catch (NoSuchRoleException expected) {
        }
        assertFalse(remote.isRoleGranted(roleKey, XELSYSADM_KEY, true));
        client.logout();
    }

    /**
     * From a client, a member of an admin role with ROLE_MODIFY scoped to an organization O
     * modifies a role published to O and is refused (IAM-3054113) for a role published to another
     * organization.
     */
    @Test
    public void aRoleCapabilityScopedToAnOrganizationModifiesItsRolesOnly() throws Exception {
        // Renders the clock in base 36 and turns every character other than a lowercase letter
        // into x; for example, 12345 gives "9ix" and then "xix", so the names differ per run yet
        // hold only letters.
        String suffix = Long.toString(System.nanoTime(), 36).replaceAll("[^a-z]", "x");
        String inScope = createRole("RoleTest-ScopeIn" + suffix);
        String outside = createRole("RoleTest-ScopeOut" + suffix);
        OIMClient admin = client();
        try {
            List<String> orgs = new ArrayList<String>();
            // Creates two organizations: the first becomes the admin role's scope, and the second
            // stays outside it.
            for (String name : new String[] { "RoleTest-OrgIn", "RoleTest-OrgOut" }) {
                Organization org = new Organization(null);
                org.setAttribute("Organization Name", name + suffix);
                org.setAttribute("Organization Customer Type", "Department");
                // Both organizations are placed under the organization with key 1, which is also
                // where the users here are put.
                org.setAttribute("parent_key", 1L);
                orgs.add(admin.getService(OrganizationManager.class).create(org));
            }
            // Publishes the in-scope role to the first organization and the other role to the
            // second, which is what decides which role the scoped capability reaches.
            admin.getService(EntityPublicationService.class).addEntityPublications(Arrays.asList(
                new EntityPublication(inScope, Resources.ROLE, Long.valueOf(orgs.get(0)), false),
                new EntityPublication(outside, Resources.ROLE, Long.valueOf(orgs.get(1)), false)));
            User user = new User(null);
            user.setLogin("ROLETEST-SCOPE-" + suffix);
            user.setLastName("Scoped");
            user.setOrganizationKey("1");
            // The user is given a password so that it can log in through its own client further
            // down.
            user.setAttribute("usr_password", "Welcome1");
            String member = admin.getService(UserManager.class).create(user).getEntityId();
            AdminRoleService adminRoles = admin.getService(AdminRoleService.class);
            AdminRole role = new AdminRole();
            role.setRoleName("RoleTestScope" + suffix);
            role.setRoleDisplayName("RoleTestScope" + suffix);
            role.setScoped(true);
            role.setCustom(true);
            // Grants only the capabilities for modifying roles, so the member gets no other role
            // action through this admin role.
            role.setCapabilities(adminRoles.getCapabilitiess(Resources.ROLE, RoleActions.MODIFY));
            AdminRoleRuleScope scoped = new AdminRoleRuleScope();
            // Limits the admin role to the first organization, so its capabilities apply only to
            // roles published there.
            scoped.setScopeId(Long.valueOf(orgs.get(0)));
            AdminRoleVO created = new AdminRoleVO(role);
            created.setAdminRoleRuleScopes(Arrays.asList(scoped));
            // Assigns the new user to the admin role directly, so its scoped capability applies as
            // soon as the user logs in.
            created.setUserAssignedStatic(new ArrayList<String>(Arrays.asList(member)));
            adminRoles.createAdminRole(created);
        } finally {
            // Logs the administrator out even when setup throws, before the scoped user logs in.
            admin.logout();
        }
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("ROLETEST-SCOPE-" + suffix, "Welcome1".toCharArray());
        try {
            RoleManager remote = client.getService(RoleManager.class);
            Role change = new Role(inScope);
            change.setDescription("changed in scope");
            remote.modify(change);
            change = new Role(outside);
            change.setDescription("changed out of scope");
            try {
                remote.modify(change);
                fail("a role published outside the scope was modified");
            } catch (AccessDeniedException expected) {
                // Checking the message for the expected error code ensures the refusal comes from
                // the scope check and not from some other access denial.
                assertTrue(expected.getMessage(), expected.getMessage().contains("IAM-3054113"));
            }
        } finally {
            client.logout();
        }
        // Read back locally as the administrator, the in-scope change must have been kept.
        assertEquals("changed in scope", roles().getDetails(inScope, null).getDescription());
    }

    /**
     * Checks both the request model name and the request status, so a request of the wrong kind
     * fails even if it completed.
     */
    private static void assertCompleted(RequestService requests, String model, String requestId) throws Exception {
        Request request = requests.getBasicRequestData(requestId);
        assertEquals(model, request.getRequestModelName());
        assertEquals("Request Completed", request.getRequestStatus());
    }

    /**
     * Returns a client already logged in as the system administrator; callers get services from it
     * directly.
     */
    private static OIMClient client() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        return client;
    }

    /**
     * Collects the entity ids of the roles and sorts them numerically rather than as text, so "9"
     * comes before "10".
     */
    private static List<String> keys(List<Role> roles) {
        List<String> keys = new ArrayList<String>();
        for (Role role : roles) {
            keys.add(role.getEntityId());
        }
        // Long.parseLong throws on a key that is not numeric, which would fail the calling test.
        Collections.sort(keys, (a, b) -> Long.compare(Long.parseLong(a), Long.parseLong(b)));
        return keys;
    }

    /**
     * Keeps the keys in the order the service returns them, with no sorting, unlike keys.
     */
    private static List<String> userKeys(List<User> users) {
        List<String> keys = new ArrayList<String>();
        for (User user : users) {
            keys.add(user.getEntityId());
        }
        return keys;
    }
}
