/*
 * Declares the approval policy operations: search by criteria, read, create, modify and delete
 * policies, plus lookups of rule entities, data set names and policies by a string, and recording
 * an approval result; most failures surface as ApprovalPolicyServiceException.
 */
package oracle.iam.request.api;

import java.util.List;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.kernel.StaleDataException;
import oracle.iam.request.exception.ApprovalPolicyServiceException;
import oracle.iam.request.vo.ApprovalPolicy;
import oracle.iam.request.vo.ApprovalPolicySearchCriteria;

/**
 * Service contract implemented by ApprovalPolicyServiceDelegate.
 */
@Service
public interface ApprovalPolicyService {

    /**
     * The raw List gives no element type, so callers cast what they read from it.
     */
    java.util.List search(ApprovalPolicySearchCriteria criteria) throws ApprovalPolicyServiceException;

    oracle.iam.request.vo.ApprovalPolicy getApprovalPolicy(java.lang.String approvalPolicyName) throws ApprovalPolicyServiceException;

    java.lang.String createApprovalPolicy(oracle.iam.request.vo.ApprovalPolicy approvalPolicy) throws ApprovalPolicyServiceException;

    /**
     * Besides the service exception, callers must also handle StaleDataException.
     */
    boolean modifyApprovalPolicy(oracle.iam.request.vo.ApprovalPolicy approvalPolicy) throws ApprovalPolicyServiceException, StaleDataException;

    java.util.List getApprovalRuleEntity(java.lang.String namePattern, java.lang.String entityName, boolean populateData) throws ApprovalPolicyServiceException;

    boolean deleteApprovalPolicy(java.util.List approvalPolicies) throws ApprovalPolicyServiceException;

    /**
     * Declares the broad Exception, so callers must catch or rethrow any checked exception.
     */
    void updateApprovalResult(java.lang.String targetID, java.lang.String result) throws java.lang.Exception;

    List getDatasetNames(String s) throws ApprovalPolicyServiceException;

    List getApprovalPolicies(String s) throws ApprovalPolicyServiceException;

}
