/*
 * Abstract base for the OIMServiceException-derived certification errors; like the runtime base,
 * it looks up the key's text in LRB.DEFAULT with the values as arguments before calling super.
 */
package oracle.iam.certification.exception;

import java.io.Serializable;

import oracle.iam.certification.resources.LRB;
import oracle.iam.exception.OIMServiceException;

public abstract class CertificationServiceException extends OIMServiceException {
	private static final long serialVersionUID = -8519836725312579200L;

	/**
	 * ctor.
	 */
	public CertificationServiceException(final String key, final Serializable[] value) {
		super(key, LRB.DEFAULT.getString(key, (Object[]) value), value);
		return;
	}
}
