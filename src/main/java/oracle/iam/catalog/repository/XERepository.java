/*
 * Serves catalog lookups entirely from roles: each request is turned into role search criteria and
 * run through the role service with paging and sorting. Each returned role is then mapped into a
 * catalog item. Requests arrive in two shapes. A catalog criteria tree is flattened into a
 * tag/category map (search, getCategoryWithCount), and a platform criteria tree is rewritten
 * recursively (findCatalog). Both paths share recursiveStarReplace for trimming wildcards and
 * populateCatalogVofromRole, which drops roles in one excluded category. Besides the write paths,
 * category listing, metadata-as-values, complex-criteria tallies and hierarchical data also throw
 * OperationNotSupportedException. The only mutable state is the result cap that findCatalog
 * reloads into sysPropertyValue on each call.
 */
package oracle.iam.catalog.repository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Level;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.exception.OperationNotSupportedException;
import oracle.iam.catalog.resources.LRB;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.CatalogSearchCriteria;
import oracle.iam.catalog.vo.CatalogSearchResult;
import oracle.iam.catalog.vo.Category;
import oracle.iam.catalog.vo.CategoryTally;
import oracle.iam.catalog.vo.HierarchicalAttributeDetails;
import oracle.iam.catalog.vo.HierarchicalAttributes;
import oracle.iam.catalog.vo.MetaData;
import oracle.iam.catalog.vo.MetaDataDefinition;
import oracle.iam.catalog.vo.Result;
import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.configservice.api.ConfigManager;
import oracle.iam.configservice.api.Constants;
import oracle.iam.configservice.exception.ConfigManagerException;
import oracle.iam.configservice.exception.NoSuchEntityException;
import oracle.iam.configservice.internal.api.ConfigManagerInternal;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.RoleLookupException;
import oracle.iam.identity.exception.RoleSearchException;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.vo.OIMType;

/**
 * Catalog repository backed by roles, read through the RoleManager and
 * ConfigManager APIs. Operations that would modify the catalog or its
 * metadata are not supported and throw OperationNotSupportedException.
 */

public class XERepository implements Repository{
	/**
	 * Cap on higherBound in findCatalog, kept as text and parsed there; "-1" means no cap. It is
	 * an instance field, so the value last read from the system property stays in place if a later
	 * read fails.
	 */
	private String sysPropertyValue = "-1";
	/**
	 * Name of the system property whose value findCatalog loads to cap the upper row bound of its
	 * searches.
	 */
	private final String CATALOG_SEARCH_RESULT_CAP = "XL.CatalogSearchResultCap";
	
	
	/* (non-Javadoc)
	 * @see oracle.iam.catalog.repository.Repository#search(oracle.iam.catalog.vo.CatalogSearchCriteria, int, int, java.lang.String, oracle.iam.catalog.vo.CatalogSearchCriteria.SortCriteria)
	 */
	@Override
	public CatalogSearchResult search(CatalogSearchCriteria searchCriteria,int lowerBound, int higherBound, String sortField , CatalogSearchCriteria.SortCriteria sortCriteria) throws CatalogException {
		// Only the TAG and CATEGORY arguments of the request are used. Any other argument in the
		// criteria tree is ignored, and a request with neither is rejected below.
		CatalogSearchResult catalogSearchResult = new CatalogSearchResult();
		HashMap<CatalogSearchCriteria.Argument, String> queryMap = new HashMap<>();
		// Fills queryMap from the whole criteria tree. If an argument appears more than once, the
		// value found last overwrites the earlier ones.
		getMapFromSearchCriteria(searchCriteria, queryMap);
		SearchCriteria categoryRoleSearchCriteria = null;
		RoleManager roleManager = Platform.getService(RoleManager.class);
		SearchCriteria tagSearchCriteria = null;
		// A tag matches a role when its name or its display name contains the tag. Leading and
		// trailing '*' have already been stripped, so "*adm*" searches for names containing "adm".
		if (queryMap.containsKey(CatalogSearchCriteria.Argument.TAG)) {
			String tag =  queryMap.get(CatalogSearchCriteria.Argument.TAG);
			SearchCriteria criteriaName = new SearchCriteria(RoleManagerConstants.ROLE_NAME, tag, SearchCriteria.Operator.CONTAINS);
			SearchCriteria criteriaDisplayName = new SearchCriteria(RoleManagerConstants.ROLE_DISPLAY_NAME,tag,SearchCriteria.Operator.CONTAINS);
			tagSearchCriteria = new SearchCriteria(criteriaName,criteriaDisplayName,SearchCriteria.Operator.OR);
		}
		if (queryMap.containsKey(CatalogSearchCriteria.Argument.CATEGORY)) {
			String categoryString =  queryMap.get(CatalogSearchCriteria.Argument.CATEGORY);
			// The category value is a comma-separated list of category keys; for example "10,20"
			// becomes IN ["10","20"]. The parts are not trimmed, so "10, 20" yields " 20".
			categoryRoleSearchCriteria = new SearchCriteria(RoleManagerConstants.ROLE_CATEGORY_KEY,Arrays.asList(categoryString.split(",")),SearchCriteria.Operator.IN);
		}
		
		try {
			SearchCriteria criteria = null;
			// When both filters are present they are ANDed, so a role must match the tag and also
			// be in one of the listed categories.
			if(tagSearchCriteria != null && categoryRoleSearchCriteria !=null){
				SearchCriteria completeCriteria = new SearchCriteria(tagSearchCriteria, categoryRoleSearchCriteria, SearchCriteria.Operator.AND);
				criteria = completeCriteria;
				
			}else if(tagSearchCriteria != null){
				criteria = tagSearchCriteria;
			}else if(categoryRoleSearchCriteria != null){
				criteria = categoryRoleSearchCriteria;
			}else{
				// Without a tag or a category there is nothing to search on, so the request fails
				// with the resource message for this code instead of running an unbounded role
				// search.
				throw new CatalogException(LRB.DEFAULT.getString("IAM-7130111"),
						"IAM-7130111");
			}

			// Results land in catalogSearchResult. Roles in the excluded category are removed
			// after the page is fetched, so a page can hold fewer items than higherBound minus
			// lowerBound.
			searchRoleToGetThePaginatedData(roleManager, criteria, catalogSearchResult,lowerBound,higherBound, sortCriteria, sortField);
			return catalogSearchResult;
		} catch (RoleSearchException e) {
			// Both role-service failures are logged and rethrown wrapped in CatalogException, so
			// callers see a single exception type.
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new CatalogException(e);
		}catch (AccessDeniedException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new CatalogException(e);
		}
	}

