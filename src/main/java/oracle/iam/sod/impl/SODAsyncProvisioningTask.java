/*
 * Retries one provisioning task instance through the provisioning operations service when run as
 * an async task, and wraps any failure of the retry in TaskExecutionException; the process
 * instance key is only carried for callers to read.
 */
package oracle.iam.sod.impl;

import Thor.API.Operations.tcProvisioningOperationsIntf;

import oracle.iam.platform.Platform;
import oracle.iam.platform.async.AsyncTask;
import oracle.iam.platform.async.TaskExecutionException;

/**
 * Runs the SoD checker task of a process instance again, in the background, while its result is
 * still pending.
 */
public class SODAsyncProvisioningTask extends AsyncTask {

    private static final long serialVersionUID = 1L;

    private final long processInstanceKey;
    private final long taskInstanceKey;

    public SODAsyncProvisioningTask(long processInstanceKey, long taskInstanceKey) {
        this.processInstanceKey = processInstanceKey;
        this.taskInstanceKey = taskInstanceKey;
    }

    public void execute() throws TaskExecutionException {
        tcProvisioningOperationsIntf provisioning = Platform.getService(tcProvisioningOperationsIntf.class);
        try {
            provisioning.retryTask(taskInstanceKey);
        } catch (Exception e) {
            throw new TaskExecutionException(e);
        } finally {
            // Closing in finally releases the provisioning service whether the retry succeeds or
            // throws.
            provisioning.close();
        }
    }

    public long getProcessInstanceKey() {
        return processInstanceKey;
    }
}
