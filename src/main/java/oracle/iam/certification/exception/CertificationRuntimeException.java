/*
 * Package-private base for the runtime certification errors; it resolves the key in LRB.DEFAULT
 * and passes the key, the resolved text and the raw values to SuperRuntimeException.
 */
package oracle.iam.certification.exception;

import java.io.Serializable;

import oracle.iam.certification.resources.LRB;
import oracle.iam.platform.utils.SuperRuntimeException;

abstract class CertificationRuntimeException extends SuperRuntimeException implements Serializable {
	private static final long serialVersionUID = -8938294893976206939L;

	/**
	 * ctor.
	 */
	public CertificationRuntimeException(final String key, final Serializable[] value) {
		// The cast makes the array itself the varargs argument list, so each value fills one
		// placeholder.
		super(key, LRB.DEFAULT.getString(key, (Object[]) value), value);
		return;
	}
}
