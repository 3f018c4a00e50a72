// Stand-in for the schema version registry reader (oracle.ias.version): reads the database's
// schema_version_registry table.
package oracle.ias.version;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SchemaVersion {

    private final Connection connection;
    private String mrcNamespace;
    private String mrNamespace;
    private String mrName;

    public SchemaVersion(Connection connection) {
        this.connection = connection;
    }

    /** The repository (MRC) name the given schema owner is registered under, or null. */
    public String getMRCNamespaceForSchema(String schema) throws SQLException {
        return single("select mrc_name from schema_version_registry where upper(owner) = upper(?)", schema);
    }

    public void setMRCNamespace(String mrcNamespace) {
        this.mrcNamespace = mrcNamespace;
    }

    public void setMRNamespace(String mrNamespace, String mrName) {
        this.mrNamespace = mrNamespace;
        this.mrName = mrName;
    }

    /** The registry status (such as VALID) of a component in the current repository, or null. */
    public String getStatusFromRegistry(String componentId) throws SQLException {
        if (mrcNamespace == null) {
            return single("select status from schema_version_registry where comp_id = ?", componentId);
        }
        return single("select status from schema_version_registry where comp_id = ? and mrc_name = ?",
                componentId, mrcNamespace);
    }

    /** True when the registry marks the component's schema as upgraded ("Y"). */
    public boolean schemaHasBeenUpgraded(String componentId, String schema) throws SQLException {
        String upgraded = single(
                "select upgraded from schema_version_registry where comp_id = ? and upper(owner) = upper(?)",
                componentId, schema);
        return "Y".equalsIgnoreCase(upgraded);
    }

    private String single(String sql, String... params) throws SQLException {
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setString(i + 1, params[i]);
            }
            try (ResultSet rs = statement.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }
}
