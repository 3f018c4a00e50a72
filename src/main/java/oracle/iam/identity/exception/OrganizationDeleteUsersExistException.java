/*
 * Extends OrganizationDeleteException with constructors only, so it is caught by that type, by
 * OrganizationManagerException, or by its own type alone.
 */
package oracle.iam.identity.exception;

public class OrganizationDeleteUsersExistException
        extends OrganizationDeleteException {
    public OrganizationDeleteUsersExistException() {
    }

    public OrganizationDeleteUsersExistException(String message) {
        super(message);
    }

    public OrganizationDeleteUsersExistException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrganizationDeleteUsersExistException(Throwable cause) {
        super(cause);
    }

    /**
     * The message reaches super first, and the error code is set afterwards.
     */
    public OrganizationDeleteUsersExistException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public OrganizationDeleteUsersExistException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
