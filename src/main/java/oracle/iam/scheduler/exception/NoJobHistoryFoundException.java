/*
 * Checked scheduler error with a message and an optional cause; the SchedulerServiceImpl history
 * lookups throw it when no row is found.
 */
package oracle.iam.scheduler.exception;

import oracle.iam.exception.OIMServiceException;

public class NoJobHistoryFoundException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public NoJobHistoryFoundException(String message) {
		super(message);
	}

	public NoJobHistoryFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
