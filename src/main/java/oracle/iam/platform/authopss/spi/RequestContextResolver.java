package oracle.iam.platform.authopss.spi;

import oracle.iam.platform.authopss.api.PolicyConstants.OperationContextAppRoles;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.vo.OperationContext;

/**
 * Plug-in that tells what a user may do on an entity within a request.
 */
public interface RequestContextResolver {

    /**
     * Gives the application role that the operation context grants on the entity named by type and
     * id.
     */
    OperationContextAppRoles getRequestContextAppRole(Resources entityType, String entityId, OperationContext context);
}
