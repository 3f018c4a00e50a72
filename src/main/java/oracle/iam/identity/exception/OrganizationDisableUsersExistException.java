/*
 * Extends OrganizationDisableException with only constructors, so a catch of that type or of
 * OrganizationManagerException takes it too.
 */
package oracle.iam.identity.exception;

public class OrganizationDisableUsersExistException
        extends OrganizationDisableException {
    public OrganizationDisableUsersExistException() {
    }

    public OrganizationDisableUsersExistException(String message) {
        super(message);
    }

    public OrganizationDisableUsersExistException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrganizationDisableUsersExistException(Throwable cause) {
        super(cause);
    }

    /**
     * The message goes to super first, then the error code is set.
     */
    public OrganizationDisableUsersExistException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public OrganizationDisableUsersExistException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
