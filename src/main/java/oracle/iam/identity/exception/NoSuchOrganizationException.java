/*
 * Subtype of OrganizationManagerException that adds no state, so a catch of that base also takes
 * it and inherits setParameters for error data.
 */
package oracle.iam.identity.exception;

public class NoSuchOrganizationException
        extends OrganizationManagerException {
    public NoSuchOrganizationException() {
    }

    public NoSuchOrganizationException(String message) {
        super(message);
    }

    public NoSuchOrganizationException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoSuchOrganizationException(Throwable cause) {
        super(cause);
    }

    /**
     * Java needs the super call first, so the code is attached after the message is in place.
     */
    public NoSuchOrganizationException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    public NoSuchOrganizationException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
