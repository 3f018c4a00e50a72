/*
 * Declares the remote calls behind provisioning operations: searching objects; reading process,
 * object and task data; updating, retrying, reassigning and completing tasks; counting and paging
 * task lists; cancelling tasks and revoking accounts. Every method ends with a context string, so
 * each local call maps to an "x" method with one extra argument. The overloads that take
 * timestamps add tcStaleDataUpdateException to the checked exceptions of their plain counterparts.
 * The closing getNamex, closex and locale setters are the same five calls that the property and
 * queue contracts declare.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeNotFoundException;
import Thor.API.Exceptions.tcAwaitingApprovalDataCompletionException;
import Thor.API.Exceptions.tcAwaitingObjectDataCompletionException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcNotAtomicProcessException;
import Thor.API.Exceptions.tcNotProvisionedException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Exceptions.tcRevocationNotAllowedException;
import Thor.API.Exceptions.tcStaleDataUpdateException;
import Thor.API.Exceptions.tcTaskNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import com.selmedor.xl.orb.dataaccess.tcDataAccessException;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Remote contract following the same "x" convention. Every method ends with context, the
 * wrapped caller context, which the delegate fills from ContextManager.wrapContext().
 */
public abstract interface tcProvisioningOperationsIntfExtended
{
  /**
   * Fullest findObjectsx overload: object name and keys, a type, the fields to return, sort
   * fields, a filter map and the sort direction. The two shorter overloads drop ascending first,
   * then fields and sortFields as well.
   */
  public abstract tcResultSet findObjectsx(String objectName, String[] objectKeys, String type, String[] fields, String[] sortFields, Map filter, boolean ascending, String context)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet findObjectsx(String objectName, String[] objectKeys, String type, String[] fields, String[] sortFields, Map filter, String context)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet findObjectsx(String objectName, String[] objectKeys, String type, Map filter, String context)
    throws tcAPIException, tcAPIException;

  /**
   * Returns process information for a user key. The organization variant below has the same shape
   * and the same exceptions.
   */
  public abstract tcResultSet getUserProvisioningProcessInformationx(long userKey, String context)
    throws tcAPIException, tcNotProvisionedException, tcAPIException;

  /**
   * Takes a List of process instance keys, unlike the other methods here, which take a single long
   * key or a long[] array.
   */
  public abstract tcResultSet getProcessInstanceDatax(List processInstanceKeys, String context)
    throws tcAPIException;

  /**
   * Plain task update, by instance key with an attribute map. It declares task-not-found and the
   * two awaiting-completion exceptions.
   */
  public abstract void updateTaskx(long taskInstanceKey, Map attributes, String context)
    throws tcTaskNotFoundException, tcAPIException, tcAwaitingObjectDataCompletionException, tcAwaitingApprovalDataCompletionException, tcAPIException;

  /**
   * Same update with a timestamp byte array. It is the only overload of the pair that declares
   * tcStaleDataUpdateException.
   */
  public abstract void updateTaskx(long taskInstanceKey, byte[] timestamp, Map attributes, String context)
    throws tcTaskNotFoundException, tcAPIException, tcAwaitingObjectDataCompletionException, tcAwaitingApprovalDataCompletionException, tcStaleDataUpdateException, tcAPIException;

  public abstract tcResultSet findAllOpenProvisioningTasksx(Map filter, String[] statuses, String context)
    throws tcAPIException, tcAPIException;

  /**
   * A single retry returns a String. The bulk form below takes a long[], returns a Map and also
   * declares tcBulkException.
   */
  public abstract String retryTaskx(long taskInstanceKey, String context)
    throws tcTaskNotFoundException, tcAPIException, tcAPIException;

  public abstract Map retryTasksx(long[] taskInstanceKeys, String context)
    throws tcTaskNotFoundException, tcBulkException, tcAPIException, tcAPIException;

  public abstract tcResultSet getAssignedOpenProvisioningTasksx(long userKey, Map filter, String[] statuses, String context)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  public abstract tcResultSet getOrganizationProvisioningProcessInformationx(long organizationKey, String context)
    throws tcAPIException, tcNotProvisionedException, tcAPIException;

  /**
   * Process detail is the only call that declares tcNotAtomicProcessException.
   */
  public abstract tcResultSet getProcessDetailx(long processInstanceKey, String context)
    throws tcAPIException, tcNotAtomicProcessException, tcAPIException;

  /**
   * The only method that declares tcDataAccessException, from the data-access package, alongside
   * the API exceptions.
   */
  public abstract tcResultSet getObjectDetailx(long objectInstanceKey, String context)
    throws tcAPIException, tcDataAccessException, tcAPIException;

  /**
   * Takes a task key and a process instance key and returns a long. isTaskUpdatablex below checks
   * the same pair of keys.
   */
  public abstract long addProcessTaskInstancex(long taskKey, long processInstanceKey, String context)
    throws tcTaskNotFoundException, tcAPIException, tcAPIException;

