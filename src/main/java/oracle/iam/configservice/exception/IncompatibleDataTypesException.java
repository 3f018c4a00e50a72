/*
 * A ConfigManagerException subtype with no state of its own; its constructors pass the message and
 * cause to the superclass.
 */
package oracle.iam.configservice.exception;

public class IncompatibleDataTypesException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public IncompatibleDataTypesException() {
		super();
	}

	public IncompatibleDataTypesException(String message) {
		super(message);
	}

	public IncompatibleDataTypesException(String message, Throwable cause) {
		super(message, cause);
	}
}
