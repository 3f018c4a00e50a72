/*
 * Remote EJB business interface exposing the context-carrying policy violation operations
 * unchanged.
 */
package oracle.iam.ida.api;

import javax.ejb.Remote;

@Remote
public interface PolicyViolationManagerRemote extends PolicyViolationManagerExtended {
}
