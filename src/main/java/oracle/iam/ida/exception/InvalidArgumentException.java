/*
 * Runtime error for bad arguments, built either from a caller-chosen key and data or from an
 * entity type and id.
 */
package oracle.iam.ida.exception;

import java.io.Serializable;

public class InvalidArgumentException extends IDARuntimeException {

  private static final long serialVersionUID = -7171160886874846438L;

  public InvalidArgumentException(final String errorCode, final Serializable[] errorData) {
    super(errorCode, errorData);
  }
  
  public InvalidArgumentException(final Class entityType, final String entityId) {
    // The class's fully qualified name, for example java.lang.String, becomes the first message
    // argument.
    super("IAM-8130103", new String[] {entityType.getName(), entityId });
  }
}
