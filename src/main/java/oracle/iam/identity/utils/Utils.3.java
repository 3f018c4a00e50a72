package oracle.iam.identity.utils;

import Thor.API.Operations.tcITResourceInstanceOperationsIntf;
import Thor.API.tcResultSet;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.vo.SearchResult;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.utils.UserManagerUtils;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.spi.entity.Repository;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.ConnectivityException;
import oracle.iam.platform.entitymgr.vo.EntityDefinition;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.utils.cache.Cache;

public class Utils {
    private static SystemConfigurationService m_scs = null;
    
    /**
     * Adds the manager name and the organization name to each of the given users,
     * searching the keys of users that do not carry them.
     * @param users the users to enrich
     */
	public static void addManagerOrganizationName(List<User> users) {
        final Map<String, String> userKeyMgrKeyMap = new HashMap<String, String>();
        final Map<String, String> userKeyOrgKeyMap = new HashMap<String, String>();
        final Set<String> usersToSearchSet = new HashSet<String>();

        // An empty list does no search and adds no names.
        if (users.size() > 0) {
            for (final Iterator userIterator = users.iterator();
                 userIterator.hasNext();) {
                final User user = (User)userIterator.next();
                /* Populate Org Key information in map */
                if (!user.getAttributeNames().contains(OrganizationManagerConstants.AttributeName.ID_FIELD.getId())) {
                    usersToSearchSet.add(user.getEntityId());
                } else {
                    final Object orgKey = user.getAttribute(OrganizationManagerConstants.AttributeName.ID_FIELD.getId());
                    if (orgKey != null) {
                        userKeyOrgKeyMap.put(user.getEntityId(), orgKey.toString());
                    }
                }

                /* Populate Mgr Key information in map */
                if (!user.getAttributeNames().contains(UserManagerConstants.AttributeName.MANAGER_KEY.getId())) {
                    usersToSearchSet.add(user.getEntityId());
                    // Skips the manager read, which the search below supplies for this user.
                    continue;
                }
                final Object mgrKey = user.getAttribute(UserManagerConstants.AttributeName.MANAGER_KEY.getId());
                if (mgrKey != null) {
                    userKeyMgrKeyMap.put(user.getEntityId(), mgrKey.toString());
                }
            }
            /* Need to search users asscoiated with above users */
            if (usersToSearchSet.size() > 0) {
                // The search always asks for both keys, whichever one was missing, and its values
                // overwrite those read above for the same user.
                final Set<String> retAttrs = new HashSet<String>();
                retAttrs.add(OrganizationManagerConstants.AttributeName.ID_FIELD.getId());
                retAttrs.add(UserManagerConstants.AttributeName.MANAGER_KEY.getId());
                final List<User> searchedusers = getUsers(new ArrayList<String>(usersToSearchSet), retAttrs);
                if (searchedusers.size() > 0) {
                    for (final User user : searchedusers) {
                        final Object orgKey = user.getAttribute(OrganizationManagerConstants.AttributeName.ID_FIELD.getId());
                        if (orgKey != null) {
                            userKeyOrgKeyMap.put(user.getEntityId(), orgKey.toString());
                            final Object mgrKey = user.getAttribute(UserManagerConstants.AttributeName.MANAGER_KEY.getId());
                            if (mgrKey != null) {
                                userKeyMgrKeyMap.put(user.getEntityId(), mgrKey.toString());
                            }
                        }
                    }
                }
            }
            /* Add Manager Name to user */
            addManagerName(users, userKeyMgrKeyMap);
            /* Add Organization name to user */
            addOrganizationName(users, userKeyOrgKeyMap);
        }
    }


