/*
 * Exception declared by evaluate, getAssignedPolicies and replaceReturnValues in both rule manager
 * interfaces, carrying a message, cause or error code through SuperException.
 */
package oracle.iam.policyengine.exception;

import oracle.iam.platform.utils.SuperException;

public class RuleManagerException extends SuperException
{
  /**
   * Kept fixed so that instances thrown across the remote interface deserialize only against a
   * class with this same value.
   */
  private static final long serialVersionUID = 4248639455202263881L;

  public RuleManagerException()
  {
  }

  public RuleManagerException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public RuleManagerException(String message)
  {
    super(message);
  }

  public RuleManagerException(Throwable cause)
  {
    super(cause);
  }

  public RuleManagerException(String message, String errorCode)
  {
    super(message);
    setErrorCode(errorCode);
  }
}
