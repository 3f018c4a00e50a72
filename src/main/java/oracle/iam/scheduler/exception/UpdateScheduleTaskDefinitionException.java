/*
 * Checked scheduler error with a message and an optional cause, declared by the SchedulerService
 * methods updateScheduledTask.
 */
package oracle.iam.scheduler.exception;

import oracle.iam.exception.OIMServiceException;

public class UpdateScheduleTaskDefinitionException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public UpdateScheduleTaskDefinitionException(String message) {
		super(message);
	}

	public UpdateScheduleTaskDefinitionException(String message, Throwable cause) {
		super(message, cause);
	}
}
