/*
 * Checked scheduler error with a message and an optional cause, declared by the SchedulerService
 * methods updateJob, addJob and scheduleJob(JobDetails, Trigger).
 */
package oracle.iam.scheduler.exception;

import oracle.iam.exception.OIMServiceException;

public class ParameterValueTypeNotSupportedException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public ParameterValueTypeNotSupportedException(String message) {
		super(message);
	}

	public ParameterValueTypeNotSupportedException(String message, Throwable cause) {
		super(message, cause);
	}
}
