/*
 * Exposes the context-taking PolicyManagerExtended operations as an EJB remote interface.
 */
package oracle.iam.policyengine.api;

import javax.ejb.Remote;

@Remote
public abstract interface PolicyManagerRemote extends PolicyManagerExtended
{
  
}
