/*
 * A ConfigManagerException subtype with no state of its own, also declared by
 * ConfigManagerImpl.updateAttribute among its possible failures.
 */
package oracle.iam.configservice.exception;

public class CannotModifyForSystemAttributeException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public CannotModifyForSystemAttributeException() {
		super();
	}

	public CannotModifyForSystemAttributeException(String message) {
		super(message);
	}

	public CannotModifyForSystemAttributeException(String message, Throwable cause) {
		super(message, cause);
	}
}
