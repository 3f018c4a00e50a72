/*
 * Exposes the context-taking RuleManagerExtended methods as an EJB remote business interface.
 */
package oracle.iam.policyengine.api;

import javax.ejb.Remote;

@Remote
public abstract interface RuleManagerRemote extends RuleManagerExtended
{
}
