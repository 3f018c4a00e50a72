/*
 * Marks the extended operations as a remote EJB business interface.
 */
package oracle.iam.provisioning.api;

import javax.ejb.Remote;

@Remote
public interface ConnectorServerServiceRemote extends ConnectorServerServiceExtended {
}