	/**
	 * Recursive method that process search criteria sent from Catalog application and generate a Map with key (SearchArgument) and Value
	 * @param searchCriteria
	 * @param queryMap
	 */
	private void getMapFromSearchCriteria(CatalogSearchCriteria searchCriteria,HashMap<CatalogSearchCriteria.Argument, String> queryMap) {
		// Walks the tree in order: the left subtree first, then a leaf (Argument, String) pair,
		// then the right subtree. A leaf with TAG or CATEGORY on the left and a String on the
		// right puts one map entry, and all other leaves add nothing.
		Object leftOperand = searchCriteria.getFirstArgument();
		Object rightOperand = searchCriteria.getSecondArgument();
		
		if (leftOperand instanceof CatalogSearchCriteria)
			getMapFromSearchCriteria((CatalogSearchCriteria) leftOperand, queryMap);
		
		if (rightOperand instanceof String) {
			// A String right operand is taken to mean the left operand is an Argument; the cast is
			// only reached in that case.
			if( (CatalogSearchCriteria.Argument)leftOperand == CatalogSearchCriteria.Argument.TAG){
				// Tags have their outer wildcards stripped before storage, while categories are
				// stored as given and split on commas by the callers.
				queryMap.put(CatalogSearchCriteria.Argument.TAG, recursiveStarReplace(rightOperand ));
			}else if( (CatalogSearchCriteria.Argument)leftOperand == CatalogSearchCriteria.Argument.CATEGORY){
				queryMap.put(CatalogSearchCriteria.Argument.CATEGORY,(String) rightOperand);
			}
		}
		if (rightOperand instanceof CatalogSearchCriteria)
			getMapFromSearchCriteria((CatalogSearchCriteria) rightOperand, queryMap);
	}
	
