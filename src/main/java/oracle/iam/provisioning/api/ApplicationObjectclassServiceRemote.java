/*
 * Marks the extended contract as the EJB remote business interface.
 */
package oracle.iam.provisioning.api;

import javax.ejb.Remote;

@Remote
public abstract interface ApplicationObjectclassServiceRemote
  extends ApplicationObjectclassServiceExtended
{
}
