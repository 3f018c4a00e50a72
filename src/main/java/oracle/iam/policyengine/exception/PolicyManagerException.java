/*
 * Exception passing a message, a cause or both to SuperException. Its two-String constructor sets
 * the message first and then an error code through setErrorCode.
 */
package oracle.iam.policyengine.exception;

import oracle.iam.platform.utils.SuperException;

public class PolicyManagerException extends SuperException
{
  private static final long serialVersionUID = 5280177383121253791L;

  public PolicyManagerException()
  {
  }

  public PolicyManagerException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public PolicyManagerException(String message)
  {
    super(message);
  }

  public PolicyManagerException(Throwable cause)
  {
    super(cause);
  }

  /**
   * Takes no cause. Passing a literal null as the second argument is ambiguous with the (String,
   * Throwable) constructor and will not compile without a cast.
   */
  public PolicyManagerException(String message, String errorCode)
  {
    super(message);
    setErrorCode(errorCode);
  }
}
