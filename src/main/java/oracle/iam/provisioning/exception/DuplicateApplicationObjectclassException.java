/*
 * Final service exception for an application object class that already exists, built from an error
 * code, message and message arguments, optionally with a causing throwable.
 */
package oracle.iam.provisioning.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

public final class DuplicateApplicationObjectclassException extends
		OIMServiceException {

	public DuplicateApplicationObjectclassException(String code,
			String message, Serializable[] args) {
		super(code, message, args);
	}

	public DuplicateApplicationObjectclassException(String code,
			String message, Serializable[] args, Throwable ex) {
		super(code, message, args, ex);
	}

}
