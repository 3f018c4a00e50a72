package oracle.iam.provisioning.api;

import java.util.List;

import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.vo.ConnectorInfo;

/**
 * Remote variant of the connector info operations; ctxEnvelope carries the wrapped client context.
 */
public interface ConnectorInfoServiceExtended {
    /**
     * Each method mirrors ConnectorInfoService with a trailing ctxEnvelope holding the client
     * context wrapped by ContextManager.wrapContext; it may be null if wrapping failed.
     */
    public List getAllInstalledConnectorTypesx(String ctxEnvelope) throws GenericAppConfigException;
  
    public List getAllConnectorsForTypex(String connectorType, String ctxEnvelope) throws GenericAppConfigException;
  
    public ConnectorInfo getLocalizedConnectorInfox(ConnectorInfo connInfo, String ctxEnvelope) throws GenericAppConfigException ;
  
}
