/*
 * Service error that hands its message key and placeholder values unchanged to
 * CertificationServiceException for message lookup.
 */
package oracle.iam.certification.exception;

import java.io.Serializable;

public class NotYetCompletedException extends CertificationServiceException implements Serializable {
	/**
	 * serial version uid.
	 */
	private static final long serialVersionUID = 9193638657438887L;

	/**
	 * ctor.
	 */
	public NotYetCompletedException (final String key, final String[] value) {
		super(key, value);
		return;
	}
}
