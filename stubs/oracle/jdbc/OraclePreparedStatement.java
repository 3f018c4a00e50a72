// Stand-in for the database driver's prepared-statement extension (oracle.jdbc), over standard JDBC.
package oracle.jdbc;

import java.io.StringReader;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public interface OraclePreparedStatement extends PreparedStatement {

    /** Binds a string of any length as character-large-object data. */
    default void setStringForClob(int parameterIndex, String value) throws SQLException {
        if (value == null) {
            setNull(parameterIndex, java.sql.Types.CLOB);
        } else {
            setCharacterStream(parameterIndex, new StringReader(value), value.length());
        }
    }
}
