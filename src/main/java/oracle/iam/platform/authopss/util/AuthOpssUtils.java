/*
 * Static helpers for the authorization layer. Paging and sorting entries in a parameter map
 * ("SORTEDBY", "SORTORDER", "STARTROW", "ENDROW") become TopLink query settings, SQL substitution
 * values or positional bind arguments. Publications are enriched or given long entity ids through
 * external entity resolvers, which getExternalResolvers builds only when isExternalHandlerRequired
 * is true. Three new admin role names map to one shared list of legacy role names, which grantRole
 * and revokeRole apply through the plugin-registered role manager. The top organization key is
 * read once from ACT and cached in a static field.
 */
package oracle.iam.platform.authopss.util;

import static oracle.iam.platform.authopss.impl.__.LOGGER;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.IDependentDataProvider;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.resources.LRB;
import oracle.iam.platform.authopss.spi.RoleManagerProvider;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.authopss.vo.AdminRoleMembership;
import oracle.iam.platform.authopss.vo.BasicExternalEntity;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.authopss.vo.RolePublication;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.utils.OIMEnv;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.utils.entityresolver.IExternalEntity;
import oracle.iam.platform.utils.entityresolver.IExternalEntityResolver;

import org.eclipse.persistence.queries.DirectReadQuery;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.sessions.Session;

public class AuthOpssUtils {

	/**
	 * Default end row and page size, used when "ENDROW" is absent or not past the start row.
	 */
	public final static int DEFAULT_FETCH_SIZE = 100;
	/**
	 * Filled lazily by getTopOrgId. It stays null while no ACT row matches, so each call queries
	 * again until one is found.
	 */
	private static Long TOP_ORG_ID = null;
	public static final String TOP_ORG_NAME = "Top";
	/**
	 * The plugin point and implementation class names that are passed to the plugin registry for
	 * lookups.
	 */
	private static final String APP_INSTANCE_DEPENDENT_DATA_PROVIDER = "oracle.iam.provisioning.plugins.AppInstanceDependentDataProvider";
	private static final String ROLE_MANAGER_PROVIDER = "oracle.iam.platform.authopss.spi.RoleManagerProvider";
	private static final String ROLE_MANAGER_PROVIDER_IMPL = "oracle.iam.identity.rolemgmt.impl.RoleManagerProviderImpl";
	
	//Sort Order
	public enum SortOrder { ASCENDING, DESCENDING };
	
	//New to Legacy Role Map
	private final static Map<String, List<String>> NEW_TO_LEGACY_ROLE_MAP = new HashMap<String, List<String>>();
	
	static{
		// This one list instance is the value for all three keys, so getLegacyRoleNameForNewRole
		// returns the same shared list for each of these roles.
		List<String> legacyRoles = new ArrayList<String>();
		legacyRoles.add("SYSTEM ADMINISTRATORS");
		legacyRoles.add("ADMINISTRATORS");
		NEW_TO_LEGACY_ROLE_MAP.put(PolicyConstants.AdminRole.SYSTEM_ADMINISTRATOR.getAdminRoleName(), legacyRoles);
		NEW_TO_LEGACY_ROLE_MAP.put(PolicyConstants.AdminRole.SYSTEM_CONFIGURATOR.getAdminRoleName(), legacyRoles);
		NEW_TO_LEGACY_ROLE_MAP.put(PolicyConstants.AdminRole.CERTIFICATION_ADMINISTRATOR.getAdminRoleName(), legacyRoles);
	}
	
	
	/**
	 * True only when Integer.parseInt succeeds. Null, "", "12a" and out-of-range text such as
	 * "3000000000" all give false.
	 */
	public static boolean isValidInteger(String numberAsString){
		boolean isNumber = true;
		try{
			Integer.parseInt(numberAsString);
		}catch(Exception e){
			isNumber = false;
		}
		return isNumber;
	}
	
