/*
 * Static helpers for the organization entity: they list child, descendant and ancestor
 * organization keys through entity-manager capabilities, resolve an organization key from a name
 * or a user, validate password-policy keys and LDAP search-base DNs, and refresh the organization
 * hierarchy through a database stored procedure. Ancestor chains pass through the shared cache
 * under "Organization_Chain." plus the org key, so later lookups skip the entity manager. Most
 * lookup failures are logged and an empty or default result is returned. The name lookup and the
 * validators throw instead.
 */
package oracle.iam.identity.orgmgmt.utils;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

import oracle.iam.identity.exception.NoSuchOrganizationException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.OrganizationAlreadyDeletedException;
import oracle.iam.identity.exception.OrganizationManagerException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.orgmgmt.impl.OrgMgrUtil;
import oracle.iam.identity.resources.LRB;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.SearchRuleUtils;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.spi.entity.BulkAncestorsEntitiesFindable;
import oracle.iam.platform.entitymgr.spi.entity.BulkDescendentEntitiesFindable;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderLookupResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderResult;
import oracle.iam.platform.entitymgr.spi.entity.DataProviderSearchResult;
import oracle.iam.platform.entitymgr.spi.entity.SubEntitiesFindable;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.utils.cache.Cache;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

import org.eclipse.persistence.queries.StoredProcedureCall;
import org.eclipse.persistence.sessions.Session;
import org.opends.sdk.DN;
import org.opends.sdk.LocalizedIllegalArgumentException;

public class OrganizationManagerUtils
{

  /**
   * Get sub organization ids by Org Key.
   *
   * @param orgId organization key
   * @return ids of the sub organizations
   */
  public static List<String> getSubOrganizationIds(String orgId)
  {

    // Filled from the entity manager's result set; if a lookup exception occurs, whatever was
    // collected so far (usually nothing) is returned.
    List<String> result = new ArrayList();
    EntityManager entityMgr = Platform.getService(EntityManager.class);
    try {
      // The capability is resolved for the "Organization" entity type on every call and is not
      // kept between calls.
      SubEntitiesFindable subEntitiesFindable = entityMgr.getEntityCapability("Organization", SubEntitiesFindable.class);

      DataProviderSearchResult dpsr = subEntitiesFindable.findSubEntities(orgId);
      List<DataProviderResult> dprList = dpsr.getResultSet();
      for (DataProviderResult dpr : dprList) {
        String subId = dpr.getId();
        result.add(subId);
      }
    }
    catch (NoSuchEntityException ex) {
      // Both failure kinds are only logged, so callers cannot tell a failed lookup from an
      // organization with no sub-organizations.
      __.LOGGER.logp(Level.SEVERE, "OrganizationManagerUtils", "getSubOrganizationIds", ex.getLocalizedMessage(), ex);
    }
    catch (oracle.iam.platform.entitymgr.UnsupportedOperationException ex) {
      __.LOGGER.logp(Level.SEVERE, "OrganizationManagerUtils", "getSubOrganizationIds", ex.getLocalizedMessage(), ex);
    }

    return result;
  }

  /**
   * Wraps the single key in a one-element array so the bulk descendant lookup serves both
   * overloads.
   */
  public static List<String> getDescendentOrgIds(String orgId)
  {
    String[] orgIds = new String[1];
    orgIds[0] = orgId;
    return getDescendentOrgIds(orgIds);
  }

  public static List<String> getDescendentOrgIds(String[] orgKeys)
  {
    List<String> result = new ArrayList();
    EntityManager entityMgr = Platform.getService(EntityManager.class);
    try {
      // A single bulk call covers every key passed in. The ids come back as one flat list, not
      // grouped by the key they descend from.
      BulkDescendentEntitiesFindable descendentsFindable = entityMgr.getEntityCapability("Organization", BulkDescendentEntitiesFindable.class);

      DataProviderSearchResult dpsr = descendentsFindable.findDescendentsBulk(orgKeys);
      List<DataProviderResult> dprList = dpsr.getResultSet();
      for (DataProviderResult dpr : dprList) {
        String subId = dpr.getId();
        result.add(subId);
      }
    }
    catch (NoSuchEntityException ex) {
      __.LOGGER.logp(Level.SEVERE, "OrganizationManagerUtils", "getDescendentOrgIds", ex.getLocalizedMessage(), ex);
    }
    catch (oracle.iam.platform.entitymgr.UnsupportedOperationException ex) {
      __.LOGGER.logp(Level.SEVERE, "OrganizationManagerUtils", "getDescendentOrgIds", ex.getLocalizedMessage(), ex);
    }

    return result;
  }

