/*
 * Subtype of OrganizationManagerException with only constructors, so a handler can single it out
 * by type or take it with that base, along with setParameters.
 */
package oracle.iam.identity.exception;

public class OrganizationOrphanedPublishedEntitiesException
        extends OrganizationManagerException {
    public OrganizationOrphanedPublishedEntitiesException() {
    }

    public OrganizationOrphanedPublishedEntitiesException(String message) {
        super(message);
    }

    public OrganizationOrphanedPublishedEntitiesException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrganizationOrphanedPublishedEntitiesException(Throwable cause) {
        super(cause);
    }

    /**
     * The code is stored after the super call has taken the message.
     */
    public OrganizationOrphanedPublishedEntitiesException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public OrganizationOrphanedPublishedEntitiesException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