	/**
	 * Applies sorting and pagination from the params map to the query.
	 */
	public static ReadAllQuery massageQueryWithAdditionalParams(ReadAllQuery query, Map<String,Object> paramsMap ){
		
		// A null or empty map returns the query unchanged, so no ordering or row limit is added.
		if(paramsMap == null || paramsMap.isEmpty()){
			return query;
		}
		
		//Sort by Col Name
		String sortColumn = (String)paramsMap.get("SORTEDBY");
		
		// getSortOrder returns null for types it does not know, such as the String "DESC", and the
		// next line turns that into ascending.
		SortOrder sortOrder = getSortOrder(paramsMap.get("SORTORDER"));
		sortOrder = sortOrder==null?SortOrder.ASCENDING:sortOrder;
		if( sortColumn != null ){
			if(sortOrder==SortOrder.DESCENDING){
				query.addDescendingOrdering(sortColumn); 
			}else{
				query.addAscendingOrdering(sortColumn); 
			}
		}
	
		// Without entries the offset is 0 and the bound is 100. Strings that do not parse also
		// fall back to these defaults.
		int startRow = getAsInteger(paramsMap.get("STARTROW"), 0);
		int endRow = getAsInteger(paramsMap.get("ENDROW"), DEFAULT_FETCH_SIZE);

		//Page Start row is 1 based.
		if(startRow>0){
			// Turns the 1-based page start into a 0-based offset. For example, STARTROW 11 skips
			// 10 rows.
			startRow--;
		}
		
		//SetStartrow
		query.setFirstResult(startRow);
		
		//If end row is greater than start row, set it.
		if( endRow - startRow > 0){
			query.setMaxRows(endRow);
		}else{
			LOGGER.warning(LRB.DEFAULT.getString("IAM-1011030", startRow, endRow, DEFAULT_FETCH_SIZE));
			query.setMaxRows(startRow + DEFAULT_FETCH_SIZE);
		}
		
		return query;
	}
	
	/**
	 * 
	 * @param paramsMap
	 * 
	 * @return sqlParamsToBeReplaced
	 * 	Key : db_sortcol_name_with_order
	 *  		Value: db_col_name db_col_sort_order    e.g. ENTITY_ID desc 
	 */
	public static Map<String,String> getSqlParamsToBeReplaced(Map<String,Object> paramsMap){

		// An empty map replaces null so the lookups below work. The result always contains the
		// "db_sortcol_name_with_order" key.
		if(paramsMap == null || paramsMap.isEmpty()){
			paramsMap = new HashMap<String,Object>();
		}
		
		Map<String,String> sqlParamsToBeReplaced = new HashMap<String,String>();

		//Sort by Col Name
		String sortColumn = (String)paramsMap.get("SORTEDBY");
		if( sortColumn != null ){
			// The logical column name is lowercased before CustomQueryHelper maps it to a database
			// column name.
			sortColumn = CustomQueryHelper.getAdminRoleLogicalToDbMapping(sortColumn.toLowerCase());
			
			String sortOrder = "asc";
			SortOrder sortOrderType = getSortOrder(paramsMap.get("SORTORDER"));
			sortOrderType = sortOrderType==null?SortOrder.ASCENDING:sortOrderType;
			if( sortColumn != null ){
				if(sortOrderType==SortOrder.DESCENDING){
					sortOrder = "desc"; 
				}else{
					sortOrder = "asc"; 
				}
			}
			// For example, a logical name that maps to ENTITY_ID with SORTORDER DESCENDING gives
			// "ENTITY_ID desc".
			String orderByParamValue = sortColumn +" "+sortOrder;
			sqlParamsToBeReplaced.put("db_sortcol_name_with_order",orderByParamValue);
		}else{
			//If nothing is present set 1
			sqlParamsToBeReplaced.put("db_sortcol_name_with_order","1");
		}
		
		return sqlParamsToBeReplaced;
	}
	
	
	/**
	 * The list order matches positional bind arguments: userId first, then the start row and the
	 * end row from getPaginationParams.
	 */
	public static List getArgsForAdminRolesQuery(Map<String,Object> paramsMap, String userId){
		
		List paramsToBeAddedToQuery = new ArrayList();
		paramsToBeAddedToQuery.add(userId);

		if(paramsMap == null){
			paramsMap = new HashMap<String,Object>();
		}
		
		//Pagination Params
		paramsToBeAddedToQuery.addAll(getPaginationParams(paramsMap));
		
		return paramsToBeAddedToQuery;
	}
	
