/*
 * Subtype of OrganizationManagerException and the base of three more specific delete failures, so
 * catching it takes all of them at once.
 */
package oracle.iam.identity.exception;

public class OrganizationDeleteException
        extends OrganizationManagerException {
    public OrganizationDeleteException() {
    }

    public OrganizationDeleteException(String message) {
        super(message);
    }

    public OrganizationDeleteException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrganizationDeleteException(Throwable cause) {
        super(cause);
    }

    /**
     * The error code is set after super, since the super call must run first.
     */
    public OrganizationDeleteException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public OrganizationDeleteException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
