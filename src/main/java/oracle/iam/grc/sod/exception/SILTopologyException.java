/*
 * Checked exception declared by topology lookups; registerSystemContext catches it and rethrows it
 * as SILRegistrationException.
 */
package oracle.iam.grc.sod.exception;

public class SILTopologyException extends Exception {

    private static final long serialVersionUID = 1L;

    public SILTopologyException(String message) {
        super(message);
    }

    public SILTopologyException(Throwable cause) {
        super(cause);
    }

    public SILTopologyException(String message, Throwable cause) {
        super(message, cause);
    }
}
