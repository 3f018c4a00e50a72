/*
 * Drives the approval policy service through a signed-in client and checks each change against the
 * APPROVAL_POLICY table read over a separate JDBC connection. Two uniquely named policies are
 * created, twenty modifications are made to fail in alternation between an unknown policy and a
 * stale copy, then twenty priority updates alternate between the two policies, each checked at
 * once in the service and the table, and finally both are deleted.
 */
package oracle.iam.platform.utils.toplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Hashtable;

import javax.naming.Context;
import javax.sql.DataSource;

import host.TestServer;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.kernel.StaleDataException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.request.api.ApprovalPolicyService;
import oracle.iam.request.exception.ApprovalPolicyServiceException;
import oracle.iam.request.vo.ApprovalPolicy;

import org.junit.Test;

/**
 * Writes through the persistence session from a signed-in client, each in its own call, are
 * committed to the database, also after calls that began a unit of work and failed before
 * committing it.
 */
public class SpringTransactionControllerTest {

    /**
     * Returns {ID, PRIORITY} of the named policy, or null when no row has that name.
     */
    private static Long[] row(String name) throws Exception {
        try (Connection conn = SpringBeanFactory.getBean("operationsDB", DataSource.class).getConnection();
             PreparedStatement stmt = conn.prepareStatement("SELECT ID, PRIORITY FROM APPROVAL_POLICY WHERE POLICY_NAME = ?")) {
            stmt.setString(1, name);
            try (ResultSet rs = stmt.executeQuery()) {
                return rs.next() ? new Long[] { rs.getLong(1), rs.getLong(2) } : null;
            }
        }
    }

    private static ApprovalPolicy policy(String name, long priority) {
        ApprovalPolicy policy = new ApprovalPolicy(name);
        policy.setModelName("Create User");
        policy.setPolicyLevel(ApprovalPolicy.REQUEST_APPROVAL);
        policy.setApprovalProcess("default/RequestApproval!1.0");
        policy.setPriority(priority);
        return policy;
    }

    @Test
    public void everyChangeIsCommittedAfterCallsThatFailedInTheirUnitOfWork() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        ApprovalPolicyService policies = client.getService(ApprovalPolicyService.class);
        // The nanoTime suffix keeps names from clashing with rows of earlier runs.
        String[] names = { "Written A " + System.nanoTime(), "Written B " + System.nanoTime() };
        for (int i = 0; i < names.length; i++) {
            // Priorities 1 and 2; the returned id string must equal the ID column.
            String id = policies.createApprovalPolicy(policy(names[i], i + 1));
            assertEquals(Long.valueOf(id), row(names[i])[0]);
        }
        // calls that fail after their unit of work began, on the server's worker threads
        for (int i = 0; i < 20; i++) {
            ApprovalPolicy stale = policies.getApprovalPolicy(names[0]);
            // Moving the timestamp to the epoch makes the copy differ from the stored version,
            // which the service must reject as stale.
            stale.setLastUpdatedTimestamp(new Timestamp(0));
            try {
                // Even i sends a policy that was never created and must raise
                // ApprovalPolicyServiceException; odd i sends the stale copy and must raise
                // StaleDataException, as the catches check.
                policies.modifyApprovalPolicy(i % 2 == 0 ? policy("No such policy", 1) : stale);
                fail();
            } catch (ApprovalPolicyServiceException e) {
                assertEquals(0, i % 2);
            } catch (StaleDataException e) {
                assertEquals(1, i % 2);
            }
        }
        for (long priority = 100; priority < 120; priority++) {
            // The cast binds before %, so priority 100 picks names[0] and 101 names[1]; each
            // policy gets ten updates.
            String name = names[(int) priority % 2];
            ApprovalPolicy read = policies.getApprovalPolicy(name);
            read.setPriority(priority);
            assertTrue(policies.modifyApprovalPolicy(read));
            assertEquals(Long.valueOf(priority), policies.getApprovalPolicy(name).getPriority());
            assertEquals(Long.valueOf(priority), row(name)[1]);
        }
        assertTrue(policies.deleteApprovalPolicy(Arrays.asList(names[0], names[1])));
        assertNull(row(names[0]));
        assertNull(row(names[1]));
        client.logout();
    }
}
