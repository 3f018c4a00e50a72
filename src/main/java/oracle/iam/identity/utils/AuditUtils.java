/*
 * Builds the attribute maps recorded in audit events for users, roles and organizations, and
 * adjusts audit events raised inside request flows. getModifiedAttributes compares an old and a
 * new state map, and getStateMap copies one state. Both pass values through resolveValue, which
 * unwraps ContextAware values, turns user and organization keys into logins or names via
 * getEntityName, and masks the password. The class keeps no mutable state apart from the enum
 * names, and its methods can be called in any order. The request-flow helpers read the current
 * ContextManager context, which the caller must have set up.
 */
package oracle.iam.identity.utils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.auditevent.vo.AuditEvent;
import oracle.iam.identity.exception.NoSuchOrganizationException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.OrganizationManagerException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.orgmgmt.impl.OrgMgrUtil;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.utils.RoleManagerUtils;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.impl.UserMgrUtil;
import oracle.iam.identity.usermgmt.vo.Proxy;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.request.api.RequestInternalService;
import oracle.iam.request.exception.NoRequestPermissionException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.Request;

public class AuditUtils
{
	private static final String			USR_MANAGER_KEY			= UserManagerConstants.AttributeName.MANAGER_KEY
																		.getId();
	private static final String			USR_CREATEDBY_KEY			= UserManagerConstants.AttributeName.USER_CREATEBY
																		.getId();
	private static final String			USR_UPDATEDBY_KEY			= UserManagerConstants.AttributeName.USER_UPDATEBY
																		.getId();
	private static final String			ROLE_CREATEDBY_KEY		= "ugp_createby";
	private static final String			ROLE_UPDATEDBY_KEY		= RoleManagerConstants.RoleAttributeName.UPDATED_BY
																		.getId();
	

	/**
	 * Passed to the role lookup in getEntityName so that only the role name attribute is fetched.
	 */
	private static final Set<String>	roleAttrSet					= new HashSet<String>(
																		Arrays
																				.asList(new String[]
																				{ RoleManagerConstants.ROLE_NAME }));
	/**
	 * Passed to the organization lookup in getEntityName so that only the name read back there is
	 * fetched.
	 */
	private static final Set<String>	orgAttrSet					= new HashSet<String>(
																		Arrays
																				.asList(new String[]
																				{ "Organization Name" }));
	
	public static final String SELF_REGISTER_USER_MODEL_NAME = "Self-Register User";
	/**
	 * Maps entity operation names to relation operation names, such as CREATE to ADD; it is
	 * wrapped as unmodifiable, so callers cannot change this shared static map.
	 */
	public static final Map<String, String> relationOperationMap = createRelationOperationMap();
	
	private static Map<String, String> createRelationOperationMap(){
		Map<String, String> map = new HashMap<String, String>();
		map.put("CREATE", "ADD");
		map.put("MODIFY", "UPDATE");
		map.put("DELETE", "REMOVE");
		return Collections.unmodifiableMap(map);
	}
	
	/**
	 * Entity kinds that getEntityName can resolve; the display name appears in its log messages.
	 */
	public static enum EntityType
	{
		USER("User"), ROLE("Role"), ORG("Organization");

		private String	name;

		private EntityType(String inName)
		{
			this.name = inName;
		}

		public String getName()
		{
			return name;
		}

		/**
		 * Enum constants are single shared instances, so a new name here is seen by every user of
		 * the constant in the JVM.
		 */
		public void setName(String inName)
		{
			this.name = inName;
		}
	}

	/**
	 * Returns a two-element array: index 0 holds the old values of attributes that became null,
	 * and index 1 holds the new values of every changed attribute. For example, old {a:"x",
	 * b:null} and new {b:"y", c:1} give removed {a:"x"} and modified {a:null, b:"y", c:1}. The
	 * value for a comes from resolving null, and c is left unresolved because it exists only in
	 * the new state.
	 */
	public static Map<String, Object>[] getModifiedAttributes(Map<String, Object> oldState,
	        Map<String, Object> newState)
	{
		Map<String, Object>[] retMap =new HashMap[2]; 
		Map<String, Object> removedValuesMap = new HashMap<String, Object>();
		Map<String, Object> modifiedValuesMap = new HashMap<String, Object>();
		retMap[0] = removedValuesMap;
		retMap[1] = modifiedValuesMap;
		for (Map.Entry<String, Object> entry : oldState.entrySet())
		{
			// The reference comparison holds only when the new value is non-null, so an attribute
			// that was null and is still null or absent falls through to the empty branch and is
			// not reported.
			if ((entry.getValue() == null) && (entry.getValue() != newState.get(entry.getKey())))
				modifiedValuesMap.put(entry.getKey(), resolveValue(entry.getKey(), newState.get(entry.getKey())));
			else if (entry.getValue() == null)
			{
			}
			else if (!entry.getValue().equals(newState.get(entry.getKey())))
			{
				// The new value is resolved even when it is null; for the password key this
				// records the mask rather than null.
				modifiedValuesMap.put(entry.getKey(), resolveValue(entry.getKey(), newState.get(entry.getKey())));
				// Only a change to null counts as a removal, and the old value is recorded
				// resolved so the audit shows the name instead of the key.
				if (newState.get(entry.getKey()) == null)
					removedValuesMap.put(entry.getKey(), resolveValue(entry.getKey(), entry.getValue()));
				
			}

		}

		// Attributes present only in the new state are added only when non-null and, apart from the
		// masked password, unresolved, so user or organization keys among them are not turned into names.
		Set<String> newAttr = new HashSet<String>(newState.keySet());
		Set<String> oldAttr = oldState.keySet();
		newAttr.removeAll(oldAttr);

		for (String attr : newAttr)
		{
			Object value = newState.get(attr);
			if (value != null)
				modifiedValuesMap.put(attr, UserManagerConstants.AttributeName.PASSWORD.getId().equals(attr) ? resolveValue(attr, value) : value);
		}

		return retMap;
	}