  /**
   * Get Organization key by passing User Key
   * @param userId user key
   *
   * @return orgKey, or "-1" if it could not be determined
   */
  public static String getOrgKeyForUser(String userId)
  {
    // Sentinel returned when the user is denied, not found or the lookup fails; callers must
    // compare against "-1", not null.
    String result = "-1";
    UserManagerInternal userManager = Platform.getService(UserManagerInternal.class);
    Set userAttributes = new HashSet();
    // Only the organization attribute is requested, which keeps the user fetch to the one value
    // this method reads.
    userAttributes.add(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId());
    try {
      // The third argument is false, matching the internal user manager's details call used here.
      User user = userManager.getDetails(String.valueOf(userId), userAttributes, false);
      if (user != null)
        result = user.getAttribute(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId()).toString();
    }
    catch (AccessDeniedException ex) {
      __.LOGGER.logp(Level.SEVERE, "OrganizationManagerUtils", "getOrgKeyForUser", ex.getLocalizedMessage(), ex);
    }
    catch (UserLookupException ex) {
      __.LOGGER.logp(Level.SEVERE, "OrganizationManagerUtils", "getOrgKeyForUser", ex.getLocalizedMessage(), ex);
    }
    catch (NoSuchUserException ex) {
      __.LOGGER.logp(Level.SEVERE, "OrganizationManagerUtils", "getOrgKeyForUser", ex.getLocalizedMessage(), ex);
    }

    return result;
  }

  /**
   * Get Organization entity Key by passing the organization name
   * The logic will try to find a key value for the organization name
   * This method will not check if the organization has the Deleted status
   *
   * @param orgName organization name
   * @return organization Key
   * @throws NoSuchOrganizationException
   * @throws OrganizationManagerException
   */
  public static String getOrgKey(String orgName)
    throws NoSuchOrganizationException, OrganizationManagerException
  {
    // Delegates with the deleted-status check off, so a logically deleted organization still
    // yields its key.
    return getOrgKey(orgName, false);
  }

  /**
   * Get Organization entity Key by passing the organization name
   * The logic will try to find a key value for the organization name
   *
   * @param orgName organization name
   * @param checkDeleteStatus verify if the organization has the Deleted status
   * @return organization Key
   * @throws NoSuchOrganizationException
   * @throws OrganizationManagerException
   * @throws OrganizationAlreadyDeletedException - if the check status is true and if the organization is logical deleted
   */
  public static String getOrgKey(String orgName, boolean checkDeleteStatus)
    throws NoSuchOrganizationException, OrganizationManagerException, OrganizationAlreadyDeletedException
  {
    __.LOGGER.entering(OrganizationManagerUtils.class.getName(), "getOrgKey", orgName);

    List matchedOrgs = new ArrayList();
    try {
      EntityManager m_entityManager = Platform.getService(EntityManager.class);

      // Status is fetched alongside the name so the optional deleted check needs no second lookup.
      HashSet attrs = new HashSet();
      attrs.add("Organization Name");
      attrs.add("Organization Status");

      // Exact-match search on the name with 1 and 100 passed as the range bounds; only the first
      // match is used below.
      matchedOrgs = m_entityManager.findEntities("Organization", new SearchCriteria("Organization Name", orgName, SearchCriteria.Operator.EQUAL), attrs, 1L, 100L, null, null);
    }
    catch (Exception e)
    {
      // Any exception from the search, of any type, ends up as an OrganizationManagerException
      // with code IAM-3051212 and the original message.
      if (__.LOGGER.isLoggable(Level.FINE))
        __.LOGGER.logp(Level.FINE, OrganizationManagerUtils.class.getName(), "getOrgKey", "Error while searching for an organization.", e);
      __.LOGGER.logp(Level.SEVERE, OrganizationManagerUtils.class.getName(), "getOrgKey", "IAM-3051212", e.getMessage());
      OrganizationManagerException orgEx = new OrganizationManagerException(e.getMessage());
      orgEx.setErrorCode("IAM-3051212");
      throw orgEx;
    }

    Entity retEntity = null;

    // An empty result becomes NoSuchOrganizationException carrying the name as error data, so
    // callers never get null for a missing name.
    if (matchedOrgs.size() == 0) {
      NoSuchOrganizationException ex = new NoSuchOrganizationException(LRB.DEFAULT.getString("IAM-3051008", new Object[] { orgName }));

      ex.setErrorCode("IAM-3051008");
      ex.setErrorData(new Serializable[] { orgName });
      throw ex;
    }

    retEntity = (Entity)matchedOrgs.get(0);
    String entityId = null;
    if (retEntity != null) {
      String status = (String)retEntity.getAttribute("Organization Status");
      // Rejects only when the caller asked and the status is exactly "Deleted"; any other status
      // string, or a null one, passes.
      if ((checkDeleteStatus) && ("Deleted".equals(status))) {
        String message = OrgMgrUtil.buildExceptionMessage("IAM-3051028", null);
        OrganizationAlreadyDeletedException ex = new OrganizationAlreadyDeletedException(message);

        ex.setErrorCode("IAM-3051028");
        throw ex;
      }
      entityId = retEntity.getID();
    }

    __.LOGGER.exiting(OrganizationManagerUtils.class.getName(), "getOrgKey", entityId);

    return entityId;
  }

