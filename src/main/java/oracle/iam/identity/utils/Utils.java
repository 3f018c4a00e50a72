/*
 * Static helpers that resolve user, role and organization keys or names through manager searches
 * split into 1000-value IN chunks, build single and bulk orchestrations and read their parameters,
 * build exceptions from resource-bundle codes, and add manager and organization names to users. It
 * also resolves tenant names from the directory through a shared cache, rebuilds custom attribute
 * definitions from database rows inside a transaction, and turns orchestration attributes into
 * request entity attributes driven by the request model's data set. Caller identity comes from
 * ContextManager values such as the "AuditContext" map, and service references sit in static
 * fields filled on first use.
 */
package oracle.iam.identity.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import oracle.iam.api.OIMService;
import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.identity.exception.NoSuchOrganizationException;
import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.OrganizationManagerException;
import oracle.iam.identity.exception.OrganizationStatusChangeException;
import oracle.iam.identity.exception.RoleSearchException;
import oracle.iam.identity.exception.UserSearchException;
import oracle.iam.identity.orgmgmt.internal.api.OrganizationManagerInternal;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.resources.LRB;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleManagerInternal;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.vo.Identity;
import oracle.iam.internal.api.OIMInternalService;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.utils.OIMEnv;
import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.logging.Level;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.api.OrganizationManagerConstants;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.utils.UserManagerUtils;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareDate;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.ProviderException;
import oracle.iam.platform.entitymgr.vo.SearchRule;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.platform.utils.SuperResourceBundle;
import Thor.API.Operations.tcITResourceInstanceOperationsIntf;
import Thor.API.tcResultSet;
import java.util.Properties;
import java.util.StringTokenizer;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.vo.SearchResult;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.entitymgr.spi.entity.Repository;
import oracle.iam.platform.entitymgr.vo.ConnectivityException;
import oracle.iam.platform.entitymgr.vo.EntityDefinition;
import oracle.iam.platform.utils.cache.Cache;
import java.io.UnsupportedEncodingException;
import oracle.iam.configservice.exception.ConfigManagerException;
import oracle.iam.configservice.impl.EntityUtil;
import oracle.iam.configservice.internal.api.ConfigManagerInternal;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.EntityMetadata;
import oracle.iam.platform.entitymgr.vo.IMultiValueData;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.NoRequestPermissionException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.Request;
import org.eclipse.persistence.queries.SQLCall;
import org.eclipse.persistence.sessions.DatabaseRecord;
import org.eclipse.persistence.sessions.Session;
import org.springframework.transaction.TransactionStatus;
import com.oracle.iam.platform.utils.dbschema.RecompilePackages;
import java.io.StringWriter;
import java.util.Collection;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.entitymgr.vo.FieldDefinition;
import oracle.iam.platform.entitymgr.vo.IMultiValueDeltaData;
import oracle.iam.platform.entitymgr.vo.MultiValueSet;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.MDSOrchestration;
import oracle.iam.platform.kernel.vo.OrchestrationResult;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.request.vo.RequestEntityAttribute.TYPE;
import org.eclipse.persistence.queries.DataReadQuery;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import oracle.iam.catalog.vo.MetaData;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.identity.rolemgmt.vo.RoleGrant;
import oracle.iam.platform.entitymgr.provider.ids.IDSUtils;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.dataset.vo.Attribute;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import com.selmedor.xl.crypto.tcCryptoException;
import oracle.iam.exception.OIMServiceException;
import oracle.iam.identity.usermgmt.impl.UserMgrUtil;
import oracle.iam.platform.utils.ChildTableRecord;
import oracle.iam.vo.OperationResult;
import oracle.idm.common.ipf.api.vo.Challenge;
import oracle.idm.common.ipf.api.vo.UserChallenges;
import com.selmedor.xl.dataobj.APIUtils;
import javax.security.auth.login.LoginException;
import oracle.iam.request.api.RequestInternalService;
import oracle.idm.common.ipf.api.vo.Message;
import oracle.idm.common.ipf.api.vo.UserInfo;
import oracle.idm.common.ipf.api.vo.ValidationResult;

/**
 * Identity utility helpers: resolving identifiers, fetching entities and
 * identities by key, and filling in display names.
 */
public class Utils {

	/**
	 * Filled by getOIMServiceInstance on first use and reused afterwards; it stays null until
	 * invokeUnifiedService takes its non-on-behalf path.
	 */
	private static OIMService m_oimService = null;
	/**
	 * Filled on first use by getOIMInternalServiceInstance and shared by invokeUnifiedService's
	 * on-behalf path and invokeInternalService.
	 */
	private static OIMInternalService m_oimInternalService = null;

	protected static String CLASS_NAME = Utils.class.getSimpleName();

	/**
	 * Batch size read by generateListCriteria. It is public and not final, so changing it alters
	 * how every generated IN, NOT_IN or IN_HIERARCHY criteria is split. The entity searches in
	 * getEntityIds, getEntities and populateEntityNames use their own local limit of 1000 instead.
	 */
	public static int SQL_MAX_IN_OP_LIST_SIZE = 1000;

	/**
	 * System configuration service cached by getSystemProperty and isSystemProperty on their first
	 * call; getEmailValidationPattern fetches its own reference each time instead.
	 */
	private static SystemConfigurationService m_scs = null;

	/**
	 * Key in the controls maps of getEntityId, getEntityIds and getEntities; a Boolean true value
	 * switches the search attribute from the key attribute to the name attribute, and a missing
	 * entry counts as false.
	 */
	public static final String isNameAttr = "isNameAttribute";

	/**
	 * Key in the controls map; when its value equals Boolean true, user searches in getEntityIds
	 * and populateEntityNames are ANDed with getIncludeDeletedUsersCriteria. It has no effect for
	 * roles and organizations.
	 */
	public static final String includeDeletedUsers = "includeDeletedUsers";

	/**
	 * These names match the literal keys that getOperationInitiatorKey and
	 * getOperationInitiatorHashKey read from the context map stored under AUDIT_CONTEXT; the
	 * getters use string literals, so renaming a constant here does not change what they read.
	 */
	public static final String OPERATION_INITIATOR_KEY = "OperationInitiatorKey";
	public static final String OPERATION_INITIATOR_LOGIN = "OperationInitiatorLogin";
	public static final String OPERATION_INITIATOR_HASH = "OperationInitiatorHash";
	public static final String AUDIT_CONTEXT = "AuditContext";

	//Constants
	private static final String UDF_QUERY = "select SDC_KEY,SDC_NAME,SDC_VARIANT_TYPE,SDC_SQL_LENGTH,SDC_FIELD_TYPE,"
			+ "SDC_ORDER,SDC_LABEL,SDC_ENCRYPTED,SDC_DEFAULT_VALUE" + " from SDK,SDC"
			+ " where SDK_TYPE='S' and SDK_NAME='";
	/**
	 * Together with UDF_QUERY it brackets a table name in single quotes, giving the same column
	 * list that getListOfUdfForEntity builds inline and that SDC_COLUMNS reads back.
	 */
	private static final String UDF_QUERY_SUFFIX = "' and sdc.SDK_KEY=SDK.SDK_KEY";

	/**
	 * Get if the provider is LDAP.
	 */
	public static boolean isLDAPDataProvider() {
		// Pure delegation to OIMEnv; isDBDataProvider is the matching check, and methods here use
		// the pair to choose between a DN and a key, or to short-circuit hash-key lookups.
		return OIMEnv.isLDAPDataProvider();
	}

	/**
	 * Get if the provider is DB.
	 */
	public static boolean isDBDataProvider() {
		return OIMEnv.isDBDataProvider();
	}

	/**
	 * Get if provisioning is on.
	 */
	public static boolean isProvisioningOn() {
		// Case-sensitive comparison with "ON"; any mode value other than exactly "ON" or "OFF"
		// makes both isProvisioningOn and isProvisioningOff return false.
		return OIMEnv.getProvisioningMode().equals("ON");
	}

	/**
	 * Get if provisioning is off.
	 */
	public static boolean isProvisioningOff() {
		// Mirror of isProvisioningOn for the exact text "OFF".
		return OIMEnv.getProvisioningMode().equals("OFF");
	}
	
	/**
	 * Generate an orchestration object.
	 * 
	 * @param type The type of orchestration, e.g. User, System
	 * @param operation Operation name
	 * @param mode Mode for the operation, i.e. synchronous or asynchronous
	 * @return An Orchestration object
	 */
	public static Orchestration getOrchestration(String type, String operation, boolean mode) {
		// Passes a null key, so the four-argument overload builds an EntityOrchestration that
		// names only the type.
		return getOrchestration(null, type, operation, mode);
	}

	/**
	 * Utility method to get the entity ID based on key or name.
	 * 
	 * @param entityType The type of entity, i.e. User, Organization or Role
	 * @param entityId The entity key or name
	 * @param isNameAttribute If true, the entityId value is the name attribute for the entity
	 * @return The entity ID, i.e. key attribute value for the entity
	 * @throws AccessDeniedException
	 * @throws NoSuchOrganizationException
	 * @throws OrganizationStatusChangeException
	 * @throws RoleSearchException
	 * @throws UserSearchException
	 * @throws NoSuchRoleException
	 * @throws NoSuchUserException
	 */
	public static String getEntityId(String entityType, String entityId, boolean isNameAttribute) throws AccessDeniedException, NoSuchOrganizationException,
			OrganizationStatusChangeException, RoleSearchException, UserSearchException, NoSuchRoleException, NoSuchUserException, OrganizationManagerException {
		// Wraps the flag in a fresh controls map so only the map-based overload reads isNameAttr;
		// deleted users are not included on this path because includeDeletedUsers is never set
		// here.
		Map<String, Object> controls = new HashMap<String, Object>();
		controls.put(isNameAttr, isNameAttribute);
		return getEntityId(entityType, entityId, controls);
	}

	/**
	 * Utility method to get the entity ID based on key or name.
	 * 
	 * @param entityType The type of entity, i.e. User, Organization or Role
	 * @param entityId The entity key or name
	 * @param controls If isNameAttr control is set to true, the entityId value is the name attribute for the entity
	 * @return The entity ID, i.e. key attribute value for the entity
	 * @throws AccessDeniedException
	 * @throws NoSuchOrganizationException
	 * @throws OrganizationStatusChangeException
	 * @throws RoleSearchException
	 * @throws UserSearchException
	 * @throws NoSuchRoleException
	 * @throws NoSuchUserException
	 */
	public static String getEntityId(String entityType, String entityId, Map<String, Object> controls) throws AccessDeniedException, NoSuchOrganizationException,
			OrganizationStatusChangeException, RoleSearchException, UserSearchException, NoSuchRoleException, NoSuchUserException, OrganizationManagerException {
		// Resolves one identifier through the set-based search. If nothing matches, getEntityIds
		// throws the type's not-found exception, and a null entityId becomes an empty set that
		// throws as well. When more than one key comes back, for example a name search matching
		// two entries, the input is returned unchanged instead of a key.
		Set<String> ids = new HashSet<String>(1);
		ids.add(entityId);
		EntityIds result = getEntityIds(entityType, ids, controls);
		Set<String> validIds = result.getValidIds();
		// Exactly one valid key means the identifier resolved unambiguously; that key is returned
		// even when the input was already a key.
		if (validIds.size() == 1) {
			return validIds.iterator().next();
		} else {
			return entityId;
		}
	}

	/**
	 * Utility method to get the entity IDs based on key or name.
	 * 
	 * @param entityType The type of entity, i.e. User, Organization or Role
	 * @param entityIds The entity keys or names
	 * @param isNameAttribute If true, the entityId values are name attributes for the entities
	 * @return EntityIds object with valid IDs, i.e. key attribute value for the entity
	 * @throws AccessDeniedException
	 * @throws NoSuchOrganizationException
	 * @throws OrganizationStatusChangeException
	 * @throws RoleSearchException
	 * @throws UserSearchException
	 * @throws NoSuchRoleException
	 * @throws NoSuchUserException
	 */
	public static EntityIds getEntityIds(String entityType, Set<String> entityIds, boolean isNameAttribute) throws AccessDeniedException, NoSuchOrganizationException,
			OrganizationStatusChangeException, RoleSearchException, UserSearchException, NoSuchRoleException, NoSuchUserException, OrganizationManagerException {
		Map<String, Object> controls = new HashMap<String, Object>();
		controls.put(isNameAttr, isNameAttribute);
		return getEntityIds(entityType, entityIds, controls);
	}

	/**
	 * Utility method to get the entity IDs based on key or name.
	 * 
	 * @param entityType The type of entity, i.e. User, Organization or Role
	 * @param entityIds The entity keys or names
	 * @param controls If isNameAttr is set to true, the entityId values are name attributes for the entities
	 * @return EntityIds object with valid IDs, i.e. key attribute value for the entity
	 * @throws AccessDeniedException
	 * @throws NoSuchOrganizationException
	 * @throws OrganizationStatusChangeException
	 * @throws RoleSearchException
	 * @throws UserSearchException
	 * @throws NoSuchRoleException
	 * @throws NoSuchUserException
	 */
	public static EntityIds getEntityIds(String entityType, Set<String> entityIds, Map<String, Object> controls) throws AccessDeniedException,
			NoSuchOrganizationException, OrganizationStatusChangeException, RoleSearchException, UserSearchException, NoSuchRoleException, 
			NoSuchUserException, OrganizationManagerException {
		// A null controls map is replaced so the lookups below need no null checks; the caller's
		// own reference is not touched.
		if (controls == null) {
			controls = new HashMap<String, Object>();
		}
		EntityIds result = new EntityIds();
		// The flag is cast to Boolean, so a non-Boolean value stored under isNameAttr fails with
		// ClassCastException.
		boolean isNameAttribute = controls.get(isNameAttr) == null ? false : (Boolean) controls.get(isNameAttr);		
		// A null set returns an EntityIds with nothing set and without searching, unlike an empty
		// set, which reaches the not-found exception further down.
		if (entityIds == null) {
			return result; //Nothing to do here!
		}
		
		String keyName = null;
		String nameName = null;
		// Chooses attribute names for search and result: "Organization" and "Role" get their own
		// key and name attributes, and any other type string, not only "User", falls through to
		// usr_key and "User Login".
		if (entityType.equals("Organization")) {
			keyName = "act_key";
			nameName = "Organization Name";
		} else if (entityType.equals("Role")) {
			keyName = RoleManagerConstants.ROLE_KEY;
			nameName = RoleManagerConstants.ROLE_NAME;
		} else {
			keyName = "usr_key";
			nameName = "User Login";
		}

		//Remove a NULL value from the set, so that we aren't searching for just a NULL!

		for (String entityId : entityIds) {
			if (entityId == null) {
				entityIds.remove(null);
				/*
				 * A set holds at most one null.
				 */
				break;
			}
		}

		// Copy of the remaining identifiers used as the IN list; it is cleared and reused later to
		// collect the keys the search returns.
		List<String> entityKeys = new ArrayList<String>(entityIds);
		Set<String> returnedNames = new HashSet<String>();
		List<Identity> entities = new ArrayList<Identity>(0);

		if (entityKeys.size() > 0) {
			Set<String> retAttrs = new HashSet<String>();
			retAttrs.add(keyName);
			retAttrs.add(nameName);
			//If name indicated, use that as filter
			String searchAttr = isNameAttribute ? nameName : keyName;
			// Default criteria for up to 1000 values; it is replaced below when the list is
			// longer.
			SearchCriteria criteria = new SearchCriteria (searchAttr, entityKeys, SearchCriteria.Operator.IN);
			//Split the IN list into chunks of at most 1000 values joined with OR
			int MAX_IN_OPERATOR_LIST_SIZE = 1000;
			// Longer lists become OR-joined IN chunks of 1000. With 2500 identifiers the first IN
			// holds items 0-999; the loop then drops 1000 items leaving 1500 and ORs items
			// 1000-1999, then leaves 500 and ORs items 2000-2499, and stops because 500 is not
			// above 1000, giving ((IN1 OR IN2) OR IN3). The subList views are backed by the
			// entityKeyList copy.
			if ( entityKeys.size()  > MAX_IN_OPERATOR_LIST_SIZE ) {
				List<String> entityKeyList = new ArrayList<String>(entityKeys);
				List<String> subList = entityKeyList.subList(0, MAX_IN_OPERATOR_LIST_SIZE);
				criteria = new SearchCriteria (searchAttr, subList, SearchCriteria.Operator.IN);

				while (entityKeyList.size() > MAX_IN_OPERATOR_LIST_SIZE) {
					entityKeyList = entityKeyList.subList(MAX_IN_OPERATOR_LIST_SIZE, entityKeyList.size());
					subList = entityKeyList.subList(0, (entityKeyList.size() < MAX_IN_OPERATOR_LIST_SIZE) ? entityKeyList.size() : MAX_IN_OPERATOR_LIST_SIZE);
					SearchCriteria criteria1 = new SearchCriteria (searchAttr, subList, SearchCriteria.Operator.IN);  
					criteria = new SearchCriteria(criteria, criteria1, SearchCriteria.Operator.OR);
				}
			}

			// Each type is searched through its internal manager with only the key and name
			// attributes requested and null search controls; results are collected as Identity so
			// the code below does not depend on the type.
			if (entityType.equals("Organization")) {
				OrganizationManagerInternal orgManager = Platform.getService(OrganizationManagerInternal.class);
				List<Organization> orgs = orgManager.search (criteria, retAttrs, null); 
				for (Organization org : orgs) {
					entities.add(org);
				}
			} else if (entityType.equals("Role")) {
				RoleManagerInternal roleManager = Platform.getService(RoleManagerInternal.class);
				List<Role> roles = roleManager.search (criteria, retAttrs, null); 
				for (Role role : roles) {
					entities.add(role);
				}				
			} else {
				UserManagerInternal userManager = Platform.getService(UserManagerInternal.class);

				//Add deleted users to the search criteria
				if(controls.containsKey(Utils.includeDeletedUsers) && controls.get(Utils.includeDeletedUsers).equals(true)) {
					SearchCriteria inclDelCriteria = getIncludeDeletedUsersCriteria();
					criteria = new SearchCriteria(criteria, inclDelCriteria, SearchCriteria.Operator.AND);
				}

				List<User> users = userManager.search (criteria, retAttrs, null); 
				for (User user : users) {
					entities.add(user);
				}
			}
		}

		// entityKeys is reused to gather the keys actually found; the original identifiers remain
		// in entityIds.
		entityKeys.clear();

		if (!entities.isEmpty()) {
			for (Identity entity : entities) {
				entityKeys.add(entity.getEntityId());
				// Returned names are collected only for a name search, where they decide which
				// requested names were not found.
				if (isNameAttribute) {
					String name = (String) entity.getAttribute(nameName);
					returnedNames.add(name);
				}
			}
			// validIds holds the found keys, deduplicated by the set.
			Set<String> validIds = new HashSet<String>(entityKeys);
			result.setValidIds(validIds);
			if (isNameAttribute) {
				// allIds starts from the found keys and adds every requested name that came back
				// neither exactly nor in upper case. Example: request {"alpha","ghost"}, the
				// search returns key "12" with name "ALPHA"; "alpha" matches through toUpperCase
				// and "ghost" does not, so validIds is {"12"} and allIds is {"12","ghost"}.
				Set<String> allIds = new HashSet<String>(validIds);
				for (String name : entityIds) {
					if (!returnedNames.contains(name) && !returnedNames.contains(name.toUpperCase())) {
						allIds.add(name);
					}
				}
				result.setAllIds(allIds);
			} else {
				// For a key search allIds is the caller's set itself, now without any null, not a
				// copy.
				result.setAllIds(entityIds);
			}
			return result;
		}

		// Reached when the search found nothing, including the empty-input case. The requested
		// identifiers rendered by the set's toString, such as "[k1, k2]", become the single
		// error-data item, and the message comes from LRB.DEFAULT passed through getErrorMessage.
		String ids  = entityIds.toString();
		if (entityType.equals("Organization")) {
			String errorCode = "IAM-3051008";
			String[] errorData = {ids};
			String message = getErrorMessage(LRB.DEFAULT.getString(errorCode, ids), errorCode, errorData);
			NoSuchOrganizationException exception = new NoSuchOrganizationException(message);
			exception.setErrorCode(errorCode);
			exception.setErrorData(errorData);
			throw exception;
		} else if (entityType.equals("Role")) {
			String errorCode = "IAM-3056118";
			String[] errorData = {ids};
			String message = getErrorMessage(LRB.DEFAULT.getString(errorCode, ids), errorCode, errorData);
			NoSuchRoleException exception = new NoSuchRoleException(message);
			exception.setErrorCode(errorCode);
			exception.setErrorData(errorData);
			throw exception;
		} else {
			String errorCode = "IAM-3050021";
			String[] errorData = {ids};
			String message = getErrorMessage(LRB.DEFAULT.getString(errorCode, ids), errorCode, errorData);
			// The user exception takes the code in its constructor as well as through
			// setErrorCode.
			NoSuchUserException exception = new NoSuchUserException(message, errorCode);
			exception.setErrorCode(errorCode);
			exception.setErrorData(errorData);
			throw exception;
		}
	}

	/**
	 * Search for entities with the given attributes.
	 * 
	 * @param entityType The type of entity, i.e. User, Organization or Role
	 * @param entityIds A set of entity keys or names
	 * @param retAttrs The attribute names to include in the search results
	 * @param isNameAttribute If true entityIds contains names, otherwise the contain keys
	 * @return A map of entities, mapped by ID
	 * @throws AccessDeniedException
	 * @throws NoSuchOrganizationException
	 * @throws OrganizationStatusChangeException
	 * @throws RoleSearchException
	 * @throws UserSearchException
	 * @throws NoSuchRoleException
	 * @throws NoSuchUserException
	 */
	public static Map<String, Entity> getEntities(String entityType, Set<String> entityIds, Set<String> retAttrs, boolean isNameAttribute)
			throws AccessDeniedException, NoSuchOrganizationException, OrganizationStatusChangeException, RoleSearchException, UserSearchException, 
			NoSuchRoleException, NoSuchUserException, OrganizationManagerException {
		// Wraps the flag in a controls map; the map-based overload adds the key and name
		// attributes to the caller's retAttrs.
		Map<String, Object> controls = new HashMap<String, Object>();
		controls.put(isNameAttr, isNameAttribute);
		return getEntities(entityType, entityIds, retAttrs, controls);
	}

