package oracle.iam.reconciliation.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.management.ManagementFactory;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.management.JMX;
import javax.management.ObjectName;
import javax.naming.Context;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcUserNotFoundException;
import host.TestServer;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.reconciliation.api.EventMgmtService;
import oracle.iam.reconciliation.api.ReconConfigService;
import oracle.iam.reconciliation.api.ReconOperationsService;
import oracle.iam.reconciliation.dao.event.ReconEvent;
import oracle.iam.reconciliation.dao.event.ReconHistory;
import oracle.iam.reconciliation.exception.EventManagementException;
import oracle.iam.reconciliation.mbeans.EventDiagnosticMXBean;
import oracle.iam.reconciliation.vo.ReconSearchCriteria;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Trusted user reconciliation as a client signed in as xelsysadm does it, through the shipped
 * "Xellerate User" profile: events created, matched and linked or turned into users, searched and
 * closed; the event diagnostic MBean describing them.
 */
public class ReconciliationClientTest {

    /**
     * The client is per instance and signs in before every test, so each test runs in its own
     * session and the logout after it always has a client to close.
     */
    private OIMClient client;

    @Before
    public void login() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
    }

    @After
    public void logout() {
        client.logout();
    }

    private static Map<String, Object> data(String login, String lastName) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("User Login", login);
        data.put("First Name", "Recon");
        data.put("Last Name", lastName);
        data.put("Role", "Full-Time");
        data.put("Xellerate Type", "End-User");
        return data;
    }

    /**
     * Two events of the user resource: the one whose login an existing user has is linked to that
     * user (who takes its last name); the other matches nobody, and a user is created from it. A
     * search finds both, both are closed, and the diagnostic MBean tells their history. An event
     * for a resource without a profile is refused.
     */
    @Test
    public void eventsAreLinkedOrMadeUsersFoundAndClosed() throws Exception {
        PasswordMgmtService policies = client.getService(PasswordMgmtService.class);
        PasswordPolicyInfo policy = new PasswordPolicyInfo();
        policy.setName("ReconTest-Policy");
        policy.setMinLength(6);
        policies.create(policy);
        OrganizationManager orgs = client.getService(OrganizationManager.class);
        Organization org = new Organization(null);
        org.setAttribute("Organization Name", "ReconTest-Org");
        // The organization refers to the policy and to Top by key, so the policy has to exist
        // before the organization and both before the user placed in it.
        org.setAttribute("Password Policy", Long.valueOf(policies.getDetails("ReconTest-Policy").getId()));
        org.setAttribute("parent_key", Long.valueOf(orgs.getDetails("Top", null, true).getEntityId()));
        String orgKey = orgs.create(org);

        UserManager users = client.getService(UserManager.class);
        User existing = new User(null);
        existing.setLogin("RECONTEST-EXISTING");
        existing.setFirstName("Recon");
        existing.setLastName("Before");
        existing.setEmployeeType("Full-Time");
        existing.setUserType("End-User");
        existing.setOrganizationKey(orgKey);
        long existingKey = Long.parseLong(users.create(existing).getEntityId());

        ReconOperationsService recon = client.getService(ReconOperationsService.class);
        EventMgmtService events = client.getService(EventMgmtService.class);
        // The login is sent in lower case while the user was created upper case, and the event
        // still links to that user: the profile's matching rule upper-cases the login, as the
        // export check in theShippedProfileIsReadAndExported shows. Passing true marks the event's
        // data complete, so it is matched and processed at once.
        long linked = recon.createReconciliationEvent("Xellerate User", data("recontest-existing", "After"), true);
        long unmatched = recon.createReconciliationEvent("Xellerate User", data("RECONTEST-NEW", "New"), true);

        assertEquals(existingKey, events.getLinkedUserForEvent(linked).getId());
        // Linking also applies the event's data to the user, so the last name moves from Before to
        // After.
        assertEquals("After", users.getDetails(String.valueOf(existingKey), null, false).getLastName());
        assertNull(events.getLinkedUserForEvent(unmatched));
        // No link and no candidate users, which is why a user has to be created from this event
        // below.
        assertEquals(0, events.getMatchedUsersForEvent(unmatched).size());

        // The organization is passed by name, so it must be the one created at the start of this
        // test.
        events.createUser(unmatched, "RECONTEST-NEW", null, "ReconTest-Org");
        assertEquals("RECONTEST-NEW", events.getLinkedUserForEvent(unmatched).getLoginId());

        // Both reKey conditions are joined by OR, so the search matches exactly these two events
        // and no others.
        ReconSearchCriteria criteria = new ReconSearchCriteria(new SearchCriteria(
                new SearchCriteria("reKey", Long.valueOf(linked), SearchCriteria.Operator.EQUAL),
                new SearchCriteria("reKey", Long.valueOf(unmatched), SearchCriteria.Operator.EQUAL),
                SearchCriteria.Operator.OR), ReconSearchCriteria.Operator.OR);
        List<String> statuses = new ArrayList<String>();
        for (Object event : events.search(criteria, null, true, 0, 0)) {
            statuses.add(((ReconEvent) event).getReStatus());
        }
        // Result order is not relied on: each event must account for one status.
        assertEquals(2, statuses.size());
        assertTrue(statuses.contains("Update Succeeded"));
        assertTrue(statuses.contains("Creation Succeeded"));

        recon.closeReconciliationEvent(linked);
        recon.closeReconciliationEvent(unmatched);
        for (Object event : events.search(criteria, null, true, 0, 0)) {
            assertEquals("Event Closed", ((ReconEvent) event).getReStatus());
        }

        // The proxy goes through this JVM's platform MBean server, so the diagnostic bean must be
        // registered in the same JVM as the test.
        EventDiagnosticMXBean diagnostic = JMX.newMXBeanProxy(ManagementFactory.getPlatformMBeanServer(),
                new ObjectName(EventDiagnosticMXBean.beanName), EventDiagnosticMXBean.class);
        String report = diagnostic.diagnose(Long.valueOf(unmatched));
        assertTrue(report, report.contains("status: Event Closed"));
        // The report lists history as "action -> status" pairs, from creation through the user
        // created from the event.
        assertTrue(report, report.contains("Event Created by Recon API -> Data Received"));
        assertTrue(report, report.contains("Create User -> Creation Succeeded"));

        try {
            recon.createReconciliationEvent("ReconTest-NoSuchResource", data("RECONTEST-X", "X"), true);
            fail("an event of an unknown resource was created");
        } catch (tcAPIException expected) {
        }
    }

    /**
     * An event whose data is not all there waits (Event Received) until it is finished, and is then
     * processed; it matches nobody. Linking it to a user that does not exist is refused; once a user
     * is made of it, making another is refused.
     */
    @Test
    public void anUnfinishedEventWaitsAndALinkedEventMakesNoSecondUser() throws Exception {
        ReconOperationsService recon = client.getService(ReconOperationsService.class);
        EventMgmtService events = client.getService(EventMgmtService.class);
        // Passing false leaves the event's data unfinished, so it stays Event Received and is not
        // matched until it is finished.
        long event = recon.createReconciliationEvent("Xellerate User", data("RECONTEST-LATER", "Later"), false);
        ReconSearchCriteria criteria = new ReconSearchCriteria(
                new SearchCriteria("reKey", Long.valueOf(event), SearchCriteria.Operator.EQUAL), ReconSearchCriteria.Operator.AND);
        assertEquals("Event Received", ((ReconEvent) events.search(criteria, null, true, 0, 0).get(0)).getReStatus());

        recon.finishReconciliationEvent(event);
        assertEquals("No User Match Found", ((ReconEvent) events.search(criteria, null, true, 0, 0).get(0)).getReStatus());
        try {
            // A user key of -1 names no user, and the link is refused with
            // tcUserNotFoundException.
            recon.linkEventToUser(event, -1L);
            fail("linked to a user that does not exist");
        } catch (tcUserNotFoundException expected) {
        }

        events.createUser(event, "RECONTEST-LATER", null, "Top");
        try {
            // A second user from the same event is refused, and the event stays linked to the
            // first user, as checked below.
            events.createUser(event, "RECONTEST-LATER2", null, "Top");
            fail("a second user was made of one event");
        } catch (EventManagementException expected) {
        }
        assertEquals("RECONTEST-LATER", events.getLinkedUserForEvent(event).getLoginId());
    }

    /**
     * The end of the jobs: the job of an event still waiting for its data ends its event creation,
     * the event keeps waiting.
     */
    @Test
    public void theEndOfTheJobsEndsEventCreation() throws Exception {
        ReconOperationsService recon = client.getService(ReconOperationsService.class);
        long event = recon.createReconciliationEvent("Xellerate User", data("RECONTEST-WAITING", "Waiting"), false);
        // Ending the jobs closes event creation for this event's job without processing the
        // still-unfinished event.
        recon.callingEndOfJobAPI();
        // The job status is read straight from the tables, joining the event to its job. rs.next()
        // must be true, so the event has a job row.
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement(
                     "SELECT RJ_JOB_STATUS, RE_STATUS FROM RECON_JOBS J, RECON_EVENTS E WHERE J.RJ_KEY = E.RJ_KEY AND E.RE_KEY = ?")) {
            ps.setLong(1, event);
            try (ResultSet rs = ps.executeQuery()) {
                assertTrue(rs.next());
                assertEquals("Event Creation Completed", rs.getString(1));
                assertEquals("Event Received", rs.getString(2));
            }
        }
    }

    /**
     * An event is assigned to a user by login, not to one no user has, nor away from a group it
     * is not in; two events are closed in bulk with a comment, and an unknown bulk action is refused.
     */
    @Test
    public void eventsAreAssignedAndClosedInBulk() throws Exception {
        ReconOperationsService recon = client.getService(ReconOperationsService.class);
        EventMgmtService events = client.getService(EventMgmtService.class);
        long first = recon.createReconciliationEvent("Xellerate User", data("RECONTEST-BULK1", "Bulk"), false);
        long second = recon.createReconciliationEvent("Xellerate User", data("RECONTEST-BULK2", "Bulk"), false);

        assertTrue(events.assignEvent(first, "xelsysadm", 0L, 0L));
        assertFalse(events.assignEvent(first, "RECONTEST-NOBODY", 0L, 0L));
        // With no user login and these keys the assignment is refused and returns false rather
        // than throwing.
        assertFalse(events.assignEvent(first, null, 4711L, 1L));
        List<String> actions = new ArrayList<String>();
        for (Object history : events.getReconHistoryForEvent(first)) {
            actions.add(((ReconHistory) history).getRhActionPerformed());
        }
        // Only the successful assignment is expected in the history; the two refused calls are not
        // checked for.
        assertTrue(actions.toString(), actions.contains("Assign to User"));

        List<Long> keys = new ArrayList<Long>();
        keys.add(Long.valueOf(first));
        keys.add(Long.valueOf(second));
        // The last argument becomes each closed event's reason, read back below as getReReason.
        events.performBulkAction("Close Event", new HashMap(), keys, "ReconTest bulk");
        ReconSearchCriteria criteria = new ReconSearchCriteria(new SearchCriteria(
                new SearchCriteria("reKey", Long.valueOf(first), SearchCriteria.Operator.EQUAL),
                new SearchCriteria("reKey", Long.valueOf(second), SearchCriteria.Operator.EQUAL),
                SearchCriteria.Operator.OR), ReconSearchCriteria.Operator.OR);
        for (Object event : events.search(criteria, null, true, 0, 0)) {
            assertEquals("Event Closed", ((ReconEvent) event).getReStatus());
            assertEquals("ReconTest bulk", ((ReconEvent) event).getReReason());
        }
        try {
            // An action name with no handler is refused with EventManagementException.
            events.performBulkAction("ReconTest No Such Action", new HashMap(), keys);
            fail("an unknown bulk action was performed");
        } catch (EventManagementException expected) {
        }
    }

    /**
     * Directory events (profile LDAPUser) for two held users: the one carrying the first user's
     * mail as null clears the user's e-mail, takes the new last name and keeps the rest (and is
     * not ignored as changing nothing); the one carrying only the second user's last name keeps
     * all the other attributes.
     */
    @Test
    public void anAttributeTheEventCarriesAsNullIsCleared() throws Exception {
        UserManager users = client.getService(UserManager.class);
        String top = client.getService(OrganizationManager.class).getDetails("Top", null, true).getEntityId();
        String[] keys = new String[2];
        for (int i = 0; i < 2; i++) {
            User user = new User(null);
            user.setLogin("RECONTEST-MAIL" + i);
            user.setFirstName("Recon");
            user.setLastName("Before");
            user.setEmail("recontest" + i + "@example.com");
            user.setEmployeeType("Full-Time");
            user.setUserType("End-User");
            user.setOrganizationKey(top);
            keys[i] = users.create(user).getEntityId();
        }
        ReconOperationsService recon = client.getService(ReconOperationsService.class);
        Map<String, Object> cleared = new HashMap<String, Object>();
        cleared.put("uid", "RECONTEST-MAIL0");
        // HashMap accepts a null value. Here a null mail means clear the user's e-mail.
        cleared.put("mail", null);
        // This is asked before "sn" is added: an event carrying nothing but a null mail must still
        // count as a change, so a null value is data, not absence.
        assertFalse(recon.ignoreEvent("LDAPUser", cleared));
        cleared.put("sn", "After");
        Map<String, Object> renamed = new HashMap<String, Object>();
        renamed.put("uid", "RECONTEST-MAIL1");
        renamed.put("sn", "Renamed");
        recon.createReconciliationEvent("LDAPUser", cleared, true);
        recon.createReconciliationEvent("LDAPUser", renamed, true);

        User first = users.getDetails(keys[0], null, false);
        assertNull(first.getEmail());
        assertEquals("After", first.getLastName());
        assertEquals("Recon", first.getFirstName());
        assertEquals("Full-Time", first.getEmployeeType());
        User second = users.getDetails(keys[1], null, false);
        assertEquals("Renamed", second.getLastName());
        // An attribute the event does not carry is left as it was, unlike one carried as null.
        assertEquals("recontest1@example.com", second.getEmail());
        assertEquals("Recon", second.getFirstName());
        assertEquals("Full-Time", second.getEmployeeType());
    }

    /** The shipped profile is read and exported by name; a profile that is not there is null. */
    @Test
    public void theShippedProfileIsReadAndExported() throws Exception {
        ReconConfigService config = client.getService(ReconConfigService.class);
        assertEquals("RA_XELLERATEUSER", config.getProfile("Xellerate User").getForm().getStagingTableName());
        assertTrue(config.exportProfile("Xellerate User").contains("UPPER(USR.USR_LOGIN)"));
        // A missing profile comes back as null, not as an exception.
        assertNull(config.getProfile("ReconTest-NoSuchProfile"));
    }
}
