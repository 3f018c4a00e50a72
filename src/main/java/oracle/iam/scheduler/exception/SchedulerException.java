/*
 * Checked scheduler error with a message and an optional cause; SchedulerServiceImpl wraps Quartz
 * and SQL failures in it.
 */
package oracle.iam.scheduler.exception;

import oracle.iam.exception.OIMServiceException;

public class SchedulerException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public SchedulerException(String message) {
		super(message);
	}

	public SchedulerException(String message, Throwable cause) {
		super(message, cause);
	}
}
