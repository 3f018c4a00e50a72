package oracle.iam.platform.authopss.exception;

import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.utils.SuperRuntimeException;

/**
 * Thrown when an entity publication cannot be added, changed or removed; keeps the publication.
 */
public class EntityPublicationException extends SuperRuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * The publication the failed operation was on. It is null if the caller passed null.
     */
    private final EntityPublication entityPublication;

    /**
     * The publication is kept as given, so the handler of the exception can report it.
     */
    public EntityPublicationException(String message, Throwable cause, EntityPublication entityPublication) {
        super(message, cause);
        this.entityPublication = entityPublication;
    }

    public EntityPublication getEntityPublication() {
        return entityPublication;
    }
}
