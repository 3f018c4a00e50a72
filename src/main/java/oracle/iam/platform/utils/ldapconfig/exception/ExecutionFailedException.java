package oracle.iam.platform.utils.ldapconfig.exception;

/**
 * Thrown when the LDAP configuration tool fails to run a step.
 */
@SuppressWarnings("serial")
public class ExecutionFailedException extends Exception {

    public ExecutionFailedException(String message) {
        super(message);
    }

    /**
     * The message becomes ex.toString(), as Exception(Throwable) sets it, or null when ex is null.
     */
    public ExecutionFailedException(Exception ex) {
        super(ex);
    }

    public ExecutionFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
