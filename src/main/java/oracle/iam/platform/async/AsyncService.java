package oracle.iam.platform.async;

/**
 * Runs tasks in the background.
 */
public interface AsyncService {

    /**
     * Queues the task; it runs later on another thread.
     */
    void submit(AsyncTask task);
}
