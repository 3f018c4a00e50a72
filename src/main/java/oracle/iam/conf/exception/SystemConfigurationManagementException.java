/*
 * The system configuration service's JDBC helpers throw it with an SQLException's message and keep
 * that SQLException as the cause.
 */
package oracle.iam.conf.exception;

import oracle.iam.exception.OIMServiceException;

public class SystemConfigurationManagementException extends OIMServiceException {

	private static final long serialVersionUID = 1L;

	public SystemConfigurationManagementException(String message) {
		super(message);
	}

	public SystemConfigurationManagementException(String message, Throwable cause) {
		super(message, cause);
	}
}
