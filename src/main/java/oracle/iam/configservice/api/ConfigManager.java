package oracle.iam.configservice.api;

import java.util.List;
import java.util.Map;

import oracle.iam.configservice.exception.AccessDeniedException;
import oracle.iam.configservice.exception.AttributeAlreadyExistsException;
import oracle.iam.configservice.exception.AttributeCannotBeRequiredException;
import oracle.iam.configservice.exception.AttributeCreateException;
import oracle.iam.configservice.exception.CannotChangeToRequiredYetException;
import oracle.iam.configservice.exception.CannotHideMandatoryWithoutDefaultException;
import oracle.iam.configservice.exception.CannotModifyAttributePropertyException;
import oracle.iam.configservice.exception.CannotModifyForSystemAttributeException;
import oracle.iam.configservice.exception.CategoryDoesNotExistException;
import oracle.iam.configservice.exception.ConfigManagerException;
import oracle.iam.configservice.exception.DeleteCategoryException;
import oracle.iam.configservice.exception.DeleteSystemAttributeException;
import oracle.iam.configservice.exception.DuplicateCategoryException;
import oracle.iam.configservice.exception.EmptyAdvancedSearchAttributesException;
import oracle.iam.configservice.exception.EmptySearchResultsException;
import oracle.iam.configservice.exception.EmptySimpleSearchAttributesException;
import oracle.iam.configservice.exception.InvalidCharacterException;
import oracle.iam.configservice.exception.NoSuchAttributeException;
import oracle.iam.configservice.exception.NoSuchCategoryException;
import oracle.iam.configservice.exception.NoSuchEntityException;
import oracle.iam.configservice.exception.SearchResultsNotSubsetException;
import oracle.iam.configservice.exception.SimpleSearchNotSubsetException;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.configservice.vo.CategoryDefinition;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.kernel.ValidationFailedException;

/**
 * Provides methods for adding new form fields and categories.
 */
@Service
public interface ConfigManager {

    /**
     * Adds an AttributeDefinition object to the UserDefinition table for the specified Entity.
     * Extra attribute is added into OIM
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param attr AttributeDefinition attribute value object.
     * @exception NoSuchEntityException if Entity does not exist in the LookUp table.
     * @exception InvalidCharacterException if the attribute name contains an invalid character.
     * @exception AttributeAlreadyExistsException if the attribute name already exists for the specified Entity.
     * @exception CategoryDoesNotExistException if the attribute maps to a category that does not exist for the specified Entity.
     * @exception AttributeCannotBeRequiredException if the attribute is required with this operation.
     * @exception ValidationFailedException if attribute definition contains an invalid value.
     * @exception AttributeCreateException if error creating attribute
     * @exception ConfigManagerException if an unspecified error occurs.
     */
	public void addAttribute(Constants.Entity entity, AttributeDefinition attr) 
            throws NoSuchEntityException, InvalidCharacterException, 
			AttributeAlreadyExistsException, CategoryDoesNotExistException,
			AttributeCannotBeRequiredException,
			ValidationFailedException, AttributeCreateException,
			ConfigManagerException;

