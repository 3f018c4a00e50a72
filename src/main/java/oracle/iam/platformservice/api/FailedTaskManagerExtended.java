package oracle.iam.platformservice.api;

import java.util.List;
import java.util.Locale;

import oracle.iam.platform.async.FailedTaskDetails;
import oracle.iam.platform.async.RetryFailedException;
import oracle.iam.platform.async.TaskFilter;

/**
 * Remote view of the failed task manager: each method mirrors one FailedTaskManager method and
 * adds a trailing wrapped context string, which the delegate passes in and may be null when
 * wrapping failed.
 */
public interface FailedTaskManagerExtended {


    /**
     * Extends the {@link FailedTaskManager#retry(long)} interface method.
     *
     * @param taskId
     */
    public abstract void retryx(long taskId, String wrappedCtxStr)
            throws RetryFailedException;


    /**
     * Extends the {@link FailedTaskManager#getFailedTasksSummary()}
     * interface method.
     */
    public abstract List getFailedTasksSummaryx(String wrappedCtxStr);


    /**
     * Extends the {@link FailedTaskManager#getFailedTasksSummary(TaskFilter filter)}
     * interface method.
     */
    public abstract List getFailedTasksSummaryx(TaskFilter filter, String wrappedCtxStr);


    /**
     * Extends the {@link FailedTaskManager#getFailedTaskDetails(long taskId, Locale locale)}
     * interface method.
     */
    public abstract FailedTaskDetails getFailedTaskDetailsx(long taskId,
                                                            Locale locale, String wrappedCtxStr);


    /**
     * Extends the {@link FailedTaskManager#purge()}
     * interface method.
     */
    public abstract void purgex(String wrappedCtxStr);


    /**
     * Extends the {@link FailedTaskManager#resubmitAll()}
     * interface method.
     */
    public abstract void resubmitAllx(String wrappedCtxStr);

}
