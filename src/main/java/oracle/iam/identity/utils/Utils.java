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

/**
 * Identity utility helpers: resolving identifiers, fetching entities and
 * identities by key, and filling in display names.
 */
public class Utils {

	private static OIMService m_oimService = null;
	private static OIMInternalService m_oimInternalService = null;

	protected static String CLASS_NAME = Utils.class.getSimpleName();

	public static int SQL_MAX_IN_OP_LIST_SIZE = 1000;

	private static SystemConfigurationService m_scs = null;

	public static final String isNameAttr = "isNameAttribute";

	public static final String includeDeletedUsers = "includeDeletedUsers";

	public static final String OPERATION_INITIATOR_KEY = "OperationInitiatorKey";
	public static final String OPERATION_INITIATOR_LOGIN = "OperationInitiatorLogin";
	public static final String OPERATION_INITIATOR_HASH = "OperationInitiatorHash";
	public static final String AUDIT_CONTEXT = "AuditContext";

	//Constants
	private static final String UDF_QUERY = "select SDC_KEY,SDC_NAME,SDC_VARIANT_TYPE,SDC_SQL_LENGTH,SDC_FIELD_TYPE,"
			+ "SDC_ORDER,SDC_LABEL,SDC_ENCRYPTED,SDC_DEFAULT_VALUE" + " from SDK,SDC"
			+ " where SDK_TYPE='S' and SDK_NAME='";
	private static final String UDF_QUERY_SUFFIX = "' and sdc.SDK_KEY=SDK.SDK_KEY";

	/**
	 * Get if the provider is LDAP.
	 */
	public static boolean isLDAPDataProvider() {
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
		// Off and on are exact, case-sensitive matches, so a mode with any other value makes both
		// checks false.
		return OIMEnv.getProvisioningMode().equals("ON");
	}

