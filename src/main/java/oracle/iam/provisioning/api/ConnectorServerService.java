/*
 * Declares operations to manage connector server records, to test a server's connection, to look
 * servers up, and to list what is tied to a given server. Create, update and delete declare
 * failures for duplicate or missing servers and for rejected authorization.
 */
package oracle.iam.provisioning.api;

import java.util.HashMap;
import java.util.List;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.exception.AuthorizationFailedException;
import oracle.iam.provisioning.exception.ConnectorServerNotFoundException;
import oracle.iam.provisioning.exception.DuplicateConnectorServerException;
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.vo.Application;
import oracle.iam.provisioning.vo.ConnectorInfo;
import oracle.iam.provisioning.vo.ConnectorServer;

@Service
public interface ConnectorServerService {

  /**
   * Create can fail with DuplicateConnectorServerException, while update and delete instead
   * declare ConnectorServerNotFoundException.
   */
  public ConnectorServer create(ConnectorServer connectorServer) throws GenericAppConfigException, 
                                                                        DuplicateConnectorServerException, AuthorizationFailedException;
  public ConnectorServer update(ConnectorServer connectorServer)  throws GenericAppConfigException, 
                                                                         ConnectorServerNotFoundException,AuthorizationFailedException;
  public void delete(ConnectorServer connectorServer) throws GenericAppConfigException, 
                                                             ConnectorServerNotFoundException,AuthorizationFailedException;
  /**
   * This is the only operation here that does not declare AuthorizationFailedException.
   */
  public void testConnection(ConnectorServer connectorServer) throws GenericAppConfigException;
  
  public List<ConnectorServer> getAllConnectorServers() throws GenericAppConfigException,AuthorizationFailedException;
  
  /**
   * Returns a list, so a name can match no server or several, unlike searchByID, which returns a
   * single server.
   */
  public List<ConnectorServer> searchByName(String connectorServerName) throws GenericAppConfigException,AuthorizationFailedException;;
  
  public ConnectorServer searchByID(String connectorServerId) throws GenericAppConfigException,AuthorizationFailedException;;
  
  /**
   * Takes a SearchCriteria together with a map of optional parameters keyed by string.
   */
  public List<ConnectorServer> search(SearchCriteria criteria , HashMap<String,Object> optionalParams) throws GenericAppConfigException,AuthorizationFailedException;;
  
  /**
   * Lists the connectors deployed on the given server.
   */
  public List<ConnectorInfo> getConnectorsDeployed(ConnectorServer connectorServer) throws GenericAppConfigException,AuthorizationFailedException;;
  
  /**
   * Lists the applications configured with the given server.
   */
  public List <Application> getApplicationsConfigured(ConnectorServer connectorServe) throws GenericAppConfigException,AuthorizationFailedException;;
}
