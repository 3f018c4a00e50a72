/*
 * Holds only a message and an optional cause, both passed to OIMServiceException;
 * getSystemProperty uses it to wrap the failed lookup of an unknown keyword.
 */
package oracle.iam.conf.exception;

import oracle.iam.exception.OIMServiceException;

public class SystemConfigurationServiceException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public SystemConfigurationServiceException(String message) {
		super(message);
	}

	public SystemConfigurationServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
