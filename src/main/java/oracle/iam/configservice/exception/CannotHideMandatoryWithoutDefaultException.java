/*
 * A ConfigManagerException subtype with no state of its own, declared among the failures of
 * ConfigManagerImpl.updateAttribute.
 */
package oracle.iam.configservice.exception;

public class CannotHideMandatoryWithoutDefaultException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public CannotHideMandatoryWithoutDefaultException() {
		super();
	}

	public CannotHideMandatoryWithoutDefaultException(String message) {
		super(message);
	}

	public CannotHideMandatoryWithoutDefaultException(String message, Throwable cause) {
		super(message, cause);
	}
}
