/*
 * A ConfigManagerException subtype with no fields of its own; its constructors pass the message
 * and cause to the superclass.
 */
package oracle.iam.configservice.exception;

public class SecretAttributeNotEncryptedException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public SecretAttributeNotEncryptedException() {
		super();
	}

	public SecretAttributeNotEncryptedException(String message) {
		super(message);
	}

	public SecretAttributeNotEncryptedException(String message, Throwable cause) {
		super(message, cause);
	}
}
