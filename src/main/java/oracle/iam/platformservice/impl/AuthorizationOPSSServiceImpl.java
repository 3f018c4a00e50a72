package oracle.iam.platformservice.impl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.authopss.impl.AuthorizationServiceImpl;
import oracle.iam.platformservice.api.AuthorizationOPSSService;

/**
 * The authorization service as clients call it: the server's authorization service answers, and
 * the allowed actions of a user are given for every resource that has actions.
 */
public class AuthorizationOPSSServiceImpl extends AuthorizationServiceImpl implements AuthorizationOPSSService {

    public Map<PolicyConstants.Resources, List<String>> allowedActions(String userKey) throws AccessDeniedException {
        // Linked map, so entries come in the declaration order of Resources.
        Map<PolicyConstants.Resources, List<String>> allowed = new LinkedHashMap<PolicyConstants.Resources, List<String>>();
        for (PolicyConstants.Resources resource : PolicyConstants.Resources.values()) {
            // Resources without actions are left out rather than mapped to an empty list.
            if (resource.getActions().length > 0) {
                // An AccessDeniedException for any one resource ends the whole call.
                allowed.put(resource, allowedActions(userKey, resource));
            }
        }
        return allowed;
    }
}
