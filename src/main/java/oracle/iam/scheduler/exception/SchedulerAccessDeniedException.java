/*
 * Checked scheduler error with a message and an optional cause, declared by the SchedulerService
 * operations that change the scheduler or its jobs.
 */
package oracle.iam.scheduler.exception;

import oracle.iam.exception.OIMServiceException;

public class SchedulerAccessDeniedException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public SchedulerAccessDeniedException(String message) {
		super(message);
	}

	public SchedulerAccessDeniedException(String message, Throwable cause) {
		super(message, cause);
	}
}
