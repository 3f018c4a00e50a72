/*
 * Subtype of OrganizationManagerException that adds no state, so it is caught by that base or by
 * its own type, and it inherits setParameters.
 */
package oracle.iam.identity.exception;

public class OrganizationEnableException
        extends OrganizationManagerException {
    public OrganizationEnableException() {
    }

    public OrganizationEnableException(String message) {
        super(message);
    }

    public OrganizationEnableException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrganizationEnableException(Throwable cause) {
        super(cause);
    }

    /**
     * Sets the error code after super, since Java requires the super call to be first.
     */
    public OrganizationEnableException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public OrganizationEnableException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
