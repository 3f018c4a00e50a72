/*
 * Thrown with the keyword when the caller's date is missing or older than the row's PTY_UPDATE.
 */
package oracle.iam.conf.exception;

import oracle.iam.exception.OIMServiceException;

public class StaleDataException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public StaleDataException(String message) {
		super(message);
	}

	public StaleDataException(String message, Throwable cause) {
		super(message, cause);
	}
}
