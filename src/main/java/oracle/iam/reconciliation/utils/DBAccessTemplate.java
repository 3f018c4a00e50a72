package oracle.iam.reconciliation.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.SuperRuntimeException;

/**
 * Runs a query on the operational data source and hands the result set to a QueryProcessor.
 * Connection, statement and result set are closed before returning.
 */
public class DBAccessTemplate {

    public <T> T executeQuery(String sql, QueryProcessor<T> processor) {
        // No parameters are bound, so sql must contain no ? placeholders.
        return executeQuery(sql, null, processor);
    }

    /**
     * @param params values for the ? placeholders of sql, in order; may be null
     */
    public <T> T executeQuery(String sql, Object[] params, QueryProcessor<T> processor) {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            conn = Platform.getOperationalDS().getConnection();
            stmt = conn.prepareStatement(sql);
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    // JDBC parameters are numbered from 1, so params[0] binds the first ?.
                    stmt.setObject(i + 1, params[i]);
                }
            }
            rs = stmt.executeQuery();
            // The processor runs while rs is open. It must not keep rs, which is closed in the
            // finally block.
            return processor.process(rs);
        } catch (Exception e) {
            // Every failure, including those from the processor, is wrapped in
            // SuperRuntimeException.
            throw new SuperRuntimeException(e);
        } finally {
            close(rs, stmt, conn);
        }
    }

    /**
     * Closed in reverse order of opening. Each close has its own try, so a failure on one still
     * closes the rest.
     */
    private static void close(ResultSet rs, PreparedStatement stmt, Connection conn) {
        try {
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException e) {
            // nothing more can be done while closing
        }
        try {
            if (stmt != null) {
                stmt.close();
            }
        } catch (SQLException e) {
            // nothing more can be done while closing
        }
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            // nothing more can be done while closing
        }
    }
}
