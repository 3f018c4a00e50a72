/*
 * Implements the organization service over the entity manager and the orchestration kernel. Reads
 * build SearchCriteria and go through findEntities, one or byKey, turning each Entity into an
 * Organization with toOrg; membership reads combine the users' home-organization attribute with
 * the organization-user relations collected by relatedKeys. Create, modify, the two rule setters
 * and the status changes check access and then run orchestrate, which submits a CREATE or MODIFY
 * orchestration and returns the organization key. Status changes first fetch the organization with
 * its name and status through lookup or lookupBy, refuse Top and deleted organizations, check for
 * remaining sub-organizations and users, and finally set the status attribute. Failures of other
 * services are rewrapped as OrganizationManagerException or as the operation's own exception type.
 */
package oracle.iam.identity.orgmgmt.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.identity.exception.NoSuchOrganizationException;
import oracle.iam.identity.exception.OrganizationAlreadyDeletedException;
import oracle.iam.identity.exception.OrganizationDeleteException;
import oracle.iam.identity.exception.OrganizationDeleteSubOrgsExistException;
import oracle.iam.identity.exception.OrganizationDeleteSubOrgsUsersExistException;
import oracle.iam.identity.exception.OrganizationDeleteUsersExistException;
import oracle.iam.identity.exception.OrganizationDisableException;
import oracle.iam.identity.exception.OrganizationDisableSubOrgsExistException;
import oracle.iam.identity.exception.OrganizationDisableSubOrgsUsersExistException;
import oracle.iam.identity.exception.OrganizationDisableUsersExistException;
import oracle.iam.identity.exception.OrganizationEnableException;
import oracle.iam.identity.exception.OrganizationManagerException;
import oracle.iam.identity.exception.OrganizationOrphanedPublishedEntitiesException;
import oracle.iam.identity.exception.OrganizationStatusChangeException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants.AttributeName;
import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants.AttributeValue;
import oracle.iam.identity.orgmgmt.internal.api.OrganizationManagerInternal;
import oracle.iam.identity.orgmgmt.vo.OrgUserRelationship;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.orgmgmt.vo.OrganizationManagerBulkResult;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.ruleengine.impl.RuleEngine;
import oracle.iam.identity.ruleengine.vo.RelationshipChanges;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.EntityOperations;
import oracle.iam.identity.utils.SearchRuleUtils;
import oracle.iam.identity.utils.Utils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.EntityPublicationService;
import oracle.iam.platform.authopss.api.PolicyConstants.OrganizationActions;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.Relation;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationResult;

/**
 * The organization service. Reads go straight to the entity manager (entity type
 * "Organization"); changes run as orchestrations of the Organization entity through the kernel.
 * The hierarchy is the parent key of each organization; a user's organization is its home
 * organization (the user's act_key). Enable, disable and delete change the organization status
 * ("Deleted" organizations stay as rows).
 */
