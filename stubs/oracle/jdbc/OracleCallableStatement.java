// Stand-in for the database driver's callable-statement extension (oracle.jdbc), over standard JDBC.
package oracle.jdbc;

import java.sql.CallableStatement;
import java.sql.SQLException;

import oracle.sql.ARRAY;

public interface OracleCallableStatement extends CallableStatement {

    default void setARRAY(int parameterIndex, ARRAY array) throws SQLException {
        setArray(parameterIndex, array);
    }
}
