package oracle.iam.configservice.exception;

import oracle.iam.platform.kernel.ValidationFailedException;

/**
 * A backend data type that the configuration service does not know; a validation failure.
 */
public class InvalidBackendDataTypeException extends ValidationFailedException {

	private static final long serialVersionUID = 1L;

	/**
	 * Not a ConfigManagerException, so handlers of that base type do not catch it.
	 */
	public InvalidBackendDataTypeException(String message) {
		super(message);
	}
}
