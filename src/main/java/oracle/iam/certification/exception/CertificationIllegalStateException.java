/*
 * Runtime certification error that passes a caller-chosen message key and placeholder values
 * straight to CertificationRuntimeException, where the message text is looked up.
 */
package oracle.iam.certification.exception;

import java.io.Serializable;

public class CertificationIllegalStateException extends CertificationRuntimeException implements Serializable {

	/**
	 * serial version uid.
	 */
	private static final long serialVersionUID = -5072430580618337819L;

	/**
	 * ctor.
	 */
	public CertificationIllegalStateException (final String key, final String[] value) {
		super(key, value);
		return;
	}
}