    /**
     * Maps each user key to the key of the user's organization.
     * @param users the users
     * @return the map of user key to organization key
     */
    private static Map<String, String> getAllUsersOrgKeys(List<User> users) {
        final Map<String, String> userKeyOrgKeyMap = new HashMap<String, String>();
        final Set<String> usersToSearchSet = new HashSet<String>();

        if (users.size() > 0) {
            for (final User user : users) {
                // Same rule as in addManagerOrganizationName: a missing attribute queues a search,
                // a null value is skipped.
                if (!user.getAttributeNames().contains(OrganizationManagerConstants.AttributeName.ID_FIELD.getId())) {
                    usersToSearchSet.add(user.getEntityId());
                } else {
                    final Object orgKey = user.getAttribute(OrganizationManagerConstants.AttributeName.ID_FIELD.getId());
                    if (orgKey != null) {
                        userKeyOrgKeyMap.put(user.getEntityId(), orgKey.toString());
                    }
                }
            }
            /* Need to search users asscoiated with above users */
            if (usersToSearchSet.size() > 0) {
                final Set<String> retAttrs = new HashSet<String>();
                retAttrs.add(OrganizationManagerConstants.AttributeName.ID_FIELD.getId());
                final List<User> searchedusers = getUsers(new ArrayList<String>(usersToSearchSet), retAttrs);
                if (searchedusers.size() > 0) {
                    for (final Iterator userIterator = searchedusers.iterator();
                         userIterator.hasNext();) {
                        final User user = (User)userIterator.next();
                        final Object orgKey = user.getAttribute(OrganizationManagerConstants.AttributeName.ID_FIELD.getId());
                        if (orgKey != null) {
                            userKeyOrgKeyMap.put(user.getEntityId(), orgKey.toString());
                        }
                    }
                }
            }
        }
        return userKeyOrgKeyMap;
    }

    /**
     * Maps each user key to the key of the user's manager.
     * @param users the users
     * @return the map of user key to manager key
     */
    private static Map<String, String> getAllUsersManagerKeys(List<User> users) {
        final Map<String, String> userKeyMgrKeyMap = new HashMap<String, String>();
        final Set<String> usersToSearchSet = new HashSet<String>();

        if (users.size() > 0) {
            for (final Iterator userIterator = users.iterator();
                 userIterator.hasNext();) {
                final User user = (User)userIterator.next();
                // A user lacking the manager attribute is queued for the search and skips the read
                // below.
                if (!user.getAttributeNames().contains(UserManagerConstants.AttributeName.MANAGER_KEY.getId())) {
                    usersToSearchSet.add(user.getEntityId());
                    continue;
                }
                final Object mgrKey = user.getAttribute(UserManagerConstants.AttributeName.MANAGER_KEY.getId());
                if (mgrKey != null) {
                    userKeyMgrKeyMap.put(user.getEntityId(), mgrKey.toString());
                }
            }
            /* Need to search users asscoiated with above users */
            if (usersToSearchSet.size() > 0) {
                final Set<String> retAttrs = new HashSet<String>();
                retAttrs.add(UserManagerConstants.AttributeName.MANAGER_KEY.getId());

                final List<User> searchedusers =
                    getUsers(new ArrayList<String>(usersToSearchSet), retAttrs);
                if (searchedusers.size() > 0) {
                    for (final Iterator searchedIterator = searchedusers.iterator();
                         searchedIterator.hasNext();) {
                        final User user = (User)searchedIterator.next();
                        final Object mgrKey = user.getAttribute(UserManagerConstants.AttributeName.MANAGER_KEY.getId());
                        if (mgrKey != null) {
                            userKeyMgrKeyMap.put(user.getEntityId(), mgrKey.toString());
                        }
                    }
                }
            }
        }
        return userKeyMgrKeyMap;
    }

    /**
     * Searches the users with the given keys, returning the given attributes.
     * @param userKeys the user keys
     * @param retAttrs the attributes to return
     * @return the found users, empty if none or on error
     */
    private static List<User> getUsers(List<String> userKeys, final Set<String> retAttrs) {
        List<User> users = new ArrayList<User>();
        // Null or empty keys return an empty list without calling the user service.
        if (userKeys != null && userKeys.size() > 0) {
            SearchCriteria searchCriteria =
                new SearchCriteria(UserManagerConstants.AttributeName.USER_KEY.getId(), userKeys.get(0),
                                   SearchCriteria.Operator.EQUAL);
            // Chains one EQUAL criterion per key into a left-nested OR, so keys [a, b, c] give ((a
            // OR b) OR c).
            for (int i = 1; i < userKeys.size(); i++) {
                SearchCriteria sc =
                    new SearchCriteria(UserManagerConstants.AttributeName.USER_KEY.getId(), userKeys.get(i),
                                       SearchCriteria.Operator.EQUAL);
                searchCriteria = new SearchCriteria(searchCriteria, sc, SearchCriteria.Operator.OR);
            }
            HashMap<String, Object> searchControlParams = new HashMap<String, Object>();
            searchControlParams.put("STARTROW", Integer.valueOf(1));
            // The page runs from row 1 to the key count, so three keys ask for rows 1 to 3.
            searchControlParams.put("ENDROW", Integer.valueOf(userKeys.size()));

            searchControlParams.put("SORTEDBY",
                                    UserManagerConstants.AttributeName.USER_KEY.getId());
            searchControlParams.put("SORTORDER", Searchable.SortOrder.ASCENDING);

                final UserManager usrMgr = Platform.getService(UserManager.class);
            
            try {

                // Any search failure is logged and leaves the empty list, so callers see the users
                // as missing rather than getting an error.
                users = usrMgr.search(searchCriteria, retAttrs, searchControlParams);
            } catch (Exception e) {
                __.LOGGER.logp(Level.SEVERE, "oracle.iam.identity.utils.Utils", "addManagerName",
        		        "IAM-3051212", new Object[] { e });
            }
            
        }
        return users;
    }
    
