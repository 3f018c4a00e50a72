/*
 * Exception passing a message, a cause or both to SuperException. Its two-String constructor sets
 * the message and then stores an error code through setErrorCode.
 */
package oracle.iam.policyengine.exception;

import oracle.iam.platform.utils.SuperException;

public class PolicyTypeManagerException extends SuperException
{
  private static final long serialVersionUID = 4749926988858173028L;

  public PolicyTypeManagerException()
  {
  }

  public PolicyTypeManagerException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public PolicyTypeManagerException(String message)
  {
    super(message);
  }

  public PolicyTypeManagerException(Throwable cause)
  {
    super(cause);
  }

  /**
   * With a literal null second argument, this constructor and the (String, Throwable) one are
   * equally applicable, so the call needs a cast.
   */
  public PolicyTypeManagerException(String message, String errorCode)
  {
    super(message);
    setErrorCode(errorCode);
  }
}