public class OrganizationManagerImpl
  implements OrganizationManagerInternal
{
  /**
   * Entity type name passed to every entity-manager search of organizations and to each
   * orchestration.
   */
  private static final String ORG = OrganizationManagerConstants.ORG_ENTITY_NAME;

  /**
   * Entity type used when converting membership rules to and from strings and as the user side of
   * relation lookups.
   */
  private static final String USER = "User";

  private static final String ROLE = RoleManagerConstants.ROLE_ENTITY_NAME;

  /**
   * The service is obtained from the platform on each call rather than kept in a field.
   */
  private static EntityManager getEntityManager()
  {
    return Platform.getService(EntityManager.class);
  }

  // ---------------------------------------------------------------- reads

  public Organization getDetails(String orgId, Set<String> retAttrs, boolean isName)
    throws OrganizationManagerException
  {
    // With isName false, orgId is a key and byKey throws NoSuchOrganizationException when it is
    // missing; with isName true, orgId is matched against the organization name.
    if (!isName)
      return toOrg(byKey(orgId, retAttrs));
    try
    {
      return toOrg(one(AttributeName.ORG_NAME.getId(), orgId, retAttrs));
    }
    catch (SearchKeyNotUniqueException e)
    {
      // This signature cannot throw SearchKeyNotUniqueException, so two organizations with the
      // same name are reported as a general OrganizationManagerException.
      throw new OrganizationManagerException(e.getMessage(), e);
    }
  }

  public Organization getDetails(String orgId, Set<String> retAttrs, boolean isName, OperationContext context)
    throws OrganizationManagerException, AccessDeniedException
  {
    return getDetails(orgId, retAttrs, isName);
  }

  public Organization getDetails(String attributeName, Object attributeValue, Set<String> retAttrs)
    throws OrganizationManagerException, AccessDeniedException, SearchKeyNotUniqueException
  {
    // Unlike the name form, several matches for the attribute surface as
    // SearchKeyNotUniqueException, and none as NoSuchOrganizationException.
    return toOrg(one(attributeName, attributeValue, retAttrs));
  }

  public List<Organization> search(SearchCriteria criteria, Set<String> retAttrs, Map<String, Object> configParams)
    throws OrganizationManagerException, AccessDeniedException
  {
    // These defaults match the start and end that findBy and hasLiveChildren pass for a search
    // without paging.
    long start = 0L;
    long end = -1L;
    String sortBy = null;
    Searchable.SortOrder order = null;
    HashMap<String, Object> params = null;
    if (configParams != null)
    {
      // The parameters are copied before being handed on. STARTROW and ENDROW must be Numbers and
      // SORTORDER a Searchable.SortOrder, otherwise the casts throw ClassCastException.
      params = new HashMap<String, Object>(configParams);
      if (params.get("STARTROW") != null)
        start = ((Number)params.get("STARTROW")).longValue();
      if (params.get("ENDROW") != null)
        end = ((Number)params.get("ENDROW")).longValue();
      sortBy = (String)params.get("SORTEDBY");
      order = (Searchable.SortOrder)params.get("SORTORDER");
    }
    List<Organization> orgs = new ArrayList<Organization>();
    // findEntities turns a null answer from the entity manager into an empty list, so no match
    // gives an empty result here.
    for (Entity entity : findEntities(criteria, retAttrs, start, end, sortBy, order, params))
      orgs.add(toOrg(entity));
    return orgs;
  }

  /**
   * The keys of the organization and of its parents, from the organization up to the top one.
   */
  public List<String> getOrganizationChainForOrg(String orgKey)
    throws OrganizationManagerException
  {
    List<String> chain = new ArrayList<String>();
    Set<String> attrs = new HashSet<String>(Collections.singleton(AttributeName.ORG_PARENT_KEY.getId()));
    String key = orgKey;
    // Each step reads only the parent key; the contains check stops the walk when a key repeats,
    // so a cycle A→B→A yields [A, B] instead of looping forever. A key along the way that has no
    // organization throws NoSuchOrganizationException from byKey.
    while (key != null && !chain.contains(key))
    {
      chain.add(key);
      Object parent = byKey(key, attrs).getAttribute(AttributeName.ORG_PARENT_KEY.getId());
      // The parent value is turned into a string so it can be compared against the keys already in
      // the chain.
      key = parent == null ? null : parent.toString();
    }
    return chain;
  }

  /**
   * The organizations whose parent is the given one.
   */
  public List<Organization> getChildOrganizations(String orgId, Set<String> retAttrs, Map<String, Object> configParams)
    throws OrganizationManagerException, AccessDeniedException
  {
    // Only direct children match, whatever their status; orgId must be a key, since it is compared
    // with parent keys.
    return search(new SearchCriteria(AttributeName.ORG_PARENT_KEY.getId(), orgId, SearchCriteria.Operator.EQUAL),
                  retAttrs, configParams);
  }

  public boolean isUserMemberOf(String orgId, String userId)
    throws OrganizationManagerException, AccessDeniedException
  {
    // Home and relation members are both loaded, then userId is looked for among their entity ids.
    return getOrganizationMemberIds(orgId).contains(userId);
  }

  /**
   * The users whose home the organization is and, unless the configuration parameters say
   * staticMembersOnly, its other members.
   */
  public List<User> getOrganizationMembers(String orgId, Set<String> retAttrs, SearchCriteria criteria, Map<String, Object> configParams)
    throws OrganizationManagerException, AccessDeniedException
  {
    // The base set is the users whose organization attribute equals orgId, that is, the users
    // whose home it is.
    SearchCriteria members = new SearchCriteria(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId(), orgId,
                                                SearchCriteria.Operator.EQUAL);
    // Only Boolean.TRUE under STATIC_MEMBERS_ONLY limits the result to home users; any other
    // value, including the string "true", also adds the relation members.
    if (configParams == null || !Boolean.TRUE.equals(configParams.get(OrganizationManagerConstants.STATIC_MEMBERS_ONLY)))
    {
      Set<String> others = relatedKeys(new Entity(ORG, orgId), OrganizationManagerConstants.MEMBERSHIP_RELATION_TYPE,
                                       OrganizationManagerConstants.MEMBERSHIP_TARGET_PARTICIPANT);
      // The IN criterion is built only when relation members exist, so an empty key list is never
      // searched; OR joins them to the home users.
      if (!others.isEmpty())
        members = new SearchCriteria(members, new SearchCriteria(UserManagerConstants.AttributeName.USER_KEY.getId(),
                                                                 new ArrayList<String>(others), SearchCriteria.Operator.IN),
                                     SearchCriteria.Operator.OR);
    }
    // The caller's criteria narrow the whole combined set with AND.
    if (criteria != null)
      members = new SearchCriteria(members, criteria, SearchCriteria.Operator.AND);
    try
    {
      // The user search gets a copy of the configuration parameters, so paging and sorting apply
      // to the combined set, and any failure is rewrapped.
      return Platform.getService(UserManagerInternal.class).search(members, retAttrs,
                                                                   configParams == null ? null : new HashMap<String, Object>(configParams));
    }
    catch (Exception e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
  }

  public List<String> getOrganizationMemberIds(String orgId)
    throws OrganizationManagerException, AccessDeniedException
  {
    // Only the user key is requested, and no parameters are given, so relation members are
    // included.
    Set<String> attrs = new HashSet<String>(Collections.singleton(UserManagerConstants.AttributeName.USER_KEY.getId()));
    List<String> ids = new ArrayList<String>();
    for (User user : getOrganizationMembers(orgId, attrs, null, null))
      ids.add(user.getEntityId());
    return ids;
  }

  public boolean hasStaticUserMembers(String orgId)
    throws OrganizationManagerException
  {
    try
    {
      // The static-only search counts only users whose home the organization is, whatever their
      // status; AccessDeniedException is rewrapped because this method does not declare it.
      return !getOrganizationMembers(orgId, null, null,
                                     Collections.<String, Object>singletonMap(OrganizationManagerConstants.STATIC_MEMBERS_ONLY, Boolean.TRUE)).isEmpty();
    }
    catch (AccessDeniedException e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
  }

  /**
   * The organizations the user is a member of, those matching the criteria: the home one first,
   * then those of the user's other (DYNAMIC) memberships.
   */
  public List<Organization> getUserMemberships(String userId, Set<String> retAttrs, SearchCriteria criteria, Map<String, Object> configParams)
    throws OrganizationManagerException, AccessDeniedException
  {
    List<Organization> orgs = new ArrayList<Organization>();
    // The order follows getUserMembershipRelations: the home organization first, then the others.
    for (OrgUserRelationship relation : getUserMembershipRelations(userId, retAttrs, criteria, configParams))
      orgs.add(relation.getOrganization());
    return orgs;
  }

  /**
   * The user's home organization, when it matches the criteria.
   */
  private List<Organization> homeMembership(String userId, Set<String> retAttrs, SearchCriteria criteria, Map<String, Object> configParams)
    throws OrganizationManagerException, AccessDeniedException
  {
    String orgKey;
    try
    {
      Set<String> attrs = new HashSet<String>(Collections.singleton(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId()));
      // The user is read only for its organization attribute; any failure, including a missing
      // user, becomes OrganizationManagerException.
      orgKey = Platform.getService(UserManagerInternal.class).getDetails(userId, attrs, false).getOrganizationKey();
    }
    catch (Exception e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
    // A user with no home organization gives an empty list rather than an error.
    if (orgKey == null)
      return new ArrayList<Organization>();
    // The home organization is searched by id, not fetched with byKey, so the caller's criteria
    // and parameters apply; if it fails the criteria, the list is empty.
    SearchCriteria home = new SearchCriteria(AttributeName.ID_FIELD.getId(), orgKey, SearchCriteria.Operator.EQUAL);
    if (criteria != null)
      home = new SearchCriteria(home, criteria, SearchCriteria.Operator.AND);
    return search(home, retAttrs, configParams);
  }

  // ---------------------------------------------------------------- create and modify

  /**
   * Runs a CREATE orchestration with the organization's attributes; a name that another
   * organization has is refused (IAM-3051020). A new organization is Active unless its
   * attributes say otherwise.
   */
  public String create(Organization organization)
    throws OrganizationManagerException, AccessDeniedException
  {
    // The access check has no organization key because the organization does not exist yet.
    EntityOperations.checkAccess(null, Resources.ORGANIZATION, OrganizationActions.ADD_ADMIN, getClass(), "create");
    Object name = organization.getAttribute(AttributeName.ORG_NAME.getId());
    // The duplicate check is an exact-equality search over organizations of any status, so the
    // name of a Deleted organization is refused as well; an organization without a name skips the
    // check.
    if (name != null && !findBy(AttributeName.ORG_NAME.getId(), name, null).isEmpty())
      throw error(new OrganizationManagerException(), OrganizationManagerConstants.DUPLICATE_ORG_NAME, name);
    // The attributes are copied, so adding the default status leaves the caller's Organization
    // unchanged.
    HashMap<String, Object> attrs = new HashMap<String, Object>(organization.getAttributes());
    if (attrs.get(AttributeName.ORG_STATUS.getId()) == null)
      attrs.put(AttributeName.ORG_STATUS.getId(), AttributeValue.ORG_STATUS_ACTIVE.getId());
    // A null key gives an orchestration without a target key; the new key comes back from
    // orchestrate, taken from the result when it is a String.
    return orchestrate(null, "CREATE", attrs);
  }

  public String modify(Organization organization)
    throws OrganizationManagerException, AccessDeniedException
  {
    // Reading by key confirms the organization exists, throwing NoSuchOrganizationException
    // otherwise, before the access check is made against its key.
    String key = getDetails(organization.getEntityId(), idOnly(), false).getEntityId();
    EntityOperations.checkAccess(key, Resources.ORGANIZATION, OrganizationActions.MODIFY_ADMIN, getClass(), "modify");
    // Only the given attributes are passed as parameters.
    return orchestrate(key, "MODIFY", organization.getAttributes());
  }

  public String modify(String attributeName, Object attributeValue, HashMap<String, Object> attributes)
    throws OrganizationManagerException, AccessDeniedException, SearchKeyNotUniqueException
  {
    // The organization is located by the attribute, which must match exactly one organization.
    String key = one(attributeName, attributeValue, idOnly()).getID();
    EntityOperations.checkAccess(key, Resources.ORGANIZATION, OrganizationActions.MODIFY_ADMIN, getClass(), "modify");
    return orchestrate(key, "MODIFY", attributes);
  }

  // ---------------------------------------------------------------- status changes

  public void enable(String orgId, boolean isName)
    throws OrganizationEnableException, OrganizationAlreadyDeletedException, NoSuchOrganizationException, AccessDeniedException
  {
    // lookup fetches key, name and status; a missing organization passes through as
    // NoSuchOrganizationException, while other lookup failures take the
    // OrganizationEnableException type.
    enableOrg(lookup(orgId, isName, new OrganizationEnableException()));
  }

  public void enable(String attributeName, Object attributeValue)
    throws OrganizationEnableException, OrganizationAlreadyDeletedException, NoSuchOrganizationException,
           AccessDeniedException, SearchKeyNotUniqueException
  {
    enableOrg(lookupBy(attributeName, attributeValue, new OrganizationEnableException()));
  }

  public void disable(String orgId, boolean isName)
    throws OrganizationDisableException, NoSuchOrganizationException, OrganizationAlreadyDeletedException,
           OrganizationDisableSubOrgsExistException, OrganizationDisableSubOrgsUsersExistException,
           OrganizationDisableUsersExistException, AccessDeniedException
  {
    disableOrg(lookup(orgId, isName, new OrganizationDisableException()));
  }

  public void disable(String attributeName, Object attributeValue)
    throws OrganizationDisableException, NoSuchOrganizationException, OrganizationAlreadyDeletedException,
           OrganizationDisableSubOrgsExistException, OrganizationDisableSubOrgsUsersExistException,
           OrganizationDisableUsersExistException, AccessDeniedException, SearchKeyNotUniqueException
  {
    disableOrg(lookupBy(attributeName, attributeValue, new OrganizationDisableException()));
  }

  public void delete(String orgId, boolean isName)
    throws OrganizationDeleteException, NoSuchOrganizationException, OrganizationAlreadyDeletedException,
           OrganizationDeleteSubOrgsExistException, OrganizationDeleteSubOrgsUsersExistException,
           OrganizationDeleteUsersExistException, OrganizationOrphanedPublishedEntitiesException, AccessDeniedException
  {
    deleteOrg(lookup(orgId, isName, new OrganizationDeleteException()));
  }

  public void delete(String attributeName, Object attributeValue)
    throws OrganizationDeleteException, NoSuchOrganizationException, OrganizationAlreadyDeletedException,
           OrganizationDeleteSubOrgsExistException, OrganizationDeleteSubOrgsUsersExistException,
           OrganizationDeleteUsersExistException, AccessDeniedException, OrganizationOrphanedPublishedEntitiesException,
           SearchKeyNotUniqueException
  {
    deleteOrg(lookupBy(attributeName, attributeValue, new OrganizationDeleteException()));
  }

  /**
   * options may hold IS_ORGANIZATION_NAME ("isOrgName") to say that orgId is a name.
   */
  public void delete(String orgId, Map<String, Object> options)
    throws OrganizationDeleteException, NoSuchOrganizationException, OrganizationAlreadyDeletedException,
           OrganizationDeleteSubOrgsExistException, OrganizationDeleteSubOrgsUsersExistException,
           OrganizationDeleteUsersExistException, OrganizationOrphanedPublishedEntitiesException, AccessDeniedException
  {
    // Only Boolean.TRUE under IS_ORGANIZATION_NAME makes orgId a name; null options or any other
    // value treat it as a key.
    delete(orgId, options != null && Boolean.TRUE.equals(options.get(OrganizationManagerConstants.IS_ORGANIZATION_NAME)));
  }

  public OrganizationManagerBulkResult enable(Set<String> orgIds, boolean isName)
    throws OrganizationStatusChangeException, NoSuchOrganizationException, AccessDeniedException
  {
    List<String> done = new ArrayList<String>();
    List<String> failed = new ArrayList<String>();
    // Each id is tried on its own: an OrganizationManagerException for one, such as no such
    // organization or already deleted, records it as failed and the loop carries on.
    for (String orgId : orgIds)
    {
      try
      {
        enable(orgId, isName);
        done.add(orgId);
      }
      catch (OrganizationManagerException e)
      {
        failed.add(orgId);
      }
    }
    // The outcome comes from the two lists; see bulkResult for how the status is chosen.
    return bulkResult(done, failed);
  }

  public OrganizationManagerBulkResult disable(Set<String> orgIds, boolean isName)
    throws OrganizationStatusChangeException, NoSuchOrganizationException, AccessDeniedException
  {
    List<String> done = new ArrayList<String>();
    List<String> failed = new ArrayList<String>();
    // The handling per id is the same as in the bulk enable.
    for (String orgId : orgIds)
    {
      try
      {
        disable(orgId, isName);
        done.add(orgId);
      }
      catch (OrganizationManagerException e)
      {
        failed.add(orgId);
      }
    }
    return bulkResult(done, failed);
  }

  public OrganizationManagerBulkResult delete(Set<String> orgIds, boolean isName)
    throws OrganizationStatusChangeException, NoSuchOrganizationException, AccessDeniedException
  {
    List<String> done = new ArrayList<String>();
    List<String> failed = new ArrayList<String>();
    // The handling per id is the same as in the bulk enable, with the delete rules applied to each
    // organization.
    for (String orgId : orgIds)
    {
      try
      {
        delete(orgId, isName);
        done.add(orgId);
      }
      catch (OrganizationManagerException e)
      {
        failed.add(orgId);
      }
    }
    return bulkResult(done, failed);
  }

  public OrganizationManagerBulkResult delete(Set<String> orgIds, Map<String, Object> options)
    throws OrganizationStatusChangeException, NoSuchOrganizationException, AccessDeniedException
  {
    // The options are read the same way as in the single-organization delete.
    return delete(orgIds, options != null && Boolean.TRUE.equals(options.get(OrganizationManagerConstants.IS_ORGANIZATION_NAME)));
  }

  // ---------------------------------------------------------------- membership and available-roles rules

  public String setUserMembershipRule(String orgId, SearchRule rule)
    throws OrganizationManagerException, AccessDeniedException
  {
    // The two-argument form always evaluates the rule at once.
    return setUserMembershipRule(orgId, rule, true);
  }

  /**
   * Keeps the rule on the organization; evaluateNow makes the users who match it members at once
   * (and ends the rule's memberships of those who no longer match), else the organization is
   * left to the membership refresh task (DYN_EVAL_CHANGELOG).
   */
  public String setUserMembershipRule(String orgId, SearchRule rule, boolean evaluateNow)
    throws OrganizationManagerException, AccessDeniedException
  {
    // orgId is read as a key, which confirms the organization exists before the access check is
    // made on that key.
    String key = getDetails(orgId, idOnly(), false).getEntityId();
    EntityOperations.checkAccess(key, Resources.ORGANIZATION, OrganizationActions.MODIFY_ADMIN, getClass(), "setUserMembershipRule");
    HashMap<String, Object> attrs = new HashMap<String, Object>();
    try
    {
      // The rule is stored as its string form for the User entity; a null rule stores null,
      // clearing it.
      attrs.put(AttributeName.ORG_MEMBERSHIP_RULE.getId(), rule == null ? null : SearchRuleUtils.getSearchRuleString(rule, USER));
    }
    catch (Exception e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
    // The rule is saved before evaluation, so a failure of the evaluation below is reported after
    // the new rule is already in place.
    orchestrate(key, "MODIFY", attrs);
    try
    {
      if (evaluateNow)
      {
        // The rule engine works from the organization key alone and gives the users to add and the
        // users to remove.
        RelationshipChanges changes = RuleEngine.getRuleEngine()
          .getRelationshipChanges(OrganizationManagerConstants.ORGANIZATION_USER, new Organization(key), true);
        // Both lists are applied together as the user memberships of this organization.
        OrgMgrUtil.assignAndRemoveEntityToOrg(key, changes.getEntitiesToAdd(), changes.getEntitiesToRemove(), USER);
      }
    }
    catch (Exception e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
    return key;
  }

  public SearchRule getUserMembershipRule(String orgId)
    throws OrganizationManagerException, AccessDeniedException
  {
    // Only the rule attribute is read, and orgId is treated as a key; no stored rule gives null.
    Object rule = getDetails(orgId, new HashSet<String>(Collections.singleton(AttributeName.ORG_MEMBERSHIP_RULE.getId())), false)
      .getAttribute(AttributeName.ORG_MEMBERSHIP_RULE.getId());
    try
    {
      return rule == null ? null : SearchRuleUtils.getSearchRule(rule.toString(), USER);
    }
    catch (Exception e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
  }

  /**
   * The users that the rule would make members of the organization.
   */
  public List<User> previewDynamicUserMembership(String orgId, SearchRule rule, Set<String> retAttrs, Map<String, Object> configParams)
    throws OrganizationManagerException, AccessDeniedException
  {
    // This only confirms the organization exists; the preview runs the given rule as a user
    // search, independent of the organization's stored rule and its current members.
    getDetails(orgId, idOnly(), false);
    try
    {
      return Platform.getService(UserManagerInternal.class).search(rule, retAttrs,
                                                                   configParams == null ? null : new HashMap<String, Object>(configParams));
    }
    catch (Exception e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
  }

  /**
   * Puts the organization's user-defined fields (the form columns of ACT) into its entity
   * definition, under the "Custom Attributes" category, as the configuration service keeps them.
   */
  public void setUdfInMds()
  {
    Utils.updateEntityDefinition(oracle.iam.configservice.api.Constants.Entity.ORGANIZATION);
  }

  public SearchRule getAvailableRolesRule(String orgId)
    throws OrganizationManagerException, AccessDeniedException
  {
    // Only the id and the rule attribute are read, and rolesRule decodes the rule.
    return rolesRule(getDetails(orgId, rolesRuleAttrs(), false));
  }

  /**
   * Keeps the rule on the organization: the roles that match it are available to the
   * organization (a null rule makes none available by rule).
   */
  public String setAvailableRolesRule(String orgId, SearchRule rule)
    throws OrganizationManagerException, AccessDeniedException
  {
    String key = getDetails(orgId, idOnly(), false).getEntityId();
    EntityOperations.checkAccess(key, Resources.ORGANIZATION, OrganizationActions.MODIFY_ADMIN, getClass(), "setAvailableRolesRule");
    HashMap<String, Object> attrs = new HashMap<String, Object>();
    try
    {
      // The rule is stored as its string form for the Role entity; a null rule stores null.
      attrs.put(AttributeName.AVAILABLE_ROLES_RULE.getId(), rule == null ? null : SearchRuleUtils.getSearchRuleString(rule, ROLE));
    }
    catch (Exception e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
    return orchestrate(key, "MODIFY", attrs);
  }

  /**
   * The organizations (among those matching the criteria) whose available-roles rule the role
   * matches. The rule attribute, when asked for, is given as its SearchRule.
   */
  public List<Organization> getOrganizationsRoleIsAvailableTo(String roleId, SearchCriteria criteria, Set<String> retAttrs, Map<String, Object> configParams)
    throws OrganizationManagerException, AccessDeniedException
  {
    List<String> keys = new ArrayList<String>();
    // First pass: every organization matching the criteria is read with its rule only, and the
    // role is tested against each rule, costing one role search per organization that has a rule.
    for (Organization org : search(criteria, rolesRuleAttrs(), null))
      if (matchesRule(roleId, rolesRule(org)))
        keys.add(org.getEntityId());
    // When no organization matches, there is no second search and the result is empty.
    if (keys.isEmpty())
      return new ArrayList<Organization>();
    // Second pass: the requested attributes and paging are applied to the matched keys only, with
    // the caller's criteria applied again.
    SearchCriteria among = new SearchCriteria(AttributeName.ID_FIELD.getId(), keys, SearchCriteria.Operator.IN);
    List<Organization> orgs = search(criteria == null ? among : new SearchCriteria(among, criteria, SearchCriteria.Operator.AND),
                                     retAttrs, configParams);
    String ruleAttr = AttributeName.AVAILABLE_ROLES_RULE.getId();
    // When the caller asked for the rule attribute, the stored string is replaced by the decoded
    // SearchRule, a form rolesRule also accepts.
    for (Organization org : orgs)
      if (org.getAttribute(ruleAttr) != null)
        org.setAttribute(ruleAttr, rolesRule(org));
    return orgs;
  }

  /**
   * The roles (among those matching the criteria) that the organization's available-roles rule
   * selects.
   */
  public List<Role> getRolesAvailableToOrganization(String orgId, SearchCriteria criteria, Set<String> retAttrs, Map<String, Object> configParams)
    throws OrganizationManagerException, AccessDeniedException
  {
    SearchRule rule = getAvailableRolesRule(orgId);
    // An organization without a rule has no roles available by rule; roles published to it are not
    // part of this list.
    if (rule == null)
      return new ArrayList<Role>();
    // The caller's criteria are joined to the rule with AND, so they only narrow the roles the
    // rule selects.
    return searchRoles(SearchRuleUtils.addSearchCriteria(rule, criteria, SearchCriteria.Operator.AND), retAttrs, configParams);
  }

  /**
   * The roles that the rule would make available to the organization.
   */
  public List<Role> previewDynamicAvailableRoles(String orgId, SearchRule rule, Set<String> retAttrs, Map<String, Object> configParams)
    throws OrganizationManagerException, AccessDeniedException
  {
    // As with the user preview, this checks only that the organization exists and then runs the
    // given rule.
    getDetails(orgId, idOnly(), false);
    return searchRoles(rule, retAttrs, configParams);
  }

  /**
   * A role is available to the organization by its available-roles rule or by being published to
   * it (or, with its hierarchy, to one of its parents).
   */
  public boolean isRoleAvailableTo(String roleId, String orgId)
    throws OrganizationManagerException, AccessDeniedException
  {
    // The rule check comes first, so the publications are read only when the rule does not select
    // the role.
    if (isRoleDynamicallyAvailableTo(roleId, orgId))
      return true;
    List<EntityPublication> publications;
    try
    {
      publications = Platform.getService(EntityPublicationService.class).listEntityPublicationsInternal(Resources.ROLE, roleId);
    }
    catch (Exception e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
    // The parent chain is built lazily, at most once, and only when a hierarchical publication is
    // met.
    List<String> chain = null;
    for (EntityPublication publication : publications)
    {
      // A publication scoped to the organization itself matches whether or not it is hierarchical.
      if (orgId.equals(publication.getScopeId()))
        return true;
      if (publication.isHierarchicalScope())
      {
        if (chain == null)
          chain = getOrganizationChainForOrg(orgId);
        // For a role published hierarchically to P and an organization C whose parent is P, the
        // chain is [C, P], which contains P, so the answer is true.
        if (chain.contains(publication.getScopeId()))
          return true;
      }
    }
    return false;
  }

  public boolean isRoleDynamicallyAvailableTo(String roleId, String orgId)
    throws OrganizationManagerException, AccessDeniedException
  {
    return matchesRule(roleId, getAvailableRolesRule(orgId));
  }

  private static Set<String> rolesRuleAttrs()
  {
    // idOnly builds a new set on each call, so adding the rule attribute does not affect other
    // callers.
    Set<String> attrs = idOnly();
    attrs.add(AttributeName.AVAILABLE_ROLES_RULE.getId());
    return attrs;
  }

  /**
   * The organization's available-roles rule, decoded; null when it has none.
   */
  private static SearchRule rolesRule(Organization org)
    throws OrganizationManagerException
  {
    Object rule = org.getAttribute(AttributeName.AVAILABLE_ROLES_RULE.getId());
    // A value that is already a SearchRule, as set by getOrganizationsRoleIsAvailableTo, is
    // returned as is; otherwise the stored string is decoded for the Role entity.
    if (rule == null || rule instanceof SearchRule)
      return (SearchRule)rule;
    try
    {
      return SearchRuleUtils.getSearchRule(rule.toString(), ROLE);
    }
    catch (Exception e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
  }

  /**
   * Whether the role is among the roles the rule selects.
   */
  private static boolean matchesRule(String roleId, SearchRule rule)
    throws OrganizationManagerException
  {
    if (rule == null)
      return false;
    // The rule is narrowed with AND to the single role key, and only that key is requested; any
    // hit means the rule selects the role.
    SearchCriteria role = new SearchCriteria(RoleManagerConstants.ROLE_KEY, roleId, SearchCriteria.Operator.EQUAL);
    Set<String> attrs = new HashSet<String>(Collections.singleton(RoleManagerConstants.ROLE_KEY));
    return !searchRoles(SearchRuleUtils.addSearchCriteria(rule, role, SearchCriteria.Operator.AND), attrs, null).isEmpty();
  }

  private static List<Role> searchRoles(SearchCriteria criteria, Set<String> retAttrs, Map<String, Object> configParams)
    throws OrganizationManagerException
  {
    try
    {
      // The parameters are copied before the role search, and any failure is rewrapped.
      return Platform.getService(RoleManagerInternal.class).search(criteria, retAttrs,
                                                                   configParams == null ? null : new HashMap<String, Object>(configParams));
    }
    catch (Exception e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
  }

  /**
   * The user's home organization (relation type HOME) and the organizations the user is a member
   * of beside it (DYNAMIC), those matching the criteria.
   */
  public List<OrgUserRelationship> getUserMembershipRelations(String userId, Set<String> retAttrs, SearchCriteria criteria, Map<String, Object> configParams)
    throws OrganizationManagerException, AccessDeniedException
  {
    List<OrgUserRelationship> relations = new ArrayList<OrgUserRelationship>();
    String home = null;
    // The relation type is "0" for the home organization and "1" for the others; home keeps the id
    // of the organization listed as home.
    for (Organization org : homeMembership(userId, retAttrs, criteria, configParams))
    {
      home = org.getEntityId();
      relations.add(relation(org, userId, "0"));
    }
    // The user's "organizations" relations give the organization keys from the organization
    // participant's side.
    Set<String> others = relatedKeys(new Entity(USER, userId), "organizations", OrganizationManagerConstants.MEMBERSHIP_ORG_PARTICIPANT);
    // Removing the home key keeps the home organization from being listed twice; when home is
    // null, remove does nothing.
    others.remove(home);
    if (!others.isEmpty())
    {
      // All the other organizations are fetched in one search, with the criteria and parameters
      // applied; paging applies to the home search and to this search separately.
      SearchCriteria among = new SearchCriteria(AttributeName.ID_FIELD.getId(), new ArrayList<String>(others), SearchCriteria.Operator.IN);
      for (Organization org : search(criteria == null ? among : new SearchCriteria(among, criteria, SearchCriteria.Operator.AND),
                                     retAttrs, configParams))
        relations.add(relation(org, userId, "1"));
    }
    return relations;
  }

  /**
   * The organization's members: those whose home it is (HOME) and the others (DYNAMIC), those
   * matching the criteria.
   */
  public List<OrgUserRelationship> getOrganizationMembersRelations(String orgId, Set<String> retAttrs, SearchCriteria criteria, Map<String, Object> configParams)
    throws OrganizationManagerException, AccessDeniedException
  {
    // orgId is read as a key, which also checks that the organization exists; the Organization put
    // into each relation holds only its id.
    Organization org = getDetails(orgId, idOnly(), false);
    List<OrgUserRelationship> relations = new ArrayList<OrgUserRelationship>();
    // A copy is made so that setting STATIC_MEMBERS_ONLY does not change the caller's map.
    HashMap<String, Object> staticOnly = new HashMap<String, Object>();
    if (configParams != null)
      staticOnly.putAll(configParams);
    staticOnly.put(OrganizationManagerConstants.STATIC_MEMBERS_ONLY, Boolean.TRUE);
    Set<String> home = new HashSet<String>();
    // First pass: the home members, each recorded as type "0" and remembered in home.
    for (User user : getOrganizationMembers(org.getEntityId(), retAttrs, criteria, staticOnly))
    {
      home.add(user.getEntityId());
      OrgUserRelationship relation = relation(org, user.getEntityId(), "0");
      relation.setUser(user);
      relations.add(relation);
    }
    // Second pass with the caller's parameters: home users are skipped, so each user appears once;
    // if the caller asked for static members only, this pass returns the same users and adds
    // nothing.
    for (User user : getOrganizationMembers(org.getEntityId(), retAttrs, criteria, configParams))
      if (!home.contains(user.getEntityId()))
      {
        OrgUserRelationship relation = relation(org, user.getEntityId(), "1");
        relation.setUser(user);
        relations.add(relation);
      }
    return relations;
  }

  private static OrgUserRelationship relation(Organization org, String userId, String type)
  {
    OrgUserRelationship relation = new OrgUserRelationship(org.getEntityId(), userId);
    relation.setOrganization(org);
    relation.setRelationType(type);
    return relation;
  }

  /**
   * The keys of the entities in the other participant's role of the entity's OrganizationUser
   * relations.
   */
  private static Set<String> relatedKeys(Entity entity, String relationName, String participant)
    throws OrganizationManagerException
  {
    // A LinkedHashSet drops duplicate keys and keeps the order in which the relations came back.
    Set<String> keys = new LinkedHashSet<String>();
    try
    {
      // All relations of that name are read, with the unpaged start and end used elsewhere.
      for (Relation relation : Platform.getService(EntityManager.class).findRelation(entity, relationName, null, 0L, -1L, null, null))
      {
        Object other = relation.getParticipants().get(participant);
        // The participant may be an Entity or a plain value; a plain value is turned into a
        // string, so a missing participant becomes the key "null".
        keys.add(other instanceof Entity ? ((Entity)other).getID() : String.valueOf(other));
      }
    }
    catch (Exception e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
    return keys;
  }

  private static <E extends OrganizationManagerException> E error(E ex, String code, Object... data)
  {
    // withMessage gives back a new instance carrying the message, so the error code and data are
    // set on the returned exception, not on ex.
    ex = withMessage(ex, OrgMgrUtil.buildExceptionMessage(code, data));
    ex.setErrorCode(code);
    ex.setErrorData(data);
    return ex;
  }

  /**
   * A new exception of the same class as ex, with the message.
   */
  @SuppressWarnings("unchecked")
  private static <E extends OrganizationManagerException> E withMessage(E ex, String message)
  {
    try
    {
      // The exception class needs a public String constructor; without one, ex is returned as it
      // was, with no message.
      return (E)ex.getClass().getConstructor(String.class).newInstance(message);
    }
    catch (ReflectiveOperationException e)
    {
      return ex;
    }
  }

  private static NoSuchOrganizationException noSuchOrganization(Object orgId)
  {
    return error(new NoSuchOrganizationException(), OrganizationManagerConstants.NO_SUCH_ORGANIZATION, orgId);
  }

  private static OrganizationManagerBulkResult bulkResult(List<String> done, List<String> failed)
  {
    // For example, done [A, B] and failed [] give COMPLETED; done [] and failed [A] give FAILED;
    // entries in both give PARTIAL. An empty input set also gives COMPLETED.
    return new OrganizationManagerBulkResult(failed.isEmpty() ? "COMPLETED" : done.isEmpty() ? "FAILED" : "PARTIAL",
                                             done, failed);
  }

  private static Organization toOrg(Entity entity)
  {
    return new Organization(entity.getID(), entity.getAttributes());
  }

  private static Set<String> idOnly()
  {
    return new HashSet<String>(Collections.singleton(AttributeName.ID_FIELD.getId()));
  }

  private static Set<String> statusAttrs()
  {
    // The name and status are what isTop and isDeleted test.
    Set<String> attrs = idOnly();
    attrs.add(AttributeName.ORG_NAME.getId());
    attrs.add(AttributeName.ORG_STATUS.getId());
    return attrs;
  }

  /**
   * The organization with the key; a missing one gives NoSuchOrganizationException.
   */
  private static Entity byKey(String orgKey, Set<String> retAttrs)
    throws OrganizationManagerException
  {
    Entity entity = EntityOperations.findEntity(ORG, orgKey, retAttrs, OrganizationManagerException::new);
    // A missing organization gives a null entity, which becomes NoSuchOrganizationException
    // carrying the key.
    if (entity == null)
      throw noSuchOrganization(orgKey);
    return entity;
  }

  private static List<Entity> findEntities(SearchCriteria criteria, Set<String> retAttrs, long start, long end,
                                           String sortBy, Searchable.SortOrder order, HashMap<String, Object> params)
    throws OrganizationManagerException
  {
    try
    {
      List<Entity> entities = getEntityManager().findEntities(ORG, criteria, retAttrs, start, end, sortBy, order, params);
      // A null list is replaced by an empty one, so callers can test isEmpty without a null check.
      return entities == null ? new ArrayList<Entity>() : entities;
    }
    catch (Exception e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
  }

  private static List<Entity> findBy(String attributeName, Object value, Set<String> retAttrs)
    throws OrganizationManagerException
  {
    // The match is exact equality, unpaged and unsorted.
    return findEntities(new SearchCriteria(attributeName, value, SearchCriteria.Operator.EQUAL), retAttrs, 0L, -1L, null, null, null);
  }

  /**
   * The one organization whose attribute has the value.
   */
  private static Entity one(String attributeName, Object value, Set<String> retAttrs)
    throws OrganizationManagerException, SearchKeyNotUniqueException
  {
    List<Entity> entities = findBy(attributeName, value, retAttrs);
    // Matching nothing throws NoSuchOrganizationException; two organizations with the same value
    // throw SearchKeyNotUniqueException with the text attributeName=value.
    if (entities.isEmpty())
      throw noSuchOrganization(value);
    if (entities.size() > 1)
      throw new SearchKeyNotUniqueException(attributeName + "=" + value);
    return entities.get(0);
  }

  /**
   * The organization with its name and status; a failure other than a missing organization is
   * given as the operation's exception.
   */
  private <E extends OrganizationManagerException> Entity lookup(String orgId, boolean isName, E failure)
    throws NoSuchOrganizationException, E
  {
    try
    {
      if (isName)
        return one(AttributeName.ORG_NAME.getId(), orgId, statusAttrs());
      return byKey(orgId, statusAttrs());
    }
    catch (NoSuchOrganizationException e)
    {
      // NoSuchOrganizationException is declared on its own, so it passes through unchanged.
      throw e;
    }
    catch (Exception e)
    {
      // Other failures, including a name shared by several organizations, take the class of
      // failure with the cause attached; if withMessage cannot build a new one, failure itself is
      // thrown without the message.
      throw (E)withMessage(failure, e.getMessage()).initCause(e);
    }
  }

  private <E extends OrganizationManagerException> Entity lookupBy(String attributeName, Object value, E failure)
    throws NoSuchOrganizationException, SearchKeyNotUniqueException, E
  {
    try
    {
      return one(attributeName, value, statusAttrs());
    }
    catch (NoSuchOrganizationException | SearchKeyNotUniqueException e)
    {
      // Both exceptions are declared by this method, so they pass through unchanged.
      throw e;
    }
    catch (Exception e)
    {
      throw (E)withMessage(failure, e.getMessage()).initCause(e);
    }
  }

  private static boolean isDeleted(Entity org)
  {
    // A null status does not count as deleted.
    return AttributeValue.ORG_STATUS_DELETED.getId().equals(org.getAttribute(AttributeName.ORG_STATUS.getId()));
  }

  private static boolean isTop(Entity org)
  {
    // Top is recognised by its name, not by its key.
    return OrganizationManagerConstants.TOP_ORGANIZATION_NAME.equals(org.getAttribute(AttributeName.ORG_NAME.getId()));
  }

  private static HashMap<String, Object> status(AttributeValue value)
  {
    HashMap<String, Object> attrs = new HashMap<String, Object>();
    attrs.put(AttributeName.ORG_STATUS.getId(), value.getId());
    return attrs;
  }

  private void enableOrg(Entity org)
    throws OrganizationEnableException, OrganizationAlreadyDeletedException, AccessDeniedException
  {
    // Access is checked before the status, so a caller without rights gets AccessDeniedException
    // even for a deleted organization.
    EntityOperations.checkAccess(org.getID(), Resources.ORGANIZATION, OrganizationActions.MODIFY_ADMIN, getClass(), "enable");
    // Only a deleted organization is refused; Top and organizations with children may be enabled,
    // and an already Active one is set to Active again.
    if (isDeleted(org))
      throw error(new OrganizationAlreadyDeletedException(), OrganizationManagerConstants.ENABLE_FAILED_ORG_DELETED, org.getID());
    try
    {
      orchestrate(org.getID(), "MODIFY", status(AttributeValue.ORG_STATUS_ACTIVE));
    }
    catch (OrganizationManagerException e)
    {
      // Any orchestration failure is given as OrganizationEnableException, with the cause kept.
      throw (OrganizationEnableException)new OrganizationEnableException(e.getMessage()).initCause(e);
    }
  }

  /**
   * Disabling is refused for Top, a deleted organization, and one that still has active
   * sub-organizations or users.
   */
  private void disableOrg(Entity org)
    throws OrganizationDisableException, OrganizationAlreadyDeletedException, OrganizationDisableSubOrgsExistException,
           OrganizationDisableSubOrgsUsersExistException, OrganizationDisableUsersExistException, AccessDeniedException
  {
    EntityOperations.checkAccess(org.getID(), Resources.ORGANIZATION, OrganizationActions.MODIFY_ADMIN, getClass(), "disable");
    // Top is checked before the deleted status, so Top always gets the Top error.
    if (isTop(org))
      throw error(new OrganizationDisableException(), OrganizationManagerConstants.DISABLE_FAILED_TOP_ORG, org.getID());
    if (isDeleted(org))
      throw error(new OrganizationAlreadyDeletedException(), OrganizationManagerConstants.DISABLE_FAILED_ORG_DELETED, org.getID());
    try
    {
      // With activeOnly true, only Active sub-organizations and Active users block disabling; a
      // Disabled child does not.
      boolean subOrgs = hasLiveChildren(org.getID(), true);
      boolean users = hasLiveUsers(org.getID(), true);
      // The combined case is tested first, so an organization with both gets the one exception
      // naming both.
      if (subOrgs && users)
        throw error(new OrganizationDisableSubOrgsUsersExistException(), OrganizationManagerConstants.DISABLE_FAILED_USER_MEMBERS_AND_SUB_ORGS_EXIST, org.getID());
      if (subOrgs)
        throw error(new OrganizationDisableSubOrgsExistException(), OrganizationManagerConstants.DISABLE_FAILED_SUB_ORGS_EXIST, org.getID());
      if (users)
        throw error(new OrganizationDisableUsersExistException(), OrganizationManagerConstants.DISABLE_FAILED_USERS_MEMBERS_EXIST, org.getID());
      orchestrate(org.getID(), "MODIFY", status(AttributeValue.ORG_STATUS_DISABLED));
    }
    catch (OrganizationDisableSubOrgsUsersExistException | OrganizationDisableSubOrgsExistException | OrganizationDisableUsersExistException e)
    {
      // These three are subclasses of OrganizationManagerException, so they are rethrown here
      // before the handler below can wrap them.
      throw e;
    }
    catch (OrganizationManagerException e)
    {
      // A failed search or orchestration is given as OrganizationDisableException, with the cause
      // kept.
      throw (OrganizationDisableException)new OrganizationDisableException(e.getMessage()).initCause(e);
    }
  }

  /**
   * Deleting is refused for Top, an organization already deleted, and one that still has
   * sub-organizations or users that are not deleted.
   */
  private void deleteOrg(Entity org)
    throws OrganizationDeleteException, OrganizationAlreadyDeletedException, OrganizationDeleteSubOrgsExistException,
           OrganizationDeleteSubOrgsUsersExistException, OrganizationDeleteUsersExistException, AccessDeniedException
  {
    EntityOperations.checkAccess(org.getID(), Resources.ORGANIZATION, OrganizationActions.DELETE_ADMIN, getClass(), "delete");
    if (isTop(org))
      throw error(new OrganizationDeleteException(), OrganizationManagerConstants.DELETE_FAILED_TOP_ORG, org.getID());
    if (isDeleted(org))
      throw error(new OrganizationAlreadyDeletedException(), OrganizationManagerConstants.DELETE_FAILED_ALREADY_DELETED, org.getID());
    try
    {
      // With activeOnly false, any sub-organization or user that is not Deleted blocks deletion,
      // so a Disabled child blocks deleting an organization it would not stop from being disabled.
      boolean subOrgs = hasLiveChildren(org.getID(), false);
      boolean users = hasLiveUsers(org.getID(), false);
      if (subOrgs && users)
        throw error(new OrganizationDeleteSubOrgsUsersExistException(), OrganizationManagerConstants.DELETE_FAILED_USER_MEMBERS_AND_SUB_ORGS_EXIST, org.getID());
      if (subOrgs)
        throw error(new OrganizationDeleteSubOrgsExistException(), OrganizationManagerConstants.DELETE_FAILED_SUB_ORGS_EXIST, org.getID());
      if (users)
        throw error(new OrganizationDeleteUsersExistException(), OrganizationManagerConstants.DELETE_FAILED_USERS_MEMBERS_EXIST, org.getID());
      // Delete only sets the status to Deleted through MODIFY, so the organization's row remains.
      orchestrate(org.getID(), "MODIFY", status(AttributeValue.ORG_STATUS_DELETED));
    }
    catch (OrganizationDeleteSubOrgsUsersExistException | OrganizationDeleteSubOrgsExistException | OrganizationDeleteUsersExistException e)
    {
      throw e;
    }
    catch (OrganizationManagerException e)
    {
      throw (OrganizationDeleteException)new OrganizationDeleteException(e.getMessage()).initCause(e);
    }
  }

  private static boolean hasLiveChildren(String orgKey, boolean activeOnly)
    throws OrganizationManagerException
  {
    // Only direct children are checked, not deeper descendants.
    SearchCriteria children = new SearchCriteria(
      new SearchCriteria(AttributeName.ORG_PARENT_KEY.getId(), orgKey, SearchCriteria.Operator.EQUAL),
      activeOnly ? new SearchCriteria(AttributeName.ORG_STATUS.getId(), AttributeValue.ORG_STATUS_ACTIVE.getId(), SearchCriteria.Operator.EQUAL)
                 : new SearchCriteria(AttributeName.ORG_STATUS.getId(), AttributeValue.ORG_STATUS_DELETED.getId(), SearchCriteria.Operator.NOT_EQUAL),
      SearchCriteria.Operator.AND);
    return !findEntities(children, idOnly(), 0L, -1L, null, null, null).isEmpty();
  }

  private static boolean hasLiveUsers(String orgKey, boolean activeOnly)
    throws OrganizationManagerException
  {
    // Only users whose home organization this is are counted; members through relations do not
    // block.
    SearchCriteria users = new SearchCriteria(
      new SearchCriteria(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId(), orgKey, SearchCriteria.Operator.EQUAL),
      activeOnly ? new SearchCriteria(UserManagerConstants.AttributeName.STATUS.getId(),
                                      UserManagerConstants.AttributeValues.USER_STATUS_ACTIVE.getId(), SearchCriteria.Operator.EQUAL)
                 : new SearchCriteria(UserManagerConstants.AttributeName.STATUS.getId(),
                                      UserManagerConstants.AttributeValues.USER_STATUS_DELETED.getId(), SearchCriteria.Operator.NOT_EQUAL),
      SearchCriteria.Operator.AND);
    try
    {
      // A full user search is run, with no attribute list, just to test whether it is empty.
      return !Platform.getService(UserManagerInternal.class).search(users, null, null).isEmpty();
    }
    catch (Exception e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
  }

  /**
   * Runs the operation on the Organization entity as an orchestration with the attributes as its
   * parameters, and gives the key of the organization it worked on.
   */
  private static String orchestrate(String orgKey, String operation, Map<String, Object> attrs)
    throws OrganizationManagerException
  {
    Orchestration orchestration = Utils.getOrchestration(orgKey, ORG, operation, true);
    for (Map.Entry<String, Object> attr : attrs.entrySet())
      orchestration.addParameter(attr.getKey(), (Serializable)attr.getValue());
    OrchestrationEngine engine = Platform.getService(OrchestrationEngine.class);
    OrchestrationResult result;
    try
    {
      result = engine.orchestrate(orchestration);
    }
    catch (Exception e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
    // An orchestration that did not complete is reported with the engine's failure reason for its
    // process id, or, when there is none, a message naming the operation and the key.
    if (Utils.isOrchestrationNotCompleted(result))
    {
      Throwable reason = engine.getFailureReason(result.getProcessId());
      throw new OrganizationManagerException(reason == null ? operation + " of organization " + orgKey + " failed"
                                                            : reason.getMessage(), reason);
    }
    // A String result is returned first; otherwise the orchestration target's entity id is used,
    // which is how callers of CREATE get the new key.
    if (result.getResult() instanceof String)
      return (String)result.getResult();
    return orchestration.getTarget().getEntityId();
  }
}
