/*
 * Declares provisioning calls on top of tcUtilityOperationsIntf: finding objects, reading process
 * and task details, updating, retrying, reassigning and completing tasks, and listing tasks
 * assigned to a user, the users they manage, or their groups. Many listing calls share a userKey,
 * filter Map and statuses array, and come in paged forms that take startRow and endRow. Overloads
 * that also take byte[] row versions declare tcStaleDataUpdateException on top of the plain form's
 * exceptions. getObjectDetail is the only method that declares tcDataAccessException, which comes
 * from a different package than the Thor exceptions.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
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
 * The operations that tcProvisioningOperationsIntfDelegate serves, with the delegate's signatures
 * and throws clauses.
 */
public abstract interface tcProvisioningOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * The three findObjects overloads narrow step by step. This one adds a trailing boolean option,
   * the next drops it, and the four-argument form also drops sortColumns and columns.
   */
  public abstract tcResultSet findObjects(String objectType, String[] statuses, String searchValue, String[] sortColumns, String[] columns, Map filter, boolean option)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet findObjects(String objectType, String[] statuses, String searchValue, String[] sortColumns, String[] columns, Map filter)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet findObjects(String objectType, String[] statuses, String searchValue, Map filter)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getUserProvisioningProcessInformation(long userKey)
    throws tcAPIException, tcNotProvisionedException, tcAPIException;

  /**
   * This is the only query here that takes a raw List of keys. It declares only tcAPIException.
   */
  public abstract tcResultSet getProcessInstanceData(List processInstanceKeys)
    throws tcAPIException;

  public abstract void updateTask(long taskInstanceKey, Map attributes)
    throws tcTaskNotFoundException, tcAPIException, tcAwaitingObjectDataCompletionException, tcAwaitingApprovalDataCompletionException, tcAPIException;

  /**
   * This form passes a rowVersion byte array before the attributes. It alone of the two updateTask
   * forms declares tcStaleDataUpdateException.
   */
  public abstract void updateTask(long taskInstanceKey, byte[] rowVersion, Map attributes)
    throws tcTaskNotFoundException, tcAPIException, tcAwaitingObjectDataCompletionException, tcAwaitingApprovalDataCompletionException, tcStaleDataUpdateException, tcAPIException;

  public abstract tcResultSet findAllOpenProvisioningTasks(Map filter, String[] statuses)
    throws tcAPIException, tcAPIException;

  /**
   * The single retry returns a String, while the array form below returns a Map and adds
   * tcBulkException.
   */
  public abstract String retryTask(long taskInstanceKey)
    throws tcTaskNotFoundException, tcAPIException, tcAPIException;

  public abstract Map retryTasks(long[] taskInstanceKeys)
    throws tcTaskNotFoundException, tcBulkException, tcAPIException, tcAPIException;

  /**
   * Declares tcAttributeNotFoundException, as do the other user-scoped task listings that take a
   * filter Map and a statuses array.
   */
  public abstract tcResultSet getAssignedOpenProvisioningTasks(long userKey, Map filter, String[] statuses)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  public abstract tcResultSet getOrganizationProvisioningProcessInformation(long organizationKey)
    throws tcAPIException, tcNotProvisionedException, tcAPIException;

  /**
   * This is the only method that declares tcNotAtomicProcessException.
   */
  public abstract tcResultSet getProcessDetail(long processInstanceKey)
    throws tcAPIException, tcNotAtomicProcessException, tcAPIException;

  public abstract tcResultSet getObjectDetail(long objectInstanceKey)
    throws tcAPIException, tcDataAccessException, tcAPIException;

  /**
   * Argument order here is taskKey then processInstanceKey. isTaskUpdatable takes the same two
   * keys in the reverse order.
   */
  public abstract long addProcessTaskInstance(long taskKey, long processInstanceKey)
    throws tcTaskNotFoundException, tcAPIException, tcAPIException;

  /**
   * The order here is processInstanceKey first and taskKey second, which is the reverse of
   * addProcessTaskInstance.
   */
  public abstract boolean isTaskUpdatable(long processInstanceKey, long taskKey)
    throws tcTaskNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getProvisioningTaskDetails(long taskInstanceKey)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getAssignedProvisioningTasks(long userKey, Map filter, String[] statuses)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  public abstract tcResultSet getProvisioningTasksAssignedToManagedUsers(long userKey, Map filter, String[] statuses)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  public abstract void reassignTasksToUser(long[] taskInstanceKeys, long userKey)
    throws tcAPIException, tcUserNotFoundException, tcTaskNotFoundException, tcBulkException, tcAPIException;

  /**
   * This overload takes a byte[][] between the task keys and the user key, and it alone of the two
   * user forms declares tcStaleDataUpdateException.
   */
  public abstract void reassignTasksToUser(long[] taskInstanceKeys, byte[][] rowVersions, long userKey)
    throws tcAPIException, tcUserNotFoundException, tcTaskNotFoundException, tcStaleDataUpdateException, tcBulkException, tcAPIException;

  public abstract void reassignTasksToGroup(long[] taskInstanceKeys, long groupKey)
    throws tcAPIException, tcGroupNotFoundException, tcTaskNotFoundException, tcBulkException, tcAPIException;

  /**
   * As with the user form, the byte[][] overload adds tcStaleDataUpdateException to the group
   * form's exceptions.
   */
  public abstract void reassignTasksToGroup(long[] taskInstanceKeys, byte[][] rowVersions, long groupKey)
    throws tcAPIException, tcGroupNotFoundException, tcTaskNotFoundException, tcStaleDataUpdateException, tcBulkException, tcAPIException;

  /**
   * The count comes back as an int and is narrowed by a statuses array, unlike
   * getNumberOfOpenProvisioningTasksAssignedToUser, which takes only the key.
   */
  public abstract int getNumberOfProvisioningTasksAssignedToUser(long userKey, String[] statuses)
    throws tcUserNotFoundException, tcAPIException, tcAPIException;

  public abstract void setTasksCompletedManually(long[] taskInstanceKeys)
    throws tcTaskNotFoundException, tcBulkException, tcAPIException, tcAPIException;

  public abstract tcResultSet getResponsesForInstanceTask(long taskInstanceKey)
    throws tcAPIException, tcTaskNotFoundException, tcAPIException;

  /**
   * The return type is java.util.Date, not the java.sql.Date used in the reconciliation calls.
   */
  public abstract Date getProvisioingProcessOfflinedDate(long processInstanceKey)
    throws tcAPIException, tcAPIException;

  /**
   * The includeNested flag follows the filter and statuses. The paged subgroup variant keeps it in
   * the same position before its paging arguments.
   */
  public abstract tcResultSet getProvisioningTasksAssignedToSubgroups(long userKey, Map filter, String[] statuses, boolean includeNested)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  public abstract tcResultSet getTaskHistory(long taskInstanceKey)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getTasksAvailableForUpdate(long processInstanceKey)
    throws tcAPIException, tcAPIException;

  /**
   * Paging here uses startRow and endRow rather than page size and number. It is followed by
   * orderBy columns, an ascending flag and a trailing option flag.
   */
  public abstract tcResultSet getAssignedOpenProvisioningTasksPaged(long userKey, Map filter, String[] statuses, int startRow, int endRow, String[] orderBy, boolean ascending, boolean option)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  public abstract tcResultSet getOpenProvisioningTasksAssignedToManagedUsers(long userKey, Map filter, String[] statuses)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  public abstract tcResultSet getOpenProvisioningTasksAssignedToManagedUsersPaged(long userKey, Map filter, String[] statuses, int startRow, int endRow, String[] orderBy, boolean ascending, boolean option)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  public abstract int getNumberOfOpenProvisioningTasksAssignedToUser(long userKey)
    throws tcUserNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getOpenProvisioningTasksAssignedToSubgroups(long userKey, Map filter, String[] statuses, boolean includeNested)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  /**
   * A String criteria yields a long. The call declares tcUserNotFoundException even though it
   * takes no user key.
   */
  public abstract long getTasksArchived(String criteria)
    throws tcUserNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getOpenProvisioningTasksAssignedToSubgroupsPaged(long userKey, Map filter, String[] statuses, boolean includeNested, int startRow, int endRow, String[] orderBy, boolean ascending, boolean option)
    throws tcAPIException, tcUserNotFoundException, tcAttributeNotFoundException, tcAPIException;

  /**
   * This declares tcTaskNotFoundException and a single tcAPIException, the shortest throws clause
   * among the task lookups.
   */
  public abstract boolean isTaskNoteEncrypted(long taskInstanceKey)
    throws tcTaskNotFoundException, tcAPIException;

  public abstract void updateProcessDefinitionName(long processKey, Map attributes)
    throws tcAPIException, tcInvalidAttributeException, tcProcessNotFoundException, tcAPIException;

  /**
   * The call takes a name and a value as plain Strings, with no keys. Only tcAPIException is
   * declared.
   */
  public abstract void cancelProvisioningTasks(String name, String value)
    throws tcAPIException, tcAPIException;

  /**
   * This throws clause lists tcAPIException only once and also declares
   * tcRevocationNotAllowedException.
   */
  public abstract void revokeDisconnectedAccount(long userKey, long objectInstanceKey)
    throws tcAPIException, tcObjectNotFoundException, tcRevocationNotAllowedException, tcUserNotFoundException;
}