    /**
     * Modifies one or more properties of the specified AttributeDefinition.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param attr AttributeDefinition attribute value object to update.
     *
     * @exception AccessDeniedException only administrator has permission to modify AttributeDefinition.
     * @exception CannotModifyForSystemAttributeException only "postable" and "order" attributes of system defined attributes may be modified.
     * @exception CannotModifyAttributePropertyException if attempt to modify non-modifiable properties fail.
     * @exception CannotHideMandatoryWithoutDefaultException attributes that are mandatory with no default cannot be hidden.
     * @exception CannotChangeToRequiredYetException cannot change required property to "true", unless there is a default value, or
     * at least one value for all existing user logins.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    public void updateAttribute(Constants.Entity entity, AttributeDefinition attr) 
		    throws AccessDeniedException, CannotModifyForSystemAttributeException,
		    CannotModifyAttributePropertyException, CannotHideMandatoryWithoutDefaultException,
		    CannotChangeToRequiredYetException, ConfigManagerException;

    /**
     * Deletes the specified attribute from a single Entity.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param attributeName Name which identifies the AttributeDefinition.
     * @exception NoSuchEntityException if Entity does not exist in the LookUp table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     * @exception NoSuchAttributeException if the specified Attribute in the specified table does not exist.
     * @exception DeleteSystemAttributeException if the specified Attribute is a system-defined Attribute that cannot be deleted.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    public void deleteAttribute(Constants.Entity entity, String attributeName) 
		    throws NoSuchEntityException, AccessDeniedException, NoSuchAttributeException,
		    DeleteSystemAttributeException, ConfigManagerException;

    /**
     * Retrieves an AttributeDefinition from the UserDefinition table for a single Entity.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param attributeName Name which identifies the AttributeDefinition.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    public AttributeDefinition getAttribute(Constants.Entity entity, String attributeName) 
            throws NoSuchEntityException, NoSuchAttributeException, ConfigManagerException, AccessDeniedException;

    /**
     * Retrieves all AttributeDefinitions from the UserDefinition table for a single Entity,
     * regardless of whether the attribute is mapped to a category or not.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    public Map<String, AttributeDefinition> getAttributes(Constants.Entity entity) 
            throws NoSuchEntityException, ConfigManagerException, AccessDeniedException;

    /**
     * List all the attribute names that have been assigned a confidential, auditable, editable,
     * encrypted, required, enabled, visible, or postable property.
     * For example, to get a list of attributes where required = "true", set one of the Properties to Constants#REQUIRED
     * and set the Object to "1" or "true".
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param item should not be null or empty.
     * @param value should not be null nor empty but can be any string value.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    public Map<String, AttributeDefinition> getAttributes(Constants.Entity entity, Constants.Properties item, Object value)
            throws NoSuchEntityException, ConfigManagerException, AccessDeniedException;

    /**
     * List all the admin-defined LOV (lookup) keys (or codes) configured for a specific Entity and attribute.
     * If attrFieldName is a system-defined attribute and there are admin-defined keys for the attribute,
     * the method will return them as well.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param attrFieldName field name on entity form.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    public List<String> getAdminDefinedLOVCodes(Constants.Entity entity, String attrFieldName)
		    throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

    /**
     * Adds a CategoryDefinition object to the UserDefinition table.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param category definition.
     * @exception NoSuchEntityException if Entity does not exist in the LookUp table.
     * @exception DuplicateCategoryException if the category is already defined.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    public void addCategory(Constants.Entity entity, CategoryDefinition category) 
            throws NoSuchEntityException, AccessDeniedException, DuplicateCategoryException,
		    ConfigManagerException;


    /**
     * Removes a Category  from the UserDefinition table.
     * All attributes related to this categories should be removed first.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param categoryName the name of the category.
     * @exception NoSuchEntityException if Entity does not exist in the LookUp table.
     * @exception DeleteCategoryException if trying to delete a system-defined category or the category is mapped to an attribute.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    public void deleteCategory(Constants.Entity entity, String categoryName) 
            throws NoSuchEntityException, DeleteCategoryException, AccessDeniedException, ConfigManagerException;

    /**
     * Updates a CategoryDefinition object in the UserDefinition table.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param category definition.
     * @exception NoSuchEntityException if Entity does not exist in the LookUp table.
     * @exception NoSuchCategoryException if category does not exist in the UserDefinition table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    public void updateCategory(Constants.Entity entity, CategoryDefinition category)
            throws NoSuchEntityException, AccessDeniedException, NoSuchCategoryException, ConfigManagerException;

    /**
     * Retrieves a category from the UserDefinition table for a single Entity.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param categoryName
     * @exception NoSuchEntityException if Entity does not exist in the LookUp table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     */
    public CategoryDefinition getCategory(Constants.Entity entity, String categoryName)
            throws NoSuchEntityException, AccessDeniedException;

    /**
     * Retrieves all categories from the UserDefinition table for the single Entity.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @exception NoSuchEntityException if Entity does not exist in the LookUp table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     */
    public Map<String, CategoryDefinition> getCategories(Constants.Entity entity)
            throws NoSuchEntityException, AccessDeniedException;


    /**
     * Retrieves the derived attributes configured for the specified attribute and Catalog.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param attributeName
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     */
    public List<String> getDerivedAttribute(Constants.Entity entity, String attributeName) 
		    throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

    /**
     * Retrieves the attributes that have been configured with derived attributes for each
     * attribute of the Catalog.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     */
    public Map<String, List<String>> getDerivedAttributes(Constants.Entity entity)
		    throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

