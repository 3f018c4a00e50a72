/*
 * Implements the configuration service on top of the EntityUtil singleton, which fetches an entity
 * type's metadata from the entity manager on each call and saves every change back as a MODIFY
 * orchestration. Each mutator first calls checkAdministrator, then reads one attribute or metadata
 * category, changes the returned copy and writes the whole category back, so every change is a
 * read, modify and write of a single category. Reads skip the administrator check and turn stored
 * strings back into lists and maps. Derived attributes are split on commas, and the search lists
 * are rebuilt from the values of name-to-name maps, in the order the returned map gives.
 */
package oracle.iam.configservice.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.configservice.api.ConfigManager;
import oracle.iam.configservice.api.Constants;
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
import oracle.iam.configservice.internal.api.ConfigManagerInternal;
import oracle.iam.configservice.utils.ConfigurationUtil;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.configservice.vo.CategoryDefinition;
import oracle.iam.platform.authopss.util.AuthorizationServiceUtil;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.ValidationFailedException;

/**
 * The configuration service: the attribute definitions, categories, derived attributes and search
 * attributes of an entity type, all kept in its entity definition (EntityUtil), which the entity
 * manager reads. Categories, derived attributes and the search lists are metadata categories of
 * the definition: "categories", "derived-attributes" (attribute to comma-separated names) and
 * "search.simple", "search.advanced", "search.results" (names in order). Only a system
 * administrator changes them; the reads are open.
 */
public class ConfigManagerImpl implements ConfigManager, ConfigManagerInternal {

    /**
     * Same category name that EntityUtil uses, so the category list written here and the member
     * lists written by EntityUtil.addAttribute share one prefix; the members of category X live
     * under CATEGORIES + "." + X.
     */
    private static final String CATEGORIES = Constants.Categories.CATEGORIES.getCategoryName();

    /**
     * Each value is a comma-joined list of names; split drops empty pieces, so a stored "a,,b"
     * reads back as [a, b].
     */
    private static final String DERIVED = "derived-attributes";

    /**
     * The three search lists are written by setList as name-to-name maps, so a name repeated in a
     * list is kept only once.
     */
    private static final String SIMPLE_SEARCH = "search.simple";

    private static final String ADVANCED_SEARCH = "search.advanced";

    private static final String SEARCH_RESULTS = "search.results";

    /**
     * Looked up on every call; this class keeps no metadata of its own, and each EntityUtil method
     * fetches the definition afresh.
     */
    private static EntityUtil entities() {
        return EntityUtil.getInstance();
    }

    // ---------------------------------------------------------------- attributes

    public void addAttribute(Constants.Entity entity, AttributeDefinition attr)
        throws NoSuchEntityException, InvalidCharacterException, AttributeAlreadyExistsException, CategoryDoesNotExistException,
               AttributeCannotBeRequiredException, ValidationFailedException, AttributeCreateException, ConfigManagerException {
        // The role check runs before validation, so a caller without the role is refused before
        // any validation work is done.
        checkAdministrator(entity);
        ConfigurationUtil.validateCreateAttribute(entity, attr);
        // Wrapped in a one-element list because EntityUtil.addAttribute takes a batch; that call
        // also adds the backend column and the category entry before saving.
        entities().addAttribute(entity, Arrays.asList(attr));
    }

    /**
     * The given definition replaces the stored one of the same name.
     */
    public void updateAttribute(Constants.Entity entity, AttributeDefinition attr)
        throws AccessDeniedException, CannotModifyForSystemAttributeException, CannotModifyAttributePropertyException,
               CannotHideMandatoryWithoutDefaultException, CannotChangeToRequiredYetException, ConfigManagerException {
        checkAdministrator(entity);
        ConfigurationUtil.validateUpdate(entity, attr);
        // Update shares the create path: EntityUtil.addAttribute puts a new attribute, field and
        // category entry under the same name, replacing what was stored.
        entities().addAttribute(entity, Arrays.asList(attr));
    }

    /**
     * A system-controlled attribute is not deleted.
     */
    public void deleteAttribute(Constants.Entity entity, String attributeName)
        throws NoSuchEntityException, AccessDeniedException, NoSuchAttributeException, DeleteSystemAttributeException,
               ConfigManagerException {
        checkAdministrator(entity);
        // getAttribute throws NoSuchAttributeException for an unknown name, so deleting a missing
        // attribute fails here before anything is saved.
        if (entities().getAttribute(entity, attributeName).isSystemControlled()) {
            throw new DeleteSystemAttributeException(attributeName);
        }
        entities().deleteAttribute(entity, attributeName);
    }

    public AttributeDefinition getAttribute(Constants.Entity entity, String attributeName)
        throws NoSuchEntityException, NoSuchAttributeException, ConfigManagerException, AccessDeniedException {
        // Open read with no role check; each call builds new AttributeDefinition objects from the
        // stored properties.
        return entities().getAttribute(entity, attributeName);
    }

