/*
 * Adds nothing to ConfigManagerException beyond its type; the constructors pass no arguments, a
 * message, or a message and cause.
 */
package oracle.iam.configservice.exception;

public class AttributeCannotBeRequiredException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public AttributeCannotBeRequiredException() {
		super();
	}

	public AttributeCannotBeRequiredException(String message) {
		super(message);
	}

	public AttributeCannotBeRequiredException(String message, Throwable cause) {
		super(message, cause);
	}
}
