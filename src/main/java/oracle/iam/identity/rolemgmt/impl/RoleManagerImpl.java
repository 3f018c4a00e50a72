/*
 * Most public operations share one path: they turn keys, names or search values into checked keys
 * (existing, resolveRole, resolveUser), call checkAccess, then hand an attribute map to
 * orchestrate for the Role entity or to relate and relateRoles for the RoleUser and RoleRole
 * relations. Reads go through the findEntities and relations helpers, which query the entity
 * manager afresh on every call, while getSimilarRoles reads the database tables directly over
 * JDBC. Nearly every helper takes a BiFunction error factory such as RoleGrantException::new, so a
 * low-level failure surfaces as the exception the calling public method declares. Hierarchy
 * questions are answered by walking RoleRole relations in related, and the request variants build
 * RequestData and submit it instead of changing anything directly; no state is kept between calls.
 */
package oracle.iam.identity.rolemgmt.impl;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import oracle.iam.auditevent.api.AuditEventManager;
import oracle.iam.auditevent.vo.AuditConstants;
import oracle.iam.auditevent.vo.AuditEvent;
import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.NoSuchRoleGrantException;
import oracle.iam.identity.exception.NoSuchRoleRelationshipException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.RoleAlreadyExistsException;
import oracle.iam.identity.exception.RoleCreateException;
import oracle.iam.identity.exception.RoleDeleteException;
import oracle.iam.identity.exception.RoleGrantException;
import oracle.iam.identity.exception.RoleGrantLookupException;
import oracle.iam.identity.exception.RoleGrantRevokeException;
import oracle.iam.identity.exception.RoleGrantUpdateException;
import oracle.iam.identity.exception.RoleLookupException;
import oracle.iam.identity.exception.RoleManagerException;
import oracle.iam.identity.exception.RoleMemberException;
import oracle.iam.identity.exception.RoleModifyException;
import oracle.iam.identity.exception.RoleRelationshipException;
import oracle.iam.identity.exception.RoleRelationshipLookupException;
import oracle.iam.identity.exception.RoleRelationshipRemoveException;
import oracle.iam.identity.exception.RoleRelationshipUpdateException;
import oracle.iam.identity.exception.RoleSearchException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.exception.UserMembershipException;
import oracle.iam.identity.exception.UserSearchException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.utils.RoleManagerUtils;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.rolemgmt.vo.RoleConsolidation;
import oracle.iam.identity.rolemgmt.vo.RoleGrant;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.EntityOperations;
import oracle.iam.identity.utils.SearchRuleUtils;
import oracle.iam.identity.utils.Utils;
import oracle.iam.identity.vo.Relationship;
import oracle.iam.identity.vo.RelationshipImpl;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.api.PolicyConstants.RoleActions;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.Relation;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.RelationOrchestration;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestConstants;
import oracle.iam.request.vo.RequestData;

/**
 * The role service. Reads go straight to the entity manager (entity type "Role"); roles are
 * created, changed and deleted as orchestrations of the Role entity, whose default action writes
 * them through the entity manager. Grants are the entity manager's RoleUser relation (the role
 * first, as participant "role", the user second, as "user"): a grant or revoke is a CREATE or
 * DELETE orchestration of that relation for one role and one user, with the user's key in
 * "userKeys" and the role's in "roleKey" as the RoleUser handlers read them. A role calls its
 * grants "members", a user "grants". Rule-based (dynamic) grants carry usg_rule_based "1".
 * Requests (the *Request members) are submitted to the request service with the Role models
 * ("Create Role", "Modify Role", "Delete Role", "Assign Roles", "Remove from Roles", "Modify Role
 * Grant") and give the request's id. Similar roles are those whose access policies give the
 * same entitlements; a role's history is the audit events RoleAuditHandler keeps of it.
 */
