/*
 * A ConfigManagerException subtype with no state of its own; its constructors pass the message and
 * cause straight to the superclass.
 */
package oracle.iam.configservice.exception;

public class EncryptedAttributeCannotBeSearchableException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public EncryptedAttributeCannotBeSearchableException() {
		super();
	}

	public EncryptedAttributeCannotBeSearchableException(String message) {
		super(message);
	}

	public EncryptedAttributeCannotBeSearchableException(String message, Throwable cause) {
		super(message, cause);
	}
}
