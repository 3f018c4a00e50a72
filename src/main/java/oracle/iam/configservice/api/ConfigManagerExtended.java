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
import oracle.iam.platform.kernel.ValidationFailedException;

public interface ConfigManagerExtended {

	/**
	 *
	 * List all the attributes in prefix+value format that have been configured for the specified Entity.
	 * label is key and value is value of the object.
	 *
	 * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
	 * @param context the wrapped client context
	 * @return Map key/value
	 * @exception NoSuchEntityException if Entity passed is empty.
	 * @exception ConfigManagerException if Entity passed is empty.
	 */
    Map getAttributesx(Constants.Entity entity, String context)
    		throws NoSuchEntityException, ConfigManagerException, AccessDeniedException;

	/**
	 *
	 * List all the attributes in prefix+value format that have been configured for the specified Entity.
	 * label is key and value is value of the object.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param item should not be null or empty.
     * @param value should not be null nor empty but can be any string value.
     * @param context the wrapped client context
     * @return Map key/value
     * @exception ConfigManagerException if Entity passed is empty.
	 *
	 */
    Map getAttributesx(Constants.Entity entity, Constants.Properties item, Object value, String context)
    		throws NoSuchEntityException, ConfigManagerException, AccessDeniedException;

	/**
	 * Retrieves an AttributeDefinition from the UserDefinition table for a single Entity.
	 *
	 * @param entity
	 * @param attributeName
	 * @param context the wrapped client context
	 * @exception NoSuchEntityException if Entity passed is empty.
	 * @exception ConfigManagerException if Entity passed is empty.
	 *
	 */
    AttributeDefinition getAttributex(Constants.Entity entity, String attributeName, String context)
            throws NoSuchEntityException, NoSuchAttributeException, ConfigManagerException, AccessDeniedException;

	/**
	 * Adds an AttributeDefinition object to the UserDefinition table for the specified Entity.
	 * Extra attribute is added into OIM.
	 *
	 * @param entity: Entity enum such as Constants.USER for user definition table.
	 * @param attr AttributeDefinition attribute value object.
	 * @param context the wrapped client context
	 * @exception NoSuchEntityException if entity object empty while adding table entry.
	 * @exception InvalidCharacterException if character is invalid while assigning value to table field.
	 * @exception AttributeAlreadyExistsException if attribute entry already exists.
	 * @exception ValidationFailedException if table code violates pattern.
	 * @exception CategoryDoesNotExistException if category is not valid.
	 * @exception AttributeCreateException if attribute not added successfully.
	 *
	 */
    void addAttributex(Constants.Entity entity, AttributeDefinition attr, String context)
            throws NoSuchEntityException, InvalidCharacterException,
			AttributeAlreadyExistsException,CategoryDoesNotExistException,
			AttributeCannotBeRequiredException,ValidationFailedException,
			AttributeCreateException,ConfigManagerException;

	/**
	 * Retrieves a category from the UserDefinition table for a single Entity.
	 *
	 * @param entity: Entity enum such as Constants.USER for user definition table.
	 * @param categoryName
	 * @param context the wrapped client context
	 * @exception NoSuchEntityException if Entity passed is empty or does not exist.
	 * @exception AccessDeniedException if not administrator.
	 */
    CategoryDefinition getCategoryx(Constants.Entity entity, String categoryName, String context)
			throws NoSuchEntityException,AccessDeniedException;

	/**
	 * Deletes the specified attribute from a single Entity.
	 *
	 * @param entity: Entity enum such as Constants.USER for user definition table.
	 * @param attributeName identifies AttributeDefinition to delete.
	 * @param context the wrapped client context
	 * @exception NoSuchEntityException if Entity passed is empty or does not exist.
	 * @exception AccessDeniedException if not administrator.
	 * @exception NoSuchAttributeException if attribute to delete does not exist.
	 * @exception DeleteSystemAttributeException system defined attributes cannot be deleted.
	 * @exception ConfigManagerException if table entry cannot be deleted
	 */
    void deleteAttributex(Constants.Entity entity, String attributeName, String context)
			throws NoSuchEntityException,AccessDeniedException,
			NoSuchAttributeException,DeleteSystemAttributeException,ConfigManagerException;

	/**
	 * List the simple search attributes configured for the specified catalog.
	 *
	 * @param entity: Entity enum such as Constants.USER for user definition table.
	 * @param context the wrapped client context
	 * @exception NoSuchEntityException if Entity passed is empty or does not exist.
	 * @exception AccessDeniedException if not administrator.
	 */
    List getSimpleSearchAttributesx(Constants.Entity entity, String context)
			throws NoSuchEntityException, AccessDeniedException;

