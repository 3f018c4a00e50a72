/*
 * Declares certification operations that run on the certifications themselves and on their
 * application instance, role, user and entitlement line items, together with the tasks that carry
 * them. The interface has no implementation and no state of its own. Every method takes a String
 * wrappedContext as its final parameter. Most methods start with a Long certification id and a
 * requester String, then pick items either by explicit key collections or by a SearchCriteria
 * filter, and many operations come as overloads in both forms. Paged list methods take a
 * PaginationContext with the filter, and count or index methods take the same filter. Lists, Sets
 * and Maps are raw types, so their element types are not checked at compile time.
 */
package oracle.iam.certification.api;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.certification.exception.CertificationEngineException;
import oracle.iam.certification.exception.CertificationIllegalStateException;
import oracle.iam.certification.exception.CertificationServiceException;
import oracle.iam.certification.exception.InvalidArgumentException;
import oracle.iam.certification.exception.InvalidPasswordException;
import oracle.iam.certification.exception.NotYetCompletedException;
import oracle.iam.certification.exception.PrimaryReviewerDelegationException;
import oracle.iam.certification.exception.SelfCertificationException;
import oracle.iam.certification.vo.AppInstCertificationStats;
import oracle.iam.certification.vo.CertificationConstants;
import oracle.iam.certification.vo.CertificationInstance;
import oracle.iam.certification.vo.CertificationStats;
import oracle.iam.certification.vo.CertificationTaskInfo;
import oracle.iam.certification.vo.EntitlementCertificationStats;
import oracle.iam.certification.vo.IDCConfiguration;
import oracle.iam.certification.vo.IdentityCertification;
import oracle.iam.certification.vo.PaginationContext;
import oracle.iam.certification.vo.RoleCertificationStats;
import oracle.iam.certification.vo.UserCertificationStats;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * The interface has no fields, constants or default methods, so every call goes to whatever
 * implementation is bound to it; the explicit public modifiers on its methods are redundant in an
 * interface.
 */
public interface CertificationServiceExtended {

	/**
	 * Takes no certification id: selection comes from the SearchCriteria, a raw Set of attribute
	 * names and a raw Map of filter parameters, and the raw List result has no declared element
	 * type, so callers must cast each element.
	 */
	public List findCertificationsx(SearchCriteria searchCriteria, Set attributeNames, Map filterParams,
			String wrappedContext) throws CertificationServiceException;

	/**
	 * Returns a primitive long, unlike the boxed Long counts elsewhere here, so it cannot yield
	 * null; it declares no checked exception, so any failure can only surface as an unchecked
	 * exception.
	 */
	public long countCertificationsx(SearchCriteria searchCriteria, String wrappedContext);

	/**
	 * The password is a char array rather than a String, so the caller can overwrite its contents
	 * once the call returns; this method returns a CertificationInstance, while
	 * completeCertificationTaskx takes the same arguments and returns nothing.
	 */
	public CertificationInstance completeCertificationx(Long certificationId, String loggedInUser, char[] password,
			String wrappedContext) throws InvalidPasswordException, NotYetCompletedException, InvalidArgumentException,
			CertificationIllegalStateException;

	/**
	 * Declares the same four checked exceptions as completeCertificationx, so callers can share
	 * one handler for both, but it gives back no value.
	 */
	public void completeCertificationTaskx(Long certificationId, String loggedInUser, char[] password, String wrappedContext)
			throws InvalidPasswordException, NotYetCompletedException, InvalidArgumentException,
			CertificationIllegalStateException;

