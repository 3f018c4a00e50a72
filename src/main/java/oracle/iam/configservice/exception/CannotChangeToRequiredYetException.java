/*
 * Adds no fields to ConfigManagerException; the three constructors forward an empty call, a
 * message, or a message with cause.
 */
package oracle.iam.configservice.exception;

public class CannotChangeToRequiredYetException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public CannotChangeToRequiredYetException() {
		super();
	}

	public CannotChangeToRequiredYetException(String message) {
		super(message);
	}

	public CannotChangeToRequiredYetException(String message, Throwable cause) {
		super(message, cause);
	}
}
