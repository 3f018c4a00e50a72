/*
 * Declares the remote operations on provisioning processes: reading process information for a
 * user, an organization or an approval request, reading a process's details, and adding, retrying
 * or updating task instances. Keys are longs, reads return tcDataSetData, and task writes declare
 * tcTaskNotFoundException.
 */
package com.selmedor.xl.orb.api.operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAwaitingApprovalDataCompletionException;
import Thor.API.Exceptions.tcAwaitingObjectDataCompletionException;
import Thor.API.Exceptions.tcNoApprovalException;
import Thor.API.Exceptions.tcNotAtomicProcessException;
import Thor.API.Exceptions.tcNotProvisionedException;
import Thor.API.Exceptions.tcTaskNotFoundException;

import com.selmedor.xl.orb.api.tcMapping;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

public abstract interface tcProvisioningIntf
  extends tcUtilityIntf
{
  public abstract tcDataSetData getUserProvisioningProcessInformationData(long userKey)
    throws tcAPIException, tcNotProvisionedException;
  
  public abstract tcDataSetData getOrganizationProvisioningProcessInformationData(long organizationKey)
    throws tcAPIException, tcNotProvisionedException;
  
  public abstract tcDataSetData getApprovalProcessInformationData(long requestKey)
    throws tcAPIException, tcNoApprovalException;
  
  /**
   * Declares tcNotAtomicProcessException, so detail can be refused for some process instances even
   * when the key is known.
   */
  public abstract tcDataSetData getProcessDetailData(long processInstanceKey)
    throws tcAPIException, tcNotAtomicProcessException;
  
  public abstract void addProcessTaskInstance(long taskKey, long processInstanceKey)
    throws tcTaskNotFoundException, tcAPIException;
  
  /**
   * Retrying a task instance returns a String, unlike the other task writes, which return nothing.
   */
  public abstract String retryTask(long taskInstanceKey)
    throws tcTaskNotFoundException, tcAPIException;
  
  /**
   * Declares two awaiting-completion exceptions besides tcTaskNotFoundException, so an update can
   * be refused while object or approval data is still incomplete.
   */
  public abstract void updateTask(long taskInstanceKey, tcMapping[] attributes)
    throws tcTaskNotFoundException, tcAPIException, tcAwaitingObjectDataCompletionException, tcAwaitingApprovalDataCompletionException;
  
  /**
   * Takes the process instance key as well as the task instance key, matching the pair that
   * identifies the task here.
   */
  public abstract boolean isTaskUpdatable(long processInstanceKey, long taskInstanceKey)
    throws tcTaskNotFoundException, tcAPIException;
  
  public abstract Object _deref();
}
