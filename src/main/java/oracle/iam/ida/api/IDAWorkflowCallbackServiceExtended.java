/*
 * Declares the callbacks a workflow makes on a policy violation's task: assign, complete, expire,
 * escalate, proxy, claim, route and release. Each takes the violation key and task id, then
 * whatever names the new holder or actor if the event has one, and the ctxId string last. Every
 * method declares a plain Exception, so callers must handle any checked exception.
 */
package oracle.iam.ida.api;

public interface IDAWorkflowCallbackServiceExtended
{
	public abstract void assignPolicyViolationCallbackx(String policyViolationKey, String taskId, String assignee, String assigneeType, String ctxId)
			throws Exception;

	public abstract void completePolicyViolationCallbackx(String policyViolationKey, String taskId, String ctxId)
			throws Exception;

	public abstract void expirePolicyViolationCallbackx(String policyViolationKey, String taskId, String ctxId)
			throws Exception;

	public abstract void escalatePolicyViolationCallbackx(String policyViolationKey, String taskId, String escalatedTo, String ctxId)
			throws Exception;

	public abstract void proxyPolicyViolationCallbackx(String policyViolationKey, String taskId, String remediator, String remediatorType, String ctxId)
			throws Exception;

	public abstract void claimPolicyViolationCallbackx(String policyViolationKey, String taskId, String claimedBy, String ctxId)
			throws Exception;

	public abstract void routePolicyViolationCallbackx(String policyViolationKey, String taskId, String routedTo, String ctxId)
			throws Exception;

	public abstract void releasePolicyViolationCallbackx(String policyViolationKey, String taskId, String releasedBy, String ctxId)
			throws Exception;
}
