package oracle.iam.platform.kernel;

/**
 * The process is already completed and cannot be cancelled.
 */
public class CannotCancelException extends ProcessException {
    private static final long serialVersionUID = 1L;

    public CannotCancelException(Id processId, String message) {
        // No cause: the state of the process is the reason, not another exception.
        super(processId, message, null);
    }
}
