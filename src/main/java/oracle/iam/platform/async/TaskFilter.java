package oracle.iam.platform.async;

import java.io.Serializable;

/**
 * Selects failed asynchronous tasks: by entity type and operation, each matching any when null.
 */
public class TaskFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields start null, so a new filter matches every failed task.
     */
    private String entityType;

    private String operation;

    public String getEntityType() {
        return entityType;
    }

    /**
     * Set this to null to match any entity type again.
     */
    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
