package oracle.iam.platform.utils.ldapconfig.exception;

/**
 * Thrown when preparing the identity store fails.
 */
@SuppressWarnings("serial")
public class PrepareIdStoreFailedException extends Exception {

    public PrepareIdStoreFailedException(String message) {
        super(message);
    }

    /**
     * The message becomes ex.toString(), as Exception(Throwable) sets it, or null when ex is null.
     */
    public PrepareIdStoreFailedException(Exception ex) {
        super(ex);
    }

    public PrepareIdStoreFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
