/*
 * Checked scheduler error with a message and an optional cause, declared by the SchedulerService
 * methods updateJob, deleteJob and rescheduleJob.
 */
package oracle.iam.scheduler.exception;

import oracle.iam.exception.OIMServiceException;

public class LastModifyDateNotSetException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public LastModifyDateNotSetException(String message) {
		super(message);
	}

	public LastModifyDateNotSetException(String message, Throwable cause) {
		super(message, cause);
	}
}
