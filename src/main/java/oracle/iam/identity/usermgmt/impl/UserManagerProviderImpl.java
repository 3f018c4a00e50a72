package oracle.iam.identity.usermgmt.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.spi.UserManagerProvider;
import oracle.iam.platform.authopss.vo.AdminRoleRuleScope;
import oracle.iam.platform.authopss.vo.AdminRoleVO;

/**
 * The user plug-in of the authorization code: answers from the user service of the server.
 */
public class UserManagerProviderImpl
  implements UserManagerProvider
{
  /**
   * The keys of the user's manager, of that manager's manager and so on, nearest first.
   */
  public List<String> getManagementChainForUser(String userKey)
  {
    // Nearest manager first; for A → B → C, the user A gives [B, C].
    List<String> chain = new ArrayList<String>();
    Set<String> attrs = Collections.singleton(AttributeName.MANAGER_KEY.getId());
    String key = userKey;
    while (true)
    {
      // Only the manager key is read, one lookup for each level of the chain.
      Object manager = details(key, attrs).get(AttributeName.MANAGER_KEY.getId());
      key = manager == null ? null : manager.toString();
      // Stops at a user with no manager, or when the chain returns to the user or to a key already
      // collected. Without this check a manager cycle would loop forever; A → B → C → B gives [B,
      // C].
      if (key == null || key.equals(userKey) || chain.contains(key))
        return chain;
      chain.add(key);
    }
  }

  public Map<String, Object> getUserAttributesMap(String userKey, Set<String> attributes)
  {
    // A new map, so callers can change it without touching the map the service returned.
    return new HashMap<String, Object>(details(userKey, attributes));
  }

  /**
   * Gives the admin role read by the admin role service its organization scoping as
   * createAdminRole and modifyAdminRole take it: the organizations (rule scopes) that its members
   * are scoped to, beside the users assigned in them.
   */
  public void updateAdminRoleForOwnerAndOrganizationScoping(AdminRoleVO adminRole)
  {
    List<AdminRoleRuleScope> scopes = adminRole.getAdminRole() == null ? null : adminRole.getAdminRole().getMemRuleScopes();
    // Always sets a new list, which is empty when the role or its member scopes are null.
    adminRole.setAdminRoleRuleScopes(scopes == null ? new ArrayList<AdminRoleRuleScope>() : new ArrayList<AdminRoleRuleScope>(scopes));
  }

  private static Map<String, Object> details(String userKey, Set<String> attrs)
  {
    try
    {
      return Platform.getService(UserManagerInternal.class).getDetails(userKey, attrs, false).getAttributes();
    }
    catch (Exception e)
    {
      // Every failure, checked or not, becomes an unchecked exception that names the user key.
      throw new IllegalStateException("Cannot read the user " + userKey + ": " + e.getMessage(), e);
    }
  }
}
