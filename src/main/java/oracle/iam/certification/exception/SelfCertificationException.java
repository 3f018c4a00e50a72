/*
 * Service error whose caller-chosen message key and placeholder values go unchanged to
 * CertificationServiceException, which resolves the message text.
 */
package oracle.iam.certification.exception;

import java.io.Serializable;

public class SelfCertificationException extends CertificationServiceException implements Serializable {
	/**
	 * serial version uid.
	 */
	private static final long serialVersionUID = 5595679334944230505L;

	/**
	 * ctor.
	 */
	public SelfCertificationException (final String key, final String[] value) {
		super(key, value);
		return;
	}
}