  public static List<String> getOrganizationChainForOrgs(List<String> orgKeys)
  {
    // Null or empty input returns null, not an empty list.
    if ((orgKeys == null) || (orgKeys.isEmpty()))
      return null;
    int length = orgKeys.size();
    String[] orgArray = new String[orgKeys.size()];
    for (int i = 0; i < length; i++) {
      orgArray[i] = orgKeys.get(i);
    }
    // The chains are merged into a set, so an ancestor shared by several orgs appears once and the
    // returned order is not defined.
    Set<String> orgs = new HashSet();
    for (List<String> chain : getOrgChainsForOrgIds(orgArray).values()) {
      orgs.addAll(chain);
    }
    List orgChain = new ArrayList();
    orgChain.addAll(orgs);
    return orgChain;
  }

  public static Map<String, List<String>> getOrgChainsForOrgIds(String[] orgKeys)
  {
    // Maps each requested org key to its list of ancestor keys, served from the cache where
    // possible.
    Map result = new HashMap();
    Cache cache = Cache.getInstance();
    List keysMissingFromCache = new ArrayList();
    for (String orgKey : orgKeys) {
      // Cache key example: org "42" is read from and written to "Organization_Chain.42".
      List orgKeyList = (List)cache.getFromCache("Organization_Chain." + orgKey);
      if (orgKeyList != null)
        result.put(orgKey, orgKeyList);
      else {
        // A missing key gets an empty list up front, so it still maps to a list, and is cached,
        // even if the bulk lookup returns nothing for it.
        result.put(orgKey, new ArrayList());
        keysMissingFromCache.add(orgKey);
      }
    }
    // When every key was cached, the entity manager is never called and nothing is re-cached.
    if (keysMissingFromCache.isEmpty()) {
      return result;
    }
    // Only the cache misses are sent to the bulk ancestor lookup.
    orgKeys = (String[])keysMissingFromCache.toArray(new String[keysMissingFromCache.size()]);

    EntityManager entityMgr = Platform.getService(EntityManager.class);
    try {
      BulkAncestorsEntitiesFindable subEntitiesFindable = entityMgr.getEntityCapability("Organization", BulkAncestorsEntitiesFindable.class);

      DataProviderSearchResult dpsr = subEntitiesFindable.findAncestorsBulk(orgKeys);
      List<DataProviderResult> dprList = dpsr.getResultSet();
      for (DataProviderResult dpr : dprList) {
        DataProviderLookupResult dplr = (DataProviderLookupResult)dpr;
        String subId = dplr.getId();
        // Each lookup row carries an ancestor id as its id and, under that id, the leaf org it
        // belongs to; the row is filed under that leaf.
        String leafOrgId = (String)dplr.get(subId);
        // A leaf not already in the map gets a fresh list, which covers leaves returned without
        // having been requested.
        if (!result.containsKey(leafOrgId)) {
          List parents = new ArrayList();
          parents.add(subId);
          result.put(leafOrgId, parents);
        }
        else
        {
          ((List)result.get(leafOrgId)).add(subId);
        }
      }
    }
    catch (NoSuchEntityException ex)
    {
      __.LOGGER.logp(Level.SEVERE, "OrganizationManagerUtils", "getOrgChainsForOrgIds", ex.getLocalizedMessage(), ex);
    }
    catch (oracle.iam.platform.entitymgr.UnsupportedOperationException ex) {
      __.LOGGER.logp(Level.SEVERE, "OrganizationManagerUtils", "getOrgChainsForOrgIds", ex.getLocalizedMessage(), ex);
    }

    // Every entry is written back, including ones that were already cached, under the
    // "Organization_Chain" cache group.
    Iterator keyIterator = result.keySet().iterator();
    while (keyIterator.hasNext()) {
      String orgKey = (String)keyIterator.next();
      cache.putInCache("Organization_Chain." + orgKey, result.get(orgKey), "Organization_Chain");
    }

    return result;
  }

