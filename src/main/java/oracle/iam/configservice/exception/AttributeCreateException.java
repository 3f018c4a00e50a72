/*
 * Holds no state of its own; its constructors forward nothing, a message, or a message and cause
 * to ConfigManagerException.
 */
package oracle.iam.configservice.exception;

public class AttributeCreateException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public AttributeCreateException() {
		super();
	}

	public AttributeCreateException(String message) {
		super(message);
	}

	public AttributeCreateException(String message, Throwable cause) {
		super(message, cause);
	}
}
