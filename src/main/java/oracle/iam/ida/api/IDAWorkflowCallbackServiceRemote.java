/*
 * Exposes the workflow callback contract as an EJB remote interface, adding no methods.
 */
package oracle.iam.ida.api;

import javax.ejb.Remote;

@Remote
public abstract interface IDAWorkflowCallbackServiceRemote extends IDAWorkflowCallbackServiceExtended
{
}
