/*
 * Exposes the extended cause manager as an EJB remote interface; the delegate's JNDI names refer
 * to it.
 */
package oracle.iam.ida.api;

import javax.ejb.Remote;

@Remote
public abstract interface PolicyViolationCauseManagerRemote extends PolicyViolationCauseManagerExtended
{
}
