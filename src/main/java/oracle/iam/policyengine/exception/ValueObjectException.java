/*
 * Exception passing a message, a cause or both to SuperException. Its two-String constructor also
 * sets an error code after the message.
 */
package oracle.iam.policyengine.exception;

import oracle.iam.platform.utils.SuperException;

public class ValueObjectException extends SuperException
{
  private static final long serialVersionUID = 8706976542560700250L;

  public ValueObjectException()
  {
  }

  public ValueObjectException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public ValueObjectException(String message)
  {
    super(message);
  }

  public ValueObjectException(Throwable cause)
  {
    super(cause);
  }

  /**
   * A literal null second argument matches both this and the (String, Throwable) constructor, so
   * such a call must cast to pick one.
   */
  public ValueObjectException(String message, String errorCode)
  {
    super(message);
    setErrorCode(errorCode);
  }
}
