/*
 * Checked scheduler error with a message and an optional cause;
 * SchedulerServiceImpl.deleteScheduledTask throws it when no task has that name.
 */
package oracle.iam.scheduler.exception;

import oracle.iam.exception.OIMServiceException;

public class DeleteScheduleTaskDefinitionException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public DeleteScheduleTaskDefinitionException(String message) {
		super(message);
	}

	public DeleteScheduleTaskDefinitionException(String message, Throwable cause) {
		super(message, cause);
	}
}
