package oracle.iam.platform.kernel;

/**
 * No process with the given id could be loaded.
 */
public class ProcessNotFoundException extends ProcessException {
    private static final long serialVersionUID = 1L;

    /**
     * Takes a cause, so the error behind a failed load can be kept.
     */
    public ProcessNotFoundException(Id processId, String message, Throwable cause) {
        super(processId, message, cause);
    }
}
