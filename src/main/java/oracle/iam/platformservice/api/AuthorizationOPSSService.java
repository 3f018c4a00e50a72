package oracle.iam.platformservice.api;

import java.util.List;
import java.util.Map;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.exception.AccessDeniedException;

/**
 * 
 * Platform's AuthorizationOPSSService service interface
 *
 */
@Service(unauthenticated=true)
public interface AuthorizationOPSSService extends AuthorizationService{
    /**
     * Get allowed actions of a given user for all supported resources and map them to the 
     * corresponding resources.
     * 
     * @param     userKey the user key of the user.
     * @return    the allowed actions of resources.
     */
    Map<PolicyConstants.Resources, List<String>> allowedActions(String userKey) throws AccessDeniedException;
}
