package oracle.iam.reconciliation.exception;

/**
 * Unchecked, so it can leave methods without a throws clause.
 */
public class ConfigNotFoundException extends ConfigException {

    public ConfigNotFoundException() {
        super();
    }

    public ConfigNotFoundException(String message) {
        super(message);
    }

    public ConfigNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigNotFoundException(Throwable cause) {
        super(cause);
    }
}
