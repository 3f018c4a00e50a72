/*
 * Checked exception wrapping SQL failures of topology lookups and system parameter reads in the
 * SIL service.
 */
package oracle.iam.grc.sod.exception;

public class SILException extends Exception {

    private static final long serialVersionUID = 1L;

    public SILException(String message) {
        super(message);
    }

    public SILException(Throwable cause) {
        super(cause);
    }

    public SILException(String message, Throwable cause) {
        super(message, cause);
    }
}
