/*
 * Extends OrganizationDeleteException and adds no state, so a handler for that type or for
 * OrganizationManagerException catches it as well.
 */
package oracle.iam.identity.exception;

public class OrganizationDeleteSubOrgsUsersExistException
        extends OrganizationDeleteException {
    public OrganizationDeleteSubOrgsUsersExistException() {
    }

    public OrganizationDeleteSubOrgsUsersExistException(String message) {
        super(message);
    }

    public OrganizationDeleteSubOrgsUsersExistException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrganizationDeleteSubOrgsUsersExistException(Throwable cause) {
        super(cause);
    }

    /**
     * Java requires super to run first, so the error code is attached afterwards.
     */
    public OrganizationDeleteSubOrgsUsersExistException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public OrganizationDeleteSubOrgsUsersExistException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
