/*
 * Extends OrganizationDisableException, so a handler for that type or for
 * OrganizationManagerException also takes it; only constructors are added.
 */
package oracle.iam.identity.exception;

public class OrganizationDisableSubOrgsExistException
        extends OrganizationDisableException {
    public OrganizationDisableSubOrgsExistException() {
    }

    public OrganizationDisableSubOrgsExistException(String message) {
        super(message);
    }

    public OrganizationDisableSubOrgsExistException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrganizationDisableSubOrgsExistException(Throwable cause) {
        super(cause);
    }

    /**
     * Stores the error code after super has taken the message; the form with a cause does the
     * same.
     */
    public OrganizationDisableSubOrgsExistException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public OrganizationDisableSubOrgsExistException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
