/*
 * A ConfigManagerException subtype with no state of its own; each constructor forwards its message
 * and optional cause unchanged to the superclass.
 */
package oracle.iam.configservice.exception;

public class SecretAttributeNoDefaultValuePermittedException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public SecretAttributeNoDefaultValuePermittedException() {
		super();
	}

	public SecretAttributeNoDefaultValuePermittedException(String message) {
		super(message);
	}

	public SecretAttributeNoDefaultValuePermittedException(String message, Throwable cause) {
		super(message, cause);
	}
}