	/**
	 * Search for entities with the given attributes through the entity manager.
	 * 
	 * @param entityType The type of entity, i.e. User, Organization or Role
	 * @param entityIds A set of entity keys or names
	 * @param retAttrs The attribute names to include in the search results; the key and name attributes are added to it
	 * @param controls If isNameAttr is set to true, entityIds contains names, otherwise keys
	 * @return A map of entities, mapped by ID
	 */
	public static Map<String, Entity> getEntities(String entityType, Set<String> entityIds, Set<String> retAttrs, Map<String, Object> controls) 
			throws AccessDeniedException, NoSuchOrganizationException, OrganizationStatusChangeException, RoleSearchException, UserSearchException, 
			NoSuchRoleException, NoSuchUserException, OrganizationManagerException {
		// Unlike getEntityIds this goes through the generic EntityManager and returns full
		// entities keyed by ID, carrying the requested attributes.
		if (controls == null) {
			controls = new HashMap<String, Object>();
		}

		boolean isNameAttribute = controls.get(isNameAttr) == null ? false : (Boolean) controls.get(isNameAttr);
		// A null set returns an empty map with no search.
		if (entityIds == null) {
			return new HashMap<String, Entity>(); //Nothing to do here!
		}

		String keyName = null;
		String nameName = null;
		if (entityType.equals("Organization")) {
			keyName = "act_key";
			nameName = "Organization Name";
		} else if (entityType.equals("Role")) {
			keyName = RoleManagerConstants.ROLE_KEY;
			nameName = RoleManagerConstants.ROLE_NAME;
		} else {
			keyName = "usr_key";
			nameName = "User Login";
		}

		//Remove a NULL value from the set, so that we aren't searching for just a NULL!

		for(String entityId : entityIds) {
			if( entityId == null ) {
				// Removes a null from the caller's set; breaking at once keeps the loop's iterator
				// from running over the modified set.
				entityIds.remove(null);
				/*
				 * A set holds at most one null.
				 */
				break;
			}
		}

		List<String> entityKeys = new ArrayList<String>(entityIds);
		List<Entity> entities = new ArrayList<Entity>();
		// ConcurrentHashMap rejects null keys and values, so every found entity must have a
		// non-null ID.
		Map<String, Entity> result = new ConcurrentHashMap<String, Entity>();

		// An empty identifier set skips the search and returns an empty map with no not-found
		// exception, unlike getEntityIds. Otherwise the caller's retAttrs gains the key and name
		// attributes, so it must be mutable and the caller sees both additions.
		if (entityKeys.size() > 0) {
			//Add the key to the retAttrs
			retAttrs.add(keyName);
			//Add the name to the retAttrs
			retAttrs.add(nameName);				

			EntityManager entityMgr = Platform.getService(EntityManager.class);
			//If name indicated, use that as filter
			String searchAttr = isNameAttribute ? nameName : keyName;
			SearchCriteria criteria = new SearchCriteria (searchAttr, entityKeys, SearchCriteria.Operator.IN);

			//Split the IN list into chunks of at most 1000 values joined with OR

			int MAX_IN_OPERATOR_LIST_SIZE = 1000;

			// Same chunking as getEntityIds: identifiers beyond 1000 become further IN criteria
			// ORed onto the first, 1000 values each, with the last chunk holding the remainder.
			if( entityKeys.size()  > MAX_IN_OPERATOR_LIST_SIZE ) {
				List<String> entityKeyList = new ArrayList<String>(entityKeys);
				List<String> subList = entityKeyList.subList(0, MAX_IN_OPERATOR_LIST_SIZE);
				criteria = new SearchCriteria (searchAttr, subList, SearchCriteria.Operator.IN);

				while( entityKeyList.size() > MAX_IN_OPERATOR_LIST_SIZE  ) {
					entityKeyList = entityKeyList.subList(MAX_IN_OPERATOR_LIST_SIZE, entityKeyList.size());
					subList = entityKeyList.subList(0, (entityKeyList.size() < MAX_IN_OPERATOR_LIST_SIZE) ? entityKeyList.size() : MAX_IN_OPERATOR_LIST_SIZE );
					SearchCriteria criteria1 = new SearchCriteria (searchAttr, subList, SearchCriteria.Operator.IN);  
					criteria = new SearchCriteria(criteria, criteria1, SearchCriteria.Operator.OR);
				}
			}
			try {
				// Results are sorted by the key attribute ascending, starting at offset 0 with -1
				// as the limit argument. Any exception from findEntities is caught and leaves the
				// list empty, so a failed search surfaces as the type's not-found exception below
				// rather than as its own error.
				entities = entityMgr.findEntities(entityType, criteria, retAttrs, 0L, -1L, keyName, Searchable.SortOrder.ASCENDING);
			} catch (Exception e) {

			}
			// entityKeys now collects the IDs found, and the result map is filled in the same
			// pass.
			entityKeys.clear();
			for (Entity entity : entities) {
				entityKeys.add(entity.getID());
				result.put(entity.getID(), entity);
			}

			String ids  = entityIds.toString();
			// Thrown only when no entity at all was found; a partial match returns the found
			// entities without reporting the missing identifiers.
			if (entityKeys.isEmpty()) {
				if (entityType.equals("Organization")) {
					String errorCode = "IAM-3051008";
					String[] errorData = { ids };
					String message = getErrorMessage(LRB.DEFAULT.getString(errorCode, ids), errorCode, errorData);
					NoSuchOrganizationException exception = new NoSuchOrganizationException(message);
					exception.setErrorCode(errorCode);
					exception.setErrorData(errorData);
					throw exception;
				} else if (entityType.equals("Role")) {
					String errorCode = "IAM-3056118";
					String[] errorData = { ids };
					String message = getErrorMessage(LRB.DEFAULT.getString(errorCode, ids), errorCode, errorData);
					NoSuchRoleException exception = new NoSuchRoleException(message);
					exception.setErrorCode(errorCode);
					exception.setErrorData(errorData);
					throw exception;
				} else {
					String errorCode = "IAM-3050021";
					String[] errorData = { ids };
					String message = getErrorMessage(LRB.DEFAULT.getString(errorCode, ids), errorCode, errorData);
					NoSuchUserException exception = new NoSuchUserException(message, errorCode);
					exception.setErrorCode(errorCode);
					exception.setErrorData(errorData);
					throw exception;
				}
			}
		}
		return result;
	}

	/**
	 * Converting the Entity to the respective Identity based on the entity type
	 * 
	 * @param entitiesMap The entities, mapped by ID
	 * @param retAttrs The attribute names to copy into each identity
	 * @return A map of identities, mapped by ID
	 */
	public static Map<String, Identity> convertEntityToIdentity(Map<String, Entity> entitiesMap, Set<String> retAttrs){
		// Each entity becomes a User, Role or Organization keyed by the map key and carrying
		// exactly the retAttrs names, each with whatever value the entity's getAttribute returns.
		// An entity of any other type maps to a null value in the result.
		Map<String, Identity> identityMap = new HashMap<String, Identity>();
		for (Map.Entry<String, Entity> entry: entitiesMap.entrySet()) {
			Identity identity = null;
			Entity entity = entry.getValue();
			HashMap<String, Object> attributes = new HashMap<String, Object>();
			for (String attr : retAttrs) {
				attributes.put(attr, entity.getAttribute(attr));
			}
			// The type comparison is exact and case-sensitive.
			if (entity.getEntityType().equals("User")) {
				identity = new User(entry.getKey(), attributes);
			} else if (entity.getEntityType().equals("Role")) {
				identity = new Role(entry.getKey(), attributes);
			} else if (entity.getEntityType().equals("Organization")) {
				identity = new Organization(entry.getKey(), attributes);
			}
			identityMap.put(entry.getKey(), identity);
		}
		return identityMap;
	}

	/**
	 * Converting the Entity to the respective Identity based on the entity type
	 * 
	 * @param entity The entity to convert
	 * @param retAttrs The attribute names to copy into the identity
	 * @return The identity, or null for an unknown entity type
	 */
	public static Identity convertEntityToIdentity(Entity entity, Set<String> retAttrs){
		Map<String, Identity> identityMap = new HashMap<String, Identity>();
		Identity identity = null;
			// Same conversion as the map variant, but the identity uses the entity's own ID; a
			// type other than User, Role or Organization returns null.
			HashMap<String, Object> attributes = new HashMap<String, Object>();
			for (String attr : retAttrs) {
				attributes.put(attr, entity.getAttribute(attr));
			}
			if (entity.getEntityType().equals("User")) {
				identity = new User(entity.getID(), attributes);
			} else if (entity.getEntityType().equals("Role")) {
				identity = new Role(entity.getID(), attributes);
			} else if (entity.getEntityType().equals("Organization")) {
				identity = new Organization(entity.getID(), attributes);
			}
		return identity;
	}
	
	/**
	 * Populate the names for the list of entities.
	 * 
	 * @param entityType The type of entity, i.e. User, Organization or Role
	 * @param entityIdsToNames The map of entities to populate with names
	 * @param controls Additional configuration parameters
	 * @throws AccessDeniedException
	 * @throws NoSuchOrganizationException
	 * @throws OrganizationStatusChangeException
	 * @throws RoleSearchException
	 * @throws UserSearchException
	 * @throws NoSuchRoleException
	 * @throws NoSuchUserException
	 */
	public static void populateEntityNames(String entityType, Map<String, String> entityIdsToNames, Map<String, Object> controls) throws AccessDeniedException,
			NoSuchOrganizationException, OrganizationStatusChangeException, RoleSearchException, UserSearchException, NoSuchRoleException, 
			NoSuchUserException, OrganizationManagerException {
		// The map is both input and output: its keys are searched, then it is cleared and refilled
		// with found key-to-name pairs, so keys that match nothing disappear and no not-found
		// exception is raised.
		if (controls == null) {
			controls = new HashMap<String, Object>();
		}							
		// A null map returns with nothing searched.
		if (entityIdsToNames == null) {
			return; //Nothing to do here!
		}
		
		String keyName = null;
		String nameName = null;
		if (entityType.equals("Organization")) {
			keyName = "act_key";
			nameName = "Organization Name";
		} else if (entityType.equals("Role")) {
			keyName = RoleManagerConstants.ROLE_KEY;
			nameName = RoleManagerConstants.ROLE_NAME;
		} else {
			keyName = "usr_key";
			nameName = "User Login";
		}

		// The map's keys form the search list; its existing values are ignored.
		List<String> entityKeys = new ArrayList<String>(entityIdsToNames.keySet());
		Set<String> returnedNames = new HashSet<String>();
		List<Identity> entities = new ArrayList<Identity>(0);

		if (entityKeys.size() > 0) {

			Set<String> retAttrs = new HashSet<String>();
			retAttrs.add(keyName);
			retAttrs.add(nameName);
			
			//Search by key
			String searchAttr = keyName;
			
			SearchCriteria criteria = new SearchCriteria (searchAttr, entityKeys, SearchCriteria.Operator.IN);
			//Split the IN list into chunks of at most 1000 values joined with OR
			int MAX_IN_OPERATOR_LIST_SIZE = 1000;
			
			// Keys beyond 1000 are chunked into OR-joined IN criteria of 1000, as in getEntityIds.
			if ( entityKeys.size()  > MAX_IN_OPERATOR_LIST_SIZE ) {
				List<String> entityKeyList = new ArrayList<String>(entityKeys);
				List<String> subList = entityKeyList.subList(0, MAX_IN_OPERATOR_LIST_SIZE);
				criteria = new SearchCriteria (searchAttr, subList, SearchCriteria.Operator.IN);
				
				while( entityKeyList.size() > MAX_IN_OPERATOR_LIST_SIZE  ) {
					entityKeyList = entityKeyList.subList(MAX_IN_OPERATOR_LIST_SIZE, entityKeyList.size());
					subList = entityKeyList.subList(0, (entityKeyList.size() < MAX_IN_OPERATOR_LIST_SIZE) ? entityKeyList.size() : MAX_IN_OPERATOR_LIST_SIZE );
					SearchCriteria criteria1 = new SearchCriteria (searchAttr, subList, SearchCriteria.Operator.IN);  
					criteria = new SearchCriteria(criteria, criteria1, SearchCriteria.Operator.OR);
				}
			}
						
			if (entityType.equals("Organization")) {
				OrganizationManagerInternal orgManager = Platform.getService(OrganizationManagerInternal.class);
				List<Organization> orgs = orgManager.search (criteria, retAttrs, null); 
				for (Organization org : orgs) {
					entities.add(org);
				}
			} else if (entityType.equals("Role")) {
				RoleManagerInternal roleManager = Platform.getService(RoleManagerInternal.class);
				List<Role> roles = roleManager.search (criteria, retAttrs, null); 
				for (Role role : roles) {
					entities.add(role);
				}				
			} else {
				UserManagerInternal userManager = Platform.getService(UserManagerInternal.class);
				
				//Add deleted users to the search criteria
				if(controls.containsKey(Utils.includeDeletedUsers) && controls.get(Utils.includeDeletedUsers).equals(true)) {
					// Only a Boolean true control value adds the deleted-users criteria to the key
					// filter.
					SearchCriteria inclDelCriteria = getIncludeDeletedUsersCriteria();
					criteria = new SearchCriteria(criteria, inclDelCriteria, SearchCriteria.Operator.AND);
				}
				
				List<User> users = userManager.search (criteria, retAttrs, null); 
				for (User user : users) {
					entities.add(user);
				}
			}
		}

		// Clearing before refilling is what drops keys that were not found; an empty search result
		// leaves the map empty.
		entityIdsToNames.clear();
		
		if (!entities.isEmpty()) {
			for (Identity entity : entities) {
				// Each found entity's name attribute is stored under its key as returned, which
				// may be null when the entity has no name value.
				entityIdsToNames.put(entity.getEntityId(), (String) entity.getAttribute(nameName));
			}
		}
	}

    public static Orchestration getOrchestration(String key, String type, String operation, boolean mode) {
        // A null key gives a type-only target; otherwise the target carries the single key. The
        // operation name and mode go to the Orchestration unchanged.
        OrchestrationTarget target = null;
        if (key != null) {
            target = new EntityOrchestration(type, key);
        } else {
            target = new EntityOrchestration(type);
        }

        Orchestration orchChange = new Orchestration(operation, mode, target);
        return orchChange;
    }

    public static Orchestration getOrchestration(String type, String operation, Map<String, Object> args, boolean mode) {

        // Builds a keyless orchestration and then copies args in through addParameters, which
        // drops values of types it does not list.
        Orchestration orchChange = getOrchestration(type, operation, mode);
        addParameters(orchChange, args);
        return orchChange;
    }

    public static Orchestration getOrchestration(String key, String type, String operation, Map<String, Object> args, boolean mode) {

        // Keyed variant of the above; args go through the same type filter.
        Orchestration orchChange = getOrchestration(key, type, operation, mode);
        addParameters(orchChange, args);
        return orchChange;
    }

    @SuppressWarnings({"rawtypes","unchecked"})
    public static void addParameters(Orchestration orchChange, Map<String, Object> args) {
        // args must be non-null. Each value goes to the addParameter overload matching its runtime
        // type, tried in the order written; values of unlisted types, such as Boolean or a
        // LinkedList, are skipped without error. Because instanceof is false for null, nulls are
        // handled by the separate check after the chain.
        for (String argKey : args.keySet()) {
            Object value = args.get(argKey);
            if (value instanceof Long) {
                orchChange.addParameter(argKey, (Long) value);
            } else if (value instanceof Integer) {
                orchChange.addParameter(argKey, (Integer) value);
            } else if (value instanceof Double) {
                orchChange.addParameter(argKey, (Double) value);
            } else if (value instanceof String) {
                orchChange.addParameter(argKey, value.toString());
            } else if (value instanceof Date) {
                orchChange.addParameter(argKey, (Date) value);
            } else if (value instanceof Timestamp) {
                orchChange.addParameter(argKey, (Timestamp) value);
            } else if (value instanceof HashMap) {
                orchChange.addParameter(argKey, (HashMap) value);
            } else if (value instanceof HashSet) {
                orchChange.addParameter(argKey, (HashSet) value);
            } else if (value instanceof ArrayList) {
                orchChange.addParameter(argKey, (ArrayList) value);
            } else if (value instanceof char[]) {
                orchChange.addParameter(argKey, (char[]) value);
            } else if (value instanceof SearchRule) {
                orchChange.addParameter(argKey, (SearchRule) value);
            }else if (value instanceof Catalog) {
                orchChange.addParameter(argKey, (Catalog)value);
            }
            // A null value is still recorded, so the parameter key exists with a null value.
            if (value == null) {
                orchChange.addParameter(argKey, null);
            }
        }
    }

    public static BulkOrchestration getBulkOrchestration(String type, String operation, boolean mode) {
        // No keys gives a type-only bulk target.
        return getBulkOrchestration(null, type, operation, mode);
    }

    public static BulkOrchestration getBulkOrchestration(Set<String> keys, String type, String operation, boolean mode) {

        OrchestrationTarget target = null;
        // The target keys follow the set's iteration order.
        if (keys != null)  {
            String[] keysArray = keys.toArray(new String[keys.size()]);
            target = new EntityOrchestration(type, keysArray);
        } else {
            target = new EntityOrchestration(type);
        }
        
        BulkOrchestration orchChange = new BulkOrchestration(operation, mode, target);
        return orchChange;
    }

