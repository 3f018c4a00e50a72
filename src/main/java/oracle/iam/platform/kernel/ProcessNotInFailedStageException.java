package oracle.iam.platform.kernel;

/**
 * A failure response was given for a process that has not failed.
 */
public class ProcessNotInFailedStageException extends ProcessException {
    private static final long serialVersionUID = 1L;

    public ProcessNotInFailedStageException(long processId, String message) {
        // Only the number is known here, so the Id's second part is null; there is no cause.
        super(new Id(Long.valueOf(processId), null), message, null);
    }
}
