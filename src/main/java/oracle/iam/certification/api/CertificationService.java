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
import oracle.iam.certification.vo.CatalogItemWrapper;
import oracle.iam.certification.vo.CertificationConstants;
import oracle.iam.certification.vo.CertificationHistory;
import oracle.iam.certification.vo.CertificationInstance;
import oracle.iam.certification.vo.CertificationStats;
import oracle.iam.certification.vo.CertificationTaskInfo;
import oracle.iam.certification.vo.EntitlementCertificationStats;
import oracle.iam.certification.vo.IDCAccount;
import oracle.iam.certification.vo.IDCAccountAttributeAndRoleWrapper;
import oracle.iam.certification.vo.IDCAccountAttributeWrapper;
import oracle.iam.certification.vo.IDCActionHistory;
import oracle.iam.certification.vo.IDCApplicationInstance;
import oracle.iam.certification.vo.IDCConfiguration;
import oracle.iam.certification.vo.IDCEndPointAttributeValue;
import oracle.iam.certification.vo.IDCEndPointUser;
import oracle.iam.certification.vo.IDCPolicyAttributeWrapper;
import oracle.iam.certification.vo.IDCRole;
import oracle.iam.certification.vo.IDCRoleUser;
import oracle.iam.certification.vo.IDCUser;
import oracle.iam.certification.vo.IDCUserAccountAttributeAndRoleWrapper;
import oracle.iam.certification.vo.IdentityCertification;
import oracle.iam.certification.vo.PaginationContext;
import oracle.iam.certification.vo.RoleCertificationStats;
import oracle.iam.certification.vo.UserCertificationStats;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

@Service
public interface CertificationService {
  /**
   * Fields of an interface are implicitly public, static and final, and a String field initialised
   * from a literal is a compile-time constant. Classes compiled against this interface therefore
   * copy "oim" into their own class files instead of reading this field at run time. If the value
   * changes, every such caller has to be rebuilt, or it keeps using the old text. Nothing in this
   * interface reads the constant.
   */
  public static final String CSF_OIM_MAP = "oim";

  /**
   * Same constant rules as CSF_OIM_MAP: the literal is inlined into callers when they are
   * compiled. The value must stay in step across every module built against this interface, and
   * changing it means rebuilding all of them. Nothing in this interface reads the constant.
   */
  public static final String CSF_OIM_BIPKEY = "BIPWSKey";

  /**
   * Certifications related operations
   */

  /**
   * Gets a list of {@link CertificationInstance} where each {@link CertificationInstance} is completed by loggedInUser
   * and populates only given attributes of the {@link CertificationInstance}.
   *
   * @param attrs
   *          :list of {@link CertificationInstance}'s attributes the caller is interested in.
   * @param paginationContext
   *          :used to set range and order of the result.
   * @param filter
   *          :this is filter string that will be used to filter the result.
   * @return :list of {@link CertificationInstance}.
   * @throws CertificationServiceException
   */
  public List<CertificationInstance> findCertifications(SearchCriteria paginationContext, Set<String> attrs,
      Map<String, Object> filter) throws CertificationServiceException;

  /**
   * Counts certifications for the given search criteria. Unlike findCertifications, it takes no
   * attribute set, no filter map and no logged-in user, so the count rests on the criteria alone.
   * A caller that pairs the two methods for paging cannot hand this method the Map filter it gave
   * to findCertifications. The total therefore only lines up with a filtered page when that filter
   * adds nothing beyond the criteria. It returns a primitive long and declares no checked
   * exception, so a failure can only reach the caller as an unchecked exception or an error.
   */
  public long countCertifications(SearchCriteria paginationContext);

  /**
   * Completes user certification task, where the certification items must be certified.
   *
   * @param certificationId
   *          :certification task Id to complete.
   * @param password
   *          :password used to signOff the task.
   * @param loggedInUser
   * @throws InvalidPasswordException
   * @throws CertificationIllegalStateException
   */
  public CertificationInstance completeCertification(Long certificationId, String loggedInUser, char[] password)
    throws InvalidPasswordException, NotYetCompletedException, InvalidArgumentException,
    CertificationIllegalStateException;

    /**
     * completes the certification task
     * @param certificationId
     * @param loggedInUser
     * @param password
     * @throws InvalidPasswordException
     * @throws NotYetCompletedException
     * @throws InvalidArgumentException
     * @throws CertificationIllegalStateException
     */
    public void completeCertificationTask(Long certificationId,String loggedInUser,char[] password)
      throws InvalidPasswordException,NotYetCompletedException,InvalidArgumentException,CertificationIllegalStateException;

  /**
   * checks whether the certification task can be completed or not. Returns true if the certification task can be
   * completed.
   *
   * @param certificationId
   * @param loggedInUser
   * @return
   * @throws CertificationServiceException
   */
  public boolean canBeCompleted(Long certificationId, String loggedInUser) throws CertificationServiceException;

  /**
   * finds the certification history for the given role and search criteria
   * 
   * @param roleUserKey
   * @param pagingContext
   * @return List of CertificationHistory objects
   */
  public List<CertificationHistory> findCertificationHistoryForRole(String roleUserKey, SearchCriteria pagingContext);

  /**
   * gets certification statistics for given cert task
   *
   * @param certificationId
   * @param loggedInUser
   * @return
   * @throws CertificationServiceException
   */
  public CertificationStats getCertificationStats(Long certificationId, String loggedInUser)
      throws CertificationServiceException;

  /**
   * Loads only given certification instance , when you do not have logged in user.
   *
   * @param certificationId
   * @return
   */
  public CertificationInstance loadCertification(Long certificationId) throws CertificationServiceException;

  /**
   * Loads given certification instance.
   *
   * @param certificationId
   *          :Id of certification task to load.
   * @param loggedInUser
   * @return certification instance.
   * @throws CertificationServiceException
   */
  public CertificationInstance loadCertification(Long certificationId, String loggedInUser)
      throws CertificationServiceException;

