/*
 * Service exception whose message is resolved through LRB.DEFAULT from the given error code and
 * data, which are also passed on unchanged.
 */
package oracle.iam.ida.exception;

import oracle.iam.exception.OIMServiceException;
import oracle.iam.ida.resources.LRB;

public class AlreadyExistsException extends OIMServiceException {
  /**
   * Serial Version UID
   */
  private static final long serialVersionUID = -277554591064673623L;

  public AlreadyExistsException(final String errorCode, final String[] errorData) {
    super(errorCode, LRB.DEFAULT.getString(errorCode, errorData), errorData);
  }
}
