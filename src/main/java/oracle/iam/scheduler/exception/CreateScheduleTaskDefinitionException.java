/*
 * Checked scheduler error with a message and an optional cause, declared by the
 * createScheduledTask and updateScheduledTask methods of SchedulerService.
 */
package oracle.iam.scheduler.exception;

import oracle.iam.exception.OIMServiceException;

public class CreateScheduleTaskDefinitionException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public CreateScheduleTaskDefinitionException(String message) {
		super(message);
	}

	public CreateScheduleTaskDefinitionException(String message, Throwable cause) {
		super(message, cause);
	}
}
