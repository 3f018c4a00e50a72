/*
 * Checked scheduler error with a message and an optional cause; SchedulerServiceImpl throws it for
 * an unknown task name or an incomplete definition.
 */
package oracle.iam.scheduler.exception;

import oracle.iam.exception.OIMServiceException;

public class IncorrectScheduleTaskDefinationException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public IncorrectScheduleTaskDefinationException(String message) {
		super(message);
	}

	public IncorrectScheduleTaskDefinationException(String message, Throwable cause) {
		super(message, cause);
	}
}