	public static List getPaginationParams(Map<String,Object> paramsMap){
		
		if(paramsMap == null){
			paramsMap = new HashMap<String,Object>();
		}
		
		List paginationList = new ArrayList();
		// Unlike massageQueryWithAdditionalParams, the start row defaults to 1 and stays 1-based.
		// An empty map gives [1, 100]. STARTROW 50 with ENDROW 20 gives [50, 150].
		int startRow = AuthOpssUtils.getAsInteger(paramsMap.get("STARTROW"), 1);
		int endRow = AuthOpssUtils.getAsInteger(paramsMap.get("ENDROW"), DEFAULT_FETCH_SIZE);
	
		paginationList.add(new Integer(startRow));
		
		//if end row is less than start... set default.
		if( endRow - startRow > 0){
			paginationList.add(new Integer(endRow));
		}else{
			paginationList.add(new Integer(startRow + DEFAULT_FETCH_SIZE));
		}
		
		
		return paginationList;
	}
	
	/**
	 * Null means ascending, and this class's own enum is returned as is. For Searchable.SortOrder,
	 * every value other than ASCENDING becomes DESCENDING. Any other type returns null.
	 */
	private static SortOrder getSortOrder(Object object){
		if(object==null ){
			return SortOrder.ASCENDING;
		}else if(object instanceof SortOrder){
			return ((SortOrder)object);
		}else if(object instanceof Searchable.SortOrder){
			Searchable.SortOrder emSortOrder = (Searchable.SortOrder)object;
			if(emSortOrder == Searchable.SortOrder.ASCENDING){
				return SortOrder.ASCENDING;
			}else{
				return SortOrder.DESCENDING;
			}
		}
		
		return null;
	}
	
	/**
	 * Longs are narrowed with intValue, so values beyond int range wrap. Strings are used only
	 * when isValidInteger accepts them. Other types, such as Double, get the default.
	 */
	private static int getAsInteger(Object object, int defaultFetchSize){
		if(object==null){
			return defaultFetchSize;
		}else if(object instanceof Integer){
			return ((Integer)object).intValue();
		}else if(object instanceof Long){
			return ((Long)object).intValue();
		}else if(object instanceof String){
			String valAsString = (String)object;
			return isValidInteger(valAsString) ? Integer.valueOf(valAsString) :defaultFetchSize ;
		}else{
			return defaultFetchSize;
		}
	}
	
	

	/**
	 * Returns Top Level Organization Id.
	 * 
	 * @return
	 */
	public static Long getTopOrgId(){
		
		// Once a key has been found, later calls return the cached value without going to the
		// database.
		if ( TOP_ORG_ID !=null ){
			return TOP_ORG_ID;
		}
		
		// Fetch the Top Level Org from ACT.
		Session session = Platform.getToplinkSession();
		DirectReadQuery query = new DirectReadQuery();
		
		// The name is a constant, so the SQL text never changes. The single column is read as a
		// BigDecimal.
		query.setSQLString("SELECT a.ACT_KEY FROM ACT a WHERE a.ACT_NAME='"+TOP_ORG_NAME+"'");
		
		Vector<BigDecimal> returnedIds = (Vector<BigDecimal>) session.executeQuery(query);
		if(returnedIds.size()>0){
			// longValueExact throws ArithmeticException if the key has a fraction or exceeds the
			// long range. An empty result leaves the cache null.
			TOP_ORG_ID = returnedIds.firstElement().longValueExact();
		}
		
		return TOP_ORG_ID;	
	}
	
	/**
	 * With nullAsEqual false, any null argument gives false. With true, only two nulls are equal
	 * through the identity check: one null gives false, either from the null branch or from
	 * equals(null).
	 */
	public static boolean areEqual(Object obj1, Object obj2, boolean nullAsEqual){
		if(obj1 == null || obj2==null){
			//Nulls are only equal when nullAsEqual=true
			if( nullAsEqual ){
				//Ok
			}else{
				return false;
			}
		}
		
		if(obj1==obj2){
			return true;
		}
		
		if( obj1 != null){
			return obj1.equals(obj2);
		}else{
			return false;
		}
	}
	
