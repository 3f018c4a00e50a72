package oracle.iam.platform.kernel;

/**
 * When a preview operation fails this exception is thrown.
 */
public class PreviewFailedException extends OrchestrationException  {
    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -5252294250818342802L;
    /**
     * entityType.
     */
    private String entityType;
    /**
     * operation.
     */
    private String operation;

    /**
     * Constructs a new <tt>PreviewFailedException</tt> exception with the specified entity type and operation.
     * @param entityType entity type
     * @param operation operation
     */
    public PreviewFailedException(final String entityType, final String operation) {
        // Uses an empty-string message rather than null, unlike the cause-only constructor, so
        // getMessage() differs between the two.
        this(entityType, operation, "");
    }

    /**
     * Constructs a new <tt>PreviewFailedException</tt> exception with the specified entity type, operation and message.
     * @param entityType entity type
     * @param operation operation
     * @param message the detail message
     */
    public PreviewFailedException(final String entityType, final String operation, final String message) {
        this(entityType, operation, message, null);
    }

    /**
     * Constructs a new <tt>PreviewFailedException</tt> exception with the specified entity type, operation and detail message and cause.
     * @param entityType entity type
     * @param operation operation
     * @param message the detail message
     * @param cause the cause
     */
    public PreviewFailedException(final String entityType, final String operation, final String message, final Throwable cause) {
        // Message and cause go to OrchestrationException; entity type and operation are kept only
        // here for the getters.
        super(message, cause);
        this.entityType = entityType;
        this.operation = operation;
    }

    /**
     * Constructs a new exception with the specified entity type, operation and cause.
     * @param entityType entity type
     * @param operation operation
     * @param cause the cause
     */
    public PreviewFailedException(final String entityType, final String operation, final Throwable cause) {
        // Passes a null message, so getMessage() depends on how OrchestrationException handles a
        // null message with a cause.
        this(entityType, operation, null, cause);
    }

    /**
     * Get the entity type.
     * @return the entityType
     */
    public String getEntityType() {
        return entityType;
    }

    /**
     * Get the operation.
     * @return operation
     */
    public String getOperation() {
        return operation;
    }
}