  public static void validatePasswordPolicy(String id)
    throws ValidationFailedException
  {
    PasswordMgmtService pwdMgmt = Platform.getService(PasswordMgmtService.class);
    // A null or empty policy key means no policy was given and passes without a search.
    if ((id == null) || (id.equals(""))) {
      return;
    }
    // An empty result from the search on PWR_KEY raises ValidationFailedException with code
    // IAM-3051052 and the key as error data.
    List pwdPolicy = pwdMgmt.search(new SearchCriteria("PWR_KEY", id, SearchCriteria.Operator.EQUAL));

    if (pwdPolicy.size() == 0) {
      String message = LRB.DEFAULT.getString("IAM-3051052", new Object[] { id });

      __.LOGGER.logp(Level.FINE, "OrganizationManagerUtils", "validatePasswordPolicy", message);
      ValidationFailedException valEx = new ValidationFailedException(message);

      valEx.setErrorCode("IAM-3051052");
      valEx.setErrorData(new Object[] { id });
      throw valEx;
    }
  }

  public static void validateSearchBaseDN(String searchBaseDN, String parentOrgKey, String ruleAttribute, String entityType)
  {
    // Syntax check first; a malformed DN fails with IAM-3050199 before any parent lookup.
    if (!isValidDN(searchBaseDN)) {
      String message = LRB.DEFAULT.getString("IAM-3050199", new Object[] { searchBaseDN });
      ValidationFailedException valEx = new ValidationFailedException(message);

      valEx.setErrorCode("IAM-3050199");
      valEx.setErrorData(new String[] { searchBaseDN });
      throw valEx;
    }

    // Without a parent org key only the syntax check applies.
    if (parentOrgKey != null) {
      Set retAttrs = new HashSet();
      retAttrs.add(ruleAttribute);

      Entity parentOrg = null;
      try {
        // The parent is fetched with just the rule attribute; its lookup error is turned into a
        // validation error that keeps the original error info.
        parentOrg = OrgMgrUtil.findEntity(parentOrgKey, retAttrs);
      }
      catch (OrganizationManagerException e) {
        ValidationFailedException vfe = new ValidationFailedException(e.getMessage());

        vfe.copyErrorInfo(e);
        throw vfe;
      }

      // A parent with no rule value imposes no scope limit.
      String parentSearchRuleString = (String)parentOrg.getAttribute(ruleAttribute);

      if (parentSearchRuleString != null) {
        // The parent's rule string is parsed for the given entity type and only its search base is
        // compared.
        String parentSearchBaseDN = SearchRuleUtils.getSearchRule(parentSearchRuleString, entityType).getSearchBase();
        // Example: child "ou=a,dc=x" under parent base "dc=x" passes, as does an equal DN; child
        // "dc=y" fails with IAM-3050200.
        if ((parentSearchBaseDN != null) && (!isChildDnInScopeOfParentDn(searchBaseDN, parentSearchBaseDN))) {
          String message = LRB.DEFAULT.getString("IAM-3050200", new Object[] { searchBaseDN, parentSearchBaseDN });
          ValidationFailedException valEx = new ValidationFailedException(message);

          valEx.setErrorCode("IAM-3050200");
          valEx.setErrorData(new String[] { searchBaseDN, parentSearchBaseDN });
          throw valEx;
        }
      }
    }
  }

