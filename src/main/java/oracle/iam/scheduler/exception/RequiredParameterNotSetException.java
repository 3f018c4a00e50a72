/*
 * Checked scheduler error with a message and an optional cause; SchedulerServiceImpl throws it
 * with the unset parameter's name.
 */
package oracle.iam.scheduler.exception;

import oracle.iam.exception.OIMServiceException;

public class RequiredParameterNotSetException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public RequiredParameterNotSetException(String message) {
		super(message);
	}

	public RequiredParameterNotSetException(String message, Throwable cause) {
		super(message, cause);
	}
}
