/*
 * Runs two platform scheduled tasks once each through JobRunner and checks their effect on the
 * operational database. The admin-role test seeds three users with JDBC. Through a remote client
 * session it creates a scoped admin role whose membership rule is evaluated later, then waits for
 * the role's change-log row to appear. It then runs the refresh job and checks both the membership
 * rows and that the change-log row has gone. The clean-up test checks only the job's status. Two
 * JDBC helpers insert a user row and read the first column of a one-parameter query as strings.
 */
package oracle.iam.platformservice.scheduledtasks;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import host.TestServer;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.authopss.vo.AdminRoleRuleScope;
import oracle.iam.platform.authopss.vo.AdminRoleVO;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;
import oracle.iam.platformservice.api.AdminRoleService;
import oracle.iam.scheduler.JobRunner;

import org.junit.Test;

/** The platform service's scheduled tasks, each run once as a job from a client. */
public class PlatformServiceScheduledTasksTest {

    /**
     * An admin role whose membership rule is evaluated later gets the matching users, in the
     * rule's scope, when admin role memberships are refreshed; its change-log entry is used up.
     */
    @Test
    public void adminRoleRefreshAddsTheMatchingUsers() throws Exception {
        // Two users share the last name the rule matches and the third does not, so the third must
        // be left out of the membership. The returned keys become the expected USER_ID values.
        long first = user(938001, "PSTTEST-ARM1", "PstArmMatch");
        long second = user(938002, "PSTTEST-ARM2", "PstArmMatch");
        user(938003, "PSTTEST-ARM3", "PstArmOther");
        AdminRole role = new AdminRole();
        role.setRoleName("PstTestRuleRole");
        role.setRoleDisplayName("PstTestRuleRole");
        role.setCustom(true);
        role.setScoped(true);
        // Membership is left to later evaluation. The refresh job is then expected to add the
        // members and use up the role's change-log row.
        role.setEvaluateMembershipRuleLater(true);
        role.setMembershipRule(new SearchRule("Last Name", "PstArmMatch", SearchCriteria.Operator.EQUAL));
        AdminRoleRuleScope scope = new AdminRoleRuleScope();
        // The membership query below expects rows under SCOPE_ID = 1, the scope id set here.
        scope.setScopeId(1L);
        scope.setHierarchicalScope(true);
        AdminRoleVO vo = new AdminRoleVO(role);
        vo.setAdminRoleRuleScopes(new ArrayList<AdminRoleRuleScope>(Collections.singletonList(scope)));
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        long roleId;
        // The client is needed only to create the role. logout in finally ends the session even if
        // creation throws, and in that case the test stops before roleId is used.
        try {
            roleId = client.getService(AdminRoleService.class).createAdminRole(vo).getAdminRole().getRoleId();
        } finally {
            client.logout();
        }

        // ENTITY_ID is compared as text, so the bound numeric role id is cast. values binds roleId
        // as a long into the single placeholder.
        String changelog = "SELECT ENTITY_ID FROM DYN_EVAL_CHANGELOG WHERE RELATION_TYP = 'ADMINROLE_USER' AND ENTITY_ID = CAST(? AS VARCHAR)";
        // Polls for up to 10 seconds in 100 ms steps. If the row never appears, the loop simply
        // ends and the assertions below report the failure.
        long deadline = System.currentTimeMillis() + 10000;
        while (values(changelog, roleId).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100); // the rule's orchestration runs in the background
        }

        // The job runs only after the poll, so the role's change-log row is in place. The run's
        // status must equal "2".
        assertEquals("2", JobRunner.run("PstTest Admin Role Refresh Job", "Refresh Admin Role Memberships").getStatus());

        // ORDER BY USER_ID fixes the order, so the expected list is 938001 then 938002, both as
        // text because values reads strings. Only rows with ARM_RULE_BASED = 1 count, so the third
        // user, whose last name differs, must be absent.
        assertEquals(Arrays.asList(String.valueOf(first), String.valueOf(second)), values(
                "SELECT USER_ID FROM ADMIN_ROLE_MEMBERSHIP WHERE ROLE_ID = ? AND SCOPE_ID = 1 AND ARM_RULE_BASED = 1 ORDER BY USER_ID", roleId));
        // An empty result shows the refresh used up the role's change-log row.
        assertEquals(Collections.emptyList(), values(changelog, roleId));
    }

    /** The orchestration clean-up completes (the task does no work of its own). */
    @Test
    public void orchestrationCleanupCompletes() throws Exception {
        // Only the job's status is checked: it must equal "2".
        assertEquals("2", JobRunner.run("PstTest Orchestration Cleanup Job", "Orchestration Cleanup Task").getStatus());
    }

    /**
     * Writes straight to USR, so the key, login and last name are exactly the ones given. First
     * name and ACT_KEY are fixed, and the status is 'Active'. It returns the key it was given so
     * callers can use it as the expected user id.
     */
    private static long user(long key, String login, String lastName) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, "
                     + "USR_LAST_NAME, ACT_KEY) VALUES (?, ?, 'Active', 'Pst', ?, 1)")) {
            ps.setLong(1, key);
            ps.setString(2, login);
            ps.setString(3, lastName);
            ps.executeUpdate();
        }
        return key;
    }

    /**
     * Binds key to the query's only placeholder and collects column 1 of every row as a string, in
     * result order. No rows gives an empty list.
     */
    private static List<String> values(String query, long key) throws Exception {
        List<String> values = new ArrayList<String>();
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement(query)) {
            ps.setLong(1, key);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    values.add(rs.getString(1));
                }
            }
        }
        return values;
    }
}
