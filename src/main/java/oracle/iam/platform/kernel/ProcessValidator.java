package oracle.iam.platform.kernel;

/**
 * Validates a process before it runs.
 */
public interface ProcessValidator {

    /**
     * Returns nothing, so a rejection can only be reported by throwing.
     */
    void validate(Process process);
}