    public Map<String, AttributeDefinition> getAttributes(Constants.Entity entity)
        throws NoSuchEntityException, ConfigManagerException, AccessDeniedException {
        return entities().getAttributes(entity);
    }

    /**
     * The attributes whose property item has the value; a boolean property matches "1" and
     * "true" alike.
     */
    public Map<String, AttributeDefinition> getAttributes(Constants.Entity entity, Constants.Properties item, Object value)
        throws NoSuchEntityException, ConfigManagerException, AccessDeniedException {
        // LinkedHashMap keeps the order in which entities().getAttributes returns the attributes.
        Map<String, AttributeDefinition> matching = new LinkedHashMap<String, AttributeDefinition>();
        // String.valueOf turns a null value into "null", so it matches only a property stored as
        // that text.
        String wanted = String.valueOf(value);
        // Both spellings of a boolean become one "digit|word" key: 1 or "true" gives "1|true", and
        // 0 or "false" gives "0|false".
        if ("1".equals(wanted) || "0".equals(wanted)) {
            wanted = wanted + "|" + "1".equals(wanted);
        } else if ("true".equals(wanted) || "false".equals(wanted)) {
            wanted = ("true".equals(wanted) ? "1" : "0") + "|" + wanted;
        }
        // Properties are rebuilt through toProperties, which writes booleans as "true"/"false" and
        // leaves out null values, so an absent property gives null and never matches.
        for (AttributeDefinition ad : entities().getAttributes(entity).values()) {
            String property = EntityUtil.toProperties(ad).get(item.getValue());
            // A stored value matches the whole key or either half: with wanted "1|true", a stored
            // "true" matches by the suffix and a stored "1" by the prefix.
            if (property != null && (property.equals(wanted) || wanted.startsWith(property + "|") || wanted.endsWith("|" + property))) {
                matching.put(ad.getName(), ad);
            }
        }
        return matching;
    }

