/*
 * An AccessPolicyServiceException subtype with the usual three constructors, each passing its
 * arguments to the superclass.
 */
package oracle.iam.accesspolicy.exception;

public class NoParentDataException extends AccessPolicyServiceException {

	private static final long serialVersionUID = 1L;

	public NoParentDataException() {
		super();
	}

	public NoParentDataException(String message) {
		super(message);
	}

	public NoParentDataException(String message, Throwable cause) {
		super(message, cause);
	}
}