  public abstract boolean isTaskUpdatablex(long taskKey, long processInstanceKey, String context)
    throws tcTaskNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getProvisioningTaskDetailsx(long taskInstanceKey, String context)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getAssignedProvisioningTasksx(long userKey, Map filter, String[] statuses, String context)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  public abstract tcResultSet getProvisioningTasksAssignedToManagedUsersx(long userKey, Map filter, String[] statuses, String context)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  /**
   * There are four reassignment calls: to a user or to a group, each with and without a byte[][]
   * of timestamps. All four declare tcBulkException, but only the timestamped ones declare
   * tcStaleDataUpdateException.
   */
  public abstract void reassignTasksToUserx(long[] taskInstanceKeys, long userKey, String context)
    throws tcAPIException, tcUserNotFoundException, tcTaskNotFoundException, tcBulkException, tcAPIException;

  public abstract void reassignTasksToUserx(long[] taskInstanceKeys, byte[][] timestamps, long userKey, String context)
    throws tcAPIException, tcUserNotFoundException, tcTaskNotFoundException, tcStaleDataUpdateException, tcBulkException, tcAPIException;

  public abstract void reassignTasksToGroupx(long[] taskInstanceKeys, long groupKey, String context)
    throws tcAPIException, tcGroupNotFoundException, tcTaskNotFoundException, tcBulkException, tcAPIException;

  public abstract void reassignTasksToGroupx(long[] taskInstanceKeys, byte[][] timestamps, long groupKey, String context)
    throws tcAPIException, tcGroupNotFoundException, tcTaskNotFoundException, tcStaleDataUpdateException, tcBulkException, tcAPIException;

  public abstract int getNumberOfProvisioningTasksAssignedToUserx(long userKey, String[] statuses, String context)
    throws tcUserNotFoundException, tcAPIException, tcAPIException;

  /**
   * Bulk completion over an array of task instance keys. Like the other array-based calls, it
   * declares tcBulkException.
   */
  public abstract void setTasksCompletedManuallyx(long[] taskInstanceKeys, String context)
    throws tcTaskNotFoundException, tcBulkException, tcAPIException, tcAPIException;

  public abstract tcResultSet getResponsesForInstanceTaskx(long taskInstanceKey, String context)
    throws tcAPIException, tcTaskNotFoundException, tcAPIException;

  /**
   * The only method here that returns a Date, looked up by process instance key.
   */
  public abstract Date getProvisioingProcessOfflinedDatex(long processInstanceKey, String context)
    throws tcAPIException, tcAPIException;

  /**
   * The subgroup queries take a recursive flag in addition to the filter and the statuses.
   */
  public abstract tcResultSet getProvisioningTasksAssignedToSubgroupsx(long userKey, Map filter, String[] statuses, boolean recursive, String context)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  public abstract tcResultSet getTaskHistoryx(long processInstanceKey, String context)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getTasksAvailableForUpdatex(long processInstanceKey, String context)
    throws tcAPIException, tcAPIException;

  /**
   * Paged form: startRow and pageSize select the window, orderBy and ascending set the sort, and
   * extended is passed through. The managed-users and subgroups lists have matching paged
   * overloads.
   */
  public abstract tcResultSet getAssignedOpenProvisioningTasksPagedx(long userKey, Map filter, String[] statuses, int startRow, int pageSize, String[] orderBy, boolean ascending, boolean extended, String context)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  public abstract tcResultSet getOpenProvisioningTasksAssignedToManagedUsersx(long userKey, Map filter, String[] statuses, String context)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  public abstract tcResultSet getOpenProvisioningTasksAssignedToManagedUsersPagedx(long userKey, Map filter, String[] statuses, int startRow, int pageSize, String[] orderBy, boolean ascending, boolean extended, String context)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  public abstract int getNumberOfOpenProvisioningTasksAssignedToUserx(long userKey, String context)
    throws tcUserNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getOpenProvisioningTasksAssignedToSubgroupsx(long userKey, Map filter, String[] statuses, boolean recursive, String context)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  /**
   * Takes the archive date as a String rather than a Date, and returns a long.
   */
  public abstract long getTasksArchivedx(String archiveDate, String context)
    throws tcUserNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getOpenProvisioningTasksAssignedToSubgroupsPagedx(long userKey, Map filter, String[] statuses, boolean recursive, int startRow, int pageSize, String[] orderBy, boolean ascending, boolean extended, String context)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  public abstract boolean isTaskNoteEncryptedx(long taskInstanceKey, String context)
    throws tcTaskNotFoundException, tcAPIException;

  /**
   * Takes a process key and an attribute map. It declares invalid-attribute and process-not-found
   * exceptions.
   */
  public abstract void updateProcessDefinitionNamex(long processKey, Map attributes, String context)
    throws tcAPIException, tcInvalidAttributeException, tcProcessNotFoundException, tcAPIException;

  /**
   * Cancellation takes its filter as a String, together with a reason string, unlike the Map
   * filters of the query methods.
   */
  public abstract void cancelProvisioningTasksx(String filter, String reason, String context)
    throws tcAPIException, tcAPIException;

  /**
   * Takes both a user key and an account key. Its throws clause is the only one here that lists
   * tcObjectNotFoundException and tcRevocationNotAllowedException.
   */
  public abstract void revokeDisconnectedAccountx(long userKey, long accountKey, String context)
    throws tcAPIException, tcObjectNotFoundException, tcRevocationNotAllowedException, tcUserNotFoundException;

  /**
   * These trailing five calls match in signature those in tcPropertyOperationsIntfExtended and
   * tcQueueOperationsIntfExtended.
   */
  public abstract String getNamex(String context)
    throws tcAPIException;

  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
