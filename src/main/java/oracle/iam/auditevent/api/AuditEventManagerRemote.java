/*
 * Exposes the extended audit-event operations as an EJB remote interface, adding no methods.
 */
package oracle.iam.auditevent.api;

import javax.ejb.Remote;

@Remote()
public interface AuditEventManagerRemote extends AuditEventManagerExtended {
}
