/*
 * Exception declared by enable and disable. It passes a message, a cause or both to
 * SuperException, and its two-String form also records an error code.
 */
package oracle.iam.policyengine.exception;

import oracle.iam.platform.utils.SuperException;

public class EntityDisableException extends SuperException
{
  private static final long serialVersionUID = -3171709525554755859L;

  public EntityDisableException()
  {
  }

  public EntityDisableException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public EntityDisableException(String message)
  {
    super(message);
  }

  public EntityDisableException(Throwable cause)
  {
    super(cause);
  }

  /**
   * A literal null second argument matches both this constructor and the (String, Throwable) one,
   * so such a call needs a cast to compile.
   */
  public EntityDisableException(String message, String errorCode)
  {
    super(message);
    setErrorCode(errorCode);
  }
}
