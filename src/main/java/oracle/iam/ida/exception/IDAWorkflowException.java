/*
 * Workflow runtime error; both constructors forward key and data unchanged to IDARuntimeException.
 */
package oracle.iam.ida.exception;

import java.io.Serializable;

public class IDAWorkflowException extends IDARuntimeException {

  private static final long serialVersionUID = -8996098357034651886L;
  
  public IDAWorkflowException(String errorCode, Serializable[] errorData) {
    super(errorCode, errorData);
  }

  /**
   * A String[] argument binds here and is forwarded as Serializable[] through array covariance.
   */
  public IDAWorkflowException(String errorCode, String[] errorData) {
    super(errorCode, errorData);
  }
}
