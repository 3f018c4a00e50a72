/*
 * Signals an invalid orchestration. It adds no state or behaviour of its own: each of the six
 * constructors passes its arguments unchanged to the matching OrchestrationException constructor.
 */
package oracle.iam.platform.kernel;

public class ValidationException extends OrchestrationException {
    private static final long serialVersionUID = 1L;

    public ValidationException() {
        super();
    }

    public ValidationException(String message) {
        super(message);
    }

    public ValidationException(String message, Throwable cause) {
        super(message, cause);
    }

    public ValidationException(Throwable cause) {
        super(cause);
    }

    public ValidationException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public ValidationException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
