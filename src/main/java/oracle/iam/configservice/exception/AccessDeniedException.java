/*
 * Adds no state to ConfigManagerException; its three constructors pass nothing, a message, or a
 * message and its cause.
 */
package oracle.iam.configservice.exception;

public class AccessDeniedException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public AccessDeniedException() {
		super();
	}

	public AccessDeniedException(String message) {
		super(message);
	}

	public AccessDeniedException(String message, Throwable cause) {
		super(message, cause);
	}
}
