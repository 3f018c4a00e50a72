package oracle.iam.configservice.api;

import java.util.List;
import java.util.Map;

import oracle.iam.configservice.exception.AttributeCreateException;
import oracle.iam.configservice.exception.CannotChangeToRequiredYetException;
import oracle.iam.configservice.exception.CannotModifyAttributePropertyException;
import oracle.iam.configservice.exception.CannotModifyForSystemAttributeException;
import oracle.iam.configservice.exception.ConfigManagerException;
import oracle.iam.configservice.exception.DeleteCategoryException;
import oracle.iam.configservice.exception.InvalidLookupException;
import oracle.iam.configservice.exception.NoSuchAttributeException;
import oracle.iam.configservice.exception.NoSuchCategoryException;
import oracle.iam.configservice.exception.NoSuchEntityException;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.configservice.vo.CategoryDefinition;

/**
 * Every method takes a Constants.Entity; an entity this source does not serve is reported with
 * NoSuchEntityException.
 */
public interface DataSource {

    /** Adds the specified attribute to the data model of the given entity.
     * @param entity
     * @param attrDef
     * @throws NoSuchEntityException
     * @throws AttributeCreateException
     * @throws ConfigManagerException
     */
	void addAttribute(Constants.Entity entity, AttributeDefinition attrDef) throws NoSuchEntityException, AttributeCreateException, 
	                                                        ConfigManagerException;
	
    /** Deletes the specified attribute from the data model of the given entity.
     * @param entity
     * @param attrName
     * @throws NoSuchEntityException
     * @throws ConfigManagerException
     */	
	void deleteAttribute(Constants.Entity entity, String attrName) throws NoSuchEntityException, 
	                                     ConfigManagerException;
	
    /** This method is used to get the attribute definition in canonical model.
     * @param entity
     * @param attrName
     * @return
     * @throws NoSuchEntityException
     * @throws NoSuchAttributeException
     * @throws InvalidLookupException
     * @throws ConfigManagerException
     */
	AttributeDefinition getAttribute(Constants.Entity entity, String attrName) 
		      throws NoSuchEntityException, NoSuchAttributeException, InvalidLookupException, ConfigManagerException;
	
    /** Retrieves the attributes associated with a particular entity.
     * @param entity
     * @return
     * @throws NoSuchEntityException
     * @throws InvalidLookupException
     * @throws ConfigManagerException
     */
	Map<String, AttributeDefinition> getAttributes(Constants.Entity entity) 
		throws NoSuchEntityException, InvalidLookupException, ConfigManagerException;
	
    /** Retrieves the attributes associated with a particular entity, using an attribute property as a filter.
     * For example :- Properties.Required, true will retrieve attributes whose Required value is true.
     * @param entity
     * @param prop
     * @param filter
     * @return
     * @throws NoSuchEntityException
     * @throws InvalidLookupException
     * @throws ConfigManagerException
     */
	Map<String, AttributeDefinition> getAttributes(Constants.Entity entity, Constants.Properties prop, Object filter)
		throws NoSuchEntityException, InvalidLookupException, ConfigManagerException;
	
    /** Modifies the attribute properties of an attribute in the data model.
     * @param entity
     * @param attrDef
     * @throws NoSuchEntityException
     * @throws CannotModifyForSystemAttributeException
     * @throws CannotModifyAttributePropertyException
     * @throws CannotChangeToRequiredYetException
     * @throws ConfigManagerException
     */
	void updateAttribute(Constants.Entity entity, AttributeDefinition attrDef) throws NoSuchEntityException, 
	                                                      CannotModifyForSystemAttributeException, CannotModifyAttributePropertyException, CannotChangeToRequiredYetException,
	                                                      ConfigManagerException;
	
	
	/** Returns the list of Admin defined LOV codes.
     *
     * @param codeName defines the instance value of codeName which lies in between lookup.code. And .labelValue Or lookup.code. And .descriptionValue 
	 * @param entity
	 * @return  The return value is a list of String objects, each string is a code entry/value.
	 * @throws NoSuchEntityException
	 * @throws ConfigManagerException
	 */
	List<String> getAdminDefinedLOVCodes (Constants.Entity entity, String codeName) 
	                   throws NoSuchEntityException, ConfigManagerException;
	
     /** Adds a category to a particular entity.
     * @param entity
     * @param categoryDef
     * @return
     * @throws NoSuchEntityException
     * @throws ConfigManagerException
     */
	String addCategory(Constants.Entity entity, CategoryDefinition categoryDef) throws NoSuchEntityException, ConfigManagerException;
	
