/*
 * Thrown when an entity's metadata cannot be found, or an entity name does not resolve, usually
 * wrapping the underlying failure.
 */
package oracle.iam.configservice.exception;

public class NoSuchEntityException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public NoSuchEntityException() {
		super();
	}

	public NoSuchEntityException(String message) {
		super(message);
	}

	public NoSuchEntityException(String message, Throwable cause) {
		super(message, cause);
	}
}
