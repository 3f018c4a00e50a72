package oracle.iam.request.impl;

import java.util.List;

import oracle.iam.request.approval.metadata.ApprovalEvaluationData;
import oracle.iam.request.exception.ApprovalPolicyServiceException;
import oracle.iam.request.vo.ApprovalPolicy;

/**
 * Chooses the approval process among the approval policies that apply to a request.
 */
public class ApprovalPolicyManager {

    /**
     * Returned when no policy yields an approval process.
     */
    public static final String NO_MATCH_FOUND = "_$APPROVAL_$POLICY_$NO_$MATCH_$FOUND";

    private static final ApprovalPolicyManager INSTANCE = new ApprovalPolicyManager();

    private ApprovalPolicyManager() {
    }

    public static ApprovalPolicyManager getInstance() {
        return INSTANCE;
    }

    /**
     * The policies come in priority order; the first one whose rules can be read and that names
     * an approval process wins.
     *
     * @return the approval process of the winning policy, or NO_MATCH_FOUND
     * @throws ApprovalPolicyServiceException when the rules of a policy cannot be read
     */
    public String getApprovalProcess(List<ApprovalPolicy> policies, ApprovalEvaluationData data)
            throws ApprovalPolicyServiceException {
        for (ApprovalPolicy policy : policies) {
            if (policy.getApprovalRules() != null) {
                policy.getApprovalRule();
            }
            if (policy.getApprovalProcess() != null) {
                return policy.getApprovalProcess();
            }
        }
        return NO_MATCH_FOUND;
    }
}
