/*
 * Declares the remote operations on organizations: searching, creating, updating, enabling,
 * disabling and deleting them, and maintaining their administrator groups and the objects they are
 * allowed. createOrganization returns the long key that every other per-organization method takes
 * as organizationKey. Reads return tcDataSetData, except the two counters, which return a plain
 * long. The enable, disable and delete calls additionally declare tcInvalidOperationException, so
 * a change of state can be refused even when the organization exists.
 */
package com.selmedor.xl.orb.api.operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcDuplicateOrganizationException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidOperationException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcOrganizationNotFoundException;

import com.selmedor.xl.orb.api.tcMapping;
import com.selmedor.xl.orb.dataaccess.tcDataSetData;

public abstract interface tcOrganizationIntf
  extends tcUtilityIntf
{
  public abstract tcDataSetData findOrganizations(tcMapping[] attributes)
    throws tcAPIException;
  
  /**
   * Takes a fieldsToReturn array on top of the search attributes, so the result can be limited to
   * the named columns rather than the full set findOrganizations returns.
   */
  public abstract tcDataSetData findOrganizationsFiltered(tcMapping[] attributes, String[] fieldsToReturn)
    throws tcAPIException;
  
  public abstract tcDataSetData getAdministratorsData(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException;
  
  public abstract tcDataSetData getListOfUsersData(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException;
  
  public abstract tcDataSetData getSubOrganizationsData(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException;
  
  /**
   * Declares tcAttributeMissingException and tcInvalidAttributeException apart from
   * tcDuplicateOrganizationException, so a caller can tell a missing or bad field from a clash
   * with an existing organization.
   */
  public abstract long createOrganization(tcMapping[] attributes)
    throws tcDuplicateOrganizationException, tcAttributeMissingException, tcInvalidAttributeException, tcAPIException;
  
  public abstract void addAdministrator(long organizationKey, long groupKey, boolean write, boolean delete)
    throws tcAPIException, tcOrganizationNotFoundException, tcGroupNotFoundException;
  
  /**
   * approvalRequired is set per object here and can be changed later through updateObjectAllowed
   * with the same flag.
   */
  public abstract void addObjectAllowed(long organizationKey, long objectKey, boolean approvalRequired)
    throws tcOrganizationNotFoundException, tcObjectNotFoundException, tcAPIException;
  
  public abstract void updateOrganizationData(long organizationKey, tcMapping[] attributes)
    throws tcAPIException, tcOrganizationNotFoundException;
  
  public abstract void enableOrganization(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcInvalidOperationException;
  
  public abstract void disableOrganization(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcInvalidOperationException;
  
  public abstract void deleteOrganization(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcInvalidOperationException;
  
  /**
   * Returns a count as a long, which avoids fetching the whole tcDataSetData from
   * getListOfUsersData just to measure it.
   */
  public abstract long getNumberOfUsers(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException;
  
  public abstract long getNumberOfSubOrgs(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException;
  
  public abstract void removeObjectAllowed(long organizationKey, long objectKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException;
  
  public abstract void updateObjectAllowed(long organizationKey, long objectKey, boolean approvalRequired)
    throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException;
  
  public abstract tcDataSetData getObjectsAllowedData(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException;
  
  /**
   * Unlike the object interface's removeAdministrator, declares no administrator-not-found
   * exception.
   */
  public abstract void removeAdministrator(long organizationKey, long groupKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcGroupNotFoundException;
  
  public abstract void updateAdministrator(long organizationKey, long groupKey, boolean write, boolean delete)
    throws tcAPIException, tcOrganizationNotFoundException, tcGroupNotFoundException;
  
  public abstract Object _deref();
}
