/*
 * The operations ApprovalPolicyServiceDelegate calls on the remote service it reaches through JNDI
 * or the Spring bean factory. Each public delegate method maps to the method here with the same
 * name plus an x suffix. The checked exceptions declared here match the delegate's own, so the
 * delegate passes them on without catching them.
 */
package oracle.iam.request.api;

import java.util.List;

import oracle.iam.platform.kernel.StaleDataException;
import oracle.iam.request.exception.ApprovalPolicyServiceException;
import oracle.iam.request.vo.ApprovalPolicy;
import oracle.iam.request.vo.ApprovalPolicySearchCriteria;

/**
 * Extended ApprovalPolicyService interface whose methods take the wrapped context as an extra argument.
 */
public interface ApprovalPolicyServiceExtended {


    /**
     * The context argument is whatever string the delegate produced by wrapping, and is null when
     * wrapping failed on the client.
     */
    public java.util.List searchx(ApprovalPolicySearchCriteria searchCriteria, String context)
    throws ApprovalPolicyServiceException;

    public oracle.iam.request.vo.ApprovalPolicy getApprovalPolicyx(java.lang.String approvalPolicyName, String context)
    throws ApprovalPolicyServiceException;

    public java.lang.String createApprovalPolicyx(oracle.iam.request.vo.ApprovalPolicy approvalPolicy, String context)
    throws ApprovalPolicyServiceException;

    public boolean modifyApprovalPolicyx(ApprovalPolicy approvalPolicy, String context)
    throws ApprovalPolicyServiceException,
StaleDataException;

    public java.util.List getApprovalRuleEntityx(java.lang.String namePattern, java.lang.String entityName, boolean populateData, String context)
    throws ApprovalPolicyServiceException;

    public boolean deleteApprovalPolicyx(java.util.List approvalPolicies, String context)
    throws ApprovalPolicyServiceException;

    public void updateApprovalResultx(java.lang.String targetID, java.lang.String result, String context)
    throws java.lang.Exception;

    public List getDatasetNamesx(String s, String context)
    throws ApprovalPolicyServiceException;

    public List getApprovalPoliciesx(String s, String context)
    throws ApprovalPolicyServiceException;

}
