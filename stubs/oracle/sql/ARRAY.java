// Stand-in for the database driver's collection value (oracle.sql): a standard java.sql.Array of the
// elements it is given.
package oracle.sql;

import java.sql.Array;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Arrays;
import java.util.Map;

public class ARRAY implements Array {

    private final ArrayDescriptor descriptor;
    private final Object[] elements;

    /** The elements may be an object array or an array of primitives. */
    public ARRAY(ArrayDescriptor descriptor, Connection connection, Object elements) throws SQLException {
        this.descriptor = descriptor;
        if (elements == null) {
            this.elements = new Object[0];
        } else if (!elements.getClass().isArray()) {
            throw new SQLException("Not an array: " + elements.getClass().getName());
        } else {
            int length = java.lang.reflect.Array.getLength(elements);
            this.elements = new Object[length];
            for (int i = 0; i < length; i++) {
                this.elements[i] = java.lang.reflect.Array.get(elements, i);
            }
        }
    }

    public String getBaseTypeName() {
        return descriptor.getName();
    }

    /**
     * Always gives Types.ARRAY in this stub, whereas java.sql.Array defines this as the JDBC type
     * of the elements.
     */
    public int getBaseType() {
        return java.sql.Types.ARRAY;
    }

    public Object getArray() {
        return elements.clone();
    }

    public Object getArray(Map<String, Class<?>> map) {
        return getArray();
    }

    /** index is 1-based, as in JDBC. */
    public Object getArray(long index, int count) {
        int from = (int) index - 1;
        return Arrays.copyOfRange(elements, from, from + count);
    }

    public Object getArray(long index, int count, Map<String, Class<?>> map) {
        return getArray(index, count);
    }

    /**
     * This stub offers no result set over the elements, unlike the driver's ARRAY.
     */
    public ResultSet getResultSet() throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public ResultSet getResultSet(Map<String, Class<?>> map) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public ResultSet getResultSet(long index, int count) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public ResultSet getResultSet(long index, int count, Map<String, Class<?>> map) throws SQLException {
        throw new SQLFeatureNotSupportedException();
    }

    public void free() {
    }
}