    public static Identity getNonMLSIdentity(Identity id) {
        Identity nonMLSIdentity  = null;
        if (id != null) {
            HashMap<String, Object> attrs = id.getAttributes();
            Set<String> attrKeys = attrs.keySet();
            Set<String> mlsAttributes = null;
            // Only User and Role are handled; any other identity type throws, and a null identity
            // returns null.
            if (id instanceof User) {
                nonMLSIdentity = new User(id.getEntityId());
                mlsAttributes = getMLSAttributes("User");
            } else if (id instanceof Role) {
                nonMLSIdentity = new Role(id.getEntityId());
                mlsAttributes = getMLSAttributes("Role");
            } else {
                throw new RuntimeException("Not suported Identity type for MLS operations");
            }
            Iterator itr = attrKeys.iterator();
            while (itr.hasNext()) {
                String attr = (String) itr.next();
                Object val = attrs.get(attr);
                Object newVal = val;
                // MLS and multi-represented values are reduced to a single string through
                // LocaleUtil; all other values are set as they are.
                if (mlsAttributes.contains(attr)) {
                    newVal = LocaleUtil.getStringValue(val);
                }
                nonMLSIdentity.setAttribute(attr, newVal);
            }
        }
        return nonMLSIdentity;
    }
 
    private static Set<String> getMLSAttributes(String entityType) {
        EntityDefinition entityDef = null;
        try {
            EntityManager entityManager = Platform.getService(EntityManager.class);
            entityDef = entityManager.getEntityDefinition(entityType);   
        } catch (NoSuchEntityException e) {
            // An unknown entity type raises the same runtime error as an unsupported identity.
            throw new RuntimeException("Not suported Identity type for MLS operations");
        }
        Set<String> attrs = new HashSet<String>();
        // The set is the union of MLS and multi-represented names, so both kinds are flattened by
        // the caller.
        attrs.addAll(entityDef.getMLSAttributeNames());
        attrs.addAll(entityDef.getMultiRepresentedAttributeNames()) ;
        return attrs;                                       
    }
    
    public static String getEmailValidationPattern() {
        SystemConfigurationService scs = Platform.getService(SystemConfigurationService.class);
        String propValue = null;
        try {            
            // Reads the property through the lookup meant for unauthenticated users; a service
            // error is logged and null is returned.
            SystemProperty prop = scs.getSystemPropertiesForUnauthenticatedUsers("XL.EmailValidationPattern");
            propValue = prop.getPtyValue();            
        } catch(SystemConfigurationServiceException e) {
            __.LOGGER.log(Level.SEVERE, "Utils", e.getMessage());
        } 
        return propValue;
    }
    
    public static String getSystemProperty(String propertyName) {
        String propertyValue = null;
        try {            
            // The service is looked up once and kept in a static field shared with
            // isSystemProperty.
            if (m_scs == null) {
                m_scs = Platform.getService(SystemConfigurationService.class);
            }
                    
            SystemProperty prop = m_scs.getSystemProperty(propertyName);
            // Any exception, including one for a missing property, yields null with nothing
            // logged.
            propertyValue = prop.getPtyValue();
        } catch(Exception e) {
        } 
        return propertyValue;
    }
    
