/*
 * Declares queue calls on top of tcUtilityOperationsIntf: creating and editing queues, walking
 * root and child queues, and managing member and administrator users. Each membership or
 * administrator change takes a queue key and a user key. Adds declare tcExisting exceptions, and
 * updates and deletes declare tcNotExisting ones.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicateQueueException;
import Thor.API.Exceptions.tcExistingAdministratorException;
import Thor.API.Exceptions.tcExistingMemberException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidParentException;
import Thor.API.Exceptions.tcInvalidPermissionsException;
import Thor.API.Exceptions.tcNotExistingAdministratorException;
import Thor.API.Exceptions.tcNotExistingMemberException;
import Thor.API.Exceptions.tcQueueNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import java.util.Map;

/**
 * The operations that tcQueueOperationsIntfDelegate serves, with the delegate's signatures and
 * throws clauses.
 */
public abstract interface tcQueueOperationsIntf
  extends tcUtilityOperationsIntf
{
  public abstract tcResultSet getAdministrators(long queueKey)
    throws tcAPIException, tcQueueNotFoundException, tcAPIException;

  /**
   * canAddChild and canModifyShape are passed again in full on every updateAdministrator call.
   */
  public abstract void addAdministrator(long queueKey, long userKey, boolean canAddChild, boolean canModifyShape)
    throws tcAPIException, tcExistingAdministratorException, tcAPIException;

  public abstract void updateAdministrator(long queueKey, long userKey, boolean canAddChild, boolean canModifyShape)
    throws tcAPIException, tcNotExistingAdministratorException, tcAPIException;

  public abstract tcResultSet findQueues(Map criteria)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getMembers(long queueKey)
    throws tcAPIException, tcQueueNotFoundException, tcAPIException;

  public abstract tcResultSet getChildQueues(long queueKey)
    throws tcAPIException, tcQueueNotFoundException, tcAPIException;

  /**
   * A key, a name and a permissionType String are all passed. An unrecognized permission type is
   * reported through tcInvalidPermissionsException.
   */
  public abstract tcResultSet getQueuesForGroup(long groupKey, String groupName, String permissionType)
    throws tcAPIException, tcGroupNotFoundException, tcInvalidPermissionsException, tcAPIException;

  /**
   * This mirrors getQueuesForGroup for a member user, taking a user key and a login.
   */
  public abstract tcResultSet getQueuesForMemberUser(long userKey, String userLogin, String permissionType)
    throws tcAPIException, tcUserNotFoundException, tcInvalidPermissionsException, tcAPIException;

  public abstract tcResultSet getMemberUsersForQueue(long queueKey)
    throws tcAPIException, tcQueueNotFoundException, tcAPIException;

  /**
   * The parent is given by key, and tcInvalidParentException covers a rejected parent. The new
   * queue's key comes back as a long.
   */
  public abstract long createQueue(String queueName, String queueDescription, long parentQueueKey)
    throws tcAPIException, tcInvalidParentException, tcDuplicateQueueException, tcAPIException;

  /**
   * Changes arrive as an attribute Map. Only tcInvalidAttributeException is declared beyond
   * tcAPIException, with no queue not-found exception.
   */
  public abstract void editQueue(long queueKey, Map attributeMap)
    throws tcAPIException, tcInvalidAttributeException, tcAPIException;

  /**
   * The two boolean permissions set here are replaced wholesale by updateMember.
   */
  public abstract void addMember(long queueKey, long userKey, boolean canEnQueue, boolean canOverWrite)
    throws tcAPIException, tcExistingMemberException, tcAPIException;

  public abstract void updateMember(long queueKey, long userKey, boolean canEnQueue, boolean canOverWrite)
    throws tcAPIException, tcNotExistingMemberException, tcAPIException;

  public abstract void deleteMember(long queueKey, long userKey)
    throws tcAPIException, tcNotExistingMemberException, tcAPIException;

  public abstract void deleteAdministrator(long queueKey, long userKey)
    throws tcAPIException, tcNotExistingAdministratorException, tcAPIException;

  /**
   * Takes a criteria Map, as findQueues does, and returns a tcResultSet.
   */
  public abstract tcResultSet getRootQueues(Map criteria)
    throws tcAPIException, tcAPIException;
}
