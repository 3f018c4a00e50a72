package oracle.iam.platform.kernel;

/**
 * Loads and saves processes.
 */
public interface ProcessEngine {

    Process loadProcess(Process process);

    Process loadProcess(Id processId);

    /**
     * Saves the process running in the current thread.
     */
    void save();

    /**
     * The process of the current thread, the one save() stores.
     */
    Process getProcessFromContext();
}
