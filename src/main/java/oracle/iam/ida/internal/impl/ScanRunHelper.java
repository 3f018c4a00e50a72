package oracle.iam.ida.internal.impl;

import oracle.iam.ida.scheduledtasks.ScanTask;
import oracle.iam.ida.vo.ScanDefinition;

/**
 * Creates a scan run for a scan definition and runs it.
 *
 * The identity audit scan engine is not part of this code base, so the calls refuse to run.
 */
public class ScanRunHelper {

    public static void createAndRun(ScanDefinition scanDefinition, String creator, int userBatchSize, int numThreads,
            ScanTask task) {
        throw new UnsupportedOperationException("Identity audit scan engine is not available (scan definition "
                + (scanDefinition == null ? null : scanDefinition.getEntityId()) + ")");
    }

    public static void createAndRun(String scanDefinitionName, String creator, int userBatchSize, int numThreads,
            ScanTask task) {
        throw new UnsupportedOperationException("Identity audit scan engine is not available (scan definition "
                + scanDefinitionName + ")");
    }
}
