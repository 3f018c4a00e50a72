// Stand-in for the database driver's object value (oracle.sql): a standard java.sql.Struct.
package oracle.sql;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Struct;
import java.util.Map;

public class STRUCT implements Struct {

    private final StructDescriptor descriptor;
    private final Object[] attributes;

    /**
     * The connection is ignored here, unlike the driver's STRUCT, which uses it.
     */
    public STRUCT(StructDescriptor descriptor, Connection connection, Object[] attributes) throws SQLException {
        this.descriptor = descriptor;
        this.attributes = attributes.clone();
    }

    public String getSQLTypeName() {
        return descriptor.getName();
    }

    public Object[] getAttributes() {
        return attributes.clone();
    }

    /**
     * Ignores the type map, which java.sql.Struct uses for custom attribute mappings.
     */
    public Object[] getAttributes(Map<String, Class<?>> map) {
        return getAttributes();
    }
}
