/*
 * A subtype of AccessPolicyServiceException whose three constructors forward nothing, a message,
 * or a message and cause to it.
 */
package oracle.iam.accesspolicy.exception;

public class NoUserAccountException extends AccessPolicyServiceException {

	private static final long serialVersionUID = 1L;

	public NoUserAccountException() {
		super();
	}

	public NoUserAccountException(String message) {
		super(message);
	}

	public NoUserAccountException(String message, Throwable cause) {
		super(message, cause);
	}
}
