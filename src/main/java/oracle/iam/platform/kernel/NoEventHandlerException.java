/*
 * Orchestration error that records the entity type and operation that have no handler. Both are
 * final and are set together with the message by the single constructor.
 */
package oracle.iam.platform.kernel;

/**
 * No handler is configured for an entity type and operation.
 */
public class NoEventHandlerException extends OrchestrationException {
    private static final long serialVersionUID = 1L;

    private final String entityType;
    private final String operation;

    public NoEventHandlerException(String entityType, String operation, String message) {
        // Only the message goes to the superclass; no error code is set.
        super(message);
        this.entityType = entityType;
        this.operation = operation;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getOperation() {
        return operation;
    }
}
