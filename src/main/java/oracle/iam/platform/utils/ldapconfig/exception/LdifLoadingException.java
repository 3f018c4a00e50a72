package oracle.iam.platform.utils.ldapconfig.exception;

/**
 * Thrown when an LDIF file cannot be loaded into the directory.
 */
@SuppressWarnings("serial")
public class LdifLoadingException extends Exception {

    public LdifLoadingException(String message) {
        super(message);
    }

    /**
     * The message becomes ex.toString(), as Exception(Throwable) sets it, or null when ex is null.
     */
    public LdifLoadingException(Exception ex) {
        super(ex);
    }

    public LdifLoadingException(String message, Throwable cause) {
        super(message, cause);
    }
}
