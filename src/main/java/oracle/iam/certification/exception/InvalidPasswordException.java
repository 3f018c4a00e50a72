/*
 * Service error with one fixed message key and no placeholder values; null is passed on as the
 * value array.
 */
package oracle.iam.certification.exception;

import java.io.Serializable;

public class InvalidPasswordException extends CertificationServiceException implements Serializable {
	/**
	 * serial version uid.
	 */
	private static final long serialVersionUID = 6159676701034325478L;

	/**
	 * ctor.
	 */
	public InvalidPasswordException() {
		super("IAM-8050033", null);
		return;
	}
}
