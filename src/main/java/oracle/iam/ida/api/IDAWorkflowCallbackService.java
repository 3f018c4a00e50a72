package oracle.iam.ida.api;

import oracle.iam.platform.annotations.Service;

/**
 * Callbacks raised by workflow events on policy violations: assign, complete, expire, escalate,
 * proxy, claim, route and release. All may throw checked exceptions.
 */
@Service
public abstract interface IDAWorkflowCallbackService
{
  public abstract void assignPolicyViolationCallback(String value1, String value2, String value3, String value4)
    throws Exception;

  public abstract void completePolicyViolationCallback(String value1, String value2)
    throws Exception;

  public abstract void expirePolicyViolationCallback(String value1, String value2)
    throws Exception;

  public abstract void escalatePolicyViolationCallback(String value1, String value2, String value3)
    throws Exception;

  public abstract void proxyPolicyViolationCallback(String value1, String value2, String value3, String value4)
    throws Exception;

  public abstract void claimPolicyViolationCallback(String value1, String value2, String value3)
    throws Exception;

  public abstract void routePolicyViolationCallback(String value1, String value2, String value3)
    throws Exception;

  public abstract void releasePolicyViolationCallback(String value1, String value2, String value3)
    throws Exception;
}
