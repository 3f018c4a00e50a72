package oracle.iam.platform.utils.ldapconfig.exception;

/**
 * Thrown when the input of the LDAP configuration tool is not valid.
 */
@SuppressWarnings("serial")
public class ValidationFailedException extends Exception {

    public ValidationFailedException(String message) {
        super(message);
    }

    /**
     * The message becomes ex.toString(), as Exception(Throwable) sets it, or null when ex is null.
     */
    public ValidationFailedException(Exception ex) {
        super(ex);
    }

    public ValidationFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
