/*
 * Extends OrganizationDeleteException, so a catch of either that type or
 * OrganizationManagerException also takes it; it adds no state.
 */
package oracle.iam.identity.exception;

public class OrganizationDeleteSubOrgsExistException
        extends OrganizationDeleteException {
    public OrganizationDeleteSubOrgsExistException() {
    }

    public OrganizationDeleteSubOrgsExistException(String message) {
        super(message);
    }

    public OrganizationDeleteSubOrgsExistException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrganizationDeleteSubOrgsExistException(Throwable cause) {
        super(cause);
    }

    /**
     * Stores the code once super has taken the message; the three-argument form does the same with
     * a cause.
     */
    public OrganizationDeleteSubOrgsExistException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public OrganizationDeleteSubOrgsExistException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