  /**
   * Gets the configuration for given certification instance.
   *
   * @param certificationId
   *          :Id of certification task.
   * @param loggedInUser
   * @return certification configuration.
   * @throws CertificationServiceException
   */
  public IDCConfiguration getCertificationConfiguration(Long certificationId, String loggedInUser)
      throws CertificationServiceException;

  /**
   * Gets the global configuration for given certification instance.
   *
   * @param certificationId
   *          :Id of certification task.
   * @param loggedInUser
   * @return global certification configuration.
   * @throws CertificationServiceException
   */
  public IDCConfiguration getCertificationGlobalConfiguration(Long certificationId, String loggedInUser)
      throws CertificationServiceException;

  /**
   * Gets given attribute properties supported in given certification instance, and their values in form of a map where
   * key is of type String and value is of type Object for each attribute.
   *
   * @param certificationId
   *          :Id of certification task.
   * @param loginUser
   * @return
   */
  public Map<String, Object> getListOfUDFAttributes(Long certificationId, String loginUser);

  /**
   * Gets task title for given certification instance.
   *
   * @param certificationId
   *          :Id of certification task.
   * @param userLogin
   * @return task title
   */
  public String getTaskTitle(Long certificationId, String userLogin);

  /**
   * Gets information of given certification task and returns the object which encapsulates all information about task,
   * e.g. item count and status count for certification task items etc..
   *
   * @param secCertificationId
   * @param loginUser
   * @return
   * @throws CertificationServiceException
   */

  public CertificationTaskInfo getTaskInfo(Long secCertificationId, String loginUser)
      throws CertificationServiceException;

  /**
   * Gets information of given certification task by batch.
   *
   * @param certificationId
   *          :Id of certification task.
   * @param loginUser
   * @param paginationContext
   * @param searchCriteria
   * @return
   * @throws InvalidArgumentException
   * @throws CertificationEngineException
   */

  public List<CertificationTaskInfo> getTaskInfoListByCert(Long certificationId, String loginUser,
      PaginationContext paginationContext, SearchCriteria searchCriteria) throws InvalidArgumentException,
      CertificationEngineException;

  /**
   * delegates all the certification items directed by given user to given delegatee user.
   *
   * @param certificationId
   *          :certification task Id.
   * @param delegationUserLogin
   * @param delegateToUserId
   * @param searchCriteria
   * @param comments
   * @return
   * @throws CertificationServiceException
   */
  public String delegateItems(Long certificationId, String delegationUserLogin, Long delegateToUserId,
      SearchCriteria searchCriteria, String comments) throws CertificationServiceException;

  /**
   * @param secCertificationId
   * @param loggedInUser
   * @param delegateToUserId
   * @param roleLineItemId
   * @param accountLineItemId
   * @param entitlementLineItemId
   * @param comments
   * @return
   * @throws InvalidArgumentException
   * @throws CertificationIllegalStateException
   * @throws SelfCertificationException
   * @throws PrimaryReviewerDelegationException
   * @throws CertificationEngineException
   */
  public String delegateItems(Long secCertificationId, String loggedInUser, Long delegateToUserId,
      List<Long> roleLineItemId, List<Long> accountLineItemId, List<Long> entitlementLineItemId,
      List<Long> userItemIds, String comments) throws InvalidArgumentException,
      CertificationIllegalStateException, SelfCertificationException,
      PrimaryReviewerDelegationException, CertificationEngineException;

  /**
   * Undelegates items assigned to the users from a delegatee for the given certification instance
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param roleLineItemId
   * @param accountLineItemId
   * @param entitlementLineItemId
   * @param comments
   * @return void
   * @throws InvalidArgumentException
   * @throws CertificationIllegalStateException
   * @throws CertificationEngineException
   */
  public void unDelegateItems(Long secCertificationId, String loggedInUser, List<Long> roleLineItemId,
      List<Long> accountLineItemId, List<Long> entitlementLineItemId, List<Long> userItemIds, String comments)
      throws InvalidArgumentException, CertificationIllegalStateException, CertificationEngineException;

  /**
   * Undelegates items assigned to the users from a delegatee for the given certification instance based on filter scope
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param searchCriteria
   * @param comments
   * @return void
   * @throws InvalidArgumentException
   * @throws CertificationIllegalStateException
   * @throws CertificationEngineException
   */
  public void unDelegateItems(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria,
      String comments) throws InvalidArgumentException, CertificationIllegalStateException,
      CertificationEngineException;

  /**
   * marks the given line items for removal on final certification decision
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param reassignToUserId
   * @param roleLineItemId
   * @param accountLineItemId
   * @param entitlementLineItemId
   * @param comments
   * @return IdentityCertification
   * @throws InvalidArgumentException
   * @throws CertificationIllegalStateException
   * @throws CertificationEngineException
   * @throws SelfCertificationException
   */
  public IdentityCertification reassignItemsPhase1(Long secCertificationId, String loggedInUser,
      Long reassignToUserId, Set<Long> roleLineItemId, Set<Long> accountLineItemId,
      Set<Long> entitlementLineItemId, Set<Long> userItemIds, String comments) throws InvalidArgumentException,
      CertificationIllegalStateException, CertificationEngineException, SelfCertificationException;

  /**
   * marks the given line items for removal on final certification decision
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param reassignToUserId
   * @param searchCriteria
   * @param comments
   * @return IdentityCertification
   * @throws InvalidArgumentException
   * @throws CertificationIllegalStateException
   * @throws CertificationEngineException
   * @throws SelfCertificationException
   */
  public IdentityCertification reassignItemsPhase1(Long secCertificationId, String loggedInUser,
      Long reassignToUserId, SearchCriteria searchCriteria, String comments) throws InvalidArgumentException,
      CertificationIllegalStateException, CertificationEngineException, SelfCertificationException;

