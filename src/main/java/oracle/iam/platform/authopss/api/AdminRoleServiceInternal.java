package oracle.iam.platform.authopss.api;

import java.util.Map;

import oracle.iam.platform.annotations.Service;

/**
 * Admin role operations for the server's own use, which skip the authorization checks.
 */
@Service
public interface AdminRoleServiceInternal extends AdminRoleService {

    /**
     * This redeclares the inherited method, so one implementation satisfies both interfaces.
     */
    boolean isAuthorizationRequired();

    void autoAssignAdminRoles(String userKey, Map<String, Object> userAttrs);
}