  public static boolean isValidDN(String dn)
  {
    // Uses the JNDI LDAP name parser; InvalidNameException means the string is not a valid DN.
    boolean isDN = false;
    try {
      new LdapName(dn);
      isDN = true;
    }
    catch (InvalidNameException ine) {
      isDN = false;
    }
    return isDN;
  }

  public static boolean isChildDnInScopeOfParentDn(String childName, String parentName)
  {
    // A missing child or parent DN counts as out of scope.
    if ((childName == null) || (parentName == null))
      return false;
    try
    {
      DN parentDn = DN.valueOf(parentName);
      DN childDn = DN.valueOf(childName);

      // True when the child equals the parent or sits anywhere below it, not just one level down.
      return childDn.isSubordinateOrEqualTo(parentDn);
    }
    catch (LocalizedIllegalArgumentException ex) {
      // an unparsable DN is treated as out of scope
    }
    return false;
  }

  public static boolean isDynamicRuleAttribute(String attributeName)
  {
    // Only the available-roles rule and the user-membership rule attributes count as dynamic rule
    // attributes.
    if ((OrganizationManagerConstants.ORGANIZATION_AVAILABLE_ROLES_RULE.equals(attributeName)) || (OrganizationManagerConstants.ORGANIZATION_USER_MEMBERSHIP_RULE.equals(attributeName)))
    {
      return true;
    }
    return false;
  }

  public static void updateOrganizationHierarchy(List<String> organizationIDList)
    throws Exception
  {
    // Null or empty input returns before any session or connection is opened.
    if ((organizationIDList == null) || (organizationIDList.isEmpty())) {
      return;
    }
    Session mysession = Platform.getToplinkSession();
    // Keys are converted to a database number array before the call, so each id must parse as a
    // long.
    ARRAY orgKeysArray = getOrganizationKeyArrays(organizationIDList);
    StoredProcedureCall spCall = new StoredProcedureCall();
    // The stored procedure receives all keys in one call through the p_arOrgKeys argument.
    spCall.setProcedureName("OIM_UTILS.REFRESH_ORG_HIERARCHY");
    spCall.addNamedArgumentValue("p_arOrgKeys", orgKeysArray);
    mysession.executeNonSelectingCall(spCall);
  }

  private static ARRAY getOrganizationKeyArrays(List<String> organizationIDList)
    throws Exception
  {
    // Name of the database collection type the array descriptor is built from.
    String NUMBER_ARR = "OIM_TYP_NUMBERARR";
    Connection conn = null;
    ARRAY orgKeysArray;
    try {
      conn = Platform.getOperationalDS().getConnection();
      Long[] orgKeysLong = new Long[organizationIDList.size()];
      for (int j = 0; j < organizationIDList.size(); j++) {
        // A non-numeric id throws NumberFormatException, which the catch below rethrows.
        orgKeysLong[j] = Long.parseLong(organizationIDList.get(j));
      }
      // The pooled connection is unwrapped to the Oracle connection that the array descriptor and
      // ARRAY constructor use.
      Connection metaDataConn = (Connection)conn.unwrap(OracleConnection.class);
      if (metaDataConn == null) {
        throw new Exception("Could not get DB connection from repository");
      }
      // The descriptor looks up the collection type through the unwrapped connection, so the type
      // must exist in the database schema.
      ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor(NUMBER_ARR.toUpperCase(), metaDataConn);
      orgKeysArray = new ARRAY(arrayDescriptor, metaDataConn, orgKeysLong);
    }
    catch (Exception e)
    {
      throw e;
    } finally {
      // The borrowed connection is closed on both the success and failure paths.
      if (conn != null) {
        conn.close();
      }
    }
    return orgKeysArray;
  }
}
