/*
 * Answers the authorization layer's role questions and grant requests by passing each call to the
 * internal role service. The service is looked up on every call rather than kept in a field, so
 * the class holds no state. Every failure, including a runtime one, is rethrown as an unchecked
 * IllegalStateException carrying the keys involved and the cause's message.
 */
package oracle.iam.identity.rolemgmt.impl;

import java.util.Collections;
import java.util.Set;

import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.spi.RoleManagerProvider;

/**
 * The role plug-in of the authorization code: answers from the role service of the server.
 */
public class RoleManagerProviderImpl
  implements RoleManagerProvider
{
  public String resolveRoleNameToKey(String roleName)
  {
    // Only the role key is requested, and the entity id of the result is returned. Because the
    // catch takes any Exception, a name that matches no role also ends up as the wrapped
    // exception, whether the service throws or the null result fails.
    Set<String> attrs = Collections.singleton(RoleManagerConstants.ROLE_KEY);
    try
    {
      return roles().getDetails(RoleManagerConstants.ROLE_NAME, roleName, attrs).getEntityId();
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot find the role " + roleName + ": " + e.getMessage(), e);
    }
  }

  /**
   * Whether the role is granted to the user directly.
   */
  public boolean isRoleGrantedToUser(String userKey, String roleKey)
  {
    return isGranted(userKey, roleKey, true);
  }

  /**
   * Whether the user holds the role, directly or through another role.
   */
  public boolean isRoleAccessibleToUser(String userKey, String roleKey)
  {
    return isGranted(userKey, roleKey, false);
  }

  public void grantRole(String userKey, String roleKey)
  {
    try
    {
      roles().grantRoles(userKey, Collections.singleton(roleKey));
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot grant the role " + roleKey + " to the user " + userKey + ": " + e.getMessage(), e);
    }
  }

  public void revokeRole(String userKey, String roleKey)
  {
    try
    {
      roles().revokeRoleGrants(userKey, Collections.singleton(roleKey));
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot revoke the role " + roleKey + " from the user " + userKey + ": " + e.getMessage(), e);
    }
  }

  /**
   * Shared by the direct and inherited checks: directOnly true limits the answer to direct grants.
   * The service takes the role key before the user key, the reverse of this method's parameters.
   */
  private static boolean isGranted(String userKey, String roleKey, boolean directOnly)
  {
    try
    {
      return roles().isRoleGranted(roleKey, userKey, directOnly);
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot read the grant of the role " + roleKey + " to the user " + userKey + ": " + e.getMessage(), e);
    }
  }

  private static RoleManagerInternal roles()
  {
    return Platform.getService(RoleManagerInternal.class);
  }
}
