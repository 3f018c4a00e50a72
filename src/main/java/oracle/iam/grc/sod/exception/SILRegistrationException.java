/*
 * Checked exception for registration failures: unknown system types or keys, missing component
 * classes, and wrapped SQL errors.
 */
package oracle.iam.grc.sod.exception;

public class SILRegistrationException extends Exception {

    private static final long serialVersionUID = 1L;

    public SILRegistrationException(String message) {
        super(message);
    }

    public SILRegistrationException(Throwable cause) {
        super(cause);
    }

    public SILRegistrationException(String message, Throwable cause) {
        super(message, cause);
    }
}
