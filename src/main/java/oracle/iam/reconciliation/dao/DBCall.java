package oracle.iam.reconciliation.dao;

import java.sql.SQLRecoverableException;
import java.util.logging.Level;

import oracle.iam.platform.utils.SuperRuntimeException;

/**
 * 
 * This abstract class wraps individual DB calls and will be used to detect
 * recoverable Exception and retry the call
 * 
 */
public abstract class DBCall<T> {
	private int retryCnt = 4;

	public abstract T command() throws Throwable;

	/**
	 * Runs command() with at most retryCnt + 1 attempts, retrying only on SQLRecoverableException.
	 * With retryCnt 4 that is 5 attempts, and the fifth failure is wrapped in
	 * SuperRuntimeException.
	 */
	public T execute() {
		T result = null;
		int ctr = 0;
		while (ctr <= retryCnt) {
			try {
				result = command();
				break;
			} catch (SQLRecoverableException e) {
				__.LOGGER.log(Level.SEVERE, "IAM-5010000", e.getMessage());
				if ((ctr+1) > retryCnt)
					throw new SuperRuntimeException(e.getMessage(), e);
				__.LOGGER.log(Level.SEVERE, "IAM-5010000", "Going to retry ..." + ctr);
				ctr++;
			} catch (RuntimeException e) {
				throw e;
			} catch (Throwable t) {
				throw new SuperRuntimeException(t);
			}
		}
		// This is null only if command() itself returned null.
		return result;
	}
}