	/**
	 * Fills in external details of the publications using the given resolvers.
	 */
	public static List<EntityPublication> enrich(List<EntityPublication> publications, List<IExternalEntityResolver> extEntityResolvers){
		
		// Publications are changed in place, and the same list is returned. Null or empty input is
		// a no-op.
		if(publications == null || extEntityResolvers == null || publications.isEmpty() || extEntityResolvers.isEmpty()){
			return publications;
		}
		
		// Null resolvers are skipped. Only ROLE resolvers act; other types are only logged.
		for ( IExternalEntityResolver extEntityResolver : extEntityResolvers){
			if(extEntityResolver==null){
				//Ignore
				continue;
			}
			IExternalEntity.EntityType etype = extEntityResolver.getExternalEntityType();
			switch (etype) {
			case ROLE:
				enrichRoleDetails(publications,extEntityResolver);
				break;
			default:
				LOGGER.info(LRB.DEFAULT.getString("IAM-1011031", extEntityResolver.getExternalEntityType().toString()));
				break;
			}
		}
		
		return publications;
	}

	private static void enrichRoleDetails(List<EntityPublication> publications, IExternalEntityResolver extEntityResolver) {
		// The first element's class decides for the whole list. If it is not a RolePublication,
		// nothing is enriched and only a log line is written.
		if(publications.get(0) instanceof RolePublication){
			List<String> roleIds = new ArrayList<String>(publications.size());
			for(EntityPublication ep: publications){
				// Only ROLE-typed publications add their id to the batch that is sent to the
				// resolver in one call.
				if(ep.getEntityTypeAsEnum() == PolicyConstants.Resources.ROLE){
					//role key --> roles.roleId
					roleIds.add(ep.getEntityId());
				}
			}

			Map<String, IExternalEntity> entityMap = extEntityResolver.getExternalEntities(roleIds);

			if(entityMap==null || entityMap.isEmpty()){
				return;
			}
			
			// Publications whose id is missing from the resolver map are left unchanged.
			for(EntityPublication ep: publications){
				IExternalEntity extRoleEntity = entityMap.get(ep.getEntityId());
				
				if(extRoleEntity==null){
					continue;
				}
				RolePublication rolePub = ((RolePublication)ep);
				rolePub.setRoleName(extRoleEntity.resolve(IExternalEntity.Attribute.ROLE_NAME));
				rolePub.setRoleCategoryName(extRoleEntity.resolve(IExternalEntity.Attribute.ROLE_CATEGORY_NAME));
				String roleCategoryKey = extRoleEntity.resolve(IExternalEntity.Attribute.ROLE_CATEGORY_KEY);
				// The category id is set only when the resolved key parses as a long. Null or
				// non-numeric keys give null.
				rolePub.setRoleCategoryId(isValidLong(roleCategoryKey) ? Long.valueOf(roleCategoryKey) : null);
			}
			
		}else{
			LOGGER.info(LRB.DEFAULT.getString("IAM-1011032", publications.get(0).getClass().getName()));
		}
	}
	
	
	/**
	 * Sets the long form of the entity ids of the publications using the given resolvers.
	 */
	public static List<EntityPublication> transform(List<EntityPublication> publications, List<IExternalEntityResolver> extEntityResolvers){

		// Same no-op rules as enrich. The list is changed in place by transformRoleDetails.
		if(publications == null || extEntityResolvers == null || publications.isEmpty() || extEntityResolvers.isEmpty()){
			return publications;
		}

		for ( IExternalEntityResolver extEntityResolver : extEntityResolvers){
			if(extEntityResolver==null){
				//Ignore
				continue;
			}
			IExternalEntity.EntityType etype = extEntityResolver.getExternalEntityType();
			switch (etype) {
			case ROLE:
				transformRoleDetails(publications,extEntityResolver);
				break;
			default:
				LOGGER.info(LRB.DEFAULT.getString("IAM-1011033", extEntityResolver.getExternalEntityType().toString()));
				break;
			}
		}

		return publications;
	}

