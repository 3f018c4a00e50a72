// Stand-in for the database driver's SQL type codes (oracle.jdbc): the standard java.sql.Types codes.
package oracle.jdbc;

import java.sql.Types;

public class OracleTypes {

    public static final int NUMBER = Types.NUMERIC;
    public static final int VARCHAR = Types.VARCHAR;

    private OracleTypes() {
    }
}
