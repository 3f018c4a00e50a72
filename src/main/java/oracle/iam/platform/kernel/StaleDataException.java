/*
 * Signals stale data during orchestration. It adds no state or behaviour of its own: each of the
 * six constructors passes its arguments unchanged to the matching OrchestrationException
 * constructor.
 */
package oracle.iam.platform.kernel;

public class StaleDataException extends OrchestrationException {
    private static final long serialVersionUID = 1L;

    public StaleDataException() {
        super();
    }

    public StaleDataException(String message) {
        super(message);
    }

    public StaleDataException(String message, Throwable cause) {
        super(message, cause);
    }

    public StaleDataException(Throwable cause) {
        super(cause);
    }

    public StaleDataException(String errorCode, String message, Object[] errorData) {
        super(errorCode, message, errorData);
    }

    public StaleDataException(String errorCode, Object[] errorData, Throwable cause) {
        super(errorCode, errorData, cause);
    }
}
