/*
 * Client-facing contract for policy violation causes: search by criteria, read one cause's details
 * limited to chosen attributes, and submit a remediator action for several causes at once.
 */
package oracle.iam.ida.api;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.ida.exception.IDAEngineException;
import oracle.iam.ida.exception.InvalidRiskAcceptedExpirationDateException;
import oracle.iam.ida.vo.PolicyViolationCause;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

@Service
public abstract interface PolicyViolationCauseManager
{
	public abstract List<PolicyViolationCause> search(SearchCriteria searchCriteria, Set<String> attributeNames, Map<String, Object> params)
			throws IDAEngineException;

	public abstract PolicyViolationCause getDetails(String policyViolationCauseKey, Set<String> attributeNames)
			throws IDAEngineException;

	/**
	 * Takes a list of cause keys but one action, comment and expiration date for all of them. Its
	 * only declared exception is InvalidRiskAcceptedExpirationDateException, not
	 * IDAEngineException.
	 */
	public abstract void submitRemediatorActions(List<String> policyViolationCauseKeys, PolicyViolationCause.Action remediatorAction, String comment, Date expirationDate)
			throws InvalidRiskAcceptedExpirationDateException;
}
