/*
 * Declares the remote operations on queues: searching, creating and editing queues, walking to
 * child or root queues, and maintaining their members and administrator groups. createQueue
 * returns the long key that the other per-queue methods take as queueKey. Adding a member or
 * administrator declares an "existing" exception, while update and delete declare a "not existing"
 * one, so each call names the state it needs.
 */
package com.selmedor.xl.orb.api.operations;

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

import com.selmedor.xl.orb.api.tcMapping;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

public abstract interface tcQueueIntf
  extends tcUtilityIntf
{
  public abstract tcDataSetData findQueues(tcMapping[] attributes)
    throws tcAPIException;
  
  public abstract tcDataSetData getMembersData(long queueKey)
    throws tcAPIException, tcQueueNotFoundException;
  
  public abstract tcDataSetData getChildQueuesData(long queueKey)
    throws tcAPIException, tcQueueNotFoundException;
  
  public abstract tcDataSetData getAdministratorsData(long queueKey)
    throws tcAPIException, tcQueueNotFoundException;
  
  /**
   * parentQueueKey places the new queue under an existing queue; a bad parent is reported through
   * tcInvalidParentException.
   */
  public abstract long createQueue(String queueName, String description, long parentQueueKey)
    throws tcAPIException, tcInvalidParentException, tcDuplicateQueueException;
  
  public abstract void editQueue(long queueKey, tcMapping[] attributes)
    throws tcAPIException, tcInvalidAttributeException;
  
  /**
   * isGroup tells whether memberKey is a group key or a user key, since both go through the same
   * long parameter.
   */
  public abstract void addMember(long queueKey, long memberKey, boolean isGroup, boolean sendNotification)
    throws tcAPIException, tcExistingMemberException;
  
  public abstract void updateMember(long queueKey, long memberKey, boolean isGroup, boolean sendNotification)
    throws tcAPIException, tcNotExistingMemberException;
  
  public abstract void deleteMember(long queueKey, long memberKey)
    throws tcAPIException, tcNotExistingMemberException;
  
  public abstract void addAdministrator(long queueKey, long groupKey, boolean write, boolean delete)
    throws tcAPIException, tcExistingAdministratorException;
  
  public abstract void updateAdministrator(long queueKey, long groupKey, boolean write, boolean delete)
    throws tcAPIException, tcNotExistingAdministratorException;
  
  public abstract void deleteAdministrator(long queueKey, long groupKey)
    throws tcAPIException, tcNotExistingAdministratorException;
  
  /**
   * readAccess and writeAccess are passed as Strings and can be refused with
   * tcInvalidPermissionsException.
   */
  public abstract tcDataSetData getQueuesForGroupData(long groupKey, String readAccess, String writeAccess)
    throws tcAPIException, tcGroupNotFoundException, tcInvalidPermissionsException;
  
  public abstract tcDataSetData getQueuesForMemberUserData(long userKey, String readAccess, String writeAccess)
    throws tcAPIException, tcUserNotFoundException, tcInvalidPermissionsException;
  
  public abstract tcDataSetData getMemberUsersForQueueData(long queueKey)
    throws tcAPIException, tcQueueNotFoundException;
  
  /**
   * Unlike the other queue reads, this one takes search attributes rather than a key, and declares
   * only tcAPIException.
   */
  public abstract tcDataSetData getRootQueues(tcMapping[] attributes)
    throws tcAPIException;
  
  public abstract Object _deref();
}