	/**
	 * Get if provisioning is off.
	 */
	public static boolean isProvisioningOff() {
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
		// Builds the controls map with only the name flag, so deleted users are never included
		// through this overload.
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
		// A single id is wrapped in a one-element set so the batch lookup's rules apply, including
		// its not-found exceptions.
		Set<String> ids = new HashSet<String>(1);
		ids.add(entityId);
		EntityIds result = getEntityIds(entityType, ids, controls);
		Set<String> validIds = result.getValidIds();
		if (validIds.size() == 1) {
			return validIds.iterator().next();
		} else {
			// getEntityIds throws when nothing matches. So this branch returns the input unchanged
			// only when more than one entity matched.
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
		// Only the name flag is set, so deleted users are never included through this overload.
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
		// A null controls map acts as an empty one: keys are searched, and deleted users are left
		// out.
		if (controls == null) {
			controls = new HashMap<String, Object>();
		}
		EntityIds result = new EntityIds();
		// Without the control the ids are treated as keys. Any value must be a Boolean, or the
		// cast fails.
		boolean isNameAttribute = controls.get(isNameAttr) == null ? false : (Boolean) controls.get(isNameAttr);		
		// A null set returns an empty EntityIds without any search or exception.
		if (entityIds == null) {
			return result; //Nothing to do here!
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

		for (String entityId : entityIds) {
			if (entityId == null) {
				// This changes the caller's set, so it must be mutable. The loop breaks right
				// after the remove, so iteration never continues over the changed set.
				entityIds.remove(null);
				/*
				 * A set holds at most one null.
				 */
				break;
			}
		}

		List<String> entityKeys = new ArrayList<String>(entityIds);
		Set<String> returnedNames = new HashSet<String>();
		List<Identity> entities = new ArrayList<Identity>(0);

		if (entityKeys.size() > 0) {
			Set<String> retAttrs = new HashSet<String>();
			retAttrs.add(keyName);
			retAttrs.add(nameName);
			//If name indicated, use that as filter
			String searchAttr = isNameAttribute ? nameName : keyName;
			// Used as is when there are 1000 keys or fewer.
			SearchCriteria criteria = new SearchCriteria (searchAttr, entityKeys, SearchCriteria.Operator.IN);
			//Split the IN list into chunks of at most 1000 values joined with OR
			int MAX_IN_OPERATOR_LIST_SIZE = 1000;
			if ( entityKeys.size()  > MAX_IN_OPERATOR_LIST_SIZE ) {
				// The chunks are views of this copy rather than of entityKeys, which is cleared
				// and refilled with the returned keys after the search. For example, 2500 keys
				// give chunks 0-999, 1000-1999 and 2000-2499, combined as ((A OR B) OR C). Exactly
				// 1000 keys stay a single IN list.
				List<String> entityKeyList = new ArrayList<String>(entityKeys);
				List<String> subList = entityKeyList.subList(0, MAX_IN_OPERATOR_LIST_SIZE);
				criteria = new SearchCriteria (searchAttr, subList, SearchCriteria.Operator.IN);

				// Each pass drops the chunk already used and takes up to 1000 of the rest. The
				// loop stops once 1000 or fewer remain, because the chunk taken in that pass
				// already covered them.
				while (entityKeyList.size() > MAX_IN_OPERATOR_LIST_SIZE) {
					entityKeyList = entityKeyList.subList(MAX_IN_OPERATOR_LIST_SIZE, entityKeyList.size());
					subList = entityKeyList.subList(0, (entityKeyList.size() < MAX_IN_OPERATOR_LIST_SIZE) ? entityKeyList.size() : MAX_IN_OPERATOR_LIST_SIZE);
					SearchCriteria criteria1 = new SearchCriteria (searchAttr, subList, SearchCriteria.Operator.IN);  
					criteria = new SearchCriteria(criteria, criteria1, SearchCriteria.Operator.OR);
				}
			}

			if (entityType.equals("Organization")) {
				OrganizationManagerInternal orgManager = (OrganizationManagerInternal) Platform.getService(OrganizationManagerInternal.class);
				List<Organization> orgs = orgManager.search (criteria, retAttrs, null); 
				for (Organization org : orgs) {
					entities.add(org);
				}
			} else if (entityType.equals("Role")) {
				RoleManagerInternal roleManager = (RoleManagerInternal) Platform.getService(RoleManagerInternal.class);
				List<Role> roles = roleManager.search (criteria, retAttrs, null); 
				for (Role role : roles) {
					entities.add(role);
				}				
			} else {
				UserManagerInternal userManager = (UserManagerInternal) Platform.getService(UserManagerInternal.class);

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

		// entityKeys is reused from here on to collect the keys of the entities that were found.
		entityKeys.clear();

		if (!entities.isEmpty()) {
			for (Identity entity : entities) {
				// The keys come from the returned entities, so when searching by name this maps
				// names to keys.
				entityKeys.add(entity.getEntityId());
				if (isNameAttribute) {
					String name = (String) entity.getAttribute(nameName);
					returnedNames.add(name);
				}
			}
			// Several names that resolve to the same entity collapse to one key here.
			Set<String> validIds = new HashSet<String>(entityKeys);
			result.setValidIds(validIds);
			if (isNameAttribute) {
				Set<String> allIds = new HashSet<String>(validIds);
				for (String name : entityIds) {
					// A requested name counts as found if it came back either as given or in upper
					// case. Any other name is kept in allIds, next to the resolved keys, so
					// callers can tell which names did not resolve.
					if (!returnedNames.contains(name) && !returnedNames.contains(name.toUpperCase())) {
						allIds.add(name);
					}
				}
				result.setAllIds(allIds);
			} else {
				// allIds is the caller's own set, after any null has been removed from it.
				result.setAllIds(entityIds);
			}
			return result;
		}

		// Reached when nothing matched. That includes a set that held only a null, which is empty
		// once the null is removed. The exception carries the requested ids, not the matches.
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
		// Only the name flag is set; this overload passes no other controls.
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
		if (controls == null) {
			controls = new HashMap<String, Object>();
		}

		boolean isNameAttribute = controls.get(isNameAttr) == null ? false : (Boolean) controls.get(isNameAttr);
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
				entityIds.remove(null);
				/*
				 * A set holds at most one null.
				 */
				break;
			}
		}

		List<String> entityKeys = new ArrayList<String>(entityIds);
		List<Entity> entities = new ArrayList<Entity>();
		// A ConcurrentHashMap rejects null keys and values, so every returned entity must have a
		// non-null ID.
		Map<String, Entity> result = new ConcurrentHashMap<String, Entity>();

		// If no ids remain after the null is removed, an empty map is returned without throwing.
		// getEntityIds throws in that case.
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
			// Any search failure leaves entities empty, so it surfaces below as the not-found
			// exception for the type.
			try {
				entities = entityMgr.findEntities(entityType, criteria, retAttrs, 0L, -1L, keyName, Searchable.SortOrder.ASCENDING);
			} catch (Exception e) {

			}
			entityKeys.clear();
			for (Entity entity : entities) {
				entityKeys.add(entity.getID());
				result.put(entity.getID(), entity);
			}

			// The message lists the requested ids, not what was found.
			String ids  = entityIds.toString();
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
		Map<String, Identity> identityMap = new HashMap<String, Identity>();
		for (Map.Entry<String, Entity> entry: entitiesMap.entrySet()) {
			Identity identity = null;
			Entity entity = entry.getValue();
			HashMap<String, Object> attributes = new HashMap<String, Object>();
			// An attribute that an entity lacks is still put in, with the value
			// Entity.getAttribute returns for it.
			for (String attr : retAttrs) {
				attributes.put(attr, entity.getAttribute(attr));
			}
			// An entity type other than User, Role or Organization leaves identity null. That null
			// is still stored under the key.
			if (entity.getEntityType().equals("User")) {
				// The identity takes the map key as its ID, not entity.getID().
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
			HashMap<String, Object> attributes = new HashMap<String, Object>();
			for (String attr : retAttrs) {
				attributes.put(attr, entity.getAttribute(attr));
			}
			// Returns null for an entity type other than User, Role or Organization.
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
		if (controls == null) {
			controls = new HashMap<String, Object>();
		}							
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

		List<String> entityKeys = new ArrayList<String>(entityIdsToNames.keySet());
		Set<String> returnedNames = new HashSet<String>();
		List<Identity> entities = new ArrayList<Identity>(0);

		// With an empty map no search runs, and the map simply stays empty.
		if (entityKeys.size() > 0) {

			Set<String> retAttrs = new HashSet<String>();
			retAttrs.add(keyName);
			retAttrs.add(nameName);
			
			//Search by key
			String searchAttr = keyName;
			
			SearchCriteria criteria = new SearchCriteria (searchAttr, entityKeys, SearchCriteria.Operator.IN);
			//Split the IN list into chunks of at most 1000 values joined with OR
			int MAX_IN_OPERATOR_LIST_SIZE = 1000;
			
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
				OrganizationManagerInternal orgManager = (OrganizationManagerInternal) Platform.getService(OrganizationManagerInternal.class);
				List<Organization> orgs = orgManager.search (criteria, retAttrs, null); 
				for (Organization org : orgs) {
					entities.add(org);
				}
			} else if (entityType.equals("Role")) {
				RoleManagerInternal roleManager = (RoleManagerInternal) Platform.getService(RoleManagerInternal.class);
				List<Role> roles = roleManager.search (criteria, retAttrs, null); 
				for (Role role : roles) {
					entities.add(role);
				}				
			} else {
				UserManagerInternal userManager = (UserManagerInternal) Platform.getService(UserManagerInternal.class);
				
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

		// The map is rebuilt from the search results. Ids that were not found are dropped, and the
		// prior values are discarded. Entries are keyed by the returned entity ID.
		entityIdsToNames.clear();
		
		if (!entities.isEmpty()) {
			for (Identity entity : entities) {
				entityIdsToNames.put(entity.getEntityId(), (String) entity.getAttribute(nameName));
			}
		}
	}
}
