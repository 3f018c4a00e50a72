// Stand-in for the database driver's result-set extension (oracle.jdbc), over standard JDBC.
package oracle.jdbc;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.BLOB;
import oracle.sql.CLOB;

public interface OracleResultSet extends ResultSet {

    default BLOB getBLOB(int columnIndex) throws SQLException {
        Blob blob = getBlob(columnIndex);
        return blob == null ? null : blob instanceof BLOB ? (BLOB) blob : new BLOB(blob);
    }

    default CLOB getCLOB(int columnIndex) throws SQLException {
        Clob clob = getClob(columnIndex);
        return clob == null ? null : clob instanceof CLOB ? (CLOB) clob : new CLOB(clob);
    }
}
