/*
 * A ConfigManagerException subtype with no state of its own, listed in the throws clause of
 * ConfigManagerImpl.updateAttribute.
 */
package oracle.iam.configservice.exception;

public class CannotModifyAttributePropertyException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public CannotModifyAttributePropertyException() {
		super();
	}

	public CannotModifyAttributePropertyException(String message) {
		super(message);
	}

	public CannotModifyAttributePropertyException(String message, Throwable cause) {
		super(message, cause);
	}
}