    public static Boolean isSystemProperty(String systemPropertyKeyword) {
        try {            
            if (m_scs == null) {
                m_scs = Platform.getService(SystemConfigurationService.class);
            }                     
            SearchCriteria sc1 = new SearchCriteria("PTY_KEYWORD",
                                                    systemPropertyKeyword, SearchCriteria.Operator.EQUAL); 
            // Asks for rows 1 to 1 only, so true means at least one property has this keyword;
            // errors are logged at FINE and read as false.
            List<SearchResult> list =  m_scs.search(sc1,1,1);
            if (list.size() == 1) {
                return Boolean.TRUE;
            }
        } catch (Exception e) {
                __.LOGGER.log(Level.FINE, "Utils", e.getMessage());
        }
        return Boolean.FALSE;
    }

    /**
     * Copies and array of {@link Object Objects} into an array of string {@link String Strings}.
     * @param objArr  the array of objects
     * @return        the string array representation of the array of objects
     */
    public static String[] copyToStringArray(final Object[] objArr) {
		// Null input returns null, not an empty array.
		if (objArr == null) {
			return null;
		}
		final String[] strArr = new String[objArr.length];
		for (int i = 0; i < objArr.length; i++) {
			// Null elements stay null rather than becoming the text "null".
			strArr[i] = objArr[i] != null ? objArr[i].toString() : null;
		}
		return strArr;
	}
    
    public static long[] copyToLongArray(final List<String> strList) {
		// Null input returns null, not an empty array.
		if (strList == null) {
			return null;
		}
		final long[] longArr = new long[strList.size()];
		for (int i = 0; i < strList.size(); i++) {
			// A null entry becomes 0 and a non-numeric one throws NumberFormatException; ["7",
			// null] gives [7, 0].
			longArr[i] = strList.get(i) != null ? Long.parseLong(strList.get(i)) : 0L;
		}
		return longArr;
	}
    
	/**
	 * Debugging only. Logs the parameters of the orchestration.
	 * @param orchestration	The orchestration
	 * @param handlerName	The name of the bean handler which is logging the orchestration.
	 */
	public static void logOrchestration(final Orchestration orchestration, final String handlerName) {
		final HashMap<String, Serializable> orchparams =
				orchestration == null ? null : orchestration.getParameters();
		logOrchParams(orchparams, handlerName);
	}

	/**
	 * Debugging only. Logs the parameters of each orchestration in the bulk.
	 * @param orchestration	The orchestration
	 * @param handlerName	The name of the bean handler which is logging the orchestration.
	 */
	public static void logOrchestration(final BulkOrchestration orchestration, final String handlerName) {
		if (orchestration != null) {
			final HashMap<String, Serializable>[] bulkParams = orchestration.getBulkParameters();
			// A null parameter array logs nothing, and each entry is logged as its own
			// orchestration.
			final int size = bulkParams == null ? 0 : bulkParams.length;
			for (int i=0; i<size; i++) {
				logOrchParams(bulkParams[i], handlerName);
			}
		}
	}

	/**
	 * Logs the individual parameters for one orchestration.
	 * 
	 * @param orchparams	The set of parameters to log.
	 * @param handlerName	The name of the bean handler which is logging the parameters.
	 */
	private static void logOrchParams(final HashMap<String, Serializable> orchparams,
	                                  final String handlerName) {
		// Nothing is read or built unless FINEST is enabled, so the cost is paid only while
		// debugging.
		if (__.LOGGER.isLoggable(Level.FINEST) && orchparams != null) {
			final Set<String> keys = orchparams.keySet();
			final int totalKeys = keys == null ? 0 : keys.size();
			// An empty parameter map logs one message naming the handler.
			if (totalKeys == 0) {
	            Object[] params = { handlerName };
	            __.LOGGER.log(Level.FINEST, "IAM-3052202", params);
			}
			for (String key : keys) {
				final Object orchVal = orchparams.get(key);
				Object val = null;
				// Null values are skipped entirely.
				if (orchVal == null) {
					continue;
				}
				if (orchVal instanceof ContextAware) {
					final ContextAware ca = (ContextAware) orchVal;
					if (ca.getType() == ContextAware.Type.CLOB || ca.getType() == ContextAware.Type.BLOB) {
						// use wrap to convert LOB data to java object (BLOB =bytearray, CLOB=String)
						val = ca.wrap();
					} else {
						// utility method to convert ContextAware object to java object (i.e. STRING,
						// INTEGER, LONG,
						// DATE, HASHMAP)
						val = ca.getObjectValue();
					}
				} else val = orchVal;
				if (val instanceof HashMap) {
					// A map value is logged as locale to text; each entry is cast to String, so
					// its values must be strings or null.
					final Set<String> locales = ((HashMap) val).keySet();
					for (String locale : locales) {
						final Object lval = ((HashMap) val).get(locale);
			            Object[] params = { handlerName, key, locale, (String) lval };
			            __.LOGGER.log(Level.FINEST, "IAM-3052203", params);
					}
				} else {
					// password values are masked
					final String shown = key != null && key.toLowerCase().contains("password") ? "****" : val.toString();
		            Object[] params = { handlerName, key, val.getClass().getName(), shown };
		            __.LOGGER.log(Level.FINEST, "IAM-3052204", params);
				}
			}
		}
    }
    
//==============================================================================
//  Multitenancy Utilities
//==============================================================================
    static public boolean isMTFriendly()
    {
        String isMTFriendly = null;
        Properties p = System.getProperties();

        isMTFriendly = p.getProperty("oracle.multitenant.enabled");
        
        // Only the value "true", in any case, enables multitenancy; a missing property means
        // disabled.
        if(null != isMTFriendly && "true".equalsIgnoreCase(isMTFriendly)) 
        {
          // "Identity is multitenant friendly."
          __.LOGGER.log(Level.FINE, "IAM-3052208");
          return true;
        }
        // "Identity is not multitenant friendly."
        __.LOGGER.log(Level.FINE, "IAM-3052209");
        return false;
    }
    
