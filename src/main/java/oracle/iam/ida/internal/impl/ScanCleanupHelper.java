package oracle.iam.ida.internal.impl;

import oracle.iam.ida.scheduledtasks.ScanCleanupTask;

/**
 * Removes the data of old scan runs in batches.
 *
 * The identity audit scan engine is not part of this code base, so the job refuses to run.
 */
public class ScanCleanupHelper {

    public static void runJob(int batchSize, int numThreads, ScanCleanupTask task) {
        throw new UnsupportedOperationException("Identity audit scan cleanup is not available");
    }
}
