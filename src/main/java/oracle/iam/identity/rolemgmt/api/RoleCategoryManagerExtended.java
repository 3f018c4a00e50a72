/*
 * Remote contract that RoleCategoryManagerDelegate calls. Each method matches one delegate
 * operation, with an x added to its name and a trailing String context that carries the wrapped
 * caller context. Return types and checked exceptions match the delegate's.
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
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Implementations must accept the context string produced by ContextManager.wrapContext, which can
 * be null.
 */
public interface RoleCategoryManagerExtended {

     /**
      * delete(String) passes its category name as searchKey.
      */
     public RoleManagerResult deletex(String searchKey, String context) throws  ValidationFailedException, AccessDeniedException,
                                                                                   RoleCategoryDeleteException, NoSuchRoleCategoryException;

     /**
      * The searchKey and keyValue pair selects the category, so a key matching several categories
      * is reported.
      */
     public RoleManagerResult deletex(String searchKey, Object keyValue, String context) throws SearchKeyNotUniqueException, ValidationFailedException,
                                                                    AccessDeniedException, RoleCategoryDeleteException,
                                                                    NoSuchRoleCategoryException, RoleCategoryLookupException;

    /**
     * Search results come back as a raw List.
     */
    public List searchx(SearchCriteria searchCriteria, Set attrs,
                       Map params, String context) throws AccessDeniedException, RoleCategorySearchException;

    /**
     * Reports an existing category separately from other creation failures.
     */
    public RoleManagerResult createx(RoleCategory roleCategory, String context) throws ValidationFailedException, AccessDeniedException,
                                                                                        RoleCategoryAlreadyExistsException, RoleCategoryCreateException;


     /**
      * attrs names the attributes to return.
      */
     public RoleCategory getDetailsx(String key,
                                         Set attrs, String context) throws AccessDeniedException, NoSuchRoleCategoryException, RoleCategoryLookupException;


     /**
      * Looks the category up by the searchKey and keyValue pair, so an ambiguous key is possible.
      */
     public RoleCategory getDetailsx(String searchKey, Object keyValue,
                                         Set attrs, String context) throws  SearchKeyNotUniqueException, AccessDeniedException, NoSuchRoleCategoryException, RoleCategoryLookupException;

     /**
      * The category object identifies itself.
      */
     public RoleManagerResult modifyx(RoleCategory roleCategory, String context) throws  ValidationFailedException, AccessDeniedException,
                                                                                      RoleCategoryModifyException, NoSuchRoleCategoryException;

     /**
      * Takes the target selector before the new values.
      */
     public RoleManagerResult modifyx(String searchKey, Object keyValue,
                                        RoleCategory roleCategory, String context) throws  ValidationFailedException, AccessDeniedException,
                                                                                        RoleCategoryModifyException, NoSuchRoleCategoryException, SearchKeyNotUniqueException, RoleCategoryLookupException;

     /**
      * Lists categories without search criteria.
      */
     public List browsex(Set attrs,
                        Map params, String context) throws AccessDeniedException, RoleCategoryBrowseException;

}