	/** Deletes a category that has previously been added for a particular entity. 
	 * @param entity
	 * @param categoryName
	 * @return
	 * @throws NoSuchEntityException
	 * @throws DeleteCategoryException
	 * @throws ConfigManagerException
	 */		
	String deleteCategory(Constants.Entity entity, String categoryName) throws NoSuchEntityException, DeleteCategoryException, ConfigManagerException;
	
	/** Updates an existing category for a particular entity. 
	 * @param entity
	 * @param categoryDef
	 * @return
	 * @throws NoSuchEntityException
	 * @throws NoSuchCategoryException
	 * @throws ConfigManagerException
	 */
	String updateCategory (Constants.Entity entity, CategoryDefinition categoryDef) throws NoSuchEntityException, NoSuchCategoryException, ConfigManagerException;
	
	/** Gets the category with the given name.
	 * @param entity
	 * @param categoryName
	 * @return
	 * @throws NoSuchEntityException
	 */
	CategoryDefinition getCategory (Constants.Entity entity, String categoryName) throws NoSuchEntityException;
	
	/** Retrieves all categories that have been added for a particular entity.
	 * @param entity
	 * @return
	 * @throws NoSuchEntityException
	 */
	Map<String, CategoryDefinition> getCategories (Constants.Entity entity) throws NoSuchEntityException;
	
	/** Retrieves the searchable attribute list for a particular entity.
	 * 
	 * @param entity
	 * @return
	 * @throws NoSuchEntityException
	 * @throws ConfigManagerException 
	 */
	List<String> getSearchableAttributes(Constants.Entity entity) throws NoSuchEntityException, ConfigManagerException;
	
    /** Sets the search attributes for a particular entity.
     * 
     * @param entity	Entity to add search attributes for e.g USER 
     * @param nameValueAttrList	List of search attributes
     * @param simpleSearchAttrList	List of attributes to be added to Simple Search Form
     * @param advancedSearchAttrList	List of attributes to be added to Advanced Search Form
     * @return
     * @throws NoSuchEntityException
     * @throws ConfigManagerException
     */
    String setSearchAttributes(Constants.Entity entity, List<String> nameValueAttrList, List<String> simpleSearchAttrList, List<String> advancedSearchAttrList)
                                  throws NoSuchEntityException, ConfigManagerException;
	
	/** Retrieves the list of attributes used for a simple search for a particular entity.
	 * 
	 * @param entity
	 * @return
	 * @throws NoSuchEntityException
	 */
	List<String> getSimpleSearchAttributes(Constants.Entity entity)
			throws NoSuchEntityException;
	
	/** Sets the list of attributes to use for a simple search for a particular entity.
	 * 
	 * @param entity
	 * @param attributes
	 * @throws NoSuchEntityException
	 * @throws ConfigManagerException
	 */
	String setSimpleSearchAttributes(Constants.Entity entity, List<String> attributes)
			throws NoSuchEntityException, ConfigManagerException;
	
	/** Retrieves the list of attributes used for an advanced search for a particular entity.
	 * @param entity
	 * @return
	 * @throws NoSuchEntityException
	 */
	Map<String, String> getAdvancedSearchAttributes(Constants.Entity entity)
			throws NoSuchEntityException;
	
	/** Sets the list of attributes used for an advanced search for a particular entity.
	 * @param entity
	 * @param attributes
	 * @throws NoSuchEntityException
	 * @throws ConfigManagerException
	 */
	String setAdvancedSearchAttributes(Constants.Entity entity, List<String> attributes)
			throws NoSuchEntityException, ConfigManagerException;
	
	
	/** Retrieves the list of attributes displayed in the search results table for a particular entity.
	 * @param entity
	 * @return
	 * @throws NoSuchEntityException
	 */
	List<String> getSearchResultsTableAttributes(Constants.Entity entity)
			throws NoSuchEntityException;
	
	/** Sets the list of attributes displayed in the search results table for a particular entity.
	 * @param entity
	 * @param attributes
	 * @throws NoSuchEntityException
	 * @throws ConfigManagerException
	 */
	String setSearchResultsTableAttributes(Constants.Entity entity, List<String> attributes)
			throws NoSuchEntityException, ConfigManagerException;
    
	/**
	 * Returns the key for the given entity; a missing entity is reported with
	 * NoSuchEntityException.
	 */
	String getEntityKey(Constants.Entity entity) throws NoSuchEntityException;
}
