/*
 * A certification service exception that passes a message key and its argument values unchanged to
 * the parent constructor.
 */
package oracle.iam.certification.exception;

import java.io.Serializable;

public class PrimaryReviewerDelegationException extends CertificationServiceException implements Serializable {
	/**
	 * serial version uid.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ctor.
	 */
	public PrimaryReviewerDelegationException(final String key, final String[] value) {
		super(key, value);
		return;
	}
}
