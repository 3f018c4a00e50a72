package oracle.iam.platform.utils;

/**
 * Thrown when no service is registered under the requested name.
 */
public class NoSuchServiceException extends SuperRuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so lookups need not declare it. A service that exists but fails to start gives
     * ServiceInitializationException instead.
     */
    public NoSuchServiceException(String message) {
        super(message);
    }

    public NoSuchServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoSuchServiceException(Throwable cause) {
        super(cause);
    }
}
