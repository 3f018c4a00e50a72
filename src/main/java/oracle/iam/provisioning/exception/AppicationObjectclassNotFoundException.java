/*
 * Checked service exception for a missing application object class, carrying an error code,
 * message and message arguments with an optional cause; the no-argument constructor passes nothing
 * to the parent.
 */
package oracle.iam.provisioning.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

public final class AppicationObjectclassNotFoundException extends
		OIMServiceException implements Cloneable {

	public AppicationObjectclassNotFoundException() {
	}

	public AppicationObjectclassNotFoundException(String code, String message, Serializable[] args, Throwable ex) {
		super(code, message, args, ex);
	}
	
	public AppicationObjectclassNotFoundException(String code, String message, Serializable[] args) {
		super(code, message, args);
	}

}
