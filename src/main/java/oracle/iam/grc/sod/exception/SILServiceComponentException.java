/*
 * Checked exception the service throws when an asynchronous analysis reference has no result to
 * return.
 */
package oracle.iam.grc.sod.exception;

public class SILServiceComponentException extends Exception {

    private static final long serialVersionUID = 1L;

    public SILServiceComponentException(String message) {
        super(message);
    }

    public SILServiceComponentException(Throwable cause) {
        super(cause);
    }

    public SILServiceComponentException(String message, Throwable cause) {
        super(message, cause);
    }
}
