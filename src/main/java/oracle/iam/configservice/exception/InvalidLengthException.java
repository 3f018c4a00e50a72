/*
 * A ConfigManagerException subtype with no fields; its constructors pass the message and cause to
 * the superclass.
 */
package oracle.iam.configservice.exception;

public class InvalidLengthException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public InvalidLengthException() {
		super();
	}

	public InvalidLengthException(String message) {
		super(message);
	}

	public InvalidLengthException(String message, Throwable cause) {
		super(message, cause);
	}
}
