package oracle.iam.platform.utils;

/**
 * Thrown when a service exists but could not be created.
 */
public class ServiceInitializationException extends SuperRuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Unchecked; NoSuchServiceException covers a service that is not registered at all.
     */
    public ServiceInitializationException(String message) {
        super(message);
    }

    public ServiceInitializationException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceInitializationException(Throwable cause) {
        super(cause);
    }
}
