/*
 * Unchecked exception for reconciliation configuration failures; each constructor forwards its
 * message and cause unchanged to SuperRuntimeException.
 */
package oracle.iam.reconciliation.exception;

import oracle.iam.platform.utils.SuperRuntimeException;

public class ConfigException extends SuperRuntimeException {

    public ConfigException() {
        super();
    }

    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigException(Throwable cause) {
        super(cause);
    }
}
