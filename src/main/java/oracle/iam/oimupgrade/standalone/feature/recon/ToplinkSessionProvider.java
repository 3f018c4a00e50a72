package oracle.iam.oimupgrade.standalone.feature.recon;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Gives the offline reconciliation upgrade its database connections, from the details set with
 * setConnectInfo.
 */
public class ToplinkSessionProvider {

    private static String user;
    private static String password;
    private static String url;

    public static void setConnectInfo(String user, String password, String url) {
        ToplinkSessionProvider.user = user;
        ToplinkSessionProvider.password = password;
        ToplinkSessionProvider.url = url;
    }

    public static Connection getConnection() throws SQLException {
        // Opens a new connection on every call, which the caller must close. Before
        // setConnectInfo, url is null and DriverManager throws.
        return DriverManager.getConnection(url, user, password);
    }
}