  /**
   * reassigns the set of new line items on final certification decision to the given user
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param reassignToUserId
   * @param roleLineItemId
   * @param accountLineItemId
   * @param entitlementLineItemId
   * @param comments
   * @return reassign process status
   * @throws InvalidArgumentException
   * @throws CertificationIllegalStateException
   * @throws CertificationEngineException
   */
  public String reassignItemsPhase2(Long secCertificationId, String loggedInUser, Long reassignToUserId,
      Set<Long> roleLineItemId, Set<Long> accountLineItemId, Set<Long> entitlementLineItemId, Set<Long> userItemIds,
      String comments) throws InvalidArgumentException, CertificationIllegalStateException,
      CertificationEngineException;

  /**
   * reassigns the set of new line items on final certification decision to the given user
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param reassignToUserId
   * @param searchCriteria
   * @param comments
   * @return reassign process status
   * @throws InvalidArgumentException
   * @throws CertificationIllegalStateException
   * @throws CertificationEngineException
   */
  public String reassignItemsPhase2(Long secCertificationId, String loggedInUser, Long reassignToUserId,
      SearchCriteria searchCriteria, String comments) throws InvalidArgumentException,
      CertificationIllegalStateException, CertificationEngineException;

  /**
   * returns the current phase of certification
   *
   * @param secCertificationId
   * @param loggedInUser
   * @return current phase of reassignment
   */
  public Integer getPhase(Long secCertificationId, String loggedInUser);

  /**
   * gets the history of actions taken on line items in the certification
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param operationType
   * @param userId
   * @param entitlementId
   * @return action history of the entitlement
   * @throws CertificationServiceException
   */
  public List<CertificationHistory> getCertificationHistory(Long secCertificationId, String loggedInUser,
      CertificationConstants.EntityType operationType, Long userId, Long entitlementId)
      throws CertificationServiceException;

  /**
   * User Centric Operations
   */

  /**
   * get User certification statistics
   *
   * @param certificationId
   * @param loggedInUser
   * @return user certification statistics
   * @throws CertificationServiceException
   */
  public UserCertificationStats getUserCertificationStats(Long certificationId, String loggedInUser)
      throws CertificationServiceException;

  /**
   * get user certification phase2 progress
   *
   * @param certificationId
   * @param loggedInUser
   * @param status
   * @param userLineItemId
   * @return user certification phase2 progress
   * @throws CertificationServiceException
   */
  public double getUserCertPhase2Progress(Long certificationId, String loggedInUser, String status,
      long userLineItemId) throws CertificationServiceException;