	/**
	 * Maps entity id to entity id long. Non-numeric role ids are transformed by the role resolver.
	 * 
	 * @param entityId
	 * @param entityType
	 * @param extEntityResolvers
	 * @return
	 */
	public static Long convertEntityIdToLong(String entityId, PolicyConstants.Resources entityType, List<IExternalEntityResolver> extEntityResolvers){
		
		// Numeric ids parse directly. A non-numeric ROLE id goes to the first ROLE resolver. If
		// there is none, control reaches the final Long.valueOf, which throws
		// NumberFormatException again.
		if( entityId == null ){
			return null;
		}
		
		switch (entityType) {
		case ROLE:
			try{
				return Long.valueOf(entityId);
			}catch (NumberFormatException e) {
				
				LOGGER.info(LRB.DEFAULT.getString("IAM-1011064", entityId));
				
				if(extEntityResolvers == null || extEntityResolvers.isEmpty()){
					break;
				}
				for ( IExternalEntityResolver extEntityResolver : extEntityResolvers){
					if(extEntityResolver==null || extEntityResolver.getExternalEntityType()!=IExternalEntity.EntityType.ROLE){
						continue;
					}
					
					// Only the first ROLE resolver in the list is used, and its result is returned
					// even when it is null.
					IExternalEntity extRoleEntity = BasicExternalEntity.getInstance(entityId);
					Long entityIdAsLong = (Long) extEntityResolver.transform(IExternalEntityResolver.Transform.ID_STRING_TO_LONG, extRoleEntity);
					return entityIdAsLong;
				}
			}
			break;
		default:
			// Non-ROLE types are logged and then parsed by the Long.valueOf below.
			LOGGER.info(LRB.DEFAULT.getString("IAM-1011033", entityType.getId()));
			break;
		}
		
		
		return Long.valueOf(entityId);
	}
	
	
	/**
	 * Unlike enrichRoleDetails, there is no check on the first element's class. Ids are collected
	 * from ROLE publications and sent to the resolver as one batch.
	 */
	private static void transformRoleDetails(List<EntityPublication> publications, IExternalEntityResolver extEntityResolver) {
		//Contains Role Keys
		List<String> roleIds = new ArrayList<String>(publications.size());
		//collect ids
		for(EntityPublication ep: publications){
			if(ep.getEntityTypeAsEnum() == PolicyConstants.Resources.ROLE){
				//role key --> roles.roleId
				roleIds.add(ep.getEntityId());
			}
		}

		Map<String, IExternalEntity> entityMap = extEntityResolver.getExternalEntities(roleIds);
		
		if(entityMap==null || entityMap.isEmpty()){
			return;
		}
		
		//Set entityIdAsLong
		for(EntityPublication ep: publications){
			IExternalEntity extRoleEntity = entityMap.get(ep.getEntityId());
			if(extRoleEntity==null){
				continue;
			}
			
			// Every publication whose id the resolver knows gets entityIdAsLong from the
			// resolver's ID_STRING_TO_LONG transform. Ids the resolver does not know keep their
			// old value.
			Long hashedKey = (Long) extEntityResolver.transform(IExternalEntityResolver.Transform.ID_STRING_TO_LONG, extRoleEntity);
			//Set Key
			ep.setEntityIdAsLong(hashedKey);
		}
	}

	/**
	 * Returns List of {@link IExternalEntityResolver}, null if external resolver not required.
	 * Currently, it is used for Role only.
	 * 
	 * @return {@link IExternalEntityResolver}
	 */
	public static List<IExternalEntityResolver> getExternalResolvers(){
		// Returns null when isExternalHandlerRequired is false. enrich and transform treat null as
		// a no-op.
		List<IExternalEntityResolver> resolvers = null;
		if(AuthOpssUtils.isExternalHandlerRequired()){
			resolvers = new ArrayList<IExternalEntityResolver>();
			//Role Resolver
			resolvers.add(EntityResolverUtil.getRoleResolver());
		}
		return resolvers;
	}

	/**
	 * True only when the role's name is one of the three keys of NEW_TO_LEGACY_ROLE_MAP.
	 */
	public static boolean legacyRoleHandlingRequired(AdminRoleMembership arm){
		
		if(arm==null || arm.getAdminRole() == null){
			return false;
		}
		
		//If mapper contains, then return true.
		return NEW_TO_LEGACY_ROLE_MAP.containsKey(arm.getAdminRole().getRoleName());
		
	}

	/**
	 * Returns null for a null role or an unmapped name. Otherwise it returns the shared legacy
	 * list.
	 */
	public static List<String> getLegacyRoleNameForNewRole(AdminRole adminRole){
		if(adminRole == null){
			return null;
		}
		return NEW_TO_LEGACY_ROLE_MAP.get(adminRole.getRoleName());
	}
	
