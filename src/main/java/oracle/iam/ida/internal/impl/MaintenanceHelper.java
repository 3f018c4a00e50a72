package oracle.iam.ida.internal.impl;

import oracle.iam.ida.scheduledtasks.MaintenanceTask;

/**
 * Re-evaluates open policy violations in batches.
 *
 * The identity audit scan engine is not part of this code base, so the job refuses to run.
 */
public class MaintenanceHelper {

    public static void runJob(int policyViolationBatchSize, int numThreads, MaintenanceTask task) {
        throw new UnsupportedOperationException("Identity audit maintenance is not available");
    }
}
