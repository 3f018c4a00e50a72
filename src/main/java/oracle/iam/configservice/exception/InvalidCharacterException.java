/*
 * A ConfigManagerException subtype with no state of its own, declared by
 * ConfigManagerImpl.addAttribute among its failures.
 */
package oracle.iam.configservice.exception;

public class InvalidCharacterException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public InvalidCharacterException() {
		super();
	}

	public InvalidCharacterException(String message) {
		super(message);
	}

	public InvalidCharacterException(String message, Throwable cause) {
		super(message, cause);
	}
}
