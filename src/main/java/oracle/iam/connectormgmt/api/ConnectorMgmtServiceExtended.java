package oracle.iam.connectormgmt.api;

import oracle.iam.connectormgmt.exception.ConnectorInstallException;

/**
 * The operations of the service with the caller's wrapped context as last argument.
 */
public interface ConnectorMgmtServiceExtended {

	/**
	 * contextId is always the last argument; the others match ConnectorMgmtService.
	 */
	void installConnectorx(String connectorInstallPath, String contextId) throws ConnectorInstallException;

	void installConnectorx(String connectorInstallPath,String uuid, String contextId) throws ConnectorInstallException;
}
