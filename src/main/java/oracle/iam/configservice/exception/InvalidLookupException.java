/*
 * A ConfigManagerException subtype without fields; each constructor forwards its message and cause
 * to the superclass.
 */
package oracle.iam.configservice.exception;

public class InvalidLookupException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public InvalidLookupException() {
		super();
	}

	public InvalidLookupException(String message) {
		super(message);
	}

	public InvalidLookupException(String message, Throwable cause) {
		super(message, cause);
	}
}
