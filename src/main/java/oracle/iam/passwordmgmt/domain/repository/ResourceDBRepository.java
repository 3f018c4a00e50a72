/*
 * Looks up a resource key by exact name with one parameterized query on the operational data
 * source.
 */
package oracle.iam.passwordmgmt.domain.repository;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.SuperRuntimeException;

/**
 * Reads resource keys from the resource object table.
 */
public class ResourceDBRepository implements ResourceRepository {

    private static final String FIND_RESOURCE = "SELECT OBJ_KEY FROM OBJ WHERE OBJ_NAME = ?";

    @Override
    public String findResource(String resourceName) {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement(FIND_RESOURCE)) {
            stmt.setString(1, resourceName);
            try (ResultSet rs = stmt.executeQuery()) {
                // Only the first row is read, and no row gives null.
                return rs.next() ? rs.getString(1) : null;
            }
        } catch (SQLException e) {
            // SQL failures become unchecked, so findResource declares nothing; try-with-resources
            // closes the connection, statement and result set on every path.
            throw new SuperRuntimeException(e);
        }
    }
}
