/*
 * Runs a user certification end to end against a running server through a logged-in client. The
 * class signs in once and shares two service handles across all tests in static fields, and seeds
 * users directly into the operational database. The main test saves a definition, runs the job
 * that creates the instance, finds that instance by name, decides each line item and signs off,
 * checking that sign-off is refused while an item is still undecided. Further tests check refusals
 * for an unknown id, a duplicate name and a wrong password, plus one equivalence rule on account
 * snapshots that needs no server.
 */
package oracle.iam.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.certification.api.CertificationAdministrationService;
import oracle.iam.certification.api.CertificationService;
import oracle.iam.certification.exception.AlreadyExistsException;
import oracle.iam.certification.exception.InvalidArgumentException;
import oracle.iam.certification.exception.InvalidPasswordException;
import oracle.iam.certification.exception.NotYetCompletedException;
import oracle.iam.certification.vo.CertificationConstants;
import oracle.iam.certification.vo.CertificationDefinition;
import oracle.iam.certification.vo.CertificationInstance;
import oracle.iam.certification.vo.IDCAccount;
import oracle.iam.certification.vo.IDCUser;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A user certification as a reviewer runs it from a client: made from a definition over two
 * users, its line items decided, then signed off.
 */
public class CertificationClientTest {

    /**
     * Static so that the one sign-in in the class setup serves every test; both stay null until
     * that setup has run, so every server-bound test depends on it succeeding.
     */
    private static CertificationService certifications;
    private static CertificationAdministrationService administration;

    /**
     * Runs once before any test: it points a JNDI environment at the test server with the WebLogic
     * context factory, logs in as the administrator, and takes both services from that same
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
     * Inserts a user whose login is used as both USR_LOGIN and last name, with the key drawn from
     * USR_SEQ. Because the sequence assigns the key, it is read back by exact login match on the
     * same connection rather than known in advance.
     */
    private static long user(String login) throws Exception {
        try (Connection con = Platform.getOperationalDS().getConnection()) {
            try (PreparedStatement ps = con.prepareStatement("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_FIRST_NAME, USR_LAST_NAME)"
                    + " VALUES (USR_SEQ.NEXTVAL, ?, ?, ?)")) {
                ps.setString(1, login);
                ps.setString(2, "Cert");
                ps.setString(3, login);
                ps.executeUpdate();
            }
            try (PreparedStatement ps = con.prepareStatement("SELECT USR_KEY FROM USR WHERE USR_LOGIN = ?")) {
                ps.setString(1, login);
                try (ResultSet rs = ps.executeQuery()) {
                    // The result of next() is not checked; if no row matched, getLong would throw
                    // SQLException rather than return 0.
                    rs.next();
                    return rs.getLong(1);
                }
            }
        }
    }