	/**
	 * Modifies one or more properties of the specified AttributeDefinition.
	 *
	 * @param entity: Entity enum such as Constants.USER for user definition table.
	 * @param attr AttributeDefinition attribute value object to update.
	 * @param context the wrapped client context
	 * @exception AccessDeniedException if not administrator.
	 * @exception CannotModifyForSystemAttributeException if attribute is system defined attribute.
	 * @exception CannotModifyAttributePropertyException if try to modify non-modifiable properties.
	 * @exception CannotHideMandatoryWithoutDefaultException if try to hide mandatory attribute without default
	 * @exception CannotChangeToRequiredYetException if try to change property to "true", without default value.
	 * @exception ConfigManagerException if attribute cannot be modified
	 */
    void updateAttributex(Constants.Entity entity, AttributeDefinition attr, String context)
            throws AccessDeniedException, CannotModifyForSystemAttributeException,
		    CannotModifyAttributePropertyException,CannotHideMandatoryWithoutDefaultException,
		    CannotChangeToRequiredYetException,ConfigManagerException;

	/**
	 * List searchable attributes for the specified Catalog.
	 *
	 * @param entity: Entity enum such as Constants.USER for user definition table.
	 * @param context the wrapped client context
	 * @exception NoSuchEntityException if Entity passed is empty or does not exist.
	 * @exception AccessDeniedException if not administrator.
	 * @throws ConfigManagerException
	 *
	 */
    List getSearchableAttributesx(Constants.Entity entity, String context)
            throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

	/**
	 *
	 * List the categories configured for the specified Catalog.
	 *
	 * @param entity: Entity enum such as Constants.USER for user definition table.
	 * @param context the wrapped client context
	 * @exception NoSuchEntityException if Entity passed is empty.
	 * @exception AccessDeniedException if not administrator.
	 *
	 */
    Map getCategoriesx(Constants.Entity entity, String context)
			throws NoSuchEntityException, AccessDeniedException;

	/**
	 *
	 * List all the admin-defined LOV (lookup) keys (or codes) configured for a specific Entity and attribute.
	 * If attrFieldName is a system-defined attribute and there are admin-defined keys for the attribute,
	 * the method will return them as well.
	 *
	 * @param entity: Entity enum such as Constants.USER for user definition table.
	 * @param attrFieldName
	 * @param context the wrapped client context
	 * @exception NoSuchEntityException if Entity passed is empty or does not exist.
	 * @exception AccessDeniedException if not administrator.
     *  @exception ConfigManagerException if unspecified error
	 *
	 */
    List getAdminDefinedLOVCodesx(Constants.Entity entity, String attrFieldName, String context)
			throws NoSuchEntityException,AccessDeniedException,ConfigManagerException;

    /**
     * Adds a category for the entity, matching ConfigManager.addCategory plus the wrapped client
     * context. The category is passed as a whole CategoryDefinition. The declared exceptions match
     * addCategory, so a category that is already defined is reported with
     * DuplicateCategoryException, and a caller without permission gets AccessDeniedException.
     */
    void addCategoryx(Constants.Entity entity, CategoryDefinition category, String context)
			throws NoSuchEntityException,AccessDeniedException,
			DuplicateCategoryException, ConfigManagerException;

    /**
     * Removes a category by name, matching ConfigManager.deleteCategory plus the wrapped client
     * context. Per that method's contract, a system-defined category, or one still mapped to an
     * attribute, raises DeleteCategoryException. Attributes in the category have to be deleted or
     * remapped before this call succeeds.
     */
    void deleteCategoryx(Constants.Entity entity, String categoryName, String context)
			throws NoSuchEntityException,DeleteCategoryException,AccessDeniedException,ConfigManagerException;

    /**
     * Updates an existing category, matching ConfigManager.updateCategory plus the wrapped client
     * context. The category is the CategoryDefinition to store. A category that is
     * not yet defined raises NoSuchCategoryException instead of being created, so new categories go
     * through addCategoryx.
     */
    void updateCategoryx(Constants.Entity entity, CategoryDefinition category, String context)
			throws NoSuchEntityException,AccessDeniedException,NoSuchCategoryException,ConfigManagerException;

    /**
     * Returns the derived attribute names for one attribute, matching
     * ConfigManager.getDerivedAttribute plus the wrapped client context. The raw List corresponds
     * to List<String> there.
     */
    List getDerivedAttributex(Constants.Entity entity, String attributeName, String context)
            throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

    /**
     * Returns derived attributes for every attribute of the entity, matching
     * ConfigManager.getDerivedAttributes plus the wrapped client context. The raw Map corresponds
     * to Map<String, List<String>>, keyed by attribute name, each value the derived attribute names.
     */
    Map getDerivedAttributesx(Constants.Entity entity, String context)
            throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

    /**
     * Sets derived attributes, matching ConfigManager.addDerivedAttributes plus the wrapped client
     * context. The map goes from an attribute name to a list of derived attribute names. The
     * counterpart's contract allows one or more of those lists to be empty. Unlike the other
     * mutating methods here, this one declares no AccessDeniedException, so a caller gets no
     * checked permission error from this signature. Since the Map is raw, a wrongly typed key or
     * value is not caught at compile time.
     */
    void addDerivedAttributesx(Constants.Entity entity, Map derivedAttributes, String context)
            throws NoSuchEntityException, ConfigManagerException;

