// Stand-in for the database driver (oracle.jdbc.OracleDriver): takes "jdbc:oracle:thin:@host:port/service"
// URLs and opens, in their place, the database on this machine that the system property
// "oracle.jdbc.thin.host:port/service" names (an H2 URL, e.g. jdbc:h2:./oim;MODE=Oracle). The user and
// password given are handed on unchanged. No address from the URL itself is ever called. The connection
// answers the Oracle statements the database here has no syntax for as OracleStatements tells.
package oracle.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class OracleDriver implements Driver {

    private static final String PREFIX = "jdbc:oracle:thin:@";

    /** Prefix of the system properties that map a URL's host:port/service to a local database URL. */
    public static final String SETTING_PREFIX = "oracle.jdbc.thin.";

    static {
        try {
            DriverManager.registerDriver(new OracleDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String target = target(url);
        return OracleStatements.wrap(DriverManager.getConnection(target, info));
    }

    /** The local database URL the setting maps the given URL's host:port/service to. */
    static String target(String url) throws SQLException {
        String address = url.substring(PREFIX.length());
        if (address.startsWith("//")) {
            address = address.substring(2);
        }
        String target = System.getProperty(SETTING_PREFIX + address);
        if (target == null || target.isEmpty()) {
            throw new SQLException("No database on this machine is mapped to " + address + " (set "
                    + SETTING_PREFIX + address + ")", "08001");
        }
        return target;
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
        return new DriverPropertyInfo[0];
    }

    /**
     * This stub always reports version 1.0, not the release number the real driver reports.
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
}
