/*
 * Carries no fields of its own; each constructor forwards nothing, a message, or a message with a
 * cause to ConfigManagerException.
 */
package oracle.iam.configservice.exception;

public class AttributeAlreadyExistsException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public AttributeAlreadyExistsException() {
		super();
	}

	public AttributeAlreadyExistsException(String message) {
		super(message);
	}

	public AttributeAlreadyExistsException(String message, Throwable cause) {
		super(message, cause);
	}
}
