/*
 * Declares the remote calls behind queue operations. They read a queue's administrators, members,
 * member users and child queues, and find root queues, or queues by filter, by group or by member
 * user. They also create and edit queues and add, update or delete members and administrators.
 * Every method takes the caller's wrapped context as its final string argument.
 */
package Thor.API.Operations;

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

public abstract interface tcQueueOperationsIntfExtended
{
  public abstract tcResultSet getAdministratorsx(long queueKey, String context)
    throws tcAPIException, tcQueueNotFoundException, tcAPIException;

  /**
   * Add and update take the same arguments. The declared exceptions tell them apart: add declares
   * tcExistingAdministratorException and update declares tcNotExistingAdministratorException.
   */
  public abstract void addAdministratorx(long queueKey, long groupKey, boolean writeAccess, boolean deleteAccess, String context)
    throws tcAPIException, tcExistingAdministratorException, tcAPIException;

  public abstract void updateAdministratorx(long queueKey, long groupKey, boolean writeAccess, boolean deleteAccess, String context)
    throws tcAPIException, tcNotExistingAdministratorException, tcAPIException;

  public abstract tcResultSet findQueuesx(Map filter, String context)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getMembersx(long queueKey, String context)
    throws tcAPIException, tcQueueNotFoundException, tcAPIException;

  public abstract tcResultSet getChildQueuesx(long queueKey, String context)
    throws tcAPIException, tcQueueNotFoundException, tcAPIException;

  /**
   * Read and write permissions are passed as strings. tcInvalidPermissionsException is declared
   * alongside group-not-found.
   */
  public abstract tcResultSet getQueuesForGroupx(long groupKey, String readPermission, String writePermission, String context)
    throws tcAPIException, tcGroupNotFoundException, tcInvalidPermissionsException, tcAPIException;

  public abstract tcResultSet getQueuesForMemberUserx(long userKey, String readPermission, String writePermission, String context)
    throws tcAPIException, tcUserNotFoundException, tcInvalidPermissionsException, tcAPIException;

  public abstract tcResultSet getMemberUsersForQueuex(long queueKey, String context)
    throws tcAPIException, tcQueueNotFoundException, tcAPIException;

  /**
   * Creates a queue under parentQueueKey and returns a long. It declares invalid-parent and
   * duplicate-queue exceptions.
   */
  public abstract long createQueuex(String name, String description, long parentQueueKey, String context)
    throws tcAPIException, tcInvalidParentException, tcDuplicateQueueException, tcAPIException;

  public abstract void editQueuex(long queueKey, Map attributes, String context)
    throws tcAPIException, tcInvalidAttributeException, tcAPIException;

  /**
   * Members follow the administrator pattern: add, update and delete are paired with
   * existing-member and not-existing-member exceptions.
   */
  public abstract void addMemberx(long queueKey, long memberKey, boolean writeAccess, boolean deleteAccess, String context)
    throws tcAPIException, tcExistingMemberException, tcAPIException;

  public abstract void updateMemberx(long queueKey, long memberKey, boolean writeAccess, boolean deleteAccess, String context)
    throws tcAPIException, tcNotExistingMemberException, tcAPIException;

  public abstract void deleteMemberx(long queueKey, long memberKey, String context)
    throws tcAPIException, tcNotExistingMemberException, tcAPIException;

  public abstract void deleteAdministratorx(long queueKey, long groupKey, String context)
    throws tcAPIException, tcNotExistingAdministratorException, tcAPIException;

  public abstract tcResultSet getRootQueuesx(Map filter, String context)
    throws tcAPIException, tcAPIException;

  /**
   * The same name, close and locale calls as in the property and provisioning contracts.
   */
  public abstract String getNamex(String context)
    throws tcAPIException;

  public abstract void closex(String context);

  public abstract void setCountryx(String country, String context);

  public abstract void setLanguagex(String language, String context);

  public abstract void setVariantx(String variant, String context);
}