    /**
     * Two line items are listed; the certification can't be signed off until both are decided,
     * and then completes with one certified and one revoked.
     */
    @Test
    public void aCertificationOverTwoUsersIsDecidedAndCompleted() throws Exception {
        long first = user("CERTTEST-AMY");
        long second = user("CERTTEST-BOB");
        CertificationDefinition definition = new CertificationDefinition();
        definition.setCertificationName("CertTest Quarterly Users");
        definition.setCertificationType(CertificationConstants.TYPE_USER);
        // The definition names its users by key, so its line items are these two users.
        definition.setGlobalUserIds(Arrays.asList(first, second));
        Long definitionKey = administration.saveCertificationDefinition(definition);
        // Reloading by name confirms that both user keys were stored with the definition.
        assertEquals(2, administration.loadCertificationDefinition("CertTest Quarterly Users").getGlobalUserIds().size());
        // The definition key goes in as a string with the CREATE action. The instance exists only
        // after this job, so the search below must follow it.
        administration.createCertificationJob(String.valueOf(definitionKey), "CREATE", null);
        List<CertificationInstance> made = certifications.findCertifications(
                new SearchCriteria("name", "CertTest Quarterly Users", SearchCriteria.Operator.EQUAL), null, null);
        assertEquals(1, made.size());
        // getCertId carries the definition's key, while getCertificationId is the instance's own
        // id, which every later call takes.
        assertEquals(definitionKey, made.get(0).getCertId());
        Long certificationId = made.get(0).getCertificationId();

        // Nulls for the last two arguments fetch the reviewer's whole batch. The asserts below
        // rely on the items coming back in the order the users were listed.
        List<IDCUser> items = certifications.getIDCUsersByBatch(certificationId, "xelsysadm", null, null);
        assertEquals(2, items.size());
        assertEquals(CertificationConstants.STATUS_NEVER_ACTED_ON, items.get(0).getCertified());

        // Only the first user is decided here, which leaves one of the two items open.
        certifications.certifyUsers(certificationId, "xelsysadm", Arrays.asList(first), CertificationConstants.STATUS_CERTIFIED, "ok");
        // Sign-off with an undecided item must throw NotYetCompletedException; reaching fail means
        // it went through instead.
        try {
            certifications.completeCertification(certificationId, "xelsysadm", "Welcome1".toCharArray());
            fail("one line item is not decided yet");
        } catch (NotYetCompletedException expected) {
        }
        // Revoking the second item, with a reason, closes the last open line item.
        certifications.certifyUsers(certificationId, "xelsysadm", Arrays.asList(second), CertificationConstants.STATUS_REVOKED, "left");
        items = certifications.getIDCUsersByBatch(certificationId, "xelsysadm", null, null);
        assertEquals(CertificationConstants.STATUS_CERTIFIED, items.get(0).getCertified());
        assertEquals(CertificationConstants.STATUS_REVOKED, items.get(1).getCertified());

        // Completion returns the updated instance. A completed-user count of 2 shows that revoked
        // items count as decided alongside certified ones.
        CertificationInstance done = certifications.completeCertification(certificationId, "xelsysadm", "Welcome1".toCharArray());
        assertEquals(CertificationConstants.STATE_COMPLETE, done.getStatus());
        assertEquals(Long.valueOf(2), done.getCompletedUsers());
    }

    /** An unknown certification is refused with the certification's InvalidArgumentException. */
    @Test
    public void anUnknownCertificationIsRefused() throws Exception {
        try {
            // No certification is expected to hold this id, so loading it must raise the
            // certification's own InvalidArgumentException.
            certifications.loadCertification(Long.valueOf(-927));
            fail("no such certification");
        } catch (InvalidArgumentException expected) {
        }
    }

    /**
     * A second definition under a taken name is refused, and so is a sign-off with a password
     * that is not the reviewer's.
     */
    @Test
    public void aTakenNameAndAWrongPasswordAreRefused() throws Exception {
        long only = user("CERTTEST-CAL");
        CertificationDefinition definition = new CertificationDefinition();
        definition.setCertificationName("CertTest Refusals");
        definition.setGlobalUserIds(Arrays.asList(only));
        // The first save's key is the one the job uses. Saving the same object again reuses the
        // name and must raise AlreadyExistsException.
        Long definitionKey = administration.saveCertificationDefinition(definition);
        try {
            administration.saveCertificationDefinition(definition);
            fail("the name is taken");
        } catch (AlreadyExistsException expected) {
        }
        administration.createCertificationJob(String.valueOf(definitionKey), "CREATE", null);
        Long certificationId = certifications.findCertifications(
                new SearchCriteria("name", "CertTest Refusals", SearchCriteria.Operator.EQUAL), null, null)
                .get(0).getCertificationId();
        // The only item is decided here, so the wrong password is the only ground left for
        // refusing sign-off.
        certifications.certifyUsers(certificationId, "xelsysadm", Arrays.asList(only), CertificationConstants.STATUS_CERTIFIED, null);
        try {
            certifications.completeCertification(certificationId, "xelsysadm", "Wrong1".toCharArray());
            fail("not the reviewer's password");
        } catch (InvalidPasswordException expected) {
        }
        // A refused sign-off must leave the certification in progress.
        assertEquals(CertificationConstants.STATE_IN_PROGRESS, certifications.loadCertification(certificationId).getStatus());
    }

    /** Two account snapshots that differ only in their status end date are equivalent. */
    @Test
    public void accountSnapshotsDifferingOnlyInTheStatusEndDateAreEquivalent() {
        // Both accounts are otherwise left at their defaults. One status end date is the epoch and
        // the other is now, and isSnapshotEquivalent must disregard that difference.
        IDCAccount here = new IDCAccount();
        IDCAccount there = new IDCAccount();
        here.setStatusEndDate(new Date(0L));
        there.setStatusEndDate(new Date());
        assertTrue(here.isSnapshotEquivalent(there));
    }
}
