package oracle.iam.ida.exception;

import java.io.Serializable;

/**
 * Thrown to indicate that a method has been invoked at an illegal or
 * inappropriate time. In other words, the Java environment or Java application
 * is not in an appropriate state for the requested operation.
 */
public class IDAIllegalStateException extends IDARuntimeException{

  /**
   * Message key and arguments go straight to IDARuntimeException, which resolves the localized
   * text at construction.
   */
  private static final long serialVersionUID = -4029932137405181966L;
  
  /**
   * constructor with key for localized error message and a set of parameters (optional)
   */
  public IDAIllegalStateException(String errorKey, Serializable[] errorData) {
    super(errorKey, errorData);
  }
}
