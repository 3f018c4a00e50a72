/*
 * Deletes old scan runs together with their links to violations. The retention period in days
 * comes from the identity audit configuration, and zero or less leaves every run in place. The
 * keys of runs that ended before now minus that period are read first, then deleted in batches on
 * a fixed thread pool, each batch on one connection. The violations themselves stay in
 * IDA_POLICY_VIOLATION. The job waits on every batch and throws the first failure as an
 * IDARuntimeException.
 */
package oracle.iam.ida.internal.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import oracle.iam.ida.api.IDAConfigurationManager;
import oracle.iam.ida.scheduledtasks.ScanCleanupTask;
import oracle.iam.platform.Platform;

/**
 * Removes the data of old scan runs in batches: the runs that ended more than the configured
 * retention period (IDAConfiguration scanRunDetailsRetentionPeriod, in days; 0 keeps every run)
 * ago, with the record of the violations they detected, on the given number of threads.
 */
public class ScanCleanupHelper {

    private static final String CLASSNAME = ScanCleanupHelper.class.getName();

    public static void runJob(int batchSize, int numThreads, ScanCleanupTask task) {
        int days = Platform.getService(IDAConfigurationManager.class).loadIDAConfiguration().getScanRunDetailsRetentionPeriod();
        // A period of zero or less turns cleanup off entirely.
        if (days <= 0) {
            return;
        }
        List<Long> runs = new ArrayList<Long>();
        try (Connection con = IDAStore.connection();
             PreparedStatement ps = con.prepareStatement("SELECT ISR_KEY FROM IDA_SCAN_RUN WHERE ISR_END < ? ORDER BY ISR_KEY")) {
            // The long literal keeps the product in long arithmetic: 30 days is 2,592,000,000 ms,
            // beyond the int maximum of 2,147,483,647.
            ps.setTimestamp(1, new Timestamp(System.currentTimeMillis() - days * 86400000L));
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    runs.add(rs.getLong(1));
                }
            }
        } catch (Exception e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "runJob", e);
        }
        ExecutorService threads = Executors.newFixedThreadPool(Math.max(numThreads, 1));
        try {
            List<Future<?>> batches = new ArrayList<Future<?>>();
            int size = Math.max(batchSize, 1);
            for (int from = 0; from < runs.size(); from += size) {
                final List<Long> batch = runs.subList(from, Math.min(from + size, runs.size()));
                batches.add(threads.submit(() -> {
                    try (Connection con = IDAStore.connection()) {
                        for (Long run : batch) {
                            // A stop request ends the batch before its next run; runs already
                            // handled stay deleted.
                            if (task != null && task.isStop()) {
                                return null;
                            }
                            // A run's link rows are removed before the run row, so no link is left
                            // naming a deleted run.
                            IDAStore.update(con, "DELETE FROM IDA_SCAN_RUN_VIOLATION WHERE ISR_KEY = ?", run);
                            IDAStore.update(con, "DELETE FROM IDA_SCAN_RUN WHERE ISR_KEY = ?", run);
                        }
                    }
                    return null;
                }));
            }
            for (Future<?> batch : batches) {
                batch.get();
            }
        } catch (Exception e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "runJob", e);
        } finally {
            threads.shutdown();
        }
    }
}
