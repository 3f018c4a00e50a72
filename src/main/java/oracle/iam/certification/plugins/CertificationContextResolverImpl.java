package oracle.iam.certification.plugins;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.iam.certification.exception.CertificationEngineException;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.PolicyConstants.OperationContextAppRoles;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.spi.CertificationContextResolver;
import oracle.iam.platform.context.ContextManager;

/**
 * The certification plug-in of the authorization code, over the certifications of CERT_CERTS.
 */
public class CertificationContextResolverImpl implements CertificationContextResolver {

	/**
	 * NO_ACCESS is the only context role there is, so no certification adds a role to the
	 * subject.
	 */
	@Override
	public OperationContextAppRoles getCertificationContextAppRole(String subjectId, Resources resourceType, String resourceId) {
		return OperationContextAppRoles.NO_ACCESS;
	}

	/**
	 * The signed-in user may view a certification that exists and that the user reviews (by user
	 * key, or holding one of its review tasks) or created (by login).
	 */
	@Override
	public boolean hasCertificationViewAccess(String certificationId) {
		// The context key is read as a String because it is compared below as text with
		// CERT_REVIEWER.
		String userKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
		String login = ContextManager.getOIMUser();
		try (Connection con = Platform.getOperationalDS().getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT CERT_REVIEWER, CREATE_USER, (SELECT COUNT(*) FROM CERT_TASK_INFO T"
						+ " WHERE T.CERT_ID = C.CERT_ID AND (T.REVIEWER_ID = ? OR T.ACQUIRED_BY = ?)) FROM CERT_CERTS C WHERE CERT_ID = ?")) {
			// A null key binds SQL NULL, which matches no task row, so the count is then 0.
			ps.setObject(1, userKey == null ? null : Long.valueOf(userKey));
			ps.setObject(2, userKey == null ? null : Long.valueOf(userKey));
			ps.setLong(3, Long.parseLong(certificationId));
			try (ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) {
					// No certification with that id means no view access.
					return false;
				}
				String reviewer = rs.getString(1);
				String creator = rs.getString(2);
				// The reviewer must match the key exactly, while the creator's login is compared
				// ignoring case.
				return (reviewer != null && reviewer.equals(userKey)) || (creator != null && creator.equalsIgnoreCase(login)) || rs.getLong(3) > 0;
			}
		} catch (NumberFormatException e) {
			// A non-numeric certification id or user key denies access instead of failing the
			// check.
			return false;
		} catch (SQLException e) {
			throw new CertificationEngineException(e.getMessage());
		}
	}
}
