package com.selmedor.xl.util;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.OIMEnv;

/**
 * Hands out database connections. Normally each call borrows a connection of the container's
 * data source and returnConnection gives it back. Between useDirectDB() and clear() the thread
 * works on one connection of its own outside the container transaction: it is committed at
 * clear(), or rolled back if setRollBackOnly() was called. Outside the server there is no data
 * source to give: getConnection throws NamingException.
 */
public final class DirectDB {

    /** The operational data source; other numbers name the non-XA data source. */
    public static final int OPERATIONAL_DS = 1;

    /**
     * Holds one DirectDB per thread while direct mode is on; no value means container mode.
     */
    private static final ThreadLocal<DirectDB> current = new ThreadLocal<DirectDB>();

    private Connection ioConnection;

    private boolean ibRollBackOnly;

    private DirectDB() {
    }

    /**
     * A second call while already in direct mode keeps the existing connection and rollback flag.
     * There is no nesting, so the first clear() ends direct mode for everyone on the thread.
     */
    public static void useDirectDB() {
        if (current.get() == null) {
            current.set(new DirectDB());
        }
    }

    public static boolean isDirectDB() {
        return current.get() != null;
    }

    /**
     * Has no effect outside direct mode.
     */
    public static void setRollBackOnly() {
        DirectDB direct = current.get();
        if (direct != null) {
            direct.ibRollBackOnly = true;
        }
    }

    /**
     * Ends direct mode on this thread: commits (or rolls back) and closes its connection.
     */
    public static void clear() {
        DirectDB direct = current.get();
        // Removed before the commit, so the thread leaves direct mode even if commit or rollback
        // throws.
        current.remove();
        if (direct == null || direct.ioConnection == null) {
            return;
        }
        try {
            if (direct.ibRollBackOnly) {
                direct.ioConnection.rollback();
            } else {
                direct.ioConnection.commit();
            }
        } catch (SQLException e) {
            // A failed commit or rollback is rethrown unchecked, after the finally block has
            // closed the connection.
            throw new RuntimeException(e);
        } finally {
            try {
                direct.ioConnection.close();
            } catch (SQLException e) {
                // the connection is dropped either way
            }
        }
    }

    public static Connection getConnection() throws NamingException, SQLException {
        return getConnection(OPERATIONAL_DS);
    }

    public static Connection getConnection(int pnDataSource) throws NamingException, SQLException {
        DirectDB direct = current.get();
        if (direct != null) {
            // Opened on first use and reopened if closed. Auto-commit is off, so all work on this
            // thread stays one transaction until clear(). The first call's data source decides:
            // later calls get the same connection whatever number they pass.
            if (direct.ioConnection == null || direct.ioConnection.isClosed()) {
                direct.ioConnection = getDataSource(pnDataSource).getConnection();
                direct.ioConnection.setAutoCommit(false);
            }
            return direct.ioConnection;
        }
        return getDataSource(pnDataSource).getConnection();
    }

    /**
     * Gives a borrowed connection back; the direct-mode connection stays open until clear().
     */
    public static void returnConnection(Connection poConnection) {
        if (poConnection == null) {
            return;
        }
        DirectDB direct = current.get();
        // The direct-mode connection is left open here, so callers can borrow and return the same
        // way in either mode.
        if (direct != null && direct.ioConnection == poConnection) {
            return;
        }
        try {
            poConnection.close();
        } catch (SQLException e) {
            // already closed or broken; nothing to give back
        }
    }

    private static DataSource getDataSource(int pnDataSource) throws NamingException {
        // Checked before any lookup, so code running outside the server fails with
        // NamingException.
        if (!OIMEnv.isServer()) {
            throw new NamingException("No data source outside the server");
        }
        if (pnDataSource == OPERATIONAL_DS) {
            return Platform.getOperationalDS();
        }
        // Any number other than OPERATIONAL_DS selects the non-XA data source.
        return Platform.getNonXADataSource();
    }
}
