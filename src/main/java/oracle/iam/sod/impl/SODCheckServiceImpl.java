package oracle.iam.sod.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.iam.platform.Platform;
import oracle.iam.sod.api.SODCheckService;

/**
 * SoD checks of request tasks. Whether they run at all is the system property
 * XL.SoDCheckRequired (TRUE or FALSE, as InitiateSODCheck reads it). The callback a task's
 * workflow is answered with is kept in SOD_BPEL_CALLBACK under the task's id, with the event,
 * action and comment the check ends with.
 */
public class SODCheckServiceImpl implements SODCheckService {

    public static final String SOD_CHECK_REQUIRED = "XL.SoDCheckRequired";

    public boolean isSODCheckEnabled() {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement("SELECT PTY_VALUE FROM PTY WHERE PTY_KEYWORD = ?")) {
            ps.setString(1, SOD_CHECK_REQUIRED);
            try (ResultSet rs = ps.executeQuery()) {
                // Only TRUE, in any case and ignoring surrounding spaces, turns checks on; a
                // missing row or null value means off.
                return rs.next() && rs.getString(1) != null && "TRUE".equalsIgnoreCase(rs.getString(1).trim());
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A task's check applies when SoD checks are on and the task's callback has been stored. */
    public boolean isSODCheckApplicableForRequest(String taskId) {
        // Any stored status counts, including completed. A task with no callback row, or with a
        // null status, is never applicable.
        return isSODCheckEnabled() && status(taskId) != null;
    }

    public void initiateSODCheck(String taskId) {
        if (isSODCheckApplicableForRequest(taskId)) {
            // Does nothing when checks are off or the task has no callback row.
            update("UPDATE SOD_BPEL_CALLBACK SET SBC_STATUS = ? WHERE SBC_CALLBACK_KEY = ?", "SODCheckInitiated", taskId);
        }
    }

    public void putBPELCallbackStringToDB(String callbackKey, String templateName, String content) throws SQLException {
        // The MERGE with KEY upserts by callback key, so storing again replaces template and
        // content and resets the status to not initiated.
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "MERGE INTO SOD_BPEL_CALLBACK (SBC_CALLBACK_KEY, SBC_TEMPLATE_NAME, SBC_CONTENT, SBC_STATUS)"
                     + " KEY (SBC_CALLBACK_KEY) VALUES (?, ?, ?, ?)")) {
            ps.setString(1, callbackKey);
            ps.setString(2, templateName);
            ps.setString(3, content);
            ps.setString(4, "SODCheckNotInitiated");
            ps.executeUpdate();
        }
    }

    /** Records how the task's check ended: the event, the action taken and its comment. */
    public void callbackBPEL(String eventName, String instanceId, String action, String comment) {
        // Values bind in placeholder order, so the instance id comes last. An unknown id updates
        // no row and raises no error.
        update("UPDATE SOD_BPEL_CALLBACK SET SBC_STATUS = ?, SBC_EVENT = ?, SBC_ACTION = ?, SBC_COMMENT = ?"
                + " WHERE SBC_CALLBACK_KEY = ?", "SODCheckCompleted", eventName, action, comment, instanceId);
    }

    /** The action the task's check ended with, or null while it has not ended. */
    public String getResultForSynchronousSoDCheck(String taskId) {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "SELECT SBC_ACTION FROM SOD_BPEL_CALLBACK WHERE SBC_CALLBACK_KEY = ?")) {
            ps.setString(1, taskId);
            try (ResultSet rs = ps.executeQuery()) {
                // Also null when the row exists but no action has been recorded yet.
                return rs.next() ? rs.getString(1) : null;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private String status(String taskId) {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(
                     "SELECT SBC_STATUS FROM SOD_BPEL_CALLBACK WHERE SBC_CALLBACK_KEY = ?")) {
            ps.setString(1, taskId);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every value is bound as a string in placeholder order, so the value count must match the
     * placeholders. The number of rows updated is not checked.
     */
    private void update(String sql, String... values) {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setString(i + 1, values[i]);
            }
            ps.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
