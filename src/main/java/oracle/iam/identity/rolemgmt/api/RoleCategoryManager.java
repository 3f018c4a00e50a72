/*
 * Declares the role category operations that RoleCategoryManagerImpl carries out: the writes
 * (create, modify, delete) return a RoleManagerResult, single reads return a RoleCategory and
 * search and browse return a raw List. A category is addressed either by its key or by a search
 * attribute and its value, and the search-attribute forms can fail with
 * SearchKeyNotUniqueException when the value matches more than one category. Search takes a
 * SearchCriteria plus paging and sorting params, and browse is the same call without criteria.
 */
package oracle.iam.identity.rolemgmt.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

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
import oracle.iam.identity.rolemgmt.vo.RoleCategory;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Role category service: create, modify, delete, look up, search and browse role categories.
 */
@Service
public interface RoleCategoryManager
{
  /**
   * RoleCategoryManagerImpl looks the category up by its name here, not by its key, and refuses
   * the default category and any category that roles still belong to.
   */
  public RoleManagerResult delete(String roleCategoryName)
    throws ValidationFailedException, AccessDeniedException, RoleCategoryDeleteException, NoSuchRoleCategoryException;

  public RoleManagerResult delete(String searchKey, Object keyValue)
    throws SearchKeyNotUniqueException, ValidationFailedException, AccessDeniedException, RoleCategoryDeleteException, NoSuchRoleCategoryException, RoleCategoryLookupException;

  /**
   * In RoleCategoryManagerImpl the List holds RoleCategory objects, and params may carry STARTROW,
   * ENDROW, SORTEDBY and SORTORDER.
   */
  public List search(SearchCriteria searchCriteria, Set attrs, Map params)
    throws AccessDeniedException, RoleCategorySearchException;

  public RoleManagerResult create(RoleCategory roleCategory)
    throws ValidationFailedException, AccessDeniedException, RoleCategoryAlreadyExistsException, RoleCategoryCreateException;

  /**
   * key is the category's entity key; attrs chooses which attributes are fetched with it.
   */
  public RoleCategory getDetails(String key, Set attrs)
    throws AccessDeniedException, NoSuchRoleCategoryException, RoleCategoryLookupException;

  public RoleCategory getDetails(String searchKey, Object keyValue, Set attrs)
    throws SearchKeyNotUniqueException, AccessDeniedException, NoSuchRoleCategoryException, RoleCategoryLookupException;

  public RoleManagerResult modify(RoleCategory roleCategory)
    throws ValidationFailedException, AccessDeniedException, RoleCategoryModifyException, NoSuchRoleCategoryException;

  public RoleManagerResult modify(String searchKey, Object keyValue, RoleCategory roleCategory)
    throws ValidationFailedException, AccessDeniedException, RoleCategoryModifyException, NoSuchRoleCategoryException, SearchKeyNotUniqueException, RoleCategoryLookupException;

  public List browse(Set attrs, Map params)
    throws AccessDeniedException, RoleCategoryBrowseException;
}