public class RoleManagerImpl
  implements RoleManagerInternal
{
  /**
   * Package-visible because RoleCategoryManagerImpl uses it when checking whether a category still
   * has roles.
   */
  static final String ROLE_ENTITY = RoleManagerConstants.ROLE_ENTITY_NAME;

  /**
   * Entity type for users: used for user lookups, for user-side relation reads and as the audit
   * to-entity type of grant history.
   */
  static final String USER_ENTITY = "User";

  static final String ROLE_USER = "RoleUser";

  /** The role hierarchy relation (META-INF/relation-definition/RoleRole.xml) and its names. */
  static final String ROLE_ROLE = "RoleRole";

  /**
   * Relation name under which findRelation lists a role's children; descendants and hierarchyOf
   * read it.
   */
  private static final String CHILDREN = RoleManagerConstants.ROLEROLE_RELATIONSHIP_CHILDREN;

  /**
   * Relation name under which findRelation lists a role's parents; ancestors reads it.
   */
  private static final String PARENT = RoleManagerConstants.ROLEROLE_RELATIONSHIP_PARENT;

  static final String COMPLETED = "COMPLETED";

  /**
   * Relation name listing a role's RoleUser grants; the user participant of each one is a member.
   */
  private static final String MEMBERS = "members";

  /**
   * Relation name listing a user's RoleUser grants; the role participant of each one is a granted
   * role.
   */
  private static final String GRANTS = "grants";

  private static final String ROLE_PARTICIPANT = "role";

  private static final String USER_PARTICIPANT = "user";

  /**
   * User key attribute name: the only attribute fetched in user lookups, and the attribute of the
   * user key IN and NOT_IN criteria.
   */
  private static final String USER_KEY = UserManagerConstants.AttributeName.USER_KEY.getId();


  private static EntityManager getEntityManager()
  {
    // Looked up from the platform on each call; no manager is kept in a field.
    return Platform.getService(EntityManager.class);
  }

  // ---------------------------------------------------------------- create and modify

  public RoleManagerResult create(Role role)
    throws ValidationFailedException, AccessDeniedException, RoleAlreadyExistsException, RoleCreateException
  {
    // Access is checked first, with a null key because the role has no key yet.
    checkAccess(null, RoleActions.CREATE, "create");
    String name = role.getName();
    // Only a null or empty name is rejected; a whitespace-only name passes this check.
    if (name == null || name.length() == 0)
      throw new ValidationFailedException("A role needs its " + RoleManagerConstants.ROLE_NAME);
    HashMap<String, Object> attrs = storable(role.getAttributes());
    // The namespace is read from the role's attributes through RoleManagerUtils, stored back as a
    // string and combined with the name into the unique name that duplicates are checked against.
    Object namespace = RoleManagerUtils.getRoleNamespace(attrs);
    attrs.put(RoleManagerConstants.ROLE_NAMESPACE, RoleManagerUtils.getStringValue(namespace));
    String uniqueName = RoleManagerUtils.getRoleNameUnique(name, namespace);
    attrs.put(RoleManagerConstants.ROLE_UNIQUE_NAME, uniqueName);
    // Any existing role with that unique name, found by fetching only keys, means the role already
    // exists.
    if (!findRoles(RoleManagerConstants.ROLE_UNIQUE_NAME, uniqueName, keyOnly(), RoleCreateException::new).isEmpty())
      throw new RoleAlreadyExistsException(uniqueName);
    // One timestamp for both dates, so a new role's create and update dates are equal.
    Date now = new Date();
    attrs.put(RoleManagerConstants.ROLE_CREATE_DATE, now);
    attrs.put(RoleManagerConstants.ROLE_UPDATE_DATE, now);
    // Null key for a create; the string the orchestration returns is wrapped with COMPLETED.
    return new RoleManagerResult(orchestrate(null, "CREATE", attrs, RoleCreateException::new), COMPLETED);
  }

  public RoleManagerResult createWithIntentAny(Role role)
    throws ValidationFailedException, AccessDeniedException, RoleAlreadyExistsException, RoleCreateException
  {
    // Same as create; nothing further is done for the intent here.
    return create(role);
  }

  public String createRequest(Role role)
    throws ValidationFailedException, AccessDeniedException, RoleAlreadyExistsException, RoleCreateException
  {
    // A singleton set holding null stands for one new role, so entityRequest prepares the data for
    // a single role without a key.
    return entityRequest(RoleManagerConstants.MODEL_CREATE_ROLE, Collections.singleton((String)null), role, RoleCreateException::new);
  }

  public RoleManagerResult modify(Role role)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException
  {
    // existing confirms the role exists, throwing NoSuchRoleException otherwise, before change
    // checks access and runs the orchestration.
    return change(existing(role.getEntityId(), RoleModifyException::new), role, RoleModifyException::new);
  }

  public RoleManagerResult modifyWithIntentAny(Role role)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException
  {
    return modify(role);
  }

  public String modifyRequest(Role role)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException
  {
    // The role must exist before the request is submitted; the request carries only that key.
    return entityRequest(RoleManagerConstants.MODEL_MODIFY_ROLE, Collections.singleton(existing(role.getEntityId(), RoleModifyException::new)),
                         role, RoleModifyException::new);
  }

  public RoleManagerResult modify(String attributeName, Object attributeValue, Role role)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException, SearchKeyNotUniqueException, RoleLookupException
  {
    // The search attribute must match exactly one role, and that role's key is the one modified.
    return change(resolveRole(attributeName, attributeValue, RoleModifyException::new), role, RoleModifyException::new);
  }

  public String modifyRequest(String attributeName, Object attributeValue, Role role)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException, SearchKeyNotUniqueException
  {
    return entityRequest(RoleManagerConstants.MODEL_MODIFY_ROLE,
                         Collections.singleton(resolveRole(attributeName, attributeValue, RoleModifyException::new)), role,
                         RoleModifyException::new);
  }

  public RoleManagerResult modify(Set<String> roleKeys, Role role)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException
  {
    // Each role is checked and modified in turn with the same attributes; a failure stops the
    // loop, and roles already modified stay modified. The result carries no key since several
    // roles changed.
    for (String roleKey : roleKeys)
      change(existing(roleKey, RoleModifyException::new), role, RoleModifyException::new);
    return new RoleManagerResult(null, COMPLETED);
  }

  public String modifyRequest(Set<String> roleKeys, Role role)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException
  {
    // A LinkedHashSet keeps the caller's order and drops duplicate keys; every key is checked
    // before anything is submitted, so one missing role fails the whole request.
    Set<String> keys = new LinkedHashSet<String>();
    for (String roleKey : roleKeys)
      keys.add(existing(roleKey, RoleModifyException::new));
    return entityRequest(RoleManagerConstants.MODEL_MODIFY_ROLE, keys, role, RoleModifyException::new);
  }

  /**
   * Runs a MODIFY orchestration with the role's attributes; a new name gives a new unique name.
   */
  private <E extends Exception> RoleManagerResult change(String roleKey, Role role, BiFunction<String, Throwable, E> error)
    throws ValidationFailedException, AccessDeniedException, E
  {
    // Access is checked against a key whose existence the caller has already verified.
    checkAccess(roleKey, RoleActions.MODIFY, "modify");
    HashMap<String, Object> attrs = storable(role.getAttributes());
    // The key is removed from the map so it serves only as the orchestration target, not as an
    // attribute to change.
    attrs.remove(RoleManagerConstants.ROLE_KEY);
    String name = role.getName();
    // The unique name is recomputed only when the change carries a name and no unique name of its
    // own; a caller-given unique name is kept as is, and a change without a name leaves the unique
    // name alone.
    if (name != null && attrs.get(RoleManagerConstants.ROLE_UNIQUE_NAME) == null)
      attrs.put(RoleManagerConstants.ROLE_UNIQUE_NAME,
                RoleManagerUtils.getRoleNameUnique(name, RoleManagerUtils.getRoleNamespace(attrs)));
    // The update date is always set to now, overriding any value the caller gave.
    attrs.put(RoleManagerConstants.ROLE_UPDATE_DATE, new Date());
    return new RoleManagerResult(orchestrate(roleKey, "MODIFY", attrs, error), COMPLETED);
  }

  /**
   * The attributes as the orchestration carries them: localized (multi-locale) values as their
   * text.
   */
  private static HashMap<String, Object> storable(Map<String, Object> attributes)
  {
    // Builds a new map, so the Role's own attribute map is left unchanged.
    HashMap<String, Object> attrs = new HashMap<String, Object>();
    for (Map.Entry<String, Object> attr : attributes.entrySet())
    {
      Object value = attr.getValue();
      // Any Map value, such as a multi-locale value, is replaced by what
      // RoleManagerUtils.getStringValue makes of it; every other value passes through unchanged.
      attrs.put(attr.getKey(), value instanceof Map ? RoleManagerUtils.getStringValue(value) : value);
    }
    return attrs;
  }

  // ---------------------------------------------------------------- delete

  public RoleManagerResult delete(String attributeName, Object attributeValue)
    throws SearchKeyNotUniqueException, ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException, RoleLookupException
  {
    // Delegates with cascadeMembers false, so a role that still has members is refused.
    return delete(attributeName, attributeValue, false);
  }

  public RoleManagerResult delete(String attributeName, Object attributeValue, boolean cascadeMembers)
    throws SearchKeyNotUniqueException, ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException, RoleLookupException
  {
    // Resolves the search attribute to exactly one role key before removing it.
    return remove(resolveRole(attributeName, attributeValue, RoleDeleteException::new), cascadeMembers);
  }

  public String deleteRequest(String attributeName, Object attributeValue)
    throws SearchKeyNotUniqueException, ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException
  {
    return deleteRequest(attributeName, attributeValue, false);
  }

  public String deleteRequest(String attributeName, Object attributeValue, boolean cascadeMembers)
    throws SearchKeyNotUniqueException, ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException
  {
    // Resolves the role first; the set form then checks existence and members again before
    // submitting.
    return deleteRequest(Collections.singleton(resolveRole(attributeName, attributeValue, RoleDeleteException::new)), cascadeMembers);
  }

  public RoleManagerResult delete(String roleKey)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException
  {
    return delete(roleKey, false);
  }

  public RoleManagerResult deleteWithIntentAny(String roleKey)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException
  {
    return delete(roleKey);
  }

  public RoleManagerResult delete(String roleKey, boolean cascadeMembers)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException
  {
    // existing wraps lookup failures as RoleDeleteException but lets NoSuchRoleException through
    // unchanged.
    return remove(existing(roleKey, RoleDeleteException::new), cascadeMembers);
  }

  public RoleManagerResult deleteWithIntentAny(String roleKey, boolean cascadeMembers)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException
  {
    return delete(roleKey, cascadeMembers);
  }

  public String deleteRequest(String roleKey)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException
  {
    return deleteRequest(roleKey, false);
  }

  @Deprecated
  public String deleteRequest(String roleKey, boolean cascadeMembers)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException
  {
    // Wraps the key in a set; the set form checks existence and members before submitting.
    return deleteRequest(Collections.singleton(roleKey), cascadeMembers);
  }

  public RoleManagerResult delete(Set<String> roleKeys)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException
  {
    return delete(roleKeys, false);
  }

  public RoleManagerResult delete(Set<String> roleKeys, boolean cascadeMembers)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException
  {
    // Deletes the roles one by one; roles before a failing one stay deleted, and the result
    // carries no key.
    for (String roleKey : roleKeys)
      delete(roleKey, cascadeMembers);
    return new RoleManagerResult(null, COMPLETED);
  }

  public String deleteRequest(Set<String> roleKeys)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException
  {
    return deleteRequest(roleKeys, false);
  }

  public String deleteRequest(Set<String> roleKeys, boolean cascadeMembers)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException
  {
    Set<String> keys = new LinkedHashSet<String>();
    for (String roleKey : roleKeys)
    {
      // All roles are validated before the single request goes out: a missing role, or without
      // cascadeMembers a role with members, fails the whole request.
      String key = existing(roleKey, RoleDeleteException::new);
      if (!cascadeMembers && !memberKeys(key, RoleDeleteException::new).isEmpty())
        throw new RoleDeleteException("Role " + key + " has members", RoleManagerConstants.ErrorCodes.ROLE_HAS_RELATIONSHIPS.getId());
      keys.add(key);
    }
    // A Role with a null key and no attributes is passed as the data, since the delete carries no
    // attribute values.
    return entityRequest(RoleManagerConstants.MODEL_DELETE_ROLE, keys, new Role((String)null), RoleDeleteException::new);
  }

  /**
   * A role with members is deleted only with cascadeMembers, which revokes its grants first.
   */
  private RoleManagerResult remove(String roleKey, boolean cascadeMembers)
    throws ValidationFailedException, AccessDeniedException, RoleDeleteException
  {
    // Access is checked before the members are read, so a denied caller causes no grant lookups.
    checkAccess(roleKey, RoleActions.DELETE, "delete");
    Set<String> members = memberKeys(roleKey, RoleDeleteException::new);
    if (!members.isEmpty())
    {
      if (!cascadeMembers)
        throw new RoleDeleteException("Role " + roleKey + " has members",
                                      RoleManagerConstants.ErrorCodes.ROLE_HAS_RELATIONSHIPS.getId());
      // Each member's grant is revoked as its own RoleUser DELETE orchestration before the role's
      // DELETE runs, so the role is deleted only once its grants are gone; a failure midway leaves
      // the earlier revokes done.
      for (String userKey : members)
        relate("DELETE", roleKey, userKey, null, RoleDeleteException::new);
    }
    // Empty map rather than null for the DELETE orchestration.
    return new RoleManagerResult(orchestrate(roleKey, "DELETE", new HashMap<String, Object>(), RoleDeleteException::new),
                                 COMPLETED);
  }

  // ---------------------------------------------------------------- reads

  public Role getDetails(String roleKey, Set<String> returnAttributes)
    throws AccessDeniedException, NoSuchRoleException, RoleLookupException
  {
    // A null entity means the key names no role; failures of the lookup itself become
    // RoleLookupException.
    Entity entity = EntityOperations.findEntity(ROLE_ENTITY, roleKey, returnAttributes, RoleLookupException::new);
    if (entity == null)
      throw new NoSuchRoleException("No role " + roleKey,
                                    RoleManagerConstants.ErrorCodes.NO_SUCH_ROLE_EXISTS.getId());
    return role(entity);
  }

  public Role getDetails(String roleKey, Set<String> returnAttributes, OperationContext operationContext)
    throws AccessDeniedException, NoSuchRoleException, RoleLookupException
  {
    // The operation context is not consulted; the lookup is the same as without it.
    return getDetails(roleKey, returnAttributes);
  }

  public Role getDetails(String attributeName, Object attributeValue, Set<String> returnAttributes)
    throws SearchKeyNotUniqueException, AccessDeniedException, NoSuchRoleException, RoleLookupException
  {
    // Matches the attribute by equality: no match gives NoSuchRoleException, more than one gives
    // SearchKeyNotUniqueException.
    List<Entity> entities = findRoles(attributeName, attributeValue, returnAttributes, RoleLookupException::new);
    if (entities.isEmpty())
      throw new NoSuchRoleException("No role with " + attributeName + "=" + attributeValue,
                                    RoleManagerConstants.ErrorCodes.NO_SUCH_ROLE_EXISTS.getId());
    if (entities.size() > 1)
      throw new SearchKeyNotUniqueException(attributeName + "=" + attributeValue);
    return role(entities.get(0));
  }

  /**
   * configParams may give STARTROW, ENDROW (1-based, inclusive), SORTEDBY and SORTORDER.
   */
  public List<Role> search(SearchCriteria criteria, Set<String> returnAttributes, Map<String, Object> configParams)
    throws RoleSearchException
  {
    List<Role> roles = new ArrayList<Role>();
    try
    {
      // Every failure, including a configParams value of the wrong type, becomes a
      // RoleSearchException that keeps the cause.
      for (Entity entity : findEntities(ROLE_ENTITY, criteria, returnAttributes, configParams))
        roles.add(role(entity));
    }
    catch (Exception e)
    {
      throw new RoleSearchException(e.getMessage(), e);
    }
    return roles;
  }

  /**
   * The other roles whose access policies give at least one of the entitlements the role's access
   * policies give (POG, POC, ENT_LIST), most alike first: the percentage of the role's entitlements
   * the other role gives too, and of the role's members (USG) who are the other role's members too.
   */
  public List<RoleConsolidation> getSimilarRoles(Role role)
    throws RoleManagerException, AccessDeniedException
  {
    // The role must exist; lookup failures become RoleManagerException, while a missing role gives
    // NoSuchRoleException.
    String roleKey = existing(role.getEntityId(), RoleManagerException::new);
    Map<String, List<String>> entitlements = new LinkedHashMap<String, List<String>>();
    Map<String, String> names = new HashMap<String, String>();
    List<RoleConsolidation> similar = new ArrayList<RoleConsolidation>();
    try (Connection con = Platform.getOperationalDS().getConnection())
    {
      // One DISTINCT query collects, for each role key in POG, its name and the ENT_LIST keys
      // whose entitlement code equals a POC field value of that policy; ordering by role and
      // entitlement groups the rows per role, and the LinkedHashMap keeps that role order.
      try (PreparedStatement ps = con.prepareStatement("SELECT DISTINCT G.UGP_KEY, U.UGP_NAME, E.ENT_LIST_KEY FROM POG G"
            + " JOIN POC C ON C.POL_KEY = G.POL_KEY JOIN ENT_LIST E ON E.ENT_CODE = C.POC_FIELD_VALUE"
            + " JOIN UGP U ON U.UGP_KEY = G.UGP_KEY ORDER BY G.UGP_KEY, E.ENT_LIST_KEY");
           ResultSet rs = ps.executeQuery())
      {
        while (rs.next())
        {
          // Builds role key to entitlement keys and role key to role name in one pass over the
          // rows.
          entitlements.computeIfAbsent(rs.getString(1), k -> new ArrayList<String>()).add(rs.getString(3));
          names.put(rs.getString(1), rs.getString(2));
        }
      }
      // A role with no policy-derived entitlements has nothing to compare with, so the result is
      // empty.
      List<String> mine = entitlements.get(roleKey);
      if (mine == null)
        return similar;
      // The role's own members are read once and reused for every candidate.
      Set<String> members = members(con, roleKey);
      for (Map.Entry<String, List<String>> other : entitlements.entrySet())
      {
        if (other.getKey().equals(roleKey))
          continue;
        // shared starts as a copy of the role's list so retainAll leaves mine intact for the next
        // candidate; candidates sharing nothing are skipped.
        List<String> shared = new ArrayList<String>(mine);
        shared.retainAll(other.getValue());
        if (shared.isEmpty())
          continue;
        // The entitlement match is shared count × 100 / own count: with own {E1,E2,E3,E4} and a
        // candidate giving E2 and E4, it is 2 × 100 / 4 = 50.0.
        RoleConsolidation match = new RoleConsolidation(Float.valueOf(shared.size() * 100f / mine.size()), other.getKey());
        match.setRoleName(names.get(other.getKey()));
        match.setMainRoleKey(roleKey);
        match.setMainEntitlementKeys(mine);
        match.setRoleEntitlementKeys(other.getValue());
        // A fresh set per candidate is narrowed to the users who are also the role's members: with
        // 4 members of which 1 is also the candidate's, the membership match is 1 × 100 / 4 =
        // 25.0; a role without members gives 0 instead of dividing by zero.
        Set<String> sharedMembers = members(con, other.getKey());
        sharedMembers.retainAll(members);
        match.setRoleMembershipMatch(Float.valueOf(members.isEmpty() ? 0f : sharedMembers.size() * 100f / members.size()));
        similar.add(match);
      }
    }
    catch (SQLException e)
    {
      throw new RoleManagerException(e.getMessage(), e);
    }
    // Sorted by entitlement match only, highest first; the membership match plays no part in the
    // order.
    similar.sort((a, b) -> b.getPercentMatch().compareTo(a.getPercentMatch()));
    return similar;
  }

  private static Set<String> members(Connection con, String roleKey)
    throws SQLException
  {
    Set<String> members = new HashSet<String>();
    try (PreparedStatement ps = con.prepareStatement("SELECT USR_KEY FROM USG WHERE UGP_KEY = ?"))
    {
      // The role key is bound as a number, so a key that is not a decimal integer fails in
      // Long.parseLong with NumberFormatException rather than SQLException.
      ps.setLong(1, Long.parseLong(roleKey));
      try (ResultSet rs = ps.executeQuery())
      {
        while (rs.next())
          members.add(rs.getString(1));
      }
    }
    return members;
  }

  /**
   * The role's audit events (kept by RoleAuditHandler through the audit event manager) of the
   * kind asked for (ALL or null: every kind), matching the criteria too when given; the optional
   * information takes the audit event manager's paging and sorting options.
   */
  public List<AuditEvent> searchRoleHistory(String roleKey, RoleManagerConstants.RoleHistoryType filterType, SearchCriteria searchCriteria,
                                            Set<String> searchAttributes, Map<String, Object> searchOptionalInfo)
    throws AccessDeniedException, RoleManagerException
  {
    // The base criterion is events contained in the Role entity with this key; the kind filter and
    // then the caller's criteria are each ANDed on when present.
    SearchCriteria criteria = new SearchCriteria(new SearchCriteria(AuditConstants.CONTAINED_ENTITY_TYPE, ROLE_ENTITY, SearchCriteria.Operator.EQUAL),
                                                 new SearchCriteria(AuditConstants.CONTAINED_ENTITY_ID, roleKey, SearchCriteria.Operator.EQUAL),
                                                 SearchCriteria.Operator.AND);
    SearchCriteria kind = historyCriteria(filterType);
    if (kind != null)
      criteria = new SearchCriteria(criteria, kind, SearchCriteria.Operator.AND);
    if (searchCriteria != null)
      criteria = new SearchCriteria(criteria, searchCriteria, SearchCriteria.Operator.AND);
    try
    {
      // Attributes, paging and sorting are handed to the audit event manager unchanged.
      return Platform.getService(AuditEventManager.class).search(criteria, searchAttributes, searchOptionalInfo);
    }
    catch (oracle.iam.platform.entitymgr.exception.AccessDeniedException e)
    {
      // The entity manager's AccessDeniedException is rethrown as the authorization one this
      // method declares; this catch must stay before the generic one, which would otherwise wrap
      // it as RoleManagerException.
      throw new AccessDeniedException(e.getMessage(), e);
    }
    catch (Exception e)
    {
      throw new RoleManagerException(e.getMessage(), e);
    }
  }

  /**
   * Attribute changes are the role's CREATE, MODIFY and DELETE events; membership-rule changes
   * its *_RULE events; the others are events to a user (grants), a role (hierarchy), an
   * organization or an access policy.
   */
  private static SearchCriteria historyCriteria(RoleManagerConstants.RoleHistoryType filterType)
  {
    // Null, and any type not listed below such as ALL, gives no kind filter, so every event of the
    // role is returned.
    if (filterType == null)
      return null;
    switch (filterType)
    {
      case ATTRIBUTES:
        return anyAction(AuditConstants.AuditEventActions.CREATE, AuditConstants.AuditEventActions.MODIFY,
                         AuditConstants.AuditEventActions.DELETE);
      case MEMBERSHIP_RULE:
        return anyAction(AuditConstants.AuditEventActions.CREATE_RULE, AuditConstants.AuditEventActions.MODIFY_RULE,
                         AuditConstants.AuditEventActions.DELETE_RULE);
      case USER_MEMBERSHIP:
        return toEntity(USER_ENTITY);
      case HIERARCHY:
        return toEntity(ROLE_ENTITY);
      case ORGANIZATION:
        return toEntity("Organization");
      case ACCESS_POLICY:
        return toEntity("AccessPolicy");
      default:
        return null;
    }
  }

  private static SearchCriteria anyAction(AuditConstants.AuditEventActions... actions)
  {
    // Chains the actions with OR from left to right: CREATE, MODIFY, DELETE gives ((CREATE OR
    // MODIFY) OR DELETE). With no actions it returns null, meaning no filter; each caller here
    // passes three.
    SearchCriteria criteria = null;
    for (AuditConstants.AuditEventActions action : actions)
    {
      // Compares against the enum constant's name, e.g. "MODIFY".
      SearchCriteria one = new SearchCriteria(AuditConstants.EVENT_ACTION, action.name(), SearchCriteria.Operator.EQUAL);
      criteria = criteria == null ? one : new SearchCriteria(criteria, one, SearchCriteria.Operator.OR);
    }
    return criteria;
  }

  private static SearchCriteria toEntity(String entityType)
  {
    // Filters on the audit event's target entity type, e.g. "User" for grant events.
    return new SearchCriteria(AuditConstants.TO_ENTITY_TYPE, entityType, SearchCriteria.Operator.EQUAL);
  }

  /**
   * Puts the role's user-defined fields (the form columns of UGP) into its entity definition, as
   * OrganizationManager.setUdfInMds does for organizations.
   */
  public void updateEntityDefinition()
  {
    // The work is done entirely by Utils.updateEntityDefinition for the ROLE entity.
    Utils.updateEntityDefinition(oracle.iam.configservice.api.Constants.Entity.ROLE);
  }

  // ---------------------------------------------------------------- grants

  public RoleManagerResult grantRole(String roleKey, Set<String> userKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException
  {
    // One grant per user, each checked and orchestrated on its own; a failure stops the loop with
    // the earlier grants already made.
    for (String userKey : userKeys)
      grant(roleKey, userKey, null);
    return new RoleManagerResult(roleKey, COMPLETED);
  }

  @Deprecated
  public RoleManagerResult grantRole(String roleKey, Set<String> userKeys, boolean flag)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException
  {
    // The flag is ignored.
    return grantRole(roleKey, userKeys);
  }

  public RoleManagerResult grantRolesDynamic(String roleKey, Set<String> userKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException
  {
    // Every grant carries the rule-based marker, which isRuleBased, getDynamicRoleMembers and
    // ruleChanges look for later.
    Map<String, Object> info =
      Collections.<String, Object>singletonMap(RoleManagerConstants.ROLE_GRANT_RULE_BASED, RoleManagerConstants.ROLE_GRANT_IS_RULE_BASED);
    for (String userKey : userKeys)
      grant(roleKey, userKey, info);
    return new RoleManagerResult(roleKey, COMPLETED);
  }

  public RoleManagerResult grantRoles(String userKey, Set<String> roleKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException
  {
    return grantRoles(userKey, roleKeys, null);
  }

  public RoleManagerResult grantRoles(String userKey, Set<String> roleKeys, Map<String, Object> optionalInfo)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException
  {
    // The same optionalInfo, possibly null, is used for every role.
    for (String roleKey : roleKeys)
      grant(roleKey, userKey, optionalInfo);
    return new RoleManagerResult(userKey, COMPLETED);
  }

  public RoleManagerResult grantRole(String userKey, Set<String> roleKeys, Map<String, Object> optionalInfo)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException
  {
    // Same as grantRoles with the same arguments.
    return grantRoles(userKey, roleKeys, optionalInfo);
  }

  public RoleManagerResult grantRole(String userKey, Set<String> roleKeys, Map<String, Object> optionalInfo, boolean flag)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException
  {
    // The flag is ignored; same as grantRoles.
    return grantRoles(userKey, roleKeys, optionalInfo);
  }

  /**
   * Each role with the optional information at its position (none when the list is shorter).
   */
  public RoleManagerResult grantRole(String userKey, List<String> roleKeys, List<Map<String, Serializable>> roleGrantOptionalInfoArray)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException
  {
    // Roles are granted in list order, each with the information at its own index.
    for (int i = 0; i < roleKeys.size(); i++)
    {
      Map<String, Object> info = null;
      // The info list may be null, shorter than roleKeys or hold nulls, each leaving that role
      // without extra information: 3 roles with a 1-entry list give attributes only to the first.
      // The entry is copied into a Map<String, Object> because grant takes that type.
      if (roleGrantOptionalInfoArray != null && roleGrantOptionalInfoArray.size() > i && roleGrantOptionalInfoArray.get(i) != null)
        info = new HashMap<String, Object>(roleGrantOptionalInfoArray.get(i));
      grant(roleKeys.get(i), userKey, info);
    }
    return new RoleManagerResult(userKey, COMPLETED);
  }

  public RoleManagerResult grantRole(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException
  {
    return grantRole(roleAttributeName, roleAttributeValue, userAttributeName, userAttributeValue, null);
  }

  public RoleManagerResult grantRole(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue,
                                     Map<String, Object> optionalInfo)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException
  {
    // The role and the user must each resolve to exactly one key before the grant is made.
    String roleKey = resolveRole(roleAttributeName, roleAttributeValue, RoleGrantException::new);
    grant(roleKey, resolveUser(userAttributeName, userAttributeValue, RoleGrantException::new), optionalInfo);
    return new RoleManagerResult(roleKey, COMPLETED);
  }

  public String grantRoleRequest(String roleKey, Set<String> userKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException
  {
    List<Beneficiary> beneficiaries = new ArrayList<Beneficiary>();
    // One beneficiary per user, each with this single role, all in one request.
    for (String userKey : userKeys)
      beneficiaries.add(beneficiary(userKey, Collections.singletonList(roleKey), null, RequestConstants.MODEL_ASSIGN_ROLES_OPERATION));
    return grantRequest(beneficiaries, RoleGrantException::new);
  }

  public String grantRoleRequest(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException
  {
    return grantRoleRequest(roleAttributeName, roleAttributeValue, userAttributeName, userAttributeValue, null);
  }

  public String grantRoleRequest(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue,
                                 Map<String, Object> optionalInfo)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException
  {
    String roleKey = resolveRole(roleAttributeName, roleAttributeValue, RoleGrantException::new);
    String userKey = resolveUser(userAttributeName, userAttributeValue, RoleGrantException::new);
    // optionalInfo becomes the single role's grant information; a null map gives that role no
    // entity data.
    return grantRequest(Collections.singletonList(beneficiary(userKey, Collections.singletonList(roleKey),
                                                              Collections.singletonList(optionalInfo), RequestConstants.MODEL_ASSIGN_ROLES_OPERATION)),
                        RoleGrantException::new);
  }

  public String grantRoleRequest(String userKey, Set<String> roleKeys, Map<String, Object> optionalInfo)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException
  {
    return grantRolesRequest(userKey, roleKeys, optionalInfo);
  }

  public String grantRoleRequest(String userKey, List<String> roleKeys, List<Map<String, Serializable>> roleGrantOptionalInfoArray)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException
  {
    return grantRequest(Collections.singletonList(beneficiary(userKey, roleKeys, roleGrantOptionalInfoArray, RequestConstants.MODEL_ASSIGN_ROLES_OPERATION)),
                        RoleGrantException::new);
  }

  public String grantRolesRequest(String userKey, Set<String> roleKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException
  {
    return grantRolesRequest(userKey, roleKeys, null);
  }

  public String grantRolesRequest(String userKey, Set<String> roleKeys, Map<String, Object> optionalInfo)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException
  {
    // nCopies gives every role the same information, so beneficiary finds it at each index; the
    // role keys are copied into a list in the set's iteration order.
    return grantRequest(Collections.singletonList(beneficiary(userKey, new ArrayList<String>(roleKeys),
                                                              Collections.nCopies(roleKeys.size(), optionalInfo), RequestConstants.MODEL_ASSIGN_ROLES_OPERATION)),
                        RoleGrantException::new);
  }

  /**
   * Grants the role to the user: both must exist. The optional information (start date, ...)
   * becomes the grant's attributes.
   */
  private void grant(String roleKey, String userKey, Map<String, Object> optionalInfo)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException
  {
    // ADD_MEMBERS on the role is required before either party is looked up.
    checkAccess(roleKey, RoleActions.ADD_MEMBERS, "grantRole");
    try
    {
      // Any failure, including NoSuchRoleException for a missing role, is wrapped as
      // RoleGrantException.
      getDetails(roleKey, keyOnly());
    }
    catch (Exception e)
    {
      throw new RoleGrantException(e.getMessage(), e);
    }
    // The user check fetches only the user key; a missing user is reported as RoleGrantException
    // with NoSuchUserException as its cause.
    if (findEntity(USER_ENTITY, userKey, RoleGrantException::new) == null)
      throw new RoleGrantException("No user " + userKey, new NoSuchUserException(userKey));
    HashMap<String, Object> attrs = new HashMap<String, Object>();
    // The caller's information goes in first and the two dates after, so the create and update
    // dates are always now even if optionalInfo holds them.
    if (optionalInfo != null)
      attrs.putAll(optionalInfo);
    Date now = new Date();
    attrs.put(RoleManagerConstants.ROLE_GRANT_CREATE_DATE, now);
    attrs.put(RoleManagerConstants.ROLE_GRANT_UPDATE_DATE, now);
    // The grant is written by a RoleUser CREATE orchestration, not directly through the entity
    // manager.
    relate("CREATE", roleKey, userKey, attrs, RoleGrantException::new);
  }

  public RoleManagerResult revokeRoleGrant(String roleKey, Set<String> userKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException
  {
    // Users are revoked one at a time; a user without the grant stops the loop with
    // RoleGrantRevokeException, leaving the earlier revokes done.
    for (String userKey : userKeys)
      revoke(roleKey, userKey);
    return new RoleManagerResult(roleKey, COMPLETED);
  }

  @Deprecated
  public RoleManagerResult revokeRoleGrant(String roleKey, Set<String> userKeys, boolean flag)
    throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException
  {
    return revokeRoleGrant(roleKey, userKeys);
  }

  public RoleManagerResult revokeRoleGrants(String userKey, Set<String> roleKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException
  {
    for (String roleKey : roleKeys)
      revoke(roleKey, userKey);
    return new RoleManagerResult(userKey, COMPLETED);
  }

  public RoleManagerResult revokeRoleGrant(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue)
    throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException
  {
    String roleKey = resolveRole(roleAttributeName, roleAttributeValue, RoleGrantRevokeException::new);
    revoke(roleKey, resolveUser(userAttributeName, userAttributeValue, RoleGrantRevokeException::new));
    return new RoleManagerResult(roleKey, COMPLETED);
  }

  public String revokeRoleGrantRequest(String roleKey, Set<String> userKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException
  {
    List<Beneficiary> beneficiaries = new ArrayList<Beneficiary>();
    // One beneficiary per user, each removing this single role, all in one request.
    for (String userKey : userKeys)
      beneficiaries.add(beneficiary(userKey, Collections.singletonList(roleKey), null, RequestConstants.MODEL_REMOVE_ROLES_OPERATION));
    return grantRequest(beneficiaries, RoleGrantRevokeException::new);
  }

  public String revokeRoleGrantsRequest(String userKey, Set<String> roleKeys)
    throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException
  {
    // A revocation carries no grant information, hence null.
    return grantRequest(Collections.singletonList(beneficiary(userKey, new ArrayList<String>(roleKeys), null, RequestConstants.MODEL_REMOVE_ROLES_OPERATION)),
                        RoleGrantRevokeException::new);
  }

  public String revokeRoleGrantRequest(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue)
    throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException
  {
    String roleKey = resolveRole(roleAttributeName, roleAttributeValue, RoleGrantRevokeException::new);
    String userKey = resolveUser(userAttributeName, userAttributeValue, RoleGrantRevokeException::new);
    return grantRequest(Collections.singletonList(beneficiary(userKey, Collections.singletonList(roleKey), null, RequestConstants.MODEL_REMOVE_ROLES_OPERATION)),
                        RoleGrantRevokeException::new);
  }

  /**
   * @throws RoleGrantRevokeException when the role is not granted to the user
   */
  private void revoke(String roleKey, String userKey)
    throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException
  {
    // DELETE_MEMBERS on the role is required before the grant is looked up.
    checkAccess(roleKey, RoleActions.DELETE_MEMBERS, "revokeRoleGrant");
    // grantOf scans the user's grants and returns null when this role is not among them, which
    // makes the revoke fail.
    if (grantOf(roleKey, userKey, null, RoleGrantRevokeException::new) == null)
      throw new RoleGrantRevokeException("Role " + roleKey + " is not granted to user " + userKey,
                                         new NoSuchRoleGrantException(roleKey + "," + userKey));
    relate("DELETE", roleKey, userKey, null, RoleGrantRevokeException::new);
  }

  public Relationship getRoleGrantDetails(String roleKey, String userKey, Set<String> returnAttributes)
    throws AccessDeniedException, NoSuchRoleGrantException, RoleGrantLookupException
  {
    // returnAttributes limits which grant attributes are read into the result.
    Relation relation = grantOf(roleKey, userKey, returnAttributes, RoleGrantLookupException::new);
    if (relation == null)
      throw new NoSuchRoleGrantException("Role " + roleKey + " is not granted to user " + userKey);
    return toGrant(relation);
  }

  public Relationship getRoleGrantDetails(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue,
                                          Set<String> returnAttributes)
    throws AccessDeniedException, NoSuchRoleGrantException, RoleGrantLookupException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException
  {
    String roleKey = resolveRole(roleAttributeName, roleAttributeValue, RoleGrantLookupException::new);
    return getRoleGrantDetails(roleKey, resolveUser(userAttributeName, userAttributeValue, RoleGrantLookupException::new),
                               returnAttributes);
  }

  /**
   * The database keeps no change of a relation in place: the grant is deleted and added again
   * with its attributes and the given ones.
   */
  public RoleManagerResult updateRoleGrant(String roleKey, String userKey, Map<String, Object> attributes)
    throws ValidationFailedException, AccessDeniedException, RoleGrantUpdateException, NoSuchRoleGrantException
  {
    // MODIFY_MEMBERS is required; unlike grant and revoke, this change goes straight to the entity
    // manager rather than through an orchestration.
    checkAccess(roleKey, RoleActions.MODIFY_MEMBERS, "updateRoleGrant");
    Relation relation = grantOf(roleKey, userKey, null, RoleGrantUpdateException::new);
    if (relation == null)
      throw new NoSuchRoleGrantException("Role " + roleKey + " is not granted to user " + userKey);
    // Merge order is the existing attributes, then the given ones over them, then the update date:
    // existing {start date S1} and given {start date S2, end date E} give {start date S2, end date
    // E, update date now}.
    Map<String, Object> attrs = new HashMap<String, Object>(relation.getAttributes());
    attrs.putAll(attributes);
    attrs.put(RoleManagerConstants.ROLE_GRANT_UPDATE_DATE, new Date());
    try
    {
      EntityManager mgr = getEntityManager();
      // The old relation is deleted before the merged one is added; a failure of either call
      // becomes RoleGrantUpdateException.
      mgr.deleteRelations(ROLE_USER, Collections.singletonList(roleKey), Collections.singletonList(userKey),
                          Collections.singletonList(new Date()));
      mgr.addRelations(ROLE_USER, Collections.singletonList(roleKey), Collections.singletonList(userKey),
                       Collections.singletonList(attrs));
    }
    catch (Exception e)
    {
      throw new RoleGrantUpdateException(e.getMessage(), e);
    }
    return new RoleManagerResult(roleKey, COMPLETED);
  }

  public RoleManagerResult updateRoleGrant(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue,
                                           Map<String, Object> attributes)
    throws ValidationFailedException, AccessDeniedException, RoleGrantUpdateException, NoSuchRoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException
  {
    String roleKey = resolveRole(roleAttributeName, roleAttributeValue, RoleGrantUpdateException::new);
    return updateRoleGrant(roleKey, resolveUser(userAttributeName, userAttributeValue, RoleGrantUpdateException::new), attributes);
  }

  // ---------------------------------------------------------------- pending grants

  /**
   * The user's grants that are not in force yet: those whose start date is after now.
   */
  public List<RoleGrant> getPendingUserGrants(String userKey, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, RoleMemberException
  {
    return getPendingUserGrantsWithSearchCriteria(userKey, returnAttributes, configParams, null);
  }

  /**
   * The user's pending grants of the roles that match the criteria (all for null).
   */
  public List<RoleGrant> getPendingUserGrantsWithSearchCriteria(String userKey, Set<String> returnAttributes, Map<String, Object> configParams,
                                                                SearchCriteria criteria)
    throws AccessDeniedException, RoleMemberException
  {
    // Keyed by role key; the LinkedHashMap keeps grant order, and a second pending grant of the
    // same role would replace the first.
    Map<String, Relation> pending = new LinkedHashMap<String, Relation>();
    for (Relation relation : relations(new Entity(USER_ENTITY, userKey), GRANTS, RoleMemberException::new))
      if (isPending(relation))
        pending.put(participant(relation, ROLE_PARTICIPANT), relation);
    List<RoleGrant> grants = new ArrayList<RoleGrant>();
    // Returning early avoids a role search with an empty IN list.
    if (pending.isEmpty())
      return grants;
    // Only roles among the pending keys that also match the caller's criteria come back, paged and
    // sorted by configParams; each is paired with its pending grant through its key.
    for (Entity role : findEntities(ROLE_ENTITY, among(RoleManagerConstants.ROLE_KEY, pending.keySet(), SearchCriteria.Operator.IN, criteria),
                                    returnAttributes, configParams, RoleMemberException::new))
    {
      RoleGrant grant = toGrant(pending.get(role.getID()));
      grant.setId1Entity(role(role));
      grants.add(grant);
    }
    return grants;
  }

  /**
   * The role's grants whose start date is after now.
   */
  public List<RoleGrant> getPendingRoleGrants(String roleKey, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, RoleMemberException
  {
    List<RoleGrant> grants = new ArrayList<RoleGrant>();
    // The role's members relation is read with no attribute restriction, so isPending can see each
    // start date.
    for (Relation relation : relations(new Entity(ROLE_ENTITY, roleKey), MEMBERS, RoleMemberException::new))
      if (isPending(relation))
        grants.add(toGrant(relation));
    return grants;
  }

  public Relationship getPendingRoleUserRelationshipAttributes(String roleKey, String userKey, Set<String> attributes)
    throws AccessDeniedException, NoSuchRoleGrantException, RoleGrantLookupException
  {
    // When a subset of attributes is asked for, the start date is added so isPending can judge the
    // grant; null asks without restriction.
    Relation relation = grantOf(roleKey, userKey, attributes == null ? null : withStartDate(attributes), RoleGrantLookupException::new);
    if (relation == null || !isPending(relation))
      throw new NoSuchRoleGrantException("No pending grant of role " + roleKey + " to user " + userKey);
    return toGrant(relation);
  }

  /**
   * Changes the attributes (e.g. the start date) of a pending grant.
   */
  public RoleManagerResult setPendingRoleUserRelationshipAttributes(String roleKey, String userKey, Map<String, Object> optionalInfo)
    throws ValidationFailedException, AccessDeniedException, RoleGrantUpdateException, NoSuchRoleGrantException
  {
    Relation relation = grantOf(roleKey, userKey, null, RoleGrantUpdateException::new);
    // Only a grant not yet in force may be changed here; updateRoleGrant then rechecks access and
    // the grant and does the merge.
    if (relation == null || !isPending(relation))
      throw new NoSuchRoleGrantException("No pending grant of role " + roleKey + " to user " + userKey);
    return updateRoleGrant(roleKey, userKey, optionalInfo);
  }

  public String setPendingRoleUserRelationshipAttributesRequest(String userKey, String roleKey, Map<String, Object> optionalInfo)
    throws ValidationFailedException, AccessDeniedException, RoleGrantException, NoSuchRoleGrantException
  {
    // Goes through the request service with the grant-modify operation; this signature takes the
    // user key before the role key.
    return grantRequest(Collections.singletonList(beneficiary(userKey, Collections.singletonList(roleKey),
                                                              Collections.singletonList(optionalInfo),
                                                              RequestConstants.MODEL_ROLE_GRANT_OPERATION)),
                        RoleGrantException::new);
  }

  /**
   * Whether the role is granted to the user from a start date after now (as the request
   * plug-ins call it: role first).
   */
  public boolean isPendingRoleGrant(String roleKey, String userKey)
    throws AccessDeniedException, UserMembershipException
  {
    Relation relation = grantOf(roleKey, userKey, null, UserMembershipException::new);
    return relation != null && isPending(relation);
  }

  private static boolean isPending(Relation relation)
  {
    Object start = relation.getAttribute(RoleManagerConstants.ROLE_GRANT_START_DATE);
    // Pending means the start date attribute is a Date strictly after now; a missing or non-Date
    // start date, or one at or before now, is not pending.
    return start instanceof Date && ((Date)start).after(new Date());
  }

  private static Set<String> withStartDate(Set<String> attributes)
  {
    // Copied so the caller's set is left unchanged.
    Set<String> attrs = new HashSet<String>(attributes);
    attrs.add(RoleManagerConstants.ROLE_GRANT_START_DATE);
    return attrs;
  }

  // ---------------------------------------------------------------- members and memberships

  /**
   * With directOnly false, the members of the role's descendants (its indirect members) too.
   */
  public List<User> getRoleMembers(String roleKey, boolean directOnly)
    throws AccessDeniedException, RoleMemberException
  {
    return getRoleMembers(roleKey, null, null, null, directOnly);
  }

  public List<User> getRoleMembers(String roleKey, SearchCriteria criteria, Set<String> returnAttributes, Map<String, Object> configParams,
                                   boolean directOnly)
    throws AccessDeniedException, RoleMemberException
  {
    // Direct member keys come first; with directOnly false the members of all descendants are
    // added, the set dropping duplicates, and the users are then fetched with one IN search.
    Set<String> keys = memberKeys(roleKey, RoleMemberException::new);
    if (!directOnly)
      keys.addAll(indirectMemberKeys(roleKey));
    return users(keys, SearchCriteria.Operator.IN, criteria, returnAttributes, configParams, RoleMemberException::new);
  }

  public List<User> getDynamicRoleMembers(String roleKey)
    throws AccessDeniedException, RoleMemberException
  {
    return getDynamicRoleMembers(roleKey, null, null);
  }

  public List<User> getDynamicRoleMembers(String roleKey, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, RoleMemberException
  {
    Set<String> keys = new LinkedHashSet<String>();
    // Only grants carrying the rule-based marker are counted.
    for (Relation relation : relations(new Entity(ROLE_ENTITY, roleKey), MEMBERS, RoleMemberException::new))
      if (isRuleBased(relation))
        keys.add(participant(relation, USER_PARTICIPANT));
    return users(keys, SearchCriteria.Operator.IN, null, returnAttributes, configParams, RoleMemberException::new);
  }

  /**
   * The members of the role's descendants that are not members of the role itself.
   */
  public List<User> getRoleIndirectMembers(String roleKey, SearchCriteria criteria, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, RoleMemberException
  {
    return users(indirectMemberKeys(roleKey), SearchCriteria.Operator.IN, criteria, returnAttributes, configParams, RoleMemberException::new);
  }

  private Set<String> indirectMemberKeys(String roleKey)
    throws RoleMemberException
  {
    // Collects the members of every descendant at any depth, then removes the role's direct
    // members: role A with child B, A having u1 and B having u1 and u2, gives indirect members
    // {u2}.
    Set<String> keys = new LinkedHashSet<String>();
    for (String descendant : descendants(roleKey, false, RoleMemberException::new))
      keys.addAll(memberKeys(descendant, RoleMemberException::new));
    keys.removeAll(memberKeys(roleKey, RoleMemberException::new));
    return keys;
  }

  public List<User> getUnassignedRoleMembers(String roleKey)
    throws AccessDeniedException, RoleMemberException
  {
    return getUnassignedRoleMembers(roleKey, null, null, null);
  }

  public List<User> getUnassignedRoleMembers(String roleKey, SearchCriteria criteria, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, RoleMemberException
  {
    // NOT_IN over the direct member keys: every user matching the criteria who is not a direct
    // member.
    return users(memberKeys(roleKey, RoleMemberException::new), SearchCriteria.Operator.NOT_IN, criteria, returnAttributes, configParams,
                 RoleMemberException::new);
  }

  /**
   * With directOnly false, a role whose descendant is granted to the user counts as granted too.
   */
  public boolean isRoleGranted(String roleKey, String userKey, boolean directOnly)
    throws AccessDeniedException, UserMembershipException
  {
    // With directOnly false the user's granted roles are widened with all their ancestors: a user
    // granted B, where A is B's parent, gives true for (A, user, false) but false for (A, user,
    // true).
    if (!directOnly)
      return grantedKeys(userKey, false).contains(roleKey);
    return grantOf(roleKey, userKey, null, UserMembershipException::new) != null;
  }

  public boolean isRoleDynamicallyGranted(String roleKey, String userKey)
    throws AccessDeniedException, UserMembershipException
  {
    Relation relation = grantOf(roleKey, userKey, null, UserMembershipException::new);
    return relation != null && isRuleBased(relation);
  }

  public List<Role> getUserMemberships(String userKey, boolean directOnly)
    throws AccessDeniedException, UserMembershipException
  {
    return getUserMemberships(userKey, null, null, null, directOnly);
  }

  public List<Role> getUserMemberships(String userKey, SearchCriteria criteria, Set<String> returnAttributes, Map<String, Object> configParams,
                                       boolean directOnly)
    throws AccessDeniedException, UserMembershipException
  {
    return roles(grantedKeys(userKey, directOnly), SearchCriteria.Operator.IN, criteria, returnAttributes, configParams);
  }

  public List<Role> getUnassignedUserMemberships(String userKey, SearchCriteria criteria, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, UserMembershipException
  {
    // Always compares against direct grants only: the roles matching the criteria that the user is
    // not directly granted.
    return roles(grantedKeys(userKey, true), SearchCriteria.Operator.NOT_IN, criteria, returnAttributes, configParams);
  }

  /**
   * The user's grants of the roles matching the criteria, each with the grant attributes asked
   * for (all for null) and the role and the user with the attributes asked for.
   */
  public List<RoleGrant> getUserRoleGrants(String userKey, SearchCriteria criteria, Map<String, Object> configParams, boolean directOnly,
                                           Set<String> roleAttributes, Set<String> grantAttributes, Set<String> userAttributes)
    throws AccessDeniedException, UserMembershipException, NoSuchRoleGrantException, RoleGrantLookupException, NoSuchUserException, UserLookupException
  {
    // The user is looked up first with the user attributes asked for, so a missing user raises
    // NoSuchUserException before any grant is read.
    Entity userEntity = EntityOperations.findEntity(USER_ENTITY, userKey, userAttributes, UserLookupException::new);
    if (userEntity == null)
      throw new NoSuchUserException(userKey);
    User user = new User(userEntity.getID(), userEntity.getAttributes());
    Map<String, Relation> grants = new HashMap<String, Relation>();
    // Grants are read with only the grant attributes asked for and keyed by role key; the role
    // search then applies criteria and paging, and each returned role is paired with its grant.
    for (Relation relation : relations(new Entity(USER_ENTITY, userKey), GRANTS, grantAttributes, RoleGrantLookupException::new))
      grants.put(participant(relation, ROLE_PARTICIPANT), relation);
    List<RoleGrant> result = new ArrayList<RoleGrant>();
    for (Role role : roles(grants.keySet(), SearchCriteria.Operator.IN, criteria, roleAttributes, configParams))
    {
      RoleGrant grant = toGrant(grants.get(role.getEntityId()));
      grant.setId1Entity(role);
      grant.setId2Entity(user);
      result.add(grant);
    }
    return result;
  }

  // ---------------------------------------------------------------- membership rules

  public SearchRule getUserMembershipRule(String roleKey)
    throws AccessDeniedException, NoSuchRoleException, RoleLookupException
  {
    // Fetches only the rule attribute; a missing role raises NoSuchRoleException here.
    Object rule = getDetails(roleKey, Collections.singleton(RoleManagerConstants.ROLE_USER_MEMBERSHIP_RULE))
      .getAttribute(RoleManagerConstants.ROLE_USER_MEMBERSHIP_RULE);
    if (rule == null)
      return null;
    try
    {
      // The stored value is the rule in text form, parsed back for the User entity; a parse
      // failure becomes RoleLookupException.
      return SearchRuleUtils.getSearchRule(rule.toString(), USER_ENTITY);
    }
    catch (Exception e)
    {
      throw new RoleLookupException(e.getMessage(), e);
    }
  }

  public RoleManagerResult setUserMembershipRule(String roleKey, SearchRule membershipRule)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException
  {
    return setUserMembershipRule(roleKey, membershipRule, false);
  }

  /**
   * Keeps the rule on the role; evaluateLater (the flag) leaves the grants to the scheduled
   * membership refresh, else the rule-based grants follow the rule at once.
   */
  public RoleManagerResult setUserMembershipRule(String roleKey, SearchRule membershipRule, boolean evaluateLater)
    throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException
  {
    // Existence is checked before access, so a missing role is reported even to a caller without
    // MODIFY.
    existing(roleKey, RoleModifyException::new);
    checkAccess(roleKey, RoleActions.MODIFY, "setUserMembershipRule");
    HashMap<String, Object> attrs = new HashMap<String, Object>();
    try
    {
      // A null rule stores null, clearing the role's rule; a conversion failure becomes
      // ValidationFailedException.
      attrs.put(RoleManagerConstants.ROLE_USER_MEMBERSHIP_RULE,
                membershipRule == null ? null : SearchRuleUtils.getSearchRuleString(membershipRule, USER_ENTITY));
    }
    catch (Exception e)
    {
      throw new ValidationFailedException(e.getMessage(), e);
    }
    attrs.put(RoleManagerConstants.ROLE_UPDATE_DATE, new Date());
    // The rule is saved before any grant changes, so a failure while syncing grants leaves the new
    // rule stored.
    orchestrate(roleKey, "MODIFY", attrs, RoleModifyException::new);
    if (!evaluateLater)
    {
      try
      {
        // ruleChanges compares the users the rule matches with the current rule-based members:
        // added users are granted with the rule-based marker and removed ones revoked. A null rule
        // matches nobody, so every rule-based grant is revoked.
        Map<String, Set<String>> changes = ruleChanges(roleKey, membershipRule);
        if (!changes.get(RoleManagerConstants.WOULD_BE_ADDED_MEMBERS).isEmpty())
          grantRolesDynamic(roleKey, changes.get(RoleManagerConstants.WOULD_BE_ADDED_MEMBERS));
        if (!changes.get(RoleManagerConstants.WOULD_BE_REMOVED_MEMBERS).isEmpty())
          revokeRoleGrant(roleKey, changes.get(RoleManagerConstants.WOULD_BE_REMOVED_MEMBERS));
      }
      catch (ValidationFailedException e)
      {
        // ValidationFailedException passes through as declared; every other failure becomes
        // RoleModifyException.
        throw e;
      }
      catch (Exception e)
      {
        throw new RoleModifyException(e.getMessage(), e);
      }
    }
    return new RoleManagerResult(roleKey, COMPLETED);
  }

  public List<User> previewDynamicUserMembership(String roleKey, SearchRule membershipRule, Set<String> returnAttributes,
                                                 Map<String, Object> configParams)
    throws ValidationFailedException, AccessDeniedException, RoleMemberException
  {
    List<User> users = new ArrayList<User>();
    try
    {
      // The rule is run as a user search, with the caller's attributes and paging.
      for (Entity entity : findEntities(USER_ENTITY, membershipRule, returnAttributes, configParams))
        users.add(new User(entity.getID(), entity.getAttributes()));
    }
    catch (Exception e)
    {
      throw new RoleMemberException(e.getMessage(), e);
    }
    return users;
  }

  /**
   * The users the rule would add to the role's rule-based members, remove from them and keep.
   */
  public Map<String, List<User>> previewDynamicUserMembershipChanges(String roleKey, SearchRule membershipRule, Set<String> returnAttributes,
                                                                     Map<String, Object> configParams)
    throws ValidationFailedException, AccessDeniedException, RoleMemberException, UserSearchException
  {
    Map<String, List<User>> preview = new HashMap<String, List<User>>();
    // One user search per change set: added, removed and retained each map to their users.
    for (Map.Entry<String, Set<String>> change : ruleChanges(roleKey, membershipRule).entrySet())
      preview.put(change.getKey(), users(change.getValue(), SearchCriteria.Operator.IN, null, returnAttributes, configParams,
                                         UserSearchException::new));
    return preview;
  }

  private Map<String, Set<String>> ruleChanges(String roleKey, SearchRule membershipRule)
    throws RoleMemberException
  {
    Set<String> matching = new HashSet<String>();
    // Without a rule no user matches; only user keys are fetched, without paging.
    if (membershipRule != null)
      for (Entity user : findEntities(USER_ENTITY, membershipRule, keyOnlyUser(), null, RoleMemberException::new))
        matching.add(user.getID());
    Set<String> current = new HashSet<String>();
    // Current members are only the rule-based grants; direct grants are not counted.
    for (Relation relation : relations(new Entity(ROLE_ENTITY, roleKey), MEMBERS, RoleMemberException::new))
      if (isRuleBased(relation))
        current.add(participant(relation, USER_PARTICIPANT));
    // Set differences: matching {u1,u2,u3} and current {u2,u4} give added {u1,u3}, removed {u4}
    // and retained {u2}.
    Set<String> added = new HashSet<String>(matching);
    added.removeAll(current);
    Set<String> removed = new HashSet<String>(current);
    removed.removeAll(matching);
    Set<String> retained = new HashSet<String>(current);
    retained.retainAll(matching);
    Map<String, Set<String>> changes = new HashMap<String, Set<String>>();
    changes.put(RoleManagerConstants.WOULD_BE_ADDED_MEMBERS, added);
    changes.put(RoleManagerConstants.WOULD_BE_REMOVED_MEMBERS, removed);
    changes.put(RoleManagerConstants.WOULD_BE_RETAINED_MEMBERS, retained);
    return changes;
  }

  // ---------------------------------------------------------------- hierarchies

  /**
   * Makes childRoleKey a child of parentRoleKey (a RoleRole CREATE orchestration); a role is not
   * made its own descendant, and a relationship is not added twice.
   */
  public RoleManagerResult addRoleRelationship(String parentRoleKey, String childRoleKey)
    throws ValidationFailedException, AccessDeniedException, RoleRelationshipException
  {
    try
    {
      // Both roles must exist; a missing one becomes RoleRelationshipException with the
      // NoSuchRoleException as cause.
      existing(parentRoleKey, RoleRelationshipException::new);
      existing(childRoleKey, RoleRelationshipException::new);
    }
    catch (NoSuchRoleException e)
    {
      throw new RoleRelationshipException(e.getMessage(), e);
    }
    checkAccess(parentRoleKey, RoleActions.MODIFY, "addRoleRelationship");
    // Rejects self-links and cycles: with A parent of B, adding B as parent of A finds B among A's
    // descendants and fails with ValidationFailedException.
    if (parentRoleKey.equals(childRoleKey) || descendants(childRoleKey, false, RoleRelationshipException::new).contains(parentRoleKey))
      throw new ValidationFailedException("Role " + childRoleKey + " is an ancestor of role " + parentRoleKey);
    // A link that already exists is refused rather than added a second time.
    if (hierarchyOf(parentRoleKey, childRoleKey, RoleRelationshipException::new) != null)
      throw new RoleRelationshipException("Role " + childRoleKey + " is already a child of role " + parentRoleKey);
    Date now = new Date();
    HashMap<String, Object> attrs = new HashMap<String, Object>();
    attrs.put(RoleManagerConstants.ROLE_RELATIONSHIP_CREATE_DATE, now);
    attrs.put(RoleManagerConstants.ROLE_RELATIONSHIP_UPDATE_DATE, now);
    // Written as a RoleRole CREATE orchestration, with both dates set to the same instant.
    relateRoles("CREATE", parentRoleKey, childRoleKey, attrs, RoleRelationshipException::new);
    return new RoleManagerResult(parentRoleKey, COMPLETED);
  }

  public RoleManagerResult removeRoleRelationship(String parentRoleKey, String childRoleKey)
    throws ValidationFailedException, AccessDeniedException, RoleRelationshipRemoveException
  {
    checkAccess(parentRoleKey, RoleActions.MODIFY, "removeRoleRelationship");
    // The link must exist; otherwise the cause is a NoSuchRoleRelationshipException naming
    // parent,child.
    if (hierarchyOf(parentRoleKey, childRoleKey, RoleRelationshipRemoveException::new) == null)
      throw new RoleRelationshipRemoveException("Role " + childRoleKey + " is not a child of role " + parentRoleKey,
                                                new NoSuchRoleRelationshipException(parentRoleKey + "," + childRoleKey));
    relateRoles("DELETE", parentRoleKey, childRoleKey, null, RoleRelationshipRemoveException::new);
    return new RoleManagerResult(parentRoleKey, COMPLETED);
  }

  public Relationship getRoleRelationshipDetails(String parentRoleKey, String childRoleKey, Set<String> returnAttributes)
    throws AccessDeniedException, NoSuchRoleRelationshipException, RoleRelationshipLookupException
  {
    Relation relation = hierarchyOf(parentRoleKey, childRoleKey, RoleRelationshipLookupException::new);
    if (relation == null)
      throw new NoSuchRoleRelationshipException("Role " + childRoleKey + " is not a child of role " + parentRoleKey);
    // The result holds the parent key, the child key and the relation's attributes.
    return new RelationshipImpl(parentRoleKey, childRoleKey, relation.getAttributes());
  }

  /**
   * As for grants, the relationship is deleted and added again with its attributes and the given
   * ones.
   */
  public RoleManagerResult updateRoleRelationship(String parentRoleKey, String childRoleKey, Map<String, Object> attributes)
    throws ValidationFailedException, AccessDeniedException, RoleRelationshipUpdateException, NoSuchRoleRelationshipException
  {
    checkAccess(parentRoleKey, RoleActions.MODIFY, "updateRoleRelationship");
    Relation relation = hierarchyOf(parentRoleKey, childRoleKey, RoleRelationshipUpdateException::new);
    if (relation == null)
      throw new NoSuchRoleRelationshipException("Role " + childRoleKey + " is not a child of role " + parentRoleKey);
    // Same merge order as updateRoleGrant: existing attributes, given ones, then the update date;
    // the relation is then deleted and added again directly on the entity manager.
    Map<String, Object> attrs = new HashMap<String, Object>(relation.getAttributes());
    attrs.putAll(attributes);
    attrs.put(RoleManagerConstants.ROLE_RELATIONSHIP_UPDATE_DATE, new Date());
    try
    {
      EntityManager mgr = getEntityManager();
      mgr.deleteRelations(ROLE_ROLE, Collections.singletonList(parentRoleKey), Collections.singletonList(childRoleKey),
                          Collections.singletonList(new Date()));
      mgr.addRelations(ROLE_ROLE, Collections.singletonList(parentRoleKey), Collections.singletonList(childRoleKey),
                       Collections.singletonList(attrs));
    }
    catch (Exception e)
    {
      throw new RoleRelationshipUpdateException(e.getMessage(), e);
    }
    return new RoleManagerResult(parentRoleKey, COMPLETED);
  }

  /**
   * The children of the role; with directOnly false, their descendants too.
   */
  public List<Role> getRoleChildren(String roleKey, boolean directOnly)
    throws AccessDeniedException, RoleMemberException
  {
    // Children at all depths unless directOnly; no attribute restriction or paging, failures
    // wrapped as RoleMemberException.
    return roles(descendants(roleKey, directOnly, RoleMemberException::new), null, null, RoleMemberException::new);
  }

  public List<Role> getDirectRoleChildren(String roleKey, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, RoleMemberException
  {
    return roles(descendants(roleKey, true, RoleMemberException::new), returnAttributes, configParams, RoleMemberException::new);
  }

  public boolean isRoleParent(String parentRoleKey, String childRoleKey, boolean directOnly)
    throws AccessDeniedException, RoleMemberException
  {
    // Tests reachability through children: with directOnly false a grandchild counts as a child.
    return descendants(parentRoleKey, directOnly, RoleMemberException::new).contains(childRoleKey);
  }

  /**
   * The parents of the role; with directOnly false, their ancestors too.
   */
  public List<Role> getRoleParents(String roleKey, boolean directOnly)
    throws AccessDeniedException, RoleMemberException
  {
    return roles(ancestors(roleKey, directOnly, RoleMemberException::new), null, null, RoleMemberException::new);
  }

  public List<Role> getDirectRoleParents(String roleKey, Set<String> returnAttributes, Map<String, Object> configParams)
    throws AccessDeniedException, RoleMemberException
  {
    return roles(ancestors(roleKey, true, RoleMemberException::new), returnAttributes, configParams, RoleMemberException::new);
  }

  public Relationship getRoleRelationshipDetails(String parentAttributeName, Object parentAttributeValue, String childAttributeName,
                                                 Object childAttributeValue, Set<String> returnAttributes)
    throws AccessDeniedException, NoSuchRoleRelationshipException, RoleRelationshipLookupException, SearchKeyNotUniqueException, NoSuchRoleException
  {
    return getRoleRelationshipDetails(resolveRole(parentAttributeName, parentAttributeValue, RoleRelationshipLookupException::new),
                                      resolveRole(childAttributeName, childAttributeValue, RoleRelationshipLookupException::new),
                                      returnAttributes);
  }

  public RoleManagerResult addRoleRelationship(String parentAttributeName, Object parentAttributeValue, String childAttributeName,
                                               Object childAttributeValue)
    throws ValidationFailedException, AccessDeniedException, RoleRelationshipException, SearchKeyNotUniqueException, NoSuchRoleException
  {
    return addRoleRelationship(resolveRole(parentAttributeName, parentAttributeValue, RoleRelationshipException::new),
                               resolveRole(childAttributeName, childAttributeValue, RoleRelationshipException::new));
  }

  public RoleManagerResult removeRoleRelationship(String parentAttributeName, Object parentAttributeValue, String childAttributeName,
                                                  Object childAttributeValue)
    throws ValidationFailedException, AccessDeniedException, RoleRelationshipRemoveException, SearchKeyNotUniqueException, NoSuchRoleException
  {
    return removeRoleRelationship(resolveRole(parentAttributeName, parentAttributeValue, RoleRelationshipRemoveException::new),
                                  resolveRole(childAttributeName, childAttributeValue, RoleRelationshipRemoveException::new));
  }

  public RoleManagerResult updateRoleRelationship(String parentAttributeName, Object parentAttributeValue, String childAttributeName,
                                                  Object childAttributeValue, Map<String, Object> attributes)
    throws ValidationFailedException, AccessDeniedException, RoleRelationshipUpdateException, NoSuchRoleRelationshipException, SearchKeyNotUniqueException, NoSuchRoleException
  {
    return updateRoleRelationship(resolveRole(parentAttributeName, parentAttributeValue, RoleRelationshipUpdateException::new),
                                  resolveRole(childAttributeName, childAttributeValue, RoleRelationshipUpdateException::new),
                                  attributes);
  }

  /**
   * The RoleRole relation of the parent and the child, null when there is none.
   */
  private <E extends Exception> Relation hierarchyOf(String parentRoleKey, String childRoleKey, BiFunction<String, Throwable, E> error)
    throws E
  {
    // Scans the parent's children relation for the child participant; the first match is returned.
    for (Relation relation : relations(new Entity(ROLE_ENTITY, parentRoleKey), CHILDREN, error))
      if (childRoleKey.equals(participant(relation, RoleManagerConstants.ROLEROLE_RELATIONSHIP_CHILD)))
        return relation;
    return null;
  }

  private <E extends Exception> Set<String> descendants(String roleKey, boolean directOnly, BiFunction<String, Throwable, E> error)
    throws E
  {
    return related(roleKey, CHILDREN, RoleManagerConstants.ROLEROLE_RELATIONSHIP_CHILD, directOnly, error);
  }

  private <E extends Exception> Set<String> ancestors(String roleKey, boolean directOnly, BiFunction<String, Throwable, E> error)
    throws E
  {
    return related(roleKey, PARENT, RoleManagerConstants.ROLEROLE_RELATIONSHIP_PARENT, directOnly, error);
  }

  /**
   * The roles related to the role by the relation name (children or parent), and with directOnly
   * false the roles related to those in turn.
   */
  private <E extends Exception> Set<String> related(String roleKey, String relationName, String otherParticipant, boolean directOnly,
                                                    BiFunction<String, Throwable, E> error)
    throws E
  {
    Set<String> found = new LinkedHashSet<String>();
    // Breadth-first walk from the role. found.add returns false for a role already seen, so shared
    // descendants and cycles are not revisited; with directOnly nothing is queued, so only the
    // role's own relations are read. With A parent of B and B parent of C, descendants of A are
    // {B, C}, or {B} with directOnly.
    List<String> pending = new ArrayList<String>(Collections.singletonList(roleKey));
    while (!pending.isEmpty())
    {
      String key = pending.remove(0);
      for (Relation relation : relations(new Entity(ROLE_ENTITY, key), relationName, error))
      {
        String other = participant(relation, otherParticipant);
        if (found.add(other) && !directOnly)
          pending.add(other);
      }
    }
    return found;
  }

  private <E extends Exception> List<Role> roles(Set<String> keys, Set<String> returnAttrs, Map<String, Object> configParams,
                                                 BiFunction<String, Throwable, E> error)
    throws E
  {
    List<Role> roles = new ArrayList<Role>();
    // Returns early rather than searching with an empty IN list.
    if (keys.isEmpty())
      return roles;
    for (Entity entity : findEntities(ROLE_ENTITY, among(RoleManagerConstants.ROLE_KEY, keys, SearchCriteria.Operator.IN, null),
                                      returnAttrs, configParams, error))
      roles.add(role(entity));
    return roles;
  }

  /**
   * Runs the operation (CREATE, DELETE) on the RoleRole relation of the parent and the child as
   * an orchestration, as grants are orchestrated.
   */
  private static <E extends Exception> void relateRoles(String operation, String parentRoleKey, String childRoleKey,
                                                        Map<String, Object> attrs, BiFunction<String, Throwable, E> error)
    throws ValidationFailedException, E
  {
    RelationOrchestration target = new RelationOrchestration(ROLE_ROLE);
    // Participants use the RoleRole parent and child names, each key wrapped as a
    // ContextAwareString.
    target.addParticipant(RoleManagerConstants.ROLEROLE_RELATIONSHIP_PARENT, new ContextAwareString(parentRoleKey));
    target.addParticipant(RoleManagerConstants.ROLEROLE_RELATIONSHIP_CHILD, new ContextAwareString(childRoleKey));
    Orchestration orchestration = new Orchestration(operation, true, target);
    // Attribute values are cast to Serializable, so a value that is not serializable throws
    // ClassCastException; the parent and child key parameters are added after them and replace
    // attributes of the same name.
    if (attrs != null)
      for (Map.Entry<String, Object> attr : attrs.entrySet())
        orchestration.addParameter(attr.getKey(), (Serializable)attr.getValue());
    orchestration.addParameter(RoleManagerConstants.ROLE_PARENT_KEY_PARAM, parentRoleKey);
    orchestration.addParameter(RoleManagerConstants.ROLE_CHILD_KEY_PARAM, childRoleKey);
    EntityOperations.run(orchestration, operation + " of " + ROLE_ROLE + " " + parentRoleKey + "," + childRoleKey, error);
  }

  // ---------------------------------------------------------------- helpers

  private static Set<String> keyOnly()
  {
    // A new set on each call, requesting only the role key.
    return new HashSet<String>(Collections.singleton(RoleManagerConstants.ROLE_KEY));
  }

  private static Set<String> keyOnlyUser()
  {
    return new HashSet<String>(Collections.singleton(USER_KEY));
  }

  /**
   * The key of an existing role.
   */
  private <E extends Exception> String existing(String roleKey, BiFunction<String, Throwable, E> error)
    throws NoSuchRoleException, E
  {
    try
    {
      // The key comes back as the entity reports it, after a read that fetches only the key.
      return getDetails(roleKey, keyOnly()).getEntityId();
    }
    catch (NoSuchRoleException e)
    {
      // NoSuchRoleException is rethrown as is so callers can tell a missing role apart; other
      // failures go through error.
      throw e;
    }
    catch (Exception e)
    {
      throw error.apply(e.getMessage(), e);
    }
  }

  private <E extends Exception> String resolveRole(String attributeName, Object value, BiFunction<String, Throwable, E> error)
    throws NoSuchRoleException, SearchKeyNotUniqueException, E
  {
    // Equality search fetching only keys; exactly one matching role is required.
    List<Entity> entities = findRoles(attributeName, value, keyOnly(), error);
    if (entities.isEmpty())
      throw new NoSuchRoleException("No role with " + attributeName + "=" + value,
                                    RoleManagerConstants.ErrorCodes.NO_SUCH_ROLE_EXISTS.getId());
    if (entities.size() > 1)
      throw new SearchKeyNotUniqueException(attributeName + "=" + value);
    return entities.get(0).getID();
  }

  private <E extends Exception> String resolveUser(String attributeName, Object value, BiFunction<String, Throwable, E> error)
    throws NoSuchUserException, SearchKeyNotUniqueException, E
  {
    // The same for users: an equality match on the attribute, exactly one user, key only.
    List<Entity> entities = findEntities(USER_ENTITY, new SearchCriteria(attributeName, value, SearchCriteria.Operator.EQUAL),
                                         keyOnlyUser(), null, error);
    if (entities.isEmpty())
      throw new NoSuchUserException(attributeName + "=" + value);
    if (entities.size() > 1)
      throw new SearchKeyNotUniqueException(attributeName + "=" + value);
    return entities.get(0).getID();
  }

  private <E extends Exception> List<Entity> findRoles(String attributeName, Object value, Set<String> returnAttrs,
                                                       BiFunction<String, Throwable, E> error)
    throws E
  {
    return findEntities(ROLE_ENTITY, new SearchCriteria(attributeName, value, SearchCriteria.Operator.EQUAL), returnAttrs, null, error);
  }

  private <E extends Exception> Entity findEntity(String entityType, String key, BiFunction<String, Throwable, E> error)
    throws E
  {
    // Requests only the user key attribute; its one caller, grant, looks up users with it.
    return EntityOperations.findEntity(entityType, key, keyOnlyUser(), error);
  }

  private <E extends Exception> List<Entity> findEntities(String entityType, SearchCriteria criteria, Set<String> returnAttrs,
                                                          Map<String, Object> configParams, BiFunction<String, Throwable, E> error)
    throws E
  {
    try
    {
      // Runs the plain search; any failure, including a configParams value of the wrong type, is
      // converted by error.
      return findEntities(entityType, criteria, returnAttrs, configParams);
    }
    catch (Exception e)
    {
      throw error.apply(e.getMessage(), e);
    }
  }

  private static List<Entity> findEntities(String entityType, SearchCriteria criteria, Set<String> returnAttrs, Map<String, Object> configParams)
  {
    long start = 0L;
    long end = -1L;
    String sortBy = null;
    Searchable.SortOrder order = null;
    if (configParams != null)
    {
      // STARTROW and ENDROW may be any Number and default to 0 and -1; SORTEDBY must be a String
      // and SORTORDER a Searchable.SortOrder, or the cast throws.
      if (configParams.get("STARTROW") != null)
        start = ((Number)configParams.get("STARTROW")).longValue();
      if (configParams.get("ENDROW") != null)
        end = ((Number)configParams.get("ENDROW")).longValue();
      sortBy = (String)configParams.get("SORTEDBY");
      order = (Searchable.SortOrder)configParams.get("SORTORDER");
    }
    // configParams is also passed on whole, as a copy, so the entity manager sees any further keys
    // while the caller's map stays unshared.
    HashMap<String, Object> params = configParams == null ? null : new HashMap<String, Object>(configParams);
    return getEntityManager().findEntities(entityType, criteria, returnAttrs, start, end, sortBy, order, params);
  }

  /**
   * The users whose keys are (IN) or are not (NOT_IN) among the keys, matching the criteria.
   */
  private <E extends Exception> List<User> users(Set<String> keys, SearchCriteria.Operator op, SearchCriteria criteria, Set<String> returnAttrs,
                                                 Map<String, Object> configParams, BiFunction<String, Throwable, E> error)
    throws E
  {
    List<User> users = new ArrayList<User>();
    // IN or NOT_IN over the keys, ANDed with the criteria; each User carries its entity's
    // attribute map.
    for (Entity entity : findEntities(USER_ENTITY, among(USER_KEY, keys, op, criteria), returnAttrs, configParams, error))
      users.add(new User(entity.getID(), entity.getAttributes()));
    return users;
  }

  private List<Role> roles(Set<String> keys, SearchCriteria.Operator op, SearchCriteria criteria, Set<String> returnAttrs,
                           Map<String, Object> configParams)
    throws UserMembershipException
  {
    List<Role> roles = new ArrayList<Role>();
    for (Entity entity : findEntities(ROLE_ENTITY, among(RoleManagerConstants.ROLE_KEY, keys, op, criteria), returnAttrs, configParams,
                                      UserMembershipException::new))
      roles.add(role(entity));
    return roles;
  }

  private static SearchCriteria among(String keyAttribute, Set<String> keys, SearchCriteria.Operator op, SearchCriteria criteria)
  {
    // The keys go into an ArrayList as the comparison value; with criteria given, both conditions
    // must hold.
    SearchCriteria keyCriteria = new SearchCriteria(keyAttribute, new ArrayList<String>(keys), op);
    return criteria == null ? keyCriteria : new SearchCriteria(keyCriteria, criteria, SearchCriteria.Operator.AND);
  }

  private <E extends Exception> Set<String> memberKeys(String roleKey, BiFunction<String, Throwable, E> error)
    throws E
  {
    Set<String> keys = new LinkedHashSet<String>();
    // Each RoleUser grant in the role's members relation gives its user participant; the
    // LinkedHashSet keeps first-seen order without duplicates.
    for (Relation relation : relations(new Entity(ROLE_ENTITY, roleKey), MEMBERS, error))
      keys.add(participant(relation, USER_PARTICIPANT));
    return keys;
  }

  /**
   * The keys of the roles granted to the user; with directOnly false, their ancestors too.
   */
  private Set<String> grantedKeys(String userKey, boolean directOnly)
    throws UserMembershipException
  {
    Set<String> keys = new LinkedHashSet<String>();
    for (Relation relation : relations(new Entity(USER_ENTITY, userKey), GRANTS, UserMembershipException::new))
      keys.add(participant(relation, ROLE_PARTICIPANT));
    // The loop runs over a copy because addAll grows keys meanwhile, which would otherwise throw
    // ConcurrentModificationException: grants {B}, with A as B's parent, give {B, A}.
    if (!directOnly)
      for (String key : new ArrayList<String>(keys))
        keys.addAll(ancestors(key, false, UserMembershipException::new));
    return keys;
  }

  /**
   * The RoleUser relation of the role and the user, with the attributes asked for (all for
   * null); null when the role is not granted to the user.
   */
  private <E extends Exception> Relation grantOf(String roleKey, String userKey, Set<String> returnAttrs,
                                                 BiFunction<String, Throwable, E> error)
    throws E
  {
    // Searches from the user's side and returns the first grant whose role participant is this
    // role.
    for (Relation relation : relations(new Entity(USER_ENTITY, userKey), GRANTS, returnAttrs, error))
      if (roleKey.equals(participant(relation, ROLE_PARTICIPANT)))
        return relation;
    return null;
  }

  private <E extends Exception> List<Relation> relations(Entity entity, String relationName, BiFunction<String, Throwable, E> error)
    throws E
  {
    return relations(entity, relationName, null, error);
  }

  private <E extends Exception> List<Relation> relations(Entity entity, String relationName, Set<String> returnAttrs,
                                                         BiFunction<String, Throwable, E> error)
    throws E
  {
    try
    {
      // Rows 0 to -1 with no sort, the same window as the other unpaged searches here.
      return getEntityManager().findRelation(entity, relationName, returnAttrs, 0L, -1L, null, null);
    }
    catch (Exception e)
    {
      throw error.apply(e.getMessage(), e);
    }
  }

  private static String participant(Relation relation, String role)
  {
    Object participant = relation.getParticipants().get(role);
    // A participant may come back as an Entity or as another value; a missing one becomes the text
    // "null".
    return participant instanceof Entity ? ((Entity)participant).getID() : String.valueOf(participant);
  }

  private static boolean isRuleBased(Relation relation)
  {
    // String.valueOf lets a non-string marker compare as text, and a missing attribute ("null")
    // counts as not rule-based.
    return RoleManagerConstants.ROLE_GRANT_IS_RULE_BASED.equals(String.valueOf(relation.getAttribute(RoleManagerConstants.ROLE_GRANT_RULE_BASED)));
  }

  private static RoleGrant toGrant(Relation relation)
  {
    // Role participant first, user participant second, then every attribute of the relation copied
    // over.
    RoleGrant grant = new RoleGrant(participant(relation, ROLE_PARTICIPANT), participant(relation, USER_PARTICIPANT));
    for (Map.Entry<String, Object> attr : relation.getAttributes().entrySet())
      grant.setAttribute(attr.getKey(), attr.getValue());
    return grant;
  }

  /**
   * The role of the entity, its key as text, as its callers read it.
   */
  private static Role role(Entity entity)
  {
    Role role = new Role(entity.getID(), entity.getAttributes());
    // A key held as a number, e.g. Long 42, becomes the string "42"; a missing key stays missing.
    if (role.getAttribute(RoleManagerConstants.ROLE_KEY) != null)
      role.setAttribute(RoleManagerConstants.ROLE_KEY, String.valueOf(role.getAttribute(RoleManagerConstants.ROLE_KEY)));
    return role;
  }

  /**
   * Checks that the signed-in user may do the action on the role (null: a new role).
   */
  /**
   * Submits a request of the model (a Role model of the request service) for each of the roles
   * (a null key for a new role), with the role's attributes as the request data, and gives the
   * request's id.
   */
  private static <E extends Exception> String entityRequest(String model, Set<String> roleKeys, Role role,
                                                            BiFunction<String, Throwable, E> error)
    throws E
  {
    RequestData data;
    try
    {
      // Utils.prepareRequestData turns the role keys, the role and the model into request data;
      // its failures come out in the caller's exception type.
      data = Utils.prepareRequestData(roleKeys, role, model);
    }
    catch (Exception e)
    {
      throw error.apply(e.getMessage(), e);
    }
    return submit(data, error);
  }

  /**
   * Submits a request whose beneficiaries are given (or from which are removed) the roles of
   * their target entities, and gives the request's id.
   */
  private static <E extends Exception> String grantRequest(List<Beneficiary> beneficiaries, BiFunction<String, Throwable, E> error)
    throws E
  {
    // A bare RequestData with only the beneficiaries set; the operation is carried by each target
    // entity.
    RequestData data = new RequestData();
    data.setBeneficiaries(beneficiaries);
    return submit(data, error);
  }

  private static <E extends Exception> String submit(RequestData data, BiFunction<String, Throwable, E> error)
    throws E
  {
    try
    {
      // The returned string is the request id handed back to the caller.
      return Platform.getService(RequestService.class).submitRequest(data);
    }
    catch (Exception e)
    {
      throw error.apply(e.getMessage(), e);
    }
  }

  /**
   * The user as a beneficiary of the roles, by the operation (ASSIGNROLES, REMOVEROLES,
   * MODIFYGRANT); the information of each role's grant (its start and end date), when given,
   * becomes the attributes of the role's entity.
   */
  private static Beneficiary beneficiary(String userKey, List<String> roleKeys, List<? extends Map<String, ?>> grantInfo,
                                         String operation)
  {
    List<RequestBeneficiaryEntity> entities = new ArrayList<RequestBeneficiaryEntity>();
    for (int i = 0; i < roleKeys.size(); i++)
    {
      RequestBeneficiaryEntity entity = new RequestBeneficiaryEntity();
      entity.setRequestEntityType(OIMType.Role);
      entity.setEntityKey(roleKeys.get(i));
      entity.setOperation(operation);
      // A null list, or one shorter than roleKeys, gives the remaining roles no data.
      Map<String, ?> info = grantInfo == null || grantInfo.size() <= i ? null : grantInfo.get(i);
      if (info != null)
      {
        List<RequestBeneficiaryEntityAttribute> attrs = new ArrayList<RequestBeneficiaryEntityAttribute>();
        for (Map.Entry<String, ?> attr : info.entrySet())
        {
          Object value = attr.getValue();
          // The data type is chosen from the value's simple class name, e.g. a Date value gives
          // "Date"; a null value passes null.
          attrs.add(new RequestBeneficiaryEntityAttribute(attr.getKey(), (Serializable)value,
                                                          RequestBeneficiaryEntityAttribute.TYPE.getEvaluatedDataType(
                                                            value == null ? null : value.getClass().getSimpleName())));
        }
        entity.setEntityData(attrs);
      }
      entities.add(entity);
    }
    // The beneficiary is the user, with one target entity per role.
    Beneficiary beneficiary = new Beneficiary(Beneficiary.USER_BENEFICIARY, userKey);
    beneficiary.setTargetEntities(entities);
    return beneficiary;
  }

  private static void checkAccess(String roleKey, RoleActions action, String method)
    throws AccessDeniedException
  {
    // Checks the action on the ROLE resource for this key, naming this class and method in the
    // check.
    EntityOperations.checkAccess(roleKey, Resources.ROLE, action, RoleManagerImpl.class, method);
  }

  /**
   * Runs the operation on the Role entity as an orchestration with the attributes as its
   * parameters, and gives the key of the role it worked on.
   */

  private static <E extends Exception> String orchestrate(String roleKey, String operation, Map<String, Object> attrs,
                                                          BiFunction<String, Throwable, E> error)
    throws ValidationFailedException, E
  {
    // The description reads like "MODIFY of role 42"; a create gives "CREATE of role null".
    return EntityOperations.orchestrate(roleKey, ROLE_ENTITY, operation, attrs, operation + " of role " + roleKey, error);
  }

  /**
   * Runs the operation (CREATE: grant, DELETE: revoke) on the RoleUser relation of the role and
   * the user as an orchestration, the attributes becoming the grant's.
   */
  private static <E extends Exception> void relate(String operation, String roleKey, String userKey, Map<String, Object> attrs,
                                                   BiFunction<String, Throwable, E> error)
    throws ValidationFailedException, E
  {
    RelationOrchestration target = new RelationOrchestration(ROLE_USER);
    target.addParticipant(ROLE_PARTICIPANT, new ContextAwareString(roleKey));
    target.addParticipant(USER_PARTICIPANT, new ContextAwareString(userKey));
    Orchestration orchestration = new Orchestration(operation, true, target);
    // Grant attributes are cast to Serializable, so each value must be serializable; the key
    // parameters are added afterwards and replace attributes of the same name.
    if (attrs != null)
      for (Map.Entry<String, Object> attr : attrs.entrySet())
        orchestration.addParameter(attr.getKey(), (Serializable)attr.getValue());
    // The user key goes in as a one-element ArrayList, a serializable list, under USER_KEYS_PARAM.
    orchestration.addParameter(RoleManagerConstants.USER_KEYS_PARAM, new ArrayList<String>(Collections.singletonList(userKey)));
    orchestration.addParameter(RoleManagerConstants.ROLE_KEY_PARAM, roleKey);
    EntityOperations.run(orchestration, operation + " of " + ROLE_USER + " " + roleKey + "," + userKey, error);
  }
}
