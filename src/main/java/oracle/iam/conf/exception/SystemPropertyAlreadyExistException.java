/*
 * Thrown with the keyword when another PTY row already holds that keyword, either on add or on an
 * update that renames a property.
 */
package oracle.iam.conf.exception;

import oracle.iam.exception.OIMServiceException;

public class SystemPropertyAlreadyExistException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public SystemPropertyAlreadyExistException(String message) {
		super(message);
	}

	public SystemPropertyAlreadyExistException(String message, Throwable cause) {
		super(message, cause);
	}
}
