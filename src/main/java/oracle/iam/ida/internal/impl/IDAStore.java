/*
 * Maps the identity audit tables to value objects through plain JDBC. Each public reader opens its
 * own connection from the operational data source, builds its SQL text, binds values by position
 * and turns rows into PolicyViolation or ScanRun objects. The writers nextKey and update instead
 * take a connection from the caller, so a caller can draw a key and insert with it on one
 * connection. A violation search turns a SearchCriteria tree into a WHERE clause, collecting the
 * bound values in the same order as the placeholders it emits.
 */
package oracle.iam.ida.internal.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.ida.vo.PolicyViolation;
import oracle.iam.ida.vo.ScanRun;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.policyengine.vo.PolicyConstants;

/**
 * The identity audit tables (IDA_SCAN_DEFINITION, IDA_SCAN_RUN, IDA_POLICY_VIOLATION and the
 * violations each run detected, IDA_SCAN_RUN_VIOLATION) read into and written from the value
 * objects.
 */
public final class IDAStore {

    /**
     * The column order here is the order in which violation(rs) reads by index, so adding or
     * moving a column means changing both.
     */
    static final String VIOLATION_COLUMNS = "v.IPV_KEY, v.POL_KEY, v.USR_KEY, v.IPV_STATUS, v.IPV_ACTION, v.IPV_COMMENT,"
            + " v.IPV_SEVERITY, v.IPV_DETECTION_COUNT, v.IPV_REMEDIATOR_USER, v.IPV_REMEDIATOR_ROLE, v.IPV_ASSIGN_DATE,"
            + " v.IPV_LAST_DETECTED, v.IPV_CREATE, v.IPV_UPDATE";

    /**
     * Maps each searchable attribute name to the SQL it compares. The scan token entry is an
     * unclosed subquery ending in r.ISR_NAME, which violationPredicate finishes with " = ?)", so
     * it selects the violations linked to the run of that name.
     */
    private static final Map<String, String> VIOLATION_SEARCH = new HashMap<String, String>();
    static {
        VIOLATION_SEARCH.put(PolicyViolation.Attribute.ENTITY_ID.attributeName, "v.IPV_KEY");
        VIOLATION_SEARCH.put(PolicyViolation.Attribute.POLICY_ID.attributeName, "v.POL_KEY");
        VIOLATION_SEARCH.put(PolicyViolation.Attribute.TARGET_USER_ID.attributeName, "v.USR_KEY");
        VIOLATION_SEARCH.put(PolicyViolation.Attribute.STATUS.attributeName, "v.IPV_STATUS");
        VIOLATION_SEARCH.put(PolicyViolation.Attribute.SEVERITY.attributeName, "v.IPV_SEVERITY");
        VIOLATION_SEARCH.put(PolicyViolation.ForeignAttribute.REMEDIATOR_USER_ID.attributeName, "v.IPV_REMEDIATOR_USER");
        VIOLATION_SEARCH.put(PolicyViolation.SearchPseudoAttribute.SCAN_TOKEN.attributeName,
                "v.IPV_KEY IN (SELECT rv.IPV_KEY FROM IDA_SCAN_RUN_VIOLATION rv, IDA_SCAN_RUN r"
                + " WHERE rv.ISR_KEY = r.ISR_KEY AND r.ISR_NAME");
    }

    /**
     * No instances are made; every member is static.
     */
    private IDAStore() {
    }

    /**
     * Each call hands out a new connection that the caller must close; the readers here close
     * theirs with try-with-resources.
     */
    public static Connection connection() throws SQLException {
        return Platform.getOperationalDS().getConnection();
    }

