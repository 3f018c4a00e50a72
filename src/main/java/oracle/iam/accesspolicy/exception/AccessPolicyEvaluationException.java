/*
 * A failure in evaluating access policies; being an AccessPolicyServiceException, handlers for
 * that type catch it too.
 */
package oracle.iam.accesspolicy.exception;

public class AccessPolicyEvaluationException extends AccessPolicyServiceException {

	private static final long serialVersionUID = 1L;

	public AccessPolicyEvaluationException() {
		super();
	}

	public AccessPolicyEvaluationException(String message) {
		super(message);
	}

	public AccessPolicyEvaluationException(String message, Throwable cause) {
		super(message, cause);
	}
}