    public static BulkOrchestration getBulkOrchestration(Set<String> keys, String type, String operation, Map<String, Object> args, boolean mode) {

        // addParameters sizes its array from keys whenever args is non-empty, so keys must be
        // non-null in that case.
        BulkOrchestration orchChange = getBulkOrchestration(keys, type, operation, mode);
        addParameters(orchChange, keys, args);
        return orchChange;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void addParameters(BulkOrchestration orchChange, Set<String> keys, Map<String, Object> args) {
        // args must be non-null. Accepted types are Long, Integer, Double, String, Date,
        // Timestamp, HashMap, HashSet, ArrayList and char[]; any other non-null type is dropped,
        // including SearchRule and Catalog values that the single-orchestration addParameters
        // accepts.
        Set<String> argKeys = args.keySet();
        HashMap<String, Serializable> params = null;
        if (argKeys.size() > 0) {
            params = new HashMap<String, Serializable>();
            
            for (String argKey : argKeys) {
                Object value = args.get(argKey);
                if (value instanceof Long) {
                    params.put(argKey, (Long) value);
                } else if (value instanceof Integer) {
                    params.put(argKey, (Integer) value);
                } else if (value instanceof Double) {
                    params.put(argKey, (Double) value);
                } else if (value instanceof String) {
                    params.put(argKey, value.toString());
                } else if (value instanceof Date) {
                    params.put(argKey, (Date) value);
                } else if (value instanceof Timestamp) {
                    params.put(argKey, (Timestamp) value);
                } else if (value instanceof HashMap) {
                    params.put(argKey, (HashMap) value);
                } else if (value instanceof HashSet) {
                    params.put(argKey, (HashSet) value);
                } else if (value instanceof ArrayList) {
                    params.put(argKey, (ArrayList) value);
                } else if (value instanceof char[]) {
                    params.put(argKey, (char[]) value);
                }
                if (value == null) {
                    params.put(argKey, null);
                }
            }
        }
        
        // every key of the bulk orchestration shares the same parameter map
        HashMap<String, Serializable>[] parameters = null;
        // With no args, params stays null and setBulkParameters receives null. Otherwise each of
        // the keys.size() slots refers to the one params map: for keys {"1","2","3"} and args
        // {"x"=5L} the array holds three references to the same {"x"=5}, so a change made through
        // one slot is seen through all.
        if (params != null) {
            parameters = (HashMap<String, Serializable>[])new HashMap[keys.size()];
            for (int                                      i = 0;
                 i < parameters.length; 
                 i++) {
                parameters[i] = params;
            }
        }
        orchChange.setBulkParameters(parameters);
    }

    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> getParameters(AbstractGenericOrchestration orchestration) {
        // Copies into a new map, so callers may change the result without touching the
        // orchestration; a null parameter map yields an empty result.
        HashMap<String, Serializable> oParams = orchestration.getParameters();
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (oParams != null) {
            for (String name : oParams.keySet()) {
                Serializable value = oParams.get(name);
                // ContextAware wrappers are unwrapped first, so the Boolean conversion below also
                // applies to wrapped booleans.
                if (value instanceof ContextAware) {
                    value = (Serializable)((ContextAware)value).getObjectValue();
                }
                // Convert Boolean to "1"/"0", except for "Evaluate Rule"
                if (value instanceof Boolean &&
                    !(name.equals("Evaluate Rule"))) {
                    // Example: "Locked"=TRUE becomes "1" and FALSE becomes "0", while "Evaluate
                    // Rule"=TRUE stays a Boolean.
                    value = ((Boolean)value).booleanValue() ? "1" : "0";
                }                
                params.put(name, value);
            }
        }
        return params;
    }

    @SuppressWarnings("unchecked")
    public static HashMap<String, Object>[] getParameters(BulkOrchestration orchestration) {
        // One result map per bulk slot, in the same order. Unlike the single variant, every
        // Boolean is converted, "Evaluate Rule" included, and slots that share one source map
        // still get separate result maps.
        HashMap<String, ? extends Serializable>[] bulkParams = orchestration.getBulkParameters();
        HashMap<String, Object>[] paramsList = new HashMap[bulkParams.length];
        int i = 0;
        for (HashMap<String, ? extends Serializable> oParams : bulkParams) {
            HashMap<String, Object> params = new HashMap<String, Object>();
            for (String key : oParams.keySet()) {
                Object value = oParams.get(key);
                if (value instanceof ContextAware) {
                    value = ((ContextAware)value).getObjectValue();
                }
                // Convert Boolean to "1"/"0"
                if (value instanceof Boolean) {
                    value = ((Boolean)value).booleanValue() ? "1" : "0";
                }
                params.put(key, value);
            }
            paramsList[i] = params;
            i++;
        }
        return paramsList;
    }

    public static String getErrorMessage(String message, String errCode, Object[] errData) {
        // Delegates to UserManagerUtils so messages built here take the same form as that class's.
        return UserManagerUtils.getErrorMessage(message, errCode, errData);
    }

    @SuppressWarnings("unchecked")
    public static EventFailedException createEventFailedException(final SuperResourceBundle LRB, 
                                                                  Throwable cause, 
                                                                  String eventName, 
                                                                  String errCode, 
                                                                  Object[] errData) {
        // With errData the bundle formats the message with it; without it only the code is looked
        // up. getErrorMessage then combines the message with the code and data.
        String message;
        if (errData != null) {
            message = LRB.getString(errCode, errData);
        } else {
            message = LRB.getString(errCode);
        }
        
        message = getErrorMessage(message, errCode, errData);

        // The cause's own message travels separately as the additional message; it is null when
        // there is no cause.
        String adlMessage = null;
        if (cause != null) {
            adlMessage = cause.getMessage();
        }

        EventFailedException efe = new EventFailedException(errCode, message, adlMessage, eventName, cause);
        if (errData != null) {
            efe.setErrorData(errData);
        }
        // a provider error without error data passes its message as error data
        if (cause != null) {
            if (cause instanceof ProviderException) {
                ProviderException pe = (ProviderException) cause;
                if (errData == null) {
                    efe.setErrorData(new Object[] { pe.getMessage() });
                }
            }
        }
        return efe;
    }

    public static EventFailedException createEventFailedException(Throwable cause, 
                                                                  String eventName, 
                                                                  String errCode, 
                                                                  Object[] errData) {
        // Uses the default bundle LRB.DEFAULT; codes from another bundle need the five-argument
        // form with that bundle.
        return createEventFailedException(LRB.DEFAULT, cause, eventName, errCode, errData);
    }

    public static EventFailedException createEventFailedException(Throwable cause, String eventName, String errCode) {
        return createEventFailedException(cause, eventName, errCode, null);
    }

    public static EventFailedException createEventFailedException(String eventName, String errCode, Object[] errData) {
        return createEventFailedException(null, eventName, errCode, errData);
    }

    public static EventFailedException createEventFailedException(String eventName, String errCode) {
        return createEventFailedException(null, eventName, errCode, null);
    }

    public static ValidationFailedException createValidationFailedException(Throwable cause, 
                                                                                String errCode, 
                                                                                Object[] errData) {
        // Same default-bundle delegation as the event-failure variant.
        return createValidationFailedException(LRB.DEFAULT, cause, errCode, errData);         
    }


    public static ValidationFailedException createValidationFailedException(final SuperResourceBundle LRB, 
                                                                                Throwable cause, 
                                                                                String errCode, 
                                                                                Object[] errData) {
        // Message lookup as in createEventFailedException; the error code is then set on the
        // exception separately because these constructors take only the message and cause.
        String message;
        if (errData != null) {
            message = LRB.getString(errCode, errData);
        } else {
            message = LRB.getString(errCode);
        }

        message = getErrorMessage(message, errCode, errData);
        ValidationFailedException vfe;
        if (cause != null) {
            vfe = new ValidationFailedException(message, cause);
        } else {
            vfe = new ValidationFailedException(message);
        }
        vfe.setErrorCode(errCode);
        if (errData != null) {
            vfe.setErrorData(errData);
        }
        // a provider error without error data passes its message as error data
        if (cause != null) {
            if (cause instanceof ProviderException) {
                ProviderException pe = (ProviderException) cause;
                if (errData == null) {
                    vfe.setErrorData(new Object[] { pe.getMessage() });
                }
            }
        }
        
        return vfe;
    }

    public static ValidationFailedException createValidationFailedException(Throwable cause, String errCode) {
        return createValidationFailedException(cause, errCode, null);
    }

    public static ValidationFailedException createValidationFailedException(String errCode) {
        return createValidationFailedException(null, errCode, null);
    }

    public static ValidationFailedException createValidationFailedException(String errCode, 
                                                                                Object[] errData) {
        return createValidationFailedException(null, errCode, errData);
    }

    public static void updateOrchWithPwdAttr(HashMap<String, Serializable> orchParams, 
                                             HashMap<String, Object> controls) {
        String changePwdAtNextLogin = null;
        // The change-password flag may arrive wrapped in ContextAware; a wrapped value is cast to
        // ContextAwareString, so another ContextAware subtype here fails the cast. A non-null flag
        // is copied to the directory control "orclpwdchangerequired".
        if (orchParams.get("usr_change_pwd_at_next_logon") != null) {
            if (orchParams.get("usr_change_pwd_at_next_logon") instanceof ContextAware) {
                changePwdAtNextLogin = (String)((ContextAwareString)orchParams.get("usr_change_pwd_at_next_logon")).getObjectValue();
            } else {
                changePwdAtNextLogin = (String)orchParams.get("usr_change_pwd_at_next_logon");
            }
        }
        if (changePwdAtNextLogin != null) {
            controls.put("orclpwdchangerequired", changePwdAtNextLogin);
        }
        
        // A present key, even with a null value, copies that value, so an explicit null reaches
        // the controls as null; only an absent key uses the fixed default below.
        if (orchParams.containsKey("usr_pwd_expire_date")) {
            Date pwdExpiryDate = null;
            
            if (orchParams.get("usr_pwd_expire_date") != null) {
                if (orchParams.get("usr_pwd_expire_date") instanceof ContextAware) {
                    pwdExpiryDate = (Date)((ContextAwareDate)orchParams.get("usr_pwd_expire_date")).getObjectValue();
                } else {
                    pwdExpiryDate = (Date)orchParams.get("usr_pwd_expire_date");                    
                } 
            }
            controls.put("orclPwdExpirationDate", pwdExpiryDate);
        } else {
            // no expiry date given: use 1900-01-01 00:00:00 GMT
            Calendar cal = Calendar.getInstance();
            // clear() zeroes every field, milliseconds included, before the zone and date are set,
            // so the result is exactly -2208988800000 ms from the epoch whatever the server's
            // local zone.
            cal.clear();
            cal.setTimeZone(TimeZone.getTimeZone("GMT"));
            cal.set(1900, 0, 1, 0, 0, 0);
            controls.put("orclPwdExpirationDate", cal.getTime());
        }
    }


    public static void updateStatusControlAttr(HashMap<String, Object> params, 
                                               HashMap<String, Object> controls) {
        
        // Each of the five status values is copied to its directory control name only when its key
        // is present; a present key holding null copies the null.
        if (params.containsKey("Locked On")) {
            controls.put("orcluserlockedon", params.get("Locked On"));
        }
        if (params.containsKey("Manually Locked")) {
            controls.put("orclmanuallocked", params.get("Manually Locked"));
        }
        if (params.containsKey("Automatically Delete On")) {
            controls.put("orclautodeleteon", params.get("Automatically Delete On"));
        }
        
        if (params.containsKey("usr_pwd_reset_attempts_ctr")) {
            controls.put("orcluserpwdresetattemptsctr", params.get("usr_pwd_reset_attempts_ctr"));
        }
        if (params.containsKey("usr_login_attempts_ctr")) {
            controls.put("orclloginattemptsctr", params.get("usr_login_attempts_ctr"));
        }        
    }

    public static Map<String, Object> logical2physical(String entity, Map<String, Object> params) {
        // Translation goes through the entity manager's attribute mapping; logical names with no
        // mapping are left out and the result is keyed by the mapped names. If two names map to
        // the same target, the one iterated last wins.
        Map<String, Object> controls = new HashMap<String, Object>();
        
        EntityManager entityMgr = Platform.getService(EntityManager.class);

        try {
            Map<String, String> mapping = entityMgr.mapEntityAttributes(entity, params.keySet());

            for (Map.Entry<String, String> entry : mapping.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();

                controls.put(val, params.get(key));
            }
        } catch (NoSuchEntityException e) {
            // unknown entity: an empty or partial map is returned
        }
        return controls;
    }

    public static Map<String, Serializable> physical2logical(String entity, Map<String, ? extends Object> params) {
        // Reverse of logical2physical using the target-field mapping. Each value is cast to
        // Serializable, so a non-serializable value fails with ClassCastException.
        Map<String, Serializable> controls = new HashMap<String, Serializable>();
        
        EntityManager entityMgr = Platform.getService(EntityManager.class);

        try {
            Map<String, String> mapping = entityMgr.mapEntityTargetFields(entity, params.keySet());

            for (Map.Entry<String, String> entry : mapping.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();

                controls.put(val, (Serializable)params.get(key));
            }
        } catch (NoSuchEntityException e) {
            // unknown entity: an empty or partial map is returned
        }
        return controls;
    }

    public static User getUser(String userKey, Entity entity, Set<String> retAttrs) {

        // The User's ID comes from the entity, but the USER_KEY attribute is then overwritten with
        // userKey, so the two differ if the caller passes a different key.
        User user = new User(entity.getID());
        
        for (String key : retAttrs) {
            user.setAttribute(key, entity.getAttribute(key));
        }
        user.setAttribute(UserManagerConstants.AttributeName.USER_KEY.getId(), userKey);

        return user;
    }
    
    /**
     * This method is to add manager name to User object
     * @param user
     */
    public static void addManagerName(User user) {
        // Single-user convenience; the user is changed in place.
        List<User> users = new ArrayList<User>();
        users.add(user);
        addManagerName(users);
    }
    
    /**
     * This method is to add organization name to User object
     * @param user
     */
    public static void addOrganizationName(User user) {
        List<User> users = new ArrayList<User>();
        users.add(user);
        addOrganizationName(users);
    }
    
    /**
     * This method is to add manager and organization name to User object
     * @param user
     */
    public static void addManagerOrganizationName(User user) {
        List<User> users = new ArrayList<User>();
        users.add(user);
        addManagerOrganizationName(users);
    }
    
    /**
     * This method is to add manager name to List<User> object
     * @param users
     */
    public static void addManagerName(List<User> users) {
        // An empty list does nothing and runs no search. Manager keys come from the users
        // themselves where the attribute is present, and from one extra search otherwise.
        if (users.size() > 0) {
            Map<String, String> userKeyMgrKeyMap = getAllUsersManagerKeys(users);
            addManagerName(users, userKeyMgrKeyMap);
        }
    }
    
    /**
     * This method is to add manager name to List<User> object
     * @param users
     * @param userKeyMgrKeyMap
     */
    private static void addManagerName(List<User> users, Map<String, String> userKeyMgrKeyMap) {
                 
        // Get all managers information in a single shot
        Map<Object, Object> managers = new HashMap<Object, Object>();
        
        // Values repeat when users share a manager; each repeat adds another EQUAL term to the OR
        // chain built below, whose length grows with the number of users because nothing here
        // chunks it.
        List mgrKeys = new ArrayList(userKeyMgrKeyMap.values());
       
        if (mgrKeys != null && mgrKeys.size() > 0) {
        
            // search for the matching manager keys
            SearchCriteria searchCriteria =
                new SearchCriteria(UserManagerConstants.AttributeName.USER_KEY.getId(), mgrKeys.get(0),
                                   SearchCriteria.Operator.EQUAL);
            
            // Builds (((k0 OR k1) OR k2) ...) one EQUAL term at a time, starting from the first
            // key.
            for (int i = 1; i < mgrKeys.size(); i++) {
                SearchCriteria sc =
                    new SearchCriteria(UserManagerConstants.AttributeName.USER_KEY.getId(), mgrKeys.get(i),
                                       SearchCriteria.Operator.EQUAL);
                searchCriteria = new SearchCriteria(searchCriteria, sc, SearchCriteria.Operator.OR);
            }
          
            Set<String> retAttrs = new HashSet<String>();
            retAttrs.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());

            HashMap<String, Object> searchControlParams = new HashMap<String, Object>();
            // Rows start at 1 with -1 as ENDROW, sorted by user key ascending; only the login is
            // requested, since it is what becomes the manager name.
            searchControlParams.put("STARTROW", 1);
            searchControlParams.put("ENDROW", -1);
            searchControlParams.put("SORTEDBY", UserManagerConstants.AttributeName.USER_KEY.getId());
            searchControlParams.put("SORTORDER", Searchable.SortOrder.ASCENDING);

            UserManager usrMgr = Platform.getService(UserManager.class);
            List<User> searchAllUsers = new ArrayList<User>();
            try {
                // A failed search is logged and leaves the list empty, so users with a manager key
                // then get a null manager name.
                searchAllUsers = usrMgr.search(searchCriteria, retAttrs, searchControlParams);
            } catch (Exception e) {
                __.LOGGER.logp(Level.SEVERE, "oracle.iam.identity.utils.Utils", "addManagerName",
                               "IAM-3051212", new Object[] { e });
            }
            
            Object managerKey = null;
            for (int i = 0; i < searchAllUsers.size(); i++) {
                Identity user = searchAllUsers.get(i);
                // Keyed by the managers' entity IDs; the lookup below uses mgrKey.toString(), so a
                // stored manager key must equal the manager's ID as a string.
                managerKey = user.getEntityId();
                managers.put(managerKey, user.getAttribute(UserManagerConstants.AttributeName.USER_LOGIN.getId()));
            }
            
            Object mgrKey = null;
            Object mgrName = null;
            for (User user : users) {
                // Users without a manager key in the map are left untouched; the others get the
                // manager's login, or null if the manager was not found.
                mgrKey = userKeyMgrKeyMap.get(user.getEntityId());
                if (mgrKey != null) {
                    mgrName = managers.get(mgrKey.toString());
                    user.setAttribute(UserManagerConstants.AttributeName.MANAGER_NAME.getId(), mgrName);
                }
            }
        }
    }
    
    /**
     * This method is to add organization name to List<User> object
     * @param users
     */
    public static void addOrganizationName(List<User> users) {
        // An empty list runs no search. Otherwise the same two-step flow as addManagerName, for
        // organization key and name.
        if (users.size() > 0) {
            Map<String, String> userKeyorgKeyMap = getAllUsersOrgKeys(users);
            addOrganizationName(users, userKeyorgKeyMap);
        }
    }
    
    /**
     * This method is to add organization name to List<User> object
     * @param users
     * @param userKeyorgKeyMap
     */
    private static void addOrganizationName(List<User> users, Map<String, String> userKeyorgKeyMap) {
        
        // Get all organizations information in a single shot
        Map<Object, Object> organizations = new HashMap<Object, Object>();
              
        // One EQUAL term per user with an organization key, repeats included, ORed together
        // without chunking.
        List orgKeys = new ArrayList(userKeyorgKeyMap.values());
       
        if (orgKeys != null && orgKeys.size() > 0) {
        
            // search for the matching organization key
            SearchCriteria searchCriteria =
                new SearchCriteria(OrganizationManagerConstants.AttributeName.ID_FIELD.getId(), orgKeys.get(0),
                                   SearchCriteria.Operator.EQUAL);
            
            for (int i = 1; i < orgKeys.size(); i++) {
                SearchCriteria sc =
                    new SearchCriteria(OrganizationManagerConstants.AttributeName.ID_FIELD.getId(), orgKeys.get(i),
                                       SearchCriteria.Operator.EQUAL);
                searchCriteria = new SearchCriteria(searchCriteria, sc, SearchCriteria.Operator.OR);
            }
          
            Set<String> retAttrs = new HashSet<String>();
            retAttrs.add(OrganizationManagerConstants.AttributeName.ORG_NAME.getId());

            HashMap<String, Object> searchControlParams = new HashMap<String, Object>();
            searchControlParams.put("STARTROW", 1);
            searchControlParams.put("ENDROW", -1);
            searchControlParams.put("SORTEDBY", OrganizationManagerConstants.AttributeName.ID_FIELD.getId());
            searchControlParams.put("SORTORDER", Searchable.SortOrder.ASCENDING);

            OrganizationManager orgMgr = Platform.getService(OrganizationManager.class);
            List<Organization> searchAllOrgs = new ArrayList<Organization>();
            try {
                // A failed search is logged and the list stays empty, so every user with an
                // organization key gets a null organization name.
                searchAllOrgs = orgMgr.search(searchCriteria, retAttrs, searchControlParams);
            } catch (Exception e) {
                __.LOGGER.logp(Level.SEVERE, "oracle.iam.identity.utils.Utils", "addManagerName",
                               "IAM-3051304", new Object[] { e });
            }
            
            Identity org = null;
            Object orgKey = null;
            for (int i = 0; i < searchAllOrgs.size(); i++) {
                org = searchAllOrgs.get(i);
                orgKey = org.getEntityId();
                organizations.put(orgKey, org.getAttribute(OrganizationManagerConstants.AttributeName.ORG_NAME.getId()));
            }
            
            Object orgName = null;
            for (Iterator iter = users.iterator(); iter.hasNext(); ) {
                User user = (User)iter.next();
                orgKey = userKeyorgKeyMap.get(user.getEntityId());
                if (orgKey != null) {
                    // Organizations are matched by the key's string form against their entity IDs;
                    // users absent from the map keep their attributes as they were.
                    orgName = organizations.get(orgKey.toString());
                    user.setAttribute(OrganizationManagerConstants.AttributeName.ORG_NAME.getId(), orgName);
                }
            }
        }
    }
    