    /**
     * Draws the next IDA_SEQ value, used as the key of new scan runs, violations and causes. The
     * DUAL query yields exactly one row, so the first row is read without checking what rs.next()
     * returns.
     */
    public static long nextKey(Connection con) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement("SELECT IDA_SEQ.NEXTVAL FROM DUAL");
             ResultSet rs = ps.executeQuery()) {
            rs.next();
            return rs.getLong(1);
        }
    }

    /**
     * Binds the values to the placeholders in order and returns the affected row count.
     * ScanRunHelper.record uses that count to tell an update that matched nothing (0) from one
     * that matched a row. The caller owns and closes the connection.
     */
    public static int update(Connection con, String sql, Object... values) throws SQLException {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                // A java.util.Date is bound as a java.sql.Timestamp, a JDBC type that keeps the
                // time of day.
                ps.setObject(i + 1, values[i] instanceof Date ? new Timestamp(((Date) values[i]).getTime()) : values[i]);
            }
            return ps.executeUpdate();
        }
    }

    /**
     * The violations the criteria select: a criteria names a violation attribute (or the scan
     * token pseudo attribute) equal to a value, or joins two criteria with AND or OR; null selects
     * all.
     */
    public static List<PolicyViolation> findViolations(SearchCriteria criteria) throws SQLException {
        // violationPredicate fills this in the same left-to-right order in which the placeholders
        // appear in the WHERE text.
        List<Object> values = new ArrayList<Object>();
        // Example: STATUS equal to OPEN ORed with SEVERITY equal to s gives "(v.IPV_STATUS = ? OR
        // v.IPV_SEVERITY = ?)" with values [OPEN, s]. A null criteria gives no WHERE clause and
        // returns every violation.
        String where = criteria == null ? null : violationPredicate(criteria, values);
        String sql = "SELECT " + VIOLATION_COLUMNS + " FROM IDA_POLICY_VIOLATION v"
                + (where == null ? "" : " WHERE " + where) + " ORDER BY v.IPV_KEY";
        List<PolicyViolation> violations = new ArrayList<PolicyViolation>();
        // One connection serves the query and is closed after the rows are read; ordering by key
        // keeps the results in a stable order between calls.
        try (Connection con = connection(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.size(); i++) {
                ps.setObject(i + 1, values.get(i));
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    violations.add(violation(rs));
                }
            }
        }
        return violations;
    }

    /**
     * Recurses only when both arguments are criteria, and any operator other than OR joins them
     * with AND. Otherwise the first argument is the attribute name and the second the value: a
     * Status binds its enum name, any other value its toString, and null stays null.
     */
    private static String violationPredicate(SearchCriteria criteria, List<Object> values) {
        Object left = criteria.getFirstArgument();
        Object right = criteria.getSecondArgument();
        if (left instanceof SearchCriteria && right instanceof SearchCriteria) {
            String operator = criteria.getOperator() == SearchCriteria.Operator.OR ? " OR " : " AND ";
            return "(" + violationPredicate((SearchCriteria) left, values) + operator
                    + violationPredicate((SearchCriteria) right, values) + ")";
        }
        // String.valueOf keeps a null or non-string first argument from failing the map lookup, so
        // it ends in the unknown-attribute exception below instead.
        String column = VIOLATION_SEARCH.get(String.valueOf(left));
        if (column == null) {
            throw new IllegalArgumentException("Policy violations cannot be searched by " + left);
        }
        Object value = right instanceof PolicyViolation.Status ? ((PolicyViolation.Status) right).name()
                : right instanceof PolicyConstants.Severity ? right.toString() : right == null ? null : right.toString();
        values.add(value);
        // The scan token subquery is closed here and always compared with =, whatever the
        // operator. For plain columns only NOT_EQUAL gives <>; every other operator gives =.
        if (column.endsWith("ISR_NAME")) {
            return column + " = ?)";
        }
        return criteria.getOperator() == SearchCriteria.Operator.NOT_EQUAL ? column + " <> ?" : column + " = ?";
    }

    /**
     * Reads one row selected with VIOLATION_COLUMNS, by position. The key goes both to the entity
     * id and to the ENTITY_ID attribute. A status or action text that is not an enum name makes
     * valueOf throw IllegalArgumentException, and a NULL detection count reads as 0 because
     * getLong returns 0 for SQL NULL.
     */
    static PolicyViolation violation(ResultSet rs) throws SQLException {
        PolicyViolation violation = new PolicyViolation();
        violation.setEntityId(rs.getString(1));
        violation.setAttribute(PolicyViolation.Attribute.ENTITY_ID.attributeName, rs.getString(1));
        violation.setPolicyId(rs.getString(2));
        violation.setTargetUserId(rs.getString(3));
        violation.setStatus(rs.getString(4) == null ? null : PolicyViolation.Status.valueOf(rs.getString(4)));
        violation.setAction(rs.getString(5) == null ? null : PolicyViolation.Action.valueOf(rs.getString(5)));
        violation.setComment(rs.getString(6));
        violation.setAttribute(PolicyViolation.Attribute.SEVERITY.attributeName, rs.getString(7));
        violation.setAttribute(PolicyViolation.Attribute.DETECTION_COUNT.attributeName, Long.valueOf(rs.getLong(8)));
        violation.setAttribute(PolicyViolation.ForeignAttribute.REMEDIATOR_USER_ID.attributeName, rs.getString(9));
        violation.setAttribute(PolicyViolation.ForeignAttribute.REMEDIATOR_ROLE_ID.attributeName, rs.getString(10));
        violation.setAttribute(PolicyViolation.ForeignAttribute.REMEDIATOR_ASSIGN_DATE.attributeName, rs.getTimestamp(11));
        violation.setAttribute(PolicyViolation.ForeignAttribute.LAST_DETECTED_DATE.attributeName, rs.getTimestamp(12));
        violation.setAttribute(PolicyViolation.Attribute.CREATE_DATE.attributeName, rs.getTimestamp(13));
        violation.setAttribute(PolicyViolation.Attribute.UPDATE_DATE.attributeName, rs.getTimestamp(14));
        return violation;
    }

    /** The scan run with the token (its name), or null. */
    public static ScanRun findScanRun(String scanToken) throws SQLException {
        // When several runs share the name, as repeated preview runs of one task do, the run with
        // the lowest key is returned, since findScanRuns orders by ISR_KEY.
        List<ScanRun> runs = findScanRuns("r.ISR_NAME = ?", scanToken);
        return runs.isEmpty() ? null : runs.get(0);
    }

    /**
     * The where text is a SQL condition on alias r whose placeholders take the values in order;
     * null reads every run.
     */
    public static List<ScanRun> findScanRuns(String where, Object... values) throws SQLException {
        String sql = "SELECT r.ISR_KEY, r.ISR_NAME, r.ISD_KEY, r.ISR_STATUS, r.ISR_JOB_NAME, r.ISR_SCAN_TYPE, r.ISR_START,"
                + " r.ISR_END, r.ISR_EXPECTED_USERS, r.ISR_ACTUAL_USERS, r.ISR_VIOLATIONS, r.ISR_CREATEBY"
                + " FROM IDA_SCAN_RUN r" + (where == null ? "" : " WHERE " + where) + " ORDER BY r.ISR_KEY";
        List<ScanRun> runs = new ArrayList<ScanRun>();
        try (Connection con = connection(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    ScanRun run = new ScanRun();
                    run.setEntityId(rs.getString(1));
                    run.setName(rs.getString(2));
                    run.setScanDefinitionId(rs.getString(3));
                    // Picks the status whose id equals the stored text; when none matches, the run
                    // status is left unset.
                    for (ScanRun.RUN_STATUS status : ScanRun.RUN_STATUS.values()) {
                        if (status.getId().equals(rs.getString(4))) {
                            run.setRunStatus(status);
                        }
                    }
                    run.setScanJobName(rs.getString(5));
                    run.setScanType(rs.getString(6));
                    run.setStartTime(rs.getTimestamp(7));
                    run.setEndTime(rs.getTimestamp(8));
                    // Counts stored as NULL read as 0.
                    run.setExpectedUserCount(rs.getLong(9));
                    run.setActualUserCount(rs.getLong(10));
                    run.setViolationCount(rs.getLong(11));
                    // The creator's login is kept as a free attribute rather than a typed field.
                    run.setAttribute("creatorLogin", rs.getString(12));
                    runs.add(run);
                }
            }
        }
        return runs;
    }
}
