/*
 * Declares the remote operations on resource objects: searching with a tcMapping[] of attributes,
 * and maintaining the groups that authorize or administer an object, the objects it depends on,
 * and the priority of its groups. Objects and groups are addressed by long keys, and lists come
 * back as tcDataSetData. Of the dependency calls, only addDependency declares
 * tcCycleDetectedException, so a dependency that would close a loop is reported when it is added.
 */
package com.selmedor.xl.orb.api.operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcCycleDetectedException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcObjectNotFoundException;

import com.selmedor.xl.orb.api.tcMapping;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

public abstract interface tcObjectIntf
  extends tcUtilityIntf
{
  public abstract tcDataSetData findObjects(tcMapping[] attributes)
    throws tcAPIException;
  
  public abstract tcDataSetData getAuthorizersData(long objectKey)
    throws tcAPIException, tcObjectNotFoundException;
  
  public abstract void addAuthorizer(long objectKey, long groupKey)
    throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException;
  
  public abstract void removeAuthorizer(long objectKey, long groupKey)
    throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException;
  
  public abstract tcDataSetData getAdministratorsData(long objectKey)
    throws tcAPIException, tcObjectNotFoundException;
  
  /**
   * write and delete are separate boolean flags for the administering group; updateAdministrator
   * takes the same pair to change them later.
   */
  public abstract void addAdministrator(long objectKey, long groupKey, boolean write, boolean delete)
    throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException;
  
  public abstract void updateAdministrator(long objectKey, long groupKey, boolean write, boolean delete)
    throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException;
  
  public abstract void removeAdministrator(long objectKey, long groupKey)
    throws tcAPIException, tcAdminNotFoundException, tcObjectNotFoundException, tcGroupNotFoundException;
  
  public abstract tcDataSetData getDependenciesData(long objectKey)
    throws tcAPIException, tcObjectNotFoundException;
  
  public abstract void addDependency(long objectKey, long dependsOnObjectKey)
    throws tcAPIException, tcCycleDetectedException, tcObjectNotFoundException;
  
  /**
   * Declares no cycle exception, since removing a dependency cannot create one.
   */
  public abstract void removeDependency(long objectKey, long dependsOnObjectKey)
    throws tcAPIException, tcObjectNotFoundException;
  
  public abstract String[] getObjectTypes()
    throws tcAPIException;
  
  /**
   * Declares only tcAPIException, unlike the other calls taking a groupKey, which also name
   * tcObjectNotFoundException and tcGroupNotFoundException.
   */
  public abstract void increaseGroupPriority(long objectKey, long groupKey)
    throws tcAPIException;
  
  public abstract void decreaseGroupPriority(long objectKey, long groupKey)
    throws tcAPIException;
  
  public abstract Object _deref();
}
