// Stand-in for the database driver's object-type descriptor (oracle.sql): names a SQL object type.
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;

public class StructDescriptor {

    private final String typeName;
    private final Connection connection;

    private StructDescriptor(String typeName, Connection connection) {
        this.typeName = typeName;
        this.connection = connection;
    }

    /**
     * Checks only for a name; the driver also looks the type up in the database.
     */
    public static StructDescriptor createDescriptor(String typeName, Connection connection) throws SQLException {
        if (typeName == null || typeName.isEmpty()) {
            throw new SQLException("Invalid object type name");
        }
        return new StructDescriptor(typeName, connection);
    }

    public String getName() {
        return typeName;
    }

    public Connection getConnection() {
        return connection;
    }
}
