package Thor.API.Operations;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcNoAdapterException;

/**
 * The operations that tcAdapterOperationsIntfDelegate serves, with the delegate's signatures and
 * throws clauses.
 */
public abstract interface tcAdapterOperationsIntf
  extends tcUtilityOperationsIntf
{
  /**
   * Only the single-adapter compile declares tcNoAdapterException; compileAll reports through
   * tcBulkException and tcAPIException instead.
   */
  public abstract void compileAdapter(String adapterName)
    throws tcAPIException, tcNoAdapterException, tcAPIException;

  public abstract void compileAll()
    throws tcBulkException, tcAPIException;
}
