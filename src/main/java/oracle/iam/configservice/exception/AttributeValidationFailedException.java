/*
 * A ConfigManagerException subtype without fields; each of its three constructors passes nothing,
 * a message, or a message and cause.
 */
package oracle.iam.configservice.exception;

public class AttributeValidationFailedException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public AttributeValidationFailedException() {
		super();
	}

	public AttributeValidationFailedException(String message) {
		super(message);
	}

	public AttributeValidationFailedException(String message, Throwable cause) {
		super(message, cause);
	}
}
