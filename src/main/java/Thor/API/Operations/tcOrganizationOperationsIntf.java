/*
 * Declares, as abstract methods on top of tcUtilityOperationsIntf, the organization calls a client
 * can make: creating, updating, enabling, disabling, deleting and moving organizations, managing
 * administrator groups and allowed objects, provisioning, and querying users, sub-organizations
 * and objects. Keys travel as long values, and most queries hand back a tcResultSet. Several calls
 * come in overloads that differ by a key versus an attribute Map, by extra paging or sorting
 * arguments, or by one key versus a long[]. The enable, disable and delete bulk forms declare the
 * exceptions of their single-key forms plus tcBulkException. The interface holds no fields and
 * fixes no call order.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcDuplicateOrganizationException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidNameException;
import Thor.API.Exceptions.tcInvalidOperationException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcOrganizationNotFoundException;
import Thor.API.Exceptions.tcProvisioningNotAllowedException;
import Thor.API.Exceptions.tcStaleDataUpdateException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import com.selmedor.xl.vo.ResourceData;

import java.util.Map;

/**
 * The operations that tcOrganizationOperationsIntfDelegate serves, with the delegate's signatures
 * and throws clauses.
 */
public abstract interface tcOrganizationOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Callers must handle four specific checked exceptions here: a duplicate, a missing attribute,
   * an invalid attribute and an invalid name. The long it returns has the same type as every
   * organizationKey parameter below.
   */
  public abstract long createOrganization(Map organizationAttributes)
    throws tcDuplicateOrganizationException, tcAttributeMissingException, tcInvalidAttributeException, tcInvalidNameException, tcAPIException, tcAPIException;

  public abstract void deleteOrganization(long organizationKey)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcAPIException;

  /**
   * This overload takes a tcResultSet instead of a key and, unlike the long-key form below,
   * declares tcStaleDataUpdateException, so only this form can report that the data passed in no
   * longer matches the stored state.
   */
  public abstract void updateOrganization(tcResultSet organizationInformation, Map updatedAttributes)
    throws tcAPIException, tcOrganizationNotFoundException, tcStaleDataUpdateException, tcAPIException;

  /**
   * This form declares no stale-data exception, so a caller using it has nothing of that kind to
   * catch.
   */
  public abstract void updateOrganization(long organizationKey, Map updatedAttributes)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract void enableOrganization(long organizationKey)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcAPIException;

  public abstract void disableOrganization(long organizationKey)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcAPIException;

  /**
   * The key form and the Map form below declare the same exceptions, so switching between them
   * needs no change to error handling.
   */
  public abstract tcResultSet getAdministrators(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getAdministrators(Map administratorAttributes)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * This form takes an extra objectAttributes Map. Otherwise it declares the same exceptions and
   * returns a long, like the two-key form below.
   */
  public abstract long provisionObject(long organizationKey, long catalogKey, Map objectAttributes)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcOrganizationNotFoundException, tcAPIException;

  public abstract long provisionObject(long organizationKey, long catalogKey)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getObjects(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * This is the paged form of getObjects. It takes pageSize and pageNumber as int plus an
   * objectAttributes Map, and declares the same exceptions as the single-key form.
   */
  public abstract tcResultSet getObjects(long organizationKey, int pageSize, int pageNumber, Map objectAttributes)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * The only exception declared is tcAPIException, with no not-found exception, so the Map
   * criteria cannot produce a checked not-found error here.
   */
  public abstract tcResultSet findOrganizations(Map organizationAttributes)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getEncodedValue(String className, String encodedCode)
    throws tcAPIException, tcAPIException;

  /**
   * Administrators are groups: the second key is named groupKey, and tcGroupNotFoundException is
   * declared. The two boolean flags are the same ones updateAdministrator takes.
   */
  public abstract void addAdministrator(long organizationKey, long groupKey, boolean childOrganizations, boolean automembership)
    throws tcAPIException, tcOrganizationNotFoundException, tcGroupNotFoundException, tcAPIException;

  /**
   * Removal takes only the two keys, with no flags, and declares the same exceptions as the add
   * and update calls.
   */
  public abstract void removeAdministrator(long organizationKey, long groupKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcGroupNotFoundException, tcAPIException;

  public abstract void updateAdministrator(long organizationKey, long groupKey, boolean childOrganizations, boolean automembership)
    throws tcOrganizationNotFoundException, tcGroupNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getUnassignedAdministrators(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getUnassignedAdministrators(Map administratorAttributes)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * This call takes the same key pair as canResourceBeProvisioned but returns a ResourceData
   * rather than the long that provisionObject returns.
   */
  public abstract ResourceData provisionResource(long organizationKey, long resourceKey)
    throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * This check declares no tcProvisioningNotAllowedException, unlike provisionResource; its answer
   * comes back as the boolean instead.
   */
  public abstract boolean canResourceBeProvisioned(long organizationKey, long resourceKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException, tcAPIException;

  public abstract tcResultSet findOrganizationsFiltered(Map organizationAttributes, String[] desiredAttributes)
    throws tcAPIException, tcAPIException;

  /**
   * The paged form of findOrganizationsFiltered adds pageSize, pageNumber, sortingAttributes and a
   * sortAscending flag to the criteria Map and the desiredAttributes array.
   */
  public abstract tcResultSet findOrganizationsFiltered(Map organizationAttributes, String[] desiredAttributes, int pageSize, int pageNumber, String[] sortingAttributes, boolean sortAscending)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getListOfUsers(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getSubOrganizations(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * This form takes a single boolean defaultValue, while the Map overload below also declares
   * tcInvalidAttributeException for its attribute entries.
   */
  public abstract void addObjectAllowed(long organizationKey, long catalogKey, boolean defaultValue)
    throws tcOrganizationNotFoundException, tcObjectNotFoundException, tcAPIException, tcAPIException;

  public abstract void addObjectAllowed(long organizationKey, long catalogKey, Map atttributes)
    throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException, tcInvalidAttributeException, tcAPIException;

  /**
   * This is the bulk counterpart of enableOrganization. It declares that method's exceptions plus
   * tcBulkException for a failure within the array.
   */
  public abstract void enableOrganizations(long[] organizationKeys)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract void disableOrganizations(long[] organizationKeys)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract void deleteOrganizations(long[] organizationKeys)
    throws tcInvalidOperationException, tcOrganizationNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  /**
   * The count comes back as a long, as it does for getNumberOfSubOrgs.
   */
  public abstract long getNumberOfUsers(long organizationKey)
    throws tcOrganizationNotFoundException, tcAPIException, tcAPIException;

  public abstract long getNumberOfSubOrgs(long organizationKey)
    throws tcOrganizationNotFoundException, tcAPIException, tcAPIException;

  public abstract void removeObjectAllowed(long organizationKey, long catalogKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException, tcAPIException;

  /**
   * Like the Map form of addObjectAllowed, this call declares tcInvalidAttributeException
   * alongside the organization and object not-found exceptions.
   */
  public abstract void updateObjectAllowed(long organizationKey, long catalogKey, Map objectAttributes)
    throws tcAPIException, tcOrganizationNotFoundException, tcObjectNotFoundException, tcInvalidAttributeException, tcAPIException;

  public abstract tcResultSet getObjectsAllowed(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  /**
   * The keys being moved come first and the single destination key comes last. This call declares
   * tcUserNotFoundException as well as tcBulkException.
   */
  public abstract void moveUsers(long[] usersKeys, long organizationKey)
    throws tcAPIException, tcUserNotFoundException, tcOrganizationNotFoundException, tcBulkException, tcAPIException;

  /**
   * Like moveUsers, this takes the array of keys to move first and the destination key second. It
   * declares no user not-found exception.
   */
  public abstract void moveOrganizations(long[] organizationKeys, long targetOrganizationKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcBulkException, tcAPIException;

  /**
   * This and the two calls after it share one signature: a single organization key and the same
   * declared exceptions.
   */
  public abstract tcResultSet getUnassignedResources(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getUnassignedSubOrganizations(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;

  public abstract tcResultSet getUnassignedUsers(long organizationKey)
    throws tcAPIException, tcOrganizationNotFoundException, tcAPIException;
}
