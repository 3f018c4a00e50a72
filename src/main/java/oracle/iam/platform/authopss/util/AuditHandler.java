package oracle.iam.platform.authopss.util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.impl.__;
import oracle.iam.platform.authopss.vo.AdminRoleMembership;
import oracle.iam.platform.context.ContextManager;

import org.springframework.transaction.TransactionStatus;

/**
 * Class contains methods to audit AdminRoleMembership. The audit methods accept TransactionStatus and
 * AdminRoleMembership. TransactionStatus for manual roll back in case of exception.
 */
public class AuditHandler {

    /**
     * enum to represent different action on AdminRoleMembership for auditing.
     */
    public enum Action {
        CREATE, UPDATE, DELETE
    }

    /**
     * The id comes from ARM_AUD_SEQ. An open row has a null ARM_AUD_EFF_TO_DATE until a later
     * action closes it.
     */
    private static String SQL_ARM_AUD_INSERT = "INSERT INTO ARM_AUD(ARM_AUD_ID,MEMBERSHIP_ID,ROLE_ID,USER_ID,SCOPE_ID,INCLUDE_HIERARCHY,ARM_AUD_EFF_FROM_DATE,USR_ACTION,USR_LOGIN)  VALUES (ARM_AUD_SEQ.nextval,?,?,?,?,?,?,?,?)";
    /**
     * MAX over open rows picks the newest still-open entry. It yields a single row with null when
     * none exist.
     */
    private static String SQL_LAST_AUD_FOR_ARM_ID = "SELECT MAX(ARM_AUD_ID) max_aud_id FROM ARM_AUD WHERE MEMBERSHIP_ID = ? AND ARM_AUD_EFF_TO_DATE IS NULL";
    private static String SQL_UPDATE_LAST_RECORD_EFF_TO_DATE = "UPDATE ARM_AUD SET ARM_AUD_EFF_TO_DATE = ? WHERE ARM_AUD_ID = ?";

    /**
     * Audit using list of AdminRoleMembership. populates ARM_AUD table using insertAuditEntries method. It also
     * update ARM_AUD_EFF_TO_DATE of previous record for any membership id.
     * 
     * @param List
     *            of AdminRoleMembership Objects for audit.
     * @param Action
     *            one of create/update/delete.
     */
    public static void audit(TransactionStatus txStatus, List<? extends AdminRoleMembership> armList, Action action) {
        // Older open rows for each membership are closed before the new rows are inserted, keeping
        // at most one open row per membership when this method is the only writer. A null or empty
        // list audits nothing and logs at INFO.
        if (armList != null && !armList.isEmpty()) {
            Connection con = null;
            try {
                // Uses its own operational-datasource connection, not one passed in by the caller.
                con = Platform.getOperationalDS().getConnection();
                for (AdminRoleMembership arm : armList) {
                    Long previousAuditID = getLastAuditForARMEntity(con, arm.getRoleMembershipId());
                    if (previousAuditID != null) {
                        updateLastAuditEntry(con, previousAuditID);
                    }
                }
                insertAuditEntries(con, armList, action);
            } catch (Exception e) {
                __.LOGGER.log(Level.WARNING, "audit:: Unable to audit as error occurred while auditng admin role membership", e);
                if (txStatus != null) {
                    txStatus.setRollbackOnly();
                }
            } finally {
                try {
                    if (con != null) {
                        con.close();
                    }
                } catch (Exception e) {
                    __.LOGGER.log(Level.WARNING, "audit:: Unable to close connection.", e);
                }
            }
        } else {
            if (__.LOGGER.isLoggable(Level.INFO)) {
                __.LOGGER.log(Level.INFO, "audit:: Unable to audit as object is not complete for action:" + action + ", admin role membership list is empty");
            }
        }
    }

