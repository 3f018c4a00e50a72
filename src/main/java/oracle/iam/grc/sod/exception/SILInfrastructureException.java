/*
 * Checked exception the runtime engine throws when reading a user's held entitlements fails,
 * carrying the SQLException as cause.
 */
package oracle.iam.grc.sod.exception;

public class SILInfrastructureException extends Exception {

    private static final long serialVersionUID = 1L;

    public SILInfrastructureException(String message) {
        super(message);
    }

    public SILInfrastructureException(Throwable cause) {
        super(cause);
    }

    public SILInfrastructureException(String message, Throwable cause) {
        super(message, cause);
    }
}
