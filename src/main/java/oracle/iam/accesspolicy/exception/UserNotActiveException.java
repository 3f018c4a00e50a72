/*
 * An AccessPolicyServiceException subtype that the policy evaluation throws for a disabled or
 * deleted user; each constructor passes straight to the superclass.
 */
package oracle.iam.accesspolicy.exception;

public class UserNotActiveException extends AccessPolicyServiceException {

	private static final long serialVersionUID = 1L;

	public UserNotActiveException() {
		super();
	}

	public UserNotActiveException(String message) {
		super(message);
	}

	public UserNotActiveException(String message, Throwable cause) {
		super(message, cause);
	}
}