    /**
     * Adds the manager name and the organization name to each of the given users,
     * searching the keys of users that do not carry them.
     * @param users the users to enrich
     */
	public static void addManagerOrganizationName(List<User> users) {
        // Collects organization and manager keys in one pass so that users missing either
        // attribute are searched once for both, instead of once per enrichment as separate
        // addManagerName and addOrganizationName calls would do.
        final Map<String, String> userKeyMgrKeyMap = new HashMap<String, String>();
        final Map<String, String> userKeyOrgKeyMap = new HashMap<String, String>();
        final Set<String> usersToSearchSet = new HashSet<String>();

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
                    // The continue skips only the manager-key read for this user; the organization
                    // part above has already run.
                    continue;
                }
                final Object mgrKey = user.getAttribute(UserManagerConstants.AttributeName.MANAGER_KEY.getId());
                if (mgrKey != null) {
                    userKeyMgrKeyMap.put(user.getEntityId(), mgrKey.toString());
                }
            }
            /* Need to search users asscoiated with above users */
            if (usersToSearchSet.size() > 0) {
                // One search requests both attributes. In the loop below a searched user's manager
                // key is recorded only when its organization key is non-null, because the manager
                // read sits inside that check; searched values overwrite keys already read from
                // the user object.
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
        // Reads the organization key from each user carrying the attribute and searches the rest
        // in one call; users whose key is null or not found are absent from the returned map.
        final Map<String, String> userKeyOrgKeyMap = new HashMap<String, String>();
        final Set<String> usersToSearchSet = new HashSet<String>();

        if (users.size() > 0) {
            for (final User user : users) {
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
        // Same flow as getAllUsersOrgKeys for the manager key; the result maps user key to manager
        // key, both as strings.
        final Map<String, String> userKeyMgrKeyMap = new HashMap<String, String>();
        final Set<String> usersToSearchSet = new HashSet<String>();

        if (users.size() > 0) {
            for (final Iterator userIterator = users.iterator();
                 userIterator.hasNext();) {
                final User user = (User)userIterator.next();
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
        // Null or empty keys return an empty list without searching. The criteria ORs one EQUAL
        // term per key, and ENDROW is set to the key count, so at most that many rows are asked
        // for; a failed search is logged and the empty list is returned.
        List<User> users = new ArrayList<User>();
        if (userKeys != null && userKeys.size() > 0) {
            SearchCriteria searchCriteria =
                new SearchCriteria(UserManagerConstants.AttributeName.USER_KEY.getId(), userKeys.get(0),
                                   SearchCriteria.Operator.EQUAL);
            for (int i = 1; i < userKeys.size(); i++) {
                SearchCriteria sc =
                    new SearchCriteria(UserManagerConstants.AttributeName.USER_KEY.getId(), userKeys.get(i),
                                       SearchCriteria.Operator.EQUAL);
                searchCriteria = new SearchCriteria(searchCriteria, sc, SearchCriteria.Operator.OR);
            }
            HashMap<String, Object> searchControlParams = new HashMap<String, Object>();
            searchControlParams.put("STARTROW", Integer.valueOf(1));
            searchControlParams.put("ENDROW", Integer.valueOf(userKeys.size()));

            searchControlParams.put("SORTEDBY",
                                    UserManagerConstants.AttributeName.USER_KEY.getId());
            searchControlParams.put("SORTORDER", Searchable.SortOrder.ASCENDING);

                final UserManager usrMgr = Platform.getService(UserManager.class);
            
            try {

                users = usrMgr.search(searchCriteria, retAttrs, searchControlParams);
            } catch (Exception e) {
                __.LOGGER.logp(Level.SEVERE, "oracle.iam.identity.utils.Utils", "addManagerName",
        		        "IAM-3051212", new Object[] { e });
            }
            
        }
        return users;
    }
    
    public static Identity getNonMLSIdentity(Identity id) {
        // Rebuilds a User or Role with the same ID and attributes, except that each MLS or
        // multi-represented attribute value passes through LocaleUtil.getStringValue. A null input
        // returns null; any other Identity subtype throws RuntimeException.
        Identity nonMLSIdentity  = null;
        if (id != null) {
            HashMap<String, Object> attrs = id.getAttributes();
            Set<String> attrKeys = attrs.keySet();
            Set<String> mlsAttributes = null;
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
                // Attributes are matched by exact name against the set from the entity definition.
                if (mlsAttributes.contains(attr)) {
                    newVal = LocaleUtil.getStringValue(val);
                }
                nonMLSIdentity.setAttribute(attr, newVal);
            }
        }
        return nonMLSIdentity;
    }
 
    private static Set<String> getMLSAttributes(String entityType) {
        // Collects the definition's MLS and multi-represented attribute names into one set; an
        // unknown entity type raises the same RuntimeException as an unsupported identity.
        EntityDefinition entityDef = null;
        try {
            EntityManager entityManager = Platform.getService(EntityManager.class);
            entityDef = entityManager.getEntityDefinition(entityType);   
        } catch (NoSuchEntityException e) {
            throw new RuntimeException("Not suported Identity type for MLS operations");
        }
        Set<String> attrs = new HashSet<String>();
        attrs.addAll(entityDef.getMLSAttributeNames());
        attrs.addAll(entityDef.getMultiRepresentedAttributeNames()) ;
        return attrs;                                       
    }
    
    public static String getEmailValidationPattern() {
        // Looks up "XL.EmailValidationPattern" through the accessor for unauthenticated users; a
        // SystemConfigurationServiceException is logged and null is returned.
        SystemConfigurationService scs = Platform.getService(SystemConfigurationService.class);
        String propValue = null;
        try {            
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
            // The service is fetched once and kept in m_scs. Any exception, including a failed
            // property lookup, is swallowed and returns null, so callers see the same result for a
            // missing property and an error.
            if (m_scs == null) {
                m_scs = Platform.getService(SystemConfigurationService.class);
            }
                    
            SystemProperty prop = m_scs.getSystemProperty(propertyName);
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
            // Searches by exact keyword for rows 1 to 1, so at most one row is asked for, and
            // exactly one result means the property exists. Errors are logged at FINE and give
            // FALSE.
            SearchCriteria sc1 = new SearchCriteria("PTY_KEYWORD",
                                                    systemPropertyKeyword, SearchCriteria.Operator.EQUAL); 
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
		// null stays null; each element becomes its toString and null elements stay null. Example:
		// {1, null, "x"} gives {"1", null, "x"}.
		if (objArr == null) {
			return null;
		}
		final String[] strArr = new String[objArr.length];
		for (int i = 0; i < objArr.length; i++) {
			strArr[i] = objArr[i] != null ? objArr[i].toString() : null;
		}
		return strArr;
	}
    
    public static long[] copyToLongArray(final List<String> strList) {
		// A null list returns null; null entries become 0L and other entries go through
		// Long.parseLong, so "12" gives 12 and a non-numeric entry throws NumberFormatException.
		if (strList == null) {
			return null;
		}
		final long[] longArr = new long[strList.size()];
		for (int i = 0; i < strList.size(); i++) {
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
		// A null orchestration passes null on, which logOrchParams ignores.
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
			// Each bulk slot is logged in turn; slots that share one map log the same values
			// repeatedly.
			final HashMap<String, Serializable>[] bulkParams = orchestration.getBulkParameters();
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
		// Does its work only at FINEST, so the key walk costs nothing at other levels. An empty
		// parameter map logs one message naming the handler; null values are skipped.
		if (__.LOGGER.isLoggable(Level.FINEST) && orchparams != null) {
			final Set<String> keys = orchparams.keySet();
			final int totalKeys = keys == null ? 0 : keys.size();
			if (totalKeys == 0) {
	            Object[] params = { handlerName };
	            __.LOGGER.log(Level.FINEST, "IAM-3052202", params);
			}
			for (String key : keys) {
				final Object orchVal = orchparams.get(key);
				Object val = null;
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
				// HashMap values are treated as locale-to-text maps and logged one entry per
				// locale, each entry value cast to String.
				if (val instanceof HashMap) {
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
        // Reads the JVM system property "oracle.multitenant.enabled" on every call; "true" in any
        // case enables, and a missing property or any other text disables.
        String isMTFriendly = null;
        Properties p = System.getProperties();

        isMTFriendly = p.getProperty("oracle.multitenant.enabled");
        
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
        // Rejects a null or empty ID first. A cached name is returned without touching the
        // directory; otherwise the name is read from the directory and stored in the cache for
        // later calls.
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
        
        // Splits the DN on commas and each part on "="; the value of the last part whose name
        // equals orclMTTenantGuid ignoring case is returned, or null if none. Example:
        // "cn=x,orclMTTenantGuid=42,dc=ex" gives "42". A space after a comma stays in the name
        // part, so " orclMTTenantGuid=42" does not match.
        StringTokenizer tokens = new StringTokenizer(dn.toString(),",");
        
        while (tokens.hasMoreElements()) { 
            String[] token = tokens.nextToken().split("="); 
            if (token[0].equalsIgnoreCase("orclMTTenantGuid")){
                tenantName = token[1];
            }
        }
        return tenantName;
    }
    
    
    /**
     * Throws a validation exception for a null or zero-length ID; an ID made of spaces passes.
     */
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
        // Builds a case-insensitive attribute match for a tenant object whose GUID equals
        // tenantId, searched under the base read from the directory IT resource.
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
            // The connection comes from the entity manager's "Directory Server" repository and is
            // used as a DirContext; failing to get it is logged and rethrown as a validation
            // exception.
            repository = em.getRepository("Directory Server");
            ctx = (DirContext)repository.getConnection();
        }
        catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, "IAM-3052206", new Object[] {e.getMessage()});
            throw UserManagerUtils.createValidationFailedException(e,"IAM-3052206", new Object[] {e.getMessage()});
        } 

        try
        {
          NamingEnumeration answer = ctx.search(searchBase, matchAttrs);
        
          // No match raises a validation exception carrying the tenant ID; since that exception is
          // not a NamingException, it passes through the catch below unchanged.
          if (!answer.hasMore())
          {
              __.LOGGER.log(Level.SEVERE, "IAM-3052205", new Object[] { tenantId});
              throw UserManagerUtils.createValidationFailedException("IAM-3052205", new Object[] { tenantId});
          }
          else
          {
            javax.naming.directory.SearchResult sr = (javax.naming.directory.SearchResult)answer.next();
            __.LOGGER.log(Level.FINE, "Found Tenant entry with name:" + sr.getName()); 
            // Only the first search result is read, and its orclmttenantuname value becomes the
            // name.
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
              // Once obtained, the connection is handed back whether or not the search succeeded;
              // a failure to return it is only logged at FINE.
              if(ctx  != null) repository.returnConnection(ctx, true);
            }  catch (ConnectivityException e) {
                __.LOGGER.log(Level.FINE, e.getMessage());
            }
        }
        return tenantName;
    }
    
    static private String getLDAPSearchBase(){
        
       // Logs in as admin through a separate internal client to read the "Directory Server" IT
       // resource's "Search Base" parameter; logout runs in finally whether or not the read
       // succeeds.
       OIMInternalClient platform = new OIMInternalClient();
      
       try{
            String ldapSearchBase = null;
       
            platform.loginAsAdmin();
            tcITResourceInstanceOperationsIntf itResService = platform.getService(tcITResourceInstanceOperationsIntf.class);
        
            Map itResSC = new HashMap();
            itResSC.put("IT Resource.Name", "Directory Server");
            
            tcResultSet itResResult = itResService.findITResourceInstances(itResSC);
            
            Long itResKey = itResResult.getLongValue("IT Resource.Key");
            
            tcResultSet itResParams = itResService.getITResourceInstanceParameters(itResKey);
        
            // Scans every parameter row, so if several rows are named "Search Base" the last one
            // wins, and none leaves the result null. Any exception along the way is wrapped in a
            // validation exception.
            for(int i=0;i<itResParams.getRowCount();i++){
              itResParams.goToRow(i);
              if(itResParams.getStringValue("IT Resources Type Parameter.Name").equals("Search Base")){
                ldapSearchBase = itResParams.getStringValue("IT Resources Type Parameter Value.Value");
              }
            }
            return ldapSearchBase;  
       }
       catch (Exception e) {
           __.LOGGER.log(Level.SEVERE, "IAM-3052206", new Object[] { e.getMessage()});
           throw UserManagerUtils.createValidationFailedException(e, "IAM-3052206", new Object[] { e.getMessage()});
       } 
       finally {
           platform.logout();
       }
    }
    
    static private String getTenantNameFromCache(String tenantID)
    {
      // The registry is a HashMap kept in the shared cache under "TenantRegistry.tenantRegistry";
      // null is returned when the map or the entry is absent.
      Cache cache = Cache.getInstance();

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
      
      // The first name creates the registry map and stores it in the cache under the
      // "TenantRegistry" group; later names are only put into the map object returned by
      // getFromCache, with no second putInCache.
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
            // Runs only in multitenant mode and only when the tenant ID key is present; the ID's
            // toString is resolved through getTenantName and stored under the tenant name
            // attribute.
            String tenantId = attrMap.get(UserManagerConstants.AttributeName.TENANT_ID.getId()).toString();
            String tenantName = Utils.getTenantName(tenantId);
            attrMap.put(UserManagerConstants.AttributeName.TENANT_NAME.getId(), tenantName);
        }
    }
    /**
     * Names stored in SDP_PROPERTY_NAME; getAttributeDefinitionList uses the values as keys into
     * each attribute's property map.
     */
    private enum SdpPropertyDetail {
        LOOKUP_QUERY("Lookup Query"), LOOKUP_COLUMN_NAME("Lookup Column Name"), LOOKUP_CODE(
                "Lookup Code"), COLUMN_NAMES("Column Names"), ATTRIBUTE_REQUIRED(
                "Required"), ATTRIBUTE_VISBLE("Visible Field");

        private String value;

        private SdpPropertyDetail(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static Map<String, Object> convertToObjectMap(
            Map<String, String> attrMap) {
        // Copies into a new map with the same entries; null in gives null out.
        if (attrMap == null)
            return null;
        Map<String, Object> attrObjMap = new HashMap<String, Object>(
                attrMap.size());
        for (Map.Entry<String, String> entry : attrMap.entrySet()) {
            attrObjMap.put(entry.getKey(), entry.getValue());
        }
        return attrObjMap;
    }

    public static Map<String, String> convertToFilteredStringMap(
            Map<String, Object> attrMap) {
        // Multi-valued entries are left out; other values become their toString and null stays
        // null. Example: {"a"=5, "b"=null, "c"=multi-valued set} gives {"a"="5", "b"=null}.
        if (attrMap == null)
            return null;
        Map<String, String> attrStrMap = new HashMap<String, String>(
                attrMap.size());
        for (Map.Entry<String, Object> entry : attrMap.entrySet()) {
            if (!(entry.getValue() instanceof IMultiValueData))
                attrStrMap.put(entry.getKey(),
                        (entry.getValue() == null) ? null : entry.getValue()
                                .toString());
        }
        return attrStrMap;
    }

    /**
     * Add tenant prefix to a given name. Tenant prefix and name are separated
     * by the multitenancy separator (dot (.) by default).
     *
     * @param tenantName
     * @param name
     * @return String
     */
    public static String generateName(String tenantName, String name) {
        // Prefix check on, so a name already carrying the tenant prefix is returned as is.
        return generateName(tenantName, name, true);
    }

    public static String generateName(String tenantName, String name,
            boolean checkPrefix) {
        // The separator comes from mtSeperator, "." unless configured. A null name or a null or
        // empty tenant returns the name unchanged. With checkPrefix, tenant "t1" and name "alpha"
        // give "t1.alpha", while "T1.alpha" is kept because the prefix test ignores case; without
        // checkPrefix the prefix is added regardless, giving "t1.T1.alpha".
        String newName = name;
        String mtSeperator = mtSeperator();
        if (name == null || tenantName == null || tenantName.length() == 0)
            return newName;
        if (checkPrefix) {
            // check if it's already prefixed with tenant
            if (!name.toLowerCase().startsWith(
                    (tenantName + mtSeperator).toLowerCase()))
                newName = tenantName + mtSeperator + name;
        } else {
            newName = tenantName + mtSeperator + name;
        }
        return newName;
    }

    public static boolean validateEmail() {
        // Unique-email checking defaults to on: only a set property whose value is not "TRUE"
        // ignoring case turns it off, so a missing property or a lookup error keeps true.
        boolean uniqueEmailCheck = true;
        String validateEmail = null;

        validateEmail = getSystemProperty("OIM.EmailUniqueCheck");

        if (null != validateEmail && null != validateEmail
                && !validateEmail.equalsIgnoreCase("TRUE"))
            uniqueEmailCheck = false;
        return uniqueEmailCheck;
    }

    /**
     * Remove tenant prefix to a given name. Tenant prefix and name are
     * separated by the multitenancy separator (dot (.) by default).
     *
     * @param tenantName
     * @param userName
     * @return String
     */
    public static String generateNameWithoutPrefix(String tenantName,
            String userName) {
        // Without a tenant, or outside multitenant mode, the name is returned as is. Otherwise the
        // first (tenant + separator).length() characters are cut without checking that they are
        // the prefix: "t1" and "." give 3, so "t1.alpha" becomes "alpha"; the name must be at
        // least that long.
        String name = userName;

        if (tenantName == null || tenantName.length() == 0 || !isMTFriendly())
            return name;
        int index = (tenantName + mtSeperator()).length();
        userName = userName.substring(index);

        return userName;
    }

    /**
     * Method return seperator that needs to be used for multitenancy
     */

    public static String mtSeperator() {
        // The configured "OIM.MTEntitySeperator" property wins when set; a missing property or
        // lookup error falls back to ".".
        String mtSeperator = null;

        mtSeperator = getSystemProperty("OIM.MTEntitySeperator");

        if (null != mtSeperator)
            return mtSeperator;
        return ".";

    }

    /**
     * Column names read from each row of the UDF query, in the same order as its select list.
     */
    private static final String[] SDC_COLUMNS = { "SDC_KEY", "SDC_NAME",
            "SDC_VARIANT_TYPE", "SDC_SQL_LENGTH", "SDC_FIELD_TYPE",
            "SDC_ORDER", "SDC_LABEL", "SDC_ENCRYPTED", "SDC_DEFAULT_VALUE" };

    private static final String LOOKUP_UDF_PROPERTY = "select SDP_KEY,SDC_KEY,SDP_PROPERTY_NAME,SDP_PROPERTY_VALUE from SDP where SDC_KEY=";

    private static final String EXCEPTION_WHILE_UPDATING_MDS = "IAM-3056059";
    /**
     * Index 0 is read as the property name and index 1 as its value in
     * getListOfLookupUdfPropertiesForEntity.
     */
    private static final String[] lookupColumns = { "SDP_PROPERTY_NAME",
            "SDP_PROPERTY_VALUE" };

    /**
     * Charset used to URL-encode lookup queries stored in attribute definitions.
     */
    private static final String UTF_8 = "UTF-8";

    public static void updateEntityDefinition(oracle.iam.configservice.api.Constants.Entity entity) {

        // Read UDFs from database and call addUDFtoEntityXML to update the XML

        final List<HashMap<String, Object>> dbListOfUdf = Utils
                .getListOfUdfForEntity(entity.getValue());

        // The rows are read before the transaction starts; inside it the entity's existing custom
        // attributes are deleted and then re-added from those rows, so the definition ends up
        // matching the database, and a Role also refreshes the recon old-state definition. A
        // Throwable escaping these steps marks the transaction rollback-only and is rethrown
        // wrapped in SuperRuntimeException.
        final EntityUtil entityUtil = EntityUtil.getInstance();
        OIMTransactionManager txMgr = Platform.getOIMTransactionManager();

        txMgr.setPropagationBehavior(4);
        txMgr.execute(new OIMTransactionCallbackWithoutResult() {

            @Override
            public void processWithoutResult(TransactionStatus txStatus)
                    throws Throwable {

                try {
                    cleanUDFfromEntityXml(entityUtil, entity);
                    addUDFtoEntityXML(entityUtil, dbListOfUdf, entity);
                    // The comparison upper-cases the entity value, so its case does not matter.
                    if ("ROLE".equals(entity.getValue().toUpperCase()))
                        updateReconRoleOldStateEntityDef();
                } catch (Throwable t) {
                    txStatus.setRollbackOnly();
                    throw new SuperRuntimeException(t);
                }
            }
        });
    }

    public static String getSubjectKey() throws RequestServiceException,
            NoRequestPermissionException {
        // The request ID comes from the "requestId" entry of the "requestData" context map, and
        // the request's basic data is fetched to read its requester key; without that map the key
        // from getLoggedUserKey is returned.
        HashMap<String, ContextAware> requestContext = (HashMap<String, ContextAware>) ContextManager
                .getValue("requestData");
        if (requestContext != null) {
            // a request is in context: the subject is its requester
            String requestId = requestContext.get(
                    "requestId").getObjectValue()
                    .toString();
            RequestService reqService = Platform
                    .getService(RequestService.class);
            Request request = reqService.getBasicRequestData(requestId);
            return request.getRequesterKey();
        } else {
            return getLoggedUserKey();
        }
    }

    public static Map<String, AttributeDefinition> getEntityAttrsDef(
            String entityType) {
        // entityType is upper-cased to pick the configuration Entity constant; an unknown name or
        // any configuration error returns null instead of throwing.
        ConfigManagerInternal cfg = Platform
                .getService(ConfigManagerInternal.class);
        try {
            Map<String, AttributeDefinition> ads = cfg
                    .getAttributes(
                            oracle.iam.configservice.api.Constants.Entity
                                    .valueOf(entityType.toUpperCase()),
                            oracle.iam.configservice.api.Constants.Properties.DISPLAY_TYPE,
                            "ENTITY");

            return ads;
        } catch (Exception e) {
            return null;
        }
    }

    public static void insertForeignSearchAttrs(Set<String> retAttrs,
            String entityType) {
        // Adds the summary attributes of every display-type attribute definition to retAttrs;
        // errors, including an unknown entity name, are logged at INFO and leave retAttrs with
        // whatever was added before them.
        ConfigManagerInternal cfg = Platform
                .getService(ConfigManagerInternal.class);
        try {
            Map<String, AttributeDefinition> ads = cfg
                    .getAttributes(
                            oracle.iam.configservice.api.Constants.Entity
                                    .valueOf(entityType.toUpperCase()),
                            oracle.iam.configservice.api.Constants.Properties.DISPLAY_TYPE,
                            "ENTITY");
            for (String attr : ads.keySet()) {
                AttributeDefinition ad = ads.get(attr);
                retAttrs.addAll(ad.getSummaryAttrs());
            }
        } catch (Exception e) {
            __.LOGGER.log(Level.INFO, e.getMessage(), e);
        }
        return;
    }

    // DO NOT TOUCH IT. This is a special SearchCriteria for including
    // disabled/deleted users
    private static SearchCriteria getIncludeDeletedUsersCriteria() {
        // The OR of NOT_EQUAL and EQUAL on the deleted status holds for any non-null status, so
        // ANDing it into a user search keeps the key or name filter as the only restriction.
        SearchCriteria sc = new SearchCriteria(UserManagerConstants.AttributeName.STATUS.getId(),
                UserManagerConstants.AttributeValues.USER_STATUS_DELETED.getId(), SearchCriteria.Operator.NOT_EQUAL);
        SearchCriteria sc1 = new SearchCriteria(UserManagerConstants.AttributeName.STATUS.getId(),
                UserManagerConstants.AttributeValues.USER_STATUS_DELETED.getId(), SearchCriteria.Operator.EQUAL);
        sc = new SearchCriteria(sc, sc1, SearchCriteria.Operator.OR);
        return sc;
    }

    /**
     * Maps each attribute-definition property to its SDC column; the display name is SDC_LABEL
     * while the backend name is SDC_NAME.
     */
    private enum SdcTableColumns {
        ATTRIBUTE_KEY("SDC_KEY"), ATTRIBUTE_NAME("SDC_LABEL"), ATTRIBUTE_SIZE(
                "SDC_SQL_LENGTH"), ATTRIBUTE_FIELD_TYPE("SDC_FIELD_TYPE"), ATTRIBUTE_ENCRYPTION(
                "SDC_ENCRYPTED"), ATTRIBUTE_BACKEND_TYPE("SDC_VARIANT_TYPE"), ATTRIBUTE_DEFAULT_VALUE(
                "SDC_DEFAULT_VALUE"), ATTRIBUTE_ORDER("SDC_ORDER"), ATTRIBUTE_BACKEND_NAME(
                "SDC_NAME");
        private String value;

        private SdcTableColumns(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private static List<HashMap<String, Object>> getListOfUdfForEntity(
            String entityType) {

        // Only ROLE and ORGANIZATION are supported; other values throw RuntimeException. The table
        // name is concatenated into the quoted SDK_NAME condition, and each returned row becomes a
        // map from every SDC_COLUMNS name to its value.
        List<HashMap<String, Object>> udfList = new ArrayList<HashMap<String, Object>>();

        Session session = Platform.getToplinkSession();

        Map<String, String> tableMap = new HashMap<String, String>();

        tableMap.put(oracle.iam.configservice.api.Constants.Entity.ROLE.getValue(),
                oracle.iam.configservice.api.Constants.Entity.ROLE.getTable());
        tableMap.put(oracle.iam.configservice.api.Constants.Entity.ORGANIZATION.getValue(),
                oracle.iam.configservice.api.Constants.Entity.ORGANIZATION.getTable());

        if (tableMap.get(entityType) == null)
            throw new RuntimeException("Unsupported entity type");

        String msQuery = "select SDC_KEY,SDC_NAME,SDC_VARIANT_TYPE,SDC_SQL_LENGTH,SDC_FIELD_TYPE,SDC_ORDER,SDC_LABEL,SDC_ENCRYPTED,SDC_DEFAULT_VALUE from SDK,SDC where SDK_TYPE='S' and SDK_NAME='"
                + tableMap.get(entityType) + "' and sdc.SDK_KEY=SDK.SDK_KEY";
        List result = session
                .executeSelectingCall(new SQLCall(msQuery.toString()));
        for (int i = 0; i < result.size(); i++) {
            // here store column name as key and value as a value in map.
            HashMap<String, Object> moCodeToColumnMap = new HashMap<String, Object>();
            for (int j = 0; j < Utils.SDC_COLUMNS.length; j++) {
                String columnName = Utils.SDC_COLUMNS[j];
                Object msLKUColumnCode = ((DatabaseRecord) result.get(i))
                        .getValues(columnName);
                moCodeToColumnMap.put(columnName, msLKUColumnCode);
            }
            udfList.add(moCodeToColumnMap);
        }
        return udfList;

    }

    private static void cleanUDFfromEntityXml(EntityUtil entityUtil,
            oracle.iam.configservice.api.Constants.Entity entity) {
        try {
            // Deletes each attribute recorded in the entity metadata under the "Custom Attributes"
            // category, using the mapped value as the attribute name; any error is logged and ends
            // the loop, leaving later attributes in place.
            EntityMetadata entityMetadata = Platform.getService(
                    EntityManager.class).getEntityMetadata(entity.getValue());
            Map<String, String> catAttrs = entityMetadata
                    .getAttachedMetadata(oracle.iam.configservice.api.Constants.Categories.CATEGORIES
                            .getCategoryName()
                            + "."
                            + "Custom Attributes");
            if (catAttrs != null) {
                for (String categoryKey : catAttrs.keySet()) {
                    String categoryName = catAttrs.get(categoryKey);
                    entityUtil.deleteAttribute(entity, categoryName);
                }
            }
        } catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, EXCEPTION_WHILE_UPDATING_MDS,
                    new Object[] { e.getMessage() });
        }
    }

    private static void addUDFtoEntityXML(EntityUtil entityUtil,
            List<HashMap<String, Object>> list, oracle.iam.configservice.api.Constants.Entity entity) {
        try {
            // Builds all definitions first and adds them in one call; the two configuration
            // exceptions are logged, while runtime errors from building propagate to
            // updateEntityDefinition's rollback.
            List<AttributeDefinition> listAttributeDef = getAttributeDefinitionList(list);
            entityUtil.addAttribute(entity, listAttributeDef);
        } catch (oracle.iam.configservice.exception.NoSuchEntityException e) {
            __.LOGGER.log(Level.SEVERE, EXCEPTION_WHILE_UPDATING_MDS,
                    new Object[] { e.getMessage() });
        } catch (ConfigManagerException e) {
            __.LOGGER.log(Level.SEVERE, EXCEPTION_WHILE_UPDATING_MDS,
                    new Object[] { e.getMessage() });
        }
    }

    private static List<AttributeDefinition> getAttributeDefinitionList(
            List<HashMap<String, Object>> dbListOfUdf) {
        // Converts each SDC row into an AttributeDefinition with fixed settings: category "Custom
        // Attributes", searchable, not system controlled, not bulk updatable, not multilingual,
        // and marked custom.
        List<AttributeDefinition> attributeDefinationList = new ArrayList<AttributeDefinition>(
                dbListOfUdf.size());
        for (int i = 0; i < dbListOfUdf.size(); i++) {
            HashMap<String, Object> m_attrDetails = dbListOfUdf.get(i);
            String attrName = m_attrDetails.get(SdcTableColumns.ATTRIBUTE_NAME
                    .getValue()) == null ? null : String
                    .valueOf(m_attrDetails.get(SdcTableColumns.ATTRIBUTE_NAME
                            .getValue()));
            String backendName = m_attrDetails.get(SdcTableColumns.ATTRIBUTE_BACKEND_NAME
                    .getValue()) == null ? null : String
                    .valueOf(m_attrDetails.get(SdcTableColumns.ATTRIBUTE_BACKEND_NAME
                            .getValue()));
            String category = "Custom Attributes";
            String backendType = m_attrDetails.get(SdcTableColumns.ATTRIBUTE_BACKEND_TYPE
                    .getValue()) == null ? null : String
                    .valueOf(m_attrDetails.get(SdcTableColumns.ATTRIBUTE_BACKEND_TYPE
                            .getValue()));
            // The display type is derived from the raw variant type before "Boolean" is replaced
            // below, which is how a boolean row still gets CHECKBOX; a null field type gives a
            // null display type.
            String displayType = m_attrDetails.get(SdcTableColumns.ATTRIBUTE_FIELD_TYPE
                    .getValue()) == null ? null : String
                    .valueOf(getDisplayType(backendType, m_attrDetails.get(
                            SdcTableColumns.ATTRIBUTE_FIELD_TYPE.getValue())
                            .toString()));
            // From here on a boolean attribute is stored with a string type.
            if (backendType.equalsIgnoreCase("Boolean"))
                backendType = "String";

            String frontEndType = backendType;
            // "0" maps to CLEAR and "1" to ENCRYPT; other values yield null, which is then the
            // name handed to Encryption.valueOf further down.
            String encryption = m_attrDetails.get(SdcTableColumns.ATTRIBUTE_ENCRYPTION
                    .getValue()) == null ? null : String
                    .valueOf(getEncryptionType(m_attrDetails.get(
                            SdcTableColumns.ATTRIBUTE_ENCRYPTION.getValue())
                            .toString()));
            String maxSize = m_attrDetails.get(SdcTableColumns.ATTRIBUTE_SIZE
                    .getValue()) == null ? null : String
                    .valueOf(m_attrDetails.get(SdcTableColumns.ATTRIBUTE_SIZE
                            .getValue()));

            // Example: variant "int" gives display type NUMBER, backend "number" and max size
            // "10"; variant "Date" gives DATE_ONLY, "date" and max size "1", overriding
            // SDC_SQL_LENGTH. Other types keep the column's length.
            backendType = getBackendType(backendType);
            if (backendType.equalsIgnoreCase("Date"))
                maxSize = "1";
            else if (backendType.equalsIgnoreCase("Number"))
                maxSize = "10";

            boolean systemControlled = false;
            boolean searchable = true;
            boolean bulkUpdatable = false;
            String defaultValue = m_attrDetails
                    .get(SdcTableColumns.ATTRIBUTE_DEFAULT_VALUE.getValue()) == null ? null
                    : String.valueOf(m_attrDetails
                            .get(SdcTableColumns.ATTRIBUTE_DEFAULT_VALUE
                                    .getValue()));
            boolean multilingual = false;

            // Properties are keyed by SDP property name and read with this row's SDC key as a bind
            // parameter.
            HashMap<String, Object> udfPropertiesMap = getListOfLookupUdfPropertiesForEntity(m_attrDetails.get(
                    SdcTableColumns.ATTRIBUTE_KEY.getValue()).toString());
            String lookupQuery = null;
            String lookupQueryDisplayColumn = null;
            String lookupQuerySaveColumn = null;
            String lovCode = null;
            String visible = null;
            String required = null;
            // if udfPropertiesMap is not empty, populate the lookup query or
            // lookup code & other details to attribute definition value object.
            if (udfPropertiesMap != null && udfPropertiesMap.size() > 0) {
                // A lookup query needs both the query and the display column property; otherwise a
                // lookup code, if present, is used instead.
                if (udfPropertiesMap.containsKey(SdpPropertyDetail.LOOKUP_QUERY
                        .getValue())
                        && udfPropertiesMap
                                .containsKey(SdpPropertyDetail.LOOKUP_COLUMN_NAME
                                        .getValue())) {
                    lookupQuery = udfPropertiesMap.get(SdpPropertyDetail.LOOKUP_QUERY
                            .getValue()) == null ? null : String
                            .valueOf(udfPropertiesMap.get(SdpPropertyDetail.LOOKUP_QUERY
                                    .getValue())).toUpperCase();
                    lookupQueryDisplayColumn = udfPropertiesMap.get(SdpPropertyDetail.LOOKUP_COLUMN_NAME
                            .getValue()) == null ? null : String
                            .valueOf(udfPropertiesMap.get(SdpPropertyDetail.LOOKUP_COLUMN_NAME
                                    .getValue())).toUpperCase();
                    lookupQuerySaveColumn = udfPropertiesMap.get(SdpPropertyDetail.COLUMN_NAMES
                            .getValue()) == null ? null : String
                            .valueOf(udfPropertiesMap.get(SdpPropertyDetail.COLUMN_NAMES
                                    .getValue())).toUpperCase();
                    // If Column names contains more than 1 , then savecolumns
                    // will be lookup value column name ( display column => save
                    // column )
                    if ((lookupQuerySaveColumn != null)
                            && lookupQuerySaveColumn.indexOf(",") != -1) {
                        lookupQuerySaveColumn = lookupQueryDisplayColumn;
                    }
                } else {
                    if (udfPropertiesMap.get(SdpPropertyDetail.LOOKUP_CODE
                            .getValue()) != null)
                        lovCode = udfPropertiesMap.get(SdpPropertyDetail.LOOKUP_CODE
                                .getValue()) == null ? null : String
                                .valueOf(udfPropertiesMap.get(SdpPropertyDetail.LOOKUP_CODE
                                        .getValue()));
                }
                // Missing properties default to visible "true" and required "false", the same
                // values used when the row has no properties at all.
                visible = udfPropertiesMap
                        .get(SdpPropertyDetail.ATTRIBUTE_VISBLE.getValue()) == null ? "true"
                        : String.valueOf(udfPropertiesMap
                                .get(SdpPropertyDetail.ATTRIBUTE_VISBLE
                                        .getValue()));
                required = udfPropertiesMap
                        .get(SdpPropertyDetail.ATTRIBUTE_REQUIRED.getValue()) == null ? "false"
                        : String.valueOf(udfPropertiesMap
                                .get(SdpPropertyDetail.ATTRIBUTE_REQUIRED
                                        .getValue()));

            } else {
                visible = "true";
                required = "false";
            }

            // The display label, not the backend column name, becomes the attribute name.
            AttributeDefinition ad = new AttributeDefinition(attrName);
            ad.setBackendName(backendName);
            ad.setCategory(category);
            if (backendType != null)
                ad.setBackendType(backendType.toLowerCase());
            if (frontEndType != null)
                ad.setType(backendType.toLowerCase());
            ad.setDisplayType(displayType);
            oracle.iam.configservice.api.Constants.Encryption enc = oracle.iam.configservice.api.Constants.Encryption
                    .valueOf(encryption);
            if (lookupQuery != null && lookupQueryDisplayColumn != null) {
                try {
                    // The upper-cased query is URL-encoded as UTF-8 before it is stored.
                    ad.setLookupQuery(java.net.URLEncoder.encode(lookupQuery,
                            UTF_8));
                } catch (UnsupportedEncodingException lm_uee) {
                    // ignored: the lookup query stays unset
                }
                ad.setLookupQueryDisplayColumn(lookupQueryDisplayColumn);
                ad.setLookupQuerySaveColumn(lookupQuerySaveColumn);
            } else {
                if (lovCode != null)
                    ad.setLookupCode(lovCode);
            }
            // Boolean.valueOf is true only for "true" ignoring case, so any other stored text
            // makes the attribute optional or hidden.
            ad.setRequired(Boolean.valueOf(required));
            ad.setEncryption(enc);
            ad.setVisible(Boolean.valueOf(visible));
            // A non-numeric size makes Integer.valueOf throw NumberFormatException.
            ad.setMaxSize(maxSize == null ? null : Integer.valueOf(maxSize));
            ad.setSystemControlled(systemControlled);
            ad.setUserSearchable(searchable);
            ad.setBulkUpdatable(bulkUpdatable);
            ad.setDefaultValue(defaultValue);
            ad.setMLS(multilingual);

            // Checkbox defaults are stored as "1" or "0": "true" becomes "1", and any other value,
            // null included, becomes "0".
            if (displayType.equalsIgnoreCase("CHECKBOX")) {
                defaultValue = Boolean.valueOf(defaultValue) ? "1" : "0";
                ad.setDefaultValue(defaultValue);
            }
            ad.setCustomAttribute(true);
            attributeDefinationList.add(ad);

        }
        return attributeDefinationList;
    }

    private static String getEncryptionType(String encryptionvalue) {
        // Maps the SDC_ENCRYPTED flag; values other than "0" and "1" return null.
        if ("0".equals(encryptionvalue)) {
            return "CLEAR";
        }
        if ("1".equals(encryptionvalue)) {
            return "ENCRYPT";
        }
        return null;
    }

    /**
     * This method returns all the udf properites present in the sdp table provided the column lookupcolumns
     *
     * @param sdcKey key corresponding to entity i.e. user/role/org
     */
    private static HashMap<String, Object> getListOfLookupUdfPropertiesForEntity(String sdcKey) {
        // Runs a parameterized query on SDP for one SDC key; a repeated property name keeps the
        // last row's value, and no rows give an empty map.
        HashMap<String, Object> udfProperties = new HashMap<String, Object>();
        Session session = Platform.getToplinkSession();
        String msQuery = "select SDP_KEY,SDC_KEY,SDP_PROPERTY_NAME,SDP_PROPERTY_VALUE from SDP where SDC_KEY=#SDC_KEY";
        DataReadQuery query = new DataReadQuery(new SQLCall(msQuery));
        query.addArgument("SDC_KEY");
        List<Object> queryArgs = new ArrayList<Object>();
        queryArgs.add(sdcKey);
        List<DatabaseRecord> result = (List) session.executeQuery(query, queryArgs);
        for (int i = 0; i < result.size(); i++) {
            String columnName = result.get(i).getValues(lookupColumns[0]).toString();
            Object columnValue = result.get(i).getValues(lookupColumns[1]);
            udfProperties.put(columnName, columnValue);
        }
        return udfProperties;
    }

    private static String getDisplayType(String backendType, String displayTypeValue) {
        // Matching ignores case on the variant type but not on the field type: "String" with
        // "TextArea" gives TEXTAREA, with "PasswordField" gives SECRET, and otherwise TEXT;
        // unknown variants give null.
        if ("String".equalsIgnoreCase(backendType)) {
            if (displayTypeValue.equals("TextArea"))
                return "TEXTAREA";
            else if (displayTypeValue.equals("PasswordField"))
                return "SECRET";
            else
                return "TEXT";
        } else if ("int".equalsIgnoreCase(backendType))
            return "NUMBER";
        else if ("Date".equalsIgnoreCase(backendType))
            return "DATE_ONLY";
        else if ("boolean".equalsIgnoreCase(backendType))
            return "CHECKBOX";
        else if ("double".equalsIgnoreCase(backendType))
            return "DOUBLE";
        else
            return null;

    }

    private static String getBackendType(String backendType) {
        // "String" and "boolean" both map to a string type in different case, which the caller
        // lowercases when setting it; unknown variants give null.
        if ("String".equalsIgnoreCase(backendType))
            return "String";
        else if ("int".equalsIgnoreCase(backendType))
            return "number";
        else if ("Date".equalsIgnoreCase(backendType))
            return "date";
        else if ("boolean".equalsIgnoreCase(backendType))
            return "string";
        else if ("double".equalsIgnoreCase(backendType))
            return "float";
        else
            return null;
    }

    /**
     * Updates the recon role old state entity definition
     *
     * @throws Exception
     */
    private static void updateReconRoleOldStateEntityDef() throws Exception {
        try {
            // Rebuilds RECON_ROLE_OLDSTATE from the Role metadata: its attributes, fields and
            // attribute map are replaced by Role's while its own "re_key" entries are kept. The
            // result is written back as XML through a MODIFY orchestration on the metadata file,
            // and database packages are recompiled afterwards whatever the outcome.
            EntityManager em = Platform.getService(EntityManager.class);
            EntityMetadata oldStateEM = em.getEntityMetadata("RECON_ROLE_OLDSTATE");
            EntityMetadata roleEM = em.getEntityMetadata("Role");

            Map<String, oracle.iam.platform.entitymgr.vo.AttributeDefinition> userAttribs = roleEM.getAttributes();
            Map<String, oracle.iam.platform.entitymgr.vo.AttributeDefinition> oldStateAttribs = oldStateEM.getAttributes();
            // "re_key" is taken out before clearing and put back after copying, so it survives the
            // replacement with Role's entries.
            oracle.iam.platform.entitymgr.vo.AttributeDefinition ead = oldStateAttribs.remove("re_key");
            oldStateAttribs.clear();
            oldStateAttribs.putAll(userAttribs);
            oldStateAttribs.put("re_key", ead);

            Map<String, FieldDefinition> userFields = roleEM.getFields();
            Map<String, FieldDefinition> oldStateFields = oldStateEM.getFields();
            FieldDefinition efd = oldStateFields.remove("re_key");
            oldStateFields.clear();
            oldStateFields.putAll(userFields);
            oldStateFields.put("re_key", efd);

            Map<String, String> userAttrMap = roleEM.getAttributeMap();
            Map<String, String> oldStateAttrMap = oldStateEM.getAttributeMap();
            oldStateAttrMap.clear();
            oldStateAttrMap.putAll(userAttrMap);
            oldStateAttrMap.put("re_key", "re_key");

            MDSOrchestration orchTarget = new MDSOrchestration(EntityMetadata.class, "/file/RECON_ROLE_OLDSTATE.xml");
            Orchestration orchChange = new Orchestration("MODIFY", true, orchTarget);
            String xmlString = getStringfromDoc(oldStateEM);
            if (null != xmlString) {
                orchChange.addParameter("xmlInput", xmlString);
            }
            OrchestrationEngine engine = Platform.getService(OrchestrationEngine.class);
            OrchestrationResult result = engine.orchestrate(orchChange);
            // A Throwable result or a FAILED status is rethrown as SuperRuntimeException, which
            // updateEntityDefinition turns into a rollback.
            if ((result.getResult() instanceof Throwable)) {
                throw new SuperRuntimeException((Throwable) result.getResult());
            }
            if (result.getProcessStatus() == OrchestrationEngine.ProcessStatus.FAILED)
                throw new SuperRuntimeException(engine.getFailureReason(result.getProcessId()));
        } finally {
            try {
                // Recompilation errors are logged at INFO and do not replace an exception already
                // on its way out.
                RecompilePackages.recompilePackages("RDBMS");
            } catch (Exception e) {
                __.LOGGER.log(Level.INFO, e.getMessage(), e);
            }
        }
    }

    private static String getStringfromDoc(EntityMetadata entityMetaData) throws Exception {
        // An identity transform of the metadata's DOM into a string; closing a StringWriter leaves
        // its contents readable.
        TransformerFactory tFactory = TransformerFactory.newInstance();
        Transformer transformer = tFactory.newTransformer();
        DOMSource source = new DOMSource(entityMetaData.toDocument());
        StringWriter xmlStringWriter = new StringWriter();
        StreamResult result = new StreamResult(xmlStringWriter);
        transformer.transform(source, result);
        xmlStringWriter.close();

        return xmlStringWriter.toString();
    }

    public static boolean getIncludeDisabled() {
        // A missing property or lookup error gives false, since Boolean.valueOf(null) is false.
        return Boolean.valueOf(getSystemProperty("AllowDisabledManagers")).booleanValue();
    }

    /**
     * remove null, empty and whitespace from the provided multivalued collection
     *
     * @param multiValueData data collection
     */
    public static void trim(IMultiValueData multiValueData) {
        // Rebuilds the collection in place: nulls removed, strings trimmed and dropped if empty,
        // other values kept as they are. Example: {" a ", "", null, 5} becomes {"a", 5}. Values
        // are gathered in a separate set and written back after the scan, so the iterator never
        // meets its own additions.
        IMultiValueData data = new MultiValueSet<String>();
        Iterator itr = multiValueData.iterator();
        while (itr.hasNext()) {
            Object next = itr.next();
            if (next == null) {
                itr.remove(); //this is just to be safe
                continue;
            }

            if (next instanceof String) {
                itr.remove();
                String trimmedVal = ((String) next).trim();
                if (!trimmedVal.isEmpty()) {
                    data.add(trimmedVal);
                }
            } else {
                data.add(next);
            }
        }

        multiValueData.clear();
        multiValueData.addAll(data);
    }

    /**
     *
     * merges the new data onto the old data collection based on the operation type
     *
     * @param oldCollection
     * @param newCollection
     * @return
     */
    public static IMultiValueData mergeMultipleValues(IMultiValueData oldCollection, Collection newCollection) {
        // Starts from a copy of the old values. A full collection replaces them; a delta re-adds
        // the old values and applies its mode: ADD of {c} to {a,b} gives {a,b,c}, REMOVE of {b}
        // gives {a}, REPLACEALL of {c} gives {c}. A plain collection of neither kind returns the
        // old values unchanged.
        IMultiValueData data = new MultiValueSet(oldCollection);
        if (newCollection instanceof IMultiValueData) {
            data.replaceAll(newCollection);
        }

        if (newCollection instanceof IMultiValueDeltaData) {
            IMultiValueDeltaData.Operation operation = ((IMultiValueDeltaData) newCollection).getMode();
            //address cases when delta data is targetted directly to objectdata
            data.addAll(oldCollection);
            if (operation != null && operation.equals(IMultiValueDeltaData.Operation.ADD)) {
                data.addAll(newCollection);
            } else if (operation != null && operation.equals(IMultiValueDeltaData.Operation.REMOVE)) {
                data.removeAll(newCollection);
            } else if (operation != null && operation.equals(IMultiValueDeltaData.Operation.REPLACEALL)) {
                data.replaceAll(newCollection);
            }
        }
        return data;
    }

    /**
     * returns the entity type i.e. user or role
     *
     * @param entity
     * @return
     */
    public static String getEntityType(String entity) {
        // Recognises "User" and "Role" ignoring case and picks the plain or LDAP_ entity constant
        // by the data provider; any other entity returns null.
        String entityType = null;

        if (entity.equalsIgnoreCase(oracle.iam.configservice.api.Constants.Entity.USER.getValue())) {
            if (isLDAPDataProvider()) {
                entityType = oracle.iam.configservice.api.Constants.Entity.USER.getValue();
            } else {
                entityType = oracle.iam.configservice.api.Constants.Entity.LDAP_USER.getValue();
            }
        } else if (entity.equalsIgnoreCase(oracle.iam.configservice.api.Constants.Entity.ROLE.getValue())) {
            if (isLDAPDataProvider()) {
                entityType = oracle.iam.configservice.api.Constants.Entity.ROLE.getValue();
            } else {
                entityType = oracle.iam.configservice.api.Constants.Entity.LDAP_ROLE.getValue();
            }
        }

        return entityType;
    }

    /**
     * prepares the {@link RequestData} from {@link Identity}
     *
     * @param identity  - prepare request data from identity
     * @param modelName - name of the {@link RequestModel}
     * @return
     * @throws RequestServiceException
     */
    public static RequestData prepareRequestData(Identity identity, String modelName) throws RequestServiceException {
        // The key set holds exactly one entry: null for "Create User" and for a null or blank
        // entity ID, which leaves the request entity without a key, and the identity's ID
        // otherwise.
        Set<String> keys = new HashSet<String>(1);
        String entityId = identity.getEntityId();
        if (modelName.equals("Create User")) {
            entityId = null;
            keys.add(null);
        } else if (entityId != null && "".equals(entityId.trim())) {
            keys.add(null);
        } else {
            keys.add(entityId);
        }
        return prepareRequestData(keys, identity, modelName);
    }

    /**
     * prepares the {@link RequestData} from {@link Identity}
     *
     * @param keys      - orchestration operation key i.e. entity id
     * @param identity  - identity containing attributes
     * @param modelName - name of the {@link RequestModel}
     * @return
     * @throws RequestServiceException
     */
    public static RequestData prepareRequestData(Set<String> keys, Identity identity, String modelName) throws RequestServiceException {
        // The identity's attribute map is used directly as the source of request attributes.
        return Utils.prepareRequestData(keys, identity.getAttributes(), modelName);
    }

    /**
     * prepares the {@link RequestData}
     *
     * @param keys          - orchestration operation key i.e. entity id
     * @param identityAttrs - identity attributes
     * @param modelName     - name of the {@link RequestModel}
     * @return
     * @throws RequestServiceException
     */
    private static RequestData prepareRequestData(Set<String> keys, HashMap<String, Object> identityAttrs, String modelName) throws RequestServiceException {
        // Wraps the request entities in RequestData named after the model.
        List<RequestEntity> entities = prepareRequestEntity(keys, identityAttrs, modelName);
        RequestData data = new RequestData(modelName);
        data.setTargetEntities(entities);
        return data;
    }

    /**
     * prepares the request entities for the request data
     *
     * @param keys          - orchestration operation key i.ie entity id
     * @param identityAttrs - identity attributes
     * @param modelName     - name of the {@link RequestModel}
     * @return
     * @throws RequestServiceException
     */
    private static List<RequestEntity> prepareRequestEntity(Set<String> keys, HashMap<String, Object> identityAttrs, String modelName) throws RequestServiceException {
        // Request creation mode, so attributes unknown to the model's data set raise a validation
        // exception.
        return prepareRequestEntity(keys, identityAttrs, modelName, true);
    }

    /**
     * prepares the request entities for the request data
     *
     * @param keys              - orchestration operation key i.ie entity id
     * @param identityAttrs     - identity attributes
     * @param modelName         - name of the {@link RequestModel}
     * @param isRequestCreation - whether the request is being created
     * @return
     * @throws RequestServiceException
     */
    public static List<RequestEntity> prepareRequestEntity(Set<String> keys, HashMap identityAttrs, String modelName, boolean isRequestCreation) throws RequestServiceException {
        // The model supplies operation and entity type. Attributes are built once and each key
        // gets its own copy of the list, though the attribute objects inside are shared between
        // entities; a null key leaves that entity's key unset.
        RequestService reqservice = Platform.getService(RequestService.class);
        RequestModel reqmodel = reqservice.getModel(modelName);
        String modeloperation = reqmodel.getOperation();
        String reqentityType = reqmodel.getEntityType();
        List<RequestEntityAttribute> reqAttributes = getRequestEntityAttributesFromOrchestartionParams(identityAttrs, modelName, isRequestCreation);
        RequestEntity entity = null;
        List<RequestEntity> entities = new ArrayList<RequestEntity>();
        for (String key : keys) {
            entity = new RequestEntity();
            entity.setRequestEntityType(getRequestEntityType(reqentityType));
            if (null != key) {
                entity.setEntityKey(key);
            }
            entity.setOperation(modeloperation);
            if (null != reqAttributes) {
                List<RequestEntityAttribute> entityAttributes = new ArrayList<RequestEntityAttribute>(reqAttributes);
                entity.setEntityData(entityAttributes);
            }
            entities.add(entity);
        }
        return entities;
    }

    /**
     * sets the challenge questions values for the request entity
     *
     * @param quesAndAnsMap
     * @param parentAttrs
     */
    public static void setChallengeValuesForRequestEntity(Map<String, Object> quesAndAnsMap, List<RequestEntityAttribute> parentAttrs) {
        // A null or empty map adds nothing. Each question becomes its own "Challenge Questions
        // Answers" parent with a Questions and an Answers child, the answer taken by toString.
        if (quesAndAnsMap == null || quesAndAnsMap.isEmpty()) {
            return;
        } else {
            RequestEntityAttribute parentAttr = null;
            RequestEntityAttribute childQuestionAttr = null;
            RequestEntityAttribute childAnswerAttr = null;
            for (String ques : quesAndAnsMap.keySet()) {
                List<RequestEntityAttribute> childQuestionAnswersAttrs = new ArrayList<RequestEntityAttribute>();
                childQuestionAttr = new RequestEntityAttribute("Questions",
                        ques, TYPE.String);
                childAnswerAttr = new RequestEntityAttribute("Answers",
                        quesAndAnsMap.get(ques).toString(), TYPE.String);
                childQuestionAnswersAttrs.add(childQuestionAttr);
                childQuestionAnswersAttrs.add(childAnswerAttr);

                parentAttr = new RequestEntityAttribute(
                        "Challenge Questions Answers", "", TYPE.String);
                parentAttr.setHasChild(true);
                parentAttr.setChildAttributes(childQuestionAnswersAttrs);
                parentAttrs.add(parentAttr);
            }
        }
    }

    /**
     * sets the EntityPublication values for the request entity incase they're getting directly updated
     *
     * @param entityPubs
     * @param parentAttrs
     * @see oracle.iam.platform.authopss.vo.EntityPublication
     */
    public static void setOrgPublishedToForRequestEntity(Serializable entityPubs, List<RequestEntityAttribute> parentAttrs) {
        // A List is the creation form where every publication is an ADD; a Map holds ADD, UPDATE
        // and DELETE lists, processed in that order. Any other type adds nothing.
        if (entityPubs == null) {
            return;
        } else if (entityPubs instanceof List) {
            for (EntityPublication entityPub : (ArrayList<EntityPublication>) entityPubs) {
                parentAttrs.add(populateEntityPubRequestAttribute(entityPub, "ADD"));
            }
        } else if (entityPubs instanceof Map) {
            Map<String, List<EntityPublication>> mapOfPubs = (HashMap<String, List<EntityPublication>>) entityPubs;
            List<EntityPublication> entityPubsList = (ArrayList<EntityPublication>) mapOfPubs.get("ADD");
            if (entityPubsList != null) {
                for (EntityPublication entityPub : entityPubsList) {
                    parentAttrs.add(populateEntityPubRequestAttribute(entityPub, "ADD"));
                }
            }
            entityPubsList = (ArrayList<EntityPublication>) mapOfPubs.get("UPDATE");
            if (entityPubsList != null) {
                for (EntityPublication entityPub : entityPubsList) {
                    parentAttrs.add(populateEntityPubRequestAttribute(entityPub, "UPDATE"));
                }
            }
            entityPubsList = (ArrayList<EntityPublication>) mapOfPubs.get("DELETE");
            if (entityPubsList != null) {
                for (EntityPublication entityPub : entityPubsList) {
                    parentAttrs.add(populateEntityPubRequestAttribute(entityPub, "DELETE"));
                }
            }
        }
    }

    /**
     * creates request attributes for a given entity publication
     *
     * @param entityPub
     * @param operation
     * @return
     * @see oracle.iam.platform.authopss.vo.EntityPublication
     */
    public static RequestEntityAttribute populateEntityPubRequestAttribute(EntityPublication entityPub, String operation) {

        // ADD parents hold organization key and hierarchy children; other operations also get the
        // operation and then the publication ID, in that order.
        List<RequestEntityAttribute> orgsPublishedTo = new ArrayList<RequestEntityAttribute>();
        RequestEntityAttribute publicationID = new RequestEntityAttribute("Publication ID", entityPub.getEntityPublicationId(), TYPE.Long);
        RequestEntityAttribute orgKey = new RequestEntityAttribute("Organization Key", entityPub.getScopeId(), TYPE.String);
        RequestEntityAttribute hierarchy = new RequestEntityAttribute("Hierarchical Scope", Boolean.valueOf(entityPub.isHierarchicalScope()), TYPE.Boolean);
        RequestEntityAttribute operationAttr = new RequestEntityAttribute("Operation", operation, TYPE.String);

        orgsPublishedTo.add(orgKey);
        orgsPublishedTo.add(hierarchy);
        if (!operation.equals("ADD")) {
            orgsPublishedTo.add(operationAttr);
        }
        if (!operation.equals("ADD")) {
            orgsPublishedTo.add(publicationID);
        }
        RequestEntityAttribute parentAttr = new RequestEntityAttribute("Organizations Published To", "", TYPE.String);
        parentAttr.setHasChild(true);
        parentAttr.setChildAttributes(orgsPublishedTo);
        return parentAttr;
    }

    /**
     * sets the access policy for the request entity incase they're getting directly assigned
     *
     * @param accessPolicies
     * @param parentAttrs
     */
    public static void setAccessPoliciesForRequestEntity(Serializable accessPolicies, List<RequestEntityAttribute> parentAttrs) {
        // Same List-or-Map handling as setOrgPublishedToForRequestEntity, with access policy keys
        // as the items.
        if (accessPolicies == null) {
            return;
        } else if (accessPolicies instanceof List) {
            for (String accessPolicy : (ArrayList<String>) accessPolicies) {
                parentAttrs.add(populateAccessPolicyRequestAttribute(accessPolicy, "ADD"));
            }
        } else if (accessPolicies instanceof Map) {
            Map<String, List<String>> mapOfPolicies = (HashMap<String, List<String>>) accessPolicies;
            List<String> apList = (ArrayList<String>) mapOfPolicies.get("ADD");
            if (apList != null) {
                for (String accessPolicy : apList) {
                    parentAttrs.add(populateAccessPolicyRequestAttribute(accessPolicy, "ADD"));
                }
            }
            apList = (ArrayList<String>) mapOfPolicies.get("UPDATE");
            if (apList != null) {
                for (String accessPolicy : apList) {
                    parentAttrs.add(populateAccessPolicyRequestAttribute(accessPolicy, "UPDATE"));
                }
            }
            apList = (ArrayList<String>) mapOfPolicies.get("DELETE");
            if (apList != null) {
                for (String accessPolicy : apList) {
                    parentAttrs.add(populateAccessPolicyRequestAttribute(accessPolicy, "DELETE"));
                }
            }
        }
    }

    /**
     * creates request attributes for a given access policy
     *
     * @param accessPolicyKey
     * @param operation
     * @return
     */
    public static RequestEntityAttribute populateAccessPolicyRequestAttribute(String accessPolicyKey, String operation) {

        // Only non-ADD operations carry an Operation child, so an ADD parent holds the key alone.
        List<RequestEntityAttribute> accessPolicy = new ArrayList<RequestEntityAttribute>();
        RequestEntityAttribute apKeyAttr = new RequestEntityAttribute("Access Policy Key", accessPolicyKey, TYPE.String);
        RequestEntityAttribute operationAttr = new RequestEntityAttribute("Operation", operation, TYPE.String);

        accessPolicy.add(apKeyAttr);
        if (!operation.equals("ADD")) {
            accessPolicy.add(operationAttr);
        }
        RequestEntityAttribute parentAttr = new RequestEntityAttribute("Access Policies", "", TYPE.String);
        parentAttr.setHasChild(true);
        parentAttr.setChildAttributes(accessPolicy);
        return parentAttr;
    }

    /**
     * sets the role parents for the request entity incase they're getting directly assigned
     *
     * @param roleParents
     * @param parentAttrs
     */
    public static void setRoleParentsForRequestEntity(Serializable roleParents, List<RequestEntityAttribute> parentAttrs) {
        // Same List-or-Map handling, with parent role keys as the items.
        if (roleParents == null) {
            return;
        } else if (roleParents instanceof List) {
            for (String roleParent : (ArrayList<String>) roleParents) {
                parentAttrs.add(populateRoleParentsRequestAttribute(roleParent, "ADD"));
            }
        } else if (roleParents instanceof Map) {
            Map<String, List<String>> mapOfParents = (HashMap<String, List<String>>) roleParents;
            List<String> parentList = (ArrayList<String>) mapOfParents.get("ADD");
            if (parentList != null) {
                for (String parentKey : parentList) {
                    parentAttrs.add(populateRoleParentsRequestAttribute(parentKey, "ADD"));
                }
            }
            parentList = (ArrayList<String>) mapOfParents.get("UPDATE");
            if (parentList != null) {
                for (String parentKey : parentList) {
                    parentAttrs.add(populateRoleParentsRequestAttribute(parentKey, "UPDATE"));
                }
            }
            parentList = (ArrayList<String>) mapOfParents.get("DELETE");
            if (parentList != null) {
                for (String parentKey : parentList) {
                    parentAttrs.add(populateRoleParentsRequestAttribute(parentKey, "DELETE"));
                }
            }
        }
    }

    /**
     * creates request attributes for a given role parent
     *
     * @param roleParentKey
     * @param operation
     * @return
     */
    public static RequestEntityAttribute populateRoleParentsRequestAttribute(String roleParentKey, String operation) {
        // ADD parents hold only the parent key; other operations add an Operation child after it.
        List<RequestEntityAttribute> roleParent = new ArrayList<RequestEntityAttribute>();
        RequestEntityAttribute parentKeyAttr = new RequestEntityAttribute("roleParentKey", roleParentKey, TYPE.String);
        RequestEntityAttribute operationAttr = new RequestEntityAttribute("Operation", operation, TYPE.String);
        roleParent.add(parentKeyAttr);
        if (!operation.equals("ADD")) {
            roleParent.add(operationAttr);
        }
        RequestEntityAttribute parentAttr = new RequestEntityAttribute("Role Parents", "", TYPE.String);
        parentAttr.setHasChild(true);
        parentAttr.setChildAttributes(roleParent);
        return parentAttr;
    }
	// Prepares RequestEntity Parent Attribute values For Role Memberships.
	public static void setRoleMembershipsForRequestEntity(
			Serializable roleMembers,
			List<RequestEntityAttribute> parentAttrs) {
		if (roleMembers == null) {
			return;
		}

		// A List is the creation form where each grant is an ADD; a Map carries ADD, UPDATE and
		// DELETE grant lists, processed in that order.
		if (roleMembers instanceof java.util.List) {
			// creation model
			for (RoleGrant member : (ArrayList<RoleGrant>) roleMembers) {
				parentAttrs.add(populateRoleMembersRequestAttribute(member,
						"ADD"));
			}

		} else if (roleMembers instanceof java.util.Map) {
			// modify model
			Map<String, List<RoleGrant>> mapOfMembers = (HashMap<String, List<RoleGrant>>) roleMembers;

			List<RoleGrant> membersList = mapOfMembers.get("ADD");

			if (membersList != null) {
				for (RoleGrant member : membersList) {
					parentAttrs.add(populateRoleMembersRequestAttribute(member,
							"ADD"));
				}
			}

			membersList = mapOfMembers.get("UPDATE");

			if (membersList != null) {
				for (RoleGrant member : membersList) {
					parentAttrs.add(populateRoleMembersRequestAttribute(member,
							"UPDATE"));
				}
			}

			membersList = mapOfMembers.get("DELETE");

			if (membersList != null) {
				for (RoleGrant parentKey : membersList) {
					parentAttrs.add(populateRoleMembersRequestAttribute(
							parentKey, "DELETE"));
				}
			}

		}

	}

	// Populates RequestEntity Parent Attributes of Role Memberships 
	// type and child attributes.
	public static RequestEntityAttribute populateRoleMembersRequestAttribute(
			RoleGrant member, String operation) {

		List<RequestEntityAttribute> roleParent
				= new ArrayList<RequestEntityAttribute>();
		// The grant's ID2 becomes the user key; start and end dates are read from the grant's
		// attributes.
		String userKey = member.getID2();
		Date startDate = (Date) member.getAttribute(
				RoleManagerConstants.ROLE_GRANT_START_DATE);
		Date endDate = (Date) member.getAttribute(
				RoleManagerConstants.ROLE_GRANT_END_DATE);

		RequestEntityAttribute userKeyAttr =
				new RequestEntityAttribute("User Key", userKey,
						RequestEntityAttribute.TYPE.String);
		RequestEntityAttribute startDateAttr =
				new RequestEntityAttribute(
						RoleManagerConstants.ROLE_GRANT_START_DATE, startDate,
						RequestEntityAttribute.TYPE.Date);
		RequestEntityAttribute endDateAttr =
				new RequestEntityAttribute(
						RoleManagerConstants.ROLE_GRANT_END_DATE, endDate,
						RequestEntityAttribute.TYPE.Date);

		RequestEntityAttribute operationAttr =
				new RequestEntityAttribute("Operation", operation,
						RequestEntityAttribute.TYPE.String);

		roleParent.add(userKeyAttr);

		// Date children are added only when set, followed by the Operation child for non-ADD
		// operations.
		if (startDate != null) {
			roleParent.add(startDateAttr);
		}

		if (endDate != null) {
			roleParent.add(endDateAttr);
		}

		if (!operation.equals("ADD")) {
			roleParent.add(operationAttr);
		}

		RequestEntityAttribute parentAttr =
				new RequestEntityAttribute("Role Memberships", "",
						RequestEntityAttribute.TYPE.String);
		parentAttr.setHasChild(true);
		parentAttr.setChildAttributes(roleParent);
		return parentAttr;

	}

	// Prepares RequestEntity Parent Attribute values For Catalog Attributes.
	public static void setCatalogAttributesForRequestEntity(
			String requestModel,
			Serializable catalog, AttributeReference attrRef,
			List<RequestEntityAttribute> parentAttrs) {
		if (catalog == null) {
			return;
		}

		// For each catalog field named in the reference's children, the value is read through the
		// getter named by getMethodName; if that fails, the catalog metadata entry whose database
		// column name equals the field name supplies it. The parent is added even when no child is
		// produced.
		Set<String> catalogFields = new HashSet<String>();
		List<AttributeReference> catalogAttrs = attrRef.getAttributeReference();

		Class c = catalog.getClass();

		RequestEntityAttribute parentAttr =
				new RequestEntityAttribute("Catalog Attributes", "",
						RequestEntityAttribute.TYPE.String);
		List<RequestEntityAttribute> catalogAttrList
				= new ArrayList<RequestEntityAttribute>();

		for (AttributeReference catAttrRef : catalogAttrs) {

			String fieldName = catAttrRef.getName();
			catalogFields.add(fieldName);
			Object value = null;
			try {
				String methodName = getMethodName(catAttrRef);

				// Reflection on the catalog's runtime class; a missing getter throws, which sends
				// control to the metadata fallback.
				Method getter = c.getMethod(methodName, null);

				value = getter.invoke((Catalog) catalog, null);
			} catch (Exception e) {
				__.LOGGER.logp(Level.INFO, Utils.class.getName(),
						"setCatalogAttributesForRequestEntity",
						"Unable to get the value of catalog attribute "
						+ fieldName + " due to error: " + e.toString());

				List<MetaData> metaDataList = ((Catalog) catalog).getMetadata();

				if (metaDataList != null && metaDataList.size() > 0) {

					// Every metadata entry is checked, so with several matching columns the last
					// one's value is kept.
					for (MetaData md : metaDataList) {
						MetaDataDefinition mdd = md.getMetaDataDefinition();
						if (mdd.getDbColumnName().equals(fieldName)) {
							value = md.getValue();
						}
					}
				}

			}

			// For "Create Role" null values are left out; other models keep them as children with
			// null values.
			if (requestModel.equals("Create Role") && value == null) {
				continue;
			}

			// The child type comes from TYPE.valueOf on the reference's type string, which must
			// match a constant name exactly.
			RequestEntityAttribute catAttr =
					new RequestEntityAttribute(fieldName,
							(java.io.Serializable) value,
							RequestEntityAttribute.TYPE.valueOf(catAttrRef.getType()));
			catalogAttrList.add(catAttr);

		}

		parentAttr.setHasChild(true);
		parentAttr.setChildAttributes(catalogAttrList);
		parentAttrs.add(parentAttr);

	}

	//Get Field Name
	public static String getFieldName(String methodName) {
		// Strips "get" or "is" and lowercases the next letter: "getFirstName" gives "firstName"
		// and "isActive" gives "active"; other names give null.
		String attributeName = null;

		if (methodName.startsWith("get")) {
			attributeName = Character.toLowerCase(methodName.charAt(3))
					+ methodName.substring(4);

		} else if (methodName.startsWith("is")) {
			attributeName = Character.toLowerCase(methodName.charAt(2))
					+ methodName.substring(3);
		}
		return attributeName;
	}

	//Get method name
	public static String getMethodName(AttributeReference attrRef) {
		// Inverse of getFieldName: "name" becomes "isName" for a Boolean reference and "getName"
		// otherwise; the field name must be non-empty.
		String fieldName = attrRef.getName();

		String methodName = Character.toUpperCase(fieldName.charAt(0))
				+ fieldName.substring(1);

		if (attrRef.getType().equals(
				RequestEntityAttribute.TYPE.Boolean.toString())) {
			methodName = "is" + methodName;

		} else {
			methodName = "get" + methodName;
		}

		return methodName;
	}

	//Gets the RequestEntityAttributes for Request Creation/Modification .
	public static List<RequestEntityAttribute>
			getRequestEntityAttributesFromOrchestartionParams(
					HashMap identityAttrs, String modelName,
					boolean isRequestCreation)
			throws RequestServiceException {

		// Attributes with these names are structured: they are not added as plain attributes, and
		// their values are turned into parent-and-children attributes by the matching
		// set...ForRequestEntity method below.
		Set<String> parentAttrs = new HashSet<String>();

		parentAttrs.add("Catalog Attributes");
		parentAttrs.add("Organizations Published To");
		parentAttrs.add("Access Policies");
		parentAttrs.add("Role Parents");
		parentAttrs.add("Role Memberships");
		parentAttrs.add("Challenge Questions Answers");

		RequestService service = Platform.getService(RequestService.class);
		RequestModel model = service.getModel(modelName);
		String entityType = model.getEntityType();
		// Two lookups from the model's data set: references keyed by OIM attribute name, tried
		// first, then data-set attributes keyed by name. An attribute found in neither fails
		// request creation and is ignored on modification.
		Map<String, AttributeReference> attributeRefMap =
				getDatasetAttributeRefNameMap(modelName, entityType);
		Map<String, Attribute> attributeMap =
				getDatasetAttributeNameMap(modelName, entityType);
		List<RequestEntityAttribute> reqAttributes =
				new ArrayList<RequestEntityAttribute>();

		Set<Map.Entry<Object, Object>> entries = identityAttrs.entrySet();
		for (Map.Entry<Object, Object> attr : entries) {

			String attrName = attr.getKey().toString();
			Object attrValue = attr.getValue();
			String reqAttrName = null;
			RequestEntityAttribute.TYPE reqAttrType = null;
			RequestEntityAttribute reqAttribute =
					new RequestEntityAttribute();

			// Values are unwrapped from ContextAware before any type handling.
			if (attrValue instanceof ContextAware) {
				attrValue = ((ContextAware) attrValue).getObjectValue();
			}

			if (attributeRefMap.containsKey(attrName)) {
				AttributeReference attrRef = attributeRefMap.get(attrName);
				reqAttrName = attrRef.getName();
				reqAttrType =
						convertToRequestAttrType(attrRef.getType());

				// Multi-valued references take a collection's elements minus nulls, or a single
				// non-null value as a one-element list; only collections are flagged multi-valued,
				// and a delta's mode becomes the request action.
				if (attrRef.isMultiValued()) {
					List<Serializable> list = new ArrayList<Serializable>();
					if (attrValue instanceof Collection) {
						reqAttribute.setMultiValued(true);
						list.addAll((Collection<Serializable>) attrValue);
						list.removeAll(Collections.singleton(null));

						if (attrValue instanceof IMultiValueDeltaData) {
							reqAttribute.setAction(getRequestAction(
									((IMultiValueDeltaData) attrValue).getMode()));
						}

					} else if (attrValue != null) {
						list.add((Serializable) attrValue);
					}

					reqAttribute.setValues(list);
				} else {

					if ((reqAttrType != null)
							&& (RequestEntityAttribute.TYPE.Clob == reqAttrType)
							&& (attrValue != null)) {

						// Clob values are stored as the char array of their text.
						attrValue = attrValue.toString().toCharArray();

					} else if (RequestEntityAttribute.TYPE.Date == reqAttrType
							&& "".equals(attrValue)) {

						// Treat an empty date as a null value.
						attrValue = null;

					} else if ((RequestEntityAttribute.TYPE.ByteArray == reqAttrType)
							&& (attrValue != null)
							&& (attrValue instanceof java.io.Serializable)) {
						// ByteArray values are Java-serialized into bytes; a serialization failure
						// becomes a validation exception naming the attribute.
						ByteArrayOutputStream baos = null;
						ObjectOutputStream oos = null;
						try {
							baos = new ByteArrayOutputStream();
							oos =
									new ObjectOutputStream(baos);
							oos.writeObject(attrValue);
							oos.close();
							attrValue = baos.toByteArray();
						} catch (Exception e) {
							throw UserManagerUtils.createValidationFailedException(
									"IAM-3056172",
									new Object[]{attrName, attrValue, e});
						}

					}

					reqAttribute.setValue((Serializable) attrValue);
				}

				reqAttribute.setName(reqAttrName);
				reqAttribute.setType(reqAttrType);

				//Parent attributes are not added directly; their setters below add them.
				if (!parentAttrs.contains(reqAttrName)) {
					// For "Create Role" a null value is not added; other models add it.
					if (!(modelName.equals("Create Role") && attrValue == null)) {
						reqAttributes.add(reqAttribute);
					}

				}

				// The attribute object was already added to the list, so setting its value here
				// still changes what the list holds; on modification an MLS map with a "base"
				// entry is reduced to that base value.
				if (null != attrRef.isMls() && attrRef.isMls()) {
					reqAttribute.setMLS(attrRef.isMls());
					//we set the attribute value to the base value of the MLS attribute for modification.
					if (!isRequestCreation
							&& attrValue != null && attrValue instanceof Map
							&& ((Map) attrValue).containsKey("base")) {
						reqAttribute.setValue(
								(Serializable) ((Map) attrValue).get("base"));
					}

				}

				// The user-type reference becomes a Boolean: the end-user-admin value gives true
				// and the end-user value gives false; other strings keep their text.
				if (attrRef.getAttrRef().equals(
						UserManagerConstants.AttributeName.USERTYPE.getId())
						&& attrValue != null && attrValue instanceof String) {
					if (attrValue.toString().equalsIgnoreCase(
							UserManagerConstants.AttributeValues.USER_TYPE_END_USER_ADMIN.getId())) {
						reqAttribute.setValue(true);
					} else if (attrValue.toString().equalsIgnoreCase(
							UserManagerConstants.AttributeValues.USER_TYPE_END_USER.getId())) {
						reqAttribute.setValue(false);
					}
				}
				//Challenge answers are added as child attributes only for direct intent.
				if (attrRef.getAttrRef().equals(
						"Challenge Questions Answers")
						&& isDirectIntent()) {
					reqAttributes.remove(
							"Challenge Questions Answers");
					setChallengeValuesForRequestEntity(
							(Map<String, Object>) attrValue, reqAttributes);
				} else if (attrRef.getAttrRef().equals(
						"Organizations Published To")) {

					// Each structured attribute is expanded by its own helper, which appends
					// parent attributes to reqAttributes.
					setOrgPublishedToForRequestEntity(
							(java.io.Serializable) attrValue, reqAttributes);
				} else if (attrRef.getAttrRef().equals(
						"Access Policies")) {
					setAccessPoliciesForRequestEntity(
							(java.io.Serializable) attrValue, reqAttributes);
				} else if (attrRef.getAttrRef().equals(
						"Role Parents")) {

					setRoleParentsForRequestEntity(
							(java.io.Serializable) attrValue, reqAttributes);
				} else if (attrRef.getAttrRef().equals(
						"Role Memberships")) {
					setRoleMembershipsForRequestEntity(
							(java.io.Serializable) attrValue, reqAttributes);

				} else if (attrRef.getAttrRef().equals(
						"Catalog Attributes")) {

					setCatalogAttributesForRequestEntity(
							modelName,
							(java.io.Serializable) attrValue,
							attrRef,
							reqAttributes);
				}

			} else if (attributeMap.containsKey(attrName)) {
				// Data-set attributes get the same Clob and ByteArray conversions but no
				// multi-value, MLS or structured handling.
				reqAttrName = attributeMap.get(attrName).getName();
				reqAttrType =
						convertToRequestAttrType(attributeMap.get(attrName).getType());

				if (reqAttrType != null
						&& (RequestEntityAttribute.TYPE.Clob == reqAttrType)
						&& (attrValue != null)) {
					attrValue = attrValue.toString().toCharArray();
				} else if (reqAttrType != null
						&& (RequestEntityAttribute.TYPE.ByteArray == reqAttrType)
						&& (attrValue != null)
						&& (attrValue instanceof Serializable)) {
					ByteArrayOutputStream baos = null;
					ObjectOutputStream oos = null;
					try {
						baos = new ByteArrayOutputStream();
						oos = new ObjectOutputStream(baos);
						oos.writeObject(attrValue);
						oos.close();
						attrValue = baos.toByteArray();
					} catch (Exception e) {
						throw UserManagerUtils.createValidationFailedException(
								"IAM-3056172",
								new Object[]{attrName, attrValue, e});
					}
				}
				//Check if not null for Role model
				if ((modelName.equals("Create Role") && attrValue == null)) {
					continue;
				}

				reqAttribute.setValue((Serializable) attrValue);
				reqAttribute.setName(reqAttrName);
				reqAttribute.setType(reqAttrType);

				reqAttributes.add(reqAttribute);

			} else {
				//In case of Request creation, report error for unexpected attribute.
				//In case of Request modification it is tolerated.
				if (isRequestCreation) {
					// Request creation rejects any attribute the data set does not know, logging
					// the model and attribute names first.
					String errorCode = "IAM-3056160";
					Object[] errorData = new Object[]{modelName, attrName};
					__.LOGGER.logp(Level.SEVERE, Utils.class.getName(),
							"prepareRequestData", errorCode, errorData);

					throw UserManagerUtils.createValidationFailedException(
							errorCode, errorData);
				}
			}

		}
		return reqAttributes;
	}

	//check Allowed Attributes
	public static void checkAllowedAttributes(
			Map<String, Object> attrs,
			oracle.iam.configservice.api.Constants.Entity entity)
			throws ValidationFailedException {
		// Any attribute in attrs whose definition is system controlled is rejected with a
		// validation exception naming the first one found; an unknown entity and other
		// configuration errors map to their own validation codes.
		ConfigManagerInternal configManager =
				Platform.getService(ConfigManagerInternal.class);
		try {
			Map<String, AttributeDefinition> filteredAttrs =
					configManager.getAttributes(entity,
							oracle.iam.configservice.api.Constants.Properties.SYSTEM_CONTROLLED,
							Boolean.valueOf(true));
			for (AttributeDefinition attrDefn : filteredAttrs.values()) {

				if (attrs.containsKey(attrDefn.getName())) {
					__.LOGGER.logp(Level.SEVERE, "Utils",
							"validation error", "IAM-3056148",
							new Object[]{attrDefn.getName()});

					throw UserManagerUtils.createValidationFailedException(
							"IAM-3056148", new Object[]{attrDefn.getName()});
				}
			}
		} catch (oracle.iam.configservice.exception.NoSuchEntityException e) {
			__.LOGGER.logp(Level.SEVERE, "Utils",
					"validation error", "IAM-3051017",
					new Object[]{e.getMessage()});

			throw UserManagerUtils.createValidationFailedException(
					"IAM-3051017", new Object[]{entity.getValue()});
		} catch (ConfigManagerException e) {
			__.LOGGER.logp(Level.SEVERE, "Utils",
					"validation error", "IAM-3050027");

			throw UserManagerUtils.createValidationFailedException(
					"IAM-3050027");
		}
	}

	//Returns the request action for the corresponding operation type
	private static RequestEntityAttribute.ACTION getRequestAction(
			IMultiValueDeltaData.Operation mode) {
		// mode must be non-null, since a switch on a null enum throws NullPointerException; a mode
		// outside the three cases returns null.
		switch (mode) {
			case ADD:
				return RequestEntityAttribute.ACTION.Add;
			case REMOVE:
				return RequestEntityAttribute.ACTION.Delete;
			case REPLACEALL:
				return RequestEntityAttribute.ACTION.Modify;
		}
		return null;
	}

	//Returns attribute reference map : OIM attr name -> attr ref
	private static Map<String, AttributeReference> getDatasetAttributeRefNameMap(
			String requestModelName, String entityType)
			throws RequestServiceException {
		// Keyed by getAttrRef, the OIM attribute name, not the request attribute name; a repeated
		// key keeps the last reference.
		Map<String, AttributeReference> attrRefNameMap =
				new HashMap<String, AttributeReference>();
		RequestService requestService = Platform.getService(RequestService.class);
		RequestDataSet dataset =
				requestService.getRequestDataSet(requestModelName, entityType);

		for (AttributeReference attrRef : dataset.getAttributeReference()) {
			attrRefNameMap.put(attrRef.getAttrRef(), attrRef);
		}
		return attrRefNameMap;
	}

	//Returns attribute map : attr name -> attr
	private static Map<String, Attribute> getDatasetAttributeNameMap(
			String requestModelName, String entityType)
			throws RequestServiceException {
		RequestService requestService = Platform.getService(RequestService.class);
		RequestDataSet dataset =
				requestService.getRequestDataSet(requestModelName, entityType);

		Map<String, Attribute> attrNameMap = new HashMap<String, Attribute>();
		// Keyed by the attribute's name; a repeated name keeps the last entry.
		for (Attribute attr : dataset.getAttribute()) {
			attrNameMap.put(attr.getName(), attr);
		}

		return attrNameMap;
	}

	//Converts string type to RequestEntityAttribute.TYPE
	private static RequestEntityAttribute.TYPE convertToRequestAttrType(
			String type) {
		// null or an unknown name falls back to String; valueOf is case-sensitive, so "Date" gives
		// Date while "date" gives String.
		if (type == null) {
			return RequestEntityAttribute.TYPE.String;
		} else {
			try {
				return RequestEntityAttribute.TYPE.valueOf(type);
			} catch (IllegalArgumentException e) {
				return RequestEntityAttribute.TYPE.String;
			}

		}
	}

	//Returns whether orchestration result indicates failure
	public static boolean isOrchestrationNotCompleted(OrchestrationResult result) {
		// COMPENSATED counts as not completed just like FAILED; any other status gives false.
		return OrchestrationEngine.ProcessStatus.FAILED.equals(result.getProcessStatus())
				|| OrchestrationEngine.ProcessStatus.COMPENSATED.equals(result.getProcessStatus());
	}

	//Generates hash code of the parameter passed
	public static long generateHash(String id) {
		// Delegates to IDSUtils.
		return IDSUtils.generateHash(id);
	}

	//Generates a hash code to be used during entity creation
	public static long generateHashForEntityCreation() {
		return IDSUtils.generateHashForEntityCreation();
	}

	/**
	 * Retrieves the hash key attribute of the user or role with the given id,
	 * or generates one from the id if the entity has none.
	 * @param entityType "User" or "Role"
	 * @param entityId the id of the entity
	 * @throws SuperRuntimeException if the entity details cannot be read
	 */
	public static Long getHashKeyFromEntityID(String entityType, String entityId) {
		// Only "User" and "Role" ignoring case are fetched, requesting just "Hash Key"; lookup
		// errors are logged at FINE and rethrown wrapped. A missing hash key is derived from the
		// ID with generateHash, otherwise the stored value is parsed as a long.
		Set<String> retAttrs = new HashSet<String>();
		retAttrs.add("Hash Key");
		Identity entity = null;

		try {
			if ("User".equalsIgnoreCase(entityType)) {
				entity = Platform.getService(UserManagerInternal.class).getDetails(entityId, retAttrs, false);
			} else if ("Role".equalsIgnoreCase(entityType)) {
				entity = Platform.getService(RoleManagerInternal.class).getDetails(entityId, retAttrs);
			}

		} catch (Exception e) {
			__.LOGGER.log(Level.FINE, "An error occured while getting hash key attribute for " + entityType + " entity with GUID : " + entityId, e);
			throw new SuperRuntimeException(e);
		}

		Object val = entity.getAttribute("Hash Key");

		return val == null ? Utils.generateHash(entityId) : Long.parseLong(val.toString());
	}

	//Returns the OIMType for the corresponding request type
	private static OIMType getRequestEntityType(String type) {
		// Case-insensitive match on the OIM type's value; anything besides User and Role gives
		// null.
		if (OIMType.User.getValue().equalsIgnoreCase(type)) {
			return OIMType.User;
		}
		if (OIMType.Role.getValue().equalsIgnoreCase(type)) {
			return OIMType.Role;
		}
		return null;
	}

    private static Serializable convertValuetoProperDataType(String key,
	    RequestEntityAttribute.TYPE type, Object value) {
	// Converts by parsing the value's text: (Integer, "5") gives 5 and (Boolean, "yes") gives
	// false, since parseBoolean accepts only "true" ignoring case. Types not listed, a null type
	// and a null value pass through as is; a parse failure is logged and becomes a validation
	// exception naming value, key and type.
	try {
	    if (type == null || value == null) {
		return (Serializable) value;
	    }
	    if (type.equals(RequestEntityAttribute.TYPE.Byte)) {
		return Byte.parseByte(value.toString());
	    } else if (type.equals(RequestEntityAttribute.TYPE.String)) {
		return value.toString();
	    } else if (type.equals(RequestEntityAttribute.TYPE.Integer)) {
		return Integer.parseInt(value.toString());
	    } else if (type.equals(RequestEntityAttribute.TYPE.Short)) {
		return Short.parseShort(value.toString());
	    } else if (type.equals(RequestEntityAttribute.TYPE.Long)) {
		return Long.parseLong(value.toString());
	    } else if (type.equals(RequestEntityAttribute.TYPE.Double)) {
		return Double.parseDouble(value.toString());
	    } else if (type.equals(RequestEntityAttribute.TYPE.Boolean)) {
		return Boolean.parseBoolean(value.toString());
	    }
	    return (Serializable) value;
	} catch (Throwable e) {
	    __.LOGGER.logp(Level.SEVERE, Utils.class.getName(),
		    "convertValuetoProperDataType", "IAM-3056159", new Object[] {value, key, type });
	    throw UserManagerUtils.createValidationFailedException("IAM-3056159", new Object[] { value, key, type });
	}
    }

    public static RequestEntityAttribute getRequestAttribute(String key,
	    Serializable value, RequestEntityAttribute.TYPE type,
	    boolean isMultiValued) {
	RequestEntityAttribute attr = null;
	// The user-type attribute is treated as Boolean whatever type was passed.
	if (UserManagerConstants.AttributeName.USERTYPE.getId().equalsIgnoreCase(key)) {
	    type = RequestEntityAttribute.TYPE.Boolean;
	}
	if (type == null) {
	    // A null type builds the attribute from the value's text; the single-valued branch then
	    // sets the original value back, since a null type converts nothing.
	    attr = new RequestEntityAttribute(key, value.toString(), null);
	} else {
	    attr = new RequestEntityAttribute(key, value, type);
	}
	if (!isMultiValued) {
	    attr.setValue(convertValuetoProperDataType(key, type, value));
	} else {
	    // Multi-valued attributes clear the single value and carry a list: a collection's non-null
	    // elements converted one by one, with a delta's mode as action, or a single non-null value
	    // as a one-element list; a null value leaves the values unset.
	    attr.setMultiValued(true);
	    attr.setValue(null);
	    if (value instanceof Collection) {
		Collection coll = (Collection) value;
		List list = new ArrayList();
		for (Object o : coll) {
		    if (o != null)
			list.add(convertValuetoProperDataType(key, type, o));
		}
		attr.setValues(list);
		if (value instanceof IMultiValueDeltaData) {
		    attr.setAction(getRequestAction(((IMultiValueDeltaData) value)
			    .getMode()));
		}
	    } else {
		List list = new ArrayList();
		if (value != null) {
		    list.add(convertValuetoProperDataType(key, type, value));
		    attr.setValues(list);
		}
	    }
	}
	return attr;
    }

    public static String getLoggedUser() {
	// Delegates to ContextManager.
	return ContextManager.getOIMUser();
    }

    public static String getLoggedUserKey() {
	// The operation initiator from the audit context takes precedence, so when one is recorded it
	// is reported instead of the session user's key.
	String loggedUserKey = getOperationInitiatorKey();
	if (loggedUserKey == null)
	    loggedUserKey = (String) ContextManager
		    .getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
	__.LOGGER
		.logp(Level.FINE, Utils.class.getName(), "getLoggedUserKey",
			"LOGGED_USER: " + loggedUserKey);
	return loggedUserKey;
    }
    
    public static String getLoggedUserDN() {
    // DN from the session user's preferences; null if not set.
    String loggedUserDN = (String) ContextManager
    	    .getUserPreference(ContextManager.USERDETAILS.DN.getKey());
    	return loggedUserDN;
    }
    public static String getRequesterID() {
    	// Reads "RequestorID" from the "FAAuditContext" map; null when that map is absent.
    	String requesterID = null;
    	
    	String contextKey = "FAAuditContext"; 
    	HashMap<String, ContextAware> faContext = (HashMap) ContextManager.getValue(contextKey);
    	if (faContext != null) {
    		requesterID = (String) faContext.get("RequestorID").getObjectValue();
    	}
        return requesterID;
    }
    
    public static String getLoggedUserHashKey() {
        // Hash key from the session user's preferences, unlike getOperationInitiatorHashKey, which
        // reads the audit context.
        String loggedUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.HASHKEY.getKey());
        return loggedUserKey;
    }

    @SuppressWarnings("unchecked")
	public static String getOperationInitiatorKey() {
	// The audit map sits under the same name as AUDIT_CONTEXT; null when no map is present.
	String initiator = null;

	HashMap<String, ContextAware> auditContext = (HashMap) ContextManager.getValue("AuditContext");
	if (auditContext != null) {
	    initiator = (String) auditContext.get("OperationInitiatorKey").getObjectValue();
	}
	return initiator;
    }
    
    @SuppressWarnings("unchecked")
	public static String getOperationInitiatorHashKey() {
	// Same lookup as getOperationInitiatorKey, for the initiator's hash entry.
	String initiator = null;

	HashMap<String, ContextAware> auditContext = (HashMap) ContextManager.getValue("AuditContext");    
	if (auditContext != null) {
	    initiator = (String) auditContext.get("OperationInitiatorHash").getObjectValue();
	}
	return initiator;
    }
    
    public static String getProviderLoggedUserKey() {
        // Falls back in order: initiator hash, session hash, then getLoggedUserKey, which itself
        // tries the initiator key and then the session key. If the result is still null or empty
        // and the user is "<anonymous>" or "anonymous", the fixed anonymous value is used.
        String loggedUserKey = getOperationInitiatorHashKey();
        if (loggedUserKey == null) {
            loggedUserKey = getLoggedUserHashKey();
        }
        if (loggedUserKey == null) {
            loggedUserKey = Utils.getLoggedUserKey();
        }
        if (((loggedUserKey == null) || (loggedUserKey.equals("")))) {
            String userId = Utils.getLoggedUser();
            if ((userId.equalsIgnoreCase("<anonymous>"))
                    || (userId.equalsIgnoreCase("anonymous"))) {
                loggedUserKey = "-1000"; // anonymous hashkey
            }
        }
        return loggedUserKey;
    }

    public static IMultiValueData processMVAAttribute(Entity user, String name,
	    Object value, AttributeDefinition attributeDefinition)
	    throws tcCryptoException {

	// Plain values are wrapped in a one-element set so the merge below receives a collection.
	if (!(value instanceof IMultiValueDeltaData)
		&& !(value instanceof IMultiValueData)) {
	    IMultiValueData mvaValues = new MultiValueSet<String>(1);
	    mvaValues.add(value);
	    value = mvaValues;
	}
	// Old values come from the entity: a multi-valued set is used as is, a single value becomes a
	// one-element set, and null gives an empty set. They are decrypted per the attribute
	// definition, merged, and the result trimmed; example: old "a" with new " b " gives {"b"},
	// since a full collection replaces the old values.
	IMultiValueData oldValues = new MultiValueSet<String>(1);
	Object oldValue = user.getAttribute(name);
	if (oldValue instanceof IMultiValueData) {
	    oldValues = (IMultiValueData) oldValue;
	} else if (oldValue != null) {
	    oldValues.add(oldValue);
	}
	oldValues = (IMultiValueData) UserMgrUtil.decryptSecretAttribute(
		oldValues, attributeDefinition);
	value = mergeMultipleValues(oldValues, (Collection) value);
	trim((IMultiValueData) value);
	return (IMultiValueData) value;
    }

    public static void validateSearchRule(SearchRule searchRule,
	    oracle.iam.configservice.api.Constants.Entity entityType)
	    throws Exception {

	// Each attribute in the rule must be a summary attribute or be defined for the entity; an
	// undefined one throws a validation exception, while a defined but unsearchable one is only
	// logged at INFO.
	ConfigManagerInternal m_configManager = Platform
		.getService(ConfigManagerInternal.class);
	Map<String, AttributeDefinition> attributeDefinitionMap = m_configManager
		.getAttributes(entityType);
	Set<String> summaryAttrs = new HashSet<String>();
	insertForeignSearchAttrs(summaryAttrs, entityType.toString());
	Set<String> ruleAttributes = SearchRuleUtils
		.getRuleAttributes(searchRule);

	for (String ruleAttribute : ruleAttributes) {
	    if (summaryAttrs.contains(ruleAttribute))
		continue;

	    AttributeDefinition ad = attributeDefinitionMap.get(ruleAttribute);
	    if (ad == null) {
		String errorCode = "IAM-3058103";
		throw createValidationFailedException(errorCode, new Object[] { ruleAttribute });
	    }	    if (!ad.isSearchable()) {
		String errorCode = "IAM-3058104";
		__.LOGGER.logp(Level.INFO, Utils.class.getName(),
			"validateSearchRule", errorCode,
			new Object[] { ruleAttribute });
	    }
	}
    }

    public static void covertUserTypeAttributetoBoolean(
	    User user)
	    throws ValidationFailedException {
	// A present user-type key holding null becomes false. A string matching the end-user-admin
	// value ignoring case becomes true, one matching the end-user value becomes false, and any
	// other string is logged and rejected; non-string values and an absent key are left alone.
	HashMap<String, Object> identityAttrs = user.getAttributes();
	if (identityAttrs
		.containsKey(UserManagerConstants.AttributeName.USERTYPE.getId())
		&& identityAttrs.get(UserManagerConstants.AttributeName.USERTYPE.getId()) == null) {
	    identityAttrs.put(
		    UserManagerConstants.AttributeName.USERTYPE.getId(), false);
	}
	if (identityAttrs.get(UserManagerConstants.AttributeName.USERTYPE.getId()) instanceof String) {
	    if (identityAttrs
		    .get(UserManagerConstants.AttributeName.USERTYPE.getId())
		    .toString()
		    .equalsIgnoreCase(
			    UserManagerConstants.AttributeValues.USER_TYPE_END_USER_ADMIN
				    .getId())) {
		identityAttrs.put(
			UserManagerConstants.AttributeName.USERTYPE.getId(),
			true);
	    } else if (identityAttrs
		    .get(UserManagerConstants.AttributeName.USERTYPE.getId())
		    .toString()
		    .equalsIgnoreCase(
			    UserManagerConstants.AttributeValues.USER_TYPE_END_USER
				    .getId())) {
		identityAttrs.put(
			UserManagerConstants.AttributeName.USERTYPE.getId(),
			false);
	    } else {
		__.LOGGER.logp(Level.SEVERE, Utils.class.getName(),
			"covertUserTypeAttributetoBoolean", "IAM-3050056",
			new Object[] {
				UserManagerConstants.AttributeName.USERTYPE
					.getId(),
				identityAttrs
					.get(UserManagerConstants.AttributeName.USERTYPE
						.getId()) });
		throw UserManagerUtils
			.createValidationFailedException(
				"IAM-3050056",
				new Object[] {
					UserManagerConstants.AttributeName.USERTYPE
						.getId(),
					identityAttrs
						.get(UserManagerConstants.AttributeName.USERTYPE
							.getId()).toString() });
	    }
	}
    }

    private static OIMService getOIMServiceInstance() {
	// Fetched on the first call and reused afterwards.
	if (m_oimService == null) {
	    m_oimService = Platform.getService(OIMService.class);
	}

	return m_oimService;
    }

    private static OIMInternalService getOIMInternalServiceInstance() {
	// Fetched on the first call and reused by both service invocation helpers.
	if (m_oimInternalService == null) {
	    m_oimInternalService = Platform
		    .getService(OIMInternalService.class);
	}

	return m_oimInternalService;
    }

    public static boolean isDirectIntent() {
	// Only a REQUEST context type counts as request intent; any other type, null included, is
	// direct.
	if (ContextManager.getContextType() == ContextManager.ContextTypes.REQUEST) {
	    return false;
	}
	
	return true;	
    }
    
    public static boolean isRequestInValidationStage() {
    	// A request context whose "isApproverUpdate" is not "true" counts as validation stage;
    	// direct intent never does.
    	if(!isDirectIntent()) {
    		String isApproverUpdate = (String) ContextManager.getValue("isApproverUpdate", true);
    		return ! (isApproverUpdate != null && isApproverUpdate.equals("true"));
    	}
    	return false;
    }
    
	/**
	 * Helper method for invoking APIs through unified service.
	 * 
	 * @param requestData
	 * @param intent
	 * @return result of the operation
	 * @throws OIMServiceException
	 */
	public static OperationResult invokeUnifiedService(RequestData requestData,
			OIMService.Intent intent)
			throws OIMServiceException {
		OperationResult result = null;
		try {
	    // In request intent, when the audit context records an initiator other than the session
	    // user, the operation runs on the initiator's behalf with an authorization check;
	    // otherwise it goes through the unified service with the given intent.
	    String origUser = Utils.getOperationInitiatorKey();
        String loggedUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
	    if((intent == OIMService.Intent.REQUEST) && (origUser != null)&& !(origUser.equals(loggedUserKey)))
	    	result = getOIMInternalServiceInstance().doOperationOnBehalfOfWithAuthorizationCheck(origUser, requestData);
	    else
			result = getOIMServiceInstance().doOperation(requestData, intent);
		} catch (RequestServiceException ex) {
			// A ValidationFailedException wrapped in the request exception is rethrown directly,
			// so callers see the original validation error.
			if (ex.getCause() instanceof ValidationFailedException) {
				throw (ValidationFailedException) ex.getCause();
			}
			throw ex;
		}
		
		return result;
	}

	/**
	 * Helper method for invoking internal APIs through the internal service.
	 * 
	 * @param requestData
	 * @return result of the operation
	 * @throws OIMServiceException
	 */
	public static OperationResult invokeInternalService(
			RequestData requestData) throws OIMServiceException {
		OperationResult result = null;
		try {
			// Same unwrapping of validation failures as invokeUnifiedService.
			result = getOIMInternalServiceInstance().doOperation(requestData);
		} catch (RequestServiceException ex) {
			if (ex.getCause() instanceof ValidationFailedException) {
				throw (ValidationFailedException) ex.getCause();
			}
			throw ex;
		}

		return result;
	}
	
	public static boolean isRequestInApprovalStage() {
		// Request context with "isApproverUpdate" equal to "true"; within request context this is
		// the exact complement of the validation-stage test.
		if (!isDirectIntent()) {
			String isApproverUpdate = (String) ContextManager.getValue(
					"isApproverUpdate", true);
			return isApproverUpdate != null
					&& isApproverUpdate.equals("true");
		}
		return false;
	}
	
	public static boolean isAttributeModifiedByApprover(
			AbstractGenericOrchestration orchestartion, String attr) {
		// Outside approval stage the answer is false. Otherwise the current parameter is compared
		// with its value in "ExistingOrchestrationParameters": both null gives false, one null
		// gives true, strings compare ignoring case so "Alpha" and "alpha" count as unchanged, and
		// other values use equals; missing inter-event data gives false.
		if (!isRequestInApprovalStage()) {
			return false;
		} else {
			HashMap<String, Serializable> data = orchestartion
					.getInterEventData();
			if (data != null) {
				HashMap<String, Serializable> existingOrchestrationParameters = (HashMap<String, Serializable>) data
						.get("ExistingOrchestrationParameters");
				if (existingOrchestrationParameters != null) {
					Object newValue = orchestartion.getParameters().get(attr);
					Object oldValue = existingOrchestrationParameters.get(attr);
					if (newValue == null && oldValue == null) {
						return false;
					} else if (newValue != null && oldValue != null) {
						if (newValue instanceof String) {
							return !newValue.toString().equalsIgnoreCase(
									oldValue.toString());
						} else {
							return !newValue.equals(oldValue);
						}
					} else {
						return true;
					}
				}
			}
			return false;
		}
	}
	
	public static void addToInterEventData(Orchestration orchestration,
			String key, String value) {
		// Creates and attaches the inter-event map when absent, so the first put is not lost.
		HashMap<String, Serializable> ied = orchestration.getInterEventData();
		if (ied == null) {
			ied = new HashMap<String, Serializable>();
			orchestration.setInterEventData(ied);
		}
		ied.put(key, value);
	}
	
	public static boolean isUserLoginToBeGeneratedAfterApproverEdits(
			AbstractGenericOrchestration orchestration) {
		return isRequestInApprovalStage()
				&& !isAttributeModifiedByApprover(orchestration,
						UserManagerConstants.AttributeName.USER_LOGIN.getId()) 
						&& orchestration.getInterEventData() != null
						&& UserManagerConstants.AttributeValues.AUTO_GENERATED_TRUE.getId()
						.equals(orchestration.getInterEventData()
								.get("UserLoginAutoGenerated"));
	}

	public static boolean isDisplayNameToBeGeneratedAfterApproverEdits(
			AbstractGenericOrchestration orchestration) {
		// Same test as for the login, using the display name and its "DisplayNameAutoGenerated"
		// marker.
		return isRequestInApprovalStage()
				&& !isAttributeModifiedByApprover(orchestration,
						UserManagerConstants.AttributeName.DISPLAYNAME.getId()) 
						&& orchestration.getInterEventData() != null
						&& UserManagerConstants.AttributeValues.AUTO_GENERATED_TRUE.getId()
						.equals(orchestration.getInterEventData()
								.get("DisplayNameAutoGenerated"));
	}
	
	public static boolean isCommonNameToBeGeneratedAfterApproverEdits(
			AbstractGenericOrchestration orchestration, boolean wasCNGenerated) {
		// The common-name marker comes from the caller instead of inter-event data.
		return isRequestInApprovalStage()
				&& !isAttributeModifiedByApprover(orchestration,
						UserManagerConstants.AttributeName.COMMONNAME.getId()) && wasCNGenerated;
	}
	
	public static void populateCreateBy(AbstractGenericOrchestration orchestration) {
        // The FA requester ID wins over the logged-in user, who is named by DN with an LDAP
        // provider and by key otherwise. With a DB provider the value is parsed to Long, so it
        // must be numeric. The column is the user create-by attribute for User targets and
        // "ugp_createby" for any other type.
        Serializable createBy = null;
        String requesterId = getRequesterID();
		String loggedInUser = (isLDAPDataProvider()) ? getLoggedUserDN() : Utils.getLoggedUserKey();
		createBy = ((requesterId == null) ? loggedInUser : requesterId);
		if(isDBDataProvider() && createBy != null) {
			createBy = Long.parseLong((String)createBy);
		}
		if (createBy == null) {
			return;
		}
		String column = "ugp_createby";
		OrchestrationTarget target = orchestration.getTarget();
		String entityType = target.getType();
		
		if (entityType.equals("User")){
			column = UserManagerConstants.AttributeName.USER_CREATEBY
					.getId();
		}
		// Each bulk slot gets the value; slots sharing one map receive the same put repeatedly.
		if (orchestration instanceof BulkOrchestration) {
			HashMap<String, Serializable>[] parameters = ((BulkOrchestration) orchestration)
					.getBulkParameters();
			for (int i = 0; i < parameters.length; i++) {
				parameters[i].put(column, createBy);
			}
			((BulkOrchestration) orchestration).setBulkParameters(parameters);
		} else {
			orchestration.addParameter(column, createBy);
		}
	}
	
	public static void populateUpdateBy(AbstractGenericOrchestration orchestration) {
        // Same resolution as populateCreateBy; targets other than User use the role updated-by
        // column.
        Serializable updateBy = null;
        String requesterId = getRequesterID();
		String loggedInUser = (isLDAPDataProvider()) ? getLoggedUserDN() : Utils.getLoggedUserKey();	
		updateBy = ((requesterId == null) ? loggedInUser : requesterId);
		if(isDBDataProvider() && updateBy != null) {
			updateBy = Long.parseLong((String)updateBy);
		}
		if (updateBy == null) {
			return;
		}
		
		String column = RoleManagerConstants.ROLE_UPDATED_BY;
		OrchestrationTarget target = orchestration.getTarget();
		String entityType = target.getType();
		
		if (entityType.equals("User"))
			column = UserManagerConstants.AttributeName.USER_UPDATEBY
					.getId();
		if (orchestration instanceof BulkOrchestration) {
			HashMap<String, Serializable>[] parameters = ((BulkOrchestration) orchestration)
					.getBulkParameters();
			for (int i = 0; i < parameters.length; i++) {
				parameters[i].put(column, updateBy);
			}
			((BulkOrchestration) orchestration).setBulkParameters(parameters);
		} else {
			orchestration.addParameter(column, updateBy);
		}		
	}
	
	public static HashMap<String, Object> getChallengeQuesAnsMap(
			Collection<ChildTableRecord> challengeQuesAns) {
		// Only records with both a question and an answer are kept, and a repeated question keeps
		// the last answer; null or empty input gives an empty map.
		HashMap<String, Object> challengeParams = new HashMap<String, Object>();

		if ((challengeQuesAns != null) && (!challengeQuesAns.isEmpty())) {
			Iterator<ChildTableRecord> itr = challengeQuesAns.iterator();
			while (itr.hasNext()) {
				HashMap childAttrs = itr.next().getChildData();
				String ques = (String) childAttrs.get("Questions");
				String answers = (String) childAttrs.get("Answers");
				if ((ques != null) && (answers != null)) {
					challengeParams.put(ques, answers);
				}
			}
		}
		return challengeParams;
	}
	
	public static UserChallenges getChallengeQAs(Orchestration orch) {
		// An absent key gives null; a present but empty collection also gives null, through
		// getChallenges.
		if (orch.getParameters().containsKey("Challenge Questions Answers")) {
			@SuppressWarnings("unchecked")
			Collection<ChildTableRecord> challengeQuesAns = (Collection<ChildTableRecord>) orch
					.getParameters().get("Challenge Questions Answers");
			HashMap<String, Object> qa = getChallengeQuesAnsMap(challengeQuesAns);
			return getChallenges(qa);
		} else {
			return null;
		}
	}
	
	public static UserChallenges getChallenges(Map<String, Object> qa) {
		// Each entry becomes a challenge with a positional ID "0", "1", ... in map iteration
		// order, the question as display value and the answer's text as response; null or empty
		// input gives null.
		if ((qa != null && !qa.isEmpty())) {
			Set<Challenge> challenges = new HashSet<Challenge>(qa.size());
			int i = 0;
			for (Map.Entry<String, Object> entry : qa.entrySet()) {
				String ques = entry.getKey();
				Object ans = entry.getValue();
				Challenge c = new Challenge(String.valueOf(i));
				c.setDisplayValue(ques);
				c.setResponse(ans == null ? null : ans.toString());
				challenges.add(c);
				i++;
			}
			return new UserChallenges(challenges);
		} else {
			return null;
		}
	}

	public static UserChallenges getChallenges(List<Serializable> questions,
			List<Serializable> ans) {
		// Needs both lists non-empty. Answers pair with questions by index and missing ones become
		// "": questions [q1,q2,q3] with answers [a1] give responses a1, "" and "".
		if ((questions != null && !questions.isEmpty())
				&& (!(ans == null || ans.isEmpty()))) {
			Set<Challenge> challenges = new HashSet<Challenge>(questions.size());
			int i = 0;
			for (Serializable ques : questions) {
				Serializable answer = i >= ans.size() ? "" : ans.get(i);
				Challenge c = new Challenge(String.valueOf(i));
				c.setDisplayValue(ques == null ? null : ques.toString());
				c.setResponse(answer == null ? null : answer.toString());
				challenges.add(c);
				i++;
			}
			return new UserChallenges(challenges);
		} else {
			return null;
		}
	}

    public static UserChallenges getChallengesWithId(HashMap<String, Object> qa, UserInfo info) {
        // Each entry takes the ID of the identity-store challenge with the same question text, or
        // "-1" when none matches or no user info is given. Responses use String.valueOf, so a null
        // answer becomes "null"; a null qa gives an empty UserChallenges.
        Set<Challenge> challengesWithIDs = new HashSet<Challenge>();
        Set<Challenge> idStoreChallenges = new HashSet<Challenge>();
        if ((info != null) && (info.getChallenges() != null) &&
            (info.getChallenges().getChallenges() != null)) {
            idStoreChallenges = info.getChallenges().getChallenges();
        }
        if (qa != null) {
            for (Map.Entry<String, Object> entry : qa.entrySet()) {
                String id = "-1";
                for (Challenge idstorechallenge : idStoreChallenges) {
                    if (entry.getKey().toString().equals(idstorechallenge.getDisplayValue())) {
                        id = idstorechallenge.getId();
                        break;
                    }
                }
                Challenge c = new Challenge(id);
                c.setDisplayValue(entry.getKey());
                c.setResponse(String.valueOf(entry.getValue()));
                challengesWithIDs.add(c);
            }
        }
        return new UserChallenges(challengesWithIDs);
    }

    public static boolean containsErrorCode(ValidationResult result, String errorCode) {
        // Exact, case-sensitive match on each message's bundle key.
        for (Message m : result.getMessages()) {
            if (m.getResourceBundleKey().equals(errorCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method populates Force Unlink flag in request data
     * @param requestData
     * @param forceUnlink
     */
    public static void populateForceUnlink(RequestData requestData,
                                             Boolean forceUnlink) {
        // Appends a "Force Unlink" Boolean attribute to every target entity's data list, which
        // must already exist.
        List<RequestEntity> entities = requestData.getTargetEntities();
        for (RequestEntity requestEntity : entities) {
            List<RequestEntityAttribute> attrs =
                requestEntity.getEntityData();
            attrs.add(new RequestEntityAttribute("Force Unlink", forceUnlink,
                                                 RequestEntityAttribute.TYPE.Boolean));
            requestEntity.setEntityData(attrs);
        }
    }

    /**
     * Method updates request status and status comment (with failure reason)
     * @param requestId
     * @param newRequestStatus
     * @param requestFailureReason
     * @throws RequestServiceException
     */
    public static void updateRequestStatusAndFailureReason(String requestId,
                                                           String newRequestStatus,
                                                           String requestFailureReason) throws RequestServiceException {
        RequestInternalService requestInternalService =
            Platform.getService(RequestInternalService.class);
        // The ID is parsed with new Long, so it must be numeric. The status changes only when the
        // new one is non-blank and differs from the current one ignoring case; a non-empty failure
        // reason is recorded independently of that.
        Request request =
            requestInternalService.getRequest(new Long(requestId));
        String currentRequestStatus = request.getRequestStatus();
        if ((newRequestStatus != null) &&
            (!newRequestStatus.trim().equals("")) &&
            !newRequestStatus.equalsIgnoreCase(currentRequestStatus)) {
            requestInternalService.updateRequestStatus(requestId,
                                                       newRequestStatus);
        }
        if ((requestFailureReason != null) && (!requestFailureReason.equals(""))) {
            requestInternalService.updateRequestWithError(requestId,
                                                          requestFailureReason);
        }
    }

    public static Request getRequestVOFromRequestKey(Long reqKey) {
        // Errors are logged as a warning and give null.
        Request request = null;
        RequestInternalService requestInternalService =
            Platform.getService(RequestInternalService.class);
        try {
            request = requestInternalService.getRequest(reqKey);
        } catch (Exception e) {
            Log.LOGGER.log(Level.WARNING,
                           "Request details from request key " + reqKey +
                           " could not be fetched");
        }
        return request;
    }

    public static String getUserHashKey(String user) {
        // With a DB provider the input is returned as is. Otherwise the user is matched by key or
        // login, at most one row is fetched sorted by login, and its hash key is returned; no
        // match or an error gives null.
        if(isDBDataProvider()){
            return user;
        }
        String hashKey = null;
        SearchCriteria sc1 =
            new SearchCriteria(UserManagerConstants.AttributeName.USER_KEY.getId(), user,
                               SearchCriteria.Operator.EQUAL);
        SearchCriteria sc2 =
            new SearchCriteria(UserManagerConstants.AttributeName.USER_LOGIN.getId(), user,
                               SearchCriteria.Operator.EQUAL);
        SearchCriteria sc =
            new SearchCriteria(sc1, sc2, SearchCriteria.Operator.OR);

        EntityManager em = Platform.getService(EntityManager.class);
        Set<String> retAttrs = new HashSet<String>();
        retAttrs.add(UserManagerConstants.AttributeName.USER_LOGIN.getId());
        retAttrs.add(UserManagerConstants.AttributeName.HASH_KEY.getId());
        try {
            List<Entity> entities =
                em.findEntities("User", sc,
                                retAttrs, 0L, 1L, UserManagerConstants.AttributeName.USER_LOGIN.getId(),
                                Searchable.SortOrder.ASCENDING);
            if (entities.size() == 1) {
                hashKey =
                        (String)entities.get(0).getAttribute(UserManagerConstants.AttributeName.HASH_KEY.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashKey;
    }

    public static String getRoleHashKey(String role) {
        // Same flow as getUserHashKey for roles, matching role key or role name.
        if(isDBDataProvider()){
            return role;
        }
        String hashKey = null;
        SearchCriteria sc1 =
            new SearchCriteria(RoleManagerConstants.ROLE_KEY, role,
                               SearchCriteria.Operator.EQUAL);
        SearchCriteria sc2 =
            new SearchCriteria(RoleManagerConstants.ROLE_NAME, role,
                               SearchCriteria.Operator.EQUAL);
        SearchCriteria sc =
            new SearchCriteria(sc1, sc2, SearchCriteria.Operator.OR);

        EntityManager em = Platform.getService(EntityManager.class);
        Set<String> retAttrs = new HashSet<String>();
        retAttrs.add(RoleManagerConstants.ROLE_NAME);
        retAttrs.add(RoleManagerConstants.ROLE_HASH_KEY);
        try {
            List<Entity> entities =
                em.findEntities("Role", sc,
                                retAttrs, 0L, 1L, RoleManagerConstants.ROLE_NAME,
                                Searchable.SortOrder.ASCENDING);
            if (entities.size() == 1) {
                hashKey =
                        (String)entities.get(0).getAttribute(RoleManagerConstants.ROLE_HASH_KEY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashKey;
    }

    public static String getUserGUIDFromHashKey(String hashKey) {
        // The hash key is converted with new Long before the search, so a non-numeric value throws
        // NumberFormatException outside the try. At most one row is read and its user key
        // attribute returned, or null.
        if(isDBDataProvider()){
            return hashKey;
        }
        String guid = null;
        SearchCriteria sc = new SearchCriteria(oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName.HASH_KEY.getId(),
                new Long(hashKey), SearchCriteria.Operator.EQUAL);
        EntityManager em = Platform.getService(EntityManager.class);
        Set<String> retAttrs = new HashSet<>();
        retAttrs.add(oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName.USER_LOGIN.getId());
        retAttrs.add(oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName.USER_KEY.getId());
        try {
            List<Entity> entities = em.findEntities("User", sc, retAttrs, 0l, 1l,
                oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName.USER_LOGIN.getId(), Searchable.SortOrder.ASCENDING);
            if (entities.size() == 1) {
                guid = (String )entities.get(0).getAttribute(oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName.USER_KEY.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return guid;
    }

    public static String getRoleGUIDFromHashKey(String hashKey) {
        // Unlike the user variant, the hash key is compared as a string and the entity's own ID is
        // returned.
        if(isDBDataProvider()){
            return hashKey;
        }
        String guid = null;
        SearchCriteria sc =
            new SearchCriteria(RoleManagerConstants.ROLE_HASH_KEY, hashKey,
                               SearchCriteria.Operator.EQUAL);

        EntityManager em = Platform.getService(EntityManager.class);
        Set<String> retAttrs = new HashSet<String>();
        retAttrs.add(RoleManagerConstants.ROLE_NAME);
        retAttrs.add(RoleManagerConstants.ROLE_KEY);
        try {
            List<Entity> entities =
                em.findEntities("Role", sc,
                                retAttrs, 0L, 1L, RoleManagerConstants.ROLE_NAME,
                                Searchable.SortOrder.ASCENDING);
            if (entities.size() == 1) {
                guid = entities.get(0).getID();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return guid;
    }

    public static Identity getOrg(String orgId) {
        // Fetched with null attributes and FALSE as the third argument; an
        // OrganizationManagerException is logged and gives null.
        Organization org = null;
        OrganizationManagerInternal orgManagerInternal =
            Platform.getService(OrganizationManagerInternal.class);
        try {
            org =
                    orgManagerInternal.getDetails(orgId, null, Boolean.FALSE);
        } catch (OrganizationManagerException e) {
            Log.LOGGER.log(Level.SEVERE,
                           "Entity Id {},  OrganizationManagerException {}",
                           new Object[] { orgId, e.getMessage() });
        }
        return org;
    }

    public static void addUnlockAttributes(HashMap<String, Serializable> contextParams) {
        // Resets lock state: status "0", lock date and manual-lock reason cleared, and the
        // login-attempt, password-reset and lock-duration counters set to 0 as long values.
        contextParams.put(UserManagerConstants.AttributeName.ACCOUNT_STATUS.getId(),
                          "0");
        contextParams.put(UserManagerConstants.AttributeName.ACCOUNT_LOCKED_ON.getId(),
                          null);
        contextParams.put(UserManagerConstants.AttributeName.MANUALLY_LOCKED.getId(),
                          null);
        contextParams.put(UserManagerConstants.AttributeName.LOGIN_ATTEMPTS_CTR.getId(),
                          (long)0);
        contextParams.put(UserManagerConstants.AttributeName.PWD_RESET_ATTEMPTS_CTR.getId(),
                          (long)0);
        contextParams.put(UserManagerConstants.AttributeName.ACCOUNT_LOCK_DURATION_INSEC.getId(),
                          (long)0);
    }

    public static void addLockAttributes(HashMap<String, Serializable> contextParams) {
        // Sets locked status, the current time as lock date and a fixed duration. The long literal
        // matters: 365L*100*24*60*60 is 3,153,600,000 seconds, beyond int's 2,147,483,647, so int
        // arithmetic would overflow. A caller-supplied manual-lock value is kept; otherwise the
        // manual reason is filled in.
        boolean isManuallyLockedParamSet =
            contextParams.containsKey(UserManagerConstants.AttributeName.MANUALLY_LOCKED.getId());

        contextParams.put(UserManagerConstants.AttributeName.ACCOUNT_STATUS.getId(),
                          UserManagerConstants.AttributeValues.ACCOUNT_STATUS_LOCKED.getId());
        Date SYSTEM_DATE = new Date();
        contextParams.put(UserManagerConstants.AttributeName.ACCOUNT_LOCKED_ON.getId(),
                          SYSTEM_DATE);
        // lock duration of 100 years, in seconds
        contextParams.put(UserManagerConstants.AttributeName.ACCOUNT_LOCK_DURATION_INSEC.getId(),
                          365L * 100 * 24 * 60 * 60);

        /*
             * Set Locked Reason Attribute accordingly
             */
        if(!isManuallyLockedParamSet){
            contextParams.put(UserManagerConstants.AttributeName.MANUALLY_LOCKED.getId(),
                  UserManagerConstants.AttributeValues.LOCK_REASON_DUE_TO_MANUAL.getId());
        }else{
            // keep the lock reason supplied by the caller
            contextParams.put(UserManagerConstants.AttributeName.MANUALLY_LOCKED.getId(),contextParams.get(UserManagerConstants.AttributeName.MANUALLY_LOCKED.getId()));
        }
    }

    /**
     * Utility function to generate a lengthy search criteria out of a huge collection,
     * split into lists of at most SQL_MAX_IN_OP_LIST_SIZE values
     */
    public static SearchCriteria generateInCriteria(List lst, String key) {
        // Splits the list into IN criteria of at most SQL_MAX_IN_OP_LIST_SIZE values joined by OR.
        return generateListCriteria(lst, key, SearchCriteria.Operator.IN);
    }

    public static SearchCriteria generateListCriteria(List lst, String key, SearchCriteria.Operator op) {
        SearchCriteria criteria = null;
        // totalBatch is a ceiling division: 2500 values with 1000 give (2499+1000)/1000 = 3
        // batches covering 0-999, 1000-1999 and 2000-2499; an empty list gives 0 batches and a
        // null result. Each batch is copied out of the subList view, so the criteria does not
        // depend on the caller's list afterwards.
        int totalBatch  = (lst.size() - 1 + SQL_MAX_IN_OP_LIST_SIZE) / SQL_MAX_IN_OP_LIST_SIZE;
        // For NOT_IN, we need to AND the searches
        SearchCriteria.Operator conjunction = (op == SearchCriteria.Operator.NOT_IN) ? SearchCriteria.Operator.AND : SearchCriteria.Operator.OR;
        for (int i = 0; i < totalBatch; i++) {
            int sindex = i * SQL_MAX_IN_OP_LIST_SIZE;
            int eindex = (i + 1 == totalBatch) ? lst.size() : sindex + SQL_MAX_IN_OP_LIST_SIZE;
            SearchCriteria scSL = new SearchCriteria(key, new ArrayList(lst.subList(sindex, eindex)), op);
            if (null == criteria) {
                criteria = scSL;
            } else {
                criteria = new SearchCriteria(criteria, scSL, conjunction);
            }
        }
        return criteria;
    }

    public static SearchCriteria generateInCriteria(Set set, String key) {
        // Batch membership follows the set's iteration order.
        return generateInCriteria(new ArrayList(set), key);
    }

    public static SearchCriteria generateInHierarchyCriteria(List lst, String key) {
        // Same batching with IN_HIERARCHY, batches ORed.
        return generateListCriteria(lst, key, SearchCriteria.Operator.IN_HIERARCHY);
    }

    public static SearchCriteria generateInHierarchyCriteria(Set set, String key) {
        return generateInHierarchyCriteria(new ArrayList(set), key);
    }

    public static SearchCriteria generateNotInCriteria(List lst, String key) {
        // Same batching with NOT_IN, batches ANDed.
        return generateListCriteria(lst, key, SearchCriteria.Operator.NOT_IN);
    }

    public static SearchCriteria generateNotInCriteria(Set set, String key) {
        return generateNotInCriteria(new ArrayList(set), key);
    }

    /**
     * Remembers the current user key and logs in as admin
     * @return
     * @throws LoginException
     */
    public static OIMInternalClient beginLegacyAuth() throws LoginException {
        // Stores the current user's key in the APIUtils thread-local before logging the client in
        // as admin; the caller must pass the client to endLegacyAuth to restore the user and log
        // out.
        OIMInternalClient oimClient = new OIMInternalClient();
        APIUtils.loggedInUserThreadLocal.set((String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey()));
        ContextManager.getOIMUser();
        final String loggedInUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
        oimClient.loginAsAdmin();
        return oimClient;
    }

    /**
     * Clears the remembered user key, logs back in as the given user and logs the client out
     * @param oimClient
     * @param loggedInUser
     */
    public static void endLegacyAuth(final OIMInternalClient oimClient, final String loggedInUser) {
        // Clears the thread-local key set by beginLegacyAuth, then logs back in as loggedInUser by
        // signature; a login failure is swallowed, and logout runs in finally either way.
        final String loggedInUserKey = APIUtils.loggedInUserThreadLocal.get();
        if (loggedInUserKey != null) {
            APIUtils.loggedInUserThreadLocal.set(null);
        }
        try {
            oimClient.signatureLogin(loggedInUser);
        } catch (Exception e) {
            return;
        } finally {
            oimClient.logout();
        }
    }

    public static boolean removeForeignDeniedAttributes(Set<String> lookupableAttrs, List<String> deniedAttributes, String entityType, HashSet<String> searchCriteriaAttributes){
        // Summary attributes of each denied attribute are removed from lookupableAttrs; the denied
        // names themselves are not. searchCriteriaAttributes is narrowed in place to the denied
        // names and their summary attributes, and any entry left gives true. Errors are logged and
        // give false, possibly with lookupableAttrs unchanged.
        boolean isSearchAttributesContainsDeniedAttrs = false;
        final ConfigManagerInternal cfg = Platform.getService(ConfigManagerInternal.class);
        Set<String> allDeniedAttributes = new HashSet<>();
        try {
            final Map<String,AttributeDefinition> ads = cfg.getAttributes(oracle.iam.configservice.api.Constants.Entity.valueOf(entityType.toUpperCase()), oracle.iam.configservice.api.Constants.Properties.DISPLAY_TYPE, "ENTITY");
            AttributeDefinition ad;
            for(String attr : ads.keySet()){
                ad = ads.get(attr);
                if( deniedAttributes.contains(attr)){
                    allDeniedAttributes.addAll(ad.getSummaryAttrs());
                }
            }
            lookupableAttrs.removeAll(allDeniedAttributes);
            allDeniedAttributes.addAll(deniedAttributes);
            // check whether any search criteria attribute is denied
            if(searchCriteriaAttributes!=null){
                searchCriteriaAttributes.retainAll(allDeniedAttributes);
                if(!searchCriteriaAttributes.isEmpty()){
                    isSearchAttributesContainsDeniedAttrs = true;
                }
            }
        } catch (Exception e) {
            //in case of unexpected scenario still response with lookup attributes
            Log.LOGGER.log(Level.INFO, e.getMessage(),e);
        }
        return isSearchAttributesContainsDeniedAttrs;
    }

    /**
     * Helper method will returns true if request from request flow
     * @return
     */
    public static boolean isRequestFlow(){
        boolean isRequest = false;
        // A REQUEST context type means request flow; otherwise the "InitiatedFromRequestFlow"
        // context value's text decides, true only for "true" ignoring case, and an absent value
        // means false.
        if(ContextManager.getContextType() != null && ContextManager.getContextType() == ContextManager.ContextTypes.REQUEST) {
             isRequest = true;
        }else{
            Object value = ContextManager.getValue("InitiatedFromRequestFlow");
            if(value!=null){
                isRequest = Boolean.valueOf(value.toString());
            }
        }
        return isRequest;
    }
}
