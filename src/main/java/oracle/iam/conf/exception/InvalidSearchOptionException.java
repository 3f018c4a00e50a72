/*
 * Declared by the system configuration search methods; its three constructors hand
 * OIMServiceException nothing, a message, or a message and a cause.
 */
package oracle.iam.conf.exception;

import oracle.iam.exception.OIMServiceException;

public class InvalidSearchOptionException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public InvalidSearchOptionException() {
		super();
	}

	public InvalidSearchOptionException(String message) {
		super(message);
	}

	public InvalidSearchOptionException(String message, Throwable cause) {
		super(message, cause);
	}
}
