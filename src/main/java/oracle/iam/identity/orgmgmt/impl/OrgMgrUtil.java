package oracle.iam.identity.orgmgmt.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.identity.exception.NoSuchOrganizationException;
import oracle.iam.identity.exception.OrganizationManagerException;
import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.resources.LRB;
import oracle.iam.identity.usermgmt.utils.UserManagerUtils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.vo.Entity;

/**
 * Reads organizations and changes rule-based organization memberships straight through the
 * entity manager, without the checks of the organization service.
 */
public class OrgMgrUtil
{
  private static EntityManager getEntityManager()
  {
    return Platform.getService(EntityManager.class);
  }

  /**
   * The organization with the given key. A missing organization gives
   * NoSuchOrganizationException (IAM-3051008); any other failure gives
   * OrganizationManagerException.
   */
  public static Entity findEntity(String orgKey, Set retAttrs)
    throws OrganizationManagerException
  {
    Entity entity;
    try
    {
      // Any failure of the entity manager is wrapped with its cause. A null result is not an error
      // here; it is the missing case handled below.
      entity = getEntityManager().findEntity(OrganizationManagerConstants.ORG_ENTITY_NAME, orgKey, retAttrs);
    }
    catch (Exception e)
    {
      throw new OrganizationManagerException(e.getMessage(), e);
    }
    if (entity == null)
    {
      Object[] data = { orgKey };
      // NoSuchOrganizationException is an OrganizationManagerException, which the throws clause
      // allows. The key is the single message argument.
      NoSuchOrganizationException ex = new NoSuchOrganizationException(
        buildExceptionMessage(OrganizationManagerConstants.NO_SUCH_ORGANIZATION, data));
      ex.setErrorCode(OrganizationManagerConstants.NO_SUCH_ORGANIZATION);
      ex.setErrorData(data);
      throw ex;
    }
    return entity;
  }

  /**
   * The message of the error code, with the data as its arguments when given, in the
   * code:message:data form.
   */
  public static String buildExceptionMessage(String errorCode, Object[] errorData)
  {
    // With no data the message is used without arguments. With data, the arguments fill the
    // message.
    String message = errorData == null ? LRB.DEFAULT.getString(errorCode) : LRB.DEFAULT.getString(errorCode, errorData);
    return UserManagerUtils.getErrorMessage(message, errorCode, errorData);
  }

  /**
   * Adds the entities to add as rule-based members of the organization and removes the entities
   * to remove. Only users ("User") are organization members.
   */
  public static void assignAndRemoveEntityToOrg(String orgKey, Set<String> entitiesToAdd, Set<String> entitiesToRemove, String entityType)
    throws Exception
  {
    // Any other entity type returns without changing anything, and without an error.
    if (!"User".equals(entityType))
      return;
    EntityManager mgr = getEntityManager();
    if (entitiesToAdd != null && !entitiesToAdd.isEmpty())
    {
      // The three lists run in parallel: entry i pairs orgKeys[i], userKeys[i] and attrs[i]. For
      // example, users u1 and u2 give [org, org], [u1, u2] and two maps marking rule-based
      // membership.
      List<String> orgKeys = new ArrayList<String>();
      List<String> userKeys = new ArrayList<String>();
      List<Map<String, Object>> attrs = new ArrayList<Map<String, Object>>();
      for (String userKey : entitiesToAdd)
      {
        orgKeys.add(orgKey);
        userKeys.add(userKey);
        Map<String, Object> relationAttrs = new HashMap<String, Object>();
        relationAttrs.put(OrganizationManagerConstants.USER_MBR_ATTRNAME_RULEBASED, "1");
        attrs.add(relationAttrs);
      }
      // Adds run before removes. If addRelations throws, the removes are not attempted.
      mgr.addRelations(OrganizationManagerConstants.ORGANIZATION_USER, orgKeys, userKeys, attrs);
    }
    if (entitiesToRemove != null && !entitiesToRemove.isEmpty())
    {
      List<String> orgKeys = new ArrayList<String>();
      List<String> userKeys = new ArrayList<String>();
      // No timestamps are given, as for the other callers of deleteRelations.
      List<Date> timestamps = new ArrayList<Date>();
      for (String userKey : entitiesToRemove)
      {
        orgKeys.add(orgKey);
        userKeys.add(userKey);
      }
      mgr.deleteRelations(OrganizationManagerConstants.ORGANIZATION_USER, orgKeys, userKeys, timestamps);
    }
  }
}
