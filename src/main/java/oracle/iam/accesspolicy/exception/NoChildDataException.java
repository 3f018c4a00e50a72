package oracle.iam.accesspolicy.exception;

import oracle.iam.platform.utils.SuperRuntimeException;

/**
 * Unchecked: AccountChange throws it from methods that do not declare it.
 */
public class NoChildDataException extends SuperRuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Being unchecked, it needs no throws clause or catch and passes up until some handler catches
	 * it.
	 */
	public NoChildDataException() {
		super();
	}

	public NoChildDataException(String message) {
		super(message);
	}

	public NoChildDataException(String message, Throwable cause) {
		super(message, cause);
	}
}
