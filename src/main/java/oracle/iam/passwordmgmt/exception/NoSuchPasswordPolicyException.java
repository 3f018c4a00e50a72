/*
 * SuperRuntimeException raised when a password policy is missing, built from a message, a message
 * and cause, or an error code with data and cause.
 */
package oracle.iam.passwordmgmt.exception;

import oracle.iam.platform.utils.SuperRuntimeException;

public class NoSuchPasswordPolicyException extends SuperRuntimeException {

	public NoSuchPasswordPolicyException(String message) {
		super(message);
	}

	public NoSuchPasswordPolicyException(String errorcode,Object data[], Throwable e) {
		super(errorcode,data,e);
	}

	public NoSuchPasswordPolicyException(String message, Throwable e) {
		super(message, e);
	}

}
