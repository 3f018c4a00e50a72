/*
 * Declares the operations that the delegate calls on the remote bean. Each one mirrors a
 * ConnectorServerService operation with an x suffix and takes one extra trailing String, which
 * carries the caller's context as wrapped by ContextManager.wrapContext.
 */
package oracle.iam.provisioning.api;

import java.util.HashMap;
import java.util.List;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.exception.AuthorizationFailedException;
import oracle.iam.provisioning.exception.ConnectorServerNotFoundException;
import oracle.iam.provisioning.exception.DuplicateConnectorServerException;
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.vo.ConnectorServer;

/**
 * Each method's parameters and declared checked exceptions match the delegate method that calls
 * it, so those exceptions pass through to callers unchanged.
 */
public interface ConnectorServerServiceExtended {
    /**
     * The final context argument is required on every method here. The delegate passes null when
     * wrapping the context failed.
     */
    void deletex(ConnectorServer connectorServer, String context) throws GenericAppConfigException, ConnectorServerNotFoundException, AuthorizationFailedException;

    List searchx(SearchCriteria searchCriteria, HashMap hints, String context) throws GenericAppConfigException, AuthorizationFailedException;

    ConnectorServer createx(ConnectorServer connectorServer, String context) throws GenericAppConfigException, DuplicateConnectorServerException, AuthorizationFailedException;

    ConnectorServer updatex(ConnectorServer connectorServer, String context) throws GenericAppConfigException, ConnectorServerNotFoundException, AuthorizationFailedException;

    void testConnectionx(ConnectorServer connectorServer, String context) throws GenericAppConfigException;

    List getAllConnectorServersx(String context) throws GenericAppConfigException, AuthorizationFailedException;

    List searchByNamex(String connSrvName, String context) throws GenericAppConfigException, AuthorizationFailedException;

    ConnectorServer searchByIDx(String connSrvID, String context) throws GenericAppConfigException, AuthorizationFailedException;

    List getConnectorsDeployedx(ConnectorServer connectorServer, String context) throws GenericAppConfigException, AuthorizationFailedException;

    List getApplicationsConfiguredx(ConnectorServer connectorServer, String context) throws GenericAppConfigException, AuthorizationFailedException;
}