	/**
	 * <pre>
	 * Grants Legacy Role to User.
	 * </pre>
	 * 
	 * @param userId
	 * @param legacyRoleNames
	 * 
	 * @return true if role granted
	 */
	public static boolean grantRole(String userId, List<String> legacyRoleNames){
		try{

			// The role manager is looked up on each call, and isRoleGrantedToUser looks it up
			// again for each role.
			RoleManagerProvider roleManager = (RoleManagerProvider) PluginFramework.getPluginRegistry().getPluginInstance(ROLE_MANAGER_PROVIDER, ROLE_MANAGER_PROVIDER_IMPL);
			
			for(String legacyRoleName : legacyRoleNames){
				String roleKey = roleManager.resolveRoleNameToKey(legacyRoleName);

				// Roles the user already holds are skipped, so repeated calls grant nothing twice.
				if (isRoleGrantedToUser(userId, roleKey)) {
					//Already granted, ok ignore
					continue;
				}

				roleManager.grantRole(userId ,roleKey);
			}

			// Returns true or throws; it never returns false. A null legacyRoleNames list fails
			// inside the try and is wrapped below.
			return true;
		}catch (SuperRuntimeException sre) {
			// SuperRuntimeException passes through unchanged. Other failures are logged with the
			// target userId, while the thrown message names the current context user instead.
			throw sre;
		}catch (Exception e) {
			LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011045", legacyRoleNames, userId));
			throw new SuperRuntimeException(LRB.DEFAULT.getString("IAM-1011045", legacyRoleNames, getCurrentUser()), e);
		}
	}


	/**
	 * <pre>
	 * Revokes Legacy Role from User.
	 * </pre>
	 * 
	 * @param userId
	 * @param legacyRoleNames
	 * 
	 * @return true if role revoked
	 */
	public static boolean revokeRole(String userId, List<String> legacyRoleNames){
		try{
			RoleManagerProvider roleManager = (RoleManagerProvider) PluginFramework.getPluginRegistry().getPluginInstance(ROLE_MANAGER_PROVIDER, ROLE_MANAGER_PROVIDER_IMPL);
			
			for(String legacyRoleName : legacyRoleNames){
				String roleKey = roleManager.resolveRoleNameToKey(legacyRoleName);

				// Roles the user does not hold are skipped, so revoking twice makes no call for
				// them.
				if (!isRoleGrantedToUser(userId, roleKey)) {
					//Not Granted, ok ignore
					continue;
				}
				roleManager.revokeRole(userId ,roleKey);

			}
			// Returns true or throws, with the same exception handling as grantRole.
			return true;
		}catch (SuperRuntimeException sre) {
			throw sre;
		}catch (Exception e) {
			LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011046", legacyRoleNames, userId));
			throw new SuperRuntimeException(LRB.DEFAULT.getString("IAM-1011046", legacyRoleNames, getCurrentUser()), e);
		}
	}

	/**
	 * <pre>
	 * Returns true if role is granted to user.
	 * </pre>
	 * @param userId
	 * @param roleKey
	 * 
	 * @return true or false.
	 */
	private static boolean isRoleGrantedToUser(String userId, String roleKey){
		try{
			RoleManagerProvider roleManager = (RoleManagerProvider) PluginFramework.getPluginRegistry().getPluginInstance(ROLE_MANAGER_PROVIDER, ROLE_MANAGER_PROVIDER_IMPL);
			// Failures are logged with the role key and user id. Exceptions other than
			// SuperRuntimeException are wrapped in one with message IAM-1011047.
			return roleManager.isRoleGrantedToUser(userId, roleKey);
		}catch (SuperRuntimeException sre) {
			LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011048", roleKey, userId), sre);
			throw sre;
		}catch (Exception e) {
			LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011048", roleKey, userId), e);
			throw new SuperRuntimeException(LRB.DEFAULT.getString("IAM-1011047"), e);
		}
	}

	/**
	 * Determines if external User/Role/Application Instance etc. resolver to be used.
	 * 
	 * @return true if LDAP
	 */
	public static boolean isExternalHandlerRequired(){
		// The OIMEnv.isLDAPDataProvider result decides whether getExternalResolvers builds
		// resolvers.
		return OIMEnv.isLDAPDataProvider();
	}

