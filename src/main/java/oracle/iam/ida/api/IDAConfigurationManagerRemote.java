/*
 * Makes IDAConfigurationManagerExtended an EJB remote business interface, which the delegate looks
 * up.
 */
package oracle.iam.ida.api;

import javax.ejb.Remote;

@Remote
public abstract interface IDAConfigurationManagerRemote extends IDAConfigurationManagerExtended
{
}
