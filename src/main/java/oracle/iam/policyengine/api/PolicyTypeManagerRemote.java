/*
 * EJB remote view of PolicyTypeManagerExtended that adds no methods.
 */
package oracle.iam.policyengine.api;

import javax.ejb.Remote;

@Remote
public abstract interface PolicyTypeManagerRemote extends PolicyTypeManagerExtended
{
}
