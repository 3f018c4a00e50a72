/*
 * Service exception for a connector server that cannot be found, always built with an error code,
 * message and message arguments, optionally with the underlying cause.
 */
package oracle.iam.provisioning.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

public class ConnectorServerNotFoundException extends OIMServiceException implements Cloneable {


	public ConnectorServerNotFoundException(String code, String message, Serializable[] args) {
		super(code, message, args);
	}	
	
	public ConnectorServerNotFoundException(String code, String message, Serializable[] args, Throwable ex) {
		super(code, message, args, ex);
	}

}
