package oracle.iam.platform.async;

import java.io.Serializable;

/**
 * Work handed to the AsyncService to run in the background.
 */
public abstract class AsyncTask implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Throw TaskExecutionException to report a failure. The task runs on another thread, so the
     * submitter never sees it.
     */
    public abstract void execute() throws TaskExecutionException;
}
