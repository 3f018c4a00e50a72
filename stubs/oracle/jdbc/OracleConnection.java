// Stand-in for the database driver's connection extension (oracle.jdbc): a standard JDBC connection.
package oracle.jdbc;

import java.sql.Connection;

public interface OracleConnection extends Connection {
}
