/*
 * Subtype of UserManagerException with no state of its own, so a handler can catch it alone or
 * together with every other user failure through that base type.
 */
package oracle.iam.identity.exception;

public class UserAttributeReservationException
        extends UserManagerException {
    public UserAttributeReservationException() {
    }

    public UserAttributeReservationException(String message) {
        super(message);
    }

    public UserAttributeReservationException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserAttributeReservationException(Throwable cause) {
        super(cause);
    }

    public UserAttributeReservationException(String message, String errorCode) {
        super(message);
        setErrorCode(errorCode);
    }

    /**
     * Keeps message and cause through the superclass, then records the error code as well.
     */
    public UserAttributeReservationException(String message, Throwable cause, String errorCode) {
        super(message, cause);
        setErrorCode(errorCode);
    }
}
