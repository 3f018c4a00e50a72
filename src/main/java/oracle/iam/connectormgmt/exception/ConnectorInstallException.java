/*
 * Signals a failed connector install with a message and, through the two-argument constructor, the
 * underlying cause handed on to SuperException.
 */
package oracle.iam.connectormgmt.exception;

import oracle.iam.platform.utils.SuperException;

/**
 * A connector could not be installed.
 */
public class ConnectorInstallException extends SuperException {

	private static final long serialVersionUID = 1L;

	public ConnectorInstallException(String message) {
		super(message);
	}

	public ConnectorInstallException(String message, Throwable cause) {
		super(message, cause);
	}
}
