/*
 * Declared by the property update and delete methods; it keeps no state and passes the message and
 * cause to OIMServiceException.
 */
package oracle.iam.conf.exception;

import oracle.iam.exception.OIMServiceException;

public class InvalidSystemPropertyValueException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public InvalidSystemPropertyValueException(String message) {
		super(message);
	}

	public InvalidSystemPropertyValueException(String message, Throwable cause) {
		super(message, cause);
	}
}
