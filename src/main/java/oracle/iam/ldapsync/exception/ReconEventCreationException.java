/*
 * A checked exception with no state of its own; its constructors forward a message, a cause or
 * both to Exception.
 */
package oracle.iam.ldapsync.exception;

public class ReconEventCreationException extends Exception {

    private static final long serialVersionUID = 1L;

    public ReconEventCreationException(String message) {
        super(message);
    }

    public ReconEventCreationException(Throwable cause) {
        super(cause);
    }

    public ReconEventCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
