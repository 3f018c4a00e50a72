/*
 * Adds no state of its own: both constructors pass the message, and optionally a cause, straight
 * to OIMServiceException.
 */
package oracle.iam.conf.exception;

import oracle.iam.exception.OIMServiceException;

public class InvalidDataLevelException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public InvalidDataLevelException(String message) {
		super(message);
	}

	public InvalidDataLevelException(String message, Throwable cause) {
		super(message, cause);
	}
}
