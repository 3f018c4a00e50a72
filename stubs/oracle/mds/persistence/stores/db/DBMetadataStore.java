// Stand-in for the metadata repository's database store (oracle.mds.persistence.stores.db): the
// documents of a partition are rows of MDS_PATHS (db/upgrade.sql) in the database the connection
// URL opens (a thin URL, or host:port/service, through the JDBC stand-in oracle.jdbc.OracleDriver),
// so every process opening that URL sees the same documents.
package oracle.mds.persistence.stores.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;

public class DBMetadataStore extends MetadataStore {

    private final String user;
    private final String password;
    private final String jdbcUrl;
    private final String partition;

    public DBMetadataStore(String user, String password, String jdbcUrl, String partition) {
        this.user = user;
        this.password = password;
        this.jdbcUrl = jdbcUrl != null && !jdbcUrl.startsWith("jdbc:") ? "jdbc:oracle:thin:@" + jdbcUrl : jdbcUrl;
        this.partition = partition == null ? "" : partition;
    }

    /** Takes the keys jdbc-userid, jdbc-password, jdbc-url and partition-name. */
    public DBMetadataStore(Map<String, String> connection) {
        this(connection.get("jdbc-userid"), connection.get("jdbc-password"), connection.get("jdbc-url"),
                connection.get("partition-name"));
    }

    private Connection connect() throws SQLException {
        try {
            Class.forName("oracle.jdbc.OracleDriver");
        } catch (ClassNotFoundException e) {
            throw new SQLException(e);
        }
        return DriverManager.getConnection(jdbcUrl, user, password);
    }

    public byte[] read(String absoluteName) throws MDSIOException {
        try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(
                "SELECT PATH_CONTENTS FROM MDS_PATHS WHERE PATH_PARTITION_NAME = ? AND PATH_FULLNAME = ?")) {
            ps.setString(1, partition);
            ps.setString(2, absoluteName);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getBytes(1) : null;
            }
        } catch (SQLException e) {
            throw new MDSIOException(absoluteName, e);
        }
    }

    public void write(String absoluteName, byte[] content) throws MDSIOException {
        try (Connection c = connect()) {
            try (PreparedStatement ps = c.prepareStatement(
                    "UPDATE MDS_PATHS SET PATH_CONTENTS = ? WHERE PATH_PARTITION_NAME = ? AND PATH_FULLNAME = ?")) {
                ps.setBytes(1, content);
                ps.setString(2, partition);
                ps.setString(3, absoluteName);
                if (ps.executeUpdate() > 0) {
                    return;
                }
            }
            try (PreparedStatement ps = c.prepareStatement("INSERT INTO MDS_PATHS (PATH_NAME, PATH_FULLNAME, "
                    + "PATH_PARTITION_NAME, PATH_CONTENTS) VALUES (?, ?, ?, ?)")) {
                ps.setString(1, absoluteName.substring(absoluteName.lastIndexOf('/') + 1));
                ps.setString(2, absoluteName);
                ps.setString(3, partition);
                ps.setBytes(4, content);
                ps.executeUpdate();
            }
        } catch (SQLException e) {
            throw new MDSIOException(absoluteName, e);
        }
    }

    public boolean delete(String absoluteName) throws MDSIOException {
        try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(
                "DELETE FROM MDS_PATHS WHERE PATH_PARTITION_NAME = ? AND PATH_FULLNAME = ?")) {
            ps.setString(1, partition);
            ps.setString(2, absoluteName);
            return ps.executeUpdate() > 0;
        } catch (SQLException e) {
            throw new MDSIOException(absoluteName, e);
        }
    }

    public List<String> names() throws MDSIOException {
        List<String> names = new ArrayList<String>();
        try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(
                "SELECT PATH_FULLNAME FROM MDS_PATHS WHERE PATH_PARTITION_NAME = ? ORDER BY PATH_FULLNAME")) {
            ps.setString(1, partition);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    names.add(rs.getString(1));
                }
            }
        } catch (SQLException e) {
            throw new MDSIOException(jdbcUrl, e);
        }
        return names;
    }

    /** A database store equals another on the same URL, user, password and partition. */
    public boolean equals(Object o) {
        if (!(o instanceof DBMetadataStore)) {
            return false;
        }
        DBMetadataStore other = (DBMetadataStore) o;
        return Objects.equals(jdbcUrl, other.jdbcUrl) && Objects.equals(user, other.user)
                && Objects.equals(password, other.password) && partition.equals(other.partition);
    }

    public int hashCode() {
        return Objects.hash(jdbcUrl, user, partition);
    }
}
