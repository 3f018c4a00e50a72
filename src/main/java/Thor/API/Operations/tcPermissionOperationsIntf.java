package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;

import com.selmedor.xl.vo.Operation;
import com.selmedor.xl.vo.OperationPermissions;

/**
 * The operations that tcPermissionOperationsIntfDelegate serves, with the delegate's signatures
 * and throws clauses.
 */
public abstract interface tcPermissionOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Takes an array of Operation and returns one OperationPermissions object for the whole array.
   * Only tcAPIException is declared.
   */
  public abstract OperationPermissions hasPermission(Operation[] operations)
    throws tcAPIException, tcAPIException;
}
