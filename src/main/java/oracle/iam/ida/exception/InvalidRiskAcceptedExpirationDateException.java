/*
 * Service exception for a rejected risk-acceptance expiration date, always raised under one fixed
 * error code.
 */
package oracle.iam.ida.exception;

import java.io.Serializable;
import java.util.Date;

import oracle.iam.exception.OIMServiceException;
import oracle.iam.ida.resources.LRB;

public class InvalidRiskAcceptedExpirationDateException extends OIMServiceException {
  /**
    * Serial Version UID
    */
  private static final long serialVersionUID = 376926907592790174L;
  /**
    * error code
    */
  private static final String errorCode = "IAM-8110005";

  public InvalidRiskAcceptedExpirationDateException(final Date invalid, final Date limit) {
    // Both dates fill the message placeholders through LRB and are also kept, in the same order,
    // as the error data.
    super(errorCode, LRB.DEFAULT.getString(errorCode, invalid, limit), new Serializable[] {invalid, limit});
  }
}
