/*
 * Thrown by the system property add and update when the keyword is null or empty, with PTY_KEYWORD
 * as the message.
 */
package oracle.iam.conf.exception;

import oracle.iam.exception.OIMServiceException;

public class MissingRequiredValueException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public MissingRequiredValueException(String message) {
		super(message);
	}

	public MissingRequiredValueException(String message, Throwable cause) {
		super(message, cause);
	}
}
