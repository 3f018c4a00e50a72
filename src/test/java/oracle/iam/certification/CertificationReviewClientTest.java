/*
 * Exercises a certification's review against a running server: the reviewer's workflow task,
 * callbacks that move that task, line items decided singly or by search criteria, definitions kept
 * by the administration service, entitlement and role certifications, delegation, the global
 * configuration and custom reviewer plug-ins. The class signs in once and shares two static
 * service handles across tests. userKey seeds or looks up users, next and insert seed entitlement,
 * role and policy rows directly into the operational database, and certification saves a
 * definition, runs its CREATE job and returns the new instance's id. Each test follows the same
 * order: seed rows, make the certification, then review and check.
 */
package oracle.iam.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.certification.api.CertificationAdministrationService;
import oracle.iam.certification.api.CertificationService;
import oracle.iam.certification.exception.CertificationIllegalStateException;
import oracle.iam.certification.exception.PrimaryReviewerDelegationException;
import oracle.iam.certification.exception.SelfCertificationException;
import oracle.iam.certification.plugins.UserCertificationCustomReviewer;
import oracle.iam.certification.vo.BasicSelectionCriteria;
import oracle.iam.certification.vo.CertificationConstants;
import oracle.iam.certification.vo.CertificationDefinition;
import oracle.iam.certification.vo.CertificationDefinitionFilters;
import oracle.iam.certification.vo.CertificationTaskInfo;
import oracle.iam.certification.vo.Constants;
import oracle.iam.certification.vo.IDCConfiguration;
import oracle.iam.certification.vo.IDCEndPointAttributeValue;
import oracle.iam.certification.vo.IDCEndPointUser;
import oracle.iam.certification.vo.IDCUser;
import oracle.iam.certification.ws.CertificationCallback;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.pluginframework.Plugin;
import oracle.iam.platform.pluginframework.PluginFramework;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A certification's review: the reviewer's task on the workflow, the workflow's callbacks on it,
 * line items decided by criteria, and the definitions kept by the administration service.
 */
public class CertificationReviewClientTest {

    /**
     * Static so that the single sign-in in the class setup serves every test; they stay null until
     * that setup has run.
     */
    private static CertificationService certifications;
    private static CertificationAdministrationService administration;

