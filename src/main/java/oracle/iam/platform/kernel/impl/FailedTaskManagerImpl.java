/*
 * Failed-task management built on the kernel. Each lookup is a ProcessEngineImpl process search
 * with a BasicProcess filter whose status is FAILED, and a task id is the process's primitive id.
 * Retrying, reading the failure reason and purging go through the OrchestrationEngine service.
 * resubmitAll calls retry on each failed task and logs a task that fails again instead of
 * stopping.
 */
package oracle.iam.platform.kernel.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.platform.Platform;
import oracle.iam.platform.async.FailedTaskDetails;
import oracle.iam.platform.async.RetryFailedException;
import oracle.iam.platform.async.TaskFilter;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.Process;
import oracle.iam.platform.kernel.vo.OrchestrationResult;
import oracle.iam.platformservice.api.FailedTaskManager;

/**
 * The failed tasks are the orchestrations the kernel has stored as FAILED. A task is retried
 * through the orchestration engine, which runs it again from its failed handler; purging closes
 * every failed task by cancelling its orchestration, so that it is no longer listed.
 */
public class FailedTaskManagerImpl implements FailedTaskManager {

    private static final Logger LOGGER = Logger.getLogger(FailedTaskManagerImpl.class.getName());

    /**
     * Fails in three ways: when no failed process has this id, when the engine throws a
     * RuntimeException (wrapped with its message), or when the engine returns FAILED.
     */
    public void retry(long taskId) throws RetryFailedException {
        Process task = getFailedTask(taskId);
        if (task == null) {
            throw new RetryFailedException("No failed task " + taskId);
        }
        OrchestrationResult result;
        try {
            // Passes the Id of the found process rather than building a new one from taskId.
            result = Platform.getService(OrchestrationEngine.class).retry(task.getProcessId());
        } catch (RuntimeException e) {
            throw new RetryFailedException("Task " + taskId + " failed again: " + e.getMessage(), e);
        }
        // Any status other than FAILED counts as a successful retry.
        if (result.getProcessStatus() == OrchestrationEngine.ProcessStatus.FAILED) {
            throw new RetryFailedException("Task " + taskId + " failed again");
        }
    }

    public List getFailedTasksSummary() {
        return getFailedTasksSummary(new TaskFilter());
    }

    public List getFailedTasksSummary(TaskFilter filter) {
        List<FailedTaskDetails> summary = new ArrayList<FailedTaskDetails>();
        // Id(null, null) leaves the id open, so only the filter's type and operation narrow the
        // FAILED processes; an empty TaskFilter lists them all.
        for (Process task : findFailed(new Id(null, null), filter.getEntityType(), filter.getOperation())) {
            // The engine is not asked for reasons here, so every summary entry has a null failure
            // reason.
            summary.add(details(task, null));
        }
        return summary;
    }

    /** The task's details with the reason it failed; null when there is no such failed task. */
    public FailedTaskDetails getFailedTaskDetails(long taskId, Locale locale) {
        Process task = getFailedTask(taskId);
        if (task == null) {
            return null;
        }
        Throwable reason = Platform.getService(OrchestrationEngine.class).getFailureReason(taskId);
        // When the engine has no reason, the details still come back with a null reason.
        return details(task, reason == null ? null : reason.getMessage());
    }

    public void purge() {
        for (Process task : findFailed(new Id(null, null), null, null)) {
            // Unlike resubmitAll, nothing is caught here, so an exception from one cancel ends the
            // loop before the later tasks.
            Platform.getService(OrchestrationEngine.class).cancel(task.getProcessId().getPrimitiveId(), false, false);
        }
    }

    /** Retries every failed task; one that fails again stays listed. */
    public void resubmitAll() {
        for (Process task : findFailed(new Id(null, null), null, null)) {
            try {
                // retry looks the task up again by its id before asking the engine.
                retry(task.getProcessId().getPrimitiveId());
            } catch (RetryFailedException e) {
                LOGGER.log(Level.WARNING, e.getMessage(), e);
            }
        }
    }

    private static Process getFailedTask(long taskId) {
        Process[] found = findFailed(new Id(taskId, null), null, null);
        // Only the first match is used; when nothing matches, the result is null, which callers
        // treat as "no such failed task".
        return found.length == 0 ? null : found[0];
    }

    private static Process[] findFailed(Id id, String entityType, String operation) {
        return ProcessEngineImpl.getInstance().findProcess(
            new BasicProcess(id, entityType, operation, Process.Status.FAILED, null, null, null, null, 0, null, null),
            null, false, 0, 0);
    }

    private static FailedTaskDetails details(Process task, String failureReason) {
        // The stage text comes from the enum's toString, so it is the constant name, for example
        // ACTION_FAILED rather than "action-failed". A null stage or null time stays null.
        return new FailedTaskDetails(task.getProcessId().getPrimitiveId(), task.getTargetType(), task.getOperation(),
                                     task.getStage() == null ? null : task.getStage().toString(), task.getRetryCount(),
                                     task.getCreatedOn() == null ? null : new Date(task.getCreatedOn()),
                                     task.getModifiedOn() == null ? null : new Date(task.getModifiedOn()),
                                     failureReason);
    }
}