	/**
	 * Copies the entries with non-null values as they are; unlike getStateMap it neither resolves
	 * keys nor masks the password.
	 */
	public static Map<String, Object> getNewState(Map<String, Serializable> stateMap)
	{
		Map<String, Object> newStateMap = new HashMap<String, Object>();

		Set<Map.Entry<String, Serializable>> stateSet = stateMap.entrySet();
		for (Map.Entry<String, Serializable> entry : stateSet)
		{
			Object value = entry.getValue();
			if (value != null)
			{
				newStateMap.put(entry.getKey(), value);
			}
		}

		return newStateMap;
	}

	/**
	 * A null input gives an empty map. Null values are dropped, and every other value goes through
	 * resolveValue, so keys become names and the password becomes the mask.
	 */
	public static Map<String, Object> getStateMap(Map<String, Object> entityState)
	{
		Map<String, Object> stateMap = new HashMap<String, Object>();
		if (entityState != null)
		{
			Set<Map.Entry<String, Object>> entries = entityState.entrySet();
			for (Map.Entry<String, Object> entry : entries)
			{
				if (entry.getValue() != null)
				{
					stateMap.put(entry.getKey(), resolveValue(entry.getKey(), entry.getValue()));
				}
			}
		}
		return stateMap;
	}

	/**
	 * Picks a branch by attribute name. Listed user-reference attributes become a user login, and
	 * the parent and user-organization attributes become an organization name. The password
	 * becomes a fixed mask whatever its value, and all other values pass through unchanged. In the
	 * lookup branches a Long key is turned into its decimal string, and any other value is cast to
	 * String.
	 */
	private static Object resolveValue(String key, Object value)
	{
		Object retVal = null;
		
		// A ContextAware value is unwrapped first, so key-based resolution sees the unwrapped value.
		if(value instanceof ContextAware){
			value = resolveContextAwareValue(value);
		}
		StringBuilder bldr;
		bldr = new StringBuilder();
		// Attributes holding a user key are resolved to the user login
		if (USR_MANAGER_KEY.equals(key) || USR_CREATEDBY_KEY.equals(key) || USR_UPDATEDBY_KEY.equals(key)
		        || ROLE_CREATEDBY_KEY.equals(key) || ROLE_UPDATEDBY_KEY.equals(key)
		        || "act_createby".equals(key) || "act_updateby".equals(key)
		        ||"pxyOriginalUserEntityId".equals(key) || "pxyProxyUserEntityId".equals(key) || 
		        RoleManagerConstants.RoleAttributeName.OWNER_KEY.getId().equals(key) || "usg_prov_by".equals(key))
		{
			String id = null;
			if (value instanceof Long)
			{
				id = ((Long) value).toString();
			}
			else
			{
				id = (String) value;
			}
			// If the lookup fails with a listed exception, getEntityName returns null, so the
			// audit records null rather than the original key.
			retVal = getEntityName(id, EntityType.USER);
		}
		else if("parent_key".equals(key) || UserManagerConstants.AttributeName.USER_ORGANIZATION.getId().equals(key)){
			String id = null;
			if (value instanceof Long)
			{
				id = ((Long) value).toString();
			}
			else
			{
				id = (String) value;
			}
			retVal = getEntityName(id, EntityType.ORG);
		} else if(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId().equals(key)){
			String id = null;
			if (value instanceof Long)
			{
				id = ((Long) value).toString();
			}
			else
			{
				id = (String) value;
			}
			retVal = getEntityName(id, EntityType.ORG);
		} else if (UserManagerConstants.AttributeName.PASSWORD.getId().equals(key)) {
			retVal = "<ENCRYPTED>";
		} else {
			retVal = value;			
		}

		return retVal;
	}

	/**
	 * Boolean values become the characters '1' or '0' so that flags appear as single-character
	 * codes; all other wrapped values are returned as they are.
	 */
	private static Object resolveContextAwareValue(Object value) {
		Object objVal = ((ContextAware)value).getObjectValue();
		if(objVal instanceof Boolean)
			objVal = Boolean.valueOf((Boolean)objVal) == true?'1':'0';
		return objVal;
	}

