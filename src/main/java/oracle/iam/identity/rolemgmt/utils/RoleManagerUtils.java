package oracle.iam.identity.rolemgmt.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.Utils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Helpers for role code: role names, namespaces, grants and members read through the entity
 * manager and the internal role service, dates and debug logging.
 */
public class RoleManagerUtils
{
  private static final Logger LOGGER = SuperLogger.getLogger();

  /**
   * Separator between the parts of a unique role name (tenant, namespace, name).
   */
  private static final String UNIQUE_NAME_SEPARATOR = "::";

  /**
   * Logs at FINE. The caller builds the message even when FINE is off, so check the level before
   * building a costly message.
   */
  public static void debug(String message)
  {
    LOGGER.log(Level.FINE, message);
  }

  /**
   * Like debug(message), but names the source class and method explicitly.
   */
  public static void debug(String className, String methodName, String message)
  {
    LOGGER.logp(Level.FINE, className, methodName, message);
  }

  /**
   * Looked up on every call, not cached.
   */
  public static EntityManager getEntityManager()
  {
    return Platform.getService(EntityManager.class);
  }

  /**
   * The metadata of the entity type, or null when it cannot be read (the failure is logged).
   */
  public static EntityMetadata getEntityMetadata(String entityType)
  {
    try
    {
      return getEntityManager().getEntityMetadata(entityType);
    }
    catch (Exception e)
    {
      // The exception does not propagate, so callers must handle null.
      LOGGER.logp(Level.SEVERE, RoleManagerUtils.class.getName(), "getEntityMetadata", e.getMessage(), e);
      return null;
    }
  }

  /**
   * The role with the given key, or null when it cannot be read (the failure is logged).
   */
  public static Role getRole(String roleKey, Set<String> retAttrs)
  {
    try
    {
      // A missing role and any other failure both end in null, so callers cannot tell them apart.
      return Platform.getService(RoleManagerInternal.class).getDetails(roleKey, retAttrs);
    }
    catch (Exception e)
    {
      LOGGER.logp(Level.SEVERE, RoleManagerUtils.class.getName(), "getRole", e.getMessage(), e);
      return null;
    }
  }

  public static String getRoleName(Role role)
  {
    return getStringValue(role.getAttribute(RoleManagerConstants.ROLE_NAME));
  }

  public static String getRoleName(Entity role)
  {
    return getStringValue(role.getAttribute(RoleManagerConstants.ROLE_NAME));
  }

  /**
   * The text of an attribute value; a localized (multi-locale) value gives its text for the
   * current locale.
   */
  public static String getStringValue(Object value)
  {
    return LocaleUtil.getStringValue(value);
  }

  /**
   * The roles granted to the user, as role entities; directOnly leaves out the roles inherited
   * through role hierarchies.
   */
  public static List<Entity> getRoleGrants(Entity user, EntityManager mgr, boolean directOnly)
    throws Exception
  {
    List<Entity> roles = new ArrayList<Entity>();
    // One findEntity call per granted role, so the cost grows with the number of grants.
    for (Role role : Platform.getService(RoleManagerInternal.class).getUserMemberships(user.getID(), directOnly))
      roles.add(mgr.findEntity(RoleManagerConstants.ROLE_ENTITY_NAME, role.getEntityId()));
    return roles;
  }

  /**
   * The entities related to the role through the relation: "members" gives the member users.
   * start and end are 1-based and inclusive; -1 as end means no limit.
   */
  public static List<Entity> getRelationshipEntities(Entity role, String relation, EntityManager mgr, long start, long end)
    throws Exception
  {
    List<Entity> related = new ArrayList<Entity>();
    // Any relation other than "members" gives an empty list, not an error.
    if (!"members".equals(relation))
      return related;
    // Every member is fetched and then paged in memory, so start and end do not shrink the read.
    List<User> members = Platform.getService(RoleManagerInternal.class).getRoleMembers(role.getID(), true);
    // A start below 1 counts as 1. Example: start 2 and end 3 over five members give the second
    // and third members.
    long first = Math.max(start, 1L);
    for (int i = 0; i < members.size(); i++)
    {
      long position = i + 1;
      // An end of -1 keeps everything from first on. An end below first gives an empty list.
      if (position < first || (end != -1L && position > end))
        continue;
      related.add(mgr.findEntity("User", members.get(i).getEntityId()));
    }
    return related;
  }

  public static String getSystemProperty(String name)
  {
    return Utils.getSystemProperty(name);
  }

  /**
   * Out-of-the-box roles are the protected ones: their data level is DATA_LEVEL_PROTECTED.
   */
  public static boolean isOOTBRole(Entity role)
  {
    Object dataLevel = role.getAttribute(RoleManagerConstants.ROLE_DATA_LEVEL);
    // The value is compared as text, so its stored type does not matter.
    return dataLevel != null && RoleManagerConstants.DATA_LEVEL_PROTECTED.equals(dataLevel.toString());
  }

  /**
   * The same day at 00:00:00.000 in the server time zone.
   */
  public static Date getMidnight(Date date)
  {
    // Calendar.getInstance uses the server's default time zone, so the same instant can map to
    // different days on different servers.
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTime();
  }

  /**
   * The namespace of the role attributes, DEFAULT_ROLE_NAMESPACE when none is given.
   */
  public static Object getRoleNamespace(Map<String, Object> roleAttributes)
  {
    // A key present with a null value also falls back to the default. roleAttributes must not be
    // null.
    Object namespace = roleAttributes.get(RoleManagerConstants.ROLE_NAMESPACE);
    return namespace == null ? RoleManagerConstants.DEFAULT_ROLE_NAMESPACE : namespace;
  }

  /**
   * The unique name of a role: the name alone in the default namespace, otherwise the namespace,
   * the separator and the name.
   */
  public static String getRoleNameUnique(String roleName, Object namespace)
  {
    String ns = getStringValue(namespace);
    // An empty namespace counts as the default. Example: namespace "N" and name "R" give "N::R";
    // the default namespace gives "R".
    if (ns == null || ns.length() == 0 || RoleManagerConstants.DEFAULT_ROLE_NAMESPACE.equals(ns))
      return roleName;
    return ns + UNIQUE_NAME_SEPARATOR + roleName;
  }

  /**
   * The unique name within the namespace, prefixed with the tenant name and the separator when a
   * tenant is given.
   */
  public static String getRoleNameUnique(String roleName, Object namespace, String tenantName)
  {
    String unique = getRoleNameUnique(roleName, namespace);
    // Example: tenant "T1", namespace "N" and name "R" give "T1::N::R". With the default namespace
    // they give "T1::R".
    if (tenantName == null || tenantName.length() == 0)
      return unique;
    return tenantName + UNIQUE_NAME_SEPARATOR + unique;
  }
}