  /**
   * gets the count of the user's entitlements based on the search criteria
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param userId
   * @param searchCriteria
   * @return count of user entitlement
   * @throws CertificationServiceException
   */
  public Long getUserEntitlementCount(Long secCertificationId, String loggedInUser, Long userId,
      SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * gets the count of the user's entitlements based on the filter
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param userId
   * @param filter
   * @return count of user entitlement
   * @throws CertificationServiceException
   */
  public Long getUserEntitlementCount(Long secCertificationId, String loggedInUser, Long userId,
      Map<String, Object> filter) throws CertificationServiceException;

  /**
   * Gets user entitlement to be exported to excel.
   *
   * @param secCertificationId
   * @param loginUser
   * @return
   * @throws CertificationServiceException
   */
  public List<IDCUserAccountAttributeAndRoleWrapper> loadBatchUserEntitlementForXls(Long secCertificationId,
      String loginUser) throws CertificationServiceException;

  /**
   * retrieves the user's entitlements sorted by given paging criteria
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param userId
   * @param paginationContext
   * @param searchCriteria
   * @return user details with account attributes
   * @throws CertificationServiceException
   */
  public List<IDCAccountAttributeAndRoleWrapper> loadBatchUserEntitlements(Long secCertificationId,
      String loggedInUser, Long userId, PaginationContext paginationContext, SearchCriteria searchCriteria)
      throws CertificationServiceException;

  /**
   * retrieves the user's entitlements sorted by given paging criteria
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param userId
   * @param paginationContext
   * @param filter
   * @return user details with account attributes
   * @throws CertificationServiceException
   */
  public List<IDCAccountAttributeAndRoleWrapper> loadBatchUserEntitlements(Long secCertificationId,
      String loggedInUser, Long userId, PaginationContext paginationContext, Map<String, Object> filter)
      throws CertificationServiceException;

  /**
   * retrieves the risk details of the user
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param userId
   * @return user details with risk summary
   */
  public Map<String, Map<Integer, Integer>> getUserRiskSummary(Long secCertificationId, String loggedInUser,
      Long userId);

  /**
   * retrieves the list of app instances and roles assigned to the user
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param paginationContext
   * @param searchCriteria
   * @return catalog item grid with app instances and roles
   * @throws CertificationServiceException
   */
  public List<CatalogItemWrapper> getUserCertPh2Pg1ItemList(Long secCertificationId, String loggedInUser,
      PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * retrieves the count of app instances and roles assigned to the user
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param searchCriteria
   * @return catalog item grid count
   * @throws CertificationServiceException
   */
  public Long getUserCertPh2Pg1ItemCount(Long secCertificationId, String loggedInUser,
      SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * certifies the selected catalog items
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleItemIds
   * @param accountItemIds
   * @param entitlementItemIds
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyUserCertPh2Pg1Items(Long secCertificationId, String loggedInUser, Set<Long> roleItemIds,
      Set<Long> accountItemIds, Set<Long> entitlementItemIds, Integer role, Date expiryDate, String comments)
      throws CertificationServiceException;

  /**
   * Criteria-scoped form of the method above. The items to certify are picked by searchCriteria
   * instead of by separate role, account and entitlement ID sets. role, expiryDate and comments
   * follow the selection argument in the same order as in the set-based overload, so a caller can
   * switch between the two forms without reordering them. This declaration does not define what
   * happens with a null or empty searchCriteria; that is left to the implementation.
   */
  public void certifyUserCertPh2Pg1Items(Long secCertificationId, String loggedInUser,
      SearchCriteria searchCriteria, Integer role, Date expiryDate, String comments)
      throws CertificationServiceException;

  /**
   * certifies the remaining content of the catalog items
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleItemIds
   * @param accountItemIds
   * @param entitlementItemIds
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyRemainingUserCertPh2Pg1ItemContent(Long secCertificationId, String loggedInUser,
      Set<Long> roleItemIds, Set<Long> accountItemIds, Set<Long> entitlementItemIds, Integer role, Date expiryDate,
      String comments) throws CertificationServiceException;

  /**
   * Criteria-scoped form of certifyRemainingUserCertPh2Pg1ItemContent. searchCriteria replaces the
   * three ID sets, and role, expiryDate and comments keep the same order as in the set-based
   * overload above. As with the other criteria forms, this declaration does not define the outcome
   * for a null or empty searchCriteria.
   */
  public void certifyRemainingUserCertPh2Pg1ItemContent(Long secCertificationId, String loggedInUser,
      SearchCriteria searchCriteria, Integer role, Date expiryDate, String comments)
      throws CertificationServiceException;

  /**
   * retrieves the list of users that are still to be reassigned as part of user reassignment
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param paginationContext
   * @return user reassignment requests
   * @throws CertificationServiceException
   */
  public List<IDCRoleUser> getUserCertPh2Pg2UserItemList(Long secCertificationId, String loggedInUser,
      Long roleId, PaginationContext paginationContext, SearchCriteria searchCriteria)
      throws CertificationServiceException;

  /**
   * retrieves the count of users that are still to be reassigned as part of user reassignment
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param searchCriteria
   * @return count of re-assign users request
   * @throws CertificationServiceException
   */
  public Long getUserCertPh2Pg2UserItemCount(Long secCertificationId, String loggedInUser, Long roleId,
      SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * retrieves the list of accounts that are still to be reassigned as part of user reassignment
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param accountId
   * @param paginationContext
   * @return account reassignment requests
   * @throws CertificationServiceException
   */
  public List<IDCAccount> getUserCertPh2Pg2AppInstanceAccountItemList(Long secCertificationId,
      String loggedInUser, Long accountId, PaginationContext paginationContext, SearchCriteria searchCriteria)
      throws CertificationServiceException;

  /**
   * retrieves the count of accounts that are still to be reassigned as part of user reassignment
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param accountId
   * @param searchCriteria
   * @return count of re-assign account items
   * @throws CertificationServiceException
   */
  public Long getUserCertPh2Pg2AppInstanceAccountItemCount(Long secCertificationId, String loggedInUser,
      Long accountId, SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * retrieves the list of entitlements that are still to be reassigned as part of user reassignment
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param endPointId
   * @param paginationContext
   * @return endpoint entitlement reassignment requests
   * @throws CertificationServiceException
   */
  public List<IDCEndPointUser> getUserCertPh2Pg2EntDefinitionEntAssignItemList(Long secCertificationId,
      String loggedInUser, Long endPointId, PaginationContext paginationContext, SearchCriteria searchCriteria)
      throws CertificationServiceException;

  /**
   * retrieves the count of entitlements that are still to be reassigned as part of user reassignment
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param endPointId
   * @param searchCriteria
   * @return count of re-assign endpoint entitlements
   * @throws CertificationServiceException
   */
  public Long getUserCertPh2Pg2EntDefinitionEntAssignItemCount(Long secCertificationId, String loggedInUser,
      Long endPointId, SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * marks the entitlements selected for removal as part of user reassignment
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param userId
   * @param entityType
   * @param searchCriteria
   * @param status
   * @param expiryDate
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyUserCertPh2Pg2Items(Long secCertificationId, String loggedInUser, Long userId,
      CertificationConstants.EntityType entityType, SearchCriteria searchCriteria, Integer status, Date expiryDate,
      String comments) throws CertificationServiceException;

  /**
   * @param secCertificationId
   * @param loggedInUser
   * @param currentIndex
   * @param paginationContext
   * @return
   * @throws CertificationServiceException
   */
  public long getIndexForIDCUser(Long secCertificationId, String loggedInUser, long currentIndex,
      PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * gets the set of users filtered by given information and paged by paging context
   *
   * @param certificationId
   * @param loggedInUser
   * @param paginationContext
   * @param searchCriteria
   * @return list of users
   */
  public List<IDCUser> getIDCUsersByBatch(Long certificationId, String loggedInUser,
      PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * gets the count of users filtered by given information
   *
   * @param certificationId
   * @param filter
   * @param loggedInUser
   * @return count of filtered IDCUsers
   * @throws CertificationServiceException
   */
  public Long getFilteredUserCountByCertification(Long certificationId, String loggedInUser,
      SearchCriteria filter) throws CertificationServiceException;

  /**
   * marks the user items as removed
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param userIds
   * @param role
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyUsers(Long secCertificationId, String loggedInUser, List<Long> userIds, Integer role,
      String comments) throws CertificationServiceException;

  /**
   * marks the remaining user items's role
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param userIds
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyRemainingUserContent(Long secCertificationId, String loggedInUser, List<Long> userIds,
      String comments) throws CertificationServiceException;

  /**
   * marks the filtered users as removed
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param searchCriteria
   * @param role
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyUsers(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria,
      Integer role, String comments) throws CertificationServiceException;

  /**
   * marks the filtered user items role to remaining
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param searchCriteria
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyRemainingUserContent(Long secCertificationId, String loggedInUser,
      SearchCriteria searchCriteria, String comments) throws CertificationServiceException;

  /**
   * update comments of the selected Users
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param userIds
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateUserCertificationComments(Long secCertificationId, String loggedInUser, List<Long> userIds,
      String comments) throws CertificationServiceException;

  /**
   * update comments of the Filtered Users
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param searchCriteria
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateUserCertificationComments(Long secCertificationId, String loggedInUser,
      SearchCriteria searchCriteria, String comments) throws CertificationServiceException;

  /**
   * marks all the entitlements of the filtered set of users
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param searchCriteria
   * @param role
   * @param expiryDate
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyAllUserEntitlements(Long secCertificationId, String loggedInUser,
      SearchCriteria searchCriteria, Integer role, Date expiryDate, String comments)
      throws CertificationServiceException;

  /**
   * marks the set of selected rolemember, policy, account and entitlement as removed
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param userId
   * @param roleLineItemId
   * @param accountLineItemId
   * @param entitlementLineItemId
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyUserEntitlements(Long secCertificationId, String loggedInUser, Long userId,
      Set<Long> roleLineItemId, Set<Long> accountLineItemId, Set<Long> entitlementLineItemId, Integer role,
      Date expiryDate, String comments) throws CertificationServiceException;

  /**
   * marks the set of selected rolemember, policy , account and entitlement as removed
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param userId
   * @param searchCriteria
   * @param role
   * @param expiryDate
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyUserEntitlements(Long secCertificationId, String loggedInUser, Long userId,
      SearchCriteria searchCriteria, Integer role, Date expiryDate, String comments)
      throws CertificationServiceException;

  /**
   * marks the set of selected rolemember, policy , account nd entitlement as Approved
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param userId
   * @param roleLineItemId
   * @param accountLineItemId
   * @param entitlementLineItemId
   * @param expiryDate
   * @throws CertificationServiceException
   */
  public void approveUserEntitlements(Long secCertificationId, String loggedInUser, Long userId,
      Set<Long> roleLineItemId, Set<Long> accountLineItemId, Set<Long> entitlementLineItemId, Date expiryDate)
      throws CertificationServiceException;

  /**
   * marks the set of selected rolemember, policy and account as Approved
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param userId
   * @param entityType
   * @param searchCriteria
   * @param expiryDate
   * @throws CertificationServiceException
   */
  public void approveUserEntitlements(Long secCertificationId, String loggedInUser, Long userId,
      CertificationConstants.EntityType entityType, SearchCriteria searchCriteria, Date expiryDate)
      throws CertificationServiceException;

  /**
   * updates the comments of the set of selected RoleMember, Policy, Account and Entitlement
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param userId
   * @param roleLineItemId
   * @param accountLineItemId
   * @param entitlementLineItemId
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateUserEntitlementComments(Long secCertificationId, String loggedInUser, Long userId,
      Set<Long> roleLineItemId, Set<Long> accountLineItemId, Set<Long> entitlementLineItemId, String comments)
      throws CertificationServiceException;

  /**
   * updates the comments of the filtered RoleMember, Policy and Account items
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param userId
   * @param searchCriteria
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateUserEntitlementComments(Long secCertificationId, String loggedInUser, Long userId,
      SearchCriteria searchCriteria, String comments) throws CertificationServiceException;

  /**
   * Entitlement Based Certification Operations
   */

  /**
   * get the entitlement centric certification statistics
   *
   * @param certificationId
   * @param loggedInUser
   * @return entitlement certification statistics
   * @throws CertificationServiceException
   */
  public EntitlementCertificationStats getEntitlementCertificationStats(Long certificationId, String loggedInUser)
      throws CertificationServiceException;

  /**
   * gets the batch of ira config instance values based on the paging context and filter
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param paginationContext
   * @param searchCriteria
   * @return list of entitlements
   * @throws CertificationServiceException
   */
  public List<IDCEndPointAttributeValue> getIDCEntitlementsByBatch(Long secCertificationId, String loggedInUser,
      PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * gets the index in ira data for given entitlement, in the batch of IDCEntitlements based on the paging context and
   * filter
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param currentIndex
   * @param paginationContext
   * @return index of saved entitlement
   * @throws CertificationServiceException
   */
  public long getIndexForIDCEntitlement(Long secCertificationId, String loggedInUser, long currentIndex,
      PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * gets the count of ira config instance values based on the filter
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param searchCriteria
   * @return count of entitlement attribute
   */
  public Long getEntitlementCount(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria);

  /**
   * marks the entitlements as removed, retain, deleted etc
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param typeId
   * @param entitlementIds
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyEntitlements(Long secCertificationId, String loggedInUser, Integer typeId,
      Set<Long> entitlementIds, String comments) throws CertificationServiceException;

  /**
   * marks the entitlements based on filter settings for the entitlement in certification
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param role
   * @param searchCriteria
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyEntitlements(Long secCertificationId, String loggedInUser, Integer role,
      SearchCriteria searchCriteria, String comments) throws CertificationServiceException;

  /**
   * marks the user items role to remaining
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param entitlementId
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyRemainingEntitlementContent(Long secCertificationId, String loggedInUser,
      Set<Long> entitlementId, String comments) throws CertificationServiceException;

  /**
   * marks the user items role to remaining
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param searchCriteria
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyRemainingEntitlementContent(Long secCertificationId, String loggedInUser,
      SearchCriteria searchCriteria, String comments) throws CertificationServiceException;

  /**
   * update entitlement certification comments
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param entitlementId
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateEntitlementCertificationComments(Long secCertificationId, String loggedInUser,
      Set<Long> entitlementId, String comments) throws CertificationServiceException;

  /**
   * update entitlement certification comments
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param searchCriteria
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateEntitlementCertificationComments(Long secCertificationId, String loggedInUser,
      SearchCriteria searchCriteria, String comments) throws CertificationServiceException;

  /**
   * retrieves the list of users to whom the target entitlement is assigned
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param entitlementId
   * @param paginationContext
   * @param filter
   * @return list of users mapped to the entitlement
   * @throws CertificationServiceException
   */
  @Deprecated
  public List<IDCEndPointUser> getIDCEndPointUsersByBatch(Long secCertificationId, String loggedInUser,
      Long entitlementId, PaginationContext paginationContext, Map<String, Object> filter)
      throws CertificationServiceException;

  /**
   * retrieves the list of users to whom the target entitlement is assigned
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param entitlementId
   * @param paginationContext
   * @param searchCriteria
   * @return list of users mapped to the entitlement
   * @throws CertificationServiceException
   */
  public List<IDCEndPointUser> getIDCEndPointUsersByBatch(Long secCertificationId, String loggedInUser,
      Long entitlementId, PaginationContext paginationContext, SearchCriteria searchCriteria)
      throws CertificationServiceException;

  /**
   * gets the count of user's entitlement filtered by given information
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param entitlementId
   * @param filter
   * @return count of user attributes details for entitlement
   * @throws CertificationServiceException
   */
  @Deprecated
  public Long getAttributeValueUsersCountWithFilter(Long secCertificationId, String loggedInUser,
      Long entitlementId, Map<String, Object> filter) throws CertificationServiceException;

  /**
   * gets the count of user's entitlement filtered by given information
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param entitlementId
   * @param searchCriteria
   * @return count of user attributes details for entitlement
   * @throws CertificationServiceException
   */
  public Long getAttributeValueUsersCountWithFilter(Long secCertificationId, String loggedInUser,
      Long entitlementId, SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * marks the user's entitlement filtered by given information as revoked
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param entitlementId
   * @param filterString
   * @param role
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyEntitlementUsersWithFilter(Long secCertificationId, String loggedInUser,
      Long entitlementId, Map<String, Object> filterString, Integer role, Date expiryDate, String comments)
      throws CertificationServiceException;

  /**
   * update the user's comments for given entitlement filtered by given information.
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param entitlementId
   * @param filterString
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateEntitlementUserCommentsWithFilter(Long secCertificationId, String loggedInUser,
      Long entitlementId, Map<String, Object> filterString, String comments) throws CertificationServiceException;

  /**
   * marks the user who is assigned the selected entitlement as revoked
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param entitlementId
   * @param entitlementUserIds
   * @param role
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifySelectedEntitlementUsers(Long secCertificationId, String loggedInUser, Long entitlementId,
      Set<Long> entitlementUserIds, Integer role, Date expiryDate, String comments)
      throws CertificationServiceException;

  /**
   * marks the user who is assigned the selected entitlement as revoked
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param entitlementId
   * @param searchCriteria
   * @param role
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifySelectedEntitlementUsers(Long secCertificationId, String loggedInUser, Long entitlementId,
      SearchCriteria searchCriteria, Integer role, Date expiryDate, String comments)
      throws CertificationServiceException;

  /**
   * updates the comments of the users who are assigned the selected entitlement
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param entitlementId
   * @param entitlementUserIds
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateSelectedEntitlementUserComments(Long secCertificationId, String loggedInUser,
      Long entitlementId, Set<Long> entitlementUserIds, String comments) throws CertificationServiceException;

  /**
   * updates the comments of the users who are assigned the selected entitlement
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param entitlementId
   * @param searchCriteria
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateSelectedEntitlementUserComments(Long secCertificationId, String loggedInUser,
      Long entitlementId, SearchCriteria searchCriteria, String comments) throws CertificationServiceException;

  /**
   * fetch action history for an entitlement line item
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param entitlementLineItemId
   * @return actions performed on an entitlement line item
   */
  public List<IDCActionHistory> getLineItemActionHistory(Long secCertificationId, String loggedInUser,
      Long entitlementLineItemId);

  /**
   * fetch action history for the detail of a line item
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param targetLineItemId
   * @param detailId
   * @param detailType
   * @return actions performed on an entitlement line item
   */
  @Deprecated
  public List<IDCActionHistory> getLineItemDetailActionHistory(Long secCertificationId, String loggedInUser,
      Long targetLineItemId, Long detailId, int detailType);

  /**
   * fetch action history for the detail of a line item
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param targetLineItemId
   * @param detailId
   * @param detailType
   * @return actions performed on an entitlement line item
   */
  public List<IDCActionHistory> getLineItemDetailActionHistory(Long secCertificationId, String loggedInUser,
      Long targetLineItemId, Long detailId, CertificationConstants.EntityType detailType);

  /**
   * Phase 1 :Completes the certification task.
   *
   * @param secCertificationId
   * @param loggedInUser
   * @throws CertificationServiceException
   */
  public void taskComplete(Long secCertificationId, String loggedInUser) throws CertificationServiceException;

  /**
   * Phase 1: Resets the status of task to Open i.e. the logged in user has acquired the task and he is behind the task.
   * So set the task status to Open. reset does not change the task assignee, it remains the same.
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param taskId
   * @throws CertificationServiceException
   */
  public void taskReset(Long secCertificationId, String loggedInUser, String taskId)
      throws CertificationServiceException;

  /**
   * Phase1: proxy the task to the given user
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param taskId
   * @param userLogin
   * @param comments
   * @throws CertificationServiceException
   */
  public void taskProxy(Long secCertificationId, String loggedInUser, String taskId, String userLogin,
      String comments) throws CertificationServiceException;

  /**
   * Phase 1 : Reassigns the task assigned to the logged in user, to the specified user.
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param userLogin
   * @throws CertificationServiceException
   */
  public void taskReassign(Long secCertificationId, String loggedInUser, String userLogin)
      throws CertificationServiceException;

  /**
   * Phase 1: Expires the task i.e. it will now be in read-only mode.
   *
   * @param secCertificationId
   * @param loggedInUser
   * @throws CertificationServiceException
   */
  public void taskExpire(Long secCertificationId, String loggedInUser) throws CertificationServiceException;

  /**
   * Phase1: acquire the task
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param taskId
   * @throws CertificationServiceException
   */
  public void taskAcquire(Long secCertificationId, String loggedInUser, String taskId)
      throws CertificationServiceException;

  /**
   * Phase1: release the task
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param taskId
   * @throws CertificationServiceException
   */
  public void taskRelease(Long secCertificationId, String loggedInUser, String taskId)
      throws CertificationServiceException;

  /**
   * gets the index for the given role item
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param itemIndex
   * @param paginationContext
   * @param searchCriteria
   * @return long
   * @throws CertificationServiceException
   */
  public long getIndexForIDCRole(Long secCertificationId, String loggedInUser, long itemIndex,
      PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * @param secCertificationId
   * @param loggedInUser
   * @param currentIndex
   * @param paginationContext
   * @return
   * @throws CertificationServiceException
   */
  public long getIndexForIDCApplicationInstance(Long secCertificationId, String loggedInUser, long currentIndex,
      PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * Gets the Roles based on searchCriteria,paginationContext
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param paginationContext
   * @param searchCriteria
   * @return List<IDCRole>
   * @throws CertificationServiceException
   */
  public List<IDCRole> getIDCRolesByBatch(Long secCertificationId, String loggedInUser,
      PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * Gets the count of filtered role based on searchCriteria
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param searchCriteria
   * @return Long
   */
  public Long getFilteredRoleCountByCertification(Long secCertificationId, String loggedInUser,
      SearchCriteria searchCriteria);

  /**
   * Certifies the roles with the given status
   * 
   * @param secCertificationId
   * @param roleId
   * @param loggedInUser
   * @param status
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyRoles(Long secCertificationId, String loggedInUser, List<Long> roleId, Integer status,
      String comments) throws CertificationServiceException;

  /**
   * Certifies the basket of roles with the given status
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param searchCriteria
   * @param status
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyRoles(Long secCertificationId, String loggedInUser, SearchCriteria searchCriteria, Integer status,
      String comments) throws CertificationServiceException;

  /**
   * Certifies the remaining certification content for the roles
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyRemainingRoleContent(Long secCertificationId, String loggedInUser, List<Long> roleId,
      String comments) throws CertificationServiceException;

  /**
   * Certifies the remaining certification content for the roles
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param searchCriteria
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyRemainingRoleContent(Long secCertificationId, String loggedInUser,
      SearchCriteria searchCriteria, String comments) throws CertificationServiceException;

  /**
   * Updates the comments of the roles
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateRoleCertificationComments(Long secCertificationId, String loggedInUser, List<Long> roleId,
      String comments) throws CertificationServiceException;

  /**
   * Updates the comments of the roles in the basket
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param searchCriteria
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateRoleCertificationComments(Long secCertificationId, String loggedInUser,
      SearchCriteria searchCriteria, String comments) throws CertificationServiceException;

  /**
   * gets the Role Certification statistics of the user
   *
   * @param certificationId
   * @param loggedInUser
   * @return statistics
   * @throws CertificationServiceException
   */
  public RoleCertificationStats getRoleCertificationStats(Long certificationId, String loggedInUser)
      throws CertificationServiceException;

  /**
   * retrieves the list of rolemembers under policy
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param paginationContext
   * @param searchCriteria
   * @return rolemembers list
   * @throws CertificationServiceException
   */
  public List<IDCRoleUser> getRoleMembersByBatch(Long secCertificationId, String loggedInUser, Long roleId,
      PaginationContext paginationContext, SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * retrieves the list of role policy under role
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param paginationContext
   * @param searchCriteria
   * @return role policy entitlements list
   * @throws CertificationServiceException
   */
  public List<IDCPolicyAttributeWrapper> getRolePolicyEntitlementsByBatch(Long secCertificationId,
      String loggedInUser, Long roleId, PaginationContext paginationContext, SearchCriteria searchCriteria)
      throws CertificationServiceException;

  /**
   * gets the count of role members filtered by given information
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param searchCriteria
   * @return count rolemembers
   * @throws CertificationServiceException
   */
  public Long getRoleMemberCount(Long secCertificationId, String loggedInUser, Long roleId,
      SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * gets the count of role's delgation entitlement filtered by its search criteria
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param searchCriteria
   * @return count of role
   * @throws CertificationServiceException
   */
  public Long getRolePolicyEntitlementCount(Long secCertificationId, String loggedInUser, Long roleId,
      SearchCriteria searchCriteria) throws CertificationServiceException;

  /**
   * marks the roles's scoped role member filtered by its search criteria as removed
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param searchCriteria
   * @param status
   * @param expiryDate
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateRoleMemberStatusWithFilter(Long secCertificationId, String loggedInUser, Long roleId,
      SearchCriteria searchCriteria, Integer status, Date expiryDate, String comments)
      throws CertificationServiceException;

  /**
   * update comments for a role filtered by its search criteria
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param searchCriteria
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateRoleMemberCommentsWithFilter(Long secCertificationId, String loggedInUser, Long roleId,
      SearchCriteria searchCriteria, String comments) throws CertificationServiceException;

  /**
   * marks the role policy entitlements's scoped role member filtered by its search criteria as retained,removed etc
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param searchCriteria
   * @param status
   * @param expiryDate
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateRolePolicyStatusWithFilter(Long secCertificationId, String loggedInUser, Long roleId,
      SearchCriteria searchCriteria, Integer status, Date expiryDate, String comments)
      throws CertificationServiceException;

  /**
   * updates the comments of the role policy entitlements filtered by its search criteria
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param searchCriteria
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateRolePolicyCommentsWithFilter(Long secCertificationId, String loggedInUser, Long roleId,
      SearchCriteria searchCriteria, String comments) throws CertificationServiceException;

  /**
   * marks the actual selected records as revoked
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param roleMembersIds
   * @param status
   * @param expiryDate
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateSelectedRoleMemberStatus(Long secCertificationId, String loggedInUser, Long roleId,
      Set<Long> roleMembersIds, Integer status, Date expiryDate, String comments)
      throws CertificationServiceException;

  /**
   * updates the comments of the selected role members
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param roleMembersIds
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateSelectedRoleMemberComments(Long secCertificationId, String loggedInUser, Long roleId,
      Set<Long> roleMembersIds, String comments) throws CertificationServiceException;

  /**
   * marks the actual selected records as retained,removed etc
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param rolePolicyEntitlementIds
   * @param status
   * @param expiryDate
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateSelectedRolePolicyStatus(Long secCertificationId, String loggedInUser, Long roleId,
      Set<Long> rolePolicyEntitlementIds, Set<Long> rolePolicyEntitlementKeys, Integer status, Date expiryDate,
      String comments) throws CertificationServiceException;

  /**
   * updates the comments of the selected role policy entitlements
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param roleId
   * @param rolePolicyEntitlementIds
   * @param rolePolicyEntitlementKeys
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateSelectedRolePolicyComments(Long secCertificationId, String loggedInUser, Long roleId,
      Set<Long> rolePolicyEntitlementIds, Set<Long> rolePolicyEntitlementKeys, String comments)
      throws CertificationServiceException;

  /**
   * gets the catalog items based on pagination context or search criteria or both.
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param paginationContext
   * @param searchCriteria
   * @return List<IDCApplicationInstance>
   * @throws CertificationServiceException
   */
  public List<IDCApplicationInstance> getIDCApplicationInstancesByBatch(Long secCertificationId,
      String loggedInUser, PaginationContext paginationContext, SearchCriteria searchCriteria)
      throws CertificationServiceException;

  /**
   * gets the count of filtered application instances based on certification filtered option.
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param criteria
   * @return Long
   * @throws CertificationServiceException
   */
  public Long getFilteredApplicationInstanceCountByCertification(Long secCertificationId, String loggedInUser,
      SearchCriteria criteria) throws CertificationServiceException;

  /**
   * gets the application instance attribute values batch by batch
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param appInstId
   * @param paginationContext
   * @param searchCriteria
   * @return List<IDCAccountAttributeWrapper>
   * @throws CertificationServiceException
   */
  public List<IDCAccountAttributeWrapper> loadBatchApplicationInstanceAccounts(Long secCertificationId,
      String loggedInUser, Long appInstId, PaginationContext paginationContext, SearchCriteria searchCriteria)
      throws CertificationServiceException;

  /**
   * gets the count of filtered account attribute values, used to build the pagination context and to perform
   * actions on the page or on all items.
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param appInstId
   * @param criteria
   * @return Long
   * @throws CertificationServiceException
   */
  public Long getFilteredAccountAttributeValueCountByCertification(Long secCertificationId, String loggedInUser,
      Long appInstId, SearchCriteria criteria) throws CertificationServiceException;

  /**
   * Updates the comments of the Application Instance Items
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param appInstId
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateApplicationInstanceCertificationComments(Long secCertificationId, String loggedInUser,
      Set<Long> appInstId, String comments) throws CertificationServiceException;

  /**
   * Updates the comments of the filtered Application Instance Items
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param criteria
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateApplicationInstanceCertificationComments(Long secCertificationId, String loggedInUser,
      SearchCriteria criteria, String comments) throws CertificationServiceException;

  /**
   * Certifies the remaining certification content for the application instances
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param appInstId
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyRemainingApplicationInstanceContent(Long secCertificationId, String loggedInUser,
      Set<Long> appInstId, String comments) throws CertificationServiceException;

  /**
   * Certifies the remaining certification content for the application instances
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @param searchCriteria
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyRemainingApplicationInstanceContent(Long secCertificationId, String loggedInUser,
      SearchCriteria searchCriteria, String comments) throws CertificationServiceException;

  /**
   * Certifies the basket of Application Instances
   * 
   * @param secCertificationId
   * @param status
   * @param loggedInUser
   * @param appInstId
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyApplicationInstances(Long secCertificationId, String loggedInUser, Integer status,
      Set<Long> appInstId, String comments) throws CertificationServiceException;

  /**
   * Certifies the basket of Application Instances based on criteria
   * 
   * @param secCertificationId
   * @param status
   * @param loggedInUser
   * @param criteria
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyApplicationInstances(Long secCertificationId, String loggedInUser, Integer status,
      SearchCriteria criteria, String comments) throws CertificationServiceException;

  /**
   * Certify the basket of application instances's entitlement as removed,retained etc
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param appInstanceId
   * @param rolePolicyEntitlementIds
   * @param rolePolicyEntitlementHashes
   * @param status
   * @param expiryDate
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyApplicationInstanceEntitlements(Long secCertificationId, String loggedInUser,
      Long appInstanceId, Set<Long> rolePolicyEntitlementIds, Set<Long> rolePolicyEntitlementHashes,
      Integer status, Date expiryDate, String comments) throws CertificationServiceException;

  /**
   * Certify the basket of application instances's entitlement by setting the search criteria
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param appInstanceId
   * @param rowSet
   * @param status
   * @param expiryDate
   * @param comments
   * @throws CertificationServiceException
   */
  public void certifyApplicationInstanceEntitlements(Long secCertificationId, String loggedInUser,
      Long appInstanceId, SearchCriteria rowSet, Integer status, Date expiryDate, String comments)
      throws CertificationServiceException;

  /**
   * update the application instance entitlement comments as removed, retained etc
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param appInstanceId
   * @param rolePolicyEntitlementIds
   * @param rolePolicyEntitlementHashes
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateApplicationInstanceEntitlementComments(Long secCertificationId, String loggedInUser,
      Long appInstanceId, Set<Long> rolePolicyEntitlementIds, Set<Long> rolePolicyEntitlementHashes,
      String comments) throws CertificationServiceException;

  /**
   * update the application instance entitlement comments as removed, retained etc
   *
   * @param secCertificationId
   * @param loggedInUser
   * @param appInstanceId
   * @param rowSet
   * @param comments
   * @throws CertificationServiceException
   */
  public void updateApplicationInstanceEntitlementComments(Long secCertificationId, String loggedInUser,
      Long appInstanceId, SearchCriteria rowSet, String comments) throws CertificationServiceException;

  /**
   * Gets the application instance certification stats
   * 
   * @param secCertificationId
   * @param loggedInUser
   * @return IDCAppInstCertificationStats
   */
  public AppInstCertificationStats getAppInstCertificationStats(Long secCertificationId, String loggedInUser)
      throws CertificationServiceException;

}
