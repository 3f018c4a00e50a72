/*
 * Service exception for a connector server that already exists; each constructor passes an error
 * code, message and message arguments, plus an optional cause, to OIMServiceException.
 */
package oracle.iam.provisioning.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

public class DuplicateConnectorServerException extends OIMServiceException implements Cloneable {


	public DuplicateConnectorServerException(String code, String message, Serializable[] args) {
		super(code, message, args);
	}	
	
	public DuplicateConnectorServerException(String code, String message, Serializable[] args, Throwable ex) {
		super(code, message, args, ex);
	}

}
