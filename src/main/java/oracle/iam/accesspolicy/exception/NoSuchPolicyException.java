/*
 * Declared by the internal services' methods taking a policy key; a subtype of
 * AccessPolicyServiceException, so its handlers catch it.
 */
package oracle.iam.accesspolicy.exception;

public class NoSuchPolicyException extends AccessPolicyServiceException {

	private static final long serialVersionUID = 1L;

	public NoSuchPolicyException() {
		super();
	}

	public NoSuchPolicyException(String message) {
		super(message);
	}

	public NoSuchPolicyException(String message, Throwable cause) {
		super(message, cause);
	}
}