    static public String getTenantName(String tenantId)
    {
        // A null or empty ID fails validation before any cache or LDAP work.
        validateTenantID(tenantId);
      
        // Check if tenantID exists in Cache
      
        String tenantName = getTenantNameFromCache(tenantId);

        if(tenantName != null)
            return tenantName;
        else
        {  
            // tenantName not in Cache, Retrieve TenantName from LDAP
            tenantName = lookupTenantNameFromLDAP(tenantId);
            putTenantNameInCache(tenantId, tenantName);
        }
        return tenantName;
    }
    

    static public String getTenantIdFromDN(String dn)
    {
        String tenantName = null;
        
        // Splits on every comma and then on "=", matching the attribute name in any case; the last
        // match wins. "cn=a,orclMTTenantGuid=42,dc=x" gives "42", and no match gives null.
        StringTokenizer tokens = new StringTokenizer(dn.toString(),",");
        
        while (tokens.hasMoreElements()) { 
            String[] token = tokens.nextToken().split("="); 
            if (token[0].equalsIgnoreCase("orclMTTenantGuid")){
                tenantName = token[1];
            }
        }
        return tenantName;
    }
    
    
    static private void validateTenantID(String tenantID)
    {
      // validate 1) not null /not zero length .
      if(null == tenantID || tenantID.length() == 0)
      {
        // Tenant ID cannot be null or have zero length.
        throw UserManagerUtils.createValidationFailedException("IAM-3050195");
      }
    }