    /**
     * The codes of the lookup that the attribute takes its values from.
     */
    public List<String> getAdminDefinedLOVCodes(Constants.Entity entity, String attrFieldName)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        // Throws NoSuchAttributeException for an unknown attribute; an attribute with no lookup
        // code gives a new empty list.
        AttributeDefinition ad = entities().getAttribute(entity, attrFieldName);
        if (ad.getLookupCode() == null) {
            return new ArrayList<String>();
        }
        // Only the keys of the possible-values map are returned, in the order that map gives.
        return new ArrayList<String>(ConfigurationUtil.getPossibleValues(ad.getLookupCode()).keySet());
    }

    // ---------------------------------------------------------------- categories

    public void addCategory(Constants.Entity entity, CategoryDefinition category)
        throws NoSuchEntityException, AccessDeniedException, DuplicateCategoryException, ConfigManagerException {
        checkAdministrator(entity);
        // getMetadataCategory returns a copy, so the new name takes effect only when the map is
        // written back below.
        Map<String, String> names = entities().getMetadataCategory(entity, CATEGORIES);
        if (names.containsKey(category.getName())) {
            throw new DuplicateCategoryException(category.getName());
        }
        // Only the name is stored, as both key and value; no other field of the CategoryDefinition
        // is kept.
        names.put(category.getName(), category.getName());
        entities().setMetadataCategory(entity, CATEGORIES, names);
    }

    /**
     * A category that still lists attributes is not deleted.
     */
    public void deleteCategory(Constants.Entity entity, String categoryName)
        throws NoSuchEntityException, DeleteCategoryException, AccessDeniedException, ConfigManagerException {
        checkAdministrator(entity);
        Map<String, String> names = entities().getMetadataCategory(entity, CATEGORIES);
        // An unknown name and a category whose member list is not empty both give
        // DeleteCategoryException; an absent member list reads as an empty map, so a category
        // never used can be deleted.
        if (!names.containsKey(categoryName) || !entities().getMetadataCategory(entity, CATEGORIES + "." + categoryName).isEmpty()) {
            throw new DeleteCategoryException(categoryName);
        }
        names.remove(categoryName);
        entities().setMetadataCategory(entity, CATEGORIES, names);
    }

    /**
     * A category is known by its name, its only property.
     */
    public void updateCategory(Constants.Entity entity, CategoryDefinition category)
        throws NoSuchEntityException, AccessDeniedException, NoSuchCategoryException, ConfigManagerException {
        checkAdministrator(entity);
        // Nothing is saved: with only the name stored there is nothing to change, so this call
        // only confirms that the category exists.
        if (!entities().getMetadataCategory(entity, CATEGORIES).containsKey(category.getName())) {
            throw new NoSuchCategoryException(category.getName());
        }
    }

    public CategoryDefinition getCategory(Constants.Entity entity, String categoryName)
        throws NoSuchEntityException, AccessDeniedException {
        // Returns null, rather than throwing, for a category name the entity does not have.
        return getCategories(entity).get(categoryName);
    }

    public Map<String, CategoryDefinition> getCategories(Constants.Entity entity)
        throws NoSuchEntityException, AccessDeniedException {
        // The signature declares no ConfigManagerException, so any such failure of the read, a
        // NoSuchEntityException included, is rewrapped as NoSuchEntityException with the original
        // as cause.
        try {
            return entities().getCategories(entity);
        } catch (ConfigManagerException e) {
            throw new NoSuchEntityException(e.getMessage(), e);
        }
    }

    // ---------------------------------------------------------------- derived attributes

    public List<String> getDerivedAttribute(Constants.Entity entity, String attributeName)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        // An attribute with no stored entry gives a new empty list, never null.
        List<String> derived = getDerivedAttributes(entity).get(attributeName);
        return derived == null ? new ArrayList<String>() : derived;
    }

    public Map<String, List<String>> getDerivedAttributes(Constants.Entity entity)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        Map<String, List<String>> derived = new LinkedHashMap<String, List<String>>();
        // Example: a stored "manager" -> "first,,last" becomes "manager" -> [first, last].
        for (Map.Entry<String, String> entry : entities().getMetadataCategory(entity, DERIVED).entrySet()) {
            derived.put(entry.getKey(), split(entry.getValue()));
        }
        return derived;
    }

    public void addDerivedAttributes(Constants.Entity entity, Map<String, List<String>> derivedAttributes)
        throws NoSuchEntityException, ConfigManagerException {
        checkAdministrator(entity);
        // Merges into the stored map: each given attribute replaces its entry and all others are
        // kept; an empty list is stored as "" and reads back as an empty list.
        Map<String, String> kept = entities().getMetadataCategory(entity, DERIVED);
        for (Map.Entry<String, List<String>> entry : derivedAttributes.entrySet()) {
            kept.put(entry.getKey(), String.join(",", entry.getValue()));
        }
        entities().setMetadataCategory(entity, DERIVED, kept);
    }

    // ---------------------------------------------------------------- search attributes

    /**
     * The attributes marked user-searchable.
     */
    public List<String> getSearchableAttributes(Constants.Entity entity)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        // Filters on the user-searchable flag, which toAttributeDefinition sets only when that
        // property is stored; otherwise AttributeDefinition's own default applies.
        List<String> names = new ArrayList<String>();
        for (AttributeDefinition ad : entities().getAttributes(entity).values()) {
            if (ad.isUserSearchable()) {
                names.add(ad.getName());
            }
        }
        return names;
    }

    /**
     * The simple and the advanced search attributes must each be among the search results'.
     */
    @Deprecated
    public void setSearchAttributes(Constants.Entity entity, List<String> searchResultAttributes, List<String> simpleSearchAttributes,
                                    List<String> advancedSearchAttributes)
        throws NoSuchEntityException, AccessDeniedException, EmptyAdvancedSearchAttributesException, EmptySimpleSearchAttributesException,
               EmptySearchResultsException, SearchResultsNotSubsetException, SimpleSearchNotSubsetException, ConfigManagerException {
        // The checks run in this order: results, simple, advanced, then the two subset tests, so
        // when several fail only the first of these is reported.
        if (searchResultAttributes == null || searchResultAttributes.isEmpty()) {
            throw new EmptySearchResultsException(entity.getValue());
        }
        if (simpleSearchAttributes == null || simpleSearchAttributes.isEmpty()) {
            throw new EmptySimpleSearchAttributesException(entity.getValue());
        }
        if (advancedSearchAttributes == null || advancedSearchAttributes.isEmpty()) {
            throw new EmptyAdvancedSearchAttributesException(entity.getValue());
        }
        // containsAll ignores order and repeats: results [a, b] accept simple [b, a, a].
        if (!searchResultAttributes.containsAll(simpleSearchAttributes)) {
            throw new SimpleSearchNotSubsetException(entity.getValue());
        }
        if (!searchResultAttributes.containsAll(advancedSearchAttributes)) {
            throw new SearchResultsNotSubsetException(entity.getValue());
        }
        // Three separate saves, each preceded by its own checkAdministrator; the checks above do
        // not test the role, so a caller without the role is refused at the first write, after
        // validation.
        setSearchResultsTableAttributes(entity, searchResultAttributes);
        setSimpleSearchAttributes(entity, simpleSearchAttributes);
        setAdvancedSearchAttributes(entity, advancedSearchAttributes);
    }

    @Deprecated
    public List<String> getSimpleSearchAttributes(Constants.Entity entity)
        throws NoSuchEntityException, AccessDeniedException {
        // The values of the stored name map; an absent category gives an empty list.
        return list(entity, SIMPLE_SEARCH);
    }

    @Deprecated
    public void setSimpleSearchAttributes(Constants.Entity entity, List<String> simpleSearchAttributes)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        checkAdministrator(entity);
        // setList replaces the whole category, so names missing from the given list are dropped.
        setList(entity, SIMPLE_SEARCH, simpleSearchAttributes);
    }

    /**
     * The advanced search attributes, each with its name.
     */
    @Deprecated
    public Map<String, String> getAdvancedSearchAttributes(Constants.Entity entity)
        throws NoSuchEntityException, AccessDeniedException {
        // Each name maps to itself; the stored list has no separate labels.
        Map<String, String> names = new LinkedHashMap<String, String>();
        for (String name : list(entity, ADVANCED_SEARCH)) {
            names.put(name, name);
        }
        return names;
    }

    @Deprecated
    public void setAdvancedSearchAttributes(Constants.Entity entity, List<String> advancedSearchAttributes)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        checkAdministrator(entity);
        setList(entity, ADVANCED_SEARCH, advancedSearchAttributes);
    }

    @Deprecated
    public List<String> getSearchResultsTableAttributes(Constants.Entity entity)
        throws NoSuchEntityException, AccessDeniedException {
        return list(entity, SEARCH_RESULTS);
    }

    @Deprecated
    public void setSearchResultsTableAttributes(Constants.Entity entity, List<String> searchResultAttributes)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        checkAdministrator(entity);
        setList(entity, SEARCH_RESULTS, searchResultAttributes);
    }

    // ---------------------------------------------------------------- directory attributes

    public List<String> getLDAPAttributeList(String objId)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        // Delegates with no type filter and enabledOnly false, which keeps every attribute.
        return getLDAPAttributeList(objId, null, false);
    }

    public List<String> getLDAPAttributeList(String objId, boolean enabledOnly)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        return getLDAPAttributeList(objId, null, enabledOnly);
    }

    /**
     * The attributes of the entity type objId (a name of Constants.Entity), of the type when one
     * is given; enabledOnly keeps the visible ones.
     */
    public List<String> getLDAPAttributeList(String objId, Constants.FrontEndDataType type, boolean enabledOnly)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        Constants.Entity entity;
        try {
            // valueOf needs the exact constant name; upper-casing first lets callers pass any case
            // for constants named in upper case; a null objId fails with NullPointerException,
            // which is not caught.
            entity = Constants.Entity.valueOf(objId.toUpperCase());
        } catch (IllegalArgumentException e) {
            // An unknown name becomes NoSuchEntityException with the parse failure as cause.
            throw new NoSuchEntityException(objId, e);
        }
        List<String> names = new ArrayList<String>();
        for (AttributeDefinition ad : entities().getAttributes(entity).values()) {
            // The type is compared by its enum name with the attribute's type string, ignoring
            // case; enabledOnly keeps only attributes whose visible flag is set.
            if ((type == null || type.name().equalsIgnoreCase(ad.getType())) && (!enabledOnly || ad.isVisible())) {
                names.add(ad.getName());
            }
        }
        return names;
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Only a system administrator changes the definitions of an entity; a call made inside the
     * server with no signed-in user is not checked.
     */
    private static void checkAdministrator(Constants.Entity entity) throws AccessDeniedException {
        // The signed-in user's key comes from the context's user details; when it is null the
        // check is skipped.
        String userKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
        if (userKey != null && !AuthorizationServiceUtil.subjectHasSysAdminRole(userKey)) {
            throw new AccessDeniedException("User " + userKey + " may not change the definitions of " + entity.getValue());
        }
    }

    /**
     * Null gives an empty list; String.split drops trailing empty pieces but not inner ones, which
     * the length test removes.
     */
    private static List<String> split(String names) {
        List<String> list = new ArrayList<String>();
        if (names != null) {
            for (String name : names.split(",")) {
                if (name.length() > 0) {
                    list.add(name);
                }
            }
        }
        return list;
    }

    private static List<String> list(Constants.Entity entity, String category) throws NoSuchEntityException {
        try {
            // Wrapped because the deprecated read methods declare only NoSuchEntityException and
            // AccessDeniedException.
            return new ArrayList<String>(entities().getMetadataCategory(entity, category).values());
        } catch (ConfigManagerException e) {
            throw new NoSuchEntityException(e.getMessage(), e);
        }
    }

    private static void setList(Constants.Entity entity, String category, List<String> names)
        throws NoSuchEntityException, ConfigManagerException {
        // Null names store an empty category; each name is its own key, so [a, b, a] is stored as
        // a, b, with a keeping its first position.
        Map<String, String> kept = new LinkedHashMap<String, String>();
        if (names != null) {
            for (String name : names) {
                kept.put(name, name);
            }
        }
        entities().setMetadataCategory(entity, category, kept);
    }
}
