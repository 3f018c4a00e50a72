// Stand-in for the database driver class (oracle.jdbc.driver): takes "jdbc:oracle:" URLs and hands them
// on to another registered JDBC driver that accepts them.
package oracle.jdbc.driver;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;

public class OracleDriver implements Driver {

    private static final String PREFIX = "jdbc:oracle:";

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        return delegate(url).connect(url, info);
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
        return acceptsURL(url) ? delegate(url).getPropertyInfo(url, info) : new DriverPropertyInfo[0];
    }

    /**
     * Fixed at 1.0 in this stub, unlike the real driver, which reports the numbers of its own
     * release.
     */
    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    private Driver delegate(String url) throws SQLException {
        Enumeration<Driver> drivers = DriverManager.getDrivers();
        while (drivers.hasMoreElements()) {
            Driver driver = drivers.nextElement();
            if (!(driver instanceof OracleDriver) && driver.acceptsURL(url)) {
                return driver;
            }
        }
        throw new SQLException("No suitable driver found for " + url, "08001");
    }
}
