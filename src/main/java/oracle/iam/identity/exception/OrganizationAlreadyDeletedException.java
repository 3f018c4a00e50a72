/*
 * Subtype of OrganizationManagerException with only constructors, so a catch of that base takes
 * it, and setParameters is inherited for error data.
 */
package oracle.iam.identity.exception;

public class OrganizationAlreadyDeletedException
        extends OrganizationManagerException {
    public OrganizationAlreadyDeletedException() {
    }

    public OrganizationAlreadyDeletedException(String message) {
        super(message);
    }

    public OrganizationAlreadyDeletedException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrganizationAlreadyDeletedException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes to super first, then the code is set on the built object.
     */
    public OrganizationAlreadyDeletedException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public OrganizationAlreadyDeletedException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
