/*
 * A ConfigManagerException subtype with no extra state, whose three constructors hand an empty
 * call, a message, or message and cause upward.
 */
package oracle.iam.configservice.exception;

public class AttributeCannotBeMultiValuedException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public AttributeCannotBeMultiValuedException() {
		super();
	}

	public AttributeCannotBeMultiValuedException(String message) {
		super(message);
	}

	public AttributeCannotBeMultiValuedException(String message, Throwable cause) {
		super(message, cause);
	}
}
