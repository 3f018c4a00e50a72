/*
 * Answers the authorization layer's organization questions by turning calls to the internal
 * organization and user services into plain lists of keys. Each lookup gets its service from
 * Platform.getService, copies the entity id of each result into a fresh list, and wraps any
 * failure in IllegalStateException carrying the key and the cause. Every method that returns
 * parents goes through the private parents helper, which takes getOrganizationChainForOrg and
 * drops the organization itself.
 */
package oracle.iam.identity.orgmgmt.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants.AttributeName;
import oracle.iam.identity.orgmgmt.internal.api.OrganizationManagerInternal;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.spi.OrganizationManagerProvider;
import oracle.iam.platform.entitymgr.vo.SearchRule;

/**
 * The organization plug-in of the authorization code: answers from the organization and user
 * services of the server. A parent chain holds the parents of an organization, nearest first,
 * without the organization itself.
 */
public class OrganizationManagerProviderImpl
  implements OrganizationManagerProvider
{
  public List<String> evaluateMembershipRule(SearchRule rule)
  {
    // Only the user key is requested, since nothing but the entity id of each hit is read.
    Set<String> attrs = Collections.singleton(UserManagerConstants.AttributeName.USER_KEY.getId());
    List<String> keys = new ArrayList<String>();
    if (rule == null)
      return keys; // an admin role without a membership rule has no rule-based members
    // These methods declare no checked exceptions, so every failure is rethrown unchecked, with
    // the cause kept.
    try
    {
      // Each result is cast to User; a failed cast is an Exception as well, so the catch below
      // wraps it too.
      for (Object user : Platform.getService(UserManagerInternal.class).search(rule, attrs, null))
        keys.add(((User)user).getEntityId());
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot evaluate the membership rule " + rule + ": " + e.getMessage(), e);
    }
    return keys;
  }

  public Map<String, List<String>> getOrganizationChainForUser(String userKey)
  {
    // A LinkedHashMap keeps the organizations in membership order, each mapped to its parents
    // without itself; for example, membership [A] with chain [A, P, R] gives {A=[P, R]}.
    Map<String, List<String>> chains = new LinkedHashMap<String, List<String>>();
    for (String orgKey : getOrganizationMembershipForUser(userKey))
      chains.put(orgKey, parents(orgKey));
    return chains;
  }

  /**
   * The organization and its parents, from the organization up to the top one.
   */
  public List<String> getOrganizationChainForOrg(String orgKey)
  {
    try
    {
      return Platform.getService(OrganizationManagerInternal.class).getOrganizationChainForOrg(orgKey);
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot read the parents of the organization " + orgKey + ": " + e.getMessage(), e);
    }
  }

  /**
   * The parents of the organizations, each once.
   */
  public List<String> getOrganizationChainForOrgs(List<String> orgKeys)
  {
    List<String> chain = new ArrayList<String>();
    // The contains check keeps each parent once, in first-seen order: orgs [A, B] with chains [A,
    // P, R] and [B, R] give [P, R]. The given keys themselves appear only when one is a parent of
    // another.
    for (String orgKey : orgKeys)
      for (String parent : parents(orgKey))
        if (!chain.contains(parent))
          chain.add(parent);
    return chain;
  }

  public List<String> getOrganizationMembershipForUser(String userKey)
  {
    // Only the id field is requested, since only getEntityId is read from each organization.
    Set<String> attrs = Collections.singleton(AttributeName.ID_FIELD.getId());
    List<String> keys = new ArrayList<String>();
    try
    {
      for (Organization org : Platform.getService(OrganizationManagerInternal.class).getUserMemberships(userKey, attrs, null, null))
        keys.add(org.getEntityId());
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot read the organizations of the user " + userKey + ": " + e.getMessage(), e);
    }
    return keys;
  }

  /**
   * The organizations the role is available to.
   */
  public List<String> getOrganizationsForRole(String roleKey)
  {
    Set<String> attrs = Collections.singleton(AttributeName.ID_FIELD.getId());
    List<String> keys = new ArrayList<String>();
    try
    {
      for (Organization org : Platform.getService(OrganizationManagerInternal.class).getOrganizationsRoleIsAvailableTo(roleKey, null, attrs, null))
        keys.add(org.getEntityId());
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot read the organizations of the role " + roleKey + ": " + e.getMessage(), e);
    }
    return keys;
  }

  private List<String> parents(String orgKey)
  {
    // Copying lets remove work without changing the list the service returned; orgKey is a String,
    // so this is remove(Object), which drops the first equal entry, turning [A, P, R] into [P, R].
    List<String> chain = new ArrayList<String>(getOrganizationChainForOrg(orgKey));
    chain.remove(orgKey);
    return chain;
  }
}
