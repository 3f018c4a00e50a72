/*
 * A ConfigManagerException subtype with no state of its own; its constructors pass the message and
 * cause to the superclass.
 */
package oracle.iam.configservice.exception;

public class ReadOnlyCannotBeBulkUpdatableException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public ReadOnlyCannotBeBulkUpdatableException() {
		super();
	}

	public ReadOnlyCannotBeBulkUpdatableException(String message) {
		super(message);
	}

	public ReadOnlyCannotBeBulkUpdatableException(String message, Throwable cause) {
		super(message, cause);
	}
}