	/**
	 * Strips leading and trailing '*' characters; a lone "*" is returned unchanged.
	 * @param rightOperand
	 * @return
	 */
	private String recursiveStarReplace(Object rightOperand ) {
		// Trims one '*' per call, from the front first and then from the back, until the value is
		// "*" or has no outer star. For example "**adm*" becomes "*adm*", then "adm*", then "adm".
		// "**" ends as "*" because the lone star stops the recursion, and "" is returned as is.
		if ("*".equals(rightOperand.toString())){
			return  rightOperand.toString();
		}else if (rightOperand.toString().startsWith("*")) {
			rightOperand = rightOperand.toString().substring(1);
			rightOperand = recursiveStarReplace(rightOperand);
		}else if (rightOperand.toString().endsWith("*")){
			rightOperand = rightOperand.toString().substring(0, rightOperand.toString().length()-1);	
			rightOperand = recursiveStarReplace(rightOperand);
		}
		return rightOperand.toString();
	}
    
    
    /**
	 * @param roleManager
	 * @param criteria
	 * @param catalogSearchResult 
	 * @param sortCriteria 
	 * @param sortField 
	 * @throws RoleSearchException
	 * @throws AccessDeniedException 
	 */
    private void searchRoleToGetThePaginatedData(RoleManager roleManager, SearchCriteria criteria, CatalogSearchResult catalogSearchResult, int lowerBound, int higherBound, CatalogSearchCriteria.SortCriteria sortCriteria,String sortField) throws RoleSearchException, AccessDeniedException {
		// Delegates to the list-returning overload and stores its list on the result object.
		List<Catalog> catalogs = searchRoleToGetThePaginatedData(roleManager, criteria, lowerBound, higherBound, sortCriteria, sortField);
		if(catalogs != null){
			catalogSearchResult.setCatalogs(catalogs);
		}		
	}
    
	/**
	 * @param roleManager
	 * @param criteria
	 * @param sortCriteria
	 * @param sortField
	 * @return
	 * @throws RoleSearchException
	 * @throws AccessDeniedException
	 */
	@SuppressWarnings("unchecked")
	private List<Catalog> searchRoleToGetThePaginatedData(RoleManager roleManager, SearchCriteria criteria,int lowerBound, int higherBound,CatalogSearchCriteria.SortCriteria sortCriteria, String sortField) throws RoleSearchException, AccessDeniedException {
		// Only key, category key, name, display name and description are requested, which are the
		// attributes populateCatalogVofromRole reads besides the tag source.
		Set<String> columnNames = new HashSet<>();
		columnNames.add(RoleManagerConstants.ROLE_KEY);
		columnNames.add(RoleManagerConstants.ROLE_CATEGORY_KEY);
		columnNames.add(RoleManagerConstants.ROLE_NAME);
		columnNames.add(RoleManagerConstants.ROLE_DISPLAY_NAME);
		columnNames.add(RoleManagerConstants.ROLE_DESCRIPTION);
		List<Catalog> catalogs = new ArrayList<>();
		//Set configParams for pagination
		Map<String, Object> configParams = new HashMap<>();
		// STARTROW and ENDROW pass the caller's bounds straight to the role search as the row
		// window of the page.
		configParams.put("STARTROW",
				lowerBound );
		configParams.put("ENDROW",
				higherBound);
		// Any value other than ASCENDING, null included, gives descending order. The bulk lookup
		// passes null and so sorts descending by a null field.
		if(sortCriteria == CatalogSearchCriteria.SortCriteria.ASCENDING){
			configParams.put("SORTORDER", Searchable.SortOrder.ASCENDING);
		}else{
			configParams.put("SORTORDER", Searchable.SortOrder.DESCENDING);
		}
		configParams.put("SEARCH_SORTEDBY", sortField);
		List<Role> roles = roleManager.search(criteria, columnNames , configParams);
		// Roles for which populateCatalogVofromRole returns null (the excluded category) are
		// skipped, so the list can be shorter than the fetched page.
		for (Role role : roles) {
			Catalog catalog = populateCatalogVofromRole(role);
			if(catalog != null){
				catalogs.add(catalog);
			}
		}
		return catalogs;
	}

	/**
	 * @param roleManager
	 * @param criteria
	 * @param columnName
	 * @param categoryTally
	 * @throws RoleSearchException
	 * @throws AccessDeniedException
	 */
	private void searchRoleToGetCategryCountpanel(RoleManager roleManager, SearchCriteria criteria,Set<String> columnName, CategoryTally categoryTally) throws RoleSearchException, AccessDeniedException {
		// Runs the search without paging parameters, so every matching role is fetched just to be
		// counted.
		List<Role> roles = roleManager.search(criteria, columnName, null);
		// A TreeMap keeps the category counts sorted by category key.
		Map<String, Integer> categoryCount = new TreeMap<>();
		categoryTally.setTotalCount(getCategoryCountFromRoles(roles, categoryCount));
		categoryTally.setCategoryCount(categoryCount);
	}