    /**
     *
     * Sets the search results table, simple search, and advanced search attributes for the
     * specified Catalog. Set either search results table attributes, simple search attributes,
     * advanced search attributes or all.
     *
     * @param entity: Entity enum such as Constants.USER for user definition table.
     * @param searchResultAttrs
     * @param simpleSearchAttrs
     * @param advSearchAttrs
     * @param context the wrapped client context
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     * @exception EmptyAdvancedSearchAttributesException if advSearchAttrs is empty. ( should not be empty)
     * @exception EmptySimpleSearchAttributesException if simpleSearchAttrs is empty. ( should not be empty)
     * @exception EmptySearchResultsException if searchResultAttrs is empty. ( should not be empty)
     * @exception SearchResultsNotSubsetException if advSearchAttrs and/or simpleSearchAttrs are not
     * a subset of searchResultAttrs.
     * @exception SimpleSearchNotSubsetException if simpleSearchAttrs are not a subset of advSearchAttrs.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    void setSearchAttributesx(Constants.Entity entity, List searchResultAttrs,
            List simpleSearchAttrs,
            List advSearchAttrs, String context)
			throws NoSuchEntityException,AccessDeniedException,
			EmptyAdvancedSearchAttributesException,EmptySimpleSearchAttributesException,
			EmptySearchResultsException,SearchResultsNotSubsetException,
			SimpleSearchNotSubsetException,ConfigManagerException;

    /**
     * Sets the simple search attributes for the specified Catalog.
     * Call this method to reset simple search attributes.
     *
     * @param entity: Entity enum such as Constants.USER for user definition table.
     * @param simpleSearchAttrs
     * @param context the wrapped client context
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    void setSimpleSearchAttributesx(Constants.Entity entity, List simpleSearchAttrs, String context)
			throws NoSuchEntityException,AccessDeniedException, ConfigManagerException;

    /**
     * List the advanced search attributes configured for the specified catalog.
     *
     * @param entity: Entity enum such as Constants.USER for user definition table.
     * @param context the wrapped client context
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     */
    Map getAdvancedSearchAttributesx(Constants.Entity entity, String context)
			throws NoSuchEntityException, AccessDeniedException;

    /**
     * Sets the advanced search attributes for the specified Catalog.
     * Call this method to reset advanced search attributes.
     *
     * @param entity: Entity enum such as Constants.USER for user definition table.
     * @param advSearchAttrs
     * @param context the wrapped client context
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    void setAdvancedSearchAttributesx(Constants.Entity entity, List advSearchAttrs, String context)
			throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

    /**
     * List the search results table attributes configured for the specified catalog.
     *
     * @param entity: Entity enum such as Constants.USER for user definition table.
     * @param context the wrapped client context
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     */
    List getSearchResultsTableAttributesx(Constants.Entity entity, String context)
            throws NoSuchEntityException, AccessDeniedException;

    /**
     * Sets the search results table attributes for the specified Catalog.
     * Call this method to reset search results table attributes.
     *
     * @param entity: Entity enum such as Constants#USER or Constants#POLICY.
     * @param searchResultAttrs
     * @param context the wrapped client context
     * @exception NoSuchEntityException if the specified Catalog does not exist in the LookUp table.
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    void setSearchResultsTableAttributesx(Constants.Entity entity, List searchResultAttrs, String context)
            throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

    /**
     * List the LDAP attribute fields and codes.
     *
     * @param objId LDAP EntityType String.
     * @param context the wrapped client context
     * @exception NoSuchEntityException if the objId is empty
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    List getLDAPAttributeListx(String objId, String context)
            throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

    /**
     * List the LDAP attribute fields and codes, enabledOnly = "1" or "0."
     *
     * @param objId LDAP EntityType String.
     * @param enabledOnly
     * @param context the wrapped client context
     * @exception NoSuchEntityException if the objId is empty
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    List getLDAPAttributeListx(String objId, boolean enabledOnly, String context)
            throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;

    /**
     * List the LDAP attribute fields and codes. Filter attribute first on type,
     * then on enabledOnly.
     *
     * @param objId LDAP EntityType String.
     * @param type front end data type.
     * @param enabledOnly
     * @param context the wrapped client context
     * @exception NoSuchEntityException if the objId is empty
     * @exception AccessDeniedException if caller of the method is not Catalog Administrator.
     * @exception ConfigManagerException if an unspecified error occurs.
     */
    List getLDAPAttributeListx(String objId, Constants.FrontEndDataType type, boolean enabledOnly,
			       String context)
            throws NoSuchEntityException, AccessDeniedException, ConfigManagerException;
	
}
