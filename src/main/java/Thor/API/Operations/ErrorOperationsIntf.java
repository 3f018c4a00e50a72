package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcResultSet;

/**
 * The operations that ErrorOperationsIntfDelegate serves, with the delegate's signatures and
 * throws clauses.
 */
public abstract interface ErrorOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * The error code is passed as a String, and the only checked exception is tcAPIException.
   */
  public abstract tcResultSet getErrorDetails(String strErrorCode)
    throws tcAPIException, tcAPIException;
}
