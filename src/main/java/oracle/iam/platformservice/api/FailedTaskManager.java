/*
 * Service over failed asynchronous orchestration tasks: summaries, optionally narrowed by a
 * TaskFilter, details localized by Locale, retry of one task by id, resubmission of all, and
 * purge.
 */
package oracle.iam.platformservice.api;

import java.util.List;
import java.util.Locale;
import oracle.iam.platform.async.FailedTaskDetails;
import oracle.iam.platform.async.RetryFailedException;
import oracle.iam.platform.async.TaskFilter;
import oracle.iam.platform.annotations.Service;

/**
 * Lists, retries and removes failed orchestration tasks.
 */
@Service
public interface FailedTaskManager {

    public void retry(long taskId) throws RetryFailedException;

    public List getFailedTasksSummary();

    public List getFailedTasksSummary(TaskFilter filter);

    public FailedTaskDetails getFailedTaskDetails(long taskId, Locale locale);

    public void purge();

    public void resubmitAll();
}
