package oracle.iam.platform.kernel;

/**
 * A failure response was given without a result.
 */
public class FailedEventResultIsNullException extends ProcessException {
    private static final long serialVersionUID = 1L;

    /**
     * Wraps the bare number in an Id with a null second part; there is no cause.
     */
    public FailedEventResultIsNullException(long processId, String message) {
        super(new Id(Long.valueOf(processId), null), message, null);
    }
}
