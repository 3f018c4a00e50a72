/*
 * An AccessPolicyServiceException subtype with a no-argument constructor, a message constructor
 * and a message-and-cause constructor, each handing its arguments unchanged to the superclass.
 */
package oracle.iam.accesspolicy.exception;

public class UserPolicyEvalLifecycleMgmtException extends AccessPolicyServiceException {

	private static final long serialVersionUID = 1L;

	public UserPolicyEvalLifecycleMgmtException() {
		super();
	}

	public UserPolicyEvalLifecycleMgmtException(String message) {
		super(message);
	}

	public UserPolicyEvalLifecycleMgmtException(String message, Throwable cause) {
		super(message, cause);
	}
}
