/*
 * Declared by the evaluation methods of the access policy services; handlers of its base
 * AccessPolicyServiceException catch it as well.
 */
package oracle.iam.accesspolicy.exception;

public class AccessPolicyEvaluationUnauthorizedException extends AccessPolicyServiceException {

	private static final long serialVersionUID = 1L;

	public AccessPolicyEvaluationUnauthorizedException() {
		super();
	}

	public AccessPolicyEvaluationUnauthorizedException(String message) {
		super(message);
	}

	public AccessPolicyEvaluationUnauthorizedException(String message, Throwable cause) {
		super(message, cause);
	}
}
