/*
 * Runtime certification error that forwards a caller-chosen message key and placeholder values to
 * CertificationRuntimeException for message lookup.
 */
package oracle.iam.certification.exception;

import java.io.Serializable;

public class CertificationWorkflowException extends CertificationRuntimeException implements Serializable {
	private static final long serialVersionUID = -7389940884381648827L;

	/**
	 * ctor.
	 */
	public CertificationWorkflowException (final String key, final String[] value) {
		super(key, value);
		return;
	}
}
