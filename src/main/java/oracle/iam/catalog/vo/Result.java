package oracle.iam.catalog.vo;

import java.io.Serializable;

/**
 * Outcome of a catalog operation. The numeric fields default to 0 and the flag to false, so an
 * unset Result looks like a failure that affected no rows.
 */
public class Result implements Serializable {
	private String message;
	private boolean statusFlag;
	/**
	 * Holds the Throwable itself, so serializing a Result also requires this exception to be
	 * serializable.
	 */
	private Throwable exception;
	private long key;
	private long noOfRowsEffected;

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return the statusFlag
	 */
	public boolean isStatusFlag() {
		return statusFlag;
	}

	/**
	 * @param statusFlag
	 *            the statusFlag to set
	 */
	public void setStatusFlag(boolean statusFlag) {
		this.statusFlag = statusFlag;
	}

	/**
	 * @return the exception
	 */
	public Throwable getException() {
		return exception;
	}

	/**
	 * @param exception
	 *            the exception to set
	 */
	public void setException(Throwable exception) {
		this.exception = exception;
	}

	/**
	 * @return the key
	 */
	public long getKey() {
		return key;
	}

	/**
	 * @param key
	 *            the key to set
	 */
	public void setKey(long key) {
		this.key = key;
	}

	/**
	 * @return the noOfRowsEffected
	 */
	public long getNoOfRowsEffected() {
		return noOfRowsEffected;
	}

	/**
	 * @param noOfRowsEffected
	 *            the noOfRowsEffected to set
	 */
	public void setNoOfRowsEffected(long noOfRowsEffected) {
		this.noOfRowsEffected = noOfRowsEffected;
	}

}