    static private String lookupTenantNameFromLDAP(String tenantId)
    {
        String tenantName = null;
        // Query LDAP for TenantName
        Attributes matchAttrs = new BasicAttributes(true);  // ignore attribute name case
        matchAttrs.put(new BasicAttribute("objectclass", "orclmtTenantObject"));
        matchAttrs.put(new BasicAttribute("orclmttenantguid", tenantId));
        
        String searchBase = getLDAPSearchBase();

        EntityManager em = Platform.getService(EntityManager.class);
        Repository repository = null;
        DirContext ctx = null;
        try
        {
            repository = em.getRepository("Directory Server");
            ctx = (DirContext)repository.getConnection();
        }
        catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, "IAM-3052206", new Object[] {e.getMessage()});
            throw UserManagerUtils.createValidationFailedException(e,"IAM-3052206", new Object[] {e.getMessage()});
        } 

        try
        {
          // Matches entries of the tenant object class whose GUID equals the ID; only the first
          // result is read.
          NamingEnumeration answer = ctx.search(searchBase, matchAttrs);
        
          // No matching entry is logged and raised as a validation failure naming the tenant ID.
          if (!answer.hasMore())
          {
              __.LOGGER.log(Level.SEVERE, "IAM-3052205", new Object[] { tenantId});
              throw UserManagerUtils.createValidationFailedException("IAM-3052205", new Object[] { tenantId});
          }
          else
          {
            javax.naming.directory.SearchResult sr = (javax.naming.directory.SearchResult)answer.next();
            __.LOGGER.log(Level.FINE, "Found Tenant entry with name:" + sr.getName()); 
            tenantName =  sr.getAttributes().get("orclmttenantuname").get().toString();
            if (tenantName != null)
            {
                __.LOGGER.log(Level.FINE, "orclmttenantuname = " + tenantName);
            } 
            else
            {
                // The TenantName should not be Null
                throw UserManagerUtils.createValidationFailedException("IAM-3052207");
            }
          }
        } 
        catch (NamingException e)
        { 
            __.LOGGER.log(Level.SEVERE, "IAM-3052206", new Object[] { e.getMessage()});
            throw UserManagerUtils.createValidationFailedException(e, "IAM-3052206", new Object[] { e.getMessage()});
        } 
        finally
        {
            try { 
              // The connection goes back to the repository on every path after it was obtained; an
              // error returning it is only logged at FINE.
              if(ctx  != null) repository.returnConnection(ctx, true);
            }  catch (ConnectivityException e) {
                __.LOGGER.log(Level.FINE, e.getMessage());
            }
        }
        return tenantName;
    }
    
    static private String getLDAPSearchBase(){
        
       OIMInternalClient platform = new OIMInternalClient();
      
       try{
            String ldapSearchBase = null;
       
            // Logs in as admin to read IT resource data; the finally block logs out on every path,
            // including failure.
            platform.loginAsAdmin();
            tcITResourceInstanceOperationsIntf itResService = platform.getService(tcITResourceInstanceOperationsIntf.class);
        
            Map itResSC = new HashMap();
            itResSC.put("IT Resource.Name", "Directory Server");
            
            tcResultSet itResResult = itResService.findITResourceInstances(itResSC);
            
            // Reads the key from the first row of the "Directory Server" instances.
            Long itResKey = itResResult.getLongValue("IT Resource.Key");
            
            tcResultSet itResParams = itResService.getITResourceInstanceParameters(itResKey);
        
            // Scans every parameter; if "Search Base" appears more than once the last value wins,
            // and none gives null.
            for(int i=0;i<itResParams.getRowCount();i++){
              itResParams.goToRow(i);
              if(itResParams.getStringValue("IT Resources Type Parameter.Name").equals("Search Base")){
                ldapSearchBase = itResParams.getStringValue("IT Resources Type Parameter Value.Value");
              }
            }
            return ldapSearchBase;  
       }
       catch (Exception e) {
           // Any failure, including a missing IT resource, becomes a validation failure.
           __.LOGGER.log(Level.SEVERE, "IAM-3052206", new Object[] { e.getMessage()});
           throw UserManagerUtils.createValidationFailedException(e, "IAM-3052206", new Object[] { e.getMessage()});
       } 
       finally {
           platform.logout();
       }
    }
    
    static private String getTenantNameFromCache(String tenantID)
    {
      Cache cache = Cache.getInstance();

      // The registry is one map from tenant ID to name kept under this cache key; no registry
      // means a miss.
      HashMap tenantRegistry = (HashMap)cache.getFromCache("TenantRegistry.tenantRegistry");

      String tenantName = null;
      if(tenantRegistry != null)
      {
        tenantName = (String)tenantRegistry.get(tenantID);
      }
      return tenantName;
    }
    
    static private void putTenantNameInCache(String tenantId, String tenantName)
    {
      Cache cache = Cache.getInstance();
      HashMap tenantRegistry = (HashMap)cache.getFromCache("TenantRegistry.tenantRegistry");
      
      // The first name creates the registry under the "TenantRegistry" group; later names are
      // added to the same map in place without putting it back.
      if(tenantRegistry == null)
      { 
        tenantRegistry = new HashMap();
        tenantRegistry.put(tenantId, tenantName);
        cache.putInCache("TenantRegistry.tenantRegistry", tenantRegistry, "TenantRegistry");
      }
      else
      {
        tenantRegistry.put(tenantId, tenantName);
      }
    }
    
    static public void putTenantNameInMap(Map<String,Object> attrMap)
    {
        // Put Tenant Name in attribute Map
        if(Utils.isMTFriendly() && attrMap.containsKey(UserManagerConstants.AttributeName.TENANT_ID.getId()))
        {
            // A null tenant ID value throws here.
            String tenantId = attrMap.get(UserManagerConstants.AttributeName.TENANT_ID.getId()).toString();
            String tenantName = Utils.getTenantName(tenantId);
            attrMap.put(UserManagerConstants.AttributeName.TENANT_NAME.getId(), tenantName);
        }
    }
}
