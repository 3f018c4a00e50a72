/*
 * Base runtime error that the exceptions shown here extend: the constructor resolves a localized
 * message through LRB.DEFAULT from the key and data, then passes key, message and data to
 * SuperRuntimeException.
 */
package oracle.iam.ida.exception;

import java.io.Serializable;

import oracle.iam.ida.resources.LRB;
import oracle.iam.platform.utils.SuperRuntimeException;

public class IDARuntimeException extends SuperRuntimeException implements Serializable {

  private static final long serialVersionUID = 1827172319456224528L;

  public IDARuntimeException(final String errorKey, final Serializable[] errorData) {
    super(errorKey, LRB.DEFAULT.getString(errorKey, errorData), errorData);
  }
}
