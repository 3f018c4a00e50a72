/*
 * Platform service that installs a connector from its install path, optionally with a UUID;
 * ConnectorMgmtServiceExtended mirrors both calls with a trailing context ID.
 */
package oracle.iam.connectormgmt.api;

import oracle.iam.connectormgmt.exception.ConnectorInstallException;
import oracle.iam.platform.annotations.Service;

/**
 * Installs connectors.
 */
@Service
public interface ConnectorMgmtService {

	void installConnector(String connectorInstallPath) throws ConnectorInstallException;

	void installConnector(String connectorInstallPath,String uuid) throws ConnectorInstallException;
}
