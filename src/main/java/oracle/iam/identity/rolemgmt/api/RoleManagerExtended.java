/*
 * Declares one Java interface listing role operations: deleting, creating, reading, searching and
 * modifying roles, granting and revoking roles for users, linking parent and child roles,
 * membership rules, pending grants and role history. Every method takes a String caller as its
 * last argument. Many operations come in pairs, where one method returns a RoleManagerResult and a
 * matching Request method with the same inputs returns a String. No state or call order is fixed
 * here; both belong to the implementing class. Collections are raw List, Set and Map, so their
 * element types are not checked by the compiler and rest on agreement between callers and
 * implementations.
 */
package oracle.iam.identity.rolemgmt.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.NoSuchRoleGrantException;
import oracle.iam.identity.exception.NoSuchRoleRelationshipException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.RoleAlreadyExistsException;
import oracle.iam.identity.exception.RoleCreateException;
import oracle.iam.identity.exception.RoleDeleteException;
import oracle.iam.identity.exception.RoleGrantException;
import oracle.iam.identity.exception.RoleGrantLookupException;
import oracle.iam.identity.exception.RoleGrantRevokeException;
import oracle.iam.identity.exception.RoleGrantUpdateException;
import oracle.iam.identity.exception.RoleLookupException;
import oracle.iam.identity.exception.RoleManagerException;
import oracle.iam.identity.exception.RoleMemberException;
import oracle.iam.identity.exception.RoleModifyException;
import oracle.iam.identity.exception.RoleRelationshipException;
import oracle.iam.identity.exception.RoleRelationshipLookupException;
import oracle.iam.identity.exception.RoleRelationshipRemoveException;
import oracle.iam.identity.exception.RoleRelationshipUpdateException;
import oracle.iam.identity.exception.RoleSearchException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.exception.UserMembershipException;
import oracle.iam.identity.exception.UserSearchException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.identity.vo.Relationship;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;

/**
 * There are no fields or default methods, so an implementing class must supply every declared
 * method, and a method added here breaks each implementation until it does.
 * RoleManagerConstants.RoleHistoryType, used near the end, is not imported, so it resolves from
 * this same package.
 */
public abstract interface RoleManagerExtended {

    /**
     * The deletex overloads take the target as an attribute name and value, as one role key, or as
     * a Set of keys, each with or without a boolean flag. Only the two attribute forms declare
     * SearchKeyNotUniqueException and RoleLookupException, so callers of the key and Set forms
     * need not catch those.
     */
    public abstract RoleManagerResult deletex(String attributeName, Object attributeValue, String caller)
            throws SearchKeyNotUniqueException, ValidationFailedException, AccessDeniedException,
            RoleDeleteException, NoSuchRoleException, RoleLookupException;

    /**
     * Adds only a boolean flag to the attribute form before caller; the declared exceptions match
     * the form above exactly.
     */
    public abstract RoleManagerResult deletex(String attributeName, Object attributeValue, boolean flag,
            String caller) throws SearchKeyNotUniqueException, ValidationFailedException,
            AccessDeniedException, RoleDeleteException, NoSuchRoleException, RoleLookupException;

