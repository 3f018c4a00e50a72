// Stand-in for the database driver's collection-type descriptor (oracle.sql): names a SQL collection type.
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

public class ArrayDescriptor {

    private final String typeName;
    private final Connection connection;

    public ArrayDescriptor(String typeName, Connection connection) throws SQLException {
        if (typeName == null || typeName.isEmpty()) {
            throw new SQLException("Invalid collection type name");
        }
        this.typeName = typeName;
        this.connection = connection;
    }

    /**
     * Checks only that a name is given, whereas the driver looks the type up in the database.
     */
    public static ArrayDescriptor createDescriptor(String typeName, Connection connection) throws SQLException {
        return new ArrayDescriptor(typeName, connection);
    }

    public String getName() {
        return typeName;
    }

    public Connection getConnection() {
        return connection;
    }
}
