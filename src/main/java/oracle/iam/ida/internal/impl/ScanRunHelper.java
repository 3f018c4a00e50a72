/*
 * Runs one scan. createAndRun records an IN_PROGRESS row in IDA_SCAN_RUN, evaluates each selected
 * user on a thread pool through evaluate, then writes the final status, end time and counts.
 * evaluate loads the user's USR row as a ValueObject, adds the previewed change for a preventive
 * preview, asks causes which rules of each policy fire, and passes any causes to record. record
 * stores a new violation or counts a repeat, links the violation to the run and upserts its active
 * causes. violates reuses input and causes for MaintenanceHelper. The two counters are shared by
 * the pool's threads, which is why they are atomic.
 */
package oracle.iam.ida.internal.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;

import oracle.iam.ida.api.ScanDefinitionManager;
import oracle.iam.ida.exception.InvalidArgumentException;
import oracle.iam.ida.scheduledtasks.ScanTask;
import oracle.iam.ida.vo.IDAConstants;
import oracle.iam.ida.vo.PolicyViolation;
import oracle.iam.ida.vo.PolicyViolationCause;
import oracle.iam.ida.vo.ScanDefinition;
import oracle.iam.ida.vo.ScanRun;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.policyengine.api.PolicyManager;
import oracle.iam.policyengine.api.RuleManager;
import oracle.iam.policyengine.vo.Policy;
import oracle.iam.policyengine.vo.Rule;
import oracle.iam.policyengine.vo.ValueObject;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

/**
 * Creates a scan run for a scan definition and runs it: the users the definition selects (all
 * users that are not deleted when it names none) are evaluated in batches of the given size on
 * the given number of threads against each of the definition's policies. A user violates a policy
 * when one of the policy's rules holds over the user's attributes (the USR columns) and returns a
 * value; the violation is stored open (or counted again when it is already open) with those rules
 * as its causes. A preview run (of a ScanTask whose run type is a preview) is named after the task's
 * job and stores each violation it finds apart, in status PREVIEW; a preventive preview evaluates
 * exactly the users it names (none when it names none) against the identity audit policies (none
 * when there are none), with the change of the task's request (the entity data of its User targets)
 * and role applied.
 */
public class ScanRunHelper {

    private static final String CLASSNAME = ScanRunHelper.class.getName();

