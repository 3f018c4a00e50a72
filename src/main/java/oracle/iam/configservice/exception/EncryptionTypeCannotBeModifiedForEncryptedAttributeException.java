/*
 * A ConfigManagerException subtype with no fields of its own; each of its constructors hands its
 * message and optional cause to the superclass unchanged.
 */
package oracle.iam.configservice.exception;

public class EncryptionTypeCannotBeModifiedForEncryptedAttributeException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public EncryptionTypeCannotBeModifiedForEncryptedAttributeException() {
		super();
	}

	public EncryptionTypeCannotBeModifiedForEncryptedAttributeException(String message) {
		super(message);
	}

	public EncryptionTypeCannotBeModifiedForEncryptedAttributeException(String message, Throwable cause) {
		super(message, cause);
	}
}
