/*
 * A service contract for reporting workflow task events on a policy violation: assign, complete,
 * expire, escalate, proxy, claim, route and release. Each method names the violation by key and
 * the task by id. Events that involve another party also take that party's identifier, and assign
 * and proxy add a type string for it. Every method may throw any Exception.
 */
package oracle.iam.ida.api;

import oracle.iam.platform.annotations.Service;

@Service
public abstract interface IDAWorkflowCallbackService
{
  public abstract void assignPolicyViolationCallback(String policyViolationKey, String taskId, String assignee, String assigneeType)
    throws Exception;

  public abstract void completePolicyViolationCallback(String policyViolationKey, String taskId)
    throws Exception;

  public abstract void expirePolicyViolationCallback(String policyViolationKey, String taskId)
    throws Exception;

  public abstract void escalatePolicyViolationCallback(String policyViolationKey, String taskId, String escalatedTo)
    throws Exception;

  public abstract void proxyPolicyViolationCallback(String policyViolationKey, String taskId, String remediator, String remediatorType)
    throws Exception;

  public abstract void claimPolicyViolationCallback(String policyViolationKey, String taskId, String claimedBy)
    throws Exception;

  public abstract void routePolicyViolationCallback(String policyViolationKey, String taskId, String routedTo)
    throws Exception;

  public abstract void releasePolicyViolationCallback(String policyViolationKey, String taskId, String releasedBy)
    throws Exception;
}