    /**
     * Checks come before any write: a non-preventive run must name at least one policy, or
     * InvalidArgumentException is thrown and no run row is created. A preventive preview may name
     * none, and evaluate then finds nothing.
     */
    public static void createAndRun(ScanDefinition scanDefinition, String creator, int userBatchSize, int numThreads,
            ScanTask task) {
        boolean preventive = task != null && task.getScanRunType() == ScanRunConstants.ScanRunType.PREVENTIVE_PREVIEW;
        Set<String> policyIds = scanDefinition.getPolicySelectionCriteria() == null ? null
                : scanDefinition.getPolicySelectionCriteria().getPolicyIds();
        if ((policyIds == null || policyIds.isEmpty()) && !preventive) {
            throw new InvalidArgumentException("IAM-8140011", new String[] {"Scan definition "
                    + scanDefinition.getEntityId() + " names no policy"});
        }
        boolean preview = isPreview(task);
        // A preview run is named after its task, so the preview's violations can be found by that
        // name through the scan token search; any other run gets a random UUID.
        String token = preview ? task.getName() : UUID.randomUUID().toString();
        long runKey;
        List<Long> users;
        try (Connection con = IDAStore.connection()) {
            // A preventive preview takes exactly its base selection ids, or none. Other runs go
            // through users, which falls back to every user that is not deleted.
            users = !preventive ? users(con, scanDefinition)
                    : scanDefinition.getBaseSelectionCriteria() == null || scanDefinition.getBaseSelectionCriteria().getIds() == null
                    ? new ArrayList<Long>() : new ArrayList<Long>(scanDefinition.getBaseSelectionCriteria().getIds());
            runKey = IDAStore.nextKey(con);
            // The expected user count is fixed here from the list size. Actual users and
            // violations start at 0 and are written only at the end. A non-null task must have a
            // run type, because its name() is stored.
            IDAStore.update(con, "INSERT INTO IDA_SCAN_RUN (ISR_KEY, ISR_NAME, ISD_KEY, ISR_STATUS, ISR_JOB_NAME, ISR_SCAN_TYPE,"
                    + " ISR_START, ISR_EXPECTED_USERS, ISR_ACTUAL_USERS, ISR_VIOLATIONS, ISR_CREATEBY)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, 0, 0, ?)", runKey, token,
                    scanDefinition.getEntityId() == null ? null : Long.valueOf(scanDefinition.getEntityId()),
                    ScanRun.RUN_STATUS.IN_PROGRESS.getId(), task == null ? null : task.getName(),
                    task == null ? null : task.getScanRunType().name(), new Date(), (long) users.size(), creator);
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "createAndRun", e);
        }
        // Both counters are shared by all batches: evaluated counts users whose evaluation
        // finished, and violations counts the policies they broke.
        AtomicLong evaluated = new AtomicLong();
        AtomicLong violations = new AtomicLong();
        boolean failed = false;
        ExecutorService threads = Executors.newFixedThreadPool(Math.max(numThreads, 1));
        try {
            List<Future<?>> batches = new ArrayList<Future<?>>();
            int batchSize = Math.max(userBatchSize, 1);
            // Each batch is a view of the users list; with 5 users and a batch size of 2 the
            // batches are [0,1], [2,3] and [4].
            for (int from = 0; from < users.size(); from += batchSize) {
                final List<Long> batch = users.subList(from, Math.min(from + batchSize, users.size()));
                batches.add(threads.submit(() -> {
                    for (Long user : batch) {
                        if (task != null && task.isStop()) {
                            return null;
                        }
                        // An exception from evaluate ends this batch, and its remaining users are
                        // neither evaluated nor counted.
                        violations.addAndGet(evaluate(runKey, user, policyIds, task));
                        evaluated.incrementAndGet();
                    }
                    return null;
                }));
            }
            // Unlike the maintenance and cleanup jobs, this waits on every batch even after one
            // fails; each failure is logged and only marks the run as failed.
            for (Future<?> batch : batches) {
                try {
                    batch.get();
                } catch (Exception e) {
                    failed = true;
                    IDAUtil.logger.logp(Level.SEVERE, CLASSNAME, "createAndRun", e.getMessage(), e);
                }
            }
        } finally {
            threads.shutdown();
        }
        // Failure outranks a stop request: a failed run is COMPLETED_WITH_ERRORS even when
        // stopped, a stopped run is INTERRUPTED, and any other run is COMPLETED.
        ScanRun.RUN_STATUS status = failed ? ScanRun.RUN_STATUS.COMPLETED_WITH_ERRORS
                : task != null && task.isStop() ? ScanRun.RUN_STATUS.INTERRUPTED : ScanRun.RUN_STATUS.COMPLETED;
        try (Connection con = IDAStore.connection()) {
            // The final row is written before the failure is thrown, so a failed run still shows
            // its end time and the counts it reached.
            IDAStore.update(con, "UPDATE IDA_SCAN_RUN SET ISR_STATUS = ?, ISR_END = ?, ISR_ACTUAL_USERS = ?, ISR_VIOLATIONS = ?"
                    + " WHERE ISR_KEY = ?", status.getId(), new Date(), evaluated.get(), violations.get(), runKey);
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "createAndRun", e);
        }
        if (failed) {
            throw new InvalidArgumentException("IAM-8140011", new String[] {"Scan run " + token + " completed with errors"});
        }
    }

    public static void createAndRun(String scanDefinitionName, String creator, int userBatchSize, int numThreads,
            ScanTask task) {
        // Looks the definition up by exact name and runs the first match; no match throws
        // InvalidArgumentException.
        List<ScanDefinition> definitions = Platform.getService(ScanDefinitionManager.class).search(
                new SearchCriteria(ScanDefinition.Attribute.NAME.attributeName, scanDefinitionName, SearchCriteria.Operator.EQUAL),
                null, null);
        if (definitions.isEmpty()) {
            throw new InvalidArgumentException(ScanDefinition.class, scanDefinitionName);
        }
        createAndRun(definitions.get(0), creator, userBatchSize, numThreads, task);
    }

    /**
     * Non-empty base selection ids are used as given, in the order of their collection. Otherwise
     * every USR row whose status is null or not "Deleted" is taken, by key. The IS NULL test is
     * needed because in SQL a NULL status fails <> and that user would be dropped.
     */
    private static List<Long> users(Connection con, ScanDefinition definition) throws SQLException {
        List<Long> users = new ArrayList<Long>();
        if (definition.getBaseSelectionCriteria() != null && definition.getBaseSelectionCriteria().getIds() != null
                && !definition.getBaseSelectionCriteria().getIds().isEmpty()) {
            users.addAll(definition.getBaseSelectionCriteria().getIds());
            return users;
        }
        try (PreparedStatement ps = con.prepareStatement(
                "SELECT USR_KEY FROM USR WHERE USR_STATUS IS NULL OR USR_STATUS <> ? ORDER BY USR_KEY")) {
            ps.setString(1, "Deleted");
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    users.add(rs.getLong(1));
                }
            }
        }
        return users;
    }

    private static boolean isPreview(ScanTask task) {
        return task != null && (task.getScanRunType() == ScanRunConstants.ScanRunType.DETECTIVE_PREVIEW
                || task.getScanRunType() == ScanRunConstants.ScanRunType.PREVENTIVE_PREVIEW);
    }

    /** Evaluates the user against each policy and records its violations; answers their number. */
    static long evaluate(long runKey, Long user, Set<String> policyIds, ScanTask task) throws Exception {
        // A user with no USR row gives null input and counts no violation; with no policy ids
        // there is nothing to evaluate.
        ValueObject input = input(user);
        if (input == null || policyIds == null) {
            return 0;
        }
        if (task != null && task.getScanRunType() == ScanRunConstants.ScanRunType.PREVENTIVE_PREVIEW) {
            // The change is applied before any policy is checked, so every policy sees the
            // previewed attributes.
            applyChange(input, user, task);
        }
        long found = 0;
        for (String policyId : policyIds) {
            Map<String, String> causes = causes(policyId, input);
            if (!causes.isEmpty()) {
                // The policy is read again only for its severity, which is stored on the violation
                // as text.
                Policy policy = Platform.getService(PolicyManager.class).getDetails(policyId, null);
                record(runKey, policyId, String.valueOf(user), policy.getSeverity() == null ? null : policy.getSeverity().toString(),
                        causes, isPreview(task));
                // found counts violated policies, not rules: a policy with two firing rules adds
                // 1.
                found++;
            }
        }
        return found;
    }

    /**
     * Applies the change a preventive preview previews to the user's attributes: each attribute of
     * the request's User targets keyed by the user (as its USR column, "Last Name" as USR_LAST_NAME)
     * and the role, under "role".
     */
    private static void applyChange(ValueObject input, Long user, ScanTask task) {
        if (task.getRequestData() != null && task.getRequestData().getTargetEntities() != null) {
            for (RequestEntity entity : task.getRequestData().getTargetEntities()) {
                // Only User targets whose entity key equals the user's key as text contribute;
                // targets for other users are skipped.
                if ("User".equalsIgnoreCase(entity.getEntityType()) && String.valueOf(user).equals(entity.getEntityKey())
                        && entity.getEntityData() != null) {
                    for (RequestEntityAttribute attribute : entity.getEntityData()) {
                        // Example: "Last Name" becomes LAST_NAME and then USR_LAST_NAME, and a
                        // name already starting with usr_ is only upper-cased, so the keys line up
                        // with the labels input produces.
                        String column = attribute.getName().toUpperCase().replace(' ', '_');
                        input.add(column.startsWith("USR_") ? column : "USR_" + column,
                                attribute.getValue() == null ? null : String.valueOf(attribute.getValue()));
                    }
                }
            }
        }
        if (task.getRole() != null) {
            input.add(IDAConstants.POLICY_VO_PREFIX_ROLE, task.getRole().getName());
        }
    }

    /** Whether the user (still) breaks the policy; a user that is gone breaks none. */
    static boolean violates(Long user, String policyId) throws Exception {
        // No preview change is applied and no run is involved; MaintenanceHelper uses this only to
        // ask whether any rule of the policy still fires.
        ValueObject input = input(user);
        return input != null && !causes(policyId, input).isEmpty();
    }

    /**
     * The rules of the (enabled) policy that hold for the user and return a value, each with the
     * values it returned.
     */
    private static Map<String, String> causes(String policyId, ValueObject input) throws Exception {
        PolicyManager policies = Platform.getService(PolicyManager.class);
        Map<String, String> causes = new LinkedHashMap<String, String>();
        // A disabled policy yields no causes, so no user violates it, and maintenance completes
        // that policy's open violations.
        if (policies.getDetails(policyId, null).isDisabled()) {
            return causes;
        }
        for (Rule rule : policies.getRulesAssignedToPolicy(policyId)) {
            ValueObject values = Platform.getService(RuleManager.class).evaluate(rule, input, null);
            if (!values.isEmpty()) {
                // Copying the returned values into a TreeMap sorts them by key, so the same values
                // give the same cause text whatever order the rule returned them in. The
                // LinkedHashMap keeps the rules in the order they were assigned.
                causes.put(rule.getEntityId(), String.valueOf(new TreeMap<Object, Object>(values)));
            }
        }
        return causes;
    }

    /** The user's attributes: the columns of its USR row; null when there is no such user. */
    private static ValueObject input(Long user) throws SQLException {
        // Columns are keyed by their upper-cased label, with values as strings; NULL columns are
        // left out, so a rule sees them as absent.
        ValueObject input = new ValueObject();
        try (Connection con = IDAStore.connection();
             PreparedStatement ps = con.prepareStatement("SELECT * FROM USR WHERE USR_KEY = ?")) {
            ps.setLong(1, user);
            try (ResultSet rs = ps.executeQuery()) {
                // No row means the user is gone, and callers take null as no violation.
                if (!rs.next()) {
                    return null;
                }
                ResultSetMetaData meta = rs.getMetaData();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    if (rs.getObject(i) != null) {
                        input.add(meta.getColumnLabel(i).toUpperCase(), rs.getString(i));
                    }
                }
            }
        }
        return input;
    }

    private static void record(long runKey, String policyId, String user, String severity, Map<String, String> causes,
            boolean preview) throws SQLException {
        Date now = new Date();
        try (Connection con = IDAStore.connection()) {
            Long violation = null;
            // A non-preview detection reuses the user's existing violation of the policy unless it
            // is closed, remediation completed or a preview. When several rows match, whichever
            // the query returns first is used. A preview always creates a new PREVIEW row.
            if (!preview) {
                try (PreparedStatement ps = con.prepareStatement("SELECT IPV_KEY FROM IDA_POLICY_VIOLATION WHERE POL_KEY = ?"
                        + " AND USR_KEY = ? AND IPV_STATUS NOT IN (?, ?, ?)")) {
                    ps.setString(1, policyId);
                    ps.setString(2, user);
                    ps.setString(3, PolicyViolation.Status.CLOSED.name());
                    ps.setString(4, PolicyViolation.Status.REMEDIATION_COMPLETED.name());
                    ps.setString(5, PolicyViolation.Status.PREVIEW.name());
                    try (ResultSet rs = ps.executeQuery()) {
                        if (rs.next()) {
                            violation = rs.getLong(1);
                        }
                    }
                }
            }
            if (violation == null) {
                violation = IDAStore.nextKey(con);
                // A new violation starts with a detection count of 1, and its create, update and
                // last detected times are all the same moment.
                IDAStore.update(con, "INSERT INTO IDA_POLICY_VIOLATION (IPV_KEY, POL_KEY, USR_KEY, ISR_KEY, IPV_STATUS, IPV_SEVERITY,"
                        + " IPV_DETECTION_COUNT, IPV_LAST_DETECTED, IPV_CREATE, IPV_UPDATE) VALUES (?, ?, ?, ?, ?, ?, 1, ?, ?, ?)",
                        violation, policyId, user, runKey, (preview ? PolicyViolation.Status.PREVIEW : PolicyViolation.Status.OPEN).name(),
                        severity, now, now, now);
            } else {
                // A repeat detection adds 1 to the count and moves the violation's run key to this
                // run; its status is left as it is, so an assigned violation stays assigned.
                IDAStore.update(con, "UPDATE IDA_POLICY_VIOLATION SET IPV_DETECTION_COUNT = IPV_DETECTION_COUNT + 1,"
                        + " ISR_KEY = ?, IPV_LAST_DETECTED = ?, IPV_UPDATE = ? WHERE IPV_KEY = ?", runKey, now, now, violation);
            }
            // Every detection, new or repeated, links this run to the violation; the scan token
            // search reads these rows, and the cleanup job deletes them along with the run.
            IDAStore.update(con, "INSERT INTO IDA_SCAN_RUN_VIOLATION (ISR_KEY, IPV_KEY) VALUES (?, ?)", runKey, violation);
            for (Map.Entry<String, String> cause : causes.entrySet()) {
                // Upserts per rule: the active cause for this violation and rule gets the new
                // text, and when no such row exists (update count 0) a new active cause is
                // inserted. Example: rule R firing again on a second detection updates the row
                // left by the first and inserts nothing.
                if (IDAStore.update(con, "UPDATE IDA_POLICY_VIOLATION_CAUSE SET IPC_CAUSE = ?, IPC_UPDATE = ? WHERE IPV_KEY = ?"
                        + " AND RUL_KEY = ? AND IPC_STATUS = ?", cause.getValue(), now, violation, cause.getKey(),
                        PolicyViolationCause.Status.ACTIVE.name()) == 0) {
                    IDAStore.update(con, "INSERT INTO IDA_POLICY_VIOLATION_CAUSE (IPC_KEY, IPV_KEY, RUL_KEY, IPC_CAUSE, IPC_STATUS,"
                            + " IPC_CREATE, IPC_UPDATE) VALUES (?, ?, ?, ?, ?, ?, ?)", IDAStore.nextKey(con), violation,
                            cause.getKey(), cause.getValue(), PolicyViolationCause.Status.ACTIVE.name(), now, now);
                }
            }
        }
    }
}
