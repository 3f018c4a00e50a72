package oracle.iam.platform.utils.ldapconfig.exception;

/**
 * Thrown when an identity store profile cannot be built.
 */
@SuppressWarnings("serial")
public class IDSProfileBuilderException extends Exception {

    public IDSProfileBuilderException(String message) {
        super(message);
    }

    /**
     * The message becomes ex.toString(), as Exception(Throwable) sets it, or null when ex is null.
     */
    public IDSProfileBuilderException(Exception ex) {
        super(ex);
    }

    public IDSProfileBuilderException(String message, Throwable cause) {
        super(message, cause);
    }
}