	/**
	 * Returns a primitive boolean, so the result is never null, and it takes the same three kinds
	 * of argument as getCertificationStatsx.
	 */
	public boolean canBeCompletedx(Long certificationId, String requesterId, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * The per-type variants getAppInstCertificationStatsx, getRoleCertificationStatsx,
	 * getUserCertificationStatsx and getEntitlementCertificationStatsx take the same three
	 * arguments but each returns its own stats type.
	 */
	public CertificationStats getCertificationStatsx(Long certificationId, String loggedInUser, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * Two-argument form without the signed-in user; a call with one String after the id selects
	 * this overload, and a call with two Strings selects the three-argument one.
	 */
	public CertificationInstance loadCertificationx(Long certificationId, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * This overload adds the signed-in user before the wrapped context. Both are Strings, so
	 * swapping them still compiles.
	 */
	public CertificationInstance loadCertificationx(Long certificationId, String loggedInUser, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * Has the same parameters and the same IDCConfiguration result as
	 * getCertificationGlobalConfigurationx, so only the method name tells the two apart and
	 * calling the wrong one still compiles.
	 */
	public IDCConfiguration getCertificationConfigurationx(Long certificationId, String requesterId,
			String wrappedContext) throws CertificationServiceException;

	/**
	 * Mirrors getCertificationConfigurationx parameter for parameter, including the certification
	 * id.
	 */
	public IDCConfiguration getCertificationGlobalConfigurationx(Long certificationId, String requesterId,
			String wrappedContext) throws CertificationServiceException;

	/**
	 * Returns a raw Map with no declared key or value types and declares no checked exception.
	 */
	public Map getListOfUDFAttributesx(Long certificationId, String requester, String wrappedContext);

	/**
	 * Returns a plain String and declares no checked exception; the user is passed as userLogin in
	 * the position where most methods take a requester id.
	 */
	public String getTaskTitlex(Long certificationId, String userLogin, String wrappedContext);

	/**
	 * Returns a single CertificationTaskInfo, while getTaskInfoListByCertx returns a raw List
	 * under a PaginationContext and SearchCriteria.
	 */
	public CertificationTaskInfo getTaskInfox(Long certificationId, String requesterId, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * Declares InvalidArgumentException and CertificationEngineException rather than the
	 * CertificationServiceException that most read methods here use, so callers need handlers for
	 * these two types.
	 */
	public List getTaskInfoListByCertx(Long certificationId, String requesterId, PaginationContext pageContext,
			SearchCriteria filter, String wrappedContext)
			throws InvalidArgumentException, CertificationEngineException;

	/**
	 * Filter form of delegation, where items are chosen by a SearchCriteria instead of key lists;
	 * it returns a String and declares only CertificationServiceException, unlike the key-list
	 * overload.
	 */
	public String delegateItemsx(Long certificationId, String requester, Long delegateUserId, SearchCriteria filter,
			String delegationReason, String wrappedContext) throws CertificationServiceException;

	/**
	 * Takes four raw Lists, one per item kind, in the order entitlement, user, role, policy; since
	 * all are Lists, swapping two still compiles. It declares five checked exceptions, including
	 * SelfCertificationException and PrimaryReviewerDelegationException.
	 */
	public String delegateItemsx(Long certificationId, String requester, Long delegateUserId,
			List entitlementInstanceKeys, List userInstanceKeys, List roleInstanceKeys, List policyInstanceKeys,
			String delegationReason, String wrappedContext) throws InvalidArgumentException,
			CertificationIllegalStateException, SelfCertificationException, PrimaryReviewerDelegationException,
			CertificationEngineException;

	/**
	 * Keys are Lists, as in delegateItemsx. comments comes before wrappedContext, and both are
	 * Strings, so swapping them compiles.
	 */
	public void unDelegateItemsx(Long certificationId, String requester, List entitlementInstanceKeys,
			List userInstanceKeys, List roleInstanceKeys, List policyInstanceKeys, String comments, String wrappedContext)
			throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException;

	/**
	 * Filter form of undelegation; it declares the same three exceptions as the key-list overload
	 * and, unlike delegateItemsx, returns nothing.
	 */
	public void unDelegateItemsx(Long certificationId, String requester, SearchCriteria filter, String comments,
			String wrappedContext) throws InvalidArgumentException, CertificationIllegalStateException,
			CertificationEngineException;

	/**
	 * Takes key Sets in the same entitlement, user, role, policy order as delegateItemsx, but as
	 * Sets rather than Lists; it returns an IdentityCertification and, unlike the phase 2 methods,
	 * declares SelfCertificationException.
	 */
	public IdentityCertification reassignItemsPhase1x(Long certificationId, String requester, Long reviewerId,
			Set entitlementInstanceKeys, Set userInstanceKeys, Set roleInstanceKeys, Set policyInstanceKeys,
			String reassignReason, String wrappedContext) throws InvalidArgumentException,
			CertificationIllegalStateException, CertificationEngineException, SelfCertificationException;

	/**
	 * Filter form of phase 1, with the same IdentityCertification result and the same four checked
	 * exceptions as the key-Set form.
	 */
	public IdentityCertification reassignItemsPhase1x(Long certificationId, String requester, Long reviewerId,
			SearchCriteria filter, String reassignReason, String wrappedContext) throws InvalidArgumentException,
			CertificationIllegalStateException, CertificationEngineException, SelfCertificationException;

	/**
	 * Takes exactly the phase 1 arguments but returns a String and does not declare
	 * SelfCertificationException.
	 */
	public String reassignItemsPhase2x(Long certificationId, String requester, Long reviewerId,
			Set entitlementInstanceKeys, Set userInstanceKeys, Set roleInstanceKeys, Set policyInstanceKeys,
			String reassignReason, String wrappedContext) throws InvalidArgumentException,
			CertificationIllegalStateException, CertificationEngineException;

	/**
	 * Filter form of phase 2, with the same String result and exceptions as the key-Set form.
	 */
	public String reassignItemsPhase2x(Long certificationId, String requester, Long reviewerId, SearchCriteria filter,
			String reassignReason, String wrappedContext) throws InvalidArgumentException,
			CertificationIllegalStateException, CertificationEngineException;

	/**
	 * Returns a boxed Integer and declares no checked exception; unboxing the result to int throws
	 * NullPointerException if the implementation returns null.
	 */
	public Integer getPhasex(Long certificationId, String requester, String wrappedContext);

	/**
	 * History is narrowed by an EntityType plus a line item id and a line item detail id; both ids
	 * are boxed Longs, so the signature allows null for each.
	 */
	public List getCertificationHistoryx(Long certificationId, String requester,
			CertificationConstants.EntityType entityType, Long lineItemId, Long lineItemDetailId, String wrappedContext)
			throws CertificationServiceException;

	public AppInstCertificationStats getAppInstCertificationStatsx(Long certificationId, String requesterId,
			String wrappedContext) throws CertificationServiceException;

	/**
	 * getFilteredApplicationInstanceCountByCertificationx takes the same filter without paging,
	 * and getIndexForIDCApplicationInstancex takes the same page context and filter together with
	 * an item index.
	 */
	public List getIDCApplicationInstancesByBatchx(Long certificationId, String requesterId,
			PaginationContext pageContext, SearchCriteria filter, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * Takes a primitive long item index with the page context and filter and returns a primitive
	 * long; the same shape recurs in getIndexForIDCRolex, getIndexForIDCUserx and
	 * getIndexForIDCEntitlementx.
	 */
	public long getIndexForIDCApplicationInstancex(Long certificationId, String requesterId, long itemIndex,
			PaginationContext pageContext, SearchCriteria filter, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * Accounts are paged within the single application instance given by appInstId;
	 * getFilteredAccountAttributeValueCountByCertificationx takes the same appInstId and filter
	 * without a page context.
	 */
	public List loadBatchApplicationInstanceAccountsx(Long certificationId, String requesterId, Long appInstId,
			PaginationContext pageContext, SearchCriteria filter, String wrappedContext)
			throws CertificationServiceException;

	public Long getFilteredAccountAttributeValueCountByCertificationx(Long certificationId, String requesterId,
			Long appInstId, SearchCriteria filter, String wrappedContext) throws CertificationServiceException;

	/**
	 * The comments String comes just before wrappedContext, so swapping the two still compiles;
	 * the filter overload that follows keeps the same order.
	 */
	public void updateApplicationInstanceCertificationCommentsx(Long certificationId, String requesterId, Set itemKeys,
			String comments, String wrappedContext) throws CertificationServiceException;

	public void updateApplicationInstanceCertificationCommentsx(Long certificationId, String requesterId,
			SearchCriteria filter, String comments, String wrappedContext) throws CertificationServiceException;

	/**
	 * These overloads take only comments and no decision, unlike certifyApplicationInstancesx,
	 * which adds an Integer decision.
	 */
	public void certifyRemainingApplicationInstanceContentx(Long certificationId, String requesterId, Set itemKeys,
			String comments, String wrappedContext) throws CertificationServiceException;

	public void certifyRemainingApplicationInstanceContentx(Long certificationId, String requesterId,
			SearchCriteria filter, String comments, String wrappedContext) throws CertificationServiceException;

	/**
	 * The decision is a boxed Integer whose allowed values are not declared here; it comes before
	 * the item selection, while in certifyRolesx and certifyUsersx it comes after the keys.
	 */
	public void certifyApplicationInstancesx(Long certificationId, String requesterId, Integer decision, Set itemKeys,
			String comments, String wrappedContext) throws CertificationServiceException;

	public void certifyApplicationInstancesx(Long certificationId, String requesterId, Integer decision,
			SearchCriteria filter, String comments, String wrappedContext) throws CertificationServiceException;

	/**
	 * Entitlement and attribute-value line items are chosen by two separate raw Sets under one
	 * appInstId, followed by an Integer status and a decision Date.
	 */
	public void certifyApplicationInstanceEntitlementsx(Long certificationId, String requesterId, Long appInstId,
			Set entitlementLineItemKeys, Set attrValueLineItemKeys, Integer status, Date decisionDate,
			String comments, String wrappedContext) throws CertificationServiceException;

	/**
	 * Filter form of the same call, with the two key Sets replaced by one SearchCriteria and the
	 * status, date and comments kept in the same order.
	 */
	public void certifyApplicationInstanceEntitlementsx(Long certificationId, String requesterId, Long appInstId,
			SearchCriteria filter, Integer status, Date decisionDate, String comments, String wrappedContext)
			throws CertificationServiceException;

	public void updateApplicationInstanceEntitlementCommentsx(Long certificationId, String requesterId, Long appInstId,
			Set entitlementLineItemKeys, Set attrValueLineItemKeys, String comments, String wrappedContext)
			throws CertificationServiceException;

	public void updateApplicationInstanceEntitlementCommentsx(Long certificationId, String requesterId, Long appInstId,
			SearchCriteria filter, String comments, String wrappedContext) throws CertificationServiceException;

	/**
	 * Returns a boxed Long and, like the other count methods here, takes the filter without a page
	 * context.
	 */
	public Long getFilteredApplicationInstanceCountByCertificationx(Long certificationId, String requesterId,
			SearchCriteria filter, String wrappedContext) throws CertificationServiceException;

	public RoleCertificationStats getRoleCertificationStatsx(Long certificationId, String requesterId, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * Counts policy entitlements for the role given by roleKey; getRolePolicyEntitlementsByBatchx
	 * pages the same kind of data but names its role parameter itemKey.
	 */
	public Long getRolePolicyEntitlementCountx(Long certificationId, String requesterId, Long roleKey,
			SearchCriteria filter, String wrappedContext) throws CertificationServiceException;

	/**
	 * getRoleMemberCountx takes the same itemKey and filter without paging, so it can give the
	 * total behind these pages.
	 */
	public List getRoleMembersByBatchx(Long certificationId, String requesterId, Long itemKey,
			PaginationContext pageContext, SearchCriteria filter, String wrappedContext)
			throws CertificationServiceException;

	public List getRolePolicyEntitlementsByBatchx(Long certificationId, String requesterId, Long itemKey,
			PaginationContext pageContext, SearchCriteria filter, String wrappedContext)
			throws CertificationServiceException;

	public Long getRoleMemberCountx(Long certificationId, String requesterId, Long itemKey, SearchCriteria filter,
			String wrappedContext) throws CertificationServiceException;

	/**
	 * Takes a status, a decision date and comments for role members matched by the filter;
	 * updateSelectedRoleMemberStatusx takes an explicit Set of role user keys instead.
	 */
	public void updateRoleMemberStatusWithFilterx(Long certificationId, String requesterId, Long itemKey,
			SearchCriteria filter, Integer status, Date decisionDate, String comments, String wrappedContext)
			throws CertificationServiceException;

	public void updateRoleMemberCommentsWithFilterx(Long certificationId, String requesterId, Long itemKey,
			SearchCriteria filter, String comments, String wrappedContext) throws CertificationServiceException;

	public void updateSelectedRoleMemberStatusx(Long certificationId, String requesterId, Long itemKey, Set roleUserKeys,
			Integer status, Date decisionDate, String comments, String wrappedContext)
			throws CertificationServiceException;

	public void updateSelectedRoleMemberCommentsx(Long certificationId, String requesterId, Long itemKey,
			Set roleUserKeys, String comments, String wrappedContext) throws CertificationServiceException;

	public void updateRolePolicyStatusWithFilterx(Long certificationId, String requesterId, Long itemKey,
			SearchCriteria filter, Integer status, Date decisionDate, String comments, String wrappedContext)
			throws CertificationServiceException;

	public void updateRolePolicyCommentsWithFilterx(Long certificationId, String requesterId, Long itemKey,
			SearchCriteria filter, String comments, String wrappedContext) throws CertificationServiceException;

	/**
	 * Policies are chosen by two raw Sets, policy keys and then policy mapping keys, so passing
	 * them in the wrong order still compiles.
	 */
	public void updateSelectedRolePolicyStatusx(Long certificationId, String requesterId, Long roleKey, Set policyKeys,
			Set policyMappingKeys, Integer status, Date decisionDate, String comments, String wrappedContext)
			throws CertificationServiceException;

	public void updateSelectedRolePolicyCommentsx(Long certificationId, String requesterId, Long roleKey,
			Set policyKeys, Set policyMappingKeys, String comments, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * getFilteredRoleCountByCertificationx takes the same filter, but declares no checked
	 * exception, unlike this method.
	 */
	public List getIDCRolesByBatchx(Long certificationId, String requesterId, PaginationContext pageContext,
			SearchCriteria filter, String wrappedContext) throws CertificationServiceException;

	public long getIndexForIDCRolex(Long certificationId, String requesterId, long itemIndex,
			PaginationContext pageContext, SearchCriteria filter, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * Declares no checked exception, although its list and index counterparts declare
	 * CertificationServiceException.
	 */
	public Long getFilteredRoleCountByCertificationx(Long certificationId, String requesterId, SearchCriteria filter,
			String wrappedContext);

	/**
	 * Keys are a raw List here and in the other role and user certify methods, while the
	 * entitlement and application instance methods take Sets.
	 */
	public void certifyRolesx(Long certificationId, String requesterId, List keys, Integer decision, String comments,
			String wrappedContext) throws CertificationServiceException;

	public void certifyRolesx(Long certificationId, String requesterId, SearchCriteria filter, Integer decision,
			String comments, String wrappedContext) throws CertificationServiceException;

	public void certifyRemainingRoleContentx(Long certificationId, String requesterId, List keys, String comments,
			String wrappedContext) throws CertificationServiceException;

	public void certifyRemainingRoleContentx(Long certificationId, String requesterId, SearchCriteria filter,
			String comments, String wrappedContext) throws CertificationServiceException;

	public void updateRoleCertificationCommentsx(Long certificationId, String requesterId, List keys, String comments,
			String wrappedContext) throws CertificationServiceException;

	public void updateRoleCertificationCommentsx(Long certificationId, String requesterId, SearchCriteria filter,
			String comments, String wrappedContext) throws CertificationServiceException;

	/**
	 * Takes a role name instead of a certification id and declares no checked exception.
	 */
	public List findCertificationHistoryForRolex(String roleName, SearchCriteria filter, String wrappedContext);

	/**
	 * Returns a primitive double; the status is a String and userLineItemId is a primitive long,
	 * so that argument cannot be null.
	 */
	public double getUserCertPhase2Progressx(Long certificationId, String requesterId, String status,
			long userLineItemId, String wrappedContext) throws CertificationServiceException;

	public UserCertificationStats getUserCertificationStatsx(Long certificationId, String requesterId,
			String wrappedContext) throws CertificationServiceException;

	/**
	 * The two getUserEntitlementCountx overloads differ only in the filter's type, Map or
	 * SearchCriteria, so the static type of the filter argument picks the overload.
	 */
	public Long getUserEntitlementCountx(Long certificationId, String requesterId, Long userInstKey, Map filter,
			String wrappedContext) throws CertificationServiceException;

	public Long getUserEntitlementCountx(Long certificationId, String requesterId, Long userInstKey, SearchCriteria filter,
			String wrappedContext) throws CertificationServiceException;

	/**
	 * Only the certification, requester and wrapped context are taken, with no key, paging or filter.
	 */
	public List loadBatchUserEntitlementForXlsx(Long certificationId, String requesterId, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * Pages one user's entitlements by userInstKey under a PaginationContext named pgContext; like
	 * the count method, it is overloaded on a SearchCriteria or a Map filter.
	 */
	public List loadBatchUserEntitlementsx(Long certificationId, String requesterId, Long userInstKey,
			PaginationContext pgContext, SearchCriteria filter, String wrappedContext)
			throws CertificationServiceException;

	public List loadBatchUserEntitlementsx(Long certificationId, String requesterId, Long userInstKey,
			PaginationContext pgContext, Map filter, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * The last String is the wrapped context, in the same position as in the matching count
	 * method.
	 */
	public List getUserCertPh2Pg1ItemListx(Long certificationId, String requesterId, PaginationContext pgContext,
			SearchCriteria filter, String wrappedContext) throws CertificationServiceException;

	public Long getUserCertPh2Pg1ItemCountx(Long certificationId, String requesterId, SearchCriteria filter,
			String wrappedContext) throws CertificationServiceException;

	/**
	 * Items are chosen by three raw Sets, user, entitlement and account instance keys, and take a
	 * decision and a validtill Date; the filter overload replaces the three Sets with one
	 * SearchCriteria.
	 */
	public void certifyUserCertPh2Pg1Itemsx(Long certificationId, String requesterId, Set userInstKeys,
			Set entitlementInstKeys, Set accountInstKeys, Integer decision, Date validtill, String comments,
			String wrappedContext) throws CertificationServiceException;

	public void certifyUserCertPh2Pg1Itemsx(Long certificationId, String requesterId, SearchCriteria filter,
			Integer decision, Date validtill, String comments, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * Unlike the role and user remaining-content methods, which take only comments, these
	 * overloads also take a decision and a validtill Date.
	 */
	public void certifyRemainingUserCertPh2Pg1ItemContentx(Long certificationId, String requesterId,
			Set userInstKeys, Set entitlementInstKeys, Set accountInstKeys, Integer decision, Date validtill,
			String comments, String wrappedContext) throws CertificationServiceException;

	public void certifyRemainingUserCertPh2Pg1ItemContentx(Long certificationId, String requesterId,
			SearchCriteria filter, Integer decision, Date validtill, String comments, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * Returns a raw Map for one user given by userInstKey and declares no checked exception.
	 */
	public Map getUserRiskSummaryx(Long certificationId, String requesterId, Long userInstKey, String wrappedContext);

	/**
	 * Each Ph2Pg2 list method here has a count method with the same arguments minus the page
	 * context.
	 */
	public List getUserCertPh2Pg2UserItemListx(Long certificationId, String requesterId, Long userInstKey,
			PaginationContext pgContext, SearchCriteria filter, String wrappedContext)
			throws CertificationServiceException;

	public Long getUserCertPh2Pg2UserItemCountx(Long certificationId, String requesterId, Long userInstKey,
			SearchCriteria filter, String wrappedContext) throws CertificationServiceException;

	/**
	 * The last parameter is the wrapped context, as in getUserCertPh2Pg1ItemListx.
	 */
	public List getUserCertPh2Pg2AppInstanceAccountItemListx(Long certificationId, String requesterId,
			Long userInstKey, PaginationContext pgContext, SearchCriteria filter, String wrappedContext)
			throws CertificationServiceException;

	public Long getUserCertPh2Pg2AppInstanceAccountItemCountx(Long certificationId, String requesterId,
			Long userInstKey, SearchCriteria filter, String wrappedContext) throws CertificationServiceException;

	/**
	 * Same parameters as the other Ph2Pg2 list methods, ending in the wrapped context.
	 */
	public List getUserCertPh2Pg2EntDefinitionEntAssignItemListx(Long certificationId, String requesterId,
			Long userInstKey, PaginationContext pgContext, SearchCriteria filter, String wrappedContext)
			throws CertificationServiceException;

	public Long getUserCertPh2Pg2EntDefinitionEntAssignItemCountx(Long certificationId, String requesterId,
			Long userInstKey, SearchCriteria filter, String wrappedContext) throws CertificationServiceException;

	/**
	 * Exists only in filter form; it takes an EntityType ciType before the filter, followed by a
	 * decision, a validtill Date and comments.
	 */
	public void certifyUserCertPh2Pg2Itemsx(Long certificationId, String requesterId, Long userInstKey,
			CertificationConstants.EntityType ciType, SearchCriteria filter, Integer decision, Date validtill,
			String comments, String wrappedContext) throws CertificationServiceException;

	/**
	 * Has the same index shape as getIndexForIDCRolex, applied to the list returned by
	 * getIDCUsersByBatchx.
	 */
	public long getIndexForIDCUserx(Long certificationId, String requesterId, long itemIndex,
			PaginationContext pageContext, SearchCriteria filter, String wrappedContext)
			throws CertificationServiceException;

	public List getIDCUsersByBatchx(Long certificationId, String requesterId, PaginationContext pageContext,
			SearchCriteria filter, String wrappedContext) throws CertificationServiceException;

	public Long getFilteredUserCountByCertificationx(Long certificationId, String requesterId, SearchCriteria filter,
			String wrappedContext) throws CertificationServiceException;

	/**
	 * Keys are a raw List; the filter overload takes the same decision and comments in the same
	 * order.
	 */
	public void certifyUsersx(Long certificationId, String requesterId, List keys, Integer decision, String comments,
			String wrappedContext) throws CertificationServiceException;

	public void certifyUsersx(Long certificationId, String requesterId, SearchCriteria filter, Integer decision,
			String comments, String wrappedContext) throws CertificationServiceException;

	public void certifyRemainingUserContentx(Long certificationId, String requesterId, List keys, String comments,
			String wrappedContext) throws CertificationServiceException;

	public void certifyRemainingUserContentx(Long certificationId, String requesterId, SearchCriteria filter,
			String comments, String wrappedContext) throws CertificationServiceException;

	public void updateUserCertificationCommentsx(Long certificationId, String requesterId, List keys, String comments,
			String wrappedContext) throws CertificationServiceException;

	public void updateUserCertificationCommentsx(Long certificationId, String requesterId, SearchCriteria filter,
			String comments, String wrappedContext) throws CertificationServiceException;

	/**
	 * Has only a filter form and no user item id, while certifyUserEntitlementsx narrows the
	 * selection to one userItemId.
	 */
	public void certifyAllUserEntitlementsx(Long certificationId, String requesterId, SearchCriteria filter,
			Integer status, Date decisionDate, String comments, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * Takes three raw Sets in a row, entitlement, attribute value and role line item keys, so
	 * swapping any two still compiles.
	 */
	public void certifyUserEntitlementsx(Long certificationId, String requesterId, Long userItemId,
			Set entitlementLineItemKeys, Set attrValLineItemKeys, Set roleLineItemKeys, Integer status,
			Date decisionDate, String comments, String wrappedContext) throws CertificationServiceException;

	public void certifyUserEntitlementsx(Long certificationId, String requesterId, Long userItemId,
			SearchCriteria filter, Integer status, Date decisionDate, String comments, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * This method takes no comments; the wrapped context is the last argument in both overloads.
	 */
	public void approveUserEntitlementsx(Long certificationId, String requesterId, Long userItemId,
			Set entitlementLineItemKeys, Set attrValLineItemKeys, Set roleLineItemKeys, Date validtill, String wrappedContext)
			throws CertificationServiceException;

	public void approveUserEntitlementsx(Long certificationId, String requesterId, Long userItemId, CertificationConstants.EntityType ciType,
			SearchCriteria filter, Date validtill, String wrappedContext) throws CertificationServiceException;

	public void updateUserEntitlementCommentsx(Long certificationId, String requesterId, Long userItemId,
			Set entitlementLineItemKeys, Set attrValLineItemKeys, Set roleLineItemKeys, String comments,
			String wrappedContext) throws CertificationServiceException;

	public void updateUserEntitlementCommentsx(Long certificationId, String requesterId, Long userItemId,
			SearchCriteria filter, String comments, String wrappedContext) throws CertificationServiceException;

	public EntitlementCertificationStats getEntitlementCertificationStatsx(Long certificationId, String requesterId,
			String wrappedContext) throws CertificationServiceException;

	public List getIDCEntitlementsByBatchx(Long certificationId, String requesterId, PaginationContext pageContext,
			SearchCriteria filter, String wrappedContext) throws CertificationServiceException;

	public long getIndexForIDCEntitlementx(Long certificationId, String requesterId, long itemIndex,
			PaginationContext pageContext, SearchCriteria filter, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * Declares no checked exception, unlike the other entitlement read methods.
	 */
	public Long getEntitlementCountx(Long certificationId, String requesterId, SearchCriteria filter, String wrappedContext);

	/**
	 * The decision comes before the key Set, as in certifyApplicationInstancesx, and the comments
	 * and wrapped context follow.
	 */
	public void certifyEntitlementsx(Long certificationId, String requesterId, Integer decision, Set entitlelementKeys,
			String comments, String wrappedContext) throws CertificationServiceException;

	public void certifyEntitlementsx(Long certificationId, String requesterId, Integer decision, SearchCriteria filter,
			String comments, String wrappedContext) throws CertificationServiceException;

	public void certifyRemainingEntitlementContentx(Long certificationId, String requesterId, Set keys, String comments,
			String wrappedContext) throws CertificationServiceException;

	public void certifyRemainingEntitlementContentx(Long certificationId, String requesterId, SearchCriteria filter,
			String comments, String wrappedContext) throws CertificationServiceException;

	public void updateEntitlementCertificationCommentsx(Long certificationId, String requesterId,
			Set entitlements, String comments, String wrappedContext)
			throws CertificationServiceException;

	public void updateEntitlementCertificationCommentsx(Long certificationId, String requesterId, SearchCriteria filter,
			String comments, String wrappedContext) throws CertificationServiceException;

	/**
	 * Overloaded on a Map or SearchCriteria filter, like getAttributeValueUsersCountWithFilterx,
	 * which takes the same entitlementKey and filter without paging.
	 */
	public List getIDCEndPointUsersByBatchx(Long certificationId, String requesterId, Long entitlementKey,
			PaginationContext pageContext, Map filter, String wrappedContext)
			throws CertificationServiceException;

	public List getIDCEndPointUsersByBatchx(Long certificationId, String requesterId, Long entitlementKey,
			PaginationContext pageContext, SearchCriteria filter, String wrappedContext)
			throws CertificationServiceException;

	public Long getAttributeValueUsersCountWithFilterx(Long certificationId, String requesterId, Long entitlementKey,
			Map filter, String wrappedContext) throws CertificationServiceException;

	public Long getAttributeValueUsersCountWithFilterx(Long certificationId, String requesterId, Long entitlementKey,
			SearchCriteria filter, String wrappedContext) throws CertificationServiceException;

	/**
	 * Exists only with a Map filter; selection of entitlement users by SearchCriteria goes through
	 * the certifySelectedEntitlementUsersx overload instead.
	 */
	public void certifyEntitlementUsersWithFilterx(Long certificationId, String requesterId, Long entitlementKey,
			Map filter, Integer decision, Date validtill, String comments, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * Map-filter form for comments; updateSelectedEntitlementUserCommentsx covers key Sets and
	 * SearchCriteria.
	 */
	public void updateEntitlementUserCommentsWithFilterx(Long certificationId, String requesterId, Long entitlementKey,
			Map filter, String comments, String wrappedContext) throws CertificationServiceException;

	public void certifySelectedEntitlementUsersx(Long certificationId, String requesterId, Long entitlementKey,
			Set keys, Integer decision, Date validtill, String comments, String wrappedContext)
			throws CertificationServiceException;

	public void certifySelectedEntitlementUsersx(Long certificationId, String requesterId, Long entitlementKey,
			SearchCriteria filter, Integer decision, Date validtill, String comments, String wrappedContext)
			throws CertificationServiceException;

	public void updateSelectedEntitlementUserCommentsx(Long certificationId, String requesterId, Long entitlementKey,
			Set keys, String comments, String wrappedContext) throws CertificationServiceException;

	public void updateSelectedEntitlementUserCommentsx(Long certificationId, String requesterId, Long entitlementKey,
			SearchCriteria filter, String comments, String wrappedContext) throws CertificationServiceException;

	/**
	 * Declares no checked exception; the detail variants add a lineItemDetailId and a ciType.
	 */
	public List getLineItemActionHistoryx(Long certificationId, String requesterId, Long lineItemId, String wrappedContext);

	/**
	 * Here ciType is a primitive int, while the next overload takes an EntityType, so the
	 * argument's type picks the overload.
	 */
	public List getLineItemDetailActionHistoryx(Long certificationId, String requesterId, Long lineItemId,
			Long lineItemDetailId, int ciType, String wrappedContext);

	public List getLineItemDetailActionHistoryx(Long certificationId, String requesterId, Long lineItemId,
			Long lineItemDetailId, CertificationConstants.EntityType ciType, String wrappedContext);

	/**
	 * Like the other task methods, it returns nothing and declares CertificationServiceException;
	 * taskCompletex and taskExpirex take no task id.
	 */
	public void taskCompletex(Long certificationId, String requesterId, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * The task id comes before the wrapped context, as in taskAcquirex and taskReleasex; both
	 * are Strings.
	 */
	public void taskResetx(Long certificationId, String requesterId, String taskId, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * taskId, userLogin and comments are all Strings in a row, so an argument-order mistake
	 * compiles silently.
	 */
	public void taskProxyx(Long certificationId, String requesterId, String taskId, String userLogin, String comments, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * Takes a userLogin String and no task id, unlike taskProxyx.
	 */
	public void taskReassignx(Long certificationId, String requesterId, String userLogin, String wrappedContext)
			throws CertificationServiceException;

	public void taskExpirex(Long certificationId, String requesterId, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * The task id comes before the wrapped context, which is last as in every method here.
	 */
	public void taskAcquirex(Long certificationId, String requesterId, String taskId, String wrappedContext)
			throws CertificationServiceException;

	/**
	 * The task id comes before the wrapped context, as in taskResetx.
	 */
	public void taskReleasex(Long certificationId, String requesterId, String taskId, String wrappedContext)
			throws CertificationServiceException;
}
