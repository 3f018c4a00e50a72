/*
 * Hands out connections of a named Spring datasource bean to callers that expect a plain
 * DataSource, and retries the connect when it fails. Both getConnection methods go through
 * connect, and every other DataSource method fetches the bean again and delegates to it, so this
 * object holds only the bean name and the retry settings.
 */
package oracle.iam.platform.utils.vo;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.jdbc.OracleConnection;

/**
 * Datasource that hands out connections of the datasource bean of the given name, retrying a
 * failed connect: up to retryAttempts more tries, retryInterval seconds apart. The connections
 * answer unwrap(OracleConnection.class), as the callers that need the driver's extensions ask.
 */
public class OIMDataSource implements DataSource {

    private final String beanName;

    private final int retryInterval;

    private final int retryAttempts;

    public OIMDataSource(String beanName, int retryInterval, int retryAttempts) {
        this.beanName = beanName;
        this.retryInterval = retryInterval;
        this.retryAttempts = retryAttempts;
    }

    /**
     * Asks SpringBeanFactory for the bean on every call instead of keeping a reference to it.
     */
    private DataSource getDataSource() {
        return SpringBeanFactory.getBean(beanName, DataSource.class);
    }

    public Connection getConnection() throws SQLException {
        return connect(null, null);
    }

    public Connection getConnection(String username, String password) throws SQLException {
        return connect(username, password);
    }

    /**
     * A null username selects the bean's no-argument getConnection, so the password is ignored in
     * that case.
     */
    private Connection connect(String username, String password) throws SQLException {
        DataSource ds = getDataSource();
        SQLException last = null;
        // Makes retryAttempts + 1 tries: with retryAttempts 2 and retryInterval 5 there are three
        // tries, with a 5-second wait before the second and the third.
        for (int attempt = 0; attempt <= retryAttempts; attempt++) {
            if (attempt > 0) {
                try {
                    Thread.sleep(retryInterval * 1000L);
                } catch (InterruptedException e) {
                    // An interrupt during a wait restores the thread's interrupt flag and stops
                    // retrying, so the previous try's failure is thrown.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            try {
                return OracleConnection.of(username == null ? ds.getConnection() : ds.getConnection(username, password));
            } catch (SQLException e) {
                last = e;
            }
        }
        // Only the most recent SQLException is thrown, and earlier failures are dropped.
        throw last;
    }

    public PrintWriter getLogWriter() throws SQLException {
        return getDataSource().getLogWriter();
    }

    public void setLogWriter(PrintWriter out) throws SQLException {
        getDataSource().setLogWriter(out);
    }

    public void setLoginTimeout(int seconds) throws SQLException {
        getDataSource().setLoginTimeout(seconds);
    }

    public int getLoginTimeout() throws SQLException {
        return getDataSource().getLoginTimeout();
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        return getDataSource().getParentLogger();
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        // Returns this object itself when it implements iface, such as DataSource, before asking
        // the bean.
        if (iface.isInstance(this)) {
            return iface.cast(this);
        }
        return getDataSource().unwrap(iface);
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return iface.isInstance(this) || getDataSource().isWrapperFor(iface);
    }
}
