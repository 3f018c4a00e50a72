package oracle.iam.platform.authopss.spi;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.authopss.vo.AdminRoleVO;

/**
 * Plug-in for the user questions authorization needs.
 */
public interface UserManagerProvider {

    /**
     * The keys of the user's managers, nearest first.
     */
    List<String> getManagementChainForUser(String userKey);

    /**
     * The user's attributes; all of them when attributes is null.
     */
    Map<String, Object> getUserAttributesMap(String userKey, Set<String> attributes);

    void updateAdminRoleForOwnerAndOrganizationScoping(AdminRoleVO adminRole);
}
