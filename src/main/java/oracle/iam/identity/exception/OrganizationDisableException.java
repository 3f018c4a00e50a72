/*
 * Subtype of OrganizationManagerException and the base of three more specific disable failures, so
 * one catch of it takes them all.
 */
package oracle.iam.identity.exception;

public class OrganizationDisableException
        extends OrganizationManagerException {
    public OrganizationDisableException() {
    }

    public OrganizationDisableException(String message) {
        super(message);
    }

    public OrganizationDisableException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrganizationDisableException(Throwable cause) {
        super(cause);
    }

    /**
     * Sets the code after the super call, which Java requires to come first.
     */
    public OrganizationDisableException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public OrganizationDisableException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
