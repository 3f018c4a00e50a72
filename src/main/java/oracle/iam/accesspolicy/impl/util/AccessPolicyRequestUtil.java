package oracle.iam.accesspolicy.impl.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.iam.accesspolicy.vo.TargetIdentifier;
import oracle.iam.platform.Platform;
import oracle.iam.request.vo.RequestBeneficiaryEntity;

/**
 * Reads the access policy target of an account request.
 */
public final class AccessPolicyRequestUtil {

	private static final String OBJECT_KEY_OF_APP_INSTANCE =
			"SELECT OBJECT_KEY FROM APP_INSTANCE WHERE APP_INSTANCE_KEY = ?";

	private AccessPolicyRequestUtil() {
	}

	/**
	 * The resource object key of the application instance the entity requests.
	 */
	public static String getObjKeyFromRequestBeneficiaryEntity(RequestBeneficiaryEntity entity) throws SQLException {
		Connection conn = Platform.getOperationalDS().getConnection();
		try {
			PreparedStatement ps = conn.prepareStatement(OBJECT_KEY_OF_APP_INSTANCE);
			try {
				// A non-numeric entity key throws NumberFormatException, not SQLException.
				ps.setLong(1, Long.parseLong(entity.getEntityKey()));
				ResultSet rs = ps.executeQuery();
				try {
					// Null when no application instance has the key.
					return rs.next() ? rs.getString(1) : null;
				} finally {
					// Closed in nested finally blocks, innermost first, so each resource is
					// released even when an earlier step throws.
					rs.close();
				}
			} finally {
				ps.close();
			}
		} finally {
			conn.close();
		}
	}

	/**
	 * The access policy target of the entity: its resource object, without a discriminator.
	 */
	public static TargetIdentifier getTargetIdentifierFromRequestBeneficiaryEntity(RequestBeneficiaryEntity entity) throws SQLException {
		// A null object key from an unknown instance is kept in the identifier as null.
		return new TargetIdentifier(getObjKeyFromRequestBeneficiaryEntity(entity), null);
	}
}
