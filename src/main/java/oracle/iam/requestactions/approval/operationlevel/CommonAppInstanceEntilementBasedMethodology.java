package oracle.iam.requestactions.approval.operationlevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.request.approval.ApprovalMethodology;
import oracle.iam.request.approval.metadata.ApprovalEvaluationData;
import oracle.iam.request.exception.ApprovalPolicyServiceException;
import oracle.iam.request.exception.ApprovalServiceException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.ApprovalPolicyManager;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.vo.ApprovalPolicy;
import oracle.iam.request.vo.Request;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.sessions.Session;

/**
 * @description - Approval methodology shared by the application instance and entitlement based
 *              ones: the operation level policies scoped to the application instance named by the
 *              KEY_PARAM methodology variable win over the unscoped ones, and the configured
 *              default composite is used when none matches.
 */
public class CommonAppInstanceEntilementBasedMethodology implements ApprovalMethodology {

    /**
     * Sentinel compared with equals. A composite with this exact name would be taken for no match.
     */
    private static final String NO_MATCH_FOUND = "_$APPROVAL_$POLICY_$NO_$MATCH_$FOUND";

    /**
     * State is filled per call by getApprovalProcess, so one instance must not serve concurrent
     * requests.
     */
    protected Request request = null;
    protected String requestModelname = null;
    protected RequestModel model = null;
    protected long reqKey = 0;
    protected RequestRepository reqRepository = RequestRepository.getInstance();
    /**
     * Reused across calls; only its request is reset on each call.
     */
    protected ApprovalEvaluationData approvalData = new ApprovalEvaluationData();

    /**
     * Name of the methodology variable that holds the key of the evaluated entity.
     */
    protected String KEY_PARAM;

    public CommonAppInstanceEntilementBasedMethodology(String keyParam) {
        this.KEY_PARAM = keyParam;
    }

    public String getApprovalProcess(HashMap<String, String> methodologyVariables)
            throws ApprovalServiceException, RequestServiceException {
        // A missing or non-numeric reqKey throws NumberFormatException.
        reqKey = Long.parseLong(methodologyVariables.get("reqKey"));
        request = reqRepository.getRequest(reqKey);
        requestModelname = request.getRequestModelName();
        model = reqRepository.getRequestModel(requestModelname);
        // Must run after reqKey is set, because it loads that request into approvalData.
        setApprovalEvaluationMetadata(methodologyVariables);
        // Subclasses may translate the variable's value. A null or empty result skips the scoped
        // lookup.
        String entityKey = getEvaluatedEntityKey(methodologyVariables.get(KEY_PARAM));
        String approvalprocess = NO_MATCH_FOUND;
        if (entityKey != null && entityKey.length() > 0) {
            approvalprocess = getScopedApprovalProcess(entityKey);
        }
        // The order is: policies scoped to the entity first, then unscoped policies, then the
        // configured default composite.
        if (NO_MATCH_FOUND.equals(approvalprocess)) {
            approvalprocess = getScopedApprovalProcess(null);
        }
        if (NO_MATCH_FOUND.equals(approvalprocess)) {
            approvalprocess = Platform.getConfiguration().getBPELConfig().getDefaultOperationApprovalComposite();
        }
        return approvalprocess;
    }

    /**
     * Loads the request into the approval data.
     */
    protected void setApprovalEvaluationMetadata(Map<String, String> methodologyVariables)
            throws ApprovalServiceException {
        approvalData.setRequest(reqKey);
    }

    /**
     * @return the application instance key the policies are scoped by; here the key as given
     */
    protected String getEvaluatedEntityKey(String targetEntityKey) throws ApprovalServiceException {
        return targetEntityKey;
    }

    /**
     * @param scope the application instance key, or null for the unscoped policies
     * @return the composite of the winning policy, or the no-match marker
     */
    @SuppressWarnings("unchecked")
    private String getScopedApprovalProcess(String scope) throws ApprovalServiceException {
        Session session = Platform.getToplinkSession();
        ReadAllQuery query = new ReadAllQuery(ApprovalPolicy.class);
        ExpressionBuilder builder = new ExpressionBuilder();
        // Selects operation level policies of this request model with the application instance
        // scope type. A null scope selects those that have no approval scope.
        Expression expression = builder.get("modelName").equal(requestModelname)
                .and(builder.get("policyLevel").equal("Operation Level"))
                .and(builder.get("scopeType").equal(ApprovalPolicy.APP_INSTANCE_SCOPETYPE))
                .and(scope == null ? builder.get("approvalScope").isNull() : builder.get("approvalScope").equal(scope));
        // Ascending priority, so the policy manager gets the lowest priority value first.
        query.addAscendingOrdering("priority");
        query.setSelectionCriteria(expression);
        List<ApprovalPolicy> policylist = new ArrayList<ApprovalPolicy>((List<ApprovalPolicy>) session.executeQuery(query));
        // No policy at this scope sends the caller on to the next fallback.
        if (policylist.isEmpty()) {
            return NO_MATCH_FOUND;
        }
        try {
            return ApprovalPolicyManager.getInstance().getApprovalProcess(policylist, approvalData);
        } catch (ApprovalPolicyServiceException e) {
            Object[] params = { String.valueOf(reqKey), e.getMessage() };
            RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050014", params);
            // A policy service failure does not fall back to the default composite; it fails the
            // whole lookup.
            throw new ApprovalServiceException(e);
        }
    }
}
