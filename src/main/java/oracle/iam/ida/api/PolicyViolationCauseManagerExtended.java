/*
 * Remote-side contract called by PolicyViolationCauseManagerDelegate: each method mirrors one
 * PolicyViolationCauseManager method, with ctxId added as the last parameter. The signatures use
 * raw List, Set and Map, so element types are not checked here, and the delegate returns searchx's
 * raw List as List<PolicyViolationCause> through an unchecked conversion.
 */
package oracle.iam.ida.api;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.ida.exception.IDAEngineException;
import oracle.iam.ida.exception.InvalidRiskAcceptedExpirationDateException;
import oracle.iam.ida.vo.PolicyViolationCause;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

public abstract interface PolicyViolationCauseManagerExtended
{
	public abstract List searchx(SearchCriteria searchCriteria, Set attributeNames, Map params, String ctxId)
			throws IDAEngineException;

	public abstract PolicyViolationCause getDetailsx(String policyViolationCauseKey, Set attributeNames, String ctxId)
			throws IDAEngineException;

	public abstract void submitRemediatorActionsx(List policyViolationCauseKeys, PolicyViolationCause.Action remediatorAction, String comment, Date expirationDate, String ctxId)
			throws InvalidRiskAcceptedExpirationDateException;
}
