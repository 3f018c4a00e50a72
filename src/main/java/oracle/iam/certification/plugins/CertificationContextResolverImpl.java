package oracle.iam.certification.plugins;

import oracle.iam.platform.authopss.api.PolicyConstants.OperationContextAppRoles;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.spi.CertificationContextResolver;

/**
 * The certification plug-in of the authorization code. This server keeps no certifications, so
 * no reviewer context can be resolved.
 */
public class CertificationContextResolverImpl implements CertificationContextResolver {

	/**
	 * With no certification held on this server, no certification gives the subject a role on the
	 * entity: the answer is NO_ACCESS, the only context role there is.
	 */
	@Override
	public OperationContextAppRoles getCertificationContextAppRole(String subjectId, Resources resourceType, String resourceId) {
		return OperationContextAppRoles.NO_ACCESS;
	}

	@Override
	public boolean hasCertificationViewAccess(String certificationId) {
		throw new UnsupportedOperationException("CertificationContextResolver.hasCertificationViewAccess is not available on this server: it holds no certifications");
	}
}
