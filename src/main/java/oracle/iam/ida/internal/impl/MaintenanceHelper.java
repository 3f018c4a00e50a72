/*
 * Re-checks every violation that is still open, assigned or in remediation, and marks as
 * remediation completed each one whose user no longer breaks the policy. The keys are read up
 * front on one connection, then split into batches of policyViolationBatchSize that run on a pool
 * of numThreads threads (each at least 1). Each batch re-evaluates its violations through
 * ScanRunHelper.violates and updates each fixed one on its own connection. The job waits on the
 * batches in submission order and throws the first failure it meets as an IDARuntimeException.
 */
package oracle.iam.ida.internal.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import oracle.iam.ida.scheduledtasks.MaintenanceTask;
import oracle.iam.ida.vo.PolicyViolation;

/**
 * Re-evaluates the open policy violations (open, assigned or under remediation) in batches on the
 * given number of threads: a violation whose user no longer breaks its policy becomes
 * remediation completed.
 */
public class MaintenanceHelper {

    private static final String CLASSNAME = MaintenanceHelper.class.getName();

    public static void runJob(int policyViolationBatchSize, int numThreads, MaintenanceTask task) {
        List<String[]> open = new ArrayList<String[]>();
        try (Connection con = IDAStore.connection();
             PreparedStatement ps = con.prepareStatement("SELECT IPV_KEY, POL_KEY, USR_KEY FROM IDA_POLICY_VIOLATION"
                     + " WHERE IPV_STATUS IN (?, ?, ?) ORDER BY IPV_KEY")) {
            ps.setString(1, PolicyViolation.Status.OPEN.name());
            ps.setString(2, PolicyViolation.Status.ASSIGNED.name());
            ps.setString(3, PolicyViolation.Status.REMEDIATION_IN_PROGRESS.name());
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // Each entry is {violation key, policy key, user key}, which are the indexes
                    // the batch code reads.
                    open.add(new String[] {rs.getString(1), rs.getString(2), rs.getString(3)});
                }
            }
        } catch (Exception e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "runJob", e);
        }
        ExecutorService threads = Executors.newFixedThreadPool(Math.max(numThreads, 1));
        try {
            List<Future<?>> batches = new ArrayList<Future<?>>();
            int size = Math.max(policyViolationBatchSize, 1);
            // With 250 violations and a batch size of 100, this submits three batches: 0–99,
            // 100–199 and 200–249.
            for (int from = 0; from < open.size(); from += size) {
                final List<String[]> batch = open.subList(from, Math.min(from + size, open.size()));
                batches.add(threads.submit(() -> {
                    for (String[] violation : batch) {
                        // Checked before each violation, so a stop request ends the batch early
                        // and leaves the rest of its violations unchanged.
                        if (task != null && task.isStop()) {
                            return null;
                        }
                        // A user that no longer exists counts as not violating, so that violation
                        // is completed as well.
                        if (!ScanRunHelper.violates(Long.valueOf(violation[2]), violation[1])) {
                            try (Connection con = IDAStore.connection()) {
                                IDAStore.update(con, "UPDATE IDA_POLICY_VIOLATION SET IPV_STATUS = ?, IPV_UPDATE = ? WHERE IPV_KEY = ?",
                                        PolicyViolation.Status.REMEDIATION_COMPLETED.name(), new Date(), Long.valueOf(violation[0]));
                            }
                        }
                    }
                    return null;
                }));
            }
            for (Future<?> batch : batches) {
                // get rethrows a failed batch's exception as an ExecutionException, which the
                // catch below wraps. shutdown in the finally block lets batches already submitted
                // run on without waiting for them.
                batch.get();
            }
        } catch (Exception e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "runJob", e);
        } finally {
            threads.shutdown();
        }
    }
}
