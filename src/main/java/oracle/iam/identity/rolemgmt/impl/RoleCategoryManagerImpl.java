/*
 * Every public call takes the same path: it checks or resolves its target through the static
 * helpers find, one or existing, which query the entity manager afresh each time, and then hands
 * an attribute map to EntityOperations.orchestrate for CREATE, MODIFY or DELETE. Each helper takes
 * a constructor reference such as RoleCategoryCreateException::new, so a failure of the entity
 * manager surfaces as the exception the public method declares. The class holds no state between
 * calls, and reads turn each Entity into a RoleCategory with its own copy of the attributes
 * through toCategory.
 */
package oracle.iam.identity.rolemgmt.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import oracle.iam.identity.exception.NoSuchRoleCategoryException;
import oracle.iam.identity.exception.RoleCategoryAlreadyExistsException;
import oracle.iam.identity.exception.RoleCategoryBrowseException;
import oracle.iam.identity.exception.RoleCategoryCreateException;
import oracle.iam.identity.exception.RoleCategoryDeleteException;
import oracle.iam.identity.exception.RoleCategoryLookupException;
import oracle.iam.identity.exception.RoleCategoryModifyException;
import oracle.iam.identity.exception.RoleCategorySearchException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.internal.api.RoleCategoryManagerInternal;
import oracle.iam.identity.rolemgmt.vo.RoleCategory;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.identity.utils.EntityOperations;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * The role category service. Role categories are entities of the entity manager (entity type
 * "RoleCategory", META-INF/entity-definition/RoleCategory.xml), read straight from it and changed
 * as orchestrations. A category's name is unique; the default category ("Default") and a category
 * that roles belong to are not deleted.
 */
