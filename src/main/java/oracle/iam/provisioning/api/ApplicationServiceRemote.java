/*
 * Exposes the extended application operations as an EJB remote business interface.
 */
package oracle.iam.provisioning.api;

import javax.ejb.Remote;

@Remote
public interface ApplicationServiceRemote extends ApplicationServiceExtended {

}
