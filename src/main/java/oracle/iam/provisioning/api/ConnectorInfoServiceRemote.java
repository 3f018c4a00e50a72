/*
 * Exposes the extended connector info operations as an EJB remote business interface.
 */
package oracle.iam.provisioning.api;

import javax.ejb.Remote;

@Remote
public interface ConnectorInfoServiceRemote extends ConnectorInfoServiceExtended {
}