	/**
	 * <pre>
	 * Returns Dependent Data provider instance for provided entity type.
	 * </pre>
	 * 
	 * @param entityType
	 * @return {@link IDependentDataProvider}
	 */
	public static IDependentDataProvider getDependentDataProvider(PolicyConstants.Resources entityType) {
		// Only APPLICATION_INSTANCE has a provider. Null and every other type return null.
		if( entityType == null ){
			return null;
		}
		
		switch (entityType) {
		case APPLICATION_INSTANCE:
			try{
				// A failed plugin lookup is logged with the implementation class name, then
				// rethrown as a SuperRuntimeException that names the entity type.
				IDependentDataProvider depDataProvider = (IDependentDataProvider) PluginFramework.getPluginRegistry().getPluginInstance(IDependentDataProvider.class.getName(), APP_INSTANCE_DEPENDENT_DATA_PROVIDER);
				return depDataProvider;
			}catch (Exception e) {
				LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011034", APP_INSTANCE_DEPENDENT_DATA_PROVIDER), e);
				throw new SuperRuntimeException(LRB.DEFAULT.getString("IAM-1011034", entityType), e);
			}
		default:
			break;
		}

		return null;
	}

	/**
	 * <pre>
	 * Returns Org status for provided scoped Id. 
	 * </pre>
	 * 
	 * @param scopeId
	 * @return Org status
	 */
	public static String getOrgStatus(String scopeId) {
		// Resolves one entity by scope id through the org resolver and reads its ORG_STATUS
		// attribute.
		IExternalEntityResolver orgResolver = EntityResolverUtil.getOrgResolver();
		IExternalEntity orgEntity = orgResolver.getExternalEntity(scopeId);
		return orgEntity.resolve(IExternalEntity.Attribute.ORG_STATUS);
	}

	/**
	 * <pre>
	 * Returns Org name for provided scoped Id. 
	 * </pre>
	 * 
	 * @param scopeId
	 * @return
	 */
	public static String getOrgName(String scopeId) {
		// Same single lookup as getOrgStatus, but reads ORG_NAME.
		IExternalEntityResolver orgResolver = EntityResolverUtil.getOrgResolver();
		IExternalEntity orgEntity = orgResolver.getExternalEntity(scopeId);
		return orgEntity.resolve(IExternalEntity.Attribute.ORG_NAME);
	}

	/**
	 * <pre>
	 * Returns user name for provided user key. 
	 * </pre>
	 * 
	 * @param userKey
	 * @return
	 */
	public static String getUserName(String userKey) {
		// Looks up the user by key through the user resolver and reads USER_NAME.
		IExternalEntityResolver userResolver = EntityResolverUtil.getUserResolver();
		IExternalEntity userEntity = userResolver.getExternalEntity(userKey);
		return userEntity.resolve(IExternalEntity.Attribute.USER_NAME);
	}


	/**
	 * <pre>
	 * Returns Org names for provided org scoped Ids.
	 * </pre>
	 * 
	 * @param scopeIDs
	 * @return
	 */
	public static Set<String> getOrgNames(List<String> scopeIDs) {
		IExternalEntityResolver orgResolver = EntityResolverUtil.getOrgResolver();
		Map<String, IExternalEntity> orgEntityMap = orgResolver.getExternalEntities(scopeIDs);
		Set<String> orgNames = new HashSet<String>();
		// One name is collected per entry in the resolver map. Ids missing from the map add
		// nothing, and repeated names collapse in the set.
		for(String scopeID : orgEntityMap.keySet()) {
			orgNames.add(orgEntityMap.get(scopeID).resolve(IExternalEntity.Attribute.ORG_NAME));
		}
		return orgNames ;
	}
	
	
	/*
	 * <pre>
	 * Returns true if string passed is a valid Long.
	 * </pre>
	 *
	 *
	 * @param str
	 * @return
	 */
	public static boolean isValidLong(String str){
		// Null, empty, non-numeric or out-of-range strings give false.
		try {
			Long.parseLong(str);
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/**
	 * <pre>
	 * Returns current user id.
	 * </pre>
	 * 	
	 * @return
	 */
	public static String getCurrentUser(){
		// Reads the user id from the current ContextManager context. grantRole and revokeRole use
		// it in their error messages.
		return ContextManager.getOIMUser();
	}
	
}
