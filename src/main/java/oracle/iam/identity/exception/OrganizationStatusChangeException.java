/*
 * Subtype of OrganizationManagerException that adds no state, so a catch of that base takes it,
 * and it inherits setParameters for error data.
 */
package oracle.iam.identity.exception;

public class OrganizationStatusChangeException
        extends OrganizationManagerException {
    public OrganizationStatusChangeException() {
    }

    public OrganizationStatusChangeException(String message) {
        super(message);
    }

    public OrganizationStatusChangeException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrganizationStatusChangeException(Throwable cause) {
        super(cause);
    }

    /**
     * Java needs super first, so the error code is attached afterwards.
     */
    public OrganizationStatusChangeException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public OrganizationStatusChangeException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
