package oracle.iam.platform.entitymgr.vo;

import java.io.Serializable;

/**
 * The result of an operation of an entity manager: the id of the entity and the status of the
 * operation.
 */
public abstract class AbstractEntityTypeManagerResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String entityId;
    private String status;

    /**
     * Leaves the id null until setEntityId is called.
     */
    protected AbstractEntityTypeManagerResult(String status) {
        this.status = status;
    }

    /**
     * The status is kept as given; its values are not checked here.
     */
    protected AbstractEntityTypeManagerResult(String entityId, String status) {
        this.entityId = entityId;
        this.status = status;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