	/**
	 * Resolves an id to a display name: the user login for USER, the role name for ROLE, or the
	 * "Organization Name" attribute for ORG. It returns null when the role or organization is not
	 * found or when one of the caught exceptions occurs, and these exceptions are logged at SEVERE
	 * instead of being rethrown.
	 */
	public static String getEntityName(String id, EntityType entityType)
	{
		String name = null;
		Entity entity = null;
		try
		{

			if (entityType == EntityType.USER)
			{
				name = UserMgrUtil.getUserLoginFromId(id);
			}
			else if (entityType == EntityType.ROLE)
			{
				Role role = RoleManagerUtils.getRole(id, roleAttrSet);
				if (role != null)
					name = RoleManagerUtils.getRoleName(role);
			}
			else if (entityType == EntityType.ORG)
			{
				entity = OrgMgrUtil.findEntity(id, orgAttrSet);
				if (entity != null)
				{
					name = (String) entity.getAttribute("Organization Name");
				}
			}
		}
		catch (UserLookupException e)
		{
			__.LOGGER.log(Level.SEVERE, "Entity Id {}, Entity Type {}, UserLookupException {}", new Object[]{id, entityType.getName(), e.getMessage()});
		}
		catch (NoSuchUserException e)
		{
			__.LOGGER.log(Level.SEVERE, "Entity Id {}, Entity Type {}, NoSuchUserException {}", new Object[]{id, entityType.getName(), e.getMessage()});
		}
		catch (NoSuchOrganizationException e)
		{
			__.LOGGER.log(Level.SEVERE, "Entity Id {}, Entity Type {}, NoSuchOrganizationException {}", new Object[]{id, entityType.getName(), e.getMessage()});
		}
		catch (OrganizationManagerException e)
		{
			__.LOGGER.log(Level.SEVERE, "Entity Id {}, Entity Type {}, OrganizationManagerException {}", new Object[]{id, entityType.getName(), e.getMessage()});
		}
		return name;
	}
	
	/**
	 * The original user's login is always set, even for a null proxy. The proxy's start date, end
	 * date, proxy login and relationship type are copied under the names used in the audit.
	 */
	public static Map<String, Object> getProxyAttributes(String entityName,Proxy proxy){
		Map<String, Object> proxyAttr = new HashMap<String, Object>();
		
		proxyAttr.put("pxyOrigUserLogin", entityName);
		
		if(proxy != null){
			
			proxyAttr.put("proxystartdate",proxy.getAttribute("pxd_start_date"));
			proxyAttr.put("proxyenddate",proxy.getAttribute("pxd_end_date"));
			proxyAttr.put("pxyProxyUserLogin",proxy.getAttribute("usr_login"));
			proxyAttr.put("pxyRelationShipType",proxy.getAttribute("pxd_relationship"));
		}
		return proxyAttr;
	}
	
	/**
	 * Must run with the caller's context still active, because the event mechanism is taken from
	 * the context's parent context type when that parent is a request. If the request's model is
	 * the self-register model, the actor becomes the contained entity, because the new user
	 * performed the action. A request-service or permission failure is logged and leaves the actor
	 * unchanged.
	 */
	public static void updateRequestDetails(AuditEvent event) {
		RequestInternalService requestService = Platform.getService(RequestInternalService.class);
		
		if(isParentRequestFlow() && ContextManager.getValue("parentContextType") != null){
			event.setEventMechanism((String)ContextManager.getValue("parentContextType"));
		}
		
		Request request = null;
		try {
			request = requestService.getCompleteRequestData(event.getEventRequestId());
			if(SELF_REGISTER_USER_MODEL_NAME.equals(request.getRequestModelName())){
				event.setEventActorId(event.getContainedEntityId());
				event.setEventActorName(event.getContainedEntityName());
			}
		} catch (RequestServiceException e) {
			__.LOGGER.log(Level.SEVERE, "Entity Id {}, Entity Type {}, RequestServiceException {}", new Object[]{event.getEntityId(), event.getEventRequestId(), e.getMessage()});
		} catch (NoRequestPermissionException e) {
			__.LOGGER.log(Level.SEVERE, "Entity Id {}, Entity Type {}, NoRequestPermissionException {}", new Object[]{event.getEntityId(), event.getEventRequestId(), e.getMessage()});
		}
		
		
	}
	
	/**
	 * Returns false when no context type is set, and true only for a REQUEST context.
	 */
	public static boolean isRequestFlow(){
		return  ContextManager.getContextType() != null ? ContextManager.getContextType() == ContextManager.ContextTypes.REQUEST:false ;
	}
	
	/**
	 * True only when the "parentContextType" value equals the string form of the REQUEST context
	 * type; false when that value is absent.
	 */
	public static boolean isParentRequestFlow(){
		String parentContext = (String)ContextManager.getValue("parentContextType");
		if(parentContext != null){
			ContextManager.getContextType();
			return ContextManager.ContextTypes.REQUEST.toString().equals(parentContext)?true:false ;
		}
		return false;
	}

}
