package oracle.iam.provisioning.api;

import java.util.List;

import oracle.iam.platform.annotations.Service;
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.vo.ConnectorInfo;

/**
 * Read-only lookups of connector types and connectors; failures are reported as
 * GenericAppConfigException.
 */
@Service
public interface ConnectorInfoService {
/**
 * Gets all the installed connector types.
 * @return list of connector types
 * @throws GenericAppConfigException
 */
  public List<String> getAllInstalledConnectorTypes() throws GenericAppConfigException;

  /**
   * Gets all the connectors associated to the specified connector type.
   * @param connectorType :the type of the connector to return
   * @return list of connectors of the specified type
   */
  public List<ConnectorInfo> getAllConnectorsForType(String connectorType) throws GenericAppConfigException;

  /**
   * Gets localized connector info
   */
  public ConnectorInfo getLocalizedConnectorInfo(ConnectorInfo connInfo) throws GenericAppConfigException;
  
}
