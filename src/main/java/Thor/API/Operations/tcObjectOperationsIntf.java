/*
 * Declares the contract for resource objects: finding them by attribute Map, reading their
 * authorizers, administrators, dependencies, audit objectives, processes and reconciliation
 * fields, and changing those assignments by long object key. It also enables, disables and revokes
 * applications for arrays of organizations or users, and finds objects provisionable for a user or
 * for organizations. The calls share no state at this level. The enable, disable and revoke
 * methods and the organization finders declare tcBulkException, while the administrator,
 * authorizer and audit-objective array methods do not.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcCycleDetectedException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcOrganizationNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import java.util.Map;

/**
 * The operations that tcObjectOperationsIntfDelegate serves, with the delegate's signatures and
 * throws clauses.
 */
public abstract interface tcObjectOperationsIntf
  extends tcUtilityOperationsIntf
{
  public abstract tcResultSet findObjects(Map objectInfo)
    throws tcAPIException;

  /**
   * Reads authorizers by object key; the overload below takes an objectInfo Map instead, and the
   * administrator reads that follow come in the same pair.
   */
  public abstract tcResultSet getAuthorizers(long objectKey)
    throws tcAPIException, tcObjectNotFoundException;

  public abstract tcResultSet getAuthorizers(Map objectInfo)
    throws tcAPIException, tcObjectNotFoundException;

  public abstract tcResultSet getAdministrators(long objectKey)
    throws tcAPIException, tcObjectNotFoundException;

  public abstract tcResultSet getAdministrators(Map objectInfo)
    throws tcAPIException, tcObjectNotFoundException;

  /**
   * The second overload prepends a String processId to the same key and parameters Map.
   * getAssociatedUsersForRequest further down has the same shape with a String requestKey.
   */
  public abstract tcResultSet getAssociatedUsers(long objectKey, Map parameters)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract tcResultSet getAssociatedUsers(String processId, long objectKey, Map parameters)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract tcResultSet getAssociatedOrganizations(long objectKey, Map parameters)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract tcResultSet getDependencies(long objectKey)
    throws tcAPIException, tcObjectNotFoundException;

  /**
   * Takes two key arrays, organizations and applications. How entries are paired is left to the
   * implementation, since the signature only fixes their types. enableAppsForOrganizations and
   * disableAppsForOrganizations below have the same shape.
   */
  public abstract void revokeAppsForOrganizations(long[] organizationKeys, long[] applicationKeys)
    throws tcObjectNotFoundException, tcOrganizationNotFoundException, tcAPIException, tcBulkException;

  public abstract void enableAppsForOrganizations(long[] organizationKeys, long[] applicationKeys)
    throws tcObjectNotFoundException, tcOrganizationNotFoundException, tcAPIException, tcBulkException;

  public abstract void disableAppsForOrganizations(long[] organizationKeys, long[] applicationKeys)
    throws tcObjectNotFoundException, tcOrganizationNotFoundException, tcAPIException, tcBulkException;

  public abstract tcResultSet getAuditObjectives(long objectKey)
    throws tcAPIException, tcObjectNotFoundException;

  public abstract tcResultSet getProcessesForObject(long objectKey)
    throws tcAPIException, tcObjectNotFoundException;

  /**
   * Takes one adminKeys array and separate execute and write boolean arrays; the signature places
   * no constraint tying their lengths together. updateAdministrators uses the same shape.
   */
  public abstract void addAdministrators(long objectKey, long[] adminKeys, boolean[] execute, boolean[] write)
    throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException;

  /**
   * Declares tcGroupNotFoundException alongside tcAdminNotFoundException, as every administrator
   * mutator here does.
   */
  public abstract void addAdministrator(long objectKey, long adminKey, boolean execute, boolean write)
    throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException;

  public abstract void removeAdministrators(long objectKey, long[] adminKeys)
    throws tcAPIException, tcAdminNotFoundException, tcObjectNotFoundException, tcGroupNotFoundException;

  public abstract void removeAdministrator(long objectKey, long adminKey)
    throws tcAPIException, tcAdminNotFoundException, tcObjectNotFoundException, tcGroupNotFoundException;

  public abstract void updateAdministrators(long objectKey, long[] adminKeys, boolean[] execute, boolean[] write)
    throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException;

  public abstract void updateAdministrator(long objectKey, long adminKey, boolean execute, boolean write)
    throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException;

  public abstract void addAuthorizer(long objectKey, long authKey)
    throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException;

  public abstract void removeAuthorizer(long objectKey, long authKey)
    throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException;

  /**
   * The only method here declaring tcCycleDetectedException. removeDependency takes the same pair
   * of keys without it.
   */
  public abstract void addDependency(long objectKey, long dependsOnKey)
    throws tcAPIException, tcCycleDetectedException, tcObjectNotFoundException;

  public abstract void removeDependency(long objectKey, long dependsOnKey)
    throws tcAPIException, tcObjectNotFoundException;

  /**
   * Returns a String array and takes no arguments, so the set of types comes entirely from the
   * implementation.
   */
  public abstract String[] getObjectTypes()
    throws tcAPIException;

  /**
   * Takes the group key first and the object key second, the reverse of most methods in this
   * interface. Both are long, so swapped arguments still compile. It declares only tcAPIException,
   * as decreaseGroupPriority does.
   */
  public abstract void increaseGroupPriority(long groupKey, long objectKey)
    throws tcAPIException;

  public abstract void decreaseGroupPriority(long groupKey, long objectKey)
    throws tcAPIException;

  public abstract tcResultSet getAssociatedUsersForRequest(String requestKey, long objectKey, Map parameters)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract tcResultSet findProvisionableObjectsForUser(long userKey, Map objectInfo)
    throws tcAPIException;

  /**
   * The organization finders declare tcOrganizationNotFoundException and tcBulkException. The
   * overload below adds an objectInfo Map to the same keys.
   */
  public abstract tcResultSet findProvisionableObjectsForOrganizations(long[] organizationKeys)
    throws tcOrganizationNotFoundException, tcBulkException, tcAPIException;

  public abstract tcResultSet findProvisionableObjectsForOrganizations(long[] organizationKeys, Map objectInfo)
    throws tcOrganizationNotFoundException, tcBulkException, tcAPIException;

  /**
   * The array form of addAuthorizer; it declares the same three exceptions and no tcBulkException.
   */
  public abstract void addAuthorizers(long objectKey, long[] authKeys)
    throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException;

  public abstract void addAuditObjectives(long objectKey, long[] objectiveKeys)
    throws tcAPIException, tcObjectNotFoundException;

  public abstract void addAuditObjective(long objectKey, long objectiveKey)
    throws tcAPIException, tcObjectNotFoundException;

  /**
   * Declares tcGroupNotFoundException, while removeAuditObjective and both add audit-objective
   * methods do not.
   */
  public abstract void removeAuditObjectives(long objectKey, long[] objectiveKeys)
    throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException;

  public abstract void removeAuditObjective(long objectKey, long objectiveKey)
    throws tcAPIException, tcObjectNotFoundException;

  public abstract void removeAuthorizers(long objectKey, long[] authKeys)
    throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException;

  public abstract tcResultSet getUnassignedAdministrators(long objectKey)
    throws tcAPIException, tcObjectNotFoundException;

  /**
   * The searchKey String overload of getUnassignedAdministrators; getUnassignedAuthorizers below
   * follows the same pairing.
   */
  public abstract tcResultSet getUnassignedAdministrators(long objectKey, String searchKey)
    throws tcAPIException, tcObjectNotFoundException;

  public abstract tcResultSet getUnassignedAuthorizers(long objectKey)
    throws tcAPIException, tcObjectNotFoundException;

  public abstract tcResultSet getUnassignedAuthorizers(long objectKey, String searchKey)
    throws tcAPIException, tcObjectNotFoundException;

  public abstract tcResultSet getUnassignedAuditObjectives(long objectKey)
    throws tcAPIException, tcObjectNotFoundException;

  /**
   * Mirrors the organization app methods for users, declaring tcUserNotFoundException in place of
   * tcOrganizationNotFoundException.
   */
  public abstract void disableAppsForUsers(long[] userKeys, long[] applicationKeys)
    throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException;

  public abstract void enableAppsForUsers(long[] userKeys, long[] applicationKeys)
    throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException;

  public abstract void revokeAppsForUsers(long[] userKeys, long[] applicationKeys)
    throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException;

  /**
   * Takes an object key plus an objectInfo Map and declares tcObjectNotFoundException.
   */
  public abstract tcResultSet getServiceAccountList(long objectKey, Map objectInfo)
    throws tcObjectNotFoundException, tcAPIException;

  public abstract tcResultSet findProvisionableObjects(Map objectInfo)
    throws tcAPIException;

  /**
   * Takes a password String and returns a primitive boolean, so a result is always true or false
   * and never null.
   */
  public abstract boolean getPwdPolicy(String password)
    throws tcAPIException;

  public abstract tcResultSet getReconciliationFields(long objectKey)
    throws tcAPIException, tcObjectNotFoundException;

  /**
   * Takes the object key plus an objectInfo Map. It is the only method here declaring
   * tcInvalidAttributeException.
   */
  public abstract void updateResourceObject(long objectKey, Map objectInfo)
    throws tcObjectNotFoundException, tcAPIException, tcInvalidAttributeException;
}
