package oracle.iam.provisioning.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

/**
 * Service exception that always carries an error code; it has no constructor without one.
 */
public final class DuplicateApplicationException extends OIMServiceException  {

	/**
	 * @param code the error code
	 * @param message the error message
	 * @param args messages relative to the error
	 */
	public DuplicateApplicationException(String code, String message, Serializable[] args) {
		super(code, message, args);
	}
	

	/**
	 * @param code the error code
	 * @param message the error message
	 * @param args messages relative to the error
	 * @param ex the exception related to this exception
	 */
	public DuplicateApplicationException(String code, String message, Serializable[] args, Throwable ex) {
		super(code, message, args, ex);
	}


}
