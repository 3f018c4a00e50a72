/*
 * Checked scheduler error with a message and an optional cause;
 * SchedulerServiceImpl.getJobParameter throws it for an unknown job or parameter.
 */
package oracle.iam.scheduler.exception;

import oracle.iam.exception.OIMServiceException;

public class JobParameterNotFoundException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public JobParameterNotFoundException(String message) {
		super(message);
	}

	public JobParameterNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