public class RoleCategoryManagerImpl
  implements RoleCategoryManagerInternal
{
  /**
   * Entity type name passed to every entity-manager search and orchestration in this class.
   */
  static final String ROLE_CATEGORY_ENTITY = "RoleCategory";

  /**
   * Status string put into each RoleManagerResult this class returns; no other status is produced
   * here.
   */
  static final String COMPLETED = "COMPLETED";

  // ---------------------------------------------------------------- changes

  public RoleManagerResult create(RoleCategory category)
    throws ValidationFailedException, AccessDeniedException, RoleCategoryAlreadyExistsException, RoleCategoryCreateException
  {
    // A null name, or one that is only whitespace such as "  ", is rejected before any lookup is
    // made.
    String name = category.getName();
    if (name == null || name.trim().length() == 0)
      throw new ValidationFailedException("A role category needs its " + RoleManagerConstants.ROLE_CATEGORY_NAME);
    // Searches for the exact name and fetches only the key; a single hit is enough to mean the
    // name is taken.
    if (!find(RoleManagerConstants.ROLE_CATEGORY_NAME, name, keyOnly(), RoleCategoryCreateException::new).isEmpty())
      throw new RoleCategoryAlreadyExistsException(name, RoleManagerConstants.ErrorCodes.ROLE_CATEGORY_WITH_NAME_EXISTS.getId());
    // Works on a copy so the caller's RoleCategory keeps its own map; the key attribute is dropped
    // so a create never carries a key chosen by the caller.
    HashMap<String, Object> attrs = new HashMap<String, Object>(category.getAttributes());
    attrs.remove(RoleManagerConstants.ROLE_CATEGORY_KEY);
    // One Date is used for both stamps, so a new category's create and update dates are equal.
    Date now = new Date();
    attrs.put(RoleManagerConstants.ROLE_CATEGORY_CREATE_DATE, now);
    attrs.put(RoleManagerConstants.ROLE_CATEGORY_UPDATE_DATE, now);
    // The key is null because the category does not exist yet.
    return new RoleManagerResult(orchestrate(null, "CREATE", attrs, RoleCategoryCreateException::new), COMPLETED);
  }

  public RoleManagerResult modify(RoleCategory category)
    throws ValidationFailedException, AccessDeniedException, RoleCategoryModifyException, NoSuchRoleCategoryException
  {
    // existing checks that the key names a category, throwing NoSuchRoleCategoryException if not,
    // and passes the same key on to change.
    return change(existing(category.getEntityId(), RoleCategoryModifyException::new), category);
  }

  public RoleManagerResult modify(String searchKey, Object keyValue, RoleCategory category)
    throws ValidationFailedException, AccessDeniedException, RoleCategoryModifyException, NoSuchRoleCategoryException,
           SearchKeyNotUniqueException, RoleCategoryLookupException
  {
    // one resolves the search attribute to exactly one category, fetching only its key, and that
    // entity's ID becomes the key to change.
    return change(one(searchKey, keyValue, keyOnly()).getID(), category);
  }

  /**
   * A new name must not be another category's.
   */
  private RoleManagerResult change(String key, RoleCategory category)
    throws ValidationFailedException, RoleCategoryModifyException
  {
    // Copied and stripped of the key attribute, so a modify cannot alter which entity the key
    // names.
    HashMap<String, Object> attrs = new HashMap<String, Object>(category.getAttributes());
    attrs.remove(RoleManagerConstants.ROLE_CATEGORY_KEY);
    String name = category.getName();
    // With no name in the change the uniqueness check is skipped. A hit with the same key is the
    // category itself, so saving category 7 under its current name passes, while a hit with any
    // other key fails.
    if (name != null)
      for (Entity other : find(RoleManagerConstants.ROLE_CATEGORY_NAME, name, keyOnly(), RoleCategoryModifyException::new))
        if (!key.equals(other.getID()))
          throw new RoleCategoryModifyException(name, RoleManagerConstants.ErrorCodes.ROLE_CATEGORY_WITH_NAME_EXISTS.getId());
    // The update date is always set to now, overwriting any value the caller supplied.
    attrs.put(RoleManagerConstants.ROLE_CATEGORY_UPDATE_DATE, new Date());
    return new RoleManagerResult(orchestrate(key, "MODIFY", attrs, RoleCategoryModifyException::new), COMPLETED);
  }

  /**
   * Deletes the category with the name.
   */
  public RoleManagerResult delete(String roleCategoryName)
    throws ValidationFailedException, AccessDeniedException, RoleCategoryDeleteException, NoSuchRoleCategoryException
  {
    // attrs is null so the entity comes back without an attribute restriction; remove reads its
    // name to guard the default category.
    List<Entity> categories = find(RoleManagerConstants.ROLE_CATEGORY_NAME, roleCategoryName, null, RoleCategoryDeleteException::new);
    if (categories.isEmpty())
      throw new NoSuchRoleCategoryException(roleCategoryName, RoleManagerConstants.ErrorCodes.CANNOT_FIND_ROLE_CATEGORY.getId());
    // When several categories share the name, only the first one returned is deleted.
    return remove(categories.get(0));
  }

  public RoleManagerResult delete(String searchKey, Object keyValue)
    throws SearchKeyNotUniqueException, ValidationFailedException, AccessDeniedException, RoleCategoryDeleteException,
           NoSuchRoleCategoryException, RoleCategoryLookupException
  {
    // Also passes null attrs, since remove needs the category's name.
    return remove(one(searchKey, keyValue, null));
  }

  private RoleManagerResult remove(Entity category)
    throws ValidationFailedException, RoleCategoryDeleteException
  {
    // The default category is recognised only by its name attribute, compared with equals so a
    // missing name never matches.
    if (RoleManagerConstants.DEFAULT_ROLE_CATEGORY_NAME.equals(category.getAttribute(RoleManagerConstants.ROLE_CATEGORY_NAME)))
      throw new RoleCategoryDeleteException(RoleManagerConstants.DEFAULT_ROLE_CATEGORY_NAME,
                                            RoleManagerConstants.ErrorCodes.ROLE_CATEGORY_CANNOT_BE_DELETED.getId());
    List<Entity> roles;
    try
    {
      // Looks for any role whose category key equals this category's key, fetching only the role
      // key, over the same row window 0 to -1 with no sort as the other searches here.
      roles = entityManager().findEntities(RoleManagerImpl.ROLE_ENTITY,
                                           new SearchCriteria(RoleManagerConstants.ROLE_CATEGORY_KEY, category.getID(), SearchCriteria.Operator.EQUAL),
                                           new HashSet<String>(Collections.singleton(RoleManagerConstants.ROLE_KEY)), 0L, -1L, null, null);
    }
    catch (Exception e)
    {
      // Any failure of the role search, checked or not, becomes a RoleCategoryDeleteException
      // carrying the cause.
      throw new RoleCategoryDeleteException(e.getMessage(), e);
    }
    // A single role in the category is enough to refuse the delete; the message carries the
    // category's name as text.
    if (roles != null && !roles.isEmpty())
      throw new RoleCategoryDeleteException(String.valueOf(category.getAttribute(RoleManagerConstants.ROLE_CATEGORY_NAME)),
                                            RoleManagerConstants.ErrorCodes.ROLE_CATEGORY_HAS_ASSOCIATED_ROLES.getId());
    // The DELETE orchestration gets an empty attribute map rather than null.
    return new RoleManagerResult(orchestrate(category.getID(), "DELETE", new HashMap<String, Object>(), RoleCategoryDeleteException::new),
                                 COMPLETED);
  }

  // ---------------------------------------------------------------- reads

  public RoleCategory getDetails(String key, Set attrs)
    throws AccessDeniedException, NoSuchRoleCategoryException, RoleCategoryLookupException
  {
    // A null result means no category has this key; a failure of the lookup itself comes out as
    // RoleCategoryLookupException.
    Entity entity = EntityOperations.findEntity(ROLE_CATEGORY_ENTITY, key, attrs, RoleCategoryLookupException::new);
    if (entity == null)
      throw new NoSuchRoleCategoryException(key, RoleManagerConstants.ErrorCodes.CANNOT_FIND_ROLE_CATEGORY.getId());
    return toCategory(entity);
  }

  public RoleCategory getDetails(String searchKey, Object keyValue, Set attrs)
    throws SearchKeyNotUniqueException, AccessDeniedException, NoSuchRoleCategoryException, RoleCategoryLookupException
  {
    // Unlike the key form, this form raises SearchKeyNotUniqueException when more than one
    // category matches.
    return toCategory(one(searchKey, keyValue, attrs));
  }

  public List search(SearchCriteria searchCriteria, Set attrs, Map params)
    throws AccessDeniedException, RoleCategorySearchException
  {
    // Search and browse both go through categories; they differ only in the exception type and in
    // whether criteria are given.
    return categories(searchCriteria, attrs, params, RoleCategorySearchException::new);
  }

  /**
   * All the categories.
   */
  public List browse(Set attrs, Map params)
    throws AccessDeniedException, RoleCategoryBrowseException
  {
    // Null criteria make categories match every category.
    return categories(null, attrs, params, RoleCategoryBrowseException::new);
  }

  // ---------------------------------------------------------------- helpers

  private static EntityManager entityManager()
  {
    // Fetched from the platform on each call instead of being held in a field.
    return Platform.getService(EntityManager.class);
  }

  private static Set<String> keyOnly()
  {
    // A new HashSet on each call, so no attribute set is shared between calls.
    return new HashSet<String>(Collections.singleton(RoleManagerConstants.ROLE_CATEGORY_KEY));
  }

  private static RoleCategory toCategory(Entity entity)
  {
    // The attribute map is copied, so the RoleCategory does not share its map with the Entity.
    return new RoleCategory(entity.getID(), new HashMap<String, Object>(entity.getAttributes()));
  }

  private static <E extends Exception> List<RoleCategory> categories(SearchCriteria criteria, Set attrs, Map params,
                                                                     BiFunction<String, Throwable, E> error)
    throws E
  {
    long start = 0L;
    long end = -1L;
    String sortBy = null;
    Searchable.SortOrder order = null;
    // Paging and sorting come from params; absent keys keep start 0, end -1 and no sort. Row
    // values may be any Number: Integer 1 and Long 1L both give 1L. A non-Number value throws
    // ClassCastException here, before the try, so it is not wrapped in the caller's exception
    // type.
    if (params != null)
    {
      if (params.get("STARTROW") != null)
        start = ((Number)params.get("STARTROW")).longValue();
      if (params.get("ENDROW") != null)
        end = ((Number)params.get("ENDROW")).longValue();
      sortBy = (String)params.get("SORTEDBY");
      order = (Searchable.SortOrder)params.get("SORTORDER");
    }
    // A key NOT_EQUAL null criterion stands in for "every category" when browse passes no
    // criteria.
    if (criteria == null)
      criteria = new SearchCriteria(RoleManagerConstants.ROLE_CATEGORY_KEY, null, SearchCriteria.Operator.NOT_EQUAL);
    List<RoleCategory> categories = new ArrayList<RoleCategory>();
    try
    {
      List<Entity> entities = entityManager().findEntities(ROLE_CATEGORY_ENTITY, criteria, attrs, start, end, sortBy, order);
      // A null list from the entity manager yields an empty result rather than null.
      if (entities != null)
        for (Entity entity : entities)
          categories.add(toCategory(entity));
    }
    catch (Exception e)
    {
      // error builds the caller's declared exception from the message and cause, e.g.
      // RoleCategoryBrowseException for browse.
      throw error.apply(e.getMessage(), e);
    }
    return categories;
  }

  private static <E extends Exception> List<Entity> find(String attributeName, Object value, Set attrs,
                                                         BiFunction<String, Throwable, E> error)
    throws E
  {
    try
    {
      List<Entity> entities = entityManager().findEntities(ROLE_CATEGORY_ENTITY, new SearchCriteria(attributeName, value, SearchCriteria.Operator.EQUAL),
                                                           attrs, 0L, -1L, null, null);
      // Returning an empty list for null lets every caller test isEmpty and iterate without a null
      // check.
      return entities == null ? new ArrayList<Entity>() : entities;
    }
    catch (Exception e)
    {
      throw error.apply(e.getMessage(), e);
    }
  }

  /**
   * Exactly one match is required: none gives NoSuchRoleCategoryException with the text
   * attribute=value, two or more give SearchKeyNotUniqueException.
   */
  private static Entity one(String attributeName, Object value, Set attrs)
    throws SearchKeyNotUniqueException, NoSuchRoleCategoryException, RoleCategoryLookupException
  {
    List<Entity> entities = find(attributeName, value, attrs, RoleCategoryLookupException::new);
    if (entities.isEmpty())
      throw new NoSuchRoleCategoryException(attributeName + "=" + value, RoleManagerConstants.ErrorCodes.CANNOT_FIND_ROLE_CATEGORY.getId());
    if (entities.size() > 1)
      throw new SearchKeyNotUniqueException(attributeName + "=" + value);
    return entities.get(0);
  }

  private static <E extends Exception> String existing(String key, BiFunction<String, Throwable, E> error)
    throws NoSuchRoleCategoryException, E
  {
    // Only the key is fetched since existence is all that matters; lookup failures come out in the
    // caller's exception type.
    if (EntityOperations.findEntity(ROLE_CATEGORY_ENTITY, key, keyOnly(), error) == null)
      throw new NoSuchRoleCategoryException(key, RoleManagerConstants.ErrorCodes.CANNOT_FIND_ROLE_CATEGORY.getId());
    return key;
  }

  private static <E extends Exception> String orchestrate(String key, String operation, Map<String, Object> attrs,
                                                          BiFunction<String, Throwable, E> error)
    throws ValidationFailedException, E
  {
    // The description reads like "MODIFY of role category 42"; for a create the key is null,
    // giving "CREATE of role category null".
    return EntityOperations.orchestrate(key, ROLE_CATEGORY_ENTITY, operation, attrs, operation + " of role category " + key, error);
  }
}
