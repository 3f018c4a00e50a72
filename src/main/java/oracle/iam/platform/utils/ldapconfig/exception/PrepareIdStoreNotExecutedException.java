package oracle.iam.platform.utils.ldapconfig.exception;

/**
 * Thrown when a step needs the identity store to have been prepared first.
 */
@SuppressWarnings("serial")
public class PrepareIdStoreNotExecutedException extends Exception {

    public PrepareIdStoreNotExecutedException(String message) {
        super(message);
    }

    /**
     * The message becomes ex.toString(), as Exception(Throwable) sets it, or null when ex is null.
     */
    public PrepareIdStoreNotExecutedException(Exception ex) {
        super(ex);
    }

    public PrepareIdStoreNotExecutedException(String message, Throwable cause) {
        super(message, cause);
    }
}
