/*
 * Supertype of the other access policy exceptions except NoChildDataException; its constructors
 * hand message and cause to SuperException unchanged.
 */
package oracle.iam.accesspolicy.exception;

import oracle.iam.platform.utils.SuperException;

public class AccessPolicyServiceException extends SuperException {

	private static final long serialVersionUID = 1L;

	public AccessPolicyServiceException() {
		super();
	}

	public AccessPolicyServiceException(String message) {
		super(message);
	}

	public AccessPolicyServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
