/*
 * Declares the attestation-definition operations as abstract methods with no bodies, reached
 * through the tcUtilityOperationsIntf base. Processes are identified by long keys throughout. The
 * administrator methods take either an AdminPermissions array or a long key array. The add, remove
 * and update forms declare tcBulkException alongside the per-item exceptions. Definitions travel
 * as AttestationProcessDefinitionVO objects: creation returns a long, and the enable, disable,
 * delete and update methods each take a long definition key.
 */
package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.AttestationProcessNotFoundException;
import Thor.API.Exceptions.DuplicateAttestationProcessException;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcInvalidPermissionsException;
import Thor.API.tcResultSet;

import com.selmedor.xl.vo.AdminPermissions;
import com.selmedor.xl.vo.AttestationProcessDefinitionVO;

import java.util.Map;

/**
 * The operations that AttestationDefinitionOperationsIntfDelegate serves, with the delegate's
 * signatures and throws clauses.
 */
public abstract interface AttestationDefinitionOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Returns the administrators as a tcResultSet; AttestationProcessNotFoundException is declared,
   * so callers must handle an unknown process key.
   */
  public abstract tcResultSet getAdministrators(long attestationProcessKey)
    throws tcAPIException, AttestationProcessNotFoundException, tcAPIException;

  /**
   * Takes a whole AdminPermissions array in one call, so tcBulkException is declared next to the
   * single-administrator tcAdminNotFoundException.
   */
  public abstract void addAdministrators(long attestationProcessKey, AdminPermissions[] adminPermissions)
    throws tcBulkException, AttestationProcessNotFoundException, tcAdminNotFoundException, tcAPIException, tcAPIException;

  /**
   * Takes administrators as a primitive long key array rather than AdminPermissions, so only keys,
   * not permission settings, are passed for removal.
   */
  public abstract void removeAdministrators(long attestationProcessKey, long[] adminKeysArray)
    throws tcAdminNotFoundException, AttestationProcessNotFoundException, tcAPIException, tcBulkException, tcAPIException;

  /**
   * Has the same argument types and the same declared exceptions as addAdministrators.
   */
  public abstract void updateAdministrators(long attestationProcessKey, AdminPermissions[] adminPermissions)
    throws tcBulkException, AttestationProcessNotFoundException, tcAdminNotFoundException, tcAPIException, tcAPIException;

  /**
   * Returns a tcResultSet and declares the same exceptions as getAdministrators for the same long
   * process key.
   */
  public abstract tcResultSet getUnassignedAdministrators(long attestationProcessKey)
    throws tcAPIException, AttestationProcessNotFoundException, tcAPIException;

  /**
   * Returns a long key; DuplicateAttestationProcessException is the only exception declared
   * besides tcAPIException.
   */
  public abstract long createAttestationDefinition(AttestationProcessDefinitionVO attestationProcessDefinitionVO)
    throws DuplicateAttestationProcessException, tcAPIException, tcAPIException;

  /**
   * Declares tcInvalidPermissionsException but no not-found exception for the key.
   */
  public abstract void enableAttestationDefinition(long attestProcessDefinitionKey)
    throws tcInvalidPermissionsException, tcAPIException, tcAPIException;

  /**
   * Shares the throws clause of enableAttestationDefinition.
   */
  public abstract void disableAttestationDefinition(long attestProcessDefinitionKey)
    throws tcInvalidPermissionsException, tcAPIException, tcAPIException;

  /**
   * Shares the throws clause of enableAttestationDefinition.
   */
  public abstract void deleteAttestationDefinition(long attestProcessDefinitionKey)
    throws tcInvalidPermissionsException, tcAPIException, tcAPIException;

  /**
   * Only this definition method declares the duplicate, permission and not-found exceptions
   * together.
   */
  public abstract void updateAttestationDefinition(long attestProcessDefinitionKey, AttestationProcessDefinitionVO attestationProcessDefinitionVO)
    throws DuplicateAttestationProcessException, tcInvalidPermissionsException, tcAPIException, AttestationProcessNotFoundException, tcAPIException;

  /**
   * Takes search criteria as a raw Map and declares no exception beyond tcAPIException.
   */
  public abstract tcResultSet findAttestationProcesses(Map params)
    throws tcAPIException, tcAPIException;

  /**
   * Returns the same AttestationProcessDefinitionVO type that create and update accept.
   */
  public abstract AttestationProcessDefinitionVO getAttestationProcessDefinition(long atkey)
    throws tcAPIException, AttestationProcessNotFoundException, tcAPIException;
}