    /**
     * A literal null first argument fits both this String form and the Set form below, so such a
     * call does not compile without a cast to String or Set.
     */
    public abstract RoleManagerResult deletex(String roleKey, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;

    /**
     * This overload and the attribute form above both take three arguments. deletex("r1", true,
     * "u") picks this boolean form, but deletex("r1", Boolean.TRUE, "u") picks the (String,
     * Object, String) form, because Java first tries matches that need no unboxing and Boolean
     * already fits Object.
     */
    public abstract RoleManagerResult deletex(String roleKey, boolean flag, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;

    /**
     * The Set is raw, so the compiler accepts a Set of any element type here, and only the
     * implementation decides what the elements must be.
     */
    public abstract RoleManagerResult deletex(Set roleKeys, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;

    public abstract RoleManagerResult deletex(Set roleKeys, boolean flag, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;

    /**
     * The criteria, returned attributes and config map all pass straight through to the
     * implementation. The returned List is raw, so callers must cast its elements themselves.
     */
    public abstract List searchx(SearchCriteria criteria, Set retAttrs, Map configParams, String caller)
            throws AccessDeniedException, RoleSearchException;

    /**
     * createx, createWithIntentAnyx and createRequestx take the same Role and caller and declare
     * the same four exceptions. createx and createWithIntentAnyx differ only in name, while
     * createRequestx returns a String instead of a RoleManagerResult.
     */
    public abstract RoleManagerResult createx(Role role, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleAlreadyExistsException, RoleCreateException;

    public abstract Role getDetailsx(String roleKey, Set retAttrs, String caller)
            throws AccessDeniedException, NoSuchRoleException, RoleLookupException;

    /**
     * getDetailsx("k", someSet, null, "u") matches both this form and the attribute form below:
     * Set fits Object, and null fits both OperationContext and Set. Neither form is more specific,
     * so the call will not compile unless the null is cast.
     */
    public abstract Role getDetailsx(String roleKey, Set retAttrs, OperationContext operationContext,
            String caller) throws AccessDeniedException, NoSuchRoleException, RoleLookupException;

    /**
     * Only this lookup form declares SearchKeyNotUniqueException, since it finds the role by an
     * attribute name and value rather than by key.
     */
    public abstract Role getDetailsx(String attributeName, Object attributeValue, Set retAttrs, String caller)
            throws SearchKeyNotUniqueException, AccessDeniedException, NoSuchRoleException, RoleLookupException;

    public abstract RoleManagerResult modifyx(Role role, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException;

    /**
     * Of the modifyx forms, only this attribute form also declares SearchKeyNotUniqueException and
     * RoleLookupException. The matching modifyRequestx form below declares the first but not
     * RoleLookupException.
     */
    public abstract RoleManagerResult modifyx(String attributeName, Object attributeValue, Role role,
            String caller) throws ValidationFailedException, AccessDeniedException, RoleModifyException,
            NoSuchRoleException, SearchKeyNotUniqueException, RoleLookupException;

    /**
     * The same Role argument goes with a whole Set of role keys. The declared exceptions match the
     * single-role form, so a caller's catch blocks carry over unchanged.
     */
    public abstract RoleManagerResult modifyx(Set roleKeys, Role role, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException;

    /**
     * revokeRoleGrantx with a role key and user Set has the same parameter types as
     * revokeRoleGrantsx with a user key and role Set. Swapping the method name or its arguments
     * still compiles, so the key order must be checked by hand.
     */
    public abstract RoleManagerResult revokeRoleGrantx(String roleKey, Set userKeys, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException;

    public abstract RoleManagerResult revokeRoleGrantx(String roleKey, Set userKeys, boolean flag,
            String caller) throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException;

    /**
     * Unlike the key forms, this form finds both role and user by attribute name and value, and it
     * declares NoSuchRoleException, NoSuchUserException and SearchKeyNotUniqueException on top of
     * them.
     */
    public abstract RoleManagerResult revokeRoleGrantx(String roleAttributeName, Object roleAttributeValue,
            String userAttributeName, Object userAttributeValue, String caller) throws ValidationFailedException,
            AccessDeniedException, RoleGrantRevokeException, SearchKeyNotUniqueException,
            NoSuchRoleException, NoSuchUserException;

    public abstract List getUserMembershipsx(String userKey, boolean inherited, String caller)
            throws AccessDeniedException, UserMembershipException;

    /**
     * Adds search criteria, returned attributes and a config map to the three-argument form, and
     * declares the same two exceptions.
     */
    public abstract List getUserMembershipsx(String userKey, SearchCriteria criteria,
            Set retAttrs, Map configParams, boolean inherited, String caller)
            throws AccessDeniedException, UserMembershipException;

    /**
     * Both key parameters are Strings, with the role first and the user second. Passing them in
     * the other order still compiles, so the order must be kept by hand. The same holds for
     * isPendingRoleGrantx and isRoleDynamicallyGrantedx.
     */
    public abstract boolean isRoleGrantedx(String roleKey, String userKey, boolean inherited,
            String caller) throws AccessDeniedException, UserMembershipException;

    public abstract boolean isPendingRoleGrantx(String roleKey, String userKey, String caller)
            throws AccessDeniedException, UserMembershipException;

    public abstract List getUnassignedUserMembershipsx(String userKey, SearchCriteria criteria,
            Set retAttrs, Map configParams, String caller)
            throws AccessDeniedException, UserMembershipException;

    /**
     * deleteRequestx repeats the six deletex signatures but returns a String. Its attribute forms
     * leave out RoleLookupException, which the matching deletex forms declare. The null and
     * Boolean.TRUE overload cases noted for deletex apply here unchanged.
     */
    public abstract String deleteRequestx(String attributeName, Object attributeValue, String caller)
            throws SearchKeyNotUniqueException, ValidationFailedException, AccessDeniedException,
            RoleDeleteException, NoSuchRoleException;

    public abstract String deleteRequestx(String attributeName, Object attributeValue, boolean flag,
            String caller) throws SearchKeyNotUniqueException, ValidationFailedException,
            AccessDeniedException, RoleDeleteException, NoSuchRoleException;

    public abstract String deleteRequestx(String roleKey, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;

    public abstract String deleteRequestx(String roleKey, boolean flag, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;

    public abstract String deleteRequestx(Set roleKeys, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;

    public abstract String deleteRequestx(Set roleKeys, boolean flag, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;

    /**
     * modifyRequestx mirrors the three modifyx overloads, returning a String instead of a
     * RoleManagerResult.
     */
    public abstract String modifyRequestx(Role role, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException;

    public abstract String modifyRequestx(String attributeName, Object attributeValue, Role role,
            String caller) throws ValidationFailedException, AccessDeniedException, RoleModifyException,
            NoSuchRoleException, SearchKeyNotUniqueException;

    public abstract String modifyRequestx(Set roleKeys, Role role, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException;

    /**
     * getDirectRoleParentsx and getDirectRoleChildrenx share one signature and differ only in
     * name. Each declares only AccessDeniedException and RoleMemberException.
     */
    public abstract List getDirectRoleParentsx(String roleKey, Set retAttrs, Map configParams, String caller)
            throws AccessDeniedException, RoleMemberException;

    /**
     * Parent and child keys are both Strings, so swapping them compiles. The same order rule holds
     * for addRoleRelationshipx, getRoleRelationshipDetailsx and updateRoleRelationshipx.
     */
    public abstract RoleManagerResult removeRoleRelationshipx(String parentRoleKey, String childRoleKey, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleRelationshipRemoveException;

    /**
     * The attribute forms of the relationship methods declare NoSuchRoleException and
     * SearchKeyNotUniqueException but never NoSuchUserException, since both sides are given by
     * role attributes.
     */
    public abstract RoleManagerResult removeRoleRelationshipx(String parentAttributeName, Object parentAttributeValue,
            String childAttributeName, Object childAttributeValue, String caller) throws ValidationFailedException,
            AccessDeniedException, RoleRelationshipRemoveException, SearchKeyNotUniqueException,
            NoSuchRoleException;

    public abstract List getDirectRoleChildrenx(String roleKey, Set retAttrs, Map configParams, String caller)
            throws AccessDeniedException, RoleMemberException;

    /**
     * getRoleParentsx and getRoleChildrenx take only a key and an inherited flag. For a filtered
     * or attribute-limited list, use the direct forms, which take retAttrs and configParams but no
     * inherited flag.
     */
    public abstract List getRoleParentsx(String roleKey, boolean inherited, String caller)
            throws AccessDeniedException, RoleMemberException;

    public abstract RoleManagerResult addRoleRelationshipx(String parentRoleKey, String childRoleKey, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleRelationshipException;

    public abstract RoleManagerResult addRoleRelationshipx(String parentAttributeName, Object parentAttributeValue,
            String childAttributeName, Object childAttributeValue, String caller) throws ValidationFailedException,
            AccessDeniedException, RoleRelationshipException, SearchKeyNotUniqueException,
            NoSuchRoleException;

    public abstract List getRoleMembersx(String roleKey, boolean inherited, String caller)
            throws AccessDeniedException, RoleMemberException;

    /**
     * Adds criteria, returned attributes and config to the three-argument form, and keeps the
     * inherited flag as the next-to-last argument.
     */
    public abstract List getRoleMembersx(String roleKey, SearchCriteria criteria,
            Set retAttrs, Map configParams, boolean inherited, String caller)
            throws AccessDeniedException, RoleMemberException;

    /**
     * Takes a SearchRule rather than SearchCriteria and declares ValidationFailedException, which
     * the plain member lookups do not.
     */
    public abstract List previewDynamicUserMembershipx(String roleKey, SearchRule rule,
            Set retAttrs, Map configParams, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleMemberException;

    public abstract Relationship getRoleGrantDetailsx(String roleKey, String userKey, Set retAttrs,
            String caller) throws AccessDeniedException, NoSuchRoleGrantException, RoleGrantLookupException;

    /**
     * Identifies the grant by role and user attribute pairs, adding NoSuchRoleException,
     * NoSuchUserException and SearchKeyNotUniqueException to the key form's exceptions.
     */
    public abstract Relationship getRoleGrantDetailsx(String roleAttributeName, Object roleAttributeValue,
            String userAttributeName, Object userAttributeValue, Set retAttrs, String caller)
            throws AccessDeniedException, NoSuchRoleGrantException, RoleGrantLookupException,
            SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException;

    public abstract RoleManagerResult setUserMembershipRulex(String roleKey, SearchRule rule, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException;

    /**
     * Adds only a boolean flag before caller. The exceptions match the three-argument
     * setUserMembershipRulex, and getUserMembershipRulex returns a SearchRule of the same type.
     */
    public abstract RoleManagerResult setUserMembershipRulex(String roleKey, SearchRule rule,
            boolean flag, String caller) throws ValidationFailedException, AccessDeniedException,
            RoleModifyException, NoSuchRoleException;

    public abstract SearchRule getUserMembershipRulex(String roleKey, String caller)
            throws AccessDeniedException, NoSuchRoleException, RoleLookupException;

    /**
     * The parameter names give no parent or child side, so which key is compared as the parent
     * rests on the implementation. Callers should keep the order used elsewhere.
     */
    public abstract boolean isRoleParentx(String firstRoleKey, String secondRoleKey, boolean inherited, String caller)
            throws AccessDeniedException, RoleMemberException;

    public abstract Relationship getRoleRelationshipDetailsx(String parentRoleKey, String childRoleKey, Set retAttrs,
            String caller) throws AccessDeniedException, NoSuchRoleRelationshipException,
            RoleRelationshipLookupException;

    public abstract Relationship getRoleRelationshipDetailsx(String parentAttributeName, Object parentAttributeValue,
            String childAttributeName, Object childAttributeValue, Set retAttrs, String caller)
            throws AccessDeniedException, NoSuchRoleRelationshipException, RoleRelationshipLookupException,
            SearchKeyNotUniqueException, NoSuchRoleException;

    /**
     * Takes one user key and a Set of role keys, the reverse of revokeRoleGrantx, while declaring
     * the same three exceptions.
     */
    public abstract RoleManagerResult revokeRoleGrantsx(String userKey, Set roleKeys, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException;

    public abstract RoleManagerResult createWithIntentAnyx(Role role, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleAlreadyExistsException, RoleCreateException;

    public abstract String createRequestx(Role role, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleAlreadyExistsException, RoleCreateException;

    /**
     * modifyWithIntentAnyx has the same parameters and exceptions as modifyx(Role, String), and
     * deleteWithIntentAnyx mirrors the two key-based deletex forms.
     */
    public abstract RoleManagerResult modifyWithIntentAnyx(Role role, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException;

    public abstract RoleManagerResult deleteWithIntentAnyx(String roleKey, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException;

    public abstract RoleManagerResult deleteWithIntentAnyx(String roleKey, boolean flag,
            String caller) throws ValidationFailedException, AccessDeniedException,
            RoleDeleteException, NoSuchRoleException;

    /**
     * This is one of only two methods that declare the broad RoleManagerException, so a catch of
     * it here also takes any of its subclasses that an implementation throws.
     */
    public abstract List getSimilarRolesx(Role role, String caller)
            throws RoleManagerException, AccessDeniedException;

    /**
     * grantRolex has seven overloads. A literal null second argument in the four-argument forms
     * fits both Set and List, so the call needs a cast. A null third argument picks the Map form,
     * because null cannot become a primitive boolean.
     */
    public abstract RoleManagerResult grantRolex(String roleKey, Set userKeys, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException;

    public abstract RoleManagerResult grantRolex(String roleKey, Set userKeys, boolean flag,
            String caller) throws ValidationFailedException, AccessDeniedException, RoleGrantException;

    public abstract RoleManagerResult grantRolex(String roleAttributeName, Object roleAttributeValue,
            String userAttributeName, Object userAttributeValue, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException,
            SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException;

    public abstract RoleManagerResult grantRolex(String roleAttributeName, Object roleAttributeValue,
            String userAttributeName, Object userAttributeValue, Map grantAttributes, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException,
            SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException;

    public abstract RoleManagerResult grantRolex(String roleKey, Set userKeys, Map grantAttributes, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException;

    /**
     * The user keys and grant attributes come as two parallel raw Lists, unlike the Set-and-Map
     * form. How their positions pair up is left to the implementation.
     */
    public abstract RoleManagerResult grantRolex(String roleKey, List userKeys, List grantAttributes, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException;

    public abstract RoleManagerResult grantRolex(String roleKey, Set userKeys, Map grantAttributes, boolean flag, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException;

    /**
     * grantRoleRequestx mirrors five of the grantRolex overloads, returning a String. There is no
     * form with a boolean flag.
     */
    public abstract String grantRoleRequestx(String roleKey, Set userKeys, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException;

    public abstract String grantRoleRequestx(String roleAttributeName, Object roleAttributeValue,
            String userAttributeName, Object userAttributeValue, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException,
            SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException;

    public abstract String grantRoleRequestx(String roleAttributeName, Object roleAttributeValue,
            String userAttributeName, Object userAttributeValue, Map grantAttributes, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException,
            SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException;

    public abstract String grantRoleRequestx(String roleKey, Set userKeys, Map grantAttributes, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException;

    public abstract String grantRoleRequestx(String roleKey, List userKeys, List grantAttributes, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException;

    public abstract String revokeRoleGrantRequestx(String roleKey, Set userKeys, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException;

    public abstract String revokeRoleGrantRequestx(String roleAttributeName, Object roleAttributeValue,
            String userAttributeName, Object userAttributeValue, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException,
            SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException;

    /**
     * grantRolesx takes one user and a Set of roles, so each role's grant attributes come from the
     * single shared Map in the overload below.
     */
    public abstract RoleManagerResult grantRolesx(String userKey, Set roleKeys, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException;

    public abstract RoleManagerResult grantRolesx(String userKey, Set roleKeys, Map grantAttributes,
            String caller) throws ValidationFailedException, AccessDeniedException, RoleGrantException;

    public abstract String grantRolesRequestx(String userKey, Set roleKeys, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException;

    public abstract String grantRolesRequestx(String userKey, Set roleKeys, Map grantAttributes,
            String caller) throws ValidationFailedException, AccessDeniedException, RoleGrantException;

    public abstract String revokeRoleGrantsRequestx(String userKey, Set roleKeys, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException;

    /**
     * Grant attributes are a raw Map, so neither key nor value types are checked.
     * NoSuchRoleGrantException is declared in addition to RoleGrantUpdateException.
     */
    public abstract RoleManagerResult updateRoleGrantx(String roleKey, String userKey, Map attributes,
            String caller) throws ValidationFailedException, AccessDeniedException,
            RoleGrantUpdateException, NoSuchRoleGrantException;

    public abstract RoleManagerResult updateRoleGrantx(String roleAttributeName, Object roleAttributeValue,
            String userAttributeName, Object userAttributeValue, Map attributes, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantUpdateException,
            NoSuchRoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException;

    /**
     * The two-argument form declares the same two exceptions as the form taking returned
     * attributes and config.
     */
    public abstract List getDynamicRoleMembersx(String roleKey, String caller)
            throws AccessDeniedException, RoleMemberException;

    public abstract List getDynamicRoleMembersx(String roleKey, Set retAttrs, Map configParams,
            String caller) throws AccessDeniedException, RoleMemberException;

    public abstract List getPendingUserGrantsx(String roleKey, Set retAttrs, Map configParams,
            String caller) throws AccessDeniedException, RoleMemberException;

    /**
     * Unlike most methods here, the SearchCriteria comes after configParams, not before retAttrs.
     * A positional call copied from another method can put arguments in the wrong slot without the
     * compiler noticing when the types are null.
     */
    public abstract List getPendingUserGrantsWithSearchCriteriax(String roleKey, Set retAttrs,
            Map configParams, SearchCriteria criteria, String caller)
            throws AccessDeniedException, RoleMemberException;

    public abstract List getPendingRoleGrantsx(String userKey, Set retAttrs, Map configParams,
            String caller) throws AccessDeniedException, RoleMemberException;

    public abstract List getRoleIndirectMembersx(String roleKey, SearchCriteria criteria,
            Set retAttrs, Map configParams, String caller) throws AccessDeniedException, RoleMemberException;

    public abstract List getUnassignedRoleMembersx(String roleKey, String caller)
            throws AccessDeniedException, RoleMemberException;

    public abstract List getUnassignedRoleMembersx(String roleKey, SearchCriteria criteria,
            Set retAttrs, Map configParams, String caller) throws AccessDeniedException, RoleMemberException;

    public abstract boolean isRoleDynamicallyGrantedx(String roleKey, String userKey, String caller)
            throws AccessDeniedException, UserMembershipException;

    /**
     * Takes three separate attribute Sets, one each for the user, the role and the grant. It
     * declares six checked exceptions, the most of any method here, so callers must catch or
     * declare every one.
     */
    public abstract List getUserRoleGrantsx(String userKey, SearchCriteria criteria, Map configParams,
            boolean inherited, Set userRetAttrs, Set roleRetAttrs, Set grantRetAttrs, String caller)
            throws AccessDeniedException, UserMembershipException, NoSuchRoleGrantException,
            RoleGrantLookupException, NoSuchUserException, UserLookupException;

    public abstract RoleManagerResult updateRoleRelationshipx(String parentRoleKey, String childRoleKey, Map attributes,
            String caller) throws ValidationFailedException, AccessDeniedException,
            RoleRelationshipUpdateException, NoSuchRoleRelationshipException;

    public abstract RoleManagerResult updateRoleRelationshipx(String parentAttributeName, Object parentAttributeValue,
            String childAttributeName, Object childAttributeValue, Map attributes, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleRelationshipUpdateException,
            NoSuchRoleRelationshipException, SearchKeyNotUniqueException, NoSuchRoleException;

    public abstract List getRoleChildrenx(String roleKey, boolean inherited, String caller)
            throws AccessDeniedException, RoleMemberException;

    /**
     * This is the only void method, and it declares no checked exceptions, so callers get no
     * checked signal of failure from its signature.
     */
    public abstract void updateEntityDefinitionx(String caller);

    /**
     * It returns a raw Map rather than a List and is the only method declaring
     * UserSearchException, which callers of the List preview above do not need to catch.
     */
    public abstract Map previewDynamicUserMembershipChangesx(String roleKey, SearchRule rule,
            Set retAttrs, Map configParams, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleMemberException, UserSearchException;

    public abstract Relationship getPendingRoleUserRelationshipAttributesx(String roleKey,
            String userKey, Set retAttrs, String caller)
            throws AccessDeniedException, NoSuchRoleGrantException, RoleGrantLookupException;

    /**
     * The direct form declares RoleGrantUpdateException, while the Request form below declares
     * RoleGrantException instead. A catch block written for one does not fit the other.
     */
    public abstract RoleManagerResult setPendingRoleUserRelationshipAttributesx(String roleKey,
            String userKey, Map attributes, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantUpdateException,
            NoSuchRoleGrantException;

    public abstract String setPendingRoleUserRelationshipAttributesRequestx(String roleKey,
            String userKey, Map attributes, String caller)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException,
            NoSuchRoleGrantException;

    /**
     * The history type is a nested type of RoleManagerConstants from this package, and it is the
     * only parameter in the interface that is not a String, collection, boolean or imported value
     * object.
     */
    public abstract List searchRoleHistoryx(String roleKey,
            RoleManagerConstants.RoleHistoryType historyType, SearchCriteria criteria,
            Set retAttrs, Map configParams, String caller) throws AccessDeniedException, RoleManagerException;
}