    /**
     * Runs once before any test: it builds a JNDI environment for the test server with the
     * WebLogic context factory, logs in as the administrator, and takes both services from the one
     * logged-in client.
     */
    @BeforeClass
    public static void signIn() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        certifications = client.getService(CertificationService.class);
        administration = client.getService(CertificationAdministrationService.class);
    }

    /**
     * With create true, inserts a user whose first name is Review and whose key comes from
     * USR_SEQ. In either case the key is read back by a case-insensitive login match, which lets
     * the administrator's key be found from its lowercase login. If no row matches, next() returns
     * false and getLong throws SQLException rather than returning 0.
     */
    private static long userKey(String login, boolean create) throws Exception {
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            if (create) {
                try (PreparedStatement ps = con.prepareStatement("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_FIRST_NAME, USR_LAST_NAME)"
                        + " VALUES (USR_SEQ.NEXTVAL, ?, ?, ?)")) {
                    ps.setString(1, login);
                    ps.setString(2, "Review");
                    ps.setString(3, login);
                    ps.executeUpdate();
                }
            }
            try (PreparedStatement ps = con.prepareStatement("SELECT USR_KEY FROM USR WHERE UPPER(USR_LOGIN) = UPPER(?)")) {
                ps.setString(1, login);
                try (ResultSet rs = ps.executeQuery()) {
                    rs.next();
                    return rs.getLong(1);
                }
            }
        }
    }

    /** A certification of the definition, reviewed by xelsysadm in the composite's tasks. */
    private static Long certification(String name, String composite, Long... users) throws Exception {
        CertificationDefinition definition = new CertificationDefinition();
        definition.setCertificationName(name);
        definition.setGlobalUserIds(Arrays.asList(users));
        // The main reviewer is the administrator's own key, so the review tasks are the
        // administrator's to read and sign off.
        definition.setMainReviewerId(userKey("xelsysadm", false));
        IDCConfiguration configuration = new IDCConfiguration();
        // A null composite name is passed through unchanged; the global-configuration test relies
        // on this to fall back to the global composite.
        configuration.setCompositeName(composite);
        definition.setConfiguration(configuration);
        // The save's key feeds the CREATE job directly. The instance exists only afterwards and is
        // found by exact name, taking the first match, so each test needs a name of its own.
        administration.createCertificationJob(String.valueOf(administration.saveCertificationDefinition(definition)), "CREATE", null);
        return certifications.findCertifications(new SearchCriteria("name", name, SearchCriteria.Operator.EQUAL), null, null)
                .get(0).getCertificationId();
    }

    /**
     * The reviewer's task is started on the workflow under the composite's title, and signing it
     * off once the item is certified completes the certification.
     */
    @Test
    public void aReviewersTaskIsStartedAndSignedOff() throws Exception {
        // The composite carries a revision suffix after '!', and the title asserted below is the
        // name without it: default/ReviewTestProcess!1.0 gives default/ReviewTestProcess.
        Long id = certification("ReviewTest Task", "default/ReviewTestProcess!1.0", userKey("REVIEWTEST-DAN", true));
        CertificationTaskInfo task = certifications.getTaskInfo(id, "xelsysadm");
        assertEquals(Integer.valueOf(CertificationConstants.TASK_STATUS_ASSIGNED), task.getStatus());
        assertEquals("default/ReviewTestProcess", certifications.getTaskTitle(id, "xelsysadm"));
        // While the only item is undecided, canBeCompleted is false; it turns true once that item
        // is certified.
        assertFalse(certifications.canBeCompleted(id, "xelsysadm"));

        certifications.certifyUsers(id, "xelsysadm", Collections.singletonList(userKey("REVIEWTEST-DAN", false)),
                CertificationConstants.STATUS_CERTIFIED, "ok");
        assertTrue(certifications.canBeCompleted(id, "xelsysadm"));
        // Signing off the task, not the certification, must still bring the certification to the
        // complete state; the task list for the certification then shows the signed-off status.
        certifications.completeCertificationTask(id, "xelsysadm", "Welcome1".toCharArray());
        assertEquals(Integer.valueOf(CertificationConstants.TASK_STATUS_SIGNED_OFF),
                certifications.getTaskInfoListByCert(id, "xelsysadm", null, null).get(0).getStatus());
        assertEquals(CertificationConstants.STATE_COMPLETE, certifications.loadCertification(id).getStatus());
    }

    /**
     * The workflow's callbacks: the task is acquired by another reviewer, then reassigned to
     * them, then expires, after which the certification is read-only.
     */
    @Test
    public void theWorkflowsCallbacksMoveTheTask() throws Exception {
        // The second reviewer is created first, because the callbacks name them by login and the
        // reassign check compares against this key.
        long eve = userKey("REVIEWTEST-EVE", true);
        Long id = certification("ReviewTest Callbacks", "CertificationProcess", userKey("REVIEWTEST-FAY", true));
        // The task uid ties every callback to the same task, and the callbacks take the
        // certification id as a string.
        String uid = certifications.getTaskInfo(id, "xelsysadm").getUid();
        CertificationCallback callback = new CertificationCallback();
        // After acquire, the same task uid is visible under the other reviewer's login; after
        // reassign, the task's reviewer id is that user's key.
        callback.taskAcquire(String.valueOf(id), uid, "REVIEWTEST-EVE");
        assertEquals(uid, certifications.getTaskInfo(id, "REVIEWTEST-EVE").getUid());
        callback.taskReassign(String.valueOf(id), uid, "REVIEWTEST-EVE");
        assertEquals(Long.valueOf(eve), certifications.getTaskInfo(id, "REVIEWTEST-EVE").getReviewerId());
        // Expiry moves the whole certification to the expired state, after which any decision must
        // raise CertificationIllegalStateException.
        callback.taskExpire(String.valueOf(id), uid);
        assertEquals(CertificationConstants.STATE_EXPIRED, certifications.loadCertification(id).getStatus());
        try {
            certifications.certifyUsers(id, "xelsysadm", Collections.singletonList(userKey("REVIEWTEST-FAY", false)),
                    CertificationConstants.STATUS_CERTIFIED, null);
            fail("an expired certification is read-only");
        } catch (CertificationIllegalStateException expected) {
        }
    }

    /**
     * Line items picked by criteria: one user's item is revoked and commented, the remaining one
     * certified, and the review is then complete.
     */
    @Test
    public void lineItemsAreDecidedByCriteria() throws Exception {
        Long id = certification("ReviewTest Criteria", null, userKey("REVIEWTEST-GUS", true), userKey("REVIEWTEST-HAL", true));
        // The criteria select by the User Login attribute; the count of 1 confirms they pick
        // exactly one of the two items before any decision uses them.
        SearchCriteria gus = new SearchCriteria("User Login", "REVIEWTEST-GUS", SearchCriteria.Operator.EQUAL);
        assertEquals(Long.valueOf(1), certifications.getFilteredUserCountByCertification(id, "xelsysadm", gus));
        // The same criteria drive both the decision and the comment, so both land on the one
        // matching item.
        certifications.certifyUsers(id, "xelsysadm", gus, CertificationConstants.STATUS_REVOKED, null);
        certifications.updateUserCertificationComments(id, "xelsysadm", gus, "left the team");
        // Null criteria here stand for every item still open; the cast chooses the SearchCriteria
        // overload over the one that takes a list of user keys.
        certifications.certifyRemainingUserContent(id, "xelsysadm", (SearchCriteria) null, "rest ok");
        List<IDCUser> items = certifications.getIDCUsersByBatch(id, "xelsysadm", null, null);
        assertEquals(CertificationConstants.STATUS_REVOKED, items.get(0).getCertified());
        assertEquals(CertificationConstants.STATUS_CERTIFIED, items.get(1).getCertified());
        // Both of two items are decided, giving 100 percent; the 0.0 delta demands an exact match.
        assertEquals(100.0, certifications.getCertificationStats(id, "xelsysadm").getPercentComplete(), 0.0);
    }

    /** The user line items listed by criteria are those the criteria pick. */
    @Test
    public void userLineItemsAreListedByCriteria() throws Exception {
        Long id = certification("ReviewTest Listing", null, userKey("REVIEWTEST-QUIN", true), userKey("REVIEWTEST-RAY", true));
        SearchCriteria ray = new SearchCriteria("User Login", "REVIEWTEST-RAY", SearchCriteria.Operator.EQUAL);
        certifications.certifyUsers(id, "xelsysadm", ray, CertificationConstants.STATUS_REVOKED, null);
        // Criteria in the last argument narrow the batch to the one revoked item out of two.
        List<IDCUser> items = certifications.getIDCUsersByBatch(id, "xelsysadm", null, ray);
        assertEquals(1, items.size());
        assertEquals(CertificationConstants.STATUS_REVOKED, items.get(0).getCertified());
    }

    /** A definition is found by type and name, counted, and deleted. */
    @Test
    public void aDefinitionIsFoundCountedAndDeleted() throws Exception {
        CertificationDefinition definition = new CertificationDefinition();
        definition.setCertificationName("ReviewTest Roles Definition");
        // A role-type definition with an empty user list is enough to be saved and searched.
        definition.setCertificationType(CertificationConstants.TYPE_ROLE);
        definition.setGlobalUserIds(Collections.<Long>emptyList());
        Long key = administration.saveCertificationDefinition(definition);
        // Matches by name prefix, so the counts below assume no other definition name begins with
        // this prefix.
        SearchCriteria byName = new SearchCriteria(CertificationDefinitionFilters.NAME.getId(), "ReviewTest Roles", SearchCriteria.Operator.BEGINS_WITH);
        assertEquals(key, administration.findCertificationDefinitions(byName, null, null).get(0).getId());
        boolean found = false;
        // Listing by type is checked by scanning for the key rather than by position, since other
        // role definitions may be listed as well.
        for (CertificationDefinition each : administration.findCertificationDefinitionsByType(CertificationConstants.TYPE_ROLE, null, null)) {
            found |= key.equals(each.getId());
        }
        assertTrue(found);
        assertEquals(Long.valueOf(1), administration.getCertificationDefinitionCount(byName));
        // After deletion the same criteria must count zero.
        administration.deleteCertificationDefinition(key);
        assertEquals(Long.valueOf(0), administration.getCertificationDefinitionCount(byName));
    }

    /**
     * Draws the next value of the named sequence. The name is concatenated into the SQL because a
     * sequence name cannot be a bind parameter, so callers pass only fixed names.
     */
    private static long next(Connection con, String sequence) throws Exception {
        try (PreparedStatement ps = con.prepareStatement("SELECT " + sequence + ".NEXTVAL FROM DUAL"); ResultSet rs = ps.executeQuery()) {
            rs.next();
            return rs.getLong(1);
        }
    }

    /**
     * Binds the values in order to the placeholders with setObject, leaving the driver to map the
     * Java types, so the count of values must equal the count of placeholders.
     */
    private static void insert(Connection con, String sql, Object... values) throws Exception {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    /**
     * An entitlement certification over an application instance whose entitlement two accounts
     * hold: one account is revoked, the remaining one certified, and the sign-off completes it.
     */
    @Test
    public void anEntitlementIsCertifiedPerAccount() throws Exception {
        long ivy = userKey("REVIEWTEST-IVY", true);
        long jon = userKey("REVIEWTEST-JON", true);
        long appInstance;
        long entitlement;
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            // Both keys are drawn before any insert so the same values can go into the later rows
            // and into the definition.
            appInstance = next(con, "APP_INSTANCE_SEQ");
            entitlement = next(con, "ENT_LIST_SEQ");
            // The application instance and the entitlement carry the same two object and server
            // key values; the test expects the certification over this instance to list that
            // entitlement.
            insert(con, "INSERT INTO APP_INSTANCE (APP_INSTANCE_KEY, APP_INSTANCE_NAME, APP_INSTANCE_DISPLAY_NAME, OBJECT_KEY, ITRESOURCE_KEY)"
                    + " VALUES (?, ?, ?, ?, ?)", appInstance, "ReviewTestApp", "Review Test App", 9275001L, 9275002L);
            insert(con, "INSERT INTO ENT_LIST (ENT_LIST_KEY, ENT_CODE, ENT_VALUE, ENT_DISPLAY_NAME, OBJ_KEY, SVR_KEY) VALUES (?, ?, ?, ?, ?, ?)",
                    entitlement, "RT~Admins", "Admins", "Review Test Admins", 9275001L, 9275002L);
            // Each user gets an assignment with an account key made by adding a fixed offset to
            // the user key, so the two accounts differ. For example, user key 1000 gives 9275000 +
            // 1000.
            for (long user : new long[] { ivy, jon }) {
                insert(con, "INSERT INTO ENT_ASSIGN (ENT_ASSIGN_KEY, USR_KEY, OIU_KEY, ENT_LIST_KEY, ENT_STATUS) VALUES (ENT_ASSIGN_SEQ.NEXTVAL, ?, ?, ?, ?)",
                        user, 9275000L + user, entitlement, "Provisioned");
            }
        }
        CertificationDefinition definition = new CertificationDefinition();
        definition.setCertificationName("ReviewTest Entitlements");
        definition.setCertificationType(CertificationConstants.TYPE_ENDPOINT_ENTITLEMENT);
        // Entitlement certifications are scoped by application instance ids instead of user ids.
        definition.setEndPointIds(Collections.singletonList(appInstance));
        administration.createCertificationJob(String.valueOf(administration.saveCertificationDefinition(definition)), "CREATE", null);
        Long id = certifications.findCertifications(new SearchCriteria("name", "ReviewTest Entitlements", SearchCriteria.Operator.EQUAL),
                null, null).get(0).getCertificationId();

        List<IDCEndPointAttributeValue> entitlements = certifications.getIDCEntitlementsByBatch(id, "xelsysadm", null, null);
        assertEquals(1, entitlements.size());
        assertEquals("Admins", entitlements.get(0).getValue());
        // Holders of the entitlement are listed by its key, and the assertion expects the two
        // logins in this order.
        List<IDCEndPointUser> holders = certifications.getIDCEndPointUsersByBatch(id, "xelsysadm", entitlement, null, (SearchCriteria) null);
        assertEquals(Arrays.asList("REVIEWTEST-IVY", "REVIEWTEST-JON"), Arrays.asList(holders.get(0).getIamUserLogin(), holders.get(1).getIamUserLogin()));

        // The first holder's account is revoked by its account id; with one of two accounts
        // decided, completion is 50 percent.
        certifications.certifySelectedEntitlementUsers(id, "xelsysadm", entitlement, Collections.singleton(holders.get(0).getAccountId()),
                CertificationConstants.STATUS_REVOKED, null, "not an admin");
        assertEquals(50.0, certifications.getEntitlementCertificationStats(id, "xelsysadm").getPercentComplete(), 0.0);
        // Certifying the entitlement's remaining content decides only the other account, and the
        // revoked one keeps its status.
        certifications.certifyRemainingEntitlementContent(id, "xelsysadm", Collections.singleton(entitlement), "rest ok");
        holders = certifications.getIDCEndPointUsersByBatch(id, "xelsysadm", entitlement, null, (SearchCriteria) null);
        assertEquals(CertificationConstants.STATUS_REVOKED, holders.get(0).getCertified());
        assertEquals(CertificationConstants.STATUS_CERTIFIED, holders.get(1).getCertified());
        // One completed attribute value counts the single entitlement, not its two accounts.
        assertEquals(Long.valueOf(1), certifications.completeCertification(id, "xelsysadm", "Welcome1".toCharArray()).getCompletedAttributeValues());
    }

    /**
     * A role certification over a role with two members and a policy entitlement: one member and
     * the policy's entitlement are revoked, the role's remaining content certified, and the role is
     * then complete.
     */
    @Test
    public void aRolesMembersAreReviewed() throws Exception {
        long kim = userKey("REVIEWTEST-KIM", true);
        long lou = userKey("REVIEWTEST-LOU", true);
        long role;
        long policy;
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            // Seeds a role with two members, plus a policy linked to the role whose field value
            // equals the code of an entitlement inserted below.
            role = next(con, "UGP_SEQ");
            insert(con, "INSERT INTO UGP (UGP_KEY, UGP_NAME, UGP_DISPLAY_NAME) VALUES (?, ?, ?)", role, "ReviewTestRole", "Review Test Role");
            for (long user : new long[] { kim, lou }) {
                insert(con, "INSERT INTO USG (UGP_KEY, USR_KEY) VALUES (?, ?)", role, user);
            }
            policy = next(con, "POL_SEQ");
            insert(con, "INSERT INTO POL (POL_KEY, POL_NAME) VALUES (?, ?)", policy, "ReviewTest Role Policy");
            insert(con, "INSERT INTO POG (POL_KEY, UGP_KEY) VALUES (?, ?)", policy, role);
            // This field value matches the ENT_CODE of the next insert; the test expects that
            // match to count as one policy entitlement of the role.
            insert(con, "INSERT INTO POC (POL_KEY, POC_FIELD_VALUE) VALUES (?, ?)", policy, "RT~Approvers");
            insert(con, "INSERT INTO ENT_LIST (ENT_LIST_KEY, ENT_CODE, ENT_VALUE) VALUES (ENT_LIST_SEQ.NEXTVAL, ?, ?)", "RT~Approvers", "Approvers");
        }
        CertificationDefinition definition = new CertificationDefinition();
        definition.setCertificationName("ReviewTest Role Members");
        definition.setCertificationType(CertificationConstants.TYPE_ROLE);
        // Role certifications choose their roles through selection criteria of the role type, not
        // through user ids.
        BasicSelectionCriteria roles = new BasicSelectionCriteria(Constants.SELECTION_CRITERIA_TYPE_ROLE);
        roles.setIds(Collections.singletonList(role));
        definition.setBasicSelectionCriteria(roles);
        administration.createCertificationJob(String.valueOf(administration.saveCertificationDefinition(definition)), "CREATE", null);
        Long id = certifications.findCertifications(new SearchCriteria("name", "ReviewTest Role Members", SearchCriteria.Operator.EQUAL),
                null, null).get(0).getCertificationId();

        assertEquals(Long.valueOf(1), certifications.getFilteredRoleCountByCertification(id, "xelsysadm",
                new SearchCriteria("Role Name", "ReviewTestRole", SearchCriteria.Operator.EQUAL)));
        assertEquals(Long.valueOf(2), certifications.getRoleMemberCount(id, "xelsysadm", role, null));
        // Revokes only the member matching the login. The test expects completion to stay at 0
        // percent while the other member and the policy are still open.
        certifications.updateRoleMemberStatusWithFilter(id, "xelsysadm", role, new SearchCriteria("User Login", "REVIEWTEST-KIM",
                SearchCriteria.Operator.EQUAL), CertificationConstants.STATUS_REVOKED, null, "moved");
        assertEquals(0.0, certifications.getRoleCertificationStats(id, "xelsysadm").getPercentComplete(), 0.0);
        assertEquals(Long.valueOf(1), certifications.getRolePolicyEntitlementCount(id, "xelsysadm", role, null));
        certifications.updateSelectedRolePolicyStatus(id, "xelsysadm", role, Collections.singleton(policy), null,
                CertificationConstants.STATUS_REVOKED, null, "not for this role");
        // Certifying the rest leaves the revoked member and policy untouched, which the
        // status-filtered counts of 1 confirm, and brings completion to 100.
        certifications.certifyRemainingRoleContent(id, "xelsysadm", Collections.singletonList(role), "rest ok");
        assertEquals(Long.valueOf(1), certifications.getRoleMemberCount(id, "xelsysadm", role,
                new SearchCriteria("status", CertificationConstants.STATUS_REVOKED, SearchCriteria.Operator.EQUAL)));
        assertEquals(100.0, certifications.getRoleCertificationStats(id, "xelsysadm").getPercentComplete(), 0.0);
        assertEquals(Long.valueOf(1), certifications.getRolePolicyEntitlementCount(id, "xelsysadm", role,
                new SearchCriteria("status", CertificationConstants.STATUS_REVOKED, SearchCriteria.Operator.EQUAL)));
        assertTrue(certifications.canBeCompleted(id, "xelsysadm"));
    }

    /**
     * A user's content in a user certification: the entitlement is revoked, the roles approved,
     * and certifying the remaining content leaves nothing to decide.
     */
    @Test
    public void aUsersContentIsDecided() throws Exception {
        long max = userKey("REVIEWTEST-MAX", true);
        long assignment;
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            // Seeds one role membership, one account and one entitlement assignment for the user;
            // the assignment key is kept so it can be revoked by key later.
            long role = next(con, "UGP_SEQ");
            insert(con, "INSERT INTO UGP (UGP_KEY, UGP_NAME) VALUES (?, ?)", role, "ReviewTestContentRole");
            insert(con, "INSERT INTO USG (UGP_KEY, USR_KEY) VALUES (?, ?)", role, max);
            long account = next(con, "OIU_SEQ");
            insert(con, "INSERT INTO OIU (OIU_KEY, USR_KEY) VALUES (?, ?)", account, max);
            assignment = next(con, "ENT_ASSIGN_SEQ");
            insert(con, "INSERT INTO ENT_ASSIGN (ENT_ASSIGN_KEY, USR_KEY, OIU_KEY, ENT_LIST_KEY) VALUES (?, ?, ?, ?)", assignment, max, account,
                    9275003L);
        }
        Long id = certification("ReviewTest Content", null, max);
        SearchCriteria undecided = new SearchCriteria("status", CertificationConstants.STATUS_NEVER_ACTED_ON, SearchCriteria.Operator.EQUAL);
        // Undecided content is matched by the never-acted-on status. The count is expected to go
        // from 3, to 1 after the two calls below, to 0 after the remaining content is certified.
        assertEquals(Long.valueOf(3), certifications.getUserEntitlementCount(id, "xelsysadm", max, undecided));

        // The assignment is revoked by its key, passed in the set argument.
        certifications.certifyUserEntitlements(id, "xelsysadm", max, null, null, Collections.singleton(assignment),
                CertificationConstants.STATUS_REVOKED, null, "not needed");
        // Approving by entity type decides the user's roles in one call.
        certifications.approveUserEntitlements(id, "xelsysadm", max, CertificationConstants.EntityType.USER_ROLE, null, null);
        assertEquals(Long.valueOf(1), certifications.getUserEntitlementCount(id, "xelsysadm", max, undecided));
        // This overload takes a list of user keys and decides whatever is still open for that
        // user.
        certifications.certifyRemainingUserContent(id, "xelsysadm", Collections.singletonList(max), "rest ok");
        assertEquals(Long.valueOf(0), certifications.getUserEntitlementCount(id, "xelsysadm", max, undecided));
        assertEquals(Long.valueOf(1), certifications.getUserEntitlementCount(id, "xelsysadm", max,
                new SearchCriteria("status", CertificationConstants.STATUS_REVOKED, SearchCriteria.Operator.EQUAL)));
        assertTrue(certifications.canBeCompleted(id, "xelsysadm"));
    }

    /**
     * A user's line item is delegated: not to the primary reviewer, nor to the user it is about;
     * the delegate gets a review task, and when the item is taken back the task expires.
     */
    @Test
    public void aLineItemIsDelegatedAndTakenBack() throws Exception {
        long ned = userKey("REVIEWTEST-NED", true);
        long oli = userKey("REVIEWTEST-OLI", true);
        // Delegation needs a workflow, so a composite is named; the line item is keyed by the user
        // it concerns.
        Long id = certification("ReviewTest Delegation", "CertificationProcess", oli);
        List<Long> item = Collections.singletonList(oli);
        try {
            // Delegating to the primary reviewer's own key must raise
            // PrimaryReviewerDelegationException, and delegating to the user the item concerns
            // must raise SelfCertificationException.
            certifications.delegateItems(id, "xelsysadm", userKey("xelsysadm", false), null, null, null, item, null);
            fail("the primary reviewer is no delegate");
        } catch (PrimaryReviewerDelegationException expected) {
        }
        try {
            certifications.delegateItems(id, "xelsysadm", oli, null, null, null, item, null);
            fail("nobody reviews himself");
        } catch (SelfCertificationException expected) {
        }
        // A valid delegation returns the delegate's task uid, which the delegate's own task lookup
        // must match.
        String task = certifications.delegateItems(id, "xelsysadm", ned, null, null, null, item, "please review");
        assertEquals(task, certifications.getTaskInfo(id, "REVIEWTEST-NED").getUid());

        // Taking the item back must expire the delegate's task and leave the item undecided.
        certifications.unDelegateItems(id, "xelsysadm", null, null, null, item, "taken back");
        assertEquals(Integer.valueOf(CertificationConstants.TASK_STATUS_EXPIRED), certifications.getTaskInfo(id, "REVIEWTEST-NED").getStatus());
        assertEquals(CertificationConstants.STATUS_NEVER_ACTED_ON, certifications.getIDCUsersByBatch(id, "xelsysadm", null, null).get(0).getCertified());
    }

    /**
     * With a global configuration, a certification whose definition names no composite runs its
     * review task in the global one.
     */
    @Test
    public void theGlobalConfigurationRunsTheReviewTasks() throws Exception {
        // The global configuration is saved before the certification is made, since the definition
        // names no composite and the test expects the global one to be used.
        IDCConfiguration global = new IDCConfiguration();
        global.setCompositeName("default/ReviewTestGlobal!1.0");
        administration.saveCertificationConfiguration(global);
        // The finally resets the global configuration to an empty one even when an assertion
        // fails, so later tests do not run under it; the check after it confirms the composite was
        // cleared.
        try {
            Long id = certification("ReviewTest Global", null, userKey("REVIEWTEST-PAT", true));
            assertEquals("default/ReviewTestGlobal!1.0", certifications.getCertificationConfiguration(id, "xelsysadm").getCompositeName());
            // The title drops the revision suffix from the composite name, as with the
            // definition-level composite.
            assertEquals("default/ReviewTestGlobal", certifications.getTaskTitle(id, "xelsysadm"));
        } finally {
            administration.saveCertificationConfiguration(new IDCConfiguration());
        }
        assertEquals(null, administration.loadCertificationConfiguration().getCompositeName());
    }

    /** A custom reviewer plug-in of user certifications is offered with its display name. */
    @Test
    public void customReviewerPluginsAreOffered() throws Exception {
        // Registers this test's class as an implementation of the custom reviewer extension point.
        // The lookup by certification type is expected to return it as a map keyed by the
        // display-name and class-name constants.
        PluginFramework.getPluginRegistry().register(new Plugin(UserCertificationCustomReviewer.class.getName(), "ReviewTestReviewer",
                "ReviewTestReviewer", ManagerOfManager.class.getName(), null));
        boolean offered = false;
        for (Map<String, String> method : administration.findCustomReviewerMethods(CertificationConstants.TYPE_USER)) {
            // An entry counts only if both its display name and its class name match.
            offered |= "Manager's manager".equals(method.get(CertificationConstants.CUSTOMREVIEWER_DISPLAYNAME_KEY))
                    && ManagerOfManager.class.getName().equals(method.get(CertificationConstants.CUSTOMREVIEWER_CLASSNAME_KEY));
        }
        assertTrue(offered);
    }

    /** A custom reviewer plug-in: its display name only is asked for. */
    public static class ManagerOfManager implements UserCertificationCustomReviewer {

        /**
         * Holds whatever map is passed to the setter and hands it back unchanged.
         */
        private Map metadata;

        public String getDisplayName() {
            return "Manager's manager";
        }

        public Map<CertificationConstants.ReviewerIdType, Map<Long, Set<Long>>> getCustomReviewerMap(CertificationDefinition definition,
                Set<Long> taskKeys) {
            return null;
        }

        public void setMetadataMap(Map metadata) {
            this.metadata = metadata;
        }

        public Map getMetadataMap() {
            return metadata;
        }
    }
}