    /**
     * Audit using list of AdminRoleMembership. populates ARM_AUD table in batches.
     * 
     * @param List
     *            <AdminRoleMembership>
     * @param Action
     * @throws Exception
     */
    public static void insertAuditEntries(Connection con, List<? extends AdminRoleMembership> armList, Action action) throws Exception {
        PreparedStatement ps = null;
        try {
            ps = con.prepareStatement(SQL_ARM_AUD_INSERT);
            int batchCounter = 0;
            int batchSize = 100;
            for (AdminRoleMembership arm : armList) {
                // Parameter order must match the column list in SQL_ARM_AUD_INSERT.
                int ctr = 0;
                ps.setLong(++ctr, arm.getRoleMembershipId());
                ps.setLong(++ctr, arm.getAdminRoleId());
                ps.setString(++ctr, arm.getUserId());
                // setLong needs a non-null id. A null boxed id fails on unboxing and aborts the
                // whole audit.
                ps.setLong(++ctr, arm.getScopeIdAsLong());
                ps.setInt(++ctr, arm.isHierarchicalScope() ? 1 : 0);
                // The timestamp is taken per row, so rows in one batch can differ by milliseconds.
                ps.setTimestamp(++ctr, new Timestamp(System.currentTimeMillis()));
                ps.setString(++ctr, action.toString());
                ps.setString(++ctr, ContextManager.getOIMUser());
                ps.addBatch();
                batchCounter++;
                if (batchCounter == batchSize) {
                    ps.executeBatch();
                    batchCounter = 0;
                }
            }
            if (batchCounter > 0) {
                ps.executeBatch();
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
    }

    /**
     * Overloaded method to List as single AdminRoleMembership for convenience.
     * 
     * @param TransactionStatus
     * @param AdminRoleMembership
     * @param Action
     */
    public static void audit(TransactionStatus txStatus, AdminRoleMembership arm, Action action) {
        // A membership with no id is skipped rather than audited, since the previous-row lookup
        // keys on it.
        if (arm != null && arm.getRoleMembershipId() != null) {
            List<AdminRoleMembership> armList = new ArrayList<AdminRoleMembership>();
            armList.add(arm);
            audit(txStatus, armList, action);
        } else {
            if (__.LOGGER.isLoggable(Level.INFO)) {
                __.LOGGER.log(Level.INFO, "audit:: Unable to audit as object is not complete for action:" + action + ", admin role membership =" + arm);
            }
        }

    }

    /**
     * Get last audit for given admin role membership ID from ARM_AUD table.
     * 
     * @param Connection
     * @param Long
     *            roleMembershipId
     * @return Long previous audit ID if available otherwise null.
     * @throws Exception
     */
    private static Long getLastAuditForARMEntity(Connection con, Long roleMembershipId) throws Exception {
        PreparedStatement ps = null;
        ResultSet rs = null;
        Long previousAuditId = null;
        try {
            ps = con.prepareStatement(SQL_LAST_AUD_FOR_ARM_ID);
            ps.setLong(1, roleMembershipId);
            rs = ps.executeQuery();
            if (rs.next()) {
                Object returnValue = rs.getObject(1);
                // MAX returns null when there are no open rows. A non-null value is read as
                // BigDecimal, and longValueExact throws if it has a fraction or overflows a long.
                if (returnValue != null) {
                    previousAuditId = ((BigDecimal) rs.getObject(1)).longValueExact();
                }
            }

        } finally {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
        }
        return previousAuditId;
    }

    /**
     * Updates previously audited entry to audit eff to date.
     * 
     * @param Connection
     * @param Long
     *            lastAuditId
     * @throws Exception
     */
    private static void updateLastAuditEntry(Connection con, Long previousAuditId) throws Exception {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = con.prepareStatement(SQL_UPDATE_LAST_RECORD_EFF_TO_DATE);
            // The close time is the current time, taken separately from the insert timestamps that
            // follow.
            ps.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
            ps.setLong(2, previousAuditId);
            ps.executeUpdate();
        } finally {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
        }
    }

}
