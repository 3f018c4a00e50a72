/*
 * Declares the state that a certification-creation run shares across its steps: collected
 * messages, the scheduler task, reviewer-to-user assignments, a work manager with its queued work
 * items, id batches, lookup maps by id, a rollback flag, and a Semaphore with a permit count. Only
 * the contract is here, and how values are stored and when they are filled is left to the
 * implementation.
 */
package oracle.iam.certification.vo;

import commonj.work.WorkItem;
import commonj.work.WorkManager;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import javax.naming.NamingException;

import oracle.iam.oimcommon.vo.Role;
import oracle.iam.oimcommon.vo.User;
import oracle.iam.oimcommon.vo.base.AbstractEntity;
import oracle.iam.scheduler.vo.TaskSupport;

public interface CertificationCreationContext
{
  String getMessagesAsString(String separator);

  boolean isMessageListEmpty();

  void addMessage(String message);

  void setCertificationCreationTask(TaskSupport dbTask);

  TaskSupport getCertificationCreationTask();

  /**
   * The map is keyed by User objects, so lookups depend on how User defines equality.
   */
  void setReviewerToUsersMap(Map<User, Set<Long>> map);

  Map<User, Set<Long>> getReviewerToUsersMap();

  Set<Long> getIDCUserIdsByReviewerUser(User reviewer);

  ReviewerWrapper getWrapperByUserId(Long userKey);

  /**
   * Declared to throw NamingException, so callers must handle a failed naming lookup.
   */
  WorkManager getWorkManager() throws NamingException;

  List<WorkItem> getWorkItems();

  void clearWorkItems();

  void setUserCertHelper(Object userCertHelper);

  Object getUserCertHelper();

  IDCConfiguration getIDCConfiguration();

  void setIDCConfiguration(IDCConfiguration idcConfig);

  String getCertificationName();

  void setCertificationName(String name);

  int addToTotalIDCCount(int idcCountToAdd);

  int getTotalIDCCount();

  List<Long> setCertifiableResourceTypeIds(List<Long> certifiableResourceTypeIds);

  List<Long> getCertifiableResourceTypeIds();

  void setCatMap(Map<Long, String> catMap);

  Map<Long, String> getCatMap();

  void setIdentityCertification(IdentityCertification identityCertification);

  IdentityCertification getIdentityCertification();

  void setPreviousCertifications(List<IdentityCertification> previousCertifications);

  List<IdentityCertification> getPreviousCertifications();

  Map<Long, Role> getRoleMap();

  Map<Long, String> getAppIdResourceNameMap();

  void setAppIdResourceNameMap(Map<Long, String> map);

  Map<Long, String> getOrganizationIdNameMap();

  Map<Long, String> getManagerIdUsernameMap();

  void addBatch(List<Long> batch);

  List<List<Long>> getBatches();

  AbstractEntity getCertifier();

  void setCertifier(AbstractEntity certifier);

  void setRollbackRequired(Boolean rbRequired);

  Boolean isRollbackRequired();

  void setSemaphore(Semaphore semaphore);

  Semaphore getSemaphore();

  int getNewPermitCount();

  void setNewPermitCount(int newPermitCount);
  
  /**
   * The AtomicInteger values let counts be incremented in place, from several threads, without
   * replacing map entries.
   */
  void setReviewerToPersistedUserCountMap(Map<Long,Map<Long,AtomicInteger>> reviewerToPersistedUserCountMap);

  Map<Long,Map<Long,AtomicInteger>> getReviewerToPersistedUserCountMap();
  
  List<Long> getCertifiableAppInstanceIds();

  /**
   * Pairs one reviewer User with the set of IDC user id keys it holds. Because the ids form a Set,
   * adding the same id twice keeps one copy.
   */
  public interface ReviewerWrapper
  {
    User getReviewer();

    Set<Long> getIDCUserIds();

    void addIDCUserId(Long userIdKey);
  }

}
