/*
 * Drives a policy violation's remediation task through the IdentityAuditCallback endpoint, both as
 * a plain object and over SOAP on the test server's port. violation inserts an OPEN row straight
 * into IDA_POLICY_VIOLATION and returns its key as text for the callbacks. The first test walks
 * the task through assign, claim, release and complete, reading the violation back through
 * PolicyViolationManager after each step. The second posts hand-built envelopes carrying a
 * username token and checks that a wrong password leaves the row untouched.
 */
package oracle.iam.ida.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;

import oracle.iam.ida.api.IDAWorkflowCallbackService;
import oracle.iam.ida.api.PolicyViolationManager;
import oracle.iam.ida.exception.InvalidArgumentException;
import oracle.iam.ida.vo.PolicyViolation;
import oracle.iam.ida.ws.IdentityAuditCallback;
import oracle.iam.platform.Platform;

import host.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The workflow's callbacks on a policy violation's remediation task, through the
 * IdentityAuditCallback endpoint and the service it looks up.
 */
public class IDAWorkflowCallbackServiceImplTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the test server before Platform services or the database are used.
        TestServer.port();
    }

    /**
     * Inserts the row with fixed policy and user keys of '1', status OPEN, action CREATE and a
     * detection count of 1. Each test passes its own key.
     */
    private static String violation(long key) throws Exception {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement("INSERT INTO IDA_POLICY_VIOLATION (IPV_KEY, POL_KEY, USR_KEY, IPV_STATUS,"
                     + " IPV_ACTION, IPV_DETECTION_COUNT) VALUES (?, '1', '1', 'OPEN', 'CREATE', 1)")) {
            ps.setLong(1, key);
            ps.executeUpdate();
        }
        return String.valueOf(key);
    }

    /**
     * A task assigned to a role, claimed by a user and released goes back to the role; completed,
     * the violation's remediation is completed, each step in its history. An unknown violation is
     * refused.
     */
    @Test
    public void theTaskEventsChangeTheViolationAndItsHistory() throws Exception {
        String key = violation(928101);
        PolicyViolationManager violations = Platform.getService(PolicyViolationManager.class);
        // Built directly, not reached over HTTP, so these calls run in this process against the
        // same services the checks read.
        IdentityAuditCallback endpoint = new IdentityAuditCallback();

        // Assignment to a role (remediator type Group) sets the role id and leaves the user id
        // empty.
        endpoint.taskAssign(key, "task-1", "IDA Remediators", "Group");
        PolicyViolation assigned = violations.getDetails(key, null);
        assertEquals(PolicyViolation.Status.ASSIGNED, assigned.getStatus());
        assertEquals("IDA Remediators", assigned.getAttribute(PolicyViolation.ForeignAttribute.REMEDIATOR_ROLE_ID.attributeName));
        assertNull(assigned.getAttribute(PolicyViolation.ForeignAttribute.REMEDIATOR_USER_ID.attributeName));

        // Claiming adds the user while keeping the role.
        endpoint.taskClaim(key, "task-1", "IDACLAIMER");
        PolicyViolation claimed = violations.getDetails(key, null);
        assertEquals("IDACLAIMER", claimed.getAttribute(PolicyViolation.ForeignAttribute.REMEDIATOR_USER_ID.attributeName));
        assertEquals("IDA Remediators", claimed.getAttribute(PolicyViolation.ForeignAttribute.REMEDIATOR_ROLE_ID.attributeName));

        endpoint.taskRelease(key, "task-1", "IDACLAIMER");
        // Releasing the task clears the claimed user id.
        assertNull(violations.getDetails(key, null).getAttribute(PolicyViolation.ForeignAttribute.REMEDIATOR_USER_ID.attributeName));

        endpoint.taskComplete(key, "task-1");
        PolicyViolation completed = violations.getDetails(key, null);
        assertEquals(PolicyViolation.Status.REMEDIATION_COMPLETED, completed.getStatus());
        assertEquals(PolicyViolation.Action.COMPLETE, completed.getAction());
        // Each callback adds one history entry: assign, claim, release and complete make 4.
        assertEquals(4, violations.getActionHistory(key, null).size());

        try {
            // 928199 was never inserted, so the expire callback refuses it with
            // InvalidArgumentException.
            Platform.getService(IDAWorkflowCallbackService.class).expirePolicyViolationCallback("928199", "task-2");
            fail("an unknown violation expired");
        } catch (InvalidArgumentException expected) {
        }
    }

    /** POSTs a taskAssign envelope signed in as xelsysadm with the password; returns the code and body. */
    private static String assignOverSoap(String key, String password) throws Exception {
        // The password travels in a WS-Security UsernameToken header. The body names the violation
        // key, task task-9 and the role as the Group remediator.
        String envelope = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header>"
                + "<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
                + "<wsse:UsernameToken><wsse:Username>xelsysadm</wsse:Username><wsse:Password>" + password
                + "</wsse:Password></wsse:UsernameToken></wsse:Security></soap:Header><soap:Body>"
                + "<ns:taskAssign xmlns:ns=\"http://ws.ida.iam.oracle/\"><policyViolationId>" + key + "</policyViolationId>"
                + "<taskUid>task-9</taskUid><remediator>IDA Remediators</remediator><remediatorType>Group</remediatorType>"
                + "</ns:taskAssign></soap:Body></soap:Envelope>";
        // Posts to the callback's path on the test server's port.
        HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + TestServer.port()
                + "/SchedulerService-web/workflow/IdentityAuditCallback").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        // For codes of 400 or more the body is read from the error stream. The result is the code,
        // a space and the body, for example 500 followed by the fault XML.
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return http.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The workflow's SOAP call of the published endpoint, signed in with a username token, assigns
     * the task; with a wrong password it is refused with a fault and changes nothing.
     */
    @Test
    public void theCallbackOverSoapNeedsTheUsernameToken() throws Exception {
        String key = violation(928102);
        PolicyViolationManager violations = Platform.getService(PolicyViolationManager.class);

        // The wrong password is tried first, so the OPEN check shows the refused call changed
        // nothing before the good call runs.
        String refused = assignOverSoap(key, "wrong");
        assertTrue(refused, refused.startsWith("500 ") && refused.contains("soap:Fault"));
        assertEquals(PolicyViolation.Status.OPEN, violations.getDetails(key, null).getStatus());

        String answer = assignOverSoap(key, "Welcome1");
        // A 200 reply carries taskAssignResponse, and the violation turns ASSIGNED.
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("taskAssignResponse"));
        assertEquals(PolicyViolation.Status.ASSIGNED, violations.getDetails(key, null).getStatus());
    }
}
