/*
 * Remote EJB business view of ScanRunManagerExtended, adding no methods.
 */
package oracle.iam.ida.api;

import javax.ejb.Remote;

@Remote
public interface ScanRunManagerRemote extends ScanRunManagerExtended {
}
