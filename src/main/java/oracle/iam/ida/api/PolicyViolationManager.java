/*
 * Service contract for the policy violations themselves. It covers reading details, searching,
 * completing or closing one violation, reading its action history, finding violations for an
 * entity filtered by policy and status, and assigning several violations to one remediator. Every
 * method declares IDAEngineException.
 */
package oracle.iam.ida.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.ida.exception.IDAEngineException;
import oracle.iam.ida.vo.ActionHistory;
import oracle.iam.ida.vo.PolicyViolation;
import oracle.iam.ida.vo.Remediator;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

@Service
public abstract interface PolicyViolationManager
{
	public abstract PolicyViolation getDetails(String policyViolationKey, Set<String> attributeNames)
			throws IDAEngineException;

	public abstract List<PolicyViolation> search(SearchCriteria searchCriteria, Set<String> attributeNames, Map<String, Object> params)
			throws IDAEngineException;

	public abstract void completePolicyViolation(String policyViolationKey)
			throws IDAEngineException;

	public abstract void closePolicyViolation(String policyViolationKey, String actionLabelortaskName)
			throws IDAEngineException;

	public abstract List<ActionHistory> getActionHistory(String policyViolationKey, Map<String, Object> params)
			throws IDAEngineException;

	/**
	 * Entity type, entity key, policy key and status are all plain strings here, with no typed
	 * enum for the status.
	 */
	public abstract List<PolicyViolation> findPolicyViolationsForEntity(String entityType, String entityKey, String policyKey, String status)
			throws IDAEngineException;

	/**
	 * Takes many violation keys but a single remediator key and type, so every listed violation is
	 * given the same remediator.
	 */
	public abstract void assignPolicyViolations(List<String> policyViolationKeys, String remediatorKey, Remediator.RemediatorType remediatorType)
			throws IDAEngineException;
}
