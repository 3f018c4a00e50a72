/*
 * Extends OrganizationDisableException and adds no state, so it can be caught through that type,
 * through OrganizationManagerException, or alone.
 */
package oracle.iam.identity.exception;

public class OrganizationDisableSubOrgsUsersExistException
        extends OrganizationDisableException {
    public OrganizationDisableSubOrgsUsersExistException() {
    }

    public OrganizationDisableSubOrgsUsersExistException(String message) {
        super(message);
    }

    public OrganizationDisableSubOrgsUsersExistException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrganizationDisableSubOrgsUsersExistException(Throwable cause) {
        super(cause);
    }

    /**
     * The super call must come first, so the code is attached once the message is set.
     */
    public OrganizationDisableSubOrgsUsersExistException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public OrganizationDisableSubOrgsUsersExistException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
