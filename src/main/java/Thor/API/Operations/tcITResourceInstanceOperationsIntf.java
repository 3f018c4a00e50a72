/*
 * Declares operations on IT resource instances: finding them by attribute Map, by definition key
 * or by remote manager key, reading and updating their parameters, creating and deleting them, and
 * managing their administrators. createITResourceInstance returns the long key that the key-taking
 * methods accept. Lookups return tcResultSet, except getITResourceInstances, which takes a String
 * category and returns a HashMap. Only the administrator array methods declare tcBulkException.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.DuplicateITResourceInstanceException;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminGroupInvalidException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcITResourceDefinitionNotFoundException;
import Thor.API.Exceptions.tcITResourceNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcRemoteManagerNotFoundException;
import Thor.API.tcResultSet;

import java.util.HashMap;
import java.util.Map;

/**
 * The operations that tcITResourceInstanceOperationsIntfDelegate serves, with the delegate's
 * signatures and throws clauses.
 */
public abstract interface tcITResourceInstanceOperationsIntf
  extends tcUtilityOperationsIntf
{
  public abstract tcResultSet findITResourceInstances(Map attributes)
    throws tcAPIException, tcAPIException;

  public abstract tcResultSet getITResourceInstanceParameters(long rItResourceInstanceKey)
    throws tcITResourceNotFoundException, tcAPIException, tcAPIException;

  /**
   * The parameter is named rItDefinitionKey, yet this method and its Map overload declare
   * tcITResourceNotFoundException rather than the definition-not-found type.
   */
  public abstract tcResultSet getAdministrators(long rItDefinitionKey)
    throws tcAPIException, tcITResourceNotFoundException, tcAPIException;

  public abstract tcResultSet getAdministrators(Map attributes)
    throws tcAPIException, tcITResourceNotFoundException, tcAPIException;

  /**
   * Declares the concrete HashMap as its return type, so an implementation cannot return any other
   * Map implementation.
   */
  public abstract HashMap getITResourceInstances(String paramCategory)
    throws tcAPIException, tcAPIException;

  /**
   * Takes the same attributes Map and declares the same exceptions as findITResourceInstances.
   */
  public abstract tcResultSet findITResourceInstancesAnonymous(Map attributes)
    throws tcAPIException, tcAPIException;

  public abstract void updateITResourceInstanceParameters(long rItResourceInstanceKey, Map attributes)
    throws tcITResourceNotFoundException, tcInvalidAttributeException, tcAPIException, tcAPIException;

  /**
   * Returns the new instance's long key. Besides tcInvalidAttributeException it declares
   * tcAttributeMissingException and DuplicateITResourceInstanceException.
   */
  public abstract long createITResourceInstance(Map attributes)
    throws tcAPIException, tcAttributeMissingException, DuplicateITResourceInstanceException, tcInvalidAttributeException, tcAPIException;

  /**
   * Takes one principal-key array and three separate boolean flag arrays; the signature places no
   * constraint tying their lengths together. updateAdministrators below has the same shape.
   */
  public abstract void addAdministrators(long rItResourceInstanceKey, long[] rPrincipalKeyArray, boolean[] canEditItResourceFlagArray, boolean[] canDeleteItResourceFlagArray, boolean[] canAssignItResourceAdminFlagArray)
    throws tcAdminNotFoundException, tcAdminGroupInvalidException, tcITResourceNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract void removeAdministrators(long rItResourceInstanceKey, long[] rPrincipalKeyArray)
    throws tcAdminNotFoundException, tcITResourceNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract void updateAdministrators(long rItResourceInstanceKey, long[] rPrincipalKeyArray, boolean[] canEditItResourceFlagArray, boolean[] canDeleteItResourceFlagArray, boolean[] canAssignItResourceAdminFlagArray)
    throws tcAdminNotFoundException, tcITResourceNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  public abstract tcResultSet getUnassignedAdministrators(long rItResourceInstanceKey)
    throws tcITResourceNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet getUnassignedAdministrators(Map attributes)
    throws tcAPIException, tcITResourceNotFoundException, tcAPIException;

  public abstract tcResultSet findITResourceInstancesByDefinition(long rITDefinitionKey)
    throws tcITResourceDefinitionNotFoundException, tcAPIException, tcAPIException;

  public abstract tcResultSet findITResourceInstancesByRemoteManager(long rObjRemoteManagerKey)
    throws tcRemoteManagerNotFoundException, tcAPIException, tcAPIException;

  /**
   * Pairs a filter Map with a String array attributesToFetch. It is the only finder here declaring
   * tcInvalidAttributeException.
   */
  public abstract tcResultSet findITResourceInstancesByRemoteManagerFiltered(Map attributes, String[] attributesToFetch)
    throws tcAPIException, tcInvalidAttributeException, tcAPIException;

  /**
   * Same arguments and exceptions as updateITResourceInstanceParameters: an instance key plus an
   * attributes Map.
   */
  public abstract void updateITResourceInstance(long rItResourceInstanceKey, Map attributes)
    throws tcITResourceNotFoundException, tcInvalidAttributeException, tcAPIException, tcAPIException;

  public abstract void deleteITResourceInstance(long rItResourceInstanceKey)
    throws tcAPIException, tcITResourceNotFoundException, tcAPIException;
}
