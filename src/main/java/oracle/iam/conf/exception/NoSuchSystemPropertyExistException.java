/*
 * Its message is the keyword or id that matched no PTY row; getSystemProperty wraps it as a cause.
 */
package oracle.iam.conf.exception;

import oracle.iam.exception.OIMServiceException;

public class NoSuchSystemPropertyExistException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public NoSuchSystemPropertyExistException(String message) {
		super(message);
	}

	public NoSuchSystemPropertyExistException(String message, Throwable cause) {
		super(message, cause);
	}
}
