/*
 * Checked scheduler error with a message and an optional cause, declared by the SchedulerService
 * methods deleteJob and deleteScheduledTask.
 */
package oracle.iam.scheduler.exception;

import oracle.iam.exception.OIMServiceException;

public class SchedulerJobNotDeletableException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public SchedulerJobNotDeletableException(String message) {
		super(message);
	}

	public SchedulerJobNotDeletableException(String message, Throwable cause) {
		super(message, cause);
	}
}
