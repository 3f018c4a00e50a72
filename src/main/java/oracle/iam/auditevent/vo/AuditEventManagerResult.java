/*
 * Gives single-entity audit results their own type and passes a status, with or without an entity
 * id, to the platform base class.
 */
package oracle.iam.auditevent.vo;

import oracle.iam.platform.entitymgr.vo.AbstractEntityTypeManagerResult;

public class AuditEventManagerResult extends AbstractEntityTypeManagerResult {

    private static final long serialVersionUID = -5063254366557384254L;

    public AuditEventManagerResult(String status) {
        super(status);
    }

    public AuditEventManagerResult(String entityId, String status) {
        super(entityId, status);
    }
}
