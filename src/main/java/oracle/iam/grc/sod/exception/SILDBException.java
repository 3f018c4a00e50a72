/*
 * Checked exception for database failures while listing registered systems; getSystemIds wraps the
 * SQLException as its cause.
 */
package oracle.iam.grc.sod.exception;

public class SILDBException extends Exception {

    private static final long serialVersionUID = 1L;

    public SILDBException(String message) {
        super(message);
    }

    public SILDBException(Throwable cause) {
        super(cause);
    }

    public SILDBException(String message, Throwable cause) {
        super(message, cause);
    }
}