	/**
	 * @param roles
	 * @param categoryCount
	 * @return
	 */
	private Integer getCategoryCountFromRoles(List<Role> roles,Map<String, Integer> categoryCount) {
		// Counts every role not in the excluded category, including roles with no category. Only
		// non-null categories get a per-category entry. For categories A, A, B and null, the total
		// is 4 and the map is {A=2, B=1}.
		int categoryTotalCount = 0;
		for (Role role : roles) {
			String category = (String) role.getAttribute(RoleManagerConstants.ROLE_CATEGORY_KEY );
			// The literal check here matches the one in populateCatalogVofromRole, so counts and
			// search results leave out the same roles.
			if (!"OIM Roles".equals(category)) {
				categoryTotalCount++;
				if (category != null && categoryCount.containsKey(category)) {
					int count = categoryCount.get(category);
					count++;
					categoryCount.put(category, count);
				} else if (category != null) {
					categoryCount.put(category, 1);
				}
			}
		}
		return categoryTotalCount;
	}
	
	/**
	 * @param role
	 * @return
	 */
	private Catalog populateCatalogVofromRole(Role role) {
		// Returns null for a role in the excluded category; otherwise it builds a catalog item of
		// type Role keyed by the role's entity id.
		String categoryname = (String)role.getAttribute(RoleManagerConstants.ROLE_CATEGORY_KEY);
		if (!"OIM Roles".equals(categoryname)) {
			Catalog catalog = new Catalog();
		 	catalog.setEntityName(role.getName());
            catalog.setEntityDisplayName(role.getDisplayName());
            catalog.setEntityDescription(role.getDescription());
            catalog.setDeleted(false);
            catalog.setEntityKey(role.getEntityId());
            catalog.setEntityType(OIMType.Role);
            catalog.setCategoryName((String)role.getAttribute( RoleManagerConstants.ROLE_CATEGORY_KEY));
            // No requestable flag is read from the role, so every mapped role is marked
            // requestable and not deleted.
            catalog.setRequestable(true);//by default requestable is assumed to true
            // Tags are the role name, display name and category-name attribute joined by single
            // spaces, in that order.
            catalog.setTags(role.getName()+" "+role.getDisplayName()+" "+(String)role.getAttribute(RoleManagerConstants.ROLE_CATEGORY_NAME));
            return catalog;
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see oracle.iam.catalog.repository.Repository#populateMetadataDefinition(java.lang.String, boolean)
	 */
	@Override
	public List<MetaDataDefinition> populateMetadataDefinition(String param,boolean onlyUdf) {
		throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
	}

	/* (non-Javadoc)
	 * @see oracle.iam.catalog.repository.Repository#getCatalogDetails(java.lang.Long, java.lang.String, oracle.iam.platform.utils.vo.OIMType, oracle.iam.platform.authopss.vo.OperationContext)
	 */
	@Override
	public Catalog getCatalogDetails(Long catalogID, String entityKey, OIMType entityType,OperationContext operationContext ) throws CatalogException {
		// Only entityKey is used to look up the role; catalogID and entityType do not affect the
		// result.
		RoleManager roleManager = Platform.getService(RoleManager.class);
		Catalog catalog = null;
		try {
			catalog = getCatalogUsingRoleDetailsAPI(roleManager,entityKey, operationContext );
			// Returns null when the role exists but is in the excluded category, because the
			// mapper returns null for it.
			return catalog;
		} catch (NoSuchRoleException e){
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new CatalogException(LRB.DEFAULT.getString("IAM-7130211"), "IAM-7130211");
		} catch (AccessDeniedException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new CatalogException(LRB.DEFAULT.getString("IAM-7130211"), "IAM-7130211");
		} catch (RoleLookupException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new CatalogException(LRB.DEFAULT.getString("IAM-7130211"), "IAM-7130211");
		}
	}
	
	/**
	 * Will use rolemanager API to get details pertaining to catalog
	 * @param entityKey
	 * @param operationContext
	 * @return
	 * @throws RoleLookupException 
	 * @throws NoSuchRoleException 
	 * @throws AccessDeniedException 
	 */
	private Catalog getCatalogUsingRoleDetailsAPI(RoleManager roleManager, String entityKey, OperationContext operationContext) throws RoleLookupException, NoSuchRoleException, AccessDeniedException {
		Set<String> columnNames = new HashSet<>();
		columnNames.add(RoleManagerConstants.ROLE_KEY);
		columnNames.add(RoleManagerConstants.ROLE_CATEGORY_KEY);
		columnNames.add(RoleManagerConstants.ROLE_NAME);
		columnNames.add(RoleManagerConstants.ROLE_DISPLAY_NAME);
		columnNames.add(RoleManagerConstants.ROLE_DESCRIPTION);
		// Reads the role under the caller's operation context with the same columns the search
		// path requests.
		Role role = roleManager.getDetails(entityKey, columnNames, operationContext);
		Catalog catalog = populateCatalogVofromRole(role);
		return catalog;
	}

	/* (non-Javadoc)
	 * @see oracle.iam.catalog.repository.Repository#updateCatalogItems(oracle.iam.catalog.vo.Catalog, boolean)
	 */
	@Override
	public Result updateCatalogItems(Catalog catalogItem, boolean isInternalCall) {
		throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
	}

	/* (non-Javadoc)
	 * @see oracle.iam.catalog.repository.Repository#createCatalogItem(oracle.iam.catalog.vo.Catalog)
	 */
	@Override
	public Result createCatalogItem(Catalog catalog) {
		throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
	}

	/* (non-Javadoc)
	 * @see oracle.iam.catalog.repository.Repository#getCatalogDetailsInBulk(java.util.List, java.util.List, java.util.List)
	 */
	@Override
	public List<Catalog> getCatalogDetailsInBulk(List<Long> catalogID, List<String> entityKeys, List<OIMType> entityType) throws CatalogException {
		// Only entityKeys drive the lookup; the catalog IDs and entity types are not read.
		RoleManager roleManager = Platform.getService(RoleManager.class);
		CatalogSearchResult catalogSearchResult = new CatalogSearchResult();
		SearchCriteria bulkCriteria = null;
		try {
			// Builds a left-nested OR chain of key equalities. Keys [k1, k2, k3] give ((k1 OR k2)
			// OR k3), so one role search returns them all.
			for(String entityKey:entityKeys){
				SearchCriteria criteria;
				if(bulkCriteria != null){
					criteria = new SearchCriteria(RoleManagerConstants.ROLE_KEY,entityKey, SearchCriteria.Operator.EQUAL);
					bulkCriteria = new SearchCriteria(bulkCriteria, criteria, SearchCriteria.Operator.OR);
				}else{
					bulkCriteria = new SearchCriteria(RoleManagerConstants.ROLE_KEY,entityKey, SearchCriteria.Operator.EQUAL);
				}
			}
			// The row window is 0 to the number of keys, so the page can hold every requested
			// role. Passing null sort criteria gives descending order.
			searchRoleToGetThePaginatedData(roleManager, bulkCriteria, catalogSearchResult,0,entityKeys.size(), null, null);
		} catch (RoleSearchException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
		} catch(AccessDeniedException e){
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
		}
		return catalogSearchResult.getCatalogs();
	}

	/* (non-Javadoc)
	 * @see oracle.iam.catalog.repository.Repository#getCollectionOfSortableColumnsForCatalog()
	 */
	@Override
	public Map<String, String> getCollectionOfSortableColumnsForCatalog() throws CatalogException {
		// Maps each role attribute's backend name to its display name. If the configuration
		// returns no attribute map, the result is an empty map.
		Map<String, String> sortableColumns = new HashMap<>();
		ConfigManagerInternal configManagerInternal = Platform.getService(ConfigManagerInternal.class);
		try {
			// Every role attribute definition known to the configuration service goes into the
			// map.
			Map<String,AttributeDefinition> attrDefinitions= configManagerInternal.getAttributes(Constants.Entity.ROLE);
			if(attrDefinitions!=null){
				for (AttributeDefinition attributeDefinition : attrDefinitions.values()){
					sortableColumns.put(attributeDefinition.getBackendName(), attributeDefinition.getDisplayName());
				}
			}
			return sortableColumns;
		} catch (NoSuchEntityException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new CatalogException(e);
		} catch (oracle.iam.configservice.exception.AccessDeniedException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new CatalogException(e);
		} catch (ConfigManagerException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new CatalogException(e);
		}
	}
	
	/* (non-Javadoc)
	 * @see oracle.iam.catalog.repository.Repository#updateCatalogWithMetadata(java.util.List)
	 */
	@Override
	public Result updateCatalogWithMetadata(List<Catalog> catalogItemList) {
		throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
	}

	/* (non-Javadoc)
	 * @see oracle.iam.catalog.repository.Repository#getCategoryWithCount(oracle.iam.catalog.vo.CatalogSearchCriteria)
	 */
	@Override
	public CategoryTally getCategoryWithCount(CatalogSearchCriteria searchCriteria) throws CatalogException {
		// Uses the same tag/category flattening and criteria building as search, but returns
		// counts per category instead of catalog items.
		CategoryTally categoryTally = new CategoryTally();
		HashMap<CatalogSearchCriteria.Argument, String> queryMap = new HashMap<>();
		getMapFromSearchCriteria(searchCriteria, queryMap);
		SearchCriteria categoryRoleSearchCriteria = null;
		RoleManager roleManager = Platform.getService(RoleManager.class);
		SearchCriteria tagSearchCriteria = null;
		if (queryMap.containsKey(CatalogSearchCriteria.Argument.TAG)) {
			String tag =  queryMap.get(CatalogSearchCriteria.Argument.TAG);
			SearchCriteria criteriaName = new SearchCriteria(RoleManagerConstants.ROLE_NAME, tag, SearchCriteria.Operator.CONTAINS);
			SearchCriteria criteriaDisplayName = new SearchCriteria(RoleManagerConstants.ROLE_DISPLAY_NAME,tag,SearchCriteria.Operator.CONTAINS);
			tagSearchCriteria = new SearchCriteria(criteriaName,criteriaDisplayName,SearchCriteria.Operator.OR);
		}
		if (queryMap.containsKey(CatalogSearchCriteria.Argument.CATEGORY)) {
			String categoryString =  queryMap.get(CatalogSearchCriteria.Argument.CATEGORY);
			categoryRoleSearchCriteria = new SearchCriteria(RoleManagerConstants.ROLE_CATEGORY_KEY,Arrays.asList(categoryString.split(",")),SearchCriteria.Operator.IN);
		}
		
		try {
			// Counting only needs the key and category key, so just those columns are fetched.
			Set<String> columnName = new HashSet<>();
			columnName.add(RoleManagerConstants.ROLE_KEY);
			columnName.add(RoleManagerConstants.ROLE_CATEGORY_KEY);
			SearchCriteria criteria = null;
			if(tagSearchCriteria != null && categoryRoleSearchCriteria !=null){
				SearchCriteria completeCriteria = new SearchCriteria(tagSearchCriteria, categoryRoleSearchCriteria, SearchCriteria.Operator.AND);
				criteria = completeCriteria;
				
			}else if(tagSearchCriteria != null){
				criteria = tagSearchCriteria;
			}else if(categoryRoleSearchCriteria != null){
				criteria = categoryRoleSearchCriteria;
			}else{
				// As in search, a request without a tag or a category is rejected before any role
				// search runs.
				throw new CatalogException(LRB.DEFAULT.getString("IAM-7130111"),"IAM-7130111");
			}

			// Fills categoryTally's total and per-category counts from one unpaged search.
			searchRoleToGetCategryCountpanel(roleManager, criteria,columnName, categoryTally);
			return categoryTally;
		} catch (RoleSearchException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new CatalogException(e);
		}catch (AccessDeniedException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new CatalogException(e);
		}
	}
    
    /**
     * Describes each searchable role attribute as a metadata definition whose display name and
     * column name are both the attribute name. The passed criteria do not filter the list.
     */
    @Override
    public List<MetaDataDefinition> searchMetadata(SearchCriteria searchCriteria)throws CatalogException {
		ConfigManager configManager = Platform.getService(ConfigManager.class);
		List<MetaDataDefinition> dataDefinitions = new ArrayList<>();
		try {
			List<String> searchableAttributes = configManager.getSearchableAttributes(Constants.Entity.ROLE);
			for (String searchableAttribute : searchableAttributes) {
				MetaDataDefinition dataDefinition = new MetaDataDefinition();
				dataDefinition.setDisplayName(searchableAttribute);
				dataDefinition.setSearchable(true);
				dataDefinition.setDbColumnName(searchableAttribute);
				dataDefinitions.add(dataDefinition );
			}
			return dataDefinitions;
		} catch (NoSuchEntityException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new CatalogException(e);
		} catch (oracle.iam.configservice.exception.AccessDeniedException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new CatalogException(e);
		} catch (ConfigManagerException e) {
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new CatalogException(e);
		}
	}
    
    /**
	 * A Recursive method to change the Search criteria
	 * This is the mapping table
	 * catalog Search Argument TAGS -> criteria value modified to -> ROLE_NAME or ROLE_DISPLAY_NAME contains the tag
	 * catalog Search Argument CATEGORY -> criteria value modified to -> ROLE_CATEGORY_KEY in the comma separated list
	 * Sub criteria whose first argument is ENTITY_TYPE are dropped.
	 * @param searchCriteria
	 * @return
	 */
	private SearchCriteria modifyRoleSearchCriteria(SearchCriteria searchCriteria) {
		// Rebuilds the tree bottom-up. A TAGS or CATEGORY leaf with a String value is replaced
		// whole, and a left subtree whose first argument is ENTITY_TYPE is dropped. Any other leaf
		// keeps its left operand and has outer '*' stripped from its right operand.
		Object leftOperand =  searchCriteria.getFirstArgument();
		Object rightOperand =  searchCriteria.getSecondArgument();
		Object newLeftOperand = null;
		Object newRightOperand = null;
		SearchCriteria.Operator newOperator =  searchCriteria.getOperator();
		// Dropping an ENTITY_TYPE subtree leaves newLeftOperand null, so the node collapses to its
		// rewritten right side. For example (ENTITY_TYPE = Role) AND (TAGS = "ad") becomes just
		// the name/display-name OR for "ad".
		if (leftOperand instanceof SearchCriteria) {
			 Object tempLeftOperand =((SearchCriteria) leftOperand).getFirstArgument();
			 Object tempRightOperand =((SearchCriteria) leftOperand).getSecondArgument();
			 if(!tempLeftOperand.toString().equals("ENTITY_TYPE")){
				 newLeftOperand = modifyRoleSearchCriteria((SearchCriteria) leftOperand);
			 }
		}else if(leftOperand instanceof String && ( (String)leftOperand).equalsIgnoreCase("TAGS")){
			if(rightOperand instanceof String){
				String tag =  (String) rightOperand;
				// An empty tag, "*" or "**" becomes display name EQUAL "*" instead of a CONTAINS
				// pair.
				if("".equals(tag.trim()) || "**".equals(tag.trim()) || "*".equals(tag.trim())){
					return  new SearchCriteria(RoleManagerConstants.ROLE_DISPLAY_NAME,"*",SearchCriteria.Operator.EQUAL);
				}else{
					tag = recursiveStarReplace(tag);
					SearchCriteria criteriaName = new SearchCriteria(RoleManagerConstants.ROLE_NAME, tag, SearchCriteria.Operator.CONTAINS);
					SearchCriteria criteriaDisplayName = new SearchCriteria(RoleManagerConstants.ROLE_DISPLAY_NAME,tag,SearchCriteria.Operator.CONTAINS);
					return new SearchCriteria(criteriaName, criteriaDisplayName, SearchCriteria.Operator.OR);
				}
			}else{
				newLeftOperand = leftOperand;
			}
		}else if(leftOperand instanceof String && ( (String)leftOperand).equalsIgnoreCase("CATEGORY")){
			if(rightOperand instanceof String){
				String categoryString =  (String) rightOperand;
				// The comma-separated category keys become an IN list, as in search; "10,20" gives
				// IN ["10","20"].
				return new SearchCriteria(RoleManagerConstants.ROLE_CATEGORY_KEY,Arrays.asList(categoryString.split(",")), SearchCriteria.Operator.IN);
			}else{
				newLeftOperand = leftOperand;
			}
		}else{
			newLeftOperand = leftOperand;
		}
		
		//handling right operand
		if (rightOperand instanceof SearchCriteria) {
			newRightOperand = modifyRoleSearchCriteria((SearchCriteria) rightOperand);
		}else{
            // A non-criteria right operand has outer wildcards stripped, so (name, "abc*") becomes
            // (name, "abc").
            newRightOperand = recursiveStarReplace(rightOperand);
		}
		
		// A node is rebuilt with its original operator only when both sides survive. Otherwise the
		// rewritten right side is returned alone and takes the node's place in the parent.
		if ((newLeftOperand != null) && (newRightOperand != null) ){
			return new SearchCriteria(newLeftOperand, newRightOperand, newOperator);
		}else{
			return (SearchCriteria)newRightOperand;
		}
	}


	@Override
	public List<Catalog> findCatalog(SearchCriteria searchCriteria, int lowerBound,int higherBound, String sortField, CatalogSearchCriteria.SortCriteria sortCriteria) throws CatalogException {
		List<Catalog> catalogs = new ArrayList<>();
		//higherBound is capped by the XL.CatalogSearchResultCap system property (-1 means no cap)
		setStopCountSystemPropertyInGlobalVariable();
		// With a cap of 100, a higherBound of 250 is lowered to 100 and a higherBound of 50 is
		// kept. A cap of -1 leaves the bound unchanged.
		int capValue = Integer.parseInt(sysPropertyValue);
		if (capValue != -1){
			if (higherBound  <= capValue){
			}else{
				higherBound = capValue;
			}
		}
		if(searchCriteria !=null){
			SearchCriteria modifiedSearchCriteria = modifyRoleSearchCriteria(searchCriteria);
			//no need to show dynamic roles on catalog
			SearchCriteria criteria = new SearchCriteria(RoleManagerConstants.RoleAttributeName.SUB_TYPE.getId(), RoleManagerConstants.SUB_TYPE_DYNAMIC,SearchCriteria.Operator.NOT_EQUAL);
			SearchCriteria sc = new SearchCriteria(criteria, modifiedSearchCriteria, SearchCriteria.Operator.AND);
			// If the rewrite drops everything, no search runs and the empty list is returned. The
			// same happens when searchCriteria itself is null.
			if(modifiedSearchCriteria != null){
				RoleManager roleManager;
				roleManager = Platform.getService(RoleManager.class);
				try {
					catalogs = searchRoleToGetThePaginatedData(roleManager, sc , lowerBound, higherBound, sortCriteria, sortField);
				} catch (RoleSearchException e) {
					__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
					throw new CatalogException(e);
				} catch (AccessDeniedException e) {
					__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
					throw new CatalogException(e);
				} catch(Exception e){
					__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
					throw new CatalogException(e);
				}
				
			}
		}
		return catalogs;
	}
	
	private void setStopCountSystemPropertyInGlobalVariable(){
		try {
			SystemConfigurationService systemConfiguration = Platform.getService(SystemConfigurationService.class);
			// On a lookup failure the property name is logged at INFO and the error at SEVERE, and
			// sysPropertyValue keeps its previous value.
			SystemProperty systemProperty = systemConfiguration.getSystemProperty(CATALOG_SEARCH_RESULT_CAP);
			sysPropertyValue = systemProperty.getPtyValue();
		} catch (SystemConfigurationServiceException e) {
			__.LOGGER.log(Level.INFO, "IAM-7130128", new String[]{CATALOG_SEARCH_RESULT_CAP});
			__.LOGGER.log(Level.SEVERE, e.getMessage(), e);
		}
	}

	@Override
	public List<Category> findAvailableCategories(SearchCriteria searchCriteria) throws CatalogException {
		// Category listing by criteria is not offered here; only the tag/category tally of
		// getCategoryWithCount is.
		throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
	}

	@Override
	public List<MetaData> getCatalogDetailsAsMetadata(Long catalogID, String entityKey, OIMType entityType) throws CatalogException {
		throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
	}

	@Override
	public Result updateMetaDataDefinition(MetaDataDefinition metaDatasDataDefinition) {
		throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
	}

	@Override
	public Result addMetadataDefinition(MetaDataDefinition metadatasDataDefinition) throws CatalogException{
		throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
	}

	@Override
	public Result deleteMetaDataDefinition(MetaDataDefinition metadatasDataDefinition) throws CatalogException{
		throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
	}

	/**
	 * Only the flattened tag/category form is tallied, by getCategoryWithCount. A full criteria
	 * tree cannot be counted.
	 */
	@Override
	public CategoryTally getCategoryWithCountForComplexSearchCriteria(SearchCriteria searchCriteria) {
		throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
	}
	
	/**
	 * Roles carry no hierarchical attribute data here, so both hierarchical lookups throw.
	 */
	@Override
	public void getHierarchicalDataForXpath(HierarchicalAttributes attributeDetails, Long catalogId, String xpath, int startIndex,int endIndex) throws CatalogException {
		throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
	}

	@Override
	public void getDetailsOfHierarchicalData(HierarchicalAttributeDetails hierarchicalAttributeDetails, Long catalogId, String xpath) throws CatalogException {
		throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
	}

	/**
	 * The bulk create, update and delete operations throw the same unsupported-operation error as
	 * the single-item writes.
	 */
	@Override
	public Result createCatalogItems(List<Catalog> catalogs) throws CatalogException {
		throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
	}

	@Override
	public Result updateCatalogItems(List<Catalog> catalogs) throws CatalogException {
		throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
	}

	@Override
	public Result deleteCatalogItems(List<Catalog> catalogs) throws CatalogException {
		throw new OperationNotSupportedException(LRB.DEFAULT.getString("IAM-7130604"), "IAM-7130604");
	}

}
