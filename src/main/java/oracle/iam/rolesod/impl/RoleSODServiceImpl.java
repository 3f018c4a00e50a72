/*
 * Persists role SoD conflicts in ROLE_SOD_CONFLICT through the operational data source and reads
 * them back by request id. storeSODConflicts inserts one row per conflict, with RSC_KEY taken from
 * a sequence. updateApproverComment sets one comment on every row of a request. getSODConflicts
 * returns a request's rows in RSC_KEY order, either all of them or a slice counted from 1. Each
 * call uses its own connection, and SQL errors are wrapped in RoleSODServiceException.
 */
package oracle.iam.rolesod.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.iam.platform.Platform;
import oracle.iam.rolesod.api.RoleSODService;
import oracle.iam.rolesod.exception.AccessDeniedException;
import oracle.iam.rolesod.exception.RoleSODServiceException;
import oracle.iam.rolesod.vo.RoleSODConflict;

/**
 * The role SoD conflicts found for a request, kept in ROLE_SOD_CONFLICT with the approver's
 * comment on them.
 */
public class RoleSODServiceImpl implements RoleSODService {

    public void storeSODConflicts(RoleSODConflict[] sodConflictsToStore) throws RoleSODServiceException, AccessDeniedException {
        // A null array stores nothing, and an empty one inserts no rows either.
        if (sodConflictsToStore == null) {
            return;
        }
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "INSERT INTO ROLE_SOD_CONFLICT (RSC_KEY, RSC_REQUEST_ID, RSC_USER_GUID, RSC_REQUESTED_ROLE_GUID,"
                     + " RSC_CONFLICTING_ROLE_GUID, RSC_ISSUE_PATH) VALUES (ROLE_SOD_CONFLICT_SEQ.NEXTVAL, ?, ?, ?, ?, ?)")) {
            // One prepared statement is rebound and executed once per conflict; a failure stops
            // the loop after the earlier rows were already executed.
            for (RoleSODConflict conflict : sodConflictsToStore) {
                ps.setString(1, conflict.getRequestID());
                ps.setString(2, conflict.getUserGUID());
                ps.setString(3, conflict.getRequestedRoleGUID());
                ps.setString(4, conflict.getConflictingRoleGUID());
                ps.setString(5, conflict.getIssuePath());
                ps.executeUpdate();
            }
        } catch (SQLException e) {
            throw new RoleSODServiceException(e);
        }
    }

    /** Sets the approver's comment on the conflicts of the request apprCommentId. */
    public void updateApproverComment(String apprCommentId, String apprComment) throws RoleSODServiceException, AccessDeniedException {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "UPDATE ROLE_SOD_CONFLICT SET RSC_APPROVER_COMMENT = ? WHERE RSC_REQUEST_ID = ?")) {
            ps.setString(1, apprComment);
            ps.setString(2, apprCommentId);
            // Zero updated rows means the request has no stored conflicts. This is thrown as an
            // error, and since it is not an SQLException it passes straight through the catch
            // below.
            if (ps.executeUpdate() == 0) {
                throw new RoleSODServiceException("No SoD conflicts are stored for the request " + apprCommentId);
            }
        } catch (SQLException e) {
            throw new RoleSODServiceException(e);
        }
    }

    /** The conflicts stored for the request (StatusChangePlugin passes the request id). */
    public RoleSODConflict[] getSODConflicts(String requesterId) throws RoleSODServiceException, AccessDeniedException {
        // The range 1 to Long.MAX_VALUE covers every row.
        return getSODConflicts(requesterId, 1, Long.MAX_VALUE);
    }

    /** The conflicts of the request from the from-th to the to-th, counted from 1 in the order stored. */
    public RoleSODConflict[] getSODConflicts(String requestId, long from, long to) throws RoleSODServiceException, AccessDeniedException {
        List<RoleSODConflict> conflicts = new ArrayList<RoleSODConflict>();
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "SELECT RSC_REQUEST_ID, RSC_USER_GUID, RSC_REQUESTED_ROLE_GUID, RSC_CONFLICTING_ROLE_GUID, RSC_ISSUE_PATH"
                     + " FROM ROLE_SOD_CONFLICT WHERE RSC_REQUEST_ID = ? ORDER BY RSC_KEY")) {
            ps.setString(1, requestId);
            try (ResultSet rs = ps.executeQuery()) {
                // Rows are numbered from 1 in RSC_KEY order.
                long row = 0;
                while (rs.next()) {
                    row++;
                    // Example: from 2 and to 3 over five rows returns rows 2 and 3. If from is
                    // greater than to, or past the last row, the result is empty. Every row is
                    // still fetched; skipping happens here, not in SQL.
                    if (row < from || row > to) {
                        continue;
                    }
                    RoleSODConflict conflict = new RoleSODConflict();
                    conflict.setRequestID(rs.getString(1));
                    conflict.setUserGUID(rs.getString(2));
                    conflict.setRequestedRoleGUID(rs.getString(3));
                    conflict.setConflictingRoleGUID(rs.getString(4));
                    conflict.setIssuePath(rs.getString(5));
                    conflicts.add(conflict);
                }
            }
        } catch (SQLException e) {
            throw new RoleSODServiceException(e);
        }
        // Never null; the array is empty when the request has no conflicts in range.
        return conflicts.toArray(new RoleSODConflict[conflicts.size()]);
    }
}
