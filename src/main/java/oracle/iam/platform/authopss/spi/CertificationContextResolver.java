package oracle.iam.platform.authopss.spi;

import oracle.iam.platform.authopss.api.PolicyConstants.OperationContextAppRoles;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;

/**
 * Plug-in that tells what a certification reviewer may do on the entities under review.
 */
public interface CertificationContextResolver {

    /**
     * NO_ACCESS is the only app role the enum defines.
     */
    OperationContextAppRoles getCertificationContextAppRole(String subjectId, Resources resourceType, String resourceId);

    /**
     * Whether the current reviewer may view the certification.
     */
    boolean hasCertificationViewAccess(String certificationId);
}