    /**
     * Sets the derived attributes for an attribute of the Catalog.
     * One or more empty lists may be added.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param derivedAttributes map between the attribute and the derived attribute names.
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    public void addDerivedAttributes(Constants.Entity entity, Map<String, List<String>> derivedAttributes) 
		    throws NoSuchEntityException, ConfigManagerException;

    /**
     * List searchable attributes for the specified Catalog.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     */
    public List<String> getSearchableAttributes(Constants.Entity entity)
		    throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

    /**
     *
     * Sets the search results table, simple search, and advanced search attributes for the
     * specified Catalog. Set either search results table attributes, simple search attributes,
     * advanced search attributes or all.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param searchResultAttributes
     * @param simpleSearchAttributes
     * @param advancedSearchAttributes
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     * @exception EmptyAdvancedSearchAttributesException if advancedSearchAttributes is empty. ( should not be empty)
     * @exception EmptySimpleSearchAttributesException if simpleSearchAttributes is empty. ( should not be empty)
     * @exception EmptySearchResultsException if searchResultAttributes is empty. ( should not be empty)
     * @exception SearchResultsNotSubsetException if advancedSearchAttributes and/or simpleSearchAttributes are not
     * a subset of searchResultAttributes.
     * @exception SimpleSearchNotSubsetException if simpleSearchAttributes are not a subset of advancedSearchAttributes.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    @Deprecated
    public void setSearchAttributes(Constants.Entity entity, List<String> searchResultAttributes,
                                                  List<String> simpleSearchAttributes, List<String> advancedSearchAttributes)
            throws NoSuchEntityException, AccessDeniedException, EmptyAdvancedSearchAttributesException,
            EmptySimpleSearchAttributesException, EmptySearchResultsException, SearchResultsNotSubsetException,
            SimpleSearchNotSubsetException, ConfigManagerException;

    /**
     * List the simple search attributes configured for the specified catalog.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     */
    @Deprecated
    public List<String> getSimpleSearchAttributes(Constants.Entity entity)
            throws NoSuchEntityException, AccessDeniedException;
    /**
     * Sets the simple search attributes for the specified Catalog.
     * Call this method to reset simple search attributes.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param simpleSearchAttributes value to set
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     */
    @Deprecated
    public void setSimpleSearchAttributes(Constants.Entity entity, List<String> simpleSearchAttributes)
            throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

    /**
     * List the advanced search attributes configured for the specified catalog.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     */
    @Deprecated
    public Map<String, String> getAdvancedSearchAttributes(Constants.Entity entity)
            throws NoSuchEntityException, AccessDeniedException;

    /**
     * Sets the advanced search attributes for the specified Catalog.
     * Call this method to reset advanced search attributes.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param advancedSearchAttributes value to set
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     */
    @Deprecated
    public void setAdvancedSearchAttributes(Constants.Entity entity, List<String> advancedSearchAttributes)
            throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

    /**
     * List the search results table attributes configured for the specified catalog.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     */
    @Deprecated
    public List<String> getSearchResultsTableAttributes(Constants.Entity entity)
            throws NoSuchEntityException, AccessDeniedException;

    /**
     * Sets the search results table attributes for the specified Catalog.
     * Call this method to reset search results table attributes.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param searchResultAttributes value to set
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     */
    @Deprecated
    public void setSearchResultsTableAttributes(Constants.Entity entity, List<String> searchResultAttributes)
            throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;


    /**
     * List the LDAP attribute fields and codes.
     *
     * @param objId LDAP EntityType String.
     * @exception NoSuchEntityException if the objId is empty
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    public List<String> getLDAPAttributeList(String objId) 
		    throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

    /**
     * List the LDAP attribute fields and codes, enabledOnly = "1" or "0."
     *
     * @param objId LDAP EntityType String.
     * @param enabledOnly whether or not group attribute is enabled.
     * @exception NoSuchEntityException if the objId is empty
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    public List<String> getLDAPAttributeList(String objId, boolean enabledOnly) 
		    throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

    /**
     * List the LDAP attribute fields and codes. Filter attribute first on type,
     * then on enabledOnly.
     *
     * @param objId LDAP EntityType String.
     * @param type front end data type.
     * @param enabledOnly whether or not group attribute is enabled.
     * @exception NoSuchEntityException if the objId is empty
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    public List<String> getLDAPAttributeList(String objId, Constants.FrontEndDataType type, boolean enabledOnly) 
		    throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

}
