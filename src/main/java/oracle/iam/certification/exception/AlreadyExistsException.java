/*
 * Service error that hands its message key and placeholder values unchanged to
 * CertificationServiceException, which looks up the message text.
 */
package oracle.iam.certification.exception;

import java.io.Serializable;

public class AlreadyExistsException extends CertificationServiceException implements Serializable {
	/**
	 * serial version uid.
	 */
	private static final long serialVersionUID = 3384245973297058891L;

	/**
	 * ctor.
	 */
	public AlreadyExistsException (final String key, final String[] value) {
		super(key, value);
		return;
	}
}
