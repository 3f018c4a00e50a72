package oracle.iam.platform.kernel.impl;

import java.io.Serializable;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.async.AsyncTask;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.Event;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.Process;

/**
 * Runs a process in the background: a new or stopped process goes on from where it is; a completed
 * process with deferred changes runs its deferred child processes. When the process completes and
 * its parent waits only for it, the parent goes on too.
 */
class OrchestrationAsyncTask extends AsyncTask {
    private static final long serialVersionUID = 1L;

    private final ProcessImpl process;
    private final Serializable result;
    private final boolean sync;

    OrchestrationAsyncTask(ProcessImpl process, Serializable result, boolean sync) {
        this.process = process;
        this.result = result;
        this.sync = sync;
    }

    OrchestrationAsyncTask(ProcessImpl process, boolean sync) {
        this(process, null, sync);
    }

    /**
     * The background thread gets a context of its own for the run: the process runs in the context
     * stored with its orchestration, and the thread's own context is put back after it. The thread is
     * left with no context.
     */
    @Override
    public void execute() {
        // The thread's context is pushed before the run and cleared after it, even when the run
        // throws.
        ContextManager.pushContext();
        try {
            run(process, result);
        } finally {
            ContextManager.clearContext();
        }
    }

    private void run(final ProcessImpl runProcess, final Serializable runResult) {
        Utils.executeInContext(runProcess, sync, new ContextCallback<Object>() {
            @Override
            public Object execute() {
                // A completed process only runs its deferred children. Any other process goes on
                // with the result it was resumed with.
                if (runProcess.getStatus().isCompleted()) {
                    if (runProcess.hasDeferredChanges()) {
                        runDeferredChildren(runProcess);
                    }
                } else {
                    Utils.manageSyncProcessing(runResult, runProcess, null);
                }
                return null;
            }
        });

        // The parent is resumed only if this process completed, the parent is CHILDACTIVE and all
        // its children are completed. The recursion walks up the tree, resuming each waiting
        // ancestor in turn with a null result.
        ProcessImpl parent = runProcess.getParent();
        if ((null != parent) && runProcess.getStatus().isCompleted()
                && (parent.getStatus() == Process.Status.CHILDACTIVE)
                && ProcessEngineImpl.getInstance().areChildrenCompleted(parent.getProcessId())) {
            run(parent, null);
        }
    }

    private void runDeferredChildren(ProcessImpl parent) {
        ProcessEngineImpl engine = ProcessEngineImpl.getInstance();
        for (Event event : parent.getEvents()) {
            // Every event of the process must be an OIMEvent. An event with no deferred list is
            // skipped.
            List<Id> children = ((OIMEvent) event).getDeferredProcesses();
            if (null == children) {
                continue;
            }
            for (Id childId : children) {
                try {
                    ProcessImpl child = engine.loadProcess(childId);
                    // Children that are already completed are skipped, so they are not run twice.
                    // A failure of one child is logged, and the other children still run.
                    if (!child.getStatus().isCompleted()) {
                        Utils.executeChildProcess(child);
                    }
                } catch (Exception e) {
                    __.LOGGER.log(Level.WARNING, "IAM-0089999", e);
                }
            }
        }
    }
}
