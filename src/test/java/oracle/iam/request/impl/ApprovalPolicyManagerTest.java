/*
 * Checks how ApprovalPolicyManager.getApprovalProcess picks a process from a list of policies
 * built in memory by policy(), against request data built by data(), without storing anything.
 * Each test runs inside an admin context that login pushes with user key 1 and logout pops. Four
 * calls trace the outcomes: a rule that holds, a fallback policy with no rule, a winning policy
 * with no process, and no winner at all.
 */
package oracle.iam.request.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import host.TestServer;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.request.approval.metadata.ApprovalEvaluationData;
import oracle.iam.request.approval.vo.ApprovalRule;
import oracle.iam.request.vo.ApprovalPolicy;
import oracle.iam.request.vo.BasicRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The approval policies of a request are taken in priority order, and the first whose rules hold
 * for the request's data gives the approval process.
 */
public class ApprovalPolicyManagerTest {

    @Before
    public void login() throws Exception {
        TestServer.port();
        // Every push here is matched by the pop in logout; without it each test would leave one
        // more context on the stack.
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

    private static ApprovalPolicy policy(String name, String process, ApprovalRule rule) throws Exception {
        ApprovalPolicy policy = new ApprovalPolicy(name);
        policy.setApprovalProcess(process);
        // A null rule leaves the policy without one; the default policy below is built this way
        // and wins for any request that reaches it.
        if (rule != null) {
            policy.setApprovalRule(rule);
        }
        return policy;
    }

    private static ApprovalEvaluationData data(String justification) {
        BasicRequest request = new BasicRequest();
        request.setRequesterKey("1");
        request.setJustification(justification);
        ApprovalEvaluationData data = new ApprovalEvaluationData();
        data.setRequest(request);
        return data;
    }

    @Test
    public void theFirstPolicyWhoseRulesHoldGivesTheProcess() throws Exception {
        ApprovalRule urgent = new ApprovalRule();
        urgent.getCondition().add(new ApprovalRule.RuleCondition("Request.Justification", "EQUAL", "urgent"));
        ApprovalRule administrator = new ApprovalRule();
        administrator.getCondition().add(new ApprovalRule.RuleCondition("Requester.User Login", "EQUAL", "XELSYSADM"));
        ApprovalPolicyManager manager = ApprovalPolicyManager.getInstance();

        // data("urgent") meets the urgent condition, and the urgent policy comes first in the
        // list, so its process wins before the default is looked at.
        assertEquals("urgent approval", manager.getApprovalProcess(Arrays.asList(
                policy("urgent", "urgent approval", urgent), policy("default", "default approval", null)),
                data("urgent")));
        // With "routine" the urgent rule fails, so the search moves on to the default policy,
        // which has no rule and gives its process.
        assertEquals("default approval", manager.getApprovalProcess(Arrays.asList(
                policy("urgent", "urgent approval", urgent), policy("default", "default approval", null)),
                data("routine")));
        // a winning policy without a process approves at once
        assertNull(manager.getApprovalProcess(Arrays.asList(policy("by administrators", null, administrator)),
                data("routine")));
        // With only the urgent policy and a routine justification no policy holds, and the manager
        // answers with its NO_MATCH_FOUND value, which the test keeps apart from the null of the
        // case above.
        assertEquals(ApprovalPolicyManager.NO_MATCH_FOUND, manager.getApprovalProcess(
                Arrays.asList(policy("urgent", "urgent approval", urgent)), data("routine")));
    }
}
